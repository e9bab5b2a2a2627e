package com.norlemex.classroom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

    /** Profile collections under faculty-profile/{faculty}/..., and the tables that keep them. */
    static final String[][] COLLECTIONS = {
            {"education", "education"},
            {"teachingexperience", "teachingExperience"},
            {"corporateexperience", "corporateExperience"},
            {"publications", "publications"},
            {"specializations", "specializations"}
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
            case "subcourse": return master(call, store, "subCourses", action);
            case "classroom": return master(call, store, "classrooms", action);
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
     * an array, each answered with the stored records.
     */
    static ClassroomServer.Reply master(ClassroomServer.Call call, Store store, String table, String action) {
        if ("POST".equals(call.method) || "PUT".equals(call.method)) {
            List<JsonObject> rows = new ArrayList<>();
            MobileService.flatten(call.json(), rows);
            JsonArray saved = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject copy = row.deepCopy();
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
            list.add(copy);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** Batch/GetByCampusId/{campus}: [{code, name}] plus the ids. */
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
            String name = firstText(doc, "name", "specialization", "specializationName", "areaOfSpecialization");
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

    /** Does any id-like field of the record (not the faculty's, campus's or user's) equal id? */
    static boolean hasId(JsonObject doc, String id) {
        for (Map.Entry<String, JsonElement> entry : doc.entrySet()) {
            String key = entry.getKey().toLowerCase(Locale.US);
            if (!key.endsWith("id") || key.contains("faculty") || key.contains("campus") || key.contains("user")) continue;
            if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsString().equals(id)) return true;
        }
        return false;
    }

    /**
     * faculty-profile/{faculty}/facultyview, .../{collection}, .../{collection}/{id},
     * .../{collection}/Swap..., .../publications/{date}/{id}: GET lists the faculty's records, POST
     * adds (one or an array), PUT replaces, DELETE removes, Swap stores the new order.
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
        for (String[] c : COLLECTIONS) {
            if (c[0].equals(collection)) table = c[1];
        }
        if (table == null) return null;
        String owner = faculty == null ? facultyId : Store.s(faculty, "id");
        String tail = rest.size() > 2 ? rest.get(rest.size() - 1) : "";
        if (rest.size() > 2 && rest.get(2).toLowerCase(Locale.US).startsWith("swap")) {
            return swap(call, store, table, owner);
        }
        switch (call.method) {
            case "POST":
            case "PUT": {
                List<JsonObject> rows = new ArrayList<>();
                MobileService.flatten(call.json(), rows);
                for (JsonObject in : rows) {
                    JsonObject doc = in.deepCopy();
                    if ("PUT".equals(call.method) || !tail.isEmpty()) {
                        for (JsonObject old : store.where(table, "facultyId", owner)) {
                            if ((!tail.isEmpty() && hasId(old, tail)) || (tail.isEmpty() && Store.s(old, "id").equals(Store.s(doc, "id")))) {
                                store.delete(table, Store.s(old, "id"));
                                doc.addProperty("id", Store.s(old, "id"));
                            }
                        }
                    }
                    if (!"PUT".equals(call.method) && tail.isEmpty()) doc.remove("id");
                    doc.addProperty("facultyId", owner);
                    if (!doc.has("order")) doc.addProperty("order", String.valueOf(store.where(table, "facultyId", owner).size() + 1));
                    store.insert(table, doc);
                }
                return ClassroomServer.Reply.ok(list(store, table, owner));
            }
            case "DELETE": {
                boolean removed = false;
                for (JsonObject doc : store.where(table, "facultyId", owner)) {
                    if (hasId(doc, tail)) removed |= store.delete(table, Store.s(doc, "id"));
                }
                if (!removed) return ClassroomServer.Reply.error(404, "Record not found.");
                return ClassroomServer.Reply.ok(list(store, table, owner));
            }
            default:
                return ClassroomServer.Reply.ok(list(store, table, owner));
        }
    }

    static JsonArray list(Store store, String table, String facultyId) {
        List<JsonObject> docs = store.where(table, "facultyId", facultyId);
        docs.sort((x, y) -> Store.i(x, "order") - Store.i(y, "order"));
        JsonArray list = new JsonArray();
        for (JsonObject doc : docs) list.add(doc);
        return list;
    }

    /** Swap...: the body lists the records in their new order. */
    static ClassroomServer.Reply swap(ClassroomServer.Call call, Store store, String table, String facultyId) {
        List<JsonObject> rows = new ArrayList<>();
        MobileService.flatten(call.json(), rows);
        int order = 1;
        for (JsonObject in : rows) {
            for (JsonObject doc : store.where(table, "facultyId", facultyId)) {
                if (Store.s(doc, "id").equals(Store.s(in, "id")) || in.equals(withoutServerFields(doc))) {
                    doc.addProperty("order", String.valueOf(order));
                }
            }
            order++;
        }
        return ClassroomServer.Reply.ok(list(store, table, facultyId));
    }

    static JsonObject withoutServerFields(JsonObject doc) {
        JsonObject copy = doc.deepCopy();
        copy.remove("order");
        copy.remove("facultyId");
        return copy;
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
