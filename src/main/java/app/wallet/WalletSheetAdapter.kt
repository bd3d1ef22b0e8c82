package app.wallet

import accountpicker.BaseViewModel
import analytics.AccessibilityUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import api.ResourceStrings
import app.binding.ViewWalletSheetAddRowBinding
import app.binding.ViewWalletSheetItemRowBinding
import app.model.Bindable
import app.model.BindingViewHolder
import app.model.CreditCard
import com.draratix.mobile.DraratixMobileApplication
import com.ifactorconsulting.acelectric.R

/**
 * A View Adapter providing Saved Account rows and add-account title rows.
 *
 * @param walletItems A list of [CreditCard] items to populate.
 * @param selectedItem A [CreditCard] item representing the selected item.
 * @param flags Flags disabling the add rows and the items of the matching account type.
 * @property listener A callback [Function2]. The [Int] parameter is the view type of the row
 *      clicked on.  The [CreditCard] item corresponds to the item that was clicked on, or null for a title row.
 */
class WalletSheetAdapter(
        walletItems: List<CreditCard>,
        private val selectedItem: CreditCard?,
        private val flags: Byte,
        private val listener: Function2<@ParameterName(name = "key") Int, @ParameterName(name = "selectedItem") CreditCard?, Unit>?
) :
        RecyclerView.Adapter<BindingViewHolder<ViewDataBinding, Bindable<out BaseViewModel>>>() {

    private val resourceProvider: ResourceStrings = DraratixMobileApplication.serviceFactory.storage
    private val items: ArrayList<Bindable<out BaseViewModel>> = ArrayList<Bindable<out BaseViewModel>>()

    init {
        buildItems(walletItems)
    }

    private fun buildItems(walletItems: List<CreditCard>) {
        selectedItem?.let {
            //if selected item is a new account (temporary or not), always put it at the top of the list
            if (it.isTemporary() || it.billingName == null) {
                // A selected item that is temporary or has no account id goes in first, at
                // position 0, and is always marked selected before its enabled state is known.
                items.add(WalletItemRow(it, true))
            }
        }
        // When selectedItem is null, any wallet item whose accountId is null compares equal to
        // null and is marked selected.
        for (item in walletItems) {
            //check all other items to see if they equal selected items CCID and if so make them selected
            items.add(WalletItemRow(item, item.billingName == selectedItem?.billingName))
        }
        // Add a Bank Account Heading Row
        items.add(BankTitleRow(!AccessibilityUtils.hasFlags(ADD_BANK_FLAG, flags)))
        // Add a Credit Card Heading Row
        items.add(CardTitleRow(!AccessibilityUtils.hasFlags(ADD_CREDIT_FLAG, flags)))
    }

    private fun onItemClick(position: Int, view: View?) {
        // The key passed on is the row's view type, not its position. The item is null for both
        // title rows.
        listener?.invoke(items[position].getViewType(), getWalletItemAt(position))
    }

    /**
     * Get the [CreditCard] payment item at the given position in the adapter's list.
     *
     * @param position The position in the adapter list to retrieve from.
     *
     * @return The item at [position] represented as a [CreditCard].  If the position given is not a Saved Account item,
     *      return null.  If the position is larger than the list of all items, return null.
     */
    fun getWalletItemAt(position: Int): CreditCard? {
        if (items.size <= position) {
            return null
        }
        val item = items[position]
        return if (item is WalletItemRow) {
            //return the representative CreditCard
            item.getViewModel().walletItem
        } else {
            //not a WalletItemRow, so return null for non-Saved Acount items
            null
        }
    }


    override fun onBindViewHolder(
            holder: BindingViewHolder<ViewDataBinding, Bindable<out BaseViewModel>>, position: Int
    ) {
        holder.bind(items[position])
        // The captured position stays valid because items is filled once in init and never changed
        // afterwards.
        holder.itemView.setOnClickListener { view -> onItemClick(position, view) }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): BindingViewHolder<ViewDataBinding, Bindable<out BaseViewModel>> {
        val inflater = LayoutInflater.from(parent.context)
        val b: ViewDataBinding
        // Only the three TYPE_ constants are accepted; any other view type throws.
        when (viewType) {
            TYPE_ITEM_ROW -> b = ViewWalletSheetItemRowBinding.inflate(inflater, parent, false)
            // Both title rows share the add-row layout. They differ only in the text and enabled
            // state of their view model.
            TYPE_BANK_TITLE_ROW, TYPE_CARD_TITLE_ROW -> b = ViewWalletSheetAddRowBinding.inflate(inflater, parent, false)
            else -> throw RuntimeException("Attempt to create view holder for undefined type in WalletSheetAdapter")
        }

        return BindingViewHolder(b)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items.get(position).getViewType()
    }

    inner class WalletItemRow(private val walletItem: CreditCard,
                              private val selected: Boolean) :
            Bindable<WalletItemViewModel> {
        override fun getViewType(): Int {
            return TYPE_ITEM_ROW
        }

        override fun getViewModel(): WalletItemViewModel {
            // A fresh view model is built on every bind, so isEnabled and isSelected are always
            // recomputed from flags and the item.
            return WalletItemViewModel(walletItem).apply {
                // payment type 1 is a bank account, 2 a card
                if (walletItem.position == 1 && AccessibilityUtils.hasFlags(
                                ADD_BANK_FLAG, flags
                        )) {
                    isEnabled = false
                } else if (walletItem.position == 2 && AccessibilityUtils.hasFlags(
                                ADD_CREDIT_FLAG, flags
                        )) {
                    isEnabled = false
                } else {
                    // Expiry is checked only when the type flag has not already disabled the item.
                    isEnabled = !walletItem.isExpired()
                }
                // A disabled row never shows as selected; for example, a selected expired card
                // binds as unselected.
                isSelected = selected && isEnabled
            }
        }
    }

    inner class BankTitleRow(private val enabled: Boolean) : Bindable<WalletSheetViewModel> {

        override fun getViewType(): Int {
            return TYPE_BANK_TITLE_ROW
        }

        override fun getViewModel(): WalletSheetViewModel {
            return WalletSheetViewModel(
                    resourceProvider.getString(R.string.add_sheet_title_bank), enabled
            )
        }
    }

    inner class CardTitleRow(private val enabled: Boolean) : Bindable<WalletSheetViewModel> {

        override fun getViewType(): Int {
            return TYPE_CARD_TITLE_ROW
        }

        override fun getViewModel(): WalletSheetViewModel {
            return WalletSheetViewModel(
                    resourceProvider.getString(R.string.add_sheet_title_card), enabled
            )
        }
    }

    companion object {
        /**
         * flags is a bit set, so 0x03 sets both the bank and credit flags.
         */
        const val ADD_BANK_FLAG: Byte = 0x01
        const val ADD_CREDIT_FLAG: Byte = 0x02

        /**
         * These values double as the key sent to the listener: 0 for an item row, 1 for the bank
         * title, 2 for the card title.
         */
        private const val TYPE_ITEM_ROW = 0
        private const val TYPE_BANK_TITLE_ROW = 1
        private const val TYPE_CARD_TITLE_ROW = 2
    }
}
