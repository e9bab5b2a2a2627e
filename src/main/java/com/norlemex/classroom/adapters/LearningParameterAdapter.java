/*
 * Displays CourseItem cards in a RecyclerView and narrows them through a Filter driven by five
 * category lists and a caller-owned list of active entries. allItems holds the full list and items
 * the displayed one. They start as the same list, setItems swaps only items, and each filter pass
 * starts again from allItems. applyFilters stores the category lists and runs the filter.
 * performFiltering builds the result on the Filter's worker thread, and publishResults puts it
 * into items on the main thread and broadcasts NO_DATA or DATA. Card taps go to MultiItemCallback
 * with the item at the holder's current adapter position.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.ViewStudentLPsActivity;
import com.norlemex.classroom.databinding.LearningParameterCardBinding;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.listeners.MultiItemCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.CourseItem;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ViewAnimations;
import com.norlemex.classroom.utilities.TimeStamps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class LearningParameterAdapter extends RecyclerView.Adapter<LearningParameterAdapter.LearningParameterViewHolder> implements Filterable {

    /**
     * Read once per adapter. bindItem uses it to choose ResourceUtils.getDrawable from Lollipop
     * on, or VectorDrawableCompat below it.
     */
    int sdkVersion = android.os.Build.VERSION.SDK_INT;
    private Context context;
    /**
     * allItems is the unfiltered source that every filter pass reads. items is what getItemCount
     * and binding use, and each filter result replaces it.
     */
    private ArrayList<CourseItem> items, allItems;
    private MultiItemCallback listener;
    /**
     * Supplied by the caller and changed in place by performFiltering, so the caller sees each
     * toggle. Its size decides whether everything is shown, and the last filter stage compares its
     * entries as dates.
     */
    private ArrayList<String> activeFilters;
    /**
     * Category filters set by applyFilters. An empty list means that category does not narrow the
     * result.
     */
    ArrayList<String> typeFilters, submissionFilters, subjectFilters, statusFilters, allocatorFilters;
    ViewStudentLPsActivity activity;

    public LearningParameterAdapter(Context context, ArrayList<CourseItem> items, ArrayList<String> activeFilters, MultiItemCallback clickListener, ViewStudentLPsActivity activity) {
        this.context = context;
        this.allItems = items;
        this.items = allItems;
        this.activeFilters = activeFilters;
        this.listener = clickListener;
        this.activity = activity;
        typeFilters = new ArrayList<>();
        submissionFilters = new ArrayList<>();
        subjectFilters = new ArrayList<>();
        statusFilters = new ArrayList<>();
        allocatorFilters = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public LearningParameterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Updates the item in both lists so the change survives a later filter pass, which rebuilds
     * from allItems. The item must be in allItems: otherwise indexOf returns -1 and set throws
     * IndexOutOfBoundsException.
     */
    public void setItemSelected(int position, CourseItem item, boolean selected) {
        int index = allItems.indexOf(item);
        item.setActive(selected);
        allItems.set(index, item);
        items.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final LearningParameterViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public void bindItem(LearningParameterViewHolder holder, final int position) {
        try {
            CourseItem item = items.get(position);
            // isEnabled true selects the group icon and makes it clickable. Otherwise the
            // individual icon is shown with clicks off. The clickable icon's listener in the
            // holder reports the item's details.
            boolean selected = item.isEnabled();
            if (item.isLocked()) {
                holder.binding.unlockedLayout.setVisibility(View.GONE);
            } else {
                holder.binding.unlockedLayout.setVisibility(View.VISIBLE);
            }
            if (!selected) {
                if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.binding.submissionTypeIcon.setBackground(ResourceUtils.getDrawable(R.drawable.ic_icon_individual_color));
                } else {
                    VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_icon_individual_color, null);
                    holder.binding.submissionTypeIcon.setBackground(vectorDrawableCompat);
                }
                holder.binding.submissionTypeIcon.setClickable(false);
            } else {
                if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.binding.submissionTypeIcon.setBackground(ResourceUtils.getDrawable(R.drawable.ic_icon_group_color));
                } else {
                    VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_icon_group_color, null);
                    holder.binding.submissionTypeIcon.setBackground(vectorDrawableCompat);
                }
                holder.binding.submissionTypeIcon.setClickable(true);
            }
            holder.binding.primaryInfoView.setVisibility(View.VISIBLE);
            holder.binding.secondaryInfoView.setVisibility(View.VISIBLE);

            // Orders 1 to 5 set the type label and colour. Order 4 also hides both info views,
            // which is why they are made visible above on every bind: a recycled card gets them
            // back. Other orders leave the type text and colours as the view already had them.
            switch (item.getOrder()) {
                case 1:
                    holder.binding.typeText.setText(ResourceUtils.getString(R.string.assignment));
                    holder.binding.typeText.setTextColor(ResourceUtils.getColor(R.color.colorAssignment));
                    holder.binding.typeColorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorAssignment));
                    break;
                case 2:
                    holder.binding.typeText.setText(ResourceUtils.getString(R.string.caseStudy));
                    holder.binding.typeText.setTextColor(ResourceUtils.getColor(R.color.colorCaseStudy));
                    holder.binding.typeColorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorCaseStudy));
                    break;
                case 3:
                    holder.binding.typeText.setText(ResourceUtils.getString(R.string.viva));
                    holder.binding.typeText.setTextColor(ResourceUtils.getColor(R.color.colorViva));
                    holder.binding.typeColorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorViva));
                    break;
                case 4:
                    holder.binding.typeText.setText(ResourceUtils.getString(R.string.preReading));
                    holder.binding.typeText.setTextColor(ResourceUtils.getColor(R.color.colorPreReading));
                    holder.binding.typeColorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorPreReading));
                    holder.binding.primaryInfoView.setVisibility(View.INVISIBLE);
                    holder.binding.secondaryInfoView.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    holder.binding.typeText.setText(ResourceUtils.getString(R.string.presentation));
                    holder.binding.typeText.setTextColor(ResourceUtils.getColor(R.color.colorPresentation));
                    holder.binding.typeColorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorPresentation));
                    break;
            }
            holder.binding.setLearningPlan(item);
            // Shows the expand-icon hint on the first card. The flag is saved only when the
            // activity's leave listener fires, so until then the hint appears on each bind of
            // position 0.
            if (position == 0 && !AppPreferences.getTutorialBoolean("KEY_LPS_EXPAND_ICON")) {
                activity.showActionMessage(activity, holder.binding.expandArrow, Gravity.CENTER, ResourceUtils.getString(R.string.submission_lps_expand_icon_help));
                activity.setLeaveListener(new TriggerCallback() {
                    @Override
                    public void onTriggered() {
                        AppPreferences.putTutorialBoolean("KEY_LPS_EXPAND_ICON", true);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Replaces only the displayed list. allItems is unchanged, so the next filter pass does not
     * start from this list.
     */
    public void setItems(ArrayList<CourseItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * All five category lists are reset first, so a key missing from filterList clears that
     * category. Unknown keys are ignored, and each kept list is the map's own instance. Filtering
     * then runs with the R.string.filter text, which performFiltering treats as a re-apply that
     * does not toggle activeFilters.
     */
    public void applyFilters(HashMap<String, ArrayList<String>> filterList) {
        Set<String> keySet = filterList.keySet();
        typeFilters = new ArrayList<>();
        submissionFilters = new ArrayList<>();
        subjectFilters = new ArrayList<>();
        statusFilters = new ArrayList<>();
        allocatorFilters = new ArrayList<>();

        for (String key : keySet) {
            ArrayList<String> filters = filterList.get(key);
            switch (key) {
                case "type_of_lp/":
                    typeFilters = filters;
                    break;
                case "submission/":
                    submissionFilters = filters;
                    break;
                case "subject/":
                    subjectFilters = filters;
                    break;
                case "sub_status/":
                    statusFilters = filters;
                    break;
                case "allocated_by/":
                    allocatorFilters = filters;
                    break;
            }
        }

        getFilter().filter(ResourceUtils.getString(R.string.filter));
    }

    public LearningParameterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_single_learning_parameter, parent, false);
        return new LearningParameterViewHolder(view);
    }

    public ArrayList<CourseItem> getItems() {
        return items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Any other constraint toggles in activeFilters: it is added when absent and
                // removed when present, unless it is the only entry. With [a, b], constraint b
                // leaves [a], and a second b gives [a, b] again. Constraint a on [a] leaves it
                // unchanged.
                String charString = constraint.toString();
                FilterResults filterResults = new FilterResults();
                ArrayList<CourseItem> filterList = new ArrayList<>();

                int prevSize = activeFilters.size();

                if (!charString.equalsIgnoreCase(ResourceUtils.getString(R.string.filter))) {
                    if (!activeFilters.contains(charString)) {
                        activeFilters.add(charString);
                    } else {
                        if (prevSize > 1) {
                            activeFilters.remove(charString);
                        }
                    }
                }
                int currSize = activeFilters.size();
                // No list filters and all seven active entries: every item is shown
                boolean allSelected = typeFilters.isEmpty() && submissionFilters.isEmpty() && subjectFilters.isEmpty() && statusFilters.isEmpty() && allocatorFilters.isEmpty() && activeFilters.size() == 7;
                // filterList is then allItems itself, so after publishing the displayed list is
                // the source list.
                if (allSelected) {
                    filterList = allItems;
                } else {
                    // Each category stage keeps rows that match any value in that category and
                    // feeds them to the next stage. A stage that keeps nothing returns the empty
                    // result at once. A stage reads allItems when filterList is empty, which,
                    // given those early returns, happens only when no earlier stage ran.
                    if (typeFilters.size() > 0) {
                        for (CourseItem row : allItems) {
                            for (int i = 0; i < typeFilters.size(); i++) {
                                // Type values match by substring of the order number. A value
                                // "1,3" keeps orders 1 and 3, and a value "12" keeps orders 1 and
                                // 2.
                                if (typeFilters.get(i).contains(String.valueOf(row.getOrder()))) {
                                    filterList.add(row);
                                    break;
                                }
                            }
                        }
                        if (filterList.isEmpty()) {
                            filterResults.values = filterList;
                            return filterResults;
                        }
                    }
                    if (submissionFilters.size() > 0) {
                        ArrayList<CourseItem> tempList;
                        if (filterList.size() > 0) {
                            tempList = filterList;
                        } else {
                            tempList = allItems;
                        }
                        filterList = new ArrayList<>();
                        for (CourseItem row : tempList) {
                            for (int i = 0; i < submissionFilters.size(); i++) {
                                // Compared, ignoring case, with the text "true" or "false" of
                                // isEnabled.
                                if (submissionFilters.get(i).equalsIgnoreCase(String.valueOf(row.isEnabled()))) {
                                    filterList.add(row);
                                    break;
                                }
                            }
                        }
                        if (filterList.isEmpty()) {
                            filterResults.values = filterList;
                            return filterResults;
                        }
                    }

                    // Subject values are compared with getTitle, status values below with
                    // getBadge, and allocator values with getImageUrl, each ignoring case.
                    if (subjectFilters.size() > 0) {
                        ArrayList<CourseItem> tempList;
                        if (filterList.size() > 0) {
                            tempList = filterList;
                        } else {
                            tempList = allItems;
                        }
                        filterList = new ArrayList<>();
                        for (CourseItem row : tempList) {
                            for (int i = 0; i < subjectFilters.size(); i++) {
                                if (subjectFilters.get(i).equalsIgnoreCase(row.getTitle())) {
                                    filterList.add(row);
                                    break;
                                }
                            }
                        }
                        if (filterList.isEmpty()) {
                            filterResults.values = filterList;
                            return filterResults;
                        }
                    }
                    if (statusFilters.size() > 0) {

                        ArrayList<CourseItem> tempList;
                        if (filterList.size() > 0) {
                            tempList = filterList;
                        } else {
                            tempList = allItems;
                        }
                        filterList = new ArrayList<>();
                        for (CourseItem row : tempList) {
                            for (int i = 0; i < statusFilters.size(); i++) {
                                if (statusFilters.get(i).equalsIgnoreCase(row.getBadge())) {
                                    filterList.add(row);
                                    AppLogger.logInfo("Is Status NUll: " + statusFilters.get(i) + " == " + row.getBadge());
                                    break;
                                }
                            }
                        }
                        if (filterList.isEmpty()) {
                            filterResults.values = filterList;
                            return filterResults;
                        }
                    }
                    if (allocatorFilters.size() > 0) {
                        ArrayList<CourseItem> tempList;
                        if (filterList.size() > 0) {
                            tempList = filterList;
                        } else {
                            tempList = allItems;
                        }
                        filterList = new ArrayList<>();
                        for (CourseItem row : tempList) {
                            for (int i = 0; i < allocatorFilters.size(); i++) {
                                if (allocatorFilters.get(i).equalsIgnoreCase(row.getImageUrl())) {
                                    filterList.add(row);
                                    break;
                                }
                            }
                        }
                        if (filterList.isEmpty()) {
                            filterResults.values = filterList;
                            return filterResults;
                        }
                    }

                    // When activeFilters does not hold exactly seven entries, each entry is read
                    // as a date. A row stays if TimeStamps.daysBetweenLongDates returns 0 for its
                    // getAuthor or getCode value against any entry. An empty result here is not
                    // returned early; it reaches the same final assignment.
                    if (currSize != 7) {
                        ArrayList<CourseItem> tempList;
                        if (filterList.size() > 0) {
                            tempList = filterList;
                        } else {
                            tempList = allItems;
                        }
                        filterList = new ArrayList<>();
                        for (CourseItem row : tempList) {
                            String createdAt = row.getAuthor();
                            String updatedAt = row.getCode();

                            int i = 0;
                            for (; i < currSize; i++) {
                                String date = activeFilters.get(i);
                                if (TimeStamps.daysBetweenLongDates(date, createdAt) == 0 || TimeStamps.daysBetweenLongDates(date, updatedAt) == 0) {
                                    filterList.add(row);
                                    break;
                                }
                            }
                        }
                    }
                }
                filterResults.values = filterList;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, and items becomes the result list itself. The
                // broadcasts let a receiver show or hide an empty state.
                items = (ArrayList<CourseItem>) results.values;
                notifyDataSetChanged();
                if (items.size() == 0) {
                    context.sendBroadcast(new Intent("NO_DATA"));
                } else {
                    context.sendBroadcast(new Intent("DATA"));
                }
            }
        };
    }

    /**
     * The listeners are set once per holder and look up the row by getAdapterPosition on each tap,
     * so they act on the item bound at tap time, not at creation.
     */
    class LearningParameterViewHolder extends RecyclerView.ViewHolder {

        LearningParameterCardBinding binding;

        public LearningParameterViewHolder(View itemView) {
            super(itemView);
            binding = LearningParameterCardBinding.bind(itemView);
            // The header and the arrow both toggle the expandable layout. The arrow turns to 180
            // when opening and back to 0 when closing.
            binding.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.expandableLayout.isExpanded()) {
                        binding.expandableLayout.collapse();
                        ViewAnimations.rotateView(binding.expandArrow, 0, 600);
                    } else {
                        binding.expandableLayout.expand();
                        ViewAnimations.rotateView(binding.expandArrow, 180, 600);
                    }
                }
            });
            binding.expandArrow.setImageResource(R.drawable.ic_arrow_drop_down);
            binding.expandArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.expandableLayout.isExpanded()) {
                        ViewAnimations.rotateView(binding.expandArrow, 0, 600);
                        binding.expandableLayout.collapse();
                    } else {
                        ViewAnimations.rotateView(binding.expandArrow, 180, 600);
                        binding.expandableLayout.expand();
                    }
                }
            });

            binding.submissionTypeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the tapped item's label, subtitle, order as text, title, selection
                    // and footer. The icon is clickable only when bindItem saw isEnabled true.
                    listener.onDetailsUpdated(items.get(getAdapterPosition()).getLabel(),items.get(getAdapterPosition()).getSubtitle(), ""+ items.get(getAdapterPosition()).getOrder(),items.get(getAdapterPosition()).getTitle(),items.get(getAdapterPosition()).isSelected(), items.get(getAdapterPosition()).getFooter());
                }
            });

            binding.costView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // costView and imageView pass the item and its position to onItemAdded and
                    // onItemRemoved, while actionButton passes subtitle and order.
                    listener.onItemAdded(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseItem item = items.get(getAdapterPosition());
                    listener.onPairReady(item.getSubtitle(), String.valueOf(item.getOrder()));
                }
            });
            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseItem item = items.get(getAdapterPosition());
                    listener.onItemRemoved(item, getAdapterPosition());
                }
            });


        }
    }
}
