/*
 * Renders a PersonRecord and a title string into the student list layout. Each of the two setters
 * sets one dirty bit and requests a rebind. executeBindings takes a snapshot of the bits and
 * clears them. When the record's bit or the full-refresh bit is set, it reads every record getter
 * in one pass and writes eleven text views; the title goes to a single label. Neither variable is
 * observed, so edits inside the record appear only after setCourse is called again.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.PersonRecord;

public class StudentListBindingImpl extends StudentListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 is the title, 2 the record and 4 the full refresh. The field is guarded by the
     * instance lock.
     */
    private long mDirtyFlags;

    /**
     * Nine private value views receive record fields; they are not exposed to callers.
     */
    private final TextView valueEight;

    private final TextView valueFive;

    private final TextView valueFour;

    private final TextView valueNine;

    private final TextView valueOne;

    private final TextView valueSeven;

    private final TextView valueSix;

    private final TextView valueThree;

    private final TextView valueTwo;

    static {
        // Four views are found by id and placed in slots 13 to 16. The constructor leaves their
        // tags alone and clears only the tags of views located by tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llDetailContainer, 13);
        sViewsWithIds.put(R.id.image_link, 14);
        sViewsWithIds.put(R.id.txtViewSection, 15);
        sViewsWithIds.put(R.id.students_recycler_view, 16);
    }

    public StudentListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private StudentListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order differs from the parent's parameter order: header is slot 14,
        // containerTop the root slot 0, containerBottom 13, sectionLabel 3, studentsList 16,
        // countLabel 2, summaryLabel 1 and footerLabel 15.
        super(bindingComponent, view, 0, (TextView) bindings[14], (LinearLayout) bindings[0], (LinearLayout) bindings[13], (TextView) bindings[3], (RecyclerView) bindings[16], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[15]);
        this.mDirtyFlags = -1L;
        this.containerTop.setTag(null);
        // The value views occupy slots 4 to 12: valueOne to valueThree are in slots 10 to 12, and
        // valueFour to valueNine are in slots 4 to 9.
        this.valueOne = (TextView) bindings[10];
        this.valueOne.setTag(null);
        this.valueTwo = (TextView) bindings[11];
        this.valueTwo.setTag(null);
        this.valueThree = (TextView) bindings[12];
        this.valueThree.setTag(null);
        this.valueFour = (TextView) bindings[4];
        this.valueFour.setTag(null);
        this.valueFive = (TextView) bindings[5];
        this.valueFive.setTag(null);
        this.valueSix = (TextView) bindings[6];
        this.valueSix.setTag(null);
        this.valueSeven = (TextView) bindings[7];
        this.valueSeven.setTag(null);
        this.valueEight = (TextView) bindings[8];
        this.valueEight.setTag(null);
        this.valueNine = (TextView) bindings[9];
        this.valueNine.setTag(null);
        this.sectionLabel.setTag(null);
        this.countLabel.setTag(null);
        this.summaryLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setCourse(PersonRecord personRecord) {
        // The record is stored without registering an observer. executeBindings tests bit 2 with
        // mask 6.
        this.mCourse = personRecord;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (158 == variableId) {
            setCourse((PersonRecord) variable);
        } else if (149 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;
        PersonRecord personRecord = this.mCourse;
        // Mask 5 is the title bit 1 plus the full-refresh bit 4, and mask 6 is the record bit 2
        // plus 4.
        long titleFlags = dirtyFlags & 5;
        long courseFlags = dirtyFlags & 6;
        String firstName;
        String phone;
        String email;
        String mobile;
        String state;
        String gender;
        String country;
        String middleName;
        String photoUrl;
        String street;
        String lastName;
        // When the record is null but its bit is set, every field stays null, which clears all
        // eleven views below.
        if (courseFlags != 0 && personRecord != null) {
            firstName = personRecord.getFirstName();
            phone = personRecord.getPhone();
            email = personRecord.getEmail();
            mobile = personRecord.getMobile();
            state = personRecord.getState();
            gender = personRecord.getGender();
            country = personRecord.getCountry();
            middleName = personRecord.getMiddleName();
            photoUrl = personRecord.getPhotoUrl();
            street = personRecord.getStreet();
            lastName = personRecord.getLastName();
        } else {
            firstName = null;
            phone = null;
            email = null;
            mobile = null;
            state = null;
            gender = null;
            country = null;
            middleName = null;
            photoUrl = null;
            street = null;
            lastName = null;
        }
        // Mapping: valueOne gets the mobile, valueTwo the photo URL, valueThree the email,
        // valueFour the gender, valueFive the street, valueSix the last name, valueSeven the
        // state, valueEight the country and valueNine the first name. sectionLabel gets the phone
        // and countLabel the middle name.
        if (courseFlags != 0) {
            TextViewBindingAdapter.setText(this.valueOne, mobile);
            TextViewBindingAdapter.setText(this.valueTwo, photoUrl);
            TextViewBindingAdapter.setText(this.valueThree, email);
            TextViewBindingAdapter.setText(this.valueFour, gender);
            TextViewBindingAdapter.setText(this.valueFive, street);
            TextViewBindingAdapter.setText(this.valueSix, lastName);
            TextViewBindingAdapter.setText(this.valueSeven, state);
            TextViewBindingAdapter.setText(this.valueEight, country);
            TextViewBindingAdapter.setText(this.valueNine, firstName);
            TextViewBindingAdapter.setText(this.sectionLabel, phone);
            TextViewBindingAdapter.setText(this.countLabel, middleName);
        }
        // Example: setTitle alone leaves dirtyFlags at 1. 5 & 1 is non-zero, so summaryLabel is
        // rewritten, and 6 & 1 is 0, so the record's views are skipped.
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.summaryLabel, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, so a full refresh rewrites the title and every record view.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
