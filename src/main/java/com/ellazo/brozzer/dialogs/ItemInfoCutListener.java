/*
 * Passes the info dialog's item to fileActions.addItem with true, true and then closes the dialog;
 * ItemInfoCopyListener passes false as the last argument.
 */
package com.ellazo.brozzer.dialogs;

import android.view.View;

class ItemInfoCutListener implements View.OnClickListener {
    final ItemInfoDialog infoDialog;

    ItemInfoCutListener(ItemInfoDialog itemInfoDialog) {
        this.infoDialog = itemInfoDialog;
    }

    @Override
    public void onClick(View v) {
        infoDialog.fileActions.addItem(infoDialog.item, true, true);
        infoDialog.dismiss();
    }
}
