/*
 * Collects submission settings for a learning parameter: a duration picked from two number-picker
 * dialogs, group or individual submission, and optional evaluation marks. onCreateView inflates
 * the layout and both picker bindings; onViewCreated restores state, then setupViews reads the
 * type argument and builds both dialogs before setupListeners wires them, so that order must hold.
 * The fields hours, minutes and isGroup are written by the dialog and checkbox handlers and read
 * by isActive. isActive validates them and reports them to the host through ManyValuesCallback,
 * while each evaluation-switch change is reported through BooleanCallback2.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.MarksEvaluationBinding2;
import com.norlemex.classroom.databinding.NumberPickerDialogBaseBinding;
import com.norlemex.classroom.listeners.BooleanCallback2;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.listeners.ManyValuesCallback;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.Calendar;

public class SubmissionDetailsFragment extends Fragment implements NumberPicker.OnValueChangeListener, Checkable {

    /**
     * Local variables
     **/
    private NumberPickerDialogBaseBinding hoursPicker, minutesPicker;
    /**
     * Built once in setupViews and reused each time the hour or minute label is tapped.
     */
    private Dialog minutesDialog, hoursDialog;
    private MarksEvaluationBinding2 binding;
    /**
     * The host activity; it is told each time the evaluation switch changes.
     */
    private BooleanCallback2 groupListener;
    /**
     * isGroup is sent alongside the marks in isActive, where false means individual submission.
     */
    private boolean isGroup = false, isEvaluation = false;
    private Calendar calendar;
    private String marksText = "", statusText = "";
    private Context context;
    /**
     * The chosen duration; a value of 0 for both fails validation in isActive.
     */
    private int hours = 0, minutes = 0;
    /**
     * Read from the arguments; the values 3 and 4 hide the evaluation controls in setupListeners.
     */
    private int parameterType;
    private ManyValuesCallback parameterCallback;

    /**
     * Stores the type under the key that setupViews reads back.
     */
    public static SubmissionDetailsFragment newInstance(int type) {
        final SubmissionDetailsFragment frag = new SubmissionDetailsFragment();
        final Bundle args = new Bundle();
        args.putInt("learningParametertype", type);
        frag.setArguments(args);
        return frag;
    }


    /**
     * This method used for setup the views initially
     */
    private void setupViews() {
        // Without arguments, parameterType stays 0, so the evaluation controls remain visible.
        final Bundle args = getArguments();
        if (args != null) {
            parameterType = args.getInt("learningParametertype");
        }

        binding.durationText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_duration), null, null, null);
        binding.hourText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_clock), null, null, null);
        binding.minuteText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_clock), null, null, null);
        binding.submissionTypeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_submission_type), null, null, null);
        binding.evaluationText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_evaluation), null, null, null);
        // These use hoursPicker and minutesPicker, so they must run after onCreateView has
        // inflated them.
        setupHoursDialog();
        setupMinutesDialog();
    }

    /**
     * This method is used to set up the listeners
     */
    private void setupListeners() {
        try {
            // For types 3 and 4 the switch is hidden, which also means isActive takes its
            // no-evaluation branch unless the switch was restored as checked.
            if (parameterType == 3 || parameterType == 4) {
                binding.evaluationText.setVisibility(View.GONE);
                binding.evaluationSwitch.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
            } else {
                binding.evaluationText.setVisibility(View.VISIBLE);
                binding.evaluationSwitch.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);

            }

            binding.hourText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because the same dialog is reused, the picker keeps whatever value it last
                    // showed between openings.
                    hoursDialog.show();
                    hoursDialog.setCanceledOnTouchOutside(false);

                }
            });

            binding.minuteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    minutesDialog.show();
                    minutesDialog.setCanceledOnTouchOutside(false);
                }
            });

            // Each change is forwarded to the activity first. Turning the switch on focuses and
            // reveals the marks field; turning it off clears the typed marks and collapses the
            // field.
            binding.evaluationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    groupListener.onBooleanChanged(isChecked);
                    if (isChecked) {
                        binding.marksEditText.requestFocus();
                        binding.marksExpandableLayout.expand();
                    } else {
                        binding.marksEditText.setText("");
                        binding.marksExpandableLayout.collapse();
                    }

                }

            });

            //on group check box is clicked
            binding.checkBoxGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking one box unchecks the other, and unchecking one checks the other, so
                    // after any click exactly one is checked and isGroup matches the group box.
                    if (binding.checkBoxGroup.isChecked()) {
                        isGroup = true;
                        binding.checkBoxIndividual.setChecked(false);

                    } else {
                        isGroup = false;
                        binding.checkBoxIndividual.setChecked(true);

                    }
                }
            });
            //on individual check box is clicked
            binding.checkBoxIndividual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.checkBoxIndividual.isChecked()) {
                        isGroup = false;
                        binding.checkBoxGroup.setChecked(false);

                    } else {
                        isGroup = true;
                        binding.checkBoxGroup.setChecked(true);
                    }
                }
            });

            //When user clicks on Cancel Button in hours dialog
            hoursPicker.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel puts the prompt text back and closes the dialog without reading the
                    // picker.
                    binding.hourText.setText(ResourceUtils.getString(R.string.selectHours));
                    hoursDialog.dismiss();
                }
            });

            //When user clicks on Ok Button in hours dialog
            hoursPicker.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK copies the picker value into hours and shows it on the label, for example
                    // 5 followed by the hour string.
                    hours = hoursPicker.minPicker.getValue();
                    binding.hourText.setText(hours + " " + ResourceUtils.getString(R.string.hour));
                    hoursDialog.dismiss();
                }
            });


            //When user clicks on Cancel Button in minutes dialog
            minutesPicker.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel restores the minutes prompt without reading the picker.
                    binding.minuteText.setText(ResourceUtils.getString(R.string.selectMinutes));
                    minutesDialog.dismiss();
                }
            });

            //When user clicks on Ok Button in minutes dialog
            minutesPicker.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK stores the picker value (0 to 59) in minutes and labels it with the
                    // minute string.
                    minutes = minutesPicker.minPicker.getValue();
                    binding.minuteText.setText(minutes + " " + ResourceUtils.getString(R.string.minute));
                    minutesDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * This method is used to show the message dialog
     *
     * @param message - to be displayed on the dialog
     */
    private void showErrorDialog(final String message) {
        try {
            // A bottom sheet with the generic "something wrong" title and the given message; it
            // cannot be dismissed by back press or outside touch.
            AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.something_wrong), true, null);
            alertBottomSheet.setCancelable(false);
            alertBottomSheet.setCanceledOnTouchOutside(false);
            alertBottomSheet.setMessage(message);
            alertBottomSheet.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    /**
     * This method is used to setup the hours in number picker dialog
     */
    private void setupHoursDialog() {
        // The dialog's content is the picker binding, which was inflated without a parent so it
        // can be attached here.
        hoursDialog = new Dialog(getActivity());
        hoursDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hoursPicker.titleText.setText(ResourceUtils.getString(R.string.selectHours));
        hoursDialog.setContentView(hoursPicker.getRoot());
        hoursPicker.minPicker.setMinValue(0);
        // Hours run from 0 to 100; wrapping lets the wheel scroll from 100 back to 0.
        hoursPicker.minPicker.setMaxValue(100);
        hoursPicker.minPicker.setWrapSelectorWheel(true);
    }


    /**
     * This method is used to setup the minutes in number picker dialog
     */
    private void setupMinutesDialog() {
        minutesDialog = new Dialog(getActivity());
        minutesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        minutesPicker.titleText.setText(ResourceUtils.getString(R.string.selectMinutes));
        minutesDialog.setContentView(minutesPicker.getRoot());
        minutesPicker.minPicker.setMinValue(0);
        // Minutes run from 0 to 59, with wrapping.
        minutesPicker.minPicker.setMaxValue(59);
        minutesPicker.minPicker.setWrapSelectorWheel(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_lp_submission_details, container, false);
        final View root = binding.getRoot();
        // Both pickers use the same layout, inflated twice so each dialog gets its own view tree.
        hoursPicker = DataBindingUtil.inflate(inflater, R.layout.number_picker_dialog, null, false);
        minutesPicker = DataBindingUtil.inflate(inflater, R.layout.number_picker_dialog, null, false);
        return root;
    }


    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
        // Both casts throw ClassCastException if the host activity lacks either interface.
        groupListener = ((BooleanCallback2) getActivity());
        parameterCallback = ((ManyValuesCallback) getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            calendar = TimeStamps.now();

            // Restoring state: listeners are attached only later, in setupListeners, so these
            // setChecked calls don't reach groupListener.
            if (savedInstanceState != null) {
                hours = savedInstanceState.getInt("hours");
                minutes = savedInstanceState.getInt("minutes");
                final String savedMarks = savedInstanceState.getString("Marks");
                binding.hourText.setText(hours + " " + ResourceUtils.getString(R.string.hour));
                binding.minuteText.setText(minutes + " " + ResourceUtils.getString(R.string.minute));
                isEvaluation = savedInstanceState.getBoolean("isEvalutionStatus");
                binding.evaluationSwitch.setChecked(isEvaluation);
                // Marks are only present in the bundle when evaluation was on at save time.
                if (isEvaluation) {
                    binding.marksEditText.setText(savedMarks);
                }
                boolean isGroupClick = savedInstanceState.getBoolean("Group");
                binding.checkBoxGroup.setChecked(isGroupClick);
                isGroup = isGroupClick;

            } else {
                // On a fresh start, both labels show a "select" prompt instead of a number.
                binding.hourText.setText(ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.hour));
                binding.minuteText.setText(ResourceUtils.getString(R.string.select) + " " + ResourceUtils.getString(R.string.minute));
            }
            // Dialogs must exist before setupListeners attaches their button handlers.
            setupViews();
            setupListeners();
        } catch (Exception e) {// Catching general exceptions
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public boolean isActive() {
        try {
            // The checks run in order: marks present, marks positive, duration nonzero. For
            // example, marks "25" with 1 hour and 30 minutes sends onIntFlag(25, isGroup), then
            // onIntPair(1, 30), and returns true.
            if (binding.evaluationSwitch.isChecked()) {
                final String marks = binding.marksEditText.getText().toString();
                if (marks.isEmpty()) {
                    showErrorDialog(ResourceUtils.getString(R.string.enterEvaluationMarks));
                    return false;
                } else if (Integer.parseInt(marks) <= 0) {
                    showErrorDialog(ResourceUtils.getString(R.string.enterEvaluationMarks));
                    return false;
                } else if (hours == 0 && minutes == 0) {
                    showErrorDialog(ResourceUtils.getString(R.string.select_hours));
                    return false;
                }
                parameterCallback.onIntFlag(Integer.parseInt(marks), isGroup);
                parameterCallback.onIntPair(hours, minutes);

            } else {
                if (hours == 0 && minutes == 0) {
                    showErrorDialog(ResourceUtils.getString(R.string.select_hours));
                    return false;
                } else {
                    // With evaluation off, the duration is still required and the marks are
                    // reported as 0.
                    parameterCallback.onIntFlag(0, isGroup);
                    parameterCallback.onIntPair(hours, minutes);

                }
            }
        } catch (Exception e) {
            // Any failure during validation or the callbacks counts as not ready.
            AppLogger.logError(e.getMessage(), e);
            return false;
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // This local value is used instead of the marksText field.
        final String marksText = binding.marksEditText.getText().toString();
        isEvaluation = binding.evaluationSwitch.isChecked();
        outState.putInt("hours", hours);
        outState.putInt("minutes", minutes);
        // Marks are written only when evaluation is on, matching the guarded restore in
        // onViewCreated.
        if (isEvaluation)
            outState.putString("Marks", marksText);
        outState.putBoolean("isEvalutionStatus", isEvaluation);
        outState.putBoolean("Group", isGroup);
        super.onSaveInstanceState(outState);
    }

}
