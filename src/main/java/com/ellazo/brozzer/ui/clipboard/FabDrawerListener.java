/*
 * Reacts when the drawer finishes opening or closing. Opening switches the fab to the edit icon
 * with the alternative accent, and closing switches it back to the create icon with the main
 * accent. Both callbacks also set the drawerOpen flags on the host and on the controller.
 */
package com.ellazo.brozzer.ui.clipboard;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.fragments.FileManagerFragment;

class FabDrawerListener extends DrawerLayout.SimpleDrawerListener {
    final FabController controller;
    final FileManagerFragment host;

    FabDrawerListener(FabController controller, FileManagerFragment host) {
        this.controller = controller;
        this.host = host;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        controller.animateFab(R.drawable.ic_fab_edit, controller.accentAltColor);
        host.drawerOpen = true;
        controller.drawerOpen = true;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Only defers to the base class; sliding changes nothing here.
        super.onDrawerSlide(drawerView, slideOffset);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Closing the drawer also ends edit mode, and notifyDataSetChanged rebinds every row so
        // that updateEditMode hides the dismiss areas.
        if (host.adapter.editing) {
            host.adapter.editing = false;
            host.adapter.notifyDataSetChanged();
        }
        controller.animateFab(R.drawable.ic_fab_create, controller.accentColor);
        host.drawerOpen = false;
        controller.drawerOpen = false;
    }
}
