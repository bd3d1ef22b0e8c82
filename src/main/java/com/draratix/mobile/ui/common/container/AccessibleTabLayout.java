package com.draratix.mobile.ui.common.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Reads the tab strip to screen readers as the selected tab's label plus its position.
 */
public class AccessibleTabLayout extends TabLayout {

    public AccessibleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Finds the first text label of all child items in the given view.
     * Used to provide Accessibility labels for buttons in tab layouts.
     *
     * @param v - Top level container view to search.
     * @return the page label of the tab item.
     */
    private CharSequence findFirstText(View v) {
        if(v == null) return "";
        CharSequence foundText = null;
        if (TextView.class.isInstance(v)) {
            foundText = ((TextView) v).getText();
        }
        // A TextView's text is returned as soon as it is non-null, even when it is empty.
        if (foundText != null) return (foundText);

        if (ViewGroup.class.isInstance(v)) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                foundText = findFirstText(group.getChildAt(i));
                // Empty child results are skipped so the search moves on to the next sibling. A
                // null view or a subtree without text yields "", never null.
                if (foundText != null && foundText.length() > 0) return foundText;
            }
        }
        return "";
    }

    /**
     * Gets content description for this view and any child view label.
     * The label contains the currently selected tab label and the tab position.
     * @return the label for this view and enclosed child containers.
     */
    @Override
    public CharSequence getContentDescription() {
        int tabCount = getTabCount();
        int currentTabIndex = getSelectedTabPosition();
        TabLayout.Tab mTab = getTabAt(currentTabIndex);
        if (mTab == null) return super.getContentDescription();
        // Shifts the zero-based index to one-based, so the third of four tabs reads "Selected,
        // <label> button 3 of 4".
        int position = currentTabIndex + 1;

        String tabLabel = findFirstText(mTab.view).toString();

        String tabCount_str = tabCount + "";
        String position_str = position + "";

        String output = "Selected, " +tabLabel + " button " + position_str + " of " + tabCount_str;
        return output;
    }
}
