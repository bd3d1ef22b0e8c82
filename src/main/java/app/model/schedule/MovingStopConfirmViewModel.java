/*
 * Builds the read-only text and flags for the stop/move confirmation screen from the shared
 * StopMoveState and the current account. The billing summary prefers the customer address saved
 * earlier, then the final bill email from the confirmation, then a stored fallback message.
 * Eligibility needs the account to have a meter and the verification to report stoppable. The
 * address summary and moving date come from the premise and stop date selected in the shared
 * state.
 */
package app.model.schedule;

import accountpicker.BaseViewModel;
import api.ResourceStrings;
import api.ServiceApi;
import app.model.Account2;
import app.model.Address2;
import app.model.Enrollment;
import app.model.Meter2;
import app.util.DateFormatters;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.ISUMConfirmationEntity;
import com.ifactorconsulting.acelectric.R;
import java.time.LocalDate;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MovingStopConfirmViewModel extends BaseViewModel {
    private final StopMoveState activityViewModel;
    /**
     * Used only to look up the current account; it comes from the application's service factory,
     * not from the constructor.
     */
    private final ServiceApi accountService;
    /**
     * Storage from the same factory, used to load string resources by id.
     */
    private final ResourceStrings resources;
    public MovingStopConfirmViewModel(StopMoveState activityViewModel) {
        Intrinsics.checkNotNullParameter(activityViewModel, "activityViewModel");
        this.activityViewModel = activityViewModel;
        DraratixMobileApplication.Companion companion = DraratixMobileApplication.Companion;
        this.resources = companion.getServiceFactory().getStorage();
        this.accountService = companion.getServiceFactory().getAuthenticator();
    }
    /**
     * Street, city and zip must be non-empty, and the state set.
     */
    private final boolean isAddressComplete() {
        // Unlike isAddressValid on the address screen, this check does not require the zip to be
        // exactly five characters.
        return this.activityViewModel.getCustomerDetails().getStreet().length() > 0 && this.activityViewModel.getCustomerDetails().getCity().length() > 0 && this.activityViewModel.getCustomerDetails().getState() != null && this.activityViewModel.getCustomerDetails().getZipCode().length() > 0;
    }
    /**
     * Shows the selected account number, or an empty string when no account is selected.
     */
    public final String getDisplayMessage() {
        String accountNumber = this.activityViewModel.getSelectedAccountNumber();
        return accountNumber == null ? "" : accountNumber;
    }
    public final Account2 getAccountInfo() {
        return this.accountService.getCurrentAccount();
    }
    /**
     * An entered address wins, then eligibility, then the fallback string. The address format is
     * street, a newline, city, a space, state name, ", ", then zip.
     */
    public final String getBillingSummary() {
        if (isAddressComplete()) {
            Address2.UsState state = this.activityViewModel.getCustomerDetails().getState();
            // Produces, for example, "1 Main St\nSpringfield " then the state's enum name(), then
            // ", 62701". The state cannot be null here because isAddressComplete already checked
            // it.
            return this.activityViewModel.getCustomerDetails().getStreet() + '\n' + this.activityViewModel.getCustomerDetails().getCity() + ' ' + (state != null ? state.name() : null) + ", " + this.activityViewModel.getCustomerDetails().getZipCode();
        }
        if (isEligible()) {
            ISUMConfirmationEntity confirmation = this.activityViewModel.getConfirmation();
            String string2 = String.valueOf(confirmation != null ? confirmation.getFinalBillEmail() : null);
            return string2;
        }
        return this.resources.getString(R.string.moving_stop_confirm_table_bill_null);
    }
    public final String getAddressSummary() {
        Enrollment.EnrollmentDetail detail = this.activityViewModel.getSelectedPremiseInfo();
        if (detail == null) {
            return "No address set";
        }
        StringBuilder builder = new StringBuilder();
        List<String> notes = detail.getNotes();
        StringBuilder builder1 = builder.append(notes == null ? null : (String) kotlin.collections.CollectionsKt.firstOrNull(notes)).append('\n');
        Enrollment.EnrollmentDetail.Address2 address = detail.getAddress();
        StringBuilder builder2 = builder1.append(address == null ? null : address.getCity()).append(' ');
        Enrollment.EnrollmentDetail.Address2 address1 = detail.getAddress();
        StringBuilder builder3 = builder2.append(address1 == null ? null : address1.getPostalCode()).append(", ");
        Enrollment.EnrollmentDetail.Address2 address2 = detail.getAddress();
        return builder3.append(address2 != null ? address2.getLine1() : null).toString();
    }
    public final String getMovingDateSummary() {
        LocalDate selectedStopDate = this.activityViewModel.getSelectedStopDate();
        // The time of day is fixed text rather than coming from the state; the date uses the app's
        // long date formatter.
        String stringPlus = Intrinsics.stringPlus(selectedStopDate == null ? null : selectedStopDate.format(DateFormatters.LONG_DATE_FORMATTER), ", 8:00 a.m.");
        return stringPlus;
    }
    /**
     * False when there is no current account or it has no meter; otherwise the verification must
     * exist and report stoppable.
     */
    public final boolean isEligible() {
        boolean eligible;
        Account2 accountInfo = getAccountInfo();
        if (accountInfo != null) {
            Meter2 meter = accountInfo.getMeter();
            if (meter != null) {
                eligible = this.activityViewModel.getVerification() != null && this.activityViewModel.getVerification().isStoppable();
            } else {
                eligible = false;
            }
        } else {
            eligible = false;
        }
        return eligible;
    }
    /**
     * Treats a confirmation whose resolved flag is null as not confirmed, the same as having no
     * confirmation at all.
     */
    public final boolean isConfirmed() {
        boolean resolved;
        ISUMConfirmationEntity confirmation = this.activityViewModel.getConfirmation();
        if (confirmation != null) {
            Boolean isResolved = confirmation.isResolved();
            if (isResolved != null) {
                resolved = isResolved.booleanValue();
            } else {
                resolved = false;
            }
        } else {
            resolved = false;
        }
        return resolved;
    }
}
