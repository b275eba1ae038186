// Stand-in for AppLovin MAX's ad handle (not served here): a type only.
package com.applovin.mediation;

public interface MaxAd {
}
