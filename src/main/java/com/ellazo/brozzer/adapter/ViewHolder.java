/*
 * Caches a row's child views, found once at inflation and stored as the row's tag, so later binds
 * skip findViewById.
 */
package com.ellazo.brozzer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView icon;
    TextView name;
    TextView modified;
    ImageView infoButton;
    final FileListAdapter adapter;

    ViewHolder(FileListAdapter adapter) {
        this.adapter = adapter;
    }
}
