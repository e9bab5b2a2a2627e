/*
 * Shows either course rows or sub-course rows in a RecyclerView, chosen once for the whole list by
 * isCourseMode, each row with a collapsed header and an expandable edit card. Binding reads the
 * model at items[position], restores the open or closed state from expandedPositions, then applies
 * read or edit mode through setCourseEditMode or setSubCourseEditMode. Click handlers in the two
 * holders set flags on the row's model (isExpanded, isEditing, isEnabled) and call toggleExpanded,
 * which changes expandedPositions and rebinds the row. Save validates the form, builds a model
 * from the fields and spinner and hands it to courseListener or subCourseListener, while
 * updateCourse and updateSubCourse copy such a model back into items and close edit mode.
 */
package com.norlemex.classroom.adapters

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norlemex.classroom.R
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.CourseExpandableBinding as CardCourseExpandableLayoutBinding
import com.norlemex.classroom.databinding.CardSubCourseExpandableLayoutBinding
import com.norlemex.classroom.listeners.ContentCallback
import com.norlemex.classroom.listeners.ItemSelectionListener
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.model.CourseCategory
import com.norlemex.classroom.model.ShareItem as SubCourseDetails
import com.norlemex.classroom.entities.CourseDetails
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.view.AlertBottomSheet
import com.norlemex.classroom.view.ExpandableLayout

import java.util.ArrayList

/**
 * Binding casts items[position] without checks, so items must hold only CourseDetails when
 * isCourseMode is true and only ShareItem (imported as SubCourseDetails) otherwise. A null items
 * fails as soon as getItemCount runs. courseCategoryPojoList fills the course spinners, and
 * courseCategoryList fills the sub-course spinners and the name lookup in findCategoryIndex.
 */
class CourseAdapter(val context: Context,
    private val isCourseMode: Boolean, val items: ArrayList<*>?,
    val courseCategoryPojoList: ArrayList<CourseCategory>,
    val courseCategoryList: ArrayList<CourseDetails>,
    val  courseListener: ItemSelectionListener?,val  subCourseListener: ContentCallback?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is shared by every row rather than kept per row. It holds the last spinner index picked
     * in any row. New holders read it.
     */
    private var selectedPosition = -1
    /**
     * Holds the label last picked in any course row's spinner. When the picked entry has id -1, it
     * takes the label of entry 0 instead.
     */
    private var selectedLeaveType: String = ""
    /**
     * One instance is reused by every course Save press. Each press overwrites its fields before
     * passing it to courseListener, so a listener that keeps the reference sees later saves.
     */
    private var courseDetails: CourseDetails = CourseDetails()
    /**
     * Adapter positions whose card is open. toggleExpanded removes entries by value, not by index.
     * Entries are not shifted when items change, and clearExpandedPositions empties the list.
     */
    private val expandedPositions = ArrayList<Int>()
    /**
     * Linear scan for an exact courseName match that returns the first hit. For example, names [A,
     * B, A] and "A" give 0. It returns -1 for no match or an empty list.
     */
    private fun findCategoryIndex(categoryName: String): Int {
        for (i in 0 until courseCategoryList.size) {
            if (courseCategoryList[i].courseName == categoryName) {
                return i
            }
        }
        return -1
    }
    /**
     * Reused holders may carry another row's state, so the row is first reset to header shown and
     * card hidden, then opened if position is in expandedPositions. The duration is zeroed before
     * any expand or collapse call made here.
     */
    private fun updateExpandState(
        position: Int,
        expandableLayout: ExpandableLayout,
        headerLayout: RelativeLayout
    ) {
        expandableLayout.setDuration(0)

        expandableLayout.setVisibility(View.GONE)
        headerLayout.setVisibility(View.VISIBLE)
        // An open position shows the card and hides the header. expand() is called only when the
        // layout is not already expanded.
        if (expandedPositions.contains(position)) {
            expandableLayout.setVisibility(View.VISIBLE)
            if (!expandableLayout.isExpanded) {
                expandableLayout.expand()
            }
            headerLayout.setVisibility(View.GONE)
        } else {
            if (headerLayout.getVisibility() == View.GONE) {
                expandableLayout.collapse()
                headerLayout.setVisibility(View.VISIBLE)
            }
        }

    }
    /**
     * Puts the caret after the last character so typing continues at the end of text set by
     * setText, e.g. "Math" gives selection 4.
     */
    private fun moveCursorToEnd(editText: EditText) {
        // Get the length of the text in the EditText
        val length = editText.text.length
        // Set the selection (cursor) to the end of the text
        editText.setSelection(length)
    }
    /**
     * Order matters: expand state, then both bindings get the model, then field texts and the
     * spinner, then header visibility from isExpanded, then read or edit mode. The final call
     * overrides visibilities set earlier.
     */
    private fun bindCourseHolder(courseHolder: CourseHolder, position: Int) {
        val expandableLayout = courseHolder.courseHolderBinding.expandableLayout
        val headerLayout = courseHolder.courseHolderBinding.rlCourseListHeader
        updateExpandState(position, expandableLayout, headerLayout)
        // A non-CourseDetails element here throws ClassCastException.
        val courseDetailsModel = items!![position] as CourseDetails
        courseHolder.courseHolderBinding.cardAddUpdateCourse.setViewModel(courseDetailsModel)
        courseHolder.courseHolderBinding.setViewModel(courseDetailsModel)
        courseHolder.courseHolderBinding.cardAddUpdateCourse.etCourseName.setText(
            courseDetailsModel.courseName,
            TextView.BufferType.EDITABLE
        )
        moveCursorToEnd(courseHolder.courseHolderBinding.cardAddUpdateCourse.etCourseName)
        // The asterisk marks the two text fields validateCourse requires. The full name has no
        // asterisk and is not checked.
        courseHolder.courseHolderBinding.cardAddUpdateCourse.ilCourseName.setHint(ResourceUtils.getString(R.string.courseName) + "*")
        courseHolder.courseHolderBinding.cardAddUpdateCourse.ilCourseCode.setHint(ResourceUtils.getString(R.string.courseCode) + "*")
        courseHolder.courseHolderBinding.cardAddUpdateCourse.etCourseFullName.setText(courseDetailsModel.courseFullName, TextView.BufferType.EDITABLE)
        courseHolder.courseHolderBinding.cardAddUpdateCourse.etCourseCode.setText(courseDetailsModel.courseCode, TextView.BufferType.EDITABLE)
        courseHolder.courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<Spinner>(R.id.spinnerCourseCategory)
            .setEnabled(courseDetailsModel.isEditing)
        // courseCategoryId is used as a spinner index here, so the row shows the category at that
        // list position.
        courseHolder.courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<Spinner>(R.id.spinnerCourseCategory)
            .setSelection(courseDetailsModel.courseCategoryId)
        // This runs after updateExpandState, so the model's isExpanded flag, not
        // expandedPositions, decides which header is finally visible.
        if (courseDetailsModel.isExpanded) {
            courseHolder.courseHolderBinding.rlCourseListHeader.setVisibility(View.GONE)
            courseHolder.courseHolderBinding.llEditCourseHeader.setVisibility(View.VISIBLE)
        } else {
            courseHolder.courseHolderBinding.rlCourseListHeader.setVisibility(View.VISIBLE)
            courseHolder.courseHolderBinding.llEditCourseHeader.setVisibility(View.GONE)
        }
        // Edit mode hides the collapse icon and the edit icon and shows OK and Cancel. Read mode
        // does the reverse and disables the inputs.
        if (courseDetailsModel.isEditing) {
            setCourseEditMode(
                courseHolder,
                View.GONE,
                View.VISIBLE,
                View.GONE,
                true,
                position
            )
        } else {
            setCourseEditMode(
                courseHolder,
                View.VISIBLE,
                View.GONE,
                View.VISIBLE,
                false,
                position
            )
        }

    }
    /**
     * collapseVisibility drives imgCollapse, buttonVisibility drives tvOk and tvCancel, and
     * edtVisibility drives the edit icon. It is called from binding, the edit icon and Cancel, so
     * the spinner snapshot below is refreshed on each of these.
     */
    private fun setCourseEditMode(
        courseHolder: CourseHolder,
         collapseVisibility:Int,
        buttonVisibility:Int,
        edtVisibility:Int,
        isEdit: Boolean,
        position: Int) {

        //header
        courseHolder.courseHolderBinding.llEditCourseHeader.findViewById<ImageView>(R.id.imgEditCourse).setVisibility(edtVisibility)
        courseHolder.courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<TextView>(R.id.tvSelectCourseCategory)
            .setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(context, R.drawable.ic_down),
                null)
        // The value captured when edit mode starts is what Cancel later restores. findViewById
        // must find the spinner or the !! throws.
        courseHolder.selectedSpinnerPosition= courseHolder.courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<Spinner>(R.id.spinnerCourseCategory)!!.getSelectedItemPosition()

        courseHolder.courseHolderBinding.cardAddUpdateCourse.etCourseName
            .setEnabled(isEdit)
        courseHolder.courseHolderBinding.cardAddUpdateCourse.etCourseFullName
            .setEnabled(isEdit)
        courseHolder.courseHolderBinding.cardAddUpdateCourse.etCourseCode
            .setEnabled(isEdit)
        courseHolder.courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<Spinner>(R.id.spinnerCourseCategory).setEnabled(isEdit)

        courseHolder.courseHolderBinding.cardAddUpdateCourse.tvOk.setVisibility(buttonVisibility)
        courseHolder.courseHolderBinding.cardAddUpdateCourse.tvCancel.setVisibility(buttonVisibility)
        courseHolder.courseHolderBinding.cardAddUpdateCourse.imgCollapse.setVisibility(collapseVisibility)
// Read mode rewrites the category label from the model and rebinds the card's view model. Edit
// mode instead moves focus to the name field and sets the same label.
if(!isEdit){
    (items!![position] as CourseDetails).courseCategoryName
        .also { courseHolder.courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<TextView>(R.id.tvSelectCourseCategory)
            .setText(it) }

    courseHolder.courseHolderBinding.cardAddUpdateCourse.setViewModel(
        items!![position] as CourseDetails
    )
}
        else{  courseHolder.courseHolderBinding.cardAddUpdateCourse.etCourseName
            .requestFocus()
    courseHolder.courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<TextView>(R.id.tvSelectCourseCategory).setText( (items!![position]as CourseDetails).courseCategoryName)

}

    }

    /**
     * Same flow as the course row, with the model's isEnabled flag acting as the edit flag. The
     * header binding and the edit card both receive the same item.
     */
    private fun bindSubCourseHolder(subCourseHolder: SubCourseHolder, position: Int) {
        val expandableLayout = subCourseHolder.subCourseBinding.expandableLayout
        val headerLayout = subCourseHolder.subCourseBinding.headerLayout
        updateExpandState(position, expandableLayout, headerLayout)
        val subCourse = items!![position] as SubCourseDetails
        with(subCourseHolder.subCourseBinding) {
            setSubCourse(subCourse)
            addUpdateSubCourse.setViewModel(subCourse)
            addUpdateSubCourse.etDescription.setText(subCourse.label, TextView.BufferType.EDITABLE)
            moveCursorToEnd(subCourseHolder.subCourseBinding.addUpdateSubCourse.etDescription)
        }
        if (subCourse.isEnabled) {
            setSubCourseEditMode(
                subCourseHolder,
                View.GONE,
                View.VISIBLE,
                View.GONE,
                true,
                position
            )
        } else {
            setSubCourseEditMode(
                subCourseHolder,
                View.VISIBLE,
                View.GONE,
                View.VISIBLE,
                false,
                position
            )
        }
        // Runs after the mode switch so the spinner and tvValue end up matching the stored
        // category name.
        val subCourseDetailsModel = items!![position] as SubCourseDetails
        refreshSubCourseCategory(subCourseDetailsModel, subCourseHolder.subCourseBinding)


    }
    /**
     * buttonVisibility drives tvFirst (cancel), tvSecond (save) and ilFirst, edtVisibility drives
     * the edit icon, and collapseVisibility drives ivRight. The description field gets focus only
     * on entering edit mode.
     */
    private fun setSubCourseEditMode(
        subCourseHolder: SubCourseHolder,
        collapseVisibility:Int,
        buttonVisibility:Int,
        edtVisibility:Int,
        isEdit: Boolean,
        position: Int) {
        subCourseHolder.subCourseBinding.addUpdateSubCourse.tvSecond.setVisibility(buttonVisibility)
        subCourseHolder.subCourseBinding.addUpdateSubCourse.tvFirst.setVisibility(buttonVisibility)
        subCourseHolder.subCourseBinding.addUpdateSubCourse.ilFirst.setVisibility(buttonVisibility)
        subCourseHolder.subCourseBinding.addUpdateSubCourse.llLeftContainer.findViewById<ImageView>(R.id.imageViewEditSubCourse)
            .setVisibility(edtVisibility)
        subCourseHolder.subCourseBinding.addUpdateSubCourse.etDescription
            .setEnabled(isEdit)
        subCourseHolder.subCourseBinding.addUpdateSubCourse.etTitle
            .setEnabled(isEdit)
        subCourseHolder.subCourseBinding.addUpdateSubCourse.spinnerType
            .setEnabled(isEdit)

        subCourseHolder.subCourseBinding.addUpdateSubCourse.tvSecond.setVisibility(buttonVisibility)
        subCourseHolder.subCourseBinding.addUpdateSubCourse.tvFirst.setVisibility(buttonVisibility)
        subCourseHolder.subCourseBinding.addUpdateSubCourse.ivRight.setVisibility(collapseVisibility)
        if (isEdit){
            subCourseHolder.subCourseBinding.addUpdateSubCourse.etDescription
                .requestFocus()
        }

        subCourseHolder.subCourseBinding.setSubCourse(items!![position] as SubCourseDetails)



    }
    /**
     * tvValue shows the stored name at once. After 10 ms the name is looked up in
     * courseCategoryList and, if found, that index is selected and tvValue is set again. A changed
     * selection can fire SubCourseHolder.onItemSelected, which writes order and tvValue for the
     * holder's current row.
     */
    private fun refreshSubCourseCategory(
        subCourse: SubCourseDetails,
        subCourseBinding: CardSubCourseExpandableLayoutBinding
    ) {
        // Select the matching category after a short delay
        subCourseBinding.addUpdateSubCourse.spinnerType.postDelayed({
            if (courseCategoryList.size > 0) {
                if (findCategoryIndex(subCourse.name) != -1) {
                    subCourseBinding.addUpdateSubCourse.spinnerType.setSelection(
                        findCategoryIndex(subCourse.name)
                    )
                    subCourseBinding.addUpdateSubCourse.tvValue.setText(subCourse.name)
                }
            }
        }, 10)
        subCourseBinding.addUpdateSubCourse.tvValue.setText(subCourse.name)

    }

    /**
     * Throws if items is null.
     */
    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * viewType is ignored because getItemViewType is not overridden. Every row uses the layout
     * picked by isCourseMode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val mInflater = LayoutInflater.from(parent.context)
        if (isCourseMode) {
            val v = mInflater.inflate(
                R.layout.card_course_expandable_layout, parent,
                false
            )
            viewHolder = CourseHolder(v)

        } else {
            val v = mInflater.inflate(
                R.layout.card_sub_course_expandable_layout, parent,
                false
            )
            viewHolder = SubCourseHolder(v)

        }
        return viewHolder

    }

    /**
     * Checks name, then category, then code. Only the first failure shows a dialog, and the method
     * returns false. Spinner position 0 counts as no category picked, so the first entry of
     * courseCategoryPojoList cannot be saved. isEmpty means length 0, so a name of only spaces
     * passes.
     */
    private fun validateCourse(courseHolder: CardCourseExpandableLayoutBinding): Boolean {

        var message : String
        if (courseHolder.cardAddUpdateCourse.etCourseName.text.isEmpty()) {
            message =
                ResourceUtils.getString(R.string.please_enter_course_name)
            showErrorDialog(message)

            return false
        }
       else  if ((courseHolder.cardAddUpdateCourse.courseCategory.findViewById<Spinner>(R.id.spinnerCourseCategory)!!.getSelectedItemPosition() == 0) ) {
            message =
                ResourceUtils.getString(R.string.please_select_course_category)
            showErrorDialog(message)
            return false
        }
        else if ( courseHolder.cardAddUpdateCourse.etCourseCode.text.isEmpty()) {
            message =
                ResourceUtils.getString(R.string.please_enter_course_code)
            showErrorDialog(message)
            return false
        }
        return true
    }

    /**
     * The name field is looked up by id inside the expandable card. TextUtils.isEmpty is true for
     * null or zero-length text.
     */
    private fun validateSubCourse(subCourseBinding: CardSubCourseExpandableLayoutBinding): Boolean {
        if (TextUtils.isEmpty(subCourseBinding.expandableLayout.findViewById<EditText>(R.id.editTextSubCourseName).getText())) {
            val message =
                ResourceUtils.getString(R.string.please_enter_sub_course_name)
            showErrorDialog(message)

            return false
        }
        return true
    }

    /**
     * The sheet cannot be dismissed by back or outside touch. It closes only through onPageNext,
     * whose listener is attached after show(). Any exception is logged and swallowed, so
     * validation still returns false.
     */
    private fun showErrorDialog(errorMessage: String) {
        try {
            val dialog = AlertBottomSheet(
                context, null, errorMessage,
                true, null
            )
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setMessage(errorMessage)
            dialog.show()
            dialog.setListener(object : PageListener {
                override fun onPageNext() {
                    dialog.dismiss()
                }

                override fun onPagePrevious() {

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }

    }



    /**
     * Copies the saved fields into the existing element, keeping the same object in items. It
     * forces isEnabled to false so the rebind shows read mode. expandedPositions is untouched, so
     * the row stays open.
     */
    fun updateSubCourse(position: Int, subCourseDetailsModel: SubCourseDetails) {
        (items!![position] as SubCourseDetails).level = subCourseDetailsModel.level
        (items!![position] as SubCourseDetails).total = subCourseDetailsModel.total
        (items!![position] as SubCourseDetails).order = subCourseDetailsModel.order
        (items!![position] as SubCourseDetails).name = subCourseDetailsModel.name
        (items!![position] as SubCourseDetails).label = subCourseDetailsModel.label
        (items!![position] as SubCourseDetails).code = subCourseDetailsModel.code
        (items!![position] as SubCourseDetails).isEnabled = (false)
        notifyItemChanged(position)


    }
    /**
     * The category name is read from the passed list at index courseCategoryId. For example, id 3
     * needs a list of at least 4 entries, or this throws. Both flags are cleared, then
     * toggleExpanded closes the row if it was open or opens it if not.
     */
    fun updateCourse(position: Int, courseDetails: CourseDetails, courseCategoryList: ArrayList<CourseCategory>) {
        (items!![position] as CourseDetails).courseName = courseDetails.courseName
        (items!![position] as CourseDetails).courseFullName = courseDetails.courseFullName
        (items!![position] as CourseDetails).courseCategoryName = courseCategoryList[courseDetails.courseCategoryId].leaveType
        (items!![position] as CourseDetails).courseCategoryId = courseDetails.courseCategoryId
        (items!![position] as CourseDetails).courseCode = courseDetails.courseCode
        (items!![position] as CourseDetails).courseId = courseDetails.courseId
        (items!![position] as CourseDetails).isEditing = false
        (items!![position] as CourseDetails).isExpanded = false
        toggleExpanded(position)


    }
    /**
     * The holder cast matches because onCreateViewHolder used the same isCourseMode flag.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isCourseMode) {
            bindCourseHolder(holder as CourseHolder, position)
        } else {
            if (!isCourseMode) {
                bindSubCourseHolder(holder as SubCourseHolder, position)
            }
        }
    }
    /**
     * Adds the position if absent or removes it if present. notifyItemChanged then rebinds the
     * row, and updateExpandState applies the new state.
     */
    private fun toggleExpanded(position: Int) {
        if (expandedPositions.contains(position)) {
            expandedPositions.remove(position)
        } else {
            expandedPositions.add(position)
        }
        notifyItemChanged(position)
    }
    /**
     * Views, adapter and listeners are wired once per holder. The listeners read adapterPosition
     * at click time, so they act on whichever row the holder currently shows.
     */
    inner class CourseHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        AdapterView.OnItemSelectedListener {
        val courseHolderBinding: CardCourseExpandableLayoutBinding
        /**
         * This is captured each time this row enters or leaves edit mode. Cancel restores the
         * spinner to it.
         */
        var selectedSpinnerPosition = -1

        init {
            courseHolderBinding = CardCourseExpandableLayoutBinding.bind(itemView)
            // Each holder gets its own spinner adapter over the shared courseCategoryPojoList.
            val dropDownAdapter = DropDownAdapter(context, courseCategoryPojoList, false)

            courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<Spinner>(R.id.spinnerCourseCategory)!!.setAdapter(
                dropDownAdapter
            )
            courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<Spinner>(R.id.spinnerCourseCategory)!!.setOnItemSelectedListener(
                this
            )
            // Tapping the category field opens the spinner only while the row is in edit mode.
            courseHolderBinding.cardAddUpdateCourse.etCategoryView.setOnClickListener {
                val coursePojo:CourseDetails = items!![adapterPosition] as CourseDetails
                if (coursePojo.isEditing) {
                    courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<Spinner>(R.id.spinnerCourseCategory).performClick()
                }
            }

            // A new holder starts with the label last picked in any row. Binding later overwrites
            // it through setCourseEditMode.
            if (selectedPosition != -1) {
                courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<TextView>(R.id.tvSelectCourseCategory)
                    .setText(courseCategoryPojoList[selectedPosition].leaveType)
            }

            // The model is marked expanded at once, while the toggle runs 100 ms later on the
            // looper of the current thread. adapterPosition is read when the delayed task runs,
            // not at the click.
            courseHolderBinding.rlCourseListHeader.setOnClickListener {
                val coursePojo:CourseDetails = items!![adapterPosition] as CourseDetails
                coursePojo.isExpanded = true
                Handler().postDelayed({
                    toggleExpanded(adapterPosition)
                }, 100)

            }
            // Switches to edit mode in place without a rebind. setCourseEditMode snapshots the
            // spinner position that Cancel restores.
            courseHolderBinding.llEditCourseHeader.findViewById<ImageView>(R.id.imgEditCourse).setOnClickListener {
                (items!![adapterPosition] as CourseDetails).isEditing = true
                setCourseEditMode(
                    this,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    true,
                    adapterPosition
                )
            }

            // Clears the model flag and toggles the position, which closes a row opened through
            // the header.
            courseHolderBinding.cardAddUpdateCourse.imgCollapse.setOnClickListener {
                (items!![adapterPosition] as CourseDetails).isExpanded = false
                toggleExpanded(adapterPosition)
            }

            // Nothing is sent unless validation passes. Category name and id come from the same
            // spinner index. Status "N" and source "APP" are fixed. A null courseListener throws
            // here, and the row stays in edit mode until updateCourse runs.
            courseHolderBinding.cardAddUpdateCourse.tvOk.setOnClickListener {
                if (validateCourse(courseHolderBinding)) {
                    courseDetails.courseId = (items!![adapterPosition] as CourseDetails).courseId
                    courseDetails.courseName =
                        courseHolderBinding.cardAddUpdateCourse.etCourseName.text
                            .toString()
                    courseDetails.courseFullName =
                        courseHolderBinding.cardAddUpdateCourse.etCourseFullName
                            .text.toString()
                    courseDetails.courseCode =
                        courseHolderBinding.cardAddUpdateCourse.etCourseCode
                            .text.toString()
                    courseDetails.courseCategoryName =
                        courseCategoryPojoList[courseHolderBinding.cardAddUpdateCourse.spinnerCourseCategory.selectedItemPosition].leaveType
                    courseDetails.setCampusId(UserDao().getUser().campusId.toInt())
                    // The category comes from this row's own spinner selection.
                    courseDetails.courseCategoryId =
                        courseCategoryPojoList[courseHolderBinding.cardAddUpdateCourse.spinnerCourseCategory.selectedItemPosition].id
                    courseDetails.setStatus("N")
                    courseDetails.setSource("APP")
                    courseListener!!.onItemSelected(adapterPosition, courseDetails)
                }
            }

            // The spinner is restored before leaving edit mode. A changed selection fires
            // onItemSelected, which also writes that category back into the model.
            courseHolderBinding.cardAddUpdateCourse.tvCancel.setOnClickListener {
                (items!![adapterPosition] as CourseDetails).isEditing = false
                courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<Spinner>(R.id.spinnerCourseCategory).setSelection(selectedSpinnerPosition)
                setCourseEditMode(
                    this,
                    View.VISIBLE,
                    View.GONE,
                    View.VISIBLE,
                    false,
                    adapterPosition
                )
            }

        }


        /**
         * Fires for user picks and for programmatic setSelection calls. It updates the shared
         * selectedPosition and selectedLeaveType, the label and the current row's category id and
         * name. For example, picking position 2 stores courseCategoryPojoList[2].id in the model.
         * Any exception, such as an index error, is logged and swallowed.
         */
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            try {
                val courseCategoryModel =
                    courseCategoryPojoList[position]
                selectedPosition = position
                selectedLeaveType =
                    if (courseCategoryModel != null && courseCategoryModel.id != -1) courseCategoryModel!!.leaveType else courseCategoryPojoList[0].leaveType

                val coursePojo:CourseDetails = items!![adapterPosition] as CourseDetails
                if (coursePojo.isEditing) {
                    courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<TextView>(R.id.tvSelectCourseCategory)
                        .setText(selectedLeaveType)
                } else {
                    courseHolderBinding.cardAddUpdateCourse.courseCategory.findViewById<TextView>(R.id.tvSelectCourseCategory).setText(selectedLeaveType)
                }

                // Selecting the position already selected does not trigger another callback.
                courseHolderBinding.cardAddUpdateCourse.spinnerCourseCategory.setSelection(position)
                (items!![adapterPosition] as CourseDetails).courseCategoryId = courseCategoryPojoList[selectedPosition].id
                (items!![adapterPosition] as CourseDetails).courseCategoryName = courseCategoryPojoList[selectedPosition].leaveType

            } catch (e: Exception) {
                AppLogger.logError(e.message, e.cause)
                e.printStackTrace()
            }

        }

        /**
         * Leaves the label and model unchanged.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }


    }



    /**
     * Mirrors CourseHolder for sub-course rows. isEnabled on the model is the edit flag, and
     * spinnerType lists courseCategoryList.
     */
    inner class SubCourseHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        AdapterView.OnItemSelectedListener {
        val subCourseBinding: CardSubCourseExpandableLayoutBinding

        init {
            subCourseBinding = CardSubCourseExpandableLayoutBinding.bind(itemView)
            // The left container holding the edit icon is made visible on creation, whatever the
            // row state.
            subCourseBinding.addUpdateSubCourse.llLeftContainer.setVisibility(View.VISIBLE)
            // The header only opens a row. Closing goes through ivRight.
            subCourseBinding.headerLayout.setOnClickListener {
                if (!expandedPositions.contains(adapterPosition)) {
                    subCourseBinding.expandableLayout.expand()
                    toggleExpanded(adapterPosition)
                }

            }
            // Enters edit mode in place, shows the stored name in tvValue and keeps the collapse
            // icon hidden while editing.
            subCourseBinding.addUpdateSubCourse.ivLeft.setOnClickListener { view ->
                val subCourse = items!![adapterPosition] as SubCourseDetails
                subCourse.isEnabled = (true)
                setSubCourseEditMode(
                    this, View.GONE,
                    View.VISIBLE, View.GONE, true, adapterPosition
                )
                subCourseBinding.addUpdateSubCourse.ilFirst.setVisibility(View.VISIBLE)
                subCourseBinding.addUpdateSubCourse.tvValue.setText(
                    (items!![adapterPosition]as SubCourseDetails).name
                )
                subCourseBinding.addUpdateSubCourse.ivRight.setVisibility(View.GONE)
            }
            // tvValue opens the spinner only in edit mode.
            subCourseBinding.addUpdateSubCourse.tvValue.setOnClickListener {
                if ((items!![adapterPosition]as SubCourseDetails).isEnabled) {

                    subCourseBinding.addUpdateSubCourse.spinnerType.performClick()
                }
            }

            // Cancel: back to read mode, re-select the stored category by name, clear the flag,
            // then rebind, which schedules another refresh.
            subCourseBinding.addUpdateSubCourse.tvFirst.setOnClickListener { view: View? ->
                setSubCourseEditMode(
                    this, View.VISIBLE,
                    View.GONE, View.VISIBLE, false, adapterPosition
                )
                subCourseBinding.addUpdateSubCourse.ilFirst.setVisibility(View.GONE)
                val subCourse = items!![adapterPosition] as SubCourseDetails
                refreshSubCourseCategory(subCourse, subCourseBinding)
                (items!![adapterPosition]as SubCourseDetails).isEnabled = (false)
                notifyItemChanged(adapterPosition)
            }
            // Save builds a fresh object each time, unlike course mode. level and total are kept
            // from the row. order and name come from courseCategoryList at the selected index of
            // the spinner found by spinnerSubCourseCategory. A null subCourseListener throws.
            subCourseBinding.addUpdateSubCourse.tvSecond.setOnClickListener {
                if (validateSubCourse(subCourseBinding)) {
                    val subCourseDetails = SubCourseDetails()
                    subCourseDetails.level = ((items!![adapterPosition]as SubCourseDetails).level)
                    subCourseDetails.total = ((items!![adapterPosition]as SubCourseDetails).total)
                    subCourseDetails.order =(courseCategoryList[subCourseBinding.expandableLayout.findViewById<Spinner>(
                                R.id.spinnerSubCourseCategory
                            ).getSelectedItemPosition()].courseId)
                    subCourseDetails.name =(courseCategoryList[subCourseBinding.expandableLayout.findViewById<Spinner>(
                            R.id.spinnerSubCourseCategory
                        ).getSelectedItemPosition()].courseName)
                    subCourseDetails.label =(   subCourseBinding.addUpdateSubCourse.etDescription.text.toString())
                    subCourseDetails.code = (subCourseBinding.addUpdateSubCourse.etTitle.text.toString())
                    subCourseDetails.isEnabled = (false)
                    subCourseListener!!.onContentChanged(adapterPosition, subCourseDetails)
                }
            }
            // A tap on the card body enables and opens the spinner, but only in edit mode.
            subCourseBinding.addUpdateSubCourse.rootLayout.setOnClickListener { view: View? ->
                if ((items!![adapterPosition]as SubCourseDetails).isEnabled) {
                    subCourseBinding.addUpdateSubCourse.spinnerType.setEnabled(true)
                    subCourseBinding.addUpdateSubCourse.spinnerType.performClick()
                }
            }
            // The listener is set before the adapter, so selections made while filling the spinner
            // reach onItemSelected. The shared selectedPosition is applied only if some row has
            // picked before.
            subCourseBinding.addUpdateSubCourse.spinnerType.setOnItemSelectedListener(this)
            val adapter = CourseSpinnerAdapter(context, courseCategoryList)
            subCourseBinding.addUpdateSubCourse.spinnerType.setAdapter(adapter)
            if (selectedPosition != -1) {
                subCourseBinding.addUpdateSubCourse.spinnerType.setSelection(selectedPosition)
            }
            // Closes only an expanded row, leaving edit mode by clearing isEnabled first.
            subCourseBinding.addUpdateSubCourse.ivRight.setOnClickListener { view ->
                if (subCourseBinding.expandableLayout.isExpanded) {
                    (items!![adapterPosition]as SubCourseDetails).isEnabled = (false)
                    toggleExpanded(adapterPosition)
                }
            }
        }

        /**
         * Also runs for programmatic selections, including the one posted by
         * refreshSubCourseCategory.
         */
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {

            // order receives the selected category's course id. selectedPosition is shared with
            // every other row.
            val spinnerModel = courseCategoryList[position]
            selectedPosition = position
            (items!![adapterPosition]as SubCourseDetails).order = spinnerModel.courseId

            // The edit flag is read here but its value is not used
            (items!![adapterPosition]as SubCourseDetails).isEnabled
            // The label shows the picked category's courseName.
            subCourseBinding.addUpdateSubCourse.tvValue.setText(spinnerModel.courseName)

        }

        /**
         * Leaves the row unchanged.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {}


    }

    /**
     * Empties the open set without notifying, so rows appear collapsed only when next bound.
     */
    fun clearExpandedPositions(){
        expandedPositions.clear()
    }
}
