package com.torrora.android.sdk.network;

/** Result of one SDK server request (ApiClient): the whole JSON answer, or the error. */
public interface RequestCallback<T> {
    void onSuccess(T result);

    /**
     * ApiClient calls exactly one of onSuccess or onFailed per request, on the main thread.
     */
    void onFailed(RequestError error);
}
