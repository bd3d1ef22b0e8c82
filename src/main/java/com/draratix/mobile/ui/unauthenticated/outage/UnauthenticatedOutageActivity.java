/*
 * Runs the signed-out outage lookup as one screen whose content is swapped in place. The footer
 * button drives it: in the first phase it validates the number and fetches outages, and onOutages
 * routes the result to an error dialog, straight to the status, or to an account list. Once
 * showList has set listViewModel, the same button only continues with the picked row. showStatus
 * ends the flow by hiding the footer and handing the content view to an OutageStatusFragment. The
 * reporting flag, read once from the intent, picks the title and is passed to both the list and
 * the status.
 */
package com.draratix.mobile.ui.unauthenticated.outage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import accountpicker.BaseActivity;

import analytics.ErrorMessages;

import api.Result;
import api.ServiceLocator;

import app.binding.AccountItemBindingImpl;
import app.binding.UnauthAccountListBinding;
import app.binding.UnauthValidateAccountBinding;
import app.dialog.AlertDialogFragment;
import app.model.Bill;
import app.outage2.OutageItemViewModel;
import app.outage2.OutageListViewModel;
import app.outage2.OutageStatusFragment;
import app.outage2.ReportOutageFormViewModel;

import com.ifactorconsulting.acelectric.R;

import java.util.List;

/**
 * Signed-out outage screens: look up by phone or account number, pick one of several accounts,
 * then that account's outage status (reporting or viewing, as the starter's extra says).
 */
public class UnauthenticatedOutageActivity extends BaseActivity<ReportOutageFormViewModel> {

    private boolean reporting;
    private ViewGroup content;
    /**
     * Null until several accounts were found; whether it is set decides what a footer tap does.
     */
    private OutageListViewModel listViewModel;

    @Override
    public ReportOutageFormViewModel createViewModel() {
        return new ReportOutageFormViewModel(ServiceLocator.provideSessionManager(this), ServiceLocator.provideStorage(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reporting = getIntent().getBooleanExtra("UNAUTHENTICATED_REPORTING_OUTAGE", false);
        setContentView(R.layout.activity_collapsing_toolbar);
        setupToolbar();
        setTitle(getString(reporting ? R.string.report_outage_title : R.string.outage_status));
        content = findViewById(R.id.contentView);
        UnauthValidateAccountBinding binding = UnauthValidateAccountBinding.inflate(getLayoutInflater(), content, true);
        binding.setViewModel(viewModel);
        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_continue));
    }

    @Override
    public void onStickyCTAClick(View view) {
        // In the list phase a tap never fetches again; with no row picked it does nothing.
        if (listViewModel != null) {
            if (listViewModel.getSelectedOutage() != null) {
                showStatus(listViewModel.getSelectedOutage());
            }
            return;
        }
        viewModel.validateInput();
        if (viewModel.hasValidNumber()) {
            // Disabled while the request runs so a second tap cannot start another fetch;
            // onOutages enables it again whatever the result.
            setFooterEnabled(false);
            viewModel.fetchOutages(this::onOutages);
        }
    }

    private void onOutages(Result<List<Bill>> result) {
        setFooterEnabled(true);
        List<Bill> outages = result.getValue();
        // An error shows its own message; a success with no accounts, null or empty, shows the
        // generic validate-account body instead.
        if (result.getError() != null || outages == null || outages.isEmpty()) {
            AlertDialogFragment.newInstance(getString(R.string.error),
                    result.getError() != null ? new ErrorMessages(this).getErrorMessage(result.getError())
                            : getString(R.string.validate_account_error_body))
                    .show(getSupportFragmentManager(), "error_dialog");
        } else if (outages.size() == 1) {
            // A single account skips the list and goes straight to its status.
            showStatus(outages.get(0));
        } else {
            showList(outages);
        }
    }

    private void showList(List<Bill> outages) {
        listViewModel = new OutageListViewModel(ServiceLocator.provideStorage(this));
        listViewModel.setReporting(reporting);
        listViewModel.setOutages(outages);
        // The validate form is removed first, since the list is inflated into the same container.
        content.removeAllViews();
        UnauthAccountListBinding binding = UnauthAccountListBinding.inflate(getLayoutInflater(), content, true);
        binding.setViewModel(listViewModel);
        binding.accountList.setLayoutManager(new LinearLayoutManager(this));
        binding.accountList.setAdapter(new OutageAdapter(listViewModel.getItems()));
    }

    private void showStatus(Bill outage) {
        setFooterVisible(false);
        // A fragment replace only removes fragments in the container, so the views inflated
        // directly into it are cleared by hand.
        content.removeAllViews();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentView, OutageStatusFragment.newInstance(outage, reporting))
                .commit();
    }

    /** One row per account found; the row tapped is the one continued with. */
    private final class OutageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The view model's own item list, so the selection flags set on click are the ones the
         * list's bindings show.
         */
        private final List<OutageItemViewModel> items;

        OutageAdapter(List<OutageItemViewModel> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AccountItemBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_outage_status_list_item, parent, false);
            // The holder needs no fields: onBindViewHolder gets the binding back from the row's
            // root view.
            return new RecyclerView.ViewHolder(binding.getRoot()) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OutageItemViewModel item = items.get(position);
            AccountItemBindingImpl binding = DataBindingUtil.findBinding(holder.itemView);
            binding.setViewModel(item);
            binding.executePendingBindings();
            // The tapped row becomes the only selected one, and its outage status is what the
            // footer will continue with.
            holder.itemView.setOnClickListener(v -> {
                for (OutageItemViewModel other : items) {
                    other.setSelected(other == item);
                }
                listViewModel.setSelectedOutage(item.getOutageStatus());
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
