/*
 * Feeds a RecyclerView with LpAllocationModel rows, inflating either single-item cards or group
 * cards for the whole adapter depending on isGroup. Both holder kinds share the adapter's
 * selectedCount and selectionMode. When multi-select is on, a long press starts selection on one
 * row, and later taps add or remove rows, flagging each model and tinting its card.
 * onBindViewHolder fills each card from its model and wires the expand and collapse listeners. On
 * group cards it also opens a StudentGroupLpsDialog for the row's LP type, and getSelectedItems
 * later collects the flagged models.
 */
package com.norlemex.classroom.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.R
import com.norlemex.classroom.databinding.ExpandableDetailBinding
import com.norlemex.classroom.databinding.RemarkExpandableBinding
import com.norlemex.classroom.model.LpAllocationModel
import com.norlemex.classroom.utilities.ImageLoaders
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.view.StudentGroupLpsDialog

class LateSubmissionAdapter(internal val mContext: Context, internal val lateSubmissionList: ArrayList<LpAllocationModel>?, private val isGroup: Boolean, internal val multiSelectEnabled: Boolean,internal val subjectId:String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Number of rows currently flagged, shared by every holder so that taps on any card move the
     * same counter.
     */
    internal var selectedCount = 0
    /**
     * True from the first long press until a tap brings selectedCount back to 0.
     */
    internal var selectionMode = false
    /**
     * Holds the code sent to the dialog, set from the tapped group's lpType; an lpType outside the
     * five mapped ones leaves the previous tap's code, or null if none.
     */
    internal var selectedType: String? = null
    /**
     * Holder for single-item cards; its listeners are attached once here, so they look up the row
     * through adapterPosition at click time instead of a bound position.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardBinding: RemarkExpandableBinding?

        init {
            cardBinding = DataBindingUtil.bind(itemView)
            if (multiSelectEnabled) {
                itemView.setOnLongClickListener {
                    val item = lateSubmissionList!![adapterPosition]
                    // A long press starts selection only when nothing is selected; otherwise it
                    // changes nothing but still consumes the event by returning true.
                    if (!selectionMode && selectedCount == 0) {
                        item.setSelected(true)
                        cardBinding!!.cardView.setCardBackgroundColor(ResourceUtils.getColor(R.color.colorSelectedDateBackgroundLight))
                        selectionMode = true
                        lateSubmissionList[adapterPosition] = item
                        selectedCount++
                    }
                    true
                }
                itemView.setOnClickListener {
                    val item = lateSubmissionList!![adapterPosition]
                    // Plain taps toggle rows only while selection mode is on; for example, with
                    // two rows selected, deselecting one leaves selectedCount at 1 and the mode
                    // on, and deselecting the other drops it to 0.
                    if (selectionMode && selectedCount != 0) {
                        if (item.isSelected()) {
                            item.setSelected(false)
                            cardBinding!!.cardView.setCardBackgroundColor(ResourceUtils.getColor(R.color.colorWhite))
                            selectedCount--
                        } else {
                            item.setSelected(true)
                            cardBinding!!.cardView.setCardBackgroundColor(ResourceUtils.getColor(R.color.colorSelectedDateBackgroundLight))
                            selectedCount++
                        }
                        lateSubmissionList[adapterPosition] = item
                    }
                    // Ending the mode when the count reaches zero lets the next long press begin a
                    // fresh selection.
                    if (selectedCount == 0) {
                        selectionMode = false
                    }
                }
            }
        }
    }

    /**
     * Holder for group cards, with the same selection behaviour as ItemViewHolder but bound to
     * ExpandableDetailBinding, updating the same adapter counters.
     */
    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardBinding: ExpandableDetailBinding?

        init {
            cardBinding = DataBindingUtil.bind(itemView)
            if (multiSelectEnabled) {
                itemView.setOnLongClickListener {
                    val item = lateSubmissionList!![adapterPosition]
                    if (!selectionMode && selectedCount == 0) {
                        item.setSelected(true)
                        cardBinding!!.cardView.setCardBackgroundColor(ResourceUtils.getColor(R.color.colorSelectedDateBackgroundLight))
                        selectionMode = true
                        lateSubmissionList[adapterPosition] = item
                        selectedCount++
                    }
                    true
                }
                itemView.setOnClickListener {
                    val item = lateSubmissionList!![adapterPosition]
                    if (selectionMode && selectedCount != 0) {
                        if (item.isSelected()) {
                            item.setSelected(false)
                            cardBinding!!.cardView.setCardBackgroundColor(ResourceUtils.getColor(R.color.colorWhite))
                            selectedCount--
                        } else {
                            item.setSelected(true)
                            cardBinding!!.cardView.setCardBackgroundColor(ResourceUtils.getColor(R.color.colorSelectedDateBackgroundLight))
                            selectedCount++
                        }
                        lateSubmissionList[adapterPosition] = item
                    }
                    if (selectedCount == 0) {
                        selectionMode = false
                    }
                }
            }
        }
    }

    
    
    
    override fun getItemCount(): Int {
        // A null list throws here, so the adapter requires one to be supplied.
        return lateSubmissionList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val view: View
        // isGroup is fixed for the adapter, so viewType is ignored and every row gets the same
        // layout and holder type.
        if (!isGroup) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.card_late_submission, parent, false)
            viewHolder = ItemViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.card_late_submission_group, parent, false)
            viewHolder = GroupViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = lateSubmissionList!![position]
        // Each bind installs a new ExpandToggleListener, replacing the one left from the holder's
        // previous row.
        if (holder is ItemViewHolder) {
            val binding = holder.cardBinding!!
            val onClickListener = ExpandToggleListener(holder)
            binding.ivViewAttachFile.setOnClickListener(onClickListener)
            // Loads the row's image as a 50dp square, centre-cropped, with the placeholder shown
            // while loading and on error; both disk and memory caching are skipped for this
            // request.
            ImageLoaders.get(mContext).load(item.imageUrl)
                    .override(ResourceUtils.getDimension(R.dimen.dp_50).toInt(), ResourceUtils.getDimension(R.dimen.dp_50).toInt())
                    .centerCrop()
                    .placeholder(R.drawable.user_placeholder)
                    .error(R.drawable.user_placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.imgProfiePic)
            // Hands the model to the layout's data binding, which fills the remaining fields.
            binding.setItem(item)
        }
        if (holder is GroupViewHolder) {
            val binding = holder.cardBinding!!
            // mContext must be an AppCompatActivity to supply the fragment manager, or the cast
            // fails when the count text is tapped.
            binding.lpCountText.setOnClickListener { view ->
                val fm = (mContext as AppCompatActivity).supportFragmentManager
                // Map the LP type to the numeric code passed to the dialog
                when (item.lpType) {
                    "ASSIGNMENT" -> selectedType = "1"
                    "CASESTUDY" -> selectedType = "2"
                    "VIVA" -> selectedType = "3"
                    "PREREADING" -> selectedType = "4"
                    "PRESENTATION" -> selectedType = "5"
                }
                // For example, a VIVA row passes "3" together with the row's groupName and lpId
                // and the adapter's subjectId.
                StudentGroupLpsDialog.newInstance(true,item.groupName,subjectId,item.lpId,selectedType,true).show(fm, "show")
            }
            // Attached on every bind, so the toggle always acts on this holder's current binding.
            binding.dropDownIcon.setOnClickListener(ExpandToggleGroupListener(holder))
            binding.setItem(item)
        }
    }

    /**
     * Walks the whole list in order and returns a new list of the flagged models, which is empty
     * when nothing is selected.
     */
    fun getSelectedItems(): ArrayList<LpAllocationModel> {
        val items = ArrayList<LpAllocationModel>()
        for (position in lateSubmissionList!!.indices) {
            if (lateSubmissionList[position].isSelected) {
                items.add(lateSubmissionList[position])
            }
        }
        return items
    }
}
