/*
 * Offers a static entry point that forwards unchanged to NavigationUi.setupWithNavController,
 * which wires the collapsing toolbar's title and the toolbar's navigation icon and click handling
 * to the controller.
 */
package ui.navigation;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Extension-style entry point that delegates to
 * {@link NavigationUi#setupWithNavController(CollapsingToolbarLayout, Toolbar, NavController, AppBarConfiguration)}.
 */
public final class ToolbarNavKt {

    public static final void setupWithNavController(@NotNull CollapsingToolbarLayout collapsingToolbarLayout, @NotNull Toolbar toolbar, @NotNull NavController navController, @NotNull AppBarConfiguration configuration) {
        NavigationUi.setupWithNavController(collapsingToolbarLayout, toolbar, navController, configuration);
    }
}
