/*
 * Shows one card per person's session participation grade as two stars, one star or a none icon,
 * with a matching "(n/2)" mark. As in the attendance list, each card's detail section is toggled
 * by the card or its expand arrow, which rotates to match. The first row can start a one-time
 * tutorial hint, stored through AppPreferences once the activity's leave listener fires. The list
 * from the constructor is shared with the caller and only read here.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.SessionWiseClassParticipationActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.CardStudentMarksBinding;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.PersonRecord;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ViewAnimations;

import java.util.ArrayList;

public class SessionParticipationAdapter extends RecyclerView.Adapter {

    private ArrayList<PersonRecord> items;
    private Context context;

    private SessionWiseClassParticipationActivity activity;

    public SessionParticipationAdapter(ArrayList<PersonRecord> items, Context context, SessionWiseClassParticipationActivity activity) {
        this.items = items;
        this.context = context;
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
        bindItem((ParticipationViewHolder) viewHolder, position);
    }

    public void bindItem(ParticipationViewHolder holder, int position) {

        PersonRecord participationRecord = items.get(position);

        // The grade is kept in the record's title field.
        String grade = participationRecord.getTitle();

        // The constant is on the left, so a null title does not throw; "hp" or "HP" gives two
        // stars and (2/2), "MP" one star and (1/2), and anything else, including null or empty,
        // the none icon and (0/2).
        if ("HP".equalsIgnoreCase(grade)) {
            // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
            holder.binding.imgSingleParticipant.setVisibility(View.INVISIBLE);
            holder.binding.lnrTwoStar.setVisibility(View.VISIBLE);
            holder.binding.tvMarks.setText("(2/2)");
        } else if ("MP".equalsIgnoreCase(grade)) {
            holder.binding.imgSingleParticipant.setVisibility(View.VISIBLE);
            // The single icon is set in both of its branches because a holder bound to an MP row
            // may be reused for a none row and the reverse.
            holder.binding.imgSingleParticipant.setImageResource(R.drawable.ic_star_mp);
            holder.binding.lnrTwoStar.setVisibility(View.INVISIBLE);
            holder.binding.tvMarks.setText("(1/2)");
        } else {
            holder.binding.imgSingleParticipant.setVisibility(View.VISIBLE);
            holder.binding.imgSingleParticipant.setImageResource(R.drawable.ic_selected_np);
            holder.binding.lnrTwoStar.setVisibility(View.INVISIBLE);
            holder.binding.tvMarks.setText("(0/2)");
        }
        // Set after the grade views, handing the whole record to the layout's bound fields.
        holder.binding.setAttendanceItem(participationRecord);

        // One-time tutorial hint on the first row's expand icon
        if (position == 0 && !AppPreferences.getTutorialBoolean("STUDENTS_SUBJECT_WISE_SESSION_DOWN_CLASS_PARTICIPANT_TUTORIAL")) {
            // Anchored to this row's expand arrow; until the activity fires the leave listener,
            // each bind of position 0 shows the hint and registers the listener again.
            activity.showActionMessage(activity, holder.binding.icActionExpand, Gravity.CENTER, ResourceUtils.getString(R.string.class_participation_subject_wise_down_icon_help));
            activity.setLeaveListener(new TriggerCallback() {
                @Override
                public void onTriggered() {
                    AppPreferences.putTutorialBoolean("STUDENTS_SUBJECT_WISE_SESSION_DOWN_CLASS_PARTICIPANT_TUTORIAL", true);
                }
            });
        }
    }

    public ParticipationViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_student_session_wise_class_participation, viewGroup, false);
        return new ParticipationViewHolder(itemView);
    }


    public class ParticipationViewHolder extends RecyclerView.ViewHolder {

        CardStudentMarksBinding binding;

        public ParticipationViewHolder(View itemView) {
            super(itemView);

            // The layout must be a data-binding layout for bind to return its binding; the result
            // is assigned to CardStudentMarksBinding without a cast.
            binding = androidx.databinding.DataBindingUtil.bind(itemView);

            // Expanded state lives in the detail layout, so this handler and the arrow's share it;
            // collapsing turns the arrow back to 0 and expanding to 180.
            binding.cardRoot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (binding.layoutSessionDetail.isExpanded()) {
                        binding.layoutSessionDetail.collapse();
                        ViewAnimations.rotateView(binding.icActionExpand, 0, 600);

                    } else {
                        binding.layoutSessionDetail.expand();
                        ViewAnimations.rotateView(binding.icActionExpand, 180, 600);

                    }
                }

            });

            // Set once at creation because every row uses the same arrow image; only its rotation
            // changes with the toggle.
            binding.icActionExpand.setBackgroundResource(R.drawable.ic_arrow_drop_down);
            binding.icActionExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.layoutSessionDetail.isExpanded()) {
                        // Same toggle as the card tap, except the arrow starts rotating before the
                        // layout collapses or expands.
                        ViewAnimations.rotateView(binding.icActionExpand, 0, 600);
                        binding.layoutSessionDetail.collapse();


                    } else {
                        ViewAnimations.rotateView(binding.icActionExpand, 180, 600);
                        binding.layoutSessionDetail.expand();

                    }
                }
            });
        }
    }
}
