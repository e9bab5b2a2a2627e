/*
 * Fills an assignment detail screen from two model objects and a title string, plus two included
 * layouts for the no-internet and empty states. The setters and the include change handlers only
 * store a value and raise a bit in dirtyFlags under the binding's lock, then ask for a rebind.
 * executeBindings() later takes and clears the bits in one locked step and rewrites only the view
 * groups whose mask overlaps them. Views are located once in the constructor through mapBindings
 * and the two static tables, and every pass ends by running both include bindings, which
 * invalidateAll() and hasPendingBindings() also reach into.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.CourseItem;
import com.norlemex.classroom.model.Lesson;

/**
 * Binds the assignment detail layout. The dirtyFlags bits are: 0x1 for an empty-view include
 * change, 0x2 for a no-internet include change, 0x4 for the title, 0x8 for the homework model,
 * 0x10 for the lesson model, and 0x20 for a full refresh set by invalidateAll(). A new bit also has to be
 * added to each mask in executeBindings() that should react to it.
 */
public class AssignmentDetailBinding extends DetailBinding  {

    /**
     * Table of included layouts for mapBindings, sized to the same 36 slots that mapBindings fills
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that carry an id but no binding expression; mapBindings stores each at the slot given
     * here, 24 to 35, after the 22 bound views and the two includes.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(36);
        // Index 0 is the root view holding both includes; their bindings land in slots 22
        // (view_no_internet) and 23 (view_empty), which the constructor casts to
        // TryAgainBaseBinding and EmptyMessageBinding.
        INCLUDES.setIncludes(0, new String[]{"view_no_internet", "view_empty"},
                new int[]{22, 23},
                new int[]{R.layout.view_no_internet, R.layout.view_empty});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.layoutContent, 24);
        VIEWS_WITH_IDS.put(R.id.layoutOne, 25);
        VIEWS_WITH_IDS.put(R.id.layoutDeadLine, 26);
        VIEWS_WITH_IDS.put(R.id.viewLpTypeColor, 27);
        VIEWS_WITH_IDS.put(R.id.layoutTwo, 28);
        VIEWS_WITH_IDS.put(R.id.viewLpTypeColor2, 29);
        VIEWS_WITH_IDS.put(R.id.layoutThree, 30);
        VIEWS_WITH_IDS.put(R.id.htmlLpHotPoints, 31);
        VIEWS_WITH_IDS.put(R.id.tvLpHotPoints, 32);
        VIEWS_WITH_IDS.put(R.id.viewLpTypeColor3, 33);
        VIEWS_WITH_IDS.put(R.id.layoutFour, 34);
        VIEWS_WITH_IDS.put(R.id.viewLpTypeColor4, 35);
    }
    /**
     * Every bit starts set, so the first executeBindings() pass writes all views whatever setters have run.
     */
    private long dirtyFlags = -1L;


    public AssignmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array of 36 slots holding views
        // and include bindings, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, INCLUDES, VIEWS_WITH_IDS));
    }
    private AssignmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields: the two includes handled in onFieldChange.
        // Each slot is cast to the type the layout has there, so a wrong index throws
        // ClassCastException during construction.
        super(bindingComponent, root, 2
                , (WebView) bindings[31]
                , (ScrollView) bindings[24]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[28]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[32]
                , (TextView) bindings[10]
                , (TextView) bindings[21]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (EmptyMessageBinding) bindings[23]
                , (View) bindings[27]
                , (View) bindings[29]
                , (View) bindings[33]
                , (View) bindings[35]
                , (TryAgainBaseBinding) bindings[22]);
        // Slots 1 to 19 with odd indexes, plus slot 20, are labels this class keeps privately; the
        // other bound slots went to the superclass. Each setTag(null) clears the tag mapBindings
        // used to find the view.
        this.deadlineLabel = (TextView) bindings[1];
        this.deadlineLabel.setTag(null);
        this.descriptionLabel = (TextView) bindings[11];
        this.descriptionLabel.setTag(null);
        this.relevantTopicLabel = (TextView) bindings[13];
        this.relevantTopicLabel.setTag(null);
        this.refBookLinkLabel = (TextView) bindings[15];
        this.refBookLinkLabel.setTag(null);
        this.refFileLabel = (TextView) bindings[17];
        this.refFileLabel.setTag(null);
        this.hotPointsLabel = (TextView) bindings[19];
        this.hotPointsLabel.setTag(null);
        this.masterFileLabel = (TextView) bindings[20];
        this.masterFileLabel.setTag(null);
        this.subjectsLabel = (TextView) bindings[3];
        this.subjectsLabel.setTag(null);
        this.title1Label = (TextView) bindings[5];
        this.title1Label.setTag(null);
        this.durationLabel = (TextView) bindings[7];
        this.durationLabel.setTag(null);
        this.marksLabel = (TextView) bindings[9];
        this.marksLabel.setTag(null);
        // The inherited bound views get the same tag clearing; the id-only views from
        // VIEWS_WITH_IDS are left as they are.
        rootLayout.setTag(null);
        nameText.setTag(null);
        dateText.setTag(null);
        subjectText.setTag(null);
        roomText.setTag(null);
        noteText.setTag(null);
        statusText.setTag(null);
        typeText.setTag(null);
        countText.setTag(null);
        descriptionText.setTag(null);
        sizeText.setTag(null);

        // setRootTag links the root view to this binding; invalidateAll() then replaces the
        // initial -1 with 0x20 and requests the first pass, which writes every view group because
        // each mask contains 0x20.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Label views found only in this class; executeBindings() fills them from string resources,
     * all but masterFileLabel only on a full refresh.
     */
    private final TextView deadlineLabel;
    private final TextView descriptionLabel;
    private final TextView durationLabel;
    private final TextView hotPointsLabel;
    private final TextView marksLabel;
    private final TextView masterFileLabel;
    private final TextView refBookLinkLabel;
    private final TextView refFileLabel;
    private final TextView relevantTopicLabel;
    private final TextView subjectsLabel;
    private final TextView title1Label;


    @Override
    public void setHomeworkViewModel(Lesson homeworkModel) {
        // The field is written before the flag is raised, so a executeBindings() pass that sees bit 0x8 also
        // sees the new model.
        this.homeworkViewModel = homeworkModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // 111 is the same id setVariable() routes to this setter; requestRebind() schedules
        // executeBindings() rather than writing any view here.
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    /**
     * Same pattern as the homework setter with bit 0x10 and id 80; the bit falls only in the
     * lesson mask 0x30, so title and homework views stay untouched.
     */
    @Override
    public void setLessonViewModel(CourseItem lessonModel) {
        this.lessonViewModel = lessonModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * Raises bit 0x4, which only the master-file mask 0x24 contains; for example, setting the
     * title to "Week 3" rewrites masterFileLabel alone on the next pass.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Routes by variable id to the typed setters and returns false for any other id; a value of
     * the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (111 == variableId) {
            setHomeworkViewModel((Lesson) variable);
        } else if (80 == variableId) {
            setLessonViewModel((CourseItem) variable);
        } else if (53 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field 0 is the empty-view include and 1 the no-internet include, matching the 2 local
     * fields declared in the constructor; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeViewEmpty((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoInternet((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; it raises bit 0x1 and returns true so a rebind follows.
     * No mask in executeBindings() contains 0x1, so the effect is a pass that reruns the includes.
     */
    private boolean onChangeIncludeViewEmpty(EmptyMessageBinding IncludeViewEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the empty-view handler, with bit 0x2.
     */
    private boolean onChangeIncludeNoInternet(TryAgainBaseBinding IncludeNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Locals hold the models and derived strings so the views are written from one snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        String titleMasterFile = null;
        Lesson homeworkViewModel = null;
        CourseItem lessonViewModel = null;
        String homeworkViewModelTitle = null;
        String homeworkViewModelAttachment = null;
        String homeworkViewModelKey = null;
        String homeworkViewModelClass = null;
        String homeworkViewModelSubjectColor = null;
        String homeworkViewModelAttachmentId = null;
        String lessonViewModelTitle = null;
        String lessonViewModelKey = null;
        // Taking and zeroing the flags under the lock means a setter that runs after this point
        // raises a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so a setter racing with this pass at worst
        // causes one extra pass with the same values.
        title = this.title;
        homeworkViewModel = this.homeworkViewModel;
        lessonViewModel = this.lessonViewModel;

        // Bits 0x4 (title) or 0x20 (full refresh) select the master-file label; for example flags
        // 0x8 give 0x8 & 0x24 = 0, so the label is skipped.
        long masterFileFlag = dirtyFlags & ((long) 0x24);

        if (masterFileFlag != 0)
            titleMasterFile = title + " " + masterFileLabel.getResources().getString(R.string.masterFile) + ": ";

        // Bits 0x8 or 0x20 select the homework views. When the model is null the six strings stay
        // null and the views below get null text.
        long homeworkViewModelFlag = dirtyFlags & ((long) 0x28);
        if (homeworkViewModelFlag != 0 && homeworkViewModel != null) {
            if (homeworkViewModel != null) {
                homeworkViewModelTitle = homeworkViewModel.getSortKey();
                homeworkViewModelAttachment = homeworkViewModel.getIconUrl();
                homeworkViewModelClass = homeworkViewModel.getTitle();
                homeworkViewModelKey = homeworkViewModel.getKey();
                homeworkViewModelSubjectColor = homeworkViewModel.getColorHex();
                homeworkViewModelAttachmentId = homeworkViewModel.getBadge();
            }
        }
        String lessonViewModelId = null;
        String lessonViewModelAny = null;

        // Bits 0x10 or 0x20 select the lesson views; as with homework, a null model leaves the
        // four strings null and those views are blanked.
        long lessonViewModelFlag = dirtyFlags & ((long) 0x30);
        if (lessonViewModelFlag != 0 && lessonViewModel != null) {
            if (lessonViewModel != null) {
                lessonViewModelId = lessonViewModel.getCode();
                lessonViewModelAny = lessonViewModel.getNote();
                lessonViewModelTitle = lessonViewModel.getTitle();
                lessonViewModelKey = lessonViewModel.getKey();
            }
        }

        // The static labels depend on no model. They are written only on a full refresh from invalidateAll()
        // or from the initial all-bits state.
        if ((dirtyFlags & ((long) 0x20)) != 0) {
            TextViewBindingAdapter.setText(this.deadlineLabel, this.deadlineLabel.getResources().getString(R.string.deadline) + ": ");
            TextViewBindingAdapter.setText(this.descriptionLabel, this.descriptionLabel.getResources().getString(R.string.description) + ": ");
            TextViewBindingAdapter.setText(this.relevantTopicLabel, this.relevantTopicLabel.getResources().getString(R.string.relevant_topic) + ": ");
            TextViewBindingAdapter.setText(this.refBookLinkLabel, this.refBookLinkLabel.getResources().getString(R.string.ref_book_link) + ": ");
            TextViewBindingAdapter.setText(this.refFileLabel, this.refFileLabel.getResources().getString(R.string.ref_file) + ": ");
            TextViewBindingAdapter.setText(this.hotPointsLabel, this.hotPointsLabel.getResources().getString(R.string.hot_points) + ": ");
            TextViewBindingAdapter.setText(this.subjectsLabel, this.subjectsLabel.getResources().getString(R.string.subjects) + ": ");
            TextViewBindingAdapter.setText(this.title1Label, this.title1Label.getResources().getString(R.string.title1) + ": ");
            TextViewBindingAdapter.setText(this.durationLabel, this.durationLabel.getResources().getString(R.string.duration) + ": ");
            TextViewBindingAdapter.setText(this.marksLabel, this.marksLabel.getResources().getString(R.string.marks) + ": ");
        }
        // Written whenever the title or a full refresh is pending, from the string built above.
        if (masterFileFlag != 0)
            TextViewBindingAdapter.setText(this.masterFileLabel, titleMasterFile);

        // The four lesson-derived strings go to four inherited text views.
        if (lessonViewModelFlag != 0) {
            TextViewBindingAdapter.setText(this.nameText, lessonViewModelKey);
            TextViewBindingAdapter.setText(this.roomText, lessonViewModelId);
            TextViewBindingAdapter.setText(this.descriptionText, lessonViewModelTitle);
            TextViewBindingAdapter.setText(this.sizeText, lessonViewModelAny);
        }

        // The six homework-derived strings go to six inherited text views, each view getting the
        // getter result assigned above to its variable.
        if (homeworkViewModelFlag != 0) {
            TextViewBindingAdapter.setText(this.dateText, homeworkViewModelClass);
            TextViewBindingAdapter.setText(this.subjectText, homeworkViewModelSubjectColor);
            TextViewBindingAdapter.setText(this.noteText, homeworkViewModelAttachmentId);
            TextViewBindingAdapter.setText(this.statusText, homeworkViewModelAttachment);
            TextViewBindingAdapter.setText(this.typeText, homeworkViewModelKey);
            TextViewBindingAdapter.setText(this.countText, homeworkViewModelTitle);
        }

        // Both includes run on every pass, whatever bits were set, after this binding's own views.
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(emptyViewLayout);
    }

    /**
     * Assigns rather than ORs, so any earlier bits are replaced by 0x20; nothing is lost because
     * all three masks contain 0x20. The includes are invalidated too so they rewrite their own
     * views on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        noInternetLayout.invalidateAll();
        emptyViewLayout.invalidateAll();
        requestRebind();
    }
    /**
     * Reports pending if any own bit is set or either include still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noInternetLayout.hasPendingBindings()) return true;
        if (emptyViewLayout.hasPendingBindings()) return true;
        return false;
    }
}
