/*
 * Binds a feedback screen that has a pager, a remark entry row and a single bound variable, the
 * subject name. The constructor maps 15 view slots, including three included layouts, then passes
 * them up to SubjectPagerBaseBinding. setSubjectName stores the value, sets bit 0x8 and schedules
 * a rebind. When that bit or the full-invalidation bit 0x10 is set, executeBindings copies the
 * name into an untitled text view. Bits 0x1, 0x2 and 0x4 track the three included layouts, whose
 * own bindings run after the text is set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.R;

public class ExternalMentorFeedbackBinding extends SubjectPagerBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final RelativeLayout mboundView0;

  private final RelativeLayout mboundView1;

  private final TextView mboundView2;

  static {
    // 15 slots: 0 is the root, 1 an inner container, 2 the subject text, 3 the app bar include, 4
    // and 5 the other includes, and 6 to 14 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // These two layouts are included inside the container in slot 1, while the app bar below hangs
    // directly from the root in slot 0.
    sIncludes.setIncludes(1, 
    new String[] {"view_no_internet", "view_empty"},
    new int[] {4, 5},
    new int[] {R.layout.view_no_internet, R.layout.view_empty});
    sIncludes.setIncludes(0, 
    new String[] {"app_bar_layout"},
    new int[] {3},
    new int[] {R.layout.app_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvMainContainer, 6);
    sViewsWithIds.put(R.id.pagerViewExternalMentorFeedback, 7);
    sViewsWithIds.put(R.id.card_container, 8);
    sViewsWithIds.put(R.id.ll_Container, 9);
    sViewsWithIds.put(R.id.ll_indicatorView, 10);
    sViewsWithIds.put(R.id.ll_sendFeedback, 11);
    sViewsWithIds.put(R.id.llSendRemark, 12);
    sViewsWithIds.put(R.id.edtTextRemark, 13);
    sViewsWithIds.put(R.id.imgSend, 14);
  }

  public ExternalMentorFeedbackBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ExternalMentorFeedbackBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 observed local fields, matching cases 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3, (CardView) bindings[8], (EditText) bindings[13], (AppBarLayoutBinding) bindings[3], (ImageView) bindings[14], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (RelativeLayout) bindings[11], (LinearLayout) bindings[12], (ViewPager) bindings[7], (RelativeLayout) bindings[6], (EmptyMessageBinding) bindings[5], (TryAgainBaseBinding) bindings[4]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Slot 2 has no id entry; it is kept only so executeBindings can write the subject name into
    // it.
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-invalidation bit, which also makes the subject text rebind.
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    viewEmpty.invalidateAll();
    viewNoInternet.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (viewEmpty.hasPendingBindings()) {
        return true;
    }
    if (viewNoInternet.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setSubjectName(String subjectName) {
    // The field is written before the flag is set, so the rebind this triggers reads the new
    // value.
    this.mSubjectName = subjectName;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Tells observers that the property under id 148 changed (the id setVariable maps here), then
    // schedules executeBindings.
    notifyPropertyChanged(148);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 148 is accepted, and its value must be a String or the cast throws. Any other id
    // returns false so the caller knows nothing was set.
    if (148 == variableId) {
      setSubjectName((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNoInternetView((EmptyMessageBinding) object, fieldId);
      case 1 :
        return onChangeAppBarLayout((AppBarLayoutBinding) object, fieldId);
      case 2 :
        return onChangeEmptyView((TryAgainBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNoInternetView(EmptyMessageBinding NoInternetView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAppBarLayout(AppBarLayoutBinding AppBarLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyView(TryAgainBaseBinding EmptyView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The name is read once, after the flags are taken, so one pass uses a single consistent
    // value.
    String subjectName = mSubjectName;
    // the subject name or a full invalidation changed
    if ((dirtyFlags & 0x18L) != 0) {
        // Example: after invalidateAll the flags are 0x10, and 0x10 & 0x18 is nonzero, so the text
        // is set. A toolbar-only change leaves 0x2, and 0x2 & 0x18 is 0, so the text is left
        // untouched.
        TextViewBindingAdapter.setText(this.mboundView2, subjectName);
    }
    // The included bindings run after this layout's own text, each in the same frame.
    executeBindingsOn(toolbar);
    executeBindingsOn(viewEmpty);
    executeBindingsOn(viewNoInternet);
  }

  /* flag mapping
      flag 0 (0x1L): viewNoInternet
      flag 1 (0x2L): toolbar
      flag 2 (0x4L): viewEmpty
      flag 3 (0x8L): subjectName
      flag 4 (0x10L): null
    flag mapping end*/
}
