/*
 * Lists four API version levels as distinct constants.
 */
package com.dalrevex.sdk;

public enum ApiVersionType {
    TYPE_1_0_0,
    TYPE_1_0_25,
    TYPE_1_0_26,
    TYPE_2_0_0;

}
