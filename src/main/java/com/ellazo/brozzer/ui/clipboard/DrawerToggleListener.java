/*
 * Handles footer button clicks by closing all drawers when the controller's drawerOpen flag is
 * true and opening the panel otherwise.
 */
package com.ellazo.brozzer.ui.clipboard;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

class DrawerToggleListener implements View.OnClickListener {
    final FabController controller;
    final DrawerLayout drawer;
    final LinearLayout drawerContent;

    DrawerToggleListener(FabController controller, DrawerLayout drawer, LinearLayout drawerContent) {
        this.controller = controller;
        this.drawer = drawer;
        this.drawerContent = drawerContent;
    }

    @Override
    public void onClick(View view) {
        // The choice rests on the shared flag rather than on the drawer itself, and the flag is
        // flipped at once instead of waiting for FabDrawerListener.
        if (controller.drawerOpen) {
            drawer.closeDrawers();
            controller.drawerOpen = false;
        } else {
            drawer.openDrawer(drawerContent);
            controller.drawerOpen = true;
        }
    }
}
