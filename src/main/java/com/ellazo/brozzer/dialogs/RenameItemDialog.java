/*
 * Builds the rename dialog. Once it is shown, it fills in and selects the current name, forces the
 * soft keyboard open and installs its own button and checkbox listeners. Those listeners share
 * nameField, highCompat, item and fileActions through package-private fields of this fragment.
 * Both buttons get custom listeners, so neither dismisses on its own: confirm dismisses only after
 * a valid rename, and cancel dismisses every time.
 */
package com.ellazo.brozzer.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.filebrowser.FileActions;
import com.ellazo.brozzer.model.FileItem;

/**
 * configure must be called before onStart(), which reads item.
 */
public class RenameItemDialog extends DialogFragment implements DialogInterface.OnClickListener {
    FileActions fileActions;
    FileItem item;
    EditText nameField;
    /**
     * Starts false and follows the checkbox only after onStart has attached RenameCheckedListener.
     */
    boolean highCompat = false;

    public void configure(FileActions fileActions, FileItem item) {
        this.fileActions = fileActions;
        this.item = item;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                .setTitle(getActivity().getString(R.string.general_rename))
                .setView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rename_item, null))
                .setPositiveButton(getString(R.string.general_rename), this)
                .setNegativeButton(getString(R.string.general_cancel), this).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog alertDialog = (AlertDialog)getDialog();
        // getDialog() is null when the fragment is not shown as a dialog; then no listeners are
        // attached and nameField is not set.
        if (alertDialog != null) {
            String currentName = item.getName();
            nameField = (EditText) alertDialog.findViewById(R.id.dialog_rename_item_editText);
            InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            nameField.setText(currentName);
            // Folders get the whole name selected; files get only the part before the last dot, so
            // typing replaces the base name and keeps the extension.
            if(item.isDirectory()) nameField.selectAll();
            else {
                // For example, report.pdf gives 6 and selects report, archive.tar.gz gives 11 and
                // selects archive.tar, and .bashrc gives 0, an empty selection at the start.
                int suffixIndex = currentName.lastIndexOf(".");
                // names without an extension are selected whole
                if (suffixIndex < 0) suffixIndex = currentName.length();
                nameField.setSelection(0, suffixIndex);
            }
            nameField.requestFocus();
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which is why the
            // confirm and cancel listeners call hideSoftInputFromWindow.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            // Replacing both buttons' listeners removes AlertDialog's automatic dismiss, so an
            // invalid name keeps the dialog open with its error showing.
            btnPositive.setOnClickListener(new RenameConfirmListener(this, alertDialog, inputManager));
            btnNegative.setOnClickListener(new RenameCancelListener(this, inputManager, alertDialog));

            CheckBox checkBox = (CheckBox)alertDialog.findViewById(R.id.dialog_rename_item_highCompat_checkBox);
            checkBox.setOnCheckedChangeListener(new RenameCheckedListener(this));
        }

    }

    /**
     * Clicks are handled by the listeners set in onStart().
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //no-op
    }
}
