/*
 * Screen for turning alert programs on or off, choosing the alert language and how many days
 * before a due date to remind, setting a high-usage dollar threshold, and submitting all of it
 * through the AlertPreferencesPresenter built in createViewModel. Every alert checkbox feeds
 * onAlertSwitchChanged, which picks a program name by view id and writes it to the presenter; each
 * section header calls toggleNotification with a fixed index, and other rows open dialogs. The
 * presenter answers through one property-changed callback registered in onCreate before
 * loadAlertData: loaded values are copied into the widgets, a finished save closes the screen or
 * shows an error, and save availability enables the footer button. The ignoreCheckChanges flag is
 * shared by that callback, the bill-ready cancel path and the switch handler, and marks check
 * changes made by code so they are not handled as user input.
 */
package com.draratix.mobile.ui.more.alerts;

import app.dialog.MessageDialogFragment;

import analytics.AccessibilityUtils;
import analytics.AlertsScreen;
import analytics.AnalyticsTracker;
import analytics.CurrencyTextWatcher;
import analytics.FirebaseAnalyticsLogger;
import analytics.MoreScreenKey;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import app.binding.AlertSettingsBinding;
import app.chart.LoadingDialog;
import app.config2.UtilityCompany;
import app.di.BuildSettings;

import accountpicker.BaseActivity;

import api.ServiceLocator;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import java.util.Locale;

public class AlertPreferencesActivity extends BaseActivity<AlertPreferencesPresenter>
{
    /**
     * Kept in a field so onDestroy removes the same callback instance that onCreate registered
     * with the presenter.
     */
    private Observable.OnPropertyChangedCallback changeCallback;

    /**
     * Shown when a save starts in onStickyCTAClick and dismissed when the save-finished property
     * (726) arrives in the callback.
     */
    private LoadingDialog progressDialog;

    /**
     * Threshold text field; every text change runs saveBudgetAmount, and the loaded threshold is
     * written into it when preference data arrives.
     */
    private TextInputEditText highUsageThresholdInput;
    /**
     * Enabled only while the high-usage switch is checked, both on load and on each user toggle.
     */
    private DraratixTextInputWrapper highUsageInputWrapper;

    /**
     * Held as a field, unlike the other checkboxes, because the bill-ready cancel dialog has to
     * uncheck it after onCreate has returned.
     */
    private CheckBox billReadySwitch;

    /**
     * Set to true just before code calls setChecked so onAlertSwitchChanged skips presenter
     * updates for that change; only the bill_ready_switch case resets it to false, the other cases
     * just test it.
     */
    private boolean ignoreCheckChanges = false;

    /**
     * Modal error shown after a failed save; OK only dismisses it, so the screen and its edits
     * stay open for another attempt.
     */
    private void showSaveErrorDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setTitle(getString(R.string.alert_prefs_save_error_title));
        builder.setMessage(getString(R.string.alert_prefs_save_error_body));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.generic_ok), null);
        builder.show();
    }

    /**
     * Confirmation for leaving with unsaved changes: Exit finishes without setting a result,
     * Cancel keeps the screen. Used by the back button and the toolbar home button only while
     * canSavePreferences is true.
     */
    private void showCancelDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setTitle(getString(R.string.alert_prefs_cancel_title));
        builder.setMessage(getString(R.string.alert_prefs_cancel_body));
        builder.setNegativeButton(getString(R.string.generic_cancel), null);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.generic_exit), (dialog, which) -> AlertPreferencesActivity.this.finish());

        builder.show();
    }

    private void showSingleChoiceDialog(final String msg, final String[] choices, final int defaultChoice,
                                        final DialogInterface.OnClickListener callback)
    {
        // One-element array as a mutable holder, since the lambdas below may only capture
        // effectively final variables; it starts at the preselected index.
        final int[] selectedLangIndex = new int[] { defaultChoice };

        // Tapping a row only records its index; Done passes the recorded index to the callback in
        // place of the button's own which value, and Cancel drops the selection without calling
        // it.
        new AlertDialog.Builder(this).setTitle(msg).setSingleChoiceItems(choices, defaultChoice, (dialog, which) -> selectedLangIndex[0] = which).setNegativeButton(getString(R.string.generic_cancel), null).setPositiveButton(getString(R.string.generic_done), (dialog, which) -> callback.onClick(dialog, selectedLangIndex[0])).setCancelable(false).show();
    }

    /**
     * Reached only from the save-finished case when no error is shown; the caller receives
     * RESULT_OK with an empty intent.
     */
    private void finishWithOk()
    {
        final Intent resultIntent = new Intent();
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Presenter built from four service-locator dependencies; preferences, authenticator and
     * storage take the host activity while the network client takes the application.
     */
    @Override public AlertPreferencesPresenter createViewModel()
    {
        return new AlertPreferencesPresenter(ServiceLocator.providePreferences(getHostActivity()), ServiceLocator.provideAuthenticator(getHostActivity()),
                ServiceLocator.provideNetworkClient(getApplication()), ServiceLocator.provideStorage(getHostActivity()));
    }

    // Sanitize value, remove $ and , and stuff, and attempt to save the value
    public void saveBudgetAmount()
    {
        // Trace: "$1,250.00" becomes "1250.00" after the regex strips dollar signs and commas,
        // then "1250" after ".00" is removed, and parses to 1250.
        String inputText = highUsageThresholdInput.getText().toString();
        inputText = inputText.replaceAll("[$,]", "");
        // replace removes every ".00" occurrence; a value with other cents, such as "12.50", keeps
        // its point, fails to parse and ends as null.
        inputText = inputText.replace(".00", "");

        Integer newAmount = null;

        // Empty text, stray characters or a number past Integer.MAX_VALUE, such as "3000000000",
        // throw NumberFormatException, which is swallowed, so null reaches setHighUsageThreshold
        // and clearing the field clears the threshold.
        try {
            newAmount = Integer.parseInt(inputText);
        }
        catch (final NumberFormatException e) {
        }

        // Notifies property id 530 on the presenter before the new values are set, so its
        // listeners run ahead of the threshold update.
        viewModel.notifyPropertyChanged(530);
        // Every handler in this class calls this with true before changing a preference; the load
        // callback sets it back to false once the switches have been filled.
        viewModel.setBillReadyEnabled(true);
        viewModel.setHighUsageThreshold(newAmount);
    }

    public void onAlertSwitchChanged(final CompoundButton compoundButton, final boolean isChecked)
    {
        // Checks arriving before the presenter has preference items are dropped, and in that case
        // the bill-ready branch below does not consume ignoreCheckChanges either.
        if (viewModel.getPreferenceItems() == null) { return; }  // invalid state
        final int id = compoundButton.getId();

        switch (id) {
            // Each case writes under a program name taken from a string resource or a presenter
            // getter; the load callback queries isPreferenceEnabled with the same name per switch,
            // so both directions use one key.
            case R.id.energy_savings_day_results_switch:

                // Tested but not reset here; only the bill_ready_switch case clears the flag.
                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled(getString(R.string.alert_program_name_energy_savings_day_results), isChecked);
                }
                break;

            case R.id.smart_energy_rewards_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled(getString(R.string.alert_program_name_energy_savings_day_alert), isChecked);
                }
                break;

            case R.id.peak_time_savings_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled(getString(R.string.alert_program_name_peak_time_savings), isChecked);
                }
                break;

            case R.id.peak_savings_day_alert_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled((viewModel.getPeakSavingsDayTitle()), isChecked);
                }
                break;

            case R.id.peak_savings_day_results_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled(viewModel.getPeakSavingsResultsTitle(), isChecked);
                }
                break;

            case R.id.scheduled_outage_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled(getString(R.string.alert_program_name_scheduled_outage), isChecked);
                }
                break;

            case R.id.outage_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    // enrollPending is true only when the screen was launched with the
                    // enroll_outage_notifications extra and the switch is now checked, so
                    // unchecking sets it back to false.
                    viewModel.setPreferenceEnabled((viewModel.getOutageTitle()), isChecked);
                    // If the outage alert was turned on while launched to enroll in outage notifications
                    viewModel.enrollPending = getIntent().getBooleanExtra("enroll_outage_notifications", false) && isChecked;
                }
                break;

            case R.id.severe_weather_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled((viewModel.getSevereWeatherTitle()), isChecked);
                }
                break;

            case R.id.payment_due_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled((viewModel.getPaymentDueTitle()), isChecked);
                }
                break;

            case R.id.payment_posted_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled((viewModel.getPaymentPostedTitle()), isChecked);
                }
                break;

            case R.id.payment_past_due_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled((viewModel.getPaymentPastDueTitle()), isChecked);
                }
                break;

            case R.id.budget_billing_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled((viewModel.getBudgetBillingTitle()), isChecked);
                }
                break;

            case R.id.grant_status_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled((viewModel.getGrantStatusTitle()), isChecked);
                }
                break;

            case R.id.appt_tracking_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled(getString(R.string.alert_program_name_customer_appointments), isChecked);
                }
                break;

            case R.id.information_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled((viewModel.getInformationTitle()), isChecked);
                }
                break;

            case R.id.high_usage_switch:

                if (!ignoreCheckChanges)
                {
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled(viewModel.getHighUsageProgramName(), isChecked);
                    // Keeps the threshold input usable only while high-usage alerts are on.
                    highUsageInputWrapper.setEnabled(isChecked);

                    // If the switch was turned off, set the threshold to null
                    if (!isChecked)
                    {
                        // Turning the switch back on does not restore a threshold; the field text
                        // is untouched, so the threshold is set again only on the next text
                        // change.
                        viewModel.setHighUsageThreshold(null);
                    }
                }
                break;

            case R.id.bill_ready_switch:

                // Consumes a flag set by the load callback or by the enroll-cancel button, so that
                // programmatic change reaches neither the presenter nor a dialog.
                if (ignoreCheckChanges)
                {
                    // The check state was changed programmatically; consume the flag and skip handling
                    ignoreCheckChanges = false;
                    return;
                }

                // BGE and Draratix-utility builds toggle bill ready directly (else branch). Other
                // flavors route the change through enroll or unenroll dialogs.
                if ((BuildSettings.flavor != UtilityCompany.BGE) && !AccessibilityUtils.isDraratixUtility())
                {
                    if (isChecked)
                    {
                        // An existing bill-ready account lets the preference be enabled at once,
                        // with no enroll prompt and no budget change.
                        if (viewModel.hasBillReadyAccount())
                        {
                            viewModel.setBillReadyEnabled(true);
                            viewModel.setPreferenceEnabled(viewModel.getBillReadyTitle(), true);
                        }
                        else
                        {
                            // Enroll prompt: Continue enables the bill-ready preference and calls
                            // setBudgetEnabled(true); Cancel reverts the switch so it matches the
                            // unchanged preference.
                            AnalyticsTracker.trackScreen("AlertseBillEnrollPush");

                            final AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
                            builder.setTitle(getString(R.string.bill_ready_alert_enroll_title));
                            builder.setMessage(getString(R.string.bill_ready_alert_enroll_body));
                            builder.setPositiveButton(getString(R.string.generic_continue),
                                      (dialog, which) -> {
                                          AnalyticsTracker.trackScreen("AlertseBillEnrollPushContinue");
                                          FirebaseAnalyticsLogger.logEventWithParams(AlertsScreen.INSTANCE, AlertsScreen.AlertAction.bill_enroll_push_continue);
                                          viewModel.setBillReadyEnabled(true);
                                          viewModel.setPreferenceEnabled(viewModel.getBillReadyTitle(), true);
                                          viewModel.setBudgetEnabled(true);
                                      });
                            builder.setNegativeButton(getString(R.string.generic_cancel), (dialog, which) -> {

                                AnalyticsTracker.trackScreen("AlertseBillEnrollPushCancel");
                                FirebaseAnalyticsLogger.logEventWithParams(AlertsScreen.INSTANCE, AlertsScreen.AlertAction.bill_enroll_push_cancel);
                                // Flag set before setChecked(false), because setChecked calls this
                                // method again; the re-entry hits the consume branch and returns
                                // instead of opening the unenroll dialog.
                                ignoreCheckChanges = true;
                                billReadySwitch.setChecked(false);

                            });

                            // Not cancelable, so the dialog ends only through a button and the
                            // switch cannot stay checked with the preference left off.
                            builder.setCancelable(false);
                            builder.show();
                        }
                    }
                    else
                    {
                        // Unenroll dialog has one button and cannot be cancelled, so after
                        // unchecking the only way out disables the bill-ready preference.
                        AnalyticsTracker.trackScreen("AlertseBillUnenrollPush");

                        final AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
                        builder.setTitle(getString(R.string.bill_ready_alert_unenroll_title));
                        builder.setMessage(getString(R.string.bill_ready_alert_unenroll_body));
                        builder.setPositiveButton(getString(R.string.generic_ok), (dialog, which) -> {
                            AnalyticsTracker.trackScreen("AlertseBillUnenrollPushContinue");
                            FirebaseAnalyticsLogger.logEventWithParams(AlertsScreen.INSTANCE, AlertsScreen.AlertAction.bill_unenroll_push_continue);
                            viewModel.setBillReadyEnabled(true);
                            viewModel.setPreferenceEnabled(viewModel.getBillReadyTitle(), false);
                        });

                        builder.setCancelable(false);
                        builder.show();
                    }
                }
                else
                {
                    // These builds write the checkbox state straight through, in both directions,
                    // with no dialogs.
                    viewModel.setBillReadyEnabled(true);
                    viewModel.setPreferenceEnabled(viewModel.getBillReadyTitle(), isChecked);
                }
                break;
        }
    }

    public void languageSelectionClick(final View view)
    {
        // Called for any clicked view, before the id switch; a view with another id gets only this
        // call.
        this.viewModel.setOutageEnabled(true);
        switch (view.getId()) {
            case R.id.english_button_layout:
                AnalyticsTracker.trackScreen("AlertsEnglish");
                FirebaseAnalyticsLogger.logEventWithParams(AlertsScreen.INSTANCE, AlertsScreen.AlertAction.english);
                // Index 0 is English and 1 is Spanish; the presenter resolves the language from
                // the index.
                viewModel.setLanguageFromIndex(0);
                break;

            case R.id.spanish_button_layout:
                AnalyticsTracker.trackScreen("AlertsSpanish");
                FirebaseAnalyticsLogger.logEventWithParams(AlertsScreen.INSTANCE, AlertsScreen.AlertAction.spanish);
                viewModel.setLanguageFromIndex(1);
                break;
        }
    }

    public void onAppointmentsHeaderClicked(final View view)
    {
        // Header indices passed to toggleNotification: usage 0, outage 1, billing 2, payment 3,
        // appointments 4, news 5.
        this.viewModel.toggleNotification(4);
    }

    @Override public void onBackPressed()
    {
        // With savable changes, back asks for confirmation; otherwise it falls through to the
        // default back handling.
        if (this.viewModel.canSavePreferences())
        {
            showCancelDialog();
        }
        else
        {
            super.onBackPressed();
        }
    }

    public void onBillThresholdTooltipClicked(final View view)
    {
        // The constructor takes the description first and the title second; the fragment is shown
        // with an empty tag.
        final MessageDialogFragment frag = new MessageDialogFragment(viewModel.getHighUsageThresholdDescription(), viewModel.getHighUsageThresholdTitle());
        frag.show(getSupportFragmentManager(), "");
    }

    public void onBillingHeaderClicked(final View view)
    {
        this.viewModel.toggleNotification(2);
    }

    @Override protected void onCreate(final Bundle savedInstanceState)
    {
        // The storm theme must be set before super.onCreate and before any view is inflated for it
        // to apply to this screen.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }

        super.onCreate(savedInstanceState);

        // The collapsing-toolbar shell is set first; the alert layout is then inflated into its
        // contentView and attached in one step.
        setContentView(R.layout.activity_collapsing_toolbar);

        final AlertSettingsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_alert_preferences,
                                                                               findViewById(R.id.contentView), true);

        // Bind the view model (as a parameter) to our binding
        binding.setAlerts(viewModel);

        highUsageThresholdInput = binding.highUsageThresholdInput;
        highUsageInputWrapper = binding.highUsageThresholdWrapper;

        // onTextChanged fires for typed edits and for the setText in the load callback, so the
        // presenter's threshold follows the field either way.
        highUsageThresholdInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveBudgetAmount();
            }

            @Override public void afterTextChanged(Editable s) { }
        });

        // Get all checkboxes
        final CheckBox highUsageSwitch = binding.highUsageSwitch;
        final CheckBox smartEnergyRewardsSwitch = binding.smartEnergyRewardsSwitch;
        final CheckBox energyDayResultsSwitch = binding.energySavingsDayResultsSwitch;
        final CheckBox peakTimeSavingsSwitch = binding.peakTimeSavingsSwitch;
        final CheckBox peakSavingsDaySwitch = binding.peakSavingsDayAlertSwitch;
        final CheckBox peakSavingsResultsSwitch = binding.peakSavingsDayResultsSwitch;
        final CheckBox outageSwitch = binding.outageSwitch;
        final CheckBox scheduledOutageSwitch = binding.scheduledOutageSwitch;
        final CheckBox severeWeatherSwitch = binding.severeWeatherSwitch;
        billReadySwitch = binding.billReadySwitch;
        final CheckBox paymentDueSwitch = binding.paymentDueSwitch;
        final CheckBox paymentPostedSwitch = binding.paymentPostedSwitch;
        final CheckBox paymentPastDueSwitch = binding.paymentPastDueSwitch;
        final CheckBox budgetBillingSwitch = binding.budgetBillingSwitch;
        final CheckBox grantStatusSwitch = binding.grantStatusSwitch;
        final CheckBox customerAppointmentsSwitch = binding.apptTrackingSwitch;
        final CheckBox informationSwitch = binding.informationSwitch;

        // All alert checkboxes share one handler, which tells them apart by view id.
        highUsageSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        smartEnergyRewardsSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        energyDayResultsSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        peakTimeSavingsSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        peakSavingsDaySwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        peakSavingsResultsSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        outageSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        scheduledOutageSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        severeWeatherSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        billReadySwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        paymentDueSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        paymentPostedSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        paymentPastDueSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        budgetBillingSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        grantStatusSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        customerAppointmentsSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);
        informationSwitch.setOnCheckedChangeListener(this::onAlertSwitchChanged);

        final View enableNotificationsButtonLayout = binding.enableNotificationsButtonLayout;
        // Opens the system notification settings for this app.
        enableNotificationsButtonLayout.setOnClickListener(this::openSettingsClick);

        final View englishButtonLayout = binding.englishButtonLayout;
        englishButtonLayout.setOnClickListener(this::languageSelectionClick);

        final View spanishButtonLayout = binding.spanishButtonLayout;
        spanishButtonLayout.setOnClickListener(this::languageSelectionClick);

        final View daysBeforeButtonLayout = binding.daysBeforeButtonLayout;
        // Opens the payment reminder day picker.
        daysBeforeButtonLayout.setOnClickListener(this::onDaysBeforeButtonClick);

        final View usageHeader = binding.usageHeader;
        // Each section header toggles its own notification group index in the presenter.
        usageHeader.setOnClickListener(this::onUsageHeaderClicked);

        final View outageHeader = binding.outageHeader;
        outageHeader.setOnClickListener(this::onOutageHeaderClicked);

        final View billingHeader = binding.billingHeader;
        billingHeader.setOnClickListener(this::onBillingHeaderClicked);

        final View paymentHeader = binding.paymentHeader;
        paymentHeader.setOnClickListener(this::onPaymentHeaderClicked);

        final View appointmentsHeader = binding.appointmentsHeader;
        appointmentsHeader.setOnClickListener(this::onAppointmentsHeaderClicked);

        final View newsHeader = binding.newsHeader;
        newsHeader.setOnClickListener(this::onNewsHeaderClicked);

        final View tooltipBtn = binding.highUsageThresholdTooltip;
        // Shows the high-usage threshold explanation.
        tooltipBtn.setOnClickListener(this::onBillThresholdTooltipClicked);

        setupToolbar();

        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.change_default_submit));
        // Initial footer state; later changes come through property 942 in the callback.
        setFooterEnabled(viewModel.canSavePreferences());

        // Callback dispatches on the presenter's property ids; ids not listed are ignored.
        changeCallback = new Observable.OnPropertyChangedCallback()
        {
            @Override public void onPropertyChanged(final Observable sender, final int propertyId)
            {
                switch (propertyId)
                {
                    // Preference values loaded: reflect them in the switches
                    case 49:

                        // The high-usage switch and its input wrapper are set from the same value,
                        // so the input is usable only when the alert is on.
                        final boolean highUsageChecked = viewModel.isPreferenceEnabled(viewModel.getHighUsageProgramName());
                        highUsageSwitch.setChecked(highUsageChecked);
                        highUsageInputWrapper.setEnabled(highUsageChecked);

                        smartEnergyRewardsSwitch.setChecked(viewModel.isPreferenceEnabled(getString(R.string.alert_program_name_energy_savings_day_alert)));
                        energyDayResultsSwitch.setChecked(viewModel.isPreferenceEnabled(getString(R.string.alert_program_name_energy_savings_day_results)));
                        peakTimeSavingsSwitch.setChecked(viewModel.isPreferenceEnabled(getString(R.string.alert_program_name_peak_time_savings)));
                        peakSavingsDaySwitch.setChecked(viewModel.isPreferenceEnabled(viewModel.getPeakSavingsDayTitle()));
                        peakSavingsResultsSwitch.setChecked(viewModel.isPreferenceEnabled(viewModel.getPeakSavingsResultsTitle()));

                        final boolean isOutageChecked = viewModel.isPreferenceEnabled(viewModel.getOutageTitle());
                        outageSwitch.setChecked(isOutageChecked);

                        scheduledOutageSwitch.setChecked(viewModel.isPreferenceEnabled(getString(R.string.alert_program_name_scheduled_outage)));

                        severeWeatherSwitch.setChecked(viewModel.isPreferenceEnabled(viewModel.getSevereWeatherTitle()));

                        // Formats the field as currency; this runs each time the loaded-data case
                        // fires.
                        highUsageThresholdInput.addTextChangedListener(new CurrencyTextWatcher(highUsageThresholdInput));
                        // Returning false from onCreateActionMode stops the text-selection action
                        // mode, so no cut, copy or paste menu appears for this field.
                        highUsageThresholdInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                            @Override
                            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                                return false;
                            }

                            @Override
                            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                                return false;
                            }

                            @Override
                            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                                return false;
                            }

                            @Override
                            public void onDestroyActionMode(ActionMode mode) {
                            }

                        });

                        Integer highUsageThreshold = viewModel.getHighUsageThreshold();
                        // %d writes a plain integer such as 1250, and this setText runs
                        // saveBudgetAmount through the first watcher; a null threshold leaves the
                        // field as it is.
                        if (highUsageThreshold != null) { highUsageThresholdInput.setText(String.format(Locale.getDefault(), "%d", highUsageThreshold)); }

                        // Flag this programmatic update so the check listener doesn't treat it as a user change
                        ignoreCheckChanges = true;
                        // setChecked calls the listener synchronously, so the flag is cleared
                        // right after; when the state does not change, no listener runs and the
                        // flag would otherwise stay set.
                        billReadySwitch.setChecked(viewModel.isPreferenceEnabled(viewModel.getBillReadyTitle()));
                        ignoreCheckChanges = false;


                        paymentDueSwitch.setChecked(viewModel.isPreferenceEnabled(viewModel.getPaymentDueTitle()));
                        paymentPostedSwitch.setChecked(viewModel.isPreferenceEnabled(viewModel.getPaymentPostedTitle()));
                        paymentPastDueSwitch.setChecked(viewModel.isPreferenceEnabled(viewModel.getPaymentPastDueTitle()));

                        budgetBillingSwitch.setChecked(viewModel.isPreferenceEnabled(viewModel.getBudgetBillingTitle()));

                        grantStatusSwitch.setChecked(viewModel.isPreferenceEnabled(viewModel.getGrantStatusTitle()));

                        customerAppointmentsSwitch.setChecked(viewModel.isPreferenceEnabled(getString(R.string.alert_program_name_customer_appointments)));

                        informationSwitch.setChecked(viewModel.isPreferenceEnabled(viewModel.getInformationTitle()));

                        // Run after all switches are filled, resetting the true that the switch
                        // handlers set when these setChecked calls changed a state.
                        viewModel.setBillReadyEnabled(false);

                        break;

                    // Save request finished
                    case 726:

                        // Dismissed before either outcome, so it never stays over the error dialog
                        // or a closing screen.
                        progressDialog.dismiss();

                        if (viewModel.isErrorShown())
                        {
                            showSaveErrorDialog();
                        }
                        else
                        {
                            finishWithOk();
                        }

                        break;

                    // Whether the preferences can be saved changed
                    case 942:

                        // Keeps the footer save button in step with the presenter's unsaved-change
                        // state.
                        setFooterEnabled(viewModel.canSavePreferences());
                        break;
                }
            }
        };

        // Registered before loadAlertData so the loaded-data notification reaches the callback and
        // fills the switches.
        viewModel.addOnPropertyChangedCallback(changeCallback);
        viewModel.loadAlertData();

        // Created here and shown only in onStickyCTAClick, before a save is submitted.
        progressDialog = new LoadingDialog(this);

        setTitle(getString(R.string.alert_preferences_title));

        // Launched to enroll in outage notifications
        if (getIntent().getBooleanExtra("enroll_outage_notifications", false))
        {
            // Same index the outage header uses, so a launch with this extra opens the outage
            // group.
            viewModel.toggleNotification(1);
        }
    }

    public void onDaysBeforeButtonClick(final View view)
    {
        AnalyticsTracker.trackScreen("AlertsPayRemind");
        FirebaseAnalyticsLogger.logEventWithParams(AlertsScreen.INSTANCE, AlertsScreen.AlertAction.days_before_due_press);

        // The presenter stores days from one while the list is indexed from zero: 3 days
        // preselects index 2, and picking index 0 saves 1 day.
        showSingleChoiceDialog(getString(R.string.payment_due_days_dialog_title),
                               getResources().getStringArray(R.array.payment_due_days_items),
                               viewModel.getPaymentDueDays() - 1,
                               (dialog, which) -> viewModel.setPaymentDueDays((which + 1)));

    }

    @Override public void onDestroy()
    {
        // Removed so the presenter no longer calls into this destroyed activity or its views.
        viewModel.removeOnPropertyChangedCallback(changeCallback);

        super.onDestroy();
    }

    public void onNewsHeaderClicked(final View view)
    {
        this.viewModel.toggleNotification(5);
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item)
    {
        // Only the home button with savable changes asks for confirmation; other items and
        // unchanged screens use default handling.
        if (item.getItemId() == android.R.id.home && viewModel.canSavePreferences())
        {
            showCancelDialog();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onOutageHeaderClicked(final View view)
    {
        this.viewModel.toggleNotification(1);
    }

    public void onPaymentHeaderClicked(final View view)
    {
        this.viewModel.toggleNotification(3);
    }

    @Override protected void onResume()
    {
        super.onResume();
        // Read on every resume, including the return from the system settings opened by
        // openSettingsClick, so a permission change there reaches the presenter.
        final boolean notificationsEnabled = NotificationManagerCompat.from(getHostActivity()).areNotificationsEnabled();
        viewModel.setPendingChange(notificationsEnabled);

        ScreenTrackingKt.trackActivityScreen(this, ScreenName.AlertPrefencesView);
    }

    @Override public void onStickyCTAClick(final View view)
    {
        // The dialog stays up until the presenter reports property 726, where the result decides
        // between the error dialog and finishWithOk.
        progressDialog.show();
        AnalyticsTracker.trackScreen("PrefCenterSave");
        FirebaseAnalyticsLogger.logEventWithParams(MoreScreenKey.INSTANCE, MoreScreenKey.MoreAction.alert_preferences_start);
        viewModel.submitPreferences();
    }

    public void onUsageHeaderClicked(final View view)
    {
        this.viewModel.toggleNotification(0);
    }

    // Open the android system settings for push notifications
    public void openSettingsClick(final View view)
    {
        AnalyticsTracker.trackScreen("AlertsDevSet");
        final Intent intent = new Intent();
        final int sdkVersion = Build.VERSION.SDK_INT;
        // Same action string as Settings.ACTION_APP_NOTIFICATION_SETTINGS.
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

        // From API 26 the settings screen reads the package from EXTRA_APP_PACKAGE; older releases
        // read the app_package and app_uid extras.
        if (sdkVersion > 25)
        {
            intent.putExtra("android.provider.extra.APP_PACKAGE", getApplication().getPackageName());
        }
        else
        {
            intent.putExtra("app_package", getApplication().getPackageName());
            intent.putExtra("app_uid", getApplication().getApplicationInfo().uid);
        }

        startActivity(intent);
    }
}
