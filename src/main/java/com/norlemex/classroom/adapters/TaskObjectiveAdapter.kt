/*
 * Shows a mixed list of AppConfig and StudentProfile items as numbered rows, with add, remove and
 * details controls. The row's EditText and add and minus buttons carry their row position in view
 * tags. The text watcher writes typed text straight into the item's name or sessionId. The click
 * handler changes the shared list and notifies the adapter. onBindViewHolder picks which controls
 * each row shows from showDetails, the item type and its timezone or campaign code, then passes
 * the choice through setButtonVisibility, which hides the buttons whenever editable is false.
 * Details taps go to the StudentProfileCallback.
 */
package com.norlemex.classroom.adapters

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.R
import com.norlemex.classroom.database.AppPreferences
import com.norlemex.classroom.databinding.ObjectiveItemBinding
import com.norlemex.classroom.listeners.StudentProfileCallback
import com.norlemex.classroom.model.AppConfig
import com.norlemex.classroom.model.StudentProfile
import com.norlemex.classroom.utilities.EmojiInputFilter
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ViewAnimations

/**
 * The list passed in is changed in place by the row handlers, so the caller's reference sees typed
 * text and added or removed rows.
 */
class TaskObjectiveAdapter(private val context: Context, val list: ArrayList<Any>, private val showExtras: Boolean
    , private val showDetails: Boolean, val onTaskManageListener: StudentProfileCallback) : RecyclerView.Adapter<TaskObjectiveAdapter.ObjectiveViewHolder>(){
    /**
     * Holder most recently bound at the final position; null until that position is bound. The add
     * handler shakes its field, and the minus handler copies its text.
     */
    var lastHolder: ObjectiveViewHolder? = null
        private set
    /**
     * Read only inside setButtonVisibility during binding, so a change affects only rows bound
     * afterwards.
     */
    private var editable = true
    /**
     * Read once at construction; later preference changes do not reach this adapter.
     */
    private val userType: String = AppPreferences.getString("user_type")

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * viewType is not consulted, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObjectiveViewHolder {
        val viewHolder: ObjectiveViewHolder

        var itemView  = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_add_objective, parent, false)
        viewHolder = ObjectiveViewHolder(itemView)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ObjectiveViewHolder, position:Int) {
        holder.binding.txtViewObjectiveNumber.text = ResourceUtils.getString(R.string.strObjective) + " " + ((position + 1)).toString()
        val item = getItem(position)
        // Gives the details click the bound position and item, so the callback knows which row was
        // tapped.
        val indexData = IndexData(position, holder.binding.editTextObjective, item)
        // Set on every bind because holders are reused; it filters emoji and caps input at 300
        // characters.
        holder.binding.editTextObjective.setFilters(arrayOf<InputFilter>(EmojiInputFilter(),InputFilter.LengthFilter(300)))
        // The watcher and click handlers read these tags to index itemsList, so they are refreshed
        // on each bind to match the holder's current position.
        holder.binding.editTextObjective.tag = position
        holder.binding.imageViewAdd.tag = position
        // Re-enabled here because a StudentProfile row with campaign "IR" disables them and its
        // holder may be reused.
        holder.binding.imageViewAdd.isClickable = true
        holder.binding.imageViewMinus.isClickable = true
        holder.binding.imageViewAdd.setEnabled(true)
        holder.binding.imageViewMinus.setEnabled(true)

        holder.binding.txtViewObjectiveNumber.setCompoundDrawablesWithIntrinsicBounds(if(item is AppConfig) ContextCompat.getDrawable(context, R.drawable.target)
        else ContextCompat.getDrawable(context, R.drawable.ic_notebook), null, null, null)

        // The divider is hidden only under the last row.
        holder.binding.viewLine.visibility = if(position == (itemCount - 1)) View.GONE else View.VISIBLE

        // In details mode, the item's timezone (AppConfig) or campaign (StudentProfile) code
        // chooses which controls appear.
        if(showDetails){
            if(item is AppConfig) {
                if(!TextUtils.isEmpty(item.timezone)){
                    holder.binding.txtViewDetails.visibility = View.GONE
                    // With editable true, these codes hide add, minus and the edit field and show
                    // the read-only text instead.
                    if(item.timezone == "SS" || item.timezone == "ES" || item.timezone == "IS"){
                        setButtonVisibility(holder, false, false, false)
                    }else if(item.timezone == "SD" || item.timezone == "IR"){
                        setButtonVisibility(holder, false, true, true)
                        // updateAddRemoveVisibility runs after this call for both SD and IR, so
                        // its position-based choice is what these rows end with.
                        if(item.timezone == "IR"){
                            setButtonVisibility(holder, false, false, true)
                        }
                        updateAddRemoveVisibility(holder, position)
                    } else{
                        setButtonVisibility(holder, false, false, true)
                    }
                }else{
                    updateAddRemoveVisibility(holder, position)
                }
            }else if(item is StudentProfile) {
                holder.binding.txtViewDetails.visibility = View.VISIBLE
                if(!TextUtils.isEmpty(item.campaign)){
                    if(item.campaign == "SD" || item.campaign == "IR"){
                        holder.binding.txtViewDetails.text = ResourceUtils.getString(R.string.manage_details)
                        setButtonVisibility(holder, false, true, true)
                        // For IR, add and minus are also made unclickable and disabled, on top of
                        // the visibility change.
                        if(item.campaign == "IR"){
                            setButtonVisibility(holder, false, false, true)
                            holder.binding.imageViewAdd.isClickable = false
                            holder.binding.imageViewMinus.isClickable = false
                            holder.binding.imageViewAdd.setEnabled(false)
                            holder.binding.imageViewMinus.setEnabled(false)
                        }else{
                            updateAddRemoveVisibility(holder, position)
                        }
                    }else if(item.campaign == "SS" || item.campaign == "ES" ||
                        item.campaign == "IS" || item.campaign == "ID" || item.campaign == "ED") {
                        setButtonVisibility(holder, false, false, false)
                        holder.binding.txtViewDetails.text = ResourceUtils.getString(R.string.see_details)
                    }else{
                        holder.binding.txtViewDetails.text = ResourceUtils.getString(R.string.add_details)
                        setButtonVisibility(holder, false, true, false)
                        if(position == (itemCount - 1))
                            setButtonVisibility(holder, true, false, true)
                    }
                } else{
                    holder.binding.txtViewDetails.text = ResourceUtils.getString(R.string.add_details)
                    updateAddRemoveVisibility(holder, position)
                }
                // onClick reads this tag for the callback. It is only set on StudentProfile rows,
                // which keeps the StudentProfile casts there valid.
                holder.binding.txtViewDetails.tag = indexData
            }
            // setText fires the watcher, which writes the same value back into the item; the tag
            // set earlier makes it index the right row.
            holder.binding.editTextObjective.setText((item as? AppConfig)?.name ?: (item as StudentProfile).sessionId)
        }else{
            // Outside details mode the row shows read-only text when editable, and no add or minus
            // buttons in either case.
            setButtonVisibility(holder, false, false, false)
            if(item is AppConfig){
                if(showDetails)
                    holder.binding.txtViewDetails.visibility = View.GONE
            }else if(item is StudentProfile){
                // For FTL users, some campaign codes add an end icon; other codes keep only the
                // start icon.
                if(userType == "FTL"){
                    if(item.campaign == "SS" || item.campaign == "IR") {
                        holder.binding.txtViewObjectiveNumber.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_notebook), null, ContextCompat.getDrawable(context, R.drawable.ic_share), null)
                    }else if(item.campaign == "IS" || item.campaign == "ED" || item.campaign == "ES") {
                        holder.binding.txtViewObjectiveNumber.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_notebook), null, ContextCompat.getDrawable(context, R.drawable.ic_bookmark), null)
                    }
                }
                holder.binding.txtViewDetails.visibility = View.VISIBLE
                holder.binding.txtViewDetails.text = ResourceUtils.getString(R.string.see_details)
                holder.binding.txtViewDetails.tag = indexData
                holder.binding.viewLine.visibility = View.GONE
            }
        }
        // Focus goes to the newest row so that, after an add, typing continues in the new blank
        // field.
        if(itemCount - 1 == position) lastHolder = holder
        if (holder.binding.editTextObjective.visibility == View.VISIBLE && itemCount - 1 == position) {
            holder.binding.editTextObjective.requestFocus()
        }
        // This gives a 1-based label: "Objective 3" for an AppConfig at position 2, "Task 3" for a
        // StudentProfile.
        holder.binding.txtViewObjectiveNumber.text = (if(item is AppConfig) ResourceUtils.getString(R.string.strObjective) else ResourceUtils.getString(R.string.task)) + " " + (position + 1).toString()
        holder.binding.txtViewObjectiveShow.text = if(item is StudentProfile) item.sessionId else (item as AppConfig).name
        holder.binding.imageViewMinus.tag = position
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their controls until they are
     * rebound.
     */
    fun setEditable(pEditable: Boolean){
        this.editable = pEditable
    }

    // pEditText switches between the editable field and the read-only text
    private fun setButtonVisibility(holder: ObjectiveViewHolder, pBtnAdd: Boolean, pBtnMinus: Boolean, pEditText: Boolean){
        // The cursor is moved to the end of the current text so that editing continues after it.
        if(editable) {
            holder.binding.imageViewAdd.visibility =
                if (pBtnAdd) View.VISIBLE else View.GONE
            holder.binding.imageViewMinus.visibility =
                if (pBtnMinus) View.VISIBLE else View.GONE
            holder.binding.txtViewObjectiveShow.visibility =
                if (pEditText) View.GONE else View.VISIBLE
            holder.binding.editTextObjective.visibility =
                if (pEditText) View.VISIBLE else View.GONE
            holder.binding.editTextObjective.setSelection(holder.binding.editTextObjective.text.toString().length)
        }else{
            holder.binding.txtViewObjectiveShow.visibility = View.GONE
            holder.binding.imageViewAdd.visibility = View.GONE
            holder.binding.imageViewMinus.visibility = View.GONE
        }
    }

    /**
     * The edit field is always shown. With a single row, it gets add only. With three rows,
     * position 2 gets add and minus, while positions 0 and 1 get minus only.
     */
    fun updateAddRemoveVisibility(holder: ObjectiveViewHolder, position: Int){
        if (position == (itemCount - 1) && itemCount == 1) {
            setButtonVisibility(holder, true, false, true)
        }else if(position == (itemCount - 1)){
            setButtonVisibility(holder, true, true, true)
        }else{
            setButtonVisibility(holder, false, true, true)
        }
    }

    fun getItem(position: Int): Any {
        return list[position]
    }

    /**
     * Returns the same list reference, not a copy.
     */
    val itemsList: ArrayList<Any> get() = list

    /**
     * Equality compares position, the EditText instance and the item; View does not override
     * equals, so two fields match only if they are the same view.
     */
    class IndexData(val position: Int, private var editText: EditText, val obj: Any){
        override fun toString(): String {
            return "IndexData(position=$position, editText=$editText, obj=$obj)"
        }

        override fun hashCode(): Int {
            var result = position
            result = 31 * result + editText.hashCode()
            result = 31 * result + obj.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IndexData) return false

            if (position != other.position) return false
            if (editText != other.editText) return false
            if (obj != other.obj) return false

            return true
        }
    }

    inner class ObjectiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * The non-null assertion requires the inflated layout to be a data-binding layout matching
         * ObjectiveItemBinding.
         */
        var binding: ObjectiveItemBinding = DataBindingUtil.bind(itemView)!!

        /**
         * Listeners are attached once per holder; they read tags at event time, so they follow the
         * holder through rebinds.
         */
        init {
            binding.imageViewAdd.setOnClickListener(this)
            binding.imageViewMinus.setOnClickListener(this)
            binding.txtViewDetails.setOnClickListener(this)
            binding.editTextObjective.addTextChangedListener(ObjectiveTextWatcher(binding.editTextObjective))
        }

        override fun onClick(view: View?) {
            when (view!!.id) {
                R.id.imageViewAdd -> {
                    val position = view.tag as Int
                    // A new blank item is appended only when the tapped row already has text. The
                    // new item has the tapped row's type and goes at the end of the list, not
                    // after the tapped row.
                    if (if(itemsList[position] is AppConfig) !TextUtils.isEmpty((itemsList[position] as AppConfig).name)
                            else !TextUtils.isEmpty((itemsList[position] as StudentProfile).sessionId)){
                        if(itemsList[position] is AppConfig)
                            itemsList.add(AppConfig())
                        else
                            itemsList.add(StudentProfile())
                        // With two items, tapping add gives size 3: an insert is notified at 2 and
                        // a change at 1, so the old last row rebinds without its add button.
                        this@TaskObjectiveAdapter.notifyItemInserted(itemsList.size - 1)
                        this@TaskObjectiveAdapter.notifyItemChanged(itemsList.size - 2)
                    } else {
                        // Empty text shakes lastHolder's field rather than the tapped row's field;
                        // the add button is normally shown only on the last row.
                        lastHolder!!.binding.editTextObjective.startAnimation(ViewAnimations.createShakeAnimation())
                    }
                }
                R.id.imageViewMinus -> {
                    val position = view.tag as Int
                    itemsList.removeAt(position)
                    // After removal, itemCount is already one smaller. Removing 0 of 3 makes
                    // itemCount 2, and since 0 != 2 the new last item takes lastHolder's text.
                    // Removing 2 of 3 skips this step.
                    if(lastHolder != null && position != itemCount){
                        if(itemsList[itemCount - 1] is AppConfig)
                            (itemsList[itemCount - 1] as AppConfig).name = lastHolder!!.binding.editTextObjective.text.toString()
                        else
                            (itemsList[itemCount - 1] as StudentProfile).sessionId = lastHolder!!.binding.editTextObjective.text.toString()
                    }

                    // A full refresh rebinds every row, so tags, numbering and controls match the
                    // shifted positions.
                    notifyDataSetChanged()
                }
                R.id.txtViewDetails -> {
                    val data = view.tag as IndexData
                    val txtView = view as TextView
                    // The action is chosen by the displayed label text, so the labels set during
                    // binding decide which callback fires.
                    if(txtView.text.toString() == ResourceUtils.getString(R.string.see_details)
                        ) onTaskManageListener.onProfileAdded(data.position, data.obj as StudentProfile)
                    else if(txtView.text.toString() == ResourceUtils.getString(R.string.manage_details) || txtView.text.toString() == ResourceUtils.getString(R.string.add_details))
                        onTaskManageListener.onProfileUpdated(data.position, data.obj as StudentProfile)
                }
            }
        }
    }

    inner class ObjectiveTextWatcher(private val editText: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The tag is set before setText during binding, so it is present when setText fires
            // this watcher.
            val position = editText.tag!! as Int
            // Both branches store the current text; clearing the field stores an empty string
            // rather than leaving the old value.
            if (!TextUtils.isEmpty(s.toString())) {
                if(itemsList[position] is AppConfig) {
                    (itemsList[position] as AppConfig).name = s.toString()
                } else if(itemsList[position] is StudentProfile){
                    (itemsList[position] as StudentProfile).sessionId = s.toString()
                }
            }
            else {
                if(itemsList[position] is AppConfig) {
                    (itemsList[position] as AppConfig).name = ""
                } else if(itemsList[position] is StudentProfile){
                    (itemsList[position] as StudentProfile).sessionId = ""
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
