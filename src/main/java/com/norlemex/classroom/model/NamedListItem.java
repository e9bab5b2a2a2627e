/*
 * Wraps a single name as a list item, and its getCount always reports 1 to anything that uses
 * CountProvider.
 */
package com.norlemex.classroom.model;

import com.norlemex.classroom.listeners.CountProvider;

public class NamedListItem implements CountProvider {

    private String name;

    public NamedListItem(String name) {
        this.name = name;
    }

    @Override
    public int getCount() {
        return 1;
    }

    public String getName() {
        return name;
    }
}
