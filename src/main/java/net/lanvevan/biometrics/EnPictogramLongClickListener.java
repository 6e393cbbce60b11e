package net.lanvevan.biometrics;

import android.view.View;

import java.util.HashMap;

/** long click listener for viewing EN13402 pictogram in dialog */
final class EnPictogramLongClickListener
        implements View.OnLongClickListener {

    /** parent class should be TabPagerAdapter */
    final TabPagerAdapter owner;

    /** instance initializer
     *
     * @param owner parent class instance (TabPagerAdapter)
     */
    EnPictogramLongClickListener(TabPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        HashMap<String, String> map = new HashMap<>(2);
        // The "First" and "Third" keys are the title and summary entries the detail dialog reads.
        map.put("First", owner.fragment.getString(R.string.en13402Pictogram));
        map.put("Third", owner.fragment.getString(R.string.en13402Pictogram_summary));
        // The last argument is false because this is not an expandable list item.
        owner.showExplainDialog(map, false);
        return true;
    }

}
