/*
 * Binds a login form to a LoginViewModel in both directions. In executeBindings, model values flow
 * into the views: the email into stateAutoCompleteTextView, the saved password into inputField and
 * the keep-signed-in flag into autoPayToggle. Stored credentials set the visibility of
 * accountPickerButtonBack, and the can-sign-in flag sets whether resendCodeButton is enabled.
 * Edits flow back through three InverseBindingListener fields that push the toggle and both text
 * fields into the model. Dirty bits from model changes and setViewModel pick which updates run,
 * and bit 0x80 from invalidateAll rebinds everything and is the only trigger that installs the
 * listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import analytics.ViewBindings;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import app.login.LoginViewModel;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public class LoginFormBinding extends FormBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;


	static {
		// Views with an id but no binding expression take fixed slots 6 to 16 of the 17-slot
		// array; slots 0 to 5 are the root and the five views whose tags the constructor clears.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.login_scroll_layout, 6);
		sViewsWithIds.put(R.id.login_layout, 7);
		sViewsWithIds.put(R.id.login_color_background, 8);
		sViewsWithIds.put(R.id.login_logo, 9);
		sViewsWithIds.put(R.id.login_username_wrapper, 10);
		sViewsWithIds.put(R.id.login_password_wrapper, 11);
		sViewsWithIds.put(R.id.login_signin_loading, 12);
		sViewsWithIds.put(R.id.login_signin_check, 13);
		sViewsWithIds.put(R.id.login_forgot_button, 14);
		sViewsWithIds.put(R.id.toolbar, 15);
		sViewsWithIds.put(R.id.toolbar_title_text, 16);
	}


	private final RelativeLayout rootLayout;
	/**
	 * Guarded by this; the constructor's invalidateAll replaces the -1 start value with 0x80.
	 */
	private long dirtyFlags = -1L;


	public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
	    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    	super(bindingComponent, root, 1, (View) bindings[8], (Button) bindings[5],
    	        (Button) bindings[14], (SwitchCompat) bindings[3], (ConstraintLayout) bindings[7],
    	        (ImageView) bindings[9], (TextInputEditText) bindings[2],
    	        (DraratixTextInputWrapper) bindings[11], (ScrollView) bindings[6],
    	        (Button) bindings[4], (AnimatedImageView) bindings[13],
    	        (AnimatedImageView) bindings[12], (AutoCompleteTextView) bindings[1],
    	        (DraratixTextInputWrapper) bindings[10], (Toolbar) bindings[15],
    	        (TextView) bindings[16]);
    	accountPickerButtonBack.setTag(null);
    	autoPayToggle.setTag(null);
    	inputField.setTag(null);
    	resendCodeButton.setTag(null);
    	stateAutoCompleteTextView.setTag(null);
    	rootLayout = (RelativeLayout) bindings[0];
    	rootLayout.setTag(null);
    	setRootTag(root);
    	invalidateAll();
    }

	private InverseBindingListener checkedListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Pushes the toggle's new checked state into setKeepMeSignedIn; the change is dropped
            // when no model is bound.
            boolean isChecked = autoPayToggle.isChecked();
            LoginViewModel viewModel = LoginFormBinding.this.viewModel;
            boolean hasviewModel = viewModel != null ? true : false;
            if (hasviewModel) {
                viewModel.setKeepMeSignedIn(isChecked);
            }
        }
    };
    private InverseBindingListener usernameListener  = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads inputField, the view that executeBindings fills from getSavedPassword, and
            // hands its text to updatePassword.
            String textString  = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            LoginViewModel viewModel = LoginFormBinding.this.viewModel;
            boolean hasviewModel = viewModel != null ? true : false;
            if (hasviewModel) {
                viewModel.updatePassword(textString);
            }
        }
    };
    private InverseBindingListener passwordListener  = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads stateAutoCompleteTextView, the view filled from getEmail, and hands its text
            // to setEmail.
            String textString  = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stateAutoCompleteTextView);
            LoginViewModel viewModel = LoginFormBinding.this.viewModel;
            boolean hasviewModel = viewModel != null ? true : false;
            if (hasviewModel) {
                viewModel.setEmail(textString);
            }
        }
    };

    /**
     * Maps model property ids to dirty bits, some of them to two bits. 1013 sets 0x12, which
     * refreshes both the email text (mask 0x83) and the enabled state (mask 0x91). 631 sets 0x14,
     * which refreshes the saved password (0x85) and the enabled state. 92 and 511 both set 0x10,
     * 478 sets 0x08 and 849 sets 0x20.
     */
    private boolean onViewModelChanged(LoginViewModel viewModel, int propertyId) {
		if (propertyId == 0) {
			synchronized (this) {
				dirtyFlags|= 0x01L;
			}
			return true;
 		}  else if (propertyId == 1013) {
			synchronized (this) {
				dirtyFlags|= 0x12L;
			}
			return true;
 		}  else if (propertyId == 631) {
			synchronized (this) {
				dirtyFlags|= 0x14L;
			}
			return true;
 		}  else if (propertyId == 478) {
			synchronized (this) {
				dirtyFlags|= 0x08L;
			}
			return true;
 		}  else if (propertyId == 92) {
			synchronized (this) {
				dirtyFlags|= 0x10L;
			}
			return true;
 		}  else if (propertyId == 511) {
			synchronized (this) {
				dirtyFlags|= 0x10L;
			}
			return true;
 		}  else if (propertyId == 849) {
			synchronized (this) {
				dirtyFlags|= 0x20L;
			}
			return true;
 		}  
		return false;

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
    		// 0x80 is in every mask in executeBindings, so all views rebind and the listeners are
    		// attached again.
    		dirtyFlags = 0x80L;
    	}
    	requestRebind();		
  	}

  	@Override
  	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  	 
			switch (localFieldId) {
				case 0 :
					return onViewModelChanged((LoginViewModel) object, fieldId);
			}
  		return false;
  	}

  	@Override
  	public boolean setVariable(int variableId, Object variable) {  	  
		boolean variableSet = true;
		// 1023 is the only variable id this layout accepts; any other id returns false.
		if (1023 == variableId) {
			setViewModel((LoginViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
 
  	@Override
  	public void setViewModel( LoginViewModel viewModel) {
		// Observes the model as local field 0 and sets bit 0x01, which every update mask includes,
		// so a new model refreshes every bound view.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1023);
 		super.requestRebind();
	}

 
  	@Override
  	protected void executeBindings() {
  	  	long dirtyFlags = 0;

		synchronized (this) {
  	  	    // Snapshot and clear under the lock, so changes made during binding are kept for the
  	  	    // next pass.
  	  	    dirtyFlags = this.dirtyFlags;
  	  	    this.dirtyFlags = 0L;  	  	    
  		}
		  LoginViewModel viewModel = this.viewModel;
		String viewModelEmail = null;
		boolean ViewBindingsSetViewVisibleButtonCancelAndViewModelHasStoredCredentialsJavaLangBooleanaJavaLangBooleansetVisible = false;
		boolean viewModelKeepMeSignedIn2 = false;
		String viewModelSavedPassword = null;
		boolean viewModelHasStoredCredentials = false;
		boolean setEnabledButtonActionAndViewModelCanSignInNowJavaLangBooleanaJavaLangBooleansetEnabled = false;
		// Each mask below combines 0x80, 0x01 and one property bit. For example, with only bit
		// 0x08 set, just the 0x89 test passes, so only the toggle's checked state is read and
		// applied.
		long dirtyFlagsAndViewModelKeepMeSignedIn2 = (dirtyFlags & 0xffL);

		if (dirtyFlagsAndViewModelKeepMeSignedIn2 != 0) {

				if ((dirtyFlagsAndViewModelKeepMeSignedIn2 & 0x89L) != 0) {

						// With no model, every value keeps its false or null default, so both text
						// fields are cleared and the toggle, back-button visibility and enabled
						// state all go to false.
						if (viewModel != null) {
							// read viewModel.keepMeSignedIn2
							viewModelKeepMeSignedIn2 = viewModel.isKeepMeSignedIn();
						}
				}
				if ((dirtyFlagsAndViewModelKeepMeSignedIn2 & 0x83L) != 0) {

						if (viewModel != null) {
							// read viewModel.email
							viewModelEmail = viewModel.getEmail();
						}
				}
				if ((dirtyFlagsAndViewModelKeepMeSignedIn2 & 0xc1L) != 0) {

						if (viewModel != null) {
							// read viewModel.authenticating2; the value itself is not bound
							viewModel.isAuthenticating();
						}
				}
				if ((dirtyFlagsAndViewModelKeepMeSignedIn2 & 0x85L) != 0) {

						if (viewModel != null) {
							// read viewModel.savedPassword
							viewModelSavedPassword = viewModel.getSavedPassword();
						}
				}
				if ((dirtyFlagsAndViewModelKeepMeSignedIn2 & 0xa1L) != 0) {

						if (viewModel != null) {
							// read viewModel.hasStoredCredentials()
							viewModelHasStoredCredentials = viewModel.hasStoredCredentials();
						}

                    ViewBindingsSetViewVisibleButtonCancelAndViewModelHasStoredCredentialsJavaLangBooleanaJavaLangBooleansetVisible = viewModelHasStoredCredentials;
				}
				if ((dirtyFlagsAndViewModelKeepMeSignedIn2 & 0x91L) != 0) {

						if (viewModel != null) {
							// read viewModel.getCanSignInNow()
							setEnabledButtonActionAndViewModelCanSignInNowJavaLangBooleanaJavaLangBooleansetEnabled = viewModel.getCanSignInNow();
						}
				}
		}
		if ((dirtyFlags & 0xa1L) != 0) {

			ViewBindings.setViewVisible(this.accountPickerButtonBack,ViewBindingsSetViewVisibleButtonCancelAndViewModelHasStoredCredentialsJavaLangBooleanaJavaLangBooleansetVisible);
		}
		if ((dirtyFlags & 0x89L) != 0) {

			// CompoundButtonBindingAdapter.setChecked does nothing when the state already matches,
			// so an unchanged value is not echoed back through checkedListener.
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoPayToggle, viewModelKeepMeSignedIn2);
		}
		if ((dirtyFlags & 0x80L) != 0) {

			// Attached only on a 0x80 pass; a new model keeps the existing listeners, which read
			// the current viewModel field each time they fire.
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoPayToggle, null, checkedListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, usernameListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateAutoCompleteTextView, null, null, null, passwordListener);
		}
		if ((dirtyFlags & 0x85L) != 0) {

			// TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
			// the text watcher is not fired for an identical value.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelSavedPassword);
		}
		if ((dirtyFlags & 0x91L) != 0) {

			this.resendCodeButton.setEnabled(setEnabledButtonActionAndViewModelCanSignInNowJavaLangBooleanaJavaLangBooleansetEnabled);
		}
		if ((dirtyFlags & 0x83L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateAutoCompleteTextView, viewModelEmail);
		}
  	}
}
