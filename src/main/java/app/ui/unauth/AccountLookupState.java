/*
 * Holds the inputs of an account lookup (customer type, phone number, SSN, account number) and the
 * list of lookup results as an androidx ViewModel. Every field is a plain value with a getter and
 * setter, with no validation and no change notification. Results start as an empty list, not null.
 */
package app.ui.unauth;

import androidx.lifecycle.ViewModel;

import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountLookupState extends ViewModel {

    @Nullable
    private String customerType;
    @Nullable
    private String phoneNumber;
    @Nullable
    private String ssnNumber;
    @Nullable
    private String accountNumber;



    @NotNull
    private List<UnauthAccountLookupResponseEntity> results = CollectionsKt.emptyList();

    @NotNull
    public final List<UnauthAccountLookupResponseEntity> getResults() {
        return this.results;
    }

    public final void setResults(@NotNull List<UnauthAccountLookupResponseEntity> results) {
        // The given list reference is stored as is, so later changes to that list show through
        // getResults.
        this.results = results;
    }

    @Nullable
    public final String getCustomerType() {
        return this.customerType;
    }

    public final void setCustomerType(@Nullable String customerType) {
        this.customerType = customerType;
    }

    @Nullable
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(@Nullable String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Nullable
    public final String getSsnNumber() {
        return this.ssnNumber;
    }

    public final void setSsnNumber(@Nullable String ssnNumber) {
        this.ssnNumber = ssnNumber;
    }

    @Nullable
    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final void setAccountNumber(@Nullable String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
