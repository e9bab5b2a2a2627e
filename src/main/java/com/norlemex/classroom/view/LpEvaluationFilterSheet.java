/*
 * Bottom sheet where the user picks filters: five LP type checkboxes, two submission checkboxes
 * and two searchable filter items filled with TopicGroup subjects and statuses. The host builds it
 * with newInstance or newInstanceFromBundle and registers a MapBundleCallback through setListener.
 * onAttach stores the context. setupDialog then inflates the layout, restores saved selections
 * from the arguments and calls setupFilters, which fills the lists, re-checks boxes and only then
 * attaches listeners. Each checkbox change and each onIndexEntered call moves filterCount, which
 * the apply button shows. Apply packs the selections into a map of value lists plus a bundle that
 * can rebuild the sheet, and Clear all sends an empty map.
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
import android.widget.CompoundButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.LpEvaluationBaseBinding;
import com.norlemex.classroom.listeners.IndexEnterCallback;
import com.norlemex.classroom.listeners.MapBundleCallback;
import com.norlemex.classroom.model.TopicGroup;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IndexEnterCallback so the two filter items can report count changes through
 * onIndexEntered; setupFilters hands this sheet to their setupListeners.
 */
public class LpEvaluationFilterSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements IndexEnterCallback {


    /**
     * Assigned in setupDialog; every other method reads views through it, so none of them may run
     * before inflation.
     */
    LpEvaluationBaseBinding binding;
    private MapBundleCallback listener;
    private Context context;
    private List<TopicGroup> subjects;
    private List<TopicGroup> statuses;
    /**
     * Checked LP types as the strings "1" to "5"; filled from LPS_TYPE on a reopen and rebuilt by
     * applyFilters from the checkboxes.
     */
    private ArrayList<String> lpsTypes;
    /**
     * Holds "false", "true" or both; setupFilters reads its size to decide which submission boxes
     * to re-check.
     */
    private ArrayList<String> submissionTypes;
    /**
     * Restored from ALL_SUBJECTS and ALL_STATUS; when true, setupFilters calls check() on the
     * matching filter item.
     */
    private boolean allSubjectsChecked = false;
    private boolean allStatusChecked = false;


    /**
     * Replaced with a new map on each apply and clear rather than cleared, so a map already handed
     * to the listener is not emptied later by this class.
     */
    HashMap<String, ArrayList<String>> filterMap = new HashMap<>();
    /**
     * Count shown on the apply button: +1 or -1 per checkbox change, plus whatever onIndexEntered
     * adds, overwritten by TOTAL_FILTERS on a reopen and reset to 0 by clearFilters.
     */
    private int filterCount = 0;
    private BottomSheetBehavior behavior;

    /**
     * Both lists must be ArrayList instances, or the casts throw ClassCastException. IS_FIRST true
     * makes setupDialog leave lpsTypes and submissionTypes empty, so a first opening shows no
     * checked boxes.
     */
    public static LpEvaluationFilterSheet newInstance(List<TopicGroup> subjectList, List<TopicGroup> statusList) {
        LpEvaluationFilterSheet fragment = new LpEvaluationFilterSheet();
        Bundle args = new Bundle();
        args.putBoolean("IS_FIRST", true);
        args.putParcelableArrayList("SUBJECTS", (ArrayList<? extends Parcelable>) subjectList);
        args.putParcelableArrayList("STATUS", (ArrayList<? extends Parcelable>) statusList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from one filter item's expansion tracker on the other item; it also hides the soft
     * keyboard.
     */
    private void collapseItem(LPsFilterExpandableListItem listItem) {
        listItem.collapse();
        AppUtils.hideKeyboard(getActivity());
    }

    private void setupFilters() {
        // A list with one entry or none hides its filter item, since there is nothing to choose
        // between.
        if (statuses.size() > 1) {

            binding.statusFilterItem.setupListeners(getView(), this);
            binding.statusFilterItem.setItems(statuses, R.color.colorAccent);
            binding.statusFilterItem.applyStyle(ResourceUtils.getString(R.string.status_filter_label).toUpperCase(), R.color.colorAccent, androidx.core.content.ContextCompat.getDrawable(context, R.drawable.subject_filter));
            binding.statusFilterItem.setSearchHint(ResourceUtils.getString(R.string.search_subject_by_name_or_code));

            if (allStatusChecked) binding.statusFilterItem.check();

            // When this item reports state 2 with a fraction below 1.0, the subject item is
            // collapsed; the subject tracker below does the same for the status item.
            binding.statusFilterItem.setExpansionTracker(new ExpandableLayout.OnExpansionUpdateListener() {
                @Override
                public void onExpansionUpdate(float expansionFraction, int state) {
                    if (state == 2) {
                        if (expansionFraction < 1.0f) {
                            collapseItem(binding.subjectFilterItem);
                        }
                    }
                }
            });


        } else {
            binding.statusFilterItem.setVisibility(View.GONE);
        }

        if (subjects.size() > 1) {

            binding.subjectFilterItem.setupListeners(getView(), this);
            binding.subjectFilterItem.setItems(subjects, R.color.colorAccent);
            binding.subjectFilterItem.applyStyle(ResourceUtils.getString(R.string.subject_filter_label).toUpperCase(), R.color.colorAccent, androidx.core.content.ContextCompat.getDrawable(context, R.drawable.subject_filter));
            binding.subjectFilterItem.setSearchHint(ResourceUtils.getString(R.string.search_subject_by_name_or_code));

            if (allSubjectsChecked) binding.subjectFilterItem.check();


            binding.subjectFilterItem.setExpansionTracker(new ExpandableLayout.OnExpansionUpdateListener() {
                @Override
                public void onExpansionUpdate(float expansionFraction, int state) {
                    if (state == 2) {
                        if (expansionFraction < 1.0f) {
                            collapseItem(binding.statusFilterItem);
                        }
                    }
                }
            });

        } else {
            binding.subjectFilterItem.setVisibility(View.GONE);
        }


        // if user has already selected filter and opens it again
        for (int i = 0; i < lpsTypes.size(); i++) {
            String type = lpsTypes.get(i);
            // Values come from toFilterValue, so they are "1".."5". Any other number is ignored.
            // Non-numeric text throws, and the catch in setupDialog(Dialog, int) logs it.
            switch (Integer.parseInt(type)) {
                case 1:
                    binding.cbLpType1.setChecked(true);
                    break;
                case 2:
                    binding.cbLpType2.setChecked(true);
                    break;
                case 3:
                    binding.cbLpType3.setChecked(true);
                    break;
                case 4:
                    binding.cbLpType4.setChecked(true);
                    break;
                case 5:
                    binding.cbLpType5.setChecked(true);
                    break;
            }
        }
        // Example: ["true"] checks only cbSubmissionTrue, ["false", "true"] checks both, and an
        // empty list checks neither. parseBoolean ignores case, so any single value other than
        // "true" checks the false box.
        if (submissionTypes.size() == 2) {
            binding.cbSubmissionFalse.setChecked(true);
            binding.cbSubmissionTrue.setChecked(true);
        } else if (submissionTypes.size() == 1) {
            if (!Boolean.parseBoolean(submissionTypes.get(0))) {
                binding.cbSubmissionFalse.setChecked(true);
            } else {
                binding.cbSubmissionTrue.setChecked(true);
            }
        }
        // Listeners attach only after the boxes above are re-checked, so those checks leave
        // filterCount at the TOTAL_FILTERS value setupDialog restored; attaching first would count
        // each restored box a second time.
        setupListeners();

    }

    private void setupListeners() {
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without applying; dismissAllowingStateLoss avoids the exception dismiss()
                // throws once the host's state is saved.
                dismissAllowingStateLoss();
            }
        });
        binding.btnClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // clearFilters calls the listener, so an unset listener throws here after the
                    // boxes are already unchecked, and the error is only logged.
                    clearFilters();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });
        binding.cbLpType1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // All seven checkboxes share this pattern. Example: from 0, checking types 1 and 3
                // gives 2, and the button reads the apply_filter text followed by "(2)".
                if (isChecked)
                    filterCount++;
                else
                    filterCount--;

                updateApplyButton();
            }
        });
        binding.cbLpType2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    filterCount++;
                else
                    filterCount--;

                updateApplyButton();
            }
        });
        binding.cbLpType5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    filterCount++;
                else
                    filterCount--;

                updateApplyButton();
            }
        });
        binding.cbLpType3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    filterCount++;
                else
                    filterCount--;

                updateApplyButton();
            }
        });
        binding.cbLpType4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    filterCount++;
                else
                    filterCount--;

                updateApplyButton();
            }
        });
        binding.cbSubmissionFalse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    filterCount++;
                else
                    filterCount--;

                updateApplyButton();
            }
        });
        binding.cbSubmissionTrue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    filterCount++;
                else
                    filterCount--;

                updateApplyButton();
            }
        });
        binding.btnApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                applyFilters();
            }
        });
    }

    /**
     * A count of zero or below shows the bare text. Example: 3 gives the apply_filter text
     * followed by "(3)", with no space between.
     */
    private void updateApplyButton() {
        if (filterCount > 0)
            binding.btnApplyFilter.setText(ResourceUtils.getString(R.string.apply_filter) + "(" + filterCount + ")");
        else
            binding.btnApplyFilter.setText(ResourceUtils.getString(R.string.apply_filter));
    }

    /**
     * Recounts from the views instead of trusting filterCount: one per checked box plus one per
     * subject or status entry whose isExpanded() is true. Example: type 1, submission true and two
     * such subjects give totalFilters 4.
     */
    private void applyFilters() {
        try {
            lpsTypes = new ArrayList<>();
            submissionTypes = new ArrayList<>();
            ArrayList<String> subjectIds = new ArrayList<>();
            ArrayList<String> statusIds = new ArrayList<>();

            List<TopicGroup> listSubjects = binding.subjectFilterItem.getList();
            List<TopicGroup> listStatus = binding.statusFilterItem.getList();
            int totalFilters = 0;
            // Types are added in the order 1, 5, 2, 3, 4, so checking 2 and 5 yields ["5", "2"].
            if (binding.cbLpType1.isChecked()) {
                lpsTypes.add(toFilterValue(1));
                totalFilters++;
            }
            if (binding.cbLpType5.isChecked()) {
                lpsTypes.add(toFilterValue(5));
                totalFilters++;
            }
            if (binding.cbLpType2.isChecked()) {
                lpsTypes.add(toFilterValue(2));
                totalFilters++;
            }

            if (binding.cbLpType3.isChecked()) {
                lpsTypes.add(toFilterValue(3));
                totalFilters++;
            }
            if (binding.cbLpType4.isChecked()) {
                lpsTypes.add(toFilterValue(4));
                totalFilters++;
            }


            if (binding.cbSubmissionFalse.isChecked()) {
                submissionTypes.add("false");
                totalFilters++;
            }


            if (binding.cbSubmissionTrue.isChecked()) {
                submissionTypes.add("true");
                totalFilters++;
            }

            // A null list from the filter item becomes an empty one, so the bundle still carries
            // SUBJECTS and STATUS for a reopened sheet.
            if (listSubjects != null) {
                for (int i = 0; i < listSubjects.size(); i++) {
                    if (listSubjects.get(i).isExpanded()) {
                        // The map gets only each selected entry's description, while the bundle
                        // keeps the full lists with their selection state.
                        subjectIds.add(listSubjects.get(i).getDescription());
                        totalFilters++;
                    }
                }
            } else listSubjects = new ArrayList<>();

            if (listStatus != null) {
                for (int i = 0; i < listStatus.size(); i++) {
                    if (listStatus.get(i).isExpanded()) {
                        statusIds.add(listStatus.get(i).getDescription());
                        totalFilters++;

                    }
                }
            } else listStatus = new ArrayList<>();

            // These keys match the ones read in setupDialog(Dialog, int). Passing this bundle to
            // newInstanceFromBundle reopens the sheet with the same selections.
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("SUBJECTS", (ArrayList) listSubjects);
            bundle.putParcelableArrayList("STATUS", (ArrayList) listStatus);
            bundle.putStringArrayList("LPS_TYPE", lpsTypes);
            bundle.putStringArrayList("SUB_TYPE", submissionTypes);
            bundle.putBoolean("ALL_SUBJECTS", binding.subjectFilterItem.isChecked());
            bundle.putBoolean("ALL_STATUS", binding.statusFilterItem.isChecked());
            bundle.putInt("TOTAL_FILTERS", totalFilters);
            filterMap = new HashMap<>();
            // Keys are used exactly as written, including the trailing slash on three of them.
            filterMap.put("type_of_lp/", lpsTypes);
            filterMap.put("submission/", submissionTypes);
            filterMap.put("subject/", subjectIds);
            filterMap.put("status", statusIds);
            // The listener must be set before Apply is tapped; a null listener throws, the catch
            // below logs it, and nothing is delivered.
            listener.onMapBundle(filterMap, bundle, totalFilters);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Each setChecked(false) fires its listener and decrements filterCount, so the count is forced
     * to 0 afterwards. The listener then gets an empty map, a null bundle and 0, and the sheet
     * stays open.
     */
    private void clearFilters() {
        binding.cbLpType1.setChecked(false);
        binding.cbLpType2.setChecked(false);
        binding.cbLpType4.setChecked(false);
        binding.cbLpType5.setChecked(false);
        binding.cbLpType3.setChecked(false);
        binding.cbSubmissionTrue.setChecked(false);
        binding.cbSubmissionFalse.setChecked(false);
        binding.subjectFilterItem.refresh();
        binding.statusFilterItem.refresh();
        filterCount = 0;
        filterMap = new HashMap<>();
        listener.onMapBundle(filterMap, null, filterCount);
    }

    /**
     * Makes the strings that setupFilters parses back with Integer.parseInt, for example 3 becomes
     * "3".
     */
    private String toFilterValue(int value) {
        return String.valueOf(value);
    }

    /**
     * Changes the caller's bundle in place. IS_FIRST false makes setupDialog(Dialog, int) restore LPS_TYPE,
     * SUB_TYPE, the ALL_ flags and TOTAL_FILTERS.
     */
    public static LpEvaluationFilterSheet newInstanceFromBundle(Bundle bundle) {
        LpEvaluationFilterSheet fragment = new LpEvaluationFilterSheet();
        bundle.putBoolean("IS_FIRST", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses context, which is set only in onAttach(Context); that must run first, or the inflater lookup
     * fails. Any exception is logged and leaves the sheet partly built.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = (LpEvaluationBaseBinding) androidx.databinding.DataBindingUtil
                    .inflate(inflater, R.layout.bottom_sheet_faculty_lp_evaluation_filter, null, false);
            View contentView = binding.getRoot();
            dialog.setContentView(contentView);

            // The content's parent is the sheet container; BottomSheetBehavior.from throws
            // IllegalArgumentException if that view's layout params do not carry a
            // BottomSheetBehavior.
            View parent = (View) contentView.getParent();
            parent.setFitsSystemWindows(true);

            behavior = BottomSheetBehavior.from(parent);

            contentView.measure(0, 0);
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int heightPixel = metrics.heightPixels;
            // Peek height equals the full display height in pixels, so the sheet is never shown as
            // a short partial peek.
            behavior.setPeekHeight(heightPixel);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Empty lists give setupFilters something to read on a first opening; a reopen
                // replaces them with LPS_TYPE and SUB_TYPE.
                lpsTypes = new ArrayList<>();
                submissionTypes = new ArrayList<>();
                if (!bundle.getBoolean("IS_FIRST")) {
                    lpsTypes = bundle.getStringArrayList("LPS_TYPE");
                    submissionTypes = bundle.getStringArrayList("SUB_TYPE");
                    allSubjectsChecked = bundle.getBoolean("ALL_SUBJECTS");
                    allStatusChecked = bundle.getBoolean("ALL_STATUS");
                    filterCount = bundle.getInt("TOTAL_FILTERS");
                    // The label shows the restored count now, because setupFilters re-checks boxes
                    // before any listener exists to update it.
                    updateApplyButton();
                }
                subjects = bundle.getParcelableArrayList("SUBJECTS");
                statuses = bundle.getParcelableArrayList("STATUS");
            }
            setupFilters();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the inflater lookup in setupDialog and the drawable lookups in setupFilters.
        this.context = context;

    }


    public void setListener(MapBundleCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onIndexEntered(int index) {
        // The reported value is added as given, so a negative index lowers the count; for example
        // 2 with index -1 gives 1.
        filterCount += index;
        updateApplyButton();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from Close, back or tapping outside.
        AppUtils.hideKeyboard(getActivity());
    }
}
