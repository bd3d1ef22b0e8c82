/*
 * Footer click handler that does nothing, installed before any destination change.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.view.View

object DefaultClickNoOp : (View) -> Unit {
    override fun invoke(view: View): Unit = Unit
}
