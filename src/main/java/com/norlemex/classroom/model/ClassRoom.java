/*
 * Holds one classroom as Gson reads it from the campus list reply and as ClassroomDetailFragment
 * shows and edits it. The id is an int, and the size and equipment counts are strings, so they
 * reach the views and the form text unchanged.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class ClassRoom {
    /**
     * Set only when Gson fills the object, and 0 in a classroom built with the constructor.
     * ClassroomDetailFragment uses it in the PUT URL.
     */
    private int id;
    private String name;
    private String pcCount;
    private String printerCount;
    private String size;
    private String whiteBoardCount;
    private String smartBoardCount;
    private String speakerCount;
    private String microphoneCount;
    private String cctvCount;

    public ClassRoom() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPcCount() {
        return pcCount;
    }

    public void setPcCount(String pcCount) {
        this.pcCount = pcCount;
    }

    public String getPrinterCount() {
        return printerCount;
    }

    public void setPrinterCount(String printerCount) {
        this.printerCount = printerCount;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Like the other counts without a setter, it is only ever filled from JSON.
     */
    public String getWhiteBoardCount() {
        return whiteBoardCount;
    }

    public String getSmartBoardCount() {
        return smartBoardCount;
    }

    public String getSpeakerCount() {
        return speakerCount;
    }

    public String getMicrophoneCount() {
        return microphoneCount;
    }

    public String getCctvCount() {
        return cctvCount;
    }
}
