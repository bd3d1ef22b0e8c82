/*
 * Supplies the title, body, call-to-action text, link, image and visibility of a home-screen
 * promotion card. Each value is chosen by the build flavor in BuildSettings and by the current
 * account's rate class, residential flag, EWR enrollment, hourly pricing or description. The
 * constructor and refresh load the current account's meter into account. When that meter is
 * absent, refresh fetches it and either re-runs itself on success or marks the card unavailable on
 * error. Several getters also set unavailable and fire property 494 when no case matches, so
 * reading them can change what the bound views show. onClick logs analytics and opens a web view,
 * an activity, an app or a browser page for the same flavor cases.
 */
package home.promo;

import analytics.AnalyticsTracker;
import analytics.FirebaseAnalyticsLogger;
import analytics.HomeScreenKey;
import analytics.HostNames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bills.HomeCardViewModel;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Enrollment;
import app.model.Meter2;

import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;
import api.ServiceApi;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.container.WebviewActivity;
import com.draratix.mobile.ui.usage.peakrewards.PeakRewardsActivity;
import com.draratix.mobile.ui.usage.thermostat.ThermostatActivity;
import com.ifactorconsulting.acelectric.R;

public final class HomePromoCard extends HomeCardViewModel {
  /**
   * Source of the current account and of the meter fetch in refresh, taken from the application's
   * service factory in the constructor.
   */
  private ServiceApi accountManager;
  private ResourceStrings resources;
  /**
   * Meter of the current account, or null when there is no current account or it has no meter yet;
   * every content getter returns an empty value or default while it is null.
   */
  private Meter2 account;
  /**
   * Set by a failed fetch or by a getter that finds no matching case, and cleared at the start of
   * each refresh.
   */
  private boolean unavailable = false;

  /**
   * True only if the current account's rate class is DPL and the first enrollment's postal code
   * equals "MD"; any exception in the chain, such as a null account or an empty enrollment list,
   * is swallowed and gives false.
   */
  private boolean isDplMaryland() {
        boolean state = false;
        try {
            state = (accountManager.getCurrentAccount().getRateClass() == UtilityCompany.DPL) && (((Enrollment) accountManager.getCurrentAccount().getEnrollments().get(0)).getDetail().getAddress().getPostalCode().equals("MD"));
        }catch(Exception e){ }
        if (state== true){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Same pattern, matching rate class DPL and postal code "DE".
     */
    private boolean isDplDelaware() {
        boolean state = false;
        try {
            state = (accountManager.getCurrentAccount().getRateClass() == UtilityCompany.DPL) && (((Enrollment) accountManager.getCurrentAccount().getEnrollments().get(0)).getDetail().getAddress().getPostalCode().equals("DE"));
        }catch(Exception e){ }
        if (state== true){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Same pattern, matching rate class PEPCO and postal code "MD".
     */
    private boolean isPepcoMaryland() {
        boolean state = false;
        try {
            state = (accountManager.getCurrentAccount().getRateClass() == UtilityCompany.PEPCO) && (((Enrollment) accountManager.getCurrentAccount().getEnrollments().get(0)).getDetail().getAddress().getPostalCode().equals("MD"));
        }catch(Exception e){ }
        if (state== true){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Same pattern, matching rate class PEPCO and postal code "DC".
     */
    private boolean isPepcoDc() {
        boolean state = false;
        try {
            state = (accountManager.getCurrentAccount().getRateClass() == UtilityCompany.PEPCO) && (((Enrollment) accountManager.getCurrentAccount().getEnrollments().get(0)).getDetail().getAddress().getPostalCode().equals("DC"));
        }catch(Exception e){ }
        if (state== true){
            return true;
        }else {
            return false;
        }
    }

  public HomePromoCard() {
    accountManager = DraratixMobileApplication.serviceFactory.getAuthenticator();
    resources = DraratixMobileApplication.serviceFactory.getStorage();
    // A null current account leaves account null, which isAccountMissing reports until refresh
    // fills it.
    account = (accountManager.getCurrentAccount() != null) ? accountManager.getCurrentAccount().getMeter() : null;
  }

  /**
   * A missing meter counts only while the card is not unavailable, so an error state is treated as
   * present and getContentVisibility can show it.
   */
  public final boolean isAccountMissing() {
    if (unavailable){
      return false;
    }else{
      return account == null;
    }
  }

  public void onClick(View view) {
    // Logged on every click, before the flavor decides whether anything opens.
    FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeAction.promo_cta);

    Intent i;
    switch (BuildSettings.flavor){
      case BGE:
        // Launches the package if the package manager returns a launch intent for it, otherwise
        // opens its store listing; url is switched to match so the tracked event records which one
        // was opened.
        if (account.isResidential() && account.getDescription().equalsIgnoreCase("ECOBEE WIFI")) {
          i = view.getContext().getPackageManager().getLaunchIntentForPackage("com.ecobee.athenamobile");
          String url = "market://details?id=com.ecobee.athenamobile";
          if (i == null) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
          } else{
            url = "ecobee://";
          }
          view.getContext().startActivity(i);
          AnalyticsTracker.trackEvent("HomePromoCard", 7, url);
        } else if (account.getDescription().equalsIgnoreCase("active") && account.isResidential()) {
          i = new Intent(view.getContext(), PeakRewardsActivity.class);
          view.getContext().startActivity(i);
          AnalyticsTracker.trackEvent("HomePromoCard", 7, "https://secure.utility.example/Peakrewards/Pages/default.aspx");
        } else if (view.getContext() instanceof MainActivity) {
          i = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl()));
          view.getContext().startActivity(i);
          AnalyticsTracker.trackEvent("HomePromoCard", 7, getUrl());
        }
        break;
      case COMED:
        if (account.isResidential() && account.isHourlyPricing()) {
          // Hourly-pricing residential accounts open getUrl in the in-app web view, where that URL
          // ends with the customer number.
          i = new Intent(view.getContext(), WebviewActivity.class);
          i.putExtra("webview_url", getUrl());
          i.putExtra("com.draratix.mobile.activity.USE_CLOSE_ICON", false);
          i.putExtra("activity_title",
                  resources.getString(R.string.opco_card_comed_hourly_webview_title));
          view.getContext().startActivity(i);
          AnalyticsTracker.trackEvent("HomePromoCard", 7, getUrl());
        } else if (view.getContext() instanceof MainActivity) {
          i = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl()));
          view.getContext().startActivity(i);
          AnalyticsTracker.trackEvent("HomePromoCard", 7, getUrl());
        }
        break;
      case PEPCO:
      case ACE:
      case DPL:
        // The web-view intent is built first and shared by the commercial and unenrolled branches;
        // the enrolled branch replaces it with the thermostat screen and returns early, and no
        // branch in this group calls AnalyticsTracker.
        i = new Intent(view.getContext(), WebviewActivity.class);
        if (!account.isResidential()) {
          i.putExtra("webview_url", getUrl());
          i.putExtra("com.draratix.mobile.activity.USE_CLOSE_ICON",  false);
          i.putExtra("activity_title",
                  resources.getString(R.string.opco_card_phi_commercial_webview_title));

        } else if (account.isEwrEnrolled()) {
          i = new Intent(view.getContext(), ThermostatActivity.class);
          view.getContext().startActivity(i);
          return;
        } else {
          i.putExtra("webview_url",getUrl());
          i.putExtra("com.draratix.mobile.activity.USE_CLOSE_ICON",  false);
          i.putExtra("activity_title",
                  resources.getString(R.string.opco_card_ewr_webview_title));

        }
        view.getContext().startActivity(i);
        break;
      case PECO:
      default:
        // PECO and any unlisted flavor open getUrl in a browser, again only from MainActivity.
        if (view.getContext() instanceof MainActivity) {
          i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getUrl()));
          view.getContext().startActivity(i);
          AnalyticsTracker.trackEvent("HomePromoCard", 7, getUrl());
        }
    }
  }

  /**
   * Re-reads account from the current account and starts a fetch only when a current account
   * exists but has no meter.
   */
  public final void refresh(boolean expanded) {
    unavailable = false;
    // 314 and 494 are data-binding property ids
    notifyPropertyChanged(314);
    notifyPropertyChanged(494);
    account = accountManager.getCurrentAccount() == null ? null : accountManager.getCurrentAccount().getMeter();

    // Returns without fetching when there is no current account or its meter is already present,
    // after notifying 494 again so bound views re-read visibility.
    if (accountManager.getCurrentAccount() == null || account != null || unavailable) {
      notifyPropertyChanged(494);
      return;
    }
    // Requests data for the current account with argument 0; the card state is decided in the
    // callback.
    accountManager.getInvoice(accountManager.getCurrentAccount(), 0,
      new ResponseCallback<Meter2>() {
        @Override
        public void onResponse(Result<Meter2> result) {
          // Dismissal is cleared on every response and set again only for the disallowed-account
          // error code, which switches getErrorText to the disallowed subtitle.
          setDismissed(false);
          if (result.getError() != null) {
            // Marks the error state that isAccountMissing, getCardVisibility and
            // getContentVisibility read.
            unavailable = true;
            if (result.getError().getCode().equalsIgnoreCase("FN-ACCT-DISALLOW"))
              setDismissed(true);

            notifyPropertyChanged(314);
          } else {
            // On success refresh runs again, so account is re-read from the current account and
            // both properties are notified again.
            refresh(false);
          }
          notifyPropertyChanged(494);
        }
      });
  }


  /**
   * Unlike the other content getters it never marks the card unavailable; unmatched cases end at
   * the generic text after the switch.
   */
  public String getBody() {
    if (account == null) {
      return "";
    }
    switch (BuildSettings.flavor){
      case BGE:
        if (account.isResidential()) {
          // Exact, case-sensitive match on the meter description; any other description gets the
          // assistance-finder body.
          switch (account.getDescription()) {
            case "ACTIVE":
              return resources.getString(R.string.opco_card_bge_legacy_pr_text);
            case "ECOBEE WIFI":
              return resources.getString(R.string.opco_card_bge_ecobee_text);
            default:
              return resources.getString(R.string.assistance_finder_opco_body);
          }
        }else{
          return resources.getString(R.string.opco_card_bge_commercial_body);
        }
      case COMED:
        if (account.isResidential()) {
          if (account.isHourlyPricing()) {
            return resources.getString(R.string.opco_card_comed_residential_hourly_body);
          } else {
            return resources.getString(R.string.opco_card_comed_residential_nonhourly_body);
          }
        }else {
          return resources.getString(R.string.opco_card_comed_commercial_body);
        }
      case PECO:
        if (account.isResidential()) {
          return resources.getString(R.string.opco_card_peco_residential_body);
        }
      case PEPCO:
      case DPL:
      case ACE:
        // Within this flavor group the current account's rate class picks the branch, not the
        // flavor; a rate class other than ACE, DPL or PEPCO breaks out to the generic text.
        if (UtilityCompany.ACE == accountManager.getCurrentAccount().getRateClass()) {
          if (!account.isResidential())
            return resources.getString(R.string.opco_card_phi_commercial_body);
          else if (account.isEwrEnrolled()) {
              return resources.getString(R.string.opco_card_ewr_enrolled_body);
            }
            else{
              return resources.getString(R.string.opco_card_ace_ewr_unenrolled_body);
            }
        }else if (UtilityCompany.DPL == accountManager.getCurrentAccount().getRateClass() ||
                  UtilityCompany.PEPCO == accountManager.getCurrentAccount().getRateClass()) {
          if (!account.isResidential()) {
            return resources.getString(R.string.opco_card_phi_commercial_body);
          }
          else if(account.isEwrEnrolled()) {
              return resources.getString(R.string.opco_card_ewr_enrolled_body);
          } else {
              // For residential, unenrolled accounts the first enrollment's postal code picks the
              // body; when none of the three checks match, including when enrollments are empty
              // and the checks return false, the DC text is returned.
              if (isDplMaryland())
                  return resources.getString(R.string.opco_card_dpl_pepco_md_ewr_unenrolled_body);
              else if (isDplDelaware())
                  return resources.getString(R.string.opco_card_dpl_de_ewr_unenrolled_body);
              else if (isPepcoMaryland())
                  return resources.getString(R.string.opco_card_dpl_pepco_md_ewr_unenrolled_body);
              else
                  return resources.getString(R.string.opco_card_pepco_dc_ewr_unenrolled_body);
          }
        }
        break;
      default:
        break;
    }
    return resources.getString(R.string.opco_card_res_text);
  }

  /**
   * Returns an empty string without an account, and null with the card marked unavailable for a
   * non-residential BGE account or an unlisted flavor.
   */
  public String getCtaText() {
    if (account == null) {
      return "";
    }
    switch (BuildSettings.flavor){
      case BGE:
        if (account.isResidential()) {
          switch (account.getDescription()) {
            case "ACTIVE":
            case "ECOBEE WIFI":
              return resources.getString(R.string.opco_card_bge_legacy_pr);
            default:
              return resources.getString(R.string.assistance_finder_opco_cta);
          }
        }
        break;
      case PECO:
        if (account.isResidential()) {
          return resources.getString(R.string.opco_card_peco_residential_cta);
        }
      case ACE:
      case DPL:
      case PEPCO:
        // Residential and enrolled gets the enrolled label; every other combination, commercial
        // included, gets the unenrolled label.
        return (account.isResidential() && account.isEwrEnrolled()) ?
                resources.getString(R.string.opco_card_ewr_enrolled_cta) :
                resources.getString(R.string.opco_card_ewr_unenrolled_cta);
      case COMED:
        if (account.isResidential()) {
          if (account.isHourlyPricing()) {
            // These three labels are literal strings, not resources.
            return "View My Savings!";
          } else {
            return "Save Now";
          }
        } else {
          return "Get started today";
        }
      default:
        break;
    }
    return resources.getString(R.string.opco_card_cta_label);
  }

  /**
   * An empty result means no account, or a commercial DPL or PEPCO-path account with no
   * enrollments; null means no link, and the card is then marked unavailable.
   */
  public String getUrl() {
    if (account == null) {
      return "";
    }
    switch (BuildSettings.flavor) {
      case BGE:
        if (account.isResidential()) {
          // The host from HostNames is passed as a format argument into the resource string.
          return resources.getString(R.string.assistance_finder_opco_url, HostNames.getHost());
        } else {
          return resources.getString(R.string.opco_card_cta_bge_comercial);
        }
      case COMED:
        if (account.isResidential()) {
          if (account.isHourlyPricing()) {
            // The customer number is appended directly to the enrolled hourly-pricing base URL.
            return resources.getString(R.string.hourly_pricing_url_enrolled) +
                    account.getRateInfo().getCustomerNumber();
          } else {
            return resources.getString(R.string.opco_card_cta_comed_residential);
          }
        } else{
          return resources.getString(R.string.opco_card_cta_comed_comercial);
        }
      case PEPCO:
      case ACE:
      case DPL:
        // Enrolled residential ACE accounts break to the unavailable path; DPL and every other
        // rate class continue below.
        if (UtilityCompany.ACE == accountManager.getCurrentAccount().getRateClass()) {
          if (!account.isResidential())
            return resources.getString(R.string.opco_card_cta_ace_commercial);
          else if (!account.isEwrEnrolled())
            return resources.getString(R.string.opco_card_cta_ace_ewr_unenrolled);
          else
            break;
        }
        if (UtilityCompany.DPL == accountManager.getCurrentAccount().getRateClass()) {
          if (!account.isResidential()) {
            // Commercial DPL accounts need at least one enrollment; postal code "DE" gets the
            // Delaware link, and every other code gets the Maryland link.
            if (accountManager.getCurrentAccount().getEnrollments() != null && accountManager.getCurrentAccount().getEnrollments().size() != 0) {
              if (isDplDelaware())
                return resources.getString(R.string.opco_card_cta_dpl_delaware_commercial);
              else if(isDplMaryland())
                  return resources.getString(R.string.opco_card_cta_dpl_maryland_commercial);
              else
                  return resources.getString(R.string.opco_card_cta_dpl_maryland_commercial);
            } else{
              return "";
            }
          } else {
            if (!account.isEwrEnrolled())
              return resources.getString(R.string.opco_card_cta_dpl_ewr_unenrolled);
            else
              break;
          }
        }
        // Reached for any rate class other than ACE or DPL: "DC" gets the DC link, any other
        // enrollment gets the Maryland link, no enrollments gives an empty string, and enrolled
        // residential accounts break to the unavailable path.
        if (!account.isResidential()) {
          if (accountManager.getCurrentAccount().getEnrollments() != null && accountManager.getCurrentAccount().getEnrollments().size() != 0){
            if(isPepcoDc())
              return resources.getString(R.string.opco_card_cta_pepco_dc_commercial);
            else if(isPepcoMaryland())
              return resources.getString(R.string.opco_card_cta_pepco_maryland_commercial);
            else
              return resources.getString(R.string.opco_card_cta_pepco_maryland_commercial);
          } else {
            return "";
          }
        } else {
          if (!account.isEwrEnrolled())
            return resources.getString(R.string.opco_card_cta_pepco_ewr_unenrolled);
          else
            break;
        }
      case PECO:
        if (account.isResidential()) {
          return resources.getString(R.string.opco_card_cta_peco_residential);
        }else {
          return resources.getString(R.string.opco_card_cta_peco);
        }
      default:
        // Unlisted flavors mark the card unavailable and return null.
        unavailable = true;
        notifyPropertyChanged(494);
        return null;
    }
        // Reached only through the three breaks above, each for an enrolled residential account in
        // the PEPCO, ACE or DPL flavor group.
        unavailable = true;
        notifyPropertyChanged(494);
        return null;
  }

  public final int getCardVisibility() {
    if (unavailable || isAccountMissing()) {
      return View.GONE;
    } else {
      return View.VISIBLE;
    }
  }

  /**
   * Shows the disallowed-account subtitle after a FN-ACCT-DISALLOW response and the generic
   * retrieval-failure text otherwise.
   */
  public String getErrorText() {
    return getDismissed()
      ? resources.getString(R.string.account_disallowed_subtitle_text)
      : resources.getString(R.string.card_unable_to_retrieve);
  }

  /**
   * Because isAccountMissing returns false while unavailable, this is VISIBLE exactly when
   * unavailable is true; after a failed fetch, unavailable is true and isAccountMissing is false,
   * giving VISIBLE.
   */
  public final int getContentVisibility() {
    return (unavailable && !isAccountMissing()) ? View.VISIBLE : View.GONE;
  }

  /**
   * A result of 0 means no image and marks the card unavailable, which happens for an unlisted
   * flavor or for the PEPCO, DPL or ACE flavors with a rate class outside those three.
   */
  public int getImageResId() {
    if (account == null) {
      // Without an account a default image is returned instead of 0, so the card is not marked
      // unavailable here.
      return R.drawable.img_card_happy_cell_phone;
    }

    switch (BuildSettings.flavor) {
      case BGE:
        if (account.isResidential()) {
          switch (account.getDescription()) {
            case "ACTIVE":
              return R.drawable.img_card_black_phone_case;
            case "ECOBEE WIFI":
              return R.drawable.img_card_ecobee_thermostat;
            default:
              return R.drawable.img_card_boomer_assistance;
          }
        } else {
          return R.drawable.img_card_coffee_shop;
        }
      case COMED:
        if (account.isResidential()) {
          if (account.isHourlyPricing()) {
            return R.drawable.img_card_headphone_dancing;
          } else {
            return R.drawable.img_card_happy_cell_phone;
          }
        } else {
          return R.drawable.img_card_happy_business_meeting;
        }
      case PECO:
        if (account.isResidential()) {
          return R.drawable.img_card_ad_past_due;
        }else {
          return R.drawable.img_card_taping_box;
        }
      case PEPCO:
      case DPL:
      case ACE:
        if (UtilityCompany.ACE == accountManager.getCurrentAccount().getRateClass()) {
          if (!account.isResidential()) {
            return R.drawable.img_card_coffee_shop;
          } else if (account.isEwrEnrolled()){
              return R.drawable.img_card_adjust_thermostat;
          } else{
            return R.drawable.img_card_family_in_kitchen;
          }
        } else if (UtilityCompany.DPL == accountManager.getCurrentAccount().getRateClass() ||
                   UtilityCompany.PEPCO == accountManager.getCurrentAccount().getRateClass()) {
          if (!account.isResidential()) {
            return R.drawable.img_card_coffee_shop;
          } else if (account.isEwrEnrolled()){
              return R.drawable.img_card_adjust_thermostat;
          } else{
            return R.drawable.img_card_friends_at_fair;
          }
        }
        break;
      default:
        break;
    }
    unavailable = true;
    notifyPropertyChanged(494);
    return 0;
  }

  /**
   * Returns an empty string without an account, and null with the card marked unavailable for an
   * unlisted flavor or a rate class outside ACE, DPL and PEPCO in that flavor group.
   */
  public String getTitle2() {
    if (account == null) {
      return "";
    }
    switch (BuildSettings.flavor){
      case COMED:
        if (account.isResidential()) {
          if (account.isHourlyPricing()) {
            return resources.getString(R.string.opco_card_comed_residential_hourly);
          } else {
            return resources.getString(R.string.opco_card_comed_residential_nonhourly);
          }
        } else {
          return resources.getString(R.string.opco_card_comed_commercial);
        }
      case BGE:
        if (account.isResidential()) {
          switch (account.getDescription()) {
            case "ACTIVE":
            case "ECOBEE WIFI":
              return resources.getString(R.string.opco_card_bge_residential_active);
            default:
              return resources.getString(R.string.assistance_finder_opco_title);
          }
        }else {
          return resources.getString(R.string.opco_card_bge_commercial);
        }
      case PEPCO:
      case DPL:
      case ACE:
        // Each of the three rate classes has its own unenrolled title, while the commercial and
        // enrolled titles are shared.
        if (UtilityCompany.ACE == accountManager.getCurrentAccount().getRateClass()) {
          if (!account.isResidential())
            return resources.getString(R.string.opco_card_phi_commercial);
          else if (account.isEwrEnrolled()){
              return resources.getString(R.string.opco_card_ewr_enrolled);
          }
          else{
            return resources.getString(R.string.opco_card_ace_ewr_unenrolled);
          }
        } else if (UtilityCompany.DPL == accountManager.getCurrentAccount().getRateClass()) {
          if (!account.isResidential())
            return resources.getString(R.string.opco_card_phi_commercial);
          else if (account.isEwrEnrolled()){
              return resources.getString(R.string.opco_card_ewr_enrolled);
          }
          else{
            return resources.getString(R.string.opco_card_dpl_ewr_unenrolled);
          }
        } else if (UtilityCompany.PEPCO == accountManager.getCurrentAccount().getRateClass()) {
          if (!account.isResidential())
            return resources.getString(R.string.opco_card_phi_commercial);
          else if (account.isEwrEnrolled()){
            return resources.getString(R.string.opco_card_ewr_enrolled);
          }
          else{
            return resources.getString(R.string.opco_card_pepco_ewr_unenrolled);
          }
        }
        break;
      case PECO:
        return (account.isResidential() ?
                resources.getString(R.string.opco_card_peco_residential) :
                resources.getString(R.string.opco_card_peco_commercial));
      default:
        break;
    }
    unavailable = true;
    notifyPropertyChanged(494);
    return null;
  }
}
