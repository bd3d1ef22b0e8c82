/*
 * Holds the state behind the AutoPay enrollment screen: the typed bank fields, their validation
 * errors, the account being enrolled and the payment method, which is a Charge whose location
 * carries the bank details. It raises property-change notifications as that state changes. The
 * setters for holder name, routing number, account number and confirmation all run revalidate, so
 * the errors and the validationErrors map stay in step with input. canSubmit combines build
 * flavor, enrollment, selections and form completeness. Requests go through services taken from
 * the application's service factory; their results are passed to the caller's callback, and the
 * details and wallet loads also update state here.
 */
package app.autopay;

import analytics.AccessibilityUtils;
import analytics.AppLogger;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;

import api.AccountApi;
import api.AddressApi;
import api.BillingApi;
import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;
import api.UnauthenticatedApi;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Callback;
import app.model.Charge;
import app.model.CreditCard;
import app.model.Label;
import app.model.Location;
import app.model.Meter2;
import app.model.Outage;

import accountpicker.BaseViewModel;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class AutopayViewModel extends BaseViewModel {
    private int accountType = 0; // 0 = checking, 1 = saving
    /**
     * The enrolled account's meter, set once in the constructor. isEnrolled, the footer text and
     * most requests dereference it directly, so it must be present before they run.
     */
    private Meter2 accountInfo;
    private String accountHolderName;
    private String routingNumber;
    private String bankAccountNumber;
    private String confirmAccountNumber;

    private String accountNameError;
    private String routingNumberError;
    private String accountNumberError;
    private String confirmAccountNumberError;
    private String accountLabel;
    private String accountNickname = "";
    private boolean autoPayEnabled = false;
    private boolean loading = false;
    private boolean processing = false;
    /**
     * Set by refreshDetails and onDetailsLoaded. Once loading ends, true shows the bank fields and
     * false shows the manual fields.
     */
    private boolean detailsLoaded;

    /**
     * bankSelected is set when a wallet item is applied, and paymentSelected when a manual charge
     * replaces the payment method. Neither is cleared in this class; for bank-style flavors either
     * one makes canSubmit depend on the AutoPay switch alone.
     */
    private boolean bankSelected = false;
    private boolean paymentSelected = false;

    /**
     * Maps a field's display title to its current error, keeping insertion order. After revalidate
     * or validateFields it holds only non-null errors, so isFormComplete can treat an empty map as
     * valid.
     */
    private LinkedHashMap<String, String> validationErrors = new LinkedHashMap<>();
    /**
     * The charge sent by save and update. bankInfo keeps the bank details in its location.
     */
    private Charge paymentMethod;
    private List<CreditCard> paymentMethods = new ArrayList<>();
    private CreditCard selectedPaymentMethod;

    /**
     * These services are fetched from the application-wide factory when the instance is built and
     * kept for its lifetime.
     */
    private final ResourceStrings resources = DraratixMobileApplication.serviceFactory.getStorage();
    private final AddressApi autopayRepository = DraratixMobileApplication.serviceFactory.getLocationService();
    private final BillingApi paymentRepository = DraratixMobileApplication.serviceFactory.getPushService();
    private final UnauthenticatedApi profileRepository = DraratixMobileApplication.serviceFactory.getSettingsStore();
    private final AccountApi notificationService = DraratixMobileApplication.serviceFactory.getPreferences();

    public AutopayViewModel() {
        // Goes through setAccountInfo so its notifications fire. This needs getCurrentAccount to
        // return an account at construction.
        setAccountInfo(DraratixMobileApplication.serviceFactory.getAuthenticator().getCurrentAccount().getMeter());
        // Starts with an empty charge so bankInfo and the payment getters have a non-null object
        // to read.
        paymentMethod = new Charge();
    }

    /**
     * Equal old and new values do nothing. Only a change from GONE or INVISIBLE to VISIBLE is
     * animated.
     */
    public static void animateVisibility(View view, int oldVisibility, int newVisibility) {
        if (oldVisibility == newVisibility) return;

        // Posted to the view so getWidth is read later on its queue, after pending layout, rather
        // than at once.
        view.post(new Runnable() {
            @Override
            public void run() {
                if ((oldVisibility == View.GONE || oldVisibility == View.INVISIBLE) && newVisibility == View.VISIBLE) {

                    // The reveal is centred on the top edge: for a 400 px wide view the centre is
                    // (200, 0) and the final radius is 200.
                    int deltaX = view.getWidth() / 2;

                    // A zero-to-zero reveal lasting 350 ms keeps the view clipped to nothing,
                    // acting as a delay before the real reveal.
                    Animator firstAnim = ViewAnimationUtils.createCircularReveal(view, deltaX, 0, 0, 0);
                    firstAnim.setDuration(350);

                    // Grows the clip from radius 0 to half the width, with the default duration.
                    Animator secondAnim = ViewAnimationUtils.createCircularReveal(view, deltaX, 0, 0, deltaX);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playSequentially(firstAnim, secondAnim);

                    // The reveal only shows on a visible view, so visibility changes before the
                    // set starts.
                    view.setVisibility(newVisibility);
                    animatorSet.start();
                } else {
                    // Hiding, and every other transition, switches visibility at once with no
                    // animation.
                    view.setVisibility(newVisibility);
                }
            }
        });
    }

    /**
     * Each error setter stores its error under the field's display title, so a null error leaves a
     * key with a null value until the map is cleared.
     */
    private void setConfirmAccountNumberError(String error) {
        confirmAccountNumberError = error;
        validationErrors.put(resources.getString(R.string.bank_account_number_confirm_name), error);
        notifyPropertyChanged(172);
    }

    private void setAccountInfo(Meter2 accountInfo) {
        this.accountInfo = accountInfo;
        notifyPropertyChanged(227);
        notifyPropertyChanged(455);
        notifyPropertyChanged(802);
        notifyPropertyChanged(900);
        notifyPropertyChanged(839);
    }

    /**
     * True only for bank-style flavors, and only once the payment method holds a name on account
     * or an account number. Reading bankInfo here can attach an empty location to the charge.
     */
    public boolean usesBankAccountFlow() {
        if ((BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility())
                && (bankInfo().getStreet() != null || bankInfo().getLocationId() != null)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * While loading, both getBankFieldsVisibility and getManualFieldsVisibility return GONE.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(234);
        notifyPropertyChanged(317);
        notifyPropertyChanged(494);
    }

    private void setAccountNameError(String error) {
        accountNameError = error;
        validationErrors.put(resources.getString(R.string.bank_account_name_hint), error);
        notifyPropertyChanged(556);
    }

    /**
     * False whenever the account number is null, even if both are null. Two empty strings count as
     * a match.
     */
    private boolean accountNumbersMatch() {
        return bankAccountNumber != null && bankAccountNumber.equals(confirmAccountNumber);
    }

    private void setRoutingNumberError(String error) {
        routingNumberError = error;
        validationErrors.put(resources.getString(R.string.modal_routing_number_title), error);
        notifyPropertyChanged(723);
    }

    /**
     * Live check run by the typed-field setters. It flags only malformed input that has been
     * entered and leaves empty fields without an error; validateFields is the one that adds
     * required-field errors.
     */
    private void revalidate() {
        // Clearing through the setters resets each stored error and its binding, but each setter
        // also puts a null value into the map, hence the clear that follows.
        setAccountNameError(null);
        setRoutingNumberError(null);
        setAccountNumberError(null);
        setConfirmAccountNumberError(null);

        // Without this clear, isFormComplete would see four null-valued keys and never report a
        // complete form.
        validationErrors.clear();
        if (TextUtils.isEmpty(routingNumber)) {
            refreshRoutingNumber(false);
        }
        // A routing number needs 9 characters: "12345" has length 5 and gets the length error,
        // while an empty one gets no error here.
        if (!TextUtils.isEmpty(routingNumber) && routingNumber.length() < 9) {
            setRoutingNumberError(resources.getString(R.string.error_routing_number_length));
            refreshRoutingNumber(false);
        }
        // Account numbers under 4 characters are flagged: "123" fails and "1234" passes.
        if (bankAccountNumber != null && !TextUtils.isEmpty(bankAccountNumber) && bankAccountNumber.length() < 4) {
            setAccountNumberError(resources.getString(R.string.error_bank_account_number_length));
        }
        // The mismatch error waits until the confirmation field has text, so an empty confirmation
        // is never flagged here.
        if (confirmAccountNumber != null && !TextUtils.isEmpty(confirmAccountNumber)
                && !accountNumbersMatch()) {
            setConfirmAccountNumberError(resources.getString(R.string.error_account_number_mismatch));
        }

        notifyPropertyChanged(942);
    }

    /**
     * Requires a holder name, an empty error map, a routing number of exactly 9 characters, a
     * non-empty account number and a matching confirmation. For example, a 10-character routing
     * number passes revalidate but fails here.
     */
    private boolean isFormComplete() {
        return
                (accountHolderName != null && !TextUtils.isEmpty(accountHolderName) && validationErrors.isEmpty())
                        && (routingNumber != null && !TextUtils.isEmpty(routingNumber) && routingNumber.length() == 9)
                        && (bankAccountNumber != null && !TextUtils.isEmpty(bankAccountNumber))
                        && (accountNumbersMatch());
    }

    /**
     * Both getters return an empty string when the account info, its account or the value is
     * missing, so bindings never receive null.
     */
    public String getStreetAddress() {
        if (getAccountInfo() == null || getAccountInfo().getAccount() == null || getAccountInfo().getAccount().getStreetAddress() == null) {
            return "";
        }
        return getAccountInfo().getAccount().getStreetAddress();
    }

    public String getAccountNumber() {
        if (getAccountInfo() == null || getAccountInfo().getAccount() == null || getAccountInfo().getAccount().getNumber() == null) {
            return "";
        }
        return getAccountInfo().getAccount().getNumber();
    }

    /**
     * The deliver helpers pass the service result to the caller's callback unchanged.
     */
    private static void deliverNotificationResult(ResponseCallback<List<Outage>> callback,
                                                  Result<List<Outage>> result) {
        callback.onResponse(result);
    }

    /**
     * Runs when the details request from refreshDetails returns. Success stores the returned
     * charge and shows the bank fields; failure only logs and leaves the manual fields showing.
     * Loading ends in both cases.
     */
    private void onDetailsLoaded(Result<Charge> result) {
        if (result.isSuccess()) {
            detailsLoaded = true;
            setPaymentMethod(result.getValue());
            notifyPropertyChanged(0);
        } else {
            detailsLoaded = false;
            AppLogger.logDebug("Loading details failure");
        }
        setLoading(false);
    }

    private void onPaymentMethodsLoaded(ResponseCallback<List<CreditCard>> callback, Result<List<CreditCard>> result) {
        // A failed or empty response becomes an empty list, so the next loadPaymentMethods call
        // fetches again. The callback still gets the original result.
        setPaymentMethods(result.isSuccess() && result.getValue() != null ? result.getValue() : new ArrayList<>());
        callback.onResponse(result);
        // Clears the in-flight flag that loadPaymentMethods set, after the callback has run, so
        // later loads are accepted again.
        setConsentChecked(false);
    }

    private void setPaymentMethod(Charge charge) {
        paymentMethod = charge;
        notifyPropertyChanged(0);
        notifyPropertyChanged(942);
    }

    // The bank details of the payment method (as savePaymentInfo fills them): street = name on
    // account, city = account type, zipCode = routing number, locationId = account number.
    private Location bankInfo() {
        // Lazily attaches an empty location, so even read-only getters change the charge the first
        // time they run.
        if (paymentMethod.getLocation() == null) {
            paymentMethod.setLocation(new Location());
        }
        return paymentMethod.getLocation();
    }

    public String getAccountNumberError() {
        return accountNumberError;
    }

    private void setAccountNumberError(String error) {
        accountNumberError = error;
        validationErrors.put(resources.getString(R.string.modal_account_number_title), error);
        notifyPropertyChanged(100);
    }

    public int getAccountType() {
        return accountType;
    }

    /**
     * Each typed-field setter revalidates before raising its own notifications, so the error state
     * is current when the field's binding updates.
     */
    public void setConfirmAccountNumber(String confirmAccountNumber) {
        this.confirmAccountNumber = confirmAccountNumber;

        revalidate();

        notifyPropertyChanged(170);
        notifyPropertyChanged(818);
    }

    public String getAccountLabel() {
        return accountLabel;
    }

    public String getConfirmAccountNumber() {
        return confirmAccountNumber;
    }

    public boolean hasBankAccountNumber() {
        return bankAccountNumber != null && !TextUtils.isEmpty(bankAccountNumber);
    }

    public void refreshRoutingNumber(boolean cityState) {
        notifyPropertyChanged(475);
    }

    public String getConfirmAccountNumberError() {
        return confirmAccountNumberError;
    }

    public Meter2 getAccountInfo() {
        return accountInfo;
    }

    public void setAccountHolderName(String accountName) {
        accountHolderName = accountName;

        revalidate();

        notifyPropertyChanged(555);
        notifyPropertyChanged(942);
    }

    public String getProfileId() {
        return profileRepository.getAppId();
    }

    /**
     * Outside loading, exactly one of the bank and manual field groups is VISIBLE, chosen by
     * detailsLoaded.
     */
    public int getBankFieldsVisibility() {
        if (loading) return View.GONE;

        return detailsLoaded ? View.VISIBLE : View.GONE;
    }

    public void setRoutingNumber(String routing) {
        routingNumber = routing;

        revalidate();

        notifyPropertyChanged(722);
    }

    public int getManualFieldsVisibility() {
        if (loading) return View.GONE;

        return !detailsLoaded ? View.VISIBLE : View.GONE;
    }

    /**
     * Copies a wallet item into bankInfo using the slots listed there and marks the bank as
     * selected. Card id 3 becomes "checking", 4 becomes "saving" and any other id becomes "card".
     */
    public void setPaymentMethodFromCard(CreditCard card) {
        bankSelected = true;
        bankInfo().setStreet(card.getAccountHolder());
        bankInfo().setLocationId(card.getAccountNumber());
        bankInfo().setZipCode(card.getRoutingNumber());
        paymentMethod.setCategory(card.getBillingName());
        switch (card.getId()) {
            case 3:
                bankInfo().setCity("checking");
                break;
            case 4:
                bankInfo().setCity("saving");
                break;
            default:
                bankInfo().setCity("card");
                break;
        }
        notifyPropertyChanged(391);
        notifyPropertyChanged(525);
        notifyPropertyChanged(1030);
        notifyPropertyChanged(942);
    }

    /**
     * A wallet item chosen in the sheet (or just added) becomes the AutoPay payment method.
     */
    public void applyPaymentMethod(CreditCard card) {
        // Kept apart from the copied details: clearSelectedPaymentMethod resets only this
        // reference, not bankInfo or bankSelected.
        selectedPaymentMethod = card;
        setPaymentMethodFromCard(card);
    }

    public CreditCard getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public void clearSelectedPaymentMethod() {
        selectedPaymentMethod = null;
    }

    /**
     * Returns the live map itself, so callers see later revalidations.
     */
    public LinkedHashMap<String, String> getValidationErrors() {
        return validationErrors;
    }

    /**
     * The switch alone does not allow submission; canSubmit combines it with selection, form state
     * and flavor.
     */
    public void setAutoPayEnabled(boolean autoPayEnabled) {
        this.autoPayEnabled = autoPayEnabled;
        notifyPropertyChanged(959);
        notifyPropertyChanged(942);
    }

    public boolean isAutoPayEnabled() {
        return autoPayEnabled;
    }

    /**
     * An unenrolled account may always proceed; an enrolled one needs a bank or manual payment
     * selection first.
     */
    public boolean canProceed() {
        return !isEnrolled() || isBankSelected();
    }

    public String getAccountNickname() {
        return accountNickname;
    }

    public void setAccountNickname(String nickname) {
        accountNickname = nickname;
        notifyPropertyChanged(992);
        notifyPropertyChanged(942);
    }

    /**
     * True when getPaymentAccountNumber returns a non-empty string.
     */
    public boolean hasPaymentInfo() {
        return getPaymentAccountNumber().length() > 0;
    }

    /**
     * Reads the zipCode slot of bankInfo, which holds the routing number, and returns an empty
     * string when it is unset.
     */
    public String getPaymentAccountNumber() {
        if (bankInfo().getZipCode() == null) {
            return "";
        } else {
            return bankInfo().getZipCode();
        }
    }

    /**
     * Replaces the whole charge, including any bank details in its location, and counts as a
     * selection for canProceed and canSubmit.
     */
    public void setManualPaymentInfo(Charge tariff) {
        paymentSelected = true;
        paymentMethod = tariff;

        notifyPropertyChanged(942);
    }

    /**
     * Enrollment comes from the account's AutoPay flag, not from this screen's switch.
     */
    public boolean isEnrolled() {
        return accountInfo.isAutoPay();
    }

    public void setPaymentMethods(List<CreditCard> paymentMethods) {
        this.paymentMethods = paymentMethods;
        notifyPropertyChanged(1031);
    }

    /**
     * Full check before submission. It runs like revalidate but also puts a required-field error
     * on each empty field, so afterwards the map lists every problem in field order: name,
     * routing, account, confirmation.
     */
    public void validateFields() {
        setAccountNameError(null);
        setRoutingNumberError(null);
        setAccountNumberError(null);
        setConfirmAccountNumberError(null);

        validationErrors.clear();
        if (TextUtils.isEmpty(accountHolderName)) {
            setAccountNameError(resources.getString(R.string.required_field_error_no_format));
        }
        if (TextUtils.isEmpty(routingNumber)) {
            refreshRoutingNumber(false);
            setRoutingNumberError(resources.getString(R.string.required_field_error_no_format));
        } else if (routingNumber.length() < 9) {
            setRoutingNumberError(resources.getString(R.string.error_routing_number_length));
            refreshRoutingNumber(false);
        }
        if (TextUtils.isEmpty(bankAccountNumber)) {
            String errorMessage = resources.getString(R.string.required_field_error_no_format);
            setAccountNumberError(errorMessage);
        } else if (bankAccountNumber != null && !TextUtils.isEmpty(bankAccountNumber) && bankAccountNumber.length() < 4) {
            String errorMessage = resources.getString(R.string.error_bank_account_number_length);
            setAccountNumberError(errorMessage);
        }

        if (TextUtils.isEmpty(confirmAccountNumber)) {
            String errorMessage = resources.getString(R.string.required_field_error_no_format);
            setConfirmAccountNumberError(errorMessage);
        } else if (confirmAccountNumber != null && !TextUtils.isEmpty(confirmAccountNumber)
                && !accountNumbersMatch()) {
            String errorMessage = resources.getString(R.string.error_account_number_mismatch);
            setConfirmAccountNumberError(errorMessage);
        }

        notifyPropertyChanged(942);
    }

    /**
     * Shows the last four characters after a fixed mask: "123456789" gives "**** 6789", while a
     * 2-character number "12" is shown whole as "**** 12".
     */
    public String getMaskedAccountNumber() {
        if (bankInfo().getLocationId() != null) {
            return "**** " + (bankInfo().getLocationId().length() > 4 ? bankInfo().getLocationId().substring(bankInfo().getLocationId().length() - 4, bankInfo().getLocationId().length()) : bankInfo().getLocationId());
        } else {
            return "";
        }
    }

    /**
     * For the bank flow, the description takes the last four characters of the masked string, so
     * "**** 6789" contributes "6789". Other flows get the select-account prompt.
     */
    public String getPaymentMethodDescription() {
        if (usesBankAccountFlow()) {
            String masked = getMaskedAccountNumber();
            return resources.getString(R.string.accessibility_payment_method, resources.getString(R.string.generic_bank_account), masked.length() >= 4 ? masked.substring(masked.length() - 4) : masked);
        } else {
            return resources.getString(R.string.autopay_select_account);
        }
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountNameError() {
        return accountNameError;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public String getRoutingNumberError() {
        return routingNumberError;
    }

    /**
     * Rebuilds a wallet item from bankInfo, reversing setPaymentMethodFromCard: "checking" maps to
     * id 3, "saving" to 4 and anything else to 11. Without a name on account it returns null.
     */
    public CreditCard buildPaymentMethod() {
        CreditCard card = null;
        if (bankInfo().getStreet() != null) {
            card = new CreditCard();
            card.setAccountHolder(bankInfo().getStreet());
            card.setAccountNumber(bankInfo().getLocationId());
            card.setRoutingNumber(bankInfo().getZipCode());
            // A card with id 7 is stored as "card" by setPaymentMethodFromCard and comes back here
            // with id 11.
            switch (bankInfo().getCity()) {
                case "checking":
                    card.setId(3);
                    break;
                case "saving":
                    card.setId(4);
                    break;
                default:
                    card.setId(11);
                    break;
            }
        }
        return card;
    }

    /**
     * A null charge or a quantity of 0 gives the zero text. Otherwise quantity is both the plural
     * count and the format argument, so 5 selects the plural form and fills in 5.
     */
    public String getAutopayDateText() {
        if (paymentMethod == null || paymentMethod.getQuantity() == 0) {
            return resources.getString(R.string.autopay_settings_date_zero);
        } else {
            return resources.getPluralString(R.plurals.autopay_settings_date_more, paymentMethod.getQuantity(), paymentMethod.getQuantity());
        }
    }

    public String getAutopayLimitText() {
        if (paymentMethod == null) {
            return resources.getString(R.string.autopay_settings_limit_zero);
        }
        // Only the up-to-amount type shows a figure, formatted as US currency (50 becomes
        // "$50.00"); every other type falls back to the zero text.
        switch (paymentMethod.getAmountType()) {
            case uptoAmount:
                return resources.getString(R.string.autopay_settings_limit_more, NumberFormat.getCurrencyInstance(Locale.US).format(paymentMethod.getAmount()));
            default:
                return resources.getString(R.string.autopay_settings_limit_zero);
        }
    }

    /**
     * The bank form shows while no bank account is on file for the AutoPay flow; otherwise the
     * buttons to keep or change it show.
     */
    public boolean isFormContainerShown() {
        return !usesBankAccountFlow();
    }

    public String getDisclaimerText() {
        return resources.getString(R.string.autopay_settings_disclaimer);
    }

    /**
     * usesBankAccountFlow repeats this flavor test and adds the bank-detail check.
     */
    public boolean isBankStyleSystem() {
        return BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility();
    }

    /**
     * True only for the flavor it names, and only when the account has no AutoPay.
     */
    public boolean isComedUnenrolled() {
        return BuildSettings.flavor == UtilityCompany.COMED && !accountInfo.isAutoPay();
    }

    /**
     * True only for the flavor it names, when the account has a pending or scheduled payment.
     */
    public boolean isPecoPaymentPending() {
        return BuildSettings.flavor == UtilityCompany.PECO && (accountInfo.isPending() || accountInfo.isScheduled());
    }

    /**
     * Enrolled accounts get the enrolled text on every flavor. When not enrolled, bank-style
     * flavors mention an unpaid previous balance (42.5 shows as "$42.50"), and a balance of 0 or
     * less selects the no-bill text.
     */
    public String getFooterText() {
        if (isBankStyleSystem()) {
            if (accountInfo.isAutoPay()) {
                return resources.getString(R.string.autopay_footer_text_enrolled);
            } else {
                if (accountInfo.getSettings().getPrevBalance() > 0) {
                    String amount = NumberFormat.getCurrencyInstance(Locale.US).format(accountInfo.getSettings().getPrevBalance());
                    return resources.getString(R.string.autopay_footer_text_existing_bill, amount);
                }
                return resources.getString(R.string.autopay_footer_text_no_existing_bill);
            }
        } else {
            if (accountInfo.isAutoPay()) {
                return resources.getString(R.string.autopay_footer_text_enrolled);
            } else {
                return resources.getString(R.string.autopay_footer_text_unenrolled);
            }
        }
    }

    /**
     * Returns an empty string without an account number, the number alone without a street
     * address, and otherwise the number and the address label joined by one space.
     */
    public String getSummaryAccountInfo() {
        if (getAccountInfo() == null || getAccountInfo().getAccount().getNumber() == null || getAccountInfo().getAccount().getNumber().isEmpty()) {
            return "";
        }
        if (getAccountInfo().getAccount().getStreetAddress() == null || getAccountInfo().getAccount().getStreetAddress().isEmpty()) {
            return resources.getString(R.string.account_info_number_format, getAccountInfo().getAccount().getNumber());
        }
        return resources.getString(R.string.account_info_number_format, getAccountInfo().getAccount().getNumber()) + " " + resources.getString(R.string.street_address_label_accessibility, getAccountInfo().getAccount().getStreetAddress());
    }

    /**
     * When savePaymentInfo builds the location, 0 becomes checking and any other value becomes
     * saving.
     */
    public void setAccountType(int type) {
        accountType = type;
        notifyPropertyChanged(101);
    }

    /**
     * Returns the live charge that save and update send.
     */
    public Charge getPaymentInfo() {
        return paymentMethod;
    }

    public void setAccountLabel(String text) {
        accountLabel = text;
        notifyPropertyChanged(102);
    }

    /**
     * For non-bank-style flavors, an enrolled account may always submit, an unenrolled one needs a
     * complete form, and the one flavor tested below also needs the switch on.
     */
    public boolean canSubmit() {
        if (!isBankStyleSystem()) {
            if (isEnrolled()) {
                return true;
            }

            if (BuildSettings.flavor == UtilityCompany.COMED) {
                return isFormComplete() && autoPayEnabled;
            }

            return isFormComplete();
        }

        //If the user has tapped the bank or existing payment account button
        if (bankSelected || paymentSelected) {
            // With a selection, the switch decides even for enrolled accounts, because this test
            // comes before the enrollment shortcut.
            return isAutoPayEnabled();
        }

        if (isEnrolled()) {
            return true;
        }

        //Not enrolled and nothing selected: needs an account holder and the switch turned on
        return bankInfo().getStreet() != null && isAutoPayEnabled();
    }

    public boolean isBankSelected() {
        return bankSelected || paymentSelected;
    }

    public boolean isProcessing() {
        return processing;
    }

    /**
     * Sets the processing flag, which loadPaymentMethods sets before fetching and
     * onPaymentMethodsLoaded clears. While it is true, further loads return at once.
     */
    public void setConsentChecked(boolean checked) {
        processing = checked;
        notifyPropertyChanged(126);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isPaymentSelected() {
        return paymentSelected;
    }

    public List<CreditCard> getPaymentMethods() {
        return paymentMethods;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String account) {
        bankAccountNumber = account;

        revalidate();

        notifyPropertyChanged(99);
        notifyPropertyChanged(171);
        notifyPropertyChanged(818);
    }

    private static void deliverAutopayResult(ResponseCallback<Callback> callback,
                                             Result<Callback> result) {
        callback.onResponse(result);
    }

    private static void deliverPaymentResult(ResponseCallback<Callback> callback,
                                             Result<Callback> result) {
        callback.onResponse(result);
    }

    private static void deliverUpdateResult(ResponseCallback<Callback> callback,
                                            Result<Callback> result) {
        callback.onResponse(result);
    }

    /**
     * For the two flavors tested here, the bank details are rebuilt from the typed fields,
     * replacing any location already on the charge; accountType 0 becomes "Checking" and any other
     * value "Saving". Other flavors send the charge as it stands.
     */
    public void savePaymentInfo(ResponseCallback<Callback> callback) {
        if (BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED) {
            Location location = new Location();
            location.setStreet(accountHolderName);
            location.setCity(accountType == 0 ? "Checking" : "Saving");
            location.setZipCode(routingNumber);
            location.setLocationId(bankAccountNumber);
            paymentMethod.setLocation(location);
        }

        // Sends the account number and the charge. The result goes to the caller unchanged and no
        // state here is updated.
        autopayRepository.getTariffByMeter(accountInfo.getAccount().getNumber(), paymentMethod, result -> deliverAutopayResult(callback, result));
    }

    public void loadPaymentInfo(ResponseCallback<Callback> callback) {
        // Bank-style flavors send the loaded payment info's confirmation number; others the typed
        // nickname.
        String nickname = isBankStyleSystem() ? getPaymentInfo().getCode() : getAccountNickname();
        autopayRepository.getTariff(accountInfo.getAccount().getNumber(), nickname, result -> deliverPaymentResult(callback, result));
    }

    /**
     * Builds one active request whose reason names the account's rate class and whose legacy
     * reason is "push", then sends it with the meter's id.
     */
    public void sendReadyNotification(ResponseCallback<List<Outage>> callback) {
        List<Outage> notificationRequests = new ArrayList<>();
        Outage request = new Outage();
        request.setReason(resources.getString(R.string.alert_program_name_bill_ready, accountInfo.getAccount().getRateClass().getDisplayName()));
        request.setLegacyReason("push");
        request.setActive(true);
        notificationRequests.add(request);
        notificationService.getServiceOptions(accountInfo.getId(), notificationRequests, result -> deliverNotificationResult(callback, result));
    }

    /**
     * Unlike savePaymentInfo, this sends the charge exactly as it stands, without copying the
     * typed fields into it.
     */
    public void updatePaymentInfo(ResponseCallback<Callback> callback) {
        autopayRepository.getTariffForMeter(accountInfo.getAccount().getNumber(), paymentMethod, result -> deliverUpdateResult(callback, result));
    }

    /**
     * Sends the routing number as currently typed, which may be null or short. The callback
     * receives the service result directly.
     */
    public void lookupRoutingNumber(ResponseCallback<Label> callback) {
        paymentRepository.fetchAccountDetails(this.routingNumber, callback);
    }

    /**
     * Details are fetched only when asked for and the account is enrolled. Otherwise details count
     * as loaded right away, so the bank fields show and loading ends.
     */
    public void refreshDetails(boolean refreshBankFields) {
        if (refreshBankFields && isEnrolled()) {
            setLoading(true);
            autopayRepository.getMeterType(accountInfo.getAccount().getNumber(), r -> onDetailsLoaded(r));
        } else {
            detailsLoaded = true;
            setLoading(false);
            notifyPropertyChanged(942);
        }
    }

    /**
     * Empties the list in place, so the next loadPaymentMethods call fetches again.
     */
    public void clearPaymentMethods() {
        paymentMethods.clear();
        notifyPropertyChanged(1031);
    }

    /**
     * A call made while a fetch is in flight returns without invoking the callback. A cached
     * non-empty list is returned at once as a success, and a missing or empty list starts a fetch.
     */
    public void loadPaymentMethods(ResponseCallback<List<CreditCard>> callback) {
        if (processing) {
            return;
        }

        if (paymentMethods == null || paymentMethods.size() == 0) {
            // Set before the request so repeated calls during the fetch are dropped.
            setConsentChecked(true);
            paymentRepository.fetchBillHistory(r -> onPaymentMethodsLoaded(callback, r));
        } else {
            callback.onResponse(Result.success(getPaymentMethods()));
        }
    }
}
