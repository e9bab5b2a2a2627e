/*
 * Lists a faculty member's corporate experience entries in a RecyclerView as cards showing
 * company, designation, date range, length of service and description. Each card's edit and delete
 * icons pass the entry at the holder's current position to the CorporateExperienceListener. After
 * removeAt deletes an entry, the adapter tells the ValueCallback whether the list is now empty,
 * then animates the removal. The list is shared by reference with the caller.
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
import com.norlemex.classroom.interfaces.CorporateExperienceListener;
import com.norlemex.classroom.listeners.ValueCallback;
import com.norlemex.classroom.model.CorporateExperienceModel;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class FacultyExperienceAdapter3 extends RecyclerView.Adapter {
    private Context context;
    /**
     * Receives View.GONE or View.VISIBLE after each removal; it may be null.
     */
    private ValueCallback updateUI;
    private ArrayList<CorporateExperienceModel> experienceList;
    private CorporateExperienceListener listener;

    public final ArrayList<CorporateExperienceModel> getExperienceList() {
        return this.experienceList;
    }

    public final CorporateExperienceListener getListener() {
        return this.listener;
    }

    /**
     * The view is inflated against the parent with attachToRoot false, so the XML layout params
     * apply and the RecyclerView attaches the view itself.
     */
    public FacultyExperienceViewHolder createExperienceViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View view = layoutInflater.inflate(R.layout.card_view_faculty_experience, parent, false);
        return new FacultyExperienceViewHolder(view);
    }

    public void bindExperienceViewHolder(FacultyExperienceViewHolder holder, int position) {
        Object item = this.experienceList.get(position);
        CorporateExperienceModel model = (CorporateExperienceModel) item;
        FacultyExperienceBinding2 binding = holder.getBinding();
        TextView textView = binding.nameText;
        textView.setText(model.getCompanyName());
        binding = holder.getBinding();
        textView = binding.designationText;
        textView.setText(model.getDesignation());

        // Start and end dates are each converted from the 'yyyy-MM-dd'T'HH:mm:ss' pattern to 'MMM
        // yyyy' and joined with ' - '.
        CharSequence text = (CharSequence) (TimeStamps
                .reformatDate(model.getStartDate(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MMM yyyy")
                + " - " + TimeStamps
                .reformatDate(model.getEndDate(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MMM yyyy"));
        binding = holder.getBinding();
        textView = binding.activeYearText;
        textView.setText(text);

        // Experience value is split into years and months at the decimal point
        String experience = String.valueOf(model.getExperience());
        // If getExperience gives 2.5, the string '2.5' splits into '2' and '5' and shows as 2 year
        // 5 month. The digits after the dot are shown as they stand, so 2.10 prints as '2.1' and
        // reads as 1 month. The string must contain a dot, or get(1) throws
        // IndexOutOfBoundsException.
        List experienceCount = StringsKt.split(experience, new String[]{"."}, false, 0);

        binding = holder.getBinding();
        textView = binding.periodText;
        textView.setText((String) experienceCount.get(0) + " " + ResourceUtils.getString(R.string.year) + " " + (String) experienceCount
                .get(1) + " " + ResourceUtils.getString(R.string.month));
        binding = holder.getBinding();
        textView = binding.descriptionText;
        boolean check;
        // An empty description shows '-'. getDescription must not be null, since length() is
        // called on it.
        if (model.getDescription().length() > 0) {
            check = true;
        } else {
            check = false;
        }
        text = check ? model.getDescription() : "-";
        textView.setText(text);
    }

    @Override
    public int getItemCount() {
        return this.experienceList.size();
    }

    /**
     * The entry is removed from the shared list before the empty state is reported. position must
     * be the removed entry's index so notifyItemRemoved animates the right row.
     */
    public final void removeAt(int position) {
        this.experienceList.remove(position);
        this.updateEmptyState(position);
    }

    /**
     * Sends View.GONE to the callback while items remain and a callback is set, and View.VISIBLE
     * once the list is empty.
     */
    public final void updateEmptyState(int position) {
        int visibility;
        ValueCallback callback;
        if (this.getItemCount() > 0 && this.updateUI != null) {
            visibility = View.GONE;
            callback = this.updateUI;
        } else {
            callback = this.updateUI;
            visibility = View.VISIBLE;
        }

        if (callback != null) {
            callback.onValueChanged(visibility);
        }
        // Runs whether or not a callback is set, so this should only be called right after an
        // entry at position has left the list.
        this.notifyItemRemoved(position);
    }

    public FacultyExperienceAdapter3(Context context, ArrayList<CorporateExperienceModel> corporateExpList, CorporateExperienceListener listener,
                                     ValueCallback updateUI) {
        super();
        this.context = context;
        this.listener = listener;
        this.updateUI = updateUI;
        this.experienceList = new ArrayList<>();
        // Keeps the caller's list itself, so removals here change the caller's list too.
        this.experienceList = corporateExpList;
    }

    /**
     * Static accessor the holder's click handlers use to reach the list.
     */
    public static final ArrayList<CorporateExperienceModel> getExperiences(FacultyExperienceAdapter3 adapter) {
        return adapter.experienceList;
    }

    /**
     * Built once per card: binds the layout, sets the fixed experience header and wires the edit
     * and delete icons.
     */
    public final class FacultyExperienceViewHolder extends RecyclerView.ViewHolder {
        private FacultyExperienceBinding2 binding;

        public final FacultyExperienceBinding2 getBinding() {
            return this.binding;
        }

        public FacultyExperienceViewHolder(View itemView) {
            super(itemView);
            this.binding = FacultyExperienceBinding2.bind(itemView);

            // The period header's keppel colour and experience_count label are the same for every
            // card, so they are set once here instead of on each bind.
            FacultyExperienceBinding2 cardBinding = this.binding;
            CardView card = cardBinding.rootCard;
            ((TextView) card.findViewById(R.id.tvAExperiencePeriod)).setBackgroundColor(ResourceUtils.getColor(R.color.keppel));
            cardBinding = this.binding;

            card = cardBinding.rootCard;
            TextView periodView = (TextView) card.findViewById(R.id.tvAExperiencePeriod);
            periodView.setText(ResourceUtils.getString(R.string.experience_count));
            cardBinding = this.binding;

            card = cardBinding.rootCard;
            LinearLayout header = (LinearLayout) card.findViewById(R.id.llMrsHeader);
            ((ImageView) header.findViewById(R.id.imgEditFacultyDetails))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // A holder whose item is being removed or not yet laid out reports
                            // NO_POSITION, and get(-1) would throw.
                            if (FacultyExperienceViewHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            FacultyExperienceAdapter3.this.getListener().onItemClick(FacultyExperienceAdapter3.getExperiences(FacultyExperienceAdapter3.this)
                                    .get(FacultyExperienceViewHolder.this.getAdapterPosition()), FacultyExperienceViewHolder.this.getAdapterPosition());
                        }
                    });
            cardBinding = this.binding;

            card = cardBinding.rootCard;
            header = (LinearLayout) card.findViewById(R.id.llMrsHeader);
            ((ImageView) header.findViewById(R.id.imgDeleteFacultyDetails))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            if (FacultyExperienceViewHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            // Delete only goes to the listener's confirmDelete; the list changes
                            // only through removeAt.
                            FacultyExperienceAdapter3.this.getListener().confirmDelete(FacultyExperienceAdapter3.getExperiences(FacultyExperienceAdapter3.this)
                                    .get(FacultyExperienceViewHolder.this.getAdapterPosition()), FacultyExperienceViewHolder.this.getAdapterPosition());
                        }
                    });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExperienceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FacultyExperienceViewHolder
        // instances.
        bindExperienceViewHolder((FacultyExperienceViewHolder) holder, position);
    }
}
