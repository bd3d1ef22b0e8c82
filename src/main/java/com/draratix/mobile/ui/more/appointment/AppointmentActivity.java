/*
 * Shows the appointments screen inside the shared collapsing-toolbar layout and turns its sticky
 * footer button into a way to reach the utility by phone. The view model is built from the service
 * locator's authenticator and storage. The pager fragment is placed into the content view once. A
 * footer tap goes through onStickyCTAClick to contactPhoneClick, which either opens the dialer or,
 * on a device without telephony, opens a prefilled new-contact form.
 */
package com.draratix.mobile.ui.more.appointment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.ifactorconsulting.acelectric.R;

import api.ServiceLocator;

import accountpicker.BaseActivity;

import app.di.BuildSettings;

import appointment.ui.AppointmentListViewModel;
import appointment.ui.AppointmentsPagerFragment;

/**
 * The AppointmentActivity hosts the appointment screen and lets the user contact the utility.
 */
public class AppointmentActivity extends BaseActivity<AppointmentListViewModel> {

    @Override
    public AppointmentListViewModel createViewModel() {
        return new AppointmentListViewModel(ServiceLocator.provideAuthenticator(getApplication()),
                ServiceLocator.provideStorage(getApplication()));
    }

    // Callback method from the R.layout.activity_collapsing_toolbar sticky button that opens the phone app for contacting the utility
    public void contactPhoneClick(View view) {
        // The number comes from a string resource through the view model, so the same value feeds
        // both the dialer and the contact form below.
        String phoneNum = viewModel.getString(R.string.appt_complete_contact);
        // Every non-digit is removed, so a formatted value such as (555) 123-4567 becomes
        // 5551234567 for the tel: URI and the contact's phone field.
        String stripped = phoneNum.replaceAll("[\\D]", "");
        Intent intent;

        TelephonyManager tm = ContextCompat.getSystemService(view.getContext(), TelephonyManager.class);
        // A missing TelephonyManager or a phone type of PHONE_TYPE_NONE sends the user down the
        // contact path. ACTION_DIAL only fills in the dialer and places no call, so it needs no
        // call permission.
        if (tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + stripped));
        } else {
            // Behavior for devices without telephony: offer to save the number as a contact instead
            intent = new Intent(Intent.ACTION_INSERT);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

            // The build flavor's string form is used as both the contact's name and its company.
            String companyName = BuildSettings.flavor.toString();
            intent.putExtra(ContactsContract.Intents.Insert.NAME, companyName);
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, companyName);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, stripped);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        }
        view.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the storm style applies to the views
        // created afterwards.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_LightStatusBar);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collapsing_toolbar);
        setupToolbar();
        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.contact_us_title));

        // Runs only on a fresh start; after recreation the fragment manager restores the pager
        // fragment, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.replace(R.id.contentView, new AppointmentsPagerFragment());
            tx.commit();
        }

        setTitle(getString(R.string.appt_title));
    }

    @Override
    public void onStickyCTAClick(View view) {
        contactPhoneClick(view);
    }
}
