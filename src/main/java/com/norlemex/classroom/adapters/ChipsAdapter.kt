/*
 * Supplies Tag suggestions to a filterable list view, showing each tag's label. suggestions starts
 * as a copy of items and is the list that getCount, getItem and getView read. The filter always
 * searches the full items list and replaces suggestions' contents with the matches, then notifies
 * the view. Row views are reused through a ViewHolder stored in each view's tag.
 */
package com.norlemex.classroom.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.norlemex.classroom.R
import com.norlemex.classroom.model.Tag as ChipsItemModel
import com.norlemex.classroom.utilities.AppLogger

class ChipsAdapter(private val context: Context, private val items: ArrayList<ChipsItemModel>) : BaseAdapter(), Filterable {
    /**
     * Visible subset; position-based accessors index into it, so positions refer to the latest
     * filter result, not to items.
     */
    private val suggestions = ArrayList<ChipsItemModel>()
    /**
     * Created on the first inflation and reused after that.
     */
    private var inflater: LayoutInflater? = null

    init {
        suggestions.addAll(items)
    }

    fun getSuggestion(position: Int): ChipsItemModel {
        return suggestions[position]
    }

    override fun getCount(): Int {
        return suggestions.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItem(position: Int): Any {
        return getSuggestion(position)
    }

    /**
     * IDs are positions within suggestions, so they change whenever filtering changes the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates chips_adapter_view only when no view is offered for reuse, stashing a new
     * ViewHolder in its tag; a reused view gets its TextView back from the tag, and either way the
     * label at index is set.
     */
    override fun getView(index: Int, view: View?, viewGroup: ViewGroup): View? {
        var viewHolder: ViewHolder
        var view = view
        if (view == null) {
            if (inflater == null) {
                inflater = LayoutInflater.from(context)
            }
            view = inflater!!.inflate(R.layout.chips_adapter_view, viewGroup, false)
            viewHolder = ViewHolder()
            viewHolder.textView = view.findViewById<View>(R.id.textView1) as TextView
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as ViewHolder
        }
        viewHolder.textView!!.text = suggestions[index].label
        return view
    }

    private val filter: Filter = object : Filter() {
        // A chosen suggestion is turned back into text as its label.
        override fun convertResultToString(resultValue: Any?): CharSequence? {
            return (resultValue as ChipsItemModel).label
        }

        // Builds the matching suggestions with a case-insensitive label match. A null query leaves
        // suggestions unchanged and reports a count of 0.
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            if (charSequence != null) {
                val filtered = ArrayList<ChipsItemModel>()
                try {
                    for (i in items.indices) {
                        val label = items[i].label.lowercase()
                        val lowerCase: String = charSequence.toString().lowercase()
                        // E.g. query "Ph" keeps label "Physics" because "physics".contains("ph");
                        // an empty query matches every item.
                        if (label.contains(lowerCase)) {
                            filtered.add(items[i])
                        }
                    }
                } catch (e: Exception) {
                    // A failure partway through is logged, and the items matched before it are
                    // still returned.
                    e.printStackTrace()
                    AppLogger.logError(e.message, e)
                }
                filterResults.values = filtered
                filterResults.count = filtered.size
            }
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            if (filterResults != null && filterResults.values != null) {
                suggestions.clear()
                @Suppress("UNCHECKED_CAST")
                suggestions.addAll(filterResults.values as ArrayList<ChipsItemModel>)
            }
            // At least one match calls notifyDataSetChanged; zero matches or a null query call
            // notifyDataSetInvalidated instead.
            if (filterResults != null && filterResults.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    /**
     * Holds the row's label TextView so getView skips findViewById on reused views.
     */
    inner class ViewHolder {
        var textView: TextView? = null
    }
}
