/*
 * Shows the faculty list for the signed-in user's campus, lets the user search it, call or email a
 * faculty member, and open the add-faculty screen. onViewCreated starts loadFaculty, which either
 * sends a GET with request code 206 or asks AuthManager for a token tagged "GET_FACULTY_DETAILS";
 * that tag comes back as a broadcast that refreshReceiver turns into another loadFaculty. Results
 * arrive in onResponse or onError, which pass the JSON to parseFaculties or pick a screen state
 * through showState. The binding, the faculties list, the adapter and the lazily created loading
 * dialog are shared by all these methods, so the binding must be inflated before any of them runs.
 */
package com.norlemex.classroom.faculty

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.AddFacultyActivity
import com.norlemex.classroom.adapters.FacultyDetailAdapter
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.MasterListBaseBinding
import com.norlemex.classroom.listeners.DualStringCallback
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.model.Faculty
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.AppUtils
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.view.AlertBottomSheet
import com.norlemex.network.NetworkWrapper.ResponseListener
import com.norlemex.network.codes.VolleyNetworkWrapper
import org.json.JSONArray
import java.util.Locale

class FacultyDetailFragment : Fragment(), ResponseListener, DualStringCallback {

    /**
     * Backing list for the adapter; parseFaculties replaces the reference outright, which is why
     * it rebuilds the adapter afterwards.
     */
    private var faculties = ArrayList<Faculty>()
    private lateinit var binding: MasterListBaseBinding
    private lateinit var adapter: FacultyDetailAdapter
    /**
     * Loading dialog, created on the first showProgress call and reused after that; showState and
     * hideProgress both dismiss it.
     */
    private var dialog: Dialog? = null
    /**
     * Stored in onAttach and used for the loading dialog and the error bottom sheet.
     */
    private var context: Context? = null

    override fun onFirstString(mobile: String) {
        try {
            // The adapter's string is used unchanged as the dial intent's data URI; any failure to
            // start the dialer is caught and only logged.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(mobile))
            startActivity(intent)
        } catch (exception: Throwable) {
            AppLogger.logInfoMessage(exception.message)
        }
    }

    override fun onSecondString(email: String) {
        try {
            // The message/rfc822 type narrows the chooser to mail-capable apps, and EXTRA_EMAIL
            // takes an array even for one recipient.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "message/rfc822"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            startActivity(Intent.createChooser(intent, "PIBM email"))
        } catch (exception: Throwable) {
            AppLogger.logInfoMessage(exception.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*---------------------------------  Helping Methods Starts Here ----------------------------------------*/
    /**
     * Used to show different states, empty, no internet or recycler view
     */

    private fun showState(
        emptyVisibility: Int,
        noInternetVisibility: Int,
        listVisibility: Int,
        title: String?,
        message: String?,
        imageResId: Int
    ) {
        try {
            // The three layouts are toggled together so that exactly the requested mix is visible,
            // and the branches below then fill in details for that state.
            binding.viewEmptyLayout.root.visibility = emptyVisibility
            binding.viewNoInternetLayout.container.visibility = noInternetVisibility
            binding.recyclerViewLayout.refreshLayout.visibility = listVisibility

            // Only the empty state reads title, message and imageResId; an image id of -1 hides
            // the icon, and a null or empty text hides its TextView.
            if (emptyVisibility == View.VISIBLE) {
                if (title != null && title.isNotEmpty()) {
                    binding.viewEmptyLayout.titleText.visibility = View.VISIBLE
                    binding.viewEmptyLayout.titleText.text = title
                } else {
                    binding.viewEmptyLayout.titleText.visibility = View.GONE
                }
                if (message != null && message.isNotEmpty()) {
                    binding.viewEmptyLayout.emptyMessageText.visibility = View.VISIBLE
                    binding.viewEmptyLayout.emptyMessageText.text = message
                } else {
                    binding.viewEmptyLayout.emptyMessageText.visibility = View.GONE
                }

                if (imageResId != -1) {
                    binding.viewEmptyLayout.sadIcon.visibility = View.VISIBLE
                    binding.viewEmptyLayout.sadIcon.setImageResource(imageResId)
                } else {
                    binding.viewEmptyLayout.sadIcon.visibility = View.GONE
                }
            } else if (noInternetVisibility == View.VISIBLE) {
                binding.fabAddMasters.visibility = View.GONE
                binding.layoutMasterHeader.visibility = View.GONE
            } else {
                binding.fabAddMasters.visibility = View.VISIBLE
                binding.layoutMasterHeader.visibility = View.VISIBLE
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            AppLogger.logError(exception.message,exception)
        }finally {
            // Runs even when a view update throws, so any state change also ends the loading
            // dialog.
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Show different states, progress bar
     */
    private fun showProgress() {
        // On the first call the dialog is created and shown at once. On later calls it is shown
        // again only while it is hidden and a swipe refresh is active, so a refresh triggered from
        // the retry button shows no dialog.
        if (dialog == null) {
            dialog = DialogHelper.createLoadingDialog(context)
            dialog!!.show()
        }
        if (dialog!!.isShowing) {
            return
        }
        if (binding.recyclerViewLayout.refreshLayout.isRefreshing) {
            dialog!!.show()
        }
    }

    private fun hideProgress() {
        if (dialog?.isShowing == true) {
            dialog!!.dismiss()
        }
        // Stops the swipe-refresh spinner as well, because loadFaculty may have been started by a
        // pull to refresh.
        if (binding.recyclerViewLayout.refreshLayout.isRefreshing) {
            binding.recyclerViewLayout.refreshLayout.isRefreshing = false
        }
    }

    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reloads only for the same action string that loadFaculty passes to
            // AuthManager.requestToken.
            if ("GET_FACULTY_DETAILS" == intent.action) {
                loadFaculty()
            }
        }
    }

    /**
     * Used to setup RecyclerView
     */
    private fun setupRecyclerView() {
        // Called once from onViewCreated with the current, possibly empty, list and again after
        // parseFaculties swaps the list. Passing this as the callback routes the adapter's call
        // and email actions to onFirstString and onSecondString.
        adapter = FacultyDetailAdapter(activity!!, faculties,this)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding.recyclerViewLayout.list.adapter = adapter
        binding.recyclerViewLayout.list.layoutManager = layoutManager
        adapter.notifyDataSetChanged()
    }

    /**
     * Used to setup all click listener
     */
    private fun setupListeners() {
        binding.fabAddMasters.setOnClickListener {
            val newIntent = Intent(activity, AddFacultyActivity::class.java)
            val bundle = Bundle()
            // AddFacultyActivity receives the "AddFaculty" flag as true, distinguishing an add
            // from other uses of that screen.
            bundle.putBoolean("AddFaculty", true)
            newIntent.putExtras(bundle)
            startActivity(newIntent)
        }

        // Both pull to refresh and the retry button on the no-internet view rerun the full load.
        binding.recyclerViewLayout.refreshLayout.setOnRefreshListener { loadFaculty() }

        binding.viewNoInternetLayout.retryButton.setOnClickListener { loadFaculty() }
    }

    /**
     * Filled with the broadcast action in onResume before the receiver is registered.
     */
    private val intentFilter = IntentFilter()

    /**
     * Calling API to get faculty
     */
    private fun loadFaculty() {
        // The progress dialog is shown before the connectivity check, so the offline branch must
        // hide it again.
        showProgress()
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                // When isTokenValid returns true, no request is sent here; the load continues only
                // when the "GET_FACULTY_DETAILS" broadcast reaches refreshReceiver.
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("GET_FACULTY_DETAILS")
                } else {
                    // 206 is the request code of the faculty list call
                    val networkWrapper = VolleyNetworkWrapper(206, this)
                    val user=UserDao().user
                    // toInt throws on a non-numeric campus id, and the catch below only logs that
                    // exception.
                    val url = MobileApiUrls.facultyByCampusUrl(user.campusId.toInt())
                    networkWrapper.request(Request.Method.GET, url)

                }
            } else {
                // showState ignores the title and message in the no-internet state, since it reads
                // them only for the empty state.
                hideProgress()
                val title=ResourceUtils.getString(R.string.empty_string)
                val message=ResourceUtils.getString(R.string.empty_string)
                showState(View.GONE, View.VISIBLE, View.GONE, title, message, -1)
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
            AppLogger.logError(exception.message,exception)
        }
    }

    /**
     * Parsing the faculty, after API calling
     */

    private fun parseFaculties(jsonArrayString: String) {
        // The old entries are dropped first, so an empty or "[]" response leaves no stale rows
        // behind.
        if(faculties.isNotEmpty()){
            faculties.clear()
        }
        if (jsonArrayString.isNotEmpty()) {
            // This local array shadows the field and is used only to count elements; for example,
            // "[]" gives length 0 and leads to the empty state.
            val faculties = JSONArray(jsonArrayString)
            if (faculties.length() > 0) {
                // Gson builds a new list, and setupRecyclerView then hands that new reference to a
                // fresh adapter.
                this.faculties =
                    Gson().fromJson(jsonArrayString, FacultyListType().type)
                setupRecyclerView()
            } else {
                val title = resources.getString(R.string.emptyMasterTitle,ResourceUtils.getString(R.string.faculty).lowercase(Locale.getDefault()))
                val message = resources.getString(R.string.emptyMasterMessage, ResourceUtils.getString(R.string.faculty).lowercase(Locale.getDefault()))
                showState(View.VISIBLE, View.GONE, View.GONE,title,message, R.drawable.ic_course)
            }
        } else {
            val title = resources.getString(R.string.emptyMasterTitle, ResourceUtils.getString(R.string.faculty).lowercase(Locale.getDefault()))
            val message = resources.getString(R.string.emptyMasterMessage, ResourceUtils.getString(R.string.faculty).lowercase(Locale.getDefault()))
            showState(View.VISIBLE, View.GONE, View.GONE, title, message, R.drawable.ic_course)
        }
    }

    /**
     * Used to show message on dialog,if internal error occurs
     * @param message is used for getting error message from VolleyError
     */
    private fun showMessageDialog(message: String) {
        try {
            // The sheet cannot be dismissed by back or an outside touch, so the user has to use
            // its own control to close it.
            val alertBottomSheet = AlertBottomSheet(context!!, null, message, true,null)
            alertBottomSheet.setCancelable(false)
            alertBottomSheet.setCanceledOnTouchOutside(false)
            alertBottomSheet.setMessage(message)
            alertBottomSheet.show()
        } catch (exception: Exception) {
            exception.printStackTrace()
            AppLogger.logError(exception.message,exception)
        }
    }

    /**
     * The TypeToken subclass keeps the generic type ArrayList<Faculty?> at runtime, so Gson
     * creates Faculty objects instead of generic maps.
     */
    class FacultyListType : TypeToken<ArrayList<Faculty?>?>()/*---------------------------------  Helping Methods Ends Here ----------------------------------------*/

    /*---------------------------------  Overriding Methods Starts Here ----------------------------------------*/

    override fun onResume() {
        // set the title of sub module on action bar
        try {
            (activity as StringFlagCallback).onStringFlag(ResourceUtils.getString(R.string.faculty_Information),false)
            binding.setHeaderTitle(ResourceUtils.getString(R.string.faculty_List))
            intentFilter.addAction("GET_FACULTY_DETAILS")
            // Registering here and unregistering in onPause keeps the receiver active only while
            // the fragment is resumed; the two calls must stay paired.
            activity!!.registerReceiver(refreshReceiver, intentFilter)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering a receiver that was never registered throws, so this depends on the
        // registration in onResume having succeeded.
        activity!!.unregisterReceiver(refreshReceiver)
        AppUtils.hideKeyboard(activity)
    }

    /**
     * Used to Create Create View
     * @return where view is return
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every helper reads this binding, so nothing that touches views may run before
        // onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faculty_detail, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val searchItem = menu.findItem(R.id.menu_search)
        // Each text change feeds the adapter's filter, so the adapter created in onViewCreated
        // must exist before the user types. Returning false on submit leaves submit handling to
        // the SearchView's default behavior.
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = "Search"
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.filter.filter(newText)
                return true
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // This menu is inflated only because onViewCreated calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_faculty_detail, menu)
    }

    /**
     * Used to Creation of Logic
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // loadFaculty only starts the request or token flow, and setupRecyclerView creates the
        // adapter that the search listener and the response path rely on.
        loadFaculty()
        setupRecyclerView()
        setupListeners()
    }

    /**
     * Communicator methods with network wrapper, after success
     * @param code to get the api calling for getting faculty
     * @param message to generate error while internal server error occurs
     */

    override fun onResponse(responseObject: Any, message: String, code: Int) {
        // The list state is set first, and parseFaculties may then switch to the empty state. For
        // a code other than 206, only the list state and hideProgress take effect.
        showState(View.GONE, View.GONE, View.VISIBLE,"","",-1)
        hideProgress()
        // An empty response string is treated as a failure, and the wrapper's message is logged
        // and shown in a bottom sheet.
        if (responseObject.toString().isNotEmpty()) {
            if (code == 206) parseFaculties(responseObject.toString())
        } else {
            AppLogger.logDebug(message)
            showMessageDialog(message)
        }
    }

    /**
     * Communicator method with network wrapper
     * @param responseObject to handle unsuccessfull response coming from api
     * @param volleyError the error message of the api call
     * @param code to get the api calling for getting faculty
     */

    override fun onError(responseObject: Any, volleyError: String, code: Int) {
        hideProgress()
        // For request code 206 with a non-empty body, the empty layout shows the error text with
        // no title; an empty body shows the error in a bottom sheet instead.
        if (responseObject.toString().isNotEmpty()) {
            if (code == 206) showState(View.VISIBLE,View.GONE,View.GONE,"",volleyError,1)
        } else {
            AppLogger.logDebug(volleyError)
            showMessageDialog(volleyError)
        }
    }
}
