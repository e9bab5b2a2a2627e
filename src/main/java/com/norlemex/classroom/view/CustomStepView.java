/*
 * Builds a stepper: a strip of numbered step indicators above a non-swipeable view pager, with
 * previous and next buttons. init inflates a layout and takes its parts by child index. setAdapter
 * then resets the buttons, schedules the strip to be built on a later UI pass, and shows page 0.
 * The buttons move back directly, but going forward only notifies the ClearCallback; the page
 * advances when goToStep is called. On the last step the next button needs two presses: the first
 * relabels it with okText and the second calls onCleared. currentStep links successive
 * highlightStep calls, so that moving back can grey the step being left.
 */
package com.norlemex.classroom.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabFragmentAdapter2;
import com.norlemex.classroom.listeners.ClearCallback;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ViewAnimations;

/**
 * Custom StepView with stepped viewpager
 */
public class CustomStepView extends RelativeLayout {
    /**
     * Stored by init and used for every drawable lookup.
     */
    private Context context;
    private RelativeLayout container;
    /**
     * Holds stepsLayout as its only child. Its touch scrolling is off by default, so only the
     * scrollTo calls in highlightStep move it.
     */
    private CustomeHorizotanlScrollView scrollView;
    /**
     * Row of step views; setAdapter replaces it, and setCustomTab fills it.
     */
    private LinearLayout stepsLayout;
    private CustomViewPager viewPager;
    private RelativeLayout controlsLayout;
    private Button prevButton;
    private LinearLayout separator;
    private Button nextButton;
    /**
     * Adapter count taken by setAdapter; compared with page indices to detect the last step.
     */
    private int stepCount;
    private ClearCallback callback;
    private boolean hideSeparator = false;
    /**
     * Both the label of the final button and a state marker: the next button's text equalling
     * okText means the following press finishes.
     */
    private String okText = new String("Ok");
    boolean autoScroll = true;
    private TabFragmentAdapter2 adapter;
    /**
     * Step view highlighted by the previous highlightStep call; moving back greys it, and a page
     * jump scrolls to it.
     */
    private View currentStep;

    /**
     * Instantiates a new Custom step view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Custom step view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public CustomStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Tint drawable drawable.
     *
     * @param color the color
     * @param id    the id
     * @return the drawable
     */
    private Drawable tintDrawable(int color, int id) {
        // SRC_IN replaces the drawable's colours with the given colour while keeping its shape. If
        // loading or tinting throws, for example on a null drawable, the untinted gray circle is
        // returned instead.
        Drawable drawable = null;
        try {
            drawable = ContextCompat.getDrawable(getContext(), id);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            drawable = ContextCompat.getDrawable(context, R.drawable.circular_fill_gray);
        }
        return drawable;
    }

    /**
     * Check the view visibilty status
     *
     * @param child the child
     * @return the boolean
     */
    private boolean isViewVisible(View child) {
        Rect rect = new Rect();
        Rect rectContainer = new Rect();
        scrollView.getHitRect(rectContainer);
        // The result depends only on whether any part of the child is visible on screen, as
        // reported by getLocalVisibleRect.
        return child.getLocalVisibleRect(rect);
    }

    /**
     * resolve color related to theme
     *
     * @param attributeId the attribute id
     * @return the int
     */
    private int resolveThemeColor(int attributeId) {
        int colorResult = 0;
        try {
            TypedValue typedValue = new TypedValue();
            // With resolveRefs set to true, a reference to a colour resource is followed, so data
            // holds the final colour value. If anything throws, the themeColor resource is used
            // instead.
            getContext().getTheme().resolveAttribute(attributeId, typedValue, true);
            colorResult = typedValue.data;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            colorResult = ResourceUtils.getColor(R.color.themeColor);

        }
        return colorResult;
    }

    /**
     * init Buttons
     */
    private void initButtons() {
        // With swiping off, pages change only through setSteppersLayout, which the buttons and
        // goToStep use.
        viewPager.setSwipeEnabled(false);
        Drawable drawableImg = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_white);
        nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                drawableImg, null);
        prevButton.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_left_disabled)
                , null, null, null);
    }

    /**
     * set click listeners
     */
    private void setClickListeners() {
        prevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // On the first page there is nothing to go back to, so only the button-state
                    // checks below run.
                    if (viewPager.getCurrentItem() != 0) {
                        setSteppersLayout(viewPager.getCurrentItem() - 1);
                        // The callback receives the index after moving back; for example, from
                        // page 3 the pager moves to 2, then onItemRemoved(2) and highlightStep(2,
                        // true) follow.
                        callback.onItemRemoved(viewPager.getCurrentItem());
                        highlightStep(viewPager.getCurrentItem(), true);
                    }
                    // Once page 0 is reached, previous is disabled and shown with the disabled
                    // arrow and hint colour.
                    if (viewPager.getCurrentItem() == 0) {
                        prevButton.setEnabled(false);
                        prevButton.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(context, R.drawable.ic_arrow_left_disabled),
                                null, null, null);
                        prevButton.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
                    }
                    // This holds right after stepping back from the last page (with 5 steps, on
                    // reaching index 3). It restores the "next" label and arrow that the final
                    // step may have replaced with okText.
                    if (viewPager.getCurrentItem() == stepCount - 2) {
                        nextButton.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_white),
                                null);
                        nextButton.setText(ResourceUtils.getString(R.string.next));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This listener never changes the page itself; on any page but the last it
                    // only reports the current index to the callback.
                    if ((viewPager.getCurrentItem() + 1) != stepCount) {
                        callback.onItemChanged(viewPager.getCurrentItem());
                    }
                    // On the last page (with 3 steps, index 2), the first press swaps the label to
                    // okText and drops the icon, and the second press calls onCleared.
                    if ((viewPager.getCurrentItem() + 1) == stepCount) {
                        if (nextButton.getText().equals(okText)) {
                            callback.onCleared();
                        } else {
                            nextButton.setCompoundDrawablesWithIntrinsicBounds(null,
                                    null, null, null);
                            nextButton.setText(okText);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including a null callback, is printed and the click is
                    // otherwise ignored.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * set the step steps layout for viewpager
     *
     * @param step the step
     */
    private void setSteppersLayout(int step) {
        viewPager.setCurrentItem(step);
    }

    /**
     * initial px to  calculate dp to px
     *
     * @param dp the dp
     * @return the float
     */
    public float dpToPx(float dp) {
        // Uses the system display density rather than this view's context; at densityDpi 480 the
        // scale is 3, so 12 becomes 36.
        final float scale = Resources.getSystem().getDisplayMetrics().densityDpi / 160f;
        return Math.round(dp * scale);
    }

    /**
     * updates button text and icons on button click behavior
     */
    public void updateButtons() {
        // setAdapter calls this so each new adapter starts in first-page state: previous is
        // disabled and greyed, and next shows its label and arrow.
        if (stepCount < 0) {
            nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            nextButton.setText(okText);
        } else {
            prevButton.setEnabled(false);
            prevButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_arrow_left_disabled),
                    null, null, null);
            prevButton.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
            nextButton.setText(ResourceUtils.getString(R.string.next));
            nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_white),
                    null);

        }
    }

    /**
     * go to step passing step number
     *
     * @param step the step
     */
    public void goToStep(int step) {
        try {
            // Any step other than stepCount is shown as a page: its indicator is highlighted, the
            // pager moves there, and previous is re-enabled with the white arrow.
            if (step != stepCount) {
                highlightStep(step, false);
                setSteppersLayout(step);
                prevButton.setEnabled(true);
                prevButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_arrow_left_white), null, null, null);
                prevButton.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
            }
            // stepCount is one past the last index; with 4 steps, goToStep(4) first relabels next
            // with okText, and a second call finishes through onCleared.
            if (step == stepCount) {
                if (nextButton.getText().equals(okText)) {
                    callback.onCleared();
                } else {
                    nextButton.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, null, null);
                    nextButton.setText(okText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to hightlight the current tab layout manually
     *
     * @param position    -> tab position need to highlight
     * @param movingBack  true when moving back to the previous step
     */
    public void highlightStep(int position, boolean movingBack) {
        // Before setCustomTab has run, the strip is empty and nothing is highlighted. A position
        // outside the strip makes getChildAt return null, and the resulting exception reaches the
        // caller; goToStep and the previous button catch it.
        if (stepsLayout != null) {
            if (stepsLayout.getChildCount() > 0) {
                View view = stepsLayout.getChildAt(position);

                // Number of steps visible at once: the adapter count capped by the numberOfSteps
                // integer resource; for example, 7 steps with a cap of 4 give 4.
                int wrapper = adapter
                        .getCount() > getResources().getInteger(R.integer.numberOfSteps) ? getResources().getInteger(R.integer.numberOfSteps) : adapter
                        .getCount();
                // On a nonzero multiple of wrapper the strip scrolls so the previous highlighted
                // step sits at the left; with wrapper 4, reaching step 4 scrolls to step 3,
                // showing steps 3 to 6.
                if (position % wrapper == 0 && position != 0) {
                    if (currentStep != null) {
                        scrollView.scrollTo(currentStep.getLeft(), currentStep.getTop());
                    }
                }

                TextView stepIndicator = (TextView) view.findViewById(R.id.ms_stepNumber);
                if (movingBack) {
                    // currentStep still refers to the later step being left, so it is greyed
                    // before being replaced. This needs an earlier highlightStep call; otherwise
                    // currentStep is null.
                    Drawable drawable = tintDrawable(ResourceUtils.getColor(R.color.gray), R.drawable.circular_fill_gray);
                    currentStep.findViewById(R.id.ms_stepNumber)
                            .setBackground(drawable);

                    // Scrolls the step before position to the left edge when the first step is off
                    // screen, or always at position 1, which brings the strip back to its start.
                    if ((position > 0 && !isViewVisible(stepsLayout.getChildAt(0))) || position == 1) {
                        View previous = stepsLayout.getChildAt(position - 1);
                        scrollView.scrollTo(previous.getLeft(), previous.getTop());
                    }
                } else {
                    // From Lollipop on, the theme's selected colour is applied with a circular
                    // reveal animation; earlier versions set the background directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ViewAnimations.circularRevealBackground(stepIndicator,
                                false, tintDrawable(resolveThemeColor
                                        (R.attr.selectedStepIndicator), R.drawable.circular_fill_gray),
                                tintDrawable(resolveThemeColor
                                        (R.attr.selectedStepIndicator), R.drawable.circular_fill_gray));
                    } else {
                        stepIndicator.setBackground(tintDrawable(resolveThemeColor
                                (R.attr.selectedStepIndicator), R.drawable.circular_fill_gray));
                    }

                }
                // Assigned last, because the moving-back branch above needs the previous value.
                currentStep = view;
            }
        }
    }

    /**
     * intialize the view .
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        try {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Attaching to this view makes the inflated root child 0 of this layout.
            inflater.inflate(R.layout.layout_step_view_pager, this, true);
            final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomStepView, defStyleAttr, 0);
            // The layout must keep this child order: in the container, scroll view, pager and
            // controls; in the controls, previous, separator and next. A different order makes a
            // cast fail, and the exception is logged, leaving later fields unset.
            container = (RelativeLayout) getChildAt(0);
            scrollView = (CustomeHorizotanlScrollView) container.getChildAt(0);
            // Placeholder only; setAdapter replaces it before any steps are added.
            stepsLayout = new LinearLayout(getContext());

            viewPager = (CustomViewPager) container.getChildAt(1);
            controlsLayout = (RelativeLayout) container.getChildAt(2);
            prevButton = (Button) controlsLayout.getChildAt(0);
            separator = (LinearLayout) controlsLayout.getChildAt(1);
            nextButton = (Button) controlsLayout.getChildAt(2);

            hideSeparator = styledAttributes.getBoolean(R.styleable.CustomStepView_hideSeparator, false);
            if (hideSeparator) {
                // INVISIBLE hides the separator but keeps its space between the buttons.
                separator.setVisibility(View.INVISIBLE);
            }
            // Both calls use the buttons and pager assigned above, so they must come after the
            // lookups.
            initButtons();
            setClickListeners();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * post intialization
     */
    public void postSetupTabs() {
        try {
            // Posting to the scroll view runs setCustomTab on a later UI pass, after the scroll
            // view has had a chance to be laid out, because tab widths are derived from its width.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCustomTab(adapter);
                }
            }, 10);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * gets Fragment view count
     *
     * @return int
     */
    public int getFragmentViewCount() {
        return stepCount;
    }

    /**
     * setting the Adapter on the viewPager
     *
     * @param tabAdapter the adapter with the steps
     */
    public void setAdapter(TabFragmentAdapter2 tabAdapter) {
        try {
            adapter = tabAdapter;
            // Clears the old strip's step views before the adapter swap.
            stepsLayout.removeAllViews();
            viewPager.setAdapter(tabAdapter);
            // Detaching the old strip lets setCustomTab add the new one, since it only adds when
            // the scroll view is empty.
            scrollView.removeAllViews();

            if (stepsLayout != null) {
                stepsLayout.removeAllViews();
                stepsLayout = null;
                stepsLayout = new LinearLayout(getContext());
            } else if (stepsLayout == null) {
                stepsLayout = new LinearLayout(getContext());
            }
            // The count is taken once here; later changes to the adapter's count are not seen by
            // the button logic.
            stepCount = tabAdapter.getCount();
            updateButtons();
            postSetupTabs();
            // Runs before the posted setCustomTab, so any highlighting in this call sees an empty
            // strip and does nothing.
            setSteppersLayout(0);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * sets the tab views
     *
     * @param tabAdapter the adapter with the steps
     */
    public void setCustomTab(final TabFragmentAdapter2 tabAdapter) {
        if (stepsLayout != null && tabAdapter != null) {
            if (tabAdapter.getCount() > 0) {

                /** this is to measure how many tabs need to be shown, and in turn measure the size of the tabs based on number of tabs */
                int wrapper = tabAdapter
                        .getCount() > getResources().getInteger(R.integer.numberOfSteps) ? getResources().getInteger(R.integer.numberOfSteps) : tabAdapter
                        .getCount();

                // Width available for the visible steps; it is only meaningful once the scroll
                // view has been laid out.
                int tabSize = scrollView.getWidth();


                /* Adding the magin spacing present for first and last tab stops */
                int margin = (int) dpToPx(getResources().getDimension(R.dimen.dp_12));
                // For example, a width of 1000 with a margin of 40 and wrapper 4 gives 240 per
                // step; any steps beyond wrapper extend past the visible width and are reached by
                // scrolling.
                int singleTabWidth = (tabSize - margin) / wrapper;
                // One LayoutParams instance is shared by every step view, so the last step later
                // gets a new instance instead of having this one changed.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(singleTabWidth, LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER_VERTICAL;

                TypedValue typedValue = new TypedValue();
                Drawable drawable = null;
                Resources.Theme theme = getContext().getTheme();
                theme.resolveAttribute(R.attr.textColorWhite, typedValue, true);
                // One divider drawable, tinted with the theme's textColorWhite colour, is set on
                // every step's divider.
                drawable = tintDrawable(resolveThemeColor(R.attr.textColorWhite), R.drawable.ms_vertical_tab_divider);

                for (int i = 0; i < tabAdapter.getCount(); i++) {
                    // Inflated without a parent, so the step's size comes only from the params set
                    // next.
                    final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_stepview, null);
                    view.setLayoutParams(params);
                    // The step index becomes the view id.
                    view.setId(i);
                    TextView stepIndicator = (TextView) view.findViewById(R.id.ms_stepNumber);
                    stepIndicator.setText(tabAdapter.getPageTitle(i));
                    View divider = view.findViewById(R.id.ms_stepDivider);
                    divider.setBackgroundDrawable(drawable);
                    if (i == 0) {
                        //first step selected
                        stepIndicator.setBackground(tintDrawable(resolveThemeColor
                                (R.attr.selectedStepIndicator), R.drawable.circular_fill_gray));
                    }
                    if (i == tabAdapter.getCount() - 1) {
                        // the last step has no divider, so shrink it once it is measured
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After the delay the views are measured; for example, a 240-wide
                                // step with a 100-wide divider and a 50-wide number becomes 240 -
                                // 100 + 10 = 150.
                                int dividerWidth = view.findViewById(R.id.ms_stepDivider).getWidth();
                                int stepNumberFifth = view.findViewById(R.id.ms_stepNumber).getWidth() / 5;
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(view.getWidth() - dividerWidth + stepNumberFifth, LayoutParams.MATCH_PARENT);
                                view.setLayoutParams(params);
                                view.findViewById(R.id.ms_stepDivider).setVisibility(GONE);
                            }
                        }, 10);
                    }
                    stepsLayout.addView(view);
                }
                // When every tab fits, the strip wraps its content and is centred.
                if (tabAdapter.getCount() <= wrapper) {
                    // HorizontalScrollView is a FrameLayout, so the strip needs FrameLayout params
                    // for CENTER gravity to apply.
                    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                    frameLayoutParams.gravity = Gravity.CENTER;
                    stepsLayout.setLayoutParams(frameLayoutParams);
                }

                if (scrollView != null) {
                    // setAdapter empties the scroll view first, so each build adds the strip
                    // exactly once.
                    if (scrollView.getChildCount() <= 0) {
                        scrollView.addView(stepsLayout);
                    }
                }
            }
        }
    }

    /**
     * Sets ok button text.
     *
     * @param okText the ok text
     */
    public void setOkButtonText(String okText) {
        // Changing this while the button already shows the old okText means the next press
        // relabels the button instead of finishing.
        this.okText = okText;
    }

    /**
     * Method to set the stepper callback
     *
     * @param stepedViewPagerCallback the callback notified on step changes and on finish
     */
    public void setStepperedViewPagerCallback(ClearCallback stepedViewPagerCallback) {
        // Must be set before any button press or step change; until then, the click handlers hit a
        // null callback and only print the exception.
        callback = stepedViewPagerCallback;
    }
}
