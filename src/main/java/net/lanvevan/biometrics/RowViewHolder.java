/*
 * Stored as a row view's tag by ListRowAdapter, so recycled rows reuse their two TextViews.
 */
package net.lanvevan.biometrics;

import android.widget.TextView;

final class RowViewHolder {
    final ListRowAdapter adapter;
    TextView firstText;
    TextView secondText;

    RowViewHolder(final ListRowAdapter rowAdapter) {
        adapter = rowAdapter;
    }

}
