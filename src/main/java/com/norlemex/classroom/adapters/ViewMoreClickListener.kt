package com.norlemex.classroom.adapters

import android.view.View
import com.norlemex.classroom.R
import com.norlemex.classroom.content.Publication
import com.norlemex.classroom.utilities.ResourceUtils

/**
 * This class listens to clicks on the "View More" text to toggle between the full and shortened description.
 *
 * @param publication The [Publication] object to toggle the description for.
 * @param holder The [FacultyPublicationsAdapter.PublicationsViewHolder] holding the views.
 */
internal class ViewMoreClickListener(private val publication: Publication, private val holder: FacultyPublicationsAdapter.PublicationsViewHolder) : View.OnClickListener {
    /**
     * This método manejas los clics en el texto "Ver más" para alternar entre el texto completo y el texto resumido.
     *
     * @param view La vista que se hizo clic.
     */
    override fun onClick(view: View) {
        // The flag lives on the Publication, so the state travels with the model object, not the
        // holder. Expanded lifts the line limit; collapsed caps it at four lines.
        val isViewMore = !publication.isViewMore
        if (isViewMore) {
            holder.publicationsBinding.descriptionText.maxLines = Int.MAX_VALUE
            holder.publicationsBinding.viewMoreText.text = ResourceUtils.getString(R.string.viewLess)
        } else {
            holder.publicationsBinding.descriptionText.maxLines = 4
            holder.publicationsBinding.viewMoreText.text = ResourceUtils.getString(R.string.viewmore)
        }
        publication.isViewMore = isViewMore
    }
}
