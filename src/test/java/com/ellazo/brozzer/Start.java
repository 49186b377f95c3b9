/*
 * Opens MainActivity on the folder named by the root system property. It prints the info view's
 * summary and one tab-separated line per listed item: icon resource name, name, modified text and,
 * when present, label. It then draws the whole window into a PNG at the png property or
 * target/screen.png. Native graphics mode makes the drawing produce real pixels.
 */
package com.ellazo.brozzer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ellazo.brozzer.activities.MainActivity;
import com.ellazo.brozzer.fragments.FileManagerFragment;
import com.ellazo.brozzer.model.FileItem;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start command (see README): MainActivity on the folder given as -Droot; prints the header
 * and the rows it lists, and writes the screen to -Dpng (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("root")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the main looper so the listing is done before it is printed.
        shadowOf(getMainLooper()).idle();
        FileManagerFragment screen = (FileManagerFragment) activity.getFragmentManager().findFragmentById(R.id.file_manager);
        System.out.println(screen.infoView.getText());
        for (Object row : screen.fileActions.currentFiles) {
            FileItem item = (FileItem) row;
            System.out.println(activity.getResources().getResourceEntryName(item.getIconResId()) + "\t" + item.getName()
                    + "\t" + item.getModified() + (item.getLabel() == null ? "" : "\t" + item.getLabel()));
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this depends on setup having laid out
        // the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "target/screen.png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
