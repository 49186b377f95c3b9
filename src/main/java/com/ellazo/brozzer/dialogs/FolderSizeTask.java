/*
 * Computes a folder's size off the UI thread and writes the formatted result into a TextView.
 * doInBackground runs computeSize on a worker thread through the info dialog's fileActions.
 * onPostExecute then runs displaySize on the main thread, where the view may be changed.
 */
package com.ellazo.brozzer.dialogs;

import android.os.AsyncTask;
import android.widget.TextView;

import com.ellazo.brozzer.model.FileItem;

class FolderSizeTask extends AsyncTask<FileItem, Integer, String> {
    final ItemInfoDialog infoDialog;
    final TextView sizeView;

    FolderSizeTask(ItemInfoDialog infoDialog, TextView sizeView) {
        this.infoDialog = infoDialog;
        this.sizeView = sizeView;
    }

    //COMPUTE FOLDER SIZE ASYNC
    @Override
    protected String doInBackground(FileItem... f) {
        return computeSize(f);
    }

    //UPDATE SIZE VIEW ONCE CALC IS DONE
    @Override
    protected void onPostExecute(String size) {
        displaySize(size);
    }


    protected String computeSize(FileItem... files) {
        // Only files[0] is read.
        long size = infoDialog.fileActions.computeSize(files[0]);
        return infoDialog.fileActions.formatSize(size);
    }

    protected void displaySize(String size) {
        sizeView.setText(size);
    }
}
