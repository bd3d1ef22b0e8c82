/*
 * Implements the no-network state binding from four boolean variables. noNetwork alone sets the
 * root's visibility, buttonVisible picks the icon and shows the button views, and combinations of
 * labelVisible, bodyVisible and buttonVisible decide which text views appear. Each setter stores
 * its value, sets one bit in mDirtyFlags and schedules a rebind; executeBindings then snapshots
 * and clears the bits and updates only views whose mask overlaps them. The constructor ends with
 * invalidateAll, so the first pass sets every view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public class NoNetworkStateBinding extends LayoutNoNetworkBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three views are found by their resource ids and placed in slots 9 to 11 of the bindings
        // array; the rest fill slots matched through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.retryButton, 9);
        sViewsWithIds.put(R.id.noNetworkLabel, 10);
        sViewsWithIds.put(R.id.noNetworkBody, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root and returns a 12-slot view array, which the private constructor
     * unpacks.
     */
    public NoNetworkStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local observable fields because all four variables are plain booleans, then hands
     * the superclass its views by slot; slot 0 is the root layout kept here.
     */
    private NoNetworkStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags left by layout processing are cleared, and setRootTag stores this binding on
        // the root so it can be found from the view later.
        this.rootLayout.setTag(null);
        this.bodyTitle.setTag(null);
        this.buttonTitle.setTag(null);
        this.noNetworkIcon.setTag(null);
        this.labelBodyText.setTag(null);
        this.bodyText.setTag(null);
        this.buttonText.setTag(null);
        this.labelText.setTag(null);
        this.buttonDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a setter or invalidateAll ran since the last pass; the all-ones
        // initial value makes this true even before the constructor's invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because every mask in executeBindings
                // includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (476 == variableId) {
            setNoNetwork((Boolean) variable);
        }
        else if (439 == variableId) {
            setLabelVisible((Boolean) variable);
        }
        else if (457 == variableId) {
            setBodyVisible((Boolean) variable);
        }
        else if (473 == variableId) {
            setButtonVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters follow the same order: store the value, set its bit under the lock, notify
     * listeners with the variable id, then schedule a rebind, so several settings made in a row
     * are applied in one pass.
     */
    @Override
    public void setLabelVisible(boolean LabelVisible) {
        this.labelVisible = LabelVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(439);
        super.requestRebind();
    }
    @Override
    public void setBodyVisible(boolean BodyVisible) {
        this.bodyVisible = BodyVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(457);
        super.requestRebind();
    }
    @Override
    public void setButtonVisible(boolean ButtonVisible) {
        this.buttonVisible = ButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(473);
        super.requestRebind();
    }
    @Override
    public void setNoNetwork(boolean NoNetwork) {
        this.noNetwork = NoNetwork;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(476);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter running afterwards sets a fresh bit and
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean noNetwork = this.noNetwork;
        boolean buttonVisible = this.buttonVisible;
        boolean labelVisible = this.labelVisible;
        boolean bodyVisible = this.bodyVisible;
        int roleInfoButtonDrawable1 = 0;
        boolean bodyVisible1 = false;
        boolean labelVisible1 = false;
        android.graphics.drawable.Drawable roleInfoButtonDrawable = null;

        if ((dirtyFlags & 0x1eL) != 0) {


                if ((dirtyFlags & 0x1aL) != 0) {
                    if(buttonVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    if(buttonVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if(buttonVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // Mask 0x18 means buttonVisible or invalidate all; only then is the icon reloaded,
                // as ic_primary_nonetwork when the button is visible and ic_white_nonetwork
                // otherwise.
                if((dirtyFlags & 0x18L) != 0) {
                    if(buttonVisible) {
                            roleInfoButtonDrawable1 = R.drawable.ic_primary_nonetwork;
                    }
                    else {
                            roleInfoButtonDrawable1 = R.drawable.ic_white_nonetwork;
                    }
                    roleInfoButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.noNetworkIcon.getContext(), roleInfoButtonDrawable1);
                }
        }
        boolean bodyVisible2 = false;
        // labelVisible && buttonVisible
        bodyVisible2 = ((dirtyFlags & 0x1aL) != 0) && buttonVisible && labelVisible;
        // labelVisible1 becomes buttonVisible && bodyVisible and stays false while the button is
        // hidden; it also feeds bodyVisible1 below.
        if((dirtyFlags & 0x1eL) != 0) {

                if(buttonVisible) {
                        // bodyVisible && buttonVisible
                        labelVisible1 = bodyVisible;
                }
            if((dirtyFlags & 0x1eL) != 0) {
                if(labelVisible1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // labelVisible && bodyVisible && buttonVisible
        bodyVisible1 = ((dirtyFlags & 0x1eL) != 0) && labelVisible1 && labelVisible;
        // 0x11 is noNetwork or invalidate all.
        if ((dirtyFlags & 0x11L) != 0) {
            analytics.ViewBindings.setViewVisible(this.rootLayout, noNetwork);
        }
        // Mask 0x1c covers bodyVisible, buttonVisible and invalidate all, the inputs of
        // labelVisible1, so the body title and text show only when both body and button are
        // visible.
        if ((dirtyFlags & 0x1cL) != 0) {
            analytics.ViewBindings.setViewVisible(this.bodyTitle, labelVisible1);
            analytics.ViewBindings.setViewVisible(this.bodyText, labelVisible1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            analytics.ViewBindings.setViewVisible(this.buttonTitle, buttonVisible);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.noNetworkIcon, roleInfoButtonDrawable);
            analytics.ViewBindings.setViewVisible(this.buttonText, buttonVisible);
            analytics.ViewBindings.setViewVisible(this.buttonDivider, buttonVisible);
        }
        // labelBodyText needs all three flags. Example: label and body true with button false give
        // labelVisible1 false, so this text, labelText, the body views and the button views are
        // all hidden, and the icon is ic_white_nonetwork.
        if ((dirtyFlags & 0x1eL) != 0) {
            analytics.ViewBindings.setViewVisible(this.labelBodyText, bodyVisible1);
        }
        // labelText needs label and button visible whatever bodyVisible is; 0x1a covers exactly
        // those two bits plus invalidate all.
        if ((dirtyFlags & 0x1aL) != 0) {
            analytics.ViewBindings.setViewVisible(this.labelText, bodyVisible2);
        }
    }
    // dirty flags: 0x1 noNetwork, 0x2 labelVisible, 0x4 bodyVisible, 0x8 buttonVisible, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
