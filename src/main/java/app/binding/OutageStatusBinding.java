/*
 * Binds an OutageStatusViewModel to the outage-status views inherited from UnauthOutageBinding,
 * filling texts, content descriptions, visibility flags and the status icon. onFieldChange maps
 * property IDs to dirty bits 0x2 through 0x1000, some to several bits at once. Bit 0x1 marks a new
 * model and 0x4000 a full invalidation. executeBindings takes and clears the bits under the
 * binding's lock, reads from the model only the values whose mask overlaps them, and updates only
 * the matching views.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.ImageUtils;
import app.outage2.OutageStatusViewModel;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.ifactorconsulting.acelectric.R;

public class OutageStatusBinding extends UnauthOutageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by ID fill slots 13 to 18 of the 19-slot bindings array; mapBindings fills
        // slots 0 to 12 from the layout.
        sViewsWithIds.put(R.id.anon_outage_status_layout, 13);
        sViewsWithIds.put(R.id.anon_outage_details_button, 14);
        sViewsWithIds.put(R.id.anon_outage_report_button, 15);
        sViewsWithIds.put(R.id.anon_outage_report_icon, 16);
        sViewsWithIds.put(R.id.anon_outage_report_caret, 17);
        sViewsWithIds.put(R.id.anon_outage_footer, 18);
    }

    private long dirtyFlags;
    private final NestedScrollView scrollView;
    /**
     * Taken from slot 12; executeBindings only passes hasUserId to setViewVisible for it.
     */
    private final android.view.View reportIcon;

    public OutageStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private OutageStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameters. For example, slot 14 goes
        // first as the Button and slot 15 goes in fifth place as a ConstraintLayout.
        super(bindingComponent, root, 1, (Button) bindings[14], (TextView) bindings[7], (TextView) bindings[18],
                (TextView) bindings[11], (ConstraintLayout) bindings[15], (ImageView) bindings[17],
                (ImageView) bindings[16], (Space) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4],
                (AnimatedImageView) bindings[3], (ConstraintLayout) bindings[13], (TextView) bindings[5],
                (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        // Clears each bound view's tag once mapBindings has located it.
        this.actionText.setTag(null);
        this.statusText.setTag(null);
        this.contactText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.helpText.setTag(null);
        this.labelText.setTag(null);
        this.messageText.setTag(null);
        this.outageIcon.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.reportIcon = (android.view.View) bindings[12];
        this.reportIcon.setTag(null);
        this.spacer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the -1 with 0x4000, which every mask in executeBindings contains, so the first
        // pass reads every value and updates every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((OutageStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OutageStatusViewModel ViewModel) {
        // Observes the model as local field 0, so its property notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j = 0;
        String outageStatus = null;
        boolean reportSubmitted = false;
        boolean hasUserId = false;
        String reportButtonText = null;
        boolean offOrReported = false;
        boolean hasReportDetails = false;
        String stateText = null;
        String accountNumber = null;
        String statusText = null;
        String formattedAccountNumber = null;
        String addressLabel = null;
        String reportedText = null;
        String addressEllipsized = null;
        boolean addressEllipsizedHidden = false;
        // Because the flags are read and cleared under the lock, a bit that onFieldChange sets
        // during this pass is kept for the next rebind rather than lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OutageStatusViewModel viewModel = this.viewModel;
        int statusIcon = 0;
        // 32767 covers bits 0x1 through 0x4000, so with no bit set nothing is read. Each inner
        // mask combines 0x4000, 0x1 and one property bit; for example, 16401 is 0x4000 | 0x10 |
        // 0x1.
        if ((32767 & j) != 0) {
            if ((16401 & j) != 0) {
                if (viewModel != null) {
                    statusIcon = viewModel.getStatusIconResource();
                }
            }
            // Without a model, reportSubmitted stays false and the title uses
            // R.string.outage_status. A submitted report switches it to
            // R.string.outage_status_alt.
            if ((16417 & j) != 0) {
                if (viewModel != null) {
                    reportSubmitted = viewModel.isReportSubmitted();
                }
                if ((16417 & j) != 0) {
                    if (reportSubmitted) {
                        j |= 0x10000;
                    } else {
                        j |= 0x8000;
                    }
                }
                outageStatus = this.titleText.getResources()
                        .getString(reportSubmitted ? R.string.outage_status_alt : R.string.outage_status);
            }
            if ((16393 & j) != 0) {
                if (viewModel != null) {
                    addressEllipsized = viewModel.getAddressEllipsized();
                }
                // TextUtils.isEmpty is true for a null or zero-length value, so a missing model or
                // empty address passes true to setViewHidden for labelText.
                addressEllipsizedHidden = TextUtils.isEmpty(addressEllipsized);
            }
            if ((20481 & j) != 0) {
                if (viewModel != null) {
                    hasUserId = viewModel.hasUserId();
                }
            }
            if ((17409 & j) != 0) {
                if (viewModel != null) {
                    reportButtonText = viewModel.getReportButtonText();
                }
            }
            if ((16641 & j) != 0) {
                if (viewModel != null) {
                    statusText = viewModel.getEtrText();
                }
            }
            if ((16389 & j) != 0) {
                if (viewModel != null) {
                    accountNumber = viewModel.getAccountNumber();
                }
                // The account number is formatted into the R.string.account_info_number_format
                // resource; with no model, a null number is passed to the format.
                formattedAccountNumber = String.format(this.statusText.getResources().getString(R.string.account_info_number_format), new Object[]{accountNumber});
            }
            if ((16513 & j) != 0) {
                if (viewModel != null) {
                    offOrReported = viewModel.isOffOrReported();
                }
            }
            if ((16897 & j) != 0) {
                if (viewModel != null) {
                    hasReportDetails = viewModel.hasReportDetails();
                }
            }
            if ((16449 & j) != 0) {
                if (viewModel != null) {
                    stateText = viewModel.getStatusText();
                }
            }
            // addressLabel is used only as the statusText view's content description.
            if ((16387 & j) != 0) {
                if (viewModel != null) {
                    addressLabel = viewModel.getAddressLabel();
                }
            }
            if ((24577 & j) != 0) {
                if (viewModel != null) {
                    viewModel.getOutageStatus();
                }
            }
            if ((18433 & j) != 0) {
                if (viewModel != null) {
                    reportedText = viewModel.getReportedText();
                }
            }
        }
        // The local statusText holds getEtrText() and goes into actionText. The statusText view
        // instead shows the formatted account number.
        if ((16641 & j) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, statusText);
        }
        if ((16389 & j) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, formattedAccountNumber);
        }
        if ((16513 & j) != 0) {
            analytics.ViewBindings.setViewVisible(this.actionText, offOrReported);
            analytics.ViewBindings.setViewVisible(this.contactText, offOrReported);
        }
        if ((17409 & j) != 0) {
            // Content descriptions are set only when getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.detailText.setContentDescription(reportButtonText);
            }
        }
        if ((16897 & j) != 0) {
            analytics.ViewBindings.setViewVisible(this.spacer, hasReportDetails);
            analytics.ViewBindings.setViewVisible(this.footerText, hasReportDetails);
        }
        if ((18433 & j) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, reportedText);
        }
        if ((16393 & j) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, addressEllipsized);
            analytics.ViewBindings.setViewHidden(this.labelText, addressEllipsizedHidden);
        }
        if ((16387 & j) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.statusText.setContentDescription(addressLabel);
            }
        }
        // The same hasUserId value is passed to setViewVisible for both messageText and
        // reportIcon.
        if ((20481 & j) != 0) {
            analytics.ViewBindings.setViewVisible(this.messageText, hasUserId);
            analytics.ViewBindings.setViewVisible(this.reportIcon, hasUserId);
        }
        // statusIcon is 0 when there is no model and is passed to ImageUtils unchanged.
        if ((16401 & j) != 0) {
            ImageUtils.setImageResourceId(this.outageIcon, statusIcon);
        }
        if ((16417 & j) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, outageStatus);
        }
        if ((16449 & j) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, stateText);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit has not yet been consumed by executeBindings.
            return (dirtyFlags != 0L) ;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onFieldChange((OutageStatusViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Example: property 216 sets 0xfd0, which is bits 0x10, 0x40, 0x80, 0x100, 0x200, 0x400 and
     * 0x800. One pass then refreshes the icon, helpText, actionText and contactText visibility,
     * actionText's text, spacer and footerText visibility, detailText's description and
     * footerText's text. Property 477 sets 0x70, which covers the icon, titleText and helpText.
     */
    private boolean onFieldChange(OutageStatusViewModel ViewModel, int fieldId) { if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 477) {
            synchronized(this) {
                dirtyFlags |= 0x70L;
            }
            return true;
        } else if (fieldId == 216) {
            synchronized(this) {
                dirtyFlags |= 0xfd0L;
            }
            return true;
        } else if (fieldId == 930) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 217) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 831) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 353) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 607) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 612) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 356) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 606) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Property IDs not listed return false and leave the flags unchanged.
        return false; }
}
