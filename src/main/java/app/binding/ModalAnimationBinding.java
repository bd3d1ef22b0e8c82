/*
 * Binds a HomePromoCard item to a promo card layout with an icon, an animation, text rows, a
 * footer and a call-to-action button. The item is observed in local slot 0, and each field id it
 * reports sets one dirty bit. executeBindings snapshots the bits, reads only the getters whose
 * masks match and applies the results. Bit 0x200 is the full-refresh bit set by invalidateAll and
 * is in every mask, so the first pass reads everything and also gives the icon its rounded
 * outline. Button clicks go through one reused ClickHandler that forwards to the current item.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.InputViewUtils;
import analytics.ImageUtils;
import home.promo.HomePromoCard;
import com.airbnb.lottie.LottieAnimationView;

public class ModalAnimationBinding extends HomeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sNoIncludes = null;
    /**
     * With no id map, the constructor takes all 9 slots of the bindings array from the layout's
     * bound views and casts slots 0 to 8 to the types it expects.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout container;@NonNull
    private final LottieAnimationView animationView;@NonNull
    private final LinearLayout rowLayout;@NonNull
    private final TextView titleText;@NonNull
    private final LinearLayout footerLayout;@NonNull
    private final TextView subtitleText;@NonNull
    private final TextView detailText;@NonNull
    private final Button ctaButton;

    /**
     * Created on first need in executeBindings and then kept for the binding's lifetime.
     */
    private ClickHandler clickHandler;

    /**
     * Starts at -1 (all pending) until the constructor's invalidateAll sets it to 0x200.
     */
    private long mDirtyFlags = -1L;

    public ModalAnimationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sNoIncludes, sViewsWithIds));
    }
    private ModalAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
        );
        // Clears the tags that marked these views for mapping, now that they are held in fields.
        this.mIcon.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.animationView = (LottieAnimationView) bindings[1];
        this.animationView.setTag(null);
        this.rowLayout = (LinearLayout) bindings[2];
        this.rowLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[4];
        this.footerLayout.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[7];
        this.detailText.setTag(null);
        this.ctaButton = (Button) bindings[8];
        this.ctaButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512;
        }
        requestRebind();    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((HomePromoCard) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each field id from the item to the bit for one view property; id 0 marks the whole
     * item. For example, id 305 sets 0x8, which matches mask 0x209 and refreshes titleText from
     * getErrorText. Unknown ids return false.
     */
    private boolean onChangeItem(HomePromoCard Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 494) {
            // Id 494 sets every property bit from 0x2 to 0x100 at once, so all values are re-read.
            // Bit 0x1 stays clear, so the click listener is not rebuilt, since 0x1fe & 0x201 is 0.
            synchronized (this) {
                mDirtyFlags |= 0x1feL;
            }
            return true;
        }
        else if (fieldId == 314) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 305) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 957) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 967) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 201) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is accepted; any other id returns false.
        if (1023 == variableId) {
            setItem((HomePromoCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HomePromoCard Item) {
        // Moves the change listener from the previous item to this one, so the old item's
        // notifications stop reaching onFieldChange.
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized (this) {
            // Bit 0x1 is in every item mask, so a new item refreshes all views and the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the flags under the lock, so a change that arrives mid-pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // local variables
        boolean hasErrorGet = false;
        ClickHandler ctaClickListener = null;
        java.lang.String ctaTextGet = null;
        java.lang.String bodyGet = null;
        java.lang.String title2Get = null;
        java.lang.String errorTextGet = null;

        // get view properties
        final HomePromoCard vm = mViewModel;
        int buttonVisibilityGet = 0;
        int contentVisibilityGet = 0;
        int viewModelGetImageResId = 0;
        int viewModelGetCardVisibility = 0;

        // if dirty flag set check if variable can change values
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Mask 0x203 matches a new item, field id 494 or a full refresh. A null item leaves
            // hasErrorGet false, so the animation is set to GONE.
            if ((dirtyFlags & 0x203L) != 0) {
                if (vm != null) {
                    hasErrorGet = vm.isAccountMissing();
                }
                if (hasErrorGet) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                // The animation view is VISIBLE only when isAccountMissing returns true.
                buttonVisibilityGet = hasErrorGet ? View.VISIBLE : View.GONE;
            }
            // With a null item no handler is built, ctaClickListener stays null, and the button's
            // listener is cleared below.
            if ((dirtyFlags & 0x201L) != 0 && vm != null) {
                // the click handler is created once and reused for every item
                ClickHandler handler = clickHandler;
                if (handler == null) {
                    handler = new ClickHandler();
                    clickHandler = handler;
                }
                // withModel stores the item in the shared handler and returns that handler, so
                // clicks go to whichever item was bound last.
                ctaClickListener = handler.withModel(vm);
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (vm != null) {
                    errorTextGet = vm.getErrorText();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (vm != null) {
                    title2Get = vm.getTitle2();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (vm != null) {
                    bodyGet = vm.getBody();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (vm != null) {
                    viewModelGetImageResId = vm.getImageResId();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (vm != null) {
                    ctaTextGet = vm.getCtaText();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (vm != null) {
                    contentVisibilityGet = vm.getContentVisibility();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (vm != null) {
                    viewModelGetCardVisibility = vm.getCardVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x221L) != 0) {
            InputViewUtils.setImageResourceValue(this.mIcon, viewModelGetImageResId);
        }
        // Only the full-refresh bit applies the rounded outline, so it runs on the first pass and
        // after invalidateAll, not on each item change.
        if ((dirtyFlags & 0x200L) != 0) {
            ImageUtils.applyRoundedOutline(this.mIcon, true);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            this.animationView.setVisibility(buttonVisibilityGet);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.rowLayout.setVisibility(contentVisibilityGet);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // getErrorText fills titleText; a null item passes null text.
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.titleText, errorTextGet);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.footerLayout.setVisibility(viewModelGetCardVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.subtitleText, title2Get);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.detailText, bodyGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.ctaButton, ctaTextGet);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.ctaButton.setOnClickListener(ctaClickListener);
        }
    }
    // forwards clicks on the call-to-action button to the item
    public static class ClickHandler implements android.view.View.OnClickListener{
        private HomePromoCard Item;
        /**
         * Stores the item and returns this handler, or returns null when the item is null, which
         * leaves the button with no listener.
         */
        public ClickHandler withModel(HomePromoCard value) {
            this.Item = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.Item.onClick(arg0);
        }
    }
}
