package android.support.v7.internal.app;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Action mode whose menu events go to the callback d; it acts only while the host's a_3 still
 * refers to this instance.
 */
public class n extends android.support.v7.f.a implements android.support.v7.internal.view.menu.j {
    final j a;
    private final Context b;
    private android.support.v7.f.b d;
    private final android.support.v7.internal.view.menu.i c;
    private WeakReference e;

    public n(j host, Context context, android.support.v7.f.b callback) {
        this.a = host;
        this.b = context;
        this.d = callback;
        // This mode is registered as the menu's callback, so item selections arrive at a(i,
        // MenuItem) below.
        this.c = new android.support.v7.internal.view.menu.i(context).a(1);
        this.c.a(this);
    }

    @Override
    public MenuInflater a() {
        return new android.support.v7.internal.view.f(this.b);
    }

    @Override
    public void a(int resId) {
        this.b(this.a.l_2.getResources().getString(resId));
    }

    @Override
    public void a(android.support.v7.internal.view.menu.i menu) {
        // Once c() has cleared d, menu-mode changes are ignored.
        if (this.d != null) {
            this.d();
            this.a.s.a();
        }
    }

    @Override
    public void a(View view) {
        this.a.s.setCustomView(view);
        // Held weakly so this mode does not keep the custom view alive; i() returns null once it
        // is collected.
        this.e = new WeakReference(view);
    }

    @Override
    public void a(CharSequence subtitle) {
        this.a.s.setSubtitle(subtitle);
    }

    @Override
    public void a(boolean titleOptional) {
        super.a(titleOptional);
        this.a.s.setTitleOptional(titleOptional);
    }

    @Override
    public boolean a(android.support.v7.internal.view.menu.i menu, MenuItem item) {
        return this.d != null ? this.d.a(this, item) : false;
    }

    @Override
    public Menu b() {
        return this.c;
    }

    @Override
    public void b(int resId) {
        this.a(this.a.l_2.getResources().getString(resId));
    }

    @Override
    public void b(CharSequence title) {
        this.a.s.setTitle(title);
    }

    @Override
    public void c() {
        // Only the mode currently stored in a_3 finishes; a stale instance does nothing here.
        if (this.a.a_3 == this) {
            // When the check is false, the callback is not called now; this mode and its callback
            // are handed to the host in b_3 and c instead.
            if (!j.b(this.a.D, this.a.E, false)) {
                this.a.b_3 = this;
                this.a.c = this.d;
            } else {
                this.d.a(this);
            }

            // Cleared before the host teardown, so later item selections return false.
            this.d = null;
            this.a.j(false);
            this.a.s.b();
            this.a.r.a().sendAccessibilityEvent(32);
            this.a.p.setHideOnContentScrollEnabled(this.a.d);
            this.a.a_3 = null;
        }
    }

    @Override
    public void d() {
        if (this.a.a_3 == this) {
            // g() and h() bracket the callback; finally makes h() run even if the callback throws.
            this.c.g();

            try {
                this.d.b(this, this.c);
            } finally {
                this.c.h();
            }

        }
    }

    @Override
    public CharSequence f() {
        return this.a.s.getTitle();
    }

    @Override
    public CharSequence g() {
        return this.a.s.getSubtitle();
    }

    @Override
    public boolean h() {
        return this.a.s.d();
    }

    @Override
    public View i() {
        return this.e != null ? (View)this.e.get() : null;
    }

    public boolean e() {
        // Same bracketing as d(), but it returns the callback's result.
        this.c.g();

        try {
            return this.d.a(this, this.c);
        } finally {
            this.c.h();
        }
    }
}
