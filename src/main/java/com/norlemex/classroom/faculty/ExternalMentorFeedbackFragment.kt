/*
 * Shows one rating question of a mentor feedback form and reports the rating picked for it.
 * newInstance puts a ScoreEntry and a week string into the arguments. onAttach takes the host
 * activity as the callback, onCreateView inflates the binding, and onViewCreated reads the
 * arguments and binds the heading, score and week text before attaching the radio listener. Each
 * time one of the five rating buttons is checked, the button's text and the entry's position go to
 * the callback. That button and the score text take the rating's color, and the other buttons go
 * back to the themed border look.
 */
package com.norlemex.classroom.faculty

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.norlemex.classroom.R
import com.norlemex.classroom.databinding.RatingQuestionBaseBinding
import com.norlemex.classroom.listeners.StringPairCallback
import com.norlemex.classroom.model.ScoreEntry as InternshipParameterPojo
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils

class ExternalMentorFeedbackFragment : Fragment() {

    /**
     * Set in onCreateView and never cleared; the !! uses below assume the view has already been
     * created.
     */
    private var binding: RatingQuestionBaseBinding? = null
    /**
     * Holds the text of the most recently checked rating button and is overwritten on every check.
     */
    private var selectedLabel: String? = null
    /**
     * Read from the arguments in onViewCreated; other code can read it, but only this class
     * assigns it.
     */
    var internshipParameter: InternshipParameterPojo? = null
        private set
    private var listener: StringPairCallback? = null
    /**
     * Becomes true on the first rating choice and is never reset to false here.
     */
    var selected: Boolean = false
    private var weekCount: String? = null
    /**
     * Kept from onAttach and never cleared, so the fallback drawables can still load when context
     * returns null.
     */
    private var attachedContext: Context? = null

    companion object {
        /**
         * Puts the inputs into the argument bundle under the keys that onViewCreated reads back.
         */
        fun newInstance(
            internshipParameterPojo: InternshipParameterPojo,
            weekRange: String
        ): ExternalMentorFeedbackFragment {
            val feedbackQuestionFragmentExternal = ExternalMentorFeedbackFragment()
            val args = Bundle()
            args.putString("weekCount", weekRange)
            args.putParcelable("internshipParameter", internshipParameterPojo)
            feedbackQuestionFragmentExternal.arguments = args
            return feedbackQuestionFragmentExternal
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to container here; the fragment manager adds the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_external_mentor_feedback_question,
            container,
            false
        )
        return binding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
        try {
            // If the activity does not implement StringPairCallback, the cast fails, the
            // listener stays null and rating choices are not reported.
            listener = activity as StringPairCallback
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is bound and the check listener is never attached, so no
        // rating can be reported.
        if (arguments != null) {
            // Getting Bundle arguments
            internshipParameter =
                requireArguments().getParcelable<Parcelable>("internshipParameter") as InternshipParameterPojo
            weekCount = requireArguments().getString("weekCount")
            bindParameters(internshipParameter!!)
        }
    }

    private fun bindParameters(internshipParameter: InternshipParameterPojo) {
        binding?.questionHeading?.text = internshipParameter.label
        binding?.weeklyPercentage?.text =
            "${internshipParameter.overallScore.toString()} ${
                ResourceUtils.getString(R.string.percentageSign)
            }"
        // Passes the week range to the binding's text variable; it is null if that argument was
        // absent.
        binding!!.setText(weekCount)
        // Gives all five buttons the same themed border that updateRadioColors gives unchecked
        // buttons, so a first choice only changes the checked one.
        initButtonBackgrounds()
        attachCheckListener()
    }

    private fun attachCheckListener() {
        binding?.ratingGroup?.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * Created with the fragment instance, so it already exists when bindParameters attaches it; it
     * runs on every change of the checked button.
     */
    private val checkedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        val checkedRadioButton = group.findViewById<RadioButton>(checkedId)
        selectedLabel = checkedRadioButton.text.toString()
        selected = true
        // Sends the label text together with the position as a string, for example position 3
        // sends the label and "3". Nothing is sent when the host is not a StringPairCallback.
        listener?.onPairUpdated(
            selectedLabel, internshipParameter!!.position.toString()
        )

        // The background tint and the score text color follow the same id-to-color mapping as
        // getRatingColor; for example, rb_meet gives both feedbackMeetExpectation. Any other id
        // leaves both unchanged.
        when (checkedId) {
            R.id.rb_exceed -> {
                checkedRadioButton.setBackgroundDrawable(getRatingBackground(R.id.rb_exceed))
                binding!!.weeklyPercentage.setTextColor(
                    resources.getColor(R.color.feedbackUnderstood)
                )
            }

            R.id.rb_above -> {
                checkedRadioButton.setBackgroundDrawable(getRatingBackground(R.id.rb_above))
                binding!!.weeklyPercentage.setTextColor(
                    resources.getColor(R.color.textColorLeaveHistory)
                )
            }

            R.id.rb_meet -> {
                checkedRadioButton.setBackgroundDrawable(getRatingBackground(R.id.rb_meet))
                binding!!.weeklyPercentage.setTextColor(
                    resources.getColor(R.color.feedbackMeetExpectation)
                )
            }

            R.id.rb_below -> {
                checkedRadioButton.setBackgroundDrawable(getRatingBackground(R.id.rb_below))
                binding!!.weeklyPercentage.setTextColor(
                    resources.getColor(R.color.feedbackDisAgree)
                )
            }

            R.id.rb_need -> {
                checkedRadioButton.setBackgroundDrawable(getRatingBackground(R.id.rb_need))
                binding!!.weeklyPercentage.setTextColor(
                    resources.getColor(R.color.feedbackStronglyDisAgree)
                )
            }
        }

        // Runs after the checked button has received its colored fill, which updateRadioColors
        // leaves alone while it restyles the other buttons.
        updateRadioColors(checkedRadioButton,group)
    }

    private fun updateRadioColors(
        checkedRadioButton: RadioButton,
        group: RadioGroup
    ) {
        // Any failure, such as context being null after detach, is logged and can leave the
        // buttons partly restyled.
        try {
            val childCount = group.childCount
            val typedValue = TypedValue()
            val theme: Resources.Theme = context!!.getTheme()
            // Resolves the theme attribute through references to its final value; data is then
            // used as a color, so the attribute must resolve to one.
            theme.resolveAttribute(R.attr.textColorWhite, typedValue, true)
            @ColorInt val color = typedValue.data

            // Children of the group that are not RadioButtons are skipped.
            for (x in 0 until childCount) {
                val child = group.getChildAt(x)
                if (child is RadioButton) {
                    // The checked button gets white drawables; the others are reset to the theme color and border
                    if (checkedRadioButton.id == child.id) {
                        AppLogger.logInfo("checkedRadioButton ${checkedRadioButton.text}")
                        for (drawable in checkedRadioButton.compoundDrawables) {
                            drawable?.let {
                                val wrappedDrawable = it.mutate()
                                // SRC_IN keeps each icon's shape and alpha but replaces its pixels
                                // with white.
                                wrappedDrawable.setColorFilter(
                                    PorterDuffColorFilter(
                                        ResourceUtils.getColor(R.color.colorWhite),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                )
                            }
                        }
                    } else {
                        AppLogger.logInfo("other ${child.text}")
                        for (drawable in child.compoundDrawables) {
                            drawable?.let {
                                // Use `mutate()` to avoid modifying shared drawable resources
                                val wrappedDrawable = it.mutate()
                                wrappedDrawable.setColorFilter(
                                    PorterDuffColorFilter(
                                        color,
                                        PorterDuff.Mode.SRC_IN
                                    )
                                )
                            }
                        }
                        // This is where the previously checked button loses its rating fill and
                        // gets the themed border back.
                        child.background =
                            createTintedDrawable(color, R.drawable.round_corner_border)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Loads the textCard drawable tinted with color; on any failure it returns the untinted gray
     * circle from the attached context instead.
     */
    private fun createTintedDrawable(color: Int, textCard: Int): Drawable {
        return try {
            val drawable = ContextCompat.getDrawable(context!!, textCard)?.also {
                it.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            drawable!!
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            ContextCompat.getDrawable(attachedContext!!, R.drawable.circular_fill_gray)!!
        }
    }

    /**
     * Builds the checked button's fill from the rounded shape, tinted with the rating's color. The
     * drawable is mutated first so other users of it keep their color. On failure the untinted
     * shape is returned.
     */
    private fun getRatingBackground(id: Int): Drawable {
        return try {
            // Yields a color resource id, which ResourceUtils.getColor turns into a color value
            // below.
            val color = getRatingColor(id)
            val drawable = ContextCompat.getDrawable(
                activity!!, R.drawable.round_corner_strongly_agree
            )?.also {
                it.mutate().setColorFilter(
                    PorterDuffColorFilter(ResourceUtils.getColor(color), PorterDuff.Mode.SRC_IN)
                )
            }
            drawable!!
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            ContextCompat.getDrawable(attachedContext!!, R.drawable.round_corner_strongly_agree)!!
        }
    }

    private fun getRatingColor(id: Int): Int {
        // Only the five rating ids replace this starting value with a color resource id; any other
        // id returns this already resolved black value.
        var color = ContextCompat.getColor(activity!!, R.color.colorBlack)
        when (id) {
            R.id.rb_exceed -> color = R.color.feedbackUnderstood
            R.id.rb_above -> color = R.color.textColorLeaveHistory
            R.id.rb_meet -> color = R.color.feedbackMeetExpectation
            R.id.rb_below -> color = R.color.feedbackDisAgree
            R.id.rb_need -> color = R.color.feedbackStronglyDisAgree
        }
        return color
    }

    /**
     * Needs the binding, so it must be called after onCreateView; calling it again removes any
     * earlier rating fills.
     */
    fun initButtonBackgrounds() {
        binding!!.rbExceed.background = getBorderDrawable(R.drawable.round_corner_border)
        binding!!.rbAbove.background = getBorderDrawable(R.drawable.round_corner_border)
        binding!!.rbMeet.background = getBorderDrawable(R.drawable.round_corner_border)
        binding!!.rbBelow.background = getBorderDrawable(R.drawable.round_corner_border)
        binding!!.rbNeed.background = getBorderDrawable(R.drawable.round_corner_border)
    }

    /**
     * Produces the same theme-tinted border that unchecked buttons get in updateRadioColors,
     * resolved from the same attribute; on any error it falls back to the gray circle.
     */
    private fun getBorderDrawable(id: Int): Drawable {
        return try {
            val typedValue = TypedValue()
            val theme: Resources.Theme = context!!.getTheme()
            theme.resolveAttribute(R.attr.textColorWhite, typedValue, true)
            @ColorInt val color = typedValue.data

            val drawableTmp = ContextCompat.getDrawable(context!!, id)?.also {
                it.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            drawableTmp!!
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            ContextCompat.getDrawable(attachedContext!!, R.drawable.circular_fill_gray)!!
        }
    }
}
