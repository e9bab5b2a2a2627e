/*
 * Holds a profile of twenty-five strings, seven ints and a list of InternshipTask records, and
 * carries it across Android components as a Parcelable. The no-argument constructor sets platform
 * to APP and every other string to empty, the string setters refuse null, and the parcel
 * constructor reads the thirty-two parceled values in exactly the sequence writeToParcel writes
 * them, so string fields stay non-null on both sides. The records list is not parceled and starts
 * null. StudentProfileCreator is the CREATOR the platform uses to rebuild single profiles and
 * arrays.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StudentProfile implements Parcelable {
    public static final StudentProfileCreator CREATOR =
            new StudentProfileCreator(null);
    /**
     * Starts null and has no slot in the parcel, so a profile rebuilt from a parcel has null
     * records until setRecords is called.
     */
    private ArrayList<InternshipTask> records;
    /**
     * The seven int fields default to zero and accept any value through their setters; none of
     * them is range-checked.
     */
    private int buildNumber;
    private int screenWidth;
    private int screenHeight;
    private int uptime;
    private int retries;
    private int depth;
    private int attempts;
    private String platform;
    private String appVersion;
    private String deviceId;
    private String osVersion;
    private String model;
    private String brand;
    private String language;
    private String timezone;
    private String country;
    private String carrier;
    private String network;
    private String locale;
    private String token;
    private String sessionId;
    private String referrer;
    private String channel;
    private String campaign;
    private String source;
    /**
     * extraMedium and medium are adjacent strings in the parcel, so swapping them on one side
     * alone would exchange their values without raising any error.
     */
    private String extraMedium;
    private String medium;
    private String tag;
    private String label;
    private String group;
    private String segment;
    private String bucket;

    /**
     * Sets platform to APP and the other twenty-four strings to empty, so no getter returns null
     * on a fresh profile; the ints stay zero and records stays null.
     */
    public StudentProfile() {
        this.platform = "APP";
        this.appVersion = "";
        this.deviceId = "";
        this.osVersion = "";
        this.model = "";
        this.brand = "";
        this.language = "";
        this.timezone = "";
        this.country = "";
        this.carrier = "";
        this.network = "";
        this.locale = "";
        this.token = "";
        this.sessionId = "";
        this.referrer = "";
        this.channel = "";
        this.campaign = "";
        this.source = "";
        this.extraMedium = "";
        this.medium = "";
        this.tag = "";
        this.label = "";
        this.group = "";
        this.segment = "";
        this.bucket = "";
    }

    /**
     * Runs this() for the defaults, then overwrites every field by position, because a Parcel
     * stores values without names; each string read must line up with a string write and each int
     * read with an int write, or every later field is shifted.
     */
    public StudentProfile(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // platform is read first and replaces the APP default with whatever was written.
        String readString = parcel.readString();
        // Throws when the parcel yields null for a string, which keeps every string field
        // non-null.
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.platform = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.appVersion = readString;
        // buildNumber is the first of seven ints placed among the strings: it comes after
        // appVersion, then screenWidth and screenHeight follow osVersion, uptime follows
        // sessionId, depth follows referrer, retries follows campaign and attempts follows medium.
        this.buildNumber = parcel.readInt();
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.deviceId = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.osVersion = readString;
        // Width and height are read as a pair in that order; reversing either side alone swaps the
        // dimensions silently.
        this.screenWidth = parcel.readInt();
        this.screenHeight = parcel.readInt();
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.model = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.brand = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.language = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.timezone = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.country = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.carrier = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.network = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.locale = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.token = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.sessionId = readString;
        // uptime follows sessionId; reading a string here instead of an int would misread
        // everything after it.
        this.uptime = parcel.readInt();
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.referrer = readString;
        // depth is read between referrer and channel, the same slot it is written in.
        this.depth = parcel.readInt();
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.channel = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.campaign = readString;
        // retries comes after campaign and before source, mirroring writeToParcel.
        this.retries = parcel.readInt();
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.source = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.extraMedium = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.medium = readString;
        // attempts is the last int; the five strings tag, label, group, segment and bucket close
        // the record.
        this.attempts = parcel.readInt();
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.tag = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.label = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.group = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.segment = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        // bucket is the thirty-second and final value, so anything appended in writeToParcel must
        // be read after this line.
        this.bucket = readString;
    }

    /**
     * Zero reports that the parcel contains no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twenty-five strings and seven ints in the layout that the Parcel constructor reads;
     * records and flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.platform);
        parcel.writeString(this.appVersion);
        // The layout begins platform, appVersion, buildNumber, deviceId, osVersion, screenWidth,
        // screenHeight, then model onward; adding a field means adding its write here and its read
        // at the same position in the Parcel constructor.
        parcel.writeInt(this.buildNumber);
        parcel.writeString(this.deviceId);
        // osVersion is followed by the two screen ints, matching the reads of screenWidth and then
        // screenHeight.
        parcel.writeString(this.osVersion);
        parcel.writeInt(this.screenWidth);
        parcel.writeInt(this.screenHeight);
        parcel.writeString(this.model);
        parcel.writeString(this.brand);
        parcel.writeString(this.language);
        parcel.writeString(this.timezone);
        parcel.writeString(this.country);
        parcel.writeString(this.carrier);
        parcel.writeString(this.network);
        parcel.writeString(this.locale);
        parcel.writeString(this.token);
        parcel.writeString(this.sessionId);
        parcel.writeInt(this.uptime);
        parcel.writeString(this.referrer);
        parcel.writeInt(this.depth);
        parcel.writeString(this.channel);
        parcel.writeString(this.campaign);
        parcel.writeInt(this.retries);
        parcel.writeString(this.source);
        parcel.writeString(this.extraMedium);
        parcel.writeString(this.medium);
        // attempts is written after medium and before tag, the same slot it is read from.
        parcel.writeInt(this.attempts);
        parcel.writeString(this.tag);
        parcel.writeString(this.label);
        parcel.writeString(this.group);
        parcel.writeString(this.segment);
        parcel.writeString(this.bucket);
    }

    /**
     * Getters return the stored strings directly; each is non-null because every path that assigns
     * a string either rejects null or assigns a non-null value.
     */
    public final String getTag() {
        return this.tag;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getGroup() {
        return this.group;
    }

    public final String getSegment() {
        return this.segment;
    }

    public final String getBucket() {
        return this.bucket;
    }

    /**
     * Returns the stored list itself, which is null until setRecords runs; callers that modify it
     * change this profile's list.
     */
    public final ArrayList<InternshipTask> getRecords() {
        return this.records;
    }

    /**
     * Returns APP on a fresh profile, or whatever setPlatform or the parcel supplied.
     */
    public final String getPlatform() {
        return this.platform;
    }

    /**
     * The int setters store the value unchecked, so negative or zero values are kept as given.
     */
    public final void setBuildNumber(int value) {
        this.buildNumber = value;
    }

    public final void setScreenWidth(int value) {
        this.screenWidth = value;
    }

    public final void setScreenHeight(int value) {
        this.screenHeight = value;
    }

    public final void setUptime(int value) {
        this.uptime = value;
    }

    public final void setRetries(int value) {
        this.retries = value;
    }

    public final void setDepth(int value) {
        this.depth = value;
    }

    public final void setAttempts(int value) {
        this.attempts = value;
    }

    /**
     * Unlike the string setters, this accepts null and stores the given list without copying it.
     */
    public final void setRecords(ArrayList<InternshipTask> value) {
        this.records = value;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final int getBuildNumber() {
        // Zero on a fresh profile, since only setBuildNumber or the parcel assign it.
        return this.buildNumber;
    }

    public final int getScreenWidth() {
        return this.screenWidth;
    }

    public final int getScreenHeight() {
        return this.screenHeight;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final int getUptime() {
        return this.uptime;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final int getRetries() {
        return this.retries;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCarrier() {
        return this.carrier;
    }

    public final String getNetwork() {
        return this.network;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getReferrer() {
        return this.referrer;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final String getCampaign() {
        return this.campaign;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getMedium() {
        return this.medium;
    }

    public final int getAttempts() {
        return this.attempts;
    }

    public final void setPlatform(String value) {
        // Each string setter throws on null before assigning, which keeps writeToParcel from
        // writing a null that the Parcel constructor would reject.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.platform = value;
    }

    public final void setAppVersion(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.appVersion = value;
    }

    public final void setDeviceId(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.deviceId = value;
    }

    public final void setOsVersion(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.osVersion = value;
    }

    public final void setModel(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.model = value;
    }

    public final void setBrand(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.brand = value;
    }

    public final void setLanguage(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.language = value;
    }

    public final void setTimezone(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.timezone = value;
    }

    public final void setCountry(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.country = value;
    }

    public final void setCarrier(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.carrier = value;
    }

    public final void setNetwork(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.network = value;
    }

    public final void setLocale(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.locale = value;
    }

    public final void setToken(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.token = value;
    }

    public final void setSessionId(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.sessionId = value;
    }

    public final void setReferrer(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.referrer = value;
    }

    public final void setChannel(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.channel = value;
    }

    public final void setCampaign(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.campaign = value;
    }

    public final void setSource(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.source = value;
    }

    public final void setExtraMedium(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.extraMedium = value;
    }

    public final void setMedium(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.medium = value;
    }

    public final void setTag(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.tag = value;
    }

    public final void setLabel(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.label = value;
    }

    public final void setGroup(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.group = value;
    }

    public final void setSegment(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.segment = value;
    }

    /**
     * Like the other string setters, it keeps the rule that every parceled string is non-null.
     */
    public final void setBucket(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.bucket = value;
    }

    /**
     * Parcelable.Creator for StudentProfile; the marker constructor ignores its argument and only
     * lets CREATOR be built with null.
     */
    public static final class StudentProfileCreator implements Creator<StudentProfile> {
        private StudentProfileCreator() {
        }

        public StudentProfileCreator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws on a null parcel; otherwise delegates to the Parcel constructor.
         */
        public StudentProfile parse(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new StudentProfile(parcel);
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        public StudentProfile[] createArray(int size) {
            return new StudentProfile[size];
        }

        /**
         * Both callbacks forward to parse and createArray, so unparceling logic lives in one
         * place.
         */
        @Override
        public StudentProfile createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override
        public StudentProfile[] newArray(int size) {
            return createArray(size);
        }
    }
}
