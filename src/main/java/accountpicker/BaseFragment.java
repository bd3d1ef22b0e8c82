package accountpicker;

import accountpicker2.AccountPickerSheet;

import analytics.AccessibilityUtils;
import analytics.AccountPickerScreen;
import analytics.AnalyticsTracker;
import analytics.FirebaseAnalyticsLogger;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ifactorconsulting.acelectric.R;

import u9.u_2;

/**
 * Applies a background style to the account picker view model and wires the phone-number views and
 * the account slice tap area.
 */
public abstract class BaseFragment<VM extends AccountPickerViewModel> extends BaseFragment2<VM> {

    private AccountPickerViewModel.Style backgroundTheme;
    public BaseFragment() {
        // Default style until setTheme is called; D1 pushes the current value to the view model.
        this.backgroundTheme = AccountPickerViewModel.Style.ON_WHITE;
    }

    public static final void openAccountPicker(BaseFragment fragment) {
        fragment.showAccountPicker();
    }

    private void showAccountPicker() {
        AccountPickerSheet d = new AccountPickerSheet();
        d.setRefreshCallback(() -> {
            // After an account change, bindings for fields 210 and 213 are refreshed before the
            // change is logged.
            viewModel3.notifyPropertyChanged(210);
            viewModel3.notifyPropertyChanged(213);
            FirebaseAnalyticsLogger.logEventWithParams(AccountPickerScreen.INSTANCE, AccountPickerScreen.AccountPickerAction.account_change);
            return u_2.a;
        });
        
        // The initial selection flag is set before the sheet is shown; the press is logged after
        // it is shown.
        d.setInitialSelection(false);
        d.a3(r0(), "account_picker");
        FirebaseAnalyticsLogger.logEventWithParams(AccountPickerScreen.INSTANCE, AccountPickerScreen.AccountPickerAction.press);
        
    }

    @Override
    public void D1(View view, Bundle bundle) {
        // The style is set before fetchAccounts, so accounts are fetched with the current style
        // already in place.
        ha.h_2.f(view, "view");
        ((AccountPickerViewModel)viewModel3).setStyle(backgroundTheme);
        ((AccountPickerViewModel)viewModel3).fetchAccounts(false);
        TextView textView = view.findViewById(R.id.noNetworkPhone);
        // Each of these views is optional; a null lookup is skipped so layouts without it still
        // work.
        if (textView != null) AccessibilityUtils.bindTextChange(textView, () -> {
            AnalyticsTracker.trackScreen("OutageAuthEmergencyCall");
            return u_2.a;
        });
        
        TextView textViewAlt = view.findViewById(R.id.noNetworkPhoneAlt);
        if (textViewAlt != null) AccessibilityUtils.bindTextChange(textViewAlt, () -> {
            AnalyticsTracker.trackScreen("OutageAuthEmergencyCall");
            return u_2.a;
        });
        
        TextView txt2 = view.findViewById(R.id.noNetworkPhoneExtra);
        if (txt2 != null) AccessibilityUtils.bindTextChange(txt2, () -> {
            AnalyticsTracker.trackScreen("OutageAuthEmergencyCall");
            return u_2.a;
        });
        
        TextView txtAlt2 = view.findViewById(R.id.noNetworkPhoneExtraAlt);
        if (txtAlt2 != null) AccessibilityUtils.bindTextChange(txtAlt2, () -> {
            AnalyticsTracker.trackScreen("OutageAuthEmergencyCall");
            return u_2.a;
        });
        
        View touchArea = view.findViewById(R.id.account_slice_clickarea);
        if (touchArea != null) AccessibilityUtils.setOnClickAction(touchArea, () -> {
            BaseFragment.openAccountPicker(this);
            return u_2.a;
        });
        
        super.D1(view, bundle);
    }

    public final void setTheme(AccountPickerViewModel.Style value) {
        ha.h_2.f(value, "value");
        backgroundTheme = value;
        AccountPickerViewModel vm = (AccountPickerViewModel)viewModel3;
        // The view model is null until e1 runs; the stored value is still applied later in D1.
        if (vm != null) vm.setStyle(value);
        
    }

    @Override
    public void z1() {
        // super resumes the view model holder before account selection is announced.
        super.z1();
        ((AccountPickerViewModel)viewModel3).notifyAccountSelected();
    }
}
