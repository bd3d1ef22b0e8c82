/*
 * Binds a moving agreement view model to a terminate screen that holds an agreement checkbox and a
 * terminate text. Model field changes set bits in dirtyFlags, and executeBindings reads and clears
 * them and writes only the matching views. Taps on the checkbox flow back to the model through an
 * inverse binding listener. Bit 1 marks a model swap and bit 16 a full redraw.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.moving.MovingAgreementViewModel;

import com.ifactorconsulting.acelectric.R;

public class TerminateBinding extends MovingTerminateAgreementBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.move_terminate_body, 3);
		viewsWithIds.put(R.id.space, 4);
	}

	private final ConstraintLayout rootLayout;
	/**
	 * Reads the checkbox state on each change and pushes it into the current model, doing nothing
	 * while no model is set.
	 */
	private InverseBindingListener checkedListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = agreeCheckBox.isChecked();
			MovingAgreementViewModel model = viewModel;
			boolean hasModel = model != null;
			if (hasModel) {
				model.setChecked(checked);
			}

		}
	};
	/**
	 * Starts with every bit set until the constructor's invalidateAll narrows it to bit 16.
	 */
	private long dirtyFlags = -1;

	public TerminateBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}

	private TerminateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (TextView) bindings[3], (CheckBox) bindings[2], (TextView) bindings[1], (Space) bindings[4]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.agreeCheckBox.setTag(null);
		this.terminateText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 16 alone passes every mask in executeBindings, so the next pass rewrites all
			// views and attaches the checkbox listener.
			dirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onFieldChange((MovingAgreementViewModel) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onFieldChange(MovingAgreementViewModel model, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1;
				return true;
			}
		}

		// Fields 737, 154 and 153 mark bits 2, 4 and 8, which drive visibility, checked state and
		// label respectively.
		if (fieldId == 737) {
			synchronized (this) {
				dirtyFlags |= 2;
				return true;
			}
		}

		if (fieldId == 154) {
			synchronized (this) {
				dirtyFlags |= 4;
				return true;
			}
		}

		if (fieldId == 153) {
			synchronized (this) {
				dirtyFlags |= 8;
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled = true;
		if (1023 == variableId) {
			this.setViewModel((MovingAgreementViewModel) variable);
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public void setViewModel(MovingAgreementViewModel model) {
		// Registering the model under local field 0 and setting bit 1 makes every value mask match
		// on the next pass.
		this.updateRegistration(0, model);
		this.viewModel = model;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(1023);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		boolean checked = false;
		boolean terminateVisible = false;
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		MovingAgreementViewModel model = this.viewModel;
		String agreementLabel = null;
		if ((31L & dirty) != 0) {
			if ((dirty & 21L) != 0) {
				if (model != null) {
					checked = model.isChecked();
				} else {
					checked = false;
				}
			}

			if ((dirty & 19L) != 0) {
				if (model != null) {
					terminateVisible = model.isSeamlessEligible();
				}
				// The text is shown when the model is not seamless eligible. Example: eligible
				// true gives false, while a null model leaves false and so gives true.
				terminateVisible ^= true;
			}

			if ((dirty & 25L) != 0) {
				if (model != null) {
					agreementLabel = model.getAgreementLabel();
				}
			}
		}

		if ((21L & dirty) != 0) {
			app.binding2.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, checked);

		}

		if ((25L & dirty) != 0) {
			// The label goes on the checkbox itself, which is a text view, and is null when there
			// is no model.
			app.binding2.TextViewBindingAdapter.setTextIfChanged(this.agreeCheckBox, agreementLabel);

		}

		if ((dirty & 16L) != 0) {
			// This mask uses only bit 16, so the listener is attached on each full redraw and not
			// on model swaps.
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, this.checkedListener);

		}

		if ((19L & dirty) != 0) {
			analytics.ViewBindings.setViewVisible(this.terminateText, terminateVisible);

		}

	}
}
