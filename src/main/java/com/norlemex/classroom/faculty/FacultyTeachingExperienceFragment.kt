/*
 * Shows a faculty member's teaching experience entries with a summed years-and-months total, and
 * lets the user add, open or delete them. Loads come from onStart, setUserVisibleHint,
 * pull-to-refresh, retry and returns from the editor; each runs fetchTeachingExperience, which
 * either calls AuthManager.requestToken with an action tag or sends a GET with code 211. Deletes
 * pass through a confirmation sheet to a DELETE with code 214. onResponse and onError pick a view
 * state, rebuild or trim the adapter and hide progress; refreshReceiver, registered between
 * onResume and onPause, re-runs a fetch or delete when a broadcast carries one of the tags.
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
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.google.gson.Gson
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.FacultyTeachingExperienceActivity
import com.norlemex.classroom.adapters.TeachingExperienceAdapter
import com.norlemex.classroom.databinding.TeachingDetailsBinding
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.listeners.ValueCallback
import com.norlemex.classroom.model.Course3 as TeachingExperienceModel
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

class FacultyTeachingExperienceFragment : Fragment(),
    NetworkWrapper.ResponseListener, ValueCallback {

    /**
     * Set in onCreateView and dereferenced with !! by every UI helper, so those helpers assume the
     * view has been inflated.
     */
    private var binding: TeachingDetailsBinding? = null
    /**
     * Captured in onAttach; used for the loading dialog, bottom sheets, intents, the adapter and
     * string formatting.
     */
    private var context: Context? = null
    private var progressDialog: Dialog? = null
    private var adapter: TeachingExperienceAdapter? = null
    private var userVisible = false
    /**
     * True between onStart and onStop, so setUserVisibleHint only triggers a load once the
     * fragment has started.
     */
    private var resumed = false
    /**
     * Replaced by a freshly parsed list on every 211 response and then handed to a new adapter;
     * its rows also supply the ids for delete URLs and the "previousList" extra sent to the
     * editor.
     */
    private var experienceList = ArrayList<TeachingExperienceModel>()
    /**
     * Stays -1 until confirmDeleteAt records the chosen row; deleteTeachingExperience and the 214
     * handler both index with it, so it must be set before a delete runs.
     */
    private var deletePosition = -1
    /**
     * Filled with both token tags in onResume; refreshReceiver reacts to exactly these two
     * actions.
     */
    private val intentFilter = IntentFilter()

    companion object {
        fun newInstance(): FacultyTeachingExperienceFragment {
            return FacultyTeachingExperienceFragment()
        }
    }

    override fun onResume() {
        try {
            // Registration happens on every resume and is undone in onPause, so broadcasts are
            // only handled while the fragment is in the foreground; RECEIVER_NOT_EXPORTED limits
            // delivery to broadcasts from this app.
            intentFilter.addAction("GET_FACULTY_TEACHING_DETAILS_TAG")
            intentFilter.addAction("DELETE_FACULTY_TEACHING_DETAILS_TAG")
            ContextCompat.registerReceiver(activity!!, refreshReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Any failure here, such as the receiver not being registered because registration
            // failed earlier, is printed and ignored.
            activity!!.unregisterReceiver(refreshReceiver)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_faculty_teaching_experience, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 22 is the request code used when opening FacultyTeachingExperienceActivity to add or
        // edit; any result code, including a cancel, triggers a reload.
        if (requestCode == 22)
            fetchTeachingExperience()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click and refresh handlers need the binding inflated in onCreateView, so they are
        // attached here.
        setupListeners()
    }

    /**
     * The first argument drives noInternetLayout, which also carries the title, message and icon;
     * the second drives emptyLayout, which holds the retry button; the third drives the list. A
     * blank title or message and an iconRes of -1 hide those parts. Whenever either non-list
     * layout is shown, the total resets to 0 years 0 months, and the loading dialog is dismissed
     * in finally even after an error.
     */
    private fun showViewState(emptyVisibility: Int, noInternetVisibility: Int, recyclerVisibility: Int, title: String?, message: String?, iconRes: Int) {
        try {
            binding!!.apply {
                noInternetLayout.root.visibility = emptyVisibility
                emptyLayout.container.visibility = noInternetVisibility
                recyclerLayout.list.visibility = recyclerVisibility

                if (emptyVisibility == View.VISIBLE) {
                    grandTotalText.text = "0 " + ResourceUtils.getString(R.string.year) + " 0 " + ResourceUtils.getString(R.string.month)
                    if (!title.isNullOrEmpty()) {
                        noInternetLayout.titleText.visibility = View.VISIBLE
                        noInternetLayout.titleText.text = title
                    } else {
                        noInternetLayout.titleText.visibility = View.GONE
                    }
                    if (!message.isNullOrEmpty()) {
                        noInternetLayout.emptyMessageText.visibility = View.VISIBLE
                        noInternetLayout.emptyMessageText.text = message
                    } else {
                        noInternetLayout.emptyMessageText.visibility = View.GONE
                    }
                    if (iconRes != -1) {
                        noInternetLayout.sadIcon.visibility = View.VISIBLE
                        noInternetLayout.sadIcon.setImageResource(iconRes)
                    } else {
                        noInternetLayout.sadIcon.visibility = View.GONE
                    }
                } else if (noInternetVisibility == View.VISIBLE) {
                    grandTotalText.text = "0 " + ResourceUtils.getString(R.string.year) + " 0 " + ResourceUtils.getString(R.string.month)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            if (progressDialog != null && progressDialog!!.isShowing)
                progressDialog!!.dismiss()
        }
    }

    /**
     * isInfoOnly true gives a plain notice without Yes/No labels whose positive action only
     * dismisses it; false makes it a delete confirmation whose positive action calls
     * deleteTeachingExperience before closing. Neither back nor an outside tap can dismiss the
     * sheet.
     */
    private fun showConfirmDialog(message: String, isInfoOnly: Boolean) {
        try {
            val infoDialog = AlertBottomSheet(context!!, null, message, false, null)
            infoDialog.setCancelable(false)
            infoDialog.setCanceledOnTouchOutside(false)
            infoDialog.setMessage(message);
            if (!isInfoOnly) {
                infoDialog.setPositiveText(ResourceUtils.getString(R.string.strYes))
                infoDialog.setNegativeText(ResourceUtils.getString(R.string.no))
            }
            infoDialog.setListener(object : PageListener {
                override fun onPagePrevious() {
                }

                override fun onPageNext() {
                    if (!isInfoOnly) {
                        deleteTeachingExperience()
                    }
                    infoDialog.dismiss()
                }
            })
            infoDialog.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.logError(ex.message, ex)
        }
    }

    private fun updateGrandTotal(list: ArrayList<TeachingExperienceModel>) {
        var totalYears = 0
        var totalMonths = 0
        // each experience is stored as "years.months"
        for (course in list) {
            // Precondition: every rating's string form has a '.' with digits on both sides,
            // otherwise toInt or the [1] index throws. Example: ratings 2.5 and 1.9 sum to 3 years
            // and 14 months here.
            val splitDate = course.rating.toString().split(".")
            totalYears += splitDate[0].toInt()
            totalMonths += splitDate[1].toInt()
        }
        // Whole years are carried out of the month sum: 3 years 14 months becomes 4 years 2
        // months.
        if (totalMonths >= 12) {
            totalYears += totalMonths / 12
            totalMonths %= 12
        }
        binding!!.grandTotalText.text = "$totalYears ${ResourceUtils.getString(R.string.year)} $totalMonths ${ResourceUtils.getString(R.string.month)}"
    }

    private fun setupListeners() {
        binding!!.addImage.setOnClickListener {
            val intent = Intent(context, FacultyTeachingExperienceActivity::class.java)
            // The editor receives the current list and is started with request code 22, so
            // onActivityResult reloads when it returns.
            intent.putExtra("previousList", experienceList as Serializable)
            startActivityForResult(intent, 22)
            activity!!.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
        }

        binding!!.recyclerLayout.refreshLayout.setOnRefreshListener {
            fetchTeachingExperience()
        }

        binding!!.emptyLayout.retryButton.setOnClickListener {
            fetchTeachingExperience()
        }
    }

    /**
     * Shows progress first. With a network, a true isTokenValid result hands off to
     * AuthManager.requestToken under the GET tag (refreshReceiver re-enters here on a broadcast
     * with that action); otherwise a GET for the signed-in user's userRefId goes out with code 211
     * and is answered in onResponse or onError. Offline, progress is hidden and emptyLayout with
     * its retry button is shown.
     */
    private fun fetchTeachingExperience() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("GET_FACULTY_TEACHING_DETAILS_TAG")
                } else {
                    val wrapper = VolleyNetworkWrapper(211, this)
                    val appUser = UserDao().user
                    // userRefId is parsed with toInt, so a non-numeric id throws and is only
                    // logged by the catch below.
                    val url = MobileApiUrls.teachingExperienceListUrl(appUser.userRefId.toInt())
                    wrapper.request(Request.Method.GET, url)
                }
            } else {
                hideProgress()
                showViewState(
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    ResourceUtils.getString(R.string.empty_string),
                    ResourceUtils.getString(R.string.empty_string),
                    R.drawable.ic_sad
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.logError(ex.message, ex)
        }
    }

    /**
     * Mirrors the fetch flow with the DELETE tag and code 214; the URL uses the courseId and
     * credits of the row at deletePosition, set earlier by confirmDeleteAt. Offline, an info-only
     * sheet reports the missing connection instead of changing the view state.
     */
    private fun deleteTeachingExperience() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("DELETE_FACULTY_TEACHING_DETAILS_TAG")
                } else {
                    val wrapper = VolleyNetworkWrapper(214, this)
                    val url = MobileApiUrls.teachingExperienceUrl(experienceList[deletePosition].courseId, experienceList[deletePosition].credits)
                    wrapper.request(Request.Method.DELETE, url)
                }
            } else {
                hideProgress()
                val message = ResourceUtils.getString(R.string.no_internet_toast)
                showConfirmDialog(message, true)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.logError(ex.message, ex)
        }
    }

    /**
     * Creates the loading dialog on first use and reuses it afterwards; a dialog that is already
     * showing is left alone.
     */
    private fun showProgress() {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createLoadingDialog(context)
            if (!binding!!.recyclerLayout.refreshLayout.isRefreshing())
                progressDialog!!.show()
        }
        if (progressDialog != null && progressDialog!!.isShowing) return
        progressDialog!!.show()
    }

    /**
     * Clears both indicators: the dialog and the swipe-refresh spinner started by pull-to-refresh.
     */
    private fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
        if (binding!!.recyclerLayout.refreshLayout.isRefreshing())
            binding!!.recyclerLayout.refreshLayout.setRefreshing(false)
    }

    private fun setupRecyclerView() {
        // A new adapter is built around the current experienceList on each call, with this
        // fragment passed for both callback parameters.
        adapter = TeachingExperienceAdapter(context, experienceList, this, this)
        binding!!.recyclerLayout.list.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        binding!!.recyclerLayout.list.setAdapter(adapter)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * item is not used; only the position is kept so the later delete request and the adapter
     * removal target the same row. The Yes button of the resulting sheet runs
     * deleteTeachingExperience.
     */
    fun <T> confirmDeleteAt(item: T, position: Int) {
        deletePosition = position
        val message = ResourceUtils.getString(R.string.conformationAlertForDelete)
        showConfirmDialog(message, false)
    }

    /**
     * Only non-empty bodies are handled per request code; an empty body shows the
     * teaching-experience empty state in noInternetLayout. finally hides progress on every path,
     * including the early returns.
     */
    override fun onResponse(responseObject: Any, message: String, requestCode: Int) {
        try {
            if (responseObject.toString().isNotEmpty()) {
                // 211: list of experiences, 214: deletion result
                when (requestCode) {
                    211 -> {
                        // The list view is shown before parsing; if Gson fails, the cleared list
                        // stays, the adapter is not rebuilt and the error is only logged.
                        experienceList.clear()
                        showViewState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.empty_string), ResourceUtils.getString(R.string.empty_string), -1)
                        val response = responseObject.toString()
                        // TeachingExperienceListToken carries the full ArrayList element type that
                        // Gson needs, which a plain class literal would lose to erasure.
                        experienceList = Gson().fromJson<ArrayList<TeachingExperienceModel>>(response, TeachingExperienceListToken().type)
                        setupRecyclerView()
                    }
                    214 -> {
                        // Only a body of exactly "1" with an adapter present removes the row;
                        // anything else returns without touching the list or the total.
                        if (responseObject.toString() == "1" && adapter != null) {
                            adapter!!.removeExperience(deletePosition)
                        } else
                            return
                    }
                    else -> return
                }
                // After 211 the total comes from the newly parsed list; after 214 it comes from
                // the adapter's own list, which already reflects the removal.
                updateGrandTotal(if (requestCode == 211) experienceList else adapter!!.experienceList)
            } else {
                val title = context!!.resources.getString(R.string.empty_master_title, ResourceUtils.getString(R.string.teachingExperience).lowercase())
                val message = context!!.resources.getString(R.string.empty_master_message, ResourceUtils.getString(R.string.teachingExperience).lowercase())
                showViewState(View.VISIBLE, View.GONE, View.GONE, title, message, R.drawable.ic_teaching_exp)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.logError(ex.message, ex)
        } finally {
            hideProgress()
        }
    }

    /**
     * A no-internet message shows emptyLayout with its retry button; the literal "Something goes
     * wrong" shows in noInternetLayout with the sad icon; other failures keep the list visible for
     * 211 or raise an info sheet for a failed 214 delete. Any other code only hides progress.
     */
    override fun onError(responseObject: Any, message: String, requestCode: Int) {
        try {
            when {
                message == Messages.getNoInternetMessage() -> {
                    showViewState(View.GONE, View.VISIBLE, View.GONE, ResourceUtils.getString(R.string.empty_string), ResourceUtils.getString(R.string.empty_string), -1)
                }
                message == "Something goes wrong" -> {
                    showViewState(View.VISIBLE, View.GONE, View.GONE, "", message, R.drawable.ic_sad)
                }
                else -> {
                    when (requestCode) {
                        211 -> showViewState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.empty_string), ResourceUtils.getString(R.string.empty_string), -1)
                        214 -> {
                            val errorMessage = context!!.resources.getString(R.string.failedToDelete, ResourceUtils.getString(R.string.teachingExperience).lowercase())
                            showConfirmDialog(errorMessage, true)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.logError(ex.message, ex)
        } finally {
            hideProgress()
        }
    }

    /**
     * Opens the editor with the tapped row and the adapter's current list; request code 22 makes
     * onActivityResult reload on return. item must be a TeachingExperienceModel or the cast
     * throws.
     */
    fun <T> openExperienceDetail(item: T, position: Int) {
        val intent = Intent(context, FacultyTeachingExperienceActivity::class.java)
        intent.putExtra("TEACHING_EXPERIENCE", item as TeachingExperienceModel)
        intent.putExtra("previousList", adapter!!.experienceList as Serializable)
        activity!!.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
        startActivityForResult(intent, 22)
    }

    /**
     * Together with setUserVisibleHint this loads data once the fragment is both started and
     * marked visible, since each path checks the other condition.
     */
    override fun onStart() {
        super.onStart()
        resumed = true
        if (userVisibleHint)
            fetchTeachingExperience()
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            userVisible = isVisibleToUser
            // The fetch runs only if onStart has already set resumed; otherwise onStart performs
            // it later.
            if (userVisibleHint && resumed) {
                fetchTeachingExperience()
            }
        } catch (ex: Exception) {
            AppLogger.logError(ex.message, ex)
        }
    }

    /**
     * A value of 0 switches to the teaching-experience empty state; other values are ignored.
     */
    override fun onValueChanged(value: Int) {
        if (value == 0) {
            val title = resources.getString(R.string.empty_master_title, ResourceUtils.getString(R.string.teachingExperience).lowercase())
            val message = resources.getString(R.string.empty_master_message, ResourceUtils.getString(R.string.teachingExperience).lowercase())
            showViewState(View.VISIBLE, View.GONE, View.GONE, title, message, R.drawable.ic_teaching_exp)
        }
    }

    /**
     * Each recognised action re-runs the matching operation; the action strings are the same tags
     * passed to AuthManager.requestToken.
     */
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("GET_FACULTY_TEACHING_DETAILS_TAG" == action) {
                fetchTeachingExperience()
            }
            if ("DELETE_FACULTY_TEACHING_DETAILS_TAG" == action) {
                deleteTeachingExperience()
            }
        }
    }
}
