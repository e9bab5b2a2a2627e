/*
 * Bottom sheet with eight sort options, each a RadioButton whose exclusivity is kept by code in
 * setupListeners. newInstance stores the view id of the option to pre-check and whether options 7
 * and 8 may be used. After onAttach stores the context, setupDialog inflates the layout, applies
 * those arguments and then attaches listeners. Picking an option unchecks the others, sends its
 * number and view id to the MapBundleCallback through onIntPairChanged, and closes the sheet. The
 * id sent back is the value newInstance takes as VIEW_ID, so the host can reopen the sheet on the
 * same choice.
 */
package com.norlemex.classroom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.EvaluationSortBaseBinding;
import com.norlemex.classroom.listeners.MapBundleCallback;
import com.norlemex.classroom.utilities.AppLogger;

public class LpEvaluationSortSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Must be set through setListener before the user picks an option, because every option
     * listener calls it.
     */
    private MapBundleCallback listener;
    private Context context;
    private EvaluationSortBaseBinding binding;


    /**
     * viewId must be the id of one of this layout's eight radio buttons, such as the second value
     * an earlier onIntPairChanged delivered; isEnable decides whether options 7 and 8 can be
     * picked.
     */
    public static LpEvaluationSortSheet newInstance(int viewId, boolean isEnable) {
        LpEvaluationSortSheet fragment = new LpEvaluationSortSheet();
        Bundle args = new Bundle();
        args.putInt("VIEW_ID", viewId);
        args.putBoolean("Switch_value", isEnable);
        fragment.setArguments(args);
        return fragment;

    }

    private void setupListeners() {
        // Each option's listener unchecks the other seven so only one stays checked. Those
        // unchecks come back with isChecked false and do nothing.
        binding.rbSortOption1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.rbSortOption2.setChecked(false);
                    binding.rbSortOption5.setChecked(false);
                    binding.rbSortOption6.setChecked(false);
                    binding.rbSortOption3.setChecked(false);
                    binding.rbSortOption4.setChecked(false);
                    binding.rbSortOption7.setChecked(false);
                    binding.rbSortOption8.setChecked(false);
                    // The first argument is the option number, matching the button's suffix; the
                    // second is the button's view id, used later to reopen on this choice.
                    listener.onIntPairChanged(1, binding.rbSortOption1.getId());
                    // The sheet closes on the pick itself; there is no separate apply step.
                    dismiss();
                }
            }
        });
        binding.rbSortOption2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.rbSortOption1.setChecked(false);
                    binding.rbSortOption5.setChecked(false);
                    binding.rbSortOption6.setChecked(false);
                    binding.rbSortOption3.setChecked(false);
                    binding.rbSortOption4.setChecked(false);
                    binding.rbSortOption7.setChecked(false);
                    binding.rbSortOption8.setChecked(false);
                    listener.onIntPairChanged(2, binding.rbSortOption2.getId());
                    dismiss();
                }
            }
        });
        binding.rbSortOption5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.rbSortOption1.setChecked(false);
                    binding.rbSortOption2.setChecked(false);
                    binding.rbSortOption6.setChecked(false);
                    binding.rbSortOption3.setChecked(false);
                    binding.rbSortOption4.setChecked(false);
                    binding.rbSortOption7.setChecked(false);
                    binding.rbSortOption8.setChecked(false);

                    // Listeners are declared in the order 1, 2, 5, 6, 3, 4, 7, 8, but each one
                    // still unchecks all seven others, so the order has no effect.
                    listener.onIntPairChanged(5, binding.rbSortOption5.getId());
                    dismiss();
                }
            }
        });

        binding.rbSortOption6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.rbSortOption1.setChecked(false);
                    binding.rbSortOption2.setChecked(false);
                    binding.rbSortOption5.setChecked(false);
                    binding.rbSortOption3.setChecked(false);
                    binding.rbSortOption4.setChecked(false);
                    binding.rbSortOption7.setChecked(false);
                    binding.rbSortOption8.setChecked(false);
                    listener.onIntPairChanged(6, binding.rbSortOption6.getId());
                    dismiss();
                }
            }
        });

        binding.rbSortOption3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.rbSortOption1.setChecked(false);
                    binding.rbSortOption2.setChecked(false);
                    binding.rbSortOption5.setChecked(false);
                    binding.rbSortOption6.setChecked(false);
                    binding.rbSortOption4.setChecked(false);
                    binding.rbSortOption7.setChecked(false);
                    binding.rbSortOption8.setChecked(false);
                    listener.onIntPairChanged(3, binding.rbSortOption3.getId());
                    dismiss();
                }
            }
        });

        binding.rbSortOption4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.rbSortOption1.setChecked(false);
                    binding.rbSortOption2.setChecked(false);
                    binding.rbSortOption5.setChecked(false);
                    binding.rbSortOption6.setChecked(false);
                    binding.rbSortOption3.setChecked(false);
                    binding.rbSortOption7.setChecked(false);
                    binding.rbSortOption8.setChecked(false);
                    listener.onIntPairChanged(4, binding.rbSortOption4.getId());
                    dismiss();
                }
            }
        });

        binding.rbSortOption7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.rbSortOption1.setChecked(false);
                    binding.rbSortOption2.setChecked(false);
                    binding.rbSortOption5.setChecked(false);
                    binding.rbSortOption6.setChecked(false);
                    binding.rbSortOption3.setChecked(false);
                    binding.rbSortOption4.setChecked(false);
                    binding.rbSortOption8.setChecked(false);
                    listener.onIntPairChanged(7, binding.rbSortOption7.getId());
                    dismiss();
                }
            }
        });

        binding.rbSortOption8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.rbSortOption1.setChecked(false);
                    binding.rbSortOption2.setChecked(false);
                    binding.rbSortOption5.setChecked(false);
                    binding.rbSortOption6.setChecked(false);
                    binding.rbSortOption3.setChecked(false);
                    binding.rbSortOption4.setChecked(false);
                    binding.rbSortOption7.setChecked(false);
                    // Options 7 and 8 can only be tapped when the sheet was opened with isEnable
                    // true; otherwise setupDialog disables them.
                    listener.onIntPairChanged(8, binding.rbSortOption8.getId());
                    dismiss();
                }
            }
        });

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        try {
            // context comes from onAttach, which must run before this.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = (EvaluationSortBaseBinding) androidx.databinding.DataBindingUtil
                    .inflate(inflater, R.layout.bottom_sheet_faculty_lp_evaluation_sort, null, false);
            View view = binding.getRoot();
            dialog.setContentView(view);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // getInt returns 0 when VIEW_ID is absent.
                int id = bundle.getInt("VIEW_ID");
                boolean isEnable = bundle.getBoolean("Switch_value");
                // The enabled case only sets black text; the disabled case also changes the
                // background and text colours. Example: newInstance(id, false) leaves options 7
                // and 8 untappable on a colorSecondaryWhiteText background.
                if (isEnable) {
                    binding.rbSortOption7.setEnabled(true);
                    binding.rbSortOption8.setEnabled(true);
                    binding.rbSortOption7.setTextColor(getResources().getColor(R.color.colorBlack));
                    binding.rbSortOption8.setTextColor(getResources().getColor(R.color.colorBlack));
                } else {
                    binding.rbSortOption7.setEnabled(false);
                    binding.rbSortOption8.setEnabled(false);
                    binding.rbSortOption7.setBackgroundColor(getResources().getColor(R.color.colorSecondaryWhiteText));
                    binding.rbSortOption8.setBackgroundColor(getResources().getColor(R.color.colorSecondaryWhiteText));
                    binding.rbSortOption7.setTextColor(getResources().getColor(R.color.selectedFileToUpload));
                    binding.rbSortOption8.setTextColor(getResources().getColor(R.color.selectedFileToUpload));
                }
                // The restored option is checked before setupListeners runs. So reopening does not
                // report a choice to the listener or call dismiss(). Swapping these two steps would fire
                // both on every opening.
                RadioButton button = view.findViewById(id);
                // An id not found in this layout leaves button null; the exception goes to the
                // catch, setupListeners is skipped, and no option then reacts to taps.
                button.setChecked(true);
            }
            setupListeners();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the inflater lookup in setupDialog.
        this.context = context;

    }

    /**
     * Replaces any earlier listener; the sheet holds only one.
     */
    public void setListener(MapBundleCallback listener) {
        this.listener = listener;
    }
}
