package com.ellazo.brozzer.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.a.ae;
import android.support.v7.a.af;
import android.widget.CheckBox;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.filebrowser.FileActions;

/**
 * Asks for a folder name and creates it through fileActions. setFileActions must be called before
 * a button is clicked.
 */
public class CreateFolderDialog extends DialogFragment implements DialogInterface.OnClickListener {
    FileActions fileActions;
    /**
     * Passed to isValidName. It stays false until the checkbox is ticked.
     */
    boolean highCompat = false;

    public void setFileActions(FileActions fileActions) {
        this.fileActions = fileActions;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new af(getActivity(), R.style.AlertDialogTheme)
                .a(getActivity().getString(R.string.dialog_create_folder_title))
                .a(R.layout.dialog_create_folder)
                .a(getString(R.string.general_create), this)
                .b(getString(R.string.general_cancel), this).b();
    }

    @Override
    public void onStart() {
        super.onStart();
        ae alertDialog = (ae)getDialog();
        if(alertDialog != null){
            // Replacing the BUTTON_POSITIVE click listener lets CreateFolderClickListener dismiss
            // only after a valid name, so an invalid one leaves the dialog open showing its error.
            alertDialog.a(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CreateFolderClickListener(this, alertDialog));
            CheckBox highCompatCheckBox = (CheckBox)alertDialog.findViewById(R.id.dialog_create_folder_highCompat_checkBox);
            highCompatCheckBox.setOnCheckedChangeListener(new CreateFolderCheckedListener(this));
        }
    }

    /**
     * Both buttons are registered with this, but nothing is done here. Positive clicks are taken
     * over in onStart().
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
