/*
 * Binds an AudioTrack to the expandable session history card. The constructor hands located views
 * to the parent binding and keeps six text views of its own. setSessionHistory stores the track,
 * sets bit 1 of dirtyFlags and requests a rebind. executeBindings then copies six of the track's
 * string getters into text views, and it writes the classroom label from resources only on a full
 * rebind (bit 2). dirtyFlags is read or written only inside synchronized(this).
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.AudioTrack;
import com.norlemex.classroom.view.ExpandableLayout;

public class ExpandableSessionDetailBindingImpl extends SessionHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These id-only views fill slots 8 to 20 of the 21-slot bindings array; slots 0 to 7 hold
        // the root card and the text views that receive values.
        sViewsWithIds.put(R.id.layoutCard, 8);
        sViewsWithIds.put(R.id.ic_action_expand, 9);
        sViewsWithIds.put(R.id.layoutHistory, 10);
        sViewsWithIds.put(R.id.layoutAttendance, 11);
        sViewsWithIds.put(R.id.layoutClassParticipant, 12);
        sViewsWithIds.put(R.id.imgSingleParticipant, 13);
        sViewsWithIds.put(R.id.lnrTwoStar, 14);
        sViewsWithIds.put(R.id.imgTwoStarOne, 15);
        sViewsWithIds.put(R.id.imgTwoStarTwo, 16);
        sViewsWithIds.put(R.id.tvMarks, 17);
        sViewsWithIds.put(R.id.tvExemptionHeader, 18);
        sViewsWithIds.put(R.id.tvExemptionReason, 19);
        sViewsWithIds.put(R.id.layout_session_detail, 20);
    }

    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView codeText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView classroomLabel;
    @NonNull
    private final TextView facultyText;
    /**
     * Bit value 1 means the track changed and bit value 2 means a full rebind is needed; zero
     * means nothing is pending.
     */
    private long dirtyFlags;

    // constructor
    public ExpandableSessionDetailBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ExpandableSessionDetailBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Each cast must match the view type actually found at that slot; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0,
                (ImageView) bindings[9], (ImageView) bindings[13], (ImageView) bindings[15], (ImageView) bindings[16],
                (LinearLayout) bindings[11], (LinearLayout) bindings[8], (LinearLayout) bindings[12], (LinearLayout)bindings[10],
                (ExpandableLayout) bindings[20], (LinearLayout) bindings[14], (TextView) bindings[2], (TextView) bindings[18],
                (TextView) bindings[19], (TextView) bindings[17], (TextView) bindings[1]);

        // Marks every bit dirty until invalidateAll overwrites the flags with 2.
        this.dirtyFlags = -1L;

        // bind views
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.codeText = (TextView) bindings[4];
        this.codeText.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        this.classroomLabel = (TextView) bindings[6];
        this.classroomLabel.setTag(null);
        this.facultyText = (TextView) bindings[7];
        this.facultyText.setTag(null);
        // textOne and textFive come from the parent class but are written in executeBindings, so
        // their mapBindings tags are cleared here as well.
        this.textOne.setTag(null);
        this.textFive.setTag(null);
        setRootTag(root);
        // The first pass needs bit 2, because the classroom label is written only when that bit is
        // set.
        invalidateAll();
    }

    // dynamic content binding
    /*
     * this method is created automatically.
     * invoked from where created view gets set.
     */
    @Override
    public final void setSessionHistory(@Nullable final AudioTrack sessionHistory) {
        this.sessionHistory = sessionHistory;
        // Locked because executeBindings reads and clears the flags under the same monitor.
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 123 is accepted; any other id returns false.
        if (123 == variableId) {
            setSessionHistory((AudioTrack) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dFlags = 0L;
        synchronized(this) {
            // Takes the flags and resets them atomically, so a change made during binding is kept
            // for the next pass.
            dFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String sessionHistoryCoverUrl = null;
        String sessionHistoryGenre = null;
        String sessionHistoryAlbum = null;
        String sessionHistoryYear = null;
        String sessionHistoryName = null;
        String sessionHistoryArtist = null;
        final AudioTrack sessionHistory = this.sessionHistory;
        // Getters are read only when bit 1 or 2 is set; with a null track all six strings stay
        // null and the six views receive null text.
        if ((dFlags & 3L) != 0L) {
            if (sessionHistory != null) {
                sessionHistoryCoverUrl = sessionHistory.getCoverUrl();
                sessionHistoryGenre = sessionHistory.getGenre();
                sessionHistoryAlbum = sessionHistory.getAlbum();
                sessionHistoryYear = sessionHistory.getYear();
                sessionHistoryName = sessionHistory.getName();
                sessionHistoryArtist = sessionHistory.getArtist();
            }
        }
        // The same mask as above. The artist goes to nameText, album to codeText, year to
        // dateText, genre to facultyText, cover URL to textOne and name to textFive.
        if ((dFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, sessionHistoryArtist);
            TextViewBindingAdapter.setText(this.codeText, sessionHistoryAlbum);
            TextViewBindingAdapter.setText(this.dateText, sessionHistoryYear);
            TextViewBindingAdapter.setText(this.facultyText, sessionHistoryGenre);
            TextViewBindingAdapter.setText(this.textOne, sessionHistoryCoverUrl);
            TextViewBindingAdapter.setText(this.textFive, sessionHistoryName);
        }
        // The label depends only on resources, so it is skipped when the flags are 1 and written
        // as the classroom string plus ": " when bit 2 is set.
        if ((dFlags & 2L) != 0L) {
            TextViewBindingAdapter.setText(this.classroomLabel, this.classroomLabel.getResources().getString(R.string.classroom) + ": ");
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 2 replaces any pending bit 1, and the mask-3 check still rebinds the track
            // fields.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit survives from a setter or invalidateAll
            // call.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
