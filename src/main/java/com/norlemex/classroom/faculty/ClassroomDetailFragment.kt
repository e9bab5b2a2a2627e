/*
 * Runs the classroom master screen. loadClassrooms fetches the campus's classrooms and onResponse
 * shows them in a list; a tapped row comes back through onIntRemoved and opens a detail dialog
 * whose edit icon fills the shared form. saveClassroom sends a POST for a new classroom, or a PUT
 * when editedClassRoom is set. A successful save clears editedClassRoom, collapses the form and
 * reloads the list. Both requests answer the same listener, and LIST_CODE and SAVE_CODE tell the
 * replies apart. When AuthManager.isTokenValid() reports true, loading first waits for
 * tokenReceiver to hear that a renewed token is stored.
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
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.ClassRoomAdapter
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.ClassroomDetailBinding
import com.norlemex.classroom.databinding.MasterBaseBinding
import com.norlemex.classroom.listeners.IntRemovalCallback
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.model.ClassRoom
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.network.NetworkWrapper.ResponseListener
import com.norlemex.network.codes.VolleyNetworkWrapper
import org.json.JSONObject
import java.util.Locale

/**
 * Classroom master (admin drawer): lists the campus classrooms, adds one through the
 * card_add_classroom form, and shows a tapped one in show_classroom_detail_dialog, whose edit icon
 * opens the same form to update it.
 */
class ClassroomDetailFragment : Fragment(), ResponseListener, IntRemovalCallback {

    /**
     * Replaced as a whole on each list reply, and read by onIntRemoved, so tapped positions index
     * the list the adapter was given.
     */
    private var classRooms = ArrayList<ClassRoom>()
    private lateinit var binding: MasterBaseBinding
    /**
     * Loading dialog, created on first use and reused for every later request.
     */
    private var dialog: Dialog? = null
    /**
     * Classroom the form is editing; null means the form adds a new one. It decides between POST
     * and PUT in saveClassroom.
     */
    private var editedClassRoom: ClassRoom? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_master_add_update_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout holds the forms of every master; this screen keeps only the classroom form.
        binding.cardAddUpdateCourse.root.visibility = View.GONE
        binding.cardAddUpdateSubCourse.root.visibility = View.GONE
        binding.cardAddPatterns.root.visibility = View.GONE
        // The list is vertical, built in the activity's context.
        binding.recyclerView.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.fabAddMasters.setOnClickListener {
            // Clearing the edit target first means a save from this form creates a classroom
            // rather than updating the one last opened.
            editedClassRoom = null
            clearForm()
            binding.expandableLayout.expand()
        }
        binding.cardAddClassroom.txtViewCancel.setOnClickListener { binding.expandableLayout.collapse() }
        binding.cardAddClassroom.txtViewSave.setOnClickListener { saveClassroom() }
        // Pull-to-refresh and the no-internet retry button both reload through the same path as
        // the first load.
        binding.recyclerView.refreshLayout.setOnRefreshListener { loadClassrooms() }
        binding.viewNoInternet.retryButton.setOnClickListener { loadClassrooms() }
        loadClassrooms()
    }

    // AuthManager.requestToken answers with this broadcast once a renewed token is stored.
    private val tokenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A failed renewal shows the no-internet view with its retry button, hides the list,
            // and hides the add button through showState.
            if (intent.getBooleanExtra("result", false)) loadClassrooms() else showState(View.GONE, View.VISIBLE, View.GONE, null)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            (activity as StringFlagCallback).onStringFlag(ResourceUtils.getString(R.string.classroom), false)
            binding.setHeaderTitle(ResourceUtils.getString(R.string.classroom))
            // The receiver listens for TOKEN_TAG, the action the token request answers with. It is
            // registered here and unregistered in onPause, so a renewed token only reloads the
            // list while the screen is resumed.
            ContextCompat.registerReceiver(activity!!, tokenReceiver, IntentFilter(TOKEN_TAG), ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (exception: Exception) {
            AppLogger.logError(exception.message, exception)
        }
    }

    override fun onPause() {
        super.onPause()
        activity!!.unregisterReceiver(tokenReceiver)
    }

    /**
     * Field order matches the order saveClassroom reads the inputs. clearForm blanks exactly these
     * nine fields.
     */
    private fun formFields(): Array<EditText> {
        val form = binding.cardAddClassroom
        return arrayOf(form.edtTextClassroomName, form.edtTextClassroomSize, form.edtTextClassroomPc,
            form.edtTextClassroomPrinter, form.edtTextClassroomWhiteBoard, form.edtTextClassroomSmartBoard,
            form.edtTextClassroomSpeaker, form.edtTextClassroomMicrophone, form.edtTextClassroomCCTV)
    }

    private fun clearForm() {
        for (field in formFields()) field.setText("")
    }

    private fun loadClassrooms() {
        // Offline, nothing is requested: the no-internet view replaces the list and the add button
        // is hidden.
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showState(View.GONE, View.VISIBLE, View.GONE, null)
            return
        }
        showProgress()
        // When isTokenValid() is true, a fresh token is requested first, and the list request is
        // made later from tokenReceiver. Otherwise the list is fetched at once with the stored
        // token.
        if (AuthManager.isTokenValid()) {
            AuthManager.requestToken(TOKEN_TAG)
        } else {
            // The user's campusId is kept as text and converted to Int for the URL.
            VolleyNetworkWrapper(LIST_CODE, this).request(Request.Method.GET, MobileApiUrls.classroomByCampusUrl(UserDao().user.campusId.toInt()))
        }
    }

    private fun saveClassroom() {
        val form = binding.cardAddClassroom
        // Only the name is required. The other counts go to the server as trimmed text and may be
        // empty.
        if (form.edtTextClassroomName.text.toString().trim().isEmpty()) {
            form.edtTextClassroomName.error = ResourceUtils.getString(R.string.classroom)
            return
        }
        // Offline, the form stays open with its input, so the user can save again later.
        if (!ConnectivityUtils.isNetworkAvailable()) {
            Toast.makeText(activity, ResourceUtils.getString(R.string.no_internet_toast), Toast.LENGTH_SHORT).show()
            return
        }
        val body = JSONObject()
        body.put("name", form.edtTextClassroomName.text.toString().trim())
        body.put("size", form.edtTextClassroomSize.text.toString().trim())
        body.put("pcCount", form.edtTextClassroomPc.text.toString().trim())
        body.put("printerCount", form.edtTextClassroomPrinter.text.toString().trim())
        body.put("whiteBoardCount", form.edtTextClassroomWhiteBoard.text.toString().trim())
        body.put("smartBoardCount", form.edtTextClassroomSmartBoard.text.toString().trim())
        body.put("speakerCount", form.edtTextClassroomSpeaker.text.toString().trim())
        body.put("microphoneCount", form.edtTextClassroomMicrophone.text.toString().trim())
        body.put("cctvCount", form.edtTextClassroomCCTV.text.toString().trim())
        // campusId is sent as stored, not converted as in the list URL.
        body.put("campusId", UserDao().user.campusId)
        showProgress()
        // Copied to a local value so the null check and the use of its id see the same object.
        val edited = editedClassRoom
        if (edited == null) {
            VolleyNetworkWrapper(SAVE_CODE, this).requestWithBody(Request.Method.POST, MobileApiUrls.classroomUrl, body)
        } else {
            body.put("id", edited.id)
            // The id is appended straight to the base URL. For example, id 14 gives classroomUrl +
            // "14", and the id is also repeated in the body.
            VolleyNetworkWrapper(SAVE_CODE, this).requestWithBody(Request.Method.PUT, MobileApiUrls.classroomUrl + edited.id, body)
        }
    }

    /**
     * A tapped classroom opens its details; the edit icon opens the form filled with them.
     */
    override fun onIntRemoved(value: Int) {
        // Positions outside the current list are ignored, so a tap arriving after the list was
        // replaced with fewer rows opens nothing.
        if (value < 0 || value >= classRooms.size) return
        val classRoom = classRooms[value]
        // A new dialog is built for each tap. It is not kept in a field, so only its own close and
        // edit listeners dismiss it.
        val detailDialog = Dialog(activity!!)
        val detail: ClassroomDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.show_classroom_detail_dialog, null, false)
        detail.textViewClassroomName.text = classRoom.name
        detail.textViewClassroomSize.text = classRoom.size
        detail.textViewClassroomPc.text = classRoom.pcCount
        detail.textViewClassroomPrinter.text = classRoom.printerCount
        detail.textViewClassroomWhiteBoard.text = classRoom.whiteBoardCount
        detail.textViewClassroomSmartBoard.text = classRoom.smartBoardCount
        detail.textViewClassroomSpeaker.text = classRoom.speakerCount
        detail.textViewClassroomMicrophone.text = classRoom.microphoneCount
        detail.textViewClassroomCCTV.text = classRoom.cctvCount
        detail.llClose.setOnClickListener { detailDialog.dismiss() }
        detail.imageViewEdit.setOnClickListener {
            detailDialog.dismiss()
            // Setting the edit target before the form opens makes the next save a PUT for this
            // classroom's id.
            editedClassRoom = classRoom
            // Clearing first means no text from an earlier edit stays behind, even if a field of
            // this classroom is null.
            clearForm()
            binding.cardAddClassroom.edtTextClassroomName.setText(classRoom.name)
            binding.cardAddClassroom.edtTextClassroomSize.setText(classRoom.size)
            binding.cardAddClassroom.edtTextClassroomPc.setText(classRoom.pcCount)
            binding.cardAddClassroom.edtTextClassroomPrinter.setText(classRoom.printerCount)
            binding.cardAddClassroom.edtTextClassroomWhiteBoard.setText(classRoom.whiteBoardCount)
            binding.cardAddClassroom.edtTextClassroomSmartBoard.setText(classRoom.smartBoardCount)
            binding.cardAddClassroom.edtTextClassroomSpeaker.setText(classRoom.speakerCount)
            binding.cardAddClassroom.edtTextClassroomMicrophone.setText(classRoom.microphoneCount)
            binding.cardAddClassroom.edtTextClassroomCCTV.setText(classRoom.cctvCount)
            binding.expandableLayout.expand()
        }
        detailDialog.setContentView(detail.root)
        detailDialog.show()
    }

    private fun showState(emptyVisibility: Int, noInternetVisibility: Int, listVisibility: Int, message: String?) {
        binding.viewEmpty.root.visibility = emptyVisibility
        binding.viewNoInternet.container.visibility = noInternetVisibility
        binding.recyclerView.refreshLayout.visibility = listVisibility
        // The add button is tied to the no-internet view. For example, showState(GONE, VISIBLE,
        // GONE, null) shows only that view and hides the button; any other combination shows the
        // button.
        binding.fabAddMasters.visibility = if (noInternetVisibility == View.VISIBLE) View.GONE else View.VISIBLE
        // The empty text is changed only when the empty view is shown and a message is given;
        // otherwise the previous text stays.
        if (emptyVisibility == View.VISIBLE && message != null) binding.viewEmpty.emptyMessageText.text = message
        // Every state change also ends any loading indicator.
        hideProgress()
    }

    private fun showProgress() {
        if (dialog == null) dialog = DialogHelper.createLoadingDialog(activity)
        // During a pull-to-refresh only the layout's own spinner shows, so the dialog stays
        // hidden.
        if (!binding.recyclerView.refreshLayout.isRefreshing) dialog!!.show()
    }

    private fun hideProgress() {
        if (dialog?.isShowing == true) dialog!!.dismiss()
        binding.recyclerView.refreshLayout.isRefreshing = false
    }

    override fun onResponse(responseObject: Any, message: String, code: Int) {
        hideProgress()
        try {
            if (code == LIST_CODE) {
                // Gson returns null for a "null" body; that case becomes an empty list and shows
                // the empty view.
                classRooms = Gson().fromJson(responseObject.toString(), object : TypeToken<ArrayList<ClassRoom>>() {}.type) ?: ArrayList()
                if (classRooms.isEmpty()) {
                    // The classroom label, lowercased in the device locale, fills the
                    // emptyMasterMessage template.
                    val word = ResourceUtils.getString(R.string.classroom).lowercase(Locale.getDefault())
                    showState(View.VISIBLE, View.GONE, View.GONE, resources.getString(R.string.emptyMasterMessage, word))
                } else {
                    showState(View.GONE, View.GONE, View.VISIBLE, null)
                    // The fragment is passed as the adapter's callback, so row taps reach
                    // onIntRemoved with positions into classRooms.
                    binding.recyclerView.list.adapter = ClassRoomAdapter(activity, classRooms, this)
                }
            } else if (code == SAVE_CODE) {
                // After a save the form leaves edit mode, so the next open of the form adds rather
                // than updates.
                editedClassRoom = null
                binding.expandableLayout.collapse()
                clearForm()
                loadClassrooms()
            }
        } catch (exception: Exception) {
            // Parse or view errors are only logged: the user sees no message, and the progress
            // indicator was already hidden above.
            AppLogger.logError(exception.message, exception)
        }
    }

    override fun onError(responseObject: Any, volleyError: String, code: Int) {
        if (code == LIST_CODE) {
            // A failed list request shows the no-internet view, whatever the cause. showState also
            // hides the progress indicator.
            showState(View.GONE, View.VISIBLE, View.GONE, null)
        } else {
            // A failed save leaves the form open and filled, and the error text from the network
            // layer is shown in a toast.
            hideProgress()
            Toast.makeText(activity, volleyError, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Used both as the tag for the token request and as the action the receiver filters on, so
         * the two must stay equal.
         */
        private const val TOKEN_TAG = "GET_CLASSROOMS"
        /**
         * The request codes only need to differ from each other, because onResponse and onError
         * branch on them.
         */
        private const val LIST_CODE = 251
        private const val SAVE_CODE = 252
    }
}
