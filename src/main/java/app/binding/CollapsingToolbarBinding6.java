/*
 * Abstract data-binding base for a layout with a collapsing toolbar, exposing a content frame, a
 * button and a text label as public fields for the code that fills them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CollapsingToolbarBinding6 extends ViewDataBinding {
    public final FrameLayout contentFrame;

    public final Button actionButton;

    public final TextView titleLabel;

    /**
     * The passed button and text view are published as actionButton and titleLabel, so callers
     * reach them only under those names.
     */
    protected CollapsingToolbarBinding6(Object _bindingComponent, View _root, int _localFieldCount,
            DraratixCollapsingToolbarLayout collapsingLayout, FrameLayout contentFrame, Button carouselUseMyLocationButton, TextView alertLayoutText,
            Toolbar toolbar, AppBarLayout appbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.actionButton = carouselUseMyLocationButton;
        this.titleLabel = alertLayoutText;
    }
}
