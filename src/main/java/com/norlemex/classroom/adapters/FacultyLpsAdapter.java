/*
 * Shows each Announcement as a faculty card whose divider takes the color given to the adapter.
 * Each holder colors its divider once when created, and bindLps only hands the item to the
 * layout's binding. Any exception during binding is printed and logged instead of being thrown.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.FacultyCardBinding;
import com.norlemex.classroom.model.Announcement;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class FacultyLpsAdapter extends RecyclerView.Adapter {
    private ArrayList<Announcement> items;
    private Context context;
    /**
     * A color value, not a resource id, because it goes straight to setBackgroundColor; the
     * constructor is the only place that sets it.
     */
    private int backgroundColor;

    public FacultyLpsAdapter(ArrayList<Announcement> items,Context context,int backgroundColor){
        this.items=items; this.context=context;this.backgroundColor=backgroundColor;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLps((FacultyLpsViewHolder) holder,position);
    }

    class FacultyLpsViewHolder extends RecyclerView.ViewHolder{
        FacultyCardBinding binding;
        public FacultyLpsViewHolder(View itemView) {
            super( itemView );
            binding= FacultyCardBinding.bind(itemView);
            // The color is applied once when the holder is created; bindLps never touches the
            // divider, so every card keeps this color after recycling.
            binding.divider.setBackgroundColor(backgroundColor);

        }


    }


    public void bindLps(FacultyLpsViewHolder viewHolder, int position) {
        // Exceptions such as IndexOutOfBoundsException are caught, printed and sent to AppLogger,
        // so a bad position leaves the card unbound instead of crashing the list.
        try{
            Announcement item = items.get(position);
            viewHolder.binding.setFaculty(item);
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    public FacultyLpsViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: the parent only supplies layout params, and RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_single_view_faculty_lps,parent,false);
        FacultyLpsViewHolder viewHolder = new FacultyLpsViewHolder(view);
        return viewHolder;
    }
}
