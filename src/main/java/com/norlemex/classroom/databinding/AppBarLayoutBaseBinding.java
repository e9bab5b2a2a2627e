/*
 * Abstract base that holds the views shared by screens showing a WebView under an included app
 * bar, together with a ProgressBar. Subclasses map the views and pass them to this constructor.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppBarLayoutBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayoutBinding appBarLayout;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;

    protected AppBarLayoutBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayoutBinding appBarLayout
        , WebView webView
        , ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        // Registering the app bar as a contained binding lets this parent binding drive its
        // rebinds and lifecycle.
        setContainedBinding(this.appBarLayout);
        this.webView = webView;
        this.progressBar = progressBar;
    }

}
