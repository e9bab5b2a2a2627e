/*
 * Lets the user pick a batch, then a pattern, then a section from three collapsible lists in a
 * bottom sheet, and passes the lists and chosen positions to a ListsCallback on dismiss. Batches
 * come from BatchRepository when none are passed in. Patterns come from AcademicPatternDao or the
 * web service, and sections come from the web service only. FilterItemAdapter reports taps to
 * onIndexSelected, which works out from the expanded list what was picked, resets the lists that
 * depend on it and starts the next load. When AuthManager reports a valid token, a load requests a
 * token and waits for authReceiver to rerun it.
 */
package com.norlemex.classroom.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.FilterItemAdapter;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.BottomSheetBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.IndexSelectCallback;
import com.norlemex.classroom.listeners.ListsCallback;
import com.norlemex.classroom.model.NameValue;
import com.norlemex.classroom.model.ProfileInfo;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterBottomSheetFragment extends BottomSheetDialogFragment implements IndexSelectCallback {

    private BottomSheetBinding binding;
    private ListsCallback listener;
    private Context context;
    /**
     * For batches and patterns, the name is parsed as an integer id in request URLs. For every
     * list, the value is the label shown on the buttons.
     */
    private ArrayList<NameValue> batches = new ArrayList<>();
    private ArrayList<NameValue> patterns = new ArrayList<>();
    private ArrayList<NameValue> sections = new ArrayList<>();
    /**
     * A position of -1 means nothing is chosen. Each position indexes into its list, so a
     * dependent position is reset whenever its list is replaced.
     */
    private int batchPosition = -1, patternPosition = -1, sectionPosition = -1;
    /**
     * The load methods create this lazily, and hideProgressDialog assumes it already exists.
     */
    private Dialog progressDialog;

    /**
     * Reloads a list only when the broadcast's "result" extra is true. The action strings must
     * match the filter registered in onStart() and the strings passed to AuthManager in loadPatternList
     * and loadSectionList.
     */
    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A false result only hides the loading dialog and leaves the list as it was.
            if (action.equalsIgnoreCase("auth_section_by_batch_pattern")) {
                if (intent.getBooleanExtra("result", false)) {
                    //refresh list
                    loadSectionList();
                } else if (progressDialog != null) {
                    hideProgressDialog();
                }
            } else if (action.equalsIgnoreCase("auth_pattern_by_batch")) {
                if (intent.getBooleanExtra("result", false)) {
                    //refresh list
                    loadPatternList();
                } else if (progressDialog != null) {
                    hideProgressDialog();
                }
            }
        }
    };


    /**
     * A position of -1 means no selection. Any other position must be a valid index into its list,
     * because onViewCreated shows that item's label.
     */
    public static FilterBottomSheetFragment newInstance(ArrayList<NameValue> batches, int batchPosition, ArrayList<NameValue> patterns, int patternPosition, ArrayList<NameValue> sections, int sectionPosition) {

        Bundle args = new Bundle();
        args.putInt("batchPosition", batchPosition);
        args.putInt("patternPosition", patternPosition);
        args.putInt("sectionPosition", sectionPosition);

        args.putParcelableArrayList("listBatch", batches);
        args.putParcelableArrayList("listPattern", patterns);
        args.putParcelableArrayList("listSection", sections);
        FilterBottomSheetFragment filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.setArguments(args);
        return filterBottomSheetFragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("auth_section_by_batch_pattern");
        intentFilter.addAction("auth_pattern_by_batch");
        // Must stay paired with the unregisterReceiver call in onDestroyView(). Unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        getActivity().registerReceiver(authReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_table_filter, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for the adapters, toasts and loading dialog, which are all created
        // after attach.
        this.context = context;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            // Without arguments, the fields keep their empty lists and -1 positions, and the batch
            // list is loaded from the repository.
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Restores the earlier selection, so a reopened sheet shows the previous choices
                // on its buttons.
                batchPosition = bundle.getInt("batchPosition");
                patternPosition = bundle.getInt("patternPosition");
                sectionPosition = bundle.getInt("sectionPosition");
                batches = bundle.getParcelableArrayList("listBatch");
                patterns = bundle.getParcelableArrayList("listPattern");
                sections = bundle.getParcelableArrayList("listSection");
            }
            // Each RecyclerView gets its own LinearLayoutManager, because one layout manager can
            // be attached to only one RecyclerView.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.batchList.setLayoutManager(layoutManager);
            LinearLayoutManager layoutManagerPattern = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.patternList.setLayoutManager(layoutManagerPattern);
            LinearLayoutManager layoutManagerSections = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.sectionList.setLayoutManager(layoutManagerSections);

            // Only batches are fetched when their list is empty. Empty pattern and section lists
            // stay without an adapter until a selection loads them.
            if (batches.size() == 0) {
                loadBatches();
            } else {
                // The adapter reports taps back through this fragment's onIndexSelected.
                FilterItemAdapter adapter = new FilterItemAdapter(batches, context, this);
                binding.batchList.setAdapter(adapter);
                if (batchPosition != -1)
                    binding.batchButton.setText(batches.get(batchPosition).getValue());
            }
            if (patterns.size() > 0) {
                FilterItemAdapter adapter = new FilterItemAdapter(patterns, context, this);
                binding.patternList.setAdapter(adapter);
                if (patternPosition != -1)
                    binding.patternButton.setText(patterns.get(patternPosition).getValue());

            }
            if (sections.size() > 0) {
                FilterItemAdapter adapter = new FilterItemAdapter(sections, context, this);
                binding.sectionList.setAdapter(adapter);
                if (sectionPosition != -1)
                    binding.sectionButton.setText(sections.get(sectionPosition).getValue());

            }
            // Listeners are attached last, after the lists and labels are restored.
            setupClickListeners();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    public void setListener(ListsCallback listener) {
        this.listener = listener;
    }

    private void setupClickListeners() {
        try {
            // The three buttons act as an accordion: opening one list collapses the other two, and
            // tapping the button of an open list closes it.
            binding.batchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!binding.batchExpandable.isExpanded()) {
                        binding.batchExpandable.toggle();
                        binding.patternExpandable.collapse();
                        binding.sectionExpandable.collapse();
                    } else {
                        binding.batchExpandable.toggle();
                    }
                }
            });
            binding.patternButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!binding.patternExpandable.isExpanded()) {
                        // Patterns depend on the batch, so the pattern list opens only after a
                        // batch is chosen.
                        if (batchPosition != -1) {
                            binding.patternExpandable.toggle();
                            binding.batchExpandable.collapse();
                            binding.sectionExpandable.collapse();
                        } else {

                            Toast.makeText(context, "Select Batch First", Toast.LENGTH_LONG).show();
                        }


                    } else {
                        binding.patternExpandable.toggle();
                    }
                }
            });

            binding.sectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!binding.sectionExpandable.isExpanded()) {
                        // Sections need both a batch and a pattern, and the toast names whichever
                        // one is still missing.
                        if (batchPosition != -1 && patternPosition != -1) {
                            binding.sectionExpandable.toggle();
                            binding.patternExpandable.collapse();
                            binding.batchExpandable.collapse();
                        } else {
                            if (batchPosition == -1 && patternPosition == -1) {
                                Toast.makeText(context, "Select Batch & Pattern First", Toast.LENGTH_LONG).show();
                            } else if (batchPosition == -1) {
                                Toast.makeText(context, "Select Batch First", Toast.LENGTH_LONG).show();

                            } else if (patternPosition == -1) {
                                Toast.makeText(context, "Select Pattern First", Toast.LENGTH_LONG).show();

                            }

                        }

                    } else {
                        binding.sectionExpandable.toggle();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadBatches() {
        try {
            // The list is replaced rather than appended to, so a repeated call does not duplicate
            // entries. The adapter is set only when the repository returned something.
            batches = new ArrayList<>();
            BatchRepository repository = new BatchRepository();
            batches.addAll(repository.getAllBatches());
            if (batches.size() > 0) {
                FilterItemAdapter adapter = new FilterItemAdapter(batches, context, this);
                binding.batchList.setAdapter(adapter);

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void loadPatternList() {
        try {
            // The loading dialog is reused across loads and stays up until one of the branches
            // below hides it.
            if (progressDialog == null) progressDialog = DialogHelper.createLoadingDialog(context);
            progressDialog.show();
            // Stored patterns are looked up by the chosen batch's name, so batchPosition must be
            // set before this method runs.
            ArrayList<ProfileInfo> storedPatterns = new AcademicPatternDao().getPatternsByBatch(batches.get(batchPosition).getName());
            // When the device is offline and nothing is stored, there is nothing to show, so the
            // load ends with the dialog hidden and the list empty.
            if (!ConnectivityUtils.isNetworkAvailable() && (storedPatterns == null || storedPatterns.size() == 0)) {
                hideProgressDialog();
            } else {
                if (storedPatterns == null || storedPatterns.size() == 0
                ) {
                    // With a valid token, the request is deferred: authReceiver reruns this method
                    // when the auth_pattern_by_batch broadcast reports success.
                    if (AuthManager.Companion.isTokenValid())
                        AuthManager.Companion.requestToken("auth_pattern_by_batch");
                    else {
                        // Runs when the request finishes. On success it passes the array to
                        // loadPatterns, which also hides the dialog; on error it only hides the
                        // dialog.
                        FlaggedCallback handler = new FlaggedCallback() {
                            @Override
                            public void onFlagged(boolean hasError, Object response, int requestCode) {
                                try {
                                    if (!hasError) {
                                        JSONObject jsonObject = (JSONObject) response;
                                        if (jsonObject.has("PatternListByBatchId")) {
                                            loadPatterns(jsonObject.getJSONArray("PatternListByBatchId"));
                                        }
                                    } else {
                                        AppLogger.logInfo("Error");
                                        hideProgressDialog();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppLogger.logError(e.getMessage(), e);
                                }
                            }
                        };
                        // The request code -1 is passed through to onFlagged, which does not read
                        // it.
                        WebServiceCaller wsCaller = new WebServiceCaller(-1, handler);
                        // The batch name must parse as an integer; otherwise the
                        // NumberFormatException ends in the outer catch.
                        wsCaller.getJson(Request.Method.GET, MobileApiUrls.patternByBatchUrl(Integer.parseInt(batches.get(batchPosition).getName()), new UserDao().getUser().getCampusId()));

                    }
                } else {
                    // Stored ProfileInfo rows give the id in name and the label in phone. Items
                    // are appended, which relies on onIndexSelected having already replaced
                    // patterns with an empty list.
                    for (ProfileInfo info : storedPatterns) {
                        NameValue nameValue = new NameValue();
                        nameValue.setName(info.getName());
                        nameValue.setValue(info.getPhone());
                        patterns.add(nameValue);
                    }
                    FilterItemAdapter adapter = new FilterItemAdapter(patterns, context, this);
                    binding.patternList.setAdapter(adapter);
                    binding.batchExpandable.collapse();
                    binding.sectionExpandable.collapse();
                    // Opens the pattern list and closes the others, so the user can pick a pattern
                    // next.
                    binding.patternExpandable.toggle();
                    hideProgressDialog();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    private void loadSectionList() {
        try {
            if (progressDialog == null) progressDialog = DialogHelper.createLoadingDialog(context);
            if (!progressDialog.isShowing()) progressDialog.show();
            // Sections have no stored copy, so when the device is offline the load only hides the
            // dialog.
            if (ConnectivityUtils.isNetworkAvailable()) {
                // Uses the same token deferral as patterns; the auth_section_by_batch_pattern
                // broadcast reruns this method.
                if (AuthManager.Companion.isTokenValid())
                    AuthManager.Companion.requestToken("auth_section_by_batch_pattern");
                else {
                    // Works like the pattern handler: a successful response feeds loadSections,
                    // and an error only hides the dialog.
                    FlaggedCallback handler = new FlaggedCallback() {
                        @Override
                        public void onFlagged(boolean hasError, Object response, int requestCode) {
                            try {
                                if (!hasError) {
                                    JSONObject jsonObject = (JSONObject) response;
                                    if (jsonObject.has("SectionListByBatchId")) {
                                        loadSections(jsonObject.getJSONArray("SectionListByBatchId"));

                                    }
                                } else {
                                    AppLogger.logInfo("Error");
                                    hideProgressDialog();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger.logError(e.getMessage(), e);
                            }
                        }
                    };
                    WebServiceCaller wsCaller = new WebServiceCaller(-1, handler);
                    // The batch and pattern names are both parsed as integer ids, and the stored
                    // user's campus id is added to the URL.
                    wsCaller.getJson(Request.Method.GET, MobileApiUrls.sectionByBatchPatternUrl(Integer.parseInt(batches.get(batchPosition).getName()), Integer.parseInt(patterns.get(patternPosition).getName()), new UserDao().getUser().getCampusId()));
                }
            } else {
                hideProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    private void hideProgressDialog() {
        // Callers must create progressDialog first. Dismissing only while it is showing avoids
        // acting on a dialog that is already closed.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    private void loadPatterns(JSONArray jsonArray) {
        try {
            AcademicPatternDao dao = new AcademicPatternDao();
            // Passes the fetched array to AcademicPatternDao under the batch name, which is the
            // same key loadPatternList uses for its stored lookup.
            dao.replacePatternsWithBatch(jsonArray, batches.get(batchPosition).getName());
            patterns = new ArrayList<>();
            // Builds a fresh list, so earlier patterns are discarded and patternPosition must
            // already be -1, as onIndexSelected sets it.
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject pattern = jsonArray.getJSONObject(i);
                NameValue nameValue = new NameValue();
                nameValue.setValue(pattern.getString("PatternName"));
                // The id goes into name, which loadSectionList later parses as an integer, and the
                // label goes into value.
                nameValue.setName(pattern.getString("pattern_id"));
                patterns.add(nameValue);
            }
            if (patterns.size() > 0) {
                FilterItemAdapter adapter = new FilterItemAdapter(patterns, context, this);
                binding.patternList.setAdapter(adapter);

                binding.batchExpandable.collapse();
                binding.sectionExpandable.collapse();
                binding.patternExpandable.toggle();
            } else {
                // An empty response shows only a toast and leaves the pattern list closed; the
                // dialog is hidden in either case.
                Toast.makeText(context, "No pattern Found for this pattern", Toast.LENGTH_LONG).show();

            }
            hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    private void loadSections(JSONArray jsonArray) {
        try {

            // Sections are kept in memory only; unlike patterns, they are not written to a DAO.
            sections = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject pattern = jsonArray.getJSONObject(i);
                NameValue nameValue = new NameValue();
                nameValue.setValue(pattern.getString("SectionName"));
                nameValue.setName(pattern.getString("section_id"));
                sections.add(nameValue);
            }
            if (sections.size() > 0) {
                FilterItemAdapter adapter = new FilterItemAdapter(sections, context, this);
                binding.sectionList.setAdapter(adapter);

                binding.batchExpandable.collapse();
                binding.patternExpandable.collapse();
                // Opens the section list so the user can finish the selection.
                binding.sectionExpandable.toggle();
            } else {
                Toast.makeText(context, "No Section Found for this pattern", Toast.LENGTH_LONG).show();

            }
            hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    @Override
    public void onIndexSelected(int index) {

        // The index belongs to the first expandable whose isExpanded() is true, checked in batch, pattern,
        // section order.
        if (binding.batchExpandable.isExpanded()) {
            // Picking a batch always updates its label. The dependent lists are reset and patterns
            // reloaded only when the index differs from the current batch, so tapping batch 2
            // while batch 2 is chosen does nothing more.
            NameValue nameValue = batches.get(index);
            binding.batchButton.setText(nameValue.getValue());
            if (batchPosition == -1 || batchPosition != index) {
                batchPosition = index;
                patterns = new ArrayList<>();
                patternPosition = -1;
                sectionPosition = -1;
                loadPatternList();
            }

        } else if (binding.patternExpandable.isExpanded()) {
            NameValue nameValue = patterns.get(index);
            binding.patternButton.setText(nameValue.getValue());
            // Sections are reloaded when the index differs from the current pattern. Resetting
            // sections and sectionPosition stops a stale section index from surviving a pattern
            // change.
            if (batchPosition == -1 || patternPosition != index) {
                patternPosition = index;
                sections = new ArrayList<>();
                sectionPosition = -1;
                loadSectionList();
            }
        } else if (binding.sectionExpandable.isExpanded()) {
            NameValue nameValue = sections.get(index);
            // A section pick finishes the selection: all lists close, and the sheet dismisses once
            // all three positions are set, which triggers onDismiss.
            binding.batchExpandable.collapse();
            binding.patternExpandable.collapse();
            binding.sectionExpandable.collapse();
            binding.sectionButton.setText(nameValue.getValue());
            sectionPosition = index;
            if (batchPosition != -1 && patternPosition != -1 && sectionPosition != -1) {
                dismiss();
            } else {
                Toast.makeText(context, "select data", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, mirroring the registration in onStart().
        getActivity().unregisterReceiver(authReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // setListener must be called before the sheet is dismissed. Positions that were never
        // chosen arrive as -1, and the lists may be empty.
        listener.onListsReady(batches, batchPosition, patterns, patternPosition, sections, sectionPosition);
    }
}
