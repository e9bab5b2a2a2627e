/*
 * Shows the user's notifications in a list grouped into Today, Yesterday and Earlier sections. It
 * reads from the local NotificationDao first and asks the server only when nothing is stored.
 * Server replies arrive through onFlagged and pushed notifications through a "new_not" broadcast;
 * both feed parseNotifications, which saves each entry and then either builds the whole list or
 * appends to the existing adapter. The field lastNotificationId decides which: zero means a full
 * build, and any other value means rows stored after that server id are appended. Pausing marks
 * everything read and resuming clears the badge, both announced by broadcast.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.BaseActivity;
import com.norlemex.classroom.activities.LateSubmissionDetailActivity;
import com.norlemex.classroom.adapters.NotificationAdapter;
import com.norlemex.classroom.database2.NotificationDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.AbstractRecyclerBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.GenericActionCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.model.Catalog;
import com.norlemex.classroom.model.ItemDetail;
import com.norlemex.classroom.model.MentorDetail;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.view.StickyHeaderLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GenericActionCallback for taps on adapter rows and FlaggedCallback for
 * WebServiceCaller results.
 */
public class NotificationFragment extends Fragment implements GenericActionCallback, FlaggedCallback {


    /**
     * Inflated in onCreateView; every view-state helper reads through it, so none of them may run
     * before onCreateView.
     */
    private AbstractRecyclerBinding binding;

    /**
     * Created in onCreateView and used only by parseNotifications to save each parsed entry; the
     * other methods open fresh NotificationDao instances instead.
     */
    NotificationDao repository;
    private Context context;
    /**
     * Created only in loadNotifications, and only when no swipe refresh is running, so it can
     * still be null when a refresh or a broadcast reaches the progress helpers first; hideProgress
     * checks for that.
     */
    private Dialog progressDialog;
    private NotificationAdapter adapter;
    /**
     * The sections handed to the adapter; loadNotifications and parseNotifications each rebuild it
     * from scratch.
     */
    private ArrayList<Catalog> sections;
    /**
     * Highest server id stored locally, sent as the request cursor; zero makes parseNotifications
     * build the full list, while a positive value makes it append only the rows stored after it.
     */
    int lastNotificationId = 0;
    boolean isFetching = false;

    /**
     * Rows read back from the database during an incremental pass in parseNotifications.
     */
    ArrayList<ItemDetail> notifications;


    /**
     * Builds the list from the database when any notification dates are stored; otherwise it posts
     * a request and leaves rendering to onFlagged. The loading dialog is shown only when no swipe
     * refresh spinner is already visible.
     */
    private void loadNotifications() {
        try {
            if (!binding.recyclerView.refreshLayout.isRefreshing()) {
                progressDialog = DialogHelper.createLoadingDialog(context);
                progressDialog.show();
            }
            sections = new ArrayList<>();
            NotificationDao notificationDao = new NotificationDao();
            ArrayList<ItemDetail> earlyDatedNotifications = new ArrayList<>();
            // Sets the cursor before rendering, so a later reply or broadcast handled by
            // parseNotifications appends only rows newer than what this pass shows.
            lastNotificationId = new NotificationDao().getLastServerId();
            ArrayList<String> dates = notificationDao.getNotificationDates();
            if (!dates.isEmpty()) {
                for (String date : dates) {
                    // Stored dates use yyyy-MM-dd, but daysFromToday is given MM-dd-yyyy here, the
                    // same form in which parseNotifications reads the server's date field.
                    String mnDate = TimeStamps.reformatDate(date, "yyyy-MM-dd", "MM-dd-yyyy");
                    // A difference of 0 becomes the Today section and 1 the Yesterday section;
                    // every other value is pooled into one Earlier section that is added after the
                    // loop, so Earlier always comes last whatever order the dates arrive in.
                    int difference = TimeStamps.daysFromToday(mnDate);
                    if (difference == 0) {
                        sections.add(new Catalog(ResourceUtils.getString(R.string.today), notificationDao.getNotificationsByDate(date)));
                    } else if (difference == 1) {
                        sections.add(new Catalog(ResourceUtils.getString(R.string.yesterday), notificationDao.getNotificationsByDate(date)));
                    } else {
                        earlyDatedNotifications.addAll(notificationDao.getNotificationsByDate(date));
                    }
                }
                if (earlyDatedNotifications.size() > 0) {
                    Catalog earlyCatalog = new Catalog(ResourceUtils.getString(R.string.earlier), earlyDatedNotifications);
                    sections.add(earlyCatalog);
                }
                // The dates list was not empty, so sections can only be empty here when no date
                // was today or yesterday and the older dates returned no rows.
                if (sections.size() > 0) {
                    adapter = new NotificationAdapter(sections);
                    binding.recyclerView.list.setAdapter(adapter);
                    adapter.setListener(this);
                    // The arguments are, in order, the empty view, the list and the error layout.
                    setViewStates(View.GONE, View.VISIBLE, View.GONE, null);
                } else {
                    setViewStates(View.GONE, View.GONE, View.VISIBLE, null);
                }
                hideProgress();
            } else {
                //fetch from server
                if (ConnectivityUtils.isNetworkAvailable()) {
                    JSONObject jsonObject = new JSONObject();
                    new UserDao().getUser();
                    // The cursor is read straight from the database here instead of from
                    // lastNotificationId, although both come from the same call.
                    jsonObject.put("last_notification_id", new NotificationDao().getLastServerId());
                    jsonObject.put("UserId", String.valueOf(new UserDao().getUser().getUserId()));
                    jsonObject.put("request_tag", "get");
                    WebServiceCaller webServiceCaller = new WebServiceCaller(21, this);
                    webServiceCaller.postJson(Request.Method.POST, "http://api.example/Service.svc/MobileAppService/GetNotificationHistory", jsonObject);
                } else {
                    // Offline with nothing cached, the empty view with its retry button is shown.
                    setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        } catch (Exception exception) {
            // Any failure, such as a JSON error or a missing user, ends on the empty view with
            // retry after both progress indicators are cleared.
            exception.printStackTrace();
            AppLogger.logError(exception.getMessage(), exception);
            hideProgress();
            setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
        }
    }

    /**
     * Sets the three panels from View visibility constants; a non-null errorMessage replaces the
     * text in the no-internet layout, and null leaves that text unchanged.
     */
    private void setViewStates(int showEmpty, int showList, int showError, String errorMessage) {
        binding.recyclerView.refreshLayout.setVisibility(showList);
        binding.viewEmpty.container.setVisibility(showEmpty);
        binding.viewNoInternet.emptyLayout.setVisibility(showError);
        if (errorMessage != null)
            binding.viewNoInternet.emptyMessageText.setText(errorMessage);
    }

    /**
     * Turns a JSON array from the server or from a broadcast into ItemDetail rows, saves each one,
     * and then rebuilds or extends the adapter according to lastNotificationId. An empty array
     * shows no_result in the error layout, any exception shows something_wrong, and progress is
     * hidden in finally on every path.
     */
    private void parseNotifications(JSONArray notificationsArray) {
        try {
            sections = new ArrayList<>();
            if (notificationsArray.length() > 0) {
                ArrayList<ItemDetail> nowNotifications = new ArrayList<>();
                ArrayList<ItemDetail> yesterdayNotifications = new ArrayList<>();
                ArrayList<ItemDetail> earlierNotifications = new ArrayList<>();
                for (int i = 0; i < notificationsArray.length(); i++) {
                    JSONObject notificationJson = notificationsArray.getJSONObject(i);
                    // Each object must carry all nine keys read below; getInt and getString throw
                    // on a missing key, which abandons the rest of the array through the catch
                    // block after the earlier items have already been saved.
                    int notificationId = notificationJson.getInt("last_notification_id");
                    String title = notificationJson.getString("message");
                    String reformattedDate = notificationJson.getString("date");
                    String notificationTime = notificationJson.getString("time");
                    String transactionType = notificationJson.getString("transaction_type");
                    String transactionTypeId = notificationJson.getString("transaction_type_id");
                    String notificationType = notificationJson.getString("learningParameterId");
                    String notificationTypeId = notificationJson.getString("learningParametertype");
                    String senderId = notificationJson.getString("sender_id");
                    // ItemDetail fields are reused for notification data: level holds the server
                    // id, code the message, title the date, imageUrl the time, color the
                    // transaction type, kind its id, status the sender, description
                    // learningParameterId and footer learningParametertype. onItemAction and the
                    // incremental path below read them back under these names.
                    ItemDetail itemDetail = new ItemDetail();
                    itemDetail.setLevel(notificationId);
                    // The message may carry HTML; converting it to Spanned and back to a String
                    // keeps only the visible text.
                    itemDetail.setCode(toSpanned(AppUtils.valueOrNA(title)).toString());
                    itemDetail.setTitle(AppUtils.valueOrNA(reformattedDate));
                    itemDetail.setImageUrl(AppUtils.valueOrNA(notificationTime));
                    itemDetail.setColor(AppUtils.valueOrNA(transactionType));
                    itemDetail.setKind(AppUtils.valueOrNA(transactionTypeId));
                    itemDetail.setStatus(AppUtils.valueOrNA(senderId));
                    itemDetail.setDescription(AppUtils.valueOrNA(notificationType));
                    itemDetail.setFooter(AppUtils.valueOrNA(notificationTypeId));
                    // Saved while imageUrl still holds the raw server time; the display subtitle
                    // overwrites it only afterwards.
                    repository.saveNotification(itemDetail);
                    int difference = TimeStamps.daysFromToday(reformattedDate);
                    String subTitle = "";
                    // Today's rows get a relative time: a time such as "09:30AM" is reformatted to
                    // "9:30AM" and passed to timeAgo. Older rows show the date as dd MMM yyyy
                    // followed by the raw time.
                    if (difference == 0) {
                        subTitle = TimeStamps.timeAgo(TimeStamps.reformatDate(notificationTime, "hh:mma", "h:mma"));
                    } else {
                        subTitle = TimeStamps.reformatDate(reformattedDate, "MM-dd-yyyy", "dd MMM yyyy") + " " + notificationTime;
                    }
                    itemDetail.setImageUrl(subTitle);
                    // Grouping happens only on a full build; on an incremental pass these lists
                    // stay empty and the rows are read back from the database instead.
                    if (lastNotificationId == 0) {
                        if (difference == 0) {
                            nowNotifications.add(itemDetail);
                        } else if (difference == 1) {
                            yesterdayNotifications.add(itemDetail);
                        } else {
                            earlierNotifications.add(itemDetail);
                        }
                    }
                }
                // Sections are added in Today, Yesterday, Earlier order, each only when it has
                // rows.
                Catalog nowCatalog = new Catalog();
                if (nowNotifications.size() > 0) {
                    nowCatalog.setName(ResourceUtils.getString(R.string.today));
                    nowCatalog.setGroups(nowNotifications);
                    sections.add(nowCatalog);
                }
                Catalog yesterdayCatalog = new Catalog();
                if (yesterdayNotifications.size() > 0) {
                    yesterdayCatalog.setName(ResourceUtils.getString(R.string.yesterday));
                    yesterdayCatalog.setGroups(yesterdayNotifications);
                    sections.add(yesterdayCatalog);
                }

                Catalog earlierCatalog = new Catalog();
                if (earlierNotifications.size() > 0) {
                    earlierCatalog.setName(ResourceUtils.getString(R.string.earlier));
                    earlierCatalog.setGroups(earlierNotifications);
                    sections.add(earlierCatalog);
                }

                setViewStates(View.GONE, View.VISIBLE, View.GONE, null);
                if (lastNotificationId == 0) {
                    adapter = new NotificationAdapter(sections);
                    binding.recyclerView.list.setAdapter(adapter);
                    adapter.setListener(this);
                } else {
                    // Reads every stored row above the old cursor, which includes the rows saved
                    // by the loop above.
                    notifications = new NotificationDao().getNotificationsAfterServerId(lastNotificationId);
                    if (notifications.size() > 0) {
                        for (ItemDetail value : notifications) {
                            String subTitle = "";
                            String title = value.getTitle();
                            // The stored title holds the server date, so the label passed to
                            // addMessage comes from the day difference: 0 gives Today, 1 gives
                            // Yesterday and anything else gives Earlier.
                            String difference = String.valueOf(TimeStamps.daysFromToday(title));
                            if (difference.equals("0")) {
                                subTitle = "Today";

                            } else if (difference.equals("1")) {
                                subTitle = "Yesterday";
                            } else {
                                subTitle = "Earlier";
                            }
                            adapter.addMessage(subTitle, value);
                        }
                    }
                }
                // Moves the cursor to the newest stored id, so the next broadcast or refresh
                // appends only later rows.
                lastNotificationId = new NotificationDao().getLastServerId();
            } else {
                setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_result));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            AppLogger.logError(exception.getMessage(), exception);
            setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        } finally {
            hideProgress();
        }
    }

    /**
     * Parses an HTML string into styled text.
     *
     * @param html the HTML source
     * @return a {@link Spanned}.
     */

    private static Spanned toSpanned(String html) {
        // Uses the mode-taking Html.fromHtml from API 24 on, and the single-argument form below
        // that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }


    /**
     * Clears both the modal dialog and the swipe spinner; the null check covers paths on which the
     * dialog was never created.
     */
    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (binding.recyclerView.refreshLayout.isRefreshing()) {
            binding.recyclerView.refreshLayout.setRefreshing(false);
        }
    }


    /**
     * Posts the history request with the current lastNotificationId as cursor; both callers reload
     * that value from the database first. Offline, the empty view with retry is shown instead.
     */
    private void fetchFromServer() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                JSONObject jsonObject = new JSONObject();
                new UserDao().getUser();
                jsonObject.put("last_notification_id", lastNotificationId);
                jsonObject.put("UserId", String.valueOf(new UserDao().getUser().getUserId()));
                jsonObject.put("request_tag", "get");
                WebServiceCaller webServiceCaller = new WebServiceCaller(21, this);
                webServiceCaller.postJson(Request.Method.POST, "http://api.example/Service.svc/MobileAppService/GetNotificationHistory", jsonObject);
            } else {
                setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            AppLogger.logError(exception.getMessage(), exception);
            hideProgress();
            setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
        }
    }

    /**
     * Sets the host's title to the notification string, passing false as the flag, and broadcasts
     * clear_badge; any failure, such as a host that is not a StringFlagCallback, is printed and
     * ignored.
     */
    @Override
    public void onResume() {
        try {
            ((StringFlagCallback) context).onStringFlag(ResourceUtils.getString(R.string.notification), false);
            Intent intent = new Intent("clear_badge");
            getActivity().sendBroadcast(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Leaving the screen marks every stored notification as read and broadcasts update_read_status
     * to any receiver of that action.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            NotificationDao notificationDao = new NotificationDao();
            notificationDao.markAllRead();
            Intent intent = new Intent("update_read_status");
            getActivity().sendBroadcast(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            AppLogger.logError(exception.getMessage(), exception);
        }
    }

    /**
     * Takes pushed notifications as a JSON array string from the new_not extra and hands them to
     * parseNotifications, so with a non-zero cursor they are appended to the visible list. Only
     * JSON parse errors are caught here.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String message = intent.getStringExtra("new_not");
                JSONArray array = new JSONArray(message);
                parseNotifications(array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Unregisters the receiver that onCreateView registered, which ties its lifetime to that of
     * the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(notificationReceiver);
    }

    /**
     * Inflates the layout, creates the repository used for saving, and registers the new_not
     * receiver on the activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        repository = new NotificationDao();
        // From API 33 on, registration passes RECEIVER_NOT_EXPORTED, which limits delivery to
        // broadcasts from within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(notificationReceiver, new IntentFilter("new_not"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(notificationReceiver, new IntentFilter("new_not"));
        }
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Everything except the retry button runs 450 ms later on the main thread, so
        // loadNotifications starts only after that delay.
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
        try {
            setViewStates(View.GONE, View.GONE, View.GONE, null);
            ((BaseActivity) getActivity()).setRefreshColors(binding.recyclerView.refreshLayout);
            binding.recyclerView.list.setLayoutManager(new StickyHeaderLayoutManager());
            binding.recyclerView.list.setPadding(0, 0, 0, 0);
            // A swipe reloads the cursor from the database and asks the server only for newer
            // rows; onFlagged or hideProgress later stops the spinner.
            binding.recyclerView.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    lastNotificationId = new NotificationDao().getLastServerId();
                    fetchFromServer();
                }
            });
            loadNotifications();
            ((BaseActivity) getActivity()).setRefreshColors(binding.recyclerView.refreshLayout);
        } catch (Exception exception) {
            exception.printStackTrace();
            AppLogger.logError(exception.getMessage(), exception);
        }
        }                     }, 450);

        // Retry follows the same path as a swipe refresh.
        binding.viewEmpty.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastNotificationId = new NotificationDao().getLastServerId();
                fetchFromServer();
            }
        });
    }

    /**
     * Only rows whose transaction type is LateSubmission, compared ignoring case, open a screen;
     * taps on other rows are only logged.
     */
    @Override
    public <T> void onItemAction(T item, int actionCode) {
        AppLogger.logInfo("card clicked ");
        if (item != null) {
            ItemDetail itemDetail = (ItemDetail) item;
            if (itemDetail.getColor() != null && itemDetail.getColor().equalsIgnoreCase("LateSubmission")) {
                AppLogger.logInfo("nType :" + itemDetail.getFooter());
                AppLogger.logInfo("nTypeId :" + itemDetail.getDescription());
                Intent leaveIntent = new Intent(context, LateSubmissionDetailActivity.class);
                // The footer (learningParametertype) goes into country and the kind
                // (transaction_type_id) into pincode; the same object is sent under two extra
                // keys.
                MentorDetail mentorDetal = new MentorDetail();
                mentorDetal.setPhotoUrl("0");
                mentorDetal.setCountry(itemDetail.getFooter());
                mentorDetal.setPincode(itemDetail.getKind());
                leaveIntent.putExtra("lpCountListModel", mentorDetal);
                leaveIntent.putExtra("leave_From", mentorDetal);
                startActivity(leaveIntent);
            }
        }
    }

    /**
     * Handles WebServiceCaller results for request code 21. On success, status PIBMSUCESS renders
     * NotificationHistorylist, PIBMFAIL shows no_notification, and any other status shows
     * page_loading_error; a reply without a status opens an alert sheet. On error the payload is a
     * VolleyError and the empty view is shown. The finally block clears progress on every path.
     */
    @Override
    public void onFlagged(boolean isError, Object dataObject, int requestCode) {
        try {
            if (!isError) {
                JSONObject jsonObject = (JSONObject) dataObject;
                AlertBottomSheet alertBottomSheet = new AlertBottomSheet(this.context, null, ResourceUtils.getString(R.string.something_wrong), true, null);
                switch (requestCode) {
                    case 21:
                        if (jsonObject.has("status")) {
                            String status = jsonObject.getString("status");
                            if ("PIBMSUCESS".equals(status)) {
                                setViewStates(View.GONE, View.VISIBLE, View.GONE, null);
                                if (jsonObject.has("NotificationHistorylist")) {
                                    JSONArray notificationsArray = jsonObject.getJSONArray("NotificationHistorylist");
                                    // An empty array on a later refresh keeps the current list;
                                    // no_notification is shown only on a first load, when the
                                    // cursor is still 0.
                                    if (notificationsArray.length() > 0) {
                                        parseNotifications(notificationsArray);
                                    } else if (lastNotificationId == 0) {
                                        setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_notification));
                                    }
                                }
                            } else {
                                String message = "";
                                if ("PIBMFAIL".equals(status)) {
                                    message = ResourceUtils.getString(R.string.no_notification);
                                } else {
                                    message = ResourceUtils.getString(R.string.page_loading_error);
                                }
                                setViewStates(View.GONE, View.GONE, View.VISIBLE, message);
                            }
                        } else {
                            alertBottomSheet.show();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (binding.recyclerView.refreshLayout.isRefreshing()) {
                            binding.recyclerView.refreshLayout.setRefreshing(false);
                        }
                        break;
                }
            } else {
                VolleyError error = (VolleyError) dataObject;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (binding.recyclerView.refreshLayout.isRefreshing()) {
                    binding.recyclerView.refreshLayout.setRefreshing(false);
                }
                setViewStates(View.VISIBLE, View.GONE, View.GONE, ResourceUtils.getString(R.string.no_connection));
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            AppLogger.logError(jsonException.getMessage(), jsonException);
        } catch (Exception exception) {
            exception.printStackTrace();
            AppLogger.logError(exception.getMessage(), exception);
        } finally {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (binding.recyclerView.refreshLayout.isRefreshing()) {
                binding.recyclerView.refreshLayout.setRefreshing(false);
            }
        }
    }
}
