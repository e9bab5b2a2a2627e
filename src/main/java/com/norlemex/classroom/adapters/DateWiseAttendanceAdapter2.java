/*
 * Shows one attendance card per ClassroomRecord in a RecyclerView, coloring the attendance code
 * and showing an extra label and value for late or exempt records. Each card has an expandable
 * section that opens or closes, with its arrow rotated, when either the expand layout or the arrow
 * is tapped. The overflow icon calls the CompleteCallback. On the first row, until a tutorial flag
 * is stored in AppPreferences, the hosting activity is asked to show a help message pointing at
 * the arrow, and the flag is stored only when the activity's leave callback fires.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.StudentAttendanceViewActivity;
import com.norlemex.classroom.databinding.AttendanceCardBinding;
import com.norlemex.classroom.listeners.CompleteCallback;
import com.norlemex.classroom.listeners.Tag;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ViewAnimations;

import java.util.ArrayList;

public class DateWiseAttendanceAdapter2 extends RecyclerView.Adapter {

    /**
     * The caller's list is kept as given, and getItemCount reads its size on every call.
     */
    private ArrayList<ClassroomRecord> items;
    private StudentAttendanceViewActivity activity;
    private Context context;
    private CompleteCallback clickListener;
    private Tag actionListener;

    public DateWiseAttendanceAdapter2(Context context, ArrayList<ClassroomRecord> items, CompleteCallback clickListener, Tag actionListener,
    StudentAttendanceViewActivity activity) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.actionListener = actionListener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates AttendanceViewHolder instances, so this cast
        // matches every holder the RecyclerView passes back.
        bindItem((AttendanceViewHolder) holder, position);
    }

    public void bindItem(AttendanceViewHolder holder, int position) {
        try {
            ClassroomRecord vo = items.get(position);
            // Binding the record first lets the layout fill the card's fields; the steps below
            // only adjust colors and visibility.
            holder.binding.setResult(vo);
            String code = vo.getCode();
            // Codes are matched case-sensitively here, and only "P", "A" and "E" set a color. Any
            // other code, including "L", leaves the text color unchanged, so a recycled card keeps
            // the color it last had. A null code throws and is caught below, which leaves the rest
            // of the card unadjusted.
            if (code.equals("P")) {
                holder.binding.codeText.setTextColor(ResourceUtils.getColor(R.color.colorPresent));
            } else if (code.equals("A")) {
                holder.binding.codeText.setTextColor(ResourceUtils.getColor(R.color.colorAbsent));
            } else if (code.equals("E")) {
                holder.binding.codeText.setTextColor(ResourceUtils.getColor(R.color.colorExemption));
            }

            // This check runs on every bind of position 0 until the flag is stored, so the message
            // is requested again each time that row binds before the leave callback has fired.
            if (position == 0 && !AppPreferences.getTutorialBoolean("KEY_STUDENTS_DATE_WISE_PERCENTAGE_TUTORIAL")) {
                activity.showActionMessage(activity, holder.binding.imageArrow, Gravity.CENTER, ResourceUtils.getString(R.string.student_date_wise_down_icon_help));
                // The flag is written when the activity reports the leave event, not when the
                // message is shown.
                activity.setLeaveListener(new TriggerCallback() {
                    @Override
                    public void onTriggered() {
                        AppPreferences.putTutorialBoolean("KEY_STUDENTS_DATE_WISE_PERCENTAGE_TUTORIAL", true);
                    }
                });
            }
            // Unlike the color check, this match ignores case, so "l" or "e" also show the label
            // rows. For a late record the value is the lesson name, then a space, then the minute
            // text; for example, a lesson name of "5" gives "5 " followed by that text.
            if (vo.getCode().equalsIgnoreCase("L") || vo.getCode().equalsIgnoreCase("E")) {
                holder.binding.statusLable.setVisibility(View.VISIBLE);
                holder.binding.tvLableText.setVisibility(View.VISIBLE);
                if (vo.getCode().equalsIgnoreCase("L")) {
                    holder.binding.statusLable.setText(ResourceUtils.getString(R.string.late_by));
                    holder.binding.tvLableText.setText(vo.getLessonName() + " " + ResourceUtils.getString(R.string.minute));
                } else {
                    holder.binding.statusLable.setText(ResourceUtils.getString(R.string.exemption_reason));
                    // For an exemption the reason comes from the record's address field.
                    holder.binding.tvLableText.setText(vo.getAddress());
                }
            } else {
                // GONE removes the rows from the layout, which recycled holders last bound to a
                // late or exempt record need.
                holder.binding.statusLable.setVisibility(View.GONE);
                holder.binding.tvLableText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    public AttendanceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_date_wise_attendance, parent, false);
        return new AttendanceViewHolder(view);
    }

    class AttendanceViewHolder extends RecyclerView.ViewHolder {
        AttendanceCardBinding binding;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            binding = AttendanceCardBinding.bind(itemView);
            // This header listener and the arrow listener below toggle the card in the same way,
            // rotating the arrow to 180 when opening and back to 0 when closing, over 600. They
            // differ only in whether the rotation starts before or after the expand or collapse.
            binding.layoutExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.expandableLayout.isExpanded()) {
                        binding.expandableLayout.collapse();
                        ViewAnimations.rotateView(binding.imageArrow, 0, 600);
                    } else {
                        binding.expandableLayout.expand();
                        ViewAnimations.rotateView(binding.imageArrow, 180, 600);
                    }
                }
            });
            binding.imageArrow.setBackgroundResource(R.drawable.ic_arrow_drop_down);
            binding.imageArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.expandableLayout.isExpanded()) {
                        ViewAnimations.rotateView(binding.imageArrow, 0, 600);
                        binding.expandableLayout.collapse();
                    } else {
                        ViewAnimations.rotateView(binding.imageArrow, 180, 600);
                        binding.expandableLayout.expand();
                    }
                }
            });
            binding.imgOverFlow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives no position or record, so it cannot tell from the call
                    // which card's overflow icon was tapped.
                    clickListener.onComplete();
                }
            });
        }
    }
}
