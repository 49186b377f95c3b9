// Stand-in for the support library's ContextCompat (obfuscated as a): colours come from the framework.
package android.support.v4.c;

import android.content.Context;

public class a {
    public static int b(Context context, int colorResId) {
        return context.getColor(colorResId);
    }
}
