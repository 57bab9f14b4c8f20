/*
 * Declares an empty marker interface with no methods.
 */
package com.dalrevex.sdk;

public interface ListenerMarker {
}
