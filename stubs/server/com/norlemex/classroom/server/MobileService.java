/*
 * Routes each MobileAppService call by the path segment after "MobileAppService", matched without
 * regard to case, to a handler. Any endpoint not listed here goes to LearningService.handle. Each
 * handler gets one Academics built from the store, the call and the endpoint name, and reads its
 * input from later path segments or the JSON body. It then reads or changes rows in the shared
 * Store and replies with Reply.ok carrying a list or a status object. Only updateDeviceId answers
 * with an HTTP error (400). Because this class imitates the app's server endpoints, its replies
 * show nothing about how the real service behaves.
 */
package com.norlemex.classroom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's server: the MobileAppService endpoints (portal.example
 * /mobile/Prod/api/MobileAppService/..., its UpdateDeviceId and ChangeProfilePic under /functional,
 * and api.example's GetNotificationHistory): login, device token, notifications, timetables,
 * batches and semesters, attendance, class participation and learning plans (LPs).
 */
class MobileService {

    static ClassroomServer.Reply handle(ClassroomServer.Call call, Store store) {
        int index = call.indexOf("MobileAppService");
        if (index < 0 || index + 1 >= call.segments.size()) return null;
        String endpoint = call.segments.get(index + 1);
        Academics a = new Academics(store, call, endpoint);
        switch (endpoint.toLowerCase(Locale.US)) {
            case "getlogin": return login(a);
            case "updatedeviceid": return updateDeviceId(a);
            case "changeprofilepic": return changeProfilePic(a);
            case "changepassword": return changePassword(a);
            case "oldpassword": return oldPassword(a);
            case "forgotpassword": return forgotPassword(a);
            case "getnotificationhistory": return notifications(a);
            case "gettimetable": return timetable(a);
            case "getstudentdashboardtimetable": return studentDashboardTimetable(a);
            case "offlinetimetable": return offlineTimetable(a);
            case "exemptionslist": return exemptions(a);
            case "getstudents": return students(a);
            case "insertattendance": return insertAttendance(a);
            case "notificationafterattendance": return notificationAfterAttendance(a);
            case "getbatch": return batches(a);
            case "getstudentacademicpatterns": return academicPatterns(a);
            case "getpatternbybatch": return patternsByBatch(a);
            case "getsectionbybatchpattern": return sectionsByBatchPattern(a);
            case "getadditionalfaculty": return additionalFaculty(a);
            case "getstudentsectionbyid": return studentSection(a);
            case "getstudentpatternwiseattendance": return patternWiseAttendance(a);
            case "getsubjectlistwithattendancecountbystudentid": return subjectsWithAttendance(a);
            case "getstudentsubjectsessionwiseattendance": return sessionWiseAttendance(a);
            case "getdatewiseattendace": return dateWiseAttendance(a);
            case "getfacultydatewiseattendance": return facultyDateWiseAttendance(a);
            case "getmentees": return mentees(a);
            case "getsubjectdetailattendance": return subjectDetailAttendance(a);
            case "getsubjectdetailcp": return subjectDetailCp(a);
            case "getsubjectdetailcc": return subjectDetailCc(a);
            case "getsubjectdetaillp": return subjectDetailLp(a);
            case "getattendancesummary": return attendanceSummary(a);
            case "getsubjectsforfaculty": return subjectsForFaculty(a);
            default: return LearningService.handle(endpoint, a);
        }
    }

    // ---- account

    /** GetLogin/{email}/{device token}/{password}: the user when the stored email and password match. */
    static ClassroomServer.Reply login(Academics a) {
        String email = a.arg(0);
        String password = a.arg(a.args.size() - 1);
        JsonObject reply = new JsonObject();
        for (JsonObject user : a.store.all("users")) {
            if (Store.s(user, "email").equalsIgnoreCase(email) && Store.s(user, "password").equals(password)) {
                reply.addProperty("Authtoken", Store.s(user, "id"));
                reply.addProperty("UserReffId", Store.s(user, "refId"));
                reply.addProperty("UserType", Store.s(user, "type"));
                reply.addProperty("First_name", Store.s(user, "firstName"));
                reply.addProperty("Last_name", Store.s(user, "lastName"));
                reply.addProperty("Email", Store.s(user, "email"));
                reply.addProperty("user_pic", Store.s(user, "pic"));
                reply.addProperty("campus_id", Store.s(user, "campusId"));
                if (a.args.size() > 2) user.addProperty("deviceId", a.arg(1));
                return ClassroomServer.Reply.ok(reply);
            }
        }
        // no such user: empty ids, which the login screen reports as invalid credentials
        reply.addProperty("Authtoken", "");
        reply.addProperty("UserReffId", "");
        reply.addProperty("UserType", "");
        return ClassroomServer.Reply.ok(reply);
    }

    /** PUT UpdateDeviceId {UserId, deviceId}: keeps the push token on the user. */
    static ClassroomServer.Reply updateDeviceId(Academics a) {
        JsonObject body = a.call.jsonObject();
        JsonObject user = a.store.user(Store.s(body, "UserId"));
        if (user == null || Store.s(body, "deviceId").isEmpty()) {
            return ClassroomServer.Reply.error(400, "Unknown user or empty device id.");
        }
        user.addProperty("deviceId", Store.s(body, "deviceId"));
        return ClassroomServer.Reply.ok(Academics.status(true));
    }

    /** POST ChangeProfilePic {user_id, file_name, profile_pic (Base64)}: keeps the picture on the upload host. */
    static ClassroomServer.Reply changeProfilePic(Academics a) {
        JsonObject body = a.call.jsonObject();
        JsonObject user = a.store.user(first(body, "user_id", "UserId", "Tokan"));
        String name = first(body, "file_name", "FileName");
        String data = first(body, "profile_pic", "ProfilePic");
        if (user == null || name.isEmpty() || data.isEmpty()) return ClassroomServer.Reply.ok(Academics.status(false));
        byte[] bytes;
        try {
            bytes = java.util.Base64.getDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            return ClassroomServer.Reply.ok(Academics.status(false));
        }
        String stored = Store.s(user, "id") + "_" + name;
        synchronized (a.store.files) {
            a.store.files.put("/" + stored, bytes);
        }
        user.addProperty("pic", stored);
        JsonObject reply = Academics.status(true);
        reply.addProperty("profile_pic", stored);
        reply.addProperty("message", "Profile picture changed.");
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply oldPassword(Academics a) {
        JsonObject body = a.call.jsonObject();
        JsonObject user = a.store.user(first(body, "UserId", "user_id", "Tokan"));
        String old = first(body, "old_password", "OldPassword", "Password", "password");
        boolean ok = user != null && Store.s(user, "password").equals(old);
        JsonObject reply = Academics.status(ok);
        reply.addProperty("message", ok ? "Password verified." : "The current password is wrong.");
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply changePassword(Academics a) {
        JsonObject body = a.call.jsonObject();
        JsonObject user = a.store.user(first(body, "UserId", "user_id", "Tokan"));
        String old = first(body, "OldPassword", "old_password");
        String updated = first(body, "NewPassword", "new_password", "Password", "password");
        boolean ok = user != null && !updated.isEmpty() && (old.isEmpty() || Store.s(user, "password").equals(old));
        if (ok) user.addProperty("password", updated);
        JsonObject reply = Academics.status(ok);
        reply.addProperty("message", ok ? "Password changed." : "The password was not changed.");
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply forgotPassword(Academics a) {
        for (JsonObject user : a.store.all("users")) {
            if (Store.s(user, "email").equalsIgnoreCase(a.arg(0))) {
                notify(a.store, Store.s(user, "id"), "0", "A password reset was asked for " + a.arg(0) + ".", "GEN", "0");
                JsonObject reply = Academics.status(true);
                reply.addProperty("message", "A reset link was sent to " + a.arg(0) + ".");
                return ClassroomServer.Reply.ok(reply);
            }
        }
        JsonObject reply = Academics.status(false);
        reply.addProperty("message", "No account uses " + a.arg(0) + ".");
        return ClassroomServer.Reply.ok(reply);
    }

    static String first(JsonObject body, String... keys) {
        for (String key : keys) {
            if (!Store.s(body, key).isEmpty()) return Store.s(body, key);
        }
        return "";
    }

    // ---- notifications

    /** Adds a notification for the user, dated now. */
    static void notify(Store store, String userId, String senderId, String message, String type, String typeId) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("senderId", senderId);
        row.addProperty("message", message);
        row.addProperty("date", LocalDate.now().toString());
        row.addProperty("time", LocalTime.now().format(DateTimeFormatter.ofPattern("hh:mma", Locale.US)));
        row.addProperty("transactionType", type);
        row.addProperty("transactionTypeId", typeId);
        row.addProperty("lpId", "0");
        row.addProperty("lpType", "0");
        store.insert("notifications", row);
    }

    /** POST GetNotificationHistory {UserId, last_notification_id}: the user's notifications after that id, newest first. */
    static ClassroomServer.Reply notifications(Academics a) {
        JsonObject body = a.call.jsonObject();
        String userId = Store.s(body, "UserId");
        int after = Store.i(body, "last_notification_id");
        JsonObject user = a.store.user(userId);
        if (user == null) return ClassroomServer.Reply.ok(Academics.status(false));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : a.store.all("notifications")) {
            boolean mine = Store.s(n, "userId").equals(Store.s(user, "id"));
            if (mine && Store.i(n, "id") > after) rows.add(n);
        }
        rows.sort((x, y) -> Store.i(y, "id") - Store.i(x, "id"));
        JsonArray list = new JsonArray();
        for (JsonObject n : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("last_notification_id", Store.i(n, "id"));
            row.addProperty("message", Store.s(n, "message"));
            row.addProperty("date", Academics.format(Store.s(n, "date"), Academics.US_DATE));
            row.addProperty("time", Store.s(n, "time"));
            row.addProperty("transaction_type", Store.s(n, "transactionType"));
            row.addProperty("transaction_type_id", Store.s(n, "transactionTypeId"));
            row.addProperty("learningParameterId", Store.s(n, "lpId"));
            row.addProperty("learningParametertype", Store.s(n, "lpType"));
            row.addProperty("sender_id", Store.s(n, "senderId"));
            list.add(row);
        }
        JsonObject reply = Academics.status(list.size() > 0 || after > 0);
        reply.add("NotificationHistorylist", list);
        return ClassroomServer.Reply.ok(reply);
    }

    // ---- timetable

    /** GetTimeTable/{user}/{date}: the user's sessions on that date. */
    static ClassroomServer.Reply timetable(Academics a) {
        JsonObject user = a.user(null);
        List<LocalDate> dates = a.dates();
        LocalDate day = dates.isEmpty() ? LocalDate.now() : dates.get(0);
        JsonArray list = new JsonArray();
        for (JsonObject session : a.sessionsOf(user)) {
            if (Store.s(session, "date").equals(day.toString())) {
                JsonObject row = a.sessionRow(session, Academics.US_DATE);
                if ("STF".equals(Store.s(user, "type"))) {
                    JsonObject mark = a.mark(session, user);
                    row.addProperty("attendanceStatus", mark == null ? "NA" : Store.s(mark, "status"));
                }
                list.add(row);
            }
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** GetStudentDashBoardTimeTable/{student}/{date}: the day's sessions with the student's counts per subject. */
    static ClassroomServer.Reply studentDashboardTimetable(Academics a) {
        JsonObject student = a.user("STF");
        List<LocalDate> dates = a.dates();
        LocalDate day = dates.isEmpty() ? LocalDate.now() : dates.get(0);
        JsonArray list = new JsonArray();
        List<JsonObject> all = a.sessionsOf(student);
        for (JsonObject session : all) {
            if (!Store.s(session, "date").equals(day.toString())) continue;
            JsonObject row = a.sessionRow(session, Academics.US_DATE);
            List<JsonObject> sameSubject = new ArrayList<>();
            for (JsonObject other : all) {
                if (Store.s(other, "subjectId").equals(Store.s(session, "subjectId"))) sameSubject.add(other);
            }
            Academics.copy(a.counts(sameSubject, student), row);
            list.add(row);
        }
        JsonObject reply = Academics.status(true);
        reply.add("studentDashBoardTimeTableList", list);
        return ClassroomServer.Reply.ok(reply);
    }

    /** offlineTimeTable/{user}/{days}: the faculty's sessions from today for that many days, and their students. */
    static ClassroomServer.Reply offlineTimetable(Academics a) {
        JsonObject user = a.user(null);
        int days = 4;
        for (String arg : a.args) {
            if (arg.matches("\\d{1,2}")) days = Integer.parseInt(arg);
        }
        LocalDate today = LocalDate.now();
        JsonArray sessions = new JsonArray();
        Set<String> sections = new LinkedHashSet<>();
        for (JsonObject session : a.sessionsOf(user)) {
            LocalDate date = LocalDate.parse(Store.s(session, "date"));
            if (!date.isBefore(today) && date.isBefore(today.plusDays(days))) {
                JsonObject row = a.sessionRow(session, Academics.ISO_DATE_TIME);
                // The offline store reads its times as HH:mm:ss.
                row.addProperty("start_time", Academics.time24(Store.s(session, "start")) + ":00");
                row.addProperty("end_time", Academics.time24(Store.s(session, "end")) + ":00");
                sessions.add(row);
                sections.add(Store.s(session, "sectionId"));
            }
        }
        JsonArray students = new JsonArray();
        for (String sectionId : sections) {
            for (JsonObject student : a.students(sectionId)) {
                JsonObject row = studentRow(a, student);
                row.addProperty("IsSessionAttend", onLeave(a.store, student, today) ? "N" : "Y");
                students.add(row);
            }
        }
        JsonObject reply = Academics.status(true);
        reply.add("offlineTimeTableList", sessions);
        reply.add("StudentlistOffline", students);
        return ClassroomServer.Reply.ok(reply);
    }

    static JsonObject studentRow(Academics a, JsonObject student) {
        JsonObject row = new JsonObject();
        row.addProperty("RollNo", Store.s(student, "rollNo"));
        row.addProperty("UserId", Store.s(student, "id"));
        row.addProperty("student_id", Store.s(student, "id"));
        row.addProperty("StudentName", a.fullName(student));
        row.addProperty("section_id", Store.s(student, "sectionId"));
        row.addProperty("user_pic", Store.s(student, "pic"));
        row.addProperty("ValidCode", Academics.WHOLE_SECTION);
        return row;
    }

    /** Whether the student has an approved leave covering the date. */
    static boolean onLeave(Store store, JsonObject student, LocalDate date) {
        for (JsonObject leave : store.where("leaves", "studentId", Store.s(student, "id"))) {
            if (!"A".equals(Store.s(leave, "status"))) continue;
            LocalDate from = Academics.parseDate(Store.s(leave, "fromDate"));
            LocalDate to = Academics.parseDate(Store.s(leave, "toDate"));
            if (from != null && to != null && !date.isBefore(from) && !date.isAfter(to)) return true;
        }
        return false;
    }

    static ClassroomServer.Reply exemptions(Academics a) {
        JsonArray list = new JsonArray();
        for (JsonObject exemption : a.store.all("exemptions")) {
            JsonObject row = new JsonObject();
            row.addProperty("exemption_id", Store.s(exemption, "id"));
            row.addProperty("ExemptionReason", Store.s(exemption, "reason"));
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** POST GetStudents {section_id, ...}: the section's students; those on approved leave today come unmarked ("N"). */
    static ClassroomServer.Reply students(Academics a) {
        JsonObject body = a.call.jsonObject();
        String sectionId = Store.s(body, "section_id");
        JsonArray list = new JsonArray();
        for (JsonObject student : a.students(sectionId)) {
            JsonObject row = studentRow(a, student);
            row.addProperty("IsSessionAttend", onLeave(a.store, student, LocalDate.now()) ? "N" : "Y");
            list.add(row);
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("studentData", list);
        return ClassroomServer.Reply.ok(reply);
    }

    /** POST InsertAttendance {Lead: [[{student_id, attendanceStatus, ...}]], session_id}: replaces the session's marks. */
    static ClassroomServer.Reply insertAttendance(Academics a) {
        JsonElement body = a.call.json();
        JsonObject main = body.isJsonObject() ? body.getAsJsonObject() : a.call.jsonObject();
        List<JsonObject> marks = new ArrayList<>();
        flatten(main.get("Lead"), marks);
        String sessionId = Store.s(main, "session_id");
        if (sessionId.isEmpty() && !marks.isEmpty()) sessionId = Store.s(marks.get(0), "session_id");
        JsonObject session = a.store.byId("sessions", sessionId);
        JsonObject reply = new JsonObject();
        if (session == null || marks.isEmpty()) {
            reply.addProperty("lastInsertedId", 0);
            return ClassroomServer.Reply.ok(reply);
        }
        synchronized (a.store) {
            a.store.deleteWhere("attendance", "sessionId", sessionId);
            for (JsonObject mark : marks) {
                String status = Store.s(mark, "attendanceStatus");
                if ("G".equals(status) || status.isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("sessionId", sessionId);
                row.addProperty("studentId", Store.s(mark, "student_id"));
                row.addProperty("status", status);
                // The arrival time ("HH:mm") is kept as a time of day, HH:mm:ss, as the app reads it.
                String lateBy = Store.s(mark, "lateBy");
                row.addProperty("lateBy", lateBy.length() == 5 ? lateBy + ":00" : lateBy);
                String reason = Store.s(mark, "ExemptionReason");
                row.addProperty("reason", "NA".equals(reason) ? "" : reason);
                a.store.insert("attendance", row);
            }
            String picture = Store.s(marks.get(0), "attendance_pic");
            if (!picture.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("sessionId", sessionId);
                row.addProperty("file", picture);
                a.store.insert("attendancePictures", row);
            }
        }
        reply.addProperty("lastInsertedId", Integer.parseInt(sessionId));
        return ClassroomServer.Reply.ok(reply);
    }

    /** Rows of an array that may nest arrays. */
    static void flatten(JsonElement element, List<JsonObject> out) {
        if (element == null || element.isJsonNull()) return;
        if (element.isJsonObject()) {
            out.add(element.getAsJsonObject());
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) flatten(item, out);
        }
    }

    /** NotificationAfterAttendance/...: tells each student of the session what was marked. */
    static ClassroomServer.Reply notificationAfterAttendance(Academics a) {
        JsonObject session = a.find("sessions");
        if (session == null || !a.taken(session)) return ClassroomServer.Reply.ok(Academics.status(false));
        JsonObject subject = a.store.byId("subjects", Store.s(session, "subjectId"));
        JsonObject faculty = a.store.user(Store.s(session, "facultyId"));
        String date = Academics.format(Store.s(session, "date"), DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US));
        int sent = 0;
        for (JsonObject mark : a.store.where("attendance", "sessionId", Store.s(session, "id"))) {
            String word;
            switch (Store.s(mark, "status")) {
                case "P": word = "present"; break;
                case "A": word = "absent"; break;
                case "L": word = "late"; break;
                default: word = "exempted"; break;
            }
            notify(a.store, Store.s(mark, "studentId"), Store.s(faculty, "id"),
                    "You were marked " + word + " in " + Store.s(subject, "name") + " on " + date + ".",
                    "ATT", Store.s(session, "id"));
            sent++;
        }
        JsonObject reply = Academics.status(sent > 0);
        reply.addProperty("count", sent);
        return ClassroomServer.Reply.ok(reply);
    }

    // ---- batches, semesters, sections

    static JsonObject semesterRow(JsonObject semester, DateTimeFormatter format) {
        JsonObject row = new JsonObject();
        LocalDate today = LocalDate.now();
        LocalDate start = Academics.parseDate(Store.s(semester, "startDate"));
        LocalDate end = Academics.parseDate(Store.s(semester, "endDate"));
        boolean current = start != null && end != null && !today.isBefore(start) && !today.isAfter(end);
        row.addProperty("pattern_id", Store.s(semester, "id"));
        row.addProperty("semester_id", Store.s(semester, "id"));
        row.addProperty("batch_id", Store.s(semester, "batchId"));
        row.addProperty("PatternName", Store.s(semester, "name"));
        row.addProperty("SemesterName", Store.s(semester, "name"));
        row.addProperty("start_date", Academics.format(Store.s(semester, "startDate"), format));
        row.addProperty("end_date", Academics.format(Store.s(semester, "endDate"), format));
        row.addProperty("isCurrent", current ? "Y" : "N");
        return row;
    }

    /** Batches the user teaches (faculty), studies in (student) or all of the campus. */
    static List<JsonObject> batchesOf(Academics a, JsonObject user) {
        Set<String> ids = new LinkedHashSet<>();
        if (user != null && "STF".equals(Store.s(user, "type"))) {
            ids.add(Store.s(user, "batchId"));
        } else if (user != null && "FTL".equals(Store.s(user, "type"))) {
            for (JsonObject session : a.sessionsOf(user)) {
                JsonObject subject = a.store.byId("subjects", Store.s(session, "subjectId"));
                ids.add(Store.s(subject, "batchId"));
            }
            for (JsonObject subject : a.store.where("subjects", "facultyId", Store.s(user, "id"))) {
                ids.add(Store.s(subject, "batchId"));
            }
        } else {
            for (JsonObject batch : a.store.all("batches")) ids.add(Store.s(batch, "id"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject batch = a.store.byId("batches", id);
            if (batch != null) rows.add(batch);
        }
        return rows;
    }

    /** GetBatch/{user}: array of batches with their semesters (batchPatternList). */
    static ClassroomServer.Reply batches(Academics a) {
        JsonArray list = new JsonArray();
        for (JsonObject batch : batchesOf(a, a.user(null))) {
            JsonObject row = new JsonObject();
            row.addProperty("batch_id", Store.s(batch, "id"));
            row.addProperty("BatchName", Store.s(batch, "name"));
            row.addProperty("course_id", Store.s(batch, "courseId"));
            row.addProperty("start_date", Academics.format(Store.s(batch, "startDate"), Academics.ISO_DATE_TIME));
            row.addProperty("end_date", Academics.format(Store.s(batch, "endDate"), Academics.ISO_DATE_TIME));
            JsonArray patterns = new JsonArray();
            for (JsonObject semester : a.store.where("semesters", "batchId", Store.s(batch, "id"))) {
                patterns.add(semesterRow(semester, Academics.ISO_DATE_TIME));
            }
            row.add("batchPatternList", patterns);
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** GetStudentAcademicPatterns/{student}: array of the student's batch semesters. */
    static ClassroomServer.Reply academicPatterns(Academics a) {
        JsonObject student = a.user(null);
        JsonArray list = new JsonArray();
        if (student != null) {
            for (JsonObject semester : a.store.where("semesters", "batchId", Store.s(student, "batchId"))) {
                list.add(semesterRow(semester, Academics.ISO_DATE_TIME));
            }
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** GetPatternByBatch/{batch}/{campus}: {PatternListByBatchId: [...]} with MM-dd-yyyy dates. */
    static ClassroomServer.Reply patternsByBatch(Academics a) {
        JsonObject batch = a.find("batches");
        JsonArray list = new JsonArray();
        if (batch != null) {
            for (JsonObject semester : a.store.where("semesters", "batchId", Store.s(batch, "id"))) {
                list.add(semesterRow(semester, Academics.US_DATE));
            }
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("PatternListByBatchId", list);
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetSectionByBatchPattern/{batch}/{semester}/{campus}: {SectionListByBatchId: [...]}. */
    static ClassroomServer.Reply sectionsByBatchPattern(Academics a) {
        JsonObject batch = a.find("batches");
        JsonArray list = new JsonArray();
        if (batch != null) {
            for (JsonObject section : a.store.where("sections", "batchId", Store.s(batch, "id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("section_id", Store.s(section, "id"));
                row.addProperty("SectionName", Store.s(section, "name"));
                list.add(row);
            }
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("SectionListByBatchId", list);
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetAdditionalFaculty/{campus}: {AdditionalFacultyList: [{UserId, UserName}]}. */
    static ClassroomServer.Reply additionalFaculty(Academics a) {
        String campusId = a.arg(0);
        JsonArray list = new JsonArray();
        for (JsonObject user : a.store.where("users", "type", "FTL")) {
            if (campusId.isEmpty() || Store.s(user, "campusId").equals(campusId)) {
                JsonObject row = new JsonObject();
                row.addProperty("UserId", Store.s(user, "id"));
                row.addProperty("UserName", a.fullName(user));
                list.add(row);
            }
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("AdditionalFacultyList", list);
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply studentSection(Academics a) {
        JsonObject student = a.user("STF");
        JsonObject section = student != null ? a.store.byId("sections", Store.s(student, "sectionId")) : a.find("sections");
        if (section == null) return ClassroomServer.Reply.ok(Academics.status(false));
        JsonObject reply = Academics.status(true);
        reply.addProperty("section_id", Store.i(section, "id"));
        reply.addProperty("SectionName", Store.s(section, "name"));
        return ClassroomServer.Reply.ok(reply);
    }

    // ---- attendance views

    /** The student's sessions, within the dates given (when two are given) and the semester given. */
    static List<JsonObject> studentSessions(Academics a, JsonObject student) {
        List<LocalDate> dates = a.dates();
        JsonObject semester = a.find("semesters");
        JsonObject subject = a.find("subjects");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject session : a.sessionsOf(student)) {
            LocalDate date = LocalDate.parse(Store.s(session, "date"));
            if (dates.size() >= 2 && (date.isBefore(dates.get(0)) || date.isAfter(dates.get(1)))) continue;
            JsonObject sessionSubject = a.store.byId("subjects", Store.s(session, "subjectId"));
            if (semester != null && !Store.s(sessionSubject, "semesterId").equals(Store.s(semester, "id"))) continue;
            if (subject != null && !Store.s(sessionSubject, "id").equals(Store.s(subject, "id"))) continue;
            rows.add(session);
        }
        return rows;
    }

    /** GetStudentPatternWiseAttendance: the student's counts and a day-wise list. */
    static ClassroomServer.Reply patternWiseAttendance(Academics a) {
        JsonObject student = a.user("STF");
        List<JsonObject> sessions = studentSessions(a, student);
        JsonObject reply = a.counts(sessions, student);
        Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
        for (JsonObject session : sessions) {
            byDay.computeIfAbsent(Store.s(session, "date"), k -> new ArrayList<>()).add(session);
        }
        JsonArray days = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> day : byDay.entrySet()) {
            JsonObject row = a.counts(day.getValue(), student);
            row.addProperty("date", Academics.format(day.getKey(), Academics.SLASH_DATE));
            days.add(row);
        }
        reply.add("DayWiseAttendanceList", days);
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetSubjectListWithAttendanceCountByStudentId: per subject of the student's semester, planned and held counts. */
    static ClassroomServer.Reply subjectsWithAttendance(Academics a) {
        JsonObject student = a.user("STF");
        List<JsonObject> sessions = studentSessions(a, student);
        Map<String, List<JsonObject>> bySubject = new LinkedHashMap<>();
        for (JsonObject subject : a.store.all("subjects")) {
            if (student != null && Store.s(subject, "batchId").equals(Store.s(student, "batchId"))) {
                bySubject.put(Store.s(subject, "id"), new ArrayList<>());
            }
        }
        for (JsonObject session : sessions) {
            List<JsonObject> list = bySubject.get(Store.s(session, "subjectId"));
            if (list != null) list.add(session);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> entry : bySubject.entrySet()) {
            JsonObject subject = a.store.byId("subjects", entry.getKey());
            JsonObject row = a.counts(entry.getValue(), student);
            row.addProperty("TotalSessions", Math.max(Store.i(subject, "totalSessions"), Store.i(row, "completedsessions")));
            row.addProperty("subject_id", entry.getKey());
            row.addProperty("SubjectName", Store.s(subject, "name"));
            row.addProperty("Subject_Code", Store.s(subject, "code"));
            list.add(row);
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("StudentListWithAttendanceCountList", list);
        return ClassroomServer.Reply.ok(reply);
    }

    /** One session with the student's own mark in it. */
    static JsonObject markedRow(Academics a, JsonObject session, JsonObject student, DateTimeFormatter format) {
        JsonObject row = a.sessionRow(session, format);
        JsonObject mark = a.mark(session, student);
        String status = mark == null ? "NA" : Store.s(mark, "status");
        row.addProperty("attendanceStatus", status);
        row.addProperty("ExemptionReason", mark == null || Store.s(mark, "reason").isEmpty() ? "NA" : Store.s(mark, "reason"));
        row.addProperty("lateBy", mark == null || Store.s(mark, "lateBy").isEmpty() ? "NA" : Store.s(mark, "lateBy"));
        List<JsonObject> one = new ArrayList<>();
        one.add(session);
        Academics.copy(a.counts(one, student), row);
        return row;
    }

    /** GetStudentSubjectSessionWiseAttendance: the student's held sessions of a subject. */
    static ClassroomServer.Reply sessionWiseAttendance(Academics a) {
        JsonObject student = a.user("STF");
        JsonArray list = new JsonArray();
        JsonArray faculty = new JsonArray();
        for (JsonObject session : studentSessions(a, student)) {
            if (!a.taken(session)) continue;
            list.add(markedRow(a, session, student, Academics.ISO_DATE_TIME));
            faculty.add(markedRow(a, session, student, Academics.US_DATE));
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("AttendaceList", list);
        reply.add("FacultyAttendanceList", faculty);
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetDateWiseAttendace/{student}/{date}: the student's sessions that day with their marks. */
    static ClassroomServer.Reply dateWiseAttendance(Academics a) {
        JsonObject student = a.user(null);
        List<LocalDate> dates = a.dates();
        LocalDate day = dates.isEmpty() ? LocalDate.now() : dates.get(0);
        JsonArray list = new JsonArray();
        for (JsonObject session : a.sessionsOf(student)) {
            if (Store.s(session, "date").equals(day.toString()) && a.taken(session)) {
                list.add(markedRow(a, session, student, Academics.US_DATE));
            }
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("AttendanceWithSubjectListmobile", list);
        return ClassroomServer.Reply.ok(reply);
    }

    /** Per-session counts over the section's students, as the faculty screens read them. */
    static JsonObject facultySessionRow(Academics a, JsonObject session) {
        JsonObject row = a.sessionRow(session, Academics.US_DATE);
        int present = 0, absent = 0, exempted = 0, late = 0;
        for (JsonObject mark : a.store.where("attendance", "sessionId", Store.s(session, "id"))) {
            switch (Store.s(mark, "status")) {
                case "P": present++; break;
                case "A": absent++; break;
                case "E": exempted++; break;
                case "L": late++; break;
                default: break;
            }
        }
        row.addProperty("AttendedStudents", present);
        row.addProperty("AbsentStudents", absent);
        row.addProperty("ExemptedStudents", exempted);
        row.addProperty("LateAttendanceSessions", late);
        row.addProperty("TotalSessions", present + absent + exempted + late);
        return row;
    }

    /** GetFacultyDateWiseAttendance: {dateWiseAttendanceList: {MM-dd-yyyy: [sessions]}} for the faculty's held sessions. */
    static ClassroomServer.Reply facultyDateWiseAttendance(Academics a) {
        JsonObject faculty = a.user("FTL");
        JsonObject section = a.find("sections");
        JsonObject subject = a.find("subjects");
        List<LocalDate> dates = a.dates();
        JsonObject byDay = new JsonObject();
        for (JsonObject session : a.sessionsOf(faculty)) {
            if (!a.taken(session)) continue;
            if (section != null && !Store.s(session, "sectionId").equals(Store.s(section, "id"))) continue;
            if (subject != null && !Store.s(session, "subjectId").equals(Store.s(subject, "id"))) continue;
            LocalDate date = LocalDate.parse(Store.s(session, "date"));
            if (dates.size() >= 2 && (date.isBefore(dates.get(0)) || date.isAfter(dates.get(1)))) continue;
            String key = date.format(Academics.US_DATE);
            if (!byDay.has(key)) byDay.add(key, new JsonArray());
            byDay.getAsJsonArray(key).add(facultySessionRow(a, session));
        }
        JsonObject reply = Academics.status(byDay.size() > 0);
        reply.add("dateWiseAttendanceList", byDay);
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetSubjectsForFaculty/{faculty}: the subjects the faculty teaches (the pattern is the semester). */
    static ClassroomServer.Reply subjectsForFaculty(Academics a) {
        JsonObject faculty = a.user("FTL");
        JsonArray list = new JsonArray();
        for (JsonObject subject : a.store.where("subjects", "facultyId", Store.s(faculty, "id"))) {
            JsonObject row = new JsonObject();
            row.addProperty("SubjectId", Store.s(subject, "id"));
            row.addProperty("SubjectName", Store.s(subject, "name"));
            row.addProperty("BatchId", Store.s(subject, "batchId"));
            row.addProperty("PatternId", Store.s(subject, "semesterId"));
            row.addProperty("Subject_Code", Store.s(subject, "code"));
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** GetMentees/{faculty}: the mentor's students with their attendance counts. */
    static ClassroomServer.Reply mentees(Academics a) {
        JsonObject mentor = a.user("FTL");
        JsonArray list = new JsonArray();
        if (mentor != null) {
            for (JsonObject student : a.store.where("users", "mentorId", Store.s(mentor, "id"))) {
                JsonObject row = a.counts(a.sessionsOf(student), student);
                JsonObject batch = a.store.byId("batches", Store.s(student, "batchId"));
                JsonObject course = a.store.byId("courses", Store.s(batch, "courseId"));
                JsonObject section = a.store.byId("sections", Store.s(student, "sectionId"));
                JsonObject semester = currentSemester(a.store, Store.s(student, "batchId"));
                row.addProperty("student_id", Store.s(student, "id"));
                row.addProperty("StudentName", a.fullName(student));
                row.addProperty("RollNo", Store.s(student, "rollNo"));
                row.addProperty("user_pic", Store.s(student, "pic"));
                row.addProperty("contact_number", Store.s(student, "phone"));
                row.addProperty("CourseName", Store.s(course, "name"));
                row.addProperty("BatchName", Store.s(batch, "name"));
                row.addProperty("batch_id", Store.s(batch, "id"));
                row.addProperty("semester_id", Store.s(semester, "id"));
                row.addProperty("SemesterName", Store.s(semester, "name"));
                row.addProperty("section_id", Store.s(section, "id"));
                row.addProperty("SectionName", Store.s(section, "name"));
                list.add(row);
            }
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("MenteesStudentList", list);
        return ClassroomServer.Reply.ok(reply);
    }

    static JsonObject currentSemester(Store store, String batchId) {
        JsonObject last = null;
        for (JsonObject semester : store.where("semesters", "batchId", batchId)) {
            LocalDate start = Academics.parseDate(Store.s(semester, "startDate"));
            if (start != null && !start.isAfter(LocalDate.now())) last = semester;
        }
        return last;
    }

    /** The subject's sessions per section (a faculty's subject detail). */
    static Map<String, List<JsonObject>> subjectSessionsBySection(Academics a, JsonObject subject) {
        Map<String, List<JsonObject>> bySection = new LinkedHashMap<>();
        for (JsonObject session : a.store.where("sessions", "subjectId", Store.s(subject, "id"))) {
            bySection.computeIfAbsent(Store.s(session, "sectionId"), k -> new ArrayList<>()).add(session);
        }
        return bySection;
    }

    static JsonObject subjectOf(Academics a) {
        JsonObject subject = a.find("subjects");
        if (subject != null) return subject;
        JsonObject faculty = a.user("FTL");
        List<JsonObject> taught = a.store.where("subjects", "facultyId", Store.s(faculty, "id"));
        return taught.isEmpty() ? null : taught.get(0);
    }

    static JsonObject sectionHeader(Academics a, String sectionId) {
        JsonObject section = a.store.byId("sections", sectionId);
        JsonObject row = new JsonObject();
        row.addProperty("section_id", sectionId);
        row.addProperty("SectionName", Store.s(section, "name"));
        return row;
    }

    static ClassroomServer.Reply subjectDetailAttendance(Academics a) {
        JsonObject subject = subjectOf(a);
        List<JsonObject> all = new ArrayList<>();
        JsonArray sections = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> entry : subjectSessionsBySection(a, subject).entrySet()) {
            all.addAll(entry.getValue());
            JsonObject row = sectionHeader(a, entry.getKey());
            JsonObject counts = a.counts(entry.getValue(), null);
            Academics.copy(counts, row);
            // the app divides a section's attended marks by its completed count: both count marks
            row.add("completedsessions", counts.get("TotalSessions"));
            row.addProperty("TotalSessions", Store.i(subject, "totalSessions"));
            sections.add(row);
        }
        JsonObject reply = a.counts(all, null);
        reply.addProperty("TotalSessions", Store.i(subject, "totalSessions"));
        reply.add("attendaceSectionList", sections);
        return ClassroomServer.Reply.ok(reply);
    }

    /** Average participation score over the sessions (0 when none), to 2 places. */
    static double participationScore(Academics a, List<JsonObject> sessions, JsonObject student) {
        return Math.round(participationAverage(a, sessions, student) * 100) / 100.0;
    }

    /** Average participation score over the sessions (0 when none), unrounded. */
    static double participationAverage(Academics a, List<JsonObject> sessions, JsonObject student) {
        double sum = 0;
        int n = 0;
        for (JsonObject session : sessions) {
            for (JsonObject score : a.store.where("participation", "sessionId", Store.s(session, "id"))) {
                if (student != null && !Store.s(score, "studentId").equals(Store.s(student, "id"))) continue;
                sum += Store.d(score, "score");
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    static ClassroomServer.Reply subjectDetailCp(Academics a) {
        JsonObject subject = subjectOf(a);
        List<JsonObject> all = new ArrayList<>();
        JsonArray sections = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> entry : subjectSessionsBySection(a, subject).entrySet()) {
            all.addAll(entry.getValue());
            JsonObject row = sectionHeader(a, entry.getKey());
            row.addProperty("SectionwiseOverallscore", participationScore(a, entry.getValue(), null));
            sections.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Overallscore", String.valueOf(participationScore(a, all, null)));
        reply.add("CPSectionList", sections);
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply subjectDetailCc(Academics a) {
        JsonObject subject = subjectOf(a);
        int planned = Store.i(subject, "totalSessions");
        int heldAll = 0;
        Map<String, List<JsonObject>> bySection = subjectSessionsBySection(a, subject);
        JsonArray sections = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> entry : bySection.entrySet()) {
            int held = 0;
            for (JsonObject session : entry.getValue()) if (a.taken(session)) held++;
            heldAll += held;
            JsonObject row = sectionHeader(a, entry.getKey());
            row.addProperty("TotalCourseComplition", planned);
            row.addProperty("PresentCourseComplition", held);
            sections.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("TotalCourseComplition", planned * Math.max(1, bySection.size()));
        reply.addProperty("PresentCourseComplition", heldAll);
        reply.add("CourseCompletionSectionList", sections);
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply subjectDetailLp(Academics a) {
        JsonObject subject = subjectOf(a);
        List<JsonObject> lps = a.store.where("lps", "subjectId", Store.s(subject, "id"));
        Map<String, Integer> bySection = new LinkedHashMap<>();
        for (JsonObject section : a.store.where("sections", "batchId", Store.s(subject, "batchId"))) {
            bySection.put(Store.s(section, "id"), 0);
        }
        for (JsonObject lp : lps) bySection.computeIfPresent(Store.s(lp, "sectionId"), (id, n) -> n + 1);
        JsonArray sections = new JsonArray();
        for (Map.Entry<String, Integer> entry : bySection.entrySet()) {
            JsonObject row = sectionHeader(a, entry.getKey());
            row.addProperty("SectionwiseLPcount", entry.getValue());
            sections.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("TotalLPCount", String.valueOf(lps.size()));
        reply.add("LPSectionList", sections);
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetAttendanceSummary (no caller yet): the batch's counts. */
    static ClassroomServer.Reply attendanceSummary(Academics a) {
        JsonObject batch = a.find("batches");
        List<JsonObject> sessions = new ArrayList<>();
        for (JsonObject session : a.store.all("sessions")) {
            JsonObject subject = a.store.byId("subjects", Store.s(session, "subjectId"));
            if (batch == null || Store.s(subject, "batchId").equals(Store.s(batch, "id"))) sessions.add(session);
        }
        return ClassroomServer.Reply.ok(a.counts(sessions, null));
    }
}
