/*
 * Builds a faculty personal-details form with three spinners (title, gender, faculty type) filled
 * from raw JSON resources, plus text fields that are checked when OK is tapped. onViewCreated sets
 * the arrow icons, loads each list into its spinner, and then wires the tap handlers. Tapping a
 * label opens its spinner and records which dropdown is active. One shared selection listener uses
 * that record to send the chosen index to the matching list, position field and label.
 * validateForm reads the stored positions and the edit texts in a fixed order, and stops at the
 * first failure by marking that field with an error and focusing it.
 */
package com.norlemex.classroom.faculty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.BaseActivity
import com.norlemex.classroom.adapters.DropDownAdapter
import com.norlemex.classroom.databinding.FacultyDetailsBaseBinding
import com.norlemex.classroom.listeners.Checkable
import com.norlemex.classroom.model.CourseCategory
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.AppUtils
import com.norlemex.classroom.utilities.ResourceUtils

class FacultyPersonalDetailsFragment : Fragment(), Checkable {
    /**
     * Nullable because it exists only from onCreateView onward; code after onCreateView
     * dereferences it with !!.
     */
    private var binding: FacultyDetailsBaseBinding? = null
    /**
     * These three indices point into genderList, facultyTypeList and titlePrefixList. Each starts
     * at 0, so before the user picks anything validateForm judges the first entry of each list.
     */
    private var genderPosition = 0
    private var facultyPosition = 0
    private var  titlePosition=0
    /**
     * Entries parsed from raw JSON. A CourseCategory with id -1 counts as a nothing-chosen
     * placeholder for both the selection listener and validateForm.
     */
    private val titlePrefixList = ArrayList<CourseCategory>()
    private val genderList = ArrayList<CourseCategory>()
    private val facultyTypeList = ArrayList<CourseCategory>()
    /**
     * Display text of the last handled selection for each dropdown; when a placeholder (id -1) is
     * picked, it is set to item 0's text instead.
     */
    private var titleLeaveType = ""
    private var genderLeaveType = ""
    private var facultyTypeLeaveType = ""

    // Track which field is being opened (1: title, 2: gender, 3: faculty type)
    private var activeDropdown = -1

    /**
     * Always reports true to the Checkable contract, whatever the state of the form.
     */
    override fun isActive(): Boolean = true

    /* overriding the lifecycle methods */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            com.norlemex.classroom.R.layout.fragment_faculty_personal_details,
            container,
            false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters, because lists and labels must exist before listeners can fire. Any
        // exception skips every later step and is only logged, for example a host that is not a
        // BaseActivity or a null array from readResourceArray.
        try {
            setDropdownIcons()
            loadTitles()
            loadGenders()
            loadFacultyTypes()
            setClickListeners()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    private fun loadTitles() {
        // Cleared first because the fragment instance, and so this list, can outlive its view;
        // loading again for a new view would otherwise append duplicates.
        titlePrefixList.clear()
        // The cast throws ClassCastException if the host activity is not a BaseActivity, and
        // onViewCreated's catch handles it.
        val activity = activity as BaseActivity
        val jsonArray = activity.readResourceArray(com.norlemex.classroom.R.raw.title_category)
        // The !! turns a null result into a NullPointerException. Each object needs an int titleId
        // and a string titleName, or getInt/getString throws JSONException.
        for (i in 0 until jsonArray!!.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val titlePrefix = CourseCategory()
            titlePrefix.id = jsonObject.getInt("titleId")
            titlePrefix.leaveType = jsonObject.getString("titleName")
            titlePrefixList.add(titlePrefix)
        }
        /* assigning a title prefix list to the spinner */
        val titleAdapter = DropDownAdapter(context, titlePrefixList,false)
        requireView().findViewById<Spinner>(R.id.spinnerFacultyTitle).adapter = titleAdapter
        // The same listener object is attached to all three spinners and tells them apart only
        // through activeDropdown.
        requireView().findViewById<Spinner>(R.id.spinnerFacultyTitle).onItemSelectedListener = itemSelectedListener
    }

    /**
     * Same parsing and binding pattern as loadTitles, but with the genderId and genderName keys.
     */
    private fun loadGenders() {
        genderList.clear()
        val activity = activity as BaseActivity
        val genderArray = activity.readResourceArray(com.norlemex.classroom.R.raw.gender_category)
        for (i in 0 until genderArray!!.length()) {
            val jsonObject = genderArray.getJSONObject(i)
            val gender = CourseCategory()
            gender.id = jsonObject.getInt("genderId")
            gender.leaveType = jsonObject.getString("genderName")
            genderList.add(gender)
        }
        val genderAdapter = DropDownAdapter(context, genderList,false)
        requireView().findViewById<Spinner>(R.id.spinnerGender).adapter = genderAdapter
        requireView().findViewById<Spinner>(R.id.spinnerGender).onItemSelectedListener = itemSelectedListener
    }

    /**
     * Same pattern as loadTitles, but with the facultyTypeId and facultyTypeName keys.
     */
    private fun loadFacultyTypes() {
        facultyTypeList.clear()
        val activity = activity as BaseActivity
        val ftArray = activity.readResourceArray(com.norlemex.classroom.R.raw.faculty_type_list)
        for (i in 0 until ftArray!!.length()) {
            val jsonObject = ftArray.getJSONObject(i)
            val facultyType = CourseCategory()
            facultyType.id = jsonObject.getInt("facultyTypeId")
            facultyType.leaveType = jsonObject.getString("facultyTypeName")
            facultyTypeList.add(facultyType)
        }
        val ftAdapter = DropDownAdapter(context, facultyTypeList,false)
        requireView().findViewById<Spinner>(R.id.spinnerFacultyType).adapter = ftAdapter
        requireView().findViewById<Spinner>(R.id.spinnerFacultyType).onItemSelectedListener = itemSelectedListener
    }
    /**
     * A Spinner reports an initial selection of position 0 when first laid out. activeDropdown is
     * still -1 at that point, so no branch matches and that call changes nothing. Once a label is
     * tapped, activeDropdown keeps its value until another label is tapped.
     */
    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapter: AdapterView<*>?, recyclerView: View?, position: Int, id: Long) {
            when (activeDropdown) {
                1 -> {
                    val titleCategory = titlePrefixList[position]
                    // The position is stored even for a placeholder, so validateForm rejects it
                    // later. Example: picking position 0 whose id is -1 sets titlePosition to 0
                    // and leaves the label showing item 0's text.
                    titlePosition = position
                    titleLeaveType = if (titlePrefixList[position] != null && titlePrefixList[position].id != -1) {
                        // Only a pick past the first position recolors the underline. A real item
                        // at position 0 updates the label but leaves the line color as it was.
                        if (requireView().findViewById<Spinner>(R.id.spinnerFacultyTitle).selectedItemPosition > 0) {
                            requireView().findViewById<View>(R.id.viewFacultyTitleLine).applyLineColor(com.norlemex.classroom.R.color.colorAssignment)
                        }
                        requireView().findViewById<TextView>(R.id.tvSelectFacultyTitle).text = titleCategory.leaveType
                        requireView().findViewById<Spinner>(R.id.spinnerFacultyTitle).setSelection(position)
                        // Clears any error that validateForm set earlier on this label.
                        requireView().findViewById<TextView>(R.id.tvSelectFacultyTitle).error = null
                        titlePrefixList[position].leaveType
                    } else {
                        // Placeholder branch: shows item 0's text and keeps any error marker
                        // already on the label.
                        requireView().findViewById<TextView>(R.id.tvSelectFacultyTitle).text = titlePrefixList[0].leaveType
                        titlePrefixList[0].leaveType
                    }

                }
                2 -> {
                    // Mirrors the title branch for gender, writing genderPosition and
                    // genderLeaveType.
                    val genderCategory = genderList[position]
                    genderPosition = position
                    genderLeaveType = if (genderCategory != null && genderCategory.id != -1) {
                        if (requireView().findViewById<Spinner>(R.id.spinnerGender).selectedItemPosition > 0) {
                            requireView().findViewById<View>(R.id.viewGenderLine).applyLineColor(com.norlemex.classroom.R.color.colorAssignment)
                        }
                        requireView().findViewById<TextView>(R.id.tvSelectGender).text = genderCategory.leaveType
                        requireView().findViewById<Spinner>(R.id.spinnerGender).setSelection(position)
                        requireView().findViewById<TextView>(R.id.tvSelectGender).error = null
                        genderCategory.leaveType
                    } else {
                        requireView().findViewById<TextView>(R.id.tvSelectGender).text = genderList[0].leaveType
                        genderList[0].leaveType
                    }
                }
                3 -> {
                    // Mirrors the title branch for faculty type, writing facultyPosition and
                    // facultyTypeLeaveType.
                    val ftCategory = facultyTypeList[position]
                    facultyPosition = position
                    facultyTypeLeaveType = if (ftCategory != null && ftCategory.id != -1) {
                        if (requireView().findViewById<Spinner>(R.id.spinnerFacultyType).selectedItemPosition > 0) {
                            requireView().findViewById<View>(R.id.viewFacultyTypeLine).applyLineColor(com.norlemex.classroom.R.color.colorAssignment)
                        }
                        requireView().findViewById<TextView>(R.id.tvSelectFacultyType).text = ftCategory.leaveType
                        requireView().findViewById<Spinner>(R.id.spinnerFacultyType).setSelection(position)
                        requireView().findViewById<TextView>(R.id.tvSelectFacultyType).error = null
                        ftCategory.leaveType
                    } else {
                        requireView().findViewById<TextView>(R.id.tvSelectFacultyType).text = facultyTypeList[0].leaveType
                        facultyTypeList[0].leaveType
                    }
                }
            }
        }
        override fun onNothingSelected(parent: AdapterView<*>?) {
            // not in use
        }
    }

    /**
     * Fills the view's background with the color resource resolved through ResourceUtils.
     */
    private fun View.applyLineColor(colorRes: Int): Boolean {
        setBackgroundColor(ResourceUtils.getColor(colorRes))
        return false
    }

    private fun setClickListeners() {
        // For each dropdown, set activeDropdown when a dropdown is tapped
        requireView().findViewById<TextView>(R.id.tvSelectFacultyTitle).setOnClickListener {
            // Setting activeDropdown before performClick routes the selection callback that
            // follows to the title branch of itemSelectedListener.
            activeDropdown = 1
            requireView().findViewById<Spinner>(R.id.spinnerFacultyTitle).performClick()
        }
        requireView().findViewById<TextView>(R.id.tvSelectGender).setOnClickListener {
            // Same pattern for gender: record dropdown 2, then open its spinner.
            activeDropdown = 2
            requireView().findViewById<Spinner>(R.id.spinnerGender).performClick()
        }
        requireView().findViewById<TextView>(R.id.tvSelectFacultyType).setOnClickListener {
            // Same pattern for faculty type: record dropdown 3, then open its spinner.
            activeDropdown = 3
            requireView().findViewById<Spinner>(R.id.spinnerFacultyType).performClick()
        }
        binding!!.tvOk.setOnClickListener {
            validateForm()
        }
        binding!!.tvCancel.setOnClickListener {
            // No action on cancel
        }
    }

    /**
     * Checks fields in screen order and returns at the first failure, so each tap of OK shows at
     * most one new error. The dropdown checks use the stored positions rather than reading the
     * spinners.
     */
    private fun validateForm() {
        // Title validation
        if (titlePrefixList[titlePosition].id == -1) {
            requireView().findViewById<TextView>(R.id.tvSelectFacultyTitle).error = ResourceUtils.getString(R.string.select_faculty_title)
            requireView().findViewById<TextView>(R.id.tvSelectFacultyTitle).requestFocus()
            return
        }
        // First name validation
        val edtFirstName = requireView().findViewById<EditText>(R.id.edtFirstName)
        // Only an empty string fails, so input made only of spaces passes this check.
        if (edtFirstName.text.toString().isEmpty()) {
            edtFirstName.error = ResourceUtils.getString(R.string.name_should_not_be_empty)
            requireView().findViewById<EditText>(R.id.edtFirstName).requestFocus()
            return
        }
        // Last name validation
        val edtLastName = requireView().findViewById<EditText>(R.id.edtLastName)
        if (edtLastName.text.toString().isEmpty()) {
            edtLastName.error = ResourceUtils.getString(R.string.name_should_not_be_empty)
            requireView().findViewById<EditText>(R.id.edtLastName).requestFocus()
            return
        }
        // Gender validation
        if (genderList[genderPosition].id == -1) {
            requireView().findViewById<TextView>(R.id.tvSelectGender).error = ResourceUtils.getString(R.string.select_gender)
            requireView().findViewById<TextView>(R.id.tvSelectGender).requestFocus()
            return
        }
        // Faculty type validation
        if (facultyTypeList[facultyPosition].id == -1) {
            requireView().findViewById<TextView>(R.id.tvSelectFacultyType).error =
                ResourceUtils.getString(R.string.select_faculty_type)
            requireView().findViewById<TextView>(R.id.tvSelectFacultyType).requestFocus()
            return
        }
        // Domain/Department validation
        val edtDomainDepartment = requireView().findViewById<EditText>(R.id.edtDomainDepartment)
        if (edtDomainDepartment.text.toString().isEmpty()) {
            edtDomainDepartment.error = ResourceUtils.getString(R.string.domain_dept_empty)
            requireView().findViewById<EditText>(R.id.edtDomainDepartment).requestFocus()
            return
        }
        // Mobile validation
        val edtMobile = requireView().findViewById<EditText>(R.id.edtMobile)
        if (edtMobile.text.toString().isEmpty()) {
            edtMobile.error = ResourceUtils.getString(R.string.mobile_no_empty)
            requireView().findViewById<EditText>(R.id.edtMobile).requestFocus()
            return
        }
        // Runs after the empty check and tests only length: "98765" (5 characters) fails, and any
        // text of 10 or more characters passes.
        if (edtMobile.text.length < 10) {
            edtMobile.error = ResourceUtils.getString(R.string.Enter_ten_digit_mobile_no)
            requireView().findViewById<EditText>(R.id.edtMobile).requestFocus()
            return
        }
        // Email validation
        val edtEmail = requireView().findViewById<EditText>(R.id.edtEmail)
        // Email format rules live in AppUtils.isValidEmail; an empty field goes through the same
        // call.
        if (!AppUtils.isValidEmail(edtEmail.text.toString())) {
            edtEmail.error = ResourceUtils.getString(R.string.invalid_email)
            requireView().findViewById<EditText>(R.id.edtEmail).requestFocus()
            return
        }
    }

    private fun setDropdownIcons() {
        // Puts the down-arrow drawable at the end of each selector label. context!! and
        // getDrawable!! throw if the fragment is detached or the drawable cannot be loaded, and
        // onViewCreated's catch absorbs that.
        requireView().findViewById<TextView>(R.id.tvSelectFacultyTitle)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context!!, R.drawable.ic_down)!!, null)
        requireView().findViewById<TextView>(R.id.tvSelectGender)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context!!, R.drawable.ic_down)!!, null)
        requireView().findViewById<TextView>(R.id.tvSelectFacultyType)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context!!, R.drawable.ic_down)!!, null)
        // Date/month/year dropdowns
        requireView().findViewById<TextView>(R.id.tvSelectDate)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context!!, R.drawable.ic_down)!!, null)
        // The date, month and year labels only get the arrow icon here; no spinner or listener in
        // this class is tied to them.
        requireView().findViewById<TextView>(R.id.tvSelectMonth)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context!!, R.drawable.ic_down)!!, null)
        requireView().findViewById<TextView>(R.id.tvSelectYear)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context!!, R.drawable.ic_down)!!, null)
    }
}
