/*
 * Shows a student's class participation per subject for a chosen date range, and opens a
 * session-level screen when a subject is picked. Setup runs in a delayed block after the view is
 * created. It reads the fragment arguments, sets the default range from a stored first start date
 * to today, and wires the retry button, swipe refresh and a date-range popup. Each range change
 * writes startDate and endDate and calls fetchParticipation, which either asks AuthManager for a
 * token or sends a GET request; the reply arrives in onFlagged and loadSubjects turns it into list
 * rows. A receiver registered in onResume and removed in onStop repeats the fetch when the token
 * broadcast reports success.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.BaseActivity;
import com.norlemex.classroom.activities.SessionWiseClassParticipationActivity;
import com.norlemex.classroom.activities.StudentClassParticipationsViewActivity;
import com.norlemex.classroom.adapters.ClassParticipationAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.FilterBarBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.ObjectCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.ParticipationRecord;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ThemeUtils;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.view.DateRangePickerDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * onObjectReceived takes a picked ParticipationRecord and opens its session view; onFlagged takes
 * the web reply for call id 28.
 */
public class SubjectWiseClassParticipationFragment extends Fragment implements ObjectCallback, FlaggedCallback {

    FilterBarBinding binding;
    private Context context;
    /**
     * userId and semesterId come from the arguments and must parse as integers when the URL is
     * built. startDate and endDate hold the active range, which goes into the request and is also
     * passed on to the session screen.
     */
    private String userId , semesterId, startDate , endDate ;
    /**
     * Created only inside the delayed setup block. fetchParticipation, loadSubjects and onFlagged
     * all dereference it, so they must not run before that block has.
     */
    private Dialog progressDialog ;
    /**
     * Replaced with a fresh list at the start of every fetch, so rows from an earlier range never
     * carry over into the next result.
     */
    private ArrayList<ParticipationRecord> subjects;
    ClassParticipationAdapter subjectAdapter ;
    private PopupMenu dateRangeMenu ;
    Boolean shouldRefresh = true ;
    /**
     * Set from ThemeUtils.isWhiteTheme(); when false, the empty-view icon is tinted and its text
     * turned black.
     */
    private boolean isCustomTheme = false ;

    /**
     * UserName is stored only when it is non-blank. For example, "  " is dropped, so containsKey
     * fails later and the header falls back to "My".
     */
    public static SubjectWiseClassParticipationFragment newInstance(String userId ,String  userName, String semesterId ) {
        SubjectWiseClassParticipationFragment fragment = new SubjectWiseClassParticipationFragment();
        Bundle bundle = new Bundle();
        bundle.putString( "UserId" , userId ) ;
        bundle.putString("semester_id" , semesterId ) ;
        if (userName != null && !userName.trim().isEmpty())
            bundle.putString("UserName" , userName ) ;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the start of the overall range in MM-dd-yyyy form. The source is the academic
     * pattern when the stored user type is "STF" and the batch otherwise, and the stored date is
     * converted from yyyy-MM-dd. Any exception, including a missing user type, is logged and
     * yields null.
     */
    private String getCurrentDate() {
        try {
            if (AppPreferences.getString("user_type").equals("STF")) {
                AcademicPatternDao academicPatternDao = new AcademicPatternDao() ;
                return TimeStamps.reformatDate(academicPatternDao.getFirstStartDate(),"yyyy-MM-dd", "MM-dd-yyyy" );
            } else {
                BatchRepository batchRepository = new BatchRepository() ;
                return TimeStamps.reformatDate(batchRepository.getFirstStartDate(), "yyyy-MM-dd", "MM-dd-yyyy");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return null;
        }
    }


    /**
     * Arguments are visibility constants for the no-internet container, the list's refresh layout
     * and the empty view, in that order. A null message leaves the empty view's current text
     * unchanged.
     */
    private void setViewVisibility(int internetVisibility, int dataVisibility, int dataUnavailableVisibility, String dataUnavailableMessage) {
        binding.recyclerViewLayout.refreshLayout.setVisibility(dataVisibility);
        binding.noInternetLayout.container.setVisibility(internetVisibility);
        binding.emptyViewLayout.getRoot().setVisibility(dataUnavailableVisibility);
        if (dataUnavailableMessage != null)
            binding.emptyViewLayout.emptyMessageText.setText(dataUnavailableMessage);
    }

    /**
     * Builds one ParticipationRecord per array element and installs a new vertical adapter over
     * the list. A missing key makes getString throw, which skips the adapter setup and leaves the
     * rows built so far unshown.
     */
    private void loadSubjects(JSONArray subjectListArray) {
        try {
            // A null or zero-length array is treated like a reply with no subjects: the date icon
            // is hidden and only the empty view is shown.
            if (subjectListArray != null && subjectListArray.length() > 0) {
                for (int i = 0; i < subjectListArray.length(); i++) {
                    JSONObject obj = subjectListArray.getJSONObject(i);
                    ParticipationRecord subject = new ParticipationRecord();
                    subject.setSubjectId(obj.getString("subject_id"));
                    subject.setSubjectName(obj.getString("SubjectName"));
                    subject.setOverallScore(obj.getString("Overallscore"));
                    subject.setSubjectCode(obj.getString("Subject_Code"));
                    subjects.add(subject);
                }
                binding.recyclerViewLayout.list.setLayoutManager(new LinearLayoutManager(context,
                        RecyclerView.VERTICAL, false));
                // The host activity must be a StudentClassParticipationsViewActivity; any other
                // host throws ClassCastException, which the catch below logs.
                subjectAdapter = new ClassParticipationAdapter(subjects, context, this, (StudentClassParticipationsViewActivity) getActivity());
                binding.recyclerViewLayout.list.setAdapter(subjectAdapter);
            } else {
                binding.imageView.setVisibility(View.GONE);
                setViewVisibility(View.GONE, View.GONE,
                        View.VISIBLE, ResourceUtils.getString(R.string.no_subjects));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Runs on success and on failure, so neither the progress dialog nor the swipe spinner
            // stays up after parsing.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            if (binding.recyclerViewLayout.refreshLayout.isRefreshing())
                binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Opens a two-date picker. Only a pair that passes the order check replaces the range and
     * triggers a fetch; otherwise an alert lets the user pick again.
     */
    private void showDateRangePicker() {
        DateRangePickerDialog dateRangePickerDialog = new DateRangePickerDialog();
        // Both bounds are capped at the current time, so neither date can be chosen in the future.
        dateRangePickerDialog.setStartMaxDate(System.currentTimeMillis());
        dateRangePickerDialog.setEndMaxDate(System.currentTimeMillis());
        dateRangePickerDialog.setDateRangeListener(new DateRangePickerDialog.DateRangeSelectionListener() {
            @Override
            public void onDateRangeSelected(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear) {
                boolean isEndDateAfterStartDate = TimeStamps.isDateOnOrAfter(startDay, startMonth, startYear, endDay, endMonth, endYear);
                if (isEndDateAfterStartDate) {
                    // formatDateFromParts receives month, day, year. Its output is read back as
                    // MM-dd-yyyy on the next line, which also builds the label as "dd MMM yyyy to
                    // dd MMM yyyy".
                    startDate = TimeStamps.formatDateFromParts(startMonth, startDay, startYear);
                    endDate = TimeStamps.formatDateFromParts(endMonth, endDay, endYear);
                    setDateRangeText(TimeStamps.reformatDate(startDate, "MM-dd-yyyy", "dd MMM yyyy") + " to " + TimeStamps.reformatDate(endDate, "MM-dd-yyyy", "dd MMM yyyy"));
                    fetchParticipation();
                } else {
                    // Tapping next on this sheet reopens the same picker with the same listener,
                    // so the check repeats until a valid pair is chosen.
                    AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context, null, null, true, new PageListener() {
                        @Override
                        public void onPageNext() {
                            dateRangePickerDialog.show(getFragmentManager(), StudentSubjectWiseAttendanceFragment.class.getSimpleName());
                        }

                        @Override
                        public void onPagePrevious() {

                        }
                    });
                    alertBottomSheet.setMessage(ResourceUtils.getString(R.string.end_date_should_be_after_start_date));
                    alertBottomSheet.show();

                }
            }
        });
        dateRangePickerDialog.show(getActivity().getSupportFragmentManager(), StudentSubjectWiseAttendanceFragment.class.getSimpleName());
    }

    private void setDateRangeText(String text) {
        binding.filterText.setText(text);
    }

    /**
     * Starts a load for the current startDate and endDate. With network, it either requests a
     * token or sends request 28; without network, it shows the no-internet layout.
     */
    private void fetchParticipation() {
        // Cleared before the request so that loadSubjects appends the reply to an empty list.
        subjects = new ArrayList<>();
        // The dialog is skipped during a swipe refresh so that two spinners never show at once,
        // and the showing check stops a second show call.
        if (!binding.recyclerViewLayout.refreshLayout.isRefreshing() && !progressDialog.isShowing())
            progressDialog.show();
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                // No request goes out on this path. The refresh is handed the same action string
                // that tokenReceiver and onResume() listen for, and the receiver calls fetchParticipation
                // again only when the broadcast's "result" extra is true.
                if (AuthManager.Companion.isTokenValid())
                    AuthManager.Companion.requestToken("student_subject_wise_class_participation_token");
                else {
                    // Call id 28 is the only id onFlagged handles, so the two must stay in step.
                    WebServiceCaller webServiceCaller = new WebServiceCaller(28, this);
                    // Both IDs go through Integer.parseInt, so a null or non-numeric value throws
                    // here. Spaces anywhere in the built URL are replaced with %20 before sending.
                    webServiceCaller.getJson(Request.Method.GET , MobileApiUrls.studentSubjectWiseClassParticipationUrl(Integer.parseInt(userId), Integer.parseInt(semesterId), startDate, endDate).
                            replaceAll(" ", "%20"));
                }
            } else {
                // Offline, only the no-internet container stays visible; its retry button restarts
                // with the overall range.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                setViewVisibility(View.VISIBLE, View.GONE,
                        View.GONE, null);
            }

        } catch (Exception e) {
            // Catches failures such as NumberFormatException from building the URL; these are only
            // logged here.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);

        }
    }

    /**
     * Reports the subject-wise title to the host, which must implement StringFlagCallback, and
     * then registers the token receiver. Any failure is printed and the lifecycle still continues
     * into super.onResume().
     */
    @Override
    public void onResume() {
        try {
            ((StringFlagCallback) context)
                    .onStringFlag(ResourceUtils.getString(R.string.subject_wise_cp), false);
            // This registration is paired with the unregister in onStop(). Failures here are logged
            // without stopping super.onResume().
            IntentFilter filter = new IntentFilter();
            // This action string must match the one passed to requestToken and the one checked in
            // tokenReceiver.
            filter.addAction("student_subject_wise_class_participation_token");
            getActivity().registerReceiver(tokenReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because every view change in this fragment goes through
        // it.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_student_subject_wise_class_participation, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building dialogs, the adapter and the popup, and for the StringFlagCallback
        // cast in onResume().
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All setup waits 450 ms on the Handler of the current thread. Until this runs,
        // progressDialog is null and no listeners are attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Hides all three states first, so nothing shows until the first reply or the
                    // offline check decides.
                    setViewVisibility(View.GONE, View.GONE,
                            View.GONE, null);
                    progressDialog = DialogHelper.createLoadingDialog(context);
                    isCustomTheme = ThemeUtils.isWhiteTheme();
                    if (!isCustomTheme) {
                        androidx.core.graphics.drawable.DrawableCompat.setTint(binding.emptyViewLayout.sadIcon.getDrawable(),
                                androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorOverflow));
                        binding.emptyViewLayout.emptyMessageText.setTextColor(ResourceUtils.getColor(R.color.colorBlack));
                    }

                    // Without arguments no IDs are read and no fetch starts, although the
                    // listeners below are still attached.
                    Bundle b = getArguments();
                    if (b != null) {

                        userId = b.getString("UserId");
                        semesterId = b.getString("semester_id");
                        if (b.containsKey("UserName")) {
                            binding.overallText.setText(getResources().
                                    getString(R.string.student_overall_attendance, b.getString("UserName")));
                        } else {
                            binding.overallText.setText(getResources().
                                    getString(R.string.student_overall_attendance, "My"));
                        }
                        setDateRangeText(ResourceUtils.getString(R.string.overall));
                        // The default range runs from the stored first start date, as MM-dd-yyyy,
                        // to today; the label reads "overall".
                        startDate = getCurrentDate();
                        endDate = TimeStamps.today();
                        // On the first visit the tutorial hint is shown on the date icon, and the
                        // first fetch waits until the host's leave listener fires. That listener
                        // also saves the flag, so later visits fetch immediately.
                        if (!AppPreferences
                                .getTutorialBoolean("STUDENTS_SUBJECT_CALENDAR_CLASS_PARTICIPANT_TUTORIAL")) {
                            ((BaseActivity) getActivity())
                                    .showActionMessage(getActivity(), binding.imageView, Gravity.CENTER,
                                            ResourceUtils.getString(R.string.class_participation_subject_date_icon_help));
                            ((BaseActivity) getActivity()).setLeaveListener(new TriggerCallback() {
                                @Override
                                public void onTriggered() {
                                    AppPreferences
                                            .putTutorialBoolean("STUDENTS_SUBJECT_CALENDAR_CLASS_PARTICIPANT_TUTORIAL", true);
                                    fetchParticipation();
                                }
                            });
                        } else
                            fetchParticipation();
                    }
                    // Retry always resets to the overall range rather than repeating the last
                    // selected range.
                    binding.noInternetLayout.retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                setDateRangeText(ResourceUtils.getString(R.string.overall));
                                startDate = getCurrentDate();
                                endDate = TimeStamps.today();
                                fetchParticipation();
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger.logError(e.getMessage(), e);

                            }

                        }
                    });
                    // A pull resets the dates to the overall range and refetches. The spinner is
                    // already showing, so fetchParticipation skips its dialog.
                    binding.recyclerViewLayout.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            startDate = getCurrentDate();
                            endDate = TimeStamps.today();
                            fetchParticipation();
                            shouldRefresh = false;
                        }
                    });
                    ((BaseActivity) getActivity()).setRefreshColors(binding.recyclerViewLayout.refreshLayout);

                    // The popup is anchored to the date icon and is shown each time that icon is
                    // clicked.
                    dateRangeMenu = new PopupMenu(context, binding.imageView);
                    dateRangeMenu.inflate(R.menu.menu_date_range);
                    dateRangeMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            boolean handled = false;
                            switch (item.getItemId()) {
                                case R.id.menu_last_week:
                                    setDateRangeText(item.getTitle().toString());
                                    // Each preset keeps today as the end date and sets the start
                                    // with dateOffset: -7 here, -15 for the fifteen-day entry, and
                                    // -1 with the true flag for the month entry.
                                    startDate = TimeStamps.dateOffset(-7, false);
                                    endDate = TimeStamps.today();
                                    fetchParticipation();
                                    handled = true;
                                    break;
                                case R.id.menu_last_fifteen:
                                    setDateRangeText(item.getTitle().toString());
                                    startDate = TimeStamps.dateOffset(-15, false);
                                    endDate = TimeStamps.today();
                                    fetchParticipation();
                                    handled = true;
                                    break;
                                case R.id.menu_last_month:
                                    setDateRangeText(item.getTitle().toString());
                                    startDate = TimeStamps.dateOffset(-1, true);
                                    endDate = TimeStamps.today();
                                    fetchParticipation();
                                    handled = true;
                                    break;
                                case R.id.menu_overall:
                                    setDateRangeText(item.getTitle().toString());
                                    startDate = getCurrentDate();
                                    endDate = TimeStamps.today();
                                    fetchParticipation();
                                    handled = true;
                                    break;
                                case R.id.menu_customize_range:
                                    // The custom entry changes no dates itself; the picker's
                                    // listener sets them and fetches.
                                    showDateRangePicker();
                                    handled = true;
                                    break;
                            }
                            // Items not matched above return false, so the popup treats them as
                            // unhandled.
                            return handled;
                        }
                    });
                    binding.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dateRangeMenu.show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        }, 450L);
    }

    /**
     * Opens SessionWiseClassParticipationActivity for the picked subject and passes along the
     * current startDate and endDate, so the session view uses the same range. A
     * non-ParticipationRecord object throws in the cast and is logged.
     */
    @Override
    public void onObjectReceived(Object object) {
        try {
            ParticipationRecord ParticipationRecord = (ParticipationRecord) object;
            Intent intent = new Intent(getActivity(), SessionWiseClassParticipationActivity.class);
            intent.putExtra("subject_id", ParticipationRecord.getSubjectId());
            intent.putExtra("SubjectName", ParticipationRecord.getSubjectName());
            intent.putExtra("Overallscore", ParticipationRecord.getOverallScore());
            intent.putExtra("CurrentSession_result", ParticipationRecord.getCurrentSessionResult());
            intent.putExtra("start_date", startDate);
            intent.putExtra("end_date", endDate);
            UserDao userDao  = new UserDao() ;
            // student_id is added only when the signed-in user's type is "FTL".
            if ("FTL".equals(userDao.getUser().getUserType())) {
                intent.putExtra("student_id", userId);
            }
            startActivity(intent);
            ClassRoomAppController.applyForwardTransition(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);

        }
    }

    /**
     * A false status carries the parsed JSONObject reply and a true status carries a VolleyError;
     * both paths clear the spinners in finally.
     */
    @Override
    public void onFlagged(boolean status, Object toBeProcessedObject, int callId) {
        try {
            if (!status) {
                JSONObject responseJSONObject = (JSONObject) toBeProcessedObject;
                AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context, null,
                        ResourceUtils.getString(R.string.something_wrong), true, null);
                if (callId == 28) {
                    // The list is made visible before parsing. loadSubjects may still switch to
                    // the empty view when the array is empty.
                    if (responseJSONObject.has("StudentSubjectWiseClassParticipation")) {
                        setViewVisibility(View.GONE, View.VISIBLE,
                                View.GONE, null);
                        loadSubjects(responseJSONObject.
                                getJSONArray("StudentSubjectWiseClassParticipation"));
                    } else {
                        setViewVisibility(View.GONE, View.GONE,
                                View.VISIBLE, ResourceUtils.getString(R.string.no_subjects));
                    }
                }
            } else {
                // Any request error, whatever its kind, ends in the no-internet container.
                VolleyError error = (VolleyError) toBeProcessedObject;
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                if (binding.recyclerViewLayout.refreshLayout.isRefreshing())
                    binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
                setViewVisibility(View.VISIBLE, View.GONE,
                        View.GONE, ResourceUtils.getString(R.string.no_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Also runs when a cast or JSON read throws before loadSubjects is reached, so the
            // dialog never stays up.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            if (binding.recyclerViewLayout.refreshLayout.isRefreshing())
                binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
        }
    }

    // Repeats the request once the token broadcast reports success.
    private BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The fetch repeats only when the "result" extra is true; a missing extra counts as
            // false.
            if (action.equals("student_subject_wise_class_participation_token")) {
                if (intent.getBooleanExtra("result",false)) {
                    fetchParticipation();
                }
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the receiver registered in onResume().
        getActivity().unregisterReceiver(tokenReceiver);
    }
}
