/*
 * Backs a bank-account entry form for one bill: each setter stores a field, reruns validation and
 * fires data-binding notifications by numeric id, and submitAccount sends the entered details for
 * the bill's account. Validation messages are kept both in per-field fields and in an ordered map
 * keyed by a label string, and isFormComplete treats any entry in that map as blocking. revalidate
 * checks only what has been typed, while validateAll also flags empty required fields. When
 * BuildSettings.flavor is COMED, the auto-pay choice must also be set before the form counts as
 * valid.
 */
package app.autopay;

import android.text.TextUtils;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Callback;
import app.model.Charge;
import app.model.Label;
import app.model.Location;
import app.model.Meter2;

import accountpicker.BaseViewModel;

import api.AddressApi;
import api.BillingApi;
import api.Result;
import api.ResponseCallback;
import api.ResourceStrings;

import java.util.LinkedHashMap;

public class BankAccountViewModel extends BaseViewModel {


    public BankAccountViewModel(Meter2 bill) {
        this.bill = bill;
    }

    /**
     * Resolved once per instance from the application-wide service factory; submitAccount uses
     * paymentRepository and fetchBankByRoutingNumber uses bankRepository.
     */
    private final ResourceStrings stringResolver = DraratixMobileApplication.serviceFactory.getStorage();
    private final AddressApi paymentRepository = DraratixMobileApplication.serviceFactory.getLocationService();
    private final BillingApi bankRepository = DraratixMobileApplication.serviceFactory.getPushService();

    private boolean autoPaySelected;
    private Meter2 bill;

    /* ****************** bank details *******************/
    private String bankName;
    private String routingNumber;
    private String routingNumberConfirm;

    /* ****************** Account details *******************/
    private String accountHolderName;
    private String accountNumber;
    private String accountNumberConfirm;
    /**
     * 0 means checking (see isChecking); setAccountType stores whatever id it is given, and
     * submitAccount labels any non-zero value as savings.
     */
    private int accountType = 0;

    private String nickname;
    private String confirmAccountNumber;
    private String confirmAccountNumberError;

    /**
     * Insertion-ordered map from a field label to its message; any key, even one holding null,
     * makes isFormComplete fail.
     */
    private LinkedHashMap<String, String> errors = new LinkedHashMap<>();

    {
        // Starts false, so under the COMED flavor isFormValid stays false until
        // setAutoPaySelected(true) is called.
        autoPaySelected = false;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountNumberConfirm() {
        return accountNumberConfirm;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getConfirmAccountNumber() {
        return confirmAccountNumber;
    }

    public boolean hasAccountNumber() {
        return accountNumber != null && !TextUtils.isEmpty(accountNumber);
    }

    public String getConfirmAccountNumberError() {
        return confirmAccountNumberError;
    }

    public LinkedHashMap<String, String> getErrors() {
        return errors;
    }


    public boolean isChecking() {
        return accountType == 0;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public String getRoutingNumberConfirm() {
        return routingNumberConfirm;
    }

    public boolean isConfirmAccountNumberMatching() {
        // Case-insensitive and false for an empty confirmation, unlike accountNumbersMatch, which
        // compares exactly and is the check isFormComplete uses.
        return !TextUtils.isEmpty(confirmAccountNumber) && confirmAccountNumber.equalsIgnoreCase(accountNumber);
    }

    public boolean isComed() {
        return BuildSettings.flavor == UtilityCompany.COMED;
    }

    /**
     * Each put*Error method writes the message into its backing field, records it in errors under
     * a label resolved from resources, and notifies the bound view; passing null still adds a key
     * with a null value.
     */
    private void putAccountNumberError(String error) {
        accountNumberConfirm = error;
        errors.put(stringResolver.getString(R.string.modal_account_number_title), error);
        notifyPropertyChanged(100);
    }

    private void putConfirmAccountNumberError(String error) {
        confirmAccountNumberError = error;
        errors.put(stringResolver.getString(R.string.bank_account_number_confirm_name), error);
        notifyPropertyChanged(172);
    }

    private void putAccountHolderNameError(String error) {
        accountHolderName = error;
        errors.put(stringResolver.getString(R.string.bank_account_name_hint), error);
        notifyPropertyChanged(556);
    }

    private void putRoutingNumberConfirmError(String error) {
        routingNumberConfirm = error;
        errors.put(stringResolver.getString(R.string.modal_routing_number_title), error);
        notifyPropertyChanged(723);
    }

    /**
     * The four null resets run before errors.clear() because each reset inserts a key; clearing
     * afterwards leaves the map empty, so only the checks below can add entries. Empty fields are
     * not flagged here, only short or mismatched input.
     */
    private void revalidate() {
        putAccountHolderNameError(null);
        putRoutingNumberConfirmError(null);
        putAccountNumberError(null);
        putConfirmAccountNumberError(null);
        errors.clear();

        if (TextUtils.isEmpty(routingNumber)) {

            notifyRoutingNumberInvalid(false);
        }
        // Example: routing number "12345" has length 5, so it gets the length error; nine or more
        // characters pass this check.
        if (!TextUtils.isEmpty(routingNumber) && routingNumber.length() < 9) {

            putRoutingNumberConfirmError(stringResolver.getString(R.string.error_routing_number_length));
            notifyRoutingNumberInvalid(false);
        }
        // A non-empty account number under four characters, such as "123", is flagged; the
        // confirmation is compared only once something has been typed in it.
        if (accountNumber != null && !TextUtils.isEmpty(accountNumber) && accountNumber.length() < 4) {
            putAccountNumberError(stringResolver.getString(R.string.error_bank_account_number_length));
        }
        if (confirmAccountNumber != null && !TextUtils.isEmpty(confirmAccountNumber)) {
            if (!accountNumbersMatch()) {
                putConfirmAccountNumberError(stringResolver.getString(R.string.error_account_number_mismatch));
            }
        }

        notifyPropertyChanged(942);
    }

    private boolean accountNumbersMatch() {
        return accountNumber != null && accountNumber.equals(confirmAccountNumber);
    }

    /**
     * Needs a non-null bill, because the bill's flags are read whenever the flavor is PECO.
     */
    public boolean isPecoAccountEligible() {
        return BuildSettings.flavor == UtilityCompany.PECO && (bill.isAutoPay() || bill.isAmi());
    }

    public boolean isAutoPaySelected() {
        return autoPaySelected;
    }


    public boolean isFormValid() {

        if(BuildSettings.flavor == UtilityCompany.COMED){

            return  (isFormComplete() && autoPaySelected);

        }else{

            return  isFormComplete();
        }
    }

    /**
     * Checks run in order: no recorded errors, a bank name, a routing number of exactly nine
     * characters, a non-empty account number, and an exact match with the confirmation. Example:
     * routing "1234567890" passes revalidate's length check but fails here because its length is
     * 10.
     */
    private boolean isFormComplete() {


        if (!errors.isEmpty()) {
            return false;
        }

        if (bankName == null || TextUtils.isEmpty(bankName)) {
            return false;
        }
        if (routingNumber == null || routingNumber.length() != 9) {
            return false;
        }
        if (accountNumber == null || TextUtils.isEmpty(accountNumber)) {
            return false;
        }
        if (!accountNumbersMatch()) {
            return false;
        }

        return true;

    }

    /**
     * Revalidating before notifying means the bound error and validity states already reflect the
     * new number when the view refreshes.
     */
    public void setAccountNumber(String accountNumber) {

        this.accountNumber = accountNumber;
        revalidate();

        notifyPropertyChanged(99);
        notifyPropertyChanged(171);
        notifyPropertyChanged(818);
    }

    public void setAccountType(int viewId) {

        accountType = viewId;
        notifyPropertyChanged(101);
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;

        notifyPropertyChanged(102);
    }

    public void setConfirmAccountNumber(String confirmAccountNumber) {


        this.confirmAccountNumber = confirmAccountNumber;
        revalidate();

        notifyPropertyChanged(170);
        notifyPropertyChanged(818);
    }

    // the flag is not used; only the binding is refreshed
    public void notifyRoutingNumberInvalid(boolean routingNumberValid) {

        notifyPropertyChanged(475);
    }

    public void setBankName(String bankName) {

        this.bankName = bankName;
        revalidate();

        notifyPropertyChanged(555);
        notifyPropertyChanged(942);

    }

    /**
     * No notification of its own follows; only those fired inside revalidate reach the view.
     */
    public void setRoutingNumber(String routingNumber) {

        this.routingNumber = routingNumber;
        revalidate();


    }

    public void setAutoPaySelected(boolean autoPaySelected) {
        this.autoPaySelected = autoPaySelected;
        notifyPropertyChanged(959);
        notifyPropertyChanged(942);
    }

    /**
     * Unlike revalidate, every empty field gets a required-field message, so on a blank form each
     * of the four checks records an entry; an empty bank name is reported through
     * putAccountHolderNameError.
     */
    public void validateAll() {
        putAccountHolderNameError(null);
        putRoutingNumberConfirmError(null);
        putAccountNumberError(null);
        putConfirmAccountNumberError(null);
        errors.clear();

        if (TextUtils.isEmpty(bankName)) {
            putAccountHolderNameError(stringResolver.getString(R.string.required_field_error_no_format));

        }
        if (TextUtils.isEmpty(routingNumber)) {
            notifyRoutingNumberInvalid(false);
            putRoutingNumberConfirmError(stringResolver.getString(R.string.required_field_error_no_format));

        } else if (routingNumber.length() < 9) {
            putRoutingNumberConfirmError(stringResolver.getString(R.string.error_routing_number_length));
            notifyRoutingNumberInvalid(false);
        }
        if (TextUtils.isEmpty(accountNumber)) {
            String accountNumberError = stringResolver.getString(R.string.required_field_error_no_format);
            putAccountNumberError(accountNumberError);

        } else if (accountNumber != null && !TextUtils.isEmpty(accountNumber) && accountNumber.length() < 4) {
            String accountNumberError = stringResolver.getString(R.string.error_bank_account_number_length);
            putAccountNumberError(accountNumberError);
        }

        if (TextUtils.isEmpty(confirmAccountNumber)) {
            String confirmAccountNumberError = stringResolver.getString(R.string.required_field_error_no_format);
            putConfirmAccountNumberError(confirmAccountNumberError);

        } else if (confirmAccountNumber != null && !TextUtils.isEmpty(confirmAccountNumber)) {
            if (!accountNumbersMatch()) {
                String confirmAccountNumberError = stringResolver.getString(R.string.error_account_number_mismatch);
                putConfirmAccountNumberError(confirmAccountNumberError);
            }
        }
        notifyPropertyChanged(942);
    }


    /**
     * Packs the bank details into a Location inside a new Charge: bank name as street, "Checking"
     * or "Saving" as city, routing number as zip code and account number as location id. It then
     * sends the Charge for the bill's account number and hands the result unchanged to callback;
     * nickname and holder name are not part of the request.
     */
    public void submitAccount(ResponseCallback<Callback> callback) {


        Charge chargeInfo = new Charge();
        Location location = new Location();
        location.setStreet(bankName);
        location.setCity(accountType == 0 ? "Checking" : "Saving");
        location.setZipCode(routingNumber);
        location.setLocationId(accountNumber);

        chargeInfo.setLocation(location);

            paymentRepository.getTariffForMeter(bill.getAccount().getNumber(), chargeInfo, new ResponseCallback<Callback>() {
                @Override
                public void onResponse(Result<Callback> result) {
                    callback.onResponse(result);
                }
            });
    }

    /**
     * Uses the routing number currently stored, so it reflects the last setRoutingNumber call; a
     * null or partial number is passed through as is.
     */
    public void fetchBankByRoutingNumber(ResponseCallback<Label> callback) {

        bankRepository.fetchAccountDetails(routingNumber, callback);
    }
}
