/*
 * Shows the account list in a bottom sheet dialog whose presenter is an AccountPickerViewModel
 * held in this fragment's own view model store. onAttach registers the sheet as the view model's
 * click listener, and onCreateView binds the layout and then pushes the disable-inactive flag, so
 * setDisableInactive has to be called before the view is created. A row click comes back through
 * onAccountPickerClick, which runs the refresh callback only when the click asks for a refresh and
 * then dismisses in every case. When the dialog shows while a screen reader or switch access is
 * on, the sheet is forced open.
 */
package accountpicker2;

import analytics.AccessibilityUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ifactorconsulting.acelectric.R;

import app.binding.AccountSheetBinding;
import kotlin.Lazy;
import kotlin.Unit;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.model.Account2;
import app.model.Enrollment;

public final class AccountPickerSheet extends BottomSheetDialogFragment implements AccountPickerViewModel.AccountPickerClickListener {
    private Function0<Unit> refreshCallback;
    private boolean disableInactive;
    /**
     * Resolved on the first getViewModel call: FragmentProvider hands this fragment to
     * ViewModelStoreProvider, so the view model lives in this sheet's own store.
     */
    private final Lazy viewModel$delegate;

    public AccountPickerSheet() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountPickerViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    private final AccountPickerViewModel getViewModel() {
        return (AccountPickerViewModel) this.viewModel$delegate.getValue();
    }

    // Screen reader and switch access users get the sheet fully expanded
    private static final void onDialogShow(AccountPickerSheet this$0, DialogInterface it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (AccessibilityUtils.isScreenReaderEnabled() || AccessibilityUtils.isSwitchAccessEnabled()) {
            Dialog dialog = this$0.getDialog();
            // Looks up the bottom sheet frame inside the dialog; if either the dialog or the frame
            // is missing, the sheet is left in whatever state it opened in.
            FrameLayout sheet = dialog == null ? null : (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
            if (sheet != null) {
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, so assistive technology users
                // never get a half-open sheet.
                BottomSheetBehavior.from(sheet).setState(3);
            }
        }
    }

    @Override
    public void onAccountPickerClick(boolean refresh, Account2 account2, Enrollment enrollment) {
        if (refresh) {
            Function0<Unit> function0 = this.refreshCallback;
            if (function0 != null) {
                function0.invoke();
            }
        }
        // Dismissal follows every click, including ones with refresh false, such as tapping the
        // account that is already current.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> onDialogShow(this, dialogInterface));
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Registering here, before the view exists, puts the listener in place before the layout
        // binding reads the view model.
        getViewModel().setClickListener(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme is customized.
        setStyle(0, R.style.AccountSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.sheet_account_list, container, false);
        AccountSheetBinding binding = (AccountSheetBinding) DataBindingUtil.bind(view);
        if (binding != null) {
            binding.setPresenter(getViewModel());
        }
        // Pushed after binding; a later setDisableInactive call only changes the field and does
        // not reach the view model.
        getViewModel().updateDisableInactiveAccounts(this.disableInactive);
        return view;
    }

    public final void setDisableInactive(boolean disableInactive) {
        this.disableInactive = disableInactive;
    }

    public final void setRefreshCallback(Function0<Unit> function0) {
        this.refreshCallback = function0;
    }
}
