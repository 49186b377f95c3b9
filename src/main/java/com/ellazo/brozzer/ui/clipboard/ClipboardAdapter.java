/*
 * Binds clipboard FileItem entries into RecyclerView rows, showing each entry's icon, name,
 * modified text and a cut marker. onCreateViewHolder inflates a row through inflateHolder, and
 * onBindViewHolder casts the holder and hands it to bindItem. bindItem attaches dismiss and info
 * click listeners for that entry and applies the edit mode. The public editing flag is read only
 * while binding, so DismissClickListener and FabDrawerListener, which change it, must then refresh
 * the rows. The list, host, fab and handler are shared with those listeners, which remove entries
 * and update the host directly.
 */
package com.ellazo.brozzer.ui.clipboard;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.filebrowser.SelectionManager;
import com.ellazo.brozzer.model.FileItem;
import com.ellazo.brozzer.fragments.FileManagerFragment;

import java.util.ArrayList;

/**
 * Extends the raw adapter type, so onBindViewHolder has to cast each holder to ClipboardViewHolder
 * itself.
 */
public class ClipboardAdapter extends RecyclerView.Adapter {
    Context context;
    FileManagerFragment host;
    /**
     * Raw list whose elements bindItem casts to FileItem; any other element type throws
     * ClassCastException when its row is bound.
     */
    ArrayList items;
    SelectionManager snackbarHelper;
    FloatingActionButton fab;
    /**
     * A no-argument Handler attaches to the looper of the constructing thread, so the adapter must
     * be built on a thread that has one.
     */
    Handler handler;
    public boolean editing;

    /**
     * Exactly one of the icon and the dismiss area is visible; the other is GONE, so it takes no
     * space.
     */
    private void updateEditMode(ClipboardViewHolder holder) {
        if (editing) {
            holder.icon.setVisibility(View.GONE);
            holder.dismissLayout.setVisibility(View.VISIBLE);
        } else {
            holder.dismissLayout.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
        }
    }

    public ClipboardAdapter(Context context, FileManagerFragment host, ArrayList items, SelectionManager snackbarHelper, FloatingActionButton fab) {
        this.context = context;
        this.host = host;
        this.items = items;
        this.snackbarHelper = snackbarHelper;
        this.fab = fab;
        handler = new Handler();
        this.editing = false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ClipboardViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.clipboard_item, parent, false);
        return new ClipboardViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ClipboardViewHolder) holder, position);
    }

    public void bindItem(ClipboardViewHolder holder, int position) {
        FileItem item = (FileItem) items.get(position);

        holder.icon.setImageResource(item.getIconResId());
        holder.nameText.setText(item.getName());
        holder.modifiedText.setText(item.getModified());
        if (item.isCut()) {
            holder.cutIcon.setVisibility(View.VISIBLE);
        } else {
            holder.cutIcon.setVisibility(View.GONE);
        }

        // Listeners are recreated on every bind, so they carry the item bound most recently.
        holder.dismissIcon.setOnClickListener(new DismissClickListener(this, item));

        holder.infoLayout.setOnClickListener(new InfoClickListener(this, item));

        // Applied on every bind so a recycled holder never keeps the mode it had for an earlier
        // row.
        updateEditMode(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }
}
