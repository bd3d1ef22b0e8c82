/*
 * Binds a transfer service view model to an agreement screen with a title, a subtitle and two
 * radio buttons for start and stop. Field changes set bits in dirtyFlags, and executeBindings
 * reads and clears them, updating only the views whose masks match. Each radio button gets its own
 * click listener tagged with a source id. onClick maps id 1 to setTransferService(true) and id 2
 * to setTransferService(false) on the current handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import callback.GeneratedClickListener;
import app.moving.TransferServiceViewModel;

public class MoveAgreementBinding extends MovingAgreementUpdateBinding implements GeneratedClickListener.ClickHandler {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps layout ids to slots 5 through 12 of the bindings array passed to the superclass.
	 */
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.move_agreement_stop_body, 5);
		viewsWithIds.put(R.id.move_agreement_stop_address_label, 6);
		viewsWithIds.put(R.id.move_agreement_divider, 7);
		viewsWithIds.put(R.id.move_agreement_start_body, 8);
		viewsWithIds.put(R.id.move_agreement_start_address_label, 9);
		viewsWithIds.put(R.id.move_agreement_radio_header, 10);
		viewsWithIds.put(R.id.move_agreement_radio_group, 11);
		viewsWithIds.put(R.id.space, 12);
	}

	private final ConstraintLayout rootLayout;
	private final RadioButton startRadio;
	/**
	 * Both click listeners are built once in the constructor and attached only during a full
	 * redraw, because mask 32 in executeBindings is set only by invalidateAll.
	 */
	private final View.OnClickListener startClickListener;
	private final RadioButton stopRadio;
	private final View.OnClickListener stopClickListener;
	private long dirtyFlags = -1;

	public MoveAgreementBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
	}

	private MoveAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (View) bindings[7], (RadioGroup) bindings[11], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (Space) bindings[12]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.startRadio = (RadioButton) bindings[3];
		this.startRadio.setTag(null);
		this.stopRadio = (RadioButton) bindings[4];
		this.stopRadio.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(root);
		// Source ids 1 and 2 are the values onClick switches on.
		this.startClickListener = new GeneratedClickListener(this, 1);
		this.stopClickListener = new GeneratedClickListener(this, 2);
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
			// Bit 32 is in every mask below, so a full redraw also attaches the radio click
			// listeners.
			dirtyFlags = 32;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onFieldChange((TransferServiceViewModel) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onFieldChange(TransferServiceViewModel viewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1;
				return true;
			}
		}

		// Fields 210 and 933 both set bit 2, which drives only the subtitle.
		if (fieldId == 210) {
			synchronized (this) {
				dirtyFlags |= 2;
				return true;
			}
		}

		if (fieldId == 933) {
			synchronized (this) {
				dirtyFlags |= 2;
				return true;
			}
		}

		if (fieldId == 925) {
			synchronized (this) {
				dirtyFlags |= 4;
				return true;
			}
		}

		if (fieldId == 982) {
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
			this.setAgreementHandler((TransferServiceViewModel) variable);
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public void setAgreementHandler(TransferServiceViewModel handler) {
		this.updateRegistration(0, handler);
		this.agreementHandler = handler;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(1023);
		super.requestRebind();
	}

	@Override
	public final void onClick(int sourceId, View view) {
		boolean hasHandler;
		TransferServiceViewModel handler = null;
		// A null handler makes either click a no-op, and any other source id falls through without
		// action.
		switch (sourceId) {
			case 1:
				handler = this.agreementHandler;
				hasHandler = handler != null;
				if (hasHandler) {
					handler.setTransferService(true);
				}
				break;
			case 2:
				handler = this.agreementHandler;
				hasHandler = handler != null;
				if (hasHandler) {
					handler.setTransferService(false);
				}
				break;
		}

	}

	@Override
	protected void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		TransferServiceViewModel handler = this.agreementHandler;
		String title = null;
		String subtitle = null;
		boolean startChecked = false;
		boolean stopChecked = false;
		if ((63 & dirty) != 0L) {
			// Mask 41 is the redraw bit, the model-swap bit and field 982. Start and stop are
			// always opposite, so with no handler stop ends up checked.
			if ((dirty & 41L) != 0) {
				boolean transferService;
				if (handler != null) {
					transferService = handler.getTransferService();
				} else {
					transferService = false;
				}
				startChecked = transferService;
				stopChecked = !transferService;
			}
		}
		// Mask 37 adds field 925 for the title, which stays null when there is no handler.
		if ((37L & dirty) != 0) {
			if (handler != null) {
				title = handler.getTransferTitle();
			}
		}

		if ((49L & dirty) != 0L) {
			if (handler != null) {
				handler.getServiceInfo();
			}

		}

		// The subtitle comes from submitAddress under mask 35, so changes to fields 210 and 933
		// refresh it.
		if ((35L & dirty) != 0) {
			if (handler != null) {
				subtitle = handler.submitAddress();
			}
		}

		if ((41L & dirty) != 0) {
			app.binding2.CompoundButtonBindingAdapter.setChecked(this.startRadio, startChecked);
			app.binding2.CompoundButtonBindingAdapter.setChecked(this.stopRadio, stopChecked);

		}

		if ((32L & dirty) != 0L) {
			this.startRadio.setOnClickListener(this.startClickListener);
			this.stopRadio.setOnClickListener(this.stopClickListener);

		}

		if ((37L & dirty) != 0) {
			app.binding2.TextViewBindingAdapter.setTextIfChanged(this.titleText, title);

		}

		if ((35L & dirty) != 0) {
			app.binding2.TextViewBindingAdapter.setTextIfChanged(this.subtitleText, subtitle);

		}


	}
}
