/*
 * Shows one card per person with an attendance status, colouring the status text by its code and
 * showing an extra line with the exemption reason or minutes late. Each card holds a collapsible
 * detail section that both the card and its expand arrow toggle, rotating the arrow to match.
 * bindItem sets colours and the extra line before handing the record to the binding, and on the
 * first row may start a one-time tutorial hint through the activity, which stores the seen flag
 * when its leave listener fires. The list from the constructor is shared with the caller and only
 * read here.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.SessionWiseAttendanceActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.CardStudentSessionWiseAttendanceBinding;
import com.norlemex.classroom.listeners.Tag;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.PersonRecord;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ViewAnimations;

import java.util.ArrayList;

public class SessionAttendanceAdapter extends RecyclerView.Adapter {

    private ArrayList<PersonRecord> items;
    private Context context;
    private Tag listener;

    private SessionWiseAttendanceActivity activity;

    public SessionAttendanceAdapter(ArrayList<PersonRecord> items, Context context, Tag listener, SessionWiseAttendanceActivity activity) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((AttendanceViewHolder) viewHolder, position);
    }

    public void bindItem(AttendanceViewHolder holder, int position) {

        PersonRecord personRecord = items.get(position);

        // Codes are compared case-sensitively against "P", "A", "E" and "L"; a null status makes
        // equals throw, and any other code, such as "p", matches no branch and changes neither
        // colour nor extra line.
        String occupation = personRecord.getAttendanceStatus();

        if (occupation.equals("P"))
        {
            holder.binding.txtStatus.setTextColor(ResourceUtils.getColor(R.color.colorPresent));
            // GONE removes the extra line from the layout; holders are recycled, so a row last
            // bound as E or L would otherwise keep its reason visible.
            holder.binding.txtExemptionReason.setVisibility(View.GONE);

        }else if (occupation.equals("A"))
        {
            holder.binding.txtStatus.setTextColor(ResourceUtils.getColor(R.color.colorAbsent));
            holder.binding.txtExemptionReason.setVisibility(View.GONE);
        } else if (occupation.equals("E"))
        {
            holder.binding.txtStatus.setTextColor(ResourceUtils.getColor(R.color.colorExemption));
            holder.binding.txtExemptionReason.setVisibility(View.VISIBLE);
            // Exemption rows reuse the same text view for the reason that late rows use for
            // minutes.
            holder.binding.txtExemptionReason.setText(personRecord.getExemptionReason());
        }else if (occupation.equals("L"))
        {
            holder.binding.txtStatus.setTextColor(ResourceUtils.getColor(R.color.colorLate));
            holder.binding.txtExemptionReason.setVisibility(View.VISIBLE);
            // For example, late by 10 shows "10 " followed by the minute string resource.
            holder.binding.txtExemptionReason.setText(personRecord.getLateBy()+" "+ResourceUtils.getString(R.string.minute));
        }
        holder.binding.setAttendanceItem(personRecord);

        // One-time tutorial hint on the first row's expand icon
        if (position == 0 && !AppPreferences.getTutorialBoolean("STUDENTS_SUBJECT_WISE_SESSION_PERCENTAGE_TUTORIAL")) {
            // Anchored to this row's expand arrow; the flag is written only when the activity
            // fires the leave listener, so each bind of position 0 before then shows the hint
            // again.
            activity.showActionMessage(activity, holder.binding.imgExpand, Gravity.CENTER, ResourceUtils.getString(R.string.student_date_wise_down_icon_help));
            activity.setLeaveListener(new TriggerCallback() {
                @Override
                public void onTriggered() {
                    AppPreferences.putTutorialBoolean("STUDENTS_SUBJECT_WISE_SESSION_PERCENTAGE_TUTORIAL", true);
                }
            });
        }
    }

    public AttendanceViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_student_session_wise_attendance, viewGroup, false);
        return new AttendanceViewHolder(itemView);
    }


    class AttendanceViewHolder extends RecyclerView.ViewHolder {

        CardStudentSessionWiseAttendanceBinding binding;

        public AttendanceViewHolder(View itemView) {
            super(itemView);

            // Bound once per holder, so the click handlers below capture this binding and act on
            // whichever record is currently bound.
            binding = CardStudentSessionWiseAttendanceBinding.bind(itemView);

            // Expanded state is read from the detail layout itself, so the card and the arrow
            // handlers share it and either can undo the other.
            binding.cardRoot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (binding.layoutSessionDetail.isExpanded()) {
                        binding.layoutSessionDetail.collapse();
                        // Collapsing returns the arrow to rotation 0; expanding turns it to 180.
                        ViewAnimations.rotateView(binding.imgExpand, 0, 600);

                    } else {
                        binding.layoutSessionDetail.expand();
                        ViewAnimations.rotateView(binding.imgExpand, 180, 600);
                    }
                }

            });

            // Set at creation, not at bind, since every row uses the same arrow and only its
            // rotation changes.
            binding.imgExpand.setBackgroundResource(R.drawable.ic_arrow_drop_down);
            binding.imgExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.layoutSessionDetail.isExpanded()) {
                        // Same toggle as the card tap, but the arrow starts rotating before the
                        // layout changes.
                        ViewAnimations.rotateView(binding.imgExpand, 0, 600);
                        binding.layoutSessionDetail.collapse();

                    } else {
                        ViewAnimations.rotateView(binding.imgExpand, 180, 600);
                        binding.layoutSessionDetail.expand();

                    }
                }
            });
        }
    }
}
