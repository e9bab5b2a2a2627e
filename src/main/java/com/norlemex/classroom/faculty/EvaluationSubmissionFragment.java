/*
 * Shows one submission of a learning parameter to the faculty and saves its evaluation.
 * onViewCreated reads the arguments, builds the written and file tabs and the hidden marks sheet,
 * then loadSubmission sends two GET requests. Their answers come back through onFlagged and are
 * told apart by request code: one fills the two tab pages, the other fills params and the sheet's
 * list. saveEvaluation checks and posts the marks held in params, and a successful save returns
 * the row position to the calling activity and closes it. getValue lets a back press close an open
 * marks sheet before the screen itself.
 */
package com.norlemex.classroom.faculty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.EvaluationMarksAdapter;
import com.norlemex.classroom.adapters.TabFragmentAdapter;
import com.norlemex.classroom.databinding.AppBarTabBaseBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.ValueSupplier;
import com.norlemex.classroom.model.EvaluationParam;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.ResourceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The submission tab of StudentEvaluationActivity: the student's (or group's) written answer and
 * files in two tabs, and the marks sheet where the faculty enters the obtained marks per
 * evaluation parameter and saves the evaluation.
 */
public class EvaluationSubmissionFragment extends Fragment implements FlaggedCallback, ValueSupplier {

    /**
     * All three requests report to this fragment's onFlagged, so these codes are the only way it
     * tells a submission answer, a marks answer and a save answer apart.
     */
    private static final int SUBMISSION_CODE = 37;
    private static final int MARKS_CODE = 40;
    private static final int SAVE_CODE = 41;

    private AppBarTabBaseBinding binding;
    private WrittenSubmissionFragment writtenFragment;
    private FilesSubmissionEvaluationFragment filesFragment;
    /**
     * Filled by showMarks and handed to EvaluationMarksAdapter; saveEvaluation reads the obtained
     * marks back from these same objects, so a save sends nothing until the marks list has loaded.
     */
    private final ArrayList<EvaluationParam> params = new ArrayList<>();
    private String learningParameterId, learningParameterType, studentId, groupId;
    private boolean isGroup, isEvaluated;

    /**
     * The keys written here must match the ones onViewCreated and onFlagged read, including the
     * spellings learningParametertype and GroupId; position goes back to the caller after a save.
     */
    public static EvaluationSubmissionFragment newInstance(String learningParameterId, String learningParameterType, String studentId,
            boolean isGroup, String evaluationStatus, String studentCode, String studentSection, int position, boolean isEvaluated,
            String groupId, boolean hasEvaluation) {
        EvaluationSubmissionFragment fragment = new EvaluationSubmissionFragment();
        Bundle args = new Bundle();
        args.putString("learningParameterId", learningParameterId);
        args.putString("learningParametertype", learningParameterType);
        args.putString("studentId", studentId);
        args.putBoolean("isGroup", isGroup);
        args.putString("evaluationStatus", evaluationStatus);
        args.putString("studentCode", studentCode);
        args.putString("studentSection", studentSection);
        args.putInt("position", position);
        args.putBoolean("isEvaluated", isEvaluated);
        args.putString("GroupId", groupId);
        args.putBoolean("hasEvaluation", hasEvaluation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation_submission_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read without a null check, so the fragment has to be built through
        // newInstance.
        Bundle args = getArguments();
        learningParameterId = args.getString("learningParameterId");
        learningParameterType = args.getString("learningParametertype");
        studentId = args.getString("studentId");
        groupId = args.getString("GroupId");
        isGroup = args.getBoolean("isGroup");
        isEvaluated = args.getBoolean("isEvaluated");

        // Both pages are kept in fields because showSubmission pushes the loaded answer into them
        // directly rather than through the adapter.
        writtenFragment = WrittenSubmissionFragment.newInstance(false);
        filesFragment = FilesSubmissionEvaluationFragment.newInstance(learningParameterId, ResourceUtils.getString(R.string.evaluation));
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), getActivity());
        adapter.addFragment(writtenFragment, ResourceUtils.getString(R.string.written));
        adapter.addFragment(filesFragment, ResourceUtils.getString(R.string.file));
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.bottomSheetEvaluationMarks.rvParameterslist.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The marks sheet starts hidden; the sheet button shows it, and its hide button or a back
        // press through getValue hides it again.
        binding.bottomSheetEvaluationMarks.getRoot().setVisibility(View.GONE);
        binding.marksBottomSheetButton.setOnClickListener(v -> binding.bottomSheetEvaluationMarks.getRoot().setVisibility(View.VISIBLE));
        binding.bottomSheetEvaluationMarks.btnHideMarksBottomsheet.setOnClickListener(v -> binding.bottomSheetEvaluationMarks.getRoot().setVisibility(View.GONE));
        binding.bottomSheetEvaluationMarks.btnSaveEvaluation.setOnClickListener(v -> saveEvaluation());
        // An already evaluated submission can be viewed but not saved again.
        binding.bottomSheetEvaluationMarks.btnSaveEvaluation.setEnabled(!isEvaluated);
        // Retry repeats both requests, which is why showMarks clears params before refilling it.
        binding.viewNoInternet.retryButton.setOnClickListener(v -> loadSubmission());
        loadSubmission();
    }

    /**
     * Group work is fetched by group id and individual work by student id; both load URLs use
     * this.
     */
    private String submitterId() {
        return isGroup ? groupId : studentId;
    }

    private void loadSubmission() {
        // Without a network neither request is sent, and the no-internet view with its retry
        // button is shown instead.
        if (!ConnectivityUtils.isNetworkAvailable()) {
            binding.viewNoInternet.container.setVisibility(View.VISIBLE);
            return;
        }
        binding.viewNoInternet.container.setVisibility(View.GONE);
        // The builders' parameter names drifted; the arguments go in the order their other
        // callers (StudentLpSubmissionFragment, LpMarksDialog) use.
        new WebServiceCaller(SUBMISSION_CODE, this).getJson(Request.Method.GET,
                MobileApiUrls.studentLPSubmissionByIdUrl(learningParameterId, learningParameterType, submitterId()));
        // The two requests run side by side and may answer in either order; each answer is routed
        // by its own code.
        new WebServiceCaller(MARKS_CODE, this).getJson(Request.Method.GET,
                MobileApiUrls.studentLPObtainedMarksUrl(submitterId(), learningParameterId, learningParameterType));
    }

    private void showSubmission(JSONObject json) {
        // The answer text is shown only when IsAnswerSubmit is Y in either case; a missing flag or
        // any other value shows NA.
        String answer = "Y".equalsIgnoreCase(json.optString("IsAnswerSubmit")) ? json.optString("LpAnswer") : "NA";
        writtenFragment.onTextSelected(answer);
        filesFragment.onPairSelected(json.optString("Lp_AnswerFile").trim(), learningParameterId);
    }

    private void showMarks(JSONObject json) throws Exception {
        // Cleared first so that a reload does not append the same parameters twice.
        params.clear();
        JSONArray marks = json.optJSONArray("ObtainedMarklist");
        double total = 0;
        // A missing ObtainedMarklist leaves the loop unrun, giving an empty list and a shown total
        // of 0.0.
        for (int i = 0; marks != null && i < marks.length(); i++) {
            JSONObject mark = marks.getJSONObject(i);
            EvaluationParam param = new EvaluationParam();
            // A row without Evaluation_Id gets its index as its id, so the third row becomes 2.
            param.setParamId(mark.optString("Evaluation_Id", String.valueOf(i)));
            param.setParamName(mark.optString("Evaluation_Type"));
            param.setMarks(mark.optDouble("OutofMarks", 0));
            param.setObtainedMarks(mark.optDouble("ObtainedMarks", 0));
            // The total sums out-of marks, not obtained marks: rows out of 10 and 20 show 30.0,
            // whatever was scored.
            total += param.getMarks();
            params.add(param);
        }
        binding.bottomSheetEvaluationMarks.tvMarksValue.setText(String.valueOf(total));
        // The remark field is prefilled with the saved feedback, and saveEvaluation sends back
        // whatever it holds at save time.
        binding.bottomSheetEvaluationMarks.tvRemark.setText(json.optString("Feedback"));
        binding.bottomSheetEvaluationMarks.rvParameterslist.setAdapter(new EvaluationMarksAdapter(params));
    }

    private void saveEvaluation() {
        try {
            JSONArray marks = new JSONArray();
            for (EvaluationParam param : params) {
                // The first row whose obtained marks exceed its maximum stops the whole save with
                // a toast. For 12 out of 10 the message ends with 10.0, and no request is sent,
                // even for rows that were already checked.
                if (param.getObtainedMarks() > param.getMarks()) {
                    Toast.makeText(getActivity(), ResourceUtils.getString(R.string.obtainedMarksError) + " " + param.getMarks(), Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject mark = new JSONObject();
                mark.put("Evaluation_Id", param.getParamId());
                mark.put("ObtainedMarks", param.getObtainedMarks());
                marks.put(mark);
            }
            JSONObject body = new JSONObject();
            body.put("LpId", learningParameterId);
            body.put("LpType", learningParameterType);
            body.put("StudentId", studentId);
            // StudentId is sent for both kinds of work, and GroupId carries the group only when
            // isGroup is set.
            body.put("GroupId", isGroup ? groupId : "");
            body.put("Feedback", binding.bottomSheetEvaluationMarks.tvRemark.getText().toString());
            body.put("ObtainedMarklist", marks);
            // The answer returns to onFlagged under SAVE_CODE.
            new WebServiceCaller(SAVE_CODE, this).postJson(Request.Method.POST, MobileApiUrls.evaluationOfAllLpUrl, body);
        } catch (Exception e) {
            // A failure while building the JSON is only logged; the user sees no message.
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onFlagged(boolean isError, Object data, int code) {
        try {
            if (isError) {
                // A failed save keeps the screen and sheet open and shows the error data as a
                // toast. A failed load shows the no-internet view, so retry can run both loads
                // again.
                if (code == SAVE_CODE) {
                    Toast.makeText(getActivity(), String.valueOf(data), Toast.LENGTH_SHORT).show();
                } else {
                    binding.viewNoInternet.container.setVisibility(View.VISIBLE);
                }
                return;
            }
            if (code == SUBMISSION_CODE) {
                // The casts expect WebServiceCaller to deliver a JSONObject; any other type throws
                // and ends in the log below.
                showSubmission((JSONObject) data);
            } else if (code == MARKS_CODE) {
                showMarks((JSONObject) data);
            } else if (code == SAVE_CODE) {
                // The evaluation is saved: the list that opened this screen refreshes its row.
                isEvaluated = true;
                Intent result = new Intent();
                // The position given to newInstance tells the calling list which row to refresh.
                result.putExtra("position", getArguments().getInt("position"));
                getActivity().setResult(Activity.RESULT_OK, result);
                getActivity().finish();
            }
        } catch (Exception e) {
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Back first closes an open marks sheet; otherwise the screen may close.
     */
    @Override
    public Boolean getValue() {
        // Before the view exists binding is null, and a back press simply closes the screen.
        if (binding != null && binding.bottomSheetEvaluationMarks.getRoot().getVisibility() == View.VISIBLE) {
            binding.bottomSheetEvaluationMarks.getRoot().setVisibility(View.GONE);
            return false;
        }
        return true;
    }
}
