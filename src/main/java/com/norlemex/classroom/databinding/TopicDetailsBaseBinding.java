/*
 * Holds references to every view of the learning plan details tab, including two included layouts
 * that come with their own bindings. A concrete subclass passes the inflated views to the
 * constructor in the declared order. The constructor stores each one and registers the two
 * included bindings as contained by this one. Nothing here writes to the views, so filling the
 * texts, web views and topic list, and choosing between the content, empty and no-internet states,
 * is left to the code holding the binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the learning plan details tab: the topic, hot points and teacher notes, the reference and
 * assignment files, the relevant topics and the empty and no-internet states.
 */
public abstract class TopicDetailsBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cardViewAssignmentFile;

    @NonNull
    public final CardView cardViewReferenceFile;

    @NonNull
    public final ImageView imageViewAssignmentFile;

    @NonNull
    public final ImageView imageViewReferenceFile;

    @NonNull
    public final LinearLayout linearLayoutMain;

    @NonNull
    public final LinearLayout linearList;

    @NonNull
    public final RecyclerView recyclerViewTopic;

    @NonNull
    public final TextView txtViewAssignMentFile;

    @NonNull
    public final TextView txtViewHotPoint;

    @NonNull
    public final TextView txtViewMessage;

    @NonNull
    public final TextView txtViewRefBook;

    @NonNull
    public final TextView txtViewRefBookTitle;

    @NonNull
    public final TextView txtViewReferenceFile;

    @NonNull
    public final TextView txtViewTeacherNotes;

    @NonNull
    public final TextView txtViewTitle;

    @NonNull
    public final TextView txtViewTopicNA;

    @NonNull
    public final TextView txtViewTopicRelevanceTitle;

    /**
     * A child binding, not a view: its inner views are reached through its own fields, and its
     * root through getRoot.
     */
    @NonNull
    public final EmptyMessageBinding viewEmpty;

    /**
     * Typed as the abstract TryAgainBaseBinding, so the container, message and retry button are
     * available whichever subclass was built.
     */
    @NonNull
    public final TryAgainBaseBinding viewNoInternet;

    @NonNull
    public final WebView webViewHotPoints;

    @NonNull
    public final WebView webViewTeachersNotes;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the view arguments are assigned by
     * position, so two views of the same type passed in swapped order would compile and each land
     * in the other's field.
     */
    protected TopicDetailsBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CardView cardView,
            CardView cardViewAssignmentFile,
            CardView cardViewReferenceFile,
            ImageView imageViewAssignmentFile,
            ImageView imageViewReferenceFile,
            LinearLayout linearLayoutMain,
            LinearLayout linearList,
            RecyclerView recyclerViewTopic,
            TextView txtViewAssignMentFile,
            TextView txtViewHotPoint,
            TextView txtViewMessage,
            TextView txtViewRefBook,
            TextView txtViewRefBookTitle,
            TextView txtViewReferenceFile,
            TextView txtViewTeacherNotes,
            TextView txtViewTitle,
            TextView txtViewTopicNA,
            TextView txtViewTopicRelevanceTitle,
            EmptyMessageBinding viewEmpty,
            TryAgainBaseBinding viewNoInternet,
            WebView webViewHotPoints,
            WebView webViewTeachersNotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cardViewAssignmentFile = cardViewAssignmentFile;
        this.cardViewReferenceFile = cardViewReferenceFile;
        this.imageViewAssignmentFile = imageViewAssignmentFile;
        this.imageViewReferenceFile = imageViewReferenceFile;
        this.linearLayoutMain = linearLayoutMain;
        this.linearList = linearList;
        this.recyclerViewTopic = recyclerViewTopic;
        this.txtViewAssignMentFile = txtViewAssignMentFile;
        this.txtViewHotPoint = txtViewHotPoint;
        this.txtViewMessage = txtViewMessage;
        this.txtViewRefBook = txtViewRefBook;
        this.txtViewRefBookTitle = txtViewRefBookTitle;
        this.txtViewReferenceFile = txtViewReferenceFile;
        this.txtViewTeacherNotes = txtViewTeacherNotes;
        this.txtViewTitle = txtViewTitle;
        this.txtViewTopicNA = txtViewTopicNA;
        this.txtViewTopicRelevanceTitle = txtViewTopicRelevanceTitle;
        this.viewEmpty = viewEmpty;
        // setContainedBinding links the included binding to this one, so its pending bindings run
        // as part of this binding's pass; each call comes after its assignment because it reads
        // the field just set.
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
        this.webViewHotPoints = webViewHotPoints;
        this.webViewTeachersNotes = webViewTeachersNotes;
    }
}
