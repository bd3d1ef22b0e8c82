/*
 * A collapsing toolbar layout that sets one font resource as its title typeface in both the
 * collapsed and the expanded states. The two-argument constructor delegates to the three-argument
 * one with style 0, so inflation from XML also gets the font.
 */
package com.draratix.mobile.ui.common.container;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ifactorconsulting.acelectric.R;

public class DraratixCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public DraratixCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraratixCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Typeface tf = ResourcesCompat.getFont(context, R.font.family_eufont_medium);
        setCollapsedTitleTypeface(tf);
        setExpandedTitleTypeface(tf);
    }
}
