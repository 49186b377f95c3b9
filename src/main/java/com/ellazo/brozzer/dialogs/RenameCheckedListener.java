/*
 * Copies the rename dialog's checkbox state into RenameItemDialog.highCompat on each change;
 * RenameConfirmListener reads that flag when it validates the new name.
 */
package com.ellazo.brozzer.dialogs;

import android.widget.CompoundButton;

class RenameCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RenameItemDialog renameDialog;

    RenameCheckedListener(RenameItemDialog renameItemDialog) {
        this.renameDialog = renameItemDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        renameDialog.highCompat = isChecked;
    }
}
