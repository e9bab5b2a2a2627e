package com.norlemex.classroom.interfaces;

/**
 * Row actions of the corporate experience list: open a row for editing, or ask to delete it.
 */
public interface CorporateExperienceListener {

    <T> void onItemClick(T itemData, int position);

    <T> void confirmDelete(T itemData, int position);
}
