/*
 * Finds the data binding object for each of this app's 299 layouts, given either the tag string on
 * a layout's root view or the layout's resource id. Two static tables drive it. layoutIndexes
 * turns an R.layout id into a dense index from 1 to 299, and LayoutIdLookup turns a
 * "layout/<name>_0" tag into an R.layout id. getDataBinder reads the index, picks one of six
 * helper methods, one for each block of 50 indexes, and that helper checks the view's tag before
 * it constructs the binding. The mapper from the library's baseAdapters package is reported as the
 * only dependency.
 */
package com.norlemex.classroom;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.databinding.ProfileTabsBindingImpl;
import com.norlemex.classroom.databinding.PersonalDetailsBinding;
import com.norlemex.classroom.databinding.ActivityTopicBinding;
import com.norlemex.classroom.databinding.LeaveFragmentBindingImpl;
import com.norlemex.classroom.databinding.TopicFeedbackBindingImpl;
import com.norlemex.classroom.databinding.AllocationBindingImpl;
import com.norlemex.classroom.databinding.ActivityFacultyFeedbackBinding;
import com.norlemex.classroom.databinding.SectionDetailBinding;
import com.norlemex.classroom.databinding.TopicFeedbackBinding2;
import com.norlemex.classroom.databinding.AddParameterBinding;
import com.norlemex.classroom.databinding.FileViewerBinding;
import com.norlemex.classroom.databinding.ResetPasswordBinding;
import com.norlemex.classroom.databinding.ImageCropBinding;
import com.norlemex.classroom.databinding.AttendanceImageBinding;
import com.norlemex.classroom.databinding.LpDetailBinding;
import com.norlemex.classroom.databinding.LeaveDetailBindingImpl;
import com.norlemex.classroom.databinding.LoginBindingImpl;
import com.norlemex.classroom.databinding.StepperedBindingImpl;
import com.norlemex.classroom.databinding.FilterBindingImpl;
import com.norlemex.classroom.databinding.PagerBindingImpl;
import com.norlemex.classroom.databinding.LogbookWeeksBinding;
import com.norlemex.classroom.databinding.SubjectListBinding;
import com.norlemex.classroom.databinding.SettingsBinding;
import com.norlemex.classroom.databinding.LinearContainerBinding;
import com.norlemex.classroom.databinding.EvaluationBinding;
import com.norlemex.classroom.databinding.FeedbackBinding;
import com.norlemex.classroom.databinding.StudentHistoryBindingImpl;
import com.norlemex.classroom.databinding.LeaveStatusBindingImpl;
import com.norlemex.classroom.databinding.ViewLPsBindingImpl;
import com.norlemex.classroom.databinding.FacultyRatingBindingImpl;
import com.norlemex.classroom.databinding.ActivityViewFacultyLpsBinding;
import com.norlemex.classroom.databinding.ActivityViewStudentLpsBinding2;
import com.norlemex.classroom.databinding.AppBarDashboardBinding2;
import com.norlemex.classroom.databinding.AppBarLayoutBinding2;
import com.norlemex.classroom.databinding.BottomSheetAddFacultyExperiencesBinding;
import com.norlemex.classroom.databinding.BottomSheetAddFacultyProfileDetailsBinding;
import com.norlemex.classroom.databinding.BottomSheetAlertBinding2;
import com.norlemex.classroom.databinding.MarksSheetBindingImpl;
import com.norlemex.classroom.databinding.EvaluationFragmentBindingImpl;
import com.norlemex.classroom.databinding.FilterBindingImpl2;
import com.norlemex.classroom.databinding.SortOptionsBindingImpl;
import com.norlemex.classroom.databinding.ReasonsBindingImpl;
import com.norlemex.classroom.databinding.FeedbackPerformanceBinding;
import com.norlemex.classroom.databinding.FeedbackFilterBottomSheetBinding;
import com.norlemex.classroom.databinding.LpEvaluationFilterBinding;
import com.norlemex.classroom.databinding.EvaluationSortBinding;
import com.norlemex.classroom.databinding.LeaveRequestBinding;
import com.norlemex.classroom.databinding.SelectAllHeaderBinding;
import com.norlemex.classroom.databinding.SendRequestBinding;
import com.norlemex.classroom.databinding.FeedbackFilterBindingImpl;
import com.norlemex.classroom.databinding.TabLayoutBindingImpl;
import com.norlemex.classroom.databinding.CalendarBindingImpl;
import com.norlemex.classroom.databinding.CommitteeRoleBindingImpl;
import com.norlemex.classroom.databinding.AddBookPublicationBindingImpl;
import com.norlemex.classroom.databinding.ClassroomFormBindingImpl;
import com.norlemex.classroom.databinding.ConferenceDetailsBinding;
import com.norlemex.classroom.databinding.FacultyExperienceBinding;
import com.norlemex.classroom.databinding.EducationBinding;
import com.norlemex.classroom.databinding.JournalPublicationBinding;
import com.norlemex.classroom.databinding.MarksEvaluationBinding;
import com.norlemex.classroom.databinding.PatternBindingImpl;
import com.norlemex.classroom.databinding.ProjectPublicationBindingImpl;
import com.norlemex.classroom.databinding.SeminarPublicationBindingImpl;
import com.norlemex.classroom.databinding.CourseBindingImpl;
import com.norlemex.classroom.databinding.SubCourseAddBinding;
import com.norlemex.classroom.databinding.TopicParamBinding;
import com.norlemex.classroom.databinding.AllocatedLpsItemBinding;
import com.norlemex.classroom.databinding.AssessmentBinding;
import com.norlemex.classroom.databinding.BatchCardBinding;
import com.norlemex.classroom.databinding.CourseExpandableItemBinding;
import com.norlemex.classroom.databinding.CardTextBindingImpl;
import com.norlemex.classroom.databinding.CardDashboardLatestEventsBindingImpl;
import com.norlemex.classroom.databinding.CardStudentResultBindingImpl;
import com.norlemex.classroom.databinding.CardEvaluationMarksBindingImpl;
import com.norlemex.classroom.databinding.CardEvaluationStudentGroupViewBindingImpl;
import com.norlemex.classroom.databinding.EvaluationCardBinding;
import com.norlemex.classroom.databinding.AddFeedbackQuestionBindingImpl;
import com.norlemex.classroom.databinding.DeviationProgressBinding;
import com.norlemex.classroom.databinding.FacultyDetailBindingImpl;
import com.norlemex.classroom.databinding.RootCardBinding;
import com.norlemex.classroom.databinding.LearningPlanItemBinding;
import com.norlemex.classroom.databinding.LeaveHistoryBindingImpl;
import com.norlemex.classroom.databinding.FeedbackBinding2;
import com.norlemex.classroom.databinding.UnderstandingCardBinding;
import com.norlemex.classroom.databinding.HorizontalSectionBinding;
import com.norlemex.classroom.databinding.InternshipRemarkBinding;
import com.norlemex.classroom.databinding.RemarkDetailBinding;
import com.norlemex.classroom.databinding.ExpandableLabelBinding;
import com.norlemex.classroom.databinding.LearningParameterSubjectSectionBinding;
import com.norlemex.classroom.databinding.LearningParameterStudentBinding;
import com.norlemex.classroom.databinding.LeaveFileBinding;
import com.norlemex.classroom.databinding.LeaveItemBinding;
import com.norlemex.classroom.databinding.LpAllocationFacultyBinding;
import com.norlemex.classroom.databinding.AttendanceSubjectBinding;
import com.norlemex.classroom.databinding.LpCreatedBinding;
import com.norlemex.classroom.databinding.ParameterItemBindingImpl;
import com.norlemex.classroom.databinding.DateNotificationBindingImpl;
import com.norlemex.classroom.databinding.NotificationMessageBindingImpl;
import com.norlemex.classroom.databinding.StudentRatingBindingImpl;
import com.norlemex.classroom.databinding.RecentLeavesBindingImpl;
import com.norlemex.classroom.databinding.RelevanceTopicBindingImpl;
import com.norlemex.classroom.databinding.ExpandableSessionDetailBindingImpl;
import com.norlemex.classroom.databinding.SelectedFileHorizontalBindingImpl;
import com.norlemex.classroom.databinding.DateHeaderBindingImpl;
import com.norlemex.classroom.databinding.FacultyDateWiseAttendanceBindingImpl;
import com.norlemex.classroom.databinding.FeedbackCardBindingImpl;
import com.norlemex.classroom.databinding.ClassRoomSessionBinding;
import com.norlemex.classroom.databinding.LearningPlanCardBinding;
import com.norlemex.classroom.databinding.ProfilePicBinding;
import com.norlemex.classroom.databinding.ObtainedMarksContentBinding;
import com.norlemex.classroom.databinding.MenteeAttendanceCardBinding;
import com.norlemex.classroom.databinding.StudentAttendanceBinding;
import com.norlemex.classroom.databinding.SubjectProgressBinding;
import com.norlemex.classroom.databinding.ScoreBinding;
import com.norlemex.classroom.databinding.SubjectPerformanceBinding;
import com.norlemex.classroom.databinding.SectionPerformanceBinding;
import com.norlemex.classroom.databinding.TimeTableItemBinding;
import com.norlemex.classroom.databinding.FacultyCardViewBinding;
import com.norlemex.classroom.databinding.InternshipTaskDetailViewBinding;
import com.norlemex.classroom.databinding.LeaveHistoryViewBinding;
import com.norlemex.classroom.databinding.CardStudentLpAllocationBindingImpl;
import com.norlemex.classroom.databinding.CardEvaluationLpBindingImpl;
import com.norlemex.classroom.databinding.CardStudentLpSubmissionImageBindingImpl;
import com.norlemex.classroom.databinding.CardStudentSessionWiseAttendanceBindingImpl;
import com.norlemex.classroom.databinding.CardStudentMarksBindingImpl;
import com.norlemex.classroom.databinding.CardSubCourseExpandableLayoutBindingImpl;
import com.norlemex.classroom.databinding.CardTextEditorBindingImpl;
import com.norlemex.classroom.databinding.CardTimeTableFilterItemBindingImpl;
import com.norlemex.classroom.databinding.CardTopBottomSubjectsAttendanceBindingImpl;
import com.norlemex.classroom.databinding.CardTopBottomSubjectsBindingImpl;
import com.norlemex.classroom.databinding.CardUpComingStudentLpBindingImpl;
import com.norlemex.classroom.databinding.CardViewAreaOfSpecializationBindingImpl;
import com.norlemex.classroom.databinding.LateExemptionBindingImpl;
import com.norlemex.classroom.databinding.AverageParameterWiseScoreItemBindingImpl;
import com.norlemex.classroom.databinding.ClassroomCardViewBindingImpl;
import com.norlemex.classroom.databinding.AttachmentCardBindingImpl;
import com.norlemex.classroom.databinding.FacultyExperienceBindingImpl;
import com.norlemex.classroom.databinding.FacultyPublicationsBindingImpl;
import com.norlemex.classroom.databinding.PatternsBindingImpl;
import com.norlemex.classroom.databinding.ObjectiveItemBinding;
import com.norlemex.classroom.databinding.InternshipObjectiveBinding;
import com.norlemex.classroom.databinding.ParameterQuestionBinding;
import com.norlemex.classroom.databinding.FacultyInformationBinding;
import com.norlemex.classroom.databinding.SessionPlanBinding;
import com.norlemex.classroom.databinding.MarkAttendanceBinding;
import com.norlemex.classroom.databinding.DashboardFragmentBindingImpl;
import com.norlemex.classroom.databinding.RootContainerBindingImpl;
import com.norlemex.classroom.databinding.FacultyChartsBindingImpl;
import com.norlemex.classroom.databinding.DeviationBindingImpl;
import com.norlemex.classroom.databinding.FacultyItemBindingImpl;
import com.norlemex.classroom.databinding.UpcomingLpBindingImpl;
import com.norlemex.classroom.databinding.SectionCardBindingImpl;
import com.norlemex.classroom.databinding.RadioChoiceBindingImpl;
import com.norlemex.classroom.databinding.StudentListBindingImpl;
import com.norlemex.classroom.databinding.DateTabViewBindingImpl;
import com.norlemex.classroom.databinding.StudentTabBindingImpl;
import com.norlemex.classroom.databinding.SingleTextBindingImpl;
import com.norlemex.classroom.databinding.DateRangeDialogBindingImpl;
import com.norlemex.classroom.databinding.DesignationDialogBindingImpl;
import com.norlemex.classroom.databinding.ExemptionListBindingImpl;
import com.norlemex.classroom.databinding.LateReasonDialogBindingImpl;
import com.norlemex.classroom.databinding.ProgressLoaderBindingImpl;
import com.norlemex.classroom.databinding.ExemptionDialogBindingImpl;
import com.norlemex.classroom.databinding.ProgressStateBindingImpl;
import com.norlemex.classroom.databinding.FeedbackChildListBindingImpl;
import com.norlemex.classroom.databinding.FileLayoutBindingImpl;
import com.norlemex.classroom.databinding.FilePreviewBinding;
import com.norlemex.classroom.databinding.TopicSessionBinding;
import com.norlemex.classroom.databinding.LeaveFormBinding;
import com.norlemex.classroom.databinding.PersonItemBinding;
import com.norlemex.classroom.databinding.MastersListBinding;
import com.norlemex.classroom.databinding.FacultyPagerBinding;
import com.norlemex.classroom.databinding.DashboardSubjectBinding;
import com.norlemex.classroom.databinding.TopicDetailsBinding;
import com.norlemex.classroom.databinding.SubmissionTabBinding;
import com.norlemex.classroom.databinding.RatingQuestionBinding;
import com.norlemex.classroom.databinding.AddressFormBinding;
import com.norlemex.classroom.databinding.SpecializationListBinding;
import com.norlemex.classroom.databinding.ExperienceListItemBinding;
import com.norlemex.classroom.databinding.ClassroomCardBinding;
import com.norlemex.classroom.databinding.MasterListBinding;
import com.norlemex.classroom.databinding.EducationalDetailsBindingImpl;
import com.norlemex.classroom.databinding.HeaderListBindingImpl;
import com.norlemex.classroom.databinding.SwitchEvaluationBindingImpl;
import com.norlemex.classroom.databinding.DashboardBindingImpl;
import com.norlemex.classroom.databinding.SearchViewBindingImpl;
import com.norlemex.classroom.databinding.SectionFilterBinding;
import com.norlemex.classroom.databinding.LeaveManagementBinding;
import com.norlemex.classroom.databinding.FacultyDetailsBinding;
import com.norlemex.classroom.databinding.SpecializationListBinding2;
import com.norlemex.classroom.databinding.FacultyRatingBindingImpl2;
import com.norlemex.classroom.databinding.RatingBarsBindingImpl;
import com.norlemex.classroom.databinding.TeachingDetailsBindingImpl;
import com.norlemex.classroom.databinding.QuestionFeedbackBindingImpl;
import com.norlemex.classroom.databinding.AttachmentDownloadBindingImpl;
import com.norlemex.classroom.databinding.SubjectSearchBindingImpl;
import com.norlemex.classroom.databinding.StudentDashboardBinding;
import com.norlemex.classroom.databinding.RecyclerNoResultBinding;
import com.norlemex.classroom.databinding.ActionPendingBinding;
import com.norlemex.classroom.databinding.LeaveFormBinding2;
import com.norlemex.classroom.databinding.CalendarBinding2;
import com.norlemex.classroom.databinding.ScpsBinding;
import com.norlemex.classroom.databinding.StudentsListBinding;
import com.norlemex.classroom.databinding.AllocationDetailBinding;
import com.norlemex.classroom.databinding.MasterListBinding2;
import com.norlemex.classroom.databinding.MonthCalendarBinding;
import com.norlemex.classroom.databinding.MonthCalendarAltBinding;
import com.norlemex.classroom.databinding.AttendanceBinding2;
import com.norlemex.classroom.databinding.ClassParticipantBinding;
import com.norlemex.classroom.databinding.LeavesPieBinding;
import com.norlemex.classroom.databinding.BatchCourseBinding;
import com.norlemex.classroom.databinding.MySubjectBinding;
import com.norlemex.classroom.databinding.MySubjectBinding2;
import com.norlemex.classroom.databinding.AttendanceBinding3;
import com.norlemex.classroom.databinding.PieSubjectItemBinding;
import com.norlemex.classroom.databinding.TabTimeTableBinding;
import com.norlemex.classroom.databinding.RecyclerEmptyBinding;
import com.norlemex.classroom.databinding.PerformanceBinding;
import com.norlemex.classroom.databinding.BatchPatternBinding;
import com.norlemex.classroom.databinding.FeedbackRatingBinding;
import com.norlemex.classroom.databinding.LeaveListBinding;
import com.norlemex.classroom.databinding.LearningPlanUploadBinding;
import com.norlemex.classroom.databinding.ExternalMentorFeedbackBinding;
import com.norlemex.classroom.databinding.EvaluationParametersBindingImpl;
import com.norlemex.classroom.databinding.HotPointsAndTeacherNotesBindingImpl;
import com.norlemex.classroom.databinding.MarksEvaluationBindingImpl;
import com.norlemex.classroom.databinding.InternshipBindingImpl;
import com.norlemex.classroom.databinding.RecyclerAndStatesBindingImpl;
import com.norlemex.classroom.databinding.StudentLpSubmissionBindingImpl;
import com.norlemex.classroom.databinding.OverallFilterBindingImpl;
import com.norlemex.classroom.databinding.FilterBarBindingImpl;
import com.norlemex.classroom.databinding.AttachmentBindingImpl;
import com.norlemex.classroom.databinding.EditorBindingImpl;
import com.norlemex.classroom.databinding.TimeTableBindingImpl;
import com.norlemex.classroom.databinding.BottomSheetBindingImpl;
import com.norlemex.classroom.databinding.EmptyStateBindingImpl;
import com.norlemex.classroom.databinding.AssignmentDetailBinding;
import com.norlemex.classroom.databinding.WeeksFragmentBinding;
import com.norlemex.classroom.databinding.InternshipFeedbackBinding;
import com.norlemex.classroom.databinding.PerformanceBinding2;
import com.norlemex.classroom.databinding.EditorBinding2;
import com.norlemex.classroom.databinding.LegendItemBinding;
import com.norlemex.classroom.databinding.SubmissionDetailsBindingImpl;
import com.norlemex.classroom.databinding.RatingParameterBindingImpl;
import com.norlemex.classroom.databinding.LeaveAttachmentBindingImpl;
import com.norlemex.classroom.databinding.LpFilterChildBindingImpl;
import com.norlemex.classroom.databinding.TextHeaderBindingImpl;
import com.norlemex.classroom.databinding.SortOptionsBindingImpl2;
import com.norlemex.classroom.databinding.MonthDayBindingImpl;
import com.norlemex.classroom.databinding.SettingsProfileBinding;
import com.norlemex.classroom.databinding.NumberPickerDialogBinding;
import com.norlemex.classroom.databinding.FeedbackFilterBinding2;
import com.norlemex.classroom.databinding.GridHeaderBinding;
import com.norlemex.classroom.databinding.RecyclerRefreshBinding;
import com.norlemex.classroom.databinding.RecyclerBinding;
import com.norlemex.classroom.databinding.AcademicPatternItemBinding;
import com.norlemex.classroom.databinding.ApprovalsListBinding;
import com.norlemex.classroom.databinding.ExemptionRowBinding;
import com.norlemex.classroom.databinding.FacultyLpTopicRelevanceBindingImpl;
import com.norlemex.classroom.databinding.InternshipParameterBindingImpl;
import com.norlemex.classroom.databinding.InternshipDetailBindingImpl;
import com.norlemex.classroom.databinding.WeeklyInternshipFeedbackParameterBindingImpl;
import com.norlemex.classroom.databinding.HelpDialogBindingImpl;
import com.norlemex.classroom.databinding.ClassroomDetailBindingImpl;
import com.norlemex.classroom.databinding.SingleTextViewBindingImpl;
import com.norlemex.classroom.databinding.AddTaskBindingImpl;
import com.norlemex.classroom.databinding.UpcomingTimeTableBindingImpl;
import com.norlemex.classroom.databinding.SingleTextBindingImpl2;
import com.norlemex.classroom.databinding.ParticipantSummaryBindingImpl;
import com.norlemex.classroom.databinding.AttendanceChartBindingImpl;
import com.norlemex.classroom.databinding.EmptyMessageBindingImpl;
import com.norlemex.classroom.databinding.SessionCardBinding;
import com.norlemex.classroom.databinding.MentorItemBinding;
import com.norlemex.classroom.databinding.ChartsBinding;
import com.norlemex.classroom.databinding.StudentToolbarBinding;
import com.norlemex.classroom.databinding.ProjectDetailBinding;
import com.norlemex.classroom.databinding.SectionListBinding;
import com.norlemex.classroom.databinding.AddParameterBinding2;
import com.norlemex.classroom.databinding.TryAgainBinding;
import com.norlemex.classroom.databinding.PaginationLoaderBinding;
import com.norlemex.classroom.databinding.PieChartBinding;
import com.norlemex.classroom.databinding.AttendanceBinding4;
import com.norlemex.classroom.databinding.StepBinding;
import com.norlemex.classroom.databinding.GroupMembersBindingImpl;
import com.norlemex.classroom.databinding.AttendanceChartBindingImpl2;
import com.norlemex.classroom.databinding.TaskDetailBindingImpl;
import com.norlemex.classroom.databinding.FeedbackBindingImpl;
import com.norlemex.classroom.databinding.HorizontalListBindingImpl;
import com.norlemex.classroom.databinding.ActivityFacultyLeaveDetailsBinding;
import com.norlemex.classroom.databinding.ActivityFacultyManageAllocatedLpsBinding;
import com.norlemex.classroom.databinding.CreateLeaveBindingImpl;
import com.norlemex.classroom.databinding.AttendanceBinding;
import com.norlemex.classroom.databinding.ChangePasswordBinding;
import com.norlemex.classroom.databinding.ContentIncludesBinding;
import com.norlemex.classroom.databinding.DashboardBinding2;
import com.norlemex.classroom.databinding.ListScreenBinding;
import com.norlemex.classroom.databinding.AppBarContainerBinding;
import com.norlemex.classroom.databinding.LessonPlanDetailBindingImpl;
import com.norlemex.classroom.databinding.AddFacultyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper, so the data binding runtime can ask it for a layout
 * id by tag and for a binding instance by layout id. It holds no instance state. Both lookup
 * tables are static, filled once when their class loads, and only read afterwards, so every
 * instance shares them. Each layout needs three things that stay in step: an entry in
 * layoutIndexes, a tag entry in LayoutIdLookup, and a case with the same index in the helper
 * chosen by (index - 1) / 50.
 */
public class LayoutBinderMapper extends androidx.databinding.DataBinderMapper {
    /**
     * Keyed by R.layout resource id, valued by a dense index from 1 to 299. SparseIntArray.get
     * returns 0 for a missing key, and no layout is stored with 0, so 0 also means "not handled by
     * this mapper". Both getDataBinder overloads rely on that. The 299 passed to the constructor
     * is only a starting capacity, equal to the number of entries; the array grows if more are
     * added.
     */
    private static final SparseIntArray layoutIndexes = new SparseIntArray(299);

    // Maps each layout resource id to the 1-based index used by getDataBinder.
    static {
        // Numbering starts at 1 because 0 is what SparseIntArray.get reports for an absent key, so
        // an index of 0 could not be told apart from "missing". Entries are listed alphabetically
        // by layout name and numbered without gaps, so a layout's position here also decides which
        // helper serves it. activity_add_faculty gets 1, and (1 - 1) / 50 = 0 sends it to
        // bindingsForGroup1.
        layoutIndexes.put(R.layout.activity_add_faculty, 1);
        layoutIndexes.put(R.layout.activity_apply_leave, 2);
        layoutIndexes.put(R.layout.activity_attendance, 3);
        layoutIndexes.put(R.layout.activity_change_password, 4);
        layoutIndexes.put(R.layout.activity_class_participant, 5);
        layoutIndexes.put(R.layout.activity_dashboard, 6);
        layoutIndexes.put(R.layout.activity_date_wise_attendance, 7);
        layoutIndexes.put(R.layout.activity_evaluation_student_list, 8);
        layoutIndexes.put(R.layout.activity_external_mentor_weekly_feedback_internship, 9);
        layoutIndexes.put(R.layout.activity_faculty_create_feedback, 10);
        layoutIndexes.put(R.layout.activity_faculty_intern_detaills, 11);
        layoutIndexes.put(R.layout.activity_faculty_leave_details, 12);
        layoutIndexes.put(R.layout.activity_faculty_manage_allocated_lps, 13);
        layoutIndexes.put(R.layout.activity_faculty_profile, 14);
        layoutIndexes.put(R.layout.activity_faculty_profile_personal_details, 15);
        layoutIndexes.put(R.layout.activity_faculty_session_plan, 16);
        layoutIndexes.put(R.layout.activity_faculty_student_leave_history, 17);
        layoutIndexes.put(R.layout.activity_faculty_topic_feedback, 18);
        layoutIndexes.put(R.layout.activity_faculty_view_created_lps, 19);
        layoutIndexes.put(R.layout.activity_faculty_view_feedback, 20);
        layoutIndexes.put(R.layout.activity_faculty_view_remark, 21);
        layoutIndexes.put(R.layout.activity_faculty_view_topic_feedback, 22);
        layoutIndexes.put(R.layout.activity_feedback_parameter, 23);
        layoutIndexes.put(R.layout.activity_file_viewer, 24);
        layoutIndexes.put(R.layout.activity_forgot_password, 25);
        layoutIndexes.put(R.layout.activity_image_cropping, 26);
        layoutIndexes.put(R.layout.activity_image_view, 27);
        layoutIndexes.put(R.layout.activity_late_submission_detail, 28);
        layoutIndexes.put(R.layout.activity_leave_detail, 29);
        layoutIndexes.put(R.layout.activity_login, 30);
        layoutIndexes.put(R.layout.activity_lp_creation, 31);
        layoutIndexes.put(R.layout.activity_lp_filter, 32);
        layoutIndexes.put(R.layout.activity_lps_allocation, 33);
        layoutIndexes.put(R.layout.activity_my_log_book, 34);
        layoutIndexes.put(R.layout.activity_session_wise_attendance, 35);
        layoutIndexes.put(R.layout.activity_settings, 36);
        layoutIndexes.put(R.layout.activity_splash, 37);
        layoutIndexes.put(R.layout.activity_student_evaluation, 38);
        layoutIndexes.put(R.layout.activity_student_give_feed_back, 39);
        layoutIndexes.put(R.layout.activity_student_history, 40);
        layoutIndexes.put(R.layout.activity_student_leave_history, 41);
        layoutIndexes.put(R.layout.activity_student_lp_detail, 42);
        layoutIndexes.put(R.layout.activity_student_session_feedback, 43);
        layoutIndexes.put(R.layout.activity_view_faculty_lps, 44);
        layoutIndexes.put(R.layout.activity_view_student_lps, 45);
        layoutIndexes.put(R.layout.app_bar_dashboard, 46);
        layoutIndexes.put(R.layout.app_bar_layout, 47);
        layoutIndexes.put(R.layout.bottom_sheet_add_faculty_experiences, 48);
        layoutIndexes.put(R.layout.bottom_sheet_add_faculty_profile_details, 49);
        // Index 50 is the last one in the first block: (50 - 1) / 50 = 0, so bindingsForGroup1
        // serves it. Inserting a new layout at its alphabetical place above this line would
        // renumber every entry after it, and every case label in the helpers would then have to
        // shift to match. Appending a new layout at the end of the list keeps all existing numbers
        // unchanged.
        layoutIndexes.put(R.layout.bottom_sheet_alert, 50);
        // Index 51 starts the second block: (51 - 1) / 50 = 1, which routes it to
        // bindingsForGroup2. The table is sorted by name, so block boundaries only mark where each
        // run of 50 ends. Here the boundary falls between bottom_sheet_alert and
        // bottom_sheet_dialog_view_lps_marks.
        layoutIndexes.put(R.layout.bottom_sheet_dialog_view_lps_marks, 51);
        layoutIndexes.put(R.layout.bottom_sheet_evaluation_marks, 52);
        layoutIndexes.put(R.layout.bottom_sheet_evaluation_student_list_filters, 53);
        layoutIndexes.put(R.layout.bottom_sheet_evaluation_student_list_sort, 54);
        layoutIndexes.put(R.layout.bottom_sheet_exemption_dialog, 55);
        layoutIndexes.put(R.layout.bottom_sheet_faculty_feedback_details, 56);
        layoutIndexes.put(R.layout.bottom_sheet_faculty_feedback_filter, 57);
        layoutIndexes.put(R.layout.bottom_sheet_faculty_lp_evaluation_filter, 58);
        layoutIndexes.put(R.layout.bottom_sheet_faculty_lp_evaluation_sort, 59);
        layoutIndexes.put(R.layout.bottom_sheet_leave_history, 60);
        layoutIndexes.put(R.layout.bottom_sheet_relevance_topic, 61);
        layoutIndexes.put(R.layout.bottom_sheet_request_late_lp_submission, 62);
        layoutIndexes.put(R.layout.bottom_sheet_student_feedback_filter, 63);
        layoutIndexes.put(R.layout.bottom_sheet_weekly_internship_feedback, 64);
        layoutIndexes.put(R.layout.calendar_dialog_layout, 65);
        layoutIndexes.put(R.layout.card_add_area_of_specialization, 66);
        layoutIndexes.put(R.layout.card_add_book_publication, 67);
        layoutIndexes.put(R.layout.card_add_classroom, 68);
        layoutIndexes.put(R.layout.card_add_conference_publication, 69);
        layoutIndexes.put(R.layout.card_add_edit_faculty_experience, 70);
        layoutIndexes.put(R.layout.card_add_faculty_educational_details, 71);
        layoutIndexes.put(R.layout.card_add_journal_publication, 72);
        layoutIndexes.put(R.layout.card_add_marks_evaluation_lp, 73);
        layoutIndexes.put(R.layout.card_add_patterns, 74);
        layoutIndexes.put(R.layout.card_add_project_publication, 75);
        layoutIndexes.put(R.layout.card_add_seminar_publication, 76);
        layoutIndexes.put(R.layout.card_add_update_course, 77);
        layoutIndexes.put(R.layout.card_add_update_sub_course, 78);
        layoutIndexes.put(R.layout.card_add_view_topic_list_bottom_sheet, 79);
        layoutIndexes.put(R.layout.card_allocated_lps, 80);
        layoutIndexes.put(R.layout.card_assessments_student_dashboard, 81);
        layoutIndexes.put(R.layout.card_batch, 82);
        layoutIndexes.put(R.layout.card_course_expandable_layout, 83);
        layoutIndexes.put(R.layout.card_create_evaluation_lp, 84);
        layoutIndexes.put(R.layout.card_dashboard_latest_events, 85);
        layoutIndexes.put(R.layout.card_date_wise_attendance, 86);
        layoutIndexes.put(R.layout.card_evaluation_marks, 87);
        layoutIndexes.put(R.layout.card_evaluation_student_group_view, 88);
        layoutIndexes.put(R.layout.card_evaluation_student_view, 89);
        layoutIndexes.put(R.layout.card_faculty_add_feedback_question, 90);
        layoutIndexes.put(R.layout.card_faculty_dashboard_deviation, 91);
        layoutIndexes.put(R.layout.card_faculty_detail, 92);
        layoutIndexes.put(R.layout.card_faculty_evaluation, 93);
        layoutIndexes.put(R.layout.card_faculty_late_submission, 94);
        layoutIndexes.put(R.layout.card_faculty_leave_management_history, 95);
        layoutIndexes.put(R.layout.card_faculty_view_remark, 96);
        layoutIndexes.put(R.layout.card_faculty_view_topic_feedback_in_number, 97);
        layoutIndexes.put(R.layout.card_horizontal_sectionlist, 98);
        layoutIndexes.put(R.layout.card_internship_learning, 99);
        // Index 100, card_late_submission, closes the second block, because (100 - 1) / 50 = 1.
        // The next layout, card_late_submission_group, is a separate resource and takes 101, the
        // first index served by bindingsForGroup3. Two layouts that share a name prefix can
        // therefore sit in different helpers.
        layoutIndexes.put(R.layout.card_late_submission, 100);
        // Index 101 gives (101 - 1) / 50 = 2, so from here to 150 the entries belong to
        // bindingsForGroup3, whose case labels start at 101.
        layoutIndexes.put(R.layout.card_late_submission_group, 101);
        layoutIndexes.put(R.layout.card_learning_parameter_mysubject_section, 102);
        layoutIndexes.put(R.layout.card_learning_parameter_student_group, 103);
        layoutIndexes.put(R.layout.card_leave_details, 104);
        layoutIndexes.put(R.layout.card_leave_subject_dates_summery, 105);
        layoutIndexes.put(R.layout.card_lp_allocation_faculty, 106);
        layoutIndexes.put(R.layout.card_my_subject, 107);
        layoutIndexes.put(R.layout.card_mysubject_lp, 108);
        layoutIndexes.put(R.layout.card_new_parameter_session_config, 109);
        layoutIndexes.put(R.layout.card_notification_date, 110);
        layoutIndexes.put(R.layout.card_notification_message, 111);
        layoutIndexes.put(R.layout.card_rate_class_participant, 112);
        layoutIndexes.put(R.layout.card_recent_leaves, 113);
        layoutIndexes.put(R.layout.card_relevance_topic, 114);
        layoutIndexes.put(R.layout.card_session_history, 115);
        layoutIndexes.put(R.layout.card_show_selected_file_horizontal, 116);
        layoutIndexes.put(R.layout.card_single_date_header, 117);
        layoutIndexes.put(R.layout.card_single_faculty_date_wise_attendance, 118);
        layoutIndexes.put(R.layout.card_single_faculty_session_plan_topic, 119);
        layoutIndexes.put(R.layout.card_single_faculty_session_wise_attendance, 120);
        layoutIndexes.put(R.layout.card_single_learning_parameter, 121);
        layoutIndexes.put(R.layout.card_single_leave_applicant, 122);
        layoutIndexes.put(R.layout.card_single_lps_view_obtained_marks, 123);
        layoutIndexes.put(R.layout.card_single_mentee_attendance, 124);
        layoutIndexes.put(R.layout.card_single_student_view, 125);
        layoutIndexes.put(R.layout.card_single_subject_attendance_view, 126);
        layoutIndexes.put(R.layout.card_single_subject_class_participation_view, 127);
        layoutIndexes.put(R.layout.card_single_subject_feedback_performance, 128);
        layoutIndexes.put(R.layout.card_single_subject_sections_feedback_performance, 129);
        layoutIndexes.put(R.layout.card_single_time_table_session, 130);
        layoutIndexes.put(R.layout.card_single_view_faculty_lps, 131);
        layoutIndexes.put(R.layout.card_student_internship_task_detail, 132);
        layoutIndexes.put(R.layout.card_student_leave_history, 133);
        layoutIndexes.put(R.layout.card_student_lp_allocation, 134);
        layoutIndexes.put(R.layout.card_student_lp_evaluation, 135);
        layoutIndexes.put(R.layout.card_student_lp_submission_image, 136);
        layoutIndexes.put(R.layout.card_student_session_wise_attendance, 137);
        layoutIndexes.put(R.layout.card_student_session_wise_class_participation, 138);
        layoutIndexes.put(R.layout.card_sub_course_expandable_layout, 139);
        layoutIndexes.put(R.layout.card_text_editor, 140);
        layoutIndexes.put(R.layout.card_time_table_filter_item, 141);
        layoutIndexes.put(R.layout.card_top_bottom_subjects, 142);
        layoutIndexes.put(R.layout.card_top_bottom_subjects_attendance, 143);
        layoutIndexes.put(R.layout.card_up_coming_student_lp, 144);
        layoutIndexes.put(R.layout.card_view_area_of_specialization, 145);
        layoutIndexes.put(R.layout.card_view_attendance, 146);
        layoutIndexes.put(R.layout.card_view_average_parameter_wise_score_item, 147);
        layoutIndexes.put(R.layout.card_view_classroom, 148);
        layoutIndexes.put(R.layout.card_view_faculty_education_details, 149);
        // (150 - 1) / 50 = 2 keeps card_view_faculty_experience in bindingsForGroup3. The next
        // entry, card_view_faculty_publications at 151, gives 150 / 50 = 3 and is served by
        // bindingsForGroup4.
        layoutIndexes.put(R.layout.card_view_faculty_experience, 150);
        layoutIndexes.put(R.layout.card_view_faculty_publications, 151);
        layoutIndexes.put(R.layout.card_view_patterns, 152);
        layoutIndexes.put(R.layout.cardview_add_objective, 153);
        layoutIndexes.put(R.layout.cardview_internship_objective, 154);
        layoutIndexes.put(R.layout.child_feedback_parameter, 155);
        layoutIndexes.put(R.layout.content_add_faculty, 156);
        layoutIndexes.put(R.layout.content_add_view_topic_bottom_sheet, 157);
        layoutIndexes.put(R.layout.content_attendance, 158);
        layoutIndexes.put(R.layout.content_dashboard, 159);
        layoutIndexes.put(R.layout.content_faculty_dashboard, 160);
        layoutIndexes.put(R.layout.content_faculty_dashboard_chart, 161);
        layoutIndexes.put(R.layout.content_faculty_deviation, 162);
        layoutIndexes.put(R.layout.content_faculty_information_view, 163);
        layoutIndexes.put(R.layout.content_faculty_lp, 164);
        layoutIndexes.put(R.layout.content_lp_bar, 165);
        layoutIndexes.put(R.layout.content_pursuing_completed_done, 166);
        layoutIndexes.put(R.layout.content_view_attendance, 167);
        layoutIndexes.put(R.layout.custom_date_tab_view, 168);
        layoutIndexes.put(R.layout.custom_student_lp_tab, 169);
        layoutIndexes.put(R.layout.custom_tab_viewrating, 170);
        layoutIndexes.put(R.layout.date_range_picker, 171);
        layoutIndexes.put(R.layout.dialog_add_designation, 172);
        layoutIndexes.put(R.layout.dialog_exemption, 173);
        layoutIndexes.put(R.layout.dialog_late_attendance, 174);
        layoutIndexes.put(R.layout.dialog_loading, 175);
        layoutIndexes.put(R.layout.dialog_other_exemption, 176);
        layoutIndexes.put(R.layout.empty_header_layout, 177);
        layoutIndexes.put(R.layout.feedback_child_list, 178);
        // Keys are whole resource ids, not names. file_layout and file_layout_profile_faculty are
        // therefore unrelated entries with their own indexes, 179 and 180, their own tags, and
        // their own binding classes, even though one name begins with the other.
        layoutIndexes.put(R.layout.file_layout, 179);
        layoutIndexes.put(R.layout.file_layout_profile_faculty, 180);
        layoutIndexes.put(R.layout.fragment_add_topic_and_session, 181);
        layoutIndexes.put(R.layout.fragment_apply_leave, 182);
        layoutIndexes.put(R.layout.fragment_approvals, 183);
        layoutIndexes.put(R.layout.fragment_batch, 184);
        layoutIndexes.put(R.layout.fragment_dashboard_pager, 185);
        layoutIndexes.put(R.layout.fragment_dashboard_timetable, 186);
        layoutIndexes.put(R.layout.fragment_evaluation_lp_details, 187);
        layoutIndexes.put(R.layout.fragment_evaluation_submission_details, 188);
        layoutIndexes.put(R.layout.fragment_external_mentor_feedback_question, 189);
        layoutIndexes.put(R.layout.fragment_faculty_address_details, 190);
        layoutIndexes.put(R.layout.fragment_faculty_areaof_specialization, 191);
        layoutIndexes.put(R.layout.fragment_faculty_corporate_experience, 192);
        layoutIndexes.put(R.layout.fragment_faculty_dashbaord_time_table, 193);
        layoutIndexes.put(R.layout.fragment_faculty_detail, 194);
        layoutIndexes.put(R.layout.fragment_faculty_educational_details, 195);
        layoutIndexes.put(R.layout.fragment_faculty_educations, 196);
        layoutIndexes.put(R.layout.fragment_faculty_evaluation, 197);
        layoutIndexes.put(R.layout.fragment_faculty_home, 198);
        layoutIndexes.put(R.layout.fragment_faculty_intern_list, 199);
        // Index 200 is the top of the fourth block, since 199 / 50 = 3. Each helper's case labels
        // must be exactly the indexes its block produces. bindingsForGroup4 therefore ends at case
        // 200, and bindingsForGroup5 begins at case 201 with the next entry.
        layoutIndexes.put(R.layout.fragment_faculty_leave_history, 200);
        layoutIndexes.put(R.layout.fragment_faculty_leave_management, 201);
        layoutIndexes.put(R.layout.fragment_faculty_personal_details, 202);
        layoutIndexes.put(R.layout.fragment_faculty_publications, 203);
        // fragment_faculty_rating takes 204, and fragment_faculty_rating_layout on the next line
        // takes 205. The longer name is a different resource id, gets a different index, and gets
        // a different binding class in bindingsForGroup5: FacultyRatingBindingImpl2 for 204 and
        // RatingBarsBindingImpl for 205.
        layoutIndexes.put(R.layout.fragment_faculty_rating, 204);
        layoutIndexes.put(R.layout.fragment_faculty_rating_layout, 205);
        layoutIndexes.put(R.layout.fragment_faculty_teaching_experience, 206);
        layoutIndexes.put(R.layout.fragment_feedback_question, 207);
        layoutIndexes.put(R.layout.fragment_files_submission_evaluation, 208);
        layoutIndexes.put(R.layout.fragment_home, 209);
        layoutIndexes.put(R.layout.fragment_late_submission, 210);
        layoutIndexes.put(R.layout.fragment_late_submission_pager, 211);
        layoutIndexes.put(R.layout.fragment_leave_application_summery, 212);
        layoutIndexes.put(R.layout.fragment_leave_planning, 213);
        layoutIndexes.put(R.layout.fragment_lp_scps_allocation, 214);
        layoutIndexes.put(R.layout.fragment_lp_students_allocation, 215);
        layoutIndexes.put(R.layout.fragment_lp_timings_allocation, 216);
        layoutIndexes.put(R.layout.fragment_master_add_update_detail, 217);
        layoutIndexes.put(R.layout.fragment_month_calendar, 218);
        layoutIndexes.put(R.layout.fragment_month_calendar_pager, 219);
        layoutIndexes.put(R.layout.fragment_my_attendance, 220);
        layoutIndexes.put(R.layout.fragment_my_class_participant, 221);
        layoutIndexes.put(R.layout.fragment_my_leave, 222);
        layoutIndexes.put(R.layout.fragment_my_mentees, 223);
        layoutIndexes.put(R.layout.fragment_my_subject_detailed, 224);
        layoutIndexes.put(R.layout.fragment_my_subjects, 225);
        layoutIndexes.put(R.layout.fragment_my_submission, 226);
        layoutIndexes.put(R.layout.fragment_mysubject_attendance, 227);
        layoutIndexes.put(R.layout.fragment_new_time_table, 228);
        layoutIndexes.put(R.layout.fragment_notification, 229);
        layoutIndexes.put(R.layout.fragment_overall_parameter_wise_performance, 230);
        layoutIndexes.put(R.layout.fragment_parameter_list, 231);
        layoutIndexes.put(R.layout.fragment_parameter_wise_overall_session, 232);
        layoutIndexes.put(R.layout.fragment_pending_leave_applications, 233);
        layoutIndexes.put(R.layout.fragment_set_lp_details, 234);
        layoutIndexes.put(R.layout.fragment_set_lp_evaluation_paramaters, 235);
        layoutIndexes.put(R.layout.fragment_set_lp_hot_points, 236);
        layoutIndexes.put(R.layout.fragment_set_lp_submission_details, 237);
        layoutIndexes.put(R.layout.fragment_student_internship, 238);
        layoutIndexes.put(R.layout.fragment_student_leave_history, 239);
        layoutIndexes.put(R.layout.fragment_student_lpsubmission, 240);
        layoutIndexes.put(R.layout.fragment_student_subject_wise_attendance, 241);
        layoutIndexes.put(R.layout.fragment_student_subject_wise_class_participation, 242);
        layoutIndexes.put(R.layout.fragment_student_upload_submission, 243);
        layoutIndexes.put(R.layout.fragment_student_upload_text_submission, 244);
        layoutIndexes.put(R.layout.fragment_time_table, 245);
        layoutIndexes.put(R.layout.fragment_time_table_filter, 246);
        layoutIndexes.put(R.layout.fragment_time_table_pager, 247);
        layoutIndexes.put(R.layout.fragment_view_student_lp, 248);
        layoutIndexes.put(R.layout.fragment_week_log, 249);
        // Index 250 is the last one in the fifth block, since 249 / 50 = 4. The next entry, 251,
        // is the first index that bindingsForGroup6 handles.
        layoutIndexes.put(R.layout.fragment_weekly_internship_feedback_pager, 250);
        // 251 gives 250 / 50 = 5, the last block. It holds 49 entries, 251 to 299, not 50, because
        // the list ends at 299.
        layoutIndexes.put(R.layout.fragment_weekly_parameter_wise_performance, 251);
        layoutIndexes.put(R.layout.fragment_written_submission_evaluation, 252);
        layoutIndexes.put(R.layout.item_legend, 253);
        layoutIndexes.put(R.layout.late_submission_date_time_allocation_bottom_sheet, 254);
        layoutIndexes.put(R.layout.layout_session_feedback_parameter_rating, 255);
        layoutIndexes.put(R.layout.leave_attachment_view, 256);
        layoutIndexes.put(R.layout.lp_filter_child, 257);
        layoutIndexes.put(R.layout.lp_filter_header, 258);
        layoutIndexes.put(R.layout.lp_sort_bottom_sheet_dialog, 259);
        layoutIndexes.put(R.layout.month_day, 260);
        layoutIndexes.put(R.layout.nav_header_main, 261);
        layoutIndexes.put(R.layout.number_picker_dialog, 262);
        layoutIndexes.put(R.layout.overall_topic_feedback_filter, 263);
        layoutIndexes.put(R.layout.pending_leave_grid_header, 264);
        layoutIndexes.put(R.layout.recycler_view, 265);
        layoutIndexes.put(R.layout.recycler_view_horizontal, 266);
        layoutIndexes.put(R.layout.row_academic_pattern, 267);
        layoutIndexes.put(R.layout.row_approvals_list, 268);
        layoutIndexes.put(R.layout.row_exemption, 269);
        layoutIndexes.put(R.layout.row_faculty_lp_topic_relevance, 270);
        layoutIndexes.put(R.layout.row_internship_parameter, 271);
        layoutIndexes.put(R.layout.row_mentor_intern_list, 272);
        layoutIndexes.put(R.layout.row_weekly_internship_feedback_parameter, 273);
        layoutIndexes.put(R.layout.show_case_custom, 274);
        layoutIndexes.put(R.layout.show_classroom_detail_dialog, 275);
        layoutIndexes.put(R.layout.single_textview, 276);
        layoutIndexes.put(R.layout.student_intership_task_detail_dailog, 277);
        layoutIndexes.put(R.layout.upcoming_time_table_layout, 278);
        layoutIndexes.put(R.layout.view_auto_complete_dropdown, 279);
        layoutIndexes.put(R.layout.view_class_participant, 280);
        layoutIndexes.put(R.layout.view_course_completion, 281);
        layoutIndexes.put(R.layout.view_empty, 282);
        layoutIndexes.put(R.layout.view_feedback_faculty_details_card, 283);
        layoutIndexes.put(R.layout.view_internship_mentor_remark, 284);
        layoutIndexes.put(R.layout.view_internship_weekly_feedback_charts, 285);
        layoutIndexes.put(R.layout.view_leave_details_header, 286);
        layoutIndexes.put(R.layout.view_logbook_collapsing_header, 287);
        layoutIndexes.put(R.layout.view_mysubject_lp_section_dialog, 288);
        layoutIndexes.put(R.layout.view_no_evaluation_parameters, 289);
        layoutIndexes.put(R.layout.view_no_internet, 290);
        layoutIndexes.put(R.layout.view_pagination_loader, 291);
        layoutIndexes.put(R.layout.view_pie_chart, 292);
        layoutIndexes.put(R.layout.view_pie_chart_mysubject, 293);
        layoutIndexes.put(R.layout.view_stepview, 294);
        layoutIndexes.put(R.layout.view_student_group_lps_dialog, 295);
        layoutIndexes.put(R.layout.view_subject_class_participant, 296);
        layoutIndexes.put(R.layout.view_task_detail_bottomsheet, 297);
        layoutIndexes.put(R.layout.view_week_feedback_bottom_sheet, 298);
        // Index 299 is the highest. (299 - 1) / 50 = 5 sends it to bindingsForGroup6, the last
        // helper. A layout appended as 300 would still land in group 6, since (300 - 1) / 50 = 5,
        // but it needs a new case 300 there. Index 301 gives 300 / 50 = 6, which hits the default
        // branch of getDataBinder and returns null until a seventh helper and a matching switch
        // case exist.
        layoutIndexes.put(R.layout.zip_image_bottom_sheet, 299);
    }

    /**
     * The tag-to-id map lives in a nested class so that its static initializer runs only when the
     * class is first used, and only getLayoutId uses it. Code that only binds by layout id never
     * fills this map. The JVM runs a class initializer once, and other threads that touch the
     * class wait until it finishes, so concurrent first calls all see the fully populated map.
     */
    private static class LayoutIdLookup {
        /**
         * A capacity of 299 is rounded up by HashMap to a 512-slot table with a resize threshold
         * of 512 * 0.75 = 384, so all 299 tags fit without a rehash. Keys are the tag strings
         * found on layout root views, made of "layout/", the layout name and "_0". Values are the
         * boxed R.layout ids that getLayoutId unboxes.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(299);

        static {
            // Each key must equal, character for character, the tag on the root view. A tag with
            // any other suffix, prefix or letter case has no entry, and getLayoutId returns 0 for
            // it. Integer.valueOf boxes each id once here, so each lookup returns the stored
            // object instead of allocating a new one.
            layoutIdsByTag.put("layout/activity_add_faculty_0", Integer.valueOf(R.layout.activity_add_faculty));
            layoutIdsByTag.put("layout/activity_apply_leave_0", Integer.valueOf(R.layout.activity_apply_leave));
            layoutIdsByTag.put("layout/activity_attendance_0", Integer.valueOf(R.layout.activity_attendance));
            layoutIdsByTag.put("layout/activity_change_password_0", Integer.valueOf(R.layout.activity_change_password));
            layoutIdsByTag.put("layout/activity_class_participant_0", Integer.valueOf(R.layout.activity_class_participant));
            layoutIdsByTag.put("layout/activity_dashboard_0", Integer.valueOf(R.layout.activity_dashboard));
            layoutIdsByTag.put("layout/activity_date_wise_attendance_0", Integer.valueOf(R.layout.activity_date_wise_attendance));
            layoutIdsByTag.put("layout/activity_evaluation_student_list_0", Integer.valueOf(R.layout.activity_evaluation_student_list));
            layoutIdsByTag.put("layout/activity_external_mentor_weekly_feedback_internship_0", Integer.valueOf(R.layout.activity_external_mentor_weekly_feedback_internship));
            layoutIdsByTag.put("layout/activity_faculty_create_feedback_0", Integer.valueOf(R.layout.activity_faculty_create_feedback));
            // The key repeats the layout name exactly as spelled,
            // activity_faculty_intern_detaills. The same spelling appears in R.layout, in
            // layoutIndexes and in the tag check of case 11. If the resource is renamed, all four
            // must change together, or the tag and id lookups stop agreeing.
            layoutIdsByTag.put("layout/activity_faculty_intern_detaills_0", Integer.valueOf(R.layout.activity_faculty_intern_detaills));
            layoutIdsByTag.put("layout/activity_faculty_leave_details_0", Integer.valueOf(R.layout.activity_faculty_leave_details));
            layoutIdsByTag.put("layout/activity_faculty_manage_allocated_lps_0", Integer.valueOf(R.layout.activity_faculty_manage_allocated_lps));
            layoutIdsByTag.put("layout/activity_faculty_profile_0", Integer.valueOf(R.layout.activity_faculty_profile));
            layoutIdsByTag.put("layout/activity_faculty_profile_personal_details_0", Integer.valueOf(R.layout.activity_faculty_profile_personal_details));
            layoutIdsByTag.put("layout/activity_faculty_session_plan_0", Integer.valueOf(R.layout.activity_faculty_session_plan));
            layoutIdsByTag.put("layout/activity_faculty_student_leave_history_0", Integer.valueOf(R.layout.activity_faculty_student_leave_history));
            layoutIdsByTag.put("layout/activity_faculty_topic_feedback_0", Integer.valueOf(R.layout.activity_faculty_topic_feedback));
            layoutIdsByTag.put("layout/activity_faculty_view_created_lps_0", Integer.valueOf(R.layout.activity_faculty_view_created_lps));
            layoutIdsByTag.put("layout/activity_faculty_view_feedback_0", Integer.valueOf(R.layout.activity_faculty_view_feedback));
            layoutIdsByTag.put("layout/activity_faculty_view_remark_0", Integer.valueOf(R.layout.activity_faculty_view_remark));
            layoutIdsByTag.put("layout/activity_faculty_view_topic_feedback_0", Integer.valueOf(R.layout.activity_faculty_view_topic_feedback));
            layoutIdsByTag.put("layout/activity_feedback_parameter_0", Integer.valueOf(R.layout.activity_feedback_parameter));
            layoutIdsByTag.put("layout/activity_file_viewer_0", Integer.valueOf(R.layout.activity_file_viewer));
            layoutIdsByTag.put("layout/activity_forgot_password_0", Integer.valueOf(R.layout.activity_forgot_password));
            layoutIdsByTag.put("layout/activity_image_cropping_0", Integer.valueOf(R.layout.activity_image_cropping));
            layoutIdsByTag.put("layout/activity_image_view_0", Integer.valueOf(R.layout.activity_image_view));
            layoutIdsByTag.put("layout/activity_late_submission_detail_0", Integer.valueOf(R.layout.activity_late_submission_detail));
            layoutIdsByTag.put("layout/activity_leave_detail_0", Integer.valueOf(R.layout.activity_leave_detail));
            layoutIdsByTag.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
            layoutIdsByTag.put("layout/activity_lp_creation_0", Integer.valueOf(R.layout.activity_lp_creation));
            layoutIdsByTag.put("layout/activity_lp_filter_0", Integer.valueOf(R.layout.activity_lp_filter));
            layoutIdsByTag.put("layout/activity_lps_allocation_0", Integer.valueOf(R.layout.activity_lps_allocation));
            layoutIdsByTag.put("layout/activity_my_log_book_0", Integer.valueOf(R.layout.activity_my_log_book));
            layoutIdsByTag.put("layout/activity_session_wise_attendance_0", Integer.valueOf(R.layout.activity_session_wise_attendance));
            layoutIdsByTag.put("layout/activity_settings_0", Integer.valueOf(R.layout.activity_settings));
            layoutIdsByTag.put("layout/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
            layoutIdsByTag.put("layout/activity_student_evaluation_0", Integer.valueOf(R.layout.activity_student_evaluation));
            layoutIdsByTag.put("layout/activity_student_give_feed_back_0", Integer.valueOf(R.layout.activity_student_give_feed_back));
            layoutIdsByTag.put("layout/activity_student_history_0", Integer.valueOf(R.layout.activity_student_history));
            layoutIdsByTag.put("layout/activity_student_leave_history_0", Integer.valueOf(R.layout.activity_student_leave_history));
            layoutIdsByTag.put("layout/activity_student_lp_detail_0", Integer.valueOf(R.layout.activity_student_lp_detail));
            layoutIdsByTag.put("layout/activity_student_session_feedback_0", Integer.valueOf(R.layout.activity_student_session_feedback));
            layoutIdsByTag.put("layout/activity_view_faculty_lps_0", Integer.valueOf(R.layout.activity_view_faculty_lps));
            layoutIdsByTag.put("layout/activity_view_student_lps_0", Integer.valueOf(R.layout.activity_view_student_lps));
            layoutIdsByTag.put("layout/app_bar_dashboard_0", Integer.valueOf(R.layout.app_bar_dashboard));
            layoutIdsByTag.put("layout/app_bar_layout_0", Integer.valueOf(R.layout.app_bar_layout));
            layoutIdsByTag.put("layout/bottom_sheet_add_faculty_experiences_0", Integer.valueOf(R.layout.bottom_sheet_add_faculty_experiences));
            layoutIdsByTag.put("layout/bottom_sheet_add_faculty_profile_details_0", Integer.valueOf(R.layout.bottom_sheet_add_faculty_profile_details));
            layoutIdsByTag.put("layout/bottom_sheet_alert_0", Integer.valueOf(R.layout.bottom_sheet_alert));
            layoutIdsByTag.put("layout/bottom_sheet_dialog_view_lps_marks_0", Integer.valueOf(R.layout.bottom_sheet_dialog_view_lps_marks));
            layoutIdsByTag.put("layout/bottom_sheet_evaluation_marks_0", Integer.valueOf(R.layout.bottom_sheet_evaluation_marks));
            layoutIdsByTag.put("layout/bottom_sheet_evaluation_student_list_filters_0", Integer.valueOf(R.layout.bottom_sheet_evaluation_student_list_filters));
            layoutIdsByTag.put("layout/bottom_sheet_evaluation_student_list_sort_0", Integer.valueOf(R.layout.bottom_sheet_evaluation_student_list_sort));
            layoutIdsByTag.put("layout/bottom_sheet_exemption_dialog_0", Integer.valueOf(R.layout.bottom_sheet_exemption_dialog));
            layoutIdsByTag.put("layout/bottom_sheet_faculty_feedback_details_0", Integer.valueOf(R.layout.bottom_sheet_faculty_feedback_details));
            layoutIdsByTag.put("layout/bottom_sheet_faculty_feedback_filter_0", Integer.valueOf(R.layout.bottom_sheet_faculty_feedback_filter));
            layoutIdsByTag.put("layout/bottom_sheet_faculty_lp_evaluation_filter_0", Integer.valueOf(R.layout.bottom_sheet_faculty_lp_evaluation_filter));
            layoutIdsByTag.put("layout/bottom_sheet_faculty_lp_evaluation_sort_0", Integer.valueOf(R.layout.bottom_sheet_faculty_lp_evaluation_sort));
            layoutIdsByTag.put("layout/bottom_sheet_leave_history_0", Integer.valueOf(R.layout.bottom_sheet_leave_history));
            layoutIdsByTag.put("layout/bottom_sheet_relevance_topic_0", Integer.valueOf(R.layout.bottom_sheet_relevance_topic));
            layoutIdsByTag.put("layout/bottom_sheet_request_late_lp_submission_0", Integer.valueOf(R.layout.bottom_sheet_request_late_lp_submission));
            layoutIdsByTag.put("layout/bottom_sheet_student_feedback_filter_0", Integer.valueOf(R.layout.bottom_sheet_student_feedback_filter));
            layoutIdsByTag.put("layout/bottom_sheet_weekly_internship_feedback_0", Integer.valueOf(R.layout.bottom_sheet_weekly_internship_feedback));
            layoutIdsByTag.put("layout/calendar_dialog_layout_0", Integer.valueOf(R.layout.calendar_dialog_layout));
            layoutIdsByTag.put("layout/card_add_area_of_specialization_0", Integer.valueOf(R.layout.card_add_area_of_specialization));
            layoutIdsByTag.put("layout/card_add_book_publication_0", Integer.valueOf(R.layout.card_add_book_publication));
            layoutIdsByTag.put("layout/card_add_classroom_0", Integer.valueOf(R.layout.card_add_classroom));
            layoutIdsByTag.put("layout/card_add_conference_publication_0", Integer.valueOf(R.layout.card_add_conference_publication));
            layoutIdsByTag.put("layout/card_add_edit_faculty_experience_0", Integer.valueOf(R.layout.card_add_edit_faculty_experience));
            layoutIdsByTag.put("layout/card_add_faculty_educational_details_0", Integer.valueOf(R.layout.card_add_faculty_educational_details));
            layoutIdsByTag.put("layout/card_add_journal_publication_0", Integer.valueOf(R.layout.card_add_journal_publication));
            layoutIdsByTag.put("layout/card_add_marks_evaluation_lp_0", Integer.valueOf(R.layout.card_add_marks_evaluation_lp));
            layoutIdsByTag.put("layout/card_add_patterns_0", Integer.valueOf(R.layout.card_add_patterns));
            layoutIdsByTag.put("layout/card_add_project_publication_0", Integer.valueOf(R.layout.card_add_project_publication));
            layoutIdsByTag.put("layout/card_add_seminar_publication_0", Integer.valueOf(R.layout.card_add_seminar_publication));
            layoutIdsByTag.put("layout/card_add_update_course_0", Integer.valueOf(R.layout.card_add_update_course));
            layoutIdsByTag.put("layout/card_add_update_sub_course_0", Integer.valueOf(R.layout.card_add_update_sub_course));
            layoutIdsByTag.put("layout/card_add_view_topic_list_bottom_sheet_0", Integer.valueOf(R.layout.card_add_view_topic_list_bottom_sheet));
            layoutIdsByTag.put("layout/card_allocated_lps_0", Integer.valueOf(R.layout.card_allocated_lps));
            layoutIdsByTag.put("layout/card_assessments_student_dashboard_0", Integer.valueOf(R.layout.card_assessments_student_dashboard));
            layoutIdsByTag.put("layout/card_batch_0", Integer.valueOf(R.layout.card_batch));
            layoutIdsByTag.put("layout/card_course_expandable_layout_0", Integer.valueOf(R.layout.card_course_expandable_layout));
            layoutIdsByTag.put("layout/card_create_evaluation_lp_0", Integer.valueOf(R.layout.card_create_evaluation_lp));
            layoutIdsByTag.put("layout/card_dashboard_latest_events_0", Integer.valueOf(R.layout.card_dashboard_latest_events));
            layoutIdsByTag.put("layout/card_date_wise_attendance_0", Integer.valueOf(R.layout.card_date_wise_attendance));
            layoutIdsByTag.put("layout/card_evaluation_marks_0", Integer.valueOf(R.layout.card_evaluation_marks));
            layoutIdsByTag.put("layout/card_evaluation_student_group_view_0", Integer.valueOf(R.layout.card_evaluation_student_group_view));
            layoutIdsByTag.put("layout/card_evaluation_student_view_0", Integer.valueOf(R.layout.card_evaluation_student_view));
            layoutIdsByTag.put("layout/card_faculty_add_feedback_question_0", Integer.valueOf(R.layout.card_faculty_add_feedback_question));
            layoutIdsByTag.put("layout/card_faculty_dashboard_deviation_0", Integer.valueOf(R.layout.card_faculty_dashboard_deviation));
            layoutIdsByTag.put("layout/card_faculty_detail_0", Integer.valueOf(R.layout.card_faculty_detail));
            layoutIdsByTag.put("layout/card_faculty_evaluation_0", Integer.valueOf(R.layout.card_faculty_evaluation));
            layoutIdsByTag.put("layout/card_faculty_late_submission_0", Integer.valueOf(R.layout.card_faculty_late_submission));
            layoutIdsByTag.put("layout/card_faculty_leave_management_history_0", Integer.valueOf(R.layout.card_faculty_leave_management_history));
            layoutIdsByTag.put("layout/card_faculty_view_remark_0", Integer.valueOf(R.layout.card_faculty_view_remark));
            layoutIdsByTag.put("layout/card_faculty_view_topic_feedback_in_number_0", Integer.valueOf(R.layout.card_faculty_view_topic_feedback_in_number));
            layoutIdsByTag.put("layout/card_horizontal_sectionlist_0", Integer.valueOf(R.layout.card_horizontal_sectionlist));
            layoutIdsByTag.put("layout/card_internship_learning_0", Integer.valueOf(R.layout.card_internship_learning));
            layoutIdsByTag.put("layout/card_late_submission_0", Integer.valueOf(R.layout.card_late_submission));
            layoutIdsByTag.put("layout/card_late_submission_group_0", Integer.valueOf(R.layout.card_late_submission_group));
            layoutIdsByTag.put("layout/card_learning_parameter_mysubject_section_0", Integer.valueOf(R.layout.card_learning_parameter_mysubject_section));
            layoutIdsByTag.put("layout/card_learning_parameter_student_group_0", Integer.valueOf(R.layout.card_learning_parameter_student_group));
            layoutIdsByTag.put("layout/card_leave_details_0", Integer.valueOf(R.layout.card_leave_details));
            layoutIdsByTag.put("layout/card_leave_subject_dates_summery_0", Integer.valueOf(R.layout.card_leave_subject_dates_summery));
            layoutIdsByTag.put("layout/card_lp_allocation_faculty_0", Integer.valueOf(R.layout.card_lp_allocation_faculty));
            layoutIdsByTag.put("layout/card_my_subject_0", Integer.valueOf(R.layout.card_my_subject));
            layoutIdsByTag.put("layout/card_mysubject_lp_0", Integer.valueOf(R.layout.card_mysubject_lp));
            layoutIdsByTag.put("layout/card_new_parameter_session_config_0", Integer.valueOf(R.layout.card_new_parameter_session_config));
            layoutIdsByTag.put("layout/card_notification_date_0", Integer.valueOf(R.layout.card_notification_date));
            layoutIdsByTag.put("layout/card_notification_message_0", Integer.valueOf(R.layout.card_notification_message));
            layoutIdsByTag.put("layout/card_rate_class_participant_0", Integer.valueOf(R.layout.card_rate_class_participant));
            layoutIdsByTag.put("layout/card_recent_leaves_0", Integer.valueOf(R.layout.card_recent_leaves));
            layoutIdsByTag.put("layout/card_relevance_topic_0", Integer.valueOf(R.layout.card_relevance_topic));
            layoutIdsByTag.put("layout/card_session_history_0", Integer.valueOf(R.layout.card_session_history));
            layoutIdsByTag.put("layout/card_show_selected_file_horizontal_0", Integer.valueOf(R.layout.card_show_selected_file_horizontal));
            layoutIdsByTag.put("layout/card_single_date_header_0", Integer.valueOf(R.layout.card_single_date_header));
            layoutIdsByTag.put("layout/card_single_faculty_date_wise_attendance_0", Integer.valueOf(R.layout.card_single_faculty_date_wise_attendance));
            layoutIdsByTag.put("layout/card_single_faculty_session_plan_topic_0", Integer.valueOf(R.layout.card_single_faculty_session_plan_topic));
            layoutIdsByTag.put("layout/card_single_faculty_session_wise_attendance_0", Integer.valueOf(R.layout.card_single_faculty_session_wise_attendance));
            layoutIdsByTag.put("layout/card_single_learning_parameter_0", Integer.valueOf(R.layout.card_single_learning_parameter));
            layoutIdsByTag.put("layout/card_single_leave_applicant_0", Integer.valueOf(R.layout.card_single_leave_applicant));
            layoutIdsByTag.put("layout/card_single_lps_view_obtained_marks_0", Integer.valueOf(R.layout.card_single_lps_view_obtained_marks));
            layoutIdsByTag.put("layout/card_single_mentee_attendance_0", Integer.valueOf(R.layout.card_single_mentee_attendance));
            layoutIdsByTag.put("layout/card_single_student_view_0", Integer.valueOf(R.layout.card_single_student_view));
            layoutIdsByTag.put("layout/card_single_subject_attendance_view_0", Integer.valueOf(R.layout.card_single_subject_attendance_view));
            layoutIdsByTag.put("layout/card_single_subject_class_participation_view_0", Integer.valueOf(R.layout.card_single_subject_class_participation_view));
            layoutIdsByTag.put("layout/card_single_subject_feedback_performance_0", Integer.valueOf(R.layout.card_single_subject_feedback_performance));
            layoutIdsByTag.put("layout/card_single_subject_sections_feedback_performance_0", Integer.valueOf(R.layout.card_single_subject_sections_feedback_performance));
            layoutIdsByTag.put("layout/card_single_time_table_session_0", Integer.valueOf(R.layout.card_single_time_table_session));
            layoutIdsByTag.put("layout/card_single_view_faculty_lps_0", Integer.valueOf(R.layout.card_single_view_faculty_lps));
            layoutIdsByTag.put("layout/card_student_internship_task_detail_0", Integer.valueOf(R.layout.card_student_internship_task_detail));
            layoutIdsByTag.put("layout/card_student_leave_history_0", Integer.valueOf(R.layout.card_student_leave_history));
            layoutIdsByTag.put("layout/card_student_lp_allocation_0", Integer.valueOf(R.layout.card_student_lp_allocation));
            layoutIdsByTag.put("layout/card_student_lp_evaluation_0", Integer.valueOf(R.layout.card_student_lp_evaluation));
            layoutIdsByTag.put("layout/card_student_lp_submission_image_0", Integer.valueOf(R.layout.card_student_lp_submission_image));
            layoutIdsByTag.put("layout/card_student_session_wise_attendance_0", Integer.valueOf(R.layout.card_student_session_wise_attendance));
            layoutIdsByTag.put("layout/card_student_session_wise_class_participation_0", Integer.valueOf(R.layout.card_student_session_wise_class_participation));
            layoutIdsByTag.put("layout/card_sub_course_expandable_layout_0", Integer.valueOf(R.layout.card_sub_course_expandable_layout));
            layoutIdsByTag.put("layout/card_text_editor_0", Integer.valueOf(R.layout.card_text_editor));
            layoutIdsByTag.put("layout/card_time_table_filter_item_0", Integer.valueOf(R.layout.card_time_table_filter_item));
            layoutIdsByTag.put("layout/card_top_bottom_subjects_0", Integer.valueOf(R.layout.card_top_bottom_subjects));
            layoutIdsByTag.put("layout/card_top_bottom_subjects_attendance_0", Integer.valueOf(R.layout.card_top_bottom_subjects_attendance));
            layoutIdsByTag.put("layout/card_up_coming_student_lp_0", Integer.valueOf(R.layout.card_up_coming_student_lp));
            layoutIdsByTag.put("layout/card_view_area_of_specialization_0", Integer.valueOf(R.layout.card_view_area_of_specialization));
            layoutIdsByTag.put("layout/card_view_attendance_0", Integer.valueOf(R.layout.card_view_attendance));
            layoutIdsByTag.put("layout/card_view_average_parameter_wise_score_item_0", Integer.valueOf(R.layout.card_view_average_parameter_wise_score_item));
            layoutIdsByTag.put("layout/card_view_classroom_0", Integer.valueOf(R.layout.card_view_classroom));
            layoutIdsByTag.put("layout/card_view_faculty_education_details_0", Integer.valueOf(R.layout.card_view_faculty_education_details));
            layoutIdsByTag.put("layout/card_view_faculty_experience_0", Integer.valueOf(R.layout.card_view_faculty_experience));
            layoutIdsByTag.put("layout/card_view_faculty_publications_0", Integer.valueOf(R.layout.card_view_faculty_publications));
            layoutIdsByTag.put("layout/card_view_patterns_0", Integer.valueOf(R.layout.card_view_patterns));
            layoutIdsByTag.put("layout/cardview_add_objective_0", Integer.valueOf(R.layout.cardview_add_objective));
            layoutIdsByTag.put("layout/cardview_internship_objective_0", Integer.valueOf(R.layout.cardview_internship_objective));
            layoutIdsByTag.put("layout/child_feedback_parameter_0", Integer.valueOf(R.layout.child_feedback_parameter));
            layoutIdsByTag.put("layout/content_add_faculty_0", Integer.valueOf(R.layout.content_add_faculty));
            layoutIdsByTag.put("layout/content_add_view_topic_bottom_sheet_0", Integer.valueOf(R.layout.content_add_view_topic_bottom_sheet));
            layoutIdsByTag.put("layout/content_attendance_0", Integer.valueOf(R.layout.content_attendance));
            layoutIdsByTag.put("layout/content_dashboard_0", Integer.valueOf(R.layout.content_dashboard));
            layoutIdsByTag.put("layout/content_faculty_dashboard_0", Integer.valueOf(R.layout.content_faculty_dashboard));
            layoutIdsByTag.put("layout/content_faculty_dashboard_chart_0", Integer.valueOf(R.layout.content_faculty_dashboard_chart));
            layoutIdsByTag.put("layout/content_faculty_deviation_0", Integer.valueOf(R.layout.content_faculty_deviation));
            layoutIdsByTag.put("layout/content_faculty_information_view_0", Integer.valueOf(R.layout.content_faculty_information_view));
            layoutIdsByTag.put("layout/content_faculty_lp_0", Integer.valueOf(R.layout.content_faculty_lp));
            layoutIdsByTag.put("layout/content_lp_bar_0", Integer.valueOf(R.layout.content_lp_bar));
            layoutIdsByTag.put("layout/content_pursuing_completed_done_0", Integer.valueOf(R.layout.content_pursuing_completed_done));
            layoutIdsByTag.put("layout/content_view_attendance_0", Integer.valueOf(R.layout.content_view_attendance));
            layoutIdsByTag.put("layout/custom_date_tab_view_0", Integer.valueOf(R.layout.custom_date_tab_view));
            layoutIdsByTag.put("layout/custom_student_lp_tab_0", Integer.valueOf(R.layout.custom_student_lp_tab));
            layoutIdsByTag.put("layout/custom_tab_viewrating_0", Integer.valueOf(R.layout.custom_tab_viewrating));
            layoutIdsByTag.put("layout/date_range_picker_0", Integer.valueOf(R.layout.date_range_picker));
            layoutIdsByTag.put("layout/dialog_add_designation_0", Integer.valueOf(R.layout.dialog_add_designation));
            layoutIdsByTag.put("layout/dialog_exemption_0", Integer.valueOf(R.layout.dialog_exemption));
            layoutIdsByTag.put("layout/dialog_late_attendance_0", Integer.valueOf(R.layout.dialog_late_attendance));
            layoutIdsByTag.put("layout/dialog_loading_0", Integer.valueOf(R.layout.dialog_loading));
            layoutIdsByTag.put("layout/dialog_other_exemption_0", Integer.valueOf(R.layout.dialog_other_exemption));
            layoutIdsByTag.put("layout/empty_header_layout_0", Integer.valueOf(R.layout.empty_header_layout));
            layoutIdsByTag.put("layout/feedback_child_list_0", Integer.valueOf(R.layout.feedback_child_list));
            layoutIdsByTag.put("layout/file_layout_0", Integer.valueOf(R.layout.file_layout));
            layoutIdsByTag.put("layout/file_layout_profile_faculty_0", Integer.valueOf(R.layout.file_layout_profile_faculty));
            layoutIdsByTag.put("layout/fragment_add_topic_and_session_0", Integer.valueOf(R.layout.fragment_add_topic_and_session));
            layoutIdsByTag.put("layout/fragment_apply_leave_0", Integer.valueOf(R.layout.fragment_apply_leave));
            layoutIdsByTag.put("layout/fragment_approvals_0", Integer.valueOf(R.layout.fragment_approvals));
            layoutIdsByTag.put("layout/fragment_batch_0", Integer.valueOf(R.layout.fragment_batch));
            layoutIdsByTag.put("layout/fragment_dashboard_pager_0", Integer.valueOf(R.layout.fragment_dashboard_pager));
            layoutIdsByTag.put("layout/fragment_dashboard_timetable_0", Integer.valueOf(R.layout.fragment_dashboard_timetable));
            layoutIdsByTag.put("layout/fragment_evaluation_lp_details_0", Integer.valueOf(R.layout.fragment_evaluation_lp_details));
            layoutIdsByTag.put("layout/fragment_evaluation_submission_details_0", Integer.valueOf(R.layout.fragment_evaluation_submission_details));
            layoutIdsByTag.put("layout/fragment_external_mentor_feedback_question_0", Integer.valueOf(R.layout.fragment_external_mentor_feedback_question));
            layoutIdsByTag.put("layout/fragment_faculty_address_details_0", Integer.valueOf(R.layout.fragment_faculty_address_details));
            layoutIdsByTag.put("layout/fragment_faculty_areaof_specialization_0", Integer.valueOf(R.layout.fragment_faculty_areaof_specialization));
            layoutIdsByTag.put("layout/fragment_faculty_corporate_experience_0", Integer.valueOf(R.layout.fragment_faculty_corporate_experience));
            // This string is matched with String.equals, both here and in case 193 of
            // bindingsForGroup4. Changing the spelling in only one place makes getLayoutId return
            // 0 for the real tag, or makes getDataBinder throw IllegalArgumentException for it.
            layoutIdsByTag.put("layout/fragment_faculty_dashbaord_time_table_0", Integer.valueOf(R.layout.fragment_faculty_dashbaord_time_table));
            layoutIdsByTag.put("layout/fragment_faculty_detail_0", Integer.valueOf(R.layout.fragment_faculty_detail));
            layoutIdsByTag.put("layout/fragment_faculty_educational_details_0", Integer.valueOf(R.layout.fragment_faculty_educational_details));
            layoutIdsByTag.put("layout/fragment_faculty_educations_0", Integer.valueOf(R.layout.fragment_faculty_educations));
            layoutIdsByTag.put("layout/fragment_faculty_evaluation_0", Integer.valueOf(R.layout.fragment_faculty_evaluation));
            layoutIdsByTag.put("layout/fragment_faculty_home_0", Integer.valueOf(R.layout.fragment_faculty_home));
            layoutIdsByTag.put("layout/fragment_faculty_intern_list_0", Integer.valueOf(R.layout.fragment_faculty_intern_list));
            layoutIdsByTag.put("layout/fragment_faculty_leave_history_0", Integer.valueOf(R.layout.fragment_faculty_leave_history));
            layoutIdsByTag.put("layout/fragment_faculty_leave_management_0", Integer.valueOf(R.layout.fragment_faculty_leave_management));
            layoutIdsByTag.put("layout/fragment_faculty_personal_details_0", Integer.valueOf(R.layout.fragment_faculty_personal_details));
            layoutIdsByTag.put("layout/fragment_faculty_publications_0", Integer.valueOf(R.layout.fragment_faculty_publications));
            layoutIdsByTag.put("layout/fragment_faculty_rating_0", Integer.valueOf(R.layout.fragment_faculty_rating));
            layoutIdsByTag.put("layout/fragment_faculty_rating_layout_0", Integer.valueOf(R.layout.fragment_faculty_rating_layout));
            layoutIdsByTag.put("layout/fragment_faculty_teaching_experience_0", Integer.valueOf(R.layout.fragment_faculty_teaching_experience));
            layoutIdsByTag.put("layout/fragment_feedback_question_0", Integer.valueOf(R.layout.fragment_feedback_question));
            layoutIdsByTag.put("layout/fragment_files_submission_evaluation_0", Integer.valueOf(R.layout.fragment_files_submission_evaluation));
            layoutIdsByTag.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
            layoutIdsByTag.put("layout/fragment_late_submission_0", Integer.valueOf(R.layout.fragment_late_submission));
            layoutIdsByTag.put("layout/fragment_late_submission_pager_0", Integer.valueOf(R.layout.fragment_late_submission_pager));
            // Keys differ only in the layout name; the "layout/" prefix and the "_0" suffix are
            // the same in all 299 entries. A new entry follows that pattern around the new name
            // and must match the string checked in the new layout's case.
            layoutIdsByTag.put("layout/fragment_leave_application_summery_0", Integer.valueOf(R.layout.fragment_leave_application_summery));
            layoutIdsByTag.put("layout/fragment_leave_planning_0", Integer.valueOf(R.layout.fragment_leave_planning));
            layoutIdsByTag.put("layout/fragment_lp_scps_allocation_0", Integer.valueOf(R.layout.fragment_lp_scps_allocation));
            layoutIdsByTag.put("layout/fragment_lp_students_allocation_0", Integer.valueOf(R.layout.fragment_lp_students_allocation));
            layoutIdsByTag.put("layout/fragment_lp_timings_allocation_0", Integer.valueOf(R.layout.fragment_lp_timings_allocation));
            layoutIdsByTag.put("layout/fragment_master_add_update_detail_0", Integer.valueOf(R.layout.fragment_master_add_update_detail));
            layoutIdsByTag.put("layout/fragment_month_calendar_0", Integer.valueOf(R.layout.fragment_month_calendar));
            layoutIdsByTag.put("layout/fragment_month_calendar_pager_0", Integer.valueOf(R.layout.fragment_month_calendar_pager));
            layoutIdsByTag.put("layout/fragment_my_attendance_0", Integer.valueOf(R.layout.fragment_my_attendance));
            layoutIdsByTag.put("layout/fragment_my_class_participant_0", Integer.valueOf(R.layout.fragment_my_class_participant));
            layoutIdsByTag.put("layout/fragment_my_leave_0", Integer.valueOf(R.layout.fragment_my_leave));
            layoutIdsByTag.put("layout/fragment_my_mentees_0", Integer.valueOf(R.layout.fragment_my_mentees));
            layoutIdsByTag.put("layout/fragment_my_subject_detailed_0", Integer.valueOf(R.layout.fragment_my_subject_detailed));
            layoutIdsByTag.put("layout/fragment_my_subjects_0", Integer.valueOf(R.layout.fragment_my_subjects));
            layoutIdsByTag.put("layout/fragment_my_submission_0", Integer.valueOf(R.layout.fragment_my_submission));
            layoutIdsByTag.put("layout/fragment_mysubject_attendance_0", Integer.valueOf(R.layout.fragment_mysubject_attendance));
            layoutIdsByTag.put("layout/fragment_new_time_table_0", Integer.valueOf(R.layout.fragment_new_time_table));
            layoutIdsByTag.put("layout/fragment_notification_0", Integer.valueOf(R.layout.fragment_notification));
            layoutIdsByTag.put("layout/fragment_overall_parameter_wise_performance_0", Integer.valueOf(R.layout.fragment_overall_parameter_wise_performance));
            layoutIdsByTag.put("layout/fragment_parameter_list_0", Integer.valueOf(R.layout.fragment_parameter_list));
            layoutIdsByTag.put("layout/fragment_parameter_wise_overall_session_0", Integer.valueOf(R.layout.fragment_parameter_wise_overall_session));
            layoutIdsByTag.put("layout/fragment_pending_leave_applications_0", Integer.valueOf(R.layout.fragment_pending_leave_applications));
            layoutIdsByTag.put("layout/fragment_set_lp_details_0", Integer.valueOf(R.layout.fragment_set_lp_details));
            layoutIdsByTag.put("layout/fragment_set_lp_evaluation_paramaters_0", Integer.valueOf(R.layout.fragment_set_lp_evaluation_paramaters));
            layoutIdsByTag.put("layout/fragment_set_lp_hot_points_0", Integer.valueOf(R.layout.fragment_set_lp_hot_points));
            layoutIdsByTag.put("layout/fragment_set_lp_submission_details_0", Integer.valueOf(R.layout.fragment_set_lp_submission_details));
            layoutIdsByTag.put("layout/fragment_student_internship_0", Integer.valueOf(R.layout.fragment_student_internship));
            layoutIdsByTag.put("layout/fragment_student_leave_history_0", Integer.valueOf(R.layout.fragment_student_leave_history));
            layoutIdsByTag.put("layout/fragment_student_lpsubmission_0", Integer.valueOf(R.layout.fragment_student_lpsubmission));
            layoutIdsByTag.put("layout/fragment_student_subject_wise_attendance_0", Integer.valueOf(R.layout.fragment_student_subject_wise_attendance));
            layoutIdsByTag.put("layout/fragment_student_subject_wise_class_participation_0", Integer.valueOf(R.layout.fragment_student_subject_wise_class_participation));
            layoutIdsByTag.put("layout/fragment_student_upload_submission_0", Integer.valueOf(R.layout.fragment_student_upload_submission));
            layoutIdsByTag.put("layout/fragment_student_upload_text_submission_0", Integer.valueOf(R.layout.fragment_student_upload_text_submission));
            layoutIdsByTag.put("layout/fragment_time_table_0", Integer.valueOf(R.layout.fragment_time_table));
            layoutIdsByTag.put("layout/fragment_time_table_filter_0", Integer.valueOf(R.layout.fragment_time_table_filter));
            layoutIdsByTag.put("layout/fragment_time_table_pager_0", Integer.valueOf(R.layout.fragment_time_table_pager));
            layoutIdsByTag.put("layout/fragment_view_student_lp_0", Integer.valueOf(R.layout.fragment_view_student_lp));
            layoutIdsByTag.put("layout/fragment_week_log_0", Integer.valueOf(R.layout.fragment_week_log));
            layoutIdsByTag.put("layout/fragment_weekly_internship_feedback_pager_0", Integer.valueOf(R.layout.fragment_weekly_internship_feedback_pager));
            layoutIdsByTag.put("layout/fragment_weekly_parameter_wise_performance_0", Integer.valueOf(R.layout.fragment_weekly_parameter_wise_performance));
            layoutIdsByTag.put("layout/fragment_written_submission_evaluation_0", Integer.valueOf(R.layout.fragment_written_submission_evaluation));
            layoutIdsByTag.put("layout/item_legend_0", Integer.valueOf(R.layout.item_legend));
            layoutIdsByTag.put("layout/late_submission_date_time_allocation_bottom_sheet_0", Integer.valueOf(R.layout.late_submission_date_time_allocation_bottom_sheet));
            layoutIdsByTag.put("layout/layout_session_feedback_parameter_rating_0", Integer.valueOf(R.layout.layout_session_feedback_parameter_rating));
            layoutIdsByTag.put("layout/leave_attachment_view_0", Integer.valueOf(R.layout.leave_attachment_view));
            layoutIdsByTag.put("layout/lp_filter_child_0", Integer.valueOf(R.layout.lp_filter_child));
            layoutIdsByTag.put("layout/lp_filter_header_0", Integer.valueOf(R.layout.lp_filter_header));
            layoutIdsByTag.put("layout/lp_sort_bottom_sheet_dialog_0", Integer.valueOf(R.layout.lp_sort_bottom_sheet_dialog));
            layoutIdsByTag.put("layout/month_day_0", Integer.valueOf(R.layout.month_day));
            layoutIdsByTag.put("layout/nav_header_main_0", Integer.valueOf(R.layout.nav_header_main));
            layoutIdsByTag.put("layout/number_picker_dialog_0", Integer.valueOf(R.layout.number_picker_dialog));
            layoutIdsByTag.put("layout/overall_topic_feedback_filter_0", Integer.valueOf(R.layout.overall_topic_feedback_filter));
            layoutIdsByTag.put("layout/pending_leave_grid_header_0", Integer.valueOf(R.layout.pending_leave_grid_header));
            layoutIdsByTag.put("layout/recycler_view_0", Integer.valueOf(R.layout.recycler_view));
            layoutIdsByTag.put("layout/recycler_view_horizontal_0", Integer.valueOf(R.layout.recycler_view_horizontal));
            layoutIdsByTag.put("layout/row_academic_pattern_0", Integer.valueOf(R.layout.row_academic_pattern));
            layoutIdsByTag.put("layout/row_approvals_list_0", Integer.valueOf(R.layout.row_approvals_list));
            layoutIdsByTag.put("layout/row_exemption_0", Integer.valueOf(R.layout.row_exemption));
            layoutIdsByTag.put("layout/row_faculty_lp_topic_relevance_0", Integer.valueOf(R.layout.row_faculty_lp_topic_relevance));
            layoutIdsByTag.put("layout/row_internship_parameter_0", Integer.valueOf(R.layout.row_internship_parameter));
            layoutIdsByTag.put("layout/row_mentor_intern_list_0", Integer.valueOf(R.layout.row_mentor_intern_list));
            layoutIdsByTag.put("layout/row_weekly_internship_feedback_parameter_0", Integer.valueOf(R.layout.row_weekly_internship_feedback_parameter));
            layoutIdsByTag.put("layout/show_case_custom_0", Integer.valueOf(R.layout.show_case_custom));
            layoutIdsByTag.put("layout/show_classroom_detail_dialog_0", Integer.valueOf(R.layout.show_classroom_detail_dialog));
            layoutIdsByTag.put("layout/single_textview_0", Integer.valueOf(R.layout.single_textview));
            layoutIdsByTag.put("layout/student_intership_task_detail_dailog_0", Integer.valueOf(R.layout.student_intership_task_detail_dailog));
            layoutIdsByTag.put("layout/upcoming_time_table_layout_0", Integer.valueOf(R.layout.upcoming_time_table_layout));
            layoutIdsByTag.put("layout/view_auto_complete_dropdown_0", Integer.valueOf(R.layout.view_auto_complete_dropdown));
            layoutIdsByTag.put("layout/view_class_participant_0", Integer.valueOf(R.layout.view_class_participant));
            layoutIdsByTag.put("layout/view_course_completion_0", Integer.valueOf(R.layout.view_course_completion));
            layoutIdsByTag.put("layout/view_empty_0", Integer.valueOf(R.layout.view_empty));
            layoutIdsByTag.put("layout/view_feedback_faculty_details_card_0", Integer.valueOf(R.layout.view_feedback_faculty_details_card));
            layoutIdsByTag.put("layout/view_internship_mentor_remark_0", Integer.valueOf(R.layout.view_internship_mentor_remark));
            layoutIdsByTag.put("layout/view_internship_weekly_feedback_charts_0", Integer.valueOf(R.layout.view_internship_weekly_feedback_charts));
            layoutIdsByTag.put("layout/view_leave_details_header_0", Integer.valueOf(R.layout.view_leave_details_header));
            layoutIdsByTag.put("layout/view_logbook_collapsing_header_0", Integer.valueOf(R.layout.view_logbook_collapsing_header));
            layoutIdsByTag.put("layout/view_mysubject_lp_section_dialog_0", Integer.valueOf(R.layout.view_mysubject_lp_section_dialog));
            layoutIdsByTag.put("layout/view_no_evaluation_parameters_0", Integer.valueOf(R.layout.view_no_evaluation_parameters));
            layoutIdsByTag.put("layout/view_no_internet_0", Integer.valueOf(R.layout.view_no_internet));
            layoutIdsByTag.put("layout/view_pagination_loader_0", Integer.valueOf(R.layout.view_pagination_loader));
            layoutIdsByTag.put("layout/view_pie_chart_0", Integer.valueOf(R.layout.view_pie_chart));
            layoutIdsByTag.put("layout/view_pie_chart_mysubject_0", Integer.valueOf(R.layout.view_pie_chart_mysubject));
            layoutIdsByTag.put("layout/view_stepview_0", Integer.valueOf(R.layout.view_stepview));
            layoutIdsByTag.put("layout/view_student_group_lps_dialog_0", Integer.valueOf(R.layout.view_student_group_lps_dialog));
            layoutIdsByTag.put("layout/view_subject_class_participant_0", Integer.valueOf(R.layout.view_subject_class_participant));
            layoutIdsByTag.put("layout/view_task_detail_bottomsheet_0", Integer.valueOf(R.layout.view_task_detail_bottomsheet));
            layoutIdsByTag.put("layout/view_week_feedback_bottom_sheet_0", Integer.valueOf(R.layout.view_week_feedback_bottom_sheet));
            // The map and layoutIndexes list the same 299 layouts in the same order. A layout
            // present here but not in layoutIndexes would get a valid id from getLayoutId and then
            // null from getDataBinder, because its index would read as 0.
            layoutIdsByTag.put("layout/zip_image_bottom_sheet_0", Integer.valueOf(R.layout.zip_image_bottom_sheet));
        }
    }

    /**
     * Returns the layout id for a root view's tag, for callers that have a view but not its layout
     * id. It returns 0 both for a null tag and for a tag missing from the map, so callers cannot
     * tell the two cases apart. Android treats 0 as "no resource", so it works as the not-found
     * value. Example: "layout/activity_login_0" yields R.layout.activity_login, while
     * "layout/activity_login_1" or "activity_login" yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Starts at 0, so a missing entry falls through to the not-found result without a separate
        // branch.
        int layoutId = 0;
        // Returns before the map is touched. A view without a tag therefore never triggers the
        // loading of LayoutIdLookup, and a null key never reaches HashMap.get.
        if (tag == null) {
            return 0;
        }
        // The first call that gets here triggers LayoutIdLookup's static initializer, which fills
        // all 299 entries before get runs.
        Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
        // Null means the tag belongs to no layout this mapper knows; layoutId then keeps its
        // starting value of 0.
        if (tmpVal != null) {
            layoutId = tmpVal.intValue();
        }
        return layoutId;
    }

    /**
     * Builds the binding for a layout with a single root view. Steps, in order: turn the resource
     * id into its dense index, return null for a layout this mapper does not know, require a tag
     * on the root view, then pass control to the helper for that index's block of 50, which checks
     * the tag and constructs the binding. Null means "not handled by this mapper"; an exception
     * means the layout is known but the view's tag does not belong to it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id that is not in layoutIndexes reads as 0 here. This includes any R.layout id
        // that none of the 299 entries use.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        // Every stored index is 1 or more, so only a missing key yields 0 and returns here. This
        // check comes before the tag is read, so an unknown layout never throws, even when its
        // view has no tag.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read as an Object because View.getTag can return any value. The helpers
        // compare it with String.equals, so a tag that is not a String simply fails to match and
        // leads to IllegalArgumentException, never a ClassCastException.
        Object tag = view.getTag();
        // A known layout whose root has no tag cannot be verified, so this throws a
        // RuntimeException instead of returning null. That keeps "view has no tag" separate from
        // "layout not handled by this mapper".
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each helper handles a block of 50 layout indexes.
        switch ((localizedLayoutId - 1) / 50) {
            // Block 0 covers indexes 1 to 50. Worked example: index 37 gives (37 - 1) / 50 = 0 by
            // integer division and comes here; index 50 gives 49 / 50 = 0 and also comes here.
            case 0:
                return bindingsForGroup1(bindingComponent, view, localizedLayoutId, tag);
            // Block 1 covers indexes 51 to 100: index 51 gives 50 / 50 = 1, and index 100 gives 99
            // / 50 = 1.
            case 1:
                return bindingsForGroup2(bindingComponent, view, localizedLayoutId, tag);
            // Block 2 covers indexes 101 to 150; for example, index 120 gives 119 / 50 = 2.
            case 2:
                return bindingsForGroup3(bindingComponent, view, localizedLayoutId, tag);
            // Block 3 covers indexes 151 to 200; for example, index 175 gives 174 / 50 = 3.
            case 3:
                return bindingsForGroup4(bindingComponent, view, localizedLayoutId, tag);
            // Block 4 covers indexes 201 to 250; index 250 gives 249 / 50 = 4, so the block's top
            // edge still lands here.
            case 4:
                return bindingsForGroup5(bindingComponent, view, localizedLayoutId, tag);
            // Block 5 covers indexes 251 to 299; index 299 gives 298 / 50 = 5.
            case 5:
                return bindingsForGroup6(bindingComponent, view, localizedLayoutId, tag);
            // Cannot be reached with the current table, whose indexes stop at 299, because the
            // highest block is 5. An index of 301 or more added without a new helper ends here and
            // returns null instead of throwing.
            default:
                return null;
        }
    }

    /**
     * Handles layouts whose binding spans several root views. This mapper builds no such binding
     * and returns null in every case that does not throw. For a known layout it still requires a
     * tag on the first root and throws a RuntimeException if that tag is missing. A null or empty
     * array, or a layout id not in layoutIndexes, skips that check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The conditions are evaluated left to right and stop at the first false one. The null and
        // length tests run before views[0] is read, so a null or empty array never throws. The
        // layoutIndexes.get(layoutId) > 0 test limits the tag check to layouts this mapper knows.
        // Only views[0] is checked; tags on later roots are never read.
        if (views != null && views.length != 0 && layoutIndexes.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Reached whenever no exception was thrown, whatever the views contain.
        return null;
    }

    /**
     * Lists the other mappers that are consulted along with this one: a single mapper from the
     * library's baseAdapters package, in a list sized for exactly one entry. Each call builds a
     * new list and a new mapper instance, so nothing is shared between calls and a caller that
     * keeps the list owns it.
     */
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Names a binding resource id. BR names only _all; every other id is a plain number in the
     * bindings, so it has no name and this returns null for it.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Callers get null for every id other than BR._all, so any code that logs or looks up the
        // returned name has to handle null.
        return localId == BR._all ? "_all" : null;
    }

    /**
     * Serves indexes 1 to 50. Each case pairs one index with one expected tag and one binding
     * class. A matching tag constructs a new binding on every call. A mismatch throws
     * IllegalArgumentException that names the layout and quotes the tag it received. getDataBinder
     * only calls this with a non-null tag and an index from this block, so the default branch runs
     * only if the case labels and the tables fall out of step.
     */
    private final ViewDataBinding bindingsForGroup1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // Index 1 comes from the first layoutIndexes entry. With the tag
            // "layout/activity_add_faculty_0" a new AddFacultyBinding is returned. With any other
            // tag, for example "layout/activity_apply_leave_0", the throw below fires with the
            // message "The tag for activity_add_faculty is invalid. Received:
            // layout/activity_apply_leave_0".
            case 1:
                if ("layout/activity_add_faculty_0".equals(tag)) {
                    return new AddFacultyBinding(bindingComponent, view);
                }
                // String concatenation converts the tag with String.valueOf, so a tag that is not
                // a String appears as its toString text. The message names the layout, not the
                // binding class, which helps when a search for the layout name is easier than a
                // search for the class name.
                throw new IllegalArgumentException("The tag for activity_add_faculty is invalid. Received: " + tag);
            // activity_apply_leave is bound through CreateLeaveBindingImpl, whose name does not
            // repeat the layout name. Searching for the layout name finds this case and both table
            // entries. Searching for the class name finds only the import and the return line
            // below.
            case 2:
                if ("layout/activity_apply_leave_0".equals(tag)) {
                    return new CreateLeaveBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_leave is invalid. Received: " + tag);
            // AttendanceBinding is one of four similarly named classes: AttendanceBinding2,
            // AttendanceBinding3 and AttendanceBinding4 serve indexes 220, 226 and 293. Each class
            // is tied to its layout only by the case it appears in. Moving one of them to another
            // case would pair that layout with a different binding class than it has now.
            case 3:
                if ("layout/activity_attendance_0".equals(tag)) {
                    // Creates a new object on every call; this mapper keeps no cache of bindings
                    // per view. Calling getDataBinder twice on the same root therefore returns two
                    // separate bindings, and the caller owns each one.
                    return new AttendanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new ChangePasswordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            case 5:
                // The string literal is the receiver of equals, so the comparison is defined for
                // any tag, including one that is null or not a String. Either of those returns
                // false and leads to the throw, never to a NullPointerException.
                if ("layout/activity_class_participant_0".equals(tag)) {
                    return new ContentIncludesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_class_participant is invalid. Received: " + tag);
            // activity_dashboard uses DashboardBinding2, while fragment_faculty_home at index 198
            // uses DashboardBindingImpl. The two names are close, so check which case you are
            // editing before changing either one.
            case 6:
                if ("layout/activity_dashboard_0".equals(tag)) {
                    return new DashboardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_date_wise_attendance_0".equals(tag)) {
                    return new ListScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_date_wise_attendance is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_evaluation_student_list_0".equals(tag)) {
                    return new SubjectSearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_evaluation_student_list is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_external_mentor_weekly_feedback_internship_0".equals(tag)) {
                    return new ExternalMentorFeedbackBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_external_mentor_weekly_feedback_internship is invalid. Received: " + tag);
            // Every binding in these helpers is built from the same two arguments: the component
            // passed through unchanged from getDataBinder, and the tagged root view. The mapper
            // keeps no reference to either after it returns.
            case 10:
                if ("layout/activity_faculty_create_feedback_0".equals(tag)) {
                    return new LessonPlanDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_create_feedback is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_faculty_intern_detaills_0".equals(tag)) {
                    return new AppBarContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_intern_detaills is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_faculty_leave_details_0".equals(tag)) {
                    return new ActivityFacultyLeaveDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_leave_details is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_faculty_manage_allocated_lps_0".equals(tag)) {
                    return new ActivityFacultyManageAllocatedLpsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_manage_allocated_lps is invalid. Received: " + tag);
            // Some cases return a class whose name ends in Impl and others a class without it.
            // This method needs nothing from either beyond being a ViewDataBinding with a
            // (DataBindingComponent, View) constructor, and it treats them the same way.
            case 14:
                if ("layout/activity_faculty_profile_0".equals(tag)) {
                    return new ProfileTabsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_profile is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_faculty_profile_personal_details_0".equals(tag)) {
                    return new PersonalDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_profile_personal_details is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_faculty_session_plan_0".equals(tag)) {
                    return new ActivityTopicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_session_plan is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_faculty_student_leave_history_0".equals(tag)) {
                    return new LeaveFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_student_leave_history is invalid. Received: " + tag);
            // TopicFeedbackBindingImpl serves activity_faculty_topic_feedback at index 18.
            // TopicFeedbackBinding2, at index 22, serves activity_faculty_view_topic_feedback. The
            // shared stem in the class names does not link the two layouts in any way the mapper
            // uses.
            case 18:
                if ("layout/activity_faculty_topic_feedback_0".equals(tag)) {
                    return new TopicFeedbackBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_topic_feedback is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_faculty_view_created_lps_0".equals(tag)) {
                    return new AllocationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_view_created_lps is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_faculty_view_feedback_0".equals(tag)) {
                    return new ActivityFacultyFeedbackBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_view_feedback is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_faculty_view_remark_0".equals(tag)) {
                    return new SectionDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_view_remark is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_faculty_view_topic_feedback_0".equals(tag)) {
                    return new TopicFeedbackBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faculty_view_topic_feedback is invalid. Received: " + tag);
            // AddParameterBinding serves activity_feedback_parameter at index 23.
            // AddParameterBinding2 belongs to view_no_evaluation_parameters at index 289 in
            // bindingsForGroup6.
            case 23:
                if ("layout/activity_feedback_parameter_0".equals(tag)) {
                    return new AddParameterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback_parameter is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_file_viewer_0".equals(tag)) {
                    return new FileViewerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_file_viewer is invalid. Received: " + tag);
            // If the root's tag is a value other than a String, for example an Integer 25, equals
            // returns false. The message then reads "The tag for activity_forgot_password is
            // invalid. Received: 25", which shows where the stray tag came from.
            case 25:
                if ("layout/activity_forgot_password_0".equals(tag)) {
                    return new ResetPasswordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_image_cropping_0".equals(tag)) {
                    return new ImageCropBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_cropping is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_image_view_0".equals(tag)) {
                    return new AttendanceImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_view is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_late_submission_detail_0".equals(tag)) {
                    return new LpDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_late_submission_detail is invalid. Received: " + tag);
            case 29:
                if ("layout/activity_leave_detail_0".equals(tag)) {
                    return new LeaveDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_leave_detail is invalid. Received: " + tag);
            // Worked trace: a root inflated from activity_login, tagged "layout/activity_login_0",
            // arrives with layoutId R.layout.activity_login. layoutIndexes gives 30, (30 - 1) / 50
            // = 0 routes it to this helper, the tag matches, and a LoginBindingImpl is returned.
            case 30:
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_lp_creation_0".equals(tag)) {
                    return new StepperedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_lp_creation is invalid. Received: " + tag);
            // FilterBindingImpl serves activity_lp_filter at index 32. FilterBindingImpl2 serves
            // bottom_sheet_evaluation_student_list_filters at index 53, in bindingsForGroup2. The
            // classes differ only by the trailing 2.
            case 32:
                if ("layout/activity_lp_filter_0".equals(tag)) {
                    return new FilterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_lp_filter is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_lps_allocation_0".equals(tag)) {
                    return new PagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_lps_allocation is invalid. Received: " + tag);
            case 34:
                if ("layout/activity_my_log_book_0".equals(tag)) {
                    return new LogbookWeeksBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_log_book is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_session_wise_attendance_0".equals(tag)) {
                    return new SubjectListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_session_wise_attendance is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_settings_0".equals(tag)) {
                    return new SettingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            // The check looks only at the tag string, never at the view's children. A root tagged
            // for a different layout fails here even if its view tree happens to fit
            // LinearContainerBinding.
            case 37:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new LinearContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case 38:
                if ("layout/activity_student_evaluation_0".equals(tag)) {
                    return new EvaluationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_student_evaluation is invalid. Received: " + tag);
            // FeedbackBinding, FeedbackBinding2 and FeedbackBindingImpl are three separate
            // classes, serving indexes 39, 96 and 298 respectively, in three different helpers.
            case 39:
                if ("layout/activity_student_give_feed_back_0".equals(tag)) {
                    return new FeedbackBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_student_give_feed_back is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_student_history_0".equals(tag)) {
                    return new StudentHistoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_student_history is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_student_leave_history_0".equals(tag)) {
                    return new LeaveStatusBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_student_leave_history is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_student_lp_detail_0".equals(tag)) {
                    return new ViewLPsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_student_lp_detail is invalid. Received: " + tag);
            // FacultyRatingBindingImpl serves activity_student_session_feedback at index 43.
            // FacultyRatingBindingImpl2 serves fragment_faculty_rating at index 204 in
            // bindingsForGroup5.
            case 43:
                if ("layout/activity_student_session_feedback_0".equals(tag)) {
                    return new FacultyRatingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_student_session_feedback is invalid. Received: " + tag);
            case 44:
                if ("layout/activity_view_faculty_lps_0".equals(tag)) {
                    return new ActivityViewFacultyLpsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_view_faculty_lps is invalid. Received: " + tag);
            // The trailing 2 in ActivityViewStudentLpsBinding2 has nothing to do with helper
            // groups. activity_view_faculty_lps, on the case just above, uses
            // ActivityViewFacultyLpsBinding with no suffix, and both cases sit in group 1.
            case 45:
                if ("layout/activity_view_student_lps_0".equals(tag)) {
                    return new ActivityViewStudentLpsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_view_student_lps is invalid. Received: " + tag);
            case 46:
                if ("layout/app_bar_dashboard_0".equals(tag)) {
                    return new AppBarDashboardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_bar_dashboard is invalid. Received: " + tag);
            case 47:
                if ("layout/app_bar_layout_0".equals(tag)) {
                    return new AppBarLayoutBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_bar_layout is invalid. Received: " + tag);
            case 48:
                if ("layout/bottom_sheet_add_faculty_experiences_0".equals(tag)) {
                    return new BottomSheetAddFacultyExperiencesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_add_faculty_experiences is invalid. Received: " + tag);
            case 49:
                if ("layout/bottom_sheet_add_faculty_profile_details_0".equals(tag)) {
                    return new BottomSheetAddFacultyProfileDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_add_faculty_profile_details is invalid. Received: " + tag);
            // The last case of this helper. getDataBinder sends index 51 and above to
            // bindingsForGroup2, so a case numbered 51 or higher placed here would never run.
            case 50:
                if ("layout/bottom_sheet_alert_0".equals(tag)) {
                    return new BottomSheetAlertBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_alert is invalid. Received: " + tag);
            // Reached only by an index outside 1 to 50, which getDataBinder never passes here.
            // Returning null gives every index an outcome without throwing.
            default:
                return null;
        }
    }

    /**
     * Serves indexes 51 to 100, which getDataBinder sends here when (index - 1) / 50 is 1. It
     * follows the same contract as bindingsForGroup1: a matching tag constructs the binding, a
     * mismatch throws IllegalArgumentException, and an index outside the block returns null.
     */
    private final ViewDataBinding bindingsForGroup2(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // This case tests the other way round from the rest: a mismatch throws first, and a
            // match falls through to construct the binding. For every tag the result is the same
            // as in the other form, so either shape can be used when editing.
            case 51:
                if (!"layout/bottom_sheet_dialog_view_lps_marks_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bottom_sheet_dialog_view_lps_marks is invalid. Received: " + tag);
                }
                // Reached only after the tag equals "layout/bottom_sheet_dialog_view_lps_marks_0".
                return new MarksSheetBindingImpl(bindingComponent, view);
            case 52:
                if ("layout/bottom_sheet_evaluation_marks_0".equals(tag)) {
                    return new EvaluationFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_evaluation_marks is invalid. Received: " + tag);
            case 53:
                if ("layout/bottom_sheet_evaluation_student_list_filters_0".equals(tag)) {
                    return new FilterBindingImpl2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_evaluation_student_list_filters is invalid. Received: " + tag);
            // SortOptionsBindingImpl serves bottom_sheet_evaluation_student_list_sort at index 54.
            // SortOptionsBindingImpl2 serves lp_sort_bottom_sheet_dialog at index 259 in
            // bindingsForGroup6.
            case 54:
                if ("layout/bottom_sheet_evaluation_student_list_sort_0".equals(tag)) {
                    return new SortOptionsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_evaluation_student_list_sort is invalid. Received: " + tag);
            case 55:
                if ("layout/bottom_sheet_exemption_dialog_0".equals(tag)) {
                    return new ReasonsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_exemption_dialog is invalid. Received: " + tag);
            case 56:
                if ("layout/bottom_sheet_faculty_feedback_details_0".equals(tag)) {
                    return new FeedbackPerformanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_faculty_feedback_details is invalid. Received: " + tag);
            case 57:
                if ("layout/bottom_sheet_faculty_feedback_filter_0".equals(tag)) {
                    return new FeedbackFilterBottomSheetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_faculty_feedback_filter is invalid. Received: " + tag);
            case 58:
                if ("layout/bottom_sheet_faculty_lp_evaluation_filter_0".equals(tag)) {
                    return new LpEvaluationFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_faculty_lp_evaluation_filter is invalid. Received: " + tag);
            case 59:
                if ("layout/bottom_sheet_faculty_lp_evaluation_sort_0".equals(tag)) {
                    return new EvaluationSortBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_faculty_lp_evaluation_sort is invalid. Received: " + tag);
            case 60:
                if ("layout/bottom_sheet_leave_history_0".equals(tag)) {
                    return new LeaveRequestBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_leave_history is invalid. Received: " + tag);
            case 61:
                if ("layout/bottom_sheet_relevance_topic_0".equals(tag)) {
                    return new SelectAllHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_relevance_topic is invalid. Received: " + tag);
            case 62:
                if ("layout/bottom_sheet_request_late_lp_submission_0".equals(tag)) {
                    return new SendRequestBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_request_late_lp_submission is invalid. Received: " + tag);
            case 63:
                if ("layout/bottom_sheet_student_feedback_filter_0".equals(tag)) {
                    return new FeedbackFilterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_student_feedback_filter is invalid. Received: " + tag);
            case 64:
                if ("layout/bottom_sheet_weekly_internship_feedback_0".equals(tag)) {
                    return new TabLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_weekly_internship_feedback is invalid. Received: " + tag);
            // CalendarBindingImpl serves calendar_dialog_layout at index 65. CalendarBinding2
            // serves fragment_leave_planning at index 213 in bindingsForGroup5.
            case 65:
                if ("layout/calendar_dialog_layout_0".equals(tag)) {
                    return new CalendarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for calendar_dialog_layout is invalid. Received: " + tag);
            case 66:
                if ("layout/card_add_area_of_specialization_0".equals(tag)) {
                    return new CommitteeRoleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_area_of_specialization is invalid. Received: " + tag);
            case 67:
                if ("layout/card_add_book_publication_0".equals(tag)) {
                    return new AddBookPublicationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_book_publication is invalid. Received: " + tag);
            case 68:
                if ("layout/card_add_classroom_0".equals(tag)) {
                    return new ClassroomFormBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_classroom is invalid. Received: " + tag);
            case 69:
                if ("layout/card_add_conference_publication_0".equals(tag)) {
                    return new ConferenceDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_conference_publication is invalid. Received: " + tag);
            // FacultyExperienceBinding serves card_add_edit_faculty_experience at index 70.
            // FacultyExperienceBindingImpl serves card_view_faculty_experience at index 150 in
            // bindingsForGroup3. The class names differ only by Impl, but each is built for a
            // different layout.
            case 70:
                if ("layout/card_add_edit_faculty_experience_0".equals(tag)) {
                    return new FacultyExperienceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_edit_faculty_experience is invalid. Received: " + tag);
            case 71:
                if ("layout/card_add_faculty_educational_details_0".equals(tag)) {
                    return new EducationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_faculty_educational_details is invalid. Received: " + tag);
            case 72:
                if ("layout/card_add_journal_publication_0".equals(tag)) {
                    return new JournalPublicationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_journal_publication is invalid. Received: " + tag);
            // MarksEvaluationBinding serves card_add_marks_evaluation_lp at index 73.
            // MarksEvaluationBindingImpl serves fragment_set_lp_submission_details at index 237.
            case 73:
                if ("layout/card_add_marks_evaluation_lp_0".equals(tag)) {
                    return new MarksEvaluationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_marks_evaluation_lp is invalid. Received: " + tag);
            case 74:
                if ("layout/card_add_patterns_0".equals(tag)) {
                    return new PatternBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_patterns is invalid. Received: " + tag);
            case 75:
                if ("layout/card_add_project_publication_0".equals(tag)) {
                    return new ProjectPublicationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_project_publication is invalid. Received: " + tag);
            case 76:
                if ("layout/card_add_seminar_publication_0".equals(tag)) {
                    return new SeminarPublicationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_seminar_publication is invalid. Received: " + tag);
            case 77:
                if ("layout/card_add_update_course_0".equals(tag)) {
                    return new CourseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_update_course is invalid. Received: " + tag);
            case 78:
                if ("layout/card_add_update_sub_course_0".equals(tag)) {
                    return new SubCourseAddBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_update_sub_course is invalid. Received: " + tag);
            case 79:
                if ("layout/card_add_view_topic_list_bottom_sheet_0".equals(tag)) {
                    return new TopicParamBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_add_view_topic_list_bottom_sheet is invalid. Received: " + tag);
            case 80:
                if ("layout/card_allocated_lps_0".equals(tag)) {
                    return new AllocatedLpsItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_allocated_lps is invalid. Received: " + tag);
            case 81:
                if ("layout/card_assessments_student_dashboard_0".equals(tag)) {
                    return new AssessmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_assessments_student_dashboard is invalid. Received: " + tag);
            case 82:
                if ("layout/card_batch_0".equals(tag)) {
                    return new BatchCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_batch is invalid. Received: " + tag);
            case 83:
                if ("layout/card_course_expandable_layout_0".equals(tag)) {
                    return new CourseExpandableItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_course_expandable_layout is invalid. Received: " + tag);
            // Index 84 gives (84 - 1) / 50 = 1 by integer division, which is why
            // card_create_evaluation_lp is handled in this helper and not in bindingsForGroup1.
            case 84:
                if ("layout/card_create_evaluation_lp_0".equals(tag)) {
                    return new CardTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_create_evaluation_lp is invalid. Received: " + tag);
            case 85:
                if ("layout/card_dashboard_latest_events_0".equals(tag)) {
                    return new CardDashboardLatestEventsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_dashboard_latest_events is invalid. Received: " + tag);
            case 86:
                if ("layout/card_date_wise_attendance_0".equals(tag)) {
                    return new CardStudentResultBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_date_wise_attendance is invalid. Received: " + tag);
            case 87:
                if ("layout/card_evaluation_marks_0".equals(tag)) {
                    return new CardEvaluationMarksBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_evaluation_marks is invalid. Received: " + tag);
            case 88:
                if ("layout/card_evaluation_student_group_view_0".equals(tag)) {
                    return new CardEvaluationStudentGroupViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_evaluation_student_group_view is invalid. Received: " + tag);
            // Worked mismatch: a root from card_evaluation_student_group_view passed with the
            // layout id of card_evaluation_student_view maps to index 89 and lands here. Its tag,
            // "layout/card_evaluation_student_group_view_0", fails this check, so the caller gets
            // IllegalArgumentException instead of an EvaluationCardBinding built on the wrong
            // view.
            case 89:
                if ("layout/card_evaluation_student_view_0".equals(tag)) {
                    return new EvaluationCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_evaluation_student_view is invalid. Received: " + tag);
            case 90:
                if ("layout/card_faculty_add_feedback_question_0".equals(tag)) {
                    return new AddFeedbackQuestionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_faculty_add_feedback_question is invalid. Received: " + tag);
            case 91:
                if ("layout/card_faculty_dashboard_deviation_0".equals(tag)) {
                    return new DeviationProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_faculty_dashboard_deviation is invalid. Received: " + tag);
            case 92:
                if ("layout/card_faculty_detail_0".equals(tag)) {
                    return new FacultyDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_faculty_detail is invalid. Received: " + tag);
            // The mapper never relies on a binding class's name, only on the
            // (DataBindingComponent, View) constructor that every case calls. RootCardBinding is
            // selected here for card_faculty_evaluation purely by index.
            case 93:
                if ("layout/card_faculty_evaluation_0".equals(tag)) {
                    return new RootCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_faculty_evaluation is invalid. Received: " + tag);
            case 94:
                if ("layout/card_faculty_late_submission_0".equals(tag)) {
                    return new LearningPlanItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_faculty_late_submission is invalid. Received: " + tag);
            case 95:
                if ("layout/card_faculty_leave_management_history_0".equals(tag)) {
                    return new LeaveHistoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_faculty_leave_management_history is invalid. Received: " + tag);
            case 96:
                if ("layout/card_faculty_view_remark_0".equals(tag)) {
                    return new FeedbackBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_faculty_view_remark is invalid. Received: " + tag);
            case 97:
                if ("layout/card_faculty_view_topic_feedback_in_number_0".equals(tag)) {
                    return new UnderstandingCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_faculty_view_topic_feedback_in_number is invalid. Received: " + tag);
            case 98:
                if ("layout/card_horizontal_sectionlist_0".equals(tag)) {
                    return new HorizontalSectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_horizontal_sectionlist is invalid. Received: " + tag);
            case 99:
                if ("layout/card_internship_learning_0".equals(tag)) {
                    return new InternshipRemarkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_internship_learning is invalid. Received: " + tag);
            // The last case of this helper; index 101 gives (101 - 1) / 50 = 2 and is served by
            // bindingsForGroup3.
            case 100:
                if ("layout/card_late_submission_0".equals(tag)) {
                    return new RemarkDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_late_submission is invalid. Received: " + tag);
            // Reached only by an index outside 51 to 100, which getDataBinder does not pass here.
            default:
                return null;
        }
    }

    /**
     * Serves indexes 101 to 150, the block that getDataBinder computes as 2. Same contract as the
     * other helpers: a matching tag constructs the binding, a mismatch throws
     * IllegalArgumentException naming the layout, and any other index returns null.
     */
    private final ViewDataBinding bindingsForGroup3(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // card_late_submission_group starts this block, even though card_late_submission,
            // index 100, ends the previous one. Their names share a prefix but their indexes fall
            // on either side of a block boundary.
            case 101:
                if ("layout/card_late_submission_group_0".equals(tag)) {
                    return new ExpandableLabelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_late_submission_group is invalid. Received: " + tag);
            case 102:
                if ("layout/card_learning_parameter_mysubject_section_0".equals(tag)) {
                    return new LearningParameterSubjectSectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_learning_parameter_mysubject_section is invalid. Received: " + tag);
            case 103:
                if ("layout/card_learning_parameter_student_group_0".equals(tag)) {
                    return new LearningParameterStudentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_learning_parameter_student_group is invalid. Received: " + tag);
            case 104:
                if ("layout/card_leave_details_0".equals(tag)) {
                    return new LeaveFileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_leave_details is invalid. Received: " + tag);
            case 105:
                if ("layout/card_leave_subject_dates_summery_0".equals(tag)) {
                    return new LeaveItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_leave_subject_dates_summery is invalid. Received: " + tag);
            case 106:
                if ("layout/card_lp_allocation_faculty_0".equals(tag)) {
                    return new LpAllocationFacultyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_lp_allocation_faculty is invalid. Received: " + tag);
            case 107:
                if ("layout/card_my_subject_0".equals(tag)) {
                    return new AttendanceSubjectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_my_subject is invalid. Received: " + tag);
            case 108:
                if ("layout/card_mysubject_lp_0".equals(tag)) {
                    return new LpCreatedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_mysubject_lp is invalid. Received: " + tag);
            case 109:
                if ("layout/card_new_parameter_session_config_0".equals(tag)) {
                    return new ParameterItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_new_parameter_session_config is invalid. Received: " + tag);
            case 110:
                if ("layout/card_notification_date_0".equals(tag)) {
                    return new DateNotificationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_notification_date is invalid. Received: " + tag);
            case 111:
                if ("layout/card_notification_message_0".equals(tag)) {
                    return new NotificationMessageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_notification_message is invalid. Received: " + tag);
            case 112:
                if ("layout/card_rate_class_participant_0".equals(tag)) {
                    return new StudentRatingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_rate_class_participant is invalid. Received: " + tag);
            case 113:
                if ("layout/card_recent_leaves_0".equals(tag)) {
                    return new RecentLeavesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_recent_leaves is invalid. Received: " + tag);
            case 114:
                if ("layout/card_relevance_topic_0".equals(tag)) {
                    return new RelevanceTopicBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_relevance_topic is invalid. Received: " + tag);
            case 115:
                if ("layout/card_session_history_0".equals(tag)) {
                    return new ExpandableSessionDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_session_history is invalid. Received: " + tag);
            case 116:
                if ("layout/card_show_selected_file_horizontal_0".equals(tag)) {
                    return new SelectedFileHorizontalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_show_selected_file_horizontal is invalid. Received: " + tag);
            case 117:
                if ("layout/card_single_date_header_0".equals(tag)) {
                    return new DateHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_date_header is invalid. Received: " + tag);
            case 118:
                if ("layout/card_single_faculty_date_wise_attendance_0".equals(tag)) {
                    return new FacultyDateWiseAttendanceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_faculty_date_wise_attendance is invalid. Received: " + tag);
            case 119:
                if ("layout/card_single_faculty_session_plan_topic_0".equals(tag)) {
                    return new FeedbackCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_faculty_session_plan_topic is invalid. Received: " + tag);
            // Worked routing: index 120 gives (120 - 1) / 50 = 2, so
            // card_single_faculty_session_wise_attendance reaches this helper and, with a matching
            // tag, gets a ClassRoomSessionBinding.
            case 120:
                if ("layout/card_single_faculty_session_wise_attendance_0".equals(tag)) {
                    return new ClassRoomSessionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_faculty_session_wise_attendance is invalid. Received: " + tag);
            case 121:
                if ("layout/card_single_learning_parameter_0".equals(tag)) {
                    return new LearningPlanCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_learning_parameter is invalid. Received: " + tag);
            case 122:
                if ("layout/card_single_leave_applicant_0".equals(tag)) {
                    return new ProfilePicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_leave_applicant is invalid. Received: " + tag);
            case 123:
                if ("layout/card_single_lps_view_obtained_marks_0".equals(tag)) {
                    return new ObtainedMarksContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_lps_view_obtained_marks is invalid. Received: " + tag);
            case 124:
                if ("layout/card_single_mentee_attendance_0".equals(tag)) {
                    return new MenteeAttendanceCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_mentee_attendance is invalid. Received: " + tag);
            case 125:
                if ("layout/card_single_student_view_0".equals(tag)) {
                    return new StudentAttendanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_student_view is invalid. Received: " + tag);
            case 126:
                if ("layout/card_single_subject_attendance_view_0".equals(tag)) {
                    return new SubjectProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_subject_attendance_view is invalid. Received: " + tag);
            case 127:
                if ("layout/card_single_subject_class_participation_view_0".equals(tag)) {
                    return new ScoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_subject_class_participation_view is invalid. Received: " + tag);
            case 128:
                if ("layout/card_single_subject_feedback_performance_0".equals(tag)) {
                    return new SubjectPerformanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_subject_feedback_performance is invalid. Received: " + tag);
            case 129:
                if ("layout/card_single_subject_sections_feedback_performance_0".equals(tag)) {
                    return new SectionPerformanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_subject_sections_feedback_performance is invalid. Received: " + tag);
            case 130:
                if ("layout/card_single_time_table_session_0".equals(tag)) {
                    return new TimeTableItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_time_table_session is invalid. Received: " + tag);
            case 131:
                if ("layout/card_single_view_faculty_lps_0".equals(tag)) {
                    return new FacultyCardViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_single_view_faculty_lps is invalid. Received: " + tag);
            case 132:
                if ("layout/card_student_internship_task_detail_0".equals(tag)) {
                    return new InternshipTaskDetailViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_student_internship_task_detail is invalid. Received: " + tag);
            case 133:
                if ("layout/card_student_leave_history_0".equals(tag)) {
                    return new LeaveHistoryViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_student_leave_history is invalid. Received: " + tag);
            case 134:
                if ("layout/card_student_lp_allocation_0".equals(tag)) {
                    return new CardStudentLpAllocationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_student_lp_allocation is invalid. Received: " + tag);
            case 135:
                if ("layout/card_student_lp_evaluation_0".equals(tag)) {
                    return new CardEvaluationLpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_student_lp_evaluation is invalid. Received: " + tag);
            case 136:
                if ("layout/card_student_lp_submission_image_0".equals(tag)) {
                    return new CardStudentLpSubmissionImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_student_lp_submission_image is invalid. Received: " + tag);
            case 137:
                if ("layout/card_student_session_wise_attendance_0".equals(tag)) {
                    return new CardStudentSessionWiseAttendanceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_student_session_wise_attendance is invalid. Received: " + tag);
            // card_student_session_wise_class_participation is bound by
            // CardStudentMarksBindingImpl. The class name does not repeat the layout name, so
            // search by the layout name given in the tag and in the message.
            case 138:
                if ("layout/card_student_session_wise_class_participation_0".equals(tag)) {
                    return new CardStudentMarksBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_student_session_wise_class_participation is invalid. Received: " + tag);
            case 139:
                if ("layout/card_sub_course_expandable_layout_0".equals(tag)) {
                    return new CardSubCourseExpandableLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_sub_course_expandable_layout is invalid. Received: " + tag);
            case 140:
                if ("layout/card_text_editor_0".equals(tag)) {
                    return new CardTextEditorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_text_editor is invalid. Received: " + tag);
            case 141:
                if ("layout/card_time_table_filter_item_0".equals(tag)) {
                    return new CardTimeTableFilterItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_time_table_filter_item is invalid. Received: " + tag);
            case 142:
                if ("layout/card_top_bottom_subjects_0".equals(tag)) {
                    return new CardTopBottomSubjectsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_top_bottom_subjects is invalid. Received: " + tag);
            case 143:
                if ("layout/card_top_bottom_subjects_attendance_0".equals(tag)) {
                    return new CardTopBottomSubjectsAttendanceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_top_bottom_subjects_attendance is invalid. Received: " + tag);
            case 144:
                if ("layout/card_up_coming_student_lp_0".equals(tag)) {
                    return new CardUpComingStudentLpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_up_coming_student_lp is invalid. Received: " + tag);
            case 145:
                if ("layout/card_view_area_of_specialization_0".equals(tag)) {
                    return new CardViewAreaOfSpecializationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_view_area_of_specialization is invalid. Received: " + tag);
            // card_view_attendance is served by LateExemptionBindingImpl. Like every case, the
            // choice rests only on the index and the tag, not on any link between the two names.
            case 146:
                if ("layout/card_view_attendance_0".equals(tag)) {
                    return new LateExemptionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_view_attendance is invalid. Received: " + tag);
            case 147:
                if ("layout/card_view_average_parameter_wise_score_item_0".equals(tag)) {
                    return new AverageParameterWiseScoreItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_view_average_parameter_wise_score_item is invalid. Received: " + tag);
            case 148:
                if ("layout/card_view_classroom_0".equals(tag)) {
                    return new ClassroomCardViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_view_classroom is invalid. Received: " + tag);
            // card_view_faculty_education_details uses AttachmentCardBindingImpl. The tag string
            // and the message both name the layout, which helps match a failure report to this
            // case.
            case 149:
                if ("layout/card_view_faculty_education_details_0".equals(tag)) {
                    return new AttachmentCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_view_faculty_education_details is invalid. Received: " + tag);
            // The last case of this helper. Index 151 gives 150 / 50 = 3 and belongs to
            // bindingsForGroup4.
            case 150:
                if ("layout/card_view_faculty_experience_0".equals(tag)) {
                    return new FacultyExperienceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_view_faculty_experience is invalid. Received: " + tag);
            // Reached only by an index outside 101 to 150, which getDataBinder does not send here.
            default:
                return null;
        }
    }

    /**
     * Serves indexes 151 to 200, the block that getDataBinder computes as 3. Each case follows the
     * same pattern: compare the tag, construct the binding on a match, and throw
     * IllegalArgumentException otherwise.
     */
    private final ViewDataBinding bindingsForGroup4(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // Index 151 gives (151 - 1) / 50 = 3, which is why card_view_faculty_publications
            // starts this helper, while card_view_faculty_experience, at 150, ends the previous
            // one.
            case 151:
                if ("layout/card_view_faculty_publications_0".equals(tag)) {
                    return new FacultyPublicationsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_view_faculty_publications is invalid. Received: " + tag);
            case 152:
                if ("layout/card_view_patterns_0".equals(tag)) {
                    return new PatternsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_view_patterns is invalid. Received: " + tag);
            case 153:
                if ("layout/cardview_add_objective_0".equals(tag)) {
                    return new ObjectiveItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cardview_add_objective is invalid. Received: " + tag);
            case 154:
                if ("layout/cardview_internship_objective_0".equals(tag)) {
                    return new InternshipObjectiveBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cardview_internship_objective is invalid. Received: " + tag);
            case 155:
                if ("layout/child_feedback_parameter_0".equals(tag)) {
                    return new ParameterQuestionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for child_feedback_parameter is invalid. Received: " + tag);
            // content_add_faculty, index 156, uses FacultyInformationBinding.
            // activity_add_faculty, index 1, is a different layout with its own class,
            // AddFacultyBinding. The shared words in the names do not connect them here.
            case 156:
                if ("layout/content_add_faculty_0".equals(tag)) {
                    return new FacultyInformationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_add_faculty is invalid. Received: " + tag);
            case 157:
                if ("layout/content_add_view_topic_bottom_sheet_0".equals(tag)) {
                    return new SessionPlanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_add_view_topic_bottom_sheet is invalid. Received: " + tag);
            case 158:
                if ("layout/content_attendance_0".equals(tag)) {
                    return new MarkAttendanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_attendance is invalid. Received: " + tag);
            case 159:
                if ("layout/content_dashboard_0".equals(tag)) {
                    return new DashboardFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_dashboard is invalid. Received: " + tag);
            case 160:
                if ("layout/content_faculty_dashboard_0".equals(tag)) {
                    return new RootContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_faculty_dashboard is invalid. Received: " + tag);
            case 161:
                if ("layout/content_faculty_dashboard_chart_0".equals(tag)) {
                    return new FacultyChartsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_faculty_dashboard_chart is invalid. Received: " + tag);
            case 162:
                if ("layout/content_faculty_deviation_0".equals(tag)) {
                    return new DeviationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_faculty_deviation is invalid. Received: " + tag);
            case 163:
                if ("layout/content_faculty_information_view_0".equals(tag)) {
                    return new FacultyItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_faculty_information_view is invalid. Received: " + tag);
            case 164:
                if ("layout/content_faculty_lp_0".equals(tag)) {
                    return new UpcomingLpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_faculty_lp is invalid. Received: " + tag);
            case 165:
                if ("layout/content_lp_bar_0".equals(tag)) {
                    return new SectionCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_lp_bar is invalid. Received: " + tag);
            case 166:
                if ("layout/content_pursuing_completed_done_0".equals(tag)) {
                    return new RadioChoiceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_pursuing_completed_done is invalid. Received: " + tag);
            case 167:
                if ("layout/content_view_attendance_0".equals(tag)) {
                    return new StudentListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_view_attendance is invalid. Received: " + tag);
            case 168:
                if ("layout/custom_date_tab_view_0".equals(tag)) {
                    return new DateTabViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_date_tab_view is invalid. Received: " + tag);
            case 169:
                if ("layout/custom_student_lp_tab_0".equals(tag)) {
                    return new StudentTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_student_lp_tab is invalid. Received: " + tag);
            case 170:
                if ("layout/custom_tab_viewrating_0".equals(tag)) {
                    return new SingleTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_tab_viewrating is invalid. Received: " + tag);
            case 171:
                if ("layout/date_range_picker_0".equals(tag)) {
                    return new DateRangeDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for date_range_picker is invalid. Received: " + tag);
            case 172:
                if ("layout/dialog_add_designation_0".equals(tag)) {
                    return new DesignationDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_designation is invalid. Received: " + tag);
            case 173:
                if ("layout/dialog_exemption_0".equals(tag)) {
                    return new ExemptionListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_exemption is invalid. Received: " + tag);
            case 174:
                if ("layout/dialog_late_attendance_0".equals(tag)) {
                    return new LateReasonDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_late_attendance is invalid. Received: " + tag);
            // dialog_loading, index 175, gives 174 / 50 = 3 and lands in this helper; with its tag
            // it gets a ProgressLoaderBindingImpl.
            case 175:
                if ("layout/dialog_loading_0".equals(tag)) {
                    return new ProgressLoaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
            case 176:
                if ("layout/dialog_other_exemption_0".equals(tag)) {
                    return new ExemptionDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_other_exemption is invalid. Received: " + tag);
            case 177:
                if ("layout/empty_header_layout_0".equals(tag)) {
                    return new ProgressStateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_header_layout is invalid. Received: " + tag);
            case 178:
                if ("layout/feedback_child_list_0".equals(tag)) {
                    return new FeedbackChildListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feedback_child_list is invalid. Received: " + tag);
            // file_layout and file_layout_profile_faculty, on the next case, are checked against
            // different tag strings. A root from one layout passed with the other layout's id
            // fails that case's check instead of getting the other binding.
            case 179:
                if ("layout/file_layout_0".equals(tag)) {
                    return new FileLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for file_layout is invalid. Received: " + tag);
            case 180:
                if ("layout/file_layout_profile_faculty_0".equals(tag)) {
                    return new FilePreviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for file_layout_profile_faculty is invalid. Received: " + tag);
            case 181:
                if ("layout/fragment_add_topic_and_session_0".equals(tag)) {
                    return new TopicSessionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_topic_and_session is invalid. Received: " + tag);
            // LeaveFormBinding serves fragment_apply_leave at index 182. LeaveFormBinding2 serves
            // fragment_leave_application_summery at index 212 in bindingsForGroup5.
            case 182:
                if ("layout/fragment_apply_leave_0".equals(tag)) {
                    return new LeaveFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_apply_leave is invalid. Received: " + tag);
            case 183:
                if ("layout/fragment_approvals_0".equals(tag)) {
                    return new PersonItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_approvals is invalid. Received: " + tag);
            // MastersListBinding, for index 184, differs by one letter from MasterListBinding, for
            // index 194, and both are distinct from MasterListBinding2, for index 217. Check the
            // exact class name before changing any of these three cases.
            case 184:
                if ("layout/fragment_batch_0".equals(tag)) {
                    return new MastersListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_batch is invalid. Received: " + tag);
            case 185:
                if ("layout/fragment_dashboard_pager_0".equals(tag)) {
                    return new FacultyPagerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard_pager is invalid. Received: " + tag);
            case 186:
                if ("layout/fragment_dashboard_timetable_0".equals(tag)) {
                    return new DashboardSubjectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard_timetable is invalid. Received: " + tag);
            case 187:
                if ("layout/fragment_evaluation_lp_details_0".equals(tag)) {
                    return new TopicDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_evaluation_lp_details is invalid. Received: " + tag);
            case 188:
                if ("layout/fragment_evaluation_submission_details_0".equals(tag)) {
                    return new SubmissionTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_evaluation_submission_details is invalid. Received: " + tag);
            case 189:
                if ("layout/fragment_external_mentor_feedback_question_0".equals(tag)) {
                    return new RatingQuestionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_external_mentor_feedback_question is invalid. Received: " + tag);
            case 190:
                if ("layout/fragment_faculty_address_details_0".equals(tag)) {
                    return new AddressFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_address_details is invalid. Received: " + tag);
            // SpecializationListBinding serves fragment_faculty_areaof_specialization at index
            // 191. SpecializationListBinding2 serves fragment_faculty_publications at index 203.
            case 191:
                if ("layout/fragment_faculty_areaof_specialization_0".equals(tag)) {
                    return new SpecializationListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_areaof_specialization is invalid. Received: " + tag);
            case 192:
                if ("layout/fragment_faculty_corporate_experience_0".equals(tag)) {
                    return new ExperienceListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_corporate_experience is invalid. Received: " + tag);
            // The expected tag spells the name as fragment_faculty_dashbaord_time_table, the same
            // spelling used by the matching LayoutIdLookup key and the R.layout field. A tag
            // spelled any other way fails this equals check.
            case 193:
                if ("layout/fragment_faculty_dashbaord_time_table_0".equals(tag)) {
                    return new ClassroomCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_dashbaord_time_table is invalid. Received: " + tag);
            case 194:
                if ("layout/fragment_faculty_detail_0".equals(tag)) {
                    return new MasterListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_detail is invalid. Received: " + tag);
            case 195:
                if ("layout/fragment_faculty_educational_details_0".equals(tag)) {
                    return new EducationalDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_educational_details is invalid. Received: " + tag);
            case 196:
                if ("layout/fragment_faculty_educations_0".equals(tag)) {
                    return new HeaderListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_educations is invalid. Received: " + tag);
            case 197:
                if ("layout/fragment_faculty_evaluation_0".equals(tag)) {
                    return new SwitchEvaluationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_evaluation is invalid. Received: " + tag);
            // fragment_faculty_home uses DashboardBindingImpl. DashboardBinding2, for
            // activity_dashboard, is handled by case 6 in bindingsForGroup1.
            case 198:
                if ("layout/fragment_faculty_home_0".equals(tag)) {
                    return new DashboardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_home is invalid. Received: " + tag);
            case 199:
                if ("layout/fragment_faculty_intern_list_0".equals(tag)) {
                    return new SearchViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_intern_list is invalid. Received: " + tag);
            // The last case of this helper. Index 201 gives 200 / 50 = 4 and belongs to
            // bindingsForGroup5.
            case 200:
                if ("layout/fragment_faculty_leave_history_0".equals(tag)) {
                    return new SectionFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_leave_history is invalid. Received: " + tag);
            // Reached only by an index outside 151 to 200, which getDataBinder never passes here.
            default:
                return null;
        }
    }

    /**
     * Serves indexes 201 to 250, the block that getDataBinder computes as 4. A matching tag
     * constructs a new binding; a mismatch throws IllegalArgumentException with the layout name
     * and the tag it received; any other index returns null.
     */
    private final ViewDataBinding bindingsForGroup5(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // Index 201 gives (201 - 1) / 50 = 4, so fragment_faculty_leave_management is the
            // first layout handled here.
            case 201:
                if ("layout/fragment_faculty_leave_management_0".equals(tag)) {
                    return new LeaveManagementBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_leave_management is invalid. Received: " + tag);
            case 202:
                if ("layout/fragment_faculty_personal_details_0".equals(tag)) {
                    return new FacultyDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_personal_details is invalid. Received: " + tag);
            case 203:
                if ("layout/fragment_faculty_publications_0".equals(tag)) {
                    return new SpecializationListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_publications is invalid. Received: " + tag);
            // fragment_faculty_rating, index 204, and fragment_faculty_rating_layout, index 205 on
            // the next case, are separate layouts with separate tags. A root from either one only
            // passes its own case's check.
            case 204:
                if ("layout/fragment_faculty_rating_0".equals(tag)) {
                    return new FacultyRatingBindingImpl2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_rating is invalid. Received: " + tag);
            case 205:
                if ("layout/fragment_faculty_rating_layout_0".equals(tag)) {
                    return new RatingBarsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_rating_layout is invalid. Received: " + tag);
            case 206:
                if ("layout/fragment_faculty_teaching_experience_0".equals(tag)) {
                    return new TeachingDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_faculty_teaching_experience is invalid. Received: " + tag);
            case 207:
                if ("layout/fragment_feedback_question_0".equals(tag)) {
                    return new QuestionFeedbackBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_feedback_question is invalid. Received: " + tag);
            case 208:
                if ("layout/fragment_files_submission_evaluation_0".equals(tag)) {
                    return new AttachmentDownloadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_files_submission_evaluation is invalid. Received: " + tag);
            case 209:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new StudentDashboardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 210:
                if ("layout/fragment_late_submission_0".equals(tag)) {
                    return new RecyclerNoResultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_late_submission is invalid. Received: " + tag);
            case 211:
                if ("layout/fragment_late_submission_pager_0".equals(tag)) {
                    return new ActionPendingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_late_submission_pager is invalid. Received: " + tag);
            case 212:
                if ("layout/fragment_leave_application_summery_0".equals(tag)) {
                    return new LeaveFormBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_leave_application_summery is invalid. Received: " + tag);
            case 213:
                if ("layout/fragment_leave_planning_0".equals(tag)) {
                    return new CalendarBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_leave_planning is invalid. Received: " + tag);
            case 214:
                if ("layout/fragment_lp_scps_allocation_0".equals(tag)) {
                    return new ScpsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lp_scps_allocation is invalid. Received: " + tag);
            case 215:
                if ("layout/fragment_lp_students_allocation_0".equals(tag)) {
                    return new StudentsListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lp_students_allocation is invalid. Received: " + tag);
            case 216:
                if ("layout/fragment_lp_timings_allocation_0".equals(tag)) {
                    return new AllocationDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lp_timings_allocation is invalid. Received: " + tag);
            case 217:
                if ("layout/fragment_master_add_update_detail_0".equals(tag)) {
                    return new MasterListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_master_add_update_detail is invalid. Received: " + tag);
            case 218:
                if ("layout/fragment_month_calendar_0".equals(tag)) {
                    return new MonthCalendarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_month_calendar is invalid. Received: " + tag);
            case 219:
                if ("layout/fragment_month_calendar_pager_0".equals(tag)) {
                    return new MonthCalendarAltBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_month_calendar_pager is invalid. Received: " + tag);
            case 220:
                if ("layout/fragment_my_attendance_0".equals(tag)) {
                    return new AttendanceBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_attendance is invalid. Received: " + tag);
            case 221:
                if ("layout/fragment_my_class_participant_0".equals(tag)) {
                    return new ClassParticipantBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_class_participant is invalid. Received: " + tag);
            case 222:
                if ("layout/fragment_my_leave_0".equals(tag)) {
                    return new LeavesPieBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_leave is invalid. Received: " + tag);
            case 223:
                if ("layout/fragment_my_mentees_0".equals(tag)) {
                    return new BatchCourseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_mentees is invalid. Received: " + tag);
            // MySubjectBinding serves fragment_my_subject_detailed at index 224. MySubjectBinding2
            // serves fragment_my_subjects, on the next case, at index 225.
            case 224:
                if ("layout/fragment_my_subject_detailed_0".equals(tag)) {
                    return new MySubjectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_subject_detailed is invalid. Received: " + tag);
            case 225:
                if ("layout/fragment_my_subjects_0".equals(tag)) {
                    return new MySubjectBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_subjects is invalid. Received: " + tag);
            // fragment_my_submission is served by AttendanceBinding3, the third of the four
            // AttendanceBinding classes. The others serve indexes 3, 220 and 293.
            case 226:
                if ("layout/fragment_my_submission_0".equals(tag)) {
                    return new AttendanceBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_submission is invalid. Received: " + tag);
            case 227:
                if ("layout/fragment_mysubject_attendance_0".equals(tag)) {
                    return new PieSubjectItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mysubject_attendance is invalid. Received: " + tag);
            case 228:
                if ("layout/fragment_new_time_table_0".equals(tag)) {
                    return new TabTimeTableBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_time_table is invalid. Received: " + tag);
            case 229:
                if ("layout/fragment_notification_0".equals(tag)) {
                    return new RecyclerEmptyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
            // PerformanceBinding serves fragment_overall_parameter_wise_performance at index 230.
            // PerformanceBinding2 serves fragment_weekly_parameter_wise_performance at index 251
            // in bindingsForGroup6.
            case 230:
                if ("layout/fragment_overall_parameter_wise_performance_0".equals(tag)) {
                    return new PerformanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_overall_parameter_wise_performance is invalid. Received: " + tag);
            case 231:
                if ("layout/fragment_parameter_list_0".equals(tag)) {
                    return new BatchPatternBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_parameter_list is invalid. Received: " + tag);
            case 232:
                if ("layout/fragment_parameter_wise_overall_session_0".equals(tag)) {
                    return new FeedbackRatingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_parameter_wise_overall_session is invalid. Received: " + tag);
            case 233:
                if ("layout/fragment_pending_leave_applications_0".equals(tag)) {
                    return new LeaveListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pending_leave_applications is invalid. Received: " + tag);
            case 234:
                if ("layout/fragment_set_lp_details_0".equals(tag)) {
                    return new LearningPlanUploadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_set_lp_details is invalid. Received: " + tag);
            case 235:
                if ("layout/fragment_set_lp_evaluation_paramaters_0".equals(tag)) {
                    return new EvaluationParametersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_set_lp_evaluation_paramaters is invalid. Received: " + tag);
            case 236:
                if ("layout/fragment_set_lp_hot_points_0".equals(tag)) {
                    return new HotPointsAndTeacherNotesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_set_lp_hot_points is invalid. Received: " + tag);
            case 237:
                if ("layout/fragment_set_lp_submission_details_0".equals(tag)) {
                    return new MarksEvaluationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_set_lp_submission_details is invalid. Received: " + tag);
            case 238:
                if ("layout/fragment_student_internship_0".equals(tag)) {
                    return new InternshipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_student_internship is invalid. Received: " + tag);
            case 239:
                if ("layout/fragment_student_leave_history_0".equals(tag)) {
                    return new RecyclerAndStatesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_student_leave_history is invalid. Received: " + tag);
            case 240:
                if ("layout/fragment_student_lpsubmission_0".equals(tag)) {
                    return new StudentLpSubmissionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_student_lpsubmission is invalid. Received: " + tag);
            case 241:
                if ("layout/fragment_student_subject_wise_attendance_0".equals(tag)) {
                    return new OverallFilterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_student_subject_wise_attendance is invalid. Received: " + tag);
            case 242:
                if ("layout/fragment_student_subject_wise_class_participation_0".equals(tag)) {
                    return new FilterBarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_student_subject_wise_class_participation is invalid. Received: " + tag);
            case 243:
                if ("layout/fragment_student_upload_submission_0".equals(tag)) {
                    return new AttachmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_student_upload_submission is invalid. Received: " + tag);
            // EditorBindingImpl serves fragment_student_upload_text_submission at index 244.
            // EditorBinding2 serves fragment_written_submission_evaluation at index 252.
            case 244:
                if ("layout/fragment_student_upload_text_submission_0".equals(tag)) {
                    return new EditorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_student_upload_text_submission is invalid. Received: " + tag);
            case 245:
                if ("layout/fragment_time_table_0".equals(tag)) {
                    return new TimeTableBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_time_table is invalid. Received: " + tag);
            case 246:
                if ("layout/fragment_time_table_filter_0".equals(tag)) {
                    return new BottomSheetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_time_table_filter is invalid. Received: " + tag);
            case 247:
                if ("layout/fragment_time_table_pager_0".equals(tag)) {
                    return new EmptyStateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_time_table_pager is invalid. Received: " + tag);
            case 248:
                if ("layout/fragment_view_student_lp_0".equals(tag)) {
                    return new AssignmentDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_view_student_lp is invalid. Received: " + tag);
            case 249:
                if ("layout/fragment_week_log_0".equals(tag)) {
                    return new WeeksFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_week_log is invalid. Received: " + tag);
            // The last case of this helper; 250 gives 249 / 50 = 4. Index 251 is the first one
            // served by bindingsForGroup6.
            case 250:
                if ("layout/fragment_weekly_internship_feedback_pager_0".equals(tag)) {
                    return new InternshipFeedbackBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_weekly_internship_feedback_pager is invalid. Received: " + tag);
            // Reached only by an index outside 201 to 250, which getDataBinder never passes here.
            default:
                return null;
        }
    }

    /**
     * Serves indexes 251 to 299, the block that getDataBinder computes as 5. It holds 49 cases,
     * not 50, because the table ends at 299. A layout appended as 300 would also belong here and
     * needs its own case; 301 and above would need a new helper.
     */
    private final ViewDataBinding bindingsForGroup6(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // Index 251 gives (251 - 1) / 50 = 5, so fragment_weekly_parameter_wise_performance is
            // the first layout handled by the last helper.
            case 251:
                if ("layout/fragment_weekly_parameter_wise_performance_0".equals(tag)) {
                    return new PerformanceBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_weekly_parameter_wise_performance is invalid. Received: " + tag);
            case 252:
                if ("layout/fragment_written_submission_evaluation_0".equals(tag)) {
                    return new EditorBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_written_submission_evaluation is invalid. Received: " + tag);
            case 253:
                if ("layout/item_legend_0".equals(tag)) {
                    return new LegendItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_legend is invalid. Received: " + tag);
            case 254:
                if ("layout/late_submission_date_time_allocation_bottom_sheet_0".equals(tag)) {
                    return new SubmissionDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for late_submission_date_time_allocation_bottom_sheet is invalid. Received: " + tag);
            case 255:
                if ("layout/layout_session_feedback_parameter_rating_0".equals(tag)) {
                    return new RatingParameterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_session_feedback_parameter_rating is invalid. Received: " + tag);
            case 256:
                if ("layout/leave_attachment_view_0".equals(tag)) {
                    return new LeaveAttachmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for leave_attachment_view is invalid. Received: " + tag);
            case 257:
                if ("layout/lp_filter_child_0".equals(tag)) {
                    return new LpFilterChildBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for lp_filter_child is invalid. Received: " + tag);
            case 258:
                if ("layout/lp_filter_header_0".equals(tag)) {
                    return new TextHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for lp_filter_header is invalid. Received: " + tag);
            case 259:
                if ("layout/lp_sort_bottom_sheet_dialog_0".equals(tag)) {
                    return new SortOptionsBindingImpl2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for lp_sort_bottom_sheet_dialog is invalid. Received: " + tag);
            case 260:
                if ("layout/month_day_0".equals(tag)) {
                    return new MonthDayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for month_day is invalid. Received: " + tag);
            case 261:
                if ("layout/nav_header_main_0".equals(tag)) {
                    return new SettingsProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
            case 262:
                if ("layout/number_picker_dialog_0".equals(tag)) {
                    return new NumberPickerDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for number_picker_dialog is invalid. Received: " + tag);
            case 263:
                if ("layout/overall_topic_feedback_filter_0".equals(tag)) {
                    return new FeedbackFilterBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for overall_topic_feedback_filter is invalid. Received: " + tag);
            case 264:
                if ("layout/pending_leave_grid_header_0".equals(tag)) {
                    return new GridHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pending_leave_grid_header is invalid. Received: " + tag);
            case 265:
                if ("layout/recycler_view_0".equals(tag)) {
                    return new RecyclerRefreshBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_view is invalid. Received: " + tag);
            case 266:
                if ("layout/recycler_view_horizontal_0".equals(tag)) {
                    return new RecyclerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_view_horizontal is invalid. Received: " + tag);
            case 267:
                if ("layout/row_academic_pattern_0".equals(tag)) {
                    return new AcademicPatternItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_academic_pattern is invalid. Received: " + tag);
            case 268:
                if ("layout/row_approvals_list_0".equals(tag)) {
                    return new ApprovalsListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_approvals_list is invalid. Received: " + tag);
            case 269:
                if ("layout/row_exemption_0".equals(tag)) {
                    return new ExemptionRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_exemption is invalid. Received: " + tag);
            case 270:
                if ("layout/row_faculty_lp_topic_relevance_0".equals(tag)) {
                    return new FacultyLpTopicRelevanceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_faculty_lp_topic_relevance is invalid. Received: " + tag);
            case 271:
                if ("layout/row_internship_parameter_0".equals(tag)) {
                    return new InternshipParameterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_internship_parameter is invalid. Received: " + tag);
            case 272:
                if ("layout/row_mentor_intern_list_0".equals(tag)) {
                    return new InternshipDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_mentor_intern_list is invalid. Received: " + tag);
            case 273:
                if ("layout/row_weekly_internship_feedback_parameter_0".equals(tag)) {
                    return new WeeklyInternshipFeedbackParameterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_weekly_internship_feedback_parameter is invalid. Received: " + tag);
            case 274:
                if ("layout/show_case_custom_0".equals(tag)) {
                    return new HelpDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for show_case_custom is invalid. Received: " + tag);
            case 275:
                if ("layout/show_classroom_detail_dialog_0".equals(tag)) {
                    return new ClassroomDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for show_classroom_detail_dialog is invalid. Received: " + tag);
            case 276:
                if ("layout/single_textview_0".equals(tag)) {
                    return new SingleTextViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for single_textview is invalid. Received: " + tag);
            case 277:
                if ("layout/student_intership_task_detail_dailog_0".equals(tag)) {
                    return new AddTaskBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for student_intership_task_detail_dailog is invalid. Received: " + tag);
            case 278:
                if ("layout/upcoming_time_table_layout_0".equals(tag)) {
                    return new UpcomingTimeTableBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for upcoming_time_table_layout is invalid. Received: " + tag);
            // SingleTextBindingImpl2 serves view_auto_complete_dropdown at index 279.
            // SingleTextBindingImpl serves custom_tab_viewrating at index 170 in
            // bindingsForGroup4. SingleTextViewBindingImpl, at index 276, is a third class.
            case 279:
                if ("layout/view_auto_complete_dropdown_0".equals(tag)) {
                    return new SingleTextBindingImpl2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_auto_complete_dropdown is invalid. Received: " + tag);
            case 280:
                if ("layout/view_class_participant_0".equals(tag)) {
                    return new ParticipantSummaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_class_participant is invalid. Received: " + tag);
            // AttendanceChartBindingImpl serves view_course_completion at index 281.
            // AttendanceChartBindingImpl2 serves view_subject_class_participant at index 296.
            case 281:
                if ("layout/view_course_completion_0".equals(tag)) {
                    return new AttendanceChartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_course_completion is invalid. Received: " + tag);
            case 282:
                if ("layout/view_empty_0".equals(tag)) {
                    return new EmptyMessageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
            case 283:
                if ("layout/view_feedback_faculty_details_card_0".equals(tag)) {
                    return new SessionCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_feedback_faculty_details_card is invalid. Received: " + tag);
            case 284:
                if ("layout/view_internship_mentor_remark_0".equals(tag)) {
                    return new MentorItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_internship_mentor_remark is invalid. Received: " + tag);
            case 285:
                if ("layout/view_internship_weekly_feedback_charts_0".equals(tag)) {
                    return new ChartsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_internship_weekly_feedback_charts is invalid. Received: " + tag);
            case 286:
                if ("layout/view_leave_details_header_0".equals(tag)) {
                    return new StudentToolbarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_leave_details_header is invalid. Received: " + tag);
            case 287:
                if ("layout/view_logbook_collapsing_header_0".equals(tag)) {
                    return new ProjectDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_logbook_collapsing_header is invalid. Received: " + tag);
            case 288:
                if ("layout/view_mysubject_lp_section_dialog_0".equals(tag)) {
                    return new SectionListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_mysubject_lp_section_dialog is invalid. Received: " + tag);
            // view_no_evaluation_parameters uses AddParameterBinding2. AddParameterBinding, for
            // activity_feedback_parameter, is handled by case 23 in bindingsForGroup1.
            case 289:
                if ("layout/view_no_evaluation_parameters_0".equals(tag)) {
                    return new AddParameterBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_no_evaluation_parameters is invalid. Received: " + tag);
            case 290:
                if ("layout/view_no_internet_0".equals(tag)) {
                    return new TryAgainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_no_internet is invalid. Received: " + tag);
            case 291:
                if ("layout/view_pagination_loader_0".equals(tag)) {
                    return new PaginationLoaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_pagination_loader is invalid. Received: " + tag);
            case 292:
                if ("layout/view_pie_chart_0".equals(tag)) {
                    return new PieChartBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_pie_chart is invalid. Received: " + tag);
            // view_pie_chart_mysubject is served by AttendanceBinding4, while view_pie_chart, on
            // the case just above, uses PieChartBinding.
            case 293:
                if ("layout/view_pie_chart_mysubject_0".equals(tag)) {
                    return new AttendanceBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_pie_chart_mysubject is invalid. Received: " + tag);
            case 294:
                if ("layout/view_stepview_0".equals(tag)) {
                    return new StepBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_stepview is invalid. Received: " + tag);
            case 295:
                if ("layout/view_student_group_lps_dialog_0".equals(tag)) {
                    return new GroupMembersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_student_group_lps_dialog is invalid. Received: " + tag);
            case 296:
                if ("layout/view_subject_class_participant_0".equals(tag)) {
                    return new AttendanceChartBindingImpl2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_subject_class_participant is invalid. Received: " + tag);
            case 297:
                if ("layout/view_task_detail_bottomsheet_0".equals(tag)) {
                    return new TaskDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_task_detail_bottomsheet is invalid. Received: " + tag);
            // FeedbackBindingImpl serves view_week_feedback_bottom_sheet. It differs from
            // FeedbackBinding, index 39, and FeedbackBinding2, index 96, which serve other
            // layouts.
            case 298:
                if ("layout/view_week_feedback_bottom_sheet_0".equals(tag)) {
                    return new FeedbackBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_week_feedback_bottom_sheet is invalid. Received: " + tag);
            // Index 299 is the highest the table produces; (299 - 1) / 50 = 5. A root tagged
            // "layout/zip_image_bottom_sheet_0" gets a HorizontalListBindingImpl.
            case 299:
                if ("layout/zip_image_bottom_sheet_0".equals(tag)) {
                    return new HorizontalListBindingImpl(bindingComponent, view);
                }
                // Like every other mismatch, this throws instead of returning null. Null is kept
                // for indexes this helper does not cover, while a covered index with the wrong tag
                // is treated as an error.
                throw new IllegalArgumentException("The tag for zip_image_bottom_sheet is invalid. Received: " + tag);
            // Reached only by an index outside 251 to 299, or 300 until a case for it exists.
            // getDataBinder currently produces neither.
            default:
                return null;
        }
    }
}
