/*
 * Bottom sheet whose rows each start an add screen and then dismiss the sheet through open. Most
 * rows start their screen at once with an empty previousList. The specialization row first fetches
 * the saved specializations, and its screen opens from onResponse or onError once the request
 * settles, so that row opens asynchronously. The publications row only expands or collapses an
 * inner list, whose items pass a numeric publicationType to the same publications screen.
 */
package com.norlemex.classroom.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.AddFacultyEducationActivity;
import com.norlemex.classroom.activities.FacultyAddAreaOfSpecializationsActivity;
import com.norlemex.classroom.activities.FacultyAddPublicationsActivity;
import com.norlemex.classroom.activities.FacultyCorporateExperienceActivity;
import com.norlemex.classroom.activities.FacultyTeachingExperienceActivity;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.FacultyProfileBinding;
import com.norlemex.classroom.entities.Specialization;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.network.NetworkWrapper;
import com.norlemex.network.codes.VolleyNetworkWrapper;

import java.util.ArrayList;

/**
 * The profile's "add" sheet: each row opens the screen that adds that kind of profile entry. The
 * publications row unfolds the five publication kinds (1 book, 2 journal, 3 conference, 4 seminar,
 * 5 project, as FacultyAddPublicationsActivity numbers them).
 */
public class AddFacultyProfileSheet extends BottomSheetDialogFragment implements NetworkWrapper.ResponseListener {

    /**
     * Set in onCreateView and read by the click handlers.
     */
    private FacultyProfileBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_add_faculty_profile_details, container, false);
        // Education gets no previousList, unlike the other add screens.
        binding.tvEducationalQualification.setOnClickListener(v -> open(new Intent(getActivity(), AddFacultyEducationActivity.class)));
        binding.tvTeachingExperience.setOnClickListener(v -> open(withEmptyList(FacultyTeachingExperienceActivity.class)));
        binding.tvCorporateExperience.setOnClickListener(v -> open(withEmptyList(FacultyCorporateExperienceActivity.class)));
        // As the specialization tab's own add icon does, the add screen gets the saved ones (fetched
        // here, since the tab may not have loaded them) and refuses a repeat.
        binding.tvAreaOfSpecialization.setOnClickListener(v -> new VolleyNetworkWrapper(0, this).request(Request.Method.GET,
                LeaveImageMapper.MobileApiUrls.specializationsListUrl(Integer.parseInt(new UserDao().getUser().getUserRefId()))));
        // Tapping the row while the list is still expanding collapses it, because isExpanded
        // counts an expansion in progress.
        binding.tvPublications.setOnClickListener(v -> {
            if (binding.expandablePublications.isExpanded()) {
                binding.expandablePublications.collapse();
            } else {
                binding.expandablePublications.expand();
            }
        });
        // The collapse icon only closes the list; it never expands it.
        binding.imgCollapse.setOnClickListener(v -> binding.expandablePublications.collapse());
        binding.tvBookPublication.setOnClickListener(v -> openPublication(1));
        binding.tvInternational.setOnClickListener(v -> openPublication(2));
        binding.tvConferencePublication.setOnClickListener(v -> openPublication(3));
        binding.tvSeminar.setOnClickListener(v -> openPublication(4));
        binding.tvProjects.setOnClickListener(v -> openPublication(5));
        return binding.getRoot();
    }

    /**
     * The add screens check new entries against "previousList"; from here none are known.
     */
    private Intent withEmptyList(Class<?> screen) {
        Intent intent = new Intent(getActivity(), screen);
        // An empty list rather than a missing extra, so the screen always receives a list, just
        // with nothing to compare against.
        intent.putParcelableArrayListExtra("previousList", new ArrayList<Parcelable>());
        return intent;
    }

    @Override
    public void onResponse(Object result, String tag, int requestCode) {
        // The response text is parsed as a JSON array of Specialization; the request code is not
        // checked, since this sheet makes only the one request.
        ArrayList<Specialization> saved = new Gson().fromJson(result.toString(), new TypeToken<ArrayList<Specialization>>() {}.getType());
        // The reply can arrive after the sheet was dismissed, and starting an activity from a
        // fragment that is no longer added would throw, so nothing opens then.
        if (isAdded()) {
            open(new Intent(getActivity(), FacultyAddAreaOfSpecializationsActivity.class).putParcelableArrayListExtra("previousList", saved));
        }
    }

    @Override
    public void onError(Object payload, String tag, int requestCode) {
        if (isAdded()) {
            // On a failed fetch the screen still opens, with an empty list in place of the saved
            // ones.
            open(withEmptyList(FacultyAddAreaOfSpecializationsActivity.class));
        }
    }

    private void openPublication(int publicationType) {
        // Publications also get an empty previousList, plus the kind under publicationType.
        Intent intent = withEmptyList(FacultyAddPublicationsActivity.class);
        intent.putExtra("publicationType", publicationType);
        open(intent);
    }

    private void open(Intent intent) {
        // Started before dismissing so the sheet closes as the new screen appears; every row's
        // action ends here.
        startActivity(intent);
        dismiss();
    }
}
