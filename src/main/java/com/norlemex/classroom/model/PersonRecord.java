/*
 * Holds one person's profile, contact and attendance-session details as nullable strings, and can
 * be passed between Android components as a Parcelable. Several accessor pairs share one field:
 * remarks also backs education and afternoonSession, date backs firstName and duration, time backs
 * lastName and classLabel, facultyName backs maritalStatus and dayOfMonth, and topic backs street
 * and dayOfWeek. Writing through any name in a group replaces what the others return. The parcel
 * constructor and writeToParcel copy every field in one fixed order, which lets CREATOR rebuild an
 * instance.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: the fields they set and read.
 */
public class PersonRecord implements Parcelable {
    /**
     * Session counts such as this one are stored as text, not numbers, and nothing here parses
     * them. Callers must convert them and handle null or non-numeric values.
     */
    private String absentSessions;
    private String alias;
    private String attendanceStatus;
    private String attendedSessions;
    private String avatarUrl;
    private String bio;
    private String birthDate;
    private String city;
    private String classroomNo;
    private String country;
    /**
     * Shared by getDate/setDate, getFirstName/setFirstName and getDuration/setDuration. Whichever
     * of these setters ran last decides what all three getters return.
     */
    private String date;
    private String education;
    private String email;
    private String exemptedSessions;
    private String exemptionReason;
    /**
     * Shared by getFacultyName/setFacultyName, getMaritalStatus/setMaritalStatus and
     * getDayOfMonth/setDayOfMonth. The last of these setters to run wins for all three getters.
     */
    private String facultyName;
    private String fax;
    private String firstName;
    private String gender;
    private String lastName;
    /**
     * Kept as given; no unit or format is applied here.
     */
    private String lateBy;
    private String maritalStatus;
    private String middleName;
    private String mobile;
    private String nationality;
    private String notes;
    private String phone;
    private String photoUrl;
    /**
     * Shared by getRemarks/setRemarks, getEducation/setEducation and
     * getAfternoonSession/setAfternoonSession, so these three names always read the same value.
     */
    private String remarks;
    private String sectionId;
    private String semesterId;
    private String sessionId;
    private String state;
    private String street;
    /**
     * Shared by getTime/setTime, getLastName/setLastName and getClassLabel/setClassLabel. Setting
     * any one of them replaces the value the other two return.
     */
    private String time;
    private String title;
    /**
     * Shared by getTopic/setTopic, getStreet/setStreet and getDayOfWeek/setDayOfWeek, so the last
     * of these setters decides all three results.
     */
    private String topic;
    private String updatedAt;
    private String website;
    private String zip;
    private String afternoonSession;
    private String batchId;
    private String batchName;
    private String classLabel;
    private String createdAt;
    private String dayOfMonth;
    private String dayOfWeek;
    private String duration;
    private String employer;
    private String occupation;
    private String sectionName;
    private String semester;
    private String subjectId;
    private String subjectName;

    /**
     * Leaves every field null. Only the parcel constructor fills fields without going through the
     * setters.
     */
    public PersonRecord() {
    }

    public String getAbsentSessions() {
        return absentSessions;
    }

    public void setAbsentSessions(String absentSessions) {
        this.absentSessions = absentSessions;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public String getAttendedSessions() {
        return attendedSessions;
    }

    public void setAttendedSessions(String attendedSessions) {
        this.attendedSessions = attendedSessions;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getClassroomNo() {
        return classroomNo;
    }

    public void setClassroomNo(String classroomNo) {
        this.classroomNo = classroomNo;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns remarks. For example, after setRemarks("x") this returns "x", and after
     * setAfternoonSession("y") it returns "y".
     */
    public String getEducation() {
        return remarks;
    }

    /**
     * Overwrites remarks, so getRemarks and getAfternoonSession return this value afterwards.
     */
    public void setEducation(String education) {
        this.remarks = education;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExemptedSessions() {
        return exemptedSessions;
    }

    public void setExemptedSessions(String exemptedSessions) {
        this.exemptedSessions = exemptedSessions;
    }

    public String getExemptionReason() {
        return exemptionReason;
    }

    public void setExemptionReason(String exemptionReason) {
        this.exemptionReason = exemptionReason;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    /**
     * Returns date. After setDate("d") this returns "d", and after setDuration("2h") it returns
     * "2h".
     */
    public String getFirstName() {
        return date;
    }

    /**
     * Writes date, replacing whatever setDate or setDuration stored there.
     */
    public void setFirstName(String firstName) {
        this.date = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns time. After setClassLabel("L") this returns "L", because all three accessor pairs
     * use that one field.
     */
    public String getLastName() {
        return time;
    }

    /**
     * Writes time, so getTime and getClassLabel change too.
     */
    public void setLastName(String lastName) {
        this.time = lastName;
    }

    public String getLateBy() {
        return lateBy;
    }

    public void setLateBy(String lateBy) {
        this.lateBy = lateBy;
    }

    /**
     * Returns facultyName. For example, setDayOfMonth("5") makes this and getFacultyName both
     * return "5".
     */
    public String getMaritalStatus() {
        return facultyName;
    }

    /**
     * Writes facultyName, replacing the faculty name and the day of month as well.
     */
    public void setMaritalStatus(String maritalStatus) {
        this.facultyName = maritalStatus;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSemesterId() {
        return semesterId;
    }

    public void setSemesterId(String semesterId) {
        this.semesterId = semesterId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns topic. After setTopic("t") this returns "t", and after setDayOfWeek("Mon") it
     * returns "Mon".
     */
    public String getStreet() {
        return topic;
    }

    /**
     * Writes topic. Calling setStreet("s") and then setDayOfWeek("Mon") leaves getStreet, getTopic
     * and getDayOfWeek all returning "Mon".
     */
    public void setStreet(String street) {
        this.topic = street;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Returns remarks, the same value as getRemarks and getEducation.
     */
    public String getAfternoonSession() {
        return remarks;
    }

    /**
     * Writes remarks, so a later getEducation or getRemarks returns this value.
     */
    public void setAfternoonSession(String afternoonSession) {
        this.remarks = afternoonSession;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    /**
     * Returns time, the same value getTime and getLastName give.
     */
    public String getClassLabel() {
        return time;
    }

    /**
     * Writes time. For example, setTime("9:00") followed by setClassLabel("A") makes getTime
     * return "A".
     */
    public void setClassLabel(String classLabel) {
        this.time = classLabel;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Returns facultyName, so it reflects the last call to setFacultyName, setMaritalStatus or
     * setDayOfMonth.
     */
    public String getDayOfMonth() {
        return facultyName;
    }

    /**
     * Writes facultyName; getFacultyName returns this day value afterwards.
     */
    public void setDayOfMonth(String dayOfMonth) {
        this.facultyName = dayOfMonth;
    }

    /**
     * Returns topic, the same value as getTopic and getStreet.
     */
    public String getDayOfWeek() {
        return topic;
    }

    /**
     * Writes topic, replacing the topic and the street as well.
     */
    public void setDayOfWeek(String dayOfWeek) {
        this.topic = dayOfWeek;
    }

    /**
     * Returns date, so it matches getDate and getFirstName.
     */
    public String getDuration() {
        return date;
    }

    /**
     * Writes date. setDate("d") followed by setDuration("45") makes getDate return "45".
     */
    public void setDuration(String duration) {
        this.date = duration;
    }

    public String getEmployer() {
        return employer;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so adding, removing or reordering one entry on only one side shifts every later value
     * into the wrong field. Each readValue result is cast to String, and a null written by
     * writeValue comes back as null.
     */
    protected PersonRecord(Parcel in) {
        absentSessions = (String) in.readValue(PersonRecord.class.getClassLoader());
        alias = (String) in.readValue(PersonRecord.class.getClassLoader());
        attendanceStatus = (String) in.readValue(PersonRecord.class.getClassLoader());
        attendedSessions = (String) in.readValue(PersonRecord.class.getClassLoader());
        avatarUrl = (String) in.readValue(PersonRecord.class.getClassLoader());
        bio = (String) in.readValue(PersonRecord.class.getClassLoader());
        birthDate = (String) in.readValue(PersonRecord.class.getClassLoader());
        city = (String) in.readValue(PersonRecord.class.getClassLoader());
        classroomNo = (String) in.readValue(PersonRecord.class.getClassLoader());
        country = (String) in.readValue(PersonRecord.class.getClassLoader());
        date = (String) in.readValue(PersonRecord.class.getClassLoader());
        education = (String) in.readValue(PersonRecord.class.getClassLoader());
        email = (String) in.readValue(PersonRecord.class.getClassLoader());
        exemptedSessions = (String) in.readValue(PersonRecord.class.getClassLoader());
        exemptionReason = (String) in.readValue(PersonRecord.class.getClassLoader());
        facultyName = (String) in.readValue(PersonRecord.class.getClassLoader());
        fax = (String) in.readValue(PersonRecord.class.getClassLoader());
        firstName = (String) in.readValue(PersonRecord.class.getClassLoader());
        gender = (String) in.readValue(PersonRecord.class.getClassLoader());
        lastName = (String) in.readValue(PersonRecord.class.getClassLoader());
        lateBy = (String) in.readValue(PersonRecord.class.getClassLoader());
        maritalStatus = (String) in.readValue(PersonRecord.class.getClassLoader());
        middleName = (String) in.readValue(PersonRecord.class.getClassLoader());
        mobile = (String) in.readValue(PersonRecord.class.getClassLoader());
        nationality = (String) in.readValue(PersonRecord.class.getClassLoader());
        notes = (String) in.readValue(PersonRecord.class.getClassLoader());
        phone = (String) in.readValue(PersonRecord.class.getClassLoader());
        photoUrl = (String) in.readValue(PersonRecord.class.getClassLoader());
        remarks = (String) in.readValue(PersonRecord.class.getClassLoader());
        sectionId = (String) in.readValue(PersonRecord.class.getClassLoader());
        semesterId = (String) in.readValue(PersonRecord.class.getClassLoader());
        sessionId = (String) in.readValue(PersonRecord.class.getClassLoader());
        state = (String) in.readValue(PersonRecord.class.getClassLoader());
        street = (String) in.readValue(PersonRecord.class.getClassLoader());
        time = (String) in.readValue(PersonRecord.class.getClassLoader());
        title = (String) in.readValue(PersonRecord.class.getClassLoader());
        topic = (String) in.readValue(PersonRecord.class.getClassLoader());
        updatedAt = (String) in.readValue(PersonRecord.class.getClassLoader());
        website = (String) in.readValue(PersonRecord.class.getClassLoader());
        zip = (String) in.readValue(PersonRecord.class.getClassLoader());
        afternoonSession = (String) in.readValue(PersonRecord.class.getClassLoader());
        batchId = (String) in.readValue(PersonRecord.class.getClassLoader());
        batchName = (String) in.readValue(PersonRecord.class.getClassLoader());
        classLabel = (String) in.readValue(PersonRecord.class.getClassLoader());
        createdAt = (String) in.readValue(PersonRecord.class.getClassLoader());
        dayOfMonth = (String) in.readValue(PersonRecord.class.getClassLoader());
        dayOfWeek = (String) in.readValue(PersonRecord.class.getClassLoader());
        duration = (String) in.readValue(PersonRecord.class.getClassLoader());
        employer = (String) in.readValue(PersonRecord.class.getClassLoader());
        occupation = (String) in.readValue(PersonRecord.class.getClassLoader());
        sectionName = (String) in.readValue(PersonRecord.class.getClassLoader());
        semester = (String) in.readValue(PersonRecord.class.getClassLoader());
        subjectId = (String) in.readValue(PersonRecord.class.getClassLoader());
        subjectName = (String) in.readValue(PersonRecord.class.getClassLoader());
    }

    /**
     * Writes every field in declaration order, and the parcel constructor must mirror that order.
     * A value set through a shared accessor travels under its backing field; for example,
     * setFirstName's value is carried by the date entry. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(absentSessions);
        dest.writeValue(alias);
        dest.writeValue(attendanceStatus);
        dest.writeValue(attendedSessions);
        dest.writeValue(avatarUrl);
        dest.writeValue(bio);
        dest.writeValue(birthDate);
        dest.writeValue(city);
        dest.writeValue(classroomNo);
        dest.writeValue(country);
        dest.writeValue(date);
        dest.writeValue(education);
        dest.writeValue(email);
        dest.writeValue(exemptedSessions);
        dest.writeValue(exemptionReason);
        dest.writeValue(facultyName);
        dest.writeValue(fax);
        dest.writeValue(firstName);
        dest.writeValue(gender);
        dest.writeValue(lastName);
        dest.writeValue(lateBy);
        dest.writeValue(maritalStatus);
        dest.writeValue(middleName);
        dest.writeValue(mobile);
        dest.writeValue(nationality);
        dest.writeValue(notes);
        dest.writeValue(phone);
        dest.writeValue(photoUrl);
        dest.writeValue(remarks);
        dest.writeValue(sectionId);
        dest.writeValue(semesterId);
        dest.writeValue(sessionId);
        dest.writeValue(state);
        dest.writeValue(street);
        dest.writeValue(time);
        dest.writeValue(title);
        dest.writeValue(topic);
        dest.writeValue(updatedAt);
        dest.writeValue(website);
        dest.writeValue(zip);
        dest.writeValue(afternoonSession);
        dest.writeValue(batchId);
        dest.writeValue(batchName);
        dest.writeValue(classLabel);
        dest.writeValue(createdAt);
        dest.writeValue(dayOfMonth);
        dest.writeValue(dayOfWeek);
        dest.writeValue(duration);
        dest.writeValue(employer);
        dest.writeValue(occupation);
        dest.writeValue(sectionName);
        dest.writeValue(semester);
        dest.writeValue(subjectId);
        dest.writeValue(subjectName);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     * newArray only allocates an array of the requested size filled with nulls.
     */
    public static final Creator<PersonRecord> CREATOR = new Creator<PersonRecord>() {
        @Override
        public PersonRecord createFromParcel(Parcel in) {
            return new PersonRecord(in);
        }

        @Override
        public PersonRecord[] newArray(int size) {
            return new PersonRecord[size];
        }
    };
}
