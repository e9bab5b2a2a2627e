/*
 * Builds rows of education entries in a list driven by FacultyEducationAdapter2, which calls back
 * through FolderCallback when a row's level or degree changes, a + button is pressed or a document
 * is picked. Each callback records the row and list kind in pendingPosition and pendingField and
 * sends one network request. onResponse then routes the answer by request code into levels, the
 * row's option lists or a save result. All rows share the levels and years lists, while degree and
 * stream options live on each row. A token renewal arrives as a broadcast that restarts the level
 * load.
 */
package com.norlemex.classroom.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.ClassRoomAppController
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.FacultyEducationAdapter2
import com.norlemex.classroom.adapters.FacultyEducationAdapter2.ItemField
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.FacultyPublicationsBinding
import com.norlemex.classroom.faculty.FacultyEducationFragment
import com.norlemex.classroom.listeners.FolderCallback
import com.norlemex.classroom.model.AppInfo
import com.norlemex.classroom.model.AppSummary
import com.norlemex.classroom.model.AttachmentFile
import com.norlemex.classroom.model.ClassInfo
import com.norlemex.classroom.model.CommonOption
import com.norlemex.classroom.model.EducationLevel
import com.norlemex.classroom.model.Group
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.FileUtils
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.network.NetworkWrapper
import com.norlemex.network.codes.VolleyNetworkWrapper
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Calendar

/**
 * Adds educations to the faculty profile, or edits the one FacultyEducationFragment hands over
 * (bundle BUNDLE_KEY: EDITABLE_ITEM, or null for new entries). Each row (FacultyEducationAdapter2)
 * picks an education level, then a degree of that level, then a stream of that degree, from the
 * campus lists; the + buttons add a level, degree or stream to those lists. Save posts the rows
 * (or puts the edited one) and returns isRefreshEnable.
 */
class AddFacultyEducationActivity : BaseActivity(), NetworkWrapper.ResponseListener, FolderCallback {

    private lateinit var binding: FacultyPublicationsBinding
    private lateinit var adapter: FacultyEducationAdapter2
    /**
     * One Group per education being entered; editing uses only the first row, and every row must
     * pass the save checks.
     */
    private val rows = ArrayList<Group>()
    /**
     * Every row shares this list, with the select prompt at index 0; each level load clears and
     * refills it in place, so the adapter's reference stays current.
     */
    private val levels = ArrayList<CommonOption>()
    /**
     * The prompt first, then the current year down to 1960, each option's id being the year
     * itself; it is built once in initViews.
     */
    private val years = ArrayList<CommonOption>()
    /**
     * Set only when editing; it also becomes the first row's info, so edits made in the row change
     * this same object.
     */
    private var editedItem: ClassInfo? = null
    /**
     * Created by the first showProgress and reused afterwards.
     */
    private var dialog: Dialog? = null
    // The row and list kind that the pending degree or stream request fills.
    private var pendingPosition = -1
    private var pendingField: ItemField? = null

    /**
     * TOKEN_TAG names the broadcast that AuthManager answers on. The codes let onResponse tell the
     * requests apart, and PICK_FILE_CODE matches the picker's result.
     */
    companion object {
        private const val TOKEN_TAG = "GET_EDUCATION_LEVELS_TAG"
        private const val LEVELS_CODE = 261
        private const val OPTIONS_CODE = 262
        private const val ADD_OPTION_CODE = 263
        private const val SAVE_CODE = 264
        private const val PICK_FILE_CODE = 265
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindEvents()
        initViews()
    }

    override fun bindEvents() {
        binding = DataBindingUtil.setContentView(this, R.layout.bottom_sheet_add_faculty_experiences)
        binding.setTitle(ResourceUtils.getString(R.string.facultyEducation))
        binding.closeImage.setOnClickListener { finish() }
        binding.saveText.setOnClickListener { saveEducations() }
    }

    override fun initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, AddFacultyEducationActivity::class.java.simpleName, null)
        val bundle = intent.getBundleExtra(FacultyEducationFragment.bundleKey)
        editedItem = bundle?.getParcelable(FacultyEducationFragment.editableItemKey)
        val row = Group()
        // A new entry starts from an empty ClassInfo marked Completed.
        row.info = editedItem ?: ClassInfo()
        if (editedItem == null) row.info.title = "Completed"
        rows.add(row)
        val placeholder = CommonOption()
        placeholder.name = ResourceUtils.getString(R.string.selectYear)
        years.add(placeholder)
        // Example: the prompt is at index 0, the current year at index 1 and 1960 last.
        for (year in Calendar.getInstance().get(Calendar.YEAR) downTo 1960) {
            val option = CommonOption()
            option.name = year.toString()
            option.id = year
            years.add(option)
        }
        // levels is still empty at this point; loadLevels fills it and passes it to the adapter
        // through updateCommonEducationList.
        adapter = FacultyEducationAdapter2(this, levels, years, rows, this, 0, false)
        binding.recyclerBinding.list.layoutManager = LinearLayoutManager(this)
        binding.recyclerBinding.list.adapter = adapter
        loadLevels()
    }

    // AuthManager.requestToken answers with this broadcast once a renewed token is stored.
    private val tokenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A failed renewal only hides the spinner, and the lists stay as they were.
            if (intent.getBooleanExtra("result", false)) loadLevels() else hideProgress()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed and not exported, so only this app's broadcasts reach it;
        // onPause removes it.
        ContextCompat.registerReceiver(this, tokenReceiver, IntentFilter(TOKEN_TAG), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        unregisterReceiver(tokenReceiver)
        super.onPause()
    }

    /**
     * Read from the stored user on every call, not cached.
     */
    private fun campusId(): String = UserDao().user.campusId

    private fun loadLevels() {
        // Without a connection nothing is requested and no spinner is shown.
        if (!ConnectivityUtils.isNetworkAvailable()) {
            Toast.makeText(this, ResourceUtils.getString(R.string.no_internet_toast), Toast.LENGTH_SHORT).show()
            return
        }
        showProgress()
        if (AuthManager.isTokenValid()) {
            AuthManager.requestToken(TOKEN_TAG)
        } else {
            // The lists are the campus's.
            VolleyNetworkWrapper(LEVELS_CODE, this).request(Request.Method.GET, MobileApiUrls.educationLevelByIdUrl(campusId()))
        }
    }

    /**
     * Only the name is set here. The lookup in onFolderFull requires a non-null value, and every
     * level built from the server carries one.
     */
    private fun placeholder(textRes: Int): CommonOption {
        val option = CommonOption()
        option.name = ResourceUtils.getString(textRes)
        return option
    }

    /**
     * A changed level asks for that level's degrees; a changed degree for that degree's streams.
     */
    override fun onFolderFull(folder: Group, position: Int, child: ItemField) {
        // Recorded so that fillOptions knows which row and list the answer fills; only one pending
        // pair exists at a time.
        pendingPosition = position
        pendingField = child
        showProgress()
        // Degrees are listed by their education level's id, streams by their degree's id; the row
        // keeps the chosen level by its name (subject).
        if (child == ItemField.DEGREE) folder.info.ordinal = levels.firstOrNull { it.value != null && it.name == folder.info.subject }?.id ?: 0
        // Example: a row whose subject equals the name of the level with id 4 gets ordinal 4 and
        // requests degreeByIdUrl("4"). No match gives 0, which later fails the save check. Any
        // other field requests the streams of the row's grade.
        val url = if (child == ItemField.DEGREE) MobileApiUrls.degreeByIdUrl(folder.info.ordinal.toString())
            else MobileApiUrls.streamByIdUrl(folder.info.grade.toString())
        VolleyNetworkWrapper(OPTIONS_CODE, this).request(Request.Method.GET, url)
    }

    /**
     * A + button: a new level, or a degree of the row's level (parentId), or a stream of its
     * degree, named in a small dialog and posted to the campus list.
     */
    override fun onFolderSwapped(folder: Group, child: ItemField, position: Int) {
        // A plain EditText; a blank or whitespace-only name is ignored and nothing is posted.
        val input = EditText(this)
        AlertDialog.Builder(this)
            .setTitle(ResourceUtils.getString(R.string.facultyEducation))
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = input.text.toString().trim()
                if (name.isEmpty()) return@setPositiveButton
                val body = JSONObject()
                body.put("name", name)
                body.put("campusId", campusId())
                // The position the adapter passes goes out unchanged as parentId.
                body.put("parentId", position)
                val url = when (child) {
                    ItemField.EDUCATION -> MobileApiUrls.educationLevelUrl
                    ItemField.DEGREE -> MobileApiUrls.degreeUrl
                    ItemField.STREAM -> MobileApiUrls.streamUrl
                }
                // indexOf gives -1 for a row no longer in the list, and then the answer does not
                // refetch a degree or stream list.
                pendingPosition = rows.indexOf(folder)
                pendingField = child
                showProgress()
                VolleyNetworkWrapper(ADD_OPTION_CODE, this).requestWithBody(Request.Method.POST, url, body)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The row's upload button: a document to attach to that education.
     */
    override fun onFolderSelected(folder: Group, position: Int) {
        pendingPosition = position
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Any MIME type is accepted; the result returns to onActivityResult, with the row
        // remembered in pendingPosition.
        intent.type = "*/*"
        startActivityForResult(intent, PICK_FILE_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a successful pick for a remembered row goes on; a cancelled picker returns no data
        // and is ignored.
        if (requestCode != PICK_FILE_CODE || resultCode != Activity.RESULT_OK || uri == null || pendingPosition < 0) return
        try {
            val name = FileUtils.getDisplayName(this, uri)
            // File(name).name keeps only the last path segment of the display name, so the copy
            // lands directly in cacheDir, and a later file with the same name overwrites the
            // earlier copy.
            val file = File(cacheDir, File(name).name)
            FileUtils.copyUriToFile(this, uri, file)
            val attachment = AttachmentFile()
            attachment.setFileName(name)
            attachment.setFilePath(file.absolutePath)
            // The row holds the attachment in extras and its path in info, the object that save
            // serialises; notifyItemChanged redraws only that row.
            rows[pendingPosition].extras.add(attachment)
            rows[pendingPosition].info.path = file.absolutePath
            adapter.notifyItemChanged(pendingPosition)
        } catch (e: Exception) {
            AppLogger.logError(e.message, e)
        }
    }

    private fun saveEducations() {
        // Every row needs a level id in ordinal, a degree id in grade and a non-empty label; the
        // first incomplete row stops the whole save with a single toast.
        for (row in rows) {
            val info = row.info
            if (info.ordinal <= 0 || info.grade <= 0 || TextUtils.isEmpty(info.label)) {
                Toast.makeText(this, ResourceUtils.getString(R.string.enter_mandatory_fields), Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Connectivity is checked after validation, so incomplete fields are reported even when
        // offline.
        if (!ConnectivityUtils.isNetworkAvailable()) {
            Toast.makeText(this, ResourceUtils.getString(R.string.no_internet_toast), Toast.LENGTH_SHORT).show()
            return
        }
        showProgress()
        val userRefId = UserDao().user.userRefId
        val edited = editedItem
        // Editing sends only rows[0], whose info is the edited item itself; new rows go as one
        // POST array.
        if (edited != null) {
            // The edited education, by its id (size).
            VolleyNetworkWrapper(SAVE_CODE, this).requestWithBody(Request.Method.PUT, MobileApiUrls.educationByIdUrl(userRefId, edited.size),
                JSONObject(Gson().toJson(rows[0].info)))
        } else {
            val body = JSONArray()
            for (row in rows) {
                val json = JSONObject(Gson().toJson(row.info))
                // Each row's serialised info gets facultyId added, set to the user's reference id.
                json.put("facultyId", userRefId)
                body.put(json)
            }
            VolleyNetworkWrapper(SAVE_CODE, this).requestWithBody(Request.Method.POST, MobileApiUrls.facultyEducationUrl, body)
        }
    }

    private fun showProgress() {
        if (dialog == null) dialog = DialogHelper.createLoadingDialog(this)
        dialog!!.show()
    }

    private fun hideProgress() {
        // Does nothing when no dialog exists or it is already hidden.
        if (dialog?.isShowing == true) dialog!!.dismiss()
    }

    override fun onResponse(responseObject: Any, message: String, code: Int) {
        // The spinner is dismissed for every answer before routing, even if parsing then fails.
        hideProgress()
        try {
            when (code) {
                LEVELS_CODE -> {
                    // A JSON array of EducationLevel; each becomes an option carrying the level's
                    // name, its id, and the level itself as value.
                    val list: ArrayList<EducationLevel> = Gson().fromJson(responseObject.toString(), object : TypeToken<ArrayList<EducationLevel>>() {}.type)
                    levels.clear()
                    levels.add(placeholder(R.string.selectEducationLevel))
                    for (level in list) {
                        val option = CommonOption()
                        option.name = level.name
                        option.id = level.id
                        option.value = level
                        levels.add(option)
                    }
                    adapter.updateCommonEducationList(levels)
                }
                OPTIONS_CODE -> fillOptions(responseObject.toString())
                ADD_OPTION_CODE -> {
                    // The new entry shows once its list is fetched again.
                    if (pendingField == ItemField.EDUCATION) loadLevels()
                    else if (pendingPosition >= 0) onFolderFull(rows[pendingPosition], pendingPosition, pendingField!!)
                }
                SAVE_CODE -> {
                    val result = Intent()
                    // The caller reads isRefreshEnable to know that it should reload its list.
                    result.putExtra("isRefreshEnable", true)
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }
            }
        } catch (e: Exception) {
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Degrees (AppInfo: level is the degree id, link its name) and streams (AppSummary: status is
     * the stream id, note its name) of the row's level or degree are kept for the row's choice.
     */
    private fun fillOptions(json: String) {
        // An answer for a row that was never recorded, or is no longer in the list, is dropped.
        if (pendingPosition < 0 || pendingPosition >= rows.size) return
        val row = rows[pendingPosition]
        if (pendingField == ItemField.DEGREE) {
            val degrees: ArrayList<AppInfo> = Gson().fromJson(json, object : TypeToken<ArrayList<AppInfo>>() {}.type)
            val options = arrayListOf(placeholder(R.string.selectDegree))
            for (degree in degrees) {
                val option = CommonOption()
                option.name = degree.link
                option.id = degree.level
                option.value = degree
                options.add(option)
            }
            row.primaryItems = options
            // A new degree list clears the row's streams down to the prompt, because the old
            // streams belong to the previous degree.
            row.secondaryItems = arrayListOf(placeholder(R.string.selectStream))
        } else {
            val streams: ArrayList<AppSummary> = Gson().fromJson(json, object : TypeToken<ArrayList<AppSummary>>() {}.type)
            val options = arrayListOf(placeholder(R.string.selectStream))
            for (stream in streams) {
                val option = CommonOption()
                option.name = stream.note
                option.id = stream.status
                option.value = stream
                options.add(option)
            }
            row.secondaryItems = options
        }
        // replaceItem redraws the row at the recorded position with its new lists.
        adapter.replaceItem(pendingPosition, row)
    }

    override fun onError(responseObject: Any, message: String, code: Int) {
        // The server's message is shown as given, and the pending row and field are left as they
        // are.
        hideProgress()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
