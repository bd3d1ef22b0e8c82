/*
 * Binds a BillCard model to the views of a billing home card. The views are mapped once at
 * construction, and each model property change is recorded as a bit in a long dirty mask. On every
 * rebind the code reads only the model getters whose bits are set and pushes the results into
 * texts, visibility, text styles, drawables and click listeners. Property notifications arrive
 * through onFieldChange, which forwards to updateDirtyFlag; setCardBilling swaps the observed
 * model and invalidateAll marks everything. executeBindings snapshots and clears the masks under
 * the object lock, so a change made while it runs is kept for the next pass. Three nested click
 * listeners route button taps back to whichever model is currently bound.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.draratix.mobile.ui.home.card_billing.BillCard;
import com.ifactorconsulting.acelectric.R;

import analytics.InputViewUtils;
import analytics.ViewBindings;

/**
 * Extends the base binding, which already owns the shared views (buttons, title, subtitle and
 * amount texts, layouts) and the mViewModel field assigned in setCardBilling. This subclass adds
 * the card-specific views, the dirty-flag bookkeeping and all of the binding logic.
 */
public class CardBillingBinding extends HomeCardBillingBinding  {

    /**
     * There are no included layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the binding array for views that have an id but no binding tag.
     * The slots 32 to 36 filled this way are handed to the base constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is created on the first bind with a non-null model and then reused; later
     * passes only re-point it at the current model.
     */
    @Nullable
    private ViewDetailsClickListener viewDetailsListener;
    @Nullable
    private AutoPayClickListener autoPayListener;
    @Nullable
    private PayNowClickListener payNowListener;
    /**
     * Each view is taken from a fixed slot of the array built by mapBindings, with the root frame
     * in slot 0, so the slot numbers must match the layout's binding tags.
     */
    private final RelativeLayout cardContainer;
    private final FrameLayout cardFrame;
    private final LinearLayout actionRow;
    private final TextView titleText4;
    private final LinearLayout descriptionRow;
    private final ImageView questionIcon;
    private final ConstraintLayout constraintRow;
    private final TextView subtitleText2;
    private final TextView amountText2;
    private final Space titleSpacer;
    private final TextView descriptionText;
    private final TextView dueLabel;
    private final LottieAnimationView animationView;
    private final Space footerSpacer;
    private final ImageView statusIcon;
    private final TextView footerText;
    private final TextView hintLabel;
    private final AppCompatImageView infoIcon;
    private final ConstraintLayout secondaryRow;
    private final TextView amountLabel;
    private final TextView actionText;
    /**
     * Bits 0 to 52 are set from outside executeBindings: bit 0 for a new or wholly changed model,
     * bits 1 to 48 from updateDirtyFlag, and bit 52 from invalidateAll. Every view update below
     * tests a mask that includes bits 0 and 52 plus the bits of the properties it reads.
     */
    private long mDirtyFlags;
    /**
     * Extra bits are only derived inside a pass; outside it this field is cleared by invalidateAll
     * and by executeBindings, and it is still checked by hasPendingBindings.
     */
    private long mDirtyFlagsExtra;
    // The base's second button is the card's AutoPay button.
    private final Button autoPayButton = secondaryButton;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        final SparseIntArray sViewsWithIds = CardBillingBinding.sViewsWithIds;

        // These slots follow the 32 tagged slots 0 to 31. The total of 37 passed to mapBindings
        // must exceed the highest slot used here, which is 36.
        sViewsWithIds.put(R.id.banner_contents, 32);
        sViewsWithIds.put(R.id.enrollment_icon, 33);
        sViewsWithIds.put(R.id.assistance_view, 34);
        sViewsWithIds.put(R.id.assistance_icon, 35);
        sViewsWithIds.put(R.id.assistance_title_barrier, 36);
    }

    /**
     * mapBindings walks the inflated view tree once and returns an array of 37 views indexed by
     * slot; the private constructor then unpacks that array.
     */
    public CardBillingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 37, CardBillingBinding.sIncludes, CardBillingBinding.sViewsWithIds));
    }

    /**
     * The base constructor receives the shared views and a local-field count of 1. That count
     * matches the single observed object, the BillCard registered as field 0 in setCardBilling.
     */
    private CardBillingBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 1, (AnimatedImageView) array[5], (Button) array[31], (TextView) array[30], (TextView) array[29], (ImageView) array[35], (TextView) array[28], (Barrier) array[36], (View) array[34], (LinearLayout) array[32], (RelativeLayout) array[4], (LinearLayout) array[7], (TextView) array[20], (ImageView) array[33], (TextView) array[19], (Button) array[25], (Button) array[26]);
        // Both masks are set to all ones here, but invalidateAll at the end of the constructor
        // replaces them with the full-rebind value before any pass runs.
        this.mDirtyFlags = -1L;
        this.mDirtyFlagsExtra = -1L;
        // Clearing each tag removes the binding marker mapBindings used to find the view, which
        // leaves the tag free for other uses.
        this.animatedIcon.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.contentLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.dueDateText.setTag(null);
        this.statusText.setTag(null);
        // autoPayButton is already set at this point because field initialisers run right after
        // the base constructor returns and before this body continues.
        this.autoPayButton.setTag(null);
        this.cardFrame = (FrameLayout) array[0];
        this.cardFrame.setTag(null);
        (this.cardContainer = (RelativeLayout) array[1]).setTag(null);
        (this.titleText4 = (TextView) array[10]).setTag(null);

        (this.subtitleText2 = (TextView) array[11]).setTag(null);
        (this.amountText2 = (TextView) array[12]).setTag(null);
        this.titleSpacer = (Space) array[13];
        this.titleSpacer.setTag(null);
        (this.descriptionText = (TextView) array[14]).setTag(null);
        (this.descriptionRow = (LinearLayout) array[15]).setTag(null);
        (this.dueLabel = (TextView) array[16]).setTag(null);
        (this.questionIcon = (ImageView) array[17]).setTag(null);
        (this.constraintRow = (ConstraintLayout) array[18]).setTag(null);
        (this.animationView = (LottieAnimationView) array[2]).setTag(null);
        (this.actionRow = (LinearLayout) array[21]).setTag(null);
        (this.statusIcon = (ImageView) array[22]).setTag(null);
        (this.actionText = (TextView) array[23]).setTag(null);
        this.amountLabel = (TextView) array[24];
        this.amountLabel.setTag(null);
        (this.secondaryRow = (ConstraintLayout) array[27]).setTag(null);
        (this.hintLabel = (TextView) array[3]).setTag(null);
        this.footerText = (TextView) array[6];
        this.footerText.setTag(null);
        this.footerSpacer = (Space) array[8];
        this.footerSpacer.setTag(null);
        this.infoIcon = (AppCompatImageView) array[9];
        this.infoIcon.setTag(null);
        this.detailsButton.setTag(null);
        // Stores this binding as the root view's tag so the binding can be looked up from the view
        // later.
        this.setRootTag(view);
        // Marks every binding dirty and schedules the first pass; without this call the views
        // would keep their layout defaults until some model property changed.
        this.invalidateAll();
    }

    // Marks the bindings that depend on the changed property of the card model as dirty.
    private boolean updateDirtyFlag(final BillCard billCard, final int n) {
        // n is the id of the changed property. Each known id ORs its bit or bits into the mask and
        // returns true so the framework schedules a rebind, while unknown ids return false. Id 0
        // sets bit 0, which every view mask includes, so it refreshes the whole card. Each branch
        // locks on this because executeBindings reads and clears the same field under that lock.
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        } else if (n == 935) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        } else if (n == 468) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        } else if (n == 927) {
            synchronized (this) {
                mDirtyFlags |= 0xfee3fffffe4L;
                return true;
            }
        } else if (n == 494) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        } else if (n == 521) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        } else if (n == 804) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        } else if (n == 424) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        } else if (n == 422) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        } else if (n == 805) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        } else if (n == 104) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        } else if (n == 105) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        } else if (n == 303) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        } else if (n == 421) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        } else if (n == 857) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        } else if (n == 291) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        } else if (n == 292) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        } else if (n == 835) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        } else if (n == 177) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        } else if (n == 819) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        } else if (n == 814) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        } else if (n == 799) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        } else if (n == 63) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        } else if (n == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        } else if (n == 62) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        } else if (n == 797) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        } else if (n == 827) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        } else if (n == 263) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
                return true;
            }
        } else if (n == 261) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
                return true;
            }
        } else if (n == 584) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
                return true;
            }
        } else if (n == 828) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
                return true;
            }
        } else if (n == 416) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
                return true;
            }
        } else if (n == 300) {
            synchronized (this) {
                mDirtyFlags |= 0x1c0000000L;
                return true;
            }
        } else if (n == 299) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
                return true;
            }
        } else if (n == 262) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
                return true;
            }
        } else if (n == 846) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
                return true;
            }
        } else if (n == 327) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
                return true;
            }
        } else if (n == 845) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
                return true;
            }
        } else if (n == 585) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000L;
                return true;
            }
        } else if (n == 328) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L;
                return true;
            }
        } else if (n == 329) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000L;
                return true;
            }
        } else if (n == 844) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000L;
                return true;
            }
        } else if (n == 360) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000L;
                return true;
            }
        } else if (n == 851) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000000L;
                return true;
            }
        } else if (n == 901) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000000L;
                return true;
            }
        } else if (n == 417) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000000L;
                return true;
            }
        } else if (n == 415) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000000L;
                return true;
            }
        } else if (n == 90) {
            synchronized (this) {
                mDirtyFlags |= 0x1f00000000000L;
                return true;
            }
        } else if (n == 91) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000000L;
                return true;
            }
        } else if (n == 452) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000000L;
                return true;
            }
        } else if (n == 89) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000000L;
                return true;
            }
        } else if (n == 88) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000000L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns true while either mask has a bit set. The read happens under the lock so it never
     * sees a half-cleared state from executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0 || mDirtyFlagsExtra != 0;
        }
    }

    /**
     * 4503599627370496 is 1L << 52, the bit that every view mask includes, so the next pass
     * rebinds every view. The extra mask is cleared because its bits are only meaningful within a
     * pass. requestRebind is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4503599627370496L;
            mDirtyFlagsExtra = 0L;
        }
        this.requestRebind();
    }

    /**
     * The only observed object is local field 0, the BillCard registered in setCardBilling, so
     * changes from any other field are ignored. n2 carries the changed property id through to
     * updateDirtyFlag.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.updateDirtyFlag((BillCard) o, n2);
    }

    /**
     * 1023 is the only variable id this binding accepts; any other id returns false so callers
     * know the variable was not set. The value is cast to BillCard, so passing an object of
     * another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = false;
        if (1023 == n) {
            this.setCardBilling((BillCard) o);
            b = true;
        }
        return b;
    }

    /**
     * The order of steps matters. updateRegistration first moves the change listener from the old
     * model to the new one, or drops it on null. The model is then stored, bit 0 marks every
     * model-dependent view, observers of this binding are notified, and a pass is scheduled. With
     * a null model every update uses defaults: null texts, 0 styles, false flags and no click
     * listeners.
     */
    public void setCardBilling(@Nullable final BillCard cardBilling) {
        this.updateRegistration(0, cardBilling);
        this.mViewModel = cardBilling;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1023);
        super.requestRebind();
    }

    /**
     * Each value is read from the model only when one of its mask bits is dirty. Otherwise it
     * keeps a default that is never applied, because the matching view update tests the same mask.
     * Some derived decisions (storm styling, request-pending, no-assistance) add bits to local
     * copies of the masks, and those bits select follow-up reads later in the same pass.
     */
    @Override
    protected void executeBindings() {
        // These locals shadow the fields, so every |= further down changes only this pass's copy
        // and never affects hasPendingBindings.
        long mDirtyFlags;
        long mDirtyFlagsExtra;
        // Snapshot and clear under the lock. A property change that arrives mid-pass sets fresh
        // bits in the fields and causes another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            mDirtyFlagsExtra = this.mDirtyFlagsExtra;
            this.mDirtyFlagsExtra = 0L;
        }
        BillCard viewModel = this.mViewModel;
        AutoPayClickListener autoPayClick;
        boolean hasNoAssistance;
        String amountFormatted;
        boolean peco;
        String scheduledText;
        String warningMessage;
        int bannerStyle;
        boolean hasCheckBalanceError;
        boolean notReady;
        String totalDueLabel;
        boolean showReinstate;
        String reinstateFeeText;
        int enrollmentStateStyle;
        int statusIconRes;
        String title;
        boolean actionable;
        int amountText2Color;
        String animationFile;
        Drawable actionRowBackground;
        Drawable questionIconDrawable;
        String enrollmentTitle;
        int subtitleText2Color;
        boolean otpPending;
        String billLoadState;
        boolean paymentActionVisible;
        boolean paymentDue;
        boolean autopayOrScheduled;
        int titleStyle;
        String checkBalanceError;
        boolean showError;
        View.OnClickListener primaryClickListener;
        boolean hasNoEnrollment;
        int descriptionStyle;
        boolean bgeOtpPending;
        int existingPaymentStyle;
        View.OnClickListener secondaryClickListener;
        boolean hideAmount;
        boolean payable;
        boolean bannerVisible;
        int detailsButtonColor;
        Drawable cardContainerBackground;
        boolean amountDue;
        int statusImageRes;
        boolean ddeEnrollmentPassed;
        boolean canShowPayment;
        String autopayFlag;
        String dpaEligible;
        boolean reinstate;
        int bannerIndex;
        boolean overdueState;
        boolean loadingOnly;
        ViewDetailsClickListener viewDetailsClick;
        String ddeEligible;
        PayNowClickListener payNowClick;
        String alertLabel;
        int amountLabelColor;
        boolean requestPending;
        boolean prepaid;
        // Bits 0 to 52 cover everything that can be set from outside the pass. If none is set,
        // every value takes its default, and no view update runs because each view mask lies
        // within those bits.
        if ((0x1fffffffffffffL & mDirtyFlags) != 0L) {
            if ((0x12000000000001L & mDirtyFlags) != 0L && viewModel != null) {
                viewModel.getBillState();
            }
            // Every read follows the same pattern: the mask is bit 52, plus the property's own
            // bit, plus bit 0, and a null model gives the default. For example 0x10000400000001
            // tests bits 52, 34 and 0, so statusIcon's image is reloaded only on invalidateAll, a
            // new model, or id 327, which sets 0x400000000.
            statusImageRes = (mDirtyFlags & 0x10000400000001L) != 0L && viewModel != null ? viewModel.getPaymentIconRes() : 0;
            // ddeEligible holds the model's primary CTA text, which becomes primaryButton's label.
            ddeEligible = (mDirtyFlags & 0x11000000000001L) != 0L && viewModel != null ? viewModel.getPrimaryCta() : null;
            canShowPayment = (mDirtyFlags & 0x10040000000001L) != 0L && viewModel != null ? viewModel.canShowPayment() : false;
            // autopayFlag holds the model's status message, which is shown in titleText4.
            autopayFlag = (mDirtyFlags & 0x10000000004001L) != 0L && viewModel != null ? viewModel.getStatusMessage() : null;
            if ((mDirtyFlags & 0x10000000400001L) != 0L && viewModel != null) {
                amountFormatted = viewModel.getAmountFormatted();
            } else {
                amountFormatted = null;
            }
            if ((mDirtyFlags & 0x10000020000001L) != 0L && viewModel != null) {
                peco = viewModel.isPeco();
            } else {
                peco = false;
            }
            if ((mDirtyFlags & 0x10002000000001L) != 0L && viewModel != null) {
                scheduledText = viewModel.getScheduledText();
            } else {
                scheduledText = null;
            }
            if ((mDirtyFlags & 0x10000000000201L) != 0L && viewModel != null) {
                warningMessage = viewModel.getWarningMessage();
            } else {
                warningMessage = null;
            }
            // The mask 0x1d covers bits 0, 2, 3 and 4. Besides the value itself, this read chooses
            // a branch bit for the local mask: bit 60 when a request is pending, bit 59 when not.
            // Bit 59 later forces a fresh isLoadingOnly read.
            long requestPendingFlags = mDirtyFlags & 0x1000000000001dL;
            if (requestPendingFlags != 0L) {
                if (viewModel != null) {
                    requestPending = viewModel.isRequestPending();
                } else {
                    requestPending = false;
                }
                if (requestPendingFlags != 0L) {
                    if (requestPending) {
                        mDirtyFlags |= 0x1000000000000000L;
                    } else {
                        mDirtyFlags |= 0x800000000000000L;
                    }
                }
            } else {
                requestPending = false;
            }
            // True only when the mask is dirty and the model reports DDE_ENROLLED_DUE_DATE_PASSED.
            // A null model compares null and yields false.
            ddeEnrollmentPassed = (mDirtyFlags & 0x10000100000001L) != 0L && (viewModel != null ? viewModel.getEnrollmentState() : null)
                    == BillCard.EnrollmentState.DDE_ENROLLED_DUE_DATE_PASSED;
            prepaid = (mDirtyFlags & 0x10000000000005L) != 0L && viewModel != null ? viewModel.isPrepaid() : false;
            loadingOnly = (mDirtyFlags & 0x10000000000009L) != 0L && viewModel != null ? viewModel.isLoadingOnly() : false;
            if ((mDirtyFlags & 0x10000000000401L) != 0L && viewModel != null) {
                bannerStyle = viewModel.getBannerStyle();
            } else {
                bannerStyle = 0;
            }
            if ((mDirtyFlags & 0x10000000000801L) != 0L && viewModel != null) {
                hasCheckBalanceError = viewModel.hasCheckBalanceError();
            } else {
                hasCheckBalanceError = false;
            }
            if ((mDirtyFlags & 0x10000000002001L) != 0L && viewModel != null) {
                notReady = viewModel.isNotReady();
            } else {
                notReady = false;
            }
            if ((mDirtyFlags & 0x10000004000001L) != 0L && viewModel != null) {
                totalDueLabel = viewModel.getTotalDueLabel();
            } else {
                totalDueLabel = null;
            }
            if ((mDirtyFlags & 0x10020000000001L) != 0L && viewModel != null) {
                showReinstate = viewModel.shouldShowReinstate();
            } else {
                showReinstate = false;
            }
            // The listeners depend only on bits 0 and 52, that is, on which model is bound rather
            // than on its properties. With a null model all three stay null, so the three buttons
            // lose their handlers.
            if ((mDirtyFlags & 0x10000000000001L) != 0L && viewModel != null) {
                if (viewDetailsListener == null) {
                    viewDetailsListener = new ViewDetailsClickListener();
                }
                viewDetailsClick = viewDetailsListener.setCardBilling(viewModel);

                if (autoPayListener == null) {
                    autoPayListener = new AutoPayClickListener();
                }
                autoPayClick = autoPayListener.setCardBilling(viewModel);

                if (payNowListener == null) {
                    payNowListener = new PayNowClickListener();
                }
                payNowClick = payNowListener.setCardBilling(viewModel);
            } else {
                payNowClick = null;
                viewDetailsClick = null;
                autoPayClick = null;
            }
            if ((mDirtyFlags & 0x10010000000001L) != 0L && viewModel != null) {
                reinstateFeeText = viewModel.getReinstateFeeText();
            } else {
                reinstateFeeText = null;
            }
            // Works like the request-pending read. When hasNoAssistance is true the extra mask
            // gets bit 0; when it is false the local main mask gets bit 63, which also forces the
            // fresh isLoadingOnly read.
            long noAssistanceFlags = mDirtyFlags & 0x10100000000009L;
            if (noAssistanceFlags != 0L) {
                if (viewModel != null) {
                    hasNoAssistance = viewModel.hasNoAssistance();
                } else {
                    hasNoAssistance = false;
                }
                if (noAssistanceFlags != 0L) {
                    if (hasNoAssistance) {
                        mDirtyFlagsExtra |= 0x1L;
                    } else {
                        mDirtyFlags |= 0x8000000000000000L;
                    }
                }
            } else {
                hasNoAssistance = false;
            }
            if ((mDirtyFlags & 0x10000008000001L) != 0L && viewModel != null) {
                enrollmentStateStyle = viewModel.getAmountSubHeaderStyle();
            } else {
                enrollmentStateStyle = 0;
            }
            if ((mDirtyFlags & 0x10000000001001L) != 0L) {
                // safeUnbox turns a null Integer, including the null coming from a null model,
                // into 0 before it is passed to infoIcon.
                statusIconRes = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getStatusIconRes() : null);
            } else {
                statusIconRes = 0;
            }
            if ((mDirtyFlags & 0x10200000000001L) != 0L && viewModel != null) {
                title = viewModel.getTitle();
            } else {
                title = null;
            }
            if ((mDirtyFlags & 0x10000000100001L) != 0L && viewModel != null) {
                actionable = viewModel.isActionable();
            } else {
                actionable = false;
            }
            if ((mDirtyFlags & 0x18000000000001L) != 0L && viewModel != null) {
                viewModel.getAssistanceType();
            }
            // dpaEligible holds the model's assistance title, which is written to both titleText
            // and subtitleText.
            dpaEligible = (mDirtyFlags & 0x10800000000001L) != 0L && viewModel != null ? viewModel.getAssistanceTitle() : null;
            // Storm styling is keyed to bits 0, 1 and 52. All eight styling values come from a
            // single isStorm read, and each resource is resolved against its target view's
            // context.
            long stormFlags = mDirtyFlags & 0x10000000000003L;
            if (stormFlags != 0L) {
                boolean storm;
                if (viewModel != null) {
                    storm = viewModel.isStorm();
                } else {
                    storm = false;
                }
                if (stormFlags != 0L) {
                    if (storm) {
                        mDirtyFlags |= 0x40000000000000L | 0x100000000000000L | 0x400000000000000L | 0x4000000000000000L;
                        mDirtyFlagsExtra |= 0x4L | 0x10L | 0x100L | 0x400L;
                    } else {
                        mDirtyFlags |= 0x20000000000000L | 0x80000000000000L
                                | 0x200000000000000L | 0x2000000000000000L;
                        mDirtyFlagsExtra |= 0x2L | 0x8L | 0x80L | 0x200L;
                    }
                }
                if (storm) {
                    // Example: storm true gives the white loader animation, the translucent cell
                    // background, the white question icon and white text colours. Storm false
                    // gives the card background, deep gray texts and action_blue for
                    // detailsButton.
                    animationFile = "AccountLoader_white.json";
                } else {
                    animationFile = "AccountLoader_s9.json";
                }

                cardContainerBackground = AppCompatResources.getDrawable(this.cardContainer.getContext(),
                        storm ? R.drawable.cell_background_translucent : R.drawable.card_background);
                questionIconDrawable = AppCompatResources.getDrawable(this.questionIcon.getContext(),
                        storm ? R.drawable.ic_white_question : R.drawable.ic_action_question);
                actionRowBackground = AppCompatResources.getDrawable(this.actionRow.getContext(),
                        storm ? R.drawable.rounded_rect_bg_gray_storm : R.drawable.rounded_rect_bg_stroke);

                subtitleText2Color = ViewDataBinding.getColorFromResource(this.subtitleText2,
                        storm ? R.color.white : R.color.deep_gray);
                amountLabelColor = ViewDataBinding.getColorFromResource(this.amountLabel,
                        storm ? R.color.white : R.color.deep_gray);
                amountText2Color = ViewDataBinding.getColorFromResource(this.amountText2,
                        storm ? R.color.white : R.color.deep_gray);
                detailsButtonColor = ViewDataBinding.getColorFromResource(this.detailsButton,
                        storm ? R.color.white : R.color.action_blue);
            } else {
                detailsButtonColor = 0;
                cardContainerBackground = null;
                amountLabelColor = 0;
                amountText2Color = 0;
                animationFile = null;
                actionRowBackground = null;
                questionIconDrawable = null;
                subtitleText2Color = 0;
            }
            amountDue = (mDirtyFlags & 0x10000002000001L) != 0L && viewModel != null ? viewModel.isAmountDue() : false;
            if ((mDirtyFlags & 0x10000080000001L) != 0L && viewModel != null) {
                enrollmentTitle = viewModel.getEnrollmentTitle();
            } else {
                enrollmentTitle = null;
            }
            if ((mDirtyFlags & 0x10000000040001L) != 0L && viewModel != null) {
                otpPending = viewModel.isOtpPending();
            } else {
                otpPending = false;
            }
            if ((mDirtyFlags & 0x10000000020001L) != 0L && viewModel != null) {
                // billLoadState holds the model's confirmation number text, which is set on
                // subtitleText2.
                billLoadState = viewModel.getConfirmationNumberText();
            } else {
                billLoadState = null;
            }
            if ((mDirtyFlags & 0x10000800000001L) != 0L && viewModel != null) {
                paymentActionVisible = viewModel.isPaymentActionVisible();
            } else {
                paymentActionVisible = false;
            }
            if ((mDirtyFlags & 0x10000000000021L) != 0L && viewModel != null) {
                paymentDue = viewModel.isPaymentDue();
            } else {
                paymentDue = false;
            }
            if ((mDirtyFlags & 0x10008000000001L) != 0L && viewModel != null) {
                autopayOrScheduled = viewModel.isAutopayOrScheduled();
            } else {
                autopayOrScheduled = false;
            }
            if ((mDirtyFlags & 0x10000000008001L) != 0L && viewModel != null) {
                titleStyle = viewModel.getPaymentPendingStyle();
            } else {
                titleStyle = 0;
            }
            if ((mDirtyFlags & 0x10000000200001L) != 0L && viewModel != null) {
                // checkBalanceError holds the model's raw amount string, used only as
                // descriptionText's content description; the formatted amount becomes its visible
                // text.
                checkBalanceError = viewModel.getAmount();
            } else {
                checkBalanceError = null;
            }
            if ((mDirtyFlags & 0x10000000010001L) != 0L && viewModel != null) {
                showError = viewModel.shouldShowError();
            } else {
                showError = false;
            }
            if ((mDirtyFlags & 0x14000000000001L) != 0L && viewModel != null) {
                viewModel.getEnrollment();
            }
            if ((mDirtyFlags & 0x10000010000001L) != 0L && viewModel != null) {
                primaryClickListener = viewModel.getPrimaryClickListener();
            } else {
                primaryClickListener = null;
            }
            if ((mDirtyFlags & 0x10000040000001L) != 0L && viewModel != null) {
                hasNoEnrollment = viewModel.hasNoEnrollment();
            } else {
                hasNoEnrollment = false;
            }
            reinstate = (mDirtyFlags & 0x10400000000001L) != 0L && viewModel != null ? viewModel.isReinstate() : false;
            if ((mDirtyFlags & 0x10000000800001L) != 0L && viewModel != null) {
                descriptionStyle = viewModel.getAmountStyle();
            } else {
                descriptionStyle = 0;
            }
            if ((mDirtyFlags & 0x10000000080001L) != 0L && viewModel != null) {
                bgeOtpPending = viewModel.isBgeOtpPending();
            } else {
                bgeOtpPending = false;
            }
            if ((mDirtyFlags & 0x10004000000001L) != 0L && viewModel != null) {
                existingPaymentStyle = viewModel.getExistingPaymentStyle();
            } else {
                existingPaymentStyle = 0;
            }
            alertLabel = (mDirtyFlags & 0x10000000000041L) != 0L && viewModel != null ? viewModel.getAlertLabel() : null;
            if ((mDirtyFlags & 0x10001000000001L) != 0L && viewModel != null) {
                secondaryClickListener = viewModel.getSecondaryClickListener();
            } else {
                secondaryClickListener = null;
            }
            bannerIndex = (mDirtyFlags & 0x10000000000081L) != 0L && viewModel != null ? viewModel.getBannerIndex() : 0;
            overdueState = (mDirtyFlags & 0x10000000000101L) != 0L && viewModel != null ? viewModel.isOverdueState() : false;
            if ((mDirtyFlags & 0x10080000000001L) != 0L && viewModel != null) {
                hideAmount = viewModel.shouldHideAmount();
            } else {
                hideAmount = false;
            }
            if ((mDirtyFlags & 0x10000001000001L) != 0L && viewModel != null) {
                payable = viewModel.isPayable();
            } else {
                payable = false;
            }
            if ((mDirtyFlags & 0x10000200000001L) != 0L && viewModel != null) {
                bannerVisible = viewModel.isBannerVisible();
            } else {
                bannerVisible = false;
            }
        } else {
            // Nothing from outside is dirty, so every value takes its default; none is applied,
            // because each view mask falls inside the bits that were just found clear.
            overdueState = false;
            reinstate = false;
            dpaEligible = null;
            requestPending = false;
            bannerIndex = 0;
            ddeEligible = null;
            alertLabel = null;
            viewDetailsClick = null;
            payNowClick = null;
            autoPayClick = null;
            prepaid = false;
            loadingOnly = false;
            statusImageRes = 0;
            amountDue = false;
            autopayFlag = null;
            detailsButtonColor = 0;
            amountLabelColor = 0;
            cardContainerBackground = null;
            canShowPayment = false;
            enrollmentTitle = null;
            ddeEnrollmentPassed = false;
            paymentDue = false;
            title = null;
            hasNoAssistance = false;
            amountFormatted = null;
            peco = false;
            scheduledText = null;
            warningMessage = null;
            bannerStyle = 0;
            hasCheckBalanceError = false;
            notReady = false;
            totalDueLabel = null;
            showReinstate = false;
            reinstateFeeText = null;
            enrollmentStateStyle = 0;
            statusIconRes = 0;
            actionable = false;
            amountText2Color = 0;
            animationFile = null;
            actionRowBackground = null;
            questionIconDrawable = null;
            subtitleText2Color = 0;
            otpPending = false;
            billLoadState = null;
            paymentActionVisible = false;
            autopayOrScheduled = false;
            titleStyle = 0;
            checkBalanceError = null;
            showError = false;
            primaryClickListener = null;
            hasNoEnrollment = false;
            descriptionStyle = 0;
            bgeOtpPending = false;
            existingPaymentStyle = 0;
            secondaryClickListener = null;
            hideAmount = false;
            payable = false;
            bannerVisible = false;
        }
        // Re-read when bit 59 (no request pending) or bit 63 (hasNoAssistance false) was set
        // during this pass. Otherwise the earlier loadingOnly is reused, and that value was only
        // read if bit 0, 3 or 52 was dirty.
        boolean loadingOnlyValue = (mDirtyFlags & 0x8800000000000000L) != 0L && viewModel != null ? viewModel.isLoadingOnly() : loadingOnly;
        long requestPendingDirty = mDirtyFlags & 0x1000000000001dL;
        boolean requestPendingOrLoading;
        // Example: requestPending false and loadingOnlyValue false give false, which sets extra
        // bit 0x20; prepaid is then re-read below and hideActionLayout equals prepaid. If
        // requestPending is true, actionLayout is hidden whatever the other two are.
        if (requestPendingDirty != 0L) {
            if (requestPending) {
                requestPendingOrLoading = true;
            } else {
                requestPendingOrLoading = loadingOnlyValue;
            }
            if (requestPendingDirty != 0L) {
                if (requestPendingOrLoading) {
                    mDirtyFlagsExtra |= 0x40L;
                } else {
                    mDirtyFlagsExtra |= 0x20L;
                }
            }
        } else {
            requestPendingOrLoading = false;
        }
        long noAssistanceDirty = mDirtyFlags & 0x10100000000009L;
        boolean noAssistanceOrLoading;
        if (noAssistanceDirty != 0L) {
            // Example: hasNoAssistance false with loadingOnlyValue true still hides secondaryRow,
            // so the row is hidden while the card is only loading.
            noAssistanceOrLoading = hasNoAssistance ? true : loadingOnlyValue;
        } else {
            noAssistanceOrLoading = false;
        }
        if ((mDirtyFlagsExtra & 0x20L) != 0L && viewModel != null) {
            prepaid = viewModel.isPrepaid();
        }
        boolean hideActionLayout = requestPendingDirty != 0L ? (requestPendingOrLoading ? true : prepaid) : false;

        // setContentDescription needs API 4 and setImportantForAccessibility needs API 16, which
        // is why the SDK is checked. bannerIndex is passed as the importantForAccessibility mode
        // for both icons.
        if ((0x10000000000041L & mDirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            animatedIcon.setContentDescription(alertLabel);
            infoIcon.setContentDescription(alertLabel);
        }

        if ((0x10000000000081L & mDirtyFlags) != 0L
                && ViewDataBinding.getBuildSdkInt() >= 16) {
            animatedIcon.setImportantForAccessibility(bannerIndex);
            infoIcon.setImportantForAccessibility(bannerIndex);
        }

        if ((0x10000000000101L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(animatedIcon, overdueState);
        }

        // Runs on a model swap or a full rebind. When the model is null the listeners are null,
        // which clears any handlers from the previous model.
        if ((0x10000000000001L & mDirtyFlags) != 0L) {
            this.primaryButton.setOnClickListener(payNowClick);
            this.autoPayButton.setOnClickListener(autoPayClick);
            this.detailsButton.setOnClickListener(viewDetailsClick);
        }

        if ((0x11000000000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, ddeEligible);
        }

        if ((0x10800000000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, dpaEligible);
            TextViewBindingAdapter.setText(this.subtitleText, dpaEligible);
        }

        if ((0x10400000000001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewHidden(this.titleText, reinstate);
            ViewBindings.setViewVisible(this.subtitleText, reinstate);
            ViewBindings.setViewHidden(this.amountText, reinstate);
        }

        if ((0x10200000000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, title);
        }

        if ((0x10000000000021L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.contentLayout, paymentDue);
        }

        // Uses the same mask as the request-pending read, so actionLayout is re-evaluated whenever
        // the request-pending, prepaid or loading inputs change.
        if (requestPendingDirty != 0L) {
            ViewBindings.setViewHidden(this.actionLayout, hideActionLayout);
        }

        if ((0x10000100000001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.dueDateText, ddeEnrollmentPassed);
        }

        if ((0x10000080000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, enrollmentTitle);
        }

        if ((0x10040000000001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.autoPayButton, canShowPayment);
        }

        // Applies the storm styling as one group, matching the single branch that computed it.
        if ((0x10000000000003L & mDirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.cardContainer, cardContainerBackground);
            subtitleText2.setTextColor(subtitleText2Color);
            amountText2.setTextColor(amountText2Color);
            ImageViewBindingAdapter.setImageDrawable(this.questionIcon, questionIconDrawable);
            ViewBindings.setLottieAnimation(this.animationView, null, animationFile);
            ViewBindingAdapter.setBackground(this.actionRow, actionRowBackground);
            amountLabel.setTextColor(amountLabelColor);
            detailsButton.setTextColor(detailsButtonColor);
        }

        // prepaid may have been refreshed by the extra-bit 0x20 step, so this uses the latest
        // value when both paths ran in the same pass.
        if ((0x10000000000005L & mDirtyFlags) != 0L) {
            ViewBindings.setViewHidden(this.cardContainer, prepaid);
        }

        if ((0x10000000004001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText4, autopayFlag);
        }

        // setTextAppearance takes a style resource id; the value comes from the model's
        // payment-pending style.
        if ((0x10000000008001L & mDirtyFlags) != 0L) {
            this.titleText4.setTextAppearance(titleStyle);
        }

        if ((0x10000000010001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.titleText4, showError);
        }

        if ((0x10000000020001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText2, billLoadState);
        }

        if ((0x10000000040001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.subtitleText2, otpPending);
        }

        if ((0x10000000080001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.amountText2, bgeOtpPending);
        }

        if ((0x10000000100001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.titleSpacer, actionable);
        }

        if ((0x10000000200001L & mDirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.descriptionText.setContentDescription(checkBalanceError);
        }

        // The visible text is the formatted amount, while the content description set just above
        // is the model's raw amount.
        if ((0x10000000400001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, amountFormatted);
        }

        if ((0x10000000800001L & mDirtyFlags) != 0L) {
            this.descriptionText.setTextAppearance(descriptionStyle);
        }

        if ((0x10000001000001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.descriptionText, payable);
        }

        if ((0x10000002000001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.descriptionRow, amountDue);
        }

        if ((0x10000004000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.dueLabel, totalDueLabel);
        }

        if ((0x10000008000001L & mDirtyFlags) != 0L) {
            this.dueLabel.setTextAppearance(enrollmentStateStyle);
        }

        if ((0x10000010000001L & mDirtyFlags) != 0L) {
            this.questionIcon.setOnClickListener(primaryClickListener);
        }

        if ((0x10000020000001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.questionIcon, peco);
        }

        if ((0x10000040000001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewHidden(this.constraintRow, hasNoEnrollment);
        }

        // Uses loadingOnlyValue, which may be a fresh read forced by the request-pending or
        // no-assistance branch earlier in this pass.
        if ((0x10000000000009L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.animationView, loadingOnlyValue);
        }

        if ((0x10000200000001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.actionRow, bannerVisible);
        }

        // statusIcon receives the model's payment icon resource id; it is 0 when the model is
        // null.
        if ((0x10000400000001L & mDirtyFlags) != 0L) {
            InputViewUtils.setImageResourceValue(this.statusIcon, statusImageRes);
        }

        if ((0x10000800000001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.statusIcon, paymentActionVisible);
        }

        if ((0x10001000000001L & mDirtyFlags) != 0L) {
            actionText.setOnClickListener(secondaryClickListener);
        }

        if ((0x10002000000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.actionText, scheduledText);
        }

        if ((0x10004000000001L & mDirtyFlags) != 0L) {
            this.actionText.setTextAppearance(existingPaymentStyle);
        }

        if ((0x10008000000001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.actionText, autopayOrScheduled);
        }

        if ((0x10010000000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.amountLabel, reinstateFeeText);
        }

        if ((0x10020000000001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.amountLabel, showReinstate);
        }

        // Shares the no-assistance read's mask, so secondaryRow follows both hasNoAssistance and
        // the loading state.
        if (noAssistanceDirty != 0L) {
            ViewBindings.setViewHidden(this.secondaryRow, noAssistanceOrLoading);
        }

        // This mask covers bits 0, 4 and 52 and is narrower than the request-pending read's mask.
        // Ids 468 and 494 therefore re-read the value without touching hintLabel.
        if ((0x10000000000011L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.hintLabel, requestPending);
        }

        if ((0x10000000000201L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, warningMessage);
        }

        if ((0x10000000000401L & mDirtyFlags) != 0L) {
            this.footerText.setTextAppearance(bannerStyle);
        }

        if ((0x10000000000801L & mDirtyFlags) != 0L) {
            ViewBindings.setViewHidden(this.footerSpacer, hasCheckBalanceError);
        }

        if ((0x10000000001001L & mDirtyFlags) != 0L) {
            InputViewUtils.setImageResourceValue(this.infoIcon, statusIconRes);
        }

        if ((0x10000000002001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.infoIcon, notReady);
        }

        if ((0x10080000000001L & mDirtyFlags) != 0L) {
            ViewBindings.setViewHidden(this.detailsButton, hideAmount);
        }
    }

    /**
     * Forwards taps on primaryButton to the bound model's bill CTA handler.
     */
    public static class PayNowClickListener implements View.OnClickListener {
        private BillCard value;

        /**
         * Stores the model and returns this instance, or null for a null model, so the button ends
         * up with no listener in that case.
         */
        public PayNowClickListener setCardBilling(BillCard value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Uses the model stored by the latest setCardBilling; the listener is only installed on a
         * view when that model was non-null.
         */
        @Override
        public void onClick(View view) {
            value.onBillCtaClick(view);
        }
    }

    /**
     * Backs the AutoPay button by delegating to the model's own secondary click listener.
     */
    public static class AutoPayClickListener implements View.OnClickListener {
        private BillCard value;

        public AutoPayClickListener setCardBilling(BillCard value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The secondary listener is fetched at tap time, so a listener replaced on the model
            // after binding is still the one called.
            value.getSecondaryClickListener().onClick(view);
        }
    }

    /**
     * Forwards taps on detailsButton to the bound model's view-bill handler.
     */
    public static class ViewDetailsClickListener implements View.OnClickListener {
        private BillCard value;

        /**
         * Same contract as the other listeners: it returns null for a null model, so detailsButton
         * gets no handler.
         */
        public ViewDetailsClickListener setCardBilling(BillCard value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onViewBillClick(view);
        }
    }
}
