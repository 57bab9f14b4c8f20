/*
 * Wraps one BuildOrder as a BaseResponse's data; UnionBuildOrderRequest.toResponse fills it by
 * calling setData.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.entity.BuildOrder;
import com.dalrevex.sdk.BaseResponse;

/**
 * HTTP Response.
 */
public class UnionBuildOrderResponse extends BaseResponse {
    private static final long serialVersionUID = 7948099610236179904L;

    private BuildOrder data;

    public BuildOrder getData() {
        return data;
    }

    public void setData(BuildOrder data) {
        this.data = data;
    }
}
