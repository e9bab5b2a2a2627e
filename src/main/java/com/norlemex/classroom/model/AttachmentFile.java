/*
 * Mutable holder of a file's name and path, each reachable under two accessor names.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read. Some callers name the file and its path
 * name and path, others fileName and filePath: one field each.
 */
public class AttachmentFile {
    private String fileName;
    private String filePath;

    public AttachmentFile() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Alias of getFileName: setName("a.pdf") then getFileName() returns "a.pdf", and a later
     * setFileName replaces it.
     */
    public String getName() {
        return fileName;
    }

    public void setName(String name) {
        this.fileName = name;
    }

    /**
     * Alias of getFilePath, so setPath and setFilePath replace each other's value.
     */
    public String getPath() {
        return filePath;
    }

    public void setPath(String path) {
        this.filePath = path;
    }
}
