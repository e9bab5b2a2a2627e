/*
 * Binds one schedule item to an attendance card. Two texts show its subtitle and image URL, and
 * option3 and option5 show its kind and its cover followed by the min string. Four radio buttons
 * are checked from its archived, starred, done and locked flags. setStudent registers the item as
 * observed field 0, so its property change events reach onFieldChange, which maps each known
 * property id to its own dirty bit. executeBindings takes and clears the flags under the lock,
 * reads only the values whose bits are set, and updates only the views that depend on them.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.utilities.RoundedImageView;

public class StudentAttendanceBinding extends StudentViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 9 to 16 hold views found by layout id. Slots 0 to 8 are the card root, the name and
     * roll texts and the six options, seventeen slots in all.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rvMainLayout, 9);
        viewsWithIds.put(R.id.layoutPrimary, 10);
        viewsWithIds.put(R.id.layoutStudent, 11);
        viewsWithIds.put(R.id.studentImage, 12);
        viewsWithIds.put(R.id.viewSp, 13);
        viewsWithIds.put(R.id.layoutAttendance, 14);
        viewsWithIds.put(R.id.grpButtons, 15);
        viewsWithIds.put(R.id.layoutSecondary, 16);
    }

    private long mDirtyFlags;

    public StudentAttendanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private StudentAttendanceBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The local field count of 1 reserves the single observed slot that setStudent registers
        // the item in.
        super(bindingComponent, root, 1, (RadioGroup) bindings[15], (LinearLayout) bindings[14],
                (RelativeLayout) bindings[10], (View) bindings[16], (RelativeLayout) bindings[11],
                (RadioButton) bindings[4], (RadioButton) bindings[7], (RadioButton) bindings[8],
                (RadioButton) bindings[5], (RadioButton) bindings[6], (RadioButton) bindings[3],
                (RelativeLayout) bindings[9], (RoundedImageView) bindings[12],
                (TextView) bindings[1], (TextView) bindings[2], (View) bindings[13]);
        this.mDirtyFlags = -1L;
        this.cardLayout = (CardView) bindings[0];
        this.cardLayout.setTag(null);
        this.option1.setTag(null);
        this.option2.setTag(null);
        this.option3.setTag(null);
        this.option4.setTag(null);
        this.option5.setTag(null);
        this.option6.setTag(null);
        this.nameText.setTag(null);
        this.rollText.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the refresh bit and lies inside every mask in executeBindings, so the first
            // pass writes all eight bound views.
            this.mDirtyFlags =  0x40;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private final CardView cardLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setStudent((ScheduleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // Slot 0 is the only registered field, so events from anywhere else are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeStudent((ScheduleItem) object, fieldId);
            default:
                return false;
        }
    }

    // maps the bound item's property ids to dirty flag bits
    private boolean onChangeStudent(ScheduleItem student, int fieldId) {
        // Id 0 marks the whole item changed and sets 0x1, which every mask includes. Each other id
        // sets one bit: 129 to 0x2 (name text), 138 to 0x4 (roll text), 70 to 0x8 (option6), 119
        // to 0x10 (option1) and 23 to 0x20 (option2). Returning true requests a rebind; unknown
        // ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |=  0x1;
                }
                return true;
            }
            case 129: {
                synchronized (this) {
                    this.mDirtyFlags |=  0x2;
                }
                return true;
            }
            case 138: {
                synchronized (this) {
                    this.mDirtyFlags |=  0x4;
                }
                return true;
            }
            case 70: {
                synchronized (this) {
                    this.mDirtyFlags |=  0x8;
                }
                return true;
            }
            case 119: {
                synchronized (this) {
                    this.mDirtyFlags |=  0x10;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    this.mDirtyFlags |=  0x20;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStudent(ScheduleItem Student) {
        // This moves the listener from any previous item to the new one before the field is
        // replaced. A null item just unregisters.
        updateRegistration(0, Student);
        this.data = Student;
        synchronized(this) {
            mDirtyFlags |=  0x1;
        }
        // Announces property 10 to listeners of this binding, then queues executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the item is null these defaults are what gets written: every button unchecked and
        // the name, roll and kind texts set to null.
        String cover = null;
        boolean dataAll = false;
        boolean dataLocked = false;
        String dataDurationTime = null;
        ScheduleItem data = this.data;
        String dataKind = null;
        boolean dataDone = false;
        String dataSubtitle = null;
        String dataRollNumber = null;
        boolean dataStarred = false;
        // 0x7f is the union of all seven bits, and each inner block reads only when its own bit,
        // 0x1 or 0x40 is set. For example, after only property 129 changes the flags are 0x2. Then
        // 0x2 & 0x43 is nonzero, so only the subtitle is read, while 0x2 & 0x51 is zero, so
        // option1 keeps its state.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.all
                        dataAll = data.isStarred();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (data != null) {
                        // read data.locked
                        dataLocked = data.isLocked();
                    }
            }
            // Kind, cover and done have no bit of their own, so they refresh only on a whole item
            // change or a full refresh. With cover "45" option5 reads "45 " followed by the min
            // string; with a null item it reads "null " followed by that string.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (data != null) {
                        // read data.kind
                        dataKind = data.getKind();
                        // read data.cover
                        cover = data.getCover();
                        // read data.done
                        dataDone = data.isDone();
                    }


                    // read data.cover + " "
                    dataDurationTime = (cover) + (" ");
                    // read (data.cover + " ") + (@string/min)
                    dataDurationTime = (dataDurationTime) + (option5.getResources().getString(R.string.min));
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (data != null) {
                        // read data.starred
                        dataStarred = data.isArchived();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (data != null) {
                        // read data.subtitle
                        dataSubtitle = data.getSubtitle();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (data != null) {
                        // read data.rollNumber
                        dataRollNumber = data.getImageUrl();
                    }
            }
        }
        // All writes happen after all reads, and each is guarded by the same mask as its read, so
        // a view is touched only when its value was recomputed.
        if ((dirtyFlags & 0x51L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.option1, dataStarred);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.option2, dataAll);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, dataSubtitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.option3, dataKind);
            CompoundButtonBindingAdapter.setChecked(this.option4, dataDone);
            TextViewBindingAdapter.setText(this.option5, dataDurationTime);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.option6, dataLocked);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.rollText, dataRollNumber);
        }
    }
}
