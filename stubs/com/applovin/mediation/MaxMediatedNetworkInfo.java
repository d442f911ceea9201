// Stand-in for the AppLovin MAX ad SDK (see AppLovinSdk).
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getAdapterClassName();

    String getAdapterVersion();

    String getName();

    String getSdkVersion();
}
