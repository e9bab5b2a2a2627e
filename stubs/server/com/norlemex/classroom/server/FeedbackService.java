/*
 * Dispatches on the path segment two places after "api", matched without regard to case. An action
 * it does not know returns null, which the router turns into a 404. Every report is computed on
 * request from the stored parameters, questions and ratings. In the rating data, stored ratings
 * are clamped to the range 0 to 4, and a student's new ratings for a session replace all of that
 * student's earlier ratings for it.
 */
package com.norlemex.classroom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Part of the stand-in for the app's server: the feedback service (survey-api.example/api and
 * api.example/api/FeedbackParameterDetails): feedback parameters and their questions, students'
 * ratings (0 to 4) of a session, and the reports computed from those ratings.
 */
class FeedbackService {

    static ClassroomServer.Reply handle(ClassroomServer.Call call, Store store) {
        int api = call.indexOf("api");
        if (api < 0 || api + 2 >= call.segments.size()) return null;
        String action = call.segments.get(api + 2);
        Academics a = new Academics(store, call, action);
        switch (action.toLowerCase(Locale.US)) {
            case "postinsertparameterdetailsandroid":
            case "insertconfirmedparameterdetailsandroid": return insertParameters(a);
            case "getparameterquestioncount": return parameterCounts(a);
            case "getquestiondetailsbyid": return questions(a);
            case "insertquestiondetailssingleandroid":
            case "insertconfirmedquestiondetailsandroid":
            case "insertquestiondetailssingletopicquestionandroid": return insertQuestions(a);
            case "getratingdata": return ratingData(a);
            case "getquestionsbytopicid":
            case "gettopicquestionsbytopicid": return studentQuestions(a);
            case "insertratingdetailsandroid": return insertRatings(a);
            case "getdatabysessiondatewise": return sessionReport(a);
            case "getremarksbysession": return remarks(a);
            default: return null;
        }
    }

    static JsonObject value(int value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("value", value);
        return reply;
    }

    /** POST one parameter {parameter_Name, isMandatory, campusId} (or an array): value 1 when stored. */
    static ClassroomServer.Reply insertParameters(Academics a) {
        List<JsonObject> rows = new ArrayList<>();
        MobileService.flatten(a.call.json(), rows);
        int stored = 0;
        for (JsonObject in : rows) {
            String name = Store.s(in, "parameter_Name").trim();
            if (name.isEmpty()) continue;
            JsonObject parameter = a.store.byId("feedbackParameters", Store.s(in, "id"));
            if (parameter == null) {
                parameter = new JsonObject();
                a.store.insert("feedbackParameters", parameter);
            }
            parameter.addProperty("name", name);
            parameter.addProperty("campusId", Store.s(in, "campusId"));
            parameter.addProperty("mandatory", Store.s(in, "isMandatory"));
            parameter.addProperty("visibility", Store.s(in, "parameter_Visibility").isEmpty() ? "Y" : Store.s(in, "parameter_Visibility"));
            stored++;
        }
        return ClassroomServer.Reply.ok(value(stored > 0 ? 1 : 0));
    }

    /** GetParameterQuestionCount/{campus}: each parameter with its number of questions. */
    static ClassroomServer.Reply parameterCounts(Academics a) {
        JsonArray list = new JsonArray();
        for (JsonObject parameter : a.store.all("feedbackParameters")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.i(parameter, "id"));
            row.addProperty("parameter_Name", Store.s(parameter, "name"));
            row.addProperty("noofQuestion", String.valueOf(a.store.where("feedbackQuestions", "parameterId", Store.s(parameter, "id")).size()));
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    static JsonObject questionRow(JsonObject question) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.i(question, "id"));
        row.addProperty("parameter_Id", Store.i(question, "parameterId"));
        row.addProperty("question", Store.s(question, "text"));
        row.addProperty("question_Visibility", Store.s(question, "visibility").isEmpty() ? "Y" : Store.s(question, "visibility"));
        row.addProperty("weitage_Percentage", Store.s(question, "weightage").isEmpty() ? "0.0" : Store.s(question, "weightage"));
        return row;
    }

    /** GetQuestionDetailsById/{parameter},{campus}: the parameter's questions. */
    static ClassroomServer.Reply questions(Academics a) {
        String parameterId = a.arg(0);
        JsonArray list = new JsonArray();
        for (JsonObject question : a.store.where("feedbackQuestions", "parameterId", parameterId)) {
            list.add(questionRow(question));
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** POST an array of questions {id (0 for new), parameter_Id, question, ...}: value 1 when stored. */
    static ClassroomServer.Reply insertQuestions(Academics a) {
        List<JsonObject> rows = new ArrayList<>();
        MobileService.flatten(a.call.json(), rows);
        int stored = 0;
        for (JsonObject in : rows) {
            if (Store.s(in, "question").trim().isEmpty()) continue;
            if (a.store.byId("feedbackParameters", Store.s(in, "parameter_Id")) == null) continue;
            JsonObject question = a.store.byId("feedbackQuestions", Store.s(in, "id"));
            if (question == null) {
                question = new JsonObject();
                a.store.insert("feedbackQuestions", question);
            }
            question.addProperty("parameterId", Store.s(in, "parameter_Id"));
            question.addProperty("text", Store.s(in, "question"));
            question.addProperty("visibility", Store.s(in, "question_Visibility"));
            question.addProperty("weightage", Store.s(in, "weitage_Percentage"));
            question.addProperty("subjectId", Store.s(in, "subject_Id"));
            question.addProperty("confirmed", "Y");
            stored++;
        }
        return ClassroomServer.Reply.ok(value(stored > 0 ? 1 : 0));
    }

    /** The ratings given in the session (all sessions when none is named). */
    static List<JsonObject> ratings(Academics a, JsonObject session) {
        return session == null ? a.store.all("feedbackRatings")
                : a.store.where("feedbackRatings", "sessionId", Store.s(session, "id"));
    }

    /** GetRatingData/...,{session},...: per parameter and question, how many students gave each rating. */
    static ClassroomServer.Reply ratingData(Academics a) {
        JsonObject session = a.find("sessions");
        List<JsonObject> ratings = ratings(a, session);
        JsonArray list = new JsonArray();
        String[] words = {"zero", "one", "two", "three", "four"};
        String[] colors = {"#4CAF50", "#2196F3", "#FF9800", "#9C27B0", "#F44336"};
        int p = 0;
        for (JsonObject parameter : a.store.all("feedbackParameters")) {
            JsonObject row = new JsonObject();
            row.addProperty("parameterId", Store.i(parameter, "id"));
            row.addProperty("parameterName", Store.s(parameter, "name"));
            row.addProperty("parameterColor", colors[p++ % colors.length]);
            int[] parameterCounts = new int[5];
            Set<String> students = new LinkedHashSet<>();
            JsonArray questions = new JsonArray();
            for (JsonObject question : a.store.where("feedbackQuestions", "parameterId", Store.s(parameter, "id"))) {
                int[] counts = new int[5];
                Set<String> raters = new LinkedHashSet<>();
                for (JsonObject rating : ratings) {
                    if (!Store.s(rating, "questionId").equals(Store.s(question, "id"))) continue;
                    int r = Math.max(0, Math.min(4, Store.i(rating, "rating")));
                    counts[r]++;
                    parameterCounts[r]++;
                    raters.add(Store.s(rating, "studentId"));
                    students.add(Store.s(rating, "studentId"));
                }
                JsonObject q = new JsonObject();
                q.addProperty("questionId", Store.i(question, "id"));
                q.addProperty("questionName", Store.s(question, "text"));
                for (int r = 0; r <= 4; r++) {
                    q.addProperty(words[r] + "ratedcount", counts[r]);
                    q.addProperty(words[r] + "ratedcountsum", counts[r] * r);
                }
                q.addProperty("totalstudentcount", raters.size());
                questions.add(q);
            }
            int total = 0;
            for (int c : parameterCounts) total += c;
            for (int r = 0; r <= 4; r++) {
                row.addProperty(words[r] + "ratedpercent", total == 0 ? 0 : Math.round(parameterCounts[r] * 100f / total));
            }
            row.addProperty("totalstudent", students.size());
            row.add("questionList", questions);
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** GetQuestionsByTopicId/{batch},{subject}: the questions a student answers, with the student's earlier answer. */
    static ClassroomServer.Reply studentQuestions(Academics a) {
        JsonObject subject = a.find("subjects");
        JsonArray list = new JsonArray();
        for (JsonObject question : a.store.all("feedbackQuestions")) {
            if ("N".equals(Store.s(question, "visibility"))) continue;
            String questionSubject = Store.s(question, "subjectId");
            if (subject != null && !questionSubject.isEmpty() && !"0".equals(questionSubject)
                    && !questionSubject.equals(Store.s(subject, "id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("question_Id", Store.s(question, "id"));
            row.addProperty("question", Store.s(question, "text"));
            row.addProperty("question_Type", "Rating");
            row.addProperty("parameter_Id", Store.s(question, "parameterId"));
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** POST InsertRatingDetailsAndroid {student_Id, session_Id, answers: [{question_Id, answer, rating}]}: replaces the student's ratings of the session. */
    static ClassroomServer.Reply insertRatings(Academics a) {
        JsonObject body = a.call.jsonObject();
        JsonObject student = a.store.user(Store.s(body, "student_Id"));
        JsonObject session = a.store.byId("sessions", Store.s(body, "session_Id"));
        List<JsonObject> answers = new ArrayList<>();
        MobileService.flatten(body.get("answers"), answers);
        if (student == null || session == null || answers.isEmpty()) {
            return ClassroomServer.Reply.ok(Academics.status(false));
        }
        for (JsonObject old : a.store.where("feedbackRatings", "sessionId", Store.s(session, "id"))) {
            if (Store.s(old, "studentId").equals(Store.s(student, "id"))) a.store.delete("feedbackRatings", Store.s(old, "id"));
        }
        for (JsonObject answer : answers) {
            JsonObject rating = new JsonObject();
            rating.addProperty("questionId", Store.s(answer, "question_Id"));
            rating.addProperty("sessionId", Store.s(session, "id"));
            rating.addProperty("studentId", Store.s(student, "id"));
            String value = Store.s(answer, "rating");
            if (value.isEmpty()) value = Store.s(answer, "answer");
            rating.addProperty("rating", value);
            rating.addProperty("remark", Store.s(answer, "answer"));
            a.store.insert("feedbackRatings", rating);
        }
        return ClassroomServer.Reply.ok(Academics.status(true));
    }

    /** GetRemarksBySession/{session},{report},{campus}: the remarks of the session's ratings. */
    static ClassroomServer.Reply remarks(Academics a) {
        JsonObject session = a.find("sessions");
        JsonArray list = new JsonArray();
        for (JsonObject rating : session == null ? new ArrayList<JsonObject>() : ratings(a, session)) {
            if (Store.s(rating, "remark").isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("remark", Store.s(rating, "remark"));
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** GetDatabySessionDatewise/{session},{user},{campus}: the session's overall and per-parameter average rating. */
    static ClassroomServer.Reply sessionReport(Academics a) {
        JsonObject session = a.find("sessions");
        JsonArray list = new JsonArray();
        if (session == null) return ClassroomServer.Reply.ok(list);
        List<JsonObject> ratings = ratings(a, session);
        JsonObject subject = a.store.byId("subjects", Store.s(session, "subjectId"));
        JsonObject row = new JsonObject();
        row.addProperty("session_Id", Store.i(session, "id"));
        row.addProperty("class_Id", Store.i(session, "sectionId"));
        row.addProperty("campus_Id", 1);
        row.addProperty("date", Academics.format(Store.s(session, "date"), DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)));
        row.addProperty("time", Store.s(session, "start"));
        row.addProperty("subject_Name", Store.s(subject, "name"));
        row.addProperty("topic", Store.s(session, "topic"));
        row.addProperty("session_No", Store.i(session, "sessionNo"));
        row.addProperty("section_Name", Store.s(a.store.byId("sections", Store.s(session, "sectionId")), "name"));
        Set<String> students = new LinkedHashSet<>();
        double sum = 0;
        for (JsonObject rating : ratings) {
            students.add(Store.s(rating, "studentId"));
            sum += Store.d(rating, "rating");
        }
        row.addProperty("no_of_students", students.size());
        row.addProperty("overall", ratings.isEmpty() ? 0 : Math.round(sum / ratings.size() * 100) / 100.0);
        JsonArray parameters = new JsonArray();
        for (JsonObject parameter : a.store.all("feedbackParameters")) {
            double psum = 0;
            int n = 0;
            for (JsonObject rating : ratings) {
                JsonObject question = a.store.byId("feedbackQuestions", Store.s(rating, "questionId"));
                if (!Store.s(question, "parameterId").equals(Store.s(parameter, "id"))) continue;
                psum += Store.d(rating, "rating");
                n++;
            }
            JsonObject p = new JsonObject();
            p.addProperty("parameter", Store.s(parameter, "name"));
            p.addProperty("score", n == 0 ? 0 : Math.round(psum / n * 100) / 100.0);
            parameters.add(p);
        }
        row.add("parameters", parameters);
        list.add(row);
        return ClassroomServer.Reply.ok(list);
    }
}
