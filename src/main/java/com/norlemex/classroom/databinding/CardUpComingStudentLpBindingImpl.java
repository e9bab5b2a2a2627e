/*
 * Shows a Ranking on a card across four text views: its id, its date and time, its score and
 * position, and a subtitle with the title and the subject in parentheses. setStudent raises bit
 * 0x1 and invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock. When
 * either bit is set it reads seven getters, joins them into three strings and writes all four
 * views.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.Ranking;

public class CardUpComingStudentLpBindingImpl extends CardUpComingStudentLpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids or includes: slots 0 to 4 are the root CardView and the four tagged text views,
        // with slot 2 being the subtitle.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public CardUpComingStudentLpBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardUpComingStudentLpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes up to the abstract class as the public subtitleText; slots 1, 3 and 4 stay
        // private fields here.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[2]
        );
        this.cardView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the first pass writes every view even with no
            // Ranking set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStudent(@Nullable Ranking Student) {
        this.mStudent = Student;
        synchronized (this) {
            // OR keeps a pending 0x2; after construction and one setStudent the flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property 14 is the id that setVariable routes to setStudent.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setStudent((Ranking) variable);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Ranking student = mStudent;
        java.lang.String studentTitle = null;
        java.lang.String studentSubject = null;
        java.lang.String studentScore = null;
        java.lang.String studentScoreStudentPosition = null;
        java.lang.String studentPosition = null;
        java.lang.String studentId = null;
        java.lang.String studentTitleStudentSubject = null;
        java.lang.String studentDate = null;
        java.lang.String studentTime = null;
        java.lang.String studentDateStudentTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null Ranking all seven strings stay null, and the joins below still run, so
            // the views show text such as null(null) and null null, while mboundView1 gets a null
            // id.
            if (student != null) {
                // read student.title
                studentTitle = student.getTitle();
                // read student.subject
                studentSubject = student.getSubject();
                // read student.position
                studentPosition = student.getPosition();
                // read student.id
                studentId = student.getId();
                // read student.date
                studentDate = student.getDate();
                // read student.time
                studentTime = student.getTime();
                // read student.score
                studentScore = student.getScore();
            }


            // read (student.title) + ("(") + (student.subject) + (")")
            studentTitleStudentSubject = (studentTitle) + ("(") + (studentSubject) + (")");
            // read (student.date) + (" ") + (student.time)
            studentDateStudentTime = (studentDate) + (" ") + (studentTime);
            // read (student.score) + (" ") + (student.position)
            studentScoreStudentPosition = (studentScore) + (" ") + (studentPosition);
        }
        // Example: title Physics and subject Optics give Physics(Optics) in the subtitle, with no
        // space before the parenthesis, and score 85 with position 3 gives 85 3; the date and time
        // are joined by one space in the same way.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, studentId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, studentDateStudentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, studentScoreStudentPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, studentTitleStudentSubject);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
