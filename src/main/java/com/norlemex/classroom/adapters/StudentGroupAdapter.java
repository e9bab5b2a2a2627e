/*
 * Shows ConfigItem entries as group cards with a caption line and a round image. Three flags fixed
 * at construction decide the caption: draftMode and submittedMode choose between last-submitted,
 * last-drafted or empty text for enabled items, and showLateCount replaces that text with a count
 * line. Taps reach the GenericActionCallback set through setListener only when the stored
 * "user_type" preference equals "FTL".
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.LearningParameterGroupBinding;
import com.norlemex.classroom.listeners.GenericActionCallback;
import com.norlemex.classroom.model.ConfigItem;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class StudentGroupAdapter extends RecyclerView.Adapter {
    private ArrayList<ConfigItem> items;
    private Context context;
    /**
     * The three mode flags are set only by the constructor and read only in bindStudentGroup.
     */
    private boolean draftMode;
    private boolean submittedMode;
    private boolean showLateCount;

    /**
     * Null until setListener; the tap handler calls it without a null check, so it has to be set
     * before an "FTL" user can tap.
     */
    private GenericActionCallback listener;

    public StudentGroupAdapter(Context context,ArrayList<ConfigItem> items,boolean draftMode,boolean submittedMode,boolean showLateCount){
        this.context=context;this.items=items;this.draftMode=draftMode;this.submittedMode=submittedMode;this.showLateCount=showLateCount;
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
        bindStudentGroup((StudentGroupViewHolder) holder, position);


    }

    class StudentGroupViewHolder extends RecyclerView.ViewHolder {
        LearningParameterGroupBinding binding;

        public StudentGroupViewHolder(View itemView) {
            super( itemView );
            binding= LearningParameterGroupBinding.bindWithDefaultComponent(itemView);

            itemView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The preference is read on every tap, so a changed user_type takes effect
                   // without rebinding; a null or any other value makes the tap do nothing.
                   String user_type = AppPreferences.getString("user_type");
                    if (user_type!=null&&user_type.equals("FTL")){
                        listener.onItemAction(items.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            } );

        }
    }


    public void bindStudentGroup(StudentGroupViewHolder viewHolder, int position) {
        try {
            ConfigItem item = items.get(position);
            viewHolder.binding.setGroup(item);
            // Enabled items: with submittedMode false, draftMode false gives last_submitted and
            // draftMode true gives last_drafted; with submittedMode true, draftMode true gives
            // last_submitted and false gives empty text. Disabled items get empty text. For
            // example submittedMode=false, draftMode=true shows last_drafted.
            if (item.isEnabled()) {

                if (!submittedMode) {
                    if (!draftMode) {
                        viewHolder.binding.groupName.setText(ResourceUtils.getString(R.string.last_submitted));
                    } else {
                        viewHolder.binding.groupName.setText(ResourceUtils.getString(R.string.last_drafted));
                    }
                } else {
                    if (draftMode) {
                        viewHolder.binding.groupName.setText(ResourceUtils.getString(R.string.last_submitted));
                    } else {
                        viewHolder.binding.groupName.setText("");
                    }
                }

            } else {
                viewHolder.binding.groupName.setText("");
            }

            // Runs after the branches above, so when set it replaces their text for every item,
            // for example a type of 3 shows "Late Subject Count :3".
            if(showLateCount) {
                viewHolder.binding.groupName.setText("Late Subject Count :" + item.getType());
            }

                // Caching is off in memory and on disk, so each bind reloads the image from
                // getKey(); it is resized to dp_35 in pixels, cropped to a circle, and shows the
                // placeholder while loading and on error.
                ImageLoaders.get(context).load(item
                        .getKey())

                        .override((int) ResourceUtils.getDimension(R.dimen.dp_35),
                                (int) ResourceUtils.getDimension(R.dimen.dp_35)).circleCrop()
                        .placeholder(R.drawable.user_placeholder)
                        .error(R.drawable.user_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(viewHolder.binding.groupImage);


        }catch (Exception e){
            // Errors from the lookup, binding or image request are printed and logged, not thrown.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }



    }
    public void setListener(GenericActionCallback listener){
        this.listener=listener;
    }
    public StudentGroupViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_learning_parameter_student_group,parent,false);
        StudentGroupAdapter.StudentGroupViewHolder viewHolder = new StudentGroupViewHolder(view);
        return viewHolder;
    }
}
