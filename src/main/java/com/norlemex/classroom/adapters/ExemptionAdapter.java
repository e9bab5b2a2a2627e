/*
 * Lists exemptions, binding each row to its Exemption and passing that Exemption to the
 * ExemptionCallback when the row's value text is tapped.
 */
package com.norlemex.classroom.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.ExemptionRowBaseBinding;
import com.norlemex.classroom.listeners.ExemptionCallback;
import com.norlemex.classroom.model.Exemption;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class ExemptionAdapter extends RecyclerView.Adapter {
    private ArrayList<Exemption> items = new ArrayList<>();
    private Context context;
    private ExemptionCallback listener;

    /**
     * Keeps the caller's list object, so later changes to that list reach the screen only after
     * the owner calls one of RecyclerView's notify methods.
     */
    public ExemptionAdapter(ArrayList<Exemption> items, Context context, ExemptionCallback listener){this.items = items;this.context = context;this.listener = listener;}

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ExemptionViewHolder) holder,position);
    }

    /**
     * The click listener is replaced on every bind and captures the item read at that moment, so a
     * recycled view always reports the exemption it currently shows. The callback passed to the
     * constructor must be non-null when a tap happens. Errors during binding are only logged.
     */
    public  void  bindViewHolder(ExemptionViewHolder holder, int position){
        try {
            Exemption exemption = this.items.get(position);
            holder.binding.setItem(this.items.get(position));
            holder.binding.valueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onExemptionReady(exemption);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Inflates row_exemption without attaching it to the parent, since RecyclerView adds the
     * returned view itself.
     */
    public  ExemptionViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType){
        @SuppressLint("UseCompatLoadingForDrawables")
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_exemption, parent, false);
        return new ExemptionViewHolder(view);
    }

    class ExemptionViewHolder extends RecyclerView.ViewHolder {
        ExemptionRowBaseBinding binding;
        public ExemptionViewHolder(View view) {
            super(view);
            binding = ExemptionRowBaseBinding.inflate(view);
        }


    }

}
