/*
 * Builds a dashboard home screen. After the view is created it reads the stored user and, when the
 * network is up, requests today's timetable (service 38), the latest academic pattern's attendance
 * (10) and participation (26) figures, and the learning-parameter list (31); latest events come
 * from a bundled raw resource. Every reply reaches onFlagged, which routes it by service ID to
 * methods that fill a session pager, two pie charts and five daily counters. When AuthManager
 * reports a valid token, each loader calls requestToken with a broadcast action instead, and
 * dashboardReceiver, registered in onResume and unregistered in onStop, reruns the loaders when
 * that broadcast carries a true result. courseId and sessionId are set by loadCurrentPattern,
 * which then makes the two pattern-wise requests that read them, and studentLpList is set by
 * showLearningParams and read again by the Today/Tomorrow toggle.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieData;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.BaseActivity;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.activities.ViewStudentLPsActivity;
import com.norlemex.classroom.adapters.DashboardEventsAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.SearchListBinding2;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.EventItem;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.model.ProfileInfo;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.NumberUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnPageChangeListener so the session pager reports swipes back to the page dots, and
 * FlaggedCallback so WebServiceCaller delivers every reply to onFlagged; the View.OnClickListener
 * method is left empty because each view gets its own anonymous listener.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener , FlaggedCallback {
    /**
     * Receives every touch on the events flipper through bindListeners; GestureListener turns
     * horizontal flings into next or previous flips.
     */
    private GestureDetector gestureDetector;
    /**
     * Host context saved in onAttach; used for the progress dialog, the alert sheet, the chart
     * text size and the StringFlagCallback cast in onResume.
     */
    private Context context;
    private DashboardEventsAdapter latestEventAdapter;
    /**
     * Last LPlistofStudents array from service 31. It starts empty, so a Today/Tomorrow toggle
     * before any reply makes countLearningParameters skip counting and only swap the spinner for
     * the counters.
     */
    JSONArray studentLpList = new JSONArray();
    private String todayDate;
    /**
     * Tomorrow as a long date string; countLearningParameters recomputes it for each item when
     * counting for tomorrow.
     */
    private String tomorrowDate;
    /**
     * onFlagged dismisses it on every reply path, including errors and exceptions, whenever it is
     * showing.
     */
    private Dialog progressDialog;
    /**
     * Position of the current pattern; loadCurrentPattern sets it to the last entry, so with three
     * stored patterns it becomes 2.
     */
    int currentIndex = 0;
    private ArrayList<EventItem> latestEvents;
    private ArrayList<ProfileInfo> learningParams;
    /**
     * Stored user read in onViewCreated; supplies the member ID for the attendance URL and the
     * user ID for the participation URL.
     */
    Member userInfo;
    private SearchListBinding2 binding;
    /**
     * userIdText holds the user ID as text only to be parsed into userId. courseId and sessionId
     * come from the current pattern, and fromDate and toDate are its date range reformatted to
     * MM-dd-yyyy.
     */
    private String userIdText = "",courseId,sessionId,fromDate,toDate;
    private int userId;
    /**
     * Attendance shares parsed to float from AppUtils.formatPercent text; kept after
     * showAttendanceSummary runs and passed on to showAttendanceChart.
     */
    private float attendedPercent = 0.0f,absentPercent =0.0f,exemptedPercent=0.0f,latePercent=0.0f;
    private String overallAttendance = "";
    private boolean chartDrawn = true;
    /**
     * One indicator per session page, built by addPageDots. onPageSelected indexes it by pager
     * position, so its length has to match the page count of the adapter set in showSessions.
     */
    private ImageView[] dotViews;
    private int pageCount;



    /**
     * Inflates fragment_home through data binding with attachToRoot false, leaving the fragment
     * manager to attach the root; the binding kept here is the only way later code reaches the
     * views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SearchListBinding2) DataBindingUtil.inflate(inflater,R.layout.fragment_home,container,false);

       return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }


    /**
     * Sets up state and starts the first loads. userInfo and userId are set before any loader
     * builds a URL, and all panels are hidden before the network check picks one to show. Any
     * exception, such as a null user or a non-numeric ID, is logged and leaves the remaining steps
     * undone, including the counter reset and the listener binding.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
      try{
          userInfo  = new UserDao().getUser();
          userIdText  =  String.valueOf(userInfo.getUserId());
          // The ID passes through String.valueOf and back through parseInt, so a non-numeric value
          // throws here and skips the rest of setup.
          userId = Integer.parseInt(userIdText);
          progressDialog = DialogHelper.createProgressDialog(context);
          GestureListener customGestureDetector = new GestureListener();
          gestureDetector = new GestureDetector(getActivity(), customGestureDetector);


          // All three panels start hidden until a load result or the offline branch picks one.
          setPanelVisibility(View.GONE, View.GONE, View.GONE, null);
          todayDate = TimeStamps.today();
          // Adding 1 to DAY_OF_WEEK moves the calendar forward one day, rolling over month and
          // year ends, so a Saturday becomes the following Sunday.
          Calendar calendar = TimeStamps.now();
          calendar.add(Calendar.DAY_OF_WEEK, 1);
          tomorrowDate = TimeStamps.formatLongDate(calendar);
          learningParams = new ArrayList<>();

    // Online, the timetable, pattern figures and latest events are requested and the flipper
    // auto-advances every 30000 ms, that is every 30 seconds. Offline, no loader runs and the
    // panels are set with the no_connection text.
    if (ConnectivityUtils.isNetworkAvailable()) {
        loadTodaySchedule();
        loadCurrentPattern();
        refreshLatestEvents();
        binding.flipper.setFlipInterval(30000);
        binding.flipper.setAutoStart(true);
    } else setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, ResourceUtils.getString(R.string.no_connection));

          // Counters start at 00; %02d pads to two digits, so 7 shows as 07 while 123 stays 123.
          binding.appBarLayout.tvVivaCount.setText(String.format("%02d", 0));
          binding.appBarLayout.tvAssignmentCount.setText(String.format("%02d", 0));
          binding.appBarLayout.tvCaseStudyCount.setText(String.format("%02d",0));
          binding.appBarLayout.tvPreReadingCount.setText(String.format("%02d",0));
          binding.appBarLayout.tvPresentationCount.setText(String.format("%02d",0));

          // Bound last, once the binding and gestureDetector exist, since the flipper's touch
          // handler uses gestureDetector on every event.
          bindListeners();

      }catch (Exception e){
          e.printStackTrace();
          AppLogger.logError(e.getMessage(),e);

      }

    }

    /**
     * Takes the last stored pattern as current, copies its course, session and date range into
     * fields, then requests attendance and participation from the pattern start up to today and
     * reloads the learning-parameter list. A null or empty pattern list changes no field and sends
     * no request.
     */
    private void loadCurrentPattern(){
       try{
           AcademicPatternDao dao = new AcademicPatternDao();
           // Replaces the list created in onViewCreated; the DAO may return null, which the next
           // check guards.
           learningParams = dao.getAllPatterns();
           if(learningParams != null && learningParams.size() > 0){
               currentIndex = learningParams.size() - 1;
               ProfileInfo pattern = learningParams.get(currentIndex);
               // The course ID is read from the pattern's email field and the session ID from its
               // name field; requestTimetable later parses both as integers.
               courseId = pattern.getEmail();
               sessionId = pattern.getName();
               // Stored pattern dates are yyyy-MM-dd; both are rewritten as MM-dd-yyyy, the form
               // the request URLs carry.
               fromDate =  TimeStamps.reformatDate(pattern.getAddress(), "yyyy-MM-dd", "MM-dd-yyyy");
               toDate = TimeStamps.reformatDate(pattern.getRemark(), "yyyy-MM-dd", "MM-dd-yyyy");

               // Both requests cover the pattern start up to today's date rather than the pattern
               // end held in toDate.
               requestTimetable(fromDate,TimeStamps.today());
               requestLearningParameters(fromDate,TimeStamps.today());
               loadLearningParameterList();
           }

       }catch (Exception e){
           e.printStackTrace();
           AppLogger.logError(e.getMessage(),e);

       }
    }

    /**
     * Takes View visibility constants for three panels in a fixed order: the empty-schedule
     * container, the main content layout and the no-internet layout. The message, when not null,
     * is written only into the no-internet layout's text; an empty string clears that text.
     */
    private void setPanelVisibility(int noSchedule, int schedule, int noInternet, String no_something_here) {
       binding.contentLayout.setVisibility(schedule);
       binding.emptyLayout.container.setVisibility(noSchedule);
       binding.noInternetLayout.emptyLayout.setVisibility(noInternet);
       if(no_something_here != null) binding.noInternetLayout.emptyMessageText.setText(no_something_here);
    }




   /**
    * Requests the pattern-wise attendance summary (service 10) for the current course and session.
    * Member, course and session IDs are parsed as integers, so a null or non-numeric value throws,
    * is logged and sends nothing. Spaces in the built URL become %20 before the call. Offline the
    * method does nothing and no panel changes.
    */
   private void requestTimetable(String fromDate,String toDate ){
       if(ConnectivityUtils.isNetworkAvailable()){
            try{
                // The session is refreshed first; the broadcast then repeats the requests
                if(AuthManager.Companion.isTokenValid())
                AuthManager.Companion.requestToken("StudentDashboardBroadcast");
                else{
                    // The reply arrives in onFlagged with serviceID 10 and goes to
                    // showAttendanceSummary.
                    new WebServiceCaller(10,HomeFragment.this)
                            .getJson(Request.Method.GET, MobileApiUrls.studentPatternWiseAttendanceUrl(Integer.parseInt(userInfo.getMemberId()),
                                    Integer.parseInt(courseId),Integer.parseInt(sessionId),fromDate,toDate).replaceAll(" ","%20"));
                }

            }catch (Exception e){
                e.printStackTrace();
                AppLogger.logError(e.getMessage(),e);

            }

        }
   }

    /**
     * Adds one unselected dot per session to footerLayout, each with 4 px margins on both sides,
     * then marks the first dot selected to match the pager's first page. Index 0 is read after the
     * loop, so the list has to hold at least one record; showSessions calls this only after its
     * non-empty check.
     */
    private void addPageDots (ArrayList<ClassroomRecord> classRoomList) {
        pageCount = classRoomList.size();
        dotViews = new ImageView[pageCount];
        for(int i = 0;i<pageCount;i++){
            dotViews[i] = new ImageView(getContext());
            dotViews[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);
            // Copied to a final local so each dot's listener keeps its own page index instead of
            // sharing the loop variable.
            final int presentPosition = i;
            dotViews[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    binding.recyclerLayout.viewPager.setCurrentItem(presentPosition);

                    // Returning true consumes the touch, so no click handling follows on the dot.
                    return true;
                }
            });

            binding.footerLayout.addView(dotViews[i],params);

        }
        dotViews[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }


    /**
     * Handles service 38's studentDashBoardTimeTableList. A non-empty array shows the content
     * panel and builds the session pager; a null or empty array hides the pager and dots and shows
     * the empty text with the spinner gone.
     */
    private void showTimetable(JSONArray jsonArray) {
        try{

            if(jsonArray!=null && jsonArray.length()>0){
                // The empty string clears any message left in the no-internet text.
                setPanelVisibility(View.GONE, View.VISIBLE, View.GONE, "");
                showSessions(jsonArray);
            } else {
                binding.recyclerLayout.viewPager.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                binding.recyclerLayout.emptyText.setVisibility(View.VISIBLE);
                binding.recyclerLayout.progressBar.setVisibility(View.GONE);

            }
          
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Counts learning parameters whose deadline falls today, or tomorrow when isTomorrow is set,
     * by type code 1 to 5, then writes the five totals as two-digit text. Other type codes are
     * skipped. An empty array leaves the counters as they were. A parse error ends the loop before
     * any counter is written, and the finally block swaps the spinner for the counters in every
     * case.
     */
    private void countLearningParameters(JSONArray lpListofStudents, boolean isTomorrow) {
        try {
            if (lpListofStudents.length() > 0) {
                int countExam = 0;
                int countAssgn = 0;
                int countUseful = 0;
                int countQuiz = 0;
                int countClassMeet = 0;
                for (int i = 0; i < lpListofStudents.length(); i++) {
                    JSONObject lp = lpListofStudents.getJSONObject(i);
                    String date;
                    // A blank deadline becomes 01 Jan 1900, which is neither today nor tomorrow,
                    // so such items fall outside both counts.
                    if (lp.getString("deadLine_date").trim().equals(""))
                        date =  "01 Jan 1900";
                     else
                        date =  TimeStamps.reformatDate(lp.getString("deadLine_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");

                    // optString gives an empty string for a missing key, and parseInt on it
                    // throws, which ends the whole count.
                    int lpType = Integer.parseInt(lp.optString("learningParametertype"));
                    // The deadline is reformatted twice, from the service's timestamp form to dd
                    // MMM yyyy and then to MM-dd-yyyy for daysFromToday; a result of 0 means due
                    // today.
                    int difference = TimeStamps.daysFromToday(TimeStamps.reformatDate(date,"dd MMM yyyy","MM-dd-yyyy"));
                    // For tomorrow the difference is taken against tomorrow's long date instead,
                    // so an item due one day ahead gives 0 and is counted.
                    if (isTomorrow){
                        Calendar calendar = TimeStamps.now();
                        calendar.add(Calendar.DAY_OF_WEEK, 1);
                        tomorrowDate = TimeStamps.formatLongDate(calendar);
                        difference = TimeStamps.daysBetweenLongDates(date, tomorrowDate);
                    }
                    // Type 1 feeds the viva counter, 2 assignments, 3 case studies, 4 pre-reading
                    // and 5 presentations, matching the TextViews written below.
                    if (difference == 0) {
                        switch (lpType) {
                            case 1:
                                countExam++;
                                break;
                            case 2:
                                countAssgn++;
                                break;
                            case 3:
                                countUseful++;
                                break;
                            case 4:
                                countQuiz++;
                                break;
                            case 5:
                                countClassMeet++;
                                System.out.println("Learning Parameter");
                                break;
                            default:
                                System.out.println("Learning Parameter");
                                break;
                        }
                    }
                }


                // A non-empty list shows the content panel, even when no item matched the day and
                // all counters read 00.
                setPanelVisibility(View.GONE, View.VISIBLE, View.GONE, null);
                binding.appBarLayout.tvVivaCount.setText(String.format("%02d",countExam));
                binding.appBarLayout.tvAssignmentCount.setText(String.format("%02d",countAssgn));
                binding.appBarLayout.tvCaseStudyCount.setText(String.format("%02d",countUseful));
                binding.appBarLayout.tvPreReadingCount.setText(String.format("%02d",countQuiz));
                binding.appBarLayout.tvPresentationCount.setText(String.format("%02d",countClassMeet));
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        } finally {
            // Runs after success, error or an empty list, so the counter spinner set by
            // loadLearningParameterList never stays up once a count has been attempted.
            binding.appBarLayout.assessmentLinear.setVisibility(View.VISIBLE);
            binding.appBarLayout.progressAssessment.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the attendance pie from service 10. A missing count key makes getInt throw
     * JSONException to onFlagged. Float.parseFloat needs formatPercent to return plain numeric text.
     */
    private void showAttendanceSummary(JSONObject response) throws JSONException {
        if (response != null && response.length() > 0) {

            int total =  response.getInt("TotalSessions");
            int present =  response.getInt("AttendedSessions");
            int absent = response.getInt("AbsentSessions");
            int exemption = response.getInt("ExemptedSessions");
            int lateAttendance = response.getInt("LateAttendanceSessions");

            // Each share is formatPercent of the session total; with 40 sessions and 30 attended
            // the first call is formatPercent(40, 30), and its text is parsed back to a float for
            // the chart.
            attendedPercent =  Float.parseFloat(AppUtils.formatPercent(total, present));
            absentPercent =  Float.parseFloat(AppUtils.formatPercent(total, absent));
            exemptedPercent =  Float.parseFloat(AppUtils.formatPercent(total, exemption));
            latePercent =  Float.parseFloat(AppUtils.formatPercent(total,lateAttendance));
            // The overall figure counts exempted and late sessions as attended: with 30 present, 2
            // exempted and 3 late out of 40 it is formatPercent(40, 35), and only absences are
            // left out.
            overallAttendance = AppUtils.formatPercent(total, (present+exemption+lateAttendance));

            // The chart views are revealed before drawing so the animation in showAttendanceChart
            // plays on a visible chart.
            binding.progressLayout.pieChart.setVisibility(View.VISIBLE);
            binding.progressLayout.chartLoading.setVisibility(View.GONE);
            binding.progressLayout.chartLayout.setVisibility(View.VISIBLE);


            showAttendanceChart(attendedPercent, absentPercent,exemptedPercent,latePercent, overallAttendance );
            if (!chartDrawn) chartDrawn = true;
        } else
        setPanelVisibility(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
    }

    /**
     * Shows the flipper and hides the header, then after 1000 ms reads the bundled
     * get_latest_event raw resource through BaseActivity and passes it to
     * handleLatestEventResponse. The Handler is built on the calling thread, the main thread for
     * both callers here, so the runnable runs there too.
     */
    private void refreshLatestEvents() {
        binding.flipper.setVisibility(View.VISIBLE);
        binding.headerView.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isAdded guards the delayed work: if the fragment left its activity during the
                // second, getActivity would be null and the cast would fail.
                if (isAdded()) handleLatestEventResponse(((BaseActivity)getActivity()).readResourceItem(R.raw.get_latest_event, -1));
            }
        }, 1000);
    }


    /**
     * Wires the flipper gestures, the retry button, the Today/Tomorrow toggle, the five counters
     * and the two pie charts. The five counter handlers are identical and all open
     * ViewStudentLPsActivity with the forward transition.
     */
    private void bindListeners(){
        binding.flipper.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every touch goes to the detector and is consumed, so flings switch events and
                // the flipper gets no other touch handling.
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });

        // Retry reloads only the learning-parameter list and the latest events; the timetable and
        // pattern figures are not requested again.
        binding.emptyLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    loadLearningParameterList();
                    refreshLatestEvents();


                }catch (Exception e){
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                }
            }
        });

        binding.appBarLayout.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               try{
                   // The label and counts follow whichever button is checked; recounting reuses
                   // the stored studentLpList, so no network call is made.
                   if (binding.appBarLayout.btnRadioToday.isChecked()) {
                       binding.appBarLayout.tvDayAssessments.setText("Today's");
                       countLearningParameters(studentLpList, false);
                   } else if (binding.appBarLayout.btnRadioTomorrow.isChecked()) {
                       binding.appBarLayout.tvDayAssessments.setText("Tomorrow's");
                       countLearningParameters(studentLpList, true);
                   }
               }catch (Exception e){
                   e.printStackTrace();
                   AppLogger.logError(e.getMessage(),e);
               }
            }
        });



        // Any counter opens the full learning-parameter list, whatever type the counter shows.
        binding.appBarLayout.tvPresentationCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent viewStudentLPsScreen = new Intent(getActivity(), ViewStudentLPsActivity.class);
                    startActivity(viewStudentLPsScreen);
                    ClassRoomAppController.applyForwardTransition(getActivity());

                }catch (Exception e){
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                }
            }
        });
        binding.appBarLayout.tvVivaCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent viewStudentLPsScreen = new Intent(getActivity(), ViewStudentLPsActivity.class);
                    startActivity(viewStudentLPsScreen);
                    ClassRoomAppController.applyForwardTransition(getActivity());

                }catch (Exception e){
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                }
            }
        });
        binding.appBarLayout.tvPreReadingCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent viewStudentLPsScreen = new Intent(getActivity(), ViewStudentLPsActivity.class);
                    startActivity(viewStudentLPsScreen);
                    ClassRoomAppController.applyForwardTransition(getActivity());

                }catch (Exception e){
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                }
            }
        });
        binding.appBarLayout.tvCaseStudyCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent viewStudentLPsScreen = new Intent(getActivity(), ViewStudentLPsActivity.class);
                    startActivity(viewStudentLPsScreen);
                    ClassRoomAppController.applyForwardTransition(getActivity());

                }catch (Exception e){
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                }
            }
        });
        binding.appBarLayout.tvAssignmentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent viewStudentLPsScreen = new Intent(getActivity(), ViewStudentLPsActivity.class);
                    startActivity(viewStudentLPsScreen);
                    ClassRoomAppController.applyForwardTransition(getActivity());

                }catch (Exception e){
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                }
            }
        });
        // Opens AttendanceFragment in dashboardFragmentContainer unless it is already the active
        // fragment, so repeated taps do not stack copies; the forward transition runs in both
        // cases.
        binding.progressLayout.pieChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if (!(((BaseActivity) getActivity()).getActiveFragment() instanceof AttendanceFragment))
                        ((BaseActivity) getActivity()).replaceFragment(new AttendanceFragment(), R.id.dashboardFragmentContainer, true);
                    ClassRoomAppController.applyForwardTransition(getActivity());

                }catch (Exception e){
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                }
            }
        });

        // Same pattern for the participation pie, opening MyClassParticipantFragment unless it is
        // already active.
        binding.pagerLayout.pieChart.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if (!(((BaseActivity) getActivity()).getActiveFragment() instanceof MyClassParticipantFragment))
                        ((BaseActivity) getActivity()).replaceFragment(new MyClassParticipantFragment(), R.id.dashboardFragmentContainer, true);
                    ClassRoomAppController.applyForwardTransition(getActivity());

                }catch (Exception e){
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                }
            }
        });

    }
    /**
     * Only page selection moves the dot highlight, so the scroll callbacks are left empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets every dot to unselected, then marks the one at position. position comes from the same
     * pager whose adapter set pageCount, so it stays within dotViews as long as addPageDots ran
     * for the current session list.
     */
    @Override
    public void onPageSelected(int position) {

        for(int i = 0;i<pageCount;i++){
            dotViews[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        dotViews[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
       int sessions = pageCount;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Required by View.OnClickListener; every view here uses its own anonymous listener instead.
     */
    @Override
    public void onClick(View v) {



    }

    /**
     * Requests pattern-wise class participation (service 26). courseId and sessionId go into the
     * URL as strings, unlike the attendance URL, which parses them as integers. The call uses
     * getJsonWithHeaders, and onFlagged passes the reply to showParticipation. Offline nothing is
     * sent and no panel changes.
     */
    private void requestLearningParameters(String fromDate,String toDate) {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {

                if(AuthManager.Companion.isTokenValid())
                    AuthManager.Companion.requestToken("StudentDashboardBroadcast");
                else{
                    new WebServiceCaller(26, HomeFragment.this)
                            .getJsonWithHeaders(Request.Method.GET, MobileApiUrls.studentClassParticipantPatternWiseUrl(userInfo.getUserId(),
                                    courseId,sessionId,fromDate,toDate).replaceAll(" ","%20"));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Turns each timetable entry into a ClassroomRecord with its attendance shares and time range,
     * then sets up the pager and dots. A missing key makes getString throw, which abandons the
     * whole build and shows the no-internet layout with the something_wrong text.
     */
    private void showSessions(JSONArray data) {
        try{
            int position = 0;
            ArrayList<ClassroomRecord> classRoomList = new ArrayList<ClassroomRecord>();
            if (data.length() > 0) {
                for (int i =0; i < data.length(); i++) {
                    JSONObject object = data.getJSONObject(i);
                    ClassroomRecord record = new ClassroomRecord();
                    // Start and end times pass through valueOrNA before reformatting into the
                    // category text below.
                    String from = AppUtils.valueOrNA(object.getString("start_time"));
                    String to = AppUtils.valueOrNA(object.getString("end_time"));
                    // Record fields are filled by position rather than meaning: subject name into
                    // author, classroom number into instructor, session number into title, faculty
                    // into endDate and subject code into url; TimetableFragment receives the
                    // record as built.
                    record.setAuthor(object.getString("SubjectName"));
                    record.setInstructor(object.getString("classrooom_no"));
                    record.setTitle(object.getString("session_no"));

                    record.setEndDate(object.getString("FacultyName"));
                    record.setUrl(object.getString("Subject_Code"));
                    record.setLateAttendance(object.getString("LateAttendanceSessions"));
                    record.setLanguage( AppUtils.valueOrNA(object.getString("topic")));
                    // A count that valueOrNA turns into NA is treated as 0, so the parseInt calls
                    // below still succeed.
                    String present  =  object.getString("AttendedSessions");
                    if ( AppUtils.valueOrNA(present).equals("NA")) {
                        present = "0";
                    }
                    // total is attended plus absent plus exempted plus late, for example 10 + 2 +
                    // 1 + 3 = 16, and serves as the denominator for every share below.
                    int total = 0;
                    total = total +  Integer.parseInt(present);

                    String absent  =  object.getString("AbsentSessions");
                    if ( AppUtils.valueOrNA(absent).equals("NA")) {
                        absent = "0";
                    }
                    total = total + Integer.parseInt(absent);

                    String exemption  =  object.getString("ExemptedSessions");
                    if ( AppUtils.valueOrNA(exemption).equals("NA")) {
                        exemption = "0";
                    }
                    total = total + Integer.parseInt(exemption);
                    String lateAttendance = object.getString("LateAttendanceSessions");
                    if (AppUtils.valueOrNA(lateAttendance).equals("NA")) lateAttendance = "0";
                    total = total + Integer.parseInt(lateAttendance);

                    // The shares go into phone (present), address (absent), email (exempted) and
                    // city (late), the fields TimetableFragment reads for its pie.
                    record.setPhone(AppUtils.formatPercent(total, Integer.parseInt(present)));
                    record.setAddress(AppUtils.formatPercent(total, Integer.parseInt(absent)));
                    record.setEmail(AppUtils.formatPercent(total, Integer.parseInt(exemption)));
                    record.setCity((AppUtils.formatPercent(total, Integer.parseInt(lateAttendance))));
                    // Overall again counts late and exempted with attended: in the 16-session
                    // example it is formatPercent(16, 14).
                    record.setOverallPercent(AppUtils.formatPercent(total,Integer.parseInt(lateAttendance)+Integer.parseInt(present)+Integer.parseInt(exemption)));

                    // Times are rewritten from hh:mma to h:mma and joined with the localized "to"
                    // string.
                    record.setCategory(AppUtils.valueOrNA(TimeStamps.reformatDate(from, "hh:mma", "h:mma") + " " + ResourceUtils.getString(R.string.to) +  " " + TimeStamps.reformatDate(to, "hh:mma", "h:mma")));
                    classRoomList.add(record);
                    // Overwritten for each entry, so after the loop the preference holds the end
                    // time of the last entry in the array.
                    AppPreferences.putString("KEY_LAST_SESSION_END_TIME",to);
                }

                // The pager opens on the first session. The listener is set so onPageSelected keeps the dots
                // in step with swipes.
                SessionPagerAdapter adapter = new SessionPagerAdapter(getChildFragmentManager(),classRoomList);

                binding.recyclerLayout.viewPager.setAdapter(adapter);
                binding.recyclerLayout.viewPager.setCurrentItem(position);
                binding.recyclerLayout.viewPager.setOnPageChangeListener(HomeFragment.this);
                addPageDots(classRoomList);

                binding.recyclerLayout.emptyText.setVisibility(View.GONE);
                binding.recyclerLayout.progressBar.setVisibility(View.GONE);
                binding.recyclerLayout.viewPager.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.VISIBLE);

            }else {
                binding.recyclerLayout.viewPager.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                binding.recyclerLayout.emptyText.setVisibility(View.VISIBLE);
                binding.recyclerLayout.progressBar.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
            setPanelVisibility(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));

        }
    }

    /**
     * Serves one TimetableFragment per session record. Built on the child fragment manager so the
     * pages belong to this fragment; FragmentStatePagerAdapter keeps fragments only for pages near
     * the current one and saves the state of the rest.
     */
    private class SessionPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<ClassroomRecord> sessionList;
        public SessionPagerAdapter(FragmentManager fm, ArrayList<ClassroomRecord> sessionList) {
            super(fm);
            this.sessionList = sessionList;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is made for each request from the pager, built from the record at
            // that position.
            return TimetableFragment.newInstance(sessionList.get(position));
        }


        @Override  public int getCount() {
            return sessionList.size();
        }
    }

    /**
     * A fling ending left of where it started (start x greater than end x) shows the next event;
     * ending to the right shows the previous one; equal x does nothing.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            if (event1.getX() >event2.getX()) {
                binding.flipper.showNext();
            }

            if (event1.getX() < event2.getX()) {
                binding.flipper.showPrevious();
            }

            // SimpleOnGestureListener returns false here; the flipper's touch listener consumes
            // the event regardless.
            return super.onFling(event1, event2, velocityX, velocityY);
        }
    }

    /**
     * Reruns loads when a token request finishes. StudentDashboardBroadcast with a true result
     * reloads the timetable and pattern figures, and get_student_learning_parameter with a true
     * result reloads the learning-parameter list. A false or missing result extra does nothing.
     */
    BroadcastReceiver dashboardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // These action strings match the two added to the filter in onResume and the ones the
            // loaders pass to requestToken.
            if (action.equals("StudentDashboardBroadcast")) {
                if (intent.getBooleanExtra("result", false)){
                    loadTodaySchedule();
                    loadCurrentPattern();
                }
            } else if (action.equals("get_student_learning_parameter")) {
                if (intent.getBooleanExtra("result", false))
                    loadLearningParameterList();
            }
        }
    };

    /**
     * The receiver is registered here and unregistered in onStop(). Keep the two paired: unregistering
     * a receiver that is not registered throws IllegalArgumentException. Registration is the last
     * step in the try, so if either cast above fails, no registration happens.
     */
    @Override
    public void onResume() {
       try{
           ((StringFlagCallback)context).onStringFlag(ResourceUtils.getString(R.string.home), false);
           ((DashBoardActivity)getActivity()).showTutorialHint(1);
           // Both actions handled by dashboardReceiver are added, so either token path can trigger
           // a reload.
           IntentFilter filter = new IntentFilter();
           filter.addAction("StudentDashboardBroadcast");
           filter.addAction("get_student_learning_parameter");
           getActivity().registerReceiver(dashboardReceiver, filter);
       }catch (Exception e){
           e.printStackTrace();
       }
        // super.onResume runs after the registration attempt whether or not it succeeded.
        super.onResume();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * Unregisters the receiver registered in onResume. A token broadcast sent while the fragment
     * is stopped is not received, so no reload follows it.
     */
    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(dashboardReceiver);
    }


    /**
     * Draws the participation score out of 10 as a two-slice ring: the score and its remainder, so
     * 7.5 gives slices 7.5 and 2.5 and fills three quarters of the ring. The center shows the
     * score, passed through stripTrailingZero, followed by /10.
     */
    public void showParticipationChart(float number) {
        try {
            ArrayList<PieEntry> entries = new ArrayList<>();
            chartDrawn = true;
            PieChart pieChart = binding.pagerLayout.pieChart;
            binding.pagerLayout.centerText.setTextColor(ResourceUtils.getColor(R.color.colorBlack));
            binding.pagerLayout.centerText.setText(NumberUtils.stripTrailingZero(String.valueOf(number)) + "/10");
            binding.pagerLayout.subtitleText.setTextColor(ResourceUtils.getColor(R.color.ColorLPFilterSubmission));
            binding.pagerLayout.subtitleText.setText(ResourceUtils.getString(R.string.overall));
            binding.pagerLayout.captionText.setText(ResourceUtils.getString(R.string.class_participation));
            binding.pagerLayout.noDataText.setVisibility(View.GONE);

            Drawable img = getContext().getResources().getDrawable( R.drawable.legend_participate );
            // setCompoundDrawables draws nothing without bounds, unlike the WithIntrinsicBounds
            // variant, so each legend icon is given 20 by 20 bounds first.
            img.setBounds(0, 0, 20, 20);
            binding.pagerLayout.presentLegend.setCompoundDrawables(img, null, null, null);
            binding.pagerLayout.presentLegend.setText(ResourceUtils.getString(R.string.participate));
            binding.pagerLayout.titleText.setText(ResourceUtils.getString(R.string.class_participation));


            img = getContext().getResources().getDrawable( R.drawable.legend_not_participate );
            img.setBounds( 0, 0, 20, 20 );
            binding.pagerLayout.absentLegend.setCompoundDrawables(img, null, null, null);
            binding.pagerLayout.absentLegend.setText(ResourceUtils.getString(R.string.not_participate));



            pieChart.setCenterTextSize(context.getResources().getDimension(R.dimen.sp_20) / getResources().getDisplayMetrics().scaledDensity);
            pieChart.setHoleColor(Color.WHITE);
            pieChart.setCenterTextColor(Color.BLACK);
            pieChart.setCenterTextSize(18);
            // The hole takes 80 percent of the chart radius, leaving a thin ring with room for the
            // center labels.
            pieChart.setHoleRadius(80f);
            pieChart.setHoleColor(Color.WHITE);
            pieChart.setUsePercentValues(true);
            // The slices grow in over 2000 ms, two seconds, along the Y axis.
            pieChart.animateY(2000);


            pieChart.getDescription().setEnabled(false);
            // Touch on the chart is off so slices cannot be highlighted or rotated by the user.
            pieChart.setTouchEnabled(false);
            pieChart.getLegend().setEnabled(false);

            entries.add(new PieEntry(number));
            entries.add(new PieEntry(10-number));

            PieDataSet dataSet = new PieDataSet(entries, "");

            PieData data = new PieData(dataSet);
            pieChart.setData(data);

            // Slice values are not drawn; the center text and the legends carry the figures
            // instead.
            dataSet.setDrawValues(false);

            // Colours apply to entries in order: the first to the score, the second to the
            // remainder.
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(ResourceUtils.getColor(R.color.ColorLPFilterSubmission));
            colors.add(ResourceUtils.getColor(R.color.colorBlack));


            dataSet.setColors(colors);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Draws the four attendance shares as one ring. Each slice's size is its part of the sum, so
     * 60, 10, 20 and 10 fill 60, 10, 20 and 10 percent of it. The center shows overallAttendance
     * as given, with white text against the dark hole.
     */
    public void showAttendanceChart(float present, float absent, float exemption,float lateAttendance,String overallAttendance) {
        try {
            ArrayList<PieEntry> entries = new ArrayList<>();
            chartDrawn = true;
            PieChart pieChart = binding.progressLayout.pieChart;
            binding.progressLayout.centerText.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
            binding.progressLayout.centerText.setText(overallAttendance);
            binding.progressLayout.subtitleText.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
            binding.progressLayout.subtitleText.setText(ResourceUtils.getString(R.string.overall_attendance));

            binding.progressLayout.titleText.setText(ResourceUtils.getString(R.string.attenDance));
            Drawable img = getContext().getResources().getDrawable( R.drawable.legend_present );
            img.setBounds(0, 0, 20, 20);
            binding.progressLayout.presentLegend.setCompoundDrawables(img, null, null, null);
            binding.progressLayout.presentLegend.setText(ResourceUtils.getString(R.string.present));

             img = getContext().getResources().getDrawable( R.drawable.legend_late );
            img.setBounds(0, 0, 20, 20);
            binding.progressLayout.lateLegend.setCompoundDrawables(img, null, null, null);
            binding.progressLayout.lateLegend.setText(ResourceUtils.getString(R.string.late));

            img = getContext().getResources().getDrawable( R.drawable.legend_absent );
            img.setBounds( 0, 0, 20, 20 );
            binding.progressLayout.absentLegend.setCompoundDrawables(img, null, null, null);
            binding.progressLayout.absentLegend.setText(ResourceUtils.getString(R.string.absent));

            img = getContext().getResources().getDrawable( R.drawable.legend_exempted );
            img.setBounds( 0, 0, 20, 20 );
            binding.progressLayout.exemptedLegend.setCompoundDrawables(img, null, null, null);
            binding.progressLayout.exemptedLegend.setText(ResourceUtils.getString(R.string.exemption));



            pieChart.setCenterTextSize(context.getResources().getDimension(R.dimen.sp_20) / getResources().getDisplayMetrics().scaledDensity);
            pieChart.setHoleColor(Color.BLACK);
            pieChart.setCenterTextColor(Color.WHITE);
            pieChart.setCenterTextSize(18);
            pieChart.setHoleRadius(80f);
            pieChart.setHoleColor(Color.DKGRAY);
            pieChart.setUsePercentValues(true);
            pieChart.animateY(2000);


            pieChart.getDescription().setEnabled(false);
            pieChart.setTouchEnabled(false);
            pieChart.getLegend().setEnabled(false);

                // Entry order is present, late, absent, exempted; the colour list below follows
                // the same order, so both have to change together.
                entries.add(new PieEntry(present));
                entries.add(new PieEntry(lateAttendance));
                entries.add(new PieEntry(absent));
                entries.add(new PieEntry(exemption));

            PieDataSet dataSet = new PieDataSet(entries, "");

            PieData data = new PieData(dataSet);
            pieChart.setData(data);

            dataSet.setDrawValues(false);

            ArrayList<Integer> colors = new ArrayList<>();
                // Colour i goes to entry i, matching the legend icons set above.
                colors.add(ResourceUtils.getColor(R.color.colorPresent));
                colors.add(ResourceUtils.getColor(R.color.colorLate));
                colors.add(ResourceUtils.getColor(R.color.colorAbsent));
                colors.add(ResourceUtils.getColor(R.color.colorExemption));


            dataSet.setColors(colors);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }
    /**
     * Receives every WebServiceCaller reply and routes it by serviceID: 10 to the attendance pie,
     * 26 to the participation pie, 31 to the learning-parameter counters, 38 to the session pager;
     * other IDs are ignored. The response is cast to JSONObject, so a reply of another type throws
     * and is logged. An error reply changes no panel. The finally block dismisses the progress
     * dialog on every path.
     */
    @Override
    public void onFlagged(boolean isError, Object response, int serviceID) {
        try{
            JSONObject jsonObject;
            if(!isError){
                jsonObject = (JSONObject) response;

                // Built for every reply, but shown only when service 31 returns a null or empty
                // object.
                AlertBottomSheet alertDialog = new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.something_wrong), true, null);
                switch(serviceID){
                    case 10: // pattern-wise attendance summary
                        showAttendanceSummary(jsonObject);
                        if(progressDialog.isShowing()) progressDialog.dismiss();
                        break;
                    case 26: // pattern-wise class participation
                        showParticipation(jsonObject);
                        if(progressDialog.isShowing()) progressDialog.dismiss();
                        break;
                    case 31: // learning parameter list
                        if(jsonObject != null && jsonObject.length()>0){
                            showLearningParams(jsonObject);
                        } else {
                            setPanelVisibility(View.GONE, View.GONE, View.VISIBLE, null);
                            alertDialog.show();
                        }

                        if(progressDialog.isShowing()) progressDialog.dismiss();
                        break;

                    case 38: // dashboard timetable
                        // Without the timetable key the pager keeps the loading state set by
                        // loadTodaySchedule.
                        if(jsonObject.has("studentDashBoardTimeTableList")){
                            showTimetable(jsonObject.getJSONArray("studentDashBoardTimeTableList"));
                        }
                        if(progressDialog.isShowing()) progressDialog.dismiss();
                        break;
                }
            }else{
                if(progressDialog.isShowing()) progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }finally{
            if(progressDialog.isShowing()) progressDialog.dismiss();
        }
    }

    /**
     * Reads the result text of service 26. A value that valueOrNA maps to NA counts as 0; any
     * other value is parsed as a float, so non-numeric text throws NumberFormatException, which
     * the catch in onFlagged logs. A null or empty object shows the no-internet layout with the
     * something_wrong text.
     */
    private void showParticipation(JSONObject object) throws JSONException {
        if (object != null && object.length() > 0) {

            String txt = object.getString("result");
            float participation = Float.parseFloat(AppUtils.valueOrNA(txt).equals("NA") ? "0" : txt);

            binding.pagerLayout.noDataText.setVisibility(View.GONE);
            binding.pagerLayout.chartLoading.setVisibility(View.GONE);
            binding.pagerLayout.chartLayout.setVisibility(View.VISIBLE);

            binding.pagerLayout.pieChart.setVisibility(View.VISIBLE);
            showParticipationChart(participation);
            if (!chartDrawn) chartDrawn = true;
        } else
            setPanelVisibility(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
    }

    /**
     * Shows the pager spinner, then requests today's dashboard timetable (service 38). The member
     * ID is read again from UserDao rather than from userInfo and parsed as an integer. Offline,
     * the empty-schedule container is shown instead.
     */
    private void loadTodaySchedule() {
        binding.recyclerLayout.viewPager.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.recyclerLayout.emptyText.setVisibility(View.GONE);
        binding.recyclerLayout.progressBar.setVisibility(View.VISIBLE);

        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                try{
                    if(AuthManager.Companion.isTokenValid())
                    AuthManager.Companion.requestToken("StudentDashboardBroadcast");
                    else{
                        new WebServiceCaller(38, HomeFragment.this)
                                .getJson(Request.Method.GET, MobileApiUrls.studentDashBoardTimeTableUrl(Integer.parseInt(new UserDao().getUser().getMemberId()), TimeStamps.today()));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);

                }

            } else {
                setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }


    /**
     * Builds an EventItem for each entry, hands the list to DashboardEventsAdapter in the flipper
     * and starts flipping, then swaps the counter spinner for the counters. An empty array leaves
     * any earlier adapter in place. A missing key throws and stops the build before the adapter is
     * set.
     */
    private void showLatestEvents(JSONArray data) {
        try {
            latestEvents = new ArrayList<EventItem>();
            if (data.length() > 0) {
                for (int i =0; i < data.length(); i++) {
                    JSONObject object = data.getJSONObject(i);
                    EventItem item = new EventItem();
                    String name = object.getString("event_name");
                    String by = object.getString("posted_by");
                    String from = AppUtils.valueOrNA(object.getString("start_time"));
                    String to = AppUtils.valueOrNA(object.getString("end_time"));
                    String timeRange = TimeStamps.reformatDate(from, "hh:mma", "h:mma") + " " + ResourceUtils.getString(R.string.to) +  " " + TimeStamps.reformatDate(to, "hh:mma", "h:mma");
                    // Event dates arrive as MM-dd-yyyy and are shown as dd MMM yyyy.
                    String date = TimeStamps.reformatDate(AppUtils.valueOrNA(object.getString("date")), "MM-dd-yyyy", "dd MMM yyyy");
                    String image = object.getString("user_pic");
                    // A picture that is the text null or blank falls back to /no_image.jpg; any
                    // other value that is not already a valid URL is taken as a file name and
                    // prefixed with a fixed base address.
                    if (image.equals("null") || image.equals(null) || image.trim().isEmpty()) {
                        image = "/no_image.jpg";
                    } else {
                        if (!URLUtil.isValidUrl(image)) image = "http://files.example/" + image;
                    }
                        String desc = object.getString("description");
                        item.setEventName(name);
                        item.setPostedBy(by);
                        item.setTimeRange(timeRange);
                        item.setDate(date);
                        item.setImageUrl(image);
                        item.setDescription(desc);
                        latestEvents.add(item);

                }
                latestEventAdapter = new DashboardEventsAdapter(getActivity(), latestEvents);
                binding.flipper.setAdapter(latestEventAdapter);
                binding.flipper.startFlipping();

                binding.appBarLayout.progressAssessment.setVisibility(View.GONE);
                binding.appBarLayout.assessmentLinear.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Keeps LPlistofStudents in studentLpList for later toggles and counts items due today.
     * Without that key, the counter spinner set by loadLearningParameterList stays up.
     */
    private void showLearningParams(JSONObject jsonObject){
        try{
          setPanelVisibility(View.GONE, View.VISIBLE, View.GONE, null);
            if(jsonObject.has("LPlistofStudents")){
                studentLpList  = jsonObject.getJSONArray("LPlistofStudents");
                countLearningParameters(jsonObject.getJSONArray("LPlistofStudents"), false);
            }

        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }



    /**
     * Hides the counters behind a spinner, then requests the learning-parameter list (service 31)
     * for the current pattern's start and end dates from AcademicPatternDao, reformatted to
     * MM-dd-yyyy. On the token path the action get_student_learning_parameter brings the receiver
     * back to this method only. Offline, the empty-schedule container is shown and the counter
     * spinner stays visible.
     */
    private void loadLearningParameterList( ) {

        try {

            binding.appBarLayout.assessmentLinear.setVisibility(View.GONE);
            binding.appBarLayout.progressAssessment.setVisibility(View.VISIBLE);

            if (ConnectivityUtils.isNetworkAvailable()) {

                String fromDate = TimeStamps.reformatDate(new AcademicPatternDao().getCurrentStartDate(), "yyyy-MM-dd", "MM-dd-yyyy");
                String toDate = TimeStamps.reformatDate(new AcademicPatternDao().getCurrentEndDate(), "yyyy-MM-dd", "MM-dd-yyyy");



                if(AuthManager.Companion.isTokenValid())
                AuthManager.Companion.requestToken("get_student_learning_parameter");
                else{
                    // userId is the integer parsed in onViewCreated, turned back into text for the
                    // URL.
                    String url = MobileApiUrls.viewStudentLearningParameterUrl(String.valueOf(userId),fromDate,toDate);
                    new WebServiceCaller(31,HomeFragment.this)
                            .getJsonWithHeaders(Request.Method.GET, url.replaceAll(" ","%20"));
                }

            } else {
                setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }

    }







    /**
     * Reads the status of the bundled events JSON. PIBMSUCESS shows the content panel and, when
     * latestEventList exists, the events; PIBMFAIL changes nothing; a response with no status only
     * shows the content panel.
     */
    private void handleLatestEventResponse(JSONObject response) {
        try {
            if (response.has("status")) {
                String errorCodeMessage = response.getString("status");

                if ("PIBMSUCESS".equals(errorCodeMessage)) {
                    setPanelVisibility(View.GONE, View.VISIBLE, View.GONE, null);
                    if (response.has("latestEventList")) {
                        JSONArray latestEventListObject = response.getJSONArray("latestEventList");
                        showLatestEvents(latestEventListObject);
                    }
                } else if ("PIBMFAIL".equals(errorCodeMessage)) {
                }
            } else {
                setPanelVisibility(View.GONE, View.VISIBLE, View.GONE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

}
