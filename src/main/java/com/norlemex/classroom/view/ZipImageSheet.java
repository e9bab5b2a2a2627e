/*
 * Shows a horizontal list of attachments in a bottom sheet. The list is filled beforehand by
 * setItems or loadFiles, and the adapter is handed that same list when the view is created. Later
 * changes are not announced to the adapter, so the list should be filled before the sheet is
 * shown.
 */
package com.norlemex.classroom.view;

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
import com.norlemex.classroom.adapters.FileAttachmentAdapter;
import com.norlemex.classroom.databinding.HorizontalListBinding;
import com.norlemex.classroom.model.AttachmentFile;
import com.norlemex.classroom.utilities.StoragePaths;

import java.io.File;
import java.util.ArrayList;

/**
 * Bottom sheet showing downloaded attachments in a horizontal strip: the files unpacked from an
 * archive (setItems) or one file of the storage directory (loadFiles). Tapping a file opens it.
 */
public class ZipImageSheet extends BottomSheetDialogFragment {
    /**
     * One list for the fragment's lifetime, so calls made before the view exists are not lost.
     */
    private final ArrayList<AttachmentFile> items = new ArrayList<>();

    public static ZipImageSheet newInstance() {
        return new ZipImageSheet();
    }

    public void setItems(ArrayList<AttachmentFile> files) {
        // Copies the entries, so later changes to the caller's list do not reach the sheet. Null
        // leaves the sheet empty.
        items.clear();
        if (files != null) {
            items.addAll(files);
        }
    }

    /** Shows the single file of that name from the storage directory. */
    public void loadFiles(String fileName) {
        // Only builds the path; the file is not checked for existence here.
        File file = new File(StoragePaths.storageDirectoryPath, fileName);
        AttachmentFile attachment = new AttachmentFile();
        attachment.setFilePath(file.getAbsolutePath());
        attachment.setFileName(file.getName());
        items.clear();
        items.add(attachment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        HorizontalListBinding binding = DataBindingUtil.inflate(inflater, R.layout.zip_image_bottom_sheet, container, false);
        binding.horizontalList.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.horizontalList.list.setAdapter(new FileAttachmentAdapter(getContext(), items, true, 0));
        return binding.getRoot();
    }
}
