/*
 * Stateless click listener whose onClick ignores the view; the educational form's cancel button
 * uses its one shared instance.
 */
package com.norlemex.classroom.faculty;

import android.view.View;

// Click listener that does nothing.
final class EducationalNoOpClickListener implements View.OnClickListener {
    public static final EducationalNoOpClickListener INSTANCE = new EducationalNoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
