/*
 * Ties EventBus registration to the fragment's started state. It registers in onStart when
 * isEventEnabled allows and unregisters in onStop, so SdkEvent posts only reach onEventMainThread
 * between those calls. Subclasses override that handler and onBackPressed.
 */
package com.torrora.android.sdk.base;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.torrora.android.sdk.event.SdkEvent;
import com.torrora.android.sdk.ui.BackPressHandler;

public abstract class BaseEventFragment extends Fragment implements BackPressHandler {

    @Override
    public boolean onBackPressed(){
        return false;
    }

    /** Screens that take no SDK events return false and are not registered. */
    public boolean isEventEnabled() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second onStart from registering twice, which EventBus
        // rejects with an exception.
        if (isEventEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
      super.onStop();
        // Unregistering does not check isEventEnabled, so the fragment is removed even if the flag
        // changed after onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SdkEvent event) {
        
    }
}
