/*
 * Binds FileItem entries to row views for a list, reusing inflated rows through a ViewHolder kept
 * in each row's tag, and keeps a set of selected positions. Each row's info icon gets a listener
 * that fills the adapter's single info dialog with the browser, selection manager and that row's
 * item, then shows it. The browser comes from setBrowser and is read when the icon is clicked, so
 * it is null until that call has been made.
 */
package com.ellazo.brozzer.adapter;

import android.app.FragmentManager;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.activities.MainActivity;
import com.ellazo.brozzer.filebrowser.FileActions;
import com.ellazo.brozzer.filebrowser.SelectionManager;
import com.ellazo.brozzer.model.FileItem;
import com.ellazo.brozzer.dialogs.ItemInfoDialog;

import java.util.ArrayList;

public class FileListAdapter extends ArrayAdapter {
    /**
     * Package-private so ItemInfoClickListener can read it when a click happens.
     */
    FileActions browser;
    SelectionManager selectionManager;
    ItemInfoDialog infoDialog;
    FragmentManager fragmentManager;
    private Context context;
    /**
     * Holds only selected positions: deselecting removes the key instead of storing false, so
     * size() equals the number of selected rows.
     */
    private SparseBooleanArray selectedItems;

    public FileListAdapter(Context context, ArrayList items, SelectionManager selection, FragmentManager fragmentManager) {
        super(context, 0, items);
        this.context = context;
        this.selectionManager = selection;
        this.fragmentManager = fragmentManager;
        selectedItems = new SparseBooleanArray();
        // One dialog instance is created per adapter and reused by every row's info button.
        this.infoDialog = new ItemInfoDialog();
    }

    public SparseBooleanArray getSelectedItems() {
        return selectedItems;
    }

    public void toggleSelection(int position) {
        // get returns false for an absent key, so an unselected position becomes selected. For
        // example, toggling position 3 twice first adds key 3 and then removes it.
        setSelected(position, !selectedItems.get(position));
    }


    private void setSelected(int position, boolean selected) {
        if (selected) {
            selectedItems.put(position, selected);
        } else {
            selectedItems.delete(position);
        }

        // Redraws the list so the change in selection becomes visible.
        notifyDataSetChanged();
    }


    public void setBrowser(FileActions browser) {
        this.browser = browser;
    }

    public void clearSelection() {
        // Unlike setSelected, this does not notify the list, so rows are redrawn only when
        // something else triggers a refresh.
        selectedItems.clear();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; the child views are looked up
        // once and cached in the holder.
        if (convertView == null) {
            LayoutInflater listInflater = LayoutInflater.from(context);
            convertView = listInflater.inflate(R.layout.file_list_item, null);
            holder = new ViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.file_list_item_icon);
            holder.name = (TextView) convertView.findViewById(R.id.file_list_item_name);
            holder.modified = (TextView) convertView.findViewById(R.id.file_list_item_modified);
            holder.infoButton = (ImageView) convertView.findViewById(R.id.file_list_item_info_button_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FileItem item = (FileItem) getItem(position);
        holder.icon.setImageResource(item.getIconResId());
        holder.name.setText(item.getName());
        holder.modified.setText(item.getModified());
        // A new listener is set on every bind, because a recycled row can show a different item
        // from the one it showed before.
        holder.infoButton.setOnClickListener(new ItemInfoClickListener(this, item));
        // End alignment is applied while the flag is set; a row is not switched back when the flag
        // is false.
        if (MainActivity.alignTextToEnd) {
            holder.name.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        }
        return convertView;
    }

}
