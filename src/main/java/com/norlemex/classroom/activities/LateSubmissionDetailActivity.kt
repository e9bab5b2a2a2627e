/*
 * Shows the late-submission requests for one MentorDetail that arrives in the intent extras under
 * "lpCountListModel". The screen has a header and three tabs. onCreate stores the context, then
 * bindEvents reads the model, inflates the layout and fills the toolbar, header and pager in that
 * order, inside one try that logs any exception. Every tab is a LateSubmissionFragment2 built from
 * the same model. When a page is selected, the inner listener makes that page's fragment the
 * pageChangeCallback and passes it the context and the tab index.
 */
package com.norlemex.classroom.activities

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.norlemex.classroom.ClassRoomAppController
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.TabFragmentAdapter
import com.norlemex.classroom.databinding.LpDetailBaseBinding
import com.norlemex.classroom.faculty.LateSubmissionFragment2
import com.norlemex.classroom.listeners.ContextActionCallback
import com.norlemex.classroom.model.MentorDetail
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils

class LateSubmissionDetailActivity : BaseActivity() {
    /**
     * Holds the fragment of the most recently selected tab and is assigned only in
     * PageChangeListener.onPageSelected.
     */
    var pageChangeCallback: ContextActionCallback? = null

    private lateinit var binding: LpDetailBaseBinding
    /**
     * Set to this activity in onCreate before bindEvents runs, because the tab adapter is built
     * with it and the page listener reads it.
     */
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    private lateinit var adapter: TabFragmentAdapter
    private val pageChangeListener = PageChangeListener()
    /**
     * Stays null when the intent has no extras. The !! reads in bindHeader and setupViewPager then
     * throw, and the try in bindEvents catches and logs that.
     */
    private var countListModel: MentorDetail? = null

    override fun initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.javaClass.simpleName, null)
    }

    override fun bindEvents() {
        try {
            val bundle = intent.extras
            if (bundle != null) {
                countListModel = bundle.getParcelable("lpCountListModel")
            }

            // binding is lateinit, so it must be assigned here before the three setup calls that
            // read it.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_late_submission_detail)

            setupToolbar()
            bindHeader()
            setupViewPager()

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before bindEvents, since setupViewPager passes context to the adapter and
        // calls the listener straight away.
        context = this
        bindEvents()
        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow enabled in setupToolbar behaves like the back button.
        if (id == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.appBarLayout.findViewById<View>(R.id.toolbar) as Toolbar)
        val toolbar = supportActionBar!!
        toolbar.setDisplayHomeAsUpEnabled(true)
        toolbar.setDisplayShowHomeEnabled(true)
        toolbar.setDisplayShowTitleEnabled(false)

        val titleTv = binding.appBarLayout.findViewById<View>(R.id.toolbar) as Toolbar
        titleTv.title = ResourceUtils.getString(R.string.late_submission_request).uppercase()
    }

    private fun setupViewPager() {

        adapter = TabFragmentAdapter(supportFragmentManager, context)
        // The three tabs are Allowed, Pending and Denied, in that order. Each gets the same model
        // fields and differs only in the status string, which is also its tab title.
        adapter.addFragment(LateSubmissionFragment2.newInstance(ResourceUtils.getString(R.string.allowed), countListModel!!.isVerified, countListModel!!, countListModel!!.title, countListModel!!.country, countListModel!!.department), ResourceUtils.getString(R.string.allowed))
        adapter.addFragment(LateSubmissionFragment2.newInstance(ResourceUtils.getString(R.string.pending), countListModel!!.isVerified, countListModel!!, countListModel!!.title, countListModel!!.country, countListModel!!.department), ResourceUtils.getString(R.string.pending))
        adapter.addFragment(LateSubmissionFragment2.newInstance(ResourceUtils.getString(R.string.denied), countListModel!!.isVerified, countListModel!!, countListModel!!.title, countListModel!!.country, countListModel!!.department), ResourceUtils.getString(R.string.denied))
        binding.lateSubmissionPager.adapter = adapter

        binding.lateSubmissionTabs.setupWithViewPager(binding.lateSubmissionPager)

        binding.lateSubmissionPager.addOnPageChangeListener(pageChangeListener)
        binding.lateSubmissionPager.currentItem = 0
        // With three pages, a limit of 3 keeps every tab's fragment alive while the user switches
        // tabs.
        binding.lateSubmissionPager.offscreenPageLimit = 3
        // Called by hand so the first tab's fragment becomes the callback without waiting for a
        // swipe.
        pageChangeListener.onPageSelected(binding.lateSubmissionPager.currentItem)
    }

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // The fragment of the selected page becomes the callback and is told about the selection
        override fun onPageSelected(position: Int) {
            // The cast holds because every page added in setupViewPager is a
            // LateSubmissionFragment2.
            val lateSubmissionPager = adapter.getItem(position) as LateSubmissionFragment2
            pageChangeCallback = lateSubmissionPager
            if (pageChangeCallback != null) {
                // If context were still null the fragment would not be told. Position 0 is
                // Allowed, 1 is Pending and 2 is Denied.
                context?.let { pageChangeCallback!!.onContextAction(it, position) }
            }
        }
    }

    private fun bindHeader() {
        binding.topicText.text = countListModel!!.linkedin
        // For example, city "Pune" and state "MH" show as "Pune (MH)".
        binding.subjectText.text = countListModel!!.city + " (" + countListModel!!.state + ")"
        binding.titleText.text = countListModel!!.bio
        // Verified models get the group icon and all others get the individual icon.
        if (countListModel!!.isVerified)
            binding.submissionTypeImage.setImageResource(R.drawable.ic_icon_group_color)
        else
            binding.submissionTypeImage.setImageResource(R.drawable.ic_icon_individual_color)

        binding.lpTypeText.text = countListModel!!.country
        // The country value picks the strip color, so "viva" gives colorViva. A value that matches
        // none of the five keeps the view's existing background.
        when {
            countListModel!!.country.equals("assignment") -> binding.lpTypeColorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorAssignment))
            countListModel!!.country.equals("case_study") -> binding.lpTypeColorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorCaseStudy))
            countListModel!!.country.equals("presentation") -> binding.lpTypeColorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorPresentation))
            countListModel!!.country.equals("pre_reading") -> binding.lpTypeColorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorPreReading))
            countListModel!!.country.equals("viva") -> binding.lpTypeColorView.setBackgroundColor(ResourceUtils.getColor(R.color.colorViva))
        }
    }

}
