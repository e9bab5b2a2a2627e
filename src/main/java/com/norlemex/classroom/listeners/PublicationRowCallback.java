/*
 * Declares the two calls a publication row makes on its host; onAddAttachmentClick is generic, so
 * any row type can be passed with its position.
 */
package com.norlemex.classroom.listeners;

/**
 * What the publication form's rows (AddFacultyPublicationsAdapter) ask of their screen: scroll to
 * a row just added, and pick a file to attach to a row.
 */
public interface PublicationRowCallback {

    void scrollToLastItem();

    <T> void onAddAttachmentClick(T item, int position);
}
