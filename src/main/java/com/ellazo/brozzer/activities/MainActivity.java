/*
 * Sets up the browser screen. onCreate records the layout direction, inflates the layout holding
 * the file manager fragment, and creates the action bar wrapper that the fragment starts its
 * clipboard mode on. It then wires the navigation drawer. The home button goes to the drawer
 * toggle first, and Back climbs one folder at a time until the browsed folder equals the root,
 * where default Back handling takes over.
 */
package com.ellazo.brozzer.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.internal.app.WindowDecorActionBar;
import android.view.MenuItem;
import android.view.View;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.filebrowser.FileActions;
import com.ellazo.brozzer.fragments.FileManagerFragment;
import com.ellazo.brozzer.ui.navigation.NavigationDrawerHelper;

/**
 * Hosts the navigation drawer and the file manager; Back goes up a folder until the storage root.
 */
public class MainActivity extends Activity {
    /** Read from the configuration's layout direction before the views are built. */
    public static boolean isRtl;
    public static boolean alignTextToEnd;
    public WindowDecorActionBar supportBar;
    private NavigationDrawerHelper navigation;
    private FileManagerFragment fileManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        alignTextToEnd = isRtl;
        setContentView(R.layout.activity_main);
        // The fragment comes from the inflated layout, so it can only be looked up after
        // setContentView.
        fileManager = (FileManagerFragment) getFragmentManager().findFragmentById(R.id.file_manager);
        supportBar = new WindowDecorActionBar(this);
        NavigationView navView = (NavigationView) findViewById(R.id.navigation_view);
        navView.inflateMenu(R.menu.navigation);
        navigation = new NavigationDrawerHelper(this, (DrawerLayout) findViewById(R.id.navigation_drawer), navView, getActionBar());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle sees the item first; only items it does not consume reach the default
        // handling.
        return navigation.toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        FileActions files = fileManager.fileActions;
        if (files.currentDir.equals(files.rootDir)) {
            super.onBackPressed();
        } else {
            // Going up uses transition mode 0, while a folder click uses 1 and the initial load
            // uses -1.
            fileManager.browse(files.currentDir.getParentFile(), 0);
        }
    }
}
