/*
 * Shows one rating question: its text plus five star-level labels, all filled from a parcelable
 * model passed in the fragment arguments. newInstance stores the model under "facultyRating",
 * onCreateView inflates the layout through data binding, and onViewCreated reads the model back
 * and fills the labels. The fragment lifecycle runs onCreateView before onViewCreated, so the
 * binding exists before any label is written.
 */
package com.norlemex.classroom.faculty

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.norlemex.classroom.R
import com.norlemex.classroom.databinding.RatingBarsBinding
import com.norlemex.classroom.model.Tile as FacultyQuestionRating

class FacultyRatingFragment2 : Fragment() {
    private lateinit var fragmentFacultyRatingLayoutBinding: RatingBarsBinding
    /**
     * Stays null until onViewCreated reads the arguments. The label code asserts it is non-null,
     * so a fragment built without a "facultyRating" argument throws when its view is created.
     */
    private var facultyQuestionRating:FacultyQuestionRating?=null
    /**
     * Writes the model's width, height, left, top and right values, in that order, as text into
     * the four-, three-, two-, one- and no-star labels.
     */
    private fun  populateStartLabels(){
        fragmentFacultyRatingLayoutBinding.fourStarLabel.text = facultyQuestionRating!!.width.toString()
        fragmentFacultyRatingLayoutBinding.threeStarLabel.text = facultyQuestionRating!!.height.toString()
        fragmentFacultyRatingLayoutBinding.twoStarLabel.text = facultyQuestionRating!!.left.toString()
        fragmentFacultyRatingLayoutBinding.oneStarLabel.text = facultyQuestionRating!!.top.toString()
        fragmentFacultyRatingLayoutBinding.noStarLabel.text = facultyQuestionRating!!.right.toString()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentFacultyRatingLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_faculty_rating_layout, container, false)
        return fragmentFacultyRatingLayoutBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            val bundle = arguments
            val bundleFacultyRating = bundle!!.getParcelable<Parcelable>("facultyRating")
            // The stored value must be a FacultyQuestionRating; a missing value or one of another
            // type makes this cast throw.
            facultyQuestionRating = bundleFacultyRating as FacultyQuestionRating

        }
        populateStartLabels()
        fragmentFacultyRatingLayoutBinding.questionLabel.text = facultyQuestionRating!!.name


    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        /**
         * The key used here must match the one onViewCreated reads.
         */
        fun newInstance(facultyQuestionRating: FacultyQuestionRating): FacultyRatingFragment2 {
            var bundle = Bundle()
            bundle.putParcelable("facultyRating", facultyQuestionRating)
            val fragment = FacultyRatingFragment2()
            fragment.arguments = bundle
            return fragment
        }
    }
}
