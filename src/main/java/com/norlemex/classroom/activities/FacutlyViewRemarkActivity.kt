/*
 * Shows one feedback session's details and the remarks given on it, fetched from the server as a
 * JSON array. onCreate runs the steps in order: bindEvents inflates the layout, reads the session
 * and campus from the intent and reformats its dates, then fetchRemarks issues request code 128 or
 * shows the no-internet view. The reply comes back through onFlagged into showRemarks, which fills
 * the RecyclerView. updateViewState and the loading dialog share the job of switching between the
 * no-internet, remark-card and empty views, and tokenReceiver retries the fetch after a token
 * broadcast.
 */
package com.norlemex.classroom.activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.norlemex.classroom.ClassRoomAppController
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.RemarkAdapter
import com.norlemex.classroom.databinding.BaseSectionDetailBinding
import com.norlemex.classroom.listeners.FlaggedCallback
import com.norlemex.classroom.model.FeedbackReport
import com.norlemex.classroom.network.LeaveImageMapper.ApiUrls
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.WebServiceCaller
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.AppUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.view.ExpandableLayout

import org.json.JSONArray

/**
 * Receives WebServiceCaller results through FlaggedCallback.onFlagged, keyed by request code.
 */
class FacutlyViewRemarkActivity : BaseActivity(), FlaggedCallback {
    private var loadingDialog: Dialog? = null
    private var binding: BaseSectionDetailBinding? = null
    private var feedbackSession: FeedbackReport? = null
    /**
     * Parsed from the string extra "campus_id"; it stays 0 when the extras are missing.
     */
    private var campusId: Int = 0
    /**
     * Insertion-ordered set, so a remark repeated in the reply is listed once, in first-seen
     * order; it is never cleared, so a later fetch adds to it.
     */
    private val remarks: MutableSet<String> = LinkedHashSet()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        try {
            // Must run first: it sets the content view and binding and loads feedbackSession,
            // which every later step dereferences with !!.
            bindEvents()
            setupToolbar()
            applyIconTint()
            fetchRemarks()
            setupListeners()
            setupExtras()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume and removed in onStop, so the receiver only fires while the
        // screen is in the foreground.
        registerReceiver(tokenReceiver, IntentFilter("auth_token_updated"))
    }

    override fun onStop() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, hence the catch.
            unregisterReceiver(tokenReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }

    override fun initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, javaClass.simpleName, null)
    }

    override fun bindEvents() {
        try {
            binding =
                DataBindingUtil.setContentView(this, R.layout.activity_faculty_view_remark)
            // Both extras are required; without them the binding gets no section item and
            // feedbackSession stays null.
            if (intent.hasExtra("feedbackOverallSessionPojo") && intent.hasExtra("campus_id")) {
                feedbackSession = intent.extras!!.getParcelable("feedbackOverallSessionPojo")
                campusId = intent.extras!!.getString("campus_id")!!.toInt()
                try {
                    // The session's author field holds an ISO date and its email field holds a
                    // time range; both are rewritten only when a date is present and the range
                    // contains "to".
                    if (!AppUtils.valueOrNA(feedbackSession!!.author).equals("NA", true)) {
                        if (feedbackSession!!.email.contains("to", true)) {
                            val formattedDate = TimeStamps.reformatDate(feedbackSession!!.author, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy")
                            // For example, "09:00:00to17:00:00" splits into "09:00:00" and
                            // "17:00:00", which become "9:00AM To 5:00PM".
                            val timeArray = feedbackSession!!.email.replace("\\s+", "").split("to", ignoreCase = true)
                            val startTime = TimeStamps.reformatDate(timeArray[0], "HH:mm:ss", "h:mma")
                            val endTime = TimeStamps.reformatDate(timeArray[1], "HH:mm:ss", "h:mma")
                            feedbackSession!!.author = formattedDate.toString()
                            feedbackSession!!.email = "$startTime To $endTime"
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding!!.setSectionItem(feedbackSession)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    private fun fetchRemarks() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                // Hides all three state views before the loading dialog appears.
                updateViewState(View.GONE, View.GONE, View.GONE, null)
                showDialog()
                // When isTokenValid returns true, refreshToken is called and no request is sent
                // here; tokenReceiver calls this method again once a successful auth_token_updated
                // broadcast arrives.
                if (AuthManager.isTokenValid()) {
                    AuthManager.refreshToken()
                } else {
                    // Request code 128 is the one that onFlagged routes to showRemarks.
                    WebServiceCaller(128, this).getJsonArray(
                        Request.Method.GET, ApiUrls.feedbackReportUrl(
                            feedbackSession!!.pageCount,
                            feedbackSession!!.reportId,
                            campusId
                        )
                    )
                }
            } else {
                updateViewState(View.VISIBLE, View.GONE, View.GONE, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    private fun setupListeners() {
        findViewById<LinearLayout>(R.id.ll_sectionDetail).setOnClickListener {
            // Toggles the detail panel; the three-dot icon is shown only while the panel is
            // collapsed.
            if (findViewById<ExpandableLayout>(R.id.layout_detail).isExpanded()) {
                findViewById<ExpandableLayout>(R.id.layout_detail).collapse()
                findViewById<ImageView>(R.id.imgViewThreeDotIcon).visibility = View.VISIBLE
            } else {
                findViewById<ExpandableLayout>(R.id.layout_detail).expand()
                findViewById<ImageView>(R.id.imgViewThreeDotIcon).visibility = View.INVISIBLE
            }
        }
        binding!!.noInternetView.retryButton.setOnClickListener{
            // Retry runs the same connectivity check and fetch again.
            fetchRemarks()
        }
    }

    private val tokenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only a broadcast whose boolean "result" is true triggers a new fetch; a false or
            // absent extra is ignored.
            if (intent.action!!.equals("auth_token_updated", ignoreCase = true)) {
                val result = intent.getBooleanExtra("result", false)
                if (result) fetchRemarks()
            }
        }
    }

    private fun setupToolbar() {
        binding?.appBarLayout?.setTitle(ResourceUtils.getString(R.string.view_remark))
        val toolbar = findViewById<View>(R.id.facultyRemark_appBar_layout)
        setSupportActionBar(toolbar.findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    fun setupExtras() {
    }

    /**
     * A non-empty array shows the remark card and the adapter, and an empty array shows the empty
     * view with the "no remark" text.
     */
    private fun showRemarks(array: JSONArray) {
        if (array.length() > 0) {
            binding!!.cardRemark.visibility = View.VISIBLE
            try {
                for (i in 0 until array.length()) {
                    val jsonObject = array.getJSONObject(i)
                    // Entries that valueOrNA turns into "NA" are skipped, so ["Good", "NA",
                    // "Good"] yields the list ["Good"].
                    val remark = AppUtils.valueOrNA(jsonObject.getString("remark"))
                    if (remark != "NA") {
                        remarks.add(remark)
                    }
                }

                // Copies the set into a list because RemarkAdapter takes an ArrayList.
                val listOfToRemark = ArrayList<String>(remarks)
                hideDialog()
                val remarkAdapter =
                    RemarkAdapter(listOfToRemark)
                val recyclerViewRemarkList =
                    findViewById<RecyclerView>(R.id.recyclerViewRemarkList)
                recyclerViewRemarkList.adapter = remarkAdapter
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logError(e.message, e)
            }
        } else {
            hideDialog()
            updateViewState(
                View.GONE,
                View.GONE,
                View.VISIBLE,
                ResourceUtils.getString(R.string.no_remark_given_yet)
            )
        }
    }

    override fun onFlagged(isError: Boolean, response: Any?, requestCode: Int) {
        if (!isError) {
            // A successful reply with any other request code is ignored.
            if (requestCode == 128) {
                showRemarks(response as JSONArray)
            }
        } else {
            // Every failure, whatever its request code, ends in the empty view with the generic
            // error text.
            hideDialog()
            updateViewState(
                View.GONE,
                View.GONE,
                View.VISIBLE,
                ResourceUtils.getString(R.string.something_wrong)
            )
        }
    }

    fun applyIconTint() {
        val typedValue = TypedValue()
        // Resolves the theme attribute to a colour; SRC_IN repaints the icon's opaque pixels in
        // that colour and keeps their alpha.
        theme.resolveAttribute(R.attr.backgroundFacultyTTCircleColor, typedValue, true)
        val color = typedValue.data
        val icon = findViewById<ImageView>(R.id.imgViewThreeDotIcon)
        val drawable = icon.drawable
        drawable.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    }

    private fun showDialog() {
        // The dialog is created once on first use and reused on each later fetch.
        if (loadingDialog == null) loadingDialog =
            DialogHelper.createLoadingDialog(this)
        updateViewState(View.GONE, View.GONE, View.GONE, null)
        loadingDialog!!.show()
    }

    /**
     * Each call sets all three views and the empty-view text, and a null message clears that text.
     */
    private fun updateViewState(noInternetVisibility: Int, dataVisibility: Int, emptyVisibility: Int, message: String?) {
        binding!!.noInternetView.container.visibility = noInternetVisibility
        binding!!.cardRemark.visibility = dataVisibility
        binding!!.emptyView.emptyLayout.visibility = emptyVisibility
        binding!!.emptyView.emptyMessageText.text = message
    }

    private fun hideDialog() {
        // dismiss is called only on a dialog that is showing; otherwise the call is just logged.
        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
        else
            AppLogger.logInfo("dialog null");
    }
}
