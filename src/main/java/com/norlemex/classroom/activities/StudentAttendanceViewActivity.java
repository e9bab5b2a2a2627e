/*
 * Hosts one of two attendance fragments under a dashboard app bar. bindEvents reads
 * attendance_source: 0 shows DateWiseAttendanceFragment for the current month and year, and 1
 * shows StudentSubjectWiseAttendanceFragment with the semester id. The user id comes from the
 * UserId extra, or else from the stored user's auth token. Fragments report their title through
 * onStringFlag, which updates the bar after a delay and shows a month subtitle only for the
 * date-wise fragment. Tapping that subtitle opens the month-year picker from BaseActivity.
 */
package com.norlemex.classroom.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.AppBarDashboardBinding;
import com.norlemex.classroom.faculty.DateWiseAttendanceFragment;
import com.norlemex.classroom.faculty.StudentSubjectWiseAttendanceFragment;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StudentAttendanceViewActivity extends BaseActivity implements StringFlagCallback {

    private AppBarDashboardBinding binding;
    private Context context;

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

    /**
     * Uses a home-as-up button and hides the default title, because titleText and subtitleText
     * carry the text. initDefaultMonthYear is called here, after the action bar is set.
     */
    private void setupToolbar() {
        try {
            setSupportActionBar(binding.toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            initDefaultMonthYear();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The home arrow acts as back. Other items fall through to the superclass.
            if (id == android.R.id.home) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the subtitle view to the inherited month-year picker.
     */
    private void setupDateClick() {
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonthYearPicker(StudentAttendanceViewActivity.this, binding.subtitleText);
            }
        });
    }

    /**
     * Posts the update with a 500 ms delay on the UI thread, so it runs after the calling
     * fragment's own work. The subtitle shows the month from getCurrentCalendar, formatted as a
     * month abbreviation and a four-digit year, only while the active fragment is the date-wise
     * one; for any other fragment it is hidden.
     */
    @Override
    public void onStringFlag(final String text, boolean resetDate) {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // appBarLayout is null-checked before its elevation is zeroed and reapplied.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && binding.appBarLayout != null) {
                        binding.appBarLayout.setElevation(0);
                        setAppBarElevation(binding.appBarLayout);
                    }
                    if (getActiveFragment() instanceof DateWiseAttendanceFragment) {
                        binding.subtitleText.setVisibility(View.VISIBLE);
                        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy");
                        String nowDate = sdf.format(getCurrentCalendar().getTime());
                        binding.subtitleText.setText(nowDate);
                        String key = "KEY_STUDENTS_DATE_WISE_TUTORIAL";
                        // The hint is shown every time this runs while the key is unset. This
                        // class only reads the key and never writes it.
                        if (!AppPreferences.getTutorialBoolean(key)) {
                            showActionMessage(StudentAttendanceViewActivity.this, binding.subtitleText, Gravity.CENTER, ResourceUtils.getString(R.string.student_date_wise_date_icon_help));
                        }
                    } else {
                        binding.subtitleText.setVisibility(View.GONE);
                    }
                    binding.titleText.setText(text);
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.app_bar_dashboard);
            // Puts a drop-down arrow at the end of the subtitle. setupDateClick makes that
            // subtitle open the picker.
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down), null);
            setupToolbar();
            Intent intent = getIntent();
            // A missing extra gives 0, which selects the date-wise fragment.
            int attendance_source = intent.getIntExtra("attendance_source", 0);
            String UserId, UserName;
            // The presence of UserId decides the source. Without it, the name is empty and the id
            // is the stored user's auth token turned into a String.
            if (intent.hasExtra("UserId")) {
                UserId = intent.getStringExtra("UserId");
                UserName = intent.getStringExtra("UserName");
            } else {
                UserDao userDao = new UserDao();
                Member userModel = userDao.getUser();
                UserName = "";
                UserId = String.valueOf(userModel.getAuthToken());
            }
            String semesterId = intent.getStringExtra("semester_id");
            showAttendanceFragment(attendance_source, UserId, UserName, semesterId);
            setupDateClick();
            setLeaveListener(tutorialListener);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void showAttendanceFragment(int attendance_source, String userId, String userName, String semesterId) {
        Fragment f;
        // Stores the semester id in the inherited selectedDate field before the fragment is
        // created.
        this.selectedDate = semesterId;
        switch (attendance_source) {
            case 0:
                // month and year are inherited fields set from the current calendar.
                // Calendar.MONTH is zero-based, so January gives 0.
                Calendar calendar = getCurrentCalendar();
                month = calendar.get(Calendar.MONTH);
                year = calendar.get(Calendar.YEAR);
                f = DateWiseAttendanceFragment.newInstance(month, year, userId);
                break;
            case 1:
                f = StudentSubjectWiseAttendanceFragment.newInstance(userId, userName, semesterId);
                break;
            // Any other source value passes null to replaceFragment.
            default:
                f = null;
                break;
        }
        replaceFragment(f, R.id.dashboardFragmentContainer, false);
    }

    /**
     * Registered as the leave listener in bindEvents, and its callback does nothing.
     */
    TriggerCallback tutorialListener = new TriggerCallback() {
        @Override
        public void onTriggered() {

        }
    };
}
