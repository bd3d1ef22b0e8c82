package viewmodel;

import accountpicker.BaseViewModel;

import api.ResponseCallback;
import api.Result;
import api.ScheduleApi;
import api.ServiceApi;

import app.model.Account2;
import app.model.BillingSummary;
import app.model.MessageListener;
import app.model.Meter2;
import app.util.DateUtils2;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Paperless billing: the customer's accounts with their paperless state. With one account the
 * screen enrolls or unenrolls it; with several, the selected accounts are enrolled and the others
 * unenrolled. Property ids: 492 accounts loaded, 494 loading, 429 select-all state, 942
 * selection/enrollment changed.
 */
public class AccountInfoViewModel extends BaseViewModel {
    private final ServiceApi accountService = DraratixMobileApplication.serviceFactory.getAuthenticator();
    private final ScheduleApi billingService = DraratixMobileApplication.serviceFactory.getNetworkClient();

    private final List<Account2> accounts = new ArrayList<>();
    private final List<ImageTextItem> items = new ArrayList<>();
    private final List<Boolean> enrolled = new ArrayList<>();
    private boolean enrollmentStatus;
    private boolean loading = true;
    private final java.util.Set<String> detailsAsked = new java.util.HashSet<>();

    public AccountInfoViewModel() {
        accountService.getAccounts(false, this::onAccountsLoaded);
    }

    private void onAccountsLoaded(Result<List<Account2>> result) {
        // An account whose details were never read gets them first: its paperless flag comes with them.
        for (Account2 account : result.isSuccess() && result.getValue() != null ? result.getValue() : new ArrayList<Account2>()) {
            if (account.getMeter() == null && detailsAsked.add(account.getNumber())) {
                accountService.getAccountDetails(account, details -> onAccountsLoaded(result));
                return;
            }
        }
        accounts.clear();
        items.clear();
        enrolled.clear();
        if (result.isSuccess() && result.getValue() != null) {
            for (Account2 account : result.getValue()) {
                boolean paperless = account.getMeter() != null && account.getMeter().isPaperless();
                accounts.add(account);
                enrolled.add(paperless);
                items.add(new ImageTextItem(account.getDisplayTitle(), account.getStreetAddress(), true, paperless));
            }
        }
        enrollmentStatus = isEnrolled();
        loading = false;
        notifyPropertyChanged(492);
        notifyPropertyChanged(494);
    }

    /** Loads the accounts again; the screen shows them when they arrive. */
    public void refresh() {
        accountService.getAccounts(false, this::onAccountsLoaded);
    }

    public boolean isLoading() {
        return loading;
    }

    /** Once accounts have loaded the content shows. */
    public boolean isContainerVisible() {
        return !isReadOnly();
    }

    /** With one account its details show in place of the list. */
    public boolean isInfoVisible() {
        return isEnrollmentFlow();
    }

    /** The meter of the first (in the enrollment flow: the only) account. */
    public Meter2 getMeter() {
        return accounts.isEmpty() ? null : accounts.get(0).getMeter();
    }

    /** The account number read out digit by digit. */
    public String getContentDescription() {
        Meter2 meter = getMeter();
        String number = meter == null || meter.getAccount() == null ? null : meter.getAccount().getNumber();
        return number == null ? "" : number.replaceAll(".(?!$)", "$0 ");
    }

    public boolean hasBalance() {
        Meter2 meter = getMeter();
        return meter != null && meter.getSettings() != null && meter.getSettings().getBalanceAmount() > 0;
    }

    public String getDueText() {
        Meter2 meter = getMeter();
        BillingSummary summary = meter == null ? null : meter.getSettings();
        if (summary == null || summary.getDueDate() == null) {
            return "";
        }
        return DraratixMobileApplication.serviceFactory.getStorage().getString(R.string.paperless_due_date,
                DateUtils2.utilityFormatter("MM/dd/yyyy").format(summary.getDueDate()));
    }

    /** The select-all box: checked when every account is selected, unchecked when none, else indeterminate (null). */
    public Boolean getCheckedState() {
        int selected = 0;
        for (ImageTextItem item : items) {
            if (item.isSelected()) {
                selected++;
            }
        }
        return selected == 0 ? Boolean.FALSE : selected == items.size() ? Boolean.TRUE : null;
    }

    public List<ImageTextItem> getAccounts() {
        return items;
    }

    /**
     * Nothing can be changed until an account has loaded.
     */
    public boolean isReadOnly() {
        return items.isEmpty();
    }

    public boolean isEnrollmentFlow() {
        return items.size() == 1;
    }

    public boolean isEnrolled() {
        return !enrolled.isEmpty() && enrolled.get(0);
    }

    public boolean getEnrollmentStatus() {
        return enrollmentStatus;
    }

    public boolean hasSelectedAccounts() {
        for (ImageTextItem item : items) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * In the enrollment flow the one account is switched to the other state; otherwise some
     * account's selection must differ from its paperless state.
     */
    public boolean canSubmit() {
        if (isEnrollmentFlow()) {
            return true;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected() != enrolled.get(i)) {
                return true;
            }
        }
        return false;
    }

    public void setEnrollChecked(boolean checked) {
        for (ImageTextItem item : items) {
            item.setSelected(checked);
        }
        notifyPropertyChanged(942);
    }

    public void updateSelection() {
        notifyPropertyChanged(429);
        notifyPropertyChanged(942);
    }

    /**
     * Enrolls (PUT with the e-mail) or unenrolls (DELETE) each account whose wanted state differs
     * from its current one, one after the other; the callback gets the first failure or the last
     * success.
     */
    public void submit(ResponseCallback<MessageListener> callback) {
        List<Integer> changes = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            boolean wanted = isEnrollmentFlow() ? !enrolled.get(i) : items.get(i).isSelected();
            if (wanted != enrolled.get(i)) {
                changes.add(i);
            }
        }
        submitNext(changes, 0, Result.<MessageListener>success(null), callback);
    }

    private void submitNext(List<Integer> changes, int next, Result<MessageListener> last, ResponseCallback<MessageListener> callback) {
        if (next >= changes.size() || !last.isSuccess()) {
            callback.onResponse(last);
            return;
        }
        int index = changes.get(next);
        boolean enroll = !enrolled.get(index);
        String number = accounts.get(index).getNumber();
        ResponseCallback<MessageListener> done = result -> {
            if (result.isSuccess()) {
                // The account's own (cached) details follow, so the screen reopened shows the change.
                if (accounts.get(index).getMeter() != null) {
                    accounts.get(index).getMeter().setPaperless(enroll);
                }
                enrolled.set(index, enroll);
                items.get(index).setSelected(enroll);
                enrollmentStatus = isEnrolled();
                notifyPropertyChanged(942);
            }
            submitNext(changes, next + 1, result, callback);
        };
        if (enroll) {
            billingService.getAppointmentForDate(number, DraratixMobileApplication.getApi().getStoredUsername(), done);
        } else {
            billingService.getAppointment(number, done);
        }
    }
}
