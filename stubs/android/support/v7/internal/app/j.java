// Stand-in for the support library's action bar (obfuscated as j) over the framework's ActionBar:
// it starts the action mode n, whose context bar s takes the bar's place while the mode runs.
package android.support.v7.internal.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.support.v7.internal.widget.ActionBarContextView;
import android.view.View;
import android.view.ViewGroup;

public class j extends android.support.v7.a.a {
    final Context l_2;
    final ActionBarContextView s;
    final Decor r;
    final ActionBar p;
    /** The running mode. */
    n a_3;
    /** A finished mode and its callback, destroyed once the bar has left the mode. */
    n b_3;
    android.support.v7.f.b c;
    /** Hidden by the app, by the system. */
    boolean D;
    boolean E;
    /** Hide on content scroll. */
    boolean d;

    public j(Activity activity) {
        p = activity.getActionBar();
        l_2 = p.getThemedContext();
        s = new ActionBarContextView(l_2);
        r = new Decor(activity.getWindow().getDecorView());
        p.setCustomView(s, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Whether the bar shows. */
    static boolean b(boolean hiddenByApp, boolean hiddenBySystem, boolean showingForMode) {
        return showingForMode || !(hiddenByApp || hiddenBySystem);
    }

    /** Shows the context bar in the bar's place, or the bar again. */
    void j(boolean toMode) {
        p.setDisplayShowCustomEnabled(toMode);
        p.setDisplayShowTitleEnabled(!toMode);
        if (!toMode && b_3 != null) {
            c.a(b_3);
            b_3 = null;
            c = null;
        }
    }

    /** Starts an action mode; null when its callback refuses it. */
    public android.support.v7.f.a a(android.support.v7.f.b callback) {
        if (a_3 != null) {
            a_3.c();
        }
        n mode = new n(this, l_2, callback);
        if (!mode.e()) {
            return null;
        }
        a_3 = mode;
        mode.d();
        s.a(mode);
        j(true);
        return mode;
    }

    @Override
    public CharSequence a() {
        return p.getTitle();
    }

    @Override
    public void a(boolean showHomeAsUp) {
        p.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    @Override
    public void b(boolean enabled) {
        p.setHomeButtonEnabled(enabled);
    }

    /** The bar's decor, which announces the mode's changes. */
    static final class Decor {
        private final View view;

        Decor(View view) {
            this.view = view;
        }

        View a() {
            return view;
        }
    }
}
