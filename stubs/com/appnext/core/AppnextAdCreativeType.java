// Stand-in for Appnext's AppnextAdCreativeType: no ad ever loads, so no type is ever reported; see README.
package com.appnext.core;

public enum AppnextAdCreativeType {
}
