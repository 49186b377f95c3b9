/*
 * Handles a click on a row's info icon: it passes the adapter's current browser, selection manager
 * and the bound item to the shared info dialog, then shows that dialog.
 */
package com.ellazo.brozzer.adapter;

import android.view.View;

import com.ellazo.brozzer.model.FileItem;

class ItemInfoClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    final FileItem item;

    ItemInfoClickListener(FileListAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.infoDialog.configure(adapter.browser, adapter.selectionManager, item);
        adapter.infoDialog.show(adapter.fragmentManager, "InfoCardDialogFragment");
    }
}
