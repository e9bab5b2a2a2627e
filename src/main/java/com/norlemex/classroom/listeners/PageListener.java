/*
 * Two no-argument callbacks for moving to the next or previous page.
 */
package com.norlemex.classroom.listeners;

public interface PageListener {

    void onPageNext();

    void onPagePrevious();


}
