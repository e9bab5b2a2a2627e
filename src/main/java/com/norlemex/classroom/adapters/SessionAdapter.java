/*
 * Renders ClassroomRecord sessions as expandable timetable cards and routes taps on them to an
 * ActionCallback. The user type is read from AppPreferences once for the adapter and again in each
 * holder, and it decides which rows and icons appear. Binding sets the attendance and
 * class-participation labels from each record's flags, sets the status and merge icons, then hands
 * the record to the data binding. For the first card, binding may start a two-step help tutorial
 * on the hosting DashBoardActivity; the steps chain through its leave listener and are marked done
 * in preferences.
 */
package com.norlemex.classroom.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.TimeTableSessionBinding;
import com.norlemex.classroom.listeners.ActionCallback;
import com.norlemex.classroom.listeners.Tag;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ViewAnimations;

import java.util.ArrayList;

public class SessionAdapter extends RecyclerView.Adapter {
    private ArrayList<ClassroomRecord> items;
    private String userType;
    private Activity activity;
    private Context context;
    private ActionCallback listener;

    /**
     * The user type is read once here, and bindSession compares against this copy, so a change
     * made in preferences later is not seen until a new adapter is built.
     */
    public SessionAdapter(Activity activity, Context context, ArrayList<ClassroomRecord> items, ActionCallback listener, Tag callBack) {
        this.userType = AppPreferences.getString("user_type");
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.callbacks = callBack;
    }

    private Tag callbacks;



    /**
     * Shows the help bubble for step 1 over the attendance label or step 2 over the participation
     * label, then registers a leave listener on the activity. Leaving step 1 stores its flag and
     * shows step 2; leaving step 2 stores its flag and ends the chain. Any other tag shows nothing
     * and registers a listener that does nothing. The activity must be a DashBoardActivity,
     * otherwise the cast fails and is only logged.
     */
    private void showHelpTutorial(int tag, final SessionViewHolder holder) {
        try {
            switch (tag) {
                case 1:
                    ((DashBoardActivity) activity).showActionMessage(activity, holder.binding.gradeText, Gravity.BOTTOM, context.getResources().getString(R.string.time_table_take_attendance_help, holder.binding.gradeText.getText().toString()));
                    break;
                case 2:
                    ((DashBoardActivity) activity).showActionMessage(activity, holder.binding.dayLabel, Gravity.BOTTOM, context.getResources().getString(R.string.time_table_cp_help, holder.binding.dayLabel.getText().toString()));
                    break;
            }
            ((DashBoardActivity) activity).setLeaveListener(new TriggerCallback() {
                @Override
                public void onTriggered() {
                    switch (tag) {
                        case 1:
                            AppPreferences.putTutorialBoolean("TIME_TABLE_TAKE_ATTENDANCE_TUTORIAL", true);
                            showHelpTutorial(2, holder);
                            break;
                        case 2:
                            AppPreferences.putTutorialBoolean("TIME_TABLE_CP_TUTORIAL", true);
                            break;
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindSession((SessionViewHolder) holder, position);
    }

    public void bindSession(SessionViewHolder holder, int position) {
        try {
            final ClassroomRecord classroomRecord = this.items.get(position);
            // Selected records offer to view attendance and all others offer to take it. The outer
            // else always sees an unselected record, so it always sets the take-attendance text.
            if (classroomRecord.isSelected()) {
                holder.binding.gradeText.setText(ResourceUtils.getString(R.string.view_attendane));
            } else {
                if (!classroomRecord.isSelected()) {
                    holder.binding.gradeText.setText(ResourceUtils.getString(R.string.take_attendance));
                } else {
                    holder.binding.gradeText.setText("");
                }
            }
            // Enrolled records offer to view class participation and all others offer to rate it,
            // following the same pattern as the attendance label.
            if (classroomRecord.isEnrolled()) {
                holder.binding.dayLabel.setText(ResourceUtils.getString(R.string.view_class_participation));
            } else {
                if (!classroomRecord.isEnrolled()) {
                    holder.binding.dayLabel.setText(ResourceUtils.getString(R.string.rate_class_participation));
                } else {
                    holder.binding.dayLabel.setText("");
                }
            }
            // Only source "Y" sets the detail text here, to "Group"; for any other source this
            // method leaves detailText unchanged.
            if ("Y".equals(classroomRecord.getSource())) {
                holder.binding.detailText.setText("Group");
            }
            String zipAndRegion = classroomRecord.getZipCode() + " " + classroomRecord.getRegion();
            if (!TextUtils.isEmpty(classroomRecord.getUpdatedAt())) {
                if (!classroomRecord.getUpdatedAt().equalsIgnoreCase("P")) {
                    if (classroomRecord.getUpdatedAt().equalsIgnoreCase("L")) {
                    }
                }
            }

            // Only FTL users get iconThree shown here. Order 0 shows no-entry, 1 shows shuffle and
            // 2 shows a check mark; any other order leaves the previous image in place.
            if (userType.equals("FTL")) {
                holder.binding.iconThree.setVisibility(View.VISIBLE);
                if (classroomRecord.getOrder() == 0) {
                    holder.binding.iconThree.setImageResource(R.drawable.ic_no_entry);
                } else if (classroomRecord.getOrder() == 2) {
                    holder.binding.iconThree.setImageResource(R.drawable.ic_circle_checked);
                } else if (classroomRecord.getOrder() == 1) {
                    holder.binding.iconThree.setImageResource(R.drawable.ic_shuffle);
                }
            }

            // The tutorial starts only from the first card, only while step one's flag is unset,
            // and never for STF users. Since binding runs again as cards scroll back in, it can be
            // triggered again until that flag is stored.
            if (position == 0 && !AppPreferences.getTutorialBoolean("TIME_TABLE_TAKE_ATTENDANCE_TUTORIAL") && !(userType.equals("STF"))) {
                this.showHelpTutorial(1, holder);
            }
            AppLogger.logInfo("is merged: " + classroomRecord.isArchived());
            // Visibility is set in both branches, so a recycled holder never carries the merge
            // icon over from another record.
            if (classroomRecord.isArchived()) {
                holder.binding.iconTwo.setVisibility(View.VISIBLE);
            } else {
                holder.binding.iconTwo.setVisibility(View.GONE);
            }

            holder.binding.setSession(classroomRecord);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    public SessionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_single_time_table_session, parent, false);
        return new SessionViewHolder(view, this.context);
    }

    /**
     * Each holder styles its card once for the current user type and wires every click listener.
     * Clicks look up the record by the adapter position current at click time.
     */
    class SessionViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        TimeTableSessionBinding binding;

        public SessionViewHolder(View v, Context context) {
            super(v);
            this.context = context;
            binding = TimeTableSessionBinding.bind(v);
            // Left-side icons for the participation, attendance and comment labels are set once
            // here, not on each bind.
            binding.dayLabel.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.context, R.drawable.ic_class_participation), null, null, null);
            binding.gradeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.context, R.drawable.ic_take_attendance), null, null, null);
            binding.commentText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.context, R.drawable.ic_feedback_white), null, null, null);
            // Users who are neither FTL nor ADM lose rowOne and get a bottom margin of the dp_8
            // dimension on rowThree, converted to whole pixels by the cast. rowThree's parent must
            // use FrameLayout params for that cast to work. FTL and ADM users see rowOne and the
            // divider but not rowTwo.
            if (!(AppPreferences.getString("user_type")).equals("FTL") &&
                    !(AppPreferences.getString("user_type")).equals("FTL") && !(AppPreferences.getString("user_type")).equals("ADM")) {
                binding.rowOne.setVisibility(View.GONE);

                ((FrameLayout.LayoutParams)(binding.rowThree). getLayoutParams()).setMargins(0, 0, 0,
                        (int)this.context.getResources().getDimension(R.dimen.dp_8));
            } else {
                binding.rowOne.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
                binding.rowTwo.setVisibility(View.GONE);
            }

            // Tapping the header toggles the expandable section. Collapsing forces ratingText onto
            // one line ellipsized at the end; expanding lets it wrap. The arrow is rotated to 0 or
            // 180 degrees with the same 600 duration argument used by the arrow's own click.
            this.binding.headerLayout.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    boolean expanded = binding.expandableLayout.isExpanded();
                    int degrees = 0;
                    ImageView arrow;
                    if (expanded) {
                        binding.expandableLayout.collapse();
                        binding.ratingText.setSingleLine(true);
                        binding.ratingText.setEllipsize(TextUtils.TruncateAt.END);
                        arrow = binding.iconOne;
                    } else {
                        binding.expandableLayout.expand();
                        binding.ratingText.setSingleLine(false);
                        arrow = binding.iconOne;
                        degrees = 180;
                    }
                    ViewAnimations.rotateView(arrow, degrees, 600);
                }
            }));

            // The attendance label sends both the record and its position to onDataAction; both
            // are looked up at click time.
            binding.gradeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClassroomRecord record = items.get(getAdapterPosition());
                    listener.onDataAction(record, getAdapterPosition());
                }
            });

            // The participation label reports only the position, leaving the record lookup to the
            // listener.
            binding.dayLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onIndexDone(getAdapterPosition());
                }
            });

            // iconFour always reports the feature as unavailable and passes no record or position.
            binding.iconFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFeatureUnavailable();
                }
            });

            // The feedback and comment labels both call onGenericAction with the clicked view's
            // id, which is how the listener tells the two apart.
            binding.feedbackText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGenericAction(items.get(getAdapterPosition()), getAdapterPosition(), v.getId());
                }
            });

            binding.commentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClassroomRecord record = items.get(getAdapterPosition());
                    listener.onGenericAction(record, getAdapterPosition(), v.getId());
                }
            });

            binding.iconOne.setBackgroundResource(R.drawable.ic_arrow_drop_down);
            // The arrow click toggles the section like the header does, but it does not change
            // ratingText's line or ellipsis settings.
            binding.iconOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(binding.expandableLayout.isExpanded()) {
                        ViewAnimations.rotateView(binding.iconOne, 0, 600);
                        binding.expandableLayout.collapse();
                    } else {
                        ViewAnimations.rotateView(binding.iconOne, 180, 600);
                        binding.expandableLayout.expand();

                    }
                }
            });

            // The merge drawable is set once per holder; whether it shows is decided on each bind
            // from the record's archived flag.
            binding.iconTwo.setBackgroundResource(R.drawable.ic_merge);

        }
    }


}
