/*
 * Drives the home screen. It inflates the layout, hands the presenter's card adapter to the
 * RecyclerView and acts as the listener for card events, turning them into launches of the
 * payment, wallet, autopay, outage report, tutorial and personalization screens. Data flows
 * through refreshData, which fetches the account and then either diverts to the maintenance or
 * storm screens, or stores the summary and loads bills. Results from launched screens come back
 * through onActivityResult by request code and usually trigger a bill reload and a scroll to the
 * top. A presenter property callback and a local payment broadcast keep the pull-to-refresh
 * spinner and the data in step; both are attached in onCreate and detached in onDestroy.
 */
package app.bills;

import analytics.AccessibilityUtils;
import analytics.AnalyticsTracker;
import analytics.FirebaseAnalyticsLogger;
import analytics.HomeScreenKey;
import analytics.HostNames;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Observable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.billing.wallet.WalletActivity;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;
import com.draratix.mobile.ui.home.card_billing.TutorialActivity;
import com.draratix.mobile.ui.home.edit.HomeEditActivity;
import com.draratix.mobile.ui.more.terms.TermsActivity;
import com.draratix.mobile.ui.outage.report.ReportOutageActivity;
import com.draratix.mobile.ui.storm.root.StormActivity;
import com.ifactorconsulting.acelectric.R;

import app.binding.HomeFragmentBinding;

import app.config2.UtilityCompany;

import app.di.BuildSettings;

import app.model.Bill;
import app.model.Settings;

import api.Result;
import api.ServiceLocator;

import accountpicker.AccountPickerViewModel;
import accountpicker.BaseFragment;

import java.io.Serializable;
import java.util.Locale;

public class HomeFragment extends BaseFragment<BillOverviewPresenter> implements HomeCard.CardListener {

  private SwipeRefreshLayout swipeRefresh;
  private NestedScrollView scrollView;
  /**
   * Launches the autopay modal; its result arrives in onAccountActivityResult.
   */
  ActivityResultLauncher<Intent> accountActivityLauncher;

  private Observable.OnPropertyChangedCallback propertyChangedCallback;

  /**
   * A local broadcast of a new payment forces a full refresh with scrolling.
   */
  private final BroadcastReceiver paymentUpdateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      refreshData(true,true);
    }
  };

  public HomeFragment() {
    // Registered in the constructor because AndroidX requires result launchers to be registered
    // before the fragment is created.
    accountActivityLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      this::onAccountActivityResult);
  }

  private void showPaymentPrompt() {
    // Without account details nothing happens. Branch order sets priority: the first customer
    // check wins over a pending payment, which wins over existing items. When none of these apply,
    // the payment screen opens with no dialog.
    if (viewModel.getAccountDetails() != null) {
      String title = "", message = "";
      boolean shouldPrompt = true;
      if (viewModel.isBgeCustomer()) {
        title = getString(R.string.payment_bgeasy_user_title);
        message = getString(R.string.payment_bgeasy_user_message);
      } else if (viewModel.isPaymentPending()) {
        title = getString(R.string.payment_existing_automatic_title);
        message = getString(R.string.payment_existing_automatic_message);
      } else if (viewModel.hasItems()){
        title = getString(R.string.payment_existing_scheduled_title);
        // The scheduled-payment message takes the amount due and then the due date as format
        // arguments, formatted with the US locale.
        message = String.format(Locale.US, getString(R.string.payment_existing_scheduled_message), viewModel.getAmountDueText(), viewModel.getDueDateText());
      } else {
        shouldPrompt = false;
      }

      if (shouldPrompt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.generic_continue), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            openNewPayment();
          }
        });
        builder.setNegativeButton(getString(R.string.generic_cancel), null);
        // The dialog is not cancelable, so it closes only through Continue or Cancel.
        builder.setCancelable(false);
        builder.show();
      } else {
        openNewPayment();
      }
    }
  }

  private void showPhoneNumberDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    builder.setTitle(getString(R.string.alert_phone_number_update_title));
    builder.setMessage(getString(R.string.alert_phone_number_update_message, "(999) 999-9999"));
    builder.setPositiveButton(getString(R.string.alert_phone_number_update_positive), this::onPhoneUpdateConfirmed);
    builder.setNegativeButton(getString(R.string.alert_phone_number_update_negative), null);
    builder.show();
    // The prompt time is stored as soon as the dialog is shown, whichever button the user later
    // picks.
    DraratixMobileApplication.getApi().setLastPhoneNumberUpdatePrompt(System.currentTimeMillis());
  }

  private void openTerms() {
    startActivity(new Intent(requireContext(), TermsActivity.class)
        .putExtra("inputNeededFlag", false)
        .putExtra("com.draratix.mobile.activity.STORM_THEME", false));
  }

  private void refreshData(boolean forceRefresh, boolean shouldScroll) {
    // A load already in flight blocks a second one, and the spinner started by the swipe gesture
    // is stopped.
    if (viewModel.isLoading() || viewModel.isLoadingBills() || viewModel.isLoadingAccountDetails()) {
      swipeRefresh.setRefreshing(false);
      return;
    }
    // forceRefresh and shouldScroll travel through the callback to fetchBills.
    viewModel.fetchAccount((account) -> onAccountLoaded(forceRefresh, shouldScroll, account));
  }

  private void checkPhoneNumber() {
    if (viewModel.shouldShowPromo()) {
      showPhoneNumberDialog();
    }
  }

  private void onAccountLoaded(boolean forceRefresh, boolean shouldScroll, Result<Settings> result) {
    if (result.isSuccess()) {
      boolean isNavEnabled = true;
      // A host other than MainActivity counts as having navigation enabled.
      if (requireActivity() instanceof MainActivity) {
        isNavEnabled = (((MainActivity) requireActivity()).isNavEnabled());
      }
      // The notifications flag is checked first and sends the user to the maintenance screen, with
      // the whole Settings passed as a Serializable extra.
      if (result.getValue().isNotificationsEnabled()) {
        Intent intent = new Intent(requireActivity(), MaintenanceActivity.class);
        intent.putExtra(MaintenanceActivity.RESPONSE_KEY, (Serializable) result.getValue());
        startActivity(intent);
      } else if (isNavEnabled && result.getValue().isAnalyticsEnabled()) {
        // Storm mode replaces the host: the spinner is stopped and the activity finished, and any
        // exception from finish is ignored.
        startActivity(new Intent(requireActivity(), StormActivity.class));
        swipeRefresh.setRefreshing(false);
        try {
          requireActivity().finish();
        } catch (Exception ignored) {
        }
      } else {
        // Only this branch stores the summary and loads bills; a failed result just stops the
        // spinner.
        viewModel.setSummary(result.getValue());
        if (!viewModel.getSummary().isNotificationsEnabled()) viewModel.fetchBills(forceRefresh, shouldScroll);
      }
    } else {
      swipeRefresh.setRefreshing(false);
    }
  }

  private void onAccountActivityResult(ActivityResult result) {
    // Only result code 44 from the modal opens the account activity screen; any other result is
    // ignored.
    if (result.getResultCode() == 44)
      startActivity(new Intent(requireActivity(), AccountActivityActivity.class));
  }

  /**
   * Run through scrollView.post from onActivityResult, so it executes on a later UI-thread pass
   * rather than during result delivery.
   */
  private void scrollToTopAfterPersonalize() {
    scrollView.scrollTo(0, scrollView.getTop());
  }

  private void scrollToTopAfterWallet() {
    scrollView.scrollTo(0, scrollView.getTop());
  }

  private void scrollToTopAfterOutage() {
    scrollView.scrollTo(0, scrollView.getTop());
  }

  private void onPersonalizeClick(View v) {
    onPersonalize();
  }

  private void onActionClick(View v) {
    viewModel.resetView();
  }

  private void onRetryClick(View v) {
    refreshHome();
  }

  private void onTermsClick(View v) {
    openTerms();
  }

  private void onRefresh() {
    refreshData(true, true);
  }

  private void onPhoneUpdateConfirmed(DialogInterface dialogInterface, int which) {
    openWebsite();
  }

  private void openAutoPay() {
    Intent i = new Intent(requireActivity(), AutoPayActivity.class);
    i.putExtra("argAccountDetails", viewModel.getAccountDetails());
    // Request code 97 ties the autopay result to its branch in onActivityResult.
    startActivityForResult(i, 97);
  }

  private void openWallet(boolean otpMode) {
    Intent i = new Intent(requireActivity(), WalletActivity.class);
    i.putExtra("customer_number", viewModel.getCurrentAccount().getNumber());
    // The cash-only extra is set only when account details are loaded, and it takes their verified
    // flag.
    if (viewModel.getAccountDetails() != null) i.putExtra("is_cash_only", viewModel.getAccountDetails().isVerified());
    // Passing false adds the OTP mode extra and logs the default-payment-method analytics; passing
    // true launches the wallet without them.
    if (!otpMode) {
      i.putExtra("com.draratix.mobile.activity.OTP_MODE", true);
      AnalyticsTracker.trackScreen("OneTouchPayEnableBillCard");
      FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeAction.bill_choose_default_payment_method);
    }
    startActivityForResult(i, 98);
  }

  private void openWebsite() {
    String url = getString(R.string.prefs_web_url, HostNames.Companion.getDefaultHost());
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  private void openHomeEdit() {
    startActivityForResult(new Intent(requireActivity(), HomeEditActivity.class), 99);
  }

  private void openPrepaidUrl() {
    String url = getString(R.string.billing_card_prepaid_cta_url, HostNames.Companion.getSecureDefaultHost());
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  private void openNewPayment() {
    // Request code 412 routes the result to onActivityResult, which may chain into autopay.
    startActivityForResult(new Intent(requireActivity(), NewPaymentActivity.class), 412);
  }

  private void openReportOutage(Bill outage) {
    Intent i = new Intent(requireActivity(), ReportOutageActivity.class);
    // The outage object from the card event is passed whole as the status extra.
    i.putExtra("com.draratix.mobile.outagestatus", outage);
    startActivityForResult(i, 6);
  }

  private void openTutorial() {
    startActivityForResult(new Intent(requireActivity(), TutorialActivity.class), 100);
  }

  private void onPersonalize() {
    openHomeEdit();
    FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeAction.personalize_button);
  }

  /**
   * Package-private entry point for a forced refresh with scrolling.
   */
  void refreshHome() {
    refreshData(true, true);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Each branch requires RESULT_OK, so cancelled results are ignored. A finished tutorial (100)
    // goes straight on to the wallet with the OTP extra.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      openWallet(false);
    } else if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
      // After personalization, wallet and outage results, the scroll is posted and bills are
      // reloaded.
      scrollView.post(this::scrollToTopAfterPersonalize);
      viewModel.refreshBills();
      FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeAction.personalize_complete);
    } else if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
      scrollView.post(this::scrollToTopAfterWallet);
      viewModel.refreshBills();
    } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
      showToast(getString(R.string.outage_reported_success));
      scrollView.post(this::scrollToTopAfterOutage);
      viewModel.refreshBills();
    } else if (requestCode == 97 && resultCode == Activity.RESULT_OK) {
      viewModel.refreshBills();

      // Only an "unenrolled" status, compared ignoring case, shows the confirmation modal. It is
      // launched through accountActivityLauncher, so its result comes back to
      // onAccountActivityResult.
      if (data.getStringExtra("autoPayStatus").equalsIgnoreCase("unenrolled")) {
        Intent intent = new Intent(requireActivity(), ModalActivity.class);
        intent.putExtra("modalTitle", getString(R.string.autopay_modal_title_unenrolled));
        intent.putExtra("modalBody", getString(R.string.autopay_modal_body_unenrolled));
        intent.putExtra("modalImage", R.drawable.img_green_confirmation);
        // The extra button is added only for BGE or an Draratix utility.
        if(BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility()) {
          intent.putExtra("modalButton", getString(R.string.autopay_modal_button_bill_payment_activity));
        }
        accountActivityLauncher.launch(intent);
      }
    } else if (requestCode == 412 && resultCode == Activity.RESULT_OK) {
      // The constant sits on the left, so a missing extra simply fails the test; the home data is
      // then force-refreshed whatever the payment result was.
      if ("resultEnrollAutoPay".equals(data.getStringExtra("paymentResult"))) {
        openAutoPay();
      }
      refreshData(true, true);
    }
  }

  @Override
  public void onCardEvent(HomeCard.CardType cardType, Object cardData) {
    // Card types with no case here, such as Usage and Template, are ignored.
    switch (cardType) {
      case Bill: {
        // For a Bill event, the data is an action id. 0 opens the tutorial, 2 the wallet in plain
        // mode, 4 the payment prompt, and 3 or null data opens autopay. Any other id falls through
        // both inequality tests; for example, id 1 calls openWallet(false).
        if (cardData != null) {
          // The cast requires the data to be an Integer.
          int id = (int) cardData;
          if (id == 0) {
            openTutorial();
            break;
          } else if (id == 2) {
            openWallet(true);
            break;
          } else if (id != 3) {
            if (id != 4) {
              openWallet(false);
              break;
            } else {
              showPaymentPrompt();
              break;
            }
          }
        }
        openAutoPay();
        break;
      }
      case TeachEdit: {
        openHomeEdit();
        FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeAction.personalize_banner);
        break;
      }
      case Outage: {
        // Outage event data is cast to Bill.
        openReportOutage((Bill) cardData);
        break;
      }
      case Prepaid: {
        openPrepaidUrl();
        break;
      }
      default: {
        break;
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
      // i is a generated data binding property id
      @Override
      public void onPropertyChanged(Observable observable, int i) {
        // The values are generated binding property ids. The first stops the spinner only once
        // both the bill and account-detail loads are done. The second stops it and then checks the
        // phone promo. The third refreshes without scrolling.
        if (i == 497) {
          if (!viewModel.isLoadingBills() && !viewModel.isLoadingAccountDetails()) swipeRefresh.setRefreshing(false);
        } else if (i == 212) {
          if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
          checkPhoneNumber();
        } else if (i == 210) {
          refreshData(true, false);
        }
      }
    };
    // Unregistering first means a repeated onCreate cannot leave the receiver registered twice. It
    // is registered against the application instance, so it outlives the view until onDestroy.
    LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).unregisterReceiver(paymentUpdateReceiver);
    LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).registerReceiver(paymentUpdateReceiver, new IntentFilter("new-payment-updated"));
    viewModel.addOnPropertyChangedCallback(propertyChangedCallback);
  }

  @NonNull
  @Override
  public BillOverviewPresenter createViewModel() {
    // Every service comes from ServiceLocator using the host activity or context, so this must run
    // while the fragment is attached.
    return new BillOverviewPresenter(
        ServiceLocator.provideAuthenticator(requireActivity()),
        ServiceLocator.providePushService(requireActivity()),
        ServiceLocator.provideLocationService(requireActivity()),
        ServiceLocator.provideAnalytics(requireActivity()),
        ServiceLocator.provideSessionManager(requireActivity()),
        ServiceLocator.provideStorage(requireActivity()),
        ServiceLocator.provideDeviceInfo(requireContext()),
        ServiceLocator.providePreferences(requireContext())
    );
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setStyle(AccountPickerViewModel.Style.ON_PRIMARY);
    HomeFragmentBinding binding = HomeFragmentBinding.inflate(inflater, container, false);
    binding.setViewModel(viewModel);

    swipeRefresh = binding.refreshLayout;
    scrollView = binding.scrollView;
    RecyclerView recyclerView = binding.recyclerView;

    binding.actionButton.setOnClickListener(this::onPersonalizeClick);
    binding.baseElectric.mButton.setOnClickListener(this::onActionClick);
    binding.label.label.setOnClickListener(this::onRetryClick);
    binding.subtitle.setOnClickListener(this::onTermsClick);

    // The fragment becomes the card listener, so card events arrive in onCardEvent.
    viewModel.setListener(this);
    recyclerView.setAdapter(viewModel.getAdapter());
    // Nested scrolling is turned off so the list does not scroll on its own.
    recyclerView.setNestedScrollingEnabled(false);
    swipeRefresh.setOnRefreshListener(this::onRefresh);

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    // Mirrors onCreate, so neither the presenter nor the broadcast manager keeps a reference to
    // the destroyed fragment.
    viewModel.removeOnPropertyChangedCallback(propertyChangedCallback);
    LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).unregisterReceiver(paymentUpdateReceiver);
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Screen tracking runs on every resume, not only on the first display.
    ScreenTrackingKt.trackFragmentScreen(this, ScreenName.HomeView);
    AnalyticsTracker.trackScreen("HomeOfferComplete");
  }

}
