/*
 * Shows a list of Address2 items as cards in a RecyclerView. Each card is inflated from
 * card_top_bottom_subjects, and its holder keeps the data binding. Binding only hands the whole
 * item to that binding, so what each card displays is decided by the layout's expressions. The
 * list is held by reference, so changes to it appear only once the adapter is notified.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardTopBottomSubjectsBinding;
import com.norlemex.classroom.model.Address2;

import java.util.ArrayList;

public class SubjectsAdapter extends RecyclerView.Adapter {
    private ArrayList<Address2> items;
    private Context context;

    public SubjectsAdapter(Context context, ArrayList<Address2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSubject((SubjectViewHolder) holder, position);
    }

    public void bindSubject(SubjectViewHolder holder, int position) {
        Address2 subject = this.items.get(position);
        // No view is set directly here; the subject binding variable is the only thing updated on
        // each bind.
        holder.binding.setSubject(subject);
    }

    public SubjectViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_top_bottom_subjects, viewGroup, false);

        return new SubjectsAdapter.SubjectViewHolder(view);
    }

    /**
     * The binding is created once per holder and reused for every later bind of that holder.
     */
    class SubjectViewHolder extends RecyclerView.ViewHolder {
        CardTopBottomSubjectsBinding binding;
        public SubjectViewHolder(View view) {
            super(view);
            binding = CardTopBottomSubjectsBinding.bind(view);
        }
    }

}
