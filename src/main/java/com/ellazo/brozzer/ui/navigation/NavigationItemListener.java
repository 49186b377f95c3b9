package com.ellazo.brozzer.ui.navigation;

import android.support.design.widget.aq;
import android.view.MenuItem;

public class NavigationItemListener implements aq {
    final NavigationDrawerHelper owner;

    public NavigationItemListener(NavigationDrawerHelper owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(MenuItem item) {
        // Every item selection closes the drawer, and true is returned for every item.
        owner.drawer.b();
        return true;
    }
}
