/*
 * Shows the value text of each KeyValue in its own row, and ignores the key. A null list is
 * treated as empty by getItemCount and yields null from getItem.
 */
package com.norlemex.classroom.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.FacultyLpTopicRelevanceBinding;
import com.norlemex.classroom.model.KeyValue;

import java.util.ArrayList;

public class TopicRelevanceAdapter extends RecyclerView.Adapter<TopicRelevanceAdapter.TopicRelevanceViewHolder>
{
    ArrayList<KeyValue> items;

    public TopicRelevanceAdapter(ArrayList<KeyValue> items)
    {
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        // A null list gives zero rows, so binding never runs and getItem is never asked for a row.
        return items != null ? items.size() : 0;
    }

    @Override
    public TopicRelevanceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(TopicRelevanceViewHolder holder, int position)
    {
        bindRelevance(holder, position);
    }

    public void bindRelevance(TopicRelevanceViewHolder holder, int position)
    {
        KeyValue relevanceItem = getItem(position);
        // Only the value is shown. invalidate requests a redraw after the text is replaced.
        holder.binding.topicText.setCharSequence(relevanceItem.getValue());
        holder.binding.topicText.invalidate();
    }

    public TopicRelevanceViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_faculty_lp_topic_relevance, viewGroup, false);
        return new TopicRelevanceViewHolder(view);
    }

    public KeyValue getItem(int position)
    {
        // Returns null only when the list itself is null. A position outside the list throws from
        // ArrayList.get.
        return items != null ? items.get(position) : null;
    }

    public class TopicRelevanceViewHolder extends RecyclerView.ViewHolder
    {
        FacultyLpTopicRelevanceBinding binding;

        public TopicRelevanceViewHolder(View view)
        {
            super(view);
            binding = FacultyLpTopicRelevanceBinding.bind(view);
        }
    }
}
