package net.lanvevan.biometrics;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An adapter for list view rows
 */
public final class ListRowAdapter extends BaseAdapter {
    // declare an array that will hold the row information
    Activity activity;
    /**
     * Each element must be a HashMap with "First", "Second" and "RowStyle" entries; a missing one
     * throws in getView.
     */
    public ArrayList rows;
    
    /**
     * Creates a new ListRowAdapter
     * @param currActivity The activity
     * @param currRows The array that will hold the row information
     */
    public ListRowAdapter(final Activity currActivity, final ArrayList currRows) {
	// Given the current activity, and the row data, generate the table view
	activity = currActivity;
	rows = currRows;
    }

    /**
     * Get current count of rows
     * @return Row count
     */
    public final int getCount() {
	return rows.size();
    }

    /**
     * Get one item by integer
     * @param index Array index to allow item by number
     * @return Object at index
     */
    public final Object getItem(final int index) {
	return rows.get(index);
    }

    /**
     * Get the ID of a row
     * @param position Position of the row
     * @return The position used as row ID
     */
    public final long getItemId(final int position) {
        // The position is the row ID, so IDs are not stable when rows change.
        return position;
    }
    
    /**
     * Loads a row in the table
     * @param position The position of the row in the array
     * @param convertView The recycled row view
     * @param parent The view this row belongs to
     * @return The row to be drawn
     */
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
	final LayoutInflater inflater = this.activity.getLayoutInflater();

	// The holder will hold the label and second text item for the row
	RowViewHolder holder;
	View currentRow = convertView;
	// A recycled row already carries its holder as a tag, so inflating and looking up the views
	// only happens for new rows.
	if (currentRow == null) {
	    // sets the row layout
	    currentRow = inflater.inflate(R.layout.listview_row, parent, false);
	    holder = new RowViewHolder(this);
	    // finds the label and secondText
	    holder.firstText = (TextView) currentRow.findViewById(R.id.firstText);
	    holder.secondText = (TextView) currentRow.findViewById(R.id.secondText);
	    // The tag is what lets the else branch reuse these view references.
	    currentRow.setTag(holder);
	} else {
	    // if the row view has already been inflated and saved, reuse it
	    holder = (RowViewHolder) currentRow.getTag();
	}
	
	// sets the first and second values
	final HashMap<?, ?> rowHash = (HashMap<?, ?>) this.rows.get(position);
	// Values are shown through toString, so any object type works but null does not.
	holder.firstText.setText(rowHash.get("First").toString());
	holder.secondText.setText(rowHash.get("Second").toString());
	// sets the style of the row
	if (rowHash.get("RowStyle").toString().equals(MeasurementHelper.STYLE_HIGHLIGHT.toString())) {
	    // Every branch resets both appearances, because a recycled row keeps the previous row's
	    // style.
	    holder.firstText.setTextAppearance(this.activity, R.style.listHeading);
	    holder.secondText.setTextAppearance(this.activity, R.style.listHeading);
	} else if (rowHash.get("RowStyle").toString().equals(MeasurementHelper.STYLE_WEIGHT.toString())) {
	    holder.firstText.setTextAppearance(this.activity, R.style.normalText);
	    holder.secondText.setTextAppearance(this.activity, R.style.defaultText);
	} else if (rowHash.get("RowStyle").toString().equals(MeasurementHelper.STYLE_TEMPERATURE.toString())) {
	    holder.firstText.setTextAppearance(this.activity, R.style.greenText);
	    holder.secondText.setTextAppearance(this.activity, R.style.greenText);  
	} else if (rowHash.get("RowStyle").toString().equals(MeasurementHelper.STYLE_BLOOD.toString())) {
	    holder.firstText.setTextAppearance(this.activity, R.style.greyText);
	    holder.secondText.setTextAppearance(this.activity, R.style.greyText);  
	} else {
	    // Unknown styles fall back to normal text.
	    holder.firstText.setTextAppearance(this.activity, R.style.normalText);
	    holder.secondText.setTextAppearance(this.activity, R.style.normalText);
	}
	return currentRow;
    }

}
