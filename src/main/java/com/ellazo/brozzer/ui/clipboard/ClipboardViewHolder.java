/*
 * Caches the child views of one clipboard row, each looked up once by id from the inflated
 * clipboard_item layout, so that ClipboardAdapter.bindItem can set them without searching the view
 * tree again. The adapter reference is kept for the row's lifetime.
 */
package com.ellazo.brozzer.ui.clipboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellazo.brozzer.R;

public class ClipboardViewHolder extends RecyclerView.ViewHolder {
    final ClipboardAdapter adapter;
    LinearLayout dismissLayout;
    ImageView dismissIcon;
    ImageView icon;
    ImageView cutIcon;
    LinearLayout infoLayout;
    TextView nameText;
    TextView modifiedText;

    public ClipboardViewHolder(ClipboardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // Each lookup is cast to the widget type it is declared as; a view of another type under
        // that id throws ClassCastException here.
        this.dismissLayout = (LinearLayout) itemView.findViewById(R.id.clipboard_item_dismiss);
        this.dismissIcon = (ImageView) itemView.findViewById(R.id.clipboard_item_dismiss_icon);
        this.icon = (ImageView) itemView.findViewById(R.id.clipboard_item_icon);
        this.cutIcon = (ImageView) itemView.findViewById(R.id.clipboard_item_cut_icon);
        this.infoLayout = (LinearLayout) itemView.findViewById(R.id.clipboard_item_info);
        this.nameText = (TextView) itemView.findViewById(R.id.clipboard_item_name);
        this.modifiedText = (TextView) itemView.findViewById(R.id.clipboard_item_modified);
    }
}
