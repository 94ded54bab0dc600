// Stand-in for the Facebook Audience Network Ad type: its ads never fill; see README.
package com.facebook.ads;

/** What the listeners receive: the ad object whose load finished. */
public interface Ad {
}
