/*
 * Checks what MaterialThemeOverlay.wrap returns for various attribute sets. With a
 * materialThemeOverlay attribute it should return an AppCompat ContextThemeWrapper over the
 * original context, with the overlay applied and any android:theme or app theme attribute on top
 * of it. Without the attribute, or when the context already is such a wrapper, it should return
 * the context unchanged. Themes are compared only by the colorBackground each one resolves.
 */
package com.tortevo.iplphotosuiteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayTest {
    private final Context base = RuntimeEnvironment.getApplication();

    @Test
    public void wrapsInOverlayAndAppliesThemeOnTop() {
        Context themed = MaterialThemeOverlay.wrap(base, overlay().build(), 0, 0);
        assertTrue(themed instanceof androidx.appcompat.view.ContextThemeWrapper);
        assertSame(base, ((androidx.appcompat.view.ContextThemeWrapper) themed).getBaseContext());
        // Two themes that resolve colorBackground to the same value count as equal here.
        assertEquals(background(android.R.style.Theme_Material), background(themed));
        assertNotEquals(background(base), background(themed));

        // android:theme is applied on top of the overlay, so Holo's background wins over
        // Material's.
        Context androidTheme = MaterialThemeOverlay.wrap(base, overlay().addAttribute(android.R.attr.theme, "@android:style/Theme.Holo").build(), 0, 0);
        assertEquals(background(android.R.style.Theme_Holo), background(androidTheme));

        // the app's own theme attribute when android:theme is absent
        Context appTheme = MaterialThemeOverlay.wrap(base, overlay().addAttribute(R.attr.theme, "@android:style/Theme.Holo").build(), 0, 0);
        assertEquals(background(android.R.style.Theme_Holo), background(appTheme));
    }

    @Test
    public void returnsContextWithoutOverlayOrAlreadyOverlaid() {
        assertSame(base, MaterialThemeOverlay.wrap(base, Robolectric.buildAttributeSet().build(), 0, 0));
        Context overlaid = new androidx.appcompat.view.ContextThemeWrapper(base, android.R.style.Theme_Material);
        // The wrap is skipped because the context is already of the AppCompat wrapper type.
        assertSame(overlaid, MaterialThemeOverlay.wrap(overlaid, overlay().build(), 0, 0));
    }

    private static org.robolectric.android.AttributeSetBuilder overlay() {
        // Every set built here carries the overlay, and tests add android:theme or R.attr.theme on
        // top of it.
        return Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@android:style/Theme.Material");
    }

    private int background(int theme) {
        return background(new ContextThemeWrapper(base, theme));
    }

    private static int background(Context context) {
        TypedValue value = new TypedValue();
        // resolve=true follows references, so data holds the colour value rather than a reference
        // id.
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }
}
