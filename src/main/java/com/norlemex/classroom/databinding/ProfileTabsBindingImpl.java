/*
 * Binds a FacultyPersonalDetails profile into the header's three text views: full name,
 * designation and department, each hidden when a source field is empty. mapBindings fills a
 * 16-slot array from two static tables, and that array resolves every view and the three included
 * layouts. Changes are tracked as bits in dirtyFlags. setProfile and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the flags under a lock, refreshes the
 * text views only when the profile bit or the invalidate bit is set, and then runs the child
 * bindings.
 */
package com.norlemex.classroom.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.R;
import com.norlemex.classroom.model.FacultyPersonalDetails;
import com.norlemex.classroom.utilities.CustomTabLayout;
import com.norlemex.classroom.utilities.RoundedImageView;

public class ProfileTabsBindingImpl extends ProfileTabsBinding {

  /**
   * Slot plan for the 16-entry array: 0 is the root, 1 the app bar, 2 to 4 the text views, 5 to 7
   * the included layouts, and 8 to 15 the views found by id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // The app_bar_layout include sits inside the view at slot 1 and its binding goes to slot 5.
    // The no-internet and empty layouts sit in the root and go to slots 6 and 7.
    sIncludes.setIncludes(1, new String[] {"app_bar_layout"},
        new int[] {5}, new int[] {R.layout.app_bar_layout});
    sIncludes.setIncludes(0, new String[] {"view_no_internet", "view_empty"},
        new int[] {6, 7}, new int[] {
            R.layout.view_no_internet,
            R.layout.view_empty
        });
    // Maps view ids to slots 8 to 15; these views are only looked up and never get bound values.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainContainer, 8);
    sViewsWithIds.put(R.id.cardHeaderContainer, 9);
    sViewsWithIds.put(R.id.llHeaderContainer, 10);
    sViewsWithIds.put(R.id.ivProfilePic, 11);
    sViewsWithIds.put(R.id.imageViewEdit, 12);
    sViewsWithIds.put(R.id.btnAddprofile, 13);
    sViewsWithIds.put(R.id.tabLayout, 14);
    sViewsWithIds.put(R.id.viewPager, 15);
  }

  private final RelativeLayout rootLayout;

  /**
   * Receives the composed full name and is hidden with INVISIBLE when the first name is empty.
   */
  private final TextView tvSubtitle;

  /**
   * Receives the designation, not the name, and is GONE when the designation is empty.
   */
  private final TextView tvName;

  /**
   * Receives the department and is GONE when it is empty.
   */
  private final TextView tvRole;

  /**
   * Bits 0x1, 0x2 and 0x4 mark changes in the empty, no-internet and app-bar children. 0x8 marks a
   * new profile and 0x10 a full invalidate. Starting at -1 sets every bit, but the constructor's
   * invalidateAll replaces the value with 0x10.
   */
  private long dirtyFlags = -1;

  public ProfileTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated root and fills the 16 slots using sIncludes and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ProfileTabsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 3 is the number of local field slots, matching the three cases of onFieldChange.
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[1]
        , (AppBarLayoutBinding) bindings[5]
        , (Button) bindings[13]
        , (CardView) bindings[9]
        , (ImageView) bindings[12]
        , (RoundedImageView) bindings[11]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[8]
        , (CustomTabLayout) bindings[14]
        , (EmptyMessageBinding) bindings[7]
        , (TryAgainBaseBinding) bindings[6]
        , (ViewPager) bindings[15]
        );
    // Clears the tags that marked bound views once mapBindings has resolved them.
    this.appBar.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvSubtitle = (TextView) bindings[2];
    this.tvSubtitle.setTag(null);
    this.tvName = (TextView) bindings[3];
    this.tvName.setTag(null);
    this.tvRole = (TextView) bindings[4];
    this.tvRole.setTag(null);
    setRootTag(root);
    // Schedules the first full bind so the views show the current profile, or the null-profile
    // state, once inflation is done.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    appBarBinding.invalidateAll();
    noInternetBinding.invalidateAll();
    emptyViewBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (appBarBinding.hasPendingBindings()) {
        return true;
    }
    if (noInternetBinding.hasPendingBindings()) {
        return true;
    }
    if (emptyViewBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (130 == variableId) {
      setProfile((FacultyPersonalDetails) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeEmptyViewBinding((EmptyMessageBinding) object, fieldId);
        case 1 :
            return onChangeNoInternetBinding((TryAgainBaseBinding) object, fieldId);
        case 2 :
            return onChangeAppBarBinding((AppBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 is accepted; it sets 0x1, and returning true asks for a rebind.
   */
  private boolean onChangeEmptyViewBinding(EmptyMessageBinding EmptyViewBinding, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  /**
   * Same as the empty-view handler, setting 0x2.
   */
  private boolean onChangeNoInternetBinding(TryAgainBaseBinding NoInternetBinding, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }
  /**
   * Same as the empty-view handler, setting 0x4.
   */
  private boolean onChangeAppBarBinding(AppBarLayoutBinding AppBarBinding, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void setProfile(FacultyPersonalDetails profile) {
    this.profile = profile;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(130);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change that arrives during this pass
    // marks the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String profileDesignation = null;
    java.lang.String profileDepartment = null;
    java.lang.String profileFirstName = null;
    java.lang.String profileTitle = null;
    java.lang.String profileLastName = null;
    boolean textUtilsIsEmptyProfileDesignation = false;
    boolean textUtilsIsEmptyProfileDepartment = false;
    boolean textUtilsIsEmptyProfileFirstName = false;
    int profileDesignationVisibility = 0;
    int profileDepartmentVisibility = 0;
    int profileFirstNameVisibility = 0;
    java.lang.String profileTitleSpace = null;
    java.lang.String profileTitleSpaceFirstName = null;
    java.lang.String profileTitleSpaceFirstNameSpace = null;
    java.lang.String profileFullName = null;
    FacultyPersonalDetails profile = this.profile;

    // 0x18 is the profile bit or the invalidate bit; after invalidateAll, 0x10 & 0x18 = 0x10, so
    // this block runs.
    if ((dirtyFlags & 0x18L) != 0) {

            // With a null profile every string stays null, isEmpty reports true, designation and
            // department become GONE and the name becomes INVISIBLE.
            if (profile != null) {
                    // read profile.getDesignation()
                    profileDesignation = profile.getDesignation();
                    // read profile.getDepartment()
                    profileDepartment = profile.getDepartment();
                    // read profile.getFirstName()
                    profileFirstName = profile.getFirstName();
                    // read profile.getTitle()
                    profileTitle = profile.getTitle();
                    // read profile.getLastName()
                    profileLastName = profile.getLastName();
            }

            // read TextUtils.isEmpty(profile.getDesignation())
            textUtilsIsEmptyProfileDesignation = TextUtils.isEmpty(profileDesignation);
            // read TextUtils.isEmpty(profile.getDepartment())
            textUtilsIsEmptyProfileDepartment = TextUtils.isEmpty(profileDepartment);
            // read TextUtils.isEmpty(profile.getFirstName())
            textUtilsIsEmptyProfileFirstName = TextUtils.isEmpty(profileFirstName);
            // read profile.getTitle() + " "
            profileTitleSpace = profileTitle + " ";

        // These bits only record, in the local copy, which branch each emptiness test took:
        // designation 0x100 or 0x80, department 0x400 or 0x200, first name 0x40 or 0x20.
        if((dirtyFlags & 0x18L) != 0) {
            if(textUtilsIsEmptyProfileDesignation) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x18L) != 0) {
            if(textUtilsIsEmptyProfileDepartment) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x18L) != 0) {
            if(textUtilsIsEmptyProfileFirstName) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // read TextUtils.isEmpty(profile.getDesignation()) ? View.GONE : View.VISIBLE
        profileDesignationVisibility = ((textUtilsIsEmptyProfileDesignation) ? (View.GONE) : (View.VISIBLE));
        // read TextUtils.isEmpty(profile.getDepartment()) ? View.GONE : View.VISIBLE
        profileDepartmentVisibility = ((textUtilsIsEmptyProfileDepartment) ? (View.GONE) : (View.VISIBLE));
        // read TextUtils.isEmpty(profile.getFirstName()) ? View.INVISIBLE : View.VISIBLE
        profileFirstNameVisibility = ((textUtilsIsEmptyProfileFirstName) ? (View.INVISIBLE) : (View.VISIBLE));
        // read (profile.getTitle() + " ") + profile.getFirstName()
        profileTitleSpaceFirstName = (profileTitleSpace) + (profileFirstName);
        // read ((profile.getTitle() + " ") + profile.getFirstName()) + " "
        profileTitleSpaceFirstNameSpace = (profileTitleSpaceFirstName) + (" ");
        // read (((profile.getTitle() + " ") + profile.getFirstName()) + " ") + profile.getLastName()
        profileFullName = (profileTitleSpaceFirstNameSpace) + (profileLastName);
    }
    // GONE collapses the space of an empty designation or department, while INVISIBLE keeps the
    // full-name row's space. For example, title Dr, first name Ann and last name Lee give the text
    // Dr Ann Lee.
    if ((dirtyFlags & 0x18L) != 0) {
        TextViewBindingAdapter.setText(this.tvSubtitle, profileFullName);
        this.tvSubtitle.setVisibility(profileFirstNameVisibility);
        TextViewBindingAdapter.setText(this.tvName, profileDesignation);
        this.tvName.setVisibility(profileDesignationVisibility);
        TextViewBindingAdapter.setText(this.tvRole, profileDepartment);
        this.tvRole.setVisibility(profileDepartmentVisibility);
    }
    // The children are run every pass, whatever this binding's flags are, so the included layouts
    // bind in the same frame.
    executeBindingsOn(this.appBarBinding);
    executeBindingsOn(this.noInternetBinding);
    executeBindingsOn(this.emptyViewBinding);
  }
}
