/*
 * Shows one card per SectionScore, each holding the section name and a pie chart with one slice
 * per StudentScore. The screen width is read once at construction into columnWidth, and every
 * holder forces its card to that width. Each bind rebuilds the chart's data set, colors and value
 * formatter, and slice values are printed through roundOff.
 */
package com.norlemex.classroom.adapters

import android.content.Context
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.norlemex.classroom.R
import com.norlemex.classroom.databinding.SectionPerformanceBindingBase
import com.norlemex.classroom.model.Legend
import com.norlemex.classroom.model.SectionScore
import com.norlemex.classroom.model.StudentScore
import com.norlemex.classroom.utilities.ResourceUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class SectionsFeedbackAdapter(
    private val mContext: Context,
    private var subjectsSectionWiseFeedbackModelList: ArrayList<SectionScore>
) : RecyclerView.Adapter<SectionsFeedbackAdapter.SectionViewHolder>() {
    //calculate the column width
    var columnWidth = 0
        private set


    /**
     * Runs before any holder is made, because SectionViewHolder's init reads columnWidth.
     */
    init {
        computeColumnWidth()
    }

    /**
     * Builds a fresh PieDataSet on every call, so a rebound card replaces its earlier data and
     * replays the animation.
     */
    private fun bindPieChart(pieChart: PieChart, studentsList: ArrayList<StudentScore>) {

        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        val legends = ArrayList<Legend>()
        // Entries and colors are appended in step, so the i-th color paints the i-th student's
        // slice. backgroundColor is used directly as the color int.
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

            legends.add(Legend(eachStudent.backgroundColor, eachStudent.name))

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
        dataSet.valueTextSize = 8f
        dataSet.valueTypeface = Typeface.DEFAULT_BOLD
        dataSet.valueTextColor = ResourceUtils.getColor(R.color.colorWhite)

        // Slice values are printed through roundOff. For example, a score of 7 becomes 7.0f, then
        // "7.0", then "7".
        dataSet.setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(
                value: Float,
                entry: Entry?,
                dataSetIndex: Int,
                viewPortHandler: ViewPortHandler?
            ): String {

                return roundOff(value.toString())
            }
        })

        val data = PieData()
        data.dataSet = dataSet
        // The hole takes 52 percent of the radius. With transparentCircleRadius set to 0 below,
        // the chart is a plain ring with no faded band.
        pieChart.holeRadius = 52f
        //used to make in percentage
        pieChart.setUsePercentValues(false)
        //pie animation
        pieChart.animateY(2000)
        // disable Description Label
        pieChart.description.isEnabled = false
        // Touch is off, so the chart is for display only.
        pieChart.setTouchEnabled(false)

        //data
        pieChart.data = data

        //used to remove entry label
        pieChart.setDrawEntryLabels(false)
        //used to remove legends
        pieChart.legend.isEnabled = false

        //used to remove border around pieChart
        pieChart.transparentCircleRadius = 0f
    }


    /**
     * Half the display width in pixels, so 1080 px gives 540 and each card spans half the screen.
     */
    private fun computeColumnWidth() {

        val displayMetrics: DisplayMetrics = mContext.resources.displayMetrics
        val width = displayMetrics.widthPixels / 2
        columnWidth = width

    }

    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: SectionPerformanceBindingBase? = null
            private set

        init {

            binding = SectionPerformanceBindingBase.bind(itemView)
            // The MATCH_PARENT width is replaced at once by columnWidth, and height stays
            // WRAP_CONTENT.
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.width = columnWidth
            itemView.layoutParams = layoutParams
        }
    }

    override fun getItemCount(): Int {
        return subjectsSectionWiseFeedbackModelList.size
    }

    // formats to two decimals and drops the decimal part when it is zero
    fun roundOff(floatNumberToRoundOff: String): String {

        // Only parse is called, so the pattern does not round any digits. The result is the parsed
        // Number's toString: a whole value parses to a Long, so "7.0" gives "7", while "7.25"
        // gives "7.25".
        val roundOffDecimalFormat = "##.00"
        var roundedOffNumber = DecimalFormat(roundOffDecimalFormat, DecimalFormatSymbols(Locale.US)).parse(floatNumberToRoundOff).toString()
        // When there is no dot, indexOf gives -1, so the start is 0 and the whole string, such as
        // "7", is read as the decimal part.
        val decimalPartStartIndex = roundedOffNumber.indexOf(".") + 1
        val decimalPartEndIndex = roundedOffNumber.length

        val decimalPart = roundedOffNumber.substring(decimalPartStartIndex, decimalPartEndIndex)
        val decimalPartIntValue = Integer.parseInt(decimalPart)
        // The dot check keeps a whole result like "0" intact: its parsed part is 0, but there is
        // no dot to cut at.
        if (decimalPartIntValue <= 0 && roundedOffNumber.contains(".")) {
            val decimalStartIndex = roundedOffNumber.indexOf(".")
            roundedOffNumber = roundedOffNumber.substring(0, decimalStartIndex)
        }
        return roundedOffNumber

    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {

        val section = subjectsSectionWiseFeedbackModelList[position]

        holder.binding!!.sectionName.text = section.sectionName

        // Each bind sets the name and rebuilds the chart from that section's parametersScores.
        bindPieChart(holder.binding!!.sectionPieChart, section.parametersScores)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {

        // A null root leaves the inflated view without layout params until SectionViewHolder's
        // init sets them.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.card_single_subject_sections_feedback_performance,
            null,
            false
        )
        return SectionViewHolder(view)
    }


}
