package com.norlemex.classroom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's server: the functional service (faculty profile collections,
 * designations, college types, degrees, streams, education levels, late submissions), the master
 * service (batches, faculty, courses and the other campus masters) and the attendance service
 * (benchmark, a session's marks). Faculty profile records are kept as the app sends them (its
 * models, serialised by Gson) and read back the same way.
 */
class ProfileService {

    /**
     * Profile collections under faculty-profile/{faculty}/..., the tables that keep them, and the
     * field that holds a record's id in the app's model.
     */
    static final String[][] COLLECTIONS = {
            {"education", "education", "size"},
            {"teachingexperience", "teachingExperience", "courseId"},
            {"corporateexperience", "corporateExperience", "id"},
            {"publications", "publications", "publicationId"},
            {"specializations", "specializations", "specializationId"}
    };

    static ClassroomServer.Reply handle(ClassroomServer.Call call, Store store) {
        if (call.is("LateSubmission")) return LearningService.lateSubmissions(call, store);
        if (call.is("faculty-profile")) return profile(call, store);
        int api = call.indexOf("api");
        if (api < 0 || api + 1 >= call.segments.size()) return null;
        String resource = call.segments.get(api + 1).toLowerCase(Locale.US);
        String action = api + 2 < call.segments.size() ? call.segments.get(api + 2) : "";
        Academics a = new Academics(store, call, action.isEmpty() ? call.segments.get(api + 1) : action);
        switch (resource) {
            case "attendance":
                if (action.equalsIgnoreCase("GetBenchmarkBySemesterAndCapusId")) return benchmark(a);
                return sessionAttendance(a);
            case "designation": return master(call, store, "designations", action);
            case "collegetype": return master(call, store, "collegeTypes", action);
            case "degree": return master(call, store, "degrees", action);
            case "stream": return master(call, store, "streams", action);
            case "educationlevel": return master(call, store, "educationLevels", action);
            case "batch": return batchesByCampus(a);
            case "faculty": return facultyByCampus(a, action);
            case "course": return courses(a, action);
            case "subcourse": return master(call, store, "subCourses", action.equalsIgnoreCase("GetByCampusId") ? a.arg(0) : action);
            case "classroom": return master(call, store, "classrooms", action.equalsIgnoreCase("GetByCampusId") ? a.arg(0) : action);
            case "country": return master(call, store, "countries", action);
            case "state": return master(call, store, "states", "");
            case "city": return master(call, store, "cities", "");
            case "domain": return master(call, store, "domains", action);
            case "competency": return master(call, store, "competencies", "");
            default: return null;
        }
    }

    // ---- attendance service

    /** Attendance/GetBenchmarkBySemesterAndCapusId/{campus}/{semester}: the minimum attendance %. */
    static ClassroomServer.Reply benchmark(Academics a) {
        JsonObject semester = a.find("semesters");
        for (JsonObject row : a.store.all("benchmarks")) {
            if (semester != null && Store.s(row, "semesterId").equals(Store.s(semester, "id"))) {
                JsonObject reply = new JsonObject();
                reply.addProperty("benchmark", Store.d(row, "benchmark"));
                return ClassroomServer.Reply.ok(reply);
            }
        }
        return ClassroomServer.Reply.error(404, "No benchmark for this semester.");
    }

    /** POST Attendance {session_id}: the session's marks, student by student. */
    static ClassroomServer.Reply sessionAttendance(Academics a) {
        JsonObject body = a.call.jsonObject();
        JsonObject session = a.store.byId("sessions", Store.s(body, "session_id"));
        if (session == null) return ClassroomServer.Reply.error(404, "Session not found.");
        JsonArray students = new JsonArray();
        for (JsonObject student : a.students(Store.s(session, "sectionId"))) {
            JsonObject row = MobileService.studentRow(a, student);
            JsonObject mark = a.mark(session, student);
            row.addProperty("attendanceStatus", mark == null ? "NA" : Store.s(mark, "status"));
            row.addProperty("ExemptionReason", mark == null || Store.s(mark, "reason").isEmpty() ? "NA" : Store.s(mark, "reason"));
            row.addProperty("lateBy", Store.s(mark, "lateBy"));
            students.add(row);
        }
        JsonObject reply = Academics.status(a.taken(session));
        JsonObject picture = a.store.first("attendancePictures", "sessionId", Store.s(session, "id"));
        reply.addProperty("attendance_pic", picture == null ? "NA" : Store.s(picture, "file"));
        reply.add("students", students);
        return ClassroomServer.Reply.ok(reply);
    }

    // ---- masters

    /**
     * A master list: GET (all, or the campus's when an id follows) and POST/PUT of one record or
     * an array, each answered with the stored records. A PUT to .../{id} updates that record.
     */
    static ClassroomServer.Reply master(ClassroomServer.Call call, Store store, String table, String action) {
        if ("POST".equals(call.method) || "PUT".equals(call.method)) {
            List<JsonObject> rows = new ArrayList<>();
            MobileService.flatten(call.json(), rows);
            JsonArray saved = new JsonArray();
            JsonObject edited = "PUT".equals(call.method) ? store.byId(table, action) : null;
            for (JsonObject row : rows) {
                JsonObject copy = row.deepCopy();
                if (edited != null) {
                    for (Map.Entry<String, JsonElement> entry : copy.entrySet()) {
                        if (!"id".equals(entry.getKey())) edited.add(entry.getKey(), entry.getValue());
                    }
                    saved.add(edited);
                    continue;
                }
                String id = Store.s(copy, "id");
                if (id.isEmpty() || "0".equals(id)) copy.remove("id");
                if (copy.has("id")) store.delete(table, Store.s(copy, "id"));
                JsonObject inserted = store.insert(table, copy);
                inserted.addProperty("id", Store.i(inserted, "id"));
                saved.add(inserted);
            }
            return ClassroomServer.Reply.ok(saved.size() == 1 ? saved.get(0) : saved);
        }
        if ("DELETE".equals(call.method)) {
            return ClassroomServer.Reply.ok(LeaveService.value(store.delete(table, action)));
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : store.all(table)) {
            if (!action.isEmpty() && !Store.s(row, "campusId").isEmpty() && !Store.s(row, "campusId").equals(action)
                    && !Store.s(row, "parentId").equals(action)) {
                continue;
            }
            JsonObject copy = row.deepCopy();
            try {
                copy.addProperty("id", Integer.parseInt(Store.s(row, "id")));
            } catch (NumberFormatException ignored) {
            }
            // the education form reads a degree as model.AppInfo (level, link), a stream as AppSummary (status, note)
            if ("degrees".equals(table) || "streams".equals(table)) {
                copy.addProperty("degrees".equals(table) ? "level" : "status", Store.i(row, "id"));
                copy.addProperty("degrees".equals(table) ? "link" : "note", Store.s(row, "name"));
            }
            // the sub course master reads a sub course as model.ShareItem: level its id, order its
            // course's id, name the course's name, label its own name, code its description
            if ("subCourses".equals(table)) {
                JsonObject course = store.byId("courses", Store.s(row, "courseId"));
                copy.addProperty("level", Store.i(row, "id"));
                copy.addProperty("order", Store.i(row, "courseId"));
                copy.addProperty("name", course == null ? Store.s(row, "courseName") : Store.s(course, "name"));
                copy.addProperty("label", firstText(row, "subCourseName", "name"));
                copy.addProperty("code", Store.s(row, "description"));
            }
            list.add(copy);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** Batch/GetByCampusId/{campus}: [{code, name, batchIncharge}] plus the ids. */
    static ClassroomServer.Reply batchesByCampus(Academics a) {
        JsonArray list = new JsonArray();
        String campusId = a.arg(0);
        for (JsonObject batch : a.store.all("batches")) {
            if (!campusId.isEmpty() && !Store.s(batch, "campusId").equals(campusId)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.i(batch, "id"));
            row.addProperty("code", Store.s(batch, "id"));
            row.addProperty("name", Store.s(batch, "name"));
            row.addProperty("startDate", Store.s(batch, "startDate"));
            row.addProperty("endDate", Store.s(batch, "endDate"));
            JsonObject incharge = a.store.user(Store.s(batch, "inchargeId"));
            if (incharge != null) {
                row.addProperty("batchIncharge", Store.s(incharge, "firstName") + " " + Store.s(incharge, "lastName"));
            }
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** Faculty/GetByCampusId/{campus}: the campus's faculty. */
    static ClassroomServer.Reply facultyByCampus(Academics a, String action) {
        String campusId = action.equalsIgnoreCase("GetByCampusId") ? a.arg(0) : "";
        JsonArray list = new JsonArray();
        for (JsonObject user : a.store.where("users", "type", "FTL")) {
            if (!campusId.isEmpty() && !Store.s(user, "campusId").equals(campusId)) continue;
            JsonObject designation = a.store.byId("designations", Store.s(user, "designationId"));
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.i(user, "id"));
            row.addProperty("firstName", Store.s(user, "firstName"));
            row.addProperty("lastName", Store.s(user, "lastName"));
            row.addProperty("emailId", Store.s(user, "email"));
            row.addProperty("mobile", Store.s(user, "phone"));
            row.addProperty("facultyType", Store.s(designation, "name"));
            row.addProperty("facultyStream", specializationText(a.store, Store.s(user, "id")));
            list.add(row);
        }
        if ("PUT".equals(a.call.method)) {
            // Faculty/{id}: the faculty's personal details, as the profile screen sends them
            JsonObject faculty = a.store.user(action);
            if (faculty == null) return ClassroomServer.Reply.ok(Academics.status(false));
            JsonObject body = a.call.jsonObject();
            for (String key : new String[]{"firstName", "lastName", "title", "department", "bloodGroup"}) {
                if (!Store.s(body, key).isEmpty()) faculty.addProperty(key, Store.s(body, key));
            }
            if (!Store.s(body, "mobile").isEmpty()) faculty.addProperty("phone", Store.s(body, "mobile"));
            faculty.add("profile", body.deepCopy());
            return ClassroomServer.Reply.ok(Academics.status(true));
        }
        if ("POST".equals(a.call.method)) {
            JsonObject body = a.call.jsonObject();
            JsonObject user = new JsonObject();
            user.addProperty("type", "FTL");
            user.addProperty("firstName", Store.s(body, "firstName"));
            user.addProperty("lastName", Store.s(body, "lastName"));
            user.addProperty("email", Store.s(body, "emailId"));
            user.addProperty("phone", Store.s(body, "mobile"));
            user.addProperty("campusId", Store.s(body, "campusId").isEmpty() ? "1" : Store.s(body, "campusId"));
            a.store.insert("users", user);
            user.addProperty("refId", Store.s(user, "id"));
            return ClassroomServer.Reply.ok(Academics.status(true));
        }
        return ClassroomServer.Reply.ok(list);
    }

    static String specializationText(Store store, String facultyId) {
        StringBuilder text = new StringBuilder();
        for (JsonObject doc : store.where("specializations", "facultyId", facultyId)) {
            String name = firstText(doc, "nameOfComittee", "name", "specialization", "specializationName", "areaOfSpecialization");
            if (name.isEmpty()) continue;
            if (text.length() > 0) text.append(", ");
            text.append(name);
        }
        return text.toString();
    }

    /** Course/GetByCampusId/{campus} and Course/{id}. */
    static ClassroomServer.Reply courses(Academics a, String action) {
        if (!action.equalsIgnoreCase("GetByCampusId")) return master(a.call, a.store, "courses", action);
        JsonArray list = new JsonArray();
        for (JsonObject course : a.store.all("courses")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.i(course, "id"));
            row.addProperty("course_Name", Store.s(course, "name"));
            row.addProperty("description", Store.s(course, "name"));
            row.addProperty("code", Store.s(course, "code").isEmpty() ? Store.s(course, "name") : Store.s(course, "code"));
            row.addProperty("del_Status", "N");
            row.addProperty("app_Status", "APP");
            // The course master reads a course by these names, and its add/update form posts them.
            row.addProperty("courseId", Store.i(course, "id"));
            row.addProperty("courseName", firstText(course, "courseName", "name"));
            row.addProperty("courseCode", firstText(course, "courseCode", "code"));
            row.addProperty("fullName", firstText(course, "courseFullName", "fullName", "name"));
            row.addProperty("courseCategoryId", Store.i(course, "courseCategoryId"));
            row.addProperty("category", firstText(course, "courseCategoryName", "category"));
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    // ---- faculty profile

    static String firstText(JsonObject doc, String... keys) {
        for (String key : keys) {
            if (!Store.s(doc, key).isEmpty()) return Store.s(doc, key);
        }
        return "";
    }

    /**
     * The record's id as the app sends it back: under its model's id field (idKey) or, when that
     * is unset, under "id".
     */
    static String recordId(JsonObject doc, String idKey) {
        String id = Store.s(doc, idKey);
        return id.isEmpty() || "0".equals(id) ? Store.s(doc, "id") : id;
    }

    /**
     * faculty-profile/{faculty}/facultyview, .../{collection}, .../{collection}/{id},
     * .../{collection}/Swap..., .../publications/{date}/{id}, faculty-profile/education (the
     * faculty in the body): GET lists the faculty's records, POST adds (one or an array), PUT
     * replaces, DELETE removes (answering 1), Swap stores the new order.
     */
    static ClassroomServer.Reply profile(ClassroomServer.Call call, Store store) {
        int at = call.indexOf("faculty-profile");
        List<String> rest = call.segments.subList(at + 1, call.segments.size());
        if (rest.isEmpty()) return null;
        if (rest.get(0).equalsIgnoreCase("education")) rest = call.segments.subList(at, call.segments.size());
        String facultyId = rest.get(0);
        JsonObject faculty = store.user(facultyId);
        if (rest.size() == 1) return null;
        String collection = rest.get(1).toLowerCase(Locale.US);
        if ("facultyview".equals(collection)) return facultyView(store, faculty);
        String table = null;
        String idKey = "id";
        for (String[] c : COLLECTIONS) {
            if (c[0].equals(collection)) {
                table = c[1];
                idKey = c[2];
            }
        }
        if (table == null) return null;
        String owner = faculty == null ? facultyId : Store.s(faculty, "id");
        String tail = rest.size() > 2 ? rest.get(rest.size() - 1) : "";
        if (rest.size() > 2 && rest.get(2).toLowerCase(Locale.US).startsWith("swap")) {
            return swap(call, store, table, idKey, owner);
        }
        switch (call.method) {
            case "POST":
            case "PUT": {
                List<JsonObject> rows = new ArrayList<>();
                MobileService.flatten(call.json(), rows);
                String listed = owner;
                for (JsonObject in : rows) {
                    JsonObject doc = in.deepCopy();
                    // faculty-profile/education names the faculty in each record
                    String rowOwner = owner;
                    if (faculty == null && store.user(Store.s(in, "facultyId")) != null) {
                        rowOwner = Store.s(store.user(Store.s(in, "facultyId")), "id");
                    }
                    listed = rowOwner;
                    if ("PUT".equals(call.method) || !tail.isEmpty()) {
                        String id = tail.isEmpty() ? recordId(doc, idKey) : tail;
                        for (JsonObject old : store.where(table, "facultyId", rowOwner)) {
                            if (Store.s(old, "id").equals(id)) {
                                store.delete(table, id);
                                doc.addProperty("id", id);
                                if (!doc.has("order")) doc.add("order", old.get("order"));
                            }
                        }
                    }
                    if (!"PUT".equals(call.method) && tail.isEmpty()) doc.remove("id");
                    doc.addProperty("facultyId", rowOwner);
                    if (!doc.has("order")) doc.addProperty("order", String.valueOf(store.where(table, "facultyId", rowOwner).size() + 1));
                    store.insert(table, doc);
                }
                return ClassroomServer.Reply.ok(list(store, table, idKey, listed));
            }
            case "DELETE": {
                boolean removed = false;
                for (JsonObject doc : store.where(table, "facultyId", owner)) {
                    if (Store.s(doc, "id").equals(tail)) removed |= store.delete(table, tail);
                }
                if (!removed) return ClassroomServer.Reply.error(404, "Record not found.");
                // the profile tabs count a delete as done when the answer is 1
                return ClassroomServer.Reply.ok(new JsonPrimitive(1));
            }
            default:
                return ClassroomServer.Reply.ok(list(store, table, idKey, owner));
        }
    }

    /** The faculty's records in their order, each shaped as the app's model reads it. */
    static JsonArray list(Store store, String table, String idKey, String facultyId) {
        List<JsonObject> docs = store.where(table, "facultyId", facultyId);
        docs.sort((x, y) -> Store.i(x, "order") - Store.i(y, "order"));
        JsonArray list = new JsonArray();
        for (JsonObject doc : docs) list.add(shape(store, table, idKey, doc));
        return list;
    }

    /**
     * A stored record under the names its model reads: the record's id in the model's id field,
     * the faculty in its owner field, dates as yyyy-MM-dd'T'HH:mm:ss, and the experience in
     * "years.months" form computed from the dates. Teaching experience (model.Course3): title
     * college, capacity college type id, term its name, year designation id, code its name,
     * room/teacher from/to date, rating the experience, credits the faculty. Corporate experience:
     * companyName, designationId/designation, startDate/endDate, experience, facultyID.
     */
    static JsonObject shape(Store store, String table, String idKey, JsonObject doc) {
        JsonObject row = doc.deepCopy();
        row.addProperty(idKey, Store.i(doc, "id"));
        int facultyId = Store.i(doc, "facultyId");
        switch (table) {
            case "teachingExperience": {
                row.addProperty("credits", facultyId);
                row.addProperty("room", appDate(Store.s(doc, "room")));
                row.addProperty("teacher", appDate(Store.s(doc, "teacher")));
                row.addProperty("rating", Double.parseDouble(experience(Store.s(doc, "room"), Store.s(doc, "teacher"))));
                if (Store.s(doc, "term").isEmpty()) {
                    row.addProperty("term", Store.s(store.byId("collegeTypes", Store.s(doc, "capacity")), "name"));
                }
                if (Store.s(doc, "code").isEmpty()) {
                    row.addProperty("code", Store.s(store.byId("designations", Store.s(doc, "year")), "name"));
                }
                break;
            }
            case "corporateExperience": {
                row.addProperty("facultyID", facultyId);
                row.addProperty("startDate", appDate(Store.s(doc, "startDate")));
                row.addProperty("endDate", appDate(Store.s(doc, "endDate")));
                row.addProperty("experience", experience(Store.s(doc, "startDate"), Store.s(doc, "endDate")));
                if (Store.s(doc, "designation").isEmpty()) {
                    row.addProperty("designation", Store.s(store.byId("designations", Store.s(doc, "designationId")), "name"));
                }
                break;
            }
            case "publications":
            case "specializations": {
                if (Store.i(doc, "userId") == 0) row.addProperty("userId", facultyId);
                if ("publications".equals(table) && Store.s(doc, "publicationRefId").isEmpty()) {
                    row.addProperty("publicationRefId", Store.s(doc, "id"));
                }
                break;
            }
            default:
                break;
        }
        return row;
    }

    /** A date as the app sends it (MM-dd-yyyy from its forms, or yyyy-MM-dd...), or null. */
    static LocalDate parseDate(String text) {
        if (text.length() < 10) return null;
        String date = text.substring(0, 10);
        for (String pattern : new String[]{"yyyy-MM-dd", "MM-dd-yyyy"}) {
            try {
                return LocalDate.parse(date, DateTimeFormatter.ofPattern(pattern, Locale.US));
            } catch (DateTimeParseException ignored) {
            }
        }
        return null;
    }

    /** The date in the app's list form yyyy-MM-dd'T'HH:mm:ss; an unreadable one as it is. */
    static String appDate(String text) {
        LocalDate date = parseDate(text);
        return date == null ? text : date + "T00:00:00";
    }

    /** Whole years and months from the first day to the last (today when open), as "years.months". */
    static String experience(String from, String to) {
        LocalDate start = parseDate(from);
        LocalDate end = to.trim().isEmpty() ? LocalDate.now() : parseDate(to);
        if (start == null || end == null || end.isBefore(start)) return "0.0";
        Period period = Period.between(start, end.plusDays(1));
        return period.getYears() + "." + period.getMonths();
    }

    /** Swap...: the body lists the records in their new order. */
    static ClassroomServer.Reply swap(ClassroomServer.Call call, Store store, String table, String idKey, String facultyId) {
        List<JsonObject> rows = new ArrayList<>();
        MobileService.flatten(call.json(), rows);
        int order = 1;
        for (JsonObject in : rows) {
            for (JsonObject doc : store.where(table, "facultyId", facultyId)) {
                if (Store.s(doc, "id").equals(recordId(in, idKey))) {
                    doc.addProperty("order", String.valueOf(order));
                }
            }
            order++;
        }
        return ClassroomServer.Reply.ok(list(store, table, idKey, facultyId));
    }

    /** faculty-profile/{faculty}/facultyview: the personal details. */
    static ClassroomServer.Reply facultyView(Store store, JsonObject faculty) {
        if (faculty == null) return ClassroomServer.Reply.error(404, "Faculty not found.");
        JsonObject designation = store.byId("designations", Store.s(faculty, "designationId"));
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.i(faculty, "id"));
        row.addProperty("title", Store.s(faculty, "title").isEmpty() ? "Prof." : Store.s(faculty, "title"));
        row.addProperty("firstName", Store.s(faculty, "firstName"));
        row.addProperty("lastName", Store.s(faculty, "lastName"));
        row.addProperty("designation", Store.s(designation, "name"));
        row.addProperty("department", Store.s(faculty, "department"));
        row.addProperty("bloodGroup", Store.s(faculty, "bloodGroup"));
        row.addProperty("emailId", Store.s(faculty, "email"));
        row.addProperty("mobile", Store.s(faculty, "phone"));
        row.addProperty("profileImage", Store.s(faculty, "pic"));
        row.addProperty("specializations", specializationText(store, Store.s(faculty, "id")));
        if (faculty.has("profile") && faculty.get("profile").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : faculty.getAsJsonObject("profile").entrySet()) {
                if (!row.has(entry.getKey())) row.add(entry.getKey(), entry.getValue());
            }
        }
        return ClassroomServer.Reply.ok(row);
    }
}
