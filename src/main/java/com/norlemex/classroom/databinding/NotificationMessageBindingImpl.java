/*
 * Fills the notification message card from an ItemDetail: titleText gets getCode() and messageText
 * gets getImageUrl(). setNotification records bit 0x1, invalidateAll records bit 0x2, and both ask
 * for a rebind. executeBindings then reads and resets the flags under the lock and, when either
 * bit is set, rewrites both texts together. The divider is only looked up and is never written
 * here.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class NotificationMessageBindingImpl extends NotificationMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The divider has no binding expression, so it is found by its id and placed in slot 3 of
        // the view array.
        viewsWithIds.put(R.id.notification_divider, 3);
    }

    // 0x1L: notification changed, 0x2L: everything invalidated
    private long dirtyFlags = -1L;

    public NotificationMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root LinearLayout, 1 and 2 are the two text views, and 3 is the
        // divider from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private NotificationMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the tags mapBindings used to find these three views; the divider, found by id
        // instead, is left alone.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (122 == variableId) {
            setNotification((com.norlemex.classroom.model.ItemDetail) variable);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.norlemex.classroom.model.ItemDetail notification = this.notification;
        java.lang.String titleNotification = null;
        java.lang.String nullableContent = null;
        long dirtyFlagsOrSupported = dirtyFlags & 0x3L;
        if (dirtyFlagsOrSupported != 0) {


            // With a null notification both strings stay null, so both text views are cleared
            // rather than keeping the previous item's text.
            if (notification != null) {
                // read notification.getImageUrl()
                nullableContent = notification.getImageUrl();
                // read notification.getCode()
                titleNotification = notification.getCode();
            }
        }
        if (dirtyFlagsOrSupported != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleNotification);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, nullableContent);
        }
    }

    @Override
    public void setNotification(com.norlemex.classroom.model.ItemDetail Notification) {
        this.notification = Notification;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear about the change under id 122, the same id
        // that setVariable accepts.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
}
