package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * No includes or variables, so b() has nothing to write and a(int, Object, int) always returns
 * false.
 */
public class EditorBinding2 extends EditorBaseBinding {

    private static final ViewDataBinding.b_2 EDITOR_INCLUDES = null;
    private static final SparseIntArray EDITOR_VIEWS_WITH_IDS = new SparseIntArray();

    private final RelativeLayout editorRoot;
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the root RelativeLayout, and these take slots 1 to 3, which matches the array
        // size of 4.
        EDITOR_VIEWS_WITH_IDS.put(R.id.layoutEditor, 1);
        EDITOR_VIEWS_WITH_IDS.put(R.id.editor, 2);
        EDITOR_VIEWS_WITH_IDS.put(R.id.tvEmptyMessage, 3);
    }

    public EditorBinding2(androidx.databinding.e bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 4, EDITOR_INCLUDES, EDITOR_VIEWS_WITH_IDS));
    }

    private EditorBinding2(androidx.databinding.e bindingComponent, View root, Object[] bindings) {
        // The editor comes first even though it sits in slot 2, because the arguments follow the
        // superclass order.
        super(bindingComponent, root
                , 0
                , (RichEditor) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
        );
        this.editorRoot = (RelativeLayout) bindings[0];
        this.editorRoot.setTag(null);
        a(root);
        c();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
