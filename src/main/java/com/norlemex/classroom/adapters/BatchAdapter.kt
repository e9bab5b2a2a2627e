/*
 * Shows Batch items as expandable cards in a RecyclerView and narrows them by a name search. The
 * constructor copies the given list into filteredBatches, which is what counts, binding and
 * positions read, while batches stays the full source the filter searches. The Filter builds
 * matches off the UI thread, then publishResults replaces filteredBatches' contents and
 * updateEmptyState tells the optional ValueCallback whether to hide or show its empty view. Each
 * ViewHolder wires its own expand, collapse and edit taps when created, so expansion state lives
 * in that card's views, not in the data.
 */
package com.norlemex.classroom.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.norlemex.classroom.R
import com.norlemex.classroom.databinding.BatchCardBinding
import com.norlemex.classroom.listeners.GenericActionCallback
import com.norlemex.classroom.listeners.ValueCallback
import com.norlemex.classroom.model.Batch
import com.norlemex.classroom.utilities.AppLogger

@SuppressLint("SetTextI18n")
class BatchAdapter(context: Context?, batchList: java.util.ArrayList<Batch>, listener: GenericActionCallback) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Visible rows, changed in place by publishResults and never reassigned, so getItemCount and
     * bindBatch always read the latest filter result.
     */
    private val filteredBatches: java.util.ArrayList<Batch>
    /**
     * The list passed in, held by reference; each filter pass reads it afresh, so changes the
     * owner makes to it show up on the next search.
     */
    val batches: java.util.ArrayList<Batch>
    val context: Context?
    private val listener: GenericActionCallback
    /**
     * Set through setUiUpdater; while it is null, updateEmptyState only refreshes the list.
     */
    private var uiUpdater: ValueCallback? = null

    /**
     * Binds a card_batch view and hooks its tap handlers once per holder, so a recycled holder
     * keeps its handlers and whatever expanded or collapsed state its card was left in.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: BatchCardBinding? = null
            private set

        init {
            try {
                binding = DataBindingUtil.bind(itemView)
                // Cards start collapsed, with the detail section hidden until tvExpand is tapped.
                binding!!.layoutMasterBatchDetail.visibility = View.GONE
                binding!!.tvAddSubjects.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.ic_add_circular), null, null, null)
                binding!!.tvAddEditPeoPo.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.ic_add_circular), null, null, null)
                binding!!.tvViewSemester.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.ic_add_circular), null, null, null)
                // Expanding swaps tvExpand for tvEditBatch and switches the divider from
                // viewLineBatchCollapse to viewLineBatchExpand; the tvCollapse handler below
                // reverses these same steps.
                binding!!.cardView.findViewById<TextView>(R.id.tvExpand)!!
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                binding!!.layoutMasterBatchDetail.visibility = View.VISIBLE
                                binding!!.cardView.findViewById<TextView>(R.id.tvExpand)!!.visibility =
                                        View.GONE
                                binding!!.layoutMasterBatchDetail.expand(true)
                                binding!!.cardView.findViewById<TextView>(R.id.tvEditBatch)!!.visibility = View.VISIBLE
                                binding!!.cardView.findViewById<TextView>(R.id.tvEditBatch)!!
                                        .setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.ic_edit),
                                                null, null, null)
                                binding!!.cardView.findViewById<View>(R.id.viewLineBatchCollapse)!!.visibility =
                                        View.GONE
                                binding!!.cardView.findViewById<View>(R.id.viewLineBatchExpand)!!.visibility =
                                        View.VISIBLE
                            }
                        })
                binding!!.layoutMasterBatchDetail.findViewById<TextView>(R.id.tvCollapse)!!
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                binding!!.cardView.findViewById<TextView>(R.id.tvEditBatch)!!.visibility = View.GONE
                                binding!!.cardView.findViewById<TextView>(R.id.tvExpand)!!.visibility = View.VISIBLE
                                binding!!.layoutMasterBatchDetail.collapse(true)
                                binding!!.cardView.findViewById<View>(R.id.viewLineBatchExpand)!!.visibility = View.GONE
                                binding!!.cardView.findViewById<View>(R.id.viewLineBatchCollapse)!!.visibility = View.VISIBLE
                            }
                        })
                binding!!.cardView.findViewById<TextView>(R.id.tvEditBatch)!!
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                Toast.makeText(context, "Need to implement", Toast.LENGTH_LONG).show()
                            }
                        })
            } catch (e: Exception) {
                // Failures while binding or wiring handlers are logged and not rethrown, so a
                // holder is still returned to the RecyclerView.
                e.printStackTrace()
                AppLogger.logError(e.message, e)
            }
        }
    }

    init {
        this.context = context
        batches = batchList
        this.listener = listener
        // Starts unfiltered as a separate list holding every batch, so the later clear and addAll
        // in publishResults never touch batches.
        filteredBatches = ArrayList()
        filteredBatches.addAll(batches)
    }

    /**
     * Reports View.GONE to the callback when at least one batch is visible and View.VISIBLE when
     * none is, e.g. a search matching 0 names yields VISIBLE; the list is refreshed either way.
     */
    private fun updateEmptyState() {
        if (filteredBatches != null) {
            if (filteredBatches.size > 0 && uiUpdater != null) {
                uiUpdater!!.onValueChanged(View.GONE)
            } else {
                uiUpdater?.onValueChanged(View.VISIBLE)
            }
        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return filteredBatches.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBatchViewHolder(parent, viewType)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindBatch(holder as ViewHolder, position)
    }

    /**
     * Hands the Batch at this filtered position to the binding, then fills the incharge line as
     * inchargeLabel followed by batchIncharge, e.g. "Batch Incharge: " plus the name.
     */
    fun bindBatch(holder: ViewHolder, position: Int) {
        holder.binding!!.setViewModel(filteredBatches[position])
        val tvBatchIncharge: TextView = holder.binding!!.tvBatchIncharge
        tvBatchIncharge.text = inchargeLabel + filteredBatches[position].batchIncharge

        val tvCountSubject: TextView = holder.binding!!.tvCountSubject
        tvCountSubject.text = "10 Subjects Added."
    }

    /**
     * Registers the callback that receives the empty-state visibility after each filter pass; a
     * later call replaces the earlier one.
     */
    fun setUiUpdater(updateUIAfterSearch: ValueCallback) {
        uiUpdater = updateUIAfterSearch
    }

    /**
     * Inflates card_batch without attaching it to parent, leaving that to the RecyclerView;
     * viewType is not used, so every row gets this one layout.
     */
    fun createBatchViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.card_batch, parent, false)
        return ViewHolder(view)
    }

    /**
     * Builds the "Batch Incharge: " prefix with a bold span over its whole length and returns it
     * as a String.
     */
    val inchargeLabel: String
        get() {
            val mSpannableBuilder = SpannableString("Batch Incharge" + ": ")
            mSpannableBuilder.setSpan(
                    android.text.style.StyleSpan(Typeface.BOLD),
                    0, mSpannableBuilder.length, 0
            )
            return mSpannableBuilder.toString()
        }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Keeps batches whose lowercased name contains the lowercased query, e.g. "CS" keeps
             * "cse a" since "cse a".contains("cs"); empty text returns the batches list itself
             * rather than a copy.
             */
            override fun performFiltering(sequence: CharSequence?): FilterResults? {
                val result = FilterResults()
                if (!TextUtils.isEmpty(sequence.toString())) {
                    val query = sequence.toString().lowercase()
                    val filteredList = java.util.ArrayList<Batch>()
                    for (batch in batches) {
                        val batchName = batch.name.lowercase()
                        if (batchName.contains(query.lowercase())) {
                            filteredList.add(batch)
                        }
                    }
                    result.values = filteredList
                } else {
                    result.values = batches
                }
                return result
            }

            /**
             * Copies the result into filteredBatches instead of keeping the returned list, so the
             * empty-text case does not make filteredBatches the same object as batches.
             */
            override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
                filteredBatches.clear()
                filteredBatches.addAll(results!!.values as java.util.ArrayList<Batch>)
                notifyDataSetChanged()
                updateEmptyState()
            }
        }
    }
}
