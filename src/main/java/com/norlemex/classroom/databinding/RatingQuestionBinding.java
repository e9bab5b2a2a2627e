/*
 * Binds one String variable to a single TextView inside a rating question row. setVariable with id
 * 17, or a direct call to setText, stores the string in mText, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2 instead. executeBindings copies the string, and when either
 * bit is set it writes the string to the question text view. The other views come from the base
 * class and receive no values here.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class RatingQuestionBinding extends RatingQuestionBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 11 come from ids. Slot 0 (the root LinearLayout) and slot 1 (the bound
        // TextView) are found by mapBindings from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_mainContainer, 2);
        sViewsWithIds.put(R.id.txtViewQuestionHeading, 3);
        sViewsWithIds.put(R.id.txtViewOverAllPerformance, 4);
        sViewsWithIds.put(R.id.txtViewWeeklyPercentage, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.rb_exceed, 7);
        sViewsWithIds.put(R.id.rb_above, 8);
        sViewsWithIds.put(R.id.rb_meet, 9);
        sViewsWithIds.put(R.id.rb_below, 10);
        sViewsWithIds.put(R.id.rb_need, 11);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView questionText;

    public RatingQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the bound text view, and the ten views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RatingQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is by name, so slot 8 (rb_above) is passed before slot 10 (rb_below) and
        // slot 7 (rb_exceed).
        super(bindingComponent, root, 0
                , (RadioGroup) bindings[6]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[11]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the lookup tags on the two views found by tag; setRootTag then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
                this.questionText = (TextView) bindings[1];
        this.questionText.setTag(null);
                setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. It is separate from 0x1, which setText uses, and
                // both fall within the 0x3 mask in executeBindings.
                mDirtyFlags = 2L;
            }        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted. It routes through setText so that the dirty bit and property
        // notification happen, and a non-String value fails the cast.
        if (17 == variableId) {
            setText((String) variable);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy is read after the flags are cleared. A setText arriving later sets 0x1
        // again and is shown on the next pass.
        java.lang.String mText = null;

        mText = this.mText;
        // For example, after setText("Q1") the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // view shows "Q1". After only invalidateAll the flags are 0x2, and the view is rewritten
        // with whatever mText currently holds, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.questionText, mText);
        }
    }

    @Override
    public void setText(@Nullable String Text) {
        // The value is stored before the bit is set, so a pass that sees the bit always reads the
        // new text.
        this.mText = Text;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }        notifyPropertyChanged(17);
        super.requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
