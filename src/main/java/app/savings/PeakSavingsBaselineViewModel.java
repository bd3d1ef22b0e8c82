/*
 * Fetches the service list for the current account as a baseline and turns it into a single
 * message. loading starts true and drops to false when any response arrives. getBaselineMessage
 * then picks one of three strings, depending on whether the list is absent, empty or has a first
 * reading.
 */
package app.savings;

import analytics.DateFormatType;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import app.model.DailyReading;

import api.Result;
import api.ResourceStrings;
import api.ServiceApi;

import java.util.List;

import accountpicker.BaseViewModel;

public class PeakSavingsBaselineViewModel extends BaseViewModel {
    private ServiceApi accountRepository;
    private ResourceStrings resources;
    private List<DailyReading> baselineList = null;
    private boolean loading = true;

    public PeakSavingsBaselineViewModel() {
        accountRepository = DraratixMobileApplication.serviceFactory.getAuthenticator();
        resources = DraratixMobileApplication.serviceFactory.getStorage();
    }

    public void loadBaseline() {
        accountRepository.getServiceList(accountRepository.getCurrentAccount(), this::onBaselineResponse);
    }

    @SuppressWarnings("unchecked")
    private void onBaselineResponse(Result response) {
        loading = false;
        // Any error clears the list, which later selects the not-scheduled message.
        baselineList = (response.getError() == null) ?
                (List<DailyReading>) response.getValue() : null;

        // Notify bindings by their generated ids.
        notifyPropertyChanged(624);
        notifyPropertyChanged(108);
    }

    public String getBaselineMessage() {
        String message;
        if (baselineList != null) {
            if (baselineList.size() == 0) {
                message = resources.getString(R.string.peak_savings_baseline_scheduled_pending);
            } else {
                // Only the first reading is used. Its start date fills both the day slot and the
                // start-time slot, and its reading date fills the end time.
                DailyReading reading = baselineList.get(0);
                message = resources.getString(R.string.peak_savings_baseline_ready, reading.getCoolingDegreeDays(),
                        DateFormatType.DAY_NAME_MONTH_DATE_YEAR.formatDate(reading.getStartDate()),
                        DateFormatType.TWELVE_HOUR_FORMAT.formatDate(reading.getStartDate()),
                        DateFormatType.TWELVE_HOUR_FORMAT.formatDate(reading.getReadingDate()));
            }
        } else {
            message = resources.getString(R.string.peak_savings_baseline_not_scheduled);
        }

        return message;
    }

    public boolean isLoading() {
        return loading;
    }
}
