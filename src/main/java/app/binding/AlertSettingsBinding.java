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
 * Binding for the alert preferences screen, driven by an AlertPreferencesPresenter through
 * setAlerts. No inflate helpers are declared here.
 */
public abstract class AlertSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertSubtitle;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextView inputError;

  @NonNull
  public final ImageView inputIcon;

  @NonNull
  public final DraratixTextInputWrapper inputWrapper;

  @NonNull
  public final TextView option1Label;

  @NonNull
  public final CheckBox option1CheckBox;

  @NonNull
  public final TextView option1Value;

  @NonNull
  public final TextView option2Label;

  @NonNull
  public final CheckBox option2CheckBox;

  @NonNull
  public final TextView option2Value;

  @NonNull
  public final TextView option3Label;

  @NonNull
  public final TextView option3Description;

  @NonNull
  public final CheckBox option3CheckBox;

  @NonNull
  public final CheckBox option4CheckBox;

  @NonNull
  public final TextView option5Label;

  @NonNull
  public final CheckBox option5CheckBox;

  @NonNull
  public final TextView option5Value;

  @NonNull
  public final TextView option6Label;

  @NonNull
  public final CheckBox option6CheckBox;

  @NonNull
  public final TextView option7Label;

  @NonNull
  public final CheckBox option7CheckBox;

  @NonNull
  public final TextView option8Label;

  @NonNull
  public final CheckBox option8CheckBox;

  @NonNull
  public final TextView option9Label;

  @NonNull
  public final CheckBox option9CheckBox;

  @NonNull
  public final TextView option10Label;

  @NonNull
  public final CheckBox option10CheckBox;

  @NonNull
  public final TextView option11Label;

  @NonNull
  public final CheckBox option11CheckBox;

  @NonNull
  public final TextView option12Label;

  @NonNull
  public final CheckBox option12CheckBox;

  @NonNull
  public final CheckBox option13CheckBox;

  @NonNull
  public final CheckBox option14CheckBox;

  @NonNull
  public final CheckBox option15CheckBox;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerLink;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final CheckBox section1CheckBox;

  @NonNull
  public final TextView section1Title;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final CheckBox section2CheckBox;

  @NonNull
  public final TextView section2Subtitle;

  @NonNull
  public final TextView section2Title;

  @Bindable
  protected AlertPreferencesPresenter alerts;

  /**
   * Fields are filled by position, and their numbers do not follow the parameter names. Keep this
   * order in step with the layout when adding or removing options. Not stored: section1Desc,
   * option4Title, option5Desc, option7Title, option8ErrorTitle, option14Title and space.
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
    super(_bindingComponent, _root, _localFieldCount);
    this.alertTitle = bannerTitle;
    this.alertSubtitle = bannerDesc;
    this.section1 = section1;
    this.section1Title = section1Title;
    this.section1CheckBox = checkboxSection1;
    // Labels and values shift here: option1Label takes option0Title, option1Value takes
    // option1Title, option2Label takes option1Value, option2Value takes option2Title and
    // option3Label takes option2Value.
    this.option1Label = option0Title;
    // Check boxes 1 and 2 take checkboxOption0 and checkboxOption1. From 3 on, check box N takes
    // checkboxOptionN.
    this.option1CheckBox = checkboxOption0;
    this.option1Value = option1Title;
    this.option2Label = option1Value;
    this.option2CheckBox = checkboxOption1;
    this.section2 = section2;
    this.section2Title = section2Title;
    this.section2Subtitle = section2Desc;
    this.section2CheckBox = checkboxSection2;
    this.option2Value = option2Title;
    this.option3Label = option2Value;
    this.option3Description = option3Title;
    this.option3CheckBox = checkboxOption3;
    // The four input fields take the other-phone views.
    this.inputEditText = otherPhoneInput;
    this.inputIcon = otherPhoneIcon;
    this.inputWrapper = otherPhoneContainer;
    this.inputError = otherPhoneError;
    this.option4CheckBox = checkboxOption4;
    this.constraintLayout = contactConstraint;
    this.option5CheckBox = checkboxOption5;
    this.option5Label = option5Title;
    this.option5Value = option5Value;
    this.option6CheckBox = checkboxOption6;
    this.option6Label = option6Title;
    this.option7CheckBox = checkboxOption7;
    this.option8CheckBox = checkboxOption8;
    this.option9CheckBox = checkboxOption9;
    // Labels 7 to 12 take option9Title, option9Value, option10Title, option11Title, option12Title
    // and option14Value, in that order.
    this.option7Label = option9Title;
    this.option8Label = option9Value;
    this.option10CheckBox = checkboxOption10;
    this.option9Label = option10Title;
    this.option11CheckBox = checkboxOption11;
    this.option10Label = option11Title;
    this.option12CheckBox = checkboxOption12;
    this.option11Label = option12Title;
    this.option13CheckBox = checkboxOption13;
    this.option14CheckBox = checkboxOption14;
    this.option12Label = option14Value;
    this.option15CheckBox = checkboxOption15;
    this.footerText = footerText;
    this.footerLink = footerLink;
  }

  public abstract void setAlerts(@Nullable AlertPreferencesPresenter alerts);
}
