/*
 * Lets an unauthenticated user confirm identity with a phone number and SSN or tax id, then routes
 * them into the move flow. Text edits, focus changes and resume copy the field texts into the
 * fragment's UnauthLookupViewModel and into an activity-scoped AccountLookupState, and toggle the
 * host footer. loadAccounts fetches accounts: exactly one leads to lookupAccount, while zero or
 * several go to the account screen. lookupAccount sends non-residential customers to the web and a
 * single residential account to MoveServiceActivity, whose processed result finishes the host
 * activity. A property-change callback keeps the message texts, failure dialog and loader in step.
 */
package com.draratix.mobile.ui.unauthenticated.moving.move_service;

import analytics.AccessibilityUtils;
import analytics.AuthStopEvent;
import analytics.FirebaseAnalyticsLogger;
import analytics.HostNames;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;
import analytics.UnauthMoveScreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.UnauthenticatedMoveIdentityBinding;
import app.chart.LoadingDialog;
import app.model.Meter2;
import app.model.MeterSettings;
import app.ui.unauth.AccountLookupState;
import app.ui.unauth.UnauthLookupViewModel;

import accountpicker.BaseActivity;
import accountpicker.BaseFragment2;

import api.NetworkException;
import api.Result;
import api.ResourceStrings;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MoveUnauthenticatedIdentityVerifyFragment extends BaseFragment2<UnauthLookupViewModel> {
  /**
   * Uses the host activity's store and factory, so every fragment in that activity asking for
   * AccountLookupState shares one instance, created on the first getValue.
   */
  private final Lazy<AccountLookupState> accountLookupViewModel =
      FragmentViewModelLazyKt.createViewModelLazy(
          this,
          Reflection.getOrCreateKotlinClass(AccountLookupState.class),
          new ActivityViewModelStoreSupplier(this),
          new ActivityViewModelFactorySupplier(this));
  private EditText ssnTaxIdInput;
  private EditText phoneNumberInput;
  private LoadingDialog fullScreenLoader;
  private final ResourceStrings stringProvider =
      DraratixMobileApplication.Companion.getServiceFactory().getStorage();
  /**
   * Registered as a field initializer because result launchers must be registered before the
   * fragment starts. Only RESULT_OK with the processed flag set finishes the host activity; a
   * cancel, no data or a false flag keeps the user here.
   */
  private final ActivityResultLauncher<Intent> moveServiceLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          (ActivityResult result) -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
              Intent intent = result.getData();
              boolean isSuccessFullRequest =
                  intent != null
                      && intent.getBooleanExtra(
                          "com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED",
                          false);
              if (isSuccessFullRequest) {
                Activity activity = getActivity();
                if (activity != null) {
                  activity.finish();
                }
              }
            }
          });

  /**
   * Reads phone and SSN from the view model, so the field texts must already have been copied
   * there by returnMoveRequest or the focus handler.
   */
  public final void loadAccounts() {
    viewModel
        .lookupAccounts(
            viewModel.getPhoneNumber(),
            viewModel.getSsnNumber(),
            (Result<List<UnauthAccountLookupResponseEntity>> it) -> {
              if (it.isSuccess()
                  && it.getValue() != null) {
                viewModel.setConfirmed(false);
                // Stored before branching because lookupAccount reads this list back to count it.
                getAccountLookupViewModel().setResults(it.getValue());
                List<UnauthAccountLookupResponseEntity> accounts = it.getValue();
                // Exactly one account skips the picker: its number, or null when the entry or its
                // details are missing, is stored and its details are fetched. For example, a list
                // of 3, or an empty list, takes the else branch.
                if (accounts != null && accounts.size() == 1) {
                  String accountNumber = null;
                  UnauthAccountLookupResponseEntity account = kotlin.collections.CollectionsKt.firstOrNull(accounts);
                  if (account != null) {
                    UnauthAccountLookupResponseEntity.AccountDetails details =
                        account.getAccountDetails();
                    if (details != null) {
                      accountNumber = details.getAccountNumber();
                    }
                  }
                  viewModel.setAccountNumber(accountNumber);
                  lookupAccount(viewModel.getAccountNumber());
                  viewModel.notifyPropertyChanged(14);
                } else {
                  viewModel.setLoading(false);
                  // The callback can arrive after the fragment was removed, and navigating from a
                  // detached fragment fails, so navigation is skipped then.
                  if (isAdded()) {
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.action_screen_to_account);
                  }
                }
              } else {
                // Reached on failure and also on a success with a null list. Only the not-found
                // error code picks the account-not-found dialog; any other error, or none at all,
                // gets the generic one.
                viewModel.setLoading(false);
                NetworkException exception = it.getError();
                if (Intrinsics.areEqual(
                    exception != null ? exception.getCode() : null, "FN-ACCT-NOTFOUND")) {
                  showAccountNotFoundDialog();
                } else {
                  showApiErrorDialog();
                }
              }
              return;
            });
  }

  /**
   * Fetches the meter for one account and picks the next step from the customer type and the
   * number of results stored by loadAccounts.
   */
  private void lookupAccount(String accountNumber) {
    viewModel
        .lookupAccountDetails(
            viewModel.getPhoneNumber(),
            accountNumber,
            viewModel.getSsnNumber(),
            (Result<Meter2> it) -> {
              if (it.isSuccess()) {
                viewModel.setConfirmed(false);
                Meter2 meter = it.getValue();
                MeterSettings rateInfo = meter != null ? meter.getRateInfo() : null;
                viewModel.setCustomerType(
                    rateInfo != null
                        ? rateInfo.getTimeZone()
                        : null);
                // Only "RES" customer types continue in the app, the others go to the web site
                String customerType = viewModel.getCustomerType();
                // The comparison ignores case, so "res" also continues; a null type opens the web
                // page.
                if (!(customerType != null && kotlin.text.StringsKt.equals(customerType, "RES", true))) {
                  openCustomerServiceWeb();
                } else if (isAdded()) {
                  List<UnauthAccountLookupResponseEntity> results =
                      getAccountLookupViewModel().getResults();
                  // Counted from the shared state; checkNotNull throws if loadAccounts never
                  // stored a list.
                  Integer resultCount = results != null ? results.size() : null;
                  Intrinsics.checkNotNull(resultCount);
                  // For example, 2 stored results go to the account screen and 1 opens
                  // MoveServiceActivity with that entry. With 0, nothing happens here because
                  // firstOrNull returns null.
                  if (resultCount > 1) {
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.action_screen_to_account);
                  } else {
                    List<UnauthAccountLookupResponseEntity> accounts =
                        getAccountLookupViewModel().getResults();
                    if (accounts != null) {
                      UnauthAccountLookupResponseEntity account = kotlin.collections.CollectionsKt.firstOrNull(accounts);
                      if (account != null) {
                        openMoveService(account);
                      }
                    }
                  }
                }

                // Sent after every successful lookup, whichever route was taken.
                viewModel.notifyPropertyChanged(230);
              } else {
                NetworkException exception = it.getError();
                if (Intrinsics.areEqual(
                    exception != null ? exception.getCode() : null, "FN-ACCT-NOTFOUND")) {
                  showAccountNotFoundDialog();
                } else {
                  showApiErrorDialog();
                }
              }

              return;
            });
  }

  /**
   * The first read resolves the activity-scoped instance, so it must not happen before the
   * fragment is attached.
   */
  private AccountLookupState getAccountLookupViewModel() {
    return (AccountLookupState) this.accountLookupViewModel.getValue();
  }

  /**
   * Builds an https address for the move page on the secure default host, with a referrer query
   * that marks the mobile app.
   */
  private String buildCustomerServiceUrl() {
    String url =
        "https://"
            + HostNames.Companion.getSecureDefaultHost()
            + "/CustomerServices/service/move?referrer=mobileapp";
    return url;
  }

  private void openCustomerServiceWeb() {
    // The page opens in whatever app handles VIEW for it, and this fragment stays in place.
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setData(Uri.parse(buildCustomerServiceUrl()));
    startActivity(intent);
  }

  /**
   * The phone text is kept as phoneNumber and the SSN text as ssnNumber. The lookups and the
   * MoveServiceActivity extras read them back under these same names.
   */
  private void onPhoneChanged(String phoneText) {
    // Only phone edits clear the confirmed flag, so a stale confirmation does not make the
    // property callback show the failure dialog.
    viewModel.setConfirmed(false);
    viewModel.setPhoneNumber(phoneText);
    // notifyChange reruns the property callback registered in onCreateView.
    viewModel.notifyChange();
  }

  private void onSsnChanged(String ssnText) {
    viewModel.setSsnNumber(ssnText);
    viewModel.notifyChange();
  }

  /**
   * Runs on both gaining and losing focus because hasFocus is ignored, and it stores the field's
   * current text either way. It throws if onCreateView has not yet set the fields.
   */
  private void onFieldFocusChanged(View view, boolean hasFocus) {
    if (view.getId() == R.id.et_phone_number) {
      EditText phoneInput = phoneNumberInput;
      if (phoneInput == null) {
        Intrinsics.throwUninitializedPropertyAccessException("etPhoneNumber");
      }

      this.onPhoneChanged(phoneInput.getText().toString());
    }

    if (view.getId() == R.id.etSsnTaxIdPin) {
      EditText ssnInput = ssnTaxIdInput;
      if (ssnInput == null) {
        Intrinsics.throwUninitializedPropertyAccessException("etSsnTaxId");
      }

      this.onSsnChanged(ssnInput.getText().toString());
    }
  }

  /**
   * Called from both text watchers, the property callback and onResume. Nothing is copied unless
   * the host is a BaseActivity. The texts go into the view model, then into the shared state, and
   * the footer is enabled only when isFormValid returns true.
   */
  private void returnMoveRequest() {
    Activity activity = this.getActivity();
    if (activity != null) {
      if (activity instanceof BaseActivity) {
        // Reads the fields without a check, so this must not run before onCreateView assigns them.
        this.viewModel.setSsnNumber(ssnTaxIdInput.getText().toString());
        this.viewModel.setPhoneNumber(phoneNumberInput.getText().toString());
        saveFieldsToViewModel();
        ((BaseActivity) activity).setFooterEnabled(viewModel.isFormValid());
      }
    }
  }

  /**
   * The shared state gets the phone and SSN texts under their own names.
   */
  private void saveFieldsToViewModel() {
    this.getAccountLookupViewModel().setSsnNumber(viewModel.getSsnNumber());
    this.getAccountLookupViewModel().setPhoneNumber(viewModel.getPhoneNumber());
  }

  /**
   * Launched through moveServiceLauncher so the activity's result reaches the callback above. The
   * account number comes from the entry's details; phone and SSN come from the view model.
   */
  private void openMoveService(UnauthAccountLookupResponseEntity account) {
    Intent intent = new Intent(getContext(), MoveServiceActivity.class);
    Bundle extras = new Bundle();
    extras.putBoolean("com.draratix.mobile.activity.IS_AUTH", true);
    extras.putString(
        "com.draratix.mobile.activity.ACCOUNT", account.getAccountDetails().getAccountNumber());
    extras.putString("com.draratix.mobile.activity.PHONE", viewModel.getPhoneNumber());
    extras.putString("com.draratix.mobile.activity.SSN", viewModel.getSsnNumber());
    intent.putExtras(extras);
    moveServiceLauncher.launch(intent);
  }

  private void showApiErrorDialog() {
    // Logs an API-error stop event first. OK finishes the whole host activity, which ends the flow
    // instead of allowing a retry on this screen.
    FirebaseAnalyticsLogger.logEventWithParams(
        AuthStopEvent.INSTANCE, AuthStopEvent.AuthStopError.api_error);
    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
    builder.setTitle(getString(R.string.moving_unauth_account_identity_error_title));
    builder.setMessage(getString(R.string.moving_unauth_account_identity_error_desc));
    builder.setPositiveButton(
        getString(R.string.generic_ok),
        (DialogInterface.OnClickListener) ((dialogInterface, i) -> {
          Activity it = getActivity();
          if (it != null) {
            it.finish();
          }
        }));
    builder.show();
  }

  private void showAccountNotFoundDialog() {
    // Logs a validation error. The positive button opens the dialer with the support number and
    // leaves this screen in place; the negative one finishes the host activity.
    FirebaseAnalyticsLogger.logEventWithParams(
        UnauthMoveScreen.INSTANCE, UnauthMoveScreen.UnauthMoveError.validation_error);
    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
    builder.setTitle(getString(R.string.moving_unauth_account_not_found_error_title));
    builder.setMessage(getString(R.string.moving_unauth_account_not_found_error_desc));
    builder.setPositiveButton(
        getString(R.string.unauthenticated_contact_us),
        (dialogInterface, i) -> {
          Intent intent = new Intent("android.intent.action.DIAL");
          intent.setData(Uri.parse("tel:18005550100"));
          startActivity(intent);
        });
    builder.setNegativeButton(
        getString(R.string.generic_cancel),
        (dialogInterface, i) -> {
          Activity it = getActivity();
          if (it != null) {
            it.finish();
          }
        });
    builder.show();
  }

  @Override
  public UnauthLookupViewModel createViewModel() {
    return new UnauthLookupViewModel();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    UnauthenticatedMoveIdentityBinding binding =
        UnauthenticatedMoveIdentityBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    binding.setViewModel(this.viewModel);
    // binding.secondInput is kept as the SSN field and firstInput as the phone field; every later
    // handler relies on both being set.
    TextInputEditText input = binding.secondInput;
    Intrinsics.checkNotNullExpressionValue(input, "binding.etSsnTaxIdPin");
    ssnTaxIdInput = input;
    input = binding.firstInput;
    Intrinsics.checkNotNullExpressionValue(input, "binding.etPhoneNumber");
    phoneNumberInput = input;
    fullScreenLoader = new LoadingDialog(getActivity());
    viewModel.addOnPropertyChangedCallback(
        AccessibilityUtils.createViewModelIntCallback(this,
          (Integer propertyId) -> {
            // Each of the two checks sets one message text, and whenever it clears that text it
            // also refreshes the stored values and footer through returnMoveRequest.
            if (!viewModel.isSsnLengthInvalid()) {
              viewModel
                  .setStreetNumber(
                      stringProvider.getString(R.string.moving_unauthenticated_identity_error_phone));
            } else {
              viewModel.setStreetNumber("");
              returnMoveRequest();
            }

            if (!viewModel.isAreaCodeInvalid()) {
              viewModel
                  .setUnitNumber(stringProvider.getString(R.string.moving_unauthenticated_identity_error_ssn));
            } else {
              viewModel.setUnitNumber("");
              returnMoveRequest();
            }

            // A true confirmed flag makes an UnauthMoveServiceActivity host show its failure
            // dialog. Clearing the flag and calling notifyChange reruns this callback once with
            // the flag false, so the dialog is not shown twice. With any other host the flag stays
            // set.
            if (Intrinsics.areEqual(viewModel.getConfirmed(), true)) {
              Activity activity = getActivity();
              if (activity != null) {
                if (activity instanceof UnauthMoveServiceActivity) {
                  ((UnauthMoveServiceActivity) activity).showApiFailureDialog();
                  viewModel.setConfirmed(false);
                  viewModel.notifyChange();
                }
              }
            }

            // Shows or hides the loader when the loading state changes
            switch (propertyId) {
              // Only id 494 touches the loader: a true loading value shows it, and false or null
              // dismisses it. Every other id reaches the empty default.
              case 494:
                if (Intrinsics.areEqual(viewModel.getLoading(), true)) {
                  LoadingDialog loader = fullScreenLoader;
                  if (loader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
                  }

                  loader.show();
                } else {
                  LoadingDialog loader = fullScreenLoader;
                  if (loader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
                  }

                  loader.dismiss();
                }
              default:
            }
            return Unit.INSTANCE;
          }));
    // Only afterTextChanged acts. Each edit copies both fields and recomputes the footer, so the
    // footer follows typing without waiting for focus to change.
    phoneNumberInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
      }

      @Override
      public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        MoveUnauthenticatedIdentityVerifyFragment.this.returnMoveRequest();
      }
    });
    ssnTaxIdInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
      }

      @Override
      public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        MoveUnauthenticatedIdentityVerifyFragment.this.returnMoveRequest();
      }
    });
    // Both fields share one handler, which uses the view id to decide which text to store.
    phoneNumberInput.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (this::onFieldFocusChanged));
    ssnTaxIdInput.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (this::onFieldFocusChanged));
    View root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  @SuppressLint({"WrongConstant"})
  public void onResume() {
    super.onResume();
    ScreenTrackingKt.trackFragmentScreen(this, ScreenName.UnauthMoveValidationView);
    // The shared SSN is cleared first, and returnMoveRequest then refills it from the field. If
    // the host is not a BaseActivity, it stays null.
    this.getAccountLookupViewModel().setSsnNumber(null);
    this.returnMoveRequest();
  }
}
