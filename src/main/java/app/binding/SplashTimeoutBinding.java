/*
 * Concrete data binding for a splash screen that switches between a logo, two animations, a
 * loading panel and a timeout panel according to an observable SplashViewModel. setViewModel and
 * property-change callbacks record which inputs changed as bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, reads only the model values those bits need
 * and updates only the views whose inputs changed. Visibility comes from the splash state combined
 * with isAnimationsEnabled, and the title text comes from getVersionLabel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.unauthenticated.splash.SplashViewModel;

import app.binding2.TextViewBindingAdapter;
import analytics.ViewBindings;

public class SplashTimeoutBinding extends SplashBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with these ids get binding slots 7 to 10 without needing binding tags; the constructor
     * hands those slots on to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final ImageView logoImage;
    private final LinearLayout loadingContainer;
    private final LinearLayout timeoutContainer;

    static {
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.retryButton, 7);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.icon, 8);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.timeout_message_text_view, 9);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.timeout_footer, 10);
    }

    public SplashTimeoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SplashTimeoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, so the slot indexes here must
        // stay in step with it.
        super(bindingComponent, root, 1,
                (ImageView) bindings[8],
                (TextView) bindings[6],
                (LottieAnimationView) bindings[4],
                (Button) bindings[7],
                (LottieAnimationView) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[10]
              );
        this.titleText.setTag(null);
        this.firstAnimation.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) bindings[2];
        this.logoImage.setTag(null);
        this.loadingContainer = (LinearLayout) bindings[3];
        this.loadingContainer.setTag(null);
        this.timeoutContainer = (LinearLayout) bindings[5];
        this.timeoutContainer.setTag(null);
        this.secondAnimation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 (any change) sets 0x1, and 918, 70 and 224 set 0x2, 0x4 and 0x8, the state,
     * animation and title bits named in executeBindings; other ids return false.
     */
    private boolean onChangeViewModel(SplashViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 918) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 224) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them: 0x10 alone lies inside
                // every mask executeBindings tests first, so the next pass recomputes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SplashViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is accepted; any other id returns false.
        if (1023 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SplashViewModel viewModel) {
        // Slot 0 now observes the new model and any previous registration is replaced, so the new
        // model's property changes reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clearing under the lock lets changes made during the pass set new bits and schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final SplashViewModel pViewModel = viewModel;
        SplashViewModel.SplashState noState = null;
        boolean noValue = false;
        String title;
        boolean firstAnimationVisible;
        boolean stateTimeout;
        boolean stateLoading;
        int stateLogo;
        // 0x1: view model, 0x2: state, 0x4: first animation visibility, 0x8: title
        if ((dirtyFlags & 0x1fL) != 0L) {
            // The title is refreshed only for mask 0x19: model, title or invalidate-all.
            title = (dirtyFlags & 0x19L) != 0L && pViewModel != null ? pViewModel.getVersionLabel() : null;
            if ((dirtyFlags & 0x15L) != 0L && pViewModel != null) {
                firstAnimationVisible = pViewModel.isAnimationsEnabled();
            } else {
                firstAnimationVisible = false;
            }
            // Mask 0x17 covers everything the logo and the second animation depend on: model,
            // state, animation setting and invalidate-all.
            long stateFlags = dirtyFlags & 0x17L;
            if (stateFlags != 0L) {
                SplashViewModel.SplashState state = pViewModel != null ? pViewModel.getSplashState() : noState;
                // The loading and timeout panels depend only on the state (mask 0x13); a null
                // model gives a null state, so both stay hidden.
                if ((dirtyFlags & 0x13L) != 0L) {
                    stateTimeout = state == SplashViewModel.SplashState.STATE_TIMEOUT;
                    stateLoading = state == SplashViewModel.SplashState.STATE_LOADING;
                } else {
                    stateLoading = false;
                    stateTimeout = false;
                }
                if (state == SplashViewModel.SplashState.STATE_LOGO) {
                    stateLogo = 1;
                } else {
                    stateLogo = 0;
                }
                if (stateFlags != 0L) {
                    long withVisibility;
                    long withLogo;
                    // Each branch sets both follow-up bits: the logo state gets 0x40 and 0x100 and
                    // any other state gets 0x20 and 0x80, and only the logo pair falls inside mask
                    // 0x140 below.
                    if (stateLogo != 0) {
                        withVisibility = dirtyFlags | 0x40L;
                        withLogo = 0x100L;
                    } else {
                        withVisibility = dirtyFlags | 0x20L;
                        withLogo = 0x80L;
                    }
                    dirtyFlags = withVisibility | withLogo;
                }
            } else {
                stateLoading = false;
                stateTimeout = false;
                stateLogo = 0;
            }
        } else {
            title = null;
            firstAnimationVisible = false;
            stateLoading = false;
            stateTimeout = false;
            stateLogo = 0;
        }
        boolean showLogo;
        if ((dirtyFlags & 0x140L) != 0L) {
            // The animation setting is read again because the earlier read was skipped when only
            // the state bit changed.
            if (pViewModel != null) {
                firstAnimationVisible = pViewModel.isAnimationsEnabled();
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                // In the logo state the static logo image shows only when animations are off.
                showLogo = !firstAnimationVisible;
            } else {
                showLogo = false;
            }
        } else {
            showLogo = false;
        }
        long visibilityFlags = dirtyFlags & 0x17L;
        boolean showSecondAnimation;
        if (visibilityFlags != 0L) {
            if (stateLogo == 0) {
                showLogo = false;
            }
            // In the logo state the second animation shows exactly when animations are on; in any
            // other state both it and the logo are hidden. Example: the state becomes STATE_LOGO
            // with animations enabled and dirtyFlags 0x2. Both panels are hidden, the flags become
            // 0x142, and the setting is re-read as true, so showLogo is false and
            // showSecondAnimation is true.
            showSecondAnimation = stateLogo != 0 ? firstAnimationVisible : noValue;
        } else {
            showLogo = false;
            showSecondAnimation = false;
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setTextIfChanged(this.titleText, title);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            // firstAnimation mirrors isAnimationsEnabled regardless of state; in the 0x142 example
            // it is left untouched because 0x142 misses mask 0x15.
            ViewBindings.setViewVisible(this.firstAnimation, firstAnimationVisible);
        }
        if (visibilityFlags != 0L) {
            ViewBindings.setViewVisible(this.logoImage, showLogo);
            ViewBindings.setViewVisible(this.secondAnimation, showSecondAnimation);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            ViewBindings.setViewVisible(this.loadingContainer, stateLoading);
            ViewBindings.setViewVisible(this.timeoutContainer, stateTimeout);
        }
    }

}
