// Stand-in for AppLovin MAX's error (not served here): its code only.
package com.applovin.mediation;

public interface MaxError {
    int getCode();
}
