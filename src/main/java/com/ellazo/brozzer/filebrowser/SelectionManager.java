/*
 * Shows short snackbar messages anchored to the coordinator layout given at construction, with the
 * message text tinted white. Each show call builds a new snackbar, and the latest one and its
 * views stay in fields until the next call.
 */
package com.ellazo.brozzer.filebrowser;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.ellazo.brozzer.R;

public class SelectionManager {
	private Context context;
	private CoordinatorLayout coordinatorLayout;
	private TextView textView;
	private Snackbar snackbar;
	private View snackbarView;
	public SelectionManager(Context context, CoordinatorLayout coordinatorLayout) {
		this.context = context;
		this.coordinatorLayout = coordinatorLayout;
	}
	public void show(String withText) {
		snackbar = Snackbar.make(coordinatorLayout, withText, Snackbar.LENGTH_SHORT);
    	snackbarView = snackbar.getView();
    	textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
    	textView.setTextColor(context.getColor(R.color.white));
    	snackbar.show();
	}
}
