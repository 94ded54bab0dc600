/*
 * Gives a view a context themed by the materialThemeOverlay attribute, which is read from the
 * view's XML attributes or its default styles, then layers the view's android:theme or app theme
 * on top. wrap reads the material id first. It returns the context unchanged when no id is set, or
 * when the context is already a ContextThemeWrapper built on that id, so nested calls never wrap
 * twice. Each private reader obtains and recycles its own TypedArray.
 */
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.tortevo.iplphotosuiteapp.R;

public class MaterialThemeOverlay {
    /**
     * The framework attribute comes first and the app attribute second, and the getResourceId
     * indexes 0 and 1 below depend on that order.
     */
    private static final int[] ANDROID_THEME_OVERLAY_ATTRS = {android.R.attr.theme, R.attr.theme};
    private static final int[] MATERIAL_THEME_OVERLAY_ATTR = {R.attr.materialThemeOverlay};

    // Returns the android:theme overlay id, falling back to the app theme attribute.
    private static int obtainAndroidThemeOverlayId(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
        // getResourceId gives the default 0 when the attribute is unset, and callers treat 0 as no
        // overlay.
        int id = typedArray.getResourceId(0, 0);
        int appid = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        if (id == 0) {
            return appid;
        }
        return id;
    }

    // Returns the material theme overlay id resolved from the attributes and default styles.
    private static int obtainMaterialThemeOverlayId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
        int id = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return id;
    }

    // Wraps the context with the material theme overlay unless it is already applied or absent.
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int materialThemeId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
        // A context already wrapped with this same overlay id, such as one handed down from a
        // parent view, is reused as is.
        boolean isThemeOverlay = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == materialThemeId;
        if (materialThemeId == 0 || isThemeOverlay) {
            return context;
        }
        Context themedContext = new ContextThemeWrapper(context, materialThemeId);
        int androidThemeId = obtainAndroidThemeOverlayId(context, attrs);
        if (androidThemeId != 0) {
            // With force set to true, the view's own theme values replace the material overlay's
            // values wherever both set an attribute.
            themedContext.getTheme().applyStyle(androidThemeId, true);
        }
        return themedContext;
    }
}
