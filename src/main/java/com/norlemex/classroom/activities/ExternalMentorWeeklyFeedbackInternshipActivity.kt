/*
 * Runs a screen where an external mentor rates an intern for one week and adds a remark, then
 * posts the result. bindEvents reads the week and score list from the intent, and populatePager
 * builds one pager page and one dot per score entry. Each page reports its chosen option through
 * onPairUpdated into ratingsByParam. The pager only lets the user move forward once the previous
 * page is rated, and the last page shows the remark footer whose click calls submitFeedback. The
 * server reply comes back through onFlagged with request code 123, and handleSaveResponse closes
 * the screen with RESULT_OK.
 */
package com.norlemex.classroom.activities

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.android.volley.Request
import com.norlemex.classroom.ClassRoomAppController
import com.norlemex.classroom.R
import com.norlemex.classroom.network.LeaveImageMapper
import com.norlemex.classroom.adapters.TabPagerAdapter
import com.norlemex.classroom.databinding.SubjectPagerBaseBinding
import com.norlemex.classroom.database.AppPreferences
import com.norlemex.classroom.faculty.ExternalMentorFeedbackFragment
import com.norlemex.classroom.listeners.FlaggedCallback
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.listeners.StringPairCallback
import com.norlemex.classroom.model.PerformanceReport
import com.norlemex.classroom.model.ScoreEntry
import com.norlemex.classroom.model.WeeklyReview
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.WebServiceCaller
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.view.AlertBottomSheet

import org.json.JSONObject

class ExternalMentorWeeklyFeedbackInternshipActivity : BaseActivity(), StringPairCallback, FlaggedCallback {

    /**
     * Holds one dot per score entry, in pager order, so dotViews[i] marks page i; createPageDots
     * replaces the list.
     */
    private var dotViews: ArrayList<ImageView> = arrayListOf()
    /**
     * Stays empty until populatePager runs. Its size marks the last page in updateDots and picks
     * the last fragment in the submit click.
     */
    private var summaryItems: List<ScoreEntry> = arrayListOf()
    private lateinit var internshipWeeklySummary: WeeklyReview
    private lateinit var loadingDialog: Dialog
    private lateinit var feedbackAdapter: TabPagerAdapter
    private var weekNo = 0
    private var weekCount = 0
    /**
     * Read from the intent extras. submitFeedback dereferences it with !!, so a missing extra
     * throws there and that method's catch logs it without sending anything.
     */
    private var internData: PerformanceReport?=null
    private lateinit var weekStartDate: String
    private lateinit var weekEndDate: String
    private var submitted = false
    private lateinit var binding: SubjectPagerBaseBinding
    private var selectedRating = 0
    /**
     * Maps a parameter id to its latest rating; rating the same parameter again overwrites it. A
     * LinkedHashMap keeps first-rated order, and submitFeedback writes the fields in that order.
     */
    private val ratingsByParam: MutableMap<String, Int> = LinkedHashMap()
    /**
     * Default title. bindEvents replaces it when extras are present; with weekCount 4 it becomes
     * the week string, " 1 ", the "to" string, then the week string and 4.
     */
    private var weekTitle = ResourceUtils.getString(R.string.week) + " 1 "
    private val userType = AppPreferences.getString("user_type")
    /**
     * Re-runs submitFeedback with the remark currently typed when an "auth_token_updated"
     * broadcast carries result true. The receiver is registered in onCreate and unregistered in
     * onDestroy.
     */
    private val authTokenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The filter registered in onCreate only delivers this one action, so the action is
            // present here.
            val action = intent.action!!
            if (action.equals("auth_token_updated", ignoreCase = true)) {
                if (intent.getBooleanExtra("result", false)) submitFeedback(binding.editText.text.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before bindEvents so a token broadcast can be handled as soon as the screen
        // is built.
        registerReceiver(authTokenReceiver, IntentFilter("auth_token_updated"))
        bindEvents()
        initViews()
    }

    override fun initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, javaClass.simpleName, null)
    }
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(authTokenReceiver)
    }
    /**
     * Any exception while building the pager switches to the empty view. The finally block calls
     * dismissLoading, which only closes the dialog if it is showing.
     */
    private fun loadData() {
        try {
            populatePager()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            showState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong))
        } finally {
            dismissLoading()
        }
    }

    /**
     * Each argument is a View visibility constant for the no-internet view, the search layout and
     * the empty view, in that order.
     */
    private fun showState(noInternet: Int, loading: Int, empty: Int, message: String) {
        binding.viewNoInternet.container.visibility = noInternet
        binding.layoutSearch.visibility = loading
        binding.viewEmpty.emptyLayout.visibility = empty
    }


    /**
     * Not cancelable by back or outside touch, so the user must close it with the sheet's own
     * control.
     */
    private fun showMessageDialog(message: String) {
        try {
            val messageDialog = AlertBottomSheet(this, null, null, true, null)
            messageDialog.setCancelable(false)
            messageDialog.setCanceledOnTouchOutside(false)
            messageDialog.setMessage(message)
            messageDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }




    /**
     * No-op listener for the error dialog in onFlagged, so closing it leaves the user on this
     * screen.
     */
    private class ErrorDismissCallback : PageListener{

        override fun onPageNext() {

        }

        override fun onPagePrevious() {

        }
    }

    private fun handleSaveResponse(response: JSONObject) {
        try {
            // The && binds before ||, so this reads ("value" exists and equals "true") or it
            // equals "1". If the key is missing, the second getString throws and the catch below
            // logs it. Any other value shows nothing.
            if (response.has("value") && response.getString("value") == "true" || response.getString(
                    "value"
                ) == "1"
            ) {
                val messageDialog = AlertBottomSheet(this, null, null, true, null)
                messageDialog.setMessage(ResourceUtils.getString(R.string.ratingAddedSuccessfully))

                messageDialog.setListener(object :PageListener{
                    // Runs when the success sheet is dismissed forward: it clears the remark,
                    // returns RESULT_OK to the caller and closes the screen.
                    override fun onPageNext() {
                        binding.editText.setText("")
                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onPagePrevious() {
                    }
                })
                messageDialog.show()
            }

        } catch (e: Exception) {
            dismissLoading()
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    private fun submitFeedback(
        remark: String,
    ) {
        try {
            // Builds the request from internData, the week fields from the intent, each recorded
            // rating and the remark.
            val request = JSONObject()
            request.put("id", 0)
            request.put("projectId", internData!!.mentorPhone)
            request.put("studentId", internData!!.weekNumber)
            request.put("weekNo", weekNo)
            request.put("weekStartDate", weekStartDate)
            request.put("weekEndDate", weekEndDate)


            // Parameter ids map to field names: "1" Confidence, "2" Presentation, "3" PPTQuality,
            // "4" TimeManagement, and any other id, such as "5", DomainKnowledge. For example,
            // {"2"→4} adds "Presentation":4. A parameter that was never rated is left out of the
            // request.
            for ((key, value) in ratingsByParam) {
                val paramName = when (key) {
                    "1" -> "Confidence"
                    "2" -> {
                        "Presentation"
                    }

                    "3" -> {
                        "PPTQuality"
                    }

                    "4" -> {
                        "TimeManagement"

                    }

                    else -> {
                        "DomainKnowledge"
                    }
                }
                request.put(paramName, value)
            }

            request.put("externalMentorId", internData!!.rating)
            request.put("internalMentorId", internData!!.count)
            request.put("externalMentorReview", remark)
            request.put("internalMentorReview", "")

            request.put("internalMentorName", "")
            request.put("internalMentorImage", "")
            request.put("externalMentorName", "")
            // Both review dates are set to today's value from TimeStamps.
            request.put("externalMentorReviewDate", TimeStamps.today())
            request.put("internalMentorReviewDate", TimeStamps.today())
            request.put("appStatus", "APP")
            request.put("delStatus", "N")

            // Without a network nothing is sent and no message is shown.
            if (ConnectivityUtils.isNetworkAvailable()) {
                // When isTokenValid returns true, the request is not posted here. refreshToken is
                // called instead, and the receiver above calls this method again when the
                // broadcast reports success.
                if (AuthManager.isTokenValid()) {
                    AuthManager.refreshToken()
                } else {
                    // Request code 123 must match the branch in onFlagged that hands the reply to
                    // handleSaveResponse.
                    val saveWebServiceCaller = WebServiceCaller(123, this)
                    AppLogger.logInfo(request.toString())
                    saveWebServiceCaller.postJsonVerbose(Request.Method.POST, LeaveImageMapper.ApiUrls.externalPostWeeklyReviewUrl,request)
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }

    }

    /**
     * Tints the icon pelorous when a currentAppTheme value is stored; either value gets the same
     * color. With no stored value the icon stays untinted.
     */
    private fun getTintedIcon(resId: Int): Drawable {
        val icon = ContextCompat.getDrawable(this, resId)!!
        if (AppPreferences.getString("currentAppTheme") != null) {
            if (AppPreferences.getString("currentAppTheme") == "white") {
                icon.colorFilter = PorterDuffColorFilter(ResourceUtils.getColor(R.color.pelorous), PorterDuff.Mode.SRC_IN)

            } else {
                icon.colorFilter = PorterDuffColorFilter(ResourceUtils.getColor(R.color.pelorous), PorterDuff.Mode.SRC_IN)

            }
        }
        return icon
    }

    /**
     * Tints the drawable with the color from the theme's remarkSend attribute. mutate() gives this
     * drawable its own state, so the filter does not affect other users of the same resource. If
     * anything fails, the gray circle drawable is returned.
     */
    private fun getThemedDrawable(resId: Int): Drawable {
        return try {
            val typedValue = TypedValue()
            val theme = this.theme
            theme.resolveAttribute(R.attr.remarkSend, typedValue, true)

            val colorRemarkAttr = typedValue.data
            val drawable = ContextCompat.getDrawable(this, resId)
            drawable!!.mutate().setColorFilter(colorRemarkAttr, PorterDuff.Mode.SRC_IN)
            drawable
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            ContextCompat.getDrawable(this, R.drawable.circular_fill_gray)!!
        }
    }

    /**
     * The order matters: binding and loadingDialog must exist before anything else uses them. The
     * extras must be read before loadData, because populatePager reads internshipWeeklySummary and
     * weekTitle.
     */
    override fun bindEvents() {
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_external_mentor_weekly_feedback_internship)
            loadingDialog = DialogHelper.createLoadingDialog(this@ExternalMentorWeeklyFeedbackInternshipActivity)
            binding.imageView.setImageDrawable(getTintedIcon(R.drawable.ic_send))
            binding.layoutFooter.background = getThemedDrawable(R.drawable.feedback_question_border)

            val extras = intent.extras
            if (extras != null) {
                internData = extras.getParcelable<PerformanceReport>("internData")
                weekStartDate = extras.getString("weekStartDate")!!
                weekEndDate = extras.getString("weekEndDate")!!
                weekNo = extras.getInt("weekNo")
                weekCount = extras.getInt("weekCount")
                // The !! makes a missing summary throw. The outer catch then logs it, and the
                // toolbar, pager and listeners are skipped.
                internshipWeeklySummary = extras.getParcelable<WeeklyReview>("weeklyInternshipFeedback")!!
                weekTitle = ResourceUtils.getString(R.string.week) + " 1 " + ResourceUtils.getString(R.string.to) + " " +
                        ResourceUtils.getString(R.string.week) + " " + weekCount
                binding.setSubjectName(internshipWeeklySummary.weeklyPerformance)
            }

            setupToolbar()
            loadData()
            // The first dot is lit by hand because the pager does not call onPageSelected for its
            // starting page. With no score entries dotViews is empty, so this throws and
            // setupListeners is skipped.
            dotViews[0].setImageResource(R.drawable.selecteditem_dot)
            setupListeners()

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * The title is set on the bound toolbar before the toolbar is installed as the support action
     * bar, which enables the home-as-up arrow handled in onOptionsItemSelected.
     */
    private fun setupToolbar() {
        binding.toolbar.setTitle(ResourceUtils.getString(R.string.weeklyFeedback))
        val appBarLayout = findViewById<View>(R.id.externalMentorWeeklyFeedback_appBar_layout)
        setSupportActionBar(appBarLayout.findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Leaves through back navigation without setting a result.
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupListeners() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // Moving to a page is allowed only if the page just before it is rated. Example: on
            // unrated page 0, swiping to 1 gives newPos 0. Fragment 0 is not selected, so the
            // pager snaps back to 0 and the dots follow.
            override fun onPageSelected(position: Int) {
                // Swiping forward is only allowed once the previous page has a rating
                val newPos = position - 1
                if (newPos >= 0) {
                    val fragment: ExternalMentorFeedbackFragment = feedbackAdapter.getFragment(newPos)
                    if (!fragment.selected) {
                        binding.viewPager.currentItem = newPos
                        updateDots(newPos)
                    } else {
                        updateDots(position)
                    }
                } else {
                    updateDots(position)
                }
            }
        })

        binding.layoutRoot?.setOnClickListener(object : View.OnClickListener {
            /**
             * Called when a view has been clicked.
             *
             * @param view The view that was clicked.
             */
            override fun onClick(view: View?) {
                // Only the last fragment is checked, since the swipe rule above means earlier
                // pages were rated before the last page could be reached.
                val size = summaryItems.size
                val fragment = feedbackAdapter.getFragment(size - 1)
                if (fragment.selected) {
                    val remark = binding.editText.text.toString()
                    if (remark.isNotEmpty()) {
                        submitFeedback(remark)
                    } else {
                        showMessageDialog("Please enter remark")
                    }

                } else {
                    showMessageDialog("Please Give Feedback")

                }
            }
        })
    }

    private fun createPageDots() {
        // Makes one 8dp dot with 8dp margins per score entry and adds it to layoutContent.
        // bringToFront keeps that row drawn above its siblings.
        dotViews = ArrayList(summaryItems.size)
        for (ignored in summaryItems.indices) {
            val dotView = ImageView(this)
            val params = LinearLayout.LayoutParams(
                ResourceUtils.getDimension(R.dimen.dp_8).toInt(),
                ResourceUtils.getDimension(R.dimen.dp_8).toInt()
            )
            val margin = ResourceUtils.getDimension(R.dimen.dp_8).toInt()
            params.setMargins(margin, margin, margin, margin)
            dotView.setImageResource(R.drawable.nonselecteditem_dot)
            dotViews.add(dotView)
            binding.layoutContent?.addView(dotView, params)
            binding.layoutContent?.bringToFront()
        }
    }

    private fun populatePager() {
        try {
            if (internshipWeeklySummary.scores != null)
            if (internshipWeeklySummary.scores.size > 0) {
                summaryItems = internshipWeeklySummary.scores
                feedbackAdapter = TabPagerAdapter(supportFragmentManager)

                // Each page holds one ScoreEntry and the shared weekTitle, and is tagged with its
                // index. Page i, scores[i] and dotViews[i] all refer to the same item.
                for (i in 0 until internshipWeeklySummary.scores.size) {
                    val scoreParameter: ScoreEntry = internshipWeeklySummary.scores[i]
                    feedbackAdapter.addFragment(ExternalMentorFeedbackFragment.newInstance(scoreParameter, weekTitle), i.toString())
                }

                val viewPager = findViewById<View>(R.id.pagerViewExternalMentorFeedback) as ViewPager
                viewPager.adapter = feedbackAdapter
                createPageDots()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * qno is the chosen option's label, checked with contains from "5." down to "2."; any other
     * text rates 1. For example, "4. Above Expectation" stores 4 under paramId.
     */
    override fun onPairUpdated(
        qno: String,
        paramId: String
    ) {
        var rating =0
        if (qno.contains("5. Exceeds Expectation")) {
            rating = 5
        } else if (qno.contains("4. Above Expectation")) {
            rating = 4
        } else if (qno.contains("3. Meets Expectation")) {
            rating = 3
        } else if (qno.contains("2. Below Expectation")) {
            rating = 2
        } else {
            rating = 1
        }
        selectedRating = rating
        ratingsByParam[paramId] = selectedRating
    }

    /**
     * Only request code 123 is handled on success. Any error shows a generic "Error" sheet whose
     * listener does nothing.
     */
    override fun onFlagged(error: Boolean, data: Any?, requestCode: Int) {
        try {
            if (!error) {
                when (requestCode) {
                    123 ->
                        handleSaveResponse(data as JSONObject)
                }
            } else {
                val messageDialog = AlertBottomSheet(this, null, null, true, null)
                messageDialog.setMessage("Error")
                messageDialog.setListener(ErrorDismissCallback())
                messageDialog.show()
            }
        } catch (e: Exception) {
            dismissLoading()
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Clears all dots and lights the one at position. On the last page the dot row is hidden and
     * the remark footer (layoutRoot) is shown; on any other page the reverse happens. With 5
     * entries, position 4 shows the footer.
     */
    fun updateDots(position: Int) {
        for (dotView in dotViews) {
            dotView.setImageResource(R.drawable.nonselecteditem_dot)
        }
       if (position == summaryItems.size - 1) {
            binding.layoutContent?.animate()?.alpha(0f)
            binding.layoutRoot?.animate()?.alpha(1f)
            binding.layoutContent?.visibility = View.GONE
            binding.layoutRoot?.visibility = View.VISIBLE
        } else {
            binding.layoutContent?.animate()?.alpha(1f)
            binding.layoutRoot?.animate()?.alpha(0f)
            binding.layoutContent?.visibility = View.VISIBLE
            binding.layoutRoot?.visibility = View.GONE
        }
        dotViews[position].setImageResource(R.drawable.selecteditem_dot)
    }

    /**
     * Relies on loadingDialog having been created in bindEvents; calling it earlier would throw
     * for the uninitialized property.
     */
    fun dismissLoading() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }
}
