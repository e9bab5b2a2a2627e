/*
 * Shows the faculty education form and puts it in edit or read-only mode once its view exists.
 * onCreateView inflates the layout through data binding, then onViewCreated runs updateEditMode,
 * which shows or hides the save/cancel bar and enables or disables seven text fields plus three
 * buttons in each of three group views, and then attaches the OK and cancel listeners. Fields,
 * groups and buttons are found through findCachedView, whose per-instance id-to-view map is
 * emptied when the view is destroyed, while the buttons inside each group are found on that group
 * directly. The factory fixes each fragment's mode in its arguments; without them the static flag
 * decides.
 */
package com.norlemex.classroom.faculty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.ProfileFormBaseBinding;
import com.norlemex.classroom.listeners.Checkable;

import java.util.HashMap;

/**
 * Educational details form. It uses the same editable argument, static editable fallback and
 * id-keyed view cache as the address form.
 */
public final class FacultyEducationalFragment extends Fragment implements Checkable {
    /**
     * Shared entry point for building fragments; EducationalFragmentFactory has a private
     * constructor, and this is the only instance the code creates.
     */
    public static final EducationalFragmentFactory factory = new EducationalFragmentFactory();
    /**
     * This is static and shared by all instances. It is read in onViewCreated only when the
     * fragment has no editable argument.
     */
    private static boolean editable = true;
    private static final String ARG_EDITABLE = "editable";
    /**
     * Lazily created map from an Integer view id to its view, filled by findCachedView and emptied
     * in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Changes the fallback for every instance without an editable argument, effective only at a
     * later onViewCreated.
     */
    public static final void setEditable(boolean isEditable) {
        editable = isEditable;
    }

    private final void submitEducation() {
    }

    /**
     * Searches only inside the given group, so the same pursuing, completed and none ids are
     * resolved separately in each of the three groups; these buttons bypass the view cache.
     */
    private final void setRadioGroupEnabled(boolean enabled, View group) {
        RadioButton radioButton = (RadioButton) group.findViewById(R.id.pursuing);
        radioButton.setEnabled(enabled);
        radioButton = (RadioButton) group.findViewById(R.id.completed);
        radioButton.setEnabled(enabled);
        radioButton = (RadioButton) group.findViewById(R.id.none);
        radioButton.setEnabled(enabled);
    }

    private ProfileFormBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        // A null container throws NullPointerException before inflation, so this fragment has to
        // be placed in a parent view.
        if (container == null) {
            throw new NullPointerException();
        }
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = (ProfileFormBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_faculty_educational_details, container, false);
        return binding.getRoot();
    }

    private final void updateEditMode() {
        Bundle args = getArguments();
        // For example, arguments holding editable=true give true even if the flag was later set to
        // false; with no arguments, or no such key, the static flag decides, true by default.
        boolean isEditable = args != null && args.containsKey(ARG_EDITABLE) ? args.getBoolean(ARG_EDITABLE) : editable;
        if (isEditable) {
            // Runs from onViewCreated, after getView() returns the root, so the lookup finds the
            // bar instead of returning null.
            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.rlEducationalSaveCancel);
            relativeLayout.setVisibility(View.VISIBLE);
            setFieldsEnabled(true);
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.rlEducationalSaveCancel);
        relativeLayout.setVisibility(View.GONE);
        setFieldsEnabled(false);
    }

    /**
     * The first pass fills the cache for these ten ids, so a later call reuses the same views; an
     * id absent from the layout would give null and the following call would throw.
     */
    private final void setFieldsEnabled(boolean enabled) {
        EditText editText = (EditText) findCachedView(R.id.edtCity);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtPinCode);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtRemark);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtState);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtPostGraduations);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtDoctorate);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtTotalWorkExperience);
        editText.setEnabled(enabled);
        // Each group view is passed whole, and setRadioGroupEnabled toggles the three buttons
        // inside it.
        View view = findCachedView(R.id.irbGraduation);
        setRadioGroupEnabled(enabled, view);
        view = findCachedView(R.id.irbPostGraduations);
        setRadioGroupEnabled(enabled, view);
        view = findCachedView(R.id.irbDoctorate);
        setRadioGroupEnabled(enabled, view);
    }

    private final void setupClickListeners() {
        // Unlike the address form, the buttons are looked up by id through the cache rather than
        // read from the binding.
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.tvOk);
        appCompatTextView.setOnClickListener(view -> submitEducation());
        appCompatTextView = (AppCompatTextView) findCachedView(R.id.tvCancel);
        // Cancel gets the shared no-op listener, so taps on it have no effect.
        appCompatTextView.setOnClickListener(EducationalNoOpClickListener.INSTANCE);
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        updateEditMode();
        setupClickListeners();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    // Finds a view of the fragment's layout by id and caches it for later lookups.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A cache miss, or an id cached earlier with a null result, falls through to a fresh
        // search of the root.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // Before onCreateView or after the view is destroyed there is no root, so null is
                // returned and nothing is cached.
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps views of the destroyed hierarchy from being returned after
        // the fragment builds a new view.
        clearViewCache();
    }

    public static final class EducationalFragmentFactory {
        private EducationalFragmentFactory() {
        }

        /**
         * This sets the shared flag and also stores the value in the new fragment's arguments, so
         * each instance keeps its own mode, including after recreation.
         */
        public final FacultyEducationalFragment create(boolean editable) {
            setEditable(editable);
            FacultyEducationalFragment fragment = new FacultyEducationalFragment();
            Bundle args = new Bundle();
            args.putBoolean(ARG_EDITABLE, editable);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
