package ui.navigation;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

import androidx.customview.widget.Openable;

/**
 * Configuration options used by the {@link NavigationUi} methods to decide how the
 * app bar's navigation button looks and behaves.
 * <ul>
 * <li>Top level destinations (as specified by {@link Builder#Builder(Set)}) show the
 * drawer indicator if {@link #getOpenableLayout()} provides a layout, and no navigation
 * icon otherwise.</li>
 * <li>All other destinations show the Up button.</li>
 * <li>If navigating up is not possible, the {@link UpCallback} returned by
 * {@link #getUpCallback()} is asked to handle the Up event, if one is set.</li>
 * </ul>
 */
public final class AppBarConfiguration {

    /**
     * This is the builder's own copy. The getter returns this same instance, not a copy.
     */
    private final Set<Integer> topLevelDestinationIds;
    /**
     * Held strongly here. The listener created from this configuration keeps only a weak
     * reference.
     */
    private final Openable openableLayout;
    private final UpCallback upCallback;

    /**
     * Reached only through Builder.build().
     */
    private AppBarConfiguration(@NonNull Set<Integer> topLevelDestinationIds,
                                @Nullable Openable openableLayout,
                                @Nullable UpCallback upCallback) {
        this.topLevelDestinationIds = topLevelDestinationIds;
        this.openableLayout = openableLayout;
        this.upCallback = upCallback;
    }

    /**
     * Optional callback set via {@link Builder#setUpCallback(UpCallback)} that handles
     * the Up event when navigating up is not possible.
     */
    @Nullable
    public UpCallback getUpCallback() {
        return upCallback;
    }

    /**
     * The {@link OpenableLayout} that is opened when Up is pressed on a top level destination.
     */
    @Nullable
    public Openable getOpenableLayout() {
        return openableLayout;
    }

    /**
     * Set of top level destinations ids for which no Up button is displayed.
     *
     * @see Builder#Builder(Set)
     */
    @NonNull
    public Set<Integer> getTopLevelDestinationIds() {
        return topLevelDestinationIds;
    }

    /**
     * Builder for constructing new {@link AppBarConfiguration} instances.
     *
     * @see AppBarConfiguration
     */
    public static final class Builder {
        private final Set<Integer> topLevelDestinationIds = new HashSet<>();
        private UpCallback upCallback;
        private Openable openableLayout;

        /**
         * Constructs a new builder.
         *
         * @param topLevelDestinationIds The ids of the destinations that are considered
         *                               top level destinations.
         */
        public Builder(@NonNull Set<Integer> topLevelDestinationIds) {
            // Copied so later changes to the caller's set do not reach the configuration. An empty
            // set makes no destination top level, so every destination shows the Up button.
            this.topLevelDestinationIds.addAll(topLevelDestinationIds);
        }

        /**
         * Creates an {@link AppBarConfiguration} from this builder's current set of values.
         *
         * @return A new instance of {@link AppBarConfiguration}
         */
        @SuppressLint("SyntheticAccessor")
        @NonNull
        public AppBarConfiguration build() {
            // Configurations built from the same builder share its id set. Setters called on the
            // builder after build() do not affect configurations that were already built.
            return new AppBarConfiguration(topLevelDestinationIds, openableLayout, upCallback);
        }

        /**
         * Adds in an optional callback to be used via
         * {@link #getUpCallback()}.
         */
        @NonNull
        public Builder setUpCallback(@Nullable UpCallback upCallback) {
            this.upCallback = upCallback;
            return this;
        }

        /**
         * Adds in an optional layout to be used via {@link #getOpenableLayout()}.
         */
        @NonNull
        public Builder setOpenableLayout(@Nullable Openable openableLayout) {
            this.openableLayout = openableLayout;
            return this;
        }
    }

    /**
     * Interface used with {@link Builder#setUpCallback(UpCallback)} to handle the Up event
     * when navigating up is not possible.
     */
    public interface UpCallback {
        /**
         * Callback method used when the Up button is pressed.
         *
         * @return true if the Up event was handled
         */
        boolean canNavigateUp();
    }
}
