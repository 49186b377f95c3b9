/*
 * Drives a file-browser screen over external storage. loadDirectory lists a folder into the shared
 * currentFiles list that the list adapter shows, and the create, rename and delete actions change
 * the disk and then that list. Checked rows come from the adapter's SparseBooleanArray of
 * positions, which each bulk action walks from the highest key down. Chosen items gather in
 * selectedFiles, a clipboard reflected by the clipboard adapter, summary text and count through
 * refreshUi, and pasting hands it to a PasteTask. setClipboardAdapter must be called before any
 * method that notifies the clipboard adapter.
 */
package com.ellazo.brozzer.filebrowser;

import android.content.Context;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.adapter.FileListAdapter;
import com.ellazo.brozzer.fragments.FileManagerFragment;
import com.ellazo.brozzer.model.FileItem;
import com.ellazo.brozzer.task.PasteTask;
import com.ellazo.brozzer.ui.clipboard.ClipboardAdapter;
import com.ellazo.brozzer.activities.MainActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class FileActions {

    private Context context;
    public File rootDir;
    public File currentDir;
    /**
     * Clipboard of FileItem entries picked for copy or cut; cut entries carry the cut flag, copied
     * ones have it cleared.
     */
    public ArrayList selectedFiles;
    /**
     * Owned by the caller and shared with the list, so it is cleared and refilled in place rather
     * than replaced.
     */
    public ArrayList currentFiles;
    private Animation slideInLeft;
    private Animation slideInRight;
    public FileListAdapter adapter;
    public ClipboardAdapter clipboardAdapter;
    public FileManagerFragment fragmentView;
    private ListView listView;
    /**
     * Target folder set by hasSingleSelection and read by pasteItems right after that call.
     */
    private FileItem pendingItem;
    /**
     * Used here only for its show method, which displays every feedback message.
     */
    public SelectionManager snackbarHelper;

    /**
     * Browsing starts at the external storage root; both slide-in animations are loaded once here
     * and reused on every directory change.
     */
    public FileActions(Context context, SelectionManager snackbarHelper, FileManagerFragment fragmentView, FileListAdapter adapter, ArrayList currentFiles, ListView listView) {
        this.context = context;
        this.snackbarHelper = snackbarHelper;
        this.fragmentView = fragmentView;
        this.adapter = adapter;
        this.currentFiles = currentFiles;
        this.listView = listView;
        rootDir = Environment.getExternalStorageDirectory();
        currentDir = rootDir;
        selectedFiles = new ArrayList();
        slideInLeft = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
        slideInRight = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
    }
    /**
     * Returns false as soon as a second checked position is found; with exactly one, pendingItem
     * becomes that row's item. With none it returns true and leaves pendingItem unchanged, null if
     * no single selection was ever made.
     */
    private boolean hasSingleSelection(SparseBooleanArray selectedItemsCopy) {
    	int selectionCount = 0;
        for (int i = (selectedItemsCopy.size() - 1); i >= 0; i--) {
            if (selectedItemsCopy.valueAt(i)) {
                selectionCount++;
                if (selectionCount > 1) {
                    return false;
                } else {
                    pendingItem = (FileItem) adapter.getItem(selectedItemsCopy.keyAt(i));
                }
            }
        }
        return true;
	}
	public String formatSize(long size) {
    String[] units = {"B", "KB", "MB", "GB", "TB"};
    String result;

    // Zero gives the localized empty string instead of a "0 B" label.
    if (size != 0L) {
    	// Pick the largest unit that keeps the value at or above 1.
    	int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0));
    	// Example: for 1536, log10(1536)/log10(1024) is about 1.06, truncated to 1, and 1536/1024
    	// = 1.5 formats as "1.5 KB"; the pattern keeps at most one decimal and groups thousands.
    	result = new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
    } else {
    	result = context.getString(R.string.general_empty);
    }
    return result;
}
	/**
	 * Directories are judged by whether they have entries, files by case-sensitive suffix, so
	 * "PHOTO.JPG" gets the plain file icon; anything neither file nor directory returns 0.
	 */
	private int getFileIcon(File file) {
		int iconResourceId = 0;
		if (file.isDirectory()) {
			if (file.list().length != 0) {
				iconResourceId = R.drawable.ic_folder;
			} else {
				iconResourceId = R.drawable.ic_folder_empty;
			}
		} else if (file.isFile()) {
			String fileName = file.getName();
			if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png") || fileName.endsWith(".bmp") || fileName.endsWith(".gif")) {
				iconResourceId = R.drawable.ic_file_image;
			} else if (fileName.endsWith(".zip") || fileName.endsWith(".rar") || fileName.endsWith(".iso") || fileName.endsWith(".tar") || fileName.endsWith(".gz") || fileName.endsWith(".7z") || fileName.endsWith(".tar.gz") || fileName.endsWith(".tgz") || fileName.endsWith(".zipx") || fileName.endsWith(".dmg")) {
				iconResourceId = R.drawable.ic_file_archive;
			} else if (fileName.endsWith(".apk")){
				iconResourceId = R.drawable.ic_file_apk;
			} else {
				iconResourceId = R.drawable.ic_file;
			}
		}
		return iconResourceId;
	}
	/**
	 * Formats the last-modified time in the default locale: time first, then day and short month,
	 * with localized text between.
	 */
	public String formatDate(File file) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm  " + context.getString(R.string.file_manager_file_modified_at) + "d " + context.getString(R.string.file_manager_file_modified_at) + "MMM");
		return sdf.format(new Date(file.lastModified()));
	}
	/**
	 * Counts directories against everything else, then words each count as plural, singular or the
	 * localized "no" form. Example: two folders and one file give 2 with the plural folder word, a
	 * comma, then 1 with the singular file word; an empty list gives only the empty string
	 * resource.
	 */
	public String buildSummary(ArrayList files) {
    	int folderCount = 0;
    	int fileCount = 0;
    	for (Object filesItem : files) {
    		// Every element is cast to File, so lists of anything else fail here.
    		File item = (File) filesItem;
    		if (item.isDirectory()) {
    			folderCount++;
    		} else {
    			fileCount++;
    		}
    	}
    	if (folderCount == 0 && fileCount == 0) {
    		return context.getString(R.string.general_empty);
    	} else {
    		StringBuilder resultBuffer = new StringBuilder();
        	if (folderCount > 1) {
        		resultBuffer.append(folderCount).append(" ").append(context.getString(R.string.general_folders_lowercase));
        	} else if (folderCount == 1){
        		resultBuffer.append(folderCount).append(" ").append(context.getString(R.string.general_folder_lowercase));
        	} else if (folderCount == 0) {
        		resultBuffer.append(context.getString(R.string.general_no)).append(" ").append(context.getString(R.string.general_folders_lowercase));
        	}
        	resultBuffer.append(", ");
        	if (fileCount > 1) {
        		resultBuffer.append(fileCount).append(" ").append(context.getString(R.string.general_files_lowercase));
        	} else if (fileCount == 1) {
        		resultBuffer.append(fileCount).append(" ").append(context.getString(R.string.general_file_lowercase));
        	} else if (fileCount == 0) {
        		resultBuffer.append(context.getString(R.string.general_no)).append(" ").append(context.getString(R.string.general_files_lowercase));
        	}
        	return resultBuffer.toString();
    	}
    }
	/**
	 * This summary describes the clipboard, not the folder being shown.
	 */
	public void updateSummaryText() {
		fragmentView.summaryView.setText(buildSummary(selectedFiles));
    }
    /**
     * Replaces rather than merges: the clipboard is cleared, each checked item loses its cut flag
     * and is added, the list is sorted folders first, the same views as refreshUi update, and the
     * action mode closes last.
     */
    public void copySelected(ActionMode mode) {
    	if (selectedFiles.size() > 0) {
    		selectedFiles.clear();
    	}
    	SparseBooleanArray selectedItemsCopy = adapter.getSelectedItems();
        for (int i = (selectedItemsCopy.size() - 1); i >= 0; i--) {
            if (selectedItemsCopy.valueAt(i)) {
            	final FileItem currentItem = ((FileItem) adapter.getItem(selectedItemsCopy.keyAt(i)));
                currentItem.setCut(false);
            	selectedFiles.add(currentItem);
            }
        }
        Collections.sort(selectedFiles, getComparator());
        updateSummaryText();
        clipboardAdapter.notifyDataSetChanged();
        updateActionState();
        fragmentView.updateCount(selectedFiles.size());
        snackbarHelper.show(context.getString(R.string.file_manager_copy_success));
        mode.finish();
    }
    public void setClipboardAdapter(ClipboardAdapter clipboardAdapter) {
    	this.clipboardAdapter = clipboardAdapter;
    }
	
	/**
	 * Refuses when the target name exists. On success the parent is reloaded with mode -1, so no
	 * slide animation, and the row shows its new name and sort position; a failed renameTo shows
	 * no message.
	 */
	public void renameItem(FileItem itemToRename, String newName) {
    	File renamedFile = new File(itemToRename.getParent(), newName);
        if (renamedFile.exists()) {
        	snackbarHelper.show(context.getString(R.string.dialog_rename_item_already_exists));
        } else {
            if (itemToRename.renameTo(renamedFile)) {
                loadDirectory(renamedFile.getParentFile(), -1);
                snackbarHelper.show(context.getString(R.string.dialog_rename_item_success));
            } 
        }
	}
	
	/**
	 * Skips any item whose path is already in the clipboard. verbose controls both the message and
	 * the UI refresh; bulk callers pass false and refresh once themselves.
	 */
	public void addItem(FileItem itemToAdd, boolean verbose, boolean cutItem) {
    	if (!isAlreadySelected(itemToAdd)) {
    		if (cutItem) {
    			itemToAdd.setCut(true);
            }
    		selectedFiles.add(itemToAdd);
    		if (verbose) {
    			snackbarHelper.show(context.getString(R.string.dialog_info_card_item_added));
    			refreshUi();
            }
        } else {
            if (verbose) {
            	snackbarHelper.show(context.getString(R.string.dialog_info_card_item_already_exists));
            }
        }
	}
	/**
	 * Skips entries the app cannot read. transitionMode 0 and 1 pick opposite slide directions,
	 * swapped for right-to-left layouts; any other value, such as -1, skips the animation.
	 */
	public void loadDirectory(File pathToLoad, int transitionMode) {
        // Assign currentDir to the new path.
		currentDir = pathToLoad;
		// Clear the currentFiles list if needed.
		if (currentFiles.size() > 0) {
			currentFiles.clear();
		}
		File[] nodes = pathToLoad.listFiles();
		// Sort folders first, then by name.
		Arrays.sort(nodes, getComparator());
		for (File currentFile : nodes) {
            if (currentFile.canRead()) {
                FileItem file = new FileItem(pathToLoad, currentFile.getName());
            	file.setIconResId(getFileIcon(currentFile));
            	file.setModified(formatDate(currentFile));
            	if (currentFile.isFile()) {
            		// Only files get a size label.
            		file.setLabel(formatSize(currentFile.length()));
            	}
            	currentFiles.add(file);
			}
    	}
		// Counts every listed entry, including unreadable ones left out of currentFiles.
		fragmentView.infoView.setText(buildSummary(new ArrayList(Arrays.asList(nodes))));
		if (transitionMode == 0){
			listView.startAnimation((MainActivity.isRtl) ? slideInRight : slideInLeft);
		} else if (transitionMode == 1) {
			listView.startAnimation((MainActivity.isRtl) ? slideInLeft : slideInRight);
		}      
		adapter.notifyDataSetChanged();
	}
	/**
	 * Appends the new folder to the end of currentFiles without re-sorting, so it shows last until
	 * the next loadDirectory.
	 */
	public void createFolder(String folderName){
		FileItem newFolder = new FileItem(currentDir, folderName);
    	// Taken before mkdir, this count decides whether the empty state is rebuilt and whether to
    	// scroll.
    	int previousCount = currentDir.list().length;
    	// Make sure the folder doesn't exist.
    	if (!newFolder.exists()) {
    		// Finally, create the folder and make sure it was created successfully.
    		if (newFolder.mkdir()) {
    			// In case the list was empty, do some extra elements since now it has one item.
    			if (previousCount == 0) {
    				fragmentView.emptyState = fragmentView.createEmptyState();
    			}
    			// A new folder has no entries, so the empty-folder icon is set directly instead of
    			// calling getFileIcon.
    			newFolder.setIconResId(R.drawable.ic_folder_empty);
    			newFolder.setModified(formatDate(newFolder));
    			currentFiles.add(newFolder);
    			// Recounts from disk so the info line includes the new folder.
    			fragmentView.infoView.setText(buildSummary(new ArrayList(Arrays.asList(currentDir.listFiles()))));
    			adapter.notifyDataSetChanged();
    			if (previousCount != 0) {
						// Scrolls to the end over 300 ms so the appended row is visible.
						listView.smoothScrollToPositionFromTop(listView.getCount(), 0, 300);
    			}
			} else {
    			snackbarHelper.show(context.getString(R.string.dialog_create_folder_not_created_error));
			}
    	} else {
    		// Handle existing folder case.
    		snackbarHelper.show(context.getString(R.string.dialog_create_folder_already_exists));
    	}
	}
	/**
	 * Merges checked rows into the clipboard as cut or copy per the flag, dropping paths already
	 * present, then shows one message, refreshes once and closes the action mode. Always returns
	 * true.
	 */
	public boolean addSelectedItems(ActionMode mode, boolean cut) {
    	SparseBooleanArray selectedItemsCopy = adapter.getSelectedItems(); 
		for (int i = (selectedItemsCopy.size()-1); i >= 0; i--) {
    		if (selectedItemsCopy.valueAt(i)) {
    			addItem(((FileItem) adapter.getItem(selectedItemsCopy.keyAt(i))), false, cut);
    		}
        }
		snackbarHelper.show(context.getString(R.string.file_manager_add_success));
		refreshUi();
		mode.finish();
		return true;
	}
	/**
	 * Needs clipboardAdapter to be set; the action-mode check runs before the count is pushed to
	 * the fragment.
	 */
	private void refreshUi() {
		updateSummaryText();
    	clipboardAdapter.notifyDataSetChanged();
    	updateActionState();
		fragmentView.updateCount(selectedFiles.size());
	}
	/**
	 * Matches by path string, not object identity, so an item rebuilt by a later loadDirectory
	 * still counts as already selected.
	 */
	public boolean isAlreadySelected(FileItem item) {
		boolean contained = false; 
    	for (Object fileItem : selectedFiles) {
	    	if (item.getPath().equals(((FileItem) fileItem).getPath())) {
	    		contained = true;
	    		break;
	    	}
    	}
    	return contained;
	}
	/**
	 * checkStartingPeriod adds a leading-period check and reserved device names compared ignoring
	 * case, so "CON" fails while "con.txt" passes.
	 */
	public boolean isValidFileName(String fileName, boolean checkStartingPeriod) {
		if (fileName.isEmpty()) {
			return false;
		}
		// Do not allow filenames longer than 255 characters.
		if (fileName.length() > 255) {
			return false;
		}
		// Ensure no characters from the forbidden list are in the current name.
		String[] forbiddenCharacters = { "\"", "\\", "/", "?", "<", ">", ":", "*", "|", "+", "[", "]" };
    	for (String currentForbiddenCharacter : forbiddenCharacters) {
        	if (fileName.contains(currentForbiddenCharacter)) {
        		return false;
        	}
        }
    	// Optionally disallow a leading period and reserved device names.
        if (checkStartingPeriod) {
			if (fileName.indexOf(".") == 0) {
				return false;
			} else {
				String[] reservedNames = {"com1", "com2", "com3", "com4", "com5", "com6", "com7", "com8", "com9", "lpt1", "lpt2", "lpt3", "lpt4", "lpt5", "lpt6", "lpt7", "lpt8", "lpt9", "con", "nul", "prn"};
				for (String reservedName : reservedNames) {
					if (fileName.equalsIgnoreCase(reservedName)) {
						return false;
					}
				}
			}
		}
        // Applies whatever checkStartingPeriod is: "a." and "a " both fail.
        if (fileName.endsWith(".") || fileName.endsWith(" ")) {
        	return false;
        }
		return true;
	}
	/**
	 * Sums descendant lengths recursively, not the given path's own length; a path with no listing
	 * returns 0, and each subdirectory adds its own length plus its contents.
	 */
	public long computeSize(File file) {
		long size = 0;
	    File[] filesArray = file.listFiles();
	    if (filesArray == null) {
	        return size;
	    }
	    for (File fileOrDirectory : filesArray) {
	        if (fileOrDirectory.isFile()) {
	            size += fileOrDirectory.length();
	        } else {
	            size += fileOrDirectory.length();
	            size += computeSize(fileOrDirectory);
	        }
	    }
	    return size;
	}
	/**
	 * Each call makes a new comparator.
	 */
	public Comparator getComparator() {
		return new FileComparator(this);
    }
	/**
	 * The single checked row must be a folder; several checked rows give the too-many-targets
	 * message. The task gets false as its last flag, and the action mode closes only once it
	 * starts.
	 */
	public boolean pasteItems(ActionMode mode) {
		SparseBooleanArray selectedItemsCopy = adapter.getSelectedItems();
		if (hasSingleSelection(selectedItemsCopy)) {
			if (pendingItem.isFile()) {
				snackbarHelper.show(context.getString(R.string.file_manager_paste_cant_copy_into_file));
				return false;
			} else {
				new PasteTask(context, this, selectedFiles, false).execute(new FileItem[] { pendingItem });
				mode.finish();
				return true;
			}
		} else {
			snackbarHelper.show(context.getString(R.string.file_manager_paste_too_many_targets));
			return false;
		}
	}
	/**
	 * Only checks that the clipboard is non-empty before starting a PasteTask with true as its
	 * last flag.
	 */
	public boolean pasteHere(FileItem selectedItem) {
		if (selectedFiles.size() > 0) {
			new PasteTask(context, this, selectedFiles, true).execute(new FileItem[] { selectedItem });
			return true;
		}
		snackbarHelper.show(context.getString(R.string.file_manager_paste_hereMode_no_files));
		return false;
	}
	/**
	 * Stores whatever showActionMode returns so the mode is not opened twice; nothing here closes
	 * it when the clipboard empties.
	 */
	public void updateActionState() {
    	if (selectedFiles.size() != 0 && !fragmentView.actionModeActive) {
    		fragmentView.actionModeActive = fragmentView.showActionMode();
    	}
    }
	/**
	 * Deletes each checked row from disk and currentFiles, then finishes once with a single
	 * success message.
	 */
	public void deleteSelected(ActionMode mode) {
    	SparseBooleanArray selectedItemsCopy = adapter.getSelectedItems(); 
		for (int i = (selectedItemsCopy.size()-1); i >= 0; i--) {
    		if (selectedItemsCopy.valueAt(i)) {
    			deleteEntry(((FileItem) adapter.getItem(selectedItemsCopy.keyAt(i))));
    		}
        }	
		finishDeletion(mode);
	}
	/**
	 * Directories are emptied first because File.delete removes only empty directories.
	 */
	public void deleteEntry(FileItem entryToDelete) {
		if (entryToDelete.isDirectory()) {
			deleteRecursive(entryToDelete);
			deleteItem(entryToDelete);
		} else {
			deleteItem(entryToDelete);
		}
	}
	/**
	 * Removes by equals from currentFiles; the row is dropped whether or not the delete succeeded.
	 */
	private void deleteItem(FileItem itemToDelete) {
		itemToDelete.delete();
		currentFiles.remove(itemToDelete);
	}

	/**
	 * The folder's entry count changed by change, so its row icon follows its contents.
	 */
	public void updateItemCount(FileItem folder, int change) {
		folder.setIconResId(getFileIcon(folder));
	}

	/**
	 * mode may be null. Rebuilds the empty state when currentDir now has no entries, and reports
	 * success whatever the individual deletes returned.
	 */
	public void finishDeletion(ActionMode mode) {
		if (mode != null) {
			mode.finish();
		}
		adapter.notifyDataSetChanged();
		if (currentDir.list().length == 0) {
			fragmentView.emptyState = fragmentView.createEmptyState();
		}
		snackbarHelper.show(context.getString(R.string.file_manager_delete_success));
	}

	/**
	 * Empties the folder depth-first without deleting it; deleteEntry removes it afterwards. The
	 * parameter hides the rootDir field, and a null listing ends that branch.
	 */
	private void deleteRecursive(File rootDir) {
        File[] children = rootDir.listFiles();
        if (children == null) {
            return;
        }
        for (File currentFile : children) {
            if (currentFile.isFile()) {
                currentFile.delete();
            } else {
                deleteRecursive(currentFile);
                currentFile.delete();
            }
        }
    }
}
