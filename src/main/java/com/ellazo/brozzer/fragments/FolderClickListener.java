/*
 * Opens a tapped folder row with transition mode 1; rows that are not directories are ignored.
 */
package com.ellazo.brozzer.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.ellazo.brozzer.model.FileItem;

/**
 * A folder row opens that folder; file rows do nothing.
 */
class FolderClickListener implements AdapterView.OnItemClickListener {
    final FileManagerFragment host;

    FolderClickListener(FileManagerFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List rows are FileItem objects, which browse accepts as File.
        FileItem item = (FileItem) parent.getItemAtPosition(position);
        if (item.isDirectory()) {
            host.browse(item, 1);
        }
    }
}
