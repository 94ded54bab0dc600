// Stand-in for the Facebook Audience Network InterstitialAdListener: interstitials never fill; see README.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
