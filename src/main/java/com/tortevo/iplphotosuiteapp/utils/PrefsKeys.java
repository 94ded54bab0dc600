/*
 * A constant name used when opening a SharedPreferences file.
 */
package com.tortevo.iplphotosuiteapp.utils;

/**
 * SharedPreferences file names.
 */
public class PrefsKeys {
    public static final String CLOSE_APP_JSON = "close_app_json";
}
