// Stand-in for Firebase Remote Config settings: b is the minimum fetch interval in seconds.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalSeconds = builder.b;
    }

    public static class Builder {
        public long b = 43200L;

        /** Keeps the default settings. */
        public Builder b() {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
