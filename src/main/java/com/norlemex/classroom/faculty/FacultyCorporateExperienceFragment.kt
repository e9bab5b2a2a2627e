/*
 * Shows a faculty member's corporate experience as a list with a total years-and-months summary,
 * and lets the user add, edit or delete entries. Loading starts in fetchExperience, which either
 * asks AuthManager for a token under a broadcast tag or sends a Volley GET tagged 215. onResponse
 * and onError branch on that number (215 for the list, 218 for a delete) to parse the JSON, update
 * the adapter and recompute the total. setViewState switches between the empty, no-internet and
 * list layouts. The broadcast receiver re-runs a fetch or delete when its tag arrives, and the
 * editor activity's return under request code 23 triggers a reload.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.google.gson.Gson
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.FacultyCorporateExperienceActivity
import com.norlemex.classroom.adapters.FacultyExperienceAdapter3
import com.norlemex.classroom.databinding.ExperienceListItemBaseBinding
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.listeners.ValueCallback
import com.norlemex.classroom.interfaces.CorporateExperienceListener
import com.norlemex.classroom.model.CorporateExperienceModel
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.view.AlertBottomSheet
import com.norlemex.network.NetworkWrapper
import com.norlemex.network.codes.VolleyNetworkWrapper
import com.norlemex.network.messages.Messages
import java.io.Serializable
import java.util.Locale

/**
 * Serves as the Volley response listener, the adapter's value callback and the item click and
 * delete listener, so the adapter and network wrapper both report back to this same instance.
 */
class FacultyCorporateExperienceFragment : Fragment(), NetworkWrapper.ResponseListener,
    ValueCallback, CorporateExperienceListener {
    companion object {
        fun create(): FacultyCorporateExperienceFragment {
            return FacultyCorporateExperienceFragment()
        }
    }

    /**
     * Set in onResume and cleared in onPause so that setUserVisibleHint only fetches while the
     * fragment is resumed.
     */
    private var isResumed = false
    /**
     * Holds the inflated layout from onCreateView; every view access goes through it with !!, so
     * those methods assume the view exists.
     */
    private var binding: ExperienceListItemBaseBinding? = null
    private var context: Context? = null
    private var progressDialog: Dialog? = null
    /**
     * Rebuilt on each successful list load; the 218 delete branch skips its work when this is
     * still null.
     */
    private var adapter: FacultyExperienceAdapter3? = null
    /**
     * Total experience in months, e.g. 50 for 4 years 2 months; calculateExperience writes it.
     */
    private var totalExperience = 0.0
    private var userVisible = false
    /**
     * Replaced by a new parsed list on every 215 response, so references taken earlier point to
     * the old list.
     */
    private var experienceList = ArrayList<CorporateExperienceModel>()
    /**
     * Adapter position chosen in confirmDelete and read by deleteExperience and the 218 response;
     * -1 means nothing has been chosen yet.
     */
    private var deletePosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ExperienceListItemBaseBinding>(
            inflater,
            R.layout.fragment_faculty_corporate_experience,
            container,
            false
        )
        return binding!!.root
    }

    /**
     * Any return from the editor started with code 23 reloads the list, whatever the result code,
     * so both saved and cancelled edits refresh it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 23) {
            fetchExperience()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title sits inside the card's included header, so it is looked up by id rather than
        // through a generated binding field.
        binding!!.cardContainer.findViewById<LinearLayout>(R.id.llHeader)
            .findViewById<TextView>(R.id.tvTitle).text =  ResourceUtils.getString(R.string.corporateExperience)
        setListeners()
    }

    private fun setListeners() {
        binding!!.imgAddDetails.setOnClickListener {
            val intent =
                Intent(getContext(), FacultyCorporateExperienceActivity::class.java)
            // The current list goes to the editor as a Serializable extra, so the activity gets
            // the entries already loaded.
            intent.putExtra("previousList", experienceList as Serializable)
            // Request code 23 must match the check in onActivityResult, or the list won't reload
            // after the editor closes.
            startActivityForResult(intent, 23)
            activity!!.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
        }
        // A swipe-to-refresh reloads. showProgress skips the dialog while the refresh spinner is
        // active, so only one loading indicator shows.
        binding!!.recyclerViewLayout.refreshLayout.setOnRefreshListener {
            fetchExperience()
        }
        binding!!.viewNoInternetLayout.retryButton.setOnClickListener {
            fetchExperience()
        }
    }

    /**
     * Loads the list. A true isTokenValid() sends a token request under
     * GET_FACULTY_CORPORATE_DETAILS_TAG, and the receiver calls this method again when that action
     * is broadcast. Otherwise it issues the GET directly.
     */
    private fun fetchExperience() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("GET_FACULTY_CORPORATE_DETAILS_TAG")
                } else {
                    val volleyNetworkWrapper =
                        VolleyNetworkWrapper(215, this)
                    val user = UserDao().user
                    // toInt() throws on a non-numeric reference id; the catch below logs it, and
                    // the progress dialog stays open.
                    val userReferenceId = user.userRefId.toInt()
                    volleyNetworkWrapper.request(
                        Request.Method.GET,
                        MobileApiUrls.corporateExperienceListUrl(
                            userReferenceId
                        )
                    )
                }
            } else {
                // With no network, the no-internet view is shown at once, with no empty-state
                // title, message or icon (-1).
                hideProgress()
                setViewState(
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    ResourceUtils.getString(R.string.empty_string),
                    ResourceUtils.getString(R.string.empty_string),
                    -1
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * The three visibility arguments set the empty, no-internet and list layouts in that order.
     * When the empty or no-internet view is shown, the period summary resets to 0 years 0 months.
     * A null or empty title or message hides that text view, and icon -1 hides the icon.
     */
    private fun setViewState(
        visibilityEmpty: Int,
        visibilityNoInternet: Int,
        visibilityList: Int,
        title: String?,
        message: String?,
        icon: Int
    ) {
        try {
            binding!!.viewEmptyLayout.root.setVisibility(visibilityEmpty)
            binding!!.viewNoInternetLayout.root.setVisibility(visibilityNoInternet)
            binding!!.recyclerViewLayout.list.setVisibility(visibilityList)
            if (visibilityEmpty == View.VISIBLE) {
                binding!!.tvExperiencePeriod.text = "0 "+ResourceUtils.getString(R.string.year)+" 0 "+ResourceUtils.getString(R.string.month)
                if (title != null && !title.isEmpty()) {
                    binding!!.viewEmptyLayout.titleText.visibility = View.VISIBLE
                    binding!!.viewEmptyLayout.titleText.text = title
                } else {
                    binding!!.viewEmptyLayout.titleText.visibility = View.GONE
                }
                if (message != null && !message.isEmpty()) {
                    binding!!.viewEmptyLayout.emptyMessageText.visibility = View.VISIBLE
                    binding!!.viewEmptyLayout.emptyMessageText.text = message
                } else {
                    binding!!.viewEmptyLayout.emptyMessageText.visibility = View.GONE
                }
                if (icon != -1) {
                    binding!!.viewEmptyLayout.sadIcon.visibility = View.VISIBLE
                    binding!!.viewEmptyLayout.sadIcon.setImageResource(icon)
                } else {
                    binding!!.viewEmptyLayout.sadIcon.visibility = View.GONE
                }
            } else if (visibilityNoInternet == View.VISIBLE) {
                binding!!.tvExperiencePeriod.text = "0 "+ResourceUtils.getString(R.string.year)+" 0 "+ResourceUtils.getString(R.string.month)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            // The progress dialog is dismissed in finally even if updating the views throws. The
            // refresh spinner is not stopped here; that is left to hideProgress.
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * Opens the editor for the tapped entry and passes the adapter's whole list along with it,
     * using the same request code 23 as adding.
     */
    override fun <T> onItemClick(itemData: T, position: Int) {
        val intent =
            Intent(getContext(), FacultyCorporateExperienceActivity::class.java)
        intent.putExtra("CORPORATE_EXPERIENCE", itemData as CorporateExperienceModel)
        intent.putExtra("previousList", adapter!!.experienceList as Serializable)
        startActivityForResult(intent, 23)
        activity!!.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
    }

    /**
     * The position is only stored; the delete request goes out after the user confirms in the
     * dialog.
     */
    override fun <T> confirmDelete(itemData: T, position: Int) {
        deletePosition = position
        showConfirmDialog(ResourceUtils.getString(R.string.conformationAlertForDelete), false)
    }

    /**
     * Mirrors fetchExperience: either a token request under DELETE_FACULTY_CORPORATE_DETAILS_TAG,
     * or a DELETE tagged 218 built from the entry's id and faculty id.
     */
    private fun deleteExperience() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("DELETE_FACULTY_CORPORATE_DETAILS_TAG")
                } else {
                    val volleyNetworkWrapper =
                        VolleyNetworkWrapper(218, this)
                    // experienceList[deletePosition] throws if the position is -1 or past the end.
                    // The exception is logged and no request is sent.
                    val data = experienceList[deletePosition]
                    volleyNetworkWrapper.request(
                        Request.Method.DELETE,
                        MobileApiUrls.corporateExperienceUrl(
                            data.id,
                            data.facultyID
                        )
                    )
                }
            } else {
                hideProgress()
                // Passing true makes this an information dialog, so confirming it does not start
                // another delete.
                showConfirmDialog(ResourceUtils.getString(R.string.no_internet_toast), true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    private val intentFilter = IntentFilter()
    /**
     * Lets a token request finish its work: each broadcast action maps back to the operation that
     * asked for a token.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("GET_FACULTY_CORPORATE_DETAILS_TAG" == action) {
                fetchExperience()
            }
            if ("DELETE_FACULTY_CORPORATE_DETAILS_TAG" == action) {
                deleteExperience()
            }
        }
    }

    override fun onStart() {
        try {
            intentFilter.addAction("GET_FACULTY_CORPORATE_DETAILS_TAG")
            intentFilter.addAction("DELETE_FACULTY_CORPORATE_DETAILS_TAG")
            // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from inside the app.
            ContextCompat.registerReceiver(
                activity!!,
                receiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException;
            // the catch keeps onStop from crashing in that case.
            activity!!.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty response body shows the empty state. Otherwise pageCount picks the branch: 215
     * parses and shows the list, 218 confirms a delete. hideProgress always runs in finally.
     */
    override fun onResponse(responseObject: Any, message: String, pageCount: Int) {
        try {
            if (responseObject.toString().isNotEmpty()) {
                when (pageCount) {
                    215 -> {
                        setViewState(
                            View.GONE,
                            View.GONE,
                            View.VISIBLE,
                            ResourceUtils.getString(R.string.empty_string),
                            ResourceUtils.getString(R.string.empty_string),
                            -1
                        )
                        // Clears the old list before replacing the field, so an adapter still
                        // holding the old list sees it empty.
                        experienceList.clear()
                        experienceList = Gson().fromJson(
                            responseObject.toString(), ExperienceListToken().type
                        )
                        calculateExperience(experienceList)
                        setupRecyclerView()
                    }
                    218 -> {
                        // Only the body "1" counts as a successful delete; any other body leaves
                        // the list unchanged.
                        if (responseObject.toString() == "1") {
                            if (adapter != null) {
                                adapter!!.removeAt(deletePosition)
                                // The total is recomputed from the adapter's list, since the row
                                // was removed there.
                                calculateExperience(adapter!!.experienceList)
                            }
                        }
                    }
                }
            } else {
                AppLogger.logDebug(message)
                setViewState(
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    resources.getString(
                        R.string.empty_master_title,
                        ResourceUtils.getString(R.string.corporateExperience).lowercase(Locale.getDefault())
                    ),
                    resources.getString(
                        R.string.empty_master_message,
                        ResourceUtils.getString(R.string.corporateExperience).lowercase(Locale.getDefault())
                    ),
                    R.drawable.ic_manager
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            hideProgress()
        }
    }

    /**
     * Adds up whole years and leftover months separately, then carries months into years. For
     * example, "2.5" and "1.9" give years=3 and months=14, so totalExperience=50; the carry then
     * gives 4 years 2 months. An empty list shows 0 years 0 months.
     */
    private fun calculateExperience(experienceList: ArrayList<CorporateExperienceModel>) {
        var months = 0
        var years = 0
        totalExperience = 0.0
        for (i in experienceList.indices) {
            // duration is stored as "years.months"
            val experience =
                experienceList[i].experience.toString().split(".")
            val experienceYears = experience[0]
            val experienceMonths = experience[1]
            years += experienceYears.toInt()
            months += experienceMonths.toInt()
        }
        // The total in months is taken before the carry, which leaves it unchanged anyway: 3*12+14
        // and 4*12+2 both give 50.
        totalExperience = (years * 12 + months).toDouble()
        // The carry is needed only at 12 or more months; below that, months/12 is 0 and the modulo
        // leaves months as it is.
        if (months >= 12) {
            years += months / 12
            months %= 12
        }
        binding!!.tvExperiencePeriod.text = years
            .toString() + " "+ResourceUtils.getString(R.string.year)+" " + months + " "+ResourceUtils.getString(R.string.month)
    }

    /**
     * Builds a new adapter on each load instead of updating the old one, with this fragment as
     * both the click listener and the value callback.
     */
    private fun setupRecyclerView() {
        adapter =
            FacultyExperienceAdapter3(getContext(), experienceList, this, this)
        binding!!.recyclerViewLayout.list.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        binding!!.recyclerViewLayout.list.setAdapter(adapter)
        // Uses onValueChanged for the first decision. GONE is ignored there, so a non-empty list
        // keeps the list state set in onResponse.
        onValueChanged(if (adapter!!.itemCount > 0) View.GONE else View.VISIBLE)
    }

    /**
     * Only VISIBLE has an effect, and it shows the empty state. The adapter can call this too, for
     * example when its count changes.
     */
    override fun onValueChanged(value: Int) {
        if (value == View.VISIBLE) {
            setViewState(
                value,
                View.GONE,
                View.GONE,
                context!!.resources.getString(
                    R.string.empty_master_title,
                    ResourceUtils.getString(R.string.corporateExperience).lowercase(Locale.getDefault())
                ),
                context!!.resources.getString(
                    R.string.empty_master_message,
                    ResourceUtils.getString(R.string.corporateExperience).lowercase(Locale.getDefault())
                ),
                R.drawable.ic_manager
            )
        }
    }

    /**
     * Checked in order: the library's no-internet message, then the literal "Something goes wrong"
     * text, then the request number. So a delete failure with either of the first two messages
     * changes the layout and shows no dialog.
     */
    override fun onError(responseObject: Any, message: String, pageCount: Int) {
        try {
            if (message == Messages.getNoInternetMessage()) {
                setViewState(
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    ResourceUtils.getString(R.string.empty_string),
                    ResourceUtils.getString(R.string.empty_string),
                    -1
                )
            } else if (message == "Something goes wrong") {
                setViewState(
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    ResourceUtils.getString(R.string.empty_string),
                    message,
                    R.drawable.ic_sad
                )
            } else {
                when (pageCount) {
                    215 -> {
                        setViewState(
                            View.VISIBLE,
                            View.GONE,
                            View.GONE,
                            ResourceUtils.getString(R.string.empty_string),
                            message,
                            R.drawable.ic_manager
                        )
                    }
                    218 -> {
                        showConfirmDialog(
                            context!!.resources.getString(
                                R.string.failedToDelete,
                                ResourceUtils.getString(R.string.corporateExperience).lowercase(Locale.getDefault())
                            ), true
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            hideProgress()
        }
    }

    /**
     * isInternet=false makes a Yes/No confirmation whose positive button starts deleteExperience.
     * isInternet=true shows only the message, and its positive action just dismisses the sheet.
     */
    private fun showConfirmDialog(alertMessage: String, isInternet: Boolean) {
        try {
            val alertBottomSheet =
            getContext()?.let {
                AlertBottomSheet(
                    it,
                    null, alertMessage, false, null
                )
            }
            // If getContext() is null, the sheet is null, so !! throws here and the catch logs it.
            alertBottomSheet!!.setCancelable(false)
            alertBottomSheet.setCanceledOnTouchOutside(false)
            alertBottomSheet.setMessage(alertMessage)
            if (!isInternet) {
                alertBottomSheet.setPositiveText(ResourceUtils.getString(R.string.strYes))
                alertBottomSheet.setNegativeText(ResourceUtils.getString(R.string.no))
            }
            alertBottomSheet.setListener(object : PageListener {
                override fun onPageNext() {
                    if (!isInternet) {
                        deleteExperience()
                    }
                    alertBottomSheet.dismiss()
                }

                override fun onPagePrevious() {}
            })
            alertBottomSheet.show()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Creates the dialog once and reuses it. Returns early if it is already showing, so repeated
     * calls don't stack dialogs.
     */
    private fun showProgress() {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createLoadingDialog(context)
        }
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }
        if (!binding!!.recyclerViewLayout.refreshLayout.isRefreshing) {
            progressDialog!!.show()
        }
    }

    /**
     * Stops both indicators, since a load may have started from swipe-to-refresh or from the
     * dialog path.
     */
    private fun hideProgress() {
        if ((progressDialog != null) && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        if (binding!!.recyclerViewLayout.refreshLayout.isRefreshing) {
            binding!!.recyclerViewLayout.refreshLayout.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Fetches on resume only when the fragment is added and its view is visible, so hidden
        // pages don't load.
        if (isVisible) {
            fetchExperience()
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    /**
     * Together with onResume, this triggers a fetch when the fragment becomes visible while
     * already resumed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            userVisible = isVisibleToUser
            if (isVisible && isResumed) {
                fetchExperience()
            }
        } catch (e: Exception) {
            AppLogger.logError(e.message, e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
