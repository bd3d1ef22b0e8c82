/*
 * Fills a row holding an icon, four text views and a button image from seven plain variables set
 * through setVariable or the setters. No observable object is registered, so the row changes only
 * through a setter. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then rewrites the views whose bits are set and builds content
 * descriptions for three text views from formatted string resources. Setters do not match views by
 * name: setTitle fills coolView, while setCaption fills titleView.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ifactorconsulting.acelectric.R;

public class TempRowBinding extends ContentDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts and no id-only views; all seven views are found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView scheduleView;
    @NonNull
    private final TextView coolView;
    @NonNull
    private final TextView heatView;
    @NonNull
    private final ImageView buttonView;

    /**
     * Bits: 0x1 description, 0x2 title, 0x4 icon, 0x8 footer text, 0x10 caption, 0x20 subtitle,
     * 0x40 button text, 0x80 full invalidation.
     */
    private long mDirtyFlags = -1;

    public TempRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TempRowBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so there are no property callbacks to handle.
        super(bindingComponent, root, 0
        );
        // views
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.scheduleView = (TextView) bindings[3];
        this.scheduleView.setTag(null);
        this.coolView = (TextView) bindings[4];
        this.coolView.setTag(null);
        this.heatView = (TextView) bindings[5];
        this.heatView.setTag(null);
        this.buttonView = (ImageView) bindings[6];
        this.buttonView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask, so the next pass rebinds all views. It is also the only bit
            // that sets the button's content description.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int localFieldId0) {
        // With no observed fields there is nothing to mark dirty, so every callback is reported as
        // unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each variable id selects one setter. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false so the caller knows it was not
        // applied.
        if (410 == variableId) {
            setDescription((String) variable);
        } else if (188 == variableId) {
            setTitle((String) variable);
        } else if (421 == variableId) {
            setIcon((Drawable) variable);
        } else if (966 == variableId) {
            setFooterText((String) variable);
        } else if (963 == variableId) {
            setCaption((String) variable);
        } else if (189 == variableId) {
            setSubtitle((String) variable);
        } else if (411 == variableId) {
            setButtonText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String coolText) {
        // Stored as mTitle, which executeBindings shows as coolView's text; bit 0x2 is matched
        // only by mask 0x82.
        this.mTitle = coolText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String coolDescription) {
        this.mSubtitle = coolDescription;
        synchronized (this) {
            // The subtitle feeds only coolView's content description, through mask 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String heatText) {
        this.mDescription = heatText;
        synchronized (this) {
            // The description becomes heatView's text, through mask 0x81.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(410);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable String heatDescription) {
        this.mButtonText = heatDescription;
        synchronized (this) {
            // The button text feeds only heatView's content description, through mask 0xc0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(411);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            // The icon goes to iconView through mask 0x84.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(421);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String title) {
        this.mCaption = title;
        synchronized (this) {
            // The caption becomes titleView's text, through mask 0x90.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(963);
        super.requestRebind();
    }

    @Override
    public void setFooterText(@Nullable String schedule) {
        this.mFooterText = schedule;
        synchronized (this) {
            // The footer text sets both scheduleView's text and its content description, through
            // mask 0x88.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(966);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Local Setup
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during the pass sets new bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Local Accessors for Fields
        java.lang.String heatTextValue = mDescription;
        java.lang.String coolTextValue = mTitle;
        android.graphics.drawable.Drawable iconValue = mIcon;
        java.lang.String scheduleValue = mFooterText;
        java.lang.String titleValue = mCaption;
        java.lang.String coolDescriptionValue = mSubtitle;
        java.lang.String heatDescriptionValue = mButtonText;
        java.lang.String scheduleAccessibility = null;
        java.lang.String coolAccessibility = null;
        java.lang.String heatAccessibility = null;

        // Model Calculations
        if ((dirtyFlags & 0x88L) != 0) {
            // Formatted only when needed. For example, setFooterText sets 0x8; mask 0x88 matches,
            // so the footer text is formatted into R.string.accessibility_schedule and
            // scheduleView gets both its description and its text, while coolView and heatView are
            // skipped.
            scheduleAccessibility = this.scheduleView.getResources().getString(R.string.accessibility_schedule, scheduleValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // coolView's description comes from the subtitle while its text comes from the title
            // further down, so each is refreshed on its own bit.
            coolAccessibility = this.coolView.getResources().getString(R.string.accessibility_cool, coolDescriptionValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            heatAccessibility = this.heatView.getResources().getString(R.string.accessibility_heat, heatDescriptionValue);
        }
        // Model Sets
        if ((dirtyFlags & 0x84L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Content descriptions are guarded by API 4; below that only the text is set.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.scheduleView.setContentDescription(scheduleAccessibility);
            }
            TextViewBindingAdapter.setText(this.scheduleView, scheduleValue);
        }
        if ((dirtyFlags & 0xa0L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.coolView.setContentDescription(coolAccessibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.coolView, coolTextValue);
        }
        if ((dirtyFlags & 0xc0L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.heatView.setContentDescription(heatAccessibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.heatView, heatTextValue);
        }
        if ((dirtyFlags & 0x80L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            // This depends on no variable, so it is set only on a pass that follows invalidateAll.
            this.buttonView.setContentDescription(this.buttonView.getResources().getString(R.string.accessibility_button, ""));
        }
    }
}
