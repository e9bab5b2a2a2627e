/*
 * Shows a bottom sheet of up to four expandable filter lists (batch, subject, section, topic) and
 * hands the chosen values back through a MapBundleCallback. setupDialog inflates the layout, opens
 * the sheet to full screen height, and reads the serialized group map and starting count from the
 * fragment arguments. bindViews then builds each list and wires the buttons. onIndexEntered keeps
 * the count on the apply button current. applyFilters gathers the selections from the visible
 * lists and sends them to filterCallback, then hides the sheet, which bottomSheetCallback turns
 * into a dismiss.
 */
package com.norlemex.classroom.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlemex.classroom.R
import com.norlemex.classroom.databinding.FilterBinding2
import com.norlemex.classroom.listeners.IndexEnterCallback
import com.norlemex.classroom.listeners.MapBundleCallback
import com.norlemex.classroom.model.TopicGroup
import com.norlemex.classroom.model.EvaluationFilterType
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class LateSubmissionFilterFragment : BottomSheetDialogFragment(), IndexEnterCallback {
    /**
     * Set in onAttach; setupDialog dereferences it with !!, so it relies on the fragment being
     * attached before the dialog is set up.
     */
    private var context: Context? = null
    /**
     * Assigned in setupDialog; applyFilters(true) dereferences it with !!, so closing needs setup
     * to have succeeded.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var lateSubmissionBinding: FilterBinding2? = null
    private var filterCallback: MapBundleCallback? = null
    /**
     * Holds the same Bundle read in setupDialog and is passed back to the callback on every apply.
     */
    private var arguments: Bundle? = null
    /**
     * Starts from TOTAL_FILTERS in the arguments, moves by the deltas given to onIndexEntered, and
     * drops to 0 on reset.
     */
    private var appliedFilterCount = 0

    /**
     * Each list stays null when the map has no entry for its type, and setupFilterItemIfNeeded
     * then hides that filter.
     */
    private var batchList: List<TopicGroup>? = null
    private var subjectList: List<TopicGroup>? = null
    private var sectionList: List<TopicGroup>? = null
    private var topicList: List<TopicGroup>? = null

    private var batchFilter: LPsFilterExpandableListItem? = null
    private var subjectFilter: LPsFilterExpandableListItem? = null
    private var sectionFilter: LPsFilterExpandableListItem? = null
    private var topicFilter: LPsFilterExpandableListItem? = null
    private var cache: HashMap<String, ArrayList<String>>? = null
    private var selectedFilterMap: HashMap<EvaluationFilterType, ArrayList<TopicGroup>> = java.util.HashMap()
    /**
     * Keyed by fixed names and reused; the same map instance goes to the callback on every apply,
     * overwritten key by key.
     */
    private val selectedFilters = HashMap<String, ArrayList<String>>()

    private val totalFiltersKey = "TOTAL_FILTERS"
    private  val lateSubmissionFilterKey ="lateSubmissionFilter"

    /**
     * Hiding each list makes getSelectedFilters return empty lists, so the applyFilters call at
     * the end sends four empty selections with a count of 0 and closes the sheet.
     */
    private fun clearAllFilters() {
        resetFilterItem(batchFilter)
        resetFilterItem(subjectFilter)
        resetFilterItem(sectionFilter)
        resetFilterItem(topicFilter)
        selectedFilters.clear()
        appliedFilterCount = 0
        updateApplyButtonText()
        applyFilters(true)
    }

    @SuppressLint("SetTextI18n")
    override fun setupDialog(dialog: Dialog, style: Int) {
        // Any failure during setup is printed and reported, and the steps after the failing one do
        // not run.
        try {
            val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            lateSubmissionBinding = DataBindingUtil.inflate<FilterBinding2>(
               inflater,
                R.layout.bottom_sheet_evaluation_student_list_filters,
                null,
                false
            )
            lateSubmissionBinding!!.executePendingBindings()
            getDialog()!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val contentView = lateSubmissionBinding!!.root
            dialog.setContentView(contentView)
            // The content view's parent is the sheet container, and its CoordinatorLayout params
            // carry the BottomSheetBehavior.
            val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior != null && behavior is BottomSheetBehavior<*>) {
                behavior.setBottomSheetCallback(bottomSheetCallback)
            }
            val coordinatorLayoutView = contentView.parent as View
            coordinatorLayoutView.fitsSystemWindows = true
            bottomSheetBehavior = BottomSheetBehavior.from(coordinatorLayoutView)
            contentView.measure(0, 0)
            val displayMetrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            // For example, on a 2000-pixel-high display the peek height becomes 2000, so no partly
            // collapsed state is shown.
            val height = displayMetrics.heightPixels
            // Peek height is the full screen height, so the sheet opens fully
            bottomSheetBehavior!!.setPeekHeight(height)

            val bundle = getArguments()
            bundle?.run {
                arguments = bundle
                // Unchecked cast; if the key is missing, getSerializable yields null, the cast
                // throws, and the outer catch reports it before bindViews runs.
                selectedFilterMap = getSerializable(lateSubmissionFilterKey) as HashMap<EvaluationFilterType, ArrayList<TopicGroup>>
                batchList = selectedFilterMap[EvaluationFilterType.BATCH]
                subjectList = selectedFilterMap[EvaluationFilterType.SUBJECT]
                sectionList = selectedFilterMap[EvaluationFilterType.SECTION]
                topicList = selectedFilterMap[EvaluationFilterType.TOPIC]
                // Defaults to 0 when the bundle has no TOTAL_FILTERS entry.
                appliedFilterCount = getInt(totalFiltersKey, 0)
                updateApplyButtonText()
            }

            val viewBehaviour = params.behavior
            if (viewBehaviour != null && viewBehaviour is BottomSheetBehavior<*>) {
                viewBehaviour.setBottomSheetCallback(bottomSheetCallback)
            }
            bindViews()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.reportException(e)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateApplyButtonText() {
        // With a count of 3, the label is the apply_filter string followed by "(3)"; with 0 it is
        // the string alone.
        lateSubmissionBinding!!.buttonApplyFilter.text = ResourceUtils.getString(R.string.apply_filter) + (
                if (appliedFilterCount > 0) "($appliedFilterCount)" else "")
    }

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Swiping the sheet away closes the dialog
            if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    private fun bindViews() {
        // Each filter slot takes a list view from the layout as named there; the evaluation dates
        // list has no data here and is hidden below.
        batchFilter = lateSubmissionBinding!!.sectionsFilterList
        subjectFilter = lateSubmissionBinding!!.statusFilterList
        sectionFilter = lateSubmissionBinding!!.allocatedDatesFilterList
        topicFilter = lateSubmissionBinding!!.submissionDatesFilterList
        setupFilterItemIfNeeded(batchFilter!!, R.string.batch, batchList, R.string.search_batch,
            R.string.batch
        )
        setupFilterItemIfNeeded(subjectFilter!!, R.string.subjects, subjectList,
            R.string.search_subject, R.string.subjects
        )
        setupFilterItemIfNeeded(sectionFilter!!, R.string.section, sectionList,
            R.string.search_section, R.string.section
        )
        setupFilterItemIfNeeded(topicFilter!!, R.string.Topic, topicList, R.string.search_topic_name,
            R.string.Topic
        )

        lateSubmissionBinding!!.evaluationDatesFilterList.visibility = View.GONE
        setClickListeners()
    }

    private fun setClickListeners() {
        // Dismisses without calling applyFilters, so the callback sees no selection from this
        // close.
        lateSubmissionBinding!!.btnBackToLp.setOnClickListener { v: View? -> dismissAllowingStateLoss() }
        lateSubmissionBinding!!.btnResetFilters.setOnClickListener { v: View? ->
            try {
                clearAllFilters()
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.reportException(e)
            }
        }
        // Always closes the sheet after sending the selections.
        lateSubmissionBinding!!.buttonApplyFilter.setOnClickListener {
            applyFilters(true)
        }
    }

    /**
     * Only a visible list contributes; a hidden or null one yields a new empty list, so filters
     * skipped at setup report nothing.
     */
    fun getSelectedFilters(lPsFilterExpandableListItem: LPsFilterExpandableListItem?): ArrayList<String> {
        return if (lPsFilterExpandableListItem != null && lPsFilterExpandableListItem.visibility == View.VISIBLE) lPsFilterExpandableListItem.selectedFiltersList else ArrayList()
    }

    fun setFilterCallback(lateSubmissionFilterCallback: MapBundleCallback) {
        filterCallback = lateSubmissionFilterCallback
    }

    /**
     * Passes this fragment to setupListeners as the IndexEnterCallback. The second applyStyle uses
     * the lower-cased label and the subject_filter icon when context is set.
     */
    fun setupFilterItem(viewToExpandableView: LPsFilterExpandableListItem, string: Int, lPsFilterListPojos: List<TopicGroup>, hintRes: Int, statusLabel: Int) {
        viewToExpandableView.applyStyle(
            ResourceUtils.getString(string), R.color.colorAccent, null
        )
        viewToExpandableView.setupListeners(view, this)
        viewToExpandableView.setItems(lPsFilterListPojos, R.color.colorAccent)
        val filterName = ResourceUtils.getString(statusLabel).lowercase()
        viewToExpandableView.applyStyle(
            filterName, R.color.colorAccent, context?.let { ContextCompat.getDrawable(it, R.drawable.subject_filter) })
        viewToExpandableView.setSearchHint(
            ResourceUtils.getString(hintRes)
        )
        // If every group is already selected, for example 4 selected out of 4, the item is shown
        // as checked.
        if (getSelectedFilters(viewToExpandableView).size == lPsFilterListPojos.size) viewToExpandableView.check()
    }

    /**
     * A list is only worth offering with two or more groups; null, empty or single-entry lists
     * hide the view. For example, one batch means the batch list is hidden and reports an empty
     * selection.
     */
    fun setupFilterItemIfNeeded(lPsFilterExpandableListItem: LPsFilterExpandableListItem, string: Int, list: List<TopicGroup>?,
                                hintRes: Int, statusLabel: Int) {
        if (list != null && list.size > 1) setupFilterItem(
            lPsFilterExpandableListItem,
            string, list, hintRes, statusLabel
        ) else lPsFilterExpandableListItem.visibility = View.GONE
    }

    fun clearCache() {
        // The cache is only cleared here, when it has been created.
        if (cache != null) cache!!.clear()
    }

    /**
     * Only visible items with a list are refreshed and then hidden; anything thrown is logged at
     * debug level rather than rethrown, so a reset still continues with the next item.
     */
    fun resetFilterItem(item: LPsFilterExpandableListItem?) {
        try {
            if (item != null && item.visibility == View.VISIBLE && item.list != null) {
                item.refresh()
                item.visibility = View.GONE
            }
        } catch (e: Throwable) {
            AppLogger.logDebug("Filter LPsFilterExpandableListItem is Null =" + e.message)
        }
    }

    /**
     * Without a callback no selections are gathered, but closeBottomSheet still hides the sheet,
     * and the STATE_HIDDEN change then dismisses the dialog.
     */
    fun applyFilters(closeBottomSheet: Boolean) {
        if (filterCallback != null) {
            selectedFilters["batchList"] = getSelectedFilters(batchFilter)
            selectedFilters["subjectList"] = getSelectedFilters(subjectFilter)
            selectedFilters["sectionList"] = getSelectedFilters(sectionFilter)
            selectedFilters["topicList"] = getSelectedFilters(topicFilter)
            filterCallback!!.onMapBundle(
                selectedFilters, arguments, appliedFilterCount
            )
        }
        if (closeBottomSheet) bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    override fun onIndexEntered(enteredIndex: Int) {
        // The entered value is added as a delta, so a negative value lowers it; for example 2 plus
        // -1 gives 1 and the button shows "(1)".
        appliedFilterCount = appliedFilterCount + enteredIndex
        updateApplyButtonText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is gone, so it does not touch the binding.
        clearCache()
    }

    /**
     * Builds a fresh fragment rather than configuring this one: the map goes under the filter key
     * and the count starts at 0. The keys are instance values equal in every instance, so the new
     * fragment reads them back.
     */
    fun newInstance(listHashMap: HashMap<EvaluationFilterType, ArrayList<TopicGroup>>): LateSubmissionFilterFragment {
        val filterFragment = LateSubmissionFilterFragment()
        val bundle = Bundle()
        bundle.putSerializable(lateSubmissionFilterKey, listHashMap as Serializable?)
        bundle.putInt(totalFiltersKey, 0)
        filterFragment.setArguments(bundle)
        return filterFragment
    }

    /**
     * The bundle must carry the map under the lateSubmissionFilter key, or setup fails at the
     * cast; a missing TOTAL_FILTERS entry means a count of 0.
     */
    fun newInstanceWithBundle(bundle: Bundle): LateSubmissionFilterFragment {
        val filterFragment = LateSubmissionFilterFragment()
        filterFragment.setArguments(bundle)
        return filterFragment
    }


}
