/*
 * Keeps each tab's maximum width at the screen width divided by a divider factor. The factor comes
 * from the number_grid integer resource, and the dividerFactor xml attribute overrides it. The
 * factor is static, so every instance shares the last value set.
 */
package com.norlemex.classroom.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.norlemex.classroom.R;

import java.lang.reflect.Field;

public class CustomTabLayout extends TabLayout {

    private static int dividerFactor = 3;

    public CustomTabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        dividerFactor = context.getResources().getInteger(R.integer.number_grid);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
            dividerFactor = array.getInt(R.styleable.CustomTabLayout_dividerFactor, dividerFactor);
        }

        updateTabWidth();

    }

   private void updateTabWidth() {
        int screenWidth = ScreenUtils.getScreenSize(getContext())[0];
        // Integer division, so the factor must not be zero. Example: 1080px / 3 = 360px per tab.
        int mTabMaxWidth = screenWidth / dividerFactor;
       try {
           // Writes the width into TabLayout's private field by reflection
           Field maxWidthField = TabLayout.class.getDeclaredField("requestedTabMaxWidth");
           maxWidthField.setAccessible(true);
           maxWidthField.set(this, mTabMaxWidth);

       } catch (NoSuchFieldException e) {
           e.printStackTrace();
           AppLogger.logError(e.getMessage(), e);
       } catch (IllegalAccessException e) {
           e.printStackTrace();
           AppLogger.logError(e.getMessage(), e);
       }
    }

    @Override
    public TabLayout.Tab getTabAt(int position) {
        return super.getTabAt(position);
    }

    public void setDividerFactor(int dividerFactor) {
        CustomTabLayout.dividerFactor = dividerFactor;
        updateTabWidth();
    }
}
