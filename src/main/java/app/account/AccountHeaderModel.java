/*
 * Adapts one AccountActivityAdapter.SectionHeaderItem for data binding and reads every value from
 * the item on each call. The title comes from the item's action label and the subtitle from its
 * plain label, and isExpanded reports whether the action is shown.
 */
package app.account;

import android.view.View;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

public final class AccountHeaderModel extends BaseObservable {
    private final AccountActivityAdapter.SectionHeaderItem item;

    public AccountHeaderModel(AccountActivityAdapter.SectionHeaderItem item) {
        Intrinsics.checkNotNullParameter(item, "mHeaderListItem");

        this.item = item;
    }

    public final View.OnClickListener getClickListener() {
        return this.item.getMOnClickListener();
    }

    public final String getHeaderTitle() {
        return this.item.getMActionLabel();
    }

    public final boolean isExpanded() {
        return this.item.getShowAction();
    }

    public final String getHeaderSubtitle() {
        return this.item.getMLabel();
    }
}
