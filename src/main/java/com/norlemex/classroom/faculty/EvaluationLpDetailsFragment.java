/*
 * Shows the details of one learning parameter: the subject and topic from the fragment arguments,
 * reference and master file names, a book or link line, two HTML panels and a grid of relevant
 * topics. Loading starts in onViewCreated. loadLpDetails sends request code 35 through
 * WebServiceCaller, and the JSON comes back to onFlagged, which hands it to bindLpDetails.
 * bindLpDetails then starts request code 100, whose answer fills the topic grid through
 * parseRelevantTopics. When AuthManager reports the token valid, both loaders call requestToken
 * with lpDetailsAction instead of fetching. A broadcast with that action, received while the
 * fragment is resumed, runs loadLpDetails again.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Request;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.FileViewerActivity;
import com.norlemex.classroom.adapters.TopicRelevanceAdapter;
import com.norlemex.classroom.databinding.TopicDetailsBaseBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.KeyValue;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.FileUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * WebServiceCaller instances built with this fragment report back to onFlagged, where the integer
 * given to their constructor (35 or 100) picks the handler.
 */
public class EvaluationLpDetailsFragment extends Fragment implements FlaggedCallback {
    /**
     * Set in onAttach and used for the loading dialog, the file viewer intent and the grid layout
     * manager, so it must be set before readArgumentsAndLoad runs.
     */
    private Context context;


    private TopicDetailsBaseBinding binding;
    /**
     * Reused across responses; parseRelevantTopics clears it before refilling, so a repeated
     * response replaces the list instead of appending to it.
     */
    private ArrayList<KeyValue> relevantTopics = new ArrayList<>();
    private String topic = "";
    private String subjectName = "";
    /**
     * Read from the arguments; both loaders put the id and the type into their request URLs.
     */
    private String learningParamId;
    private String learningParamType;
    /**
     * Created in readArgumentsAndLoad; until then showProgress and hideProgress do nothing because
     * of their null checks.
     */
    private Dialog progressDialog;
    /**
     * One string serves as the receiver's filter action and as the argument to requestToken, so
     * changing it changes both.
     */
    private String lpDetailsAction = "GetStudentLpDetails";
    private String logTag = "EvaluationLpDetailsFragment.java";

    /**
     * Values are stored with putSerializable and read back with getString under the same keys, so
     * the key spellings "learningParametertype" and "SubjectName" must match in both places.
     */
    public static EvaluationLpDetailsFragment newInstance(String learningParameterId, String learningParametertype, String topic, String subjectName) {
        EvaluationLpDetailsFragment fragment = new EvaluationLpDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("learningParameterId", learningParameterId);
        args.putSerializable("learningParametertype", learningParametertype);
        args.putSerializable("topic", topic);
        args.putSerializable("SubjectName", subjectName);
        fragment.setArguments(args);
        return fragment;
    }

    // Reloads the details when the broadcast for this action arrives
    private BroadcastReceiver lpDetailsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared case-insensitively with the one registered in onResume, so
            // only this fragment's action triggers a reload.
            if (lpDetailsAction.equalsIgnoreCase(intent.getAction())) {
                loadLpDetails();
            }
        }
    };

    /**
     * The three ints are visibility values for, in order, the no-internet container, the main
     * content layout and the empty view. A null label keeps the empty view's current text. Every
     * call also dismisses the loading dialog, so each final screen state ends the spinner.
     */
    private void showState(int image, int card, int text, String noContentLabel) {
        binding.linearLayoutMain.setVisibility(card);
        binding.viewNoInternet.container.setVisibility(image);
        binding.viewEmpty.getRoot().setVisibility(text);
        if (noContentLabel != null) {
            binding.viewEmpty.emptyMessageText.setText(noContentLabel);
        }
        hideProgress();
    }

    /**
     * Runs from onViewCreated, after the binding exists. Without arguments the id and type stay
     * null and the title and message show empty text. Any Throwable here is only logged and the
     * screen is left as it is.
     */
    public void readArgumentsAndLoad() {
        try {
            Bundle arg = getArguments();

            if (arg != null) {
                learningParamId = arg.getString("learningParameterId");
                learningParamType = arg.getString("learningParametertype");
                topic = arg.getString("topic");
                subjectName = arg.getString("SubjectName");
            }

            // Must come before loadLpDetails so that showProgress has a dialog to show.
            progressDialog = DialogHelper.createLoadingDialog(context);
            binding.txtViewTitle.setText(subjectName);
            binding.txtViewMessage.setText(topic);
            loadLpDetails();
        } catch (Throwable e) {
            AppLogger.logInfo(e.getMessage());
        }
    }

    /**
     * Null, empty and "NA" values open nothing. Both extras receive the same string from the
     * current callers.
     */
    private void openFile(String param, String fileName) {
        if (param != null && !param.isEmpty() && !param.equals("NA")) {

            Intent viewFileIntent = new Intent(context, FileViewerActivity.class);
            viewFileIntent.putExtra("fileName", param);
            viewFileIntent.putExtra("mainFileName", fileName);
            startActivity(viewFileIntent);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation_lp_details, container, false);
        return binding.getRoot();

    }

    /**
     * Has three outcomes: offline shows the no-internet panel, a valid token calls requestToken
     * with this fragment's action, and otherwise a GET with request code 35 is sent, whose answer
     * arrives in onFlagged.
     */
    private void loadLpDetails() {
        if (ConnectivityUtils.isNetworkAvailable()) {
            try {
                showProgress();
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken(lpDetailsAction);
                } else {
                    WebServiceCaller lpDetails = new WebServiceCaller(35, this);
                    // Integer.parseInt throws NumberFormatException when the type is null or not
                    // numeric; the exception is caught below and logged.
                    lpDetails.getJson(Request.Method.GET, MobileApiUrls.studentLpDetailsUrl(learningParamId, Integer.parseInt(learningParamType)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
        } else {
            showState(View.VISIBLE, View.GONE, View.GONE, null);

        }
    }

    /**
     * A missing key makes getString throw JSONException, which the catch turns into the
     * something_wrong empty state. By then the relevant-topics request has already been started.
     */
    private void bindLpDetails(JSONObject topicDetails) {
        try {
            if (topicDetails != null) {
                // The topic request starts before the fields are parsed, so the grid loads whether
                // or not the parsing below succeeds.
                loadRelevantTopics();
                String description = topicDetails.getString("description");
                String reference_file_name = topicDetails.getString("ref_file_name");
                String hotPoints = topicDetails.getString("hot_points");
                String link = topicDetails.getString("link");
                String master_file = topicDetails.getString("master_file");
                String topic = topicDetails.getString("topic");
                String note = topicDetails.getString("teacher_note");
                AppUtils.valueOrNA(topic);
                AppUtils.valueOrNA(description);

                // Shown name is the part before the "_5_6" marker plus the extension
                String reference_file = AppUtils.valueOrNA(reference_file_name);
                String referenceExt = "";
                String referenceName = "";
                // Example: "Notes_5_6123.pdf" gives ext ".pdf" and name "Notes", shown as
                // "Notes.pdf". A name without the marker shows "NA". A name with the marker but no
                // dot gets no extension, e.g. "Notes_5_6123" is shown as "Notes".
                if (!reference_file.equals("NA") && reference_file.contains("_5_6")) {
                    referenceExt = reference_file.lastIndexOf(".") >= 0 ? reference_file.substring(reference_file.lastIndexOf(".")) : "";
                    referenceName = reference_file.substring(0, reference_file.lastIndexOf("_5_6")).trim();
                    binding.txtViewReferenceFile.setText(referenceName + referenceExt);
                    showImage(binding.imageViewReferenceFile,FileUtils.getFileIconRes(referenceExt));
                } else binding.txtViewReferenceFile.setText("NA");

                // The master file name is split by the same marker rule as the reference file. Its
                // icon is made visible only when the marker is found.
                String master_file_Name = AppUtils.valueOrNA(master_file);
                String masterExt = "";
                String masterName = "";
                if (!master_file_Name.equals("NA") && master_file_Name.contains("_5_6")) {
                    masterExt = master_file_Name.lastIndexOf(".") >= 0 ? master_file_Name.substring(master_file_Name.lastIndexOf(".")) : "";
                    masterName = master_file_Name.substring(0, master_file_Name.lastIndexOf("_5_6")).trim();
                    binding.txtViewAssignMentFile.setText(masterName + masterExt);
                    showImage(binding.imageViewAssignmentFile,FileUtils.getFileIconRes(masterExt));
                }
                else binding.txtViewAssignMentFile.setText("NA");


                // LinkMovementMethod is set only for text that passes URLUtil.isValidUrl. Any
                // other value goes through valueOrNA and gets the same bold label.
                if (URLUtil.isValidUrl(link)) {

                    binding.txtViewRefBook.setText(Html.fromHtml("<b>  Book/Link :</b>" + link));
                    binding.txtViewRefBook.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    link = AppUtils.valueOrNA(link);
                    binding.txtViewRefBook.setText(Html.fromHtml("<b>  Book/Link :</b>" + link));
                }

                // The click handlers receive the full stored name, marker included, and not the
                // shortened display text. A value of "NA" makes openFile ignore the tap.
                String finalMaster_file_Name = master_file_Name;
                binding.txtViewAssignMentFile.setOnClickListener(v -> openFile(finalMaster_file_Name, finalMaster_file_Name));
                String finalReference_file = reference_file;
                binding.txtViewReferenceFile.setOnClickListener(v -> openFile(finalReference_file, finalReference_file));

                // Both panels get the same themed HTML wrapper before loading.
                configureWebView(binding.webViewHotPoints, wrapHtml(hotPoints));
                configureWebView(binding.webViewTeachersNotes, wrapHtml(note));
                // The content panel is shown only after every field has been bound.
                showState(View.GONE, View.VISIBLE, View.GONE, null);
            } else {
                showState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            showState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so broadcasts sent while the fragment is
        // paused are not received. The pairing must stay balanced, because unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        getActivity().registerReceiver(lpDetailsReceiver, new IntentFilter(lpDetailsAction));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(lpDetailsReceiver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later use by the loaders, the dialog and the file viewer intent.
        this.context = context;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArgumentsAndLoad();
    }

    public void configureWebView(WebView webView, String htmlData) {

        // The transparent background lets the themed text colour from wrapHtml show on the
        // fragment's own background.
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and file URL access are off, while content access stays on.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A valid URL opens in an external ACTION_VIEW activity, and returning true stops
                // the WebView from navigating itself. Other URLs return false and load inside the
                // view.
                if (URLUtil.isValidUrl(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }
        });
        webView.setClickable(true);
        // getDimension returns pixels as a float, which is truncated to an int and used as the
        // default font size.
        webSettings.setDefaultFontSize((int) getActivity().getResources().getDimension(R.dimen.dp_5));
        webView.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", "");
    }

    public void showImage(ImageView imageView, int resId) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(resId);
    }

    /**
     * Nothing changes when the response is null or lacks "RelevanceTopicList". An exception
     * partway through the loop, such as a missing TopicName, leaves the list partly filled and the
     * views untouched, and is only logged verbosely.
     */
    public void parseRelevantTopics(JSONObject response) {
        try {
            if (response != null) {
                if (response.has("RelevanceTopicList")) {
                    JSONArray topicArray = response.getJSONArray("RelevanceTopicList");
                    relevantTopics.clear();
                    for (int i = 0; i < topicArray.length(); i++) {
                        KeyValue kvObj = new KeyValue();
                        kvObj.setKey(topicArray.getJSONObject(i).getString("TopicId"));
                        kvObj.setValue(topicArray.getJSONObject(i).getString("TopicName"));
                        relevantTopics.add(kvObj);
                    }

                    if (relevantTopics.size() > 0) {
                        binding.txtViewTopicNA.setVisibility(View.GONE);
                        binding.recyclerViewTopic.setVisibility(View.VISIBLE);
                        // Each response builds a new adapter and a two-column grid.
                        TopicRelevanceAdapter rvTopicRelevanceAdapter = new TopicRelevanceAdapter(relevantTopics);
                        GridLayoutManager glm = new GridLayoutManager(context, 2);
                        binding.recyclerViewTopic.setLayoutManager(glm);
                        binding.recyclerViewTopic.setAdapter(rvTopicRelevanceAdapter);
                    } else {
                        binding.recyclerViewTopic.setVisibility(View.GONE);
                        binding.txtViewTopicNA.setVisibility(View.VISIBLE);
                        binding.txtViewTopicNA.setText("NA");
                    }
                }
            }
        } catch (Throwable e) {
            AppLogger.logVerbose(logTag + " Faculty Lp Evaluation Relevance Topic =" + e.getMessage());
        }
    }

    @Override
    public void onFlagged(boolean errFlag, Object result, int flag) {
        if (errFlag) {
            showState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        } else {
            JSONObject response = (JSONObject) result;
            switch (flag) {
                case 35:
                    bindLpDetails(response);
                    break;
                case 100:
                    parseRelevantTopics(response);
                    break;
            }
        }
    }

    public String wrapHtml(String content) {

        // Only the exact value "white" gives black text; any other theme value gives white text.
        boolean isLight = AppPreferences.getString("currentAppTheme").equals("white");
        String htmlData =
                "<html><head><style type='text/css'>\n" +
                        "@font-face { font-family: 'arial';font-size: 14px;src: url('android.resource://" + getActivity().getPackageName() + "/fonts/titillium_web_black.ttf')}" +
                        "body {font-family: 'arial'; color: " + (isLight ? "black" : "white") + "}\n" +
                        "</style></head><body>\n" +
                        AppUtils.valueOrNA(content) +
                        "\n</body></html>";
        return htmlData;
    }

    /**
     * Uses the same branching as loadLpDetails but with request code 100 and without showing the
     * dialog. The type goes into the URL as a string. Offline, it switches the whole screen to the
     * no-internet panel.
     */
    public void loadRelevantTopics() {
        if (ConnectivityUtils.isNetworkAvailable()) {
            try {
                if (AuthManager.Companion.isTokenValid()) {
                    // The token path reuses the details action, so its broadcast reloads the
                    // details, and the details load then calls this method again.
                    AuthManager.Companion.requestToken(lpDetailsAction);
                } else {
                    WebServiceCaller relevantTopic = new WebServiceCaller(100, this);
                    relevantTopic.getJson(Request.Method.GET, MobileApiUrls.relevanceTopicListUrl(learningParamId, learningParamType));
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
        } else {
            showState(View.VISIBLE, View.GONE, View.GONE, null);
        }
    }

    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            // Dismissing only a dialog that is showing lets showState call this method on every
            // path.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

}
