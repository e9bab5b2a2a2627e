/*
 * Binds a ClassroomRecord to the classroom card: seven text views show a resource label and six
 * record values, while the icon and layout views are only looked up. Change reports set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock
 * and rewrites only the views whose mask matches. Bit 128 comes only from invalidateAll, which the
 * constructor calls, so the first pass fills every view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ClassroomRecord;

public class ClassroomCardBinding extends ClassroomCardBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // The views found by id land in slots 8 to 11 of the bindings array. mapBindings fills the
    // lower slots from the layout's binding tags, and the private constructor casts each slot by
    // its index.
    viewIdMap.put(R.id.layoutIcons, 8);
    viewIdMap.put(R.id.imgTakeAttendance, 9);
    viewIdMap.put(R.id.imgClassParticipant, 10);
    viewIdMap.put(R.id.layoutClassRoom, 11);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final TextView tvClassRoomLabel;

  @NonNull
  private final TextView tvClassRoomName;

  /**
   * Starts at -1, with every bit set, until invalidateAll in the constructor replaces it with 128.
   * Bit 128 means a full rebind, bit 1 means the whole record changed, and bits 2 to 64 each mark
   * one changed record property.
   */
  private long dirtyFlags = -1;

  public ClassroomCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
  }

  private ClassroomCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves a single observed slot, local id 0, which is the only case that onFieldChange
    // handles.
    super(bindingComponent, root, 1
      , (ImageView) bindings[10]
      , (ImageView) bindings[9]
      , (LinearLayout) bindings[11]
      , (LinearLayout) bindings[8]
      , (TextView) bindings[4]
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[7]
      );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvClassRoomLabel = (TextView) bindings[5];
    this.tvClassRoomLabel.setTag(null);
    this.tvClassRoomName = (TextView) bindings[6];
    this.tvClassRoomName.setTag(null);
    this.tvSubjectName.setTag(null);
    this.tvTeacherName.setTag(null);
    this.tvRoomNumber.setTag(null);
    this.tvStudentCount.setTag(null);
    this.tvSchedule.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning here, rather than OR-ing, drops any earlier property bits. Nothing is lost,
        // because 128 alone passes every mask tested in executeBindings.
        dirtyFlags = 128L;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object _internalCallbackObject, int _fieldId) {
    // Any local id other than 0 returns false, which tells the caller that no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ClassroomRecord) _internalCallbackObject, _fieldId);
    }
    return false;
  }
  // Field ids are the generated BR constants; 0 means that every property changed.
  private boolean onChangeViewModel(ClassroomRecord ViewModel, int fieldId) {
    // Each recognised id ORs in its own bit and returns true. For example, id 149 sets bit 4; 4 &
    // 0x85 is non-zero but 4 & 0x91 is zero, so only the room number is reread and set. Unknown
    // ids mark nothing and return false.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 1L;
      }
      return true;
    }
    else if (fieldId == 18) {
      synchronized(this) {
          dirtyFlags |= 2L;
      }
      return true;
    }
    else if (fieldId == 149) {
      synchronized(this) {
          dirtyFlags |= 4L;
      }
      return true;
    }
    else if (fieldId == 118) {
      synchronized(this) {
          dirtyFlags |= 8L;
      }
      return true;
    }
    else if (fieldId == 167) {
      synchronized(this) {
          dirtyFlags |= 16L;
      }
      return true;
    }
    else if (fieldId == 126) {
      synchronized(this) {
          dirtyFlags |= 32L;
      }
      return true;
    }
    else if (fieldId == 25) {
      synchronized(this) {
          dirtyFlags |= 64L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits and is bound on the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelSubject = null;
    ClassroomRecord viewModel = this.viewModel;
    String viewModelType = null;
    java.lang.String viewModelTutorName = null;
    java.lang.String viewModelVideoDuration = null;
    java.lang.String viewModelLevel = null;
    java.lang.String viewModelAuthor = null;

    if ((dirtyFlags & 0xffL) != 0) {


        // Each getter runs under the same mask as its setter further down. Bit 1 and bit 128 are
        // part of all six masks, so either of them rereads all six values.
        if ((dirtyFlags & 0x85L) != 0) {
            if (viewModel != null) {
                viewModelAuthor = viewModel.getRoomNumber();
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            if (viewModel != null) {
                viewModelVideoDuration = viewModel.getSubjectName();
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                viewModelSubject = viewModel.getSchedule();
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {
            if (viewModel != null) {
                viewModelType = viewModel.getTeacherName();
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            if (viewModel != null) {
                viewModelLevel = viewModel.getStudentCount();
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            if (viewModel != null) {
                viewModelTutorName = viewModel.getClassRoomName();
            }
        }
    }
    // The label depends on no record data, so only a full invalidation sets it: the resource
    // string followed by " : ".
    if ((dirtyFlags & 0x80L) != 0) {

        TextViewBindingAdapter.setText(this.tvClassRoomLabel, tvClassRoomLabel.getResources().getString(R.string.classroom) + " : ");
    }
    // When viewModel is null, the local is still null here, so the card text is cleared rather
    // than left at its old value.
    if ((dirtyFlags & 0xa1L) != 0) {

        TextViewBindingAdapter.setText(this.tvClassRoomName, viewModelTutorName);
    }
    if ((dirtyFlags & 0x91L) != 0) {

        TextViewBindingAdapter.setText(this.tvSubjectName, viewModelVideoDuration);
    }
    if ((dirtyFlags & 0x83L) != 0) {

        TextViewBindingAdapter.setText(this.tvTeacherName, viewModelType);
    }
    if ((dirtyFlags & 0x85L) != 0) {

        TextViewBindingAdapter.setText(this.tvRoomNumber, viewModelAuthor);
    }
    if ((dirtyFlags & 0x89L) != 0) {

        TextViewBindingAdapter.setText(this.tvStudentCount, viewModelLevel);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        TextViewBindingAdapter.setText(this.tvSchedule, viewModelSubject);
    }
  }
}
