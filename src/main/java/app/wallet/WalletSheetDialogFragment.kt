package app.wallet

import analytics.AccessibilityUtils
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.WalletSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.model.CreditCard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ifactorconsulting.acelectric.R

/**
 * The primary constructor is private; instances are built through newInstance from a Bundle.
 */
class WalletSheetDialogFragment private constructor(private var walletItems: ArrayList<CreditCard>,
                                              private var selectedItem: CreditCard?,
                                              private var flags: Byte) : BottomSheetDialogFragment() {

    constructor() : this(arrayListOf(), null, 0)

    private var callback: WalletSheetCallback? = null

    private lateinit var sheetBody: TextView
    private lateinit var sheetList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            walletItems = args.getParcelableArrayList<CreditCard>("KEY_LIST") ?: arrayListOf()
            selectedItem = args.getParcelable("KEY_SELECTED_ITEM")
            flags = args.getByte("KEY_FLAGS", 0)
        }
        retainInstance = true
        setStyle(0, R.style.WalletSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return WalletSheetBinding.inflate(inflater, container, false).apply {
            sheetBody = bodyText
            sheetList = list
        }.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Accessibility state is read each time the sheet is shown, not when it is created.
        dialog.setOnShowListener {
            if (AccessibilityUtils.isScreenReaderEnabled() || AccessibilityUtils.isSwitchAccessEnabled()) {
                // design_bottom_sheet is the Material bottom sheet container. Expanding it at once
                // lets screen reader and switch access users reach the whole list without
                // dragging.
                this.dialog?.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
                    ?.let { sheetLayout ->
                        val sheetBehavior: BottomSheetBehavior<*> =
                            BottomSheetBehavior.from(sheetLayout)
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the credit flag hides the body text; the bank flag alone leaves it visible.
        sheetBody.visibility = if (AccessibilityUtils.hasFlags(
                WalletSheetAdapter.ADD_CREDIT_FLAG, flags
            )
        ) View.GONE else View.VISIBLE
        // The adapter is attached here because sheetList is only assigned in onCreateView.
        sheetList.adapter = WalletSheetAdapter(walletItems, selectedItem, flags) { itemIndex, walletItem ->
            callback?.onItemSelected(itemIndex, walletItem)
            // The sheet closes after every row click, once the callback has run.
            dialog?.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If neither candidate is a WalletSheetCallback, the early return keeps the callback set
        // by newInstance. Otherwise that callback is replaced.
        callback = when {
            parentFragment is WalletSheetCallback -> parentFragment as WalletSheetCallback
            requireActivity() is WalletSheetCallback -> requireActivity() as WalletSheetCallback
            else -> return
        }
    }

    /**
     * A callback for when a row of the wallet sheet is clicked.
     *
     */
    interface WalletSheetCallback {

        /**
         * An action performed when a row is clicked.
         *
         * @param key The view type of the clicked row.
         * @param selectedItem The [CreditCard] of the clicked Saved Account, or null for a title row
         */
        fun onItemSelected(key: Int, selectedItem: CreditCard?)
    }

    companion object {
        /**
         * Create a new instance of this dialog using a [Bundle] of arguments.
         *
         * @param arguments The [Bundle] of arguments containing the needed data for successful building of
         *      the [WalletSheetDialogFragment]
         * @param listener an optional callback fired when an item on the list is clicked
         */
        fun newInstance(arguments: Bundle, listener: WalletSheetCallback? = null): WalletSheetDialogFragment {
            // A missing list becomes empty, so the sheet then shows only the two title rows.
            val list = arguments.getParcelableArrayList<CreditCard>("KEY_LIST") as ArrayList<CreditCard>? ?: arrayListOf()
            val selectedItem = arguments.getParcelable<CreditCard>("KEY_SELECTED_ITEM")
            // Missing flags default to 0, which disables nothing.
            val flags = arguments.getByte("KEY_FLAGS", 0)
            return WalletSheetDialogFragment(list, selectedItem, flags).apply {
                this.arguments = arguments
                callback = listener
            }
        }
    }
}
