/*
 * Drives a month-based timetable screen: a horizontal strip shows every day of the chosen month,
 * and tapping a day fetches that day's class sessions and shows them as a vertical list. The host
 * activity feeds month changes and tutorial readiness through listeners registered in
 * onViewCreated, and loadTimeTable starts each fetch. Results come back through onFlagged (request
 * code 2), and parseSessions turns each JSON session into a ClassroomRecord. Admin users ("ADM")
 * must first pick batch, semester and section in a filter sheet, whose choices come back through
 * onListsReady. The month field normally holds a 1-based month but is decremented just before the
 * filter sheet opens and incremented back in onListsReady, so those steps must stay paired.
 * Tapping a session opens attendance, participant or feedback screens, and results for request
 * codes 1 and 2 update the matching row in place.
 */
package com.norlemex.classroom.faculty;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.AttendanceActivity;
import com.norlemex.classroom.activities.BaseActivity;
import com.norlemex.classroom.activities.ClassParticipantActivity;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.activities.FacultyViewFeedbackActivity;
import com.norlemex.classroom.activities.StudentGiveFeedBackActivity;
import com.norlemex.classroom.activities.ViewAttendanceActivity;
import com.norlemex.classroom.adapters.DateTabAdapter;
import com.norlemex.classroom.adapters.SessionAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.TimeTableBinding;
import com.norlemex.classroom.listeners.ActionCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.ListsCallback;
import com.norlemex.classroom.listeners.RangeSelectCallback;
import com.norlemex.classroom.listeners.ReadyCallback;
import com.norlemex.classroom.listeners.StringActionCallback;
import com.norlemex.classroom.listeners.StringCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.listeners.Tag;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.DayItem;
import com.norlemex.classroom.model.NameValue;
import com.norlemex.classroom.model.PersonRecord;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.GravitySnapHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.view.FilterBottomSheetFragment;
import com.norlemex.classroom.view.SwipeTouchListener;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimeTableFragment2 extends Fragment implements FlaggedCallback, Tag, ListsCallback, ActionCallback, StringActionCallback {

    private LinearLayoutManager layoutManager;
    private DateTabAdapter dateAdapter;
    /**
     * month is normally 1-based, for example 3 for March, and is converted back to zero-based
     * (month - 1) wherever a date string is built; day is the selected day of the month.
     */
    private int year, month, day;
    private ArrayList<ClassroomRecord> sessions;
    private ArrayList<DayItem> dates;
    private Context context;
    private boolean autoLoad = true;
    /**
     * pendingDay keeps the last day tapped in the strip, so that showMonth can keep the same day
     * when the month changes; 0 means no day has been tapped and today is used.
     */
    private int pendingDay = 0, SELECTED = 0;
    /**
     * Date string of the last requested day, passed to the detail screens and reformatted as
     * MM-dd-yyyy input in parseSessions.
     */
    private String date;
    private Dialog progressDialog;
    /**
     * Date string built by showMonth while the tutorial subtitle flag is unset; the tutorial ready
     * callback and the token broadcast load this date.
     */
    private String title = "";
    private ArrayList<NameValue> batch_list = new ArrayList<>();
    private ArrayList<NameValue> semester_list = new ArrayList<>();
    private ArrayList<NameValue> selection_list = new ArrayList<>();
    /**
     * Indexes of the chosen entries in the three filter lists; -1 means the admin has not picked
     * that filter yet, which makes the admin fetch and the filter check in onReady take their "not
     * chosen" paths.
     */
    private int batch_sel_id = -1;
    private int semester_sel_id = -1;
    private int selection_sel_id = -1;
    private SessionAdapter sessionAdapter;
    private TimeTableBinding binding;


    /**
     * To replace and emptyView and swipe and recycler view states
     *
     * @param noInternet      Either visible or gone
     * @param swipeRecycler   Either visible or gone
     * @param empty           Either visible or gone
     * @param emptyViewString the replaced string into emptyView
     */
    private void setViewStates(int noInternet, int swipeRecycler, int empty, String emptyViewString) {
        binding.noInternetLayout.container.setVisibility(noInternet);
        binding.recyclerViewLayout.refreshLayout.setVisibility(swipeRecycler);
        binding.emptyViewLayout.getRoot().setVisibility(empty);

        // A null message leaves the current empty-view text unchanged, so callers that only toggle
        // visibility pass null.
        if (emptyViewString != null) {
            binding.emptyViewLayout.emptyMessageText.setText(emptyViewString);
        }
    }

    /**
     * Appends one ClassroomRecord per JSON session to sessions, which loadTimeTable has reset to a
     * new list just before the request, then builds a fresh adapter over it; an empty array shows
     * the "no sessions" empty view instead.
     */
    private void parseSessions(JSONArray response) {
        try {
            if (response.length() > 0) {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject session = response.getJSONObject(i);
                    ClassroomRecord record = new ClassroomRecord();
                    // getString throws for a missing key, so a session without any of these
                    // required keys ends the loop; records already added stay in the list, but the
                    // adapter is not rebuilt.
                    String start_time = AppUtils.valueOrNA(session.getString("start_time"));
                    String end_time = AppUtils.valueOrNA(session.getString("end_time"));
                    String SubjectName = session.getString("SubjectName");
                    // Builds the visible time range, for example "09:00AM" and "10:30AM" become
                    // "9:00AM", the localized "to" string, then "10:30AM".
                    String time_text = TimeStamps.reformatDate(start_time, "hh:mma", "h:mma")
                            + " " + ResourceUtils.getString(R.string.to) + " " + TimeStamps.reformatDate(end_time, "hh:mma", "h:mma");
                    String topic_text = session.getString("topic");
                    String batch_text = session.getString("BatchName");
                    String semester_text = session.getString("SemesterName");
                    String section_text = session.getString("SectionName");
                    String facName = session.getString("FacultyName");
                    String assistant_faculty_name = session.getString("assistant_faculty");
                    String classroom_no = session.getString("classrooom_no");
                    String no_of_students = session.getString("no_of_students");
                    String section_id = session.getString("section_id");
                    String batch_id = session.getString("batch_id");
                    String semester_id = session.getString("semester_id");
                    String session_id = session.getString("session_id");
                    String slot_id = session.getString("slot_id");
                    String pId = session.getString("attendance_pic");
                    String subject_code = session.getString("SubjectCode");
                    // ismerged is optional in the payload and defaults to false when absent.
                    boolean ismerged = false;
                    if (session.has("ismerged")) {
                        ismerged = session.getBoolean("ismerged");
                    }

                    AppLogger.logInfo("Is Merged: " + ismerged);
                    // For user type "STF" the participant flag is forced to false and the key is
                    // never read; every other type must supply isClassParticipantTaken or the
                    // record fails as above.
                    boolean isClassParticipantTaken = AppPreferences.getString("user_type").equals("STF") ? false : session.getBoolean("isClassParticipantTaken");

                    boolean isTaken = session.getBoolean("IsAttendanceTaken");
                    String sessionNo = session.getString("session_no");
                    record.setTitle(sessionNo);
                    subject_code = AppUtils.valueOrNA(subject_code);
                    // Appends the code only when one exists, for example "Physics" with code
                    // "PHY101" becomes "Physics (PHY101)", while a code mapped to "NA" leaves just
                    // the name.
                    if (!subject_code.equals("NA")) {
                        SubjectName = AppUtils.valueOrNA(SubjectName) + " (" + subject_code + ")";
                    } else {
                        SubjectName = AppUtils.valueOrNA(SubjectName);
                    }

                    // ClassroomRecord fields are reused under unrelated names (batch in level,
                    // semester in duration, section id in capacity, session id in videoUrl,
                    // picture name in token, attendance taken in selected, and so on);
                    // onDataAction reads them back through the same getters, so both mappings must
                    // change together.
                    record.setAuthor(SubjectName);
                    record.setCategory(AppUtils.valueOrNA(time_text));
                    record.setLanguage(AppUtils.valueOrNA(topic_text));
                    record.setLevel(AppUtils.valueOrNA(batch_text));
                    record.setDuration(AppUtils.valueOrNA(semester_text));
                    record.setStartDate(AppUtils.valueOrNA(section_text));
                    record.setEndDate(AppUtils.valueOrNA(facName));
                    record.setLocation("NA");
                    record.setInstructor(AppUtils.valueOrNA(classroom_no));
                    record.setRoom(AppUtils.valueOrNA(no_of_students));
                    record.setCapacity(section_id);
                    record.setNotes(AppUtils.valueOrNA(batch_id));
                    record.setImageUrl(AppUtils.valueOrNA(semester_id));
                    record.setVideoUrl(AppUtils.valueOrNA(session_id));
                    record.setStatus(AppUtils.valueOrNA(slot_id));
                    record.setSelected(isTaken);
                    record.setEnrolled(isClassParticipantTaken);
                    record.setToken(AppUtils.valueOrNA(pId));
                    record.setArchived(ismerged);


                    String subject_id = session.has("subject_id") ? session.getString("subject_id") : "";

                    record.setThumbnailUrl(subject_id);


                    //Date formatting
                    record.setZipCode(TimeStamps.reformatDate(date, "MM-dd-yyyy", "dd MMM yyyy"));
                    //for Time text only
                    start_time = TimeStamps.reformatDate(start_time, "hh:mma", "h:mma");
                    record.setStartTime(start_time);
                    //for Time text only
                    end_time = TimeStamps.reformatDate(end_time, "hh:mma", "h:mma");

                    record.setEndTime(end_time);

                    if (session.has("Faculty_id")) {
                        record.setFacultyId(AppUtils.valueOrNA(session.getString("Faculty_id")));
                    }

                    if (session.has("FeedbackStatus")) {
                        record.setFeedbackStatus(AppUtils.valueOrNA(session.getString("FeedbackStatus")));
                    }
                    if (session.has("FacultyImage")) {
                        // An "NA" image becomes an empty string; otherwise the relative path is
                        // prefixed with the upload host and its spaces are encoded as %20.
                        String url = AppUtils.valueOrNA(session.getString("FacultyImage"));
                        if (url.equals("NA")) {
                            url = "";
                        } else {
                            url = "https://upload.campus.example/" + url.replaceAll(" ", "%20");
                        }
                        record.setFacultyImage(url);
                    }
                    // topic_id is copied only when present and not JSON null, since getInt on a
                    // null value throws.
                    if (session.has("topic_id") && session.get("topic_id") != JSONObject.NULL) {
                        record.setCount(session.getInt("topic_id"));
                    }

                    if (session.has("attendanceStatus")) {
                        record.setAttendanceStatus(session.getString("attendanceStatus"));
                    }

                    if (session.has("faculty_qualification")) {
                        record.setFacultyQualification(session.getString("faculty_qualification"));
                    }
                    sessions.add(record);
                }
                // Only a non-empty response reaches here, so the list is shown and the empty and
                // no-internet layouts are hidden.
                setViewStates(View.GONE, View.VISIBLE, View.GONE, null);

                // A new layout manager and adapter are created on every load rather than updating
                // the old adapter, so sessionAdapter always refers to the current sessions list.
                LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                binding.recyclerViewLayout.list.setLayoutManager(llm);
                sessionAdapter = new SessionAdapter(getActivity(), context, sessions, this, this);
                binding.recyclerViewLayout.list.setAdapter(sessionAdapter);
            } else {
                setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_sessions));
            }
        } catch (Exception e) {
            // Any parse failure is only logged; the finally block still clears the progress
            // indicators.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Runs on success, empty and failure alike, so the loading dialog and pull-to-refresh
            // spinner never stay up after a response.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (binding.recyclerViewLayout.refreshLayout.isRefreshing()) {
                binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
            }

            // Records the currently visible range of the date strip; the swipe handlers compare
            // against it to decide whether to scroll.
            firstVisible = layoutManager.findFirstVisibleItemPosition();
            lastVisible = layoutManager.findLastVisibleItemPosition();


        }
    }


    /**
     * The month is expected zero-based as used by Calendar, for example 2 for March; onViewCreated
     * adds one when storing it in the month field.
     */
    public static TimeTableFragment2 newInstance(int month, int year) {
        TimeTableFragment2 myFragment = new TimeTableFragment2();

        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        myFragment.setArguments(args);

        return myFragment;
    }

    /**
     * firstVisible and lastVisible are positions in the date strip; nextScrollPosition is the
     * strip position scrolled to by showMonth.
     */
    private int firstVisible = 0, lastVisible = 0, nextScrollPosition = 0;
    /**
     * Swiping right selects the previous day and swiping left the next day in the date strip,
     * scrolling the strip when the new day lies outside the last recorded visible range; both
     * handlers report the swipe as consumed.
     */
    private SwipeTouchListener swipeListener = new SwipeTouchListener(context) {
        @Override
        public boolean onSwipeRight() {
            int selectedPosition = dateAdapter.getSelectedPosition();
            int previousPos = selectedPosition - 1;
            if (previousPos >= 0) {

                // For example, with days 10 to 16 visible (positions 9 to 15) and day 10 selected,
                // the previous position 8 lies before firstVisible, so the strip scrolls to put it
                // first.
                if (previousPos < firstVisible) {
                    layoutManager.scrollToPositionWithOffset(previousPos, 0);
                }
                dateAdapter.selectPosition(previousPos);
            } else {
                AppLogger.logInfo("No Previous Date");
            }
            return true;
        }

        @Override
        public boolean onSwipeLeft() {
            int selectedPosition = dateAdapter.getSelectedPosition();
            int nextPos = selectedPosition + 1;
            if (nextPos < dates.size()) {

                // When the next day lies beyond lastVisible, the strip advances by one position
                // from the recorded first visible item rather than jumping to the new day.
                if (nextPos > lastVisible) {
                    layoutManager.scrollToPositionWithOffset(firstVisible + 1, 0);
                }
                dateAdapter.selectPosition(nextPos);
            } else {
                AppLogger.logInfo("No Next Date");
            }
            return true;
        }
    };

    /**
     * Receives the "auth_token_updated" broadcast requested in loadTimeTable; a true result
     * reloads using title, and false just shows the list layout with whatever it holds.
     */
    BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean sessionValid = intent.getBooleanExtra("result", false);
            if (sessionValid) {
                loadTimeTable(title);
            } else {
                setViewStates(View.GONE, View.VISIBLE, View.GONE, null);
            }
        }
    };

    @Override
    public void onResume() {
        // Reports the screen title to the host and shows tutorial hint 2; the casts throw if the
        // host is not a DashBoardActivity, and that failure is only printed so the receiver is
        // still registered.
        try {
            ((StringFlagCallback) (context)).onStringFlag(ResourceUtils.getString(R.string.my_time_table), true);
            DashBoardActivity dashBoardActivity = (DashBoardActivity) getActivity();
            BaseActivity baseActivity = (BaseActivity) getActivity();
            dashBoardActivity.showTutorialHint(2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered here and unregistered in onPause, so token broadcasts are only handled while
        // the fragment is resumed.
        getActivity().registerReceiver(sessionReceiver, new IntentFilter("auth_token_updated"));
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(sessionReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TimeTableBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onFeatureUnavailable() {
        DialogHelper.showSnackbar(getView(), ResourceUtils.getString(R.string.under_development), context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results change a row; the row index comes from the "position" extra and
        // falls back to 0 when absent.
        if (resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("position", 0);
            ClassroomRecord record = sessions.get(position);
            switch (requestCode) {
                // Code 1 comes back from AttendanceActivity: the row is marked as attendance taken
                // and takes the returned picture file name when one is supplied.
                case 1:
                    record.setSelected(true);
                    if (data.hasExtra("fileName")) {
                        record.setToken(data.getStringExtra("fileName"));
                    }
                    break;
                // Code 2 marks the class participant step as done for the row.
                case 2:
                    record.setEnrolled(true);
                    break;
            }


            sessions.set(position, record);
            sessionAdapter.notifyItemChanged(position);
        }
    }

    private StringCallback listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement StringCallback, or this cast throws during attach;
        // onListsReady sends it the chosen semester name.
        listener = (StringCallback) getActivity();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only admins get a menu; the shared attendance menu is reused with every item hidden
        // except the filter action.
        if (new UserDao().getUserType().equals("ADM")) {
            inflater.inflate(R.menu.take_attendance_action_menu, menu);
            super.onCreateOptionsMenu(menu, inflater);
            menu.findItem(R.id.menu_absent).setVisible(false);
            menu.findItem(R.id.menu_filter).setVisible(true);
            menu.findItem(R.id.menu_present).setVisible(false);
            menu.findItem(R.id.menu_exempted).setVisible(false);
            menu.findItem(R.id.menu_late).setVisible(false);
            menu.findItem(R.id.menu_overall).setVisible(false);
            menu.findItem(R.id.menu_take_picture).setVisible(false);
            menu.findItem(R.id.menu_save_attendance).setVisible(false);
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The options menu is enabled only for admins, matching onCreateOptionsMenu.
        if (new UserDao().getUserType().equals("ADM")) {
            setHasOptionsMenu(true);
        }

        try {

            // All three content layouts start hidden until the first load decides which one to
            // show.
            setViewStates(View.GONE, View.GONE, View.GONE, null);
            // Reading the arguments, building the month strip and registering the tutorial
            // listener are deferred by 450 ms on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        Bundle args = getArguments();
                        if (args != null) {
                            year = args.getInt("year");
                            month = args.getInt("month");
                            // Stores a 1-based month while showMonth receives the raw zero-based
                            // value, for example argument 2 stores 3 and shows March.
                            month = month + 1;
                            showMonth(args.getInt("month"), args.getInt("year"));
                            ((DashBoardActivity) getActivity()).setTutorialListener(new ReadyCallback() {
                                @Override
                                public void onReady() {
                                    // When the tutorial reports ready, the date prepared in title
                                    // is loaded; an admin with any filter unset then gets the
                                    // filter sheet, after month is decremented to pair with the
                                    // increment in onListsReady.
                                    loadTimeTable(title);
                                    if (new UserDao().getUserType().equals("ADM") && (batch_sel_id == -1 || semester_sel_id == -1 || selection_sel_id == -1)) {
                                        month--;
                                        showFilterDialog();
                                    }
                                }
                            });


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }

                }
            }, 450L);


            ((DashBoardActivity) getActivity()).setMonthListener(new RangeSelectCallback() {
                @Override
                public void onRangeSelected(int selectedMonth, int year) {
                    try {
                        // The callback's month is zero-based; it is stored 1-based and converted
                        // back for showMonth, for example 0 is stored as 1 and January is shown.
                        selectedMonth = selectedMonth + 1;
                        month = selectedMonth;

                        TimeTableFragment2.this.year = year;
                        showMonth(selectedMonth - 1, year);
                        autoLoad = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }
                }
            });

            binding.noInternetLayout.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry rebuilds the date from the current fields, converting the 1-based
                    // month back to zero-based.
                    String date = TimeStamps.formatDateFromParts(month - 1, day, year);
                    loadTimeTable(date);
                }
            });


            binding.recyclerViewLayout.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh reloads the same day; the spinner itself stands in for the
                    // loading dialog, since loadTimeTable skips the dialog while refreshing.
                    String date = TimeStamps.formatDateFromParts(month - 1, day, year);
                    loadTimeTable(date);
                    autoLoad = false;
                }
            });
            ((BaseActivity) (getActivity())).setRefreshColors(binding.recyclerViewLayout.refreshLayout);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    @Override
    public void onDataAction(ClassroomRecord record, int position) {

        // Attendance already taken opens the read-only attendance view; otherwise the attendance
        // screen opens for result code 1, so onActivityResult can mark this row.
        boolean isTaken = record.isSelected();
        if (isTaken) {
            // Copies the session fields into PersonRecord setters with unrelated names;
            // ViewAttendanceActivity reads them by this mapping, so it must match the one in
            // parseSessions.
            PersonRecord facRecord = new PersonRecord();
            facRecord.setCity(record.getNotes());
            facRecord.setState(record.getLevel());
            facRecord.setLastName(record.getCategory());
            facRecord.setNationality(record.getVideoUrl());
            facRecord.setMiddleName(record.getInstructor());
            facRecord.setBirthDate(record.getCapacity());
            facRecord.setGender(record.getStartDate());
            facRecord.setZip(record.getImageUrl());
            facRecord.setCountry(record.getDuration());
            facRecord.setMaritalStatus(record.getEndDate());
            facRecord.setEducation(record.getLocation());
            // The date is shown as, for example, "03-15-2024" becoming "15 Mar 2024".
            facRecord.setFirstName(TimeStamps.reformatDate(date, "MM-dd-yyyy", "dd MMM yyyy"));
            facRecord.setStreet(record.getLanguage());

            facRecord.setAlias(record.getToken());

            facRecord.setNotes(record.getThumbnailUrl());
            Intent intent = new Intent(getActivity(), ViewAttendanceActivity.class);
            intent.putExtra("faculty_sessions", facRecord);
            intent.putExtra("subject_id", facRecord.getNotes());
            intent.putExtra("date", date);
            intent.putExtra("SubjectName", record.getAuthor());
            intent.putExtra("time_table", record);
            intent.putExtra("start_time", facRecord.getLastName());
            startActivity(intent);
        } else {
            if (isTaken) {
                AlertBottomSheet bottomSheet = new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.something_wrong), true, null);
                bottomSheet.show();
                return;
            }
            // position travels with the intent and comes back in the result, identifying which row
            // to update.
            Intent intent = new Intent(getActivity(), AttendanceActivity.class);
            intent.putExtra("time_table", record);
            intent.putExtra("date", date);
            intent.putExtra("position", position);
            startActivityForResult(intent, 1);
        }

        // Applies the forward screen transition after whichever screen was started.
        ClassRoomAppController.applyForwardTransition(getActivity());
    }

    @Override
    public <T> void onGenericAction(T data, int position, int viewId) {
        // Only the two feedback views are handled; student feedback and faculty feedback each
        // receive the whole session record, and any other view id is ignored.
        if (viewId == R.id.txtViewGiveFeedback) {
            ClassroomRecord timeTablePojo = (ClassroomRecord) data;
            Intent intent = new Intent(getActivity(), StudentGiveFeedBackActivity.class);
            intent.putExtra("timeTablePojo", timeTablePojo);
            startActivity(intent);
            ClassRoomAppController.applyForwardTransition(getActivity());
        } else if (viewId == R.id.txtViewSeeFeedback) {
            ClassroomRecord timeTablePojo = (ClassroomRecord) data;
            Intent intent = new Intent(getActivity(), FacultyViewFeedbackActivity.class);
            intent.putExtra("timeTablePojo", timeTablePojo);
            startActivity(intent);
            ClassRoomAppController.applyForwardTransition(getActivity());
        }
    }

    @Override
    public void onListsReady(ArrayList<NameValue> batch_list, int batch_position, ArrayList<NameValue> semester_list, int semester_position, ArrayList<NameValue> selection_list, int selection_position) {
        try {
            // Stores the filter sheet's chosen indexes and lists, replacing the previous lists
            // entirely.
            batch_sel_id = batch_position;
            semester_sel_id = semester_position;
            selection_sel_id = selection_position;
            this.batch_list = batch_list;
            this.semester_list = semester_list;
            this.selection_list = selection_list;
            // The semester name is sent to the host; an index of -1 throws here and the load below
            // is skipped, with the error only logged.
            String semester_name = semester_list.get(semester_sel_id).getName();
            listener.onStringReady(semester_name);
            // month is still decremented at this point, so it is passed as the zero-based value;
            // the increment afterward restores the 1-based field, for example 2 formats March and
            // then becomes 3.
            String date = TimeStamps.formatDateFromParts(month, day, year);
            loadTimeTable(date);
            month++;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    @Override
    public void onFlagged(boolean error, Object response, int requestCode) {
        try {
            if (!error) {
                AlertBottomSheet bottomSheet = new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.something_wrong), true, null);

                // Only request code 2, the code given to WebServiceCaller in loadTimeTable, is
                // parsed; the response must then be a JSONArray.
                if (requestCode == 2) {
                    parseSessions((JSONArray) response);
                }
            } else {
                // On error the response is treated as a VolleyError, the indicators are cleared
                // and the no-internet layout is shown with the "something wrong" text.
                VolleyError cause = (VolleyError) response;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (binding.recyclerViewLayout.refreshLayout.isRefreshing()) {
                    binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
                }
                setViewStates(View.VISIBLE, View.GONE, View.GONE, ResourceUtils.getString(R.string.something_wrong));

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Clears both progress indicators on every path, including when parsing throws.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (binding.recyclerViewLayout.refreshLayout.isRefreshing()) {
                binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onStringAction(String idx) {
        try {
            autoLoad = true;
            // idx is the tapped day of the month as text; it is kept in pendingDay so a later
            // month change stays on the same day, and a non-numeric value is only logged.
            pendingDay = Integer.parseInt(idx);
            day = pendingDay;
            String date = TimeStamps.formatDateFromParts(month - 1, day, year);
            loadTimeTable(date);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Stores the requested date, resets sessions, shows progress and either requests a fresh token
     * or sends the timetable request; the response arrives in onFlagged.
     */
    private void loadTimeTable(String dashDate) {
        this.date = dashDate;
        sessions = new ArrayList<>();

        // While pull-to-refresh is active its spinner is the progress indicator; otherwise any
        // open loading dialog is replaced by a new one.
        if (!binding.recyclerViewLayout.refreshLayout.isRefreshing()) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = DialogHelper.createLoadingDialog(context);
            progressDialog.show();
        }

        try {

            // Nothing is requested offline; the no-internet layout is shown instead.
            if (ConnectivityUtils.isNetworkAvailable()) {
                // When isTokenValid returns true, a token request is issued with the
                // "auth_token_updated" action, and sessionReceiver performs the reload once that
                // broadcast arrives.
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken("auth_token_updated");
                } else {
                    // The request body carries the user id as text and the stored date.
                    JSONObject jObj = new JSONObject();

                    Member user = new UserDao().getUser();

                    jObj.put("UserId", user.getId() + "");
                    jObj.put("date", this.date);


                    WebServiceCaller serviceCaller = new WebServiceCaller(2, this);

                    String userType = new UserDao().getUser().getRole();
                    // Admins post the selected batch, semester and section names under the id
                    // keys; with any index still -1, get throws, and the catch block dismisses the
                    // dialog.
                    if ("ADM".equals(userType)) {
                        jObj.put("batch_id", batch_list.get(batch_sel_id).getName());
                        jObj.put("semester_id", semester_list.get(semester_sel_id).getName());
                        jObj.put("section_id", selection_list.get(selection_sel_id).getName());
                        String url = "https://school.campus.example/Service.svc/MobileAppService/GetTimeTableForAdmin";
                        serviceCaller.postJsonVerbose(Request.Method.POST, url, jObj);
                    } else {
                        // Non-admin users fetch their timetable by GET with the user id and date
                        // in the URL.
                        String url = MobileApiUrls.timeTableUrl(user.getId() + "", this.date);
                        serviceCaller.getJsonArray(Request.Method.GET, url);
                    }
                }
            } else {
                // Offline path: the no-internet layout is shown and both progress indicators are
                // cleared.
                setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (binding.recyclerViewLayout.refreshLayout.isRefreshing()) {
                    binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
                }

                // The strip's visible range is recorded one second later, after it has had time to
                // lay out.
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstVisible = layoutManager.findFirstVisibleItemPosition();
                        lastVisible = layoutManager.findLastVisibleItemPosition();
                    }
                }, 1000L);


            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_filter) {
            // This decrement pairs with the month++ in onListsReady, which formats the date
            // with the current month before incrementing. Both sides must change together or the
            // requested month shifts by one.
            month--;
            showFilterDialog();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showFilterDialog() {
        try {

            // The sheet gets the current lists and selected indexes so it can show the previous
            // choices; its result comes back through onListsReady.
            FilterBottomSheetFragment fragment = FilterBottomSheetFragment.newInstance(batch_list, batch_sel_id, semester_list, semester_sel_id, selection_list, selection_sel_id);
            fragment.setListener(this);
            fragment.show(getActivity().getSupportFragmentManager(), "Filter");
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Rebuilds the date strip for a zero-based month and year, selects the current day, then
     * either prepares the title date or starts a load, depending on the tutorial flag and role.
     */
    void showMonth(final int month, final int year) {
        dates = new ArrayList<>();
        // The selected day is the last tapped day, or today when none has been tapped.
        day = pendingDay;
        if (day <= 0) {
            day = Integer.parseInt(TimeStamps.dayOfMonth(TimeStamps.now()));
        }
        // Calendar.getInstance keeps the current time of day; only the year, month and day are
        // replaced.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);
        int startDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        int MAX_DAY = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Clamps the day to the month's length, for example day 31 in February 2024 (29 days)
        // becomes 29.
        if (day > MAX_DAY) {
            day = day - (day - MAX_DAY);
        }

        // generate a list of dates for the whole month
        for (int i = 1; i <= MAX_DAY; i++) {
            // Builds one tab per day; only the selected day gets the accent background, all others
            // white.
            cal.set(year, month, i);
            DayItem di = new DayItem();
            di.setWeekdayName(TimeStamps.weekdayName(cal));
            di.setDayText(TimeStamps.dayOfMonth(cal));
            di.setBackgroundColor(ResourceUtils.getColor(R.color.colorWhite));
            if (i == day) {
                di.setBackgroundColor(ResourceUtils.getColor(R.color.colorAccent));
            }
            dates.add(di);


        }

        binding.horizontalRecyclerLayout.list.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.horizontalRecyclerLayout.list.setLayoutManager(layoutManager);

        // The adapter takes a zero-based selected position, so day 15 is position 14; tab taps
        // come back through onStringAction.
        dateAdapter = new DateTabAdapter(dates, context, day - 1, 0);
        dateAdapter.setListener(this);
        binding.horizontalRecyclerLayout.list.setAdapter(dateAdapter);
        // Offsets the scroll by the weekday of the 1st (Calendar.DAY_OF_WEEK, 1 for Sunday to 7
        // for Saturday), for example day 15 in a month starting on Friday (6) scrolls to position
        // 9.
        nextScrollPosition = day - startDayOfWeek;


        layoutManager.scrollToPositionWithOffset(nextScrollPosition, 0);

        binding.horizontalRecyclerLayout.list.setBackgroundColor(ResourceUtils.getColor(R.color.colorPrimary));
        // Snaps the strip so a whole day tab stays aligned to its start edge after each fling.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(binding.horizontalRecyclerLayout.list);

        // While the tutorial subtitle flag is unset, the date is only stored in title, and the
        // tutorial ready callback loads it later.
        if (!AppPreferences.getTutorialBoolean("TIME_TABLE_SUB_TITLE_TUTORIAL")) {
            title = TimeStamps.formatDateFromParts(month, day, year);
        } else {
            if (new UserDao().getUserType().equals("ADM")) {
                // Admins load nothing until all three filters are chosen; the fields keep the
                // zero-based month here, so onListsReady formats it directly and then increments
                // it.
                if (batch_sel_id == -1 || semester_sel_id == -1 || selection_sel_id == -1) {
                    showFilterDialog();
                    this.month = month;
                    this.year = year;
                }
            } else {
                // Non-admin users load the selected day immediately.
                String date = TimeStamps.formatDateFromParts(month, day, year);
                loadTimeTable(date);
            }
        }
    }

    @Override
    public void onIndexDone(int index) {
        try {
            // The index comes from the session list; an out-of-range index throws and is only
            // logged.
            ClassroomRecord record = sessions.get(index);
            boolean isCompleted = record.isSelected();
            // Class participation can be recorded only after attendance; the participant screen is
            // started through the host activity with request code 2 and is told whether
            // participation was already taken.
            if (isCompleted) {
                Intent intent = new Intent(getActivity(), ClassParticipantActivity.class);
                intent.putExtra("time_table", record);
                intent.putExtra("date", date);
                intent.putExtra("position", index);
                intent.putExtra("isClassParticipantTaken", record.isEnrolled());
                getActivity().startActivityForResult(intent, 2);
                ClassRoomAppController.applyForwardTransition(getActivity());
            } else {
                // Without attendance the user sees an alert asking to take attendance first, and
                // nothing is opened.
                AlertBottomSheet bottomSheet = new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.take_attendance_first), true, null);
                bottomSheet.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }
}
