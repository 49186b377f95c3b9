// Stand-in for the support library's RecyclerView: shows one row per item of its adapter.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private cy adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(cy adapter) {
        this.adapter = adapter;
        adapter.view = this;
        bindAll();
    }

    void bindAll() {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            dz holder = adapter.b(this, 0);
            adapter.a(holder, position);
            addView(holder.itemView);
        }
    }
}
