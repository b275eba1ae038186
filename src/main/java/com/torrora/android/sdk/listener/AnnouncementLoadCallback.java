/*
 * Receives the result of the agreement-content request. On success it takes the "agreement" string
 * from the response's "data" object and passes it to the fragment's handler as a message with what
 * = 1. On failure it pops the host activity's fragment back stack.
 */
package com.torrora.android.sdk.listener;

import android.os.Message;

import com.torrora.android.sdk.fragment.AnnouncementFragment;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

/**
 * 加载协议内容回调
 */
public class AnnouncementLoadCallback implements RequestCallback {

    public final AnnouncementFragment fragment;

    public AnnouncementLoadCallback(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(RequestError error) {
        fragment.getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        JSONObject dataBody = json.optJSONObject("data");
        String agreementStr = dataBody.optString("agreement");
        Message message = new Message();
        message.what = 1;
        message.obj = agreementStr;
        // handleMessage is called directly rather than sent, so the message is handled at once on
        // the calling thread instead of being queued.
        fragment.handler.handleMessage(message);
    }

}
