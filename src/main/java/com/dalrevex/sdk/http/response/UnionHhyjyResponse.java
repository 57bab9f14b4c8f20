/*
 * Wraps one HhyjyData as a BaseResponse's data, stored and returned by reference; null until
 * setData is called.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.entity.HhyjyData;
import com.dalrevex.sdk.BaseResponse;

/**
 * HTTP Response.
 */
public class UnionHhyjyResponse extends BaseResponse {
    private static final long serialVersionUID = 946837375457765057L;

    private HhyjyData data;

    public HhyjyData getData() {
        return data;
    }

    public void setData(HhyjyData data) {
        this.data = data;
    }
}
