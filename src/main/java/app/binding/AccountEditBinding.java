/*
 * Binds the account-nickname edit screen to its view model: the nickname field, the clear-nickname
 * label and an included account picker that receives the same model. Model property changes set
 * bits in dirtyFlags, and executeBindings later reads those bits to decide which views to refresh,
 * so setters only mark work and the rebind pass applies it. Typing in the nickname field flows
 * back to the model through an inverse listener, and each pass ends by binding the included
 * picker.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import account.AccountNicknameViewModel;

public class AccountEditBinding extends FragmentEditAccountNicknameBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  // cached click listener, reused across rebinds
  private PresenterClickListener viewModelClickListener;

  /**
   * Stores each edit of nicknameInput as the model's nickname; with no model set, the edit is not
   * stored. It is attached only when bit 0x8 is dirty, which happens after invalidateAll.
   */
  private InverseBindingListener nicknameWatcher =  new InverseBindingListener() {
    @Override
    public void onChange() {
      String nicknameInputValue = app.binding2.TextViewBindingAdapter.getTextString(nicknameInput);
      AccountNicknameViewModel vm = viewModel;
      if (vm != null) {
        vm.setAccountNickname(nicknameInputValue);
      }
    }
  };

  // dirty flag
  private long dirtyFlags = -1L;

  static {
    // Seven binding slots: 0 is the root, 1 the container, 2 the nickname input, 3 the label, 4
    // the included picker placed inside slot 1, and 5 and 6 the id-only views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[] {"account_picker"}, new int[] {4}, new int[] {R.layout.account_picker});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.input_account_nickname, 5);
    sViewsWithIds.put(R.id.space, 6);
  }

  public AccountEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AccountEditBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextInputEditText) bindings[2]
        , (DraratixTextInputWrapper) bindings[5]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[3]
        , (Space) bindings[6]
        );
    this.nicknameInput.setTag(null);
    this.container.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.accountPickerBinding = (DetailSheetBinding) bindings[4];
    setContainedBinding(this.accountPickerBinding);
    this.nicknameLabel.setTag(null);
    setRootTag(root);
    // invalidate flag for pending changes
    invalidateAll();
  }
  private final DetailSheetBinding accountPickerBinding;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // This check runs outside the lock, and the included picker counts as pending even when this
    // binding's own flags are clear.
    if (accountPickerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x8 is set, yet every mask tested in executeBindings (0x9, 0xb, 0xd, 0xf)
      // contains it. A full invalidation therefore refreshes all views and reattaches the text
      // watcher, and the picker is invalidated as well.
      dirtyFlags = 0x8L;
    }
    accountPickerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AccountNicknameViewModel) object, fieldId);
    }
    return false;
  }
  // field ids are property ids from the generated BR class
  private boolean onChangeViewModel(AccountNicknameViewModel ViewModel, int fieldId) {
    // Maps a model property to a dirty bit: 0 sets 0x1, 12 sets 0x2 and 715 sets 0x4. For example,
    // 12 yields 0x2, which of the per-view masks only 0xb matches, so only the nickname text is
    // refreshed. 715 yields 0x4, matched only by 0xd, so only the label's enabled state changes.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 12) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 715) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1023 == variableId) {
      setViewModel((AccountNicknameViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AccountNicknameViewModel ViewModel) {
    // Registers the model as local field 0 so that its later property changes arrive in
    // onFieldChange; bit 0x1 then makes every view group refresh on the next pass.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change raised during binding sets fresh
    // bits and schedules another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean hasNickname = false;
    AccountNicknameViewModel vm = this.viewModel;
    String accountNickname = null;
    PresenterClickListener androidDatabindingViewDataBindingSafeUnboxViewModelCl = null;

    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0x9L) != 0
          && (vm != null)) {

        if (viewModelClickListener == null) {
          viewModelClickListener = new PresenterClickListener();
        }
        // This branch already requires a model; when the model is null the local stays null, and
        // the label's click listener is cleared below.
        androidDatabindingViewDataBindingSafeUnboxViewModelCl = viewModelClickListener.withPresenter(vm);
      }
      if (((dirtyFlags & 0xbL) != 0)) {
        if (vm != null) {
          accountNickname = vm.getAccountNickname();
        }
      }
      if (((dirtyFlags & 0xdL) != 0)) {
        if (vm != null) {
          hasNickname = vm.hasNickname();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {
      app.binding2.TextViewBindingAdapter.setTextIfChanged(this.nicknameInput, accountNickname);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameInput, null, null, null, nicknameWatcher);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.accountPickerBinding.setModel(vm);
      this.nicknameLabel.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxViewModelCl);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.nicknameLabel.setEnabled(hasNickname);
    }
    // This runs last so that the picker binds after setModel has handed it the current model.
    ViewDataBinding.executeBindingsOn(accountPickerBinding);
  }
  // Listener Stub Implementations
  public static class PresenterClickListener implements android.view.View.OnClickListener{
    private AccountNicknameViewModel presenter;
    public PresenterClickListener withPresenter(AccountNicknameViewModel presenter) {
      this.presenter = presenter;
      // Returning null for a null model means no listener is installed that would forward clicks
      // to a null model.
      return (presenter == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.presenter.onClearNicknameClick(arg0); 
    }
  }
}
