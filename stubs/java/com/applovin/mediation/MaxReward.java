// Stand-in for AppLovin MAX's reward (not served here): a type only.
package com.applovin.mediation;

public interface MaxReward {
}
