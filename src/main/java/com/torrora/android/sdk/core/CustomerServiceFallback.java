package com.torrora.android.sdk.core;

import com.torrora.android.sdk.HelpshiftManager;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.SdkCore;

import java.util.HashMap;

/**
 * Customer service when the game set no callback of its own: the Helpshift conversation in the current activity.
 */
public final class CustomerServiceFallback implements QuickGameManager.CustomerServiceCallback {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final CustomerServiceFallback DEFAULT = new CustomerServiceFallback();

    @Override
    public void onCustomerServiceClicked() {
        // The activity is taken at click time; the empty map adds no options to the conversation.
        HelpshiftManager.getInstance().showConversation(SdkCore.getInstance().getActivity(), new HashMap<>());
    }
}
