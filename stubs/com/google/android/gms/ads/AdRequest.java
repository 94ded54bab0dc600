// Stand-in for Google Mobile Ads' AdRequest: an empty request, since loads never fill; see README.
package com.google.android.gms.ads;

public class AdRequest {

    /** {@code c(String)} is the SDK's short name for adding a test device, kept as called. */
    public static class Builder {
        public Builder c(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
