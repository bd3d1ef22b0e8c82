/*
 * A screen where the user types a street for the move's start address and picks it from a dropdown
 * of suggestions. Once the text reaches three characters, a lookup is posted one second later with
 * the typed text, the start address's zip code and a fuzzy flag. The view model fires property
 * callbacks that refill the dropdown adapter or show the activity's API failure dialog. Picking a
 * suggestion writes the street into the shared MoveServiceViewModel and navigates back up. The
 * keyboard is shown on resume and hidden on pause.
 */
package com.draratix.mobile.ui.more.moving.move_service

import analytics.ScreenName
import analytics.AccessibilityUtils.createViewModelIntCallback
import analytics.ScreenTrackingKt.trackFragmentScreen
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import api.ServiceLocator
import app.binding.MoveAddressAutoPopulateBinding
import app.dialog.MessageDialogFragment
import app.moving.AccountAddressViewModel
import app.moving.FilterableStringAdapter
import app.moving.MoveServiceViewModel
import accountpicker.BaseFragment2
import com.draratix.mobile.DraratixMobileApplication
import com.ifactorconsulting.acelectric.R

class AddressAutoPopulateFragment: BaseFragment2<AccountAddressViewModel>() {
    /**
     * Scoped to the activity, so the street, city and apartment list written here are seen by
     * other fragments of the same activity.
     */
    private val viewModel2: MoveServiceViewModel by activityViewModels<MoveServiceViewModel>()
    /**
     * Bound to the creating thread's looper, and the !! throws if that thread has none; delayed
     * lookups run on this handler.
     */
    private  val handler: Handler = Handler(Looper.myLooper()!!)
    private val settings: ServiceLocator = DraratixMobileApplication.serviceFactory
    override fun createViewModel(): AccountAddressViewModel {
        // The screen's own view model wraps the shared one, so both work on the same move data.
        return AccountAddressViewModel(viewModel2)
    }

    private lateinit var textView:AutoCompleteTextView
    private lateinit var adapter: FilterableStringAdapter
    /**
     * Read once in onCreateView, so later changes to the start address's zip are not picked up by
     * lookups.
     */
    private var zipCode = ""

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = MoveAddressAutoPopulateBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)

        textView = binding.mInput
        zipCode = viewModel2.getStartAddress().zipCode
        adapter = FilterableStringAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line)
        textView.setAdapter(adapter)
        // Dropdown filtering starts at three characters, the same minimum afterTextChanged uses
        // before requesting data.
        textView.threshold = 3
        setUpListeners()
        // The callback branches on the property key: one key reloads the suggestion list, the
        // other reports an API error only while the fragment is attached.
        viewModel.addOnPropertyChangedCallback(createViewModelIntCallback(this) { key: Int ->
            when (key) {
                41 -> {
                    // update adapter
                    adapter.setItems(viewModel.getAddressData())

                    // Without this notification the open dropdown keeps showing the previous list.
                    adapter.notifyDataSetChanged()
                }
                78 -> {
                    // The cast assumes the host is MoveServiceActivity and throws with any other
                    // host.
                    if (viewModel.isApiError() && activity != null ) {
                        (activity as MoveServiceActivity).showApiFailureDialog()
                    }
                }
            }
        })

        binding.mIcon.setOnClickListener { view: View ->
            showMovingDialog(view)
        }
        return binding.root
    }

    private fun showMovingDialog(view: View?) {
        val msg = MessageDialogFragment(
            settings.storage.getString(R.string.moving_dialog_msg),
            settings.storage.getString(R.string.moving_dialog_title)
        )
        msg.show(parentFragmentManager, "")
    }
    @SuppressLint("WrongConstant")
    private fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = activity.currentFocus
        // With no focused view the token is null.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onPause() {
        super.onPause()
        // Hiding here keeps the keyboard from staying open after navigating away or leaving the
        // app.
        hideKeyboard(requireActivity())
    }

    private fun setUpListeners() {
        textView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onAddressSelected(parent, view, position, id)
        }

        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val length: Int? = s?.toString()?.length
                // A null length counts as 0, so it is skipped; typing "Mai" gives 3 and qualifies.
                if (length ?: 0 >= 3) {
                    // s is read when the runnable runs, so the lookup uses the field's text one
                    // second later, not the text at posting time.
                    val uiPostRunnable = Runnable {
                        val map: Map<String, Any> = mapOf(
                            "address" to s.toString(),
                            "zipcode" to zipCode,
                            "isFuzzySearch" to true
                        )
                        viewModel.loadAddressData(map)
                    }
                    // Each qualifying edit posts its own runnable and none is removed, so typing
                    // "Main" queues two lookups, one per keystroke.
                    handler.postDelayed(uiPostRunnable, 1000)
                }
            }
        })

    }

    private fun onAddressSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The chosen suggestion text is stored as the street; city and apartment list are reset
        // before moving on.
        viewModel2.getStartAddress().street = textView.text.toString()
        viewModel2.getStartAddress().city = ""
        viewModel2.setAptNumbers(emptyList())
        (activity as MoveServiceActivity).navController.navigateUp()

    }

    override fun onResume() {
        super.onResume()
        // The keyboard is requested only when the field actually takes focus.
        if (textView.requestFocus()) {
            val imm = ContextCompat.getSystemService(DraratixMobileApplication.instance, InputMethodManager::class.java)
            imm?.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT)
        }
        var screenTrack: ScreenName
        // Seamless flows are tracked under a separate screen name from the regular move flow.
        if(viewModel2.isSeamless()) screenTrack = ScreenName.UnauthMoveNewAddressStreetView
        else screenTrack = ScreenName.MoveNewAddressStreetView
        trackFragmentScreen(this, screenTrack)

    }
}
