/*
 * Shows an info card for one file or folder with four action buttons. onAttach stores the Activity
 * as context, and configure supplies fileActions, snackHost and item; both must run before
 * onCreateDialog. onCreateDialog inflates the card, wires the buttons and fills in the details.
 * The action listeners read these package-private fields directly, and each dismisses this dialog
 * after acting. For folders, the size is filled in later by FolderSizeTask.
 */
package com.ellazo.brozzer.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.filebrowser.FileActions;
import com.ellazo.brozzer.filebrowser.SelectionManager;
import com.ellazo.brozzer.model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ItemInfoDialog extends DialogFragment {

    Context context;
    FileActions fileActions;
    SelectionManager snackHost;
    FileItem item;

    /**
     * Each listener gets this dialog rather than copies of its fields, so item and fileActions are
     * read at click time.
     */
    private void bindButtons(View v) {
        LinearLayout copyItemButton = (LinearLayout) v.findViewById(R.id.dialog_info_card_button_add_to_clipboard);
        LinearLayout cutItemButton = (LinearLayout) v.findViewById(R.id.dialog_info_card_button_cut);
        LinearLayout renameItemButton = (LinearLayout) v.findViewById(R.id.dialog_info_card_button_rename);
        LinearLayout deleteItemButton = (LinearLayout) v.findViewById(R.id.dialog_info_card_button_delete);

        copyItemButton.setOnClickListener(new ItemInfoCopyListener(this));
        cutItemButton.setOnClickListener(new ItemInfoCutListener(this));
        renameItemButton.setOnClickListener(new ItemInfoRenameListener(this));
        deleteItemButton.setOnClickListener(new ItemInfoDeleteListener(this));
    }

    private void bindInfo(View v) {
        ImageView typeIconImageView = (ImageView) v.findViewById(R.id.dialog_info_card_header_icon);
        typeIconImageView.setImageResource(item.getIconResId());

        TextView itemName = (TextView) v.findViewById(R.id.dialog_info_card_header_name);
        itemName.setText(item.getName());

        TextView itemType = (TextView) v.findViewById(R.id.dialog_info_card_footer_type);
        TextView itemSize = (TextView) v.findViewById(R.id.dialog_info_card_footer_size);
        TextView itemSubItems = (TextView) v.findViewById(R.id.dialog_info_card_footer_items);
        TextView itemModified = (TextView) v.findViewById(R.id.dialog_info_card_footer_modified);
        // Folders leave itemType as the layout has it and get a computed size and child summary;
        // files get a fixed type string and take their size text from item.getLabel().
        if (item.isDirectory()) {
            // This placeholder stays until FolderSizeTask's onPostExecute overwrites the same view
            // with the formatted size.
            itemSize.setText(getString(R.string.general_calc));
            new FolderSizeTask(this, itemSize).execute(item);
            File[] children = item.listFiles();
            // A null children array is replaced by an empty one, so Arrays.asList succeeds and
            // buildSummary receives an empty list.
            itemSubItems.setText(fileActions.buildSummary(new ArrayList<>(Arrays.asList(children != null ? children : new File[0]))));
            itemModified.setText(item.getModified());
        } else {
            itemType.setText(getString(R.string.general_file));
            itemSize.setText(item.getLabel());
            itemModified.setText(item.getModified());
        }
    }

    /**
     * context comes from the Activity given here. onCreateDialog inflates with it, so this must have
     * run first.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    public void configure(FileActions fileActions, SelectionManager snackHost, FileItem item) {
        this.fileActions = fileActions;
        this.item = item;
        this.snackHost = snackHost;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_info_card, null);

        // bindInfo reads item and fileActions set by configure and starts the size task, so both
        // must be set before this point.
        bindButtons(dialogView);
        bindInfo(dialogView);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .create();
        Window window = dialog.getWindow();
        // The window's default background is made transparent, so only the inflated card's own
        // drawing is visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        return dialog;
    }
}
