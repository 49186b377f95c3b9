/*
 * Handles a tap on any navigation item by closing every drawer and returning true, which tells
 * NavigationView to show the item as selected.
 */
package com.ellazo.brozzer.ui.navigation;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final NavigationDrawerHelper owner;

    public NavigationItemListener(NavigationDrawerHelper owner) {
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        owner.drawer.closeDrawers();
        return true;
    }
}
