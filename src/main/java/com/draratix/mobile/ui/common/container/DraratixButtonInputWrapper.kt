/*
 * Wraps button-like child views in an outlined box whose border has a gap behind a floating hint,
 * with an error line and a built-up accessibility description. The setters for the hint, error
 * state and text appearances update the bound views. They then recolour the hint and outline
 * through updateStrokeColor, which reads the current enabled and error state. Content children are
 * redirected into the inflated container. A dirty flag makes the next onLayout size the
 * CutoutDrawable and cut the hint area out of its stroke, and onDraw paints it.
 */
package com.draratix.mobile.ui.common.container

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import app.binding.ButtonInputWrapperBinding
import com.ifactorconsulting.acelectric.R
import analytics.AccessibilityUtils.dpToPx

/**
 * An outlined container with a hint and an error text that wraps button-like input views.
 */
class DraratixButtonInputWrapper @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val rootBinding: ButtonInputWrapperBinding =
        ButtonInputWrapperBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A value of -1 means no error colour was read from an appearance; while it stays -1 the
     * outline never switches to error colouring.
     */
    private var errorColor: Int = -1

    /**
     * This mirrors the last setEnabled value and is handed to content children as they are added.
     */
    private var enabledState: Boolean = true

    /**
     * There is one instance per view; onLayout sets its bounds, cutout and radii, and
     * updateStrokeColor sets its stroke.
     */
    private val backgroundDrawable = CutoutDrawable()

    /**
     * Set when the hint changes. onLayout rebuilds the outline and the cutout while this is true
     * and whenever the wrapper's own bounds change.
     */
    private var boundsDirty = false


    /**
     * The hint that will be displayed when no value is selected
     */
    var hint: String? = null
        set(value) {
            field = value
            boundsDirty = true
            rootBinding.hintText.text = value
        }

    /**
     * Shows the error text view. When false, the view stays INVISIBLE if an error message is set, else GONE.
     */
    var errorEnabled = false
        set(value) {
            field = value
            // INVISIBLE keeps the error line's space while a message is held; GONE frees it.
            rootBinding.titleText.visibility = when {
                value -> VISIBLE
                errorMessage.isNullOrBlank() -> GONE
                else -> INVISIBLE
            }
            updateStrokeColor()
        }

    /**
     * The error message shown in the title text and added to the content description
     */
    var errorMessage: String? = null
        set(value) {
            field = value
            rootBinding.titleText.text = value


            // A non-blank message also switches errorEnabled on, which shows the line and
            // recolours the stroke; a blank one leaves errorEnabled as it was and only recolours.
            if (!value.isNullOrBlank()) {
                errorEnabled = true
            } else {
                updateStrokeColor()
            }
        }

    var hintTextAppearance: Int = 0
        set(value) {
            field = value
            if (value > 0) {
                TextViewCompat.setTextAppearance(rootBinding.hintText, value)
                // The appearance's own colour is replaced with black at alpha 97 of 255, about 38
                // percent, which is the colour updateStrokeColor uses for a normal hint.
                rootBinding.hintText.setTextColor(Color.argb(97, 0, 0, 0))
            }
        }

    var errorTextAppearance: Int = 0
        set(value) {
            field = value
            if (value > 0) {
                // Only textColor is read from the style, so the outline can share the error text's
                // colour; -1 is kept when the style has none.
                context.obtainStyledAttributes(value, intArrayOf(android.R.attr.textColor)).let {
                    errorColor = it.getColor(0, -1)
                    it.recycle()
                }
                TextViewCompat.setTextAppearance(rootBinding.titleText, value)
                updateStrokeColor()
            }
        }

    var rootContentDescription: CharSequence? = null

    /**
     * When no description was set, one is built from the current state. For example, with hint
     * Account, disabled, and one TextView child showing Checking, the result is "Account button,
     * disabled . Checking. ".
     */
    override fun getContentDescription(): CharSequence? =
       if(rootContentDescription.isNullOrBlank()) {
           StringBuilder().apply {
               hint?.let {
                   if (it.isNotBlank()) {
                       append(it).append(" button")
                       if(!isEnabled) append(", disabled ")
                       append(". ")
                   }
               }
               // Each content child contributes its content description, else its text if it is a
               // TextView, else an empty string. Entries are joined with ", ", and ". " is
               // appended even when there are no children.
               rootBinding.root.children.joinTo(this,
                                          postfix = ". ",
                                          transform = {
                                              when {
                                                  !it.contentDescription.isNullOrBlank() -> it.contentDescription
                                                  it is TextView && !it.text.isNullOrBlank() -> it.text
                                                  else -> ""
                                              }
                                          })
               // Without a hint, the generic word Button comes after the children instead of a
               // hint before them.
               if(hint.isNullOrBlank()) {
                   append("Button")
                   if(!isEnabled) append(", disabled ")
                   append(". ")
               }
               if(errorEnabled && !errorMessage.isNullOrBlank()) {
                   append(errorMessage)
               }
           }

       } else rootContentDescription

    override fun setContentDescription(contentDescription: CharSequence?) {
        // The value is stored only here and not passed to the View superclass, so the getter above
        // is the sole source of the description.
        rootContentDescription = contentDescription?.toString()
    }

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        orientation = LinearLayout.VERTICAL
        isFocusable = true
        isClickable = true
        // A ViewGroup skips onDraw by default; this call lets the outline be drawn.
        setWillNotDraw(false)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs,
                                           R.styleable.DraratixButtonInputWrapper,
                                           defStyleAttr,
                                           0).run {
                                               // the initialization order of these values is significant
                                               hint = getString(1)
                                               // Appearances are applied before the error flags so
                                               // that errorColor is known when updateStrokeColor
                                               // runs. isEnabled comes last, so a disabled state
                                               // overrides error colouring.
                                               hintTextAppearance = getResourceId(6, 0)
                                               errorTextAppearance = getResourceId(5, 0)
                                               errorEnabled = getBoolean(3, false)
                                               errorMessage = getString(4)
                                               rootContentDescription = getString(2)
                                               isEnabled = getBoolean(0, true)
                                               recycle()
                                           }
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child == null) {
            return
        }
        if (child.tag == "INTERNAL") {
            super.addView(child, index, params)
        } else {
            // other children go into the content container
            child.isEnabled = enabledState
            // Children are appended to the content container with their declared layout params
            // and take the wrapper's current enabled state.
            if (params != null) rootBinding.root.addView(child, -1, params)
            else rootBinding.root.addView(child, -1)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The outline is drawn after the wrapper's own background and before dispatchDraw paints
        // the children, so it sits behind the content.
        backgroundDrawable.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // changed covers size or position changes; boundsDirty covers hint changes that keep the
        // same bounds.
        if (changed || boundsDirty) {
            // The outline starts 7dp down so the hint sits across its top edge, and it takes the
            // size of the inner layout rather than of the wrapper.
            backgroundDrawable.setBounds(0,
                                         dpToPx(7),
                                         rootBinding.layout.width,
                                         rootBinding.layout.height)

            if ((hint?.length?: 0) > 0) {
                // The gap is the hint's bounds widened by 4dp on each side; for example, a hint
                // from 40 to 100 px at density 2 gives a gap from 32 to 108 px.
                backgroundDrawable.setCutoutBounds(rootBinding.hintText.left.toFloat() - dpToPx(4),
                                                   rootBinding.hintText.top.toFloat(),
                                                   rootBinding.hintText.right.toFloat() + dpToPx(4),
                                                   rootBinding.hintText.bottom.toFloat())
            } else {
                // An empty or null hint collapses the gap to a zero rectangle, leaving the stroke
                // whole.
                backgroundDrawable.setCutoutBounds(0f, 0f, 0f, 0f)
            }


            // The eight values give the x and y radii for the four corners, all 4dp.
            backgroundDrawable.cornerRadii = FloatArray(8) { dpToPx(4).toFloat() }
            boundsDirty = false
        }
    }

    /**
     * Override isEnabled to allow toggling the alpha of the entire view.
     */
    override fun setEnabled(enabled: Boolean) {
        enabledState = enabled
        // Only the inner layout is faded, to alpha 0.259; the icon and error text get the flag
        // directly, and content children get it through addView when added.
        rootBinding.layout.alpha = if(enabled) 1f else 0.259f
        rootBinding.icon.isEnabled = enabledState
        rootBinding.titleText.isEnabled = enabledState
        super.setEnabled(enabledState)
        // This runs after super.setEnabled, so updateStrokeColor sees the new isEnabled value.
        updateStrokeColor()
    }

    /**
     * This is the same as setBoundsDirty(true).
     */
    fun markBoundsDirty() {
      setBoundsDirty()
    }

    fun setBoundsDirty(dirty: Boolean = true) {
      // Passing false only invalidates; the flag is cleared by onLayout, not here.
      if (dirty) boundsDirty = true
      invalidate()
    }

    private fun updateStrokeColor() {
        // The disabled state takes priority over error. Error colouring needs a read colour,
        // errorEnabled and a non-blank message; otherwise the normal outline is used.
        when {
            !isEnabled -> {
                rootBinding.hintText.setTextColor(Color.argb(97, 0, 0, 0))
                // The disabled outline is black at alpha 26, about 10 percent.
                backgroundDrawable.setStroke(dpToPx(1), Color.argb(26, 0, 0, 0))
                invalidate()
            }
            errorColor != -1 && errorEnabled && !errorMessage.isNullOrBlank() -> {
                rootBinding.hintText.setTextColor(errorColor)
                backgroundDrawable.setStroke(dpToPx(1), errorColor)
                invalidate()
            }
            else -> {
                rootBinding.hintText.setTextColor(Color.argb(97, 0, 0, 0))
                // 255 × 0.42 = 107.1, which is truncated to alpha 107.
                backgroundDrawable.setStroke(dpToPx(1), Color.argb((255 * 0.42).toInt(), 0, 0, 0))
                invalidate()
            }
        }
   }

    /**
     * This GradientDrawable erases a rectangle from its own drawing, which opens the outline
     * behind the hint.
     */
    class CutoutDrawable() : GradientDrawable() {
        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val cutoutRect: RectF = RectF()

        init {
            paint.apply {
                style = Paint.Style.FILL_AND_STROKE
                color = Color.WHITE
                // DST_OUT with an opaque colour clears whatever lies under the rectangle instead
                // of painting over it.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            }
        }

        override fun draw(canvas: Canvas) {
            // The offscreen layer confines the erasing to this drawable's own pixels; without it,
            // DST_OUT would also clear what the view drew beneath.
            val saveCount = canvas.saveLayer(0f,
                                             0f,
                                             bounds.width().toFloat(),
                                             bounds.width().toFloat(),
                                             null)
            // Let parent draw, then cut the hint area out of the stroke

            super.draw(canvas)
            canvas.drawRect(cutoutRect, paint)
            canvas.restoreToCount(saveCount) // Restore state for next draw pass
        }

        fun setCutoutBounds(left: Float, top: Float, right: Float, bottom: Float) {
          // The drawable invalidates only when a coordinate changes, so repeated layouts with the
          // same hint position cause no redraw from here.
          if (left != cutoutRect.left ||
            top != cutoutRect.top ||
            right != cutoutRect.right ||
            bottom != cutoutRect.bottom) {

            // Kotlin's indexed assignment operator turns this into RectF.set(left, top, right,
            // bottom).
            cutoutRect[left, top, right] = bottom
            invalidateSelf()
          }
        }
    }
}
