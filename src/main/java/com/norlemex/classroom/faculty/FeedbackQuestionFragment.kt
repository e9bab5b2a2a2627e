/*
 * Shows one feedback question as a choice between radio buttons and records the chosen answer back
 * into the TopicQuestion passed in the arguments. newInstance packs the question and a read-only
 * flag into the arguments, and onViewCreated unpacks them. bindQuestion then shows either the
 * five-option general group (when location is "general", ignoring case) or the three-option
 * understanding group, and gives each button its icons and neutral style. Selecting a button runs
 * the shared change listener, which writes the answer to url and the child index to priority,
 * paints the chosen button in its answer color, and resets the other buttons through
 * highlightSelected. In read-only mode the saved url pre-checks its button, which also runs the
 * listener, and the remaining buttons are locked.
 */
package com.norlemex.classroom.faculty

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.norlemex.classroom.R
import com.norlemex.classroom.databinding.QuestionFeedbackBinding
import com.norlemex.classroom.model.TopicQuestion
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.view.TextDrawable

class FeedbackQuestionFragment : Fragment() {
    /**
     * Inflated in onCreateView; only its root is used, and child views are found through
     * requireView() instead.
     */
    private var binding: QuestionFeedbackBinding? = null
    /**
     * The question being answered; the change listener overwrites its url and priority, and it is
     * public, so code holding the fragment can read the chosen answer.
     */
    var topicQuestion: TopicQuestion? = null

    /**
     * Set in onAttach and used for loading drawables; it stays null before attachment, where the
     * !! uses would throw.
     */
    private var mContext: Context? = null
    /**
     * Read from the "isOnlyRedable" argument; when true, bindQuestion checks the saved answer and
     * makes the other buttons non-clickable.
     */
    private var isOnlyReadable = false

    /**
     * Shared by both radio groups, and it assumes checkedId names a RadioButton child of the
     * group. For example, if the checked button is the third child, priority becomes 2 and url
     * becomes that button's label.
     */
    private val checkedChangeListener = object : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            val button: RadioButton = (group!!.findViewById<View>(checkedId) as RadioButton)
            topicQuestion!!.url = button.text.toString()
            topicQuestion!!.priority = group.indexOfChild(button)
            when (checkedId) {

                R.id.btnNotApplicable -> {
                    button.setBackgroundDrawable(this@FeedbackQuestionFragment.createFeedbackDrawable(R.id.btnNotApplicable))

                }
                R.id.btnAgree -> {
                    button.setBackgroundDrawable(this@FeedbackQuestionFragment.createFeedbackDrawable(R.id.btnAgree))

                }
                R.id.btnDisAgree -> {
                    button.setBackgroundDrawable(this@FeedbackQuestionFragment.createFeedbackDrawable(R.id.btnDisAgree))

                }
                R.id.btnStronglyAgree -> {
                    button.setBackgroundDrawable(this@FeedbackQuestionFragment.createFeedbackDrawable(R.id.btnStronglyAgree))

                }
                R.id.btnStronglyDisAgree -> {
                    button.setBackgroundDrawable(this@FeedbackQuestionFragment.createFeedbackDrawable(R.id.btnStronglyDisAgree))

                }

                // Understanding answers store a fixed string instead of the label, overwriting the
                // text set above; savedUnderstanding must return the same strings, or read-only
                // mode will not find the saved button.
                R.id.btnUnderstood -> {
                    topicQuestion!!.url = "Understand"

                    button.setBackgroundDrawable(this@FeedbackQuestionFragment.createFeedbackDrawable(R.id.btnUnderstood))

                }
                R.id.btnNotUnderstood -> {
                    topicQuestion!!.url = "Not Understand"
                    button.setBackgroundDrawable(this@FeedbackQuestionFragment.createFeedbackDrawable(R.id.btnNotUnderstood))

                }
                R.id.btnPartiallyUnderstood -> {
                    topicQuestion!!.url = "Partially Understand"
                    button.setBackgroundDrawable(this@FeedbackQuestionFragment.createFeedbackDrawable(R.id.btnPartiallyUnderstood))

                }

            }
            // Runs after the background is set. It only retints the chosen button's icons, but
            // resets every other button to the bordered background, which clears the color of a
            // previous choice.
            highlightSelected(button, group)
        }
    }

    /**
     * Tints the chosen button's compound drawables white and restores the other buttons to the
     * theme's textColorWhite color with a tinted border background. Drawables are mutated first so
     * the tint does not spread to other uses of the same resource. Any exception is logged, and
     * the loop stops where it failed.
     */
    private fun highlightSelected(button: RadioButton, group: RadioGroup) {
        try {
            val childCount = group.childCount
            val typedValue = TypedValue()
            context!!.theme.resolveAttribute(R.attr.textColorWhite, typedValue, true)
            val defaultTextColor = typedValue.data
            for (i in 0 until childCount) {
                val radioButton = group.getChildAt(i)
                if (radioButton is RadioButton) {
                    if (button.id == radioButton.id) {
                        for (drawable in button.compoundDrawables) {
                            if (drawable != null) {
                                val wrappedDrawable = (drawable).mutate()
                                wrappedDrawable.colorFilter = PorterDuffColorFilter(ResourceUtils.getColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN)
                            }
                        }
                    } else {
                        for (drawable in radioButton.compoundDrawables) {
                            if (drawable != null) {
                                val wrappedDrawable = (drawable).mutate()
                                wrappedDrawable.colorFilter = PorterDuffColorFilter(defaultTextColor, PorterDuff.Mode.SRC_IN)
                            }
                        }
                        radioButton.background = getTintedDrawable(defaultTextColor, R.drawable.round_corner_border)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Gives every radio button in the group the unselected look that highlightSelected also uses:
     * the theme color on its icons and a tinted border background. bindQuestion calls it after
     * setting the icons, because it tints whatever compound drawables are present at that point.
     */
    private fun styleGroupButtons(group: RadioGroup) {
        try {
            val childCount = group.childCount
            val typedValue = TypedValue()
            context!!.theme.resolveAttribute(R.attr.textColorWhite, typedValue, true)
            val defaultTextColor = typedValue.data
            for (i in 0 until childCount) {
                val radioButton = group.getChildAt(i)
                if (radioButton is RadioButton) {
                    for (drawable in radioButton.compoundDrawables) {
                        if (drawable != null) {
                            val wrappedDrawable = (drawable).mutate()
                            wrappedDrawable.colorFilter = PorterDuffColorFilter(defaultTextColor, PorterDuff.Mode.SRC_IN)
                        }
                    }

                    radioButton.background = getTintedDrawable(defaultTextColor, R.drawable.round_corner_border)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback_question, container, false)
        return binding!!.root
    }

    /**
     * Errors anywhere in here are logged and swallowed, so a failure can leave the icons or the
     * question text unset.
     */
    private fun bindQuestion(topicQuestion: TopicQuestion) {

        try {
            // Listeners must be attached before checkMatchingButton runs, so that pre-checking a
            // saved answer fires the listener and colors that button.
            attachListeners()

            // Only a location equal to "general", ignoring case, selects the five-option group; a
            // null, empty or any other location selects the understanding group.
            if (!TextUtils.isEmpty(topicQuestion.location) && topicQuestion.location.equals("general", true)) {
                // A text drawable showing "N/A" becomes the right-hand icon of the not-applicable
                // button, while the other buttons use icon resources.
                val drawable = TextDrawable(mContext).apply {
                    setImageId(null, 1)
                    setText("N/A")
                }
                requireView().findViewById<RadioGroup>(R.id.llGeneral).visibility = View.VISIBLE
                requireView().findViewById<RadioGroup>(R.id.llTopicWise).visibility = View.GONE

                // Each button gets the arrow icon on the left and its answer icon on the right.
                requireView().findViewById<RadioButton>(R.id.btnStronglyAgree).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext!!, R.drawable.ic_arrow_right_white)!!, null, ContextCompat.getDrawable(mContext!!, R.drawable.ic_thumbs_up_white), null)
                requireView().findViewById<RadioButton>(R.id.btnAgree).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext!!, R.drawable.ic_arrow_right_white)!!, null, ContextCompat.getDrawable(mContext!!, R.drawable.ic_check_gray), null)
                requireView().findViewById<RadioButton>(R.id.btnDisAgree).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext!!, R.drawable.ic_arrow_right_white)!!, null, ContextCompat.getDrawable(mContext!!, R.drawable.ic_close), null)
                requireView().findViewById<RadioButton>(R.id.btnStronglyDisAgree).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext!!, R.drawable.ic_arrow_right_white)!!, null, ContextCompat.getDrawable(mContext!!, R.drawable.ic_thumbs_down_white), null)
                requireView().findViewById<RadioButton>(R.id.btnNotApplicable).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext!!, R.drawable.ic_arrow_right_white)!!, null, drawable, null)


                // Styling happens before any pre-check, so the colored background that the
                // listener sets on the checked button is not overwritten.
                styleGroupButtons(requireView().findViewById(R.id.llGeneral))


                if (isOnlyReadable) {
                    checkMatchingButton<RadioButton>(topicQuestion.url, requireView().findViewById(R.id.btnStronglyAgree), requireView().findViewById(R.id.btnAgree), requireView().findViewById(R.id.btnDisAgree), requireView().findViewById(R.id.btnStronglyDisAgree), requireView().findViewById(R.id.btnNotApplicable))
                }

            } else {
                requireView().findViewById<RadioGroup>(R.id.llTopicWise).visibility = View.VISIBLE
                requireView().findViewById<RadioGroup>(R.id.llGeneral).visibility = View.GONE
                requireView().findViewById<RadioButton>(R.id.btnUnderstood).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext!!, R.drawable.ic_arrow_right_white)!!, null, ContextCompat.getDrawable(mContext!!, R.drawable.ic_happy_outliine)!!, null)
                requireView().findViewById<RadioButton>(R.id.btnPartiallyUnderstood).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext!!, R.drawable.ic_arrow_right_white)!!, null, ContextCompat.getDrawable(mContext!!, R.drawable.ic_netural_outline)!!, null)
                requireView().findViewById<RadioButton>(R.id.btnNotUnderstood).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext!!, R.drawable.ic_arrow_right_white)!!, null, ContextCompat.getDrawable(mContext!!, R.drawable.ic_sad_outline)!!, null)
                styleGroupButtons(requireView().findViewById(R.id.llTopicWise))
                if (isOnlyReadable) {
                    checkMatchingButton<RadioButton>(topicQuestion.url, requireView().findViewById(R.id.btnUnderstood), requireView().findViewById(R.id.btnPartiallyUnderstood), requireView().findViewById(R.id.btnNotUnderstood))
                }
            }

            requireView().findViewById<TextView>(R.id.tvQuestion).text = topicQuestion.title
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    // Checks the button matching the saved answer and makes the others non-clickable.
    private fun <T : RadioButton> checkMatchingButton(url: String?, vararg buttons: T) {
        // General buttons compare the url with their label, and understanding buttons compare it
        // with their fixed string. For example, url "Partially Understand" checks
        // btnPartiallyUnderstood and locks the other two. A null or unmatched url checks nothing
        // and locks every button.
        for (button in buttons) {
            val savedValue = savedUnderstanding(button.id) ?: button.text.toString()
            if (savedValue == url) {
                // Checking a button inside its RadioGroup fires the change listener, which
                // rewrites url and priority with the same answer and paints the background.
                button.isChecked = true
            }
            if (savedValue != url) {
                button.isClickable = false
            }
        }
    }

    // The fixed value stored for an understanding button, or null for buttons saved by label.
    private fun savedUnderstanding(id: Int): String? = when (id) {
        R.id.btnUnderstood -> "Understand"
        R.id.btnNotUnderstood -> "Not Understand"
        R.id.btnPartiallyUnderstood -> "Partially Understand"
        else -> null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for drawable lookups, including the fallback paths in the catch blocks.
        this.mContext = context
    }

    /**
     * Loads the drawable, mutates it and applies the tint with SRC_IN, which keeps the drawable's
     * shape but replaces its colors. If loading fails, the error is logged and an untinted
     * circular_fill_gray drawable is returned instead.
     */
    private fun getTintedDrawable(tint: Int, @DrawableRes drawable: Int): Drawable {
        return try {
            ContextCompat.getDrawable(context!!, drawable)!!.apply {
                mutate().setColorFilter(tint, PorterDuff.Mode.SRC_IN)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            ContextCompat.getDrawable(mContext!!, R.drawable.circular_fill_gray)!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is bound, and the listeners are never attached.
        if (arguments != null) {
            isOnlyReadable = arguments!!.getBoolean("isOnlyRedable")
            // The key names match those written by newInstance; a missing or null question makes
            // this cast throw here, outside the try block in bindQuestion.
            topicQuestion = arguments!!.getParcelable<Parcelable>("isGeneralFeedback") as TopicQuestion
            bindQuestion(topicQuestion!!)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Both groups share one listener, but users can only use the visible group, since bindQuestion
     * hides the other one.
     */
    private fun attachListeners() {
        requireView().findViewById<RadioGroup>(R.id.llGeneral).setOnCheckedChangeListener(checkedChangeListener)
        requireView().findViewById<RadioGroup>(R.id.llTopicWise).setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * Builds the selected-button background: the round_corner_strongly_agree shape recolored with
     * the answer color from getFeedbackColor. On failure it logs the error and returns the shape
     * with no color filter.
     */
    private fun createFeedbackDrawable(view: Int): Drawable {
        return try {
            val color = getFeedbackColor(view)
            ContextCompat.getDrawable(activity!!, R.drawable.round_corner_strongly_agree)!!.apply {
                mutate().setColorFilter(PorterDuffColorFilter(ResourceUtils.getColor(color), PorterDuff.Mode.SRC_IN))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            ContextCompat.getDrawable(mContext!!, R.drawable.round_corner_strongly_agree)!!
        }
    }

    /**
     * Maps each listed button id to a color resource id, which createFeedbackDrawable resolves
     * through ResourceUtils.getColor; btnUnderstood reuses the strongly-agree color.
     */
    private fun getFeedbackColor(id: Int): Int {
        var drawableColor = ContextCompat.getColor(activity!!, R.color.colorBlack)
        when (id) {

            R.id.btnNotApplicable -> {
                drawableColor = R.color.feedbackNotApplicable

            }

            R.id.btnAgree -> {
                drawableColor = R.color.feedbackAgree


            }
            R.id.btnDisAgree -> {
                drawableColor = R.color.feedbackDisAgree

            }
            R.id.btnStronglyAgree -> {
                drawableColor = R.color.feedbackStronglyAgree

            }
            R.id.btnStronglyDisAgree -> {
                drawableColor = R.color.feedbackStronglyDisAgree

            }
            R.id.btnNotUnderstood -> {
                drawableColor = R.color.feedbackNotUnderstood

            }
            R.id.btnPartiallyUnderstood -> {
                drawableColor = R.color.feedbackPartiallyUnderstood

            }
            R.id.btnUnderstood -> {
                drawableColor = R.color.feedbackStronglyAgree

            }
        }
        return drawableColor
    }

    companion object {
        /**
         * Creates the fragment this way rather than through the constructor; the argument keys
         * here must match those read in onViewCreated.
         */
        fun newInstance(topicQuestion: TopicQuestion, isOnlyReadable: Boolean): FeedbackQuestionFragment {
            val feedbackQuestionFragment = FeedbackQuestionFragment()
            val args = Bundle()
            args.putParcelable("isGeneralFeedback", topicQuestion)
            args.putBoolean("isOnlyRedable", isOnlyReadable)
            feedbackQuestionFragment.arguments = args
            return feedbackQuestionFragment
        }
    }
}
