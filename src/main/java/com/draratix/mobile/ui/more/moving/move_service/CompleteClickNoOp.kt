/*
 * Footer click handler that does nothing, used on the completion screen.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.view.View

object CompleteClickNoOp : (View) -> Unit {
    override fun invoke(view: View): Unit = Unit
}
