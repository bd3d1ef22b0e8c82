package ui.navigation;

/**
 * String resource ids used as content descriptions of the navigation icon.
 */
public final class NavigationResources {
    /**
     * Read by updateIndicator as the navigation icon's content description.
     */
    public static final int openNavigationDescription;

    public static final int closeNavigationDescription;

    static {
        openNavigationDescription = 2131953050;
        closeNavigationDescription = 2131953051;
    }
}
