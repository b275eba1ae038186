package com.torrora.android.sdk.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier implements HostnameVerifier {
    // Platform verifier, captured when this class is loaded so the check never loops back here
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Delegates to the platform default, so this returns true only when the default verifier
        // accepts the hostname for this session.
        return DEFAULT_VERIFIER.verify(hostname, session);
    }
}
