/*
 * Binds ScheduleItem rows to attendance cards whose option buttons, late dialog and exemption
 * dialogs set each item's locked, archived, done and starred flags in the shared students list.
 * Each accepted choice reports the row position and a code to the PairChangeCallback cast from the
 * context: 0 from option6, 1 from option1, 2 from an accepted late time, 3 from an exemption.
 * bindView reads the same flags back to show the exemption and late labels, and setAllAttendance
 * applies one flag to all rows not marked with extra "N". Taps on the name or roll of a "Y" row go
 * to the row-removal callback.
 */
package com.norlemex.classroom.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.AttendanceActivity;
import com.norlemex.classroom.databinding.ExemptionDialogBinding;
import com.norlemex.classroom.databinding.ExemptionListBinding;
import com.norlemex.classroom.databinding.LateReasonDialogBinding;
import com.norlemex.classroom.databinding.StudentViewBinding;
import com.norlemex.classroom.listeners.ExemptionCallback;
import com.norlemex.classroom.listeners.PairChangeCallback;
import com.norlemex.classroom.listeners.RowRemovalCallback;
import com.norlemex.classroom.model.Exemption;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class StudentAttendanceAdapter extends RecyclerView.Adapter<StudentAttendanceAdapter.StudentViewHolder> {
    /**
     * Items are edited in place and getStudents hands out this same list, so the caller sees every
     * flag change.
     */
    private ArrayList<ScheduleItem> students;
    /**
     * Choices for the exemption list dialog; when null or empty, the free-text exemption dialog
     * opens directly instead.
     */
    private  ArrayList<Exemption> exemptionReasons;
    private Context context;
    private PairChangeCallback attendanceListener;
    /**
     * date is the session start in MM-dd-yyyy HH:mm form and is the base the late minutes are
     * added to; endTime is the bound an accepted late time is compared against.
     */
    private String date,endTime;
    /**
     * Applied to every child of optionGroup when each holder is created.
     */
    private boolean enabled;
    private Activity activity;
    /**
     * Receives the adapter position when the name or roll text of a "Y" row is tapped.
     */
    private RowRemovalCallback studentClickListener;

    public StudentAttendanceAdapter(ArrayList<ScheduleItem> students,
                                    ArrayList<Exemption> exemptionReasons,
                                    boolean enabled,
                                    String date, String endTime,
                                    Context context,
                                    Activity activity,
                                    RowRemovalCallback studentClickListener) {
        this.students = students;
        this.exemptionReasons = exemptionReasons;
        this.context = context;
        try
        {
            // If the context does not implement PairChangeCallback, the failed cast is only logged
            // and attendanceListener stays null.
            this.attendanceListener = (PairChangeCallback) context;
        }
        catch(Throwable e)
        {
            AppLogger.logInfo(e.getMessage());
        }
        this.date = date;
        this.endTime = endTime;
        this.enabled = enabled;
        this.activity = activity;
        this.studentClickListener = studentClickListener;
    }

    /**
     * Free-text exemption dialog, reached from the list's "other" entry or directly when there are
     * no reasons; previousDialog is the list dialog that Cancel brings back.
     */
    private void showOtherExemptionDialog(final int position,
                                          final Dialog previousDialog)
    {
        final ScheduleItem item = students.get(position);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final ExemptionDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_other_exemption, null, false);
        dialog.setContentView(binding.getRoot());
        // Back presses and outside touches are disabled, so the dialog closes only through Cancel
        // or an accepted OK.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                previousDialog.show();
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String other = binding.edtExemption.getText().toString().trim();
                // Whitespace-only input trims to empty and gets the required error, and the dialog
                // stays open.
                if (other.length() > 0) {
                    dialog.dismiss();
                    // An exemption clears the other three flags, stores the typed text as kind and
                    // collapses the row; expanded false keeps option2's checked-change listener
                    // from reopening the dialog on this row.
                    item.setLocked(false);
                    item.setArchived(false);
                    item.setDone(false);
                    item.setStarred(true);
                    item.setKind(other);
                    item.setExpanded(false);
                    binding.edtExemption.setError(null);
                    attendanceListener.onPairChanged(position, 3);
                    students.set(position, item);
                    // Rebinding the row lets bindView show option3, which needs starred together
                    // with a kind that is neither empty nor "NA".
                    notifyItemChanged(position);

                } else {
                    binding.edtExemption.setError(ResourceUtils.getString(R.string.exemption_required));
                }
            }
        });
        dialog.show();
    }

    /**
     * Lists exemptionReasons through an ExemptionAdapter and applies the picked reason to item,
     * except the entry whose name equals the "other" string, which hands over to the free-text
     * dialog.
     */
    private void showExemptionDialog(final int position,
                                     final ScheduleItem item)
    {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final ExemptionListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_exemption, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        binding.tvTitle.setText(ResourceUtils.getString(R.string.select_exemption));
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel clears only starred; the other setters write back the values the item
                // already holds.
                item.setLocked(item.isLocked());
                item.setArchived(item.isArchived());
                item.setDone(item.isDone());
                item.setStarred(false);
                students.set(position, item);
            }
        });
        ExemptionAdapter adapter = new ExemptionAdapter(exemptionReasons, context, new ExemptionCallback() {
            @Override
            public void onExemptionReady(final Exemption exemption) {
                dialog.dismiss();
                if (exemption.getName().equals(ResourceUtils.getString(R.string.other))) {
                    // The list dialog is passed along already dismissed, so the free-text dialog's
                    // Cancel can show it again.
                    showOtherExemptionDialog(position, dialog);
                } else {

                    item.setLocked(false);
                    item.setArchived(false);
                    item.setDone(false);
                    item.setStarred(true);
                    item.setKind(exemption.getName());
                    item.setExpanded(false);
                    // Same flag set as the free-text path, with the chosen reason's name stored as
                    // kind.
                    attendanceListener.onPairChanged(position, 3);
                    students.set(position, item);
                    notifyItemChanged(position);
                }
            }
        });

        // With no reasons, the list dialog is built but never shown, and the free-text dialog
        // opens in its place.
        if (exemptionReasons != null && !exemptionReasons.isEmpty()) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            binding.listExemption.setLayoutManager(layoutManager);
            binding.listExemption.setAdapter(adapter);
            dialog.show();

        } else {
            showOtherExemptionDialog(position, dialog);
        }
    }

    /**
     * Asks how many minutes late the student is, checks the resulting time against date and
     * endTime, and marks the row done.
     */
    private void showLateAttendanceDialog(final int position, final ScheduleItem item)
    {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final LateReasonDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_late_attendance, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Only an AttendanceActivity context supplies the elapsed time used to prefill the minutes
        // late, with the cursor placed after the text; any other context leaves the field as
        // inflated.
        if(context instanceof AttendanceActivity) {
            final String currentTime = ((AttendanceActivity) context).getElapsedTime();
            String lateBy = String.valueOf(TimeStamps.diffDateTimeFields(date, currentTime)).trim();
            binding.edtLateBy.setText(lateBy);
            binding.edtLateBy.setSelection(binding.edtLateBy.getText().toString().length());
        }
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                item.setLocked(item.isLocked());
                item.setArchived(item.isArchived());
                // starred is kept only when done is also set; done and the other flags are written
                // back unchanged.
                item.setStarred(item.isStarred() && item.isDone());
                item.setDone(item.isDone());
                students.set(position, item);
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String lateText = binding.edtLateBy.getText().toString().trim();
                if (lateText.length() > 0) {
                    // afterDate is date plus the typed minutes, kept in the same MM-dd-yyyy HH:mm
                    // form so it can be compared with date and endTime.
                    String afterDate = TimeStamps.addMinutesFormatted(date, "MM-dd-yyyy HH:mm",
                            "MM-dd-yyyy HH:mm", Integer.parseInt(lateText));
                    // A result equal to date, as when 0 is typed, gets late_by_error1 and the
                    // dialog stays open.
                    if (TimeStamps.compareDateTimes(date, afterDate) == 0) {
                        binding.edtLateBy.setError(ResourceUtils.getString(R.string.late_by_error1));
                    } else {
                        // The late time is accepted only when compareDateTimes(endTime, afterDate)
                        // returns zero or less; any other result shows late_by_error.
                        if(TimeStamps.compareDateTimes(endTime, afterDate) <= 0) {
                            dialog.dismiss();
                            // Example: a start time of 09:00 with 15 typed gives duration "09:15",
                            // cover "15", and status holding the same time in h:mma form, 9:15AM
                            // with English AM/PM markers.
                            afterDate = TimeStamps.addMinutesFormatted(date, "MM-dd-yyyy HH:mm",
                                    "HH:mm", Integer.parseInt(lateText));
                            item.setDuration(afterDate);
                            item.setCover(lateText);
                            afterDate = TimeStamps.reformatDate(afterDate, "HH:mm", "h:mma");
                            item.setStatus(afterDate);

                            AppLogger.logInfo("setLateComingReason   " + item.getDurationText());
                            AppLogger.logInfo("Late By   " + item.getStatus());
                            item.setLocked(false);
                            item.setArchived(false);
                            item.setStarred(false);
                            // A late row has only done set, which makes bindView show option5 once
                            // cover is non-empty and lets option4's click listener reopen this
                            // dialog.
                            item.setDone(true);
                            binding.edtLateBy.setError(null);
                            students.set(position, item);
                            // The list entry is updated before the callback runs, so a listener
                            // reading getStudents already sees the late time.
                            attendanceListener.onPairChanged(position, 2);
                        }
                        else
                        {
                            binding.edtLateBy.setError(ResourceUtils.getString(R.string.late_by_error));
                        }
                    }
                } else {
                    binding.edtLateBy.setError(ResourceUtils.getString(R.string.late_by_required));
                }
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public StudentAttendanceAdapter.StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(StudentAttendanceAdapter.StudentViewHolder holder, int position) {
        bindView(holder, position);
    }

    /**
     * Sets the row visuals from the item's flags; any exception while binding is logged, and the
     * row keeps whatever state it had reached.
     */
    public void bindView(StudentViewHolder holder, int position) {
        try {
            ScheduleItem item = students.get(position);
            // Rows whose extra is "N" show the divider, and setAllAttendance skips these same
            // rows.
            if(item.getExtra()!=null && item.getExtra().equals("N"))
            {
                holder.binding.divider.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.binding.divider.setVisibility(View.GONE);
            }
            // The photo is cropped to a 40dp circle with the placeholder shown while loading and
            // on error, and both Glide caches are off, so the image is loaded from its source on
            // each bind.
            ImageLoaders.get(context).load(item.getIconUrl()).override((int) ResourceUtils.getDimension(R.dimen.dp_40), (int) ResourceUtils.getDimension(R.dimen.dp_40)).circleCrop().placeholder(R.drawable.user_placeholder).error(R.drawable.user_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.binding.photo);

            // option3 shows only for a starred row with a real exemption kind; "NA" is the kind
            // that option6 and option1 write.
            if (item.isStarred() && !item.getKind().isEmpty() && !item.getKind().equals("NA")) {
                holder.binding.option3.setVisibility(View.VISIBLE);
            } else {
                holder.binding.option3.setVisibility(View.GONE);
            }
            // option5 shows for a done row whose cover, the minutes late, is non-empty.
            if (item.isDone() && !item.getCover().isEmpty()) {
                holder.binding.option5.setVisibility(View.VISIBLE);
            } else {
                holder.binding.option5.setVisibility(View.GONE);
            }
            // Hands the item to the layout's data binding for the remaining fields.
            holder.binding.setStudent(item);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Sets one flag on every row except extra "N" rows: "P" sets locked, any other status such as
     * "A" sets archived, and starred and done are cleared. kind and expanded keep their values,
     * and no PairChangeCallback is made; the whole list is only redrawn.
     */
    public void setAllAttendance(String status) {
        for (int i = 0; i < students.size(); i++) {
            ScheduleItem item = students.get(i);
            if(item.getExtra()==null || !item.getExtra().equals("N")) {
                if (status.equals("P")) {
                    item.setLocked(true);
                    item.setArchived(false);
                } else {
                    item.setArchived(true);
                    item.setLocked(false);
                }
                item.setStarred(false);
                item.setDone(false);
            }
        }
        notifyDataSetChanged();
    }

    public StudentAttendanceAdapter.StudentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the card itself; the holder
        // constructor wires all listeners.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_single_student_view, parent, false);
        StudentAttendanceAdapter.StudentViewHolder viewHolder = new StudentAttendanceAdapter.StudentViewHolder(view);
        return viewHolder;
    }

    public ArrayList<ScheduleItem> getStudents() {
        return students;
    }

    /**
     * Wires each card's clicks and option listeners once at creation, and each listener finds the
     * current row through getAdapterPosition. That returns -1 (NO_POSITION) while the holder has
     * no bound position, which is why the option listeners check for >= 0.
     */
    class StudentViewHolder extends RecyclerView.ViewHolder {
        StudentViewBinding binding;

        public StudentViewHolder(View view) {
            super(view);
            binding = StudentViewBinding.bind(view);
            binding.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows whose extra is "Y" report a tap on the name or roll; "Y".equals
                    // also copes with a null extra.
                    if("Y".equals(students.get(getAdapterPosition()).getExtra())) {
                        studentClickListener.onRowRemoved(getAdapterPosition());
                    }
                }
            });
            binding.rollText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("Y".equals(students.get(getAdapterPosition()).getExtra())) {
                        studentClickListener.onRowRemoved(getAdapterPosition());
                    }
                }
            });
            for (int i = 0; i < binding.optionGroup.getChildCount(); i++) {
                binding.optionGroup.getChildAt(i).setEnabled(enabled);
            }
            // option6 sets only locked, marks the row expanded with kind "NA" and reports code 0,
            // reacting only to becoming checked.
            binding.option6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked && getAdapterPosition()>=0) {
                        int position = getAdapterPosition();
                        AppLogger.logInfo("Size -- "+students.size());
                        AppLogger.logInfo("position -- " + position);
                        ScheduleItem item = students.get(position);
                        item.setLocked(true);
                        item.setArchived(false);
                        item.setStarred(false);
                        item.setDone(false);
                        item.setExpanded(true);
                        item.setKind("NA");
                        students.set(position, item);
                        attendanceListener.onPairChanged(position, 0);
                    }
                }
            });
            // Mirrors option6 but sets archived and reports code 1.
            binding.option1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked && getAdapterPosition()>=0) {
                        int position = getAdapterPosition();
                        ScheduleItem item = students.get(position);
                        item.setLocked(false);
                        item.setArchived(true);
                        item.setStarred(false);
                        item.setDone(false);
                        item.setExpanded(true);
                        item.setKind("NA");
                        students.set(position, item);
                        attendanceListener.onPairChanged(position, 1);
                    }
                }
            });
            // Becoming checked opens the late dialog only for a row that is not yet done; a done
            // row is reopened through option4's click listener below.
            binding.option4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(getAdapterPosition()>=0) {
                        ScheduleItem item = students.get(getAdapterPosition());
                        if (isChecked && !item.isDone()) {
                            showLateAttendanceDialog(getAdapterPosition(), item);
                        }
                    }
                }
            });
            binding.option2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if(getAdapterPosition()>=0) {
                        ScheduleItem item = students.get(getAdapterPosition());
                        if (isChecked)
                        {
                            // On check, the exemption dialog opens only for an expanded, unstarred
                            // row, as left by option6 or option1; the dialogs set expanded to
                            // false, so an exempted row is reopened through the click listener
                            // instead.
                            if (item.isExpanded() && !item.isStarred() && getAdapterPosition()>=0) {
                                showExemptionDialog(getAdapterPosition(), item);
                            }
                        }

                    }
                }
            });
            binding.option4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getAdapterPosition()>=0) {
                        ScheduleItem item = students.get(getAdapterPosition());
                        if (item.isDone() && getAdapterPosition()>=0) {
                            showLateAttendanceDialog(getAdapterPosition(), item);
                        }
                    }
                }
            });
            // A click reopens the exemption dialog for a row that is already starred, so the
            // chosen exemption can be changed.
            binding.option2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getAdapterPosition()>=0) {
                        ScheduleItem item = students.get(getAdapterPosition());
                        if (item.isStarred() && getAdapterPosition()>=0) {
                            showExemptionDialog(getAdapterPosition(), item);
                        }
                    }
                }
            });
            binding.divider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
