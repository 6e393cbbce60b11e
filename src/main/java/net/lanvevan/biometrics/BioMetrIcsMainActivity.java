package net.lanvevan.biometrics;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.backup.BackupManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.Scope;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lanvevan.biometrics.core.BioMetricsCalc;
import net.lanvevan.biometrics.core.Somatotype;
import net.lanvevan.biometrics.core.VitalsSet;

/**
 * The Main Activity of the BioMetrics application. Android framework requires an Activity derived
 * class to be the class of the main UI element of the application, which on startup, can be launched
 * by the Android framework.
 * This class also implements most of the event Listener interfaces required by various UI elements
 * as well as the I/O and AsyncTask completion handlers which allows coordinating the actions of 
 * all of the above asynchronous calls and executions.
 */
public class BioMetrIcsMainActivity extends Activity
implements VitalUpdateListener, HistoryItemListener, FileSelectedListener,
ImportListener, ValueChangeListener, NavigationDrawerCallbacks, QRiskLoadCallback, RiskPrefsCallback, StepTestListener,
Callback, DeviceSelectionListener {
  /**
   * The instance of the application
   */
  protected BioMetrIcs app; 
  /**
   * The navigation drawer fragment
   */
  private static NavigationDrawerFragment navigationDrawer;
  /**
   * The sliding tabs vitals fragment
   */
  private static SlidingTabsBasicFragment vitalsFragment = null;
  /**
   * The history/graph fragment
   */
  private static HistoryGraphFragment historyGraphFragment = null;
  /**
   * The history fragment
   */
  private static HistoryFragment historyFragment = null;
  /**
   * The step test fragment
   */
  private static StepTestFragment stepTestFragment = null;
  /**
   * The help fragment
   */
  private static HelpFragment helpFragment = null;
  /**
   * The about fragment
   */
  private static AboutFragment aboutFragment = null;

  /**
   * Action bar title
   */
  private CharSequence title;
  /*
   * Step test parameters, set by startProtocol()
   */
  int countdown;
  int metronomeRate;
  int metronomeExtra;
  int metronomeTarget;
  int metronomeBeats;
  int metronomeSecond;
  /**
   * Default shared preferences
   */
  private SharedPreferences prefs;
  /**
   * Shared preferences change monitor
   */
  private SharedPreferences.OnSharedPreferenceChangeListener prefsListener;  
  /**
   * The Google API Fitness client 
   */
  com.google.android.gms.common.api.GoogleApiClient fitnessClient = null;


  private BluetoothAdapter.LeScanCallback leScanCallback;
  CountdownTask metronomeWorker;
  private SamplingTask metronomeTask;
  /**
   * Whether a Google Fit auth operation is already pending
   */
  boolean authPending = false;

  /**
   * Whether the action bar title needs to be restored, i.e., after back button is pressed
   */
  private Boolean titleRestored = false;
  /**
   * Sound interface, used to get and save the system volume prior to running the metronome
   */
  private AudioManager audioManager;
  /**
   * System volume prior to running the metronome
   */
  private short savedVolume;
  /**
   * Current system volume
   */
  private short currentVolume;
  /**
   * UI handler
   */
  static Handler uiHandler;

  short stepRateA = 4;
  short stepRateB = 4;
  /**
   * Lower heart rate threshold
   */
  double lowThreshold = 24.4f*100;
  /**
   * Upper heart rate threshold
   */
  double highThreshold = 64.4f*100;

  /**
   * Name of the last bluetooth device connected
   */
  protected static String deviceName;
  /**
   * Address of last bluetooth device connected
   */
  static String deviceAddress;
  /**
   * The bluetooth heart rate characteristic and the characteristic with notifications enabled
   */
  protected static BluetoothGattCharacteristic heartRateCharacteristic, notifyCharacteristic;
  /**
   * The Bluetooth LE service
   */
  BluetoothLeService bluetoothService;
  /**
   * Number of heart rate readings recorded in the step test
   */
  int heartRateCount;
  /**
   * Last heart rate reading
   */
  protected static int heartRate = 0;
  /**
   * The bluetooth service connection
   */
  private final ServiceConnection bluetoothConnection = new BluetoothServiceConnection(this);
  /**
   * The bluetooth receiver object
   */
  private final BroadcastReceiver bluetoothReceiver = new BluetoothBroadcastReceiver(this);

  /**
   * Mime type mapper
   */
  private static MimeTypeMap mimeTypes = MimeTypeMap.getSingleton();
  /**
   * True while the QRisk files are being loaded into the database, false otherwise
   */
  private static boolean loadingDatabase = false;

  /**
   * Create an instance of the activity.  Static reference to
   * instance for other calls when necessary.
   */
  public BioMetrIcsMainActivity() {
    // Every construction overwrites the static instance, so getInstance() returns the most
    // recently created activity, including one that has since been destroyed.
    instance = this;
  }

  static private BioMetrIcsMainActivity instance = null;
  /**
   * Exposed as a Context only; callers that need activity members must cast.
   */
  static public Context getInstance() {
    return instance;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    app = (BioMetrIcs)getApplication();

    setContentView(R.layout.activity_main);

    // Try to display the EULA dialog if it hasn't been accepted yet
    AppInfoHelper helper = new AppInfoHelper(this);
    PackageInfo pInfo = helper.getPackageInfo2();
    SharedPreferences preferences = 
        PreferenceManager.getDefaultSharedPreferences(helper.activity);
    if (!preferences.getBoolean("appeula", false)) {
      String appName = helper.activity.getString(R.string.app_name)+" v"+pInfo.versionName;
      String eulaText = helper.activity.getString(R.string.eula)+"\n"+
          com.google.android.gms.common.b.c(helper.activity);
      helper.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      new AlertDialog.Builder(helper.activity)
      .setTitle(appName)
      .setMessage(Html.fromHtml(eulaText))
      .setPositiveButton(R.string.eula_accept, new DontShowAgainListener(helper, preferences, "appeula"))
      .setNegativeButton(android.R.string.cancel, new FinishClickListener(helper))
      .create().show();
    }

    // Find the Navigation Drawer
    navigationDrawer = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
    title = getTitle();

    // Set up the drawer and listener 
    navigationDrawer.setUpDrawer(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));

    // The fragment fields are static and outlive a recreated activity, so the vitals fragment is
    // only added on the first creation; after that the fragment manager restores the content.
    FragmentTransaction ft = getFragmentManager().beginTransaction();
    if (vitalsFragment == null) {
      vitalsFragment = new SlidingTabsBasicFragment();
      ft.replace(R.id.main_content_fragment, vitalsFragment, "VITAL_FRAG");
    }
    // Committed even when nothing was added; an empty transaction is harmless.
    ft.commit();

    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    prefsListener = new VitalPreferenceChangeListener(this);

    // If QRisk files not loaded, attempt to load
    if (!SettingsLoader.getQRiskFilesLoaded()) {
      // If no task running, attempt to execute
      if (BioMetrIcs.qRiskTask == null || BioMetrIcs.qRiskTask.getStatus() == AsyncTask.Status.FINISHED) {
        // Makes sure the database helper exists before the QRisk index queries below.
        DatabaseManager.getHelper();
        // Row counts taken from the first and last QRisk index
        int countFemale = BiometricsDbHelper.findMaxQriskIndex(false)-BiometricsDbHelper.findMinQriskId(false);
        // Each count is the last index minus the first id for that sex, so an empty or partly
        // loaded table gives a count below the expected total.
        int countMale = BiometricsDbHelper.findMaxQriskIndex(true)-BiometricsDbHelper.findMinQriskId(true);
        // Expected row counts of the QRisk files
        final int totalFemale = 19545;
        final int totalMale = 20392;
        // Both tables are full, so they are only marked loaded and no file is read. For example,
        // 19545 female and 20392 male rows give this branch, while 19545 and 20000 reload only the
        // male file.
        if (countFemale >= totalFemale && countMale >= totalMale) {
          saveQRiskFilesLoaded();
        } else if (countFemale < totalFemale && countMale < totalMale) {
          // Both files missing or incomplete
          loadingDatabase = true;
          // loadingDatabase stays true until saveQRiskFilesLoaded(). Meanwhile onVitalChanged()
          // ignores changes and the menu shows progress.
          BioMetrIcs.qRiskTask = new QRiskLoadTask(instance, this).execute(
              new String[]{"Q65_derivation_cvd_time_40_0.csv","Q65_derivation_cvd_time_40_1.csv"});
        } else if (countFemale < totalFemale) {
          // Female file missing or incomplete
          loadingDatabase = true;
          BioMetrIcs.qRiskTask = new QRiskLoadTask(instance, this).execute(
              new String[]{"Q65_derivation_cvd_time_40_0.csv"});
        } else if (countMale < totalMale) {
          // Male file missing or incomplete
          loadingDatabase = true;
          BioMetrIcs.qRiskTask = new QRiskLoadTask(instance, this).execute(
              new String[]{"Q65_derivation_cvd_time_40_1.csv"});
        }
      }
    }
    // Google Fit API used to write activity and body data; sync counts as enabled only once Play
    // services are found, so they are checked first.
    if (SettingsLoader.syncToGoogle || SettingsLoader.googleFitConnected) {
      if (checkGooglePlayServices()) {
        // Keep track of whether an authentication dialog box is pending so we don't 
        // create another one when recreating the UI 
        if (savedInstanceState != null) {
          // The saved pending auth flag keeps a recreated activity from opening a second auth
          // dialog.
          authPending = savedInstanceState.getBoolean("auth_state_pending");
        }
        // Create the Google API Client
        buildFitnessClient();
      }
    }
    // Used as UI handler in the AsyncTask 
    uiHandler = new Handler();
    // Binding happens once per process; the bound flag in BioMetrIcs stops repeat binds on later
    // onCreate calls.
    bindBluetoothService();
    logDebug("onCreate");
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Monitor saved preferences for change
    prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    // Connect to the GoogleAPI Fitness client
    if (SettingsLoader.isGoogleFitSyncEnabled()) {
      if (fitnessClient != null) {
        fitnessClient.connect();
      } else {
        Log.e("BioMetrIcs-Activity", "onStart - mClient isNull");
      }
    }
  }

  @Override
  protected void onStop() {
    if (fitnessClient != null) {
      fitnessClient.connect();
    }
    super.onStop();  
    // Disconnect from Google API Fitness, also while a connection is under way
    if (fitnessClient != null) {
      if (fitnessClient.isConnected() || fitnessClient.isConnecting()) {
        fitnessClient.disconnect();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Try to connect to the Google API Fitness client if not connected
    if (SettingsLoader.syncToGoogle) {
      if (fitnessClient == null) {
        if (checkGooglePlayServices()) {
          buildFitnessClient();
          fitnessClient.connect();
        }
      }
    }
    // Main interface registers to be notified of changes to the vitals sets
    if (BioMetrIcs.importSucceeded) {
      // Cleared before onVitalChanged() so the backup and refresh run once per change, not on
      // every resume.
      BioMetrIcs.importSucceeded = false;
      notifyBackupDataChanged();
      onVitalChanged("prefMassKG");
      refreshHistoryViews();
    }
    // Intents used for comms with the Bluetooth Low Energy service
    // These actions must match the ones the BLE service broadcasts, or its updates are never
    // received.
    IntentFilter filter = new IntentFilter();
    {
      filter.addAction("net.lanvevan.biometrics.bluetooth.le.ACTION_GATT_CONNECTED");
      filter.addAction("net.lanvevan.biometrics.bluetooth.le.ACTION_GATT_DISCONNECTED");
      filter.addAction("net.lanvevan.biometrics.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
      filter.addAction("net.lanvevan.biometrics.bluetooth.le.ACTION_DATA_AVAILABLE");
    }
    // Registered in onResume and unregistered in onPause, so the pair stays balanced across every
    // pause/resume cycle.
    registerReceiver(bluetoothReceiver,filter);
    // Try to scan for heart rate BLE devices
    if (bluetoothService != null) {
      // Automatic scan on resume
      if (leScanCallback == null) {
        leScanCallback = new BleScanCallback(this);
      }
      updateConnectionUi();
      // Reconnects to the last chosen device; deviceAddress is static and may still be null when
      // no device has been chosen.
      bluetoothService.connect(deviceAddress);
    }
    logDebug("onResume()");
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Must pair with the registration in onResume; unregistering a receiver that is not registered
    // throws.
    unregisterReceiver(bluetoothReceiver);
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stop monitoring saved preferences for change
    prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
    // Clears the service reference and the bound flag, so the next onCreate binds again.
    unbindBluetoothService();

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
    // Google Cloud API OAUTH switch
    case 1:
      // Cleared whatever the result, so a later failure can raise a fresh auth dialog.
      authPending = false;
      if (resultCode == RESULT_OK) {
        // Make sure the app is not already connected or attempting to connect
        if (fitnessClient != null && !fitnessClient.isConnecting() && !fitnessClient.isConnected()) {
          // Only connects when the client is neither connected nor connecting, so no second
          // connect is started.
          fitnessClient.connect();
          new StringBuilder("onActivityResult() - REQUEST_OAUTH - OK - CONNECTING: ")
              .append(fitnessClient.isConnected());
        }
      } else {
        Log.e("BioMetrIcs-Activity", "onActivityResult() - REQUEST_OAUTH - failed :-( ");
      }
      break;
      // Google Play Services switch
    case 1001:
      // RESULT_CANCELED is the code returned when the user dismisses the Play services dialog.
      if (resultCode == RESULT_CANCELED){
        Toast.makeText(this, getResources().getText(R.string.error_GPS_not_Installed),
            Toast.LENGTH_LONG).show();
      }
      break;
      // Bluetooth Services switch    
    case 4213:
      if (resultCode == RESULT_CANCELED){
        Toast.makeText(this, getResources().getText(R.string.error_BT_not_enabled),
            Toast.LENGTH_LONG).show();
        // Returns before super.onActivityResult for a cancelled Bluetooth enable request.
        return;
      } 
      break;
      default:
        logDebug("onActivityResult() - unknown requestCode:"+requestCode
            +" resultCode ="+resultCode);
        Log.e("BioMetrIcs-Activity", "onActivityResult() - unknown requestCode:"+requestCode
            +" resultCode ="+resultCode);
        break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean res = false;
    // If the nav drawer is open, hide action items related to the content view
    if (!navigationDrawer.isDrawerOpen()) {
      getMenuInflater().inflate(R.menu.menu_global, menu);
      ActionBar actionBar = getActionBar();
      assert(actionBar != null);
      actionBar.setDisplayShowTitleEnabled(true);
      // The drawer position is zero based and section titles are one based, hence the +1.
      if (!titleRestored) {
        NavigationDrawerFragment f = (NavigationDrawerFragment) 
            getFragmentManager().findFragmentById(R.id.navigation_drawer);
        if (f != null) {
          setSectionTitle(f.currentPosition+1);
        }
        actionBar.setTitle(title);
      }
      // A title restored by the back button is kept once; later menus update it again.
      titleRestored = false;
      // The refresh item turns into a spinner while any background job flag is set.
      // refreshAllViews() and invalidateOptionsMenu() rebuild the menu when those flags change.
      if (BioMetrIcs.scanning || BioMetrIcs.reCalculating || loadingDatabase || BioMetrIcs.importing) {
        // Enable progress action replacing refresh action
        menu.findItem(R.id.menu_refresh).setActionView(R.layout.actionbar_indeterminate_progress);
      } else {
        menu.findItem(R.id.menu_refresh).setActionView(null);
      }
      res = true;
    } else {
      res = super.onCreateOptionsMenu(menu);
    }
    return res;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean res = false;
    switch (item.getItemId()) {
    case R.id.action_settings:
      Intent intent = new Intent(this, SettingsActivity.class);
      startActivity(intent);
      res = true; 
      break;
    default:
      res = super.onOptionsItemSelected(item);
      break;
    }
    return res;
  }

  @Override
  public final void onNavigationDrawerItemSelected(int position, int previousPosition) {
    // Update the main content by replacing fragments
    FragmentTransaction ft = getFragmentManager().beginTransaction();
    // Positions map to sections 1..10. Only sections 1, 2, 3, 8, 9 and 10 have titles, so the
    // dialog and send entries keep the current title.
    setSectionTitle(position+1);
    switch (position) {
    case 0:
      // Looked up by tag because the static reference may belong to an earlier activity instance.
      vitalsFragment = (SlidingTabsBasicFragment) getFragmentManager().findFragmentByTag("VITAL_FRAG");
      // The fragment is already shown, so nothing is replaced. This keeps duplicate entries off
      // the back stack.
      if (vitalsFragment != null && vitalsFragment.isVisible()) {}
      else {
        if (vitalsFragment == null) vitalsFragment = new SlidingTabsBasicFragment();
        ft.replace(R.id.main_content_fragment, vitalsFragment, "VITAL_FRAG").addToBackStack("VITAL_FRAG");
      }
      break;
    case 1:
      // Fetch shared preferences activity
      Intent settingsIntent = new Intent(this, SettingsActivity.class);
      startActivity(settingsIntent);
      break;
    case 2:
      if (historyFragment != null && historyFragment.isVisible()) {}
      else {
        if (historyFragment == null) historyFragment = new HistoryFragment();
        ft.replace(R.id.main_content_fragment, historyFragment, "HIST_FRAG").addToBackStack("HIST_FRAG");
      }
      break;
    case 3:
      // Export to CSV dialog menu entry
      ExportDialog exportDialog = ExportDialog.newInstance(3);
      exportDialog.show(getFragmentManager(), "Export");
      // Select the drawer entry
      navigationDrawer.selectItem(previousPosition);    
      break;
    case 4:
      // Import from CSV dialog menu entry
      ImportDialog importDialog = ImportDialog.newInstance(3);
      importDialog.show(getFragmentManager(), "Import");
      // Select the drawer entry
      navigationDrawer.selectItem(previousPosition);    
      break;
    case 5:
      // Send data menu entry clicked
      Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);
      i.setType("message/rfc822");
      i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"recipient@example.com"});
      i.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.action_emailSubject));
      i.putExtra(Intent.EXTRA_TEXT   , getResources().getText(R.string.email_message));
      i.putExtra(Intent.EXTRA_HTML_TEXT   , getResources().getText(R.string.email_message));
      if (vitalsFragment != null) {
        // Add pictogram(s) and somatotype to email
        BodyDrawer  bodyDrawer = new BodyDrawer();
        bodyDrawer.setContext(BioMetrIcs.vitals, this, this.getResources());
        Somatotype[] somatotypes = BioMetrIcs.vitals.getSomatotypes();

        ArrayList<Uri> uriToImage = new ArrayList<Uri>();
        uriToImage.add(VitalExporter.saveDrawableAsPng(this,
            bodyDrawer.createPictogram(BioMetrIcs.vitals.vitals.isMale(), true),
            "pictogram_imperial"));
        uriToImage.add(VitalExporter.saveDrawableAsPng(this,
            bodyDrawer.createPictogram(BioMetrIcs.vitals.vitals.isMale(), false),
            "pictogram_metric"));
        uriToImage.add(VitalExporter.saveDrawableAsPng(this,
            bodyDrawer.createSomatotypeChart(somatotypes),
            "somatotype"));
        // Attaches two vitals exports, with modes 0 and 2, after the three images.
        uriToImage.add(VitalExporter.exportVitalsAsUri(this, 0));
        uriToImage.add(VitalExporter.exportVitalsAsUri(this, 2));

        if (!uriToImage.isEmpty()) {
          // Add custom images
          i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriToImage);
        }
      }
      try {
        startActivity(Intent.createChooser(i, getResources().getText(R.string.action_send_with)));
      } catch (ActivityNotFoundException ex) {
        Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
      }
      // Select the drawer entry
      navigationDrawer.selectItem(previousPosition);  
      break;
    case 6:
      // View CSV
      String csvFilename = VitalExporter.exportVitals(this, 0, true);
      // An empty file name is how the exporter signals failure.
      if (!csvFilename.isEmpty()) {
        // A file: URI to the exported CSV; FLAG_GRANT_READ_URI_PERMISSION is added below.
        Uri uri = Uri.parse("file://"+csvFilename);
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String line;
        try {
          br = new BufferedReader(new FileReader(csvFilename));
          while ((line = br.readLine()) != null) {
            sb.append(line).append('\n');
          }            
        } catch (IOException e1) {
          // Unable to read the vitals log file, view it without the text extra
        } finally {
          if (br != null) {
            try {
              br.close();
            } catch (IOException e3) {
              // Ignore failure to close the vitals log file
            }
          }
        }
        // Launch view intent to read the file back
        i = new Intent(Intent.ACTION_VIEW);

        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.action_emailSubject));
        // The text extra is left out when the file was empty or could not be read.
        if (!sb.toString().equals("")) {
          i.putExtra(Intent.EXTRA_TEXT, sb.toString());
        }
        i.putExtra(Intent.EXTRA_STREAM,uri);
        i.setDataAndType(uri, mimeTypes.getMimeTypeFromExtension("csv"));

        // Tries a viewer for text/csv first, then text/plain, and only toasts when neither exists.
        if (!isIntentHandled(this, i)) {
          i.setDataAndType(uri, mimeTypes.getMimeTypeFromExtension("txt"));
          if (!isIntentHandled(this, i)) {
            Toast.makeText(this, "No receiver for VIEW + text/csv or text/plain", Toast.LENGTH_LONG).show();
          } else {
            startActivity(Intent.createChooser(i, getResources().getText(R.string.action_shareWith)));
          }
        }else{
          startActivity(Intent.createChooser(i, getResources().getText(R.string.action_shareWith)));
        }
      } else {
        Toast.makeText(this, getString(R.string.error_creating_csv), Toast.LENGTH_LONG).show();
      }
      // Select the drawer entry
      navigationDrawer.selectItem(previousPosition);              
      break;
    case 7:      
      if (stepTestFragment != null && stepTestFragment.isVisible()) { }
      else {
        if (stepTestFragment == null) stepTestFragment = StepTestFragment.newInstance(BioMetrIcs.vitals.vitals.isMale());
        ft.replace(R.id.main_content_fragment, stepTestFragment, "STEP_FRAG").addToBackStack("STEP_FRAG");
      }
      break;
    case 8:
      if (helpFragment != null && helpFragment.isVisible()) {}
      else {      
        if (helpFragment == null) helpFragment = new HelpFragment();
        ft.replace(R.id.main_content_fragment, helpFragment, "HELP_FRAG").addToBackStack("HELP_FRAG");
      }
      break;
    case 9:
      if (aboutFragment != null && aboutFragment.isVisible()) {}
      else {       
        if (aboutFragment == null) aboutFragment = new AboutFragment();
        ft.replace(R.id.main_content_fragment, aboutFragment, "ABOUT_FRAG").addToBackStack("ABOUT_FRAG");
      }
      break;
    default:
      break;
    }
    // Committed for every position; for the dialog and intent entries the transaction is empty.
    ft.commit();
  }

  /**
   * Back button handler, closes the navigation drawer if open, otherwise acts as usual 
   */
  @Override
  public void onBackPressed() {
    // Stops any running metronome before going back, so it does not keep playing under another
    // screen.
    stopMetronome();
    FragmentManager fm = getFragmentManager();
    Integer stackEntries = fm.getBackStackEntryCount();
    if (stackEntries > 0) {
      // Close the nav drawer first, if shown
      NavigationDrawerFragment f = (NavigationDrawerFragment) 
          fm.findFragmentById(R.id.navigation_drawer);
      if (f != null && f.isVisible() && f.isDrawerOpen()) {
        if (f.isDrawerOpen() && f.drawerLayout != null){
          f.drawerLayout.closeDrawer(f.drawerView);
        }
        titleRestored = true;
      }

      String visibleStack = "VITAL_FRAG";
      // After the pop, the entry below the top becomes visible. For example, with the stack
      // [VITAL_FRAG, HIST_FRAG, HELP_FRAG] the count is 3, index 1 gives HIST_FRAG and so section
      // 3. With a single entry, the vitals screen lies beneath it.
      if (stackEntries > 1) {
        visibleStack = fm.getBackStackEntryAt(stackEntries-2).getName();
      }
      Integer section = 0;
      if("VITAL_FRAG".equals(visibleStack)) {
        section = 1;
      } else if("CFG_FRAG".equals(visibleStack)) {
        section = 2;
      } else if("HIST_FRAG".equals(visibleStack) || "HIST_GRAPH_FRAG".equals(visibleStack)){
        section = 3;
      } else if("STEP_FRAG".equals(visibleStack)) {
        section = 8;
      } else if("HELP_FRAG".equals(visibleStack)) {
        section = 9;
      } else if("ABOUT_FRAG".equals(visibleStack)) {
        section = 10;
      }
      if (section > 0) {
        setSectionTitle(section);
        ActionBar actionBar = getActionBar();
        if(actionBar != null){
          actionBar.setTitle(title);
        }
      }
      // The title is set before the pop, so it already matches the screen that will show.
      this.getFragmentManager().popBackStack();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Sets the navigation drawer section titles
   * @param section 
   */
  private void setSectionTitle(int section) {
    switch (section) {
    case 1:
      title = getString(R.string.title_activity_biometrics_app);
      break;
    case 2:
      title = getString(R.string.action_settings);
      break;
    case 3:
      title = getString(R.string.action_history);
      break;
    case 8:
      title = getString(R.string.action_step_test);
      break;
    case 9:
      title = getString(R.string.action_help);
      break;
    case 10:
      title = getString(R.string.action_about);
      break;
    default:
      break;
    }
  }

  /**
   * Restores the user vitals from the saved instance state
   */
  @Override
  public void onRestoreInstanceState(Bundle savedInstance) {
    super.onRestoreInstanceState(savedInstance);
    // Assertions are normally disabled on Android. A bundle without "userVitals" would then put
    // null into the calculator.
    VitalsSet jsonVitals = (VitalsSet)savedInstance.getSerializable("userVitals");
    assert(jsonVitals != null);
    BioMetrIcs.vitals.vitals = jsonVitals;
  }

  /**
   * Saves the user vitals and the pending Google Fit auth state
   */
  @Override
  public void onSaveInstanceState(Bundle savedInstance)
  {
    // Read back under the same key in onRestoreInstanceState.
    savedInstance.putSerializable("userVitals", BioMetrIcs.vitals.vitals);
    notifyBackupDataChanged();
    if (SettingsLoader.isGoogleFitSyncEnabled()) {
      savedInstance.putBoolean("auth_state_pending", authPending);
    }
    super.onSaveInstanceState(savedInstance);
  }

  /**
   * Initiate an Android Backup Service call
   */
  private void notifyBackupDataChanged() {
    BackupManager bm = new BackupManager(this);
    bm.dataChanged();  
  }

  /**
   * Main interface notification of a click on an item displaying a vital value.
   * @param key The key of the vital
   */
  @Override
  public final void onVitalKeySelected(String key)
  {
    // Null or empty keys are ignored, so no graph fragment is created without a vital.
    if (key != null && key.length() > 0) {
      FragmentTransaction ft = getFragmentManager().beginTransaction();
      ft.replace(R.id.main_content_fragment, 
          HistoryGraphFragment.newInstance(key),
          "HIST_GRAPH_FRAG").addToBackStack("HIST_GRAPH_FRAG");
      ft.commit();
    }
  }

  /**
   * Called when the user clicks on a vital history item
   * @param id The vital history ID 
   */
  @Override
  public final void onRecordIdSelected(Integer id) {
    // Negative ids are ignored and open no edit dialog.
    if (id >= 0) {
      VitalHistoryEditDialog dialog = VitalHistoryEditDialog.newInstance(id);
      dialog.show(getFragmentManager(), "VitalEdit");
    }
  }

   private static boolean isIntentHandled(Context context, Intent intent) {
    // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which is what
    // startActivity needs for an implicit intent.
    return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
  }

  /**
   * Refreshes the history views once an update has completed
   */
  @Override
  public final void onComplete() {
    refreshHistoryViews();
  }

  /**
   * Refresh the history views 
   */
  public final void refreshHistoryViews() {
    // The list is marked stale whether shown or not; only visible fragments are rebuilt now, hidden
    // ones rebuild when shown again.
    HistoryFragment.requestRebuild();
    if (historyFragment != null && historyFragment.isVisible()) {
      notifyBackupDataChanged();
      historyFragment.invalidateViews(historyFragment.getView());
    }  
    if (historyGraphFragment != null && historyGraphFragment.isVisible()) {
      HistoryGraphFragment.requestRebuild();
      historyGraphFragment.invalidateViews(historyGraphFragment.getView());
    }
  }
  
  @Override
  public final void onVitalChanged(String key) {
    logDebug("onVitalChanged - start "+key
        +" imp="+BioMetrIcs.importing
        +" lod="+loadingDatabase
        +" cal="+BioMetrIcs.reCalculating);
    // Changes are ignored while an import, a database load or a recalculation runs. This prevents
    // re-entry from the preference writes those jobs make.
    if (key != null && !"".equals(key) && !BioMetrIcs.importing  
        && !loadingDatabase && !BioMetrIcs.reCalculating) {
      SettingsLoader.loadSettings(instance,BioMetrIcs.vitals);
      if (SettingsLoader.isGoogleFitSyncEnabled() && checkGooglePlayServices()) {
        // Rebuild the fitness client when a synced vital changes
        if (key.matches("prefMassKG|prefHeightCM|prefBasalHeartRate|prefConsumedKcal|prefImpedanceFatPct|prefBMRType")) {
          logDebug("onVitalChanged - buildFitnessClient()");
          // The client it replaces is disconnected, and the new one connects to sync the change.
          if (fitnessClient != null) fitnessClient.disconnect();
          buildFitnessClient();
          fitnessClient.connect();
        }
      }

      if(key.matches("prefAgeYears|prefMassKG|prefHeightCM|prefIsMale|prefBloodPressureSys|"
          + "prefBloodCholesterolHDL|prefBloodCholesterolTOT|prefRace|"
          + "prefTownsendDeprivationScore|"
          + "prefCigarettesDay|prefSmokingStatus|prefIsBeingTreatedForHypertension|"
          + "prefIsDiabetic|prefHasAtrialFibrillation|prefHasRheumatoidArthritis|"
          + "prefHasChronicKidneyDisease|prefHasFamilyHistoryOfPrematureCVD|"
          + "prefEnableHealth|prefQRisk1FilesLoaded")) {
        // reCalculating blocks further onVitalChanged work until onTotalComputed() clears it.
        BioMetrIcs.reCalculating = true;
        BioMetrIcs.qRiskTask = new RiskPrefsTask(instance, this).execute(new String[]{"prefQRisk10YearCVD","prefQRiskLifetimeCVD"});
        notifyBackupDataChanged();
      }
      refreshAllViews();
      logDebug("onVitalChanged - exit cal="+BioMetrIcs.reCalculating);
    }
  }  
  
  private void refreshAllViews() {
    if (vitalsFragment != null && vitalsFragment.isVisible()) {
      vitalsFragment.requestRebuild();
      vitalsFragment.invalidateViews(vitalsFragment.getView());
    }
    logDebug("mScanning:"+BioMetrIcs.scanning+"   mReCalculating:"+BioMetrIcs.reCalculating+"("+BioMetrIcs.qRiskCachedPct+")"
        +"    mLoadingDB:"+loadingDatabase+"    mImporting:"+BioMetrIcs.importing);
    invalidateOptionsMenu();
  }
  /**
   * Saves a step test heart rate in a new vitals record under the key chosen by the index,
   * then tells the user whether the record was saved.
   */
  @Override
  public final void onHeartRate(Integer heartRate, Integer vitalKeyIndex) {
    VitalRecord vitalRecord = new VitalRecord();
    // The key is set by the switch below. An index outside 0..4 leaves it unset.
    vitalRecord.value = heartRate.toString();
    vitalRecord.updateTimestamp();  
    // Determine how to update the shared settings
    switch (vitalKeyIndex) {
    case 0:
      vitalRecord.key = "prefBasalHeartRate";
      break;
    case 1:
      vitalRecord.key = "prefPostQueensHeartRateBPM";
      break;
    case 2:
      vitalRecord.key = "prefPostHarvardHeartRateBeats";
      break;
    case 3:
      vitalRecord.key = "prefPostYMCA3HeartRateBPM";
      break;
    case 4:
      vitalRecord.key = "prefPostTecumseh3HeartRateBPM";
      break;
    default:
      break;
    }
    // Save the record to the DB and tell the user whether the record was saved.
    if (!PreferenceHelper.applyVitalChange(this, vitalRecord, -1)) {
      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
      dialogBuilder.setTitle(getString(R.string.step_test_dialog_title));
      dialogBuilder.setMessage(getString(R.string.step_test_dialog_save_failed_message));
      dialogBuilder.setNegativeButton(
          getString(R.string.dialog_negative), 
          new ConnectionPromptCancelListener(this));
      dialogBuilder.create();
      dialogBuilder.show();
    } else {
      // Update the UI
      onVitalChanged(vitalRecord.key);
      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
      dialogBuilder.setTitle(getString(R.string.step_test_dialog_title));
      dialogBuilder.setMessage(getString(R.string.step_test_dialog_save_message));
      dialogBuilder.setNegativeButton(
          getString(R.string.dialog_negative), 
          new HeartRateSavedCloseListener(this));
      dialogBuilder.create();
      dialogBuilder.show();
    }
  }

  /**
   * Starts the metronome task with the given step test parameters.
   */
  @Override
  public final synchronized void startProtocol(
      Integer stepCount, Integer period, Integer second, Integer countdown, Integer rate,
      Integer extra) {
    audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
    // The music stream volume is captured before the metronome starts.
    currentVolume = (short) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    savedVolume = currentVolume;
    metronomeTarget = stepCount;
    metronomeBeats = period;
    metronomeRate = countdown;
    metronomeExtra = extra;
    this.countdown = countdown;
    heartRateCount = 0;
    metronomeSecond = rate;

    metronomeTask = new SamplingTask(this);
    metronomeTask.setBeatsPerBar((short)4);
    metronomeTask.setTempo((short)metronomeTarget);
    metronomeTask.setStepRate((short)metronomeSecond);
    metronomeTask.setDuration((short)metronomeBeats);
    // Runs on the thread pool so the metronome is not queued behind other AsyncTasks on the
    // default serial executor.
    metronomeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[])null);
  }
  
  /**
   * Stops the running metronome and cancels the countdown worker.
   */
  @Override
  public final synchronized void stopMetronome() { 
    // Does nothing unless a test was started. A fresh task replaces the stopped one so the field
    // is never left holding a stopped task.
    if (metronomeTask != null) {
      metronomeTask.stop();
      metronomeTask = new SamplingTask(this);      
      if (metronomeWorker != null) {
        metronomeWorker.cancel(true);
      }
      // The garbage collector is only requested after a stop.
      Runtime.getRuntime().gc();
    }
  }

  /**
   * Refreshes the step test controls, if the step test is shown
   */
  static void refreshStepTestControls(BioMetrIcsMainActivity activity) {
    StepTestFragment fragment = (StepTestFragment) activity.getFragmentManager().findFragmentByTag("STEP_FRAG");
    if (fragment != null && fragment.isVisible()) {
      fragment.setCountdownVisible(true);
    }
  }

  /**
   * Counts down and shows the time left before the heart rate is taken
   */
  static void updateHeartRateCountdown(BioMetrIcsMainActivity activity) {
    StepTestFragment fragment = (StepTestFragment) activity.getFragmentManager().findFragmentByTag("STEP_FRAG");
    if (fragment != null && fragment.isVisible()) {
      // Pre-decrement, so the displayed value is the remaining count. For example, 10 shows "9".
      String text = activity.getText(R.string.step_test_heart_rate_take_in).toString() + " "
          + --activity.metronomeRate;
      ((TextView) fragment.rootView.findViewById(R.id.step_test_heart_rate_countdown)).setText(text);
    }
  }

  /**
   * Shows the next of the three step test heart rate fields and fills in the last reading
   * when it is within 40..250 bpm
   */
  static void recordStepTestHeartRate(BioMetrIcsMainActivity activity) {
    StepTestFragment fragment = (StepTestFragment) activity.getFragmentManager().findFragmentByTag("STEP_FRAG");
    if (fragment != null) {
      // Pre-increment gives readings 1, 2, 3 for the three fields; a fourth or later reading
      // changes nothing.
      int reading = ++activity.heartRateCount;
      int rate = heartRate;
      if (reading > 0 && reading <= 3) {
        EditText text;
        switch (reading) {
        case 1:
          text = (EditText) fragment.rootView.findViewById(R.id.step_test_heart_rate1);
          break;
        case 2:
          text = (EditText) fragment.rootView.findViewById(R.id.step_test_heart_rate2);
          break;
        case 3:
          text = (EditText) fragment.rootView.findViewById(R.id.step_test_heart_rate3);
          break;
        default:
          text = null;
          break;
        }
        if (text != null) {
          text.setVisibility(View.VISIBLE);
          text.setEnabled(true);
          // A reading outside 40..250, including the initial 0, leaves the field visible but empty
          // and is not added to the sum.
          if (rate >= 40 && rate <= 250) {
            text.setText(String.valueOf(rate));
            StepTestFragment.heartRateValue += rate;
          }
        }
      }
    }
  }

  /**
   * Ends the step test, if it is shown
   */
  static void endStepTest(BioMetrIcsMainActivity activity) {
    StepTestFragment fragment = (StepTestFragment) activity.getFragmentManager().findFragmentByTag("STEP_FRAG");
    if (fragment != null && fragment.isVisible()) {
      StepTestFragment.postHeartRate("END");
    }
  }
  
  /**
   * Updates the connection UI
   */
  @Override
  public final void refreshConnectionUi() {
    updateConnectionUi();
  }

  /**
   * QRisk files loading progress callback
   */
  @Override
  public final void onQRiskFilesProgress(Integer percentComplete) {
    // Stored globally so the percentage is kept after the toast disappears.
    BioMetrIcs.qRiskLoadedPct = percentComplete;
    Toast.makeText(instance, getString(R.string.QRisk1FilesLoadedPct)+BioMetrIcs.qRiskLoadedPct, 
        Toast.LENGTH_LONG).show();
  }

  /** 
   * QRisk files loading completion callback 
   */
  @Override
  public final void onQRiskFilesLoaded(Long total) {
    Toast.makeText(instance, getString(R.string.QRisk1FilesLoaded)+total, 
        Toast.LENGTH_LONG).show();
    // A total of 0 means nothing was loaded, so the flag stays unset and the next onCreate tries
    // again.
    if (total > 0) {
      saveQRiskFilesLoaded();
      onVitalChanged("prefQRisk1FilesLoaded");
    }
  }

  /**
   * Marks the QRisk files as loaded
   */
  private void saveQRiskFilesLoaded() {
    SharedPreferences.Editor editor = this.prefs.edit();
    editor.putBoolean("prefQRisk1FilesLoaded", true);
    editor.apply();
    notifyBackupDataChanged();
    // Clearing loadingDatabase re-enables onVitalChanged, which is then called with the loaded
    // key.
    loadingDatabase = false;
  }
  
  /** 
   * Receive progress of the QRisk values caching.
   */
  @Override
  public final void onProgressChanged(Integer percentComplete) {
    BioMetrIcs.qRiskCachedPct = percentComplete;
  }
  
  /**
   * Receive count of recalculated rows, when all of them have been processed.
   */
  @Override
  public final void onTotalComputed(Long total) {
    // Cleared whatever the total, so a recalculation that found no rows does not block later
    // changes.
    BioMetrIcs.reCalculating = false;
    if (total > 0) {
      refreshAllViews();
    }
  }
  
  /**
   * File import completed handler
   */
  @Override
  public final void onResult(Long mediaId) {
    BioMetrIcs.importing = false;  
    // A negative value is an error code from the import and is shown to the user.
    if (mediaId < 0) {
      Toast.makeText(this, getString(R.string.import_error)+" "+mediaId, Toast.LENGTH_LONG).show();
      invalidateOptionsMenu();
    } else {
      Toast.makeText(this, getString(R.string.import_success)+" "+mediaId, Toast.LENGTH_LONG).show();
      this.onVitalChanged("prefMassKG");
      this.refreshHistoryViews();
    }
  }
  
  /**
   * File import progress changed handler
   */
  @Override
  public final void onProgress(Integer percent) {
    Toast.makeText(this, getString(R.string.import_pct_complete)+" "+percent, Toast.LENGTH_LONG).show();
  }

  /**
   * Called when user selects a file to import
   */
  @Override
  public final void onFileSelected(String filePath) {
    // Only one import runs at a time; a finished task may be replaced.
    if (BioMetrIcs.importTask == null || BioMetrIcs.importTask.getStatus() == AsyncTask.Status.FINISHED) {
      BioMetrIcs.importing = true;
      // Execute the AsyncTask which will import the files indicated
      BioMetrIcs.importTask = new FileImportTask(instance, this).execute(new String[]{filePath});
    } else {
      Toast.makeText(this, getString(R.string.import_already_running), Toast.LENGTH_LONG).show();
    }
    // Refresh the progress indicator
    invalidateOptionsMenu();
  }

  /**
   * Used to bind to the Bluetooth LE service
   */
  private void bindBluetoothService() {
    if (BioMetrIcs.hasBluetoothLe && !BioMetrIcs.bluetoothServiceBound) {
      bindService(new Intent(this.getApplicationContext(), BluetoothLeService.class),
          bluetoothConnection, Context.BIND_AUTO_CREATE);
      // The flag is set as soon as the bind is requested, before the connection callback arrives.
      BioMetrIcs.bluetoothServiceBound = true;
    }
  }

  /**
   * Used to unbind from the Bluetooth LE service
   */
  final void unbindBluetoothService() {
    if (BioMetrIcs.hasBluetoothLe 
        && bluetoothConnection != null) {
      unbindService(bluetoothConnection);
    }
    // Reset even when unbindService was not called, so the next bind attempt is not skipped.
    bluetoothService = null;
    BioMetrIcs.bluetoothServiceBound = false;
  }

  /**
   * Called when user has selected a Bluetooth Low Energy enabled heart rate device
   */
  @Override
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  public final void onDeviceChosen(String name, String address) {
    // Stored statically so onResume can reconnect to this device after recreation.
    this.deviceName = name;
    this.deviceAddress = address;
    // When the service is not bound yet, onServiceConnected connects to the stored address.
    if (!BioMetrIcs.bluetoothServiceBound) {
      bindBluetoothService();
    }
    if (bluetoothService != null) {
      if (deviceAddress != null && !"".equals(deviceAddress)) {
        // Reset so an old reading is not recorded after reconnecting.
        heartRate = 0;// start from 0 after reconnect
        bluetoothService.connect(deviceAddress);
      }
    }
  }
 
  /** 
   * Handle when scan is finished 
   */
  @Override
  public final void onScanFinished() {
    invalidateOptionsMenu();
  }
  
  /** 
   * Update UI when connection activity completes or connection changes 
   */
  final void updateConnectionUi() {
    runOnUiThread(new StepTestUpdateRunnable(this));
    invalidateOptionsMenu();
  }

  /**
   * Asks to enable Bluetooth if needed, then updates the connection UI
   */
  @Override
  public final void enableBluetooth() {
    if (!BioMetrIcs.bluetoothAdapter.isEnabled()) {
      Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
      // 4213 is the request code handled in onActivityResult.
      startActivityForResult(enableBtIntent, 4213);
    }
    // The enable request completes asynchronously, so on the first call the adapter is usually
    // still off and the UI is not updated.
    if (BioMetrIcs.bluetoothAdapter.isEnabled()) {
      updateConnectionUi();
    }
  }

  /**
   * Disconnects the BLE service and updates the connection UI
   */
  @Override
  public final void disconnectBluetooth() {
    if (bluetoothService != null) {
      bluetoothService.disconnect();
    }
    updateConnectionUi();
  }

  /**
   * Stores a heart rate reading of 2 or 3 digits received from the BLE service and shows it
   */
  static void onHeartRateData(BioMetrIcsMainActivity activity, String data) {
    // Only 2 or 3 digits are accepted. For example, "72" and "180" pass, while "7", "1000" or ""
    // are dropped.
    if (data != null && data.matches("[0-9]{2,3}")) {
      heartRate = Integer.parseInt(data);
      // Display is posted with runOnUiThread, so this may be called off the UI thread.
      activity.runOnUiThread(new StepTestDataRunnable(activity, data));
    }
  }

  /**
   * Finds the heart rate measurement characteristic among the discovered services,
   * reads it and enables its notifications
   */
  static void findHeartRateData(BioMetrIcsMainActivity activity, List<BluetoothGattService> services) {
    if (services != null) {
      for (BluetoothGattService service : services) {
        // Heart Rate service
        if (service.getUuid().toString().equals("0000180d-0000-1000-8000-00805f9b34fb")) {
          for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            // Heart Rate Measurement characteristic
            if (characteristic.getUuid().toString().equals("00002a37-0000-1000-8000-00805f9b34fb")) {
              heartRateCharacteristic = characteristic;
              int properties = characteristic.getProperties();
              if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                // Notifications on a previously chosen characteristic are switched off first, so
                // only one characteristic notifies at a time.
                if (notifyCharacteristic != null) {
                  activity.bluetoothService.setCharacteristicNotification(notifyCharacteristic, false);
                  notifyCharacteristic = null;
                }
                activity.bluetoothService.readCharacteristic(characteristic);
              }
              if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                notifyCharacteristic = characteristic;
                activity.bluetoothService.setCharacteristicNotification(characteristic, true);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Create the Google API client
   */
  private void buildFitnessClient() {
    // Create the Google API Client with access to Fitness
    com.google.android.gms.common.api.GoogleApiClient.Builder builder = 
        new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
    // Add the Google Fit API and its scopes
    com.google.android.gms.common.api.Api fitnessApi = com.google.android.gms.fitness.Fitness.API;
    builder.apis.put(fitnessApi, null);
    List apiScopes = fitnessApi.impliedScopes;
    int scopeCount = apiScopes.size();
    for (int index = 0; index < scopeCount; index++) {
      builder.scopeUris.add(((Scope) apiScopes.get(index)).getScopeUri());
    }
    // Add scopes for activity write and body write
    builder = builder.addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
        .addScope(new Scope("https://www.googleapis.com/auth/fitness.body.write"));

    builder.connectionCallbacks.add(new GoogleApiCallbacks(this));
    builder.connectionFailedListeners.add(new ConnectionFailedListener(this));

    // The client cannot be built without at least one API.
    com.google.android.gms.common.internal.Preconditions.checkArgument(!builder.apis.isEmpty(), "must call addApi() to add at least one API");
    com.google.android.gms.common.api.GoogleApiClient client;
    // A non-negative id means the client is tied to the hosting activity's lifecycle. Otherwise it
    // is created unmanaged with id -1.
    if (builder.clientId >= 0) {
      // Client managed by the lifecycle of the hosting activity
      com.google.android.gms.common.api.SupportLifecycleFragment lifecycleFragment =
          com.google.android.gms.common.api.SupportLifecycleFragment.obtain(builder.managingActivity);
      int clientId = builder.clientId;
      com.google.android.gms.common.api.ClientLoader managedClient;
      if (lifecycleFragment.getActivity() != null && (managedClient = lifecycleFragment.getClientLoader(clientId)) != null) {
        client = managedClient.client;
      } else {
        client = null;
      }
      if (client == null) {
        client = new com.google.android.gms.common.api.GoogleApiClientImpl(builder.context.getApplicationContext(),
            builder.looper, builder.getScopeUris(), builder.account, builder.apis, builder.apiOptions,
            builder.connectionCallbacks, builder.connectionFailedListeners, builder.clientId);
      }
      int managedId = builder.clientId;
      com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener unresolvedListener =
          builder.unresolvedListener;
      com.google.android.gms.common.internal.Preconditions.checkNotNull(client, "GoogleApiClient instance cannot be null");
      // Each managed id may be registered once; a second client with the same id fails here.
      com.google.android.gms.common.internal.Preconditions.checkState(lifecycleFragment.managedClients.indexOfKey(managedId) < 0,
          "Already managing a GoogleApiClient with id " + managedId);
      com.google.android.gms.common.api.ManagedClient clientEntry =
          new com.google.android.gms.common.api.ManagedClient(client, unresolvedListener);
      lifecycleFragment.managedClients.put(managedId, clientEntry);
      if (lifecycleFragment.getActivity() != null) {
        LoaderManager.enableDebugLogging(false);
        lifecycleFragment.getLoaderManager().initLoader(managedId, null, lifecycleFragment);
      }
    } else {
      client = new com.google.android.gms.common.api.GoogleApiClientImpl(builder.context, builder.looper, builder.getScopeUris(),
          builder.account, builder.apis, builder.apiOptions, builder.connectionCallbacks,
          builder.connectionFailedListeners, -1);
    }
    this.fitnessClient = client;
    BioMetricsCalc.appendLog("buildFitnessClient() - mClient connected - "
        +(fitnessClient != null && fitnessClient.isConnected()));
  }

  /**
   * Check that Google Play services is available
   */
  private Boolean checkGooglePlayServices() {
    // Once availability is recorded, the check and its dialog are skipped.
    if (!SettingsLoader.googleFitActive) {
      // Check that Google Play services is available
      int resultCode = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
      // 0: Google Play services is available
      if (resultCode == 0){
        SettingsLoader.googleFitActive = true;
      // If a dialog was returned in order to notify the user that Google 
      // Play services does not exist or needs to be updated
      } else if (com.google.android.gms.common.GooglePlayServicesUtil.isUserRecoverableError(resultCode)){
        // Construct a dialog
        Dialog errorDialog = com.google.android.gms.common.GooglePlayServicesUtil.getErrorDialog(resultCode, this, 1001);
        // Ask Google Play services to display the dialog
        errorDialog.show();
      } else {
        // There is no Google Play services and no dialog is returned.
        Toast.makeText(this, getResources().getText(R.string.error_GPS_not_supported), 
            Toast.LENGTH_LONG).show();
        // Without Play services and with no resolution dialog, the activity closes.
        finish();
      }
    }
    return SettingsLoader.googleFitActive;
  }

  /**
   * Marks a Google Fit auth operation as pending
   */
  static boolean setAuthPending(BioMetrIcsMainActivity activity) {
    // Always returns true.
    activity.authPending = true;
    return true;
  }

  private static void logDebug(String msg) {
    BioMetricsCalc.appendLog(msg
        +"  useGoogleFit:"+SettingsLoader.isGoogleFitSyncEnabled()
        );
  }
}
