/*
 * Declares the binding for a navigation drawer: the drawer layout, the navigation view, an
 * expandable menu list and an included header binding. It declares no bindable variables and no
 * bind helpers, so its only work is storing these references and linking the header.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerNavigationBinding extends ViewDataBinding {
    /**
     * Binding of the included header layout, not a plain view, so it carries its own views and
     * pending work.
     */
    @NonNull
    public final AppBarDashboardBinding navigationHeader;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final ExpandableListView expandableMenu;

    protected DrawerNavigationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppBarDashboardBinding navigationHeader, DrawerLayout drawerLayout, NavigationView navigationView, ExpandableListView expandableMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationHeader = navigationHeader;
        // Registers the header as a child binding, so its rebind requests are routed through this
        // drawer binding.
        setContainedBinding(this.navigationHeader);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.expandableMenu = expandableMenu;
    }

}
