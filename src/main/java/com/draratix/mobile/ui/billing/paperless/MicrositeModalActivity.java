/*
 * Shows the paperless-billing title and body inside the collapsing-toolbar layout, with no footer
 * button. Tapping the title opens the commercial e-bill URL from string resources with an
 * ACTION_VIEW intent.
 */
package com.draratix.mobile.ui.billing.paperless;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;

import app.binding.PaperlessModalBinding;

public class MicrositeModalActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collapsing_toolbar);
        // Inflation attaches into contentView, so setContentView must run first to create that
        // view.
        PaperlessModalBinding binding = PaperlessModalBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.contentView), true);
        binding.title.setOnClickListener(view -> onCommercialEbillClicked(view));

        setupToolbar();

        setFooterStyle(BaseActivity.ButtonStyle.NONE);

        setTitle(getString(R.string.what_is_paperless_billing_modal_title));
    }

    @Override
    public BaseViewModel2 createViewModel() {
        // A plain BaseViewModel2, since this screen keeps no state of its own.
        return new BaseViewModel2();
    }

    private void onCommercialEbillClicked(View view) {
        openCommercialEbillUrl();
    }

    public void openCommercialEbillUrl() {
        startActivity(new Intent(
                "android.intent.action.VIEW",
                Uri.parse(getString(R.string.commercial_ebill_url))));
    }

}
