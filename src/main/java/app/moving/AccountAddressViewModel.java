/*
 * Loads the address list for an account. loadAddressData sends the account map to
 * ServiceApi.searchCities, and the callback stores the result in two bound properties, addressData
 * and apiError. Each property is a delegate read and written with its KProperty from properties
 * (index 0 addressData, 1 apiError), so each accessor must use the index that matches its field.
 */
package app.moving;

import analytics.RefreshBinding;

import accountpicker.BaseViewModel;

import api.Result;
import api.ServiceApi;

import com.draratix.mobile.DraratixMobileApplication;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AccountAddressViewModel extends BaseViewModel {
    private final ServiceApi repository = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
    static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountAddressViewModel.class), "addressData", "getAddressData()Ljava/util/ArrayList;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountAddressViewModel.class), "apiError", "getApiError()Z"))
    };
    private final kotlin.properties.ReadWriteProperty addressData;
    private final kotlin.properties.ReadWriteProperty apiError;
    
    /**
     * On success nulls are removed and the list is copied, so a response of "A", null, "B" gives
     * addressData "A", "B" and apiError false; a null value gives an empty list. On failure the
     * list is emptied and apiError set to true. Either way observers of id 41 are notified last.
     */
    private static final void onAddressDataLoaded(AccountAddressViewModel this$0, Result response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccess()) {
            List cities = (List) response.getValue();
            List city = null;
            if (cities != null) {
                city = kotlin.collections.CollectionsKt.filterNotNull(cities);
            }
            
            if (city == null) {
              city = kotlin.collections.CollectionsKt.emptyList();
            }

            this$0.setAddressData(new ArrayList(city));
            this$0.apiError.setValue(this$0, properties[1], Boolean.valueOf(false));
            List list = (List)response.getValue();
            if (list != null) {
                list.size();
            }
        } else {
            this$0.setAddressData(new ArrayList());
            this$0.apiError.setValue(this$0, properties[1], Boolean.valueOf(true));
        } 
        this$0.notifyPropertyChanged(41);
    }
    
    public AccountAddressViewModel(MoveServiceViewModel activityViewModal) {
        super();
        // Both delegates start from plain values: an empty list bound to id 41, and false bound to
        // id 78.
        this.addressData = RefreshBinding.bindRefreshArrayDefault(this, new ArrayList(), new int[] { 41 }, null, 4, null);
        this.apiError = RefreshBinding.bindRefreshArrayDefault(this, Boolean.valueOf(false), new int[] { 78 }, null, 4, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityViewModal, "activityViewModal");
    }
    
    public final ArrayList<String> getAddressData() {
        return (ArrayList<String>)this.addressData.getValue(this, properties[0]);
    }

    
    /**
     * Unboxes the stored Boolean, which starts false.
     */
    public final boolean isApiError() {
        return ((Boolean)this.apiError.getValue(this, properties[1])).booleanValue();
    }
    
    public final void setAddressData(ArrayList<String> address) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address, "<set-?>");
        this.addressData.setValue(this, properties[0], address);
    }
    
    public final void loadAddressData(Map<String, ? extends Object> account) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
        ServiceApi serviceApi = this.repository;
        final AccountAddressViewModel _this = this;
        // getAddressData changes only when this callback runs.
        serviceApi.searchCities(account, result -> onAddressDataLoaded(_this, result));
    }

}
