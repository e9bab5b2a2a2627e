/*
 * Shows participation records as cards, each with its score out of 10, coloured and titled by
 * score band, and passes a tapped record to an ObjectCallback. RecyclerView calls
 * onCreateViewHolder, which inflates the card and wires the click handler in the holder, then
 * onBindViewHolder, which casts the holder and hands off to bindItem. The list from the
 * constructor is used as given, so the adapter and caller share it, and bindItem writes a title
 * into each record it binds. Binding the first row may also start a one-time tutorial hint through
 * the owning activity.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.StudentClassParticipationsViewActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.ScoreBindingBase;
import com.norlemex.classroom.listeners.ObjectCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.ParticipationRecord;
import com.norlemex.classroom.utilities.NumberUtils;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class ClassParticipationAdapter extends RecyclerView.Adapter {

    /**
     * The caller's own list; positions passed by RecyclerView and read in the click handler index
     * straight into it.
     */
    private ArrayList<ParticipationRecord> items;
    private ObjectCallback listener;
    private Context context;

    private StudentClassParticipationsViewActivity activity;


    public ClassParticipationAdapter(ArrayList<ParticipationRecord> items, Context context, ObjectCallback listener, StudentClassParticipationsViewActivity activity) {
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
        bindItem((ClassParticipationViewHolder) viewHolder, position);
    }

    public void bindItem(ClassParticipationViewHolder holder, int position) {
        ParticipationRecord participationRecord = items.get(position);


        // A score string that is not a number makes parseFloat throw, and bindItem has no catch
        // around it.
        float score = Float.parseFloat(participationRecord.getScore());

        // The shown text comes from the original string through NumberUtils, not from the parsed
        // float, so the float only selects the band.
        String strScore = NumberUtils.stripTrailingZero(participationRecord.getScore());

        // For example, a score of "8" gives the text "8/10".
        holder.binding.scoreText.setText(strScore + "/10");

        // The low band runs up to but not including 5: "4" is low, "5" and "7" are moderate, and "8" is high.
        if (score >= 0 && score < 5) {

            participationRecord.setTitle(ResourceUtils.getString(R.string.low_participant));
            holder.binding.scoreText.setTextColor(ResourceUtils.getColor(R.color.colorAbsent));

        } else if (score >= 5 && score <= 7) {
            participationRecord.setTitle(ResourceUtils.getString(R.string.moderate_participant));
            holder.binding.scoreText.setTextColor(ResourceUtils.getColor(R.color.colorExemption));

        } else {
            // Scores above 7 land here, so 7.5 is already high while 7 is still moderate.
            participationRecord.setTitle(ResourceUtils.getString(R.string.high_participant));
            holder.binding.scoreText.setTextColor(ResourceUtils.getColor(R.color.colorPresent));

        }

        // Set after the title is written, so the binding sees this bind's band title.
        holder.binding.setScoreData(participationRecord);


        // One-time tutorial hint on the first row's score
        if (position == 0 && !AppPreferences.getTutorialBoolean("STUDENTS_SUBJECT_PERCENTAGE_CLASS_PARTICIPANT_TUTORIAL")) {
            // The hint is anchored to this row's score text; this code sets the flag only inside
            // the leave listener, so until the activity triggers it, each bind of position 0, such
            // as scrolling back to the top, shows the hint and registers the listener again.
            activity.showActionMessage(activity, holder.binding.scoreText, Gravity.CENTER, ResourceUtils.getString(R.string.class_participation_subject_percentage_help));
            activity.setLeaveListener(new TriggerCallback() {
                @Override
                public void onTriggered() {
                    AppPreferences.putTutorialBoolean("STUDENTS_SUBJECT_PERCENTAGE_CLASS_PARTICIPANT_TUTORIAL", true);
                }
            });
        }
    }

    public ClassParticipationViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_single_subject_class_participation_view, viewGroup, false);
        return new ClassParticipationViewHolder(itemView);
    }


    public class ClassParticipationViewHolder extends RecyclerView.ViewHolder {

        /**
         * Created once per holder and reused for every record bound to it.
         */
        ScoreBindingBase binding;

        public ClassParticipationViewHolder(View itemView) {
            super(itemView);

            // The layout must be a data-binding layout for bind to return its binding; the result
            // is assigned to ScoreBindingBase without a cast.
            binding = androidx.databinding.DataBindingUtil.bind(itemView);

            binding.overallScoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not at bind time, so the right record is
                    // sent after earlier rows are inserted or removed; NO_POSITION (-1) occurs
                    // while the holder has no current position, and indexing the list with it
                    // would throw.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ParticipationRecord participationRecord = items.get(position);
                    listener.onObjectReceived(participationRecord);
                }
            });
        }
    }
}
