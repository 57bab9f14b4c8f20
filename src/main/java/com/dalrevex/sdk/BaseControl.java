/*
 * Base for a request wrapper that holds an activity-level Context, a payload of type T and the
 * ActionCallBack to report to. Subclasses implement execute and may assign task; cancel stops that
 * task unless it has already finished.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.dalrevex.sdk.callback.ActionCallBack;

public abstract class BaseControl<T> {

    public Context context;

    protected T data;

    protected String requestTag;

    protected RequestTask task;

    protected ActionCallBack callBack;

    public BaseControl(Context context, T data, ActionCallBack callBack){
        // Throws when the context equals its own application context; a null context fails with
        // NullPointerException on the first call.
        if(context.getClass().equals("Application") || context.equals(context.getApplicationContext()))
            throw new IllegalArgumentException("BaseControl of Context can't be ApplicationContext!!!");
        this.context = context;
        this.data = data;
        this.callBack = callBack;
    }

    public abstract void execute();

    public void cancel(){
        if(task != null) {
            if (task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancelTask();
            }
        }
    }
}
