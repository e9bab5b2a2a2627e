/*
 * Lists evaluation summary cards with a pagination loader row, filtering, and tap handling that
 * passes an item and an action code to a StudentCallback. allItems is the full data and the filter
 * source, while displayedItems is what RecyclerView shows. Both start as the same list and stay
 * shared until setItems or a filter result replaces displayedItems. MentorDetail's text fields are
 * reused: country holds a numeric type code, lastName, email, department, designation, title and
 * phone hold counts, rating the status, city the subject, and isVerified the group flag. Filter
 * results are published asynchronously and announced with "DATA" or "NO_DATA" broadcasts.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardEvaluationLpBinding;
import com.norlemex.classroom.databinding.PaginationLoaderBaseBinding;
import com.norlemex.classroom.listeners.StudentCallback;
import com.norlemex.classroom.model.MentorDetail;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ViewAnimations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class EvaluationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final int viewTypeItem = 0;
    private final int viewTypeLoader = 1;
    private int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * loaderShown makes the last row render as the loader; loadingMore shows a button on that row
     * in place of the progress bar.
     */
    private boolean loaderShown = false, loadingMore = false;
    private ArrayList<MentorDetail> allItems;
    private ArrayList<MentorDetail> displayedItems;
    private Context context;
    private StudentCallback listener;
    /**
     * Filter values per category, filled by applyFilters; performFiltering reads all four, so
     * applyFilters must run before the filter is used.
     */
    private ArrayList<String> lpTypeFilters;
    private ArrayList<String> submissionFilters;
    private ArrayList<String> subjectFilters;
    private ArrayList<String> statusFilters;


    /**
     * One list object backs both allItems and displayedItems until one is reassigned, so until
     * then items added through addItem or appendItems also appear among the displayed rows.
     */
    public EvaluationListAdapter(Context mContext, ArrayList<MentorDetail> preEvaluationList, StudentCallback listener) {
        this.context = mContext;
        this.allItems = preEvaluationList;
        this.listener = listener;
        this.displayedItems = preEvaluationList;
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder that addLoader appends sits at the end, so only the last position is
        // checked, and only while loaderShown is true.
        return (position == getItemCount() - 1 && loaderShown) ? viewTypeLoader : viewTypeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_student_lp_evaluation, parent, false);
            return new EvaluationViewHolder(view);
        } else if (viewType == viewTypeLoader) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pagination_loader, parent, false);
            return new PaginationLoaderViewHolder(view);
        }
        // Not reached with the two view types getItemViewType returns.
        return null;
    }

    /**
     * Stores counts from a Bundle on the mentor at a displayed position, reusing its text fields.
     * "EvaluationDoneCount" goes to lastName, key "1" to email, key "2" to department and
     * "LateSubmissionCount" to designation. title gets submitted plus late minus done, and missing
     * keys count as 0. For example, 10 submitted, 2 late and 5 done give title "7". No notify
     * happens here, so the caller must refresh the row.
     */
    public void updateEvaluationCounts(int position, Bundle args) {

        int doneCount = 0;
        MentorDetail mentor = displayedItems.get(position);
        try {
            // Mentors absent from allItems are left unchanged; exceptions inside this block are
            // logged and swallowed.
            if (allItems.contains(mentor)) {
                int index = allItems.indexOf(mentor);
                doneCount = args.getInt("EvaluationDoneCount", 0);
                int submissionPendingCount = args.getInt("1", 0);
                int submittedCount = args.getInt("2", 0);
                int lateCount = args.getInt("LateSubmissionCount", 0);

                mentor.setLastName(String.valueOf(doneCount));
                mentor.setEmail(String.valueOf(submissionPendingCount));
                mentor.setDepartment(String.valueOf(submittedCount));
                mentor.setDesignation(String.valueOf(lateCount));
                mentor.setTitle(String.valueOf(submittedCount+lateCount-doneCount));

                // Both lists are written back; when they are the same list this sets the same slot
                // twice.
                allItems.set(index, mentor);
                displayedItems.set(position, mentor);

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // An item row gets the card. A loader row shows the load-more button only while
        // loadingMore is set; otherwise the final branch, which can only receive a loader holder,
        // hides the button.
        if (holder instanceof EvaluationViewHolder) {

            MentorDetail item = displayedItems.get(position);
            ((EvaluationViewHolder) holder).binding.setEvaluationLpItem(item);

            // The type code is parsed from country on each check; values 1 to 5 each pick one
            // color and label through applyLabel.
            if (Integer.parseInt(item.getCountry()) == 1)
                applyLabel(((EvaluationViewHolder) holder), R.color.colorAssignment, R.string.assignment);

            if (Integer.parseInt(item.getCountry()) == 2)
                applyLabel(((EvaluationViewHolder) holder), R.color.colorCaseStudy, R.string.caseStudy);

            if (Integer.parseInt(item.getCountry()) == 3)
                applyLabel(((EvaluationViewHolder) holder), R.color.colorViva, R.string.viva);

            if (Integer.parseInt(item.getCountry()) == 4)
                applyLabel(((EvaluationViewHolder) holder), R.color.colorPreReading, R.string.preReading);

            if (Integer.parseInt(item.getCountry()) == 5)
                applyLabel(((EvaluationViewHolder) holder), R.color.colorPresentation, R.string.presentation);


            // A recycled card may still be expanded from another item, so it is collapsed and the
            // arrow reset with a zero-length rotation.
            if (((EvaluationViewHolder) holder).binding.expandableLayout.isExpanded()) {
                ViewAnimations.rotateView(((EvaluationViewHolder) holder).binding.expandArrow, 0, 0);
                ((EvaluationViewHolder) holder).binding.expandableLayout.collapse();

            }
            // isVerified false gives an individual card and true a group card; the submission
            // filter compares against the same flag as "true" or "false".
            if (!item.isVerified())
                applyIcon(((EvaluationViewHolder) holder), R.drawable.ic_icon_individual_color, ResourceUtils.getString(R.string.individual));
            else
                applyIcon(((EvaluationViewHolder) holder), R.drawable.ic_icon_group_color, ResourceUtils.getString(R.string.group));


            // INVISIBLE keeps the badge's space, so the card layout does not shift between
            // completed and other statuses.
            if (item.getRating().equalsIgnoreCase(ResourceUtils.getString(R.string.lpCompleted))) {
                ((EvaluationViewHolder) holder).binding.completedBadge.setVisibility(View.VISIBLE);
            } else {
                ((EvaluationViewHolder) holder).binding.completedBadge.setVisibility(View.INVISIBLE);
            }


        } else if (holder instanceof PaginationLoaderViewHolder && this.loadingMore) {
            // The button carries the placeholder item as its tag. A tap reports it with code 21
            // and position 0 and clears loadingMore without rebinding the row.
            final PaginationLoaderViewHolder loaderViewHolder = ((PaginationLoaderViewHolder) holder);
            loaderViewHolder.binding.progressBar.setVisibility(View.GONE);
            loaderViewHolder.binding.button.setVisibility(View.VISIBLE);
            loaderViewHolder.binding.button.setTag(displayedItems.get(position));
            loaderViewHolder.binding.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onScheduleSelected((MentorDetail) v.getTag(), 21, 0);
                    loadingMore = false;
                }
            });
        } else {
            ((PaginationLoaderViewHolder) holder).binding.button.setVisibility(View.GONE);
        }

    }

    private void applyLabel(EvaluationViewHolder viewHolder, int labelColor, int labelTextRes) {
        Drawable label = context.getResources().getDrawable(R.drawable.lp_card_selection_line_indicator_color);
        // SRC_IN keeps the indicator drawable's shape and fills it with the type color.
        label.setColorFilter(ResourceUtils.getColor(labelColor), PorterDuff.Mode.SRC_IN);
        viewHolder.binding.lpTypeIndicator.setBackground(label);
        viewHolder.binding.lpTypeLabel.setText(ResourceUtils.getString(labelTextRes));
        viewHolder.binding.lpTypeLabel.setTextColor(ResourceUtils.getColor(labelColor));
    }


    private void applyIcon(EvaluationViewHolder viewHolder, int iconRes, String iconText) {
        // Below Lollipop, vector drawables have to be inflated through VectorDrawableCompat; newer
        // versions load them directly.
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
            viewHolder.binding.groupTypeIcon.setBackground(ResourceUtils.getDrawable(iconRes));
        else
            viewHolder.binding.groupTypeIcon.setBackground(androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(context.getResources(), iconRes, null));

        viewHolder.binding.groupTypeText.setText(iconText);

    }

    /**
     * The insertion is announced at allItems' last index, which matches the displayed rows only
     * while displayedItems is the same list.
     */
    public void addItem(MentorDetail item) {
        allItems.add(item);
        notifyItemInserted(allItems.size() - 1);
    }

    /**
     * Replaces only what is displayed; allItems, and so later filtering, still use the full list.
     */
    public void setItems(ArrayList<MentorDetail> preEvaluationList) {
        displayedItems = preEvaluationList;
        notifyDataSetChanged();
    }

    /**
     * Each call resets all four categories to empty, so a category missing from the map is
     * cleared. Keys other than the four below are ignored, and the text handed to the filter at
     * the end is not used by performFiltering.
     */
    public void applyFilters(HashMap<String, ArrayList<String>> filters) {

        Set<String> keys = filters.keySet();

        lpTypeFilters = new ArrayList<>();
        submissionFilters = new ArrayList<>();
        subjectFilters = new ArrayList<>();
        statusFilters = new ArrayList<>();


        for (String key : keys) {
            ArrayList<String> keyCategories = filters.get(key);
            switch (key) {
                case "type_of_lp/":
                    lpTypeFilters = keyCategories;
                    break;
                case "submission/":
                    submissionFilters = keyCategories;
                    break;
                case "subject/":
                    subjectFilters = keyCategories;
                    break;
                case "status":
                    statusFilters = keyCategories;
                    break;
            }
        }
        // Filter runs performFiltering on a worker thread and publishResults on the main thread,
        // so displayedItems changes after this call returns.
        getFilter().filter(ResourceUtils.getString(R.string.filter));
    }

    /**
     * notifyDataSetChanged rebinds the loader row so its button appears or hides.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        notifyDataSetChanged();
    }

    /**
     * Neither this nor replaceItems notifies RecyclerView; the caller refreshes, or uses
     * replaceItemsAndRefresh.
     */
    public void appendItems(ArrayList<MentorDetail> appendedItem) {
        allItems.addAll(appendedItem);
    }

    public void replaceItems(ArrayList<MentorDetail> newItems) {
        allItems.clear();
        allItems.addAll(newItems);
    }

    public ArrayList<MentorDetail> getDisplayedItems() {
        return displayedItems;
    }


    /**
     * Keeps the same allItems list object and swaps its contents, so a displayedItems still
     * sharing it shows the new items.
     */
    public void replaceItemsAndRefresh(ArrayList<MentorDetail> preEvaluationList) {
        allItems.clear();
        allItems.addAll(preEvaluationList);
        notifyDataSetChanged();
    }

    /**
     * A blank MentorDetail is appended as the loader row's placeholder, and loaderShown makes
     * getItemViewType treat that last row as the loader.
     */
    public void addLoader() {
        this.loaderShown = true;
        addItem(new MentorDetail());
    }

    /**
     * Falls back to allItems when nothing is displayed, so in that case the index refers to the
     * full list.
     */
    public MentorDetail getItem(int position) {
        return displayedItems.size() > 0 ? displayedItems.get(position) : allItems.get(position);
    }

    /**
     * Expects the loader placeholder to be the last entry of allItems, and announces the removal
     * at that index.
     */
    public void removeLoader() {
        this.loaderShown = false;

        int lastItem = allItems.size() - 1;
        MentorDetail mentorDetail = allItems.get(lastItem);
        if (mentorDetail != null) {
            allItems.remove(lastItem);
            notifyItemRemoved(lastItem);
        }
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                charSequence.toString();

                FilterResults filterResults = new FilterResults();

                ArrayList<MentorDetail> filteredList = new ArrayList<>();

                // With every category empty, the full list is returned as it is.
                boolean noFiltersSelected = lpTypeFilters.isEmpty() && submissionFilters.isEmpty() && subjectFilters.isEmpty() && statusFilters.isEmpty();

                if (!noFiltersSelected) {

                    // Categories narrow in a fixed order: type, submission, subject, status.
                    // Within a category any one match keeps an item, and an item must match every
                    // non-empty category. For example, with type ["1"] and a status value, ten
                    // items of which four are type 1 and two of those have that status leave two
                    // items.
                    if (lpTypeFilters.size() > 0) {
                        for (MentorDetail item : allItems) {
                            for (int k = 0; k < lpTypeFilters.size(); k++) {
                                // Substring test: the filter value only has to contain the item's
                                // type text, so a value "1,3" keeps both types 1 and 3.
                                if (lpTypeFilters.get(k).contains(String.valueOf(item.getCountry()))) {
                                    filteredList.add(item);
                                    break;
                                }
                            }
                        }

                        // An empty result returns at once because copyOrAll treats an empty list
                        // as nothing filtered yet and would restart the later categories from
                        // every item.
                        if (filteredList.isEmpty()) {
                            filterResults.values = filteredList;
                            return filterResults;
                        }
                    }

                    // If type filtering was skipped, copyOrAll supplies all items as this stage's
                    // input.
                    if (submissionFilters.size() > 0) {
                        ArrayList<MentorDetail> oldFilteredList = copyOrAll(filteredList);
                        filteredList = new ArrayList<MentorDetail>();
                        for (MentorDetail item : oldFilteredList) {
                            for (int k = 0; k < submissionFilters.size(); k++) {
                                // Submission values are compared, ignoring case, with the
                                // isVerified flag as text, "true" or "false".
                                if (submissionFilters.get(k).equalsIgnoreCase(String.valueOf(item.isVerified()))) {
                                    filteredList.add(item);
                                    break;
                                }
                            }
                        }
                        if (filteredList.isEmpty()) {
                            filterResults.values = filteredList;
                            return filterResults;
                        }
                    }

                    // Subject values are compared with each item's city, ignoring case.
                    if (subjectFilters.size() > 0) {
                        ArrayList<MentorDetail> oldFilteredList = copyOrAll(filteredList);
                        filteredList = new ArrayList<MentorDetail>();
                        for (MentorDetail item : oldFilteredList) {
                            for (int k = 0; k < subjectFilters.size(); k++) {
                                if (subjectFilters.get(k).equalsIgnoreCase(item.getCity())) {
                                    filteredList.add(item);
                                    break;
                                }
                            }
                        }
                        if (filteredList.isEmpty()) {
                            filterResults.values = filteredList;
                            return filterResults;
                        }
                    }

                    // Status values are compared with each item's rating, ignoring case; as the
                    // last stage it publishes an empty result as it is.
                    if (statusFilters.size() > 0) {
                        ArrayList<MentorDetail> oldFilteredList = copyOrAll(filteredList);
                        filteredList = new ArrayList<MentorDetail>();
                        for (MentorDetail item : oldFilteredList) {
                            for (int k = 0; k < statusFilters.size(); k++) {
                                if (statusFilters.get(k).equalsIgnoreCase(item.getRating())) {
                                    filteredList.add(item);
                                    break;
                                }
                            }
                        }
                    }

                } else {
                    // The result is the allItems object itself, not a copy, so after publishing
                    // the two lists are shared again.
                    filteredList = allItems;
                }

                filterResults.values = filteredList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                displayedItems = (ArrayList<MentorDetail>) filterResults.values;
                notifyDataSetChanged();
                // Sends an intent with action "NO_DATA" when nothing is left to show and "DATA"
                // otherwise, after the rows are refreshed.
                if (displayedItems.size() == 0) {
                    context.sendBroadcast(new Intent("NO_DATA"));
                } else {
                    context.sendBroadcast(new Intent("DATA"));
                }
            }
        };

    }

    // Copies the current result, or every item when nothing has been filtered yet
    private ArrayList<MentorDetail> copyOrAll(ArrayList<MentorDetail> filteredList) {
        // A new list is returned, so filling the next stage's result never changes allItems or the
        // earlier result.
        ArrayList<MentorDetail> notifierList = new ArrayList<>();
        notifierList.addAll(filteredList.size() <= 0 ? allItems : filteredList);
        return notifierList;
    }

    /**
     * Card holder: arrow taps expand or collapse the details, and all six count containers are
     * routed to onClick.
     */
    class EvaluationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardEvaluationLpBinding binding;

        public EvaluationViewHolder(View itemView) {
            super(itemView);

            binding = CardEvaluationLpBinding.bindDefault(itemView);

            // Rotates the arrow to 180 degrees over 600 while expanding and back to 0 while
            // collapsing; onBindViewHolder resets this state without animation.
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

            binding.lpAllocatedContainer.setOnClickListener(this);
            binding.lpSubmittedContainer.setOnClickListener(this);
            binding.lpPendingContainer.setOnClickListener(this);
            binding.lpLateSubmissionContainer.setOnClickListener(this);
            binding.lpCompletedContainer.setOnClickListener(this);
            binding.evaluationPendingContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getItem reads displayedItems, or allItems when nothing is displayed.
            MentorDetail item = getItem(getAdapterPosition());
            switch (v.getId()) {
                case R.id.lpAllocatedContainer:
                    // Each container calls onScheduleSelected with its own code only when its
                    // count, stored as text, parses above 0: phone gives 9, title 20, lastName 19,
                    // department 16, email 17 and designation 18. Otherwise onStringSelected
                    // receives the matching label text.
                    if (item.getPhone() != null && !item.getPhone().isEmpty() && Integer.parseInt(item.getPhone()) > 0)
                        listener.onScheduleSelected(item, 9, getAdapterPosition());
                    else
                        listener.onStringSelected(ResourceUtils.getString(R.string.allocated));
                    break;

                case R.id.evaluationPendingContainer:
                    if (item.getTitle() != null && !item.getTitle().isEmpty() && Integer.parseInt(item.getTitle()) > 0)
                        listener.onScheduleSelected(item, 20, getAdapterPosition());
                    else
                        listener.onStringSelected(ResourceUtils.getString(R.string.pendingEvalution));
                    break;

                case R.id.lpCompletedContainer:
                    if (item.getLastName() != null && !item.getLastName().isEmpty() && Integer.parseInt(item.getLastName()) > 0)
                        listener.onScheduleSelected(item, 19, getAdapterPosition());
                    else
                        listener.onStringSelected(ResourceUtils.getString(R.string.completed_evolution));
                    break;
                case R.id.lpSubmittedContainer:
                    if (item.getDepartment() != null && !item.getDepartment().isEmpty() && Integer.parseInt(item.getDepartment()) > 0)
                        listener.onScheduleSelected(item, 16, getAdapterPosition());
                    else
                        listener.onStringSelected(ResourceUtils.getString(R.string.submitted));
                    break;

                case R.id.lpPendingContainer:
                    if (item.getEmail() != null && !item.getEmail().isEmpty() && Integer.parseInt(item.getEmail()) > 0)
                        listener.onScheduleSelected(item, 17, getAdapterPosition());
                    else
                        listener.onStringSelected(ResourceUtils.getString(R.string.submissionPending));
                    break;

                case R.id.lpLateSubmissionContainer:
                    if (item.getDesignation() != null && !item.getDesignation().isEmpty() && Integer.parseInt(item.getDesignation()) > 0)
                        listener.onScheduleSelected(item, 18, getAdapterPosition());
                    else
                        listener.onStringSelected(ResourceUtils.getString(R.string.late_submission));
                    break;
            }

        }
    }

    /**
     * Holder for the loader row, which shows either a progress bar or a load-more button.
     */
    class PaginationLoaderViewHolder extends RecyclerView.ViewHolder {
        PaginationLoaderBaseBinding binding;

        public PaginationLoaderViewHolder(View view) {
            super(view);
            binding = PaginationLoaderBaseBinding.bindDefault(view);
        }
    }

}
