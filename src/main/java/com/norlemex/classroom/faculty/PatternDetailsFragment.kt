/*
 * Keeps an in-memory list of academic patterns, seeded once from BatchRepository and changed only
 * by adding and removing rows on this screen. The shared patterns list is the adapter's data, so
 * every change to it is followed by the matching adapter notification and a showList call that
 * swaps between the list and the empty view. The add form lives in an expandable layout. The
 * floating button opens it with cleared fields, and a successful save or a cancel collapses it.
 */
package com.norlemex.classroom.faculty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.PatternAdapter
import com.norlemex.classroom.database2.BatchRepository
import com.norlemex.classroom.databinding.MasterBaseBinding
import com.norlemex.classroom.listeners.IndexRemovalCallback
import com.norlemex.classroom.listeners.StringFlagCallback
import com.norlemex.classroom.model.Marker
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import java.util.Locale

/**
 * Academic pattern master (admin drawer). It lists the patterns of every batch that
 * FetchBatchService stored from the server (the dashboard starts it); the app has no pattern master
 * service, so the patterns added through the card_add_patterns form are kept for the screen's life;
 * tapping a pattern's name removes it, as PatternAdapter reports.
 */
class PatternDetailsFragment : Fragment(), IndexRemovalCallback {

    /**
     * Owned here and passed by reference to PatternAdapter, so its indexes are the adapter's row
     * positions.
     */
    private val patterns = ArrayList<Marker>()
    private lateinit var binding: MasterBaseBinding
    private lateinit var adapter: PatternAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded in onCreate, once per fragment instance. A recreated view therefore shows the
        // same list, including rows added or removed, without reading the repository again.
        val batches = BatchRepository()
        // Each pattern of each batch becomes a Marker holding its phone value; nothing is merged,
        // so a pattern returned for two batches appears twice.
        for (batch in batches.allBatches) batches.getPatternsForBatch(batch.name).mapTo(patterns) { Marker().apply { value = it.phone } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_master_add_update_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout holds the forms of every master; this screen keeps only the pattern form.
        binding.cardAddUpdateCourse.root.visibility = View.GONE
        binding.cardAddUpdateSubCourse.root.visibility = View.GONE
        binding.cardAddClassroom.root.visibility = View.GONE
        binding.viewNoInternet.container.visibility = View.GONE
        // Pull to refresh is switched off because the list has no source to reload from.
        binding.recyclerView.refreshLayout.isEnabled = false
        adapter = PatternAdapter(activity, patterns, this)
        binding.recyclerView.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.list.adapter = adapter
        binding.fabAddMasters.setOnClickListener {
            // Fields are cleared before expanding so an earlier entry never reappears in the form.
            binding.cardAddPatterns.etPatternName.setText("")
            binding.cardAddPatterns.etPatternPeriod.setText("")
            binding.cardAddPatterns.edtBreakPeriodPerYear.setText("")
            binding.expandableLayout.expand()
        }
        binding.cardAddPatterns.txtViewCancel.setOnClickListener { binding.expandableLayout.collapse() }
        binding.cardAddPatterns.txtViewSave.setOnClickListener { savePattern() }
        showList()
    }

    override fun onResume() {
        super.onResume()
        // If the host is not a StringFlagCallback the cast throws and is logged, and the header
        // title below is skipped as well.
        try {
            (activity as StringFlagCallback).onStringFlag(ResourceUtils.getString(R.string.pattern), false)
            binding.setHeaderTitle(ResourceUtils.getString(R.string.pattern))
        } catch (exception: Exception) {
            AppLogger.logError(exception.message, exception)
        }
    }

    private fun savePattern() {
        val name = binding.cardAddPatterns.etPatternName.text.toString().trim()
        // Input is trimmed first, so a name of only spaces is refused like an empty one and the
        // form stays open.
        if (name.isEmpty()) {
            binding.cardAddPatterns.tilPatternName.error = ResourceUtils.getString(R.string.pattern)
            return
        }
        binding.cardAddPatterns.tilPatternName.error = null
        val marker = Marker()
        marker.value = name
        patterns.add(marker)
        // The new row is always last: with three patterns the list grows to four and row 3 is
        // announced.
        adapter.notifyItemInserted(patterns.size - 1)
        binding.expandableLayout.collapse()
        showList()
    }

    override fun onIndexRemoved(position: Int) {
        // Positions outside the list, such as a stale tap, are ignored.
        if (position < 0 || position >= patterns.size) return
        patterns.removeAt(position)
        // Rows keep the position they were bound with, so every row is bound again.
        adapter.notifyDataSetChanged()
        showList()
    }

    private fun showList() {
        // Run after every change so that the empty view and the list are never both visible.
        val empty = patterns.isEmpty()
        binding.viewEmpty.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerView.refreshLayout.visibility = if (empty) View.GONE else View.VISIBLE
        if (empty) {
            // Both empty texts fill their placeholder with the lowercased screen name.
            val word = ResourceUtils.getString(R.string.pattern).lowercase(Locale.getDefault())
            binding.viewEmpty.titleText.text = resources.getString(R.string.emptyMasterTitle, word)
            binding.viewEmpty.emptyMessageText.text = resources.getString(R.string.emptyMasterMessage, word)
        }
    }
}
