// Stand-in for Appnext's BannerAdRequest: an empty request, since banners never fill; see README.
package com.appnext.banners;

public class BannerAdRequest {
}
