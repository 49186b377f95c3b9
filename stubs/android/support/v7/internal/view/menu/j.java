// Stand-in for the support library's MenuBuilder.Callback (obfuscated as j).
package android.support.v7.internal.view.menu;

import android.view.MenuItem;

public interface j {
    boolean a(i menu, MenuItem item);

    void a(i menu);
}
