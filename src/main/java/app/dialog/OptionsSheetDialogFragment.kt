/*
 * Presents a list of options in a bottom sheet built from a Bundle, and reports the tapped
 * option's id or a cancel through the Callback. newInstance stores the Bundle as arguments, and
 * onCreateView keeps the title and list views. onViewCreated then reads KEY_TITLE and KEY_LIST and
 * attaches an OptionsAdapter whose handler reports the item id and dismisses.
 * DebugSheetDialogFragment reuses OptionsAdapter and the Parcelable OptionSheetItem with its own
 * click handler, changing an item's icon in place.
 */
package app.dialog

import analytics.AccessibilityUtils
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.OptionRowBinding
import app.binding.OptionsSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ifactorconsulting.acelectric.R

class OptionsSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(arguments: Bundle): OptionsSheetDialogFragment {
            return OptionsSheetDialogFragment().apply {
                this@apply.arguments = arguments
            }
        }
    }

    interface Callback {
        fun onCancelled()
        fun onOptionSelected(optionId: Int)
    }

    /**
     * Set either by setCallback or in onAttach; a value from setCallback is kept after attach
     * unless the parent or target fragment implements Callback, in which case that fragment
     * replaces it.
     */
    private var callback: Callback? = null

    private lateinit var sheetTitle: TextView
    private lateinit var sheetList: RecyclerView
    private var options: ArrayList<OptionSheetItem> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            val title = getString("KEY_TITLE")
            // A missing or blank title hides the title view, and any other value shows it.
            if (title.isNullOrBlank()) {
                sheetTitle.isGone = true
            } else {
                sheetTitle.isVisible = true
                sheetTitle.text = title
            }
            // KEY_LIST must be present in the arguments, or the non-null assertion throws here.
            options = getParcelableArrayList("KEY_LIST")!!
            sheetList.adapter = OptionsAdapter(options) {
                // Reports the item's id rather than its position; for example, a row at position 0
                // whose id is 7 reports 7.
                callback?.onOptionSelected(options[it].id)
                dialog?.dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { expandSheet(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = (parentFragment as? Callback)
            ?: (targetFragment as? Callback)
            ?: return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NORMAL, R.style.OptionsSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = OptionsSheetBinding.inflate(inflater, container, false)
        sheetTitle = binding.titleText
        sheetList = binding.optionsList
        return binding.root
    }

    fun setCallback(callback: Callback): OptionsSheetDialogFragment {
        this.callback = callback
        return this
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onCancelled()
    }

    private fun expandSheet(dialog: DialogInterface) {
        if (AccessibilityUtils.isScreenReaderEnabled()
            || AccessibilityUtils.isSwitchAccessEnabled()
        ) {
            this.dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * The click handler receives the position of the tapped row, and a null handler makes taps do
     * nothing.
     */
    class OptionsAdapter(
        private val items: ArrayList<OptionSheetItem>,
        private val onItemClick: ((Int) -> Unit)?
    ) : RecyclerView.Adapter<OptionsAdapter.ViewHolder>() {

        class ViewHolder(private val binding: OptionRowBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(option: OptionSheetItem) {
                // Only positive values are used as a drawable resource; the default icon of -1
                // hides the icon view.
                if (option.icon > 0) {
                    binding.icon.setImageResource(option.icon)
                    binding.icon.isVisible = true
                } else {
                    binding.icon.isGone = true
                }
                binding.text.text = option.title
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                OptionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
            // The listener is replaced on every bind and captures the position passed to that
            // bind.
            holder.itemView.setOnClickListener { handleClick(position, it) }
        }

        private fun handleClick(position: Int, view: View) {
            onItemClick?.invoke(position)
        }
    }

    /**
     * icon is a var so a caller holding the list can swap it and then refresh the row, as the
     * debug sheet does for its check marks.
     */
    data class OptionSheetItem @JvmOverloads constructor(
        val id: Int,
        val title: String,
        var icon: Int = -1
    ) : Parcelable {

        /**
         * Reads in the same order writeToParcel writes: id, title, then icon; a null title becomes
         * an empty string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
            parcel.writeInt(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OptionSheetItem> =
                object : Parcelable.Creator<OptionSheetItem> {
                    override fun createFromParcel(parcel: Parcel): OptionSheetItem {
                        return OptionSheetItem(parcel)
                    }

                    override fun newArray(size: Int): Array<OptionSheetItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
