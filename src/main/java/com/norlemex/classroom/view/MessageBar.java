/*
 * Builds a popup bubble from the show_case_custom layout, backed by a GradientDrawable. The
 * chained setters change that drawable, the two labels or the stored gravity, so they can run in
 * any order, but only before show(). show() sizes the bubble and places it against the anchor. The
 * PopupWindow exists only after show(), which is why isShown() and dismiss() check it for null.
 */
package com.norlemex.classroom.view;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlemex.classroom.R;

/**
 * A hint bubble shown next to a view (the show_case_custom layout: a message and a dismiss
 * button). Built with make(), styled with the chained setters, then shown.
 */
public class MessageBar {

    private final Activity activity;
    private final View contentView;
    /**
     * Set as the content view's background, so backgroundColor and cornerRadius take effect by
     * changing this drawable in place.
     */
    private final GradientDrawable background = new GradientDrawable();
    private PopupWindow popupWindow;
    private View anchor;
    /**
     * Neither TOP nor BOTTOM, so by default the bubble is centred over the anchor.
     */
    private int gravity = Gravity.CENTER;

    private MessageBar(Activity activity) {
        this.activity = activity;
        this.contentView = LayoutInflater.from(activity).inflate(R.layout.show_case_custom, null, false);
        this.contentView.setBackground(background);
    }

    public static MessageBar make(Activity activity) {
        return new MessageBar(activity);
    }

    public MessageBar anchorTo(View view) {
        this.anchor = view;
        return this;
    }

    public MessageBar backgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    public MessageBar textColor(int color) {
        ((TextView) contentView.findViewById(R.id.lblHelpMsg)).setTextColor(color);
        ((TextView) contentView.findViewById(R.id.lblBtn)).setTextColor(color);
        return this;
    }

    public MessageBar cornerRadius(float radius) {
        background.setCornerRadius(radius);
        return this;
    }

    /**
     * Sets the message and where the bubble sits against the anchor (Gravity.TOP above it,
     * Gravity.BOTTOM below it, anything else over its centre).
     */
    public MessageBar content(int gravity, String message) {
        this.gravity = gravity;
        ((TextView) contentView.findViewById(R.id.lblHelpMsg)).setText(message);
        return this;
    }

    public void show() {
        // With no anchor set, the bubble is centred on the activity's whole decor view.
        View parent = anchor != null ? anchor : activity.getWindow().getDecorView();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        // The popup is not laid out yet, so the bubble is measured here to get the size that the
        // offsets below use. For example, with the anchor at (100, 400) and 200 by 50, and the
        // bubble 150 by 80, x is 125 and y is 320 above, 450 below or 385 centred.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        int x = location[0] + (parent.getWidth() - contentView.getMeasuredWidth()) / 2;
        int y;
        if (gravity == Gravity.TOP) {
            y = location[1] - contentView.getMeasuredHeight();
        } else if (gravity == Gravity.BOTTOM) {
            y = location[1] + parent.getHeight();
        } else {
            y = location[1] + (parent.getHeight() - contentView.getMeasuredHeight()) / 2;
        }
        // Negative offsets are clamped to 0 so a bubble near the top or left edge stays on screen.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    public boolean isShown() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void setChildClickListener(int viewId, View.OnClickListener listener) {
        View child = contentView.findViewById(viewId);
        // An id the layout lacks is ignored rather than failing.
        if (child != null) {
            child.setOnClickListener(listener);
        }
    }
}
