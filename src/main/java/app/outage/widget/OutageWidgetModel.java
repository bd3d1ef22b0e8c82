/*
 * Backs the current account's usage widget by reading the signed-in account from the service
 * factory's authenticator on every call. From that account and the feature flags it derives the
 * account number, operating company, state code and the list of graph types to offer. Three
 * observable values (loading, error and the selected widget) are held in Kotlin property
 * delegates. fetchTrackingId builds an account number, prefixed when needed, passes it to the
 * settings store's getToken and relays the result to the caller's callback. Nothing is cached, so
 * each getter reflects whichever account is current at the moment it is called.
 */
package app.outage.widget;

import analytics.FeatureFlags;
import analytics.RefreshBinding;

import com.draratix.mobile.DraratixMobileApplication;

import api.ResponseCallback;
import api.Result;
import api.ResourceStrings;
import api.ServiceApi;
import api.UnauthenticatedApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.config2.UtilityCompany;

import app.di.BuildSettings;

import app.model.Account2;
import app.model.Enrollment;
import app.model.Meter2;

import accountpicker.BaseViewModel;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * View model for the usage widget of the current account
 */
public final class OutageWidgetModel extends BaseViewModel {

    /**
     * Property descriptors handed to the delegates on every get and set. Index 0 is isLoading, 1
     * is isError and 2 is widgetName, so the accessors below must use exactly these positions.
     */
    static final KProperty[] widgetProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(OutageWidgetModel.class), "isLoading", "isLoading()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(OutageWidgetModel.class), "isError", "isError()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(OutageWidgetModel.class), "widgetName", "getWidgetName()Lcom/draratix/mobile/ui/unauthenticated/outage/UsageChartType;"))
    };


    /**
     * Source of the current account for every account-dependent method in this class.
     */
    private final ServiceApi accountRepo;
    private final ResourceStrings usageService;
    /**
     * Used only by fetchTrackingId to request a token for the account number.
     */
    private final UnauthenticatedApi gateway;
    /**
     * Each delegate is read and written only through its getter and setter pair below, which pass
     * the matching descriptor.
     */
    private final ObservableProperty loadingDelegate;
    private final ObservableProperty errorDelegate;
    private final ObservableProperty widgetNameDelegate;

    public OutageWidgetModel() {
        DraratixMobileApplication.Companion companion = DraratixMobileApplication.Companion;

        // All three services come from the application's shared service factory, so the model
        // takes no constructor arguments and can be created directly.
        this.accountRepo = companion.getServiceFactory().getAuthenticator();
        this.usageService = companion.getServiceFactory().getStorage();
        this.gateway = companion.getServiceFactory().getSettingsStore();
        // Each value starts at its default: false for loading, false for error and UsageGraph for
        // the widget. The int arrays and the remaining fixed arguments are passed unchanged to
        // RefreshBinding.
        this.loadingDelegate = RefreshBinding.bindRefreshArrayDefault(this, Boolean.FALSE, new int[] { 494, 317, 234 }, null, 4, null);
        this.errorDelegate = RefreshBinding.bindRefreshArrayDefault(this, Boolean.FALSE, new int[] { 304 }, null, 4, null);
        this.widgetNameDelegate = RefreshBinding.bindRefreshArrayDefault(this, com.draratix.mobile.ui.unauthenticated.outage.UsageChartType.UsageGraph, new int[] { 1044 }, null, 4, null);
    }

    public final void fetchTrackingId(ResponseCallback<String> callback) {
        String num;
        Intrinsics.checkNotNullParameter(callback, "callback");

        Account2 account2 = this.accountRepo.getCurrentAccount();

        // A missing account or a missing number both end up as an empty string, and with no
        // account no prefix is added, so the gateway then receives an empty string. A
        // non-residential account with number 12345 sends NR-12345, while a residential one sends
        // 12345.
        num = null;
        if (account2 != null) {
            num = account2.getNumber();
        }
        boolean addPrefix = false;
        String accountNumber = num;
        if (accountNumber == null) {
            accountNumber = "";
        }
        // non-residential accounts are requested with an "NR-" prefix
        if (account2 != null && !account2.isResidential()) {
            addPrefix = true;
        }
        if (addPrefix) {
            accountNumber = Intrinsics.stringPlus("NR-", accountNumber);
        }
        // The gateway's result is relayed unchanged whenever it calls back; no loading or error
        // value is changed here.
        this.gateway.getToken(accountNumber, result -> deliverResponse(callback, result));
    }

    /**
     * Forwards the result untouched. The Kotlin null checks throw on a null callback or result
     * instead of delivering it.
     */
    private final static void deliverResponse(ResponseCallback callback, Result result) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(result, "response");
        callback.onResponse(result);
    }

    /**
     * Returns the current account's number, or an empty string when there is no account or it has
     * no number, so the result is never null.
     */
    public final String getAccountId() {
        Account2 account2 = this.accountRepo.getCurrentAccount();

        String accountId = "";
        if (account2 != null) {
            String number = account2.getNumber();

            if (number != null) {
                accountId = number;
            }
        }
        return accountId;
    }

    /**
     * Falls back to BuildSettings.flavor when there is no account or it has no rate class.
     */
    public final UtilityCompany getOperatingCompany() {
        Account2 account2 = this.accountRepo.getCurrentAccount();
        UtilityCompany rateClass = account2 == null ? null : account2.getRateClass();

        if (rateClass == null) {
            rateClass = BuildSettings.flavor;
            // The flavor must be non-null; a null here throws instead of being returned.
            Intrinsics.checkNotNullExpressionValue(rateClass, "OPCO");
        }
        return rateClass;
    }

    public final String getStateCode() {
        Account2 account2 = this.accountRepo.getCurrentAccount();

        // Defaults to MD and is overwritten only by the postal code of the first bill's detail
        // address. A null account, bill list, detail, address or postal code keeps the default,
        // and so does an empty bill list.
        String state = "MD";
        if (account2 != null) {
            List<Enrollment> list = account2.getBills();

            if (list != null) {
                Enrollment enrollment = CollectionsKt.firstOrNull(list);

                if (enrollment != null) {
                    Enrollment.EnrollmentDetail enrollmentDetail = enrollment.getDetail();

                    if (enrollmentDetail != null) {
                        Enrollment.EnrollmentDetail.Address2 code = enrollmentDetail.getAddress();

                        if (code != null) {
                            String postalCode = code.getPostalCode();

                            if (postalCode != null) {
                                state = postalCode;
                            }
                        }
                    }
                }
            }
        }
        return state;
    }

    /**
     * Builds a new list on each call, in a fixed order: electric usage, gas usage, compare
     * electric, compare gas, electric tips, gas tips, projected usage. Projected usage depends
     * only on its flag. For example, a gas-only account with every flag on yields
     * CommercialGasUsage, CompareGas, GasTips and ProjectedUsage.
     */
    public final List<com.draratix.mobile.ui.unauthenticated.outage.UsageChartType> getAvailableGraphs() {
        List<com.draratix.mobile.ui.unauthenticated.outage.UsageChartType> graphs = new ArrayList<>();

        if (isElectricAccount() && FeatureFlags.INSTANCE.isAgentisElectricUsageWidget()) {
            graphs.add(com.draratix.mobile.ui.unauthenticated.outage.UsageChartType.CommercialElectricUsage);
        }
        if (isGasAccount() && FeatureFlags.INSTANCE.isAgentisGasUsageWidget()) {
            graphs.add(com.draratix.mobile.ui.unauthenticated.outage.UsageChartType.CommercialGasUsage);
        }
        if (isElectricAccount() && FeatureFlags.INSTANCE.isAgentisElectricCompareBillsWidget()) {
            graphs.add(com.draratix.mobile.ui.unauthenticated.outage.UsageChartType.CompareElectric);
        }
        if (isGasAccount() && FeatureFlags.INSTANCE.isAgentisGasCompareBillsWidget()) {
            graphs.add(com.draratix.mobile.ui.unauthenticated.outage.UsageChartType.CompareGas);
        }
        if (isElectricAccount() && FeatureFlags.INSTANCE.isAgentisElectricTipsWidget()) {
            graphs.add(com.draratix.mobile.ui.unauthenticated.outage.UsageChartType.ElectricTips);
        }
        if (isGasAccount() && FeatureFlags.INSTANCE.isAgentisGasTipsWidget()) {
            graphs.add(com.draratix.mobile.ui.unauthenticated.outage.UsageChartType.GasTips);
        }
        if (FeatureFlags.INSTANCE.isAgentisProjectedUsageWidget()) {
            graphs.add(com.draratix.mobile.ui.unauthenticated.outage.UsageChartType.ProjectedUsage);
        }
        return graphs;
    }

    public final int getVisibility() {
        // Returns 0 while the error value is set and 8 otherwise.
        return isError() ? 0 : 8;
    }

    public final com.draratix.mobile.ui.unauthenticated.outage.UsageChartType getWidgetName() {
        return (com.draratix.mobile.ui.unauthenticated.outage.UsageChartType) this.widgetNameDelegate.getValue(this, widgetProperties[2]);
    }

    public final boolean isAccountActive() {
        Account2 account2 = this.accountRepo.getCurrentAccount();
        // True only when an account exists and is not residential; no account yields false.
        return !(account2 == null ? true : account2.isResidential());
    }

    public final boolean isElectricAccount() {
        boolean electric = false;
        Account2 account2 = this.accountRepo.getCurrentAccount();
        Meter2 meter = account2 == null ? null : account2.getMeter();
        String region = meter == null ? null : meter.getRegion();
        // Upper-casing with Locale.ROOT makes the match independent of case and device locale, so
        // a region of elec-north matches ELEC. A missing account, meter or region gives false.
        String upperCase = region == null ? null : region.toUpperCase(Locale.ROOT);
        if (upperCase != null) {
            Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
            if (upperCase != null)
            {
                if (StringsKt.contains(upperCase, "ELEC", false))
                    electric = true;
            }
        }
        return electric;
    }

    public final boolean isError() {
        return ((Boolean) this.errorDelegate.getValue(this, widgetProperties[1])).booleanValue();
    }

    public final boolean isGasAccount() {
        boolean gas = false;
        Account2 account2 = this.accountRepo.getCurrentAccount();
        Meter2 meter = account2 == null ? null : account2.getMeter();
        String region = meter == null ? null : meter.getRegion();

        // Same test as isElectricAccount but with GAS. A region such as Electric and Gas makes
        // both methods true, so getAvailableGraphs can offer both sets of graphs.
        String upperCase = region == null ? null : region.toUpperCase(Locale.ROOT);
        if (upperCase != null) {
            Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
            if (upperCase != null)
            {
                if (StringsKt.contains(upperCase, "GAS", false))
                    gas = true;
            }
        }
        return gas;
    }

    public final boolean isLoading() {
        return ((Boolean) this.loadingDelegate.getValue(this, widgetProperties[0])).booleanValue();
    }

    public final void setError(boolean error) {
        this.errorDelegate.setValue(this, widgetProperties[1], Boolean.valueOf(error));
    }

    public final void setLoading(boolean loading) {
        this.loadingDelegate.setValue(this, widgetProperties[0], Boolean.valueOf(loading));
    }

    public final void setWidgetName(com.draratix.mobile.ui.unauthenticated.outage.UsageChartType opowerWidget) {
        // Rejects null, because the delegate holds a non-null chart type.
        Intrinsics.checkNotNullParameter(opowerWidget, "<set-?>");
        this.widgetNameDelegate.setValue(this, widgetProperties[2], opowerWidget);
    }
}
