/*
 * Adapts an AlertBottomSheet to PageListener: moving to the next page dismisses the sheet, and
 * moving to the previous page does nothing.
 */
package com.norlemex.classroom.activities

import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.view.AlertBottomSheet

class DismissDialogListener(private val dialog: AlertBottomSheet) :
    PageListener {
    override fun onPageNext() {
        dialog.dismiss()
    }

    override fun onPagePrevious() {
    }
}
