/*
 * Adds no fields to UnionBaseRequest; requests carry only the inherited fields.
 */
package com.dalrevex.sdk.http.request;

import com.dalrevex.sdk.UnionBaseRequest;

/**
 * HTTP Request.
 */
public class UnionLoginRequest extends UnionBaseRequest {
    private static final long serialVersionUID = -7865934065943564818L;

    public UnionLoginRequest() {
        super();
    }
}
