/*
 * Shows a course's per-lesson ratings as a swipeable pager with a row of page dots, and the
 * course's aggregate numbers as a pie chart that can be swapped in for the pager. create stores
 * the course in the arguments, onViewCreated reads it back and, when it has lessons, loadRatings
 * builds one child page per lesson, the dots and the chart. Page swipes and dot touches both go
 * through the pager, and onPageSelected moves the dot highlight via updateDot. toggleChart flips
 * visibility between pager-plus-dots and chart, and onResume reapplies that choice from
 * chartShown.
 */
package com.norlemex.classroom.faculty

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.FragmentListPagerAdapter
import com.norlemex.classroom.databinding.FacultyRatingBinding
import com.norlemex.classroom.model.Course as FacultyClassRating
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.NumberUtils
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ThemeUtils
import com.norlemex.classroom.view.WrappableViewPager

class FacultyRatingFragment : Fragment() {


    /**
     * Set in onCreateView; as a lateinit it must not be read before the view is inflated.
     */
    private lateinit var fragmentFacultyRatingBinding: FacultyRatingBinding

    private lateinit var currentFragment: Fragment
    private var facultyClassRating: FacultyClassRating? = null
    /**
     * The dot now drawn as selected. It stays null until setupDots runs, and updateDot
     * dereferences it with !!.
     */
    private var selectedDot: ImageView? = null
    /**
     * One ImageView per lesson, so dots[i] is the indicator for pager page i.
     */
    private var dots: ArrayList<ImageView> = ArrayList()
    private var questionFragments: ArrayList<Fragment> = ArrayList()
    /**
     * Returning false from NoOpTouchListener leaves touches on the dot container unconsumed, so
     * the dots' own listeners still decide.
     */
    private var dotsTouchListener: View.OnTouchListener = NoOpTouchListener
    /**
     * True while the chart is showing in place of the pager. It is written only by toggleChart and
     * read back by onResume.
     */
    var chartShown = false
        private set
    /**
     * Both are filled once by adjustPieChartSize; non-null chartLayoutParams means the chart has
     * already been sized to the pager.
     */
    var chartHeight=0
    var chartLayoutParams:LinearLayout.LayoutParams?=null

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {


        }

        // Keeps currentFragment and the highlighted dot in step with the pager. questionFragments
        // and dots are both built from lessons, so position indexes both.
        override fun onPageSelected(position: Int) {
            AppLogger.logInfo("Current Selected Fragment  " + position)
            currentFragment = questionFragments[position]
            updateDot(dots[position])
        }

    }

    companion object Factory {
        /**
         * The key "facultyClassRating" must match the one onViewCreated reads, or the fragment
         * finds no course.
         */
        fun create(facultyClassRating: FacultyClassRating): FacultyRatingFragment {
            return FacultyRatingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("facultyClassRating", facultyClassRating)
                }
            }
        }

    }

    /**
     * Tints a RatingBar's progress drawable with the colour resource i; SRC_ATOP paints the colour
     * only where the drawable is already opaque.
     */
    private object RatingBarColorFunction : Function2<RatingBar, Int, Unit> {
        override fun invoke(
            ratingBar: RatingBar,
            i: Int
        ) {
            ratingBar.progressDrawable.setColorFilter(
                ResourceUtils.getColor(i),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Passes the float's default string form, such as "4.0" for 4f, to
     * NumberUtils.stripTrailingZero for the slice labels.
     */
    private object ChartValueFormatter : IValueFormatter {

        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
          return NumberUtils.stripTrailingZero(value.toString())
        }

    }

    private object NoOpTouchListener : View.OnTouchListener {
        override fun onTouch(
            view: View,
            event: MotionEvent
        ): Boolean {
            return false
        }
    }

    /**
     * Moves the pager to its fixed index on any touch event on the dot. Returning true consumes
     * the event, so touching the third dot shows page 2 and the container never sees it.
     */
    private class PageTouchListener(val pager: ViewPager, val index: Int) : View.OnTouchListener {
        override fun onTouch(
            view: View,
            event: MotionEvent
        ): Boolean {
            pager.currentItem = index
            return true
        }
    }


    /**
     * Builds a five-slice chart from the course figures. Entries and colours are added in pairs,
     * so colours[k] paints entries[k].
     */
    private fun setupPieChart(
        score: Float,
        rank: Float,
        progress: Float,
        total: Float,
        count: Float,
        progressText: String
    ) {
        val entries = ArrayList<PieEntry>()
        val colors=ArrayList<Int>()

        val fx=RatingBarColorFunction
        entries.add(PieEntry(score))
        colors.add(ResourceUtils.getColor(R.color.colorLightGreen))
        entries.add(PieEntry(rank))
        colors.add(ResourceUtils.getColor(R.color.submit_or_resubmit))
        entries.add(PieEntry(progress))
        colors.add(ResourceUtils.getColor(R.color.colorAccent))
        entries.add(PieEntry(total))
        colors.add(ResourceUtils.getColor(R.color.colorRejected))
        entries.add(PieEntry(count))
        colors.add(ResourceUtils.getColor(R.color.chocolate))
        // A transparent hole at 85 percent of the chart radius leaves a thin ring; touch is
        // disabled, so slices cannot be selected or rotated.
        requireView().findViewById<PieChart>(R.id.pieChartFacultyRating).setHoleColor(Color.TRANSPARENT)
        requireView().findViewById<PieChart>(R.id.pieChartFacultyRating).holeRadius=85f
        val description=requireView().findViewById<PieChart>(R.id.pieChartFacultyRating).description
        description.isEnabled=false
        requireView().findViewById<PieChart>(R.id.pieChartFacultyRating).setTouchEnabled(false)
        // With percent values off, labels show the raw numbers, e.g. a score of 3.5 reads 3.5
        // rather than its share of the sum.
        requireView().findViewById<PieChart>(R.id.pieChartFacultyRating).setUsePercentValues(false)


        val legend=requireView().findViewById<PieChart>(R.id.pieChartFacultyRating).legend
        legend.isEnabled=false

        // The set label is empty and the legend is disabled, so the slices carry no names.
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(true)

     val data= PieData(dataSet)

        // The chart is given the data before the set is styled; the later setters change that same
        // dataSet object the chart now holds.
        requireView().findViewById<PieChart>(R.id.pieChartFacultyRating).data = data

        dataSet.setDrawIcons(true)
        dataSet.valueTextSize = 8f
        dataSet.valueTextColor = Color.WHITE
        dataSet.setDrawValues(true)
        dataSet.valueLineWidth = 1.5f
        dataSet.valueFormatter=ChartValueFormatter
        // Replaces the data set's colour list with the per-slice colours built above.
        dataSet.colors=colors

        }


    /**
     * Selects dot and clears the previous one. It needs selectedDot already set by setupDots, so
     * it only works after loadRatings.
     */
    private fun updateDot(dot: ImageView) {
        dot.setImageDrawable(
            ResourceUtils.getDrawable(
                if (ThemeUtils.isWhiteTheme()) {
                    R.drawable.selecteditem_dot
                } else {
                    R.drawable.selecteditem_dot_dark
                }
            )
        )
        selectedDot!!.setImageDrawable(
            ResourceUtils.getDrawable(
                if (ThemeUtils.isWhiteTheme()) {
                    R.drawable.nonselecteditem_dot
                } else {
                    R.drawable.nonselecteditem_dot_dark
                }
            )
        )
        selectedDot = dot
    }

    /**
     * Clearing dots and the container first means a second call rebuilds the row instead of
     * appending to it.
     */
    private fun setupDots(
        pager: ViewPager,
        dotCount: Int
    ) {
        dots.clear()
        requireView().findViewById<LinearLayout>(R.id.viewPagerCountDotsEvent).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.viewPagerCountDotsEvent).setOnTouchListener(dotsTouchListener)
        requireView().findViewById<HorizontalScrollView>(R.id.dotHorizontalScrollView).isHorizontalFadingEdgeEnabled =
            false
        requireView().findViewById<HorizontalScrollView>(R.id.dotHorizontalScrollView).isVerticalFadingEdgeEnabled =
            false
        // Each dot is 8dp square with 5dp margins on every side, starts unselected and is bound to
        // page i through PageTouchListener.
        for (i in 0 until dotCount) {
            val imageView = ImageView(activity)
            imageView.setImageDrawable(
                ResourceUtils.getDrawable(
                    if (ThemeUtils.isWhiteTheme()) {
                        R.drawable.nonselecteditem_dot
                    } else {
                        R.drawable.nonselecteditem_dot_dark
                    }
                )
            )
            val params = LinearLayout.LayoutParams(
                ResourceUtils.getDimension(R.dimen.dp_8).toInt(),
                ResourceUtils.getDimension(R.dimen.dp_8).toInt()
            )
            val margin = ResourceUtils.getDimension(R.dimen.dp_5).toInt()
            params.setMargins(margin, margin, margin, margin)
            params.gravity = Gravity.CENTER
            imageView.setOnTouchListener(PageTouchListener(pager, i))
            requireView().findViewById<LinearLayout>(R.id.viewPagerCountDotsEvent)
                .addView(imageView, params)
            // The first dot starts as the selected one, matching the pager's initial page 0.
            if (i == 0) {
                selectedDot = imageView
            }
            dots.add(imageView)
        }
        // Needs dotCount of at least 1. loadRatings is reached only when lessons is non-empty.
        dots[0].setImageDrawable(
            ResourceUtils.getDrawable(
                if (ThemeUtils.isWhiteTheme()) {
                    R.drawable.selecteditem_dot
                } else {
                    R.drawable.selecteditem_dot_dark
                }
            )
        )
    }


    /**
     * Builds the pager, dots, page listener and chart for the loaded course; callers must ensure
     * the course and its lessons are non-null and non-empty.
     */
    private fun loadRatings() {
        questionFragments = ArrayList()

        // Pages follow lesson order, so page j shows lessons[j].
        for (j in 0 until facultyClassRating!!.lessons!!.size) {
            questionFragments.add(
                FacultyRatingFragment2.newInstance(
                    facultyClassRating!!.lessons!![j]
                )
            )

        }

        // childFragmentManager is used because the pages are nested inside this fragment.
        fragmentFacultyRatingBinding.viewPager.adapter = FragmentListPagerAdapter(
            activity!!,
            childFragmentManager, questionFragments
        )
        setupDots(fragmentFacultyRatingBinding.viewPager, facultyClassRating!!.lessons!!.size)
        // The listener is attached after setupDots, so onPageSelected can already index dots.
        requireView().findViewById<WrappableViewPager>(R.id.wrappableViewPagerFacultyRating).setOnPageChangeListener(
            pageChangeListener
        )
        val score = facultyClassRating!!.score.toFloat()
        val rank = facultyClassRating!!.rank.toFloat()
        val progress = facultyClassRating!!.progress.toFloat()
        val total = facultyClassRating!!.total.toFloat()

        // The five figures go in a fixed order that decides their slice colours: score, rank,
        // progress, total, count.
        setupPieChart(
            score,
            rank,
            progress,
            total,
            facultyClassRating!!.count.toFloat(),
            "100"
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentFacultyRatingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_faculty_rating, container, false)
        return fragmentFacultyRatingBinding.root
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Chart sizing runs before the course is read; it depends only on the pager's visibility
        // and height.
        refreshLayout()
        // A missing course, null lessons or a failed cast throws here, and only the message is
        // logged, leaving the pager empty and the chart unset.
        try {
            if (arguments != null) {
                facultyClassRating = arguments!!.getParcelable<Parcelable>("facultyClassRating") as FacultyClassRating
            }
            // An empty lesson list skips loadRatings, which matters because setupDots indexes
            // dots[0].
            if (facultyClassRating!!.lessons!!.size > 0) {
                loadRatings()
            }
        } catch (t: Throwable) {
            AppLogger.logInfoMessage(t.message)
        }
    }

    private fun refreshLayout() {
        adjustPieChartSize()
    }

    /**
     * Gives the pie chart the pager's height so swapping between them does not resize the screen.
     */
    private fun adjustPieChartSize(){
        if(fragmentFacultyRatingBinding.viewPager.visibility == View.VISIBLE && chartLayoutParams==null){
            // Match the chart's height to the pager once the pager has been laid out
            fragmentFacultyRatingBinding.viewPager.postDelayed({
                // Read after the delay so the pager has a measured height; a pager 640 px tall
                // gives a chart of full width and 640 px height.
                chartHeight= fragmentFacultyRatingBinding.viewPager.height
                chartLayoutParams= LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,chartHeight)

                fragmentFacultyRatingBinding.pieChart.layoutParams=chartLayoutParams
            },10)
        }else{
            // Later calls reuse the cached params rather than measuring again.
            fragmentFacultyRatingBinding.pieChart.layoutParams=chartLayoutParams
        }
    }

    /**
     * The new state comes from the chart's current visibility: a GONE chart is shown and the pager
     * and dots are hidden, and the method returns true; otherwise the reverse, returning false.
     */
    fun toggleChart(): Boolean {
        chartShown = requireView().findViewById<PieChart>(R.id.pieChartFacultyRating).visibility == View.GONE
        requireView().findViewById<WrappableViewPager>(R.id.wrappableViewPagerFacultyRating).visibility =
            if (chartShown) View.GONE else View.VISIBLE
        requireView().findViewById<HorizontalScrollView>(R.id.dotHorizontalScrollView).visibility =
            if (chartShown) View.GONE else View.VISIBLE
        requireView().findViewById<PieChart>(R.id.pieChartFacultyRating).visibility =
            if (chartShown) View.VISIBLE else View.GONE
        return chartShown
    }

    /**
     * Reapplies the visibility chosen by toggleChart, so the chart-or-pager choice holds when the
     * fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (chartShown) {
            requireView().findViewById<WrappableViewPager>(R.id.wrappableViewPagerFacultyRating).visibility = View.GONE
            requireView().findViewById<HorizontalScrollView>(R.id.dotHorizontalScrollView).visibility = View.GONE
            requireView().findViewById<PieChart>(R.id.pieChartFacultyRating).visibility = View.VISIBLE
        } else {
            requireView().findViewById<WrappableViewPager>(R.id.wrappableViewPagerFacultyRating).visibility = View.VISIBLE
            requireView().findViewById<HorizontalScrollView>(R.id.dotHorizontalScrollView).visibility = View.VISIBLE
            requireView().findViewById<PieChart>(R.id.pieChartFacultyRating).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
