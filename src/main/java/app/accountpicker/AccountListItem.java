/*
 * Presents one Account2 to a card binding. The account and a selected flag are held in observable
 * delegates, and the other getters derive text and resource ids from the account's fields on every
 * call. The status text feeds the display name. The label choice depends on the selected flag,
 * which starts from the account's usage-enabled state and is later changed by the adapter on
 * clicks.
 */
package app.accountpicker;

import analytics.RefreshBinding;
import analytics.RefreshProperty;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import app.model.Account2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import kotlin.reflect.KProperty;

import accountpicker.IntObservable;

import api.ResourceStrings;

public final class AccountListItem extends IntObservable {
  /**
   * Property handles passed to the delegates: index 0 is the account and index 1 the selected
   * flag, and the getters and setters rely on that order.
   */
  static final KProperty[] properties;

  private final ResourceStrings resources;

  private final RefreshProperty accountDelegate;

  private final RefreshProperty selectedDelegate;

  public final Account2 getAccount() {
    return (Account2)this.accountDelegate.getValue(this, properties[0]);
  }

  public final String getAccountNumber() {
    // Falls back to an empty string so bindings never receive null.
    String address = this.getAccount().getStreetAddress();
    if (address == null) {
      address = "";
    }

    return address;
  }

  public final int getIdentifier() {
    return this.getAccount().getIconResource();
  }

  public final int getSerial() {
    return this.getAccount().getTitleResource();
  }

  public final String getDisplayName() {
    // When the status text is blank the city is returned alone; otherwise the status S is appended
    // in parentheses, as in "City (S)".
    return !StringsKt.isBlank(this.getStatusText()) ? this.getAccount().getCity() + " (" + this.getStatusText() + ')' : this.getAccount().getCity();
  }

  public final int getStatusLabelRes() {
    // Disabled wins over selected: an item missing its address or zip shows the disabled label
    // even while selected.
    return !this.isEnabled() ? R.string.generic_disabled : (this.isSelected() ? R.string.content_selected : R.string.empty);
  }

  public final String getStatusText() {
    // Checked in order: a usage-enabled account gives the default status. Otherwise a commercial
    // account, or a status equal to "inactive" in any letter case, gives the finaled status.
    // Failing both, a smart meter gives linked and anything else the empty resource.
    return this.resources.getString(this.getAccount().isUsageEnabled() ? R.string.account_picker_status_default : (!this.getAccount().isCommercial() && !StringsKt.equals(this.getAccount().getStatus(), "inactive", true) ? (this.getAccount().isSmartMeter() ? R.string.account_picker_status_linked : R.string.empty) : R.string.account_picker_status_finaled));
  }

  // True only when both the street address and the zip code are filled in.
  public final boolean isEnabled() {
    String address = this.getAccount().getStreetAddress();
    boolean present = address != null && !StringsKt.isBlank(address);
    if (!present) {
      return false;
    } else {
      String zip = this.getAccount().getZip();
      present = zip != null && !StringsKt.isBlank(zip);
      return present;
    }
  }

  public final boolean isSelected() {
    return (Boolean)this.selectedDelegate.getValue(this, properties[1]);
  }

  public final void setSelected(boolean selected) {
    this.selectedDelegate.setValue(this, properties[1], selected);
  }

  public AccountListItem(Account2 accountListItem) {
    super();
    Intrinsics.checkNotNullParameter(accountListItem, "accountListItem");
    this.resources = DraratixMobileApplication.Companion.getServiceFactory().getStorage();
    this.accountDelegate = RefreshBinding.bindRefreshDefault(this, accountListItem, new int[]{5}, null, 4, null);
    // Must come after accountDelegate is built, since its initial value reads getAccount(); the
    // flag therefore starts true for a usage-enabled account.
    this.selectedDelegate = RefreshBinding.bindRefreshDefault(
      this,
      this.getAccount().isUsageEnabled(),
      new int[]{749},
      null,
      4,
      null
    );
  }

  static {
    KProperty[] props = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountListItem.class), "account", "getAccount()Lcom/draratix/mobile/model/Account2;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountListItem.class), "isSelected", "isSelected()Z"))};
    properties = props;
  }
}
