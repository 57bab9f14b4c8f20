/*
 * Wraps a list of GamePreamData as a BaseResponse's data; the list is stored and returned by
 * reference, not copied, and stays null until set.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.entity.GamePreamData;
import com.dalrevex.sdk.BaseResponse;

import java.util.List;

/**
 * HTTP Response.
 */
public class BasicInfoSyncResponse extends BaseResponse {
    private static final long serialVersionUID = -7814085954008793789L;

    private List<GamePreamData> data;

    public List<GamePreamData> getData() {
        return data;
    }

    public void setData(List<GamePreamData> data) {
        this.data = data;
    }
}
