/*
 * Backs the scan dialog's list view with the Bluetooth devices found so far, held in a plain list
 * that other classes fill directly and read by position. getView reuses recycled rows through a
 * ViewHolder stored as the row's tag, so the two TextView lookups happen only when a row is first
 * inflated.
 */
package net.lanvevan.biometrics;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

final class DeviceListAdapter extends BaseAdapter {

    /**
     * Raw list of BluetoothDevice, package-visible so other classes add to it; after adding they
     * must call notifyDataSetChanged for the view to update.
     */
    ArrayList devices;
    final BluetoothScanDialog dialog;
    private LayoutInflater inflater;

    public DeviceListAdapter(BluetoothScanDialog scanDialog)
    {
        this.devices = new ArrayList();
        this.dialog = scanDialog;
        // The dialog must already be attached to an activity when the adapter is built, since
        // getActivity() supplies the inflater.
        this.inflater = this.dialog.getActivity().getLayoutInflater();
    }

    @Override
    public final int getCount()
    {
        return this.devices.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.devices.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The position doubles as the id, so ids carry no meaning beyond the current list order.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView != null) {
            holder = ((ViewHolder)convertView.getTag());
        } else {
            convertView = this.inflater.inflate(R.layout.listview_bluetooth_device_select, null);
            holder = new ViewHolder();
            holder.addressView = ((TextView)convertView.findViewById(R.id.device_address));
            holder.nameView = ((TextView)convertView.findViewById(R.id.device_name));
            convertView.setTag(holder);
        }

        BluetoothDevice device = ((BluetoothDevice)this.devices.get(position));
        String deviceName = device.getName();
        // A null or empty name shows a string resource instead, while the address is always shown
        // as reported.
        if ((deviceName == null) || (deviceName.length() <= 0)) {
            holder.nameView.setText(R.string.bluetooth_unknown_device);
        } else {
            holder.nameView.setText(deviceName);
        }

        String deviceAddr = device.getAddress();
        holder.addressView.setText(deviceAddr);
        new StringBuilder("LeDeviceListAdapter getView() name:").append(deviceName).append("    address:").append(deviceAddr);
        return convertView;
    }
}
