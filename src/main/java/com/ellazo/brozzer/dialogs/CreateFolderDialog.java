/*
 * Builds the create-folder dialog and, once it is shown, takes over its positive button and
 * checkbox. onCreateDialog inflates the layout, and onStart attaches CreateFolderClickListener and
 * CreateFolderCheckedListener. Those listeners read fileActions and write highCompat directly on
 * this fragment. setFileActions must be called before a positive click, because the click listener
 * reads fileActions.
 */
package com.ellazo.brozzer.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CheckBox;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.filebrowser.FileActions;

public class CreateFolderDialog extends DialogFragment implements DialogInterface.OnClickListener {
    FileActions fileActions;
    /**
     * Starts false and changes only through the checkbox listener, so it holds the last state the
     * user toggled.
     */
    boolean highCompat = false;

    public void setFileActions(FileActions fileActions) {
        this.fileActions = fileActions;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                .setTitle(getActivity().getString(R.string.dialog_create_folder_title))
                .setView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_create_folder, null))
                .setPositiveButton(getString(R.string.general_create), this)
                .setNegativeButton(getString(R.string.general_cancel), this).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog alertDialog = (AlertDialog)getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and then nothing is
        // wired.
        if(alertDialog != null){
            // Giving the button its own listener replaces AlertDialog's built-in handler, so a
            // click no longer dismisses by itself; CreateFolderClickListener dismisses only on a
            // valid name.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CreateFolderClickListener(this, alertDialog));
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
