package autopay;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import accountpicker.BaseViewModel;

import api.AccountApi;

import app.model.AccountSummary;

import viewmodel.DetailViewModel;

/**
 * The updates list (config/alerts). Property 998 delivers a new list, 494 the first-load progress
 * and 304 a failed load.
 */
public class AutoPayViewModel extends BaseViewModel {

    private final AccountApi alertRepository;
    private List<DetailViewModel> updates = new ArrayList<>();
    private boolean loading;
    private boolean failed;

    public AutoPayViewModel(AccountApi alertRepository) {
        this.alertRepository = alertRepository;
    }

    public List<DetailViewModel> getUpdates() {
        return updates;
    }

    /**
     * A pull to refresh shows its own spinner, so the header progress shows only on a load
     * that is not one and while the list is still empty.
     */
    public void loadUpdates(boolean pullToRefresh) {
        loading = !pullToRefresh && updates.isEmpty();
        notifyPropertyChanged(494);
        alertRepository.getProfiles(result -> {
            loading = false;
            failed = !result.isSuccess();
            if (!failed) {
                List<DetailViewModel> list = new ArrayList<>();
                if (result.getValue() != null) {
                    for (AccountSummary update : result.getValue()) {
                        list.add(new DetailViewModel(update, !list.isEmpty()));
                    }
                }
                updates = list;
            }
            notifyPropertyChanged(494);
            notifyPropertyChanged(304);
            notifyPropertyChanged(998);
        });
    }

    public boolean isHeaderShown() {
        return loading;
    }

    public boolean isTitleShown() {
        return failed;
    }

    public boolean isMessageShown() {
        return !loading && !failed && updates.isEmpty();
    }

    public SwipeRefreshLayout.OnRefreshListener getOnRefresh() {
        return () -> loadUpdates(true);
    }
}
