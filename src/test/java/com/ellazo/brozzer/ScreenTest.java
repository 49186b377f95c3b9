/*
 * Base for screen tests that run MainActivity under Robolectric against a fresh storage folder per
 * test. makeRoot runs before each test, then a test builds its files with file and dir and calls
 * start() to point external storage at root and build the activity. Only after that may it use the
 * helpers that read activity, screen or list, which are null before. Each helper that touches the
 * UI idles the main looper afterwards, so posted work, including async tasks run inline, is done
 * before the test asserts.
 */
package com.ellazo.brozzer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ellazo.brozzer.activities.MainActivity;
import com.ellazo.brozzer.fragments.FileManagerFragment;
import com.ellazo.brozzer.model.FileItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** MainActivity on a storage folder of the test's own, and what a user sees and touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected File root;
    protected MainActivity activity;
    protected FileManagerFragment screen;
    protected ListView list;

    @Before
    public void makeRoot() throws IOException {
        root = folder.newFolder("storage");
        // Async tasks run on the calling thread, so their work is done as soon as they are
        // started.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    protected File file(String path) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // The content is the path's own bytes, so a file's size is its path length, for example 9
        // for notes.txt.
        Files.write(file.toPath(), path.getBytes());
        return file;
    }

    protected File dir(String path) {
        File dir = new File(root, path);
        dir.mkdirs();
        return dir;
    }

    protected void start() {
        // Set before the activity is built, so the activity sees root as external storage.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = (FileManagerFragment) activity.getFragmentManager().findFragmentById(R.id.file_manager);
        list = activity.findViewById(R.id.file_manager_list);
        idle();
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items, not views, so it needs no layout.
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((FileItem) list.getItemAtPosition(i)).getName());
        }
        return names;
    }

    protected View row(String name) {
        // The list has no size until measured and laid out; a 480 by 2000 frame builds a child
        // view for every row these tests make, which lets a list position index the children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        idle();
        // Gives null for a name that is not listed, as indexOf is then -1.
        return list.getChildAt(names().indexOf(name));
    }

    protected String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected String snackbar() {
        ViewGroup coordinator = activity.findViewById(R.id.file_manager_coordinator);
        // The snackbar stub adds its text as the coordinator's last child; when the last child is
        // something else this gives null.
        View last = coordinator.getChildAt(coordinator.getChildCount() - 1);
        return last.getId() == R.id.snackbar_text ? ((TextView) last).getText().toString() : null;
    }

    /** The first view under parent showing text. */
    protected static View find(View parent, String text) {
        // isShown skips text inside hidden views.
        if (parent instanceof TextView && text.contentEquals(((TextView) parent).getText()) && parent.isShown()) {
            return parent;
        }
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                View found = find(((ViewGroup) parent).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected Dialog infoCard(String name) {
        click(row(name).findViewById(R.id.file_list_item_info_button_icon));
        return dialog();
    }

    /** Presses button on name's info card; the dialog that shows after. */
    protected AlertDialog cardAction(String name, int button) {
        click(infoCard(name).findViewById(button));
        return (AlertDialog) dialog();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Long press on the first, then the others checked, in the list's selection mode. */
    protected void check(String... names) {
        for (String name : names) {
            // The position comes from names(), so each name must be listed.
            list.setItemChecked(names().indexOf(name), true);
        }
        idle();
    }

    protected void selectionAction(int id) {
        // The list keeps its action mode in a private field, read by reflection because there is
        // no getter; check() must have started selection mode first.
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        mode.getMenu().performIdentifierAction(id, 0);
        idle();
    }
}
