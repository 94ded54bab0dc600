/*
 * A style value made through its builder. A builder with no background set builds styles whose
 * background is null.
 */
package com.tortevo.iplphotosuiteapp;

import android.graphics.drawable.ColorDrawable;

/**
 * Look of an IPL_TemplateView; a null background leaves the view's own.
 */
public class TemplateStyles {
    final ColorDrawable background;

    private TemplateStyles(ColorDrawable background) {
        this.background = background;
    }

    public static class Builder {
        private ColorDrawable background;

        /**
         * Returns the builder, so calls can be chained before build.
         */
        public Builder withBackground(ColorDrawable background) {
            this.background = background;
            return this;
        }

        public TemplateStyles build() {
            return new TemplateStyles(background);
        }
    }
}
