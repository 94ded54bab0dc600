/*
 * Pairs a custom tab intent with its start options, so both can travel as one value whose fields
 * are fixed at construction.
 */
package com.tortevo.iplphotosuiteapp;

import android.content.Intent;
import android.os.Bundle;

/**
 * A custom tab's intent and its start options.
 */
public class CustomTabRequest {
    public final Intent intent;
    public final Bundle options;

    public CustomTabRequest(Intent intent, Bundle options) {
        this.intent = intent;
        this.options = options;
    }
}
