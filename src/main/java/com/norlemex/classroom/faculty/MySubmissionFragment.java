/*
 * Shows a student's learning-parameter submissions for one semester at a time, as per-pattern bars
 * or a pie chart, with tabbed lists of upcoming items below. onViewCreated waits 450 ms before
 * setting up. bindSemesters then selects the last semester from AcademicPatternDao and starts two
 * fetches: a pattern-wise summary (request code 34) and an upcoming list covering today to seven
 * days ahead (request code 33). Both results return through onFlagged, whose handlers fill
 * statsByPattern and the five Ranking lists that the bars, pie and tabs read. Changing the
 * semester, menu range or picked dates refetches only the summary, and a broadcast receiver reruns
 * either fetch when its matching token action arrives.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.android.material.tabs.TabLayout;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.activities.ViewStudentLPsActivity;
import com.norlemex.classroom.adapters.PatternSelectorAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.AbstractAttendanceBinding;
import com.norlemex.classroom.listeners.NamedValueCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.ReadyCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.ProfileInfo;
import com.norlemex.classroom.model.Ranking;
import com.norlemex.classroom.model.SubmissionStats;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.view.DateRangePickerDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements NamedValueCallback so the semester selector adapter can report the chosen position.
 * Implements FlaggedCallback so WebServiceCaller can return results tagged with a request code.
 * Methods share state only through fields: the date strings feed the request URLs, the Ranking
 * lists feed the tabs, and statsByPattern feeds the pie chart.
 */
public class MySubmissionFragment extends Fragment implements NamedValueCallback, FlaggedCallback {

    /**
     * Indicates the current state of the pie chart
     */
    private boolean pieChartShown = false;

    /**
     * Tells whether the pie chart is in percentage mode or not
     */
    private boolean percentMode = true;

    /**
     * Currently selected semester position
     */
    private int selectedIndex = 0;

    /**
     * Position which was selected last
     */
    private int lastSelectedIndex = 0;

    /**
     * Holds the all the views
     */
    private AbstractAttendanceBinding binding;
    /**
     * Set in the onAttach override. It is used for adapters, dialogs and the StringFlagCallback
     * cast.
     */
    private Context context;

    /**
     * List of all the semesters available
     */
    private ArrayList <ProfileInfo> semesters;

    /**
     * Pie chart data
     */
    private HashMap <Integer, SubmissionStats> statsByPattern;

    /**
     * Holds the list of the assignments
     */
    private ArrayList <Ranking> assignmentLps;

    /**
     * Holds the list of the case study
     */
    private ArrayList <Ranking> caseStudyLps;

    /**
     * Holds the list of viva submission
     */
    private ArrayList <Ranking> vivaLps;

    /**
     * Holds the list of pre reading
     */
    private ArrayList <Ranking> preReadingLps;

    /**
     * Holds the list of presentation
     */
    private ArrayList <Ranking> presentationLps;

    /**
     * All the necessary parameters to be sent to the server
     */
    private String startDate, endDate, fromDate, toDate;
    /**
     * Both values are read from ProfileInfo.getName. semesterId is the key passed to getEndDate
     * and is put on the options-menu intent.
     */
    private String semesterName, semesterId;
    /**
     * Label for the current date range. reloadSemesters resets it to the overall string, the
     * picker sets it to two reformatted dates joined by " to ", and the options menu sets it to
     * the chosen item's title.
     */
    private String rangeTitle;

    /**
     * Adapter for the upcoming lp list
     */
    private UpcomingStudentAdapter lpAdapter;

    /**
     * Layout manager for the semesters recycler view
     */
    private LinearLayoutManager semesterLayoutManager;

    /**
     * Adapter for semesters recycler view
     */
    private PatternSelectorAdapter semesterAdapter;

    /**
     * Created only in the delayed runnable of onViewCreated. The fetch and response methods call
     * it without a null check, so they assume that runnable has run.
     */
    private Dialog progressDialog;

    /**
     * The pie chart view
     */
    private PieChart pieChart;

    /**
     * Current user's id
     */
    private String userId;

    // Array holding all types of submissions
    private JSONArray presentationArray, prereadingArray, assignmentArray, caseStudyArray, vivaArray;

    /**
     * Its actions are the same strings handed to requestToken, and each one triggers its matching
     * fetch.
     */
    private IntentFilter refreshFilter;
    /**
     * Set only after registerReceiver returns. onDestroyView therefore unregisters only a receiver
     * that was actually registered, including when the view is destroyed before the 450 ms setup
     * runnable has run.
     */
    private boolean receiverRegistered = false;

    int sdkInt = Build.VERSION.SDK_INT;

    /**
     * Created in bindSemesters and reused by onNamedValue and showDateRangePicker to look up a
     * semester's end date. Those paths expect bindSemesters to have run first.
     */
    private AcademicPatternDao semesterRepository;

    /**
     * Setups the horizontal tabs
     */
    private void setupTabs() {

        // Rebuilds the tab strip from R.array.lps_array. Positions 0 to 4 are matched by index to
        // the assignment, case study, viva, pre reading and presentation lists, so the array must
        // list titles in that order.
        try {
            // Make the tabs scrollable
            binding.tabLpLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

            // Sets the gravity to fill
            binding.tabLpLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // Get the tab titles
            String[] tabNames = ResourceUtils.getStringArray(R.array.lps_array);

            // Clear the tabs
            binding.tabLpLayout.removeAllTabs();

            // Adds the tabs with name
            for (String tabName : tabNames) {
                TabLayout.Tab tab = binding.tabLpLayout.newTab();
                tab.setText(tabName);
                binding.tabLpLayout.addTab(tab);
            }

            // Tab colors
            binding.tabLpLayout.setTabTextColors(ResourceUtils.getColor(R.color.colorBlack), ResourceUtils.getColor(R.color.colorWhite));

            // Set the listener
            binding.tabLpLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // Each case also compares the tab text with a string resource as a second
                    // guard. If the title at a position differs from that resource, the case shows
                    // the empty view even when its list has items.
                    String pattern = tab.getText().toString();

                    switch (tab.getPosition()) {

                        // Assignments
                        case 0: {
                            if (pattern.equals(getResources().getString(R.string.assignment)) &&
                                    assignmentLps != null &&
                                    assignmentLps.size() > 0) {

                                try {
                                    // The shared list is sorted in place each time its tab is
                                    // selected. The serial numbers set in populateLpLists are
                                    // stored on each Ranking, so they move with their items.
                                    Collections.sort(assignmentLps, Ranking.RANKING_ORDER);
                                    binding.tvNoData.setVisibility(View.GONE);
                                    binding.listAcademicSubject.setVisibility(View.VISIBLE);
                                    // A new adapter wraps the live list, so the RecyclerView shows
                                    // whatever the list holds at the moment of selection.
                                    lpAdapter = new UpcomingStudentAdapter(context, assignmentLps);
                                    binding.listAcademicSubject.setAdapter(lpAdapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppLogger.logError(e.getMessage(), e);
                                }

                            } else {
                                // When the list is null or empty, the RecyclerView is hidden and
                                // tvNoData is shown in its place.
                                binding.listAcademicSubject.setVisibility(View.GONE);
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }

                            break;
                        }

                        // Case study
                        case 1: {
                            if (pattern.equals(getResources().getString(R.string.caseStudy)) &&
                                    caseStudyLps != null &&
                                    caseStudyLps.size() > 0) {

                                try {
                                    Collections.sort(caseStudyLps, Ranking.RANKING_ORDER);
                                    binding.tvNoData.setVisibility(View.GONE);
                                    binding.listAcademicSubject.setVisibility(View.VISIBLE);
                                    lpAdapter = new UpcomingStudentAdapter(context, caseStudyLps);
                                    binding.listAcademicSubject.setAdapter(lpAdapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppLogger.logError(e.getMessage(), e);
                                }

                            } else {
                                binding.listAcademicSubject.setVisibility(View.GONE);
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }

                            break;
                        }


                        // Viva
                        case 2:{
                            if (pattern.equals(getResources().getString(R.string.viva)) &&
                                    vivaLps != null &&
                                    vivaLps.size() > 0) {

                                try {
                                    Collections.sort(vivaLps, Ranking.RANKING_ORDER);
                                    binding.tvNoData.setVisibility(View.GONE);
                                    binding.listAcademicSubject.setVisibility(View.VISIBLE);
                                    lpAdapter = new UpcomingStudentAdapter(context, vivaLps);
                                    binding.listAcademicSubject.setAdapter(lpAdapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppLogger.logError(e.getMessage(), e);
                                }

                            } else {
                                binding.listAcademicSubject.setVisibility(View.GONE);
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }

                            break;
                        }


                        // Pre reading
                        case 3: {
                            if (pattern.equals(getResources().getString(R.string.preReading)) &&
                                    preReadingLps != null &&
                                    preReadingLps.size() > 0) {

                                try {
                                    Collections.sort(preReadingLps, Ranking.RANKING_ORDER);
                                    binding.tvNoData.setVisibility(View.GONE);
                                    binding.listAcademicSubject.setVisibility(View.VISIBLE);
                                    lpAdapter = new UpcomingStudentAdapter(context, preReadingLps);
                                    binding.listAcademicSubject.setAdapter(lpAdapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppLogger.logError(e.getMessage(), e);
                                }

                            } else {
                                binding.listAcademicSubject.setVisibility(View.GONE);
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }

                            break;
                        }

                        // Presentation
                        case 4: {
                            if (pattern.equals(getResources().getString(R.string.presentation)) &&
                                    presentationLps != null &&
                                    presentationLps.size() > 0) {

                                try {
                                    Collections.sort(presentationLps, Ranking.RANKING_ORDER);
                                    binding.tvNoData.setVisibility(View.GONE);
                                    binding.listAcademicSubject.setVisibility(View.VISIBLE);
                                    lpAdapter = new UpcomingStudentAdapter(context, presentationLps);
                                    binding.listAcademicSubject.setAdapter(lpAdapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppLogger.logError(e.getMessage(), e);
                                }

                            } else {
                                binding.listAcademicSubject.setVisibility(View.GONE);
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }

                            break;
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                // Only selecting a tab changes the list. Tapping the already selected tab leaves
                // the list unchanged.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Sets the visibility state of views in the fragment
     *
     * @param emptyViewState Empty info view
     * @param mainViewState Main participant list view
     * @param noInternetViewState Network info view
     * @param noInternetTitle Text for the no internet error
     */
    private void setViewState(int emptyViewState, int mainViewState, int noInternetViewState, String noInternetTitle) {

        // Main view layout
        binding.layoutClassParticipant.setVisibility(mainViewState);

        // Empty view layout
        binding.viewEmpty.container.setVisibility(emptyViewState);

        // No internet and server error view layout
        binding.viewNoInternet.getRoot().setVisibility(noInternetViewState);
        // A null title keeps whatever text the no-internet view already shows. The calls in this
        // class pass either null or the something-wrong string.
        if (noInternetTitle != null) {
            binding.viewNoInternet.titleText.setText(noInternetTitle);
        }

        // If progress dialog is visible, dismiss it
        if (progressDialog != null && progressDialog.isShowing()) {
            // Every state change ends loading. The null check matters because onViewCreated
            // calls this method before progressDialog exists.
            progressDialog.dismiss();
        }
    }

    /**
     * Sets the percentage mode on the pie chart
     * @param state Percent mode or not
     */
    private void setPercentMode(Boolean state) {

        // Changes only the mode of the chart already drawn. The checkbox listener redraws through
        // drawPieChart right after this call, and drawPieChart sets the mode again from
        // percentMode.
        try {
            // Set percentage mode
            pieChart.setUsePercentValues(state);

            // notifyDataSetChanged asks the chart to recompute from its current data after the
            // mode flag changes.
            pieChart.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Populates the semester wise submission stats
     * @param array Summary array
     */
    private void populateSubmissionStats(JSONArray array) {

        try {

            // An empty array shows the server-error view and leaves statsByPattern as it was. A
            // null array throws, and the catch below logs the exception.
            if (array.length() > 0) {
                int totalItems, completedItems, pendingItems;

                // The map is rebuilt on every call, so a pattern missing from the new response
                // disappears instead of keeping its old stats. Keys are the learningParametertype
                // values 1 to 5.
                statsByPattern = new HashMap <> ();
                for (int i = 0; i < array.length(); i++) {

                    JSONObject jsonObject = array.getJSONObject(i);

                    // Make the stats object
                    SubmissionStats stats = new SubmissionStats();

                    // Set the total and submitted counts
                    String totalText = AppUtils.valueOrNA(jsonObject.getString("total"));
                    String submittedText = AppUtils.valueOrNA(jsonObject.getString("submitted"));
                    // The raw text, which may be "NA", is stored on the stats for display. Only
                    // the local copies below are replaced with "0" for the arithmetic.
                    stats.setTotal(totalText);
                    stats.setSubmitted(submittedText);

                    // Example: a total of "NA" becomes 0 here, while stats.getTotal still returns
                    // "NA"; drawPieChart repeats the same mapping.
                    if (totalText.equals("NA")) {
                        totalText = "0";
                    }

                    if (submittedText.equals("NA")) {
                        submittedText = "0";
                    }

                    // Set the pending counts
                    completedItems = Integer.parseInt(submittedText);
                    // Integer.parseInt throws NumberFormatException for any non-numeric text other
                    // than "NA". The catch at the end then logs it, and the rows after it are
                    // never processed.
                    totalItems = Integer.parseInt(totalText);
                    // Example: a total of 8 and a submitted count of 6 give 2 pending.
                    pendingItems = totalItems - completedItems;

                    // The branches choose the bar backgrounds. Total 8 with 8 submitted leaves 0
                    // pending, so the submitted bar gets the full background. Zero submitted gives
                    // the pending bar the full background. When both counts are 0, the same pair
                    // as the zero-submitted case is used.
                    Drawable submittedDrawable, pendingDrawable;

                    // If the items are completely empty
                    if (completedItems == 0 && pendingItems == 0) {
                        submittedDrawable = ResourceUtils.getDrawable(R.drawable.bg_submitted);
                        pendingDrawable = ResourceUtils.getDrawable(R.drawable.bg_full_pending);
                    }

                    // If all items are completed
                    else if (pendingItems == 0) {
                        submittedDrawable = ResourceUtils.getDrawable(R.drawable.bg_full_submitted);
                        pendingDrawable = ResourceUtils.getDrawable(R.drawable.bg_pending);
                    }

                    // If none of the items are complete
                    else if (completedItems == 0) {
                        submittedDrawable = ResourceUtils.getDrawable(R.drawable.bg_submitted);
                        pendingDrawable = ResourceUtils.getDrawable(R.drawable.bg_full_pending);
                    }

                    // If both have values
                    else {
                        submittedDrawable = ResourceUtils.getDrawable(R.drawable.bg_submitted);
                        pendingDrawable = ResourceUtils.getDrawable(R.drawable.bg_pending);
                    }

                    // Set the drawables
                    stats.setSubmittedDrawable(submittedDrawable);
                    stats.setPendingDrawable(pendingDrawable);

                    // Set pending string
                    stats.setPending(pendingItems + "");

                    // Calculate the weights for the bars
                    stats.setSubmittedWeight(Float.parseFloat(AppUtils.formatPercent(totalItems, completedItems)) / 100.0F);
                    // formatPercent's text is parsed and divided by 100, and pending takes the
                    // rest, so the two layout weights always add up to 1. A percent of 75 gives
                    // weights 0.75 and 0.25.
                    stats.setPendingWeight(1.0F - stats.getSubmittedWeight());

                    // learningParametertype selects the pair of bar views that get the weights and
                    // the contentLpBar setter that receives the stats: 1 assignment, 2 case study,
                    // 3 viva, 4 pre reading, 5 presentation. Any other value matches no case and
                    // never enters statsByPattern.
                    switch (jsonObject.getInt("learningParametertype")) {

                        case 1: {

                            // Assignment
                            LinearLayout.LayoutParams completedParams = (LinearLayout.LayoutParams) binding.contentLpBar.percentage1Val.getLayoutParams();
                            // The completed and pending views share one LinearLayout row, so their
                            // weights split its width. The params must be set again for the new
                            // weight to be applied.
                            completedParams.weight = stats.getSubmittedWeight();
                            binding.contentLpBar.percentage1Val.setLayoutParams(completedParams);

                            LinearLayout.LayoutParams pendingParams = (LinearLayout.LayoutParams) binding.contentLpBar.percentage2Lbl.getLayoutParams();
                            pendingParams.weight = stats.getPendingWeight();
                            binding.contentLpBar.percentage2Lbl.setLayoutParams(pendingParams);

                            // Set the stats text
                            binding.contentLpBar.setFirstItem(stats);

                            // Set the chart colors
                            stats.setSubmittedColor(ResourceUtils.getColor(R.color.colorAssignment));
                            stats.setPendingColor(ResourceUtils.getColor(R.color.colorAssignmentPending));

                            // Entries are keyed by type, so a second row with the same type
                            // replaces the first row's stats and leaves the bar views with the
                            // later weights. The colors set just above are read only by
                            // drawPieChart.
                            statsByPattern.put(1, stats);

                            break;
                        }

                        case 2: {

                            // Case study
                            LinearLayout.LayoutParams completedParams = (LinearLayout.LayoutParams) binding.contentLpBar.note_lbl.getLayoutParams();
                            completedParams.weight = stats.getSubmittedWeight();
                            binding.contentLpBar.note_lbl.setLayoutParams(completedParams);

                            LinearLayout.LayoutParams pendingParams = (LinearLayout.LayoutParams) binding.contentLpBar.percentage1Lbl.getLayoutParams();
                            pendingParams.weight = stats.getPendingWeight();
                            binding.contentLpBar.percentage1Lbl.setLayoutParams(pendingParams);

                            // Set the stats text
                            binding.contentLpBar.setSecondItem(stats);

                            // Set the chart colors
                            stats.setSubmittedColor(ResourceUtils.getColor(R.color.colorCaseStudy));
                            stats.setPendingColor(ResourceUtils.getColor(R.color.colorCaseStudyPending));

                            statsByPattern.put(2, stats);

                            break;
                        }

                        case 3: {

                            // VIVA
                            LinearLayout.LayoutParams completedParams = (LinearLayout.LayoutParams) binding.contentLpBar.total1Lbl.getLayoutParams();
                            completedParams.weight = stats.getSubmittedWeight();
                            binding.contentLpBar.total1Lbl.setLayoutParams(completedParams);

                            LinearLayout.LayoutParams pendingParams = (LinearLayout.LayoutParams) binding.contentLpBar.total1Val.getLayoutParams();
                            pendingParams.weight = stats.getPendingWeight();
                            binding.contentLpBar.total1Val.setLayoutParams(pendingParams);

                            // Set the stats text
                            binding.contentLpBar.setThirdItem(stats);

                            // Set the chart colors
                            stats.setSubmittedColor(ResourceUtils.getColor(R.color.colorViva));
                            stats.setPendingColor(ResourceUtils.getColor(R.color.colorVivaPending));

                            statsByPattern.put(3, stats);

                            break;
                        }

                        case 4: {

                            // Pre reading
                            LinearLayout.LayoutParams completedParams = (LinearLayout.LayoutParams) binding.contentLpBar.total4Lbl.getLayoutParams();
                            completedParams.weight = stats.getSubmittedWeight();
                            binding.contentLpBar.total4Lbl.setLayoutParams(completedParams);

                            LinearLayout.LayoutParams pendingParams = (LinearLayout.LayoutParams) binding.contentLpBar.total5Lbl.getLayoutParams();
                            pendingParams.weight = stats.getPendingWeight();
                            binding.contentLpBar.total5Lbl.setLayoutParams(pendingParams);

                            // Set the stats text
                            binding.contentLpBar.setFourthItem(stats);

                            // Set the chart colors
                            stats.setSubmittedColor(ResourceUtils.getColor(R.color.colorPreReading));
                            stats.setPendingColor(ResourceUtils.getColor(R.color.colorPreReadingPending));

                            statsByPattern.put(4, stats);
                            break;
                        }

                        case 5: {

                            // Presentation
                            LinearLayout.LayoutParams completedParams = (LinearLayout.LayoutParams) binding.contentLpBar.total2Val.getLayoutParams();
                            completedParams.weight = stats.getSubmittedWeight();
                            binding.contentLpBar.total2Val.setLayoutParams(completedParams);

                            LinearLayout.LayoutParams pendingParams = (LinearLayout.LayoutParams) binding.contentLpBar.total3Lbl.getLayoutParams();
                            pendingParams.weight = stats.getPendingWeight();
                            binding.contentLpBar.total3Lbl.setLayoutParams(pendingParams);

                            // Set the stats text
                            binding.contentLpBar.setFifthItem(stats);

                            // Set the chart colors
                            stats.setSubmittedColor(ResourceUtils.getColor(R.color.colorPresentation));
                            stats.setPendingColor(ResourceUtils.getColor(R.color.colorPresentationPending));

                            statsByPattern.put(5, stats);
                            break;
                        }
                    }
                }

                // Reset the state of the flag
                clearPieChartFlag();

            } else {
                // Display the error view
                setViewState(View.GONE, View.GONE, View.VISIBLE, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Appends parsed rows to the five Ranking lists. fetchUpcomingLps resets those lists before
     * each request, and without that reset a second response would duplicate every entry. Every
     * array's rows are read with the same keys: lpTitle, SubjectName, SubjectCode, and the
     * allocate and deadLine date and time strings. A row missing any key throws JSONException,
     * which skips the remaining arrays and the view-state update.
     */
    private void populateLpLists(JSONArray presentationArray, JSONArray vivaArray, JSONArray prereadingArray, JSONArray assignmentArray, JSONArray caseStudyArray) {

        // Tabs are built before the lists fill. Tab selection reads the lists when it happens, not
        // when the tabs are created.
        try {
            // Set up the tabs
            setupTabs();

            // Presentation array
            if (presentationArray != null && presentationArray.length() > 0) {
                // Serial numbers restart at 1 for each array and follow the server's order, before
                // any sort is applied.
                for (int i = 0; i < presentationArray.length(); i++) {
                    // Make ranking object
                    Ranking ranking = new Ranking();
                    JSONObject jsonObject = presentationArray.getJSONObject(i);

                    // Make the position 1-based
                    ranking.setSerialNumber((i + 1) + "");

                    // Lp title
                    ranking.setLpTitle(jsonObject.getString("lpTitle"));

                    // Subject name
                    ranking.setSubjectName(jsonObject.getString("SubjectName"));

                    // Subject code
                    ranking.setSubjectCode(jsonObject.getString("SubjectCode"));

                    // Set the allotment date
                    String allotmentDate = jsonObject.getString("allocate_date");
                    // Dates arrive as MM-dd-yyyy and are stored in dd MMM yyyy form, which moves
                    // the day first and spells out the month.
                    ranking.setAllocateDate(TimeStamps.reformatDate(allotmentDate, "MM-dd-yyyy", "dd MMM yyyy"));

                    // Allotment time
                    String allocateTime = jsonObject.getString("allocate_time");
                    // Times go from hh:mma to h:mma, dropping the leading zero, so 09:30AM becomes
                    // 9:30AM.
                    ranking.setAllocateTime(TimeStamps.reformatDate(allocateTime, "hh:mma", "h:mma"));

                    // Set the due date
                    String dueDate = jsonObject.getString("deadLine_date");
                    ranking.setDeadlineDate(TimeStamps.reformatDate(dueDate, "MM-dd-yyyy", "dd MMM yyyy"));

                    // Deadline time
                    String dueTime = jsonObject.getString("deadLine_time");
                    ranking.setDeadlineTime(TimeStamps.reformatDate(dueTime, "hh:mma", "h:mma"));

                    // Add the ranking to the list
                    this.presentationLps.add(ranking);
                }
            }


            // Viva array
            if (vivaArray != null && vivaArray.length() > 0) {
                // Viva rows use the same keys and formats as presentation rows.
                for (int i = 0; i < vivaArray.length(); i++) {
                    // Make ranking object
                    Ranking ranking = new Ranking();
                    JSONObject jsonObject = vivaArray.getJSONObject(i);

                    // Make the position 1-based
                    ranking.setSerialNumber((i + 1) + "");

                    // Lp title
                    ranking.setLpTitle(jsonObject.getString("lpTitle"));

                    // Subject name
                    ranking.setSubjectName(jsonObject.getString("SubjectName"));

                    // Subject code
                    ranking.setSubjectCode(jsonObject.getString("SubjectCode"));

                    // Set the allotment date
                    String allotmentDate = jsonObject.getString("allocate_date");
                    ranking.setAllocateDate(TimeStamps.reformatDate(allotmentDate, "MM-dd-yyyy", "dd MMM yyyy"));

                    // Allotment time
                    String allocateTime = jsonObject.getString("allocate_time");
                    ranking.setAllocateTime(TimeStamps.reformatDate(allocateTime, "hh:mma", "h:mma"));

                    // Set the due date
                    String dueDate = jsonObject.getString("deadLine_date");
                    ranking.setDeadlineDate(TimeStamps.reformatDate(dueDate, "MM-dd-yyyy", "dd MMM yyyy"));

                    // Deadline time
                    String dueTime = jsonObject.getString("deadLine_time");
                    ranking.setDeadlineTime(TimeStamps.reformatDate(dueTime, "hh:mma", "h:mma"));

                    // Add the ranking to the list
                    this.vivaLps.add(ranking);
                }
            }


            // Pre reading array
            if (prereadingArray != null && prereadingArray.length() > 0) {
                for (int i = 0; i < prereadingArray.length(); i++) {
                    // Make ranking object
                    Ranking ranking = new Ranking();
                    JSONObject jsonObject = prereadingArray.getJSONObject(i);

                    // Make the position 1-based
                    ranking.setSerialNumber((i + 1) + "");

                    // Lp title
                    ranking.setLpTitle(jsonObject.getString("lpTitle"));

                    // Subject name
                    ranking.setSubjectName(jsonObject.getString("SubjectName"));

                    // Subject code
                    ranking.setSubjectCode(jsonObject.getString("SubjectCode"));

                    // Set the allotment date
                    String allotmentDate = jsonObject.getString("allocate_date");
                    ranking.setAllocateDate(TimeStamps.reformatDate(allotmentDate, "MM-dd-yyyy", "dd MMM yyyy"));

                    // Allotment time
                    String allocateTime = jsonObject.getString("allocate_time");
                    ranking.setAllocateTime(TimeStamps.reformatDate(allocateTime, "hh:mma", "h:mma"));

                    // Set the due date
                    String dueDate = jsonObject.getString("deadLine_date");
                    ranking.setDeadlineDate(TimeStamps.reformatDate(dueDate, "MM-dd-yyyy", "dd MMM yyyy"));

                    // Deadline time
                    String dueTime = jsonObject.getString("deadLine_time");
                    ranking.setDeadlineTime(TimeStamps.reformatDate(dueTime, "hh:mma", "h:mma"));

                    // Add the ranking to the list
                    this.preReadingLps.add(ranking);
                }
            }

            // Assignments array
            if (assignmentArray != null) {
                // Unlike the other four arrays, the assignment branch also drives the visible
                // list. After each row it rebuilds the adapter over assignmentLps and shows it,
                // and a null or empty array shows tvNoData. After the last pass the full
                // assignment list is on screen, which is the list for tab position 0.
                if (assignmentArray.length() > 0) {
                    for (int i = 0; i < assignmentArray.length(); i++) {

                        // Make ranking object
                        Ranking ranking = new Ranking();
                        JSONObject jsonObject = assignmentArray.getJSONObject(i);

                        // Make the position 1-based
                        ranking.setSerialNumber((i + 1) + "");

                        // Lp title
                        ranking.setLpTitle(jsonObject.getString("lpTitle"));

                        // Subject name
                        ranking.setSubjectName(jsonObject.getString("SubjectName"));

                        // Subject code
                        ranking.setSubjectCode(jsonObject.getString("SubjectCode"));

                        // Set the allotment date
                        String allotmentDate = jsonObject.getString("allocate_date");
                        ranking.setAllocateDate(TimeStamps.reformatDate(allotmentDate, "MM-dd-yyyy", "dd MMM yyyy"));

                        // Allotment time
                        String allocateTime = jsonObject.getString("allocate_time");
                        ranking.setAllocateTime(TimeStamps.reformatDate(allocateTime, "hh:mma", "h:mma"));

                        // Set the due date
                        String dueDate = jsonObject.getString("deadLine_date");
                        ranking.setDeadlineDate(TimeStamps.reformatDate(dueDate, "MM-dd-yyyy", "dd MMM yyyy"));

                        // Deadline time
                        String dueTime = jsonObject.getString("deadLine_time");
                        ranking.setDeadlineTime(TimeStamps.reformatDate(dueTime, "hh:mma", "h:mma"));

                        // Add the ranking to the list
                        this.assignmentLps.add(ranking);

                        lpAdapter = new UpcomingStudentAdapter(context, assignmentLps);
                        binding.listAcademicSubject.setAdapter(lpAdapter);
                        binding.listAcademicSubject.setVisibility(View.VISIBLE);
                        binding.tvNoData.setVisibility(View.GONE);
                    }
                } else {
                    binding.listAcademicSubject.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            } else {
                binding.listAcademicSubject.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            }

            // Case study array
            if (caseStudyArray != null && caseStudyArray.length() > 0) {
                // Case study rows are parsed last, with the same keys as the others. A failure in
                // any earlier array means this loop never runs.
                for (int i = 0; i < caseStudyArray.length(); i++) {
                    // Make ranking object
                    Ranking ranking = new Ranking();
                    JSONObject jsonObject = caseStudyArray.getJSONObject(i);

                    // Make the position 1-based
                    ranking.setSerialNumber((i + 1) + "");

                    // Lp title
                    ranking.setLpTitle(jsonObject.getString("lpTitle"));

                    // Subject name
                    ranking.setSubjectName(jsonObject.getString("SubjectName"));

                    // Subject code
                    ranking.setSubjectCode(jsonObject.getString("SubjectCode"));

                    // Set the allotment date
                    String allotmentDate = jsonObject.getString("allocate_date");
                    ranking.setAllocateDate(TimeStamps.reformatDate(allotmentDate, "MM-dd-yyyy", "dd MMM yyyy"));

                    // Allotment time
                    String allocateTime = jsonObject.getString("allocate_time");
                    ranking.setAllocateTime(TimeStamps.reformatDate(allocateTime, "hh:mma", "h:mma"));

                    // Set the due date
                    String dueDate = jsonObject.getString("deadLine_date");
                    ranking.setDeadlineDate(TimeStamps.reformatDate(dueDate, "MM-dd-yyyy", "dd MMM yyyy"));

                    // Deadline time
                    String dueTime = jsonObject.getString("deadLine_time");
                    ranking.setDeadlineTime(TimeStamps.reformatDate(dueTime, "hh:mma", "h:mma"));

                    // Add the ranking to the list
                    this.caseStudyLps.add(ranking);
                }
            }

            // Set the view state
            setViewState(View.GONE, View.VISIBLE, View.GONE, null);

            // If the progress dialog is visible, dismiss it
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            binding.tabLpLayout.getTabAt(0);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Initializes the list, adapter and layout manager
     */
    private void setupRecyclerViews() {

        // List of upcoming lps
        LinearLayoutManager upcomingManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The upcoming list scrolls vertically. The semester strip below scrolls horizontally and
        // has a divider between items.
        binding.listAcademicSubject.setLayoutManager(upcomingManager);

        // Setup the semesters recycler view
        binding.recyclerHorizontal.list.setHasFixedSize(true);
        // Kept in a field because bindSemesters later scrolls it to the selected semester.
        semesterLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerHorizontal.list.setLayoutManager(semesterLayoutManager);
        binding.recyclerHorizontal.list.setPadding(0, 0, 0, 0);
        androidx.recyclerview.widget.DividerItemDecoration decoration = new androidx.recyclerview.widget.DividerItemDecoration(binding.recyclerHorizontal.list.getContext(), semesterLayoutManager.getOrientation());
        binding.recyclerHorizontal.list.addItemDecoration(decoration);

        // Drawables
        binding.contentLpBar.noteKey.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_icon_case_study_summary), null, null, null);
        binding.contentLpBar.percentage2Val.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_icon_assignment_summary), null, null, null);
        binding.contentLpBar.total5Val.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_icon_pre_reading_summary), null, null, null);
        binding.contentLpBar.total2Lbl.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_icon_viva_color), null, null, null);
        binding.contentLpBar.total3Val.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_icon_presentation_summary), null, null, null);

        // Only the icon is set here. The pie and bar switches toggle the visibility of
        // legendPending.
        binding.legendPending.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_pending), null, null, null);

        // Start with the bar graph mode
        showPieChartLegend();
    }

    private void reloadSemesters() {

        // Loads or reloads from the start: resets the range label to overall, reads the user id,
        // and rebinds the semesters, which starts both fetches. The retry button, the tutorial
        // callback and the delayed setup runnable each call this method.
        rangeTitle = ResourceUtils.getString(R.string.overall);

        semesters = new ArrayList <> ();
        // userId must be set before bindSemesters runs, because both request URLs include it.
        userId = String.valueOf(new UserDao().getUser().getUserId());

        // Get all the semesters
        bindSemesters();
    }

    @Override
    public void onResume() {

        // Casts the host to StringFlagCallback to pass the my-submissions title with false, and to
        // DashBoardActivity for hint 6. A host of any other type throws ClassCastException, which
        // is only printed.
        try {
            ((StringFlagCallback) context).onStringFlag(ResourceUtils.getString(R.string.my_submissions), false);
            ((DashBoardActivity) getActivity()).showTutorialHint(6);

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();
    }

    /**
     * Populates the list of semesters to the recycler view
     */
    private void bindSemesters() {
        // If getAllPatterns returns null or an empty list, the server-error view is shown with the
        // something-wrong text and no fetch starts.
        semesterRepository = new AcademicPatternDao();
        semesters = semesterRepository.getAllPatterns();

        if (semesters != null && semesters.size() > 0) {
            // By default, select the last one on the list
            selectedIndex = semesters.size() - 1;
            // Example: with four semesters, both indexes become 3 and the strip scrolls to
            // position 3.
            lastSelectedIndex = selectedIndex;

            // Set the start and end date
            ProfileInfo semesterModel = semesters.get(selectedIndex);
            semesterName = semesterModel.getName();
            semesterId = semesterModel.getName();

            // The semester start comes from getAddress and its end from the repository, both as
            // yyyy-MM-dd. They are converted to MM-dd-yyyy, the form the summary URL and the
            // overall menu item use.
            startDate = TimeStamps.reformatDate(semesterModel.getAddress(), "yyyy-MM-dd", "MM-dd-yyyy");
            endDate = TimeStamps.reformatDate(semesterRepository.getEndDate(semesterId), "yyyy-MM-dd", "MM-dd-yyyy");

            // Set the adapter for the semesters
            semesterAdapter = new PatternSelectorAdapter(selectedIndex, semesters, context, this);
            binding.recyclerHorizontal.list.setAdapter(semesterAdapter);

            // Automatically scroll to the last position
            semesterLayoutManager.scrollToPositionWithOffset(selectedIndex, 0);

            // If only one semester is available, disable arrows
            if (semesters.size() == 1) {
                // Back is hidden only when there is a single semester. Forward is hidden in every
                // case, because the last semester starts selected.
                binding.btnBack.setVisibility(View.INVISIBLE);
            }

            binding.btnForward.setVisibility(View.INVISIBLE);

            // startDate and endDate keep the semester bounds for the overall menu item. fromDate
            // and toDate hold the range sent with each summary request.
            fromDate = new String(startDate);
            toDate = new String(endDate);
            // Both fetches call progressDialog directly, so bindSemesters has to run after the
            // delayed runnable in onViewCreated has created the dialog.
            fetchLpPatternWise();
            fetchUpcomingLps();
        } else {
            // Display no internet and server error with given string
            setViewState(View.GONE, View.GONE, View.VISIBLE,
                    ResourceUtils.getString(R.string.something_wrong));
        }
    }

    private void drawPieChart() {

        // Draw the pie chart
        pieChartShown = true;
        // Once pieChartShown is true, the next graph-icon tap switches back to the bars.
        pieChart = binding.lpsPieChart;

        // Slices are laid out by learningParametertype in this fixed order: assignment,
        // presentation, pre reading, viva, case study. Every key must be in statsByPattern,
        // because a missing key returns null stats and the parse below throws.
        Integer[] sequenceArray = new Integer[] {1, 5, 4, 3, 2};

        // Make the array holding highlights
        ArrayList <Highlight> highlights = new ArrayList <> ();

        // Array holding colors
        ArrayList <Integer> colors = new ArrayList <> ();

        // Array holding the pie entries
        ArrayList <PieEntry> entries = new ArrayList <> ();

        // Build the the arrays from the hash map
        for (int i = 0; i < sequenceArray.length; i++) {

            // Holds submission data for the current lp pattern
            SubmissionStats submissionStats = statsByPattern.get(sequenceArray[i]);

            // Retrieve all the numeric values
            int totalItems = "NA".equals(submissionStats.getTotal()) ? 0 : Integer.parseInt(submissionStats.getTotal());
            // getTotal and getSubmitted hold the raw stored text, where "NA" counts as 0
            // here.
            int completedItems = "NA".equals(submissionStats.getSubmitted()) ? 0 : Integer.parseInt(submissionStats.getSubmitted());
            // Pending was stored as the computed difference, so its text is always an integer.
            int pendingItems = Integer.parseInt(submissionStats.getPending());

            // Calculate percents for all the values
            String pieValue, percentSubmitted, percentPending;
            // In count mode the slice values are the raw counts, so 6 of 8 gives slices of 6 and
            // 2.
            pieValue = percentSubmitted = completedItems + "";
            percentPending = pendingItems + "";

            if (percentMode) {
                // In percent mode the text from formatPercent becomes both the slice value (parsed
                // to float) and the label text.
                percentSubmitted = AppUtils.formatPercent((float) totalItems, completedItems);
                percentPending = AppUtils.formatPercent((float) totalItems, pendingItems);
            }

            // Correct the string value for display. Hide all 0 percent sections
            if (!percentSubmitted.equals("0")) {

                // A slice whose text is exactly "0" is skipped, so a pattern with no items adds
                // only its spacer. Submitted labels end in % in percent mode.
                pieValue = percentSubmitted + "";
                pieValue += percentMode ? "%" : "";

                // Add the submission pie
                entries.add(new PieEntry(Float.parseFloat(percentSubmitted), pieValue));
                colors.add(submissionStats.getSubmittedColor());
            }

            if (!percentPending.equals("0")) {
                pieValue = percentPending + "";
                // Pending labels end in P, giving "2 P" for 6 of 8 in count mode, or "25% P" in
                // percent mode when formatPercent returns 25.
                pieValue += percentMode ? "% P" : " P";

                // Add to the entries
                entries.add(new PieEntry(Float.parseFloat(percentPending), pieValue));

                // Add the pending pie if any
                float highlightIndex = entries.size() - 1;
                AppLogger.logInfo("Highligt ndex" + highlightIndex);
                // The highlight x is the index of the pending slice just added. For a first
                // pattern with both slices, submitted is entry 0 and pending is entry 1, so entry
                // 1 is highlighted.
                highlights.add(new Highlight(highlightIndex, 0.0F, 0));
                colors.add(submissionStats.getPendingColor());
            }

            // Add a small slice to create a margin between individual slices
            float margin = 0.06f;

            if (percentMode) {
                // Every pattern ends with a white spacer slice, even when both of its slices were
                // skipped. The spacer is 4.5 in percent mode and 0.06 in count mode.
                margin = (float) 4.5;
            }

            entries.add(new PieEntry(margin));
            colors.add(ResourceUtils.getColor(R.color.colorWhite));
        }

        // Make the color array
        int[] colorArray = new int[15];

        // Copy the colors
        for (int j = 0; j < colors.size(); j ++) {
            // Each pattern adds at most three colors (submitted, pending, spacer), so five
            // patterns need at most 15 slots. Any slots not filled stay 0.
            colorArray[j] = colors.get(j);
        }

        // Highlights index
        Highlight[] highlightsArray = new Highlight[highlights.size()];
        for (int i = 0; i < highlights.size(); i++) {
            highlightsArray[i] = highlights.get(i);
        }

        // Set the chart data
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colorArray);
        dataSet.setHighlightEnabled(true);
        dataSet.setValueTextColor(ResourceUtils.getColor(R.color.colorWhite));
        // A value text size of 0 keeps the numbers from being drawn on the slices.
        dataSet.setValueTextSize(0.0F);

        PieData data = new PieData();
        data.setDataSet(dataSet);

        // Hide the legend
        pieChart.getLegend().setEnabled(false);

        // Size of the inner circle
        pieChart.setHoleRadius(32);
        pieChart.setTransparentCircleRadius(10);

        // Set the data
        pieChart.setData(data);

        // Disable the touch capability
        pieChart.setClickable(false);
        // With touch disabled, a tap cannot change the highlights applied to the pending slices at
        // the end.
        pieChart.setTouchEnabled(false);

        // Animation duration
        pieChart.animateY(1000);

        // Remove description text
        pieChart.getDescription().setEnabled(false);

        // Set percentage mode
        pieChart.setUsePercentValues(percentMode);

        // Highlights
        pieChart.highlightValues(highlightsArray);
    }

    /**
     * Makes a web service call to retrieve the upcoming lps
     */
    private void fetchUpcomingLps() {

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // Reset the lp lists
        presentationLps = new ArrayList<>();
        // The lists are reset here because populateLpLists only appends. Each request therefore
        // starts from empty lists, even if the request then fails.
        preReadingLps = new ArrayList<>();
        caseStudyLps = new ArrayList<>();
        vivaLps = new ArrayList<>();
        assignmentLps = new ArrayList<>();

        // If device is connected to the internet
        if (ConnectivityUtils.isNetworkAvailable()) {

            try {

                // When isTokenValid is true, requestToken is called with an action string that
                // refreshReceiver also listens for, and the receiver calls this method again.
                // Otherwise the service is called directly.
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken("GET_UPCOMINGLP_TOKEN");
                } else {
                    // Call the service
                    WebServiceCaller webServiceCaller = new WebServiceCaller(33, this);
                    // Request code 33 sends the response to handleUpcomingResponse through
                    // onFlagged. The window runs from today to seven days later and does not
                    // depend on the selected semester or date range.
                    webServiceCaller.getJson(Request.Method.GET, MobileApiUrls.upcomingLPUrl(userId, TimeStamps.today(), TimeStamps.dateAfterDays(7)));
                }

            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }

        } else {
            // Dismiss the progress dialog if it is visible
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            // Display no internet error
            setViewState(View.VISIBLE, View.GONE, View.GONE, null);
        }
    }

    /**
     * Makes a web service call to retrieve the pattern wise submission summary
     */
    private void fetchLpPatternWise() {

        // Unlike fetchUpcomingLps, the offline branch here does not dismiss the dialog itself;
        // setViewState dismisses it.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // If device is connected to the internet
        if (ConnectivityUtils.isNetworkAvailable()) {

            try {

                // Same token branching as fetchUpcomingLps, using the pattern-wise action string
                // that refreshReceiver maps back to this method.
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken("GET_STUDENT_LP_PATTERNWISE_TOKEN");
                } else {
                    // Call the service
                    WebServiceCaller webServiceCaller = new WebServiceCaller(34, this);
                    // Request code 34. fromDate and toDate are sent as last set by bindSemesters,
                    // onNamedValue, the options menu or the date picker.
                    webServiceCaller.getJson(Request.Method.GET, MobileApiUrls.studentLPPatternWiseUrl(userId, fromDate, toDate));
                }

            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }

        } else {
            // Display no internet error
            setViewState(View.VISIBLE, View.GONE, View.GONE, null);
        }
    }

    private void showDateRangePicker() {

        // Make custom date dialog
        DateRangePickerDialog customDateDialog = new DateRangePickerDialog();

        try {

            // Both ends of the picker are limited to the selected semester. The latest day is its
            // end date from the repository, and the earliest is its start from getAddress; both
            // are parsed from yyyy-MM-dd into milliseconds.
            customDateDialog.setStartMaxDate(TimeStamps.parseToMillis(semesterRepository.getEndDate(semesterId), "yyyy-MM-dd"));
            customDateDialog.setEndMaxDate(TimeStamps.parseToMillis(semesterRepository.getEndDate(semesterId), "yyyy-MM-dd"));

            customDateDialog.setStartMinDate(TimeStamps.parseToMillis(semesters.get(selectedIndex).getAddress(), "yyyy-MM-dd"));
            customDateDialog.setEndMinDate(TimeStamps.parseToMillis(semesters.get(selectedIndex).getAddress(), "yyyy-MM-dd"));


            customDateDialog.setDateRangeListener(new DateRangePickerDialog.DateRangeSelectionListener() {

                @Override
                public void onDateRangeSelected(int fromDay, int fromMonth, int fromYear, int toDay, int toMonth, int toYear) {

                    // Check that the end date comes after the start date
                    if (TimeStamps.isDateOnOrAfter(fromDay, fromMonth, fromYear, toDay, toMonth, toYear)) {

                        try {
                            // The parts are assembled as MM-dd-yyyy strings. That is the format
                            // the summary URL takes and the reformat below reads.
                            String from = TimeStamps.formatDateFromParts(fromMonth, fromDay, fromYear);
                            String to = TimeStamps.formatDateFromParts(toMonth, toDay, toYear);

                            // The title joins both ends, each reformatted to dd MMM yyyy, with "
                            // to " between them.
                            rangeTitle = TimeStamps.reformatDate(from, "MM-dd-yyyy", "dd MMM yyyy") + " to " +
                                    TimeStamps.reformatDate(to, "MM-dd-yyyy", "dd MMM yyyy");

                            // Update the from and to date titles
                            binding.tvDateTitle.setText(rangeTitle);

                            // Copy the selection to a temporary storage
                            fromDate = new String(from);
                            toDate = new String(to);

                            // Fetch the submission data from the server
                            fetchLpPatternWise();

                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLogger.logError(e.getMessage(), e);
                        }
                    }

                    // Show an error for wrong date selection
                    else {
                        // If the end is before the start, an alert sheet shows the message. Its
                        // next action reopens the same picker, so the limits set above still
                        // apply.
                        AlertBottomSheet endDateError = new AlertBottomSheet(context, null, null,  true, new PageListener() {
                            @Override
                            public void onPageNext() {
                                customDateDialog.show(getActivity().getSupportFragmentManager(), MySubmissionFragment.class.getSimpleName());
                            }

                            @Override
                            public void onPagePrevious() {

                            }
                        });
                        endDateError.setMessage(ResourceUtils.getString(R.string.end_date_should_be_after_start_date));
                        endDateError.show();
                    }
                }
            });

            // Any exception while setting the limits or showing the picker, such as a date that
            // fails to parse, ends in the catch below. No message is shown and no picker appears.
            customDateDialog.show(getActivity().getSupportFragmentManager(), MySubmissionFragment.class.getSimpleName());
        } catch (Exception e) {

        }

    }

    // MARK: ----------------------------------------- Helper functions -----------------------------------------

    /**
     * Clears the flag to indicate if the pie chart is being displayed or not
     */
    private void clearPieChartFlag() {
        // Only this method sets pieChartShown to false. It runs after new stats load and when the
        // bars are restored, so the next graph-icon tap draws a fresh pie from the current
        // statsByPattern.
        pieChartShown = false;
    }

    /**
     * Handles the backend response for the pattern wise summary
     * @param jsonObject Server response
     */
    private void handlePatternWiseResponse(JSONObject jsonObject) {

        try {
            // Without LPPatternWiseList the server-error view is shown. An empty list also reaches
            // that view, through populateSubmissionStats.
            if (jsonObject.has("LPPatternWiseList")) {
                populateSubmissionStats(jsonObject.getJSONArray("LPPatternWiseList"));
            } else {
                setViewState(View.GONE, View.GONE, View.VISIBLE, null);
            }

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Handles the backend response for all LP submissions
     * @param jsonObject Server response
     */
    private void handleUpcomingResponse(JSONObject jsonObject) {

        try {
            // Presentation array
            if (jsonObject.has("PresentationLpList")) {
                // Each array field keeps its old value when its key is missing, so a key absent
                // from this response reuses the array from the previous response.
                presentationArray = jsonObject.getJSONArray("PresentationLpList");
                AppLogger.logInfo("upcomingPresentationArray=" + presentationArray.length());
            }

            // Viva array
            if (jsonObject.has("VivaLpList")) {
                vivaArray = jsonObject.getJSONArray("VivaLpList");
            }

            // Pre reading array
            if (jsonObject.has("PrereadingLpList")) {
                prereadingArray = jsonObject.getJSONArray("PrereadingLpList");
            }

            // Assignment array
            if (jsonObject.has("AssignmentLpList")) {
                assignmentArray = jsonObject.getJSONArray("AssignmentLpList");
            }

            // Case study array
            if (jsonObject.has("CasestudyLpList")) {
                caseStudyArray = jsonObject.getJSONArray("CasestudyLpList");
            }

            // Populate all the views
            populateLpLists(presentationArray, vivaArray, prereadingArray, assignmentArray, caseStudyArray);

            // Show the main view
            setViewState(View.GONE, View.VISIBLE, View.GONE, null);

            // Step 1 points at the graph icon, unless the bar-chart tutorial flag is already
            // stored.
            showTutorial(1);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {

            // Dismiss the progress dialog if it is visible
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    private void bindClickListeners() {

        // Retry button
        binding.viewEmpty.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Retry starts over from the semester list, which triggers both fetches again.
                    reloadSemesters();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });

        // Decrement position
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows only compute the neighbouring position and ask the adapter to select
                // it. selectedIndex is updated later, in onNamedValue. Example: at index 1, back
                // selects 0 and then hides itself.
                int position = selectedIndex - 1;
                if (position >= 0) {

                    // Show the forward button
                    binding.btnForward.setVisibility(View.VISIBLE);

                    // Disable the back button at 0
                    if (position == 0) {
                        binding.btnBack.setVisibility(View.INVISIBLE);
                    }

                    // Scroll to the required position
                    semesterAdapter.selectPattern(position);
                }
            }
        });

        // Increment position
        binding.btnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = selectedIndex + 1;
                // Forward hides at the last index. With four semesters, moving from 2 to 3 hides
                // it.
                if (position < semesters.size()) {

                    // Show back button
                    binding.btnBack.setVisibility(View.VISIBLE);

                    // Disable the forward button at the end of the list
                    if (position == semesters.size() - 1) {
                        binding.btnForward.setVisibility(View.INVISIBLE);
                    }

                    // Scroll to the required position
                    semesterAdapter.selectPattern(position);
                }
            }
        });

        // Percentage toggle
        binding.cbTogglePieValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean checked) {
                // setPercentMode receives the new checked state. percentMode is then set to the
                // opposite value, and drawPieChart applies setUsePercentValues from percentMode.
                // The result: checked gives count mode with the percent-sign label, and unchecked
                // gives percent mode with the 123 label.
                setPercentMode(checked);

                if (checked) {
                    binding.cbTogglePieValue.setText(ResourceUtils.getString(R.string.percentageSign));
                    binding.cbTogglePieValue.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
                    percentMode = false;
                } else {
                    binding.cbTogglePieValue.setText(ResourceUtils.getString(R.string._123));
                    binding.cbTogglePieValue.setTextColor(ResourceUtils.getColor(R.color.colorLineChart));
                    percentMode = true;
                }

                // For the legend to update itself
                drawPieChart();
            }
        });

        // Toggle pie and bar graphs
        binding.imgGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switch to bar graph
                if (pieChartShown) {

                    // pieChartShown sets the direction. True goes back to the bars. False hides
                    // the bars, switches the legend to viva and case study, shows the pie controls
                    // and redraws the chart.
                    showPieChartLegend();

                }

                // Switch to pie graph
                else {

                    // Hide the bar graph
                    binding.contentLpBar.mboundView0.setVisibility(View.GONE);

                    // Set the icon
                    binding.imgGraph.setImageResource(R.drawable.ic_bar_graph);

                    // Change the legend strings
                    binding.legendOne.setText(ResourceUtils.getString(R.string.viva));
                    binding.legendTwo.setText(ResourceUtils.getString(R.string.caseStudy));

                    binding.legendOne.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(getActivity(), R.drawable.legend_viva), null, null, null);
                    binding.legendTwo.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(getActivity(), R.drawable.legend_casestudy), null, null, null);

                    // Show the additional items on the bar graphs legend
                    binding.cbTogglePieValue.setVisibility(View.VISIBLE);
                    binding.layoutOne.setVisibility(View.VISIBLE);
                    binding.layoutPie.setVisibility(View.VISIBLE);
                    binding.legendPending.setVisibility(View.VISIBLE);

                    // Step 2 points at the percent toggle. When it is dismissed, the leave
                    // listener moves on to step 4.
                    showTutorial(2);

                    // Draw the pie chart
                    drawPieChart();
                }
            }
        });

    }

    private void showPieChartLegend() {

        // Restores the bar view. It hides the pie layout, the toggle and layoutOne, sets the
        // submitted and pending legend and the pie icon, then shows the bar content.
        try {
            // Hide the pie graph
            binding.layoutPie.setVisibility(View.GONE);

            // Hide the percentage toggle button
            binding.cbTogglePieValue.setVisibility(View.GONE);

            // Hide the layout one
            binding.layoutOne.setVisibility(View.GONE);

            binding.imgGraph.setImageResource(R.drawable.ic_pie_graph);
            binding.legendOne.setText(ResourceUtils.getString(R.string.submitted));
            binding.legendTwo.setText(ResourceUtils.getString(R.string.pending));

            binding.legendOne.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(getActivity(), R.drawable.legend_submitted), null, null, null);
            binding.legendTwo.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(getActivity(), R.drawable.legend_pending), null, null, null);

            // Show the bar graph
            binding.contentLpBar.mboundView0.setVisibility(View.VISIBLE);
            binding.legendPending.setVisibility(View.GONE);

            // Reset the state of the flag
            clearPieChartFlag();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }
    private void showTutorial(int step) {

        try {
            // Each step shows one hint anchored to a view. Steps 1, 2 and 4 are skipped once their
            // preference flag is stored; step 3 has no such check.
            switch (step) {
                case 1: {
                    if (!AppPreferences.getBoolean("BAR_CHART_TUTORIAL")) {
                        ((DashBoardActivity) getActivity()).showActionMessage(getActivity(), binding.imgGraph, Gravity.BOTTOM, ResourceUtils.getString(R.string.submission_graph_icon_help));
                    }
                    break;
                }

                case 2: {
                    if (!AppPreferences.getBoolean("PIE_CHART_TUTORIAL")) {
                        ((DashBoardActivity) getActivity()).showActionMessage(getActivity(), binding.cbTogglePieValue, Gravity.BOTTOM, ResourceUtils.getString(R.string.submission_number_icon_help));
                    }
                    break;
                }

                case 3: {
                    ((DashBoardActivity) getActivity()).showActionMessage(getActivity(), binding.tabLpLayout, Gravity.TOP, ResourceUtils.getString(R.string.submission_assignment_casestudy_lps_icon_help));
                    break;
                }
                case 4: {
                    if (!AppPreferences.getBoolean("LPS_TUTORIAL")) {
                        ((DashBoardActivity) getActivity()).showActionMessage(getActivity(), binding.tvLps, Gravity.BOTTOM, ResourceUtils.getString(R.string.submission_lps_help));

                    }
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

        ((DashBoardActivity) getActivity()).setLeaveListener(new TriggerCallback() {
            @Override
            public void onTriggered() {

                try {
                    // When the host reports the hint was left, the flag for the step captured from
                    // this call is stored, so that hint is skipped next time. Step 2 then shows
                    // step 4. Each showTutorial call passes a new listener.
                    switch (step) {
                        case 1: {
                            AppPreferences.putBoolean("BAR_CHART_TUTORIAL", true);
                            break;
                        }
                        case 2: {
                            AppPreferences.putBoolean("PIE_CHART_TUTORIAL", true);
                            showTutorial(4);
                            break;
                        }
                        case 3: {
                            AppPreferences.putBoolean("ASSIGNMENT_TUTORIAL", true);
                            break;
                        }
                        case 4: {
                            AppPreferences.putBoolean("LPS_TUTORIAL", true);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });
    }

    // Receives the refresh broadcasts
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action string selects which fetch runs again. Matching ignores case.
            if (intent.getAction().equalsIgnoreCase("GET_STUDENT_LP_PATTERNWISE_TOKEN")) {
                fetchLpPatternWise();
            }

            if (intent.getAction().equalsIgnoreCase("GET_UPCOMINGLP_TOKEN")) {
                fetchUpcomingLps();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregister the global broadcast receiver
        if (receiverRegistered) {
            // Unregisters on the activity, because onViewCreated registered the receiver there.
            getActivity().unregisterReceiver(refreshReceiver);
            receiverRegistered = false;
        }
    }

    // MARK: ----------------------------------------- Android related -----------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_my_submission into AbstractAttendanceBinding. Every other method
        // reaches its views through this binding.
        binding = (AbstractAttendanceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_submission, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before any view exists. setupRecyclerViews, the dialogs and the adapters use it.
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reuses the student-attendance menu and hides sort and the two attendance items.
        // onOptionsItemSelected treats the rest as range choices.
        inflater.inflate(R.menu.menu_student_attendance, menu);

        // Hide some of the unrelated menu items
        menu.findItem(R.id.menu_sort).setVisible(false);
        menu.findItem(R.id.menu_date_wise_attendance).setVisible(false);
        menu.findItem(R.id.menu_subject_wise_attendance).setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hide all the views
        setViewState(View.GONE, View.GONE, View.GONE, null);

        // Setup runs 450 ms later on a Handler. The progress dialog, listeners, receiver and first
        // load are all created inside, so anything that touches progressDialog must run after it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Init the progress dialog
                progressDialog = DialogHelper.createLoadingDialog(context);

                try {
                    // Reset the bar graph visibility
                    binding.contentLpBar.mboundView0.setVisibility(View.GONE);

                    // Setup the recycler views
                    setupRecyclerViews();

                    // Set the click listeners
                    bindClickListeners();

                    //for Refresh Screen after network resume
                    refreshFilter = new IntentFilter();
                    refreshFilter.addAction("GET_STUDENT_LP_PATTERNWISE_TOKEN");
                    refreshFilter.addAction("GET_UPCOMINGLP_TOKEN");
                    // Lets the fetches resume after a token refresh. The receiver is unregistered
                    // in onDestroyView().
                    getActivity().registerReceiver(refreshReceiver, refreshFilter);
                    receiverRegistered = true;

                    // Populate and fetch the available semesters
                    if (AppPreferences.getTutorialBoolean("STUDENT_MY_CLASS_SUBMISSION_TUTORIAL")) {
                        // Semesters load here only when the tutorial boolean is set. Otherwise the
                        // first load waits for the tutorial listener registered below, which also
                        // calls reloadSemesters.
                        reloadSemesters();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }

                // Tapping the LPs label, or the bar content below, opens ViewStudentLPsActivity
                // with the forward transition.
                binding.tvLps.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ViewStudentLPsActivity.class);
                        startActivity(intent);
                        ClassRoomAppController.applyForwardTransition(getActivity());
                    }
                });

                binding.contentLpBar.mboundView0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ViewStudentLPsActivity.class);
                        startActivity(intent);
                        ClassRoomAppController.applyForwardTransition(getActivity());
                    }
                });
            }
        }, 450);

        ((DashBoardActivity) getActivity()).setTutorialListener(new ReadyCallback() {
            @Override
            public void onReady() {
                // Starts the first load when the host reports ready. This covers the case where
                // the runnable's preference check skipped it.
                reloadSemesters();
            }
        });
    }

    @Override
    public void onNamedValue(String name, int position) {

        // The null check lets a selection that arrives before the dialog exists continue without
        // showing it.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        // Update the selected index, semester name and semester id
        selectedIndex = position;
        // position indexes the semesters list as bound in bindSemesters.
        ProfileInfo semesterModel = semesters.get(position);
        semesterName = semesterModel.getName();
        semesterId = semesterModel.getName();

        // An element was scrolled to the right
        if (selectedIndex > lastSelectedIndex) {

            // Show the backward and enable the forward buttons
            if (lastSelectedIndex + 1 < semesters.size()) {
                // Arrow state is derived from lastSelectedIndex plus or minus one, treating each
                // selection as a single step. Example with four semesters: moving from 2 to 3
                // shows back and hides forward, since 3 is the last index.
                binding.btnBack.setVisibility(View.VISIBLE);

                // Disable the forward button at the end of the list
                if (lastSelectedIndex + 1 == semesters.size() - 1) {
                    binding.btnForward.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Backwards scrolled
        else {

            // Show the forward and enable the back button
            if (lastSelectedIndex - 1 >= 0) {
                // Moving from 1 to 0 shows forward and hides back. Selecting the current position
                // again also takes this branch.
                binding.btnForward.setVisibility(View.VISIBLE);

                // Disable the back button at the last position
                if (lastSelectedIndex - 1 == 0) {
                    binding.btnBack.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Set the start and end date
        startDate = TimeStamps.reformatDate(semesterModel.getAddress(), "yyyy-MM-dd", "MM-dd-yyyy");
        // A semester change resets the range to the whole semester and refetches only the summary;
        // the upcoming URL does not depend on the semester.
        endDate = TimeStamps.reformatDate(semesterRepository.getEndDate(semesterId), "yyyy-MM-dd", "MM-dd-yyyy");


        // Copy the start and end date to form and to dates
        fromDate = new String(startDate);
        toDate = new String(endDate);

        fetchLpPatternWise();

        // Copy the selected position to the last positon
        lastSelectedIndex = selectedIndex;
    }

    @Override
    public void onFlagged(boolean error, Object object, int requestCode) {

        try {
            // On success the object is cast to JSONObject and dispatched by the request code given
            // to WebServiceCaller: 33 for upcoming, 34 for pattern-wise. Any other code is
            // ignored. On error, the empty view with its retry button is shown.
            if (!error) {

                JSONObject jsonObject = (JSONObject) object;

                switch (requestCode) {

                    // Upcoming lp
                    case 33: {
                        handleUpcomingResponse(jsonObject);

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        break;
                    }

                    // Pattern wise summary
                    case 34: {
                        handlePatternWiseResponse(jsonObject);

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        break;
                    }
                }
            } else {

                // Dismiss the progress dialog if it is visible
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                setViewState(View.VISIBLE, View.GONE, View.GONE, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();

            Intent attendanceIntent = new Intent(getActivity(), ViewStudentLPsActivity.class);
            attendanceIntent.putExtra("UserId", userId);
            attendanceIntent.putExtra("semester_id", semesterId);

            // Every item, including the custom and unhandled ones, sets rangeTitle to its own
            // title.
            rangeTitle = item.getTitle().toString();

            switch (id) {
                case R.id.menu_last_week: {
                    binding.tvDateTitle.setText(rangeTitle);
                    // Last week and last fifteen days pass -7 or -15 with false to dateOffset,
                    // while last month passes -1 with true. Each range ends today.
                    fromDate = TimeStamps.dateOffset(-7, false);
                    toDate = TimeStamps.today();
                    break;
                }

                case R.id.menu_last_fifteen: {
                    binding.tvDateTitle.setText(rangeTitle);
                    fromDate = TimeStamps.dateOffset(-15, false);
                    toDate = TimeStamps.today();
                    break;
                }

                case R.id.menu_last_month: {
                    binding.tvDateTitle.setText(rangeTitle);
                    fromDate = TimeStamps.dateOffset(-1, true);
                    toDate = TimeStamps.today();
                    break;
                }

                case R.id.menu_overall: {
                    binding.tvDateTitle.setText(rangeTitle);
                    // Overall restores the semester bounds saved by bindSemesters or onNamedValue.
                    fromDate = new String(startDate);
                    toDate = new String(endDate);
                    break;
                }

                case R.id.menu_customize_range: {
                    // Custom range returns early. The picker fetches on its own once a valid range
                    // is chosen.
                    showDateRangePicker();
                    return super.onOptionsItemSelected(item);
                }

                default: {
                    return super.onOptionsItemSelected(item);
                }
            }

            // Reached only by the four fixed ranges, each of which has just set fromDate and
            // toDate.
            fetchLpPatternWise();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

        return super.onOptionsItemSelected(item);
    }
}
