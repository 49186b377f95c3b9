package com.ellazo.brozzer.fragments;

import android.view.View;

import com.ellazo.brozzer.dialogs.CreateFolderDialog;

/**
 * With the clipboard drawer open the fab toggles its edit mode; otherwise it creates a folder.
 */
class FabClickListener implements View.OnClickListener {
    final FileManagerFragment host;

    FabClickListener(FileManagerFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.drawerOpen) {
            host.adapter.editing = !host.adapter.editing;
            host.adapter.notifyDataSetChanged();
        } else {
            CreateFolderDialog createFolderDialog = new CreateFolderDialog();
            createFolderDialog.setFileActions(host.fileActions);
            createFolderDialog.show(host.getFragmentManager(), "CreateFolderDialogFragment");
        }
    }
}
