/*
 * Reads its students, the LP details and the group flag from the fragment arguments in
 * onCreateView, shows the first student's allocation, deadline and evaluation, and wires the four
 * new date and time fields to pickers. submit checks that all four fields are filled and that the
 * network is available. It then builds one JSON object per student carrying the same new dates,
 * shows a loader and sends the array with a PUT. The reply comes back through onFlagged, which
 * hides the loader and either shows an error or calls the callback and closes the sheet.
 * setTimePending must be called before onCreateView runs to have any effect.
 */
package com.norlemex.classroom.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.LateSubmissionBinding;
import com.norlemex.classroom.listeners.DoneCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.LpAllocationModel;
import com.norlemex.classroom.model.MentorDetail;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.TimeStamps;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Allows the late submission of the selected students: shows the LP and the current allocation,
 * deadline and evaluation, lets the faculty pick a new deadline and evaluation date and time, and
 * sends them with isallow "Y" to the same update endpoint the deny path uses. The callback reloads
 * the list once the server accepted it.
 */
public class LateSubmissionBottomSheet extends BottomSheetDialogFragment implements FlaggedCallback {
    private LateSubmissionBinding binding;
    /**
     * Called only after a successful reply; it may stay null, in which case the sheet just closes.
     */
    private DoneCallback callback;
    /**
     * True leaves the new fields unfilled by this code, so the faculty must pick all four.
     */
    private boolean timePending = true;
    /**
     * Decides the groupType and groupName sent for every student.
     */
    private boolean isGroup;
    /**
     * Stays empty when no list argument is given; submit then sends an empty array.
     */
    private ArrayList<LpAllocationModel> students = new ArrayList<>();
    private Dialog loader;

    public static LateSubmissionBottomSheet newInstance() {
        return new LateSubmissionBottomSheet();
    }

    /** False starts the new date and time fields from the current deadline and evaluation. */
    public void setTimePending(boolean timePending) {
        this.timePending = timePending;
    }

    public void setCallback(DoneCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.late_submission_date_time_allocation_bottom_sheet, container, false);
        // Without arguments the sheet shows no LP or previous dates, and isGroup stays false.
        Bundle args = getArguments();
        MentorDetail lp = null;
        if (args != null) {
            isGroup = args.getBoolean("isgroup");
            lp = args.getParcelable("lpCountListModel");
            ArrayList<LpAllocationModel> list = args.getParcelableArrayList("list");
            if (list != null) {
                students = list;
            }
        }
        if (lp != null) {
            binding.subjectName.setText(lp.getCity() + " (" + lp.getState() + ")");
            binding.lpType.setText(lp.getCountry());
            binding.topicName.setText(lp.getLinkedin());
        }
        // The group and extra-faculty inputs belong to the allocation screen that shares the layout.
        binding.layoutAddFaculty.setVisibility(View.GONE);
        binding.edtGroupName.setVisibility(View.GONE);
        // Only the first student's dates are shown, though the new dates are sent for all of them.
        if (!students.isEmpty()) {
            LpAllocationModel first = students.get(0);
            binding.tvAllocationDate.setText(first.getAllocationDate());
            binding.tvAllocationTime.setText(first.getAllocationTime());
            binding.tvPreviousSubmissionDate.setText(first.getDeadlineDate());
            binding.tvPreviousSubmissionTime.setText(first.getDeadlineTime());
            binding.tvPreviousEvaluationDate.setText(first.getEvaluationDate());
            binding.tvPreviousEvaluationTime.setText(first.getEvaluationTime());
            if (!timePending) {
                binding.tvSubmissionDate.setText(first.getDeadlineDate());
                binding.tvSubmissionTime.setText(first.getDeadlineTime());
                binding.tvEvaluationDate.setText(first.getEvaluationDate());
                binding.tvEvaluationTime.setText(first.getEvaluationTime());
            }
        }
        binding.tvSubmissionDate.setOnClickListener(v -> pickDate(binding.tvSubmissionDate));
        binding.tvSubmissionTime.setOnClickListener(v -> pickTime(binding.tvSubmissionTime));
        binding.tvEvaluationDate.setOnClickListener(v -> pickDate(binding.tvEvaluationDate));
        binding.tvEvaluationTime.setOnClickListener(v -> pickTime(binding.tvEvaluationTime));
        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.submitData.setOnClickListener(v -> submit());
        return binding.getRoot();
    }

    private void pickDate(final TextView target) {
        // The picker opens on today's date, not on the date already in the field.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // DatePickerDialog gives a zero-based month, the same as Calendar uses, so no
            // adjustment is needed; the time of day is left at the current time.
            picked.set(year, month, day);
            target.setText(TimeStamps.formatLongDate(picked));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTime(final TextView target) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(requireContext(), (view, hour, minute) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(Calendar.HOUR_OF_DAY, hour);
            picked.set(Calendar.MINUTE, minute);
            // The same "h:mma" form the list shows and the deny path sends.
            target.setText(new SimpleDateFormat("h:mma", Locale.US).format(picked.getTime()));
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    private void submit() {
        String submissionDate = binding.tvSubmissionDate.getText().toString();
        String submissionTime = binding.tvSubmissionTime.getText().toString();
        String evaluationDate = binding.tvEvaluationDate.getText().toString();
        String evaluationTime = binding.tvEvaluationTime.getText().toString();
        // With timePending false the fields are prefilled, so this check only fails then if the
        // first student's values are empty.
        if (submissionDate.isEmpty() || submissionTime.isEmpty() || evaluationDate.isEmpty() || evaluationTime.isEmpty()) {
            DialogHelper.showOkDialog(requireContext(), ResourceUtils.getString(R.string.select_valid_dates));
            return;
        }
        if (!ConnectivityUtils.isNetworkAvailable()) {
            DialogHelper.showOkDialog(requireContext(), ResourceUtils.getString(R.string.internet_alert));
            return;
        }
        try {
            // Built before the loader appears, so a JSON failure is only logged and leaves no
            // dialog open.
            JSONArray array = new JSONArray();
            for (LpAllocationModel student : students) {
                JSONObject obj = new JSONObject();
                obj.put("studentid", student.getStudentId());
                obj.put("lpId", student.getLpId());
                obj.put("lpType", student.getLpType());
                obj.put("submissiondate", submissionDate);
                obj.put("submissiontime", submissionTime);
                obj.put("evaluationdate", evaluationDate);
                obj.put("evaluationtime", evaluationTime);
                // Per-student values come from the model; every other key has the same value in
                // each object.
                obj.put("facultyid", "0");
                obj.put("groupType", isGroup ? "Group" : "Individual");
                obj.put("groupName", isGroup ? student.getGroupName() : "NA");
                obj.put("isallow", "Y");
                obj.put("feedback", "");
                array.put(obj);
            }
            loader = DialogHelper.createLoadingDialog(requireContext());
            loader.show();
            // The reply, success or failure, arrives through onFlagged, which does not check the
            // request code.
            new WebServiceCaller(149, this).postJsonArray(Request.Method.PUT, LeaveImageMapper.MobileApiUrls.updateLatesubmissionUrl, array);
        } catch (Exception e) {
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        // Dismissed first so it never outlives the request, whatever the outcome.
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
        if (isError) {
            // There is no context once the sheet is detached, and the error is then not shown.
            if (getContext() != null) {
                DialogHelper.showOkDialog(getContext(), ResourceUtils.getString(R.string.page_loading_error));
            }
            return;
        }
        if (callback != null) {
            callback.onDone();
        }
        // Allows state loss because the reply can arrive after the host saved its state, when a
        // plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
