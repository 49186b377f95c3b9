package com.ellazo.brozzer.dialogs;

import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard forced open in onStart() and closes without renaming. nameField must have
 * been set in onStart().
 */
class RenameCancelListener implements View.OnClickListener {
    final RenameItemDialog renameDialog;
    final InputMethodManager inputManager;
    final AlertDialog alertDialog;

    RenameCancelListener(RenameItemDialog renameItemDialog, InputMethodManager inputManager, AlertDialog alertDialog) {
        this.renameDialog = renameItemDialog;
        this.inputManager = inputManager;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        inputManager.hideSoftInputFromWindow(renameDialog.nameField.getWindowToken(), 0);
        alertDialog.dismiss();
    }
}
