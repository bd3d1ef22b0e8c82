/*
 * Lets a web view scroll inside a scrolling parent. On every touch it asks its ancestors not to
 * take the gesture, and once its own scroll hits an edge it lets them intercept again, so the
 * parent can continue the scroll.
 */
package com.draratix.mobile.ui.common.container

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class ScrollableWebView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0)
  : WebView(context, attrs, defStyleAttr) {

  override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    // clampedX or clampedY is true when the requested scroll went past the content edge on that
    // axis.
    if (clampedX || clampedY) {
      requestDisallowInterceptTouchEvent(false)
    }
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    requestDisallowInterceptTouchEvent(true)
    return super.onTouchEvent(event)
  }
}
