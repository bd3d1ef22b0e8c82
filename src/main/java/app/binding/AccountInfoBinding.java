/*
 * Binds an AccountInfoModel to a container with three labels: a name label that is hidden when the
 * name is empty, a number label filled from a format string and given a content description, and a
 * balance label. Model property changes arrive in onFieldChange, which turns each known field id
 * into a dirty bit in pendingFlags. setViewModel and invalidateAll also set bits and request a
 * rebind. executeBindings takes and clears those bits under the lock, rereads only the values
 * whose masks they hit, and writes them to the views.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import accountinfo.AccountInfoModel;

public class AccountInfoBinding extends EnergyWiseRewardsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout container;
    // Dirty bits: one per observed model property; C() sets the top bit to rebind everything.
    private long pendingFlags = -1;

    public AccountInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-view array, and the casts below read the root container from
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1, (TextView) objects[2], (TextView) objects[1], (TextView) objects[3]);
        this.mFirstLabel.setTag(null);
        this.mSecondLabel.setTag(null);
        this.mThirdLabel.setTag(null);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 start value with 32, a bit that every mask in
        // executeBindings includes, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Turns a model property id into one dirty bit and returns true; unknown ids return false. Bit
     * 1 (id 0) is in every mask, so it refreshes all views as a new model does. Bit 2 drives the
     * content description, 4 the number, 8 the name and its visibility, and 16 the balance.
     * Example: id 14 sets 4, and only mask 37 catches it.
     */
    private boolean onChangeAccountInfo(AccountInfoModel accountInfoModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.pendingFlags |= 4;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.pendingFlags |= 8;
            }
            return true;
        } else if (fieldId != 297) {
            return false;
        } else {
            synchronized (this) {
                this.pendingFlags |= 16;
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
            this.pendingFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setViewModel, is observed; any other id is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeAccountInfo((AccountInfoModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1023 != variableId) {
            return false;
        }
        setViewModel((AccountInfoModel) variable);
        return true;
    }

    @Override
    public void setViewModel(AccountInfoModel viewModel) {
        // Registering the model as local field 0 routes its change callbacks to onFieldChange; bit
        // 1 then marks every view for the next pass.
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
        long dirtyFlags;
        String textDescription;
        synchronized (this) {
            // The bits are read and cleared under the same lock the change handlers use, so a
            // change that arrives during binding sets a fresh bit for the next pass instead of
            // being wiped.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        AccountInfoModel viewModel = this.mViewModel;
        String textNumber = null;
        String textName;
        String textBalance;
        boolean viewModelBalanceIsEmptyJavaLangCharSequence;
        if ((63 & dirtyFlags) != 0) {
            // Each mask is 32 plus 1 plus one property bit: 35 for the description, 41 for the
            // name, 49 for the balance and 37 for the number. Example: if only bit 8 is dirty, 8 &
            // 41 is nonzero and 8 & 35 is zero, so only the name is reread.
            if ((35 & dirtyFlags) == 0 || viewModel == null) {
                textDescription = null;
            } else {
                textDescription = viewModel.getDescription();
            }
            if ((41 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    textName = viewModel.getName();
                } else {
                    textName = null;
                }
                // The flag passed to setViewHidden comes from the name, so the first label hides
                // when the name is null or empty.
                viewModelBalanceIsEmptyJavaLangCharSequence = TextUtils.isEmpty(textName);
            } else {
                textName = null;
                viewModelBalanceIsEmptyJavaLangCharSequence = false;
            }
            if ((49 & dirtyFlags) != 0 && viewModel != null) {
                textBalance = viewModel.getBalance();
            } else {
                textBalance = null;
            }
            if ((dirtyFlags & 37) != 0) {
                if (viewModel != null) {
                    textNumber = viewModel.getNumber();
                }
                // The format is applied even when no model is set, with a null argument.
                textNumber = String.format(this.mSecondLabel.getResources().getString(R.string.account_info_number_format), textNumber);
            }
        } else {
            textDescription = null;
            textName = null;
            textNumber = null;
            textBalance = null;
            viewModelBalanceIsEmptyJavaLangCharSequence = false;
        }
        if ((41 & dirtyFlags) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mFirstLabel, textName);
            analytics.ViewBindings.setViewHidden(this.mFirstLabel, viewModelBalanceIsEmptyJavaLangCharSequence);
        }
        // The content description is only written when the build SDK int is at least 4.
        if ((dirtyFlags & 35) != 0 && getBuildSdkInt() >= 4) {
            this.mSecondLabel.setContentDescription(textDescription);
        }
        if ((37 & dirtyFlags) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mSecondLabel, textNumber);
        }
        if ((dirtyFlags & 49) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mThirdLabel, textBalance);
        }
    }
}
