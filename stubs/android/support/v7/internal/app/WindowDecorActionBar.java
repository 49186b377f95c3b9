// Stand-in for the support library's WindowDecorActionBar over the framework's ActionBar: it starts
// the action mode ActionModeImpl, whose context bar takes the bar's place while the mode runs.
package android.support.v7.internal.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.support.v7.internal.widget.ActionBarContextView;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;

public class WindowDecorActionBar {
    final Context context;
    final ActionBarContextView contextView;
    final DecorToolbar decorToolbar;
    final ActionBar actionBar;
    /** The running mode. */
    ActionModeImpl actionMode;
    /** A finished mode and its callback, destroyed once the bar has left the mode. */
    ActionModeImpl deferredDestroyActionMode;
    ActionMode.Callback deferredModeDestroyCallback;
    boolean hiddenByApp;
    boolean hiddenBySystem;
    boolean hideOnContentScroll;

    public WindowDecorActionBar(Activity activity) {
        actionBar = activity.getActionBar();
        context = actionBar.getThemedContext();
        contextView = new ActionBarContextView(context);
        decorToolbar = new DecorToolbar((ViewGroup) activity.getWindow().getDecorView());
        actionBar.setCustomView(contextView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Whether the bar shows. */
    static boolean checkShowingFlags(boolean hiddenByApp, boolean hiddenBySystem, boolean showingForMode) {
        return showingForMode || !(hiddenByApp || hiddenBySystem);
    }

    /** Shows the context bar in the bar's place, or the bar again. */
    void animateToMode(boolean toActionMode) {
        actionBar.setDisplayShowCustomEnabled(toActionMode);
        actionBar.setDisplayShowTitleEnabled(!toActionMode);
        if (!toActionMode && deferredDestroyActionMode != null) {
            deferredModeDestroyCallback.onDestroyActionMode(deferredDestroyActionMode);
            deferredDestroyActionMode = null;
            deferredModeDestroyCallback = null;
        }
    }

    /** Starts an action mode; null when its callback refuses it. */
    public ActionMode startActionMode(ActionMode.Callback callback) {
        if (actionMode != null) {
            actionMode.finish();
        }
        ActionModeImpl mode = new ActionModeImpl(this, context, callback);
        if (!mode.dispatchOnCreate()) {
            return null;
        }
        actionMode = mode;
        mode.invalidate();
        contextView.initForMode(mode);
        animateToMode(true);
        return mode;
    }

    /** The bar's decor, which announces the mode's changes. */
    static final class DecorToolbar {
        private final ViewGroup viewGroup;

        DecorToolbar(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
        }

        ViewGroup getViewGroup() {
            return viewGroup;
        }
    }
}
