package com.torrora.android.sdk.base;

import androidx.fragment.app.Fragment;

import com.qg.eventbus.Subscribe;
import com.qg.eventbus.ThreadMode;
import com.torrora.android.sdk.event.SdkEvent;
import com.torrora.android.sdk.ui.BackPressHandler;

import sdkcore.events.dispatch.EventDispatcher;

/**
 * Subscribes to the shared event dispatcher only while the fragment is started, so events never
 * reach a stopped fragment.
 */
public abstract class BaseEventFragment extends Fragment implements BackPressHandler {

    @Override
    public boolean onBackPressed(){
        // Returning false leaves the back press to the host unless a subclass takes it.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again without a matching onStop.
        if (!EventDispatcher.getDefault().isRegistered(this)) {
            EventDispatcher.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
      super.onStop();
        if (EventDispatcher.getDefault().isRegistered(this)) {
            EventDispatcher.getDefault().unregister(this);
        }
    }

    /**
     * Subclasses override this to react to SDK events on the main thread; the base does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SdkEvent event) {
        
    }
}
