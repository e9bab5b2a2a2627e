/*
 * Lists Quota items as subject-section cards with a colored strip chosen from each item's count.
 * Taps on a card pass the tapped item to the CourseCallback registered through setListener, found
 * by the holder's adapter position at tap time. bindSection shows the strip, colors it, and then
 * hands the item to the layout's binding.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.LearningParameterSubjectBinding;
import com.norlemex.classroom.listeners.CourseCallback;
import com.norlemex.classroom.model.Quota;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class MySubjectSectionAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so bindSection and the tap handler both read the caller's current list
     * contents.
     */
    private ArrayList<Quota> items;
    private Context context;
    /**
     * Not set by the constructor; it stays null until setListener is called.
     */
    private CourseCallback listener;

    public MySubjectSectionAdapter(Context context,ArrayList<Quota> items){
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
        bindSection((MySubjectSectionViewHolder) holder,position);

    }

    public class MySubjectSectionViewHolder extends RecyclerView.ViewHolder {
        LearningParameterSubjectBinding binding;

        public MySubjectSectionViewHolder(View itemView) {
            super( itemView );
            binding = LearningParameterSubjectBinding.bindWithDefaultComponent(itemView);

            // The constructor leaves listener unset, so setListener has to run before the first
            // tap. The tapped item is looked up with getAdapterPosition() at click time.
            itemView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCourseSelected(items.get( getAdapterPosition()));
                }
            } );

        }
    }
    public void bindSection(MySubjectSectionViewHolder viewHolder, int position) {
        try {
            Quota item = items.get(position);
            // The strip's visibility is set on every bind because holders are recycled.
            viewHolder.binding.colorView.setVisibility(View.VISIBLE);
            // Counts 1 to 5 each pick one color, for example 3 gives colorViva; any other count
            // sets no color on this bind.
            switch (item.getCount()){
                case 1:
                    viewHolder.binding.colorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorAssignment));
                    break;
                case 2:
                    viewHolder.binding.colorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorCaseStudy));
                    break;
                case 3:
                    viewHolder.binding.colorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorViva));
                    break;
                case 4:
                    viewHolder.binding.colorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorPreReading));
                    break;
                case 5:
                    viewHolder.binding.colorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorPresentation));
                    break;
            }
            viewHolder.binding.setSubject(item);

        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }


    }

    /**
     * Must be called before the first tap, since the tap handler calls the listener without a null
     * check.
     */
    public void setListener(CourseCallback listener){
        this.listener=listener;
    }
    public MySubjectSectionViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_learning_parameter_mysubject_section,parent,false);
        MySubjectSectionViewHolder viewHolder = new MySubjectSectionViewHolder(view);
        return viewHolder;
    }
}
