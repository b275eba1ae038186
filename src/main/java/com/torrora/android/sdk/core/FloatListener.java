package com.torrora.android.sdk.core;

/**
 * Marker type with no methods; FloatMenuClickListener casts it to FloatIconListener.
 */
public interface FloatListener {
}
