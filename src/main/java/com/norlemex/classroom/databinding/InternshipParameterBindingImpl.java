/*
 * Binds a ScoreEntry to a parameter row. setParameter stores it and raises bit 0x1, invalidateAll
 * raises 0x2, and executeBindings turns the entry's grade into the image view's background color
 * and its label into the text view. The three views carry no ids, so mapBindings places them in
 * slots 0 to 2 without an id table, and the constructor clears their tags.
 */
package com.norlemex.classroom.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlemex.classroom.model.ScoreEntry;

public class InternshipParameterBindingImpl extends InternshipParameterBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because no view is located by id; all three slots hold expression-bound views.
    sViewsWithIds = null;
  }
  // views
  private final LinearLayout mboundView0;
  private final ImageView mboundView1;
  private final TextView mboundView2;
  // pending rebind flags
  private long mDirtyFlags = -1L;

  public InternshipParameterBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private InternshipParameterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 2 is accepted; any other id leaves mParameter alone and returns false.
    if (2 == variableId) {
      setParameter((ScoreEntry) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void setParameter(ScoreEntry Parameter) {
    this.mParameter = Parameter;
    // Raising the bit under the lock before requestRebind means the scheduled pass sees it.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int parameterGrade = 0;
    String parameterLabel = null;
    // A snapshot, so the pass works on one entry even if setParameter runs concurrently.
    ScoreEntry parameter = mParameter;

    // Mask 0x3 covers bit 0x1 from setParameter and bit 0x2 from invalidateAll(), so either one triggers a
    // full rewrite.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null entry leaves grade 0 and label null, so the row gets a transparent background and
        // no label text.
        if (parameter != null) {
          // read parameter.grade
          parameterGrade = parameter.getGrade();
          // read parameter.label
          parameterLabel = parameter.getLabel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The grade is used directly as an ARGB color int; for example, 0xFF00FF00 gives an opaque
      // green ColorDrawable.
      ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(parameterGrade));
      TextViewBindingAdapter.setText(this.mboundView2, parameterLabel);
    }
  }

}
