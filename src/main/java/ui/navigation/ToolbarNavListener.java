package ui.navigation;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.ref.WeakReference;

import androidx.transition.TransitionManager;

/**
 * {@link NavController.OnDestinationChangedListener} which updates a given {@link Toolbar}'s
 * navigation icon and the {@link CollapsingToolbarLayout}'s title in response to changes in
 * the {@link NavController}'s current destination.
 */
class ToolbarNavListener extends AbstractNavUiListener {
    /**
     * Both views are held weakly, so the listener registered on the controller does not keep them
     * alive.
     */
    private final WeakReference<Toolbar> toolbarRef;
    private final WeakReference<CollapsingToolbarLayout> appBarRef;

    /**
     * Constructs a new {@link ToolbarNavListener} for the given {@link CollapsingToolbarLayout},
     * {@link Toolbar} and {@link AppBarConfiguration}.
     *
     * @param appBarLayout  {@link CollapsingToolbarLayout} that shows the title
     * @param toolbar       {@link Toolbar} whose navigation icon is updated as the destination changes.
     * @param configuration the app bar related configuration
     */
    ToolbarNavListener(@NonNull CollapsingToolbarLayout appBarLayout,
                       @NonNull Toolbar toolbar, @NonNull AppBarConfiguration configuration) {
        super(appBarLayout.getContext(), configuration);
        appBarRef = new WeakReference<>(appBarLayout);
        toolbarRef = new WeakReference<>(toolbar);
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination,
                                     @Nullable Bundle arguments) {
        CollapsingToolbarLayout appBarLayout = appBarRef.get();
        Toolbar toolbar = toolbarRef.get();
        // Checked before super runs, so the shared title and icon logic never runs once either
        // view has been collected. Both views must still be present to continue.
        if (appBarLayout == null || toolbar == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        super.onDestinationChanged(controller, destination, arguments);
    }

    @Override
    protected void setTitle(CharSequence title) {
        CollapsingToolbarLayout appBarLayout = appBarRef.get();
        // Between destination changes the view can still be collected. In that case the title is
        // dropped without error.
        if (appBarLayout != null) {
            appBarLayout.setTitle(title);
        }
    }

    @Override
    protected void setNavigationIcon(@Nullable Drawable icon,
                                     @StringRes int contentDescription) {
        Toolbar toolbar = toolbarRef.get();
        if (toolbar != null) {
            // Computed before setNavigationIcon, because afterwards getNavigationIcon returns the
            // new value. It is true only when an existing icon is being removed.
            boolean animate = icon == null && toolbar.getNavigationIcon() != null;
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescription);
            if (animate) {
                TransitionManager.beginDelayedTransition(toolbar);
            }
        }
    }
}
