/*
 * Fetches the signed-in faculty user's mentee attendance list from the web service and shows it in
 * a filterable list, with course and batch spinners that narrow each other. The flow runs from
 * loadMentees through the WebServiceCaller callback onFlagged (request code 13) into
 * handleResponse and parseMentees. parseMentees builds the mentee rows and two maps linking
 * courses and batches, then fills the spinners from those maps. The two spinner listeners use the
 * maps to shrink the other spinner's choices and pass the chosen text to the adapter's filter.
 * View setup is deferred by a Handler, and a first-run tutorial sequence on the host
 * DashBoardActivity decides when the first load starts.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.BaseActivity;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.activities.StudentAttendanceViewActivity;
import com.norlemex.classroom.adapters.DropDownAdapter5;
import com.norlemex.classroom.adapters.MenteeAttendanceAdapter;
import com.norlemex.classroom.databinding.BatchCourseBaseBinding;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.ReadyCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.listeners.Tag;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.listeners.ViewClickListener;
import com.norlemex.classroom.model.MenteeAttendanceData;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class MyMenteesFragment extends Fragment implements ViewClickListener, FlaggedCallback, Tag {

    /**
     * Rows built by the last parse; onViewClicked looks up row positions here, and loadMentees
     * replaces it with an empty list before each request.
     */
    private ArrayList<MenteeAttendanceData> mentees;
    /**
     * Data-binding handle set in onCreateView; every other method reaches the views through it, so
     * none may run before onCreateView.
     */
    private BatchCourseBaseBinding binding;
    /**
     * Loading dialog created only by loadMentees when no pull-to-refresh is running;
     * handleResponse and onFlagged dismiss it.
     */
    private Dialog progressDialog;
    private MenteeAttendanceAdapter menteeAdapter;
    /**
     * These flags record whether a real item (not the prompt at position 0) is selected, so
     * choosing the prompt resets the filters only after a real selection.
     */
    boolean batchSelected = false;
    boolean courseSelected = false;
    Boolean initialLoad = true;
    /**
     * Hold the chosen course or batch text, or the prompt text once a selection is cleared.
     */
    private String selectedCourse = null;
    private String selectedBatch = null;
    private JSONArray menteeStudents;
    /**
     * Spinner backing lists; index 0 is always the prompt string, so spinner position n > 0 maps
     * to entry n.
     */
    private ArrayList<String> courseNames, batchNames;
    private Context context;
    /**
     * Count the callbacks each spinner listener receives; only callbacks after the first act, so
     * the selection a spinner reports on its own after setup is ignored.
     */
    private int courseSelectionCount = 0, batchSelectionCount = 0;
    /**
     * parseMentees sets this to true on every parse and to false once the spinners are filled, so
     * the maps are rebuilt from each response.
     */
    private boolean buildFilterMaps = true;
    /**
     * Two-way index between course and batch names: courseToBatches lists the batches seen with
     * each course, batchToCourses the courses seen with each batch.
     */
    private HashMap<String, Set<String>> batchToCourses = new HashMap<>(), courseToBatches = new HashMap<>();

    /**
     * Merges every value set into one set, so flatten(batchToCourses) gives all courses and
     * flatten(courseToBatches) gives all batches. Example: {C1:{B1,B2}, C2:{B2}} becomes {B1,B2}.
     */
    private Set<String> flatten(HashMap<String, Set<String>> map) {
        Set<String> result = new HashSet<>();
        for (Map.Entry<String, Set<String>> entry : map.entrySet()) {
            result.addAll(entry.getValue());
        }
        return result;
    }

    /**
     * Handles a batch choice by narrowing the course spinner to that batch's courses and filtering
     * the list by the batch name.
     */
    AdapterView.OnItemSelectedListener batchSpinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The counter starts at 0, so the first callback only raises it to 1 and does
                // nothing else.
                batchSelectionCount += 1;
                if (batchSelectionCount > 1) {
                    if (position > 0) {
                        // Position maps straight into batchNames because the prompt occupies index
                        // 0.
                        selectedBatch = batchNames.get(position);
                        binding.btnBatch.setText(selectedBatch);
                        // Rebuilds only the course list (resetBatches is false), so the batch
                        // spinner keeps its choices and current position.
                        populateSpinners(batchToCourses.get(selectedBatch), true, null, false);
                        menteeAdapter.getFilter().filter(selectedBatch);
                        // A count of 2 means the prompt plus one course. Example: batch B1 seen
                        // only with C1 gives ["Select course", "C1"], so the course button shows
                        // C1 and the course spinner is locked.
                        if (binding.spCourse.getAdapter().getCount() == 2) {
                            binding.btnCourse.setText(courseNames.get(1));
                            binding.spCourse.setEnabled(false);
                            binding.spCourse.setClickable(false);
                            binding.btnCourse.setClickable(false);
                        }
                        batchSelected = true;
                    } else if (position == 0 && batchSelected) {
                        // Choosing the prompt after a real batch clears the batch filter and
                        // restores the full course and batch lists.
                        selectedBatch = ResourceUtils.getString(R.string.select_batch);
                        // Setting the counter back to 1 keeps the next callback active, since the
                        // adapters replaced below may report their own selection.
                        batchSelectionCount = 1;
                        batchSelected = false;
                        binding.btnBatch.setText(selectedBatch);
                        populateSpinners(flatten(batchToCourses), true, flatten(courseToBatches), true);
                        menteeAdapter.getFilter().filter(selectedBatch);
                        binding.spCourse.setEnabled(true);
                        binding.spCourse.setClickable(true);
                        binding.btnCourse.setClickable(true);
                    }
                }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Mirror of batchSpinnerListener: a course choice narrows the batch spinner to that course's
     * batches and filters the list by the course name.
     */
    AdapterView.OnItemSelectedListener courseSpinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                courseSelectionCount += 1;
                if (courseSelectionCount > 1) {
                    if (position > 0) {
                        selectedCourse = courseNames.get(position);
                        binding.btnCourse.setText(selectedCourse);
                        // Only the batch list is rebuilt here; a null course set is fine because
                        // resetCourses is false.
                        populateSpinners(null, false, courseToBatches.get(selectedCourse), true);
                        menteeAdapter.getFilter().filter(selectedCourse);
                        // Two entries mean the prompt plus a single batch, so that batch is shown
                        // on the button and the batch spinner is locked.
                        if (binding.spBatch.getAdapter().getCount() == 2) {
                            binding.btnBatch.setText(batchNames.get(1));
                            binding.spBatch.setEnabled(false);
                            binding.spBatch.setClickable(false);
                            binding.btnBatch.setClickable(false);
                        }
                        courseSelected = true;
                    } else if (position == 0 && courseSelected) {
                        // Choosing the prompt after a real course restores the full lists,
                        // re-enables the batch controls and passes the prompt text to the filter.
                        selectedCourse = ResourceUtils.getString(R.string.select_course);
                        courseSelectionCount = 1;
                        courseSelected = false;
                        binding.btnCourse.setText(selectedCourse);
                        menteeAdapter.getFilter().filter(selectedCourse);
                        populateSpinners(flatten(batchToCourses), true, flatten(courseToBatches), true);
                        binding.spBatch.setEnabled(true);
                        binding.spBatch.setClickable(true);
                        binding.btnBatch.setClickable(true);
                    }
                }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Sets the three state containers (list, empty layout, no-internet container) together; a null
     * errorText keeps the message already shown.
     */
    private void setStateViews(int emptyVisibility, int listVisibility, int noInternetVisibility, String errorText) {
        binding.recyclerView.refreshLayout.setVisibility(listVisibility);
        binding.viewEmpty.emptyLayout.setVisibility(emptyVisibility);
        binding.viewNoInternet.container.setVisibility(noInternetVisibility);
        if (errorText != null) {
            binding.viewNoInternet.messageText.setText(errorText);
        }
    }

    /**
     * Rebuilds whichever spinner lists their flags select from the given sets, putting the prompt
     * at index 0 and resetting the button label to the prompt. Order past the prompt follows the
     * set's iteration order. Exceptions are logged, not rethrown.
     */
    private void populateSpinners(Set<String> courses, boolean resetCourses, Set<String> batches, boolean resetBatches) {
        try {
            AppLogger.logInfo("Set Spinner Called");
            if (resetCourses) {
                AppLogger.logInfo("Set Spinner Courses");
                courseNames = new ArrayList<>();
                courseNames.addAll(courses);
                courseNames.add(0, ResourceUtils.getString(R.string.select_course));
                DropDownAdapter5 aaCourse = new DropDownAdapter5(context, courseNames);
                binding.spCourse.setAdapter(aaCourse);
                binding.btnCourse.setText(ResourceUtils.getString(R.string.select_course));
            }
            if (resetBatches) {
                AppLogger.logInfo("Set Spinner Batches");
                batchNames = new ArrayList<>();
                batchNames.addAll(batches);
                batchNames.add(0, ResourceUtils.getString(R.string.select_batch));
                DropDownAdapter5 aaBatch = new DropDownAdapter5(context, batchNames);
                binding.spBatch.setAdapter(aaBatch);
                binding.btnBatch.setText(ResourceUtils.getString(R.string.select_batch));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Turns the MenteesStudentList array into row objects, rebuilds the course/batch maps and
     * spinners, and installs a new adapter. Listeners are attached and the maps reset first, so no
     * callback sees maps left over from an earlier response.
     */
    private void parseMentees(final JSONArray myMentees) throws JSONException {
        binding.spBatch.setOnItemSelectedListener(batchSpinnerListener);
        binding.spCourse.setOnItemSelectedListener(courseSpinnerListener);
        batchToCourses = new HashMap<>();
        courseToBatches = new HashMap<>();
        buildFilterMaps = true;

        mentees = new ArrayList<>();
        if (myMentees.length() > 0) {
            for (int i = 0; i < myMentees.length(); i++) {
                JSONObject object = myMentees.getJSONObject(i);
                final MenteeAttendanceData menteeAttendanceData = new MenteeAttendanceData();
                String userPic = object.getString("user_pic");
                if (!userPic.equals("null") && !userPic.equals(null) && !userPic.trim().isEmpty()) {
                    // A non-empty picture path is prefixed with the file host; anything else falls
                    // back to the placeholder path.
                    userPic = "http://files.campus.example/" + userPic;
                } else {
                    userPic = "/no_image.jpg";
                }
                final int totalSessions = object.getInt("TotalSessions");
                final int attendedLectures = object.getInt("AttendedSessions");
                final int exemptLectures = object.getInt("ExemptedSessions");
                menteeAttendanceData.setAttended("" + attendedLectures);
                menteeAttendanceData.setExemptedCount(exemptLectures);
                menteeAttendanceData.setAttendanceCount("" + attendedLectures);
                menteeAttendanceData.setTotal("" + totalSessions);
                // The summary string is formatted from the attended and total counts just stored.
                menteeAttendanceData.setAttendanceSummary(getString(R.string.attendance_count, menteeAttendanceData.getAttended(), menteeAttendanceData.getTotal()));
                final String completedSessions = object.getString("completedsessions");
                // The percentage comes from AppUtils using completed sessions, attended plus
                // exempted sessions, and late sessions; a non-numeric string in either parsed
                // field throws NumberFormatException and aborts the whole parse.
                String percent = AppUtils.formatPercentWithOffset(Float.parseFloat(completedSessions), attendedLectures + exemptLectures, Float.parseFloat(object.getString("LateAttendanceSessions")));

                menteeAttendanceData.setPercentage(percent);
                menteeAttendanceData.setUserId(object.getString("student_id"));
                menteeAttendanceData.setPhotoUrl(userPic);
                menteeAttendanceData.setStudentName(object.getString("StudentName"));
                menteeAttendanceData.setRollNo(object.getString("RollNo"));
                menteeAttendanceData.setSemesterName(object.getString("SemesterName"));
                menteeAttendanceData.setSectionName(object.getString("SectionName"));
                // semester_id is optional; rows without it get an empty id, which onViewClicked
                // passes on to the attendance screen.
                String semesterId = object.has("semester_id") ? object.getString("semester_id") : "";
                menteeAttendanceData.setSemesterId(semesterId);
                // This overwrites the attended count set above, so the stored attendance count
                // ends as the LateAttendanceSessions value.
                menteeAttendanceData.setAttendanceCount(object.getString("LateAttendanceSessions"));
                menteeAttendanceData.setCompletedSessions(completedSessions);
                String contactNumber = object.has("contact_number") ? object.getString("contact_number") : "";
                // A missing or empty number is shown as "NA". Other numbers are formatted for the
                // device locale's country on API 21 and above, and with the one-argument formatter
                // below that.
                if (contactNumber.isEmpty()) {
                    contactNumber = "NA";
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        contactNumber = PhoneNumberUtils.formatNumber(contactNumber, Locale.getDefault().getCountry());
                    } else {
                        contactNumber = PhoneNumberUtils.formatNumber(contactNumber);
                    }
                }
                menteeAttendanceData.setContactNumber(contactNumber);
                String course = object.getString("CourseName");
                String batch = object.getString("BatchName");
                menteeAttendanceData.setCourseName(course);
                menteeAttendanceData.setBatchName(batch);
                // Records the pair both ways. Example: rows (C1,B1), (C1,B2), (C2,B2) give
                // courseToBatches {C1:{B1,B2}, C2:{B2}} and batchToCourses {B1:{C1}, B2:{C1,C2}}.
                if (buildFilterMaps) {
                    if (courseToBatches.containsKey(course)) {
                        courseToBatches.get(course).add(batch);
                    } else {
                        Set<String> batches = new HashSet<>();
                        batches.add(batch);
                        courseToBatches.put(course, batches);
                    }

                    if (batchToCourses.containsKey(batch)) {
                        batchToCourses.get(batch).add(course);
                    } else {
                        Set<String> courses = new HashSet<>();
                        courses.add(course);
                        batchToCourses.put(batch, courses);
                    }
                }

                // Only the first row can show the history tutorial, and only while its preference
                // flag is unset.
                if (i == 0 && !AppPreferences.getTutorialBoolean("MY_MENTEES_HISTORY_TUTORIAL")) {
                    menteeAttendanceData.setTutorialVisible(true);
                } else {
                    menteeAttendanceData.setTutorialVisible(false);
                }
                mentees.add(menteeAttendanceData);
            }
            // Spinners are filled once per parse, after every row has added its pair to the maps.
            if (buildFilterMaps) {
                Set<String> courses = flatten(batchToCourses);
                Set<String> batches = flatten(courseToBatches);
                buildFilterMaps = false;
                populateSpinners(courses, true, batches, true);
            }

            // A new adapter is built on each parse, replacing any filter state the old one held.
            menteeAdapter = new MenteeAttendanceAdapter(getActivity(), mentees, context, this, this);

            binding.recyclerView.list.setAdapter(menteeAdapter);
            setStateViews(View.GONE, View.VISIBLE, View.GONE, null);
            binding.layoutCourse.setVisibility(View.VISIBLE);
            binding.layoutBatch.setVisibility(View.VISIBLE);
        } else {
            // An empty array shows the no-mentees text in the no-internet container and disables
            // and greys out both filter buttons. The spinners keep their previous lists.
            setStateViews(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_mentees));
            binding.btnCourse.setEnabled(false);
            binding.btnBatch.setEnabled(false);
            binding.btnCourse.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
            binding.btnBatch.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
        }
    }

    /**
     * Routes a successful response: with MenteesStudentList the rows are parsed, and without it
     * the filter rows are hidden and a no-result message is shown.
     */
    private void handleResponse(JSONObject jsonObject) {
        try {
            setStateViews(View.GONE, View.VISIBLE, View.GONE, null);
            if (jsonObject.has("MenteesStudentList")) {
                setStateViews(View.GONE, View.VISIBLE, View.GONE, null);
                menteeStudents = jsonObject.getJSONArray("MenteesStudentList");
                parseMentees(menteeStudents);
            } else {
                hideLists();
                setStateViews(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Runs on every outcome, including parse exceptions, so the loading dialog and the
            // pull-to-refresh indicator never stay on screen.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (binding.recyclerView.refreshLayout.isRefreshing()) {
                binding.recyclerView.refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * The buttons act as the visible face of the spinners; tapping one opens the matching
     * spinner's dropdown through performClick.
     */
    private void bindSpinnerClicks() {
        binding.btnBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.spBatch.performClick();
            }
        });
        binding.btnCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.spCourse.performClick();
            }
        });
    }

    /**
     * Starts a mentee load. The response comes back through onFlagged with request code 13, or the
     * user sees the offline view.
     */
    private void loadMentees() {
        try {
            mentees = new ArrayList<>();
            // A pull-to-refresh already shows its own indicator, so the dialog is created only for
            // other loads.
            if (!binding.recyclerView.refreshLayout.isRefreshing()) {
                progressDialog = DialogHelper.createLoadingDialog(context);
                progressDialog.show();
            }
            if (ConnectivityUtils.isNetworkAvailable()) {
                // Without a valid session, the request is queued instead. A later "get_mentees"
                // broadcast reaches menteesReceiver, which calls this method again.
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken("get_mentees");
                } else {
                    // Request code 13 is what onFlagged matches on; the URL is built from the
                    // stored user's id.
                    new WebServiceCaller(13, this).getJson(Request.Method.GET, MobileApiUrls.mentorsUrl(new UserDao().getUser().getUserId()));
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // When offline, the empty-state layout is shown and the list and error container
                // are hidden.
                setStateViews(View.VISIBLE, View.GONE, View.GONE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onResume() {
        // Sends the screen title to the host through StringFlagCallback; a host that doesn't
        // implement it causes a ClassCastException that is printed and ignored.
        try {
            ((StringFlagCallback) context).onStringFlag(ResourceUtils.getString(R.string.my_mentees), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through data binding so that every later method can reach the views through
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_mentees, container, false);
        return binding.getRoot();
    }

    /**
     * Hides the course and batch filter rows, used when there is no list to filter.
     */
    public void hideLists() {
        binding.layoutCourse.setVisibility(View.GONE);
        binding.layoutBatch.setVisibility(View.GONE);
    }

    /**
     * Opens a per-row menu that launches StudentAttendanceViewActivity for the tapped mentee, with
     * the date-range entry hidden.
     */
    @Override
    public void onViewClicked(int position, View view) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.menu_student_attendance);
        Menu menu = popupMenu.getMenu();

        menu.findItem(R.id.menu_date_range).setVisible(false);

        // The row is captured once, so the menu handler uses this mentee even if the list changes
        // later.
        final MenteeAttendanceData mentee = mentees.get(position);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Both menu choices share the user and semester ids; attendance_source 0 selects
                // date-wise and 1 subject-wise, and subject-wise also passes the student name.
                Intent intent = new Intent(getActivity(), StudentAttendanceViewActivity.class);
                intent.putExtra("UserId", mentee.getUserId());
                intent.putExtra("semester_id", mentee.getSemesterId());
                switch (item.getItemId()) {
                    case R.id.menu_date_wise_attendance: {
                        intent.putExtra("attendance_source", 0);
                        startActivity(intent);
                        ClassRoomAppController.applyForwardTransition(getActivity());
                        break;
                    }
                    case R.id.menu_subject_wise_attendance: {
                        intent.putExtra("UserName", mentee.getStudentName());
                        intent.putExtra("attendance_source", 1);
                        startActivity(intent);
                        ClassRoomAppController.applyForwardTransition(getActivity());
                        break;
                    }
                    default: {
                        // Unknown items return false so the menu does not count the click as
                        // handled.
                        return false;
                    }
                }
                return true;
            }
        });
        popupMenu.show();

    }

    /**
     * Receiver state: the filter gets its action and the receiver is registered in the deferred
     * setup, and receiverRegistered lets onDestroyView unregister only if that setup ran.
     */
    private IntentFilter menteesFilter = new IntentFilter();
    private final Handler setupHandler = new Handler();
    private boolean receiverRegistered = false;

    /**
     * Any "get_mentees" broadcast reloads the list; other actions are ignored.
     */
    private BroadcastReceiver menteesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("get_mentees".equals(intent.getAction())) {
                loadMentees();
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for adapters, dialogs, drawables and the title callback, all of which run after
        // attach.
        this.context = context;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All view setup is deferred by 450 ms. onDestroyView removes this runnable, so it never
        // runs against a destroyed view.
        setupHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.btnCourse.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down), null);
                    binding.btnBatch.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down), null);
                    binding.recyclerView.list.setLayoutManager(new LinearLayoutManager(context));

                    // Hides all three state views until the first load decides which one to show.
                    setStateViews(View.GONE, View.GONE, View.GONE, null);

                    courseNames = new ArrayList<>();
                    batchNames = new ArrayList<>();

                    // Spinners start with empty lists; parseMentees replaces these adapters once
                    // data arrives.
                    DropDownAdapter5 courseAdapter = new DropDownAdapter5(context, courseNames);
                    binding.spCourse.setAdapter(courseAdapter);

                    DropDownAdapter5 batchAdapter = new DropDownAdapter5(context, batchNames);
                    binding.spBatch.setAdapter(batchAdapter);

                    bindSpinnerClicks();
                    menteesFilter.addAction("get_mentees");
                    getActivity().registerReceiver(menteesReceiver, menteesFilter);
                    receiverRegistered = true;
                    // If the batch tutorial is already done, the course tutorial is marked done
                    // too and the first load starts at once.
                    if (AppPreferences.getTutorialBoolean("MY_MENTEES_BATCH_TUTORIAL")) {
                        AppPreferences.putTutorialBoolean("MY_MENTEES_COURSE_TUTORIAL", true);
                        loadMentees();
                    }
                    // Otherwise the course hint is shown first, or the batch hint when only the
                    // course one is done; the batch hint's leave listener marks it done and then
                    // loads.
                    if (!AppPreferences.getTutorialBoolean("MY_MENTEES_COURSE_TUTORIAL")) {
                        ((DashBoardActivity) getActivity()).showActionMessage(getActivity(), binding.btnCourse, Gravity.BOTTOM, ResourceUtils.getString(R.string.mentee_course_help));
                    } else if (!AppPreferences.getTutorialBoolean("MY_MENTEES_BATCH_TUTORIAL")) {
                        ((DashBoardActivity) getActivity()).showActionMessage(getActivity(), binding.btnBatch, Gravity.BOTTOM, ResourceUtils.getString(R.string.mentee_batch_help));
                        ((DashBoardActivity) getActivity()).setLeaveListener(new TriggerCallback() {
                            @Override
                            public void onTriggered() {
                                AppPreferences.putTutorialBoolean("MY_MENTEES_BATCH_TUTORIAL", true);
                                loadMentees();
                            }
                        });
                    }

                    ((DashBoardActivity) getActivity()).setLeaveListener(new TriggerCallback() {
                        @Override
                        public void onTriggered() {
                            AppPreferences.putTutorialBoolean("MY_MENTEES_COURSE_TUTORIAL", true);
                            if (!AppPreferences.getTutorialBoolean("MY_MENTEES_BATCH_TUTORIAL")) {
                                ((DashBoardActivity) getActivity()).showActionMessage(getActivity(), binding.btnBatch, Gravity.BOTTOM, ResourceUtils.getString(R.string.mentee_batch_help));
                                ((DashBoardActivity) getActivity()).setLeaveListener(new TriggerCallback() {
                                    @Override
                                    public void onTriggered() {
                                        AppPreferences.putTutorialBoolean("MY_MENTEES_BATCH_TUTORIAL", true);
                                        loadMentees();
                                    }
                                });
                            }
                        }
                    });
                    // Retry on the error container simply starts a new load.
                    binding.viewNoInternet.retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                loadMentees();
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger.logError(e.getMessage(), e);
                            }
                        }
                    });

                    // initialLoad goes false only after a pull-to-refresh; the refresh indicator
                    // stops in handleResponse's finally block.
                    binding.recyclerView.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            loadMentees();
                            initialLoad = false;
                        }
                    });

                    ((BaseActivity) getActivity()).setRefreshColors(binding.recyclerView.refreshLayout);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        }, 450);

        ((DashBoardActivity) getActivity()).setTutorialListener(new ReadyCallback() {
            @Override
            public void onReady() {
                loadMentees();
            }
        });
    }

    /**
     * Cancels the pending setup and unregisters the receiver only if the setup had registered it,
     * keeping the flag in step for a later view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setupHandler.removeCallbacksAndMessages(null);
        if (receiverRegistered) {
            getActivity().unregisterReceiver(menteesReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Callback from WebServiceCaller. Success responses are treated as JSON objects and routed by
     * request code, and only 13 is handled.
     */
    @Override
    public void onFlagged(boolean error, Object response, int requestCode) {
        try {
            if (!error) {
                JSONObject jsonObject = (JSONObject) response;
                switch (requestCode) {
                    case 13: {
                        handleResponse(jsonObject);
                        break;
                    }
                }
            } else {
                // On a network error the dialog is dismissed, the filter rows are hidden and a
                // generic error is shown in the no-internet container.
                VolleyError volleyError = (VolleyError) response;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                hideLists();
                setStateViews(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }
}
