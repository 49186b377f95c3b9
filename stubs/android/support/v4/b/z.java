// Stand-in for the support library's FragmentManager (obfuscated as z): wraps the framework's
// android.app.FragmentManager.
package android.support.v4.b;

import android.app.FragmentManager;

public class z {
    final FragmentManager a;

    public z(FragmentManager manager) {
        a = manager;
    }
}
