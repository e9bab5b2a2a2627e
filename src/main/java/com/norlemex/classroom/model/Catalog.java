/*
 * Pairs a name with a list of ItemDetail groups; the no-argument constructor leaves both null.
 */
package com.norlemex.classroom.model;

import java.util.ArrayList;

/**
 * Written from its callers: the fields they set and read.
 */
public class Catalog {
    private ArrayList<ItemDetail> groups;
    private String name;

    public Catalog() {
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show up
     * through getGroups.
     */
    public Catalog(String name, ArrayList<ItemDetail> groups) {
        this.name = name;
        this.groups = groups;
    }

    public ArrayList<ItemDetail> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<ItemDetail> groups) {
        this.groups = groups;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
