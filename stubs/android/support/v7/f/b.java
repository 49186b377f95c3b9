// Stand-in for the support library's ActionMode.Callback (obfuscated as b).
package android.support.v7.f;

import android.view.Menu;
import android.view.MenuItem;

public interface b {
    /** Creates the mode's menu. */
    boolean a(a mode, Menu menu);

    /** Prepares the mode's menu. */
    boolean b(a mode, Menu menu);

    /** A menu item was clicked. */
    boolean a(a mode, MenuItem item);

    /** The mode ended. */
    void a(a mode);
}
