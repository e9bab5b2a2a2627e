/*
 * Plain holder for one audio track's descriptive text, its link URLs and a track count. Values are
 * filled through setters and read back through getters, with no checks or conversion in between.
 */
package com.norlemex.classroom.model;

public class AudioTrack {

    private String name;
    private String artist;
    private String album;
    private String genre;
    /**
     * Year is kept as text, so nothing here validates or parses it as a number.
     */
    private String year;
    /**
     * The URL fields are stored exactly as given; nothing in this class checks or fetches them.
     */
    private String coverUrl;
    private String lyricsUrl;
    private String previewUrl;
    private String license;
    /**
     * Defaults to 0 until setTrackCount is called.
     */
    private int trackCount;

    public AudioTrack() { }

    public String getName() { return this.name; }

    public void setTrackCount(int trackCount) { this.trackCount = trackCount; }

    public void setName(String name) { this.name = name; }

    public String getArtist() { return this.artist; }

    public void setArtist(String artist) { this.artist = artist; }

    public String getAlbum() { return this.album; }

    public void setAlbum(String album) { this.album = album; }

    public String getGenre() { return this.genre; }

    public void setGenre(String genre) { this.genre = genre; }

    public String getYear() { return this.year; }

    public void setYear(String year) { this.year = year; }

    public int getTrackCount() { return this.trackCount; }

    public void setCoverUrl(String cover) { this.coverUrl = cover; }

    public String getCoverUrl() { return this.coverUrl; }

    public void setLyricsUrl(String lyrics) { this.lyricsUrl = lyrics; }

    public String getLyricsUrl() { return this.lyricsUrl; }

    public void setPreviewUrl(String preview) { this.previewUrl = preview; }

    public String getPreviewUrl() { return this.previewUrl; }

    public void setLicense(String license) { this.license = license; }

}
