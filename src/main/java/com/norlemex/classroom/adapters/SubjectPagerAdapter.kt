/*
 * Pages through SubjectScore items in a ViewPager, each page showing the subject name with its id
 * and a pie chart of student scores. instantiateItem inflates the page straight into the container
 * and returns its root view as the page key; isViewFromObject and destroyItem rely on that key
 * being the view itself. Chart values are printed through roundOff, which turns a whole value such
 * as 12.0 into "12".
 */
package com.norlemex.classroom.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.norlemex.classroom.R
import com.norlemex.classroom.databinding.SubjectPerformanceBindingBase
import com.norlemex.classroom.model.Legend
import com.norlemex.classroom.model.SubjectScore
import com.norlemex.classroom.model.StudentScore
import com.norlemex.classroom.utilities.ResourceUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class SubjectPagerAdapter(
    private val context: Context?,
    private var subjectWiseFeedbackList: ArrayList<SubjectScore>
) : PagerAdapter() {


    /**
     * Slices are labelled with each student's name. Slice colors come straight from backgroundColor, in
     * list order.
     */
    private fun bindPieChart(pieChart: PieChart, studentsList: ArrayList<StudentScore>) {

        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        val legendsList = ArrayList<Legend>()
        for (eachStudent in studentsList) {

            val yvalues = eachStudent.score
            entries.add(
                PieEntry(
                    yvalues.toFloat(),
                    eachStudent.name
                )
            )
            //set color for slices
            colors.add(eachStudent.backgroundColor)


        }
        //3. chart setup
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawValues(false)
        dataSet.colors = colors

        //set the spaces between bpieChart
        dataSet.sliceSpace = 1f

        //show the values on the slices
        dataSet.setDrawValues(true)

        //set the text size and color of pieChart
        dataSet.valueTextSize = 10f
        dataSet.valueTypeface = Typeface.DEFAULT_BOLD
        dataSet.valueTextColor = ResourceUtils.getColor(R.color.colorWhite)
        val pieData = PieData()
        pieData.dataSet = dataSet

        dataSet.setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(
                value: Float,
                entry: Entry?,
                dataSetIndex: Int,
                viewPortHandler: ViewPortHandler?
            ): String {
                // For example, a slice of 12.5 prints "12.5" and one of 12 prints "12".
                return roundOff(value.toString())
            }
        })


        // With the hole at 52 percent of the radius and transparentCircleRadius set to 0 below,
        // the chart draws as a plain ring.
        pieChart.holeRadius = 52f
        //used to make in percentage
        pieChart.setUsePercentValues(false)
        //pie animation
        pieChart.animateY(2000)
        // disable Description Label
        pieChart.description.isEnabled = false
        pieChart.setTouchEnabled(false)

        //data
        pieChart.data = pieData

        //used to remove entry label
        pieChart.setDrawEntryLabels(false)
        //used to remove legends
        pieChart.legend.isEnabled = false

        //used to remove border around pieChart
        pieChart.transparentCircleRadius = 0f


    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Pages are keyed by their root view, so the test is whether the view and the key are the
        // same object.
        return view == obj
    }


    override fun getCount(): Int {

        return subjectWiseFeedbackList.size
    }

    // formats to two decimals and drops the decimal part when it is zero
    fun roundOff(floatNumberToRoundOff: String): String {

        // The string is parsed, not formatted, so digits are not rounded. A whole value parses to
        // a Long, which gives "7" for "7.0", while "7.25" comes back unchanged.
        val roundOffDecimalFormat = "##.00"
        var roundedOffNumber = DecimalFormat(roundOffDecimalFormat, DecimalFormatSymbols(Locale.US)).parse(floatNumberToRoundOff).toString()
        val decimalPartStartIndex = roundedOffNumber.indexOf(".") + 1
        val decimalPartEndIndex = roundedOffNumber.length

        val decimalPart = roundedOffNumber.substring(decimalPartStartIndex, decimalPartEndIndex)
        val decimalPartIntValue = Integer.parseInt(decimalPart)
        // The dot check lets a whole result such as "0" pass untouched, even though its parsed
        // part is 0.
        if (decimalPartIntValue <= 0 && roundedOffNumber.contains(".")) {
            val decimalStartIndex = roundedOffNumber.indexOf(".")
            roundedOffNumber = roundedOffNumber.substring(0, decimalStartIndex)
        }
        return roundedOffNumber

    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // context must be non-null here. attachToRoot is true, so the page is already in the
        // container when it is returned.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context!!),
            R.layout.card_single_subject_feedback_performance,
            container,
            true
        ) as SubjectPerformanceBindingBase

        val subject = subjectWiseFeedbackList[position]
        // Titles show the name followed by the id in brackets, for example "Maths(12)".
        binding.subjectName.text = "${subject.subjectName}(${subject.subjectId})"
        bindPieChart(binding.performancePieChart, subject.parametersScores)

        // The root view is the key passed back to isViewFromObject and destroyItem.
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        // The key is the page's root view, so removing it from the container drops the page.
        container.removeView(`object` as View)
    }
}
