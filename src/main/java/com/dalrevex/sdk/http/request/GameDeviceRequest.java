/*
 * Adds one message field to the base request; the fixed serialVersionUID keeps serialized forms
 * compatible while the fields stay the same.
 */
package com.dalrevex.sdk.http.request;

import com.dalrevex.sdk.UnionBaseRequest;

/**
 * HTTP Request: the device report, with the guid's time and the encrypted guid as message.
 */
public class GameDeviceRequest extends UnionBaseRequest {
    private static final long serialVersionUID = 2417519613880923474L;

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
