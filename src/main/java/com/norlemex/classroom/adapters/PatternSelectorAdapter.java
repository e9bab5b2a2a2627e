/*
 * Shows a row of selectable pattern items, each sized to a quarter of the screen width, or to an
 * equal share when there are fewer than four. The selection is held in two places that
 * selectPattern keeps in step: the selectedPosition index and the verified flag on each
 * ProfileInfo. bindPattern reads that flag to pick the selected or plain background and text
 * colour for the current light or dark theme. Tapping an item's text moves the selection, redraws
 * the old and new rows, and reports the chosen name and index to the listener.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.AcademicPatternItemBaseBinding;
import com.norlemex.classroom.listeners.NamedValueCallback;
import com.norlemex.classroom.model.ProfileInfo;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class PatternSelectorAdapter extends RecyclerView.Adapter {

    /**
     * This is the index whose item should carry the verified flag. It is set by the constructor
     * and moved only by selectPattern.
     */
    int selectedPosition = 0;
    private ArrayList<ProfileInfo> items;
    private Context context;
    private NamedValueCallback listener;
    /**
     * This pixel width is given to every item view. It is computed once in the constructor, so it
     * does not follow later changes to the list size or screen width.
     */
    private int itemWidth = 0;

    public PatternSelectorAdapter(int selectedPosition, ArrayList<ProfileInfo> items, Context context, NamedValueCallback listener) {
        this.selectedPosition = selectedPosition;
        this.items = items;
        this.context = context;
        this.listener = listener;
        computeItemWidth();
    }

    // At most four items share the screen width
    private void computeItemWidth(){
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        int padding = (int) context.getResources().getDimension(R.dimen.dp_5)*2;
        int availableWidth = displaymetrics.widthPixels-padding;
        if (items.size()>=4){
            itemWidth = availableWidth/4;
        }else {
            itemWidth = availableWidth/items.size();
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPatternHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPattern((PatternViewHolder) holder,position);
    }

    public void bindPattern(PatternViewHolder holderv, int position) {

        try {
            ProfileInfo item = items.get(position);
            PatternViewHolder holder = holderv;

            holder.binding.setItem(item);
            // Light styling applies when the theme preference is absent or equals "white"; any
            // other value uses the dark drawables and colours.
            if (item.isVerified()){
                if (AppPreferences.getString("currentAppTheme")!=null) {
                    if (AppPreferences.getString("currentAppTheme").equals("white")) {
                        holder.binding.valueText.setBackground(ResourceUtils.getDrawable(R.drawable.pattern_bg_selected));
                        holder.binding.valueText.setTextColor(ResourceUtils.getColor(R.color.colorPresent));
                    } else {
                        holder.binding.valueText.setBackground(ResourceUtils.getDrawable(R.drawable.pattern_bg_selected_dark));
                        holder.binding.valueText.setTextColor(ResourceUtils.getColor(R.color.colorLightGreen));
                    }
                }else {
                    holder.binding.valueText.setBackground(ResourceUtils.getDrawable(R.drawable.pattern_bg_selected));
                    holder.binding.valueText.setTextColor(ResourceUtils.getColor(R.color.colorPresent));
                }
            }else {
                if (AppPreferences.getString("currentAppTheme")!=null) {
                    if (AppPreferences.getString("currentAppTheme").equals("white")) {
                        holder.binding.valueText.setBackground(ResourceUtils.getDrawable(R.drawable.pattern_bg));
                        holder.binding.valueText.setTextColor(ResourceUtils.getColor(R.color.colorText2));
                    } else {
                        holder.binding.valueText.setBackground(ResourceUtils.getDrawable(R.drawable.pattern_bg_dark));
                        holder.binding.valueText.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
                    }
                }else {
                    holder.binding.valueText.setBackground(ResourceUtils.getDrawable(R.drawable.pattern_bg));
                    holder.binding.valueText.setTextColor(ResourceUtils.getColor(R.color.colorText2));
                }
            }

            // The padding is applied after the background drawable is swapped, giving 8 dp on
            // every side.
            holder.binding.valueText.setPadding((int) context.getResources().getDimension(R.dimen.dp_8), (int) context.getResources().getDimension(R.dimen.dp_8), (int) context.getResources().getDimension(R.dimen.dp_8), (int) context.getResources().getDimension(R.dimen.dp_8));

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    public PatternViewHolder createPatternHolder(ViewGroup parent, int viewType) {
        View v = (LayoutInflater.from(parent.getContext())).inflate(R.layout.row_academic_pattern,parent, false);
        PatternViewHolder patternViewHolder = new PatternViewHolder(v);
        return patternViewHolder;
    }

    /**
     * Tapping the item that is already selected does nothing and does not call the listener.
     * Otherwise the old item is unflagged and redrawn before the index moves, so both rows rebind
     * with their updated flags. For example, moving from 0 to 2 notifies positions 0 and 2 and
     * reports item 2's name with index 2.
     */
    public void selectPattern(int position) {
        if (selectedPosition != position) {
            ProfileInfo item = items.get(selectedPosition);
            item.setVerified(false);
            // redraw the previously selected item
            notifyItemChanged(selectedPosition);

            selectedPosition = position;
            item = items.get(selectedPosition);
            item.setVerified(true);
            notifyItemChanged(selectedPosition);

            listener.onNamedValue(item.getName(),selectedPosition);
        }
    }

    public class PatternViewHolder  extends RecyclerView.ViewHolder {
        AcademicPatternItemBaseBinding binding;

        public PatternViewHolder(View _v) {
            super(_v);
            binding = AcademicPatternItemBaseBinding.inflate(_v);
            // The width is overridden with the precomputed itemWidth. This relies on the view
            // already having layout params, which it gets from being inflated against its parent.
            ViewGroup.LayoutParams layoutParams = _v.getLayoutParams();
            layoutParams.width=itemWidth;
            _v.setLayoutParams(layoutParams);

            binding.valueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPattern(getAdapterPosition());
                }
            });
        }
    }
}
