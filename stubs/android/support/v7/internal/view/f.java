// Stand-in for the support library's SupportMenuInflater (obfuscated as f): the framework's MenuInflater.
package android.support.v7.internal.view;

import android.content.Context;
import android.view.MenuInflater;

public class f extends MenuInflater {
    public f(Context context) {
        super(context);
    }
}
