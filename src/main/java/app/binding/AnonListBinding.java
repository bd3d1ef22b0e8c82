/*
 * Binds an outage list view model to a header layout. The title and the visibility of five text
 * views switch on whether the model reports that it is reporting. Changes arrive as bits in
 * dirtyFlags: bit 1 means the model changed, bit 2 means field 461 changed, and bit 4 means
 * everything must be redrawn. executeBindings takes and clears these bits under the object lock
 * and then applies them.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.outage2.OutageListViewModel;

public class AnonListBinding extends UnauthAccountListBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps the divider and recycler view ids to slots 7 and 8 of the array that mapBindings fills,
	 * matching the casts in the private constructor.
	 */
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.anon_list_divider, 7);
		viewsWithIds.put(R.id.anon_list_recycler, 8);
	}

	private final ConstraintLayout rootLayout;
	/**
	 * Starts with every bit set until the constructor's invalidateAll narrows it to bit 4.
	 */
	private long dirtyFlags = -1;

	public AnonListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
	}

	private AnonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 1 through 8 go to the superclass view fields, and slot 0 stays here as the root
		// layout.
		super(bindingComponent, root, 1, (TextView) bindings[1], (View) bindings[7], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (RecyclerView) bindings[8]);
		this.title.setTag(null);
		this.subtitle.setTag(null);
		this.status.setTag(null);
		this.email.setTag(null);
		this.date.setTag(null);
		this.footer.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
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
			// Bit 4 alone still passes the mask of 7 in executeBindings, so the next pass rewrites
			// every view.
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onFieldChange((OutageListViewModel) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onFieldChange(OutageListViewModel model, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1;
				return true;
			}
		}

		// Field 461 marks bit 2; any other field id is ignored and reports no change.
		if (fieldId == 461) {
			synchronized (this) {
				dirtyFlags |= 2;
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled = true;
		if (1023 == variableId) {
			this.setViewModel((OutageListViewModel) variable);
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public void setViewModel(OutageListViewModel model) {
		// Registering the model under local field 0 routes its property changes through
		// onFieldChange.
		this.updateRegistration(0, model);
		this.viewModel = model;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(1023);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}

		boolean reporting = false;
		Resources resources = null;
		OutageListViewModel model = viewModel;
		String titleValue;
		boolean showReporting = false;
		// Mask 7 covers bits 1, 2 and 4, so any recorded change recomputes the reporting flag;
		// with no model the flag stays false.
		long changed = 7L & dirty;
		if (changed != 0) {
			if (model != null) {
				reporting = model.isReporting();
			}
			showReporting = reporting;
			if (changed != 0) {
				if (reporting) {
					dirty |= 16;
				} else {
					dirty |= 8;
				}
			}
		}

		if ((7L & dirty) != 0) {
			resources = title.getResources();
			// Example: reporting true picks the multi-premise title, shows status and footer, and
			// hides subtitle, email and date; false picks the lookup header and reverses each
			// visibility.
			if (showReporting) {
				titleValue = resources.getString(R.string.unauth_multiprem_title);
			} else {
				titleValue = resources.getString(R.string.account_lookup_results_header);
			}
		} else {
			titleValue = null;
		}

		if ((7L & dirty) != 0) {
			app.binding2.TextViewBindingAdapter.setTextIfChanged(this.title, titleValue);
			analytics.ViewBindings.setViewHidden(this.subtitle, showReporting);
			analytics.ViewBindings.setViewVisible(this.status, showReporting);
			analytics.ViewBindings.setViewHidden(this.email, showReporting);
			analytics.ViewBindings.setViewHidden(this.date, showReporting);
			analytics.ViewBindings.setViewVisible(this.footer, showReporting);

		}

	}
}
