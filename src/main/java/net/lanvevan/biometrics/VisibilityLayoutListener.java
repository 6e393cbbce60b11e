package net.lanvevan.biometrics;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.ListView;

/**  one-shot layout listener that sizes the list to its content once laid out */
final class VisibilityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /** parent class should be TabPagerAdapter */
    final TabPagerAdapter owner;

    /** list of results items */
    final ListView listView;

    /** expandable list of grouped results items */
    final ExpandableListView expandableListView;

    /** instance initializer
     *
     * @param owner parent class instance (TabPagerAdapter)
     * @param listView list of results items
     * @param expandableListView expandable list of grouped results items
     */
    VisibilityLayoutListener(TabPagerAdapter owner, ListView listView, ExpandableListView expandableListView) {
        this.owner = owner;
        this.listView = listView;
        this.expandableListView = expandableListView;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onGlobalLayout() {
        // Hidden lists are left unsized.
        if (listView.getVisibility() == View.VISIBLE) {
            // update list height to fit its content
            MeasurementHelper.setListViewHeightToContent(listView, expandableListView);
        }
        // The listener removes itself after the first layout pass, so the sizing runs only once.
        // It must be registered on expandableListView's observer for the removal to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            expandableListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            //noinspection deprecation
            expandableListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

}
