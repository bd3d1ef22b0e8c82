/*
 * Static helpers that turn an AccountActivity into display values: the amount as US currency, the
 * date as M/dd/yyyy, and drawable and string resource ids chosen from its getStatusCode value.
 * Each method reads only the activity passed in and the two shared formatters.
 */
package app.model;

import com.ifactorconsulting.acelectric.R;

import api.ResourceStrings;
import app.util.DateUtils2;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class ActivityFormatter {

    /**
     * The day is zero-padded and the month is not, so the third day of March prints as 3/03
     * followed by the four-digit year.
     */
    private static DateFormat dateFormat =  DateUtils2.utilityFormatter("M/dd/yyyy");

    /**
     * Locale.US currency format, so 12.5 prints as "$12.50".
     */
    private static NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

    public static String formatAmount(AccountActivity record) {
        // Bills (code 5) show the fee rather than the amount.
        if (record.getStatusCode() == 5) {
            return currencyFormat.format(record.getFee());
        }

        return currencyFormat.format(record.getAmount());
    }

    public static String formatDate(AccountActivity activity) {
        return dateFormat.format(activity.getTransactionDate());
    }

    /**
     * Gets the icon for the {@link AccountActivity#getStatusCode()} of the activity.
     * @param activity The activity
     * @return Drawable id
     */
    public static int getIconRes(AccountActivity activity) {
        // Codes with no case here, such as 8, 12 and 0, fall to the success icon.
        switch (activity.getStatusCode()) {
            // scheduled
            case 1: return R.drawable.ic_gray_scheduled;

            case 2: case 3: case 4:
                return R.drawable.ic_gray_pending;

            case 6: case 9: case 10:
                return R.drawable.ic_error_activity_failed;

            case 7: return R.drawable.ic_error_activity_canceled;
            case 5: return R.drawable.ic_action_bill;
            case 11: return R.drawable.ic_green_refund;

            default: return R.drawable.ic_green_activity_success;
        }
    }

    public static int getIconTextRes(AccountActivity activity) {
        // Only failed, returned, declined, cancelled and refund codes get icon text; every other
        // code gets the empty string resource.
        switch (activity.getStatusCode()) {
            case 7: return R.string.account_activity_icon_canceled;
            case 11: return R.string.account_activity_icon_refund;
            case 10:
            case 9:
            case 6: return R.string.account_activity_icon_failed;
        }

        return R.string.empty;
    }

    public static int getTitleRes(AccountActivity activity) {
        // Processing and processed (2 and 3) share a title, as do failed and declined (6 and 9).
        // Codes 8, 10 and 0 get the generic payment title.
        switch (activity.getStatusCode()) {
            case 1: return R.string.account_activity_scheduled;
            case 2: case 3: return R.string.account_activity_processing;
            case 11: return R.string.account_activity_refund;
            case 4: return R.string.account_activity_pending;
            case 9: return R.string.account_activity_failed;
            case 7: return R.string.account_activity_canceled;
            case 5: return R.string.account_activity_bill;
            case 6: return R.string.account_activity_failed;
            case 12: return R.string.account_activity_reinstate;

            default: return R.string.account_activity_payment;

        }
    }

    /**
     * Gets an action button text for the current state of the item. The text is empty
     * if no button should be displayed.
     * @param strings The string resources
     * @param activity The activity
     * @return The action text
     */
    public static String getActionText(ResourceStrings strings, AccountActivity activity) {
        // Only bills get an action, the view-PDF text; the empty string means no button.
        if (activity.getStatusCode() == 5) {
            return strings.getString(R.string.account_activity_view_pdf);
        }

        return strings.getString(R.string.empty);
    }
}
