package com.norlemex.classroom.faculty;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.AvatarItemBinding;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.utilities.ImageLoaders;

/**
 * A simple fragment subclass.
 */
public class ApprovalFragment extends androidx.f.a.d {

    private AvatarItemBinding binding;
    private Context context;

    public ApprovalFragment() {
        // Stays null until the view is created.
        binding = null;
    }

    /**
     * Stores the item under "approvalPojo", which is read back when the view is created.
     */
    public static ApprovalFragment newInstance(ApprovalItem approvalItem) {
        ApprovalFragment fragment = new ApprovalFragment();
        Bundle args = new Bundle();
        args.putParcelable("approvalPojo", approvalItem);
        fragment.g(args);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        binding = (AvatarItemBinding) androidx.databinding.f.a(inflater, R.layout
                .fragment_approvals, container, false);
        return binding.e();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // The application context outlives this fragment's activity.
        context = p().getApplicationContext();
        ApprovalItem approvalPojo = null;
        Bundle bundle = l();
        if (bundle != null) {
            approvalPojo = (ApprovalItem) bundle.getParcelable("approvalPojo");
            binding.setPerson(approvalPojo);
            // Compares case-insensitively, so "y" also selects the coloured icon. Any other value
            // selects the grey one.
            if (approvalPojo.getPriority().equalsIgnoreCase("Y"))
                binding.priorityImage.setImageResource(R.drawable.ic_priority_approver_color_icon);
            else
                binding.priorityImage.setImageResource(R.drawable.ic_priority_approver_grey_icon);
        }
        // Skipped when no arguments were set, which leaves the avatar as the layout defines it.
        if (approvalPojo != null) {
            ImageLoaders.get(p()).b(approvalPojo.getImageUrl())
                    .a(R.drawable.user_placeholder)
                    .a(binding.avatarImage);
        }
    }
}
