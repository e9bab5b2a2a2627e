/*
 * A step-by-step pager screen that inflates a layout holding a pager, a previous button, a row of
 * step dots and a next button, and moves between pages only through those buttons or calls from
 * outside. setSteppersLayout redraws the dots and sets the pager's page, so every page move here
 * goes through it. The next button does not move the pager: it reports the current index to the
 * ClearCallback, and the page moves when onPageChanged is called. On the last page, next first
 * changes its label to the ok text and only a second press calls onCleared. setAdapter, which sets
 * pageCount, and the callback should be in place before any button is pressed.
 */
package com.norlemex.classroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabFragmentAdapter2;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.listeners.ClearCallback;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

public class StepperedViewpager extends RelativeLayout {
    private CustomViewPager viewPager;
    private RelativeLayout topContainer, bottomBar;
    private Button previousButton, nextButton;
    private LinearLayout stepperContainer;
    private TabFragmentAdapter2 adapter;
    private ClearCallback callback;
    /**
     * The button's label is compared with this value to tell whether the last-page ok state is on,
     * so setOkButtonText changes both the label and that check.
     */
    private String okButtonText = new String("Ok");
    private Context context;
    private int pageCount;

    public StepperedViewpager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        try {
            this.context = context;
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layoutInflater.inflate(R.layout.layout_steppered_pager, this, true);
            // Views are fetched by child index, so the order of children in the layout must stay
            // the same; a cast failure is logged and leaves later fields null.
            topContainer = (RelativeLayout) this.getChildAt(0);

            viewPager = (CustomViewPager) topContainer.getChildAt(0);

            bottomBar = (RelativeLayout) topContainer.getChildAt(1);


            previousButton = (Button) bottomBar.getChildAt(0);
            stepperContainer = (LinearLayout) bottomBar.getChildAt(1);

            nextButton = (Button) bottomBar.getChildAt(2);

            initButtons();

            setupListeners();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    private void initButtons() {
        // Swiping is turned off so that pages change only through these buttons and onPageChanged.
        viewPager.setSwipeEnabled(false);
        nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_white), null);
        previousButton.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_left_disabled),
                null, null, null);
    }

    private void setupListeners() {
        previousButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // setSteppersLayout moves the pager first, so the callback gets the new index:
                    // going back from index 2 reports onItemRemoved(1).
                    if (viewPager.getCurrentItem() != 0) {
                        setSteppersLayout(viewPager.getCurrentItem() - 1);
                        callback.onItemRemoved(viewPager.getCurrentItem());
                    }

                    // This is checked after the move, so a step from index 1 to 0 disables the
                    // button in the same click.
                    if (viewPager.getCurrentItem() == 0) {
                        previousButton.setEnabled(false);
                        previousButton.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(context, R.drawable.ic_arrow_left_disabled),
                                null, null, null);
                        previousButton.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
                    }
                    // Example: with 5 pages, landing on index 3 means the last page, where the ok
                    // label may be showing, was just left, so the "next" label and arrow come
                    // back.
                    if (viewPager.getCurrentItem() == pageCount - 2) {
                        nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_white),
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
                    // This only reports the current index; the pager does not change page here.
                    if (viewPager.getCurrentItem() + 1 != pageCount) {
                        callback.onItemChanged(viewPager.getCurrentItem());
                    }
                    // Example: with 4 pages at index 3, the first press clears the icon and sets
                    // the ok label, and a second press calls onCleared.
                    if (viewPager.getCurrentItem() + 1 == pageCount) {
                        if (nextButton.getText().equals(okButtonText))
                            callback.onCleared();
                        else {
                            nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            nextButton.setText(okButtonText);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Rebuilds the step dots and highlights the one at the given position
    private void setSteppersLayout(int position) {
        // Earlier dots are removed so repeated calls don't pile up extra dots.
        stepperContainer.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(context);
            // "white" selects the darker dot. With no stored theme, the dots get the default drawable.
            imageView.setImageDrawable(ResourceUtils.getDrawable("white".equals(AppPreferences.getString("currentAppTheme")) ? R.drawable.nonselecteditem_dot_lightblack : R.drawable.nonselecteditem_dot));
            // Each dot is a square of this width, inset by the padding, both scaled to pixels from
            // the display metrics.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResourceUtils.getDimension(R.dimen.dp_10), getResources().getDisplayMetrics());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResourceUtils.getDimension(R.dimen.dp_3), getResources().getDisplayMetrics());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(padding, padding, padding, padding);
            stepperContainer.addView(imageView);
        }
        // The highlighted dot is looked up by position, so position has to be between 0 and
        // pageCount - 1.
        if ("white".equals(AppPreferences.getString("currentAppTheme"))) {
            ((ImageView) stepperContainer.getChildAt(position)).setImageDrawable(ResourceUtils.getDrawable(R.drawable.selecteditem_dot_white));
        } else {
            ((ImageView) stepperContainer.getChildAt(position)).setImageDrawable(ResourceUtils.getDrawable(R.drawable.selecteditem_dot));
        }
        // The page changes whether or not a theme is stored.
        viewPager.setCurrentItem(position);
    }

    /**
     * Below pageCount, the position moves the pager and enables the previous button. A position
     * equal to pageCount does not move the pager; instead it runs the same two-press
     * ok-then-onCleared sequence as the next button.
     */
    public void onPageChanged(int viewPagerPosition) {
        try {
            if (viewPagerPosition != pageCount) {
                setSteppersLayout(viewPagerPosition);
                previousButton.setEnabled(true);
                previousButton.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_arrow_left_white),
                        null, null, null);
                previousButton.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
            }
            if (viewPagerPosition == pageCount) {
                if (nextButton.getText().equals(okButtonText))
                    callback.onCleared();
                else {
                    nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    nextButton.setText(okButtonText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updatePageCount(int pageCount) {
        // The argument is added to the count, not stored as the new count. Example: 4 pages, then
        // updatePageCount(1) gives 5 and selects index 3 with "next"; updatePageCount(-1) then
        // gives 4 and selects index 3 with the ok label.
        this.pageCount += pageCount;
        if (pageCount < 0) {
            setSteppersLayout(this.pageCount - 1);
            nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            nextButton.setText(okButtonText);
        } else {
            setSteppersLayout(this.pageCount - 2);
            nextButton.setText(ResourceUtils.getString(R.string.next));
            nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_white),
                    null);
        }
    }

    public int getFragmentViewCount() {
        return this.pageCount;
    }

    public void setAdapter(TabFragmentAdapter2 adapter) {
        try {
            this.adapter = adapter;
            viewPager.setAdapter(adapter);
            // This replaces any total built up by updatePageCount, and the view goes back to the
            // first step.
            pageCount = adapter.getCount();
            setSteppersLayout(0);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setOkButtonText(String okButtonText) {
        this.okButtonText = okButtonText;
    }

    public void setStepperedViewPagerCallback(ClearCallback callback) {
        this.callback = callback;
    }
}
