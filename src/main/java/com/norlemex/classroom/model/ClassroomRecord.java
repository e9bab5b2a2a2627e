/*
 * Holds one record of class, session and course details as strings, flags and counts. It extends
 * data binding's BaseObservable and implements Parcelable, so an instance can be bound to layouts
 * and put in a Bundle or Intent. Several accessor pairs share a field under another name, so a
 * write through one name changes what the others return. The Parcel constructor and writeToParcel
 * walk the same field list in the same order, ending with overallPercent.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.databinding.BaseObservable;

/**
 * Written from its callers: the fields they set and read.
 */
public class ClassroomRecord extends BaseObservable implements Parcelable {
    private String address;
    /**
     * The three boolean fields, archived, enrolled and selected, read false until set and are
     * parcelled as Boolean values.
     */
    private boolean archived;
    private String attendanceStatus;
    /**
     * Backs three accessor pairs, author, authorName and subject, so the last write through any of
     * them wins: setAuthor("T1") then setSubject("Math") leaves getAuthor() returning "Math".
     */
    private String author;
    private String batchId;
    private String batchName;
    private String capacity;
    /**
     * Also written and read as the time: setTime("10:00") makes getCategory() return "10:00".
     */
    private String category;
    private String code;
    /**
     * count, order and priority are the only int fields, so each reads 0 until set; counts such as
     * capacity and studentCount are kept as text.
     */
    private int count;
    private String description;
    private String duration;
    /**
     * Also backs getFaculty and setFaculty, so this field holds either a faculty value or an end
     * date, not both.
     */
    private String endDate;
    private String endTime;
    private boolean enrolled;
    private String facultyId;
    private String facultyImage;
    private String facultyQualification;
    private String feedbackStatus;
    private String imageUrl;
    /**
     * Also read and written as the classroom through getClassroom and setClassroom.
     */
    private String instructor;
    /**
     * Also read and written as the session name.
     */
    private String language;
    private String lateAttendance;
    private String lessonName;
    private String level;
    private String location;
    private String notes;
    private int order;
    private int priority;
    /**
     * Written by setReference, setCountry and setValidCode and read by getReference and
     * getCountry, so setValidCode("Y") makes getCountry() return "Y".
     */
    private String reference;
    private String room;
    private String sectionName;
    private boolean selected;
    private String semester;
    /**
     * Written by setSource, setCity and setIsGroup and read by getSource and getCity; the last of
     * these writes decides what both getters return.
     */
    private String source;
    private String startDate;
    private String startTime;
    private String status;
    private String thumbnailUrl;
    /**
     * Also the session number: setSessionNumber("3") makes getTitle() return "3".
     */
    private String title;
    private String token;
    /**
     * Also the author privilege, through getAuthorPrivilege and setAuthorPrivilege.
     */
    private String url;
    private String videoUrl;
    private String authorName;
    private String authorPrivilege;
    private String classLocation;
    private String classRoomName;
    private String dueDate;
    private String email;
    private String instructorDetails;
    private String lecture;
    private String phone;
    private String region;
    private String roomNumber;
    private String schedule;
    private String state;
    private String studentCount;
    private String subTitle;
    private String subjectId;
    private String subjectName;
    private String teacherName;
    private String type;
    private String updatedAt;
    /**
     * Also the date, through getDate and setDate.
     */
    private String zipCode;

    /**
     * Leaves strings null, flags false and ints 0; nothing in this class validates or trims what
     * the setters store.
     */
    public ClassroomRecord() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public String getFacultyImage() {
        return facultyImage;
    }

    public void setFacultyImage(String facultyImage) {
        this.facultyImage = facultyImage;
    }

    public String getFacultyQualification() {
        return facultyQualification;
    }

    public void setFacultyQualification(String facultyQualification) {
        this.facultyQualification = facultyQualification;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLateAttendance() {
        return lateAttendance;
    }

    public void setLateAttendance(String lateAttendance) {
        this.lateAttendance = lateAttendance;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only assigns the field; like every setter in this class it does not call
     * notifyPropertyChanged, so this class itself sends no change notice to BaseObservable
     * listeners.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns author, not the authorName field; that field is filled only by the Parcel
     * constructor, so a value set through setAuthorName never reaches it.
     */
    public String getAuthorName() {
        return author;
    }

    public void setAuthorName(String authorName) {
        this.author = authorName;
    }

    /**
     * Returns url, so a later setUrl replaces the privilege value and a later setAuthorPrivilege
     * replaces the url.
     */
    public String getAuthorPrivilege() {
        return url;
    }

    public void setAuthorPrivilege(String authorPrivilege) {
        this.url = authorPrivilege;
    }

    public String getClassLocation() {
        return classLocation;
    }

    public void setClassLocation(String classLocation) {
        this.classLocation = classLocation;
    }

    public String getClassRoomName() {
        return classRoomName;
    }

    public void setClassRoomName(String classRoomName) {
        this.classRoomName = classRoomName;
    }

    /**
     * Returns instructor, so setInstructor also changes the classroom value.
     */
    public String getClassroom() {
        return instructor;
    }

    /**
     * Overwrites instructor: setInstructor("A") then setClassroom("R1") leaves getInstructor()
     * returning "R1".
     */
    public void setClassroom(String classroom) {
        this.instructor = classroom;
    }

    public String getDate() {
        return zipCode;
    }

    /**
     * Overwrites zipCode, so a record that needs both a date and a zip code keeps only the last
     * one written.
     */
    public void setDate(String date) {
        this.zipCode = date;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns endDate, so setEndDate also changes what this reports.
     */
    public String getFaculty() {
        return endDate;
    }

    /**
     * Overwrites endDate: setEndDate("a") then setFaculty("b") leaves getEndDate() returning "b".
     */
    public void setFaculty(String faculty) {
        this.endDate = faculty;
    }

    public String getInstructorDetails() {
        return instructorDetails;
    }

    public void setInstructorDetails(String instructorDetails) {
        this.instructorDetails = instructorDetails;
    }

    public String getLecture() {
        return lecture;
    }

    public void setLecture(String lecture) {
        this.lecture = lecture;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    /**
     * Returns language, so setLanguage also changes the session name.
     */
    public String getSessionName() {
        return language;
    }

    /**
     * Overwrites language, so getLanguage() afterwards returns the session name.
     */
    public void setSessionName(String sessionName) {
        this.language = sessionName;
    }

    public String getSessionNumber() {
        return title;
    }

    /**
     * Overwrites title, so setTitle and setSessionNumber replace each other's value.
     */
    public void setSessionNumber(String sessionNumber) {
        this.title = sessionNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Text, not a number: a caller that sums or compares counts has to parse it, and
     * Integer.parseInt throws on null or non-digit text.
     */
    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Returns author, so a value set with setAuthor or setAuthorName is also read back as the
     * subject.
     */
    public String getSubject() {
        return author;
    }

    /**
     * Overwrites author, the field that also backs getAuthor and getAuthorName.
     */
    public void setSubject(String subject) {
        this.author = subject;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Returns category, so setCategory also changes the time.
     */
    public String getTime() {
        return category;
    }

    /**
     * Overwrites category; there is no separate time field.
     */
    public void setTime(String time) {
        this.category = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return source;
    }

    /**
     * Stores into source, the field that setSource and setIsGroup also write.
     */
    public void setCity(String source) {
        this.source = source;
    }

    public String getCountry() {
        return reference;
    }

    /**
     * Stores into reference, the field that setReference and setValidCode also write.
     */
    public void setCountry(String reference) {
        this.reference = reference;
    }

    /**
     * Takes a String and stores it in source; it has no getter of its own, so the value is read
     * back through getSource or getCity.
     */
    public void setIsGroup(String source) {
        this.source = source;
    }

    /**
     * Stores into reference; the value is read back through getReference or getCountry.
     */
    public void setValidCode(String reference) {
        this.reference = reference;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because Parcel values carry no
     * names; inserting, removing or moving a line in only one of the two methods shifts every
     * later field, so values land in the wrong field or a cast throws ClassCastException.
     */
    protected ClassroomRecord(Parcel in) {
        address = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        // The Boolean and Integer casts unbox directly; they are not null for a parcel written by
        // writeToParcel, since it writes these fields from primitives.
        archived = (Boolean) in.readValue(ClassroomRecord.class.getClassLoader());
        attendanceStatus = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        author = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        batchId = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        batchName = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        capacity = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        category = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        code = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        count = (Integer) in.readValue(ClassroomRecord.class.getClassLoader());
        description = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        duration = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        endDate = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        endTime = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        enrolled = (Boolean) in.readValue(ClassroomRecord.class.getClassLoader());
        facultyId = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        facultyImage = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        facultyQualification = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        feedbackStatus = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        imageUrl = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        instructor = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        language = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        lateAttendance = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        lessonName = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        level = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        location = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        notes = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        order = (Integer) in.readValue(ClassroomRecord.class.getClassLoader());
        priority = (Integer) in.readValue(ClassroomRecord.class.getClassLoader());
        reference = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        room = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        sectionName = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        selected = (Boolean) in.readValue(ClassroomRecord.class.getClassLoader());
        semester = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        source = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        startDate = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        startTime = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        status = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        thumbnailUrl = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        title = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        token = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        url = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        videoUrl = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        // The authorName and authorPrivilege fields travel through the Parcel on their own; the
        // accessors of those names use author and url, whose values are parcelled at their own
        // positions instead.
        authorName = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        authorPrivilege = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        classLocation = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        classRoomName = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        dueDate = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        email = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        instructorDetails = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        lecture = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        phone = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        region = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        roomNumber = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        schedule = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        state = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        studentCount = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        subTitle = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        subjectId = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        subjectName = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        teacherName = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        type = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        updatedAt = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        zipCode = (String) in.readValue(ClassroomRecord.class.getClassLoader());
        // overallPercent is declared after CREATOR but is still the last value read, matching its
        // place as the last value written.
        overallPercent = (String) in.readValue(ClassroomRecord.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null string is written and read back as
        // null.
        dest.writeValue(address);
        // Booleans and ints are boxed here, which is what lets the constructor cast readValue
        // results to Boolean and Integer.
        dest.writeValue(archived);
        dest.writeValue(attendanceStatus);
        dest.writeValue(author);
        dest.writeValue(batchId);
        dest.writeValue(batchName);
        dest.writeValue(capacity);
        dest.writeValue(category);
        dest.writeValue(code);
        dest.writeValue(count);
        dest.writeValue(description);
        dest.writeValue(duration);
        dest.writeValue(endDate);
        dest.writeValue(endTime);
        dest.writeValue(enrolled);
        dest.writeValue(facultyId);
        dest.writeValue(facultyImage);
        dest.writeValue(facultyQualification);
        dest.writeValue(feedbackStatus);
        dest.writeValue(imageUrl);
        dest.writeValue(instructor);
        dest.writeValue(language);
        dest.writeValue(lateAttendance);
        dest.writeValue(lessonName);
        dest.writeValue(level);
        dest.writeValue(location);
        dest.writeValue(notes);
        dest.writeValue(order);
        dest.writeValue(priority);
        dest.writeValue(reference);
        dest.writeValue(room);
        dest.writeValue(sectionName);
        dest.writeValue(selected);
        dest.writeValue(semester);
        dest.writeValue(source);
        dest.writeValue(startDate);
        dest.writeValue(startTime);
        dest.writeValue(status);
        dest.writeValue(thumbnailUrl);
        dest.writeValue(title);
        dest.writeValue(token);
        dest.writeValue(url);
        dest.writeValue(videoUrl);
        // Written from the fields themselves, so values given to setAuthorName or
        // setAuthorPrivilege travel in the author and url slots above, not here.
        dest.writeValue(authorName);
        dest.writeValue(authorPrivilege);
        dest.writeValue(classLocation);
        dest.writeValue(classRoomName);
        dest.writeValue(dueDate);
        dest.writeValue(email);
        dest.writeValue(instructorDetails);
        dest.writeValue(lecture);
        dest.writeValue(phone);
        dest.writeValue(region);
        dest.writeValue(roomNumber);
        dest.writeValue(schedule);
        dest.writeValue(state);
        dest.writeValue(studentCount);
        dest.writeValue(subTitle);
        dest.writeValue(subjectId);
        dest.writeValue(subjectName);
        dest.writeValue(teacherName);
        dest.writeValue(type);
        dest.writeValue(updatedAt);
        dest.writeValue(zipCode);
        // A field added later must be written at the same position at which the Parcel constructor
        // reads it.
        dest.writeValue(overallPercent);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Required static field of the Parcelable contract; it rebuilds records through the Parcel
     * constructor and sizes arrays for parcelled lists.
     */
    public static final Creator<ClassroomRecord> CREATOR = new Creator<ClassroomRecord>() {
        @Override
        public ClassroomRecord createFromParcel(Parcel in) {
            return new ClassroomRecord(in);
        }

        @Override
        public ClassroomRecord[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel reading code then
            // fills.
            return new ClassroomRecord[size];
        }
    };

    /**
     * Percentage kept as text, null until set or read from a Parcel.
     */
    private String overallPercent;

    public String getOverallPercent() {
        return overallPercent;
    }

    public void setOverallPercent(String overallPercent) {
        this.overallPercent = overallPercent;
    }
}
