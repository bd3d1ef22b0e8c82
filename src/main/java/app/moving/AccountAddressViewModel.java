package app.moving;

import analytics.RefreshBinding;

import accountpicker.BaseViewModel;

import api.Result;
import api.ServiceApi;

import com.draratix.mobile.DraratixMobileApplication;

import app.collections.k_2;
import app.collections.q_2;

import na.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the addresses for an account into a bindable list.
 */
public final class AccountAddressViewModel extends BaseViewModel {
    private final ServiceApi repository = DraratixMobileApplication.Companion.getClient().getServiceApi();
    static final g_2[] properties = {
            q_2.d(new k_2(q_2.b(AccountAddressViewModel.class), "addressData", "getAddressData()Ljava/util/ArrayList;")),
            q_2.d(new k_2(q_2.b(AccountAddressViewModel.class), "apiError", "getApiError()Z"))
    };
    private final ja.a_2 addressData;
    private final ja.a_2 apiError;
    
    /**
     * Success stores the returned entries, or an empty list when there are none, and failure
     * stores an empty list. Property 41 is notified either way, so views refresh even after an
     * error.
     */
    private static final void onAddressDataLoaded(AccountAddressViewModel this$0, Result response) {
        ha.h_2.f(this$0, "this$0");
        ha.h_2.f(response, "response");
        if (response.isSuccess()) {
            List cities = (List) response.getValue();
            List city = null;
            if (cities != null) {
                city = v9.i_2.K(cities);
            }
            
            if (city == null) {
              city = v9.i_2.g();
            }

            // Copied into a new ArrayList, so the stored list is not the response's own list
            // object.
            this$0.setAddressData(new ArrayList(city));
            List list = (List)response.getValue();
            if (list != null) {
                list.size();
            }
        } else {
            this$0.setAddressData(new ArrayList());
        } 
        this$0.notifyChange(41);
    }
    
    public AccountAddressViewModel(MoveServiceViewModel activityViewModal) {
        super();
        // Starts as an empty list, so reads before the first load see no entries.
        this.addressData = RefreshBinding.bindRefreshArray$default(this, new ArrayList(), new int[] { 41 }, null, 4, null);
        this.apiError = RefreshBinding.bindRefreshArray$default(this, Boolean.valueOf(false), new int[] { 78 }, null, 4, null);
        ha.h_2.f(activityViewModal, "activityViewModal");
    }
    
    public final ArrayList<String> getAddressData() {
        return (ArrayList<String>)this.addressData.c(this, properties[0]);
    }

    
    public final boolean isApiError() {
        return ((Boolean)this.apiError.c(this, properties[1])).booleanValue();
    }
    
    public final void setAddressData(ArrayList<String> address) {
        ha.h_2.f(address, "<set-?>");
        this.addressData.d(this, properties[0], address);
    }
    
    public final void loadAddressData(Map<String, ? extends Object> account) {
        ha.h_2.f(account, "account");
        ServiceApi serviceApi = this.repository;
        final AccountAddressViewModel _this = this;
        // The callback keeps this view model reachable until the request finishes.
        serviceApi.searchCities(account, result -> onAddressDataLoaded(_this, result));
    }

}
