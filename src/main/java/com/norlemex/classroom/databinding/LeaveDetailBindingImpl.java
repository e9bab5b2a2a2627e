/*
 * Fills a leave-history detail screen from a LeaveHistory model and drives four included layouts:
 * an app bar, a horizontal recycler, a no-internet view and an empty view. setViewModel stores the
 * model, sets bit 0x10 and schedules a rebind. executeBindings then reads the model's getters and
 * writes six texts, three of them prefixed with a label from string resources. A change reported
 * by an include sets that include's own bit through onFieldChange, from 0x1 to 0x8. Such a bit
 * only causes a pass in which the includes rebind themselves. All of these methods share the
 * single mDirtyFlags field, guarded by synchronizing on this.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class LeaveDetailBindingImpl extends ParameterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 21 slots: 0 is the root, 1 to 7 are views found by their binding tags, 8 to 11 are the
        // included bindings, and 12 to 20 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The recycler include sits inside slot 2, the layout stored as llLeaveBody, and fills
        // slot 9. The other three includes sit directly in the root.
        sIncludes.setIncludes(2, new String[]{"recycler_view_horizontal"}, new int[]{9}, new int[]{R.layout.recycler_view_horizontal});
        sIncludes.setIncludes(0, new String[]{"app_bar_layout", "view_no_internet", "view_empty"}, new int[]{8, 10, 11}, new int[]{R.layout.app_bar_layout, R.layout.view_no_internet, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayoutBottom, 12);
        sViewsWithIds.put(R.id.tvLeaveStatus, 13);
        sViewsWithIds.put(R.id.ivCalander, 14);
        sViewsWithIds.put(R.id.tvWithDraw, 15);
        sViewsWithIds.put(R.id.ScrollView, 16);
        sViewsWithIds.put(R.id.LeaveDetailCard, 17);
        sViewsWithIds.put(R.id.imgBullet, 18);
        sViewsWithIds.put(R.id.layoutHeader, 19);
        sViewsWithIds.put(R.id.ivPoke, 20);
    }

    private final LinearLayout llLeaveBody;
    private long mDirtyFlags;


    public LeaveDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private LeaveDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable local fields, one for each include that onFieldChange
        // handles as ids 0 to 3.
        super(bindingComponent, root, 4

                , (CardView) bindings[17]
                , (ScrollView) bindings[16]
                , (AppBarLayoutBinding) bindings[8]
                , (RecyclerBaseBinding) bindings[9]
                , (Button) bindings[1]
                , (ImageView) bindings[18]
                , (ImageView) bindings[14]
                , (ImageView) bindings[20]
                , (RelativeLayout) bindings[19]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[15]
                , (EmptyMessageBinding) bindings[11]
                , (TryAgainBaseBinding) bindings[10]

        );
        // All bits are set so nothing counts as clean before invalidateAll() narrows the state to 0x20.
        this.mDirtyFlags = -1L;
        // Clears the tags on the views that carry bindings, the ones mapBindings found by tag
        // rather than by id.
        this.button.setTag(null);
        this.llLeaveBody = (LinearLayout) bindings[2];
        this.llLeaveBody.setTag(null);
        this.secondLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        setRootTag(root);
        // Must come after the fields and tags are set, because it schedules the first
        // executeBindings, which writes to those views.
        invalidateAll();
    }

    /**
     * Pending if this binding's own flags are nonzero or any include still has work. The checks
     * run in that order and stop at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (noInternetBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is not used by any change handler. Together with 0x10 it forms the 0x30 mask
            // that makes executeBindings rewrite every text, and each include is invalidated too
            // so all rebind in one pass.
            mDirtyFlags = 0x20L;
        }
        appBarBinding.invalidateAll();
        contentBinding.invalidateAll();
        noInternetBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0, the library's id for all properties, marks bit 0x4 and requests a rebind.
     * Any other id returns false.
     */
    private boolean onChangeAppBarLayout(AppBarLayoutBinding AppBarLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecyclerView(RecyclerBaseBinding RecyclerBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyView(EmptyMessageBinding EmptyMessageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoInternetView(TryAgainBaseBinding TryAgainBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only id 3 is accepted, the same id that setViewModel passes to notifyPropertyChanged. Other
     * ids return false, and a value of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.norlemex.classroom.model.LeaveHistory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bits follow the local field id, not declaration order: id 0 (empty view) is 0x1, id 1
     * (no-internet view) is 0x2, id 2 (app bar) is 0x4 and id 3 (recycler) is 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyView((EmptyMessageBinding) object, fieldId);
            case 1:
                return onChangeNoInternetView((TryAgainBaseBinding) object, fieldId);
            case 2:
                return onChangeAppBarLayout((AppBarLayoutBinding) object, fieldId);
            case 3:
                return onChangeRecyclerView((RecyclerBaseBinding) object, fieldId);
        }
        return false;
    }

    /**
     * The model is stored before bit 0x10 is set, so the scheduled pass reads the new value. A
     * null model is accepted.
     */
    @Override
    public void setViewModel(com.norlemex.classroom.model.LeaveHistory ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the flags under the lock. A change that arrives mid-pass sets a fresh bit
     * and requests another rebind rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessage = null;
        java.lang.String viewModelGCLName = null;
        // The model is read once into a local, so the whole pass works on one instance.
        com.norlemex.classroom.model.LeaveHistory viewModel = this.mViewModel;
        java.lang.String viewModelToholiday = null;
        java.lang.String viewModelGgroupName = null;
        java.lang.String viewModelFromHoliday = null;
        java.lang.String viewModelGroupName = null;
        java.lang.String viewModelFromHolidayStringSeparator = null;
        java.lang.String viewModelName = null;
        java.lang.String javaLangStringFifthTextAndroidStringMessageViewModelMessage = null;
        java.lang.String javaLangStringFieldTextDaysViewModelGgroupName = null;
        java.lang.String javaLangStringSixthTextAndroidStringSubjectsViewModelToholiday = null;
        java.lang.String viewModelFromHolidayStringSeparatorViewModelName = null;

        // 0x30: the view model was set or everything was invalidated
        if ((dirtyFlags & 0x30L) != 0) {


            // With a null model every getter value stays null. String concatenation then renders
            // each null as the text null after its label.
            if (viewModel != null) {
                viewModelMessage = viewModel.getMessage();
                viewModelGCLName = viewModel.getGCLName();
                viewModelGgroupName = viewModel.getGgroupName();
                viewModelFromHoliday = viewModel.getFromholiday();
                viewModelGroupName = viewModel.getGroupName();
                viewModelToholiday = viewModel.getToholiday();
                viewModelName = viewModel.getName();
            }


            // Example: with a message of Fever this becomes the message string resource, then " :
            // Fever". Each label is looked up from its view's resources on every such pass.
            javaLangStringFifthTextAndroidStringMessageViewModelMessage = fifthText.getResources().getString(R.string.message) + " : " + viewModelMessage;
            javaLangStringFieldTextDaysViewModelGgroupName = firstText.getResources().getString(R.string.days) + " : " + viewModelGgroupName;
            // Example: fromholiday X and name Y give "X | " here and "X | Y" after the next
            // concatenation.
            viewModelFromHolidayStringSeparator = (viewModelFromHoliday) + (" | ");
            javaLangStringSixthTextAndroidStringSubjectsViewModelToholiday = sixthText.getResources().getString(R.string.subjects) + " : " + viewModelToholiday;


            viewModelFromHolidayStringSeparatorViewModelName = (viewModelFromHolidayStringSeparator) + (viewModelName);
        }
        // Uses the same mask as above, so texts are written only on a pass that also computed
        // them.
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.button, viewModelGCLName);
            TextViewBindingAdapter.setText(this.firstText, javaLangStringFieldTextDaysViewModelGgroupName);
            TextViewBindingAdapter.setText(this.secondText, viewModelFromHolidayStringSeparatorViewModelName);
            TextViewBindingAdapter.setText(this.fourthText, viewModelGroupName);
            TextViewBindingAdapter.setText(this.fifthText, javaLangStringFifthTextAndroidStringMessageViewModelMessage);
            TextViewBindingAdapter.setText(this.sixthText, javaLangStringSixthTextAndroidStringSubjectsViewModelToholiday);
        }
        // Includes run on every pass whatever the bits are. Changes marked by 0x1 to 0x8 are
        // handled here and never touch the six texts.
        executeBindingsOn(appBarBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(noInternetBinding);
        executeBindingsOn(emptyBinding);
    }
}
