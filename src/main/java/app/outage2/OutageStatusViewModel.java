package app.outage2;

import analytics.FeatureFlags;
import analytics.TextUtil;

import api.OutageApi;
import api.ResourceStrings;

import app.model.Account2;
import app.model.Bill;
import app.model.KeyValueRecord;
import app.util.DateUtils2;

import accountpicker.BaseViewModel;

import com.ifactorconsulting.acelectric.R;

import java.text.SimpleDateFormat;

/**
 * outageStatus starts as an empty Bill, so getters used before setOutageStatus do not hit null.
 */
public class OutageStatusViewModel extends BaseViewModel {
    private Bill blankStatus = new Bill();
    private Bill outageStatus = blankStatus;
    private OutageApi reportRepository;
    private ResourceStrings stringProvider;
    private KeyValueRecord reportDetails;
    private SimpleDateFormat dateFormat;
    private boolean reportSubmitted = false;

    public OutageStatusViewModel(String dateFormat, OutageApi reportRepository, ResourceStrings stringProvider) {
        this.reportRepository = reportRepository;
        this.dateFormat = DateUtils2.utilityFormatter(dateFormat);
        this.stringProvider = stringProvider;
    }

    public String getAddressEllipsized() {
        // A null address yields "null...".
        return outageStatus.getAddress() + "...";
    }

    public String getAccountNumber() { return outageStatus.getAccountNumber(); }

    public String getAddressLabel() {

        // Empty when there is no address, even if an account number exists.
        if (outageStatus.getAddress() != null && !outageStatus.getAddress().isEmpty()) {
            String accountLabel = stringProvider.getString(R.string.account_info_number_format, outageStatus.getAccountNumber());
            String addressLabel = stringProvider.getString(R.string.street_address_label_accessibility, outageStatus.getAddress());
                return accountLabel + " " + addressLabel;

        } else {
            return "";
        }
    }

    /**
     * Reportable only when enabled and neither blocked nor restricted.
     */
    public boolean isReportable() { return getOutageStatus().isReportEnabled() && !getOutageStatus().isReportBlocked() && !getOutageStatus().isReportRestricted(); }

    public Bill getOutageStatus() {
        return this.outageStatus;
    }

    public String getStatusText() {
        // A submitted report wins over the live isOut state.
        if (isReportSubmitted()) {
            return stringProvider.getString(R.string.outage_status_reported);
        } else if (getOutageStatus().isOff()) {
            return stringProvider.getString(R.string.outage_status_off);
        } else {
            return stringProvider.getString(R.string.outage_status_on);
        }
    }

    public String getEtrText() {
        // With no restoration estimate, the assessing-damage text is shown instead.
        if (getOutageStatus() != null && getOutageStatus().getEstimatedRestoration() != null) {
            return dateFormat.format(getOutageStatus().getEstimatedRestoration());
        } else {
            return stringProvider.getString(R.string.outage_status_assessing_damage);
        }
    }

    public String getReportedText() {
        String reportedText = "";

        if (hasReportDetails()) {
            reportedText = "Reported " + dateFormat.format(reportDetails.getDate());
        }

        return reportedText;
    }

    public boolean isReportSubmitted() { return reportSubmitted; }

    public String getReportButtonText() {
        Bill outageStatus = getOutageStatus();

        if (outageStatus != null) {
            // The disabled label takes priority over the reported label.
            if (!isReportable()) {
                return stringProvider.getString(R.string.content_report_outage_button) + ", " + stringProvider.getString(R.string.generic_disabled);

            }
            else if (hasReportDetails()) {
                String reportedText = getReportedText();
                return stringProvider.getString(R.string.content_report_outage_button_reported, reportedText);

            }

        }

        return stringProvider.getString(R.string.content_report_outage_button);
    }

    public boolean isOffOrReported() {
        return getOutageStatus().isOff() || hasReportDetails();
    }

    public int getStatusIconResource() {
        int statusIconRes = R.drawable.avd_outage_on;
        if (isReportSubmitted()) {
            statusIconRes = R.drawable.avd_outage_reported;
        } else if (getOutageStatus().isOff()) {
            statusIconRes = R.drawable.avd_outage_out;
        }

        return statusIconRes;
    }

    /**
     * True when the outage map URL flag is non-blank. No user id is consulted.
     */
    public boolean hasUserId() { return !TextUtil.isBlank(FeatureFlags.INSTANCE.getOutageMapURL()); }
    public boolean hasReportDetails() { return reportDetails != null; }

    public void setReportSubmitted(boolean isSubmitted) {
        this.reportSubmitted = isSubmitted;
        notifyPropertyChanged(477);
    }

    /**
     * Report details are fetched synchronously before 216 fires, so observers see both. A null
     * status throws at getAccountKey().
     */
    public void setOutageStatus(Bill status) {
        this.outageStatus = status;
        Account2 account = new Account2(status.getAccountKey());
        reportDetails = reportRepository.getOutageSchedule(account, status.getReportKey());
        notifyPropertyChanged(216);
    }
}
