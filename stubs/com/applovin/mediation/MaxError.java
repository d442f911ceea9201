// Stand-in for the AppLovin MAX ad SDK (see AppLovinSdk).
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
