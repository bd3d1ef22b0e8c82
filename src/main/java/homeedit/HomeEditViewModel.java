/*
 * Keeps the user's saved home cards and splits the dismissible card types into a selected list, in
 * saved order, and an available list of the rest. setSavedItems rebuilds both lists, while
 * addSavedItem only appends dismissible cards, so rebuildLists must follow it. The getters return
 * the live lists.
 */
package homeedit;

import accountpicker.BaseViewModel;

import api.ResourceStrings;

import app.bills.HomeCard;
import app.bills.HomeCard.CardType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeEditViewModel extends BaseViewModel {
    private List<CardType> savedItems = new ArrayList();
    private LinkedList<HomeEditItem> selectedItems = new LinkedList<>();
    private LinkedList<HomeEditItem> availableItems = new LinkedList<>();
    private ResourceStrings preferences;

    public HomeEditViewModel(ResourceStrings prefs) {
        this.preferences = prefs;
    }

    public void addSavedItem(CardType card) {
        if (card.getDismissible()) {
            this.savedItems.add(card);
        }
    }

    public LinkedList<HomeEditItem> getSelectedItems() {
        return this.selectedItems;
    }

    public List<CardType> getSavedItems() {
        return this.savedItems;
    }

    public LinkedList<HomeEditItem> getAvailableItems() {
        return this.availableItems;
    }

    public boolean hasAvailableItems() {
        return !this.availableItems.isEmpty();
    }

    /**
     * True when the selected cards match HomeCard.defaultCardTypes in count and order, relying on
     * HomeEditItem equalling a bare CardType.
     */
    public boolean isSelectionUnchanged() {
        try {
            CardType[] defaultCards = HomeCard.defaultCardTypes();
            if (defaultCards.length != selectedItems.size()) {
                return false;
            }
            for (int i = 0; i < defaultCards.length; i++) {
                if (!selectedItems.get(i).equals(defaultCards[i])) {
                    return false;
                }
            }
        } catch (Exception ex) {
            // a failure is reported as unchanged
        }
        return true;
    }

    public void setSavedItems(List<CardType> cardTypes) {
        // The caller's list is kept as is, so later addSavedItem calls append to it.
        this.savedItems = cardTypes;
        rebuildLists();
    }

    public void notifyListsChanged() {
        notifyPropertyChanged(40);
    }

    public void rebuildLists() {
        this.selectedItems.clear();
        this.availableItems.clear();
        for (CardType c : CardType.values()) {
            if (c.getDismissible()) {
                this.availableItems.add(new HomeEditItem(c, this.preferences));
            }
        }
        for (CardType savedItem : this.savedItems) {
            // The probe needs no strings since only equals runs. A saved card that is not
            // dismissible, or a repeat already moved, is not found and is skipped. Example: saved
            // [B, A] with dismissible A, B, C gives selected [B, A] and available [C].
            int idx = this.availableItems.indexOf(new HomeEditItem(savedItem, null));
            if (idx >= 0) {
                HomeEditItem detail = this.availableItems.remove(idx);
                detail.setSelected(true);
                this.selectedItems.add(detail);
            }
        }
        notifyPropertyChanged(34);
    }
}
