// Stand-in for the design library's TextInputLayout: shows an error text under its field.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private TextView error;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setErrorEnabled(boolean enabled) {
        if (enabled && error == null) {
            error = new TextView(getContext());
            error.setTextColor(Color.RED);
            addView(error);
        }
    }

    public void setError(CharSequence text) {
        // Throws unless setErrorEnabled(true) ran first; the real one enables the error itself.
        error.setText(text);
    }
}
