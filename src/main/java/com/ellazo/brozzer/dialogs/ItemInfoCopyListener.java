/*
 * Passes the info dialog's item to fileActions.addItem with true, false and then closes the
 * dialog; ItemInfoCutListener differs only in its last argument.
 */
package com.ellazo.brozzer.dialogs;

import android.view.View;

class ItemInfoCopyListener implements View.OnClickListener {
    final ItemInfoDialog infoDialog;

    ItemInfoCopyListener(ItemInfoDialog itemInfoDialog) {
        this.infoDialog = itemInfoDialog;
    }

    @Override
    public void onClick(View v) {
        infoDialog.fileActions.addItem(infoDialog.item, true, false);
        infoDialog.dismiss();
    }
}
