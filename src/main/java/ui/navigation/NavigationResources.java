package ui.navigation;

/**
 * String resource ids used as content descriptions of the navigation icon.
 */
public final class NavigationResources {
    /**
     * Read by updateIndicator as the navigation icon's content description.
     */
    public static final int navigateUpDescription;

    public static final int openDrawerDescription;

    static {
        navigateUpDescription = 2131953050;
        openDrawerDescription = 2131953051;
    }
}
