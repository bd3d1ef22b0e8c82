/*
 * Binds an AccountValidator to a modal that shows an image, a close button, a button and two
 * formatted paragraphs. setViewModel registers the validator in observable slot 0. Property
 * changes of the validator reach onChangeViewModel, which sets a dirty bit per field id.
 * executeBindings formats only the paragraphs whose bits are set and writes them to subtitle and
 * caption. Bit 1 marks a new model, bits 2 and 4 follow field ids 1012 and 587, and bit 8 comes
 * from invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.registration.AccountValidator;

public class ModalImageBinding extends PaymentScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ModalImageBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 is the root layout, indexes 1 and 2 are found by their binding
        // tags, and indexes 3 to 7 by the ids registered below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ModalImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot that setViewModel fills.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (RelativeLayout) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (Button) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The subtitle and caption views have no id entry, so they were located by binding tags.
        // Those tags are cleared now that the views are held as fields.
        this.subtitle.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.modal_image_layout, 4);
        sViewsWithIds.put(R.id.modal_image_view, 5);
        sViewsWithIds.put(R.id.paragraph_4_text, 6);
        sViewsWithIds.put(R.id.resend_email_button, 7);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone forces a full refresh, because both masks in executeBindings include 8
            // (11 is 8 + 2 + 1, and 13 is 8 + 4 + 1).
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 1023 is the only variable id this class accepts. It routes the value to setViewModel,
        // and any other id returns false.
        if (1023 == variableId) {
            setViewModel((AccountValidator) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AccountValidator viewModel) {
        // updateRegistration makes slot 0 observe the new validator, so its later property changes
        // reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of this binding that the variable with id 1023 changed, then
        // schedules executeBindings.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The first local is reused. In the branch for mask 13 it holds the label, and it is later
        // overwritten with the formatted first paragraph for subtitle, or set to null when that
        // paragraph is not refreshed.
        String vmGetLabelVmKeyJavaLangObjectNull = null;
        String vmGetLabelVmKeyJavaLangObjectNull2 = null;
        String paragraph2Text = null;
        AccountValidator viewModel = this.mViewModel;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 is a new model (1), field 587 (4) or a full refresh (8). It formats
            // registration_confirmation_paragraph_2 with the label, and with no model the format
            // argument is null.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    vmGetLabelVmKeyJavaLangObjectNull = viewModel.getLabel();
                }
                paragraph2Text = this.caption.getResources().getString(R.string.registration_confirmation_paragraph_2, vmGetLabelVmKeyJavaLangObjectNull);
            }
            // Mask 11 is a new model (1), field 1012 (2) or a full refresh (8). It formats
            // registration_confirmation_paragraph_1 with the key for the subtitle.
            if ((dirtyFlags & 11) != 0) {
                if (viewModel != null) {
                    vmGetLabelVmKeyJavaLangObjectNull2 = viewModel.getKey();
                }
                vmGetLabelVmKeyJavaLangObjectNull = this.subtitle.getResources().getString(R.string.registration_confirmation_paragraph_1, vmGetLabelVmKeyJavaLangObjectNull2);
            } else {
                vmGetLabelVmKeyJavaLangObjectNull = null;
            }
        }
        // Each view is written only when its own mask matches. For example, a field 587 change
        // sets only bit 4, so only the caption is rewritten.
        if ((dirtyFlags & 11) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, vmGetLabelVmKeyJavaLangObjectNull);
        }
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, paragraph2Text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AccountValidator) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(AccountValidator viewModel2, int fieldId) {
        // Field id 0 marks the whole model as changed through bit 1, which refreshes both
        // paragraphs. Ids other than 0, 1012 and 587 return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 1012) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 587) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }
}
