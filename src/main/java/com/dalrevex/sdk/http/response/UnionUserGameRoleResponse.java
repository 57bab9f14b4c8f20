/*
 * Adds only a serialVersionUID to BaseResponse, so it carries inherited fields alone.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.BaseResponse;

/**
 * HTTP Response.
 */
public class UnionUserGameRoleResponse extends BaseResponse {
    private static final long serialVersionUID = -1118057012444517340L;

}
