/*
 * Shows one card per Notice whose text fields carry attendance numbers: bindView parses them to
 * colour a circular progress bar, split it into primary and secondary progress, and bold counts
 * inside the title. The first card also drives a one-time help message through the
 * StudentAttendanceViewActivity, and tapping any card passes its Notice to the ObjectCallback.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.StudentAttendanceViewActivity;
import com.norlemex.classroom.databinding.SubjectProgressBindingBase;
import com.norlemex.classroom.listeners.ObjectCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.Notice;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class SubjectAttendanceAdapter extends RecyclerView.Adapter<SubjectAttendanceAdapter.SubjectViewHolder> {
    private ArrayList<Notice> subjects;
    private Context context;
    private ObjectCallback listener;
    private StudentAttendanceViewActivity activity;
    /**
     * Passed unchanged to AppUtils.choosePopupPlacement, whose result picks the colour band.
     */
    private float threshold;

    public SubjectAttendanceAdapter(ArrayList<Notice> subjects,
                                    Context context,
                                    ObjectCallback listener,
                                    StudentAttendanceViewActivity activity,
                                    float threshold) {
        this.subjects = subjects;
        this.context = context;
        this.listener = listener;
        this.activity = activity;
        this.threshold = threshold;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public SubjectAttendanceAdapter.SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SubjectAttendanceAdapter.SubjectViewHolder holder, int position) {
        bindView(holder, position);
    }

    public void bindView(SubjectViewHolder holder, int position) {
        Notice notice = subjects.get(position);
        // link, date, region, author, status and source must all hold numeric text; author,
        // source, status and region are also read with Integer.parseInt, so they must be whole
        // numbers.
        float percentage = Float.parseFloat(notice.getLink());
        // The third argument is author plus status; a result of 1 picks green, 2 picks orange and
        // anything else picks red.
        int range = AppUtils.choosePopupPlacement(Float.parseFloat(notice.getDate()),
                Float.parseFloat(notice.getRegion()), Float.parseFloat(notice.getAuthor()) +
                        Float.parseFloat(notice.getStatus()), Float.parseFloat(notice.getSource()), threshold);

        if (range == 1) {
            holder.binding.progressBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.circular_green));
            holder.binding.percentageText.setTextColor(ResourceUtils.getColor(R.color.colorPresent));
        } else if (range == 2) {
            holder.binding.progressBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.circular_orange));
            holder.binding.percentageText.setTextColor(ResourceUtils.getColor(R.color.colorExemption));
        } else {
            holder.binding.progressBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.circular_red));
            holder.binding.percentageText.setTextColor(ResourceUtils.getColor(R.color.colorAbsent));
        }
        // When author is above zero, this is source * 100 / region in integer division before
        // widening to float: source 3 and region 40 give 300 / 40 = 7. Otherwise it is 0.
        float absentPercentage = Integer.parseInt(notice.getAuthor()) > 0 ? (Integer.parseInt(notice.getSource()) * 100 / Integer.parseInt(notice.getRegion())) : 0;

        // The bar shows link's value in two layers: primary progress is the percentage less that
        // share, and secondary progress adds it back, so link "80" with the 7 above gives 73
        // primary and 80 secondary.
        float primaryPercentage = percentage - absentPercentage;
        holder.binding.progressBar.setProgress((int) primaryPercentage);
        // The label uses link's raw text, so it shows whatever decimals that string holds.
        holder.binding.percentageText.setText(notice.getLink() + "%");
        holder.binding.progressBar.setSecondaryProgress((int) (primaryPercentage + absentPercentage));
        // total is author + source + status, and its digits and the region text are bolded at
        // their first occurrence in the title. With author 20, source 3 and status 2, the first
        // "25" turns bold. Both must appear in the title, because setSpan throws on the -1 start
        // that indexOf returns otherwise.
        int total = Integer.parseInt(notice.getAuthor()) + Integer.parseInt(notice.getSource()) + Integer.parseInt(notice.getStatus());
        String title = notice.getType(), totalText = String.valueOf(total), region = notice.getRegion();
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), title.indexOf(totalText), title.indexOf(totalText) + totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), title.indexOf(region), title.indexOf(region) + region.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.binding.titleText.setText(spannableString);
        holder.binding.setSubjectData(notice);
        // The help message anchors on the first card's percentage text and is offered on every
        // bind of position 0 until the leave callback stores the tutorial flag as true.
        if (position == 0 && !AppPreferences.getTutorialBoolean("KEY_STUDENTS_SUBJECT_PERCENTAGE_TUTORIAL")) {
            activity.showActionMessage(activity, holder.binding.percentageText, Gravity.CENTER, ResourceUtils.getString(R.string.student_subject_percentage_help));
            activity.setLeaveListener(new TriggerCallback() {
                @Override
                public void onTriggered() {
                    AppPreferences.putTutorialBoolean("KEY_STUDENTS_SUBJECT_PERCENTAGE_TUTORIAL", true);
                }
            });
        }
    }

    public SubjectAttendanceAdapter.SubjectViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_single_subject_attendance_view, parent, false);
        SubjectAttendanceAdapter.SubjectViewHolder viewHolder = new SubjectAttendanceAdapter.SubjectViewHolder(view);
        return viewHolder;
    }

    class SubjectViewHolder extends RecyclerView.ViewHolder {
        SubjectProgressBindingBase binding;

        public SubjectViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // The whole card is the tap target, and the Notice at the holder's current position
            // goes to the listener as it is.
            binding.layoutContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Notice item = subjects.get(getAdapterPosition());
                    listener.onObjectReceived(item);
                }
            });
        }
    }
}
