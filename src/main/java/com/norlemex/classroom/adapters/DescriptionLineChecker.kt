package com.norlemex.classroom.adapters

import android.view.View
import com.norlemex.classroom.content.Publication

/**
 * Checks whether the `tvDescription` in the `holder` has more than 3 lines of text.
 * If it does, the `tvViewMore` and the `isViewMore` boolean variable in the `publication` object are updated.
 *
 * @param holder The `FacultyPublicationsAdapter.PublicationsViewHolder` containing the views to check.
 * @param publication The `Publication` object to update with the check status.
 */
internal class DescriptionLineChecker(
    private val holder: FacultyPublicationsAdapter.PublicationsViewHolder,
    private val publication: Publication
) : Runnable {
    override fun run() {
        val descriptionText = holder.publicationsBinding.descriptionText
        // Fewer than four lines hides the toggle. Four or more sets isViewMore to true and clicks
        // the toggle, which flips it back to false, so the text ends collapsed to four lines with
        // the view more text.
        if (descriptionText.lineCount < 4) {
            holder.publicationsBinding.viewMoreText?.visibility = View.GONE
        } else {
            publication.isViewMore = true
            holder.publicationsBinding.viewMoreText?.visibility = View.VISIBLE
            holder.publicationsBinding.viewMoreText?.performClick()
        }
    }
}
