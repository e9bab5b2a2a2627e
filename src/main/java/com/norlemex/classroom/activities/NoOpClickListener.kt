/*
 * Click listener that ignores every click, for views that need a listener attached.
 */
package com.norlemex.classroom.activities

import android.view.View

private object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
