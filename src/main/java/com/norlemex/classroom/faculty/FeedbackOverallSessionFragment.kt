/*
 * Shows one feedback report: newInstance stores the report in the fragment arguments,
 * onViewCreated reads it back, and bindData fills the header texts, the score and the rating
 * pager. The pager of entry scores is kept in step with a row of dot indicators and the left and
 * right arrows by pageChangeListener, which updates both each time a page is selected. Three
 * buttons pass the report to the host activity, which onAttach keeps as the listener. The view
 * must exist before bindData runs, because every step reaches its views through the binding or
 * requireView.
 */
package com.norlemex.classroom.faculty

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.ParameterScorePagerAdapter
import com.norlemex.classroom.databinding.FeedbackRatingBaseBinding
import com.norlemex.classroom.listeners.TripleCallback as FeedbackOverallClickListener
import com.norlemex.classroom.model.FeedbackReport as FeedbackOverallSessionModel
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.AppUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.DepthPageTransformer
import com.norlemex.classroom.utilities.NumberUtils
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.view.WrappableViewPager
import java.util.ArrayList

class FeedbackOverallSessionFragment : Fragment() {

    private lateinit var fragmentParameterWiseOverallSessionBinding: FeedbackRatingBaseBinding
    private var listener: FeedbackOverallClickListener? = null
    private var ratingAdapter: ParameterScorePagerAdapter? = null
    /**
     * Read from the arguments in onViewCreated; if no arguments were set it stays null and nothing
     * is bound.
     */
    private var sessionModel: FeedbackOverallSessionModel? = null
    /**
     * Dot currently drawn as selected; onPageSelected switches it back to the plain drawable
     * before marking the new one.
     */
    private var selectedIndicator: View? = null
    /**
     * One dot per report entry, in pager order, rebuilt by setupIndicators.
     */
    private var indicatorViews: ArrayList<ImageView>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentParameterWiseOverallSessionBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_parameter_wise_overall_session, container, false)
        return fragmentParameterWiseOverallSessionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Uses the same key that newInstance writes under.
            sessionModel = arguments!!.getParcelable<Parcelable>("feedbackOverallSessionModel") as FeedbackOverallSessionModel
        }
        if (sessionModel != null) {
            bindData()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement the callback; if the cast throws, the message is
            // only logged and listener stays null.
            listener = context as FeedbackOverallClickListener
        } catch (e: Throwable) {
            AppLogger.logInfoMessage(e.message)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity after it is detached.
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    @SuppressLint("SetTextI18n")
    private fun bindData() {
        val sessionModel = sessionModel!!
        fragmentParameterWiseOverallSessionBinding.tvTopicName.text = AppUtils.valueOrNA(sessionModel.title)
        // Shows the description followed by the version in brackets, for example "Algebra (3)".
        fragmentParameterWiseOverallSessionBinding.tvSubjectName.text = AppUtils.valueOrNA(sessionModel.description + " (" + sessionModel.version + ")")
        fragmentParameterWiseOverallSessionBinding.tvNoOfStudents.text = AppUtils.valueOrNA("No of Student:" + sessionModel.startYear.toString())
        var inputDate: String = "NA"
        if (!TextUtils.isEmpty(sessionModel.author)) {
            // The author field is parsed with the ISO pattern and shown as day, short month name
            // and year; a null or empty value leaves "NA".
            inputDate = TimeStamps.reformatIsoDate(sessionModel.author, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy")
        }
        fragmentParameterWiseOverallSessionBinding.tvSessionDate.text = inputDate
        fragmentParameterWiseOverallSessionBinding.tvSessionTime.text = AppUtils.valueOrNA(sessionModel.summary + " " + sessionModel.conclusion)
        // The time text is filled in but the view is then hidden.
        fragmentParameterWiseOverallSessionBinding.tvSessionTime.visibility = View.GONE
        // The rating is passed as a string so that setScoreText can parse and round it.
        setScoreText(sessionModel.rating.toString())

        // The pager is set up before the click handlers; the arrow handlers look up the same pager
        // by id when they are clicked.
        setupRatingPager()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        fragmentParameterWiseOverallSessionBinding.btnViewTopicFeedback.setOnClickListener {
            listener!!.onFirst(sessionModel)
        }
        fragmentParameterWiseOverallSessionBinding.btnViewRemark.setOnClickListener {
            listener!!.onSecond(sessionModel)
        }
        fragmentParameterWiseOverallSessionBinding.btnViewStudentRating.setOnClickListener {
            listener!!.onThird(sessionModel)
        }
        fragmentParameterWiseOverallSessionBinding.ivMoveRatingLeft.setOnClickListener {
            val feedbackParamterRatingPager: WrappableViewPager = requireView().findViewById(R.id.feedbackParamterRatingPager)
            // ViewPager clamps the requested index to its page range, so a step past either end
            // leaves the page unchanged.
            feedbackParamterRatingPager.setCurrentItem(feedbackParamterRatingPager.currentItem - 1)
        }
        fragmentParameterWiseOverallSessionBinding.ivMoveRatingRight.setOnClickListener {
            val feedbackParamterRatingPager: WrappableViewPager = requireView().findViewById(R.id.feedbackParamterRatingPager)
            feedbackParamterRatingPager.setCurrentItem(feedbackParamterRatingPager.currentItem + 1)
        }
    }

    private fun setupRatingPager() {
        // With null or empty entries the pager and dots stay as laid out and no page listener is
        // added.
        if (sessionModel!!.entries != null) {
            if (sessionModel!!.entries!!.size > 0) {
                ratingAdapter = ParameterScorePagerAdapter(activity, sessionModel!!.entries!!)
                requireView().findViewById<WrappableViewPager>(R.id.feedbackParamterRatingPager).visibility = View.VISIBLE
                requireView().findViewById<WrappableViewPager>(R.id.feedbackParamterRatingPager).clipToPadding = false
                // Negative margin lets the neighbouring pages peek in at the sides
                val pageMargin: Int = resources.displayMetrics.widthPixels / -7
                // Integer division truncates toward zero, so a screen 1080 pixels wide gives -154
                // pixels of overlap.
                requireView().findViewById<WrappableViewPager>(R.id.feedbackParamterRatingPager).pageMargin = pageMargin
                requireView().findViewById<WrappableViewPager>(R.id.feedbackParamterRatingPager).adapter = ratingAdapter
                requireView().findViewById<WrappableViewPager>(R.id.feedbackParamterRatingPager).addOnPageChangeListener(pageChangeListener)
                requireView().findViewById<WrappableViewPager>(R.id.feedbackParamterRatingPager).currentItem = 0
                // Setting item 0 on a new adapter may not fire onPageSelected, so the arrows for
                // the first page are set directly.
                updateArrowVisibility(0)
                // The padding is in raw pixels; because clipToPadding is false, neighbouring pages
                // are drawn inside it.
                requireView().findViewById<WrappableViewPager>(R.id.feedbackParamterRatingPager).setPadding(20, 0, 20, 0)
                requireView().findViewById<WrappableViewPager>(R.id.feedbackParamterRatingPager).setPageTransformer(false, DepthPageTransformer(2))
                // Dots are built after the adapter is set, with page 0 marked as selected.
                setupIndicators(sessionModel!!.entries!!.size, 0)
                requireView().findViewById<WrappableViewPager>(R.id.feedbackParamterRatingPager).requestLayout()
            }
        }
    }


    private fun setupIndicators(count: Int, selectedItemIndex: Int) {
        // Removes any existing dots so that binding again does not add a second row.
        if (requireView().findViewById<LinearLayout>(R.id.feedbackParamterRatingPagerIndicators).childCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.feedbackParamterRatingPagerIndicators).removeAllViews()
        }

        indicatorViews = ArrayList()

        for (i in 0 until count) {
            val ivIndicator: ImageView = ImageView(activity)
            val d = ResourceUtils.getDrawable(R.drawable.nonselecteditem_dot)
            ivIndicator.setImageDrawable(d)
            // Each dot is a square sized from the dp_8 dimension, with dp_2 as its margin on every
            // side, converted to whole pixels.
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ResourceUtils.getDimension(R.dimen.dp_8).toInt(), ResourceUtils.getDimension(R.dimen.dp_8).toInt())
            val margin: Int = ResourceUtils.getDimension(R.dimen.dp_2).toInt()
            params.setMargins(margin, margin, margin, margin)
            indicatorViews!!.add(ivIndicator)
            requireView().findViewById<LinearLayout>(R.id.feedbackParamterRatingPagerIndicators).addView(ivIndicator, params)
        }

        // count must be above zero and selectedItemIndex below it; setupRatingPager only calls
        // this with a non-empty list and index 0.
        indicatorViews!![selectedItemIndex].setImageDrawable(ResourceUtils.getDrawable(R.drawable.selecteditem_dot))
        selectedIndicator = indicatorViews!![selectedItemIndex]
    }

    @SuppressLint("SetTextI18n")
    private fun setScoreText(score: String) {
        // Rounded to two decimal places before display, so a long fraction does not overflow the
        // score text.
        val afterDecimal = NumberUtils.roundDouble(score.toDouble(), 2).toString()
        val s = SpannableString("$afterDecimal%")
        // The span covers every character before the percent sign, so for "87.5%" the "87.5" is
        // drawn at twice the size and the "%" at normal size.
        s.setSpan(RelativeSizeSpan(2f), 0, s.indexOf("%"), 0)
        // The progress bar takes the raw rating truncated to an Int, so 87.9 gives a progress of
        // 87.
        fragmentParameterWiseOverallSessionBinding.pbDeviationProgress.progress = sessionModel!!.rating.toInt()
        fragmentParameterWiseOverallSessionBinding.tvScorePercentage.text = s

    }

    /**
     * Takes View visibility constants, with the right arrow first and then the left.
     */
    private fun setArrowVisibility(right: Int, left: Int) {
        val moveRatingRight = requireView().findViewById<ImageView>(R.id.ivMoveRatingRight)
        moveRatingRight.visibility = right
        val moveRatingLeft = requireView().findViewById<ImageView>(R.id.ivMoveRatingLeft)
        moveRatingLeft.visibility = left
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // Wraps the position into the range of the dot list; for example, position 5 with 3
            // entries selects dot 2.
            val index = position % sessionModel!!.entries!!.size
            // Only switches dots once setupIndicators has recorded a selected dot.
            if (selectedIndicator != null) {
                (selectedIndicator as ImageView).setImageDrawable(ResourceUtils.getDrawable(R.drawable.nonselecteditem_dot))
                indicatorViews!![index].setImageDrawable(ResourceUtils.getDrawable(R.drawable.selecteditem_dot))
                selectedIndicator = indicatorViews!![index]
            }
            // The arrows use the unwrapped position, checked against the first and last index.
            updateArrowVisibility(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * One entry hides both arrows, the first page shows only the right arrow, the last page shows
     * only the left, and pages in between show both; with 3 entries, position 2 shows only the
     * left arrow.
     */
    fun updateArrowVisibility(position: Int) {
        if (sessionModel!!.entries!!.size == 1) {
            setArrowVisibility(View.GONE, View.GONE)
        } else {
            if (position == 0) {
                setArrowVisibility(View.VISIBLE, View.GONE)
            } else if (position == sessionModel!!.entries!!.size - 1) {
                setArrowVisibility(View.GONE, View.VISIBLE)
            } else {
                setArrowVisibility(View.VISIBLE, View.VISIBLE)
            }
        }
    }

    companion object {
        fun newInstance(feedbackOverallSessionModel: FeedbackOverallSessionModel): FeedbackOverallSessionFragment {
            val args = Bundle()
            // The report is stored in the arguments Bundle, which the framework restores when it
            // recreates the fragment.
            args.putParcelable("feedbackOverallSessionModel", feedbackOverallSessionModel)

            val fragment = FeedbackOverallSessionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
