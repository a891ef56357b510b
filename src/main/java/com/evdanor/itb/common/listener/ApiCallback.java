package com.evdanor.itb.common.listener;

/**
 * Callback of one request as the Java screens and view models take it: the app's ApiCallback
 * with onStart, which runs before the request is sent.
 */
public abstract class ApiCallback<T> extends app.profile.ApiCallback<T> {
    public void onStart() {
    }
}
