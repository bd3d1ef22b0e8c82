/*
 * Drives a peak-rewards view. refresh fetches the account's rewards, and a successful result
 * stores the bills and picks a device index. It then goes through setSelectedIndex to request that
 * device's cycle summary and the account's overrides. Each response clears its own busy flag
 * (loading, fetching or saving) and may raise the retry or cycle-failure state, and the visibility
 * getters combine these flags into Android View visibility codes, 0 for visible and 8 for gone.
 * The temperature unit lives in the repository's notifications-enabled flag, mirrored by unitMode.
 * DeviceAdapter lists the selected device's surcharges with a cycle status worked out against the
 * loaded overrides.
 */
package app.ui;

import analytics.TemperatureFormatter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import app.binding.CyclingStatusBinding;

import app.model.Account2;
import app.model.BillingResponse;
import app.model.Meter2;
import app.model.ServicePeriod;
import app.model.Summary;

import api.NotificationApi;
import api.Result;
import api.ResourceStrings;
import api.ServiceApi;

import accountpicker.BaseViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class PeakRewardsPresenter extends BaseViewModel {
    private NotificationApi repository;
    private Account2 session;
    private BillingResponse rewards;
    private Summary cycles;
    /**
     * firstLoad stays true until the first successful rewards response, so the automatic device
     * choice in applyRewards happens only once.
     */
    private boolean loading, fetching, retryVisible, firstLoad = true, cycleLoadFailed;
    /**
     * 1 means Celsius and 0 Fahrenheit; it mirrors repository.areNotificationsEnabled(), which
     * formatTemperatureLabel reads directly.
     */
    private int unitMode;
    private int selectedIndex;
    private List<ServicePeriod> overrides;
    private ResourceStrings settings;
    private boolean saving;
    /**
     * Counter of cycle requests; each saveSelectedDevice call takes the next value so only the
     * newest response is applied.
     */
    private int cycleRequest;
    /**
     * 12-hour clock with AM/PM marker, fixed to the US locale so the marker text does not vary
     * with the device language.
     */
    private final static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);

    public PeakRewardsPresenter(NotificationApi repository, ServiceApi sessionicController) {
        this.repository = repository;
        this.session = sessionicController.getCurrentAccount();
        this.settings = DraratixMobileApplication.serviceFactory.getStorage();
        // Seeds unitMode from the stored flag without writing it back, unlike setUnitMode.
        unitMode = this.repository.areNotificationsEnabled() ? 1 : 0;
    }

    private void onRewardsLoaded(Result result) {
        // Success with a value stores the bills, then re-applies the current index, which starts
        // the cycle and override requests; any other outcome ends loading and shows retry.
        if (result.isSuccess() && result.getValue() != null) {
            applyRewards((BillingResponse) result.getValue());
            setSelectedIndex(selectedIndex);
        } else {
            setLoading(false);
            setRetryVisible(true);
        }
    }

    private void onDevicesLoaded(Result result) {
        // Overrides are kept only while a device is selected; otherwise the error branch runs. An
        // FN-OVER-NOTFOUND error code ends loading without showing retry.
        if (result.isSuccess() && getSelectedDevice() != null) {
            overrides = (List) result.getValue();
            setFetching(false);
            setLoading(false);
        } else {
            setFetching(false);
            setLoading(false);
            if (!result.getError().getCode().equalsIgnoreCase("FN-OVER-NOTFOUND")) {
                setRetryVisible(true);
            }
        }

    }

    /**
     * Reached only for the newest cycle request. Saving is cleared on every path, so either the
     * cycle content or the failure state replaces the saving state.
     */
    private void onCycleLoaded(Result result) {
        if (result.isSuccess() && getSelectedDevice() != null) {
            setCycleLoadFailed(false);
            applyCycle((Summary) result.getValue());
        } else {
            setCycleLoadFailed(true);
        }

        setSaving(false);
    }

    public int getErrorVisibility() {
        // Gone while retry shows or data is loading, visible otherwise.
        return isRetryVisible() || isLoading() ? 8 : 0;
    }

    public String formatTemperature(int temperature, Context context) {
        return formatTemperatureLabel(temperature, context, false);
    }

    public String formatTemperatureLabel(int temperature, Context context, boolean isAccessible) {
        // Celsius is used when the repository flag is set: the Fahrenheit input is converted and
        // cast to int, dropping the fraction toward zero. isAccessible picks the spoken form of
        // the unit string.
        return repository.areNotificationsEnabled() ? context.getString(isAccessible ? R.string.accessibility_celsius : R.string.celsius, String.valueOf((int) TemperatureFormatter.celsiusFromFahrenheit(temperature))) : context.getString(isAccessible ? R.string.accessibility_fahrenheit : R.string.fahrenheit, String.valueOf(temperature));
    }

    public DeviceAdapter createDeviceAdapter() {
        // Returns null until both rewards and overrides have loaded, so callers must handle a
        // missing adapter.
        if (getRewards() != null && overrides != null) {
            BillingResponse.BillSummary selectedDevice = getSelectedDevice();
            return new DeviceAdapter(selectedDevice, overrides);
        } else {
            return null;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isFetching() {
        return fetching;
    }

    private void setFetching(Boolean fetching) {
        this.fetching = fetching;
        notifyPropertyChanged(501);
    }

    private void setLoading(Boolean isLoading) {
        loading = isLoading;
        notifyPropertyChanged(494);
    }

    private void setSaving(Boolean isSaving) {
        saving = isSaving;
        notifyPropertyChanged(508);
    }

    public void setCycleLoadFailed(boolean failed) {
        this.cycleLoadFailed = failed;
        notifyPropertyChanged(730);
    }

    public boolean isCycleLoadFailed() {
        return cycleLoadFailed;
    }

    /**
     * Writes the choice through to the repository so formatTemperatureLabel follows it; 1 selects
     * Celsius and any other value Fahrenheit.
     */
    public void setUnitMode(int unitMode) {
        this.unitMode = unitMode;
        repository.setNotificationsEnabled(unitMode == 1);
        notifyPropertyChanged(956);
    }

    public int getUnitMode() {
        return unitMode;
    }

    /**
     * Requests the cycle summary for the newly selected device through saveSelectedDevice and
     * reloads overrides before notifying; onRewardsLoaded also calls this to start both requests.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        saveSelectedDevice();
        loadDevices();
        notifyPropertyChanged(785);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean hasMultipleDevices() {
        return getRewards() != null && getRewards().getBills().size() > 1;
    }

    public int getRetryVisibility() {
        // Loading takes precedence: gone while loading, otherwise visible only when retry is set.
        return isLoading() ? 8 : (retryVisible ? 0 : 8);
    }

    public int getSaveErrorVisibility() {
        // Visible only when a cycle request is pending and the last cycle load did not fail.
        if (isCycleLoadFailed()) {
            return 8;
        } else {
            return isSaving() ? 0 : 8;
        }
    }

    public int getLoadingVisibility() {
        // Retry takes precedence: gone when retry shows, else visible while loading.
        if (isRetryVisible()) {
            return 8;
        } else {
            return isLoading() ? 0 : 8;
        }
    }

    public int getCycleContentVisibility() {
        return !isCycleLoadFailed() && !isSaving() ? 0 : 8;
    }

    public int getCycleErrorVisibility() {
        return isCycleLoadFailed() ? 0 : 8;
    }

    public BillingResponse.BillSummary getSelectedDevice() {
        // Null before rewards load. After that, selectedIndex must be a valid position in the
        // bills list, since List.get throws for any other value.
        return getRewards() == null ? null : getRewards().getBills().get(getSelectedIndex());
    }

    public String getSelectedDeviceName() {
        // Empty string before rewards load; after that the same index rule as getSelectedDevice
        // applies.
        return getRewards() == null ? "" : getRewards().getBills().get(selectedIndex).getName();
    }

    public BillingResponse getRewards() {
        return rewards;
    }

    public Summary getCycles() {
        return cycles;
    }

    /**
     * Slots A to D map in order to the peak, off-peak, shoulder and super-peak windows of the
     * loaded summary; each is null until a summary is applied.
     */
    public Summary.TimeWindow getCycleSlotA() {
        return getCycles() == null ? null : getCycles().getPeakWindow();
    }

    public Summary.TimeWindow getCycleSlotB() {
        return getCycles() == null ? null : getCycles().getOffPeakWindow();
    }

    public Summary.TimeWindow getCycleSlotC() {
        return getCycles() == null ? null : getCycles().getShoulderWindow();
    }

    public Summary.TimeWindow getCycleSlotD() {
        return getCycles() == null ? null : getCycles().getSuperPeakWindow();
    }

    public int getDeviceVisibility() {
        // Visible only once rewards are loaded and the selected bill reports isNotLcr.
        return getRewards() == null ? 8 : (getRewards().getBills().get(getSelectedIndex()).isNotLcr() ? 0 : 8);
    }

    public String getDeviceDescription() {
        // Falls back to a fixed label before rewards load; afterwards formats the selected bill's
        // name into the description string.
        return getRewards() == null ? "Device Button" : settings.getString(R.string.peak_rewards_device_selected_description, getRewards().getBills().get(getSelectedIndex()).getName());
    }

    /**
     * On the first successful load only, every bill is scanned, and each non-LCR bill's index is
     * assigned while selectedIndex is still 0. The result is the first non-LCR bill after position
     * 0, or 0 when there is none. Example: [LCR, non-LCR, non-LCR] gives 1, and [non-LCR, LCR]
     * stays 0. A nonzero index set earlier is kept.
     */
    private void applyRewards(BillingResponse billingResponse) {
        rewards = billingResponse;
        if (firstLoad) {
            firstLoad = false;
            Iterator iterator = rewards.getBills().iterator();

            while (iterator.hasNext()) {
                BillingResponse.BillSummary billSummary = (BillingResponse.BillSummary) iterator.next();
                if (billSummary.isNotLcr() && selectedIndex == 0) {
                    selectedIndex = rewards.getBills().indexOf(billSummary);
                }
            }
        }
        notifyPropertyChanged(944);
    }

    private void applyCycle(Summary summary) {
        // The summary is stored only when a device with an id is selected; otherwise cycles keeps
        // its previous value and no notification is sent.
        BillingResponse.BillSummary selectedDevice = getSelectedDevice();

        if (summary != null && selectedDevice != null && selectedDevice.getId() != null) {
            cycles = summary;
            notifyPropertyChanged(763);
        }

    }

    public String getSelectedTimeText(Date date) {
        // A null date formats as an empty string.
        if (date == null)
            return "";
        return timeFormat.format(date);
    }

    public void refresh() {
        setLoading(true);
        setRetryVisible(false);
        // Retry is cleared before the request, so a new attempt replaces the previous failure
        // state.
        repository.getPreference(session.getNumber(), session.getSelectedName(), result -> onRewardsLoaded(result));
    }

    private void loadDevices() {
        setFetching(true);
        // Overrides are requested for the account, not the device; DeviceAdapter later matches
        // them to the selected device by id.
        repository.getNotices(session.getNumber(), session.getSelectedName(), result -> onDevicesLoaded(result));
    }

    public boolean isSaving() {
        return saving;
    }

    public boolean isIdle() {
        // Idle means no override request is pending and retry is not shown; the loading and saving
        // flags are not considered.
        return !isFetching() && !isRetryVisible();
    }

    public boolean isRetryVisible() {
        return retryVisible;
    }

    private void setRetryVisible(boolean visible) {
        // Sends no change notification of its own.
        retryVisible = visible;
    }

    public Account2 getAccountInfo() {
        return session;
    }

    public String getAccountAccessibilityText() {
        Meter2 meter = session.getMeter();
        // Returns text only when the account has a meter and a non-empty street address; otherwise
        // returns an empty string.
        if (meter != null && session.getStreetAddress() != null && !session.getStreetAddress().isEmpty()) {
            return settings.getString(R.string.account_info_number_format, session.getNumber()) + " "
                    + settings.getString(R.string.street_address_label_accessibility, session.getStreetAddress());
        }
        return "";
    }

    public void saveSelectedDevice() {
        BillingResponse.BillSummary device = getSelectedDevice();

        // An empty selection or an LCR device skips the request, leaving saving and cycles
        // unchanged.
        if (device != null && device.isNotLcr()) {
            setSaving(true);
            // The request number is captured before the call. A response whose number no longer
            // matches cycleRequest belongs to an earlier selection and is dropped, so a slow
            // earlier reply cannot overwrite the current device's cycle.
            final int request = ++cycleRequest;
            repository.getNotice(session.getNumber(), session.getSelectedName(), device.getId(), result -> {
                if (request == cycleRequest) {
                    onCycleLoaded(result);
                }
            });
        }
    }

    public static class DeviceAdapter extends RecyclerView.Adapter<PeakRewardsPresenter.DeviceViewHolder> {

        private final BillingResponse.BillSummary device;
        private final List<ServicePeriod> overrides;

        public DeviceAdapter(BillingResponse.BillSummary device, List<ServicePeriod> overrides) {
            this.device = device;
            this.overrides = overrides;
        }

        private String getCycleStatusText(Context context, BillingResponse.Surcharge surcharge) {
            // Finds the first override whose account name equals the device id; override stays
            // null when none matches.
            Iterator iterator = this.overrides.iterator();

            ServicePeriod override;
            do {
                if (!iterator.hasNext()) {
                    override = null;
                    break;
                }

                override = (ServicePeriod) iterator.next();
            } while (!override.getAccountName().equals(this.device.getId()));

            int texId;
            // An active surcharge shows the override message only when the override is also
            // active, and otherwise shows currently cycling. An inactive surcharge with an active
            // override still shows the override message. In every other case, the have-cycled text
            // depends on whether the relevant date is today.
            if (surcharge.getLabel().equalsIgnoreCase("active")) {
                if (override == null || !override.getAccountNumber().equalsIgnoreCase("active")) {
                    texId = R.string.peak_rewards_currently_cycling;
                } else {
                    texId = R.string.peak_rewards_override_scheduled_for_today;
                }
            } else if (override != null && override.getAccountNumber().equalsIgnoreCase("active")) {
                texId = R.string.peak_rewards_override_scheduled_for_today;
            } else {
                boolean isToday;
                // A scheduled override uses its start date and also needs an end date; without
                // one, only the surcharge date decides. DateUtils.isToday compares in the device's
                // time zone.
                if (override != null && override.getAccountNumber().equalsIgnoreCase("scheduled")) {
                    isToday = override.getStartDate() != null && DateUtils.isToday(override.getStartDate().getTime()) && override.getEndDate() != null;
                } else {
                    isToday = surcharge.getDate() != null && DateUtils.isToday(surcharge.getDate().getTime());
                }

                if (isToday) {
                    texId = R.string.peak_rewards_have_cycled;
                } else {
                    texId = R.string.peak_rewards_have_not_cycled;
                }
            }

            return context.getString(texId);
        }

        @Override
        public PeakRewardsPresenter.DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            CyclingStatusBinding binding = CyclingStatusBinding.inflate(inflater);
            return new DeviceViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            // One row per surcharge of the device captured at construction.
            return device.getSurcharges().size();
        }

        @Override
        public void onBindViewHolder(PeakRewardsPresenter.DeviceViewHolder holder, int position) {
            // The secondary text is the surcharge code and the primary text its cycle status,
            // resolved with the row view's context.
            holder.binding.setSecondaryText(device.getSurcharges().get(position).getCode());
            holder.binding.setPrimaryText(this.getCycleStatusText(holder.binding.getRoot().getContext(), device.getSurcharges().get(position)));
        }
    }

    static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        private final CyclingStatusBinding binding;

        DeviceViewHolder(CyclingStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
