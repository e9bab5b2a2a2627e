/*
 * Shows the faculty address form through data binding and switches it between edit and read-only
 * modes once its view exists. onCreateView keeps the binding, then onViewCreated runs
 * updateEditMode, which shows or hides the save/cancel bar and enables or disables eight text
 * fields, and then wires the OK and cancel buttons. Field lookups go through findCachedView, whose
 * per-instance map of id to view is emptied in onDestroyView. Fragments built by the factory carry
 * their mode in the arguments; others fall back to the static flag.
 */
package com.norlemex.classroom.faculty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.AddressFormBaseBinding;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.HashMap;

/**
 * Address form for a faculty profile. The editable argument, or else the static editable flag,
 * decides whether the form can be edited and whether its save/cancel bar is shown.
 */
public final class FacultyAddressFragment extends Fragment implements Checkable {
    /**
     * Shared entry point for building fragments; AddressFragmentFactory has a private constructor,
     * and this is the only instance the code creates.
     */
    public static final AddressFragmentFactory factory = new AddressFragmentFactory();
    /**
     * This is static, so every instance shares one value. It is read in onViewCreated only when
     * the fragment has no editable argument.
     */
    private static boolean editable = true;
    private static final String ARG_EDITABLE = "editable";
    /**
     * Lazily created map from an Integer view id to the view found for it; it stays null until the
     * first findCachedView call and is emptied, not dropped, when the view is destroyed.
     */
    private HashMap viewCache;

    /**
     * Changes the fallback for every instance without an editable argument, but only takes effect
     * when a later onViewCreated reads it.
     */
    public static final void setEditable(boolean isEditable) {
        editable = isEditable;
    }

    /**
     * Runs when OK is tapped: the mailing-address text must pass AppUtils.isValidEmail, and if it
     * fails the field shows the invalid_email string as its error and takes focus; a passing value
     * leaves the form as it is.
     */
    private final void validateMailingAddress() {
        AddressFormBaseBinding addressFormBaseBinding = this.binding;
        EditText editText = addressFormBaseBinding.edtMailingAddress;
        if (!AppUtils.isValidEmail(editText.getText().toString())) {
            addressFormBaseBinding = this.binding;
            editText = addressFormBaseBinding.edtMailingAddress;
            editText.setError(ResourceUtils.getString(R.string.invalid_email));
            this.binding.edtMailingAddress.requestFocus();
        }
    }

    private AddressFormBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; the binding is kept so the validation and button wiring can reach
        // views directly.
        this.binding = (AddressFormBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_faculty_address_details, container, false);
        return this.binding.getRoot();
    }

    private final void updateEditMode() {
        Bundle args = getArguments();
        // The argument wins over the static flag: arguments holding editable=false give false even
        // while the flag is true; with no arguments, or no such key, the flag's current value is
        // used, true by default.
        boolean isEditable = args != null && args.containsKey(ARG_EDITABLE) ? args.getBoolean(ARG_EDITABLE) : editable;
        if (isEditable) {
            // Runs from onViewCreated, after getView() returns the root, so the lookup finds the
            // bar instead of returning null.
            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.rlAddressSaveCancel);
            relativeLayout.setVisibility(View.VISIBLE);
            setFieldsEnabled(true);
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.rlAddressSaveCancel);
        relativeLayout.setVisibility(View.GONE);
        setFieldsEnabled(false);
    }

    /**
     * Each of the eight fields is toggled through the cache, so the first call fills it and later
     * calls reuse the same views; an id absent from the layout would give null and setEnabled
     * would throw.
     */
    private final void setFieldsEnabled(boolean enabled) {
        EditText editText = (EditText) findCachedView(R.id.edtBloodGroup);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtDiplomaCertificate);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtMailingAddress);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtState);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtCity);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtPinCode);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtPermanentAddress);
        editText.setEnabled(enabled);
        editText = (EditText) findCachedView(R.id.edtStateEnd);
        editText.setEnabled(enabled);
    }

    private final void setupClickListeners() {
        // OK only validates the mailing address; the lambda keeps the call bound to this fragment
        // instance.
        this.binding.tvOk.setOnClickListener(view -> validateMailingAddress());
        // Cancel gets the shared no-op listener, so taps on it have no effect.
        this.binding.tvCancel.setOnClickListener(AddressNoOpClickListener.INSTANCE);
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

    public static final class AddressFragmentFactory {
        private AddressFragmentFactory() {
        }

        /**
         * This sets the shared flag and also stores the value in the new fragment's arguments, so
         * each instance keeps its own mode, including after recreation.
         */
        public final FacultyAddressFragment create(boolean editable) {
            setEditable(editable);
            FacultyAddressFragment fragment = new FacultyAddressFragment();
            Bundle args = new Bundle();
            args.putBoolean(ARG_EDITABLE, editable);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
