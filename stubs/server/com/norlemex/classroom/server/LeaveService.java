package com.norlemex.classroom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's server: the leave service (portal.example /leave/Prod/api):
 * leave types and approvers, applying and editing a leave, a student's history and summary,
 * pending leaves and approvals for faculty, poke and withdraw. A leave's status is P (pending),
 * A (approved), R (rejected) or W (withdrawn).
 */
class LeaveService {

    /**
     * The route key is the two segments after "api", controller then action, lower-cased, so
     * .../api/Leave/GetHistory gives leave/gethistory. Academics is given the action's name, or
     * the controller's when no action follows.
     */
    static ClassroomServer.Reply handle(ClassroomServer.Call call, Store store) {
        int api = call.indexOf("api");
        // Answers null, not an error reply, when "api" is absent or no controller follows it; the
        // default case does the same for a pair not listed.
        if (api < 0 || api + 2 > call.segments.size()) return null;
        String controller = call.segments.get(api + 1);
        String action = api + 2 < call.segments.size() ? call.segments.get(api + 2) : "";
        Academics a = new Academics(store, call, action.isEmpty() ? controller : action);
        switch ((controller + "/" + action).toLowerCase(Locale.US)) {
            case "leavetype/getleavetype": return leaveTypes(a);
            case "leavedefinedetails/getapprovallist": return approvers(a);
            case "leave/getleaves": return summary(a);
            case "leave/gethistory": return history(a);
            case "leave/getalldetails":
            case "leave/getallleavedetails": return history(a);
            case "leave/getstudentdetailsleaves": return byStatus(a);
            case "leave/getdetailsbyid": return details(a);
            case "leave/getleavefiledetailsbyid": return file(a);
            case "leave/putforpoke": return poke(a);
            case "leave/putwithdraw": return withdraw(a);
            case "leave/searchleavemagmt": return pending(a);
            case "leave/searchleavenew": return facultyHistory(a);
            // One path serves both the form's read (GET) and its submit (any other method).
            case "leave/editleave": return "GET".equals(call.method) ? editForm(a) : save(a);
            case "leaveapproval/getapproval": return approvals(a);
            case "leaveapproval/updateapproval": return decide(a);
            default: return null;
        }
    }

    /**
     * Lists every leave type in store order; leave_Type_Id is sent as a number while max_Days
     * stays a string.
     */
    static ClassroomServer.Reply leaveTypes(Academics a) {
        JsonArray list = new JsonArray();
        for (JsonObject type : a.store.all("leaveTypes")) {
            JsonObject row = new JsonObject();
            row.addProperty("leave_Type_Id", Store.i(type, "id"));
            row.addProperty("leave_Type", Store.s(type, "name"));
            row.addProperty("max_Days", Store.s(type, "maxDays"));
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /**
     * Shared by approvers and approvalRows; the caller decides whether this row is the priority
     * one ("Y") or not ("N").
     */
    static JsonObject approverRow(Academics a, JsonObject faculty, String priority) {
        JsonObject row = new JsonObject();
        row.addProperty("faculty_Id", Store.s(faculty, "id"));
        row.addProperty("facultyFirstname", Store.s(faculty, "firstName"));
        row.addProperty("facultyLastname", Store.s(faculty, "lastName"));
        row.addProperty("facultyImageUrl", Store.s(faculty, "pic"));
        row.addProperty("isPriorityApproval", priority);
        return row;
    }

    /** The approvers: the leave types' approvers (level 1 first). */
    static List<JsonObject> approverUsers(Store store, String leaveTypeId) {
        // Users come back in the order their approver rows first appear.
        List<JsonObject> users = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject approver : store.all("leaveApprovers")) {
            // A null type id takes the approvers of every type, which approvers() uses; otherwise
            // only rows whose leaveTypeId matches.
            if (leaveTypeId != null && !Store.s(approver, "leaveTypeId").equals(leaveTypeId)) continue;
            // The set drops an approver listed twice, for example under two types when no type is
            // given. The first user is the one that approvers and approvalRows mark as priority.
            if (seen.add(Store.s(approver, "approverId"))) users.add(store.user(Store.s(approver, "approverId")));
        }
        return users;
    }

    static ClassroomServer.Reply approvers(Academics a) {
        JsonArray list = new JsonArray();
        // Only the first approver in order is marked "Y".
        boolean first = true;
        for (JsonObject faculty : approverUsers(a.store, null)) {
            list.add(approverRow(a, faculty, first ? "Y" : "N"));
            first = false;
        }
        return ClassroomServer.Reply.ok(list);
    }

    // ---- rows

    static double days(JsonObject leave) {
        // A leave with a days array sums its rows. Each row counts to minus from plus one, halved
        // when leave_Day contains half or equals 0.5, pre or post. A row covering three days and
        // marked half day adds 1.5.
        if (leave.has("days") && leave.get("days").isJsonArray()) {
            double total = 0;
            for (JsonElement day : leave.getAsJsonArray("days")) {
                JsonObject d = day.getAsJsonObject();
                LocalDate from = Academics.parseDate(Store.s(d, "leave_From"));
                LocalDate to = Academics.parseDate(Store.s(d, "leave_To"));
                // A row whose date does not parse adds nothing rather than failing the whole
                // count.
                if (from == null || to == null) continue;
                double n = ChronoUnit.DAYS.between(from, to) + 1;
                String type = Store.s(d, "leave_Day").toLowerCase(Locale.US);
                if (type.contains("half") || "0.5".equals(type) || "pre".equals(type) || "post".equals(type)) n = n / 2;
                total += n;
            }
            return total;
        }
        // Without day rows the inclusive fromDate to toDate span is used, and 0 when either date
        // is missing or does not parse.
        LocalDate from = Academics.parseDate(Store.s(leave, "fromDate"));
        LocalDate to = Academics.parseDate(Store.s(leave, "toDate"));
        return from == null || to == null ? 0 : ChronoUnit.DAYS.between(from, to) + 1;
    }

    /**
     * Stored day rows are returned as they are; a leave without them gets a single Full Day row
     * built from its overall dates.
     */
    static JsonArray dayRows(JsonObject leave) {
        if (leave.has("days") && leave.get("days").isJsonArray()) return leave.getAsJsonArray("days");
        JsonArray list = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("leave_From", Academics.format(Store.s(leave, "fromDate"), Academics.ISO_DATE_TIME));
        row.addProperty("leave_To", Academics.format(Store.s(leave, "toDate"), Academics.ISO_DATE_TIME));
        row.addProperty("leave_Day", "Full Day");
        list.add(row);
        return list;
    }

    /** A leave in the field names the leave screens read. */
    static JsonObject leaveRow(Academics a, JsonObject leave) {
        // The semester is the current one for the student's batch, looked up now, not one stored
        // on the leave.
        JsonObject student = a.store.user(Store.s(leave, "studentId"));
        JsonObject type = a.store.byId("leaveTypes", Store.s(leave, "leaveTypeId"));
        JsonObject section = a.store.byId("sections", Store.s(student, "sectionId"));
        JsonObject batch = a.store.byId("batches", Store.s(student, "batchId"));
        JsonObject semester = MobileService.currentSemester(a.store, Store.s(student, "batchId"));
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.s(leave, "id"));
        row.addProperty("leave_Id", Store.s(leave, "id"));
        row.addProperty("student_Id", Store.s(student, "id"));
        row.addProperty("studentname", a.fullName(student));
        row.addProperty("rollNo", Store.s(student, "rollNo"));
        row.addProperty("studentImageURL", Store.s(student, "pic"));
        // otherType, when set, replaces the type's name both in leavename and in an empty subject.
        String typeName = Store.s(leave, "otherType").isEmpty() ? Store.s(type, "name") : Store.s(leave, "otherType");
        row.addProperty("leavename", typeName);
        row.addProperty("leaveType_id", Store.s(leave, "leaveTypeId"));
        row.addProperty("leave_Type_Id", Store.i(leave, "leaveTypeId"));
        row.addProperty("other_Type", Store.s(leave, "otherType"));
        row.addProperty("subject", Store.s(leave, "subject").isEmpty() ? typeName : Store.s(leave, "subject"));
        row.addProperty("reason", Store.s(leave, "reason"));
        // String.valueOf on a double, so a whole count reads "3.0" and a half day "1.5".
        row.addProperty("no_days", String.valueOf(days(leave)));
        row.addProperty("status", Store.s(leave, "status"));
        row.addProperty("isPoke", Store.i(leave, "pokes") > 0 ? "Y" : "N");
        LocalDate from = Academics.parseDate(Store.s(leave, "fromDate"));
        // Only a pending leave whose start is before today is marked "y"; a decided leave never
        // is.
        row.addProperty("expired", from != null && from.isBefore(LocalDate.now()) && "P".equals(Store.s(leave, "status")) ? "y" : "n");
        String applied = Store.s(leave, "appliedDate");
        // A value longer than 10 characters, one that already has a time, is sent unchanged; a
        // shorter one goes through Academics.format.
        row.addProperty("created_Date", applied.length() > 10 ? applied : Academics.format(applied, Academics.ISO_DATE_TIME));
        // "NA" means no attachment here, the same value save treats as no file.
        row.addProperty("leave_filename", Store.s(leave, "file").isEmpty() ? "NA" : Store.s(leave, "file"));
        row.addProperty("leaveFileString", Store.s(leave, "fileString").isEmpty() ? "NA" : Store.s(leave, "fileString"));
        row.addProperty("sectionId", Store.s(section, "id"));
        row.addProperty("sectionName", Store.s(section, "name"));
        row.addProperty("semesterId", Store.s(semester, "id"));
        row.addProperty("semistername", Store.s(semester, "name"));
        row.addProperty("batchId", Store.s(batch, "id"));
        row.addProperty("batchname", Store.s(batch, "name"));
        // Days from today until the leave starts, floored at 0, so a leave that has already begun
        // shows 0.
        long until = from == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), from));
        row.addProperty("leaveTilldate", String.valueOf(until));
        row.addProperty("comment", Store.s(leave, "comment"));
        row.add("leaveDetails", dayRows(leave));
        row.addProperty("leave_From", Academics.format(Store.s(leave, "fromDate"), Academics.ISO_DATE_TIME));
        row.addProperty("leave_To", Academics.format(Store.s(leave, "toDate"), Academics.ISO_DATE_TIME));
        return row;
    }

    /** The student's leaves whose dates meet the range given by the parameters (all when none). */
    static List<JsonObject> leavesOf(Academics a, JsonObject student) {
        // Filtering applies only when a.dates() yields at least two dates, the first taken as the
        // range start and the second as its end.
        List<LocalDate> dates = a.dates();
        List<JsonObject> rows = new ArrayList<>();
        // With no student, the result is empty, so summary reports zero for every status.
        if (student == null) return rows;
        for (JsonObject leave : a.store.where("leaves", "studentId", Store.s(student, "id"))) {
            if (dates.size() >= 2) {
                LocalDate from = Academics.parseDate(Store.s(leave, "fromDate"));
                LocalDate to = Academics.parseDate(Store.s(leave, "toDate"));
                // A leave is dropped only when it ends before the range or starts after it, so any
                // overlap keeps it. A leave whose dates do not parse is always kept.
                if (from != null && to != null && (to.isBefore(dates.get(0)) || from.isAfter(dates.get(1)))) continue;
            }
            rows.add(leave);
        }
        // Sorted by numeric id, largest first.
        rows.sort((x, y) -> Store.i(y, "id") - Store.i(x, "id"));
        return rows;
    }

    /** Leave/GetLeaves: count and days per status for the student. */
    static ClassroomServer.Reply summary(Academics a) {
        JsonObject student = a.user("STF");
        JsonArray list = new JsonArray();
        // Withdrawn leaves (W) get no row, and the date range from leavesOf limits these counts
        // too.
        for (String status : new String[]{"P", "A", "R"}) {
            int count = 0;
            double days = 0;
            for (JsonObject leave : leavesOf(a, student)) {
                if (!status.equals(Store.s(leave, "status"))) continue;
                count++;
                days += days(leave);
            }
            JsonObject row = new JsonObject();
            row.addProperty("status", status);
            row.addProperty("countOfleave", String.valueOf(count));
            row.addProperty("no_days", String.valueOf(days));
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** Leave/GetHistory: the student's leaves but the withdrawn, each with its approvals and the asking faculty's decision. */
    static ClassroomServer.Reply history(Academics a) {
        JsonObject student = a.user("STF");
        JsonObject faculty = a.user("FTL");
        JsonArray list = new JsonArray();
        for (JsonObject leave : leavesOf(a, student)) {
            // Withdrawn leaves are skipped; every other status is listed.
            if ("W".equals(Store.s(leave, "status"))) continue;
            JsonObject row = leaveRow(a, leave);
            JsonArray approvals = approvalRows(a, leave);
            row.add("approvals", approvals);
            String mine = "NA";
            // myDecision is this faculty's approval status, taken only when approval_id is above
            // 0. approvalRows gives 0 when no decision record matched; the last match wins and
            // "NA" means none.
            for (int i = 0; i < approvals.size(); i++) {
                JsonObject approval = approvals.get(i).getAsJsonObject();
                if (faculty != null && Store.s(approval, "faculty_Id").equals(Store.s(faculty, "id"))
                        && Store.i(approval, "approval_id") > 0) {
                    mine = Store.s(approval, "status");
                }
            }
            row.addProperty("myDecision", mine);
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** Leave/GetstudentdetailsLeaves: [{status, leaveDataEntity: [...]}] for P, A and R. */
    static ClassroomServer.Reply byStatus(Academics a) {
        JsonObject student = a.user("STF");
        JsonArray list = new JsonArray();
        // Three groups always come back in P, A, R order, empty ones included; withdrawn leaves
        // appear in none.
        for (String status : new String[]{"P", "A", "R"}) {
            JsonArray rows = new JsonArray();
            for (JsonObject leave : leavesOf(a, student)) {
                if (status.equals(Store.s(leave, "status"))) rows.add(leaveRow(a, leave));
            }
            JsonObject group = new JsonObject();
            group.addProperty("status", status);
            group.add("leaveDataEntity", rows);
            list.add(group);
        }
        return ClassroomServer.Reply.ok(list);
    }

    static ClassroomServer.Reply details(Academics a) {
        JsonObject leave = a.find("leaves");
        // An unknown leave is a 404 here, unlike poke and withdraw, which answer value false.
        if (leave == null) return ClassroomServer.Reply.error(404, "Leave not found.");
        return ClassroomServer.Reply.ok(leaveRow(a, leave));
    }

    static ClassroomServer.Reply file(Academics a) {
        JsonObject leave = a.find("leaves");
        if (leave == null) return ClassroomServer.Reply.error(404, "Leave not found.");
        JsonObject row = new JsonObject();
        row.addProperty("leave_filename", Store.s(leave, "file").isEmpty() ? "NA" : Store.s(leave, "file"));
        row.addProperty("leaveFileString", Store.s(leave, "fileString").isEmpty() ? "NA" : Store.s(leave, "fileString"));
        row.add("leaveDetails", dayRows(leave));
        return ClassroomServer.Reply.ok(row);
    }

    /**
     * Wraps a boolean as {"value": ...}, the body that poke and withdraw send.
     */
    static JsonObject value(boolean value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("value", value);
        return reply;
    }

    /** Leave/PutForPoke/{id}: reminds the approvers of a pending leave. */
    static ClassroomServer.Reply poke(Academics a) {
        JsonObject leave = a.find("leaves");
        // Only a pending leave can be poked; anything else, or an unknown id, gets a 200 reply
        // with value false.
        if (leave == null || !"P".equals(Store.s(leave, "status"))) return ClassroomServer.Reply.ok(value(false));
        // pokes is stored as a string and each poke adds one; leaveRow shows isPoke "Y" once it is
        // above 0.
        leave.addProperty("pokes", String.valueOf(Store.i(leave, "pokes") + 1));
        JsonObject student = a.store.user(Store.s(leave, "studentId"));
        // Every approver of the leave's type is reminded, not only the priority one.
        for (JsonObject approver : approverUsers(a.store, Store.s(leave, "leaveTypeId"))) {
            MobileService.notify(a.store, Store.s(approver, "id"), Store.s(student, "id"),
                    a.fullName(student) + " is waiting for your approval of a leave.", "LEAVE", Store.s(leave, "id"));
        }
        return ClassroomServer.Reply.ok(value(true));
    }

    static ClassroomServer.Reply withdraw(Academics a) {
        JsonObject leave = a.find("leaves");
        // Withdrawing follows the same rule: only a pending leave, else value false.
        if (leave == null || !"P".equals(Store.s(leave, "status"))) return ClassroomServer.Reply.ok(value(false));
        // The leave stays in the store as W; history, byStatus and summary all skip it.
        leave.addProperty("status", "W");
        return ClassroomServer.Reply.ok(value(true));
    }

    /** Leave/SearchLeaveMagmt/{faculty}/...: the pending leaves the faculty approves. */
    static ClassroomServer.Reply pending(Academics a) {
        JsonObject faculty = a.user("FTL");
        JsonArray list = new JsonArray();
        for (JsonObject leave : a.store.all("leaves")) {
            if (!"P".equals(Store.s(leave, "status"))) continue;
            // With no faculty, every pending leave is listed; otherwise a leave is listed when
            // that faculty approves its type.
            boolean mine = faculty == null;
            for (JsonObject approver : approverUsers(a.store, Store.s(leave, "leaveTypeId"))) {
                if (faculty != null && Store.s(approver, "id").equals(Store.s(faculty, "id"))) mine = true;
            }
            if (mine) list.add(leaveRow(a, leave));
        }
        return ClassroomServer.Reply.ok(list);
    }

    /**
     * Leave/SearchLeaveNew/{batch}/{semester}/{section}/{from}/{to}/{user}/{page}/{size}: the section's students
     * with leaves in the range, a page at a time; id is the student's, leaveTilldate the days of their leaves.
     */
    static ClassroomServer.Reply facultyHistory(Academics a) {
        JsonObject section = a.find("sections");
        JsonObject batch = a.find("batches");
        List<LocalDate> dates = a.dates();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject leave : a.store.all("leaves")) {
            JsonObject student = a.store.user(Store.s(leave, "studentId"));
            // A section or batch that is not found does not filter.
            if (section != null && !Store.s(student, "sectionId").equals(Store.s(section, "id"))) continue;
            if (batch != null && !Store.s(student, "batchId").equals(Store.s(batch, "id"))) continue;
            LocalDate from = Academics.parseDate(Store.s(leave, "fromDate"));
            // Unlike leavesOf, only the start date is tested against the range, so a leave that
            // starts before the range and runs into it is left out.
            if (dates.size() >= 2 && from != null && (from.isBefore(dates.get(0)) || from.isAfter(dates.get(1)))) continue;
            rows.add(leave);
        }
        rows.sort((x, y) -> Store.i(y, "id") - Store.i(x, "id"));
        Map<String, Double> daysByStudent = new LinkedHashMap<>();
        // Because the rows are sorted first, the student with the highest leave id comes first in
        // the map. merge sums each student's days, so 2.0 and 1.5 give 3.5.
        for (JsonObject leave : rows) daysByStudent.merge(Store.s(leave, "studentId"), days(leave), Double::sum);
        List<String> students = new ArrayList<>(daysByStudent.keySet());
        int size = 10;
        int page = 1;
        List<String> args = a.args;
        // Page and size are the last two path arguments. If size does not parse, both stay at 10
        // and 1; if only page fails, size keeps its parsed value.
        if (args.size() >= 2) {
            try {
                size = Integer.parseInt(args.get(args.size() - 1));
                page = Integer.parseInt(args.get(args.size() - 2));
            } catch (NumberFormatException ignored) {
            }
        }
        // A size of 0 or below falls back to 10. Page 0 or below starts at 0, and page 2 with size
        // 10 covers students 10 to 19.
        if (size <= 0) size = 10;
        int start = Math.max(0, (page - 1) * size);
        JsonArray list = new JsonArray();
        for (int i = start; i < students.size() && i < start + size; i++) {
            JsonObject student = a.store.user(students.get(i));
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.s(student, "id"));
            row.addProperty("studentname", a.fullName(student));
            row.addProperty("rollNo", Store.s(student, "rollNo"));
            row.addProperty("studentImageURL", Store.s(student, "pic"));
            row.addProperty("leaveTilldate", String.valueOf(daysByStudent.get(students.get(i))));
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** GET Leave/EditLeave/{id}: the leave as the apply form fills itself. */
    static ClassroomServer.Reply editForm(Academics a) {
        JsonObject leave = a.find("leaves");
        if (leave == null) return ClassroomServer.Reply.error(404, "Leave not found.");
        return ClassroomServer.Reply.ok(leaveRow(a, leave));
    }

    /** POST Leave/EditLeave/{id}: a new leave (leave_Id 0) or a change to a pending one; the approvers are told. */
    static ClassroomServer.Reply save(Academics a) {
        JsonObject body = a.call.jsonObject();
        JsonObject student = a.store.user(MobileService.first(body, "user_Id", "user_ref_id"));
        JsonObject type = a.store.byId("leaveTypes", Store.s(body, "leave_Type_Id"));
        JsonObject reply;
        List<JsonObject> days = new ArrayList<>();
        // The leaveDays value is flattened into a list of day objects; an empty list fails the
        // check below.
        MobileService.flatten(body.get("leaveDays"), days);
        // A failed check still answers 200, with status false and a message, rather than an HTTP
        // error.
        if (student == null || type == null || days.isEmpty()) {
            reply = Academics.status(false);
            reply.addProperty("message", "Leave type, dates and student are required.");
            return ClassroomServer.Reply.ok(reply);
        }
        JsonObject leave = a.store.byId("leaves", Store.s(body, "leave_Id"));
        // A leave_Id that matches no leave, 0 included, creates a pending leave stamped with the
        // current local time. An existing leave may change only while it is still pending.
        boolean created = leave == null;
        if (created) {
            leave = new JsonObject();
            leave.addProperty("studentId", Store.s(student, "id"));
            leave.addProperty("status", "P");
            leave.addProperty("pokes", "0");
            leave.addProperty("appliedDate", LocalDateTime.now().format(Academics.ISO_DATE_TIME));
            a.store.insert("leaves", leave);
        } else if (!"P".equals(Store.s(leave, "status"))) {
            reply = Academics.status(false);
            reply.addProperty("message", "Only a pending leave can be changed.");
            return ClassroomServer.Reply.ok(reply);
        }
        LocalDate first = null;
        LocalDate last = null;
        JsonArray dayRows = new JsonArray();
        for (JsonObject day : days) {
            LocalDate from = Academics.parseDate(Store.s(day, "leave_From"));
            LocalDate to = Academics.parseDate(Store.s(day, "leave_To"));
            // Day rows whose dates do not parse are left out of both the stored days and the span.
            // If none parse, fromDate and toDate are stored empty and days() counts 0.
            if (from == null || to == null) continue;
            // The span runs from the earliest from to the latest to, whatever order the rows
            // arrive in.
            if (first == null || from.isBefore(first)) first = from;
            if (last == null || to.isAfter(last)) last = to;
            dayRows.add(day);
        }
        leave.addProperty("leaveTypeId", Store.s(type, "id"));
        leave.addProperty("otherType", Store.s(body, "other_Type"));
        leave.addProperty("subject", Store.s(body, "subject"));
        leave.addProperty("reason", Store.s(body, "reason"));
        leave.addProperty("fromDate", first == null ? "" : first.toString());
        leave.addProperty("toDate", last == null ? "" : last.toString());
        // The new rows replace any earlier ones, so an edit rewrites the whole schedule.
        leave.add("days", dayRows);
        String fileName = Store.s(body, "leave_filename");
        // An attachment is recorded only for a real file name; an edit without one keeps the
        // earlier file.
        if (!fileName.isEmpty() && !"NA".equals(fileName)) {
            leave.addProperty("file", fileName);
            leave.addProperty("fileString", Store.s(body, "leaveFileString"));
        }
        // The chosen type's approvers are told, with "applied for" on a new leave and "changed" on
        // an edit.
        for (JsonObject approver : approverUsers(a.store, Store.s(type, "id"))) {
            MobileService.notify(a.store, Store.s(approver, "id"), Store.s(student, "id"),
                    a.fullName(student) + (created ? " applied for " : " changed ") + Store.s(type, "name") + ".",
                    "LEAVE", Store.s(leave, "id"));
        }
        reply = Academics.status(true);
        reply.addProperty("message", created ? "Leave applied." : "Leave updated.");
        reply.addProperty("lastInsertedId", Store.s(leave, "id"));
        return ClassroomServer.Reply.ok(reply);
    }

    /** LeaveApproval/GetApproval/{leave}: one row per approver with their decision. */
    static ClassroomServer.Reply approvals(Academics a) {
        JsonObject leave = a.find("leaves");
        // An unknown leave gives an empty list, not a 404.
        if (leave == null) return ClassroomServer.Reply.ok(new JsonArray());
        return ClassroomServer.Reply.ok(approvalRows(a, leave));
    }

    static JsonArray approvalRows(Academics a, JsonObject leave) {
        JsonArray list = new JsonArray();
        boolean first = true;
        for (JsonObject approver : approverUsers(a.store, Store.s(leave, "leaveTypeId"))) {
            JsonObject row = approverRow(a, approver, first ? "Y" : "N");
            first = false;
            JsonObject decision = null;
            // If one approver has several records for the leave, the last one wins.
            for (JsonObject d : a.store.where("leaveDecisions", "leaveId", Store.s(leave, "id"))) {
                if (Store.s(d, "approverId").equals(Store.s(approver, "id"))) decision = d;
            }
            // With no record, the approver that decide stored on the leave shows the leave's own
            // status; every other approver without a record shows P.
            boolean seeded = decision == null && Store.s(leave, "approverId").equals(Store.s(approver, "id"));
            // 0 when no record matched, which history reads as no decision.
            row.addProperty("approval_id", decision == null ? 0 : Store.i(decision, "id"));
            row.addProperty("status", decision != null ? Store.s(decision, "status") : seeded ? Store.s(leave, "status") : "P");
            row.addProperty("comment", decision == null ? "NA" : Store.s(decision, "comment"));
            list.add(row);
        }
        return list;
    }

    /** POST LeaveApproval/UpdateApproval {leave_Id, user_Id, status, comment}: records the decision; the student is told. */
    static ClassroomServer.Reply decide(Academics a) {
        JsonObject body = a.call.jsonObject();
        JsonObject leave = a.store.byId("leaves", Store.s(body, "leave_Id"));
        JsonObject faculty = a.store.user(Store.s(body, "user_Id"));
        // The status is trimmed and upper-cased. Anything starting APPROV becomes A and anything
        // starting REJECT becomes R. "a" and "r" pass as they are; any other value fails below.
        String status = Store.s(body, "status").trim().toUpperCase(Locale.US);
        if (status.startsWith("APPROV")) status = "A";
        if (status.startsWith("REJECT")) status = "R";
        // Only a pending leave can be decided, so the first approver's A or R settles it and later
        // decisions answer status false.
        if (leave == null || faculty == null || !("A".equals(status) || "R".equals(status))
                || !"P".equals(Store.s(leave, "status"))) {
            return ClassroomServer.Reply.ok(Academics.status(false));
        }
        JsonObject decision = new JsonObject();
        decision.addProperty("leaveId", Store.s(leave, "id"));
        decision.addProperty("approverId", Store.s(faculty, "id"));
        decision.addProperty("status", status);
        decision.addProperty("comment", Store.s(body, "comment"));
        a.store.insert("leaveDecisions", decision);
        // The decision is copied to the leave as its status, deciding faculty and comment;
        // leaveRow and the seeded case in approvalRows read these.
        leave.addProperty("status", status);
        leave.addProperty("approverId", Store.s(faculty, "id"));
        leave.addProperty("comment", Store.s(body, "comment"));
        JsonObject type = a.store.byId("leaveTypes", Store.s(leave, "leaveTypeId"));
        // Only the student is notified; the leave's other approvers are not told.
        MobileService.notify(a.store, Store.s(leave, "studentId"), Store.s(faculty, "id"),
                "Your " + Store.s(type, "name") + " was " + ("A".equals(status) ? "approved" : "rejected") + ".",
                "LEAVE", Store.s(leave, "id"));
        return ClassroomServer.Reply.ok(Academics.status(true));
    }
}
