/*
 * Shows a reorderable list of Specialization items, each with edit, delete and drag controls. A
 * drag starts when the reorder icon is touched, using the ItemTouchHelper passed to
 * setItemTouchHelper, so that call must happen before any touch. onItemMoved reorders the backing
 * list live, and onItemCleared reports the end of a move to the GenericCrudCallback. Edit and
 * delete taps forward the item and its position to the same callback, and removeSpecialization
 * reports empty-state visibility through the ValueCallback. getUpdatedSpecializations renumbers
 * positions to match the final order.
 */
package com.norlemex.classroom.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.R
import com.norlemex.classroom.entities.Specialization
import com.norlemex.classroom.databinding.CardViewAreaOfSpecializationBinding
import com.norlemex.classroom.listeners.GenericCrudCallback
import com.norlemex.classroom.listeners.SwipeDragCallback
import com.norlemex.classroom.listeners.ValueCallback
import com.norlemex.classroom.utilities.ResourceUtils
import java.util.ArrayList

class FacultySpecializationAdapter(mContext: Context, specialization: ArrayList<Specialization>,
                                   adapterCallbacks: GenericCrudCallback, updateUI: ValueCallback)
    : RecyclerView.Adapter<FacultySpecializationAdapter.SpecializationViewHolder>(), SwipeDragCallback.ItemTouchListener {

    val specializationList: ArrayList<Specialization> get() = specializations

    /**
     * Holds the caller's list object, so moves and removals here change the caller's list as well.
     */
    private var specializations: ArrayList<Specialization> = specialization
    private var itemTouchHelper: ItemTouchHelper? = null
    private var context: Context = mContext
    val callbacks: GenericCrudCallback = adapterCallbacks
    private val updateUI: ValueCallback = updateUI

    /**
     * Set by onItemMoved and never reset to false in this class. After the first move, every later
     * onItemCleared also calls onIndexCleared(-1).
     */
    private var isMoving: Boolean = false

    fun setItemTouchHelper(touchHelper: ItemTouchHelper) {
        this.itemTouchHelper = touchHelper
    }

    override fun getItemCount(): Int {
        return specializations.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: SpecializationViewHolder, position: Int) {
        val specialization: Specialization = specializations[position]
        // Stamps the bound index into the item, so its position matches its row at bind time.
        specialization.position = position

        holder.binding.reorderIcon.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (event != null && MotionEvent.ACTION_DOWN == event.actionMasked) {
                    // The !! throws if setItemTouchHelper was never called. Returning false lets
                    // the touch event continue to other handlers.
                    itemTouchHelper!!.startDrag(holder)
                }
                return false
            }
        })
        holder.binding.setSpecialization(specialization)
    }

    /**
     * Gives the card a fixed background colour while the item is being swiped.
     */
    override fun <T: Any?> onItemSwiped(holder: T) {
        (holder as SpecializationViewHolder).cardView.setCardBackgroundColor(0xff888888.toInt())
    }

    /**
     * Restores the normal background once the swipe or drag ends.
     */
    override fun <T: Any?> onItemCleared(holder: T) {
        (holder as SpecializationViewHolder).cardView.setCardBackgroundColor(ResourceUtils.getColor(R.color.colorBackground))
        if (callbacks != null && isMoving) {
            callbacks.onIndexCleared(-1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecializationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_view_area_of_specialization, parent, false)
        return SpecializationViewHolder(view)
    }

    /**
     * Removing and then inserting at toPosition shifts the items in between; moving 0 to 2 in
     * [A,B,C] gives [B,C,A]. Only the moved model's position is updated here. The others are
     * renumbered by getUpdatedSpecializations.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        isMoving = true
        val model = specializations.get(fromPosition)
        model.position = toPosition
        specializations.removeAt(fromPosition)
        specializations.add(toPosition, model)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Rewrites each position to match its index, so [B,C,A] becomes 0, 1, 2. It returns the same
     * live list, not a copy.
     */
    fun getUpdatedSpecializations(): ArrayList<Specialization> {
        val len = specializations.size
        for (i in 0 until len) {
            val specialization: Specialization = specializations[i]
            specialization.position = i
        }
        return specializations
    }


    inner class SpecializationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CardViewAreaOfSpecializationBinding = CardViewAreaOfSpecializationBinding.bind(itemView)
        val cardView: CardView = binding.cardView

        init {
            binding.editIcon.setOnClickListener {
                val pos = adapterPosition
                // Ignores taps while the holder is not bound to a row, for example during a
                // removal animation.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                callbacks.onUpdated(specializations[pos], pos)
            }
            binding.deleteIcon.setOnClickListener {
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                callbacks.onRemoved(specializations[pos], pos)
            }
        }
    }

    fun removeSpecialization(position: Int) {
        // removeAt throws if position is outside the list.
        specializations.removeAt(position)
        updateEmptyStateAt(position)
    }

    fun updateEmptyStateAt(position: Int) {
        // itemCount is read after the removal, so deleting the last item makes the empty view
        // VISIBLE. The removal is then notified.
        val visibility: Int = if (itemCount > 0) View.GONE else View.VISIBLE
        updateUI.onValueChanged(visibility)
        notifyItemRemoved(position)
    }

}
