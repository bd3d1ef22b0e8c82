/*
 * Shows one AccountActivity taken from the launching intent and lets the user delete it after
 * confirming. Tapping the detail text opens a confirmation dialog. Confirming shows a full-screen
 * loader and asks the view model for a result. A success closes the screen, and any other result
 * shows an error dialog. The loader is dismissed in both cases.
 */
package com.draratix.mobile.ui.billing.history

import accountpicker.BaseActivity
import analytics.ErrorMessages
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import api.Result
import app.account.AccountActivityViewModel
import app.binding.ActivityCollapsingToolbarBinding
import app.binding.FragmentAccountActivityDetailsBinding
import app.chart.LoadingDialog
import app.dialog.AlertDialogFragment
import app.model.AccountActivity
import com.ifactorconsulting.acelectric.R

class AccountActivityDetailsActivity : BaseActivity<AccountActivityViewModel>() {
    /**
     * Created in onCreate. It is used only by the delete flow, which cannot start before the views
     * exist.
     */
    lateinit var mFullScreenLoader: LoadingDialog
    private fun showDeleteConfirmation() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.payment_auto_delete_alert_title))
        builder.setMessage(getString(R.string.payment_auto_delete_alert_message))
        builder.setPositiveButton(getString(R.string.payment_auto_delete_alert_button)) { dialog: DialogInterface, which: Int -> onDeleteConfirmed(dialog, which) }
        builder.setNegativeButton(getString(R.string.generic_no), null)
        // Back and outside taps do not dismiss the dialog, so the user has to answer. The negative
        // button only closes it.
        builder.setCancelable(false)
        builder.show()
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        mFullScreenLoader.show()
        viewModel.fetchReceiptUrl { response: Result<*> -> onDeleteResponse(response) }
    }

    private fun onDeleteResponse(response: Result<*>) {
        if (response.isSuccess) {
            finish()
        } else {
            AlertDialogFragment.newInstance(getString(R.string.error), ErrorMessages.resolveErrorMessage(this, response.error)).show(supportFragmentManager, "error_dialog")
        }
        // The loader is dismissed on both branches, so it does not outlive the request.
        mFullScreenLoader.dismiss()
    }

    override fun createViewModel(): AccountActivityViewModel {
        // The extra must be present and must be an AccountActivity. If it is missing, the !!
        // throws a NullPointerException, and if it has another type, the cast throws a
        // ClassCastException.
        val data = intent.getParcelableExtra<Parcelable>("com.draratix.mobile.activity.PAYMENT_DETAILS")!!
        return AccountActivityViewModel(data as AccountActivity)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = ActivityCollapsingToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val detailBinding = FragmentAccountActivityDetailsBinding.inflate(layoutInflater, binding.contentView, true)
        detailBinding.setViewModel(viewModel)
        detailBinding.detailText.setOnClickListener { v: View -> onDeleteClick(v) }
        setupToolbar()
        setFooterStyle(BaseActivity.ButtonStyle.NONE)
        mFullScreenLoader = LoadingDialog(this)
        setTitle(getString(R.string.more_item_payment_details))
    }

    private fun onDeleteClick(view: View) {
        showDeleteConfirmation()
    }
}
