/*
 * Copies the create-folder checkbox state into CreateFolderDialog.highCompat on each change.
 * CreateFolderClickListener passes that flag to isValidFileName when a name is submitted.
 */
package com.ellazo.brozzer.dialogs;

import android.widget.CompoundButton;

class CreateFolderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CreateFolderDialog dialog;

    CreateFolderCheckedListener(CreateFolderDialog createFolderDialog) {
        this.dialog = createFolderDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        dialog.highCompat = isChecked;
    }
}
