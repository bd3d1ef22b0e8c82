/*
 * Lets the user pick an apartment number for the start address from a dropdown built from the
 * shared move view model's apartment list. setupAutoComplete loads the non-empty suite numbers
 * into aptNos once. Each edit then filters them into filteredAptNos by a case-insensitive
 * substring match and hands that list to the adapter. Choosing an entry writes it to the start
 * address, uses its premise to set the contact phone and request meters, and then navigates back.
 * onResume focuses the field, shows the keyboard and opens the dropdown after a delay, and onPause
 * hides the keyboard.
 */
package com.draratix.mobile.ui.more.moving.move_service

import accountpicker.BaseFragment2
import analytics.ScreenName
import analytics.ScreenTrackingKt.trackFragmentScreen
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.binding.MoveServiceAptNoBinding
import app.moving.AddressLookupViewModel
import app.moving.FilterableStringAdapter
import app.moving.MoveServiceViewModel
import com.draratix.mobile.DraratixMobileApplication
import java.util.Locale

class MoveServiceAptNoFragment : BaseFragment2<AddressLookupViewModel>() {

    /**
     * Scoped to the activity, so startAddress, aptNumbers and the meters set here are the same
     * objects the other move steps see.
     */
    private val viewModel: MoveServiceViewModel by activityViewModels()

    /**
     * Holds every non-empty suite number and is the source every filter pass reads.
     */
    private val aptNos = ArrayList<String>()
    /**
     * Filtering clears and refills only this list, so aptNos is never emptied by a keystroke.
     */
    private val filteredAptNos = ArrayList<String>()
    private lateinit var textView: AutoCompleteTextView
    private lateinit var adapter: FilterableStringAdapter

    override fun createViewModel() =
        AddressLookupViewModel(viewModel)

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = MoveServiceAptNoBinding.inflate(inflater, container, false)
        this.textView = binding.aptNoInput
        viewModel.startAddress.apartment
        viewModel.startAddress.zipCode

        // The adapter must exist before setupAutoComplete runs, since that method calls
        // adapter.setItems.
        adapter = FilterableStringAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line)
        textView.setAdapter(adapter)

        // Opens the dropdown on every focus change, whatever the value of hasFocus.
        textView.setOnFocusChangeListener { view: View,
                                            hasFocus: Boolean ->
            showDropdownOnFocus(view, hasFocus)
        }

        setupAutoComplete()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(requireActivity())
    }

    override fun onResume() {
        super.onResume()

        // The keyboard is asked for only when the field actually took focus.
        if (textView.requestFocus()) {
            val imm = ContextCompat.getSystemService(DraratixMobileApplication.instance, InputMethodManager::class.java)
            imm?.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT)
        }
        trackFragmentScreen(this, if (viewModel.isSeamless) ScreenName.UnauthMoveNewAddressApartmentView else ScreenName.MoveNewAddressApartmentView)

        // show drop down box delay 500 milisecond
        Handler().postDelayed({
            // The isResumed check stops the delayed post from opening the dropdown after the
            // fragment has paused.
            if (isResumed) textView.showDropDown()
        }, 500)
    }

    @SuppressLint("WrongConstant")
    private fun hideKeyboard(activity: Activity) {
        val systemService = activity.getSystemService("input_method") as InputMethodManager
        val view: View? = activity.currentFocus
        // If nothing has focus, the token passed is null.
        systemService.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun showDropdownOnFocus(view: View, hasFocus: Boolean) {
        textView.showDropDown()
    }

    private fun onAptNoSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val address = viewModel.startAddress
        // The field already holds the chosen entry when this runs, so the text, not the position
        // in the filtered list, identifies the unit.
        address.apartment = textView.text.toString()
        // With duplicate suite numbers, the earliest entry in aptNumbers supplies the premise.
        val premise = viewModel.aptNumbers.first { it.suiteNumber == address.apartment }.premiseID
        viewModel.setContactPhoneValue(premise)
        // The request's meters are the picked unit's, not those of the building's first unit.
        DraratixMobileApplication.serviceFactory.authenticator.lookupAddress(mapOf("premiseId" to premise)) { result ->
            result.value?.firstOrNull()?.let { viewModel.setMeters(it.meterInfo) }
        }

        (requireActivity() as MoveServiceActivity).navController.navigateUp()
    }

    private fun filterFromText(text: String) {
        // Empty text restores the full list and reopens the dropdown, so clearing the field shows
        // every unit again.
        if (text.isEmpty()) {
            filteredAptNos.clear()
            filteredAptNos.addAll(aptNos)
            adapter.setItems(filteredAptNos)
            textView.showDropDown()
        } else {
            filteredAptNos.clear()
            // For example, with aptNos ["101", "1A", "210"], the text "10" keeps "101" and "210",
            // and "1a" keeps only "1A".
            aptNos.forEach {
                val name = it.lowercase(Locale.getDefault())
                val filterPattern = text.lowercase(Locale.getDefault())

                if (name.contains(filterPattern)) {
                    filteredAptNos.add(it)
                }
            }
            adapter.setItems(filteredAptNos)
        }
    }

    private fun setupAutoComplete() {
        aptNos.clear()
        // A threshold of 0 lets the dropdown appear while the field is still empty.
        textView.threshold = 0

        viewModel.aptNumbers.forEach {
            // Null or empty suite numbers are left out of the list.
            if (!TextUtils.isEmpty(it.suiteNumber)) {
                aptNos.add(it.suiteNumber)
            }
        }
        adapter.setItems(aptNos)
        textView.setOnItemClickListener { parent, view, position, id ->
            onAptNoSelected(
                parent,
                view,
                position,
                id
            )
        }
        textView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                // This runs on every edit, including the text written by a selection, so the list
                // is refiltered to the chosen value.
                filterFromText(s.toString())
            }
        })
    }
}
