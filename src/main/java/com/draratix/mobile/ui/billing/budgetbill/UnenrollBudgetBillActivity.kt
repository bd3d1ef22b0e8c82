/*
 * Asks the user for a reason to leave budget billing and passes it back as the activity result.
 * Confirming stays disabled until the radio group has a checked button. The footer tap then
 * returns that button's label with RESULT_OK.
 */
package com.draratix.mobile.ui.billing.budgetbill

import accountpicker.BaseActivity
import accountpicker.BaseViewModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.binding.ActivityCollapsingToolbarBinding
import app.binding.UnenrollBudgetBillBinding
import com.ifactorconsulting.acelectric.R

class UnenrollBudgetBillActivity : BaseActivity<BaseViewModel>() {
    private lateinit var unenrollGroup: RadioGroup
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val container = ActivityCollapsingToolbarBinding.inflate(layoutInflater)
        setContentView(container.root)
        val binding = UnenrollBudgetBillBinding.inflate(layoutInflater, container.contentView, true)
        unenrollGroup = binding.radioGroup
        setTitle(getString(R.string.bb_unenroll_reason_header))
        setupToolbar()
        setFooterStyleWithText(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.bb_unenroll_confirm_title))
        setFooterEnabled(false)
        unenrollGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int -> onUnenrollReasonChanged(group, checkedId) }
    }

    private fun onUnenrollReasonChanged(group: RadioGroup, checkedId: Int) {
        // A cleared selection arrives as -1 and is ignored, so once the footer is enabled it stays
        // enabled.
        if (checkedId > 0) {
            setFooterEnabled(true)
        }
    }

    override fun onStickyCTAClick(v: View) {
        val checkedId = unenrollGroup.checkedRadioButtonId
        // This guard handles the case where the footer is enabled but no button is checked any
        // more. In that case the tap does nothing and the screen stays open.
        if (checkedId > 0) {
            val result = findViewById<RadioButton>(checkedId)!!.text
            setResult(RESULT_OK, Intent().putExtra("UNENROLL_REASON", result))
            finish()
        }
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }
}
