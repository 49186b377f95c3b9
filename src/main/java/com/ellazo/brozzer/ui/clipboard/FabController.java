/*
 * Keeps the main floating button in step with the drawer. The constructor registers
 * FabDrawerListener on the drawer and DrawerToggleListener on the footer button, and both
 * listeners share the drawerOpen flag and the two accent colors stored here. animateFab hides the
 * button, and 250 ms later FabUpdater applies the new icon and tint and shows it again.
 */
package com.ellazo.brozzer.ui.clipboard;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.widget.LinearLayout;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.fragments.FileManagerFragment;

public class FabController {
    private Handler handler;
    public DrawerLayout drawer;
    public LinearLayout drawerContent;
    FloatingActionButton fab;
    /**
     * Read and flipped by DrawerToggleListener, and set by FabDrawerListener however the drawer
     * moves; separate from the host's drawerOpen.
     */
    boolean drawerOpen;
    int accentColor;
    int accentAltColor;

    public FabController(Context context, DrawerLayout drawer, LinearLayout drawerContent, FileManagerFragment host, FloatingActionButton fab, FloatingActionButton footerFab) {
        this.drawer = drawer;
        this.drawerContent = drawerContent;
        handler = new Handler();
        drawerOpen = false;
        this.fab = fab;
        // Both colors are resolved once here; Context.getColor(int) requires API level 23.
        accentColor = context.getColor(R.color.accent);
        accentAltColor = context.getColor(R.color.accent_alternative);
        // setDrawerListener holds a single listener, so a later call on the same drawer replaces
        // this one.
        drawer.setDrawerListener(new FabDrawerListener(this, host));

        footerFab.setOnClickListener(new DrawerToggleListener(this, drawer, drawerContent));
    }


    /**
     * Each call posts its own FabUpdater; two calls within 250 ms both run in posting order, so
     * the icon and color of the later one remain.
     */
    final void animateFab(int icon, int color) {
        // Update the button's icon and tint after a short delay
        fab.hide();
        handler.postDelayed(new FabUpdater(this, icon, color), 250);
    }
}
