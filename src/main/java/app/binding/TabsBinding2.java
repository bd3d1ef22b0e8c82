/*
 * Binds an AppointmentListViewModel to a screen with an app bar, toolbar, two tab items and a
 * ViewPager. Its one view update sets the tab layout's visibility from hasFewAppointments. Bit 0x1
 * marks a new model, 0x2 a change to property 913 or 83, and 0x8 a full invalidation.
 * executeBindings takes and clears these bits under the binding's lock and applies the visibility
 * when mask 11 matches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import appointment.ui.AppointmentListViewModel;

import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.ifactorconsulting.acelectric.R;

public class TabsBinding2 extends TabsBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 2 to 7 are found by ID. Slot 1, the tab layout, and slot 0, the coordinator root,
		// are filled by mapBindings without an ID entry.
		sViewsWithIds.put(R.id.appbar, 2);
		sViewsWithIds.put(R.id.toolbar, 3);
		sViewsWithIds.put(R.id.toolbar_title_text, 4);
		sViewsWithIds.put(R.id.tabItem, 5);
		sViewsWithIds.put(R.id.tabItem2, 6);
		sViewsWithIds.put(R.id.appointment_viewpager, 7);
	}

	private final CoordinatorLayout coordinator;

	/**
	 * Starts at -1, but invalidateAll in the constructor resets it to 0x8 before any binding runs.
	 */
	private long dirtyFlags = -1L;

	public TabsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private TabsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (AccessibleTabLayout) bindings[1],
		 (ViewPager) bindings[7], (TabItem) bindings[5], (TabItem) bindings[6], (Toolbar) bindings[3], (TextView) bindings[4]);
		this.tabLayout.setTag(null);
		this.coordinator = ((CoordinatorLayout) bindings[0]);
		this.coordinator.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (1023 == variableId) {
			setViewModel((AppointmentListViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(AppointmentListViewModel ViewModel) {
		updateRegistration(0, ViewModel);
		// Stored in the inherited presenter field, which executeBindings reads.
		this.presenter = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1023);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long j = 0;
		int goneUnlessNot = 0;
		boolean hasFew = false;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		AppointmentListViewModel presenter = this.presenter;
		// Example: property 913 sets 0x2, so 11 & 2 is nonzero and hasFewAppointments is reread.
		// With no presenter, hasFew stays false and the tabs get 0, View.VISIBLE; a true result
		// gives 8, View.GONE.
		if ((15 & j) != 0) {
			if ((13 & j) != 0) {
				if (presenter != null) {
					presenter.getAppointments();
				}
			}
			if ((11 & j) != 0) {
				if (presenter != null) {
					hasFew = presenter.hasFewAppointments();
				}
				if ((11 & j) != 0) {
					if (hasFew) {
						j |= 0x20;
					} else {
						j |= 0x10;
					}
				}
				// The tabs are hidden when there are few appointments.
				goneUnlessNot = hasFew ? 8 : 0;
			}
		}
		if ((11 & j) != 0) {
			this.tabLayout.setVisibility(goneUnlessNot);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 is contained in masks 15, 13 and 11, so a full rebind recomputes the tab
			// visibility.
			this.dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return (dirtyFlags != 0L);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onFieldChange((AppointmentListViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onFieldChange(AppointmentListViewModel ViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 913) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		} else if (fieldId == 83) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
}
