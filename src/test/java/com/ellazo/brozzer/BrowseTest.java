/*
 * Robolectric tests of browsing, driven through the activity. They cover the sort order, icons and
 * summaries of the first listing, and opening folders then pressing Back until the activity
 * finishes. They also cover the home button's drawer toggle and right-to-left alignment and slide
 * direction.
 */
package com.ellazo.brozzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ellazo.brozzer.activities.MainActivity;
import com.ellazo.brozzer.model.FileItem;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

public class BrowseTest extends ScreenTest {

    @Test
    public void startListsFoldersFirstByNameWithIconsAndSummaries() throws Exception {
        file("notes.txt");
        file("Beach.png");
        file("archive.zip");
        file("Photos/a.jpg");
        dir("empty");
        start();
        // Folders come before files and each group is sorted by name ignoring case, so archive.zip
        // sits before Beach.png.
        assertEquals(Arrays.asList("empty", "Photos", "archive.zip", "Beach.png", "notes.txt"), names());
        // Photos holds a file and gets the plain folder icon, while the folder with no entries
        // gets the empty one.
        int[] icons = {R.drawable.ic_folder_empty, R.drawable.ic_folder, R.drawable.ic_file_archive, R.drawable.ic_file_image, R.drawable.ic_file};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], ((FileItem) list.getItemAtPosition(i)).getIconResId());
        }
        assertEquals("2 folders, 3 files", screen.infoView.getText().toString());
        assertEquals("notes.txt", text(row("notes.txt"), R.id.file_list_item_name));
        // A row's modified line joins its parts with a middle dot.
        assertTrue(text(row("Photos"), R.id.file_list_item_modified).contains(" · "));
        assertEquals("Empty", screen.summaryView.getText().toString());
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.clipboard_count));
    }

    @Test
    public void browseOpensFoldersAndBackGoesUpThenLeaves() throws Exception {
        file("Photos/a.jpg");
        dir("Photos/empty");
        start();
        list.performItemClick(row("Photos"), 0, 0);
        assertEquals(Arrays.asList("empty", "a.jpg"), names());
        // The info text uses the singular for counts of one.
        assertEquals("1 folder, 1 file", screen.infoView.getText().toString());
        list.performItemClick(row("empty"), 0, 0);
        // Opening a folder with no entries swaps the list for the empty-folder view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.file_manager_empty_folder).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        activity.onBackPressed();
        // Two Backs lead from the empty folder up past Photos to the root, where the list shows
        // again.
        activity.onBackPressed();
        assertEquals(Arrays.asList("Photos"), names());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertFalse(activity.isFinishing());
        // Back at the root falls through to the default handling, which finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeButtonOpensAndClosesTheNavigationDrawer() {
        start();
        View navigation = activity.findViewById(R.id.navigation_view);
        assertFalse(navigation.isShown());
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(navigation.isShown());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(navigation.isShown());
        // A third toggle opens the drawer again, and picking its Storage entry closes it.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        click(find(navigation, "Storage"));
        assertFalse(navigation.isShown());
    }

    @Test
    @Config(qualifiers = "ar")
    public void rightToLeftMirrorsAndAlignsNamesToTheEnd() throws Exception {
        file("notes.txt");
        dir("Photos");
        start();
        assertTrue(MainActivity.isRtl);
        assertTrue(MainActivity.alignTextToEnd);
        TextView name = row("notes.txt").findViewById(R.id.file_list_item_name);
        assertEquals(View.TEXT_ALIGNMENT_TEXT_END, name.getTextAlignment());
        list.performItemClick(row("Photos"), 0, 0);
        // Under the Arabic locale, opening a folder starts the list animation from x -1, and Back
        // starts it from 1.
        assertEquals(-1f, (float) ReflectionHelpers.getField(list.getAnimation(), "mFromXValue"), 0);
        activity.onBackPressed();
        assertEquals(1f, (float) ReflectionHelpers.getField(list.getAnimation(), "mFromXValue"), 0);
    }
}
