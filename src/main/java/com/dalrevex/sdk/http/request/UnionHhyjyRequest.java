/*
 * Adds an appid and a servletUrl to the fields inherited from UnionBaseRequest, through plain
 * accessors with no checks or defaults, so both start null.
 */
package com.dalrevex.sdk.http.request;

import com.dalrevex.sdk.UnionBaseRequest;

/**
 * HTTP Request.
 */
public class UnionHhyjyRequest extends UnionBaseRequest {
    private static final long serialVersionUID = -8248423989489986092L;

    private String appid;
    private String servletUrl;

    public String getAppid() {
        return appid;
    }

    public String getServletUrl() {
        return servletUrl;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setServletUrl(String servletUrl) {
        this.servletUrl = servletUrl;
    }
}
