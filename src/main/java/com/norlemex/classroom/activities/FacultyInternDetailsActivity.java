/*
 * Shows one intern's internship details by hosting StudentInternshipFragment in the frame
 * container. onCreate first inflates the layout and sets up the toolbar through bindEvents, then
 * reads the PerformanceReport from the internData extra. The fragment is added only on a fresh
 * start, so a recreated activity does not stack a second copy. The toolbar's up button is routed
 * through onBackPressed.
 */
package com.norlemex.classroom.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.ContentFrameBinding;
import com.norlemex.classroom.faculty.StudentInternshipFragment;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.model.PerformanceReport;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

public final class FacultyInternDetailsActivity extends BaseActivity implements StringFlagCallback {

    private ContentFrameBinding facultyInternDetailsBinding;
    private PerformanceReport internData;
    private Context context;


    /**
     * Puts the internship title on the app bar and enables the up arrow. Any exception, such as
     * one from a missing action bar, is logged instead of propagating.
     */
    private void setupToolbar() {
        try {
            facultyInternDetailsBinding.appBar.setTitle(ResourceUtils.getString(R.string.internship));
            setSupportActionBar(facultyInternDetailsBinding.appBar.toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        } catch (java.lang.Exception exception) {
            exception.printStackTrace();
            AppLogger.logError(exception.getMessage(), exception);
        }
    }
    @Override
    public void onBackPressed() {
        // Default back handling runs first, then closeScreen.
        super.onBackPressed();
        closeScreen();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;
        bindEvents();

        if (getIntent().getExtras() != null) {
            internData = getIntent().getParcelableExtra("internData");

            // After recreation the fragment manager restores the fragment itself, so it is added
            // only when there is no saved state and the extra was present.
            if (savedInstanceState == null && internData != null) {
                replaceFragment(StudentInternshipFragment.Companion.create(internData), R.id.frameLayoutContainer, true);

            }
        }
        initViews();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes to onBackPressed, then the call falls through to super for the return
            // value.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void initViews() {
        ClassRoomAppController.getAnalytics()
            .setCurrentScreen(this, getClass().getSimpleName(), null);
    }

    @Override protected void bindEvents() {
        facultyInternDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_faculty_intern_detaills);
        setupToolbar();
    }

    @Override
    public void onStringFlag(String title, boolean flag) {
        //Nothing to Do
    }
}
