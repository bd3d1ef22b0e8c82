/*
 * Resolves Android data binding requests for this module's layouts. Given a layout resource id and
 * an inflated root view, it picks and constructs the matching ViewDataBinding subclass. Given a
 * root tag string, it returns that layout's resource id. Two static tables hold all state:
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small case number for the switch in
 * getDataBinder, and InnerLayoutIdLookup.sKeys turns a tag string back into an R.layout id. The
 * four overrides keep no per-call state, so once the class is loaded they can be called in any
 * order.
 */
package com.draratix.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.binding.ModalCollapsingToolbarBinding;
import app.binding.ModalImageBinding;
import app.binding.TextInputRecyclerBinding;
import app.binding.NoNetworkBinding;
import app.binding.AccountSheetBinding;
import app.binding.BillBreakdownBinding2;
import app.binding.HomeScreenBinding;
import app.binding.StopDetailBindingImpl;
import app.binding.QuestionsBindingImpl;
import app.binding.InputFormBinding;
import app.binding.ItemRowBinding;
import app.binding.ListItemBinding;
import app.binding.MoveLayoutBinding;
import app.binding.PreferenceOptionsBinding;
import app.binding.ValueLabelBinding;
import app.binding.LoadingListBinding;
import app.binding.ConstraintItemBinding;
import app.binding.AccountSummaryBinding;
import app.binding.MakepassBindingImpl;
import app.binding.StopServiceBinding;
import app.binding.RegistrationFieldsBinding;
import app.binding.ForgotAccountNumberBinding;
import app.binding.AlertItemBinding;
import app.binding.AutopayBannerBinding;
import app.binding.PaymentMethodBinding;
import app.binding.TemperatureSliderBinding;
import app.binding.SwipeRefreshBindingImpl;
import app.binding.AnonAddressListBindingImpl;
import app.binding.AccountItemBindingImpl;
import app.binding.AmountSheetBindingImpl;
import app.binding.MoreBinding;
import app.binding.StartServiceBinding;
import app.binding.PaymentFormBinding;
import app.binding.RecyclerSectionBinding;
import app.binding.RadioOptionBinding;
import app.binding.ActionButtonBinding;
import app.binding.ContactInfoBindingImpl;
import app.binding.OutageMapBindingImpl;
import app.binding.RecyclerLayoutBindingImpl;
import app.binding.ToolbarWebViewBinding;
import app.binding.AlertsPreferenceBinding;
import app.binding.EventTrackerBindingImpl;
import app.binding.OptionsSheetBinding2;
import app.binding.AddressInputBinding;
import app.binding.MovingStopAddressBinding2;
import app.binding.ReportOutageBinding2;
import app.binding.StatusCardBinding;
import app.binding.SelectorItemBinding;
import app.binding.SectionHeaderBinding;
import app.binding.AccountInfoBinding;
import app.binding.OverrideBindingImpl;
import app.binding.TableBinding;
import app.binding.AppointmentPrepareBinding;
import app.binding.DetailRowBinding2;
import app.binding.MibeTecSmartBinding;
import app.binding.MovingIdentityBinding;
import app.binding.ScheduleDetailBinding;
import app.binding.InputFieldBinding2;
import app.binding.CardBillingBinding;
import app.binding.AccountItemBinding;
import app.binding.ViewOnlyBinding;
import app.binding.TempRowBinding;
import app.binding.ForgotPasswordBinding2;
import app.binding.AccountInfoBinding2;
import app.binding.WebViewActivityBinding;
import app.binding.AppointmentTabsBinding;
import app.binding.SelectableDetailBinding;
import app.binding.WebViewContentBinding;
import app.binding.MovingAddressBinding;
import app.binding.StopDetailBinding;
import app.binding.StormOutageBinding;
import app.binding.OutageCardBinding;
import app.binding.MoreBinding2;
import app.binding.FooterBinding;
import app.binding.PickerBinding;
import app.binding.HomeEditBinding;
import app.binding.PaymentBinding;
import app.binding.WebPageBinding2;
import app.binding.OutageTrackerBinding;
import app.binding.SelectedItemBinding;
import app.binding.SplashTimeoutBinding;
import app.binding.AddressInputBinding2;
import app.binding.MovingStopBinding;
import app.binding.BillingAccountBinding;
import app.binding.PrepaidCardBinding;
import app.binding.CardBackgroundBinding;
import app.binding.AccountLoaderBinding;
import app.binding.HomeDetailsFormBinding;
import app.binding.EnrollAutopayModalBinding;
import app.binding.TitleSubtitleBinding;
import app.binding.StormRootBinding;
import app.binding.PaymentSummaryBinding;
import app.binding.ProjectionCardBinding;
import app.binding.CollapsingToolbarBinding4;
import app.binding.MoveCompleteBinding;
import app.binding.StopServiceBinding2;
import app.binding.WebViewBinding2;
import app.binding.HomeCardProjectedBinding2;
import app.binding.ThermostatBinding;
import app.binding.ToolbarWebViewBinding2;
import app.binding.PaymentBindingImpl;
import app.binding.SelectableItemBinding;
import app.binding.TrendsBinding;
import app.binding.RefreshLayoutBinding;
import app.binding.UsageToolBinding;
import app.binding.MoveAgreementBinding;
import app.binding.TerminateBinding;
import app.binding.AnonListBinding;
import app.binding.MibeTecBinding;
import app.binding.AlertPreferencesBindingImpl;
import app.binding.LoginBinding;
import app.binding.RegistrationBinding;
import app.binding.WebPageBinding3;
import app.binding.StatusItemBinding;
import app.binding.FragmentBillingBinding;
import app.binding.RefreshLayoutBinding2;
import app.binding.RadioButtonItemBinding;
import app.binding.MultipleAccountBinding;
import app.binding.OutageStatusBinding;
import app.binding.FrameBinding;
import app.binding.TabsBinding2;
import app.binding.ItemRowBinding2;
import app.binding.LoginFormBinding;
import app.binding.PescAnimationBinding;
import app.binding.MainToolbarBinding;
import app.binding.MibeTecBarBinding;
import app.binding.ChangePasswordBinding2;
import app.binding.MaintenanceOutageBinding;
import app.binding.WalletItemBinding;
import app.binding.MovingStopAddressBinding3;
import app.binding.UsageCommercialBinding;
import app.binding.AnonValidateBinding;
import app.binding.ModalAnimationBinding;
import app.binding.AutopaySettingsBinding;
import app.binding.PrepaidCtaBinding;
import app.binding.BottomNavBinding2;
import app.binding.ThermostatPeakRewardsBinding;
import app.binding.MaintenanceOutageDetailBinding;
import app.binding.LoadingRecyclerBinding;
import app.binding.ChoiceDescriptionBinding;
import app.binding.RefreshLayoutBinding3;
import app.binding.MicrositeModalBinding;
import app.binding.ServiceChangeBinding;
import app.binding.OutageStatusBinding2;
import app.binding.PhoneNumberBinding;
import app.binding.HomeCardUrgentBinding2;
import app.binding.ActivityAutoPayChangeBankBinding2;
import app.binding.ViewWalletSheetAddRowBinding2;
import app.binding.MaintenanceBinding;
import app.binding.WebPageBinding4;
import app.binding.UnauthBinding;
import app.binding.PaymentDetailsBinding;
import app.binding.NoNetworkStateBinding;
import app.binding.UsageEnergyTipsBinding;
import app.binding.AccountEditBinding;
import app.binding.MoveReviewBinding;
import app.binding.RegistrationAccountBinding;
import app.binding.UsageFragmentBindingImpl;
import app.binding.ElectricGasBinding;
import app.binding.AutopaySettingsBinding2;
import app.binding.SelectableItemBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here must appear in four places that agree with each other. These are a
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP pairing it with its R.layout id, a case
 * in the single-view getDataBinder naming the expected tag and binding class, and an sKeys entry
 * mapping that tag back to the R.layout id. Each of the four holds 161 entries. Without the put,
 * getDataBinder returns null for that layout. Without the case, a known id falls out of the switch
 * and also yields null. Without the sKeys entry, getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not one of this module's layouts". A constant of 0 would
   * make its layout unreachable. The values run from 1 to 161 with no gaps, in the same sorted
   * order of layout file names used by the puts, the switch cases and the sKeys entries.
   */
  private static final int LAYOUT_ACCOUNTACTIVITYACTIVITYLISTITEM = 1;

  /**
   * Ids 1 to 6 cover the account_activity_*_list_item layouts. Sharing a name prefix does not mean
   * sharing a binding type: in getDataBinder id 2 builds AutopayBannerBinding, id 4
   * SectionHeaderBinding, id 5 ViewOnlyBinding and id 6 FooterBinding.
   */
  private static final int LAYOUT_ACCOUNTACTIVITYAUTOPAYLISTITEM = 2;

  private static final int LAYOUT_ACCOUNTACTIVITYBGEAUTOPAYLISTITEM = 3;

  private static final int LAYOUT_ACCOUNTACTIVITYHEADERLISTITEM = 4;

  private static final int LAYOUT_ACCOUNTACTIVITYSPACELISTITEM = 5;

  private static final int LAYOUT_ACCOUNTACTIVITYVIEWMORELISTITEM = 6;

  /**
   * The puts and cases refer to these constants by name, so renumbering only touches the
   * declarations. Two rules must still hold. Values must be distinct, because duplicate case
   * labels do not compile. Values must be above 0, because 0 is the miss value of the lookup.
   */
  private static final int LAYOUT_ACCOUNTPICKER = 7;

  /**
   * Ids 8 to 56 are the activity_ layouts, 49 in all (56 - 8 + 1). The binding each one receives
   * is fixed by its switch case and cannot be read off the layout name. For example,
   * activity_adjust_thermostat (8) builds ThermostatBinding, while activity_thermostat (47) builds
   * WebPageBinding3.
   */
  private static final int LAYOUT_ACTIVITYADJUSTTHERMOSTAT = 8;

  private static final int LAYOUT_ACTIVITYALERTPREFERENCES = 9;

  private static final int LAYOUT_ACTIVITYAPPOINTMENT = 10;

  /**
   * The three auto-pay activity layouts take ids 11, 12 and 13. In the switch they build
   * AutopaySettingsBinding, ActivityAutoPayChangeBankBinding2 and AutopaySettingsBinding2. So
   * activity_auto_pay and activity_auto_pay_settings receive two separate classes whose names
   * differ only by the trailing 2.
   */
  private static final int LAYOUT_ACTIVITYAUTOPAY = 11;

  private static final int LAYOUT_ACTIVITYAUTOPAYCHANGEBANK = 12;

  private static final int LAYOUT_ACTIVITYAUTOPAYSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYBILLBREAKDOWN = 14;

  private static final int LAYOUT_ACTIVITYBUDGETBILLING = 15;

  private static final int LAYOUT_ACTIVITYCONTACT = 16;

  private static final int LAYOUT_ACTIVITYENERGYWISEREWARDS = 17;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYHOMEEDIT = 19;

  private static final int LAYOUT_ACTIVITYHOMEPROFILE = 20;

  private static final int LAYOUT_ACTIVITYIFRAME = 21;

  private static final int LAYOUT_ACTIVITYLANDINGPAGE = 22;

  private static final int LAYOUT_ACTIVITYLOGIN = 23;

  /**
   * LAYOUT_ACTIVITYMAIN is 24. The static block stores R.layout.activity_main against 24, and the
   * case for 24 in getDataBinder is the only path that builds BottomNavBinding2.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 25;

  private static final int LAYOUT_ACTIVITYMODAL = 26;

  private static final int LAYOUT_ACTIVITYMOVESERVICE = 27;

  private static final int LAYOUT_ACTIVITYMYWALLET = 28;

  private static final int LAYOUT_ACTIVITYOUTAGEMAP = 29;

  private static final int LAYOUT_ACTIVITYOVERRIDE = 30;

  private static final int LAYOUT_ACTIVITYPAPERLESSBILLING = 31;

  /**
   * Ids 32 to 35 are the four activity_payment layouts. They build PaymentBinding,
   * EnrollAutopayModalBinding, PaymentBindingImpl and RegistrationBinding in that order. Each is a
   * separate case, so changing one layout's binding class does not affect the others.
   */
  private static final int LAYOUT_ACTIVITYPAYMENT = 32;

  private static final int LAYOUT_ACTIVITYPAYMENTCONFIRMATION = 33;

  private static final int LAYOUT_ACTIVITYPAYMENTNEW = 34;

  private static final int LAYOUT_ACTIVITYPAYMENTREVIEW = 35;

  private static final int LAYOUT_ACTIVITYPEAKENERGYSAVINGSCREDIT = 36;

  private static final int LAYOUT_ACTIVITYPEAKREWARDS = 37;

  private static final int LAYOUT_ACTIVITYPESCWEBVIEW = 38;

  private static final int LAYOUT_ACTIVITYREGISTRATIONCONFIRMATION = 39;

  private static final int LAYOUT_ACTIVITYRELEASEINFORMATION = 40;

  private static final int LAYOUT_ACTIVITYSCHEDULE = 41;

  private static final int LAYOUT_ACTIVITYSELECTDEVICE = 42;

  private static final int LAYOUT_ACTIVITYSERPTS = 43;

  private static final int LAYOUT_ACTIVITYSERWEBVIEW = 44;

  private static final int LAYOUT_ACTIVITYSPLASH = 45;

  private static final int LAYOUT_ACTIVITYSTOPSERVICE = 46;

  private static final int LAYOUT_ACTIVITYTHERMOSTAT = 47;

  private static final int LAYOUT_ACTIVITYUNAUTHMOVESERVICE = 48;

  private static final int LAYOUT_ACTIVITYUNAUTHOUTAGE = 49;

  private static final int LAYOUT_ACTIVITYUNAUTHENTICATEDUSEROPTIONS = 50;

  private static final int LAYOUT_ACTIVITYUPDATE = 51;

  private static final int LAYOUT_ACTIVITYUPDATESLIST = 52;

  private static final int LAYOUT_ACTIVITYUSAGEGRAPH = 53;

  private static final int LAYOUT_ACTIVITYVIEWSAVINGS = 54;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 55;

  private static final int LAYOUT_ACTIVITYWEBVIEWPKCE = 56;

  /**
   * Ids 57 to 59 are the adapter_ layouts. The resource name adapter_unauth_addres_selection is
   * used exactly as spelled, in the R.layout reference, in the switch tag and in the sKeys key.
   * All three must keep that same spelling for the lookups to match.
   */
  private static final int LAYOUT_ADAPTERCYCLINGSTATUS = 57;

  private static final int LAYOUT_ADAPTERSELECTDEVICE = 58;

  private static final int LAYOUT_ADAPTERUNAUTHADDRESELECTION = 59;

  /**
   * bar_view (60) sorts between the adapter_ and fragment_ names, which is the only reason it sits
   * here. In the switch it builds MibeTecBarBinding.
   */
  private static final int LAYOUT_BARVIEW = 60;

  /**
   * Ids 61 to 116 are the fragment_ layouts, the largest block at 56 entries (116 - 61 + 1).
   * Inserting a new fragment layout in name order would shift every later id by one. Since all
   * uses refer to the constants by name, that shift is harmless as long as the values stay
   * distinct and positive.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTACTIVITY = 61;

  private static final int LAYOUT_FRAGMENTACCOUNTACTIVITYDETAILS = 62;

  private static final int LAYOUT_FRAGMENTACCOUNTLOOKUP = 63;

  private static final int LAYOUT_FRAGMENTACCOUNTMOREACTIVITY = 64;

  private static final int LAYOUT_FRAGMENTACCOUNTSELECTION = 65;

  private static final int LAYOUT_FRAGMENTALERTS = 66;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTDETAILS = 67;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTS = 68;

  private static final int LAYOUT_FRAGMENTBGEOUTAGE = 69;

  private static final int LAYOUT_FRAGMENTBGESTORM = 70;

  private static final int LAYOUT_FRAGMENTBILLTRENDS = 71;

  private static final int LAYOUT_FRAGMENTBILLING = 72;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 73;

  private static final int LAYOUT_FRAGMENTCHOICEID = 74;

  private static final int LAYOUT_FRAGMENTEDITACCOUNTNICKNAME = 75;

  private static final int LAYOUT_FRAGMENTHOME = 76;

  private static final int LAYOUT_FRAGMENTMAKECREDENTIALS = 77;

  private static final int LAYOUT_FRAGMENTMORE = 78;

  /**
   * Ids 79 to 83 are fragment_move_* layouts and 84 to 96 are fragment_moving_* layouts. The two
   * prefixes are separate resources with separate tags. A root tagged
   * "layout/fragment_move_new_address_0" can only satisfy case 81 and is rejected by any
   * fragment_moving case.
   */
  private static final int LAYOUT_FRAGMENTMOVEADDRESSAUTOPOPULATE = 79;

  private static final int LAYOUT_FRAGMENTMOVEIDVERIFICATION = 80;

  private static final int LAYOUT_FRAGMENTMOVENEWADDRESS = 81;

  private static final int LAYOUT_FRAGMENTMOVESERVICEAPTNO = 82;

  private static final int LAYOUT_FRAGMENTMOVESERVICECOMPLETE = 83;

  private static final int LAYOUT_FRAGMENTMOVINGAGREEMENTUPDATE = 84;

  private static final int LAYOUT_FRAGMENTMOVINGMOVEMAILADDRESS = 85;

  private static final int LAYOUT_FRAGMENTMOVINGMOVEREVIEW = 86;

  private static final int LAYOUT_FRAGMENTMOVINGMOVEREVIEWSUBMIT = 87;

  /**
   * fragment_moving_move_stop_date (88) builds StopDetailBindingImpl, while
   * fragment_moving_stop_date (93) builds StopDetailBinding. The two names differ only by the
   * middle "move_", so editing the wrong constant swaps which class a screen gets.
   */
  private static final int LAYOUT_FRAGMENTMOVINGMOVESTOPDATE = 88;

  private static final int LAYOUT_FRAGMENTMOVINGMOVESUMMARY = 89;

  private static final int LAYOUT_FRAGMENTMOVINGSTARTSERVICE = 90;

  private static final int LAYOUT_FRAGMENTMOVINGSTOPADDRESS = 91;

  private static final int LAYOUT_FRAGMENTMOVINGSTOPCOMPLETE = 92;

  private static final int LAYOUT_FRAGMENTMOVINGSTOPDATE = 93;

  private static final int LAYOUT_FRAGMENTMOVINGSTOPREVIEW = 94;

  private static final int LAYOUT_FRAGMENTMOVINGSTOPSUMMARY = 95;

  private static final int LAYOUT_FRAGMENTMOVINGTERMINATEAGREEMENT = 96;

  private static final int LAYOUT_FRAGMENTMULTIPLEACCOUNTS = 97;

  private static final int LAYOUT_FRAGMENTOPOWERWIDGET = 98;

  private static final int LAYOUT_FRAGMENTOUTAGE = 99;

  private static final int LAYOUT_FRAGMENTREGISTRATIONACCOUNTNUMBER = 100;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSECURITYQUESTIONS = 101;

  private static final int LAYOUT_FRAGMENTREGISTRATIONVALIDATEACCOUNT = 102;

  private static final int LAYOUT_FRAGMENTREGISTRATIONVALIDATEACCOUNTNEW = 103;

  private static final int LAYOUT_FRAGMENTREPORTOUTAGE = 104;

  private static final int LAYOUT_FRAGMENTSECURITYQUESTION = 105;

  private static final int LAYOUT_FRAGMENTSTORM = 106;

  private static final int LAYOUT_FRAGMENTSTORMPAYBILL = 107;

  private static final int LAYOUT_FRAGMENTTERMS = 108;

  private static final int LAYOUT_FRAGMENTUNAUTHACCOUNTLIST = 109;

  private static final int LAYOUT_FRAGMENTUNAUTHOUTAGE = 110;

  private static final int LAYOUT_FRAGMENTUNAUTHVALIDATEACCOUNT = 111;

  private static final int LAYOUT_FRAGMENTUNAUTHENTICATEDMOVEIDENTITY = 112;

  private static final int LAYOUT_FRAGMENTUSAGE = 113;

  private static final int LAYOUT_FRAGMENTVALIDATEACCOUNT = 114;

  private static final int LAYOUT_FRAGMENTVALIDATEMULTIACCOUNT = 115;

  private static final int LAYOUT_FRAGMENTVALIDATIONRESULT = 116;

  /**
   * Ids 117 to 127 are the eleven home_card_ layouts, each with its own binding class.
   * home_card_weather (127) builds ItemRowBinding, which is not the class built for
   * view_premise_row (158); that one is ItemRowBinding2.
   */
  private static final int LAYOUT_HOMECARDAPPOINTMENT = 117;

  private static final int LAYOUT_HOMECARDBILLING = 118;

  private static final int LAYOUT_HOMECARDOUTAGE = 119;

  private static final int LAYOUT_HOMECARDPREPAID = 120;

  private static final int LAYOUT_HOMECARDPROJECTED = 121;

  private static final int LAYOUT_HOMECARDSMARTREWARDS = 122;

  private static final int LAYOUT_HOMECARDTEACHEDIT = 123;

  private static final int LAYOUT_HOMECARDTEMPLATE = 124;

  private static final int LAYOUT_HOMECARDURGENT = 125;

  private static final int LAYOUT_HOMECARDUSAGE = 126;

  private static final int LAYOUT_HOMECARDWEATHER = 127;

  /**
   * Ids 128 to 149 are resources whose own names begin with layout_, so their tags read
   * "layout/layout_..._0". For example, "layout/layout_no_network_0" is the fixed "layout/" prefix
   * followed by the resource name. A tag missing either part matches nothing.
   */
  private static final int LAYOUT_LAYOUTACCOUNTLOOKUPLISTITEM = 128;

  private static final int LAYOUT_LAYOUTACCOUNTLOOKUPLISTITEMHEADER = 129;

  private static final int LAYOUT_LAYOUTCUSTOMERACCOUNTLISTITEM = 130;

  private static final int LAYOUT_LAYOUTDEFAULTACCOUNTLISTITEM = 131;

  private static final int LAYOUT_LAYOUTHOMEEDITLISTHEADER = 132;

  private static final int LAYOUT_LAYOUTHOMEEDITLISTITEM = 133;

  private static final int LAYOUT_LAYOUTMAINTENANCEBILL = 134;

  private static final int LAYOUT_LAYOUTMAINTENANCEHOME = 135;

  private static final int LAYOUT_LAYOUTMAINTENANCEOUTAGE = 136;

  private static final int LAYOUT_LAYOUTMAINTENANCEUSAGE = 137;

  /**
   * layout_no_network (138) builds NoNetworkStateBinding, and layout_no_network_light (139) builds
   * NoNetworkBinding. The longer resource name gets the shorter class name, so match these by id,
   * not by name.
   */
  private static final int LAYOUT_LAYOUTNONETWORK = 138;

  private static final int LAYOUT_LAYOUTNONETWORKLIGHT = 139;

  private static final int LAYOUT_LAYOUTNOTIFICATIONMESSAGELISTITEM = 140;

  private static final int LAYOUT_LAYOUTOUTAGESTATUSLISTITEM = 141;

  private static final int LAYOUT_LAYOUTOUTAGETRACKER = 142;

  private static final int LAYOUT_LAYOUTPASSWORDPROTECTEDLIGHT = 143;

  private static final int LAYOUT_LAYOUTPAYMENTDETAILSLISTITEM = 144;

  private static final int LAYOUT_LAYOUTSECURITYQUESTIONLISTITEM = 145;

  private static final int LAYOUT_LAYOUTUPDATELISTITEM = 146;

  private static final int LAYOUT_LAYOUTUSAGETOOLLISTITEM = 147;

  private static final int LAYOUT_LAYOUTUSERNAMERECOVERYLISTITEM = 148;

  private static final int LAYOUT_LAYOUTWALLETLISTITEM = 149;

  /**
   * Ids 150 and 151 are the modal_ layouts. They build MicrositeModalBinding and
   * UsageEnergyTipsBinding.
   */
  private static final int LAYOUT_MODALPAPERLESSMICROSITE = 150;

  private static final int LAYOUT_MODALTOPFIVETIPS = 151;

  /**
   * Ids 152 to 154 are the sheet_ layouts. sheet_payment_amount (153) builds
   * AmountSheetBindingImpl, the only Impl-suffixed class among the three.
   */
  private static final int LAYOUT_SHEETACCOUNTLIST = 152;

  private static final int LAYOUT_SHEETPAYMENTAMOUNT = 153;

  private static final int LAYOUT_SHEETPREMISETYPE = 154;

  /**
   * Ids 155 to 161 are the remaining layouts that sort after sheet_: thermostat_cell,
   * time_picker_fragment and the five view_ rows.
   */
  private static final int LAYOUT_THERMOSTATCELL = 155;

  private static final int LAYOUT_TIMEPICKERFRAGMENT = 156;

  private static final int LAYOUT_VIEWACCOUNTROW = 157;

  private static final int LAYOUT_VIEWPREMISEROW = 158;

  private static final int LAYOUT_VIEWPREPAIDOVERLAY = 159;

  private static final int LAYOUT_VIEWWALLETSHEETADDROW = 160;

  /**
   * 161 is both the highest id and the number of entries, and it matches the capacity passed to
   * SparseIntArray and to the sKeys HashMap. A new layout would take 162. Going past the
   * SparseIntArray capacity only grows its arrays. The HashMap can hold up to 192 entries before
   * it resizes.
   */
  private static final int LAYOUT_VIEWWALLETSHEETITEMROW = 161;

  /**
   * Keys are R.layout resource ids, which are large, non-contiguous ints. A SparseIntArray maps
   * them without boxing and finds a key by binary search over its sorted key array. The initial
   * capacity of 161 equals the number of puts, so filling it never grows the backing arrays. A key
   * that was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(161);

  static {
    // Runs once, during class initialisation, before any getDataBinder call can read the array.
    // Each put pairs one layout's resource id with the case number of the same name.
    // SparseIntArray.put keeps keys sorted and replaces the value for a repeated key, so if two
    // lines used the same R.layout id, the later one would win without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_activity_list_item, LAYOUT_ACCOUNTACTIVITYACTIVITYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_auto_pay_list_item, LAYOUT_ACCOUNTACTIVITYAUTOPAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_bge_auto_pay_list_item, LAYOUT_ACCOUNTACTIVITYBGEAUTOPAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_header_list_item, LAYOUT_ACCOUNTACTIVITYHEADERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_space_list_item, LAYOUT_ACCOUNTACTIVITYSPACELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_view_more_list_item, LAYOUT_ACCOUNTACTIVITYVIEWMORELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_picker, LAYOUT_ACCOUNTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adjust_thermostat, LAYOUT_ACTIVITYADJUSTTHERMOSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alert_preferences, LAYOUT_ACTIVITYALERTPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment, LAYOUT_ACTIVITYAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_pay, LAYOUT_ACTIVITYAUTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_pay_change_bank, LAYOUT_ACTIVITYAUTOPAYCHANGEBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_pay_settings, LAYOUT_ACTIVITYAUTOPAYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_breakdown, LAYOUT_ACTIVITYBILLBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_billing, LAYOUT_ACTIVITYBUDGETBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_energy_wise_rewards, LAYOUT_ACTIVITYENERGYWISEREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_edit, LAYOUT_ACTIVITYHOMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_profile, LAYOUT_ACTIVITYHOMEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iframe, LAYOUT_ACTIVITYIFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing_page, LAYOUT_ACTIVITYLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // With this entry, INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_main) returns 24, which is
    // LAYOUT_ACTIVITYMAIN. getDataBinder then enters the case for 24 and checks the root tag
    // against "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modal, LAYOUT_ACTIVITYMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_move_service, LAYOUT_ACTIVITYMOVESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outage_map, LAYOUT_ACTIVITYOUTAGEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_override, LAYOUT_ACTIVITYOVERRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paperless_billing, LAYOUT_ACTIVITYPAPERLESSBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_confirmation, LAYOUT_ACTIVITYPAYMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_new, LAYOUT_ACTIVITYPAYMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_review, LAYOUT_ACTIVITYPAYMENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_peak_energy_savings_credit, LAYOUT_ACTIVITYPEAKENERGYSAVINGSCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_peak_rewards, LAYOUT_ACTIVITYPEAKREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pesc_webview, LAYOUT_ACTIVITYPESCWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_confirmation, LAYOUT_ACTIVITYREGISTRATIONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_releaseinformation, LAYOUT_ACTIVITYRELEASEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule, LAYOUT_ACTIVITYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_device, LAYOUT_ACTIVITYSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ser_pts, LAYOUT_ACTIVITYSERPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ser_web_view, LAYOUT_ACTIVITYSERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stop_service, LAYOUT_ACTIVITYSTOPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thermostat, LAYOUT_ACTIVITYTHERMOSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unauth_move_service, LAYOUT_ACTIVITYUNAUTHMOVESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unauth_outage, LAYOUT_ACTIVITYUNAUTHOUTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unauthenticated_user_options, LAYOUT_ACTIVITYUNAUTHENTICATEDUSEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_updates_list, LAYOUT_ACTIVITYUPDATESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usage_graph, LAYOUT_ACTIVITYUSAGEGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_savings, LAYOUT_ACTIVITYVIEWSAVINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_pkce, LAYOUT_ACTIVITYWEBVIEWPKCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cycling_status, LAYOUT_ADAPTERCYCLINGSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_device, LAYOUT_ADAPTERSELECTDEVICE);
    // The resource field keeps the spelling addres_selection. The constant
    // LAYOUT_ADAPTERUNAUTHADDRESELECTION and the tag string use the same spelling, and a corrected
    // spelling in only one place would break the match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_unauth_addres_selection, LAYOUT_ADAPTERUNAUTHADDRESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bar_view, LAYOUT_BARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_activity, LAYOUT_FRAGMENTACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_activity_details, LAYOUT_FRAGMENTACCOUNTACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_lookup, LAYOUT_FRAGMENTACCOUNTLOOKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_more_activity, LAYOUT_FRAGMENTACCOUNTMOREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_selection, LAYOUT_FRAGMENTACCOUNTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alerts, LAYOUT_FRAGMENTALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_details, LAYOUT_FRAGMENTAPPOINTMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointments, LAYOUT_FRAGMENTAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bge_outage, LAYOUT_FRAGMENTBGEOUTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bge_storm, LAYOUT_FRAGMENTBGESTORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_trends, LAYOUT_FRAGMENTBILLTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing, LAYOUT_FRAGMENTBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choice_id, LAYOUT_FRAGMENTCHOICEID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_account_nickname, LAYOUT_FRAGMENTEDITACCOUNTNICKNAME);
    // Pairs R.layout.fragment_home with 76. This is the middle step of the round trip from the tag
    // "layout/fragment_home_0" through getLayoutId back to a HomeScreenBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_credentials, LAYOUT_FRAGMENTMAKECREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_move_address_auto_populate, LAYOUT_FRAGMENTMOVEADDRESSAUTOPOPULATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_move_id_verification, LAYOUT_FRAGMENTMOVEIDVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_move_new_address, LAYOUT_FRAGMENTMOVENEWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_move_service_apt_no, LAYOUT_FRAGMENTMOVESERVICEAPTNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_move_service_complete, LAYOUT_FRAGMENTMOVESERVICECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_agreement_update, LAYOUT_FRAGMENTMOVINGAGREEMENTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_move_mail_address, LAYOUT_FRAGMENTMOVINGMOVEMAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_move_review, LAYOUT_FRAGMENTMOVINGMOVEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_move_review_submit, LAYOUT_FRAGMENTMOVINGMOVEREVIEWSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_move_stop_date, LAYOUT_FRAGMENTMOVINGMOVESTOPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_move_summary, LAYOUT_FRAGMENTMOVINGMOVESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_start_service, LAYOUT_FRAGMENTMOVINGSTARTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_stop_address, LAYOUT_FRAGMENTMOVINGSTOPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_stop_complete, LAYOUT_FRAGMENTMOVINGSTOPCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_stop_date, LAYOUT_FRAGMENTMOVINGSTOPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_stop_review, LAYOUT_FRAGMENTMOVINGSTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_stop_summary, LAYOUT_FRAGMENTMOVINGSTOPSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_terminate_agreement, LAYOUT_FRAGMENTMOVINGTERMINATEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_accounts, LAYOUT_FRAGMENTMULTIPLEACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_opower_widget, LAYOUT_FRAGMENTOPOWERWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outage, LAYOUT_FRAGMENTOUTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_account_number, LAYOUT_FRAGMENTREGISTRATIONACCOUNTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_security_questions, LAYOUT_FRAGMENTREGISTRATIONSECURITYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_validate_account, LAYOUT_FRAGMENTREGISTRATIONVALIDATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_validate_account_new, LAYOUT_FRAGMENTREGISTRATIONVALIDATEACCOUNTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_outage, LAYOUT_FRAGMENTREPORTOUTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_question, LAYOUT_FRAGMENTSECURITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storm, LAYOUT_FRAGMENTSTORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storm_pay_bill, LAYOUT_FRAGMENTSTORMPAYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unauth_account_list, LAYOUT_FRAGMENTUNAUTHACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unauth_outage, LAYOUT_FRAGMENTUNAUTHOUTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unauth_validate_account, LAYOUT_FRAGMENTUNAUTHVALIDATEACCOUNT);
    // fragment_unauthenticated_move_identity (112) sorts after fragment_unauth_validate_account
    // (111) because the "_" in "unauth_" is lower than the "e" in "unauthenticated". That is why
    // the two unauth families are interleaved this way in the numbering.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unauthenticated_move_identity, LAYOUT_FRAGMENTUNAUTHENTICATEDMOVEIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usage, LAYOUT_FRAGMENTUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validate_account, LAYOUT_FRAGMENTVALIDATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validate_multi_account, LAYOUT_FRAGMENTVALIDATEMULTIACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validation_result, LAYOUT_FRAGMENTVALIDATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_appointment, LAYOUT_HOMECARDAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_billing, LAYOUT_HOMECARDBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_outage, LAYOUT_HOMECARDOUTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_prepaid, LAYOUT_HOMECARDPREPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_projected, LAYOUT_HOMECARDPROJECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_smart_rewards, LAYOUT_HOMECARDSMARTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_teach_edit, LAYOUT_HOMECARDTEACHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_template, LAYOUT_HOMECARDTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_urgent, LAYOUT_HOMECARDURGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_usage, LAYOUT_HOMECARDUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_weather, LAYOUT_HOMECARDWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_lookup_list_item, LAYOUT_LAYOUTACCOUNTLOOKUPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_lookup_list_item_header, LAYOUT_LAYOUTACCOUNTLOOKUPLISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_customer_account_list_item, LAYOUT_LAYOUTCUSTOMERACCOUNTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_default_account_list_item, LAYOUT_LAYOUTDEFAULTACCOUNTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_edit_list_header, LAYOUT_LAYOUTHOMEEDITLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_edit_list_item, LAYOUT_LAYOUTHOMEEDITLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_bill, LAYOUT_LAYOUTMAINTENANCEBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_home, LAYOUT_LAYOUTMAINTENANCEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_outage, LAYOUT_LAYOUTMAINTENANCEOUTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_usage, LAYOUT_LAYOUTMAINTENANCEUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_network, LAYOUT_LAYOUTNONETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_network_light, LAYOUT_LAYOUTNONETWORKLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_message_list_item, LAYOUT_LAYOUTNOTIFICATIONMESSAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_outage_status_list_item, LAYOUT_LAYOUTOUTAGESTATUSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_outage_tracker, LAYOUT_LAYOUTOUTAGETRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_password_protected_light, LAYOUT_LAYOUTPASSWORDPROTECTEDLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_details_list_item, LAYOUT_LAYOUTPAYMENTDETAILSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_security_question_list_item, LAYOUT_LAYOUTSECURITYQUESTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_update_list_item, LAYOUT_LAYOUTUPDATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_usage_tool_list_item, LAYOUT_LAYOUTUSAGETOOLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_username_recovery_list_item, LAYOUT_LAYOUTUSERNAMERECOVERYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_list_item, LAYOUT_LAYOUTWALLETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modal_paperless_microsite, LAYOUT_MODALPAPERLESSMICROSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modal_top_five_tips, LAYOUT_MODALTOPFIVETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_account_list, LAYOUT_SHEETACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_payment_amount, LAYOUT_SHEETPAYMENTAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_premise_type, LAYOUT_SHEETPREMISETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermostat_cell, LAYOUT_THERMOSTATCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_picker_fragment, LAYOUT_TIMEPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_account_row, LAYOUT_VIEWACCOUNTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_premise_row, LAYOUT_VIEWPREMISEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_prepaid_overlay, LAYOUT_VIEWPREPAIDOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wallet_sheet_add_row, LAYOUT_VIEWWALLETSHEETADDROW);
    // This is the last of the 161 puts. Afterwards the array holds values 1 to 161 with no gaps,
    // so every case label in getDataBinder can be reached by some resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wallet_sheet_item_row, LAYOUT_VIEWWALLETSHEETITEMROW);
  }

  /**
   * Returns the mappers of libraries this module depends on, so that a caller combining mappers
   * can resolve bindings for their layouts too. Here the list holds one mapper, the data binding
   * library's base adapters mapper. A new list is built on each call, so a caller may keep or
   * change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This class has the same simple name, DataBinderMapperImpl, so the dependency is written
    // fully qualified; importing it would clash with this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view in three steps. First it turns the resource id
   * into a case number through INTERNAL_LAYOUT_ID_LOOKUP. Then it requires a tag on the view.
   * Finally the switch compares that tag with the one expected string for the layout and
   * constructs the matching binding from the component and the view. Unknown layout ids return
   * null, which tells the caller this mapper has no binding for them. Known layouts with a missing
   * or wrong tag throw instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id never put into the array reads 0. For example, a layout from a dependency module
    // gets 0 here and goes straight to the final return null without its tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are case numbers. 0 is the miss value and no put stores a negative
    // number, so this test alone separates this module's 161 layouts from every other id.
    if(localizedLayoutId > 0) {
      // The root's tag is the only check, besides the id, that the view really came from the
      // layout the id names. The id chooses the case, and the tag must then confirm it before a
      // specific binding class is built on this view.
      final Object tag = view.getTag();
      // A null tag is rejected here, before the switch, with a plain RuntimeException. The
      // per-case IllegalArgumentException messages therefore never report "Received: null". A view
      // without a tag cannot be bound by this method at all.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares one fixed tag with the view's tag and either returns a new binding or
      // throws. No case falls through to the next. A case number without a label here would leave
      // the switch and reach the final return null.
      switch(localizedLayoutId) {
        // The comparison is written as constant.equals(tag), so the Object tag needs no cast. A
        // non-String tag, or a String with another suffix such as "_1", fails the match and
        // reaches the throw below, never a ClassCastException.
        case  LAYOUT_ACCOUNTACTIVITYACTIVITYLISTITEM: {
          if ("layout/account_activity_activity_list_item_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          // The message names the expected layout and, through string concatenation, the tag
          // actually found, which calls toString on it. It is what a caller sees when a view was
          // inflated from a different layout than the id it passed.
          throw new IllegalArgumentException("The tag for account_activity_activity_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYAUTOPAYLISTITEM: {
          if ("layout/account_activity_auto_pay_list_item_0".equals(tag)) {
            return new AutopayBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_auto_pay_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYBGEAUTOPAYLISTITEM: {
          if ("layout/account_activity_bge_auto_pay_list_item_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_bge_auto_pay_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYHEADERLISTITEM: {
          if ("layout/account_activity_header_list_item_0".equals(tag)) {
            return new SectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_header_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYSPACELISTITEM: {
          if ("layout/account_activity_space_list_item_0".equals(tag)) {
            return new ViewOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_space_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYVIEWMORELISTITEM: {
          if ("layout/account_activity_view_more_list_item_0".equals(tag)) {
            return new FooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_view_more_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTPICKER: {
          if ("layout/account_picker_0".equals(tag)) {
            return new AccountLoaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADJUSTTHERMOSTAT: {
          if ("layout/activity_adjust_thermostat_0".equals(tag)) {
            return new ThermostatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adjust_thermostat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALERTPREFERENCES: {
          if ("layout/activity_alert_preferences_0".equals(tag)) {
            // activity_alert_preferences (9) builds AlertPreferencesBindingImpl. Like every case,
            // it is returned as ViewDataBinding, so callers see only the base type unless they
            // cast to the class named here.
            return new AlertPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alert_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPOINTMENT: {
          if ("layout/activity_appointment_0".equals(tag)) {
            return new TabsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTOPAY: {
          if ("layout/activity_auto_pay_0".equals(tag)) {
            return new AutopaySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTOPAYCHANGEBANK: {
          if ("layout/activity_auto_pay_change_bank_0".equals(tag)) {
            return new ActivityAutoPayChangeBankBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_pay_change_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTOPAYSETTINGS: {
          if ("layout/activity_auto_pay_settings_0".equals(tag)) {
            return new AutopaySettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_pay_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLBREAKDOWN: {
          if ("layout/activity_bill_breakdown_0".equals(tag)) {
            return new BillBreakdownBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_breakdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUDGETBILLING: {
          if ("layout/activity_budget_billing_0".equals(tag)) {
            return new AccountSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_budget_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ContactInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENERGYWISEREWARDS: {
          if ("layout/activity_energy_wise_rewards_0".equals(tag)) {
            return new AccountInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_energy_wise_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEEDIT: {
          if ("layout/activity_home_edit_0".equals(tag)) {
            return new HomeEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPROFILE: {
          if ("layout/activity_home_profile_0".equals(tag)) {
            return new HomeDetailsFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIFRAME: {
          if ("layout/activity_iframe_0".equals(tag)) {
            return new ToolbarWebViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iframe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDINGPAGE: {
          if ("layout/activity_landing_page_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landing_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // If a root inflated from activity_login, tagged "layout/activity_login_0", is passed with
        // R.layout.activity_main, the lookup gives 24 and this comparison fails. The call then
        // throws with "Received: layout/activity_login_0" instead of building a BottomNavBinding2
        // on the wrong view tree.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new BottomNavBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCE: {
          if ("layout/activity_maintenance_0".equals(tag)) {
            return new MaintenanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODAL: {
          if ("layout/activity_modal_0".equals(tag)) {
            return new ModalCollapsingToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVESERVICE: {
          if ("layout/activity_move_service_0".equals(tag)) {
            return new MoveLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_move_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new PaymentMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTAGEMAP: {
          if ("layout/activity_outage_map_0".equals(tag)) {
            return new OutageMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outage_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERRIDE: {
          if ("layout/activity_override_0".equals(tag)) {
            return new OverrideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_override is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAPERLESSBILLING: {
          if ("layout/activity_paperless_billing_0".equals(tag)) {
            return new AccountInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paperless_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new PaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTCONFIRMATION: {
          if ("layout/activity_payment_confirmation_0".equals(tag)) {
            return new EnrollAutopayModalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_confirmation is invalid. Received: " + tag);
        }
        // activity_payment_new (34) builds PaymentBindingImpl, while activity_payment (32) builds
        // PaymentBinding. Which one a caller gets depends only on the id and tag, never on a flag
        // or on the previous call.
        case  LAYOUT_ACTIVITYPAYMENTNEW: {
          if ("layout/activity_payment_new_0".equals(tag)) {
            return new PaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTREVIEW: {
          if ("layout/activity_payment_review_0".equals(tag)) {
            // activity_payment_review (35) builds RegistrationBinding. Code binding this screen
            // receives that class, because this case is the only place the pairing is recorded.
            return new RegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEAKENERGYSAVINGSCREDIT: {
          if ("layout/activity_peak_energy_savings_credit_0".equals(tag)) {
            return new PescAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_peak_energy_savings_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEAKREWARDS: {
          if ("layout/activity_peak_rewards_0".equals(tag)) {
            return new ThermostatPeakRewardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_peak_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPESCWEBVIEW: {
          if ("layout/activity_pesc_webview_0".equals(tag)) {
            return new WebPageBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pesc_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONCONFIRMATION: {
          if ("layout/activity_registration_confirmation_0".equals(tag)) {
            return new ModalImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASEINFORMATION: {
          if ("layout/activity_releaseinformation_0".equals(tag)) {
            return new PreferenceOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_releaseinformation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULE: {
          if ("layout/activity_schedule_0".equals(tag)) {
            return new TemperatureSliderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDEVICE: {
          if ("layout/activity_select_device_0".equals(tag)) {
            return new RecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERPTS: {
          if ("layout/activity_ser_pts_0".equals(tag)) {
            return new MibeTecSmartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ser_pts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERWEBVIEW: {
          if ("layout/activity_ser_web_view_0".equals(tag)) {
            return new WebViewContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ser_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashTimeoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOPSERVICE: {
          if ("layout/activity_stop_service_0".equals(tag)) {
            return new CollapsingToolbarBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stop_service is invalid. Received: " + tag);
        }
        // activity_thermostat (47) builds WebPageBinding3, while activity_adjust_thermostat (8)
        // builds ThermostatBinding. The class for a layout has to be read from its case, not
        // inferred from the layout name.
        case  LAYOUT_ACTIVITYTHERMOSTAT: {
          if ("layout/activity_thermostat_0".equals(tag)) {
            return new WebPageBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thermostat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNAUTHMOVESERVICE: {
          if ("layout/activity_unauth_move_service_0".equals(tag)) {
            return new MainToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unauth_move_service is invalid. Received: " + tag);
        }
        // activity_unauth_outage (49) builds MaintenanceOutageDetailBinding, and
        // layout_maintenance_outage (136) builds MaintenanceOutageBinding. They are two separate
        // classes for two separate layouts.
        case  LAYOUT_ACTIVITYUNAUTHOUTAGE: {
          if ("layout/activity_unauth_outage_0".equals(tag)) {
            return new MaintenanceOutageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unauth_outage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNAUTHENTICATEDUSEROPTIONS: {
          if ("layout/activity_unauthenticated_user_options_0".equals(tag)) {
            return new UnauthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unauthenticated_user_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            return new ValueLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATESLIST: {
          if ("layout/activity_updates_list_0".equals(tag)) {
            return new SwipeRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_updates_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSAGEGRAPH: {
          if ("layout/activity_usage_graph_0".equals(tag)) {
            return new ToolbarWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_usage_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWSAVINGS: {
          if ("layout/activity_view_savings_0".equals(tag)) {
            return new TableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_savings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWPKCE: {
          if ("layout/activity_webview_pkce_0".equals(tag)) {
            return new WebPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_pkce is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCYCLINGSTATUS: {
          if ("layout/adapter_cycling_status_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_cycling_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTDEVICE: {
          if ("layout/adapter_select_device_0".equals(tag)) {
            return new SelectableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_device is invalid. Received: " + tag);
        }
        // The expected tag keeps the spelling "addres_selection", the same as the sKeys key below.
        // A root whose tag was spelled differently would throw here even though the id matched.
        case  LAYOUT_ADAPTERUNAUTHADDRESELECTION: {
          if ("layout/adapter_unauth_addres_selection_0".equals(tag)) {
            return new StatusItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_unauth_addres_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_BARVIEW: {
          if ("layout/bar_view_0".equals(tag)) {
            return new MibeTecBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTACTIVITY: {
          if ("layout/fragment_account_activity_0".equals(tag)) {
            return new LoadingRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTACTIVITYDETAILS: {
          if ("layout/fragment_account_activity_details_0".equals(tag)) {
            return new PaymentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTLOOKUP: {
          if ("layout/fragment_account_lookup_0".equals(tag)) {
            return new TextInputRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_lookup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTMOREACTIVITY: {
          if ("layout/fragment_account_more_activity_0".equals(tag)) {
            return new LoadingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_more_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSELECTION: {
          if ("layout/fragment_account_selection_0".equals(tag)) {
            return new AnonAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALERTS: {
          if ("layout/fragment_alerts_0".equals(tag)) {
            return new AlertsPreferenceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTDETAILS: {
          if ("layout/fragment_appointment_details_0".equals(tag)) {
            return new AppointmentPrepareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTS: {
          if ("layout/fragment_appointments_0".equals(tag)) {
            return new AppointmentTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBGEOUTAGE: {
          if ("layout/fragment_bge_outage_0".equals(tag)) {
            return new OutageTrackerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bge_outage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBGESTORM: {
          if ("layout/fragment_bge_storm_0".equals(tag)) {
            return new StormRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bge_storm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLTRENDS: {
          if ("layout/fragment_bill_trends_0".equals(tag)) {
            return new TrendsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_trends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLING: {
          if ("layout/fragment_billing_0".equals(tag)) {
            return new FragmentBillingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOICEID: {
          if ("layout/fragment_choice_id_0".equals(tag)) {
            return new ChoiceDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choice_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITACCOUNTNICKNAME: {
          if ("layout/fragment_edit_account_nickname_0".equals(tag)) {
            return new AccountEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_account_nickname is invalid. Received: " + tag);
        }
        // Round-trip example: getLayoutId("layout/fragment_home_0") returns
        // R.layout.fragment_home, the lookup turns that into 76, and this case, given a view with
        // the same tag, returns a HomeScreenBinding.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKECREDENTIALS: {
          if ("layout/fragment_make_credentials_0".equals(tag)) {
            return new MakepassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_credentials is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new MoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVEADDRESSAUTOPOPULATE: {
          if ("layout/fragment_move_address_auto_populate_0".equals(tag)) {
            return new AddressInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_address_auto_populate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVEIDVERIFICATION: {
          if ("layout/fragment_move_id_verification_0".equals(tag)) {
            return new MovingIdentityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_id_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVENEWADDRESS: {
          if ("layout/fragment_move_new_address_0".equals(tag)) {
            return new MovingAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_new_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVESERVICEAPTNO: {
          if ("layout/fragment_move_service_apt_no_0".equals(tag)) {
            return new AddressInputBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_service_apt_no is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVESERVICECOMPLETE: {
          if ("layout/fragment_move_service_complete_0".equals(tag)) {
            return new MoveCompleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_service_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVINGAGREEMENTUPDATE: {
          if ("layout/fragment_moving_agreement_update_0".equals(tag)) {
            return new MoveAgreementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_agreement_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVINGMOVEMAILADDRESS: {
          if ("layout/fragment_moving_move_mail_address_0".equals(tag)) {
            return new MovingStopAddressBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_move_mail_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVINGMOVEREVIEW: {
          if ("layout/fragment_moving_move_review_0".equals(tag)) {
            return new ServiceChangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_move_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVINGMOVEREVIEWSUBMIT: {
          if ("layout/fragment_moving_move_review_submit_0".equals(tag)) {
            return new MoveReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_move_review_submit is invalid. Received: " + tag);
        }
        // Case 88 builds StopDetailBindingImpl. Case 93 below, for fragment_moving_stop_date,
        // builds StopDetailBinding. The two tags differ only by "move_", so a root passed with the
        // other layout's id throws rather than binding.
        case  LAYOUT_FRAGMENTMOVINGMOVESTOPDATE: {
          if ("layout/fragment_moving_move_stop_date_0".equals(tag)) {
            return new StopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_move_stop_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVINGMOVESUMMARY: {
          if ("layout/fragment_moving_move_summary_0".equals(tag)) {
            return new StopServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_move_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVINGSTARTSERVICE: {
          if ("layout/fragment_moving_start_service_0".equals(tag)) {
            return new StartServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_start_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVINGSTOPADDRESS: {
          if ("layout/fragment_moving_stop_address_0".equals(tag)) {
            return new MovingStopAddressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_stop_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVINGSTOPCOMPLETE: {
          if ("layout/fragment_moving_stop_complete_0".equals(tag)) {
            return new ScheduleDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_stop_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVINGSTOPDATE: {
          if ("layout/fragment_moving_stop_date_0".equals(tag)) {
            return new StopDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_stop_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVINGSTOPREVIEW: {
          if ("layout/fragment_moving_stop_review_0".equals(tag)) {
            return new MovingStopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_stop_review is invalid. Received: " + tag);
        }
        // fragment_moving_stop_summary (95) builds StopServiceBinding2, and
        // fragment_moving_move_summary (89) builds StopServiceBinding. The two summary screens get
        // classes that differ only by the trailing 2.
        case  LAYOUT_FRAGMENTMOVINGSTOPSUMMARY: {
          if ("layout/fragment_moving_stop_summary_0".equals(tag)) {
            return new StopServiceBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_stop_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVINGTERMINATEAGREEMENT: {
          if ("layout/fragment_moving_terminate_agreement_0".equals(tag)) {
            return new TerminateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moving_terminate_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIPLEACCOUNTS: {
          if ("layout/fragment_multiple_accounts_0".equals(tag)) {
            return new MultipleAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiple_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPOWERWIDGET: {
          if ("layout/fragment_opower_widget_0".equals(tag)) {
            return new UsageCommercialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_opower_widget is invalid. Received: " + tag);
        }
        // fragment_outage (99) builds OutageStatusBinding2, while fragment_unauth_outage (110)
        // builds OutageStatusBinding. Adding a third outage layout means choosing its class
        // explicitly in a new case.
        case  LAYOUT_FRAGMENTOUTAGE: {
          if ("layout/fragment_outage_0".equals(tag)) {
            return new OutageStatusBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_outage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONACCOUNTNUMBER: {
          if ("layout/fragment_registration_account_number_0".equals(tag)) {
            return new RegistrationAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_account_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONSECURITYQUESTIONS: {
          if ("layout/fragment_registration_security_questions_0".equals(tag)) {
            return new QuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_security_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONVALIDATEACCOUNT: {
          if ("layout/fragment_registration_validate_account_0".equals(tag)) {
            return new RegistrationFieldsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_validate_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONVALIDATEACCOUNTNEW: {
          if ("layout/fragment_registration_validate_account_new_0".equals(tag)) {
            return new PaymentFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_validate_account_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTOUTAGE: {
          if ("layout/fragment_report_outage_0".equals(tag)) {
            return new ReportOutageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_outage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURITYQUESTION: {
          if ("layout/fragment_security_question_0".equals(tag)) {
            return new InputFieldBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORM: {
          if ("layout/fragment_storm_0".equals(tag)) {
            return new StormOutageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_storm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORMPAYBILL: {
          if ("layout/fragment_storm_pay_bill_0".equals(tag)) {
            return new BillingAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_storm_pay_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new WebViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNAUTHACCOUNTLIST: {
          if ("layout/fragment_unauth_account_list_0".equals(tag)) {
            return new AnonListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unauth_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNAUTHOUTAGE: {
          if ("layout/fragment_unauth_outage_0".equals(tag)) {
            return new OutageStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unauth_outage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNAUTHVALIDATEACCOUNT: {
          if ("layout/fragment_unauth_validate_account_0".equals(tag)) {
            return new AnonValidateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unauth_validate_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNAUTHENTICATEDMOVEIDENTITY: {
          if ("layout/fragment_unauthenticated_move_identity_0".equals(tag)) {
            return new PhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unauthenticated_move_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSAGE: {
          if ("layout/fragment_usage_0".equals(tag)) {
            return new UsageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALIDATEACCOUNT: {
          if ("layout/fragment_validate_account_0".equals(tag)) {
            return new InputFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_validate_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALIDATEMULTIACCOUNT: {
          if ("layout/fragment_validate_multi_account_0".equals(tag)) {
            return new ForgotAccountNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_validate_multi_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALIDATIONRESULT: {
          if ("layout/fragment_validation_result_0".equals(tag)) {
            return new RecyclerSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_validation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDAPPOINTMENT: {
          if ("layout/home_card_appointment_0".equals(tag)) {
            return new StatusCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDBILLING: {
          if ("layout/home_card_billing_0".equals(tag)) {
            return new CardBillingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDOUTAGE: {
          if ("layout/home_card_outage_0".equals(tag)) {
            return new OutageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_outage is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDPREPAID: {
          if ("layout/home_card_prepaid_0".equals(tag)) {
            return new PrepaidCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_prepaid is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDPROJECTED: {
          if ("layout/home_card_projected_0".equals(tag)) {
            return new HomeCardProjectedBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_projected is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDSMARTREWARDS: {
          if ("layout/home_card_smart_rewards_0".equals(tag)) {
            return new MibeTecBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_smart_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDTEACHEDIT: {
          if ("layout/home_card_teach_edit_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_teach_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDTEMPLATE: {
          if ("layout/home_card_template_0".equals(tag)) {
            return new ModalAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_template is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDURGENT: {
          if ("layout/home_card_urgent_0".equals(tag)) {
            return new HomeCardUrgentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_urgent is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDUSAGE: {
          if ("layout/home_card_usage_0".equals(tag)) {
            return new ElectricGasBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDWEATHER: {
          if ("layout/home_card_weather_0".equals(tag)) {
            return new ItemRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_weather is invalid. Received: " + tag);
        }
        // layout_account_lookup_list_item (128) builds AlertItemBinding, and its header layout
        // (129) builds RadioOptionBinding. The row and its header have unrelated binding classes,
        // so an adapter inflating both must expect two types.
        case  LAYOUT_LAYOUTACCOUNTLOOKUPLISTITEM: {
          if ("layout/layout_account_lookup_list_item_0".equals(tag)) {
            return new AlertItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_account_lookup_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCOUNTLOOKUPLISTITEMHEADER: {
          if ("layout/layout_account_lookup_list_item_header_0".equals(tag)) {
            return new RadioOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_account_lookup_list_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMERACCOUNTLISTITEM: {
          if ("layout/layout_customer_account_list_item_0".equals(tag)) {
            return new SelectorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_customer_account_list_item is invalid. Received: " + tag);
        }
        // layout_default_account_list_item (131) builds AccountItemBinding, whereas
        // layout_outage_status_list_item (141) builds AccountItemBindingImpl. The two names differ
        // only by the Impl suffix but belong to different layouts.
        case  LAYOUT_LAYOUTDEFAULTACCOUNTLISTITEM: {
          if ("layout/layout_default_account_list_item_0".equals(tag)) {
            return new AccountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_account_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEEDITLISTHEADER: {
          if ("layout/layout_home_edit_list_header_0".equals(tag)) {
            return new MoreBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_edit_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEEDITLISTITEM: {
          if ("layout/layout_home_edit_list_item_0".equals(tag)) {
            return new CardBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_edit_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINTENANCEBILL: {
          if ("layout/layout_maintenance_bill_0".equals(tag)) {
            return new RefreshLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_maintenance_bill is invalid. Received: " + tag);
        }
        // The three maintenance refresh layouts for bill, home and usage (134, 135, 137) build
        // RefreshLayoutBinding, RefreshLayoutBinding2 and RefreshLayoutBinding3. The numeric
        // suffix follows the case, not the order of the ids' names.
        case  LAYOUT_LAYOUTMAINTENANCEHOME: {
          if ("layout/layout_maintenance_home_0".equals(tag)) {
            return new RefreshLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_maintenance_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINTENANCEOUTAGE: {
          if ("layout/layout_maintenance_outage_0".equals(tag)) {
            return new MaintenanceOutageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_maintenance_outage is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINTENANCEUSAGE: {
          if ("layout/layout_maintenance_usage_0".equals(tag)) {
            return new RefreshLayoutBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_maintenance_usage is invalid. Received: " + tag);
        }
        // layout_no_network (138) builds NoNetworkStateBinding. The light variant in the next case
        // builds NoNetworkBinding, so the two are not interchangeable.
        case  LAYOUT_LAYOUTNONETWORK: {
          if ("layout/layout_no_network_0".equals(tag)) {
            return new NoNetworkStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_network is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNONETWORKLIGHT: {
          if ("layout/layout_no_network_light_0".equals(tag)) {
            return new NoNetworkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_network_light is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONMESSAGELISTITEM: {
          if ("layout/layout_notification_message_list_item_0".equals(tag)) {
            return new ConstraintItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_message_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOUTAGESTATUSLISTITEM: {
          if ("layout/layout_outage_status_list_item_0".equals(tag)) {
            return new AccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_outage_status_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOUTAGETRACKER: {
          if ("layout/layout_outage_tracker_0".equals(tag)) {
            return new EventTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_outage_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSWORDPROTECTEDLIGHT: {
          if ("layout/layout_password_protected_light_0".equals(tag)) {
            return new DetailRowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_password_protected_light is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYMENTDETAILSLISTITEM: {
          if ("layout/layout_payment_details_list_item_0".equals(tag)) {
            return new SelectableDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_details_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECURITYQUESTIONLISTITEM: {
          if ("layout/layout_security_question_list_item_0".equals(tag)) {
            return new SelectedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_security_question_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPDATELISTITEM: {
          if ("layout/layout_update_list_item_0".equals(tag)) {
            return new PaymentSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_update_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSAGETOOLLISTITEM: {
          if ("layout/layout_usage_tool_list_item_0".equals(tag)) {
            return new UsageToolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_usage_tool_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERNAMERECOVERYLISTITEM: {
          if ("layout/layout_username_recovery_list_item_0".equals(tag)) {
            return new RadioButtonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_username_recovery_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWALLETLISTITEM: {
          if ("layout/layout_wallet_list_item_0".equals(tag)) {
            return new WalletItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wallet_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODALPAPERLESSMICROSITE: {
          if ("layout/modal_paperless_microsite_0".equals(tag)) {
            return new MicrositeModalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for modal_paperless_microsite is invalid. Received: " + tag);
        }
        case  LAYOUT_MODALTOPFIVETIPS: {
          if ("layout/modal_top_five_tips_0".equals(tag)) {
            return new UsageEnergyTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for modal_top_five_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETACCOUNTLIST: {
          if ("layout/sheet_account_list_0".equals(tag)) {
            return new AccountSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETPAYMENTAMOUNT: {
          if ("layout/sheet_payment_amount_0".equals(tag)) {
            return new AmountSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_payment_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETPREMISETYPE: {
          if ("layout/sheet_premise_type_0".equals(tag)) {
            return new OptionsSheetBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_premise_type is invalid. Received: " + tag);
        }
        case  LAYOUT_THERMOSTATCELL: {
          if ("layout/thermostat_cell_0".equals(tag)) {
            return new TempRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for thermostat_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMEPICKERFRAGMENT: {
          if ("layout/time_picker_fragment_0".equals(tag)) {
            return new PickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for time_picker_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACCOUNTROW: {
          if ("layout/view_account_row_0".equals(tag)) {
            return new ProjectionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_account_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREMISEROW: {
          if ("layout/view_premise_row_0".equals(tag)) {
            return new ItemRowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_premise_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREPAIDOVERLAY: {
          if ("layout/view_prepaid_overlay_0".equals(tag)) {
            return new PrepaidCtaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_prepaid_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWALLETSHEETADDROW: {
          if ("layout/view_wallet_sheet_add_row_0".equals(tag)) {
            return new ViewWalletSheetAddRowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_wallet_sheet_add_row is invalid. Received: " + tag);
        }
        // Id 161 is the last case. Since each id from 1 to 161 has a case that returns or throws,
        // the final return below is reached only when the lookup gave 0.
        case  LAYOUT_VIEWWALLETSHEETITEMROW: {
          if ("layout/view_wallet_sheet_item_row_0".equals(tag)) {
            return new SelectableItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_wallet_sheet_item_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's entries. null tells the caller
    // this mapper has no binding for that id.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It rejects a null or empty array, and
   * for a known layout it checks only that the first root carries a tag. No layout here is
   * resolved through this form, so a call either ends in null or throws. This module's layouts
   * must go through the single-view getDataBinder.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below. A null array or an array of length zero returns null before
    // any indexing happens.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-case lookup as the single-view form. An unknown id reads 0 and skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts get their tag checked. A positive value here just enables the check and
    // selects no binding.
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined. Other elements of the array are never read, so
      // their tags do not affect the outcome.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so every return from this method is null, known
    // layout or not.
    return null;
  }

  /**
   * Reverse mapping for when only a root tag is available. It returns the R.layout id for a tag
   * string, or 0 when the tag is null or is not one of the 161 keys. A non-zero result can be
   * passed to getDataBinder, where it resolves through INTERNAL_LAYOUT_ID_LOOKUP to a case number.
   */
  @Override
  public int getLayoutId(String tag) {
    // This check runs before InnerLayoutIdLookup is touched, so a null tag neither triggers
    // initialisation of that class nor reaches HashMap.get. The result would be 0 either way,
    // since no null key is ever put.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys makes the JVM initialise that nested class and
    // run its static block. The string map is therefore built on the first getLayoutId call with a
    // non-null tag, not when this mapper class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key. The explicit check turns that into 0, where
    // unboxing null into the int return would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-id map in its own nested class. Because the JVM initialises classes lazily,
   * the 161 string keys are hashed and stored only if getLayoutId is called with a non-null tag.
   * The outer class's static block never refers to it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 161 makes HashMap round its table up to 256 buckets, the next power
     * of two. The resize threshold is then 256 × 0.75 = 192, so all 161 puts fit without
     * rehashing. The shown code fills the map once during class initialisation and only reads it
     * afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(161);

    static {
      // Keys are the exact root tag strings that the switch in getDataBinder expects: "layout/",
      // then the resource name, then "_0". Values are the R.layout ids, so this map inverts the
      // tag-to-layout pairing. A key spelled differently here than in its case would make
      // getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/account_activity_activity_list_item_0", R.layout.account_activity_activity_list_item);
      sKeys.put("layout/account_activity_auto_pay_list_item_0", R.layout.account_activity_auto_pay_list_item);
      sKeys.put("layout/account_activity_bge_auto_pay_list_item_0", R.layout.account_activity_bge_auto_pay_list_item);
      sKeys.put("layout/account_activity_header_list_item_0", R.layout.account_activity_header_list_item);
      sKeys.put("layout/account_activity_space_list_item_0", R.layout.account_activity_space_list_item);
      sKeys.put("layout/account_activity_view_more_list_item_0", R.layout.account_activity_view_more_list_item);
      sKeys.put("layout/account_picker_0", R.layout.account_picker);
      sKeys.put("layout/activity_adjust_thermostat_0", R.layout.activity_adjust_thermostat);
      sKeys.put("layout/activity_alert_preferences_0", R.layout.activity_alert_preferences);
      sKeys.put("layout/activity_appointment_0", R.layout.activity_appointment);
      sKeys.put("layout/activity_auto_pay_0", R.layout.activity_auto_pay);
      sKeys.put("layout/activity_auto_pay_change_bank_0", R.layout.activity_auto_pay_change_bank);
      sKeys.put("layout/activity_auto_pay_settings_0", R.layout.activity_auto_pay_settings);
      sKeys.put("layout/activity_bill_breakdown_0", R.layout.activity_bill_breakdown);
      sKeys.put("layout/activity_budget_billing_0", R.layout.activity_budget_billing);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_energy_wise_rewards_0", R.layout.activity_energy_wise_rewards);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_home_edit_0", R.layout.activity_home_edit);
      sKeys.put("layout/activity_home_profile_0", R.layout.activity_home_profile);
      sKeys.put("layout/activity_iframe_0", R.layout.activity_iframe);
      sKeys.put("layout/activity_landing_page_0", R.layout.activity_landing_page);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/activity_modal_0", R.layout.activity_modal);
      sKeys.put("layout/activity_move_service_0", R.layout.activity_move_service);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_outage_map_0", R.layout.activity_outage_map);
      sKeys.put("layout/activity_override_0", R.layout.activity_override);
      sKeys.put("layout/activity_paperless_billing_0", R.layout.activity_paperless_billing);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_payment_confirmation_0", R.layout.activity_payment_confirmation);
      sKeys.put("layout/activity_payment_new_0", R.layout.activity_payment_new);
      sKeys.put("layout/activity_payment_review_0", R.layout.activity_payment_review);
      sKeys.put("layout/activity_peak_energy_savings_credit_0", R.layout.activity_peak_energy_savings_credit);
      sKeys.put("layout/activity_peak_rewards_0", R.layout.activity_peak_rewards);
      sKeys.put("layout/activity_pesc_webview_0", R.layout.activity_pesc_webview);
      sKeys.put("layout/activity_registration_confirmation_0", R.layout.activity_registration_confirmation);
      sKeys.put("layout/activity_releaseinformation_0", R.layout.activity_releaseinformation);
      sKeys.put("layout/activity_schedule_0", R.layout.activity_schedule);
      sKeys.put("layout/activity_select_device_0", R.layout.activity_select_device);
      sKeys.put("layout/activity_ser_pts_0", R.layout.activity_ser_pts);
      sKeys.put("layout/activity_ser_web_view_0", R.layout.activity_ser_web_view);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_stop_service_0", R.layout.activity_stop_service);
      sKeys.put("layout/activity_thermostat_0", R.layout.activity_thermostat);
      sKeys.put("layout/activity_unauth_move_service_0", R.layout.activity_unauth_move_service);
      sKeys.put("layout/activity_unauth_outage_0", R.layout.activity_unauth_outage);
      sKeys.put("layout/activity_unauthenticated_user_options_0", R.layout.activity_unauthenticated_user_options);
      sKeys.put("layout/activity_update_0", R.layout.activity_update);
      sKeys.put("layout/activity_updates_list_0", R.layout.activity_updates_list);
      sKeys.put("layout/activity_usage_graph_0", R.layout.activity_usage_graph);
      sKeys.put("layout/activity_view_savings_0", R.layout.activity_view_savings);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_webview_pkce_0", R.layout.activity_webview_pkce);
      sKeys.put("layout/adapter_cycling_status_0", R.layout.adapter_cycling_status);
      sKeys.put("layout/adapter_select_device_0", R.layout.adapter_select_device);
      // The key keeps the spelling "addres_selection" so that it matches the case in getDataBinder
      // and the R.layout field name.
      sKeys.put("layout/adapter_unauth_addres_selection_0", R.layout.adapter_unauth_addres_selection);
      sKeys.put("layout/bar_view_0", R.layout.bar_view);
      sKeys.put("layout/fragment_account_activity_0", R.layout.fragment_account_activity);
      sKeys.put("layout/fragment_account_activity_details_0", R.layout.fragment_account_activity_details);
      sKeys.put("layout/fragment_account_lookup_0", R.layout.fragment_account_lookup);
      sKeys.put("layout/fragment_account_more_activity_0", R.layout.fragment_account_more_activity);
      sKeys.put("layout/fragment_account_selection_0", R.layout.fragment_account_selection);
      sKeys.put("layout/fragment_alerts_0", R.layout.fragment_alerts);
      sKeys.put("layout/fragment_appointment_details_0", R.layout.fragment_appointment_details);
      sKeys.put("layout/fragment_appointments_0", R.layout.fragment_appointments);
      sKeys.put("layout/fragment_bge_outage_0", R.layout.fragment_bge_outage);
      sKeys.put("layout/fragment_bge_storm_0", R.layout.fragment_bge_storm);
      sKeys.put("layout/fragment_bill_trends_0", R.layout.fragment_bill_trends);
      sKeys.put("layout/fragment_billing_0", R.layout.fragment_billing);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_choice_id_0", R.layout.fragment_choice_id);
      sKeys.put("layout/fragment_edit_account_nickname_0", R.layout.fragment_edit_account_nickname);
      // This entry starts the round trip for the home screen: "layout/fragment_home_0" gives
      // R.layout.fragment_home, which INTERNAL_LAYOUT_ID_LOOKUP maps to 76.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_make_credentials_0", R.layout.fragment_make_credentials);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_move_address_auto_populate_0", R.layout.fragment_move_address_auto_populate);
      sKeys.put("layout/fragment_move_id_verification_0", R.layout.fragment_move_id_verification);
      sKeys.put("layout/fragment_move_new_address_0", R.layout.fragment_move_new_address);
      sKeys.put("layout/fragment_move_service_apt_no_0", R.layout.fragment_move_service_apt_no);
      sKeys.put("layout/fragment_move_service_complete_0", R.layout.fragment_move_service_complete);
      sKeys.put("layout/fragment_moving_agreement_update_0", R.layout.fragment_moving_agreement_update);
      sKeys.put("layout/fragment_moving_move_mail_address_0", R.layout.fragment_moving_move_mail_address);
      sKeys.put("layout/fragment_moving_move_review_0", R.layout.fragment_moving_move_review);
      sKeys.put("layout/fragment_moving_move_review_submit_0", R.layout.fragment_moving_move_review_submit);
      sKeys.put("layout/fragment_moving_move_stop_date_0", R.layout.fragment_moving_move_stop_date);
      sKeys.put("layout/fragment_moving_move_summary_0", R.layout.fragment_moving_move_summary);
      sKeys.put("layout/fragment_moving_start_service_0", R.layout.fragment_moving_start_service);
      sKeys.put("layout/fragment_moving_stop_address_0", R.layout.fragment_moving_stop_address);
      sKeys.put("layout/fragment_moving_stop_complete_0", R.layout.fragment_moving_stop_complete);
      sKeys.put("layout/fragment_moving_stop_date_0", R.layout.fragment_moving_stop_date);
      sKeys.put("layout/fragment_moving_stop_review_0", R.layout.fragment_moving_stop_review);
      sKeys.put("layout/fragment_moving_stop_summary_0", R.layout.fragment_moving_stop_summary);
      sKeys.put("layout/fragment_moving_terminate_agreement_0", R.layout.fragment_moving_terminate_agreement);
      sKeys.put("layout/fragment_multiple_accounts_0", R.layout.fragment_multiple_accounts);
      sKeys.put("layout/fragment_opower_widget_0", R.layout.fragment_opower_widget);
      sKeys.put("layout/fragment_outage_0", R.layout.fragment_outage);
      sKeys.put("layout/fragment_registration_account_number_0", R.layout.fragment_registration_account_number);
      sKeys.put("layout/fragment_registration_security_questions_0", R.layout.fragment_registration_security_questions);
      sKeys.put("layout/fragment_registration_validate_account_0", R.layout.fragment_registration_validate_account);
      sKeys.put("layout/fragment_registration_validate_account_new_0", R.layout.fragment_registration_validate_account_new);
      sKeys.put("layout/fragment_report_outage_0", R.layout.fragment_report_outage);
      sKeys.put("layout/fragment_security_question_0", R.layout.fragment_security_question);
      sKeys.put("layout/fragment_storm_0", R.layout.fragment_storm);
      sKeys.put("layout/fragment_storm_pay_bill_0", R.layout.fragment_storm_pay_bill);
      sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
      sKeys.put("layout/fragment_unauth_account_list_0", R.layout.fragment_unauth_account_list);
      sKeys.put("layout/fragment_unauth_outage_0", R.layout.fragment_unauth_outage);
      sKeys.put("layout/fragment_unauth_validate_account_0", R.layout.fragment_unauth_validate_account);
      sKeys.put("layout/fragment_unauthenticated_move_identity_0", R.layout.fragment_unauthenticated_move_identity);
      sKeys.put("layout/fragment_usage_0", R.layout.fragment_usage);
      sKeys.put("layout/fragment_validate_account_0", R.layout.fragment_validate_account);
      sKeys.put("layout/fragment_validate_multi_account_0", R.layout.fragment_validate_multi_account);
      sKeys.put("layout/fragment_validation_result_0", R.layout.fragment_validation_result);
      sKeys.put("layout/home_card_appointment_0", R.layout.home_card_appointment);
      sKeys.put("layout/home_card_billing_0", R.layout.home_card_billing);
      sKeys.put("layout/home_card_outage_0", R.layout.home_card_outage);
      sKeys.put("layout/home_card_prepaid_0", R.layout.home_card_prepaid);
      sKeys.put("layout/home_card_projected_0", R.layout.home_card_projected);
      sKeys.put("layout/home_card_smart_rewards_0", R.layout.home_card_smart_rewards);
      sKeys.put("layout/home_card_teach_edit_0", R.layout.home_card_teach_edit);
      sKeys.put("layout/home_card_template_0", R.layout.home_card_template);
      sKeys.put("layout/home_card_urgent_0", R.layout.home_card_urgent);
      sKeys.put("layout/home_card_usage_0", R.layout.home_card_usage);
      sKeys.put("layout/home_card_weather_0", R.layout.home_card_weather);
      sKeys.put("layout/layout_account_lookup_list_item_0", R.layout.layout_account_lookup_list_item);
      sKeys.put("layout/layout_account_lookup_list_item_header_0", R.layout.layout_account_lookup_list_item_header);
      sKeys.put("layout/layout_customer_account_list_item_0", R.layout.layout_customer_account_list_item);
      sKeys.put("layout/layout_default_account_list_item_0", R.layout.layout_default_account_list_item);
      sKeys.put("layout/layout_home_edit_list_header_0", R.layout.layout_home_edit_list_header);
      sKeys.put("layout/layout_home_edit_list_item_0", R.layout.layout_home_edit_list_item);
      sKeys.put("layout/layout_maintenance_bill_0", R.layout.layout_maintenance_bill);
      sKeys.put("layout/layout_maintenance_home_0", R.layout.layout_maintenance_home);
      sKeys.put("layout/layout_maintenance_outage_0", R.layout.layout_maintenance_outage);
      sKeys.put("layout/layout_maintenance_usage_0", R.layout.layout_maintenance_usage);
      sKeys.put("layout/layout_no_network_0", R.layout.layout_no_network);
      sKeys.put("layout/layout_no_network_light_0", R.layout.layout_no_network_light);
      sKeys.put("layout/layout_notification_message_list_item_0", R.layout.layout_notification_message_list_item);
      sKeys.put("layout/layout_outage_status_list_item_0", R.layout.layout_outage_status_list_item);
      sKeys.put("layout/layout_outage_tracker_0", R.layout.layout_outage_tracker);
      sKeys.put("layout/layout_password_protected_light_0", R.layout.layout_password_protected_light);
      sKeys.put("layout/layout_payment_details_list_item_0", R.layout.layout_payment_details_list_item);
      sKeys.put("layout/layout_security_question_list_item_0", R.layout.layout_security_question_list_item);
      sKeys.put("layout/layout_update_list_item_0", R.layout.layout_update_list_item);
      sKeys.put("layout/layout_usage_tool_list_item_0", R.layout.layout_usage_tool_list_item);
      sKeys.put("layout/layout_username_recovery_list_item_0", R.layout.layout_username_recovery_list_item);
      sKeys.put("layout/layout_wallet_list_item_0", R.layout.layout_wallet_list_item);
      sKeys.put("layout/modal_paperless_microsite_0", R.layout.modal_paperless_microsite);
      sKeys.put("layout/modal_top_five_tips_0", R.layout.modal_top_five_tips);
      sKeys.put("layout/sheet_account_list_0", R.layout.sheet_account_list);
      sKeys.put("layout/sheet_payment_amount_0", R.layout.sheet_payment_amount);
      sKeys.put("layout/sheet_premise_type_0", R.layout.sheet_premise_type);
      sKeys.put("layout/thermostat_cell_0", R.layout.thermostat_cell);
      sKeys.put("layout/time_picker_fragment_0", R.layout.time_picker_fragment);
      sKeys.put("layout/view_account_row_0", R.layout.view_account_row);
      sKeys.put("layout/view_premise_row_0", R.layout.view_premise_row);
      sKeys.put("layout/view_prepaid_overlay_0", R.layout.view_prepaid_overlay);
      sKeys.put("layout/view_wallet_sheet_add_row_0", R.layout.view_wallet_sheet_add_row);
      // This is the last of the 161 keys, matching the 161 puts and 161 switch cases above. A
      // layout added elsewhere but not here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/view_wallet_sheet_item_row_0", R.layout.view_wallet_sheet_item_row);
    }
  }
}
