/*
 * Declares account operations that deliver results through a ResponseCallback typed per call, so
 * an implementation may answer later rather than on return; saveSetting alone takes no callback
 * and gives the caller no result.
 */
package api;

import app.model.Account2;
import app.model.AccountSummary;
import app.model.LanguageHolder;
import app.model.Outage;
import app.notifications.Notification;

import java.util.List;

public interface AccountApi {

    void getServiceDetail(String appConfig, ResponseCallback<LanguageHolder> callback);

    void saveSetting(String key, String value);

    /**
     * Takes a list of any Outage subtype but reports a plain List<Outage>.
     */
    void getServiceOptions(String serviceCode, List<? extends Outage> locations, ResponseCallback<List<Outage>> callback);

    void getProfile(ResponseCallback<AccountSummary> callback);

    void getDefaultProfile(ResponseCallback<AccountSummary> callback);

    void getProfiles(ResponseCallback<List<AccountSummary>> callback);

    void getOptions(String locale, ResponseCallback<List<Outage>> callback);

    void isOptionAvailable(String accountId, String locale, ResponseCallback<Boolean> callback);

    void getOptionGroups(List<? extends Account2> account, ResponseCallback<List<Notification>> callback);
}
