/*
 * Shows the summary step of a leave application. setLeaveData fills the category, name and
 * duration texts and rebuilds two horizontal lists from the attachment and approval lists.
 * isActive turns the day ranges stored by CalendarDao into a total day count, a readable list of
 * dates and a JSON array. The submit button hands that array to the hosting BaseActivity, so
 * isActive has to run first or null is passed. setLeaveData writes to the binding and therefore
 * needs onCreateView to have run.
 */
package com.norlemex.classroom.faculty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.BaseActivity;
import com.norlemex.classroom.adapters.AttachmentAdapter;
import com.norlemex.classroom.database2.CalendarDao;
import com.norlemex.classroom.databinding.AbstractLeaveFormBinding;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.model.CalendarDay;
import com.norlemex.classroom.model.CourseCategory;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.NumberUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveSummaryFragment extends Fragment implements Checkable {

    private ArrayList<ApprovalItem> leaveDays;
    private ArrayList<Attachment2> leaves;
    private AbstractLeaveFormBinding binding;
    private JSONArray leaveJson;

    private void setupSubmitClick() {
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity)getActivity()).showLeaveCalendar(leaveJson);
            }
        });
    }

    /**
     * Uses the same two lists as the day list but sets the adapter flag to true. A null approval
     * list is replaced with an empty one first.
     */
    private void setupLeaveList() {
        if (leaveDays == null) {
            leaveDays = new ArrayList<ApprovalItem>();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.leaveRecyclerView.setLayoutManager(layoutManager);
        AttachmentAdapter attachmentAdapter = new AttachmentAdapter(getContext(), leaveDays, leaves, true);
        binding.leaveRecyclerView.setAdapter(attachmentAdapter);
    }

    /**
     * A null attachment list becomes an empty one. When the list is empty, the list view is hidden
     * and noLeavesView is shown instead.
     */
    private void setupDayList() {
        if (leaves == null) {
            leaves = new ArrayList<Attachment2>();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.dayRecyclerView.setLayoutManager(layoutManager);
        AttachmentAdapter attachmentAdapter = new AttachmentAdapter(getContext(), leaveDays, leaves, false);
        binding.dayRecyclerView.setAdapter(attachmentAdapter);

        int size = leaves.size();
        boolean sizeOfLeaves = size <= 0;
        binding.dayRecyclerView.setVisibility(sizeOfLeaves ? View.GONE : View.VISIBLE);
        binding.noLeavesView.setVisibility(sizeOfLeaves ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_application_summery, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDayList();
        setupLeaveList();
        setupSubmitClick();
    }

    /**
     * Updates the header texts, then replaces the lists built in onViewCreated with adapters over
     * the new data.
     */
    public void setLeaveData(CourseCategory category, String subject, String startDate, ArrayList<Attachment2> leaves, ArrayList<ApprovalItem> leaveDays) {
        this.leaves = leaves;
        this.leaveDays = leaveDays;
        binding.categoryText.setText(category.getName());
        binding.leaveNameText.setText(subject);
        binding.leaveDurationText.setText(startDate);
        setupDayList();
        setupLeaveList();
    }

    @Override
    public boolean isActive() {
        AppLogger.logInfo("Summary Fragment Called: Size: " + new CalendarDao().getSelectionRanges().size());
        ArrayList<CalendarDay> dayList = new CalendarDao().getSelectionRanges();
        float leaveDurationCount = 0;

        StringBuilder leaveBuilder = new StringBuilder();
        int listLength = dayList.size();
        // Index of the last range, used to put ",\n" between entries but not after the last one.
        final int sizeOfLeaves = listLength - 1;

        leaveJson = new JSONArray();
        for (int i = 0; i < listLength; i++) {
            CalendarDay day = dayList.get(i);
            String leaveStart = day.getStartDate();
            String leaveEnd = day.getEndDate();

            Calendar startCal = TimeStamps.parseDateToCalendar(TimeStamps.reformatDate(leaveStart, "MM-dd-yyyy", "yyyy-MM-dd"));
            Calendar endCal = TimeStamps.parseDateToCalendar(TimeStamps.reformatDate(leaveEnd, "MM-dd-yyyy", "yyyy-MM-dd"));
            // The stored end date is one day past the last leave day, so it is stepped back before
            // counting and display. For example, a range stored as the 10th to the 13th is shown
            // and counted as the 10th to the 12th.
            endCal.add(Calendar.DAY_OF_MONTH, -1);

            /*
            LeaveType 1 = Full Day | 2 = First Half | 3 = Second Half
            */

            float daysBetween = TimeStamps.daysBetweenDates(leaveStart, TimeStamps.formatShortDate(endCal));
            // The +1 makes the count inclusive. If daysBetweenDates returns 2, diffDays is 3,
            // which adds 3 for a full-day type and 1.5 for either half-day type; any other type
            // code adds nothing.
            float diffDays = daysBetween + 1;

            String displayEdgeDate = TimeStamps.formatLongDate(endCal);
            String displayStartDate = TimeStamps.formatLongDate(startCal);
            switch (day.getLeaveType()) {
                case "1":
                    leaveDurationCount += diffDays;
                    break;
                case "2":
                case "3":
                    leaveDurationCount += diffDays / 2;
                    break;
            }

            // A single-day range, where daysBetween is 0, is listed by its start date alone.
            if (daysBetween > 0) {
                leaveBuilder.append(displayStartDate + " - " + displayEdgeDate);
            } else {
                leaveBuilder.append(displayStartDate);
            }
            if (i != sizeOfLeaves) {
                leaveBuilder.append(",\n");
            }

            // Type codes "1", "2" and "3" become "f", "pre" and "post" in the JSON. Any other code
            // is sent as it is.
            String leaveTypeId = String.valueOf(day.getLeaveType());
            if (leaveTypeId.equals("1"))
                leaveTypeId = "f";
            if (leaveTypeId.equals("2"))
                leaveTypeId = "pre";
            if (leaveTypeId.equals("3"))
                leaveTypeId = "post";
            JSONObject leaveObject = new JSONObject();
            try {
                // The display strings are parsed back with the pattern "dd MMM yyyy" into a
                // timestamp form. On a JSONException the entry is left out of the array and the
                // loop goes on.
                leaveObject.put("leave_From", TimeStamps.reformatDate(displayStartDate, "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss"));
                leaveObject.put("leave_To", TimeStamps.reformatDate(displayEdgeDate, "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss"));
                leaveObject.put("leave_Day", leaveTypeId);
                leaveJson.put(leaveObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // When no ranges are stored, the loop is skipped, leaving an empty date text and an empty
        // JSON array.
        binding.totalDaysText.setText(NumberUtils.stripTrailingZero(String.valueOf(leaveDurationCount)));
        binding.daysDetailText.setText(leaveBuilder.toString());

        // Always returns false, after refreshing the texts and leaveJson.
        return false;
    }
}
