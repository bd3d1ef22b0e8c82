/*
 * Binds a stop-service review layout to a StopMoveViewModel in both directions. Property changes
 * on the view model set bits in dirtyFlags; executeBindings reads the flagged properties and sets
 * texts, visibilities, content descriptions and the checkbox state, and the checkbox writes its
 * state back through an inverse binding listener. setViewModel registers the model under local
 * field 0, which onFieldChange routes to updateFlagsFor for the fieldId-to-bit mapping.
 * invalidateAll sets bit 0x2000, which every mask includes, so a full refresh rewrites every view
 * and attaches the checkbox listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;
import analytics.ViewBindings;
import app.model.schedule.StopMoveViewModel;

public class MovingStopBinding extends MovingStopReviewBinding  {

  private static final IncludedLayouts includedLayouts = null;

  /**
   * Views found by id take slots 15 to 25; slots 1 to 14 are found by binding tags, and the total
   * of 26 passed to mapBindings must cover every slot.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.stop_current_address_label, 15);
    viewIdMap.put(R.id.stop_services_label, 16);
    viewIdMap.put(R.id.stop_services_barrier, 17);
    viewIdMap.put(R.id.stop_address_divider, 18);
    viewIdMap.put(R.id.stop_current_date_label, 19);
    viewIdMap.put(R.id.stop_current_date_warning, 20);
    viewIdMap.put(R.id.stop_current_date_edit, 21);
    viewIdMap.put(R.id.stop_date_divider, 22);
    viewIdMap.put(R.id.stop_mailing_divider, 23);
    viewIdMap.put(R.id.loading, 24);
    viewIdMap.put(R.id.space, 25);
  }

  private final ConstraintLayout rootLayout;

  private final FrameLayout contentFrame;

  /**
   * Runs when confirmCheckBox toggles and pushes the new checked state into the view model; with
   * no view model set, the change is dropped.
   */
  private InverseBindingListener addressSwitchListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean agreeSupplierNew = confirmCheckBox.isChecked();
      StopMoveViewModel viewModel = MovingStopBinding.this.viewModel;

      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.setAgreeSupplier(agreeSupplierNew);
      }
    }
  };
  private long dirtyFlags = -1;

  public MovingStopBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
  }

  private MovingStopBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Each cast must match the view at that slot in the layout, and the order must match the base
    // constructor's parameters position by position.
    super(component, root, 1
      , (LottieAnimationView) bindings[24]
      , (Space) bindings[25]
      , (View) bindings[18]
      , (TextView) bindings[15]
      , (TextView) bindings[8]
      , (TextView) bindings[10]
      , (ImageView) bindings[9]
      , (TextView) bindings[7]
      , (TextView) bindings[6]
      , (ImageView) bindings[21]
      , (TextView) bindings[19]
      , (TextView) bindings[20]
      , (TextView) bindings[12]
      , (CheckBox) bindings[13]
      , (TextView) bindings[11]
      , (View) bindings[22]
      , (View) bindings[23]
      , (TextView) bindings[1]
      , (Barrier) bindings[17]
      , (ImageView) bindings[2]
      , (TextView) bindings[3]
      , (ImageView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[16]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentFrame = (FrameLayout) bindings[14];
    this.contentFrame.setTag(null);
    this.actionText.setTag(null);
    this.dateTitle.setTag(null);
    this.arrowIcon.setTag(null);
    this.dateText.setTag(null);
    this.timeText.setTag(null);
    this.statusText.setTag(null);
    this.confirmCheckBox.setTag(null);
    this.confirmText.setTag(null);
    this.noteText.setTag(null);
    this.stopIcon.setTag(null);
    this.stopText.setTag(null);
    this.destinationIcon.setTag(null);
    this.destinationText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full-refresh bit: the first pass after construction uses it to fill every view and to
      // install the checkbox listener.
      this.dirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  /**
   * fieldId 0 (the whole object) sets 0x1, which every mask includes; 204 sets 0x2 (service
   * address), 278 sets 0x4 (electric), 362 sets 0x8 (gas), 779 and 359 both set 0x10 (stop date
   * text), 274 sets 0x20 (final bill), 518 sets 0x40 (review text), 286 sets 0x80 (premise email),
   * 402 sets 0x100 (pending stop), 45 sets 0x200 (agree checkbox) and 494 sets 0x400 (loading
   * frame).
   */
  private boolean updateFlagsFor(StopMoveViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
          return true;
        }
      }
      case 204: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
          return true;
        }
      }
      case 210: {
        synchronized(this) {
          // 0x1ee = 0x2 + 0x4 + 0x8 + 0x20 + 0x40 + 0x80 + 0x100, so this one field refreshes the
          // address, electric, gas, final-bill, review, premise and pending-stop outputs, but not
          // the date text, checkbox or loading frame.
          dirtyFlags |= 0x1eeL;
          return true;
        }
      }
      case 278: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
          return true;
        }
      }
      case 362: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
          return true;
        }
      }
      case 779: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
          return true;
        }
      }
      case 359: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
          return true;
        }
      }
      case 274: {
        synchronized(this) {
          dirtyFlags |= 0x20L;
          return true;
        }
      }
      case 518: {
        synchronized(this) {
          dirtyFlags |= 0x40L;
          return true;
        }
      }
      case 286: {
        synchronized(this) {
          dirtyFlags |= 0x80L;
          return true;
        }
      }
      case 402: {
        synchronized(this) {
          dirtyFlags |= 0x100L;
          return true;
        }
      }
      case 45: {
        synchronized(this) {
          dirtyFlags |= 0x200L;
          return true;
        }
      }
      case 494: {
        synchronized(this) {
          dirtyFlags |= 0x400L;
          return true;
        }
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return updateFlagsFor((StopMoveViewModel) object, fieldId);
    }
    // Any other local field id returns false, so no rebind is requested.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 1023 is accepted; any other id returns false and leaves the view model unchanged.
    if (1023 == variableId) {
      setViewModel((StopMoveViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(StopMoveViewModel ViewModel) {
    // Local field 0 must match the onFieldChange case; updateRegistration drops the listener on
    // any previous model.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x1 is in every read mask, so a new model, null included, refreshes all outputs on the
      // next pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshot and clear under the lock, so a change arriving mid-pass marks bits for the next
      // pass instead of being lost.
      this.dirtyFlags = 0;
    }
    StopMoveViewModel viewModel = this.viewModel;
    java.lang.String reviewEmailText = null;
    boolean viewModelIsLoading = false;
    boolean agreeSupplier = false;
    java.lang.String viewModelServiceAddressText = null;
    java.lang.String viewModelSelectedStopDateText = null;
    boolean viewModelIsPendingStop = false;
    boolean viewModelIsFinalBillPending = false;
    boolean viewModelIsElectric = false;
    boolean viewModelIsGas = false;
    java.lang.String viewModelStopReviewText = null;

    // 0x3fff covers every bit that updateFlagsFor and invalidateAll can set.
    if ((dirtyFlags & 0x3fffL) != 0) {
      if ((dirtyFlags & 0x2081L) != 0) {
        // The string is formatted even when viewModel is null; the premise argument is then null.
        java.lang.String viewModelPremiseNumber = null;
        if (viewModel != null) {
          // read viewModel.premiseNumber
          viewModelPremiseNumber = viewModel.getPremiseNumber();
        }
        // read String.format(@getString/moving_stop_review_email, viewModel.premiseNumber)
        reviewEmailText = String.format(dateTitle.getResources().getString(R.string.moving_stop_review_email), viewModelPremiseNumber);
      }
      if ((dirtyFlags & 0x2401L) != 0) {
        if (viewModel != null) {
          // read viewModel.loading
          viewModelIsLoading = viewModel.isLoading();
        }
      }
      if ((dirtyFlags & 0x2201L) != 0) {
        if (viewModel != null) {
          // read viewModel.agreeSupplier
          agreeSupplier = viewModel.getAgreeSupplier();
        }
      }
      if ((dirtyFlags & 0x3001L) != 0) {
        if (viewModel != null) {
          // read viewModel.selectedStopDate
          viewModel.getSelectedStopDate();
        }
      }
      if ((dirtyFlags & 0x2003L) != 0) {
        if (viewModel != null) {
          // read viewModel.serviceAddressText
          viewModelServiceAddressText = viewModel.getServiceAddressText();
        }
      }
      if ((dirtyFlags & 0x2011L) != 0) {
        if (viewModel != null) {
          // read viewModel.selectedStopDateText
          viewModelSelectedStopDateText = viewModel.getSelectedStopDateText();
        }
      }
      if ((dirtyFlags & 0x2101L) != 0) {
        if (viewModel != null) {
          // read viewModel.pendingStop
          viewModelIsPendingStop = viewModel.isPendingStop();
        }
      }
      if ((dirtyFlags & 0x2021L) != 0) {
        if (viewModel != null) {
          // read viewModel.finalBillPending
          viewModelIsFinalBillPending = viewModel.isFinalBillPending();
        }
      }
      if ((dirtyFlags & 0x2005L) != 0) {
        if (viewModel != null) {
          // read viewModel.electric
          viewModelIsElectric = viewModel.isElectric();
        }
      }
      if ((dirtyFlags & 0x2009L) != 0) {
        if (viewModel != null) {
          // read viewModel.gas
          viewModelIsGas = viewModel.isGas();
        }
      }
      if ((dirtyFlags & 0x2041L) != 0) {
        if (viewModel != null) {
          // read viewModel.stopReviewText
          viewModelStopReviewText = viewModel.getStopReviewText();
        }
      }
      if ((dirtyFlags & 0x2801L) != 0) {
        if (viewModel != null) {
          // read viewModel.selectedAccount
          viewModel.getSelectedAccount();
        }
      }
    }
    // Example: fieldId 494 sets only 0x400; 0x400 & 0x2401 is nonzero, so isLoading is read and
    // the frame updated, while every other mask misses and those views keep their values.
    if ((dirtyFlags & 0x2401L) != 0) {
      ViewBindings.setViewVisible(this.contentFrame, viewModelIsLoading);
    }
    if ((dirtyFlags & 0x2041L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.actionText.setContentDescription(viewModelStopReviewText);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelStopReviewText);
    }
    if ((dirtyFlags & 0x2021L) != 0) {
      // The same flag goes to setViewVisible for dateTitle and to setViewHidden for the other
      // three views.
      ViewBindings.setViewHidden(this.actionText, viewModelIsFinalBillPending);
      ViewBindings.setViewVisible(this.dateTitle, viewModelIsFinalBillPending);
      ViewBindings.setViewHidden(this.arrowIcon, viewModelIsFinalBillPending);
      ViewBindings.setViewHidden(this.dateText, viewModelIsFinalBillPending);
    }
    if ((dirtyFlags & 0x2081L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.dateTitle.setContentDescription(reviewEmailText);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTitle, reviewEmailText);
    }
    if ((dirtyFlags & 0x2011L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.timeText.setContentDescription(viewModelSelectedStopDateText);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelSelectedStopDateText);
    }
    if ((dirtyFlags & 0x2101L) != 0) {
      ViewBindings.setViewVisible(this.statusText, viewModelIsPendingStop);
      ViewBindings.setViewVisible(this.confirmCheckBox, viewModelIsPendingStop);
      ViewBindings.setViewVisible(this.confirmText, viewModelIsPendingStop);
    }
    if ((dirtyFlags & 0x2201L) != 0) {
      // The adapter changes the checkbox only when its state differs, which in turn fires the
      // inverse listener and writes that same value back to the view model.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.confirmCheckBox, agreeSupplier);
    }
    if ((dirtyFlags & 0x2000L) != 0) {
      // Attached only on full refresh because the listener object never changes; the null argument
      // means no separate checked-change callback.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.confirmCheckBox, null, addressSwitchListener);
    }
    if ((dirtyFlags & 0x2003L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.noteText.setContentDescription(viewModelServiceAddressText);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, viewModelServiceAddressText);
    }
    if ((dirtyFlags & 0x2005L) != 0) {
      // The electric pair and the gas pair below each follow their own flag, so both, one or
      // neither pair can be visible.
      ViewBindings.setViewVisible(this.stopIcon, viewModelIsElectric);
      ViewBindings.setViewVisible(this.stopText, viewModelIsElectric);
    }
    if ((dirtyFlags & 0x2009L) != 0) {
      ViewBindings.setViewVisible(this.destinationIcon, viewModelIsGas);
      ViewBindings.setViewVisible(this.destinationText, viewModelIsGas);
    }
  }
}
