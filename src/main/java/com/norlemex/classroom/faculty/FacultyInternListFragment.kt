/*
 * Loads a JSON list of student internship records for the stored user, turns each record into a
 * PerformanceReport and shows them in a filterable RecyclerView, opening
 * FacultyInternDetailsActivity when an item is acted on. About 450 ms after the view is created,
 * setupListeners runs and then fetchInterns. fetchInterns either calls AuthManager.refreshToken,
 * after which the broadcast receiver runs fetchInterns again, or sends a GET through
 * WebServiceCaller with this fragment as its callback. onFlagged hands the returned array to
 * populateInterns, and setSectionVisibility switches between the no-internet, list and empty
 * panels. The progress dialog and the swipe-refresh indicator are shared state: showProgress turns
 * them on and hideProgress clears them when a response or an error arrives.
 */
package com.norlemex.classroom.faculty

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.norlemex.classroom.ClassRoomAppController
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.FacultyInternDetailsActivity
import com.norlemex.classroom.adapters.InternListAdapter
import com.norlemex.classroom.databinding.SearchViewBinding
import com.norlemex.classroom.database.AppPreferences
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.listeners.FlaggedCallback
import com.norlemex.classroom.listeners.GenericActionCallback
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.listeners.ValueCallback
import com.norlemex.classroom.model.PerformanceReport
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.WebServiceCaller
import com.norlemex.classroom.network.LeaveImageMapper.ApiUrls
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.AppUtils
import org.json.JSONArray

/**
 * The deprecated no-argument Handler constructor used in onViewCreated is what this suppression
 * covers.
 */
@Suppress("DEPRECATION")
class FacultyInternListFragment : Fragment(), GenericActionCallback,
    FlaggedCallback, ValueCallback {

    private lateinit var binding: SearchViewBinding
    private lateinit var adapter: InternListAdapter
    /**
     * Replaced by a new list on each non-empty response, so items from an earlier load are never
     * merged in.
     */
    private lateinit var internList: ArrayList<PerformanceReport>
    /**
     * Set in onAttach and used by showProgress, onItemAction and onResume; reading it before the
     * fragment is attached throws because the property is lateinit.
     */
    private lateinit var context: Context
    /**
     * Created lazily by showProgress and then reused for every later load.
     */
    private var progressDialog: Dialog? = null
    /**
     * Registered in onResume and unregistered in onPause, so a token broadcast only triggers a
     * reload while the fragment is resumed.
     */
    private val authTokenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action!!.equals("auth_token_updated", ignoreCase = true)) {
                val success = intent.getBooleanExtra("result", false)
                // A missing "result" extra counts as false, so nothing is reloaded in that case.
                if (success) {
                    fetchInterns()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_faculty_intern_list, container, false
        )
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    private fun setSectionVisibility(noInternetVisibility: Int, listVisibility: Int, emptyVisibility: Int, message: String?) {
        // The search card always takes the list's visibility. For example, the empty state hides
        // both the list and the search box.
        binding.recyclerInclude.refreshLayout.visibility = listVisibility
        binding.noInternetInclude.container.visibility = noInternetVisibility
        binding.emptyInclude.emptyLayout.visibility = emptyVisibility
        binding.cardViewSearch.visibility = listVisibility

        // A null message keeps whatever text the empty panel already shows.
        if (message != null) {
            binding.emptyInclude.emptyMessageText.text = message
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The looper of the thread running onViewCreated runs this block, so the listeners and the
        // first load start only after the delay.
        Handler()
            .postDelayed({
                setupListeners()
                fetchInterns()
            }, 450)
    }

    private fun setupListeners() {
        try {
            binding.noInternetInclude.retryButton.setOnClickListener { fetchInterns() }
            binding.recyclerInclude.refreshLayout.setOnRefreshListener { fetchInterns() }
            binding.searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Guard against null adapter
                    if (::adapter.isInitialized) {
                        // Searches typed before the first successful load are not filtered,
                        // because the adapter does not exist yet.
                        adapter.filter.filter(s.toString())
                    }
                    val visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                    if (::binding.isInitialized) {
                        binding.clearImage?.visibility = visibility
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            // Clearing the text fires onTextChanged with an empty string, which resets the filter
            // and hides this clear icon.
            binding.clearImage?.setOnClickListener { binding.searchEditText.setText("") }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * No request is sent when there is no network. The no-internet panel, whose retry button calls
     * this method again, is shown instead.
     */
    private fun fetchInterns() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                showProgress()
                try {
                    // When the token is reported valid, only a refresh is started here. The list
                    // request follows when the "auth_token_updated" broadcast reports success to
                    // authTokenReceiver.
                    if (AuthManager.isTokenValid()) {
                        AuthManager.refreshToken()
                    } else {
                        val userDao = UserDao()
                        val userData = userDao.user
                        var caller: WebServiceCaller
                        var url: String
                        // The "EXM" user type selects caller code 118 and an address built from
                        // the user's title. Any other type selects 117 and the user's id.
                        // onFlagged handles both codes the same way.
                        if (AppPreferences.getString("user_type") == "EXM") {
                            caller = WebServiceCaller(118, this)
                            url = ApiUrls.projectDetailsByExternalUrl(
                                userData!!.campusId.toInt(), userData.title
                            )
                        } else {
                            caller = WebServiceCaller(117, this)
                            url = ApiUrls.projectDetailsByInternalUrl(
                                userData!!.campusId.toInt(), userData.id
                            )
                        }
                        caller.getJsonArray(Request.Method.GET, url)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logError(e.message, e)
                    hideProgress()
                }
            } else {
                setSectionVisibility(View.VISIBLE, View.GONE, View.GONE, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            hideProgress()
        }
    }

    override fun <T : Any?> onItemAction(item: T, action: Int) {
        try {
            // An item that is not an PerformanceReport throws here; the error is logged and no screen
            // opens.
            val report = item as PerformanceReport
            // The value logged is the studentId from the JSON, which populateInterns stores in
            // weekNumber.
            AppLogger.logInfo("Stud_id : " + report.weekNumber)
            val intent = Intent(context, FacultyInternDetailsActivity::class.java)
            // PerformanceReport must be Serializable or Parcelable for putExtra to accept it, and
            // the detail screen reads it back under the "internData" key.
            intent.putExtra("internData", report)
            startActivity(intent)
            ClassRoomAppController.applyForwardTransition(activity)

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    override fun onFlagged(failed: Boolean, data: Any?, returnStatus: Int) {
        try {
            if (!failed) {
                // Statuses other than 117 and 118 are ignored, but the finally block still hides
                // the progress.
                val internData = data as JSONArray
                when (returnStatus) {
                    117, 118 -> populateInterns(
                        internData
                    )
                }
            } else {
                // A failed request shows the empty panel with the loading-error message rather
                // than the no-internet panel.
                setSectionVisibility(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.page_loading_error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
        finally {
            // Runs even when the cast or the population throws, so the dialog and refresh
            // indicator never stay up after a response.
            hideProgress()
        }
    }

    private fun populateInterns(internData: JSONArray) {
        try {
            if (internData.length() > 0) {
                internList = ArrayList()

                // Resetting the search before the adapter is replaced keeps an old filter query
                // from being left in the box for the new list.
                binding.searchEditText.setText("")
                val internType = AppPreferences.getString("user_type")
                val isExternal = internType != null && internType == "EXM"
                // Any record without one of the keys read below makes getInt or getString throw
                // JSONException. The catch then logs it and the whole list is left unshown.
                for (i in 0..internData.length() - 1) {
                    val `object` = internData.getJSONObject(i)

                    val internItem = PerformanceReport()

                    // Keys are stored in PerformanceReport fields whose names differ from the
                    // keys, for example batchName into studentName and studentId into weekNumber.
                    // InternListAdapter and the detail screen must read the same fields.
                    internItem.setBatch(`object`.getInt("batchId"))
                    internItem.studentName = AppUtils.valueOrNA(`object`.getString("batchName"))
                    internItem.setTerm(`object`.getInt("semesterId"))
                    internItem.setYear(`object`.getInt("sectionId"))
                    internItem.subject = AppUtils.valueOrNA(`object`.getString("studentName"))
                    internItem.weekNumber = `object`.getInt("studentId")
                    internItem.setSection(AppUtils.valueOrNA(`object`.getString("rollNo")))
                    val studentImageURL = AppUtils.valueOrNA(`object`.getString("studentImageURL"))
                    // Image paths equal to "NA" become an empty string. Any other path is appended
                    // to a fixed upload host to form a full image address.
                    internItem.topic = if (studentImageURL == "NA") "" else "http://upload.classroom.example/" + studentImageURL
                    internItem.mentorPhone = `object`.getString("projectId")
                    internItem.mentorEmail = AppUtils.valueOrNA(`object`.getString("projectName"))
                    internItem.reviewerName = AppUtils.valueOrNA(`object`.getString("projectObjectives"))
                    internItem.reviewerEmail = `object`.getString("projectStartDate")
                    internItem.reviewerPhone = `object`.getString("projectEndDate")
                    internItem.mentorRole = AppUtils.valueOrNA(`object`.getString("internalMentorName"))
                    internItem.count = `object`.getInt("internalMentorId")
                    internItem.comments = AppUtils.valueOrNA(`object`.getString("internalMentorEmail"))
                    val internalMentorImage = `object`.getString("internalMentorImage")
                    internItem.createdAt =
                        if (internalMentorImage == "NA") "" else "http://upload.classroom.example/" + internalMentorImage
                    internItem.mentorName = AppUtils.valueOrNA(`object`.getString("internalMentorPhone"))
                    internItem.status = AppUtils.valueOrNA(`object`.getString("internalMentorDesignation"))
                    internItem.updatedAt = AppUtils.valueOrNA(`object`.getString("externalMentorName"))
                    internItem.rating = `object`.getInt("externalMentorId")
                    internItem.department = AppUtils.valueOrNA(`object`.getString("externalMentorEmail"))
                    val externalMentorImage = `object`.getString("externalMentorImage")
                    internItem.remarks = if (externalMentorImage == "NA") "" else "http://upload.classroom.example/" + externalMentorImage
                    internItem.location = AppUtils.valueOrNA(`object`.getString("externalMentorPhone"))
                    internItem.school = AppUtils.valueOrNA(`object`.getString("externalMentorDesignation"))
                    // Every item carries the same flag, true only when the stored user type is
                    // "EXM".
                    internItem.isActive = isExternal

                    internList.add(internItem)
                }

                // A new adapter is built for each load, with this fragment passed both as the
                // item-action callback and as the value callback.
                adapter = InternListAdapter(internList, this, activity!!, this)

                if (internList.size > 5) binding.cardViewSearch.visibility = View.VISIBLE
                val layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL, false
                )
                binding.recyclerInclude.list.layoutManager = layoutManager
                binding.recyclerInclude.list.adapter = adapter
                // Runs after the size check above, so this call sets the search card's final
                // visibility to VISIBLE.
                setSectionVisibility(View.GONE, View.VISIBLE, View.GONE, null)
            } else {
                // An empty array shows the empty panel with the no-students message instead of an
                // error.
                setSectionVisibility(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.noStudentsForInternship))

            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
        finally {
            hideProgress()
        }
    }

    /**
     * The adapter passes a View visibility constant such as View.VISIBLE or View.GONE, which is
     * applied to the no-data text as is.
     */
    override fun onValueChanged(value: Int) {
        binding.noDataText.visibility = value
    }

    override fun onResume() {
        // If the host does not implement StringFlagCallback, the cast fails and the
        // title is left unchanged.
        try {
            (context as StringFlagCallback)
                .onStringFlag(ResourceUtils.getString(R.string.my_interns), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
        // Must stay paired with the unregister call in onPause. Unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        activity!!.registerReceiver(authTokenReceiver, IntentFilter("auth_token_updated"))
    }

    override fun onPause() {
        activity!!.unregisterReceiver(authTokenReceiver)
        super.onPause()
    }

    private fun showProgress() {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(context)
        }
        // Returning early keeps the dialog from being shown again while a load is already in
        // progress.
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }
        // While swipe-refreshing, the refresh indicator already shows progress
        if (!binding.recyclerInclude.refreshLayout.isRefreshing) {
            progressDialog?.show()
        }
    }

    /**
     * Called from the error paths in fetchInterns and from both callbacks, so it must be harmless
     * when nothing is showing. Both checks make it a no-op in that case.
     */
    private fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        if (binding.recyclerInclude.refreshLayout.isRefreshing) {
            binding.recyclerInclude.refreshLayout.isRefreshing = false
        }
    }
}
