/*
 * Reports page events by int index, one of them also carrying a page name.
 */
package com.norlemex.classroom.listeners;

public interface PageStateCallback {

    void onPageNamed(int currentPage, String page);

    void onPageChanged(int currentPage);

    void onPageLoaded(int fragmentIndex);

    void onPageFailed(int noChangePage);
}
