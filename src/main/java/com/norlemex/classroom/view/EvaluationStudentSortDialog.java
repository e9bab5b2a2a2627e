/*
 * Bottom sheet with eight sort options that behave as one radio group. newInstance stores the view
 * id of the option to show as checked, plus a size and two flags. setupDialog inflates the layout,
 * disables the options the flags rule out, checks the stored option, and only then attaches the
 * listeners, so the initial check reports nothing. Checking any option unchecks the other seven,
 * reports its position from 1 to 8 and its view id through onIntPairChanged, and dismisses the
 * sheet.
 */
package com.norlemex.classroom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.BottomSheetSortBinding;
import com.norlemex.classroom.listeners.MapBundleCallback;
import com.norlemex.classroom.utilities.AppLogger;

public class EvaluationStudentSortDialog extends BottomSheetDialogFragment {


    /**
     * Set in onAttach(Context) and used only to reach the layout inflater.
     */
    private Context context;
    private MapBundleCallback sortListener;
    private BottomSheetSortBinding binding;

    /**
     * The first parameter is stored under "VIEW_ID" and later used as the id of the RadioButton to
     * check, so it must name one of the eight option views in this layout.
     */
    public static EvaluationStudentSortDialog newInstance(int isNameSortEnabled, int size, boolean isGroup, boolean isSortByEvaluationDate) {
        EvaluationStudentSortDialog evaluationStudentSortDialog = new EvaluationStudentSortDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("VIEW_ID", isNameSortEnabled);
        bundle.putInt("Size", size);
        bundle.putBoolean("isGroup", isGroup);
        bundle.putBoolean("isSortByEvaluationDate", isSortByEvaluationDate);
        evaluationStudentSortDialog.setArguments(bundle);
        return evaluationStudentSortDialog;
    }

    // Checking an option unchecks all others and reports its sort type and view id.
    private void setupSortListeners() {
        // Unchecking the others fires their listeners with isChecked false, and those return
        // without reporting, so each tap gives exactly one onIntPairChanged call.
        binding.firstSortOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.secondSortOption.setChecked(false);
                    binding.thirdSortOption.setChecked(false);
                    binding.fourthSortOption.setChecked(false);
                    binding.fifthSortOption.setChecked(false);
                    binding.sixthSortOption.setChecked(false);
                    binding.seventhSortOption.setChecked(false);
                    binding.eighthSortOption.setChecked(false);
                    // The first argument is the option's fixed position and the second its view
                    // id; the fifth option, for example, reports 5 with fifthSortOption's id.
                    sortListener.onIntPairChanged(1, binding.firstSortOption.getId());
                    // Dismisses right after reporting, so the sheet never stays open after a new
                    // choice.
                    dismiss();
                }
            }
        });

        // Follows the same pattern as the first option, with position 2; options 3 to 8 below
        // follow it with their own positions.
        binding.secondSortOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.firstSortOption.setChecked(false);
                    binding.thirdSortOption.setChecked(false);
                    binding.fourthSortOption.setChecked(false);
                    binding.fifthSortOption.setChecked(false);
                    binding.sixthSortOption.setChecked(false);
                    binding.seventhSortOption.setChecked(false);
                    binding.eighthSortOption.setChecked(false);
                    sortListener.onIntPairChanged(2, binding.secondSortOption.getId());
                    dismiss();
                }
            }
        });


        binding.thirdSortOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.firstSortOption.setChecked(false);
                    binding.secondSortOption.setChecked(false);
                    binding.fourthSortOption.setChecked(false);
                    binding.fifthSortOption.setChecked(false);
                    binding.sixthSortOption.setChecked(false);
                    binding.seventhSortOption.setChecked(false);
                    binding.eighthSortOption.setChecked(false);
                    sortListener.onIntPairChanged(3, binding.thirdSortOption.getId());
                    dismiss();
                }
            }
        });

        binding.fourthSortOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.firstSortOption.setChecked(false);
                    binding.secondSortOption.setChecked(false);
                    binding.thirdSortOption.setChecked(false);
                    binding.fifthSortOption.setChecked(false);
                    binding.sixthSortOption.setChecked(false);
                    binding.seventhSortOption.setChecked(false);
                    binding.eighthSortOption.setChecked(false);
                    sortListener.onIntPairChanged(4, binding.fourthSortOption.getId());
                    dismiss();
                }
            }
        });

        binding.fifthSortOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.firstSortOption.setChecked(false);
                    binding.secondSortOption.setChecked(false);
                    binding.thirdSortOption.setChecked(false);
                    binding.fourthSortOption.setChecked(false);
                    binding.sixthSortOption.setChecked(false);
                    binding.seventhSortOption.setChecked(false);
                    binding.eighthSortOption.setChecked(false);
                    sortListener.onIntPairChanged(5, binding.fifthSortOption.getId());
                    dismiss();
                }
            }
        });

        binding.sixthSortOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.firstSortOption.setChecked(false);
                    binding.secondSortOption.setChecked(false);
                    binding.thirdSortOption.setChecked(false);
                    binding.fourthSortOption.setChecked(false);
                    binding.fifthSortOption.setChecked(false);
                    binding.seventhSortOption.setChecked(false);
                    binding.eighthSortOption.setChecked(false);
                    sortListener.onIntPairChanged(6, binding.sixthSortOption.getId());
                    dismiss();
                }
            }
        });

        binding.seventhSortOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.firstSortOption.setChecked(false);
                    binding.secondSortOption.setChecked(false);
                    binding.thirdSortOption.setChecked(false);
                    binding.fourthSortOption.setChecked(false);
                    binding.fifthSortOption.setChecked(false);
                    binding.sixthSortOption.setChecked(false);
                    binding.eighthSortOption.setChecked(false);
                    sortListener.onIntPairChanged(7, binding.seventhSortOption.getId());
                    dismiss();
                }
            }
        });

        // The last option reports position 8. The positions are fixed here and do not depend on
        // which options are enabled.
        binding.eighthSortOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.firstSortOption.setChecked(false);
                    binding.secondSortOption.setChecked(false);
                    binding.thirdSortOption.setChecked(false);
                    binding.fourthSortOption.setChecked(false);
                    binding.fifthSortOption.setChecked(false);
                    binding.sixthSortOption.setChecked(false);
                    binding.seventhSortOption.setChecked(false);
                    sortListener.onIntPairChanged(8, binding.eighthSortOption.getId());
                    dismiss();
                }
            }
        });
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        try {
            // context comes from onAttach(Context). When it is null, the catch skips all setup, including
            // the sort listeners.
            binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.bottom_sheet_evaluation_student_list_sort, null, false);
            View contentView = binding.getRoot();
            dialog.setContentView(contentView);
            // With no arguments nothing is disabled or checked, but the listeners are still
            // attached.
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Missing keys read as 0 or false.
                int viewId = bundle.getInt("VIEW_ID");
                int size = bundle.getInt("Size");
                boolean isGroup = bundle.getBoolean("isGroup");
                boolean isSortByEvaluationDate = bundle.getBoolean("isSortByEvaluationDate");
                // Options 1 and 2 are enabled only when sorting by evaluation date and the size is
                // not 1. True with size 1 disables them, true with size 3 enables them, and false
                // disables them whatever the size.
                if (isSortByEvaluationDate) {
                    if (size == 1) {
                        binding.firstSortOption.setEnabled(false);
                        binding.secondSortOption.setEnabled(false);
                        binding.firstSortOption.setBackgroundColor(getResources().getColor(R.color.colorSecondaryWhiteText));
                        binding.secondSortOption.setBackgroundColor(getResources().getColor(R.color.colorSecondaryWhiteText));
                        binding.firstSortOption.setTextColor(getResources().getColor(R.color.selectedFileToUpload));
                        binding.secondSortOption.setTextColor(getResources().getColor(R.color.selectedFileToUpload));
                    } else {
                        // Enabling restores only the text color; the background stays as the
                        // layout defines it.
                        binding.firstSortOption.setEnabled(true);
                        binding.secondSortOption.setEnabled(true);
                        binding.firstSortOption.setTextColor(getResources().getColor(R.color.colorBlack));
                        binding.secondSortOption.setTextColor(getResources().getColor(R.color.colorBlack));
                    }
                } else {
                    // Disabled options get a muted background and text color as well as being
                    // unclickable.
                    binding.firstSortOption.setEnabled(false);
                    binding.secondSortOption.setEnabled(false);
                    binding.firstSortOption.setBackgroundColor(getResources().getColor(R.color.colorSecondaryWhiteText));
                    binding.secondSortOption.setBackgroundColor(getResources().getColor(R.color.colorSecondaryWhiteText));
                    binding.firstSortOption.setTextColor(getResources().getColor(R.color.selectedFileToUpload));
                    binding.secondSortOption.setTextColor(getResources().getColor(R.color.selectedFileToUpload));
                }

                // In group mode the name header is relabelled and options 7 and 8 are disabled, on
                // top of whatever the date rule did to options 1 and 2.
                if (isGroup) {
                    binding.nameSortLabel.setText("GROUP NAME");
                    // Disabled options can still be checked from code, as the setChecked call
                    // below does if VIEW_ID names one of them.
                    binding.seventhSortOption.setEnabled(false);
                    binding.eighthSortOption.setEnabled(false);
                    binding.seventhSortOption.setBackgroundColor(getResources().getColor(R.color.colorSecondaryWhiteText));
                    binding.eighthSortOption.setBackgroundColor(getResources().getColor(R.color.colorSecondaryWhiteText));
                    binding.seventhSortOption.setTextColor(getResources().getColor(R.color.selectedFileToUpload));
                    binding.eighthSortOption.setTextColor(getResources().getColor(R.color.selectedFileToUpload));
                }
                ((RadioButton) contentView.findViewById(viewId)).setChecked(true);
            }

            // Listeners attach after the stored option is checked; if they were attached earlier,
            // that setChecked(true) would report a sort and dismiss the sheet at once. If viewId
            // names no view here, findViewById returns null, the catch runs, and these listeners
            // are never attached.
            setupSortListeners();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    @Override
    public void onAttach(Context context) {
        // Stores the context so that setupDialog can reach the inflater.
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Must be set before the user checks any option, since the listeners call it directly without
     * a null check.
     */
    public void setSortListener(MapBundleCallback sortListener) {
        this.sortListener = sortListener;
    }
}
