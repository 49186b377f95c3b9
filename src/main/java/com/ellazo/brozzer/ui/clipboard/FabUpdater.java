/*
 * Runnable posted by FabController.animateFab that sets the stored icon and tint on the fab and
 * then shows the button that animateFab hid.
 */
package com.ellazo.brozzer.ui.clipboard;

import android.content.res.ColorStateList;

class FabUpdater implements Runnable {
    final FabController controller;
    final int iconRes;
    final int tint;

    FabUpdater(FabController controller, int iconRes, int tint) {
        this.controller = controller;
        this.iconRes = iconRes;
        this.tint = tint;
    }

    @Override
    public void run() {
        // Icon and tint are applied together before show() is called.
        controller.fab.setImageResource(iconRes);
        // ColorStateList.valueOf gives the same color for every state.
        controller.fab.setBackgroundTintList(ColorStateList.valueOf(tint));
        controller.fab.show();
    }
}
