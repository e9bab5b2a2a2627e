/*
 * Binds attendance records, grouped by date, into an expandable list. Each RecordGroup becomes a
 * header row that shows its title. Each PersonRecord in that group becomes a child row with a
 * circular progress bar, a colour picked from the record's numeric fields and a percentage label.
 * Tapping a header's sort icon sends the group position to the header callback, and tapping a
 * child's result area sends its record to the row callback. The first header and the first child
 * of a group can also show tutorial hints through the activity. The activity's leave listener then
 * stores the flag that stops each hint from showing again.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DateWiseAttendanceActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.DateHeaderBinding;
import com.norlemex.classroom.databinding.FacultyDateWiseAttendanceBinding;
import com.norlemex.classroom.listeners.NoticeCallback;
import com.norlemex.classroom.listeners.PositionCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.PersonRecord;
import com.norlemex.classroom.model.RecordGroup;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.ExpandableRecyclerAdapter;

import java.util.ArrayList;

public class DateWiseAttendanceAdapter extends ExpandableRecyclerAdapter {

    /**
     * Group positions index this list and child positions index each group's record list, so
     * getGroupCount and getChildCount must agree with the data that is bound.
     */
    private ArrayList<RecordGroup> items;
    private Context context;
    private PositionCallback headerListener;
    private NoticeCallback rowListener;
    private DateWiseAttendanceActivity activity;
    /**
     * The list is kept by reference, not copied, so the caller's later edits to it show up in the
     * next bind.
     */
    public DateWiseAttendanceAdapter(Context context, ArrayList<RecordGroup> items, PositionCallback headerListener, NoticeCallback rowListener, DateWiseAttendanceActivity dateWiseAttendanceActivity, float attendancePercent) {
        this.items = items;
        this.headerListener = headerListener;
        this.rowListener = rowListener;
        this.activity = dateWiseAttendanceActivity;
        this.context = context;
    }

    @Override
    public SpacerViewHolder createSpacerViewHolder(ViewGroup parent) {
        // The spacer is an empty View that fills the parent's width and wraps its height, with
        // nothing bound to it.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SpacerViewHolder(v);
    }

    @Override
    public void bindGroupViewHolder(GroupViewHolder holderv, int groupPosition, int flatPosition) {
        // The cast holds because createGroupViewHolder returns only DateHeaderHolder instances.
        DateHeaderHolder holder = (DateHeaderHolder) holderv;
        RecordGroup dateHeader = items.get(groupPosition);
        holder.binding.setDateHeader(dateHeader.getTitle());
        // Only the first header hosts the sort hint. The flag is stored in the leave listener, not
        // here, so the hint is requested on every bind of group 0 until the activity fires that
        // listener.
        if (groupPosition==0) {
            if (!AppPreferences.getTutorialBoolean("DATE_WISE_ATTENDANCE_HEADER_OPTION_SORT_TUTORIAL")) {
                activity.showActionMessage(activity, holder.binding.sortImage, Gravity.CENTER, ResourceUtils.getString(R.string.faculty_sort_help));
                activity.setLeaveListener(new TriggerCallback() {
                    @Override
                    public void onTriggered() {
                        AppPreferences.putTutorialBoolean("DATE_WISE_ATTENDANCE_HEADER_OPTION_SORT_TUTORIAL", true);
                    }
                });
            }
        }

    }

    @Override
    public void bindChildViewHolder(ChildViewHolder holderv, int groupPosition, int childPosition, int flatPosition) {
        // The cast holds because createChildViewHolder returns only FacultyAttendanceHolder
        // instances.
        FacultyAttendanceHolder holder = (FacultyAttendanceHolder) holderv;
        final PersonRecord record = items.get(groupPosition).getRecords().get(childPosition);

        // Each field must parse as a float. A null field throws NullPointerException and a
        // non-numeric one throws NumberFormatException, and neither is caught here. Only results
        // 1, 2 and 3 restyle the row; any other result leaves the progress drawable and text
        // colour from whatever record this recycled holder showed before.
        switch (AppUtils.choosePopupPlacement(Float.parseFloat(record.getBio()),Float.parseFloat(record.getBio()),Float.parseFloat(record.getEmail())+Float.parseFloat(record.getMobile()),Float.parseFloat(record.getPhotoUrl()), 80.0F)){
            case  1:holder.binding.progressBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.circular_green));
                holder.binding.titleText.setTextColor(ResourceUtils.getColor(R.color.colorPresent));
                break;
            case  2:holder.binding.progressBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.circular_orange));
                holder.binding.titleText.setTextColor(ResourceUtils.getColor(R.color.colorExemption));
                break;
            case  3:holder.binding.progressBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.circular_red));
                holder.binding.titleText.setTextColor(ResourceUtils.getColor(R.color.colorAbsent));
                break;
        }

        // The bar takes the rounded value while the label shows the raw float. For example, "87.6"
        // gives progress 88 and the text "87.6%", and "90" gives progress 90 and the text "90.0%".
        float percentHolder=Float.parseFloat(record.getAvatarUrl());
        int percentage=Math.round(percentHolder);
        holder.binding.progressBar.setProgress(percentage);
        holder.binding.titleText.setText(percentHolder+"%");

        holder.binding.setFacultyAttendance(record);
        // The listener is set again on every bind, so it captures the record at the current
        // position and not one from an earlier use of this recycled holder.
        holder.binding.resultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowListener.onNoticeSelected(record);
            }
        });

        // The percentage hint is skipped for the "FTL" user type. For other users it is requested
        // on the first child of any group until the leave listener stores its flag.
        if (!AppPreferences.getString("user_type").equals("FTL")) {
            if (childPosition==0) {
                if (!AppPreferences.getTutorialBoolean("KEY_DATE_WISE_ATTENDANCE_PERCENTAGE_TUTORIAL")) {
                    activity.showActionMessage(activity, holder.binding.progressBar, Gravity.CENTER, null);
                    activity.setLeaveListener(new TriggerCallback() {
                        @Override
                        public void onTriggered() {
                            AppPreferences.putTutorialBoolean("KEY_DATE_WISE_ATTENDANCE_PERCENTAGE_TUTORIAL", true);
                        }
                    });

                }
            }
        }
    }

    @Override
    public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        View v = (LayoutInflater.from(parent.getContext())).inflate(R.layout.card_single_date_header,parent, false);
        DateHeaderHolder dateHeaderHolder = new DateHeaderHolder(v);
        return dateHeaderHolder;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        View v = (LayoutInflater.from(parent.getContext())).inflate(R.layout.card_single_faculty_date_wise_attendance,parent, false);
        FacultyAttendanceHolder facultyHolder = new FacultyAttendanceHolder(v);
        return facultyHolder;
    }

    @Override
    public int getChildCount(int groupPosition) {
        // The count comes from the group's own record list, so a group with no records expands to
        // no rows.
        return items.get(groupPosition).getRecords().size();
    }

    @Override
    public boolean isGroupExpandable(int groupPosition) {
        // Every group is expandable, and below, no group is sticky, whatever its content.
        return true;
    }

    @Override
    public boolean isGroupSticky(int groupPosition) {
        return false;
    }

    /**
     * The sort click reads getGroupPosition at click time, so it reports where the header sits
     * now, not where it was when the holder was created.
     */
    public class DateHeaderHolder extends GroupViewHolder{
        DateHeaderBinding binding;

        public DateHeaderHolder(View _v) {
            super(_v);
            binding = DateHeaderBinding.bind(_v);
            binding.sortImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerListener.onPositionChanged(getGroupPosition());
                }
            });
        }
    }

    public class FacultyAttendanceHolder extends ChildViewHolder {

        FacultyDateWiseAttendanceBinding binding;

        public FacultyAttendanceHolder(View _v) {
            super(_v);
            binding = FacultyDateWiseAttendanceBinding.bind(_v);
        }
    }
}
