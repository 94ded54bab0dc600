// Stand-in for the Facebook Audience Network AdError: the only error given is "no fill"; see README.
package com.facebook.ads;

public class AdError {
    /** What every load in these stand-ins reports (the SDK's no-fill error, code 1001). */
    public static final AdError NO_FILL = new AdError();
}
