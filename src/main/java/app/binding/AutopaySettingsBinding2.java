/*
 * Binds an autopay settings screen to a PaymentAmountViewModel. It has two radio-style rows for
 * the amount type and two for the due-date timing, and each row gets a selected or deselected icon
 * and a matching content description. View-model changes arrive through onFieldChange into
 * onChangeViewModel, which ORs bits into dirtyFlags. executeBindings later snapshots those bits
 * and refreshes only the views whose masks they hit. Text typed in the amount field flows the
 * other way, through viewModelCallback into setAmountFromText. Bit 0x80 marks a full rebind and is
 * the only trigger for attaching that text watcher.
 */
package app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindingAdapter;
import analytics.InputViewUtils;
import analytics.ViewBindings;
import app.autopay.PaymentAmountViewModel;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public class AutopaySettingsBinding2 extends ActivityAutoPaySettingsBinding {

	private static final IncludedLayouts sIncludes = null;
	/**
	 * Maps layout ids that carry no binding expression to slots 15 to 18 of the 19-entry bindings
	 * array, so the constructor can pass those four button layouts to the superclass.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.total_amount_button_layout, 15);
		sViewsWithIds.put(R.id.amount_exceed_button_layout, 16);
		sViewsWithIds.put(R.id.on_due_date_button_layout, 17);
		sViewsWithIds.put(R.id.before_due_date_button_layout, 18);
	}

	/**
	 * Pending-change bitmask, read and written under this object's monitor. Starting at -1 sets
	 * every bit, so hasPendingBindings reports true until the first executeBindings clears it.
	 */
	private long dirtyFlags = -1L;
	private final LinearLayout rootLayout;
	private final ImageView totalAmountIcon;
	private final TextView totalAmountLabel;
	private final ImageView amountExceedIcon;
	private final TextView amountExceedLabel;
	private final TextView dueDateLabel;
	private final TextView totalAmountText;
	private final ImageView amountExceedIconView;
	private final TextView amountExceedText;
	private final DraratixTextInputWrapper errorInput;
	private final TextView dueDateRadioText;
	private final ImageView dueDateIcon;
	private final TextView beforeDueDateLabel;
	// Pushes the text typed into the amount field back to the view model.
	private InverseBindingListener viewModelCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Runs on each edit once setTextWatcher has installed this listener; with no view
			// model bound, the text is read and nothing is stored.
			String viewModelAmountToString = TextViewBindingAdapter.getTextString(amountInput);
			PaymentAmountViewModel viewModel = AutopaySettingsBinding2.this.viewModel;
			boolean viewModelIsNotNull = viewModel != null;
			if (viewModelIsNotNull) {
				viewModel.setAmountFromText(viewModelAmountToString);
			}
		}
	};

	public AutopaySettingsBinding2(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the root view and fills 19 slots: tagged views by their binding index,
		// and the ids in sViewsWithIds at slots 15 to 18.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}

	private AutopaySettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the count of observed local fields; only field 0 is ever registered, and that
		// happens in setViewModel.
		super(bindingComponent, root, 1, (LinearLayout) bindings[16], (TextInputEditText) bindings[6], (LinearLayout) bindings[18], (LinearLayout) bindings[17], (Button) bindings[13], (LinearLayout) bindings[15]);
		// The tags mapBindings used to find each view are cleared once the view is captured; the
		// root is then tagged with this binding.
		amountInput.setTag(null);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		totalAmountIcon = (ImageView) bindings[1];
		totalAmountIcon.setTag(null);
		totalAmountLabel = (TextView) bindings[10];
		totalAmountLabel.setTag(null);
		amountExceedIcon = (ImageView) bindings[11];
		amountExceedIcon.setTag(null);
		amountExceedLabel = (TextView) bindings[12];
		amountExceedLabel.setTag(null);
		dueDateLabel = (TextView) bindings[14];
		dueDateLabel.setTag(null);
		totalAmountText = (TextView) bindings[2];
		totalAmountText.setTag(null);
		amountExceedIconView = (ImageView) bindings[3];
		amountExceedIconView.setTag(null);
		amountExceedText = (TextView) bindings[4];
		amountExceedText.setTag(null);
		errorInput = (DraratixTextInputWrapper) bindings[5];
		errorInput.setTag(null);
		dueDateRadioText = (TextView) bindings[7];
		dueDateRadioText.setTag(null);
		dueDateIcon = (ImageView) bindings[8];
		dueDateIcon.setTag(null);
		beforeDueDateLabel = (TextView) bindings[9];
		beforeDueDateLabel.setTag(null);
		submitButton.setTag(null);
		setRootTag(root);
		// Queues the first full pass, so every view is filled before any view-model change
		// arrives.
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
			// 0x80 is contained in every mask tested in executeBindings, so this redraws every
			// view and reattaches the amount text watcher.
			dirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0 is registered, so any other id is ignored and reports no change.
		switch (localFieldId) {
			case 0:
				return onChangeViewModel((PaymentAmountViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModel(PaymentAmountViewModel viewModel, int fieldId) {
		// Each field id marks only the groups that depend on it. Id 0 sets 0x1, which every group
		// mask contains. Id 67 sets 0xe, which refreshes the amount-type (0x83), error-enabled
		// (0x85) and error-text (0x89) groups. Id 66 sets 0x1c, which also reaches the
		// formatted-amount group (0x91). Returning true requests a rebind; unknown ids return
		// false.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 67) {
			synchronized (this) {
				dirtyFlags |= 0xeL;
			}
			return true;
		} else if (fieldId == 66) {
			synchronized (this) {
				dirtyFlags |= 0x1cL;
			}
			return true;
		} else if (fieldId == 798) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 65) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		} else if (fieldId == 964) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		} else if (fieldId == 652) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variableValue) {
		boolean variableSet = true;
		// Only variable id 1023 is accepted. A value of another type fails the cast, and any other
		// id returns false so the caller knows it was not applied.
		if (1023 == variableId) {
			setViewModel((PaymentAmountViewModel) variableValue);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(PaymentAmountViewModel viewModel) {
		// Registering as local field 0 moves change listening from any previous view model to this
		// one, which is what makes case 0 of onFieldChange fire. Bit 0x1 then makes every group
		// re-read the new object.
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
		long dirtyFlags;
		// The flags are copied and cleared under the lock, so a change that arrives while views
		// are being set marks bits for the next pass and is not lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String radioText1 = null;
		String dueDate = null;
		int daysBeforeDue = 0;
		boolean viewModelDueDateTypeIsBeforeDueDate = false;
		boolean viewModelDueDateTypeIsOnDueDate = false;
		Drawable totalAmountIconDrawable = null;
		Drawable amountExceedIconDrawable = null;
		String radioText2 = null;
		String amountExceedRadioText = null;
		boolean viewModelAmountTypeIsTotalAmount = false;
		Integer viewModelDaysBeforeDueToPlurals = null;
		boolean viewModelDaysBeforeDueInputDaysValid = false;
		PaymentAmountViewModel viewModel = this.viewModel;
		String errorText = null;
		Drawable dueDateIconDrawable = null;
		boolean viewModelAmountTypeIsAmountExceed = false;
		Drawable beforeDueDateIconDrawable = null;
		String formattedAmountDueToString = null;
		boolean viewModelIsUptoAmount = false;
		// 0xff covers every bit that onFieldChange, setViewModel and invalidateAll can set; with
		// none of them set, nothing is read from the view model.
		if ((dirtyFlags & 0xffL) != 0) {


			if (((dirtyFlags & 0x89L) != 0)) {

				if (viewModel != null) {
					errorText = viewModel.getAmountError();
				}
			}
			if (((dirtyFlags & 0xa1L) != 0)) {

				int viewModelDueDateType;
				// With no view model the type is 0, so the ==0 flag is true, the ==1 flag is
				// false, and every row below follows that case.
				if (viewModel != null) {

					viewModelDueDateType = viewModel.getDueDateType();
				} else {
					viewModelDueDateType = 0;
				}
				viewModelDueDateTypeIsOnDueDate = viewModelDueDateType == 1;

				viewModelDueDateTypeIsBeforeDueDate = viewModelDueDateType == 0;

				if ((dirtyFlags & 0xa1L) != 0) {
					if (viewModelDueDateTypeIsOnDueDate) {

						dirtyFlags |= 0x8000L;
						dirtyFlags |= 0x20000L;
					} else {

						dirtyFlags |= 0x4000L;
						dirtyFlags |= 0x10000L;
					}
				}
				if ((dirtyFlags & 0xa1L) != 0) {
					if (viewModelDueDateTypeIsBeforeDueDate) {

						dirtyFlags |= 0x2000L;
						dirtyFlags |= 0x800000L;
					} else {

						dirtyFlags |= 0x1000L;
						dirtyFlags |= 0x400000L;
					}
				}

				// Each row's content description is the selected or unselected format string
				// filled with that row's label. For example, when the type is 1, this label uses
				// the selected format with the time-before text.
				Resources amountExceedLabelResources = amountExceedLabel.getResources();
				if (viewModelDueDateTypeIsOnDueDate) {

					radioText1 = String.format(amountExceedLabelResources.getString(R.string.autopay_settings_selected_format), amountExceedLabel.getResources().getString(R.string.autopay_settings_time_before));
				} else {

					radioText1 = String.format(amountExceedLabelResources.getString(R.string.autopay_settings_unselected_format), amountExceedLabel.getResources().getString(R.string.autopay_settings_time_before));
				}

				// AppCompatResources loads the radio-button drawable through the view's context,
				// choosing the selected or deselected icon by the same flag as the text.
				Context dueDateLabelContext = amountExceedIcon.getContext();
				if (viewModelDueDateTypeIsOnDueDate) {

					beforeDueDateIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(dueDateLabelContext, R.drawable.ic_action_radiobutton_selected);
				} else {

					beforeDueDateIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(dueDateLabelContext, R.drawable.ic_action_radiobutton_deselected);
				}

				Resources beforeDueDateLabelResources = beforeDueDateLabel.getResources();
				if (viewModelDueDateTypeIsBeforeDueDate) {

					dueDate = String.format(beforeDueDateLabelResources.getString(R.string.autopay_settings_selected_format), beforeDueDateLabel.getResources().getString(R.string.autopay_settings_time_due_date));
				} else {

					dueDate = String.format(beforeDueDateLabelResources.getString(R.string.autopay_settings_unselected_format), beforeDueDateLabel.getResources().getString(R.string.autopay_settings_time_due_date));
				}

				Context amountExceedLabelContext = dueDateIcon.getContext();
				if (viewModelDueDateTypeIsBeforeDueDate) {

					dueDateIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(amountExceedLabelContext, R.drawable.ic_action_radiobutton_selected);
				} else {

					dueDateIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(amountExceedLabelContext, R.drawable.ic_action_radiobutton_deselected);
				}
			}
			// isUptoAmount is read when bit 0x1, 0x4 or 0x80 is set, and it later drives
			// errorInput.setErrorEnabled.
			if (((dirtyFlags & 0x85L) != 0)) {

				if (viewModel != null) {
					viewModelIsUptoAmount = viewModel.isUptoAmount();
				}
			}

			if (((dirtyFlags & 0x83L) != 0)) {

				int viewModelAmountType;
				if (viewModel != null) {

					// A null view model yields type 0. That picks the selected text and icon for
					// the total-amount row and passes false to setViewVisible for errorInput and
					// dueDateRadioText.
					viewModelAmountType = viewModel.getAmountType();
				} else {
					viewModelAmountType = 0;
				}
				viewModelAmountTypeIsTotalAmount = viewModelAmountType == 0;

				viewModelAmountTypeIsAmountExceed = viewModelAmountType == 1;

				if ((dirtyFlags & 0x83L) != 0) {
					if (viewModelAmountTypeIsTotalAmount) {

						dirtyFlags |= 0x200L;
						dirtyFlags |= 0x80000L;
					} else {

						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x40000L;
					}
				}
				if ((dirtyFlags & 0x83L) != 0) {
					if (viewModelAmountTypeIsAmountExceed) {

						dirtyFlags |= 0x800L;
						dirtyFlags |= 0x200000L;
					} else {

						dirtyFlags |= 0x400L;
						dirtyFlags |= 0x100000L;
					}
				}

				if (viewModelAmountTypeIsTotalAmount) {

					radioText2 = String.format(totalAmountText.getResources().getString(R.string.autopay_settings_selected_format), totalAmountText.getResources().getString(R.string.autopay_settings_amount_total));
				} else {

					radioText2 = String.format(totalAmountText.getResources().getString(R.string.autopay_settings_unselected_format), totalAmountText.getResources().getString(R.string.autopay_settings_amount_total));
				}

				totalAmountIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(totalAmountIcon.getContext(), viewModelAmountTypeIsTotalAmount ? R.drawable.ic_action_radiobutton_selected : R.drawable.ic_action_radiobutton_deselected);

				Resources totalAmountTextResources = amountExceedText.getResources();
				if (viewModelAmountTypeIsAmountExceed) {

					amountExceedRadioText = String.format(totalAmountTextResources.getString(R.string.autopay_settings_selected_format), amountExceedText.getResources().getString(R.string.autopay_settings_amount_exceed));
				} else {

					amountExceedRadioText = String.format(totalAmountTextResources.getString(R.string.autopay_settings_unselected_format), amountExceedText.getResources().getString(R.string.autopay_settings_amount_exceed));
				}

				amountExceedIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(amountExceedIconView.getContext(), viewModelAmountTypeIsAmountExceed ? R.drawable.ic_action_radiobutton_selected : R.drawable.ic_action_radiobutton_deselected);
			}
			if (((dirtyFlags & 0x91L) != 0)) {

				if (viewModel != null) {
					formattedAmountDueToString = viewModel.getFormattedAmountDue();
				}
			}

			// The count is boxed so it can be passed to getQuantityString. A count of 0 sets bit
			// 0x2000000 and any other count sets 0x1000000, which chooses between the prompt text
			// and the plural text below.
			if (((dirtyFlags & 0xc1L) != 0)) {

				if (viewModel != null) {

					daysBeforeDue = viewModel.getDaysBeforeDue();
				} else {
					daysBeforeDue = 0;
				}

				viewModelDaysBeforeDueToPlurals = daysBeforeDue;
				viewModelDaysBeforeDueInputDaysValid = ViewDataBinding.safeUnbox(viewModelDaysBeforeDueToPlurals) == 0;

				if ((dirtyFlags & 0xc1L) != 0) {
					if (viewModelDaysBeforeDueInputDaysValid) {

						dirtyFlags |= 0x2000000L;
					} else {

						dirtyFlags |= 0x1000000L;
					}
				}
			}
		}

		String dueDateRadioTextToString = null;
		// Bit 0x1000000 is set only above, in this pass's local copy, when the count is non-zero.
		// For a count of 3, the plural form for 3 is picked and 3 is also the format argument.
		if ((dirtyFlags & 0x1000000L) != 0) {

			dueDateRadioTextToString = submitButton.getResources().getQuantityString(R.plurals.autopay_days_before_format, viewModelDaysBeforeDueToPlurals, daysBeforeDue);
		}
		// A zero count uses the plain select-days string instead. Together with the branch above,
		// the button gets one of the two texts whenever 0xc1 is set.
		if ((dirtyFlags & 0xc1L) != 0) {
			if (viewModelDaysBeforeDueInputDaysValid) {

				dueDateRadioTextToString = submitButton.getResources().getString(R.string.autopay_select_days_text);
			}
		}
		if ((dirtyFlags & 0x91L) != 0) {

			// The formatted amount is written into the field only when bit 0x1, 0x10 or 0x80 is
			// set.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(amountInput, formattedAmountDueToString);
		}
		if ((dirtyFlags & 0x80L) != 0) {

			// Only a full rebind (0x80) installs the watcher, so it is attached once per
			// invalidateAll and not on every data change.
			TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, viewModelCallback);
		}
		if ((dirtyFlags & 0x83L) != 0) {

			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(totalAmountIcon, totalAmountIconDrawable);
			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(amountExceedIconView, amountExceedIconDrawable);

			ViewBindings.setViewVisible(errorInput, viewModelAmountTypeIsAmountExceed);
			ViewBindings.setViewVisible(dueDateRadioText, viewModelAmountTypeIsAmountExceed);
			// Content descriptions are set only when the build SDK level is at least 4.
			if (ViewDataBinding.getBuildSdkInt() >= 4) {

				totalAmountText.setContentDescription(radioText2);
				amountExceedText.setContentDescription(amountExceedRadioText);
			}
		}
		// The due-date type decides which views are flagged visible: type 1 passes true for
		// dueDateLabel and submitButton, and type 0 passes true for totalAmountLabel.
		if ((dirtyFlags & 0xa1L) != 0) {

			ViewBindings.setViewVisible(totalAmountLabel, viewModelDueDateTypeIsBeforeDueDate);

			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(amountExceedIcon, beforeDueDateIconDrawable);
			ViewBindings.setViewVisible(dueDateLabel, viewModelDueDateTypeIsOnDueDate);

			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(dueDateIcon, dueDateIconDrawable);
			ViewBindings.setViewVisible(submitButton, viewModelDueDateTypeIsOnDueDate);
			if (ViewDataBinding.getBuildSdkInt() >= 4) {

				amountExceedLabel.setContentDescription(radioText1);
				beforeDueDateLabel.setContentDescription(dueDate);

			}
		}

		if ((dirtyFlags & 0x85L) != 0) {

			// Error enabling follows isUptoAmount under mask 0x85, while the error text is applied
			// separately under mask 0x89.
			errorInput.setErrorEnabled(viewModelIsUptoAmount);
		}
		if ((dirtyFlags & 0x89L) != 0) {

			InputViewUtils.setInputLayoutError(errorInput, errorText);
		}

		if ((dirtyFlags & 0xc1L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(submitButton, dueDateRadioTextToString);
		}
	}
}
