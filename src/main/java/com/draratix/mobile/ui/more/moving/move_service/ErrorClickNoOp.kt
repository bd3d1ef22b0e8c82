/*
 * Footer click handler that does nothing, used on the error screen.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.view.View

object ErrorClickNoOp : (View) -> Unit {
    override fun invoke(view: View): Unit = Unit
}
