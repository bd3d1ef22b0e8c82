/*
 * Shows the billing card tutorial with a toolbar and a primary footer button, and returning
 * through that button reports RESULT_OK to the caller.
 */
package com.draratix.mobile.ui.home.card_billing;

import android.os.Bundle;
import android.view.View;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;

import com.ifactorconsulting.acelectric.R;

/**
 * Billing card tutorial screen
 */
public final class TutorialActivity extends BaseActivity<BaseViewModel2> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        setTitle(getString(R.string.billing_card_tutorial_title));

        setupToolbar();

        setFooterStyleWithText(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.billing_card_tutorial_cta));

        setFooterVisible(true);
    }

    @Override
    public void onStickyCTAClick(View v) {
        // RESULT_OK is set only here; leaving the screen any other way leaves Android's default
        // RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public BaseViewModel2 createViewModel() {
        // The tutorial keeps no state, so a plain base view model is enough.
        return new BaseViewModel2();
    }
}
