/*
 * Feeds a ViewPager with one page per StudentScore, showing the name, the score text rounded by
 * NumberUtils.roundToOneDecimal, and the raw score as a RatingBar value. instantiateItem returns
 * the page view itself as the page key, so isViewFromObject compares the view to it directly and
 * destroyItem removes it from the container.
 */
package com.norlemex.classroom.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.norlemex.classroom.R
import com.norlemex.classroom.model.StudentScore
import com.norlemex.classroom.utilities.NumberUtils

class ParameterScorePagerAdapter(private val context: Context?, parametersScoresList: ArrayList<StudentScore>) : PagerAdapter() {
    /**
     * Keeps a reference to the caller's list rather than a copy.
     */
    private val parameterScores: ArrayList<StudentScore> = parametersScoresList

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false and then added to the container by hand, since a
        // PagerAdapter attaches its own pages.
        val view = LayoutInflater.from(context!!).inflate(R.layout.layout_session_feedback_parameter_rating, container, false) as ViewGroup
        val tvParameterName = view.findViewById<TextView>(R.id.tvParameterName)!!
        tvParameterName.text = parameterScores[position].name
        val tvPreParameterScore = view.findViewById<TextView>(R.id.tvParameterScore)!!
        tvPreParameterScore.text = NumberUtils.roundToOneDecimal(parameterScores[position].score.toFloat()).toString()
        val ratingBarPreParameterScore = view.findViewById<RatingBar>(R.id.ratingBarParameterScore)!!
        ratingBarPreParameterScore.rating = parameterScores[position].score.toFloat()
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View?)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    override fun getCount(): Int {
        return parameterScores.size
    }
}
