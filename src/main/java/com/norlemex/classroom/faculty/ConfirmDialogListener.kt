/*
 * Closes the given bottom sheet when its forward action fires; the backward action does nothing.
 */
package com.norlemex.classroom.faculty

import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.view.AlertBottomSheet

class ConfirmDialogListener(val dialog: AlertBottomSheet) : PageListener {
    override fun onPageNext() {
        dialog.dismiss()
    }

    override fun onPagePrevious() {

    }
}
