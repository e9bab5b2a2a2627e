/*
 * Runs the course master screen. loadCourses fetches the campus courses, and onResponse with
 * LIST_CODE stores them, derives the category list from them with buildCategories, and binds
 * CourseAdapter. A new course comes from the form through addCourse (POST, then reload); an edit
 * made in the adapter comes back through onItemSelected (PUT), and the UPDATE_CODE response
 * applies it to the remembered row through adapter.updateCourse. courseBody builds the JSON for
 * both requests, and tokenReceiver, registered only while the screen is resumed, resumes a load
 * after a token renewal.
 */
package com.norlemex.classroom.faculty

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.CourseAdapter
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.MasterBaseBinding
import com.norlemex.classroom.listeners.ItemSelectionListener
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.model.CourseCategory
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.entities.CourseDetails
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.network.NetworkWrapper.ResponseListener
import com.norlemex.network.codes.VolleyNetworkWrapper
import org.json.JSONObject
import java.util.Locale

/**
 * Course master (admin drawer): lists the campus courses in CourseAdapter's course mode, saves a
 * row edited there (PUT) and adds a course through the card_add_update_course form (POST).
 */
class CourseDetailFragment : Fragment(), ResponseListener, ItemSelectionListener {

    /**
     * Replaced by each list response; buildCategories derives categories from it, so the two are
     * always refreshed together.
     */
    private var courses = ArrayList<CourseDetails>()
    // CourseAdapter reads courseCategoryId as an index into this list.
    private val categories = ArrayList<CourseCategory>()
    private lateinit var binding: MasterBaseBinding
    /**
     * Stays null until the first non-empty list response, and the UPDATE_CODE branch skips the row
     * update while it is null.
     */
    private var adapter: CourseAdapter? = null
    private var dialog: Dialog? = null
    /**
     * editedPosition and editedCourse remember the row sent by onItemSelected until its PUT is
     * answered; a second edit before then overwrites them.
     */
    private var editedPosition = -1
    private var editedCourse: CourseDetails? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_master_add_update_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout holds the forms of every master; this screen keeps only the course form.
        binding.cardAddUpdateSubCourse.root.visibility = View.GONE
        binding.cardAddClassroom.root.visibility = View.GONE
        binding.cardAddPatterns.root.visibility = View.GONE
        binding.recyclerView.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val form = binding.cardAddUpdateCourse
        // Clears only the text boxes; the category spinner keeps its last selection.
        binding.fabAddMasters.setOnClickListener {
            form.etCourseName.setText("")
            form.etCourseFullName.setText("")
            form.etCourseCode.setText("")
            binding.expandableLayout.expand()
        }
        form.tvCancel.setOnClickListener { binding.expandableLayout.collapse() }
        form.tvOk.setOnClickListener { addCourse() }
        binding.recyclerView.refreshLayout.setOnRefreshListener { loadCourses() }
        binding.viewNoInternet.retryButton.setOnClickListener { loadCourses() }
        loadCourses()
    }

    // AuthManager.requestToken answers with this broadcast once a renewed token is stored.
    private val tokenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("result", false)) loadCourses() else showState(View.GONE, View.VISIBLE, View.GONE, null)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            (activity as StringFlagCallback).onStringFlag(ResourceUtils.getString(R.string.course), false)
            binding.setHeaderTitle(ResourceUtils.getString(R.string.course))
            ContextCompat.registerReceiver(activity!!, tokenReceiver, IntentFilter(TOKEN_TAG), ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (exception: Exception) {
            AppLogger.logError(exception.message, exception)
        }
    }

    override fun onPause() {
        super.onPause()
        activity!!.unregisterReceiver(tokenReceiver)
    }

    private fun loadCourses() {
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showState(View.GONE, View.VISIBLE, View.GONE, null)
            return
        }
        showProgress()
        // A true isTokenValid defers the GET: requestToken is called, and tokenReceiver calls
        // loadCourses again when a successful broadcast arrives.
        if (AuthManager.isTokenValid()) {
            AuthManager.requestToken(TOKEN_TAG)
        } else {
            VolleyNetworkWrapper(LIST_CODE, this).request(Request.Method.GET, MobileApiUrls.courseByCampusUrl(UserDao().user.campusId.toInt()))
        }
    }

    /**
     * Shared by the POST in addCourse and the PUT in onItemSelected, so both send the same keys.
     * campusId always comes from the stored user, never from the course.
     */
    private fun courseBody(course: CourseDetails): JSONObject {
        val body = JSONObject()
        body.put("courseId", course.courseId)
        body.put("courseName", course.courseName)
        body.put("courseFullName", course.courseFullName)
        body.put("courseCode", course.courseCode)
        body.put("courseCategoryId", course.courseCategoryId)
        body.put("courseCategoryName", course.courseCategoryName)
        body.put("campusId", UserDao().user.campusId)
        return body
    }

    private fun addCourse() {
        val form = binding.cardAddUpdateCourse
        if (form.etCourseName.text.toString().trim().isEmpty()) {
            form.ilCourseName.error = ResourceUtils.getString(R.string.please_enter_course_name)
            return
        }
        // Name, then code, then category are checked in turn, and only the first failure is shown.
        if (form.etCourseCode.text.toString().trim().isEmpty()) {
            form.ilCourseCode.error = ResourceUtils.getString(R.string.please_enter_course_code)
            return
        }
        // selectedItemPosition is -1 when nothing is selected, for example when the spinner is
        // empty because no course was loaded; the range check rejects that case.
        val category = form.spinnerCourseCategory.selectedItemPosition
        if (category < 0 || category >= categories.size) {
            Toast.makeText(activity, ResourceUtils.getString(R.string.please_select_course_category), Toast.LENGTH_SHORT).show()
            return
        }
        val course = CourseDetails()
        course.courseName = form.etCourseName.text.toString().trim()
        course.courseFullName = form.etCourseFullName.text.toString().trim()
        course.courseCode = form.etCourseCode.text.toString().trim()
        // buildCategories puts each category at the index equal to its id, so the spinner position
        // is the category id; for example, position 3 sends courseCategoryId 3.
        course.courseCategoryId = categories[category].id
        course.courseCategoryName = categories[category].leaveType
        showProgress()
        VolleyNetworkWrapper(ADD_CODE, this).requestWithBody(Request.Method.POST, MobileApiUrls.courseUrl, courseBody(course))
    }

    /**
     * CourseAdapter hands over a course row saved in edit mode; the server gets it by PUT and the
     * row takes the values once the server accepts them.
     */
    override fun onItemSelected(position: Int, courseDetails: CourseDetails) {
        // Stored before the request so onResponse knows which row to update.
        editedPosition = position
        editedCourse = courseDetails
        showProgress()
        VolleyNetworkWrapper(UPDATE_CODE, this).requestWithBody(Request.Method.PUT, MobileApiUrls.courseByIdUrl(courseDetails.courseId), courseBody(courseDetails))
    }

    /**
     * The category list is built from the courses themselves: each course's category name is
     * placed at its courseCategoryId.
     */
    private fun buildCategories() {
        categories.clear()
        for (course in courses) {
            // Pads the list with blank-named categories up to the course's id so the id can serve
            // as an index. For example, courses with ids 2 and 0 give three entries, with index 1
            // left blank.
            while (categories.size <= course.courseCategoryId) {
                val category = CourseCategory()
                category.id = categories.size
                category.leaveType = ""
                categories.add(category)
            }
            // A later course with the same id overwrites the name, so the last course's category
            // name wins.
            categories[course.courseCategoryId].leaveType = course.courseCategoryName
        }
        val names = ArrayList<String>()
        for (category in categories) names.add(category.leaveType)
        // Blank padding entries also appear in the spinner as empty rows.
        binding.cardAddUpdateCourse.spinnerCourseCategory.adapter =
            ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, names)
    }

    /**
     * Selects the empty, no-internet or list view, hides the add button only together with the
     * no-internet view, and ends any progress display.
     */
    private fun showState(emptyVisibility: Int, noInternetVisibility: Int, listVisibility: Int, message: String?) {
        binding.viewEmpty.root.visibility = emptyVisibility
        binding.viewNoInternet.container.visibility = noInternetVisibility
        binding.recyclerView.refreshLayout.visibility = listVisibility
        binding.fabAddMasters.visibility = if (noInternetVisibility == View.VISIBLE) View.GONE else View.VISIBLE
        if (emptyVisibility == View.VISIBLE && message != null) binding.viewEmpty.emptyMessageText.text = message
        hideProgress()
    }

    private fun showProgress() {
        if (dialog == null) dialog = DialogHelper.createLoadingDialog(activity)
        // Not shown over a pull-to-refresh, which has its own spinner.
        if (!binding.recyclerView.refreshLayout.isRefreshing) dialog!!.show()
    }

    /**
     * Ends both the loading dialog and the refresh spinner.
     */
    private fun hideProgress() {
        if (dialog?.isShowing == true) dialog!!.dismiss()
        binding.recyclerView.refreshLayout.isRefreshing = false
    }

    override fun onResponse(responseObject: Any, message: String, code: Int) {
        hideProgress()
        try {
            when (code) {
                LIST_CODE -> {
                    courses = Gson().fromJson(responseObject.toString(), object : TypeToken<ArrayList<CourseDetails>>() {}.type) ?: ArrayList()
                    // Categories are rebuilt before the empty check, so the spinner is refreshed
                    // even when no course came back; the spinner is then empty and addCourse
                    // refuses to save.
                    buildCategories()
                    if (courses.isEmpty()) {
                        val word = ResourceUtils.getString(R.string.course).lowercase(Locale.getDefault())
                        showState(View.VISIBLE, View.GONE, View.GONE, resources.getString(R.string.emptyMasterMessage, word))
                    } else {
                        showState(View.GONE, View.GONE, View.VISIBLE, null)
                        // The fragment is passed as the ItemSelectionListener, which is how edited
                        // rows reach onItemSelected.
                        adapter = CourseAdapter(activity!!, true, courses, categories, courses, this, null)
                        binding.recyclerView.list.adapter = adapter
                    }
                }
                ADD_CODE -> {
                    binding.expandableLayout.collapse()
                    // A new course is shown by reloading the whole list, which also rebuilds the
                    // categories.
                    loadCourses()
                }
                // Uses the position and course stored by onItemSelected; the list is not reloaded.
                UPDATE_CODE -> adapter?.updateCourse(editedPosition, editedCourse!!, categories)
            }
        } catch (exception: Exception) {
            AppLogger.logError(exception.message, exception)
        }
    }

    override fun onError(responseObject: Any, volleyError: String, code: Int) {
        // Only a list failure switches to the no-internet view; add and update failures keep the
        // screen as it is and toast the error.
        if (code == LIST_CODE) {
            showState(View.GONE, View.VISIBLE, View.GONE, null)
        } else {
            hideProgress()
            Toast.makeText(activity, volleyError, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * TOKEN_TAG doubles as the broadcast action tokenReceiver filters on, and the three codes
         * route responses in onResponse and onError.
         */
        private const val TOKEN_TAG = "GET_COURSES"
        private const val LIST_CODE = 221
        private const val ADD_CODE = 222
        private const val UPDATE_CODE = 223
    }
}
