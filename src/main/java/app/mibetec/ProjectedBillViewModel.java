/*
 * Drives the projected-bill home card. loadProjectedBill checks the current account and sets the
 * ineligible, no-data and loading flags, then fetches bills asynchronously and passes the list to
 * setBillData. setBillData records which energy types have a bill and drops a selected view id
 * whose type has disappeared. The text getters read the bill chosen by getSelectedBill, which
 * falls back to electric, then gas, then an empty Bill2. Until isProjectedAvailable is true, they
 * return fixed placeholder text and do not read bill data.
 */
package app.mibetec;

import android.view.View;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.common.MainActivity;
import com.ifactorconsulting.acelectric.R;

import app.bills.HomeCardViewModel;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.dialog.MessageDialogFragment;
import app.model.Account2;
import app.model.Bill2;
import app.ui.DialogHost;

import analytics.AccessibilityUtils;
import analytics.DateFormatType;
import analytics.FirebaseAnalyticsLogger;
import analytics.HomeScreenKey;
import analytics.OutageUtils;

import api.PaymentApi;
import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;
import api.ServiceApi;

import java.text.NumberFormat;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

public final class ProjectedBillViewModel extends HomeCardViewModel {

  private final PaymentApi repository;
  private final ServiceApi userAccount;
  private final ResourceStrings resources;

  /**
   * Null until setBillData runs from a fetch callback.
   */
  private Bill2.UtilityBills billData;
  private boolean loading = false;
  private boolean noData = false;
  private boolean ineligible = false;
  /**
   * As selectType reads it, 0 means electric and any other value means gas.
   */
  private int selectedType = 0;
  /**
   * Both formatters use US dollars. costFormat keeps cents, while wholeDollarFormat is cut to
   * whole dollars in the constructor.
   */
  private NumberFormat costFormat = NumberFormat.getCurrencyInstance(Locale.US);
  private NumberFormat wholeDollarFormat = NumberFormat.getCurrencyInstance(Locale.US);
  /**
   * Rebuilt on each setBillData call; an empty set makes isProjectedAvailable false.
   */
  private EnumSet<EnergyType> enabledTypes = EnumSet.noneOf(EnergyType.class);
  /**
   * -1 means no explicit selection; otherwise it holds R.id.projected_electric or
   * R.id.projected_gas, and it takes precedence over enabledTypes in getSelectedBill.
   */
  private int selectedViewId = -1;

  /**
   * The three services are read from the application's static service factory at construction.
   */
  public ProjectedBillViewModel() {
    super();
    this.repository = DraratixMobileApplication.serviceFactory.getDeviceInfo();
    this.userAccount = DraratixMobileApplication.serviceFactory.getAuthenticator();
    this.resources = DraratixMobileApplication.serviceFactory.getStorage();

    //whole-dollar amounts, without cents
    this.wholeDollarFormat.setMaximumFractionDigits(0);
  }

  public enum EnergyType {
    ELECTRIC, GAS
  }

  private void setIneligible(boolean ineligible) {
    this.ineligible = ineligible;
  }

  private void setNoData(boolean noData) {
    this.noData = noData;
  }

  /**
   * Only this flag setter notifies bindings. In loadProjectedBill's ineligible and fetch paths,
   * the setLoading call that follows is what refreshes views after setIneligible and setNoData.
   */
  private void setLoading(boolean loading) {
    this.loading = loading;
    notifyPropertyChanged(494);
  }

  public int getSelectedType() {
    return this.selectedType;
  }

  /**
   * True only when loading has finished, at least one energy type is enabled, and the current
   * account has a meter; every text getter checks this first.
   */
  public boolean isProjectedAvailable() {
    return !this.isLoading()
        && !this.getEnabledTypes().isEmpty()
        && userAccount.getCurrentAccount() != null
        && userAccount.getCurrentAccount().getMeter() != null;
  }

  public boolean isIneligible() {
    return ineligible;
  }

  public boolean hasNoData() {
    return noData;
  }

  /**
   * False whenever the projection is unavailable; otherwise true exactly when the selected bill is
   * not past due. That makes getCostText show days until due instead of an amount.
   */
  public boolean isUsageOnly() {
    if (!this.isProjectedAvailable()) {
      return false;
    }

    return !this.getSelectedBill().isPastDue();
  }

  public boolean isLoading() {
    return loading;
  }

  /**
   * If either card-data flag is set, loadProjectedBill returns at once and leaves all flags as
   * they were.
   */
  public boolean isUsageLimited() {
    return this.getCardData().isNotificationsEnabled() || this.getCardData().isMarketingEnabled();
  }

  public boolean hasMultipleTypes() {
    return this.getEnabledTypes().size() > 1;
  }

  /**
   * Acts only when the view's context is a MainActivity; it opens the usage screen for the current
   * selectedViewId, which may still be -1, and logs an analytics event.
   */
  public void onLearnMoreClicked(View v) {
    if (v.getContext() instanceof MainActivity) {
      ((MainActivity) v.getContext()).showUsageFragment(selectedViewId);
      FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE,HomeScreenKey.HomeAction.projected_bill_cta);
    }
  }

  /**
   * Example: bills with an electric bill and no gas bill give {ELECTRIC}, and a gas selection
   * resets to -1 so getSelectedBill falls back to electric. An empty set sets noData without
   * notifying.
   */
  public void setBillData(Bill2.UtilityBills utilityBills) {
    this.billData = utilityBills;
    // A fresh set on each call, so types from a previous account do not carry over.
    this.enabledTypes = EnumSet.noneOf(EnergyType.class);

    if (this.billData.getElectricBill() != null) {
      this.enabledTypes.add(EnergyType.ELECTRIC);
    }

    if (this.billData.getGasBill() != null) {
      this.enabledTypes.add(EnergyType.GAS);
    }

    // Clears a selection whose bill is gone, so getSelectedBill does not return a missing bill for
    // it.
    if ((this.selectedViewId == R.id.projected_electric && !this.enabledTypes.contains(EnergyType.ELECTRIC))
        || (this.selectedViewId == R.id.projected_gas && !this.enabledTypes.contains(EnergyType.GAS))) {
      this.selectedViewId = -1;
    }

    if (enabledTypes.size() == 0) {
      setNoData(true);
    } else {
      notifyPropertyChanged(110);
    }
  }

  public void setSelectedViewId(int selectedViewId) {
    this.selectedViewId = selectedViewId;
    notifyPropertyChanged(767);
}

  /**
   * Maps 0 to the electric view id and anything else to gas, notifies for the view id and then for
   * the type, and logs the matching analytics event.
   */
  public void selectType(int selectedType) {
    this.selectedType = selectedType;
    if(selectedType == 0) {
      setSelectedViewId(R.id.projected_electric);
      FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE,HomeScreenKey.HomeAction.projected_bill_electric_press);
    } else {
      setSelectedViewId(R.id.projected_gas);
      FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE,HomeScreenKey.HomeAction.projected_bill_gas_press);
    }
    notifyPropertyChanged(773);
  }

  /**
   * The view's context is cast to DialogHost without a check, so it must implement it.
   */
  public void showProjectedDescription(View v) {
    new MessageDialogFragment(
        resources.getString(R.string.bill_analysis_dialog_projected_description),
        resources.getString(R.string.bill_analysis_dialog_projected_title)
    ).show(((DialogHost)v.getContext()).getDialogManager(), "");
  }

  /**
   * Each call re-evaluates eligibility and, when the account is eligible, starts a new fetch.
   */
  public void loadProjectedBill(boolean expanded) {
    if (this.isUsageLimited()) { return; }

    // Without an account or a meter there is nothing to query, so the card is marked as having no
    // data.
    if (this.userAccount == null || this.userAccount.getCurrentAccount() == null || this.userAccount.getCurrentAccount().getMeter() == null) {
      this.setNoData(true);
      return;
    }

    // An account that fails the payment check, or whose meter fails the modeling check, is
    // ineligible; loading is cleared so the card stops showing progress.
    if(!OutageUtils.isPaymentAllowed(this.userAccount.getCurrentAccount()) || !this.userAccount.getCurrentAccount().getMeter().isModeledForOpower()) {
      this.setIneligible(true);
      this.setNoData(false);
      this.setLoading(false);
      return;
    }

    // Resetting the flags before the request keeps an earlier ineligible or no-data result from
    // showing during the load.
    this.setIneligible(false);
    this.setNoData(false);
    this.setLoading(true);

    Account2 acct = this.userAccount.getCurrentAccount();

    // Only the result value is read: null or empty gives noData, anything else goes to
    // setBillData. Loading ends last in both cases, so views refresh after the new state is in
    // place.
    repository.getBills(acct.getNumber(), acct.getMeter().getPremiseNumber(), new ResponseCallback<List<Bill2>>() {
      @Override
      public void onResponse(Result<List<Bill2>> response) {
        List<Bill2> bills = response.getValue();

        if (bills == null || bills.size() < 1) {
          ProjectedBillViewModel.this.setNoData(true);
        } else {
          ProjectedBillViewModel.this.setBillData(new Bill2.UtilityBills(bills));
        }
        ProjectedBillViewModel.this.setLoading(false);
      }
    });
  }

  public EnumSet<EnergyType> getEnabledTypes() {
    return this.enabledTypes;
  }

  public Bill2.UtilityBills getBillData() {
    return this.billData;
  }

  /**
   * Shows the current reading as whole dollars when the meter supports cost, or when the
   * AccessibilityUtils utility check passes and both current reading and total usage are positive;
   * for example, 123.6 becomes $124. Otherwise it shows the previous reading with a unit.
   */
  public String getSpentText() {
    if (!this.isProjectedAvailable()) {
      return resources.getString(R.string.bill_analysis_home_projected_spent);
    }

    boolean supportCost = userAccount.getCurrentAccount().getMeter().supportsCost()
        || (AccessibilityUtils.isDraratixUtility() && getSelectedBill().getCurrentReading() > 0 && getSelectedBill().getTotalUsage() > 0);

    if (supportCost) {
      return resources.getString(
          R.string.bill_analysis_home_projected_spent,
          wholeDollarFormat.format(getSelectedBill().getCurrentReading())
      );
    }

    // Therms by default, CCF for the flavor and utility tested below, and kWh whenever electric is
    // selected, which overrides both.
    String unit = " therms";
    if(BuildSettings.flavor == UtilityCompany.PECO || AccessibilityUtils.isDraratixUtility()) {
      unit = " CCF";
    }

    if (this.getSelectedViewId() == R.id.projected_electric) {
      unit = " kWh";
    }

    return resources.getString(
        R.string.bill_analysis_home_projected_used,
        getSelectedBill().getPrevReading() + unit
    );


  }

  /**
   * Uses the same availability and cost checks as getSpentText, but shows total usage with cents
   * (87.5 gives $87.50). When isUsageOnly holds, it shows a pluralised day count; without cost
   * support, it shows average usage with the unit.
   */
  public String getCostText() {
    if (!this.isProjectedAvailable()) {
      return "$0.00";
    }

    if (this.isUsageOnly()) {
      return resources.getPluralString(
          R.plurals.bill_analysis_days,
          getSelectedBill().getDaysUntilDue(),
          getSelectedBill().getDaysUntilDue()
      );
    }

    boolean supportCost = userAccount.getCurrentAccount().getMeter().supportsCost()
        || (AccessibilityUtils.isDraratixUtility() && getSelectedBill().getCurrentReading() > 0 && getSelectedBill().getTotalUsage() > 0);

    if (supportCost) {
      return costFormat.format(getSelectedBill().getTotalUsage());
    }

    String unit = " therms";
    if(BuildSettings.flavor == UtilityCompany.PECO || AccessibilityUtils.isDraratixUtility()) {
      unit = " CCF";
    }

    if (this.getSelectedViewId() == R.id.projected_electric) {
      unit = " kWh";
    }

    return getSelectedBill().getAverageUsage() + unit;
  }

  /**
   * The due date comes first and the statement date second, each as month and day; while
   * unavailable, a fixed sample range is returned.
   */
  public String getDateRangeText() {
    if (!this.isProjectedAvailable()) {
      return "JAN 1 - FEB 1";
    }

    return String.format("%s - %s", DateFormatType.MON_SPACE_DAY.formatDate(getSelectedBill().getDueDate()), DateFormatType.MON_SPACE_DAY.formatDate(getSelectedBill().getStatementDate()));
  }

  /**
   * An explicit selection wins. With none, the first enabled type becomes the selection as a side
   * effect, which also posts a property change from inside this getter. With nothing selected or
   * enabled, it returns an empty Bill2 rather than null.
   */
  public Bill2 getSelectedBill() {
    if (this.getSelectedViewId() == R.id.projected_electric) {
      return billData.getElectricBill();
    } else if (this.getSelectedViewId() == R.id.projected_gas) {
      return billData.getGasBill();
    } else if (this.getEnabledTypes().contains(EnergyType.ELECTRIC)) {
      this.setSelectedViewId(R.id.projected_electric);
      return billData.getElectricBill();
    } else if (this.getEnabledTypes().contains(EnergyType.GAS)) {
      this.setSelectedViewId(R.id.projected_gas);
      return billData.getGasBill();
    }

    //default return
    return new Bill2();
  }

  public int getSelectedViewId() {
    return selectedViewId;
  }
}
