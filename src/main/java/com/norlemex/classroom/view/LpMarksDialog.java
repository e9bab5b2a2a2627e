/*
 * Shows a bottom sheet with a student's marks for one learning parameter: one row per evaluation,
 * a total row and the feedback text. newInstance stores the id and type as arguments. setupDialog
 * inflates the layout, sizes the sheet, reads those arguments, registers marksReceiver and calls
 * fetchMarks. fetchMarks either asks AuthManager for a token, whose broadcast reaches
 * marksReceiver and calls fetchMarks again, or sends request code 40, whose reply goes to
 * onFlagged and then showMarks. onAttach must set context before setupDialog uses it, and
 * onDismiss unregisters the receiver that setupDialog registered.
 */
package com.norlemex.classroom.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.LpsObtainedMarksAdapter;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.MarksSheetBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.SubjectInfo;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.NumberUtils;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FlaggedCallback so WebServiceCaller can hand the request-40 reply back to onFlagged.
 */
public class LpMarksDialog extends BottomSheetDialogFragment implements FlaggedCallback {
    /**
     * Read once per instance and used in setupDialog to choose how the close icon drawable is
     * built.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    private MarksSheetBinding binding;
    private Context context;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Rows of the marks table, which reuse SubjectInfo: title holds the evaluation type, code the
     * out-of marks and slot the obtained marks. showMarks replaces the list on each call.
     */
    private ArrayList<SubjectInfo> marks;
    /**
     * These start as empty strings and are overwritten from the arguments in setupDialog; the type
     * must hold an integer, because setupDialog parses it.
     */
    String learningParameterId = new String(), learningParameterType = new String();
    /**
     * Student id from UserDao, set in setupViews and sent in the marks URL.
     */
    String userId = new String();

    /**
     * The keys must match the ones read in setupDialog, including the lowercase t in
     * learningParametertype.
     */
    public static LpMarksDialog newInstance(String learningParameterId, String learningParameterType) {
        LpMarksDialog fragment = new LpMarksDialog();
        Bundle bundle = new Bundle();
        bundle.putString("learningParameterId", learningParameterId);
        bundle.putString("learningParametertype", learningParameterType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs when AuthManager broadcasts the action that fetchMarks passed to requestToken, so the
     * marks request is tried again; an exception from the retry is printed, not rethrown.
     */
    BroadcastReceiver marksReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("GET_STUDENTS_LPS_OBTAINED_MARKS_TOKEN")) {
                try {
                    fetchMarks();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Hiding the sheet by dragging goes through the same dismiss() call as the close button.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                LpMarksDialog.this.dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        try {
            View view;
            // Uses the context saved in onAttach; if context is null this line throws, and the
            // catch below leaves the dialog without this content.
            binding = (MarksSheetBinding) DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),R.layout.bottom_sheet_dialog_view_lps_marks, null,false);
            view = binding.getRoot();

            //set view
            dialog.setContentView(view);

            //find the sheet
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof BottomSheetBehavior)
                ((BottomSheetBehavior) behavior).setBottomSheetCallback(sheetCallback);
            /*make the sheet full screen
             */
            final View parentView = (View) view.getParent();
            parentView.setFitsSystemWindows(true);
            sheetBehavior = BottomSheetBehavior.from(parentView);
      /*
      calculate the height available to the sheet to open.and set the sheet height.
       */
            view.measure(0, 0);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            // The peek height is the full display height in pixels, so the collapsed sheet already
            // covers the screen.
            sheetBehavior.setPeekHeight(height);
            if ((layoutParams.getBehavior()) instanceof BottomSheetBehavior) {
                //set callback for bottom sheet events
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) layoutParams.getBehavior();
                bottomSheetBehavior.setBottomSheetCallback(sheetCallback);
            }

            // Below Lollipop the vector close icon is built through VectorDrawableCompat.
            if(sdkVersion>= Build.VERSION_CODES.LOLLIPOP)
            {
                binding.ivCloseSheet.setBackground(ResourceUtils.getDrawable(R.drawable.ic_close_black));
            }
            else
            {
                VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_close_black, null);
                binding.ivCloseSheet.setBackground(drawable);
            }
            Bundle bundle = getArguments();
            if(bundle != null) {
                learningParameterId = bundle.getString("learningParameterId");
                learningParameterType = bundle.getString("learningParametertype");
            }
            AppLogger.logDebug("LP ID: "+learningParameterId);
            AppLogger.logDebug("LP TYPE: "+learningParameterType);
            // Integer.parseInt throws on a null or non-numeric type; the catch below then skips
            // registering the receiver and the first fetch, and onDismiss only logs the failed
            // unregister.
            setupViews(Integer.parseInt(learningParameterType));

            IntentFilter intentFilters = new IntentFilter();
            intentFilters.addAction("GET_STUDENTS_LPS_OBTAINED_MARKS_TOKEN");
            // The receiver is registered before fetchMarks, so a token broadcast started by that
            // first call can reach it.
            getActivity().registerReceiver(marksReceiver,intentFilters);
            fetchMarks();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    private void setupViews(int lpType) {
        String typeLabel = AppUtils.getActivityTypeLabel(lpType);
        binding.setTitle(typeLabel + ": Marks");
        UserDao userDao = new UserDao();
        // getUser() must return a stored user; the marks URL uses its student id, not its user id.
        userId = userDao.getUser().getStudentId();
        marks = new ArrayList<>();
        binding.ivCloseSheet.setOnClickListener((v)->{
            dismiss();
        });
    }

    private void fetchMarks()
    {
        // With no network nothing is requested and the progress views stay as the layout set them.
        if(ConnectivityUtils.isNetworkAvailable())
        {
            // When isTokenValid returns true, a token request is made with this sheet's action
            // string and the fetch resumes through marksReceiver; otherwise the marks request is
            // sent directly.
            if(AuthManager.Companion.isTokenValid())
            {
                AuthManager.Companion.requestToken("GET_STUDENTS_LPS_OBTAINED_MARKS_TOKEN");
            } else {
                // WebServiceCaller passes request code 40 back to onFlagged, which sends only that
                // code on to showMarks.
                WebServiceCaller webServiceCaller = new WebServiceCaller(40,this);
                webServiceCaller.getJson(Request.Method.GET,MobileApiUrls.studentLPObtainedMarksUrl(userId,learningParameterId,learningParameterType));
            }
        }
    }

    @Override
    public void onFlagged(boolean hasError, Object response, int requestCode) {
        // The response is parsed only when hasError is false; true is ignored.
        if(!hasError) {
            try {
                // A reply that is not a JSONObject fails this cast and is only logged.
                JSONObject jsonObject = (JSONObject) response;
                if(requestCode == 40)
                {
                    showMarks(jsonObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(),e);
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void showMarks(JSONObject jsonObject) throws JSONException {
        Float totalOutOfMarks = 0.0f,
                totalObtainedMarks = 0.0f;
        marks = new ArrayList<>();
        // Feedback and ObtainedMarklist are required keys; if one is missing, JSONException goes
        // up to the catch in onFlagged and the progress views stay as they are.
        String feedback = jsonObject.getString("Feedback");
        JSONArray marksArray = jsonObject.getJSONArray("ObtainedMarklist");
        int length = marksArray.length();
        if (length>0) {
            for (int i = 0; i < length; i++) {
                JSONObject markObject = marksArray.getJSONObject(i);
                String evaluationType = markObject.getString("Evaluation_Type");
                String outOfMarks = markObject.getString("OutofMarks");
                String obtainedMarks = markObject.getString("ObtainedMarks");
                SubjectInfo markRow = new SubjectInfo();
                markRow.setTitle(evaluationType);
                markRow.setCode(outOfMarks);
                markRow.setSlot(obtainedMarks);
                // Marks arrive as strings and are summed as floats: rows (10, 7.5) and (20, 15)
                // give totals 30.0 and 22.5. A non-numeric value throws NumberFormatException, and
                // then no part of the table is shown.
                totalOutOfMarks += Float.parseFloat(outOfMarks);
                totalObtainedMarks += Float.parseFloat(obtainedMarks);
                marks.add(markRow);
            }
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.layoutMarksRecyclerView.setLayoutManager(manager);
            LpsObtainedMarksAdapter adapter = new LpsObtainedMarksAdapter(context, marks);
            binding.layoutMarksRecyclerView.setAdapter(adapter);
            // The total row reuses SubjectInfo with the same field mapping as the rows and is
            // bound apart from the list.
            SubjectInfo total = new SubjectInfo();
            total.setTitle("Total");
            // String.valueOf turns 30.0f into "30.0" before stripTrailingZero formats it.
            total.setCode(AppUtils.valueOrNA(NumberUtils.stripTrailingZero(String.valueOf(totalOutOfMarks))));
            total.setSlot(NumberUtils.stripTrailingZero(String.valueOf(totalObtainedMarks)));
            binding.setEvaluation(total);
            binding.setMarksValue(AppUtils.valueOrNA(feedback.trim()));
            binding.viewMarksProgressBar.setVisibility(View.GONE);
            binding.viewMarksProgressText.setVisibility(View.GONE);
            binding.viewMarksContentLayout.setVisibility(View.VISIBLE);
        }else {
            binding.viewMarksProgressBar.setVisibility(View.GONE);
            binding.viewMarksProgressText.setText(ResourceUtils.getString(R.string.no_marks_data));
            binding.viewMarksProgressText.setVisibility(View.VISIBLE);
            binding.viewMarksContentLayout.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved for the inflater in setupDialog and the layout manager and adapter in showMarks.
        this.context=context;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            // unregisterReceiver throws IllegalArgumentException when setupDialog failed before
            // registering; that case is only logged.
            getActivity().unregisterReceiver(marksReceiver);
        } catch (IllegalArgumentException e) {
            AppLogger.logError(e.getMessage(),e);
        }
    }
}
