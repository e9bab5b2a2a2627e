/*
 * Shows faculty a list of late submission requests fetched from a web service and lets them filter
 * it by batch, subject, section and topic. Loading starts in onViewCreated, on retry, on
 * pull-to-refresh and on a successful auth_token_updated broadcast; loadLateSubmissions sends the
 * request with method id 145, and the reply comes back through onFlagged. parseLateSubmissions
 * then builds MentorDetail rows for LpsSearchAdapter and collects the distinct filter values into
 * sorted sets. The filter menu item opens LateSubmissionFilterFragment, built from those sets or
 * from saved arguments, and its choices come back through onMapBundle, which applies or resets the
 * adapter filters and updates the badge. updateViewStates switches among the list, empty and
 * no-internet panels and clears both loading indicators.
 */
package com.norlemex.classroom.faculty

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.norlemex.classroom.ClassRoomAppController
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.BaseActivity
import com.norlemex.classroom.activities.LateSubmissionDetailActivity
import com.norlemex.classroom.adapters.LpsSearchAdapter
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.AbstractRecyclerNoResultBinding
import com.norlemex.classroom.listeners.FlaggedCallback
import com.norlemex.classroom.listeners.GenericActionCallback
import com.norlemex.classroom.listeners.MapBundleCallback
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.listeners.ValueCallback
import com.norlemex.classroom.model.EvaluationFilterType
import com.norlemex.classroom.model.MentorDetail
import com.norlemex.classroom.model.TopicGroup
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper
import com.norlemex.classroom.network.WebServiceCaller
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.AppUtils
import com.norlemex.classroom.view.AlertBottomSheet
import com.norlemex.classroom.view.LateSubmissionFilterFragment
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.TreeSet

/**
 * Receives card clicks through onItemAction, web service results through onFlagged, search result
 * visibility through onValueChanged and filter selections through onMapBundle. The adapter and the
 * filter dialog are handed this instance as their listener.
 */
class LateSubmissionFragment : Fragment(), GenericActionCallback, FlaggedCallback, ValueCallback, MapBundleCallback {

    /**
     * Set in onAttach. Used to build dialogs and the layout manager, and cast to
     * StringFlagCallback in onStart, so the host must implement that interface to get the toolbar
     * title.
     */
    private var context: Context? = null
    /**
     * Created on first use by showLoadingDialog and reused afterwards.
     */
    private var loadingDialog: Dialog? = null

    private var binding: AbstractRecyclerNoResultBinding? = null
    private var adapter: LpsSearchAdapter? = null
    private var filterDialog: LateSubmissionFilterFragment? = null
    /**
     * Bundle saved from the last filter selection, including TOTAL_FILTERS. showFilterDialog uses
     * it to rebuild the dialog with earlier choices; it is cleared when a selection turns out
     * empty.
     */
    private var filterArgs: Bundle? = null

    /**
     * These four TreeSets hold deduplicated, alphabetically sorted filter values gathered from
     * every parsed row. Values that come back as NA are left out.
     */
    private val batchNames = TreeSet<String>()
    private val subjectNames = TreeSet<String>()
    private val sectionNames = TreeSet<String>()
    private val topicNames = TreeSet<String>()
    /**
     * Maps each filter type to its TopicGroup list, ready to hand to
     * LateSubmissionFilterFragment.newInstance.
     */
    private val filterMap = HashMap<EvaluationFilterType, ArrayList<TopicGroup>>()

    /**
     * True only after onMapBundle has applied at least one non-empty selection to the adapter.
     */
    private var filtersApplied = false
    /**
     * Last selection per filter type. Its distinct entry count drives the badge number.
     */
    private val selectedFilters = HashMap<EvaluationFilterType, ArrayList<String>>()
    /**
     * Found only when the FTL menu is inflated. While it is null, updateFilterBadge does nothing.
     */
    private var filterBadge: TextView? = null

    private var lateSubmissions: ArrayList<MentorDetail>? = null

    /**
     * Broadcast receiver for authentication updates
     */
    private val authReceiver = object : BroadcastReceiver() {
        // Only a matching action with a true result extra starts a reload, so a failed refresh
        // leaves the current screen as it is.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action!!.equals("auth_token_updated", ignoreCase = true)) {
                val success = intent.getBooleanExtra("result", false)
                if (success) {
                    // Reload data after session refresh
                    loadLateSubmissions()
                }
            }
        }
    }

    /**
     * Turns the sorted set into collapsed TopicGroup entries in the same order. For example,
     * {"B1","A2"} iterates as A2 then B1.
     */
    private fun createItems(set: TreeSet<String>): ArrayList<TopicGroup> {
        val modelList = ArrayList<TopicGroup>()
        for (name in set) {
            val modelGroup = TopicGroup()
            modelGroup.groupName = name
            modelGroup.isExpanded = false
            modelList.add(modelGroup)
        }
        return modelList
    }

    /**
     * The three visibility arguments are View constants for the no-internet, list and empty
     * panels. A null message keeps the empty panel's current text.
     */
    private fun updateViewStates(
        noInternetVisibility: Int,
        recyclerVisibility: Int,
        emptyVisibility: Int,
        emptyMessage: String?
    ) {
        binding!!.recyclerBinding.root.visibility = recyclerVisibility
        binding!!.noInternetBinding.root.visibility = noInternetVisibility
        binding!!.emptyBinding.root.visibility = emptyVisibility

        if (emptyMessage != null) {
            binding!!.emptyBinding.emptyMessageText.text = emptyMessage
        }

        // Every outcome routed through here also stops the loading dialog and the swipe spinner.
        hideLoadingDialog()
    }

    /**
     * Any key read with getString that is missing or null throws JSONException. The loop then
     * stops, the error is logged, and the rows built so far are never handed to an adapter.
     * subjectCode is the only optional key, and it defaults to an empty string.
     */
    private fun parseLateSubmissions(array: JSONArray) {
        try {
            if (array.length() > 0) {
                // Each non-empty response replaces the list, while the filter-value sets keep
                // adding to what earlier loads collected.
                lateSubmissions = ArrayList()

                for (i in 0 until array.length()) {
                    val jo = array.getJSONObject(i)
                    var model = MentorDetail()

                    val batchName = AppUtils.valueOrNA(jo.getString("batch"))
                    val topicName = AppUtils.valueOrNA(jo.getString("topic"))
                    val lpTile = AppUtils.valueOrNA(jo.getString("lpTile"))
                    val sectionName = AppUtils.valueOrNA(jo.getString("section"))
                    val subjectName = AppUtils.valueOrNA(jo.getString("subjectName"))
                    val subjectCode = if (jo.has("subjectCode"))
                        AppUtils.valueOrNA(jo.getString("subjectCode"))
                    else ""

                    val lpId = AppUtils.valueOrNA(jo.getString("lpId"))
                    val lpType = AppUtils.valueOrNA(jo.getString("lpType"))
                    // groupType is not passed through valueOrNA here, because isGroupType applies
                    // it itself.
                    val groupType = jo.getString("groupType")
                    val isGroup = isGroupType(groupType)
                    val subjectId = AppUtils.valueOrNA(jo.getString("subjectId"))

                    // These MentorDetail fields carry the late submission values under their
                    // existing names; LpsSearchAdapter and LateSubmissionDetailActivity read the
                    // model as it is filled here.
                    model.firstName = batchName
                    model.linkedin = topicName
                    model.bio = lpTile
                    model.college = sectionName
                    model.city = subjectName
                    model.state = subjectCode
                    model.title = lpId
                    model.country = lpType
                    model.isVerified = isGroup
                    model.department = subjectId

                    // semId and batchId are stored raw, without the NA mapping used for the other
                    // fields.
                    model.experience = jo.getString("semId")
                    model.qualification = jo.getString("batchId")

                    if (batchName != "NA") {
                        batchNames.add(batchName)
                    }

                    if (subjectName != "NA") {
                        subjectNames.add(subjectName)
                    }

                    if (sectionName != "NA") {
                        // A comma-separated section is split, and each non-empty part becomes its
                        // own filter value. For example, "A,B," adds A and B, and the trailing
                        // empty part is skipped.
                        if (sectionName.contains(",") && sectionName.split(",").isNotEmpty()) {
                            for (item in sectionName.split(",")) {
                                if (item.isNotEmpty()) {
                                    sectionNames.add(item)
                                }
                            }
                        } else {
                            sectionNames.add(sectionName)
                        }
                    }

                    if (topicName != "NA") {
                        topicNames.add(topicName)
                    }

                    lateSubmissions!!.add(model)
                }

                // A new adapter is created on every successful parse, so any filter applied to the
                // previous adapter is gone. The fields reset below match that.
                adapter = LpsSearchAdapter(activity!!, lateSubmissions!!)
                val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding!!.recyclerBinding.list.layoutManager = mLayoutManager
                binding!!.recyclerBinding.list.adapter = adapter
                adapter!!.setCardClickListener(this)
                adapter!!.setSearchUpdateListener(this)
                binding!!.noResultText.visibility = View.GONE

                // Reset filter dialog
                filterDialog = null

                // Reset filter badge
                updateFilterBadge(0)

                updateViewStates(View.GONE, View.VISIBLE, View.GONE, null)
            } else {
                updateViewStates(View.GONE, View.GONE, View.VISIBLE,
                    ResourceUtils.getString(R.string.noLateSubmissions))
            }
            hideLoadingDialog()
        } catch (e: JSONException) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * When offline, this shows the no-internet panel, whose retry button calls back into this
     * method. When online, the result arrives later through onFlagged or, after a token refresh,
     * through authReceiver.
     */
    private fun loadLateSubmissions() {
        try {
            val swipeRefreshCheck = binding!!.recyclerBinding.refreshLayout

            // A pull-to-refresh already shows its own spinner, so the modal dialog is shown only
            // for other triggers.
            if (!swipeRefreshCheck.isRefreshing) {
                showLoadingDialog()
            }

            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    // With an expired session this call only refreshes it and sends no request.
                    // authReceiver calls loadLateSubmissions again when an auth_token_updated
                    // broadcast reports success.
                    if (AuthManager.isTokenValid()) {
                        AuthManager.refreshToken()
                    } else {
                        // 145 is the method id that onFlagged checks before parsing, so the two
                        // values must stay in step.
                        val webServiceCaller = WebServiceCaller(145, this)
                        val userDbo = UserDao()
                        val userModel = userDbo.user
                        // The URL parameters are built from the id of the stored user.
                        val paramArray = LeaveImageMapper.MobileApiUrls.lateSubmissionsUrl(userModel.id)
                        webServiceCaller.getJsonArray(Request.Method.GET, paramArray)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logError(e.message, e)
                }
            } else {
                updateViewStates(View.VISIBLE, View.GONE, View.GONE, null)
            }
        } catch (e: Exception) {
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Shows at most one loading indicator: nothing happens if the dialog is already visible or the
     * swipe spinner is active.
     */
    private fun showLoadingDialog() {
        // Create dialog lazily when first needed
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.createLoadingDialog(context)
        }

        if (loadingDialog?.isShowing == true) return

        val swipeRefreshCheck = binding!!.recyclerBinding.refreshLayout
        if (!swipeRefreshCheck.isRefreshing) {
            loadingDialog!!.show()
        }
    }

    /**
     * Clears both indicators, since either one may have been showing for the current load.
     */
    private fun hideLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog!!.dismiss()
        }

        val swipeRefreshCheck = binding!!.recyclerBinding.refreshLayout
        if (swipeRefreshCheck.isRefreshing) {
            swipeRefreshCheck.isRefreshing = false
        }
    }

    /**
     * Needs binding to exist, and the host activity must be a BaseActivity, or the cast throws.
     */
    private fun setupListeners() {
        binding!!.noInternetBinding.retryButton.setOnClickListener {
            loadLateSubmissions()
        }
        val baseActivity = activity as BaseActivity
        baseActivity.setRefreshColors(binding!!.recyclerBinding.refreshLayout)

        binding!!.recyclerBinding.refreshLayout.setOnRefreshListener {
            loadLateSubmissions()
        }
    }

    /**
     * Opens a non-cancelable bottom sheet titled with the generic error string and the given
     * message. Failures are logged rather than thrown.
     */
    private fun showErrorDialog(message: String) {
        try {
            val bottomSheetDialog = AlertBottomSheet(
                context!!,
                null,
                ResourceUtils.getString(R.string.something_wrong),
                true,
                null
            )
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            bottomSheetDialog.setMessage(message)
            bottomSheetDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Shows the filter dialog
     */
    private fun showFilterDialog() {
        // When filterDialog or filterArgs is null, the dialog is built fresh from the collected
        // sets. When both are set, it is rebuilt from the saved bundle so earlier selections
        // appear again.
        try {
            // Only show if there are filters
            if (hasFilters()) {
                // Recreate filter dialog if needed
                if (filterDialog == null || filterArgs == null) {
                    // Add the filters list to map
                    filterMap[EvaluationFilterType.BATCH] = createItems(batchNames)
                    filterMap[EvaluationFilterType.SUBJECT] = createItems(subjectNames)
                    filterMap[EvaluationFilterType.SECTION] = createItems(sectionNames)
                    filterMap[EvaluationFilterType.TOPIC] = createItems(topicNames)

                    filterDialog = LateSubmissionFilterFragment().newInstance(filterMap)
                } else {
                    // Recreate from saved args
                    if (filterArgs != null) {
                        filterDialog = LateSubmissionFilterFragment().newInstanceWithBundle(filterArgs!!)
                    }
                }

                if (filterDialog != null) {
                    filterDialog!!.setFilterCallback(this)
                    filterDialog!!.show(activity!!.supportFragmentManager, "Filter")
                }
            } else {
                val message = ResourceUtils.getString(R.string.noStudentListFound)
                showErrorDialog(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Returns false when valueOrNA yields NA or the value reads Individual; any other value counts
     * as a group.
     */
    private fun isGroupType(groupType: String): Boolean {
        return !(AppUtils.valueOrNA(groupType) == "NA" || AppUtils.valueOrNA(groupType) == "Individual")
    }

    /**
     * Update the filter badge count
     */
    private fun updateFilterBadge(count: Int) {
        // Counts above nine show as "9+", and zero or less hides the badge. For example, 12
        // displays "9+".
        filterBadge?.let {
            if (count > 0) {
                it.visibility = View.VISIBLE
                it.text = if (count > 9) "9+" else count.toString()
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Check if any filters are available
     */
    private fun hasFilters(): Boolean {
        // At least one filter type has more than 1 item
        return anyCollectionExceeds(1,
            batchNames, subjectNames, topicNames, sectionNames)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * The receiver is registered here and removed in onStop, so auth broadcasts trigger reloads
     * only while the fragment is started.
     */
    override fun onStart() {
        try {
            var mToolbarTitleCallback = context as StringFlagCallback
            mToolbarTitleCallback.onStringFlag(ResourceUtils.getString(R.string.late_submission_request), false)

            // Register broadcast receiver
            activity!!.registerReceiver(authReceiver, IntentFilter("auth_token_updated"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStart()
    }

    override fun onStop() {
        // Unregister broadcast receiver
        activity!!.unregisterReceiver(authReceiver)
        super.onStop()
    }

    /**
     * Inflates fragment_late_submission through data binding. Every binding!! access in this class
     * relies on this having run first.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<AbstractRecyclerNoResultBinding>(
            inflater,
            R.layout.fragment_late_submission,
            container,
            false
        )
        return binding!!.root
    }

    /**
     * loadLateSubmissions reads the swipe layout from binding, which onCreateView has just set.
     * The retry and refresh listeners are attached right after the first load starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            loadLateSubmissions()
            setHasOptionsMenu(true)
            setupListeners()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Create options menu with filter icon and badge
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Users of any other type get no filter menu, so filterBadge stays null and the filter
        // dialog cannot be opened.
        val userDbo = UserDao()

        // Evaluation menu only for FTL users
        if (userDbo.userType == "FTL") {
            inflater.inflate(R.menu.menu_evaluation, menu)

            // Setup filter icon with badge
            val filterItem = menu.findItem(R.id.menu_evaluation_filter)

            // Get the action view (custom layout with badge)
            val actionView = MenuItemCompat.getActionView(filterItem)

            // Get badge TextView
            filterBadge = actionView.findViewById(R.id.filter_badge)

            // Set click listener on the action view
            actionView.setOnClickListener {
                // Trigger filter menu item
                onOptionsItemSelected(filterItem)
            }

            val itemMenuSearch = menu.findItem(R.id.menu_evaluation_sort)
            itemMenuSearch.isVisible = false

            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    /**
     * Handle menu item clicks
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, including ones other than the filter, so none fall through
        // to other handlers.
        if (item.itemId == R.id.menu_evaluation_filter) {
            showFilterDialog()
        }
        return true
    }

    /**
     * Handle search update callback
     */
    override fun onValueChanged(visibility: Int) {
        // visibility is a View visibility constant passed straight to the no-result text.
        binding!!.noResultText.visibility = visibility
    }

    /**
     * Check if any collection exceeds the minimum count
     */
    fun <T : Collection<*>> anyCollectionExceeds(min: Int, vararg collections: T?): Boolean {
        // Counts start at the number of arguments, and each non-null collection whose size is at
        // most min is subtracted, so a null argument still counts as exceeding. For example, min 0
        // with sizes 0, 2, 0, 0 leaves 4 − 3 = 1, which gives true.
        var count = collections.size

        for (list in collections) {
            if (list != null && list.size <= min) count--
        }

        return count > 0
    }

    /**
     * Handle card click to open late submission detail
     */
    override fun <T : Any?> onItemAction(item: T, position: Int) {
        // item must be a MentorDetail that is also Parcelable, or the casts throw
        // ClassCastException.
        val intent = Intent(context, LateSubmissionDetailActivity::class.java)
        // The detail screen receives the model under the extra key lpCountListModel, and the
        // forward transition is applied after the activity starts.
        val model = item as MentorDetail
        intent.putExtra("lpCountListModel", model as Parcelable)
        AppLogger.logInfo("Is Group: " + model.isVerified)
        startActivity(intent)
        ClassRoomAppController.applyForwardTransition(activity)
    }

    /**
     * Handle filter applied callback from MapBundleCallback
     */
    override fun onMapBundle(
        selectedFiltersMap: HashMap<String, ArrayList<String>>,
        filterBundle: Bundle?,
        totalFiltersApplied: Int
    ) {
        AppLogger.logInfo("filter Applied")

        // Saves the bundle and stamps it with the total count, so reopening the filter restores
        // the previous state.
        if (filterBundle != null) {
            // Save filter arguments
            this.filterArgs = filterBundle
            this.filterArgs!!.putInt("TOTAL_FILTERS", totalFiltersApplied)
        }

        // Update filtered lists
        selectedFilters[EvaluationFilterType.BATCH] = selectedFiltersMap["batchList"]!!
        selectedFilters[EvaluationFilterType.SUBJECT] = selectedFiltersMap["subjectList"]!!
        selectedFilters[EvaluationFilterType.SECTION] = selectedFiltersMap["sectionList"]!!
        selectedFilters[EvaluationFilterType.TOPIC] = selectedFiltersMap["topicList"]!!

        // Check if any filter type has selections
        val hasFilters = anyCollectionExceeds(0,
            selectedFiltersMap["batchList"]!!,
            selectedFiltersMap["subjectList"]!!,
            selectedFiltersMap["sectionList"]!!,
            selectedFiltersMap["topicList"]!!)

        // An adapter must already exist, which is only true after a successful parse. When every
        // list is empty, the saved dialog state is dropped so the next open starts from the
        // collected sets.
        if (hasFilters) {
            adapter!!.applyFilters(selectedFilters)
            filtersApplied = true
        } else {
            // Reset if no filters selected - clear all cached data
            adapter!!.resetFilters()
            filterDialog = null
            filterArgs = null
            filtersApplied = false
        }

        // Update the badge count
        updateFilterBadge(countItems(selectedFilters))
    }

    /**
     * Handle API response callback for late submissions data
     */
    override fun onFlagged(isErrorInProcess: Boolean, response: Any?, methodId: Int) {
        try {
            // A successful response must be a JSONArray. Any other type fails the cast, is logged,
            // and hides the loading indicators in the catch block.
            if (!isErrorInProcess) {
                val array = response as JSONArray

                if (methodId == 145) {
                    parseLateSubmissions(array)
                }
            } else {
                // A failed request shows the empty panel with the page-loading error text.
                updateViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.page_loading_error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            hideLoadingDialog()
        }
    }

    /**
     * Count distinct items across all map entries
     */
    fun <K, V : List<String>> countItems(hashMap: HashMap<K, V>): Int {
        // Adds up the distinct values in each entry separately. For example, BATCH [A,A,B] and
        // TOPIC [X] give 2 + 1 = 3, while the same value under two types counts twice.
        var count = 0
        for ((_, value) in hashMap) {
            count += HashSet(value).size // distinct
        }
        return count
    }

    /**
     * Handle integer pair changes (not used in this fragment)
     */
    override fun onIntPairChanged(x: Int, y: Int) {
    }
}
