/*
 * Feeds an expandable list where each group is a HashMap whose "First" entry names the group and
 * whose "Second" entry is shown as its unit. childrenMap maps the string of that name to an
 * ArrayList of child items. The constructor builds one ListRowAdapter per group, in group order,
 * and child rows are drawn by the adapter at the group's index. Counts and items are looked up
 * again through the group name on each call, so groups and childrenMap must stay in step with the
 * adapters built at construction.
 */
package net.lanvevan.biometrics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Custom ExpandableListAdapter: Using a list as each child, where every group
 * holds its own row adapter for the child items.
 */
public final class GroupedExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * One ListRowAdapter per group, indexed by group position; the 7 is only an initial capacity.
	 */
	private List childAdapters = new ArrayList(7);
	private Activity activity;
	private HashMap childrenMap;
	private ArrayList groups;
	
	public GroupedExpandableAdapter(Activity activity, 
			ArrayList groups, HashMap childrenMap) {
		this.activity = activity;
		this.childrenMap = childrenMap;
		this.groups = groups;
		for (int i = 0; i < getGroupCount(); i++) {
			  // A group name absent from childrenMap hands null to the row adapter.
			  childAdapters.add(new ListRowAdapter(this.activity, (ArrayList)this.childrenMap.get(getGroup(i).toString())));
		}
	}

	public final int getGroupCount() {
		return groups.size();
	}
	public final int getChildrenCount(int groupPosition) {
		return ((ArrayList)childrenMap.get(getGroup(groupPosition).toString()))
				.size();
	}
	public final Object getGroup(int groupPosition) {
		return ((HashMap) groups.get(groupPosition)).get("First");
	}
	public final Object getChild(int groupPosition, int childPosition) {
		return ((ArrayList)childrenMap.get(getGroup(groupPosition).toString()))
				.get(childPosition);
	}
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	public final boolean hasStableIds() {
		return true;
	}
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	public final View getGroupView(int groupPosition, boolean isExpanded,
									View convertView, ViewGroup parent) {
		// A recycled view is reused as is, and only a fresh one is inflated.
		if (convertView == null) {

			// layout defined in res/layout/group_item.xml
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.group_item, null);
		}

			TextView tv_group = (TextView) convertView.findViewById(R.id.groupName);
			TextView unit = (TextView) convertView.findViewById(R.id.unitName);
			tv_group.setTypeface(null, Typeface.BOLD);
			unit.setTypeface(null, Typeface.BOLD);
			tv_group.setText(getGroup(groupPosition).toString());
			// The "Second" entry must be non-null, or toString throws here.
			unit.setText(((HashMap) groups.get(groupPosition)).get("Second").toString());

		return convertView;
	}
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// childPosition indexes the list held by this group's adapter.
		ListRowAdapter adapter = (ListRowAdapter)this.childAdapters.get(groupPosition);
		return adapter.getView(childPosition, convertView, parent);
	}
}
