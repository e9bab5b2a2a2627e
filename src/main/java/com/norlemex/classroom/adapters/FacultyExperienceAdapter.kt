/*
 * Edits a list of corporate experience entries as a RecyclerView form whose rows write straight
 * into their CorporateExperienceModel. Each view holder wires its listeners once, and
 * onBindViewHolder fills the views while the holder's item is cleared, so filling writes nothing
 * back. The designation spinner is backed by the shared designations list and links a choice to
 * the model through Score.points, while the activity supplies the add-designation dialog and
 * scrolling. Adding or removing a row changes experienceList and redraws every row.
 */
package com.norlemex.classroom.adapters

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.FacultyCorporateExperienceActivity
import com.norlemex.classroom.databinding.FacultyExperienceBindingBase
import com.norlemex.classroom.model.CorporateExperienceModel
import com.norlemex.classroom.model.Score
import com.norlemex.classroom.utilities.TimeStamps
import java.util.Calendar
import java.util.UUID

/**
 * Rows of the corporate experience form (card_add_edit_faculty_experience without the college
 * type). Each row edits one CorporateExperienceModel in place: company name, designation (id and
 * name) from the activity's designation dropdown, from/to date (MM-dd-yyyy) and responsibilities.
 */
class FacultyExperienceAdapter(
    private val context: Context,
    val experienceList: ArrayList<CorporateExperienceModel>,
    val designations: ArrayList<Score>,
    private val activity: FacultyCorporateExperienceActivity,
    private val isEdit: Boolean
) : RecyclerView.Adapter<FacultyExperienceAdapter.ExperienceViewHolder>() {

    /**
     * Another name for experienceList; both return the same list object.
     */
    val experiences: ArrayList<CorporateExperienceModel>
        get() = experienceList

    override fun getItemCount(): Int = experienceList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceViewHolder {
        val binding = DataBindingUtil.inflate<FacultyExperienceBindingBase>(
            LayoutInflater.from(context), R.layout.card_add_edit_faculty_experience, parent, false
        )
        return ExperienceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExperienceViewHolder, position: Int) {
        val binding = holder.binding
        val item = experienceList[position]
        // Cleared first so setText and setSelection below do not write into the previous entry of
        // this recycled holder.
        holder.item = null
        binding.etName.setText(item.companyName)
        // Dates are normalized in the model itself before being shown, so a saved entry holds
        // MM-dd-yyyy from then on.
        item.startDate = formDate(item.startDate)
        item.endDate = formDate(item.endDate)
        binding.etFromDate.setText(item.startDate)
        binding.etToDate.setText(item.endDate)
        binding.etResponsibilitites.setText(item.description)
        binding.rlType.visibility = View.GONE
        binding.tvCollegeType.visibility = View.GONE
        // A fresh dropdown adapter on each bind over the shared designations list, so changes to
        // that list appear on the next bind.
        binding.spinnerDesignation.adapter = CourseDropdownAdapter(context, designations)
        // Selects the designation whose points equal the saved designationId; when none matches,
        // position 0 is selected.
        binding.spinnerDesignation.setSelection(indexOf(designations, item.designationId))
        holder.item = item
        // Editing one saved entry shows no add/remove; otherwise only the last row can add.
        binding.ivAddMore.visibility =
            if (!isEdit && position == experienceList.size - 1) View.VISIBLE else View.GONE
        binding.ivRemove.visibility = if (!isEdit && experienceList.size > 1) View.VISIBLE else View.GONE
    }

    /** Saved dates come back as yyyy-MM-dd'T'HH:mm:ss; the form and its date check use MM-dd-yyyy. */
    private fun formDate(date: String?): String =
        if (date != null && date.contains("T")) TimeStamps.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy") else date ?: ""

    /**
     * Returns the first index whose points match; -1 becomes 0, the spinner's first entry.
     */
    private fun indexOf(list: ArrayList<Score>, points: Int): Int {
        val index = list.indexOfFirst { it.points == points }
        return if (index < 0) 0 else index
    }

    inner class ExperienceViewHolder(val binding: FacultyExperienceBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The entry this holder writes to; null while onBindViewHolder fills the views.
         */
        var item: CorporateExperienceModel? = null

        init {
            watch(binding.etName) { item?.companyName = it }
            watch(binding.etResponsibilitites) { item?.description = it }
            pickDate(binding.etFromDate) { item?.startDate = it }
            pickDate(binding.etToDate) { item?.endDate = it }
            // Position 0 stores its points as the id but a blank name; any later position stores
            // both its points and its label.
            binding.spinnerDesignation.onItemSelectedListener = SelectionListener { position ->
                item?.designationId = designations[position].points
                item?.designation = if (position > 0) designations[position].label else ""
            }
            // Opens the activity's add-designation dialog and tells it whether this is an edit.
            binding.imgAddDesignation.setOnClickListener { activity.showAddDesignationDialog(isEdit) }
            binding.ivAddMore.setOnClickListener {
                // Copies from the first row, so at least one row must exist; the remove check
                // keeps that true.
                val first = experienceList[0]
                val next = CorporateExperienceModel()
                // A new row has the same owner, date and source as the first, and its own id.
                next.userId = first.userId
                next.createdBy = first.createdBy
                next.createdDate = first.createdDate
                next.source = first.source
                next.status = first.status
                next.uniqueId = UUID.randomUUID().toString()
                experienceList.add(next)
                notifyDataSetChanged()
                // Scrolls to the row that was last before the add; after growing from 3 to 4 rows
                // it scrolls to position 2.
                activity.scrollToPosition(experienceList.size - 2)
            }
            binding.ivRemove.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION during a pending layout, and the list never drops
                // below one row.
                if (position != RecyclerView.NO_POSITION && experienceList.size > 1) {
                    experienceList.removeAt(position)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Passes every text change to update; the update lambdas check item themselves, so filling
     * during a bind writes nothing.
     */
    private fun watch(editText: EditText, update: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                update(s.toString())
            }
        })
    }

    /**
     * Not focusable, so a tap opens a DatePickerDialog set to today. The picked date is written as
     * MM-dd-yyyy with the 0-based month plus 1, so month 11 and day 1 give 12-01 followed by the
     * year.
     */
    private fun pickDate(editText: EditText, update: (String) -> Unit) {
        editText.isFocusable = false
        editText.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(context, { _, year, month, day ->
                val date = String.format("%02d-%02d-%04d", month + 1, day, year)
                editText.setText(date)
                // Date fields have no TextWatcher, so the model is updated here directly; the
                // update lambda skips a null item.
                update(date)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    /**
     * Turns the spinner listener into a single lambda that takes the selected position; a cleared
     * selection is ignored.
     */
    private class SelectionListener(private val onSelected: (Int) -> Unit) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
