package com.draratix.mobile.ui.more.moving.move_service

import accountpicker.BaseFragment2
import analytics.AccessibilityUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.binding.MoveNewAddressBinding
import app.moving.AddressLookupViewModel
import app.moving.MoveServiceViewModel
import com.ifactorconsulting.acelectric.R

/**
 * New-address step. The street search and the apartment list are sub-screens that navigate back
 * up here; the looked-up address fills the move's start address.
 */
class NewAddressFragment : BaseFragment2<AddressLookupViewModel>() {
    private val moveViewModel: MoveServiceViewModel by activityViewModels()

    override fun createViewModel() = AddressLookupViewModel(moveViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened from the review's address icon: the form starts from the address the review hands over.
        if (arguments?.getBoolean("ReviewEdit") == true) {
            viewModel.updateZipCode(requireArguments().getString("ReviewZip", ""))
            viewModel.updateStreetAddress(requireArguments().getString("ReviewAddress", ""))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MoveNewAddressBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // The binding names its primary wrapper the apartment field and its secondary one the street field.
        binding.mSecondaryButton.setOnClickListener { NavHostFragment.findNavController(this).navigate(R.id.addressAutoPopFragment) }
        binding.mPrimaryButton.setOnClickListener { NavHostFragment.findNavController(this).navigate(R.id.addressAptNoFragment) }
        binding.mTextInput.doAfterTextChanged {
            binding.mInputWrapper.error = if (it?.length in 1..4) getString(R.string.moving_move_error_address_zip) else null
            if (it?.length == 5) viewModel.validateZip(it.toString())
        }
        // The apartment list loaded for the street is what the apartment sub-screen offers.
        viewModel.addOnPropertyChangedCallback(AccessibilityUtils.createViewModelIntCallback(this) { if (it == 87) moveViewModel.aptNumbers = viewModel.aptNoAptNoData })
        // Back from the street search (it clears the city): look the chosen street and its apartments up in the validated zip.
        val street = moveViewModel.startAddress.street
        if (street.isNotEmpty() && moveViewModel.startAddress.city.isEmpty()) {
            viewModel.updateStreetAddress(street)
            submitAddress()
            viewModel.lookupApartments(mapOf("address" to street, "zipcode" to moveViewModel.startAddress.zipCode))
        }
        // Back from the apartment list: show the picked apartment.
        viewModel.updateApartmentNumber(moveViewModel.startAddress.apartment)
        return binding.root
    }

    fun submitAddress() = viewModel.lookupAddress(
        mapOf("address" to moveViewModel.startAddress.street, "zipcode" to moveViewModel.startAddress.zipCode)
    )

    fun resetAddress() = viewModel.reset()
}
