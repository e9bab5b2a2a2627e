/*
 * Stands in for the app's server-side lookups by working only from the in-memory Store. Each
 * request parameter is tried as an id in the named table, and the first one that matches is used
 * whatever its position. Session rows and attendance counts are built from the stored records each
 * time they are asked for. Dates are parsed by trying the input formats in turn, so an ambiguous
 * "01-02-2024" is read as MM-dd-yyyy before dd-MM-yyyy is tried.
 */
package com.norlemex.classroom.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's server: what the endpoints share. It finds the records that a
 * request's path segments and body name (the app passes ids in other orders than the URL builders'
 * parameter names say, so ids are told apart by table, each table having its own id range), builds
 * session rows in the field names the app parses, and counts attendance from the stored records.
 */
class Academics {

    /** The ValidCode of a session for a whole section, and of a student in no group. */
    static final String WHOLE_SECTION = "0";

    static final DateTimeFormatter US_DATE = DateTimeFormatter.ofPattern("MM-dd-yyyy", Locale.US);
    static final DateTimeFormatter ISO_DATE = DateTimeFormatter.ISO_LOCAL_DATE;
    static final DateTimeFormatter ISO_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    static final DateTimeFormatter SLASH_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.US);

    private static final DateTimeFormatter[] INPUT_DATES = {
            US_DATE, ISO_DATE, SLASH_DATE,
            DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US),
            DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US)
    };

    final Store store;
    final ClassroomServer.Call call;
    /** The request's parameters: the path segments after the endpoint name, then body values. */
    final List<String> args = new ArrayList<>();

    Academics(Store store, ClassroomServer.Call call, String endpoint) {
        this.store = store;
        this.call = call;
        args.addAll(call.after(endpoint));
        JsonElement body = call.json();
        collect(body);
    }

    private void collect(JsonElement element) {
        if (element == null) return;
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive()) args.add(entry.getValue().getAsString());
            }
        } else if (element.isJsonArray() && element.getAsJsonArray().size() > 0) {
            collect(element.getAsJsonArray().get(0));
        }
    }

    String arg(int index) {
        return index < args.size() ? args.get(index) : "";
    }

    /** The first parameter that is an id in the table, or null. */
    JsonObject find(String table) {
        for (String arg : args) {
            JsonObject row = store.byId(table, arg.trim());
            if (row != null) return row;
        }
        return null;
    }

    /** The first parameter that names a user (by id or reference id) of the type, or null. */
    JsonObject user(String type) {
        for (String arg : args) {
            JsonObject user = store.user(arg.trim());
            if (user != null && (type == null || type.equals(Store.s(user, "type")))) return user;
        }
        return null;
    }

    /** Every parameter that reads as a date, in order. */
    List<LocalDate> dates() {
        List<LocalDate> dates = new ArrayList<>();
        for (String arg : args) {
            LocalDate date = parseDate(arg);
            if (date != null) dates.add(date);
        }
        return dates;
    }

    static LocalDate parseDate(String text) {
        if (text == null) return null;
        String t = text.trim();
        for (DateTimeFormatter format : INPUT_DATES) {
            try {
                return LocalDate.parse(t, format);
            } catch (Exception ignored) {
            }
        }
        // a date with a time after it ("yyyy-MM-ddTHH:mm:ss", "MM-dd-yyyy HH:mm")
        if (t.length() > 10) return parseDate(t.substring(0, 10));
        return null;
    }

    static String format(String isoDate, DateTimeFormatter format) {
        LocalDate date = parseDate(isoDate);
        if (date == null) return "";
        if (format == ISO_DATE_TIME) return date.atStartOfDay().format(format);
        return date.format(format);
    }

    // ---- records

    List<JsonObject> students(String sectionId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : store.where("users", "type", "STF")) {
            if (sectionId == null || Store.s(user, "sectionId").equals(sectionId)) rows.add(user);
        }
        return rows;
    }

    /** Sessions taught by the faculty (as lead or assistant) or, for a student, of their section. */
    List<JsonObject> sessionsOf(JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        if (user == null) return rows;
        String id = Store.s(user, "id");
        boolean student = "STF".equals(Store.s(user, "type"));
        for (JsonObject session : store.all("sessions")) {
            if (student ? Store.s(session, "sectionId").equals(Store.s(user, "sectionId"))
                    : Store.s(session, "facultyId").equals(id) || Store.s(session, "assistantId").equals(id)) {
                rows.add(session);
            }
        }
        rows.sort((a, b) -> (Store.s(a, "date") + time24(Store.s(a, "start")))
                .compareTo(Store.s(b, "date") + time24(Store.s(b, "start"))));
        return rows;
    }

    static String time24(String hhmma) {
        try {
            return java.time.LocalTime.parse(hhmma.toUpperCase(Locale.US),
                    DateTimeFormatter.ofPattern("hh:mma", Locale.US)).toString();
        } catch (Exception e) {
            return hhmma;
        }
    }

    boolean taken(JsonObject session) {
        return !store.where("attendance", "sessionId", Store.s(session, "id")).isEmpty();
    }

    String fullName(JsonObject user) {
        if (user == null) return "";
        return (Store.s(user, "firstName") + " " + Store.s(user, "lastName")).trim();
    }

    /** A session in the field names the timetable, attendance and dashboard screens read. */
    JsonObject sessionRow(JsonObject session, DateTimeFormatter dateFormat) {
        JsonObject subject = store.byId("subjects", Store.s(session, "subjectId"));
        JsonObject section = store.byId("sections", Store.s(session, "sectionId"));
        JsonObject batch = store.byId("batches", Store.s(subject, "batchId"));
        JsonObject semester = store.byId("semesters", Store.s(subject, "semesterId"));
        JsonObject faculty = store.user(Store.s(session, "facultyId"));
        JsonObject assistant = store.user(Store.s(session, "assistantId"));
        String sessionId = Store.s(session, "id");
        JsonObject row = new JsonObject();
        row.addProperty("session_id", Integer.parseInt(sessionId));
        row.addProperty("slot_id", Store.i(session, "slotId"));
        row.addProperty("session_no", Store.i(session, "sessionNo"));
        row.addProperty("date", format(Store.s(session, "date"), dateFormat));
        row.addProperty("start_time", Store.s(session, "start"));
        row.addProperty("end_time", Store.s(session, "end"));
        row.addProperty("subject_id", Store.i(subject, "id"));
        row.addProperty("SubjectName", Store.s(subject, "name"));
        row.addProperty("SubjectCode", Store.s(subject, "code"));
        row.addProperty("Subject_Code", Store.s(subject, "code"));
        row.addProperty("batch_id", Store.i(batch, "id"));
        row.addProperty("BatchName", Store.s(batch, "name"));
        row.addProperty("semester_id", Store.i(semester, "id"));
        row.addProperty("SemesterName", Store.s(semester, "name"));
        row.addProperty("section_id", Store.i(section, "id"));
        row.addProperty("SectionName", Store.s(section, "name"));
        row.addProperty("Faculty_id", Store.s(faculty, "id"));
        row.addProperty("FacultyName", fullName(faculty));
        row.addProperty("FacultyImage", Store.s(faculty, "pic"));
        row.addProperty("faculty_qualification", "");
        row.addProperty("assistant_faculty", fullName(assistant));
        row.addProperty("classrooom_no", Store.s(session, "room"));
        row.addProperty("topic", Store.s(session, "topic"));
        row.addProperty("topic_id", Store.i(session, "topicId"));
        row.addProperty("no_of_students", students(Store.s(section, "id")).size());
        boolean taken = taken(session);
        row.addProperty("IsAttendanceTaken", taken);
        row.addProperty("isClassParticipantTaken",
                !store.where("participation", "sessionId", sessionId).isEmpty());
        JsonObject picture = store.first("attendancePictures", "sessionId", sessionId);
        row.addProperty("attendance_pic", Store.s(picture, "file"));
        row.addProperty("isGroup", "N");
        // The code of the students the session is for: "0", the whole section, as no session here
        // is a group's (the app finds the section's students on the device by it).
        row.addProperty("ValidCode", WHOLE_SECTION);
        row.addProperty("ismerged", false);
        row.addProperty("FeedbackStatus", store.where("feedbackRatings", "sessionId", sessionId).isEmpty() ? "N" : "Y");
        return row;
    }

    /** Attendance counts over the sessions, for one student (or every student when null). */
    JsonObject counts(List<JsonObject> sessions, JsonObject student) {
        int present = 0, absent = 0, exempted = 0, late = 0, held = 0;
        for (JsonObject session : sessions) {
            List<JsonObject> marks = store.where("attendance", "sessionId", Store.s(session, "id"));
            if (!marks.isEmpty()) held++;
            for (JsonObject mark : marks) {
                if (student != null && !Store.s(mark, "studentId").equals(Store.s(student, "id"))) continue;
                switch (Store.s(mark, "status")) {
                    case "P": present++; break;
                    case "A": absent++; break;
                    case "E": exempted++; break;
                    case "L": late++; break;
                    default: break;
                }
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("TotalSessions", student != null ? held : present + absent + exempted + late);
        row.addProperty("AttendedSessions", present);
        row.addProperty("AbsentSessions", absent);
        row.addProperty("ExemptedSessions", exempted);
        row.addProperty("LateAttendanceSessions", late);
        row.addProperty("completedsessions", held);
        return row;
    }

    /** The student's mark for the session: P, A, E, L, or "" when not taken. */
    JsonObject mark(JsonObject session, JsonObject student) {
        for (JsonObject mark : store.where("attendance", "sessionId", Store.s(session, "id"))) {
            if (Store.s(mark, "studentId").equals(Store.s(student, "id"))) return mark;
        }
        return null;
    }

    static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) to.add(entry.getKey(), entry.getValue());
    }

    static JsonObject status(boolean success) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", success ? "PIBMSUCESS" : "PIBMFAIL");
        return reply;
    }

    static String percent(double part, double whole) {
        if (whole <= 0) return "0";
        return String.format(Locale.US, "%.2f", part * 100.0 / whole);
    }
}
