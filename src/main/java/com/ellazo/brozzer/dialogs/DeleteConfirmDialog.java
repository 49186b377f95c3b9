/*
 * Asks the user to confirm a delete and routes the answer to FileActions. configure must run
 * before onCreateDialog, because the AlertDialog is built with the stored context. The positive
 * button deletes either an action mode's whole selection or one item. The negative button passes
 * the cancel message string to snackHost.show.
 */
package com.ellazo.brozzer.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ActionMode;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.filebrowser.FileActions;
import com.ellazo.brozzer.filebrowser.SelectionManager;
import com.ellazo.brozzer.model.FileItem;

public class DeleteConfirmDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private Context context;
    private FileActions fileActions;
    private ActionMode actionMode;
    private SelectionManager snackHost;
    private FileItem selectedItem;

    public void configure(
            Context context,
            FileActions fileActions,
            ActionMode actionMode,
            SelectionManager snackHost,
            FileItem selectedItem
    ) {
        this.context = context;
        this.fileActions = fileActions;
        this.actionMode = actionMode;
        this.snackHost = snackHost;
        this.selectedItem = selectedItem;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.dialog_delete_alert_title))
                .setMessage(getString(R.string.dialog_delete_alert_message))
                .setPositiveButton(getString(R.string.general_delete), this)
                .setNegativeButton(getString(R.string.general_cancel), this).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button value, such as neutral, matches no case and does nothing.
        switch (which) {
            case Dialog.BUTTON_NEGATIVE:
                snackHost.show(getString(R.string.dialog_delete_alert_negative_button_snack));
                break;
            case Dialog.BUTTON_POSITIVE:
                // A non-null action mode takes precedence over selectedItem.
                // ItemInfoDeleteListener passes a null actionMode together with an item, so it
                // reaches the single-item branch. If both are null, nothing is deleted.
                if(actionMode != null) fileActions.deleteSelected(actionMode);
                else if(selectedItem != null) {
                    fileActions.deleteEntry(selectedItem);
                    // The single-item path calls finishDeletion itself and passes null, since it
                    // has no action mode to hand over.
                    fileActions.finishDeletion(null);
                }
                break;
        }
    }

}
