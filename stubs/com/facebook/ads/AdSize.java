// Stand-in for the Facebook Audience Network AdSize: only the size the callers use; ads never fill; see README.
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
