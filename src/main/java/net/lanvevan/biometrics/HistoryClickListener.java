/*
 * Click handler that flips the fragment's boolean graphType and then redraws the views under the
 * clicked view's root, switching between two graph modes.
 */
package net.lanvevan.biometrics;

import android.view.View;

final class HistoryClickListener implements View.OnClickListener {
	final HistoryGraphFragment fragment;
	
	HistoryClickListener(HistoryGraphFragment histGraphFragment) {
		fragment = histGraphFragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.graphType = !fragment.graphType;
		fragment.invalidateViews(v.getRootView());
	}
}
