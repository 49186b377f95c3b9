/*
 * Handles clicks on a row's info area by opening an ItemInfoDialog for the item the listener was
 * built with, passing it the host's fileActions and the adapter's snackbarHelper.
 */
package com.ellazo.brozzer.ui.clipboard;

import android.view.View;

import com.ellazo.brozzer.model.FileItem;
import com.ellazo.brozzer.dialogs.ItemInfoDialog;

class InfoClickListener implements View.OnClickListener {
    final ClipboardAdapter adapter;
    final FileItem item;

    InfoClickListener(ClipboardAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ItemInfoDialog infoDialog = new ItemInfoDialog();
        infoDialog.configure(adapter.host.fileActions, adapter.snackbarHelper, item);
        // Shown through the host fragment's FragmentManager under a fixed tag.
        infoDialog.show(adapter.host.getFragmentManager(), "InfoCardDialogFragment");
    }
}
