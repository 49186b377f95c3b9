// Stand-in for the support library's MenuBuilder (obfuscated as i): the framework's internal MenuBuilder.
package android.support.v7.internal.view.menu;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

public class i extends MenuBuilder {
    public i(Context context) {
        super(context);
    }

    public i a(int defaultShowAsAction) {
        setDefaultShowAsAction(defaultShowAsAction);
        return this;
    }

    public void a(j callback) {
        setCallback(new Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return callback.a(i.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                callback.a(i.this);
            }
        });
    }

    public void g() {
        stopDispatchingItemsChanged();
    }

    public void h() {
        startDispatchingItemsChanged();
    }
}
