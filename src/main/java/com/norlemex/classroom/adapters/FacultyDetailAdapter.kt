/*
 * Shows faculty records as cards in a RecyclerView and narrows them with a text search. The
 * constructor copies originalList into facultyList, which is the list actually displayed.
 * FacultyFilter searches originalList, collects matches in filteredList, and publishResults
 * rebuilds facultyList and redraws every row. Each view holder wires its taps once: the mobile and
 * email texts go to the DualStringCallback, and the card opens AddFacultyActivity with that
 * faculty in a bundle. Icons are tinted and attached to the holder's text views through
 * setDrawableAt.
 */
package com.norlemex.classroom.adapters

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.AddFacultyActivity
import com.norlemex.classroom.databinding.FacultyDetailBinding
import com.norlemex.classroom.listeners.DualStringCallback
import com.norlemex.classroom.model.Faculty
import com.norlemex.classroom.utilities.ResourceUtils
import java.util.ArrayList

class FacultyDetailAdapter(val context: Context, val originalList: ArrayList<Faculty>,
                              private val facultyDetailListener: DualStringCallback) : RecyclerView.Adapter<FacultyDetailAdapter.FacultyViewHolder>(), Filterable {

    /**
     * Rows on screen. Positions from onBindViewHolder and from adapterPosition in the click
     * handlers index this list, not originalList, so they stay right after filtering.
     */
    val facultyList: ArrayList<Faculty> = ArrayList()
    /**
     * Scratch list reused by every search pass. It is cleared at the start of performFiltering and
     * then handed to publishResults as the result values.
     */
    val filteredList: ArrayList<Faculty> = ArrayList()

    val listener: DualStringCallback get() = facultyDetailListener

    /**
     * Built on the first getFilter call and reused after that.
     */
    private var filter: android.widget.Filter? = null

    enum class Direction { LEFT, RIGHT, TOP, BOTTOM }

    init {
        facultyList.addAll(originalList)
    }

    override fun getItemCount(): Int {
        return facultyList.size
    }

    /**
     * Only turns an empty string into ""; any other value passes through unchanged. Callers turn
     * null into "" with ?: before calling.
     */
    fun orEmpty(str: String): String = if (TextUtils.isEmpty(str)) "" else str

    /**
     * Does nothing unless view is a TextView that is VISIBLE at call time. The drawable goes on
     * the one side chosen by direction, and the other three sides are set to null. For example,
     * LEFT makes it the first argument. SRC_IN gives the icon the solid tintColor, and a paddingId
     * of 0 leaves the padding unchanged.
     */
    fun setDrawableAt(view: View?, direction: Direction, drawableId: Int, paddingId: Int, tint: Boolean, tintColor: Int) {
        if (view != null && view.visibility == View.VISIBLE && view is TextView) {
            // The !! throws if the drawable resource cannot be loaded.
            val drawable = ContextCompat.getDrawable(context, drawableId)!!
            if (tint) drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, tintColor), PorterDuff.Mode.SRC_IN)
            val txtView: TextView = view as TextView
            txtView.setCompoundDrawablesWithIntrinsicBounds(
                    if (direction == Direction.LEFT) drawable else null, if (direction == Direction.TOP) drawable else null,
                    if (direction == Direction.RIGHT) drawable else null, if (direction == Direction.BOTTOM) drawable else null)
            if (paddingId != 0) txtView.compoundDrawablePadding = ResourceUtils.getDimension(paddingId).toInt()
        }
    }


    override fun onBindViewHolder(myViewHolder: FacultyViewHolder, position: Int) {
        //Get each faculty from list
        val faculty: Faculty = facultyList[position]
        //Bind values
        var text: String
        // A null field skips the assignment, so the view keeps whatever text it already had. An
        // empty field shows "NA".
        if (faculty.mobile != null) {
            text = if (faculty.mobile.isNotEmpty()) faculty.mobile else "NA"
            myViewHolder.binding.mobileText.text = text
        }

        if (faculty.facultyStream != null) {
            text = if (faculty.facultyStream.isNotEmpty()) faculty.facultyStream else "NA"
            myViewHolder.binding.streamText.text = text
        }

        // Both parts must be non-null for the name to be set. Each part then falls back to NA on
        // its own, so firstName "A" with lastName "" shows "A NA".
        if (faculty.firstName != null && faculty.lastName != null) {
            val firstNameText = if (faculty.firstName.isNotEmpty()) faculty.firstName else "NA"
            val lastNameText = if (faculty.lastName.isNotEmpty()) faculty.lastName else "NA"
            myViewHolder.binding.nameText.text = "$firstNameText $lastNameText"
        }

        if (faculty.facultyType != null) {
            text = if (faculty.facultyType.isNotEmpty()) faculty.facultyType else "NA"
            myViewHolder.binding.typeText.text = text
        }

        if (faculty.emailId != null) {
            text = if (faculty.emailId.isNotEmpty()) faculty.emailId else "NA"
            myViewHolder.binding.txtViewEmailId.text = text
        }
    }

    /**
     * Declared inner so the click handlers can read facultyList, context and listener. They look
     * up the row at click time through adapterPosition rather than capturing a position at bind
     * time.
     */
    inner class FacultyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: FacultyDetailBinding = FacultyDetailBinding.bindDefault(itemView)
        init {
            binding.mobileText.setOnClickListener {
                listener.onFirstString(facultyList[adapterPosition].mobile)
            }
            binding.txtViewEmailId.setOnClickListener {
                listener.onSecondString(facultyList[adapterPosition].emailId)
            }
            binding.cardRoot.setOnClickListener {
                val intent = Intent(context,AddFacultyActivity::class.java)
                val bundle = Bundle()
                // putSerializable requires the Faculty instance to be Serializable at runtime. The
                // AddFaculty flag is stored as false next to it.
                bundle.putSerializable("facultyPojo", facultyList[adapterPosition])
                bundle.putBoolean("AddFaculty", false)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

            // Runs once per created holder, not on every bind. setDrawableAt skips any of these
            // views that is not VISIBLE at this moment.
            setDrawableAt(binding.typeText, Direction.LEFT, R.drawable.ic_suitcase_drawable, 0, true, R.color.jaffa)
            setDrawableAt(binding.mobileText, Direction.LEFT, R.drawable.ic_call_flat_drawable, 0, true, R.color.jaffa)
            setDrawableAt(binding.txtViewEmailId, Direction.LEFT, R.drawable.ic_email, 0, true, R.color.jaffa)
            setDrawableAt(binding.streamText, Direction.LEFT, R.drawable.ic_desk_drawable, 0, true, R.color.jaffa)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacultyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.card_faculty_detail, parent, false)
        val myViewHolder = FacultyViewHolder(v)
        return myViewHolder
    }

    override fun getFilter(): android.widget.Filter {
        if (filter == null) filter = FacultyFilter()
        return filter!!
    }

    inner class FacultyFilter : android.widget.Filter() {
        override fun performFiltering(pfConstraint: CharSequence?): android.widget.Filter.FilterResults {
            // Both the query and the searched fields are lowercased, so matching ignores case.
            val constraint = pfConstraint.toString().lowercase()
            val filterResults: android.widget.Filter.FilterResults = android.widget.Filter.FilterResults()

            filteredList.clear()

            // An empty query returns originalList itself, which restores every row.
            if (!TextUtils.isEmpty(constraint)) {
                val len = originalList.size
                for (i in 0 until len) {
                    val faculty: Faculty = originalList[i]
                    // Substring match on first name, email, stream or type; last name and mobile
                    // are not searched. For example, the query "math" matches a stream of
                    // "Mathematics".
                    if ((orEmpty(faculty.firstName ?: "").lowercase().contains(constraint) ||
                            orEmpty(faculty.emailId ?: "").lowercase().contains(constraint) ||
                            orEmpty(faculty.facultyStream ?: "").lowercase().contains(constraint) ||
                            orEmpty(faculty.facultyType ?: "").lowercase().contains(constraint))) {
                        filteredList.add(faculty)
                    }
                }
                // values refers to filteredList itself, not a copy.
                filterResults.values = filteredList
                filterResults.count = filteredList.size
            } else {
                filterResults.values = originalList
                filterResults.count = originalList.size
            }
            return filterResults
        }

        override fun publishResults(pfConstraint: CharSequence?, filterResults: android.widget.Filter.FilterResults) {
            // Cleared first, so a result count of 0 leaves the list empty. addAll copies the
            // elements, which means the next clear of filteredList does not empty the display.
            facultyList.clear()
            if (filterResults.count > 0) {
                facultyList.addAll(filterResults.values as ArrayList<Faculty>)
            }
            notifyDataSetChanged()
        }
    }
}
