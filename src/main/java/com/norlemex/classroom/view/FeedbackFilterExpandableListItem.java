/*
 * Builds a collapsible filter section from an inflated layout. The header row holds a title, a
 * hidden checkbox and an arrow, and sits above an ExpandableLayout that holds a search field, an
 * empty-state text and a RecyclerView. setItems hands the TopicGroup list to a ChoiceAdapter and
 * registers this view as the adapter's ProgressListener. Selections therefore come back through
 * onProgressCount and onProgressResult, which update the title, notify the ViewUpdateCallback and
 * toggle the panel. setupListeners must run to make the header and arrow clickable and to connect
 * the search text to the adapter's filter. Once the panel has been opened, getList and
 * getSelectedFiltersList read from the adapter instead of the stored list.
 */
package com.norlemex.classroom.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.ChoiceAdapter;
import com.norlemex.classroom.listeners.ProgressListener;
import com.norlemex.classroom.listeners.ViewUpdateCallback;
import com.norlemex.classroom.model.TopicGroup;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ThemeUtils;
import com.norlemex.classroom.utilities.ViewAnimations;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFilterExpandableListItem extends LinearLayout implements ProgressListener {

    /**
     * Holds the list given to setItems. getList replaces it with the adapter's visible items once
     * the panel has been opened.
     */
    private List<TopicGroup> items;
    private RecyclerView recyclerView;

    private AppCompatCheckBox checkBox;
    private ChoiceAdapter adapter;
    private TextView title, emptyText;
    private ImageView arrow;
    private RelativeLayout header;
    private Context context;
    private ViewUpdateCallback listener;
    private ExpandableLayout expandableLayout;
    private AppCompatEditText searchEditText;

    private ArrayList<String> selectedFilters = new ArrayList<>();
    /**
     * Set true on the first expansion and cleared nowhere in this class, so it means "opened at
     * least once", not the current state. expandableLayout.isExpanded gives the current state.
     */
    private boolean expanded = false;

    public FeedbackFilterExpandableListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            this.context = context;
            LinearLayout contentLayout;
            setOrientation(LinearLayout.VERTICAL);

            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is true, so the layout's top-level children become direct children of
            // this LinearLayout and can be reached by index below.
            inflater.inflate(R.layout.lp_filter_list_expandable_layout, this, true);

            // These lookups depend on the layout's exact child order: the header at 0 holds title,
            // checkbox and arrow, and the ExpandableLayout at 1 has a first child holding search,
            // empty text and list. Reordering the layout makes a cast fail, and the catch only
            // logs it, leaving the later fields null.
            header = (RelativeLayout) getChildAt(0);
            title = (TextView) header.getChildAt(0);

            checkBox = (AppCompatCheckBox) header.getChildAt(1);
            // In this variant the checkbox stays hidden; only its checked state changes later.
            checkBox.setVisibility(GONE);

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
     * Decides the direction from the ExpandableLayout's own state. Closing rotates the arrow back
     * to 0 over 600 ms and dismisses the keyboard, since the search field may hold focus. Opening
     * records expanded and rotates the arrow to 180.
     */
    private void toggleExpansion() {
        if (expandableLayout.isExpanded()) {
            expandableLayout.collapse();
            ViewAnimations.rotateView(arrow, 0, 600);
            arrow.setVisibility(View.VISIBLE);
            hideKeyboard();
        } else {
            expanded = true;
            arrow.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            expandableLayout.expand();
            ViewAnimations.rotateView(arrow, 180, 600);
        }
    }

    @Override
    public void onProgressStep(int step) {
    }

    public void setupListeners(View anchorView, ViewUpdateCallback listener) {
        this.listener = listener;
        try {

            header.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing until setItems has supplied a non-empty list, so the panel
                    // never opens empty.
                    if (items == null || items.size() <= 0) {
                        return;
                    }
                    toggleExpansion();
                }
            });

            arrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items == null || items.size() <= 0) {
                        return;
                    }
                    toggleExpansion();
                }
            });

            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke re-filters the adapter with the whole current text, which
                    // needs setItems to have created the adapter already.
                    adapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            searchEditText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_search), null, null, null);
        } catch (Exception e) {
            AppLogger.logError(e.getMessage(), e);
            e.printStackTrace();
        }
    }

    public void setTitle(String titleText) {
        // The title is shown in lower case and colored by theme. A new title also clears the
        // adapter's selection when a list is loaded.
        applyStyle(titleText.toLowerCase(), (ThemeUtils.isWhiteTheme()) ? R.color.zipFileBg : R.color.colorMessages,
                ContextCompat.getDrawable(context, R.drawable.subject_filter));
        if (adapter != null) {
            adapter.deselectAll();
        }
    }


    /**
     * The drawable argument is not used. The title text is also stored as the view tag.
     */
    public void applyStyle(String titleText, int titleColor, Drawable checkBoxDrawable) {
        title.setText(titleText);
        title.setTextColor(ResourceUtils.getColor(titleColor));
        searchEditText.setTextColor(ResourceUtils.getColor(titleColor));
        setTag(titleText);
    }


    public void setItems(List<TopicGroup> items, int color) {
        try {
            this.items = items;
            // Each call builds a new adapter over the given list, so earlier selections are
            // dropped. This view receives the adapter's selection callbacks.
            adapter = new ChoiceAdapter(context, items, color, 2);
            adapter.setSelectionListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(context,
                    RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);

            // setOnClickListener makes a view clickable again, so this only holds if
            // setupListeners ran before setItems. The size guard in the click listeners covers the
            // other order.
            if (items.size() == 0) {
                header.setClickable(false);
            }
            AppLogger.logInfo("Item_count : " + adapter.getItemCount());
            // The search field only appears for longer lists: 7 items show it, 6 or fewer hide it.
            if (adapter.getItemCount() > 6) {
                searchEditText.setVisibility(View.VISIBLE);
            } else {
                searchEditText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLogger.logError(e.getMessage(), e);
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressResult(boolean result, String tag) {
        checkBox.setChecked(result);
        applyStyle(tag, (ThemeUtils.isWhiteTheme()) ? R.color.zipFileBg : R.color.colorMessages, null);
        toggleExpansion();
    }

    /**
     * Uses resetSelection, whereas setTitle uses deselectAll.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.resetSelection();
        }
    }

    @Override
    public void onProgressError(int visibility) {
        emptyText.setVisibility(visibility);
    }

    @Override
    public void onProgressCount(int position) {
        if (items == null) {
            return;
        }
        if (items.get(position).getDescription() == null || items.get(position).getDescription().equals("-1")) {
            return;
        }
        if (!items.get(position).isExpanded()) {
            title.setText(items.get(position).getGroupName());
            listener.onViewUpdate(this, items.get(position));
            toggleExpansion();
        } else {
            toggleExpansion();
            listener.onViewChanged(this, items.get(position));
        }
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

    public void setSearchHint(String hint) {
        searchEditText.setHint(hint);
    }

    public void setSearchViewVisibility(int visibility) {
        searchEditText.setVisibility(visibility);
    }

    /**
     * Hides the soft keyboard for the window the header is attached to, then logs which branch
     * ran.
     */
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
}
