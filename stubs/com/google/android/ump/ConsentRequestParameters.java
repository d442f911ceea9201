// Stand-in for Google's User Messaging Platform (consent): Builder.a is the under-age tag.
package com.google.android.ump;

public class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;

    public ConsentRequestParameters(Builder builder) {
        tagForUnderAgeOfConsent = builder.a;
    }

    public static class Builder {
        public boolean a;
    }
}
