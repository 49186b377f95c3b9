// Stand-in for the support library's DrawerLayout: a FrameLayout whose children with
// layout_gravity start or end are drawers, hidden until opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private SimpleDrawerListener listener;
    private View openDrawer;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity == Gravity.START || gravity == Gravity.END) {
                child.setVisibility(GONE);
            }
        }
    }

    public void setDrawerListener(SimpleDrawerListener listener) {
        this.listener = listener;
    }

    public void openDrawer(View drawer) {
        closeDrawers();
        drawer.setVisibility(VISIBLE);
        openDrawer = drawer;
        // Opens at once with no slide callbacks and calls the listener without a null check; the
        // real layout animates, reports onDrawerSlide and allows no listener.
        listener.onDrawerOpened(drawer);
    }

    public void closeDrawers() {
        View drawer = openDrawer;
        if (drawer != null) {
            openDrawer = null;
            drawer.setVisibility(GONE);
            listener.onDrawerClosed(drawer);
        }
    }

    public boolean isDrawerOpen() {
        return openDrawer != null;
    }

    public View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public static class SimpleDrawerListener {
        public void onDrawerOpened(View drawerView) {
        }

        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        public void onDrawerClosed(View drawerView) {
        }
    }
}
