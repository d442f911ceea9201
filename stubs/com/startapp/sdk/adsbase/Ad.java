// Stand-in for the StartApp ad SDK (see StartAppSDK).
package com.startapp.sdk.adsbase;

public class Ad {
}
