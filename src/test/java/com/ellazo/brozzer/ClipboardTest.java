/*
 * Robolectric tests of the clipboard as seen on screen. They cover adding, cutting and copying
 * through the info card and the selection mode, plus the count badge and summary text. Further
 * tests cover the drawer with its edit mode and dismiss buttons, pasting into the current folder
 * or a checked folder, and the clipboard action mode closing and reopening.
 */
package com.ellazo.brozzer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ellazo.brozzer.model.FileItem;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ClipboardTest extends ScreenTest {

    /**
     * The decor view holds both the action mode bar and the clipboard count, so both are searched
     * from here.
     */
    private View bar() {
        return activity.getWindow().getDecorView();
    }

    private String count() {
        return text(bar(), R.id.clipboard_count);
    }

    private List<FileItem> clipboard() {
        // This is FileActions' selectedFiles list itself, so assertions see its live contents.
        return screen.fileActions.selectedFiles;
    }

    @Test
    public void infoCardCopyAndCutAddAnItemOnceAndOpenTheClipboardMode() throws Exception {
        file("notes.txt");
        start();
        cardAction("notes.txt", R.id.dialog_info_card_button_add_to_clipboard);
        assertEquals("Added to the clipboard", snackbar());
        // Cutting an item already on the clipboard is refused and leaves it marked as not cut.
        cardAction("notes.txt", R.id.dialog_info_card_button_cut);
        assertEquals("Already in the clipboard", snackbar());
        assertFalse(clipboard().get(0).isCut());
        assertEquals("no folders, 1 file", screen.summaryView.getText().toString());
        assertEquals("1", count());
        // Adding the first item opens the clipboard mode, titled Clipboard, with its Paste here
        // item.
        assertNotNull(find(bar(), "Clipboard"));
        assertNotNull(find(bar(), "Paste here"));
    }

    @Test
    public void selectionModeAddAndCutAddWhileCopyReplacesTheClipboard() throws Exception {
        file("a.txt");
        file("b.txt");
        dir("c");
        start();
        check("a.txt");
        selectionAction(R.id.selection_add);
        // With a.txt already on the clipboard, cutting b.txt and a.txt together adds only b.txt,
        // marked cut, and leaves a.txt uncut.
        check("b.txt", "a.txt");
        selectionAction(R.id.selection_cut);
        assertEquals("Added to the clipboard", snackbar());
        assertEquals("2", count());
        assertFalse(clipboard().get(0).isCut());
        assertTrue(clipboard().get(1).isCut());
        check("c");
        // Copy from the selection mode replaces the whole clipboard instead of adding to it.
        selectionAction(R.id.selection_copy);
        assertEquals("Clipboard replaced", snackbar());
        assertEquals(Arrays.asList(new File(root, "c")), clipboard());
        assertEquals("1 folder, no files", screen.summaryView.getText().toString());
        assertEquals("1", count());
        assertNotNull(find(bar(), "Paste here"));
    }

    @Test
    public void drawerListsTheClipboardAndItsEditModeDismissesItems() throws Exception {
        file("a.txt");
        file("b.txt");
        start();
        View drawer = activity.findViewById(R.id.clipboard_drawer_content);
        ImageView fab = activity.findViewById(R.id.file_manager_fab);
        // The clipboard fab opens and closes the drawer; with nothing on the clipboard, the drawer
        // shows Empty.
        click(activity.findViewById(R.id.clipboard_fab));
        assertTrue(drawer.isShown());
        assertNotNull(find(drawer, "Empty"));
        click(activity.findViewById(R.id.clipboard_fab));
        assertFalse(drawer.isShown());
        cardAction("a.txt", R.id.dialog_info_card_button_add_to_clipboard);
        cardAction("b.txt", R.id.dialog_info_card_button_cut);
        click(activity.findViewById(R.id.clipboard_fab));
        // Once 300 ms of main-looper work has run, the main fab shows the edit icon with the
        // alternative accent tint.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(R.drawable.ic_fab_edit, shadowOf(fab.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getColor(R.color.accent_alternative), fab.getBackgroundTintList().getDefaultColor());
        ViewGroup rows = activity.findViewById(R.id.clipboard_list);
        assertEquals(2, rows.getChildCount());
        assertNull(find(drawer, "Empty"));
        assertEquals("a.txt", text(rows.getChildAt(0), R.id.clipboard_item_name));
        // Only the cut item shows the cut icon.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.clipboard_item_cut_icon).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.clipboard_item_cut_icon).getVisibility());
        click(rows.getChildAt(1).findViewById(R.id.clipboard_item_info));
        assertNotNull(find(dialog().getWindow().getDecorView(), "b.txt"));
        dialog().dismiss();

        // With the drawer open, the main fab toggles edit mode, which swaps each row's icon for
        // its dismiss button.
        click(fab);
        assertTrue(rows.getChildAt(0).findViewById(R.id.clipboard_item_dismiss).isShown());
        assertFalse(rows.getChildAt(0).findViewById(R.id.clipboard_item_icon).isShown());
        // Dismissing a row removes that item from the clipboard and updates the count and summary.
        click(rows.getChildAt(0).findViewById(R.id.clipboard_item_dismiss_icon));
        assertEquals(Arrays.asList(new File(root, "b.txt")), clipboard());
        assertEquals("1", count());
        assertEquals("no folders, 1 file", screen.summaryView.getText().toString());
        click(rows.getChildAt(0).findViewById(R.id.clipboard_item_dismiss_icon));
        // Removing the last item, after 600 ms of looper time, empties the clipboard, leaves edit
        // mode and closes the clipboard mode.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("0", count());
        assertEquals("Empty", screen.summaryView.getText().toString());
        assertNotNull(find(drawer, "Empty"));
        assertFalse(screen.adapter.editing);
        assertNull(find(bar(), "Paste here"));

        cardAction("a.txt", R.id.dialog_info_card_button_add_to_clipboard);
        click(fab);
        assertTrue(screen.adapter.editing);
        // Closing the drawer also ends edit mode.
        click(activity.findViewById(R.id.clipboard_fab));
        assertFalse(screen.adapter.editing);
        assertFalse(drawer.isShown());
    }

    @Test
    public void pasteHereCopiesFoldersAndMovesCutItemsIntoTheCurrentFolder() throws Exception {
        file("src/a.txt");
        file("src/sub/b.txt");
        file("cut.txt");
        dir("dest");
        start();
        cardAction("src", R.id.dialog_info_card_button_add_to_clipboard);
        cardAction("cut.txt", R.id.dialog_info_card_button_cut);
        list.performItemClick(row("dest"), 0, 0);
        // From inside dest, src is copied with its subfolder and stays in place, while the cut
        // file is moved.
        click(find(bar(), "Paste here"));
        assertTrue(new File(root, "dest/src/a.txt").exists());
        assertTrue(new File(root, "dest/src/sub/b.txt").exists());
        assertTrue(new File(root, "src/sub/b.txt").exists());
        assertTrue(new File(root, "dest/cut.txt").exists());
        assertFalse(new File(root, "cut.txt").exists());
        assertEquals(Arrays.asList("src", "cut.txt"), names());
        Dialog progress = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        // The progress dialog is the last dialog shown; it ends closed and reads 3/3.
        assertFalse(progress.isShowing());
        assertEquals("3/3", text(progress.getWindow().getDecorView(), R.id.dialog_paste_clipboard_total));
        assertEquals("Pasted", snackbar());
        // A successful paste empties the clipboard and closes the mode; pasteHere on the empty
        // clipboard then returns false with its own message.
        assertTrue(clipboard().isEmpty());
        assertEquals("0", count());
        assertEquals("Empty", screen.summaryView.getText().toString());
        assertTrue(activity.findViewById(R.id.clipboard_empty).getVisibility() == View.VISIBLE);
        assertNull(find(bar(), "Paste here"));
        assertFalse(screen.fileActions.pasteHere(new FileItem(root.getPath())));
        assertEquals("The clipboard is empty", snackbar());

        cardAction("cut.txt", R.id.dialog_info_card_button_add_to_clipboard);
        click(find(bar(), "Paste here"));
        // Copying dest/cut.txt into its own folder leaves its content unchanged.
        assertEquals("cut.txt", new String(Files.readAllBytes(new File(root, "dest/cut.txt").toPath())));
        cardAction("src", R.id.dialog_info_card_button_cut);
        list.performItemClick(row("src"), 0, 0);
        // Moving dest/src into itself fails, and its contents stay.
        click(find(bar(), "Paste here"));
        assertEquals("Some items could not be pasted", snackbar());
        assertTrue(new File(root, "dest/src/a.txt").exists());
        cardAction("sub", R.id.dialog_info_card_button_add_to_clipboard);
        list.performItemClick(row("sub"), 0, 0);
        // Copying sub into itself fails without creating a nested copy.
        click(find(bar(), "Paste here"));
        assertEquals("Some items could not be pasted", snackbar());
        assertFalse(new File(root, "dest/src/sub/sub").exists());
        cardAction("b.txt", R.id.dialog_info_card_button_add_to_clipboard);
        // b.txt is deleted while on the clipboard, so pasting it after Back to dest/src fails too.
        click(cardAction("b.txt", R.id.dialog_info_card_button_delete).getButton(AlertDialog.BUTTON_POSITIVE));
        activity.onBackPressed();
        click(find(bar(), "Paste here"));
        assertEquals("Some items could not be pasted", snackbar());
    }

    @Test
    public void pasteIntoTakesExactlyOneCheckedFolder() throws Exception {
        file("a.txt");
        file("b.txt");
        dir("dest");
        start();
        cardAction("a.txt", R.id.dialog_info_card_button_add_to_clipboard);
        // A checked file is refused as a paste target.
        check("b.txt");
        selectionAction(R.id.selection_paste);
        assertEquals("Can't paste into a file", snackbar());
        // With b.txt still checked, also checking dest gives two targets, which is refused.
        check("dest");
        selectionAction(R.id.selection_paste);
        assertEquals("Check one folder to paste into", snackbar());
        assertEquals(R.drawable.ic_folder_empty, ((FileItem) list.getItemAtPosition(0)).getIconResId());
        // After unchecking b.txt only dest is checked; pasting copies a.txt there, keeps the
        // original, turns dest's icon from empty to filled and empties the clipboard.
        list.setItemChecked(names().indexOf("b.txt"), false);
        selectionAction(R.id.selection_paste);
        assertTrue(new File(root, "dest/a.txt").exists());
        assertTrue(new File(root, "a.txt").exists());
        assertEquals(R.drawable.ic_folder, ((FileItem) list.getItemAtPosition(0)).getIconResId());
        assertTrue(clipboard().isEmpty());
    }

    @Test
    public void clipboardModeClosesAndOpensAgainWithTheNextItem() throws Exception {
        file("a.txt");
        file("b.txt");
        start();
        cardAction("a.txt", R.id.dialog_info_card_button_add_to_clipboard);
        // Done ends the clipboard mode but keeps the clipboard's item.
        click(find(bar(), "Done"));
        assertFalse(screen.actionModeActive);
        assertNull(find(bar(), "Paste here"));
        assertEquals("1", count());
        // The next item added starts the mode again, since the destroy callback reset
        // actionModeActive.
        cardAction("b.txt", R.id.dialog_info_card_button_add_to_clipboard);
        assertTrue(screen.actionModeActive);
        assertNotNull(find(bar(), "Paste here"));
    }
}
