// Stand-in for the support library's ActionBarDrawerToggle (obfuscated as e): the framework action
// bar's home button opens and closes the drawer.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ab;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class e extends ab {
    private final Activity activity;
    private final DrawerLayout drawer;
    private final int openDescription;
    private final int closeDescription;

    public e(Activity activity, DrawerLayout drawer, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawer = drawer;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    /** Syncs the home button with the drawer's state. */
    public void a() {
        activity.getActionBar().setHomeActionContentDescription(drawer.isDrawerOpen() ? closeDescription : openDescription);
    }

    @Override
    public void a(View drawerView) {
        a();
    }

    @Override
    public void b(View drawerView) {
        a();
    }

    /** The home button toggles the drawer; other items are not handled here. */
    public boolean a(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawer.isDrawerOpen()) {
            drawer.b();
        } else {
            drawer.h(drawer.findDrawer(Gravity.START));
        }
        return true;
    }
}
