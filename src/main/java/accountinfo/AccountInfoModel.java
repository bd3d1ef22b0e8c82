package accountinfo;

import java.text.NumberFormat;
import java.util.Locale;

import accountpicker.AccountPickerViewModel;

import app.model.Meter2;

/**
 * The current account as the Energy Wise Rewards screen shows it: name, number, balance, a spoken
 * description, and the meter details that decide the thermostat button.
 */
public class AccountInfoModel extends AccountPickerViewModel {

    public Meter2 getMeter() {
        return getAccountDetails();
    }

    public String getName() {
        return getCurrentAccount() == null ? null : getCurrentAccount().getName();
    }

    public String getNumber() {
        return getCurrentAccount() == null ? null : getCurrentAccount().getNumber();
    }

    public String getBalance() {
        return NumberFormat.getCurrencyInstance(Locale.US).format(getAccountDetailsSummary().getBalanceAmount());
    }

    public String getDescription() {
        return getAccessibilityLabel();
    }
}
