/*
 * Shows one student's attendance for a single day as a horizontal strip of the month's days above
 * a vertical list of that day's class sessions. The month (zero-based), year and user id come from
 * the arguments; showMonth builds the strip, settles on a day and calls loadAttendance.
 * loadAttendance either asks AuthManager for a token, with the receiver reloading when that action
 * is broadcast, or calls the web service with id 8, whose reply reaches onFlagged and is turned
 * into records by populateAttendance. Day picks, month picks, retry and swipe refresh all go back
 * through loadAttendance with the date built from displayYear, displayMonth and day. setViewStates
 * switches between the list, the empty message and the no-internet panel.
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
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.BaseActivity;
import com.norlemex.classroom.activities.StudentAttendanceViewActivity;
import com.norlemex.classroom.adapters.DateTabAdapter;
import com.norlemex.classroom.adapters.DateWiseAttendanceAdapter2;
import com.norlemex.classroom.databinding.TimeTableBinding;
import com.norlemex.classroom.listeners.CompleteCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.RangeSelectCallback;
import com.norlemex.classroom.listeners.StringActionCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.listeners.Tag;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.DayItem;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.GravitySnapHelper;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class DateWiseAttendanceFragment extends Fragment implements FlaggedCallback, Tag, CompleteCallback, StringActionCallback {
    Boolean initialLoad = true;
    private ArrayList<DayItem> dayItems;
    private IntentFilter filter = new IntentFilter();
    private ArrayList<ClassroomRecord> attendanceItems;
    private TimeTableBinding binding;
    /**
     * month is zero-based as Calendar uses it; day is the selected day of month that every reload
     * sends.
     */
    private int month, year, day;
    private Dialog progressDialog;
    private String userId;
    /**
     * pendingDay stays 0 until a day is picked; displayMonth is month plus one, so callers pass
     * displayMonth - 1 back to formatDateFromParts (month 0 gives displayMonth 1, which gives 0
     * again).
     */
    private int pendingDay = 0, displayMonth, displayYear;
    private Context context;

    /**
     * Keeps the month in the zero-based form that onViewCreated reads back and hands to Calendar
     * in showMonth.
     */
    public static DateWiseAttendanceFragment newInstance(int month, int year, String userId) {
        DateWiseAttendanceFragment fragment = new DateWiseAttendanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putString("UserId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads whatever date is currently selected when the token action arrives, rebuilding it
     * from the display fields rather than from the broadcast's contents.
     */
    private BroadcastReceiver dateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("student_date_wise_attendance".equals(intent.getAction())) {
                DateWiseAttendanceFragment.this.loadAttendance(TimeStamps.formatDateFromParts(displayMonth - 1, day, displayYear));

            }
        }
    };

    /**
     * The first three arguments are View visibility constants for the no-internet panel, the swipe
     * list and the empty message; a null msg leaves the previous message text in place.
     */
    private void setViewStates(final int noInternetVisibility, final int rvVisibility, final int msgVisibility, final String msg) {
        binding.recyclerViewLayout.refreshLayout.setVisibility(rvVisibility);
        binding.noInternetLayout.container.setVisibility(noInternetVisibility);
        binding.emptyViewLayout.emptyLayout.setVisibility(msgVisibility);

        if (msg != null)
            binding.emptyViewLayout.emptyMessageText.setText(msg);
    }

    @Override
    public void onResume() {
        // The cast throws ClassCastException when the host does not implement StringFlagCallback;
        // it is caught here, so resuming still reaches super.onResume.
        try {
            ((StringFlagCallback) context).onStringFlag(ResourceUtils.getString(R.string.date_wise_attendance), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so each created view registers the
        // receiver once and its destruction removes it.
        getActivity().unregisterReceiver(dateReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_table, container, false);
        return binding.getRoot();
    }

    @Override
    public void onComplete() {
        // A finished action from a list item only reports the feature as not yet available.
        DialogHelper.showSnackbar(getView(), ResourceUtils.getString(R.string.under_development), context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, layout managers, adapters and the callback cast in onResume, which all
        // need the hosting Context.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The same action string is passed to requestToken in loadAttendance, so a finished
            // token refresh reloads the current date.
            filter.addAction("student_date_wise_attendance");
            getActivity().registerReceiver(dateReceiver, filter);

            // All three areas stay hidden until the delayed runnable reads the arguments and a
            // load finishes.
            setViewStates(View.GONE, View.GONE, View.GONE, null);
            // Reading the arguments and drawing the month run 450 ms after the view is created, on
            // the main thread's Handler.
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              try {
                                                  final Bundle bundle = getArguments();
                                                  if (bundle != null) {
                                                      DateWiseAttendanceFragment.this.year = bundle.getInt("year");
                                                      DateWiseAttendanceFragment.this.month = bundle.getInt("month");
                                                      DateWiseAttendanceFragment.this.displayMonth = month + 1;
                                                      DateWiseAttendanceFragment.this.displayYear = year;
                                                      userId = bundle.getString("UserId");
                                                      ((StudentAttendanceViewActivity) getActivity()).setLeaveListener(new TriggerCallback() {
                                                          @Override
                                                          public void onTriggered() {
                                                              AppPreferences.putTutorialBoolean("KEY_STUDENTS_DATE_WISE_TUTORIAL", true);
                                                              showMonth(month, year);
                                                          }
                                                      });
                                                      if (AppPreferences.getTutorialBoolean("KEY_STUDENTS_DATE_WISE_TUTORIAL"))
                                                          showMonth(month, year);
                                                  }

                                              } catch (Exception ex) {
                                                  ex.printStackTrace();
                                                  AppLogger.logError(ex.getMessage(), ex);
                                              }
                                          }
                                      }
                    , 450);
            ((BaseActivity) getActivity()).setMonthListener(new RangeSelectCallback() {
                @Override
                public void onRangeSelected(int month, int year) {
                    try {
                        DateWiseAttendanceFragment.this.displayMonth = month + 1;
                        DateWiseAttendanceFragment.this.displayYear = year;
                        DateWiseAttendanceFragment.this.month = month;
                        DateWiseAttendanceFragment.this.year = year;
                        showMonth(DateWiseAttendanceFragment.this.month, DateWiseAttendanceFragment.this.year);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }
                }
            });
            // Retry reloads the selected date; a successful load swaps the no-internet panel back
            // out in onFlagged.
            binding.noInternetLayout.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadAttendance(TimeStamps.formatDateFromParts(displayMonth - 1, day, displayYear));
                }
            });
            // When the swipe spinner is already showing, loadAttendance skips the loading dialog.
            binding.recyclerViewLayout.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadAttendance(TimeStamps.formatDateFromParts(displayMonth - 1, day, displayYear));
                    initialLoad = false;
                }
            });
            ((BaseActivity) getActivity()).setRefreshColors(binding.recyclerViewLayout.refreshLayout);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFlagged(boolean isError, Object data, int webMethod) {
        try {
            if (!isError) {
                JSONObject mJson = (JSONObject) data;
                switch (webMethod) {
                    case 8:
                        // The list shows only when the response has the key and the array is
                        // non-empty; a missing key and an empty array both give the no_subjects
                        // message.
                        if (mJson.has("AttendanceWithSubjectListmobile") && mJson.getJSONArray("AttendanceWithSubjectListmobile").length() > 0) {
                            setViewStates(View.GONE, View.VISIBLE, View.GONE, null);
                            populateAttendance(mJson.getJSONArray("AttendanceWithSubjectListmobile"));
                        } else
                            setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_subjects));

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        if (binding.recyclerViewLayout.refreshLayout.isRefreshing())
                            binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
                        break;
                }
            } else {
                // Any request error, server failures included, shows the no-internet panel so the
                // retry button is offered.
                VolleyError volleyError = (VolleyError) data;
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                if (binding.recyclerViewLayout.refreshLayout.isRefreshing())
                    binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
                setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Runs even when parsing throws partway, so the loading dialog never stays on screen
            // after a reply.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }

    }

    private void showMonth(int month, int year) {
        // A fresh day list is built on each call, so switching months replaces the strip instead
        // of appending to it.
        dayItems = new ArrayList<>();
        DayItem dayItem;
        // A day picked earlier is kept across month changes; with none picked, today's day of
        // month is used, for example "07" parsed to 7.
        day = pendingDay;
        if (day <= 0)
            day = Integer.parseInt(new SimpleDateFormat("dd").format(System.currentTimeMillis()));
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Clamps the day to the month's length: day 31 in a 28-day February gives 31 - (31 - 28) =
        // 28.
        if (day > daysInMonth)
            day = day - (day - daysInMonth);
        for (int i = 1; i <= daysInMonth; i++) {
            calendar.set(year, month, i);
            // The zero difference from TimeStamps.daysFromToday and the selected day are both
            // highlighted with the accent color, a negative difference is drawn disabled, and any
            // other day stays white.
            int diff = TimeStamps.daysFromToday(TimeStamps.formatShortDate(calendar));
            String dayLabel = new SimpleDateFormat("E").format(calendar.getTime());
            dayItem = new DayItem();
            dayItem.setDayName(dayLabel);
            // The list holds day i at index i - 1, which is why the adapter and scroll positions
            // subtract one from day.
            dayItem.setDayNumber(i + "");
            dayItem.setColor(ResourceUtils.getColor(R.color.colorWhite));
            if ((diff == 0) || i == day)// highCase
                dayItem.setColor(ResourceUtils.getColor(R.color.colorAccent));

            else if (diff < 0)//disableCase
                dayItem.setColor(ResourceUtils.getColor(R.color.colorDisabledLight));
            dayItems.add(dayItem);
        }
        binding.horizontalRecyclerLayout.list.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.horizontalRecyclerLayout.list.setLayoutManager(linearLayoutManager);
        // Passes the zero-based position of the selected day's item, so day 15 is at index 14.
        DateTabAdapter dateTabAdapter = new DateTabAdapter(dayItems, context, day - 1, 1);
        dateTabAdapter.setListener(DateWiseAttendanceFragment.this);
        binding.horizontalRecyclerLayout.list.setAdapter(dateTabAdapter);
        // Offsets the scroll by the weekday of the 1st: with day 10 and the 1st on a Wednesday
        // (DAY_OF_WEEK 4), item 6, day 7, is placed at the start edge.
        linearLayoutManager.scrollToPositionWithOffset(day - dayOfWeek, 0);
        GravitySnapHelper snap = new GravitySnapHelper(Gravity.START);
        snap.attachToRecyclerView(binding.horizontalRecyclerLayout.list);
        try {
            // Loads the settled day at once, so the strip and the list always describe the same
            // date.
            loadAttendance(TimeStamps.formatDateFromParts(month, day, year));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void loadAttendance(String date) {
        // A swipe refresh already shows its own spinner, so the blocking dialog is created only
        // for other loads; any previous dialog is dismissed before it is replaced.
        if (!binding.recyclerViewLayout.refreshLayout.isRefreshing()) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = DialogHelper.createLoadingDialog(context);
            progressDialog.show();
        }
        attendanceItems = new ArrayList<>();
        // With no network the panel with the retry button is shown and no request is sent.
        if (ConnectivityUtils.isNetworkAvailable()) {
            // the receiver reloads once the token refresh broadcasts this action
            if (AuthManager.Companion.isTokenValid())
                AuthManager.Companion.requestToken("student_date_wise_attendance");
            else
                new WebServiceCaller(8, this).getJson(Request.Method.GET,
                        LeaveImageMapper.MobileApiUrls.dateWiseAttendanceUrl(userId, date));
        } else {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
        }
    }

    /**
     * Each JSON object becomes one ClassroomRecord; getString throws for a missing required key,
     * which ends the loop and leaves the previous adapter in place, while the finally block still
     * stops the dialog and spinner.
     */
    private void populateAttendance(JSONArray attendanceArray) {
        try {
            attendanceItems = new ArrayList<>();
            if (attendanceArray.length() > 0) {
                for (int i = 0; i < attendanceArray.length(); i++) {
                    ClassroomRecord item = new ClassroomRecord();
                    JSONObject jsonObject = attendanceArray.getJSONObject(i);
                    String startTime = AppUtils.valueOrNA(jsonObject.getString("start_time"));
                    String endTime = AppUtils.valueOrNA(jsonObject.getString("end_time"));
                    // Builds the session's time range as the reformatted start, the localized "to"
                    // string and the reformatted end.
                    String updatedTime = TimeStamps.reformatDate(startTime, "hh:mma", "h:mma") + " " + ResourceUtils.getString(R.string.to) + " " + TimeStamps.reformatDate(endTime, "hh:mma", "h:mma");
                    // The record's description holds the one-based row number, so the first
                    // session is "1".
                    item.setDescription((i + 1) + "");
                    item.setCode(jsonObject.getString("attendanceStatus"));
                    item.setCategory(updatedTime);
                    item.setAuthor(jsonObject.getString("SubjectName"));
                    item.setStartDate(jsonObject.getString("SectionName"));
                    item.setRoom(jsonObject.getString("no_of_students"));
                    item.setEndDate(jsonObject.getString("FacultyName"));
                    // Location is always set to the literal "NA" because the response supplies no
                    // value for it.
                    item.setLocation("NA");
                    item.setInstructor(jsonObject.getString("classrooom_no"));
                    item.setLanguage(AppUtils.valueOrNA(jsonObject.getString("topic")));
                    item.setAddress(AppUtils.valueOrNA(jsonObject.getString("ExemptionReason")));
                    // Subject_Code and lateBy are optional keys that fall back to "NA"; lateBy is
                    // compared against the raw start_time, not the NA-substituted copy.
                    item.setUrl(jsonObject.has("Subject_Code") ? jsonObject.getString("Subject_Code") : "NA");
                    item.setLessonName(String.valueOf(jsonObject.has("lateBy") ? TimeStamps.daysBetweenFormats(jsonObject.getString("start_time"), jsonObject.getString("lateBy"), "h:mma", "HH:mm:ss") : "NA"));

                    attendanceItems.add(item);
                }
                binding.recyclerViewLayout.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // The fragment is passed twice, once for each listener role it fills, together
                // with the host activity.
                DateWiseAttendanceAdapter2 dateWiseAttendanceAdapter = new DateWiseAttendanceAdapter2(context, attendanceItems, this, this, ((StudentAttendanceViewActivity) getActivity()));
                binding.recyclerViewLayout.list.setAdapter(dateWiseAttendanceAdapter);
            } else
                setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_attendance_data));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {

            // Covers the path where this method is called directly, so the dialog and swipe
            // spinner stop whether or not parsing succeeds.
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            if (binding.recyclerViewLayout.refreshLayout.isRefreshing())
                binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onStringAction(String value) {
        try {
            // Storing the pick in pendingDay makes later month changes reopen on the same day,
            // clamped by showMonth.
            pendingDay =
                    Integer.parseInt(value);
            day = pendingDay;
            // Only the list reloads; the strip is not rebuilt, so its highlight is left to the
            // adapter that sent the pick.
            loadAttendance(TimeStamps.formatDateFromParts(displayMonth - 1, day, displayYear));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }
}
