/*
 * A File that also carries list display data: an icon resource id, a label, the modified time as
 * text and a cut flag. Both constructors start the cut flag as false, and PasteTask reads it to
 * decide whether an item is moved or copied.
 */
package com.ellazo.brozzer.model;

import java.io.File;

public class FileItem extends File {
    private int iconResId;
    private String label = null;
    /**
     * Shown as-is in the row; it stays null until setModified is called.
     */
    private String modified = null;
    private String description = null;
    private boolean cut;

    public FileItem(File dir, String s) {
        super(dir, s);
        cut = false;
    }

    public FileItem(String s) {
        super(s);
        cut = false;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }


    public void setLabel(String label) {
        this.label = label;
    }


    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public String getLabel() {
        return label;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getModified() {
        return this.modified;
    }

    public boolean isCut() {
        return cut;
    }
}
