/*
 * Runs the sub-course master screen in a fixed chain. loadCourses fetches the campus courses, and
 * the COURSES_CODE answer fills the course spinner and then fetches the campus sub-courses. The
 * LIST_CODE answer shows those sub-courses through CourseAdapter, or shows an empty message.
 * addSubCourse POSTs a sub-course built from the form and reloads the whole chain on success.
 * onContentChanged PUTs a row edited in the adapter, and the row is written back only when the
 * server accepts it. The companion's request codes route every answer through onResponse and
 * onError. tokenReceiver, registered only between onResume and onPause, restarts the chain after a
 * token renewal.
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
import com.norlemex.classroom.listeners.ContentCallback
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.model.ShareItem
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
 * Sub-course master (admin drawer): lists the campus sub-courses in CourseAdapter's sub-course
 * mode, saves a row edited there (PUT) and adds one through the card_add_update_sub_course form
 * (POST). Each sub-course belongs to a course, picked from the campus courses.
 */
class SubCourseFragment : Fragment(), ResponseListener, ContentCallback {

    private var subCourses = ArrayList<ShareItem>()
    /**
     * Filled by the COURSES_CODE answer in the same order as the spinner's names, so a spinner
     * position is an index into this list, which addSubCourse relies on.
     */
    private var courses = ArrayList<CourseDetails>()
    private lateinit var binding: MasterBaseBinding
    private var adapter: CourseAdapter? = null
    private var dialog: Dialog? = null
    /**
     * Set by onContentChanged and read back by the UPDATE_CODE answer, so the edited row outlives
     * the PUT request; -1 until the first edit.
     */
    private var editedPosition = -1
    private var editedSubCourse: ShareItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_master_add_update_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout holds the forms of every master; this screen keeps only the sub-course form.
        binding.cardAddUpdateCourse.root.visibility = View.GONE
        binding.cardAddClassroom.root.visibility = View.GONE
        binding.cardAddPatterns.root.visibility = View.GONE
        binding.recyclerView.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val form = binding.cardAddUpdateSubCourse
        // Clears both text fields before expanding the form, but the course spinner keeps its last
        // selection.
        binding.fabAddMasters.setOnClickListener {
            form.etDescription.setText("")
            form.etTitle.setText("")
            binding.expandableLayout.expand()
        }
        form.tvFirst.setOnClickListener { binding.expandableLayout.collapse() }
        form.tvSecond.setOnClickListener { addSubCourse() }
        // Pull-to-refresh and the no-internet retry both restart from the courses, never from the
        // sub-courses alone, so the spinner and the rows' course choices stay current.
        binding.recyclerView.refreshLayout.setOnRefreshListener { loadCourses() }
        binding.viewNoInternet.retryButton.setOnClickListener { loadCourses() }
        loadCourses()
    }

    // AuthManager.requestToken answers with this broadcast once a renewed token is stored.
    private val tokenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A failed renewal lands on the no-internet view, whose retry button calls loadCourses
            // again.
            if (intent.getBooleanExtra("result", false)) loadCourses() else showState(View.GONE, View.VISIBLE, View.GONE, null)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            (activity as StringFlagCallback).onStringFlag(ResourceUtils.getString(R.string.subCourse), false)
            binding.setHeaderTitle(ResourceUtils.getString(R.string.subCourse))
            // Registered on every resume and unregistered in onPause, so a renewal answer that
            // arrives while the screen is paused is not received; RECEIVER_NOT_EXPORTED accepts
            // only broadcasts from within the app.
            ContextCompat.registerReceiver(activity!!, tokenReceiver, IntentFilter(TOKEN_TAG), ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (exception: Exception) {
            AppLogger.logError(exception.message, exception)
        }
    }

    override fun onPause() {
        super.onPause()
        activity!!.unregisterReceiver(tokenReceiver)
    }

    /**
     * The courses come first (the sub-course rows pick among them), then the sub-courses.
     */
    private fun loadCourses() {
        // When offline, no request is made and the no-internet view is shown directly.
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showState(View.GONE, View.VISIBLE, View.GONE, null)
            return
        }
        showProgress()
        // When isTokenValid answers true, a token request tagged TOKEN_TAG goes out and the load
        // continues in tokenReceiver; otherwise the courses are requested at once.
        if (AuthManager.isTokenValid()) {
            AuthManager.requestToken(TOKEN_TAG)
        } else {
            VolleyNetworkWrapper(COURSES_CODE, this).request(Request.Method.GET, MobileApiUrls.courseByCampusUrl(UserDao().user.campusId.toInt()))
        }
    }

    /**
     * order holds the course id, name the course name, label the sub-course name, code its
     * description and level the sub-course id.
     */
    private fun subCourseBody(subCourse: ShareItem): JSONObject {
        val body = JSONObject()
        body.put("subCourseId", subCourse.level)
        body.put("courseId", subCourse.order)
        body.put("courseName", subCourse.name)
        body.put("subCourseName", subCourse.label)
        body.put("description", subCourse.code)
        // The campus id comes from the stored user, the same value the list URLs use.
        body.put("campusId", UserDao().user.campusId)
        return body
    }

    private fun addSubCourse() {
        val form = binding.cardAddUpdateSubCourse
        // An empty spinner reports position -1 and fails this check. With three courses only
        // positions 0 to 2 pass, so courses[course] below cannot go out of range.
        val course = form.spinnerType.selectedItemPosition
        if (course < 0 || course >= courses.size) {
            Toast.makeText(activity, ResourceUtils.getString(R.string.select_course), Toast.LENGTH_SHORT).show()
            return
        }
        // Only etDescription is required, and it becomes the sub-course name (label); etTitle goes
        // into code and may be empty.
        if (form.etDescription.text.toString().trim().isEmpty()) {
            form.ilFirst.error = ResourceUtils.getString(R.string.please_enter_sub_course_name)
            return
        }
        // level, the sub-course id, is not set here, so the POST body carries whatever ShareItem
        // holds for it.
        val subCourse = ShareItem()
        subCourse.order = courses[course].courseId
        subCourse.name = courses[course].courseName
        subCourse.label = form.etDescription.text.toString().trim()
        subCourse.code = form.etTitle.text.toString().trim()
        showProgress()
        VolleyNetworkWrapper(ADD_CODE, this).requestWithBody(Request.Method.POST, MobileApiUrls.subCourseUrl, subCourseBody(subCourse))
    }

    /**
     * CourseAdapter hands over a sub-course row saved in edit mode; the server gets it by PUT and
     * the row takes the values once the server accepts them.
     */
    override fun onContentChanged(position: Int, shareItem: ShareItem) {
        editedPosition = position
        editedSubCourse = shareItem
        showProgress()
        // Sends the same body as the POST to a URL built from level, the sub-course id.
        VolleyNetworkWrapper(UPDATE_CODE, this).requestWithBody(Request.Method.PUT, MobileApiUrls.subCourseByIdUrl(shareItem.level), subCourseBody(shareItem))
    }

    private fun showState(emptyVisibility: Int, noInternetVisibility: Int, listVisibility: Int, message: String?) {
        binding.viewEmpty.root.visibility = emptyVisibility
        binding.viewNoInternet.container.visibility = noInternetVisibility
        binding.recyclerView.refreshLayout.visibility = listVisibility
        // The add button hides only while the no-internet view is visible.
        binding.fabAddMasters.visibility = if (noInternetVisibility == View.VISIBLE) View.GONE else View.VISIBLE
        // The message text changes only when the empty view is shown; with null the previous text
        // stays.
        if (emptyVisibility == View.VISIBLE && message != null) binding.viewEmpty.emptyMessageText.text = message
        // Every state change also ends both loading indicators.
        hideProgress()
    }

    private fun showProgress() {
        // The dialog is created once and reused by later calls.
        if (dialog == null) dialog = DialogHelper.createLoadingDialog(activity)
        // During a pull-to-refresh the refresh spinner already shows progress, so the dialog is
        // skipped.
        if (!binding.recyclerView.refreshLayout.isRefreshing) dialog!!.show()
    }

    private fun hideProgress() {
        if (dialog?.isShowing == true) dialog!!.dismiss()
        // Clearing isRefreshing stops a pull-to-refresh as well as the dialog.
        binding.recyclerView.refreshLayout.isRefreshing = false
    }

    override fun onResponse(responseObject: Any, message: String, code: Int) {
        try {
            when (code) {
                COURSES_CODE -> {
                    // A null parse result becomes an empty list, so the spinner gets an empty
                    // adapter rather than failing.
                    courses = Gson().fromJson(responseObject.toString(), object : TypeToken<ArrayList<CourseDetails>>() {}.type) ?: ArrayList()
                    val names = ArrayList<String>()
                    for (course in courses) names.add(course.courseName)
                    binding.cardAddUpdateSubCourse.spinnerType.adapter =
                        ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, names)
                    // The progress indicator stays up across both requests; only the LIST_CODE
                    // answer or an error hides it.
                    VolleyNetworkWrapper(LIST_CODE, this).request(Request.Method.GET, MobileApiUrls.subCourseByCampusUrl(UserDao().user.campusId.toInt()))
                }
                LIST_CODE -> {
                    hideProgress()
                    subCourses = Gson().fromJson(responseObject.toString(), object : TypeToken<ArrayList<ShareItem>>() {}.type) ?: ArrayList()
                    // The empty message is formatted with the screen title in lower case, using
                    // the device locale.
                    if (subCourses.isEmpty()) {
                        val word = ResourceUtils.getString(R.string.subCourse).lowercase(Locale.getDefault())
                        showState(View.VISIBLE, View.GONE, View.GONE, resources.getString(R.string.emptyMasterMessage, word))
                    } else {
                        showState(View.GONE, View.GONE, View.VISIBLE, null)
                        // A new adapter is built on every load, given the courses so that edited
                        // rows can choose among them, and given this fragment as its
                        // ContentCallback.
                        adapter = CourseAdapter(activity!!, false, subCourses, ArrayList(), courses, null, this)
                        binding.recyclerView.list.adapter = adapter
                    }
                }
                ADD_CODE -> {
                    hideProgress()
                    binding.expandableLayout.collapse()
                    // After an add, the whole chain is reloaded instead of inserting the new row
                    // locally.
                    loadCourses()
                }
                UPDATE_CODE -> {
                    hideProgress()
                    // The row changes on screen only after the server has accepted the PUT.
                    adapter?.updateSubCourse(editedPosition, editedSubCourse!!)
                }
            }
        } catch (exception: Exception) {
            // A parse or cast failure only hides progress and logs; the visible state views stay
            // as they were.
            hideProgress()
            AppLogger.logError(exception.message, exception)
        }
    }

    override fun onError(responseObject: Any, volleyError: String, code: Int) {
        // Errors on the two load requests show the no-internet view with retry. Errors on add or
        // update only toast, leaving the form and list untouched.
        if (code == LIST_CODE || code == COURSES_CODE) {
            showState(View.GONE, View.VISIBLE, View.GONE, null)
        } else {
            hideProgress()
            Toast.makeText(activity, volleyError, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Serves both as the tag passed to requestToken and as the broadcast action that
         * tokenReceiver filters on; the four codes below must stay distinct for onResponse to
         * route each answer.
         */
        private const val TOKEN_TAG = "GET_SUB_COURSES"
        private const val COURSES_CODE = 230
        private const val LIST_CODE = 231
        private const val ADD_CODE = 232
        private const val UPDATE_CODE = 233
    }
}
