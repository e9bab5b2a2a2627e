/*
 * Shows a list of education entries as editable cards and writes every user change straight back
 * into the Group objects of the list it was given. Binding copies each Group's info into the
 * spinners, radio buttons and institute field. The holder's listeners then update that same info
 * as the user edits. Choosing an education level or a degree clears the fields that depend on it
 * and asks the FolderCallback to load the next list through onFolderFull. A new row can be added
 * only after every existing row passes validateEntries, and row indices travel through view tags
 * and adapterPosition.
 */
package com.norlemex.classroom.adapters

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.R
import com.norlemex.classroom.databinding.EducationBindingBase
import com.norlemex.classroom.listeners.FolderCallback
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.model.AppInfo
import com.norlemex.classroom.model.AppSummary
import com.norlemex.classroom.model.ClassInfo
import com.norlemex.classroom.model.CommonOption
import com.norlemex.classroom.model.EducationLevel
import com.norlemex.classroom.model.Group
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.FileUtils
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.view.AlertBottomSheet

/**
 * The entry list is the adapter's only data and is edited in place, so callers reading
 * getEducationList see every change. The level and year lists are shared by all rows, while degree
 * and stream options come from each Group. defaultDegreeId seeds rows added with the add-more
 * button, and readOnly hides the add and remove controls. The adapter also listens for file
 * removals so it can adjust the row's weight.
 */
class FacultyEducationAdapter2(
    private val context: Context,
    var commonEducationList: ArrayList<CommonOption>,
    val commonYearOfCompletion: ArrayList<CommonOption>,
    val facultyEducationExeperienceList: ArrayList<Group>,
    val facultyEducationSelectionListener: FolderCallback,
    val defaultDegreeId: Int,
    private val readOnly: Boolean
) : RecyclerView.Adapter<FacultyEducationAdapter2.FacultyEducationViewHolder>(), FileAttachmentAdapter.OnFileRemoveListener {

    /**
     * A new CommonSpinnerAdapter is built on every bind, so a spinner position is always an index
     * into the list passed here; the listener relies on this when it reads commonList[position].
     */
    fun bindSpinnerAdapter(spinner: Spinner, commonList: ArrayList<CommonOption>) {
        val adapter = CommonSpinnerAdapter(context, commonList)
        spinner.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    // The spinner listener is attached in two phases. During initial binding we
    // pass null; after the bind completes, a short delayed Runnable re-attaches
    // the real spinnerListener.
    override fun onBindViewHolder(holder: FacultyEducationViewHolder, position: Int) {
        val group = facultyEducationExeperienceList[position]
        val info = group.info
        // The row position is passed into the file adapter so that onFileRemoved can find which
        // Group's weight to reduce.
        val fileAdapter = FileAttachmentAdapter(context, group.extras, false, position)
        fileAdapter.setListener(this@FacultyEducationAdapter2)

        val binding = holder.binding
        binding.recycleViewImages.adapter = fileAdapter
        binding.recycleViewImages.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // These tags carry the row index to the click handlers set up once in the holder, which
        // read it back with view.tag.toString().toInt().
        binding.imageViewAddEucation.tag = position
        binding.imageViewAddDegree.tag = position
        binding.imageViewAddStream.tag = position

        // Only the last row shows add-more, and every row shows remove. For example, with three
        // rows, rows 0 and 1 show only remove and row 2 shows both; the checks below then hide
        // remove when there is a single row and hide both controls when readOnly.
        if (position == facultyEducationExeperienceList.size - 1) {
            binding.ivRemove.visibility = View.VISIBLE
            binding.ivAddMore.visibility = View.VISIBLE
        } else {
            binding.ivRemove.visibility = View.VISIBLE
            binding.ivAddMore.visibility = View.GONE
        }
        if (itemCount == 1) binding.ivRemove.visibility = View.GONE

        if (readOnly) {
            binding.ivRemove.visibility = View.GONE
            binding.ivAddMore.visibility = View.GONE
        }
        (if ("Completed".equals(info.title, ignoreCase = true)) binding.radioButtonCompleted else binding.radioButtonPursuing).isChecked = true
        // The watcher is detached while the text is set so the bound value is not immediately
        // written back through onTextChanged, and it is reattached afterwards for user typing. The
        // cursor is moved to the end of the text.
        binding.editTextCollegeInstitute.removeTextChangedListener(holder.textWatcher)
        val label = info.label
        binding.editTextCollegeInstitute.setText(if (TextUtils.isEmpty(label)) "" else label)
        binding.editTextCollegeInstitute.setSelection(label!!.length)
        binding.editTextCollegeInstitute.addTextChangedListener(holder.textWatcher)
        // Bind all spinners
        attachSpinnerListeners(holder, null)
        bindSpinnerAdapter(binding.spinnerEducationLevel, commonEducationList)
        bindSpinnerAdapter(binding.spinnerDegree, group.primaryItems)
        bindSpinnerAdapter(binding.spinnerStream, group.secondaryItems)
        bindSpinnerAdapter(binding.spinnerYearOfCompletion, commonYearOfCompletion)

        // Set initial selections
        if (info.ordinal > 0) {
            binding.spinnerEducationLevel.setSelection(indexOfEducationId(info.ordinal, commonEducationList))
            binding.txtspinnerEducationLevel.text = info.tag
        } else {
            binding.spinnerEducationLevel.setSelection(info.ordinal)
            binding.txtspinnerEducationLevel.text = ResourceUtils.getString(R.string.selectEducationLevel)
        }

        if (info.grade > 0) {
            binding.spinnerDegree.setSelection(indexOfEducationId(info.grade, group.primaryItems))
            binding.txtspinnerDegree.text = info.url
        } else {
            binding.spinnerDegree.setSelection(info.grade)
            binding.txtspinnerDegree.text = ResourceUtils.getString(R.string.selectDegree)
        }

        if (info.rank > 0) {
            binding.spinnerStream.setSelection(indexOfEducationId(info.rank, group.secondaryItems))
            binding.txtspinnerStream.text = info.detail
        } else {
            binding.spinnerStream.setSelection(info.rank)
            binding.txtspinnerStream.text = ResourceUtils.getString(R.string.selectStream)
        }

        if (info.score > 0) {
            binding.spinnerYearOfCompletion.setSelection(indexOfEducationId(info.score, commonYearOfCompletion))
            // score stores the year parsed from the option name, so the number itself serves as
            // the label.
            binding.txtspinnerYearOfCompletion.text = info.score.toString()
        } else {
            binding.spinnerYearOfCompletion.setSelection(info.score)
            binding.txtspinnerYearOfCompletion.text = ResourceUtils.getString(R.string.selectYear)
        }

        // Reattach listeners
        binding.spinnerYearOfCompletion.postDelayed(object : Runnable {
            override fun run() {
                attachSpinnerListeners(holder, holder.spinnerListener)
            }
        }, 100)
    }

    /**
     * Swapping the Group and rebinding that one row rebuilds its degree and stream spinners from
     * the new Group's primaryItems and secondaryItems.
     */
    fun replaceItem(position: Int, facultyEducationExeperienceModel: Group) {
        facultyEducationExeperienceList[position] = facultyEducationExeperienceModel
        this.notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacultyEducationViewHolder {
        return inflateHolder(parent, viewType)
    }

    /**
     * The card is inflated without being attached to the parent. The holder's init binds it and
     * wires every listener once.
     */
    fun inflateHolder(parent: ViewGroup, position: Int): FacultyEducationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_add_faculty_educational_details, null, false)
        return FacultyEducationViewHolder(view)
    }

    /**
     * Returns the live list itself, holding all edits made through the cards.
     */
    fun getEducationList(): ArrayList<Group> {
        return facultyEducationExeperienceList
    }

    override fun getItemCount(): Int {
        return facultyEducationExeperienceList.size
    }

    /**
     * weight keeps a running file size for the row. The removed file's size in megabytes is
     * subtracted, so a weight of 5 after removing a 2 MB file becomes 3, and the row is rebound.
     */
    override fun onFileRemoved(path: String, position: Int) {
        val size = FileUtils.getFileSizeMb(path)
        facultyEducationExeperienceList[position].weight = facultyEducationExeperienceList[position].weight - size
        this.notifyItemChanged(position)
    }

    /**
     * Every row is rebound so each level spinner gets an adapter over the new shared list.
     */
    fun updateCommonEducationList(commonEducationList: ArrayList<CommonOption>) {
        this.commonEducationList = commonEducationList
        this.notifyDataSetChanged()
    }

    /**
     * Tells the FolderCallback which field a request concerns.
     */
    enum class ItemField {
        EDUCATION, DEGREE, STREAM
    }

    /**
     * The listeners are created once per holder and read adapterPosition when an event happens, so
     * after recycling they act on whichever row the holder currently shows.
     */
    inner class FacultyEducationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: EducationBindingBase
        private val checkedChangeListener: RadioGroup.OnCheckedChangeListener
        val spinnerListener: AdapterView.OnItemSelectedListener
        val textWatcher: TextWatcher

        init {
            binding = DataBindingUtil.bind<EducationBindingBase>(itemView)!!
            binding.ivAddMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A row is appended only if all current rows are valid; otherwise
                    // validateEntries has already shown the first error. The new row starts as
                    // Completed with defaultDegreeId, and a full refresh makes the previous last
                    // row hide its add-more button.
                    if (validateEntries()) {
                        val liveExperienceModel = Group()
                        liveExperienceModel.info = ClassInfo()
                        liveExperienceModel.info.title = "Completed"
                        liveExperienceModel.info.setCount(defaultDegreeId)
                        facultyEducationExeperienceList.add(liveExperienceModel)
                        this@FacultyEducationAdapter2.notifyDataSetChanged()
                    }
                }
            })
            binding.imageViewAddEucation.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val position = view.tag.toString().toInt()
                    facultyEducationSelectionListener.onFolderSwapped(facultyEducationExeperienceList[position], ItemField.EDUCATION, 0)
                }
            })
            binding.imageViewAddDegree.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A degree can only be picked after a level: the level id is passed so the
                    // callback can offer matching degrees. Without a level an error dialog is
                    // shown instead.
                    val position = view.tag.toString().toInt()
                    val selectedId = facultyEducationExeperienceList[position].info.ordinal

                    if (selectedId > 0) {
                        facultyEducationSelectionListener.onFolderSwapped(facultyEducationExeperienceList[position], ItemField.DEGREE, selectedId)
                    } else {
                        showErrorDialog(ResourceUtils.getString(R.string.please_select_education_level))
                    }
                }
            })
            binding.imageViewAddStream.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val position = view.tag.toString().toInt()
                    // In the same way, a stream needs a chosen degree, and the degree id is what
                    // gets passed on.
                    val selectedId = facultyEducationExeperienceList[position].info.grade
                    if (selectedId > 0) {
                        facultyEducationSelectionListener.onFolderSwapped(facultyEducationExeperienceList[position], ItemField.STREAM, selectedId)
                    } else {
                        showErrorDialog(ResourceUtils.getString(R.string.please_select_degree_level))
                    }
                }
            })
            binding.ivRemove.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // After the removal, the row that is now last is refreshed so it shows
                    // add-more again, and it hides remove if it is the only row left.
                    facultyEducationExeperienceList.removeAt(adapterPosition)
                    this@FacultyEducationAdapter2.notifyItemRemoved(adapterPosition)
                    this@FacultyEducationAdapter2.notifyItemChanged(itemCount - 1)
                }
            })
            binding.btnUpload.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The upload request carries both the Group and its position, which later
                    // identifies the row again, as in onFileRemoved.
                    facultyEducationSelectionListener.onFolderSelected(facultyEducationExeperienceList[this@FacultyEducationViewHolder.adapterPosition], adapterPosition)
                }
            })

            spinnerListener = object : AdapterView.OnItemSelectedListener {
                // One listener serves all four spinners and picks a branch by the spinner's view
                // id. Position 0 is treated as the placeholder, and -1 means the holder is not
                // bound to a row.
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val parentId = parent.id
                    val adapterPosition = this@FacultyEducationViewHolder.adapterPosition
                    when {
                        parentId == binding.spinnerEducationLevel.id -> {
                            // A new level keeps its name in tag and, when the option carries an
                            // EducationLevel, clears grade and rank because the degree and stream
                            // depend on the level. The callback is then asked to load degree
                            // options for this row. Without a value only the name is saved.
                            if (adapterPosition > -1 && position > 0) {
                                val item = commonEducationList[position]
                                binding.txtspinnerEducationLevel.text = item.name
                                facultyEducationExeperienceList[adapterPosition].info.tag = item.name
                                if (item.value == null) return
                                facultyEducationExeperienceList[adapterPosition].info.subject = (item.value as EducationLevel).name
                                facultyEducationExeperienceList[adapterPosition].info.grade = 0
                                facultyEducationExeperienceList[adapterPosition].info.rank = 0
                                if (facultyEducationSelectionListener == null) return
                                facultyEducationSelectionListener.onFolderFull(facultyEducationExeperienceList[adapterPosition], adapterPosition, ItemField.DEGREE)
                            }
                        }
                        parentId == binding.spinnerDegree.id -> {
                            // A degree stores AppInfo.level in grade and its name in url, clears
                            // rank, and asks the callback for stream options.
                            if (adapterPosition > -1 && position > 0) {
                                val item = facultyEducationExeperienceList[adapterPosition].primaryItems[position]
                                binding.txtspinnerDegree.text = item.name
                                if (item.value == null) return
                                facultyEducationExeperienceList[adapterPosition].info.grade = (item.value as AppInfo).level
                                facultyEducationExeperienceList[adapterPosition].info.url = item.name
                                if (facultyEducationSelectionListener == null) return
                                facultyEducationExeperienceList[adapterPosition].info.rank = 0
                                facultyEducationSelectionListener.onFolderFull(facultyEducationExeperienceList[adapterPosition], adapterPosition, ItemField.STREAM)
                            }
                        }
                        parentId == binding.spinnerStream.id -> {
                            // Stream is the last level of the chain, so it only stores
                            // AppSummary.status in rank and the name in detail, with no callback.
                            if (adapterPosition > -1 && position > 0) {
                                val item = facultyEducationExeperienceList[adapterPosition].secondaryItems[position]
                                binding.txtspinnerStream.text = item.name
                                if (item.value == null) return
                                facultyEducationExeperienceList[adapterPosition].info.rank = (item.value as AppSummary).status
                                facultyEducationExeperienceList[adapterPosition].info.detail = item.name
                            }
                        }
                        parentId == binding.spinnerYearOfCompletion.id -> {
                            // The option name is parsed as the year, so an option named 2019 gives
                            // a score of 2019. Picking the placeholder at position 0 clears score
                            // to 0.
                            if (adapterPosition > -1 && position > 0) {
                                binding.txtspinnerYearOfCompletion.text = commonYearOfCompletion[position].name
                                facultyEducationExeperienceList[adapterPosition].info.score = commonYearOfCompletion[position].name.toInt()
                            } else if (adapterPosition > -1) {
                                facultyEducationExeperienceList[adapterPosition].info.score = 0
                            }
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            binding.spinnerEducationLevel.onItemSelectedListener = spinnerListener
            binding.spinnerDegree.onItemSelectedListener = spinnerListener
            binding.spinnerStream.onItemSelectedListener = spinnerListener
            binding.spinnerYearOfCompletion.onItemSelectedListener = spinnerListener

            // Completed makes the year text clickable. Pursuing disables it, moves the year
            // spinner back to the placeholder, clears score, shows the year prompt and stores the
            // title as "Pursuing"; otherwise the title "Completed" is stored.
            checkedChangeListener = object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
                    var title = "Completed"
                    when (checkedId) {
                        R.id.radioButtonCompleted -> binding.txtspinnerYearOfCompletion.isClickable = true
                        else -> {
                            binding.txtspinnerYearOfCompletion.isClickable = false
                            binding.spinnerYearOfCompletion.setSelection(0)
                            facultyEducationExeperienceList[this@FacultyEducationViewHolder.adapterPosition].info.score = 0
                            binding.txtspinnerYearOfCompletion.text = ResourceUtils.getString(R.string.selectYear)
                            title = "Pursuing"
                        }
                    }
                    facultyEducationExeperienceList[this@FacultyEducationViewHolder.adapterPosition].info.title = title
                }
            }
            binding.radioGroupcompletedPursuing.setOnCheckedChangeListener(checkedChangeListener)

            // Each text view sits in front of its spinner, so a click is forwarded to open the
            // spinner's dropdown.
            binding.txtspinnerEducationLevel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    binding.spinnerEducationLevel.performClick()
                }
            })
            binding.txtspinnerStream.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    binding.spinnerStream.performClick()
                }
            })
            binding.txtspinnerDegree.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    binding.spinnerDegree.performClick()
                }
            })
            binding.txtspinnerYearOfCompletion.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    binding.spinnerYearOfCompletion.performClick()
                }
            })
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Every keystroke copies the whole text into info.label, provided the holder is
                // bound to a row.
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    if (adapterPosition > -1) facultyEducationExeperienceList[adapterPosition].info.label = charSequence.toString()
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            }
            // The watcher is attached here once; onBindViewHolder only removes and re-adds it
            // around its own setText.
            binding.editTextCollegeInstitute.addTextChangedListener(textWatcher)
        }
    }
    /**
     * Passing null detaches all four spinners, and passing the holder's spinnerListener reattaches
     * them; the same listener goes on every spinner.
     */
    private fun attachSpinnerListeners(holder: FacultyEducationViewHolder, listener: AdapterView.OnItemSelectedListener?) {
        holder.binding.spinnerEducationLevel.onItemSelectedListener = listener
        holder.binding.spinnerDegree.onItemSelectedListener = listener
        holder.binding.spinnerStream.onItemSelectedListener = listener
        holder.binding.spinnerYearOfCompletion.onItemSelectedListener = listener
    }

    // Utility to find index by ID in a list
    private fun indexOfEducationId(id: Int, list: ArrayList<CommonOption>): Int {
        var idx = 0
        for (option in list) {
            if (id == option.id) break
            idx++
        }
        return idx
    }

    /**
     * The sheet cannot be dismissed by cancelling or touching outside it; only
     * MessageDialogListener.onPageNext closes it. Any exception while building or showing it is
     * printed and logged, not rethrown.
     */
    private fun showErrorDialog(message: String) {
        try {

            val dialog = AlertBottomSheet(context, null, message, true, null)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setMessage(message)
            dialog.show()
            dialog.setListener(MessageDialogListener(dialog))
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.logError(ex.message, ex)
        }
    }

    /**
     * A value greater than zero counts as selected; otherwise the given message is shown and false
     * is returned.
     */
    private fun validateSelection(selectedValue: Int, errorMessage: String): Boolean {
        return if (selectedValue > 0) {
            true // Selection is valid
        } else {
            showErrorDialog(errorMessage)
            false
        }
    }

    /**
     * Rows are checked in list order and the first failing check shows one dialog and returns
     * false. For each row the checks run in this order: level, completion status, degree, stream,
     * year (only when the title is exactly "Completed", with case), and institute name. An empty
     * list passes. For example, a complete row 0 and a row 1 with level 0 give the level error and
     * false.
     */
    private fun validateEntries(): Boolean {
        facultyEducationExeperienceList.takeIf { it.isNotEmpty() }?.forEach { model ->
            val info = model.info!!

            if (!validateSelection(info.ordinal, ResourceUtils.getString(R.string.lblPleaseSelectEducationLevel))) return false
            if (TextUtils.isEmpty(info.title)) {
                showErrorDialog(ResourceUtils.getString(R.string.please_select_education_completion))
                return false
            }
            if (!validateSelection(info.grade, ResourceUtils.getString(R.string.lblPleaseSelectDegree))) return false
            if (!validateSelection(info.rank, ResourceUtils.getString(R.string.lblPleaseSelectStream))) return false
            if ("Completed" == info.title && !validateSelection(info.score, ResourceUtils.getString(R.string.lblPleaseSelectYearOfCompletion))) return false
            if (TextUtils.isEmpty(info.label)) {
                showErrorDialog(ResourceUtils.getString(R.string.enter_institute_or_college_name))
                return false
            }
        }
        return true
    }


    /**
     * Closes the dialog when the user moves next; moving back does nothing.
     */
    class MessageDialogListener(private val dialog: AlertBottomSheet) : PageListener {

        override fun onPageNext() {
            this.dialog.dismiss()
        }

        override fun onPagePrevious() {
        }
    }
}
