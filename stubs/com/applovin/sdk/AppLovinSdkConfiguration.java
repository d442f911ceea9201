// Stand-in for the AppLovin MAX ad SDK (see AppLovinSdk): with no server, whether consent applies
// is unknown.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public ConsentDialogState getConsentDialogState() {
        return ConsentDialogState.UNKNOWN;
    }

    public enum ConsentDialogState { UNKNOWN, APPLIES, DOES_NOT_APPLY }
}
