/*
 * Builds an alert dialog from an inflated info layout with a title, message, optional icon and
 * optional confirm button, and wires the button and close icon to caller-supplied callbacks. The
 * public constructors only fill the text and icon fields, one from resource ids resolved through a
 * Context and one from plain strings. onCreateDialog later copies those fields into the views and
 * hides each view whose field is null. Confirming runs the positive callback and dismisses, while
 * the close icon or any other cancel runs the negative callback through onCancel.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import app.binding.LayoutInfoDialogBinding
import com.ifactorconsulting.acelectric.R

class MessageDialogFragment private constructor(
    private val positiveCallback: (() -> Unit)?,
    private val negativeCallback: (() -> Unit)?
) : DialogFragment() {

    private var message: String? = null
    /**
     * Shown as the title when neither constructor is given one.
     */
    private var title: String = "Info"
    private var confirmText: String? = null
    private var icon: Drawable? = null
    /**
     * Inflated without a parent on first use; getView returns this same root, so the layout handed
     * to the builder and the views filled in onCreateDialog are one instance.
     */
    private val rootBinding by lazy {
        LayoutInfoDialogBinding.inflate(layoutInflater, null, false)
    }

    @JvmOverloads
    constructor(
        context: Context,
        @StringRes messageRes: Int,
        @StringRes titleRes: Int? = null,
        @StringRes confirmTextRes: Int? = null,
        @DrawableRes iconRes: Int? = null,
        buttonless: Boolean = false,
        positive: (() -> Unit)? = null,
        negative: (() -> Unit)? = null
    ) : this(positive, negative) {
        message = context.resources.getString(messageRes)
        titleRes?.let {
            title = context.resources.getString(it)
        }
        // A buttonless dialog leaves confirmText null, which later hides the button; otherwise a
        // missing confirmTextRes falls back to generic_continue.
        if (!buttonless) {
            confirmText = context.resources.getString(confirmTextRes ?: R.string.generic_continue)
        }
        iconRes?.let {
            icon = context.getDrawable(it)
        }
    }

    @JvmOverloads
    constructor(
        message: String,
        title: String? = null,
        confirmText: String? = null,
        positive: (() -> Unit)? = null,
        negative: (() -> Unit)? = null
    ) : this(positive, negative) {
        this.message = message
        title?.let {
            this.title = it
        }
        // Unlike the resource constructor there is no default here, so a null confirmText means
        // the dialog has no button.
        this.confirmText = confirmText
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // getView is overridden below to return the binding root, so this passes the lazily
        // inflated layout.
        builder.setView(getView())
        rootBinding.titleView.text = title
        rootBinding.messageView.text = message
        rootBinding.dialogButton.text = confirmText
        // Runs after the message text is set, so phone numbers in that text become tappable links.
        Linkify.addLinks(rootBinding.messageView, Linkify.PHONE_NUMBERS)
        icon?.let {
            rootBinding.iconView.setImageDrawable(it)
        }
        if (message == null) {
            rootBinding.messageView.isGone = true
        }
        if (icon == null) {
            rootBinding.iconView.isGone = true
        }
        if (confirmText == null) {
            rootBinding.dialogButton.isGone = true
        }
        rootBinding.closeIcon.setOnClickListener(this::onCancelClick)
        rootBinding.dialogButton.setOnClickListener(this::onConfirmClick)
        // Dropping the window title and background leaves only the layout's own drawing visible.
        return builder.create().apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun getView(): FrameLayout = rootBinding.root

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        negativeCallback?.invoke()
    }

    private fun onCancelClick(view: View) {
        // Cancel rather than dismiss, so onCancel runs and the negative callback fires.
        dialog?.cancel()
    }

    private fun onConfirmClick(view: View) {
        // The positive callback runs before dismiss, and dismiss does not go through onCancel, so
        // the negative callback is not called as well.
        positiveCallback?.invoke()
        dismiss()
    }
}
