/*
 * The id, icon, title and group flag are final and fixed at construction, so only the badge count
 * can change afterwards.
 */
package com.norlemex.classroom.model;

/**
 * One drawer entry: the id that DashBoardActivity dispatches on (-1 for a group), its icon and
 * title, whether it heads a group of sub-entries, and the unread count its badge shows.
 */
public class DrawerMenuItem {
    private final int id;
    private final int iconRes;
    private final String title;
    private final boolean group;
    /**
     * This is the only non-final field, because the badge count is the one value that changes
     * after the menu is built.
     */
    private int notificationCount;

    public DrawerMenuItem(int id, int iconRes, String title, boolean group, int notificationCount) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.group = group;
        this.notificationCount = notificationCount;
    }

    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    /**
     * Returns the same flag as isGroup, so the group flag alone decides whether an entry reports
     * children.
     */
    public boolean hasChildren() {
        return group;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    /**
     * Sets the count shown on the entry's badge (NavMenuAdapter.updateHeaderPosition).
     */
    public void setPosition(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
