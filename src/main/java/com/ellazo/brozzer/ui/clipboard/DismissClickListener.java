package com.ellazo.brozzer.ui.clipboard;

import android.view.View;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.model.FileItem;

class DismissClickListener implements View.OnClickListener {
    final ClipboardAdapter adapter;
    final FileItem item;

    DismissClickListener(ClipboardAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Removes the entry and reports a single removal at its current index; the full refresh
        // follows after 500 ms.
        int position = adapter.items.indexOf(item);
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        // Refresh the whole list shortly after the removal
        adapter.handler.postDelayed(new DeferredRefresh(this), 500);
        adapter.host.updateCount(adapter.items.size());
        // After the last removal, leave edit mode, reset the fab icon, the selection and the
        // snackbar helper, and show the empty text.
        if (adapter.items.size() == 0) {
            adapter.editing = false;
            adapter.fab.setImageResource(R.drawable.ic_fab_edit);
            adapter.host.clearSelection();
            adapter.host.snackbarHelper = adapter.host.createSelectionManager();
            adapter.host.emptyText.setText(adapter.context.getString(R.string.general_empty));
        } else {
            adapter.host.fileActions.updateSummaryText();
        }
    }
}
