package net.lanvevan.biometrics;

import android.view.View;

import java.util.HashMap;

/** long click listener for viewing Sheldon body shapes in dialog */
final class SheldonLongClickListener
        implements View.OnLongClickListener {

    /** parent class should be TabPagerAdapter */
    final TabPagerAdapter owner;

    /** instance initializer
     *
     * @param owner parent class instance (TabPagerAdapter)
     */
    SheldonLongClickListener(TabPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        HashMap<String, String> map = new HashMap<>(2);
        // Same "First"/"Third" title and summary layout used by the other detail dialogs.
        map.put("First", owner.fragment.getString(R.string.bodyShapeSheldon));
        map.put("Third", owner.fragment.getString(R.string.bodyShapeSheldon_summary));
        // The last argument is false because this is not an expandable list item.
        owner.showExplainDialog(map, false);
        return true;
    }

}
