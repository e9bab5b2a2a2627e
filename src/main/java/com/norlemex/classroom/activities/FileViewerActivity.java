/*
 * Displays a document in a WebView. bindEvents takes the source from the intent's data URI or,
 * failing that, its "fileName" extra, sets the toolbar title, and loads either the full URL or the
 * name resolved against UPLOAD_HOST. A WebViewClient shows the progress bar while a page loads and
 * hides it when loading ends, and the toolbar's up arrow acts as back.
 */
package com.norlemex.classroom.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.AppBarLayoutBaseBinding;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.FileUtils;

/**
 * Shows an uploaded file ("fileName": a URL or a name on the upload host), or the file an ACTION_VIEW
 * intent hands on, in a web view, titled with "mainFileName".
 */
public class FileViewerActivity extends BaseActivity {

    private static final String UPLOAD_HOST = "http://upload.campus-portal.example/";

    private AppBarLayoutBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // bindEvents inflates the layout and starts the load. An exception from either step is
            // logged, and the activity stays open with whatever had been set up.
            bindEvents();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_file_viewer);
        // A file the app hands to a viewer (ACTION_VIEW) comes as the intent's data.
        String fileName = getIntent().getData() != null ? getIntent().getDataString() : getIntent().getStringExtra("fileName");
        String title = getIntent().getStringExtra("mainFileName");

        setSupportActionBar(binding.appBarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // An empty or missing "mainFileName" falls back to the name FileUtils.getNameFromUrl
        // extracts from the URL or file name.
        binding.appBarLayout.setTitle(title == null || title.isEmpty() ? FileUtils.getNameFromUrl(fileName) : title);

        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        // A string URLUtil accepts as a URL is loaded as it is. Anything else is treated as a name
        // on the upload host, with only spaces escaped, so "lab notes.pdf" becomes the host prefix
        // plus "lab%20notes.pdf".
        String url = URLUtil.isValidUrl(fileName) ? fileName : UPLOAD_HOST + fileName.replaceAll(" ", "%20");
        binding.webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button; other menu items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
