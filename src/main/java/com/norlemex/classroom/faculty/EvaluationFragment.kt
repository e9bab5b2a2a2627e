/*
 * Lists the faculty's allocated LPs with their counts. loadEvaluations requests them, after a
 * token renewal when needed, and onResponse passes the LPDetailList array to parseEvaluations,
 * which maps each entry onto a MentorDetail and binds EvaluationListAdapter. The filter sheet's
 * choices come from the loaded LPs through groups, and its result returns through onMapBundle; the
 * sort sheet returns through onIntPairChanged, which reorders the adapter's displayed items. Count
 * taps come back through onScheduleSelected, and lps, filterBundle and sortViewId carry state
 * between these calls.
 */
package com.norlemex.classroom.faculty

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.LateSubmissionDetailActivity
import com.norlemex.classroom.adapters.EvaluationListAdapter
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.SwitchEvaluationBinding
import com.norlemex.classroom.listeners.MapBundleCallback
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.listeners.StudentCallback
import com.norlemex.classroom.model.MentorDetail
import com.norlemex.classroom.model.StudentData
import com.norlemex.classroom.model.TopicGroup
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.AppUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.view.LpEvaluationFilterSheet
import com.norlemex.classroom.view.LpEvaluationSortSheet
import com.norlemex.classroom.view.StudentGroupLpsDialog
import com.norlemex.network.NetworkWrapper.ResponseListener
import com.norlemex.network.codes.VolleyNetworkWrapper
import org.json.JSONArray
import org.json.JSONObject
import java.util.TreeSet

/**
 * Faculty evaluation (drawer id 4): one EvaluationListAdapter card per allocated LP with its
 * allocated, submitted, pending, late and evaluated counts. The switch limits the list to LPs
 * waiting for evaluation; the menu opens the LpEvaluation filter and sort sheets.
 */
class EvaluationFragment : Fragment(), ResponseListener, StudentCallback, MapBundleCallback {

    /**
     * Rebuilt by each parseEvaluations call; groups reads it to offer the filter choices.
     */
    private var lps = ArrayList<MentorDetail>()
    private lateinit var binding: SwitchEvaluationBinding
    private var adapter: EvaluationListAdapter? = null
    private var dialog: Dialog? = null
    /**
     * Holds the last filter sheet's state. Once it is set, the sheet reopens from it instead of
     * from fresh groups, so earlier choices persist; only onMapBundle assigns it, so a reload does
     * not clear it.
     */
    private var filterBundle: Bundle? = null
    /**
     * The sort option last chosen, or -1 before any choice; it is passed back to the sort sheet
     * the next time the sheet opens.
     */
    private var sortViewId = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faculty_evaluation, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        binding.recyclerInclude.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Toggling the switch reloads from the server rather than filtering locally, because the
        // switch state is part of the request URL.
        binding.switchEvaluation.setOnCheckedChangeListener { _, _ -> loadEvaluations() }
        binding.recyclerInclude.refreshLayout.setOnRefreshListener { loadEvaluations() }
        binding.noInternetInclude.retryButton.setOnClickListener { loadEvaluations() }
        loadEvaluations()
    }

    // AuthManager.requestToken answers with this broadcast once a renewed token is stored.
    private val tokenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("result", false)) loadEvaluations() else showState(View.GONE, View.VISIBLE, View.GONE)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            (activity as StringFlagCallback).onStringFlag(ResourceUtils.getString(R.string.evaluation), false)
            ContextCompat.registerReceiver(activity!!, tokenReceiver, IntentFilter(TOKEN_TAG), ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (exception: Exception) {
            AppLogger.logError(exception.message, exception)
        }
    }

    override fun onPause() {
        super.onPause()
        activity!!.unregisterReceiver(tokenReceiver)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_evaluation, menu)
        val filterItem = menu.findItem(R.id.menu_evaluation_filter)
        // A menu item with its own action view does not trigger onOptionsItemSelected when
        // clicked, so the click is forwarded by hand.
        filterItem.actionView?.setOnClickListener { onOptionsItemSelected(filterItem) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_evaluation_filter -> {
                // Fresh groups are built only on the first open; after that, the sheet is rebuilt
                // from the saved bundle.
                val sheet = if (filterBundle == null) LpEvaluationFilterSheet.newInstance(groups(true), groups(false))
                    else LpEvaluationFilterSheet.newInstanceFromBundle(filterBundle)
                sheet.setListener(this)
                sheet.show(childFragmentManager, LpEvaluationFilterSheet::class.java.simpleName)
                return true
            }
            R.id.menu_evaluation_sort -> {
                val sheet = LpEvaluationSortSheet.newInstance(sortViewId, binding.switchEvaluation.isChecked)
                sheet.setListener(this)
                sheet.show(childFragmentManager, LpEvaluationSortSheet::class.java.simpleName)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The filter sheet's choices: the subjects (city) or the statuses (rating) of the loaded LPs.
     */
    private fun groups(subjects: Boolean): ArrayList<TopicGroup> {
        // TreeSet drops duplicates and sorts the names, so each subject or status appears once, in
        // alphabetical order; for example, statuses B, A, B give the groups A and B.
        val names = TreeSet<String>()
        for (lp in lps) names.add(if (subjects) lp.city else lp.rating)
        val groups = ArrayList<TopicGroup>()
        for (name in names) {
            val group = TopicGroup()
            group.groupName = name
            group.code = name
            groups.add(group)
        }
        return groups
    }

    private fun loadEvaluations() {
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showState(View.GONE, View.VISIBLE, View.GONE)
            return
        }
        showProgress()
        // A true isTokenValid defers the request until tokenReceiver hears the renewal broadcast.
        if (AuthManager.isTokenValid()) {
            AuthManager.requestToken(TOKEN_TAG)
        } else {
            val user = UserDao().user
            // "1" asks only for the LPs that wait for evaluation; "0" for every allocated LP.
            val forEvaluation = if (binding.switchEvaluation.isChecked) "1" else "0"
            // Semester and batch 0 take every semester and batch of the faculty.
            VolleyNetworkWrapper(LIST_CODE, this).request(Request.Method.GET, MobileApiUrls.lpDetailCountListUrl(user.id, "0", user.campusId, forEvaluation, "0"))
        }
    }

    /**
     * The card fields follow LateSubmissionFragment's use of MentorDetail for an LP, and
     * EvaluationListAdapter's for the counts.
     */
    private fun parseEvaluations(array: JSONArray) {
        // Starts a fresh list, so a reload never appends to the old items.
        lps = ArrayList()
        for (i in 0 until array.length()) {
            val jo = array.getJSONObject(i)
            val lp = MentorDetail()
            // Display fields pass through AppUtils.valueOrNA, while the ids and the status keep
            // the raw optString value.
            lp.firstName = AppUtils.valueOrNA(jo.optString("batch"))
            lp.linkedin = AppUtils.valueOrNA(jo.optString("topic"))
            lp.bio = AppUtils.valueOrNA(jo.optString("lpTile"))
            lp.college = AppUtils.valueOrNA(jo.optString("section"))
            lp.city = AppUtils.valueOrNA(jo.optString("subjectName"))
            lp.state = jo.optString("subjectCode")
            lp.experience = jo.optString("lpId")
            lp.country = jo.optString("lpType", "0")
            // Only the text "group", in any letter case, sets isVerified; any other value,
            // including a missing key, leaves it false.
            lp.isVerified = jo.optString("groupType").equals("group", true)
            lp.qualification = jo.optString("batchId")
            lp.pincode = jo.optString("subjectId")
            lp.rating = jo.optString("status")
            // Rewrites the server's timestamp pattern as day, short month name and year;
            // StudentEvaluationActivity's header later shows this value.
            lp.availability = TimeStamps.reformatDate(jo.optString("allocationDate"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy")
            // The counts use optInt, so a missing or non-numeric count shows as 0.
            lp.phone = jo.optInt("allocatedCount").toString()
            lp.email = jo.optInt("submissionPendingCount").toString()
            lp.department = jo.optInt("submittedCount").toString()
            lp.designation = jo.optInt("lateSubmissionCount").toString()
            lp.lastName = jo.optInt("evaluationDoneCount").toString()
            // The evaluation-pending count is derived as submitted plus late minus evaluated; for
            // example, 10 submitted, 3 late and 8 evaluated give 5.
            lp.title = (jo.optInt("submittedCount") + jo.optInt("lateSubmissionCount") - jo.optInt("evaluationDoneCount")).toString()
            lps.add(lp)
        }
        if (lps.isEmpty()) {
            showState(View.VISIBLE, View.GONE, View.GONE)
            // The message is set after showState, which only toggles visibility.
            binding.emptyInclude.emptyMessageText.text = ResourceUtils.getString(R.string.noEvaluationFor)
        } else {
            showState(View.GONE, View.GONE, View.VISIBLE)
            // The fragment is passed as the StudentCallback, so count taps reach
            // onScheduleSelected.
            adapter = EvaluationListAdapter(activity, lps, this)
            binding.recyclerInclude.list.adapter = adapter
        }
    }

    /**
     * A late-submission count opens that LP's late submissions; the submitted and evaluation
     * pending counts open its students, each opening StudentEvaluationActivity; the other counts
     * have no list screen in the app, so they are only named.
     */
    override fun onScheduleSelected(mentor: MentorDetail, position: Int, details: Int) {
        // position is compared with fixed values. 18 opens LateSubmissionDetailActivity with the
        // whole MentorDetail as an extra, 16 and 20 open StudentGroupLpsDialog, and any other
        // value toasts the LP title.
        if (position == 18) {
            val intent = Intent(activity, LateSubmissionDetailActivity::class.java)
            intent.putExtra("lpCountListModel", mentor)
            startActivity(intent)
        } else if (position == 16 || position == 20) {
            val studentData = StudentData()
            studentData.groupId = ""
            studentData.isGroup = mentor.isVerified
            // StudentEvaluationActivity's header: "Allocated on" the LP's allocation date and its section
            studentData.reportedOn = mentor.availability
            studentData.classSection = mentor.college
            // Passes the fields parseEvaluations filled: lpId (experience), lpType (country),
            // subject name (city), LP title (bio) and subjectId (pincode), with details passed
            // through unchanged.
            StudentGroupLpsDialog.newInstance(studentData, mentor.experience, mentor.country, mentor.city, mentor.bio, false, true, true, true,
                    details, mentor.pincode, false).show(childFragmentManager, StudentGroupLpsDialog::class.java.simpleName)
        } else {
            // bio holds the LP title, so the toast names the LP.
            Toast.makeText(activity, mentor.bio, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStringSelected(journal: String) {
        Toast.makeText(activity, ResourceUtils.getString(R.string.noEvaluationFor) + " " + journal, Toast.LENGTH_SHORT).show()
    }

    override fun onMapBundle(additionalInfoMap: HashMap<String, ArrayList<String>>, data: Bundle?, commingFrom: Int) {
        // The adapter does the filtering itself; the bundle is kept only to reopen the sheet.
        filterBundle = data
        adapter?.applyFilters(additionalInfoMap)
    }

    /**
     * Options 1-8 sort by subject, LP title, LP type and status, each first ascending then
     * descending, as the sort sheet lists them.
     */
    override fun onIntPairChanged(parentOldPos: Int, parentNewPos: Int) {
        // Stores parentNewPos for the next sheet, but takes the sort key and direction from
        // parentOldPos.
        sortViewId = parentNewPos
        // Returns without sorting if no adapter exists yet.
        val items = adapter?.displayedItems ?: return
        // Odd values sort ascending and even values descending; for example, 4 sorts by LP title
        // (bio) and then reverses the result. Values outside 1 to 6 sort by status.
        val key: (MentorDetail) -> String = when (parentOldPos) {
            1, 2 -> { lp -> lp.city ?: "" }
            3, 4 -> { lp -> lp.bio ?: "" }
            5, 6 -> { lp -> lp.country ?: "" }
            else -> { lp -> lp.rating ?: "" }
        }
        // sortedBy is stable, so items with equal keys keep their displayed order before any
        // reverse; null fields sort as empty strings.
        val sorted = ArrayList(items.sortedBy(key))
        if (parentOldPos % 2 == 0) sorted.reverse()
        adapter!!.replaceItemsAndRefresh(sorted)
    }

    private fun showState(emptyVisibility: Int, noInternetVisibility: Int, listVisibility: Int) {
        // Makes one of the empty, no-internet or list views visible and ends any progress display.
        binding.emptyInclude.root.visibility = emptyVisibility
        binding.noInternetInclude.container.visibility = noInternetVisibility
        binding.recyclerInclude.refreshLayout.visibility = listVisibility
        hideProgress()
    }

    private fun showProgress() {
        if (dialog == null) dialog = DialogHelper.createLoadingDialog(activity)
        // Skipped while pull-to-refresh shows its own spinner.
        if (!binding.recyclerInclude.refreshLayout.isRefreshing) dialog!!.show()
    }

    private fun hideProgress() {
        if (dialog?.isShowing == true) dialog!!.dismiss()
        binding.recyclerInclude.refreshLayout.isRefreshing = false
    }

    override fun onResponse(responseObject: Any, message: String, code: Int) {
        // Progress is ended by showState, either inside parseEvaluations or in the catch below.
        try {
            // A missing LPDetailList key or malformed JSON throws into the catch, which shows the
            // empty view.
            if (code == LIST_CODE) parseEvaluations(JSONObject(responseObject.toString()).getJSONArray("LPDetailList"))
        } catch (exception: Exception) {
            AppLogger.logError(exception.message, exception)
            showState(View.VISIBLE, View.GONE, View.GONE)
        }
    }

    override fun onError(responseObject: Any, volleyError: String, code: Int) {
        // Every request error, not only a lost connection, shows the no-internet view with its
        // retry button.
        showState(View.GONE, View.VISIBLE, View.GONE)
    }

    companion object {
        /**
         * TOKEN_TAG is the broadcast action tokenReceiver filters on.
         */
        private const val TOKEN_TAG = "GET_EVALUATIONS"
        private const val LIST_CODE = 241
    }
}
