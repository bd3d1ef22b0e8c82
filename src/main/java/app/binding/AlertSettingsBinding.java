/*
 * Holds direct references to the views of an alert-preferences screen built with Android data
 * binding, plus one bindable presenter variable. Most alert types appear as a pair of fields: a
 * TextView describing the alert and a CheckBox toggling it, grouped under header TextViews. The
 * high-usage alert adds a threshold input, a tooltip icon, a wrapper and a container. A concrete
 * subclass must supply every view to the protected constructor and implement setAlerts so the
 * layout's expressions can read the presenter.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesPresenter;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract, so instances come only from a subclass; unlike most bindings here it declares no
 * static inflate factory of its own.
 */
public abstract class AlertSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountAddress;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final LinearLayout alertBanner;

  @NonNull
  public final TextView appointmentsHeader;

  @NonNull
  public final TextView apptTrackingDesc;

  /**
   * CheckBox paired with apptTrackingDesc; the same description-then-switch pairing repeats for
   * bill ready, budget billing, energy savings day results, grant status, high usage, information,
   * outage, the three payment alerts, the three peak alerts, scheduled outage, severe weather and
   * smart energy rewards.
   */
  @NonNull
  public final CheckBox apptTrackingSwitch;

  @NonNull
  public final TextView billReadyDesc;

  @NonNull
  public final CheckBox billReadySwitch;

  @NonNull
  public final TextView billingHeader;

  @NonNull
  public final TextView budgetBillingDesc;

  @NonNull
  public final CheckBox budgetBillingSwitch;

  /**
   * One of two LinearLayout fields, the other being alertBanner; thresholdContainer is the only
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout daysBeforeButtonLayout;

  @NonNull
  public final TextView enableNotificationsButtonLayout;

  @NonNull
  public final TextView energySavingsDayResultsDesc;

  @NonNull
  public final CheckBox energySavingsDayResultsSwitch;

  @NonNull
  public final TextView englishButtonLayout;

  @NonNull
  public final TextView goToSettingsButton;

  @NonNull
  public final TextView grantStatusDesc;

  @NonNull
  public final CheckBox grantStatusSwitch;

  /**
   * The only editable text field in this binding; together with highUsageThresholdTooltip,
   * highUsageThresholdWrapper and thresholdContainer it forms the threshold group beneath the
   * high-usage switch.
   */
  @NonNull
  public final TextInputEditText highUsageThresholdInput;

  @NonNull
  public final ImageView highUsageThresholdTooltip;

  @NonNull
  public final DraratixTextInputWrapper highUsageThresholdWrapper;

  @NonNull
  public final TextView highUsageDesc;

  @NonNull
  public final CheckBox highUsageSwitch;

  @NonNull
  public final ConstraintLayout thresholdContainer;

  @NonNull
  public final TextView informationDesc;

  @NonNull
  public final CheckBox informationSwitch;

  @NonNull
  public final TextView newsHeader;

  @NonNull
  public final TextView outageDesc;

  @NonNull
  public final TextView outageHeader;

  @NonNull
  public final CheckBox outageSwitch;

  @NonNull
  public final TextView paymentDueDesc;

  @NonNull
  public final CheckBox paymentDueSwitch;

  @NonNull
  public final TextView paymentPastDueDesc;

  @NonNull
  public final CheckBox paymentPastDueSwitch;

  @NonNull
  public final TextView paymentPostedDesc;

  @NonNull
  public final CheckBox paymentPostedSwitch;

  @NonNull
  public final TextView paymentHeader;

  @NonNull
  public final TextView peakSavingsDayAlertDesc;

  @NonNull
  public final CheckBox peakSavingsDayAlertSwitch;

  @NonNull
  public final TextView peakSavingsDayResultsDesc;

  @NonNull
  public final CheckBox peakSavingsDayResultsSwitch;

  @NonNull
  public final TextView peakTimeSavingsDesc;

  @NonNull
  public final CheckBox peakTimeSavingsSwitch;

  @NonNull
  public final TextView scheduledOutageDesc;

  @NonNull
  public final CheckBox scheduledOutageSwitch;

  @NonNull
  public final TextView severeWeatherDesc;

  @NonNull
  public final CheckBox severeWeatherSwitch;

  @NonNull
  public final TextView smartEnergyRewardsDesc;

  @NonNull
  public final CheckBox smartEnergyRewardsSwitch;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView spanishButtonLayout;

  @NonNull
  public final TextView usageHeader;

  @Bindable
  protected AlertPreferencesPresenter alerts;

  /**
   * Fields are filled by position, in the order the Impl passes its views.
   */
  protected AlertSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerTitle, TextView bannerDesc, LinearLayout section1, TextView section1Title,
      TextView section1Desc, CheckBox checkboxSection1, TextView option0Title,
      CheckBox checkboxOption0, TextView option1Title, TextView option1Value,
      CheckBox checkboxOption1, LinearLayout section2, TextView section2Title,
      TextView section2Desc, CheckBox checkboxSection2, TextView option2Title,
      TextView option2Value, TextView option3Title, CheckBox checkboxOption3, TextInputEditText otherPhoneInput,
      ImageView otherPhoneIcon, DraratixTextInputWrapper otherPhoneContainer, TextView
      otherPhoneError, CheckBox checkboxOption4, ConstraintLayout contactConstraint, TextView
      option4Title, CheckBox checkboxOption5, TextView option5Title, TextView option5Desc,
      TextView option5Value, CheckBox checkboxOption6, TextView option6Title, CheckBox checkboxOption7,
      TextView option7Title, CheckBox checkboxOption8, TextView option8ErrorTitle,
      CheckBox checkboxOption9, TextView option9Title, TextView option9Value, CheckBox checkboxOption10,
      TextView option10Title, CheckBox checkboxOption11, TextView option11Title, CheckBox checkboxOption12,
      TextView option12Title, CheckBox checkboxOption13, TextView option14Title, CheckBox checkboxOption14,
      TextView option14Value, CheckBox checkboxOption15, Space space, TextView footerText,
      TextView footerLink) {
    // _localFieldCount is the number of observable objects this binding may watch; ViewDataBinding
    // sizes its listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    // The 53 view parameters map one to one onto the 53 final fields, so a parameter's name says
    // nothing about the field it fills. For example, the 20th view, passed as otherPhoneInput,
    // becomes highUsageThresholdInput, and the last, footerLink, becomes usageHeader.
    this.accountAddress = bannerTitle;
    this.accountNumber = bannerDesc;
    this.alertBanner = section1;
    this.appointmentsHeader = section1Title;
    this.apptTrackingDesc = section1Desc;
    this.apptTrackingSwitch = checkboxSection1;
    this.billReadyDesc = option0Title;
    this.billReadySwitch = checkboxOption0;
    this.billingHeader = option1Title;
    this.budgetBillingDesc = option1Value;
    this.budgetBillingSwitch = checkboxOption1;
    this.daysBeforeButtonLayout = section2;
    this.enableNotificationsButtonLayout = section2Title;
    this.energySavingsDayResultsDesc = section2Desc;
    this.energySavingsDayResultsSwitch = checkboxSection2;
    this.englishButtonLayout = option2Title;
    this.goToSettingsButton = option2Value;
    this.grantStatusDesc = option3Title;
    this.grantStatusSwitch = checkboxOption3;
    this.highUsageThresholdInput = otherPhoneInput;
    this.highUsageThresholdTooltip = otherPhoneIcon;
    this.highUsageThresholdWrapper = otherPhoneContainer;
    this.highUsageDesc = otherPhoneError;
    this.highUsageSwitch = checkboxOption4;
    this.thresholdContainer = contactConstraint;
    this.informationDesc = option4Title;
    this.informationSwitch = checkboxOption5;
    this.newsHeader = option5Title;
    this.outageDesc = option5Desc;
    this.outageHeader = option5Value;
    this.outageSwitch = checkboxOption6;
    this.paymentDueDesc = option6Title;
    this.paymentDueSwitch = checkboxOption7;
    this.paymentPastDueDesc = option7Title;
    this.paymentPastDueSwitch = checkboxOption8;
    this.paymentPostedDesc = option8ErrorTitle;
    this.paymentPostedSwitch = checkboxOption9;
    this.paymentHeader = option9Title;
    this.peakSavingsDayAlertDesc = option9Value;
    this.peakSavingsDayAlertSwitch = checkboxOption10;
    this.peakSavingsDayResultsDesc = option10Title;
    this.peakSavingsDayResultsSwitch = checkboxOption11;
    this.peakTimeSavingsDesc = option11Title;
    this.peakTimeSavingsSwitch = checkboxOption12;
    this.scheduledOutageDesc = option12Title;
    this.scheduledOutageSwitch = checkboxOption13;
    this.severeWeatherDesc = option14Title;
    this.severeWeatherSwitch = checkboxOption14;
    this.smartEnergyRewardsDesc = option14Value;
    this.smartEnergyRewardsSwitch = checkboxOption15;
    this.space = space;
    this.spanishButtonLayout = footerText;
    this.usageHeader = footerLink;
  }

  public abstract void setAlerts(@Nullable AlertPreferencesPresenter alerts);
}
