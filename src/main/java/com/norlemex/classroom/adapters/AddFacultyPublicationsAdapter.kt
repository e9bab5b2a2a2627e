/*
 * Edits a list of publications of one kind as a RecyclerView form, writing each field straight
 * into its Publication as the user types. Each view holder sets up its views and getter/setter
 * pairs once, based on the binding class that the layout for publicationType produced, and
 * onBindViewHolder then fills them from the row's Publication. A holder's item is null while its
 * views are filled, so listeners fired by setText, check or setSelection write nothing; edits
 * reach the model only after item is set. Adding or removing a row changes publications and
 * redraws every row, while listener handles attachment picking and scrolling.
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
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.R
import com.norlemex.classroom.content.Publication
import com.norlemex.classroom.databinding.AddBookPublicationBinding
import com.norlemex.classroom.databinding.AddConferencePublicationBinding
import com.norlemex.classroom.databinding.JournalPublicationBindingBase
import com.norlemex.classroom.databinding.ProjectPublicationBinding
import com.norlemex.classroom.databinding.SeminarPublicationBinding
import com.norlemex.classroom.listeners.PublicationRowCallback
import com.norlemex.classroom.utilities.FileUtils
import java.util.Calendar

/**
 * Rows of the add/edit publication form, one card per publication of publicationType (1 book,
 * 2 journal, 3 conference, 4 seminar/course, 5 project). Each row edits its Publication in place;
 * the upload button asks the screen for a file (attached to that row, listed below it), the plus
 * adds a row and the cross removes one. Editing one saved publication shows neither.
 */
class AddFacultyPublicationsAdapter(
    private val context: Context,
    private val publicationType: Int,
    val publications: ArrayList<Publication>,
    private val listener: PublicationRowCallback,
    private val isEdit: Boolean
) : RecyclerView.Adapter<AddFacultyPublicationsAdapter.PublicationViewHolder>() {

    /** The spinner's years, this year first. */
    private val years: List<String> =
        (0..60).map { (Calendar.getInstance().get(Calendar.YEAR) - it).toString() }

    override fun getItemCount(): Int = publications.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublicationViewHolder {
        // Layout by type: 2 journal, 3 conference, 4 seminar, 5 project. Type 1 and any other
        // value fall back to the book card, which the holder's else branch expects.
        val layout = when (publicationType) {
            2 -> R.layout.card_add_journal_publication
            3 -> R.layout.card_add_conference_publication
            4 -> R.layout.card_add_seminar_publication
            5 -> R.layout.card_add_project_publication
            else -> R.layout.card_add_book_publication
        }
        // Inflated as the generic ViewDataBinding so the holder can tell the layouts apart by
        // their binding class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, parent, false)
        return PublicationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PublicationViewHolder, position: Int) {
        val item = publications[position]
        // Cleared before filling, so TextWatchers and listeners fired by the setText, setSelection
        // and check calls below leave the recycled holder's previous Publication untouched.
        holder.item = null
        holder.texts.forEach { (editText, getter) -> editText.setText(getter(item)) }
        // A year not in the list, such as the blank year of a new row, gives index -1, which
        // becomes 0 (this year).
        val yearIndex = years.indexOf(item.year).coerceAtLeast(0)
        holder.yearSpinner.setSelection(yearIndex)
        // Written back so the model holds the year the spinner shows.
        item.year = years[yearIndex]
        // Sets the radio choice while item is still null; does nothing for layouts without a radio
        // group.
        holder.bindChoice(item)
        holder.item = item
        // A new attachment adapter on each bind, over the row's own attachments and given its
        // position.
        val files = FileAttachmentAdapter(context, item.attachments, false, position)
        files.setListener(object : FileAttachmentAdapter.OnFileRemoveListener {
            override fun onFileRemoved(path: String, type: Int) {
                // Removing a file lowers the row's total by that file's size in MB, never below 0.
                item.totalFileSize = (item.totalFileSize - FileUtils.getFileSizeMb(path)).coerceAtLeast(0f)
            }
        })
        holder.filesList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        holder.filesList.adapter = files
        // Only the last row shows the plus, and only outside edit mode; because add and remove
        // redraw all rows, the plus moves to the new last row.
        holder.addMore.visibility =
            if (!isEdit && position == publications.size - 1) View.VISIBLE else View.GONE
        // The cross shows only when more than one row exists, so the form never drops to zero
        // rows.
        holder.remove.visibility = if (!isEdit && publications.size > 1) View.VISIBLE else View.GONE
    }

    inner class PublicationViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The Publication this holder writes to; null while onBindViewHolder is filling the views.
         */
        var item: Publication? = null
        /**
         * Each EditText paired with the getter that onBindViewHolder uses to fill it; text and
         * date add the pairs once, in init.
         */
        val texts = ArrayList<Pair<EditText, (Publication) -> String?>>()
        val yearSpinner: Spinner
        val filesList: RecyclerView
        val upload: Button
        val addMore: ImageView
        val remove: ImageView
        /**
         * Sets the row's radio group from the model; keeps the no-op default for the seminar,
         * project and book layouts.
         */
        var bindChoice: (Publication) -> Unit = {}

        init {
            // Branches on the generated binding class, which follows from the layout chosen in
            // onCreateViewHolder; every branch must assign all five shared views.
            when (binding) {
                is JournalPublicationBindingBase -> {
                    text(binding.etPublicationDetail, { it.description }) { p, v -> p.description = v }
                    text(binding.etISSN, { it.issn }) { p, v -> p.issn = v }
                    // An impact factor of 0 shows as an empty field, and text that does not parse,
                    // such as an empty field, is stored as 0; 2.5 stays 2.5.
                    text(binding.etImpactFactor, { if (it.impactFactor == 0f) "" else it.impactFactor.toString() }) { p, v ->
                        p.impactFactor = v.toFloatOrNull() ?: 0f
                    }
                    // Checking rbYes sets isUgcApproved to true; any other checked id sets it to
                    // false.
                    binding.rgUCGApproved.setOnCheckedChangeListener { _, checkedId ->
                        item?.isUgcApproved = checkedId == binding.rbYes.id
                    }
                    bindChoice = { binding.rgUCGApproved.check(if (it.isUgcApproved) binding.rbYes.id else binding.rbNo.id) }
                    yearSpinner = binding.spYear; filesList = binding.recycleViewImages; upload = binding.btnUpload
                    addMore = binding.ivAddMore; remove = binding.ivRemove
                }
                is AddConferencePublicationBinding -> {
                    // Field names follow the generated class; the views are the paper details,
                    // the organizing authority and the proceedings-published choice.
                    text(binding.etPublishingYear, { it.description }) { p, v -> p.description = v }
                    text(binding.etPublicationDetail, { it.organizingAuthority }) { p, v -> p.organizingAuthority = v }
                    // rbOffline stores Yes, and any other checked id stores No.
                    binding.rgType.setOnCheckedChangeListener { _, checkedId ->
                        item?.proceedingPublished = if (checkedId == binding.rbOffline.id) "Yes" else "No"
                    }
                    // Yes and No check the matching button; any other value, such as the blank of
                    // a new row, clears the group.
                    bindChoice = {
                        when (it.proceedingPublished) {
                            "Yes" -> binding.rgType.check(binding.rbOffline.id)
                            "No" -> binding.rgType.check(binding.rbOnline.id)
                            else -> binding.rgType.clearCheck()
                        }
                    }
                    yearSpinner = binding.spYear; filesList = binding.recycleViewImages; upload = binding.btnUpload
                    addMore = binding.ivAddMore; remove = binding.ivRemove
                }
                is SeminarPublicationBinding -> {
                    text(binding.etCourseName, { it.courseName }) { p, v -> p.courseName = v }
                    text(binding.etConductingAgency, { it.conductingAgency }) { p, v -> p.conductingAgency = v }
                    text(binding.etDuration, { it.duration }) { p, v -> p.duration = v }
                    date(binding.etStartDate, { it.startDate }) { p, v -> p.startDate = v }
                    date(binding.etEndDate, { it.endDate }) { p, v -> p.endDate = v }
                    yearSpinner = binding.spYear; filesList = binding.recycleViewImages; upload = binding.btnUpload
                    addMore = binding.ivAddMore; remove = binding.ivRemove
                }
                is ProjectPublicationBinding -> {
                    text(binding.etProjectTitle, { it.projectName }) { p, v -> p.projectName = v }
                    text(binding.etFundingAgency, { it.fundingAgency }) { p, v -> p.fundingAgency = v }
                    text(binding.etDuration, { it.duration }) { p, v -> p.duration = v }
                    date(binding.edStartDate, { it.startDate }) { p, v -> p.startDate = v }
                    date(binding.etEndDate, { it.endDate }) { p, v -> p.endDate = v }
                    yearSpinner = binding.spYear; filesList = binding.recycleViewImages; upload = binding.btnUpload
                    addMore = binding.ivAddMore; remove = binding.ivRemove
                }
                else -> {
                    // The cast is needed because this branch also covers type 1 and unknown types;
                    // any other binding class here throws.
                    binding as AddBookPublicationBinding
                    text(binding.etPublicationDetail, { it.description }) { p, v -> p.description = v }
                    text(binding.etPublishingName, { it.publisherName }) { p, v -> p.publisherName = v }
                    text(binding.etISBN, { it.isbn }) { p, v -> p.isbn = v }
                    yearSpinner = binding.spYear; filesList = binding.recycleViewImages; upload = binding.btnUpload
                    addMore = binding.ivAddMore; remove = binding.ivRemove
                }
            }
            // Every spinner is backed by the same years list, so spinner positions index years
            // directly.
            yearSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, years)
            yearSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    item?.year = years[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // Asks the screen for a file for this row; adapterPosition is NO_POSITION while a
            // layout change is pending, and the click is then ignored.
            upload.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onAddAttachmentClick(publications[position], position)
            }
            addMore.setOnClickListener {
                // The new row copies the owner fields of the first row (see newRow) and is
                // appended at the end.
                publications.add(newRow(publications[0]))
                // Redraws all rows so the old last row hides its plus and the crosses appear once
                // there are two rows.
                notifyDataSetChanged()
                listener.scrollToLastItem()
            }
            remove.setOnClickListener {
                val position = adapterPosition
                // Checked again even though the cross is hidden when there is one row, so the list
                // always keeps at least one entry.
                if (position != RecyclerView.NO_POSITION && publications.size > 1) {
                    publications.removeAt(position)
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Registers the field for filling and writes each change through setter to the current
         * item; nothing is written while item is null.
         */
        private fun text(editText: EditText, getter: (Publication) -> String?, setter: (Publication, String) -> Unit) {
            texts.add(Pair(editText, getter))
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    item?.let { setter(it, s.toString()) }
                }
            })
        }

        /**
         * Date fields are not focusable, so a tap opens a DatePickerDialog set to today instead of
         * the keyboard.
         */
        private fun date(editText: EditText, getter: (Publication) -> String?, setter: (Publication, String) -> Unit) {
            texts.add(Pair(editText, getter))
            editText.isFocusable = false
            editText.setOnClickListener {
                val calendar = Calendar.getInstance()
                DatePickerDialog(context, { _, year, month, day ->
                    val date = String.format("%02d-%02d-%04d", month + 1, day, year)
                    editText.setText(date)
                    // Date fields have no TextWatcher, so the setter is called here directly.
                    item?.let { setter(it, date) }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }
        }
    }

    /** A blank row of the same type and owner as the first one. */
    private fun newRow(first: Publication): Publication {
        // Fields not set below, such as the attachments and the impact factor, keep the values a
        // new Publication() starts with.
        val row = Publication()
        row.publicationType = first.publicationType
        row.userId = first.userId
        row.createdBy = first.createdBy
        row.createdDate = first.createdDate
        row.source = first.source
        row.deleteFlag = first.deleteFlag
        row.ipAddress = first.ipAddress
        row.updatedBy = first.updatedBy
        // Text fields start blank; year stays blank until the first bind sets it to this year.
        row.fileName = ""
        row.description = ""
        row.publisherName = ""
        row.isbn = ""
        row.issn = ""
        row.year = ""
        row.organizingAuthority = ""
        row.proceedingPublished = ""
        row.courseName = ""
        row.conductingAgency = ""
        row.startDate = ""
        row.endDate = ""
        row.duration = ""
        row.projectName = ""
        row.fundingAgency = ""
        return row
    }
}
