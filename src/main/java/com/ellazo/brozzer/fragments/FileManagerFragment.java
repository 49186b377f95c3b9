/*
 * Builds the browser screen's views and, in onCreateView, wires a shared file list, FileActions,
 * the list's selection mode, the clipboard adapter and both fabs together, then loads the root
 * folder. browse hands loading to FileActions and afterwards decides whether the list or the
 * empty-folder view shows. The clipboard side keeps the count badge, the drawer's list or empty
 * text, and the clipboard action mode in step. clearSelection empties the shared selection and
 * finishes the mode, and showActionMode starts it on the activity's supportBar.
 */
package com.ellazo.brozzer.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.activities.MainActivity;
import com.ellazo.brozzer.adapter.FileListAdapter;
import com.ellazo.brozzer.filebrowser.FileActions;
import com.ellazo.brozzer.filebrowser.SelectionManager;
import com.ellazo.brozzer.model.FileItem;
import com.ellazo.brozzer.ui.clipboard.ClipboardAdapter;
import com.ellazo.brozzer.ui.clipboard.FabController;

import java.io.File;
import java.util.ArrayList;

/**
 * The folder list with its header, the create fab, and the clipboard: its footer summary and
 * count, its drawer and its action mode.
 */
public class FileManagerFragment extends Fragment {
    public TextView infoView;
    public TextView summaryView;
    public TextView emptyText;
    /** True while the empty-folder view shows instead of the list. */
    public boolean emptyState;
    public boolean listShown;
    /** True while the clipboard drawer shows its empty text. */
    public boolean emptyShown;
    public boolean actionModeActive;
    public boolean drawerOpen;
    public FileActions fileActions;
    public SelectionManager snackbarHelper;
    public ClipboardAdapter adapter;
    FileListAdapter listAdapter;
    /**
     * Set by showActionMode; ClipboardModeCallback sets this back to null and actionModeActive to
     * false when the mode is destroyed.
     */
    ActionMode clipboardMode;
    private ListView listView;
    private View emptyFolderView;
    private View clipboardList;
    private TextView countView;
    private CoordinatorLayout coordinator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_manager, container, false);
        infoView = (TextView) view.findViewById(R.id.file_manager_info);
        summaryView = (TextView) view.findViewById(R.id.clipboard_summary);
        countView = (TextView) view.findViewById(R.id.clipboard_count);
        emptyText = (TextView) view.findViewById(R.id.clipboard_empty);
        emptyFolderView = view.findViewById(R.id.file_manager_empty_folder);
        clipboardList = view.findViewById(R.id.clipboard_list);
        // coordinator has to be found before createSelectionManager runs below, because that
        // method reads it.
        coordinator = (CoordinatorLayout) view.findViewById(R.id.file_manager_coordinator);
        listView = (ListView) view.findViewById(R.id.file_manager_list);
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.file_manager_fab);

        snackbarHelper = createSelectionManager();
        // This one list goes to both the list adapter and FileActions, so both see the same rows.
        ArrayList files = new ArrayList();
        listAdapter = new FileListAdapter(getActivity(), files, snackbarHelper, getFragmentManager());
        fileActions = new FileActions(getActivity(), snackbarHelper, this, listAdapter, files, listView);
        // FileActions needs the adapter in its constructor, so the adapter can only be given its
        // browser afterwards.
        listAdapter.setBrowser(fileActions);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new FolderClickListener(this));
        // Modal multiple choice lets checking rows start the SelectionModeListener action mode.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new SelectionModeListener(this));

        // The clipboard adapter shows FileActions' own selectedFiles list, so changes to that list
        // appear once the adapter is notified.
        adapter = new ClipboardAdapter(getActivity(), this, fileActions.selectedFiles, snackbarHelper, fab);
        fileActions.setClipboardAdapter(adapter);
        ((RecyclerView) clipboardList).setAdapter(adapter);
        fab.setOnClickListener(new FabClickListener(this));
        new FabController(getActivity(), (DrawerLayout) view.findViewById(R.id.clipboard_drawer), (LinearLayout) view.findViewById(R.id.clipboard_drawer_content), this, fab, (FloatingActionButton) view.findViewById(R.id.clipboard_fab));

        browse(fileActions.rootDir, -1);
        fileActions.updateSummaryText();
        updateCount(0);
        return view;
    }

    /** Lists dir, with the FileActions transition, or the empty-folder view. */
    public void browse(File dir, int transitionMode) {
        // emptyState is recomputed only after loading, since it reads the folder FileActions now
        // holds as currentDir.
        fileActions.loadDirectory(dir, transitionMode);
        emptyState = createEmptyState();
    }

    public void refresh() {
        browse(fileActions.currentDir, -1);
    }

    /** Shows the list or the empty-folder view, by the current folder's contents. */
    public boolean createEmptyState() {
        // Any entry counts; a folder with no entries gives listShown false, hides the list, shows
        // the empty-folder view and returns true.
        listShown = fileActions.currentDir.list().length > 0;
        listView.setVisibility(listShown ? View.VISIBLE : View.GONE);
        emptyFolderView.setVisibility(listShown ? View.GONE : View.VISIBLE);
        return !listShown;
    }

    public boolean showList() {
        emptyState = createEmptyState();
        return listShown;
    }

    /**
     * Always returns true, so updateCount can chain it with && and run it only for a zero count.
     */
    public boolean showEmpty() {
        clipboardList.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        return true;
    }

    /** Shows the clipboard's count, and its list or its empty text. */
    public void updateCount(int count) {
        countView.setText(String.valueOf(count));
        // With count 0, showEmpty runs and emptyShown is true; with count 2 the && stops early, so
        // the branch below swaps the empty text for the list.
        emptyShown = count == 0 && showEmpty();
        if (!emptyShown) {
            emptyText.setVisibility(View.GONE);
            clipboardList.setVisibility(View.VISIBLE);
        }
    }

    /** The clipboard was emptied. */
    public void clearSelection() {
        fileActions.selectedFiles.clear();
        adapter.notifyDataSetChanged();
        fileActions.updateSummaryText();
        updateCount(0);
        // clipboardMode is null when no clipboard mode has started or after its destroy callback
        // has run.
        if (clipboardMode != null) {
            clipboardMode.finish();
        }
    }

    public boolean showActionMode() {
        clipboardMode = ((MainActivity) getActivity()).supportBar.startActionMode(new ClipboardModeCallback(this));
        return clipboardMode != null;
    }

    public void addItem(FileItem item) {
        // An item is skipped when an equal one is already listed, as judged by FileItem's equals.
        if (!fileActions.currentFiles.contains(item)) {
            fileActions.currentFiles.add(item);
        }
    }

    public SelectionManager createSelectionManager() {
        return new SelectionManager(getActivity(), coordinator);
    }
}
