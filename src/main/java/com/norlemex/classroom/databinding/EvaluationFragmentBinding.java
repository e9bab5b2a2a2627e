/*
 * Declares the view references and three string variables for an evaluation screen. The views
 * include a parameter list, total marks, a remark area with a remove button, save and give-remarks
 * buttons, and a collapsible marks control. The protected constructor receives every view already
 * resolved by a subclass and stores it. Each of the three abstract setters is where a subclass
 * records a new value and arranges for the matching text view to refresh. The m-prefixed fields
 * keep the last value passed to each setter until bindings next run.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EvaluationFragmentBinding extends ViewDataBinding {
  /**
   * Last value given to setParameter, and null until it is first called; read by the subclass when
   * bindings execute.
   */
  protected String mParameter;

  protected String mMarksValue;

  protected String mRemark;

  public final LinearLayout approvalActionsLayout;

  public final AppCompatButton btnGiveRemarks;

  public final FrameLayout btnHideMarksBottomsheet;

  public final ImageView btnRemoveRemark;

  public final AppCompatButton btnSaveEvaluation;

  public final RelativeLayout evaluation;

  public final LinearLayout llRemarks;

  public final LinearLayout llTotalMarks;

  public final LinearLayout mainContainer;

  public final ImageView marksBtnArrow;

  public final RecyclerView rvParameterslist;

  public final TextView tvMarksButton;

  public final AppCompatTextView tvMarksObtained;

  public final TextView tvMarksValue;

  public final AppCompatTextView tvParameter;

  public final TextView tvRemark;

  public final TextView tvValue;

  /** Constructor */
  protected EvaluationFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
      LinearLayout approvalActionsLayout, AppCompatButton btnGiveRemarks,
      FrameLayout btnHideMarksBottomsheet, ImageView btnRemoveRemark,
      AppCompatButton btnSaveEvaluation, RelativeLayout evaluation,
      LinearLayout llRemarks, LinearLayout llTotalMarks, LinearLayout mainContainer,
      ImageView marksBtnArrow, RecyclerView rvParameterslist, TextView tvMarksButton,
      AppCompatTextView tvMarksObtained, TextView tvMarksValue, AppCompatTextView tvParameter,
      TextView tvRemark, TextView tvValue) {
    // Must come first; it hands the base binding the root view and the observable field count
    // chosen by the subclass.
    super(bindingComponent, root_view, localFieldCount);
    this.approvalActionsLayout = approvalActionsLayout;
    this.btnGiveRemarks = btnGiveRemarks;
    this.btnHideMarksBottomsheet = btnHideMarksBottomsheet;
    this.btnRemoveRemark = btnRemoveRemark;
    this.btnSaveEvaluation = btnSaveEvaluation;
    this.evaluation = evaluation;
    this.llRemarks = llRemarks;
    this.llTotalMarks = llTotalMarks;
    this.mainContainer = mainContainer;
    this.marksBtnArrow = marksBtnArrow;
    this.rvParameterslist = rvParameterslist;
    this.tvMarksButton = tvMarksButton;
    this.tvMarksObtained = tvMarksObtained;
    this.tvMarksValue = tvMarksValue;
    this.tvParameter = tvParameter;
    this.tvRemark = tvRemark;
    this.tvValue = tvValue;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so views change on the
   * next bindings pass rather than inside this call.
   */
  public abstract void setParameter(String parameter);

  public abstract void setMarksValue(String marksValue);

  public abstract void setRemark(String remark);
}
