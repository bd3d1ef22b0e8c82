/*
 * Shows a bottom sheet for switching the api's service environment and its login request among
 * AppConfig.features. onCreateView inflates the layout, keeps the RecyclerView and preselects the
 * environment segment. onViewCreated then builds one row per feature and attaches the shared
 * OptionsAdapter, so sheetList must already be set by then. Tapping a row moves the check icon and
 * saves the chosen feature at once, and tapping a segment writes the environment straight to the
 * api. Only a cancel reaches the Callback.
 */
package app.dialog

import analytics.AccessibilityUtils
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.DebugSheetBinding
import app.config2.AppConfig
import app.config2.ServiceEnvironment
import app.dialog.OptionsSheetDialogFragment.OptionSheetItem
import com.draratix.mobile.DraratixMobileApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ifactorconsulting.acelectric.R

class DebugSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * One item per feature, with its id equal to its index in AppConfig.features, so row position,
     * id and feature index all match.
     */
    private var options: ArrayList<OptionSheetItem> = arrayListOf()
    private lateinit var sheetList: RecyclerView
    private var callback: Callback? = null
    /**
     * Set when the fragment is constructed, to the index of the feature equal to the api's current
     * login request, or -1 when none matches; the click handler uses getOrNull because of that -1
     * case.
     */
    private var selectedIndex = AppConfig.features.indexOfFirst {
        DraratixMobileApplication.api.loginRequest == it
    }

    interface Callback {
        fun onSheetDismissed(cancelled: Boolean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        options = ArrayList(
            AppConfig.features.mapIndexed { index, loginRequest ->
                OptionSheetItem(
                    index,
                    loginRequest.displayName,
                    if (DraratixMobileApplication.api.loginRequest == loginRequest)
                        R.drawable.ic_action_check
                    else
                        R.drawable.ic_white_check
                )
            }
        )
        // Example: with selectedIndex 0, tapping row 2 gives row 0 the white check and refreshes
        // it, gives row 2 the action check and refreshes it, then sets selectedIndex to 2 and
        // saves AppConfig.features[2].
        sheetList.adapter = OptionsSheetDialogFragment.OptionsAdapter(options) {
            options.getOrNull(selectedIndex)?.icon = R.drawable.ic_white_check
            sheetList.adapter?.notifyItemChanged(selectedIndex)
            options[it].icon = R.drawable.ic_action_check
            sheetList.adapter?.notifyItemChanged(it)
            selectedIndex = it
            DraratixMobileApplication.api.saveLoginRequest(AppConfig.features[it])
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Expansion is applied in the show listener.
            setOnShowListener { expandSheet(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers the parent fragment and falls back to the target fragment; when neither
        // implements Callback, callback stays null and dismissal goes unreported.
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
    ): View {
        val binding = DebugSheetBinding.inflate(inflater, container, false)
        sheetList = binding.projectList
        // Maps the environment to a segment position: DEV is 0, TEST is 1, and any other value is
        // 2, which setEnvironment maps back to STAGE.
        val index = when (DraratixMobileApplication.api.environment) {
            ServiceEnvironment.DEV -> 0
            ServiceEnvironment.TEST -> 1
            else -> 2
        }
        binding.environmentSegment.setSelectedIndex(index)
        binding.environmentSegment.setOnSegmentedControlSelectionListener {
            setEnvironment(it)
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onSheetDismissed(true)
    }

    private fun expandSheet(dialog: DialogInterface) {
        // Forces the sheet fully open only while a screen reader or switch access is on; otherwise
        // the sheet keeps the state BottomSheetBehavior gives it.
        if (AccessibilityUtils.isScreenReaderEnabled()
            || AccessibilityUtils.isSwitchAccessEnabled()
        ) {
            this.dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Positions outside 0 to 2 map to null, and the let block then leaves the environment
     * unchanged.
     */
    private fun setEnvironment(i: Int) {
        when (i) {
            0 -> ServiceEnvironment.DEV
            1 -> ServiceEnvironment.TEST
            2 -> ServiceEnvironment.STAGE
            else -> null
        }?.let {
            DraratixMobileApplication.api.environment = it
        }
    }
}
