/*
 * Shows the faculty education records of the user from UserDao in a list, where records can be
 * refreshed, added, edited, deleted, and have their attached file opened. fetchEducations either
 * calls AuthManager.requestToken or sends a GET request, and onResponse parses the GET result with
 * Gson and binds it through a new FacultyEducationAdapter. The adapter reports taps back through
 * the GenericCrudCallback and ValueCallback methods, which open the editor, confirm a deletion, or
 * download and show a record's file. Files are resolved under StoragePaths.storageDirectoryPath by
 * storageFile, and archives are unpacked on a thread pool by FileLoadTask before ZipImageSheet
 * shows them. resultReceiver is registered in onResume and unregistered in onPause, and it
 * continues fetching or file viewing when its broadcasts arrive.
 */
package com.norlemex.classroom.faculty

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.google.gson.Gson
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.AddFacultyEducationActivity
import com.norlemex.classroom.adapters.FacultyEducationAdapter
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.HeaderListBinding
import com.norlemex.classroom.listeners.GenericCrudCallback
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.listeners.ValueCallback
import com.norlemex.classroom.model.AttachmentFile
import com.norlemex.classroom.model.ClassInfo as FacultyEducationDetailModel
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.tasks.FileDeleteTask
import com.norlemex.classroom.tasks.FileDownloadTask
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.FileUtils
import com.norlemex.classroom.utilities.StoragePaths
import com.norlemex.classroom.view.AlertBottomSheet
import com.norlemex.classroom.view.ZipImageSheet
import com.norlemex.network.NetworkWrapper
import com.norlemex.network.codes.VolleyNetworkWrapper
import com.norlemex.network.messages.Messages
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.Collections

/**
 * Every VolleyNetworkWrapper created here gets this fragment as its response listener, and the
 * adapter gets it as both CRUD callback and value callback, so network results and list events all
 * come back to the overrides below.
 */
class FacultyEducationFragment : Fragment(), NetworkWrapper.ResponseListener,
    GenericCrudCallback, ValueCallback {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * view-touching methods must run only after the view exists.
     */
    lateinit var fragmentFacultyEducationBinding: HeaderListBinding
    /**
     * Set in onAttach and read by receiver registration, showProgress and downloadFile; the !!
     * uses throw while it is still null.
     */
    private var context: Context? = null
    /**
     * Created lazily by showProgress and reused afterwards; dismissed by hideProgress or by the
     * finally block of showEmptyState.
     */
    private var progressDialog: Dialog? = null
    private var isVisibleToUser: Boolean = false
    private var isStarted = false
    /**
     * Replaced wholesale by the parsed response in onResponse; the same reference is handed to the
     * adapter and serialized into the editor bundle.
     */
    private var educationList: ArrayList<FacultyEducationDetailModel>? = ArrayList()
    private var adapter: FacultyEducationAdapter? = null
    /**
     * The record whose file is being opened; onAdded sets it before a download starts, so the
     * download broadcast can tell which path to show.
     */
    private var selectedDetail: FacultyEducationDetailModel = FacultyEducationDetailModel()
    /**
     * The record waiting for deletion; set by onRemoved, read by the confirm dialog and
     * deleteEducation, and cleared in onError and after a successful delete.
     */
    private var selectedItem: FacultyEducationDetailModel? = null
    /**
     * When true, the dialog shows Yes/No and Yes deletes selectedItem; when false, the dialog is
     * an information message whose positive button only dismisses it.
     */
    private var showConfirmButtons = true

    /**
     * Holds the latest FileLoadTask; each new archive open replaces it.
     */
    private var currentTask: AsyncTask<Void, Void, Boolean>? = null

    /**
     * The keys and the action name here are shared with AddFacultyEducationActivity and
     * FileDownloadTask, so changing one means changing the other side too.
     */
    companion object {
        /**
         * Request code given to startActivityForResult in openEditor.
         */
        private var addRequestCode = 4001
        /**
         * Bundle key for the record being edited; openEditor stores null under it when a new
         * record is added.
         */
        var editableItemKey = "EDITABLE_ITEM"
            private set
        /**
         * Action given to FileDownloadTask and listened for by resultReceiver; the receiver reads
         * its "result" extra as a serializable Boolean.
         */
        var zipFileDownloadAction: String = "ZIP_FILE_DOWNLOAD"
            private set
        /**
         * Bundle key for the serialized educationList sent to the editor.
         */
        var bundleListKey = "facultyEducationExeperience"
            private set
        /**
         * Intent extra key that wraps the bundle holding the two keys above.
         */
        var bundleKey = "BUNDLE_KEY"
            private set

        fun newInstance(): FacultyEducationFragment {
            return FacultyEducationFragment()
        }
    }

    /**
     * On GET_EDUCATION_DETAILS with a true result it fetches again. On the download action with a
     * true result it opens selectedDetail's file: archives are unpacked through FileLoadTask, and
     * anything else is shown as a single-item list. A false result on the download action, or any
     * other action, returns without doing anything.
     */
    private var resultReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "GET_EDUCATION_DETAILS") {
                val result = intent.getBooleanExtra("result", false)
                if (result) {
                    fetchEducations()
                    return
                }
            } else if (intent.action == "GET_EDUCATION_DETAILS") {
                val result = intent.getBooleanExtra("result", false)
                if (result) {
                    deleteEducation(selectedItem!!)
                    return
                }
            } else if (zipFileDownloadAction == intent.action) {
                val result: Boolean = intent.getSerializableExtra("result") as Boolean
                if (result) {
                    // The archive check uses the stored path, so it runs before that path is
                    // resolved against the storage directory.
                    if (FileUtils.isArchiveFile(selectedDetail.path)) {
                        currentTask = FileLoadTask(selectedDetail.path)
                        currentTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    } else {
                        val list: MutableList<AttachmentFile> = java.util.ArrayList()
                        // Nothing is shown when the path is null or resolves outside the storage
                        // directory.
                        val file = storageFile(selectedDetail.path) ?: return

                        val selectedFile = AttachmentFile()
                        selectedFile.setFilePath(file.absolutePath)
                        selectedFile.setFileName(file.name)


                        list.add(selectedFile)
                        // A ready-made list makes openImageViewer call setItems instead of
                        // loadFiles.
                        openImageViewer(list as ArrayList<AttachmentFile>?, null)

                    }
                }
                return
            } else {
                return
            }
            // Reached only when a GET_EDUCATION_DETAILS broadcast has a false or missing result;
            // every other path returns first.
            AppLogger.logInfoMessage("Facing Error in auth update")
        }
    }

    /**
     * Registers resultReceiver for its actions before calling super.onResume(). Failures, including a
     * null context, are logged rather than thrown, and the broadcasts are then not received.
     */
    override fun onResume() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction("GET_EDUCATION_DETAILS")
            intentFilter.addAction("GET_EDUCATION_DETAILS")
            intentFilter.addAction(zipFileDownloadAction)
            context!!.registerReceiver(resultReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
        super.onResume()
    }

    /**
     * Unregisters the receiver so broadcasts sent while paused are not delivered. If registration
     * failed in onResume, unregistering throws IllegalArgumentException, which is caught and
     * logged here.
     */
    override fun onPause() {
        try {
            if (resultReceiver != null) {
                context!!.unregisterReceiver(resultReceiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored before any later lifecycle callback reads it.
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root; the included
        // layouts recyclerInclude, emptyInclude and noInternetInclude are all reached through this
        // binding.
        fragmentFacultyEducationBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_faculty_educations, container, false
        )
        return fragmentFacultyEducationBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only listeners are wired here; the adapter is not created until setupRecyclerView runs
        // after the first successful list response.
        setupListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A refresh happens only when the returned intent sets
        // isRefreshEnable.
        if (resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("isRefreshEnable", false)) {
                fetchEducations()
            }
        }
    }

    /**
     * isStarted is true from here until onStop(). setUserVisibleHint fetches only while it is true, and this
     * method fetches only when userVisibleHint holds.
     */
    override fun onStart() {
        super.onStart()
        isStarted = true
        if (userVisibleHint) {
            fetchEducations()
        }
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    /**
     * Records the visibility flag, then fetches only when userVisibleHint holds and the fragment is started.
     * Errors are logged, not thrown.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            this.isVisibleToUser = isVisibleToUser
            if (userVisibleHint && isStarted) {
                fetchEducations()
            }
        } catch (e: Exception) {
            AppLogger.logError(e.message, e)
        }
    }

    private fun setupListeners() {
        // Handle SwipeRefreshLayout
        fragmentFacultyEducationBinding.recyclerInclude.refreshLayout.setOnRefreshListener {
            fetchEducations()
        }

        // Handle "Try Again" button click
        fragmentFacultyEducationBinding.noInternetInclude.retryButton.setOnClickListener {
            fetchEducations()
        }

        // Handle Add button click
        fragmentFacultyEducationBinding.imageViewAdd.setOnClickListener {
            openEditor(null)
        }
    }

    /**
     * A new adapter is built on every successful list response, replacing the previous one, and
     * this fragment is registered as its value callback. activity!! throws when the fragment is
     * detached, and the catch in onResponse logs that.
     */
    private fun setupRecyclerView() {
        var context: Context = activity!!.applicationContext
        adapter = FacultyEducationAdapter(context, educationList, this)
        fragmentFacultyEducationBinding.recyclerInclude.list.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        fragmentFacultyEducationBinding.recyclerInclude.list.adapter = adapter
        adapter!!.setUiUpdater(this)
    }

    /**
     * With the network up, a true AuthManager.isTokenValid() leads to requestToken with the same
     * action that resultReceiver fetches on; otherwise a GET request goes out with code 209.
     * Offline, progress is hidden and only the no-internet panel stays visible.
     */
    private fun fetchEducations() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("GET_EDUCATION_DETAILS")
                } else {
                    // onResponse matches 209 to parse the list.
                    val requestCode = 209
                    val networkWrapper = VolleyNetworkWrapper(requestCode, this)
                    val user = UserDao().user
                    val url = MobileApiUrls.facultyEducationByIdUrl(user.userRefId)
                    networkWrapper.request(Request.Method.GET, url)
                }
            } else {
                hideProgress()
                val emptyText = ResourceUtils.getString(R.string.empty_string)
                val emptySubText = ResourceUtils.getString(R.string.empty_string)
                val noInternetVisibility = View.VISIBLE
                // The title, subtitle and -1 icon are ignored here, because showEmptyState applies
                // them only while the empty panel is visible.
                showEmptyState(View.GONE, noInternetVisibility, View.GONE, emptyText, emptySubText, -1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Follows the same token check as fetchEducations; otherwise it sends a DELETE request with
     * code 237, built from the user id and item.size. Offline, it turns the confirm dialog into an
     * information message.
     */
    private fun deleteEducation(item: FacultyEducationDetailModel) {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("GET_EDUCATION_DETAILS")
                } else {
                    // onResponse matches 237 and removes the record only when the body is exactly
                    // "1".
                    val requestCode = 237
                    val networkWrapper = VolleyNetworkWrapper(requestCode, this)
                    val user = UserDao().user
                    val url = MobileApiUrls.educationByIdUrl(user.userRefId, item.size);
                    networkWrapper.request(Request.Method.DELETE, url)
                }
            } else {
                hideProgress()
                // Set to false so the positive button of this message only dismisses the dialog
                // and does not retry the delete.
                showConfirmButtons = false
                val message: String = ResourceUtils.getString(R.string.no_internet_toast)
                showConfirmDialog(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Called at the start of every fetch and delete; when the swipe indicator is already spinning,
     * it is left as the only progress cue.
     */
    private fun showProgress() {
        // Create the progress dialog if it doesn't exist
        if (progressDialog == null) {
            progressDialog = DialogHelper.createLoadingDialog(context)
        }

        // Nothing to do if the dialog is already showing
        if (progressDialog?.isShowing == true) {
            return
        }

        // Don't show the dialog if the SwipeRefreshLayout is refreshing
        if (fragmentFacultyEducationBinding.recyclerInclude.refreshLayout.isRefreshing()) {
            return
        }

        // Show the dialog
        progressDialog!!.show()
    }

    /**
     * Clears both progress cues, because either one may have been started by showProgress or by
     * the swipe gesture.
     */
    private fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        if (fragmentFacultyEducationBinding.recyclerInclude.refreshLayout.isRefreshing()) {
            fragmentFacultyEducationBinding.recyclerInclude.refreshLayout.setRefreshing(false)
        }
    }

    /**
     * Sets the visibility of the three panels. Titles, subtitles and the icon are applied only
     * when the empty panel is visible: null or empty text hides its view, and -1 hides the icon.
     * The finally block dismisses the dialog even when a view lookup throws, but it leaves the
     * swipe indicator alone.
     */
    private fun showEmptyState(
        emptyStateVisibility: Int,
        noInternetVisibility: Int,
        recyclerViewVisibility: Int,
        title: String?,
        subtitle: String?,
        imageResource: Int
    ) {
        try {
            fragmentFacultyEducationBinding.emptyInclude.root.visibility = emptyStateVisibility
            fragmentFacultyEducationBinding.noInternetInclude.root.visibility = noInternetVisibility
            fragmentFacultyEducationBinding.recyclerInclude.list.visibility = recyclerViewVisibility

            if (emptyStateVisibility == View.VISIBLE) {
                if (title != null && title.isNotEmpty()) {
                    fragmentFacultyEducationBinding.emptyInclude.titleText.visibility = View.VISIBLE
                    fragmentFacultyEducationBinding.emptyInclude.titleText.text = title
                } else {
                    fragmentFacultyEducationBinding.emptyInclude.titleText.visibility = View.GONE
                }

                if (subtitle != null && subtitle.isNotEmpty()) {
                    fragmentFacultyEducationBinding.emptyInclude.emptyMessageText.visibility = View.VISIBLE
                    fragmentFacultyEducationBinding.emptyInclude.emptyMessageText.text = subtitle
                } else {
                    fragmentFacultyEducationBinding.emptyInclude.emptyMessageText.visibility = View.GONE
                }

                if (imageResource != -1) {
                    fragmentFacultyEducationBinding.emptyInclude.sadIcon.visibility = View.VISIBLE
                    fragmentFacultyEducationBinding.emptyInclude.sadIcon.setImageResource(imageResource)
                } else {
                    fragmentFacultyEducationBinding.emptyInclude.sadIcon.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }


    /**
     * Does nothing when offline. Otherwise it makes the storage directory and an empty target
     * file, then starts FileDownloadTask with zipFileDownloadAction so that completion reaches
     * resultReceiver. The task gets filePath as the source and the local absolute path as the
     * target.
     */
    private fun downloadFile(filePath: String, fileName: String) {
        try {
            // Check if network is available
            if (ConnectivityUtils.isNetworkAvailable()) {
                val storageDirectory = File(StoragePaths.storageDirectoryPath)
                val file = storageFile(fileName) ?: return

                // Create the directory if it doesn't exist
                if (!storageDirectory.exists()) {
                    storageDirectory.mkdir()
                }

                // Create the file if it doesn't exist
                if (!file.exists()) {
                    file.createNewFile()
                }

                // Execute the FileDownloadTask
                FileDownloadTask(context, true, zipFileDownloadAction)
                    .execute(filePath, file.absolutePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Returns null for a null name, for a name whose canonical path leaves the storage directory,
     * or on IOException. The base gets a trailing separator so that a sibling such as base "/s"
     * and name "../sX/a", canonical "/sX/a", fails the "/s/" prefix test.
     */
    private fun storageFile(name: String?): File? {
        if (name == null) return null
        val storageDirectory = File(StoragePaths.storageDirectoryPath)
        val file = File(storageDirectory.toString() + File.separator + name)
        return try {
            val basePath = File(storageDirectory.toString() + File.separator).canonicalPath
                .trimEnd(File.separatorChar) + File.separator
            if (file.canonicalPath.startsWith(basePath)) file else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Exactly one input is used: a non-null list goes to setItems, and otherwise selectedFileName
     * must be non-null for loadFiles. The sheet is shown on parentFragmentManager with the tag
     * "Images".
     */
    private fun openImageViewer(
        isZipFiles: ArrayList<AttachmentFile>?,
        selectedFileName: String?
    ) {
        val zipImageDialog = ZipImageSheet.newInstance()

        if (isZipFiles != null) {
            // Set the items if the file list is given
            zipImageDialog.setItems(isZipFiles)
        } else {
            // Otherwise load the selected file
            zipImageDialog.loadFiles(selectedFileName!!)
        }

        // Show the dialog
        zipImageDialog.show(parentFragmentManager, "Images")
    }

    /**
     * Used both as the delete confirmation and as the offline information message, depending on
     * showConfirmButtons. The listener reads that field when a button is clicked, not when the
     * dialog is built.
     */
    private fun showConfirmDialog(message: String) {
        val context: Context
        try {
            // activity!! throws when the fragment is detached; the catch below logs it and no
            // dialog appears.
            context = activity!!

            // Create a new instance of AlertBottomSheet
            val alertBottomSheet = AlertBottomSheet(context, null, message, false, null)

            // Set the dialog to be non-cancelable and non-cancellable by touching outside
            alertBottomSheet.setCancelable(false)
            alertBottomSheet.setCanceledOnTouchOutside(false)

            // Set the message of the dialog
            alertBottomSheet.setMessage(message)

            // Set the button texts if showConfirmButtons is true
            if (showConfirmButtons) {
                // Set the NegativeButton text
                alertBottomSheet.setNegativeText(ResourceUtils.getString(R.string.strNo))
                // Set the PositiveButton text
                alertBottomSheet.setPositiveText(ResourceUtils.getString(R.string.strYes))
            }

            // Show the dialog
            alertBottomSheet.show()
            alertBottomSheet.setListener(object : PageListener {
                override fun onPageNext() {
                    // Handle the PositiveButton click event
                    if (showConfirmButtons)
                        deleteEducation(selectedItem!!)
                    alertBottomSheet.dismiss()
                }

                override fun onPagePrevious() {
                    // Handle the NegativeButton click event
                    alertBottomSheet.dismiss()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * For an edit, the record is removed from educationList before the list is serialized, so the
     * editor receives the record and the rest of the list separately. For a new record, the record
     * key holds null. When the list is null, the list key is left out.
     */
    private fun openEditor(data: FacultyEducationDetailModel?) {
        val context: Context? = getContext()
        val intent = Intent(context, AddFacultyEducationActivity::class.java)
        val bundle = Bundle()
        if (data != null) {
            if(TextUtils.isEmpty(data.subject)){
                // TextUtils.isEmpty is true for both null and "", so a null subject is sent as "".
                data.subject=""
            }
            bundle.putParcelable(editableItemKey, data)
            educationList?.remove(data)
        } else {
            bundle.putParcelable(editableItemKey, null)
        }
        if (educationList != null) {
            bundle.putSerializable(bundleListKey, educationList)
        }
        intent.putExtra(bundleKey, bundle)
        // The result returns to onActivityResult, which refetches when the editor asks for a
        // refresh.
        startActivityForResult(intent,addRequestCode)
        activity!!.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
    }

    /**
     * Public entry point that opens the editor for an existing record, the same path onUpdated
     * takes.
     */
    fun startEditing(facultyEducationExeperience: FacultyEducationDetailModel) {
        openEditor(facultyEducationExeperience)
    }

    // Override method from ValueCallback interface
    override fun onValueChanged(value: Int) {
        // Only the value 0 switches to the empty panel with the cap icon; any other value changes
        // nothing here.
        if (value == 0) {
            val title = resources.getString(
                R.string.empty_master_title,
                ResourceUtils.getString(R.string.facultyEducation).lowercase()
            )
            val subtitle = resources.getString(
                R.string.empty_master_message,
                ResourceUtils.getString(R.string.facultyEducation).lowercase()
            )
            showEmptyState(
                View.VISIBLE,
                View.GONE,
                View.GONE,
                title,
                subtitle,
                R.drawable.ic_cap
            )
        }
    }

    // Override method from GenericCrudCallback interface
    override fun <T> onAdded(item: T, index: Int) {
        // Opens a record's file. The cast throws ClassCastException if the adapter passes another
        // type.
        val detail = item as FacultyEducationDetailModel

        // A null path, or one resolving outside the storage directory, opens nothing.
        val file = storageFile(detail.path) ?: return

        // Set before downloading so the download broadcast can find the path again.
        selectedDetail = detail
        if (file.exists().not()) {
            // The record path serves both as the download source and as the local file name.
            downloadFile(detail.path, detail.path)
        } else {

            // A local archive is unpacked in the background; any other local file is shown by path
            // through loadFiles.
            if (FileUtils.isArchiveFile(file.absolutePath)) {

                currentTask = FileLoadTask(selectedDetail.path)
                currentTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            } else {

                openImageViewer(null, file.absolutePath)

            }
        }
    }

    // Override method from GenericCrudCallback interface
    override fun <T> onUpdated(item: T, index: Int) {
        val detail = item as FacultyEducationDetailModel
        startEditing(detail)

    }

    // Override method from GenericCrudCallback interface
    override fun <T> onRemoved(item: T, index: Int) {
        // Switches the dialog to Yes/No mode and remembers the record, so that Yes in
        // showConfirmDialog deletes it.
        showConfirmButtons = true
        selectedItem = item as FacultyEducationDetailModel

        val message = ResourceUtils.getString(R.string.conformationAlertForDelete)
        showConfirmDialog(message)

    }

    override fun onIndexCleared(index: Int) {

    }

    // Override method from NetworkWrapper.ResponseListener interface
    override fun onResponse(responseObject: Any, message: String, requestCode: Int) {
        // Stays empty if toString throws, but it is not read again after the catch.
        var responseString = ""
        try {
            if (fragmentFacultyEducationBinding.recyclerInclude.refreshLayout.isRefreshing())
                fragmentFacultyEducationBinding.recyclerInclude.refreshLayout.setRefreshing(false)
            responseString = responseObject.toString()
            // An empty body is treated as having no records and shows the empty panel, whatever
            // the request code.
            if (responseString.isNotEmpty()) {
                // For the list GET, the list panel is shown first, then the body is parsed into a
                // new educationList and a fresh adapter is built on it.
                if (requestCode == 209) {
                    showEmptyState(
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        ResourceUtils.getString(R.string.empty_string),
                        ResourceUtils.getString(R.string.empty_string), -1
                    )

                    val gson = Gson()
                    // The TypeToken subclass keeps the generic element type, so Gson builds model
                    // objects instead of maps.
                    val listType: Type = FacultyEducationListType().type
                    educationList = gson.fromJson(responseObject.toString(), listType)

                    setupRecyclerView()
                } else if (requestCode == 237) {
                    // Any body other than exactly "1" leaves the list unchanged.
                    if (responseObject.toString() == "1") {
                        selectedItem?.let { adapter!!.removeEducation(it) }
                        selectedItem = null
                        if ((selectedItem != null)) {
                            if (selectedItem!!.path?.isNotEmpty() == true) {
                                val filePath = selectedItem!!.path!!
                                FileDeleteTask(filePath).execute()
                            }
                        }
                    }
                }
            } else {
                AppLogger.logDebug(message)
                val title = resources.getString(
                    R.string.empty_master_title,
                    ResourceUtils.getString(R.string.facultyEducation).lowercase()
                )
                val subtitle = resources.getString(
                    R.string.empty_master_message,
                    ResourceUtils.getString(R.string.facultyEducation).lowercase()
                )
                showEmptyState(View.VISIBLE, View.GONE, View.GONE, title, subtitle, R.drawable.ic_cap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            // Runs for every outcome, including parse failures, so the dialog and the swipe
            // indicator always stop.
            hideProgress()
        }
    }

    // Override method from NetworkWrapper.ResponseListener interface
    override fun onError(responseObject: Any, message: String, requestCode: Int) {
        try {
            if (fragmentFacultyEducationBinding.recyclerInclude.refreshLayout.isRefreshing())
                fragmentFacultyEducationBinding.recyclerInclude.refreshLayout.setRefreshing(false)
            // Clears the pending deletion target.
            selectedItem = null
            hideProgress()
            val emptyMessage: String = Messages.getNoInternetMessage()
            // Errors are sorted by exact message text. The no-internet message shows the
            // no-internet panel, "Something goes wrong" shows the empty panel with that text and
            // the sad icon, and request code 215 with a non-empty body shows the list panel. Any
            // other error changes no panel.
            if (message == emptyMessage) {
                showEmptyState(
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    ResourceUtils.getString(R.string.empty_string),
                    ResourceUtils.getString(R.string.empty_string),
                    -1
                )
            } else if (message == "Something goes wrong")
                showEmptyState(View.VISIBLE, View.GONE, View.GONE, "", message, R.drawable.ic_sad)
            else if (requestCode == 215) {
                val strError: String = responseObject.toString()
                if (strError.isNotEmpty()) {
                    showEmptyState(
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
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
     * Inner so that onPostExecute can call openImageViewer on the fragment. The unzip runs on the
     * executor chosen by the caller, and the result is delivered on the main thread.
     */
    inner class FileLoadTask(private val fileName: String) :
        AsyncTask<Void, Void, Boolean>() {

        /**
         * Starts empty, so a failed unzip leaves nothing for onPostExecute to show.
         */
        private var files: List<File?>? = Collections.emptyList()

        /**
         * The returned value is ignored; onPostExecute uses files instead.
         */
        override fun doInBackground(vararg voids: Void?): Boolean? {
            try {
                // Unzip the selected file into a list of files
                files = FileUtils.unzipToFileList(File(StoragePaths.storageDirectoryPath).absolutePath, fileName)
            } catch (e: Throwable) {
                AppLogger.reportException(e)
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)

            // Shows the viewer only when at least one file was unpacked and the task was not
            // cancelled; null entries are skipped.
            if (!files.isNullOrEmpty() && !isCancelled) {
                val fileList :ArrayList<AttachmentFile> = java.util.ArrayList()

                // Map each unzipped file to the attachment file model
                for (file in files!!) {
                    if (file != null) {
                        val selectedFile = AttachmentFile()
                        selectedFile.setFilePath(file.absolutePath)
                        selectedFile.setFileName(file.name)

                        fileList.add(selectedFile)
                    }
                }

                openImageViewer(fileList, null)
            }
        }
    }

}
