/*
 * Holds process-wide state in protected static fields that other classes in the package read and
 * write directly: the import and risk tasks, status flags, and shared measurement, vitals and
 * risk-calculator instances. When the application is created, and again on each configuration
 * change, initSingletons sets up the database manager around a new helper. It then creates a
 * settings loader, registers metric keys and loads settings into the shared vitals object, and
 * finally probes for Bluetooth features and gets an adapter.
 */
package net.lanvevan.biometrics;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import net.lanvevan.biometrics.core.BioMetricsCalc;

public class BioMetrIcs extends Application {
    /**
     * Application-wide state shared through statics; expandableLists starts true, the import and Bluetooth
     * flags start false.
     */
    protected static SettingsLoader settingsLoader;
    protected static AsyncTask importTask;
    protected static BluetoothAdapter bluetoothAdapter;
    protected static AsyncTask qRiskTask;
    /**
     * These instances are created when the class is initialized and are shared by every component
     * that reads them.
     */
    protected static MeasurementHelper appState = MeasurementHelper.getInstance();
    protected static BioMetricsCalc vitals = BioMetricsCalc.getInstance();
    protected static CvdRiskCalculator riskCalculator = new CvdRiskCalculator();
    protected static boolean expandableLists = true;
    protected static boolean importing = false;
    protected static boolean importSucceeded = false;
    protected static boolean hasBluetooth = false;
    protected static boolean hasBluetoothLe = false;
    protected static boolean bluetoothConnected = false;
    protected static boolean scanning = false;
    protected static boolean reCalculating = false;
    protected static int qRiskLoadedPct = 0;
    protected static int qRiskCachedPct = 0;
    protected static boolean bluetoothServiceBound = false;
    protected static boolean bluetoothUnavailable = false;

    @Override
    public void onCreate() {
        super.onCreate();
        initSingletons();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Level 2 is Log.VERBOSE, so the configuration string is built only when verbose logging
        // is enabled for this tag; the string is not kept.
        if (Log.isLoggable("Application", 2)) {
            newConfig.toString();
        }
        initSingletons();
    }

    /**
     * Both onCreate and onConfigurationChanged call this, so each configuration change replaces
     * the database helper, the settings loader and the adapter, and reloads settings into vitals.
     */
    private void initSingletons() {
        DatabaseManager.initializeInstance(new BiometricsDbHelper(getApplicationContext()));
        settingsLoader = new SettingsLoader();
        SettingsLoader.registerMetricKeys();
        SettingsLoader.loadSettings(this, vitals);
        hasBluetooth = getPackageManager().hasSystemFeature("android.hardware.bluetooth");
        // The BLE feature check and BluetoothManager exist only from API 18 (JELLY_BEAN_MR2), so
        // below that hasBluetoothLe stays false and the default adapter is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            hasBluetoothLe = getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
        }
        if (hasBluetooth || hasBluetoothLe) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                bluetoothAdapter = ((BluetoothManager) getSystemService("bluetooth")).getAdapter();
            } else {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            // A missing adapter is only logged, so bluetoothAdapter can stay null while
            // hasBluetooth is true; code that uses the adapter must check for null.
            if (bluetoothAdapter == null) {
                Log.e("Application", "Unable to obtain a BluetoothAdapter.");
            }
        }
    }
}
