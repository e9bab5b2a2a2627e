/*
 * Shows an editable list of feedback questions, each row with a text input and a competency
 * spinner filled from competencyList. Typing and spinner choices are written straight into the
 * DataClassItem objects of questionList, so getQuestions returns the current edits. The add and
 * remove buttons only report the row position through IntChangeCallback; the list itself changes
 * only through addQuestion and removeQuestion, or when the last remaining row is cleared. Every
 * change redraws all rows with notifyDataSetChanged, and the editable flag controls input on each
 * bind.
 */
package com.norlemex.classroom.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.RecyclerView

import com.norlemex.classroom.R
import com.norlemex.classroom.database.AppPreferences
import com.norlemex.classroom.databinding.AddFeedbackQuestionBinding
import com.norlemex.classroom.listeners.IntChangeCallback
import com.norlemex.classroom.model.DataClassItem
import com.norlemex.classroom.utilities.ResourceUtils

/**
 * questionList is dereferenced with !!, so a null list throws as soon as getItemCount or a bind
 * runs.
 */
class FacultyAddQuestionAdapter(
    private val context: Context,
    private var competencyList: ArrayList<String>?,
    private var questionList: ArrayList<DataClassItem>?,
    private val listener: IntChangeCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewType = 1
    private var editable: Boolean = true

    /**
     * Listeners are attached once per holder and read adapterPosition when the event fires, so a
     * recycled holder writes to whichever item it currently shows.
     */
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        AdapterView.OnItemSelectedListener {
        val binding = AddFeedbackQuestionBinding.bindDefault(itemView)

        init {
            // Spinner indices match the order of competencyList, and competencyPosition stores
            // those indices.
            val adapter = ArrayAdapter(
                context,
                R.layout.row_drop_down_spinner_faculty_question,
                competencyList
            )
            binding.competencySpinner.adapter = adapter
            binding.competencySpinner.onItemSelectedListener = this
            // Nothing is inserted here; the callback receives the position of the row whose button
            // was tapped.
            binding.addQuestionButton.setOnClickListener {
                selectedPosition = adapterPosition
                listener.onIntChanged(adapterPosition)
            }
            binding.removeQuestionButton.setOnClickListener {
                // With one question left, the row is blanked rather than deleted. The rebind then
                // sets empty text and spinner index 0, and the flag forces the following selection
                // callback to index 0 as well.
                if(questionList!!.size == 1){
                    // The last remaining question is cleared instead of removed
                    questionList!![adapterPosition].question = ""
                    spinnerResetPending = true
                    questionList!!.get(adapterPosition).competencyPosition = 0
                    notifyDataSetChanged()
                }else{
                    selectedPosition = adapterPosition
                    listener.onIntDeleted(adapterPosition)
                }

            }
            binding.facultyQuestionInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Each keystroke is copied into the item, so no view needs to be read back when
                // questions are collected.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    questionList!![adapterPosition].question = s.toString()
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }


        /**
         * When a clear is pending, the flag is consumed and the spinner is forced to the first
         * entry. In every case, the item records the callback position and the spinner's selected
         * text; picking index 2 stores competencyPosition 2.
         */
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (spinnerResetPending) {
                spinnerResetPending = false
                binding.competencySpinner.setSelection(0)
            } else {
                binding.competencySpinner.setSelection(position)
            }
            questionList!![adapterPosition].competencyPosition = position
            questionList!![adapterPosition].competencyName = binding.competencySpinner.selectedItem.toString()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    // Set when the only question is cleared, so the next spinner callback selects the first entry
    private var spinnerResetPending = false
    private var selectedPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_faculty_add_feedback_question, parent, false)
        return QuestionViewHolder(view)
    }

    /**
     * The input background must be a GradientDrawable. A null theme leaves its stroke unchanged,
     * "white" gives a 1px divider-colored stroke, and any other theme gives a 1px white stroke.
     */
    private fun updateDividerColor(holder: QuestionViewHolder) {
        if (AppPreferences.getString("currentAppTheme") == null) return

        if (AppPreferences.getString("currentAppTheme") == "white") {
            (holder.binding.facultyQuestionInput.background as GradientDrawable).setStroke(
                1,
                ResourceUtils.getColor(R.color.colorDividers)
            )
        } else {
            (holder.binding.facultyQuestionInput.background as GradientDrawable).setStroke(
                1,
                ResourceUtils.getColor(R.color.colorWhite)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuestionViewHolder) {
            val dataClassItem = questionList!![position]
            holder.binding.lpTypeColorView.setBackgroundColor(
                ResourceUtils.getColor(
                    R.color.colorQuestionIndicator
                )
            )
            questionList?.let {
                updateDividerColor(holder)
                // Only the last row offers add. With 3 questions, rows 0 and 1 show remove only,
                // and row 2 shows both buttons.
                if (it.size - 1 == position) {
                    holder.binding.removeQuestionButton.visibility = View.VISIBLE
                    holder.binding.addQuestionButton.visibility = View.VISIBLE
                } else {
                    holder.binding.removeQuestionButton.visibility = View.VISIBLE
                    holder.binding.addQuestionButton.visibility = View.GONE
                }
                if (it.size == 1) {
                        if(it[position].questionId > 0){
                            holder.binding.removeQuestionButton.visibility = View.VISIBLE
                            holder.binding.addQuestionButton.visibility = View.VISIBLE
                        }
                }
                // Setting the text and the spinner selection restores the row from its item.
                holder.binding.facultyQuestionInput.setText(dataClassItem.question)
                holder.binding.competencySpinner.setSelection(dataClassItem.competencyPosition)
                // When not editable, the buttons stay visible but stop responding to clicks.
                holder.binding.facultyQuestionInput.isEnabled = editable
                holder.binding.competencySpinner.isEnabled = editable
                holder.binding.competencySpinner.isClickable = editable
                holder.binding.addQuestionButton.isClickable = editable
                holder.binding.removeQuestionButton.isClickable = editable
            }
        }
    }

    override fun getItemCount(): Int {
        return questionList!!.size
    }

    /**
     * pos may range from 0 to size; inserting at size appends.
     */
    fun addQuestion(item: DataClassItem,pos:Int){
        questionList!!.add(pos,item)
        notifyDataSetChanged()
    }
    fun setEditable(edit: Boolean) {
        this.editable = edit
        notifyDataSetChanged()
    }

    fun isEditable(): Boolean {
        return this.editable
    }

    /**
     * Returns the adapter's own list, including all in-place edits.
     */
    fun getQuestions(): ArrayList<DataClassItem>? {
        return this.questionList
    }

    /**
     * pos must be an existing index, or removeAt throws.
     */
    fun removeQuestion(pos: Int) {
        questionList!!.removeAt(pos)
        notifyDataSetChanged()
    }
}
