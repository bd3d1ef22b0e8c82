package com.draratix.mobile.ui.common.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import app.binding.BoxLayoutTitleBinding
import com.ifactorconsulting.acelectric.R
import analytics.AccessibilityUtils.dpToPx

/**
 * A card-like wrappper around views with a header
 *
 */
class BoxLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Inflating into this view adds the title row before any XML children. That row also passes
   * through addView below.
   */
  private val binding = BoxLayoutTitleBinding.inflate(LayoutInflater.from(context), this)
  /**
   * The title of this view. Updates the titleView when set
   */
  var title: String? = null
    set(value) {
      field = value
      binding.titleView.text = value
    }

  /**
   * TextAppearance style resource for the title.
   */
  var titleTextAppearance: Int = 0
    set(value) {
      field = value
      // Zero means no appearance. Only positive resource ids are applied.
      if (value > 0) {
        TextViewCompat.setTextAppearance(binding.titleView, value)
      }
    }

  init {
    setBackgroundResource(R.drawable.rect_bg)
    orientation = VERTICAL
    setPadding(0, dpToPx(15), 0, dpToPx(20))

    if (attrs != null) {
      val styleAttrs =
        context.obtainStyledAttributes(attrs, R.styleable.BoxLayout, defStyleAttr, 0)

      // Indices follow R.styleable.BoxLayout. The footnote style applies when no title appearance
      // is set.
      title = styleAttrs.getString(0)

      titleTextAppearance = styleAttrs.getResourceId(
        1,
        R.style.TextAppearance_Draratix_Footnote_Semibold
      )
      styleAttrs.recycle()
    }
  }

  /**
   * Overriden addView that gives children minimum margins and ignores null children
   */
  override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    if (child == null) {
      return
    }

    // views tagged INTERNAL keep their params untouched
    if (child.tag != "INTERNAL" && params is LayoutParams) {
      // Only LinearLayout params are adjusted. Sides get at least 15dp and the top at least 10dp,
      // larger margins are kept, and the bottom margin is left unchanged.
      params.apply {
        setMargins(Math.max(dpToPx(15), leftMargin),
                   Math.max(dpToPx(10), topMargin),
                   Math.max(dpToPx(15), rightMargin),
                   bottomMargin)
      }
    }
    super.addView(child, index, params)
  }
}
