package app.wallet

import accountpicker.BaseViewModel
import android.text.TextUtils
import analytics.RefreshBinding
import api.ResourceStrings
import app.model.CreditCard
import com.draratix.mobile.DraratixMobileApplication
import com.ifactorconsulting.acelectric.R

/**
 * The ViewModel for a Payment Method (CC/bank item) selection row.
 *
 * @constructor Constructs a [WalletItemViewModel] with a credit card representing a Saved Account,
 *      an unused [Boolean], a [Boolean] flag for whether a Saved Account
 *      item is enabled, and one for whether it is selected.
 *
 * @param walletItem The credit card object representing a Saved Account.
 * @param useShortFields Not used by this view model.
 * @param enabled True if the view referencing this view model is initially clickable.
 * @param selected True if the Saved Account is initially selected.
 */
class WalletItemViewModel(
        val walletItem: CreditCard,
        useShortFields: Boolean = false,
        enabled: Boolean = true,
        selected: Boolean = false
) : BaseViewModel() {

    private val resourceProvider: ResourceStrings = DraratixMobileApplication.serviceFactory.storage

    /**
     * Whether the row is enabled.
     */
    var isEnabled: Boolean by RefreshBinding.bindRefreshArray(this, enabled, intArrayOf(294), null)

    /**
     * Whether the row is selected.
     */
    var isSelected: Boolean by RefreshBinding.bindRefreshArray(this, selected, intArrayOf(749), null)

    /**
     * Determines a label given the current wallet item in the viewmodel.
     */
    val selectedLabel: String
        get() {
            // Wallet types 5 to 10 map to specific labels; any other value falls back to the
            // default label.
            val label = when (walletItem.type) {
                5 -> resourceProvider.getString(R.string.wallet_type_amex)
                6 -> resourceProvider.getString(R.string.wallet_type_visa)
                7 -> resourceProvider.getString(R.string.wallet_type_discover)
                8 -> resourceProvider.getString(R.string.wallet_type_mastercard)
                9 -> resourceProvider.getString(R.string.generic_card)
                10 -> resourceProvider.getString(R.string.generic_bank_account)
                else -> resourceProvider.getString(R.string.wallet_type_default)
            }
            // The label is appended after "Selected", separated by a space from the
            // type text.
            return "Selected $label"
        }

    /**
     * Determines an icon resource given the current wallet item in the viewmodel.
     */
    val iconRes: Int
        get() {
            // Type 9 has its own label but keeps this default icon, as do unknown types.
            var resId = R.drawable.ic_primary_card_mini
            when (walletItem.type) {
                5 -> resId = R.drawable.img_logo_amex_mini
                6 -> resId = R.drawable.img_logo_visa_mini
                7 -> resId = R.drawable.img_logo_discover_mini
                8 -> resId = R.drawable.img_logo_mastercard_mini
                10 -> resId = R.drawable.ic_primary_bank_mini
            }
            return resId
        }

    /**
     * Determines a descriptive label given current wallet item in the viewmodel.
     */
    val accountLabel: String
        get() = resourceProvider.getString(
                R.string.wallet_item_account_number, walletItem.accountNumber
        ) + if (walletItem.isDefault()) " (Default)" else {
            ""
        }

    /**
     * Determines a name to display for the current wallet item depending on its properties.
     */
    val displayName: String
        get() = when {
            // Order matters: an item that is temporary and also has no account id gets the
            // temporary name.
            walletItem.isTemporary() -> {
                // temporary payment method
                resourceProvider.getString(R.string.payment_temp_method_nickname)
            }
            walletItem.billingName == null -> {
                // an item without an id is the current payment method
                resourceProvider.getString(R.string.payment_current_method)
            }
            else -> {
                // otherwise use the item's nickname
                walletItem.nickname
            }
        }

    /**
     * Determines whether there is a name to display for the current wallet item depending on its properties.
     */
    fun hasDisplayName(): Boolean {
        // False when the nickname is empty; temporary and current items always use their resource
        // strings.
        return !TextUtils.isEmpty(displayName)
    }

    /**
     * Whether the [WalletItemViewModel.walletItem] item is expired, false if not.
     */
    fun isTemporary(): Boolean {
        return walletItem.isExpired()
    }
}
