package com.torrora.android.sdk;

import android.widget.LinearLayout;

/** Told which float menu item was clicked: the item's layout and its index (1 to 4). */
public interface FloatMenuHandler {
    /**
     * The index is a short, so a caller holding an int has to cast it.
     */
    void onMenuItemClick(LinearLayout item, short index);
}
