/*
 * Holds the two fields every server reply carries; the fixed serialVersionUID keeps saved
 * instances readable for as long as the fields stay the same.
 */
package com.dalrevex.sdk;

import java.io.Serializable;

/**
 * Common part of every server response: code "100" is success, msg says why otherwise.
 */
public class BaseResponse implements Serializable {
    private static final long serialVersionUID = -3472210245781735261L;

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
