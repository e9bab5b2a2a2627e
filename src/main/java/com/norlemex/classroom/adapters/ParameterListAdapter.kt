/*
 * Backs an editable list of FeedbackItem rows, each with a name field, a delete icon, an add
 * button and a mandatory switch. onBindViewHolder stores each row's position in its view tags, and
 * the click handler and text watcher read those tags back to find which listParameters entry to
 * change. Typing writes straight into the item's label, and lastHolder lets add and delete reach
 * the last row's name field.
 */
package com.norlemex.classroom.adapters

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlemex.classroom.R
import com.norlemex.classroom.databinding.ParameterItemBinding
import com.norlemex.classroom.model.FeedbackItem
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ViewAnimations

class ParameterListAdapter(private val context: Context, private val listParameters: ArrayList<FeedbackItem>) :
    RecyclerView.Adapter<ParameterListAdapter.ParameterViewHolder>() {


    /**
     * Set in onBindViewHolder whenever the last position is bound. The add branch shakes its name
     * field and the delete branch reads its text, so both need a bind of the last row to have
     * happened first.
     */
    var lastHolder: ParameterViewHolder? = null
        private set


    inner class ParameterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        var binding: ParameterItemBinding? = null
            private set

        init {
            binding = DataBindingUtil.bind(itemView)

            // Listeners are attached once per holder. The position they act on comes from tags
            // refreshed at each bind, so a recycled holder follows its new row.
            binding!!.deleteIcon.setOnClickListener(this)
            binding!!.addNewParameter.setOnClickListener(this)
            binding!!.mandatorySwitch.setOnClickListener(this)

            // The watcher reads the field's tag on every change instead of keeping a position,
            // because the holder is rebound to other rows.
            val textWatcher = ParameterTextWatcher(binding!!.parameterName)
            binding!!.parameterName.addTextChangedListener(textWatcher)
        }

        override fun onClick(view: View?) {

            when (view?.id) {

                R.id.tvAddNewParameter -> {

                    val position = view.tag as Int
                    val lastParam = listParameters[position]
                    // A blank row is appended only when the tapped row's label is non-empty. An
                    // empty label shakes the last row's name field instead.
                    if (!TextUtils.isEmpty(lastParam.label)) {
                        listParameters.add(FeedbackItem())
                        // Refreshes the old last row and reports the new one, e.g. 2 items after
                        // the add gives a change at 0 and an insert at 1.
                        this@ParameterListAdapter.notifyItemChanged(listParameters.size - 2)
                        this@ParameterListAdapter.notifyItemInserted(listParameters.size - 1)
                    } else {
                        val animation = ViewAnimations.createShakeAnimation()
                        lastHolder!!.binding!!.parameterName.startAnimation(animation)
                    }

                }

                R.id.ivDeleteParam -> {
                    val position = view.tag as Int
                    listParameters.removeAt(position)
                    // After removal itemCount is the new size. If the removed row was not the
                    // last, the new last item takes the text shown in lastHolder's field. For
                    // example, with 3 rows and a delete at 1, the size becomes 2, 1 != 2, and item
                    // 1 gets that text. A delete at 2 gives 2 == 2, so this is skipped.
                    if (position != itemCount) {

                        val lastParam = listParameters[itemCount - 1]
                        lastParam.label = lastHolder!!.binding!!.parameterName.text.toString()
                    }
                    // A full refresh rebinds every row, so tags, numbering and button visibility
                    // match the shifted positions.
                    this@ParameterListAdapter.notifyDataSetChanged()
                }

                R.id.switchIsMandatory -> {

                    // The switch state is only logged here; nothing is written to the
                    // FeedbackItem.
                    AppLogger.logInfo(if (binding!!.mandatorySwitch.isChecked) "mandatory true" else "mandatory false")
                }


            }


        }
    }

    override fun getItemCount(): Int {
        return listParameters.size
    }

    override fun onBindViewHolder(holder: ParameterViewHolder, position: Int) {

        val data = listParameters[position]

        holder.binding!!.addNewParameter.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.drawable.ic_add_circular),
            null,
            null,
            null
        )

        // Row numbers shown are 1-based, so position 0 displays 1.
        holder.binding!!.setPosition(position + 1)
        // With several rows, add shows only on the last row and every row shows delete. A single
        // row hides delete and shows add, so the only row has no delete icon.
        if (listParameters.size > 1) {

            if (listParameters.size - 1 == position) {
                holder.binding!!.addNewParameter.visibility = View.VISIBLE
            } else {
                holder.binding!!.addNewParameter.visibility = View.GONE
            }

            holder.binding!!.deleteIcon.visibility = View.VISIBLE
        } else {
            holder.binding!!.deleteIcon.visibility = View.GONE
            holder.binding!!.addNewParameter.visibility = View.VISIBLE
        }


        // Tags are set before setText because setText fires the ParameterTextWatcher, which writes
        // into the item at the tagged position.
        holder.binding!!.parameterName.tag = position
        holder.binding!!.addNewParameter.tag = position
        holder.binding!!.deleteIcon.tag = position

        holder.binding!!.parameterName.setText(data.label)

        if (itemCount - 1 == position) {
            lastHolder = holder
        }


        // Only the last row asks for focus, so a newly added blank row gets the cursor.
        if (holder.binding!!.parameterName.visibility == View.VISIBLE) {
            if (itemCount - 1 == position) {
                holder.binding!!.parameterName.requestFocus()
            }
        }


    }

    inner class ParameterTextWatcher(private val editText: EditText) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Copies the field text into the label at the tagged position; empty or null-text input
         * stores an empty string.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            val position = editText.tag as Int
            if (!TextUtils.isEmpty(s.toString())) {
                val data = listParameters[position]
                data.label = s.toString()
            } else {
                val data = listParameters[position]
                data.label = ""
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParameterViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.card_new_parameter_session_config,
            parent,
            false
        )
        return ParameterViewHolder(view)
    }


}
