/*
 * Hosts a PatternDetailsFragment in a bare Robolectric activity and drives the pattern form it
 * gets from the data binding on the fragment's root view. It checks the list adapter's count after
 * each step: an empty save, a named save, then a tap on the row. The order matters, because the
 * removal tap needs a row that exists and has been laid out. So the list is measured and laid out
 * only after the save.
 */
package com.norlemex.classroom.faculty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.AbstractPatternBinding;
import com.norlemex.classroom.databinding.MasterBaseBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

// The pattern master keeps the patterns added through its form; a pattern without a name is refused, and
// tapping a pattern's name removes it.
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PatternDetailsFragmentTest {

    @Test
    public void savedPatternsAreListedAndTappingANameRemovesIt() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PatternDetailsFragment fragment = new PatternDetailsFragment();
        // commitNow runs the fragment's lifecycle synchronously, so requireView returns the
        // inflated view on the next line instead of throwing.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        RecyclerView list = root.findViewById(R.id.list);
        // the classroom card, included before the pattern card, also has a txtViewSave
        AbstractPatternBinding form = ((MasterBaseBinding) DataBindingUtil.getBinding(root)).cardAddPatterns;

        form.txtViewSave.performClick();   // no name: refused
        assertEquals(0, list.getAdapter().getItemCount());

        form.etPatternName.setText("Trimester");
        form.txtViewSave.performClick();
        // Idling the main looper runs any posted adapter update, so the count read next reflects
        // the save.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());

        // RecyclerView creates its child rows only on measure and layout, so without these calls
        // getChildAt(0) would return null. The fixed 1080 by 1920 size gives the row a real width.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(0).findViewById(R.id.etPatternName);
        // The row's width is compared with the paint's measured width of the same text, so a row
        // narrower than the name fails here.
        assertTrue(name.getWidth() >= name.getPaint().measureText("Trimester"));   // the row shows the name whole
        name.performClick();
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
