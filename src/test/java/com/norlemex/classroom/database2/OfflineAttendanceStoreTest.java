package com.norlemex.classroom.database2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.Contact;
import com.norlemex.classroom.model.Document;
import com.norlemex.classroom.model.ScheduleItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

// Offline attendance (AttendanceActivity saves, ClassroomDataSyncService uploads): a record saved for
// a session is found again by that session id, keeps its photo and goes out once.
@RunWith(RobolectricTestRunner.class)
public class OfflineAttendanceStoreTest {

    @Before
    public void freshDatabaseHandle() {
        if (DatabaseHelper.sharedDatabase != null) DatabaseHelper.sharedDatabase.close();
        DatabaseHelper.sharedDatabase = null;
    }

    /** The fields as AttendanceActivity.saveAttendanceLocally fills them. */
    private static Document attendance(String sessionId, String photoUri) {
        Document document = new Document();
        document.setEdition("11");          // batch
        document.setLanguage("R1");         // classroom
        document.setTitle("2001");          // faculty
        document.setAuthor("21");           // section
        document.setPublisher(sessionId);   // session
        document.setIsbn(photoUri);         // photo URI
        document.setSummary("31");          // semester
        document.setUrl("03-14-2024");
        document.setCoverUrl("1");          // slot
        // The screen always saves its class list; saveStudents reports false for none.
        ScheduleItem student = new ScheduleItem();
        student.setId("101");
        student.setLocked(true);            // present
        student.setDuration("");
        ArrayList<ScheduleItem> students = new ArrayList<>();
        students.add(student);
        document.setSections(students);
        document.setCategory("pic.jpg");
        document.setKeywords("/tmp/pic.jpg");
        return document;
    }

    @Test
    public void savedSessionIsFoundBySessionIdAndSyncedOnce() {
        OfflineAttendanceStore store = new OfflineAttendanceStore();
        assertTrue(store.saveAttendance(attendance("42", "content://photo/1")));
        assertTrue(store.saveAttendance(attendance("43", "")));

        assertTrue(store.attendanceExists("42"));
        assertEquals("content://photo/1", store.getAttendancePicture("42").getIsbn());

        Document first = store.getFirstPendingAttendance();
        assertEquals("42", first.getSessionId());
        assertEquals("11", first.getEdition());
        assertEquals("31", first.getSummary());

        store.markAttendanceSynced("42");
        assertEquals("43", store.getFirstPendingAttendance().getSessionId());
    }

    // A subject's topics (TopicDao) are replaced only when the new list is saved whole.
    @Test
    public void failedTopicSaveKeepsTheSubjectsTopics() {
        TopicDao topics = new TopicDao();
        Contact topic = new Contact();
        topic.setMobile("7");
        topic.setEmail("Pricing");
        topic.setPhone("60");
        topic.setPhoto("Lecture");
        topic.setZip("");
        topic.setAddress("");
        ArrayList<Contact> saved = new ArrayList<>();
        saved.add(topic);
        assertTrue(topics.saveTopics(saved, "S1"));

        ArrayList<Contact> unsaved = new ArrayList<>();
        unsaved.add(new Contact());         // no columns filled: the insert fails
        assertFalse(topics.saveTopics(unsaved, "S1"));
        assertFalse(topics.saveTopics(new ArrayList<>(), "S1"));
        assertEquals("Pricing", topics.getTopics("S1").get(0).getEmail());
    }
}
