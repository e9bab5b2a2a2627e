/*
 * Exercises NotificationAdapter over a list of Catalog sections, each named by a date and holding
 * ItemDetail messages. The adapter flattens the sections into a header row followed by that
 * section's message rows, using ExpandableRecyclerAdapter's TYPE_HEADER and TYPE_CHILD. addMessage
 * either puts a message at the top of the first section when the dates match, or inserts a new
 * section at the front, and it changes the very list the adapter was given. A click on a header,
 * or toggleGroup, folds and unfolds that section.
 */
package com.norlemex.classroom.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.model.Catalog;
import com.norlemex.classroom.model.ItemDetail;
import com.norlemex.classroom.view.ExpandableRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

// The notification inbox: one date header per section with its messages under it, and pushed
// messages added at the top.
@RunWith(RobolectricTestRunner.class)
public class NotificationAdapterTest {

    /**
     * Builds one date section, with each title stored as the item's description.
     */
    private static Catalog section(String date, String... titles) {
        Catalog catalog = new Catalog();
        catalog.setName(date);
        ArrayList<ItemDetail> items = new ArrayList<>();
        for (String title : titles) {
            ItemDetail item = new ItemDetail();
            item.setDescription(title);
            items.add(item);
        }
        catalog.setGroups(items);
        return catalog;
    }

    private static ArrayList<Catalog> inbox() {
        ArrayList<Catalog> sections = new ArrayList<>();
        // Two sections holding two messages and one message, so the flat list has 2 headers plus 3
        // messages, 5 rows.
        sections.add(section("12 Dec 2026", "a", "b"));
        sections.add(section("11 Dec 2026", "c"));
        return sections;
    }

    /**
     * Hosts the list in a real activity and lays it out at 480 by 4000, so every row is bound and
     * can take a click.
     */
    private static RecyclerView show(NotificationAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(480, 4000));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void sectionsAreFlattenedIntoHeadersAndMessages() {
        NotificationAdapter adapter = new NotificationAdapter(inbox());
        RecyclerView list = show(adapter);

        assertEquals(5, adapter.getItemCount());
        int[] expected = {ExpandableRecyclerAdapter.TYPE_HEADER, ExpandableRecyclerAdapter.TYPE_CHILD,
                ExpandableRecyclerAdapter.TYPE_CHILD, ExpandableRecyclerAdapter.TYPE_HEADER,
                ExpandableRecyclerAdapter.TYPE_CHILD};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], adapter.getItemViewType(i));
        }
        // All five rows fit in 4000 px, so all five are children after layout.
        assertEquals(5, list.getChildCount());
    }

    @Test
    public void pushedMessageJoinsTodaysSectionOrOpensANewOne() {
        ArrayList<Catalog> sections = inbox();
        NotificationAdapter adapter = new NotificationAdapter(sections);

        ItemDetail sameDay = new ItemDetail();
        // The date matches the first section, so the message joins it at index 0 and no section is
        // added: 5 + 1 = 6 rows.
        adapter.addMessage("12 Dec 2026", sameDay);
        assertEquals(2, sections.size());
        assertEquals(sameDay, sections.get(0).getGroups().get(0));
        assertEquals(6, adapter.getItemCount());

        ItemDetail nextDay = new ItemDetail();
        // A new date inserts a section at the front with a header and a message, 6 + 2 = 8 rows.
        // The former first header moves to position 2, after the new header and its one message.
        adapter.addMessage("13 Dec 2026", nextDay);
        assertEquals(3, sections.size());
        assertEquals("13 Dec 2026", sections.get(0).getName());
        assertEquals(8, adapter.getItemCount());
        assertEquals(ExpandableRecyclerAdapter.TYPE_HEADER, adapter.getItemViewType(2));
    }

    @Test
    public void tappingADateHeaderFoldsItsMessages() {
        NotificationAdapter adapter = new NotificationAdapter(inbox());
        RecyclerView list = show(adapter);

        // Clicking the first header folds its two messages, 5 − 2 = 3 rows, and the second header
        // moves up to position 1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(3, adapter.getItemCount());
        assertEquals(ExpandableRecyclerAdapter.TYPE_HEADER, adapter.getItemViewType(1));

        // toggleGroup(0) unfolds the section again, back to 5 rows.
        adapter.toggleGroup(0);
        assertEquals(5, adapter.getItemCount());
    }
}
