// Stand-in for the support library's RecyclerView.Adapter (obfuscated as cy).
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class cy {
    RecyclerView view;

    /** Item count. */
    public abstract int a();

    /** Binds the holder to the item at position. */
    public abstract void a(dz holder, int position);

    /** Creates a holder. */
    public abstract dz b(ViewGroup parent, int viewType);

    /** The item at position was removed. */
    public final void c(int position) {
        if (view != null) {
            view.removeViewAt(position);
        }
    }

    /** The data changed. */
    public final void e() {
        if (view != null) {
            view.bindAll();
        }
    }
}
