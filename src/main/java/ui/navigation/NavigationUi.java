package ui.navigation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Set;

import androidx.customview.widget.Openable;

/**
 * Helpers that connect a {@link Toolbar} and its {@link CollapsingToolbarLayout} with a
 * {@link NavController}. The label of each {@link NavDestination} becomes the title shown
 * in the linked {@link CollapsingToolbarLayout}; <code>{argName}</code> segments of the label
 * are replaced with the destination's arguments.
 */
public final class NavigationUi {
    /**
     * Checks the destination itself first, then each parent. A destination inside a top-level
     * nested graph therefore counts as top level. The destination must not be null.
     */
    static boolean isTopLevelDestination(@NonNull NavDestination destination,
                                         @NonNull Set<Integer> topLevelDestinationIds) {
        NavDestination currentDestination = destination;
        do {
            if (topLevelDestinationIds.contains(currentDestination.getId())) {
                return true;
            }
            currentDestination = currentDestination.getParent();
        } while (currentDestination != null);
        return false;
    }

    /**
     * Attempt to navigate up based on the navigation state.
     *
     * <p>On a top level destination the configured {@link OpenableLayout} is opened. Otherwise
     * the {@link NavController} navigates up, and if that fails the configured
     * {@link AppBarConfiguration.UpCallback} is asked to handle the event.
     *
     * @param navController The NavController used to navigate up from the current destination
     * @param configuration The top level destinations, openable layout and Up callback to use
     * @return true if the navigation up was handled successfully.
     */
    public static boolean navigateUp(NavController navController, AppBarConfiguration configuration) {
        Openable openableLayout = configuration.getOpenableLayout();
        NavDestination currentDestination = navController.getCurrentDestination();
        Set<Integer> topLevelDestinations = configuration.getTopLevelDestinationIds();
        // The drawer check runs first. On a top-level destination with a layout, t() and the
        // callback are never reached. A null current destination skips this branch.
        if (openableLayout != null
                && currentDestination != null
                && isTopLevelDestination(currentDestination, topLevelDestinations)) {
            openableLayout.open();
            return true;
        }
        if (navController.navigateUp()) {
            return true;
        }
        // The callback is consulted only when t() returned false. Without a callback the result is
        // false.
        AppBarConfiguration.UpCallback onNavigateUpCallback = configuration.getUpCallback();
        if (onNavigateUpCallback != null)
            return onNavigateUpCallback.canNavigateUp();
        return false;
    }

    /**
     * Sets up a {@link Toolbar} and its {@link CollapsingToolbarLayout} for use with a
     * {@link NavController}. The title is updated when the destination changes, the navigation
     * icon shows an Up button on non-top level destinations, and clicking the navigation icon
     * calls {@link #navigateUp(NavController, AppBarConfiguration)}.
     *
     * @param appBarLayout  CollapsingToolbarLayout whose title is updated as the destination changes.
     * @param toolbar       Toolbar whose navigation icon is updated as the destination changes.
     * @param navController The NavController whose navigation actions will be called.
     * @param configuration Additional configuration for top level destinations and a fallback Up
     *                      button behavior.
     */
    public static void setupWithNavController(@NonNull final CollapsingToolbarLayout appBarLayout,
                                              @NonNull final Toolbar toolbar, @NonNull final NavController navController,
                                              @NonNull final AppBarConfiguration configuration) {
        // Each call registers another listener and replaces the toolbar's click listener. The
        // click handler discards the boolean from navigateUp.
        navController.addOnDestinationChangedListener(new ToolbarNavListener(appBarLayout, toolbar, configuration));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateUp(navController, configuration);
            }
        });
    }
}
