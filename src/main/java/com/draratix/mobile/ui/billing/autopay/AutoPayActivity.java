/*
 * Runs the automatic-payment screen, where a user enrolls, changes payment settings or bank, or
 * unenrolls. The screen inflates its binding into the collapsing-toolbar layout and binds it to
 * AutopayViewModel. A property-change callback then keeps the footer button and loading dialog in
 * step with the view model. A footer click goes to onStickyCTAClick, which picks enroll, update or
 * unenroll; the network replies come back through the handle methods, and success ends in
 * finishWithStatus. Child screens report back through onActivityResult, matched by request code.
 * The callback is registered in onCreate and must be removed in onDestroy.
 */
package com.draratix.mobile.ui.billing.autopay;

import analytics.AccessibilityUtils;
import analytics.AnalyticsTracker;
import analytics.AutoPayEvent;
import analytics.AutoPayEvent.AutoPayAction;
import analytics.ErrorMessages;
import analytics.FirebaseAnalyticsLogger;
import analytics.FlowEvent;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;

import api.Result;
import api.ResponseCallback;

import app.autopay.AutopayViewModel;
import app.binding.AutoPayBinding;
import app.chart.LoadingDialog;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.dialog.AlertDialogFragment;
import app.model.Callback;
import app.model.Charge;
import app.model.CreditCard;
import app.model.Label;
import app.model.PaymentType;
import app.wallet.WalletSheetDialogFragment;

import accountpicker.BaseActivity;

import com.draratix.mobile.ui.billing.wallet.IFrameActivity;
import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.WebviewActivity;
import com.ifactorconsulting.acelectric.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class AutoPayActivity extends BaseActivity<AutopayViewModel>
    implements AlertDialogFragment.Listener, WalletSheetDialogFragment.WalletSheetCallback {

  /**
   * Kept as a field so onDestroy can remove the same instance that onCreate registered on the view
   * model.
   */
  private Observable.OnPropertyChangedCallback stateCallback;

  /**
   * Holds the binding's rootContainer; onActivityResult changes its visibility after the settings
   * screen reports changes.
   */
  private LinearLayout bannerView;
  /**
   * Created in onCreate, so any method that shows or dismisses it needs onCreate to have run
   * first.
   */
  private LoadingDialog progressDialog;
  private AccessibilityManager accessibilityManager;

  /**
   * Every status ends the same way: RESULT_OK with an "autoPayStatus" extra, then finish. Only the
   * toast differs. "enrolled" shows a toast only for two build flavors. Any other string, such as
   * "unenrolled", matches no case and shows no toast.
   */
  private void finishWithStatus(final String status) {
    switch (status) {
      case "enrolled":
        if (BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED) {
          showToast(getString(R.string.autopay_enroll_success_toast));
        }
        break;
      case "settings_changed":
        showToast(getString(R.string.autopay_change_settings_success_toast));
        break;
      case "bank_changed":
        showToast(getString(R.string.autopay_change_bank_success_toast));
        break;
    }

    final Intent result = new Intent();
    result.putExtra("autoPayStatus", status);
    setResult(RESULT_OK, result);
    finish();
  }

  /**
   * Used by back and toolbar-home navigation while a bank is selected. setCancelable(false) means
   * only the two buttons close the dialog. Cancel keeps the screen open; Exit finishes without
   * saving or setting a result.
   */
  private void showUnsavedChangesDialog() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
    builder.setTitle(getString(R.string.autopay_alert_settings_unsaved_title));
    builder.setMessage(getString(R.string.autopay_alert_settings_unsaved_body));
    builder.setNegativeButton(getString(R.string.generic_cancel), null);
    builder.setCancelable(false);
    builder.setPositiveButton(getString(R.string.generic_exit), (dialog, which) -> finish());
    builder.show();
  }

  /**
   * Request code 756 must match the first check in onActivityResult, which reads the edited object
   * back under the same "auto_pay_info" key.
   */
  private void openAutoPaySettings() {
    final Intent autoPaySettings = new Intent(this, AutoPaySettingsActivity.class);
    autoPaySettings.putExtra("auto_pay_info", viewModel.getPaymentInfo());
    startActivityForResult(autoPaySettings, 756);
  }

  /**
   * Request code 757 is matched in onActivityResult, which only shows a toast and logs; the
   * account details are not read back.
   */
  private void openChangeBank() {
    final Intent changeBank = new Intent(this, AutoPayChangeBankActivity.class);
    changeBank.putExtra("argAccountDetails", viewModel.getAccountInfo());
    startActivityForResult(changeBank, 757);
  }

  /**
   * These click handlers are thin adapters so onCreate can wire views with method references; each
   * one forwards to the method that does the work.
   */
  private void onChangeWalletClick(final View view) {
    requestWallet();
  }

  private void onChangeBankClick(final View view) {
    openChangeBank();
  }

  private void onSettingsClick(final View view) {
    openAutoPaySettings();
  }

  private void onRoutingHelpClick(final View view) {
    showRoutingNumberHelp();
  }

  private void onAccountHelpClick(final View view) {
    showAccountNumberHelp();
  }

  private void onTermsClick(final View view) {
    openTermsPage();
  }

  private void onTermsLinkClick(final View view) {
    openTermsPage();
  }

  /**
   * Callback passed to sendReadyNotification from handleEnrollResponse; it closes the loading
   * dialog that handleEnrollResponse left showing, then finishes as enrolled.
   */
  private void onEnrollSuccess(final Result response) {
    progressDialog.dismiss();
    finishWithStatus("enrolled");
  }

  /**
   * On success the loading dialog stays up through sendReadyNotification when isDraratixUtility() is
   * true; onEnrollSuccess dismisses it and finishes. Otherwise it is dismissed here. On failure
   * the screen stays open with an error dialog.
   */
  private void handleEnrollResponse(final Result response) {
    if (response.isSuccess()) {
      AnalyticsTracker.trackScreen("AutoPayEnrollComplete");
      FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.enroll_complete);
      if (viewModel.isPaymentSelected()) {
        AnalyticsTracker.trackScreen("AutoPayModifySettingCompleteNew");
      }
      if (AccessibilityUtils.isDraratixUtility()) {
        viewModel.sendReadyNotification(this::onEnrollSuccess);
      } else {
        progressDialog.dismiss();
        finishWithStatus("enrolled");
      }
    } else {
      progressDialog.dismiss();
      final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
        "Error",
        ErrorMessages.resolveErrorMessage(getHostActivity(), response.getError())
      );
      dialog.show(getSupportFragmentManager(), "error_dialog");
      FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.network_submit_error);
    }
  }

  /**
   * The loading dialog is dismissed before either branch. On success the completion screen name
   * depends on whether the account info already reports autopay. On failure the screen stays open
   * with an error dialog.
   */
  private void handleModifyResponse(final Result response) {
    progressDialog.dismiss();
    if (response.isSuccess()) {
      finishWithStatus("settings_changed");
      FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.modify_complete);
      AnalyticsTracker.trackScreen(viewModel.getAccountInfo().isAutoPay() ? "AutoPayModifySettingComplete" : "AutoPayModifySettingCompleteNew");
    } else {
      final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
        "Error",
        ErrorMessages.resolveErrorMessage(getHostActivity(), response.getError())
      );
      dialog.show(getSupportFragmentManager(), "error_dialog");
    }
  }

  /**
   * On failure nothing is shown and no sheet opens. On success the wallet sheet opens with the
   * current methods and selection, and this activity receives the result through onItemSelected.
   */
  private void handleWalletResponse(final Result response) {
    if (response.isSuccess()) {
      final Bundle args = new Bundle();
      // putParcelableArrayList takes an ArrayList, so the view model's payment methods are copied
      // into a new one.
      args.putParcelableArrayList(
        "KEY_LIST",
        new ArrayList<>(viewModel.getPaymentMethods())
      );
      args.putParcelable("KEY_SELECTED_ITEM", viewModel.getSelectedPaymentMethod());
      args.putByte("KEY_FLAGS", (byte) 2);

      final WalletSheetDialogFragment modal = WalletSheetDialogFragment.Companion
        .newInstance(args, this);

      modal.show(getSupportFragmentManager(), "wallet_sheet");
    }
  }

  /**
   * Opens the shared ModalActivity with title, body and image extras; showRoutingNumberHelp and
   * showLearnMore use the same three keys.
   */
  private void showAccountNumberHelp() {
    final Intent intent = new Intent(getHostActivity(), ModalActivity.class);
    intent.putExtra(
      "modalTitle",
      getString(R.string.modal_account_number_title)
    );
    intent.putExtra(
      "modalBody",
      getString(R.string.modal_account_number_body)
    );
    intent.putExtra("modalImage", R.drawable.img_modal_check_account);
    startActivity(intent);
  }

  private void showRoutingNumberHelp() {
    final Intent intent = new Intent(getHostActivity(), ModalActivity.class);
    intent.putExtra(
      "modalTitle",
      getString(R.string.modal_routing_number_title)
    );
    intent.putExtra(
      "modalBody",
      getString(R.string.modal_routing_number_body)
    );
    intent.putExtra("modalImage", R.drawable.img_modal_check_routing);
    startActivity(intent);
  }

  /**
   * Does nothing when accessibility is off or the validation map is empty. Otherwise it sends one
   * announcement per error, with the key and value joined with no separator. Call it after
   * validateFields so the map reflects the current input.
   */
  private void announceSummary() {
    if (!accessibilityManager.isEnabled()) {
      return;
    }
    for (final Map.Entry<String, String> error : viewModel.getValidationErrors().entrySet()) {
      final AccessibilityEvent event = AccessibilityEvent.obtain();
      event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
      event.setClassName(getClass().getName());
      event.setPackageName(getPackageName());
      event.getText().add(error.getKey() + error.getValue());
      accessibilityManager.sendAccessibilityEvent(event);
    }
  }

  /**
   * Opens the terms page in WebviewActivity, passing the title and URL from string resources, then
   * logs the terms event.
   */
  private void openTermsPage() {
    final Intent intent = new Intent(getHostActivity(), WebviewActivity.class);
    intent.putExtra(
      "activity_title",
      getString(R.string.autopay_terms_conditions_title)
    );
    intent.putExtra(
      "webview_url",
      getString(R.string.payment_autopay_terms_url)
    );
    startActivity(intent);
    FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.terms);
  }

  /**
   * Unenrolling goes through loadPaymentInfo (the delete request). On success the screen finishes with "unenrolled",
   * which shows no toast in finishWithStatus.
   */
  public void unenroll() {
    AnalyticsTracker.trackScreen("AutoPayUnEnrollOffer");
    FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.unenroll_start);

    progressDialog.show();
    viewModel.loadPaymentInfo(
      new ResponseCallback<Callback>() {
        @Override
        public void onResponse(Result<Callback> response) {
          // The dialog is dismissed before checking the result, so it closes on both success and
          // failure.
          progressDialog.dismiss();
          if (response.isSuccess()) {
            finishWithStatus("unenrolled");
            AnalyticsTracker.trackScreen("AutoPayUnEnrollComplete");
            FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.unenroll_complete);
          } else {
            final AlertDialogFragment dialog = AlertDialogFragment.newInstance(
              "Error",
              ErrorMessages.resolveErrorMessage(AutoPayActivity.this, response.getError())
            );
            dialog.show(getSupportFragmentManager(), "error_dialog");
            FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.network_submit_error);
          }
        }
      }
    );
  }

  /**
   * The "id" of 297 is what onPositiveClick switches on to call unenroll. Cancel goes to
   * onNegativeClick, which does nothing.
   */
  public void showUnenrollDialog() {
    final Bundle args = new Bundle();
    args.putInt("id", 297);
    args.putString(
      "title",
      getString(R.string.autopay_paymentus_unenroll_dialog_title)
    );
    args.putString(
      "message",
      getString(R.string.autopay_paymentus_unenroll_dialog_message)
    );
    args.putString("okButton", getString(R.string.autopay_paymentus_unenroll_button));
    args.putString("cancelButton", getString(R.string.generic_cancel));
    args.putBoolean("isCancelable", true);

    final AlertDialogFragment dialog = AlertDialogFragment.newInstanceFromBundle(args);
    dialog.show(getSupportFragmentManager(), "unenroll_autopay_dialog");
  }

  /**
   * Action 0 applies the chosen method; a null item is ignored. Action 1 opens IFrameActivity to
   * add a bank-type method, with "empty_wallet" true when the list has 0 items; its result returns
   * under request 394. Other action values do nothing.
   */
  @Override
  public void onItemSelected(final int action, final CreditCard item) {
    switch (action) {
      case 0:
        final CreditCard selected = item;
        if (selected == null) {
          break;
        }

        viewModel.applyPaymentMethod(selected);
        break;
      case 1:
        final String paymentTypeCode = PaymentType.TYPE_BANK.getCode();
        final Intent add = new Intent(getHostActivity(), IFrameActivity.class)
          .putExtra("customer_id", viewModel.getProfileId())
          .putExtra("save_to_wallet", true)
          .putExtra(
            "empty_wallet",
            ((AutopayViewModel) viewModel).getPaymentMethods().size() == 0
          )
          .putExtra("com.draratix.mobile.activity.STORM_THEME", false)
          .putExtra("payment_type", paymentTypeCode);
        startActivityForResult(add, 394);
        break;
    }
  }

  /**
   * Only the unenroll dialog's id 297 triggers an action; any other id is ignored.
   */
  @Override
  public void onPositiveClick(final AlertDialogFragment dialog, final int id) {
    switch (id) {
      case 297:
        unenroll();
        break;
      default:
        break;
    }
  }

  @Override
  public void onNegativeClick(final AlertDialogFragment dialog, final int id) {
    // NO-OP
  }

  @Override
  public AutopayViewModel createViewModel() {
    return new AutopayViewModel();
  }

  /**
   * Each request code is checked on its own. Results that are not RESULT_OK are ignored for every
   * code.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Auto Pay Settings Provides an Updated object on completion
    if (requestCode == 756 && resultCode == RESULT_OK) {
      boolean changesMade = data.getBooleanExtra("auto_pay_info_changed", false);
      if (changesMade) {
        final Charge charge = (Charge) data.getSerializableExtra("auto_pay_info");
        viewModel.setManualPaymentInfo(charge);
        // A banner that is GONE becomes INVISIBLE, so it takes layout space again but is not
        // shown; a visible banner is left alone.
        if (bannerView.getVisibility() == View.GONE) {
          bannerView.setVisibility(View.INVISIBLE);
        }
        FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.settings_changed);
      }
    }

    // Change bank, success message
    if (requestCode == 757 && resultCode == RESULT_OK) {
      showToast(getString(R.string.autopay_change_bank_success_toast));
      FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.modify_bank);
    }

    // Applies a wallet item returned under "RESULT_WALLET_ITEM" and logs a bank change; a null
    // item changes nothing.
    if (requestCode == 758 && resultCode == RESULT_OK) {
      final CreditCard card = data.getParcelableExtra("RESULT_WALLET_ITEM");
      if (card != null) {
        viewModel.applyPaymentMethod(card);
        FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.modify_bank);
      }
    }

    if (requestCode == 394 && resultCode == RESULT_OK) {
      if (data.hasExtra("new_wallet_item")) {
        final CreditCard item = data.getParcelableExtra(
          "new_wallet_item"
        );
        if (item != null) {
          /* Deselect existing wallet item (if any) */
          viewModel.clearSelectedPaymentMethod();
          viewModel.applyPaymentMethod(item);
          FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.modify_bank);
        }
      }
    }

    // The reason string from UnenrollAutoPayActivity is passed to setAccountNickname, then
    // unenroll sends the request.
    if (requestCode == 485 && resultCode == RESULT_OK) {
      String reason = data.getStringExtra("UNENROLL_REASON");
      viewModel.setAccountNickname(reason);
      unenroll();
    }
  }

  /**
   * An unsaved bank selection stops back navigation with a confirmation; otherwise the default
   * back behavior runs.
   */
  @Override
  public void onBackPressed() {
    if (viewModel.isBankSelected()) {
      showUnsavedChangesDialog();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Builds the screen and wires the views. It sets up the loading dialog and property callback
   * before starting the details load, and attaches the routing-number lookup.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_collapsing_toolbar);

    final LayoutInflater inflater = getLayoutInflater();
    final ViewGroup container = findViewById(R.id.contentView);

    final AutoPayBinding autoPayBinding = AutoPayBinding.inflate(
      inflater,
      container,
      true
    );
    autoPayBinding.setViewModel(viewModel);

    // Clicks are wired by binding field, so each view runs the handler named in its method
    // reference.
    autoPayBinding.saveButtonWrapper.setOnClickListener(this::onChangeWalletClick);
    autoPayBinding.payButton.setOnClickListener(this::onChangeBankClick);
    autoPayBinding.continueButtonWrapper.setOnClickListener(this::onSettingsClick);
    autoPayBinding.endIcon.setOnClickListener(this::onRoutingHelpClick);
    autoPayBinding.startIcon.setOnClickListener(this::onAccountHelpClick);
    autoPayBinding.cancelButton.setOnClickListener(this::onTermsClick);
    autoPayBinding.confirmButton.setOnClickListener(this::onTermsLinkClick);

    final EditText routingNumber = autoPayBinding.routingInput;
    final DraratixButtonInputWrapper saveButtonWrapper = autoPayBinding.saveButtonWrapper;
    bannerView = autoPayBinding.rootContainer;

    setupToolbar();
    setFooterStyle(ButtonStyle.NONE);

    accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);

    progressDialog = new LoadingDialog(this);

    // Reacts to view model property changes by their generated binding ids
    stateCallback = new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(final Observable sender, final int propertyId) {
        // The footer has three states. Not enrolled shows the enroll button. Enrolled with no bank
        // selected shows the tertiary unenroll style. Enrolled with a bank selected shows update.
        // In every case the button is enabled only when canSubmit() is true.
        if (propertyId == 942) {
          if (!((AutopayViewModel) viewModel).isEnrolled()) {
            setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.autopay_cta_enroll));
          } else if (!((AutopayViewModel) viewModel).isBankSelected()) {
            applyFooterStyle(
              ButtonStyle.TERTIARY,
              getString(R.string.autopay_paymentus_unenroll_button),
              getString(R.string.autopay_paymentus_unenroll_text)
            );
          } else {
            setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.autopay_cta_update));
          }
          setFooterEnabled(((AutopayViewModel) viewModel).canSubmit());
        }
        // The loading dialog follows isProcessing(): it is shown while true and hidden
        // otherwise.
        if (propertyId == 126) {
          if (((AutopayViewModel) viewModel).isProcessing()) {
            progressDialog.show();
          } else {
            progressDialog.hide();
          }
        }
        // Property 391 only asks the wrapper to recompute its bounds.
        if (propertyId == 391) {
          saveButtonWrapper.markBoundsDirty();
        }
      }
    };
    // The callback is registered before refreshDetails, so property changes raised by the load
    // reach the footer and loading-dialog logic. The load's flag is true for one build flavor or
    // when the AccessibilityUtils check passes.
    viewModel.addOnPropertyChangedCallback(stateCallback);
    viewModel.refreshDetails(
      BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility()
    );

    routingNumber.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(final View v, final boolean hasFocus) {
          // Only losing focus starts a lookup, 500 ms later. The Handler is made on the thread
          // that delivers focus events, so the lookup starts there. Each focus loss schedules its
          // own lookup.
          if (!hasFocus) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  ((AutopayViewModel) viewModel).lookupRoutingNumber(new ResponseCallback<Label>() {
                      @Override
                      public void onResponse(final Result<Label> response) {
                        // On success, the routing number is marked valid and the bank label is
                        // taken from the response text. On failure, it is marked invalid and the
                        // label is left unchanged.
                        if (response.isSuccess()) {
                          ((AutopayViewModel) viewModel).refreshRoutingNumber(true);
                          ((AutopayViewModel) viewModel).setAccountLabel(
                            response.getValue().getText()
                          );
                        } else {
                          ((AutopayViewModel) viewModel).refreshRoutingNumber(false);
                        }
                      }
                    });
                }
              }, 500L);
          }
        }
      }
    );

    setTitle(getString(R.string.autopay_title));

    FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.autoPayStart);
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.menu_action_help, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Removing the callback stops the view model from calling into this destroyed activity; the
   * anonymous callback holds references to the activity's views and dialog.
   */
  @Override
  public void onDestroy() {
    viewModel.removeOnPropertyChangedCallback(stateCallback);
    super.onDestroy();
  }

  /**
   * Toolbar home follows the same unsaved-changes rule as onBackPressed. With no bank selected it
   * falls through to the superclass. The help item opens the learn-more modal.
   */
  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        if (viewModel.isBankSelected()) {
          showUnsavedChangesDialog();
          return true;
        }
        break;
      case R.id.help:
        showLearnMore();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Runs on every resume, so the screen name follows the current enrollment state. The
   * enroll-offer screen is tracked only when not enrolled.
   */
  @Override
  protected void onResume() {
    super.onResume();

    ScreenName screenName;
    if (!viewModel.isEnrolled()) {
      AnalyticsTracker.trackScreen("AutoPayEnrollOffer");
      screenName = ScreenName.AutopayUnenrolledView;
    } else {
      screenName = ScreenName.AutopayEnrolledView;
    }
    ScreenTrackingKt.trackActivityScreen(this, screenName);
  }

  /**
   * The footer click picks one path. If the form can't be submitted, it validates and announces
   * the errors. If not enrolled, it saves and handleEnrollResponse handles the reply. If enrolled
   * with a bank selected, it updates through handleModifyResponse. Otherwise it unenrolls, through
   * the confirmation dialog when isBankStyleSystem() is true or the reason screen under request
   * 485 when it is not.
   */
  @Override
  public void onStickyCTAClick(final View view) {
    if (!viewModel.canSubmit()) {
      viewModel.validateFields();
      announceSummary();
    } else if (!viewModel.isEnrolled()) {
      AnalyticsTracker.trackScreen("AutoPayEnrollSubmit");
      FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.enroll_start);
      if (viewModel.isPaymentSelected()) {
        AnalyticsTracker.trackScreen("AutoPayModifySettingSubmit");
      }
      progressDialog.show();
      viewModel.savePaymentInfo(this::handleEnrollResponse);
    } else {
      if (viewModel.isBankSelected()) {
        AnalyticsTracker.trackScreen("AutoPayModifySettingSubmit");
        FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.modify_start);
        progressDialog.show();
        viewModel.updatePaymentInfo(this::handleModifyResponse);
      } else if (viewModel.isBankStyleSystem()) {
        showUnenrollDialog();
      } else {
        startActivityForResult(new Intent(this, UnenrollAutoPayActivity.class), 485);
      }
    }
  }

  /**
   * Loads payment methods first; the wallet sheet opens only after a successful load, in
   * handleWalletResponse.
   */
  public void requestWallet() {
    viewModel.loadPaymentMethods(this::handleWalletResponse);
  }

  public void showLearnMore() {
    final Intent intent = new Intent(getHostActivity(), ModalActivity.class);
    intent.putExtra(
      "modalTitle",
      getString(R.string.autopay_modal_title)
    );
    intent.putExtra(
      "modalImage",
      R.drawable.img_action_autopaymodal
    );
    // The discount amount is formatted as US currency, so 5.0 becomes "$5.00". The residential
    // flag picks the body string that receives it.
    final Double max = viewModel.getAccountInfo().getBillingSummary().getDiscountAmount();
    intent.putExtra(
      "modalBody",
      viewModel.getAccountInfo()
        .isResidential()
        ? getString(
        R.string.autopay_modal_body,
        NumberFormat.getCurrencyInstance(Locale.US).format(max)
      )
        : getString(
        R.string.autopay_modal_body_commercial,
        NumberFormat.getCurrencyInstance(Locale.US).format(max)
      )
    );
    startActivity(intent);
    FirebaseAnalyticsLogger.logEventWithParams(AutoPayEvent.INSTANCE, AutoPayAction.learn_more);
  }
}
