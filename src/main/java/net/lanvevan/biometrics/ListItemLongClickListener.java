package net.lanvevan.biometrics;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

/** long click listener for viewing results items in dialog */
final class ListItemLongClickListener implements AdapterView.OnItemLongClickListener {

    /** parent class should be TabPagerAdapter */
    final TabPagerAdapter owner;

    /** list of results in hashmap format */
    final ArrayList<HashMap<String, String>> items;

    /** flag forwarded to the detail dialog; expandable lists pass true */
    final boolean expandable;

    /** instance initializer
     *
     * @param owner parent class instance (TabPagerAdapter)
     * @param items list of results in hashmap format
     * @param expandable flag forwarded to the detail dialog
     */
    ListItemLongClickListener(TabPagerAdapter owner, ArrayList<HashMap<String, String>> items, boolean expandable) {
        this.owner = owner;
        this.items = items;
        this.expandable = expandable;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int position, long id) {

        // Items with an empty "Third" summary open no dialog, but the long click is still
        // consumed.
        if (!items.get(position).get("Third").toString().isEmpty()) {
            owner.showExplainDialog(items.get(position),expandable);
        }
        return true;
    }

}
