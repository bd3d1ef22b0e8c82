/*
 * Chains the start-up loads: settings first, then config, and only then starts the landing screen
 * and finishes itself so back does not return to the splash. A failed settings load stops at the
 * timeout state, where the action button runs the whole chain again.
 */
package com.draratix.mobile.ui.unauthenticated.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.draratix.mobile.ui.unauthenticated.root.LandingPageActivity;
import com.ifactorconsulting.acelectric.R;

import app.binding.SplashBinding;

/**
 * Launcher: shows the splash, loads the settings and the app config, then hands on to the landing screen.
 */
public final class SplashActivity extends AppCompatActivity {
    private SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new SplashViewModel();
        SplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setViewModel(viewModel);
        // The retry: starts again from the loading state and the settings load.
        binding.actionButton.setOnClickListener(v -> load());
        load();
    }

    private void load() {
        viewModel.setSplashState(SplashViewModel.SplashState.STATE_LOADING);
        viewModel.loadAccount(settings -> {
            // The config is not requested when the settings failed.
            if (!settings.isSuccess()) {
                viewModel.setSplashState(SplashViewModel.SplashState.STATE_TIMEOUT);
                return;
            }
            viewModel.loadConfig(config -> {
                // Any config response, success or failure, moves on to the landing screen.
                viewModel.setSplashState(SplashViewModel.SplashState.STATE_LANDING);
                startActivity(new Intent(this, LandingPageActivity.class));
                finish();
            });
        });
    }
}
