/*
 * Wraps an AccountActivityAdapter.DividerItem for data binding; the constructor only checks that
 * the item is non-null and stores nothing.
 */
package app.account;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler extends BaseObservable {
    public ItemClickHandler(AccountActivityAdapter.DividerItem mSpaceItem) {
        Intrinsics.checkNotNullParameter(mSpaceItem, "mSpaceItem");
    }
}
