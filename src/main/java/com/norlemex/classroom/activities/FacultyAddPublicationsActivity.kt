/*
 * Lets a faculty user add a new record of one publication type, or edit an existing one,
 * optionally with file attachments, and sends it to the server. onCreate reads the type number (1
 * to 5), the already saved list and an optional record to edit. bindEvents then sets the title,
 * starts downloading the edited record's stored file and builds a one-row adapter. Saving checks
 * the type's mandatory fields and looks for duplicates; rows without attachments are submitted
 * directly, otherwise a broadcast chain runs: extractZipFiles, then the facultyProfileAction
 * result, then uploadFiles, then the uploadMultipleKey result, then submitToServer. The receiver
 * driving that chain only listens between onResume and onPause, and replies come back to
 * onResponse or onError under request code 226 (add) or 225 (update).
 */
package com.norlemex.classroom.activities

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.ClassRoomAppController
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.AddFacultyPublicationsAdapter
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.FacultyPublicationsBinding
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.listeners.PublicationRowCallback
import com.norlemex.classroom.model.AsyncParameters
import com.norlemex.classroom.model.AttachmentFile
import com.norlemex.classroom.content.Publication as PublicationsModel
import com.norlemex.classroom.tasks.FileDownloadTask as DownloadFileTask
import com.norlemex.classroom.tasks.FileUploadTask
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.AppUtils
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.FileUtils
import com.norlemex.classroom.utilities.NetworkUtils
import com.norlemex.classroom.utilities.PermissionUtils
import com.norlemex.classroom.utilities.RecordUtils
import com.norlemex.classroom.utilities.StoragePaths
import com.norlemex.classroom.view.AlertBottomSheet
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper
import com.norlemex.network.NetworkWrapper
import com.norlemex.network.codes.Codes
import com.norlemex.network.codes.VolleyNetworkWrapper
import com.norlemex.network.json.JsonConverter
import com.norlemex.network.messages.Messages
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.util.Collections

class FacultyAddPublicationsActivity : BaseActivity(), NetworkWrapper.ResponseListener, PublicationRowCallback {
    /**
     * Type number 1 to 5 picks Book, Journal, Conference, Seminar or Project; any other value
     * skips validation in validateByType and leaves the title unset.
     */
    private var publicationType = 1
    /**
     * Row shown in edit mode, replaced from the "publicationObject" extra; in add mode this
     * default instance is never displayed.
     */
    private var editPublication: PublicationsModel = PublicationsModel()
    private var appContext: Context? = null
    private var publicationsBinding: FacultyPublicationsBinding? = null
    private var publicationsList: ArrayList<PublicationsModel> = ArrayList()
    /**
     * Row whose attachment button was tapped, paired with editIndex; both are set by
     * onAddAttachmentClick and cleared by addAttachment, with -1 meaning no row is selected.
     */
    private var editingPublication: PublicationsModel? = null
    private var editIndex: Int = -1
    private var selectedFile: File? = null
    private var fileName: String? = null
    private var hasPendingUpload = false
    /**
     * Adapter row index to prepared file path, filled from the facultyProfileAction broadcast and
     * cleared before each extraction.
     */
    private var filePaths: HashMap<Int, String?> = HashMap()
    private var initialPublication: PublicationsModel? = null
    /**
     * Maps each prepared file to the row's fileName before it was renamed; this is the map
     * FileUploadTask receives.
     */
    private val fileNameMap: HashMap<File?, String?> = HashMap()
    private var fileStatusMap: HashMap<String, Boolean> = HashMap()
    /**
     * Makes the zipDownloadAction branch start extraction only once, even if the download result
     * is broadcast again.
     */
    private var fileDownloadDone = false
    /**
     * Kept so onDestroy can cancel a running ZipFileLoadTask.
     */
    private var currentTask: AsyncTask<Void, Void, Boolean>? = null
    /**
     * Saved entries of every type from the caller; filterByType narrows them to the current type
     * for the duplicate check.
     */
    private var previousList: ArrayList<PublicationsModel> = ArrayList()
    private var pendingPublications: ArrayList<PublicationsModel>? = null

    override fun initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, javaClass.simpleName, null)
    }

    /**
     * Created in setupRecyclerView; nearly every handler dereferences it with !!, so none of them
     * may run before bindEvents.
     */
    private var adapter: AddFacultyPublicationsAdapter? = null

    private var isEditMode = false
    private var loadingDialog: Dialog? = null

    override fun onCreate(bundle: Bundle?) {
        // appContext is the activity itself; the adapter, the layout manager and the toasts in the
        // receiver use it.
        appContext = this
        super.onCreate(bundle)
        publicationType = intent.getIntExtra("publicationType", 1)
        // The launching intent must carry a "previousList" extra; without it the !! throws and
        // onCreate fails.
        previousList = intent.getParcelableArrayListExtra("previousList")!!
        // Edit mode needs both extras; with only one of them the screen opens in add mode with a
        // blank row.
        if (intent.hasExtra("publicationObject") && intent.hasExtra("isEditPublication")) {
            editPublication = intent.getParcelableExtra("publicationObject")!!
            initialPublication = intent.getParcelableExtra("publicationObject")
            isEditMode = intent.getBooleanExtra("isEditPublication", false)
        }
        bindEvents()
    }

    override fun bindEvents() {
        publicationsBinding =
            DataBindingUtil.setContentView(this, R.layout.bottom_sheet_add_faculty_experiences)
        // Called with true, so it only sets the title here; the same method submits when called
        // with false.
        setTitleOrSubmit(true)

        if (initialPublication != null) {
            if (!initialPublication!!.fileName.isNullOrBlank()) {
                // The stored name is passed both as the download argument and as the local file
                // name; the result comes back as a zipDownloadAction broadcast, which is received
                // only once onResume has registered the receiver.
                downloadFile(initialPublication!!.fileName, initialPublication!!.fileName)
            }
        }
        setupClickListeners()
        setupRecyclerView()
    }

    fun setupClickListeners() {
        publicationsBinding!!.closeImage.setOnClickListener { finish() }

        publicationsBinding!!.saveText.setOnClickListener {
            // The validators read publicationsList, so it has to be refreshed from the adapter
            // before validateByType runs.
            publicationsList = adapter!!.publications
            if (validateByType(publicationType)) {
                if (hasAttachments()) {
                    // With attachments, submission waits for the broadcast chain; the next step
                    // starts in the receiver's facultyProfileAction branch.
                    extractZipFiles()
                } else {
                    // With no attachments this runs the type's field validation again and then
                    // calls submitToServer.
                    setTitleOrSubmit(false)
                }
            }
        }
    }

    /**
     * Renames each row to the file prepared for it and remembers the old name. Example: two rows
     * and filePaths {0: "/x/a.zip"} make only row 0 become "a.zip", with
     * fileNameMap[File("/x/a.zip")] holding its previous name. getValue needs key i to exist, so
     * filePaths must be keyed by consecutive row indices from 0. uploadFiles runs even when
     * nothing was mapped.
     */
    fun mapFilesToPublications() {
        if (filePaths != null && filePaths.size > 0) {
            if (adapter!!.publications.size > 0) {
                // Cleared so only this round's files are handed to the upload.
                fileNameMap.clear()
                for (i in 0 until adapter!!.publications.size) {
                    if (i < filePaths.size) {
                        val path = filePaths.getValue(i)!!
                        val file = File(path)
                        fileNameMap[file] = adapter!!.publications[i].fileName
                        adapter!!.publications[i].fileName = file.name
                    }
                }
                adapter!!.notifyDataSetChanged()
            }
        }
        uploadFiles()
    }

    /**
     * Actions are added in onResume just before registering the receiver.
     */
    private val intentFilter = IntentFilter()

    /**
     * Carries the asynchronous steps: re-submission after a token request, the prepared-files
     * result, the upload result and the download result of the stored attachment.
     */
    private val resultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "POST_FACULTY_PUBLICATION_TAG" -> {
                    // Sent once the token request made in submitToServer finishes, so the same
                    // submission is sent again.
                    submitToServer(publicationType)
                }

                facultyProfileAction -> {
                    // The "section_id" extra holds the row index to file path map produced by the
                    // task started in extractZipFiles.
                    filePaths =
                        intent.getSerializableExtra("section_id") as HashMap<Int, String?>
                    mapFilesToPublications()
                }

                uploadMultipleKey -> {
                    // The "result" extra maps file names to upload outcomes; the rows are copied
                    // into pendingPublications and then sent with submitToServer.
                    fileStatusMap =
                        intent.getSerializableExtra("result") as HashMap<String, Boolean>
                    pendingPublications = ArrayList()
                    for (publication in adapter!!.publications) pendingPublications!!.add(publication)
                    submitToServer(publicationType)
                }

                zipDownloadAction -> {
                    // The download task reports success as a Boolean under "result".
                    if (intent.getSerializableExtra("result") as Boolean) {
                        // A zipped attachment is extracted once before being shown
                        if (!fileDownloadDone && isZipFile(initialPublication!!.fileName)) {
                            fileDownloadDone = true
                            currentTask = ZipFileLoadTask(initialPublication!!.fileName)
                            currentTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                            return
                        }
                        // A stored file that is not a zip is taken as is from the storage
                        // directory and appended to the attachments of row 0, the only row.
                        val filePath =
                            File(StoragePaths.storageDirectoryPath).toString() + "/" + initialPublication!!.fileName
                        val file = File(filePath)
                        val attachmentFile = AttachmentFile()
                        val attachmentFiles: ArrayList<AttachmentFile> = ArrayList()
                        attachmentFile.filePath = file.absolutePath
                        attachmentFile.fileName = file.name
                        attachmentFiles.add(attachmentFile)
                        adapter!!.publications[0].attachments.add(attachmentFile)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        // A failed download only shows a toast; the form stays usable without the
                        // stored attachment.
                        Toast.makeText(
                            appContext,
                            ResourceUtils.getString(R.string.failed_to_load_files),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Keeps saved entries whose publicationType string equals the name for the current type
     * number.
     */
    private fun filterByType(): ArrayList<PublicationsModel> {
        val returnedList =
            ArrayList(previousList.filter { p: PublicationsModel -> p.publicationType == getPublicationTypeName(publicationType) })
        return returnedList
    }

    /**
     * Each branch names the fields RecordUtils compares for duplicates, then runs the type's
     * mandatory field check; && means the duplicate check runs only after the fields pass.
     */
    private fun validateByType(type: Int): Boolean {
        return when (type) {
            1 -> {
                val duplicateFieldsList = HashSet<String>()
                duplicateFieldsList.add("description")
                duplicateFieldsList.add("publisherName")
                duplicateFieldsList.add("year")
                duplicateFieldsList.add("isbn")
                validateBookFields() && setupRowButtons(duplicateFieldsList)
            }

            2 -> {
                val duplicateFieldsList = HashSet<String>()
                duplicateFieldsList.add("description")
                duplicateFieldsList.add("year")
                duplicateFieldsList.add("ugcApproved")
                duplicateFieldsList.add("impactFactor")
                duplicateFieldsList.add("impactFactor")
                duplicateFieldsList.add("issn")
                validateJournalFields() && setupRowButtons(duplicateFieldsList)
            }

            3 -> {
                val duplicateFieldsList = HashSet<String>()
                duplicateFieldsList.add("description")
                duplicateFieldsList.add("year")
                duplicateFieldsList.add("organizingAuthority")
                duplicateFieldsList.add("proceedingPublished")
                validateConferenceFields() && setupRowButtons(duplicateFieldsList)
            }

            4 -> {
                val duplicateFieldsList = HashSet<String>()
                duplicateFieldsList.add("courseName")
                duplicateFieldsList.add("conductingAgency")
                duplicateFieldsList.add("year")
                duplicateFieldsList.add("startDate")
                duplicateFieldsList.add("endDate")
                duplicateFieldsList.add("duration")
                validateCourseFields() && setupRowButtons(duplicateFieldsList)
            }

            5 -> {
                val duplicateFieldsList = HashSet<String>()
                duplicateFieldsList.add("projectName")
                duplicateFieldsList.add("fundingAgency")
                duplicateFieldsList.add("year")
                duplicateFieldsList.add("startDate")
                duplicateFieldsList.add("endDate")
                duplicateFieldsList.add("duration")
                validateProjectFields() && setupRowButtons(duplicateFieldsList)
            }

            else -> true
        }
    }

    // Checks the new entries against the already saved ones of the same type for duplicates
    private fun setupRowButtons(duplicateFieldsList: HashSet<String>): Boolean {
        // Example: one new row plus two saved entries of the same type gives three records to
        // compare; with nothing saved the list has one record and the duplicate check is skipped.
        val list: ArrayList<PublicationsModel> = ArrayList<PublicationsModel>()
        list.addAll(adapter!!.publications)
        list.addAll(filterByType())
        val isAlreadyAdded =
            (list.size > 1 && RecordUtils().hasDuplicates(list, duplicateFieldsList))
        if (isAlreadyAdded) {
            // Shown as an error, so dismissing it leaves the screen open for correction.
            showMessageDialog(
                resources.getString(
                    R.string.isAlreadyAdded,
                    ResourceUtils.getString(R.string.publications)
                ), true
            )
            return false
        }
        return true
    }

    private fun setupRecyclerView() {
        val list: ArrayList<PublicationsModel> = ArrayList<PublicationsModel>()
        // The adapter always starts with a single row: a blank one for adding, or the passed
        // record for editing.
        list.add(if ((!isEditMode)) createNewPublication() else editPublication)
        adapter = AddFacultyPublicationsAdapter(appContext!!, publicationType, list, this, isEditMode)
        publicationsBinding!!.recyclerBinding.list.layoutManager =
            LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
        publicationsBinding!!.recyclerBinding.list.adapter = adapter
    }

    /**
     * Every text field starts as an empty string, so the validators' isEmpty checks flag any field
     * the user leaves untouched; the defaults are UGC approved true, impact factor 0, source "APP"
     * and delete flag "N".
     */
    private fun createNewPublication(): PublicationsModel {
        val userId = UserDao().user.userRefId
        val addFacultyPublicationsModel = PublicationsModel()
        addFacultyPublicationsModel.id = 0
        // userRefId is converted to Int here, and again for the URL in submitToServer.
        addFacultyPublicationsModel.userId = userId.toInt()
        addFacultyPublicationsModel.publicationType = getPublicationTypeName(publicationType)
        addFacultyPublicationsModel.description = ""
        addFacultyPublicationsModel.publisherName = ""
        addFacultyPublicationsModel.year = ""
        addFacultyPublicationsModel.isbn = ""
        addFacultyPublicationsModel.fileName = ""
        addFacultyPublicationsModel.isUgcApproved = true
        addFacultyPublicationsModel.issn = ""
        addFacultyPublicationsModel.organizingAuthority = ""
        addFacultyPublicationsModel.proceedingPublished = ""
        addFacultyPublicationsModel.courseName = ""
        addFacultyPublicationsModel.conductingAgency = ""
        addFacultyPublicationsModel.startDate = ""
        addFacultyPublicationsModel.impactFactor = 0.0f
        addFacultyPublicationsModel.endDate = ""
        addFacultyPublicationsModel.duration = ""
        addFacultyPublicationsModel.projectName = ""
        addFacultyPublicationsModel.createdBy = userId
        addFacultyPublicationsModel.createdDate = TimeStamps.currentDateTime()
        addFacultyPublicationsModel.source = "APP"
        addFacultyPublicationsModel.deleteFlag = "N"
        addFacultyPublicationsModel.ipAddress = NetworkUtils.getLocalIpAddress()
        addFacultyPublicationsModel.fundingAgency = ""
        addFacultyPublicationsModel.updatedBy = ""
        return addFacultyPublicationsModel
    }

    /**
     * Walks publicationsList and stops at the first row missing publisher, description, ISBN or
     * year, showing one error dialog; an empty list passes.
     */
    private fun validateBookFields(): Boolean {
        var i = 0
        val size = publicationsList.size
        while (i < size) {
            val model = publicationsList.get(i)
            if ((model.publisherName.isEmpty() || model.description.isEmpty() || model.isbn
                    .isEmpty() || model.year.isEmpty())
            ) {
                showMessageDialog(
                    ResourceUtils.getString(R.string.enter_mandatory_fields),
                    true
                )
                return false
            } else {
                i++
            }
        }
        return true
    }

    /**
     * Journal rows need year, description and ISSN; ugcApproved and impactFactor take part only in
     * the duplicate check.
     */
    private fun validateJournalFields(): Boolean {
        var i = 0
        val size = publicationsList.size
        while (i < size) {
            val model = publicationsList.get(i)
            val invalid = model.year.isEmpty()
                    || model.description.isEmpty()
                    || model.issn.isEmpty()

            if (invalid) {
                showMessageDialog(
                    ResourceUtils.getString(R.string.enter_mandatory_fields),
                    true
                )
                return false
            } else {
                i++
            }
        }
        return true
    }

    /**
     * Conference rows need year, organizing authority, description and proceedings.
     */
    private fun validateConferenceFields(): Boolean {
        var i = 0
        val size = publicationsList.size
        while (i < size) {
            val model = publicationsList.get(i)
            if (model.year.isEmpty() || (model.organizingAuthority.isEmpty()) || model.description
                    .isEmpty() || model.proceedingPublished
                    .isEmpty()
            ) {
                showMessageDialog(
                    ResourceUtils.getString(R.string.enter_mandatory_fields),
                    true
                )
                return false
            } else {
                i++
            }
        }
        return true
    }

    /**
     * Course rows need course name, conducting agency and start date; end date and duration may
     * stay empty.
     */
    private fun validateCourseFields(): Boolean {
        var i = 0
        val size = publicationsList.size
        while (i < size) {
            val model = publicationsList.get(i)
            if (model.courseName.isEmpty()
                ||
                model.conductingAgency.isEmpty()
                ||
                model.startDate.isEmpty()
            ) {
                showMessageDialog(
                    ResourceUtils.getString(R.string.enter_mandatory_fields),
                    true
                )
                return false
            } else {
                i++
            }
        }
        return true
    }

    /**
     * Project rows need only a project name.
     */
    private fun validateProjectFields(): Boolean {
        var i = 0
        val size = publicationsList.size
        while (i < size) {
            val model = publicationsList.get(i)
            if (model.projectName.isEmpty()) {
                showMessageDialog(
                    ResourceUtils.getString(R.string.enter_mandatory_fields),
                    true
                )
                return false
            } else {
                i++
            }
        }
        return true
    }

    override fun scrollToLastItem() {
        // Called back by the adapter through PublicationRowCallback; the position is the last row,
        // 0 when one row exists.
        publicationsBinding!!.recyclerBinding.list.smoothScrollToPosition(adapter!!.publications.size - 1)
    }

    // With isRequester the title is set, otherwise the entries are validated and submitted
    private fun setTitleOrSubmit(isRequester: Boolean) {
        val titleResId = when (publicationType) {
            1 -> {
                if (!(isRequester)) {
                    if (validateBookFields()) {
                        submitToServer(1)
                    }
                    return
                }
                R.string.str_book_publication
            }

            2 -> {
                if (!(isRequester)) {
                    if (validateJournalFields()) {
                        submitToServer(2)
                    }
                    return
                }
                R.string.str_national_journal
            }

            3 -> {
                if (!(isRequester)) {
                    if (validateConferenceFields()) {
                        submitToServer(3)
                    }
                    return
                }

                R.string.str_conference_publication
            }

            4 -> {
                if (!(isRequester)) {
                    if (validateCourseFields()) {
                        submitToServer(4)
                    }
                    return
                }

                R.string.str_seminar_publications
            }

            5 -> {
                if (!(isRequester)) {
                    if (validateProjectFields()) {
                        submitToServer(5)
                    }
                    return
                }

                R.string.str_projects
            }

            else -> return
        }
        // Reached only when isRequester is true, since every branch returns earlier otherwise.
        publicationsBinding!!.setTitle(ResourceUtils.getString(titleResId))

    }

    /**
     * Add mode sends every row as a JSON array under request code 226; edit mode sends only row 0
     * as a JSON object under 225. The loading dialog shown first is hidden by onResponse, onError
     * or the catch below.
     */
    private fun submitToServer(type: Int) {
        try {
            showLoadingDialog()
            var jsonArray = JSONArray()
            var jsonObject = JSONObject()
            val logMessage: String
            if (!isEditMode) {
                jsonArray = JsonConverter.setup.toJsonArray(this.publicationsList)
                logMessage = "POST :: $jsonArray"
            } else {
                jsonObject = JsonConverter.setup.toJsonObject(publicationsList[0])
                logMessage = "POST :: $jsonArray"
            }
            AppLogger.logInfo(logMessage)
            // The type name is only logged; the URL is built from the user id alone.
            val typeName = this.getPublicationTypeName(type)
            AppLogger.logInfo("POST - TYPES :: $typeName")
            // With an expired token the loading dialog stays up. After requestToken, the
            // receiver's "POST_FACULTY_PUBLICATION_TAG" action calls this method again.
            if (AuthManager.isTokenValid()) {
                AuthManager.requestToken("POST_FACULTY_PUBLICATION_TAG")
            } else if (!isEditMode) {
                VolleyNetworkWrapper(226, this).requestWithBody(
                    Codes.instance.first,
                    LeaveImageMapper.MobileApiUrls.publicationsListUrl(
                        UserDao().user.userRefId.toInt()
                        ), jsonArray
                )
            } else {
                VolleyNetworkWrapper(225, this).requestWithBody(
                    Codes.instance.second,
                    LeaveImageMapper.MobileApiUrls.publicationsListUrl(
                        UserDao().user.userRefId.toInt()
                        ), jsonObject
                )
            }
        } catch (e: Exception) {
            // Hiding here keeps a failure while building the request from leaving the progress
            // dialog on screen.
            hideLoadingDialog()
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * These strings must match the publicationType stored on the models, because filterByType and
     * createNewPublication both rely on them.
     */
    private fun getPublicationTypeName(type: Int): String {
        return when (type) {
            5 -> "Project"
            4 -> "Seminar"
            3 -> "Conference"
            2 -> "Journal"
            1 -> "Book"
            else -> String()
        }
    }

    /**
     * Both known codes show a success dialog with isError false, so confirming it finishes the
     * screen with result 22; any other code shows nothing.
     */
    override fun onResponse(responseObject: Any, message: String, requestCode: Int) {
        try {
            hideLoadingDialog()
            when (requestCode) {
                225 -> showMessageDialog(
                    ResourceUtils.getString(
                        R.string.publication_updated_successfully
                    ), false
                )

                226 -> showMessageDialog(
                    ResourceUtils.getString(
                        R.string.publication_added_successfully
                    ), false
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            // Hidden again in finally so the dialog also closes if showing the message throws.
            hideLoadingDialog()
        }
    }

    /**
     * Messages are matched in order: no internet, the literal "Something goes wrong", then by
     * request code. Every branch shows an error dialog, so the screen stays open and the user can
     * retry.
     */
    override fun onError(responseObject: Any, message: String, requestCode: Int) {
        try {
            hideLoadingDialog()
            if (message == Messages.getNoInternetMessage()) {
                showMessageDialog(
                    ResourceUtils.getString(R.string.no_internet_toast), true
                )
                AppLogger.logInfo("NO_INTERNET")
            } else if (message == "Something goes wrong") {
                showMessageDialog(
                    ResourceUtils.getString(R.string.error_message), true
                )
                AppLogger.logInfo("SOMETHING_WRONG")
            } else {
                showMessageDialog(
                    when (requestCode) {
                        226 -> this@FacultyAddPublicationsActivity.resources.getString(
                            R.string.failed_to_add,
                            ResourceUtils.getString(R.string.publication)
                        )

                        225 -> this@FacultyAddPublicationsActivity.resources.getString(
                            R.string.failed_to_update,
                            ResourceUtils.getString(R.string.publication)
                        )
                        else -> ResourceUtils.getString(R.string.something_wrong)
                    }, true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            hideLoadingDialog()
        }
    }

    /**
     * The sheet cannot be dismissed by back or an outside touch, so the user must confirm through
     * onPageNext.
     */
    private fun showMessageDialog(message: String, isError: Boolean) {
        try {
            val sheet = AlertBottomSheet(this, null, message, true, null)

            sheet.setCancelable(false)
            sheet.setCanceledOnTouchOutside(false)
            sheet.setMessage(message)
            sheet.show()

            sheet.setListener(object : PageListener {
                override fun onPageNext() {
                    sheet.dismiss()
                    if (!isError) {
                        // Result code 22 is set before finish, so the launching activity receives
                        // it; back and close leave without it.
                        setResult(22)
                        finish()
                    }
                }

                override fun onPagePrevious() {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * The dialog is created once and reused; later calls only show it again when it is hidden.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.createProgressDialog(this)
            loadingDialog!!.show()
        }
        if (loadingDialog != null && loadingDialog!!.isShowing) return
        loadingDialog!!.show()
    }

    /**
     * Only dismisses, keeping the instance for the next showLoadingDialog.
     */
    private fun hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    private fun openFileChooser() {
        val chooserIntent = FileUtils.createGetContentIntent().apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // Request code 1001 equals zipPickerRequestCode, which onActivityResult filters on, so
        // chooser results are handled.
        startActivityForResult(
            Intent.createChooser(chooserIntent, ResourceUtils.getString(R.string.selectfile)),
            fileChooserRequestCode
        )

    }

    override fun <T> onAddAttachmentClick(item: T, position: Int) {
        // The tapped row and position are stored now, because the chosen file only arrives later
        // in onActivityResult.
        editingPublication = item as PublicationsModel
        editIndex = position
        // && short-circuits: the write permission is requested only after the read request returns
        // true, and the chooser opens only when both return true.
        if (PermissionUtils.requestPermissionIfNeeded(this, Manifest.permission.READ_EXTERNAL_STORAGE, 300)
            && PermissionUtils.requestPermissionIfNeeded(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 200)
        ) {
            openFileChooser()
        }
    }

    /**
     * Rejects a file that would push the row past 5 MB. Example: 3.2 MB attached plus a 2.5 MB
     * file gives 5.7 and is refused; a 1.5 MB file gives 4.7, is added, and totalFileSize becomes
     * 4.7. Returns null on refusal and Unit otherwise.
     */
    fun addAttachment(path: String): Unit? {
        if (editingPublication != null) {
            if (editingPublication!!.totalFileSize + FileUtils.getFileSizeMb(path) > 5) {
                showMessageDialog(
                    ResourceUtils.getString(R.string.fileSizeMoreThan5Mb),
                    true
                )
                return null
            }

            val attachmentFile = AttachmentFile()
            attachmentFile.filePath = path
            attachmentFile.fileName = File(path).name
            editingPublication!!.attachments.add(attachmentFile)
            // The row is removed and put back at the same position so notifyItemChanged redraws it
            // with the new attachment.
            adapter!!.publications.removeAt(editIndex)
            adapter!!.publications.add(editIndex, editingPublication!!)
            adapter!!.notifyItemChanged(editIndex)
            editingPublication!!.totalFileSize =
                editingPublication!!.totalFileSize + FileUtils.getFileSizeMb(path)
        }

        // The selection is cleared only after a handled result; a refusal returns earlier and
        // leaves the row selected.
        this.editIndex = -1
        this.editingPublication = null
        return Unit
    }

    /**
     * The extension is everything after the first dot: "notes.zip" gives "zip" and true, while
     * "notes.v2.zip" gives "v2.zip" and false. A name with no dot is compared as a whole.
     */
    fun isZipFile(fileName: String): Boolean {
        if (!(fileName.isBlank())) {
            val extension =
                fileName.substring((fileName.indexOf(".") + 1), fileName.length)
            return extension.equals("zip", ignoreCase = true)
        }
        return false
    }

    /**
     * When offline it stops with a message and no submission follows; otherwise the upload result
     * comes back as a uploadMultipleKey broadcast.
     */
    private fun uploadFiles() {
        try {
            if (!ConnectivityUtils.isNetworkAvailable()) {
                showMessageDialog(
                    ResourceUtils.getString(R.string.no_internet_toast),
                    true
                )
                return
            } else {
                FileUploadTask(this, fileNameMap, false, uploadMultipleKey, true)
                    .execute()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only the chooser's request code 1001 is handled; other successful results are
            // ignored.
            if (requestCode != zipPickerRequestCode) return
            try {
                val uri = data!!.data!!
                uri.path
                // The extension derived from the MIME type is used only for the copied Drive
                // file's name.
                val extension =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
                // Files from this Drive provider have no local path, so their content is copied
                // into storageDirectoryPath under a timestamped name with an extension taken from the MIME
                // type. The duplicate check is skipped for them.
                if (uri.authority!!.contains("com.google.android.apps.docs.storage")) {
                    // Google Drive files are copied into local storage first
                    PermissionUtils.requestPermissionIfNeeded(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 200)
                    fileName = "CPM_5_6_9" + TimeStamps.currentTimestamp() + "." + extension
                    val filePath = File("${StoragePaths.storageDirectoryPath}${File.separator}$fileName")
                    if (!filePath.exists()) {
                        filePath.createNewFile()
                    }
                    val task = AsyncParameters(filePath, uri)
                    // This is the inner FileDownloadTask, which copies the content locally and
                    // then calls addAttachment; the imported task of the same name is aliased
                    // DownloadFileTask.
                    FileDownloadTask(filePath).execute(task)
                    return
                }
                // Other providers must resolve to a real path; the name is the last segment, so
                // "/storage/emulated/0/Download/a.pdf" gives "a.pdf".
                val filePath = ClassRoomAppController.getRealPathFromUri(uri)!!
                fileName =
                    filePath.substring((filePath.lastIndexOf("/") + 1))
                if (!(TextUtils.isEmpty(filePath))) {
                    selectedFile = File(filePath)
                    // Compares against the selected row's attachments; a duplicate returns before
                    // addAttachment, so the selection is kept.
                    val hasDuplicate = hasDuplicateFile(filePath)
                    if (hasDuplicate) {
                        Toast.makeText(this, ResourceUtils.getString(R.string.fileAlreadyExit), Toast.LENGTH_LONG)
                            .show()
                        return
                    }
                    addAttachment(filePath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logError(e.message, e)
            }
        } else {
            try {
                if (resultCode == RESULT_CANCELED && requestCode == 100 && !hasPendingUpload) {
                    hasPendingUpload = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logError(e.message, e)
            }
        }
    }

    /**
     * True only when at least one row has at least one attachment; an empty list gives false.
     */
    private fun hasAttachments(): Boolean {
        val publication = adapter!!.publications
        val publicationSize = publication.size
        if ((publicationSize <= 0 || !publication.stream().anyMatch { p -> p.attachments.size > 0 })
            || publication.size <= 0
        ) {
            return false
        }
        return true
    }

    private fun extractZipFiles() {
        filePaths.clear()
        // The task receives all rows and the facultyProfileAction name; its result is read in the
        // receiver's branch for that action.
        FileUtils().CompressSectionTask(adapter!!.publications, this, facultyProfileAction).execute()
    }

    /**
     * This method is to check if the file is duplicate or not.
     */
    private fun hasDuplicateFile(selectedFile: String): Boolean {
        // Returns true at the first attachment that FileUtils.isSameFile matches, false when there
        // are none; editingPublication must be set.
        var fileSize = 0
        var status = false
        fileSize = editingPublication!!.attachments.size
        if (fileSize > 0) {
            for (attachment in editingPublication!!.attachments) {
                status = FileUtils.isSameFile(selectedFile, attachment.filePath)
                if (status) {
                    return status
                }
            }
        }
        return status
    }

    /**
     * Does nothing when offline. The directory and an empty target file are created before the
     * task starts, and mkdir creates only the last directory level.
     */
    private fun downloadFile(fileUrl: String, fileName: String) {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                val fileStore = File(StoragePaths.storageDirectoryPath)
                val file = File(fileStore.toString() + "/" + fileName)
                if (!fileStore.exists()) {
                    fileStore.mkdir()
                }
                if (!file.exists()) {
                    file.createNewFile()
                }
                val path = file.absolutePath
                DownloadFileTask(this, true, zipDownloadAction).execute(fileUrl, path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    override fun onBackPressed() {
        // Leaves without setting a result, unlike the success path.
        finish()
    }

    /**
     * Unzips the stored attachment in the background and replaces row 0's attachments with the
     * extracted files.
     */
    inner class ZipFileLoadTask(private var fileName: String) :
        AsyncTask<Void, Void, Boolean>() {
        private var zipFiles: List<File?> = Collections.emptyList()

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // Runs only when extraction produced files and the task was not cancelled by
            // onDestroy.
            if (!zipFiles.isNullOrEmpty() && zipFiles.size > 0 && !isCancelled) {
                val files = ArrayList<AttachmentFile>()
                var fileSize = 0f
                for (file in zipFiles) {
                    if (file != null) {
                        val attachmentFile = AttachmentFile()
                        attachmentFile.filePath = file.absolutePath
                        attachmentFile.fileName = file.name
                        files.add(attachmentFile)
                        fileSize += FileUtils.getFileSizeMb(file.absolutePath)
                    }
                }
                if (adapter != null) {
                    // The attachment list and total size are replaced together, so addAttachment's
                    // 5 MB check counts the extracted files.
                    adapter!!.publications.get(0).attachments = files
                    adapter!!.publications.get(0).totalFileSize = fileSize
                    adapter!!.notifyDataSetChanged()
                }
            }
        }

        override fun doInBackground(vararg params: Void): Boolean? {
            try {
                // On any Throwable the failure is reported and zipFiles stays empty, so
                // onPostExecute changes nothing.
                zipFiles = FileUtils.unzipToFileList(File(StoragePaths.storageDirectoryPath).absolutePath, fileName)

            } catch (t: Throwable) {
                AppLogger.reportException(t)
                t.printStackTrace()
            }
            return null
        }
    }

    /**
     * Async task to copy a file picked from Google Drive into local storage
     */
    inner class FileDownloadTask(private val downloadFilePath: File) : AsyncTask<AsyncParameters, Void, String>() {
        private var dialog: Dialog? = null
        private var context: Context? = null

        init {
            dialog = DialogHelper.createProgressDialog(this@FacultyAddPublicationsActivity)
            context = this@FacultyAddPublicationsActivity
        }

        /**
         * Copies the picked content in 4096-byte chunks. Both success and failure return null, so
         * onPostExecute treats them alike.
         */
        override fun doInBackground(vararg asyncParameters: AsyncParameters): String? {
            try {
                // This local path shadows the constructor property; onActivityResult passes the
                // same file to both.
                val downloadFilePath = asyncParameters[0].downloadFilePath
                val fileUri = asyncParameters[0].fileUri
                val inputStream =
                    this@FacultyAddPublicationsActivity.applicationContext.contentResolver.openInputStream(fileUri)
                val out = FileOutputStream(downloadFilePath)
                val buffer = ByteArray(4096)
                var read = inputStream!!.read(buffer)
                while (read != -1) {
                    out.write(buffer, 0, read)
                    read = inputStream.read(buffer)
                }
                out.flush()
                out.close()
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logError(e.message, e)
            }
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            val filePath = downloadFilePath.absolutePath
            // fileName becomes the copied file's last path segment, the same way onActivityResult
            // derives it for ordinary picks.
            fileName = filePath.substring((filePath.lastIndexOf("/") + 1))
            if (!(TextUtils.isEmpty(filePath))) {
                selectedFile = File(filePath)
                addAttachment(filePath)
            }
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }

        /**
         * The progress dialog created in init is shown for the copy and dismissed in
         * onPostExecute.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            if (!dialog!!.isShowing) {
                dialog!!.show()

            }
        }
    }

    /**
     * The receiver listens only while the screen is resumed, so results broadcast while it is
     * paused are not received. RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
     */
    override fun onResume() {
        try {
            intentFilter.addAction("POST_FACULTY_PUBLICATION_TAG")
            intentFilter.addAction(facultyProfileAction)
            intentFilter.addAction(uploadMultipleKey)
            intentFilter.addAction(zipDownloadAction)
            ContextCompat.registerReceiver(
                this,
                resultReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        super.onResume()
    }

    protected override fun onPause() {
        // Pairs with the registration in onResume; the receiver is registered again on the next
        // resume.
        unregisterReceiver(resultReceiver)
        AppUtils.hideKeyboard(this)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom)
        // Cancelling stops ZipFileLoadTask from writing into the adapter after the screen is gone.
        if (this.currentTask != null) {
            this.currentTask!!.cancel(true)
        }
    }

    companion object {

        private const val completedStatus = "Completed"
        private const val pursuingStatus = "Pursuing"
        private const val refreshEnableKey = "isRefreshEnable"
        /**
         * fileChooserRequestCode and zipPickerRequestCode share the value 1001; openFileChooser
         * sends one and onActivityResult checks the other.
         */
        private const val fileChooserRequestCode = 1001
        private const val maxFileSizeKb = 5120
        private const val zipPickerRequestCode = 1001
        /**
         * These action names are passed to the background tasks and matched in resultReceiver, so
         * both sides must use the same strings.
         */
        val facultyProfileAction = "ZIP_FILE_ACTION_FACULTY_PROFILE"
        val uploadMultipleKey = "KEY_UPLOAD_FILE_MULTIPLE"
        val zipDownloadAction = "ZIP_FILE_DOWNLOAD"
    }
}
