/*
 * Shows a faculty user's publications in a list and lets them add, edit, delete and reorder
 * entries, or open a publication's attached file in a sheet. Every server call goes through
 * dispatchRequest with a request code, and onResponse and onError switch on it: 224 for the list
 * fetch, 227 for a delete and 228 for saving the order. The adapter reports row actions through
 * the GenericCrudCallback methods, which store the chosen row's position and ids in fields that
 * the later dialog, network and broadcast handlers read. A broadcast receiver, registered from
 * onStart to onStop, repeats those requests on matching actions and finishes file downloads. A
 * downloaded archive is unzipped on a background task, any other file is shown alone, and the
 * resulting file lists are kept per row index in publicationsBySection.
 */
package com.norlemex.classroom.faculty

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.google.android.material.snackbar.Snackbar
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.FacultyAddPublicationsActivity
import com.norlemex.classroom.adapters.FacultyPublicationsAdapter
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.CoordinatorListBaseBinding
import com.norlemex.classroom.listeners.GenericCrudCallback
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.listeners.SwipeDragCallback
import com.norlemex.classroom.listeners.ValueCallback
import com.norlemex.classroom.model.AttachmentFile
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.content.Publication as PublicationsModel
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
import com.norlemex.network.codes.Codes
import com.norlemex.network.codes.VolleyNetworkWrapper
import com.norlemex.network.json.JsonConverter
import com.norlemex.network.messages.Messages
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Implements the popup menu, network and adapter callback interfaces itself, so every menu choice,
 * server reply and row action lands in this instance and works on the same fields.
 */
class FacultyPublicationsFragment : Fragment(), PopupMenu.OnMenuItemClickListener,
    NetworkWrapper.ResponseListener,
    GenericCrudCallback, ValueCallback
{
    // Set in onAttach and read with !! by the receiver registration, the adapter and the dialogs,
    // so those calls need the fragment to be attached.
    private var context: Context? = null
    private var binding: CoordinatorListBaseBinding? = null
    // Created lazily by showProgress and then reused; hideProgress and updateVisibility both
    // dismiss it when it is showing.
    private var progressDialog: Dialog? = null

    // Holds the broadcast actions the receiver listens for; onStart fills it before registering.
    private val intentFilter = IntentFilter()

    private var adapter: FacultyPublicationsAdapter? = null

    // Replaced in full by each list reply (code 224) and handed to a new adapter in setupList; it
    // is also sent to the add screen as the previous list.
    private var publications = ArrayList<PublicationsModel>()

    private var hidden = false
    private var resumed = false
    // Row index saved by onRemoved so the row can be removed once the delete reply arrives; -1
    // means no row has been chosen.
    private var selectedPosition = -1
    // Publication whose file is being downloaded; the receiver reads its fileName when the
    // download broadcast arrives.
    private var selectedPublication = PublicationsModel()
    // Key into publicationsBySection for the row whose files are shown; onAdded sets it before any
    // download starts, and the receiver and FileLoadTask file their results under it.
    private var sectionId = -1
    // Together with publicationId, identifies the publication chosen for deletion; the receiver
    // sends a delete only when this is non-empty and publicationId is not -1, and a confirmed
    // delete resets both to those values.
    private var publicationRefId = ""
    private var publicationId = 0
    // Background unzip started by the receiver for archive downloads; only the most recent task is
    // kept here.
    private var fileLoadTask: FileLoadTask? = null
    // Files per row index, so a second tap on the same row opens the sheet without downloading
    // again. It is cleared on every list reload, delete and reorder, because row indexes may then
    // point at other publications.
    private var publicationsBySection = LinkedHashMap<Int, ArrayList<AttachmentFile>>()
    // Registers the receiver for the time the fragment is started; any failure, such as a null
    // context, is only logged.
    override fun onStart() {
        super.onStart()
        try {
            intentFilter.run {
                addAction("FACULTY_PUBLICATIONS")
                addAction("DELETE_FACULTY_PUBLICATIONS _TAG")
                addAction("PATCH_FACULTY_PUBLICATION_TAG")
                addAction(zipAction)
            }
            context!!.registerReceiver(receiver, intentFilter)
        } catch (t: Throwable) {
            AppLogger.logInfoMessage(t.message)
        }

    }

    // Emptied by clearCache when the view is destroyed.
    private var cache: HashMap<Any, Any>? = null

    // Undoes the registration from onStart; if the receiver was never registered, the thrown
    // exception is logged and ignored.
    override fun onStop() {
        super.onStop()
        try {
            context!!.unregisterReceiver(receiver)
        } catch (t: Throwable) {
            AppLogger.logInfoMessage(t.message)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored for every later view update; those methods read it with !!, so
        // they need the view to exist.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_faculty_publications,
            container, false
        )
        return binding!!.root
    }

    override fun onAttach(context: Context) {
        // Stored before calling super, so the field is ready for anything that runs during
        // attachment.
        this.context = context
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here, after onCreateView has set the binding, because
        // setupListeners dereferences it with !!.
        setupListeners()
    }

    // Called when a row's attachment is opened, with index as the row position. The first time for
    // a row, the file is downloaded and the receiver later fills the cache. After that, the cached
    // list is shown directly. Example: tapping row 2 twice downloads once, and the second tap goes
    // straight to showSectionSheet with key 2.
    override fun <T : Any?> onAdded(entity: T, index: Int) {
        val publication = entity as PublicationsModel
        this.sectionId = index
        if (!publicationsBySection.containsKey(index)) {
            selectedPublication = publication
            // The same fileName is passed as the download source and as the local name under the
            // storage directory.
            downloadFile(
                publication.fileName,
                publication.fileName
            )
        } else {
            showSectionSheet()
        }
    }

    // A non-empty body is treated as data. For 224 the JSON array is parsed and the adapter
    // rebuilt, and for 227 a body of exactly "1" removes the selected row without a dialog. An
    // empty body means success without data: 227 and 228 show a confirmation, and 224 shows the
    // empty state. Every path ends in hideProgress through finally.
    override fun onResponse(responseObject: Any, message: String, requestCode: Int) {
        try {
            var messageToShow = ""
            if (responseObject.toString().isNotEmpty()) {
                if (requestCode == 224) {
                    // Cached files are keyed by row index, which a fresh list may reorder, so they
                    // are dropped before parsing.
                    if (publicationsBySection.isNotEmpty()) publicationsBySection.clear()
                    publications.clear()
                    // Parsed with the TypeToken subclass so Gson builds PublicationsModel elements
                    // rather than generic maps.
                    publications = Gson().fromJson<ArrayList<PublicationsModel>>(
                        responseObject.toString(),
                        PublicationsListType().type
                    ) as ArrayList<PublicationsModel>
                    setupList()
                    return
                } else {
                    when (requestCode) {
                        227 -> {
                            // Any other non-empty reply to a delete returns with no dialog and
                            // leaves the row in place.
                            if (responseObject.toString() == "1") {
                                // Uses the position saved by onRemoved; the ids are then reset so
                                // the receiver's delete guard blocks a repeat.
                                adapter?.removeAt(selectedPosition)
                                publicationsBySection.clear()
                                publicationRefId = ""
                                publicationId = -1
                                return
                            }
                            return
                        }

                        // A 228 reply with a body gets the same success message as an empty one.
                        228 -> {
                            messageToShow = ResourceUtils.getString(R.string.orderSavedSuccess)
                        }

                        else -> return
                    }
                }
            } else {
                when (requestCode) {
                    227 -> {
                        messageToShow = resources.getString(
                            R.string.deleted_successfully,
                            ResourceUtils.getString(R.string.publication)
                        )
                    }

                    228 -> {
                        messageToShow = ResourceUtils.getString(R.string.orderSavedSuccess)
                    }

                    // An empty list reply shows the empty-state layout with the book-stack icon,
                    // and puts the lowercase plural name into both the title and the message.
                    224 -> {
                        updateVisibility(
                            View.VISIBLE,
                            View.GONE,
                            View.GONE,
                            resources.getString(
                                R.string.empty_master_title,
                                ResourceUtils.getString(R.string.publications).lowercase(Locale.getDefault())
                            ),
                            resources.getString(
                                R.string.empty_master_message,
                                ResourceUtils.getString(R.string.publications).lowercase(Locale.getDefault())
                            ),
                            R.drawable.ic_books_stack
                        )
                        return
                    }

                    else -> return
                }

            }
            // Reached only for 227 with an empty body and for 228; the dialog is shown as a
            // confirmation, so its positive button sends nothing.
            showMessageDialog(messageToShow, true)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            hideProgress()
        }
    }

    /**
     * This method handles error responses from the network request.
     *
     * @param responseObject The response object.
     * @param message        The error message.
     * @param requestCode    The request code.
     */
    override fun onError(responseObject: Any, message: String, requestCode: Int) {
        try {
            // The no-internet message is matched by exact text and switches to the retry layout
            // instead of showing a dialog.
            if (message == Messages.setup.noInternetMessage) {
                val titleMessage = ResourceUtils.getString(R.string.empty_string)
                val description = ResourceUtils.getString(R.string.empty_string)
                updateVisibility(
                    View.GONE, View.VISIBLE, View.GONE,
                    titleMessage, description, -1
                )
                return
            }

            // This literal message also skips the dialog and is shown in the empty state with the
            // sad icon and no title.
            if (message == "Something goes wrong") {
                updateVisibility(
                    View.VISIBLE, View.GONE, View.GONE, "",
                    message, R.drawable.ic_sad
                )
                return
            }
            // All other failures map the request code to a failure text, and unknown codes get the
            // generic message.
            val messageToShow: String = when (requestCode) {
                224 -> resources.getString(R.string.failed_to_get, ResourceUtils.getString(R.string.publication))
                227 -> resources.getString(
                    R.string.failed_to_delete,
                    ResourceUtils.getString(R.string.publication)
                )

                228 -> {
                    ResourceUtils.getString(R.string.orderSavedFailed)
                }

                else -> ResourceUtils.getString(R.string.something_wrong)//default
            }
            showMessageDialog(messageToShow, true)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            hideProgress()
        }
    }

    // Opens the add screen with the current list and a numeric type for the chosen menu item.
    // These numbers follow the order that onUpdated uses for editing: Book 1, Journal 2,
    // Conference 3, Seminar 4, Project 5. Exceptions are logged and the click is still reported as
    // handled.
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        try {
            val publicationsActivity =
                Intent(activity, FacultyAddPublicationsActivity::class.java)
            publicationsActivity.putExtra("previousList", publications)

            when (item!!.itemId) {
                R.id.nav_book -> {
                    publicationsActivity.putExtra("publicationType", 1)
                }

                R.id.nav_conference -> {
                    publicationsActivity.putExtra("publicationType", 3)
                }

                R.id.nav_journals -> {
                    publicationsActivity.putExtra("publicationType", 2)
                }

                R.id.nav_projects -> {
                    publicationsActivity.putExtra("publicationType", 5)
                }

                R.id.nav_seminar -> {
                    publicationsActivity.putExtra("publicationType", 4)
                }

                else -> return super.onOptionsItemSelected(item)
            }
            startActivity(publicationsActivity)
            // Applied right after startActivity so the add screen slides in from the bottom.
            activity!!.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
        return true

    }

    // Receives a count from the adapter; when it reaches 0, for example after the last row is
    // deleted, the same empty state as an empty list reply is shown.
    override fun onValueChanged(currentValue: Int) {
        if (currentValue == 0) {
            updateVisibility(
                View.VISIBLE,
                View.GONE,
                View.GONE,
                resources.getString(
                    R.string.empty_master_title,
                    ResourceUtils.getString(R.string.publications).lowercase(Locale.getDefault())
                ),
                resources.getString(
                    R.string.empty_master_message,
                    ResourceUtils.getString(R.string.publications).lowercase(Locale.getDefault())
                ),
                R.drawable.ic_books_stack
            )
        }
    }

    fun clearCache() {
        cache?.clear()
    }

    // Maps the type name, ignoring case, to its position in the list plus one. Example: "journal"
    // is at index 1, so it becomes type 2. An unknown name gives indexOfFirst -1 and so 0, for
    // which openEditPublication puts no type extra.
    override fun <T : Any?> onUpdated(entity: T, index: Int) {
        val publication = entity as PublicationsModel
        openEditPublication(listOf("Book", "Journal", "Conference", "Seminar", "Project").indexOfFirst { it.equals(publication.publicationType, true) } + 1, publication)
    }

    // Saves the row position and ids before asking, because the delete is sent later from the
    // dialog's positive button or from a broadcast, and both read these fields.
    override fun <T : Any?> onRemoved(entity: T, index: Int) {
        val publication = entity as PublicationsModel
        selectedPosition = index
        publicationRefId = publication.publicationRefId
        publicationId = publication.publicationId.toInt()
        showMessageDialog(
            ResourceUtils.getString(R.string.conformationAlertForDelete),
            false
        )
    }

    // An index of -1 marks the end of a reorder. Cached files keyed by the old positions are
    // dropped, and the user is offered to save the new order.
    override fun onIndexCleared(index: Int) {
        if (index == -1) {
            publicationsBySection.clear()
            showSaveOrderSnackbar()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set before the fetch so setUserVisibleHint can tell whether the fragment is already
        // resumed.
        resumed = true
        // Fetches only while the fragment is visible; the user reference id must be a decimal
        // integer string for parseInt.
        if (isVisible) {
            dispatchRequest(
                "FACULTY_PUBLICATIONS", 224, Request.Method.GET,
                MobileApiUrls.publicationsListUrl(
                    Integer.parseInt(
                        UserDao().user.userRefId
                    )
                ), null
            )
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    // Reloads the list when the visibility hint changes while the fragment is resumed and visible,
    // so a pager switch after resume refreshes it. hidden stores the hint value as given.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            hidden = isVisibleToUser
            if (isVisible && resumed) {
                dispatchRequest(
                    "FACULTY_PUBLICATIONS", 224, Request.Method.GET, MobileApiUrls.publicationsListUrl(
                        Integer.parseInt(UserDao().user.userRefId)
                    ), null
                )
            }
        } catch (e: Exception) {
            AppLogger.logError(e.message, e)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached entries along with the view.
        clearCache()
    }

    // Handles four actions: a list reload; a delete guarded by the stored ids; an order save built
    // from the adapter's current positions; and the download-finished broadcast, whose Boolean
    // "result" extra reports success.
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("FACULTY_PUBLICATIONS" == action) {
                dispatchRequest(
                    "FACULTY_PUBLICATIONS", 224, Request.Method.GET, MobileApiUrls.publicationsListUrl(
                        Integer.parseInt(UserDao().user.userRefId)
                    ), null
                )
            } else if ("DELETE_FACULTY_PUBLICATIONS _TAG" == action) {
                // Sends a delete only after onRemoved has stored a publication, and not again
                // after a successful delete has reset these fields.
                if (publicationRefId != "" && publicationId != -1) {
                    dispatchRequest(
                        "DELETE_FACULTY_PUBLICATIONS _TAG",
                        227, Request.Method.DELETE, MobileApiUrls.publicationsWithIndexUrl(
                            Integer.parseInt(UserDao().user.userRefId),
                            publicationRefId, publicationId
                        ), null
                    )
                }
            } else if ("PATCH_FACULTY_PUBLICATION_TAG" == action) {
                if (adapter != null) {
                    // The body is a JSON array of whatever refreshPositions returns at this
                    // moment, and the HTTP method value comes from Codes.instance.second.
                    dispatchRequest(
                        "PATCH_FACULTY_PUBLICATION_TAG", 228, Codes.instance.second,
                        MobileApiUrls.swapPublicationsUrl(
                            Integer.parseInt(
                                UserDao().user.userRefId
                            )
                        ),
                        JsonConverter.setup.toJsonArray(
                            adapter!!.refreshPositions()
                        )
                    )
                }
            } else if (zipAction == intent.action) {
                // The sender must put a Boolean under "result", because the value is cast
                // directly.
                if (intent.getSerializableExtra("result") as Boolean) {
                    // Checks again that the server-supplied file name stays inside the storage
                    // directory. A name that resolves outside it, such as one starting with "..",
                    // only shows the failure toast.
                    val storageDirectory = File(StoragePaths.storageDirectoryPath)
                    if (!isInsideDirectory(
                            storageDirectory,
                            File("$storageDirectory/${selectedPublication.fileName}")
                        )
                    ) {
                        Toast.makeText(
                            this@FacultyPublicationsFragment.context,
                            ResourceUtils.getString(R.string.failed_to_load_files),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                    // Archives are unpacked off the main thread by FileLoadTask, which fills the
                    // cache itself; any other file becomes a one-item list right away.
                    if (FileUtils.isArchiveFile(selectedPublication.fileName)) {
                        fileLoadTask = FileLoadTask(selectedPublication.fileName)
                        fileLoadTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    } else {
                        // Not an archive: show the downloaded file on its own
                        val filesList = ArrayList<AttachmentFile>()
                        val directoryPath = File(StoragePaths.storageDirectoryPath)
                        val file = File("$directoryPath/${selectedPublication.fileName}")
                        val assignment = AttachmentFile().apply {
                            this.filePath = file.absolutePath
                            this.fileName = file.name
                        }
                        filesList.add(assignment)
                        // Stored under the row that started the download, so the next tap on that
                        // row reuses it without downloading.
                        publicationsBySection[sectionId] = filesList
                        showSectionSheet()
                    }
                } else {
                    Toast.makeText(
                        this@FacultyPublicationsFragment.context,
                        ResourceUtils.getString(R.string.failed_to_load_files),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    // Removes the edited item from publications, then sends the adapter's list as previousList and
    // the item itself separately with the edit flag. adapter must already exist, which setupList
    // guarantees once a list has loaded.
    private fun openEditPublication(publicationType: Int, publication: PublicationsModel) {
        val publicationsActivity =
            Intent(activity, FacultyAddPublicationsActivity::class.java)
        publications.remove(publication)
        publicationsActivity.putExtra("previousList", adapter!!.getPublicationsList())
        when (publicationType) {
            // Only types 1 to 5 are sent; 0, which comes from an unknown type name, adds no type
            // extra.
            1, 2, 3, 4, 5 -> publicationsActivity.putExtra(
                "publicationType",
                publicationType
            )

            else -> {}
        }
        publicationsActivity.putExtra("publicationObject", publication)
        publicationsActivity.putExtra("isEditPublication", true)
        startActivity(publicationsActivity)
        activity!!.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
    }

    /**
     * This method updates the visibility of different views and sets the title and message for the empty state layout.
     *
     * @param emptyStateVisibility The visibility for the empty state layout.
     * @param noInternetVisibility The visibility for the no internet layout.
     * @param listVisibility       The visibility for the RecyclerView.
     * @param title                The title to be set in the empty state layout.
     * @param message              The message to be set in the empty state layout.
     * @param iconDrawable         The icon for the empty state layout, or -1 to hide it.
     */
    private fun updateVisibility(
        emptyStateVisibility: Int, noInternetVisibility: Int, listVisibility: Int,
        title: String?, message: String?, iconDrawable: Int
    ) {
        try {
            binding!!.run {
                emptyStateLayout.root.visibility = emptyStateVisibility
                noInternetLayout.container.visibility = noInternetVisibility
                recyclerViewLayout.list.visibility = listVisibility

                // Title, message and icon only matter when the empty state is shown; a blank text
                // or an icon of -1 hides its view instead of leaving it empty.
                if (emptyStateVisibility == View.VISIBLE) {
                    if (title.isNullOrEmpty()) {
                        emptyStateLayout.titleText.visibility = View.GONE
                    } else {
                        emptyStateLayout.titleText.visibility = View.VISIBLE
                        emptyStateLayout.titleText.text = title
                    }

                    if (message.isNullOrEmpty()) {
                        emptyStateLayout.emptyMessageText.visibility = View.GONE
                    } else {
                        emptyStateLayout.emptyMessageText.visibility = View.VISIBLE
                        emptyStateLayout.emptyMessageText.text = message
                    }
                    if (iconDrawable != -1) {
                        emptyStateLayout.sadIcon.visibility = View.VISIBLE
                        emptyStateLayout.sadIcon.setImageResource(iconDrawable)
                    } else {
                        emptyStateLayout.sadIcon.visibility = View.GONE
                    }

                } else {
                    // Otherwise the refresh layout takes the list's visibility, so the
                    // pull-to-refresh wrapper hides along with the list on the no-internet screen.
                    recyclerViewLayout.refreshLayout.visibility = listVisibility
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            // Every visibility change also ends any loading dialog.
            progressDialog?.let {
                if (progressDialog!!.isShowing) progressDialog!!.dismiss()
            }
        }

    }


    /**
     * This method dispatches a network request to fetch data based on the provided tag, request code, and request body.
     *
     * @param tag               The tag to identify the type of data to be fetched.
     * @param requestCode       The request code to identify the type of network request.
     * @param requestMethodType The type of HTTP request method.
     * @param requestUrl        The URL to be requested.
     * @param requestBody       The request body to be included in the request.
     */
    private fun dispatchRequest(
        tag: String, requestCode: Int, requestMethodType: Int, requestUrl: String,
        requestBody: Any?
    ) {
        try {
            // Shown first, so the loading indicator also appears on the token path and on the
            // offline path, which hides it again.
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                // When isTokenValid returns true, requestToken is called with the tag and nothing
                // is sent here. The tags used are the same strings the receiver listens for, and
                // its handlers repeat the matching request.
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken(tag)
                    return
                }
                // The reply comes back to onResponse or onError on this fragment, carrying
                // requestCode.
                VolleyNetworkWrapper(requestCode, this).requestWithBody(
                    requestMethodType,
                    requestUrl,
                    requestBody
                )
            } else {
                hideProgress()
                // A delete made while offline only shows a message and leaves the list in place;
                // any other request switches to the no-internet layout.
                if (requestCode == 227)
                    showMessageDialog(ResourceUtils.getString(R.string.no_internet_toast), true)
                else {
                    updateVisibility(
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
     * This method is responsible for downloading a file from a given URL to a specified file name.
     *
     * @param uri  The URL from where the file needs to be downloaded.
     * @param name The name of the file to be downloaded.
     */
    private fun downloadFile(uri: String?, name: String) {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                val documents = File(StoragePaths.storageDirectoryPath)
                val documentFile = File(documents.toString() + File.separator + name)

                // Rejects names that resolve outside the storage directory before any directory or
                // file is created.
                if (!isInsideDirectory(documents, documentFile)) {
                    AppLogger.logInfoMessage("Invalid file name: $name")
                    return
                }

                // mkdir creates only the last directory level, so the parent directories of the
                // storage path must already exist.
                if (!documents.exists()) {
                    documents.mkdir()
                }

                if (!documentFile.exists()) {
                    // An empty file is created first so the download task has a target path.
                    documentFile.createNewFile()
                }

                // The task receives zipAction as its broadcast action, which is how the receiver
                // learns the result. When offline, this method does nothing and shows no message.
                FileDownloadTask(
                    this@FacultyPublicationsFragment.context,
                    true,zipAction
                )
                    .execute(uri, documentFile.absolutePath)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)

        }
    }

    // Compares canonical paths so ".." segments and symbolic links are resolved before the prefix
    // test. The added separator stops a sibling such as "/data/docs2/a" from matching the base
    // "/data/docs". Any IOException while resolving counts as outside.
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        return try {
            val basePath = directory.canonicalPath
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            file.canonicalPath.startsWith(prefix)
        } catch (e: IOException) {
            false
        }
    }

    // With isConfirmation false this is a yes/no prompt whose positive action sends the delete for
    // the stored ids; with true it only informs, and its positive action just closes it. Back
    // presses and taps outside are disabled, so a button must be used.
    private fun showMessageDialog(message: String, isConfirmation: Boolean) {
        try {
            val viewDialog = AlertBottomSheet(requireContext(), null, message, isConfirmation, null)
            viewDialog.setCancelable(false)
            viewDialog.setCanceledOnTouchOutside(false)
            viewDialog.setMessage(message)
            if (!isConfirmation) {
                viewDialog.setPositiveText(ResourceUtils.getString(R.string.strYes))
                viewDialog.setNegativeText(ResourceUtils.getString(R.string.no))
            }
            viewDialog.show()
            // The listener is set after show(); the buttons only act on user taps, so no choice is
            // lost.
            viewDialog.setListener(object : PageListener {
                override fun onPageNext() {
                    if (!isConfirmation) {
                        dispatchRequest(
                            "DELETE_FACULTY_PUBLICATIONS _TAG",
                            227,
                            Request.Method.DELETE,
                            MobileApiUrls.publicationsWithIndexUrl(
                                Integer.parseInt(UserDao().user.userRefId),
                                publicationRefId,
                                publicationId
                            ), null
                        )
                    }
                    viewDialog.dismiss()
                }

                // Nothing is done here for the negative choice; the stored ids stay as onRemoved
                // set them.
                override fun onPagePrevious() {
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }

    }

    /**
     * This method is used to show the progress dialog.
     * If the dialog is not initialized, it will be created.
     * If the dialog is already showing, it will not create a new instance.
     */
    private fun showProgress() {
        try {
            if (progressDialog == null) {
                progressDialog = DialogHelper.createLoadingDialog(context)
            }
            // A dialog that is already showing is left as it is, so overlapping requests share one
            // indicator.
            if (progressDialog != null && progressDialog!!.isShowing) return
            // The dialog is skipped while the swipe-refresh spinner runs, so a pull-to-refresh
            // shows only one indicator.
            if (!binding!!.recyclerViewLayout.refreshLayout.isRefreshing) progressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * This method is used to hide the progress dialog and the swipe refresh.
     * If the dialog is showing, it will be dismissed.
     * If the swipe container is refreshing, it will be stopped.
     */
    private fun hideProgress() {
        progressDialog?.let {
            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
        }
        // Stops a pull-to-refresh spinner started by the user, so both kinds of indicator end
        // together.
        if (binding!!.recyclerViewLayout.refreshLayout.isRefreshing) {
            binding!!.recyclerViewLayout.refreshLayout.isRefreshing = false
        }
    }

    /**
     * This method is responsible for setting up the list of publications.
     * It initializes the adapters, sets up the layout manager, and attaches the adapter to the RecyclerView.
     */
    private fun setupList() {
        // Set up adapters
        adapter = FacultyPublicationsAdapter(
            context!!,
            publications,
            this, this
        )
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        binding!!.recyclerViewLayout.list.layoutManager = mLayoutManager
        // The touch helper is passed to the adapter and attached to the list, so drag and swipe
        // gestures go through SwipeDragCallback on this adapter.
        val touchHelper =
            ItemTouchHelper(SwipeDragCallback(adapter!!))
        adapter!!.setTouchHelper(touchHelper)
        touchHelper.attachToRecyclerView(binding!!.recyclerViewLayout.list)
        binding!!.recyclerViewLayout.list.adapter = adapter
        // Shows the list and hides the empty and no-internet layouts; the blank texts and -1 icon
        // are ignored on this path.
        updateVisibility(View.GONE, View.GONE, View.VISIBLE, "", "", -1)
    }

    // The new order is sent only if the user taps Save while the snackbar is showing; otherwise
    // the reordered positions stay local. The request body is rebuilt from the adapter when Save
    // is tapped.
    @SuppressLint("WrongConstant")
    private fun showSaveOrderSnackbar() {
        val snackbar =
            Snackbar.make(
                binding!!.coordinatorLayout, ResourceUtils.getString(R.string.saveOrder),
                Snackbar.LENGTH_LONG
            )
        snackbar.duration = Snackbar.LENGTH_LONG
        snackbar.setAction(ResourceUtils.getString(R.string.save)) {
            if (adapter != null) {
                dispatchRequest(
                    "PATCH_FACULTY_PUBLICATION_TAG", 228, Codes.instance.second,
                    MobileApiUrls.swapPublicationsUrl(
                        Integer.parseInt(
                            UserDao().user.userRefId
                        )
                    ),
                    JsonConverter.setup.toJsonArray(
                        adapter!!.refreshPositions()
                    )
                )
            }
            snackbar.dismiss()
        }
        snackbar.show()
    }


    // Unzips the named archive from the storage directory off the main thread, then on the main
    // thread stores the extracted files under sectionId and shows them. doInBackground always
    // returns null, so the outcome is read from loadedFiles, which stays empty if unzipping
    // throws.
    inner class FileLoadTask(private val fileName: String) :
        AsyncTask<Void, Void, Boolean?>() {
        private var loadedFiles: List<File?>?
        override fun doInBackground(vararg params: Void): Boolean? {
            try {
                loadedFiles =
                    FileUtils.unzipToFileList(File(StoragePaths.storageDirectoryPath).absolutePath, fileName)
            } catch (t: Throwable) {
                AppLogger.reportException(t)
                t.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // Null, empty or cancelled results leave the cache unchanged and show no sheet.
            if (loadedFiles != null && !loadedFiles!!.isEmpty() && loadedFiles!!.size > 0) {
                if (!this.isCancelled) {
                    val filesList = ArrayList<AttachmentFile>()
                    for (file in loadedFiles!!) {
                        // Null entries from the unzip are skipped, so the sheet lists only files
                        // that exist.
                        if (file != null) {
                            val attachmentFile = AttachmentFile().apply {
                                this.filePath = file.absolutePath
                                this.fileName = file.name
                            }
                            filesList.add(attachmentFile)
                        }
                    }
                    // sectionId is read when the task finishes, as the key for this result.
                    publicationsBySection[sectionId] = filesList
                    showSectionSheet()
                }
            }
        }

        init {
            // Starts empty so a failed unzip reaches onPostExecute with nothing to show rather
            // than null.
            loadedFiles = emptyList()
        }
    }

    // Needs an entry for sectionId, because the lookup uses !!; callers reach it only after
    // onAdded found an entry or one was just stored.
    private fun showSectionSheet() {
        val imageSheet = ZipImageSheet.newInstance()
        imageSheet.setItems(publicationsBySection[sectionId]!!)
        imageSheet.show(parentFragmentManager, "tag")
    }

    // The add button opens the type menu, whose choice arrives in onMenuItemClick; pull-to-refresh
    // and the retry button both fetch the list with code 224.
    private fun setupListeners() {
        binding!!.run {
            ivAddSpecialization.setOnClickListener { v: View ->
                val popup = PopupMenu(
                    activity!!, v
                )
                popup.setOnMenuItemClickListener(this@FacultyPublicationsFragment)
                popup.inflate(R.menu.publications_nav_menu)
                popup.show()
            }
            recyclerViewLayout.refreshLayout.setOnRefreshListener {
                dispatchRequest(
                    "FACULTY_PUBLICATIONS", 224, Request.Method.GET, MobileApiUrls.publicationsListUrl(
                        Integer.parseInt(UserDao().user.userRefId)
                    ), null
                )
            }
            noInternetLayout.retryButton.setOnClickListener {
                dispatchRequest(
                    "FACULTY_PUBLICATIONS", 224, Request.Method.GET,
                    MobileApiUrls.publicationsListUrl(
                        java.lang.Integer.parseInt(UserDao().user.userRefId)
                    ), null
                )
            }
        }
    }

    // The TypeToken subclass keeps the generic list type at runtime for Gson, which the erased
    // ArrayList class alone cannot provide.
    class PublicationsListType : TypeToken<ArrayList<PublicationsModel?>?>()

    companion object {
        fun newInstance(): FacultyPublicationsFragment {
            return FacultyPublicationsFragment()
        }

        /**
         * Action string shared by downloadFile, which passes it to FileDownloadTask, and by the
         * receiver that listens for it.
         */
        val zipAction: String
            get() = "ZIP_FILE_DOWNLOAD"
    }
}
