/*
 * Shows one leave request to a student: its approvals, attachment and leave dates, with actions to
 * poke approvers or withdraw the leave. The LeaveHistory parcel from the launching intent drives
 * bindEvents, which sets up the UI for the leave's status and then either fetches approvals or
 * asks AuthManager to refresh the token first. Each network call goes through WebServiceCaller
 * with a numeric request code, and every response returns through onFlagged, which dispatches on
 * that code. Five retry flags record actions deferred for a token refresh, and the broadcast
 * receiver reruns each flagged action once a successful refresh is announced. Going back hands the
 * possibly updated LeaveHistory and the original list position to the caller.
 */
package com.norlemex.classroom.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.ApprovalsAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.ParameterBaseBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.RowRemovalCallback;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.model.HolidayDate;
import com.norlemex.classroom.model.LeaveHistory;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.FileUtils;
import com.norlemex.classroom.utilities.PermissionUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.StoragePaths;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentLeaveDetailActivity extends BaseActivity implements PageListener, FlaggedCallback , RowRemovalCallback {

    /**
     * Read once in bindEvents from the "leave_history" extra; most methods then use its leave id
     * or status without further checks.
     */
    private LeaveHistory leaveHistory;
    private Context context;
    /**
     * Copied from leaveHistory in bindLeaveData; the attachment button, the permission result and
     * the receiver's retry all pass it to loadAttachment.
     */
    private String attachmentLeaveId;
    private ParameterBaseBinding binding;
    /**
     * title comes from the "Title" extra, and "Rejected" hides the poke icon; fileName is "NA"
     * when the leave has no file, otherwise it names the local file the attachment is decoded
     * into.
     */
    private String title, fileName;
    /**
     * Created lazily by showProgress and shared by every request, so a single dismissProgress
     * hides it for all pending calls.
     */
    private Dialog progressDialog;
    private ArrayList<ApprovalItem> approvals;
    private ApprovalsAdapter approvalAdapter;
    /**
     * Stays null until a request-code 83 response arrives; the calendar button and canWithdraw
     * both read it.
     */
    private JSONArray leaveDetails=null;
    /**
     * withdrawn is set by a successful withdraw response and consumed by onPageNext; each retry
     * flag marks one action waiting for a token refresh.
     */
    private boolean withdrawn =false,retryFetchDetails=false,
    retryPoke=false,retryWithdraw=false,retryRefreshHistory=false,retryAttachment=false;

    // Retries the requests that were waiting for a refreshed auth token.
    BroadcastReceiver authTokenReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "result" extra defaults to false, so a failed refresh leaves every flag set, and
            // those actions run on a later successful broadcast instead.
            if(intent.getAction().equalsIgnoreCase("auth_token_updated") && intent.getBooleanExtra("result",false)){
                if(retryFetchDetails){
                    // Each flag is cleared before its action runs, so an action that sets its flag
                    // again, as withdrawLeave and loadAttachment can, keeps that new request.
                    retryFetchDetails=false;
                    fetchLeaveDetails();
                }
                if(retryPoke){
                    retryPoke=false;
                    pokeLeave();
                }
                if(retryWithdraw){
                    retryWithdraw=false;
                    withdrawLeave();
                }
                if(retryRefreshHistory){
                    retryRefreshHistory=false;
                    refreshLeaveHistory();
                }
                if(retryAttachment){
                    retryAttachment=false;
                    loadAttachment(attachmentLeaveId);
                }
            }
        }
    };

    private String detailsUrl =new String();

    /**
     * RowRemovalCallback requires this method; the activity is passed to ApprovalsAdapter as that
     * callback, and a removed row changes nothing here.
     */
    @Override
    public void onRowRemoved(int position) {

    }

    /**
     * The withdraw-success dialog uses the activity as its listener, so confirming it lands here;
     * only after a withdrawal does it store leaveRefresh as true and close the screen.
     */
    @Override
    public void onPageNext() {
        if(withdrawn){
            AppPreferences.putBoolean("leaveRefresh",true);
            // Reset before finish so a second confirmation cannot run the branch again.
            withdrawn =false;
            finish();
        }

    }

    @Override
    public void onPagePrevious() {

    }

    /**
     * Does nothing when no dialog exists yet or it is already hidden, so the many callers can call
     * it without checking.
     */
    private void dismissProgress(){
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * The action bar's own title is turned off and the title is set on the binding instead, so
     * only the layout's title view shows text.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.appBarBinding.toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        binding.appBarBinding.setTitle(ResourceUtils.getString(R.string.leaveHistory));
    }


    /**
     * Sends a PUT with request code 79, whose result onFlagged turns into a poked icon and a
     * message. The inner finally hides the progress as soon as getJson returns. With no network,
     * the empty layout is shown instead.
     */
    private void pokeLeave(){
        try {
            showProgress();
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    String Url = LeaveImageMapper.ApiUrls.putForPokeUrl(leaveHistory.getLeaveId());
                    new WebServiceCaller(79,this).getJson(Request.Method.PUT,Url);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                } finally {
                    dismissProgress();
                }
            } else {
                dismissProgress();
                setLayoutState(View.VISIBLE, View.GONE, View.GONE,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * When isTokenValid returns true, it marks retryWithdraw and asks for a refresh instead of
     * sending; the receiver then calls this method again. Otherwise it sends a PUT with code 80,
     * which is handled in onFlagged.
     */
    private void withdrawLeave() {
        try {
            showProgress();
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    if(AuthManager.Companion.isTokenValid()){
                        retryWithdraw=true;
                        AuthManager.Companion.refreshToken();
                    }else {
                        String Url = LeaveImageMapper.ApiUrls.putWithdrawUrl(leaveHistory.getLeaveId());
                        new WebServiceCaller(80,this).getJson(Request.Method.PUT,Url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                } finally {
                    dismissProgress();
                }
            } else {
                dismissProgress();
                setLayoutState(View.VISIBLE, View.GONE, View.GONE,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    private void setClickListeners(){
        try {
            // The poke icon uses the same token gate as withdrawLeave: either defer the call
            // behind a refresh with retryPoke, or poke at once.
            binding.thirdImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(AuthManager.Companion.isTokenValid()){
                        retryPoke=true;
                        AuthManager.Companion.refreshToken();
                    }else {
                        pokeLeave();
                    }
                }
            });

            binding.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLogger.logInfo("View Attach File was Clicked ");
                    try {
                        // fileName is "NA" when bindLeaveData found no file name, and then no
                        // request is made.
                        if(!fileName.equalsIgnoreCase("NA")) {
                            // When requestPermissionIfNeeded returns true, any copy from an
                            // earlier download at the same path is deleted, because
                            // handleAttachmentResponse decodes the new file to that path.
                            // loadAttachment runs whatever this returns, and the permission result
                            // for code 200 also calls it.
                            if (PermissionUtils.requestPermissionIfNeeded(StudentLeaveDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 200)) {
                                if (FileUtils.fileExists(StoragePaths.storageDirectoryPath, fileName)) {
                                    File deleteFile = new File(StoragePaths.storageDirectoryPath + "/" + fileName);
                                    deleteFile.delete();
                                }
                            }
                            loadAttachment(attachmentLeaveId);
                        }else{
                            showErrorDialog(ResourceUtils.getString(R.string.no_attachment_available));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(),e);
                    }
                }
            });

            binding.secondImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If details were already loaded they are shown directly; otherwise
                    // refreshLeaveHistory fetches them, and its code 83 response reaches
                    // showLeaveDetails, which shows the calendar.
                    if(leaveDetails != null){
                        showLeaveCalendar(leaveDetails);
                    }else if(leaveHistory != null){
                        if(AuthManager.Companion.isTokenValid()){
                            retryRefreshHistory=true;
                            AuthManager.Companion.refreshToken();
                        }else {
                            refreshLeaveHistory();
                        }
                    }else {
                        showErrorDialog(ResourceUtils.getString(R.string.noLeaveDataAvailable));
                    }
                }
            });

            // seventhText acts as the withdraw control; the action runs only after the
            // confirmation sheet.
            binding.seventhText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLogger.logInfo("Withdraw was clicked.");
                    confirmWithdraw();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Confirming runs withdrawLeave; cancelling stores leaveRefresh as false and closes the sheet
     * without a request.
     */
    private void confirmWithdraw(){
        AlertBottomSheet dialog = new AlertBottomSheet(context, null,
            ResourceUtils.getString(R.string.areYouSureYouWantToWithdrawLeave), false, null);
            dialog.setListener(new PageListener() {
            @Override
            public void onPageNext() {
                withdrawLeave();
            }

            @Override
            public void onPagePrevious() {
                AppPreferences.putBoolean("leaveRefresh", false);
                dialog.dismiss();
            }
            });
        dialog.show();
    }

    /**
     * The three visibilities cover, in order, the empty layout, the content views (list, card and
     * linear layout) and the no-internet container. For example, offline callers pass (VISIBLE,
     * GONE, GONE) to show only the empty layout, and onFlagged errors pass (GONE, GONE, VISIBLE).
     */
    private void setLayoutState(int emptyVisibility, int contentVisibility,int viewNoInternetVisibility,String errorMessage){
        binding.contentBinding.list.setVisibility(contentVisibility);
        binding.cardView.setVisibility(contentVisibility);
        binding.linearLayout.setVisibility(contentVisibility);
        binding.emptyBinding.emptyLayout.setVisibility(emptyVisibility);
        // The listener is set again on each call, and retry always refetches the approvals,
        // whichever request failed.
        binding.noInternetBinding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchLeaveDetails();
            }
        });
        binding.noInternetBinding.container.setVisibility(viewNoInternetVisibility);
        // A null message keeps whatever text the container showed last.
        if(errorMessage!=null) binding.noInternetBinding.messageText.setText(errorMessage);
        // Every layout change also ends any progress, so callers need not dismiss it themselves.
        dismissProgress();
    }

    /**
     * Asks before opening the decoded file with an external viewer; the MIME type is taken from
     * the file path once, and both the viewer intent and the store search use it.
     */
    private void openFile(final File file) {
        try {
            final String mimeType = FileUtils.getMimeType(file.getAbsolutePath());
            final AlertBottomSheet dialog = new AlertBottomSheet(context, null,
                ResourceUtils.getString(R.string.something_wrong), true, null);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            dialog.setNegativeHidden(true);
            dialog.setMessage("Do you want to open this file?");
            dialog.setListener(new PageListener() {
                @Override
                public void onPageNext() {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(context, ResourceUtils.getString(R.string.path_authority), file);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        intent.setDataAndType(uri, mimeType);
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        final Uri marketUri = Uri.parse("market://search?q=" + mimeType);
                        final Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                        try {
                            startActivity(playStoreIntent);
                        } catch (final ActivityNotFoundException e) {
                            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onPagePrevious() {

                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Requests the file with code 97, using the leave id and the id of the user stored by UserDao.
     * The token gate works as in withdrawLeave, with retryAttachment. Offline, it shows a dialog
     * instead of changing the layout.
     */
    private void loadAttachment(String leaveId) {
        try {
            showProgress();
            if (ConnectivityUtils.isNetworkAvailable()) {
                if(AuthManager.Companion.isTokenValid()){
                    retryAttachment=true;
                    AuthManager.Companion.refreshToken();
                }else {
                    String fileDetailsUrl = LeaveImageMapper.ApiUrls.leaveFileDetailsUrl(leaveId, new UserDao().getUser().getUserId());
                    new WebServiceCaller(97, this).getJson(Request.Method.GET, fileDetailsUrl);
                }
            } else {
                showErrorDialog(ResourceUtils.getString(R.string.internet_alert));
                dismissProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * An empty object shows nothing and only hides progress. Reading leaveFileString depends on a
     * leaveDetails key being present; getString throws JSONException when leaveFileString is
     * absent, and that goes up to the catch in onFlagged.
     */
    private void handleAttachmentResponse(JSONObject parsedData) throws JSONException {
        if (parsedData.length() > 0) {
            if (parsedData.has("leaveDetails")) {
                String encodedFile = AppUtils.valueOrNA(parsedData.getString("leaveFileString"));
                if (!encodedFile.equals("NA")) {
                    // The Base64 text is decoded into the storage directory under fileName, the
                    // same path the attachment button clears before asking.
                    File receivedFile = FileUtils.decodeBase64ToFile(encodedFile, StoragePaths.storageDirectoryPath, fileName);
                    openFile(receivedFile);
                } else {
                    showErrorDialog(ResourceUtils.getString(R.string.no_file_not_found_error));
                }
            } else {
                showErrorDialog(ResourceUtils.getString(R.string.no_file_not_found_error));
            }
        }
        dismissProgress();
    }

    /**
     * Builds a sheet that cannot be cancelled, with the generic something_wrong title and the
     * given message as its body.
     */
    private void showErrorDialog(String message){
        try {
            AlertBottomSheet dialog = new AlertBottomSheet(context, null,
                    ResourceUtils.getString(R.string.something_wrong), true, null);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(message);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Turns each approval object into an ApprovalItem and shows the list. An empty array leaves
     * the layout unchanged and only hides progress. A missing required key throws JSONException,
     * which is caught, so nothing is shown.
     */
    private void showApprovals(JSONArray approvalsArray) {
        try {
            if (approvalsArray.length() > 0) {
                this.approvals = new ArrayList<>();
                for (int i = 0; i < approvalsArray.length(); i++) {
                    JSONObject jsonObject = approvalsArray.getJSONObject(i);
                    ApprovalItem approvalItem = new ApprovalItem();
                    approvalItem.setApprovalId(jsonObject.getInt("approval_id"));
                    approvalItem.setFacultyFirstName(jsonObject.getString("facultyFirstname"));
                    // facultyLastname is the only optional key; when absent, the last name becomes
                    // an empty string rather than "NA".
                    if (jsonObject.has("facultyLastname")) {
                        approvalItem.setFacultyLastName(AppUtils.valueOrNA(jsonObject.getString("facultyLastname")));
                    } else {
                        approvalItem.setFacultyLastName("");
                    }
                    approvalItem.setPriorityApproval(jsonObject.getString("isPriorityApproval"));
                    approvalItem.setStatus(jsonObject.getString("status").trim());
                    approvalItem.setComment(AppUtils.valueOrNA(jsonObject.getString("comment")));
                    String url=AppUtils.valueOrNA(jsonObject.getString("facultyImageUrl"));
                    // A "NA" image path becomes an empty URL; any other value is a relative path
                    // appended to a fixed upload host, so "a/b.png" becomes that host followed by
                    // "a/b.png".
                    approvalItem.setFacultyImageUrl(url.equals("NA")?"":"http://upload.campusapp.example/"+ url);
                    this.approvals.add(approvalItem);
                }
                // The activity is passed as the adapter's row-removal callback; the "STF" string
                // and both flags are given exactly as written.
                this.approvalAdapter = new ApprovalsAdapter(this.approvals, context, this,
                    "STF", false, false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                binding.contentBinding.list.setLayoutManager(layoutManager);
                binding.contentBinding.list.setAdapter(approvalAdapter);
                // Showing content also hides the empty and no-internet views and dismisses
                // progress.
                setLayoutState(View.GONE, View.VISIBLE, View.GONE,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        } finally {
            dismissProgress();
        }
    }

    /**
     * Keeps the array for canWithdraw and the calendar button. Only an approved ("A") leave has
     * its withdraw control restyled here: themed colours if canWithdraw allows it, otherwise grey
     * and disabled.
     */
    private void showLeaveDetails(JSONArray leaveDetails) {
        this.leaveDetails=leaveDetails;
        dismissProgress();

        if(this.leaveDetails != null){
            showLeaveCalendar(this.leaveDetails);
        }

        if(leaveHistory.getStatus().trim().equalsIgnoreCase("A")){
            // canWithdraw needs this.leaveDetails, which is assigned at the top of this method, so
            // the order matters.
            if(canWithdraw()){
            binding.seventhText.setBackgroundColor(ResourceUtils.getThemeColor(context,R.attr.withdraw));
            binding.seventhText.setTextColor(ResourceUtils.getThemeColor(context,R.attr.withdrawTextColor));
            }else{
            binding.seventhText.setBackgroundColor(ResourceUtils.getColor(R.color.gray));
            binding.seventhText.setTextColor(ResourceUtils.getColor(R.color.colorOverflow));
            binding.seventhText.setEnabled(false);
            }
        }
    }


    /**
     * Binds the model to the layout and sets up the poke icon, the attachment button text and the
     * file-type icons.
     */
    private void bindLeaveData(){
        binding.setViewModel(leaveHistory);

        if(title.equalsIgnoreCase("Rejected")) {
            binding.thirdImage.setVisibility(View.INVISIBLE);
        }else{
            // The icon shows the stored poked state; a successful poke in onFlagged switches it to
            // the touched image.
            binding.thirdImage.setImageResource(leaveHistory.isPoked()?R.drawable.ic_poke_icon___touched:R.drawable.ic_poke_icon___untouched);
        }

        if(leaveHistory!=null) {
            fileName = AppUtils.valueOrNA(leaveHistory.getFileName());
            // loadAttachment passes this leave id to leaveFileDetailsUrl.
            attachmentLeaveId = leaveHistory.getLeaveId();
        }

        String approvalsText = binding.thirdText.getText().toString();
        binding.thirdText.setText(approvalsText);

        // With no file, the button is hidden but kept in the layout, and its text is "NA".
        if(fileName.equalsIgnoreCase("NA")){
            binding.button.setVisibility(View.INVISIBLE);
            binding.button.setText("NA");
        }else{
            binding.button.setText(fileName);
            binding.button.setVisibility(View.VISIBLE);
        }

        // Icons are chosen by the first substring that matches, so "a.pdf.zip" gets the PDF icon,
        // "sheet.xlsx" contains ".xls" and gets the spreadsheet icon, and "letter.docx" gets the
        // word icon. Images and a null name share the text-document icon.
        Drawable attachmentIcon=null;
        if(leaveHistory.getFileName() == null || leaveHistory.getFileName().trim().contains(".jpeg") ||
        leaveHistory.getFileName().trim().contains(".png") || leaveHistory.getFileName().trim().contains(".jpg")){
            attachmentIcon = ContextCompat.getDrawable(context, R.drawable.ic_text_document);
        }else if(leaveHistory.getFileName().trim().contains(".pdf")){
            attachmentIcon = ContextCompat.getDrawable(context, R.drawable.ic_pdf_document);
        } else if (leaveHistory.getFileName().trim().contains(".zip")) {
            attachmentIcon = ContextCompat.getDrawable(context, R.drawable.ic_zip_rar_file);
        } else if (leaveHistory.getFileName().trim().contains(".xls") || leaveHistory.getFileName().contains(".ods")) {
            attachmentIcon = ContextCompat.getDrawable(context, R.drawable.ic_excel_document);
        } else if (leaveHistory.getFileName().trim().contains(".doc") || leaveHistory.getFileName().contains(".odt")) {
            attachmentIcon = ContextCompat.getDrawable(context, R.drawable.ic_word_document);
        } else{
            attachmentIcon = ContextCompat.getDrawable(context, R.drawable.ic_text_document);
        }
        // The file-type icon goes on the left and a download icon on the right.
        binding.button.setCompoundDrawablesWithIntrinsicBounds(attachmentIcon,null,ContextCompat.getDrawable(context, R.drawable.ic_file_download_black_24dp),null);
    }

    /**
     * Fetches the approvals list with request code 78 through getJsonArray, not leave details.
     * Progress stays visible until showApprovals or an error in onFlagged hides it. Offline, the
     * empty layout is shown.
     */
    private void fetchLeaveDetails(){
        try {
            showProgress();
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    String approvalsUrl = LeaveImageMapper.ApiUrls.approvalUrl(leaveHistory.getLeaveId());
                    new WebServiceCaller(78, this).getJsonArray(Request.Method.GET, approvalsUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                }
            } else {
                setLayoutState(View.VISIBLE, View.GONE, View.GONE,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Creates the dialog on first use and shows it only when hidden, so nested calls never stack
     * dialogs.
     */
    private void showProgress(){
        if(progressDialog ==null) progressDialog = DialogHelper.createProgressDialog(context);
        if(progressDialog ==null || !progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    /**
     * reqCode routes responses: 78 is the approvals array from getJsonArray, and 79 poke, 97
     * attachment, 80 withdraw and 83 leave details are JSONObjects. Any error shows the
     * no-internet layout with a generic message, whichever request failed. Unknown codes are
     * ignored.
     */
    @Override
    public void onFlagged(boolean error, Object response, int reqCode) {
        try {
            // Built for every response but shown only for the poke and withdraw results.
            AlertBottomSheet dialog = new AlertBottomSheet(context, null, null,true,null);
            if (!error) {
                switch (reqCode) {
                    case 78:
                        JSONArray approvalsArray = (JSONArray) response;
                        showApprovals(approvalsArray);
                        break;
                    case 79:

                        JSONObject pokeParsedData=(JSONObject) response;
                        // The "value" flag means success; marking the model as poked lets
                        // onBackPressed return the new state to the caller.
                        if(pokeParsedData.getBoolean("value")) {
                            leaveHistory.setPoked(true);
                            binding.thirdImage.setImageResource(R.drawable.ic_poke_icon___touched);
                            dialog.setMessage(ResourceUtils.getString(R.string.pokeSuccessfull));
                        }else{
                            dialog.setMessage(ResourceUtils.getString(R.string.poke_not_possible));
                        }
                        dialog.show();
                        break;
                    case 97:
                        handleAttachmentResponse((JSONObject) response);
                        break;
                    case 80:
                        JSONObject withdrawParsedData=(JSONObject) response;
                        if(withdrawParsedData.getBoolean("value")) {
                            dialog.setMessage(ResourceUtils.getString(R.string.withDrawSuccessfull));
                            // With the activity as listener, confirming the success message runs
                            // onPageNext, which closes the screen because withdrawn is now true.
                            dialog.setListener(this);
                            withdrawn =true;
                        }else{
                            dialog.setMessage(ResourceUtils.getString(R.string.withdrawUnSuccessfull));
                        }
                        dialog.show();
                        break;
                    case 83:
                        JSONObject parsedUpdatedData=(JSONObject) response;
                        // getJSONArray throws if "leaveDetails" is missing, and the catch below
                        // only logs it.
                        JSONArray updatedLeavedetails = parsedUpdatedData.getJSONArray("leaveDetails");
                        showLeaveDetails(updatedLeavedetails);
                        break;
                }
            } else {
                setLayoutState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Fetches the full leave record with code 83, using the leave id and the stored user's id;
     * onFlagged passes its leaveDetails array to showLeaveDetails.
     */
    public void refreshLeaveHistory(){
        if(ConnectivityUtils.isNetworkAvailable()) {
            showProgress();
            new WebServiceCaller(83, this).getJson(Request.Method.GET, LeaveImageMapper.ApiUrls.leaveDetailsByIdUrl(leaveHistory.getLeaveId(), new UserDao().getUser().getUserId()));
        }else {
            dismissProgress();
            setLayoutState(View.VISIBLE, View.GONE, View.GONE,null);
        }
    }

    @Override
    public void onBackPressed() {
        // Going back never asks the caller for a refresh; only a finished withdrawal stores true.
        AppPreferences.putBoolean("leaveRefresh",false);

        Intent resultIntent = new Intent();
        // The list position arrives as an extra, defaulting to 0, and is sent back so the caller
        // can replace that row with the returned leaveHistory.
        int pos = getIntent().getIntExtra("position", 0);
        resultIntent.putExtra("position", pos);

        AppLogger.logInfo("Is Poke ---- "+leaveHistory.isPoked());

        resultIntent.putExtra("leave_history",leaveHistory);

        setResult(RESULT_OK,resultIntent);
        finish();

        // finish has already been called, and the superclass call also completes the back action.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // bindEvents sets the content view and registers the receiver, so it must run before
        // anything else touches binding.
        bindEvents();
        initViews();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in bindEvents.
        unregisterReceiver(authTokenReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The toolbar's up arrow behaves like the back key, so it returns the same result.
                case android.R.id.home: {
                    onBackPressed();
                    return false;
                }
                default: {
                    super.onOptionsItemSelected(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        } finally {
            // A return inside finally overrides every other return, so this method always reports
            // false, even after the superclass handles the item.
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // Only code 200, the storage request from the attachment button, is handled, and it
            // loads the attachment whatever grantResults contains.
            case 200: {
                try {
                    loadAttachment(attachmentLeaveId);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                }
            }
        }
    }

    @Override
    protected void initViews() {
        // Reports this activity's simple class name to analytics as the current screen.
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        try {
            // The layout must be bound first, since every later step reads binding.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_leave_detail);
            // Registered before any token refresh is requested, so the "auth_token_updated"
            // broadcast can reach the retry logic.
            registerReceiver(authTokenReceiver,new IntentFilter("auth_token_updated"));
            setupToolbar();
            showProgress();
            leaveHistory = getIntent().getParcelableExtra("leave_history");
            title = getIntent().getStringExtra("Title");
            detailsUrl=leaveHistory.getLeaveUrl();

            // Status "A" hides poke and keeps withdraw styled, "R" shows poke and disables
            // withdraw, "P" shows both; any other status keeps the layout defaults.
            if(leaveHistory.getStatus().trim().equalsIgnoreCase("A")) {
                binding.thirdText.setText(ResourceUtils.getString(R.string.approvedMessage));
                binding.thirdImage.setVisibility(View.INVISIBLE);
                binding.seventhText.setBackgroundColor(ResourceUtils.getThemeColor(context,R.attr.withdraw));
                binding.seventhText.setTextColor(ResourceUtils.getThemeColor(context,R.attr.withdrawTextColor));
            } else if(leaveHistory.getStatus().trim().equalsIgnoreCase("R")) {
                binding.thirdText.setText(ResourceUtils.getString(R.string.rejectedMessage));
                binding.thirdImage.setVisibility(View.VISIBLE);
                binding.seventhText.setBackgroundColor(ResourceUtils.getColor(R.color.gray));
                binding.seventhText.setTextColor(ResourceUtils.getColor(R.color.colorBlack));
                binding.seventhText.setEnabled(false);
            } else if(leaveHistory.getStatus().trim().equalsIgnoreCase("P")) {
                binding.thirdText.setText(ResourceUtils.getString(R.string.pendingMessage));
                binding.thirdImage.setVisibility(View.VISIBLE);
                binding.seventhText.setBackgroundColor(ResourceUtils.getThemeColor(context,R.attr.withdraw));
                binding.seventhText.setTextColor(ResourceUtils.getThemeColor(context,R.attr.withdrawTextColor));
            }

            // Either defers the approvals fetch behind a refresh or starts it now; in both cases
            // bindLeaveData below runs before any response arrives.
            if(AuthManager.Companion.isTokenValid()){
                AuthManager.Companion.refreshToken();
                retryFetchDetails=true;
            }else{
            fetchLeaveDetails();
            }

            bindLeaveData();

            setClickListeners();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Returns false on any exception, including get(0) on an empty list when no leave details have
     * been loaded. When the earliest leave day is today, it returns false if compareTimeToNow for
     * the start time is zero or more, or if minutesSinceNow for it is zero or less. Any other
     * earliest day, or a today that passes both checks, returns true.
     */
    public boolean canWithdraw(){
        boolean inCancel = false;
        try {
            // Expands every leave range into single days and checks the earliest one against today.
            Set<HolidayDate> leaveRange=new HashSet<>();
            // Days go into a HashSet, so whether overlapping ranges collapse depends on
            // HolidayDate's equals and hashCode.
            if(leaveDetails!=null) {
                for (int i = 0; i < leaveDetails.length(); i++) {
                    JSONObject jsonObject = leaveDetails.getJSONObject(i);
                    String leave_From = jsonObject.getString("leave_From");
                    String leave_To = jsonObject.getString("leave_To");
                    String leave_Day = jsonObject.getString("leave_Day");

                    // Server timestamps carry a time part, so they are cut to "yyyy-MM-dd", the
                    // form LocalDate.parse accepts.
                    String converted_From = TimeStamps.reformatDate(leave_From, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
                    String converted_To = TimeStamps.reformatDate(leave_To, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");

                    org.joda.time.LocalDate fromDate = org.joda.time.LocalDate.parse(converted_From);
                    org.joda.time.LocalDate toDate = org.joda.time.LocalDate.parse(converted_To);

                    // Both ends are included: a range from day D to D+2 adds three entries, and a
                    // range whose start is after its end adds none.
                    while (!fromDate.isAfter(toDate)) {
                        HolidayDate day = new HolidayDate();
                        day.setDate(fromDate);
                        day.setEndDate(toDate);
                        day.setLeaveDay(leave_Day);
                        leaveRange.add(day);
                        fromDate = fromDate.plusDays(1);
                    }
                }
            }
            ArrayList<HolidayDate> leaveDates = new ArrayList<>(leaveRange);
            // Sorting ascending by date puts the earliest leave day at index 0.
            Collections.sort(leaveDates, new Comparator<HolidayDate>() {
                @Override
                public int compare(HolidayDate lhs, HolidayDate rhs) {
                    return lhs.getDate().compareTo(rhs.getDate());
                }
            });

            HolidayDate holidayDate = leaveDates.get(0);
            // The day goes back to text as MM-dd-yyyy, the format passed to daysFromToday.
            String dateStr=TimeStamps.reformatDate(holidayDate.getDate().toString(), "yyyy-MM-dd", "MM-dd-yyyy");
            String dayType = holidayDate.getLeaveDay();

            if (TimeStamps.daysFromToday(dateStr) == 0) {
                // A "Post" leave day is taken to start at 01:00 PM; every other leave_Day value
                // starts at 12:00 AM.
                String timeStr="12:00 AM";
                if(dayType.equalsIgnoreCase("Post")){
                    timeStr="01:00 PM";
                }
                if(TimeStamps.compareTimeToNow(timeStr) >= 0){
                    return inCancel;
                }
                if(TimeStamps.minutesSinceNow(timeStr) <= 0){
                    return inCancel;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
            return inCancel;
        }
    }
}
