/*
 * Exercises the file manager's item actions end to end: the info card, creating a folder,
 * renaming, deleting from the card and from the list's selection mode, plus the name rules and the
 * size and summary wording of FileActions. Each test lays out files under root with the ScreenTest
 * helpers and calls start(). It then drives dialogs and buttons and checks the result on disk, in
 * the list's names, in dialog views or in the snackbar text.
 */
package com.ellazo.brozzer;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ellazo.brozzer.filebrowser.FileActions;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ItemsTest extends ScreenTest {

    /**
     * Writes name into the dialog's field and presses its positive button; when the name is
     * refused the dialog stays open, which the tests check with isShowing.
     */
    private void type(AlertDialog dialog, int field, String name) {
        ((EditText) dialog.findViewById(field)).setText(name);
        click(dialog.getButton(BUTTON_POSITIVE));
    }

    @Test
    public void infoCardShowsAFileAndAFolderWithItsTotalSize() throws Exception {
        // Each file holds its own path as bytes, so notes.txt is 9 bytes, which the card below
        // shows as "9 B".
        file("notes.txt");
        file("Photos/a.jpg");
        file("Photos/b/c.txt");
        // A link inside Photos/b whose target was never made; the folder total on the second card
        // leaves it out.
        Files.createSymbolicLink(new File(root, "Photos/b/gone").toPath(), new File(root, "gone").toPath());
        start();
        Dialog card = infoCard("notes.txt");
        assertEquals("notes.txt", text(card.getWindow().getDecorView(), R.id.dialog_info_card_header_name));
        assertEquals("File", text(card.getWindow().getDecorView(), R.id.dialog_info_card_footer_type));
        assertEquals("9 B", text(card.getWindow().getDecorView(), R.id.dialog_info_card_footer_size));
        // The card's modified text must read exactly as the row's modified column does.
        assertEquals(text(row("notes.txt"), R.id.file_list_item_modified), text(card.getWindow().getDecorView(), R.id.dialog_info_card_footer_modified));
        card.dismiss();
        // Lets the dismissal finish on the main looper before the next card is opened.
        idle();
        card = infoCard("Photos");
        // Expected folder size: Photos/a.jpg holds 12 bytes and Photos/b/c.txt 14 (their path
        // lengths), plus the length the file system reports for folder b itself; Photos itself and
        // the dangling link add nothing.
        long total = 12 + new File(root, "Photos/b").length() + 14;
        assertEquals("Folder", text(card.getWindow().getDecorView(), R.id.dialog_info_card_footer_type));
        // Compared through formatSize, as the length of folder b's entry depends on the file
        // system.
        assertEquals(screen.fileActions.formatSize(total), text(card.getWindow().getDecorView(), R.id.dialog_info_card_footer_size));
        assertEquals("1 folder, 1 file", text(card.getWindow().getDecorView(), R.id.dialog_info_card_footer_items));
    }

    @Test
    public void createFolderKeepsInvalidNamesAndAddsTheRow() throws Exception {
        file("notes.txt");
        start();
        click(activity.findViewById(R.id.file_manager_fab));
        AlertDialog create = (AlertDialog) dialog();
        // The colon makes the name invalid, so the dialog stays open with an "Invalid name"
        // message.
        type(create, R.id.dialog_create_folder_editText, "a:b");
        assertTrue(create.isShowing());
        assertNotNull(find(create.getWindow().getDecorView(), "Invalid name"));
        ((CheckBox) create.findViewById(R.id.dialog_create_folder_highCompat_checkBox)).setChecked(true);
        // With the high-compat box just checked, the reserved name "CON" is refused too.
        type(create, R.id.dialog_create_folder_editText, "CON");
        assertTrue(create.isShowing());
        type(create, R.id.dialog_create_folder_editText, "Music");
        assertFalse(create.isShowing());
        assertTrue(new File(root, "Music").isDirectory());
        // The new folder's row is added after notes.txt rather than ahead of it.
        assertEquals(Arrays.asList("notes.txt", "Music"), names());
        assertEquals("1 folder, 1 file", screen.infoView.getText().toString());
        click(activity.findViewById(R.id.file_manager_fab));
        // A second "Music" in the same folder is refused with a snackbar.
        type((AlertDialog) dialog(), R.id.dialog_create_folder_editText, "Music");
        assertEquals("A folder with this name already exists", snackbar());
    }

    @Test
    public void createFolderInAnEmptyFolderShowsTheList() {
        start();
        // With no items the list is hidden; the first folder created brings it back and hides the
        // empty-folder view.
        assertEquals(View.GONE, list.getVisibility());
        click(activity.findViewById(R.id.file_manager_fab));
        type((AlertDialog) dialog(), R.id.dialog_create_folder_editText, "Music");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.file_manager_empty_folder).getVisibility());
    }

    @Test
    public void renameSelectsTheNameBeforeTheLastDotAndRenamesOnDisk() throws Exception {
        file("report.tar.gz");
        file("other.txt");
        dir("Photos.old");
        start();
        AlertDialog rename = cardAction("Photos.old", R.id.dialog_info_card_button_rename);
        EditText field = rename.findViewById(R.id.dialog_rename_item_editText);
        // Photos.old is a folder, so the whole 10-character name is selected rather than stopping
        // at its dot.
        assertEquals(10, field.getSelectionEnd());
        click(rename.getButton(BUTTON_NEGATIVE));
        rename = cardAction("report.tar.gz", R.id.dialog_info_card_button_rename);
        field = rename.findViewById(R.id.dialog_rename_item_editText);
        assertEquals("report.tar.gz", field.getText().toString());
        assertEquals(0, field.getSelectionStart());
        // For a file the selection ends at the last dot: "report.tar" is 10 characters, so 0 to 10
        // selects it and leaves ".gz" out.
        assertEquals(10, field.getSelectionEnd());
        // A question mark is not allowed, so the dialog stays open.
        type(rename, R.id.dialog_rename_item_editText, "bad?");
        assertTrue(rename.isShowing());
        // Renaming onto an existing name gives a snackbar, and report.tar.gz keeps its name, as
        // the next rename shows.
        type(rename, R.id.dialog_rename_item_editText, "other.txt");
        assertEquals("An item with this name already exists", snackbar());
        rename = cardAction("report.tar.gz", R.id.dialog_info_card_button_rename);
        type(rename, R.id.dialog_rename_item_editText, "final.tar.gz");
        assertEquals("Renamed", snackbar());
        assertTrue(new File(root, "final.tar.gz").exists());
        assertFalse(new File(root, "report.tar.gz").exists());
        assertEquals(Arrays.asList("Photos.old", "final.tar.gz", "other.txt"), names());
    }

    @Test
    public void deleteFromTheCardAsksThenDeletesAFolderWithItsContents() throws Exception {
        file("Photos/b/a.jpg");
        Files.createSymbolicLink(new File(root, "Photos/b/gone").toPath(), new File(root, "gone").toPath());
        file("notes.txt");
        start();
        // Cancelling the confirmation leaves the folder and its nested file in place.
        click(cardAction("Photos", R.id.dialog_info_card_button_delete).getButton(BUTTON_NEGATIVE));
        assertEquals("Nothing deleted", snackbar());
        assertTrue(new File(root, "Photos/b/a.jpg").exists());
        // Confirming removes Photos along with its nested folder, file and dangling link.
        click(cardAction("Photos", R.id.dialog_info_card_button_delete).getButton(BUTTON_POSITIVE));
        assertEquals("Deleted", snackbar());
        assertFalse(new File(root, "Photos").exists());
        assertEquals(Arrays.asList("notes.txt"), names());
    }

    @Test
    public void deleteFromTheSelectionModeDeletesCheckedRowsThenShowsTheEmptyFolder() throws Exception {
        file("a.txt");
        file("b/c.txt");
        start();
        // Checks a file and a folder; the confirmation after selection_delete removes both, b with
        // its content.
        check("a.txt", "b");
        selectionAction(R.id.selection_delete);
        click(((AlertDialog) dialog()).getButton(BUTTON_POSITIVE));
        assertEquals(0, root.list().length);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.file_manager_empty_folder).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void namesAreCheckedByTheirRules() {
        start();
        FileActions rules = screen.fileActions;
        assertFalse(rules.isValidFileName("", false));
        // Names are limited to 255 characters: 256 is refused, 255 accepted.
        assertFalse(rules.isValidFileName("a".repeat(256), false));
        assertTrue(rules.isValidFileName("a".repeat(255), false));
        // Each of these characters is refused, as are a trailing dot and a trailing space.
        for (String bad : new String[] {"a\"", "a\\b", "a/b", "a?", "a<", "a>", "a:", "a*", "a|", "a+", "a[", "a]", "a.", "a "}) {
            assertFalse(bad, rules.isValidFileName(bad, false));
        }
        assertTrue(rules.isValidFileName(".hidden", false));
        // A leading dot is allowed only when the second argument is false.
        assertFalse(rules.isValidFileName(".hidden", true));
        assertTrue(rules.isValidFileName("nul", false));
        assertFalse(rules.isValidFileName("NUL", true));
        // With the second argument true, reserved device names are refused in mixed case too,
        // while con.txt passes, so only the bare name counts.
        assertFalse(rules.isValidFileName("Lpt9", true));
        assertTrue(rules.isValidFileName("con.txt", true));
    }

    @Test
    public void sizesAndSummariesAreWorded() {
        start();
        FileActions words = screen.fileActions;
        assertEquals("Empty", words.formatSize(0));
        assertEquals("1 B", words.formatSize(1));
        // Sizes step by 1024: 1536 bytes is 1.5 KB.
        assertEquals("1.5 KB", words.formatSize(1536));
        // 1,047,552 bytes stays in KB as 1,023, with a grouping separator.
        assertEquals("1,023 KB", words.formatSize(1023 * 1024));
        // 2L << 30 is 2 × 1024³ bytes, worded 2 GB.
        assertEquals("2 GB", words.formatSize(2L << 30));
        assertEquals("Empty", words.buildSummary(new ArrayList()));
        assertEquals("1 folder, no files", words.buildSummary(new ArrayList(Arrays.asList(root))));
        // x and y do not exist on disk, yet both count as files, so anything that is not a
        // directory counts as a file here.
        assertEquals("no folders, 2 files", words.buildSummary(new ArrayList(Arrays.asList(new File("x"), new File("y")))));
    }
}
