/*
 * Shows one learning parameter's details for a student. The setup in onViewCreated runs after a
 * 450 ms delay. It reads the arguments from newInstance into a CourseItem, builds the deadline
 * label, colours the dividers by type, then calls requestLpDetails. That call either sends a GET
 * through WebServiceCaller with id 35, or requests a token whose broadcast reaches tokenReceiver,
 * which calls requestLpDetails again. The JSON result comes back through onFlagged into
 * bindLpDetails, which fills the Lesson that the click listeners read and switches layouts through
 * setViewStates.
 */
package com.norlemex.classroom.faculty;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.FileViewerActivity;
import com.norlemex.classroom.databinding.DetailBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.CourseItem;
import com.norlemex.classroom.model.Lesson;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.FileUtils;
import com.norlemex.classroom.utilities.ResourceUtils;

import org.json.JSONObject;

/**
 * This fragment displays the details of content based on learning parameter
 */
public class StudentLpDetailsFragment extends androidx.fragment.app.Fragment implements FlaggedCallback
{

    /**
     * Set in onCreateView. Every method here that touches views reads it, so they can only run
     * after the view has been inflated.
     */
    private DetailBinding binding;

    /* Dialog box */
    private Dialog progressDialog;

    /* References to objects of other classes*/
    private Context context;
    /**
     * Built in the delayed setup from the fragment arguments. Its fields are reused as holders:
     * code keeps the deadline date, tag the time, order the type number, title the subject, note
     * the parameter title, badge the marks and subtitle the parameter id. key later receives the
     * formatted deadline label.
     */
    private CourseItem lpDetails;
    /**
     * Stays null until a response is bound. The click listeners check it, so taps made before the
     * data arrives do nothing.
     */
    private Lesson lpContent;

    /*Intent filter variables used for broadcast*/
    private IntentFilter lpFilter;

    /**
     * Each value is stored under a fixed key that the delayed setup in onViewCreated reads back,
     * so renaming a key here needs the same change there. lpNumber picks the title and divider
     * legend (cases 1 to 5), and lpID is sent in the details request.
     */
    public static StudentLpDetailsFragment newInstance(int lpNumber, String date, String time, String subjectnName, String lpTitle, String marks, String lpID)
    {
        StudentLpDetailsFragment myFragment = new StudentLpDetailsFragment();

        Bundle args = new Bundle();
        args.putInt("learningParametertype", lpNumber);
        args.putString("deadLine_date", date);
        args.putString("deadLine_time", time);
        args.putString("SubjectName", subjectnName);
        args.putString("lpTitle", lpTitle);
        args.putString("Marks", marks);
        args.putString("learningParameterId", lpID);
        myFragment.setArguments(args);

        return myFragment;
    }


    /**
     * The framework re-creates fragments through a public no-argument constructor, so values must
     * travel in the arguments Bundle set by newInstance, not in constructor parameters.
     */
    public StudentLpDetailsFragment()
    {
        // standard constructor...
    }

    /**
     * Broadcast receiver's definition to receive authentication token from other receiver.
     */
    BroadcastReceiver tokenReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The action string must match the one passed to requestToken in requestLpDetails and
            // the one added to lpFilter. Otherwise a refreshed token never re-triggers the details
            // request.
            if (intent.getAction().equalsIgnoreCase("GET_STUDENT_LP_DETAILS_TOKEN"))
            {

                /* Create request for student LP details */
                requestLpDetails();
            }
        }
    };

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Unregisters the registered broadcast receiver(s) in this fragment.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Pairs with the registerReceiver call in onViewCreated. Both use getActivity(), so the
        // receiver is removed from the same context that holds it.
        getActivity().unregisterReceiver(tokenReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // view to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_student_lp, container, false);
        return binding.getRoot();

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Kept for building the loading dialog, the file viewer intent and the attachment icon
        // drawables.
        this.context = context;
    }

    /**
     * All the work happen here like creating bg task & setting UI
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Hides the content, no-internet and empty layouts until a result arrives. progressDialog
        // is still null at this point, so nothing is dismissed.
        setViewStates(View.GONE, View.GONE, View.GONE, null);
        /*intent filter attached*/
        lpFilter = new IntentFilter();
        lpFilter.addAction("GET_STUDENT_LP_DETAILS_TOKEN");
        // Registered before the delayed setup runs, so a token broadcast can be received from here
        // until onDestroyView unregisters it.
        getActivity().registerReceiver(tokenReceiver, lpFilter);

        // A Handler created this way is tied to the thread running onViewCreated, which is the
        // main thread. The setup below therefore runs there 450 ms later, after the view exists.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                /*Dialog box created*/
                progressDialog = DialogHelper.createLoadingDialog(context);
                // Shown before the request is made. setViewStates dismisses it whenever a success,
                // empty or no-internet state is applied.
                progressDialog.show();

                try
                {
                    //Fetch input parameters from bundle
                    Bundle bundle = StudentLpDetailsFragment.this.getArguments();
                    if (bundle != null)
                    {
                        String date = bundle.getString("deadLine_date");
                        String time = bundle.getString("deadLine_time");
                        // getInt returns 0 when the key is absent. 0 matches no case in the switch
                        // below, so the title and dividers keep their layout defaults.
                        int lp_type = bundle.getInt("learningParametertype");

                        // Bind data to object
                        lpDetails = new CourseItem();
                        lpDetails.setCode(date);
                        lpDetails.setTag(time);
                        lpDetails.setOrder(lp_type);
                        lpDetails.setTitle(bundle.getString("SubjectName"));
                        lpDetails.setNote(bundle.getString("lpTitle"));
                        lpDetails.setBadge(bundle.getString("Marks"));
                        lpDetails.setSubtitle(bundle.getString("learningParameterId"));

                        // Must run after setCode and setTag because it reads both. It must also
                        // run before setLessonViewModel so the bound item already carries the
                        // label in key.
                        applyDeadlineLabel(lpDetails);        // formatting date & time
                        binding.setLessonViewModel(lpDetails);

                        /* Adding legend icon as per the requirement in UI */

                        switch (lpDetails.getOrder())
                        {
                            // Each case sets the title string and the same legend drawable on all
                            // four dividers. A new type number needs its own case with its own
                            // string and drawable.
                            case 1:
                                binding.setTitle(ResourceUtils.getString(R.string.assignment));
                                binding.dividerOne.setBackground(ResourceUtils.getDrawable(R.drawable.legend_assignment));
                                binding.dividerTwo.setBackground(ResourceUtils.getDrawable(R.drawable.legend_assignment));
                                binding.dividerThree.setBackground(ResourceUtils.getDrawable(R.drawable.legend_assignment));
                                binding.dividerFour.setBackground(ResourceUtils.getDrawable(R.drawable.legend_assignment));
                                break;
                            case 2:
                                binding.setTitle(ResourceUtils.getString(R.string.caseStudy));
                                binding.dividerOne.setBackground(ResourceUtils.getDrawable(R.drawable.legend_casestudy));
                                binding.dividerTwo.setBackground(ResourceUtils.getDrawable(R.drawable.legend_casestudy));
                                binding.dividerThree.setBackground(ResourceUtils.getDrawable(R.drawable.legend_casestudy));
                                binding.dividerFour.setBackground(ResourceUtils.getDrawable(R.drawable.legend_casestudy));
                                break;
                            case 3:
                                binding.setTitle(ResourceUtils.getString(R.string.viva));
                                binding.dividerOne.setBackground(ResourceUtils.getDrawable(R.drawable.legend_viva));
                                binding.dividerTwo.setBackground(ResourceUtils.getDrawable(R.drawable.legend_viva));
                                binding.dividerThree.setBackground(ResourceUtils.getDrawable(R.drawable.legend_viva));
                                binding.dividerFour.setBackground(ResourceUtils.getDrawable(R.drawable.legend_viva));
                                break;
                            case 4:
                                binding.setTitle(ResourceUtils.getString(R.string.preReading));
                                binding.dividerOne.setBackground(ResourceUtils.getDrawable(R.drawable.legend_prereading));
                                binding.dividerTwo.setBackground(ResourceUtils.getDrawable(R.drawable.legend_prereading));
                                binding.dividerThree.setBackground(ResourceUtils.getDrawable(R.drawable.legend_prereading));
                                binding.dividerFour.setBackground(ResourceUtils.getDrawable(R.drawable.legend_prereading));
                                break;
                            case 5:
                                binding.setTitle(ResourceUtils.getString(R.string.presentation));
                                binding.dividerOne.setBackground(ResourceUtils.getDrawable(R.drawable.legend_presentation));
                                binding.dividerTwo.setBackground(ResourceUtils.getDrawable(R.drawable.legend_presentation));
                                binding.dividerThree.setBackground(ResourceUtils.getDrawable(R.drawable.legend_presentation));
                                binding.dividerFour.setBackground(ResourceUtils.getDrawable(R.drawable.legend_presentation));
                                break;
                        }

                        /* When you are done, request remaining document via web service */
                        requestLpDetails();
                        // Listeners are attached after the request starts. They read lpContent
                        // only at tap time, so they begin to work once a response has been bound.
                        setupClickListeners();

                    }
                    else
                    {
                        AppLogger.logInfo("Null Bundle");
                    }
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                    AppLogger.logError(exc.getMessage(), exc);
                }
            }
        }, 450);
    }

    /**
     * Invoked when setOnClickListener is invoked.
     */
    @SuppressLint("JavascriptInterface")
    private void setupClickListeners()
    {
        try
        {
            // The resource row passes the raw reference file name (subtitle) as the file and the
            // cleaned name (key) as the main file name.
            binding.typeText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // check for content availability
                    if (lpContent != null)
                        openFile(lpContent.getSubtitle(), lpContent.getKey());
                }
            });

            // The master file row passes the raw master file name kept in linkUrl together with
            // its cleaned form kept in badge.
            binding.noteText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // check for content availability
                    if (lpContent != null)
                        openFile(lpContent.getLinkUrl(), lpContent.getBadge());
                }
            });

            // Only a link that URLUtil accepts as a valid URL is opened, and it is passed with an
            // empty main file name.
            binding.statusText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // check for content availability
                    if (lpContent != null && URLUtil.isValidUrl(lpContent.getIconUrl()))
                        openFile(lpContent.getIconUrl(), "");

                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * Used to set the state of views as per the requirement.
     */
    private void setViewStates(int noInternetVisibility, int rootLayoutVisibility, int emptyViewVisibility, String message)
    {
        // Callers pass View.GONE or View.VISIBLE for each of the three layouts. A null message
        // leaves the empty view's current text unchanged.
        binding.rootLayout.setVisibility(rootLayoutVisibility);
        binding.noInternetLayout.container.setVisibility(noInternetVisibility);
        binding.emptyViewLayout.getRoot().setVisibility(emptyViewVisibility);

        if (message != null)
            binding.emptyViewLayout.emptyMessageText.setText(message);

        // Close dialog box
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }





    /**
     * Used to combine date and time in one parameter & apply proper formatting to field.
     */
    private void applyDeadlineLabel(CourseItem lessonItem)
    {
        try
        {
            String timeField = lessonItem.getTag();
            String dateField = lessonItem.getCode();

            // A placeholder midnight time or the placeholder date means there is no deadline. In
            // that case the label stays empty and contentLayout is hidden.
            if ("12:00 AM".equals(timeField) || "01 Jan 1900".equals(dateField))
            {
                lessonItem.setKey("");
                binding.contentLayout.setVisibility(View.GONE);
            }
            else
            {
                // Compute the difference between "today" & date of submission
                String formattedDate = TimeStamps.reformatDate(dateField, "dd MMM yyyy", "MM-dd-yyyy");
                // The date is rewritten from dd MMM yyyy to MM-dd-yyyy before daysFromToday reads
                // it. In the branches below, 0 means today, negative values lie ahead and positive
                // values have passed.
                int dateDifference = TimeStamps.daysFromToday(formattedDate);

                if (dateDifference == 0)
                {
                    //check for time from present time
                    if (checkTimeStatus(timeField) != 0)
                    {
                        // Reached only when checkTimeStatus returns 1. With timeField "10:30 AM"
                        // the label becomes "Today @10:30 AM ", including the trailing space.
                        String timeLabel = "Today @" + timeField + " ";
                        lessonItem.setKey(timeLabel);
                    }
                    else
                    {
                        lessonItem.setKey("");
                        binding.contentLayout.setVisibility(View.GONE);
                    }
                }
                else if (dateDifference < 0)        // deadline lies ahead
                {
                    String timeLabel = "";
                    // A difference of -1 with "09:00 AM" gives "Tomorrow @09:00 AM ". A difference
                    // of -3 gives the raw dd MMM yyyy date, a space, then the time, with no
                    // trailing space.
                    if (dateDifference == -1)
                    {
                        timeLabel = "Tomorrow @" + timeField + " ";
                    }
                    else
                    {
                        timeLabel = dateField + " " + timeField;
                    }

                    lessonItem.setKey(timeLabel);
                }
                else
                {
                    // Positive differences are deadlines that have passed, so no label is set and
                    // contentLayout is hidden.
                    lessonItem.setKey("");
                    binding.contentLayout.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
            // If formatting throws, key keeps whatever it held before, and the item is still bound
            // by the caller.
            AppLogger.logError(exc.getMessage(), exc);
        }
    }


    /**
     * Used to launch file viewer and display the learning material (pdf, doc etc).
     */
    private void openFile(String fName, String mainFileName)
    {
        // "NA" is the placeholder that bindLpDetails stores for absent fields, so such rows open
        // nothing instead of launching the viewer.
        if (fName == null || fName.isEmpty() || fName.equals("NA"))
            return;

        // The two extras go under the keys fileName and mainFileName, and the receiving activity
        // has to read those same names.
        Intent fileIntent = new Intent(context, FileViewerActivity.class);
        fileIntent.putExtra("fileName", fName);
        fileIntent.putExtra("mainFileName", mainFileName);
        startActivity(fileIntent);

    }

    /**
     * Used to checks the receiver lpDetails from different API call and show the availability of the items in the UI.
     */
    private void bindLpDetails(JSONObject lpDetails)
    {
        try
        {
            // A JSON object with no keys counts as a failed lookup and shows the empty view with
            // the something_wrong message.
            if (lpDetails.keys().hasNext())
            {
                // Each absent key becomes the literal "NA". This is the placeholder that the
                // checks below and openFile compare against.
                String description = (lpDetails.has("description")) ? lpDetails.getString("description") : "NA";
                String resourceName = (lpDetails.has("ref_file_name")) ? lpDetails.getString("ref_file_name") : "NA";
                String hotPoints = (lpDetails.has("hot_points")) ? lpDetails.getString("hot_points") : "NA";
                String link = (lpDetails.has("link")) ? lpDetails.getString("link") : "NA";
                String masterFile = (lpDetails.has("master_file")) ? lpDetails.getString("master_file") : "NA";
                String sortKey = (lpDetails.has("topic")) ? lpDetails.getString("topic") : "NA";
                String durationHours = (lpDetails.has("lp_duration_hour")) ? lpDetails.getString("lp_duration_hour") : "NA";
                String durationMinutes = (lpDetails.has("lp_duration_min")) ? lpDetails.getString("lp_duration_min") : "NA";

                if (lpDetails.has("teacher_note"))
                    lpDetails.getString("teacher_note");

                // A new Lesson replaces any earlier one, so the click listeners always read the
                // most recent response.
                lpContent = new Lesson();

                // Bind data to object
                String tmpSubtitle = AppUtils.valueOrNA(resourceName);
                String tmpBadge = AppUtils.valueOrNA(masterFile);
                // For "notes_5_6.pdf", the extension is ".pdf" and the text before the last "_5_6"
                // is "notes", so key becomes "notes.pdf". A name without "_5_6" is stored
                // unchanged.
                if (!tmpSubtitle.equals("NA") && tmpSubtitle.contains("_5_6"))
                {
                    int pos = tmpSubtitle.lastIndexOf(".");
                    String extension = pos >= 0 ? tmpSubtitle.substring(pos) : "";
                    String subString = tmpSubtitle.substring(0, tmpSubtitle.lastIndexOf("_5_6")).trim();		// _5_6 suffix to be removed from main file name

                    lpContent.setKey(subString + extension);
                }
                else
                    lpContent.setKey(tmpSubtitle);

                // Applies the same cleanup to the master file. For example, "plan_5_6.docx"
                // becomes "plan.docx" in badge, while linkUrl keeps the raw name for openFile.
                if (!tmpBadge.equals("NA") && tmpBadge.contains("_5_6"))
                {
                    int pos = tmpBadge.lastIndexOf(".");
                    String extension = pos >= 0 ? tmpBadge.substring(pos) : "";
                    String subString = tmpBadge.substring(0, tmpBadge.lastIndexOf("_5_6")).trim();		// _5_6 suffix to be removed from main file name

                    lpContent.setBadge(subString + extension);
                }
                else
                    lpContent.setBadge(tmpBadge);

                lpContent.setTitle(AppUtils.valueOrNA(description));
                // subtitle keeps the raw resource name that the resource row opens, while key
                // holds the cleaned name used for display and for choosing the icon.
                lpContent.setSubtitle(tmpSubtitle);     // display file name
                lpContent.setImageUrl(AppUtils.valueOrNA(hotPoints));
                lpContent.setIconUrl(AppUtils.valueOrNA(link));
                lpContent.setLinkUrl(AppUtils.valueOrNA(tmpBadge));     // display master name
                lpContent.setSortKey(AppUtils.valueOrNA(sortKey));

                // The duration label needs both parts. With hours "2" and minutes "30" it reads
                // "2", the hours string, "30" and the min string, separated by spaces. If either
                // part is "NA", colorHex is "NA".
                if (AppUtils.valueOrNA(durationHours).equals("NA") || AppUtils.valueOrNA(durationMinutes).equals("NA"))
                    lpContent.setColorHex("NA");
                else
                    lpContent.setColorHex(durationHours + " " + ResourceUtils.getString(R.string.hours) + " " + durationMinutes + " " + ResourceUtils.getString(R.string.min));

                // Bound before the visibility changes below, which read lpContent fields such as
                // imageUrl.
                binding.setHomeworkViewModel(lpContent);
                // Linkfy for status layout
                if (URLUtil.isValidUrl(link))
                    binding.statusText.setMovementMethod(LinkMovementMethod.getInstance());

                // imageUrl holds the hot points text here. When it is not "NA" it is rendered as
                // HTML in the WebView. Otherwise the WebView is hidden and teacherText shows the
                // trimmed value.
                if (!lpContent.getImageUrl().equals("NA"))
                {
                    binding.teacherText.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.webView.getSettings().setDomStorageEnabled(true);
                    binding.webView.getSettings().setSaveFormData(true);
                    binding.webView.getSettings().setAllowContentAccess(true);
                    // File access is switched off, including from file URLs, while DOM storage and
                    // content access stay on. The page is loaded from a string rather than from a
                    // file.
                    binding.webView.getSettings().setAllowFileAccess(false);
                    binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
                    binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                    binding.webView.getSettings().setSupportZoom(true);
                    // Link taps inside the rendered HTML go through LpWebViewClient, which sends
                    // valid URLs to an external app.
                    binding.webView.setWebViewClient(new LpWebViewClient());
                    binding.webView.setClickable(true);
                    // The raw hot points string is wrapped in html tags and loaded as text/html
                    // with UTF-8 encoding.
                    String data = "<html>" + hotPoints + "</html>";
                    binding.webView.loadData(data, "text/html", "UTF-8");
                }
                else
                {
                    binding.webView.setVisibility(View.GONE);
                    binding.teacherText.setVisibility(View.VISIBLE);
                    binding.teacherText.setText(lpContent.getImageUrl().trim());
                }

                // Resource details
                if (!lpContent.getKey().equals("NA"))
                {
                    // getExtensionWithDot is called only when the name contains a dot. Otherwise
                    // the extension is empty and the generic text icon is chosen. The checks use
                    // contains on the lowercased extension, so ".pptx" matches ppt and ".docx"
                    // matches doc. pdf is tested first.
                    String extension = lpContent.getKey().contains(".") ? FileUtils.getExtensionWithDot(lpContent.getKey()) : "";        // get file extension, along with . prefix
                    // Setting icon for attachment
                    if (extension.toLowerCase().contains("pdf"))
                        binding.typeText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_pdf_document), null);
                    else if (extension.toLowerCase().contains("ppt"))
                        binding.typeText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_ppt_document), null);
                    else if (extension.toLowerCase().contains("doc"))
                        binding.typeText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_word_document), null);
                    else if (extension.toLowerCase().contains("xls"))
                        binding.typeText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_excel_document), null);
                    else if (extension.toLowerCase().contains("zip") || extension.toLowerCase().contains("rar"))
                        binding.typeText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_zip_rar_file), null);
                    else
                        binding.typeText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_text_document), null);
                }

                // Master file details
                if (!lpContent.getBadge().equals("NA"))
                {
                    // Uses the same icon selection as the resource row, applied to noteText and
                    // driven by the cleaned master file name in badge.
                    String extension = lpContent.getBadge().contains(".") ? FileUtils.getExtensionWithDot(lpContent.getBadge()) : "";        // get file extension, along with . prefix
                    // Setting icon for attachment
                    if (extension.toLowerCase().contains("pdf"))
                        binding.noteText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_pdf_document), null);
                    else if (extension.toLowerCase().contains("ppt"))
                        binding.noteText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_ppt_document), null);
                    else if (extension.toLowerCase().contains("doc"))
                        binding.noteText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_word_document), null);
                    else if (extension.toLowerCase().contains("xls"))
                        binding.noteText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_excel_document), null);
                    else if (extension.toLowerCase().contains("zip") || extension.toLowerCase().contains("rar"))
                        binding.noteText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_zip_rar_file), null);
                    else
                        binding.noteText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_text_document), null);
                }

                // On success only rootLayout is shown, and the loading dialog is closed.
                setViewStates(View.GONE, View.VISIBLE, View.GONE, null);
            }
            else
            {
                setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            }
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
            // An exception while binding is only logged, and the layouts keep whatever state they
            // already had.
            AppLogger.logError(exc.getMessage(), exc);
        }
    }

    /**
     * Compares the given time value with the current time.
     * @param timeVal ->time value to check
     * @return 0 if both comparisons are non-negative or the check fails, otherwise 1
     */
    private int checkTimeStatus(String timeVal)
    {
        try
        {
            // applyDeadlineLabel shows a today label only when this returns 1, which happens when
            // either TimeStamps comparison with timeVal is negative.
            if (TimeStamps.compareTimeToNow(timeVal) < 0 || TimeStamps.minutesSinceNow(timeVal) < 0)
                return 1;
            else
                return 0;
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
            AppLogger.logError(exc.getMessage(), exc);
            return 0;
        }
    }

    /**
     * Creates a object & assign controls request to it.
     */
    private void requestLpDetails()
    {
        // check for internet connection
        if (ConnectivityUtils.isNetworkAvailable())
        {
            try
            {
                // When isTokenValid reports true, a token is requested under the action that
                // tokenReceiver listens for, and the receiver then calls this method again.
                // Otherwise the GET request is sent right away.
                if (AuthManager.Companion.isTokenValid())
                    AuthManager.Companion.requestToken("GET_STUDENT_LP_DETAILS_TOKEN");
                else
                {
                    // bind the object with lessonID, to fetch the lesson details
                    // Requires lpDetails from the delayed setup: subtitle holds the
                    // learningParameterId and order the type.
                    String requestUrl = MobileApiUrls.studentLpDetailsUrl(lpDetails.getSubtitle(), lpDetails.getOrder());
                    // 35 is the case id that onFlagged routes to bindLpDetails, so the two values
                    // must stay equal. This fragment receives the result as the FlaggedCallback.
                    WebServiceCaller wsCaller = new WebServiceCaller(35, this);
                    wsCaller.getJson(Request.Method.GET, requestUrl);
                }
            }
            catch (Exception exc)
            {
                exc.printStackTrace();
                AppLogger.logError(exc.getMessage(), exc);
            }
        }
        else
            setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
    }

    /**
     * Opens links clicked inside the hot points content in an external viewer.
     */
    private class LpWebViewClient extends WebViewClient
    {
        public LpWebViewClient()
        {
            super();
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * A valid URL is opened in an external app through ACTION_VIEW, and true is returned so
         * the WebView does not navigate. Any other URL returns false and loads inside the WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            Intent intent;

            if (URLUtil.isValidUrl(url))
            {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Starts the activity with the WebView's own context, so this does not rely on the
                // fragment being attached.
                view.getContext().startActivity(intent);
                return true;
            }

            return false;
        }
    }

    @Override
    public void onFlagged(boolean isExceptionInFetchingResponse, Object responseObject, int caseIdentifier)
    {
        // Any fetch failure shows the empty view with the something_wrong message, which also
        // closes the loading dialog.
        if (isExceptionInFetchingResponse)
            setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        else
        {
            // The cast expects a successful fetch to deliver a JSONObject. Any other type throws a
            // ClassCastException here.
            JSONObject response = (JSONObject) responseObject;

            switch (caseIdentifier)
            {
                // Responses with any other identifier are ignored, so the layouts stay as they
                // were.
                case 35:
                    bindLpDetails(response);
                    break;
            }
        }
    }
}
