/*
 * Binds an ImageTextItem to a selectable row. The row has a leading icon whose content description
 * comes from the commercial flag, a title, a subtitle shown only when non-empty, and a trailing
 * icon that shows the selected state. Text colors and enabled states follow whether the item is
 * selectable. Property changes enter through onFieldChange and set one of seven bits in
 * pendingFlags, where bit 128 means rebind all; setViewModel and invalidateAll also set bits and
 * request a rebind. executeBindings snapshots and clears the bits, rereads only the values whose
 * masks they hit, and writes them to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.ImageUtils;
import com.ifactorconsulting.acelectric.R;
import viewmodel.ImageTextItem;

public class SelectorItemBinding extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout container;
    private final ConstraintLayout contentRoot;
    // Dirty bits: one per observed model property; C() sets the top bit to rebind everything.
    private long pendingFlags = -1;

    public SelectorItemBinding(DataBindingComponent bindingComponent, View root) {
        // The six-view array holds the outer container at index 0 and the content root at index 1,
        // as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private SelectorItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1, (ImageView) objects[3], (TextView) objects[4], (TextView) objects[5], (ImageView) objects[2]);
        this.mLeadingIcon.setTag(null);
        this.mTitleText.setTag(null);
        this.mSubtitleText.setTag(null);
        this.mTrailingIcon.setTag(null);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.contentRoot = (ConstraintLayout) objects[1];
        this.contentRoot.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 start value with 128, a bit that every mask in
        // executeBindings includes, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Each known property id sets one bit and returns true; other ids return false. Bit 1 (id 0)
     * is in every mask. Bit 2 drives the trailing check, 4 the colors and enabled states, 8 the
     * leading icon image, 16 its content description, 32 the title, and 64 the subtitle and its
     * visibility. Example: id 450 sets 16, and only mask 145 catches it.
     */
    private boolean onChangeItem(ImageTextItem imageTextItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        } else if (fieldId == 749) {
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            return true;
        } else if (fieldId == 434) {
            synchronized (this) {
                this.pendingFlags |= 4;
            }
            return true;
        } else if (fieldId == 426) {
            synchronized (this) {
                this.pendingFlags |= 8;
            }
            return true;
        } else if (fieldId == 450) {
            synchronized (this) {
                this.pendingFlags |= 16;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.pendingFlags |= 32;
            }
            return true;
        } else if (fieldId != 7) {
            return false;
        } else {
            synchronized (this) {
                this.pendingFlags |= 64;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((ImageTextItem) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1023 != variableId) {
            return false;
        }
        setViewModel((ImageTextItem) variable);
        return true;
    }

    @Override
    public void setViewModel(ImageTextItem viewModel) {
        // Registering under local field 0 routes the item's change callbacks to onFieldChange; bit
        // 1 then marks every view for rebinding.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String textLeadingLandRoot;
        String textSubtitle;
        long dirtyFlags;
        boolean textSubtitleLength;
        String textLeadingLand;
        int colorTextSubtitle11;
        String titleBinding;
        String stringComRes;
        int iconRes;
        int titleTextColor;
        int subtitleTextColor;
        boolean viewModelTrailingEnabled;
        String contentDescriptionContainer = null;
        boolean z = false;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            // The bits are read and cleared under the lock, so a change made during binding sets a
            // bit for the next pass instead of being lost.
            this.pendingFlags = 0;
        }
        ImageTextItem viewModel = this.mViewModel;
        if ((255 & dirtyFlags) != 0) {
            // Each mask is 128 plus 1 plus one property bit: for example, 161 = 128 + 32 + 1 for
            // the title and 193 = 128 + 64 + 1 for the subtitle. Mask 129 has no property bit, so
            // the row's content description is only reread on a new item or a full rebind.
            if ((161 & dirtyFlags) == 0 || viewModel == null) {
                textLeadingLandRoot = null;
            } else {
                textLeadingLandRoot = viewModel.getTitle();
            }
            if ((193 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    textSubtitle = viewModel.getSubtitle();
                } else {
                    textSubtitle = null;
                }
                // A null or empty subtitle gives false, and setViewVisible receives that value
                // below.
                textSubtitleLength = (textSubtitle != null ? textSubtitle.length() : 0) > 0;
            } else {
                textSubtitle = null;
                textSubtitleLength = false;
            }
            viewModelTrailingEnabled = (131 & dirtyFlags) != 0 && viewModel != null ? viewModel.isSelected() : false;
            if ((145 & dirtyFlags) != 0) {
                boolean viewModelIsCommercial = viewModel != null ? viewModel.isCommercial() : false;
                if ((dirtyFlags & 145) != 0) {
                    if (viewModelIsCommercial) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // The leading icon's description is a string resource, commercial or residential,
                // chosen from isCommercial; a null item counts as not commercial.
                textLeadingLand = this.mLeadingIcon.getResources().getString(viewModelIsCommercial ? R.string.ic_commercial : R.string.ic_residential);
            } else {
                textLeadingLand = null;
            }
            if ((dirtyFlags & 129) != 0 && viewModel != null) {
                contentDescriptionContainer = viewModel.getContentDescription();
            }
            // With no item, or with mask 137 not hit, the id is 0, and that 0 is still passed to
            // setImageResourceValue whenever mask 137 is hit.
            iconRes = (dirtyFlags & 137) != 0 && viewModel != null ? viewModel.getIconRes() : 0;
            if ((dirtyFlags & 133) != 0) {
                if (viewModel != null) {
                    z = viewModel.isSelectable();
                }
                if ((dirtyFlags & 133) != 0) {
                    if (z) {
                        dirtyFlags |= 512;
                        colorTextSubtitle11 = 8192;
                    } else {
                        dirtyFlags |= 256;
                        colorTextSubtitle11 = 4096;
                    }
                    dirtyFlags |= colorTextSubtitle11;
                }
                // Selectable items get deep_gray on both labels and other items get accent_gray;
                // each color is resolved through the resources of the label it is applied to.
                if (z) {
                    titleTextColor = getColorFromResource(this.mSubtitleText, R.color.deep_gray);
                } else {
                    titleTextColor = getColorFromResource(this.mSubtitleText, R.color.accent_gray);
                }
                if (z) {
                    subtitleTextColor = getColorFromResource(this.mTitleText, R.color.deep_gray);
                } else {
                    subtitleTextColor = getColorFromResource(this.mTitleText, R.color.accent_gray);
                }
                titleBinding = textLeadingLandRoot;
                stringComRes = textLeadingLand;
            } else {
                titleBinding = textLeadingLandRoot;
                stringComRes = textLeadingLand;
                titleTextColor = 0;
                subtitleTextColor = 0;
                // z stays false when mask 133 is not hit, but the views that use it are only
                // written under that same mask.
                z = false;
            }
        } else {
            stringComRes = null;
            subtitleTextColor = 0;
            titleTextColor = 0;
            iconRes = 0;
            titleBinding = null;
            textSubtitleLength = false;
            viewModelTrailingEnabled = false;
            textSubtitle = null;
        }
        if ((dirtyFlags & 137) != 0) {
            analytics.InputViewUtils.setImageResourceValue(this.mLeadingIcon, iconRes);
        }
        if ((dirtyFlags & 145) != 0 && getBuildSdkInt() >= 4) {
            this.mLeadingIcon.setContentDescription(stringComRes);
        }
        if ((dirtyFlags & 161) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mTitleText, titleBinding);
        }
        // The selectable state sets both label colors and enables the subtitle and the trailing
        // icon together.
        if ((dirtyFlags & 133) != 0) {
            this.mTitleText.setTextColor(subtitleTextColor);
            this.mSubtitleText.setTextColor(titleTextColor);
            this.mSubtitleText.setEnabled(z);
            this.mTrailingIcon.setEnabled(z);
        }
        if ((dirtyFlags & 193) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mSubtitleText, textSubtitle);
            analytics.ViewBindings.setViewVisible(this.mSubtitleText, textSubtitleLength);
        }
        if ((dirtyFlags & 131) != 0) {
            // setImageChecked receives the selected state, and a null item gives false.
            ImageUtils.setImageChecked(this.mTrailingIcon, viewModelTrailingEnabled);
        }
        // The content description is only written when the build SDK int is at least 4.
        if ((dirtyFlags & 129) != 0 && getBuildSdkInt() >= 4) {
            this.contentRoot.setContentDescription(contentDescriptionContainer);
        }
    }
}
