/*
 * Lets a teacher add new evaluation parameters for a learning plan, then pick some of them and
 * give each one marks. The data comes from two web service calls: fetchParams sends request 62 and
 * insertParam sends request 63. The results come back through onFlagged and handleResponse, which
 * pass them to loadParams or handleInsertResult. When isTokenValid() returns true, each call first
 * asks AuthManager for a token, and the broadcast receiver repeats the call once it gets a true
 * "result". The host activity checks the selection by calling isActive(). When the selection is
 * valid, the selected list goes to the activity through onListUpdated.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Request;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.EvaluationAdapter;
import com.norlemex.classroom.adapters.MarksAdapter;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.ExemptionDialogBinding;
import com.norlemex.classroom.databinding.SearchableListBaseBinding;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.ManyValuesCallback;
import com.norlemex.classroom.listeners.SaveCallback;
import com.norlemex.classroom.listeners.ValueCallback;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.model.EvaluationParam;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * it is used to insert new evaluation parameter and select specific parameters
 */
public class SetLpEvaluationParamsFragment extends Fragment implements SaveCallback, FlaggedCallback, ValueCallback, Checkable, ManyValuesCallback{

    /**
     * This adapter fills the upper ("from") grid of all parameters. loadParams replaces it with a
     * new instance after each fetch that returns rows.
     */
    private EvaluationAdapter paramAdapter;
    /**
     * This adapter fills the lower ("to") grid of selected parameters. It holds the marks and the
     * current totalMarks, which is given again before each item is added.
     */
    private MarksAdapter evaluatedAdapter;

    /**
     * Read from the "lpType" argument. It is sent as learningParametertype in the insert body and
     * as part of the fetch URL.
     */
    private int lpType = 0;

    //new parameter to insert
    private String emptyString;

    /**
     * Set only through onIntFlag. isActive requires the marks of the selected parameters to add up
     * to this value exactly.
     */
    private int totalMarks;

    //paramList == all parameters of the 'from' adapter
    //evaluatedList == selected parameters of the 'to' adapter
    private ArrayList<EvaluationParam> paramList = new ArrayList<>(), evaluatedList = new ArrayList<>();

    /**
     * Shown at the start of every request. It is dismissed by setViewState or by the finally
     * blocks of loadParams and handleInsertResult.
     */
    private Dialog progressDialog;
    private Context context;
    private SearchableListBaseBinding binding;

    /**
     * Set from the activity in onAttach. It receives the selected list only when isActive()
     * passes.
     */
    private ManyValuesCallback callback;

    //broadcast receiver to repeat a request once authorization has finished
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "result" extra reads as false, so no retry happens. The insert retry uses
            // the emptyString field because the broadcast does not carry the name.
            String action = intent.getAction();
            try {
                // These action strings must match the ones passed to
                // AuthManager.Companion.requestToken in fetchParams and insertParam, or the retry
                // never fires.
                if ("auth_fetch_evaluation_param".equals(action)) {
                    boolean canFetchEvaluationParam = intent.getBooleanExtra("result",false);
                    if (canFetchEvaluationParam){
                        fetchParams();
                    }
                } else if ("auth_insert_evaluation_param".equals(action)) {
                    boolean canInsertEvaluationParam = intent.getBooleanExtra("result",false);
                    if (canInsertEvaluationParam){
                        insertParam(emptyString);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static SetLpEvaluationParamsFragment newInstance() {
        return new SetLpEvaluationParamsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ADJUST_NOTHING stops the window from resizing or panning when the keyboard opens over
        // the grids or the search view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_lp_evaluation_paramaters, container, false);
        lpType = getArguments().getInt("lpType");
        // The context field is already set here because onAttach runs before onCreateView.
        progressDialog = DialogHelper.createLoadingDialog(context);
        return binding.getRoot();
    }

    //shows either the parameter list or the no-result view
    @Override
    public void onValueChanged(int visibility) {
        // The subtitle is shown exactly when the list is not visible. For example, VISIBLE hides
        // the subtitle, while GONE or INVISIBLE shows it.
        binding.recyclerViewHorizontalFirst.list.setVisibility(visibility);
        binding.tvSubtitle.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The object returned by getActivity() must implement ManyValuesCallback, or this cast throws.
        callback = (ManyValuesCallback) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("auth_fetch_evaluation_param");
        intentFilter.addAction("auth_insert_evaluation_param");
        // Registered here and unregistered in onStop(), so the receiver only listens between those two
        // calls.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation, both lists are restored from the bundle and no network call is made.
        if (savedInstanceState!=null){
            // These keys must match the ones written in onSaveInstanceState(). "LPEvalutionParamList" is also the
            // key read from the fetch response.
            evaluatedList =savedInstanceState.getParcelableArrayList("LPEvalutedParamList") ;
            paramList = savedInstanceState.getParcelableArrayList("LPEvalutionParamList") ;
        }else {
            //get params only if saved instance is null
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchParams();
                }
            },450);
        }
        // The adapters are built after the restore so they wrap the restored lists, not the empty
        // starting lists.
        setupViews();
        setupListeners();
    }

    private void setupViews() {
        // The same column count is used for both grids and in the search focus rule below.
        int gridSize = getActivity().getResources().getInteger(R.integer.number_grid);

        paramAdapter = new EvaluationAdapter(paramList, context, 0, this);
        binding.recyclerViewHorizontalFirst.list.setLayoutManager(new GridLayoutManager(context, gridSize));
        binding.recyclerViewHorizontalFirst.list.setAdapter(paramAdapter);
        paramAdapter.setListener(this);

        // totalMarks is still 0 here unless onIntFlag was called before the view was created.
        evaluatedAdapter = new MarksAdapter(evaluatedList, context, 0, totalMarks);
        binding.recyclerViewHorizontalSecond.list.setLayoutManager(new GridLayoutManager(context, gridSize));
        binding.recyclerViewHorizontalSecond.list.setAdapter(evaluatedAdapter);
        evaluatedAdapter.setListener(this);

        //Add listener to the search view
        //reset searchview/icon when user removes focus
        binding.searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // When the grid has 5 or more columns, the title stays visible while searching. On
                // narrower grids it is hidden to make room.
                if (hasFocus) {
                    if (gridSize>=5){
                        return;
                    }
                    //user searching
                    SetLpEvaluationParamsFragment.this.binding.tvTitle.setVisibility(View.GONE);
                } else {
                    //user finished searching
                    if (!(SetLpEvaluationParamsFragment.this.binding.searchView.getQuery().toString().length() > 0)) {
                        SetLpEvaluationParamsFragment.this.binding.searchView.setIconified(true);
                        SetLpEvaluationParamsFragment.this.binding.tvTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    //this will insert a new evaluation param
    private void insertParam(String emptyString) {
        // The argument fills the request body, while handleInsertResult reads the emptyString
        // field for the new item's name. Both hold the same text when the call comes from the add
        // dialog.
        try {
            assert progressDialog != null;
            progressDialog.show();
            // When offline, the first argument shows emptyView, which holds the retry button wired
            // in setupListeners. The content is hidden and the progress dialog is dismissed.
            if (ConnectivityUtils.isNetworkAvailable()) {
                // When isTokenValid() returns true, the request is not sent here. Instead, a
                // broadcast with this action string later calls insertParam again.
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken("auth_insert_evaluation_param");
                } else {
                    JSONObject jsonObject = new JSONObject();
                    // The campus id is read from the locally stored user. Any exception here, or
                    // while building the body, is only logged, and the progress dialog stays open.
                    jsonObject.put("campus_id", new UserDao().getUser().getCampusId());
                    jsonObject.put("learningParametertype", lpType);
                    jsonObject.put("evalutionParam", emptyString);
                    // Request code 63 must match the insert case in onFlagged and handleResponse;
                    // fetch uses 62.
                    WebServiceCaller caller = new WebServiceCaller(63, this);
                    caller.postJson(Request.Method.POST, MobileApiUrls.insertLPEvaluationParamUrl, jsonObject);
                }
            } else {
                setViewState(View.VISIBLE, View.GONE, View.GONE, View.GONE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Follows the same offline, token and send steps as insertParam. The campus id and lpType go
     * into the URL, and request code 62 routes the reply to loadParams.
     */
    private void fetchParams() {
        try {
            assert progressDialog != null;
            progressDialog.show();
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken("auth_fetch_evaluation_param");
                } else {
                    WebServiceCaller caller = new WebServiceCaller(62, this);
                    caller.getJson(Request.Method.GET, MobileApiUrls.fetchLPEvaluationParamUrl(new UserDao().getUser().getCampusId(), lpType));
                }
            } else {
                setViewState(View.VISIBLE, View.GONE, View.GONE, View.GONE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * This one listener is shared by the header icon and the action button of the empty-result
     * view, so both open the add dialog.
     */
    private View.OnClickListener addParamClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showAddParamDialog(ResourceUtils.getString(R.string.parameter));
        }
    };
    //function used for setting views to specific visibility and text
    private void setViewState(int noInternetVisibility, int contentVisibility, int errorVisibility, int emptyVisibility, String alert) {
        // Each argument drives one view: the first drives emptyView, the second drives
        // scrollContainer, the third drives noInternetView and the fourth drives progressView.
        // Every call dismisses the progress dialog if it is showing.
        binding.scrollContainer.setVisibility(contentVisibility);
        binding.emptyView.container.setVisibility(noInternetVisibility);
        binding.progressView.rootLayout.setVisibility(emptyVisibility);
        binding.noInternetView.getRoot().setVisibility(errorVisibility);
        // A null alert leaves both message texts as they were. A non-null alert is written into
        // both the progressView text and the noInternetView text.
        if (alert!= null){
            binding.progressView.messageText.setText(alert);
            binding.noInternetView.emptyMessageText.setText(alert);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }



    /**
     * The sheet cannot be closed by the back key or by a tap outside it. Any failure while
     * building it is only logged.
     */
    private void showErrorDialog(String error) {
        try {
            AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.something_wrong), true, null);
            alertBottomSheet.setCancelable(false);
            alertBottomSheet.setCanceledOnTouchOutside(false);
            alertBottomSheet.setMessage(error);
            alertBottomSheet.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    //show dailog box to add new parameter
    private void showAddParamDialog(String reasonText) {
        // Reuses the exemption dialog layout and hides its title. The hint passed in also serves
        // as the prefix of the "Required" error.
        try {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final ExemptionDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_other_exemption, null, false);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            dialogBinding.tvTitle.setVisibility(View.GONE);

            dialogBinding.tvOk.setText(ResourceUtils.getString(R.string.strOk));

            dialogBinding.edtExemption.setHint(reasonText);
            // The LengthFilter cuts input at 100 characters. The on-screen counter is turned off,
            // so the max length set on it has no visible effect.
            InputFilter[] filters = {new InputFilter.LengthFilter(100)};
            dialogBinding.edtExemption.setFilters(filters);
            //setting counter max length
            dialogBinding.exemptionInput.setCounterEnabled(false);
            dialogBinding.exemptionInput.setCounterMaxLength(100);
            //handle onclick listeners
            dialogBinding.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is trimmed, so input made only of spaces counts as empty. In that
                    // case the dialog stays open and shows, for example, "Parameter Required".
                    String parmName = dialogBinding.edtExemption.getText().toString().trim();
                    if (!parmName.isEmpty()) {
                        dialog.dismiss();
                        // Stored before the request so handleInsertResult, and the broadcast
                        // retry, can use the same name.
                        emptyString = parmName;

                        insertParam(parmName);

                    } else {
                        dialogBinding.edtExemption.setError(reasonText + " Required");
                    }
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    //set-up listeners for  views
    private void setupListeners() {
        // Only the upper parameter grid is filtered; the selected grid is not affected. Submit
        // returns false, while text changes return true.
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (paramAdapter != null) {
                    paramAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        // Retry fetches again only when a network is present. Otherwise it shows the internet
        // alert without touching the view state.
        binding.emptyView.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConnectivityUtils.isNetworkAvailable()) {
                    fetchParams();
                } else {
                    showErrorDialog(ResourceUtils.getString(R.string.internet_alert));
                }
            }
        });
        binding.ivIcon.setOnClickListener(addParamClickListener);
        binding.progressView.actionButton.setOnClickListener(addParamClickListener);

    }

    //handle param fetch success response
    private void loadParams(JSONArray paramArray) {
        // A non-empty array builds a new paramList and a new adapter, which drops any active
        // search filter. The selected list is left as it is. An empty array keeps the old
        // paramList and shows the empty-result view with the no-parameter message. If a row lacks
        // a key, the exception stops the rebuild before the adapter is swapped.
        try {
            if (paramArray.length() > 0) {
                paramList = new ArrayList<>();
                for (int i = 0; i < paramArray.length(); i++) {
                    JSONObject jsonObject = paramArray.getJSONObject(i);
                    EvaluationParam param = new EvaluationParam();
                    param.setId(jsonObject.getString("evalutionParamID"));
                    param.setName(jsonObject.getString("evalutionParam"));
                    paramList.add(param);
                }
                paramAdapter = new EvaluationAdapter(paramList, context, 0, this);
                paramAdapter.setListener(this);
                int gridSize = getActivity().getResources().getInteger(R.integer.number_grid);
                binding.recyclerViewHorizontalFirst.list.setLayoutManager(new GridLayoutManager(context, gridSize));
                binding.recyclerViewHorizontalFirst.list.setAdapter(paramAdapter);
                setViewState(View.GONE, View.VISIBLE, View.GONE, View.GONE, null);
            } else {
                setViewState(View.GONE, View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_evaluation_param));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Runs even after an exception, so the loading dialog never stays up after a fetch
            // reply.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    //handle param insertion success response
    private void handleInsertResult(JSONObject object) {
        // An id of "-1" means the server did not insert the name, and a "parameter already
        // present" toast is shown. For any other id, such as "17", a new item with that id and the
        // emptyString name is added.
        try {
            if (object.length() > 0) {
                if (!object.getString("lastInsertedId").equals("-1")) {
                    EvaluationParam param = new EvaluationParam();
                    param.setId(object.getString("lastInsertedId"));
                    param.setName(emptyString);
                    // The item is added to paramList and the whole list is given again to the
                    // adapter. The "to" grid does not change.
                    paramList.add(param);
                    paramAdapter.setItems(paramList);
                    setViewState(View.GONE, View.VISIBLE, View.GONE, View.GONE, null);
                    Toast.makeText(context, ResourceUtils.getString(R.string.evaluationParamAddedSucces), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, ResourceUtils.getString(R.string.isEvaluationParamPresent), Toast.LENGTH_SHORT).show();
                }
            } else {
                setViewState(View.GONE, View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_evaluation_param));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    //web service result for the fetch (62) and insert (63) requests
    @Override
    public void onFlagged(boolean hasError, Object returnValue, int requestCode) {
        // Any error, for either request, shows noInternetView with the generic message. On
        // success, returnValue is cast to JSONObject, so a reply of another type throws here.
        if (hasError) {
            setViewState(View.GONE, View.GONE, View.VISIBLE, View.GONE, ResourceUtils.getString(R.string.something_wrong));
        } else {
            JSONObject object = (JSONObject) returnValue;
            switch (requestCode) {
                case 62:
                case 63:
                    handleResponse(object, requestCode);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends each reply to its handler only if the expected key is present: "LPEvalutionParamList"
     * for 62 and "lastInsertedId" for 63. Otherwise it shows the generic error view.
     */
    private void handleResponse(JSONObject object, int requestCode) {
        try {
            switch (requestCode) {
                case 62:
                    if (object.has("LPEvalutionParamList")) {
                        loadParams(object.getJSONArray("LPEvalutionParamList"));
                    } else {
                        setViewState(View.GONE, View.GONE, View.VISIBLE, View.GONE, ResourceUtils.getString(R.string.something_wrong));
                    }
                    break;
                case 63:
                    if (object.has("lastInsertedId")) {
                        handleInsertResult(object);
                    } else {
                        setViewState(View.GONE, View.GONE, View.VISIBLE, View.GONE, ResourceUtils.getString(R.string.something_wrong));
                    }
                    break;
                default:
                    setViewState(View.GONE, View.GONE, View.VISIBLE, View.GONE, ResourceUtils.getString(R.string.something_wrong));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * The bodies of this callback and the next three are empty, so calls to them change nothing
     * here.
     */
    @Override
    public void onIntPair(int position, int value) {

    }

    @Override
    public void onStringPair(String resultCode, String resultMessage) {

    }

    @Override
    public void onLessonsUpdated(String title, String desc, ArrayList<String> relatedTopics, String newLink, ArrayList<Attachment2> refFiles, ArrayList<Attachment2> masterFiles) {

    }

    @Override
    public void onListUpdated(ArrayList<EvaluationParam> values) {

    }

    /**
     * "to" puts the item in the selected grid, after first giving the current totalMarks. "from"
     * puts it back in the parameter grid. Any other value is ignored.
     */
    @Override
    public void onItemSaved(EvaluationParam message, String action_from) {
        if (action_from.equals("to")){
            evaluatedAdapter.setTotalMarks(totalMarks);
            evaluatedAdapter.addItem(message);
        }else if (action_from.equals("from")){
            paramAdapter.addItem(message);
        }
    }

    /**
     * The index argument is taken as the new total marks, and state is ignored. The "to" adapter
     * is updated only if it already exists, since setupViews may not have run yet.
     */
    @Override
    public void onIntFlag(int index, boolean state) {
        totalMarks = index;
        if (evaluatedAdapter!=null){
            evaluatedAdapter.setTotalMarks(totalMarks);
        }
    }

    /**
     * Returns true only when at least one parameter is selected and the marks add up to
     * totalMarks. On success, it also passes the selected items to the activity. Any other result
     * shows an error sheet and returns false.
     */
    @Override
    public boolean isActive() {
        boolean isPossible = false;
        String errorMessage ="";
        // Both grids being empty means there is nothing to choose from, which is a different
        // message from having nothing selected.
        if (paramAdapter.getItemCount()<=0 && evaluatedAdapter.getItemCount()<=0){
            errorMessage = ResourceUtils.getString(R.string.no_evaluation_param);
        }else if (evaluatedAdapter.getItems().size()>0){
            //allow send value if items marks is equals to total marks
            double totalAssignedMarks = 0;
            // The marks are summed as a double and compared to the int totalMarks with exact
            // equality. For example, with a total of 20, marks of 5, 7 and 8 pass. Marks of 5 and
            // 7 sum to 12, which is not equal to 20.
            for (EvaluationParam param: evaluatedAdapter.getItems()){
                totalAssignedMarks+=param.getMarks();
            }
            if (totalAssignedMarks==totalMarks){
                isPossible=true;
                callback.onListUpdated(evaluatedAdapter.getItems());
            }else {
                // The total is turned into a string and placed in the errorTotalMarks message.
                errorMessage = context.getString(R.string.errorTotalMarks,""+totalMarks);
            }
        }else {
            errorMessage = ResourceUtils.getString(R.string.selectEvaluationParam);
        }
        if (!isPossible){
            showErrorDialog(errorMessage);
        }
        return isPossible;
    }


    /**
     * These keys match the ones read in onViewCreated. The adapters' item lists are saved, so
     * items added by inserts and by onItemSaved are kept.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("LPEvalutionParamList",paramAdapter.getItems());
        outState.putParcelableArrayList("LPEvalutedParamList",evaluatedAdapter.getItems());
        super.onSaveInstanceState(outState);
    }
}
