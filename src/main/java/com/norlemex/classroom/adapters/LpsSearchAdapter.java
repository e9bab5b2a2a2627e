/*
 * Shows a list of MentorDetail cards and narrows it by the filter selections passed to
 * applyFilters. applyFilters first restores the full list through resetFilters. Then, for each
 * EvaluationFilterType that has selected values, it keeps only the mentors whose field for that
 * type contains one of the values, and each pass works on the previous pass's result. The result
 * is copied into displayedLps, and updateEmptyView tells the ValueCallback whether to hide or show
 * the empty view before the list redraws. setSearchUpdateListener must be called before any filter
 * or reset, and setCardClickListener before a card is tapped, because both listeners go through
 * throwNpe when null.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.LearningPlanItemBaseBinding;
import com.norlemex.classroom.listeners.GenericActionCallback;
import com.norlemex.classroom.listeners.ValueCallback;
import com.norlemex.classroom.model.EvaluationFilterType;
import com.norlemex.classroom.model.MentorDetail;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class LpsSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read once at construction; applySubmissionType branches on it.
     */
    private final int sdkVersion;
    /**
     * Private copy of the starting list; resetFilters restores from it.
     */
    private ArrayList<MentorDetail> allLps;
    /**
     * Starts as the same list that was passed in, so the first resetFilters clears and refills the
     * caller's list in place. refreshDisplayedList later replaces it with a fresh copy.
     */
    private ArrayList<MentorDetail> displayedLps;

    private GenericActionCallback cardClickListener;
    private ValueCallback searchUpdateListener;

    /**
     * Source for the first filter pass; every later pass reads filteredLps instead.
     */
    private final ArrayList<MentorDetail> originalLps;
    private ArrayList<MentorDetail> filteredLps;
    /**
     * Holds the values of the filter type being applied; rebuilt for each type.
     */
    private HashSet<String> selectedFilterValues;

    /**
     * Set once any pass keeps at least one mentor; refreshDisplayedList empties the result when it
     * stays false.
     */
    private boolean hasMatches;
    /**
     * True after the first applyFilter pass within one applyFilters call.
     */
    private boolean filtersApplied;

    public LpsSearchAdapter(Context context, ArrayList<MentorDetail> searchedLpsList) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(searchedLpsList, "searchedLpsList");
        this.originalLps = searchedLpsList;

        displayedLps = searchedLpsList;
        this.context = context;
        allLps = new ArrayList<>();
        filteredLps = new ArrayList<>();
        sdkVersion = android.os.Build.VERSION.SDK_INT;

        this.context = context;
        this.allLps.addAll(searchedLpsList);
    }


    /**
     * BATCH reads the first name, SUBJECT the city, SECTION the college and TOPIC the LinkedIn
     * field. If the chosen getter returns null, the Intrinsics check throws.
     */
    private final String getTextForType(MentorDetail mentor, EvaluationFilterType filterType) {

        String textValue;
        switch (filterType) {
            case BATCH:
                textValue = mentor.getFirstName();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textValue, "evaluationStudentListPojo.batchName");
                break;
            case SUBJECT:
                textValue = mentor.getCity();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textValue, "evaluationStudentListPojo.subjectName");
                break;
            case SECTION:
                textValue = mentor.getCollege();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textValue, "evaluationStudentListPojo.sectionName");
                break;
            case TOPIC:
                textValue = mentor.getLinkedin();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textValue, "evaluationStudentListPojo.topic");
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return textValue;
    }

    /**
     * Null or empty input gives an empty list, and an entry whose text for the type is empty is
     * never kept. Example: with values {"A1"}, a mentor whose field is "Batch A1" is kept and one
     * with "B2" is dropped.
     */
    private final ArrayList<MentorDetail> filterList(ArrayList<MentorDetail> list, EvaluationFilterType filterType,
                                                     java.util.HashSet<String> selectedValues) {
        ArrayList<MentorDetail> filteredList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (MentorDetail evaluationStudentListPojo : list) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(evaluationStudentListPojo, "evaluationStudentListPojo");
                String textValue = getTextForType(evaluationStudentListPojo, filterType);
                if (!TextUtils.isEmpty(textValue) && matchesAnyFilter(textValue, selectedValues)) {
                    filteredList.add(evaluationStudentListPojo);
                    if (!this.hasMatches) {
                        this.hasMatches = true;
                    }
                }
            }
        }
        return filteredList;
    }

    /**
     * Tints the indicator drawable with the color through SRC_IN, and gives the label the same
     * color and the type's string.
     */
    private final void applyTypeColorAndLabel(SearchViewHolder holder, int colorId, int stringId) {
        Drawable lpTypeIcon = context.getResources().getDrawable(
                R.drawable.lp_card_selection_line_indicator_color);
        lpTypeIcon.setColorFilter(ResourceUtils.getColor(colorId), PorterDuff.Mode.SRC_IN);
        View lpTypeColorView = holder.getCardBinding().viewLpTypeColor;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lpTypeColorView, "holder.cardBinding!!.viewLpTypeColor");
        lpTypeColorView.setBackground(lpTypeIcon);
        TextView lpNameText = holder.getCardBinding().txtLpName;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lpNameText, "holder.cardBinding!!.txtLpName");
        lpNameText.setText(ResourceUtils.getString(stringId));
        holder.getCardBinding().txtLpName.setTextColor(ResourceUtils.getColor(colorId));
    }

    /**
     * Both branches set the same icon and text; only the way the drawable is loaded differs.
     */
    private final void applySubmissionType(SearchViewHolder holder, int iconId, String textValue) {
        if (sdkVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ImageView submissionTypeIcon = holder.getCardBinding().imgSubmissionTypeIcon;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(submissionTypeIcon, "holder.cardBinding!!.imgSubmissionTypeIcon");
            submissionTypeIcon.setBackground(ResourceUtils.getDrawable(iconId));
            TextView submissionTypeText = holder.getCardBinding().submissionTypeValueText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(submissionTypeText, "holder.cardBinding!!.txtSubmissionTypeValue");
            submissionTypeText.setText(textValue);
        } else {
            // Older platforms need the compat loader for vector icons
            Drawable typeIcon =
                    androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(context.getResources(), iconId, null);
            ImageView submissionTypeIcon = holder.getCardBinding().imgSubmissionTypeIcon;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(submissionTypeIcon, "holder.cardBinding!!.imgSubmissionTypeIcon");
            submissionTypeIcon.setBackground(typeIcon);
            TextView submissionTypeText = holder.getCardBinding().submissionTypeValueText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(submissionTypeText, "holder.cardBinding!!.txtSubmissionTypeValue");
            submissionTypeText.setText(textValue);
        }
    }


    // Each filter narrows the previous result; once a filter leaves nothing, the chain stops.
    private final boolean applyFilter(HashSet<String> selectedValues, EvaluationFilterType filterType) {
        // Example: if BATCH kept no one, the SUBJECT pass returns false here and applyFilters
        // stops looping.
        if (filtersApplied && filteredLps.size() <= 0) {
            return false;
        }

        ArrayList<MentorDetail> list;
        // The first pass reads originalLps and each later pass narrows filteredLps. Example: from
        // 10 mentors, BATCH keeps 4, and SUBJECT then keeps 1 of those 4.
        if (filteredLps.size() > 0 || filtersApplied) {
            list = filteredLps;
        } else {
            list = originalLps;
        }

        filteredLps = filterList(list, filterType, selectedValues);
        if (!filtersApplied) {
            filtersApplied = true;
        }
        return true;
    }

    /**
     * Copies into a new list so displayedLps stops sharing any list passed in. With no match in
     * any pass, nothing is displayed.
     */
    private final void refreshDisplayedList() {
        if (!hasMatches) {
            filteredLps = new ArrayList<>();
        }
        displayedLps = new ArrayList<>(filteredLps);
        updateEmptyView();
    }

    // Reports View.GONE while there are results and View.VISIBLE when the list is empty.
    private final void updateEmptyView() {
        // A null list counts as empty and shows the empty view.
        if (displayedLps != null) {
            if (displayedLps.size() > 0) {
                ValueCallback listener = searchUpdateListener;
                // Each branch throws a NullPointerException through throwNpe when no search
                // listener is set.
                if (listener == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                listener.onValueChanged(View.GONE);
            } else {
                ValueCallback listener = searchUpdateListener;
                if (listener == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                listener.onValueChanged(View.VISIBLE);
            }
        } else {
            ValueCallback listener = searchUpdateListener;
            if (listener == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            listener.onValueChanged(View.VISIBLE);
        }

        // Redraws the whole list, since filtering can change any row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return displayedLps != null ? displayedLps.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder returns only SearchViewHolder.
        bindItem((SearchViewHolder) holder, position);
    }


    public static final class SearchViewHolder extends RecyclerView.ViewHolder {

        private LearningPlanItemBaseBinding cardBinding;

        public final LearningPlanItemBaseBinding getCardBinding() {
            return this.cardBinding;
        }


        public SearchViewHolder(View itemview) {
            super(itemview);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemview, "itemView");
            // DataBindingUtil.bind attaches the generated binding to the inflated card; every bind
            // helper reaches its views through it.
            this.cardBinding = (LearningPlanItemBaseBinding) androidx.databinding.DataBindingUtil.bind(itemview);
        }
    }


    public void bindItem(final SearchViewHolder holder, final int position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Reads displayedLps, so rows follow the current filter result.
        final MentorDetail mentor = this.displayedLps.get(position);
        String countryDetail = mentor.getCountry();
        // The country field carries the learning-plan type and is compared without regard to case.
        // A value matching none of the five leaves the indicator and label as the holder's earlier
        // bind set them.
        if (kotlin.text.StringsKt.equals(countryDetail, "assignment", true)) {
            applyTypeColorAndLabel(holder, R.color.colorAssignment, R.string.assignment);
        } else if (kotlin.text.StringsKt.equals(countryDetail, "case_study", true)) {
            applyTypeColorAndLabel(holder, R.color.colorCaseStudy, R.string.caseStudy);
        } else if (kotlin.text.StringsKt.equals(countryDetail, "viva", true)) {
            applyTypeColorAndLabel(holder, R.color.colorViva, R.string.viva);
        } else if (kotlin.text.StringsKt.equals(countryDetail, "pre_reading", true)) {
            applyTypeColorAndLabel(holder, R.color.colorPreReading, R.string.preReading);
        } else if (kotlin.text.StringsKt.equals(countryDetail, "presentation", true)) {
            applyTypeColorAndLabel(holder, R.color.colorPresentation, R.string.presentation);
        }

        // Verified mentors get the group icon and label; all others get the individual ones.
        boolean isVerified = mentor.isVerified();
        int iconId;
        String textValue;
        if (isVerified) {
            iconId = R.drawable.ic_icon_group_color;
            textValue = ResourceUtils.getString(R.string.group);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textValue, "ResourceUtils.getString(R.string.group)");
        } else {
            iconId = R.drawable.ic_icon_individual_color;
            textValue = ResourceUtils.getString(R.string.individual);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textValue, "ResourceUtils.getString(R.string.individual)");
        }

        applySubmissionType(holder, iconId, textValue);
        holder.getCardBinding().getRoot().setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The listener is read at click time, but position is the one captured at bind.
                GenericActionCallback listener = LpsSearchAdapter.this.cardClickListener;
                if (listener == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }

                listener.onItemAction(mentor, position);
            }
        });
        String subjectName = mentor.getCity();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subjectName, "lpsPojo.subjectName");
        // Builds "city (state)", dropping the bracket part when the state is empty and giving ""
        // when the city is empty. Example: city "Math" with state "M101" gives "Math (M101)".
        String subjectNameOrCodeLabel = subjectName.length() == 0 ? "" : mentor.getCity() + (mentor.getState().length() == 0 ? "" : " (" + mentor.getState() + ")");
        TextView localTextView = holder.getCardBinding().subjectNameText;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(localTextView, "holder.cardBinding!!.txtSubjectNameOrCode");
        localTextView.setText(subjectNameOrCodeLabel);
        holder.getCardBinding().setLearningPlan(mentor);
    }


    public final void setCardClickListener(GenericActionCallback onCardClickListener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onCardClickListener, "onCardClickListener");
        this.cardClickListener = onCardClickListener;
    }

    public final void setSearchUpdateListener(ValueCallback updateUIAfterSearch) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(updateUIAfterSearch, "updateUIAfterSearch");
        this.searchUpdateListener = updateUIAfterSearch;
    }

    public final void applyFilters(HashMap<EvaluationFilterType, ArrayList<String>> filterMap) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filterMap, "filterMap");

        // Clears results left from an earlier call before the new chain starts.
        if (filteredLps.size() > 0) {
            filteredLps.clear();
        }
        hasMatches = false;
        filtersApplied = false;
        // Restores the full list and notifies the listener, so an empty filterMap leaves every
        // mentor shown.
        resetFilters();

        // Types are visited in enum constant order, which decides which field narrows first. The
        // final set is the same in any order, since each pass keeps a subset.
        EvaluationFilterType[] collectionFilter = EvaluationFilterType.class.getEnumConstants();
        for (EvaluationFilterType evaluationStudantFilter : collectionFilter) {
            ArrayList<String> selectedFilterList = null;
            if (filterMap.containsKey(evaluationStudantFilter)) {
                selectedFilterList = filterMap.get(evaluationStudantFilter);
            }
            // A type missing from the map, or with an empty list, is skipped rather than treated
            // as matching nothing.
            if (selectedFilterList != null && selectedFilterList.size() > 0) {
                this.selectedFilterValues = new HashSet<>(selectedFilterList);
                HashSet<String> filterValues = this.selectedFilterValues;
                if (filterValues == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }

                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(evaluationStudantFilter, "evaluationStudantFilter");
                // A false return means an earlier pass left nothing, and no later type can add
                // rows back.
                if (!applyFilter(filterValues, evaluationStudantFilter)) {
                    break;
                }
            }
        }
        // No type had values, so the full list set by resetFilters stays on screen.
        if (!filtersApplied) {
            return;
        }
        refreshDisplayedList();
    }


    /**
     * Case-sensitive substring test: returns true as soon as any selected value occurs inside
     * value, and false for an empty set.
     */
    public final boolean matchesAnyFilter(String value, HashSet<String> list) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "value");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "list");

        for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
            if (kotlin.text.StringsKt.contains(value, iterator.next(), false)) {
                return true;
            }
        }
        return false;
    }


    public SearchViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so the layout_ attributes on the layout root are not applied.
        View view = inflater.inflate(R.layout.card_faculty_late_submission, null, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new SearchViewHolder(view);
    }

    /**
     * Can also be called alone to clear the filters; it calls updateEmptyView, so the search
     * listener must already be set.
     */
    public final void resetFilters() {
        hasMatches = false;
        filtersApplied = false;
        displayedLps.clear();
        displayedLps.addAll(allLps);
        updateEmptyView();
    }
}
