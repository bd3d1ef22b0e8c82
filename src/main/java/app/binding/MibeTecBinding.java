/*
 * Binds a savings view model to a card that holds a bar graph, a speech bubble, a title and
 * subtitle, four value texts and an action button. The card swaps between a savings frame and a
 * details frame depending on whether chart data exists. Each model field id sets one or more bits
 * in dirtyFlags. executeBindings takes and clears those bits under the lock, calls only the
 * getters whose mask matches, and then writes only the matching views. Bit 1 means the model
 * itself changed and bit 32768 means redraw everything, so both bits appear in every mask. Button
 * clicks and bar selections go back to the model through two reusable listener objects.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.control.BarGraphView;
import com.draratix.mobile.ui.common.control.SpeechBubbleView;
import com.ifactorconsulting.acelectric.R;

import java.util.List;

import mellerex.SavingsViewModel;

public class MibeTecBinding extends HomeMelleRexCardBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = null;

	private final FrameLayout cardFrame;
	private final FrameLayout savingsFrame;
	private final Button actionButton;
	private final FrameLayout detailsFrame;
	private final BarGraphView barGraph;
	private final SpeechBubbleView speechBubble;
	private final TextView billCountText;
	private final TextView firstValueText;
	private final TextView secondValueText;
	private final TextView subtitleText;
	private final TextView thirdValueText;
	private final TextView fourthValueText;
	private final TextView titleText;
	/**
	 * Each listener is created on first use and reused across rebinds, rewrapped around whichever
	 * model is current.
	 */
	private ClickListener clickListener;
	private SelectionListener selectionListener;
	/**
	 * Starts with every bit set until the constructor's invalidateAll narrows it to bit 32768.
	 */
	private long dirtyFlags = -1;

	public MibeTecBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
	}

	private MibeTecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1);
		this.cardFrame = (FrameLayout) bindings[0];
		this.cardFrame.setTag(null);
		this.savingsFrame = (FrameLayout) bindings[1];
		this.savingsFrame.setTag(null);
		this.actionButton = (Button) bindings[10];
		this.actionButton.setTag(null);
		this.detailsFrame = (FrameLayout) bindings[11];
		this.detailsFrame.setTag(null);
		this.billCountText = (TextView) bindings[12];
		this.billCountText.setTag(null);
		this.subtitleText = (TextView) bindings[2];
		this.subtitleText.setTag(null);
		this.barGraph = (BarGraphView) bindings[3];
		this.barGraph.setTag(null);
		this.speechBubble = (SpeechBubbleView) bindings[4];
		this.speechBubble.setTag(null);
		this.titleText = (TextView) bindings[5];
		this.titleText.setTag(null);
		this.firstValueText = (TextView) bindings[6];
		this.firstValueText.setTag(null);
		this.secondValueText = (TextView) bindings[7];
		this.secondValueText.setTag(null);
		this.thirdValueText = (TextView) bindings[8];
		this.thirdValueText.setTag(null);
		this.fourthValueText = (TextView) bindings[9];
		this.fourthValueText.setTag(null);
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
			// Bit 32768 is part of every mask in executeBindings, so this forces each getter call
			// and view write on the next pass.
			dirtyFlags = 32768;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onFieldChange((SavingsViewModel) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onFieldChange(SavingsViewModel model, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}

		if (fieldId == 233) {
			synchronized (this) {
				dirtyFlags |= 2L;
				return true;
			}
		}

		if (fieldId == 752) {
			synchronized (this) {
				// Field 752 sets many bits at once, including bit 16, which is the only bit
				// besides 1 and 32768 that reloads the selected index.
				dirtyFlags |= 16342L;
				return true;
			}
		}

		if (fieldId == 1046) {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		}

		if (fieldId == 107) {
			synchronized (this) {
				dirtyFlags |= 8L;
				return true;
			}
		}

		if (fieldId == 3) {
			synchronized (this) {
				dirtyFlags |= 32L;
				return true;
			}
		}

		if (fieldId == 134) {
			synchronized (this) {
				dirtyFlags |= 64L;
				return true;
			}
		}

		if (fieldId == 761) {
			synchronized (this) {
				dirtyFlags |= 128L;
				return true;
			}
		}

		if (fieldId == 777) {
			synchronized (this) {
				dirtyFlags |= 256L;
				return true;
			}
		}

		if (fieldId == 764) {
			synchronized (this) {
				dirtyFlags |= 512L;
				return true;
			}
		}

		if (fieldId == 988) {
			synchronized (this) {
				dirtyFlags |= 1024L;
				return true;
			}
		}

		if (fieldId == 39) {
			synchronized (this) {
				dirtyFlags |= 2048L;
				return true;
			}
		}

		if (fieldId == 295) {
			synchronized (this) {
				dirtyFlags |= 4096L;
				return true;
			}
		}

		if (fieldId == 109) {
			synchronized (this) {
				dirtyFlags |= 8192L;
				return true;
			}
		}

		if (fieldId == 728) {
			synchronized (this) {
				dirtyFlags |= 16384L;
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled = true;
		if (1023 == variableId) {
			this.setViewModel((SavingsViewModel) variable);
		} else {
			handled = false;
		}

		return handled;
	}

	public void setViewModel(SavingsViewModel model) {
		// With a null model every getter is skipped, and the views receive the defaults declared
		// at the top of executeBindings, such as null text, index 0 and spacing 0.
		this.updateRegistration(0, model);
		this.melleRexModel = model;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(1023);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirty;
		float barSpacing = 0.0F;
		BarGraphView.AccessibilityProvider accessibilityProvider = null;
		List chartPoints = null;
		String selectedUsage = null;
		ClickListener actionClickListener = null;
		SelectionListener barSelectionListener = null;
		String savingsKwh = null;
		String baseKwh = null;
		SavingsViewModel model;
		boolean hasChartData = false;
		String cost = null;
		int titleRes = 0;
		int selectedIndex = 0;
		String title = null;
		String subtitle = null;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		model = this.melleRexModel;
		// Mask 65535 covers every bit from 1 up to 32768, so this block runs whenever anything is
		// dirty.
		if ((dirty & 65535L) != 0) {
			// Example: mask 33793 is 32768 plus 1024 plus 1, so the selected usage is reread on a
			// full redraw, on a model swap, or when field 988 changes.
			if ((dirty & 33793L) != 0) {
				if (model != null) {
					selectedUsage = model.getSelectedUsage();
				}
			}

			if ((dirty & 32777L) != 0) {
				if (model != null) {
					chartPoints = model.getChartPoints();
				}
			}

			if ((dirty & 32833L) != 0) {
				if (model != null) {
					barSpacing = model.getBarSpacing();
				}
			}

			if ((dirty & 33665L) != 0) {
				String selectedHour = null;
				String selectedDateText = null;
				String selectedEndTime = null;
				if (model != null) {
					selectedHour = model.getSelectedHour();
					selectedDateText = model.getSelectedDateText();
					selectedEndTime = model.getSelectedEndTime();
				}

				// The title is formatted even without a model, in which case date, end time and
				// hour are passed as null.
				title = this.titleText.getResources().getString(R.string.bill_analysis_smart_title, selectedDateText, selectedEndTime, selectedHour);
			}

			// Mask 32769 holds only the model and redraw bits, so the listeners are rewrapped only
			// when the model instance changes. With a null model both stay null, which removes the
			// listeners from the views.
			if ((dirty & 32769L) != 0) {
				if (model != null) {
					if (this.clickListener == null) {
						this.clickListener = new ClickListener();
					}
					actionClickListener = this.clickListener.wrapViewModel(model);

					if (this.selectionListener == null) {
						this.selectionListener = new SelectionListener();
					}
					barSelectionListener = this.selectionListener.wrapViewModel(model);
				}
			}

			if ((dirty & 34817L) != 0) {
				if (model != null) {
					savingsKwh = model.getSelectedSavingsKwh();
				}
			}

			if ((dirty & 32771L) != 0) {
				if (model != null) {
					hasChartData = model.hasChartData();
				}
			}

			if ((dirty & 32773L) != 0) {
				String yearLabel = null;
				if (model != null) {
					yearLabel = model.getYearLabel();
				}
				// Field 1046 drives the subtitle, which is formatted from the year label and gets
				// a null year when no model is set.
				subtitle = this.subtitleText.getResources().getString(R.string.bill_analysis_smart_subtitle, yearLabel);
			}

			if ((dirty & 32801L) != 0) {
				if (model != null) {
					accessibilityProvider = model.getBarLabelFormatter();
				}
			}

			if ((dirty & 49153L) != 0) {
				if (model != null) {
					titleRes = model.getTitleRes();
				}
			}

			if ((dirty & 36865L) != 0) {
				if (model != null) {
					baseKwh = model.getSelectedBaseKwh();
				}
			}

			if ((dirty & 40961L) != 0) {
				if (model != null) {
					cost = model.getSelectedCost();
				}
			}

			if ((dirty & 32785L) != 0) {
				if (model != null) {
					selectedIndex = model.getSelectedIndex();
				}
			}
		}

		// Both frames take the same chart flag through opposite helpers, so they switch together
		// when field 233 changes.
		if ((dirty & 32771L) != 0) {
			analytics.ViewBindings.setViewVisible(this.savingsFrame, hasChartData);
			analytics.ViewBindings.setViewHidden(this.detailsFrame, hasChartData);

		}

		if ((32769L & dirty) != 0) {
			this.actionButton.setOnClickListener(actionClickListener);
			this.barGraph.setOnSelectionChangedListener(barSelectionListener);

		}

		if ((49153L & dirty) != 0) {
			// A resource id of 0 means there is no title, so the text is cleared instead of
			// looking up resource 0, which does not exist.
			if (titleRes != 0) {
				this.billCountText.setText(titleRes);
			} else {
				this.billCountText.setText(null);
			}
		}

		if ((dirty & 32773L) != 0) {
			app.binding2.TextViewBindingAdapter.setTextIfChanged(this.subtitleText, subtitle);

		}

		if ((dirty & 32777L) != 0) {
			// Chart points reload on field 107 and are handed to the graph as a raw list.
			this.barGraph.setBarData(chartPoints);

		}

		if ((dirty & 32785L) != 0) {
			this.barGraph.setSelection(selectedIndex);

		}

		if ((32801L & dirty) != 0) {
			this.barGraph.setAccessibilityProvider(accessibilityProvider);

		}

		if ((dirty & 32833L) != 0) {
			// Bar spacing from field 134 positions the speech bubble, and it stays 0 when there is
			// no model.
			this.speechBubble.setPosition(barSpacing);

		}

		if ((33665L & dirty) != 0) {
			app.binding2.TextViewBindingAdapter.setTextIfChanged(this.titleText, title);

		}

		if ((33793L & dirty) != 0) {
			app.binding2.TextViewBindingAdapter.setTextIfChanged(this.firstValueText, selectedUsage);

		}


		if ((34817L & dirty) != 0) {
			app.binding2.TextViewBindingAdapter.setTextIfChanged(this.secondValueText, savingsKwh);
		}

		if ((36865L & dirty) != 0) {
			app.binding2.TextViewBindingAdapter.setTextIfChanged(this.thirdValueText, baseKwh);
		}

		if ((40961L & dirty) != 0) {
			app.binding2.TextViewBindingAdapter.setTextIfChanged(this.fourthValueText, cost);
		}

	}

	/**
	 * Forwards clicks to the wrapped model. wrapViewModel returns null for a null model, so this
	 * binding never attaches the listener without one.
	 */
	public static class ClickListener implements android.view.View.OnClickListener {
		private SavingsViewModel viewModel;

		public ClickListener wrapViewModel(SavingsViewModel model) {
			this.viewModel = model;
			return this.viewModel == null ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.viewModel.onSavingsClick(view);
		}
	}

	/**
	 * Forwards bar selection changes, with the chosen index, to the wrapped model. As with
	 * ClickListener, wrapViewModel yields null for a null model.
	 */
	public static class SelectionListener implements BarGraphView.SelectionListener {
		private SavingsViewModel viewModel;

		@Override
		public void onSelectionChanged(BarGraphView view, int index) {
			this.viewModel.onBarSelected(view, index);

		}

		public SelectionListener wrapViewModel(SavingsViewModel model) {
			this.viewModel = model;
			return this.viewModel == null ? null : this;
		}
	}
}
