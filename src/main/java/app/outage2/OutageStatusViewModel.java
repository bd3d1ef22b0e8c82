/*
 * Turns one outage bill and its report record into the texts, icon and flags that the status
 * screen binds to. setOutageStatus is the entry point: it stores the bill, looks up the report
 * record for the bill and premise ids, and notifies observers, and every getter then reads that
 * stored state. reportSubmitted is a separate flag that overrides the status text and icon until
 * it is cleared.
 */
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

public class OutageStatusViewModel extends BaseViewModel {
    /**
     * Getters read an empty Bill instead of null until setOutageStatus first runs.
     */
    private Bill blankStatus = new Bill();
    private Bill outageStatus = blankStatus;
    private OutageApi reportRepository;
    private ResourceStrings stringProvider;
    private KeyValueRecord reportDetails;
    private SimpleDateFormat dateFormat;
    private boolean reportSubmitted = false;

    public OutageStatusViewModel(String dateFormat, OutageApi reportRepository, ResourceStrings stringProvider) {
        this.reportRepository = reportRepository;
        // The pattern is wrapped once through DateUtils2 and reused for both the ETR date and the
        // reported date.
        this.dateFormat = DateUtils2.utilityFormatter(dateFormat);
        this.stringProvider = stringProvider;
    }

    public String getAddressEllipsized() {
        return outageStatus.getBillingAddress() + "...";
    }

    public String getAccountNumber() { return outageStatus.getBillId(); }

    public String getAddressLabel() {

        // Both labels are built only when the address is non-empty; otherwise the whole label is
        // an empty string.
        if (outageStatus.getBillingAddress() != null && !outageStatus.getBillingAddress().isEmpty()) {
            String accountLabel = stringProvider.getString(R.string.account_info_number_format, outageStatus.getBillId());
            String addressLabel = stringProvider.getString(R.string.street_address_label_accessibility, outageStatus.getBillingAddress());
                return accountLabel + " " + addressLabel;

        } else {
            return "";
        }
    }

    /**
     * Reportable only when the account is neither finaled, gas only nor cut out for non-payment.
     */
    public boolean isReportable() { return !getOutageStatus().isFinalBill() && !getOutageStatus().isOverdue() && getOutageStatus().isPaid(); }

    public Bill getOutageStatus() {
        return this.outageStatus;
    }

    public String getStatusText() {
        // Order matters here: a submitted report is checked before visibility, so a visible bill
        // still reads as reported.
        if (isReportSubmitted()) {
            return stringProvider.getString(R.string.outage_status_reported);
        } else if (!getOutageStatus().isVisible()) {
            return stringProvider.getString(R.string.outage_status_off);
        } else {
            return stringProvider.getString(R.string.outage_status_on);
        }
    }

    public String getEtrText() {
        // When the bill has no due date, the text falls back to the assessing-damage string.
        if (getOutageStatus() != null && getOutageStatus().getDueDate() != null) {
            return dateFormat.format(getOutageStatus().getDueDate());
        } else {
            return stringProvider.getString(R.string.outage_status_assessing_damage);
        }
    }

    public String getReportedText() {
        String reportedText = "";

        // Stays empty when there is no report record, for example before any lookup has found one.
        if (hasReportDetails()) {
            reportedText = "Reported " + dateFormat.format(reportDetails.getCreatedAt());
        }

        return reportedText;
    }

    public boolean isReportSubmitted() { return reportSubmitted; }

    public String getReportButtonText() {
        Bill outageStatus = getOutageStatus();

        if (outageStatus != null) {
            // Not being reportable is checked before an existing report. The label is then the
            // plain button text, a comma and the disabled string, and the reported date is not
            // shown.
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
        // True when the bill is hidden or any report record exists. Unlike getStatusText, it
        // ignores reportSubmitted.
        return !getOutageStatus().isVisible() || hasReportDetails();
    }

    public int getStatusIconResource() {
        int statusIconRes = R.drawable.avd_outage_on;
        if (isReportSubmitted()) {
            statusIconRes = R.drawable.avd_outage_reported;
        } else if (!getOutageStatus().isVisible()) {
            statusIconRes = R.drawable.avd_outage_out;
        }

        return statusIconRes;
    }

    /**
     * Depends only on the feature flag's map URL and no user field: it is true when that URL is
     * non-blank.
     */
    public boolean hasUserId() { return !TextUtil.isBlank(FeatureFlags.INSTANCE.getOutageMapURL()); }
    public boolean hasReportDetails() { return reportDetails != null; }

    public void setReportSubmitted(boolean isSubmitted) {
        this.reportSubmitted = isSubmitted;
        // Notifies property 477 only, yet both getStatusText and getStatusIconResource change with
        // this flag.
        notifyPropertyChanged(477);
    }

    /**
     * Report details are fetched synchronously before 216 fires, so observers see both. A null
     * status throws at getBillId().
     */
    public void setOutageStatus(Bill status) {
        this.outageStatus = status;
        Account2 account = new Account2(status.getBillId());
        // A null return from the lookup leaves hasReportDetails false, and the reported texts fall
        // back to their defaults.
        reportDetails = reportRepository.getOutageSchedule(account, status.getPremiseId());
        notifyPropertyChanged(216);
    }
}
