/*
 * Replaces the info dialog with a delete confirmation for its single item. The confirmation gets a
 * null action mode, so DeleteConfirmDialog takes its single-item branch. It reuses the info
 * dialog's context, fileActions and snackHost.
 */
package com.ellazo.brozzer.dialogs;

import android.view.View;

class ItemInfoDeleteListener implements View.OnClickListener {
    final ItemInfoDialog infoDialog;

    ItemInfoDeleteListener(ItemInfoDialog itemInfoDialog) {
        this.infoDialog = itemInfoDialog;
    }

    @Override
    public void onClick(View v) {
        DeleteConfirmDialog deleteAlertDialog = new DeleteConfirmDialog();
        deleteAlertDialog.configure(
                infoDialog.context,
                infoDialog.fileActions,
                null, infoDialog.snackHost,
                infoDialog.item
        );
        deleteAlertDialog.show(infoDialog.getFragmentManager(), "DeleteAlertDialogFragment");
        infoDialog.dismiss();
    }
}
