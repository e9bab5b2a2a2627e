/*
 * Shows a student's class participation in one of two fragments, chosen by an integer intent
 * extra: a date-wise view for the current month and year, or a subject-wise view for a semester.
 * onCreate calls bindEvents, which inflates the layout, sets up the toolbar, takes the student's
 * id and name from the intent or falls back to the stored user, and shows the fragment. The
 * fragment reports its title back through onStringFlag, which after a one-second delay sets the
 * title. Only in the date-wise view does it also show a tappable month/year subtitle that opens a
 * picker.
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
import com.norlemex.classroom.faculty.DateWiseParticipationFragment;
import com.norlemex.classroom.faculty.SubjectWiseClassParticipationFragment;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

//This activity shows a student's class participation, date-wise or subject-wise
public class StudentClassParticipationsViewActivity extends BaseActivity implements StringFlagCallback {
    private Context context;
    private AppBarDashboardBinding binding;

    /**
     * Picks the fragment from source. With 2, the month and year come from getCurrentCalendar and
     * are passed with userId to the date-wise fragment. With 3, userId, name and semId go to the
     * subject-wise fragment. The chosen fragment is then placed in dashboardFragmentContainer.
     */
    private void showFragment(int source, String userId, String name, String semId) {
        Fragment fragment = null;
        selectedDate = semId;
        switch (source) {
            case 2:
                Calendar cal = getCurrentCalendar();
                // Calendar.MONTH is zero-based, so March is stored here as 2, not 3.
                month= cal.get(Calendar.MONTH);
                year=cal.get(Calendar.YEAR);
                fragment = new DateWiseParticipationFragment().newInstance(month,year,userId);
                break;
            case 3:
                fragment = SubjectWiseClassParticipationFragment.newInstance(userId, name, semId);
                break;
        }

        replaceFragment(fragment, R.id.dashboardFragmentContainer, false);
    }

    /**
     * Installs the binding's toolbar as the action bar with an up arrow and no built-in title,
     * since titleText and subtitleText carry the text; any exception is logged rather than
     * stopping creation.
     */
    private void setupToolbar() {
        try {
            setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // View elevation exists only from API 21, so both views are set to zero inside this check
        // before setAppBarElevation is called on the app bar layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (binding.appBarLayout != null) {
                binding.appBarLayout.setElevation(0);
                binding.toolbar.setElevation(0);
                setAppBarElevation(binding.appBarLayout);
            }
        }
            initDefaultMonthYear();
        } catch (Exception ex) {
           ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * Tapping the subtitle opens the month/year picker anchored to that view; the subtitle is
     * visible only while the date-wise fragment is active, as set in onStringFlag.
     */
    private void setupDateClick() {
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMonthYearPicker(StudentClassParticipationsViewActivity.this, binding.subtitleText);
            }
        });
    }

    @Override
    public void onStringFlag(String title, boolean flag) {
        try {
            // A no-argument Handler posts to the calling thread's looper; the 1000 ms delay means
            // the active fragment is checked a second later, not at call time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActiveFragment() instanceof DateWiseParticipationFragment) {
                        binding.subtitleText.setVisibility(View.VISIBLE);
                        // Formats the current calendar as a short month name followed by the
                        // four-digit year, in the device's default locale.
                        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy");
                        binding.subtitleText.setText(sdf.format(getCurrentCalendar().getTime()));
                        // The help hint on the subtitle appears while the tutorial flag for this
                        // screen still reads false.
                        if (!AppPreferences.getTutorialBoolean("STUDENTS_DATE_WISE_CLASS_PARTICIPANT_TUTORIAL")) {
                            showActionMessage(StudentClassParticipationsViewActivity.this, binding.subtitleText, Gravity.CENTER,
                                    ResourceUtils.getString(R.string.class_participation_date_wise_date_icon_help));
                        }
                    } else {
                        binding.subtitleText.setVisibility(View.GONE);
                    }
                    // The title is set in both branches, from the value the fragment passed in.
                    binding.titleText.setText(title);
                }
            }, 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            context = this;
            // bindEvents runs before initViews here, so the layout and fragment are in place
            // before the analytics screen is recorded.
            bindEvents();
            initViews();
        } catch (Exception ex) {
           ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            // The toolbar's up arrow acts as the back button; the item is still handed to the
            // superclass afterwards.
            if (menuItem.getItemId() == android.R.id.home) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        try {
            String userId = "";
            String name = "";
            // Inflation comes first because every later step, including setupToolbar and
            // setupDateClick, reads views from binding.
            binding = DataBindingUtil.setContentView(this, R.layout.app_bar_dashboard);
            // Puts a drop-down arrow at the right end of the subtitle to mark it as tappable.
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down), null);

            setupToolbar();

            Intent intent = getIntent();
            // The extra defaults to 0 when absent.
            int source = intent.getIntExtra("class_participation_source", 0);

            // With a UserId extra the screen shows that student and the UserName extra; otherwise
            // it shows the stored current user, and name stays the empty string.
            if (intent.hasExtra("UserId")) {
                userId = intent.getStringExtra("UserId");
                name = intent.getStringExtra("UserName");
            } else {
                UserDao u = new UserDao();
                userId = String.valueOf(u.getUser().getId());
            }

            String semId = intent.getStringExtra("semester_id");

            showFragment(source, userId, name, semId);

            setupDateClick();
            setLeaveListener(leaveListener);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }
}
