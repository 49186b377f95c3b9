// Stand-in for the support library's DrawerLayout.SimpleDrawerListener (obfuscated as ab).
package android.support.v4.widget;

import android.view.View;

public class ab {
    /** A drawer opened. */
    public void a(View drawerView) {
    }

    /** A drawer moved. */
    public void a(View drawerView, float slideOffset) {
    }

    /** A drawer closed. */
    public void b(View drawerView) {
    }
}
