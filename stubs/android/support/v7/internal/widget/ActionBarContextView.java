// Stand-in for the support library's ActionBarContextView: a close control, the mode's title and
// subtitle, and one button per menu item.
package android.support.v7.internal.widget;

import android.content.Context;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBarContextView extends LinearLayout {
    private final TextView title;
    private final TextView subtitle;
    private final LinearLayout items;
    private ActionMode mode;
    private View customView;
    private boolean titleOptional;

    public ActionBarContextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        Button close = new Button(context);
        close.setText("Done");
        close.setOnClickListener(v -> mode.finish());
        addView(close);
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(VERTICAL);
        title = new TextView(context);
        subtitle = new TextView(context);
        titles.addView(title);
        titles.addView(subtitle);
        addView(titles, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        items = new LinearLayout(context);
        addView(items);
    }

    /** Takes the mode and shows its menu. */
    public void initForMode(ActionMode mode) {
        this.mode = mode;
        showOverflowMenu();
    }

    /** Shows the mode's menu again. */
    public void showOverflowMenu() {
        // Rebuilds one button per visible item on each call; the real view opens its overflow
        // popup here.
        items.removeAllViews();
        Menu menu = mode.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                Button button = new Button(getContext());
                button.setText(item.getTitle());
                button.setOnClickListener(v -> menu.performIdentifierAction(item.getItemId(), 0));
                items.addView(button);
            }
        }
    }

    public void closeMode() {
        setCustomView(null);
        items.removeAllViews();
        mode = null;
    }

    public void setCustomView(View view) {
        removeView(customView);
        customView = view;
        if (view != null) {
            addView(view, 1);
        }
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setSubtitle(CharSequence text) {
        subtitle.setText(text);
    }

    public CharSequence getTitle() {
        return title.getText();
    }

    public CharSequence getSubtitle() {
        return subtitle.getText();
    }

    public void setTitleOptional(boolean optional) {
        // Only stored; the real view hides an optional title that does not fit.
        titleOptional = optional;
    }

    public boolean isTitleOptional() {
        return titleOptional;
    }
}
