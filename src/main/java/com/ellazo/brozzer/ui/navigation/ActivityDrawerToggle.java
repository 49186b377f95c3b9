package com.ellazo.brozzer.ui.navigation;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.e;
import android.view.View;

/**
 * Calls super first, then rebuilds the options menu on both open and close.
 */
class ActivityDrawerToggle extends e {
    final NavigationDrawerHelper owner;

    ActivityDrawerToggle(NavigationDrawerHelper owner, Activity context, DrawerLayout toggle, int openId, int closeId) {
        super(context, toggle, openId, closeId);
        this.owner = owner;
    }

    @Override
    public void a(View drawerView) {
        // owner.context must be an Activity for this cast.
        super.a(drawerView);
        // Creates call to onPrepareOptionsMenu()
        ((Activity) owner.context).invalidateOptionsMenu();
    }

    @Override
    public void b(View drawerView) {
        super.b(drawerView);
        // Creates call to onPrepareOptionsMenu()
        ((Activity) owner.context).invalidateOptionsMenu();
    }
}
