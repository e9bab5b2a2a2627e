/*
 * Builds NavMenuAdapter directly with two header entries and no children, then checks the count on
 * group 1's row. updateHeaderPosition takes the count first and the group second. A fresh group
 * view is inflated after each update: tvNotificationCount shows "4" for four and is GONE for zero.
 */
package com.norlemex.classroom.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.norlemex.classroom.R;
import com.norlemex.classroom.model.DrawerMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

// The drawer's notification entry carries the unread badge that DashBoardActivity updates.
@RunWith(RobolectricTestRunner.class)
public class NavMenuAdapterTest {

    @Test
    public void unreadCountIsShownOnTheBadgeAndHiddenAtZero() {
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set before any row is inflated, so the layout resolves against
        // AppThemeLight.
        context.setTheme(R.style.AppThemeLight);
        ArrayList<DrawerMenuItem> headers = new ArrayList<>();
        headers.add(new DrawerMenuItem(1, R.drawable.user_placeholder, "Home", false, 0));
        headers.add(new DrawerMenuItem(2, R.drawable.user_placeholder, "Notifications", false, 0));
        // The child map is empty, so only group rows exist.
        NavMenuAdapter adapter = new NavMenuAdapter(context, headers, new HashMap<DrawerMenuItem, ArrayList<DrawerMenuItem>>());
        FrameLayout parent = new FrameLayout(context);

        adapter.updateHeaderPosition(4, 1);
        TextView badge = adapter.getGroupView(1, false, null, parent).findViewById(R.id.tvNotificationCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("4", badge.getText().toString());

        // Zero hides the badge rather than showing "0".
        adapter.updateHeaderPosition(0, 1);
        badge = adapter.getGroupView(1, false, null, parent).findViewById(R.id.tvNotificationCount);
        assertEquals(View.GONE, badge.getVisibility());
    }
}
