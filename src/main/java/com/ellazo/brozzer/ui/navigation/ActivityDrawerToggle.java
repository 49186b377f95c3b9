/*
 * Action bar drawer toggle that, on top of the base class's handling, asks the activity to rebuild
 * its options menu whenever the drawer finishes opening or closing. The owner's context must be an
 * Activity, as the cast in each callback requires.
 */
package com.ellazo.brozzer.ui.navigation;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class ActivityDrawerToggle extends ActionBarDrawerToggle {
    final NavigationDrawerHelper owner;

    ActivityDrawerToggle(NavigationDrawerHelper owner, Activity context, DrawerLayout toggle, int openId, int closeId) {
        super(context, toggle, openId, closeId);
        this.owner = owner;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The super call keeps the base class's handling of the action bar indicator.
        super.onDrawerOpened(drawerView);
        // Creates call to onPrepareOptionsMenu()
        ((Activity) owner.context).invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Creates call to onPrepareOptionsMenu()
        ((Activity) owner.context).invalidateOptionsMenu();
    }
}
