/*
 * Holds direct references to every view of the row_approvals_list row, from the card root through
 * the status, timer and message views, plus two bound variables: a marks string and an
 * ApprovalItem. A concrete subclass supplies setMarks and setApproval, which store these protected
 * fields and schedule text updates. The static bind path turns an existing root view into a
 * binding of this type for that layout.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class ApprovalsListBaseBinding extends ViewDataBinding {

    public final CardView cardView;

    public final EditText messageEdit;

    public final FrameLayout frameLayout;

    public final RoundedImageView facultyImage;

    public final ImageView priorityImage, timerImage;

    public final LinearLayout imageAndTextLayout;

    public final LinearLayout listLayout;

    public final LinearLayout lineLayout;

    public final LinearLayout messageLayout;

    public final RelativeLayout relativeLayout;

    public final TextView marksText, nameText, detailText, statusText
            , tatText;

    public final View statusLine;

    /**
     * Raw marks text as last given to setMarks; the subclass appends the /100 suffix when it draws
     * the text.
     */
    protected String marks;

    /**
     * Approval as last given to setApproval; it may be null.
     */
    protected ApprovalItem approval;

    /**
     * The subclass must pass arguments in exactly this order, position by position. Note that
     * timerImage comes before priorityImage here, while the field declaration lists them the other
     * way round.
     */
    protected ApprovalsListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CardView cardView, EditText messageEdit, FrameLayout frameLayout
            , RoundedImageView facultyImage, ImageView timerImage, ImageView priorityImage
            , LinearLayout imageAndTextLayout, LinearLayout listLayout, LinearLayout lineLayout
            , LinearLayout messageLayout, RelativeLayout relativeLayout, TextView marksText
            , TextView nameText, TextView detailText, TextView statusText, TextView tatText, View statusLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.messageEdit = messageEdit;
        this.frameLayout = frameLayout;
        this.facultyImage = facultyImage;
        this.priorityImage = priorityImage;
        this.timerImage = timerImage;
        this.imageAndTextLayout = imageAndTextLayout;
        this.listLayout = listLayout;
        this.lineLayout = lineLayout;
        this.messageLayout = messageLayout;
        this.relativeLayout = relativeLayout;
        this.marksText = marksText;
        this.nameText = nameText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.tatText = tatText;
        this.statusLine = statusLine;
    }

    public abstract void setMarks(String marks);

    public abstract void setApproval(ApprovalItem approval);

    /**
     * Binds an existing root with the library's default component; no inflation takes place here.
     */
    public static ApprovalsListBaseBinding inflate(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static ApprovalsListBaseBinding bind(View root, DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the library's binding for this layout is of
        // another type.
        return (ApprovalsListBaseBinding) bind(bindingComponent, root, R.layout.row_approvals_list);
    }
}
