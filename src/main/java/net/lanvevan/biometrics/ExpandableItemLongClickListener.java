package net.lanvevan.biometrics;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

/** long click listener for viewing results items in dialog */
final class ExpandableItemLongClickListener
        implements AdapterView.OnItemLongClickListener {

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
    ExpandableItemLongClickListener(TabPagerAdapter owner, HashMap<String, ArrayList<HashMap<String, String>>> groupItems, ArrayList<HashMap<String, String>> headers) {
        this.owner = owner;
        this.groupItems = groupItems;
        this.headers = headers;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int position, long id) {

        // The flat list position counts group and child rows together; it has to be unpacked to
        // find the row type, group and child.
        long packedPos = ((ExpandableListView) parent).getExpandableListPosition(position);

        int pos = ExpandableListView.getPackedPositionType(packedPos);
        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPos);
        int childPosition = ExpandableListView.getPackedPositionChild(packedPos);

        // A child row uses its group's "First" title as the key into groupItems, just as
        // ChildClickListener does.
        if (pos == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            if (!groupItems.get(headers.get(groupPosition).get("First").toString())
                    .get(childPosition).get("Third").toString().isEmpty()) {
                owner.showExplainDialog(groupItems.get(headers.get(groupPosition).get("First").toString())
                        .get(childPosition), true);
            }
        } else if (pos == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            if (!headers.get(groupPosition).get("Third").toString().isEmpty()) {
                owner.showExplainDialog(headers.get(groupPosition),true);
            }
        } else {
            // Rows that are neither group nor child are not handled, so the long click passes on.
            return false;
        }

        return true;
    }

}
