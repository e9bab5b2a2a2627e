package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class AttachmentFile {
    private String fileName;
    private String filePath;
    private String name;
    private String path;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
