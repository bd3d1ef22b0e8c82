/*
 * Wraps one account record from an unauthenticated lookup response so a data-bound list row can
 * show it. It exposes the account number with all but its last four characters replaced by '*',
 * the street number, and a unit number cut out of the street address. getDescription joins the
 * non-empty parts through localized format strings from the ResourceStrings taken from the
 * application's service factory in the constructor. The selected flag is observable, so rows
 * redraw when setSelected changes it.
 */
package app.ui.unauth;

import androidx.databinding.BaseObservable;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity;
import com.ifactorconsulting.acelectric.R;

import api.ResourceStrings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class AccountItemViewModel extends BaseObservable {
    /**
     * The lookup record this row shows; it is read on every getter call, so the displayed values
     * always come from it.
     */
    @NotNull
    private UnauthAccountLookupResponseEntity.AccountDetails accountDetails;
    /**
     * Selection state, changed only through setSelected so observers are always notified.
     */
    private boolean selected;
    private ResourceStrings stringProvider;

    // Replaces the characters before endIndex with '*'.
    private final String maskPrefix(String value, int endIndex) {
        if (value != null && !Intrinsics.areEqual(value, "")) {
            int length = value.length();
            if (endIndex > length) {
                endIndex = value.length();
            }

            // Masking always starts at index 0, so the masked length equals endIndex. A negative
            // endIndex, which happens for account numbers shorter than four characters, makes this
            // negative and the method throws.
            int maskLength = endIndex - 0;
            if (maskLength < 0) {
                throw rethrow(new Exception("End index cannot be greater than start index"));
            } else if (maskLength == 0) {
                // An endIndex of 0 leaves the value unchanged; for example, a four-character
                // account number is shown in full.
                return value;
            } else {
                StringBuilder masked = new StringBuilder(maskLength);
                if (maskLength > 0) {
                    int i = 0;

                    do {
                        ++i;
                        masked.append('*');
                    } while(i < maskLength);
                }

                // Masking starts at 0, so the unmasked prefix is always empty. For example,
                // "12345678" with endIndex 4 becomes "" + "****" + "5678".
                String clear = value.substring(0, 0);
                Intrinsics.checkNotNullExpressionValue(clear, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                String maskedPart = String.valueOf(masked);
                String remainder = value.substring(0 + maskLength);
                Intrinsics.checkNotNullExpressionValue(remainder, "(this as java.lang.String).substring(startIndex)");
                String endString = remainder;
                return clear + maskedPart + endString;
            }
        } else {
            // Both null and empty input give an empty string rather than a masked one.
            return "";
        }
    }

    @NotNull
    public final String getAccountNumber() {
        return accountDetails.getAccountNumber();
    }

    @NotNull
    public final UnauthAccountLookupResponseEntity.AccountDetails getAccountDetails() {
        return accountDetails;
    }

    @NotNull
    public final String getDescription() {
        String description = "";
        // Each part is added only when non-empty, in the order account, street, unit, so a record
        // with no data gives "".
        if (this.getMaskedAccountNumber().length() > 0) {
            description = (new StringBuilder()).append(description).append(stringProvider.getString(R.string.unauth_account_list_description_account_number, this.getMaskedAccountNumber())).toString();
        }

        if (this.getStreetNumber().length() > 0) {
            description = (new StringBuilder()).append(description).append(stringProvider.getString(R.string.unauth_account_list_description_street_number, this.getStreetNumber())).toString();
        }

        if (this.getUnitNumber().length() > 0) {
            description = (new StringBuilder()).append(description).append(stringProvider.getString(R.string.unauth_account_list_description_unit_number, this.getUnitNumber())).toString();
        }

        return description;
    }


    @NotNull
    public final String getMaskedAccountNumber() {
        // The end index keeps the last four characters readable, e.g. "987654321" becomes
        // "*****4321".
        return maskPrefix(this.accountDetails.getAccountNumber(), this.accountDetails.getAccountNumber().length() - 4);
    }

    @NotNull
    public final String getStreetNumber() {
        String streetNumber = this.accountDetails.getStreetNumber();
        // A missing street number becomes "" so getDescription's length checks never see null.
        return streetNumber != null ? streetNumber : "";
    }

    // The unit number follows the first '*' in the street address.
    @NotNull
    public final String getUnitNumber() {
        String streetAddress = this.accountDetails.getStreetAddress();
        String unitNumber = null;
        if (streetAddress != null) {
            int separatorIndex = StringsKt.indexOf(streetAddress, "*", 0, false);
            // A '*' at index 0 or 1, or none at all (-1), gives no unit number. For "Main St*4B"
            // the '*' is at 7 and the result is "4B".
            if (separatorIndex > 1) {
                String address = this.getAccountDetails().getStreetAddress();
                if (address != null) {
                    unitNumber = address.substring(separatorIndex + 1);
                    Intrinsics.checkNotNullExpressionValue(unitNumber, "(this as java.lang.String).substring(startIndex)");
                }
            }
        }

        return unitNumber != null ? unitNumber : "";
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        // Observers are notified only after the field is stored, so bound views read the new
        // value.
        this.notifyPropertyChanged(749);
    }


    public AccountItemViewModel(@NotNull UnauthAccountLookupResponseEntity.AccountDetails address) {
        super();
        Intrinsics.checkNotNullParameter(address, "address");
        this.accountDetails = address;
        // The string source is fetched once per row, so description text uses whatever the service
        // factory returned at construction.
        this.stringProvider = DraratixMobileApplication.Companion.getServiceFactory().getStorage();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original exception escape unchanged; the RuntimeException
        // return type lets callers write "throw rethrow(...)" so control-flow analysis sees the
        // branch end.
        throw (T) thrown;
    }
}
