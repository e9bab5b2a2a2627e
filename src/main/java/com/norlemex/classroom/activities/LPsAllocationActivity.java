/*
 * Runs a three-step screen that allocates one learning parameter to a set of students and posts
 * the allocation to the server. onCreate registers a receiver, reads the learning parameter detail
 * and subject data from the intent, and builds a non-swipeable pager of a timings page, a students
 * page and a scps page. Previous and Next move between them, and Next only advances when the
 * current page's isActive() returns true. The pages' values arrive through the DataCallback
 * methods: onEightStrings stores dates, times, group and faculty, onEntriesReady stores the
 * students and batch, and onFiveStrings stores the scps fields, creates the loading dialog and
 * calls postAllocation. postAllocation either requests a token under the same action name the
 * receiver listens for, or posts with request type 48, whose reply onFlagged turns into a success
 * or failure alert.
 */
package com.norlemex.classroom.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabFragmentAdapter2;
import com.norlemex.classroom.databinding.PagerBinding;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.faculty.LpTimingsAllocationFragment;
import com.norlemex.classroom.faculty.ScpsAllocationFragment;
import com.norlemex.classroom.faculty.StudentLpAllocationFragment;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.listeners.DataCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.model.FeedbackDetail;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.services.FetchAdditionalService;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LPsAllocationActivity extends BaseActivity implements FlaggedCallback, DataCallback {

    private PagerBinding binding;
    /**
     * Index of the visible pager page, 0 to 2; the buttons change it and then move the pager to
     * the same index.
     */
    private int currentPage = 0;
    private String lpName;
    private String subjectName;
    private String subjectCode;
    private String subjectId;
    private String lpTypeName;
    private Boolean isGroupActivity;
    private String groupName;
    /**
     * Never changed here, so every student entry carries the same feedback, empty by default.
     */
    private String feedback = "";
    private String allocateDate;
    private String allocateTime;
    /**
     * companyId, productId, scpsTopic, sectorId and serviceId start as "" so their isEmpty checks
     * in postAllocation leave the keys out until onFiveStrings fills them.
     */
    private String companyId = "";
    private String deadlineDate;
    private String deadlineTime;
    private String evaluationDate;
    private String evaluationTime;
    private String facultyId;
    private String learningParameterId;
    private String productId = "";
    private String scpsTopic = "";
    private String sectorId = "";
    private String serviceId = "";
    private ArrayList<ScheduleItem> selectedStudents = new ArrayList<>();
    /**
     * timingsPage, studentsPage and scpsPage each reference a fragment that is also a Checkable,
     * and the Next button uses isActive() on them.
     */
    private Checkable timingsPage;
    private Checkable studentsPage;
    private Checkable scpsPage;
    private int learningParameterType;
    private String batchId;
    private boolean hasEvaluation;
    private FeedbackDetail lpDetail;
    private Context context;
    /**
     * Result handed to setResult in onBackPressed: 0 from onCreate, and -1 (Activity.RESULT_OK)
     * after a successful allocation.
     */
    private int resultCode;
    // Posts the allocation again once the allocation broadcast arrives
    BroadcastReceiver allocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compared without case; the filter in onCreate registers only this one action.
            if (intent.getAction().equalsIgnoreCase("POST_LP_ALLOCATED")) {
                postAllocation();
            }
        }
    };
    /**
     * Only created in onFiveStrings, and postAllocation and onFlagged call it, so it must exist
     * before either runs.
     */
    Dialog progressDialog;

    /**
     * The first argument always gets the selected dot and the other two get the unselected one, so
     * callers choose the highlighted indicator by argument order.
     */
    private void updateDots(ImageView imageView1, ImageView imageView2, ImageView imageView3) {
        Drawable selectedDot = ResourceUtils.getDrawable(R.drawable.selecteditem_dot);
        Drawable unselectedDot = ResourceUtils.getDrawable(R.drawable.nonselecteditem_dot);
        // A null theme or any value other than "white" keeps the default drawables set above.
        if (AppPreferences.getString("currentAppTheme") != null) {
            if (AppPreferences.getString("currentAppTheme").equals("white")) {
                selectedDot=ResourceUtils.getDrawable(R.drawable.selecteditem_dot_white);
                unselectedDot=ResourceUtils.getDrawable(R.drawable.nonselecteditem_dot_lightblack);
            } else {
                selectedDot = ResourceUtils.getDrawable(R.drawable.selecteditem_dot);
                unselectedDot= ResourceUtils.getDrawable(R.drawable.nonselecteditem_dot);
            }
        }
        imageView1.setImageDrawable(selectedDot);
        imageView2.setImageDrawable(unselectedDot);
        imageView3.setImageDrawable(unselectedDot);
    }

    /**
     * Needs binding to be set, so it can only run after setContentView in bindEvents.
     */
    private void showHeaderTitles(String title, String subtitle) {
        setSupportActionBar(binding.appBar.toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding.appBar.setTitle(title);
        binding.appBar.setSubtitle(subtitle);
        binding.appBar.appBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        //Set default screen by tag to the current activity for Firebase logging.
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        try {
            // The layout must be bound first because showHeaderTitles, setupPager and
            // bindClickListeners all read views from binding.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_lps_allocation);
            //Get data from intent extra
            Intent intent = getIntent();
            // The learning parameter id comes from the detail's location, group mode from
            // isActive() and evaluation from isPublished().
            lpDetail = intent.getParcelableExtra("AllLPlist");
            learningParameterId = lpDetail.getLocation();
            lpTypeName = intent.getStringExtra("learningParametertypename");
            subjectId = intent.getStringExtra("subject_id");
            lpName = lpDetail.getTitle();
            subjectName = intent.getStringExtra("SubjectName");
            subjectCode = intent.getStringExtra("SubjectCode");
            isGroupActivity = lpDetail.isActive();
            hasEvaluation = lpDetail.isPublished();
            // Falls back to 0 if the extra is absent.
            learningParameterType = intent.getIntExtra("learningParametertype", 0);

            //set titles for header banner
            showHeaderTitles(subjectName + " ("+subjectCode+")", lpTypeName+" "+ ResourceUtils.getString(R.string.allocation));

            //default arrow and progress
            binding.btnNext.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_arrow_right_white), null);
            binding.btnPrevious.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_arrow_left_disabled), null, null, null);

            //set pages to process
            setupPager();

            //set click for next prev
            bindClickListeners();

        } catch (Exception e) {
            // Any exception stops the rest of the setup and is only logged.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Holds the page navigation, keeping currentPage, the pager, the dots and the button look in
     * step.
     */
    private void bindClickListeners() {
        //previous button handle
        binding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On page 0 Previous does nothing.
                if (currentPage > 0) {
                    AppUtils.hideKeyboard(LPsAllocationActivity.this);
                    currentPage--;
                    // Page 0 has no earlier page, so Previous gets the disabled arrow and hint
                    // colour.
                    if (currentPage == 0) {
                        updateDots(binding.indicator1, binding.indicator2, binding.indicator3);
                        binding.btnPrevious.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_arrow_left_disabled), null, null, null);
                        binding.btnPrevious.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
                    } else if (currentPage == 1) {
                        binding.btnNext.setCompoundDrawablesWithIntrinsicBounds(null, null,androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_white), null);
                        binding.btnNext.setText(ResourceUtils.getString(R.string.next));
                        updateDots(binding.indicator2, binding.indicator1, binding.indicator3);
                    }
                    binding.viewPager.setCurrentItem(currentPage);
                }
            }
        });

        //Bind the LP name to the layout
        binding.setSubtitle(lpName);
        //Next button handle
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: on page 0 currentPage becomes 1; if timingsPage.isActive() is false it
                // drops back to 0 and the pager does not move.
                if (currentPage < 2) {
                    //handle keyboard on button click
                    AppUtils.hideKeyboard(LPsAllocationActivity.this);
                    currentPage++;
                    if (currentPage == 1) {
                        if (timingsPage.isActive()) {
                            binding.btnPrevious.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_arrow_left_white), null, null, null);
                            binding.btnPrevious.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
                            updateDots(binding.indicator2, binding.indicator1, binding.indicator3);
                            binding.viewPager.setCurrentItem(currentPage);
                        } else {
                            currentPage--;
                        }
                    } else if (currentPage == 2) {
                        // Page 2 is the last, so Next loses its arrow and reads "Allocate".
                        if (studentsPage.isActive()) {
                            updateDots(binding.indicator3, binding.indicator1, binding.indicator2);
                            binding.btnNext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            binding.btnNext.setText("Allocate");
                            binding.viewPager.setCurrentItem(currentPage);
                        } else {
                            currentPage--;
                        }
                    }
                } else if (currentPage == 2) {
                    // On the last page Next calls only isActive() on the scps page, and its result
                    // is not used.
                    scpsPage.isActive();
                }
            }
        });
        // Starting state highlights the first indicator to match page 0.
        updateDots(binding.indicator1, binding.indicator2, binding.indicator3);
    }

    //Set up the three allocation pages
    private void setupPager() {
        try {
            TabFragmentAdapter2 adapter = new TabFragmentAdapter2(this.getSupportFragmentManager());
            // The timings page gets the group flag, evaluation flag and the detail's response
            // count and rating.
            timingsPage = LpTimingsAllocationFragment.newInstance(isGroupActivity, subjectId, learningParameterType, hasEvaluation, lpDetail.getTotalResponses(), lpDetail.getAverageRating());
            adapter.addFragment((androidx.fragment.app.Fragment) timingsPage);
            studentsPage = StudentLpAllocationFragment.newInstance(subjectId, String.valueOf(learningParameterType), learningParameterId);
            adapter.addFragment((androidx.fragment.app.Fragment) studentsPage);
            scpsPage = ScpsAllocationFragment.newInstance();
            adapter.addFragment((androidx.fragment.app.Fragment) scpsPage);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setCurrentItem(currentPage);
            // Swiping is off so only the buttons change pages, which keeps currentPage equal to
            // the pager position.
            binding.viewPager.setSwipeEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Needs progressDialog and the date, time, group and faculty fields from onEightStrings to be
     * set before it runs.
     */
    private void postAllocation() {
        try {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            JSONObject paramObject = new JSONObject();
            JSONArray leadArray = new JSONArray();
            //Prepare payload for post
            for (ScheduleItem item : selectedStudents) {
                JSONObject jsonObject = new JSONObject();
                // The user id and campus id are read through a new UserDao for each entry.
                jsonObject.put("AddedBy", new UserDao().getUser().getUserId());
                if (!productId.isEmpty()) {
                    jsonObject.put("product_id", productId);
                }

                jsonObject.put("Feedback", feedback);
                jsonObject.put("GroupName", groupName);
                // Empty dates become "01-01-1900" and empty times "00:00"; the fields themselves
                // are overwritten, so later students and any later call see the default.
                if (allocateDate.isEmpty()) allocateDate = "01-01-1900";
                jsonObject.put("allocate_date", allocateDate);
                if (allocateTime.isEmpty()) allocateTime = "00:00";
                jsonObject.put("allocate_time", allocateTime);
                jsonObject.put("campus_id", new UserDao().getUser().getCampusId());
                if (!companyId.isEmpty()) {
                    jsonObject.put("company_id", companyId);
                }
                if (deadlineDate.isEmpty()) deadlineDate = "01-01-1900";
                jsonObject.put("deadLine_date", deadlineDate);
                if (deadlineTime.isEmpty()) deadlineTime = "00:00";
                jsonObject.put("deadLine_time", deadlineTime);
                // Evaluation falls back to the deadline after the deadline's own default, e.g.
                // both empty give evaluation "01-01-1900" and "00:00".
                if (evaluationDate.isEmpty()) evaluationDate = deadlineDate;
                jsonObject.put("evaluation_date", evaluationDate);
                if (evaluationTime.isEmpty()) evaluationTime = deadlineTime;
                jsonObject.put("evaluation_time", evaluationTime);
                jsonObject.put("batch_id", batchId);
                jsonObject.put("faculty_id", facultyId);

                jsonObject.put("learningParameterId", learningParameterId);
                if (!productId.isEmpty()) {
                    jsonObject.put("product_id", productId);
                }
                if (!scpsTopic.isEmpty()) {
                    jsonObject.put("scps_topic", scpsTopic);
                }
                // section_id is taken from the item's name and student_id from its id.
                jsonObject.put("section_id", item.getName());
                if (!sectorId.isEmpty()) {
                    jsonObject.put("sector_id", sectorId);
                }
                if (!serviceId.isEmpty()) {
                    jsonObject.put("service_id", serviceId);
                }
                jsonObject.put("student_id", item.getId());
                jsonObject.put("subject_id", subjectId);
                leadArray.put(jsonObject);
            }
            // The top level repeats campus, learning parameter and group alongside the per-student
            // array.
            paramObject.put("Lead", leadArray);
            paramObject.put("campus_id", new UserDao().getUser().getCampusId());
            paramObject.put("learningParameterId", learningParameterId);
            paramObject.put("GroupName", groupName);
            paramObject.put("learningParametertype", learningParameterType);
            AppLogger.logInfo("Request Json: " + paramObject.toString());
            //call service for allocation
            if (AuthManager.Companion.isTokenValid()) {
                AuthManager.Companion.requestToken("POST_LP_ALLOCATED");
            } else {
                new WebServiceCaller(
                        48, this
                )
                        .postJsonVerbose(Request.Method.POST, LeaveImageMapper.MobileApiUrls.lpAllocationUrl, paramObject);
            }
        } catch (Exception e) {
            // Errors while building or sending are only logged, and the progress dialog is left as
            // it is.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Note the mapping: s3 becomes scpsTopic and s4 becomes serviceId; a new loading dialog is
     * created each time before posting.
     */
    @Override
    public void onFiveStrings(String s, String s1, String s2, String s3, String s4) {
        this.progressDialog = DialogHelper.createLoadingDialog(context);
        sectorId = s;
        productId = s1;
        companyId = s2;
        serviceId = s4;
        scpsTopic = s3;
        postAllocation();
    }

    /**
     * Note the order: s4 is the evaluation time and s5 the evaluation date.
     */
    @Override
    public void onEightStrings(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        allocateDate = s;
        allocateTime = s1;
        deadlineDate = s2;
        deadlineTime = s3;
        evaluationTime = s4;
        evaluationDate = s5;
        groupName = s6;
        facultyId = s7;
    }

    /**
     * Keeps the caller's list as is, so postAllocation reads whatever it holds at posting time.
     */
    @Override
    public void onEntriesReady(ArrayList<ScheduleItem> arrayList, String s) {
        selectedStudents = arrayList;
        batchId = s;
    }

    /**
     * Error replies expect msg to be a VolleyError and always show a failure alert; success
     * replies expect a JSONObject and are only handled for type 48.
     */
    @Override
    public void onFlagged(boolean isError, Object msg, int type) {
        AlertBottomSheet alert = new AlertBottomSheet(context, null, null, true, null);
        try {
            if (isError) {
                com.android.volley.VolleyError error = (com.android.volley.VolleyError) msg;
                alert.setTitle(ResourceUtils.getString(R.string.lp_allocation_fail));
                alert.setListener(new PageListener() {
                    @Override
                    public void onPageNext() {
                        alert.dismiss();
                    }

                    @Override
                    public void onPagePrevious() {

                    }
                });
                alert.show();
            } else {
                JSONObject message = (JSONObject) msg;
                if (type == 48) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // lastInsertedId 1 means success and 2 means failure; a missing key also means
                    // failure, and any other value shows the alert without setting a title or
                    // listener.
                    if (message.has("lastInsertedId")) {
                        int id = message.getInt("lastInsertedId");
                        if (id == 1) {
                            // SUCCESS
                            alert.setTitle(ResourceUtils.getString(R.string.lp_allocation_success));
                            alert.setListener(new PageListener() {
                                @Override
                                public void onPageNext() {
                                    // The result code is set before onBackPressed so setResult
                                    // delivers -1 to the caller.
                                    resultCode = -1;
                                    onBackPressed();
                                }

                                @Override
                                public void onPagePrevious() {

                                }
                            });
                        } else if (id == 2) {
                            // FAILED
                            alert.setTitle(ResourceUtils.getString(R.string.lp_allocation_fail));
                            alert.setListener(new PageListener() {
                                @Override
                                public void onPageNext() {
                                    alert.dismiss();
                                }

                                @Override
                                public void onPagePrevious() {

                                }
                            });
                        }
                    } else {
                        alert.setTitle(ResourceUtils.getString(R.string.lp_allocation_fail));
                        alert.setListener(new PageListener() {
                            @Override
                            public void onPageNext() {
                                alert.dismiss();
                            }

                            @Override
                            public void onPagePrevious() {

                            }
                        });
                    }
                    alert.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            // A cast or JSON error also ends in the failure alert.
            alert.setTitle(ResourceUtils.getString(R.string.lp_allocation_fail));
            alert.setListener(new PageListener() {
                @Override
                public void onPageNext() {
                    alert.dismiss();
                }

                @Override
                public void onPagePrevious() {

                }
            });
            alert.show();
        } finally {
            // Runs on every path, so the loading dialog never stays up after a reply.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    //overide toolbar home back button click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow, enabled in showHeaderTitles, takes the same path as the device
        // back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //overide physical device button click
    @Override
    public void onBackPressed() {
        // setResult comes before super.onBackPressed so the result is attached before the activity
        // finishes.
        Intent output = new Intent();
        setResult(resultCode, output);
        super.onBackPressed();
        closeScreen();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //add onscreen keyboard hide option
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The receiver is registered before bindEvents so a token response can reach
        // postAllocation.
        IntentFilter filter = new IntentFilter();
        //Add allocate activity action
        filter.addAction("POST_LP_ALLOCATED");
        //Register receiver for the allocation broadcast
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the receiver must state its export mode; RECEIVER_NOT_EXPORTED
            // limits it to broadcasts from this app.
            registerReceiver(allocationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(allocationReceiver, filter);
        }
        // context must be set before bindEvents, since the button listeners, onFiveStrings and
        // onFlagged all use it.
        context = this;
        resultCode = 0;
        bindEvents();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // On the way out it starts FetchAdditionalService and unregisters the receiver registered
        // in onCreate.
        super.onDestroy();
        //Fetch additional data
        startService(new Intent(this, FetchAdditionalService.class));
        //unregister receiver
        unregisterReceiver(allocationReceiver);
    }
}
