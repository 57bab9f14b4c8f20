/*
 * Adds only a serialVersionUID to BaseResponse, so it carries inherited fields alone.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.BaseResponse;

/**
 * HTTP Response.
 */
public class GameDeviceResponse extends BaseResponse {
    private static final long serialVersionUID = -2115236897558800539L;
}
