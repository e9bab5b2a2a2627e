/*
 * Encodes a newly created zero-byte temp file and expects an empty string back.
 */
package com.norlemex.classroom.utilities;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

// A leave's single attachment is sent through encodeFileToBase64, so an empty file must still finish encoding.
public class FileUtilsTest {
    /**
     * The timeout turns an encode that never ends on an empty file into a test failure instead of
     * a hang.
     */
    @Test(timeout = 20000)
    public void anEmptyAttachmentEncodesToAnEmptyString() throws Exception {
        File empty = File.createTempFile("note", ".txt");
        empty.deleteOnExit();
        assertEquals("", FileUtils.encodeFileToBase64(empty.getPath()));
    }
}
