/*
 * Exposes the view_amount_due view id as a constant set when the class loads.
 */
package app.res;

import com.ifactorconsulting.acelectric.R;

public final class ViewIds {
    public static final int viewId;

    static {
        viewId = R.id.view_amount_due;
    }
}
