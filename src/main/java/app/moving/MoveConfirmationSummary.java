/*
 * Builds the display strings and flags for the move confirmation from the shared
 * MoveServiceViewModel. Every call reads the confirmation entity, mailing address, meter,
 * validation and ID-verified flag afresh rather than caching them. When data is missing, the
 * address and date texts fall back to fixed strings or to resource strings. getNewAddressSummary
 * chooses between the entered mailing address, the confirmation's final-bill email and a default
 * text, testing hasAddress before hasActiveTransfer.
 */
package app.moving;

import accountpicker.BaseViewModel;
import api.ResourceStrings;
import api.ServiceApi;
import kotlin.jvm.internal.Intrinsics;
import app.model.Address2;
import app.model.Meter2;
import app.util.CapitalizeWordsKt;
import app.util.DateFormatters;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity;
import com.ifactorconsulting.acelectric.R;
import java.time.LocalDate;
import kotlin.NoWhenBranchMatchedException;

/**
 * Read-only texts for the move confirmation, built from MoveServiceViewModel's confirmation entity,
 * mailing address and active account.
 */
public final class MoveConfirmationSummary extends BaseViewModel {

    private final MoveServiceViewModel viewModel;
    private final ResourceStrings resourceStrings;
    private final ServiceApi serviceApi;

    public MoveConfirmationSummary(MoveServiceViewModel activityViewModel) {
        super();
        Intrinsics.checkNotNullParameter(activityViewModel, "activityViewModel");
        this.viewModel = activityViewModel;
        // Source of resource texts, fetched once from the application's service factory at
        // construction.
        this.resourceStrings = DraratixMobileApplication.Companion.getServiceFactory().getStorage();
        this.serviceApi = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
    }

    /**
     * Returns the confirmation's account number, or an empty string when there is no confirmation
     * or no number.
     */
    public final String getCustomerName() {
        MoveServiceConfirmationEntity confirmation = this.viewModel.getConfirmation();
        String accountNumber = null;
        if (confirmation != null) {
            accountNumber = confirmation.getAccountNumber();
        }

        String result = accountNumber;
        if (accountNumber == null) {
            result = "";
        }

        return result;
    }

    public final boolean hasActiveTransfer() {
        Meter2 meter = this.viewModel.getMeter();
        return meter == null ? false : meter.isActive();
    }

    public final String getNewAddressSummary() {
        String summary;
        if (this.hasAddress()) {
            CharSequence zip = this.viewModel.getMailingAddress().getApartment();
            if (zip == null || zip.length() == 0) {
                summary = this.resourceStrings.getString(R.string.moving_move_review_new_address);
            } else {
                // The mailing address is laid out as street first, then nickname, state and
                // apartment, matching how AddressFormViewModel stores the street, city, state and
                // ZIP.
                String prefix = this.viewModel.getMailingAddress().getStreet() + '\n' + this.viewModel.getMailingAddress().getNickname() + ", ";
                Address2.UsState state = this.viewModel.getMailingAddress().getState();
                // The state prints by its enum name, and a null state prints as null. For example,
                // street S, nickname N and apartment "12345" give S, a line break, then "N, STATE,
                // 12345".
                summary = prefix + (state != null ? state.name() : null) + ", " + this.viewModel.getMailingAddress().getApartment();
            }
        } else if (this.hasActiveTransfer()) {
            MoveServiceConfirmationEntity confirmation = this.viewModel.getConfirmation();
            // String.valueOf turns a missing confirmation or email into the text null rather than
            // an empty string.
            summary = String.valueOf(confirmation != null ? confirmation.getFinalBillEmail() : null);
        } else {
            summary = this.resourceStrings.getString(R.string.moving_move_review_new_address);
        }

        return summary;
    }

    public final String getStartAddressText() {
        MoveServiceConfirmationEntity confirmation = this.viewModel.getConfirmation();
        if (confirmation != null) {
            MoveServiceConfirmationEntity.StartServiceAddress address = confirmation.getStartAddress();
            if (address != null) {
                // Street and city go through capitalizeWords only when non-null; a null part, like
                // a null state or ZIP, is joined in as the text null.
                String street = address.getStreetName();
                if (street != null) {
                    street = CapitalizeWordsKt.capitalizeWords(street);
                }

                String city = address.getCity();
                if (city != null) {
                    city = CapitalizeWordsKt.capitalizeWords(city);
                }

                return street + '\n' + city + ", " + address.getState() + ' ' + address.getZipCode();
            }
        }

        return "No address set";
    }

    public final String getStartDateText() {
        MoveServiceConfirmationEntity confirmation = this.viewModel.getConfirmation();
        String startDate = null;
        if (confirmation != null) {
            String pattern = confirmation.getStartDate();
            if (pattern != null) {
                // The confirmation's date comes back as the request sent it (yyyy-MM-dd) and is
                // shown as a long date.
                startDate = LocalDate.parse(pattern, DateFormatters.DATE_FORMATTER).format(DateFormatters.LONG_DATE_FORMATTER);
                Intrinsics.checkExpressionValueIsNotNull(startDate, "LocalDate.parse(this).format(LONG_DATE_FORMATTER)");
            }
        }

        // With no confirmation or no start date, stringPlus joins a null prefix, so the result
        // begins with the text null.
        return Intrinsics.stringPlus(startDate, ", 8:00 a.m. - 6:00 p.m.");
    }

    public final String getStopAddressText() {
        MoveServiceConfirmationEntity confirmation = this.viewModel.getConfirmation();
        if (confirmation != null) {
            MoveServiceConfirmationEntity.StopServiceAddress address = confirmation.getStopAddress();
            if (address != null) {
                // Uses the same layout as the start address but without capitalizeWords.
                return address.getStreetName() + "\n" + address.getCity() + ", " + address.getState() + " " + address.getZipCode();
            }
        }

        return "No address set";
    }

    public final String getStopDateText() {
        MoveServiceConfirmationEntity confirmation = this.viewModel.getConfirmation();
        String stopDate = null;
        if (confirmation != null) {
            String pattern = confirmation.getStopDate();
            if (pattern != null) {
                stopDate = LocalDate.parse(pattern, DateFormatters.DATE_FORMATTER).format(DateFormatters.LONG_DATE_FORMATTER);
                Intrinsics.checkExpressionValueIsNotNull(stopDate, "LocalDate.parse(this).format(LONG_DATE_FORMATTER)");
            }
        }

        // The stop text carries only the start of the time window.
        return Intrinsics.stringPlus(stopDate, ", 8:00 a.m.");
    }

    /**
     * When the shared model is ID-verified, the transfer agreement text is used, otherwise the
     * discontinue text; TransferServiceViewModel sets that flag from its transferService toggle.
     */
    public final String getAgreementText() {
        boolean verified = viewModel.isIdVerified();
        String text;
        if (verified) {
            text = this.resourceStrings.getString(R.string.moving_agreement_complete_value_transfer);
        } else {
            if (verified) {
                throw new NoWhenBranchMatchedException();
            }
            text = this.resourceStrings.getString(R.string.moving_agreement_complete_value_discontinue);
        }

        return text;
    }

    public final boolean hasAddress() {
        // Both fields must be non-empty. getApartment and getZipCode are dereferenced directly, so
        // each must also be non-null. AddressFormViewModel stores the ZIP in the apartment field.
        return this.viewModel.getMailingAddress().getApartment().length() > 0
                && this.viewModel.getMailingAddress().getZipCode().length() > 0;
    }

    public final boolean hasConfirmedService() {
        MoveServiceConfirmationEntity confirmation = this.viewModel.getConfirmation();
        // False when there is no confirmation.
        return confirmation == null ? false : confirmation.isResolved();
    }

    public final boolean isTransferEnabled() {
        Meter2 meter = this.viewModel.getMeter();
        // The validation's eligibility is checked only when a meter is present; with no meter the
        // result is false.
        Boolean enabled = meter != null ? this.viewModel.getValidation().isEligibleForSeamless() : null;
        return enabled == null ? false : enabled.booleanValue();
    }
}
