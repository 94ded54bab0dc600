package app.resources;

/**
 * Holds the int IDs of the attributes the theme overlay call reads.
 */
public final class b {
    public static final int theme = com.tortevo.iplphotosuiteapp.R.attr.theme;
    public static final int materialThemeOverlay = com.tortevo.iplphotosuiteapp.R.attr.materialThemeOverlay;
}
