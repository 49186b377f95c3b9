// Stand-in for the support library's AlertDialog (obfuscated as ae): the framework's AlertDialog.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

public class ae extends AlertDialog {
    ae(Context context, int theme) {
        super(context, theme);
    }

    public Button a(int which) {
        return getButton(which);
    }
}
