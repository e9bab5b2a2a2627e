/*
 * Loads one internship project from the server and turns its weekly reviews into pager tabs; the
 * empty view, the no-internet view and a loading dialog cover the other outcomes. loadProject
 * takes the student and batch from the create arguments or from the signed-in user. It may first
 * go through a token request whose broadcast restarts the load, then sends one GET whose answer
 * reaches onResponse or onError. Every outcome ends in showState, which sets the three views and
 * stops both loading indicators. The parsed project is kept so the bottom strip can open the log
 * book and the weekly feedback sheet.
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.ActivityLogBook
import com.norlemex.classroom.activities.WeeklyIntershipFeedbackActivity
import com.norlemex.classroom.adapters.TabFragmentAdapter
import com.norlemex.classroom.database2.AcademicPatternDao
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.InternshipBinding
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.model.PerformanceReport
import com.norlemex.classroom.model.WeeklyReview
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.ApiUrls
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.network.NetworkWrapper.ResponseListener
import com.norlemex.network.codes.VolleyNetworkWrapper
import org.json.JSONArray
import org.json.JSONObject

/**
 * One intern's internship: a tab per reviewed week with its mentors' feedback
 * (WeeklyInternshipFeedbackFragment), and the log book of the project period from the bottom
 * strip. A mentor opens it with the intern's report (create); a student, from the drawer, sees
 * their own.
 */
class StudentInternshipFragment : Fragment(), ResponseListener {

    private lateinit var binding: InternshipBinding
    /**
     * Created on the first load and reused; showState dismisses it.
     */
    private var dialog: Dialog? = null
    /**
     * Null until a project has been shown, and openLogBook does nothing before that.
     */
    private var project: JSONObject? = null

    companion object {
        /**
         * Used both as the tag given to AuthManager.requestToken and as the action tokenReceiver
         * listens for.
         */
        private const val TOKEN_TAG = "GET_INTERNSHIP"
        private const val PROJECT_CODE = 171

        /**
         * The intern list's report: weekNumber holds the student id, batch the batch id.
         */
        fun create(internData: PerformanceReport): StudentInternshipFragment {
            val fragment = StudentInternshipFragment()
            val args = Bundle()
            args.putParcelable("internData", internData)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_internship, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull to refresh, retry and the first display all go through loadProject.
        binding.refreshInternship.setOnRefreshListener { loadProject() }
        binding.includedViewNoInternet.retryButton.setOnClickListener { loadProject() }
        binding.openWeeklyBottomSheet.setOnClickListener { openLogBook() }
        loadProject()
    }

    // AuthManager.requestToken answers with this broadcast once a renewed token is stored.
    private val tokenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A failed renewal shows the no-internet view, whose retry starts the whole load
            // again.
            if (intent.getBooleanExtra("result", false)) loadProject() else showState(View.GONE, View.VISIBLE, View.GONE)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Without arguments the screen was opened from the drawer, so it sets its own title;
            // when a mentor opens it through create, the title is left as it is.
            if (arguments == null) (activity as StringFlagCallback).onStringFlag(ResourceUtils.getString(R.string.internship), false)
            // The receiver is registered only while the fragment is resumed and only for
            // broadcasts from this app. onPause removes it, so a token answer that arrives while
            // paused is never seen.
            ContextCompat.registerReceiver(activity!!, tokenReceiver, IntentFilter(TOKEN_TAG), ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (exception: Exception) {
            AppLogger.logError(exception.message, exception)
        }
    }

    override fun onPause() {
        super.onPause()
        activity!!.unregisterReceiver(tokenReceiver)
    }

    private fun loadProject() {
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showState(View.GONE, View.VISIBLE, View.GONE)
            return
        }
        // The dialog is shown before the token branch, so that path also waits on showState to
        // close it.
        showProgress()
        // When AuthManager.isTokenValid() returns true, no project request is sent here; the load
        // waits for tokenReceiver to call loadProject again.
        if (AuthManager.isTokenValid()) {
            AuthManager.requestToken(TOKEN_TAG)
            return
        }
        val report: PerformanceReport? = arguments?.getParcelable("internData")
        // A mentor's report supplies both ids. A student falls back to the stored user's id and
        // the current batch, and with no current batch the batch id becomes 0.
        val studentId = report?.weekNumber ?: UserDao().user.id.toInt()
        val batchId = report?.batch ?: (AcademicPatternDao().currentBatchId ?: "0").toInt()
        // The answer comes back through onResponse or onError under PROJECT_CODE.
        VolleyNetworkWrapper(PROJECT_CODE, this).request(Request.Method.GET, ApiUrls.studentProjectDetailsUrl(studentId, batchId))
    }

    /**
     * The project's weekly reviews become the tabs, newest week last.
     */
    private fun showProject(json: JSONObject) {
        project = json
        // A project without weeklyReviews is read as an empty list and lands in the empty view,
        // which shows the project name.
        val reviews = json.optJSONArray("weeklyReviews") ?: JSONArray()
        val weeks: ArrayList<WeeklyReview> = Gson().fromJson(reviews.toString(), object : TypeToken<ArrayList<WeeklyReview>>() {}.type)
        if (weeks.isEmpty()) {
            showState(View.VISIBLE, View.GONE, View.GONE)
            binding.includedViewEmpty.emptyMessageText.text = json.optString("projectName")
            return
        }
        val adapter = TabFragmentAdapter(childFragmentManager, activity)
        for (week in weeks) {
            // The duration is the week's start and end dates joined with a dash.
            val duration = week.weekStartDate + " - " + week.weekEndDate
            // The arguments WeeklyInternshipFeedbackFragment's Companion.newInstance sets (Kotlin
            // sees that Java Companion only as a class).
            val page = WeeklyInternshipFeedbackFragment()
            val args = Bundle()
            args.putParcelable("week", week)
            args.putString("duration", duration)
            page.arguments = args
            // Each tab is titled with the week label followed by the week's weekCount.
            adapter.addFragment(page, ResourceUtils.getString(R.string.week) + " " + week.weekCount)
        }
        binding.viewPager.adapter = adapter
        binding.internshipTabLayout.setupWithViewPager(binding.viewPager)
        // The strip's up arrow opens every week's feedback in one sheet.
        binding.bottomSheetUpImage.setOnClickListener {
            // The whole week list goes to the sheet, not only the selected tab.
            startActivity(Intent(activity, WeeklyIntershipFeedbackActivity::class.java).putParcelableArrayListExtra("weeklyInternshipFeedback", weeks))
        }
        showState(View.GONE, View.GONE, View.VISIBLE)
    }

    private fun openLogBook() {
        val json = project ?: return
        val intent = Intent(activity, ActivityLogBook::class.java)
        intent.putExtra("projectName", json.optString("projectName"))
        intent.putExtra("startDate", json.optString("projectStartDate"))
        intent.putExtra("endDate", json.optString("projectEndDate"))
        // the day's objectives and tasks are asked for by these
        for (key in arrayOf("projectId", "studentId", "batchId", "semesterId")) intent.putExtra(key, json.optString(key))
        startActivity(intent)
    }

    private fun showState(emptyVisibility: Int, noInternetVisibility: Int, contentVisibility: Int) {
        binding.includedViewEmpty.root.visibility = emptyVisibility
        binding.includedViewNoInternet.container.visibility = noInternetVisibility
        binding.contentLayout.visibility = contentVisibility
        // Every outcome passes through here, so this is where both the loading dialog and the
        // refresh spinner are ended.
        if (dialog?.isShowing == true) dialog!!.dismiss()
        binding.refreshInternship.isRefreshing = false
    }

    private fun showProgress() {
        if (dialog == null) dialog = DialogHelper.createLoadingDialog(activity)
        // During a pull to refresh the spinner already shows progress, so the dialog is skipped.
        if (!binding.refreshInternship.isRefreshing) dialog!!.show()
    }

    override fun onResponse(responseObject: Any, message: String, code: Int) {
        try {
            // The service answers with the project object, or an array holding it.
            val text = responseObject.toString().trim()
            // An empty array such as [] yields no first object, which shows the empty view.
            val json = if (text.startsWith("[")) JSONArray(text).optJSONObject(0) else JSONObject(text)
            if (json == null) showState(View.VISIBLE, View.GONE, View.GONE) else showProject(json)
        } catch (exception: Exception) {
            // Unparsable text is logged and shown as an empty project.
            AppLogger.logError(exception.message, exception)
            showState(View.VISIBLE, View.GONE, View.GONE)
        }
    }

    override fun onError(responseObject: Any, volleyError: String, code: Int) {
        // Any request error shows the no-internet view with its retry button, whatever the cause.
        showState(View.GONE, View.VISIBLE, View.GONE)
    }
}
