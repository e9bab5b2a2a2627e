/*
 * Shows the allocation rows for one learning parameter of a subject, each with topic, section,
 * student count and title. bindEvents fills the header and toolbar from intent extras, creates the
 * loading dialog, wires the retry button and calls fetchData. fetchData shows the dialog and
 * switches to the no-internet layout when offline. Responses arrive in onFlagged, where action
 * code 50 goes through handleResponse and populateList, which map each JSON row to a Payload for
 * AllocatedLpAdapter. updateViews switches between the list, no-internet and empty layouts and is
 * the only place the dialog is dismissed.
 */
package com.norlemex.classroom.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.AllocatedLpAdapter;
import com.norlemex.classroom.databinding.ActivityFacultyManageAllocatedLpsBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Payload;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacultyManageAllocatedLpsActivity extends BaseActivity implements FlaggedCallback {
    private Context context;


    private ActivityFacultyManageAllocatedLpsBinding binding;

    /**
     * Created in bindEvents before fetchData runs; fetchData calls isShowing on it, so it must
     * exist by then.
     */
    private Dialog progressDialog;

    /**
     * Rebuilt from scratch on every populateList call.
     */
    private ArrayList<Payload> topicList;
    private String topic, lpTitle, subjectId, subjectName, subjectCode, learningParameterType;


    /**
     * The first argument sets the no-internet container, the second the list and the third the
     * empty layout. A non-null message replaces the empty-layout text and null keeps the current
     * text, and every call dismisses the dialog.
     */
    private void updateViews(int progressbarVisibility, int parentLayoutVisibility, int emptyLayoutVisibility, String message) {

        binding.listLayout.list.setVisibility(parentLayoutVisibility);
        binding.noInternetLayout.container.setVisibility(progressbarVisibility);
        binding.emptyLayout.emptyLayout.setVisibility(emptyLayoutVisibility);

        if (message != null) {
            binding.emptyLayout.emptyMessageText.setText(message);
        }
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Hides the action bar's own title and shows the title and subtitle in the app bar layout's
     * views instead.
     */
    private void setToolbarTitle(String title, String subtitle) {
        setSupportActionBar(binding.appBarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding.appBarLayout.setTitle(title);
        binding.appBarLayout.setSubtitle(subtitle);
        binding.appBarLayout.subtitleText.setVisibility(View.VISIBLE);
    }




    /**
     * Only the status field decides. PIBMSUCESS fills the list from facultyManageAllocatedList and
     * PIBMFAIL shows the empty layout with its current text. A missing or other status changes no
     * view, so the dialog stays up.
     */
    private void handleResponse(JSONObject response) {

        try {
            if (response.has("status")) {
                String responseCode = response.getString("status");
                if ("PIBMSUCESS".equals(responseCode)) {

                    populateList(response.getJSONArray("facultyManageAllocatedList"));

                } else if ("PIBMFAIL".equals(responseCode)) {
                    updateViews(View.GONE, View.GONE, View.VISIBLE,null);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Every row needs topic, SectionName, no_of_students and lpTitle, or getString throws and
     * handleResponse logs the error. These map to key, value, extra and note in that order, each
     * passed through AppUtils.valueOrNA.
     */
    private void populateList(JSONArray jsonArray) throws JSONException {
        topicList = new ArrayList<>();
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                Payload payload = new Payload();
                payload.setKey(AppUtils.valueOrNA(jsonObject.getString("topic")));
                payload.setValue(AppUtils.valueOrNA(jsonObject.getString("SectionName")));
                payload.setExtra(AppUtils.valueOrNA(jsonObject.getString("no_of_students")));
                payload.setNote(AppUtils.valueOrNA(jsonObject.getString("lpTitle")));

                topicList.add(payload);
            }

            // A new layout manager and adapter are set on each call, replacing whatever list was
            // shown before.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.listLayout.list.setLayoutManager(mLayoutManager);

            AllocatedLpAdapter allocatedLpAdapter = new AllocatedLpAdapter(topicList, context);
            binding.listLayout.list.setAdapter(allocatedLpAdapter);

            updateViews(View.GONE, View.VISIBLE, View.GONE,null);
        } else {
            // An empty array shows the empty layout with the for_allocation text instead of an
            // empty list.
            updateViews(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.for_allocation));
        }
    }

    private void setupListeners() {

        binding.noInternetLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    fetchData();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });

        // Pull-to-refresh is disabled, so the retry button is the only way to reload.
        binding.listLayout.refreshLayout.setEnabled(false);
    }

    /**
     * Shows the dialog unless it is already showing. When offline it switches to the no-internet
     * layout, and updateViews dismisses the dialog.
     */
    private void fetchData() {
        try {
            if (!progressDialog.isShowing())
                progressDialog.show();

            try {
                if (ConnectivityUtils.isNetworkAvailable()) {

                    JSONObject requestBody = new JSONObject();

                } else {
                    updateViews(View.VISIBLE, View.GONE, View.GONE, null);
                }
            } catch (Exception e) {

                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    /**
     * When isError is true, the no-internet layout is shown with internet_alert. Otherwise only action
     * code 50 is handled.
     */
    @Override
    public void onFlagged(boolean isError, Object responseObject, int actionCode) {
        try {
            if (!isError) {
                // A success response must be a JSONObject; a failed cast is caught and logged
                // below.
                JSONObject response = (JSONObject) responseObject;
                if (actionCode == 50) {
                    handleResponse(response);
                }
            } else {
                updateViews(View.VISIBLE, View.GONE, View.GONE, ResourceUtils.getString(R.string.internet_alert));
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeScreen();
    }


    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.context = this;
        bindEvents();

        initViews();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Home is consumed here, so super never handles it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void initViews() {
        ClassRoomAppController.getAnalytics()
            .setCurrentScreen(this, getClass().getSimpleName(), null);
    }

    @Override protected void bindEvents() {
        try {
            binding = DataBindingUtil.setContentView(this,  R.layout.activity_faculty_manage_allocated_lps);

            Intent intent = getIntent();

            // Created before fetchData, which is called at the end of this method and needs the
            // dialog.
            progressDialog = DialogHelper.createLoadingDialog(context);
            subjectId = intent.getStringExtra("subject_id");
            subjectName = intent.getStringExtra("SubjectName");
            subjectCode = intent.getStringExtra("SubjectCode");
            learningParameterType = intent.getStringExtra("learningParametertypename");

            topic = intent.getStringExtra("topic");
            lpTitle = intent.getStringExtra("lpTitle");

            binding.lpTitleText.setText(lpTitle);
            binding.topicText.setText(topic);

            // Example: subject name Physics and code PH101 give the title Physics (PH101 ).
            setToolbarTitle(subjectName + " (" + subjectCode + " )", learningParameterType + " " + ResourceUtils.getString(R.string.allocation));

            setupListeners();
            fetchData();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

}
