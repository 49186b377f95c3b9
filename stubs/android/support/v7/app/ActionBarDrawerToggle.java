// Stand-in for the support library's ActionBarDrawerToggle: the framework action bar's home button
// opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle extends DrawerLayout.SimpleDrawerListener {
    private final Activity activity;
    private final DrawerLayout drawer;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawer = drawer;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    /** Syncs the home button with the drawer's state. */
    public void syncState() {
        activity.getActionBar().setHomeActionContentDescription(drawer.isDrawerOpen() ? closeDescription : openDescription);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    /** The home button toggles the drawer; other items are not handled here. */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawer.isDrawerOpen()) {
            drawer.closeDrawers();
        } else {
            drawer.openDrawer(drawer.findDrawer(Gravity.START));
        }
        return true;
    }
}
