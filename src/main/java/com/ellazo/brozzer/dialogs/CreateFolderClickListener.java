/*
 * Handles the create-folder dialog's positive button, which CreateFolderDialog.onStart attaches in
 * place of the default handler. It reads the typed name and checks it with
 * fileActions.isValidFileName using the dialog's highCompat flag. A valid name creates the folder
 * and closes the dialog; an invalid one shows an error and keeps the dialog open.
 */
package com.ellazo.brozzer.dialogs;

import android.app.AlertDialog;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.ellazo.brozzer.R;

class CreateFolderClickListener implements View.OnClickListener {
    final CreateFolderDialog dialog;
    final AlertDialog alertDialog;

    CreateFolderClickListener(CreateFolderDialog createFolderDialog, AlertDialog alertDialog) {
        this.dialog = createFolderDialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        EditText nameInput = (EditText) alertDialog.findViewById(R.id.dialog_create_folder_editText);
        TextInputLayout inputLayout = (TextInputLayout) alertDialog.findViewById(R.id.dialog_create_folder_textInputLayout);
        // Error display is turned on before the check so that setError on an invalid name can show
        // its message.
        inputLayout.setErrorEnabled(true);
        String name = nameInput.getText().toString();
        if (dialog.fileActions.isValidFileName(name, dialog.highCompat)) {
            dialog.fileActions.createFolder(name);
            alertDialog.dismiss();
        } else {
            inputLayout.setError(dialog.getActivity().getString(R.string.dialog_invalid_name));
        }
    }
}
