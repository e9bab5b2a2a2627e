/*
 * Base class for the app's screens: it applies the theme, blocks screen capture and seeds month
 * and year from today on creation, then offers shared helpers to subclasses. The month-year
 * pickers read month and year as their defaults and write the user's choice back into them, into
 * displayDate and into a TextView, then notify the month listener. A staff user's picker range
 * comes from the academic pattern for selectedDate; other user types get batch-date bounds. Other
 * helpers show a message bar whose button fires the leave listener, swap fragments after clearing
 * the back stack, show a leave calendar and read bundled raw JSON.
 */
package com.norlemex.classroom.activities;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.FirebaseApp;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.listeners.RangeSelectCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.HolidayDate;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.MonthYearPicker;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ThemeUtils;
import com.norlemex.classroom.view.CalendarDialogFragment;
import com.norlemex.classroom.view.MessageBar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Zero-based month, as Calendar.MONTH gives it, so 0 is January. It is seeded on creation and
     * replaced when a picker is confirmed.
     */
    public int month;
    public int year;
    /**
     * Date whose academic pattern bounds the staff picker; an empty value falls back to the
     * current pattern, and a back press that closes the screen clears it.
     */
    public String selectedDate = "";
    /**
     * Set on picker confirmation to the month name, a space and the year, the same text written
     * into the picker's TextView.
     */
    public String displayDate = "";

    /**
     * The bar currently shown, if any; each showActionMessage call replaces it, so only the latest
     * bar is kept here.
     */
    public MessageBar messageBar;

    public com.norlemex.classroom.listeners.TriggerCallback leaveListener;
    public com.norlemex.classroom.listeners.RangeSelectCallback monthListener;


    private Context context;


    public TriggerCallback getLeaveListener() {
        return leaveListener;
    }

    /**
     * Builds and shows a message bar anchored to the given view, with its text placed by gravity.
     * Any failure is logged and no bar is shown.
     */
    public void showActionMessage(Activity activity, View view, int gravity, String msg) {
        try {
            if (msg == null) {
                // A null message falls back to a string resource rather than handing null to the
                // bar.
                msg = ResourceUtils.getString(R.string.dummy_text);
            }

            // Dismissing the previous bar first keeps at most one bar on screen from this
            // activity.
            if (messageBar != null && messageBar.isShown()) {
                messageBar.dismiss();
            }

            messageBar = MessageBar.make(activity);
            // The corner radius is 2dp converted to pixels for the current display density.
            messageBar.anchorTo(view).backgroundColor(-872415232).textColor(-2130706433).cornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())).content(gravity, msg);
            messageBar.show();

            messageBar.setChildClickListener(R.id.lblBtn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bar is dismissed before the leave listener runs, so the listener never
                    // sees it still shown.
                    messageBar.dismiss();
                    if (getLeaveListener() != null) {
                        getLeaveListener().onTriggered();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Shows a month-year picker seeded with the current month and year; its allowed range depends
     * on the stored user type.
     */
    public void showMonthYearPicker(final Activity activity, final TextView dateView) {
        try {
            final com.norlemex.classroom.utilities.MonthYearPicker picker = new com.norlemex.classroom.utilities.MonthYearPicker(activity);
            picker.setDefaultYear(year);
            picker.setDefaultMonth(month);
            // Default lower bound two years back; each user-type branch below can replace it, and
            // other user types keep it and set no upper year.
            picker.setMinYear(year - 2);

            picker.resetMinMonth();
            picker.resetMaxMonth();
            // Staff users are bounded by the academic pattern: for selectedDate if set, otherwise
            // the current one.
            if (AppPreferences.getString("user_type").equals("STF")) {
                Calendar startDateCal = null;
                Calendar endDateCal = null;
                // These stay -1 when a date does not parse, and that -1 is what reaches
                // setMonthsDisplayed in the single-year case.
                int lowerBound = -1;
                int upperBound = -1;
                String strStartDate = null;
                String strEndDate = null;


                if (selectedDate != null && !selectedDate.isEmpty()) {
                    strStartDate = new AcademicPatternDao().getStartDate(selectedDate);
                } else {
                    strStartDate = new AcademicPatternDao().getCurrentStartDate();
                }
                startDateCal = TimeStamps.parseDateToCalendar(strStartDate);
                if (startDateCal != null) {
                    picker.setMinYear(startDateCal.get(Calendar.YEAR));
                    lowerBound = startDateCal.get(Calendar.MONTH);
                }

                if (selectedDate != null && !selectedDate.isEmpty()) {
                    strEndDate = new AcademicPatternDao().getEffectiveEndDate(selectedDate);
                } else {
                    strEndDate = new AcademicPatternDao().getCurrentEffectiveEndDate();
                }
                endDateCal = TimeStamps.parseDateToCalendar(strEndDate);
                if (endDateCal != null) {
                    picker.setMaxYear(endDateCal.get(Calendar.YEAR));
                    upperBound = endDateCal.get(Calendar.MONTH);
                }

                // Limit the selectable months only when the range lies within a single year
                if (MonthYearPicker.getMinYear() == MonthYearPicker.getMaxYear()) {
                    picker.setMonthsDisplayed(lowerBound, upperBound, month);
                } else {
                    picker.setMonthsDisplayed(0, 11, month);
                }

            } else if (AppPreferences.getString("user_type").equals("FTL")) {
                Calendar startDateCal = null;
                Calendar endDateCal = null;
                String strStartDate = null;
                String strEndDate = null;
                strStartDate = new BatchRepository().getFirstStartDate();
                startDateCal = TimeStamps.parseDateToCalendar(strStartDate);
                if (startDateCal != null) {
                    picker.setMinYear(startDateCal.get(Calendar.YEAR));
                }
                strEndDate = new BatchRepository().getLastEndDate();
                endDateCal = TimeStamps.parseDateToCalendar(strEndDate);
                if (endDateCal != null) {
                    picker.setMaxYear(endDateCal.get(Calendar.YEAR));
                }
            } else if (AppPreferences.getString("user_type").equals("ADM")) {
                Calendar startDateCal = null;
                Calendar endDateCal = null;
                String strStartDate = null;
                String strEndDate = null;
                strStartDate = new BatchRepository().getFirstStartDate();
                startDateCal = TimeStamps.parseDateToCalendar(strStartDate);
                if (startDateCal != null) {
                    picker.setMinYear(startDateCal.get(Calendar.YEAR));
                }
                strEndDate = new BatchRepository().getLastEndDate();
                endDateCal = TimeStamps.parseDateToCalendar(strEndDate);
                if (endDateCal != null) {
                    picker.setMaxYear(endDateCal.get(Calendar.YEAR));
                }
            }

            // The confirm handler stores the choice in year and month, notifies the month listener
            // with the zero-based month, and then updates displayDate and the TextView. No cancel
            // handler is passed.
            picker.build(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    year = picker.getSelectedYear();
                    month = picker.getSelectedMonthIndex();
                    if (getMonthListener() != null) {
                        getMonthListener().onRangeSelected(month, year);
                    }
                    displayDate = picker.getMonthName() + " " + picker.getSelectedYear();
                    dateView.setText(picker.getMonthName() + " " + picker.getSelectedYear());

                }
            }, null);
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Like showMonthYearPicker, but bounded by the academic pattern for the given date whatever
     * the user type, and only by year; months are not limited.
     */
    public void showMonthYearPickerFor(final Activity activity, final TextView dateView, String strDate) {
        try {
            final com.norlemex.classroom.utilities.MonthYearPicker picker = new com.norlemex.classroom.utilities.MonthYearPicker(activity);
            picker.setDefaultYear(year);
            picker.setDefaultMonth(month);
            picker.setMinYear(year - 2);

            Calendar startDateCal = null;
            Calendar endDateCal = null;
            String strStartDate;
            String strEndDate;
            strStartDate = new AcademicPatternDao().getStartDate(strDate);

            startDateCal = TimeStamps.parseDateToCalendar(strStartDate);
            if (startDateCal != null) {
                picker.setMinYear(startDateCal.get(Calendar.YEAR));
            }
            strEndDate = new AcademicPatternDao().getEffectiveEndDate(strDate);
            endDateCal = TimeStamps.parseDateToCalendar(strEndDate);
            if (endDateCal != null) {
                picker.setMaxYear(endDateCal.get(Calendar.YEAR));
            }

            picker.build(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    year = picker.getSelectedYear();
                    month = picker.getSelectedMonthIndex();
                    if (getMonthListener() != null) {
                        getMonthListener().onRangeSelected(month, year);
                    }
                    displayDate = picker.getMonthName() + " " + picker.getSelectedYear();
                    dateView.setText(picker.getMonthName() + " " + picker.getSelectedYear());

                }
            }, null);
            picker.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Replaces the fragment in the given container. A null fragment does nothing.
     */
    public void replaceFragment(androidx.fragment.app.Fragment fragment, int id, boolean isAddBackstack) {

        if (fragment != null) {
            try {

                // Clear the whole back stack before replacing
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The four animations are for enter, exit, and then pop-enter and pop-exit when
                // going back.
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,R.anim.slide_in_left, R.anim.slide_out_right);

                transaction.replace(id, fragment);
                if (isAddBackstack) {
                    // Because the stack was just cleared, it holds at most this one entry
                    // afterwards, so back returns to what was shown before this transaction.
                    transaction.addToBackStack(null);
                }

                transaction.commit();

                // Records the fragment's simple class name as the current screen in analytics.
                ClassRoomAppController.getAnalytics().setCurrentScreen(this, fragment.getClass().getSimpleName(), null);

            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
        }


    }

    public void setRefreshColors(SwipeRefreshLayout refreshLayout) {
        // The refresh spinner cycles through these three colours.
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.colorPresent), ResourceUtils.getColor(R.color.colorAbsent), ResourceUtils.getColor(R.color.colorExemption));
    }


    /**
     * Subclasses must implement this and bindEvents; nothing in this class calls them, so each
     * subclass decides when they run.
     */
    protected abstract void initViews();

    protected abstract void bindEvents();

    @SuppressLint("NewApi")
    public void setAppBarElevation(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // An empty state set matches every state, so elevation stays 0 whatever state the view
            // is in, replacing any default animator that would change it.
            stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(view, "elevation", 0));

            view.setStateListAnimator(stateListAnimator);
        }
    }

    public void closeScreen() {
        // Plays the backward slide as the screen closes.
        ClassRoomAppController.applyBackwardTransition(BaseActivity.this);
        BaseActivity.this.finish();
    }

    public void setLeaveListener(TriggerCallback leaveListener) {
        this.leaveListener = leaveListener;
    }


    public void setMonthListener(RangeSelectCallback monthListener) {
        this.monthListener = monthListener;
    }

    /**
     * Shows a calendar dialog marking every leave day. Each array item needs leave_From, leave_To
     * and leave_Day; a missing key ends the method without a dialog.
     */
    public void showLeaveCalendar(JSONArray jsonArray) {
        try {
            Set<HolidayDate> setDays = new HashSet<HolidayDate>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    String fromDate = json.getString("leave_From");
                    String toDate = json.getString("leave_To");
                    String leaveDay = json.getString("leave_Day");
                    // The timestamps are cut down to plain dates because LocalDate.parse reads ISO
                    // dates without a time part.
                    fromDate = TimeStamps.reformatDate(fromDate, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
                    toDate = TimeStamps.reformatDate(toDate, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
                    LocalDate leaveFrom = LocalDate.parse(fromDate);
                    LocalDate leaveTo = LocalDate.parse(toDate);
                    // One entry for every day of the leave, end date included
                    while (!leaveFrom.isAfter(leaveTo)){
                        HolidayDate day = new HolidayDate();
                        day.setDate(leaveFrom);
                        day.setEndDate(leaveTo);
                        day.setLeaveDay(leaveDay);
                        setDays.add(day);
                        leaveFrom = leaveFrom.plusDays(1);
                    }
                }
            }
            // Sorting by date puts the earliest leave day first. Example: a leave from the 4th to
            // the 6th yields three entries, and the dialog spans the 4th to that entry's end date,
            // the 6th.
            ArrayList<HolidayDate> boundaries = new ArrayList(setDays);
            Collections.sort(boundaries, new Comparator<HolidayDate>() {
                @Override
                public int compare(HolidayDate day1, HolidayDate day2) {
                    LocalDate date1 = day1.getDate();
                    LocalDate date2 = day2.getDate();
                    return date1.compareTo(date2);
                }
            });

            CalendarDialogFragment calendarDialog = null;
            // A null or empty array leaves no entries, and no dialog is shown.
            if (boundaries.size() > 0) {
                 calendarDialog = CalendarDialogFragment.newInstance(boundaries.get(0).getDate().toString(), boundaries.get(boundaries.size() - 1).getEndDate().toString(), boundaries);
                calendarDialog.show(getSupportFragmentManager(), "CalendarDialog");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    public boolean popBackStackIfPresent(FragmentManager fragmentManager) {
        try {
            // Returns true only for a non-null manager whose back stack count is above zero. A null
            // manager, zero or any exception gives false.
            if (null != fragmentManager && fragmentManager.getBackStackEntryCount() > 0) {
                // popBackStack only queues the pop, so the fragment is still present when this
                // returns true.
                fragmentManager.popBackStack();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return false;
        }
    }

    /**
     * Reads a raw resource holding a JSON object with an "arrayResponse" array and returns the
     * object at index. A negative index means the first item; an out-of-range index or a read or
     * parse failure is logged and gives null.
     */
    public JSONObject readResourceItem(int resID, int index) {
        JSONObject responseJson = null;
        try {
            BufferedReader reader = null;
            JSONArray arrJson = null;


            reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(resID)));
            StringBuilder jsonString = new StringBuilder();
            String line = "";
            while ((line = reader.readLine()) != null) {
                // Lines are joined back with newlines; the JSON parser ignores them as whitespace.
                jsonString.append(line).append("\n");
            }

            JSONObject json = new JSONObject(jsonString.toString());
            arrJson = json.getJSONArray("arrayResponse");
            if (index >= 0) {
                responseJson = arrJson.getJSONObject(index);
            } else {
                responseJson = arrJson.getJSONObject(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

        return responseJson;
    }

    /**
     * Same resource layout as readResourceItem, but the first element of "arrayResponse" must
     * itself be an array, which is returned. Any failure gives null.
     */
    public JSONArray readResourceArray(int resID) {
        JSONArray responseArray = null;
        try {
            BufferedReader reader = null;

            JSONArray arrJson = null;


            reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(resID)));
            StringBuilder jsonString = new StringBuilder();
            String line = "";
            while ((line = reader.readLine()) != null) {
                jsonString.append(line).append("\n");
            }

            JSONObject json = new JSONObject(jsonString.toString());
            arrJson = json.getJSONArray("arrayResponse");

            responseArray = arrJson.getJSONArray(0);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

        return responseArray;
    }

    @Override
    public void onBackPressed() {
        // The count has to be read before super.onBackPressed, which pops an entry when there is
        // one.
        boolean hadBackStack = getSupportFragmentManager().getBackStackEntryCount() > 0;
        super.onBackPressed();
        // A popped fragment means the back press is fully handled; only with an empty stack is the
        // date cleared and the screen closed with the backward transition.
        if (hadBackStack) {
            return;
        }
        selectedDate = "";
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        // The theme is applied before super.onCreate so that it is in place before the superclass
        // sets up the window.
        ThemeUtils.applyTheme(context);
        super.onCreate(savedInstanceState);
        // Seeds month and year from today so the pickers have defaults before any user choice.
        initDefaultMonthYear();

        FirebaseApp.initializeApp(this);
        try {
            // Autofill is turned off for the whole window on API 26 only; any error is logged at
            // info level and creation goes on.
            if (Build.VERSION.SDK_INT==Build.VERSION_CODES.O) {
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        }catch (Throwable e){
            AppLogger.logInfo(e.getMessage());
        }
        // Block screenshots and screen recording
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Today's calendar in the device's default time zone, or null if it cannot be created.
     */
    public Calendar getCurrentCalendar() {
        Calendar calendar = null;
        try {
            calendar = Calendar.getInstance(TimeZone.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

        return calendar;
    }

    /**
     * Scans the support manager's fragments in list order.
     */
    public androidx.fragment.app.Fragment getActiveFragment() {
        androidx.fragment.app.Fragment fragment = null;
        try {
            List<androidx.fragment.app.Fragment> fragments = getSupportFragmentManager().getFragments();
            if ((fragments != null)) {
                for (androidx.fragment.app.Fragment frg : fragments) {
                    // Returns the first non-null visible fragment, else null.
                    if ((frg != null) && frg.isVisible()) {
                        return frg;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

        return fragment;
    }

    public RangeSelectCallback getMonthListener() {
        return monthListener;
    }

    /**
     * Sets month and year from today. If the calendar is null, the resulting exception is logged
     * and both fields keep their previous values.
     */
    public void initDefaultMonthYear() {

        try {
            Calendar currentCal = getCurrentCalendar();
            month = currentCal.get(Calendar.MONTH);
            year = currentCal.get(Calendar.YEAR);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


}
