/*
 * A RuntimeException that carries an int code alongside its message.
 */
package com.dalrevex.sdk.exception;

/**
 * SDK error with an optional numeric code. Unchecked, so it is thrown without a throws clause.
 */
public class BaseXJException extends RuntimeException {
    /**
     * Stays 0 when the message-only constructor is used.
     */
    protected int mErrorCode;

    public BaseXJException(String message) {
        super(message);
    }

    public BaseXJException(int errorCode, String message) {
        super(message);
        this.mErrorCode = errorCode;
    }

    /**
     * With only a code the message is null, so getSimpleMsg also returns null unless a subclass
     * overrides it.
     */
    public BaseXJException(int errorCode) {
        super();
        this.mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * The message as the subclass words it.
     */
    public String getSimpleMsg() {
        return getMessage();
    }
}
