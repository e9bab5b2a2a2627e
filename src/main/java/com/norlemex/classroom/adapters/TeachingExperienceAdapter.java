/*
 * Lists Course3 entries as faculty teaching-experience cards with edit and delete buttons. Each
 * holder restyles its card once for teaching experience. Binding fills the title, code, a
 * month-year date range, a years-and-months period taken from the rating, a description and the
 * term. Edit and delete taps pass the item and its position to the owning
 * FacultyTeachingExperienceFragment. Removal goes through removeExperience, which shrinks the
 * list, reports empty-state visibility through the ValueCallback and notifies the RecyclerView.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.FacultyExperienceBinding2;
import com.norlemex.classroom.faculty.FacultyTeachingExperienceFragment;
import com.norlemex.classroom.listeners.ValueCallback;
import com.norlemex.classroom.model.Course3;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class TeachingExperienceAdapter extends RecyclerView.Adapter {
    private ArrayList<Course3> experiences;
    private FacultyTeachingExperienceFragment listener;
    private ValueCallback uiUpdater;
    private Context context;

    /**
     * The list made on the next line is replaced at once by the caller's list, so the adapter and
     * the caller share one list object.
     */
    public TeachingExperienceAdapter(Context context, ArrayList<Course3> teachingExpList, FacultyTeachingExperienceFragment listener, ValueCallback updateUI /* torefresh ui layout*/) {
        this.context = context;
        this.listener = listener;
        this.uiUpdater = updateUI;
        this.experiences = new ArrayList<Course3>();
        this.experiences = teachingExpList;
    }

    @Override
    public int getItemCount() {
        return this.experiences.size();
    }

    @Override
    public TeachingExperienceViewHolder onCreateViewHolder(ViewGroup  parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindExperience((TeachingExperienceViewHolder) holder, position);
    }

    public void bindExperience(TeachingExperienceViewHolder holder, int position) {
        Course3 data = this.experiences.get(position);

        TextView textView = (holder.getBinding()).nameText;
        textView.setText(data.getTitle());
        textView = (holder.getBinding()).designationText;
        textView.setText(data.getCode());
        // The getRoom and getTeacher values are used as the range's start and end, each passed
        // through TimeStamps.reformatDate from the "yyyy-MM-dd'T'HH:mm:ss" pattern to "MMM yyyy"
        // and joined with " - ".
        String activeYears = TimeStamps.reformatDate(data.getRoom(), "yyyy-MM-dd'T'HH:mm:ss", "MMM yyyy") + " - "
                + TimeStamps.reformatDate(data.getTeacher(), "yyyy-MM-dd'T'HH:mm:ss", "MMM yyyy");
        textView = (holder.getBinding()).activeYearText;
        textView.setText(activeYears);
        CharSequence rating = String.valueOf(data.getRating());
        // whole part is shown as years, fractional part as months
        List<String> periodParts = StringsKt.split(rating, new String[]{"."}, false, 0);
        // Taking a rating of 2.5 as an example, it prints as "2.5" and shows 2 years 5 months.
        // Because the printed text is what gets split, 1.10 prints as "1.1" and shows 1 month. The
        // printed rating must contain a point for the second part to exist.
        textView = (holder.getBinding()).periodText;
        textView.setText(periodParts.get(0) + " " + ResourceUtils.getString(R.string.year) + " "
                + periodParts.get(1) + " " + ResourceUtils.getString(R.string.month));
        textView = (holder.getBinding()).descriptionText;
        String description;
        // An empty schedule shows "-". getSchedule must not be null, since length() is called on
        // it.
        if (data.getSchedule().length() > 0) {
            description = data.getSchedule();
        } else {
            description = "-";
        }
        textView.setText(description);
        textView = (holder.getBinding()).mastersText;
        textView.setText(data.getTerm());
    }

    public TeachingExperienceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.card_view_faculty_experience, parent, false);
        return this.new TeachingExperienceViewHolder(view);
    }

    public final ArrayList<Course3> getExperienceList() {
        return this.experiences;
    }

    public final FacultyTeachingExperienceFragment getListener() {
        return this.listener;
    }

    /**
     * The index must be within the list, otherwise ArrayList throws before any callback or
     * notification happens.
     */
    public final void removeExperience(int index) {
        this.experiences.remove(index);
        this.onItemRemoved(index);
    }

    // reports View.GONE while items remain and View.VISIBLE once the list is empty
    public final void onItemRemoved(int index) {
        // This runs after the item has been taken out, so the count is the new size. Removing the
        // only item leaves 0 and reports View.VISIBLE, while removing one of three leaves 2 and
        // reports View.GONE. The RecyclerView is notified after the callback.
        if (this.getItemCount() > 0 && this.uiUpdater != null) {
            this.uiUpdater.onValueChanged(View.GONE);
        } else {
            this.uiUpdater.onValueChanged(View.VISIBLE);
        }

        this.notifyItemRemoved(index);
    }

    /**
     * Restyles its card once at creation: it shows the line and masters views, colours the period
     * label and the line view with the teaching-experience colour, sets the period label's text,
     * and wires the edit and delete buttons found inside the header.
     */
    public final class TeachingExperienceViewHolder extends RecyclerView.ViewHolder
    {
        private FacultyExperienceBinding2 binding;

        public final FacultyExperienceBinding2 getBinding() {
            return this.binding;
        }

        public TeachingExperienceViewHolder(View itemView)
        {
            super(itemView);
            this.binding = FacultyExperienceBinding2.bind(itemView);
            CardView card = (this.binding).rootCard;
            TextView textView = (TextView)card.findViewById(R.id.tvLine);
            textView.setVisibility(View.VISIBLE);
            card = (this.binding).rootCard;
            textView = (TextView)card.findViewById(R.id.tvMasters);
            textView.setVisibility(View.VISIBLE);
            card = (this.binding).rootCard;
            ((TextView)card.findViewById(R.id.tvAExperiencePeriod)).setBackgroundColor(ResourceUtils.getColor(R.color.colorTeachingExperience));
            card = (this.binding).rootCard;
            card.findViewById(R.id.lineViewFaculty).setBackgroundColor(ResourceUtils.getColor(R.color.colorTeachingExperience));
            card = (this.binding).rootCard;
            textView = (TextView)card.findViewById(R.id.tvAExperiencePeriod);
            textView.setText(ResourceUtils.getString(R.string.experience_count));
            card = (this.binding).rootCard;
            LinearLayout header = (LinearLayout)card.findViewById(R.id.llMrsHeader);
            ImageView button = (ImageView)header.findViewById(R.id.imgEditFacultyDetails);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    int position = TeachingExperienceViewHolder.this.getAdapterPosition();
                    // A holder can report RecyclerView.NO_POSITION during layout changes or after
                    // removal; such clicks are ignored so the list is never read at index -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    TeachingExperienceAdapter.this.getListener().openExperienceDetail(TeachingExperienceAdapter.this.experiences.get(position), position);
                }
            });
            card = (this.binding).rootCard;
            header = (LinearLayout)card.findViewById(R.id.llMrsHeader);
            button = (ImageView)header.findViewById(R.id.imgDeleteFacultyDetails);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    int position = TeachingExperienceViewHolder.this.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Only the fragment is told about the item and its position; the list is not
                    // changed here.
                    TeachingExperienceAdapter.this.getListener().confirmDeleteAt(TeachingExperienceAdapter.this.experiences.get(position), position);
                }
            });
        }
    }
}
