package net.lanvevan.biometrics;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/** click listener for viewing child item info as toast */
final class ChildClickListener implements ExpandableListView.OnChildClickListener {

    /** parent class should be TabPagerAdapter */
    final TabPagerAdapter owner;

    /** map of parent group position and child items in hashmap format */
    final HashMap<String, ArrayList<HashMap<String, String>>> si;

    /** list of parent group headers */
    final ArrayList<HashMap<String, String>> sg;

    /** instance initializer
     *
     * @param owner parent class instance (TabPagerAdapter)
     * @param si map of parent group position and child items in hashmap format
     * @param sg list of parent group headers
     */
    ChildClickListener(TabPagerAdapter owner, HashMap<String, ArrayList<HashMap<String, String>>> si, ArrayList<HashMap<String, String>> sg) {
        this.owner = owner;
        this.si = si;
        this.sg = sg;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v,
                                      int groupPosition, int childPosition, long id) {

        // Children are found by the group's "First" title, not by its position, so the titles in
        // sg must match the keys of si exactly.
        if (!si.get(sg.get(groupPosition).get("First").toString())
                .get(childPosition).get("Third").toString().isEmpty()) {
            Toast.makeText(owner.fragment.getActivity(),
                    si.get(sg.get(groupPosition).get("First").toString())
                            .get(childPosition).get("Third").toString(),
                    Toast.LENGTH_LONG).show();
        }

        // Returning false leaves the click unhandled, so default child click processing still runs
        // after the toast.
        return false;
    }

}
