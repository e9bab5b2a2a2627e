/*
 * Describes one list entry with many text, size and state fields. It also supplies comparators
 * that order entries by title, by sort key, or by time stamps held in the author/publisher and
 * code/tag strings. The time comparators pass those strings to TimeStamps and fall back from the
 * day difference to the hour difference and then the minute difference. sortPinnedLast splits a
 * list on the hidden flag, orders each part with codeDescComparator and returns the non-hidden
 * items followed by the hidden ones. The constructor looks up a color through ResourceUtils, so
 * each new instance starts with that tint.
 */
package com.norlemex.classroom.model;

import android.graphics.drawable.Drawable;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CourseItem {

    /**
     * Orders titles case-insensitively from Z to A by comparing rhs to lhs. Every title must be
     * non-null, because toLowerCase is called on it. Example: "beta" and "Alpha" put beta first.
     */
    public static final Comparator<CourseItem> nameDescComparator = new Comparator<CourseItem>() {
        @Override
        public int compare(CourseItem lhs, CourseItem rhs) {
            return rhs.getTitle().toLowerCase().compareTo(lhs.getTitle().toLowerCase());
        }
    };

    /**
     * Orders titles case-insensitively from A to Z; reading rhs.title directly gives the same
     * value as getTitle. Titles "beta" and "Alpha" are compared as "beta" and "alpha", so Alpha
     * comes first.
     */
    public static final Comparator<CourseItem> nameAscComparator = new Comparator<CourseItem>() {
        @Override
        public int compare(CourseItem lhs, CourseItem rhs) {
            return lhs.getTitle().toLowerCase().compareTo(rhs.title.toLowerCase());
        }
    };

    /**
     * Orders by sortKey ascending, ignoring case. Every compared item must have a sortKey set, or
     * toLowerCase throws a NullPointerException.
     */
    public static final Comparator<CourseItem> titleComparator = new Comparator<CourseItem>() {
        @Override
        public int compare(CourseItem lhs, CourseItem rhs) {
            return lhs.getSortKey().toLowerCase().compareTo(rhs.getSortKey().toLowerCase());
        }
    };

    /**
     * Compares author values by TimeStamps day difference. When that is 0, the hours between
     * publisher values decide, and after that the minutes. The first nonzero result is returned.
     */
    public static final Comparator<CourseItem> dateAscComparator = new Comparator<CourseItem>() {
        @Override
        public int compare(CourseItem lhs, CourseItem rhs) {
            int diff = TimeStamps.daysBetweenLongDates(lhs.getAuthor(), rhs.getAuthor());
            if (diff == 0) {
                diff = TimeStamps.hoursBetweenTimes(lhs.getPublisher(), rhs.getPublisher());
                if (diff == 0) {
                    diff = TimeStamps.minutesBetweenTimes(lhs.getPublisher(), rhs.getPublisher());
                }
            }
            return diff;
        }
    };

    /**
     * Uses the same day, hour and minute cascade as dateAscComparator, but passes rhs first to
     * each TimeStamps call instead of lhs.
     */
    public static final Comparator<CourseItem> dateDescComparator = new Comparator<CourseItem>() {
        @Override
        public int compare(CourseItem lhs, CourseItem rhs) {
            int diff = TimeStamps.daysBetweenLongDates(rhs.getAuthor(), lhs.getAuthor());
            if (diff == 0) {
                diff = TimeStamps.hoursBetweenTimes(rhs.getPublisher(), lhs.getPublisher());
                if (diff == 0) {
                    diff = TimeStamps.minutesBetweenTimes(rhs.getPublisher(), lhs.getPublisher());
                }
            }
            return diff;
        }
    };

    /**
     * Uses a cascade like dateAscComparator's, but takes the day difference from the code strings
     * and the hour and minute differences from the tag strings.
     */
    public static final Comparator<CourseItem> codeAscComparator = new Comparator<CourseItem>() {
        @Override
        public int compare(CourseItem lhs, CourseItem rhs) {
            int diff = TimeStamps.daysBetweenLongDates(lhs.getCode(), rhs.getCode());
            if (diff == 0) {
                diff = TimeStamps.hoursBetweenTimes(lhs.getTag(), rhs.getTag());
                if (diff == 0) {
                    diff = TimeStamps.minutesBetweenTimes(lhs.getTag(), rhs.getTag());
                }
            }
            return diff;
        }
    };

    /**
     * Works like codeAscComparator with the two items swapped in every TimeStamps call.
     * sortPinnedLast uses this comparator for both of its groups.
     */
    public static final Comparator<CourseItem> codeDescComparator = new Comparator<CourseItem>() {
        @Override
        public int compare(CourseItem lhs, CourseItem rhs) {
            int diff = TimeStamps.daysBetweenLongDates(rhs.getCode(), lhs.getCode());
            if (diff == 0) {
                diff = TimeStamps.hoursBetweenTimes(rhs.getTag(), lhs.getTag());
                if (diff == 0) {
                    diff = TimeStamps.minutesBetweenTimes(rhs.getTag(), lhs.getTag());
                }
            }
            return diff;
        }
    };

    /**
     * Descending counterpart of titleComparator: it compares rhs's lower-cased sortKey to lhs's.
     */
    public static final Comparator<CourseItem> titleDescComparator = new Comparator<CourseItem>() {
        @Override
        public int compare(CourseItem lhs, CourseItem rhs) {
            return rhs.getSortKey().toLowerCase().compareTo(lhs.getSortKey().toLowerCase());
        }
    };

    /**
     * Orders ApprovalItem objects, not CourseItem objects, by their id.
     */
    public static final Comparator<ApprovalItem> groupComparator = new Comparator<ApprovalItem>() {
        @Override
        public int compare(ApprovalItem lhs, ApprovalItem rhs) {
            int diff = 0;
            if (lhs.getId() != rhs.getId()) {
                // Ids that differ are ordered by their text, not their value. Ids 10 and 9 compare
                // "10" with "9", and since '1' sorts before '9', 10 comes first. Equal ids leave
                // diff at 0.
                diff = String.valueOf(lhs.getId()).compareTo(String.valueOf(rhs.getId()));
            }
            return diff;
        }
    };

    private String title;
    private String subtitle;
    private String summary;
    private String thumbUrl;
    private String imageUrl;
    private String iconName;
    private String url;
    private String publisher;
    private String author;
    private String code;
    private String footer;
    private String extra;
    private String detail;
    private String label;
    private String badge;
    private String sortKey;
    private String note;
    private String key;
    private String tag;
    private int width;
    private int height;
    private int order;
    private int tint;
    private int flags = 0;
    private int count;
    /**
     * New items start active, while selected starts false.
     */
    private boolean active = true;
    private boolean selected;
    private Drawable drawable;

    /**
     * These flags are boxed and start as null, so a flag that was never set reads back from its
     * getter as null rather than false.
     */
    private Boolean visible;
    private Boolean enabled;
    private Boolean hidden;
    private Boolean starred;
    private Boolean locked;
    private Boolean archived;

    public CourseItem() {
        // Every new item starts with the colorWhite resource as its tint, looked up through
        // ResourceUtils; setTint replaces it.
        tint = ResourceUtils.getColor(R.color.colorWhite);
    }

    /**
     * Returns a new list with the non-hidden items first and the hidden ones last, each group
     * sorted by codeDescComparator; the input list itself is not reordered. Example: items A
     * (hidden), B and C give B and C in comparator order, followed by A.
     */
    public static ArrayList<CourseItem> sortPinnedLast(ArrayList<CourseItem> orig) {
        ArrayList<CourseItem> list = new ArrayList<>();
        // An empty input returns the fresh empty list created above, not the argument itself.
        if (orig.size() > 0) {
            ArrayList<CourseItem> top = new ArrayList<>();
            ArrayList<CourseItem> bottom = new ArrayList<>();
            for (CourseItem item : orig) {
                // isHidden returns a Boolean that is unboxed here, so every item needs setHidden
                // called with a non-null value before this method runs.
                if (item.isHidden()) {
                    bottom.add(item);
                } else {
                    top.add(item);
                }
            }
            if (top.size() > 0) {
                Collections.sort(top, CourseItem.codeDescComparator);
            }
            if (bottom.size() > 0) {
                Collections.sort(bottom, CourseItem.codeDescComparator);
                // Appending the sorted hidden items after the sorted visible ones makes top the
                // complete result.
                top.addAll(bottom);
            }
            list = top;
        }
        return list;
    }

    public String getFooter() { return this.footer; }

    public Boolean getArchived() {
        return this.archived;
    }

    public int getFlags() { return this.flags; }

    public boolean isActive() { return this.active; }

    public String getDetail() { return this.detail; }

    public String getExtra() { return this.extra; }

    public int getTint() { return this.tint; }

    public String getSortKey() { return this.sortKey; }

    public String getLabel() { return this.label; }

    public void setOrder(int order) { this.order = order; }

    public void setDrawable(Drawable drawable) { this.drawable = drawable; }

    public void setEnabled(Boolean isEnabled) { this.enabled = isEnabled; }

    public void setLabel(String label) { this.label = label; }

    public void setSelected(boolean selected) { this.selected = selected; }

    public String getSubtitle() { return this.subtitle; }

    public void setCount(int count) {this.count = count; }

    public void setVisible(Boolean isVisible) {this.visible = isVisible; }

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public void setActive(boolean isActive) { this.active = isActive; }

    public String getTitle() { return this.title; }

    public void setWidth(int width) { this.width = width; }

    public void setStarred(Boolean isStarred) { this.starred = isStarred; }

    public void setTitle(String title) { this.title = title; }

    public int getOrder() { return this.order; }

    public void setHeight(int height) { this.height = height; }

    public void setLocked(Boolean isLocked) { this.locked = isLocked; }

    public void setAuthor(String author) { this.author = author; }

    public String getAuthor() { return this.author; }

    public void setFlags(int flags) { this.flags = flags; }

    public void setHidden(Boolean isHidden) { this.hidden = isHidden; }

    public void setPublisher(String publisher) { this.publisher = publisher; }

    public String getPublisher() { return this.publisher; }

    public void setTint(int color) { this.tint = color; }

    public void setArchived(Boolean isArchived) { this.archived = isArchived; }

    public void setSummary(String summary) { this.summary = summary; }

    public String getSummary() { return this.summary; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public String getImageUrl() { return this.imageUrl; }

    public void setThumbUrl(String url) { this.thumbUrl = url; }

    public String getThumbUrl() { return this.thumbUrl; }

    public void setIconName(String iconName) { this.iconName = iconName; }

    public String getIconName() { return this.iconName; }

    public void setCode(String code) { this.code = code; }

    public String getCode() { return this.code; }

    public void setTag(String tag) { this.tag = tag; }

    public String getTag() { return this.tag; }

    public void setKey(String key) { this.key = key; }

    public Boolean isEnabled() { return this.enabled; }

    public void setUrl(String url) { this.url = url; }

    public Boolean isVisible() { return this.visible; }

    public void setBadge(String badge) { this.badge = badge; }

    public Boolean isStarred() { return this.starred; }

    public void setNote(String note) { this.note = note; }

    public void setFooter(String footer) { this.footer = footer; }

    public boolean isSelected() { return this.selected; }

    public Boolean isLocked() { return this.locked; }

    public void setDetail(String text) { this.detail = text; }

    public Boolean isHidden() { return this.hidden; }

    public void setExtra(String extra) { this.extra = extra; }

    public String getKey() { return this.key; }

    public void setSortKey(String sortKey) { this.sortKey = sortKey; }

    public int getCount() { return this.count; }

    public String getUrl() { return this.url; }

    public Drawable getDrawable() { return this.drawable; }

    public String getBadge() { return this.badge; }

    public int getWidth() { return this.width; }

    public int getHeight() { return this.height; }

    public String getNote() { return this.note; }

}
