/*
 * Wraps one home card type as an observable row for the home edit screen, copying the card's flags
 * once when built and tracking whether the row is selected. Equality and order go only by the card
 * type. An item also equals a bare CardType, which lets HomeEditViewModel locate items with a
 * probe and match its selection against the default cards.
 */
package homeedit;

import androidx.databinding.BaseObservable;

import api.ResourceStrings;

import app.bills.HomeCard;

public class HomeEditItem extends BaseObservable implements Comparable<HomeEditItem> {
    private boolean deletable;
    private boolean fixed;
    private HomeCard.CardType item;
    private boolean mandatory;
    private ResourceStrings preferences;
    private boolean selected;
    private boolean visible;

    public HomeEditItem(HomeCard.CardType cardType, ResourceStrings resourceStrings) {
        this.preferences = resourceStrings;
        this.item = cardType;
        this.fixed = cardType.getExpandable();
        this.visible = cardType.getDismissible();
        this.deletable = cardType.getEditable();
        this.mandatory = cardType.getReorderable();
        this.selected = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof HomeCard.CardType) {
            return this.item.equals((HomeCard.CardType) obj);
        } else if (obj instanceof HomeEditItem) {
            return this.item.equals(((HomeEditItem) obj).item);
        } else {
            return false;
        }
    }

    @Override
    public int compareTo(HomeEditItem other) {
        // A null other sorts after this item; otherwise enum declaration order decides.
        if (other == null) {
            return -1;
        }
        return this.item.compareTo(other.item);
    }

    public String getTitle() {
        // Example: a card whose string form is BILLS looks up home_edit_title_BILLS.
        return this.preferences.getStringByName("home_edit_title_" + this.item);
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isFixed() {
        return this.fixed;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isDeletable() {
        // Only a selected row reports deletable, whatever the card allows.
        return this.deletable && isSelected();
    }

    public boolean isMandatory() {
        return this.mandatory;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(31);
    }

    @Override
    public String toString() {
        return this.item.toString();
    }
}
