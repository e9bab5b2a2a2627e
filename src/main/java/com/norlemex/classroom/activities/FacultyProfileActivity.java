/*
 * Shows the signed-in faculty member's profile: onCreate binds the layout, builds five tab
 * fragments in a ViewPager and requests personal details for the stored user's reference id. The
 * result comes back through onResponse or onError, which fill the binding, load the picture and
 * switch between the main, no-internet and empty-state containers via updateVisibility. Tab icons
 * are styled only after a successful response. The personalDetails field is shared: each response
 * sets it, the edit button passes it to the edit screen under request code 1003, and that screen's
 * result replaces it. While the activity is resumed, a broadcast carrying the details tag triggers
 * the same reload.
 */
package com.norlemex.classroom.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.FragmentListAdapter;
import com.norlemex.classroom.model.FacultyPersonalDetails;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.AppBarLayoutBinding;
import com.norlemex.classroom.databinding.ProfileTabsBinding;
import com.norlemex.classroom.faculty.FacultyCorporateExperienceFragment;
import com.norlemex.classroom.faculty.FacultyEducationFragment;
import com.norlemex.classroom.faculty.FacultyPublicationsFragment;
import com.norlemex.classroom.faculty.FacultySpecializationFragment;
import com.norlemex.classroom.faculty.FacultyTeachingExperienceFragment;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.CustomTabLayout;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.ImageRequestBuilder;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ThemeUtils;
import com.norlemex.classroom.view.AddFacultyProfileSheet;
import com.norlemex.network.NetworkWrapper;
import com.norlemex.network.codes.VolleyNetworkWrapper;
import com.norlemex.network.json.JsonConverter;
import com.norlemex.network.messages.Messages;

import java.util.ArrayList;

/**
 * Acts as its own network listener, so every request it starts reports back to onResponse or
 * onError with the request code it was given.
 */
public final class FacultyProfileActivity
  extends BaseActivity
  implements NetworkWrapper.ResponseListener
{
  /**
   * Built in the constructor, registered in onResume and unregistered in onPause, so
   * broadcast-driven reloads happen only while the activity is in the foreground.
   */
  private final BroadcastReceiver receiver;
  /**
   * Null until bindEvents gets far enough to create it; onActivityResult checks it before
   * forwarding results to the visible page.
   */
  private FragmentListAdapter pagerAdapter;
  private ProfileTabsBinding activityFacultyProfile;
  private final IntentFilter intentFilter;
  /**
   * One icon per tab, in the same order as the five fragments added in bindEvents; setupTabs skips
   * any index that has no tab.
   */
  private final int[] tabIcons = { R.drawable.ic_cap, R.drawable.ic_teaching_exp, R.drawable.ic_manager, R.drawable.ic_area_special, R.drawable.ic_books_stack };
  private ArrayList<Fragment> fragments;
  /**
   * Starts as an empty object so the edit button has something to send before the first response
   * arrives.
   */
  private FacultyPersonalDetails personalDetails;
  
  /**
   * Arguments are View visibility constants. A null emptyMessage leaves
   * the previous empty-state text in place.
   */
  private final void updateVisibility(int noInternetVisibility, int mainVisibility, int emptyVisibility, String emptyMessage)
  {
    LinearLayout mainContainer = activityFacultyProfile.mainContainer;
    mainContainer.setVisibility(mainVisibility);
    LinearLayout layoutNoInternet = activityFacultyProfile.noInternetBinding.container;
    layoutNoInternet.setVisibility(noInternetVisibility);
    LinearLayout layoutEmpty = activityFacultyProfile.emptyViewBinding.emptyLayout;
    layoutEmpty.setVisibility(emptyVisibility);
    if (emptyMessage != null)
    {
      TextView tvEmptyMessage = activityFacultyProfile.emptyViewBinding.emptyMessageText;
      tvEmptyMessage.setText(emptyMessage);
    }
  }
  
  /**
   * Static bridge used by the retry listener and the broadcast receiver to reach the private
   * overload.
   */
  public static final void loadData(FacultyProfileActivity activity, String tag, int requestCode, String url)
  {
    activity.loadData(tag, requestCode, url);
  }
  
  /**
   * Any exception is logged and the visible containers are left unchanged.
   */
  private final void loadData(String tag, int requestCode, String url)
  {
    try
    {
      if (ConnectivityUtils.isNetworkAvailable())
      {
        // When isTokenValid returns true, this call only hands the tag to requestToken and sends
        // no request. onResume registers receiver for an action with this same tag string, and
        // receiving it calls this method again. Otherwise a GET is sent with this activity as
        // listener.
        if (AuthManager.Companion.isTokenValid())
        {
          // Register the tag instead of requesting right away
          AuthManager.Companion.requestToken(tag);
        }
        else
        {
          new VolleyNetworkWrapper(requestCode, this).request(Request.Method.GET, url);
        }
      }
      else
      {
        // Main and empty layouts are hidden; the null message keeps the old empty-state text.
        updateVisibility(View.VISIBLE, View.GONE, View.GONE, null);
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      AppLogger.logError(exception.getMessage(), exception);
    }
  }
  
  @Override
  public void onResponse(Object responseObject, String message, int requestCode)
  {
    try
    {
      // A code other than 238 shows the generic error. A 238 response whose text is empty changes
      // nothing, so whatever containers were visible stay visible.
      if (requestCode != 238)
      {
        updateVisibility(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
      }
      else if (responseObject.toString().length() > 0)
      {
        JsonConverter.Setup converter = JsonConverter.setup;
        String json = responseObject.toString();
        // Parsed with Gson through FacultyProfileTypeToken, then bound to the layout before the
        // image and tabs are handled.
        personalDetails = (FacultyPersonalDetails)new Gson().fromJson(json, new FacultyProfileTypeToken().getType());
        activityFacultyProfile.setProfile(personalDetails);
        // A non-empty image path is appended to the upload host; an empty one falls back to a
        // fixed no-image path. A null path throws here and ends in the catch below.
        if (personalDetails.getProfileImage().length() > 0) {
          loadProfileImage("http://upload.app-host.example/" + personalDetails.getProfileImage());
        } else {
          loadProfileImage("/no_image.jpg");
        }
        updateVisibility(View.GONE, View.VISIBLE, View.GONE, null);
        // Runs after each successful response and relies on bindEvents having already attached
        // tabs to the pager.
        setupTabs();
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      AppLogger.logError(exception.getMessage(), exception);
      // Parse, binding or image failures all end on the empty state with the generic message.
      updateVisibility(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
    }
  }
  
  /**
   * Sized to the dp_40 dimension on both sides and center-cropped. With disk and memory caching
   * both off, the picture is fetched again on every load. The placeholder drawable covers both
   * loading and failure.
   */
  private final void loadProfileImage(String url)
  {
    com.bumptech.glide.RequestBuilder<Drawable> imageRequest = ImageLoaders.get((FragmentActivity)this).loadFromString(url)
      .overrideSize((int)ResourceUtils.getDimension(R.dimen.dp_40), (int)ResourceUtils.getDimension(R.dimen.dp_40)).centerCrop()
      .placeholder(R.drawable.user_placeholder).error(R.drawable.user_placeholder)
      .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    imageRequest.into(activityFacultyProfile.ivProfilePic);
  }
  
  /**
   * The toolbar's own title is hidden and the text is set through the app-bar binding instead; the
   * up arrow is handled in onOptionsItemSelected.
   */
  private final void setupToolbar()
  {
    try
    {
      setSupportActionBar(activityFacultyProfile.appBarBinding.toolbar);
      ActionBar actionBar = getSupportActionBar();
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
      AppBarLayoutBinding appBarLayout = activityFacultyProfile.appBarBinding;
      appBarLayout.setTitle(ResourceUtils.getString(R.string.facultyProfile));
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      AppLogger.logError(exception.getMessage(), exception);
    }
  }
  
  private final void setupTabs()
  {
    // Colours are chosen by theme once per call, and the listener below captures them.
    final int selectedColor = ThemeUtils.isWhiteTheme() ? R.color.lblLatto : R.color.colorExemption;
    final int unselectedColor = ThemeUtils.isWhiteTheme() ? R.color.gray : R.color.tabLayoutColordark;
    CustomTabLayout tabLayout = activityFacultyProfile.tabLayout;
    // Tabs are created by setupWithViewPager in bindEvents; with none attached, nothing is styled.
    if (tabLayout.getTabCount() <= 0) {
      return;
    }
    int iconCount = tabIcons.length;
    for (int i = 0; i < iconCount; i++)
    {
      View tabView = getLayoutInflater().inflate(R.layout.custome_tab_layout, null);
      ImageView imageView = (ImageView)tabView.findViewById(R.id.imageViewTab);
      // In the dark theme every icon starts with the unselected tint; in the white theme icons
      // keep their own colour until a selection changes them.
      if (!ThemeUtils.isWhiteTheme()) {
        imageView.setColorFilter(ContextCompat.getColor(this, unselectedColor), PorterDuff.Mode.SRC_IN);
      }
      // Only the first tab is drawn at full size; the others are scaled to 80%, and the listeners
      // below never change scale.
      if (i != 0)
      {
        imageView.setScaleX(0.8F);
        imageView.setScaleY(0.8F);
      }
      imageView.setImageResource(tabIcons[i]);
      TabLayout.Tab tab = activityFacultyProfile.tabLayout.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(tabView);
      }
    }
    // Tab 0 is treated as the initially selected tab and given the selected tint.
    TabLayout.Tab firstTab = activityFacultyProfile.tabLayout.getTabAt(0);
    View firstTabView = firstTab.getCustomView();
    ((ImageView)firstTabView.findViewById(R.id.imageViewTab)).setColorFilter(ContextCompat.getColor(this, selectedColor), PorterDuff.Mode.SRC_IN);
    if (!ThemeUtils.isWhiteTheme()) {
      activityFacultyProfile.imageViewEdit.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
    }
    tabLayout = activityFacultyProfile.tabLayout;
    ViewPager viewPager = activityFacultyProfile.viewPager;
    // Extends the pager listener so super still moves the ViewPager to the tapped tab before the
    // icon is retinted.
    tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager)
    {
      @Override
      public void onTabSelected(TabLayout.Tab tab)
      {
        super.onTabSelected(tab);
        View tabView = tab.getCustomView();
        ((ImageView)tabView.findViewById(R.id.imageViewTab)).setColorFilter(ContextCompat.getColor(FacultyProfileActivity.this, selectedColor), PorterDuff.Mode.SRC_IN);
      }
      
      @Override
      public void onTabUnselected(TabLayout.Tab tab)
      {
        super.onTabUnselected(tab);
        // This applies the unselected tint in both themes, so in the white theme a tab that has
        // been selected and then left turns gray instead of returning to its original colour.
        View tabView = tab.getCustomView();
        ((ImageView)tabView.findViewById(R.id.imageViewTab)).setColorFilter(ContextCompat.getColor(FacultyProfileActivity.this, unselectedColor), PorterDuff.Mode.SRC_IN);
      }
    });
  }
  
  @Override
  public void onError(Object responseObject, String message, int requestCode)
  {
    try
    {
      // Checked in order: the no-internet message first, then the generic failure text, then the
      // request code.
      if (message.equals(Messages.setup.getNoInternetMessage()))
      {
        updateVisibility(View.VISIBLE, View.GONE, View.GONE, null);
      }
      else
      {
        String errorMessage;
        if (message.equals("Something goes wrong"))
        {
          errorMessage = ResourceUtils.getString(R.string.something_wrong);
        }
        else
        {
          // Other messages for other request codes are ignored, and the current layout stays as it
          // is.
          if (requestCode != 238) {
            return;
          }
          errorMessage = ResourceUtils.getString(R.string.something_wrong);
        }
        updateVisibility(View.GONE, View.GONE, View.VISIBLE, errorMessage);
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      AppLogger.logError(exception.getMessage(), exception);
    }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // 1003 is the code the edit button uses; only the field is replaced from the returned extra,
    // and the binding is not updated here.
    if (requestCode == 1003)
    {
      if ((data != null) && (data.hasExtra("personal_details")))
      {
        Parcelable parcelableExtra = data.getParcelableExtra("personal_details");
        personalDetails = ((FacultyPersonalDetails)parcelableExtra);
      }
    }
    else if (pagerAdapter != null)
    {
      ViewPager viewPager = activityFacultyProfile.viewPager;
      Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
      if ((fragment instanceof FacultyEducationFragment)) {
        fragment.onActivityResult(requestCode, resultCode, data);
      }
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The binding must exist before bindEvents reads views from it.
    activityFacultyProfile = ((ProfileTabsBinding)DataBindingUtil.setContentView(this, R.layout.activity_faculty_profile));
    bindEvents();
    Member userData = new UserDao().getUser();
    String userRefId = userData.getUserRefId();
    // parseInt sits outside any try here, so a null or non-numeric user reference id throws from
    // onCreate.
    String url = LeaveImageMapper.MobileApiUrls.facultyViewUrl(Integer.parseInt(userRefId));
    loadData("GET_FACULTY_PERSONAL_DETAILS_TAG", 238, url);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // The up arrow acts as back; super is still called and its result returned.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    BroadcastReceiver localBroadcastReceiver = receiver;
    if (localBroadcastReceiver != null) {
      unregisterReceiver(localBroadcastReceiver);
    }
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    try
    {
      intentFilter.addAction("GET_FACULTY_PERSONAL_DETAILS_TAG");
      // The filter gains the tag action before registration, so receiver only sees that broadcast.
      registerReceiver(receiver, intentFilter);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      AppLogger.logError(exception.getMessage(), exception);
    }
  }
  
  @Override
  protected void initViews()
  {
    // Reports the class's simple name to analytics as the current screen.
    ClassRoomAppController.getAnalytics().setCurrentScreen(this, getClass().getSimpleName(), null);
  }
  
  @Override
  protected void bindEvents()
  {
    try
    {
      // Steps run in order: toolbar, fragment list, adapter, pager, tab link, then listeners. A
      // failure is logged and skips all later steps.
      setupToolbar();
      fragments.add(FacultyEducationFragment.Companion.newInstance());
      fragments.add(FacultyTeachingExperienceFragment.Companion.newInstance());
      fragments.add(FacultyCorporateExperienceFragment.Companion.create());
      fragments.add(FacultySpecializationFragment.Companion.newInstance());
      fragments.add(FacultyPublicationsFragment.Companion.newInstance());
      Context context = this;
      FragmentManager fragmentManager = getSupportFragmentManager();
      ArrayList<Fragment> fragmentList = fragments;
      pagerAdapter = new FragmentListAdapter(context, fragmentManager, fragmentList);
      ViewPager viewPager = activityFacultyProfile.viewPager;
      viewPager.setAdapter(pagerAdapter);
      CustomTabLayout tabLayout = activityFacultyProfile.tabLayout;
      tabLayout.setupWithViewPager(activityFacultyProfile.viewPager);
      // Opens the edit screen with the current details; its reply arrives in onActivityResult
      // under 1003.
      activityFacultyProfile.imageViewEdit.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          Intent intent = new Intent(FacultyProfileActivity.this, FacultyProfilePersonalDetails.class);
          intent.putExtra("personal_details", FacultyProfileActivity.getPersonalDetails(FacultyProfileActivity.this));
          FacultyProfileActivity.this.startActivityForResult(intent, 1003);
          FacultyProfileActivity.this.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
        }
      });
      // Retry rebuilds the URL from the stored user exactly as onCreate does.
      activityFacultyProfile.noInternetBinding.retryButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          FacultyProfileActivity activity = FacultyProfileActivity.this;
          Member userData = new UserDao().getUser();
          String userRefId = userData.getUserRefId();
          String url = LeaveImageMapper.MobileApiUrls.facultyViewUrl(Integer.parseInt(userRefId));
          FacultyProfileActivity.loadData(activity, "GET_FACULTY_PERSONAL_DETAILS_TAG", 238, url);
        }
      });
      activityFacultyProfile.btnAddProfile.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          // Shows the add-profile bottom sheet on the support fragment manager.
          new AddFacultyProfileSheet().show(FacultyProfileActivity.this.getSupportFragmentManager(), "tag");
        }
      });
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      AppLogger.logError(throwable.getMessage(), throwable);
    }
  }
  
  /**
   * Sets up the filter, fragment list, default details and receiver before onCreate uses them; the
   * receiver reloads only for the details tag action.
   */
  public FacultyProfileActivity()
  {
    intentFilter = new IntentFilter();
    fragments = new ArrayList<>();
    personalDetails = new FacultyPersonalDetails();
    receiver = new BroadcastReceiver()
    {
      @Override
      public void onReceive(Context context, Intent intent)
      {
        String action = intent.getAction();
        if (action != null && action.equals("GET_FACULTY_PERSONAL_DETAILS_TAG"))
        {
          FacultyProfileActivity activity = FacultyProfileActivity.this;
          Member userData = new UserDao().getUser();
          String userRefId = userData.getUserRefId();
          String url = LeaveImageMapper.MobileApiUrls.facultyViewUrl(Integer.parseInt(userRefId));
          FacultyProfileActivity.loadData(activity, "GET_FACULTY_PERSONAL_DETAILS_TAG", 238, url);
        }
      }
    };
  }
  
  /**
   * Static accessor used by the edit button's listener to read the current details.
   */
  public static final FacultyPersonalDetails getPersonalDetails(FacultyProfileActivity activity)
  {
    return activity.personalDetails;
  }
}
