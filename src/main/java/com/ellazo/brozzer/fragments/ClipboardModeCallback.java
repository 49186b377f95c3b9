package com.ellazo.brozzer.fragments;

import android.support.v7.f.a;
import android.support.v7.f.b;
import android.view.Menu;
import android.view.MenuItem;

import com.ellazo.brozzer.R;
import com.ellazo.brozzer.model.FileItem;

/**
 * The clipboard's action mode: its one item pastes the clipboard into the current folder.
 */
class ClipboardModeCallback implements b {
    final FileManagerFragment host;

    ClipboardModeCallback(FileManagerFragment host) {
        this.host = host;
    }

    @Override
    public boolean a(a mode, Menu menu) {
        mode.a().inflate(R.menu.clipboard_mode, menu);
        mode.a(R.string.clipboard_title);
        return true;
    }

    @Override
    public boolean b(a mode, Menu menu) {
        return false;
    }

    @Override
    public boolean a(a mode, MenuItem item) {
        return host.recycler.pasteHere(new FileItem(host.recycler.currentDir.getPath()));
    }

    @Override
    public void a(a mode) {
        host.actionModeActive = false;
        host.clipboardMode = null;
    }
}
