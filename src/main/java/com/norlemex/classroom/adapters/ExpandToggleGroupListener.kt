/*
 * Click handler that opens or closes a group card's expandable section and turns its drop-down
 * icon to match, reading both views from the holder's binding on each click.
 */
package com.norlemex.classroom.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.utilities.ViewAnimations

internal class ExpandToggleGroupListener
(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        val binding = (holder as LateSubmissionAdapter.GroupViewHolder).cardBinding!!
        val expandableLayout = binding.expandableLayout
        val view = binding.dropDownIcon
        val degrees: Int
        // The current expanded state decides the direction: collapsing passes 0 degrees and
        // expanding passes 180.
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
