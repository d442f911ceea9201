// Stand-in for Unity Ads (see UnityAds): with no Unity service, there is nobody to hand the
// metadata to, so set and commit keep nothing.
package com.unity3d.ads.metadata;

import android.content.Context;

public class MetaData {
    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
    }

    public void commit() {
    }
}
