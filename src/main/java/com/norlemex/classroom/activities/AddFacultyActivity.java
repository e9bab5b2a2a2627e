/*
 * Runs a stepped form for entering faculty details. onCreate calls bindEvents first, which
 * inflates the layout into binding, reads the "AddFaculty" intent extra into isFacultyMode, shows
 * or hides the information panel, tints the contact icons, sets up the toolbar and attaches
 * SetMode to the details image. It then calls setupFragments, which builds a new
 * TabFragmentAdapter2; in faculty mode it adds a personal-details page first, and setupViewPager
 * then appends address and educational pages and attaches the adapter to the stepper. Each page is
 * also kept as a Checkable, and onItemChanged asks it before the pager moves on.
 */
package com.norlemex.classroom.activities;

import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabFragmentAdapter2;
import com.norlemex.classroom.databinding.AppBarLayoutBinding;
import com.norlemex.classroom.databinding.BaseLayoutBinding;
import com.norlemex.classroom.faculty.FacultyAddressFragment;
import com.norlemex.classroom.faculty.FacultyEducationalFragment;
import com.norlemex.classroom.faculty.FacultyPersonalDetailsFragment;
import com.norlemex.classroom.listeners.ClearCallback;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.StepperedViewpager;

import java.util.HashMap;

public final class AddFacultyActivity extends BaseActivity implements ClearCallback {
	/**
	 * Maps view ids to views for findViewByIdCached; it stays null until the first lookup.
	 */
	private HashMap viewCache;
    /**
     * A new adapter is created on every setupFragments call, and setupViewPager requires one to
     * exist.
     */
    private TabFragmentAdapter2 facultyPagerAdapter;
    /**
     * Step fragments seen only through Checkable, so onItemChanged can ask whether a step may
     * advance; introStepFragment is set only in faculty mode.
     */
    private Checkable introStepFragment;
    private Checkable detailsStepFragment;
    private Checkable informationStepFragment;
    private BaseLayoutBinding binding;
    /**
     * Defaults to true until bindEvents reads the intent extra; it decides whether the
     * personal-details page exists and whether the information panel is shown.
     */
    private boolean isFacultyMode = true;
    private final IntentFilter intentFilter = new IntentFilter();
    private final ActionReceiver actionReceiver = new ActionReceiver();
    private FacultyPersonalDetailsFragment introFragment;
    private FacultyAddressFragment detailsFragment;
    private FacultyEducationalFragment informationFragment;

    /**
     * Appends the address page and then the educational page, so they become pages 1 and 2 in
     * faculty mode and pages 0 and 1 otherwise. setupFragments must create the adapter and
     * bindEvents must set binding first, or the checks below throw.
     */
    private final void setupViewPager() {
        // Both factories receive the current mode, so the fragments are built for the same mode as
        // the page list.
        this.detailsFragment = FacultyAddressFragment.factory.create(this.isFacultyMode);
        this.detailsStepFragment = this.detailsFragment;
        TabFragmentAdapter2 facultyPagerAdapter = this.facultyPagerAdapter;
        if(facultyPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("facultyDetailsFragmentsAdapter");
        }

        FacultyAddressFragment detailsFragment = this.detailsFragment;
        if(detailsFragment == null) {
            Intrinsics.throwNpe();
        }

        facultyPagerAdapter.addFragment(detailsFragment);
        this.informationFragment = FacultyEducationalFragment.factory.create(this.isFacultyMode);
        this.informationStepFragment = this.informationFragment;
        TabFragmentAdapter2 facultyPagerAdapter1 = this.facultyPagerAdapter;
        if(facultyPagerAdapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("facultyDetailsFragmentsAdapter");
        }

        FacultyEducationalFragment informationFragment = this.informationFragment;
        if(informationFragment == null) {
            Intrinsics.throwNpe();
        }

        facultyPagerAdapter1.addFragment(informationFragment);
        BaseLayoutBinding binding1 = this.binding;
        if(binding1 == null) {
            Intrinsics.throwNpe();
        }

        // The adapter is attached only after both pages are added, so the pager starts with the
        // full page list.
        binding1.rootBinding.stepperedViewPager.setAdapter(this.facultyPagerAdapter);
        binding1 = this.binding;
        if(binding1 == null) {
            Intrinsics.throwNpe();
        }

        // This activity receives the pager's next and previous callbacks; onItemChanged decides
        // whether a step may advance.
        binding1.rootBinding.stepperedViewPager.setStepperedViewPagerCallback(this);
        binding1 = this.binding;
        if(binding1 == null) {
            Intrinsics.throwNpe();
        }

        // An empty label is passed for the stepper's OK button.
        binding1.rootBinding.stepperedViewPager.setOkButtonText("");
    }

    // Switches to add mode and rebuilds the steps.
    private final class SetMode implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // The mode was just set to true, so updatePageCount below always receives 0.
            AddFacultyActivity.setFacultyMode(AddFacultyActivity.this, true);
            BaseLayoutBinding binding = AddFacultyActivity.getBinding(AddFacultyActivity.this);
            if(binding == null) {
                Intrinsics.throwNpe();
            }

            binding.rootBinding.stepperedViewPager.updatePageCount(AddFacultyActivity.isFacultyMode(AddFacultyActivity.this) ? 0 : -2);
            AddFacultyActivity.refreshInfoVisibility(AddFacultyActivity.this);
            // setupFragments creates another adapter and new fragment instances and attaches them
            // to the pager, replacing the earlier pages.
            AddFacultyActivity.setupFragmentsFromActivity(AddFacultyActivity.this);
        }
    }

    /**
     * Only a visible TextView is styled; a null, hidden or non-text view is left
     * unchanged. All four compound drawables are replaced, so the other sides are cleared.
     * paddingRes 0 keeps the current drawable padding.
     */
    private final void styleCompoundDrawable(View view, AddFacultyActivity.DrawablePosition position, int drawableRes, int paddingRes, boolean tint, int colorRes) {
        if(view != null && view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            // With tint false a null drawable is passed on unchanged, which clears every side of
            // the TextView.
            Drawable drawable = ContextCompat.getDrawable(this, drawableRes);
            if(tint) {
                if(drawable == null) {
                    Intrinsics.throwNpe();
                }

                // SRC_IN keeps the drawable's shape and alpha but replaces its colours with
                // colorRes.
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, colorRes), PorterDuff.Mode.SRC_IN));
            }

            TextView textView = (TextView)view;
            textView.setCompoundDrawablesWithIntrinsicBounds(position == AddFacultyActivity.DrawablePosition.LEFT ? drawable : null, position == AddFacultyActivity.DrawablePosition.TOP ? drawable : null, position == AddFacultyActivity.DrawablePosition.RIGHT ? drawable : null, position == AddFacultyActivity.DrawablePosition.BOTTOM ? drawable : null);
            if(paddingRes != 0) {
                textView.setCompoundDrawablePadding((int)ResourceUtils.getDimension(paddingRes));
            }

        }
    }

    /**
     * These static accessors let the inner SetMode listener read and change the mode, reach the
     * binding and run the private setup methods.
     */
    public static final void setFacultyMode(AddFacultyActivity activity, boolean facultyMode) {
        activity.isFacultyMode = facultyMode;
    }

    public static final boolean isFacultyMode(AddFacultyActivity activity) {
        return activity.isFacultyMode;
    }

    public static final BaseLayoutBinding getBinding(AddFacultyActivity activity) {
        return activity.binding;
    }

    public static final void refreshInfoVisibility(AddFacultyActivity activity) {
        activity.updateInfoVisibility();
    }

    public static final void setupFragmentsFromActivity(AddFacultyActivity activity) {
        activity.setupFragments();
    }

    /**
     * The information panel is GONE in faculty mode and VISIBLE otherwise. The content
     * view must already be set.
     */
    private final void updateInfoVisibility() {
        View view;
        int visibility;
        // Both branches look up the same panel through the cached container; only the visibility
        // they apply differs.
        if(this.isFacultyMode) {
            view = this.findViewByIdCached(R.id.addFacultyContainer);
            Intrinsics.checkExpressionValueIsNotNull(view, "addFacultyContainer");
            view = view.findViewById(R.id.layoutFacultyInformation);
            Intrinsics.checkExpressionValueIsNotNull(view, "addFacultyContainer.layoutFacultyInformation");
            visibility = View.GONE;
        } else {
            view = this.findViewByIdCached(R.id.addFacultyContainer);
            Intrinsics.checkExpressionValueIsNotNull(view, "addFacultyContainer");
            view = view.findViewById(R.id.layoutFacultyInformation);
            Intrinsics.checkExpressionValueIsNotNull(view, "addFacultyContainer.layoutFacultyInformation");
            visibility = View.VISIBLE;
        }

        view.setVisibility(visibility);
    }

    /**
     * Finds the details image inside the nested information layout and makes a click on it run
     * SetMode.
     */
    private final void setupImageClick() {
        View view = this.findViewByIdCached(R.id.addFacultyContainer);
        Intrinsics.checkExpressionValueIsNotNull(view, "addFacultyContainer");
        view = view.findViewById(R.id.addFacultyContainer);
        Intrinsics.checkExpressionValueIsNotNull(view, "addFacultyContainer.addFacultyContainer");
        view = view.findViewById(R.id.layoutFacultyInformation);
        Intrinsics.checkExpressionValueIsNotNull(view, "addFacultyContainer.addF\u2026.layoutFacultyInformation");
        // The cast assumes this id belongs to an ImageView; any other view type throws
        // ClassCastException.
        ImageView imageView = (ImageView)view.findViewById(R.id.imageViewFacultyDetails);
        imageView.setOnClickListener(new AddFacultyActivity.SetMode());
    }

    /**
     * Installs the bound toolbar as the action bar with an up arrow and no default title. The up
     * arrow reaches onOptionsItemSelected as android.R.id.home.
     */
    private final void setupToolbar() {
        BaseLayoutBinding binding1 = this.binding;
        if(binding1 == null) {
            Intrinsics.throwNpe();
        }

        this.setSupportActionBar(binding1.rootBinding.appBarLayout.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar == null) {
            Intrinsics.throwNpe();
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding1 = this.binding;
        if(binding1 == null) {
            Intrinsics.throwNpe();
        }

        AppBarLayoutBinding appBarLayout = binding1.rootBinding.appBarLayout;
        Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "activityAddFacultyBindin\u2026ltyContainer.appBarLayout");
        // The title is set on the app bar layout binding, because the action bar's own title is
        // hidden above.
        appBarLayout.setTitle(ResourceUtils.getString(R.string.faculty_details));
    }

    /**
     * Builds the page list for the current mode. In faculty mode the pages are personal details
     * (0), address (1) and educational (2); otherwise they are address (0) and educational (1).
     */
    private final void setupFragments() {
        // A new adapter on each call means a rebuild after a mode change starts from an empty page
        // list.
        this.facultyPagerAdapter = new TabFragmentAdapter2(this.getSupportFragmentManager());
        if(this.isFacultyMode) {
            this.introFragment = new FacultyPersonalDetailsFragment();
            this.introStepFragment = this.introFragment;
            TabFragmentAdapter2 facultyPagerAdapter = this.facultyPagerAdapter;
            FacultyPersonalDetailsFragment introFragment;
            if(facultyPagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("facultyDetailsFragmentsAdapter");
            }

            introFragment = this.introFragment;
            if(introFragment == null) {
                Intrinsics.throwNpe();
            }

            facultyPagerAdapter.addFragment(introFragment);
        }

        this.setupViewPager();
    }

    @Override
    public void onItemRemoved(int position) {
    }

    // Moves to the next step only when the current step's fragment accepts it.
    @Override
    public void onItemChanged(int position) {
        Checkable stepFragment;
        View container;
        // The position is the page being left. In faculty mode, page 2, the last page, falls to
        // default and returns without touching the pager or the keyboard.
        if(this.isFacultyMode) {
            switch(position) {
                case 0:
                    stepFragment = this.introStepFragment;
                    if(stepFragment == null) {
                        Intrinsics.throwNpe();
                    }

                    // If the current page does not accept the step, the method returns early, so
                    // the pager stays where it is and the keyboard stays open.
                    if(!stepFragment.isActive()) {
                        return;
                    }

                    // The pager is looked up by id inside the cached container rather than through
                    // binding.
                    container = this.findViewByIdCached(R.id.addFacultyContainer);
                    Intrinsics.checkExpressionValueIsNotNull(container, "addFacultyContainer");
                    ((StepperedViewpager)container.findViewById(R.id.addFacultyStepperedViewPager)).onPageChanged(position + 1);
                    break;
                case 1:
                    stepFragment = this.detailsStepFragment;
                    if(stepFragment == null) {
                        Intrinsics.throwNpe();
                    }

                    if(!stepFragment.isActive()) {
                        return;
                    }

                    container = this.findViewByIdCached(R.id.addFacultyContainer);
                    Intrinsics.checkExpressionValueIsNotNull(container, "addFacultyContainer");
                    ((StepperedViewpager)container.findViewById(R.id.addFacultyStepperedViewPager)).onPageChanged(position + 1);
                    // After moving to the educational page, its isActive is called and the result
                    // is discarded.
                    stepFragment = this.informationStepFragment;
                    if(stepFragment == null) {
                        Intrinsics.throwNpe();
                    }

                    stepFragment.isActive();
                    break;
                default:
                    return;
            }
        } else {
            // Without faculty mode only page 0 (address) can advance; page 1 is the last page, so
            // the method returns.
            if(position != 0) {
                return;
            }

            stepFragment = this.detailsStepFragment;
            if(stepFragment == null) {
                Intrinsics.throwNpe();
            }

            if(!stepFragment.isActive()) {
                return;
            }

            container = this.findViewByIdCached(R.id.addFacultyContainer);
            Intrinsics.checkExpressionValueIsNotNull(container, "addFacultyContainer");
            ((StepperedViewpager)container.findViewById(R.id.addFacultyStepperedViewPager)).onPageChanged(position + 1);
            stepFragment = this.informationStepFragment;
            if(stepFragment == null) {
                Intrinsics.throwNpe();
            }

            stepFragment.isActive();
        }

        // The keyboard is hidden only after a successful advance, since every rejected or final
        // step returns earlier.
        AppUtils.hideKeyboard(this);
    }

    /**
     * A view is looked up once and then served from the map. A null result is stored too, but it
     * reads as a miss, so the next call looks it up again. Example: the first call for
     * addFacultyContainer calls findViewById, and the second returns the stored view.
     */
    public View findViewByIdCached(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(Integer.valueOf(id));
        View view;
        if(cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        } else {
            view = cached;
        }

        return view;
    }

    /**
     * Only writes a log line; no data is sent from here.
     */
    @Override
    public void onCleared() {
        AppLogger.logInfo("submit data to server no button on steppered view pager");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindEvents must run before setupFragments, because setupViewPager dereferences binding
        // and throws if it is still null.
        super.onCreate(savedInstanceState);
        this.bindEvents();
        this.setupFragments();
    }

    /**
     * The home item goes back through onBackPressed, and other items go to the superclass. Any
     * exception is printed and logged rather than passed on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");

		try{
			if(item.getItemId() == android.R.id.home){
				this.onBackPressed();
				return false;
			}
			else {
				super.onOptionsItemSelected(item);

				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			AppLogger.logError(ex.getMessage(), ex);
			return false;
		} finally {
			// Always reports the item as not handled, whatever was thrown.
			return false;
		}
    }

    /**
     * The keyboard is hidden both when the screen leaves the foreground and when it returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.hideKeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(this);
    }

    /**
     * Reports this screen to analytics under the activity's simple class name.
     */
    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        // The data-binding layout becomes the content view, and every later lookup depends on it.
        this.binding = (BaseLayoutBinding) DataBindingUtil.setContentView(this, R.layout.activity_add_faculty);
        // A missing extra counts as faculty mode.
        this.isFacultyMode = this.getIntent().getBooleanExtra("AddFaculty", true);
        // Must come after the content view is set, because updateInfoVisibility finds the panel by
        // id.
        this.updateInfoVisibility();
        // All five contact icons are tinted the same colour, and padding 0 keeps each view's
        // current drawable padding.
        styleCompoundDrawable(this.binding.rootBinding.contentFacultyInformation.txtViewMobile, DrawablePosition.LEFT, R.drawable.ic_call_flat_drawable, 0, true, R.color.remainingPieColorDarkBg);
        styleCompoundDrawable(this.binding.rootBinding.contentFacultyInformation.txtViewEmailId, DrawablePosition.LEFT, R.drawable.ic_email, 0, true, R.color.remainingPieColorDarkBg);
        styleCompoundDrawable(this.binding.rootBinding.contentFacultyInformation.txtViewFacultyBirthDay, DrawablePosition.LEFT, R.drawable.ic_cake_drawable, 0, true, R.color.remainingPieColorDarkBg);
        styleCompoundDrawable(this.binding.rootBinding.contentFacultyInformation.txtViewFacultyType, DrawablePosition.LEFT, R.drawable.ic_suitcase_drawable, 0, true, R.color.remainingPieColorDarkBg);
        styleCompoundDrawable(this.binding.rootBinding.contentFacultyInformation.txtViewFacultySubject, DrawablePosition.LEFT, R.drawable.ic_desk_drawable, 0, true, R.color.remainingPieColorDarkBg);
        this.setupToolbar();
        // Runs last, after the layout and toolbar are in place, so the nested image lookup finds
        // its views.
        this.setupImageClick();
	}

    /**
     * Picks which side of a TextView gets the icon in styleCompoundDrawable.
     */
    public static enum DrawablePosition {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM;

        private DrawablePosition() {
        }
    }
}
