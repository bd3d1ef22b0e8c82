/*
 * Wraps one Profile as a data-binding row model for account lookup. Its getters derive a label, a
 * masked number and an accessibility sentence from the profile, while selected and visible are row
 * flags that the adapter sets. Both setters notify observers so bound views refresh.
 */
package accountlookup;

import analytics.TextUtil;

import app.model.Profile;

public class AccountItem extends androidx.databinding.BaseObservable {
    private Profile account;
    private boolean selected;
    private boolean visible = true;

    public AccountItem() {
        account = new Profile();
    }
    public AccountItem(Profile account) {
        this.account = account;
    }

    /**
     * Falls back to the last name when the city is blank.
     */
    public String getAccountLabel() {
        return TextUtil.isBlank(account.getCity()) ? account.getLastName()
                : account.getCity();
    }

    /**
     * Example: last name "9876543210", street "12", zip null, visible and not selected gives
     * "account number ending in 3210. street number 12. unselected. double tap to select."; with
     * visible false the selection text is left out.
     */
    public String getAccessibilityDescription() {
        String label = "account number ending in " + lastFourDigits();
        String streetNumber = getStreetNumber();
        if (streetNumber.length() > 0) {
            label += ". street number " + streetNumber;
        }

        String unitNumber = getUnitNumber();
        if (unitNumber.length() > 0) {
            label += ". unit number " + unitNumber;
        }
        if (isVisible()) {
            String selected = !isSelected() ? ". unselected" : ". selected";
            label += selected + ". double tap to select.";
        }
        return label;
    }

    public String getMaskedNumber() {
        return "****" + lastFourDigits();
    }

    /**
     * Null and the literal text "null" in any case both become "", so callers can test length
     * alone.
     */
    public String getStreetNumber() {
        String streetNumber = account.getStreet();
        if (streetNumber == null ||
                streetNumber.equalsIgnoreCase("null")) {

            streetNumber = "";
        }

        return streetNumber;
    }

    public String getUnitNumber() {
        String unitNumber = account.getZipCode();
        if (unitNumber == null ||
                unitNumber.equalsIgnoreCase("null")) {

            unitNumber = "";
        }

        return unitNumber;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Keeps the last four characters of the last name: "12345678" gives "5678", and "123" is
     * returned whole.
     */
    private String lastFourDigits() {
        String masked = account.getLastName();
        int l = masked.length();
        return l > 4 ? masked.substring(l - 4) : masked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(748);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(749);
    }
}
