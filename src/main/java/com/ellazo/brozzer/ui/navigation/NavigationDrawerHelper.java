/*
 * Connects a navigation drawer to the action bar. The constructor stores the views, records the
 * current action bar title, registers a NavigationItemListener, builds an ActivityDrawerToggle and
 * sets it as the drawer's listener. It then enables the home button and syncs the indicator with
 * the drawer's state.
 */
package com.ellazo.brozzer.ui.navigation;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;

import com.ellazo.brozzer.R;

public class NavigationDrawerHelper {
    public ActionBarDrawerToggle toggle;
    public DrawerLayout drawer;
    public NavigationView navView;
    Context context;
    private ActionBar actionBar;
    private CharSequence drawerTitle;

    public NavigationDrawerHelper(Context context, DrawerLayout drawer, NavigationView navView, ActionBar actionBar) {
        this.context = context;
        this.actionBar = actionBar;
        this.drawer = drawer;
        this.navView = navView;
        this.drawerTitle = actionBar.getTitle();
        navView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        // The toggle has to exist before it is set as the drawer listener and before syncState is
        // called; both would otherwise use a null toggle.
        setupToggle();
        drawer.setDrawerListener(toggle);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        toggle.syncState();
    }

    private void setupToggle() {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        toggle = new ActivityDrawerToggle(this, (Activity) context, drawer, R.string.navigation_drawer_opened, R.string.navigation_drawer_closed);
    }
}
