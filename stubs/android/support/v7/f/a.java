// Stand-in for the support library's ActionMode (obfuscated as a).
package android.support.v7.f;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class a {
    public abstract MenuInflater a();

    /** Title from a resource. */
    public abstract void a(int resId);

    /** Custom view. */
    public abstract void a(View view);

    /** Subtitle. */
    public abstract void a(CharSequence subtitle);

    /** Title optional hint. */
    public void a(boolean titleOptional) {
    }

    public abstract Menu b();

    /** Subtitle from a resource. */
    public abstract void b(int resId);

    /** Title. */
    public abstract void b(CharSequence title);

    /** Finishes the mode. */
    public abstract void c();

    /** Prepares the menu again. */
    public abstract void d();

    public abstract CharSequence f();

    public abstract CharSequence g();

    public abstract boolean h();

    public abstract View i();
}
