/*
 * Connects the classroom form's views to the fields of ClassroomFormBinding. These are a title, a
 * classroom image, save and cancel texts, and an EditText paired with a plain View for each
 * classroom property (name, size, PCs, printer, boards, speaker, microphone and CCTV). mapBindings
 * gathers the views into a 26-slot array using sViewsWithIds, and the private constructor casts
 * each slot and passes it to the base class in parameter order. There are no bound variables or
 * expressions, so invalidateAll and executeBindings only set and clear a flag and never touch a
 * view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class ClassroomFormBindingImpl extends ClassroomFormBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every child view is located by id. Slot 0, the root, is the only one not listed, which
        // gives a slot count of 25 + 1 = 26.
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.llTopView, 2);
        sViewsWithIds.put(R.id.txtViewTitle, 3);
        sViewsWithIds.put(R.id.imageViewClassroom, 4);
        sViewsWithIds.put(R.id.txtViewClassRoomTitle, 5);
        sViewsWithIds.put(R.id.edtTextClassroomName, 6);
        sViewsWithIds.put(R.id.viewClassroomName, 7);
        sViewsWithIds.put(R.id.edtTextClassroomSize, 8);
        sViewsWithIds.put(R.id.viewClassroomSize, 9);
        sViewsWithIds.put(R.id.edtTextClassroomPc, 10);
        sViewsWithIds.put(R.id.viewClassroomPC, 11);
        sViewsWithIds.put(R.id.edtTextClassroomPrinter, 12);
        sViewsWithIds.put(R.id.viewClassroomPrinter, 13);
        sViewsWithIds.put(R.id.edtTextClassroomWhiteBoard, 14);
        sViewsWithIds.put(R.id.viewClassroomWhiteBoard, 15);
        sViewsWithIds.put(R.id.edtTextClassroomSmartBoard, 16);
        sViewsWithIds.put(R.id.viewClassroomSmartBoard, 17);
        sViewsWithIds.put(R.id.edtTextClassroomSpeaker, 18);
        sViewsWithIds.put(R.id.viewClassroomSpeaker, 19);
        sViewsWithIds.put(R.id.edtTextClassroomMicrophone, 20);
        sViewsWithIds.put(R.id.viewClassroomMicroPhone, 21);
        sViewsWithIds.put(R.id.edtTextClassroomCCTV, 22);
        sViewsWithIds.put(R.id.viewClassroomCCTV, 23);
        sViewsWithIds.put(R.id.txtViewSave, 24);
        sViewsWithIds.put(R.id.txtViewCancel, 25);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ClassroomFormBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 26 must equal the highest slot, 25, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ClassroomFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views grouped by type: nine EditTexts, then one image, two
        // layouts, four texts and nine plain Views. That is why the slot numbers jump around here.
        // Any change to the base class's parameter order needs the same change here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tag left on the root view.
        this.mboundView0.setTag(null);;

        setRootTag(root);
        // Sets flag 0x1 and schedules a pass, which has nothing to update here.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value; the form has no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this reports that nothing needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the pending flag, so hasPendingBindings becomes false after the first pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
