/*
 * Orders File objects with directories before all other entries, then by name compared after
 * lowercasing; used to sort directory listings and the clipboard.
 */
package com.ellazo.brozzer.filebrowser;

import java.io.File;
import java.util.Comparator;

class FileComparator implements Comparator {
		final FileActions owner;
		
		FileComparator(FileActions owner) {
			this.owner = owner;
		}
		@Override
		public int compare(Object o1, Object o2) {
	        File temp1 = (File) o1;
	        File temp2 = (File) o2;
	        if (temp1.isDirectory() && !temp2.isDirectory()) {
	            return -1;
	        } else if (!temp1.isDirectory() && temp2.isDirectory()) {
	            return 1;
	        }
	        return temp1.getName().toLowerCase().compareTo(temp2.getName().toLowerCase());
		}
}
