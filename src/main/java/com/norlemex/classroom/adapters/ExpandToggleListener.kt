/*
 * Click handler that opens or closes an item card's detail section and turns the attachment icon
 * to match, taking both from the holder's binding on each click.
 */
package com.norlemex.classroom.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.utilities.ViewAnimations

internal class ExpandToggleListener
(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        // The holder must be an ItemViewHolder with a bound layout, or this cast fails.
        val binding = (holder as LateSubmissionAdapter.ItemViewHolder).cardBinding!!
        val expandableLayout = binding.detailExpand
        val view = binding.ivViewAttachFile
        val degrees: Int
        if (expandableLayout.isExpanded) {
            expandableLayout.collapse()
            degrees = 0
        } else {
            expandableLayout.expand()
            degrees = 180
        }
        ViewAnimations.rotateView(view, degrees, 600)
    }
}
