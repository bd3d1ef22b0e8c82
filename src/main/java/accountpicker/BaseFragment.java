/*
 * Fragment base for screens that show the account slice. onViewCreated pushes the stored style to
 * the view model, starts an account fetch, binds the optional emergency-phone text views to a
 * screen-tracking callback and makes the account slice touch area open the account picker sheet.
 * When the sheet reports a refresh, view model properties 210 and 213 are notified and an account
 * change is logged. Each resume asks the view model to fire an account change.
 */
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

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<VM extends AccountPickerViewModel> extends BaseFragment2<VM> {

    /**
     * Held here so a style set before the view model exists is not lost.
     */
    private AccountPickerViewModel.Style backgroundTheme;
    public BaseFragment() {
        // Default style until setStyle is called; onViewCreated pushes the current value to the view model.
        this.backgroundTheme = AccountPickerViewModel.Style.ON_WHITE;
    }

    /**
     * Static entry point used by the touch-area click callback.
     */
    public static final void openAccountPicker(BaseFragment fragment) {
        fragment.showAccountPicker();
    }

    /**
     * Each call builds a new sheet and shows it on the parent fragment manager under the tag
     * "account_picker".
     */
    private void showAccountPicker() {
        AccountPickerSheet d = new AccountPickerSheet();
        d.setRefreshCallback(() -> {
            // The callback is a Kotlin function, so it returns Unit.INSTANCE after notifying both
            // ids and logging the change.
            viewModel.notifyPropertyChanged(210);
            viewModel.notifyPropertyChanged(213);
            FirebaseAnalyticsLogger.logEventWithParams(AccountPickerScreen.INSTANCE, AccountPickerScreen.AccountPickerAction.account_change);
            return Unit.INSTANCE;
        });
        
        // The disable-inactive flag is set before the sheet is shown; the press is logged after
        // it is shown.
        d.setDisableInactive(false);
        d.show(getParentFragmentManager(), "account_picker");
        FirebaseAnalyticsLogger.logEventWithParams(AccountPickerScreen.INSTANCE, AccountPickerScreen.AccountPickerAction.press);
        
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Throws when view is null, matching Kotlin's non-null parameter check.
        Intrinsics.checkNotNullParameter(view, "view");
        ((AccountPickerViewModel)viewModel).setStyle(backgroundTheme);
        ((AccountPickerViewModel)viewModel).fetchAccounts(false);
        // Each of the four phone text views is optional; each one found is bound through
        // bindTextChange to a callback that tracks the same "OutageAuthEmergencyCall" screen.
        TextView textView = view.findViewById(R.id.noNetworkPhone);
        if (textView != null) AccessibilityUtils.bindTextChange(textView, () -> {
            AnalyticsTracker.trackScreen("OutageAuthEmergencyCall");
            return Unit.INSTANCE;
        });
        
        TextView textViewAlt = view.findViewById(R.id.noNetworkPhoneAlt);
        if (textViewAlt != null) AccessibilityUtils.bindTextChange(textViewAlt, () -> {
            AnalyticsTracker.trackScreen("OutageAuthEmergencyCall");
            return Unit.INSTANCE;
        });
        
        TextView txt2 = view.findViewById(R.id.noNetworkPhoneExtra);
        if (txt2 != null) AccessibilityUtils.bindTextChange(txt2, () -> {
            AnalyticsTracker.trackScreen("OutageAuthEmergencyCall");
            return Unit.INSTANCE;
        });
        
        TextView txtAlt2 = view.findViewById(R.id.noNetworkPhoneExtraAlt);
        if (txtAlt2 != null) AccessibilityUtils.bindTextChange(txtAlt2, () -> {
            AnalyticsTracker.trackScreen("OutageAuthEmergencyCall");
            return Unit.INSTANCE;
        });
        
        // Optional view; when present, its click action opens the account picker.
        View touchArea = view.findViewById(R.id.account_slice_clickarea);
        if (touchArea != null) AccessibilityUtils.setOnClickAction(touchArea, () -> {
            BaseFragment.openAccountPicker(this);
            return Unit.INSTANCE;
        });
        
        // The superclass handler runs only after all of the setup above.
        super.onViewCreated(view, bundle);
    }

    /**
     * Rejects a null style; the value is stored before the view model is updated so onViewCreated
     * can reapply it.
     */
    public final void setStyle(AccountPickerViewModel.Style value) {
        Intrinsics.checkNotNullParameter(value, "value");
        backgroundTheme = value;
        AccountPickerViewModel vm = (AccountPickerViewModel)viewModel;
        // The view model is null until onCreate runs; the stored value is still applied later in onViewCreated.
        if (vm != null) vm.setStyle(value);
        
    }

    @Override
    public void onResume() {
        // Relies on viewModel having been set in onCreate.
        super.onResume();
        ((AccountPickerViewModel)viewModel).fireAccountChanged();
    }
}
