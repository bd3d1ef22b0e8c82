/*
 * Exposes the click listener of one AccountActivityAdapter.ViewMoreItem to data binding and reads
 * it from the item on each call, so the binding gets whatever listener the item holds.
 */
package app.account;

import android.view.View;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

public final class AccountViewMoreViewModel extends BaseObservable {
    private final AccountActivityAdapter.ViewMoreItem item;

    public AccountViewMoreViewModel(AccountActivityAdapter.ViewMoreItem mViewMoreItem) {
        Intrinsics.checkNotNullParameter(mViewMoreItem, "mViewMoreItem");

        this.item = mViewMoreItem;
    }

    public final View.OnClickListener getClickListener() {
        return this.item.getMOnClickListener();
    }
}
