/*
 * A single static flag, false until set, shared by every screen.
 */
package com.tortevo.iplphotosuiteapp;

/**
 * Set when the user closes the auto game interstitial.
 */
public class AdShownState {
    public static boolean adClosed;
}
