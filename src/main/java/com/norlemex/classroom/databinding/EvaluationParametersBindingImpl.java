/*
 * Binds the evaluation-parameters layout. The two static tables tell mapBindings how to fill 13
 * slots, and five of those slots are child bindings inflated from included layouts. The
 * constructor hands the slots to SearchableListBaseBinding and clears their lookup tags. All
 * methods share one bit mask, dirtyFlags, under this object's lock: onFieldChange sets one of the
 * low five bits per child, invalidateAll sets 0x20, and executeBindings takes and clears the mask
 * before running each child's own pass. hasPendingBindings stays true while the mask is nonzero or
 * any child still has work.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class EvaluationParametersBindingImpl extends SearchableListBaseBinding  {

    /**
     * Include table for mapBindings, sized for 13 slots; it marks which slots receive child
     * bindings instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        // The root in slot 0 includes three layouts, and their bindings land in slots 3, 4 and 5,
        // paired by position with each layout resource.
        includedLayouts.setIncludes(0, 
            new String[] {"view_no_internet", "view_no_evaluation_parameters", "view_empty"},
            new int[]{3, 4, 5},
            new int[]{R.layout.view_no_internet, R.layout.view_no_evaluation_parameters, R.layout.view_empty});
        // The view in slot 2, the CardView passed to the superclass, holds one horizontal recycler
        // include bound into slot 7.
        includedLayouts.setIncludes(2, 
            new String[] {"recycler_view_horizontal"},
            new int[]{7},
            new int[]{R.layout.recycler_view_horizontal});
        // The RelativeLayout in slot 1 holds a second copy of the same recycler layout, bound into
        // slot 6, so the two recycler bindings differ only by slot.
        includedLayouts.setIncludes(1, 
            new String[] {"recycler_view_horizontal"},
            new int[]{6},
            new int[]{R.layout.recycler_view_horizontal});
        // Views that are located by resource id fill slots 8 to 12.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layoutEvaluationParameters, 8);
        viewsWithIds.put(R.id.tvEvaluationParameterTitle, 9);
        viewsWithIds.put(R.id.searchViewLearningParams, 10);
        viewsWithIds.put(R.id.imgAddEvaluationParam, 11);
        viewsWithIds.put(R.id.txtViewNoRecord, 12);
    }

    /**
     * Slot 0, the outermost LinearLayout; apart from clearing its tag, the constructor does
     * nothing with it.
     */
    @NonNull
    private final LinearLayout linearLayoutRoot;

    /**
     * Slot 1, the RelativeLayout that contains the slot 6 recycler include.
     */
    @NonNull
    private final RelativeLayout relativeLayoutRoot;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the mask to 0x20.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 13-slot array from the two static tables; the private
     * constructor then unpacks that array.
     */
    public EvaluationParametersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    /**
     * The local field count of 5 matches the five child ids handled in onFieldChange. Arguments
     * follow the superclass order, not slot order: slot 11 (the ImageView) is passed before slot
     * 8.
     */
    private EvaluationParametersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 5,
            (CardView) bindings[2], (ImageView) bindings[11], (NestedScrollView) bindings[8], (RecyclerBaseBinding) bindings[6]
            , (RecyclerBaseBinding) bindings[7], (SearchView) bindings[10], (TextView) bindings[9], (TextView) bindings[12]
            , (EmptyMessageBinding) bindings[5], (AddParameterBaseBinding) bindings[4], (TryAgainBaseBinding) bindings[3]
            );
        // Clears the tags that mapBindings used to place the card and the two roots into their
        // slots, once the array is built.
        this.cardContainer.setTag(null);
        this.linearLayoutRoot = (LinearLayout) bindings[0]; 
        this.linearLayoutRoot.setTag(null); 
        this.relativeLayoutRoot = (RelativeLayout) bindings[1]; 
        this.relativeLayoutRoot.setTag(null); 
        // Tags root with this binding, so the binding can later be fetched from the view.
        this.setRootTag(root);


        // Sets the initial dirty bit, invalidates every child and schedules the first pass.
        this.invalidateAll();
    }

    /**
     * Reads dirtyFlags under the lock, then asks the five children in turn outside it, stopping at
     * the first one with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (noInternetView.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewHorizontalFirst.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewHorizontalSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x20 instead of ORing it, so child bits already set are overwritten; executeBindings
     * runs every child whatever bits are set, so no child is left out.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 32L;
        }
        emptyView.invalidateAll();
        progressView.invalidateAll();
        noInternetView.invalidateAll();
        recyclerViewHorizontalFirst.invalidateAll();
        recyclerViewHorizontalSecond.invalidateAll();
        requestRebind();
    }

    /**
     * Reports every variable id as handled and stores nothing, because this class has no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Maps each local field id to its child and bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4
     * to 0x10. Any other id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewNoEvaluationParametersChange((AddParameterBaseBinding) object, fieldId);
            case 1 :
                return onViewEmptyChange((EmptyMessageBinding) object, fieldId);
            case 2 :
                return onRecyclerViewHorizontalChange((RecyclerBaseBinding) object, fieldId);
            case 3 :
                return onSecondRecyclerViewHorizontalChange((RecyclerBaseBinding) object, fieldId);
            case 4 :
                return onViewNoInternetChange((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit: with a clear mask it yields 0x1 and returns true, while any
     * other fieldId leaves the mask alone and returns false. The four handlers below repeat this
     * with their own bit.
     */
    private boolean onViewNoEvaluationParametersChange(AddParameterBaseBinding ViewNoEvaluationParameters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
        
    }
    private boolean onViewEmptyChange(EmptyMessageBinding ViewEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
        
    }
    private boolean onRecyclerViewHorizontalChange(RecyclerBaseBinding RecyclerViewHorizontal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
        
    }
    private boolean onSecondRecyclerViewHorizontalChange(RecyclerBaseBinding SecondRecyclerViewHorizontal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
        
    }
    private boolean onViewNoInternetChange(TryAgainBaseBinding ViewNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
        
    }

    /**
     * Copies and zeroes the mask inside one lock, so a change that arrives during this pass sets a
     * fresh bit for the next pass; the children then run in a fixed order.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
        executeBindingsOn(progressView);
        executeBindingsOn(noInternetView);
        executeBindingsOn(recyclerViewHorizontalFirst);
        executeBindingsOn(recyclerViewHorizontalSecond);
    }


}
