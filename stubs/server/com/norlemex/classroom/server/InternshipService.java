/*
 * The handler takes the action two path segments after "api", matching it without regard to case,
 * and returns null for any action it does not know. Each request is wrapped in an Academics object
 * built from the store, the call and the action, and every handler reads and writes the store's
 * tables through it. internRow joins an internship record with its student, both mentors and the
 * student's batch, so the intern lists and the review history share one row shape. Each row
 * carries weekly entries counted from the start date up to today or the end date, whichever comes
 * first. Posting a review first removes any earlier review for the same project, week and mentor
 * side, then stores the new one and notifies the student. Log books and objectives are stored as
 * copies without their incoming id, so the store assigns new ids.
 */
package com.norlemex.classroom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in for the app's server: the internship service (portal.example
 * /Internship/Prod/api): interns by mentor, weekly reviews by the internal and external mentors,
 * log books, objectives and tasks.
 */
class InternshipService {

    /** The parameters an external mentor rates each week, in the order the app numbers them (1-5). */
    static final String[] PARAMETERS = {"Confidence", "Presentation", "PPTQuality", "TimeManagement", "DomainKnowledge"};

    static ClassroomServer.Reply handle(ClassroomServer.Call call, Store store) {
        int api = call.indexOf("api");
        if (api < 0 || api + 2 >= call.segments.size()) return null;
        String action = call.segments.get(api + 2);
        Academics a = new Academics(store, call, action);
        switch (action.toLowerCase(Locale.US)) {
            case "getprojectdetailsbyexternal": return interns(a, "externalMentorId");
            case "getprojectdetailsbyinternal": return interns(a, "internalMentorId");
            case "getprojectdetailsbystudent": return interns(a, "studentId");
            case "externalpostweeklyreview": return postReview(a, "EXT");
            case "internalpostweeklyreview": return postReview(a, "INT");
            case "getexternalviewhistory": return reviews(a);
            case "updatementorcomment": return updateComment(a);
            case "publishweeklylogbook": return saveDocument(a, "logBooks");
            case "putinternshipobjectandtask": return saveDocument(a, "internshipTasks");
            case "getprojectobjectivesbystudent": return tasks(a);
            default: return null;
        }
    }

    static JsonObject internRow(Academics a, JsonObject internship) {
        JsonObject student = a.store.user(Store.s(internship, "studentId"));
        JsonObject internal = a.store.user(Store.s(internship, "internalMentorId"));
        JsonObject external = a.store.user(Store.s(internship, "externalMentorId"));
        JsonObject batch = a.store.byId("batches", Store.s(student, "batchId"));
        JsonObject row = new JsonObject();
        row.addProperty("batchId", Store.i(batch, "id"));
        row.addProperty("batchName", Store.s(batch, "name"));
        row.addProperty("semesterId", Store.i(internship, "semesterId"));
        row.addProperty("sectionId", Store.i(student, "sectionId"));
        row.addProperty("studentName", a.fullName(student));
        row.addProperty("studentId", Store.i(student, "id"));
        row.addProperty("rollNo", Store.s(student, "rollNo"));
        row.addProperty("studentImageURL", Store.s(student, "pic"));
        row.addProperty("projectId", Store.s(internship, "id"));
        row.addProperty("projectName", Store.s(internship, "title"));
        row.addProperty("projectObjectives", Store.s(internship, "objectives").isEmpty() ? Store.s(internship, "title") : Store.s(internship, "objectives"));
        row.addProperty("projectStartDate", Academics.format(Store.s(internship, "startDate"), Academics.ISO_DATE_TIME));
        row.addProperty("projectEndDate", Academics.format(Store.s(internship, "endDate"), Academics.ISO_DATE_TIME));
        row.addProperty("companyName", Store.s(internship, "company"));
        mentor(row, "internalMentor", internal);
        mentor(row, "externalMentor", external);
        row.addProperty("weeksReviewed", a.store.where("weeklyReviews", "internshipId", Store.s(internship, "id")).size());
        row.add("weeklyReviews", weeks(a, internship, internal, external));
        return row;
    }

    /**
     * The project's weeks from its start to today (model.WeeklyReview): each week's dates, the
     * mentors' remarks stored for it, and the external mentor's rating of each parameter (0 unrated).
     */
    static JsonArray weeks(Academics a, JsonObject internship, JsonObject internal, JsonObject external) {
        JsonArray weeks = new JsonArray();
        LocalDate start = LocalDate.parse(Store.s(internship, "startDate").substring(0, 10));
        LocalDate end = LocalDate.parse(Store.s(internship, "endDate").substring(0, 10));
        for (int week = 1; !start.plusWeeks(week - 1).isAfter(LocalDate.now()) && !start.plusWeeks(week - 1).isAfter(end); week++) {
            LocalDate from = start.plusWeeks(week - 1);
            JsonObject row = new JsonObject();
            row.addProperty("reviewId", week);
            row.addProperty("weekIndex", week);
            row.addProperty("weekCount", week);
            row.addProperty("year", from.getYear());
            row.addProperty("weekStartDate", from.toString());
            row.addProperty("weekEndDate", from.plusDays(6).toString());
            row.addProperty("externalMentorName", a.fullName(external));
            row.addProperty("internalMentorName", a.fullName(internal));
            for (String key : new String[]{"externalMentorPic", "externalMentorReview", "externalMentorReviewDateTime", "internalMentorPic",
                    "internalMentorReview", "internalMentorReviewDateTime", "weeklyPerformance", "percentRemarks"}) {
                row.addProperty(key, "");
            }
            JsonObject rated = null;
            for (JsonObject review : a.store.where("weeklyReviews", "internshipId", Store.s(internship, "id"))) {
                if (!Store.s(review, "week").equals(String.valueOf(week))) continue;
                String side = "EXT".equals(Store.s(review, "by")) ? "externalMentor" : "internalMentor";
                row.addProperty(side + "Review", Store.s(review, "comment"));
                row.addProperty(side + "ReviewDateTime", Store.s(review, "date"));
                if ("EXT".equals(Store.s(review, "by"))) rated = review;
            }
            JsonArray scores = new JsonArray();
            int total = 0;
            for (int p = 0; p < PARAMETERS.length; p++) {
                int value = Store.i(rated, PARAMETERS[p]);
                total += value;
                JsonObject score = new JsonObject();
                score.addProperty("position", p + 1);
                score.addProperty("label", PARAMETERS[p]);
                score.addProperty("total", 5);
                score.addProperty("overallScore", String.valueOf(value));
                score.addProperty("grade", value);
                scores.add(score);
            }
            if (rated != null) {
                // the parameters' mean, or the review's overall rating when it rated none
                row.addProperty("weeklyPerformance", total > 0 ? String.format(Locale.US, "%.1f", total / (double) PARAMETERS.length) : Store.s(rated, "rating"));
            }
            row.add("scores", scores);
            weeks.add(row);
        }
        return weeks;
    }

    static void mentor(JsonObject row, String prefix, JsonObject user) {
        row.addProperty(prefix + "Name", (Store.s(user, "firstName") + " " + Store.s(user, "lastName")).trim());
        row.addProperty(prefix + "Id", Store.i(user, "id"));
        row.addProperty(prefix + "Email", Store.s(user, "email"));
        row.addProperty(prefix + "Image", Store.s(user, "pic"));
        row.addProperty(prefix + "Phone", Store.s(user, "phone"));
        row.addProperty(prefix + "Designation", Store.s(user, "company").isEmpty() ? "Faculty" : Store.s(user, "company"));
    }

    /** GetProjectDetailsBy.../{campus}/{mentor}: the mentor's (or student's) interns. */
    static ClassroomServer.Reply interns(Academics a, String field) {
        JsonObject user = null;
        for (String arg : a.args) {
            JsonObject candidate = a.store.user(arg);
            if (candidate != null && a.store.byId("campuses", arg) == null) user = candidate;
        }
        JsonArray list = new JsonArray();
        for (JsonObject internship : a.store.all("internships")) {
            if (user != null && !Store.s(internship, field).equals(Store.s(user, "id"))) continue;
            list.add(internRow(a, internship));
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** POST ...PostWeeklyReview {projectId, weekNo, externalMentorReview, ...}: one review per project, week and mentor side. */
    static ClassroomServer.Reply postReview(Academics a, String by) {
        JsonObject body = a.call.jsonObject();
        JsonObject internship = a.store.byId("internships", Store.s(body, "projectId"));
        String text = "EXT".equals(by) ? Store.s(body, "externalMentorReview") : Store.s(body, "internalMentorReview");
        JsonObject reply = new JsonObject();
        if (internship == null || Store.s(body, "weekNo").isEmpty()) {
            reply.addProperty("value", "false");
            return ClassroomServer.Reply.ok(reply);
        }
        for (JsonObject old : a.store.where("weeklyReviews", "internshipId", Store.s(internship, "id"))) {
            if (Store.s(old, "week").equals(Store.s(body, "weekNo")) && Store.s(old, "by").equals(by)) {
                a.store.delete("weeklyReviews", Store.s(old, "id"));
            }
        }
        JsonObject review = new JsonObject();
        review.addProperty("internshipId", Store.s(internship, "id"));
        review.addProperty("week", Store.s(body, "weekNo"));
        review.addProperty("weekStartDate", Store.s(body, "weekStartDate"));
        review.addProperty("weekEndDate", Store.s(body, "weekEndDate"));
        review.addProperty("by", by);
        review.addProperty("rating", MobileService.first(body, "rating", "externalMentorRating", "internalMentorRating"));
        review.addProperty("comment", text);
        review.addProperty("date", LocalDate.now().toString());
        for (String parameter : PARAMETERS) {
            if (body.has(parameter)) review.addProperty(parameter, Store.s(body, parameter));
        }
        a.store.insert("weeklyReviews", review);
        MobileService.notify(a.store, Store.s(internship, "studentId"),
                Store.s(internship, "EXT".equals(by) ? "externalMentorId" : "internalMentorId"),
                "Your mentor reviewed week " + Store.s(body, "weekNo") + " of your internship.", "INT", Store.s(internship, "id"));
        reply.addProperty("value", "true");
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetExternalViewHistory: the reviews of the interns of a batch. */
    static ClassroomServer.Reply reviews(Academics a) {
        JsonArray list = new JsonArray();
        for (JsonObject review : a.store.all("weeklyReviews")) {
            JsonObject internship = a.store.byId("internships", Store.s(review, "internshipId"));
            JsonObject row = internRow(a, internship);
            row.addProperty("weekNo", Store.s(review, "week"));
            row.addProperty("reviewBy", Store.s(review, "by"));
            row.addProperty("review", Store.s(review, "comment"));
            row.addProperty("rating", Store.s(review, "rating"));
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    static ClassroomServer.Reply updateComment(Academics a) {
        JsonObject body = a.call.jsonObject();
        JsonObject review = a.store.byId("weeklyReviews", Store.s(body, "id"));
        JsonObject reply = new JsonObject();
        if (review == null) {
            reply.addProperty("value", "false");
            return ClassroomServer.Reply.ok(reply);
        }
        review.addProperty("comment", a.arg(0).isEmpty() ? Store.s(body, "comment") : a.arg(0));
        reply.addProperty("value", "true");
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply saveDocument(Academics a, String table) {
        List<JsonObject> rows = new ArrayList<>();
        MobileService.flatten(a.call.json(), rows);
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            copy.remove("id");
            a.store.insert(table, copy);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("value", rows.isEmpty() ? "false" : "true");
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply tasks(Academics a) {
        JsonArray list = new JsonArray();
        JsonObject student = a.user("STF");
        for (JsonObject task : a.store.all("internshipTasks")) {
            // a day's entries when the request names the day (the log book)
            if (a.args.size() > 3 && !Store.s(task, "date").isEmpty() && !a.args.contains(Store.s(task, "date"))) continue;
            if (student == null || Store.s(task, "studentId").equals(Store.s(student, "id"))
                    || Store.s(task, "studentId").equals(Store.s(student, "refId"))) {
                list.add(task);
            }
        }
        return ClassroomServer.Reply.ok(list);
    }
}
