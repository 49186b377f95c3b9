/*
 * Handles the rename dialog's positive button, which RenameItemDialog.onStart attaches in place of
 * the default handler. It validates the typed name with isValidFileName and the dialog's
 * highCompat flag. A valid name is passed to renameItem, the keyboard is hidden and the dialog is
 * dismissed. An invalid name shows an error and leaves both the dialog and the keyboard open.
 */
package com.ellazo.brozzer.dialogs;

import android.app.AlertDialog;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ellazo.brozzer.R;

class RenameConfirmListener implements View.OnClickListener {
    final RenameItemDialog renameDialog;
    final AlertDialog alertDialog;
    final InputMethodManager inputManager;

    RenameConfirmListener(RenameItemDialog renameItemDialog, AlertDialog alertDialog, InputMethodManager inputManager) {
        this.renameDialog = renameItemDialog;
        this.alertDialog = alertDialog;
        this.inputManager = inputManager;
    }
    @Override
    public void onClick(View v) {
        // nameField is looked up again by the same id onStart used, which refreshes the shared
        // field that RenameCancelListener also reads.
        renameDialog.nameField  = (EditText) alertDialog.findViewById(R.id.dialog_rename_item_editText);
        TextInputLayout inputLayout = (TextInputLayout) alertDialog.findViewById(R.id.dialog_rename_item_textInputLayout);
        inputLayout.setErrorEnabled(true);
        String newName = renameDialog.nameField.getText().toString();
        if (renameDialog.fileActions.isValidFileName(newName, renameDialog.highCompat)) {
            renameDialog.fileActions.renameItem(renameDialog.item, newName);
            // The keyboard was forced open in onStart, so it is hidden here through nameField's
            // window token before the dialog goes away.
            inputManager.hideSoftInputFromWindow(renameDialog.nameField.getWindowToken(), 0);
            alertDialog.dismiss();
        } else {
            inputLayout.setError(renameDialog.getActivity().getString(R.string.dialog_invalid_name));

        }
    }
}
