/*
 * Shows a bottom sheet that lists the members of a student group for one learning parameter,
 * loaded from a web service. onViewCreated reads the arguments set by one of the newInstance
 * factories, shows a progress bar and calls fetchMembers. fetchMembers either sends a GET through
 * WebServiceCaller tagged 32 or 103, or hands an action name to AuthManager. Replies come back
 * through onFlagged, which picks the JSON list by tag and passes it to showMembers to build
 * ConfigItem rows for StudentGroupAdapter. refreshReceiver reruns the fetch while registered, and
 * row taps reach onItemAction, which opens StudentEvaluationActivity or shows a message.
 */
package com.norlemex.classroom.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.StudentGroupAdapter;
import com.norlemex.classroom.activities.StudentEvaluationActivity;
import com.norlemex.classroom.databinding.ListLoaderBaseBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.GenericActionCallback;
import com.norlemex.classroom.model.ConfigItem;
import com.norlemex.classroom.model.StudentData;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's item listener through GenericActionCallback, and as the WebServiceCaller
 * result target through FlaggedCallback.
 */
public class StudentGroupLpsDialog extends BottomSheetDialogFragment implements GenericActionCallback, FlaggedCallback {

    private String lpTitle;
    private int position;
    private Context context;
    private ListLoaderBaseBinding binding;
    private String groupId, subjectName, learningParameterId;
    private String learningParameterType;
    /**
     * Replaced with a new instance on every successful showMembers call, so a refresh rebuilds the
     * whole list.
     */
    StudentGroupAdapter adapter;
    /**
     * Holds the member array from the latest successful response.
     */
    private JSONArray jsonArray;
    /**
     * Rebuilt from scratch on each showMembers call, so rows never pile up across refreshes.
     */
    private ArrayList<ConfigItem> learningParametersList;
    private boolean isDraft;
    private int subjectId;
    private boolean isFromEvaluation;
    /**
     * Stays null unless the first factory was used, and onItemAction opens the evaluation screen
     * only when it is set.
     */
    private StudentData studentData;
    private boolean isgroup;
    private String evaluationStatusText;

    private boolean isEvaluationDone;
    private boolean isSubmissionStatus;
    private boolean hasEvaluation;

    private String groupName, groupCode;
    private boolean showTotalRequestCount;

    /**
     * studentData must be non-null, since its group id and group flag are read here. Every key
     * written must match the key read back in onViewCreated, including "hasEvalution".
     */
    public static StudentGroupLpsDialog newInstance(StudentData studentData, String learningParameterId, String learningParameterType, String subjectName, String lpTitle, boolean isDraft, boolean isFromEvaluation, boolean isSubmissionStatus, boolean hasEvaluation, int position, String subjectId, boolean showTotalRequestCount) {
        StudentGroupLpsDialog fragment = new StudentGroupLpsDialog();
        Bundle args = new Bundle();
        args.putParcelable("Studentdata", studentData);
        args.putString("GroupId", studentData.getGroupId());
        args.putString("learningParameterId", learningParameterId);
        args.putString("learningParametertype", learningParameterType);
        args.putString("SubjectName", subjectName);
        args.putBoolean("isDraft", isDraft);
        args.putInt("position", position);
        args.putBoolean("isSubmissionStatus", isSubmissionStatus);
        args.putBoolean("isgroup", studentData.isGroup());
        args.putBoolean("isFromEvaluation", isFromEvaluation);
        args.putString("lpTitle", lpTitle);
        args.putBoolean("hasEvalution", hasEvaluation);
        args.putString("subject_id", subjectId);
        args.putBoolean("showTotalRequestCount", showTotalRequestCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no lpTitle, position, isSubmissionStatus or showTotalRequestCount, so those read back
     * as null, 0 and false. With isSubmissionStatus false, a row tap only shows the
     * submission-not-done message.
     */
    public static StudentGroupLpsDialog newInstance(String group_id, String learningParameterId, String learning_parametertype, String subjectName, boolean isDraft, boolean isFromEvaluation, String subject_id) {
        StudentGroupLpsDialog fragment = new StudentGroupLpsDialog();
        Bundle args = new Bundle();
        args.putString("GroupId", group_id);
        args.putString("learningParameterId", learningParameterId);
        args.putString("learningParametertype", learning_parametertype);
        args.putString("SubjectName", subjectName);
        args.putBoolean("isDraft", isDraft);
        args.putBoolean("isFromEvaluation", isFromEvaluation);
        args.putString("subject_id", subject_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores user_id under "GroupId" and isTeacher under "showTotalRequestCount". In evaluation
     * mode the title therefore shows this user id, and the adapter gets the teacher flag as its
     * count switch.
     */
    public static StudentGroupLpsDialog newInstance(boolean isTeacher, String user_id, String subject_id, String learningParameterId, String learning_parametertype, boolean isFromEvaluation) {
        StudentGroupLpsDialog fragment = new StudentGroupLpsDialog();
        Bundle args = new Bundle();
        args.putString("learningParameterId", learningParameterId);
        args.putString("learningParametertype", learning_parametertype);
        args.putBoolean("isFromEvaluation", isFromEvaluation);
        args.putString("GroupId", user_id);
        args.putString("subject_id", subject_id);
        args.putBoolean("showTotalRequestCount", isTeacher);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both actions refetch with the current isFromEvaluation field. A JSONException from building
     * the request is only printed, and the list keeps its old contents.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            try {
                if (action.equals("GetLpGroupMembersWithLpdetails")) {
                    fetchMembers(isFromEvaluation);
                }
                if (action.equals("GET_VIEW_STUDENT_GROUP_MEMBER_LEARNING_PARAMETER")) {
                    fetchMembers(isFromEvaluation);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Each element must carry student_id, StudentName, RollNo, SectionName, user_pic and
     * submitted_by. A missing key throws into the catch below, which leaves the progress bar
     * showing and no adapter set. An empty array shows a no-record toast and closes the sheet.
     */
    private void showMembers(JSONArray linkList) {
        try {
            learningParametersList = new ArrayList<ConfigItem>();
            if (linkList.length() > 0) {
                for (int i = 0; i < linkList.length(); i++) {
                    ConfigItem object = new ConfigItem();
                    JSONObject jsonObject = linkList.getJSONObject(i);
                    String studentId = jsonObject.getString("student_id");
                    String studentName = jsonObject.getString("StudentName");
                    String rollNo = jsonObject.getString("RollNo");
                    String sectionName = jsonObject.getString("SectionName");
                    String userPic = jsonObject.getString("user_pic");
                    String submittedBy = jsonObject.getString("submitted_by");
                    // CountOfAllSubject is optional, and rows without it keep whatever total count
                    // ConfigItem starts with.
                    if (jsonObject.has("CountOfAllSubject")) {
                        int totalRequest = jsonObject.getInt("CountOfAllSubject");
                        object.setTotalRequestCount(String.valueOf(totalRequest));
                    }

                    // A member is the submitter when its id equals submitted_by. For example,
                    // student_id "17" with submitted_by "17" gives true, and "18" gives false.
                    object.setIsSubmitter(studentId.equals(submittedBy));
                    object.setStudentId(studentId);
                    object.setStudentName(studentName);
                    object.setRollNo(rollNo);
                    object.setSectionName(sectionName);
                    object.setSubmittedBy(submittedBy);
                    // The literal text "null" or a blank value falls back to the local placeholder
                    // path. Anything else is treated as a relative path and prefixed with the
                    // upload host.
                    if (userPic.equals("null") || userPic.equals(null) || userPic.trim().isEmpty() ) {
                        userPic = "/no_image.jpg";
                        object.setUserPic(userPic);
                    } else {
                        String temp_userPic = "http://upload.learning-app.example/" + userPic;
                        object.setUserPic(temp_userPic);
                    }
                    learningParametersList.add(object);
                }

                // The layout manager and adapter are created anew here. Setting this fragment as
                // listener is what routes row taps to onItemAction.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                binding.sectionList.setLayoutManager(layoutManager);
                binding.sectionList.setHasFixedSize(true);
                adapter = new StudentGroupAdapter(context, learningParametersList, isDraft,isFromEvaluation,showTotalRequestCount);
                binding.sectionList.setAdapter(adapter);
                adapter.setListener(this);

                // The list only becomes visible after a non-empty response has been fully parsed.
                binding.progressBar.setVisibility(View.GONE);
                binding.sectionList.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(context, ResourceUtils.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onStart() {
        // These two action names are the same ones fetchMembers passes to
        // AuthManager.requestToken.
        IntentFilter filter = new IntentFilter("GetLpGroupMembersWithLpdetails");
        filter.addAction("GET_VIEW_STUDENT_GROUP_MEMBER_LEARNING_PARAMETER");
        // The receiver registered here is unregistered in onDestroyView(). Keep the two paired, since
        // unregisterReceiver throws for a receiver that is not registered.
        context.registerReceiver(refreshReceiver, filter);
        super.onStart();
    }

    @Override
    public void onDestroyView() {

        context.unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because showMembers and the click setup use it after this
        // method returns.
        binding = (ListLoaderBaseBinding) DataBindingUtil.inflate(inflater, R.layout.view_student_group_lps_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored context is used for receiver registration in onStart, and for toasts, the
        // adapter, intents and dialogs.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            Bundle args = getArguments();
            if (args != null) {
                groupId = args.getString("GroupId");
                learningParameterId = args.getString("learningParameterId");
                learningParameterType = args.getString("learningParametertype");
                subjectName = args.getString("SubjectName");
                lpTitle = args.getString("lpTitle");
                position = args.getInt("position");
                isDraft = args.getBoolean("isDraft");
                isFromEvaluation = args.getBoolean("isFromEvaluation");
                hasEvaluation = args.getBoolean("hasEvalution");
                isSubmissionStatus = args.getBoolean("isSubmissionStatus");
                // A missing or non-numeric subject_id throws here. The catch below then skips the
                // progress bar, the fetch, the close button and the title.
                subjectId = Integer.parseInt(args.getString("subject_id"));
                showTotalRequestCount = args.getBoolean("showTotalRequestCount");
                if(args.containsKey("Studentdata")){
                    studentData = args.getParcelable("Studentdata");
                    assert studentData != null;
                    studentData.getGroupId();
                    studentData.getLp();
                    studentData.getComment();
                    isEvaluationDone = studentData.isEvaluationDone();
                    groupName = studentData.getGroupName();
                    groupCode = studentData.getGroupCode();
                    isgroup = studentData.isGroup();
                    evaluationStatusText = studentData.isEvaluationDone() ? ResourceUtils.getString(R.string.evaluation_done) : ResourceUtils.getString(R.string.evaluation_pending);
                }

            }

            // The progress bar stays up until showMembers succeeds or the sheet is dismissed.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.sectionList.setVisibility(View.GONE);

            // If the device is offline, this call dismisses the sheet before the close button and
            // title are set.
            fetchMembers(isFromEvaluation);

            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Outside evaluation mode the title is the subject name. In evaluation mode it is
            // whatever string was stored under "GroupId".
            if (!isFromEvaluation) {
                binding.titleText.setText(subjectName);
            } else {
                binding.titleText.setText(groupId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public <T> void onItemAction(T result, int position) {
        // Parameter types 3 and 4 never open an evaluation and show a message naming the activity
        // type instead. A null or non-numeric type throws here before any branch runs.
        if (Integer.valueOf(learningParameterType) == 3 || Integer.valueOf(learningParameterType) == 4) {
            String label = AppUtils.getActivityTypeLabel(Integer.parseInt(learningParameterType));
            String message = ResourceUtils.getString(R.string.noEvaluationFor) + " " + label;
            showErrorDialog(message);

        } else if (isSubmissionStatus) {
            // With isSubmissionStatus true but no studentData, a tap does nothing.
            if (studentData != null) {
                ConfigItem student = (ConfigItem) result;
                Intent intent = new Intent(context, StudentEvaluationActivity.class);
                intent.putExtra("Studentdata", studentData);
                intent.putExtra("StudentName", student.getStudentName());
                intent.putExtra("studentId", student.getStudentId());
                intent.putExtra("isgroup", isgroup);
                intent.putExtra("GroupId", groupId);
                intent.putExtra("learningParameterId", learningParameterId);
                intent.putExtra("learningParametertype", learningParameterType);
                intent.putExtra("position", this.position);
                intent.putExtra("SubjectName", subjectName);
                intent.putExtra("topic", lpTitle);
                intent.putExtra("hasEvalution", hasEvaluation);
                // The result returns to the host activity with request code 1, not to this
                // fragment.
                getActivity().startActivityForResult(intent, 1);
            }
        } else {
            String message = ResourceUtils.getString(R.string.submissionNotDone);
            showErrorDialog(message);
        }
    }

    /**
     * The sheet always uses the something-wrong title, with the given text as its message, and the
     * user cannot cancel it by tapping outside.
     */
    private void showErrorDialog(String message) {
        try {
            AlertBottomSheet messageDialog = new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.something_wrong), true, null);
            messageDialog.setCancelable(false);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setMessage(message);
            messageDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onFlagged(boolean hasError, Object value, int tag) {

        try {

            if (!hasError) {
                JSONObject jsonObject = (JSONObject) value;
                switch (tag) {
                    case 32: {
                        handleGroupLpResponse(jsonObject);
                        break;
                    }
                    case 103: {
                        handleLpResponse(jsonObject);
                        break;
                    }
                }


            } else {
                com.android.volley.VolleyError volleyError = (com.android.volley.VolleyError) value;
                // Any failed request closes the sheet without showing the user a message.
                dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Tag 32 is only requested when isFromEvaluation is false, so the first branch is the one
     * normally reached here. A reply lacking the expected list key closes the sheet.
     */
    private void handleGroupLpResponse(JSONObject jsonObject) {
        try {
            if (!isFromEvaluation) {
                if (jsonObject.has("GroupMembersLearningParameterList")) {
                    jsonArray = jsonObject.getJSONArray("GroupMembersLearningParameterList");
                    showMembers(jsonArray);
                } else {
                    dismiss();
                }
            } else {
                if (jsonObject.has("GroupMemberLPDetailslist")) {
                    jsonArray = jsonObject.getJSONArray("GroupMemberLPDetailslist");
                    showMembers(jsonArray);
                } else {
                    dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Reads the same list key as the evaluation branch of handleGroupLpResponse, and closes the
     * sheet when it is absent.
     */
    private void handleLpResponse(JSONObject jsonObject) {
        if (jsonObject.has("GroupMemberLPDetailslist")) {
            try {
                jsonArray = jsonObject.getJSONArray("GroupMemberLPDetailslist");
                showMembers(jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            dismiss();
        }
    }

    /**
     * The parameter hides the field of the same name, and both callers pass that field. A
     * non-numeric learningParameterId throws NumberFormatException, which is not a JSONException,
     * out of this method.
     */
    private void fetchMembers(boolean isFromEvaluation) throws JSONException {
        if (ConnectivityUtils.isNetworkAvailable()) {
            JSONObject json = new JSONObject();
            json.put("GroupId", groupId);
            json.put("learningParameterId", learningParameterId);
            json.put("learningParametertype", learningParameterType);
            if (!isFromEvaluation) {
                    // When isTokenValid returns true, no member request is sent from here. Instead
                    // requestToken receives the action name that refreshReceiver listens for, so a
                    // broadcast of that action calls this method again. When it returns false, the
                    // request goes out at once with tag 32. Only spaces in groupId are escaped, so
                    // "Group A" becomes "Group%20A".
                    if(AuthManager.Companion.isTokenValid())
                        AuthManager.Companion.requestToken("GET_VIEW_STUDENT_GROUP_MEMBER_LEARNING_PARAMETER");
                    else new WebServiceCaller(32, this).getJson(Request.Method.GET, MobileApiUrls.lpGroupMembersUrl(learningParameterId, groupId.replaceAll(" ", "%20"), learningParameterType));
            } else {
                 // Follows the same token rule as the branch above. Here the whole built URL is
                 // escaped, so spaces in any part of it become %20.
                 if(AuthManager.Companion.isTokenValid()){
                     AuthManager.Companion.requestToken("GetLpGroupMembersWithLpdetails");
                 }else {
                     new WebServiceCaller(103, this).getJson(Request.Method.GET, MobileApiUrls.lpGroupMembersWithLpdetailsUrl(Integer.parseInt(learningParameterId), learningParameterType,groupId, subjectId).replaceAll(" ", "%20"));
                 }
            }
        } else {
            // With no network, dismiss() is called without any message.
            dismiss();
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
