// Stand-in for the support library's AlertDialog.Builder (obfuscated as af): sets up an ae.
package android.support.v7.a;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

public class af {
    private final ae dialog;

    public af(Context context) {
        this(context, 0);
    }

    public af(Context context, int theme) {
        dialog = new ae(context, theme);
    }

    /** Title. */
    public af a(CharSequence title) {
        dialog.setTitle(title);
        return this;
    }

    /** The layout as the dialog's view. */
    public af a(int layoutResId) {
        return b(LayoutInflater.from(dialog.getContext()).inflate(layoutResId, null));
    }

    /** Positive button. */
    public af a(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        return this;
    }

    /** Negative button. */
    public af b(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        return this;
    }

    /** Message. */
    public af b(CharSequence message) {
        dialog.setMessage(message);
        return this;
    }

    public af b(View view) {
        dialog.setView(view);
        return this;
    }

    public af a(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** Creates the dialog. */
    public ae b() {
        return dialog;
    }

    /** Creates and shows the dialog. */
    public ae c() {
        dialog.show();
        return dialog;
    }
}
