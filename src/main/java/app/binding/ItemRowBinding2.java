/*
 * Binds one row layout to a PremiseRowViewModel. Clicks on the root go to the model, and the
 * icon's content description comes from the model's status description. The icon's visibility
 * follows the selected state, and the label shows the first note of the premise detail. Observed
 * property changes, setViewModel and invalidateAll set bits in dirtyFlags and request a rebind;
 * executeBindings then takes and clears the bits and updates only the views whose mask they hit.
 * Bit 1 (model replaced) and bit 16 (invalidateAll) are in every mask, so either one refreshes all
 * views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import accountpicker2.PremiseRowViewModel;
import analytics.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Enrollment;

import java.util.List;

public class ItemRowBinding2 extends ImageTextBinding2 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final ConstraintLayout rootLayout;
	private ItemClickListener clickListener;
	/**
	 * Guarded by this; the constructor's invalidateAll replaces the -1 start value with 16.
	 */
	private long dirtyFlags = -1L;

	public ItemRowBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ItemRowBinding2(
	    DataBindingComponent bindingComponent, View root, Object[] bindings
	) {
		// The 1 is the count of observed local fields; field 0 is the view model registered in
		// setViewModel.
		super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2]);
		iconView.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		labelView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}


	/**
	 * Maps the model's property ids to dirty bits: 0 to 1, 423 to 2, 749 to 4 and 688 to 8; any
	 * other id returns false and requests nothing. For example, 749 sets bit 4, which only mask 21
	 * tests, so just the icon visibility is recomputed.
	 */
	private boolean onViewModelChanged(PremiseRowViewModel view_model, int variable_id) {
		if (variable_id == 0) {
			synchronized (this) {
				dirtyFlags |= 1;
			}
			return true;
		} else if (variable_id == 423) {
			synchronized (this) {
				dirtyFlags |= 2;
			}
			return true;
		} else if (variable_id == 749) {
			synchronized (this) {
				dirtyFlags |= 4;
			}
			return true;
		} else if (variable_id == 688) {
			synchronized (this) {
				dirtyFlags |= 8;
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
			dirtyFlags = 16;
		}
		requestRebind();
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onViewModelChanged((PremiseRowViewModel) object, fieldId);
		}
		return false;
	}


	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (1023 == variableId) {
			setViewModel((PremiseRowViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}


	@Override
	public void setViewModel(PremiseRowViewModel viewModel) {
		// Observes the model as local field 0 so its property changes reach onFieldChange.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(1023);
		super.requestRebind();
	}


	@Override
	protected void executeBindings() {
		long dirty_flags = 0;
		String folder_name = null;
		ItemClickListener model_click_listener = null;
		synchronized (this) {
			// Snapshot and clear under the lock, so a change that arrives while views are updating
			// sets bits for the next pass instead of being lost.
			dirty_flags = dirtyFlags;
			dirtyFlags = 0;
		}
		PremiseRowViewModel model = viewModel;
		boolean alertVisible = false;
		Enrollment premiseInfo = null;
		boolean isSelected = false;
		String labelElectricString = null;
		Enrollment.EnrollmentDetail premiseInfoJavaLangObjectNull = null;
		List<String> premiseInfoDetailNotesJavaLangBooleanaJavaLangStringPremiseInfoDetailNotesJavaLangBooleanaJavaLangString1 = null;
		long dirtyFlagsAndSelected = (dirty_flags & 31);
		if (dirtyFlagsAndSelected != 0) {
			if ((dirty_flags & 21) != 0) {
				if (model != null) {
					isSelected = model.isSelected();
				}
				// A null model leaves isSelected false, so alertVisible is true.
				alertVisible = !isSelected;
			}
			if ((dirty_flags & 17) != 0) {
				if (model != null) {
					// One listener is created lazily and rebound to each model; with a null model
					// it stays null here and the root's click listener is cleared.
					model_click_listener = clickListener;
					if (model_click_listener == null) {
						model_click_listener = new ItemClickListener();
						clickListener = model_click_listener;
					}
					model_click_listener = model_click_listener.bind(model);
				}
			}
			if ((dirty_flags & 19) != 0) {
				if (model != null) {
					folder_name = model.getStatusDescription();
				}
			}
			if ((dirty_flags & 25) != 0) {
				if (model != null) {
					premiseInfo = model.getPremiseInfo();
				}
				// Any null link among the model, premise info, detail or notes leaves the label
				// text null; getFromList also gives null for an empty list.
				if (premiseInfo != null) {
					premiseInfoJavaLangObjectNull = premiseInfo.getDetail();
				}
				if (premiseInfoJavaLangObjectNull != null) {
					premiseInfoDetailNotesJavaLangBooleanaJavaLangStringPremiseInfoDetailNotesJavaLangBooleanaJavaLangString1 = premiseInfoJavaLangObjectNull.getNotes();
				}
				if (premiseInfoDetailNotesJavaLangBooleanaJavaLangStringPremiseInfoDetailNotesJavaLangBooleanaJavaLangString1 != null) {
					labelElectricString = ViewDataBinding.getFromList(premiseInfoDetailNotesJavaLangBooleanaJavaLangStringPremiseInfoDetailNotesJavaLangBooleanaJavaLangString1, 0);
				}
			}
		}
		if ((dirty_flags & 19) != 0) {
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				iconView.setContentDescription(folder_name);
			}
		}
		if ((dirty_flags & 21) != 0) {
			ViewBindings.setViewInvisible(iconView, alertVisible);
		}
		if ((dirty_flags & 17) != 0) {
			rootLayout.setOnClickListener(model_click_listener);
		}
		if ((dirty_flags & 25) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, labelElectricString);
		}
	}


	public static class ItemClickListener implements View.OnClickListener {
		private PremiseRowViewModel viewModel;


		/**
		 * Returns null for a null model so that no click listener is installed.
		 */
		public ItemClickListener bind(PremiseRowViewModel view_model) {
			this.viewModel = view_model;
			return view_model == null ? null : this;
		}


		@Override
		public void onClick(View view) {
			viewModel.onClick(view);
		}
	}
}
