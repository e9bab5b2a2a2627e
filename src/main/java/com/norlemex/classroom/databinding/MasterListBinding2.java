/*
 * Binds the master list layout from a 13-slot view array. Slot 0 is the root, slot 1 the
 * expandable panel that holds four card includes (slots 3 to 6), slot 2 the header text, slots 7
 * to 9 the root-level includes, and slots 10 to 12 the id-tagged views. The headerTitle variable
 * and each of the seven included bindings own a bit in mDirtyFlags. setHeaderTitle and
 * onFieldChange set bits; executeBindings clears them, writes the title when needed and then runs
 * every child. invalidateAll and hasPendingBindings cover the same seven children.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlemex.classroom.R;
import com.norlemex.classroom.view.ExpandableLayout;

public class MasterListBinding2 extends MasterBaseBinding {
    /**
     * The bits are assigned as: 1 cardAddUpdateSubCourse, 2 viewEmpty, 4 cardAddUpdateCourse, 8
     * cardAddPatterns, 16 viewNoInternet, 32 cardAddClassroom, 64 recyclerView, 128 headerTitle
     * and 256 invalidate-all.
     */
    private long mDirtyFlags;

    private final RelativeLayout rootLayout;
    private final TextView tvHeaderTitle;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The four card includes sit inside slot 1, the expandable panel, and fill slots 3 to 6 in
        // the order listed.
        sIncludes.setIncludes(1, new String[]{"card_add_update_sub_course", "card_add_update_course", "card_add_classroom", "card_add_patterns"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.card_add_update_sub_course, R.layout.card_add_update_course, R.layout.card_add_classroom, R.layout.card_add_patterns});
        sIncludes.setIncludes(0, new String[]{"recycler_view", "view_no_internet", "view_empty"}, new int[]{7, 8, 9}, new int[]{R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrolllayoutMasterAddDetail, 10);
        sViewsWithIds.put(R.id.layoutMasterHeader, 11);
        sViewsWithIds.put(R.id.fabAddMasters, 12);
    }

    public MasterListBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private MasterListBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 7 as localFieldCount, one per included binding. Slot 1 becomes expandableLayout,
        // so the same view both holds the card includes and is exposed as a field.
        super(dataBindingComponent, view, 7, (AbstractPatternBinding) bindings[6], (ClassroomFormBinding) bindings[5], (CourseBinding) bindings[4], (CardFormBinding) bindings[3], (FloatingActionButton) bindings[12], (ExpandableLayout) bindings[1], (LinearLayout) bindings[11], (RecyclerRefreshBaseBinding) bindings[7], (ScrollView) bindings[10], (EmptyMessageBinding) bindings[9], (TryAgainBaseBinding) bindings[8]);
        this.mDirtyFlags = -1L;
        // Slots 0, 1 and 2 have no entries in sViewsWithIds. Their tags are cleared here, after
        // mapping has placed them.
        this.expandableLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHeaderTitle = (TextView) bindings[2];
        this.tvHeaderTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Each onChange helper reacts only to fieldId 0: it ORs in its child's bit and returns true.
     * Any other id returns false.
     */
    private boolean onChangeCardAddUpdateSubCourse(CardFormBinding cardFormBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardAddPatterns(AbstractPatternBinding abstractPatternBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardAddUpdateCourse(CourseBinding courseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardAddClassroom(ClassroomFormBinding classroomFormBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecyclerView(RecyclerRefreshBaseBinding recyclerRefreshBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewEmpty(EmptyMessageBinding emptyMessageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewNoInternet(TryAgainBaseBinding tryAgainBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override // com.norlemex.classroom.databinding.MasterBaseBinding
    public void setHeaderTitle(@Nullable String headerTitle) {
        // The value is stored before bit 128 is marked, so the next executeBindings reads the new
        // title. notifyPropertyChanged informs this binding's own property observers, and
        // requestRebind schedules the text update.
        this.headerTitle = headerTitle;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 49 is accepted, and its value is cast to String, so a non-String value
        // for that id throws ClassCastException. Any other id returns false and changes nothing.
        if (49 == variableId) {
            setHeaderTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId order is 0 sub-course card, 1 empty view, 2 course card, 3 patterns
        // card, 4 no-internet, 5 classroom card and 6 recycler. Each case must reach the helper
        // for that child, whatever its slot.
        switch (localFieldId) {
            case 0:
                return onChangeCardAddUpdateSubCourse((CardFormBinding) object, fieldId);
            case 1:
                return onChangeViewEmpty((EmptyMessageBinding) object, fieldId);
            case 2:
                return onChangeCardAddUpdateCourse((CourseBinding) object, fieldId);
            case 3:
                return onChangeCardAddPatterns((AbstractPatternBinding) object, fieldId);
            case 4:
                return onChangeViewNoInternet((TryAgainBaseBinding) object, fieldId);
            case 5:
                return onChangeCardAddClassroom((ClassroomFormBinding) object, fieldId);
            case 6:
                return onChangeRecyclerView((RecyclerRefreshBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.headerTitle;
        // 384 is 128 plus 256, so the text is written after setHeaderTitle or invalidateAll. For
        // example, flags 128 give 128 & 384 = 128 and the title is set, while flags 2 from a
        // viewEmpty change give 0 and the text is left untouched. A null title is passed on as it
        // is.
        if ((dirtyFlags & 384) != 0) {
            TextViewBindingAdapter.setText(this.tvHeaderTitle, title);
        }
        // The children run on every pass whatever their bits here; each child does work only if it
        // has pending bindings.
        executeBindingsOn(this.cardAddUpdateSubCourse);
        executeBindingsOn(this.cardAddUpdateCourse);
        executeBindingsOn(this.cardAddClassroom);
        executeBindingsOn(this.cardAddPatterns);
        executeBindingsOn(this.recyclerView);
        executeBindingsOn(this.viewNoInternet);
        executeBindingsOn(this.viewEmpty);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 256 alone, discarding pending child bits. This is
            // enough because each child is invalidated directly just below.
            this.mDirtyFlags = 256L;
        }
        this.cardAddUpdateSubCourse.invalidateAll();
        this.cardAddUpdateCourse.invalidateAll();
        this.cardAddClassroom.invalidateAll();
        this.cardAddPatterns.invalidateAll();
        this.recyclerView.invalidateAll();
        this.viewNoInternet.invalidateAll();
        this.viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first. The children are then asked in the same
            // order as invalidateAll, returning true at the first with pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.cardAddUpdateSubCourse.hasPendingBindings()) {
            return true;
        }
        if (this.cardAddUpdateCourse.hasPendingBindings()) {
            return true;
        }
        if (this.cardAddClassroom.hasPendingBindings()) {
            return true;
        }
        if (this.cardAddPatterns.hasPendingBindings()) {
            return true;
        }
        if (this.recyclerView.hasPendingBindings()) {
            return true;
        }
        if (this.viewNoInternet.hasPendingBindings()) {
            return true;
        }
        return this.viewEmpty.hasPendingBindings();
    }
}
