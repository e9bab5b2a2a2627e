/*
 * The handler chooses the route from the endpoint name without regard to case and returns null for
 * an unknown endpoint, except late submissions, which enter through their own method from the raw
 * call. Learning plans, allocations, submissions, evaluation parameters, participation ratings,
 * topics and the SCPS lists are all rows in the shared store, found by id or by field. lpRow
 * builds the common LP row, and an allocation's own section, group, dates and times take
 * precedence over the LP's. Each LP keeps at most one submission per student: a repeat submit
 * overwrites it, and evaluate adds the marks and feedback to it. Participation ratings run from 0
 * to 2 and are scaled to a score out of 10, or to an HP, MP or NP grade for a single session.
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's server: learning plans (LPs: creation, allocation, submissions,
 * marks, evaluation parameters, late submissions), class participation, the feedback filters'
 * lists and the SCPS (sector, company, product, service) lists of MobileAppService.
 */
class LearningService {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mma", Locale.US);

    static ClassroomServer.Reply handle(String endpoint, Academics a) {
        switch (endpoint.toLowerCase(Locale.US)) {
            case "lpcreation": return createLps(a);
            case "lpallocation": return allocateLp(a);
            case "facultysectionwiselearningparameters": return facultyLps(a);
            case "getstudentlpdetails": return lpDetails(a);
            case "getrelevancetopiclistbylpid": return relevantTopics(a);
            case "getstudentlpsubmission": return submission(a);
            case "studentlpsubmission": return submit(a);
            case "getstudentlpobtainedmarks": return obtainedMarks(a);
            case "getlpgroupmembers": return groupMembers(a, "GroupMembersLearningParameterList");
            case "getlpgroupmemberswithlpdetails": return groupMembers(a, "GroupMemberLPDetailslist");
            case "getstudentlistwithlpdetailsbylpid": return groupMembers(a, "StudentListWithLpdetailsByLpId");
            case "viewstudentlearningparameter": return studentLps(a);
            case "getstudentlppatternwise": return lpPatternWise(a);
            case "getupcominglp": return upcomingLps(a);
            case "fetchlpevaluationparam": return evaluationParams(a);
            case "insertlpevaluationparam": return insertEvaluationParam(a);
            case "evaluationofalllp": return evaluate(a);
            case "getstudentsforlpallocation": return studentsForAllocation(a);
            case "getstudentclassparticipantpatternwise": return participationResult(a);
            case "gettopbottomclassparticipant": return topBottomParticipation(a);
            case "getdatewiseclassparticipant": return dateWiseParticipation(a);
            case "getstudentsubjectwiseclassparticipation": return subjectWiseParticipation(a);
            case "getstudentsubjectwisesessionsclassparticipation": return sessionWiseParticipation(a);
            case "insertclassparticipant": return insertParticipation(a);
            case "getclassparticipationdeatils": return participationHistory(a);
            case "getfacultysessiontopics": return sessionTopics(a);
            case "inserttopics": return insertTopics(a);
            case "getalllplist": return allLps(a);
            case "getlpdetailcountlist": return lpCounts(a);
            case "getfacultylistforsubjectbybatchandsemester": return facultySubjects(a);
            case "gettimetableforfeedbackbybatchandsem": return feedbackTimetable(a, "TimeTableListByBatchAndSem");
            case "gettimetableforfeedback": return feedbackTimetable(a, "TimeTableListForFeedback");
            case "getsector": return scps(a, "sectors", "sectorList", "sector_id", "sectorName");
            case "getcompany": return scps(a, "companies", "companyList", "company_id", "companyName");
            case "getproduct": return scps(a, "products", "productList", "product_id", "productName");
            case "getservice": return scps(a, "services", "serviceList", "service_id", "serviceName");
            case "insertsector": return insertScps(a, "sectors", "sectorName");
            case "insertcompany": return insertScps(a, "companies", "companyName");
            case "insertproduct": return insertScps(a, "products", "productName");
            case "insertservice": return insertScps(a, "services", "serviceName");
            default: return null;
        }
    }

    // ---- LP rows

    static String lpTypeName(Store store, String typeId) {
        return Store.s(store.byId("lpTypes", typeId), "name");
    }

    /** The LP (and the student's allocation, when given) in the field names the LP screens read. */
    static JsonObject lpRow(Academics a, JsonObject lp, JsonObject allocation, DateTimeFormatter dateFormat) {
        JsonObject subject = a.store.byId("subjects", Store.s(lp, "subjectId"));
        String sectionId = allocation != null ? Store.s(allocation, "sectionId") : Store.s(lp, "sectionId");
        JsonObject section = a.store.byId("sections", sectionId);
        String lpId = Store.s(lp, "id");
        JsonObject row = new JsonObject();
        row.addProperty("learningParameterId", lpId);
        row.addProperty("lpId", lpId);
        row.addProperty("learningParametertype", Store.i(lp, "typeId"));
        row.addProperty("LearningParameterTypeName", lpTypeName(a.store, Store.s(lp, "typeId")));
        row.addProperty("lpTitle", Store.s(lp, "name"));
        row.addProperty("topic", Store.s(lp, "name"));
        row.addProperty("topic_id", Store.s(lp, "topicId"));
        row.addProperty("description", Store.s(lp, "description"));
        row.addProperty("ref_file_name", Store.s(lp, "refFile"));
        row.addProperty("master_file", Store.s(lp, "masterFile"));
        row.addProperty("hot_points", Store.s(lp, "hotPoints"));
        row.addProperty("link", Store.s(lp, "link"));
        row.addProperty("teacher_note", Store.s(lp, "teacherNote"));
        row.addProperty("lp_duration_hour", Store.s(lp, "durationHour"));
        row.addProperty("lp_duration_min", Store.s(lp, "durationMin"));
        row.addProperty("Marks", Store.s(lp, "maxMarks"));
        row.addProperty("isgroup", "Individual".equals(Store.s(lp, "isGroup")) ? "Individual" : "Group");
        row.addProperty("hasEvalution", !"0".equals(Store.s(lp, "hasEvaluation")));
        row.addProperty("subject_id", Store.s(subject, "id"));
        row.addProperty("SubjectName", Store.s(subject, "name"));
        row.addProperty("SubjectCode", Store.s(subject, "code"));
        row.addProperty("Subject_Code", Store.s(subject, "code"));
        row.addProperty("batch_id", Store.s(lp, "batchId"));
        row.addProperty("semester_id", Store.s(subject, "semesterId"));
        row.addProperty("section_id", sectionId);
        row.addProperty("SectionName", Store.s(section, "name"));
        row.addProperty("faculty_id", Store.s(lp, "facultyId"));
        row.addProperty("created_date", Academics.format(Store.s(lp, "startDate"), Academics.ISO_DATE_TIME));
        row.addProperty("created_time", "09:00AM");
        String allocateDate = allocation != null && !Store.s(allocation, "allocateDate").isEmpty()
                ? Store.s(allocation, "allocateDate") : Store.s(lp, "startDate");
        String deadline = allocation != null && !Store.s(allocation, "deadlineDate").isEmpty()
                ? Store.s(allocation, "deadlineDate") : Store.s(lp, "deadlineDate");
        row.addProperty("allocate_date", Academics.format(allocateDate, dateFormat));
        row.addProperty("allocate_time", allocation != null && !Store.s(allocation, "allocateTime").isEmpty()
                ? Store.s(allocation, "allocateTime") : "09:00AM");
        row.addProperty("deadLine_date", Academics.format(deadline, dateFormat));
        row.addProperty("deadLine_time", allocation != null && !Store.s(allocation, "deadlineTime").isEmpty()
                ? Store.s(allocation, "deadlineTime") : "11:59PM");
        String groupId = allocation != null ? Store.s(allocation, "groupId") : Store.s(lp, "groupId");
        row.addProperty("GroupId", groupId);
        row.addProperty("GroupName", groupId);
        List<JsonObject> allocations = a.store.where("lpAllocations", "lpId", lpId);
        row.addProperty("no_of_students", allocations.size());
        row.addProperty("submitted", a.store.where("lpSubmissions", "lpId", lpId).size());
        if (allocation != null) {
            JsonObject submission = submissionOf(a.store, lpId, Store.s(allocation, "studentId"));
            row.addProperty("IsAnswerSubmit", submission == null ? "N" : "Y");
            row.addProperty("FlagStatus", submission == null ? "Pending" : "Y".equals(Store.s(submission, "evaluated")) ? "Evaluated" : "Submitted");
        }
        return row;
    }

    static JsonObject submissionOf(Store store, String lpId, String studentId) {
        for (JsonObject submission : store.where("lpSubmissions", "lpId", lpId)) {
            if (Store.s(submission, "studentId").equals(studentId)) return submission;
        }
        return null;
    }

    /** The student's allocations (student given by id or reference id among the parameters). */
    static List<JsonObject> allocationsOf(Academics a, JsonObject student) {
        List<JsonObject> rows = new ArrayList<>();
        if (student == null) return rows;
        rows.addAll(a.store.where("lpAllocations", "studentId", Store.s(student, "id")));
        return rows;
    }

    static JsonObject lpOf(Academics a) {
        JsonObject lp = a.find("lps");
        if (lp != null) return lp;
        JsonObject body = a.call.jsonObject();
        return a.store.byId("lps", Store.s(body, "learningParameterId"));
    }

    // ---- faculty side

    /** POST LPCreation {newCreatedLPs: [...]}: stores each LP; lastInsertedId is the last one's id. */
    static ClassroomServer.Reply createLps(Academics a) {
        JsonObject body = a.call.jsonObject();
        List<JsonObject> lps = new ArrayList<>();
        MobileService.flatten(body.has("newCreatedLPs") ? body.get("newCreatedLPs") : body, lps);
        String lastId = "-1";
        for (JsonObject in : lps) {
            if (Store.s(in, "lpTitle").isEmpty()) continue;
            JsonObject lp = new JsonObject();
            JsonObject faculty = a.store.user(Store.s(in, "UserId"));
            lp.addProperty("name", Store.s(in, "lpTitle"));
            lp.addProperty("typeId", Store.s(in, "learningParametertype"));
            lp.addProperty("subjectId", Store.s(in, "subject_id"));
            lp.addProperty("topicId", Store.s(in, "topic_id"));
            lp.addProperty("facultyId", Store.s(faculty, "id"));
            lp.addProperty("batchId", Store.s(in, "batch_id"));
            lp.addProperty("semesterId", Store.s(a.store.byId("subjects", Store.s(in, "subject_id")), "semesterId"));
            lp.addProperty("description", Store.s(in, "description"));
            lp.addProperty("refFile", Store.s(in, "ref_file_name"));
            lp.addProperty("masterFile", Store.s(in, "master_file"));
            lp.addProperty("maxMarks", Store.s(in, "Marks"));
            lp.addProperty("durationHour", Store.s(in, "lp_duration_hour"));
            lp.addProperty("durationMin", Store.s(in, "lp_duration_min"));
            lp.addProperty("hotPoints", Store.s(in, "hot_points"));
            lp.addProperty("teacherNote", Store.s(in, "teacher_note"));
            lp.addProperty("link", Store.s(in, "link"));
            lp.addProperty("isGroup", Store.s(in, "isgroup"));
            lp.addProperty("hasEvaluation", Store.s(in, "hasEvalution"));
            lp.addProperty("startDate", LocalDate.now().toString());
            if (in.has("relTopics")) lp.add("relTopics", in.get("relTopics"));
            a.store.insert("lps", lp);
            if (in.has("evaluationParams") && in.get("evaluationParams").isJsonArray()) {
                for (JsonElement p : in.getAsJsonArray("evaluationParams")) {
                    JsonObject param = new JsonObject();
                    param.addProperty("lpId", Store.s(lp, "id"));
                    param.addProperty("paramId", Store.s(p.getAsJsonObject(), "evalutionParamID"));
                    param.addProperty("name", Store.s(p.getAsJsonObject(), "evalutionParam"));
                    param.addProperty("maxMarks", Store.s(p.getAsJsonObject(), "Marks"));
                    a.store.insert("evaluationParams", param);
                }
            }
            lastId = Store.s(lp, "id");
        }
        JsonObject reply = Academics.status(!"-1".equals(lastId));
        reply.addProperty("lastInsertedId", lastId);
        return ClassroomServer.Reply.ok(reply);
    }

    /** POST LpAllocation {Lead: [{student_id, section_id, dates...}], learningParameterId, GroupName}: lastInsertedId 1 stored, 2 failed (LPsAllocationActivity). */
    static ClassroomServer.Reply allocateLp(Academics a) {
        JsonObject body = a.call.jsonObject();
        JsonObject lp = a.store.byId("lps", Store.s(body, "learningParameterId"));
        List<JsonObject> rows = new ArrayList<>();
        MobileService.flatten(body.get("Lead"), rows);
        JsonObject reply = new JsonObject();
        if (lp == null || rows.isEmpty()) {
            reply.addProperty("lastInsertedId", 2);
            return ClassroomServer.Reply.ok(reply);
        }
        int count = 0;
        for (JsonObject in : rows) {
            String studentId = Store.s(a.store.user(Store.s(in, "student_id")), "id");
            if (studentId.isEmpty()) continue;
            for (JsonObject old : a.store.where("lpAllocations", "lpId", Store.s(lp, "id"))) {
                if (Store.s(old, "studentId").equals(studentId)) a.store.delete("lpAllocations", Store.s(old, "id"));
            }
            JsonObject allocation = new JsonObject();
            allocation.addProperty("lpId", Store.s(lp, "id"));
            allocation.addProperty("studentId", studentId);
            allocation.addProperty("sectionId", Store.s(in, "section_id"));
            String group = Store.s(in, "GroupName").isEmpty() ? Store.s(body, "GroupName") : Store.s(in, "GroupName");
            allocation.addProperty("groupId", group);
            allocation.addProperty("allocateDate", isoOrEmpty(Store.s(in, "allocate_date")));
            allocation.addProperty("allocateTime", Store.s(in, "allocate_time"));
            allocation.addProperty("deadlineDate", isoOrEmpty(Store.s(in, "deadLine_date")));
            allocation.addProperty("deadlineTime", Store.s(in, "deadLine_time"));
            allocation.addProperty("evaluationDate", isoOrEmpty(Store.s(in, "evaluation_date")));
            allocation.addProperty("feedback", Store.s(in, "Feedback"));
            a.store.insert("lpAllocations", allocation);
            if (!Store.s(in, "section_id").isEmpty()) lp.addProperty("sectionId", Store.s(in, "section_id"));
            if (!Store.s(allocation, "deadlineDate").isEmpty()) lp.addProperty("deadlineDate", Store.s(allocation, "deadlineDate"));
            MobileService.notify(a.store, studentId, Store.s(lp, "facultyId"), "New " + lpTypeName(a.store, Store.s(lp, "typeId"))
                    + ": " + Store.s(lp, "name"), "LP", Store.s(lp, "id"));
            count++;
        }
        reply.addProperty("lastInsertedId", count > 0 ? 1 : 2);
        return ClassroomServer.Reply.ok(reply);
    }

    static String isoOrEmpty(String text) {
        LocalDate date = Academics.parseDate(text);
        return date == null ? "" : date.toString();
    }

    /** FacultySectionWiseLearningParameters/{user}/{LP type}/{subject}/{section}/{semester}, as LeaveImageMapper builds it: the faculty's LPs of that subject, section, semester and type. */
    static ClassroomServer.Reply facultyLps(Academics a) {
        JsonObject faculty = a.store.user(a.arg(0));
        JsonArray list = new JsonArray();
        for (JsonObject lp : a.store.all("lps")) {
            if (faculty != null && !Store.s(lp, "facultyId").equals(Store.s(faculty, "id"))) continue;
            if (!Store.s(lp, "typeId").equals(a.arg(1)) || !Store.s(lp, "subjectId").equals(a.arg(2))) continue;
            if (!Store.s(lp, "sectionId").equals(a.arg(3)) || !Store.s(lp, "semesterId").equals(a.arg(4))) continue;
            list.add(lpRow(a, lp, null, Academics.ISO_DATE_TIME));
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("FacultySectionWiseLearningParametersList", list);
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply lpDetails(Academics a) {
        JsonObject lp = lpOf(a);
        if (lp == null) return ClassroomServer.Reply.ok(new JsonObject());
        return ClassroomServer.Reply.ok(lpRow(a, lp, null, Academics.ISO_DATE_TIME));
    }

    static ClassroomServer.Reply relevantTopics(Academics a) {
        JsonObject lp = lpOf(a);
        JsonArray list = new JsonArray();
        if (lp != null) {
            Map<String, String> topics = new LinkedHashMap<>();
            for (JsonObject session : a.store.where("sessions", "subjectId", Store.s(lp, "subjectId"))) {
                topics.put(Store.s(session, "topicId"), Store.s(session, "topic"));
            }
            List<String> wanted = new ArrayList<>();
            if (lp.has("relTopics") && lp.get("relTopics").isJsonArray()) {
                for (JsonElement t : lp.getAsJsonArray("relTopics")) {
                    wanted.add(t.isJsonObject() ? Store.s(t.getAsJsonObject(), "topic_id") : t.getAsString());
                }
            }
            for (Map.Entry<String, String> topic : topics.entrySet()) {
                if (!wanted.isEmpty() && !wanted.contains(topic.getKey())) continue;
                JsonObject row = new JsonObject();
                row.addProperty("TopicId", topic.getKey());
                row.addProperty("TopicName", topic.getValue());
                list.add(row);
            }
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("RelevanceTopicList", list);
        return ClassroomServer.Reply.ok(reply);
    }

    // ---- student side

    static ClassroomServer.Reply submission(Academics a) {
        JsonObject lp = lpOf(a);
        JsonObject student = a.user("STF");
        JsonObject submission = lp == null || student == null ? null
                : submissionOf(a.store, Store.s(lp, "id"), Store.s(student, "id"));
        JsonObject reply = new JsonObject();
        reply.addProperty("IsAnswerSubmit", submission == null ? "N" : "Y");
        reply.addProperty("LpAnswer", Store.s(submission, "text"));
        reply.addProperty("Lp_AnswerFile", Store.s(submission, "file"));
        return ClassroomServer.Reply.ok(reply);
    }

    /** POST StudentLPSubmission {learningParameterId, UserId, LpAnswer, Lp_AnswerFile, IsAnswerSubmit}. */
    static ClassroomServer.Reply submit(Academics a) {
        JsonObject body = a.call.jsonObject();
        JsonObject lp = a.store.byId("lps", Store.s(body, "learningParameterId"));
        JsonObject student = a.store.user(Store.s(body, "UserId"));
        JsonObject reply = new JsonObject();
        if (lp == null || student == null) {
            reply.addProperty("lastInsertedId", 0);
            return ClassroomServer.Reply.ok(reply);
        }
        String studentId = Store.s(student, "id");
        JsonObject submission = submissionOf(a.store, Store.s(lp, "id"), studentId);
        if (submission == null) {
            submission = new JsonObject();
            submission.addProperty("lpId", Store.s(lp, "id"));
            submission.addProperty("studentId", studentId);
            a.store.insert("lpSubmissions", submission);
        }
        submission.addProperty("text", Store.s(body, "LpAnswer"));
        submission.addProperty("file", Store.s(body, "Lp_AnswerFile"));
        submission.addProperty("date", LocalDate.now().toString());
        submission.addProperty("evaluated", "N");
        LocalDate deadline = Academics.parseDate(Store.s(lp, "deadlineDate"));
        submission.addProperty("late", deadline != null && LocalDate.now().isAfter(deadline) ? "Y" : "N");
        // StudentLpSubmissionFragment takes exactly 1 as success
        reply.addProperty("lastInsertedId", 1);
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetStudentLPObtainedMarks: the marks per evaluation parameter and the feedback. */
    static ClassroomServer.Reply obtainedMarks(Academics a) {
        JsonObject lp = lpOf(a);
        JsonObject student = a.user("STF");
        JsonObject submission = lp == null || student == null ? null
                : submissionOf(a.store, Store.s(lp, "id"), Store.s(student, "id"));
        JsonArray marks = new JsonArray();
        if (lp != null) {
            List<JsonObject> params = a.store.where("evaluationParams", "lpId", Store.s(lp, "id"));
            if (params.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("Evaluation_Type", "Total");
                row.addProperty("OutofMarks", Store.s(lp, "maxMarks"));
                row.addProperty("ObtainedMarks", Store.s(submission, "marks").isEmpty() ? "NA" : Store.s(submission, "marks"));
                marks.add(row);
            }
            for (JsonObject param : params) {
                JsonObject row = new JsonObject();
                row.addProperty("Evaluation_Id", Store.s(param, "id"));
                row.addProperty("Evaluation_Type", Store.s(param, "name"));
                row.addProperty("OutofMarks", Store.s(param, "maxMarks"));
                String got = submission != null && submission.has("paramMarks")
                        ? Store.s(submission.getAsJsonObject("paramMarks"), Store.s(param, "id")) : "";
                row.addProperty("ObtainedMarks", got.isEmpty() ? "NA" : got);
                marks.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Feedback", Store.s(submission, "feedback").isEmpty() ? "NA" : Store.s(submission, "feedback"));
        reply.add("ObtainedMarklist", marks);
        return ClassroomServer.Reply.ok(reply);
    }

    /** The LP's allocated students (in one group when a group is named). */
    static ClassroomServer.Reply groupMembers(Academics a, String key) {
        JsonObject lp = lpOf(a);
        JsonArray list = new JsonArray();
        if (lp != null) {
            List<JsonObject> allocations = a.store.where("lpAllocations", "lpId", Store.s(lp, "id"));
            String group = "";
            for (String arg : a.args) {
                for (JsonObject allocation : allocations) {
                    if (!arg.isEmpty() && arg.equals(Store.s(allocation, "groupId"))
                            && !arg.equals(Store.s(lp, "id")) && a.store.byId("lpTypes", arg) == null) group = arg;
                }
            }
            for (JsonObject allocation : allocations) {
                if (!group.isEmpty() && !group.equals(Store.s(allocation, "groupId"))) continue;
                JsonObject student = a.store.user(Store.s(allocation, "studentId"));
                JsonObject row = lpRow(a, lp, allocation, Academics.ISO_DATE_TIME);
                JsonObject submission = submissionOf(a.store, Store.s(lp, "id"), Store.s(student, "id"));
                row.addProperty("student_id", Store.s(student, "id"));
                row.addProperty("StudentName", a.fullName(student));
                row.addProperty("RollNo", Store.s(student, "rollNo"));
                row.addProperty("user_pic", Store.s(student, "pic"));
                row.addProperty("submitted_by", submission == null ? "NA" : a.fullName(student));
                row.addProperty("LpAnswer", Store.s(submission, "text"));
                row.addProperty("Lp_AnswerFile", Store.s(submission, "file"));
                row.addProperty("ObtainedMarks", Store.s(submission, "marks").isEmpty() ? "NA" : Store.s(submission, "marks"));
                row.addProperty("CountOfAllSubject", a.store.where("lateSubmissions", "studentId", Store.s(student, "id")).size());
                list.add(row);
            }
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add(key, list);
        return ClassroomServer.Reply.ok(reply);
    }

    /** ViewStudentLearningParameter: {LPlistofStudents: [the student's LPs]} with ISO deadlines. */
    static ClassroomServer.Reply studentLps(Academics a) {
        JsonObject student = a.user("STF");
        JsonArray list = new JsonArray();
        for (JsonObject allocation : allocationsOf(a, student)) {
            JsonObject lp = a.store.byId("lps", Store.s(allocation, "lpId"));
            if (lp != null) list.add(lpRow(a, lp, allocation, Academics.ISO_DATE_TIME));
        }
        JsonObject reply = Academics.status(true);
        reply.add("LPlistofStudents", list);
        reply.add("learningParameters", studentLpSummaries(a, student));
        return ClassroomServer.Reply.ok(reply);
    }

    /** The student's LPs as the faculty's view of one student reads them. */
    static JsonArray studentLpSummaries(Academics a, JsonObject student) {
        JsonArray list = new JsonArray();
        for (JsonObject allocation : allocationsOf(a, student)) {
            JsonObject lp = a.store.byId("lps", Store.s(allocation, "lpId"));
            if (lp == null) continue;
            JsonObject subject = a.store.byId("subjects", Store.s(lp, "subjectId"));
            JsonObject submission = submissionOf(a.store, Store.s(lp, "id"), Store.s(student, "id"));
            String due = Store.s(allocation, "deadlineDate").isEmpty() ? Store.s(lp, "deadlineDate") : Store.s(allocation, "deadlineDate");
            java.time.LocalDate deadline = Academics.parseDate(due);
            JsonObject row = new JsonObject();
            row.addProperty("lp_Type", Store.i(lp, "typeId"));
            row.addProperty("lp_Id", Store.s(lp, "id"));
            row.addProperty("subject_Id", Store.s(subject, "id"));
            row.addProperty("lp_Title", Store.s(lp, "name"));
            row.addProperty("subject_Name", Store.s(subject, "name"));
            String allocated = Store.s(allocation, "allocateDate").isEmpty() ? Store.s(lp, "startDate") : Store.s(allocation, "allocateDate");
            row.addProperty("allocated_On", at(allocated, Store.s(allocation, "allocateTime"), LocalTime.of(9, 0)));
            row.addProperty("deadline", at(due, Store.s(allocation, "deadlineTime"), LocalTime.of(23, 59)));
            row.addProperty("group_Id", Store.s(allocation, "groupId"));
            row.addProperty("marks", Store.s(submission, "marks").isEmpty() ? "NA" : Store.s(submission, "marks"));
            row.addProperty("is_Group", !"Individual".equals(Store.s(lp, "isGroup")));
            row.addProperty("submitted", submission != null);
            row.addProperty("locked", submission == null && deadline != null && LocalDate.now().isAfter(deadline));
            list.add(row);
        }
        return list;
    }

    /** The date at the allocation's time ("HH:mm" as the allocation posts it, or "h:mma"; else the
     * fallback), in yyyy-MM-dd'T'HH:mm:ss; "" with no date. */
    static String at(String date, String time, LocalTime fallback) {
        LocalDate day = Academics.parseDate(date);
        if (day == null) return "";
        LocalTime at = fallback;
        for (String format : new String[]{"HH:mm", "h:mma"}) {
            try {
                at = LocalTime.parse(time, DateTimeFormatter.ofPattern(format, Locale.US));
                break;
            } catch (Exception ignored) {
            }
        }
        return day.atTime(at).format(Academics.ISO_DATE_TIME);
    }

    /** GetStudentLPPatternWise: per LP type, allocated and submitted counts; "result" is the participation score. */
    static ClassroomServer.Reply lpPatternWise(Academics a) {
        JsonObject student = a.user("STF");
        Map<String, int[]> byType = new LinkedHashMap<>();
        for (JsonObject type : a.store.all("lpTypes")) byType.put(Store.s(type, "id"), new int[2]);
        for (JsonObject allocation : allocationsOf(a, student)) {
            JsonObject lp = a.store.byId("lps", Store.s(allocation, "lpId"));
            int[] counts = byType.computeIfAbsent(Store.s(lp, "typeId"), k -> new int[2]);
            counts[0]++;
            if (submissionOf(a.store, Store.s(lp, "id"), Store.s(student, "id")) != null) counts[1]++;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, int[]> entry : byType.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("learningParametertype", Integer.parseInt(entry.getKey()));
            row.addProperty("LearningParameterTypeName", lpTypeName(a.store, entry.getKey()));
            row.addProperty("total", String.valueOf(entry.getValue()[0]));
            row.addProperty("submitted", String.valueOf(entry.getValue()[1]));
            list.add(row);
        }
        JsonObject reply = Academics.status(true);
        reply.add("LPPatternWiseList", list);
        reply.addProperty("result", String.valueOf(MobileService.participationScore(a, MobileService.studentSessions(a, student), student)));
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetUpcomingLP: the student's LPs due in the date range, one list per LP type, MM-dd-yyyy dates. */
    static ClassroomServer.Reply upcomingLps(Academics a) {
        JsonObject student = a.user("STF");
        List<LocalDate> dates = a.dates();
        String[] keys = {"", "AssignmentLpList", "CasestudyLpList", "VivaLpList", "PrereadingLpList", "PresentationLpList"};
        JsonObject reply = Academics.status(true);
        for (int i = 1; i < keys.length; i++) reply.add(keys[i], new JsonArray());
        for (JsonObject allocation : allocationsOf(a, student)) {
            JsonObject lp = a.store.byId("lps", Store.s(allocation, "lpId"));
            if (lp == null) continue;
            String due = Store.s(allocation, "deadlineDate").isEmpty() ? Store.s(lp, "deadlineDate") : Store.s(allocation, "deadlineDate");
            LocalDate deadline = Academics.parseDate(due);
            if (deadline == null) continue;
            if (dates.size() >= 2 && (deadline.isBefore(dates.get(0)) || deadline.isAfter(dates.get(1)))) continue;
            int type = Store.i(lp, "typeId");
            if (type >= 1 && type < keys.length) {
                reply.getAsJsonArray(keys[type]).add(lpRow(a, lp, allocation, Academics.US_DATE));
            }
        }
        return ClassroomServer.Reply.ok(reply);
    }

    /** fetchLPEvaluationParam/{lp type}/{campus}: the parameter names kept for that LP type. */
    static ClassroomServer.Reply evaluationParams(Academics a) {
        String type = "";
        for (String arg : a.args) if (a.store.byId("lpTypes", arg) != null && type.isEmpty()) type = arg;
        JsonArray list = new JsonArray();
        for (JsonObject param : a.store.all("evaluationParamNames")) {
            if (!type.isEmpty() && !Store.s(param, "lpType").equals(type)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("evalutionParamID", Store.s(param, "id"));
            row.addProperty("evalutionParam", Store.s(param, "name"));
            list.add(row);
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("LPEvalutionParamList", list);
        return ClassroomServer.Reply.ok(reply);
    }

    /** POST InsertLPEvaluationParam {learningParametertype, evalutionParam}: -1 for an empty or repeated name. */
    static ClassroomServer.Reply insertEvaluationParam(Academics a) {
        JsonObject body = a.call.jsonObject();
        String name = Store.s(body, "evalutionParam").trim();
        String type = Store.s(body, "learningParametertype");
        JsonObject reply = new JsonObject();
        boolean repeated = false;
        for (JsonObject param : a.store.where("evaluationParamNames", "lpType", type)) {
            if (Store.s(param, "name").equalsIgnoreCase(name)) repeated = true;
        }
        if (name.isEmpty() || repeated) {
            reply.addProperty("lastInsertedId", "-1");
            return ClassroomServer.Reply.ok(reply);
        }
        JsonObject param = new JsonObject();
        param.addProperty("lpType", type);
        param.addProperty("name", name);
        param.addProperty("campusId", Store.s(body, "campus_id"));
        a.store.insert("evaluationParamNames", param);
        reply.addProperty("lastInsertedId", Store.s(param, "id"));
        return ClassroomServer.Reply.ok(reply);
    }

    /** POST EvaluationOfAllLp {LpId, StudentId, GroupId, Feedback, ObtainedMarklist: [{Evaluation_Id, ObtainedMarks}]}. */
    static ClassroomServer.Reply evaluate(Academics a) {
        List<JsonObject> rows = new ArrayList<>();
        MobileService.flatten(a.call.json(), rows);
        int count = 0;
        for (JsonObject in : rows) {
            JsonObject student = a.store.user(first(in, "StudentId", "student_id", "UserId", "studentId"));
            String lpId = first(in, "LpId", "learningParameterId", "lpId");
            JsonObject submission = student == null ? null : submissionOf(a.store, lpId, Store.s(student, "id"));
            if (submission == null) continue;
            JsonObject paramMarks = new JsonObject();
            double total = 0;
            List<JsonObject> marks = new ArrayList<>();
            MobileService.flatten(in.get("ObtainedMarklist"), marks);
            for (JsonObject mark : marks) {
                paramMarks.addProperty(Store.s(mark, "Evaluation_Id"), Store.s(mark, "ObtainedMarks"));
                total += Store.d(mark, "ObtainedMarks");
            }
            submission.add("paramMarks", paramMarks);
            submission.addProperty("marks", marks.isEmpty() ? first(in, "ObtainedMarks", "Marks", "marks") : String.valueOf(total));
            submission.addProperty("feedback", first(in, "Feedback", "feedback"));
            submission.addProperty("evaluated", "Y");
            count++;
        }
        JsonObject reply = Academics.status(count > 0);
        reply.addProperty("lastInsertedId", count);
        return ClassroomServer.Reply.ok(reply);
    }

    static String first(JsonObject body, String... keys) {
        return MobileService.first(body, keys);
    }

    /** GetStudentsForLPAllocation: the section's students, each saying whether the LP is allocated to them. */
    static ClassroomServer.Reply studentsForAllocation(Academics a) {
        JsonObject section = a.find("sections");
        JsonObject lp = a.find("lps");
        JsonArray list = new JsonArray();
        for (JsonObject student : a.students(section == null ? null : Store.s(section, "id"))) {
            JsonObject row = MobileService.studentRow(a, student);
            JsonObject studentSection = a.store.byId("sections", Store.s(student, "sectionId"));
            row.addProperty("SectionName", Store.s(studentSection, "name"));
            String group = "";
            if (lp != null) {
                for (JsonObject allocation : a.store.where("lpAllocations", "lpId", Store.s(lp, "id"))) {
                    if (Store.s(allocation, "studentId").equals(Store.s(student, "id"))) group = Store.s(allocation, "groupId");
                }
            }
            row.addProperty("IsAllocated", group.isEmpty() ? "N" : "Y");
            row.addProperty("GroupName", group.isEmpty() ? "NA" : group);
            list.add(row);
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("StudentlistwithLpAllocate", list);
        return ClassroomServer.Reply.ok(reply);
    }

    // ---- late submissions (functional /LateSubmission/...)

    static ClassroomServer.Reply lateSubmissions(ClassroomServer.Call call, Store store) {
        String action = call.segments.get(call.indexOf("LateSubmission") + 1);
        Academics a = new Academics(store, call, action);
        switch (action.toLowerCase(Locale.US)) {
            case "getalllatesubmission": {
                JsonArray list = new JsonArray();
                Map<String, JsonObject> byLp = new LinkedHashMap<>();
                for (JsonObject late : store.all("lateSubmissions")) {
                    JsonObject lp = store.byId("lps", Store.s(late, "lpId"));
                    if (lp == null || byLp.containsKey(Store.s(lp, "id"))) continue;
                    JsonObject subject = store.byId("subjects", Store.s(lp, "subjectId"));
                    JsonObject row = new JsonObject();
                    row.addProperty("batch", Store.s(store.byId("batches", Store.s(lp, "batchId")), "name"));
                    row.addProperty("topic", Store.s(lp, "name"));
                    row.addProperty("lpTile", Store.s(lp, "name"));
                    row.addProperty("section", Store.s(store.byId("sections", Store.s(lp, "sectionId")), "name"));
                    row.addProperty("subjectName", Store.s(subject, "name"));
                    row.addProperty("subjectCode", Store.s(subject, "code"));
                    row.addProperty("lpId", Store.s(lp, "id"));
                    row.addProperty("lpType", Store.s(lp, "typeId"));
                    row.addProperty("groupType", "Individual".equals(Store.s(lp, "isGroup")) ? "Individual" : "Group");
                    row.addProperty("subjectId", Store.s(subject, "id"));
                    row.addProperty("semId", Store.s(subject, "semesterId"));
                    row.addProperty("batchId", Store.s(lp, "batchId"));
                    byLp.put(Store.s(lp, "id"), row);
                    list.add(row);
                }
                return ClassroomServer.Reply.ok(list);
            }
            case "studentlistlatesubmission": {
                JsonObject lp = a.find("lps");
                JsonArray list = new JsonArray();
                for (JsonObject late : store.all("lateSubmissions")) {
                    if (lp != null && !Store.s(late, "lpId").equals(Store.s(lp, "id"))) continue;
                    JsonObject student = store.user(Store.s(late, "studentId"));
                    JsonObject thisLp = store.byId("lps", Store.s(late, "lpId"));
                    JsonObject allocation = null;
                    for (JsonObject al : store.where("lpAllocations", "lpId", Store.s(thisLp, "id"))) {
                        if (Store.s(al, "studentId").equals(Store.s(student, "id"))) allocation = al;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("studentId", Store.s(student, "id"));
                    row.addProperty("lpId", Store.s(thisLp, "id"));
                    row.addProperty("lpType", Store.s(thisLp, "typeId"));
                    row.addProperty("profilePic", Store.s(student, "pic"));
                    row.addProperty("studentName", a.fullName(student));
                    row.addProperty("rollNo", Store.s(student, "rollNo"));
                    row.addProperty("section", Store.s(store.byId("sections", Store.s(student, "sectionId")), "name"));
                    int forLp = 0;
                    for (JsonObject other : store.where("lateSubmissions", "studentId", Store.s(student, "id"))) {
                        if (Store.s(other, "lpId").equals(Store.s(thisLp, "id"))) forLp++;
                    }
                    row.addProperty("countOfSingleLp", String.valueOf(forLp));
                    row.addProperty("countOfAllSubject", String.valueOf(store.where("lateSubmissions", "studentId", Store.s(student, "id")).size()));
                    row.addProperty("reason", Store.s(late, "reason"));
                    row.addProperty("groupname", allocation == null ? "NA" : Store.s(allocation, "groupId"));
                    // dates and times alike in yyyy-MM-dd'T'HH:mm:ss, as LateSubmissionFragment2 parses both
                    LocalDate start = Academics.parseDate(Store.s(thisLp, "startDate"));
                    LocalDate deadline = Academics.parseDate(Store.s(allocation, "deadlineDate").isEmpty() ? Store.s(thisLp, "deadlineDate") : Store.s(allocation, "deadlineDate"));
                    row.addProperty("allocationdate", start == null ? "NA" : start.atStartOfDay().format(Academics.ISO_DATE_TIME));
                    row.addProperty("allocationtime", start == null ? "NA" : start.atTime(9, 0).format(Academics.ISO_DATE_TIME));
                    row.addProperty("submissiondate", deadline == null ? "NA" : deadline.atStartOfDay().format(Academics.ISO_DATE_TIME));
                    row.addProperty("submissiontime", deadline == null ? "NA" : deadline.atTime(23, 59).format(Academics.ISO_DATE_TIME));
                    row.addProperty("evaluationdate", "NA");
                    row.addProperty("evaluationtime", "NA");
                    // P while the request waits, then Y (allowed) or N (denied) as the update sent it
                    row.addProperty("status", Store.s(late, "status"));
                    list.add(row);
                }
                JsonObject reply = new JsonObject();
                reply.add("value", list);
                return ClassroomServer.Reply.ok(reply);
            }
            case "updatelatesubmission": {
                List<JsonObject> rows = new ArrayList<>();
                MobileService.flatten(call.json(), rows);
                int updated = 0;
                for (JsonObject in : rows) {
                    for (JsonObject late : store.where("lateSubmissions", "lpId", Store.s(in, "lpId"))) {
                        JsonObject student = store.user(Store.s(in, "studentid"));
                        if (student == null || !Store.s(late, "studentId").equals(Store.s(student, "id"))) continue;
                        late.addProperty("status", "Y".equals(Store.s(in, "isallow")) ? "Y" : "N");
                        late.addProperty("feedback", Store.s(in, "feedback"));
                        LocalDate newDeadline = Academics.parseDate(Store.s(in, "submissiondate"));
                        if (newDeadline != null) {
                            for (JsonObject al : store.where("lpAllocations", "lpId", Store.s(late, "lpId"))) {
                                if (Store.s(al, "studentId").equals(Store.s(student, "id"))) al.addProperty("deadlineDate", newDeadline.toString());
                            }
                        }
                        updated++;
                    }
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("value", updated > 0);
                return ClassroomServer.Reply.ok(reply);
            }
            default:
                return null;
        }
    }

    // ---- class participation

    static ClassroomServer.Reply participationResult(Academics a) {
        JsonObject student = a.user("STF");
        JsonObject reply = Academics.status(true);
        reply.addProperty("result", String.valueOf(outOfTen(MobileService.participationAverage(a, MobileService.studentSessions(a, student), student))));
        return ClassroomServer.Reply.ok(reply);
    }

    /** A 0-2 participation average as the app shows it: out of 10. */
    static double outOfTen(double average) {
        return Math.round(average * 500) / 100.0;
    }

    /** A session's 0-2 rating as the app reads it: HP, MP or NP. */
    static String grade(double rating) {
        return rating >= 2 ? "HP" : rating >= 1 ? "MP" : "NP";
    }

    static Map<JsonObject, Double> scoresBySubject(Academics a, JsonObject student) {
        Map<String, List<JsonObject>> bySubject = new LinkedHashMap<>();
        for (JsonObject session : MobileService.studentSessions(a, student)) {
            bySubject.computeIfAbsent(Store.s(session, "subjectId"), k -> new ArrayList<>()).add(session);
        }
        Map<JsonObject, Double> scores = new LinkedHashMap<>();
        for (Map.Entry<String, List<JsonObject>> entry : bySubject.entrySet()) {
            scores.put(a.store.byId("subjects", entry.getKey()), outOfTen(MobileService.participationAverage(a, entry.getValue(), student)));
        }
        return scores;
    }

    /**
     * GetTopBottomClassParticipant: for a student, the subjects ranked by participation score (top
     * half, bottom half); for a session, its students with their average score, their last three
     * ratings in the subject and their rating in this session.
     */
    static ClassroomServer.Reply topBottomParticipation(Academics a) {
        JsonObject student = a.user("STF");
        JsonObject session = a.find("sessions");
        List<Map.Entry<JsonObject, Double>> ranked = new ArrayList<>(scoresBySubject(a, student).entrySet());
        ranked.sort((x, y) -> Double.compare(y.getValue(), x.getValue()));
        JsonArray top = new JsonArray();
        JsonArray bottom = new JsonArray();
        for (int i = 0; student != null && i < ranked.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("SubjectCode", Store.s(ranked.get(i).getKey(), "code"));
            row.addProperty("SubjectName", Store.s(ranked.get(i).getKey(), "name"));
            row.addProperty("result", String.valueOf(ranked.get(i).getValue()));
            if (i < (ranked.size() + 1) / 2) top.add(row); else bottom.add(row);
        }
        JsonObject reply = Academics.status(top.size() > 0 || session != null);
        reply.add("topSubjectsList", top);
        reply.add("bottomSubjectsList", bottom);
        if (session != null) {
            JsonArray students = new JsonArray();
            List<JsonObject> subjectSessions = a.store.where("sessions", "subjectId", Store.s(session, "subjectId"));
            subjectSessions.removeIf(s -> !Store.s(s, "sectionId").equals(Store.s(session, "sectionId")));
            for (JsonObject member : a.students(Store.s(session, "sectionId"))) {
                JsonObject row = MobileService.studentRow(a, member);
                row.addProperty("avg_score", String.valueOf(outOfTen(MobileService.participationAverage(a, subjectSessions, member))));
                List<String> last = new ArrayList<>();
                JsonObject current = null;
                for (JsonObject s : subjectSessions) {
                    for (JsonObject score : a.store.where("participation", "sessionId", Store.s(s, "id"))) {
                        if (!Store.s(score, "studentId").equals(Store.s(member, "id"))) continue;
                        if (Store.s(s, "id").equals(Store.s(session, "id"))) current = score; else last.add(Store.s(score, "score"));
                    }
                }
                String[] keys = {"session_one", "session_two", "session_three"};
                for (int i = 0; i < keys.length; i++) {
                    int from = last.size() - 1 - i;
                    if (from >= 0) row.addProperty(keys[i], (int) Double.parseDouble(last.get(from)));
                }
                if (current != null) row.addProperty("rating", (int) Store.d(current, "score"));
                students.add(row);
            }
            reply.add("students", students);
            JsonObject note = a.store.first("participationRemarks", "sessionId", Store.s(session, "id"));
            reply.addProperty("remark", note == null ? "NA" : Store.s(note, "remark"));
        }
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply dateWiseParticipation(Academics a) {
        JsonObject student = a.user("STF");
        List<LocalDate> dates = a.dates();
        LocalDate day = dates.isEmpty() ? LocalDate.now() : dates.get(0);
        JsonArray list = new JsonArray();
        for (JsonObject session : a.sessionsOf(student)) {
            if (!Store.s(session, "date").equals(day.toString())) continue;
            if (a.store.where("participation", "sessionId", Store.s(session, "id")).isEmpty()) continue;
            JsonObject row = a.sessionRow(session, Academics.US_DATE);
            List<JsonObject> one = new ArrayList<>();
            one.add(session);
            row.addProperty("result", grade(MobileService.participationScore(a, one, student)));
            list.add(row);
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("ClassParticipationListWithSubject", list);
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply subjectWiseParticipation(Academics a) {
        JsonObject student = a.user("STF");
        JsonArray list = new JsonArray();
        for (Map.Entry<JsonObject, Double> entry : scoresBySubject(a, student).entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("subject_id", Store.s(entry.getKey(), "id"));
            row.addProperty("SubjectName", Store.s(entry.getKey(), "name"));
            row.addProperty("Subject_Code", Store.s(entry.getKey(), "code"));
            row.addProperty("Overallscore", String.valueOf(entry.getValue()));
            list.add(row);
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("StudentSubjectWiseClassParticipation", list);
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply sessionWiseParticipation(Academics a) {
        JsonObject student = a.user("STF");
        JsonArray list = new JsonArray();
        for (JsonObject session : MobileService.studentSessions(a, student)) {
            if (a.store.where("participation", "sessionId", Store.s(session, "id")).isEmpty()) continue;
            JsonObject row = a.sessionRow(session, Academics.ISO_DATE_TIME);
            List<JsonObject> one = new ArrayList<>();
            one.add(session);
            row.addProperty("CurrentSession_result", grade(MobileService.participationScore(a, one, student)));
            list.add(row);
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("ClassParticipationSubjectWiseSessionsList", list);
        return ClassroomServer.Reply.ok(reply);
    }

    /** POST InsertClassParticipant {session_id, Lead: [{student_id, rating}], remark}: replaces the session's ratings. */
    static ClassroomServer.Reply insertParticipation(Academics a) {
        JsonObject body = a.call.jsonObject();
        List<JsonObject> rows = new ArrayList<>();
        MobileService.flatten(body.has("Lead") ? body.get("Lead") : a.call.json(), rows);
        int count = 0;
        JsonObject session = a.store.byId("sessions", Store.s(body, "session_id"));
        if (session != null && !rows.isEmpty()) a.store.deleteWhere("participation", "sessionId", Store.s(session, "id"));
        for (JsonObject in : rows) {
            JsonObject rowSession = session != null ? session : a.store.byId("sessions", first(in, "session_id", "sessionId"));
            JsonObject student = a.store.user(first(in, "student_id", "UserId"));
            if (rowSession == null || student == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("sessionId", Store.s(rowSession, "id"));
            row.addProperty("studentId", Store.s(student, "id"));
            row.addProperty("score", first(in, "rating", "score", "result", "Marks"));
            a.store.insert("participation", row);
            count++;
        }
        if (session != null && body.has("remark")) {
            a.store.deleteWhere("participationRemarks", "sessionId", Store.s(session, "id"));
            JsonObject note = new JsonObject();
            note.addProperty("sessionId", Store.s(session, "id"));
            note.addProperty("remark", Store.s(body, "remark"));
            a.store.insert("participationRemarks", note);
        }
        JsonObject reply = Academics.status(count > 0);
        reply.addProperty("lastInsertedId", count);
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetClassParticipationDeatils/{student}: array of the sessions where the student was rated, with the rating as count. */
    static ClassroomServer.Reply participationHistory(Academics a) {
        JsonObject student = a.user("STF");
        JsonArray list = new JsonArray();
        for (JsonObject session : a.sessionsOf(student)) {
            for (JsonObject score : a.store.where("participation", "sessionId", Store.s(session, "id"))) {
                if (!Store.s(score, "studentId").equals(Store.s(student, "id"))) continue;
                JsonObject row = a.sessionRow(session, Academics.ISO_DATE_TIME);
                row.addProperty("count", (int) Store.d(score, "score"));
                list.add(row);
            }
        }
        return ClassroomServer.Reply.ok(list);
    }

    // ---- feedback filters

    /** GetFacultySessionTopics/.../{subject}: the subject's topics, from its sessions and its session plan. */
    static ClassroomServer.Reply sessionTopics(Academics a) {
        JsonObject subject = a.find("subjects");
        JsonArray list = new JsonArray();
        Map<String, JsonObject> topics = new LinkedHashMap<>();
        for (JsonObject session : a.store.all("sessions")) {
            if (subject == null || Store.s(session, "subjectId").equals(Store.s(subject, "id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("topic", Store.s(session, "topic"));
                topics.putIfAbsent(Store.s(session, "topicId"), row);
            }
        }
        for (JsonObject planned : a.store.all("topics")) {
            if (subject != null && !Store.s(planned, "subjectId").equals(Store.s(subject, "id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("topic", Store.s(planned, "topic"));
            row.addProperty("outcome", Store.s(planned, "outcome"));
            row.addProperty("duration", Store.s(planned, "duration"));
            row.addProperty("session_type", Store.s(planned, "sessionType"));
            topics.put(Store.s(planned, "id"), row);
        }
        for (Map.Entry<String, JsonObject> topic : topics.entrySet()) {
            JsonObject row = topic.getValue();
            row.addProperty("topic_id", topic.getKey());
            row.addProperty("topic_Id", topic.getKey());
            // the topic's assignments (type 1) and presentations (type 5), and its LPs' average duration in hours
            int assignments = 0, presentations = 0, timed = 0;
            double hours = 0;
            for (JsonObject lp : a.store.where("lps", "topicId", topic.getKey())) {
                if (subject != null && !Store.s(lp, "subjectId").equals(Store.s(subject, "id"))) continue;
                if (Store.i(lp, "typeId") == 1) assignments++;
                if (Store.i(lp, "typeId") == 5) presentations++;
                if (Store.i(lp, "durationHour") + Store.i(lp, "durationMin") > 0) {
                    hours += Store.i(lp, "durationHour") + Store.i(lp, "durationMin") / 60.0;
                    timed++;
                }
            }
            row.addProperty("assignment_count", assignments);
            row.addProperty("presentation_count", presentations);
            row.addProperty("avg_completion_time", timed == 0 ? "0" : String.format(Locale.US, "%.1f", hours / timed));
            list.add(row);
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("FacultyTopicsList", list);
        return ClassroomServer.Reply.ok(reply);
    }

    /** POST InsertTopics {subject_Id, batch_Id, faculty_Id, topics: [{topic_Id (0 for new), topic, outcome, duration, session_type}]}. */
    static ClassroomServer.Reply insertTopics(Academics a) {
        JsonObject body = a.call.jsonObject();
        JsonObject subject = a.store.byId("subjects", Store.s(body, "subject_Id"));
        List<JsonObject> rows = new ArrayList<>();
        MobileService.flatten(body.get("topics"), rows);
        int count = 0;
        for (JsonObject in : rows) {
            if (subject == null || Store.s(in, "topic").trim().isEmpty()) continue;
            JsonObject topic = a.store.byId("topics", Store.s(in, "topic_Id"));
            if (topic == null) {
                topic = new JsonObject();
                a.store.insert("topics", topic);
            }
            topic.addProperty("subjectId", Store.s(subject, "id"));
            topic.addProperty("facultyId", Store.s(body, "faculty_Id"));
            topic.addProperty("topic", Store.s(in, "topic"));
            topic.addProperty("outcome", Store.s(in, "outcome"));
            topic.addProperty("duration", Store.s(in, "duration"));
            topic.addProperty("sessionType", Store.s(in, "session_type"));
            count++;
        }
        JsonObject reply = Academics.status(count > 0);
        reply.addProperty("lastInsertedId", count);
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetAllLPList/{batch}/{semester}/{subject}/{type}: array of the LPs created for the subject. */
    static ClassroomServer.Reply allLps(Academics a) {
        JsonObject subject = a.find("subjects");
        String type = a.arg(a.args.size() - 1);
        JsonArray list = new JsonArray();
        for (JsonObject lp : a.store.all("lps")) {
            if (subject != null && !Store.s(lp, "subjectId").equals(Store.s(subject, "id"))) continue;
            if (a.store.byId("lpTypes", type) != null && !Store.s(lp, "typeId").equals(type)) continue;
            JsonObject owner = a.store.user(Store.s(lp, "facultyId"));
            JsonObject row = new JsonObject();
            row.addProperty("lp_Id", Store.s(lp, "id"));
            row.addProperty("lp_Title", Store.s(lp, "name"));
            row.addProperty("description", Store.s(lp, "description"));
            row.addProperty("created_Date", Academics.format(Store.s(lp, "startDate"), Academics.ISO_DATE_TIME));
            row.addProperty("deadline", Academics.format(Store.s(lp, "deadlineDate"), Academics.ISO_DATE_TIME));
            row.addProperty("created_By", a.fullName(owner));
            row.addProperty("remarks", Store.s(lp, "teacherNote"));
            row.addProperty("master_file", Store.s(lp, "masterFile"));
            row.addProperty("reference_file", Store.s(lp, "refFile"));
            row.addProperty("owner_Id", Store.s(lp, "facultyId"));
            row.addProperty("is_Group", !"Individual".equals(Store.s(lp, "isGroup")));
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** GetLPDetailCountList: {LPDetailList: [{LpType, Pcount}]} for the subject (and section), per LP type. */
    static ClassroomServer.Reply lpCounts(Academics a) {
        JsonObject subject = a.find("subjects");
        JsonObject section = a.find("sections");
        if (subject == null) return evaluationCounts(a);
        String[] names = {"", "Assignment", "CaseStudy", "Viva", "PreReading", "Presentation"};
        int[] counts = new int[names.length];
        for (JsonObject lp : a.store.all("lps")) {
            if (subject != null && !Store.s(lp, "subjectId").equals(Store.s(subject, "id"))) continue;
            if (section != null && !Store.s(lp, "sectionId").equals(Store.s(section, "id"))) continue;
            int type = Store.i(lp, "typeId");
            if (type > 0 && type < names.length) counts[type]++;
        }
        JsonArray list = new JsonArray();
        for (int i = 1; i < names.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("LpType", names[i]);
            row.addProperty("Pcount", counts[i]);
            list.add(row);
        }
        JsonObject reply = Academics.status(true);
        reply.add("LPDetailList", list);
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetLPDetailCountList/{faculty}/0/{campus}/{1: waiting for evaluation only}/0: per allocated LP, counts from the stored records. */
    static ClassroomServer.Reply evaluationCounts(Academics a) {
        JsonObject faculty = a.user("FTL");
        JsonArray list = new JsonArray();
        for (JsonObject lp : a.store.all("lps")) {
            if (faculty != null && !Store.s(lp, "facultyId").equals(Store.s(faculty, "id"))) continue;
            String lpId = Store.s(lp, "id");
            int allocated = a.store.where("lpAllocations", "lpId", lpId).size();
            int submitted = 0, late = 0, evaluated = 0;
            for (JsonObject submission : a.store.where("lpSubmissions", "lpId", lpId)) {
                if ("Y".equals(Store.s(submission, "late"))) late++; else submitted++;
                if ("Y".equals(Store.s(submission, "evaluated"))) evaluated++;
            }
            if (allocated == 0 || "1".equals(a.arg(3)) && submitted + late == evaluated) continue;
            JsonObject subject = a.store.byId("subjects", Store.s(lp, "subjectId"));
            JsonObject row = new JsonObject();
            row.addProperty("LpType", lpTypeName(a.store, Store.s(lp, "typeId")));
            row.addProperty("lpId", lpId);
            row.addProperty("lpTile", Store.s(lp, "name"));
            row.addProperty("lpType", Store.s(lp, "typeId"));
            row.addProperty("topic", Store.s(lp, "name"));
            row.addProperty("subjectId", Store.s(subject, "id"));
            row.addProperty("subjectName", Store.s(subject, "name"));
            row.addProperty("subjectCode", Store.s(subject, "code"));
            row.addProperty("batchId", Store.s(lp, "batchId"));
            row.addProperty("batch", Store.s(a.store.byId("batches", Store.s(lp, "batchId")), "name"));
            row.addProperty("section", Store.s(a.store.byId("sections", Store.s(lp, "sectionId")), "name"));
            String allocatedOn = Store.s(a.store.where("lpAllocations", "lpId", lpId).get(0), "allocateDate");
            row.addProperty("allocationDate", Academics.format(allocatedOn.isEmpty() ? Store.s(lp, "startDate") : allocatedOn, Academics.ISO_DATE_TIME));
            row.addProperty("groupType", "Individual".equals(Store.s(lp, "isGroup")) ? "Individual" : "Group");
            row.addProperty("status", evaluated == allocated ? "Lp completed" : "Pending");
            row.addProperty("allocatedCount", allocated);
            row.addProperty("submittedCount", submitted);
            row.addProperty("submissionPendingCount", allocated - submitted - late);
            row.addProperty("lateSubmissionCount", late);
            row.addProperty("evaluationDoneCount", evaluated);
            list.add(row);
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add("LPDetailList", list);
        return ClassroomServer.Reply.ok(reply);
    }

    /** GetfacultyListForSubjectByBatchAndSemester/{faculty}/{batch}/{semester}: array of the faculty's subjects with their sections. */
    static ClassroomServer.Reply facultySubjects(Academics a) {
        JsonObject faculty = a.user("FTL");
        JsonObject batch = a.find("batches");
        JsonObject semester = a.find("semesters");
        JsonArray list = new JsonArray();
        for (JsonObject subject : a.store.all("subjects")) {
            if (faculty != null && !Store.s(subject, "facultyId").equals(Store.s(faculty, "id"))) continue;
            if (batch != null && !Store.s(subject, "batchId").equals(Store.s(batch, "id"))) continue;
            if (semester != null && !Store.s(subject, "semesterId").equals(Store.s(semester, "id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("subject_id", Store.s(subject, "id"));
            row.addProperty("SubjectName", Store.s(subject, "name"));
            row.addProperty("Subject_Code", Store.s(subject, "code"));
            row.addProperty("batch_id", Store.s(subject, "batchId"));
            row.addProperty("semester_id", Store.s(subject, "semesterId"));
            JsonArray sections = new JsonArray();
            for (String sectionId : MobileService.subjectSessionsBySection(a, subject).keySet()) {
                sections.add(MobileService.sectionHeader(a, sectionId));
            }
            row.add("SubjectWiseSectionList", sections);
            list.add(row);
        }
        return ClassroomServer.Reply.ok(list);
    }

    /** POST GetTimeTableForFeedback(ByBatchAndSem) {date, section_id, Subject_Id, ...}: the held sessions matching. */
    static ClassroomServer.Reply feedbackTimetable(Academics a, String key) {
        JsonObject body = a.call.jsonObject();
        LocalDate date = Academics.parseDate(Store.s(body, "date"));
        String sectionId = Store.s(body, "section_id");
        String subjectId = first(body, "Subject_Id", "subject_id");
        JsonArray list = new JsonArray();
        for (JsonObject session : a.store.all("sessions")) {
            if (date != null && !Store.s(session, "date").equals(date.toString())) continue;
            if (!sectionId.isEmpty() && !Store.s(session, "sectionId").equals(sectionId)) continue;
            if (!subjectId.isEmpty() && !Store.s(session, "subjectId").equals(subjectId)) continue;
            list.add(a.sessionRow(session, Academics.US_DATE));
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add(key, list);
        return ClassroomServer.Reply.ok(reply);
    }

    // ---- SCPS lists

    static ClassroomServer.Reply scps(Academics a, String table, String key, String idKey, String nameKey) {
        String campusId = "";
        String parentId = "";
        for (String arg : a.args) {
            if (a.store.byId("campuses", arg) != null && campusId.isEmpty()) campusId = arg;
        }
        if (a.args.size() >= 2) parentId = a.args.get(0).equals(campusId) ? a.args.get(1) : a.args.get(0);
        JsonArray list = new JsonArray();
        for (JsonObject row : a.store.all(table)) {
            if (!campusId.isEmpty() && !Store.s(row, "campusId").equals(campusId)) continue;
            String parent = Store.s(row, "sectorId") + Store.s(row, "companyId");
            if (!parentId.isEmpty() && !parent.isEmpty() && !parent.equals(parentId)) continue;
            JsonObject item = new JsonObject();
            item.addProperty(idKey, Store.s(row, "id"));
            item.addProperty(nameKey, Store.s(row, "name"));
            list.add(item);
        }
        JsonObject reply = Academics.status(list.size() > 0);
        reply.add(key, list);
        return ClassroomServer.Reply.ok(reply);
    }

    static ClassroomServer.Reply insertScps(Academics a, String table, String nameKey) {
        JsonObject body = a.call.jsonObject();
        String name = Store.s(body, nameKey).trim();
        if (name.isEmpty()) return ClassroomServer.Reply.ok(Academics.status(false));
        JsonObject row = new JsonObject();
        row.addProperty("campusId", Store.s(body, "campus_id"));
        row.addProperty("name", name);
        if (!Store.s(body, "sector_id").isEmpty()) row.addProperty("sectorId", Store.s(body, "sector_id"));
        if (!Store.s(body, "company_id").isEmpty()) row.addProperty("companyId", Store.s(body, "company_id"));
        a.store.insert(table, row);
        JsonObject reply = Academics.status(true);
        reply.addProperty("LastInsertedId", Store.s(row, "id"));
        return ClassroomServer.Reply.ok(reply);
    }

    static String now() {
        return LocalTime.now().format(TIME);
    }
}
