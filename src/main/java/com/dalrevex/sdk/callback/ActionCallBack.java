/*
 * One method covers every outcome: a code string plus an untyped payload.
 */
package com.dalrevex.sdk.callback;

/**
 * Result of a task: the action code ("100" for success) and its data.
 */
public interface ActionCallBack {
    void onActionResult(String actionCode, Object data);
}
