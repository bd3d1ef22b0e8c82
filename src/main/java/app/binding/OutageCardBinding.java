/*
 * Fills an outage card from a HomeCardOutageViewModel. The status picks which icon, texts and view
 * groups are visible, and other model properties set the title, reported time, reported marker,
 * map or report action, and loading state. onChangeModel turns model notifications into low dirty
 * bits from 0x1 to 0x40, and invalidateAll sets 0x100. executeBindings recomputes only the values
 * whose mask contains a dirty bit, and it ORs higher bits into its local copy that later steps
 * test. The action button forwards clicks to the model through one reusable OutageClickListener.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;
import outage.HomeCardOutageViewModel;

public class OutageCardBinding extends HomeCardOutageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Holds the model so the action button can forward clicks to onActionClick; bindModel returns
     * null for a null model, which leaves the button with no listener, and otherwise returns this
     * same instance.
     */
    public static class OutageClickListener implements android.view.View.OnClickListener {
        private HomeCardOutageViewModel model;
        public OutageClickListener bindModel(HomeCardOutageViewModel viewModel) {
            model = viewModel;
            return (model == null) ? null : this;
        }
        @Override
        public void onClick(View v) {
            model.onActionClick(v);
        }
    }

    /**
     * Created on first use in executeBindings and then rebound to each new model rather than
     * replaced.
     */
    private OutageClickListener outageClickListener;

    /**
     * Starts with all bits set; invalidateAll in the constructor then sets it to 0x100, which
     * every mask in executeBindings includes, so the first pass binds all views.
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout outageCard;
    private final ConstraintLayout cardLayout;
    private final LinearLayout layoutTop;
    private final LinearLayout layoutBottom;
    private final LottieAnimationView animationView;

    public OutageCardBinding(DataBindingComponent bindingComponent, View root ) {
        // mapBindings fills a 24-slot array; the private constructor casts each slot to the view
        // type it expects, so these indexes must agree with the static id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private OutageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[11]
                , (TextView) bindings[18]
                , (TextView) bindings[9]
                , (ImageView) bindings[20]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , ((Group) bindings[3])
                , ((Group) bindings[5])
                , ((Group) bindings[6])
                , ((Group) bindings[2])
                , ((Group) bindings[4])
                , (TextView) bindings[16]
                , (ImageView) bindings[7]
                , (TextView) bindings[17]
                , (ImageView) bindings[23]
                , (TextView) bindings[12]
                , (ImageView) bindings[19]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
        );

        this.actionButton.setTag(null);
        this.titleText.setTag(null);

        this.groupOne.setTag(null);
        this.groupTwo.setTag(null);
        this.groupThree.setTag(null);
        this.groupFour.setTag(null);
        this.groupFive.setTag(null);

        this.icon.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);

        // The card's own containers and the animation view come from slots 0, 1, 13, 14 and 15 and
        // are kept here rather than in the superclass.
        this.outageCard = (FrameLayout) bindings[0];
        this.outageCard.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.layoutTop = (LinearLayout) bindings[13];
        this.layoutTop.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[14];
        this.layoutBottom.setTag(null);
        this.animationView = (LottieAnimationView) bindings[15];
        this.animationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Ids placed at slots 16 to 23; for example, homeCardOutageHeader lands at 16 and is
        // passed to the superclass as the TextView cast from bindings[16].
        sViewsWithIds.put(R.id.homeCardOutageHeader, 16);
        sViewsWithIds.put(R.id.homeCardOutageIntro, 17);
        sViewsWithIds.put(R.id.homeCardOutageETR, 18);
        sViewsWithIds.put(R.id.homeCardOutageReportedCheck, 19);
        sViewsWithIds.put(R.id.homeCardOutageGasIcon, 20);
        sViewsWithIds.put(R.id.homeCardOutageGasTitle, 21);
        sViewsWithIds.put(R.id.homeCardOutageGasText, 22);
        sViewsWithIds.put(R.id.homeCardOutageNoPayIcon, 23);
    }

    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask tested in executeBindings, so a full invalidation
            // recomputes and reapplies every binding.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * Maps field ids to dirty bits. Id 0 sets 0x1, as setModel does. 927 sets 0x2 for the
     * status-driven views, 521 sets 0x4 for loaded state, 272 sets 0x8 for the reported marker,
     * 713 sets 0x10 for the map action, 353 sets 0x20 for the title and 356 sets 0x40 for the
     * reported time. 611 sets 0x78, which covers those last four at once.
     */
    private boolean onChangeModel(HomeCardOutageViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 927) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == 521) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 272) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 611) {
            synchronized (this) {
                this.mDirtyFlags |= 0x78;
            }
            return true;
        } else if (fieldId == 713) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 353) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 356) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @java.lang.Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only listener slot 0, where setModel registers the model, is watched; every other slot
        // reports no change.
        if (localFieldId != 0) { return false; }
        if (onChangeModel((HomeCardOutageViewModel) object, fieldId)) {
            return true;
        } else {
            return false;
        }
    }

    @java.lang.Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isSet = false;
        // Any other variable id returns false and leaves the model unchanged.
        if (1023 == variableId) {
            setModel((HomeCardOutageViewModel) variable);
            isSet = true;
        }
        return isSet;
    }

    public void setModel(HomeCardOutageViewModel aViewModel) {
        // Registers in slot 0 so later notifications from this model reach onChangeModel. Then it
        // marks 0x1, which every mask includes, so all bindings are redone.
        updateRegistration(0, aViewModel);
        this.viewModel = aViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // Snapshot and clear under the lock: changes arriving during this pass set bits for the
        // next one, and the branch bits ORed in below live only in this local copy.
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        HomeCardOutageViewModel model = viewModel;
        OutageClickListener modelOnClickListener = null;
        boolean isNoPay;
        boolean isOn;
        boolean isGasOnly;
        Drawable statusIcon;
        boolean isLoading;
        boolean modelLoaded;
        boolean modelReported;
        String actionText;
        String reportedString;
        HomeCardOutageViewModel.Status status;
        boolean modelShowMap;
        String statusText;
        String titleString;
        String finaledText;
        boolean isOff;
        boolean isError;

        // The higher bits of localDirtyFlags record which branch of each conditional was taken.
        if ((localDirtyFlags & 0x1ffL) != 0L) {
            // Status is read whenever the model, status, loaded-state or invalidation bit is
            // dirty, because the loading and card visibility depend on it even when only 0x4
            // changed.
            if ((localDirtyFlags & 0x107L) != 0L) {
                if (model != null) {
                    status = model.getStatus();
                } else {
                    status = null;
                }
                long statusChangedFlags = localDirtyFlags & 0x103L;
                // The per-status booleans, icon and texts are rebuilt only for 0x1, 0x2 or 0x100;
                // when just 0x4 is dirty they take the defaults in the else branch.
                if (statusChangedFlags != 0L) {
                    isNoPay = status == HomeCardOutageViewModel.Status.NOPAY;
                    isOn = status == HomeCardOutageViewModel.Status.ON;
                    isOff = status == HomeCardOutageViewModel.Status.OFF;
                    isGasOnly = status == HomeCardOutageViewModel.Status.GAS_ONLY;
                    isError = status == HomeCardOutageViewModel.Status.ERROR;
                    if (statusChangedFlags != 0L) {
                        // NOPAY records 0x1000 and 0x1000000, and any other status records 0x800
                        // and 0x800000; the showNoPayOrFinaled step below reads 0x800000.
                        if (isNoPay) {
                            localDirtyFlags = localDirtyFlags | 0x1000L | 0x1000000L;
                        } else {
                            localDirtyFlags = localDirtyFlags | 0x800L | 0x800000L;
                        }
                    }
                    if ((localDirtyFlags & 0x103L) != 0L) {
                        localDirtyFlags |= isOn ? 0x100000L : 0x80000L;
                    }
                    if ((localDirtyFlags & 0x103L) != 0L) {
                        if (isOff) {
                            localDirtyFlags = localDirtyFlags | 0x4000L | 0x10000L;
                        } else {
                            localDirtyFlags = localDirtyFlags | 0x2000L | 0x8000L;
                        }
                    }
                    // Picks the no-pay message for NOPAY and the finaled message for every other
                    // status.
                    finaledText = primaryText.getResources()
                            .getString(isNoPay ? R.string.outage_status_no_pay : R.string.outage_status_finaled);
                    // OFF gets the out icon and the off text; every other status, including ON,
                    // gets the on icon and text.
                    statusIcon = isOff
                            ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_orange_outagestatus_out_mini)
                            : androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_yellow_outagestatus_on_mini);
                    statusText = isOff ? tertiaryText.getResources().getString(R.string.outage_status_off)
                            : tertiaryText.getResources().getString(R.string.outage_status_on);
                } else {
                    finaledText = null;
                    statusText = null;
                    statusIcon = null;
                    isNoPay = false;
                    isOn = false;
                    isOff = false;
                    isGasOnly = false;
                    isError = false;
                }
                // Also evaluated when status is null, which gives false.
                isLoading = status == HomeCardOutageViewModel.Status.LOADING;
                if ((localDirtyFlags & 0x107L) != 0L) {
                    if (isLoading) {
                        localDirtyFlags |= 0x400000L;
                    } else {
                        localDirtyFlags |= 0x200000L;
                    }
                }
            } else {
                status = null;
                finaledText = null;
                statusText = null;
                statusIcon = null;
                isNoPay = false;
                isOn = false;
                isOff = false;
                isGasOnly = false;
                isError = false;
                isLoading = false;
            }
            if ((localDirtyFlags & 0x181L) != 0L && model != null) {
                model.getContent();
            }
            modelLoaded = (localDirtyFlags & 0x105L) != 0L && model != null ? model.isLoaded() : false;
            // Formats the model's reported time into the outage_reported_home_format resource
            // string.
            if ((localDirtyFlags & 0x141L) != 0L) {
                String reportedTime = model != null ? model.getReportedTime() : null;
                reportedString = String.format(secondaryText.getResources()
                        .getString(R.string.outage_reported_home_format), reportedTime);
            } else {
                reportedString = null;
            }
            modelReported = (localDirtyFlags & 0x109L) != 0L && model != null ? model.isReported() : false;
            titleString = (localDirtyFlags & 0x121L) != 0L && model != null ? model.getTitle() : null;
            long mapChangedFlags = localDirtyFlags & 0x111L;
            // Map availability picks the action label, map when available and report otherwise,
            // and records 0x40000 or 0x20000; a null model counts as no map.
            if (mapChangedFlags != 0L) {
                if (model != null) {
                    modelShowMap = model.isMapAvailable();
                } else {
                    modelShowMap = false;
                }
                if (mapChangedFlags != 0L) {
                    localDirtyFlags |= modelShowMap ? 0x40000L : 0x20000L;
                }
                if (modelShowMap) {
                    actionText = actionButton.getResources().getString(R.string.outage_map);
                } else {
                    actionText = actionButton.getResources().getString(R.string.outage_report);
                }
            } else {
                actionText = null;
                modelShowMap = false;
            }
            // The listener is bound only when the model or invalidation bit is dirty and a model
            // exists. Otherwise modelOnClickListener stays null, and when 0x101 is dirty the
            // button's listener is cleared.
            if ((localDirtyFlags & 0x101L) != 0L && model != null) {
                OutageClickListener listener = outageClickListener;
                if (listener == null) {
                    listener = new OutageClickListener();
                    outageClickListener = listener;
                }
                modelOnClickListener = listener.bindModel(model);
            }
        } else {
            // No bit in 0x1ff is dirty, and every mask tested below is a subset of it, so no
            // setter runs on this pass.
            status = null;
            actionText = null;
            modelOnClickListener = null;
            titleString = null;
            statusIcon = null;
            finaledText = null;
            statusText = null;
            reportedString = null;
            modelReported = false;
            isNoPay = false;
            isOn = false;
            isGasOnly = false;
            modelShowMap = false;
            isLoading = false;
            isOff = false;
            isError = false;
            modelLoaded = false;
        }

        // Outside the loading state, the model's own isLoaded decides. Otherwise the value read
        // above is used: status LOADING with isLoaded false gives false here, while
        // loadingOrLoaded below is still true.
        boolean showContent = (localDirtyFlags & 0x200000L) != 0L && model != null ? model.isLoaded() : modelLoaded;
        // FINALED makes this true through the 0x800000 branch bit. NOPAY records 0x1000000
        // instead, so it becomes true only at the isNoPay check below, and any other status leaves
        // it false.
        boolean showNoPayOrFinaled = (localDirtyFlags & 0x800000L) != 0L && status == HomeCardOutageViewModel.Status.FINALED;
        // True only for ON and OFF, and only on passes where a status bit is dirty.
        boolean showOnOff = (localDirtyFlags & 0x103L) != 0L ? isOn ? true : isOff : false;
        long loadingChangedFlags = localDirtyFlags & 0x107L;
        boolean loadingOrLoaded;
        // Either loading or loaded content counts as showing, and the result is recorded as 0x400
        // or 0x200.
        if (loadingChangedFlags != 0L) {
            if (isLoading) {
                loadingOrLoaded = true;
            } else {
                loadingOrLoaded = showContent;
            }
            if (loadingChangedFlags != 0L) {
                if (loadingOrLoaded) {
                    localDirtyFlags |= 0x400L;
                } else {
                    localDirtyFlags |= 0x200L;
                }
            }
        } else {
            loadingOrLoaded = false;
        }
        long statusFlags = localDirtyFlags & 0x103L;
        if (statusFlags != 0L) {
            if (isNoPay) {
                showNoPayOrFinaled = true;
            }
        } else {
            showNoPayOrFinaled = false;
        }
        // When neither loading nor loaded, isError is read again from status, because a pass with
        // only 0x4 dirty skipped the block that sets it.
        if ((localDirtyFlags & 0x200L) != 0L) {
            isError = status == HomeCardOutageViewModel.Status.ERROR;
        }
        long cardFlags = localDirtyFlags & 0x107L;
        // The card is visible while loading, once loaded, or on ERROR; for example, ERROR with
        // isLoaded false gives loadingOrLoaded false and showCard true.
        boolean showCard = cardFlags != 0L ? loadingOrLoaded ? true : isError : false;

        if ((localDirtyFlags & 0x101L) != 0L) {
            actionButton.setOnClickListener(modelOnClickListener);
        }
        // The action label and groupFive's visibility both follow map availability.
        if ((localDirtyFlags & 0x111L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionButton, actionText);
            analytics.ViewBindings.setViewVisible(groupFive, modelShowMap);
        }
        if ((localDirtyFlags & 0x121L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, titleString);
        }
        if ((localDirtyFlags & 0x109L) != 0L) {
            analytics.ViewBindings.setViewVisible(groupOne, modelReported);
        }
        // All status-driven views are refreshed together from one status value: GAS_ONLY passes
        // true for groupTwo, ERROR for layoutBottom and LOADING for the animation view.
        if (statusFlags != 0L) {
            analytics.ViewBindings.setViewVisible(groupTwo, isGasOnly);
            analytics.ViewBindings.setViewVisible(groupThree, showNoPayOrFinaled);
            analytics.ViewBindings.setViewVisible(groupFour, showOnOff);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(icon, statusIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(primaryText, finaledText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tertiaryText, statusText);
            analytics.ViewBindings.setViewVisible(layoutBottom, isError);
            analytics.ViewBindings.setViewVisible(animationView, isLoading);
        }
        if ((localDirtyFlags & 0x141L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondaryText, reportedString);
        }
        // Uses 0x107, so a change in loaded state alone (0x4) can reveal or hide the card.
        if (cardFlags != 0L) {
            analytics.ViewBindings.setViewVisible(cardLayout, showCard);
        }
        // layoutTop follows showContent and is refreshed on model, loaded-state or invalidation
        // changes.
        if ((localDirtyFlags & 0x105L) != 0L) {
            analytics.ViewBindings.setViewVisible(layoutTop, showContent);
        }
    }
}
