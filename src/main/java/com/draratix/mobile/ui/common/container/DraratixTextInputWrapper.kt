/*
 * Extends the material text input layout so that its enabled state can come from an XML attribute.
 * That state reaches the edit text and every child added afterwards. setEnabled records the value,
 * and addView applies it to each child after the superclass has placed it.
 */
package com.draratix.mobile.ui.common.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import com.ifactorconsulting.acelectric.R

class DraratixTextInputWrapper @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0)
  : TextInputLayout(context, attrs, defStyleAttr) {

  private var enabledState = true


  init {
    if(attrs != null) {
      context.obtainStyledAttributes(attrs, R.styleable.DraratixTextInputWrapper, defStyleAttr, 0).let { styleAttrs ->
        if(styleAttrs.hasValue(0)) {
          isEnabled = styleAttrs.getBoolean(0, true)
        }
        styleAttrs.recycle()
      }
    }
  }

  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    super.addView(child,
                  index,
                  params)

    // This is set after super.addView, so it overrides any enabled value the child arrived with.
    child.isEnabled = enabledState
  }

  /**
   * Keeps the edit text and children added later in the same enabled state.
   */
  override fun setEnabled(enabled: Boolean) {
    enabledState = enabled
      editText?.isEnabled = enabledState
    super.setEnabled(enabled)
  }
}
