/*
 * Backs the teaching experience form. Each card edits one Course3 of teachingExpList in place, so
 * the list read back through getUpdatedList already holds every edit. Listeners are attached once
 * per view holder and write through holder.item, which onBindViewHolder points at the row being
 * shown; while it is null, they change nothing. The plus icon appends a row seeded from the first
 * row. The remove icon deletes its own row but never the only one left, and both lead to a full
 * refresh.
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
import com.norlemex.classroom.activities.FacultyTeachingExperienceActivity
import com.norlemex.classroom.databinding.FacultyExperienceBindingBase
import com.norlemex.classroom.model.Course3
import com.norlemex.classroom.model.Score
import com.norlemex.classroom.utilities.TimeStamps
import java.util.Calendar
import java.util.UUID

/**
 * Rows of the teaching experience form (card_add_edit_faculty_experience). Each row edits one
 * Course3 in place: title = college name, capacity = college type id, year = designation id,
 * code = designation name, room/teacher = from/to date (MM-dd-yyyy), schedule = key
 * responsibilities. The two Score lists are the dropdowns the activity fills; a plus icon opens
 * the activity's add dialog for that list.
 */
class FacultyExperienceAdapter2(
    private val context: Context,
    val teachingExpList: ArrayList<Course3>,
    val masterCodesList: ArrayList<Score>,
    val designationList: ArrayList<Score>,
    private val activity: FacultyTeachingExperienceActivity,
    private val isEdit: Boolean
) : RecyclerView.Adapter<FacultyExperienceAdapter2.ExperienceViewHolder>() {

    /**
     * Returns the field itself, not a copy, so it carries every change made through the cards up
     * to this moment.
     */
    fun getUpdatedList(): ArrayList<Course3> = teachingExpList

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = teachingExpList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceViewHolder {
        val binding = DataBindingUtil.inflate<FacultyExperienceBindingBase>(
            LayoutInflater.from(context), R.layout.card_add_edit_faculty_experience, parent, false
        )
        return ExperienceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExperienceViewHolder, position: Int) {
        val binding = holder.binding
        val item = teachingExpList[position]
        // Cleared first so that the text watchers fired by the setText calls below find no item.
        // They neither write the shown values back nor touch the row this holder showed before.
        holder.item = null
        binding.etName.setText(item.title)
        // The dates are converted in the model itself: a value containing T is reformatted to
        // MM-dd-yyyy, null becomes empty and anything else passes unchanged. Binding the same row
        // again therefore leaves an already converted date as it is.
        item.setRoom(formDate(item.room))
        item.setTeacher(formDate(item.teacher))
        binding.etFromDate.setText(item.room)
        binding.etToDate.setText(item.teacher)
        binding.etResponsibilitites.setText(item.schedule)
        binding.spinnerCollegeType.adapter = CourseDropdownAdapter(context, masterCodesList)
        // indexOf falls back to the first entry when the stored id is not in the list. If the
        // spinner reports that selection after the item is attached below, the listener writes
        // that entry's points into the model.
        binding.spinnerCollegeType.setSelection(indexOf(masterCodesList, item.capacity))
        binding.spinnerDesignation.adapter = CourseDropdownAdapter(context, designationList)
        binding.spinnerDesignation.setSelection(indexOf(designationList, item.year))
        holder.item = item
        // Editing one saved entry shows no add/remove; otherwise only the last row can add.
        binding.ivAddMore.visibility =
            if (!isEdit && position == teachingExpList.size - 1) View.VISIBLE else View.GONE
        binding.ivRemove.visibility = if (!isEdit && teachingExpList.size > 1) View.VISIBLE else View.GONE
    }

    /** Saved dates come back as yyyy-MM-dd'T'HH:mm:ss; the form and its date check use MM-dd-yyyy. */
    private fun formDate(date: String?): String =
        if (date != null && date.contains("T")) TimeStamps.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy") else date ?: ""

    /**
     * Finds the first Score whose points equal the stored id, or 0 when none does; for example,
     * points 7 in a list holding only 3 and 5 selects position 0.
     */
    private fun indexOf(list: ArrayList<Score>, points: Int): Int {
        val index = list.indexOfFirst { it.points == points }
        return if (index < 0) 0 else index
    }

    inner class ExperienceViewHolder(val binding: FacultyExperienceBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        var item: Course3? = null

        init {
            watch(binding.etName) { item?.setTitle(it) }
            watch(binding.etResponsibilitites) { item?.setSchedule(it) }
            pickDate(binding.etFromDate) { item?.setRoom(it) }
            pickDate(binding.etToDate) { item?.setTeacher(it) }
            binding.spinnerCollegeType.onItemSelectedListener = SelectionListener { position ->
                item?.setCapacity(masterCodesList[position].points)
            }
            binding.spinnerDesignation.onItemSelectedListener = SelectionListener { position ->
                item?.setYear(designationList[position].points)
                // Position 0 stores an empty designation name, while its points are still stored
                // as the id just above.
                item?.setCode(if (position > 0) designationList[position].label else "")
            }
            binding.imgAddCollegeType.setOnClickListener { activity.showAddDialog(false) }
            binding.imgAddDesignation.setOnClickListener { activity.showAddDialog(true) }
            binding.ivAddMore.setOnClickListener {
                val first = teachingExpList[0]
                val next = Course3()
                // A new row has the same owner, date and source as the first, and its own id.
                next.setCredits(first.credits)
                next.setDescription(first.description)
                next.setLocation(first.location)
                next.setGrade(first.grade)
                next.setNotes(first.notes)
                next.setUrl(UUID.randomUUID().toString())
                teachingExpList.add(next)
                // A full refresh rather than a single insert, because the plus icon must move from
                // the old last row to the new one.
                notifyDataSetChanged()
                activity.scrollToPosition(teachingExpList.size - 2)
            }
            binding.ivRemove.setOnClickListener {
                // Read at click time, since rows shift after removals and the position seen at
                // bind time can be out of date.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION && teachingExpList.size > 1) {
                    teachingExpList.removeAt(position)
                    // Full refresh again, because every remaining row's icons depend on the list
                    // size and on which row is now last.
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun watch(editText: EditText, update: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                update(s.toString())
            }
        })
    }

    private fun pickDate(editText: EditText, update: (String) -> Unit) {
        // Not focusable, so a tap reaches the click listener and opens the picker instead of the
        // keyboard.
        editText.isFocusable = false
        editText.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The picker always opens on today's date, not on the date in the field. Its month is
            // zero-based, so 5 March 2021 arrives as month 2 and is written as 03-05-2021.
            DatePickerDialog(context, { _, year, month, day ->
                val date = String.format("%02d-%02d-%04d", month + 1, day, year)
                editText.setText(date)
                update(date)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    /**
     * Turns a lambda into a spinner listener; when nothing is selected, the model keeps its last
     * value.
     */
    private class SelectionListener(private val onSelected: (Int) -> Unit) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
