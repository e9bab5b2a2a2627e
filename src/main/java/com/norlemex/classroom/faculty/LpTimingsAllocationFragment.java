/*
 * Collects the allocation, submission-deadline and evaluation date-times for one learning
 * parameter, plus an optional group name and an optional extra faculty member. Creation arguments
 * decide which sections appear: types 3 and 4 hide the submission section, and hasEvaluation hides
 * the evaluation section. Each date or time label opens a picker, and the picker result goes
 * through setDateText or setTimeText, which check it against the earlier stages before showing it.
 * The faculty dropdown is filled from the local database, or from a network fetch that stores the
 * result and calls loadFaculty again. The host calls isActive to run the final checks, and only on
 * success are the values passed on through DataCallback.onEightStrings.
 */
package com.norlemex.classroom.faculty;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.DropDownAdapter3;
import com.norlemex.classroom.database2.AdditionalFacultyDao;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.SubjectDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.AllocationBaseBinding;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.listeners.DataCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment for collecting allocation, deadline, and evaluation timings
 * for a learning parameter, along with optional group name and faculty selection.
 */
public class LpTimingsAllocationFragment extends Fragment implements Checkable {

    // Core binding and callback references
    private AllocationBaseBinding binding;
    /**
     * Set in onAttach from the host activity, and used only by isActive to hand the collected
     * values on.
     */
    private DataCallback callback;
    private Context context;
    private Calendar calendar;

    // Faculty list and selection
    private ArrayList<Member> facultyList = new ArrayList<>();
    /**
     * "0" is also the title of the placeholder row that updateFacultyDropdown puts at position 0,
     * so choosing the placeholder sets this back to the no-selection value.
     */
    private String selectedFacultyId = "0"; // Default to "no selection"

    // Formatted date and time values
    private String allocateDate = "";
    /**
     * Dates are held as MM-dd-yyyy strings because every TimeStamps comparison here builds "date
     * time" strings from these fields. An empty string means the user has not picked a value yet,
     * and every click guard and isInputValid test for exactly that.
     */
    private String deadlineDate = "";
    private String evaluationDate = "";
    /**
     * Times hold the TimeStamps.timeOfDay form of the picked hour and minute, and are shown in the
     * labels unchanged.
     */
    private String allocateTime = "";
    private String deadlineTime = "";
    private String evaluationTime = "";

    // Misc state
    private String subjectId = "";
    /**
     * One instance serves every call to generateRandomToken for the life of the fragment.
     */
    private Random random = new Random();
    private boolean isGroup;
    /**
     * Defaults to true when no arguments are supplied, matching the default used when reading the
     * "hasEvalution" argument.
     */
    private boolean hasEvaluation = true;
    /**
     * Set just before a dialog is shown and cleared by the first result callback, so a repeated
     * set callback from the same dialog does not run setTimeText or setDateText a second time.
     */
    private boolean timeDialogOpen = false;
    private boolean dateDialogOpen = false;

    /**
     * Values 3 and 4 select the flow with no submission stage, in which evaluation is checked
     * directly against allocation. Every other value uses the chain allocation, then submission,
     * then evaluation.
     */
    private int learningParameterType = 0;
    /**
     * Together with durationMinute, sets the least time allowed from allocation to the deadline,
     * or to the evaluation for types 3 and 4. It is checked through TimeStamps.addMinutesFormatted
     * in setTimeText and also appears in the error text.
     */
    private int durationHour = 0;
    private int durationMinute = 0;

    // Broadcast receiver for faculty fetch token
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This action string must match the one loadFaculty broadcasts and the one added to
            // the filter in onCreateView. If they differ, the faculty list
            // is not reloaded after the token step.
            if (intent.getAction().equalsIgnoreCase("get_additional_faculty_token")) {
                loadFaculty();
            }
        }
    };

    /**
     * Factory method to create fragment with required arguments
     */
    public static LpTimingsAllocationFragment newInstance(boolean isGroup,
                                                          String subjectId,
                                                          int learningParameterType,
                                                          boolean hasEvaluation,
                                                          int durationHour,
                                                          int durationMinute) {
        // Everything goes into the arguments Bundle rather than fields, so the values survive the
        // fragment being recreated. setupViews reads them back using the same key strings.
        LpTimingsAllocationFragment fragment = new LpTimingsAllocationFragment();
        Bundle args = new Bundle();
        // These key strings, including the spelling "hasEvalution" and "learningParametertype",
        // must match the keys read in setupViews, or the read falls back to that key's default.
        args.putBoolean("isgroup", isGroup);
        args.putString("subject_id", subjectId);
        args.putInt("learningParametertype", learningParameterType);
        args.putBoolean("hasEvalution", hasEvaluation);
        args.putInt("lp_duration_hour", durationHour);
        args.putInt("lp_duration_min", durationMinute);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call in onCreateView. Each
        // registration needs exactly one unregister here, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(tokenReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Register BroadcastReceiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("get_additional_faculty_token");
        // A new registration is made on every inflation, so every inflation must be matched by one
        // call to onDestroyView().
        getActivity().registerReceiver(tokenReceiver, filter);

        // Inflate layout using DataBinding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lp_timings_allocation, container, false);
        // The binding is stored in a field, and every later method and listener uses it, so they
        // all need onCreateView to have run first.
        View view = binding.getRoot();

        // Restore known fields from saved state (if any)
        if (savedInstanceState != null) {
            // The date and time fields and their labels are restored from the bundle. Saved dates
            // are MM-dd-yyyy and are reformatted for display,
            // while times are shown as stored. Keys must match those written in onSaveInstanceState,
            // including the casing of "deadLine_date" and "deadLine_time".
            if (!savedInstanceState.getString("allocate_date").isEmpty()) {
                // Each field is restored only when its saved string is non-empty, so a field the
                // user never set keeps its placeholder label from the layout.
                allocateDate = savedInstanceState.getString("allocate_date");
                binding.tvAllocationDate.setText(TimeStamps.reformatDate(savedInstanceState.getString("allocate_date"), "MM-dd-yyyy", "dd MMM yyyy"));
            }
            if (!savedInstanceState.getString("allocate_time").isEmpty()) {
                allocateTime = savedInstanceState.getString("allocate_time");
                binding.tvAllocationTime.setText(savedInstanceState.getString("allocate_time"));
            }
            if (!savedInstanceState.getString("evaluation_date").isEmpty()) {
                evaluationDate = savedInstanceState.getString("evaluation_date");
                binding.tvEvaluationDate.setText(TimeStamps.reformatDate(savedInstanceState.getString("evaluation_date"), "MM-dd-yyyy", "dd MMM yyyy"));
            }
            if (!savedInstanceState.getString("evaluation_time").isEmpty()) {
                evaluationTime = savedInstanceState.getString("evaluation_time");
                binding.tvEvaluationTime.setText(savedInstanceState.getString("evaluation_time"));
            }
            if (!savedInstanceState.getString("deadLine_date").isEmpty()) {
                deadlineDate = savedInstanceState.getString("deadLine_date");
                binding.tvSubmissionDate.setText(TimeStamps.reformatDate(savedInstanceState.getString("deadLine_date"), "MM-dd-yyyy", "dd MMM yyyy"));
            }
            if (!savedInstanceState.getString("deadLine_time").isEmpty()) {
                deadlineTime = savedInstanceState.getString("deadLine_time");
                binding.tvSubmissionTime.setText(savedInstanceState.getString("deadLine_time"));
            }
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building pickers, drawables, the error sheet and the dropdown adapter, so those
        // calls need the fragment to be attached.
        this.context = context;
        // The object returned by getActivity() must implement DataCallback, otherwise this cast throws
        // ClassCastException.
        callback = (DataCallback) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // The order matters. calendar must exist before any picker opens, and setupViews must
            // read the arguments before loadFaculty and the listeners run. Because everything is
            // in one try, an exception thrown here skips every later step.
            calendar = TimeStamps.now();
            setupViews();
            loadFaculty();
            setClickListeners();
            setDrawables();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Runs after setupViews and sets the same drawables again, so these are the ones shown. It
     * differs only for btnAddFaculty, which also gets a drop-down arrow on its right side.
     */
    private void setDrawables() {
        binding.tvAllocationDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_calender), null, null, null);
        binding.tvAllocationTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_clock), null, null, null);
        binding.tvSubmissionDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_calender), null, null, null);
        binding.tvSubmissionTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_clock), null, null, null);
        binding.tvEvaluationDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_calender), null, null, null);
        binding.tvEvaluationTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_clock), null, null, null);
        binding.btnAddFaculty.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_add_faculty), null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down), null);
        binding.edtGroupName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_groupname), null, null, null);
    }

    /**
     * Reads the creation arguments into fields and shows or hides the group-name, evaluation and
     * submission sections. Any exception is logged, and the sections stay as the layout defines
     * them.
     */
    private void setupViews() {
        try {
            binding.tvAllocationDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_calender), null, null, null);
            binding.tvAllocationTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_clock), null, null, null);
            binding.tvSubmissionDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_calender), null, null, null);
            binding.tvSubmissionTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_clock), null, null, null);
            binding.tvEvaluationDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_calender), null, null, null);
            binding.tvEvaluationTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_clock), null, null, null);
            binding.btnAddFaculty.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_add_faculty), null, null, null);
            binding.edtGroupName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_groupname), null, null, null);
            // The faculty button stands in for the spinner: a tap opens the spinner's list, and
            // facultySelectedListener then copies the chosen name onto the button.
            binding.btnAddFaculty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.spAddFaculty.performClick();
                }
            });

            // With no arguments the fields keep their declared defaults: not a group, empty
            // subjectId, type 0, evaluation shown and zero duration.
            Bundle args = getArguments(); // Retrieve arguments

            if (args != null) {
                isGroup = args.getBoolean("isgroup");
                subjectId = args.getString("subject_id");
                learningParameterType = args.getInt("learningParametertype");
                hasEvaluation = args.getBoolean("hasEvalution", true);
                durationHour = args.getInt("lp_duration_hour", 0);
                durationMinute = args.getInt("lp_duration_min", 0);
            }

            // Toggle UI visibility based on arguments
            if (!isGroup)
                binding.edtGroupName.setVisibility(View.GONE);
            else
                binding.edtGroupName.setVisibility(View.VISIBLE);


            // Hiding the evaluation section here matches isInputValid and validateDates, which
            // stop requiring evaluation values when hasEvaluation is false.
            if (!hasEvaluation) {
                binding.lblEvalution.setVisibility(View.GONE);
                binding.layoutEvalution.setVisibility(View.GONE);
            } else {
                binding.lblEvalution.setVisibility(View.VISIBLE);
                binding.layoutEvalution.setVisibility(View.VISIBLE);
            }
            // Types 3 and 4 hide the submission section because their flow has no deadline. Both
            // click handlers and both validators branch on the same pair of values.
            if (learningParameterType == 4 || learningParameterType == 3) {
                binding.lblSubmission.setVisibility(View.GONE);
                binding.layoutSubmission.setVisibility(View.GONE);
            } else {
                binding.lblSubmission.setVisibility(View.VISIBLE);
                binding.layoutSubmission.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    //region Click listeners
    private void setClickListeners() {
        try {
            // Launch Date Picker for Allocation Date
            binding.tvAllocationDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens on the date held in calendar. configureDateRange then
                    // limits the selectable range to the batch pattern window before the dialog is
                    // shown.
                    DatePickerDialog picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            if (dateDialogOpen) {
                                dateDialogOpen = false;
                                setDateText(year, month, day, 1);
                            }
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    configureDateRange(picker.getDatePicker());
                    dateDialogOpen = true;
                    picker.show();
                }
            });
            binding.tvSubmissionDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A deadline is picked only after an allocation date exists, because
                    // setDateText case 2 measures the deadline from allocateDate.
                    if (allocateDate.isEmpty()) {
                        showError(context.getString(R.string.dateFirst, ResourceUtils.getString(R.string.allocation)));
                        return;
                    }
                    DatePickerDialog picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            if (dateDialogOpen) {
                                dateDialogOpen = false;
                                setDateText(year, month, day, 2);
                            }
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    configureDateRange(picker.getDatePicker());
                    dateDialogOpen = true;
                    picker.show();
                }
            });

            binding.tvEvaluationDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog picker;


                    // For types 3 and 4 the evaluation date is measured from the allocation date.
                    // For other types it is measured from the deadline, so each path requires its
                    // own earlier date before the picker opens.
                    if (learningParameterType == 4 || learningParameterType == 3) {
                        if (allocateDate.isEmpty()) {
                            showError(context.getString(R.string.dateFirst, ResourceUtils.getString(R.string.allocation)));
                            return;
                        }
                        picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                if (dateDialogOpen) {
                                    dateDialogOpen = false;
                                    setDateText(year, month, day, 3);
                                }
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH));
                    } else {
                        if (!deadlineDate.isEmpty()) {
                            picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    if (dateDialogOpen) {
                                        dateDialogOpen = false;
                                        setDateText(year, month, day, 3);
                                    }
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DAY_OF_MONTH));
                        } else {
                            showError(context.getString(R.string.dateFirst, ResourceUtils.getString(R.string.submission)));
                            return;
                        }
                    }
                    // picker is assigned on every path that reaches this point, because each
                    // branch that leaves it unset returns first.
                    configureDateRange(picker.getDatePicker());
                    dateDialogOpen = true;
                    picker.show();
                }
            });
            binding.tvAllocationTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the allocation date is required here. setTimeText case 1 joins it with
                    // the picked time to compare against the current moment.
                    if (allocateDate.isEmpty()) {
                        showError(context.getString(R.string.dateFirst, ResourceUtils.getString(R.string.allocation)));
                        return;
                    }
                    // The initial hour and minute come from calendar, which is captured once in
                    // onViewCreated. The picker opens at that moment, not at the current time.
                    TimePickerDialog picker = new TimePickerDialog(context,
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker,
                                                      int hour,
                                                      int min) {
                                    if (timeDialogOpen) {
                                        timeDialogOpen = false;
                                        setTimeText(hour, min, 1);
                                    }
                                }
                            }, calendar.get(Calendar.HOUR),
                            calendar.get(Calendar.MINUTE), true);

                    // The flag is set before show so that only a result from this dialog is
                    // accepted by onTimeSet.
                    timeDialogOpen = true;
                    picker.show();
                }
            });

            binding.tvSubmissionTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both allocation parts are required because setTimeText case 2 builds the
                    // full allocation date-time to compare with the deadline.
                    if (allocateDate.isEmpty() || allocateTime.isEmpty()) {
                        showError(context.getString(R.string.dateFirst, ResourceUtils.getString(R.string.allocation)));
                        return;
                    }
                    TimePickerDialog picker = new TimePickerDialog(context,
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int hour, int min) {
                                    if (timeDialogOpen) {
                                        timeDialogOpen = false;
                                        setTimeText(hour, min, 2);
                                    }
                                }
                            }, calendar.get(Calendar.HOUR),
                            calendar.get(Calendar.MINUTE), true);
                    timeDialogOpen = true;
                    picker.show();
                }
            });

            binding.tvEvaluationTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimePickerDialog picker;
                    // The checks mirror setTimeText case 3: types 3 and 4 need the full allocation
                    // date-time, while other types need the full deadline date-time.
                    if (learningParameterType == 4 || learningParameterType == 3) {
                        if (allocateDate.isEmpty() || allocateTime.isEmpty()) {
                            showError(context.getString(R.string.dateFirst, ResourceUtils.getString(R.string.allocation)));
                            return;
                        }
                        picker = new TimePickerDialog(context,
                                new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker timePicker, int hour, int min) {
                                        if (timeDialogOpen) {
                                            timeDialogOpen = false;
                                            setTimeText(hour, min, 3);
                                        }
                                    }
                                }, calendar.get(Calendar.HOUR),
                                calendar.get(Calendar.MINUTE), true);
                    } else {
                        if (deadlineDate.isEmpty() || deadlineTime.isEmpty()) {
                            showError(context.getString(R.string.dateFirst, ResourceUtils.getString(R.string.submission)));
                            return;
                        }
                        picker = new TimePickerDialog(context,
                                new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker timePicker, int hour, int min) {
                                        if (timeDialogOpen) {
                                            timeDialogOpen = false;
                                            setTimeText(hour, min, 3);
                                        }
                                    }
                                }, calendar.get(Calendar.HOUR),
                                calendar.get(Calendar.MINUTE), true);
                    }

                    timeDialogOpen = true;
                    picker.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }//endregion

    /**
     * Sets the formatted time string in corresponding TextView based on type
     * Also performs validation across allocation, deadline, and evaluation times.
     */
    private void setTimeText(int hour, int min, int type) {
        // Type 1 is allocation, 2 is deadline and 3 is evaluation. Each case stores the formatted
        // time first, then compares the joined "date time" string against the stage before it. On
        // failure it shows an error and puts the placeholder label back, and on success it shows
        // the time.
        switch (type) {
            case 1: // allocation time
                allocateTime = TimeStamps.timeOfDay(hour, min);
                // Allocation must not be earlier than now. For example, if it is now 10:00 and
                // 09:30 is picked for today's date, the check below returns a negative value, the
                // time is cleared and the label is reset.
                String todayDateTime = TimeStamps.today() + " " + TimeStamps.currentTimeOfDay();
                String allocationDateTime = allocateDate + " " + allocateTime;
                if (TimeStamps.compareDateTimes(todayDateTime, allocationDateTime) < 0) {
                    showError(ResourceUtils.getString(R.string.allocationDateError));
                    allocateTime = "";
                    binding.tvAllocationTime.setText(ResourceUtils.getString(R.string.time));
                } else
                    binding.tvAllocationTime.setText(allocateTime);
                break;
            case 2: // deadline time
                deadlineTime = TimeStamps.timeOfDay(hour, min);
                allocationDateTime = allocateDate + " " + allocateTime;
                String deadlineDateTime = deadlineDate + " " + deadlineTime;
                // A result of zero or below from compareDateTimes(allocation, deadline) rejects
                // the deadline, so a deadline equal to the allocation moment is also refused.
                if (TimeStamps.compareDateTimes(allocationDateTime, deadlineDateTime) <= 0) {
                    showError(ResourceUtils.getString(R.string.submissionDateError));
                    binding.tvSubmissionTime.setText(ResourceUtils.getString(R.string.time));
                } else {
                    // Once the deadline passes the ordering check, it must also pass the duration
                    // check against the allocation date-time using durationHour and
                    // durationMinute. On failure the stored time is cleared and the label reset.
                    if (TimeStamps.addMinutesFormatted(allocationDateTime, durationHour, durationMinute, deadlineDateTime) < 0) {
                        // The message gets the stage name "submission" and the required duration
                        // formatted through timeOfDay. The early return skips the success label
                        // update below.
                        showError(context.getResources().getString(R.string.lp_duration_error, "submission", TimeStamps.timeOfDay(durationHour, durationMinute)));
                        deadlineTime = "";
                        binding.tvSubmissionTime.setText(ResourceUtils.getString(R.string.time));
                        return;
                    }
                    binding.tvSubmissionTime.setText(deadlineTime);
                }
                break;
            case 3: // evaluation time
                evaluationTime = TimeStamps.timeOfDay(hour, min);
                // Types 3 and 4 repeat the deadline logic with evaluation in place of the
                // deadline: a strict ordering after allocation, then the duration check. Other
                // types only require evaluation to come strictly after the deadline, with no
                // duration check.
                if (learningParameterType == 4 || learningParameterType == 3) {
                    allocationDateTime = allocateDate + " " + allocateTime;
                    String evaluationDateTime = evaluationDate + " " + evaluationTime;
                    if (TimeStamps.compareDateTimes(allocationDateTime, evaluationDateTime) <= 0) {
                        showError(ResourceUtils.getString(R.string.evaluationDateError1));
                        binding.tvEvaluationTime.setText(ResourceUtils.getString(R.string.time));
                    } else {
                        if (TimeStamps.addMinutesFormatted(allocationDateTime, durationHour, durationMinute, evaluationDateTime) < 0) {
                            showError(context.getResources().getString(R.string.lp_duration_error, "evaluation", TimeStamps.timeOfDay(durationHour, durationMinute)));
                            evaluationTime = "";
                            binding.tvEvaluationTime.setText(ResourceUtils.getString(R.string.time));
                            return;
                        }
                        binding.tvEvaluationTime.setText(evaluationTime);

                    }
                } else {
                    deadlineDateTime = deadlineDate + " " + deadlineTime;
                    String evaluationDateTime = evaluationDate + " " + evaluationTime;
                    if (TimeStamps.compareDateTimes(deadlineDateTime, evaluationDateTime) <= 0) {
                        showError(ResourceUtils.getString(R.string.evaluationDateError));
                        binding.tvEvaluationTime.setText(ResourceUtils.getString(R.string.time));
                    } else
                        binding.tvEvaluationTime.setText(evaluationTime);
                }

                break;
        }
    }

    /**
     * Sets formatted date in TextView based on selected type and validates date sequence.
     */
    private void setDateText(int year, int month, int day, int type) {

        // Uses the same type codes as setTimeText. Only the day order is checked here, through
        // daysBetweenDates, and same-day times are left to setTimeText. Accepted dates are shown
        // as "dd MMM yyyy" while the stored value stays MM-dd-yyyy.
        switch (type) {
            case 1: // allocation date
                // Allocation dates are not checked against the later stages. Changing it later
                // leaves the deadline and evaluation values as they are, and validateDates checks
                // the full chain again when isActive runs.
                allocateDate = TimeStamps.formatDateFromParts(month, day, year);
                binding.tvAllocationDate.setText(TimeStamps.reformatDate(allocateDate, "MM-dd-yyyy", "dd MMM yyyy"));
                break;
            case 2: // deadline date
                deadlineDate = TimeStamps.formatDateFromParts(month, day, year);
                // A negative day count from allocation to deadline rejects the date, and the label
                // falls back to the generic date placeholder.
                if (TimeStamps.daysBetweenDates(allocateDate, deadlineDate) < 0) {
                    showError(ResourceUtils.getString(R.string.submissionDateError));
                    binding.tvSubmissionDate.setText(ResourceUtils.getString(R.string.date));
                } else
                    binding.tvSubmissionDate.setText(TimeStamps.reformatDate(deadlineDate, "MM-dd-yyyy", "dd MMM yyyy"));
                break;
            case 3: // evaluation date
                evaluationDate = TimeStamps.formatDateFromParts(month, day, year);
                // The reference date follows the same rule as the evaluation click handler: the
                // allocation date for types 3 and 4, and the deadline date for the rest.
                if (learningParameterType == 4 || learningParameterType == 3) {
                    if (TimeStamps.daysBetweenDates(allocateDate, evaluationDate) < 0) {
                        showError(ResourceUtils.getString(R.string.evaluationDateError1));
                        binding.tvEvaluationDate.setText(ResourceUtils.getString(R.string.date));
                    } else
                        binding.tvEvaluationDate.setText(TimeStamps.reformatDate(evaluationDate, "MM-dd-yyyy", "dd MMM yyyy"));
                } else {
                    if (TimeStamps.daysBetweenDates(deadlineDate, evaluationDate) < 0) {
                        showError(ResourceUtils.getString(R.string.evaluationDateError));
                        binding.tvEvaluationDate.setText(ResourceUtils.getString(R.string.date));
                    } else
                        binding.tvEvaluationDate.setText(TimeStamps.reformatDate(evaluationDate, "MM-dd-yyyy", "dd MMM yyyy"));
                }

                break;
        }
    }

    /**
     * Configures date range based on batch pattern (fetched from local DB).
     */
    private void configureDateRange(DatePicker datePicker) {
        // Limits the picker to the batch pattern window of the subject's batch. The maximum is
        // always the pattern end date. The minimum is either the pattern start or today, chosen
        // from the sign of the day counts from today to the start and end dates. If an exception
        // occurs, any limit not yet set stays at the picker's default.
        if (datePicker != null) {
            try {
                BatchRepository batchRepository = new BatchRepository();
                SubjectDao subjectDao = new SubjectDao();
                // The subject gives both the batch and the pattern ids, which BatchRepository
                // needs together to find the window.
                String batchId = subjectDao.getBatchId(subjectId);
                String patternId = subjectDao.getPatternId(subjectId);
                // The repository returns yyyy-MM-dd strings. They are converted to MM-dd-yyyy to
                // match TimeStamps.today() and the parseToMillis format below.
                String pattern_start_date = TimeStamps.reformatDate(batchRepository.getPatternStartDate(patternId, batchId),
                        "yyyy-MM-dd", "MM-dd-yyyy");
                String pattern_end_date = TimeStamps.reformatDate(batchRepository.getPatternEndBeforeNext(patternId, batchId),
                        "yyyy-MM-dd", "MM-dd-yyyy");
                // Decision table: if the count to the start is zero or below and the count to the
                // end is negative, the minimum is the pattern start. If the count to the start is
                // zero or below and the count to the end is zero or more, the minimum is today. If
                // the count to the start is positive, the minimum is the pattern start.
                if (TimeStamps.daysBetweenDates(TimeStamps.today(), pattern_start_date) <= 0) {
                    if (TimeStamps.daysBetweenDates(TimeStamps.today(), pattern_end_date) < 0)
                        datePicker.setMinDate(TimeStamps.parseToMillis(pattern_start_date, "MM-dd-yyyy"));
                    else
                        datePicker.setMinDate(TimeStamps.parseToMillis(TimeStamps.today(), "MM-dd-yyyy"));
                } else
                    datePicker.setMinDate(TimeStamps.parseToMillis(pattern_start_date, "MM-dd-yyyy"));
                datePicker.setMaxDate(TimeStamps.parseToMillis(pattern_end_date, "MM-dd-yyyy"));

            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);

            }
        }
    }

    /**
     * Writes the downloaded list to the database and calls loadFaculty again, which now finds rows
     * and builds the dropdown. An empty array stores nothing and does not reload, so an empty
     * server reply cannot start another fetch from here.
     */
    private void storeFacultyList(JSONArray facultyData) {
        try {
            if (facultyData.length() > 0) {
                AdditionalFacultyDao rateLevelDao = new AdditionalFacultyDao();
                rateLevelDao.replaceFaculties(facultyData);
                loadFaculty();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }

    }

    /**
     * Parses additional faculty data from the server response
     */
    private void parseFacultyResponse(JSONObject response) {
        // A response without the "AdditionalFacultyList" key is ignored, and the dropdown section
        // keeps its current visibility.
        try {
            if (response.has("AdditionalFacultyList")) {
                storeFacultyList(response.getJSONArray("AdditionalFacultyList"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }


    /**
     * Validates whether all required date/time fields are filled based on configuration.
     */
    private boolean isInputValid() {
        // Checks only that each value the visible sections need is non-empty. Order is checked
        // later in validateDates. For example, hasEvaluation true with type 1 needs all six
        // fields, while hasEvaluation false with type 3 needs only the allocation date and time.
        if (hasEvaluation) {
            if (learningParameterType == 4 || learningParameterType == 3) {
                return !allocateDate.isEmpty() && !allocateTime.isEmpty()
                        && !evaluationDate.isEmpty() &&
                        !evaluationTime.isEmpty();
            } else {
                return !allocateDate.isEmpty() && !allocateTime.isEmpty() && !deadlineDate.isEmpty() &&
                        !deadlineTime.isEmpty() &&
                        !evaluationDate.isEmpty() && !evaluationTime.isEmpty();
            }
        } else {
            if (learningParameterType == 4 || learningParameterType == 3) {
                return !allocateDate.isEmpty() && !allocateTime.isEmpty();
            } else {
                return !allocateDate.isEmpty() && !allocateTime.isEmpty() && !deadlineDate.isEmpty() &&
                        !deadlineTime.isEmpty();
            }
        }
    }

    /**
     * Validates whether date/time selections follow correct chronological order.
     */
    private String validateDates() {
        // Returns an empty string when the order holds, a message for the first rule that fails,
        // or null if a comparison throws. isActive treats null as an invalid time.
        String err = "";
        try {
            if (hasEvaluation) {
                if (learningParameterType == 4 || learningParameterType == 3) {
                    String allocationDateTime = allocateDate + " " + allocateTime;
                    String evaluationDateTime = evaluationDate + " " + evaluationTime;
                    if (TimeStamps.compareDateTimes(allocationDateTime, evaluationDateTime) <= 0) {
                        err = ResourceUtils.getString(R.string.evaluationDateError1);
                    }
                } else {
                    String allocationDateTime = allocateDate + " " + allocateTime;
                    String deadlineDateTime = deadlineDate + " " + deadlineTime;
                    if (TimeStamps.compareDateTimes(allocationDateTime, deadlineDateTime) <= 0) {
                        err = ResourceUtils.getString(R.string.submissionDateError);
                    } else {
                        String evaluationDateTime = evaluationDate + " " + evaluationTime;
                        if (TimeStamps.compareDateTimes(deadlineDateTime, evaluationDateTime) <= 0) {
                            err = ResourceUtils.getString(R.string.evaluationDateError);
                        }
                    }
                }
            } else {
                // Types 3 and 4 without evaluation have only the allocation stage, so there is
                // nothing to order and the empty string means valid.
                if (learningParameterType == 4 || learningParameterType == 3) {
                    return err;
                } else {
                    String allocationDateTime = allocateDate + " " + allocateTime;
                    String deadlineDateTime = deadlineDate + " " + deadlineTime;
                    if (TimeStamps.compareDateTimes(allocationDateTime, deadlineDateTime) <= 0) {
                        err = ResourceUtils.getString(R.string.submissionDateError);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
            // null is kept apart from "" so that the caller can tell a failed comparison from a
            // passing one.
            return null;
        }
        return err;
    }

    /**
     * Shows error message in a bottom sheet
     */
    private void showError(String errorMessage) {
        // The sheet cannot be dismissed by a back press or a tap outside, so the user must use its
        // own control. Its title is always the generic something_wrong string, and errorMessage
        // supplies the body.
        try {
            AlertBottomSheet alert = new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.something_wrong), true, null);
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
            alert.setMessage(errorMessage);
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * Binds faculty list to spinner dropdown
     */
    private void updateFacultyDropdown() {
        // An empty list hides the whole add-faculty section. Otherwise a placeholder Member is put
        // at position 0 and the same list object is handed to the adapter, so spinner positions
        // line up with facultyList indices in the selection listener.
        if (facultyList.size() > 0) {
            binding.layoutAddFaculty.setVisibility(View.VISIBLE);
            Member member = new Member();
            member.setTitle("0");
            member.setFullName(ResourceUtils.getString(R.string.select_add_faculty));
            // The placeholder is added to the list returned from the DAO, so each call must start
            // from a freshly loaded list, as loadFaculty does, to avoid adding a second
            // placeholder.
            facultyList.add(0, member);
            DropDownAdapter3 adapterItem = new DropDownAdapter3(context, facultyList);
            binding.spAddFaculty.setAdapter(adapterItem);
            binding.spAddFaculty.setOnItemSelectedListener(facultySelectedListener);
        } else
            binding.layoutAddFaculty.setVisibility(View.GONE);
    }

    /**
     * Loads faculty list from local DB or performs API call if not available.
     */
    private void loadFaculty() {
        try {

            // Reads the local table first. With rows present it builds the dropdown at once. With
            // none and a network it starts a fetch, and the fetch path comes back here through
            // storeFacultyList or tokenReceiver. With no network nothing happens, and the dropdown
            // is left as it is.
            facultyList = new ArrayList<>();
            AdditionalFacultyDao itemDao = new AdditionalFacultyDao();
            facultyList = itemDao.getAdditionalFaculties();
            if (facultyList.size() == 0) {

                if (ConnectivityUtils.isNetworkAvailable()) {
                    JSONObject params = new JSONObject();
                    UserDao userDao = new UserDao();
                    // The campus id is read from the user's getAvatarUrl value. It goes into
                    // params here and is passed again to additionalFacultyUrl for the GET request.
                    String campusId = userDao.getUser().getAvatarUrl();
                    params.put("campus_id", campusId);
                    // Without a valid session the request goes out as a
                    // "get_additional_faculty_token" broadcast, which tokenReceiver turns back
                    // into a call to loadFaculty. With a valid session the list is fetched directly
                    // with request code 49.
                    if (AuthManager.Companion.isTokenValid()) {
                        AuthManager.Companion.requestToken("get_additional_faculty_token");
                    } else {
                        // Request code 49 tags this call. The response handler casts data to
                        // JSONObject without checking isError, and a failed cast is caught and
                        // logged.
                        WebServiceCaller call = new WebServiceCaller(49, new FlaggedCallback() {
                            @Override
                            public void onFlagged(boolean isError, Object data, int reqCode) {
                                try {
                                    JSONObject resObj = (JSONObject) data;
                                    parseFacultyResponse(resObj);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    AppLogger.logError(ex.getMessage(), ex);
                                }
                            }
                        });
                        call.getJsonWithHeaders(Request.Method.GET,
                                LeaveImageMapper.MobileApiUrls.additionalFacultyUrl(new UserDao().getUser().getAvatarUrl())
                        );

                    }
                }

            } else
                updateFacultyDropdown();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Listener for selecting a faculty from dropdown
     */
    AdapterView.OnItemSelectedListener facultySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position indexes facultyList directly, so the list must be the one bound to the
            // adapter. Position 0 is the placeholder, which shows the select prompt and sets the
            // id back to "0".
            binding.btnAddFaculty.setText(facultyList.get(position).getFullName());
            selectedFacultyId = facultyList.get(position).getTitle();

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Generates a 6-character random alphanumeric token, passed instead of a group name
     * when the allocation is not for a group.
     */
    private String generateRandomToken() {
        // Builds the token from six draws taken through randomIndex, each used as an index into a
        // 62-character alphabet of upper and lower case letters and digits.
        final String Alpha_Numeric = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
        StringBuffer token = new StringBuffer();
        int count = 6;
        // The post-decrement test runs the loop exactly six times, for count values 6 down to 1.
        while (count-- != 0) {
            int character = randomIndex();
            token.append(Alpha_Numeric.charAt(character));
        }
        return token.toString();
    }

    private int randomIndex() {
        // The bound comes from the class constant's length, which is 62, so nextInt returns 0 to
        // 61 before the adjustment on the next line.
        int index = random.nextInt(Alpha_Numeric.length());
        return index - 1 == -1 ? index : index - 1;
    }

    // Data for generating tokens
    private static final String Alpha_Numeric = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";

    /**
     * Validates input and triggers callback if all data is valid.
     */

    @Override
    public boolean isActive() {
        // Implements Checkable for the host. It returns true only after the values have been sent
        // through onEightStrings. Otherwise it shows one error sheet and returns false: the
        // ordering message from validateDates, the group-name message, or allocationTimeError when
        // a field is missing or a comparison threw.
        String error = "";
        if (isInputValid()) {
            String validationResult = validateDates();
            if (validationResult != null) {
                if (!validationResult.isEmpty())
                    error = validationResult;
                else {
                    // Non-group allocations still fill the group-name slot, using a fresh random
                    // token on each successful call. Group allocations require the typed name to
                    // be non-empty.
                    if (!isGroup) {
                        // The argument order puts evaluationTime before evaluationDate, so the
                        // receiving onEightStrings must read them in that order. Fields of hidden
                        // sections are passed as empty strings.
                        callback.onEightStrings(allocateDate, allocateTime, deadlineDate, deadlineTime, evaluationTime, evaluationDate, generateRandomToken(), selectedFacultyId);
                        return true;
                    } else {
                        if (!binding.edtGroupName.getText().toString().isEmpty()) {
                            callback.onEightStrings(allocateDate, allocateTime, deadlineDate, deadlineTime, evaluationTime, evaluationDate, binding.edtGroupName.getText().toString(), selectedFacultyId);
                            return true;
                        } else
                            error = ResourceUtils.getString(R.string.enterGroupName);
                    }
                }
            } else
                error = ResourceUtils.getString(R.string.allocationTimeError);
        } else
            error = ResourceUtils.getString(R.string.allocationTimeError);
        showError(error);
        return false;
    }

    /**
     * Saves current state of selected dates/times to bundle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Dates are saved as MM-dd-yyyy. These keys must match the ones read in
        // onCreateView.
        outState.putString("allocate_date", allocateDate);
        // The restore code in onCreateView calls isEmpty on each of these values, so all six keys
        // are written every time, with empty strings for fields not yet set.
        outState.putString("allocate_time", allocateTime);
        outState.putString("deadLine_date", deadlineDate);
        outState.putString("deadLine_time", deadlineTime);
        outState.putString("evaluation_date", evaluationDate);
        outState.putString("evaluation_time", evaluationTime);
        super.onSaveInstanceState(outState);
    }
}//endclass
