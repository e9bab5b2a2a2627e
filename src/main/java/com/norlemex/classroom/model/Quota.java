package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class Quota {
    private int count;
    private int lpType;
    private String title;
    private String limit;
    private String name;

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

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
