/*
 * Bottom sheet that lets the user pick values in up to five filter categories: status, section,
 * and allocation, submission and evaluation dates. newInstance or fromArguments puts a map from
 * category to options in the arguments; setupDialog inflates the layout, reads that map and builds
 * one expandable list per category, hiding any with fewer than two options. The lists report
 * changes to onIndexEntered, which keeps the running count shown on the apply button. applyFilters
 * gathers each list's selected strings under a fixed key and passes them, with the arguments
 * bundle and the count, to the listener. It then hides the sheet, and the sheet callback dismisses
 * the dialog.
 */
package com.norlemex.classroom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.FilterBinding2;
import com.norlemex.classroom.listeners.IndexEnterCallback;
import com.norlemex.classroom.listeners.MapBundleCallback;
import com.norlemex.classroom.model.EvaluationFilterType2;
import com.norlemex.classroom.model.TopicGroup;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluationStudentFilterDialog extends BottomSheetDialogFragment implements IndexEnterCallback {

    /**
     * Set in onAttach(Context) and used for inflating the layout and loading the list icon.
     */
    private Context context;
    private MapBundleCallback filterListener;
    private FilterBinding2 binding;
    /**
     * Assigned in setupDialog; applyFilters hides the sheet through it.
     */
    private BottomSheetBehavior behavior;

    private List<TopicGroup> sectionFilters;
    private List<TopicGroup> statusFilters;
    private List<TopicGroup> allocationDateFilters;
    private List<TopicGroup> submissionDateFilters;
    private List<TopicGroup> evaluationDateFilters;
    /**
     * The arguments bundle, handed back to the listener on each apply.
     */
    private Bundle savedBundle;

    /**
     * Hiding the sheet, by dragging it away or through applyFilters, leads to dismiss().
     */
    private BottomSheetBehavior.BottomSheetCallback behaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            switch (newState) {
                // Only the hidden state is acted on; dragging or expanding does nothing here.
                case BottomSheetBehavior.STATE_HIDDEN:
                    dismiss();
                    break;
            }
        }
    };
    /**
     * Replaced by the map from the arguments in setupDialog(Dialog, int).
     */
    private HashMap<EvaluationFilterType2, ArrayList<TopicGroup>> filterMap = new HashMap<>();

    /**
     * Starts the count at 0. setupDialog reads both keys, so a bundle given to fromArguments needs
     * the same keys.
     */
    public static EvaluationStudentFilterDialog newInstance(HashMap<EvaluationFilterType2, ArrayList<TopicGroup>> evaluationFilter) {
        EvaluationStudentFilterDialog evaluationStudentFilterDialog = new EvaluationStudentFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaluationFilter", evaluationFilter);
        bundle.putInt("TOTAL_FILTERS", 0);
        evaluationStudentFilterDialog.setArguments(bundle);
        return evaluationStudentFilterDialog;
    }

    /**
     * Holds one list per category under fixed keys such as "sectionList"; each apply overwrites
     * all five keys, and reset clears the map first.
     */
    private HashMap<String, ArrayList<String>> selectedFilters = new HashMap<>();

    private void setupFilterLists() {
        // Each call either fills a list from its category or hides it. setupClickListeners runs
        // last, so an exception in any earlier call, caught in setupDialog, leaves all three
        // buttons without listeners.
        setupOrHideFilter(binding.statusFilterList, R.string.status, statusFilters, R.string.search_subject_by_name_or_code, R.string.status);
        setupOrHideFilter(binding.sectionsFilterList, R.string.section_name, sectionFilters, R.string.search_subject_by_name_or_code, R.string.section_name);
        setupOrHideFilter(binding.allocatedDatesFilterList, R.string.allocation_date, allocationDateFilters, R.string.search_subject_by_name_or_code, R.string.allocation_date);
        setupOrHideFilter(binding.submissionDatesFilterList, R.string.submission_date, submissionDateFilters, R.string.search_subject_by_name_or_code, R.string.submission_date);
        setupOrHideFilter(binding.evaluationDatesFilterList, R.string.evaluation_date, evaluationDateFilters, R.string.search_subject_by_name_or_code, R.string.evaluation_date);
        setupClickListeners();
    }

    private void updateApplyButtonText() {
        // With a count of 3 the label reads the apply_filter text followed by "(3)"; a count of 0
        // or less adds nothing.
        binding.buttonApplyFilter.setText(ResourceUtils.getString(R.string.apply_filter) + (totalFilters > 0 ? "(" + totalFilters + ")" : ""));
    }

    private void setupClickListeners() {
        binding.btnBackToLp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the listener; the state-loss variant does not throw if
                // the activity has already saved its state.
                dismissAllowingStateLoss();
            }
        });

        binding.btnResetFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    resetFilters();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });

        binding.buttonApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFilters(true);
            }
        });
    }

    /**
     * Hiding the lists matters here: once they are gone, getSelectedFilters reports an empty list
     * for each, so the final applyFilters sends five empty lists and a count of 0 before hiding
     * the sheet.
     */
    private void resetFilters() {
        clearAndHideFilter(binding.statusFilterList);
        clearAndHideFilter(binding.sectionsFilterList);
        clearAndHideFilter(binding.allocatedDatesFilterList);
        clearAndHideFilter(binding.submissionDatesFilterList);
        clearAndHideFilter(binding.evaluationDatesFilterList);
        selectedFilters.clear();
        totalFilters = 0;
        updateApplyButtonText();
        applyFilters(true);
    }

    public static EvaluationStudentFilterDialog fromArguments(Bundle bundle) {
        EvaluationStudentFilterDialog instance = new EvaluationStudentFilterDialog();
        instance.setArguments(bundle);
        return instance;
    }


    /**
     * Returns a new empty list when the item is null or not visible, and otherwise whatever the
     * item reports as selected.
     */
    public ArrayList<String> getSelectedFilters(LPsFilterExpandableListItem filterItem) {
        ArrayList<String> selectedFilters = new ArrayList<>();
        if (filterItem != null && filterItem.getVisibility() == View.VISIBLE) {
            selectedFilters = filterItem.getSelectedFiltersList();
        }

        return selectedFilters;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        try {
            // context is the one stored by onAttach(Context). If it is still null, this line throws, the
            // catch runs, and nothing below is set up.
            binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.bottom_sheet_evaluation_student_list_filters, null, false);
            // Lets the window resize when the soft keyboard opens, for example over a list's
            // search field.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            View contentView = binding.getRoot();
            dialog.setContentView(contentView);
            // The content view's parent is the bottom sheet container, whose CoordinatorLayout
            // params carry the sheet behavior.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setBottomSheetCallback(behaviorCallback);
            }

            View parent = (View) contentView.getParent();
            parent.setFitsSystemWindows(true);
            this.behavior = BottomSheetBehavior.from(parent);
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenHeight = metrics.heightPixels;
            // Using the full screen height as the peek height makes the sheet open showing as much
            // of its content as fits, rather than a short peek.
            this.behavior.setPeekHeight(screenHeight);

            Bundle bundle = getArguments();
            if (bundle != null) {
                this.savedBundle = bundle;
                // If the key is absent, the map is null and the next line throws; the catch then
                // skips the filter lists and the buttons.
                filterMap = (HashMap<EvaluationFilterType2, ArrayList<TopicGroup>>) bundle.getSerializable("evaluationFilter");
                // A category missing from the map yields null, and setupOrHideFilter then hides
                // that list.
                sectionFilters = filterMap.get(EvaluationFilterType2.SECTION);
                statusFilters = filterMap.get(EvaluationFilterType2.STATUS);
                allocationDateFilters = filterMap.get(EvaluationFilterType2.ALLOCATION_DATE);
                submissionDateFilters = filterMap.get(EvaluationFilterType2.SUBMISSION_DATE);

                evaluationDateFilters = filterMap.get(EvaluationFilterType2.EVALUATION_DATE);
                // Restores the count carried in the arguments, or 0 when the key is missing.
                totalFilters = bundle.getInt("TOTAL_FILTERS", 0);


                updateApplyButtonText();
            }

            if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) layoutParams.getBehavior()).setBottomSheetCallback(behaviorCallback);
            }

            // Must run after the fields above are filled, since it reads them along with the
            // binding.
            setupFilterLists();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    public void setFilterListener(MapBundleCallback filterListener) {
        this.filterListener = filterListener;
    }

    public void setupFilterItem(LPsFilterExpandableListItem filterItem, int titleStringId, List<TopicGroup> filterCategories, int searchHintStringId, int nameStringId) {
        filterItem.applyStyle(ResourceUtils.getString(titleStringId), R.color.colorAccent, null);
        // Passing this as the IndexEnterCallback routes the item's count changes to
        // onIndexEntered.
        filterItem.setupListeners(getView(), this);
        filterItem.setItems(filterCategories, R.color.colorAccent);
        filterItem.applyStyle(ResourceUtils.getString(nameStringId).toLowerCase(), R.color.colorAccent, ContextCompat.getDrawable(context, R.drawable.subject_filter));
        filterItem.setSearchHint(ResourceUtils.getString(searchHintStringId));
        // When every option is already selected, for example 4 of 4, the item's own check state is
        // set as well.
        if (getSelectedFilters(filterItem).size() == filterCategories.size()) {
            filterItem.check();
        }
    }

    public void clearAndHideFilter(LPsFilterExpandableListItem filterItem) {
        try {
            if (filterItem != null) {
                // Only visible items that hold a list are refreshed and hidden. Any Throwable,
                // even an Error, is logged at info level and swallowed.
                if (filterItem.getVisibility() == View.VISIBLE && filterItem.getList() != null) {
                    filterItem.refresh();
                    filterItem.setVisibility(View.GONE);
                }
            }
        } catch (Throwable t) {
            AppLogger.logInfoMessage("EvaluationStudnet Fileter LPsFilterExpandableListItem is Null =" + t.getMessage());
        }
    }

    public void setupOrHideFilter(LPsFilterExpandableListItem filterItem, int titleStringId, List<TopicGroup> filterCategories, int searchHintStringId, int nameStringId) {
        // A category needs at least two options to be shown; null, empty and single-option
        // categories are hidden.
        if (filterCategories != null && filterCategories.size() > 1) {
            setupFilterItem(filterItem, titleStringId, filterCategories, searchHintStringId, nameStringId);
        } else {
            filterItem.setVisibility(View.GONE);
        }
    }

    /**
     * Running filter count. onIndexEntered adds whatever value each list reports, so a count of 2
     * followed by a report of 3 shows "(5)" on the button.
     */
    private int totalFilters = 0;

    @Override
    public void onIndexEntered(int index) {
        totalFilters += index;
        updateApplyButtonText();
    }

    public void applyFilters(boolean dismiss) {
        // Without a listener nothing is reported, but the sheet is still hidden when dismiss is
        // true.
        if (filterListener != null) {
            selectedFilters.put("sectionList", getSelectedFilters(binding.sectionsFilterList));
            selectedFilters.put("statusList", getSelectedFilters(binding.statusFilterList));
            selectedFilters.put("allocationDateList", getSelectedFilters(binding.allocatedDatesFilterList));
            selectedFilters.put("submissionDateList", getSelectedFilters(binding.submissionDatesFilterList));
            selectedFilters.put("evaluationDateList", getSelectedFilters(binding.evaluationDatesFilterList));
            // The same map object is passed on every apply.
            filterListener.onMapBundle(selectedFilters, savedBundle, totalFilters);
        }
        // behavior is null if setupDialog(Dialog, int) threw before it was assigned.
        if (dismiss)
            this.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
