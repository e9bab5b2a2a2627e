/*
 * Renders Contact entries as numbered session-plan topic cards and forwards taps on the card's
 * views to the callbacks passed to the constructor. bindItem writes the row number into each
 * Contact's name before binding. Each view holder wires its click handlers once when it is created
 * and reads the adapter position at click time, so the handlers follow the row the holder
 * currently shows. The SizeCallback gets a fixed code for each tapped view, the StringsCallback
 * gets two of the topic's string fields, and the IndexCallback gets the position from layoutOne.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.FeedbackCardBinding;
import com.norlemex.classroom.model.Contact;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class SessionPlanTopicAdapter extends RecyclerView.Adapter {
    private ArrayList<com.norlemex.classroom.model.Contact> topics;
    private com.norlemex.classroom.listeners.Marker topicClickListener;
    private com.norlemex.classroom.listeners.SizeCallback actionListener;
    private com.norlemex.classroom.listeners.IndexCallback deleteListener;
    private com.norlemex.classroom.listeners.StringsCallback sessionPlanListener;
    private Context context;

    public SessionPlanTopicAdapter(ArrayList<com.norlemex.classroom.model.Contact> topicList, Context context, com.norlemex.classroom.listeners.Marker topicClickListener, com.norlemex.classroom.listeners.SizeCallback actionListener, com.norlemex.classroom.listeners.StringsCallback sessionPlanListener, com.norlemex.classroom.listeners.IndexCallback deleteListener){
        // Holds the caller's list itself; the click handlers index into it with
        // getAdapterPosition.
        this.topics = topicList;
        this.context = context;
        this.topicClickListener = topicClickListener;
        this.actionListener = actionListener;
        this.sessionPlanListener = sessionPlanListener;
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemCount() {
        return this.topics.size();
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SessionPlanTopicViewHolder)holder,position);
    }

    public void bindItem(SessionPlanTopicViewHolder holder, int position){
        try {
            Contact pojo = topics.get(position);
            // Overwrites the model's name with a 1-based number of at least two digits: position 0
            // becomes "01", 9 becomes "10", and 99 becomes "100", since %02d only pads.
            pojo.setName(String.format("%02d", position + 1));
            holder.binding.setFacultySummary(pojo);
        } catch (Exception e) {
            // Errors are logged and swallowed so that one bad row does not stop the other rows
            // from binding.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    public SessionPlanTopicViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        // Inflated against the parent but not attached, so RecyclerView can add it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_single_faculty_session_plan_topic, parent, false);
        return new SessionPlanTopicViewHolder(view);
    }

    class SessionPlanTopicViewHolder extends RecyclerView.ViewHolder{
        FeedbackCardBinding binding;
        public SessionPlanTopicViewHolder(View itemView) {
            super(itemView);
            binding = FeedbackCardBinding.bind(itemView);
            // layoutOne is hidden on every card created here, though a click handler is still
            // attached to it below.
            binding.layoutOne.setVisibility(View.GONE);

            // Codes sent as the second argument: 1 here, 5 for the case-study text, 2 for total
            // remarks, 4 for assignment score and 3 for average completion.
            binding.tvViewFacultyFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onSizeChanged(getAdapterPosition(),1);

                }
            });

            binding.facultyCaseStudyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onSizeChanged(getAdapterPosition(),5);
                }
            });

            binding.totalRemarksText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onSizeChanged(getAdapterPosition(),2);
                }
            });

            binding.assignmentScoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onSizeChanged(getAdapterPosition(),4);
                }
            });


            binding.totalAverageCompletionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onSizeChanged(getAdapterPosition(),3);
                }
            });

            binding.tvFacultyReferenceFileLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The faculty reference label sends the topic's zip and country fields, in
                    // that order.
                    sessionPlanListener.onStringsChanged(topics.get(getAdapterPosition()).getZip(), topics.get(getAdapterPosition()).getCountry());
                }
            });

            binding.tvStudentReferenceFileLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The student reference label sends the address and city fields, in that
                    // order.
                    sessionPlanListener.onStringsChanged(topics.get(getAdapterPosition()).getAddress(), topics.get(getAdapterPosition()).getCity());
                }
            });

            binding.case_studyScoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            binding.layoutOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends only the position; the adapter itself removes nothing from topics.
                    deleteListener.onPositionSet(getAdapterPosition());
                }
            });


        }
    }
}
