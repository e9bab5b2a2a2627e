/*
 * Shows an ApprovalItem as a row. The root RelativeLayout holds the avatar and priority images
 * from AvatarItemBinding and a private name text bound to the person's first and last name.
 * setPerson, or setVariable with id 113, stores the item, sets dirty bit 0x1 and schedules a
 * rebind; executeBindings then formats the name into the text view. invalidateAll sets bit 0x2,
 * which triggers the same formatting.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class PersonItemBinding extends AvatarItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.imageViewPriorityApproval, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView nameText;

    public PersonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norlemex.classroom.utilities.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; together with the person bit 0x1 it forms the
                // 0x3 mask read in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPerson(@Nullable com.norlemex.classroom.model.ApprovalItem Person) {
        this.person = Person;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the change with the same id 113 that setVariable matches.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, so a caller can tell the
        // variable was not taken.
        if (113 == variableId) {
            setPerson((com.norlemex.classroom.model.ApprovalItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        com.norlemex.classroom.model.ApprovalItem Person = person;
        // Getter
        java.lang.String PersonFirstName = null;
        java.lang.String PersonLastName = null;
        java.lang.String java_lang_StringPersonFirstName_java_lang_StringPersonLastName = null;
        // Runs when either bit is set, for example flags 0x1 after setPerson or 0x2 after
        // invalidateAll.
        if((dirtyFlags & 0x3L) != 0) {



                if (Person != null) {
                    // read Person.getFirstName()
                    PersonFirstName = Person.getFirstName();
                    // read Person.getLastName()
                    PersonLastName = Person.getLastName();
                }
            // Joins the two names with one space, so first name X and last name Y give "X Y". With
            // a null person both parts stay null, and String.format writes each of them as the
            // word null.
            java_lang_StringPersonFirstName_java_lang_StringPersonLastName = String.format("%s %s", PersonFirstName, PersonLastName);
        }
        // View Set
        if ((dirtyFlags & 0x3L) != 0)
        {
            TextViewBindingAdapter.setText(this.nameText, java_lang_StringPersonFirstName_java_lang_StringPersonLastName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
