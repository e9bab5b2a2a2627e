/*
 * Builds an expandable, selectable filter section from the same inflated layout. A header with
 * title, select-all checkbox and arrow sits over an ExpandableLayout holding a search field, an
 * empty text and a RecyclerView driven by a ChoiceAdapter. Opening the panel fades out and hides
 * the arrow and shows the checkbox; closing does the reverse and hides the keyboard. The header
 * checkbox sets every adapter item checked or unchecked, and the adapter reports back through the
 * ProgressListener methods. Of these, onProgressStep is forwarded to the IndexEnterCallback.
 * setItems must run before the checkbox or search field is used, and setupListeners must run
 * before the adapter reports steps.
 */
package com.norlemex.classroom.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.ChoiceAdapter;
import com.norlemex.classroom.listeners.IndexEnterCallback;
import com.norlemex.classroom.listeners.ProgressListener;
import com.norlemex.classroom.model.TopicGroup;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ViewAnimations;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget to provide expandable selectable list
 */

public class LPsFilterExpandableListItem extends LinearLayout implements ProgressListener {

    /**
     * Holds the list given to setItems. getList replaces it with the adapter's visible items once
     * the panel has been opened.
     */
    private List<TopicGroup> items;
    private LinearLayout contentLayout;
    private RecyclerView recyclerView;

    private AppCompatCheckBox checkBox;
    private ChoiceAdapter adapter;
    private TextView title, emptyText;
    private ImageView arrow;
    private IndexEnterCallback positionListener;
    private Context context;

    /**
     * Set to "check" by setupListeners and overwritten with the tag from each onProgressResult.
     */
    private String checkTag;
    /**
     * Set true on the first expansion and never cleared here, so it means "opened at least once",
     * not the current state.
     */
    private boolean expanded = false;
    private RelativeLayout header;
    private View anchorView;

    private ArrayList<String> selectedFilters = new ArrayList<>();
    private ExpandableLayout expandableLayout;
    private AppCompatEditText searchEditText;

    public LPsFilterExpandableListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            this.context = context;
            setOrientation(LinearLayout.VERTICAL);

            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is true, so the children below are found by index. A change in the
            // layout's child order makes a cast fail, and the catch only logs it, leaving later
            // fields null.
            inflater.inflate(R.layout.lp_filter_list_expandable_layout, this, true);

            header = (RelativeLayout) getChildAt(0);
            title = (TextView) header.getChildAt(0);
            checkBox = (AppCompatCheckBox) header.getChildAt(1);
            arrow = (ImageView) header.getChildAt(2);

            expandableLayout = (ExpandableLayout) getChildAt(1);

            contentLayout = (LinearLayout) expandableLayout.getChildAt(0);
            searchEditText = (AppCompatEditText) contentLayout.getChildAt(0);
            emptyText = (TextView) contentLayout.getChildAt(1);
            recyclerView = (RecyclerView) contentLayout.getChildAt(2);

        } catch (Exception e) {
            AppLogger.logError(e.getMessage(), e);
            e.printStackTrace();
        }
    }

    /**
     * Runs alpha fades alongside the ExpandableLayout. Collapsing fades the checkbox out and the
     * arrow in, ending with the checkbox GONE and the arrow VISIBLE. Expanding fades the arrow
     * out, then hides it and shows the checkbox as it fades in, while the arrow also rotates to
     * 180 over 600 ms.
     */
    private void toggleExpansion() {
        if (expandableLayout.isExpanded()) {
            expandableLayout.collapse();
            ViewAnimations.rotateView(arrow, 0, 600);
            checkBox.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    arrow.setVisibility(View.VISIBLE);
                    checkBox.setVisibility(GONE);
                }
            });
            arrow.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Alpha is reset to 0 so the next expansion fades the checkbox in from
                    // invisible.
                    checkBox.setAlpha(0);
                    checkBox.setVisibility(View.GONE);
                    arrow.setVisibility(View.VISIBLE);
                }
            });
            hideKeyboard();
        } else {
            expanded = true;
            arrow.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    arrow.setVisibility(GONE);
                    checkBox.setVisibility(View.VISIBLE);
                }
            });
            expandableLayout.expand();
            ViewAnimations.rotateView(arrow, 180, 600);
            checkBox.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    checkBox.setVisibility(View.VISIBLE);
                    arrow.setVisibility(GONE);
                }
            });
        }
    }

    /**
     * Closes the panel only if it is open, using similar fades and the same rotation as
     * toggleExpansion. It does not touch expanded, and calling it while closed does nothing.
     */
    public void collapse() {
        if (expandableLayout.isExpanded()) {
            expandableLayout.collapse();
            checkBox.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    arrow.setVisibility(View.VISIBLE);
                }
            });
            arrow.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    checkBox.setVisibility(View.GONE);
                }
            });
            ViewAnimations.rotateView(arrow, 0, 600);
            hideKeyboard();
        }
    }

    @Override
    public void onProgressStep(int step) {
        positionListener.onIndexEntered(step);
    }

    public void setupListeners(View anchorView, IndexEnterCallback listener) {
        this.anchorView = anchorView;
        this.positionListener = listener;

        checkTag = "check";

        try {
            // Header and arrow toggle the panel with no check on the item list.
            header.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleExpansion();
                }
            });

            arrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleExpansion();
                }
            });

            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked already shows the new state when the click listener runs, so the
                    // whole list follows the box: checked selects every item, unchecked clears
                    // them all.
                    boolean result = checkBox.isChecked();
                    adapter.setAllChecked(result);
                }
            });

            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke re-filters the adapter with the whole current text, which
                    // needs setItems to have created the adapter.
                    adapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            searchEditText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_search), null, null, null);
            // setLayoutDirection exists from API 17, so the checkbox is set to RTL only above
            // JELLY_BEAN (API 16).
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                checkBox.setLayoutDirection(LAYOUT_DIRECTION_RTL);
            }
        } catch (Exception e) {
            AppLogger.logError(e.getMessage(), e);
            e.printStackTrace();
        }
    }

    /**
     * Tints the checkbox with the same color resource as the title. setButtonTintList is called
     * directly only above LOLLIPOP, and CompoundButtonCompat covers the rest. The drawable
     * argument is not used.
     */
    public void applyStyle(String titleText, int titleColor, Drawable checkBoxDrawable) {
        title.setText(titleText);
        title.setTextColor(ResourceUtils.getColor(titleColor));
        searchEditText.setTextColor(ResourceUtils.getColor(titleColor));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            checkBox.setButtonTintList(ContextCompat.getColorStateList(context, titleColor));
        } else
            CompoundButtonCompat.setButtonTintList(checkBox, ContextCompat.getColorStateList(context, titleColor));
    }

    public void setItems(List<TopicGroup> items, int color) {
        try {
            this.items = items;
            // Each call creates a new adapter over the list, so earlier checks are lost. This view
            // receives the adapter's selection callbacks.
            adapter = new ChoiceAdapter(context, items, color, 1);
            adapter.setSelectionListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(context,
                    RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);

            // setOnClickListener makes a view clickable again, so this only holds if
            // setupListeners ran before setItems.
            if (items.size() == 0) {
                header.setClickable(false);
            }
            // The search field is only hidden here, never shown. With 7 or more items it keeps
            // whatever visibility the layout or setSearchViewVisibility gave it.
            if (adapter.getItemCount() <= 6) {
                searchEditText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLogger.logError(e.getMessage(), e);
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressResult(boolean result, String tag) {
        checkTag = tag;
        checkBox.setChecked(result);
    }

    public void refresh() {
        // Unchecks every adapter item. The header checkbox is not changed here.
        if (adapter != null) {
            adapter.setAllChecked(false);
        }
    }

    @Override
    public void onProgressError(int visibility) {
        emptyText.setVisibility(visibility);
    }

    @Override
    public void onProgressCount(int count) {
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * Sets only the header box. Unlike a user click, it leaves the adapter's items unchanged.
     */
    public void check() {
        checkBox.setChecked(true);
    }

    @SuppressLint("WrongConstant")
    public void hideKeyboard() {
        String view;
        if (header != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(header.getWindowToken(), 0);
            view = "View ";
        } else {
            view = "Null View ";
        }
        AppLogger.logInfo(view);
    }

    /**
     * Before the first opening this returns the list given to setItems. Afterwards it returns the
     * adapter's visible items, which the search text may have narrowed.
     */
    public List<TopicGroup> getList() {
        if (expanded) {
            items = adapter.getVisibleItems();
        }
        return items;
    }

    /**
     * After the first opening, the adapter's selected names replace the list. Before that, the
     * group name of each item flagged isExpanded is added to the existing list.
     */
    public ArrayList<String> getSelectedFiltersList() {
        if (expanded) {
            selectedFilters = adapter.getSelectedNames();
        } else {
            for (TopicGroup item :
                    items)
                if (item.isExpanded()) {
                    selectedFilters.add(item.getGroupName());
                }
        }
        return selectedFilters;
    }

    /**
     * Lets a caller follow the ExpandableLayout's expansion updates directly.
     */
    public void setExpansionTracker(ExpandableLayout.OnExpansionUpdateListener listener) {
        expandableLayout.setOnExpansionUpdateListener(listener);
    }

    public void setSearchHint(String hint) {
        searchEditText.setHint(hint);
    }

    public void setSearchViewVisibility(int visibility) {
        searchEditText.setVisibility(visibility);
    }
}
