/*
 * Lists updates in a pull-to-refresh RecyclerView. onResume calls loadUpdates(false) and a pull
 * calls loadUpdates(true). When the view model reports property 998, the callback pushes
 * getUpdates into the adapter and stops the spinner. Tapping a row opens UpdateActivity with the
 * item's summary and this screen's storm-theme flag.
 */
package com.draratix.mobile.ui.more.updates;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ifactorconsulting.acelectric.R;

import app.binding.RefreshListBinding;

import api.ServiceLocator;

import autopay.AutoPayViewModel;
import viewmodel.DetailViewModel;

import accountpicker.BaseActivity;

public class UpdatesListActivity extends BaseActivity<AutoPayViewModel> implements
        UpdatesAdapter.OnUpdateClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Registered in onCreate and removed in onDestroy using this same instance.
     */
    private Observable.OnPropertyChangedCallback changedCallback;
    private UpdatesAdapter adapter;

    @Override
    public AutoPayViewModel createViewModel() {
        return new AutoPayViewModel(ServiceLocator.providePreferences(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collapsing_toolbar);
        // Inflates activity_updates_list into contentView, so it has to follow setContentView.
        RefreshListBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_updates_list, findViewById(R.id.contentView), true);
        binding.setViewModel((AutoPayViewModel) viewModel);
        RecyclerView list = binding.list;
        final SwipeRefreshLayout refreshLayout = binding.refreshLayout;

        setupToolbar();
        setFooterStyle(ButtonStyle.NONE);
        setTitle(R.string.unauthenticated_news);

        refreshLayout.setOnRefreshListener(this);

        // The adapter starts with whatever list the view model holds at this point, which can be
        // empty before the first load.
        adapter = new UpdatesAdapter(viewModel.getUpdates(), this);
        list.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);

        changedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only id 998 is handled, and this is the only place the spinner is stopped, so a
                // refresh ends visually only when that id is reported.
                if (propertyId == 998) {
                    adapter.setUpdates(viewModel.getUpdates());
                    refreshLayout.setRefreshing(false);
                }
            }
        };
        viewModel.addOnPropertyChangedCallback(changedCallback);
    }

    @Override
    protected void onDestroy() {
        viewModel.removeOnPropertyChangedCallback(changedCallback);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen with false, while a user pull passes true through
        // onRefresh.
        viewModel.loadUpdates(false);
    }

    @Override
    public void onRefresh() {
        viewModel.loadUpdates(true);
    }

    @Override
    public void onUpdateSelected(DetailViewModel update) {
        Intent intent = new Intent(getHostActivity(), UpdateActivity.class);
        intent.putExtra("opco_update", update.getSummary());
        // Forwards this screen's theme flag so the detail screen uses the same theme.
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", getIntent()
                .getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false));
        startActivity(intent);
    }
}
