/*
 * Presents the actions available without signing in. Each clickable view is wired in onCreate to a
 * handler that starts another screen or opens a URL, and most handlers also log an analytics
 * event. onCreate shows or hides option groups according to feature flags, and raises the app
 * bar's elevation once the content scrolls away from the top. The activity keeps no state of its
 * own, and its view model is a plain BaseViewModel2.
 */
package com.draratix.mobile.ui.unauthenticated.guest;

import analytics.AnalyticsTracker;
import analytics.FeatureFlags;
import analytics.FirebaseAnalyticsLogger;
import analytics.HostNames;
import analytics.TextUtil;
import analytics.UnauthEventSource;
import analytics.UnauthOutageScreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import app.di.BuildSettings;

import com.draratix.mobile.ui.more.contact_us.ContactUsActivity;
import com.draratix.mobile.ui.more.terms.TermsActivity;
import com.draratix.mobile.ui.more.updates.UpdatesListActivity;
import com.draratix.mobile.ui.outage.map.OutageMapActivity;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.UnauthMoveServiceActivity;
import com.draratix.mobile.ui.unauthenticated.outage.UnauthenticatedOutageActivity;
import com.draratix.mobile.ui.unauthenticated.root.LandingPageActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.ifactorconsulting.acelectric.R;

import app.binding.ScrollableDetailsBinding;

import app.config2.UtilityCompany;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;

public class UnauthenticatedUserOptionsActivity extends BaseActivity<BaseViewModel2> {

    @Override
    public BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }

    /**
     * Both branches point at the same start-service landing path on HostNames.getHost(). One build
     * flavor gets a plain referrer parameter, while every other flavor gets UTM campaign
     * parameters.
     */
    private String buildServiceUrl() {
        return (BuildSettings.flavor == UtilityCompany.BGE)
                ? "https://" + HostNames.getHost() + "/CustomerServices/service/landing?flowtype=startservice&referrer=mobileapp"
                : "https://" + HostNames.getHost() + "/CustomerServices/service/landing?flowtype=startservice&utm_source=startlink&utm_medium=mobileapp&utm_campaign=ssmredirect";
    }

    /**
     * Opens the flag-provided video URL through ACTION_VIEW. onCreate hides this entry's group
     * when that URL is blank.
     */
    private void openBillingVideos() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FeatureFlags.INSTANCE.getBillingVideoURL()));
        startActivity(intent);
        FirebaseAnalyticsLogger.logEventWithParams(UnauthEventSource.INSTANCE, UnauthEventSource.UnauthAction.billing_videos);
    }

    /**
     * Passes isAuthenticated as false to the contact screen.
     */
    private void openContactUs() {
        Intent intent = new Intent(getHostActivity(), ContactUsActivity.class);
        intent.putExtra("isAuthenticated", false);
        startActivity(intent);
    }

    /**
     * Each onXxxClick method adapts a View click callback to a no-argument action below and
     * ignores the view argument.
     */
    private void onSignInClick(View view) { openSignIn(); }

    private void onReportOutageClick(View view) { startReportOutage(); }

    private void onTermsClick(View view) { openTerms(); }

    private void onViewOutageClick(View view) { startViewOutage(); }

    private void onOutageMapClick(View view) { openOutageMap(); }

    private void onStreetlightMapClick(View view) { openStreetlightMap(); }

    private void onStartServiceClick(View view) { startServiceFlow(); }

    private void onMoveServiceClick(View view) { openMoveService(); }

    private void onUpdatesClick(View view) { openUpdates(); }

    private void onContactUsClick(View view) { openContactUs(); }

    private void onBillingVideoClick(View view) { openBillingVideos(); }

    private void openMoveService() {
        Intent intent = new Intent(getHostActivity(), UnauthMoveServiceActivity.class);
        startActivity(intent);
    }

    private void openUpdates() {
        Intent intent = new Intent(getHostActivity(), UpdatesListActivity.class);
        startActivity(intent);
    }

    /**
     * Both map entries reuse OutageMapActivity; the boolean extra chooses the streetlight or the
     * unauthenticated map mode.
     */
    private void openStreetlightMap() {
        Intent intent = new Intent(getHostActivity(), OutageMapActivity.class);
        intent.putExtra("OUTAGE_MAP_STREETLIGHT", true);
        startActivity(intent);
        FirebaseAnalyticsLogger.logEventWithParams(UnauthOutageScreen.INSTANCE, UnauthOutageScreen.OutageAction.streetlight_map);
    }

    private void openOutageMap() {
        Intent intent = new Intent(getHostActivity(), OutageMapActivity.class);
        intent.putExtra("OUTAGE_MAP_UNAUTHENTICATED", true);
        startActivity(intent);
        AnalyticsTracker.trackScreen("ViewOutageMapGuestMenu");
    }

    /**
     * Viewing and reporting share one outage screen. UNAUTHENTICATED_REPORTING_OUTAGE selects the
     * mode, and each path logs its own tracker screen and event.
     */
    private void startViewOutage() {
        Intent intent = new Intent(getHostActivity(), UnauthenticatedOutageActivity.class);
        intent.putExtra("UNAUTHENTICATED_REPORTING_OUTAGE", false);
        startActivity(intent);
        AnalyticsTracker.trackScreen("OutageStatusUnAuthOffer");
        FirebaseAnalyticsLogger.logEventWithParams(UnauthEventSource.INSTANCE, UnauthEventSource.UnauthAction.view_outage_press);
    }

    private void startReportOutage() {
        Intent intent = new Intent(getHostActivity(), UnauthenticatedOutageActivity.class);
        intent.putExtra("UNAUTHENTICATED_REPORTING_OUTAGE", true);
        startActivity(intent);
        AnalyticsTracker.trackScreen("ReportAnOutageUnAuthOffer");
        FirebaseAnalyticsLogger.logEventWithParams(UnauthEventSource.INSTANCE, UnauthEventSource.UnauthAction.report_outage_press);
    }

    private void openSignIn() {
        Intent intent = new Intent(getHostActivity(), LandingPageActivity.class);
        startActivity(intent);
        FirebaseAnalyticsLogger.logEventWithParams(UnauthEventSource.INSTANCE, UnauthEventSource.UnauthAction.sign_in_register_press);
    }

    /**
     * Hands the service URL to whatever app handles ACTION_VIEW, and unlike most entries it logs
     * no analytics.
     */
    private void startServiceFlow() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(buildServiceUrl()));
        startActivity(intent);
    }

    private void openTerms() {
        // Passes inputNeededFlag as false to the terms screen.
        startActivity(new Intent(getHostActivity(), TermsActivity.class).putExtra("inputNeededFlag", false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding fields are wired below by the handler each one calls, not by what its name
        // suggests. For example, contentLayout opens sign-in and statusDateText starts reporting
        // an outage.
        ScrollableDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_unauthenticated_user_options);
        NestedScrollView scrollView = binding.scrollView;
        AppBarLayout appBar = binding.appBar;
        Group dueGroup = binding.dueGroup;
        Group detailsGroup = binding.detailsGroup;
        Group footerGroup = binding.footerGroup;
        Group amountGroup = binding.amountGroup;


        binding.contentLayout.setOnClickListener(view -> onSignInClick(view));
        binding.statusDateText.setOnClickListener(view -> onReportOutageClick(view));
        binding.dueStatusText.setOnClickListener(view -> onViewOutageClick(view));
        binding.dueDateText.setOnClickListener(view -> onOutageMapClick(view));
        binding.noteText.setOnClickListener(view -> onStreetlightMapClick(view));
        binding.footerText.setOnClickListener(view -> onStartServiceClick(view));
        binding.amountText.setOnClickListener(view -> onMoveServiceClick(view));

        binding.dueText.setOnClickListener(view -> onUpdatesClick(view));

        binding.subtitleText.setOnClickListener(view -> onContactUsClick(view));
        binding.titleText.setOnClickListener(view -> onBillingVideoClick(view));

        binding.footerLinkText.setOnClickListener(view -> onTermsClick(view));

        setupToolbar();
        setTitle("");

        // While scrolled, the elevation is 4 density-independent units converted to pixels; for
        // example, a density of 2.75 gives 11px. At the top the elevation returns to 0.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float elevation = 0.0F;
                if (scrollY > 0) {
                    UnauthenticatedUserOptionsActivity activity = UnauthenticatedUserOptionsActivity.this;
                    elevation = activity.getResources().getDisplayMetrics().density * 4.0F;
                }
                appBar.setElevation(elevation);

            }

        });


        // dueGroup and detailsGroup are only ever hidden here, when their URL flags are blank, so
        // otherwise their layout default applies. footerGroup and amountGroup are set both ways,
        // from the streetlight URL and from getHasUnauthenticatedISUM respectively.
        if (TextUtil.isBlank(FeatureFlags.INSTANCE.getOutageMapURL())) {
            dueGroup.setVisibility(View.GONE);
        }

        if (TextUtil.isBlank(FeatureFlags.INSTANCE.getBillingVideoURL())) {
            detailsGroup.setVisibility(View.GONE);
        }

        if (!TextUtil.isBlank(FeatureFlags.INSTANCE.getStreetlightMapURL())) {
            footerGroup.setVisibility(View.VISIBLE);
        } else {
            footerGroup.setVisibility(View.GONE);
        }

        if (FeatureFlags.INSTANCE.getHasUnauthenticatedISUM()) {
            amountGroup.setVisibility(View.VISIBLE);
        } else {
            amountGroup.setVisibility(View.GONE);
        }
    }
}
