/*
 * Callback for the file list's modal multiple-choice mode. Each check or uncheck flips that row in
 * the list adapter. The menu items hand the current mode to FileActions or to a delete dialog, and
 * ending the mode clears the adapter's selection.
 */
package com.ellazo.brozzer.fragments;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.dialogs.DeleteConfirmDialog;
import com.ellazo.brozzer.filebrowser.FileActions;

/**
 * The list's selection mode: checked rows follow into the adapter's selection, and the menu
 * copies, adds, cuts, pastes into or deletes them.
 */
class SelectionModeListener implements AbsListView.MultiChoiceModeListener {
    final FileManagerFragment host;

    SelectionModeListener(FileManagerFragment host) {
        this.host = host;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // The checked flag is not read; each reported change just flips the row's selection in the
        // adapter.
        host.listAdapter.toggleSelection(position);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.selection_mode, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        FileActions actions = host.fileActions;
        switch (item.getItemId()) {
            case R.id.selection_copy:
                // Copy reports the click as handled whatever copySelected does.
                actions.copySelected(mode);
                return true;
            case R.id.selection_add:
                // Add and cut share addSelectedItems, and the boolean marks the added items as
                // cut.
                return actions.addSelectedItems(mode, false);
            case R.id.selection_cut:
                return actions.addSelectedItems(mode, true);
            case R.id.selection_paste:
                return actions.pasteItems(mode);
            case R.id.selection_delete:
                DeleteConfirmDialog deleteAlertDialog = new DeleteConfirmDialog();
                deleteAlertDialog.configure(host.getActivity(), actions, mode, host.snackbarHelper, null);
                deleteAlertDialog.show(host.getFragmentManager(), "DeleteAlertDialogFragment");
                return true;
            default:
                // Unknown items are left unhandled.
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        host.listAdapter.clearSelection();
    }
}
