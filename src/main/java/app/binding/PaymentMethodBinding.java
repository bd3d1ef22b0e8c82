/*
 * Data-binds the payment method screen to a PaymentViewModel. Property changes on the view model
 * set bits in a dirty mask, and executeBindings later reads that mask to decide which getters to
 * call and which views to update. setViewModel or setVariable registers the model and marks it
 * wholly dirty, and onFieldChange routes per-property notifications through onChangeViewModel.
 * requestRebind schedules executeBindings. The dirty mask is the shared state; it is guarded by
 * synchronizing on the instance and cleared at the start of each binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import analytics.ViewBindings;
import app.wallet.PaymentViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ifactorconsulting.acelectric.R;

public class PaymentMethodBinding extends CollapsingToolbarBinding2  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have IDs but no binding expressions to slots 9 to 15, after the tagged
        // views at slots 0 to 8. mapBindings fills a 16-slot array in this order, and the private
        // constructor reads it by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.credit_card_layout, 9);
        sViewsWithIds.put(R.id.toolbar_layout, 10);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.sticky_footer_tertiary_text, 13);
        sViewsWithIds.put(R.id.add_card_button, 14);
        sViewsWithIds.put(R.id.space, 15);
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x200. Bits
     * 0x1 to 0x80 track the view model and its individual properties.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText2;
    @NonNull
    private final LinearLayout bankAccountLayout;
    @NonNull
    private final LottieAnimationView loadingAnimation;
    @NonNull
    private final TextView statusText;

    public PaymentMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (ImageView) bindings[14]
            , (TextView) bindings[4]
            , (DraratixCollapsingToolbarLayout) bindings[11]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[2]
            , (Space) bindings[15]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[13]
            , (Toolbar) bindings[12]
            , (AppBarLayout) bindings[10]
            );
        // Clearing the tags removes the binding markers that mapBindings matched on, once each
        // view has been captured.
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (TextView) bindings[1];
        this.titleText2.setTag(null);
        this.bankAccountLayout = (LinearLayout) bindings[3];
        this.bankAccountLayout.setTag(null);
        this.loadingAnimation = (LottieAnimationView) bindings[5];
        this.loadingAnimation.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.recyclerList.setTag(null);
        this.contentLayout.setTag(null);
        // setRootTag associates this binding with the root view, and invalidateAll makes the first
        // pass bind every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask tested in executeBindings, so this one bit refreshes
            // every view group in the next pass.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered in setViewModel; any other slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((PaymentViewModel) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed view model property as dirty.
    private boolean onChangeViewModel(PaymentViewModel ViewModel, int fieldId) {
        // Field ID 0 is the whole-object notification and sets bit 0x1, which every mask includes.
        // Some IDs set several bits: for example, 494 sets 0x78, which falls into the loading mask
        // 0x211, the bank account mask 0x20d, the empty mask 0x221 and the content mask 0x251 at
        // once. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 447) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 290) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1031) {
            synchronized(this) {
                    dirtyFlags |= 0x44L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized(this) {
                    dirtyFlags |= 0x78L;
            }
            return true;
        }
        else if (fieldId == 821) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 835) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unrecognized field IDs leave the mask unchanged and report no change.
        return false;
    }
    @Override
    public void setViewModel(@Nullable PaymentViewModel ViewModel) {
        // Registering under local field 0 routes the new model's property notifications to
        // onFieldChange case 0 and unhooks the previous model from that slot.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every executeBindings mask, so a new model refreshes all views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1023 is recognized; the cast throws if the value is not a
        // PaymentViewModel.
        if (1023 == variableId) {
            setViewModel((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock, so notifications that arrive during this
        // pass set bits for the next pass and are not lost. Bits ORed into the local copy below,
        // from 0x400 upward, only steer this pass and are never written back.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentViewModel viewModel = this.viewModel;
        float backButtonContainerAlpha = 0.0F;
        boolean viewModelIsPaymentLoading;
        boolean viewModelHideBankAccounts;
        boolean viewModelShowDefaultBankAccount;
        String viewModelDefaultAccountContentDescription;
        boolean backButtonContainerEnabled;
        boolean viewModelIsDefault2;
        boolean viewModelShowBankAccounts;
        float viewModelDefaultAlpha;
        boolean viewModelIsPaymentEmpty;
        boolean addBankAccountEnabled;
        // Each mask selects the bindings whose properties were marked dirty.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // Each getter runs only when its group's bits are dirty and a model is set. With a
            // null viewModel each value falls back to false, null or 0, so the views bind to that
            // neutral state.
            if ((dirtyFlags & 0x211L) != 0L && viewModel != null) {
                viewModelIsPaymentLoading = viewModel.isLoading();
            } else {
                viewModelIsPaymentLoading = false;
            }
            long bankAccountFlags = dirtyFlags & 0x20dL;
            if (bankAccountFlags != 0L) {
                if (viewModel != null) {
                    viewModelShowBankAccounts = viewModel.isShowBankAccounts();
                } else {
                    viewModelShowBankAccounts = false;
                }
                if (bankAccountFlags != 0L) {
                    // Bits 0x800 and 0x200000 record which way showBankAccounts went, and
                    // isShowCreditCards is read under either one. Whenever bankAccountFlags is
                    // nonzero, exactly one of the two is set.
                    dirtyFlags |= viewModelShowBankAccounts ? 0x800L : 0x400L;
                }
                viewModelHideBankAccounts = !viewModelShowBankAccounts;
                if ((dirtyFlags & 0x20dL) != 0L) {
                    dirtyFlags |= viewModelHideBankAccounts ? 0x200000L : 0x100000L;
                }
            } else {
                viewModelHideBankAccounts = false;
                viewModelShowBankAccounts = false;
            }
            float fullAlpha = 1.0F;
            long defaultAccountFlags = dirtyFlags & 0x203L;
            if (defaultAccountFlags != 0L) {
                if (viewModel != null) {
                    viewModelShowDefaultBankAccount = viewModel.isShowDefaultBankAccount();
                } else {
                    viewModelShowDefaultBankAccount = false;
                }
                if (defaultAccountFlags != 0L) {
                    if (viewModelShowDefaultBankAccount) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // For example, with a default bank account shown, titleText is dimmed to 0.4, made
                // non-clickable and disabled, and given the disabled description. Otherwise it is
                // fully opaque and enabled, and it is described as adding a bank account.
                viewModelDefaultAlpha = ((viewModelShowDefaultBankAccount) ? (0.4f) : (1.0f));
                addBankAccountEnabled = !viewModelShowDefaultBankAccount;
                viewModelDefaultAccountContentDescription = ((viewModelShowDefaultBankAccount) ? (titleText.getResources().getString(R.string.disabled_bank_account_a11y)) : (titleText.getResources().getString(R.string.add_bank_account_a11y)));
            } else {
                viewModelDefaultAccountContentDescription = null;
                viewModelShowDefaultBankAccount = false;
                viewModelDefaultAlpha = 0.0F;
                addBankAccountEnabled = false;
            }
            long backButtonFlags = dirtyFlags & 0x281L;
            if (backButtonFlags != 0L) {
                if (viewModel != null) {
                    backButtonContainerEnabled = viewModel.isReformController();
                } else {
                    backButtonContainerEnabled = false;
                }
                if (backButtonFlags != 0L) {
                    dirtyFlags |= backButtonContainerEnabled ? 0x8000L : 0x4000L;
                }
                // When isReformController is false, the back image is dimmed to 0.35 and disabled;
                // otherwise its alpha is 1.0.
                backButtonContainerAlpha = !backButtonContainerEnabled ? 0.35F : fullAlpha;
            } else {
                backButtonContainerEnabled = false;
            }
            // Read only for mask 0x221; an empty items list makes statusText visible.
            viewModelIsPaymentEmpty = (dirtyFlags & 0x221L) != 0L && viewModel != null ? viewModel.getItems().isEmpty() : false;
            long contentFlags = dirtyFlags & 0x251L;
            if (contentFlags != 0L) {
                if (viewModel != null) {
                    viewModelIsDefault2 = viewModel.isDefault2();
                } else {
                    viewModelIsDefault2 = false;
                }
                if (contentFlags != 0L) {
                    if (viewModelIsDefault2) {
                            // 0x40000 is set only when isDefault2 is false, and it triggers the
                            // second isLoading read below.
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                viewModelIsDefault2 = false;
            }
        } else {
            viewModelDefaultAccountContentDescription = null;
            viewModelShowDefaultBankAccount = false;
            viewModelIsPaymentLoading = false;
            viewModelHideBankAccounts = false;
            viewModelDefaultAlpha = 0.0F;
            backButtonContainerAlpha = 0.0F;
            backButtonContainerEnabled = false;
            viewModelIsPaymentEmpty = false;
            viewModelShowBankAccounts = false;
            viewModelIsDefault2 = false;
            addBankAccountEnabled = false;
        }

        // When only content bit 0x40 is dirty (field 835), the loading mask 0x211 missed, so
        // loading was defaulted to false. This second read makes contentHidden reflect the real
        // loading state whenever isDefault2 is false.
        if ((dirtyFlags & 0x40000L) != 0L && viewModel != null) {
            viewModelIsPaymentLoading = viewModel.isLoading();
        }

        boolean viewModelShowCreditCards;
        if ((dirtyFlags & 0x200800L) != 0L && viewModel != null) {
            viewModelShowCreditCards = viewModel.isShowCreditCards();
        } else {
            viewModelShowCreditCards = false;
        }

        long bankAccountFlags = dirtyFlags & 0x20dL;
        boolean bankAccountLayoutVisible;
        if (bankAccountFlags != 0L) {
            // Worked cases: with showBankAccounts true and isShowCreditCards true,
            // bankAccountLayout is shown and recyclerList hidden. With showBankAccounts false and
            // isShowCreditCards true, bankAccountLayout is hidden and recyclerList shown.
            // recyclerList can be visible only while bank accounts are not shown.
            bankAccountLayoutVisible = viewModelShowBankAccounts ? viewModelShowCreditCards : false;
            if (!viewModelHideBankAccounts) {
                viewModelShowCreditCards = false;
            }
        } else {
            viewModelShowCreditCards = false;
            bankAccountLayoutVisible = false;
        }
        long contentFlags = dirtyFlags & 0x251L;
        // contentHidden is isDefault2 or loading; for example, isDefault2 false with loading true
        // still hides the content.
        boolean contentHidden = contentFlags != 0L ? viewModelIsDefault2 ? true : viewModelIsPaymentLoading : false;

        if ((dirtyFlags & 0x281L) != 0L) {
            // setAlpha is guarded by API level 11 and setContentDescription by level 4, so on
            // older builds only the enabled and clickable states change.
            if (getBuildSdkInt() >= 11) {
                backImage.setAlpha(backButtonContainerAlpha);
            }
            backImage.setEnabled(backButtonContainerEnabled);
        }
        if ((dirtyFlags & 0x203L) != 0L) {
            if (getBuildSdkInt() >= 11) {
                titleText.setAlpha(viewModelDefaultAlpha);
            }
            titleText.setClickable(addBankAccountEnabled);
            titleText.setEnabled(addBankAccountEnabled);
            // titleText2 is shown exactly when the default bank account is shown, which is also
            // when titleText is disabled.
            ViewBindings.setViewVisible(titleText2, viewModelShowDefaultBankAccount);
            if (getBuildSdkInt() >= 4) {
                titleText.setContentDescription(viewModelDefaultAccountContentDescription);
            }
        }
        if (bankAccountFlags != 0L) {
            ViewBindings.setViewVisible(bankAccountLayout, bankAccountLayoutVisible);
            ViewBindings.setViewVisible(recyclerList, viewModelShowCreditCards);
        }
        if ((dirtyFlags & 0x211L) != 0L) {
            ViewBindings.setViewVisible(loadingAnimation, viewModelIsPaymentLoading);
        }
        if ((dirtyFlags & 0x221L) != 0L) {
            ViewBindings.setViewVisible(statusText, viewModelIsPaymentEmpty);
        }
        if (contentFlags != 0L) {
            // Uses setViewHidden rather than setViewVisible, so contentLayout receives the hidden
            // flag itself.
            ViewBindings.setViewHidden(contentLayout, contentHidden);
        }
    }
}
