/*
 * Receives the outcome of a request: either a typed result, or an integer code with an error
 * message.
 */
package com.quavador.companionapp.sdk.http;

public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(int code, String errorMsg);
}
