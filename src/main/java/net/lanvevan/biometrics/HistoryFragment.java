/*
 * Lists stored vital records in three columns (name, value, time) and reports taps and long taps
 * on a record to the host through HistoryItemListener. loadData reads every record from the database
 * into the static entries list and builds the column lists with a header row first. Each value is
 * converted to the unit set in the preferences. The rows are then given to a new
 * ThreeColumnAdapter. Other code calls requestRebuild to mark the data stale; the list is reloaded
 * and reattached on the next onResume or invalidateViews.
 */
package net.lanvevan.biometrics;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lanvevan.biometrics.core.BioMetricsCalc;
import net.lanvevan.biometrics.core.BodyMetricsCalculator;

public class HistoryFragment extends Fragment implements AbsListView.OnItemClickListener, AbsListView.OnItemLongClickListener {

    private HistoryItemListener fragmentListener;
    private AbsListView listView;
    private ListAdapter adapter;
    /**
     * Static and shared by all instances; the click handlers index it by row, so it must match the
     * adapter built from it.
     */
    private static List entries;
    /**
     * Static, so a request made while no fragment is visible still applies when one resumes.
     */
    private static boolean refreshNeeded = false;
    private static MeasurementHelper settings = MeasurementHelper.getInstance();
    View rootView;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadData();
	}
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	if (container == null) {
            return null;
        } else if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
        	rootView = inflater.inflate(R.layout.fragment_item, container, false);
            // Set the adapter
            listView = (AbsListView) rootView.findViewById(android.R.id.list);
            listView.setAdapter(adapter);
            // Set OnItemClickListener so we can be notified on item clicks
            listView.setOnItemClickListener(this);
            listView.setOnItemLongClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            fragmentListener = (HistoryItemListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (null != fragmentListener) {
            // Row 0 is the header, so a row id n maps to entries.get(n - 1); for example id 3
            // picks entries.get(2). The header and ids past the list are ignored.
            if (id > 0  && id <= entries.size() ) {
            	fragmentListener.onVitalKeySelected(((VitalRecord) entries.get((int) id - 1)).key);
            }
        }
    }
    
    @Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
    	if (null != fragmentListener) {
            if (id > 0 && id <= entries.size()) {
            	// Long taps send the record's numeric id, while plain taps send its key. Returning
            	// true consumes the event.
            	fragmentListener.onRecordIdSelected(((VitalRecord) entries.get((int) id - 1)).id);
            	return true;
            }
        }
    	return false;
	}
    
    @Override
	public void onResume() {
		// The flag is checked before super.onResume, and invalidateViews uses getView, which is null
		// if no view was created.
		if (refreshNeeded) {
			invalidateViews(getView());
		}
		super.onResume();
	}
    
    public static void requestRebuild() {
    	refreshNeeded = true;
    }
    
	/**
	 * The flag is cleared only when a view was given, so a null view leaves the refresh pending
	 * and the data is reloaded again next time. Hiding and showing the view forces it to redraw
	 * with the new adapter.
	 */
	public final void invalidateViews(View theView) {
    	try {
		    if (refreshNeeded) {
		    	loadData();
		    }
	        if (theView != null) {
		        listView = (AbsListView) theView.findViewById(android.R.id.list);
		        listView.setAdapter(adapter);  
		        theView.setVisibility(View.GONE);
		        theView.setVisibility(View.VISIBLE);
		        refreshNeeded = false;
	        }
		} catch (NullPointerException e) {
		    // A NullPointerException during the refresh is logged and shown as a toast, not
		    // thrown.
		    Log.e("HistoryFragment", "invalidateViews() - " + e.getMessage());
		    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
    }
	
	private void loadData() {
		BiometricsDbHelper dbHelper = DatabaseManager.getHelper();
		entries = dbHelper.getAllVitals();
		// Unit data is looked up again only when the key differs from the previous record, so
		// consecutive records with one key share it. The name is shown only on the first row of
		// each run; the following rows get an empty name.
		String vitalKey = "none";
		String unitString = "";
		int typeCode = 0;
		double conv = 1;
		MeasurementHelper.loadPreferences(PreferenceManager.getDefaultSharedPreferences(getActivity()));
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();
		ArrayList<Long> timestamps = new ArrayList<Long>();
		names.add(getString(R.string.listVital));
		values.add(getString(R.string.listValue));
		// The header row gets timestamp 0, and so does the "none" row below.
		timestamps.add(0L);
		if (entries.size() == 0) {
			names.add(getString(R.string.history_none));
			values.add(" ");
			timestamps.add(0L);
		} else {
			Iterator iter = entries.iterator();
			while (iter.hasNext()) {
				VitalRecord record = (VitalRecord) iter.next();
				String vitalName = "";
				if (!record.key.equals(vitalKey)) {
					vitalKey = record.key;
					vitalName = BioMetrIcs.appState.getPrefTitle(getActivity(), vitalKey);
					unitString = BioMetricsCalc.convertUnit(BioMetricsCalc.unitOf(vitalKey), MeasurementHelper.weightUnit, 
							MeasurementHelper.metricLength, MeasurementHelper.temperatureCelsius, MeasurementHelper.bloodUnitMmol);
					typeCode = PreferenceHelper.typeCodeForKey(vitalKey);
					// conv is the inverse of the factor for the selected unit; a factor of 1
					// leaves conv at 1, and then the Fahrenheit branch may apply.
					conv = 1 / BioMetricsCalc.conversionFactor(unitString, vitalKey);
				}
				names.add(vitalName);
				timestamps.add(record.timestamp);
				// Only type-2 values made of digits and at most one dot are converted, so a value
				// with a sign or exponent is shown as stored.
				if (typeCode == 2 && record.value != null && record.value.matches(MeasurementHelper.PLAIN_NUMBER)) {
					Double num = Double.parseDouble(record.value);
					if (!"".equals(unitString)) {
						if (conv != 1) {
							num = num * conv;
						} else if (unitString.equals("F")) {
							// Celsius to Fahrenheit: 37 becomes 37 × 9 / 5 + 32 = 98.6.
							num = num * 9 / 5 + 32; 
						}
					}
					// Weight unit 2 with a key ending in "KG" is shown in the stone format, with
					// no rounding.
					if (MeasurementHelper.weightUnit == 2 && record.key.endsWith("KG")) {
						values.add(BodyMetricsCalculator.formatStoneWeight(num));
					} else {
						String str = BodyMetricsCalculator.roundToPlaces(num, 2).toString();
						if (str.contains(".")) {
							// Strips trailing zeros and then a trailing dot, so "72.50" becomes
							// "72.5" and "72.0" becomes "72".
							str = str.replaceAll("0*$", "").replaceAll("\\.$", "");
						}
						values.add(str);
					}
				} else {
					if (typeCode == 0 && record.value != null && record.value.contains(".")) {
						// Writes the trimmed text back into the record, which changes the object
						// held in the static entries list.
						record.value = record.value.replaceAll("0*$", "").replaceAll("\\.$", "");
					}
					values.add(record.value);
				}
			}
		}
		// A new adapter is made on every load. invalidateViews and onCreateView attach it to the list
		// view.
		adapter = new ThreeColumnAdapter(getActivity(), names, values, timestamps);
	}

}
