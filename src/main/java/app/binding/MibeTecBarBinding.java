/*
 * Binds one BarData item to a layout made of a frame, a title text, a usage bar, a value text, a
 * days text and an inherited bar text. Each observable property of the item maps to one bit in a
 * pending mask. Item callbacks set these bits through onFieldChange and onChangeItem, setViewModel
 * sets bit 0, and invalidateAll sets bit 15. executeBindings then copies and clears the mask,
 * reads only the getters whose bits are set, and pushes each value to its view. Every access to
 * the mask holds the instance lock, so changes that arrive during a binding pass are kept for the
 * next one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chart.BarData;
import analytics.ViewBindings;

import com.draratix.mobile.ui.common.control.BarView;

/**
 * Every view-update mask below includes bit 0 (item replaced or wholly changed) and bit 15 (full
 * invalidation), so either of those refreshes every view.
 */
public class MibeTecBarBinding extends BarViewBinding  {

    /**
     * Both are null, so mapBindings finds the seven views by their layout tags alone, with no
     * included layouts and no id lookup.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits of pending updates: bit 0 for a new or wholly changed item, bits 1 to 14 for single
     * item properties, and bit 15 for invalidateAll. It starts at all ones, so hasPendingBindings
     * is true even before the first invalidation.
     */
    private long pendingDirtyFlags;
    private final FrameLayout frameLayout;
    private final LinearLayout container;
    private final TextView titleText;
    private final BarView usageBar;
    private final TextView valueText;
    private final TextView daysText;

    public MibeTecBarBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of mapped views; the array is indexed 0 to 6, with index 0 the root
        // frame and index 6 the inherited bar text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MibeTecBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable slot, slot 0, and setViewModel
        // registers the item in that slot.
        super(bindingComponent, root, 1, (TextView) bindings[6]);
        this.pendingDirtyFlags = -1L;
        // Clearing each tag removes the marker that mapBindings used to find the view, so the
        // views keep no leftover binding tags.
        this.barText.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.usageBar = (BarView) bindings[2];
        this.usageBar.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.container = (LinearLayout) bindings[4];
        this.container.setTag(null);
        this.daysText = (TextView) bindings[5];
        this.daysText.setTag(null);
        // invalidateAll runs last, after every field is assigned, so the first binding pass can
        // fill every view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Sets the dirty bit that belongs to the changed property of the bound item.
    private boolean onChangeItem(BarData bindData, int code) {
        // Code 0 means any property may have changed, so it sets bit 0, which every view mask
        // includes. Each other known code sets one distinct bit from 2 to 16384. For example, code
        // 749 sets 4, and in executeBindings the value 4 matches only mask 0x8005, so only the two
        // text appearances are re-applied.
        if(code == 0) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 1L;
            }

            return true;
        } else if(code == 183) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 2L;
            }

            return true;
        } else if(code == 749) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 4L;
            }

            return true;
        } else if(code == 1022) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 8L;
            }

            return true;
        } else if(code == 860) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 16L;
            }

            return true;
        } else if(code == 319) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 32L;
            }

            return true;
        } else if(code == 528) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 64L;
            }

            return true;
        } else if(code == 531) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 128L;
            }

            return true;
        } else if(code == 987) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 256L;
            }

            return true;
        } else if(code == 1021) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 512L;
            }

            return true;
        } else if(code == 693) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 1024L;
            }

            return true;
        } else if(code == 868) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 2048L;
            }

            return true;
        } else if(code == 852) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 4096L;
            }

            return true;
        } else if(code == 241) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 8192L;
            }

            return true;
        } else if(code == 966) {
            synchronized (this) {
                this.pendingDirtyFlags = this.pendingDirtyFlags | 16384L;
            }

            return true;
        } else {
            // An unknown property code returns false, which tells the base class that no rebind is
            // needed.
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including the initial all-ones value.
            return this.pendingDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 15 is in every update mask and so
            // every view is rewritten on the next pass.
            this.pendingDirtyFlags = 32768L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // Slot 0, the current item, is the only registered observable; any other slot is ignored.
        switch(localFieldId) {
            case 0:
                result = this.onChangeItem((BarData) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1023 is the id of the item variable. Any other id returns false, so the caller can tell
        // the variable was not applied.
        if(1023 == variableId) {
            this.setViewModel((BarData) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(BarData ViewModel) {
        // Moves the change listener from the previous item to the new one before storing it, so
        // callbacks from an old item no longer reach this binding.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0 makes the next pass refresh every view from the new item, and this also
            // happens when the item is null.
            this.pendingDirtyFlags = this.pendingDirtyFlags | 1L;
        }

        this.notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a property change that arrives while views are
        // being written sets a fresh bit, and the next pass handles it instead of losing it.
        synchronized (this) {
            dirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0L;
        }

        BarData viewModel = this.viewModel;

        // These locals keep their defaults (false, 0, 0.0, null) when the item is null, so a null
        // item blanks the texts and pushes zero values to the bar.
        boolean amountKind = false;

        String daysLabel = null;
        int maxHeight = 0;
        boolean count = false;
        float ratio = 0.0F;

        String viewModelLabelJavaLangString = null;
        String barText = null;

        int textVisibleViewModelTextAppearance = 0;

        String viewModelTitleJavaLangString = null;

        float viewModelAmount = 0.0F;

        int viewModelKind = 0;


        int viewModelColor = 0;

        int viewModelTextAppearance = 0;

        float viewModelSecondAmount = 0.0F;

        boolean viewModelIsTotal = false;

        // All pending bits lie in the low 16 bits, so the item getters are read only when
        // something is pending.
        if ((0xffffL & dirtyFlags) != 0L) {

            // Each mask is bit 0 plus bit 15 plus the one property bit from onChangeItem. Here
            // 0x8041 adds 64, which code 528 sets.
            if ((dirtyFlags & 0x8041L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.getIndex()
                    maxHeight = viewModel.getIndex();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.isCountKind()
                    count = viewModel.isCountKind();
                }
            }

            // 0x8005 adds 4, which code 749 sets. The selection state decides both text
            // appearances below.
            long selectionFlags = dirtyFlags & 0x8005L;
            if (selectionFlags != 0L) {
                boolean selected = false;
                if (viewModel != null) {
                    // read viewModel.isSelected()
                    selected = viewModel.isSelected();

                }
                if (selectionFlags != 0L) {

                    if (selected) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
                // read selected?@style/MibeTecBarSelectedTextTextAppearance:@style/MibeTecBarTextTextAppearance
                viewModelTextAppearance = selected?com.ifactorconsulting.acelectric.R.style.MibeTecBarSelectedTextTextAppearance:com.ifactorconsulting.acelectric.R.style.MibeTecBarTextTextAppearance;
                if (viewModel != null) {
                    textVisibleViewModelTextAppearance = viewModel.getTextAppearance(selected);
                }
            }

            if ((dirtyFlags & 0x8201L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.getAmount()
                    viewModelAmount = viewModel.getAmount();
                }
            }
            if ((dirtyFlags & 0x8003L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.getLabel()
                    viewModelLabelJavaLangString = viewModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.getSubtitle()
                    barText = viewModel.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.getColor()
                    viewModelColor = viewModel.getColor();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.getRatio()
                    ratio = viewModel.getRatio();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.isAmountKind()
                    amountKind = viewModel.isAmountKind();
                }
            }
            if ((dirtyFlags & 0xc001L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitleJavaLangString = viewModel.getTitle();
                }
            }
            // 0xa001 adds 8192, which code 241 sets. The day count chooses the plural form and
            // fills the number; with a null item the label is formatted with a count of 0.
            if ((dirtyFlags & 0xa001L) != 0L) {
                int dayCount = 0;
                if (viewModel != null) {
                    // read viewModel.getDayCount()
                    dayCount = viewModel.getCount();
                }
                this.daysText.getResources().getQuantityString(com.ifactorconsulting.acelectric.R.plurals.bill_analysis_days, dayCount, Integer.valueOf(dayCount));
                daysLabel = this.daysText.getResources().getQuantityString(com.ifactorconsulting.acelectric.R.plurals.bill_analysis_days, dayCount, Integer.valueOf(dayCount));
            }
            if ((dirtyFlags & 0x8801L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.isTotal()
                    viewModelIsTotal = viewModel.isTotal();
                }
            }
            if ((dirtyFlags & 0x8101L) != 0L) {
                if (viewModel != null) {

                    // read viewModel.getKind()
                    viewModelKind = viewModel.getKind();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.getSecondAmount()
                    viewModelSecondAmount = viewModel.getSecondAmount();
                }
            }

        }


        // Views are written only after all reads, and each under the same mask as its read, so a
        // view is touched only when its source property changed.
        if ((dirtyFlags & 0x8005L) != 0L) {
            this.barText.setTextAppearance(viewModelTextAppearance);

            this.titleText.setTextAppearance(textVisibleViewModelTextAppearance);
        }
        // The item's title is shown in the inherited bar text view, while its subtitle goes to
        // titleText below.
        if ((dirtyFlags & 0xc001L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.barText, viewModelTitleJavaLangString);
        }
        // The label is set only as the frame's content description, and only when the build SDK
        // level is at least 4.
        if ((dirtyFlags & 0x8003L) != 0L && getBuildSdkInt() >= 4) {
            this.frameLayout.setContentDescription(viewModelLabelJavaLangString);
        }
        if ((dirtyFlags & 0x8009L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.titleText, barText);
        }
        // The title text is visible only for amount-kind items.
        if ((dirtyFlags & 0x8011L) != 0L) {
            ViewBindings.setViewVisible(this.titleText, amountKind);
        }
        // Each usage bar setter has its own bit. A colour change (code 319, bit 32) therefore
        // re-applies only the estimate colour and leaves height, maximum, type and values
        // untouched.
        if ((dirtyFlags & 0x8021L) != 0L) {
            this.usageBar.setEstimateColor(viewModelColor);
        }
        if ((dirtyFlags & 0x8041L) != 0L) {
            this.usageBar.setMaxHeight(maxHeight);
        }
        if ((dirtyFlags & 0x8081L) != 0L) {
            this.usageBar.setMaxValue(ratio);
        }

        if ((0x8101L & dirtyFlags) != 0L) {
            this.usageBar.setType(viewModelKind);
        }

        // The bar's value and progress value come from the item's two amounts, each on its own
        // bit: 512 from code 1021 and 1024 from code 693.
        if ((dirtyFlags & 0x8201L) != 0L) {
            this.usageBar.setValue(viewModelAmount);
        }
        if ((0x8401L & dirtyFlags) != 0L) {
            this.usageBar.setProgressValue(viewModelSecondAmount);
        }

        if ((0x8801L & dirtyFlags) != 0L) {
            // The value text is visible only for total items, and the container below only for
            // count-kind items.
            ViewBindings.setViewVisible(this.valueText, viewModelIsTotal);
        }

        if ((dirtyFlags & 0x9001L) != 0L) {
            ViewBindings.setViewVisible(this.container, count);
        }

        if ((dirtyFlags & 0xa001L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.daysText, daysLabel);
        }
    }
}
