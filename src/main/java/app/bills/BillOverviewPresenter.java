/*
 * Drives the home screen's card list and bill summary for the current account, as an observable
 * view model built on AccountPickerViewModel. Property ids raised on this object and on each
 * update card's view model all reach one callback. That callback reacts to network, account and
 * account-detail changes by loading the account's charge lines through ServiceApi and rebuilding
 * the cards. buildAdapterItems fills HomeCardsAdapter with a fixed head of cards, then the cards
 * in the stored card order, then pushes the current Settings into every card. The fetching and
 * loading flags keep the callback from starting a second bill fetch and let bindings show
 * progress.
 */
package app.bills;

import accountpicker.AccountPickerViewModel;
import analytics.AccessibilityUtils;
import analytics.OutageUtils;
import analytics.TextUtil;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import api.AccountApi;
import api.AccountService;
import api.AddressApi;
import api.BillingApi;
import api.OutageApi;
import api.PaymentApi;
import api.Result;
import api.ResourceStrings;
import api.ServiceApi;

import app.mibetec.ProjectedBillScreen;
import app.billcard.BillCard;
import app.billdetail.BillDetailCard;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Account2;
import app.model.ChargeLine;
import app.model.Meter2;
import app.model.Settings;
import app.outage.OutageCard;
import app.teach.TeachEditController;
import app.update.UpdateController;
import app.util.DateUtils2;
import app.viewmodel.SessionBackedLookup;
import app.weather.WeatherCard;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import home.promo.HomePromoCardView;
import mellerex.MelleRexSection;
import ui.appointment.AppointmentCard;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class BillOverviewPresenter extends AccountPickerViewModel {

    private final BillingApi billingSource;
    private final ServiceApi repository;
    private final AddressApi helper;
    private final AccountService parser;
    private final ResourceStrings reader;
    private final PaymentApi notifier;
    private final AccountApi store;
    private final OutageApi tracker;

    /**
     * Owns the cards that are shown; buildAdapterItems clears and refills it, while setSummary and
     * setListener push into the cards it already holds.
     */
    private final HomeCardsAdapter adapter;
    /**
     * May stay null until setSummary runs; getSummary hides that from bindings by returning an
     * empty Settings.
     */
    private Settings summary;

    private final SimpleDateFormat dateFormat = DateUtils2.utilityFormatter("MM/dd/yyyy");
    /**
     * US currency formatting, so 42.5 becomes "$42.50".
     */
    private NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

    /**
     * Charge lines from the last completed service-history fetch; hasItems reads them.
     */
    private List<ChargeLine> items;
    private HomeCard.CardListener listener;
    private boolean loading;
    private boolean expanded = false;
    /**
     * Set by loadBills and cleared only in onBillsLoaded, so the callback won't start a second
     * fetch while one is in flight.
     */
    private boolean fetching = false;

    /**
     * Registered on this presenter in the constructor and on every UpdateController view model
     * built in buildAdapterItems, so ids raised by either source land here.
     */
    private Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            switch (propertyId) {
                case 210:
                    updateNetworkAvailability();
                    return;
                case 212:
                    AccountPickerViewModel accountPickerViewModel = BillOverviewPresenter.this;
                    // When the account is unchanged, bills are fetched only if the meter has
                    // settings but no charge lines yet and no fetch is running.
                    if (!accountPickerViewModel.isSelectedAccountChanged(accountPickerViewModel.getCurrentAccount().getNumber())) {
                        Meter2 meter = repository.getCurrentAccount().getMeter();
                        boolean needsBills = meter != null && meter.getSettings() != null && meter.getSettings().getChargeLines() == null;
                        if (!fetching && needsBills) {
                            loadBills();
                        }
                        return;
                    }
                    // For a changed account, its number is recorded, its bills are fetched unless
                    // a fetch is running, and the cards are rebuilt; refreshBills raises 212
                    // again, which re-enters this case.
                    setSelectedAccountId(accountPickerViewModel.getCurrentAccount().getNumber());
                    if (!fetching) {
                        loadBills();
                    }
                    refreshBills();
                    return;
                case 496:
                    // Rebuilds only once accounts and details are done loading, isBlocked is false
                    // and no account details exist yet.
                    if (isLoadingAccounts() || isLoadingAccountDetails() || isBlocked() || getAccountDetails() != null) {
                        return;
                    }
                    refreshBills();
                    return;
                case 1002:
                    adapter.dispatchCardAction(HomeCard.CardType.Urgent, 8);
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * Writes the result into the meter captured when the fetch began, so a reply arriving after an
     * account switch still lands on the meter it was asked for, while items always takes the
     * latest reply.
     */
    private void onBillsLoaded(Meter2 meter, Result result) {
        meter.getSettings().setChargeLines((List) result.getValue());
        items = (List) result.getValue();
        fetching = false;
    }

    private void loadBills() {
        // Without a meter nothing is fetched and fetching is left false.
        final Meter2 meter = repository.getCurrentAccount().getMeter();
        if (meter == null) {
            return;
        }

        fetching = true;
        repository.getServiceHistory(repository.getCurrentAccount(), result -> {
            onBillsLoaded(meter, result);
        });
    }

    public BillOverviewPresenter(ServiceApi repository, BillingApi billingSource, AddressApi helper, AccountService parser, OutageApi tracker, ResourceStrings reader, PaymentApi notifier, AccountApi store) {
        addOnPropertyChangedCallback(propertyCallback);
        adapter = new HomeCardsAdapter();
        this.billingSource = billingSource;
        this.repository = repository;
        this.reader = reader;
        this.helper = helper;
        this.parser = parser;
        this.notifier = notifier;
        this.store = store;
        this.tracker = tracker;

        // Runs the same network update as id 210 once, at construction.
        updateNetworkAvailability();
    }

    public boolean isAccountSwitched() {
        // True only in the Draratix utility build, with a current account whose number differs
        // from a non-blank getAccountNumber; for example, "100" held and "200" current gives true.
        return AccessibilityUtils.isDraratixUtility() &&
                getCurrentAccount() != null &&
                !TextUtil.isBlank(getAccountNumber()) &&
                !getAccountNumber().equals(getCurrentAccount().getNumber());
    }

    public boolean hasBrandLogo() {
        // Needs both a logo for the account's rate class (ACE, DPL or PEPCO) and
        // hasMultipleAccounts.
        return getBrandLogoResId() != null && hasMultipleAccounts();
    }

    public boolean isSupported() {
        return AccessibilityUtils.isDraratixUtility();
    }

    public void refreshBills() {
        // With no current account nothing is rebuilt and the loading flag keeps its value.
        if (repository.getCurrentAccount() == null) {
            return;
        }

        // Loading is raised here and lowered at the end of buildAdapterItems.
        setLoading(true);
        buildAdapterItems(repository.getCurrentAccount().getMeter());
        notifyPropertyChanged(212);
    }

    /**
     * True while the charge lines of the current account are being fetched.
     */
    public boolean isLoadingBills() {
        return fetching;
    }

    /**
     * After the settings check: the current account's details are fetched (a forced refresh) or
     * reused; their answer (212) loads the bills and rebuilds the cards.
     */
    public void fetchBills(boolean forceRefresh, boolean shouldScroll) {
        // A forced refresh always refetches the details; otherwise they are fetched only when
        // needed.
        if (forceRefresh) {
            fetchCurrentAccountDetails(true, false);
        } else {
            fetchCurrentAccountDetailsIfNeeded(true);
        }
    }

    public final void resetView() {
        updateNetworkAvailability();
        adapter.setAllExpanded(true);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
    }

    public void setExpanded(boolean value) {
        this.expanded = value;
        notifyPropertyChanged(523);
    }

    /**
     * summary must be non-null here. Existing cards get the new data, and a full rebuild happens
     * only when the summary puts home under maintenance.
     */
    public void setSummary(Settings summary) {
        this.summary = summary;
        adapter.setAllCardData(summary);
        // Expansion follows isBiometricEnabled, and only an expanded state triggers a full rebuild
        // through refreshBills.
        setExpanded(this.summary.isBiometricEnabled());
        if (isExpanded()) {
            refreshBills();
        }
    }

    public boolean shouldShowPromo() {
        // Only the COMED build can show the promo, and only for accounts whose rate code contains
        // the fixed code below.
        if (BuildSettings.flavor == UtilityCompany.COMED) {
            Meter2 account = getAccountDetails();
            if (account != null && account.getRateInfo() != null && account.getRateInfo().getRateCode() != null && account.getRateInfo().getRateCode().contains("9999999")) {
                long lastShownMillis = DraratixMobileApplication.getApi().getLastPromoShownTime();
                // Shows again after a year: 1000L*60*60*24*365 = 31,536,000,000 ms, computed as
                // long because it exceeds the int range; a stored time of 0 means never shown and
                // also returns true.
                if (lastShownMillis != 0 && System.currentTimeMillis() - lastShownMillis > 1000L * 60 * 60 * 24 * 365) {
                    return true;
                } else if (lastShownMillis == 0) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void buildAdapterItems(Meter2 account) {
        if (account == null) {
            return;
        }

        // Every rebuild starts from an empty adapter.
        adapter.clearCards();
        adapter.addCard(new WeatherCard(repository, parser, reader, notifier));
        UpdateController updateController = new UpdateController();
        // Lets this card's property changes reach propertyCallback; each rebuild adds a new
        // registration on a new controller.
        updateController.getViewModel().addOnPropertyChangedCallback(propertyCallback);
        adapter.addCard(updateController);
        // The edit tutorial shows while the stored tutorial version compares lower than the
        // current card schema version.
        if (TextUtil.compareVersions(DraratixMobileApplication.getApi().getHomeEditTutorialVersion(), HomeCard.getSchemaVersion()) < 0) {
            adapter.addCard(new TeachEditController()
                    .setCardListener(listener));
        }

        // With exactly one phase a BillCard leads, and the Bill entry in the order below adds a
        // BillDetailCard as well.
        if (account.getPhaseCount() == 1) {
            adapter.addCard(new BillCard()
                    .setCardListener(listener));
        }

        AppointmentCard appointments = new AppointmentCard();
        adapter.addCard(appointments);

        String cardTypes = DraratixMobileApplication.getApi().getHomeCardOrder();
        HomeCard.CardType[] cards;
        // An empty stored order splits to one empty string, which selects the default types;
        // "Bill,Outage" gives {Bill, Outage} in that order.
        String[] cardParts = cardTypes.split(",");
        if (cardParts.length == 1 && cardParts[0].isEmpty()) {
            cards = HomeCard.defaultCardTypes();
        } else {
            cards = new HomeCard.CardType[cardParts.length];
            for (int i = 0; i < cardParts.length; i++) {
                cards[i] = HomeCard.parseCardType(cardParts[i]);
            }
        }

        for (HomeCard.CardType card : cards) {
            // Types without a case add nothing; continue skips straight to the next type.
            switch (card) {
                case Template:
                    adapter.addCard(new HomePromoCardView());
                    break;
                case Outage:
                    adapter.addCard(new OutageCard().setCardListener(listener));
                    break;
                case Bill:
                    // Zero phases get the plain bill card; any other count gets the detail card.
                    if (account.getPhaseCount() == 0) {
                        adapter.addCard(new BillCard().setCardListener(listener));
                    } else {
                        adapter.addCard(new BillDetailCard(false).setCardListener(listener));
                    }

                    break;
                case Usage:
                    if (account.getPhaseCount() == 0) {
                        continue;
                    }

                    // Smart-rewards tariffs get MelleRexSection; every other tariff gets
                    // SessionBackedLookup.
                    if (account.computeTariffType(repository.getCurrentAccount()) == Meter2.TariffType.SMART_REWARDS) {
                        adapter.addCard(new MelleRexSection(repository));
                    } else {
                        adapter.addCard(new SessionBackedLookup(notifier, repository, reader));
                    }
                    break;
                case ProjectedBill:
                    if (account.getPhaseCount() != 0 && account.isModeledForOpower()) {
                        adapter.addCard(new ProjectedBillScreen());
                    }
                    break;
            }
        }

        // Data and collapse state are applied after all cards exist so that new cards get them
        // too; summary may still be null here.
        adapter.setAllCardData(summary);
        adapter.setAllExpanded(false);
        setLoading(false);
    }

    public void setListener(HomeCard.CardListener listener) {
        // Kept for cards built later and pushed to the cards that already exist.
        this.listener = listener;
        adapter.setAllListeners(listener);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public boolean isBgeCustomer() {
        return getAccountDetails() != null && BuildSettings.flavor == UtilityCompany.BGE && getAccountDetails().isBgEasyEnrolled();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public Settings getSummary() {
        // Never null, so bindings can read it before setSummary runs.
        return summary == null ? new Settings() : summary;
    }

    /**
     * Maps ACE, DPL and PEPCO rate classes to their white logos; any other class, or no current
     * account, gives null.
     */
    public Integer getBrandLogoResId() {
        if (getCurrentAccount() != null && getCurrentAccount().getRateClass() != null) {
            if (getCurrentAccount().getRateClass() == UtilityCompany.ACE) {
                return R.drawable.img_white_logo_ace;
            } else if (getCurrentAccount().getRateClass() == UtilityCompany.DPL) {
                return R.drawable.img_white_logo_dpl;
            } else if (getCurrentAccount().getRateClass() == UtilityCompany.PEPCO) {
                return R.drawable.img_white_logo_pepco;
            }
        }

        return null;
    }

    public String getAmountDueText() {
        // Formats the current account's last payment amount as US currency.
        return currencyFormat.format(OutageUtils.getLastPaymentAmount(getCurrentAccount()));
    }

    public String getDueDateText() {
        // Shows "--" when there is no last payment date.
        return OutageUtils.getLastPaymentDate(getCurrentAccount()) != null ? dateFormat.format(OutageUtils.getLastPaymentDate(getCurrentAccount())) : "--";
    }

    public boolean isPaymentPending() {
        // False until account details have loaded, whatever the pending-payment check would say.
        return getAccountDetails() != null && OutageUtils.hasPendingPaymentForAccount(getCurrentAccount());
    }

    public boolean hasItems() {
        // False for both a null list and an empty one.
        return items != null && items.size() > 0;
    }

    public boolean isLoading() {
        return loading;
    }
}
