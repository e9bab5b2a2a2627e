/*
 * Shows a list of Interval items as tappable image cards. Each card's image comes from the
 * interval's start value, used as a drawable resource id. A tap reports the card's adapter
 * position together with the key given at construction to the IntStringCallback, so one callback
 * can serve several adapters and tell them apart by key. Holders are inflated from
 * card_text_editor and keep their binding for reuse.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardTextEditorBinding;
import com.norlemex.classroom.listeners.IntStringCallback;
import com.norlemex.classroom.model.Interval;

import java.util.ArrayList;

public class CardImageAdapter  extends RecyclerView.Adapter {
    private ArrayList<Interval> items;


    private String key;
    private IntStringCallback listener;
    private Context context;

    public CardImageAdapter(ArrayList<Interval> items, String key, Context context, IntStringCallback listener) {
        this.context = context;
        this.items = items;
        this.key = key;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public CardImageAdapter.CardImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindCardImage((CardImageViewHolder) holder, position);
    }

    public void bindCardImage(CardImageViewHolder holder, int position) {
        Interval interval = this.items.get(position);
        // The start value is passed straight to setImageResource, so the items must carry a
        // drawable resource id in that field.
        holder.binding.editorImage.setImageResource(interval.getStart());
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id 0; item ids are only used by RecyclerView when stable
        // ids are turned on.
        return 0L;
    }

    public CardImageViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_text_editor, viewGroup, false);

        return new CardImageAdapter.CardImageViewHolder(view);
    }

    public class CardImageViewHolder extends RecyclerView.ViewHolder {
        CardTextEditorBinding binding;
        public CardImageViewHolder(View view) {
            super(view);
            binding = CardTextEditorBinding.bind(view);
            // The listener is attached once per holder. The position is read at click time, so it
            // reflects moves and removals since the last bind, and it is passed through as is even
            // when it is RecyclerView.NO_POSITION.
            binding.editorImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onIntStringSet(getAdapterPosition(), key);
                }
            });
        }
    }

}
