/*
 * Runs a three-page stepper (form, calendar, summary) whose pages report back through
 * LessonCallback; the form's values are kept in fields and posted as one JSON leave at the end.
 * Both network calls, loading an edited leave and posting, follow the same path. pendingRequest
 * names the call, a token renewal answers through authReceiver, which runs that call again, and
 * WebServiceCaller's result arrives in onFlagged, sorted by request code. Calendar selections live
 * in CalendarDao and are cleared on opening and after a successful post.
 */
package com.norlemex.classroom.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabFragmentAdapter2;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.CalendarDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.StepperBaseBinding;
import com.norlemex.classroom.faculty.ApplyLeaveFragment;
import com.norlemex.classroom.faculty.LeavePlanningFragment;
import com.norlemex.classroom.faculty.LeaveSummaryFragment;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.listeners.ClearCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.LessonCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.model.CalendarDay;
import com.norlemex.classroom.model.CourseCategory;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.FileUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Applies for a leave (or edits one, with "leave_Id" and "is_edit_leave") in three steps: the
 * leave form, the days on the calendar and a summary. The last step's Ok posts the leave.
 */
public class ApplyLeaveActivity extends BaseActivity implements LessonCallback, ClearCallback, FlaggedCallback {

    /**
     * The broadcast action that AuthManager answers on when a token is requested; it stays
     * registered for the activity's whole life.
     */
    private static final String TOKEN_TAG = "auth_apply_leave";
    /**
     * Request codes that onFlagged and authReceiver use to tell loading an edited leave apart from
     * posting one.
     */
    private static final int LEAVE_DETAILS_REQUEST = 165;
    private static final int APPLY_LEAVE_REQUEST = 166;

    private StepperBaseBinding binding;
    private Dialog progressDialog;
    private TabFragmentAdapter2 adapter;
    private LeavePlanningFragment planningFragment;
    private LeaveSummaryFragment summaryFragment;
    /**
     * Empty for a new leave, which is then posted as "0"; the value always goes into editLeaveUrl.
     */
    private String leaveId = "";
    private boolean isEditLeave;
    /**
     * The call to run again after a token renewal; each call sets it before its connectivity
     * check.
     */
    private int pendingRequest;

    /**
     * Set by step one in onLessonLoaded and read by postLeave, so a post needs step one to have
     * reported first.
     */
    private CourseCategory leaveType;
    private String subject;
    private String message;
    private ArrayList<Attachment2> attachments;
    private ArrayList<ApprovalItem> approvers;
    private boolean isOtherType;

    /**
     * On a renewed token, runs again whichever call was pending, with anything other than the
     * details request counting as a post. A failed renewal ends in an error message that keeps the
     * screen open.
     */
    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("result", false)) {
                if (pendingRequest == LEAVE_DETAILS_REQUEST) {
                    fetchLeave();
                } else {
                    postLeave();
                }
            } else {
                hideProgress();
                showMessage(ResourceUtils.getString(R.string.something_wrong), false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registered before bindEvents, which may already start the edit load and its token
            // request; any exception leaves the screen in whatever state it had reached.
            registerReceiver(authReceiver, new IntentFilter(TOKEN_TAG));
            bindEvents();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(authReceiver);
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_leave);
        progressDialog = DialogHelper.createLoadingDialog(this);
        leaveId = getIntent().getStringExtra("leave_Id");
        if (leaveId == null) {
            leaveId = "";
        }
        isEditLeave = getIntent().getBooleanExtra("is_edit_leave", false);
        // The calendar step keeps its selection in the database; a new application starts empty.
        new CalendarDao().clearSelections();

        setSupportActionBar(binding.appBarBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding.appBarBinding.setTitle(ResourceUtils.getString(R.string.leave));

        binding.stepperPager.setStepperedViewPagerCallback(this);
        binding.stepperPager.setOkButtonText(ResourceUtils.getString(R.string.submit1));
        // Edit mode needs both the flag and a non-empty id, otherwise a blank form is shown. In
        // edit mode the pages are built only after the leave loads, in onFlagged.
        if (isEditLeave && !leaveId.isEmpty()) {
            fetchLeave();
        } else {
            setupSteps(ApplyLeaveFragment.newInstance());
        }
    }

    private void setupSteps(ApplyLeaveFragment formFragment) {
        planningFragment = new LeavePlanningFragment();
        summaryFragment = new LeaveSummaryFragment();
        adapter = new TabFragmentAdapter2(getSupportFragmentManager());
        adapter.addFragment(formFragment);
        adapter.addFragment(planningFragment);
        adapter.addFragment(summaryFragment);
        // The page order gives the step indices that moveToStep uses: 0 is the form, 1 the
        // calendar, 2 the summary. With three pages, a limit of 2 keeps all of them alive from any
        // position, so the fragments held in the fields keep their state.
        binding.stepperPager.setOffscreenPageLimit(2);
        binding.stepperPager.setAdapter(adapter);
    }

    /**
     * Loads the leave being edited; the form is built with its values.
     */
    private void fetchLeave() {
        pendingRequest = LEAVE_DETAILS_REQUEST;
        if (!ConnectivityUtils.isNetworkAvailable()) {
            // No connection here closes the screen once the message is confirmed, since there is
            // no leave to edit.
            showMessage(ResourceUtils.getString(R.string.internet_alert), true);
            return;
        }
        showProgress();
        if (!AuthManager.Companion.isTokenValid()) {
            new WebServiceCaller(LEAVE_DETAILS_REQUEST, this).getJson(Request.Method.GET, LeaveImageMapper.ApiUrls.editLeaveUrl(leaveId));
        } else {
            AuthManager.Companion.requestToken(TOKEN_TAG);
        }
    }

    private void moveToStep(int position) {
        binding.stepperPager.onPageChanged(position);
    }

    /**
     * Step one (the form) reports its values here.
     */
    @Override
    public void onLessonLoaded(CourseCategory subject, String selecteditem, String dap, ArrayList<Attachment2> attachments,
                               ArrayList<ApprovalItem> announcementCreatorsList, boolean isDone) {
        this.leaveType = subject;
        this.subject = selecteditem;
        this.message = dap;
        this.attachments = attachments;
        this.approvers = announcementCreatorsList;
        // isDone becomes isOtherType, which makes the post repeat the leave type's name in
        // other_Type.
        this.isOtherType = isDone;
        planningFragment.setLeaveData(subject, selecteditem, dap, attachments, announcementCreatorsList);
        moveToStep(1);
    }

    /**
     * Step two (the calendar) hands the form's values on once days are selected.
     */
    @Override
    public void onLessonLoaded(CourseCategory subject, String selecteditem, String dap, ArrayList<Attachment2> attachments,
                               ArrayList<ApprovalItem> announcementCreatorsList) {
        summaryFragment.setLeaveData(subject, selecteditem, dap, attachments, announcementCreatorsList);
        // The summary is filled and then checked through isActive before the pager moves to it.
        summaryFragment.isActive();
        moveToStep(2);
    }

    public void onNextStep(int position) {
        // Each step checks its own input and reports back through LessonCallback to move on.
        ((Checkable) adapter.getItem(position)).isActive();
    }

    public void onPreviousStep(int position) {
        // The pager has already moved back; nothing is kept from the later step.
    }

    @Override
    public void onItemChanged(int position) {
        onNextStep(position);
    }

    @Override
    public void onItemRemoved(int position) {
        onPreviousStep(position);
    }

    @Override
    public void onCleared() {
        pendingRequest = APPLY_LEAVE_REQUEST;
        if (!ConnectivityUtils.isNetworkAvailable()) {
            // The last step's Ok; with no connection the message keeps the screen open so the user
            // can try again.
            showMessage(ResourceUtils.getString(R.string.internet_alert), false);
            return;
        }
        showProgress();
        if (!AuthManager.Companion.isTokenValid()) {
            postLeave();
        } else {
            AuthManager.Companion.requestToken(TOKEN_TAG);
        }
    }

    /**
     * The days are the calendar's selected ranges (end dates exclusive, as the summary counts
     * them); leave_Day is "f" for a full day, "pre"/"post" for the first/second half.
     */
    private JSONArray buildLeaveDays() throws Exception {
        JSONArray days = new JSONArray();
        // Each range is a stored CalendarDay whose dates are read as MM-dd-yyyy and sent as
        // yyyy-MM-dd.
        ArrayList<CalendarDay> ranges = new CalendarDao().getSelectionRanges();
        for (CalendarDay day : ranges) {
            String start = TimeStamps.reformatDate(day.getStartDate(), "MM-dd-yyyy", "yyyy-MM-dd");
            Calendar endCal = TimeStamps.parseDateToCalendar(TimeStamps.reformatDate(day.getEndDate(), "MM-dd-yyyy", "yyyy-MM-dd"));
            // One day is taken off the stored end. Example: a one-day selection stored with the
            // next day as its end is sent with leave_From and leave_To on the same day.
            endCal.add(Calendar.DAY_OF_MONTH, -1);
            String end = TimeStamps.reformatDate(TimeStamps.formatShortDate(endCal), "MM-dd-yyyy", "yyyy-MM-dd");
            String leaveType = String.valueOf(day.getLeaveType());
            // Type 2 maps to pre, 3 to post, and any other value to f.
            String leaveDay = leaveType.equals("2") ? "pre" : leaveType.equals("3") ? "post" : "f";
            JSONObject object = new JSONObject();
            object.put("leave_From", start + "T00:00:00");
            object.put("leave_To", end + "T00:00:00");
            object.put("leave_Day", leaveDay);
            days.put(object);
        }
        return days;
    }

    /**
     * One attachment is sent as it is; several go in one zip, the form the edit screen unpacks.
     */
    private void putAttachment(JSONObject body) throws Exception {
        if (attachments == null || attachments.isEmpty()) {
            // With no attachment, the name NA is sent with empty content.
            body.put("leave_filename", "NA");
            body.put("leaveFileString", "");
            return;
        }
        File file;
        if (attachments.size() == 1) {
            // A single attachment is read directly from the path that getMimeType returns and
            // keeps its own file name.
            file = new File(attachments.get(0).getMimeType());
        } else {
            // Several attachments are zipped into the cache dir under a timestamped name, one
            // entry per attachment named by getName, copied in 8 KiB reads.
            file = new File(getCacheDir(), "leave_" + TimeStamps.compactTimestamp() + ".zip");
            ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[8192];
            for (Attachment2 attachment : attachments) {
                zip.putNextEntry(new ZipEntry(attachment.getName()));
                FileInputStream in = new FileInputStream(attachment.getMimeType());
                int read;
                while ((read = in.read(buffer)) != -1) {
                    zip.write(buffer, 0, read);
                }
                in.close();
                zip.closeEntry();
            }
            zip.close();
        }
        body.put("leave_filename", file.getName());
        // The chosen file is sent whole, Base64-encoded, alongside its name.
        body.put("leaveFileString", FileUtils.encodeFileToBase64(file.getAbsolutePath()));
    }

    private void postLeave() {
        try {
            Member user = new UserDao().getUser();
            AcademicPatternDao patternDao = new AcademicPatternDao();
            JSONObject body = new JSONObject();
            // New leaves send "0"; new and edited leaves both post to editLeaveUrl with the
            // current id.
            body.put("leave_Id", leaveId.isEmpty() ? "0" : leaveId);
            body.put("user_Id", user.getId());
            body.put("user_ref_id", user.getTitle());
            body.put("campus_Id", user.getAvatarUrl());
            // Batch and pattern are the current ones from AcademicPatternDao.
            body.put("batch_Id", patternDao.getCurrentBatchId());
            body.put("pattern_Id", patternDao.getCurrentPatternId());
            body.put("leave_Type_Id", leaveType.getId());
            body.put("leavename", leaveType.getName());
            body.put("other_Type", isOtherType ? leaveType.getName() : "");
            body.put("subject", subject);
            body.put("reason", message);
            body.put("leaveDays", buildLeaveDays());
            putAttachment(body);
            new WebServiceCaller(APPLY_LEAVE_REQUEST, this).postJson(Request.Method.POST, LeaveImageMapper.ApiUrls.editLeaveUrl(leaveId), body);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            // Any failure while building the body, for example leaveType never having been set by
            // step one, hides the spinner and shows an error without closing the screen.
            hideProgress();
            showMessage(ResourceUtils.getString(R.string.something_wrong), false);
        }
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        // The spinner is dismissed for every result first.
        hideProgress();
        try {
            if (isError) {
                // An error closes the screen only when the edited leave could not be loaded; a
                // failed post leaves it open.
                showMessage(ResourceUtils.getString(R.string.something_wrong), requestCode == LEAVE_DETAILS_REQUEST);
                return;
            }
            JSONObject response = (JSONObject) data;
            if (requestCode == LEAVE_DETAILS_REQUEST) {
                // other_Type is optional in the answer; the form is built from subject, reason,
                // leave type id and the leave id.
                String otherType = response.has("other_Type") ? response.getString("other_Type") : "";
                setupSteps(ApplyLeaveFragment.newInstance(response.getString("subject"), response.getString("reason"),
                        response.getInt("leave_Type_Id"), leaveId, otherType));
            } else if (requestCode == APPLY_LEAVE_REQUEST) {
                // Success is the status text PIBMSUCESS, compared ignoring case. Anything else
                // shows the server's message or a default text and leaves the screen open.
                if ("PIBMSUCESS".equalsIgnoreCase(response.getString("status"))) {
                    // The leave lists reload when they are shown again.
                    AppPreferences.putBoolean("leaveRefresh", true);
                    // Clears the calendar selection so the next application starts empty.
                    new CalendarDao().clearSelections();
                    Intent result = new Intent();
                    // Returns the caller's position extra, defaulting to 0.
                    result.putExtra("position", getIntent().getIntExtra("position", 0));
                    setResult(Activity.RESULT_OK, result);
                    showMessage(response.has("message") ? response.getString("message") : ResourceUtils.getString(R.string.addedSuccessfully), true);
                } else {
                    showMessage(response.has("message") ? response.getString("message") : ResourceUtils.getString(R.string.failed_to_add), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            showMessage(ResourceUtils.getString(R.string.something_wrong), false);
        }
    }

    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showMessage(String text, final boolean close) {
        AlertBottomSheet sheet = new AlertBottomSheet(this, null, text, true, new PageListener() {
            @Override
            public void onPageNext() {
                if (close) {
                    closeScreen();
                }
            }

            @Override
            public void onPagePrevious() {
            }
        });
        // Not cancelable, so the sheet closes only through its buttons; next ends the screen only
        // when close was asked for.
        sheet.setCancelable(false);
        sheet.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves exactly as back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
