/*
 * Shows a faculty member's areas of specialization in a swipe-and-drag list, where the user can
 * load, delete, edit, and reorder and save them. Every action goes through sendRequest. That
 * method either calls VolleyNetworkWrapper with this fragment as listener or hands a tag to
 * AuthManager, and the receiver rebuilds a tagged action from its broadcast action. Results reach
 * onResponse or onError and are routed by request code: 219 for the list load, 222 for the delete
 * and 223 for the order save. Each route ends in updateViewState or a bottom-sheet dialog. The
 * adapter reports edits, removals, order changes and count changes through the callback
 * interfaces, and the pending delete ids live in fields so a replayed broadcast can rebuild the
 * same request.
 */
package com.norlemex.classroom.faculty

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.FacultyAddAreaOfSpecializationsActivity
import com.norlemex.classroom.adapters.FacultySpecializationAdapter
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.SpecializationListBaseBinding
import com.norlemex.classroom.listeners.GenericCrudCallback
import com.norlemex.classroom.listeners.SwipeDragCallback
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.listeners.ValueCallback
import com.norlemex.classroom.entities.Specialization as AreaofSpecialization
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.view.AlertBottomSheet
import com.norlemex.network.NetworkWrapper
import com.norlemex.network.codes.Codes
import com.norlemex.network.codes.VolleyNetworkWrapper
import com.norlemex.network.json.JsonConverter
import com.norlemex.network.messages.Messages
import java.util.ArrayList

class FacultySpecializationFragment : androidx.fragment.app.Fragment(), NetworkWrapper.ResponseListener, GenericCrudCallback, ValueCallback {
    /**
     * Set in onAttach and used for dialogs, resources and receiver registration.
     */
    private var mContext: Context? = null
    private var adapter: FacultySpecializationAdapter? = null
    /**
     * Adapter position of the last row opened for edit or passed to onRemoved, and -1 until then.
     * A successful delete removes the row at this position, so it must be set before the delete
     * request goes out.
     */
    private var editPosition: Int = -1
    /**
     * Ids of the row pending deletion. They are copied in onRemoved and reset to -1 after a delete
     * succeeds, and the receiver replays a delete only while both differ from -1.
     */
    private var specializationId: Int = -1
    private var facultyId: Int = -1
    /**
     * Created on the first showProgress call and reused afterwards.
     */
    private var loadingDialog: Dialog? = null
    private var userVisible: Boolean = false
    /**
     * True between onResume and onPause; setUserVisibleHint uses it to load the list only when the
     * fragment is already running.
     */
    private var resumed: Boolean = false
    private var binding: SpecializationListBaseBinding? = null
    /**
     * Holds the last loaded list. Each successful load replaces it with a new object rather than
     * refilling it, and it is passed as previousList to the add screen.
     */
    private var specializations = ArrayList<AreaofSpecialization>()
    /**
     * Actions are added in onStart before each registration.
     */
    private val filter = IntentFilter()

    // Sends the request again when its action is broadcast
    private val receiver = object : BroadcastReceiver() {
        // Builds the request from the broadcast action, using the same tags, request codes and
        // URLs as the direct calls, so a response is handled the same way whichever path sent it.
        // Unknown actions are ignored, as are delete or order actions whose preconditions fail.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val reqCode: Int
            val methodCode: Int
            val urlMulti: String
            var body: Any? = null
            val tag: String
            if (action == "GET_FACULTY_SPECIALIZATION") {
                tag = "GET_FACULTY_SPECIALIZATION"
                reqCode = 219
                methodCode = Request.Method.GET
                urlMulti =
                    MobileApiUrls.specializationsListUrl(UserDao().user.userRefId.toInt())

            } else if (action == "DELETE_FACULTY_SPECIALIZATION_TAG" && specializationId != -1 && facultyId != -1) {
                // The delete uses the ids stored by onRemoved, not values from the intent, so it
                // targets the row most recently passed to onRemoved.
                urlMulti = MobileApiUrls.specializationsByIdUrl(
                    facultyId,
                    specializationId
                )
                // The delete has no body and returns early instead of reaching the shared
                // sendRequest call at the end.
                sendRequest(
                    "DELETE_FACULTY_SPECIALIZATION_TAG",
                    222,
                    Request.Method.DELETE,
                    urlMulti,
                    null
                )
                return
            } else if ((action == "PATCH_FACULTY_SPECIALIZATION_TAG") && adapter != null) {
                // The order body is read from the adapter at replay time, so it reflects the
                // current row order rather than the order when save was tapped.
                val jsonRequest =
                    JsonConverter.setup.toJsonArray(adapter!!.getUpdatedSpecializations())
                tag = "PATCH_FACULTY_SPECIALIZATION_TAG"
                reqCode = 223
                // Same method code as the snackbar's save action.
                methodCode = Codes.instance.second
                urlMulti =
                    MobileApiUrls.swapSpecializationsUrl(UserDao().user.userRefId.toInt())
                body = jsonRequest
            } else {
                return
            }
            sendRequest(tag, reqCode, methodCode, urlMulti, body)
        }
    }

    companion object {
        fun newInstance(): FacultySpecializationFragment {
            return FacultySpecializationFragment()
        }
    }

    /**
     * Switches between the empty, no-internet and list layouts using the given visibility values.
     * Title, message and icon are applied only when the empty layout is visible: a null or empty
     * string hides its text view, and iconRes -1 hides the icon. For example, emptyVisibility
     * VISIBLE, title "" and R.drawable.ic_sad shows only the message and the sad icon.
     */
    private fun updateViewState(
        emptyVisibility: Int,
        noInternetVisibility: Int,
        listVisibility: Int,
        title: String?,
        message: String?,
        iconRes: Int
    ) {
        try {
            binding!!.viewEmptyLayout.root.visibility = emptyVisibility
            binding!!.viewNoInternetLayout.root.visibility = noInternetVisibility
            binding!!.recyclerViewLayout.list.visibility = listVisibility
            if (emptyVisibility == View.VISIBLE) {
                if (!title.isNullOrEmpty()) {
                    binding!!.viewEmptyLayout.titleText.visibility = View.VISIBLE
                    binding!!.viewEmptyLayout.titleText.text = title
                } else {
                    binding!!.viewEmptyLayout.titleText.visibility = View.GONE
                }
                if (!message.isNullOrEmpty()) {
                    binding!!.viewEmptyLayout.emptyMessageText.visibility = View.VISIBLE
                    binding!!.viewEmptyLayout.emptyMessageText.text = message
                } else {
                    binding!!.viewEmptyLayout.emptyMessageText.visibility = View.GONE
                }
                if (iconRes != -1) {
                    binding!!.viewEmptyLayout.sadIcon.visibility = View.VISIBLE
                    binding!!.viewEmptyLayout.sadIcon.setImageResource(iconRes)
                } else {
                    binding!!.viewEmptyLayout.sadIcon.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            // Every view-state change also ends any loading indicator, even if a binding access
            // threw.
            hideProgress()
        }
    }

    /**
     * Shows the loading indicator, then sends the request only when a network is available.
     * Offline, a delete (code 222) reports the failure in a dialog and leaves the list on screen.
     * List and order requests instead switch to the no-internet layout.
     */
    private fun sendRequest(tag: String, requestCode: Int, method: Int, url: String, body: Any?) {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                // While the session is busy the action is queued and broadcast later
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken(tag)
                } else {
                    // This fragment is the listener, so the request code passed here is the one
                    // onResponse and onError switch on.
                    VolleyNetworkWrapper(requestCode, this).requestWithBody(method, url, body)
                }
            } else {
                hideProgress()
                if (requestCode == 222) {
                    showErrorDialog(ResourceUtils.getString(R.string.no_internet_toast))
                } else {
                    updateViewState(
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        ResourceUtils.getString(R.string.empty_string),
                        ResourceUtils.getString(R.string.empty_string),
                        -1
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Opens the loading dialog unless it is already showing or the pull-to-refresh spinner is
     * running, so only one indicator shows at a time.
     */
    private fun showProgress() {
        try {
            if (loadingDialog == null) {
                loadingDialog = DialogHelper.createLoadingDialog(mContext)
            }
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                return
            }
            if (!binding!!.recyclerViewLayout.refreshLayout.isRefreshing) {
                loadingDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears both indicators, changing each one only if it is currently active.
     */
    private fun hideProgress() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        if (binding!!.recyclerViewLayout.refreshLayout.isRefreshing) {
            binding!!.recyclerViewLayout.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Wires the add button and the two reload paths; refresh and retry both reload the list with
     * request code 219 for the current user's reference id.
     */
    private fun setupListeners() {
        try {
            binding!!.ivAddSpecialization.setOnClickListener {
                val intent =
                    Intent(context, FacultyAddAreaOfSpecializationsActivity::class.java)
                // The current list is passed so the add screen receives the entries already
                // loaded.
                intent.putExtra("previousList", specializations)
                // Started without a result code; when the fragment is visible, onResume reloads
                // the list on return.
                startActivity(intent)
                activity!!.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
            }
            binding!!.recyclerViewLayout.refreshLayout.setOnRefreshListener {
                val url = MobileApiUrls.specializationsListUrl(
                    UserDao().user.userRefId.toInt()
                )
                sendRequest(
                    "GET_FACULTY_SPECIALIZATION",
                    219,
                    Request.Method.GET,
                    url,
                    null
                )
            }
            binding!!.viewNoInternetLayout.retryButton.setOnClickListener {
                val url = MobileApiUrls.specializationsListUrl(
                    UserDao().user.userRefId.toInt()
                )
                sendRequest(
                    "GET_FACULTY_SPECIALIZATION",
                    219,
                    Request.Method.GET,
                    url,
                    null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }

    }

    /**
     * Asks before deleting. Yes sends the delete with the ids passed in and closes the sheet. No
     * does nothing, leaving facultyId and specializationId as onRemoved set them.
     */
    private fun showDeleteConfirmation(
        facultyId: Int,
        specializationId: Int,
        message: String
    ) {
        try {
            val dialog =
                AlertBottomSheet(context!!, null, message, false, null)
            // The sheet can only be closed through its buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setMessage(message)
            dialog.setPositiveText(ResourceUtils.getString(R.string.strYes))
            dialog.setNegativeText(ResourceUtils.getString(R.string.no))
            dialog.setListener(object : PageListener {
                override fun onPageNext() {
                    val url = MobileApiUrls.specializationsByIdUrl(facultyId, specializationId)
                    sendRequest(
                        "DELETE_FACULTY_SPECIALIZATION_TAG",
                        222,
                        Request.Method.DELETE,
                        url,
                        null
                    )
                    dialog.dismiss()
                }

                override fun onPagePrevious() {

                }
            })
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }

    }

    /**
     * Shows a message in a non-cancelable sheet that closes on its forward action through
     * ConfirmDialogListener; it is used for success messages as well as errors.
     */
    private fun showErrorDialog(errorMessage: String) {
        try {
            val dialog =
                AlertBottomSheet(context!!, null, errorMessage, true, null)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setMessage(errorMessage)
            dialog.setListener(ConfirmDialogListener(dialog))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }

    }

    /**
     * Builds a new adapter over the current list on every load, attaches drag and swipe handling,
     * then shows the list layout.
     */
    private fun setupRecyclerView() {
        adapter = FacultySpecializationAdapter(mContext!!, specializations, this, this)
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding!!.recyclerViewLayout.list.layoutManager = layoutManager

        val touchHelper = ItemTouchHelper(SwipeDragCallback(adapter))
        // The adapter also receives the helper, and the helper must be attached to the list before
        // touch gestures reach it.
        adapter!!.setItemTouchHelper(touchHelper)
        touchHelper.attachToRecyclerView(binding!!.recyclerViewLayout.list)
        binding!!.recyclerViewLayout.list.adapter = adapter
        updateViewState(View.GONE, View.GONE, View.VISIBLE, "", "", -1)
    }

    @SuppressLint("WrongConstant")
    private fun showSaveSnackbar() {
        val snackBar =
            Snackbar.make(binding!!.coordinatorLayout, ResourceUtils.getString(R.string.saveOrder), Snackbar.LENGTH_LONG)
        snackBar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
        snackBar.setAction(ResourceUtils.getString(R.string.save)) {
            if (adapter != null) {
                val jsonRequest =
                    JsonConverter.setup.toJsonArray(adapter!!.getUpdatedSpecializations())

                sendRequest(
                    "PATCH_FACULTY_SPECIALIZATION_TAG",
                    223,
                    Codes.instance.second,
                    MobileApiUrls.swapSpecializationsUrl(UserDao().user.userRefId.toInt()),
                    jsonRequest
                )
            }
            snackBar.dismiss()
        }
        snackBar.show()
    }


    /**
     * Listens for the three actions from onStart until onStop unregisters, so a broadcast sent
     * while stopped is not received here. Failures are logged at info level rather than thrown.
     */
    override fun onStart() {
        super.onStart()
        try {
            // The list, delete and order actions are registered, so each queued broadcast
            // reaches this receiver.
            filter.addAction("GET_FACULTY_SPECIALIZATION")
            filter.addAction("DELETE_FACULTY_SPECIALIZATION_TAG")
            filter.addAction("PATCH_FACULTY_SPECIALIZATION_TAG")
            mContext!!.registerReceiver(receiver, filter)
        } catch (e: Throwable) {
            AppLogger.logInfoMessage(e.message)
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Any failure, including unregistering a receiver that onStart could not register, is
            // logged instead of thrown.
            mContext!!.unregisterReceiver(receiver)
        } catch (e: Throwable) {
            AppLogger.logInfoMessage(e.message)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<SpecializationListBaseBinding>(
            layoutInflater,
            R.layout.fragment_faculty_areaof_specialization,
            container,
            false
        )
        return binding!!.root
    }

    /**
     * Only logs the returned position for request code 1 with RESULT_OK, defaulting to 0; onResume
     * reloads the list itself. data is assumed non-null in that case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && 1 == requestCode) {
            AppLogger.logInfo("position to update " + data!!.getIntExtra("position", 0))
        }
    }

    override fun onAttach(context: Context) {
        this.mContext = context
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setupListeners()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * An empty body is handled first. With a non-empty message and code 223, a success sheet is
     * shown. Every other empty body is treated as an empty list, and the empty layout appears with
     * the specialization title, message and icon.
     */
    override fun onResponse(responseObject: Any, message: String, requestCode: Int) {
        try {
            var msg = ""

            if (responseObject.toString().isEmpty()) {
                if (message.isNotEmpty() && requestCode == 223)
                    msg = ResourceUtils.getString(R.string.orderSavedSuccess)
                else {
                    val title: String = mContext!!.getResources()
                        .getString(
                            R.string.empty_master_title,
                            ResourceUtils.getString(R.string.areaOfSpecialization).lowercase()
                        )
                    val desc: String = mContext!!.getResources()
                        .getString(
                            R.string.empty_master_message,
                            ResourceUtils.getString(R.string.areaOfSpecialization).lowercase()
                        )
                    updateViewState(
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        title,
                        desc,
                        R.drawable.ic_area_special
                    )
                    return
                }
                showErrorDialog(msg)
                return
            }

            // A list response replaces the list and rebuilds the adapter.
            if (requestCode == 219) {
                specializations.clear()
                specializations = Gson().fromJson<ArrayList<AreaofSpecialization>>(
                    responseObject.toString(), object : TypeToken<ArrayList<AreaofSpecialization>>() {}.type
                )
                setupRecyclerView()
            } else if (requestCode == 222) {
                // The delete body is compared as a string. Only "1" removes the row at
                // editPosition and resets the pending ids; any other value leaves the list and ids
                // unchanged.
                val status = responseObject.toString()
                if (status == "1") {
                    if (adapter != null) adapter!!.removeSpecialization(editPosition)
                    specializationId = -1
                    facultyId = -1
                }
            } else if (requestCode == 223) {
                // A non-empty order response shows the same success message as the empty-body
                // case.
                msg = ResourceUtils.getString(R.string.orderSavedSuccess)
                showErrorDialog(msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            // Every response ends the loading indicator.
            hideProgress()
        }
    }

    /**
     * Called by the adapter with a value, and only 0 is handled. The value is passed on as the
     * empty layout's visibility, and 0 equals View.VISIBLE, so a 0 shows the empty layout and
     * hides the list.
     */
    override fun onValueChanged(value: Int) {
        if (value == 0) {
            val title: String = mContext!!.getResources()
                .getString(
                    R.string.empty_master_title,
                    ResourceUtils.getString(R.string.areaOfSpecialization).lowercase()
                )
            val desc: String = mContext!!.getResources()
                .getString(
                    R.string.empty_master_message,
                    ResourceUtils.getString(R.string.areaOfSpecialization).lowercase()
                )
            updateViewState(
                value,
                View.GONE,
                View.GONE,
                title,
                desc,
                R.drawable.ic_area_special
            )
        }

    }

    override fun <T> onAdded(item: T, position: Int) {
    }

    /**
     * Opens the edit screen for the row with request code 1. It passes the adapter's current list,
     * the row, an edit flag and the position, and records the position in editPosition first.
     */
    override fun <T> onUpdated(item: T, position: Int) {
        editPosition = position
        val specialization = item as AreaofSpecialization
        val intent = Intent(context, FacultyAddAreaOfSpecializationsActivity::class.java).apply {
            putExtra("previousList", adapter!!.specializationList)
            putExtra("specializationPojo", specialization)
            putExtra("isEdit", true)
            putExtra("position", position)
        }
        startActivityForResult(intent, 1)
        activity!!.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
    }

    /**
     * Checks run in order, regardless of request code: the no-internet message shows the
     * no-internet layout, and the literal "Something goes wrong" shows that text in the empty
     * layout. After those, the request code picks the outcome: a failed list load shows the empty
     * layout with a generic message, and a failed delete or order save shows a sheet. Any other
     * code only ends the loading indicator.
     */
    override fun onError(responseObject: Any, error: String, requestCode: Int) {
        try {
            var errorMessage = ""

            if (error == Messages.setup.noInternetMessage) {
                updateViewState(
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    ResourceUtils.getString(R.string.empty_string),
                    ResourceUtils.getString(R.string.empty_string),
                    -1
                )
            } else if (error == "Something goes wrong") {
                updateViewState(
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    "",
                    error,
                    R.drawable.ic_sad
                )
            } else if (requestCode == 219) {
                errorMessage = ResourceUtils.getString(R.string.something_wrong)
                updateViewState(
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    "",
                    errorMessage,
                    R.drawable.ic_sad
                )
            } else if (requestCode == 222) {
                errorMessage =
                    mContext!!.getResources()
                        .getString(R.string.failedToDelete, ResourceUtils.getString(R.string.areaOfSpecialization).lowercase())
                showErrorDialog(errorMessage)
            } else if (requestCode == 223) {
                errorMessage = ResourceUtils.getString(R.string.orderSavedFailed)
                showErrorDialog(errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            hideProgress()
        }

    }

    /**
     * Stores the row's position and ids before asking. Both the confirmation's yes action and a
     * replayed delete broadcast can then build the same request.
     */
    override fun <T> onRemoved(item: T, position: Int) {
        editPosition = position
        val specialization = item as AreaofSpecialization
        facultyId = specialization.userId
        specializationId = specialization.specializationId
        val strMsg = ResourceUtils.getString(R.string.conformationAlertForDelete)
        showDeleteConfirmation(specialization.userId, specialization.specializationId, strMsg)

    }

    override fun onPause() {
        super.onPause()
        this.resumed = false
    }

    /**
     * Loads the list whenever the fragment resumes while its user-visible hint is set, which
     * includes returning from the add and edit screens.
     */
    override fun onResume() {
        super.onResume()
        this.resumed = true
        if (getUserVisibleHint()) {
            val url = MobileApiUrls.specializationsListUrl(
                UserDao().user.userRefId.toInt()
            )
            sendRequest(
                "GET_FACULTY_SPECIALIZATION",
                219,
                Request.Method.GET,
                url,
                null
            )
        }
    }

    /**
     * Covers the other order of events: if the hint turns on after the fragment has resumed, the
     * list loads here, and if it turns on first, onResume loads it. Each time the hint turns on
     * while resumed, another load is sent.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        try {
            userVisible = visible
            if (getUserVisibleHint()) {
                if (this.resumed) {
                    val url = MobileApiUrls.specializationsListUrl(
                        UserDao().user.userRefId.toInt()
                    )
                    sendRequest(
                        "GET_FACULTY_SPECIALIZATION",
                        219,
                        Request.Method.GET,
                        url,
                        null
                    )
                }

            }
        } catch (e: Exception) {
            AppLogger.logError(e.message, e)
        }

    }

    /**
     * Only position -1 offers the save-order snackbar; other positions are ignored.
     */
    override fun onIndexCleared(position: Int) {
        if (position == -1) {
            showSaveSnackbar()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
