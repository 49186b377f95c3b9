/*
 * Pastes items into a destination folder on a background thread while a dialog that cannot be
 * cancelled shows progress. The constructor splits the items by their cut flag into copies and
 * moves, empties the caller's list, counts the work and shows the dialog; execute must then be
 * given the destination folder as its first argument. Copies recurse file by file and each move is
 * a single rename, and every step bumps the shared counter and publishes a file name. When the
 * work ends, the browser's list and counts are updated, the counter is reset, the dialog is
 * dismissed, and a snackbar reports either success or failure.
 */
package com.ellazo.brozzer.task;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.activities.MainActivity;
import com.ellazo.brozzer.filebrowser.FileActions;
import com.ellazo.brozzer.model.FileItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PasteTask extends AsyncTask<FileItem, String, FileItem> {
    /**
     * Static, so it is shared by every PasteTask instance; it is reset to 0 only in onPostExecute.
     */
    public static int progressCount = 0;

    private AlertDialog dialog;

    private Context context;
    private FileActions browser;
    private ArrayList<FileItem> items;
    private ArrayList<FileItem> moveItems;
    private ArrayList<FileItem> copyItems;

    private TextView fileNameView;
    private ProgressBar progressBar;
    private TextView totalView;

    /**
     * Chooses whether onPostExecute removes or adds the destination in the list. It is separate
     * from the per-item cut flags that splitItems uses.
     */
    private boolean cut;
    private int totalCount;
    /**
     * Set by any failed step and never cleared; it selects the error message.
     */
    private boolean failed;

    public PasteTask(Context context, FileActions browser, ArrayList<FileItem> items, boolean cut) {
        this.context = context;
        this.browser = browser;
        this.items = items;

        this.cut = cut;
        copyItems = new ArrayList<FileItem>();
        moveItems = new ArrayList<FileItem>();
        // Must run before the count below, which reads both lists.
        splitItems();

        View layout = createDialog();

        progressBar = (ProgressBar) layout.findViewById(R.id.dialog_paste_progressBar);
        fileNameView = (TextView) layout.findViewById(R.id.dialog_paste_clipboard_file_name);
        totalView = (TextView) layout.findViewById(R.id.dialog_paste_clipboard_total);

        if (MainActivity.alignTextToEnd) {
            fileNameView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        }

        // Items to be copied count as the regular files under each item, and each move counts
        // one. For example, a folder holding 3 files plus one loose file gives 4.
        totalCount = countItems(copyItems) + moveItems.size();

        progressBar.setMax(totalCount);

    }


    /**
     * Counts regular files recursively; folders add nothing themselves. For example, a folder
     * holding a subfolder with 2 files plus 1 file gives 3. An empty or unreadable folder, where
     * listFiles returns null, gives 0.
     */
    private int countFiles(File item) {
        int count = 0;
        if (item.isDirectory()) {
            File[] child = item.listFiles();
            if (child != null) {
                for (File f : child) {
                    count += countFiles(f);
                }
            }
        } else {
            count = 1;
        }
        return count;
    }


    private int countItems(ArrayList<FileItem> items) {
        int count = 0;
        for (FileItem item : items) {
            count += countFiles(item);
        }
        return count;
    }


    private void splitItems() {
        for (FileItem item : items) {
            if (item.isCut()) {
                moveItems.add(item);
            } else {
                copyItems.add(item);
            }
        }
        // The caller's own list object is emptied, so it holds nothing once the constructor
        // returns.
        items.clear();
    }

    private void copyFile(File file, File destFolder) {
        InputStream in = null;
        OutputStream out = null;
        if (file.isDirectory()) {
            // A folder pasted inside itself would copy its own copy again and again.
            if ((destFolder.getPath() + File.separator).startsWith(file.getPath() + File.separator)) {
                failed = true;
                return;
            }
            File destSideFolder = new File(destFolder, file.getName());
            // An existing folder of the same name is reused and merged into; files with equal
            // names inside it are overwritten.
            if (!destSideFolder.exists()) {
                destSideFolder.mkdir();
            }
            File[] children = file.listFiles();
            // listFiles returns null when the folder cannot be read.
            if (children == null) {
                failed = true;
                return;
            }
            for (File child : children) {
                copyFile(child, destSideFolder);
            }

        } else {
            // Progress is counted before the copy, even when it is skipped or fails, so the bar
            // can still reach totalCount.
            onFileCopied(file.getName());
            File destSide = new File(destFolder, file.getName());
            // A file pasted into its own folder is already there; opening it for writing would
            // empty it.
            if (destSide.equals(file)) {
                return;
            }

            try {
                in = new FileInputStream(file);
                out = new FileOutputStream(destSide);

                byte[] buffer = new byte[8192];
                int length;
                // read returns -1 at end of file; only length bytes are written because the last
                // read may fill the buffer only in part.
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException e) {
                e.printStackTrace();
                failed = true;
            } finally {
                // Errors on close are logged but do not set failed.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private View createDialog() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_paste, null);
        dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_paste_title)).setView(layout)
                .setCancelable(false)
                .show();
        return layout;
    }


    /**
     * Receives the destination folder returned by doInBackground, adds it to the fragment's list,
     * raises its count by one and redraws.
     */
    private void addPastedItem(FileItem file) {
        browser.updateItemCount(file, 1);
        browser.fragmentView.addItem(file);
        browser.adapter.notifyDataSetChanged();
    }

    /**
     * A moved folder is one rename and one progress step, which matches how the constructor counts
     * moves. renameTo returns false instead of throwing, for example when the move crosses
     * filesystems.
     */
    private boolean moveFile(File file, File dest) {
        onFileCopied(file.getName());
        return file.renameTo(new File(dest, file.getName()));
    }

    private void removeItem(FileItem item) {
        browser.updateItemCount(item, -1);
        browser.adapter.notifyDataSetChanged();
        // Shows the list again only if it is hidden and the current folder has entries.
        if (!browser.fragmentView.listShown && browser.currentDir.list().length > 0) {
            browser.fragmentView.listShown = browser.fragmentView.showList();
        }
    }


    @Override
    protected FileItem doInBackground(FileItem... destFolder) {

        if (copyItems.size() > 0) {
            for (FileItem item : copyItems) {
                copyFile(item, destFolder[0]);
            }
        }

        if (moveItems.size() > 0) {
            for (FileItem item : moveItems) {
                if (!moveFile(item, destFolder[0])) {
                    failed = true;
                }
            }
        }

        return destFolder[0];
    }

    @Override
    protected void onPostExecute(FileItem result) {
        // this handles added or removed items in the list
        if (cut) {
            removeItem(result);
        } else {
            addPastedItem(result);
        }
        items.clear();
        browser.fragmentView.clearSelection();
        if (items.size() == 0) {
            browser.fragmentView.emptyShown = browser.fragmentView.showEmpty();
            browser.fragmentView.emptyText.setText(context.getString(R.string.general_empty));
        }
        browser.fragmentView.refresh();

        // Reset so the next paste starts counting from zero.
        progressCount = 0;
        dialog.dismiss();
        browser.snackbarHelper.show(context.getString(failed ? R.string.dialog_paste_error : R.string.dialog_paste_success));
    }


    /**
     * Called on the background thread; publishProgress hands the name to onProgressUpdate on the
     * UI thread, which reads the static counter at that moment.
     */
    public void onFileCopied(String fileName) {
        progressCount++;
        publishProgress(fileName);
    }

    @Override
    protected void onProgressUpdate(String... fileName) {
        fileNameView.setText(fileName[0]);
        progressBar.setProgress(progressCount);
        // For example, after 3 of 4 steps this shows "3/4".
        totalView.setText(progressCount + "/" + totalCount);
    }
}
