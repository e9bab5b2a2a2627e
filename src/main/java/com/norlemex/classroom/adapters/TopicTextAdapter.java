/*
 * Edits FeedbackItem descriptions in a list, one text field per item, with the label as hint and
 * the description as text. Typing writes each change straight into the item at that row, so
 * getItems returns the list with the user's edits. Each holder keeps its current TextWatcher so
 * that a rebind can detach it before setting new text. clearRemarks empties every description and
 * rebinds all rows.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.TopicListBottomSheetBinding;
import com.norlemex.classroom.model.FeedbackItem;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class TopicTextAdapter extends RecyclerView.Adapter<TopicTextAdapter.TopicTextViewHolder>
{
    private ArrayList<FeedbackItem> items ;
    private Context context;

    public TopicTextAdapter(ArrayList<FeedbackItem> items, Context context)
    {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public TopicTextViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(TopicTextViewHolder holder, int position)
    {
        bindTopicText(holder, position);
    }

    public void bindTopicText(TopicTextViewHolder holder, int position)
    {
        try
        {
            FeedbackItem feedbackItem = items.get(position);
            String label = feedbackItem.getLabel();
            holder.binding.txtlytTopicParam.setHint(label);
            // The old watcher must be removed before setText. Otherwise setText would fire the
            // previous row's watcher and write this row's text into that row's item, and recycled
            // fields would pile up watchers.
            if(holder.textWatcher != null)
            {
                holder.binding.edtTopicParam.removeTextChangedListener(holder.textWatcher);
            }
            // A null description is shown as an empty field.
            holder.binding.edtTopicParam.setText(feedbackItem.getDescription() == null?"":feedbackItem.getDescription());
            holder.textWatcher = new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // The bind-time position is captured here. That holds only because each bind
                    // replaces the watcher. The set call stores the same object back.
                    FeedbackItem item = items.get(position);
                    item.setDescription(s.toString());
                    items.set(position,item);
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            };
            holder.binding.edtTopicParam.addTextChangedListener(holder.textWatcher);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    public TopicTextViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_add_view_topic_list_bottom_sheet, viewGroup, false);
        return new TopicTextViewHolder(view);
    }

    /**
     * Returns the live list, including descriptions typed so far, not a copy.
     */
    public ArrayList<FeedbackItem> getItems()
    {

        return this.items;
    }

    /**
     * Sets every description to empty, then notifies so each visible field rebinds. Because each
     * bind removes the old watcher before setText, clearing a field does not write into another
     * row.
     */
    public void clearRemarks()
    {
        for(FeedbackItem item : items)
        {
            item.setDescription("");
        }
        notifyDataSetChanged();
    }

    class TopicTextViewHolder extends RecyclerView.ViewHolder
    {
        public TopicTextViewHolder(View view)
        {
            super(view);
            binding = TopicListBottomSheetBinding.bind(view);
        }

        TopicListBottomSheetBinding binding;
        /**
         * Null until the holder's first bind; after that, it is the watcher attached to this
         * holder's field.
         */
        TextWatcher textWatcher;
    }
}
