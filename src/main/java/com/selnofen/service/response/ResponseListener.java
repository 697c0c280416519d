/*
 * Callback for an asynchronous result: onSuccess gets the typed value, onFail gets the error.
 */
package com.selnofen.service.response;

public interface ResponseListener<T> {
    public void onSuccess(T response);
    public void onFail(Throwable e);
}
