/*
 * Listens for navigation destination changes and turns each one into an app bar title and
 * navigation icon, which subclasses apply through setTitle and setNavigationIcon. The title comes
 * from the destination label, with {name} segments filled from the arguments. The icon depends on
 * whether the destination or one of its parents is top level and whether an openable layout was
 * configured. One DrawerArrowDrawable is animated between its drawer and arrow shapes across
 * changes. The openable layout is held weakly, and the listener removes itself once that layout is
 * collected.
 */
package ui.navigation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.customview.widget.Openable;

/**
 * {@link NavController.OnDestinationChangedListener} that updates an app bar's title and
 * navigation icon whenever the current destination changes.
 *
 * <p>Subclasses apply the title and the navigation icon to their views.
 */
abstract class AbstractNavUiListener implements NavController.OnDestinationChangedListener {

    private final Set<Integer> topLevelDestinationIds;
    /**
     * Null when no openable layout was configured, which is a different case from a reference
     * whose layout has been collected.
     */
    private final WeakReference<Openable> callbackRef;
    private final Context context;
    private ValueAnimator indicatorAnimator;
    /**
     * Created lazily on first use and then reused, so that later changes animate from its current
     * shape.
     */
    private DrawerArrowDrawable indicatorDrawable;

    AbstractNavUiListener(
            @NonNull Context context,
            @NonNull AppBarConfiguration configuration
    ) {
        this.context = context;
        topLevelDestinationIds = configuration.getTopLevelDestinationIds();
        Openable openableLayout = configuration.getOpenableLayout();
        if (openableLayout != null) {
            callbackRef = new WeakReference<>(openableLayout);
        } else {
            callbackRef = null;
        }
    }

    private void updateIndicator(boolean showIndicator) {
        boolean changeIcon = false;
        if (indicatorDrawable == null) {
            indicatorDrawable = new DrawerArrowDrawable(context);
        } else {
            changeIcon = true;
        }

        setNavigationIcon(
                indicatorDrawable,
                showIndicator
                        ? NavigationResources.openDrawerDescription
                        : NavigationResources.navigateUpDescription);

        // Progress 0 draws the drawer icon and 1 draws the back arrow.
        float start = showIndicator ? 0f : 1f;
        // Only a reused drawable animates; cancelling the running animator first stops two
        // animators from fighting over progress, and the new one starts from the current value.
        if (changeIcon) {
            float currentValue = indicatorDrawable.getProgress();
            if (indicatorAnimator != null) {
                indicatorAnimator.cancel();
            }
            indicatorAnimator = ObjectAnimator.ofFloat(indicatorDrawable, "progress", currentValue, start);
            indicatorAnimator.start();
        } else {
            // The first drawable jumps straight to its target, so the initial screen shows no
            // animation.
            indicatorDrawable.setProgress(start);
        }
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller,
                                     @NonNull NavDestination destination, @Nullable Bundle arguments) {
        // Floating-window destinations, such as dialogs, keep the app bar of the screen beneath
        // them.
        if (destination instanceof androidx.navigation.FloatingWindow) {
            return;
        }
        Openable openableLayout = callbackRef != null ? callbackRef.get() : null;
        if (callbackRef != null && openableLayout == null) {
            // The openable layout has been garbage collected,
            // so stop listening for destination changes
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        CharSequence title = destination.getLabel();
        if (title != null) {
            StringBuffer builder = new StringBuffer();
            // Non-greedy match of each brace pair: the label "Order {id}" with the argument id=42
            // becomes "Order 42".
            Matcher matcher = Pattern.compile("\\{(.+?)\\}").matcher(title);
            while (matcher.find()) {
                String argName = matcher.group(1);
                if (arguments != null && arguments.containsKey(argName)) {
                    // Replacing with an empty string and then appending the raw value keeps a '$'
                    // or '\' in an argument value from being read as a group reference.
                    matcher.appendReplacement(builder, "");
                    builder.append(arguments.get(argName).toString());
                } else {
                    // A placeholder without a matching argument is an error rather than being left
                    // as literal text.
                    throw new IllegalArgumentException("Could not find " + argName + " in "
                            + arguments + " to fill label " + title);
                }
            }
            matcher.appendTail(builder);
            setTitle(builder);
        }

        boolean isTopLevelDestination = NavigationUi.isTopLevelDestination(destination,
                topLevelDestinationIds);
        // A top level destination with no openable layout shows no icon at all.
        if (openableLayout == null && isTopLevelDestination) {
            setNavigationIcon(null, 0);
        } else {
            // Show the drawer indicator on top level destinations when an openable layout
            // is present, otherwise the Up button
            boolean showAsDrawerIndicator = openableLayout != null && isTopLevelDestination;
            updateIndicator(showAsDrawerIndicator);
        }
    }

    protected abstract void setTitle(CharSequence title);

    protected abstract void setNavigationIcon(Drawable icon, @StringRes int contentDescription);
}
