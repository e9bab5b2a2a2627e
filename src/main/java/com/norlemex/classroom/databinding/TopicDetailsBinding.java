/*
 * Binds a topic detail screen whose NestedScrollView root holds a LinearLayout. Inside that layout
 * are two included layouts, a no-internet view and an empty-message view, in slots 2 and 3. Twenty
 * more views are taken from the id table and stored in the base class; the binding sets no data on
 * them. Its cycle follows the children: invalidateAll resets this binding and both children,
 * hasPendingBindings asks them, and executeBindings runs their pending bindings.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;

public class TopicDetailsBinding extends TopicDetailsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include parent is slot 1, the inner LinearLayout, not the root. mapBindings
        // therefore looks for the two includes among that layout's children.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[]{"view_no_internet", "view_empty"}, new int[]{2, 3}, new int[]{R.layout.view_no_internet, R.layout.view_empty});
        // Id-mapped views take slots 4 to 23, after the root, the container and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutMain, 4);
        sViewsWithIds.put(R.id.txtViewTitle, 5);
        sViewsWithIds.put(R.id.txtViewMessage, 6);
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.linearList, 8);
        sViewsWithIds.put(R.id.txtViewHotPoint, 9);
        sViewsWithIds.put(R.id.webViewHotPoints, 10);
        sViewsWithIds.put(R.id.txtViewTeacherNotes, 11);
        sViewsWithIds.put(R.id.webViewTeachersNotes, 12);
        sViewsWithIds.put(R.id.txtViewRefBookTitle, 13);
        sViewsWithIds.put(R.id.txtViewRefBook, 14);
        sViewsWithIds.put(R.id.txtViewTopicRelevanceTitle, 15);
        sViewsWithIds.put(R.id.recycler_view_topic, 16);
        sViewsWithIds.put(R.id.txtViewTopicNA, 17);
        sViewsWithIds.put(R.id.cardViewAssignmentFile, 18);
        sViewsWithIds.put(R.id.imageViewAssignmentFile, 19);
        sViewsWithIds.put(R.id.txtViewAssignMentFile, 20);
        sViewsWithIds.put(R.id.cardViewReferenceFile, 21);
        sViewsWithIds.put(R.id.imageViewReferenceFile, 22);
        sViewsWithIds.put(R.id.txtViewReferenceFile, 23);
    }
    @NonNull
    private final NestedScrollView scrollRoot;
    @NonNull
    private final LinearLayout contentContainer;

    public TopicDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root, the container, two includes and twenty id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TopicDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one per included binding. The two WebViews (slots 10 and 12)
        // and the RecyclerView (slot 16) are only stored; nothing in this class loads or fills
        // them.
        super(bindingComponent, root, 2
                , (CardView) bindings[7]
                , (CardView) bindings[18]
                , (CardView) bindings[21]
                , (ImageView) bindings[19]
                , (ImageView) bindings[22]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[16]
                , (TextView) bindings[20]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[23]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (EmptyMessageBinding) bindings[3]
                , (TryAgainBaseBinding) bindings[2]
                , (WebView) bindings[10]
                , (WebView) bindings[12]
                );
        this.scrollRoot = (NestedScrollView) bindings[0];
        // The root and the container are found by their binding tags, so both tags are cleared
        // before setRootTag stores this binding on the root.
        this.scrollRoot.setTag(null);
                this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
                setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Its own flags are checked under the lock, then each child outside it. Any one of them
        // being dirty returns true.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (viewNoInternet.hasPendingBindings()) {
                return true;
            }
            if (viewEmpty.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is bit 0x4, above the child bits 0x1 and 0x2.
                mDirtyFlags = 4L;
            }
            // Both children are reset too, so a full refresh here also rebuilds the included
            // layouts.
            viewNoInternet.invalidateAll();
            viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty view (slot 3) and 1 is the no-internet view (slot 2), the
        // reverse of slot order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmpty((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeViewNoInternet((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmpty(EmptyMessageBinding viewEmpty, int fieldId) {
        // Only property id 0 on the child sets the bit and asks for a rebind; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }            return true;
        }
        return false;
    }
    private boolean onChangeViewNoInternet(TryAgainBaseBinding viewNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and reset under the lock, but no bit selects any work.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the no-internet child first, then the empty-message child, each applying only its
        // own pending changes.
        executeBindingsOn(viewNoInternet);
        executeBindingsOn(viewEmpty);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
