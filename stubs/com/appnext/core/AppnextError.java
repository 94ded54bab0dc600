// Stand-in for Appnext's AppnextError: the only error given is "No Ads", since ads never fill; see README.
package com.appnext.core;

public class AppnextError {
    public AppnextError(String errorMessage) {
    }
}
