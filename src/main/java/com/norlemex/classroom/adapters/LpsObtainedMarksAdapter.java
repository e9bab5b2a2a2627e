/*
 * Shows a SubjectInfo entry per card in a RecyclerView by passing each item to the layout's data
 * variable. inflateHolder creates every holder, and bindObtainedMarks looks up the item by
 * position and hands it to the binding. Errors while binding are printed and logged rather than
 * thrown.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.ObtainedMarksBinding;
import com.norlemex.classroom.model.SubjectInfo;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.view.ExpandableRecyclerAdapter;

import java.util.ArrayList;

public class LpsObtainedMarksAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; the caller's later edits show once the adapter is notified.
     */
    private ArrayList<SubjectInfo> items;
    private Context context;

    public LpsObtainedMarksAdapter(Context context,ArrayList<SubjectInfo> items){
        this.context=context;this.items=items;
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
        // The cast holds because inflateHolder creates every holder here and ignores viewType.
        bindObtainedMarks((LpsObtainedMarksViewHolder) holder,position);
    }

    /**
     * The binding is created once per item view and reused on every bind of this holder.
     */
    class LpsObtainedMarksViewHolder extends ExpandableRecyclerAdapter.BaseViewHolder{
        ObtainedMarksBinding binding;
        public LpsObtainedMarksViewHolder(View itemView) {
            super( itemView );
            binding = ObtainedMarksBinding.bind(itemView);

        }
    }
    public void bindObtainedMarks(LpsObtainedMarksViewHolder viewHolder, int position) {
        // Any exception from the lookup or the binding is printed and logged instead of thrown, so
        // a bad position leaves the card showing what it had before.
        try{
            SubjectInfo obtainedMarksModel = items.get(position);

            viewHolder.binding.setData(obtainedMarksModel);
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);

        }
    }

    public LpsObtainedMarksViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_single_lps_view_obtained_marks,parent,false);
        LpsObtainedMarksViewHolder viewHolder = new LpsObtainedMarksViewHolder(view);
        return viewHolder;
    }
}
