// Stand-in for the design library's Snackbar: a text bar at the bottom of its parent for a while.
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ellazo.brozzer.R;

public class Snackbar {
    public static final int LENGTH_SHORT = -1;
    private final ViewGroup parent;
    private final TextView view;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new TextView(parent.getContext());
        view.setId(R.id.snackbar_text);
        view.setText(text);
        view.setBackgroundColor(Color.DKGRAY);
        view.setPadding(48, 36, 48, 36);
    }

    /**
     * Ignores duration and needs parent to be a ViewGroup; the real make walks up from any view to
     * a suitable parent.
     */
    public static Snackbar make(View parent, CharSequence text, int duration) {
        return new Snackbar((ViewGroup) parent, text);
    }

    public View getView() {
        return view;
    }

    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.postDelayed(() -> parent.removeView(view), 1500);
    }
}
