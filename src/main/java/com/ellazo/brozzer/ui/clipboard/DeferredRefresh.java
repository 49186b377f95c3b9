/*
 * Runnable that DismissClickListener posts 500 ms after a removal to rebind every row of its
 * adapter.
 */
package com.ellazo.brozzer.ui.clipboard;

class DeferredRefresh implements Runnable {
    final DismissClickListener dismissListener;

    DeferredRefresh(DismissClickListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void run() {
        dismissListener.adapter.notifyDataSetChanged();
    }
}
