// Stand-in for the StartApp ad SDK (see StartAppSDK): a medium rectangle is a plain view that shows
// "Ad".
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class Mrec extends TextView {
    public Mrec(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void loadAd() {
        setText("Ad");
    }
}
