/*
 * Runs the signed-in dashboard. It shows a drawer whose entries depend on the stored user type, a
 * toolbar carrying an unread-notification badge, and a container where fragments are swapped in.
 * onCreate prepares the broadcast filter and month label and then calls bindEvents, which inflates
 * the layout, builds the toolbar, picks the first fragment, fills the drawer header and builds the
 * expandable menu. Every drawer path ends by replacing the fragment, opening another activity or
 * logging out. Fragments report back through onStringFlag, onStringReady and showTutorialHint, and
 * a receiver keeps the badge and avatar current.
 */
package com.norlemex.classroom.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.NavMenuAdapter;
import com.norlemex.classroom.databinding.DrawerNavigationBinding;
import com.norlemex.classroom.databinding.NavHeaderMainBinding;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.database2.NotificationDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.faculty.AddTopicAndSessionFragment;
import com.norlemex.classroom.faculty.AttendanceFragment;
import com.norlemex.classroom.faculty.BatchFragment;
import com.norlemex.classroom.faculty.ClassroomDetailFragment;
import com.norlemex.classroom.faculty.CourseDetailFragment;
import com.norlemex.classroom.faculty.EvaluationFragment;
import com.norlemex.classroom.faculty.FacultyDetailFragment;
import com.norlemex.classroom.faculty.FacultyInternListFragment;
import com.norlemex.classroom.faculty.FeedbackParameterFragment;
import com.norlemex.classroom.faculty.HomeFragment;
import com.norlemex.classroom.faculty.LateSubmissionFragment;
import com.norlemex.classroom.faculty.LeavesFragment;
import com.norlemex.classroom.faculty.MyClassParticipantFragment;
import com.norlemex.classroom.faculty.MyLeaveFragment;
import com.norlemex.classroom.faculty.MyMenteesFragment;
import com.norlemex.classroom.faculty.MySubmissionFragment;
import com.norlemex.classroom.faculty.NoDashboardFragment;
import com.norlemex.classroom.faculty.NotificationFragment;
import com.norlemex.classroom.faculty.PatternDetailsFragment;
import com.norlemex.classroom.faculty.StudentInternshipFragment;
import com.norlemex.classroom.faculty.SubCourseFragment;
import com.norlemex.classroom.faculty.SubjectsFragment;
import com.norlemex.classroom.faculty.TimeTableFragment;
import com.norlemex.classroom.faculty.TimeTableFragment2;
import com.norlemex.classroom.listeners.ReadyCallback;
import com.norlemex.classroom.listeners.StringCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.DrawerMenuItem;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.services.DataSyncService;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.BadgeDrawable;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.NotificationHelper;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Implementing both string callbacks lets hosted fragments push the toolbar title, the date
 * subtitle and the picker title into this activity without holding its views.
 */
public class DashBoardActivity extends BaseActivity implements StringFlagCallback, StringCallback {

    /**
     * Holds the three broadcast actions handled by updateReceiver. It is filled in onCreate before
     * bindEvents runs, because bindEvents registers the receiver with this filter.
     */
    IntentFilter intentFilter;
    /**
     * Set to the activity itself at the start of onCreate, before bindEvents. bindEvents reads it
     * for the drawer width, and setupExpandableMenu reads it when creating the adapter, so a null
     * here would throw there.
     */
    private Context appContext;
    private DrawerNavigationBinding binding;
    private NavHeaderMainBinding navHeaderBinding;
    /**
     * Supplied by a fragment through setTutorialListener. When the trigger for tutorial steps 2 to
     * 6 fires, its onReady is called so the fragment can move on, for example to its next hint. A
     * null listener is simply skipped.
     */
    private ReadyCallback tutorialListener;
    /**
     * Created in bindEvents and also added as a drawer listener in setupBaseViews, so the toolbar
     * indicator animates as the drawer slides.
     */
    private ActionBarDrawerToggle drawerToggle;
    private NavMenuAdapter expandableAdapter;
    /**
     * Last string given to onStringReady. When an ADM user taps the subtitle, it is passed to the
     * month-year picker.
     */
    private String title;
    /**
     * Top-level drawer entries in display order. The list position of each entry is its group
     * position in the ExpandableListView, and the click listeners depend on that.
     */
    private ArrayList<DrawerMenuItem> menuItems = new ArrayList<>();
    /**
     * Maps a group entry to its children. Lookups use the same instance that the build method put
     * in, and only entries built as groups have a key.
     */
    private HashMap<DrawerMenuItem, ArrayList<DrawerMenuItem>> subMenuItems = new HashMap<>();
    // Index of the notification entry, used to show its badge count
    private int lastMenuIndex = 0;

    /**
     * Replaces any earlier listener. Only one fragment at a time is told when a hint has been
     * dismissed.
     */
    public void setTutorialListener(ReadyCallback listener) {
        this.tutorialListener = listener;
    }

    /**
     * Only stores the string. Nothing on screen changes until the subtitle is tapped.
     */
    @Override
    public void onStringReady(String title) {
        this.title = title;
    }

    /**
     * Assigned in setupToolbar. updateReceiver calls setHomeAsUpIndicator on it, which works
     * because the receiver is registered later in bindEvents than setupToolbar runs.
     */
    ActionBar actionBar;

    /**
     * Called by fragments to set the toolbar title and to decide whether the month subtitle shows.
     * The subtitle text is whatever displayDate holds at that moment, not a value passed in.
     */
    @Override
    public void onStringFlag(String screenTitle, boolean showDate) {
        try {
            // setElevation exists only from Lollipop, hence the version check. Flattening the app
            // bar lets fragment content sit flush under the toolbar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && binding.navigationHeader.appBarLayout != null) {
                binding.navigationHeader.appBarLayout.setElevation(0);
            }
            // displayDate is set by updateMonthLabel to the current month, or elsewhere by the
            // month picker, so the label can lag behind if no one has updated it.
            if (showDate) {
                binding.navigationHeader.subtitleText.setVisibility(View.VISIBLE);
                binding.navigationHeader.subtitleText.setText(displayDate);
            } else {
                binding.navigationHeader.subtitleText.setVisibility(View.GONE);
            }
            binding.navigationHeader.titleText.setText(screenTitle);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Shows a one-time hint for a numbered step. A hint appears only while its AppPreferences flag
     * is still false, and the flag is written only when the trigger registered below fires, so a
     * hint keeps reappearing until it is dismissed.
     */
    public void showTutorialHint(int step) {
        try {
            // Steps 1, 2, 4, 5 and 6 have a hint here. Step 3 and any other number show nothing,
            // but the trigger below still handles step 3.
            switch (step) {
                case 1:
                    if (!AppPreferences.getTutorialBoolean("HOME_TUTORIAL")) {
                        // The anchor is found by the toolbar's child index, so adding or
                        // reordering views inside the toolbar changes which view the hint points
                        // at.
                        showActionMessage(this, binding.navigationHeader.toolbar.getChildAt(1), Gravity.CENTER, ResourceUtils.getString(R.string.home_help));
                    }
                    break;
                case 2:
                    if (!AppPreferences.getTutorialBoolean("TIME_TABLE_SUB_TITLE_TUTORIAL")) {
                        showActionMessage(this, binding.navigationHeader.subtitleText, Gravity.CENTER, ResourceUtils.getString(R.string.time_table_header_help));
                    }
                    break;

                case 4:
                    if (!AppPreferences.getTutorialBoolean("STUDENT_MY_ATTENDANCE_TUTORIAL")) {
                        // Steps 4, 5 and 6 all point at toolbar child 2. They differ only in their
                        // flag key and message.
                        showActionMessage(this, binding.navigationHeader.toolbar.getChildAt(2), Gravity.CENTER, ResourceUtils.getString(R.string.view_attendance_date_menu_help));
                    }
                    break;
                case 5:
                    if (!AppPreferences.getTutorialBoolean("STUDENT_MY_CLASS_PARTICIPANT_TUTORIAL")) {
                        showActionMessage(this, binding.navigationHeader.toolbar.getChildAt(2), Gravity.CENTER, ResourceUtils.getString(R.string.class_participation_date_icon_help));
                    }
                    break;
                case 6:
                    if (!AppPreferences.getTutorialBoolean("STUDENT_MY_CLASS_SUBMISSION_TUTORIAL")) {
                        showActionMessage(this, binding.navigationHeader.toolbar.getChildAt(2), Gravity.CENTER, ResourceUtils.getString(R.string.submission_date_icon_help));
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        // Registered after the switch whether or not a hint was shown, even when the switch threw.
        // The lambda captures step, so the trigger records the flag for the step that was
        // requested.
        setLeaveListener(new TriggerCallback() {
            @Override
            public void onTriggered() {
                try {
                    // Step 1 only records its flag. Steps 2 to 6 also call onReady on the current
                    // tutorial listener. Any other step number leaves preferences untouched.
                    switch (step) {
                        case 1:
                            AppPreferences.putTutorialBoolean("HOME_TUTORIAL", true);
                            break;
                        case 2:
                            AppPreferences.putTutorialBoolean("TIME_TABLE_SUB_TITLE_TUTORIAL", true);
                            if (getTutorialListener() != null) {
                                getTutorialListener().onReady();
                            }
                            break;
                        case 3:
                            // Step 3 has no hint above, but firing its trigger still sets this
                            // flag and notifies the listener.
                            AppPreferences.putTutorialBoolean("MY_SUBJECTS_TOOL_BAR_OPTION_TUTORIAL", true);
                            if (getTutorialListener() != null) {
                                getTutorialListener().onReady();
                            }
                            break;
                        case 4:
                            AppPreferences.putTutorialBoolean("STUDENT_MY_ATTENDANCE_TUTORIAL", true);
                            if (getTutorialListener() != null) {
                                getTutorialListener().onReady();
                            }
                            break;
                        case 5:
                            AppPreferences.putTutorialBoolean("STUDENT_MY_CLASS_PARTICIPANT_TUTORIAL", true);
                            if (getTutorialListener() != null) {
                                getTutorialListener().onReady();
                            }
                            break;
                        case 6:
                            AppPreferences.putTutorialBoolean("STUDENT_MY_CLASS_SUBMISSION_TUTORIAL", true);
                            if (getTutorialListener() != null) {
                                getTutorialListener().onReady();
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Read at trigger time rather than when the hint is shown, so a listener set in between is the
     * one that gets notified.
     */
    public ReadyCallback getTutorialListener() {
        return tutorialListener;
    }

    /**
     * Back closes the drawer first, then pops a fragment if the back stack has one. Only when
     * neither applies does it leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        } else {
            // Returns early when the helper reports a pop, so the splash flag below is not written
            // while the user is still inside the dashboard.
            if (popBackStackIfPresent(getSupportFragmentManager())) {
                return;
            }
        }
        // Written just before the activity finishes, the same flag that the logout paths set.
        AppPreferences.putBoolean("splashTheme", true);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The three actions match the strings tested in updateReceiver.onReceive. An action
            // added here needs a branch there to have any effect.
            intentFilter = new IntentFilter();
            intentFilter.addAction("update_read_status");
            intentFilter.addAction("update_profile_pic");
            intentFilter.addAction("clear_badge");
            appContext = this;
            // Runs before bindEvents so that displayDate already holds the current month when the
            // first fragment calls onStringFlag.
            updateMonthLabel();
            // bindEvents is called here by this class and does all layout and menu setup, so views
            // are unavailable until it returns.
            bindEvents();
            // The auth refresh is attempted only when online and only when isTokenValid says so.
            // It is never retried here.
            if (ConnectivityUtils.isNetworkAvailable() && AuthManager.Companion.isTokenValid()) {
                // Sits in the same try as the setup above. If bindEvents throws, it does so inside
                // its own try, so this refresh is still reached.
                AuthManager.Companion.refreshToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in bindEvents. The receiver stays live for the whole life of
        // the activity, including while it is in the background.
        unregisterReceiver(updateReceiver);
    }

    @Override
    protected void initViews() {
        // Reports this activity's simple class name as the current analytics screen. It is called
        // from setupBaseViews.
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, getClass().getSimpleName(), null);
    }

    /**
     * Order matters here: the layout must be set first because every later step reads binding. The
     * toolbar badge needs the unread count, the menu must exist before its badge count is set, and
     * listeners come last.
     */
    @Override
    protected void bindEvents() {
        try {
            // Sets the activity content and returns the generated binding. Any view access before
            // this line would fail.
            binding = (DrawerNavigationBinding) DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
            // The unread count is read once here. It drives both the toolbar badge and the drawer
            // entry's count, and later changes arrive through the update_read_status broadcast.
            int unReadNotificationCount = new NotificationDao().getUnreadCount();
            setupToolbar(unReadNotificationCount);

            binding.navigationHeader.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down),
                    null);

            drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.navigationHeader.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

            // syncState puts the toggle's own drawer indicator on the toolbar, which would cover
            // the badge icon that setupToolbar set. It is therefore skipped when there are unread
            // notifications. For example, a count of 3 keeps the badge, and a count of 0 shows the
            // normal toggle.
            if (unReadNotificationCount == 0) {
                drawerToggle.syncState();
            }
            setupBaseViews();
            // An intent marked as coming from a notification opens NotificationFragment directly.
            // Both branches skip the back stack, so pressing back from this first screen leaves
            // the activity.
            if ("intent_notification".equals(getIntent().getStringExtra("notification_intent_source"))) {
                replaceFragment(new NotificationFragment(), R.id.dashboardFragmentContainer, false);
            } else {
                showDefaultFragment(false);
            }

            DrawerLayout.LayoutParams navigationViewLayoutParams = (DrawerLayout.LayoutParams) binding.navigationView.getLayoutParams();
            // The drawer takes 75 percent of the screen width in pixels. The multiplication runs
            // before the integer division, so a 1080-pixel screen gives 81000 / 100 = 810 and a
            // 1081-pixel screen gives 81075 / 100 = 810.
            navigationViewLayoutParams.width = (appContext.getResources().getDisplayMetrics().widthPixels * 75 / 100);
            binding.navigationView.setLayoutParams(navigationViewLayoutParams);

            // Runs after the layout is set, since it reaches into the NavigationView's first
            // child.
            disableNavScrollbar();

            // Binds the drawer's existing header view rather than inflating a new one, so the
            // header from the layout is the one that gets the user data.
            navHeaderBinding = NavHeaderMainBinding.inflate(binding.navigationView.getHeaderView(0));
            Member user = new UserDao().getUser();
            navHeaderBinding.setUser(user);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The padding is in raw pixels, not dp, so the visible gap changes with screen
                // density.
                navHeaderBinding.avatar.setPadding(0, 45, 0, 0);
            }

            // Opens settings with request code 1008. onActivityResult checks that code for a
            // logout flag, and the drawer closes straight away so it is shut when the user comes
            // back.
            navHeaderBinding.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DashBoardActivity.this, SettingsActivity.class);
                    startActivityForResult(intent, 1008);
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    ClassRoomAppController.applyForwardTransition(DashBoardActivity.this);
                }
            });

            loadProfilePicture();
            // The receiver is registered only here. If an earlier step in this method throws, it
            // is never registered.
            registerReceiver(updateReceiver, intentFilter);

            // FTL builds the faculty menu, STF the staff menu and EXM the minimal menu. Any other
            // value, including an unknown code, gets the admin menu.
            String type = AppPreferences.getString("user_type");
            if (type.equals("FTL") || type.equals("FTL")) {
                buildFacultyMenu();
            } else if (type.equals("STF")) {
                buildStaffMenu();
            } else if (type.equals("EXM")) {
                buildMinimalMenu();
            } else {
                buildAdminMenu();
            }
            // Must follow the menu build, because the adapter is created from the lists that the
            // build method has just replaced.
            setupExpandableMenu();
            if (unReadNotificationCount > 0) {
                // Shows the unread count on the entry at lastMenuIndex. It is only called when the
                // count is above zero, matching the badge logic in setupToolbar.
                expandableAdapter.updateHeaderPosition(unReadNotificationCount, lastMenuIndex);
            }
            setupNavigationListeners();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings' own logout (request 1008) signs out as the drawer's logout entry does.
        if (requestCode == 1008 && data != null && data.getBooleanExtra("logout", false)) {
            navigateToMenuItem(21);
        }
    }

    /**
     * Lets the drawer toggle follow the drawer's slide, and reports the screen.
     */
    private void setupBaseViews() {
        binding.drawerLayout.addDrawerListener(drawerToggle);
        initViews();
    }

    /**
     * The faculty menu puts Home, Time Table and Subjects at positions 0 to 2, a Learning
     * Parameters group at 3, then Mentees, Leave, Notification and Logout. The notification entry
     * is at position 6, which becomes lastMenuIndex.
     */
    private void buildFacultyMenu() {
        try {
            menuItems = new ArrayList<>();
            subMenuItems = new HashMap<>();

            DrawerMenuItem homeItem = new DrawerMenuItem(1,
                    R.drawable.ic_home,
                    ResourceUtils.getString(R.string.home),
                    false,
                    0);
            menuItems.add(homeItem);

            DrawerMenuItem timeTableItem = new DrawerMenuItem(2,
                    R.drawable.ic_time_table,
                    ResourceUtils.getString(R.string.my_time_table),
                    false,
                    0);
            menuItems.add(timeTableItem);

            DrawerMenuItem subjectItem = new DrawerMenuItem(3,
                    R.drawable.ic_subject,
                    ResourceUtils.getString(R.string.my_subject),
                    false,
                    0);
            menuItems.add(subjectItem);

            // Learning Parameters group
            DrawerMenuItem learningParametersItem = new DrawerMenuItem(-1,
                    R.drawable.ic_learning_parmater,
                    ResourceUtils.getString(R.string.learning_parameters),
                    true,
                    0);
            menuItems.add(learningParametersItem);

            // Add sub-menu items for Learning Parameters
            ArrayList<DrawerMenuItem> learningParamSubItems = new ArrayList<>();
            learningParamSubItems.add(new DrawerMenuItem(4,
                    R.drawable.ic_menu_evaluation,
                    ResourceUtils.getString(R.string.evaluation),
                    false,
                    0));
            // This group has one child, Evaluation, with id 4. It is reached only through the
            // child click listener.
            subMenuItems.put(learningParametersItem, learningParamSubItems);

            DrawerMenuItem menteesItem = new DrawerMenuItem(9,
                    R.drawable.ic_people,
                    ResourceUtils.getString(R.string.mentees),
                    false,
                    0);
            menuItems.add(menteesItem);

            DrawerMenuItem leaveItem = new DrawerMenuItem(16,
                    R.drawable.ic_leaves,
                    ResourceUtils.getString(R.string.leaveManagement),
                    false,
                    0);
            menuItems.add(leaveItem);

            DrawerMenuItem notificationItem = new DrawerMenuItem(19,
                    R.drawable.ic_notifications,
                    ResourceUtils.getString(R.string.notification),
                    false,
                    0);
            menuItems.add(notificationItem);
            // Computed from the list size right after the notification entry is added, so
            // inserting entries above it moves the index along with it.
            lastMenuIndex = menuItems.size() - 1;

            DrawerMenuItem logoutItem = new DrawerMenuItem(21,
                    R.drawable.ic_logout,
                    ResourceUtils.getString(R.string.logout),
                    false,
                    0);
            menuItems.add(logoutItem);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * The staff menu is flat with no groups, so subMenuItems stays empty and child clicks never
     * navigate. Notification ends up at position 6.
     */
    private void buildStaffMenu() {
        try {
            menuItems = new ArrayList<>();
            subMenuItems = new HashMap<>();

            // Add menu items in order
            DrawerMenuItem homeItem = new DrawerMenuItem(1,
                    R.drawable.ic_home,
                    ResourceUtils.getString(R.string.home),
                    false,
                    0);
            menuItems.add(homeItem);

            DrawerMenuItem timeTableItem = new DrawerMenuItem(2,
                    R.drawable.ic_time_table,
                    ResourceUtils.getString(R.string.my_time_table),
                    false,
                    0);
            menuItems.add(timeTableItem);

            DrawerMenuItem attendanceItem = new DrawerMenuItem(6,
                    R.drawable.ic_class,
                    ResourceUtils.getString(R.string.attendance),
                    false,
                    0);
            menuItems.add(attendanceItem);

            DrawerMenuItem participantItem = new DrawerMenuItem(7,
                    R.drawable.ic_class_participation_menu,
                    ResourceUtils.getString(R.string.my_class_participants),
                    false,
                    0);
            menuItems.add(participantItem);

            DrawerMenuItem submissionItem = new DrawerMenuItem(8,
                    R.drawable.ic_submission,
                    ResourceUtils.getString(R.string.my_submissions),
                    false,
                    0);
            menuItems.add(submissionItem);

            // Uses the same id 16 as the faculty Leave entry. navigateToMenuItem tells them apart
            // by user type, sending STF to MyLeaveFragment and others to LeavesFragment.
            DrawerMenuItem leavesItem = new DrawerMenuItem(16,
                    R.drawable.ic_leaves,
                    ResourceUtils.getString(R.string.my_leaves),
                    false,
                    0);
            menuItems.add(leavesItem);

            DrawerMenuItem notificationItem = new DrawerMenuItem(19,
                    R.drawable.ic_notifications,
                    ResourceUtils.getString(R.string.notification),
                    false,
                    0);
            menuItems.add(notificationItem);
            lastMenuIndex = menuItems.size() - 1;

            DrawerMenuItem logoutItem = new DrawerMenuItem(21,
                    R.drawable.ic_logout,
                    ResourceUtils.getString(R.string.logout),
                    false,
                    0);
            menuItems.add(logoutItem);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * The EXM menu has only Home and Logout. lastMenuIndex is not assigned here, so it keeps its
     * value, which is 0 (the Home entry) on a newly created activity.
     */
    private void buildMinimalMenu() {
        try {
            menuItems = new ArrayList<>();
            subMenuItems = new HashMap<>();

            // Add menu items for external members
            DrawerMenuItem homeItem = new DrawerMenuItem(1,
                    R.drawable.ic_home,
                    ResourceUtils.getString(R.string.home),
                    false,
                    0);
            menuItems.add(homeItem);

            DrawerMenuItem logoutItem = new DrawerMenuItem(21,
                    R.drawable.ic_logout,
                    ResourceUtils.getString(R.string.logout),
                    false,
                    0);
            menuItems.add(logoutItem);


        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * The admin menu puts Home at position 0, the Masters group at 1, Batch at 2, Notification at
     * 3 and Logout at 4, so lastMenuIndex becomes 3.
     */
    private void buildAdminMenu() {
        try {
            menuItems = new ArrayList<>();
            subMenuItems = new HashMap<>();

            // Add menu items in order
            DrawerMenuItem homeItem = new DrawerMenuItem(1,
                    R.drawable.ic_home,
                    ResourceUtils.getString(R.string.home),
                    false,
                    0);
            menuItems.add(homeItem);

            // Masters group
            DrawerMenuItem mastersGroup = new DrawerMenuItem(-1,
                    R.drawable.ic_android,
                    ResourceUtils.getString(R.string.masters),
                    true,
                    0);
            menuItems.add(mastersGroup);

            // Add sub-menu items for Masters
            ArrayList<DrawerMenuItem> mastersSubItems = new ArrayList<>();
            // Child order here is the on-screen order, not id order. That is why id 35 sits
            // between 23 and 24.
            mastersSubItems.add(new DrawerMenuItem(22,
                    R.drawable.ic_android,
                    ResourceUtils.getString(R.string.course),
                    false,
                    0));
            mastersSubItems.add(new DrawerMenuItem(23,
                    R.drawable.ic_android,
                    ResourceUtils.getString(R.string.subCourse),
                    false,
                    0));
            mastersSubItems.add(new DrawerMenuItem(35,
                    R.drawable.ic_android,
                    ResourceUtils.getString(R.string.pattern),
                    false,
                    0));
            mastersSubItems.add(new DrawerMenuItem(24,
                    R.drawable.ic_android,
                    ResourceUtils.getString(R.string.faculty),
                    false,
                    0));
            mastersSubItems.add(new DrawerMenuItem(25,
                    R.drawable.ic_android,
                    ResourceUtils.getString(R.string.classRooms),
                    false,
                    0));
            // Id 32 has no case in navigateToMenuItem, so tapping this child only closes the
            // drawer.
            mastersSubItems.add(new DrawerMenuItem(32,
                    R.drawable.ic_android,
                    ResourceUtils.getString(R.string.importSubjects),
                    false,
                    0));
            mastersSubItems.add(new DrawerMenuItem(33,
                    R.drawable.ic_android,
                    ResourceUtils.getString(R.string.sessionConfiguration),
                    false,
                    0));
            subMenuItems.put(mastersGroup, mastersSubItems);

            DrawerMenuItem batchItem = new DrawerMenuItem(34,
                    R.drawable.ic_help,
                    ResourceUtils.getString(R.string.batch),
                    false,
                    0);
            menuItems.add(batchItem);

            DrawerMenuItem notificationItem = new DrawerMenuItem(19,
                    R.drawable.ic_notifications,
                    ResourceUtils.getString(R.string.notification),
                    false,
                    0);
            menuItems.add(notificationItem);
            lastMenuIndex = menuItems.size() - 1;

            DrawerMenuItem logoutItem = new DrawerMenuItem(21,
                    R.drawable.ic_logout,
                    ResourceUtils.getString(R.string.logout),
                    false,
                    0);
            menuItems.add(logoutItem);


        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void setupExpandableMenu() {
        try {
            // Removing both indicators means only the adapter's own row layout shows expand state.
            binding.expandableMenu.setGroupIndicator(null);
            binding.expandableMenu.setChildIndicator(null);

            expandableAdapter = new NavMenuAdapter(appContext, menuItems, subMenuItems);
            binding.expandableMenu.setAdapter(expandableAdapter);

            // Expand every group item initially
            for (int i = 0; i < menuItems.size(); i++) {
                if (menuItems.get(i).isGroup()) {
                    binding.expandableMenu.expandGroup(i);
                }
            }

            // Set click listeners
            binding.expandableMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Reads the field at click time, so it stays in step with the adapter only as
                    // long as menuItems is not replaced after setupExpandableMenu.
                    DrawerMenuItem item = menuItems.get(groupPosition);
                    // If it's a group item, let the default behavior handle expansion
                    if (item.isGroup()) {
                        // Returning false leaves expand and collapse to the ExpandableListView.
                        // Group entries therefore toggle their children and never navigate.
                        return false;
                    }
                    // For regular menu items, handle navigation
                    navigateToMenuItem(item.getId());
                    // Also returns false for plain entries, so the list's default group handling
                    // still runs after navigation.
                    return false;
                }
            });

            binding.expandableMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Only group entries have a key in subMenuItems. The null check keeps a child
                    // click from throwing when the map has no entry for that position.
                    if (subMenuItems.get(menuItems.get(groupPosition)) != null) {
                        DrawerMenuItem item = subMenuItems.get(menuItems.get(groupPosition)).get(childPosition);
                        navigateToMenuItem(item.getId());
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Maps a drawer entry id to an action. Most ids replace the container's fragment with the back
     * stack enabled, but only when that fragment type is not already active, which avoids
     * duplicate stack entries. Unknown ids, including -1, do nothing except close the drawer.
     */
    private void navigateToMenuItem(int type) {
        try {
            switch (type) {
                case 1:
                    showDefaultFragment(true);
                    break;
                case 2:
                    UserDao userDao = new UserDao();
                    Member user = userDao.getUser();
                    // The role check compares ignoring case and reads the stored user. A null user
                    // or role throws here, and the outer catch logs it, so the drawer stays open.
                    if (!user.getRole().equalsIgnoreCase("ADM")) {
                        if (!(getActiveFragment() instanceof TimeTableFragment)) {
                            // Time table screens always open on the current month. The inherited
                            // month and year fields are overwritten from the current calendar
                            // before the fragment is created.
                            Calendar c = getCurrentCalendar();
                            month = c.get(Calendar.MONTH);
                            year = c.get(Calendar.YEAR);
                            replaceFragment(TimeTableFragment.newInstance(month, year), R.id.dashboardFragmentContainer, true);
                        }
                    } else {
                        if (!(getActiveFragment() instanceof TimeTableFragment2)) {
                            Calendar c = getCurrentCalendar();
                            month = c.get(Calendar.MONTH);
                            year = c.get(Calendar.YEAR);
                            replaceFragment(TimeTableFragment2.newInstance(month, year), R.id.dashboardFragmentContainer, true);
                        }
                    }
                    break;
                case 3:
                    if (!(getActiveFragment() instanceof SubjectsFragment)) {
                        replaceFragment(new SubjectsFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 4:
                    if (!(getActiveFragment() instanceof EvaluationFragment)) {
                        replaceFragment(new EvaluationFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 5:
                    if (!(getActiveFragment() instanceof LateSubmissionFragment)) {
                        replaceFragment(new LateSubmissionFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 6:
                    if (!(getActiveFragment() instanceof AttendanceFragment)) {
                        replaceFragment(new AttendanceFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 7:
                    if (!(getActiveFragment() instanceof MyClassParticipantFragment)) {
                        replaceFragment(new MyClassParticipantFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 8:
                    if (!(getActiveFragment() instanceof MySubmissionFragment)) {
                        replaceFragment(new MySubmissionFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 16:
                    // The STF user type gets the personal leave screen, and every other type gets
                    // LeavesFragment.
                    String userType = AppPreferences.getString("user_type");
                    if (userType.equals("STF")) {
                        if (!(getActiveFragment() instanceof MyLeaveFragment)) {
                            replaceFragment(new MyLeaveFragment(), R.id.dashboardFragmentContainer, true);
                        }
                    } else {
                        if (!(getActiveFragment() instanceof LeavesFragment)) {
                            replaceFragment(new LeavesFragment(), R.id.dashboardFragmentContainer, true);
                        }
                    }
                    break;
                case 17:
                    String userTypeStr = AppPreferences.getString("user_type");
                    if (userTypeStr.equals("FTL")) {
                        if (!(getActiveFragment() instanceof FacultyInternListFragment)) {
                            replaceFragment(new FacultyInternListFragment(), R.id.dashboardFragmentContainer, true);
                        }
                    } else {
                        if (!(getActiveFragment() instanceof StudentInternshipFragment)) {
                            replaceFragment(new StudentInternshipFragment(), R.id.dashboardFragmentContainer, true);
                        }
                    }
                    break;
                case 18:
                    // FTL opens a separate feedback activity, ADM gets the parameter fragment, and
                    // other user types get nothing beyond the drawer closing.
                    if (AppPreferences.getString("user_type").equals("FTL")) {
                        Intent intent = new Intent(DashBoardActivity.this, FacultyViewFeedbackActivity.class);
                        startActivity(intent);
                        ClassRoomAppController.applyForwardTransition(this);
                    } else if (AppPreferences.getString("user_type").equals("ADM")) {
                        if (!(getActiveFragment() instanceof FeedbackParameterFragment)) {
                            replaceFragment(new FeedbackParameterFragment(), R.id.dashboardFragmentContainer, true);
                        }
                    }
                    break;
                case 19:
                    if (!(getActiveFragment() instanceof NotificationFragment)) {
                        replaceFragment(new NotificationFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 20:
                    // Reset the tutorials and restart the dashboard
                    AppPreferences.resetAllTutorials();
                    Intent intent = new Intent(DashBoardActivity.this, DashBoardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ClassRoomAppController.applyForwardTransition(this);
                    break;
                case 21:
                    // Logout needs a network connection. Offline, nothing is cleared and a
                    // snackbar is shown on the focused view.
                    if (ConnectivityUtils.isNetworkAvailable()) {
                        // Scheduled sync work is cancelled before local data is wiped, so sync
                        // tasks and jobs are stopped before LogoutTask clears the tables.
                        GcmNetworkManager.getInstance(appContext).cancelAllTasks(DataSyncService.class);
                        ClassRoomAppController.cancelAllJobs();
                        // LogoutTask runs asynchronously, so the two calls below happen right
                        // after it starts and before its background clean-up finishes.
                        new LogoutTask().execute();
                        new NotificationHelper(appContext).cancelAllNotifications();
                        AppPreferences.putBoolean("splashTheme", true);
                    } else {
                        DialogHelper.showSnackbar(getCurrentFocus(), ResourceUtils.getString(R.string.internet_alert), appContext);
                    }
                    break;
                case 9:
                    if (!(getActiveFragment() instanceof MyMenteesFragment)) {
                        replaceFragment(new MyMenteesFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 22:
                    if (!(getActiveFragment() instanceof CourseDetailFragment)) {
                        replaceFragment(new CourseDetailFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 23:
                    if (!(getActiveFragment() instanceof SubCourseFragment)) {
                        replaceFragment(new SubCourseFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 35:
                    if (!(getActiveFragment() instanceof PatternDetailsFragment)) {
                        replaceFragment(new PatternDetailsFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 24:
                    if (!(getActiveFragment() instanceof FacultyDetailFragment)) {
                        replaceFragment(new FacultyDetailFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 25:
                    if (!(getActiveFragment() instanceof ClassroomDetailFragment)) {
                        replaceFragment(new ClassroomDetailFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 34:
                    if (!(getActiveFragment() instanceof BatchFragment)) {
                        replaceFragment(new BatchFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
                case 33:
                    if (!(getActiveFragment() instanceof AddTopicAndSessionFragment)) {
                        replaceFragment(new AddTopicAndSessionFragment(), R.id.dashboardFragmentContainer, true);
                    }
                    break;
            }
            // Runs after every case, including unknown ids and the logout branches. A restart or
            // logout that has started another activity still closes the drawer here.
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Wires the subtitle tap to a month picker and gives the NavigationView's own menu a listener
     * that mirrors navigateToMenuItem, keyed by menu resource ids instead of numeric entry ids.
     */
    private void setupNavigationListeners() {
        try {
            binding.navigationHeader.subtitleText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    UserDao userDao = new UserDao();
                    Member user = userDao.getUser();
                    // The constant-first comparison tolerates a null role. ADM users get the
                    // picker variant that also receives the title from onStringReady.
                    if ("ADM".equals(user.getRole())) {
                        showMonthYearPickerFor(DashBoardActivity.this,
                                binding.navigationHeader.subtitleText,
                                title);
                    } else {
                        showMonthYearPicker(DashBoardActivity.this, binding.navigationHeader.subtitleText);
                    }
                }
            });

            // Each selection resets the subtitle date to the current month before navigating.
            // Returning true marks the item as selected in the NavigationView.
            binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    int id = item.getItemId();
                    // Cleared and then immediately rebuilt by updateMonthLabel, so displayDate
                    // ends up holding the current month label.
                    displayDate = "";
                    updateMonthLabel();
                    if (id == R.id.nav_home) {
                        showDefaultFragment(true);
                    } else if (id == R.id.nav_time_table) {
                        UserDao userDao = new UserDao();
                        Member user = userDao.getUser();
                        if (!user.getRole().equalsIgnoreCase("ADM")) {
                            if (!(getActiveFragment() instanceof TimeTableFragment)) {
                                Calendar c = getCurrentCalendar();
                                month = c.get(Calendar.MONTH);
                                year = c.get(Calendar.YEAR);
                                replaceFragment(TimeTableFragment.newInstance(month, year), R.id.dashboardFragmentContainer, true);
                            }
                        } else {
                            if (!(getActiveFragment() instanceof TimeTableFragment2)) {
                                Calendar c = getCurrentCalendar();
                                month = c.get(Calendar.MONTH);
                                year = c.get(Calendar.YEAR);
                                replaceFragment(TimeTableFragment2.newInstance(month, year), R.id.dashboardFragmentContainer, true);
                            }
                        }
                    } else if (id == R.id.nav_subject) {
                        if (!(getActiveFragment() instanceof SubjectsFragment)) {
                            replaceFragment(new SubjectsFragment(), R.id.dashboardFragmentContainer, true);
                        }
                    } else if (id == R.id.nav_evaluation) {
                        if (!(getActiveFragment() instanceof EvaluationFragment)) {
                            replaceFragment(new EvaluationFragment(), R.id.dashboardFragmentContainer, true);
                        }
                    } else if (id == R.id.nav_attendance) {
                        if (!(getActiveFragment() instanceof AttendanceFragment)) {
                            replaceFragment(new AttendanceFragment(), R.id.dashboardFragmentContainer, true);
                        }
                    } else if (id == R.id.nav_my_submissions) {
                        if (!(getActiveFragment() instanceof MySubmissionFragment)) {
                            replaceFragment(new MySubmissionFragment(), R.id.dashboardFragmentContainer, true);
                        }
                    } else if (id == R.id.nav_my_leaves) {
                        String userType = AppPreferences.getString("user_type");
                        if (userType.equals("STF")) {
                            if (!(getActiveFragment() instanceof MyLeaveFragment)) {
                                replaceFragment(new MyLeaveFragment(), R.id.dashboardFragmentContainer, true);
                            }
                        } else {
                            if (!(getActiveFragment() instanceof LeavesFragment)) {
                                replaceFragment(new LeavesFragment(), R.id.dashboardFragmentContainer, true);
                            }
                        }
                    } else if (id == R.id.nav_mentees) {
                        if (!(getActiveFragment() instanceof MyMenteesFragment)) {
                            replaceFragment(new MyMenteesFragment(), R.id.dashboardFragmentContainer, true);
                        }
                    } else if (id == R.id.nav_internship) {
                        String userType = AppPreferences.getString("user_type");
                        if (userType.equals("FTL")) {
                            if (!(getActiveFragment() instanceof FacultyInternListFragment)) {
                                replaceFragment(new FacultyInternListFragment(), R.id.dashboardFragmentContainer, true);
                            }
                        } else {
                            if (!(getActiveFragment() instanceof StudentInternshipFragment)) {
                                replaceFragment(new StudentInternshipFragment(), R.id.dashboardFragmentContainer, true);
                            }
                        }
                    } else if (id == R.id.nav_feedback) {
                        if (AppPreferences.getString("user_type").equals("FTL")) {
                            Intent intent = new Intent(DashBoardActivity.this, FacultyViewFeedbackActivity.class);
                            startActivity(intent);
                            ClassRoomAppController.applyForwardTransition(DashBoardActivity.this);
                        } else if (AppPreferences.getString("user_type").equals("ADM")) {
                            if (!(getActiveFragment() instanceof FeedbackParameterFragment)) {
                                replaceFragment(new FeedbackParameterFragment(), R.id.dashboardFragmentContainer, true);
                            }
                        }
                    } else if (id == R.id.nav_class_participants) {
                        if (!(getActiveFragment() instanceof MyClassParticipantFragment)) {
                            replaceFragment(new MyClassParticipantFragment(), R.id.dashboardFragmentContainer, true);
                        }
                    } else if (id == R.id.nav_notification) {
                        if (!(getActiveFragment() instanceof NotificationFragment)) {
                            replaceFragment(new NotificationFragment(), R.id.dashboardFragmentContainer, true);
                        }
                    } else if (id == R.id.nav_help) {
                        AppPreferences.resetAllTutorials();
                        Intent intent = new Intent(DashBoardActivity.this, DashBoardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        ClassRoomAppController.applyForwardTransition(DashBoardActivity.this);
                    } else if (id == R.id.nav_logout) {
                        // Same offline rule as id 21: logout runs only with a network connection
                        // and otherwise shows the internet alert snackbar.
                        if (ConnectivityUtils.isNetworkAvailable()) {
                            GcmNetworkManager.getInstance(appContext).cancelAllTasks(DataSyncService.class);
                            ClassRoomAppController.cancelAllJobs();
                            new LogoutTask().execute();
                            AppPreferences.putBoolean("splashTheme", true);
                        } else {
                            DialogHelper.showSnackbar(getCurrentFocus(), ResourceUtils.getString(R.string.internet_alert), appContext);
                        }
                    }
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Formats the current calendar as an abbreviated month name followed by a four-digit year,
     * using the device's default locale. The result is the subtitle text that onStringFlag shows.
     */
    private void updateMonthLabel() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM yyyy");
        Calendar calendar = getCurrentCalendar();
        displayDate = dateFormat.format(calendar.getTime());
    }

    /**
     * Takes the NavigationView's first child as its menu list and turns off its vertical
     * scrollbar. Both null checks let this pass silently when either view is missing.
     */
    private void disableNavScrollbar() {
        if (binding.navigationView != null) {
            NavigationMenuView navigationMenuView = (NavigationMenuView) binding.navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    /**
     * Reads the stored user and loads the string from getDepartment() into the round avatar at 50
     * dp square, center-cropped. The placeholder is shown while loading and on error.
     */
    private void loadProfilePicture() {
        UserDao userDao = new UserDao();
        Member user = userDao.getUser();
        ImageLoaders.get(DashBoardActivity.this)
                .loadFromString(user.getDepartment())
                .overrideSize((int) ResourceUtils.getDimension(R.dimen.dp_50), (int) ResourceUtils.getDimension(R.dimen.dp_50))
                .centerCrop()
                .placeholder(R.drawable.user_placeholder)
                .error(R.drawable.user_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(navHeaderBinding.roundAvatar);
    }

    /**
     * Makes the layout's toolbar the action bar, hides its title text because titleText shows the
     * title instead, and shows the home-as-up slot so it can hold the badge icon.
     */
    private void setupToolbar(int unreadNotificationCount) {
        try {
            setSupportActionBar(binding.navigationHeader.toolbar);
            actionBar = getSupportActionBar();
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // The badge icon stands where the home-as-up indicator goes, so that slot is shown.
            actionBar.setDisplayHomeAsUpEnabled(true);
            // With zero unread notifications, the badge icon is not set here; the drawer entry's
            // count is set once the menu exists (bindEvents).
            if (unreadNotificationCount > 0) {
                actionBar.setHomeAsUpIndicator(createBadgeIcon(this, R.drawable.notification_background, unreadNotificationCount));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Builds the toolbar badge from the notification_background layer list. The badge layer gets a
     * number drawable only when count is above zero, and the main layer gets the drawable named by
     * the caller. The resource must be a LayerDrawable, or the cast fails.
     */
    private Drawable createBadgeIcon(Context context, int drawable, int count) {

        // The layer list is always loaded from notification_background, whatever drawable argument
        // is passed. The argument only chooses the main layer.
        LayerDrawable badge = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.notification_background);

        Drawable mainIcon = ContextCompat.getDrawable(context, drawable);


        BadgeDrawable badgeDrawable = new BadgeDrawable(context);
        badgeDrawable.setText(String.valueOf(count));

        // Mutating before changing layers gives this drawable its own state, so setting layers
        // does not change other drawables loaded from the same resource.
        badge.mutate();

        // With a count of 0, the badge layer is left as the resource defines it, which is how
        // clear_badge removes the number. A count of 5 places a BadgeDrawable showing 5.
        if (count > 0) {
            badge.setDrawableByLayerId(R.id.ic_badge, badgeDrawable);
        }
        badge.setDrawableByLayerId(R.id.ic_main_icon, mainIcon);

        return badge;
    }

    /**
     * Created with the activity, but it only receives broadcasts between registration in
     * bindEvents and onDestroy. It relies on actionBar and expandableAdapter, both of which are
     * set before registration.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            AppLogger.logInfo("broadcastReceiver");
            // Recounts unread rows from the database instead of trusting a count in the intent,
            // then updates both the toolbar badge and the drawer entry at lastMenuIndex.
            if (intent.getAction().equals("update_read_status")) {
                NotificationDao notificationDao = new NotificationDao();
                int unReadNotificationCount = notificationDao.getUnreadCount();
                actionBar.setHomeAsUpIndicator(createBadgeIcon(appContext, R.drawable.notification_background, unReadNotificationCount));
                expandableAdapter.updateHeaderPosition(unReadNotificationCount, lastMenuIndex);
            } else if (intent.getAction().equalsIgnoreCase("update_profile_pic")) {
                AppLogger.logInfo("profile_pic_updated");
                loadProfilePicture();
            }
            // Checked separately from the chain above, so clear_badge resets only the toolbar
            // badge to zero and leaves the drawer entry's count as it was.
            if (intent.getAction().equals("clear_badge")) {
                actionBar.setHomeAsUpIndicator(createBadgeIcon(appContext, R.drawable.notification_background, 0));
            }
        }
    };

    /**
     * Chooses the landing fragment by user type: STF gets HomeFragment, EXM gets
     * FacultyInternListFragment, and all others get NoDashboardFragment. It returns early when
     * that type is already active, so tapping Home twice adds nothing to the back stack.
     */
    private void showDefaultFragment(boolean needToAddBackStack) {
        try {
            androidx.fragment.app.Fragment fragment = null;
            String type = AppPreferences.getString("user_type");
            if (type.equals("STF")) {
                if (getActiveFragment() instanceof HomeFragment) {
                    return;
                }
                fragment = new HomeFragment();
            } else if (type.equals("EXM")) {
                if (getActiveFragment() instanceof FacultyInternListFragment) {
                    return;
                }
                fragment = new FacultyInternListFragment();
            } else if (type.equals("FTL") || type.equals("FTL")) {
                if (getActiveFragment() instanceof NoDashboardFragment) {
                    return;
                }
                fragment = new NoDashboardFragment();
            } else {
                if (getActiveFragment() instanceof NoDashboardFragment) {
                    return;
                }
                fragment = new NoDashboardFragment();
            }
            // Startup passes false so the landing screen is the stack's base. The Home entry
            // passes true, so pressing back returns to the previous screen.
            replaceFragment(fragment, R.id.dashboardFragmentContainer, needToAddBackStack);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Carries out logout in three steps: a loading dialog on the UI thread, local data and
     * preference wiping plus a Firebase instance reset in the background, then the login screen.
     */
    private class LogoutTask extends AsyncTask<Void, Void, Void> {
        private Dialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Uses the activity as the dialog context. The dialog is dismissed in onPostExecute,
            // which runs even when doInBackground caught an exception.
            progressDialog = DialogHelper.createLoadingDialog(appContext);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... urls) {
            try {

                DatabaseHelper databaseHelper = new DatabaseHelper(appContext);
                // Tables are cleared before preferences, but both happen inside one try. A failure
                // in clearAllTables skips every later step in this block, while onPostExecute
                // still opens the login screen.
                databaseHelper.clearAllTables();

                AppPreferences.clearAppPreferences();
                // deleteInstanceId blocks on the network, which is why it runs here in
                // doInBackground rather than on the main thread.
                FirebaseInstanceId.getInstance().deleteInstanceId();
                // Requests a new instance id after the delete. The listener runs whenever that
                // task completes, possibly after the login screen has started.
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // If the task is not successful, exit
                        if (!task.isSuccessful()) {
                            AppLogger.logError("getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String newToken = task.getResult().getToken();
                        // Written after clearAppPreferences has run, so the new token is the one
                        // left in preferences after logout.
                        AppPreferences.putString("DEVICE_INSTANCE_ID", newToken);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Set again here because clearAppPreferences in the background step removed the value
            // written when logout started.
            AppPreferences.putBoolean("splashTheme", true);
            Intent intent = new Intent(DashBoardActivity.this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes the dashboard and anything under it, so back from
            // the login screen cannot return to signed-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ClassRoomAppController.applyForwardTransition(DashBoardActivity.this);
        }
    }

}
