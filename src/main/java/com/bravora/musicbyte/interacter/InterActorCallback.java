/*
 * Receives the events of one request run by AppInteractor.call.
 */
package com.bravora.musicbyte.interacter;

public interface InterActorCallback<T> {

    void onStart();

    void onResponse(T response);

    void onFinish();

    void onError(String message);
}
