/*
 * Builds a bottom sheet listing topics with per-row ticks and a select-all box kept in step with
 * the adapter. The topics and selected count come in through the fragment arguments. The result
 * leaves through the listener only in onDismiss, so every way of closing the sheet reports the
 * current list.
 */
package com.norlemex.classroom.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.RelevanceTopicAdapter;
import com.norlemex.classroom.database2.TopicDao;
import com.norlemex.classroom.databinding.SelectAllHeaderBaseBinding;
import com.norlemex.classroom.model.Contact;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

/**
 * Lets the faculty tick the subject's topics an LP is relevant to. The first time the subject's
 * stored topics are listed; later the list handed back last time, with its ticks. The list goes
 * to the listener when the sheet closes.
 */
public class RelevanceTopicSheet extends BottomSheetDialogFragment {

    public interface TopicSelectionListener {
        void onTopicsSelected(ArrayList<Contact> topics);
    }

    private TopicSelectionListener listener;
    private RelevanceTopicAdapter adapter;

    /**
     * The selected count is not checked against the list; it only decides the select-all box's
     * first state.
     */
    public static RelevanceTopicSheet newInstance(String subjectId, ArrayList<Contact> topics, int selectedCount) {
        RelevanceTopicSheet sheet = new RelevanceTopicSheet();
        Bundle args = new Bundle();
        args.putString("subject_id", subjectId);
        args.putParcelableArrayList("topics", topics);
        args.putInt("selected_count", selectedCount);
        sheet.setArguments(args);
        return sheet;
    }

    public void setListener(TopicSelectionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final SelectAllHeaderBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_relevance_topic, container, false);
        Bundle args = requireArguments();
        // An empty list is treated like a missing one, so the subject's topics are loaded from
        // storage.
        ArrayList<Contact> topics = args.getParcelableArrayList("topics");
        if (topics == null || topics.isEmpty()) {
            topics = new TopicDao().getTopics(args.getString("subject_id"));
        }
        binding.titleText.setText(ResourceUtils.getString(R.string.relevant_topic));
        // The box starts ticked only when every topic is selected. With 5 topics a count of 5
        // ticks it and 3 does not; an empty list leaves it unticked whatever the count.
        binding.selectAllCheckBox.setChecked(!topics.isEmpty() && args.getInt("selected_count") == topics.size());
        adapter = new RelevanceTopicAdapter(topics, getContext());
        // The adapter reports whether all rows are ticked, keeping the box in step when rows
        // change one by one.
        adapter.setCallback(enabled -> binding.selectAllCheckBox.setChecked(enabled));
        binding.selectAllItem.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.selectAllItem.list.setAdapter(adapter);
        // A click has already toggled the box, so its new state is what gets applied to all rows.
        binding.selectAllCheckBox.setOnClickListener(v -> adapter.selectAll(binding.selectAllCheckBox.isChecked()));
        binding.closeImage.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is a plain field, not an argument, so it is null unless set on this
        // instance. The adapter is null if the view was never created; in either case nothing is
        // reported.
        if (listener != null && adapter != null) {
            listener.onTopicsSelected(adapter.getTopics());
        }
    }
}
