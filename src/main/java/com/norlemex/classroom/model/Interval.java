/*
 * Holds a span as integer start and end values plus a label and an enabled flag that starts false;
 * nothing checks that start comes before end.
 */
package com.norlemex.classroom.model;

public class Interval {
    int end;
    String label;
    int start;
    boolean enabled = false;

    public int getStart() {
        return this.start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getEnd() {
        return this.end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
