/*
 * Click handler that ignores every click; INSTANCE is a single shared object since the class holds
 * no state.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
