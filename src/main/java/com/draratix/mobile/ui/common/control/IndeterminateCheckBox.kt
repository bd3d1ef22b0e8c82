/*
 * Check box with a third, indeterminate state, shown through an extra drawable state and kept in
 * the saved instance state. Every checked change goes through the nullable setChecked, including
 * framework toggles through the Boolean override. There, null sets the flag and leaves the box
 * unchecked, and any non-null value clears the flag.
 */
package com.draratix.mobile.ui.common.control

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.ifactorconsulting.acelectric.R
import utils.getOptionalBoolean

/**
 * A [android.widget.CheckBox] with an added "indeterminate" state.
 *
 * The [indeterminate] property can be set to `true` to enable the indeterminate state in addition
 * to the checked and unchecked states.
 *
 * [setChecked] also accepts a nullable [Boolean], where `null` selects the indeterminate state.
 */
class IndeterminateCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /**
     * Only adds the extra drawable state. The box still reports unchecked while this is true.
     */
    var indeterminate = false

    init {
        setButtonDrawable(R.drawable.anim_checkbox)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.IndeterminateCheckBox, defStyleAttr, 0).apply {
                try {
                    // If reading the attribute throws IllegalArgumentException, the catch below
                    // starts the box indeterminate.
                    setChecked(getOptionalBoolean(R.styleable.IndeterminateCheckBox_checked))
                } catch (e: IllegalArgumentException) {
                    setChecked(null)
                }
                recycle()
            }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the indeterminate state merged in below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (indeterminate) {
            mergeDrawableStates(drawableState, STATE_INDETERMINATE_SET)
        }
        return drawableState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState((state as SavedState).superState)
        // Set after the superclass restore, since any setChecked call made during that restore
        // would clear the flag.
        indeterminate = state.indeterminate
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState!!).also {
            it.indeterminate = indeterminate
        }
    }

    fun setChecked(checked: Boolean?) {
        if (checked == null) {
            indeterminate = true
            super.setChecked(false)
        } else {
            indeterminate = false
            super.setChecked(checked)
        }
        refreshDrawableState()
    }

    override fun setChecked(checked: Boolean) {
        // Clicks and toggles land here with a plain Boolean, so leaving the indeterminate state
        // through the UI always clears the flag.
        setChecked(checked as Boolean?)
    }

    class SavedState : BaseSavedState {
        var indeterminate = false

        constructor(superState: Parcelable) : super(superState)
        private constructor(parcel: Parcel) : super(parcel) {
            // The flag is read back from the int written in writeToParcel, where 1 means true and
            // 0 means false.
            indeterminate = parcel.readInt() != 0

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(if (indeterminate) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    companion object {
        /**
         * The custom state attribute that the button drawable can match on to show the
         * indeterminate look.
         */
        private val STATE_INDETERMINATE_SET = intArrayOf(R.attr.state_indeterminate)
    }
}
