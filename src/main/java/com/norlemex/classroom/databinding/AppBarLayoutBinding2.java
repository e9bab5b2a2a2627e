/*
 * Concrete app bar binding with two bindable strings and no includes. setTitle and setSubtitle
 * store a value, set a dirty bit under synchronized(this), notify the property id and request a
 * rebind. executeBindings then copies each dirty string into its text view. Bit 1 is the title,
 * bit 2 the subtitle and bit 4 a full invalidation.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.R;

public class AppBarLayoutBinding2 extends AppBarLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long dirtyFlags = -1L;

  public AppBarLayoutBinding2(DataBindingComponent bindingComponent, View root) {
    // Four slots: the app bar at 0 is the root, the title text is at 1, the subtitle at 2, and the
    // toolbar at 3 through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AppBarLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[0]
        , (Toolbar) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
    );
    this.appBarLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String title = this.title;
    String subtitle = this.subtitle;
    // Bit 4 is in both masks, so a full invalidation writes both views. For example, after only
    // setTitle the flags are 1: 1 & 5 = 1 writes the title, and 1 & 6 = 0 skips the subtitle.
    long titleDirtyFlags = dirtyFlags & 5L;
    if ((dirtyFlags & 6L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    if (titleDirtyFlags != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Routes id 140 to setTitle and id 105 to setSubtitle; other ids return false. A value that is
    // not a String fails the cast.
    if (140 == variableId) {
      setTitle((String) variable);
    } else if (105 == variableId) {
      setSubtitle((String) variable);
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
  public void setTitle(String Title) {
    this.title = Title;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
  }
}
