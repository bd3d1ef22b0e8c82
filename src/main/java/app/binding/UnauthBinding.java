/*
 * Maps a layout with no bound data onto its superclass fields: there is no variable and no
 * observed object. The constructor looks up 30 views by id into slots 1 to 30, passes each into
 * the superclass constructor and clears the root's tag. invalidateAll, hasPendingBindings and
 * executeBindings work only on the single bit 0x1, and executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public class UnauthBinding extends ScrollableDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view except the root is found by id. The slot numbers here decide which bindings entry
     * each superclass argument below reads.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title_text, 3);
        sViewsWithIds.put(R.id.unauth_scroll, 4);
        sViewsWithIds.put(R.id.unauth_outage_map_group, 5);
        sViewsWithIds.put(R.id.unauth_billing_group, 6);
        sViewsWithIds.put(R.id.unauth_street_light_group, 7);
        sViewsWithIds.put(R.id.unauth_sign_in, 8);
        sViewsWithIds.put(R.id.unauth_or, 9);
        sViewsWithIds.put(R.id.unauth_pay_guest, 10);
        sViewsWithIds.put(R.id.unauth_outage_title, 11);
        sViewsWithIds.put(R.id.unauth_report_outage, 12);
        sViewsWithIds.put(R.id.unauth_outage_status, 13);
        sViewsWithIds.put(R.id.unauth_outage_map, 14);
        sViewsWithIds.put(R.id.view5, 15);
        sViewsWithIds.put(R.id.unauth_report_street_light, 16);
        sViewsWithIds.put(R.id.view6, 17);
        sViewsWithIds.put(R.id.unauth_move_service_group, 18);
        sViewsWithIds.put(R.id.unauth_title_moving, 19);
        sViewsWithIds.put(R.id.view11, 20);
        sViewsWithIds.put(R.id.unauth_start_service, 21);
        sViewsWithIds.put(R.id.view12, 22);
        sViewsWithIds.put(R.id.unauth_move_service, 23);
        sViewsWithIds.put(R.id.view13, 24);
        sViewsWithIds.put(R.id.unauth_title_more, 25);
        sViewsWithIds.put(R.id.unauth_news, 26);
        sViewsWithIds.put(R.id.unauth_contact_us, 27);
        sViewsWithIds.put(R.id.unauth_billing_video, 28);
        sViewsWithIds.put(R.id.view10, 29);
        sViewsWithIds.put(R.id.unauth_terms, 30);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public UnauthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root at 0 plus the 30 views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private UnauthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, since nothing here is observed. Arguments bind to
        // superclass parameters by position, so their order must follow that constructor's
        // parameter list, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root is a view of its own at slot 0, held here rather than passed to the superclass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues one rebind, which does nothing beyond clearing the bit, since no data is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to set: any id and value return true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so there are no cases and every call returns false,
        // which means no rebind is triggered.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bit under the lock is the whole pass. After it, hasPendingBindings
            // returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
