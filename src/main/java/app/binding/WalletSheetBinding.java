/*
 * Finds the views of the wallet sheet layout and keeps the body text, the list and the root
 * LinearLayout for callers. inflate creates the layout and hands it to bind, which checks that all
 * four child views exist before building the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;


public final class WalletSheetBinding {
    public final TextView bodyText;
    public final RecyclerView list;
    private final LinearLayout root;

    private WalletSheetBinding(LinearLayout root2, TextView bodyText2, ImageView handle, LinearLayout root3, RecyclerView list2, TextView title) {
        this.root = root2;
        this.bodyText = bodyText2;
        this.list = list2;
    }

    public static WalletSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand only when attachToParent is true, so
        // parent must be non-null in that case; bind runs on the inflated root either way.
        View root2 = inflater.inflate(R.layout.sheet_wallet_list, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static WalletSheetBinding bind(View rootView) {
        // The children are checked in the order body, handle, list, title, and id holds the last
        // id looked up, so the exception names the first missing view.
        int id = R.id.wallet_sheet_body;
        TextView bodyText2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (bodyText2 != null) {
            id = R.id.wallet_sheet_handle;
            ImageView handle = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (handle != null) {
                // The root view itself must be a LinearLayout, or this cast throws
                // ClassCastException.
                LinearLayout root2 = (LinearLayout) rootView;
                id = R.id.wallet_sheet_list;
                RecyclerView list2 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (list2 != null) {
                    id = R.id.wallet_sheet_title;
                    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The handle and the title are checked but not kept, and the root is
                        // passed in twice.
                        return new WalletSheetBinding(root2, bodyText2, handle, root2, list2, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
