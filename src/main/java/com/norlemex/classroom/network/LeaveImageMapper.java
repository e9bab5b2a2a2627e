/*
 * Maps leave-type names to illustration file names and builds the HTTP addresses the app calls on
 * its remote services. Every address is either a fixed public static string or a static method
 * that joins a fixed prefix with the caller's arguments. Nothing is fetched or checked here, and
 * only sessionDatewiseUrl reads outside state, through UserDao. MobileApiUrls holds addresses on
 * the portal host's master, functional, mobile and attendance services. ApiUrls covers leave,
 * internship and token addresses plus the separate survey host. Arguments are joined by Java
 * string concatenation, so a null String appears as the text "null" in the path and an int is
 * written in plain decimal.
 */
package com.norlemex.classroom.network;

import android.net.Uri;

import com.norlemex.classroom.database2.UserDao;

/**
 * Groups the leave-image lookup with two nested holders of addresses. Every member is static, so
 * callers never need an instance of this class.
 */
public class LeaveImageMapper extends NetworkConfig {
    private static UserDao session = new UserDao();

    // Picks the illustration asset shown for a leave type; unknown types fall back to the family image.
    public static String leaveTypeImage(String leaveType) {
        // Lowercases before matching, so "Medical Leave" and "MEDICAL LEAVE" both reach the first
        // case and give medical_leave.jpg. A null leaveType throws NullPointerException here
        // because toLowerCase is called on it before any case is tried.
        switch (leaveType.toLowerCase()) {
            case "medical leave":
                return "medical_leave.jpg";
            case "family emergency":
                return "family.jpg";
            // Student leave shares personal.jpg with personal work, and maternity leave shares
            // medical_leave.jpg with medical leave, so the six named types use only four distinct
            // files.
            case "student leave":
                return "personal.jpg";
            // This is the only case that returns a .png name, so code that turns the result into
            // an asset path must keep the returned extension rather than assuming .jpg.
            case "bank loans":
                return "loan.png";
            case "personal work":
                return "personal.jpg";
            case "maternity leave":
                return "medical_leave.jpg";
            default:
                return "family.jpg";
        }
    }

    /**
     * Addresses for the master, functional, mobile and attendance services on the portal host.
     * Fixed endpoints are fields, and endpoints that need ids are methods that append each
     * argument as its own slash-separated path segment, in the order noted where it differs from
     * the parameter order.
     */
    public static class MobileApiUrls {
        /**
         * These fields are public, static and not final, so an assignment anywhere in the app
         * changes the address for every later reader. Most carry no trailing slash, so callers
         * that append to them must add the separator themselves.
         */
        public static String countryCodeUrl = "http://portal.example/master/Prod/api/Country/CountryCode";
        public static String collegeTypeUrl = "http://portal.example/functional/Prod/api/collegetype";
        public static String domainUrl = "http://portal.example/master/Prod/api/Domain";
        public static String insertAttendanceUrl = "http://portal.example/mobile/Prod/api/MobileAppService/InsertAttendance";
        public static String studentsUrl = "http://portal.example/mobile/Prod/api/MobileAppService/GetStudents";
        public static String insertLPEvaluationParamUrl = "http://portal.example/mobile/Prod/api/MobileAppService/InsertLPEvaluationParam";
        public static String lpCreationUrl = "http://portal.example/mobile/Prod/api/MobileAppService/LPCreation";
        public static String studentLPSubmissionUrl = "http://portal.example/mobile/Prod/api/MobileAppService/StudentLPSubmission";
        public static String insertTopicsUrl = "http://portal.example/mobile/Prod/api/MobileAppService/InsertTopics";
        public static String evaluationOfAllLpUrl = "http://portal.example/mobile/Prod/api/MobileAppService/EvaluationOfAllLp";
        public static String lpAllocationUrl = "http://portal.example/mobile/Prod/api/MobileAppService/LpAllocation";
        public static String updateLatesubmissionUrl = "http://portal.example/functional/Prod/api/LateSubmission/UpdateLatesubmission";
        public static String insertClassParticipantUrl = "http://portal.example/mobile/Prod/api/MobileAppService/InsertClassParticipant";
        public static String timeTableForFeedbackUrl = "http://portal.example/mobile/Prod/api/MobileAppService/GetTimeTableForFeedback";
        public static String oldPasswordUrl = "http://portal.example/mobile/Prod/api/MobileAppService/OldPassword";
        public static String changePasswordUrl = "http://portal.example/mobile/Prod/api/MobileAppService/ChangePassword";
        public static String changeProfilePicUrl = "http://portal.example/functional/Prod/api/MobileAppService/ChangeProfilePic";
        public static String updateDeviceIdUrl = "http://portal.example/functional/Prod/api/MobileAppService/UpdateDeviceId";
        public static String attendanceUrl = "http://portal.example/attendance/Prod/api/Attendance";
        /**
         * Ends with a slash, unlike countryUrl or domainUrl, so appending an id gives a path such
         * as .../Course/5. That is exactly what courseByIdUrl(5) returns. subCourseUrl,
         * classroomUrl and facultyUrl below follow the same pattern.
         */
        public static String courseUrl = "http://portal.example/master/Prod/api/Course/";
        public static String subCourseUrl = "http://portal.example/master/Prod/api/SubCourse/";
        public static String classroomUrl = "http://portal.example/master/Prod/api/Classroom/";
        public static String facultyUrl = "http://portal.example/master/Prod/api/Faculty/";
        public static String designationUrl = "http://portal.example/functional/Prod/api/Designation";
        /**
         * Appending an id to this field gives .../faculty-profile/education/7.
         * facultyEducationByIdUrl("7") gives the different path .../faculty-profile/7/education,
         * so the two cannot be swapped for each other.
         */
        public static String facultyEducationUrl = "http://portal.example/functional/Prod/api/faculty-profile/education/";
        public static String educationLevelUrl = "http://portal.example/functional/Prod/api/educationLevel/";
        public static String degreeUrl = "http://portal.example/functional/Prod/api/degree/";
        public static String streamUrl = "http://portal.example/functional/Prod/api/stream/";
        public static String countryUrl = "http://portal.example/master/Prod/api/Country";

        /**
         * Takes no arguments and always returns the same address. Batch and semester appear in the
         * endpoint name but are not part of this path.
         */
        public static String timeTableForFeedbackByBatchUrl() {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetTimeTableForFeedbackByBatchAndSem";
        }

        /**
         * The int id is appended as the final segment, so classParticipationDetailsUrl(42) gives
         * .../GetClassParticipationDeatils/42.
         */
        public static String classParticipationDetailsUrl(int studentId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetClassParticipationDeatils/" + studentId;
        }

        /**
         * facultyId comes first in the path even though profileId is the first parameter.
         * corporateExperienceUrl(3, 9) gives .../faculty-profile/9/corporateexperience/3.
         */
        public static String corporateExperienceUrl(int profileId, int facultyId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + facultyId + "/corporateexperience/" + profileId;
        }

        /**
         * Joins the three ints in parameter order, so (11, 4, 2) gives
         * .../GetfacultyListForSubjectByBatchAndSemester/11/4/2.
         */
        public static String facultyListForSubjectUrl(int allocationId, int batchId, int sem) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetfacultyListForSubjectByBatchAndSemester/" + allocationId + "/" + batchId + "/" + sem;
        }

        /**
         * Appends batchId, sectionId, stg_Id and ss_Id in parameter order, each as its own
         * segment.
         */
        public static String lpCountWithDetailsUrl(int batchId, int sectionId, int stg_Id, int ss_Id) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetLpCountWithDetailsOfAllLP/" + batchId + "/" + sectionId + "/" + stg_Id + "/" + ss_Id;
        }

        /**
         * Mixes int and String segments. campusId and semester are inserted verbatim, so any '/'
         * inside them would split into extra segments and shift the positions the server reads.
         */
        public static String studentPatternWiseAttendanceUrl(int batchId, int patternId, int studentId, String campusId, String semester) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentPatternWiseAttendance/" + batchId + "/" + patternId + "/" + studentId + "/" + campusId + "/" + semester;
        }

        public static String sectionByBatchPatternUrl(int batchId, int lpTypeId, String campusId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetSectionByBatchPattern/" + batchId + "/" + lpTypeId + "/" + campusId;
        }

        public static String studentSubjectWiseClassParticipationUrl(int batchId, int learningParamSettingId, String semester, String studentId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentSubjectWiseClassParticipation/" + batchId + "/" + learningParamSettingId + "/" + semester + "/" + studentId;
        }

        /**
         * time is inserted as given, so a value containing '/' would produce more segments than
         * the two this path is built from.
         */
        public static String dateWiseClassParticipantUrl(int batchId, String time) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetDateWiseClassParticipant/" + batchId + "/" + time;
        }

        /**
         * Orders the path facultyId, publications, lastUpdated, then profileId. This differs from
         * publicationsByIdUrl, which has no faculty segment.
         */
        public static String publicationsWithIndexUrl(int facultyId, String lastUpdated, int profileId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + facultyId + "/publications/" + lastUpdated + "/" + profileId;
        }

        public static String lpGroupMembersWithLpdetailsUrl(int batchId, String subjectId, String sectionId, int semester) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetLpGroupMembersWithLpdetails/" + batchId + "/" + subjectId + "/" + sectionId + "/" + semester;
        }

        public static String forgotPasswordUrl(String email) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/ForgotPassword/" + email;
        }

        /**
         * learningParamSettingId is written before subjectId, the reverse of the parameter order.
         * fetchLPEvaluationParamUrl("S7", 3) gives .../fetchLPEvaluationParam/3/S7.
         */
        public static String fetchLPEvaluationParamUrl(String subjectId, int learningParamSettingId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/fetchLPEvaluationParam/" + learningParamSettingId + "/" + subjectId;
        }

        public static String dateWiseAttendanceUrl(String week, String time) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetDateWiseAttendace/" + week + "/" + time;
        }

        /**
         * Joins email, password and campusId as three consecutive path segments, in that order.
         */
        public static String loginUrl(String email, String password, String campusId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetLogin/" + email + "/" + password + "/" + campusId;
        }

        /**
         * batchId and semester are Strings while allocationId is an int, and all four are joined
         * in parameter order.
         */
        public static String allLPListUrl(String batchId, String semester, String subjectId, int allocationId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetAllLPList/" + batchId + "/" + semester + "/" + subjectId + "/" + allocationId;
        }

        public static String studentSubjectSessionWiseAttendanceUrl(String semester, String subjectId, String studentId, String benchmark) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentSubjectSessionWiseAttendance/" + semester + "/" + subjectId + "/" + studentId + "/" + benchmark;
        }

        /**
         * Five segments in parameter order: batchId, week, subjectId, campusId, month.
         */
        public static String attendanceSummaryUrl(String batchId, String week, String subjectId, String campusId, String month) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetAttendanceSummary/" + batchId + "/" + week + "/" + subjectId + "/" + campusId + "/" + month;
        }

        public static String notificationAfterAttendanceUrl(String batchId, String createdby, String timeTableId, String subjectId, String status, String confirm, String semester, String campusCode) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/NotificationAfterAttendance/" + batchId + "/" + createdby + "/" + timeTableId + "/" + subjectId + "/" + status;
        }

        /**
         * Takes no arguments and always returns the same fixed address.
         */
        public static String exemptionsListUrl() {
            return "http://portal.example/mobile/Prod/api/MobileAppService/ExemptionsList";
        }

        /**
         * A single int segment, so studentAcademicPatternsUrl(8) gives
         * .../GetStudentAcademicPatterns/8.
         */
        public static String studentAcademicPatternsUrl(int batchId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentAcademicPatterns/" + batchId;
        }

        /**
         * Same shape as corporateExperienceUrl: facultyId goes in the faculty-profile slot and
         * profileId goes last.
         */
        public static String teachingExperienceUrl(int profileId, int facultyId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + facultyId + "/teachingexperience/" + profileId;
        }

        /**
         * day is inserted exactly as passed, so its spelling and case must match what the service
         * expects.
         */
        public static String studentDashBoardTimeTableUrl(int batchId, String day) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentDashBoardTimeTable/" + batchId + "/" + day;
        }

        /**
         * Builds the GetMentees path from timeTableId alone.
         */
        public static String mentorsUrl(String timeTableId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetMentees/" + timeTableId;
        }

        public static String studentLpDetailsUrl(String semester, int batchId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentLpDetails/" + semester + "/" + batchId;
        }

        /**
         * Two String segments, semester first and then subjectId.
         */
        public static String facultySessionTopicsUrl(String semester, String subjectId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetFacultySessionTopics/" + semester + "/" + subjectId;
        }

        public static String studentLPPatternWiseUrl(String campusId, String patternId, String studentId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentLPPatternWise/" + campusId + "/" + patternId + "/" + studentId;
        }

        /**
         * The first segment is attMode, ahead of the ids, so a caller that swaps attMode with
         * batchId changes which value the server reads as the mode.
         */
        public static String subjectListWithAttendanceCountUrl(String attMode, String batchId, String studentId, String sectionId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetSubjectListWithAttendanceCountByStudentId/" + attMode + "/" + batchId + "/" + studentId + "/" + sectionId;
        }

        public static String subjectDetailAttendanceUrl(String patternId, String semester, String studentId, String batchId, String campusId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetSubjectDetailAttendance/" + patternId + "/" + semester + "/" + studentId + "/" + batchId + "/" + campusId;
        }

        /**
         * Produces the same string as courseUrl + courseId, because courseUrl already ends with a
         * slash.
         */
        public static String courseByIdUrl(int courseId) {
            return "http://portal.example/master/Prod/api/Course/" + courseId;
        }

        /**
         * facultyId first, then profileId, matching the parameter order in this method.
         */
        public static String specializationsByIdUrl(int facultyId, int profileId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + facultyId + "/specializations/" + profileId;
        }

        public static String patternByBatchUrl(int batchId, String campusId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetPatternByBatch/" + batchId + "/" + campusId;
        }

        /**
         * A single pre-joined String segment. If the caller combines batch and semester with '/',
         * the result becomes two segments.
         */
        public static String subjectsForFacultyUrl(String batchAndSemester) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetSubjectsForFaculty/" + batchAndSemester;
        }

        public static String offlineTimeTableUrl(String batchId, int lpTypeId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/offlineTimeTable/" + batchId + "/" + lpTypeId;
        }

        /**
         * semester comes first and campusCode last.
         */
        public static String facultyConfigSessionListUrl(String semester, String campusCode) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetFacultyConfigrationSessionList/" + semester + "/" + campusCode;
        }

        public static String upcomingLPUrl(String lpTypeId, String campusId, String facultyId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetUpcomingLP/" + lpTypeId + "/" + campusId + "/" + facultyId;
        }

        public static String studentSubjectWiseSessionsClassParticipationUrl(String semester, String subjectId, String studentId, String learningParamSettingId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentSubjectWiseSessionsClassParticipation/" + semester + "/" + subjectId + "/" + studentId + "/" + learningParamSettingId;
        }

        /**
         * Appends comp_Id, semester, subject_Id, AttDate and subject_Secion in parameter order. A
         * date containing '/' would add segments.
         */
        public static String facultyDateWiseAttendanceUrl(String comp_Id, String semester, String subject_Id, String AttDate, String subject_Secion) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetFacultyDateWiseAttendance/" + comp_Id + "/" + semester + "/" + subject_Id + "/" + AttDate + "/" + subject_Secion;
        }

        /**
         * Uses the GetByCampusId pattern shared by the sub-course, classroom, faculty and batch
         * builders below, each taking an int campus id.
         */
        public static String courseByCampusUrl(int campusId) {
            return "http://portal.example/master/Prod/api/Course/GetByCampusId/" + campusId;
        }

        public static String subjectOutcomeUrl(int lpId, int campusId) {
            return "http://portal.example/master/Prod/api/Competency/GetSubjectOutcomeSubjectWise/" + lpId + "/" + campusId;
        }

        /**
         * profileId sits in the slot after faculty-profile, followed by lastUpdated, so
         * publicationsByIdUrl(5, "x") gives .../faculty-profile/5/publications/x.
         */
        public static String publicationsByIdUrl(int profileId, String lastUpdated) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + profileId + "/publications/" + lastUpdated;
        }

        public static String lateSubmissionsUrl(String campusId) {
            return "http://portal.example/functional/Prod/api/LateSubmission/GetAllLateSubmission/" + campusId;
        }

        /**
         * profileId goes in the faculty-profile slot and facultyId goes last. This reverses the
         * order that specializationsByIdUrl uses for the same two ids.
         */
        public static String educationByIdUrl(String profileId, int facultyId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + profileId + "/education/" + facultyId;
        }

        public static String studentListByLpIdUrl(String lpId, String semester) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentListWithLpdetailsByLpId/" + lpId + "/" + semester;
        }

        public static String viewStudentLearningParameterUrl(String campusId, String semester, String studentId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/ViewStudentLearningParameter/" + campusId + "/" + semester + "/" + studentId;
        }

        /**
         * Shares its five-argument shape with subjectDetailCPUrl and subjectDetailLPUrl:
         * patternId, semester, studentId, campusId, batchId. subjectDetailAttendanceUrl instead
         * places batchId before campusId.
         */
        public static String subjectDetailCCUrl(String patternId, String semester, String studentId, String campusId, String batchId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetSubjectDetailCC/" + patternId + "/" + semester + "/" + studentId + "/" + campusId + "/" + batchId;
        }

        public static String subCourseByCampusUrl(int campusId) {
            return "http://portal.example/master/Prod/api/SubCourse/GetByCampusId/" + campusId;
        }

        public static String studentSectionByIdUrl(String sectionId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentSectionById/" + sectionId;
        }

        public static String lpDetailsGroupwiseUrl(String lpId, String semester) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetLpDetailsGroupwise/" + lpId + "/" + semester;
        }

        public static String studentLPSubmissionByIdUrl(String lpId, String semester, String studentId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentLPSubmission/" + lpId + "/" + semester + "/" + studentId;
        }

        public static String subjectDetailCPUrl(String patternId, String semester, String studentId, String campusId, String batchId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetSubjectDetailCP/" + patternId + "/" + semester + "/" + studentId + "/" + campusId + "/" + batchId;
        }

        /**
         * Equal to subCourseUrl + subCourseId, since that field ends with a slash.
         */
        public static String subCourseByIdUrl(int subCourseId) {
            return "http://portal.example/master/Prod/api/SubCourse/" + subCourseId;
        }

        public static String sectorUrl(String campusId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetSector/" + campusId;
        }

        public static String timeTableUrl(String ssId, String semester) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetTimeTable/" + ssId + "/" + semester;
        }

        /**
         * For the same arguments this builds the same string as studentLPObtainedMarksByLpUrl,
         * with segments semester, studentId, lpId.
         */
        public static String studentLPObtainedMarksUrl(String semester, String studentId, String lpId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentLPObtainedMarks/" + semester + "/" + studentId + "/" + lpId;
        }

        public static String subjectDetailLPUrl(String patternId, String semester, String studentId, String campusId, String batchId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetSubjectDetailLP/" + patternId + "/" + semester + "/" + studentId + "/" + campusId + "/" + batchId;
        }

        public static String classroomByCampusUrl(int campusId) {
            return "http://portal.example/master/Prod/api/Classroom/GetByCampusId/" + campusId;
        }

        public static String serviceUrl(String campusId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetService/" + campusId;
        }

        public static String studentListLateSubmissionUrl(String campusId, String lpServiceId) {
            return "http://portal.example/functional/Prod/api/LateSubmission/StudentListLateSubmission/" + campusId + "/" + lpServiceId;
        }

        public static String lpGroupMembersUrl(String lpId, String semester, String groupId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetLpGroupMembers/" + lpId + "/" + semester + "/" + groupId;
        }

        /**
         * forEvaluation is a String segment placed between campusId and batchId, so it reaches the
         * server as whatever text the caller passes.
         */
        public static String lpDetailCountListUrl(String lpServiceId, String semester, String campusId, String forEvaluation, String batchId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetLPDetailCountList/" + lpServiceId + "/" + semester + "/" + campusId + "/" + forEvaluation + "/" + batchId;
        }

        /**
         * Equal to classroomUrl + classroomId, since that field ends with a slash.
         */
        public static String classroomByIdUrl(int classroomId) {
            return "http://portal.example/master/Prod/api/Classroom/" + classroomId;
        }

        public static String additionalFacultyUrl(String timeTableId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetAdditionalFaculty/" + timeTableId;
        }

        public static String topBottomClassParticipantUrl(String sessionId, String timeTableId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetTopBottomClassParticipant/" + sessionId + "/" + timeTableId;
        }

        public static String studentLPObtainedMarksByLpUrl(String semester, String studentId, String lpId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentLPObtainedMarks/" + semester + "/" + studentId + "/" + lpId;
        }

        /**
         * Five String segments: campusId, patternId, sectionId, semester, then
         * learningParamTypeId.
         */
        public static String facultySectionWiseLearningParamsUrl(String campusId, String patternId, String sectionId, String semester, String learningParamTypeId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/FacultySectionWiseLearningParameters/" + campusId + "/" + patternId + "/" + sectionId + "/" + semester + "/" + learningParamTypeId;
        }

        public static String facultyByCampusUrl(int campusId) {
            return "http://portal.example/master/Prod/api/Faculty/GetByCampusId/" + campusId;
        }

        public static String batchUrl(String batchId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetBatch/" + batchId;
        }

        public static String sessionWiseClassParticipantsUrl(String sessionTopicId, String semester) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentSubjectSessionWiseClassParticipants/" + sessionTopicId + "/" + semester;
        }

        /**
         * firstDate and lastDate are inserted verbatim and lead the path, so both must be written
         * without '/' to keep the five-segment layout.
         */
        public static String studentClassParticipantPatternWiseUrl(String firstDate, String lastDate, String campusId, String patternId, String studentId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentClassParticipantPatternWise/" + firstDate + "/" + lastDate + "/" + campusId + "/" + patternId + "/" + studentId;
        }

        /**
         * The id sits between faculty-profile and the fixed facultyview segment, with no trailing
         * slash.
         */
        public static String facultyViewUrl(int facultyId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + facultyId + "/facultyview";
        }

        /**
         * Takes facultyId as a String, unlike most faculty-profile builders, and puts it before
         * education with nothing after it.
         */
        public static String facultyEducationByIdUrl(String facultyId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + facultyId + "/education";
        }

        public static String evaluationParameterForEvalUrl(String subjectId, String lp_type) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetEvaluationParameterForEval/" + subjectId + "/" + lp_type;
        }

        /**
         * Five segments in parameter order, ending with lpType.
         */
        public static String studentsForLPAllocationUrl(String campusId, String batchId, String sectionId, String semester, String lpType) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetStudentsForLPAllocation/" + campusId + "/" + batchId + "/" + sectionId + "/" + semester + "/" + lpType;
        }

        public static String teachingExperienceListUrl(int facultyId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + facultyId + "/teachingexperience";
        }

        /**
         * Equal to educationLevelUrl + userId. degreeByIdUrl and streamByIdUrl below follow the
         * same pattern with their own fields.
         */
        public static String educationLevelByIdUrl(String userId) {
            return "http://portal.example/functional/Prod/api/educationLevel/" + userId;
        }

        public static String relevanceTopicListUrl(String lpId, String fic_Id) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetRelevanceTopicListByLpid/" + lpId + "/" + fic_Id;
        }

        public static String corporateExperienceListUrl(int facultyId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + facultyId + "/corporateexperience";
        }

        public static String degreeByIdUrl(String userId) {
            return "http://portal.example/functional/Prod/api/degree/" + userId;
        }

        public static String companyUrl(String compValue, String campusId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetCompany/" + compValue + "/" + campusId;
        }

        /**
         * Writes designation in lowercase, while designationUrl uses Designation, so this result
         * is not designationUrl plus an id.
         */
        public static String designationByIdUrl(int userId) {
            return "http://portal.example/functional/Prod/api/designation/" + userId;
        }

        public static String streamByIdUrl(String userId) {
            return "http://portal.example/functional/Prod/api/stream/" + userId;
        }

        public static String productUrl(String prodValue, String campusId) {
            return "http://portal.example/mobile/Prod/api/MobileAppService/GetProduct/" + prodValue + "/" + campusId;
        }

        /**
         * Adds a slash before the id because collegeTypeUrl has no trailing slash.
         * collegeTypeByIdUrl(2) gives .../collegetype/2.
         */
        public static String collegeTypeByIdUrl(int id) {
            return "http://portal.example/functional/Prod/api/collegetype/" + id;
        }

        /**
         * Targets the attendance service rather than the mobile one, with campusId before
         * semester.
         */
        public static String benchmarkBySemesterUrl(String campusId, String semester) {
            return "http://portal.example/attendance/Prod/api/Attendance/GetBenchmarkBySemesterAndCapusId/" + campusId + "/" + semester;
        }

        public static String specializationsListUrl(int facultyId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + facultyId + "/specializations";
        }

        /**
         * Appends the fixed Swapspecializations segment after the specializations list path for
         * the same facultyId. swapPublicationsUrl uses the same pattern for publications.
         */
        public static String swapSpecializationsUrl(int facultyId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + facultyId + "/specializations/Swapspecializations";
        }

        public static String publicationsListUrl(int userId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + userId + "/publications";
        }

        public static String swapPublicationsUrl(int userId) {
            return "http://portal.example/functional/Prod/api/faculty-profile/" + userId + "/publications/SwapPublications";
        }

        public static String batchByCampusUrl(int campusId) {
            return "http://portal.example/master/Prod/api/Batch/GetByCampusId/" + campusId;
        }

        /**
         * Takes a country id and cityByStateUrl takes a state id, both on the master service, each
         * as a single int segment.
         */
        public static String stateByCountryUrl(int countryId) {
            return "http://portal.example/master/Prod/api/State/statebycountryId/" + countryId;
        }

        public static String cityByStateUrl(int stateId) {
            return "http://portal.example/master/Prod/api/City/cityBystateId/" + stateId;
        }

        public static String competencyListUrl(int campusId) {
            return "http://portal.example/master/Prod/api/Competency/GetCompetencyList/" + campusId;
        }
    }

    /**
     * Addresses for the leave, internship and token paths on the portal host, plus the survey
     * host. Survey-host methods pack all arguments into one segment separated by commas instead of
     * slashes. The fixed fields at the end are public, static and not final, like those in
     * MobileApiUrls.
     */
    public static class ApiUrls {
        public static String leaveTypesUrl() {
            // Ends with a slash and takes no arguments, so the returned path always finishes in
            // GetLeaveType/.
            return "http://portal.example/leave/Prod/api/LeaveType/GetLeaveType/";
        }

        public static String parameterQuestionCountUrl(int facultyId) {
            // The first survey-host address: a single int id follows the last slash.
            return "http://survey-api.example/api/FeedbackParameterDetails/GetParameterQuestionCount/" + facultyId;
        }

        public static String questionDetailsByIdUrl(int facultyId, int subjectId) {
            // Comma-joined, so questionDetailsByIdUrl(12, 7) gives
            // .../GetQuestionDetailsById/12,7, and a String containing a comma in a similar
            // builder would look like an extra argument.
            return "http://survey-api.example/api/FeedbackQuestionDetails/GetQuestionDetailsById/" + facultyId + "," + subjectId;
        }

        public static String insertSingleTopicQuestionUrl(int facultyId, int topicId, int ratingId) {
            // Three ints joined by commas in parameter order: facultyId, topicId, ratingId.
            return "http://survey-api.example/api/FeedbackQuestionDetails/InsertQuestionDetailssingleTopicQuestionAndroid/" + facultyId + "," + topicId + "," + ratingId;
        }

        public static String topicFeedbackQuestionReportUrl(int batchId, int subjectId, int facultyId, int topicId) {
            // Four ints in parameter order, batchId through topicId, all in one comma-separated
            // segment.
            return "http://survey-api.example/api/FeedbackQuestionDetails/GetTopicFeedbackQuestionForReport/" + batchId + "," + subjectId + "," + facultyId + "," + topicId;
        }

        public static String externalViewHistoryUrl(int batch_Id, int course_Id, int semester, String campus_Id, String internalMentor_Id) {
            // Portal-host Internship path with slash separators, mixing three ints and two Strings
            // in parameter order.
            return "http://portal.example/Internship/Prod/api/InternshipProjectStudent/GetExternalViewHistory/" + batch_Id + "/" + course_Id + "/" + semester + "/" + campus_Id + "/" + internalMentor_Id;
        }

        public static String projectDetailsByInternalUrl(int studentId, String internalId) {
            return "http://portal.example/Internship/Prod/api/InternshipProjectInternalMentor/GetProjectDetailsByInternal/" + studentId + "/" + internalId;
        }

        public static String projectObjectivesByStudentUrl(int batchId, String semester, String studentId, String dueDate, String projectId, String courseId, String campusId) {
            // Seven slash-separated segments, in parameter order from batchId through campusId.
            // dueDate is inserted verbatim, so a date containing '/' would add segments.
            return "http://portal.example/Internship/Prod/api/InternshipProjectStudent/GetProjectObjectivesByStudent/" + batchId + "/" + semester + "/" + studentId + "/" + dueDate + "/" + projectId + "/" + courseId + "/" + campusId;
        }

        public static String editLeaveUrl(String leaveId) {
            return "http://portal.example/leave/Prod/api/Leave/EditLeave/" + leaveId;
        }

        public static String overallSectionPerformanceUrl(String userId, int facultyId, String subId) {
            // Writes subId before facultyId, the reverse of the parameter order. (u, 9, "s") gives
            // .../GetOverallSectionPerformance/u,s,9.
            return "http://survey-api.example/api/FeedbackReport/GetOverallSectionPerformance/" + userId + "," + subId + "," + facultyId;
        }

        public static String searchLeaveMagmtUrl(String mentor_Id, String userId) {
            return "http://portal.example/leave/Prod/api/Leave/SearchLeaveMagmt/" + mentor_Id + "/" + userId;
        }

        public static String questionDetailsForReportByTopicUrl(String topicId, String batchId, int facultyId, String subjectId) {
            // Four values comma-joined in parameter order: topicId, batchId, facultyId, subjectId.
            return "http://survey-api.example/api/FeedbackQuestionDetails/GetQuestionDetailsForReportByTopicAndSubjectWise/" + topicId + "," + batchId + "," + facultyId + "," + subjectId;
        }

        public static String approvalListUrl(String leaveId, String mentor_Id, String userId) {
            return "http://portal.example/leave/Prod/api/LeaveDefineDetails/GetApprovalList/" + leaveId + "/" + mentor_Id + "/" + userId;
        }

        public static String leavesUrl(String mentor_Id, String userId, String approvalStatus, String campus_Id) {
            // Four slash-separated segments: mentor_Id, userId, approvalStatus, campus_Id.
            return "http://portal.example/leave/Prod/api/Leave/GetLeaves/" + mentor_Id + "/" + userId + "/" + approvalStatus + "/" + campus_Id;
        }

        public static String authTokenUrl() {
            // Unlike every other portal address here, this path uses the Dev stage segment instead
            // of Prod.
            return "http://portal.example/Idp/Dev/api/auth/token";
        }

        public static String sessionDatewiseFilterUrl(String userId, String subId, String facultyId, String batchId, String semester, String campus_Id) {
            // Six values in one comma-separated segment, in parameter order ending with campus_Id.
            return "http://survey-api.example/api/FeedbackReport/GetDatabySessionDatewiseByFilter/" + userId + "," + subId + "," + facultyId + "," + batchId + "," + semester + "," + campus_Id;
        }

        public static String singleQuestionInsertUrl(int facultyId, int subId) {
            return "http://survey-api.example/api/FeedbackQuestionDetails/InsertQuestionDetailssingleAndroid/" + facultyId + "," + subId;
        }

        public static String searchLeaveNewUrl(String mentor_Id, String studentId, String userId, String semester, String approvalStatus, String campus_Id, int day, int month) {
            // The int day and month are written in plain decimal with no zero padding, so day 5
            // and month 3 end the path with /5/3.
            return "http://portal.example/leave/Prod/api/Leave/SearchLeaveNew/" + mentor_Id + "/" + studentId + "/" + userId + "/" + semester + "/" + approvalStatus + "/" + campus_Id + "/" + day + "/" + month;
        }

        public static String leaveHistoryUrl(String mentor_Id, String userId, String approvalStatus, String semester, String campus_Id, String studentId, String leaveId) {
            // Seven slash-separated segments in parameter order, with studentId and leaveId last.
            return "http://portal.example/leave/Prod/api/Leave/GetHistory/" + mentor_Id + "/" + userId + "/" + approvalStatus + "/" + semester + "/" + campus_Id + "/" + studentId + "/" + leaveId;
        }

        public static String putForPokeUrl(String id) {
            // A single id segment follows PutForPoke. putWithdrawUrl below has the same shape,
            // keyed by userId.
            return "http://portal.example/leave/Prod/api/Leave/PutForPoke/" + id;
        }

        public static String updateApprovalUrl() {
            // Takes no arguments and always returns the same address.
            return "http://portal.example/leave/Prod/api/LeaveApproval/UpdateApproval";
        }

        public static String putWithdrawUrl(String userId) {
            return "http://portal.example/leave/Prod/api/Leave/PutWithdraw/" + userId;
        }

        public static String insertRatingDetailsUrl(String ratID, String facultyId) {
            // ratID then facultyId, comma-joined.
            return "http://survey-api.example/api/FeedbackRatingDetailsServices/InsertRatingDetailsAndroid/" + ratID + "," + facultyId;
        }

        public static String overallPerformanceUrl(String userId, String subId) {
            return "http://survey-api.example/api/FeedbackReport/GetOverallPerformance/" + userId + "," + subId;
        }

        public static String overallSubjectPerformanceUrl(String userId, String subId) {
            return "http://survey-api.example/api/FeedbackReport/GetOverallSubjectPerformance/" + userId + "," + subId;
        }

        public static String ratingsByTopicUrl(String batchId, String subId, String facultyId) {
            // Three String ids comma-joined: batchId, subId, facultyId.
            return "http://survey-api.example/api/FeedbackRatingDetailsServices/GetRatingsByTopicId/" + batchId + "," + subId + "," + facultyId;
        }

        public static String studentLeavesUrl(String approvedId, String mentor_Id, String userId, String semester) {
            return "http://portal.example/leave/Prod/api/Leave/GetstudentdetailsLeaves/" + approvedId + "/" + mentor_Id + "/" + userId + "/" + semester;
        }

        public static String facultyProfileDetailsUrl(String facultyId) {
            return "http://survey-api.example/api/FeedbackRatingDetailsServices/GetFacultyProfileDetals/" + facultyId;
        }

        public static String questionsByTopicUrl(String batchId, String subId) {
            return "http://survey-api.example/api/FeedbackRatingDetailsServices/GetQuestionsByTopicId/" + batchId + "," + subId;
        }

        public static String ratingDataUrl(String fromdate, String todate, String class_Id, String subject_ID) {
            // The two dates and the two ids share one comma-separated segment, so a date written
            // with commas would shift every later value.
            return "http://survey-api.example/api/FeedbackReport/GetRatingData/" + fromdate + "," + todate + "," + class_Id + "," + subject_ID;
        }

        public static String sessionDataByIdUrl(String classID, String subId) {
            return "http://survey-api.example/api/FeedbackParameterDetails/GetSessionDatabyId/" + classID + "," + subId;
        }

        public static String sessionDatewiseUrl(String classId) {
            // Unlike every other builder, the result depends on state read at call time. Two fresh
            // UserDao instances each supply getUser(), the first for getUserId and the second for
            // getCampusId. Both values are appended after classId with commas.
            return "http://survey-api.example/api/FeedbackReport/GetDatabySessionDatewise/" + classId + "," + new UserDao().getUser().getUserId() + "," + new UserDao().getUser().getCampusId();
        }

        /** The students' free-text remarks on one session's feedback: [{remark}]. */
        public static String feedbackReportUrl(int sessionId, int reportId, int campusId) {
            // Values go in sessionId, reportId, campusId order, so (4, 2, 1) gives
            // .../GetRemarksBySession/4,2,1.
            return "http://survey-api.example/api/FeedbackReport/GetRemarksBySession/" + sessionId + "," + reportId + "," + campusId;
        }

        public static String topicQuestionsByTopicUrl(int batchId, int subId) {
            return "http://survey-api.example/api/FeedbackRatingDetailsServices/GetTopicQuestionsByTopicId/" + batchId + "," + subId;
        }

        public static String sessionDataByTopicUrl(int classID, int sessionId, int subId) {
            // classID, sessionId and subId are comma-joined in parameter order.
            return "http://survey-api.example/api/FeedbackReport/GetDatabySessionIdTopicId/" + classID + "," + sessionId + "," + subId;
        }

        public static String questionDetailsForReportUrl(int batchId, int subId, int questionId, int topicId) {
            // Four ints comma-joined: batchId, subId, questionId, topicId.
            return "http://survey-api.example/api/FeedbackQuestionDetails/GetQuestionDetailsForReport/" + batchId + "," + subId + "," + questionId + "," + topicId;
        }

        public static String leaveDetailsByIdUrl(String userId, String studentUserId) {
            return "http://portal.example/leave/Prod/api/Leave/GetDetailsById/" + userId + "/" + studentUserId;
        }

        public static String leaveFileDetailsUrl(String user_Id, String fileName) {
            // fileName is appended verbatim, so characters such as spaces or '/' reach the path
            // unencoded.
            return "http://portal.example/leave/Prod/api/Leave/GetLeaveFileDetailsById/" + user_Id + "/" + fileName;
        }

        public static String allLeaveDetailsUrl(String mentor_Id, String userId, String campus_Id, String semester) {
            return "http://portal.example/leave/Prod/api/Leave/GetAllLeaveDetails/" + mentor_Id + "/" + userId + "/" + campus_Id + "/" + semester;
        }

        public static String projectDetailsByExternalUrl(int studentId, String externalId) {
            // Mirrors projectDetailsByInternalUrl, with the external mentor controller and
            // externalId as the second segment.
            return "http://portal.example/Internship/Prod/api/InternshipProjectExternalMentor/GetProjectDetailsByExternal/" + studentId + "/" + externalId;
        }

        public static String approvalUrl(String userId) {
            return "http://portal.example/leave/Prod/api/LeaveApproval/GetApproval/" + userId;
        }

        public static String updateMentorCommentUrl(String comment) {
            // The only builder that encodes its argument. Uri.encode percent-encodes characters
            // outside the unreserved set, so spaces become %20 and '/' becomes %2F, keeping the
            // whole comment in a single segment.
            return "http://portal.example/Internship/Prod/api/InternshipProjectExternalMentor/UpdateMentorComment/" + Uri.encode(comment);
        }

        public static String studentProjectDetailsUrl(int studentId, int batch_Id) {
            return "http://portal.example/Internship/Prod/api/InternshipProjectStudent/GetProjectDetailsByStudent/" + studentId + "/" + batch_Id;
        }

        /**
         * Fixed survey-host addresses with no arguments. As non-final statics, any assignment to
         * them changes the address for every later caller.
         */
        public static String insertParameterDetailsUrl = "http://survey-api.example/api/FeedbackParameterDetails/InsertConfirmedParameterDetailsAndroid";
        public static String insertQuestionDetailsUrl = "http://survey-api.example/api/FeedbackQuestionDetails/InsertConfirmedQuestionDetailsAndroid";
        /**
         * Fixed Internship addresses on the portal host, with no path arguments.
         */
        public static String publishWeeklyLogBookUrl = "http://portal.example/Internship/Prod/api/InternshipProjectInternalMentor/PublishWeeklyLogBook";
        public static String putInternshipObjectAndTaskUrl = "http://portal.example/Internship/Prod/api/InternshipProjectStudent/PutInternshipObjectAndTask";
        public static String internalPostWeeklyReviewUrl = "http://portal.example/Internship/Prod/api/InternshipProjectExternalMentor/InternalPostWeeklyReview";
        public static String externalPostWeeklyReviewUrl = "http://portal.example/Internship/Prod/api/InternshipProjectExternalMentor/ExternalPostWeeklyReview";
    }
}
