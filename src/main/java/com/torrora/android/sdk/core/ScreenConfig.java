package com.torrora.android.sdk.core;

/** Layout choices of the login screen: a logo image in place of the title text. */
public final class ScreenConfig {
    private static final ScreenConfig INSTANCE = new ScreenConfig();

    /** Nothing in the code sets it; the title text is shown. */
    private boolean useLogoLayout;

    public static ScreenConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Always false, so callers take the title text path.
     */
    public boolean isUseLogoLayout() {
        return useLogoLayout;
    }
}
