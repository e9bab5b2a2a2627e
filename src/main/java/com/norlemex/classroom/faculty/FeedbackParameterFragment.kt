/*
 * Lets faculty add feedback parameters and edit the weighted questions under each one, keeping the
 * data in the `parameters` list that `FeedbackParameterAdapter` also shows. Every network call
 * goes through `WebServiceCaller` with a numeric request code, and the result comes back to
 * `onFlagged`, which sends it to a matching handler. Each parameter's question list ends with one
 * blank entry (id -1, empty text), so counts use size - 1 and loops skip the last entry.
 * `onViewCreated` must run `setupViews` first, because `adapter` is lateinit and `binding` is used
 * with `!!` by every handler.
 */
package com.norlemex.classroom.faculty

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Switch
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.FeedbackParameterAdapter
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.BaseFilterListBinding
import com.norlemex.classroom.listeners.FlaggedCallback
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.listeners.RangeCallback
import com.norlemex.classroom.model.FeedbackParameter
import com.norlemex.classroom.model.FeedbackParameterQuestion
import com.norlemex.classroom.network.LeaveImageMapper
import com.norlemex.classroom.network.WebServiceCaller
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.view.AlertBottomSheet
import org.json.JSONArray
import org.json.JSONObject

/**
 * FeedbackParameterFragment
 * Add / Edit feedback parameters and their questions.
 * Uses DataBinding via BaseFilterListBinding.
 */
class FeedbackParameterFragment : Fragment(), RangeCallback, FlaggedCallback {

    /**
     * Set in `onCreateView` and used with `!!`, so any handler that touches it needs the view to
     * exist.
     */
    private var binding: BaseFilterListBinding? = null
    /**
     * Set in `onAttach`. It is used both to build dialogs and as the `StringFlagCallback` host in
     * `onResume`.
     */
    private var context: Context? = null
    /**
     * One loading dialog, created the first time it is needed and reused for every later request.
     */
    private var dialog: Dialog? = null

    /**
     * The same list object is handed to the adapter, so edits made here and in the adapter act on
     * shared `FeedbackParameter` instances.
     */
    private var parameters: MutableList<FeedbackParameter> = mutableListOf()
    /**
     * Must be assigned in `setupViews` before any response arrives, or reading it throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var adapter: FeedbackParameterAdapter

    /**
     * Set in `onRangeRemoved` just before saving, so `handleQuestionSaveResponse` knows which
     * parameter's questions to reload.
     */
    private var parameterId: Int = 0
    /**
     * Follows the mandatory switch. It is sent as "Y"/"N" in `isMandatory` for both new parameters
     * and question posts.
     */
    private var mandatory: Boolean = true



    // ──────────────────────────────────────────────────────────────
    // UI visibility
    // ──────────────────────────────────────────────────────────────

    private fun setPanelVisibility(noInternet: Int, content: Int, empty: Int, msg: String?) {
        // The three arguments are `View` visibility constants, for example
        // `setPanelVisibility(VISIBLE, GONE, GONE, …)` shows only the offline panel.
        binding!!.noInternetView.container.visibility = noInternet
        binding!!.emptyView.root.visibility = empty
        binding!!.contentLayout.visibility = content
    }

    // ──────────────────────────────────────────────────────────────
    // Add Parameter
    // ──────────────────────────────────────────────────────────────

    private fun postNewParameter(parameterName: CharSequence) {
        // Builds the insert payload with id 0 for a new record, a current timestamp, and the
        // creator and campus taken from `UserDao`. The result comes back under request code 104.
        try {
            val json = JSONObject().apply {
                put("id", 0)
                put("parameter_Name", parameterName)
                put("created_Date", TimeStamps.isoNowMillis())
                put("created_By", UserDao().user.id)
                put("iP_Address", "203.0.113.10")
                put("parameter_Visibility", "Y")
                put("isMandatory", if (mandatory) "Y" else "N")
                put("app_Status", "APP")
                put("del_Status", "N")
                put("campusId", UserDao().user.campusId)
            }
            // When offline, nothing is sent and the user only sees the no-internet message, so the
            // typed name stays in the field.
            if (ConnectivityUtils.isNetworkAvailable()) {
                showDialog()
                WebServiceCaller(104, this)
                    .postJson(Request.Method.POST, "http://api.example/api/FeedbackParameterDetails/PostInsertParameterDetailsAndroid", json)
            } else {
                showErrorDialog(ResourceUtils.getString(R.string.no_internet_toast))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * The cast throws if the response for code 104 is not a `JSONObject`. `onFlagged` catches that
     * and dismisses the loading dialog.
     */
    private fun handleAddParameterResponse(data: Any?) {
        val json = data as JSONObject
        // Only `value == 1` counts as success. A missing key or any other number shows the failure
        // message.
        if (json.has("value") && json.getInt("value") == 1) {
            val dialog = AlertBottomSheet(context as Activity, null, ResourceUtils.getString(R.string.something_wrong), true, null)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setMessage(ResourceUtils.getString(R.string.parameter_added_successfully))
            dialog.setNegativeHidden(true)
            dialog.setListener(object : PageListener {
                // On confirm, the local list and the input box are cleared before `loadParameters`
                // fetches again, so parameters already loaded are not added twice.
                override fun onPageNext() {
                    if (!parameters.isNullOrEmpty()) {
                        parameters.clear()
                        requireView().findViewById<EditText>(R.id.edtNewParameter).setText("")
                        if (adapter != null) adapter.feedbackParameters = parameters
                    }
                    loadParameters()
                }

                override fun onPagePrevious() {}
            })
            dialog.show()
        } else {
            showErrorDialog(ResourceUtils.getString(R.string.failed_to_add_parameter))
        }
    }

    // ──────────────────────────────────────────────────────────────
    // Dialog helpers
    // ──────────────────────────────────────────────────────────────

    private fun dismissDialog() {
        // When the dialog is missing or already hidden, this only logs, so calling it more than
        // once is harmless.
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
        else AppLogger.logInfo("dialog null")
    }

    private fun showDialog() {
        // The dialog is made on the first call from the attached context and shown again on later
        // calls.
        if (dialog == null) dialog = DialogHelper.createLoadingDialog(context)
        dialog!!.show()
    }

    // ──────────────────────────────────────────────────────────────
    // Listeners
    // ──────────────────────────────────────────────────────────────

    private fun setupListeners() {
        try {
            // ── Add new parameter ──
            requireView().findViewById<View>(R.id.imgAddParameter).setOnClickListener {
                // Whitespace-only input counts as empty. The trimmed text is what gets posted.
                if (requireView().findViewById<EditText>(R.id.edtNewParameter).text.trim().isEmpty()) {
                    showErrorDialog(ResourceUtils.getString(R.string.emptyParameter))
                } else {
                    postNewParameter(requireView().findViewById<EditText>(R.id.edtNewParameter).text.trim())
                }
            }

            // ── Feedback mandatory switch ──
            requireView().findViewById<Switch>(R.id.switchFeedbackMandatory)
                .setOnCheckedChangeListener { _, isChecked ->
                    mandatory = isChecked
                    // Turning the switch on shows an information sheet. Turning it off only
                    // updates `mandatory`.
                    if (mandatory) showErrorDialog(ResourceUtils.getString(R.string.feedback_mandatory_text))
                }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    // ──────────────────────────────────────────────────────────────
    // Submit feedback parameters
    // ──────────────────────────────────────────────────────────────

    private fun postFeedbackParameters() {
        // `buildQuestionsJson` returns an empty array when any question has no text, and in that
        // case nothing is posted. A filled array is posted under code 132 and handled by
        // `handleUpdateResponse`.
        try {
            showDialog()
            val arr = buildQuestionsJson()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (arr.length() > 0) {
                    WebServiceCaller(132, this)
                        .postJsonArray(Request.Method.POST, LeaveImageMapper.ApiUrls.insertQuestionDetailsUrl, arr)
                    setPanelVisibility(View.GONE, View.GONE, View.GONE, null)
                }
            } else {
                showErrorDialog(ResourceUtils.getString(R.string.no_internet_toast))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Fetches every parameter with its question count for the user's campus under code 105.
     * Offline, it hides the loader and shows only the no-internet panel, whose retry button calls
     * this again.
     */
    private fun loadParameters() {
        try {
            showDialog()
            if (ConnectivityUtils.isNetworkAvailable()) {
                WebServiceCaller(105, this)
                    .getJsonArray(Request.Method.GET, LeaveImageMapper.ApiUrls.parameterQuestionCountUrl(UserDao().user.campusId.toInt()))
                setPanelVisibility(View.GONE, View.GONE, View.GONE, null)
            } else {
                dismissDialog()
                setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * For each parameter it makes a `FeedbackParameter` whose question list starts with only the
     * blank entry. It then either fetches that parameter's questions or, when the count is 0, sets
     * up the list through `onRangeUpdated`.
     */
    private fun handleParametersResponse(data: Any?) {
        data?.let {
            try {
                val arr = it as JSONArray
                // Skips responses whose first element is an empty string. If the array itself is
                // empty, `get(0)` throws and the catch below logs it.
                if (arr.get(0) != "" && arr.getJSONObject(0) is JSONObject) {
                    for (i in 0 until arr.length()) {
                        val obj = arr.getJSONObject(i)
                        val id = obj.getInt("id")
                        // `noofQuestion` is read as a string. The `toInt()` below throws on text
                        // that is not numeric, and the catch then ends the loop for the remaining
                        // parameters.
                        val totalQuestions = obj.getString("noofQuestion")
                        val name = obj.getString("parameter_Name")
                        val questions = ArrayList<FeedbackParameterQuestion>()
                        questions.add(FeedbackParameterQuestion(id, -1, "Y", "0", ""))
                        parameters.add(FeedbackParameter(id, name, totalQuestions, "N", false, questions, false, false, false))
                        // Each parameter that has questions starts its own request. Responses can
                        // arrive in any order because they are matched by parameter id.
                        if (totalQuestions.toInt() > 0) {
                            showDialog()
                            loadQuestions(id)
                        } else {
                            // Clears the blank entry added above, because `onRangeUpdated` appends
                            // a fresh one. Example: count "0" leads to an empty list, then one
                            // blank entry, and `setTotalQuestion("0")`.
                            questions.clear()
                            adapter.feedbackParameters = parameters
                            updateListVisibility()
                            onRangeUpdated(1, i, true)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logError(e.message, e)
            }
        }
    }

    /**
     * Handles code 131. `value == 1` triggers a full resubmission through
     * `postFeedbackParameters`. Any other value shows a generic error, and a response without
     * `value` is ignored.
     */
    private fun handleSubmitResponse(data: JSONArray?) {
        if (data != null && data.length() > 0) {
            val obj = data.getJSONObject(0)
            if (obj.has("value")) {
                if (obj.getInt("value") == 1) postFeedbackParameters()
                else showErrorDialog(ResourceUtils.getString(R.string.something_wrong))
            }
        }
    }

    /**
     * With no parameters, the list and subtitle are hidden and `countText` is shown in their
     * place. `INVISIBLE` keeps their layout space, while `GONE` on `countText` does not.
     */
    private fun updateListVisibility() {
        try {
            if (parameters.size == 0) {
                binding!!.subtitleText.visibility = View.INVISIBLE
                binding!!.optionsList.visibility = View.INVISIBLE
                binding!!.countText.visibility = View.VISIBLE
            } else {
                binding!!.subtitleText.visibility = View.VISIBLE
                binding!!.optionsList.visibility = View.VISIBLE
                binding!!.countText.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used for success and information messages as well as errors, always under the same title.
     * When the fragment is detached (`context` null), nothing is shown.
     */
    private fun showErrorDialog(message: String) {
        try {
            val dialog = context?.let { AlertBottomSheet(it, null, ResourceUtils.getString(R.string.something_wrong), true, null) }
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setMessage(message)
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Handles code 114 after a single parameter's questions are saved. `value == 1` reloads that
     * parameter (using `parameterId`) and confirms, any other value returns with no message, and a
     * missing `value` shows a generic error.
     */
    private fun handleQuestionSaveResponse(data: JSONArray?) {
        if (data != null && data.length() > 0) {
            val obj = data.getJSONObject(0)
            val msg = if (obj.has("value")) {
                if (obj.getInt("value") == 1) {
                    loadQuestions(parameterId)
                    ResourceUtils.getString(R.string.questions_and_weightage_saved)
                } else return
            } else ResourceUtils.getString(R.string.something_wrong)
            showErrorDialog(msg)
        }
    }

    /**
     * Connects the adapter, listeners and buttons, then starts the first load. It runs from
     * `onViewCreated`, so `requireView()` and `binding` are both available here.
     */
    private fun setupViews() {
        adapter = FeedbackParameterAdapter(context, parameters, this)
        requireView().findViewById<ExpandableListView>(R.id.feedbackExpandListView).setAdapter(adapter)
        setupListeners()
        updateListVisibility()
        binding!!.filterButton.setOnClickListener {
            showErrorDialog(ResourceUtils.getString(R.string.under_development))
        }
        binding!!.noInternetView.retryButton.setOnClickListener { loadParameters() }
        loadParameters()
    }

    /**
     * Sums the weightages of every entry except the last (the blank one). Example: 50 + 40 = 90,
     * which is not 100, so with 3 entries every entry, the blank one included, becomes 100 / 2 =
     * 50.0.
     */
    fun recalculateWeightage(pos: Int) {
        var total = 0f
        for (i in 0 until parameters[pos].questions.size - 1) {
            total += parameters[pos].questions[i].questionWeightage.toFloat()
        }
        // Uses exact float comparison, so a total such as 99.99 also triggers an even split.
        if (total != 100f) {
            for (i in parameters[pos].questions.indices) {
                parameters[pos].questions[i].questionWeightage = (100f / (parameters[pos].questions.size - 1)).toString()
            }
        }
    }

    /**
     * Offline, it shows the no-internet message and sends nothing. Otherwise it builds and posts
     * that parameter's questions.
     */
    private fun saveQuestions(pos: Int, index: Int) {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) submitQuestions(pos, index)
            else showErrorDialog(ResourceUtils.getString(R.string.no_internet_toast))
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * `index` is a parameter id. It is used both in the URL and as the request code, and the
     * callback compares the returned `code` with `parameterId` to find which parameter to fill.
     */
    private fun loadQuestions(index: Int) {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                WebServiceCaller(index, object : FlaggedCallback {
                    override fun onFlagged(isError: Boolean, data: Any?, code: Int) {
                        dismissDialog()
                        // A null or non-array response becomes an empty array. In that case the
                        // stored questions stay as they were, but the adapter is still refreshed.
                        val arr = (data as? JSONArray) ?: JSONArray()
                        val questions = ArrayList<FeedbackParameterQuestion>()
                        if (arr.length() > 0) {
                            for (i in 0 until arr.length()) {
                                val obj = arr.getJSONObject(i)
                                questions.add(i, FeedbackParameterQuestion(
                                    obj.getInt("parameter_Id"),
                                    obj.getInt("id"),
                                    obj.getString("question_Visibility"),
                                    obj.getString("weitage_Percentage"),
                                    obj.getString("question")
                                ))
                                // After the last server question, a blank entry for adding a new
                                // question is appended. It carries that parameter's id and the
                                // last question's visibility.
                                if (i == arr.length() - 1)
                                    questions.add(FeedbackParameterQuestion(code, -1, obj.getString("question_Visibility"), "0.0", ""))
                            }
                            // This sum includes the blank entry's "0.0". Example: weights 30, 30,
                            // 30 plus the blank entry give 90, so all 4 entries become 100 / 3 ≈
                            // 33.333334.
                            var total = 0f
                            for (n in questions.indices) total += questions[n].questionWeightage.toFloat()
                            if (total != 100f) {
                                for (j in questions.indices)
                                    questions[j].questionWeightage = (100f / (questions.size - 1)).toString()
                            }
                            // Replaces the contents of the existing question list in place, so the
                            // adapter, which holds the same objects, sees the new questions.
                            for (m in parameters.indices) {
                                if (parameters[m].parameterId == code) {
                                    parameters[m].questions.clear()
                                    parameters[m].questions.addAll(questions)
                                }
                            }
                        }
                        if (adapter != null) {
                            adapter.feedbackParameters = parameters
                            updateListVisibility()
                        }
                    }
                }).getJsonArray(Request.Method.GET, LeaveImageMapper.ApiUrls.questionDetailsByIdUrl(index, UserDao().user.campusId.toInt()))
            } else {
                dismissDialog()
                setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Serialises one parameter's questions, skipping the blank last entry. Questions with id -1
     * are sent with id 0. Stops at the first question with empty text and shows a prompt, so a
     * partly built array is never posted.
     */
    private fun submitQuestions(idx: Int, index: Int) {
        val arr = JSONArray()
        var hasError = false
        for (i in 0 until parameters[index].questions.size - 1) {
            val params = adapter.feedbackParameters
            val obj = JSONObject()
            when (params[index].questions[i].questionId) {
                -1 -> obj.put("id", 0)
                else -> obj.put("id", params[index].questions[i].questionId)
            }
            obj.put("parameter_Id", params[index].parameterId)
            if (params[index].questions[i].question != "") {
                obj.put("question", params[index].questions[i].question)
                obj.put("question_Visibility", params[index].questions[i].questionInUse)
                obj.put("weitage_Percentage", params[index].questions[i].questionWeightage)
                obj.put("competency_Id", 0)
                obj.put("type", "General")
                obj.put("topic_Session_Id", 0)
                obj.put("subject_Id", 0)
                obj.put("created_By", UserDao().user.id)
                obj.put("created_date", TimeStamps.isoNowMillis())
                obj.put("iP_Address", "203.0.113.10")
                obj.put("approved_By", UserDao().user.id)
                obj.put("flag_Approvel", "Y")
                obj.put("remark", "None")
                obj.put("createdBy_Type", UserDao().user.role)
                obj.put("app_Status", "APP")
                obj.put("del_Status", "N")
                obj.put("isMandatory", if (mandatory) "Y" else "N")
                obj.put("campusId", UserDao().user.campusId)
                obj.put("confirm_Date", TimeStamps.isoNowMillis())
                arr.put(obj)
            } else {
                hasError = true
                showErrorDialog(ResourceUtils.getString(R.string.please_add_all_question))
                break
            }
        }
        // Posts under code 114 to the endpoint for this parameter and campus. The reply is handled
        // by `handleQuestionSaveResponse`.
        if (!hasError) {
            showDialog()
            WebServiceCaller(114, this).postJsonArray(
                Request.Method.POST,
                LeaveImageMapper.ApiUrls.singleQuestionInsertUrl(
                    parameters[index].parameterId,
                    UserDao().user.campusId.toInt()
                ),
                arr
            )
        }
    }

    /**
     * Sets the screen title through the host activity. If the host does not implement
     * `StringFlagCallback`, the failed cast is caught and only printed.
     */
    override fun onResume() {
        try {
            (context as StringFlagCallback).onStringFlag(ResourceUtils.getString(R.string.feedback_parameters_title), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }

    // ──────────────────────────────────────────────────────────────
    // Fragment lifecycle
    // ──────────────────────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through DataBinding, which gives access to `noInternetView`, `emptyView` and
        // the list views used elsewhere.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_feedback_parameter, container, false)
        return binding!!.root
    }

    /**
     * Serialise all edited questions to a JSONArray ready for API posting.
     */
    fun buildQuestionsJson(): JSONArray {
        // Reads from the adapter's list rather than `parameters`, so it sees the user's edits. It
        // covers every parameter, unlike `submitQuestions`, which handles one.
        val params = adapter.feedbackParameters
        val arr = JSONArray()
        for (i in params.indices) {
            for (j in 0 until params[i].questions.size - 1) {
                val obj = JSONObject()
                when (params[i].questions[j].questionId) {
                    -1 -> obj.put("id", 0)
                    else -> obj.put("id", params[i].questions[j].questionId)
                }
                obj.put("parameter_Id", params[i].parameterId)
                if (params[i].questions[j].question != "") {
                    obj.put("question", params[i].questions[j].question)
                    obj.put("question_Visibility", params[i].questions[j].questionInUse)
                    obj.put("weitage_Percentage", params[i].questions[j].questionWeightage)
                    obj.put("competency_Id", 0)
                    obj.put("type", "General")
                    obj.put("topic_Session_Id", 0)
                    obj.put("subject_Id", 0)
                    obj.put("created_By", UserDao().user.id)
                    obj.put("created_date", TimeStamps.isoNowMillis())
                    obj.put("iP_Address", "::1")
                    obj.put("approved_By", UserDao().user.id)
                    obj.put("flag_Approvel", "Y")
                    obj.put("remark", "None")
                    obj.put("createdBy_Type", UserDao().user.role)
                    obj.put("app_Status", "APP")
                    obj.put("del_Status", "N")
                    obj.put("isMandatory", if (mandatory) "Y" else "N")
                    obj.put("campusId", UserDao().user.campusId)
                    obj.put("confirm_Date", TimeStamps.isoNowMillis())
                    arr.put(obj)
                } else {
                    // A single question without text stops the whole build: it shows a prompt,
                    // hides the loader, and returns an empty array, which `postFeedbackParameters`
                    // treats as nothing to send.
                    showErrorDialog(ResourceUtils.getString(R.string.please_add_all_question))
                    dismissDialog()
                    return JSONArray()
                }
            }
        }
        return arr
    }

    /**
     * Appends a new blank entry to the parameter at `index`, sends it to the adapter, and sets the
     * total to the list size minus the blank entry. Example: 3 entries become 4, so the total
     * becomes "3".
     */
    override fun onRangeUpdated(type: Int, index: Int, success: Boolean) {
        val q = adapter.feedbackParameters[index]
        val questions = q.questions
        questions.add(questions.size, FeedbackParameterQuestion(q.parameterId, -1, "Y", "0", ""))
        q.questions = questions
        adapter.updateFeedbackParameter(type, index, q)
        parameters[index].setTotalQuestion((questions.size - 1).toString())
        // `success == false` means the adapter is reporting a weightage problem, so after updating
        // the list the user is asked to set weightages.
        if (!success) showErrorDialog(ResourceUtils.getString(R.string.please_set_weightage_for_question))
    }

    /**
     * Keeps the host context for dialogs and for the title callback, before any view exists.
     */
    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        context = ctx
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    /**
     * Removes the question at `pos`, recounts without the blank entry, and rebalances weights
     * through `recalculateWeightage`. Example: removing one of 3 real questions gives a total of
     * "2", and uneven weights become 50.0 each.
     */
    override fun onRangeMoved(pos: Int, index: Int) {
        parameters[index].questions.removeAt(pos)
        parameters[index].setTotalQuestion((parameters[index].questions.size - 1).toString())
        recalculateWeightage(index)
        adapter.notifyDataSetChanged()
    }

    override fun onNameChanged(msg: String) {
        showErrorDialog(msg)
    }

    override fun onRangeCopied(type: Int, position: Int) {}

    /**
     * Saves the parameter's id first so the save response can reload the right parameter, then
     * sends that parameter's questions.
     */
    override fun onRangeRemoved(pos: Int, index: Int) {
        parameterId = adapter.feedbackParameters[index].parameterId
        saveQuestions(pos, index)
    }

    /**
     * Central handler for the fixed request codes. `loadQuestions` uses its own inline callback
     * instead. Any error hides the loader and shows an internal-error message.
     */
    override fun onFlagged(isError: Boolean, data: Any?, code: Int) {
        try {
            if (isError) {
                dismissDialog()
                showErrorDialog(ResourceUtils.getString(R.string.internal_error))
            } else {
                when (code) {
                    // Codes 104 and 131 return early so the content panel is not forced visible,
                    // because their handlers show a sheet or start another request.
                    104 -> { dismissDialog(); handleAddParameterResponse(data); return }
                    105 -> { dismissDialog(); handleParametersResponse(data) }
                    114 -> { dismissDialog(); handleQuestionSaveResponse(data as JSONArray) }
                    131 -> { dismissDialog(); handleSubmitResponse(data as JSONArray); return }
                    // Codes 105, 114 and 132 continue past the switch, and the content panel is
                    // then made visible.
                    132 -> { dismissDialog(); handleUpdateResponse(data as JSONArray) }
                    else -> { print("Neither of block"); return }
                }
                setPanelVisibility(View.GONE, View.VISIBLE, View.GONE, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            dismissDialog()
        }
    }

    /**
     * Handles code 132 after the bulk save. `value == 1` confirms the save, any other value
     * returns silently, and a response without `value` shows a generic error.
     */
    fun handleUpdateResponse(response: JSONArray) {
        if (response.length() > 0) {
            val obj = response.getJSONObject(0)
            val msg = if (obj.has("value")) {
                if (obj.getInt("value") != 1) return
                ResourceUtils.getString(R.string.changes_saved_for_question)
            } else ResourceUtils.getString(R.string.something_wrong)
            showErrorDialog(msg)
        }
    }

    /**
     * Keeps `binding` after the view is destroyed, so a response that arrives late still uses the
     * old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
