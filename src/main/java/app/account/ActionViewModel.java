/*
 * Gives data binding the click listener of one AccountActivityAdapter.ActionButtonItem; the
 * listener is read from the item on every call rather than copied at construction.
 */
package app.account;

import android.view.View;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionViewModel extends BaseObservable {
    private final AccountActivityAdapter.ActionButtonItem mBgeAutoPayItem;

    public ActionViewModel(AccountActivityAdapter.ActionButtonItem mBgeAutoPayItem) {
        Intrinsics.checkNotNullParameter(mBgeAutoPayItem, "mBgeAutoPayItem");
        this.mBgeAutoPayItem = mBgeAutoPayItem;
    }

    public final View.OnClickListener getClickListener() {
        return this.mBgeAutoPayItem.getMOnClickListener();
    }
}
