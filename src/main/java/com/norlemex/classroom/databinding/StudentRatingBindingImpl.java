/*
 * Fills a rating card from a MediaItem, writing three session lines, an overall line, an author
 * and a title. setStudentRating stores the item and sets bit 0x1, invalidateAll sets 0x2, and both
 * request a rebind. executeBindings then takes and clears the flags under the lock and, if either
 * bit is set, builds all six strings and writes them in one pass. The 26 id-mapped views are only
 * looked up for callers, and the three session TextViews are held privately here.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class StudentRatingBindingImpl extends RateParticipantBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layoutStudent, 7);
        viewsWithIds.put(R.id.tvAbsent, 8);
        viewsWithIds.put(R.id.student_image, 9);
        viewsWithIds.put(R.id.lnrRating, 10);
        viewsWithIds.put(R.id.imgNp, 11);
        viewsWithIds.put(R.id.sp1, 12);
        viewsWithIds.put(R.id.imgStart, 13);
        viewsWithIds.put(R.id.sp2, 14);
        viewsWithIds.put(R.id.lnrTwoStar, 15);
        viewsWithIds.put(R.id.imgTwoStarOne, 16);
        viewsWithIds.put(R.id.imgTwoStarTwo, 17);
        viewsWithIds.put(R.id.layoutOne, 18);
        viewsWithIds.put(R.id.imgSessionOne, 19);
        viewsWithIds.put(R.id.lnrTwoStarSessionOne, 20);
        viewsWithIds.put(R.id.imgTwoStarOneSessionOne, 21);
        viewsWithIds.put(R.id.imgTwoStarTwoSessionOne, 22);
        viewsWithIds.put(R.id.layoutTwo, 23);
        viewsWithIds.put(R.id.imgSessionTwo, 24);
        viewsWithIds.put(R.id.lnrTwoStarSessionTwo, 25);
        viewsWithIds.put(R.id.imgTwoStarOneSessionTwo, 26);
        viewsWithIds.put(R.id.imgTwoStarTwoSessionTwo, 27);
        viewsWithIds.put(R.id.layoutThree, 28);
        viewsWithIds.put(R.id.imgSessionThree, 29);
        viewsWithIds.put(R.id.lnrTwoStarSessionThree, 30);
        viewsWithIds.put(R.id.imgTwoStarOneSessionThree, 31);
        // Slots 7 to 32 come from these ids, and slots 0 to 6 are the tagged views, so mapBindings
        // is asked for 33 slots.
        viewsWithIds.put(R.id.imgTwoStarTwoSessionThree, 32);
    }

    // 0x1L: studentRating changed, 0x2L: everything invalidated
    private long dirtyFlags = -1L;

    /**
     * These three session texts are bound here but not passed to the superclass, so only this
     * class can reach them.
     */
    private final android.widget.TextView sessionTwoText;
    private final android.widget.TextView sessionThreeText;
    private final android.widget.TextView sessionOneText;

    public StudentRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includes, viewsWithIds));
    }

    private StudentRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor takes its views in its own parameter order, which is not slot
        // order. For example, slot 11 comes before slot 19, and the tagged texts in slots 1, 2 and
        // 3 are passed last. A layout change means updating both this list and the id map
        // together.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (com.norlemex.classroom.utilities.RoundedImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ratingCard.setTag(null);
        // Slots 4, 5 and 6 hold the session two, three and one texts respectively, so the field
        // names do not follow slot order.
        this.sessionTwoText = (android.widget.TextView) bindings[4];
        this.sessionTwoText.setTag(null);
        this.sessionThreeText = (android.widget.TextView) bindings[5];
        this.sessionThreeText.setTag(null);
        this.sessionOneText = (android.widget.TextView) bindings[6];
        this.sessionOneText.setTag(null);
        // These three superclass text views also carry binding tags, which are cleared the same
        // way as the local ones.
        this.overallText.setTag(null);
        this.authorText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            // The cast expects a MediaItem; any other object passed under id 44 raises
            // ClassCastException.
            setStudentRating((com.norlemex.classroom.model.MediaItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and resetting the flags inside one lock means a setStudentRating made during
            // this pass leaves its bit for the next pass.
            this.dirtyFlags = 0;
        }
        com.norlemex.classroom.model.MediaItem studentRating = this.studentRating;
        java.lang.String nullableSessionOne = null;
        java.lang.String nullableSessionTwo = null;
        java.lang.String nullableSessionThree = null;
        java.lang.String nullableOverall = null;
        java.lang.String nullableDetails = null;
        java.lang.String nullableMessage = null;
        java.lang.String sessionOneString = null;
        java.lang.String sessionTwoString = null;
        java.lang.String sessionThreeString = null;
        java.lang.String overallString = null;
        long dirtyFlagsOrSupported = dirtyFlags & 0x3L;
        if (dirtyFlagsOrSupported != 0) {


            // With a null item every nullable local stays null. The session and overall strings
            // are still built, so their concatenations show the text null where a value would go.
            if (studentRating != null) {
                // getWidth, getHeight and getPosition feed session one, two and three, and
                // String.valueOf turns each result into text. For example, a width of 4 gives "4".
                nullableSessionOne = String.valueOf(studentRating.getWidth());
                // The title goes to titleText and the author to authorText, matching the setText
                // calls below.
                nullableDetails = studentRating.getTitle();
                nullableMessage = studentRating.getAuthor();
                nullableSessionTwo = String.valueOf(studentRating.getHeight());
                nullableSessionThree = String.valueOf(studentRating.getPosition());
                nullableOverall = studentRating.getDate();
            }
            // Each session line is the R.string.session text, a space-colon-space separator, then
            // the value. For example, a width of 4 yields that text followed by " : 4".
            sessionOneString = sessionOneText.getResources().getString(R.string.session) + " : " + nullableSessionOne;
            sessionTwoString = sessionTwoText.getResources().getString(R.string.session) + " : " + nullableSessionTwo;
            sessionThreeString = sessionThreeText.getResources().getString(R.string.session) + " : " + nullableSessionThree;
            // The overall line puts the date first, then a space and the R.string.overall_value
            // text.
            overallString = nullableOverall + " " + overallText.getResources().getString(R.string.overall_value);
        }
        if (dirtyFlagsOrSupported != 0) {
            // The writes happen only after every string is built, and all six views are rewritten
            // together whenever either flag bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionTwoText, sessionTwoString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionThreeText, sessionThreeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionOneText, sessionOneString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overallText, overallString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, nullableMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, nullableDetails);
        }
    }

    @Override
    public void setStudentRating(com.norlemex.classroom.model.MediaItem StudentRating) {
        this.studentRating = StudentRating;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports under id 44, the id that setVariable maps to this setter.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
}
