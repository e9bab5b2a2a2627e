/*
 * Shows a faculty member's learning parameters for one section, subject and semester, with a
 * spinner choosing which of five types to list. bindEvents reads the intent extras, and each
 * spinner selection runs applyLpType and then loadLearningParameters, which either asks
 * AuthManager for a token or sends request 43 through WebServiceCaller. The JSON reply comes back
 * through onFlagged to handleLpResponse and populateLpList, which build Announcement rows for
 * FacultyLpsAdapter and switch between the list, empty and no-connection views. The progress
 * dialog and the swipe-refresh indicator are shared state that every exit from response handling
 * clears. A broadcast with the action "get_faculty_section_wise_tag", received while the screen is
 * resumed, repeats the current load.
 */
package com.norlemex.classroom.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.FacultyLpsAdapter;
import com.norlemex.classroom.databinding.ActivityViewFacultyLpsBaseBinding;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Announcement;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewFacultyLPsActivity extends BaseActivity implements FlaggedCallback {

    private Context context;
    private Dialog progressDialog;
    /**
     * lpType is the type currently loaded (1 to 5) and is what refreshes reuse; paramType is only
     * the starting type from the intent; lpColor is the row color handed to the adapter.
     */
    private int lpType, lpColor, paramType;
    private String lpTypeName, sectionId, subjectId, semesterId;
    private ActivityViewFacultyLpsBaseBinding binding;
    private ArrayList<Announcement> lpList;
    private FacultyLpsAdapter lpAdapter;

    /**
     * Gets its single action in bindEvents, and is registered with refreshReceiver in onResume and
     * unregistered in onPause.
     */
    private IntentFilter filter = new IntentFilter();

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads with the stored lpType, so the type last picked is fetched again. The action
            // string is the same tag that loadLearningParameters passes to
            // AuthManager.Companion.requestToken.
            if ("get_faculty_section_wise_tag".equals(intent.getAction())) {
                try {
                    loadLearningParameters(sectionId, String.valueOf(lpType), subjectId, semesterId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The first argument drives the no-connection container. A null emptyMessage keeps whatever
     * text the empty view already shows. Example: (VISIBLE, GONE, GONE, null) shows only the
     * no-connection view.
     */
    private void updateViewVisibility(int loadingVisibility, int contentVisibility,
                                      int emptyVisibility, String emptyMessage) {
        binding.recyclerBinding.refreshLayout.setVisibility(contentVisibility);
        binding.noInternetBinding.container.setVisibility(loadingVisibility);
        binding.emptyBinding.emptyLayout.setVisibility(emptyVisibility);
        if (emptyMessage != null) {
            binding.emptyBinding.emptyMessageText.setText(emptyMessage);
        }
    }

    /**
     * Spinner positions 0 to 4 stand for types 1 to 5, hence paramType - 1 when selecting and
     * position + 1 in the listener; type 3 selects position 2.
     */
    private void setupLpSpinner(int paramType, String sectionId, String subjectId, String semesterId) {
        setAppBarElevation(binding.appBarBinding.appBarLayout);
        String[] lpArr = ResourceUtils.getStringArray(R.array.lps_array);
        ArrayAdapter lpAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lpArr);
        binding.lpsListSpinner.setAdapter(lpAdapter);
        binding.lpsListSpinner.setSelection(paramType - 1);
        // No other startup path calls loadLearningParameters, so the first fetch depends on this
        // listener firing for the spinner's selection. Each pick sets lpTypeName and lpColor
        // before loading, so the empty message and the row color match the new type.
        binding.lpsListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    applyLpType(position + 1);
                    loadLearningParameters(sectionId, String.valueOf(position + 1), subjectId, semesterId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Sets the name and color for the starting type right away, so they are in place before
        // any selection callback runs.
        applyLpType(paramType);
        binding.sectionNameText.setText(getIntent().getStringExtra("SectionName"));
    }

    private void setupToolbar(String subjectName) {
        setSupportActionBar(binding.appBarBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // The title goes into the app bar binding, because the action bar's own title display is
        // turned off just above.
        binding.appBarBinding.setTitle(subjectName);
    }

    /**
     * The blocking dialog appears only when no swipe refresh is running, so a pull-to-refresh
     * shows just its own indicator. lpType is stored only when the network is available, before
     * the request, so a later refresh or broadcast repeats this type.
     */
    private void loadLearningParameters(String sectionId, String lpType, String subjectId, String semesterId) {
        if (!binding.recyclerBinding.refreshLayout.isRefreshing()) {
            progressDialog = DialogHelper.createLoadingDialog(context);
            progressDialog.show();
        }
        if (ConnectivityUtils.isNetworkAvailable()) {
            this.lpType = Integer.parseInt(lpType);
            // When isTokenValid reports true, the only step here is a token request under the tag
            // the broadcast receiver filters on, and no web request is sent. Otherwise request
            // code 43 goes out directly, built with the stored user's id.
            if (AuthManager.Companion.isTokenValid()) {
                AuthManager.Companion.requestToken("get_faculty_section_wise_tag");
            } else {
                new WebServiceCaller(43, this).getJson(
                        Request.Method.GET, MobileApiUrls.facultySectionWiseLearningParamsUrl(
                                new UserDao().getUser().getId(), lpType, subjectId, sectionId, semesterId)
                );
            }
        } else {
            // Offline: only the no-connection view is shown, and both loading indicators are
            // cleared.
            updateViewVisibility(View.VISIBLE, View.GONE, View.GONE, null);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (binding.recyclerBinding.refreshLayout.isRefreshing()) {
                binding.recyclerBinding.refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * There are three outcomes. If the list key is present, the array goes to populateLpList. A
     * non-empty object without that key shows the empty view naming the type. A null or empty
     * object shows an error bottom sheet and the no-connection view. The sheet is built on every
     * call but shown only in that last case.
     */
    private void handleLpResponse(JSONObject jsonObject) {
        try {
            AlertBottomSheet bottomSheet = new AlertBottomSheet(context, null,
                    ResourceUtils.getString(R.string.something_wrong), true, null);
            if (jsonObject != null && jsonObject.length() > 0) {
                if (jsonObject.has("FacultySectionWiseLearningParametersList")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("FacultySectionWiseLearningParametersList");
                    populateLpList(jsonArray);
                } else {
                    updateViewVisibility(View.GONE, View.GONE, View.VISIBLE,
                            getString(R.string.no_lps, lpTypeName));
                }
            } else {
                bottomSheet.show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (binding.recyclerBinding.refreshLayout.isRefreshing()) {
                    binding.recyclerBinding.refreshLayout.setRefreshing(false);
                }
                updateViewVisibility(View.VISIBLE, View.GONE, View.GONE,
                        ResourceUtils.getString(R.string.no_connection));
            }
        } catch (Exception e) {
            // A missing field in any item makes getString throw a JSONException, which lands here;
            // no new adapter is set, so the list keeps what it showed before.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (binding.recyclerBinding.refreshLayout.isRefreshing()) {
                binding.recyclerBinding.refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Rebuilds lpList from scratch on each call and sets a new adapter and layout manager instead
     * of updating the old ones. Announcement fields are reused: body and author hold the created
     * date and time, imageUrl and linkUrl the allocate date and time, tag and note the deadline
     * date and time, and footer the student count.
     */
    private void populateLpList(JSONArray jsonArray) throws JSONException {
        lpList = new ArrayList<>();
        int length = jsonArray.length();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                Announcement lp = new Announcement();
                String title = jsonObj.getString("lpTitle");
                String subTitle = jsonObj.getString("topic");
                String createdDate = jsonObj.getString("created_date");
                String createdTime = jsonObj.getString("created_time");
                String submittedDate = jsonObj.getString("allocate_date");
                String submittedTime = jsonObj.getString("allocate_time");
                String deadLineDate = jsonObj.getString("deadLine_date");
                String deadLineTime = jsonObj.getString("deadLine_time");
                String submissionCount = jsonObj.getString("no_of_students");
                // Only values that valueOrNA does not turn into "NA" are reformatted. Dates go
                // from "yyyy-MM-dd'T'HH:mm:ss" to "dd MMM yyyy", and times from "hh:mma" to
                // "h:mma"; for example, "09:30AM" becomes "9:30AM".
                if (isValidValue(createdDate)) {
                    createdDate = TimeStamps.reformatDate(
                            createdDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
                }
                if (isValidValue(createdTime)) {
                    createdTime = TimeStamps.reformatDate(
                            createdTime, "hh:mma", "h:mma");
                }
                if (isValidValue(submittedDate)) {
                    submittedDate = TimeStamps.reformatDate(
                            submittedDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
                }
                if (isValidValue(submittedTime)) {
                    submittedTime = TimeStamps.reformatDate(
                            submittedTime, "hh:mma", "h:mma");
                }
                if (isValidValue(deadLineDate)) {
                    deadLineDate = TimeStamps.reformatDate(
                            deadLineDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
                }
                if (isValidValue(deadLineTime)) {
                    deadLineTime = TimeStamps.reformatDate(
                            deadLineTime, "hh:mma", "h:mma");
                }
                // Types 3 and 4, viva and pre-reading in applyLpType, show no deadline, so both
                // deadline values are blanked before being stored.
                if (lpType == 4 || lpType == 3) {
                    deadLineDate = "";
                    deadLineTime = "";
                }
                lp.setTitle(AppUtils.valueOrNA(title));
                lp.setSubtitle(AppUtils.valueOrNA(subTitle));
                lp.setBody(AppUtils.valueOrNA(createdDate));
                lp.setAuthor(AppUtils.valueOrNA(createdTime));
                lp.setImageUrl(AppUtils.valueOrNA(submittedDate));
                lp.setLinkUrl(AppUtils.valueOrNA(submittedTime));
                lp.setTag(AppUtils.valueOrNA(deadLineDate));
                lp.setNote(AppUtils.valueOrNA(deadLineTime));
                lp.setFooter(AppUtils.valueOrNA(submissionCount));
                lpList.add(lp);
            }
            // The adapter takes lpColor as it is at this moment, so applyLpType must already have
            // run for the current type.
            lpAdapter = new FacultyLpsAdapter(lpList, context, lpColor);
            binding.recyclerBinding.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.recyclerBinding.list.setAdapter(lpAdapter);
            updateViewVisibility(View.GONE, View.VISIBLE, View.GONE, null);
        } else {
            // An empty array counts as no items, the same as a reply without the list key.
            updateViewVisibility(View.GONE, View.GONE, View.VISIBLE, getString(R.string.no_lps, lpTypeName));
        }
    }

    private boolean isValidValue(String value) {
        return !"NA".equals(AppUtils.valueOrNA(value));
    }

    /**
     * Values outside 1 to 5 match no case and leave the previous name and color in place; before
     * any valid call those are null and 0.
     */
    private void applyLpType(int paramType) {
        switch (paramType) {
            case 1:
                lpTypeName = ResourceUtils.getString(R.string.assignment);
                lpColor = ResourceUtils.getColor(R.color.colorAssignment);
                break;
            case 2:
                lpTypeName = ResourceUtils.getString(R.string.caseStudy);
                lpColor = ResourceUtils.getColor(R.color.colorCaseStudy);
                break;
            case 3:
                lpTypeName = ResourceUtils.getString(R.string.viva);
                lpColor = ResourceUtils.getColor(R.color.colorViva);
                break;
            case 4:
                lpTypeName = ResourceUtils.getString(R.string.preReading);
                lpColor = ResourceUtils.getColor(R.color.colorPreReading);
                break;
            case 5:
                lpTypeName = ResourceUtils.getString(R.string.presentation);
                lpColor = ResourceUtils.getColor(R.color.colorPresentation);
                break;
        }
    }

    @Override
    public void onFlagged(boolean isError, Object result, int requestCode) {
        try {
            if (!isError) {
                JSONObject jsonObject = (JSONObject) result;
                if (requestCode == 43) {
                    handleLpResponse(jsonObject);
                }
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (binding.recyclerBinding.refreshLayout.isRefreshing()) {
                binding.recyclerBinding.refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            context = this;
            bindEvents();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, so broadcasts are received only while the screen is in the
        // foreground.
        unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        try {
            binding = DataBindingUtil.setContentView(ViewFacultyLPsActivity.this, R.layout.activity_view_faculty_lps);
            filter.addAction("get_faculty_section_wise_tag");
            String subjectName = getIntent().getStringExtra("SubjectName");
            paramType = getIntent().getIntExtra("learningParametertype", 0);
            sectionId = getIntent().getStringExtra("section_id");
            subjectId = getIntent().getStringExtra("subject_id");
            semesterId = getIntent().getStringExtra("semester_id");

            setupToolbar(subjectName);

            setupLpSpinner(paramType, sectionId, subjectId, semesterId);

            // A pull-to-refresh reuses the stored lpType and the ids read from the intent.
            binding.recyclerBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        loadLearningParameters(sectionId, String.valueOf(lpType), subjectId, semesterId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            setRefreshColors(binding.recyclerBinding.refreshLayout);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

}
