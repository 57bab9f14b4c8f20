/*
 * Request listener: doInBackground yields a T, and onResponse takes a flag, a message and a T.
 */
package com.dalrevex.sdk.callback;

public interface RequestCallBack<T> {
    void onPreExecute();

    T doInBackground();

    void onResponse(String flag, String msg, T obj);

}
