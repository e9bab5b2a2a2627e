/*
 * Keeps a count, an lpType and a title for one row, and getLimit and getName give the row's
 * binding the count as text and the title under another name.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class Quota {
    private int count;
    private int lpType;
    private String title;

    public Quota() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLpType() {
        return lpType;
    }

    public void setLpType(int lpType) {
        this.lpType = lpType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The count as the row's text (LearningParameterSubjectSectionBinding). */
    public String getLimit() {
        // Count 12 gives "12", and an unset count gives "0", so this never returns null.
        return String.valueOf(count);
    }

    /** The title under the name the row's binding reads. */
    public String getName() {
        return title;
    }
}
