/*
 * Shows one approval entry, passed in as a Parcelable argument, through a data-bound layout with a
 * priority icon and an avatar image. newInstance stores the item under "approvalPojo", and
 * onViewCreated reads it back, binds it, then picks the icon and loads the image.
 */
package com.norlemex.classroom.faculty;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.AvatarItemBinding;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.utilities.ImageLoaders;

/**
 * A simple fragment subclass.
 */
public class ApprovalFragment extends Fragment {

    /**
     * Set in onCreateView and used in onViewCreated, so it is null until the view exists.
     */
    private AvatarItemBinding binding;
    private Context context;

    public ApprovalFragment() {
        binding = null;
    }

    public static ApprovalFragment newInstance(ApprovalItem approvalItem) {
        ApprovalFragment fragment = new ApprovalFragment();
        Bundle args = new Bundle();
        // onViewCreated reads the item back under this same key.
        args.putParcelable("approvalPojo", approvalItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        binding = (AvatarItemBinding) DataBindingUtil.inflate(inflater, R.layout
                .fragment_approvals, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity().getApplicationContext();
        ApprovalItem approvalPojo = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            approvalPojo = (ApprovalItem) bundle.getParcelable("approvalPojo");
            binding.setPerson(approvalPojo);
            // A priority of "Y" in any letter case gets the coloured icon; every other value gets
            // the grey one.
            if (approvalPojo.getPriority().equalsIgnoreCase("Y"))
                binding.priorityImage.setImageResource(R.drawable.ic_priority_approver_color_icon);
            else
                binding.priorityImage.setImageResource(R.drawable.ic_priority_approver_grey_icon);
        }
        // Without arguments nothing is bound and no image loads; the placeholder shows until the
        // URL's image arrives.
        if (approvalPojo != null) {
            ImageLoaders.get(getActivity()).load(approvalPojo.getImageUrl())
                    .placeholder(R.drawable.user_placeholder)
                    .into(binding.avatarImage);
        }
    }
}
