/*
 * Declares an empty class with no fields or behavior.
 */
package com.dalrevex.sdk;

public class EmptyHolder {

}
