package analytics;

import app.model.Account2;

import java.util.Comparator;

/**
 * Orders {@link Account2} list by priority.
 *
 */
public class OutagePriorityComparator implements Comparator<Account2> {

    /**
     * Usage-enabled accounts come first. Among accounts that are not usage enabled, non-commercial
     * ones come before commercial ones. Two usage-enabled accounts compare equal.
     */
    @Override
    public int compare(Account2 item1, Account2 item2) {
        int result;

        result = compareActive(item1, item2);

        // ties where the first item is not usage enabled are ordered by commercial status
        if (result == 0 && !item1.isUsageEnabled()) {
            result = compareRestored(item1, item2);
        }

        return result;
    }


    private int compareActive(Account2 item1, Account2 item2) {
        if (item1.isUsageEnabled() && !item2.isUsageEnabled()) {
            return -1;
        } else if (!item1.isUsageEnabled() && item2.isUsageEnabled()) {
            return 1;
        } else {
            return 0;
        }
    }

    // commercial accounts are placed after non-commercial ones
    private int compareRestored(Account2 item1, Account2 item2) {
        if (item1.isCommercial() && !item2.isCommercial()) {
            return 1;
        } else if (!item1.isCommercial() && item2.isCommercial()) {
            return -1;
        }

        return 0;
    }
}
