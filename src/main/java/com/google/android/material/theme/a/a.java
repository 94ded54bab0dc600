package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import h.a.n.d;

import app.resources.b;

public class a {
    private static final int[] ANDROID_THEME_OVERLAY_ATTRS = {16842752, b.theme};
    private static final int[] MATERIAL_THEME_OVERLAY_ATTR = {b.materialThemeOverlay};

    // Returns the android:theme overlay id, falling back to the app theme attribute.
    private static int a(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
        int id = typedArray.getResourceId(0, 0);
        int appid = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        if (id == 0) {
            return appid;
        }
        return id;
    }

    // Returns the material theme overlay id resolved from the attributes and default styles.
    private static int b(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
        int id = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return id;
    }

    // Wraps the context with the material theme overlay unless it is already applied or absent.
    public static Context c(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int materialThemeId = b(context, attrs, defStyleAttr, defStyleRes);
        boolean isThemeOverlay = (context instanceof d) && ((d) context).c() == materialThemeId;
        if (materialThemeId == 0 || isThemeOverlay) {
            return context;
        }
        Context themedContext = new d(context, materialThemeId);
        int androidThemeId = a(context, attrs);
        if (androidThemeId != 0) {
            themedContext.getTheme().applyStyle(androidThemeId, true);
        }
        return themedContext;
    }
}
