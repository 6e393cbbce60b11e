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
    final HashMap<String, ArrayList<HashMap<String, String>>> groupItems;

    /** list of parent group headers */
    final ArrayList<HashMap<String, String>> headers;

    /** instance initializer
     *
     * @param owner parent class instance (TabPagerAdapter)
     * @param groupItems map of parent group position and child items in hashmap format
     * @param headers list of parent group headers
     */
    ChildClickListener(TabPagerAdapter owner, HashMap<String, ArrayList<HashMap<String, String>>> groupItems, ArrayList<HashMap<String, String>> headers) {
        this.owner = owner;
        this.groupItems = groupItems;
        this.headers = headers;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v,
                                      int groupPosition, int childPosition, long id) {

        // Children are found by the group's "First" title, not by its position, so the titles in
        // headers must match the keys of groupItems exactly.
        if (!groupItems.get(headers.get(groupPosition).get("First").toString())
                .get(childPosition).get("Third").toString().isEmpty()) {
            Toast.makeText(owner.fragment.getActivity(),
                    groupItems.get(headers.get(groupPosition).get("First").toString())
                            .get(childPosition).get("Third").toString(),
                    Toast.LENGTH_LONG).show();
        }

        // Returning false leaves the click unhandled, so default child click processing still runs
        // after the toast.
        return false;
    }

}
