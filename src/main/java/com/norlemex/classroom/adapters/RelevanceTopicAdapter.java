/*
 * Shows a checkbox list of Contact topics whose active flag mirrors each box, and tracks in
 * checkedCount how many are active. The constructor counts the topics that start active. A tap
 * updates the count and the topic, then tells the EnabledCallback true when the last unchecked
 * topic becomes checked and false on any uncheck. selectAll sets every topic at once and redraws,
 * and getTopics returns the same list carrying the edited flags.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.RelevanceTopicBinding;
import com.norlemex.classroom.listeners.EnabledCallback;
import com.norlemex.classroom.model.Contact;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class RelevanceTopicAdapter extends RecyclerView.Adapter {

    private ArrayList<Contact> topics;
    private Context context;
    /**
     * Must be set through setCallback before any checkbox is tapped, since the click handler calls
     * it without a null check.
     */
    EnabledCallback callback;
    /**
     * Number of active topics; compared with topics.size() to detect the all-checked state.
     */
    private int checkedCount = 0;

    public RelevanceTopicAdapter(ArrayList<Contact> topics, Context context) {
        this.topics = topics;
        this.context = context;
        checkedCount = 0;
        for (Contact topic : topics)
            if (topic.isActive())
                checkedCount++;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createTopicHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTopic((RelevanceTopicViewHolder) holder, position);
    }


    public void bindTopic(final RelevanceTopicViewHolder holder, final int position) {
        try {
            final Contact topic = topics.get(position);
            // The state is set before the click listener is attached, and setChecked does not fire
            // an OnClickListener, so restoring a recycled row does not change the count.
            holder.binding.checkBox.setChecked(topic.isActive());

            holder.binding.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = holder.binding.checkBox.isChecked();
                    // Example with 3 topics and 2 checked: checking the third raises checkedCount
                    // to 3, equal to the size, so true is sent; unchecking any topic then drops it
                    // to 2 and sends false.
                    if (checked) {
                        checkedCount++;
                        if (checkedCount == topics.size())
                            callback.onEnabledChanged(true);
                    } else {
                        checkedCount--;
                        callback.onEnabledChanged(false);
                    }
                    // The position is the one captured when the row was bound.
                    topics.get(position).setActive(checked);
                }
            });

            holder.binding.setTopic(topic);
        } catch (Exception e) {
            // A binding failure is logged, and the row may be left only partly filled.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);

        }
    }

    public void setCallback(EnabledCallback callback) {
        this.callback = callback;
    }

    /**
     * Does not call the callback; afterwards checkedCount equals topics.size() when enabled is
     * true and 0 when false.
     */
    public void selectAll(boolean enabled) {
        checkedCount = 0;
        for (Contact topic : topics) {
            topic.setActive(enabled);

            if (enabled)
                checkedCount++;
        }

        notifyDataSetChanged();
    }

    public RelevanceTopicViewHolder createTopicHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_relevance_topic, parent, false);
        return new RelevanceTopicViewHolder(view);
    }

    public ArrayList<Contact> getTopics() {
        return topics;
    }

    class RelevanceTopicViewHolder extends RecyclerView.ViewHolder {

        private RelevanceTopicBinding binding;

        public RelevanceTopicViewHolder(View itemView) {
            super(itemView);
            binding = RelevanceTopicBinding.bind(itemView);
        }
    }
}
