/*
 * Robolectric tests of the step test screen, reached through drawer position 7 of the main
 * activity. They cover protocol choice, the Queens test's metronome audio and recovery countdown,
 * saving a basal heart rate, and scanning for and connecting to a Bluetooth LE heart-rate strap.
 * The main looper is paused, so after each UI action idle() must run before results show. Static
 * flags on the fragment, application and activity persist between tests in one sandbox, so the
 * @Before method clears them. The strap tests must enable the Bluetooth features before opening
 * the screen, and scanFinding must run before a list item is clicked.
 */
package net.lanvevan.biometrics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The step test screen (drawer entry 7) of the main activity. */
@RunWith(RobolectricTestRunner.class)
public class StepTestTest {
    private BioMetrIcsMainActivity activity;

    @Before
    public void acceptEulaAndForgetEarlierRuns() {
        // The EULA flag is set in the default preferences before any activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("appeula", true).commit();
        // Statics outlive the activity of an earlier test in the same sandbox.
        AppTestSupport.resetStatics();
        StepTestFragment.testRunning = false;
        StepTestFragment.testCompleted = false;
        BioMetrIcs.bluetoothServiceBound = false;
        BioMetrIcs.bluetoothConnected = false;
        BioMetrIcs.scanning = false;
        BioMetrIcsMainActivity.heartRate = 0;
        BioMetrIcsMainActivity.heartRateCharacteristic = null;
        BioMetrIcsMainActivity.notifyCharacteristic = null;
    }

    private void openStepTest() {
        // Builds the activity through its full lifecycle with setup() before navigating.
        activity = Robolectric.buildActivity(BioMetrIcsMainActivity.class).setup().get();
        // Position 7 is passed as both arguments of the drawer callback.
        activity.onNavigationDrawerItemSelected(7, 7);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the connect button to scan, lets the strap answer and returns the dialog's list. */
    private ListView scanFinding(BluetoothAdapter adapter, BluetoothDevice strap) {
        activity.findViewById(R.id.action_step_test_connect).performClick();
        idle();
        // getSingleLeScanCallback needs exactly one active LE scan, so the connect click must have
        // started it. The strap is reported with RSSI -50 and an empty scan record.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(strap, -50, new byte[0]);
        idle();
        // The scan results dialog is the latest alert dialog, and its view is the device list.
        return (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingAProtocolShowsItsDescription() {
        openStepTest();
        ((RadioButton) activity.findViewById(R.id.radio_step_test_harvard)).performClick();
        assertEquals(activity.getString(R.string.postHarvardHeartRateBeats_summary), text(R.id.step_test_text_detail));
    }

    @Test
    public void queensTestPlaysThreeMinutesThenAveragesTheReadingsAtFiveAndTwentySeconds() {
        openStepTest();
        // A paused executor holds the AsyncTask work, so the button's Stop label can be checked
        // before any audio is played.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        long[] bytesPlayed = {0};
        // Sums the bytes written to any AudioTrack, giving the played duration.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> bytesPlayed[0] += data.length);

        activity.findViewById(R.id.action_step_test_button).performClick();
        assertEquals(activity.getString(R.string.step_test_stop), text(R.id.action_step_test_button));
        // runAll executes the held metronome work on this thread; at 44,100 samples × 2 bytes that
        // is 88,200 bytes per second.
        background.runAll();
        // 16-bit mono at 44.1 kHz: seconds of clicks and silence, up to one beat over.
        assertEquals(180.0, bytesPlayed[0] / 88200.0, 1.0);

        // Idling delivers the metronome task's completion to the main thread, which shows the
        // recovery countdown.
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.step_test_heart_rate_countdown).getVisibility());
        // The recovery countdown's one-second ticks, with the strap reading 100 and then 80 bpm.
        CountdownTask recovery = activity.metronomeWorker;
        // Calls onProgressUpdate directly once per second from 1 to 20. Ticks 1–5 see 100 bpm and
        // ticks 6–20 see 80 bpm, so the 5-second reading is 100 and the 20-second reading is 80.
        for (int second = 1; second <= 20; second++) {
            BioMetrIcsMainActivity.heartRate = second <= 5 ? 100 : 80;
            recovery.onProgressUpdate();
        }
        // Finishing the countdown fills both readings and their average, (100 + 80) / 2 = 90.
        recovery.onPostExecute(null);
        idle();
        assertEquals("100", text(R.id.step_test_heart_rate1));
        assertEquals("80", text(R.id.step_test_heart_rate2));
        assertEquals("90", text(R.id.step_test_heart_rate));
        assertEquals(activity.getString(R.string.step_test_reset), text(R.id.action_step_test_button));
    }

    @Test
    public void savingATypedRateBeforeATestStoresTheBasalHeartRate() {
        openStepTest();
        ((EditText) activity.findViewById(R.id.step_test_heart_rate)).setText("62");
        // The typed rate is stored as a string under prefBasalHeartRate, and a confirmation dialog
        // is shown.
        activity.findViewById(R.id.action_step_test_save).performClick();
        idle();
        assertEquals("62", PreferenceManager.getDefaultSharedPreferences(activity).getString("prefBasalHeartRate", null));
        assertEquals(activity.getString(R.string.step_test_dialog_save_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // An empty field, like 0, takes the live rate of the strap.
        BioMetrIcsMainActivity.heartRate = 58;
        ((EditText) activity.findViewById(R.id.step_test_heart_rate)).setText("");
        // With the field empty, the live static heartRate of 58 is saved instead.
        activity.findViewById(R.id.action_step_test_save).performClick();
        idle();
        assertEquals("58", PreferenceManager.getDefaultSharedPreferences(activity).getString("prefBasalHeartRate", null));
    }

    /** Gives the app Bluetooth LE with its service bound, opens the step test and returns a strap in reach. */
    private BluetoothDevice openStepTestWithAStrapInReach() {
        BioMetrIcs app = (BioMetrIcs) RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        app.onConfigurationChanged(app.getResources().getConfiguration());
        shadowOf(BioMetrIcs.bluetoothAdapter).setEnabled(true);
        // A real service instance is created, and binding to its component returns that service's
        // binder.
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothLeService.class), service.onBind(null));
        openStepTest();

        BluetoothDevice strap = BioMetrIcs.bluetoothAdapter.getRemoteDevice("00:11:22:33:44:55");
        // The name "HRM" is what the device list row is expected to show.
        shadowOf(strap).setName("HRM");
        return strap;
    }

    @Test
    public void aPickedHeartRateStrapShowsItsRateOnTheStepTest() {
        BluetoothDevice strap = openStepTestWithAStrapInReach();
        BluetoothAdapter adapter = BioMetrIcs.bluetoothAdapter;
        ListView devices = scanFinding(adapter, strap);
        View row = devices.getAdapter().getView(0, null, devices);
        assertEquals("HRM", ((TextView) row.findViewById(R.id.device_name)).getText().toString());

        // Clicking the row connects, and the test takes the first GATT client opened on the strap.
        devices.performItemClick(row, 0, 0);
        BluetoothGatt gatt = shadowOf(strap).getBluetoothGatts().get(0);
        BluetoothGattService heartRateService = new BluetoothGattService(
                GattUuids.serviceUuids[0], BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(BluetoothLeService.heartRateUuid,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard Client Characteristic Configuration descriptor that notifications
        // are enabled through.
        measurement.addDescriptor(new BluetoothGattDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        heartRateService.addCharacteristic(measurement);
        // A flags byte of 0 selects an 8-bit rate, so the second byte is the bpm.
        measurement.setValue(new byte[] {0, 60});
        shadowOf(gatt).addDiscoverableService(heartRateService);
        // Reporting the connection drives the app's connection callback and service discovery.
        shadowOf(gatt).notifyConnection(strap.getAddress());
        idle();
        assertEquals(activity.getString(R.string.bluetooth_disconnect), text(R.id.action_step_test_connect));

        measurement.setValue(new byte[] {0, 72});
        // Delivers a notification by calling the app's GATT callback directly with the new 72 bpm
        // value.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement);
        idle();
        assertEquals("72\u2665", text(R.id.bluetooth_heart_rate));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bluetooth_heart_rate).getVisibility());

        // Disconnecting unbinds the service; picking the strap again binds it and reconnects.
        activity.findViewById(R.id.action_step_test_connect).performClick();
        // Disconnecting returns the button to its scan label.
        idle();
        assertEquals(activity.getString(R.string.bluetooth_scan), text(R.id.action_step_test_connect));
        // The dialog item is clicked with a null view; position 0 is the same strap.
        scanFinding(adapter, strap).performItemClick(null, 0, 0);
        idle();
        assertEquals(activity.getString(R.string.bluetooth_disconnect), text(R.id.action_step_test_connect));
    }

    @Test
    public void aStrapOfferingNoHeartRateMeasurementStaysConnected() {
        BluetoothDevice strap = openStepTestWithAStrapInReach();
        scanFinding(BioMetrIcs.bluetoothAdapter, strap).performItemClick(null, 0, 0);
        BluetoothGatt gatt = shadowOf(strap).getBluetoothGatts().get(0);
        BluetoothGattService batteryService = new BluetoothGattService(
                UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        batteryService.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLeService.batteryLevelUuid,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        shadowOf(gatt).addDiscoverableService(batteryService);
        shadowOf(gatt).notifyConnection(strap.getAddress());
        idle();
        // The button still shows Disconnect, so a strap without a heart-rate measurement is not
        // dropped.
        assertEquals(activity.getString(R.string.bluetooth_disconnect), text(R.id.action_step_test_connect));
    }
}
