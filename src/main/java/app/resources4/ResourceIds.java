/*
 * Exposes the imageOverlay view id as a constant.
 */
package app.resources4;

import com.ifactorconsulting.acelectric.R;

public final class ResourceIds {

    public final static int resourceId = R.id.imageOverlay;
}
