/*
 * Holds one library document's metadata, its URL and cover, and a list of ScheduleItem sections.
 * The twelve plain fields each have a getter and a setter. Three extra getters at the end reuse
 * existing fields, and nothing here parses or checks any value.
 */
package com.norlemex.classroom.model;

import java.util.ArrayList;

/**
 * Written from its callers: the fields they set and read.
 */
public class Document {
    private String author;
    private String category;
    private String coverUrl;
    private String edition;
    private String isbn;
    private String keywords;
    private String language;
    private String publisher;
    /**
     * setSections stores the list by reference as passed, and the field stays null until
     * setSections is called.
     */
    private ArrayList<ScheduleItem> sections;
    private String summary;
    private String title;
    private String url;

    public Document() {
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public ArrayList<ScheduleItem> getSections() {
        return sections;
    }

    public void setSections(ArrayList<ScheduleItem> sections) {
        this.sections = sections;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * getFileName, getImagePath and getSessionId have no fields or setters of their own: they
     * return category, keywords and publisher. To change what they report, call setCategory,
     * setKeywords or setPublisher. For example, after setCategory("notes.pdf") both getCategory()
     * and getFileName() return "notes.pdf".
     */
    public String getFileName() {
        return category;
    }

    public String getImagePath() {
        return keywords;
    }

    public String getSessionId() {
        return publisher;
    }
}
