/*
 * Lets the user pick filters in a full-height bottom sheet and hands the result back through a
 * MapBundleCallback. The sheet has three expandable TopicGroup sections plus checkboxes for type
 * and submission. newInstance starts a fresh sheet, and fromBundle reopens one from the bundle
 * that applyFilters built, with "IS_FIRST" telling setupDialog whether to restore saved state.
 * setupDialog reads the arguments, then setUpFilterSections fills the sections, restores the
 * checkboxes and only then attaches listeners. selectedCount is shared by the checkbox listeners,
 * onIndexEntered and clearFilters and sets the count on the apply button.
 */
package com.norlemex.classroom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.FilterBinding;
import com.norlemex.classroom.listeners.IndexEnterCallback;
import com.norlemex.classroom.listeners.MapBundleCallback;
import com.norlemex.classroom.model.TopicGroup;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LpFilterBottomSheet extends BottomSheetDialogFragment implements IndexEnterCallback {

    private FilterBinding binding;
    /**
     * Set in onAttach and used by setupDialog to inflate the layout and load drawables, so it is
     * only valid after attach.
     */
    private Context context;
    MapBundleCallback filterListener;
    List<TopicGroup> subjectItems;
    List<TopicGroup> statusItems;
    List<TopicGroup> allocatedItems;
    /**
     * Type codes as decimal strings "1" to "5"; written by applyFilters and restored from
     * "LPS_TYPE".
     */
    private ArrayList<String> lpsTypes;
    /**
     * Holds "false" for the individual box and "true" for the group box; an empty list means
     * neither is checked.
     */
    private ArrayList<String> submissionTypes;
    /**
     * One entry per filter group under slash-ended keys, each holding that group's selected
     * values; replaced by a new map on apply and on reset.
     */
    HashMap<String, ArrayList<String>> filters = new HashMap<>();
    private boolean allSubjectsChecked = false;
    private boolean allStatusChecked = false;
    private boolean allAllocatedChecked = false;
    /**
     * Active selections shown on the apply button: each checkbox adds 1 when checked and takes 1
     * away when unchecked, and sections report their changes through onIndexEntered.
     */
    private int selectedCount = 0;

    /**
     * Each list must be an ArrayList of Parcelable items, or these casts throw ClassCastException.
     * IS_FIRST set to true makes setupDialog skip restoring checkbox state and the count.
     */
    public static LpFilterBottomSheet newInstance(List<TopicGroup> subjects,
                                                  List<TopicGroup> status, List<TopicGroup> allocatedItems) {
        LpFilterBottomSheet f = new LpFilterBottomSheet();

        Bundle args = new Bundle();
        args.putBoolean("IS_FIRST", true);
        args.putParcelableArrayList("SUBJECTS",
                (ArrayList<? extends Parcelable>) subjects);
        args.putParcelableArrayList("STATUS",
                (ArrayList<? extends Parcelable>) status);
        args.putParcelableArrayList("ALLOCATED",
                (ArrayList<? extends Parcelable>) allocatedItems);
        f.setArguments(args);
        return f;
    }

    /**
     * Dismisses the fragment once the sheet is swiped into the hidden state.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };
    private BottomSheetBehavior behavior;

    /**
     * Also hides the keyboard, which the section's search field may have opened.
     */
    private void collapseSection(LPsFilterExpandableListItem ref) {
        ref.collapse();
        AppUtils.hideKeyboard(getActivity());

    }

    /**
     * Each section gets its items, colour, title, icon and search setting, and is checked as a
     * whole when its saved all-checked flag is true.
     */
    private void setUpFilterSections() {
        try {
            binding.subjectsFilterList.setupListeners(getView(), this);
            binding.subjectsFilterList.setItems(subjectItems, R.color.colorAccent);
            binding.subjectsFilterList.applyStyle("Subjects", R.color.colorAccent, ContextCompat.getDrawable(context, R.drawable.subject_filter));
            binding.subjectsFilterList.setSearchHint(ResourceUtils.getString(R.string.search_subject_by_name_or_code));
            if (allSubjectsChecked) {
                binding.subjectsFilterList.check();
            }
            // When this section reports state 2 with progress below 1, the other two sections
            // collapse, so opening one section closes the others.
            binding.subjectsFilterList.setExpansionTracker((percentage, isOpening) -> {
                if (isOpening == 2 && percentage < 1.0f) {
                    collapseSection(binding.allocatedByFilterList);
                    collapseSection(binding.statusFilterList);
                }
            });

            binding.statusFilterList.setupListeners(getView(), this);
            binding.statusFilterList.setItems(statusItems, R.color.colorAbsent);
            binding.statusFilterList.applyStyle("Status", R.color.colorAbsent, ContextCompat.getDrawable(context, R.drawable.status_filter));
            // The status section has no search field.
            binding.statusFilterList.setSearchViewVisibility(View.GONE);
            if (allStatusChecked) {
                binding.statusFilterList.check();
            }
            binding.statusFilterList.setExpansionTracker((percentage, isOpening) -> {
                if (isOpening == 2 && percentage < 1.0f) {
                    collapseSection(binding.subjectsFilterList);
                    collapseSection(binding.allocatedByFilterList);
                }
            });

            binding.allocatedByFilterList.setupListeners(getView(), this);
            binding.allocatedByFilterList.setItems(allocatedItems, R.color.colorPrimaryLight);
            binding.allocatedByFilterList.applyStyle("Allocated By", R.color.colorPrimaryLight, ContextCompat.getDrawable(context, R.drawable.allocated_filter));
            binding.allocatedByFilterList.setSearchHint("Search By Name");
            if (allAllocatedChecked) {
                binding.allocatedByFilterList.check();
            }
            binding.allocatedByFilterList.setExpansionTracker((percentage, isOpening) -> {
                if (isOpening == 2 && percentage < 1.0f) {
                    collapseSection(binding.subjectsFilterList);
                    collapseSection(binding.statusFilterList);
                }
            });

            // Restore the type checkboxes from their saved numeric codes
            for (int i = 0; i < lpsTypes.size(); i++) {
                // Codes 1 to 5 map to cbAssignment, cbCaseStudy, cbViva, cbPreReading and
                // cbPresentation, the same mapping applyFilters writes. Other numbers are ignored.
                // A non-numeric entry throws, and the outer catch then skips the remaining setup.
                switch (Integer.parseInt(lpsTypes.get(i))) {

                    case 1:
                        binding.cbAssignment.setChecked(true);
                        break;

                    case 2:
                        binding.cbCaseStudy.setChecked(true);
                        break;

                    case 3:
                        binding.cbViva.setChecked(true);
                        break;

                    case 4:
                        binding.cbPreReading.setChecked(true);
                        break;

                    case 5:
                        binding.cbPresentation.setChecked(true);
                        break;
                }
            }
            // Mirrors applyFilters, where cbIndividual writes "false" and cbGroup writes "true".
            // Two entries mean both were checked. A single entry is routed by its boolean value,
            // and an empty list checks neither.
            if (submissionTypes.size() == 2) {
                binding.cbIndividual.setChecked(true);
                binding.cbGroup.setChecked(true);
            } else if (submissionTypes.size() == 1) {
                if (Boolean.parseBoolean(submissionTypes.get(0)))
                    binding.cbGroup.setChecked(true);
                else
                    binding.cbIndividual.setChecked(true);
            }

            // Listeners are attached only after the restore, so the setChecked calls above do not
            // change selectedCount, which setupDialog already took from "TOTAL_FILTERS".
            setUpClickListeners();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Wires the back, reset and apply buttons and one counter listener per checkbox. Each counter
     * listener changes selectedCount by one and refreshes the apply label.
     */
    private void setUpClickListeners() {
        binding.btnBackToLp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the sheet without applying anything, even if the fragment's state has
                // already been saved.
                dismissAllowingStateLoss();
            }
        });

        binding.btnResetFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    clearFilters();

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });

        binding.cbAssignment.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                ++selectedCount;
            } else {
                --selectedCount;
            }

            updateApplyButton();
        });

        binding.cbCaseStudy.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                ++selectedCount;
            } else {
                --selectedCount;
            }

            updateApplyButton();

        });

        binding.cbPresentation.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                ++selectedCount;
            } else {
                --selectedCount;
            }

            updateApplyButton();

        });

        binding.cbViva.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                ++selectedCount;
            } else {
                --selectedCount;
            }

            updateApplyButton();

        });

        binding.cbPreReading.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                ++selectedCount;
            } else {
                --selectedCount;
            }

            updateApplyButton();

        });

        binding.cbIndividual.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                ++selectedCount;
            } else {
                --selectedCount;
            }

            updateApplyButton();

        });

        binding.cbGroup.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                ++selectedCount;
            } else {
                --selectedCount;
            }

            updateApplyButton();

        });

        binding.buttonApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFilters();
            }
        });
    }

    /**
     * Example: a count of 3 shows the apply text followed by "(3)"; zero or a negative count shows
     * the plain text.
     */
    private void updateApplyButton() {

        if (selectedCount > 0) {
            binding.buttonApplyFilter.setText(ResourceUtils.getString(R.string.apply_filter) + "(" + selectedCount + ")");
        } else {
            binding.buttonApplyFilter.setText(ResourceUtils.getString(R.string.apply_filter));
        }
    }

    /**
     * Rebuilds every selection from the current views instead of from selectedCount. totalFilters
     * counts checked boxes plus the section items whose isExpanded() is true. Example: Assignment,
     * Viva and Group checked with two subjects selected gives lpsTypes ["1","3"], submissionTypes
     * ["true"] and totalFilters 5.
     */
    private void applyFilters() {

        try {

            // The fields are replaced so that they, and the bundle built below, hold exactly what
            // was applied.
            lpsTypes = new ArrayList<>();
            submissionTypes = new ArrayList<>();
            ArrayList<String> subjects = new ArrayList<>();
            ArrayList<String> status = new ArrayList<>();
            ArrayList<String> allocated = new ArrayList<>();
            List<TopicGroup> subjectItems1 = binding.subjectsFilterList.getList();
            List<TopicGroup> statusItems1 = binding.statusFilterList.getList();
            List<TopicGroup> allocatedItems1 = binding.allocatedByFilterList.getList();
            int totalFilters = 0;

            if (binding.cbAssignment.isChecked()) {
                lpsTypes.add(typeCode(1));
                ++totalFilters;
            }

            if (binding.cbPresentation.isChecked()) {
                lpsTypes.add(typeCode(5));
                ++totalFilters;
            }

            if (binding.cbCaseStudy.isChecked()) {
                lpsTypes.add(typeCode(2));
                ++totalFilters;
            }

            if (binding.cbViva.isChecked()) {
                lpsTypes.add(typeCode(3));
                ++totalFilters;
            }

            if (binding.cbPreReading.isChecked()) {
                lpsTypes.add(typeCode(4));
                ++totalFilters;
            }

            if (binding.cbIndividual.isChecked()) {
                submissionTypes.add("false");
                ++totalFilters;
            }

            if (binding.cbGroup.isChecked()) {
                submissionTypes.add("true");
                ++totalFilters;
            }

            for (int i = 0; i < subjectItems1.size(); i++) {
                if (subjectItems1.get(i).isExpanded()) {
                    subjects.add(subjectItems1.get(i).getGroupName());
                    ++totalFilters;
                }
            }

            for (int i = 0; i < statusItems1.size(); i++) {
                if (statusItems1.get(i).isExpanded()) {
                    status.add(statusItems1.get(i).getGroupName());
                    ++totalFilters;
                }
            }

            for (int i = 0; i < allocatedItems1.size(); i++) {
                if (allocatedItems1.get(i).isExpanded()) {
                    allocated.add(allocatedItems1.get(i).getGroupName());
                    ++totalFilters;
                }
            }

            // The bundle uses the keys setupDialog reads, so passing it to fromBundle reopens the
            // sheet in this state.
            Bundle args = new Bundle();
            args.putParcelableArrayList("SUBJECTS",
                    (ArrayList<? extends Parcelable>) subjectItems1);
            args.putParcelableArrayList("STATUS",
                    (ArrayList<? extends Parcelable>) statusItems1);
            args.putParcelableArrayList("ALLOCATED",
                    (ArrayList<? extends Parcelable>) allocatedItems1);
            args.putStringArrayList("LPS_TYPE", lpsTypes);
            args.putStringArrayList("SUB_TYPE", submissionTypes);
            // Each flag records whether a section is checked as a whole; setUpFilterSections uses
            // it to check the section again.
            args.putBoolean("ALL_SUBJECTS", binding.subjectsFilterList.isChecked());
            args.putBoolean("ALL_STATUS", binding.statusFilterList.isChecked());
            args.putBoolean("ALL_ALLOCATED", binding.allocatedByFilterList.isChecked());
            args.putInt("TOTAL_FILTERS", totalFilters);

            // Every group gets an entry, even when its list is empty.
            filters = new HashMap<>();
            filters.put("type_of_lp/", lpsTypes);
            filters.put("submission/", submissionTypes);
            filters.put("subject/", subjects);
            filters.put("sub_status/", status);
            filters.put("allocated_by/", allocated);

            // Gets the filter map, the restore bundle and the count; filterListener must already
            // be set through setFilterListener.
            filterListener.onMapBundle(filters, args, totalFilters);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Unchecking fires the counter listeners, which lower selectedCount. Setting it to 0
     * afterwards keeps the count at zero. The listener then gets an empty map, a null bundle and a
     * count of 0.
     */
    private void clearFilters() {
        binding.cbAssignment.setChecked(false);
        binding.cbPresentation.setChecked(false);
        binding.cbCaseStudy.setChecked(false);
        binding.cbViva.setChecked(false);
        binding.cbPreReading.setChecked(false);
        binding.cbIndividual.setChecked(false);
        binding.cbGroup.setChecked(false);
        binding.subjectsFilterList.refresh();
        binding.statusFilterList.refresh();
        binding.allocatedByFilterList.refresh();
        selectedCount = 0;
        filters = new HashMap<>();
        filterListener.onMapBundle(filters, null, selectedCount);
    }

    /**
     * Returns the code as a decimal string, for example 3 becomes "3", the form
     * setUpFilterSections parses back with Integer.parseInt.
     */
    private String typeCode(int type) {
        return String.valueOf(type);
    }

    /**
     * Takes a bundle built by applyFilters, sets IS_FIRST to false in that same bundle and uses it
     * as the arguments, so setupDialog restores the saved types, flags and count.
     */
    public static LpFilterBottomSheet fromBundle(Bundle bundle) {
        LpFilterBottomSheet f = new LpFilterBottomSheet();
        bundle.putBoolean("IS_FIRST", false);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Inflates through the attached context, so onAttach must have run. Restoring and section
     * setup happen only when arguments are present.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        try {
            binding = DataBindingUtil.inflate(
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.activity_lp_filter, null, false);
            // ADJUST_RESIZE shrinks the window when the keyboard opens for a section's search
            // field.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            View contentView = binding.getRoot();
            dialog.setContentView(contentView);
            CoordinatorLayout.LayoutParams layoutParams = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams());
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);

            }
            View bottomSheetInternal = ((View) contentView.getParent());
            bottomSheetInternal.setFitsSystemWindows(true);
            this.behavior = BottomSheetBehavior.from(bottomSheetInternal);
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeight = displayMetrics.heightPixels;
            // The peek height is the full screen height, so the sheet opens at full height.
            this.behavior.setPeekHeight(screenHeight);
            if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) layoutParams.getBehavior()).addBottomSheetCallback(bottomSheetCallback);

            }

            Bundle args = getArguments();
            if (args != null) {

                // Empty defaults mean a first opening restores no checkboxes.
                lpsTypes = new ArrayList<>();
                submissionTypes = new ArrayList<>();
                if (!args.getBoolean("IS_FIRST")) {
                    lpsTypes = args.getStringArrayList("LPS_TYPE");
                    submissionTypes = args.getStringArrayList("SUB_TYPE");
                    allSubjectsChecked = args.getBoolean("ALL_SUBJECTS");
                    allStatusChecked = args.getBoolean("ALL_STATUS");
                    allAllocatedChecked = args.getBoolean("ALL_ALLOCATED");
                    selectedCount = args.getInt("TOTAL_FILTERS");
                    // The label shows the restored count before any listener exists.
                    updateApplyButton();
                }

                // Section items come from the arguments on the first opening and on every later
                // one.
                subjectItems = args.getParcelableArrayList("SUBJECTS");
                statusItems = args.getParcelableArrayList("STATUS");
                allocatedItems = args.getParcelableArrayList("ALLOCATED");
                setUpFilterSections();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void setFilterListener(MapBundleCallback filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Adds the signed amount a section reports; for example, a count of 2 with an addition of -1
     * gives 1.
     */
    @Override
    public void onIndexEntered(int addition) {
        selectedCount += addition;
        updateApplyButton();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Hides the keyboard on dismiss in case a search field left it open.
        super.onDismiss(dialog);
        AppUtils.hideKeyboard(getActivity());
    }
}
