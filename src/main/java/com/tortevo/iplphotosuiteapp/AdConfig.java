/*
 * Holds the ad switches, ad unit ids and links as static fields shared by every screen, so all
 * screens read the same values once a config has loaded.
 */
package com.tortevo.iplphotosuiteapp;

/**
 * Ad settings shared by the screens. The ids are copied from the first config entry once it loads.
 */
public class AdConfig {
    /** Every screen's ad setup runs only while this is set. */
    public static boolean isActive_adMob = true;
    /** False until a config has been loaded. */
    public static boolean ADMOB_FETCH_IDS;
    /**
     * These strings stay null until the first config entry is copied in.
     */
    public static String ADMOB_INTER_AD;
    public static String ADMOB_BANNER_AD;
    public static String ADMOB_NATIVE_AD;
    public static String MOREAPPS;
    public static String STARTAPPAD;
    public static String PRIVACY_POLICY;

    /** The config server's URL; the system property ipl.config.url overrides the default. */
    public static String configUrl() {
        return System.getProperty("ipl.config.url", "http://203.0.113.10/api/config.php");
    }
}
