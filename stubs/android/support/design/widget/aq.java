// Stand-in for the design library's NavigationView.OnNavigationItemSelectedListener (obfuscated as aq).
package android.support.design.widget;

import android.view.MenuItem;

public interface aq {
    boolean a(MenuItem item);
}
