package net.lanvevan.biometrics;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/** click listener for viewing results item info as toast */
final class ListItemClickListener implements AdapterView.OnItemClickListener {

    /** parent class should be TabPagerAdapter */
    final TabPagerAdapter owner;

    /** list of results in hashmap format */
    final ArrayList<HashMap<String, String>> items;

    /** instance initializer
     *
     * @param owner parent class instance (TabPagerAdapter)
     * @param items list of results in hashmap format
     */
    ListItemClickListener(TabPagerAdapter owner, ArrayList<HashMap<String, String>> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {

        // Nothing is shown for items with no summary. A missing "Third" entry would throw
        // NullPointerException here.
        if (!items.get(position).get("Third").toString().isEmpty()) {
            Toast.makeText(owner.fragment.getActivity(),
                    items.get(position).get("Third").toString(), Toast.LENGTH_LONG).show();
        }

    }

}
