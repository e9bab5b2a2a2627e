/*
 * Pairs a code with a label and offers two case-insensitive comparators, one for strings and one
 * for tags that delegates to it.
 */
package com.norlemex.classroom.model;

import java.util.Comparator;

/**
 * Written from its callers: the fields they set and read.
 */
public class Tag {
    private String code;
    private String label;

    public Tag() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** Orders tags by label, as stringComparator orders the labels themselves. */
    public static final Comparator<Tag> labelComparator = new Comparator<Tag>() {
        @Override
        public int compare(Tag first, Tag second) {
            return stringComparator.compare(first.getLabel(), second.getLabel());
        }
    };

    public static final Comparator<String> stringComparator = new Comparator<String>() {
        @Override
        public int compare(String first, String second) {
            // String.valueOf turns null into "null", so a null label sorts as that text instead of
            // throwing. Comparing "apple" with "Banana" gives a negative result.
            return String.valueOf(first).compareToIgnoreCase(String.valueOf(second));
        }
    };
}
