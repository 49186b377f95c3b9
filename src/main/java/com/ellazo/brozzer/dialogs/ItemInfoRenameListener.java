/*
 * Swaps the info dialog for a RenameItemDialog configured with the same fileActions and item. It
 * shows the rename dialog through the info dialog's fragment manager and then dismisses the info
 * dialog.
 */
package com.ellazo.brozzer.dialogs;

import android.view.View;

class ItemInfoRenameListener implements View.OnClickListener {
    final ItemInfoDialog infoDialog;

    ItemInfoRenameListener(ItemInfoDialog itemInfoDialog) {
        this.infoDialog = itemInfoDialog;
    }

    @Override
    public void onClick(View v) {
        RenameItemDialog renameItemDialog = new RenameItemDialog();
        renameItemDialog.configure(infoDialog.fileActions, infoDialog.item);
        renameItemDialog.show(infoDialog.getFragmentManager(), "RenameItemDialogFragment");
        infoDialog.dismiss();
    }
}
