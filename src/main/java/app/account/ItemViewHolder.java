/*
 * Binds one billing row. Every getter reads the ListItem's AccountActivity and hands it to
 * ActivityFormatter, and text comes from the storage service taken from the application's service
 * factory at construction.
 */
package app.account;

import android.view.View;

import androidx.databinding.BaseObservable;

import app.model.ActivityFormatter;
import app.model.ListItem;
import api.ResourceStrings;
import com.draratix.mobile.DraratixMobileApplication;
import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends BaseObservable {
    private final ListItem entry;
    private final ResourceStrings strings;

    public ItemViewHolder(ListItem entry) {
        Intrinsics.checkNotNullParameter(entry, "mBillingEntryListItem");

        this.entry = entry;
        this.strings = DraratixMobileApplication.serviceFactory.getStorage();
    }

    public final String getEntryTitle() {
        return ActivityFormatter.formatAmount(this.entry.getMItem());
    }

    public final String getEntrySubtitle() {
        return ActivityFormatter.formatDate(this.entry.getMItem());
    }

    /**
     * Returns ActivityFormatter's icon resource, while getEntryIcon returns its title resource.
     */
    public final int getEntryType() {
        return ActivityFormatter.getIconRes(this.entry.getMItem());
    }

    /**
     * Turns the id from getIconTextRes into text through the storage strings.
     */
    public final String getEntryStatus() {
        return this.strings.getString(ActivityFormatter.getIconTextRes(this.entry.getMItem()));
    }

    public final int getEntryIcon() {
        return ActivityFormatter.getTitleRes(this.entry.getMItem());
    }

    public final View.OnClickListener getClickListener() {
        // A new listener is built on each call. Clicks go to the entry's dispatchClick.
        return view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            this.entry.dispatchClick();
        };
    }

    /**
     * getActionText takes the strings service as well as the item.
     */
    public final String getEntryDate() {
        return ActivityFormatter.getActionText(this.strings, this.entry.getMItem());
    }

    /**
     * Pending means status code 2, 3 or 4; any other code, such as 1, is not pending.
     */
    public final boolean isEntryPending() {
        return this.entry.getMItem().getStatusCode() == 4 || this.entry.getMItem().getStatusCode() == 2
                || this.entry.getMItem().getStatusCode() == 3;
    }
}
