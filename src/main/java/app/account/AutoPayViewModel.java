/*
 * Exposes the click listener of one AccountActivityAdapter.BannerItem to data binding and decides
 * whether the auto-pay banner shows.
 */
package app.account;

import android.view.View;

import androidx.databinding.BaseObservable;

import app.config2.UtilityCompany;
import app.di.BuildSettings;

import kotlin.jvm.internal.Intrinsics;

public final class AutoPayViewModel extends BaseObservable {
    private final AccountActivityAdapter.BannerItem mAutoPayItem;
    private final boolean showAutoPay;

    public AutoPayViewModel(AccountActivityAdapter.BannerItem mAutoPayItem, boolean showAutoPay) {
        Intrinsics.checkNotNullParameter(mAutoPayItem, "mAutoPayItem");

        this.mAutoPayItem = mAutoPayItem;
        this.showAutoPay = showAutoPay;
    }

    public final View.OnClickListener getClickListener() {
        return this.mAutoPayItem.getMOnClickListener();
    }

    /**
     * Visible for one build flavor regardless of showAutoPay; for any other flavor the constructor
     * flag decides.
     */
    public final boolean isAutoPayVisible() {
        return BuildSettings.flavor == UtilityCompany.COMED || this.showAutoPay;
    }
}
