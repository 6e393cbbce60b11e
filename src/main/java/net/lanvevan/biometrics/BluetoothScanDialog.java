/*
 * Shows a dialog listing Bluetooth LE devices found during a timed scan and hands the user's
 * choice to the host activity. onCreateDialog builds the list, handler and adapter, and these are
 * kept in static fields that the scan and click helper classes can reach. onResume clears the list
 * and starts a scan, and onPause stops it. A posted runnable ends the scan after ten seconds. The
 * host must implement DeviceSelectionListener, which is checked in onAttach.
 */
package net.lanvevan.biometrics;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

@TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothScanDialog extends DialogFragment {

	/**
	 * Static, so the most recently attached host receives events even from helper objects that
	 * only hold this dialog. Cleared on detach, so it does not keep a destroyed host.
	 */
	static DeviceSelectionListener listener;
	private ListView listView;
	private static Context context;
	protected static DeviceListAdapter adapter;
	BluetoothAdapter.LeScanCallback scanCallback;
	private static Handler handler;
	
	public static BluetoothScanDialog newInstance() {
		BluetoothScanDialog frag = new BluetoothScanDialog();
		Bundle args = new Bundle();
		frag.setArguments(args);
		return frag;
    }
	
    public BluetoothScanDialog() {
    	// The callback is created once per fragment, so the same object can be passed to both
    	// startLeScan and stopLeScan.
    	scanCallback = new ScanCallback(this);
    }
  		
	@Override   
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.bluetooth_scan));
		// Uses the application context, so the list view does not hold a reference to the
		// activity.
		context = getActivity().getApplication().getApplicationContext();
	    // The handler is made here, so scanLeDevice depends on onCreateDialog having run first.
	    handler = new Handler();
	    adapter = new DeviceListAdapter(this);
		listView = new ListView(context);
		listView.setOnItemClickListener(new DeviceClickListener(this));
		builder.setView(listView);
		// Add action buttons
		builder.setNegativeButton(
				getString(R.string.dialog_negative),
				new ScanCancelListener(this));
		return builder.create();
	}
    
	// Override the Fragment.onAttach() method to instantiate the DeviceSelectionListener
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the DeviceSelectionListener so we can send events to the host
            listener = (DeviceSelectionListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement BluetoothScanDialogListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
	
	@Override
	public void onResume() {
		super.onResume();
		// Empties the list on each resume, so devices from an earlier scan are not shown again.
		if (adapter != null) {
			adapter.devices.clear();
			listView.setAdapter(adapter);
		}
		scanLeDevice(true);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		scanLeDevice(false);
		if (adapter != null) {
			adapter.devices.clear();
		}
	}	
	
    /**
     * Starting sets BioMetrIcs.scanning, and stopping calls stopLeScan only while that flag is
     * set, so a repeated stop from onPause and the timer does nothing. Starting refreshes the
     * host's menu; stopping also removes a pending timer and tells the listener the scan finished.
     */
    final void scanLeDevice(final boolean selected) {
		if (selected) {
			// Stops scanning after a pre-defined scan period.
	        handler.postDelayed(new ScanStopRunnable(this), 10000);
	        BioMetrIcs.scanning = true;
	        BioMetrIcs.bluetoothAdapter.startLeScan(GattUuids.serviceUuids, scanCallback); // Only return devices exposing the needed services
	        getActivity().invalidateOptionsMenu();
		} else {
			handler.removeCallbacksAndMessages(null);
			if (BioMetrIcs.scanning) {
				// Skips stopLeScan when the adapter is missing or its state is not positive, but
				// still clears the flag.
				if (BioMetrIcs.bluetoothAdapter != null && BioMetrIcs.bluetoothAdapter.getState() > 0) {
					BioMetrIcs.bluetoothAdapter.stopLeScan(scanCallback);
				}
				BioMetrIcs.scanning = false;
			}
			listener.onScanFinished();
		}
	}
    
}
