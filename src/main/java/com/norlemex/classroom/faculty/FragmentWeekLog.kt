/*
 * Shows one week of log dates as a row of day cells and reports taps to the hosting context.
 * newInstance stores the dates as a serializable list in the arguments. onViewCreated reads the
 * list back and calls populateWeeks, which waits briefly so the row has a measured width and then
 * inflates one cell per date. The current selection lives in selectedView: selectView
 * un-highlights the old cell and highlights the new one through highlightDate. The host should
 * implement both listener interfaces, because the click and current-date paths dereference them
 * with !!.
 */
package com.norlemex.classroom.faculty

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.norlemex.classroom.R
import com.norlemex.classroom.activities.ActivityLogBook
import com.norlemex.classroom.databinding.WeeksLayoutBinding
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ThemeUtils

class FragmentWeekLog : Fragment() {
    lateinit var binding: WeeksLayoutBinding
    /**
     * The cell currently drawn as selected, or null before any selection; populateWeeks
     * auto-selects the current date only while this is null.
     */
    var selectedView: View? = null
    /**
     * Both listeners are set in onAttach by casting the host context and are cleared in onDetach.
     */
    var viewSelectedListener: OnViewSelectedListener? = null
        private set
    var scrollListener: OnScrollRequestListener? = null
        private set
    /**
     * Starts empty, so a fragment created without arguments draws no cells.
     */
    var logDates = ArrayList<ActivityLogBook.LogDate>()
        private set

    companion object {
        private const val dataKey = "data"

        fun newInstance(dates: ArrayList<ActivityLogBook.LogDate>): FragmentWeekLog {
            val args = Bundle()
            args.putSerializable(dataKey, dates)
            val fragment = FragmentWeekLog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets binding, which populateWeeks needs before it adds cells to weeksContainer.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_week_log, container, false
        )
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that lacks either interface makes the cast throw, and the catch only logs it.
            // If the first cast fails, scrollListener is never assigned.
            viewSelectedListener = context as OnViewSelectedListener?
            scrollListener = context as OnScrollRequestListener?
        } catch (e: Throwable) {
            AppLogger.logInfoMessage(e.message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Unchecked cast of whatever newInstance stored under dataKey.
            logDates = arguments!!.getSerializable(dataKey) as ArrayList<ActivityLogBook.LogDate>
            populateWeeks()
        }
    }

    /**
     * Toggles one cell between its selected and plain look. Selected cells get sp_6 text, the
     * theme's accent (biscay on the white theme, textColorWhiteGray otherwise), a visible tinted
     * circle and hidden spacer views. Plain cells get dp_5 text in enabledTextColor with the
     * spacers shown. It records view as selectedView even when un-highlighting, so selectView must
     * call it for the new cell last.
     */
    fun highlightDate(view: View, isSelected: Boolean) {
        // The names are crossed: dateView holds the txtViewDay text and dayView holds the
        // txtViewDate text.
        val dateView = view.findViewById<TextView>(R.id.txtViewDay)
        val dayView = view.findViewById<TextView>(R.id.txtViewDate)
        val circleView: TextView = view.findViewById<TextView>(R.id.txtViewCircle)
        val dummyTopView: View = view.findViewById<View>(R.id.viewMyDummy)
        val dummyBottomView: View = view.findViewById<View>(R.id.dummyView1)
        dayView.setTextSize(if (isSelected) ResourceUtils.getDimension(R.dimen.sp_6) else ResourceUtils.getDimension(R.dimen.dp_5))
        dateView.setTextSize(if (isSelected) ResourceUtils.getDimension(R.dimen.sp_6) else ResourceUtils.getDimension(R.dimen.dp_5))
        dayView.setTextColor(
            if (ThemeUtils.isWhiteTheme()) {
                if (isSelected) ResourceUtils.getColor(R.color.biscay) else ResourceUtils.getThemeColor(activity, R.attr.enabledTextColor)
            } else {
                if (isSelected) ResourceUtils.getColor(R.color.textColorWhiteGray) else ResourceUtils.getThemeColor(activity, R.attr.enabledTextColor)
            }
        )
        dummyTopView.setVisibility(if (isSelected) View.GONE else View.VISIBLE)
        dateView.setTextColor(
            if (ThemeUtils.isWhiteTheme()) {
                if (isSelected) ResourceUtils.getColor(R.color.biscay) else ResourceUtils.getThemeColor(activity, R.attr.enabledTextColor)
            } else {
                if (isSelected) ResourceUtils.getColor(R.color.textColorWhiteGray) else ResourceUtils.getThemeColor(activity, R.attr.enabledTextColor)
            }
        )
        circleView.setVisibility(if (isSelected) View.VISIBLE else View.GONE)
        circleView.background.setColorFilter(
            resources.getColor(if (!ThemeUtils.isWhiteTheme()) R.color.textColorWhiteGray else R.color.biscay),
            PorterDuff.Mode.SRC_ATOP
        )
        dummyBottomView.setVisibility(if (isSelected) View.GONE else View.VISIBLE)
        selectedView = view
    }

    fun populateWeeks() {
        // The 10 ms delay lets the row be laid out so getWidth returns a real width.
        binding.weeksContainer.postDelayed({
            val layout = requireView().findViewById<LinearLayout>(R.id.linearLayoutWeeks)
            val parentWidth = layout.getWidth()
            val padding = ResourceUtils.getDimension(R.dimen.dp_2).toInt()
            // Seven equal cells, each with a margin on both sides. For example, a width of 700
            // with a padding of 4 gives (700 - 56) / 7 = 92, and 92 + 8 = 100 per cell fills 700
            // exactly.
            val width = (parentWidth - (7 * 2 * padding)) / 7
            // Each cell fills the row height.
            val layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams.setMargins(padding, padding, padding, padding)
            // When the width is still 0 after the delay, or the list is empty, no cells are added
            // and nothing retries.
            if (parentWidth > 0 && logDates.size > 0) {
                for (logDate in logDates) {
                    // The cell is inflated with no parent, so its layout params are assigned
                    // explicitly on the next line.
                    val view = layoutInflater.inflate(R.layout.layout_date_view_log_book, null, false)
                    view.setLayoutParams(layoutParams)
                    val dateView = view.findViewById<TextView>(R.id.txtViewDay)
                    val dayView = view.findViewById<TextView>(R.id.txtViewDate)
                    val circleView: TextView = view.findViewById<TextView>(R.id.txtViewCircle)
                    // The LogDate is kept as the tag so the click handler can hand it to the
                    // listener.
                    view.setTag(logDate)
                    dayView.setText(logDate.date)
                    dateView.setText(logDate.day)
                    dayView.setTextSize(ResourceUtils.getDimension(R.dimen.dp_5))
                    dateView.setTextSize(ResourceUtils.getDimension(R.dimen.dp_5))
                    dayView.setTextColor(ResourceUtils.getThemeColor(activity, R.attr.enabledTextColor))
                    dateView.setTextColor(ResourceUtils.getThemeColor(activity, R.attr.enabledTextColor))
                    dateView.setTypeface(dateView.getTypeface(), Typeface.BOLD)
                    // dayView takes dateView's typeface as its base, so both end up bold.
                    dayView.setTypeface(dateView.getTypeface(), Typeface.BOLD)
                    if (logDate.isClickable) {
                        view.setOnClickListener(View.OnClickListener { v: View ->
                            val linearLayout = requireView()
                                .findViewById<LinearLayout>(R.id.linearLayoutWeeks)
                            // Finds the tapped cell's index among the row's children. For example,
                            // a cell at screen x 300 with width 90 at index 3, with a dp_2 of 4,
                            // requests a scroll to (320, 12).
                            for (i in 0 until linearLayout.getChildCount()) {
                                val child = linearLayout.getChildAt(i)
                                if (child == v) {
                                    if (viewSelectedListener != null) {
                                        val location = IntArray(2)
                                        v.getLocationOnScreen(location)
                                        scrollListener!!.onScrollRequested(
                                            (location[0] + v.getWidth() / 4.5f).toInt(),
                                            i * ResourceUtils.getDimension(R.dimen.dp_2).toInt()
                                        )
                                        viewSelectedListener!!.onViewSelected(i, v.getTag() as ActivityLogBook.LogDate)
                                        selectView(v)
                                    }
                                    break
                                }
                            }
                        })
                    } else {
                        // Cells that are not clickable get no listener and are drawn in the
                        // unselected grey, including the circle tint.
                        dayView.setTextColor(ResourceUtils.getColor(R.color.textColorUnselected))
                        dateView.setTextColor(ResourceUtils.getColor(R.color.textColorUnselected))
                        circleView.background.setColorFilter(
                            ContextCompat.getColor(activity!!, R.color.textColorUnselected),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                    // Only the first current date is auto-selected. indexOf returns the first
                    // equal entry, and the delayed performClick then runs the click path too,
                    // which sends a scroll request and a second onViewSelected.
                    if (logDate.isCurrent && selectedView == null) {
                        selectView(view)
                        selectedView = view
                        viewSelectedListener!!.onViewSelected(logDates.indexOf(logDate), view.getTag() as ActivityLogBook.LogDate)
                        view.postDelayed({ view.performClick() }, 50)
                    }
                    binding.weeksContainer.addView(view)
                }
            }
        }, 10)
    }

    fun selectView(view: View) {
        if (selectedView != null) highlightDate(selectedView!!, false)
        highlightDate(view, true)
        selectedView = view
    }

    /**
     * Index 0 is ignored, so only positions greater than zero change the selection.
     */
    fun selectWeekAt(position: Int) {
        if (position > 0) {
            val layout = requireView().findViewById<LinearLayout>(R.id.linearLayoutWeeks)
            selectView(layout.getChildAt(position))
        }
    }

    /**
     * Removes the highlight but leaves selectedView pointing at that cell.
     */
    fun restoreSelection() {
        if (selectedView != null) highlightDate(selectedView!!, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the references means the fragment holds none of the old host after detach.
        viewSelectedListener = null
        scrollListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Gets the cell index and its LogDate when a date is selected.
     */
    interface OnViewSelectedListener {
        fun onViewSelected(position: Int, logDate: ActivityLogBook.LogDate?)
    }

    /**
     * Gets a screen x derived from the tapped cell and a y that grows with its index.
     */
    interface OnScrollRequestListener {
        fun onScrollRequested(x: Int, y: Int)
    }
}
