/*
 * Shows either the outage map or the streetlight map in a WebView, chosen by the
 * OUTAGE_MAP_STREETLIGHT extra. onCreate enables JavaScript and installs a chrome client that
 * grants web geolocation only to the map's host. It then asks for the fine-location permission and
 * loads the URL taken from FeatureFlags. onResume records an analytics screen for the current mode
 * and, if the URL is blank, shows a non-cancelable error dialog with id 3 whose buttons finish the
 * activity.
 */
package com.draratix.mobile.ui.outage.map;

import app.dialog.AlertDialogFragment;

import analytics.AnalyticsTracker;
import analytics.FeatureFlags;
import analytics.TextUtil;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ifactorconsulting.acelectric.R;

import app.binding.WebContentBinding;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;

public class OutageMapActivity extends BaseActivity implements AlertDialogFragment.Listener {

    /**
     * Set in onCreate from FeatureFlags, then read at prompt time by the geolocation handler and
     * by the blank check in onResume.
     */
    private String mapUrl;
    /**
     * unauthenticated only changes the analytics screen name; streetlight also chooses the URL,
     * the bound content string and the title.
     */
    private boolean unauthenticated, streetlight;

    private void requestLocationPermission() {
        // If the permission is already granted, nothing is shown or requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                // Show an explanation to the user; the permission is requested
                // again once the user confirms.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog cannot be dismissed by tapping outside it, so the user reaches the
                // system permission request only by pressing its button.
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.outage_map_permission_title));
                builder.setMessage(getString(R.string.outage_map_permission));
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat
                                .requestPermissions(OutageMapActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        181);
                    }
                });
                // The system request is made from the button handler, so it follows the
                // explanation instead of appearing at the same time.
                builder.create().show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat
                        .requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                181);
            }
        }
    }

    //region AlertDialogFragment.Listener
    @Override
    public void onPositiveClick(AlertDialogFragment dialog, int id) {
        // Only the map-unavailable dialog from onResume uses id 3, so only that dialog closes the
        // activity.
        if (id == 3) {
            finish();
        }
    }

    @Override
    public void onNegativeClick(AlertDialogFragment dialog, int id) {
        // The error dialog defines only an OK button, but a negative click with id 3 also
        // finishes, so no path leaves the screen open without a map.
        if (id == 3) {
            finish();
        }
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);

        unauthenticated = getIntent().getBooleanExtra("OUTAGE_MAP_UNAUTHENTICATED", false);
        streetlight = getIntent().getBooleanExtra("OUTAGE_MAP_STREETLIGHT", false);

        WebContentBinding b = DataBindingUtil.setContentView(this, R.layout.activity_outage_map);
        b.setUrl(getString(streetlight ? R.string.content_streetlight_outage_map
                : R.string.content_outage_map));

        setupToolbar();

        WebView webView = b.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                    GeolocationPermissions.Callback callback) {
                // Geolocation is granted only to an origin on the map host, without retaining
                // it, so the page is asked again on its next request.
                String mapHost = mapUrl == null ? null : Uri.parse(mapUrl).getHost();
                boolean allow = mapHost != null && origin != null
                        && mapHost.equalsIgnoreCase(Uri.parse(origin).getHost());
                callback.invoke(origin, allow, false);
            }
        });
        requestLocationPermission();
        // mapUrl is assigned before loadUrl, so the chrome client, which reads the field only when
        // a prompt arrives, already sees this value.
        if (streetlight) {
            mapUrl = FeatureFlags.INSTANCE.getStreetlightMapURL();
        } else {
            mapUrl = FeatureFlags.INSTANCE.getOutageMapURL();
        }
        webView.loadUrl(mapUrl);

        setTitle(getString(streetlight ? R.string.outage_map_view_streetlight : R.string.outage_map_view));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The unauthenticated check comes first, so an unauthenticated streetlight map is tracked
        // under the unauthenticated name.
        if (unauthenticated) {
            AnalyticsTracker.trackScreen("ViewOutageMapUnAuthOfferComplete");
        } else if (streetlight) {
            AnalyticsTracker.trackScreen("ViewStreelightMapOfferComplete");
        } else {
            AnalyticsTracker.trackScreen("ViewMapOfferComplete");
        }

        // This check runs on every resume, so the error dialog appears each time the screen comes
        // back while the URL is blank.
        if (TextUtil.isBlank(mapUrl)) {
            Bundle args = new Bundle();
            // The id 3 routes the button clicks to the finish branches of onPositiveClick and
            // onNegativeClick.
            args.putInt("id", 3);
            args.putString("title", getString(R.string.error));
            args.putString("message", "The map is currently unavailable. Please try again later.");
            args.putString("okButton", getString(R.string.generic_ok));
            args.putBoolean("isCancelable", false);
            AlertDialogFragment.newInstanceFromBundle(args)
                    .show(getSupportFragmentManager(), "map_error_dialog");
        }
    }

    @Override
    public BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }
}
