/*
 * Shows the addresses found by an earlier account lookup, lets the user pick one, and then runs a
 * second lookup to decide where the move continues. The phone number, account number and SSN live
 * in an AccountLookupState shared with the host activity. This fragment's own
 * AccountLookupViewModel performs the lookup and exposes the address items and the loading flag.
 * Picking an address stores its account number and turns on the activity footer, and the footer
 * calls submitLookup. Its result opens a web page, starts MoveServiceActivity for a result, or
 * shows an error dialog, and a result marked as processed finishes the host activity.
 */
package com.draratix.mobile.ui.unauthenticated.moving.move_service

import analytics.AccessibilityUtils
import analytics.AuthStopEvent
import analytics.FirebaseAnalyticsLogger
import analytics.HostNames
import analytics.ScreenName
import analytics.ScreenTrackingKt
import analytics.UnauthMoveScreen
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.Result
import accountpicker.BaseFragment2
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity
import com.ifactorconsulting.acelectric.R
import app.binding.AccountSelectionBinding
import app.chart.LoadingDialog
import app.ui.unauth.AccountItemViewModel
import app.ui.unauth.AccountLookupState
import app.ui.unauth.AccountLookupViewModel
import app.ui.unauth.AddressSelectionAdapter
import app.model.Meter2
import kotlin.Pair

class AccountSelectionFragment : BaseFragment2<AccountLookupViewModel>(), AddressSelectionAdapter.OnAddressSelectedListener {
    /**
     * activityViewModels scopes this state to the host activity, so values entered on earlier
     * screens, such as the phone number, SSN and lookup results, are visible here.
     */
    private val lookupState by activityViewModels<AccountLookupState>()
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started. Results arrive in accountPickerResult.
     */
    private val accountPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        accountPickerResult(activityResult)
    }

    private val accountViewModel
        get() = lookupState as AccountLookupState

    private lateinit var rvAddressList: RecyclerView
    private lateinit var fullScreenLoader: LoadingDialog

    override fun createViewModel() = AccountLookupViewModel()

    /**
     * Called from the activity's sticky button. A missing phone number, account number or SSN is
     * sent as an empty string, never null.
     */
    fun submitLookup() {
        // The trailing lambda receives the lookup Result and hands it to onLookupResponse.
        viewModel.lookupAccount(accountViewModel.phoneNumber ?: "",
            accountViewModel.accountNumber ?: "",
            accountViewModel.ssnNumber ?: "") {
            onLookupResponse(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = AccountSelectionBinding.inflate(inflater, container!!, false)
        binding.setViewModel(viewModel)
        // Passes the stored lookup results to the view model before its addressItems list is
        // handed to the adapter below.
        viewModel.updateAddressItems(accountViewModel.results)
        rvAddressList = binding.accountList
        rvAddressList.layoutManager = LinearLayoutManager(context)
        // This fragment is passed as the listener, so row taps come back to onAddressSelected.
        rvAddressList.adapter = AddressSelectionAdapter(viewModel.addressItems, this)
        // The loader is shown and dismissed only by the property callback below; a loading value
        // of false or null dismisses it.
        fullScreenLoader = LoadingDialog(activity)
        // 494 is the data-binding id of the presenter's loading property
        viewModel.addOnPropertyChangedCallback(AccessibilityUtils.createViewModelIntCallback(this) { propertyId ->
            if (propertyId == 494) {
                if (viewModel.loading == true) {
                    fullScreenLoader.show()
                } else {
                    fullScreenLoader.dismiss()
                }
            }
        })
        return binding.root
    }

    override fun onAddressSelected(addr: AccountItemViewModel?) {
        // A null selection clears the account number, which disables the footer through
        // updateContinueButton.
        accountViewModel.accountNumber = addr?.accountNumber
        updateContinueButton()
    }

    private fun accountPickerResult(result: ActivityResult?) {
        // Only an OK result that carries the processed flag ends the flow. A cancelled result or a
        // missing extra leaves the user here to pick again.
        if (result?.resultCode == Activity.RESULT_OK) {
            if (result.data?.getBooleanExtra(
                    "com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED",
                    false
                ) == true) {
                activity?.finish()
            }
        }
    }

    private fun onLookupResponse(rs: Result<Meter2?>) {
        if (rs.isSuccess) {

            // Anything not known to be residential goes to the web move page instead of the in-app
            // flow. That covers false, null, or a null Meter2 value.
            if (rs.value?.isResidential != true) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://${
                    HostNames.getSecureDefaultHost()
                }/CustomerServices/service/move?referrer=mobileapp")
                // isAdded guards against a response that arrives after the fragment is detached,
                // where startActivity would throw.
                if (isAdded) {
                    startActivity(intent)
                }
            } else {

                // The in-app flow needs at least one stored lookup result; with a null or empty
                // list nothing is launched.
                if (isAdded && accountViewModel.results?.firstOrNull() != null) {
                    val intent = Intent(context,
                        MoveServiceActivity::class.java).apply {
                        // The account number sent here is the one chosen in onAddressSelected; the
                        // phone number and SSN come from the shared state.
                        putExtras(bundleOf(
                            Pair("com.draratix.mobile.activity.IS_AUTH", true),
                            Pair("com.draratix.mobile.activity.ACCOUNT", accountViewModel.accountNumber),
                            Pair("com.draratix.mobile.activity.PHONE", accountViewModel.phoneNumber),
                            Pair("com.draratix.mobile.activity.SSN", accountViewModel.ssnNumber)
                        ))
                    }
                    // Launching through the registered launcher routes the processed flag back to
                    // accountPickerResult.
                    accountPickerLauncher.launch(intent)
                }
            }
            // 230 is a data-binding property id on the viewModel
            viewModel.notifyPropertyChanged(230)
        } else {
            // Only this error code gets the call-or-cancel dialog. Any other failure, including a
            // null error, shows the generic dialog, whose OK closes the activity.
            if (rs.error?.code == "FN-ACCT-NOTFOUND") {
                showAccountNotFoundDialog()
            } else {
                showApiError()
            }
        }
    }

    private fun showApiError() {
        FirebaseAnalyticsLogger.logEventWithParams(
            AuthStopEvent.INSTANCE,
            AuthStopEvent.AuthStopError.api_error
        )
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.moving_unauth_account_identity_error_title))
        builder.setMessage(getString(R.string.moving_unauth_account_identity_error_desc))
        builder.setPositiveButton(getString(R.string.generic_ok)) { _, _ ->
            activity?.finish()
        }
        builder.show()
    }

    private fun showAccountNotFoundDialog() {
        FirebaseAnalyticsLogger.logEventWithParams(
            UnauthMoveScreen.INSTANCE,
            UnauthMoveScreen.UnauthMoveError.validation_error
        )
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.moving_unauth_account_not_found_error_title))
        builder.setMessage(getString(R.string.moving_unauth_account_not_found_error_desc))
        // The positive button opens the dialer and leaves the activity open; only the negative
        // button finishes it.
        builder.setPositiveButton(getString(R.string.unauthenticated_contact_us)) { _, _ ->
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:18005550199")
            startActivity(intent)
        }
        builder.setNegativeButton(getString(R.string.generic_cancel)) { _, _ ->
            activity?.finish()
        }
        builder.show()
    }

    private fun updateContinueButton() {
        // The footer is enabled only when an account number is set; null and "" both disable it.
        // The host is cast to UnauthMoveServiceActivity in both branches.
        if (accountViewModel.accountNumber.isNullOrEmpty()) {
            val activity = activity as UnauthMoveServiceActivity
            activity.setFooterEnabled(false)
        } else {
            val activity = activity as UnauthMoveServiceActivity
            activity.setFooterEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.UnauthMoveAccountPickerView)
        // Re-checked on every resume, so after returning from the launched activity or the browser
        // the footer again matches the stored account number.
        updateContinueButton()
    }
}
