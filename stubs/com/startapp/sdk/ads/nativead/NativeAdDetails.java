// Stand-in for the StartApp ad SDK (see StartAppSDK): one native ad.
package com.startapp.sdk.ads.nativead;

public class NativeAdDetails {
    private final String title;

    public NativeAdDetails(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
