/*
 * Shows the usage widget fragment in a collapsing-toolbar layout, titles the screen from the chart
 * type passed in the launching intent, and adds a help menu item that opens a usage-details
 * message dialog.
 */
package com.draratix.mobile.ui.usage.opower

import accountpicker.BaseActivity
import accountpicker.BaseViewModel2
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.dialog.MessageDialogFragment
import app.outage.widget.OpowerWidgetFragment
import com.draratix.mobile.ui.unauthenticated.outage.UsageChartType
import com.ifactorconsulting.acelectric.R

class OpowerWidgetActivity : BaseActivity<BaseViewModel2>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collapsing_toolbar)

        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the existing fragment.
        if (savedInstanceState == null) {
            val ft = supportFragmentManager.beginTransaction()
            val fragment = OpowerWidgetFragment()

            ft.replace(R.id.contentView, fragment)
            ft.commit()
        }

        setupToolbar()
        setFooterStyle(BaseActivity.ButtonStyle.NONE)

        // A missing extra, or one that is not a UsageChartType, falls back to UsageGraph, so
        // launching with no extras shows the usage graph title.
        val chartType = (intent.extras?.get("com.draratix.mobile.OpowerWidgetName") as? UsageChartType) ?: UsageChartType.UsageGraph
        setTitle(chartType.title)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item is consumed here by returning true; every other item goes to the base
        // class.
        return if (item.itemId == R.id.help) {
            val body = getString(R.string.usage_details_modal_body)
            val title = getString(R.string.usage_details_modal_title)

            MessageDialogFragment(body, title).show(supportFragmentManager, "")
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun createViewModel(): BaseViewModel2 = BaseViewModel2()
}
