/*
 * Sorts credit cards so a default card comes first, then a card at position 1, then the rest,
 * which compare as equal.
 */
package analytics;

import app.model.CreditCard;

import java.util.Comparator;

/**
 * Orders {@link CreditCard} list by priority
 *
 */
public class ItemPriorityComparator implements Comparator<CreditCard> {

    @Override
    public int compare(final CreditCard cardItem, final CreditCard bankItem) {
        return compareByPriority(cardItem, bankItem);
    }

    private int compareByPriority(CreditCard cardItem, CreditCard bankItem) {
        // The first argument's default flag is checked before the second's, so if both are default
        // the first one is ordered ahead.
        if(cardItem.isDefault()){
            return -1;
        } else if(bankItem.isDefault()){
            return 1;
        }else if(isPrimary(cardItem) && !isPrimary(bankItem)) {
            return -1;
        } else if(!isPrimary(cardItem) && isPrimary(bankItem)) {
            return 1;
        } else {
            return 0;
        }
    }

    /* Internal methods  */

    private boolean isPrimary(CreditCard cardItem) {
        return cardItem.getPosition() == 1;
    }

}
