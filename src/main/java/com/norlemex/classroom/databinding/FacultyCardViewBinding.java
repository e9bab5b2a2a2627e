/*
 * Fills the faculty card from an Announcement. The constructor resolves sixteen view slots, passes
 * twelve of them to the base class, keeps three more and then invalidates. Two dirty bits drive
 * executeBindings. Bit 0x1 marks the Announcement as replaced or wholly changed and rewrites nine
 * text views from its getters. Bit 0x2, set by invalidateAll, writes the two fixed date labels.
 * setFaculty also registers the object as local field 0, so its whole-object change notifications
 * set bit 0x1 again.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Announcement;

public class FacultyCardViewBinding extends FacultyCardBinding {

    private static final IncludedLayouts emptyBinding = null;

    private static final SparseIntArray viewIdMap;

    static {
        // Views found by id rather than by binding tag go into slots 12 to 15. Slots 0 to 11 come
        // from tags in the layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_divider, 12);
        viewIdMap.put(R.id.topic_label, 13);
        viewIdMap.put(R.id.allocated_date_label, 14);
        viewIdMap.put(R.id.no_of_students_label, 15);
    }

    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    private final CardView cardView;
    private final TextView valueText;
    private final TextView dateText;
    private final TextView facultyText;

    public FacultyCardViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, emptyBinding, viewIdMap));
    }

    private FacultyCardViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base fields receive slots 6, 14, 7, 4, 3, 5, 9, 8, 10, 15, 12 and 13 in parameter
        // order. One local field is observed.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                , (View) bindings[12]
                , (TextView) bindings[13]
        );
        // Binding tags on the mapped views are cleared. labelText, idText, divider and extraText
        // were found by id, not by tag, so they are skipped.
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.departmentText.setTag(null);
        this.designationText.setTag(null);
        this.emailText.setTag(null);
        this.mobileText.setTag(null);
        this.courseText.setTag(null);
        this.statusText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.dateText = (TextView) bindings[11];
        this.dateText.setTag(null);
        this.facultyText = (TextView) bindings[2];
        this.facultyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-object change is acted on. A change to a single property returns false and
     * leaves the card as it is.
     */
    private boolean onChangeFaculty(Announcement faculty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFaculty(Announcement faculty) {
        // Moves the observer from any previous Announcement to this one under local field 0, which
        // onFieldChange routes to onChangeFaculty.
        updateRegistration(0, faculty);
        this.faculty = faculty;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 64 is the same variable id that setVariable checks for.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the card unchanged.
        if (64 == variableId) {
            setFaculty((Announcement) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFaculty((Announcement) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Announcement faculty = this.faculty;

        String facultySubtitle = null;
        String facultyFooter = null;
        String facultyTitle = null;
        String facultyNote = null;
        String facultyLinkUrl = null;
        String facultyBody = null;
        String facultyImageUrl = null;
        String facultyAuthor = null;
        String facultyTag = null;
        // Mask 0x3 means the getters are read after either a new Announcement or a full
        // invalidation. With a null Announcement all nine strings stay null and the views are set
        // to null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (faculty != null) {
                facultySubtitle = faculty.getSubtitle();
                facultyFooter = faculty.getFooter();
                facultyTitle = faculty.getTitle();
                facultyNote = faculty.getNote();
                facultyLinkUrl = faculty.getLinkUrl();
                facultyBody = faculty.getBody();
                facultyImageUrl = faculty.getImageUrl();
                facultyAuthor = faculty.getAuthor();
                facultyTag = faculty.getTag();
            }
        }

        // Each text view gets the getter result assigned to it here; for example, titleText shows
        // getImageUrl and valueText shows getTitle.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, facultyImageUrl);
            TextViewBindingAdapter.setText(this.nameText, facultyLinkUrl);
            TextViewBindingAdapter.setText(this.departmentText, facultyBody);
            TextViewBindingAdapter.setText(this.emailText, facultyAuthor);
            TextViewBindingAdapter.setText(this.mobileText, facultyTag);
            TextViewBindingAdapter.setText(this.statusText, facultyNote);
            TextViewBindingAdapter.setText(this.valueText, facultyTitle);
            TextViewBindingAdapter.setText(this.dateText, facultyFooter);
            TextViewBindingAdapter.setText(this.facultyText, facultySubtitle);
        }
        // Runs only when bit 0x2 is set. After construction or invalidateAll, both labels become
        // the resource string followed by " Date:". A later setFaculty sets only bit 0x1, so it
        // leaves these labels as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.designationText, designationText.getResources().getString(R.string.created) + " Date:");
            TextViewBindingAdapter.setText(this.courseText, courseText.getResources().getString(R.string.deadline) + " Date:");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, so any pending bit 0x1 is dropped. The Announcement
            // texts still rerun, because 0x2 is part of their 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
