/*
 * Backs the unauthenticated account lookup screen. It holds the phone number, SSN, street and unit
 * inputs and checks their lengths. It runs two remote calls: lookupAccounts through
 * UnauthenticatedApi and lookupAccountDetails through ServiceApi. Both replies go through
 * finishLookup, which clears the loading flag and then forwards the Result to the caller's
 * callback. loading, accountNumber and customerType are observable delegates created by
 * RefreshBinding and read through the shared properties array.
 */
package app.ui.unauth;

import analytics.RefreshBinding;

import accountpicker.BaseViewModel;

import app.model.Meter2;

import api.Result;
import api.ResponseCallback;
import api.ServiceApi;
import api.UnauthenticatedApi;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnauthLookupViewModel extends BaseViewModel {

    private final UnauthenticatedApi unauthApi;
    private final ServiceApi serviceApi;
    private final ObservableProperty accountNumber;
    private final ObservableProperty customerType;
    /**
     * The entries are indexed 0 loading, 1 accountNumber, 2 customerType, and the getters and
     * setters use those indexes, so the order here must not change.
     */
    static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnauthLookupViewModel.class), "loading", "getLoading()Ljava/lang/Boolean;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnauthLookupViewModel.class), "accountNumber", "getAccountNumber()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnauthLookupViewModel.class), "customerType", "getCustomerType()Ljava/lang/String;"))
    };

    @Nullable
    private Boolean confirmed;

    private static void finishLookup(UnauthLookupViewModel viewModel, ResponseCallback callback, Result response) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(response, "response");
        // Loading is cleared before the callback runs, so the callback already sees loading as
        // false.
        viewModel.setLoading(false);
        callback.onResponse(response);
    }

    @Nullable
    public final Boolean getConfirmed() {
        return this.confirmed;
    }

    public final void setConfirmed(@Nullable Boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Nullable
    public final Boolean getLoading() {
        return (Boolean)this.loading.getValue(this, properties[0]);
    }

    public final void setLoading(@Nullable Boolean value) {
        this.loading.setValue(this, properties[0], value);
    }

    @NotNull
    private String phoneNumber = "";
    @NotNull
    private String ssnNumber = "";
    @NotNull
    private final ObservableProperty loading;
    @Nullable
    private String streetNumber = "";
    @Nullable
    private String unitNumber = "";

    public UnauthLookupViewModel() {
        DraratixMobileApplication.Companion application = DraratixMobileApplication.Companion;
        this.unauthApi = application.getServiceFactory().getSettingsStore();
        this.serviceApi = application.getServiceFactory().getAuthenticator();
        // Each observable starts at the default given here: false for loading and "" for the two
        // strings.
        this.loading = RefreshBinding.bindRefreshArrayDefault(this, Boolean.FALSE, new int[]{494}, null, 4, null);
        this.accountNumber = RefreshBinding.bindRefreshArrayDefault(this, "", new int[]{14}, null, 4, null);
        this.customerType = RefreshBinding.bindRefreshArrayDefault(this, "", new int[]{230}, null, 4, null);
    }

    @NotNull
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(@NotNull String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "<set-?>");
        this.phoneNumber = phoneNumber;
    }

    @NotNull
    public final String getSsnNumber() {
        return this.ssnNumber;
    }

    public final void setSsnNumber(@NotNull String ssnNumber) {
        Intrinsics.checkNotNullParameter(ssnNumber, "<set-?>");
        this.ssnNumber = ssnNumber;
    }

    // True when the field is empty or has at least 10 characters.
    public final boolean isSsnLengthInvalid() {
        int length = this.phoneNumber.length();
        return !(1 <= length && length < 10);
    }

    // True when the field is empty or has at least 4 characters.
    public final boolean isAreaCodeInvalid() {
        int length = this.ssnNumber.length();
        return !(1 <= length && length < 4);
    }

    /**
     * Despite the method names, this is true only when the phone number has at least 10 characters
     * and the SSN has at least 4. For example, "1234567890" with "4321" passes, and "123" with
     * "4321" does not.
     */
    public final boolean isFormValid() {
        return this.isAreaCodeInvalid() && this.isSsnLengthInvalid() && this.phoneNumber.length() > 0 && this.ssnNumber.length() > 0;
    }

    public final void lookupAccounts(@NotNull String phoneNumber, @NotNull String ssnNumber, @NotNull final ResponseCallback<List<UnauthAccountLookupResponseEntity>> callback) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(ssnNumber, "ssnNumber");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Loading stays true from here until finishLookup runs on the reply.
        this.setLoading(true);
        // The phone number and SSN are sent exactly as given; isFormValid is not checked here.
        UnauthenticatedApi.DefaultArgs.lookupUnauthAccount(this.unauthApi, phoneNumber, ssnNumber, false, response -> {
            finishLookup(this, callback, response);
        }, 4, null);
    }

    @NotNull
    public final String getAccountNumber() {
        return (String)this.accountNumber.getValue(this, properties[1]);
    }

    public final void setAccountNumber(@NotNull String value) {
        this.accountNumber.setValue(this, properties[1], value);
    }

    @NotNull
    public final String getCustomerType() {
        return (String)this.customerType.getValue(this, properties[2]);
    }

    public final void setCustomerType(@NotNull String value) {
        this.customerType.setValue(this, properties[2], value);
    }

    public final void lookupAccountDetails(@NotNull String phoneNumber, @Nullable String accountNumber, @NotNull String ssnNumber, @NotNull final ResponseCallback<Meter2> callback) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(ssnNumber, "ssnNumber");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // A null account number is sent as "". Unlike lookupAccounts, loading is not set to true
        // here, but finishLookup still clears it.
        this.serviceApi.getBillingInfo(phoneNumber, accountNumber == null ? "" : accountNumber, ssnNumber, response -> {
            finishLookup(this, callback, response);
        });
    }


    @Nullable
    public final String getStreetNumber() {
        return this.streetNumber;
    }

    public final void setStreetNumber(@Nullable String streetNumber) {
        this.streetNumber = streetNumber;
    }

    @Nullable
    public final String getUnitNumber() {
        return this.unitNumber;
    }

    public final void setUnitNumber(@Nullable String unitNumber) {
        this.unitNumber = unitNumber;
    }
}
