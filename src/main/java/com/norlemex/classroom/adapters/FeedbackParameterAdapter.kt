/*
 * Backs an expandable list where each group is a FeedbackParameter and each child is one of its
 * questions. The last entry of every questions list is drawn as a footer row with edit and save
 * icons, not as a question, so loops and counts run over size - 1 to skip it. Row views write
 * edits straight into the shared model objects through text watchers and check listeners.
 * List-level actions and validation messages go to the RangeCallback. The group checkbox is
 * recomputed from the questions on every redraw, and editingPosition together with each
 * parameter's isEditable flag decides which group's inputs are locked.
 */
package com.norlemex.classroom.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.norlemex.classroom.R
import com.norlemex.classroom.listeners.RangeCallback
import com.norlemex.classroom.model.FeedbackParameter
import com.norlemex.classroom.model.FeedbackParameterQuestion
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils

/**
 * Adapter class for Feedback parameter
 */
class FeedbackParameterAdapter(private val context: Context?, feedbackParameterList: MutableList<FeedbackParameter>,
                               private val onManageFeedbackParameterQuestion: RangeCallback) : BaseExpandableListAdapter() {
    /**
     * The incoming list is copied, so later additions or removals by the caller don't reach the
     * adapter; the FeedbackParameter objects inside are still shared. Assigning a new list copies
     * it again and redraws.
     */
    var feedbackParameters: MutableList<FeedbackParameter> = ArrayList(feedbackParameterList)
        set(value) {
            field = ArrayList(value)
            notifyDataSetChanged()
        }
    private var layoutInflater: LayoutInflater
    /**
     * getChild and getChildrenCount reassign this to the questions of whichever group was last
     * asked for.
     */
    private var currentQuestions: MutableList<FeedbackParameterQuestion> = ArrayList()
    /**
     * Index of the group whose save icon was last tapped, or -1 when there is none. getChildView
     * turns it into that group's isEditable flag.
     */
    private var editingPosition = -1

    /**
     * Returns the live list, not a copy, so changes made through it show on the next redraw.
     */
    fun getParameters(): MutableList<FeedbackParameter> {
        return feedbackParameters
    }

    /**
     * Skips the footer entry. With an empty or footer-only questions list the range is empty and
     * the result is false.
     */
    private fun hasYesAnswer(groupPosition: Int): Boolean {
        for (i in 0 until feedbackParameters[groupPosition].questions.size - 1) {
            if (feedbackParameters[groupPosition].questions[i].questionInUse == "Y") {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the parameter at position and spreads 100 evenly across its real questions. For
     * example, 5 entries (4 questions plus footer) give each question "25.0". With only the footer
     * present the loop body never runs, so the division by zero is never reached.
     */
    fun updateFeedbackParameter(groupPosition: Int, position: Int, feedbackParameterPojo: FeedbackParameter) {
        feedbackParameters[position] = feedbackParameterPojo
        for (i in 0 until feedbackParameters[position].questions.size - 1) {
            val weightage = 100f / (feedbackParameters[position].questions.size - 1)
            feedbackParameters[position].questions[i].questionWeightage = weightage.toString()
        }
        notifyDataSetChanged()
    }

    /**
     * getChild returns the object held in the list, so the text is set in place. The writes back
     * to the list and group store the same references before the redraw.
     */
    fun updateQuestionText(groupPosition: Int, childPosition: Int, strQuestion: CharSequence) {
        val feedbackParameterQuestionList = feedbackParameters[groupPosition].questions
        val feedBackQues = getChild(groupPosition, childPosition) as FeedbackParameterQuestion
        feedBackQues.question = strQuestion
        feedbackParameterQuestionList[childPosition] = feedBackQues
        val feebackPameter = getGroup(groupPosition) as FeedbackParameter
        feebackPameter.questions = feedbackParameterQuestionList
        feedbackParameters[groupPosition] = feebackPameter
        notifyDataSetChanged()
    }

    /**
     * Marks all questions of a parameter: action 1 sets them in use, action 2 clears them.
     */
    fun setParameterInUse(groupPosition: Int, action: Int, isChecked: Boolean) {
        // The flag is stored even when the questions list is empty; getGroupView later overwrites
        // it from hasYesAnswer.
        feedbackParameters[groupPosition].isChecked = isChecked
        if (feedbackParameters != null && feedbackParameters[groupPosition].questions != null) {
            for (i in 0 until feedbackParameters[groupPosition].questions.size - 1) {
                if (action == 2) {
                    feedbackParameters[groupPosition].questions[i].questionInUse = "N"
                }
                // isChildChecked is raised only when at least one real question exists. Action 2
                // leaves it unchanged.
                if (action == 1) {
                    feedbackParameters[groupPosition].questions[i].questionInUse = "Y"
                    feedbackParameters[groupPosition].isChildChecked = true
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        currentQuestions = feedbackParameters[groupPosition].questions
        return currentQuestions[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * A new view is inflated on every call instead of reusing convertView, so listeners from
     * earlier rows are never left attached. The final child uses the footer layout and all others
     * use the question layout.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val currentQuestion = getChild(groupPosition, childPosition) as FeedbackParameterQuestion
        if (isLastChild) {
            convertView = layoutInflater.inflate(R.layout.child_last_feedback_parameter, null)
            val imgEdit = convertView.findViewById<ImageView>(R.id.imgEditQuestion)!!
            val imgSave = convertView.findViewById<ImageView>(R.id.imgSaveQuestion)!!
            // Edit unlocks the group. Clearing isEditable and editingPosition re-enables that
            // group's inputs on the redraw.
            imgEdit.setOnClickListener {
                feedbackParameters[groupPosition].isEditable = false
                editingPosition = -1
                onManageFeedbackParameterQuestion.onRangeCopied(childPosition, groupPosition)
                imgEdit.visibility = View.GONE
                notifyDataSetChanged()
            }
            // Save records this group in editingPosition. The next getChildView call for it sets
            // isEditable, which disables its question inputs and keeps the edit icon shown.
            imgSave.setOnClickListener {
                editingPosition = groupPosition
                onManageFeedbackParameterQuestion.onRangeRemoved(childPosition, groupPosition)
                imgEdit.visibility = View.VISIBLE
            }
            imgEdit.tag = childPosition
            imgSave.tag = childPosition
            if (groupPosition < feedbackParameters.size) {
                if (editingPosition == groupPosition) {
                    feedbackParameters[groupPosition].isEditable = true
                }
            }
            if (groupPosition < feedbackParameters.size) {
                if (feedbackParameters[groupPosition].isEditable) {
                    imgEdit.visibility = View.VISIBLE
                }
            }
        } else {
            convertView = layoutInflater.inflate(R.layout.child_feedback_parameter, null)
            val currentInUse = convertView.findViewById<CheckBox>(R.id.chkCurrentInUse)!!
            val parameterQuestions = convertView.findViewById<EditText>(R.id.edtParameterQuestion)!!
            val weightPercentage = convertView.findViewById<EditText>(R.id.edtWeightPercentage)!!
            val imgAddQuestion = convertView.findViewById<ImageView>(R.id.imgAddQuestion)!!
            val imgRemoveQuestion = convertView.findViewById<ImageView>(R.id.imgRemoveQuestion)!!
            parameterQuestions.setSelection(parameterQuestions.text.length)
            weightPercentage.setSelection(weightPercentage.text.length)
            // The listener is removed before the state is set, so filling the row doesn't write
            // back to the model or start another notifyDataSetChanged.
            currentInUse.setOnCheckedChangeListener(null)
            currentInUse.isChecked = currentQuestion.questionInUse.equals("Y", ignoreCase = true)
            if (feedbackParameters[groupPosition].isChecked && feedbackParameters[groupPosition].isChildChecked ) {
                if (feedbackParameters[groupPosition].questions[childPosition].questionInUse == "Y")
                    currentInUse.isChecked = true
            }
            parameterQuestions.setText(currentQuestion.question)
            weightPercentage.setText(currentQuestion.questionWeightage)
            // Watchers are attached after setText, so loading the stored values doesn't fire them.
            parameterQuestions.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    feedbackParameters[groupPosition].questions[childPosition].question = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })
            weightPercentage.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    try {
                        var sum = 0f
                        // Totals the weights of all real questions in order. For example, weights
                        // 40, 40 and 30 reach 110 at the third, so the callback gets the over-100
                        // message and the edited question's weight becomes "0.0" in the model
                        // while the field still shows the typed text. Empty or non-numeric text
                        // makes toFloat throw; the exception is logged and the raw string stays
                        // stored.
                        for (counter in 0 until feedbackParameters[groupPosition].questions.size - 1) {
                            sum += feedbackParameters[groupPosition].questions[counter].questionWeightage.toFloat()
                            if (sum > 100) {
                                onManageFeedbackParameterQuestion.onNameChanged(ResourceUtils.getString(R.string.question_weightage_grater_than_100))
                                feedbackParameters[groupPosition].questions[childPosition].questionWeightage = "0.0"
                                break
                            }
                        }
                    } catch (ex: Exception) {
                        AppLogger.logError(ex.message, ex)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Runs before afterTextChanged, so the total above already includes the new value.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    feedbackParameters[groupPosition].questions[childPosition].questionWeightage = s.toString()
                }
            })
            // Only the last real question shows the add icon. With 4 entries (3 questions plus
            // footer), that is child 2.
            if (childPosition == getChildrenCount(groupPosition) - 2) {
                imgAddQuestion.visibility = View.VISIBLE
            } else {
                imgAddQuestion.visibility = View.GONE
            }
            // The remove icon is hidden once one real question plus the footer, or fewer, remain.
            if (getChildrenCount(groupPosition) <= 2) {
                imgRemoveQuestion.visibility = View.GONE
            } else {
                imgRemoveQuestion.visibility = View.VISIBLE
            }
            // Blank text only triggers a message. Otherwise the trimmed text is saved before the
            // callback hears of the add.
            imgAddQuestion.setOnClickListener {
                val qText = parameterQuestions.text
                if (qText.trim().isEmpty()) {
                    onManageFeedbackParameterQuestion.onNameChanged(ResourceUtils.getString(R.string.emptyQuestion))
                } else {
                    updateQuestionText(groupPosition, childPosition, parameterQuestions.text.trim())
                    onManageFeedbackParameterQuestion.onRangeUpdated(childPosition, groupPosition, false)
                }
            }
            imgRemoveQuestion.setOnClickListener { onManageFeedbackParameterQuestion.onRangeMoved(childPosition, groupPosition) }
            // Toggling a question sets its flag and isChildChecked; the redraw then recomputes the
            // group checkbox through hasYesAnswer.
            currentInUse.setOnCheckedChangeListener { _, isChecked ->
                feedbackParameters[groupPosition].questions[childPosition].questionInUse = if (isChecked) "Y" else "N"
                feedbackParameters[groupPosition].isChildChecked = isChecked
                notifyDataSetChanged()
            }

            // When isEditable is true the row is locked: the checkbox, text fields and icons stop
            // responding.
            if (groupPosition < feedbackParameters.size) {
                currentInUse.isClickable = !feedbackParameters[groupPosition].isEditable
                parameterQuestions.isEnabled = !feedbackParameters[groupPosition].isEditable
                weightPercentage.isEnabled = !feedbackParameters[groupPosition].isEditable
                imgAddQuestion.isClickable = !feedbackParameters[groupPosition].isEditable
                imgRemoveQuestion.isClickable = !feedbackParameters[groupPosition].isEditable
            }
        }
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        currentQuestions = feedbackParameters[groupPosition].questions
        return currentQuestions.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return feedbackParameters[groupPosition]
    }

    override fun getGroupCount(): Int {
        return feedbackParameters.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.parent_feedback_parameter, null)
        }
        val feedbackParameter = getGroup(groupPosition) as FeedbackParameter
        val tvParameterName = convertView!!.findViewById<TextView>(R.id.tvFeedbackParameter)!!
        tvParameterName.text = feedbackParameter.parameterName
        val tvNoOfQuestions = convertView.findViewById<TextView>(R.id.tvNoOfQuestions)!!
        // The footer entry is not counted as a question.
        tvNoOfQuestions.text = (feedbackParameters[groupPosition].questions.size - 1).toString()
        val parameter = convertView.findViewById<CheckBox>(R.id.chkParameter)!!
        // Detached first so that setting the derived state doesn't call setParameterInUse. The tag
        // carries the group index that the shared listener reads.
        parameter.setOnCheckedChangeListener(null)
        val isChecked = hasYesAnswer(groupPosition)
        parameter.isChecked = isChecked
        feedbackParameters[groupPosition].isChecked = isChecked
        parameter.tag = groupPosition
        parameter.setOnCheckedChangeListener(checkedChangeListener)
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    // Created Listener for checked and unchecked
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val groupPosition = buttonView.tag as Int
        // Checking a group marks all its real questions in use (action 1); unchecking clears them
        // (action 2).
        if (isChecked) {
            setParameterInUse(groupPosition, 1, true)
        } else {
            setParameterInUse(groupPosition, 2, false)
        }
    }

    init {
        // Throws if context is null, because both view methods need the inflater.
        layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
