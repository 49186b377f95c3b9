// Stand-in for the support library's RecyclerView.ViewHolder (obfuscated as dz).
package android.support.v7.widget;

import android.view.View;

public class dz {
    public final View itemView;

    public dz(View itemView) {
        this.itemView = itemView;
    }
}
