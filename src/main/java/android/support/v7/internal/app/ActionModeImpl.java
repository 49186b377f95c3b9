package android.support.v7.internal.app;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.android.internal.view.menu.MenuBuilder;

import java.lang.ref.WeakReference;

/**
 * Action mode whose menu events go to the callback; it acts only while the host's actionMode still
 * refers to this instance.
 */
public class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {
    final WindowDecorActionBar host;
    private final Context context;
    private ActionMode.Callback callback;
    private final MenuBuilder menu;
    private WeakReference customView;

    public ActionModeImpl(WindowDecorActionBar host, Context context, ActionMode.Callback callback) {
        this.host = host;
        this.context = context;
        this.callback = callback;
        // This mode is registered as the menu's callback, so item selections arrive at
        // onMenuItemSelected below.
        this.menu = new MenuBuilder(context).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.menu.setCallback(this);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new MenuInflater(this.context);
    }

    @Override
    public void setTitle(int resId) {
        this.setTitle(this.host.context.getResources().getString(resId));
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Once finish() has cleared callback, menu-mode changes are ignored.
        if (this.callback != null) {
            this.invalidate();
            this.host.contextView.showOverflowMenu();
        }
    }

    @Override
    public void setCustomView(View view) {
        this.host.contextView.setCustomView(view);
        // Held weakly so this mode does not keep the custom view alive; getCustomView() returns
        // null once it is collected.
        this.customView = new WeakReference(view);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.host.contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        this.host.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return this.callback != null ? this.callback.onActionItemClicked(this, item) : false;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public void setSubtitle(int resId) {
        this.setSubtitle(this.host.context.getResources().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.host.contextView.setTitle(title);
    }

    @Override
    public void finish() {
        // Only the mode currently stored in actionMode finishes; a stale instance does nothing
        // here.
        if (this.host.actionMode == this) {
            // When the check is false, the callback is not called now; this mode and its callback
            // are handed to the host in deferredDestroyActionMode and deferredModeDestroyCallback
            // instead.
            if (!WindowDecorActionBar.checkShowingFlags(this.host.hiddenByApp, this.host.hiddenBySystem, false)) {
                this.host.deferredDestroyActionMode = this;
                this.host.deferredModeDestroyCallback = this.callback;
            } else {
                this.callback.onDestroyActionMode(this);
            }

            // Cleared before the host teardown, so later item selections return false.
            this.callback = null;
            this.host.animateToMode(false);
            this.host.contextView.closeMode();
            this.host.decorToolbar.getViewGroup().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            this.host.actionBar.setHideOnContentScrollEnabled(this.host.hideOnContentScroll);
            this.host.actionMode = null;
        }
    }

    @Override
    public void invalidate() {
        if (this.host.actionMode == this) {
            // stopDispatchingItemsChanged() and startDispatchingItemsChanged() bracket the
            // callback; finally makes the second run even if the callback throws.
            this.menu.stopDispatchingItemsChanged();

            try {
                this.callback.onPrepareActionMode(this, this.menu);
            } finally {
                this.menu.startDispatchingItemsChanged();
            }

        }
    }

    @Override
    public CharSequence getTitle() {
        return this.host.contextView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return this.host.contextView.getSubtitle();
    }

    @Override
    public boolean isTitleOptional() {
        return this.host.contextView.isTitleOptional();
    }

    @Override
    public View getCustomView() {
        return this.customView != null ? (View)this.customView.get() : null;
    }

    public boolean dispatchOnCreate() {
        // Same bracketing as invalidate(), but it returns the callback's result.
        this.menu.stopDispatchingItemsChanged();

        try {
            return this.callback.onCreateActionMode(this, this.menu);
        } finally {
            this.menu.startDispatchingItemsChanged();
        }
    }
}
