/*
 * Lists mentee attendance cards and filters them by course or batch. Binding and the item count
 * read filteredMentees. It starts as the same list object as allMentees and is swapped for filter
 * results in publishResults. Each bind sets the data-binding variable, colours the progress ring
 * from AppUtils.choosePopupPlacement, loads the photo with Glide and may show a one-time tutorial
 * hint on the first row. Holder listeners are attached once and look the item up by adapter
 * position at click time. They expand the card and record that state in the data, pass name taps
 * to the ViewClickListener and start a phone call.
 */
package com.norlemex.classroom.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.MenteeAttendanceBinding;
import com.norlemex.classroom.listeners.Tag;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.listeners.ViewClickListener;
import com.norlemex.classroom.model.MenteeAttendanceData;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.PermissionUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ViewAnimations;

import java.util.ArrayList;

public class MenteeAttendanceAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The full list. The filter only reads it.
     */
    private ArrayList<MenteeAttendanceData> allMentees;
    /**
     * Until the first filter result it is the same object as allMentees, so the card click's set()
     * also writes into allMentees.
     */
    private ArrayList<MenteeAttendanceData> filteredMentees;
    ViewClickListener actionListener;
    private Context context;
    private Activity activity;
    private Tag callbacks;

    public MenteeAttendanceAdapter(Activity activity, ArrayList<MenteeAttendanceData> allMentees, Context context, ViewClickListener actionListener, Tag callbacks) {
        this.allMentees = allMentees;
        this.filteredMentees = allMentees;
        this.actionListener = actionListener;
        this.context = context;
        this.activity = activity;
        this.callbacks = callbacks;
    }

    @Override
    public int getItemCount() {
        return filteredMentees.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenteeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMentee((MenteeViewHolder) holder, position);

    }

    public void bindMentee(MenteeViewHolder holder, final int position) {
        final MenteeAttendanceData menteeAttendanceData = filteredMentees.get(position);
        holder.binding.setData(menteeAttendanceData);

        // Passes total, present, absent plus exempted, and leave lecture counts with an 80.0f
        // threshold. Results 1, 2 and 3 pick green, orange and red. Any other result leaves the
        // previous drawable and colour on a reused holder. A count string that is not numeric
        // makes Float.parseFloat throw NumberFormatException during bind.
        switch (AppUtils.choosePopupPlacement(Float.parseFloat(menteeAttendanceData.getTotalLectures()), Float.parseFloat(menteeAttendanceData.getPresentLectures()), Float.parseFloat(menteeAttendanceData.getAbsentLectures()) + menteeAttendanceData.getExemptedLectures(), Float.parseFloat(menteeAttendanceData.getLeaveLectures()), 80.0f)) {
            case 1:
                holder.binding.attendanceProgress.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.circular_green));
                holder.binding.percentageText.setTextColor(ResourceUtils.getColor(R.color.colorPresent));
                break;

            case 2:
                holder.binding.attendanceProgress.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.circular_orange));
                holder.binding.percentageText.setTextColor(ResourceUtils.getColor(R.color.colorExemption));
                break;

            case 3:
                holder.binding.attendanceProgress.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.circular_red));
                holder.binding.percentageText.setTextColor(ResourceUtils.getColor(R.color.colorAbsent));
                break;
        }

        // Loads the photo into a 50 dp square, center-cropped, with the placeholder used both
        // while loading and on error. Both the disk cache and the memory cache are skipped, so
        // each bind fetches the image again.
        ImageLoaders.get(context).load(menteeAttendanceData.getPhotoUrl()).override((int) ResourceUtils.getDimension(R.dimen.dp_50), (int) ResourceUtils.getDimension(R.dimen.dp_50)).centerCrop().placeholder(R.drawable.user_placeholder).error(R.drawable.user_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.binding.studentPhoto);

        double percentage = Double.parseDouble(menteeAttendanceData.getAttendancePercentage());
        // The progress ring gets the rounded value, for example "72.6" gives 73, while the label
        // shows the original string with "%".
        holder.binding.attendanceProgress.setProgress((int) Math.round(percentage));
        holder.binding.percentageText.setText(menteeAttendanceData.getAttendancePercentage() + "%");

        String name = menteeAttendanceData.getName();
        String classSection = menteeAttendanceData.getAbsentLectures();
        String batchTime = menteeAttendanceData.getTotalLectures();

        SpannableString subName = new SpannableString(name);

        subName.setSpan(new StyleSpan(Typeface.BOLD), name.indexOf(classSection), (name.indexOf(classSection) + classSection.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        subName.setSpan(new StyleSpan(Typeface.BOLD), name.indexOf(batchTime), (name.indexOf(batchTime) + batchTime.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.binding.setData(menteeAttendanceData);

        // Only the expanded case is applied here, using the flag the card click stores in the
        // data.
        if (menteeAttendanceData.isExpanded()) {
            holder.binding.menteesDetailLayout.expand();
            ViewAnimations.rotateView(holder.binding.expandIcon, 180, 600);
        }

        // One second after binding, the first row shows a hint anchored at the name, but only if
        // the tutorial flag is unset. The registered callback sets that flag, and once it is set
        // the hint stops appearing. The cast requires the activity to be a DashBoardActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (position == 0 && AppPreferences.getTutorialBoolean("MY_MENTEES_HISTORY_TUTORIAL") == false) {
                    ((DashBoardActivity) activity).showActionMessage(activity, holder.binding.nameText, Gravity.BOTTOM, ResourceUtils.getString(R.string.mentee_history_help));
                    ((DashBoardActivity) activity).setLeaveListener(new TriggerCallback() {
                        @Override
                        public void onTriggered() {
                            AppPreferences.putTutorialBoolean("MY_MENTEES_HISTORY_TUTORIAL", true);
                        }
                    });
                }
            }
        }, 1000L);

        if ("pibm".equals("patkai")) {
            holder.binding.statusText.setVisibility(View.INVISIBLE);
            holder.binding.dateText.setVisibility(View.INVISIBLE);
        }
    }

    public MenteeViewHolder createMenteeViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_single_mentee_attendance, parent, false);
        return new MenteeViewHolder(view);
    }

    /**
     * The listeners are set once per holder in the constructor. They call getAdapterPosition at
     * click time so they follow the holder as it is reused for other rows.
     */
    class MenteeViewHolder extends RecyclerView.ViewHolder {
        MenteeAttendanceBinding binding;
        TextView nameView;

        public MenteeViewHolder(View v) {
            super(v);
            binding = MenteeAttendanceBinding.bind(v);
            nameView = binding.nameText;

            binding.menteesLayout.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {


                                                             final MenteeAttendanceData data = filteredMentees.get(getAdapterPosition());

                                                             // Toggles the detail layout and rotates the arrow.
                                                             // It also records the new state on the data so
                                                             // bindMentee can restore an expanded card after
                                                             // scrolling.
                                                             if (binding.menteesDetailLayout.isExpanded()) {
                                                                 binding.menteesDetailLayout.collapse();
                                                                 ViewAnimations.rotateView(binding.expandIcon, 0, 600);
                                                                 data.setExpanded(false);
                                                             } else {
                                                                 binding.menteesDetailLayout.expand();
                                                                 ViewAnimations.rotateView(binding.expandIcon, 180, 600);
                                                                 data.setExpanded(true);
                                                             }

                                                             filteredMentees.set(getAdapterPosition(), data);

                                                         }
                                                     }

            );

            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onViewClicked(getAdapterPosition(), nameView);
                }
            });

            // The arrow icon and the call drawable do not depend on the row, so they are set once
            // when the holder is created.
            binding.expandIcon.setImageResource(R.drawable.ic_arrow_drop_down);
            binding.sectionLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_call_mentee), null);
            binding.expandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles only the view and the arrow; the data's expanded flag is left as it
                    // was, so a later rebind follows the flag set by the card click.
                    if (binding.menteesDetailLayout.isExpanded()) {
                        ViewAnimations.rotateView(binding.expandIcon, 0, 600);
                        binding.menteesDetailLayout.collapse();
                    } else {
                        ViewAnimations.rotateView(binding.expandIcon, 180, 600);
                        binding.menteesDetailLayout.expand();
                    }
                }
            });


            binding.sectionLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "NA" stands for no number, and the tap then does nothing. Otherwise the
                    // ACTION_CALL intent is started only when requestPermissionIfNeeded returns
                    // true.
                    if (!filteredMentees.get(getAdapterPosition()).getPhoneNumber().equals("NA")) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + filteredMentees.get(getAdapterPosition()).getPhoneNumber()));
                        if (PermissionUtils.requestPermissionIfNeeded(activity, Manifest.permission.CALL_PHONE, 0)) {
                            activity.startActivity(callIntent);
                        }

                    }
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                String charString = charSequence.toString();

                boolean isPerform = false;
                // isPerform is true only when the text matches neither the "select course"
                // placeholder nor the "select batch" placeholder; either placeholder restores the
                // full list.
                if (!charString.equals(ResourceUtils.getString(R.string.select_course))) {
                    isPerform = !charString.equals(ResourceUtils.getString(R.string.select_batch));
                }

                if (isPerform) {
                    ArrayList<MenteeAttendanceData> results = new ArrayList<>();

                    for (MenteeAttendanceData menteeAttendanceData : allMentees) {
                        String classSection = menteeAttendanceData.getCourse();
                        String menteeBatch = menteeAttendanceData.getBatch();

                        //Course or batch filter
                        if (classSection.equals(charString) || menteeBatch.equals(charString)) {
                            results.add(menteeAttendanceData);
                        }

                    }

                    filterResults.values = results;

                } else {
                    // Returns allMentees itself, so after publishResults the two fields again
                    // refer to one list.
                    filterResults.values = allMentees;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter calls publishResults on the UI thread. The list is replaced and the whole
                // set is refreshed, because rows can come and go arbitrarily.
                filteredMentees = (ArrayList<MenteeAttendanceData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
