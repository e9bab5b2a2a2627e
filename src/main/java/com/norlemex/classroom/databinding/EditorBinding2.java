/*
 * Locates the editor layout's views once through mapBindings and hands them to EditorBaseBinding;
 * the rest is bookkeeping. Setting a variable, observing fields and running a binding pass change
 * no view, so dirtyFlags only tracks whether a pass is still pending.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * No includes or variables, so executeBindings() has nothing to write and onFieldChange always returns
 * false.
 */
public class EditorBinding2 extends EditorBaseBinding {

    /**
     * A null table tells mapBindings the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts EDITOR_INCLUDES = null;
    /**
     * Maps the layout's ids to slots 1 to 3; slot 0 is left for the root view.
     */
    private static final SparseIntArray EDITOR_VIEWS_WITH_IDS = new SparseIntArray();

    private final RelativeLayout editorRoot;
    private long dirtyFlags = -1L;

    static {
        EDITOR_VIEWS_WITH_IDS.put(R.id.layoutEditor, 1);
        EDITOR_VIEWS_WITH_IDS.put(R.id.editor, 2);
        EDITOR_VIEWS_WITH_IDS.put(R.id.tvEmptyMessage, 3);
    }

    public EditorBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, EDITOR_INCLUDES, EDITOR_VIEWS_WITH_IDS));
    }

    /**
     * The casts follow the superclass parameter order, not slot order: slot 2 is the editor, 1 its
     * layout, 3 the message.
     */
    private EditorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (RichEditor) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
        );
        // The root at slot 0 is kept privately and its tag cleared; setRootTag and invalidateAll
        // then link the binding and request the first pass.
        this.editorRoot = (RelativeLayout) bindings[0];
        this.editorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is only a nonzero marker that hasPendingBindings() reports until the next
            // executeBindings() clears it.
            dirtyFlags = 0x1L;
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
