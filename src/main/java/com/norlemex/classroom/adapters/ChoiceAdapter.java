/*
 * Shows topic groups either as a checkbox list (mode 1) or as a single-choice list with the chosen
 * row highlighted (mode 2), and can filter both by name. Selection is held both in each group's
 * expanded flag and in the selectedNames list, and binding keeps the two in step. The
 * ProgressListener hears every change: +1 or -1 steps, a result on full check or any uncheck, the
 * tapped position in single choice, and whether a filter left rows. It must be set before binding,
 * tapping or filtering, since each path calls it without a null check.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.FeedbackChildListBinding;
import com.norlemex.classroom.databinding.LpFilterChildBinding;
import com.norlemex.classroom.listeners.ProgressListener;
import com.norlemex.classroom.model.TopicGroup;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private List<TopicGroup> items;
    private List<TopicGroup> visibleItems;
    private Context context;
    // 1: checkbox rows, 2: single-choice rows
    private int mode;
    /**
     * Group names are the selection keys, so two groups with the same name count as one selected
     * entry.
     */
    private ArrayList<String> selectedNames;
    private int tintColor;
    private ProgressListener selectionListener;
    /**
     * setAllChecked turns this on and deselectAll turns it off. While it is on, every mode 1
     * bind follows checkedAll instead of the group's own flag.
     */
    private boolean bulkMode = false;
    /**
     * Target state that bulk mode applies to every mode 1 row as it binds.
     */
    private boolean checkedAll;

    public ChoiceAdapter(Context context, List<TopicGroup> items, int color, int mode) {
        this.context = context;
        this.items = items;
        this.visibleItems = items;
        this.selectedNames = new ArrayList<>();
        this.tintColor = color;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // Any mode other than 1 or 2 leaves the holder null.
        if (mode==1) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.lp_filter_child, null);
            viewHolder = new CheckboxHolder(rowView);

        } else if (mode==2) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.feedback_child_list, null);
            viewHolder = new SingleChoiceHolder(rowView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            if (mode == 1 && holder instanceof CheckboxHolder) {
                TopicGroup mChoice = visibleItems.get(position);
                boolean isActive = mChoice.isExpanded();
                String name = mChoice.getGroupName();
                CheckboxHolder options = (CheckboxHolder) holder;
                options.binding.checkBox.setText(name);

                // A recycled checkbox still holds the listener of the row it showed before.
                // Clearing it first stops setChecked below from running that old listener with the
                // previous row's name and group.
                options.binding.checkBox.setOnCheckedChangeListener(null);
                // In bulk mode, a row joins or leaves selectedNames only when it binds, so the +1
                // and -1 steps arrive row by row as rows appear, not all at once from
                // setAllChecked.
                if (bulkMode) {
                    if (checkedAll) {
                        options.binding.checkBox.setChecked(checkedAll);
                        mChoice.setExpanded(checkedAll);
                        if (!selectedNames.contains(name)) {
                            selectedNames.add(name);
                            selectionListener.onProgressStep(+1);
                        }
                    } else {
                        options.binding.checkBox.setChecked(checkedAll);
                        mChoice.setExpanded(checkedAll);
                        if (selectedNames.contains(name)) {
                            selectedNames.remove(name);
                            selectionListener.onProgressStep(-1);
                        }
                    }
                } else {
                    // Outside bulk mode, the box follows the group's expanded flag, and a checked
                    // group is added to selectedNames without sending a step.
                    options.binding.checkBox.setChecked(isActive);
                    if (isActive && !selectedNames.contains(name)) {
                        selectedNames.add(name);
                    }
                }

                options.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            if (!selectedNames.contains(name)) {
                                selectedNames.add(name);
                                mChoice.setExpanded(true);
                                selectionListener.onProgressStep(+1);
                            }
                            // This compares against the full items list, not the visible rows:
                            // with three groups, checking the third brings the size to 3 and
                            // reports the all-checked result.
                            if (selectedNames.size() == items.size()) {
                                selectionListener.onProgressResult(true, "check");
                            }
                        } else {
                            if (selectedNames.contains(name)) {
                                selectedNames.remove(name);
                                mChoice.setExpanded(false);
                                selectionListener.onProgressStep(-1);
                            }
                            // Every uncheck reports this result, even when the name was not in the
                            // selection.
                            selectionListener.onProgressResult(false, "uncheck");
                        }
                    }
                });

            } else if (mode == 2 && holder instanceof SingleChoiceHolder) {
                SingleChoiceHolder options = (SingleChoiceHolder) holder;
                String name = visibleItems.get(position).getGroupName();

                // With nothing chosen yet, a group already marked expanded seeds the selection.
                // Only the first such row to bind gets in, since the list is no longer empty after
                // that.
                if (selectedNames.size() <= 0) {
                    if (visibleItems.get(position).isExpanded()) {
                        selectedNames.add(name);
                    }
                }

                // The expanded flag is rewritten from selectedNames on every bind, so after a tap
                // only the chosen group stays expanded among the rows that bind.
                if (selectedNames.contains(name)) {
                    options.binding.tvHeader.setTextColor(ResourceUtils.getColor(R.color.pelorous));
                    visibleItems.get(position).setExpanded(true);
                } else {
                    options.binding.tvHeader.setTextColor(ResourceUtils.getThemeColor(context, R.attr.textColorWhite));
                    visibleItems.get(position).setExpanded(false);
                }

                options.binding.tvHeader.setText(visibleItems.get(position).getGroupName());

            }
        }
        catch (Exception ex) {
            AppLogger.logError(ex.getMessage(), ex);
            ex.printStackTrace();
        }
    }

    /**
     * Every row has the same type; the layout is picked by mode in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    /**
     * Bulk mode stays on until deselectAll, so later binds keep forcing rows to the last value
     * given here.
     */
    public void setAllChecked(boolean checked) {
        if (!bulkMode) {
            bulkMode = true;
        }
        checkedAll = checked;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter the selection directly.
     */
    public ArrayList<String> getSelectedNames() {
        return selectedNames;
    }

    public List<TopicGroup> getVisibleItems() {
        return visibleItems;
    }

    /**
     * Clears the expanded flag on visible rows only, so groups hidden by a filter keep theirs. It
     * reports count 0 only when some row is visible.
     */
    public void deselectAll() {
        for (int i = 0; i < visibleItems.size(); i++) {
            visibleItems.get(i).setExpanded(false);
        }
        selectedNames.clear();
        bulkMode = false;
        notifyDataSetChanged();
        if (visibleItems.size()>0) {
            selectionListener.onProgressCount(0);
        }
    }

    /**
     * Clears the flags on the full list and clears the names, but sends no listener event and
     * leaves bulk mode as it was.
     */
    public void resetSelection() {
        selectedNames.clear();
        if (items!=null && items.size()>0) {
            for (TopicGroup group : items) {
                group.setExpanded(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectionListener(ProgressListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    class CheckboxHolder extends RecyclerView.ViewHolder {
        LpFilterChildBinding binding;

        public CheckboxHolder(View v) {
            super(v);
            binding = LpFilterChildBinding.inflate(v);
            // On API levels above Jelly Bean the checkbox is laid out right to left. Above
            // Lollipop the platform tint is used, and the compat helper is used before that.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                binding.checkBox.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP) {
                binding.checkBox.setButtonTintList(ContextCompat.getColorStateList(context, tintColor));
            } else {
                CompoundButtonCompat.setButtonTintList(binding.checkBox, ContextCompat.getColorStateList(context, tintColor));
            }
        }
    }

    class SingleChoiceHolder extends RecyclerView.ViewHolder {

        FeedbackChildListBinding binding;

        public SingleChoiceHolder(View v) {
            super(v);

            binding = FeedbackChildListBinding.bind(v);

            binding.tvHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap is ignored when items is empty or the row's description is "-1".
                    // Otherwise the listener gets the row's position in the visible list, the
                    // selection is replaced by this one name, and all rows rebind so the highlight
                    // moves.
                    if (items!=null && items.size()>0 && !visibleItems.get(getAdapterPosition()).getDescription().equals("-1")) {
                        selectionListener.onProgressCount(getAdapterPosition());
                        selectedNames.clear();
                        selectedNames.add(visibleItems.get(getAdapterPosition()).getGroupName());
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter(){

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                String constraintString = constraint.toString();
                List<TopicGroup> results = null;
                try {
                    // An empty constraint hands back the items list itself, restoring the full
                    // list. Any other text keeps the groups whose name contains it, ignoring case,
                    // so "math" keeps "Mathematics".
                    if(constraint.length() > 0)  {
                        results = new ArrayList<>();
                        for(TopicGroup item:items) {
                            if(item.getGroupName().toLowerCase().contains(
                                    constraintString.toLowerCase()))  {
                                results.add(item);
                            }
                        }
                    } else {
                        results = items;
                    }

                    oReturn.values = results;
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
                return oReturn;
            }

            //Invoked in the UI thread to publish the filtering results in the user interface.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                visibleItems = (List)results.values;

                // Tells the listener VISIBLE when the filter matched nothing and GONE otherwise,
                // before the rows rebind.
                if(visibleItems.size()==0) {
                    selectionListener.onProgressError(View.VISIBLE);
                }
                else {
                    selectionListener.onProgressError(View.GONE);
                }

                notifyDataSetChanged();

            }
        };
    }
}
