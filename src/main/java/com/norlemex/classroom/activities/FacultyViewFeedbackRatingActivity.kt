/*
 * Shows a faculty member the feedback ratings of one class session, grouped by rating parameter.
 * On create, bindEvents sets the data-bound layout, sets up the toolbar, legend and expandable
 * card, reads the session from the intent, reformats its date and time range for display, binds it
 * and calls fetchRatings. fetchRatings either sends request type 130, whose reply reaches
 * onFlagged and then parseRatings, or asks AuthManager for a token refresh, after which
 * authReceiver calls it again. parseRatings builds one Course per parameter, and buildRatingTabs
 * creates one tab and one FacultyRatingFragment per Course, kept index-aligned so that tab tags,
 * pager pages and ratingFragments positions match. Tab clicks and page swipes both end in
 * selectTab, which restyles the tabs and scrolls the tab row.
 */
package com.norlemex.classroom.activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.android.volley.Request
import com.norlemex.classroom.ClassRoomAppController
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.FragmentListPagerAdapter
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.AbstractFacultyRatingBinding
import com.norlemex.classroom.faculty.FacultyRatingFragment
import com.norlemex.classroom.listeners.FlaggedCallback
import com.norlemex.classroom.model.Course
import com.norlemex.classroom.model.FeedbackReport
import com.norlemex.classroom.model.Tile
import com.norlemex.classroom.network.LeaveImageMapper.ApiUrls
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.WebServiceCaller
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.AppUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ThemeUtils
import com.norlemex.classroom.view.ExpandableLayout
import com.norlemex.classroom.view.WrappableViewPager

import org.json.JSONArray

/**
 * Passed as the callback to WebServiceCaller, so request results come back through onFlagged.
 */
class FacultyViewFeedbackRatingActivity : BaseActivity(), FlaggedCallback {

    /**
     * Set in bindEvents before anything else runs. Later methods dereference it with !!, so they
     * depend on that order.
     */
    private var activityStudentSessionFeedbackBinding: AbstractFacultyRatingBinding? = null

    /**
     * Filled by parseRatings with one Course per rating parameter, in response order.
     * buildRatingTabs reads its size and titles, so the tab order follows this list.
     */
    private var facultyClassRatingList: ArrayList<Course>? = null
    /**
     * Tab currently styled as selected. It is null until buildRatingTabs adds the first tab, and
     * onTabSelected ignores clicks while it is null.
     */
    private var selectedTab: View? = null
    /**
     * Fragment of the visible pager page. This is the fragment the pie/star button toggles.
     */
    private var currentFragment: Fragment? = null

    /**
     * Index of the last tab passed to selectTab. It is compared with the new index before being
     * overwritten.
     */
    private var selectedPosition: Int = 0
    /**
     * Holds the current fragment's chart state, taken from chartShown on page change or from
     * toggleChart on click. updateStarIcon uses it to choose the button icon.
     */
    private var starMode = true
    /**
     * True when selectTab moves to a lower index than the previous one.
     */
    private var movingForward: Boolean = false

    /**
     * Session read from the intent. Its author and email fields are rewritten into display form
     * before binding.
     */
    private var feedbackSession: FeedbackReport? = null

    /**
     * Created in setupViews. showProgress and hideProgress dereference it with !!, so setupViews
     * must run before fetchRatings, and bindEvents keeps that order.
     */
    private var progressDialog: Dialog? = null

    /**
     * Assigned in setupChartPager, after the tab loop has filled ratingFragments.
     */
    private lateinit var studentRatingViewPagerAdapter: FragmentListPagerAdapter

    /**
     * Entry i belongs to the tab tagged i and to pager page i.
     */
    private var ratingFragments = ArrayList<Fragment>()

    /**
     * Taken from the session's pageCount and priority. Both stay empty when the intent has no
     * session extra, and fetchRatings still runs with them.
     */
    private var sessionId = ""
    private var classId = ""

    /**
     * All setup goes through bindEvents. An exception that escapes it is printed and logged
     * instead of ending the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            bindEvents()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Order matters here: the layout must be set before setupToolbar and setupViews look up views,
     * and setupViews creates the dialog that fetchRatings shows. Any Throwable is logged and not
     * rethrown.
     */
    override fun bindEvents() {
        try {
            activityStudentSessionFeedbackBinding = DataBindingUtil.setContentView<AbstractFacultyRatingBinding>(
                this,
                R.layout.activity_student_session_feedback
            )

            setupToolbar()
            setupViews()

            val intent = intent

            val containsFeedback =
                intent.hasExtra("feedbackOverallSessionPojo")
            // Without this extra no model is bound, but ratings are still requested.
            if (containsFeedback) {
                feedbackSession =
                    intent.extras!!.getParcelable("feedbackOverallSessionPojo")
                sessionId = feedbackSession!!.pageCount.toString()
                classId = feedbackSession!!.priority.toString()
                try {
                    val session = AppUtils.valueOrNA(
                        feedbackSession!!.author
                    )
                    // Reformatting runs only when the author field holds a value other than NA and
                    // the email field contains "to".
                    if (!session.equals("NA", ignoreCase = true)) {
                        if (feedbackSession!!.email.contains("to", ignoreCase = true)) {
                            // Converts the author timestamp from yyyy-MM-dd'T'HH:mm:ss into day,
                            // short month name and year.
                            val sessionDate = TimeStamps.reformatDate(
                                feedbackSession!!.author,
                                "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"
                            )
                            val timeRange = feedbackSession!!.email
                            // The range is split case-insensitively on "to": the first part is the
                            // start time and the second is the end time. Example:
                            // 09:00:00to10:30:00 gives start 9:00AM and end 10:30AM in an English
                            // locale.
                            val startTimeAndEndTime =
                                timeRange.replace("\\s+", "").split("to", ignoreCase = true)
                            val start = TimeStamps.reformatDate(
                                startTimeAndEndTime[0],
                                "HH:mm:ss",
                                "h:mma"
                            )
                            val end =
                                TimeStamps.reformatDate(
                                    startTimeAndEndTime[1],
                                    "HH:mm:ss", "h:mma"
                                )



                            // Both fields are written back only after all three reformats have
                            // returned.
                            feedbackSession!!.author = sessionDate



                            // Example: the range above is stored as 9:00AM To 10:30AM.
                            feedbackSession!!.email = "$start To $end"
                        }
                    }
                } catch (e: Exception) {
                    // A failure here is printed, and the session is still bound with whatever its
                    // fields hold.
                    e.printStackTrace()
                }

                activityStudentSessionFeedbackBinding!!.setModel(feedbackSession)
            }
            // Runs whether or not a session was read.
            fetchRatings()
        } catch (t: Throwable) {
            AppLogger.logError(t.message, t)
        }
    }

    /**
     * Runs on swipes and also when onTabSelected sets currentItem. It keeps tab styling,
     * currentFragment and the button icon in step with the page.
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // The page index matches the tab tag and the ratingFragments index, since all three
            // come from the same loop. Every fragment is expected to be a FacultyRatingFragment.
            currentFragment = ratingFragments[position]
            starMode = (currentFragment as FacultyRatingFragment).chartShown
            selectTab(position)
            updateStarIcon()
        }
    }

    /**
     * Creates the loading dialog, tints the five legend entries and makes the card toggle the
     * expandable rating section.
     */
    private fun setupViews() {

        progressDialog = DialogHelper.createLoadingDialog(this@FacultyViewFeedbackRatingActivity)

        setLegendIcon(findViewById(R.id.txtViewStonglyAgree), R.color.colorLightGreen)
        setLegendIcon(findViewById(R.id.txtViewAgree), R.color.submit_or_resubmit)
        setLegendIcon(findViewById(R.id.txtViewDisagree), R.color.colorAccent)
        setLegendIcon(findViewById(R.id.txtViewStonglyDisAgree), R.color.colorAbsent)
        setLegendIcon(findViewById(R.id.txtViewNotApplicable), R.color.chocolate)

        findViewById<CardView>(R.id.cardViewExpandable)
            .setOnClickListener { findViewById<ExpandableLayout>(R.id.expandableLayoutRating).toggle()

                // Runs after toggle(), so it reads the layout's state as that call left it.
                toggleExpansion()
            }
    }

    /**
     * One listener shared by every tab. Each tab's tag holds its index.
     */
    private var tabClickListener: View.OnClickListener = View.OnClickListener { view ->
        onTabSelected(view)
    }

    /**
     * Hides the arrow, then fades it in when the layout reports collapsed or fades it out when it
     * reports expanded. ExpandCollapseListener sets the arrow's final visibility.
     */
    private fun toggleExpansion() {
        val imgExpandCollapse = findViewById<ImageView>(R.id.imageViewExpandCollapse)
        val expandableLayout = findViewById<ExpandableLayout>(R.id.expandableLayoutRating)
        val isExpand = expandableLayout.isExpanded
        imgExpandCollapse.visibility = View.INVISIBLE

        val fadeOut = AnimationUtils.loadAnimation(
            applicationContext,
            android.R.anim.fade_out
        )

        val fadeIn = AnimationUtils.loadAnimation(
            applicationContext,
            android.R.anim.fade_in
        )
        // Both animations get the listener, because either one may be the one started.
        fadeOut.setAnimationListener(ExpandCollapseListener())
        fadeIn.setAnimationListener(ExpandCollapseListener())
        findViewById<ImageView>(R.id.imageViewExpandCollapse)
            .startAnimation(if (!findViewById<ExpandableLayout>(R.id.expandableLayoutRating).isExpanded) fadeIn else fadeOut)
    }

    /**
     * At the end of either fade, sets the arrow to GONE if the section is expanded and VISIBLE
     * otherwise. Its final state therefore follows the layout rather than the animation.
     */
    inner class ExpandCollapseListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            findViewById<ImageView>(R.id.imageViewExpandCollapse).visibility =
                if (findViewById<ExpandableLayout>(R.id.expandableLayoutRating).isExpanded) View.GONE else View.VISIBLE
        }
    }

    /**
     * There are three outcomes. Offline, the no-internet view is shown. When isTokenValid returns
     * true, only refreshToken is called and no request is sent; authReceiver calls this method
     * again once a broadcast reports success. Otherwise the dialog is shown and request type 130
     * is sent, and its result arrives in onFlagged.
     */
    private fun fetchRatings() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid()) {
                    AuthManager.refreshToken()
                } else {
                    showProgress()
                    // 130 is the request type that onFlagged matches to route the reply to
                    // parseRatings.
                    val webServiceCaller = WebServiceCaller(
                        130,
                        this
                    )
                    webServiceCaller.getJsonArray(
                        Request.Method.GET,
                        ApiUrls.ratingDataUrl(
                            UserDao().user.title,
                            sessionId,
                            UserDao().user!!.avatarUrl,
                            classId
                        )
                    )
                }
            } else showEmptyList(
                View.VISIBLE, View.GONE,
                View.GONE, ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            // An exception while building or sending the request shows the empty view with the
            // generic error text.
            showEmptyList(
                View.GONE, View.GONE,
                View.VISIBLE, ResourceUtils.getString(R.string.something_wrong)
            )
        }
    }

    fun showProgress() {
        // Checks isShowing so that a repeated call does not show the dialog again.
        if (!progressDialog!!.isShowing) progressDialog!!.show()
    }

    fun hideProgress() {
        // Every path that ends a request reaches this method, either directly or through
        // parseRatings.
        if (progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    /**
     * Wraps the legend drawable, tints it with the given color and places it left of the text. The
     * five legend rows therefore differ only by tint.
     */
    private fun setLegendIcon(textView: AppCompatTextView, colorRes: Int) {
        val img = DrawableCompat.wrap(ResourceUtils.getDrawable(R.drawable.legend_absent))
        DrawableCompat.setTint(img, ResourceUtils.getColor(colorRes))
        textView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
    }

    /**
     * noInternetVisibility controls the no-internet view, contentVisibility the chart and header,
     * and emptyVisibility the empty view. When the empty view is shown, ratingHeaderLayout is made
     * visible and the chart card takes contentVisibility. Otherwise ratingHeaderLayout takes
     * contentVisibility and the chart card is left as it is.
     */
    private fun showEmptyList(noInternetVisibility: Int, contentVisibility: Int, emptyVisibility: Int, msg: String?) {
        val noInternetBinding = activityStudentSessionFeedbackBinding!!.noInternetView
        val noInternetLayout = noInternetBinding.root
        noInternetLayout.visibility = noInternetVisibility

        val emptyBinding = activityStudentSessionFeedbackBinding!!.emptyView
        val emptyLayout = emptyBinding.root
        emptyLayout.visibility = emptyVisibility

        // Example: an empty reply passes GONE, GONE, VISIBLE. The chart card is hidden, and the
        // header is shown along with the empty view.
        if (emptyVisibility == View.VISIBLE) {
            val facultyChartFrame = activityStudentSessionFeedbackBinding!!.ratingChartCard
            facultyChartFrame.visibility = contentVisibility
            activityStudentSessionFeedbackBinding!!.ratingHeaderLayout.visibility = emptyVisibility
        } else {
            activityStudentSessionFeedbackBinding!!.ratingHeaderLayout.visibility = contentVisibility
        }

        // A null or blank message leaves the previous empty-view text in place.
        if (!TextUtils.isEmpty(msg) && msg!!.trim() != "")
            activityStudentSessionFeedbackBinding?.emptyView?.emptyMessageText?.text = msg

        // The retry listener is set again on each call and only re-runs fetchRatings.
        activityStudentSessionFeedbackBinding!!.noInternetView.retryButton.setOnClickListener {
            fetchRatings()
        }
    }

    /**
     * Ignores clicks before any tab exists and clicks on the already selected tab. Otherwise it
     * restyles both tabs and moves the pager to the tag index, which also fires onPageSelected and
     * therefore selectTab.
     */
    private fun onTabSelected(view: View) {
        selectedTab ?: return
        if (selectedTab != view) {
            styleTab(selectedTab as TextView, false)
            styleTab(view as TextView, true)
            findViewById<WrappableViewPager>(R.id.wrappableViewPager)
                .currentItem = view.getTag() as Int
            selectedTab = view
        }
    }

    /**
     * In the white theme, the selected tab is white with accent text and unselected tabs are gray
     * with black text. In other themes, the selected tab uses themeColor with light-green text and
     * unselected tabs use the tab-bar color with white text. textColorId holds a resolved color
     * value, not a resource id.
     */
    private fun styleTab(textView: TextView, isSelected: Boolean) {
        val textColorId: Int

        if (ThemeUtils.isWhiteTheme()) {
            textView.setBackgroundColor(
                if (isSelected)
                    ResourceUtils.getColor(
                        R.color.colorWhite
                    )
                else
                    ResourceUtils.getColor(R.color.gray)
            )
            val color = if (isSelected)
                R.color.colorAccent
            else
                R.color.colorBlack
            textColorId = ResourceUtils.getColor(color)
        } else {
            textView.setBackgroundColor(
                ResourceUtils.getColor(
                    if (isSelected)
                        R.color.themeColor
                    else
                        R.color.colorTabBarUnselected
                )
            )
            textColorId = if (!isSelected) {
                ResourceUtils.getColor(R.color.colorWhite)
            } else {
                ResourceUtils.getColor(R.color.colorLightGreen)
            }
        }
        textView.setTextColor(textColorId)
    }

    /**
     * Scrolls the row so that the given tab's left edge sits at the row's left edge.
     */
    private fun scrollTabIntoView(currentTab: View) {
        findViewById<HorizontalScrollView>(R.id.horizontalScrollView1)
            .scrollTo(currentTab.left, currentTab.top)
    }

    /**
     * Every branch has the same result: position 0 does not scroll, and any higher position
     * scrolls to the tab before it, keeping one neighbour visible on the left. Example: index 3
     * scrolls to tab 2, and index 1 scrolls to tab 0. Afterwards the old tab is unstyled, the new
     * tab is styled, and both the position and the tab are recorded.
     */
    fun selectTab(position: Int) {
        // Reads the previous position before it is overwritten at the end of this method.
        movingForward = selectedPosition > position
        var prevTabView: View? = null
        if (position > 1) {
            prevTabView = findViewById<LinearLayout>(R.id.horizontalScrollViewLinear)
                .getChildAt(position - 1)
        }
        if (movingForward || prevTabView == null) {
            if (position > 0) {
                prevTabView = findViewById<LinearLayout>(R.id.horizontalScrollViewLinear)
                    .getChildAt(position - 1)
                scrollTabIntoView(prevTabView)
            }
        } else {
            scrollTabIntoView(prevTabView)
        }
        val currentTab =
            findViewById<LinearLayout>(R.id.horizontalScrollViewLinear).getChildAt(position)
        styleTab(selectedTab as TextView, false)
        styleTab(currentTab as TextView, true)
        selectedPosition = position
        selectedTab = currentTab
    }

    /**
     * Shows the star icon while starMode is true and the pie graph otherwise.
     */
    fun updateStarIcon() {
        findViewById<ImageView>(R.id.btnPieOrStarReport).setImageResource(
            if (starMode) R.drawable.ic_star_hp
            else R.drawable.ic_pie_graph
        )
    }

    /**
     * Builds one Course per parameter and one Tile per question. Per-question counts for ratings
     * four down to zero go into width, height, left, top and right; their sums go into bottom,
     * padding, margin, spacing and radius; totalstudentcount goes into opacity. A missing key
     * throws, is logged and leaves no tabs built. The dialog is hidden on every path.
     */
    private fun parseRatings(response: JSONArray?) {
        try {
            // Null or empty input builds nothing. onFlagged already sends empty arrays to the
            // empty view.
            if (response != null && response.length() > 0) {
                facultyClassRatingList = ArrayList<Course>()
                for (i in 0 until response.length()) {
                    val parameterJsonObject = response.getJSONObject(i)
                    val course = Course()
                    course.setGrade(parameterJsonObject.getInt("parameterId"))
                    course.title = parameterJsonObject.getString("parameterName")
                    // parameterColor is stored in the description field.
                    course.setDescription(parameterJsonObject.getString("parameterColor"))
                    val questionListArray = parameterJsonObject.getJSONArray("questionList")
                    course.lessons = ArrayList<Tile>()
                    for (j in 0 until questionListArray.length()) {
                        val ratingJson = questionListArray.getJSONObject(j)
                        val question = Tile()
                        question.setIndex(ratingJson.getInt("questionId"))
                        question.name = ratingJson.getString("questionName")
                        question.width = ratingJson.getInt("fourratedcount")
                        question.height = ratingJson.getInt("threeratedcount")
                        question.left = ratingJson.getInt("tworatedcount")
                        question.top = ratingJson.getInt("oneratedcount")
                        question.right = ratingJson.getInt("zeroratedcount")
                        question.setBottom(ratingJson.getInt("fourratedcountsum"))
                        question.setPadding(ratingJson.getInt("threeratedcountsum"))
                        question.setMargin(ratingJson.getInt("tworatedcountsum"))
                        question.setSpacing(ratingJson.getInt("oneratedcountsum"))
                        question.setRadius(ratingJson.getInt("zeroratedcountsum"))
                        question.setOpacity(ratingJson.getInt("totalstudentcount"))
                        course.lessons!!.add(question)
                    }
                    // totalstudent goes into duration. The percentages for ratings four down to
                    // zero go into score, rank, progress, total and count.
                    course.setDuration(parameterJsonObject.getInt("totalstudent"))
                    course.score = parameterJsonObject.getInt("fourratedpercent")
                    course.rank = parameterJsonObject.getInt("threeratedpercent")
                    course.progress = parameterJsonObject.getInt("tworatedpercent")
                    course.total = parameterJsonObject.getInt("oneratedpercent")
                    course.count = parameterJsonObject.getInt("zeroratedpercent")
                    facultyClassRatingList!!.add(course)
                }
                // Reached only when at least one Course exists, so buildRatingTabs never receives
                // an empty list from here.
                buildRatingTabs()
            }
            hideProgress()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            hideProgress()
        }
    }

    /**
     * Posted with a 10 ms delay, and tabs are added only when the scroll view then reports a width
     * above zero. Example: a width of 900 px with dp_2 at 6 px leaves 882 px; two parameters give
     * 441 px tabs, and five give 294 px tabs with three visible at once. All tabs share one
     * LayoutParams with a dp_2 right margin.
     */
    private fun buildRatingTabs() {
        findViewById<HorizontalScrollView>(R.id.horizontalScrollView1).postDelayed({
            val horizontalScrollViewWidth =
                findViewById<HorizontalScrollView>(R.id.horizontalScrollView1).width

            // Tabs share the visible width; one or two tabs fill it, otherwise three fit at a time
            val subtractableWidth =
                (horizontalScrollViewWidth - (ResourceUtils.getDimension(R.dimen.dp_2) * 3)).toFloat()
            val calculatableItemCount =
                if (facultyClassRatingList!!.size in 1..2) {
                    facultyClassRatingList!!.size
                } else {
                    3
                }

            val lp = LinearLayout.LayoutParams(
                (subtractableWidth / calculatableItemCount).toInt(),
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            lp.setMargins(
                0, 0, ResourceUtils.getDimension(R.dimen.dp_2).toInt(),
                0
            )

            // A zero width adds no tabs and no fragments, so setupChartPager shows the no-chart
            // view.
            if (horizontalScrollViewWidth > 0) {
                for (i in facultyClassRatingList!!.indices) {
                    val tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab_viewrating, null)
                    val textView = tabView.findViewById<TextView>(R.id.tvTabTitle)
                    tabView.layoutParams = lp
                    // The first tab starts selected, matching the pager's initial page 0.
                    if (i == 0) {
                        selectedTab = textView
                    }
                    styleTab(textView, i == 0)
                    textView.text = facultyClassRatingList!![i].title
                    textView.gravity = Gravity.CENTER
                    textView.setPadding(5, 5, 5, 5)
                    // onTabSelected uses this index to move the pager.
                    textView.tag = i
                    textView.maxLines = 3
                    textView.setSingleLine(false)
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.minHeight = ResourceUtils.getDimension(R.dimen.dp_25).toInt()
                    textView.setOnClickListener(tabClickListener)
                    findViewById<LinearLayout>(R.id.horizontalScrollViewLinear).addView(tabView)

                    // Added in the same loop as the tab, so fragment i and tab i stay aligned.
                    ratingFragments.add(
                        FacultyRatingFragment.create(
                            facultyClassRatingList!![i]
                        )
                    )
                }
            }
            // Runs even when no tabs were added, so the no-chart state is set up as well.
            setupChartPager()
        },
            10L
        )
    }

    /**
     * Themes the pie/star button, shows either the pager or the no-chart view, installs the
     * adapter over ratingFragments and adds pageChangeListener.
     */
    fun setupChartPager() {
        findViewById<RelativeLayout>(R.id.relativePieOrStar).setBackgroundResource(
            if (ThemeUtils.isWhiteTheme())
                R.drawable.ic_border_unselected
            else
                R.drawable.ic_border
        )

        findViewById<ImageView>(R.id.btnPieOrStarReport).setColorFilter(
            ContextCompat.getColor(
                this,
                if (ThemeUtils.isWhiteTheme()) R.color.themeColor else R.color.colorWhite
            ), PorterDuff.Mode.SRC_IN
        )

        if (ratingFragments.size > 0) {
            findViewById<View>(R.id.relativeLayoutNoFacultyChart).visibility = View.GONE

        } else {
            findViewById<WrappableViewPager>(R.id.wrappableViewPager).visibility = View.GONE
            findViewById<View>(R.id.relativeLayoutNoFacultyChart).visibility = View.VISIBLE
        }

        studentRatingViewPagerAdapter =
            FragmentListPagerAdapter(
                this,
                supportFragmentManager,
                ratingFragments
            )

        findViewById<WrappableViewPager>(R.id.wrappableViewPager).adapter = studentRatingViewPagerAdapter
        // The button's click listener is set only when at least one fragment exists. It toggles
        // the current fragment's chart and stores the result in starMode.
        if (ratingFragments.size > 0) {
            currentFragment = ratingFragments[0]
            findViewById<ImageView>(R.id.btnPieOrStarReport)
                .setOnClickListener {
                    if (currentFragment != null) {
                        starMode =
                            (currentFragment as FacultyRatingFragment).toggleChart()
                        updateStarIcon()
                    }
                }
        }

        findViewById<WrappableViewPager>(R.id.wrappableViewPager)
            .addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Sets the title through the binding, then makes the app bar's inner toolbar the action bar
     * with an up arrow.
     */
    private fun setupToolbar() {

        activityStudentSessionFeedbackBinding!!.appBar.setTitle(
            ResourceUtils.getString(
                R.string.view_rating_title
            )
        )
        val toolbar = findViewById<View>(R.id.appBar)
            .findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * A successful type-130 reply with a non-empty array goes to parseRatings, which hides the
     * dialog itself. An empty array, a reply that is not a JSONArray, or an error report shows the
     * empty view with a message and hides the dialog. Successful replies of other request types
     * are ignored.
     */
    override fun onFlagged(isError: Boolean, response: Any?, requestType: Int) {
        if (!isError) {
            when (requestType) {
                130 -> {
                    try {
                        val ratings = response as JSONArray
                        if (ratings.length() > 0) parseRatings(ratings)
                        else {
                            showEmptyList(View.GONE, View.GONE,
                                View.VISIBLE, "No data available")
                            hideProgress()
                        }
                    } catch (e: Exception) {
                        AppLogger.logError(e.message, e)
                        showEmptyList(
                            View.GONE,
                            View.GONE,
                            View.VISIBLE,
                            ResourceUtils.getString(R.string.something_wrong)
                        )
                        hideProgress()
                    }
                }
            }
        } else {
            try {
                showEmptyList(View.GONE, View.GONE, View.VISIBLE,
                    ResourceUtils.getString(R.string.something_wrong))
                hideProgress()
            } catch (e: Exception) {
                AppLogger.logError(
                    e.message,
                    e
                )
                showEmptyList(
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    ResourceUtils.getString(R.string.something_wrong)
                )
                hideProgress()
            }
        }
    }

    /**
     * The up arrow behaves like the back button. Other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Removes the receiver registered in onResume. A failure, such as the receiver not being
     * registered, is logged.
     */
    override fun onPause() {
        try {
            if (authReceiver != null) unregisterReceiver(authReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
        super.onPause()
    }

    /**
     * The receiver is registered only while the activity is resumed, so a broadcast sent while it
     * is paused is not received.
     */
    override fun onResume() {
        try {
            val filter = IntentFilter()
            filter.addAction("auth_token_updated")
            registerReceiver(authReceiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
        super.onResume()
    }

    /**
     * Completes the token-refresh path of fetchRatings. A true result extra re-runs fetchRatings;
     * a false or missing result is only logged.
     */
    private var authReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                intent.action == "auth_token_updated" -> {
                    val result = intent.getBooleanExtra("result", false)
                    if (result) {
                        fetchRatings()
                    } else {
                        AppLogger.logInfoMessage("Facing Error in auth update")
                    }
                }
            }
        }
    }

    /**
     * Reports this screen to the app's analytics under the class's simple name.
     */
    override fun initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(
            this, javaClass.simpleName, null
        )
    }
}
