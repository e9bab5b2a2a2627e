/*
 * Displays weekly internship scores as a line chart with one line per parameter, plus a legend
 * list and an empty-data message. The weekly list arrives through the fragment arguments set by
 * newInstance and is read in onCreate. Once the view exists, selectFirstWeekWithData picks a week,
 * setupLegendAdapter fills the legend, and populateChartData builds the lines. populateChartData
 * calls setupChart for the axes and formatters. The shared state is the nullable binding, set in
 * onCreateView, together with internshipData and selectedIndex.
 */
package com.norlemex.classroom.faculty

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.InternshipParameterAdapter
import com.norlemex.classroom.databinding.PerformanceBaseBinding
import com.norlemex.classroom.model.WeeklyReview as InternshipWeeklyFeedbackPojo
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ThemeUtils
import java.io.Serializable

/**
 * Shows the parameter-wise weekly internship performance as a line chart.
 */
class ParameterWisePerformanceFragment : Fragment() {

    /**
     * Set in onCreateView, and dereferenced with !! by every chart and legend method, so those
     * must run only after the view is inflated.
     */
    private var binding: PerformanceBaseBinding? = null

    /**
     * Empty until onCreate replaces it with the argument list, so without arguments the empty-data
     * text is shown.
     */
    private var internshipData: ArrayList<InternshipWeeklyFeedbackPojo> = ArrayList()

    /**
     * Initial setup of the chart axes, legend and description
     */
    private fun setupChart(list: ArrayList<InternshipWeeklyFeedbackPojo>) {
        try {
            val weekLabel = ArrayList<String>()
            // The label count is the larger of the week count and the first week's parameter
            // count. For example, 3 weeks whose first week has 5 scores give "Week 1" to "Week 5".
            if (list.size > list[0].scores.size) {
                for (i in list.indices) {
                    weekLabel.add("Week " + (i + 1))
                }
            } else {
                for (i in list[0].scores.indices) {
                    weekLabel.add("Week " + (i + 1))
                }
            }

            // This formatter maps x values to week labels. It keeps state across calls, so the
            // labels it returns depend on the x values it has already seen.
            val weeklyAxisValueFormatter = object : IAxisValueFormatter {
                // once an x value of -1 is seen, labels are read one position further on
                internal var shift: Boolean = false

                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    var index = value.toInt()
                    // Points rebuilt at x = -1 in populateChartData turn on the shift. After that,
                    // -1 maps to index 0 ("Week 1") and 0 maps to "Week 2".
                    if (index == -1) {
                        shift = true
                    }
                    if (shift) {
                        index++
                    }
                    // An index outside the label list falls back to the plain text "Week". A value
                    // of -2 gets an empty label instead, and that check runs after the index
                    // lookup.
                    val week = if (index < weekLabel.size && index > -1) weekLabel[index] else "Week"
                    return if (value == -2f) {
                        ""
                    } else week
                }

            }

            with(binding!!.performanceChart) {
                val xAxis = xAxis
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
                xAxis.setLabelCount(weekLabel.size)
                xAxis.setGranularity(1f)
                xAxis.setValueFormatter(weeklyAxisValueFormatter)
                xAxis.setGranularityEnabled(true)
                // Label colour is black on the white theme and white otherwise. The left axis
                // repeats this rule further down.
                xAxis.setTextColor(if (ThemeUtils.isWhiteTheme()) ResourceUtils.getColor(R.color.colorBlack) else ResourceUtils.getColor(R.color.colorWhite))
                xAxis.setTextSize(9f)
                xAxis.setLabelRotationAngle(-30f)

                val yAxis = axisRight
                yAxis.setEnabled(false)

                axisRight.setDrawGridLines(false)

                setTouchEnabled(true)
                setDoubleTapToZoomEnabled(true)
                setPinchZoom(true)
            }

            binding!!.performanceChart.axisLeft.setDrawGridLines(true)

            val yAxis = binding!!.performanceChart.axisLeft
            // Together with granularity 1, this keeps left-axis labels as whole numbers.
            yAxis.setValueFormatter(IntegerValueFormatter)
            yAxis.setGranularity(1f)
            yAxis.setTextColor(if (ThemeUtils.isWhiteTheme()) ResourceUtils.getColor(R.color.colorBlack) else ResourceUtils.getColor(R.color.colorWhite))

            with(binding!!.performanceChart.legend) {
                setEnabled(false)
            }
            with(binding!!.performanceChart.description) {
                setEnabled(false)
            }
            binding!!.performanceChart.animateX(200)
        } catch (e: Exception) {
            // Any failure while configuring is logged, and the chart keeps whatever settings were
            // applied before the error.
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }

    }

    /**
     * Used to index out the first week that has the data in the list
     */
    private var selectedIndex = 0
    /**
     * Chooses the first week with at least one score. If no week has scores, selectedIndex stays
     * 0.
     */
    private fun selectFirstWeekWithData() {
        for (x in internshipData.indices) {
            if (internshipData[x].scores.isNotEmpty()) {
                selectedIndex = x
                break
            }
        }
        setupLegendAdapter()
    }


    private fun setupLegendAdapter() {
        // The selected week's parameters define both the legend rows and the number of chart
        // lines.
        if (internshipData.size > 0 && internshipData[selectedIndex].scores.size > 0) {
            // The adapter is null when the fragment has no context, which leaves the legend empty.
            val adapter = context?.let { InternshipParameterAdapter(internshipData[selectedIndex].scores, it) }

            binding!!.legendRecycler.adapter = adapter


            populateChartData(internshipData[selectedIndex].scores.size)
        } else {
            binding!!.emptyDataText.visibility = View.VISIBLE
        }

    }

    /**
     * Binding data to the Chart
     * @param size  - number of parameters in the selected week
     */
    private fun populateChartData(size: Int) {
        try {
            val chart = binding!!.performanceChart
            setupChart(internshipData)

            val dataNormal = ArrayList<ArrayList<Entry>>()

            // The outer loop makes one line per parameter of the selected week. The inner loop
            // adds one point per week, with x as the week index and y as that parameter's total.
            if (internshipData[selectedIndex].scores.isNotEmpty()) {
                for (i in internshipData[selectedIndex].scores.indices) {
                    var chartLinedata = ArrayList<Entry>()
                    for (x in internshipData.indices) {
                        val value = Entry()
                        // A week with fewer parameters contributes no point to this line. For
                        // example, with score counts [2,3,3] and selected week 1, the line for
                        // parameter 2 gets points only at x = 1 and x = 2.
                        if (internshipData[x].scores.size > i) {
                            value.setX(x.toFloat())
                            // Weeks that hold fewer parameters than this one are skipped for
                            // this line. Any exception is logged by the catch below.
                            value.setY(internshipData[x].scores[i].total.toFloat())


                            chartLinedata.add(value)
                        }
                    }
                    // A line left with a single point, when the selected week's reviewId is 1, is
                    // rebuilt with its points at x = -1. This makes the axis formatter switch to
                    // its shifted labelling.
                    if (chartLinedata.size == 1 && internshipData[selectedIndex].reviewId == 1) {
                        chartLinedata = ArrayList()
                        for (x in internshipData.indices) {
                            val value = Entry()
                            if (internshipData[x].scores.size > i) {
                                value.setX(-1f)
                                value.setY(internshipData[x].scores[i].total.toFloat())


                                chartLinedata.add(value)
                            }
                        }
                    }


                    dataNormal.add(chartLinedata)
                }
            }


            val sets = ArrayList<LineDataSet>()
            for (i in dataNormal.indices) {
                // Each line is named by the selected week's label for that parameter. The grade
                // value is used as the colour int for the line, the circles and the circle holes.
                val dataSet = LineDataSet(dataNormal[i], internshipData[selectedIndex].scores[i].label)
                dataSet.setColor(internshipData[selectedIndex].scores[i].grade)
                dataSet.setDrawCircles((true))
                dataSet.setCircleColor(internshipData[selectedIndex].scores[i].grade)
                dataSet.setLineWidth(3f)
                dataSet.setDrawCircles(true)
                dataSet.setCircleColor(internshipData[selectedIndex].scores[i].grade)
                dataSet.setCircleHoleColor(internshipData[selectedIndex].scores[i].grade)
                dataSet.setCircleRadius(4f)
                // The value text is transparent, so numbers are not drawn beside the points.
                dataSet.setValueTextColor(Color.TRANSPARENT)
                dataSet.setValueTextSize(13f)
                sets.add(dataSet)

            }
            val dataSets: MutableList<ILineDataSet> = ArrayList()

            for (x in sets.indices) {
                dataSets.add(sets[x])
            }
            val data = LineData(dataSets)



            // set data
            chart.data = data

            chart.invalidate()


            // Limits the view to 5 x-units at once, and the user scrolls to see the rest. The
            // library applies this limit against the data already set, so it comes after
            // chart.data.
            chart.setVisibleXRangeMaximum(5f)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_parameter_wise_performance, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because the chart and legend views must already exist.
        selectFirstWeekWithData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The key must match the one written in newInstance. The cast assumes the stored value
            // is a list of WeeklyReview.
            internshipData = arguments!!.getSerializable("internshipDataList") as ArrayList<InternshipWeeklyFeedbackPojo>

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Creates the fragment with the given weekly feedback list as its arguments
         */
        fun newInstance(internshipDataList: ArrayList<InternshipWeeklyFeedbackPojo>): ParameterWisePerformanceFragment {
            val fragment = ParameterWisePerformanceFragment()
            val args = Bundle()
            // The list is stored as Serializable under the key that onCreate reads back.
            args.putSerializable("internshipDataList", internshipDataList as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Custom value formatter to display the float value without demical point
     */
    private object IntegerValueFormatter : IAxisValueFormatter {

        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // toInt drops the fraction toward zero, so 2.7 shows as "2" and -0.5 shows as "0".
            return value.toInt().toString()
        }
    }
}
