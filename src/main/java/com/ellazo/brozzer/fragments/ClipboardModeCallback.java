/*
 * Callback for the clipboard action mode: creating the mode inflates its menu and sets its title,
 * its item pastes the clipboard into the fragment's current folder, and destroying it resets the
 * fragment's mode flag and reference.
 */
package com.ellazo.brozzer.fragments;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.model.FileItem;

/**
 * The clipboard's action mode: its one item pastes the clipboard into the current folder.
 */
class ClipboardModeCallback implements ActionMode.Callback {
    final FileManagerFragment host;

    ClipboardModeCallback(FileManagerFragment host) {
        this.host = host;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.clipboard_mode, menu);
        mode.setTitle(R.string.clipboard_title);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // pasteHere's result becomes the handled flag, so a failed paste leaves the click
        // unhandled.
        return host.fileActions.pasteHere(new FileItem(host.fileActions.currentDir.getPath()));
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Resetting both fields lets the next clipboard item start a fresh mode.
        host.actionModeActive = false;
        host.clipboardMode = null;
    }
}
