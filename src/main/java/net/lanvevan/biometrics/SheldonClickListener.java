package net.lanvevan.biometrics;

import android.view.View;
import android.widget.Toast;

/** click listener for viewing Sheldon body shape info as toast */
final class SheldonClickListener implements View.OnClickListener {

    /** parent class should be TabPagerAdapter */
    final TabPagerAdapter owner;

    /** instance initializer
     *
     * @param owner parent class instance (TabPagerAdapter)
     */
    SheldonClickListener(TabPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Shows only the summary text; the long click shows the full dialog.
        Toast.makeText(owner.fragment.getActivity(),
                owner.fragment.getString(R.string.bodyShapeSheldon_summary),
                Toast.LENGTH_LONG).show();
    }

}
