/*
 * Binds one selectable wallet-sheet row to a WalletItemViewModel: its text labels, its icons, and
 * the row's enabled state and opacity. Property changes come through onFieldChange into
 * onChangeItem, which sets one dirty bit per field id. executeBindings then re-reads only the
 * getters whose masks those bits touch. Bit 0x200 is the full-rebind bit and bit 0x1 means the
 * item itself changed; every group mask contains both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindingAdapter;
import analytics.InputViewUtils;
import analytics.ViewBindings;
import app.wallet.WalletItemViewModel;

public class SelectableItemBinding2 extends ViewWalletSheetItemRowBinding {

	private static final IncludedLayouts sIncludes = null;
	/**
	 * No untagged ids are looked up, so mapBindings fills its 6 slots from tagged views alone.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Starts at -1 so every bit is pending until the first executeBindings.
	 */
	private long dirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	public SelectableItemBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private SelectableItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the count of observed local fields; only field 0, the item, is registered.
		super(bindingComponent, root, 1, (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
		titleLabel.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		subtitleLabel.setTag(null);
		leadingIcon.setTag(null);
		trailingIcon.setTag(null);
		amountLabel.setTag(null);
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
			// 0x200 is in every mask below, so each view is refreshed.
			dirtyFlags = 0x200L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeItem((WalletItemViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeItem(WalletItemViewModel item, int fieldId) {
		// Each field id maps to its own bit, from 0x2 to 0x100, and each bit appears in exactly
		// one group mask. For example, id 525 sets 0x20, which only the account-label mask 0x221
		// contains.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 294) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		} else if (fieldId == 749) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 515) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		} else if (fieldId == 514) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		} else if (fieldId == 525) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		} else if (fieldId == 564) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		} else if (fieldId == 867) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		} else if (fieldId == 332) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variableValue) {
		boolean variableSet = true;
		// Only id 1023 is accepted; any other id returns false.
		if (1023 == variableId) {
			setItem((WalletItemViewModel) variableValue);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(WalletItemViewModel item) {
		// Re-registering field 0 moves change listening to the new item; bit 0x1 then refreshes
		// all groups.
		updateRegistration(0, item);
		this.viewModel = item;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1023);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the lock, so changes that arrive mid-pass mark bits for the
		// next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int trailingIconViewModelGetIconRes = 0;
		boolean viewModelIsEnabled2 = false;
		boolean viewModelIsSelectedNot = false;
		float rootLayoutViewEnabledAlpha = 0.0f;
		String viewModelGetSelectedLabel = null;
		String trailingIconViewAdapterViewModelGetDisplayName = null;
		boolean viewModelHasDisplayName = false;
		boolean viewModelIsTemporary = false;
		String textViewViewModelGetAccountLabel = null;
		WalletItemViewModel viewModel = this.viewModel;
		if ((dirtyFlags & 0x3ffL) != 0) {


			if (((dirtyFlags & 0x301L) != 0)) {

				if (viewModel != null) {
					viewModelIsTemporary = viewModel.isTemporary();
				}
			}
			if (((dirtyFlags & 0x221L) != 0)) {

				if (viewModel != null) {
					textViewViewModelGetAccountLabel = viewModel.getAccountLabel();
				}
			}

			if (((dirtyFlags & 0x205L) != 0)) {

				if (viewModel != null) {
					// The variable first holds isSelected and is then negated, so with a null item
					// it ends true and leadingIcon is passed true for setViewInvisible.
					viewModelIsSelectedNot = viewModel.isSelected();
				}
				viewModelIsSelectedNot = !viewModelIsSelectedNot;
			}
			if (((dirtyFlags & 0x211L) != 0)) {

				if (viewModel != null) {
					viewModelGetSelectedLabel = viewModel.getSelectedLabel();
				}
			}
			if (((dirtyFlags & 0x281L) != 0)) {

				if (viewModel != null) {
					viewModelHasDisplayName = viewModel.hasDisplayName();
				}
			}

			if (((dirtyFlags & 0x203L) != 0)) {

				if (viewModel != null) {
					viewModelIsEnabled2 = viewModel.isEnabled();
				}
				if ((dirtyFlags & 0x203L) != 0) {
					if (viewModelIsEnabled2) {

						dirtyFlags |= 0x800L;
					} else {

						dirtyFlags |= 0x400L;
					}
				}
				// isEnabled false gives 0.4 and true gives 1.0; a null item leaves the flag false,
				// so the row is drawn at 0.4 and disabled.
				rootLayoutViewEnabledAlpha = viewModelIsEnabled2 ? 1.0f : 0.4f;
			}
			if (((dirtyFlags & 0x209L) != 0)) {

				if (viewModel != null) {
					trailingIconViewModelGetIconRes = viewModel.getIconRes();
				}
			}
			if (((dirtyFlags & 0x241L) != 0)) {

				if (viewModel != null) {
					trailingIconViewAdapterViewModelGetDisplayName = viewModel.getDisplayName();
				}
			}
		}
		if ((dirtyFlags & 0x301L) != 0) {

			ViewBindings.setViewVisible(titleLabel, viewModelIsTemporary);
		}
		if ((dirtyFlags & 0x203L) != 0) {
			// setAlpha runs only when the build SDK level is 11 or higher; setEnabled below runs
			// regardless.
			if(ViewDataBinding.getBuildSdkInt() >= 11) {

				rootLayout.setAlpha(rootLayoutViewEnabledAlpha);
			}

			rootLayout.setEnabled(viewModelIsEnabled2);
		}
		if ((dirtyFlags & 0x241L) != 0) {

			// Subtitle text and subtitle visibility refresh independently: the text on bit 0x40,
			// the visibility on bit 0x80.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleLabel, trailingIconViewAdapterViewModelGetDisplayName);
		}
		if ((dirtyFlags & 0x281L) != 0) {

			ViewBindings.setViewVisible(subtitleLabel, viewModelHasDisplayName);
		}
		if ((dirtyFlags & 0x205L) != 0) {

			ViewBindings.setViewInvisible(leadingIcon, viewModelIsSelectedNot);
		}
		if ((dirtyFlags & 0x209L) != 0) {

			// With a null item the value passed here is 0.
			InputViewUtils.setImageResourceValue(trailingIcon, trailingIconViewModelGetIconRes);
		}
		if ((dirtyFlags & 0x211L) != 0) {
			if (ViewDataBinding.getBuildSdkInt() >= 4) {

				trailingIcon.setContentDescription(viewModelGetSelectedLabel);
			}
		}
		if ((dirtyFlags & 0x221L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(amountLabel, textViewViewModelGetAccountLabel);
		}
	}
}
