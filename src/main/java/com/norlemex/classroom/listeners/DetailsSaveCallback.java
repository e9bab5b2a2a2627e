package com.norlemex.classroom.listeners;

import android.content.Context;

/**
 * The second argument is a Context, followed by five strings.
 */
public interface DetailsSaveCallback {

    void onDetailsSaved(int position, Context course, String memberID, String credentials, String lastName,
            String firstName, String middleName);
}
