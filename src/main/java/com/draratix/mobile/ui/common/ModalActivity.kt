/*
 * Shows a modal screen whose content comes from intent extras: an optional title, an inflated
 * layout, body text that may be HTML, an image above that text and a button that closes the
 * screen. onCreate sets the content view and toolbar first, then applies each extra in a fixed
 * order. Later steps can change the visibility that earlier ones set. On tablets the window is
 * resized while views are created, so the modal shows as a fixed-width panel.
 */
package com.draratix.mobile.ui.common

import accountpicker.BaseActivity
import accountpicker.BaseViewModel2
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.CollapsingToolbarBinding6
import com.ifactorconsulting.acelectric.R

class ModalActivity @JvmOverloads constructor(): BaseActivity<BaseViewModel2>() {

    override fun onCreateView(name: String,
                              context: Context,
                              attrs: AttributeSet): View? {
      // This runs for each view the activity inflates, so the window attributes are set again each
      // time; on a screen with density 2.0 the width becomes 920 px.
      if (context.resources.getBoolean(R.bool.isTablet)) {
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(window.attributes)
        // on tablets: fixed 460dp width, screen height minus 100dp
        lp.width = (460 * context.resources.displayMetrics.density).toInt()
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        lp.height = point.y - (100 * Resources.getSystem().displayMetrics.density).toInt()
        window.attributes = lp
      }

      return super.onCreateView(name, context, attrs)
    }


  /**
   * This is reached only from the action button listener set in onCreate.
   */
  private fun onCloseClicked(v: View) {
    setResult(44)
    finish()
  }

  override fun setupToolbar() {
    super.setupToolbar()
    // This replaces the up arrow with a close icon; onCreate calls it after the content view is
    // set.
    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_close)
  }

    override fun createViewModel() = BaseViewModel2()

    override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding: CollapsingToolbarBinding6 =
      DataBindingUtil.setContentView(this, R.layout.activity_modal)

    setupToolbar()

    if (intent.hasExtra("modalTitle")) {
      title = intent.getStringExtra("modalTitle")
    }
    // A custom layout hides the text label, but a modalBody or modalImage extra further down shows
    // it again.
    if (intent.hasExtra("layoutId")) {
      val layounId = intent.getIntExtra("layoutId", 0)
      binding.contentFrame.addView(
        layoutInflater.inflate(layounId, null)
      )
      binding.titleLabel.visibility = View.GONE
    }

    if (intent.hasExtra("modalBody")) {
      val body = intent.getStringExtra("modalBody")
      binding.titleLabel.visibility = View.VISIBLE
      // The body is shown as plain text unless modalIsHTML is present and true.
      binding.titleLabel.text = if (intent.hasExtra("modalIsHTML") && intent.getBooleanExtra(
          "modalIsHTML", false)) {
        // The fromHtml overload with a mode flag exists only from API 24 (N); older versions use
        // the single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
        } else {
          Html.fromHtml(body)
        }
      } else body
    } else {
      // With no body the button is hidden here, but a modalButton extra further down shows it
      // again.
      binding.titleLabel.visibility = View.GONE
      binding.actionButton.visibility = View.GONE
    }

    if (intent.hasExtra("modalImage")) {
      // The image is drawn above the label text; the fallback drawable id is used only if the
      // extra does not hold an int.
      binding.titleLabel.setCompoundDrawablesWithIntrinsicBounds(null,
                                                                 ContextCompat.getDrawable(this,
                                                                                           intent.getIntExtra(
                                                                                             "modalImage",
                                                                                             R.drawable.img_bill_infographic)),
                                                                 null,
                                                                 null)

      binding.titleLabel.visibility = View.VISIBLE
    }

    if (intent.hasExtra("modalButton")) {
      binding.actionButton.text = intent.getStringExtra("modalButton")
      // Only a button supplied through modalButton closes the screen from the content area.
      binding.actionButton.setOnClickListener {onCloseClicked(it)}
      binding.actionButton.visibility = View.VISIBLE
    } else {
      binding.actionButton.visibility = View.GONE
    }
  }

  companion object

}
