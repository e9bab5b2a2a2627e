/*
 * Shows one day's timetable of class sessions for the signed-in user in a list, and sends taps on
 * a session to attendance, class-participation and feedback screens. A date arrives through
 * onContextItem, which posts loadSessions. Online, that call requests the day's sessions from the
 * web service, and onFlagged hands the JSON array to parseSessions; offline, it reads them from
 * the local store. The sessions list, adapter and binding are shared by every handler. Results
 * from launched screens and sync broadcasts edit records in place, by position or by session id,
 * and then notify the adapter. setViewState ends each load by choosing which of the list, empty or
 * no-internet views shows.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.AttendanceActivity;
import com.norlemex.classroom.activities.BaseActivity;
import com.norlemex.classroom.activities.ClassParticipantActivity;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.activities.FacultyViewFeedbackActivity;
import com.norlemex.classroom.activities.StudentGiveFeedBackActivity;
import com.norlemex.classroom.activities.ViewAttendanceActivity;
import com.norlemex.classroom.adapters.SessionAdapter;
import com.norlemex.classroom.database2.OfflineTimeTableStore;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.EmptyStateBinding;
import com.norlemex.classroom.listeners.ActionCallback;
import com.norlemex.classroom.listeners.ContextItemCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.model.PersonRecord;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the callback target for the web service caller and for each SessionAdapter, since both
 * are handed this.
 */
public class TimeTableFragment3 extends Fragment implements FlaggedCallback, ContextItemCallback, ActionCallback {

    /**
     * Holds the records for the shown date and is handed by reference to each new SessionAdapter,
     * so in-place edits here show after notifyItemChanged. A new empty list replaces it at the
     * start of each load.
     */
    private ArrayList<ClassroomRecord> sessions;
    private SessionAdapter adapter;
    /**
     * Created lazily in onContextItem, so it stays null until the first date arrives, and loads
     * run without it until then.
     */
    private Dialog progressDialog;
    private EmptyStateBinding binding;
    /**
     * Last requested date in MM-dd-yyyy form. Retry, swipe refresh and the token broadcast reuse
     * it, and it is passed to launched screens.
     */
    private String date;
    private Context context;
    /**
     * Record changed by the latest activity result, taken from sessions at the returned position.
     */
    private ClassroomRecord selectedSession;

    /**
     * The arguments bundle is empty; the date is supplied later through onContextItem.
     */
    public static TimeTableFragment3 newInstance() {
        TimeTableFragment3 fragment = new TimeTableFragment3();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Loads sessions for the given date in MM-dd-yyyy form and stores the date for later reloads.
     * Online, the list is filled later by parseSessions; offline, it is filled and bound here.
     */
    private void loadSessions(String date) {
        this.date = date;
        sessions = new ArrayList<>();
        // The dialog is skipped during a swipe refresh so only the refresh spinner shows;
        // setViewState later hides whichever one is active.
        if (progressDialog != null && !progressDialog.isShowing() && !binding.recyclerViewLayout.refreshLayout.isRefreshing())
            progressDialog.show();

        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                JSONObject jsonObject = new JSONObject();
                Member user = new UserDao().getUser();
                jsonObject.put("UserId", String.valueOf(user.getId()));
                jsonObject.put("date", this.date);
                // Flag 2 is the value onFlagged checks to route the response into parseSessions.
                WebServiceCaller webServiceCaller = new WebServiceCaller(2, this);
                String role = new UserDao().getUser().getRole();
                // Users with role ADM send no request from here.
                if (!"ADM".equals(role)) {
                    if (AuthManager.Companion.isTokenValid()) {
                        // the sessions are reloaded once "time_table_token" is broadcast
                        AuthManager.Companion.requestToken("time_table_token");
                    } else {
                        webServiceCaller.getJsonArray(Request.Method.GET, MobileApiUrls.timeTableUrl(String.valueOf(user.getId()), this.date));
                    }
                }
            } else {
                OfflineTimeTableStore offlineTimeTableStore = new OfflineTimeTableStore();
                sessions = new ArrayList<>();
                // The date is rewritten from MM-dd-yyyy to yyyy-MM-dd before the store lookup.
                sessions.addAll(offlineTimeTableStore.findByDate(TimeStamps.reformatDate(date, "MM-dd-yyyy", "yyyy-MM-dd")));
                if (sessions.size() > 0) {
                    // A new layout manager and adapter are built on every load, so the adapter
                    // always wraps the current sessions list.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    binding.recyclerViewLayout.list.setLayoutManager(linearLayoutManager);
                    adapter = new SessionAdapter(getActivity(), context, sessions, this, null);
                    binding.recyclerViewLayout.list.setAdapter(adapter);
                    setViewState(View.GONE, View.VISIBLE, View.GONE, null);
                } else {
                    setViewState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_sessions));
                }
            }
        } catch (Exception e) {
            // Failures are logged, and the view is left as it was.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Both retry and pull-to-refresh reload the last stored date, which is null until a first load
     * has run.
     */
    private void bindListeners() {
        binding.noInternetLayout.retryButton.setOnClickListener(view -> {
            loadSessions(date);
        });

        binding.recyclerViewLayout.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSessions(date);
            }
        });
    }

    /**
     * The arguments are View visibility constants for the no-internet panel, the list and the
     * empty panel, in that order; a null emptyText keeps the previous message. It also ends any
     * progress dialog or refresh spinner, so every finished load path calls it.
     */
    private void setViewState(int noInternet, int recyclerView, int emptyView, String emptyText) {
        binding.recyclerViewLayout.list.setVisibility(recyclerView);
        binding.noInternetLayout.container.setVisibility(noInternet);
        binding.emptyViewLayout.emptyLayout.setVisibility(emptyView);
        if (emptyText != null) {
            binding.emptyViewLayout.emptyMessageText.setText(emptyText);
        }
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (binding.recyclerViewLayout.refreshLayout.isRefreshing())
            binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
    }

    /**
     * Applies a sync status pushed by broadcast. Each record whose videoUrl matches after trimming
     * gets the new order and has its row redrawn; videoUrl holds the session id set in
     * parseSessions. For example, a broadcast with sessionId S12 and status 2 gives the S12 row
     * the same order that taken attendance gets.
     */
    private void updateSessionStatus(String videoUrl, int order) {
        // Sessions is null before any load, and then the broadcast is ignored.
        if (sessions != null) {
            for (int i = 0; i < sessions.size(); i++) {
                ClassroomRecord record = sessions.get(i);
                if (record.getVideoUrl().trim().equals(videoUrl.trim())) {
                    record.setOrder(order);
                    sessions.set(i, record);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Sets the host's title text and shows tutorial hint 2. A host that is not of either type
        // throws ClassCastException, which is caught so the receiver registration below still
        // runs.
        try {
            ((StringFlagCallback) context).onStringFlag(ResourceUtils.getString(R.string.my_time_table), true);
            ((DashBoardActivity) getActivity()).showTutorialHint(2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("time_table_token");
        intentFilter.addAction("OFFLINE_TIMETABLE_SYNC");
        // This is paired with the unregister in onStop(). unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so onStop() must only follow
        // this.
        context.registerReceiver(syncReceiver, intentFilter);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, and every other method that touches views reads it, so
        // those methods must run after this call.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_table_pager, container, false);
        return binding.getRoot();
    }

    /**
     * The token action reloads the current date; the sync action updates one session's status.
     */
    BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("time_table_token")) {
                loadSessions(date);
            } else if (action.equals("OFFLINE_TIMETABLE_SYNC")) {
                String videoUrl = intent.getStringExtra("sessionId");
                // A missing status extra defaults to 0, the same value parseSessions gives a
                // session without attendance.
                int order = intent.getIntExtra("OFFLINE_SYNC_STATUS", 0);
                updateSessionStatus(videoUrl, order);
            }
        }
    };

    @Override
    public void onFeatureUnavailable() {
        DialogHelper.showSnackbar(getView(), ResourceUtils.getString(R.string.under_development), context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results change a record, so cancelled screens leave the list alone. The
        // position extra sent by each launcher picks the row and defaults to 0 if absent.
        if (resultCode == Activity.RESULT_OK) {
            int pos = data.getIntExtra("position", 0);
            selectedSession = sessions.get(pos);
            switch (requestCode) {
                // Code 1 returns from AttendanceActivity, so attendance is now taken. Order 2 is
                // set only when online, matching the status parseSessions gives for taken
                // attendance.
                case 1: {
                    selectedSession.setSelected(true);
                    if (ConnectivityUtils.isNetworkAvailable())
                        selectedSession.setOrder(2);
                    if (data.hasExtra("fileName"))
                        selectedSession.setToken(data.getStringExtra("fileName"));
                    AppPreferences.putBoolean("IsAttendanceTaken", true);
                }
                break;
                // Code 2 returns from ClassParticipantActivity, launched in onIndexDone.
                case 2: {
                    selectedSession.setEnrolled(true);
                    AppPreferences.putBoolean("isClassParticipantTaken", true);
                }
                break;
                // Code 4 returns from ViewAttendanceActivity with a new attendance picture token.
                case 4: {
                    String token = data.getStringExtra("attendance_pic");
                    selectedSession.setToken(token);
                }
                break;
                // Code 6 returns from StudentGiveFeedBackActivity; the status is the string
                // "true", not a boolean.
                case 6: {
                    selectedSession.setFeedbackStatus("true");
                }
                break;
            }
            sessions.set(pos, selectedSession);
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for receiver registration, dialogs and adapters; onContextItem may also set it if
        // it runs before attach.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            ((BaseActivity) getActivity()).setRefreshColors(binding.recyclerViewLayout.refreshLayout);
            bindListeners();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onContextItem(Context context, int id, final String date) {
        if (this.context == null)
            this.context = context;
        if (progressDialog == null)
            progressDialog = DialogHelper.createLoadingDialog(this.context);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadSessions(date);
            }
        }, 450);
    }

    @Override
    public void onDataAction(ClassroomRecord entity, int position) {
        final boolean status = entity.isSelected();
        if (status) {
            // Fields are copied across by position rather than meaning. For example, the batch id
            // held in notes goes into city, and the subject id held in thumbnailUrl goes into
            // notes, which is also sent as subject_id.
            PersonRecord personRecord = new PersonRecord();
            personRecord.setCity(entity.getNotes());
            personRecord.setState(entity.getLevel());
            personRecord.setLastName(entity.getCategory());
            personRecord.setNationality(entity.getVideoUrl());
            personRecord.setMiddleName(entity.getInstructor());
            personRecord.setBirthDate(entity.getCapacity());
            personRecord.setGender(entity.getStartDate());
            personRecord.setZip(entity.getImageUrl());
            personRecord.setCountry(entity.getDuration());
            personRecord.setMaritalStatus(entity.getEndDate());
            personRecord.setEducation(entity.getLocation());
            // First name carries the display date, rewritten from MM-dd-yyyy to dd MMM yyyy.
            personRecord.setFirstName(TimeStamps.reformatDate(date, "MM-dd-yyyy", "dd MMM yyyy"));
            personRecord.setStreet(entity.getLanguage());
            personRecord.setAlias(entity.getToken());
            personRecord.setNotes(entity.getThumbnailUrl());
            personRecord.setUpdatedAt(entity.getSource());

            AppLogger.logInfo("Start Time ---- " + entity.getState());

            Intent i = new Intent(getActivity(), ViewAttendanceActivity.class);
            i.putExtra("faculty_sessions", personRecord);
            i.putExtra("subject_id", personRecord.getNotes());
            i.putExtra("date", date);
            i.putExtra("position", position);
            i.putExtra("SubjectName", entity.getAuthor());
            i.putExtra("time_table", entity);
            startActivityForResult(i, 4);
        } else {
            if (status == true) {
                new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.something_wrong), true, null).show();
                return;
            }
            Intent i = new Intent(getActivity(), AttendanceActivity.class);
            i.putExtra("time_table", entity);
            i.putExtra("date", date);
            i.putExtra("position", position);
            startActivityForResult(i, 1);
        }
        // Runs after either launch, since both branches reach here.
        ClassRoomAppController.applyForwardTransition(getActivity());
    }

    @Override
    public <T> void onGenericAction(T entity, int position, int id) {
        switch (id) {
            case R.id.txtViewGiveFeedback: {
                ClassroomRecord record = (ClassroomRecord) entity;
                Intent intent = new Intent(getActivity(), StudentGiveFeedBackActivity.class);
                intent.putExtra("timeTablePojo", record);
                intent.putExtra("position", position);
                startActivityForResult(intent, 6);
            }
            break;
            case R.id.txtViewSeeFeedback: {
                ClassroomRecord record = (ClassroomRecord) entity;
                Intent intent = new Intent(getActivity(), FacultyViewFeedbackActivity.class);
                intent.putExtra("timeTablePojo", record);
                startActivity(intent);
            }
            break;
            default:
                return;
        }
        ClassRoomAppController.applyForwardTransition(getActivity());
    }

    @Override
    public void onFlagged(boolean isError, Object data, int flag) {
        // A true isError means the call failed and always shows the error text. With isError false, flags
        // other than 2 leave the view unchanged.
        if (!isError) {
            // Flag 2 is the id given to WebServiceCaller in loadSessions.
            switch (flag) {
                case 2:
                    // A null body is treated the same as a failed call.
                    if (data != null) {
                        JSONArray jsonArray = (JSONArray) data;
                        parseSessions(jsonArray);
                    } else {
                        setViewState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
                    }
                    break;
            }
        } else {
            setViewState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        }
    }

    /**
     * Appends one record per non-group session to sessions, which loadSessions has just emptied,
     * then binds a new adapter. Group sessions, marked with isGroup Y, are skipped entirely.
     */
    private void parseSessions(JSONArray sessionArray) {
        try {
            if (sessionArray.length() > 0) {
                // Counts shown sessions, not array items, so skipped group sessions leave no gap
                // in the numbering.
                int count = 0;
                for (int i = 0; i < sessionArray.length(); i++) {
                    JSONObject session = sessionArray.getJSONObject(i);

                    ClassroomRecord record = new ClassroomRecord();

                    String isGroup = "N";

                    if (session.has("isGroup"))
                        isGroup = session.getString("isGroup");
                    if (!isGroup.equals("Y")) {
                        // Every key read with getString or getBoolean from here down to topic is
                        // required. A missing one throws to the outer catch, which ends the whole
                        // parse before any adapter is set.
                        String sessionId = session.getString("session_id");
                        String slotId = session.getString("slot_id");
                        String sectionName = session.getString("SectionName");
                        String batchName = session.getString("BatchName");
                        String semesterName = session.getString("SemesterName");
                        String semesterId = session.getString("semester_id");
                        String sectionId = session.getString("section_id");
                        String batchId = session.getString("batch_id");
                        String subjectId = session.getString("SubjectCode");
                        String classroomNo = session.getString("classrooom_no");
                        String facultyName = session.getString("FacultyName");
                        session.getString("assistant_faculty");
                        String topic = session.getString("topic");
                        String noOfStudents = session.getString("no_of_students");
                        boolean isAttendanceTaken = session.getBoolean("IsAttendanceTaken");
                        // ValidCode is optional and becomes NA when absent.
                        String validCode = session.has("ValidCode") ? AppUtils.valueOrNA(session.getString("ValidCode")) : "NA";
                        // A missing ismerged key means not merged.
                        boolean isArchived = session.has("ismerged") && session.getBoolean("ismerged");
                        // For user_type STF the flag is forced false and the key is not read; for
                        // other users the key is required.
                        boolean isCPTaken = AppPreferences.getString("user_type").equals("STF")?false:session.getBoolean("isClassParticipantTaken");


                        record.setArchived(isArchived);
                        record.setTitle(session.getString("session_no"));

                        String startTime = AppUtils.valueOrNA(session.getString("start_time"));
                        String endTime = AppUtils.valueOrNA(session.getString("end_time"));
                        String token = session.getString("attendance_pic");
                        String subjectName = session.getString("SubjectName");

                        // A failure inside this block skips only this item, through continue.
                        try {
                            // merged sessions sharing the previous start time keep its number
                            if (record.isArchived() && !sessions.isEmpty() && TimeStamps.hoursBetweenTimes(startTime, sessions.get(sessions.size() - 1).getState()) == 0)
                                count = count;
                            else
                                count = count + 1;


                            // Zero-padded to two digits; for example, count 3 gives "03" and count
                            // 12 gives "12".
                            record.setDescription(String.format("%02d", count));

                            String code = AppUtils.valueOrNA(subjectId);

                            // For example, subject name Physics with code PHY1 gives "Physics
                            // (PHY1)"; with no code, only the name is shown.
                            if (!code.equals("NA"))
                                record.setAuthor(AppUtils.valueOrNA(subjectName) + " (" + code + ")");
                            else
                                record.setAuthor(AppUtils.valueOrNA(subjectName));

                            // Order is 0 when attendance is not taken and 2 when it is, the same
                            // values onActivityResult and sync broadcasts write.
                            int status = 0;

                            if (isAttendanceTaken)
                                status = 2;

                            record.setValidCode(validCode);
                            record.setOrder(status);
                            record.setIsGroup(isGroup);
                            // The time range is reformatted from hh:mma to h:mma, so 09:30AM
                            // becomes 9:30AM, and the two times are joined around the localized to
                            // string.
                            record.setCategory(AppUtils.valueOrNA(TimeStamps.reformatDate(startTime, "hh:mma", "h:mma") + " " + ResourceUtils.getString(R.string.to) + " " + TimeStamps.reformatDate(endTime, "hh:mma", "h:mma")));
                            record.setLanguage(AppUtils.valueOrNA(topic));
                            record.setLevel(AppUtils.valueOrNA(batchName));
                            record.setDuration(AppUtils.valueOrNA(semesterName));
                            record.setStartDate(AppUtils.valueOrNA(sectionName));
                            record.setEndDate(AppUtils.valueOrNA(facultyName));
                            record.setLocation("NA");
                            record.setInstructor(AppUtils.valueOrNA(classroomNo));
                            record.setRoom(AppUtils.valueOrNA(noOfStudents));
                            // Section id is the only field here stored without the NA
                            // substitution.
                            record.setCapacity(sectionId);
                            record.setNotes(AppUtils.valueOrNA(batchId));
                            record.setImageUrl(AppUtils.valueOrNA(semesterId));
                            // The session id lives in videoUrl, which updateSessionStatus matches
                            // against sync broadcasts.
                            record.setVideoUrl(AppUtils.valueOrNA(sessionId));
                            record.setStatus(AppUtils.valueOrNA(slotId));
                            record.setSelected(isAttendanceTaken);
                            record.setEnrolled(isCPTaken);
                            record.setToken(AppUtils.valueOrNA(token));
                            // Set to an empty string when absent; onDataAction sends this value as
                            // subject_id.
                            if(session.has("subject_id"))
                                record.setThumbnailUrl(session.getString("subject_id"));
                            else
                                record.setThumbnailUrl("");
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLogger.logError(e.getMessage(), e);
                            continue;
                        }
                        // The display date comes from the date field of the current load, not from
                        // the JSON.
                        record.setZipCode(TimeStamps.reformatDate(date, "MM-dd-yyyy", "dd MMM yyyy"));
                        record.setStartTime(TimeStamps.reformatDate(startTime, "hh:mma", "h:mma"));
                        record.setEndTime(TimeStamps.reformatDate(endTime, "hh:mma", "h:mma"));

                        if (session.has("Faculty_id"))
                            record.setFacultyId(AppUtils.valueOrNA(session.getString("Faculty_id")));

                        if (session.has("FeedbackStatus"))
                            record.setFeedbackStatus(AppUtils.valueOrNA(session.getString("FeedbackStatus")));

                        // Defaults to the placeholder path. A present, non-NA value has its spaces
                        // encoded as %20 and is prefixed with the uploads host.
                        String imageUrl = "/no_image.jpg";
                        if (session.has("FacultyImage")) {
                            String url = AppUtils.valueOrNA(session.getString("FacultyImage"));
                            if (url.equals("NA")) {
                                imageUrl = "/no_image.jpg";
                            } else {
                                url = url.replaceAll(" ", "%20");
                                imageUrl = "http://uploads.portal.example/" + url;
                            }
                        }

                        record.setFacultyImage(imageUrl);

                        if (session.has("attendanceStatus"))
                            record.setAttendanceStatus(session.getString("attendanceStatus"));

                        if (session.has("faculty_qualification"))
                            record.setFacultyQualification(session.getString("faculty_qualification"));

                        // A JSON null topic_id is skipped because getInt would throw on it.
                        if (session.has("topic_id") && session.get("topic_id") != JSONObject.NULL)
                            record.setCount(session.getInt("topic_id"));

                        sessions.add(record);
                    }
                }
                // Runs even if every item was a group session, so a non-empty array holding only
                // groups shows an empty list rather than the no-sessions message.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                binding.recyclerViewLayout.list.setLayoutManager(linearLayoutManager);
                adapter = new SessionAdapter(getActivity(), context, sessions, this, null);
                binding.recyclerViewLayout.list.setAdapter(adapter);
                setViewState(View.GONE, View.VISIBLE, View.GONE, null);
            } else {
                setViewState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_sessions));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onIndexDone(int pos) {
        try {
            // An out-of-range position throws, and the exception is only logged.
            ClassroomRecord record = sessions.get(pos);
            if (record.isSelected()) {
                Intent i = new Intent(getActivity(), ClassParticipantActivity.class);
                i.putExtra("time_table", record);
                i.putExtra("date", date);
                i.putExtra("position", pos);
                i.putExtra("isClassParticipantTaken", record.isEnrolled());
                if (record.isEnrolled()) {
                    startActivityForResult(i, 2);
                    ClassRoomAppController.applyForwardTransition(getActivity());
                } else if (AppUtils.isDateValid(date)) {
                    startActivityForResult(i, 2);
                    ClassRoomAppController.applyForwardTransition(getActivity());
                } else {
                    new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.no_cp_session), true, null).show();
                }
            } else {
                new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.take_attendance_first), true, null).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onStop() {
        context.unregisterReceiver(syncReceiver);
        super.onStop();
    }

}
