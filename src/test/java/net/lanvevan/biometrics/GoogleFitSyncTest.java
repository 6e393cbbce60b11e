/*
 * Drives the main activity through starts, restarts and settings screens under Robolectric, then
 * checks what the sync leaves in Google Fit and in the local vitals database. Sync work is queued
 * instead of run: newProcess points the AsyncTask executor at the background list, and settle
 * drains the main looper and then runs each queued task on a thread of its own, one after another,
 * until nothing is left. Every test stores a vital and starts the app through start, then reads
 * Fit back with readFit, which fills GoogleFitHelper's static last fields. otherDevice writes
 * readings through a separate client, changeSettings makes a round trip through a settings group,
 * and endSync clears the sync statics after each test.
 */
package net.lanvevan.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClientImpl;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Application;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * Google Fit sync from the app's start and the data sync settings, against the in-memory
 * Play services stand-in. What reached Fit is read back through the app's own Google Fit read.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleFitSyncTest {
    /**
     * Used to backdate readings: 1400 * DAY is about 3.8 years before now and 300 * DAY is under
     * one, so both fall within a five-year pull.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    /**
     * Each AsyncTask body the overridden executor receives, in order; settle removes them from the
     * front, so they run first in, first out.
     */
    private final List<Runnable> background = new ArrayList<>();
    /**
     * Kept so that restarts and settings round trips act on the same activity instance, as
     * returning to the app does.
     */
    private ActivityController<BioMetrIcsMainActivity> main;

    @Before
    public void newProcess() {
        // From here on, an executed AsyncTask is only appended to background, so settle decides
        // when it runs and on which thread.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // A new process has its own database and has not looked for Play services yet.
        ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        // A fresh helper on the application, so no data from an earlier test's database reaches
        // this one.
        DatabaseManager.initializeInstance(new BiometricsDbHelper(RuntimeEnvironment.getApplication()));
        SettingsLoader.googleFitActive = false;
    }

    @After
    public void endSync() {
        // The settings live in statics, which outlast a test as they outlast an activity.
        SettingsLoader.syncToGoogle = SettingsLoader.googleFitConnected = SettingsLoader.pullFiveYears =
                SettingsLoader.deleteGoogleFit = SettingsLoader.revokeGoogleFit = false;
    }

    /** Starts the app with sync on or off and a vital stored at an earlier run, then lets it sync. */
    private void start(boolean sync, String key, String value) throws InterruptedException {
        // Stamped with the current time before the app starts, so this vital counts as stored at
        // an earlier run; tests that then need a newer Fit reading sleep a few milliseconds first.
        BiometricsDbHelper.insertVital(new VitalRecord(0, key, value, System.currentTimeMillis()));
        // The EULA flag is set so no agreement dialog holds up the start; commit writes
        // synchronously, so the values are on disk before the settings are reloaded.
        AppTestSupport.prefs().edit().putBoolean("appeula", true).putBoolean("prefQRisk1FilesLoaded", true)
                .putBoolean("prefSyncToGoogle", sync).commit();
        AppTestSupport.resetStatics();
        // The application read the preferences before the test wrote them.
        SettingsLoader.loadSettings(RuntimeEnvironment.getApplication(), BioMetrIcs.vitals);
        // setup runs create, start and resume; any sync task these start is only queued in
        // background at this point.
        main = Robolectric.buildActivity(BioMetrIcsMainActivity.class).setup();
        // Runs the queued start-up sync, and whatever it queues in turn, before the test checks
        // anything.
        settle();
    }

    @Test
    public void aStartWithSyncOnUploadsTheNewerLocalWeightAndTakesANewerFitWeight() throws Exception {
        start(true, "prefMassKG", "82.4");
        // The local 82.4 kg must now be the newest weight in Fit, which shows that the start
        // uploaded it.
        readFit();
        assertEquals("82.4", GoogleFitHelper.lastMass.value);

        // Makes the other device's timestamp later than the local weight stored at the start, so
        // Fit's reading is the newer one.
        Thread.sleep(5);
        otherDevice(DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT, 79.25f, System.currentTimeMillis());
        // Leaving the app and coming back runs onRestart, onStart and onResume, which start
        // another sync that should take the newer Fit weight.
        main.pause().stop().restart().start().resume();
        settle();
        // Compared as a number, so the test does not depend on how the stored string is formatted.
        assertEquals(79.25, Double.parseDouble(BiometricsDbHelper.getLatestVitalByName("prefMassKG").value), 1e-6);
    }

    @Test
    public void aWeightEditedInTheAppIsUploadedAtOnceThroughOneConnectedClient() throws Exception {
        start(true, "prefMassKG", "82.4");
        // The client connected by the start; the last assertion expects it to be disconnected once
        // the edit's upload has run.
        GoogleApiClient first = main.get().fitnessClient;
        // Gives the edited weight a later time than the one stored at the start.
        Thread.sleep(5);
        // Uses the vitals tab's info dialog and editor, as a user's edit does.
        MainScreensTest.editVital(main.get(), "MassKG", "84");
        settle();
        readFit();
        // 84 typed in the editor is read back from Fit as 84.0.
        assertEquals(84.0, Double.parseDouble(GoogleFitHelper.lastMass.value), 1e-6);
        assertFalse(first.isConnected());
    }

    @Test
    public void turningSyncOnInTheSettingsSyncsOnTheReturn() throws Exception {
        // With sync off, the start uploads nothing, so the weight can only reach Fit through the
        // settings change.
        start(false, "prefMassKG", "81.75");
        // changeSettings returns to the main activity and settles, which runs the sync that the
        // change enables.
        changeSettings(SettingsActivity.DataSyncPreferenceFragment.class, "prefSyncToGoogle", true);
        readFit();
        assertEquals("81.75", GoogleFitHelper.lastMass.value);
    }

    @Test
    public void pullingFiveYearsSavesFitHistory() throws InterruptedException {
        // Taken before start, so both backdated readings lie before anything the start stores.
        long now = System.currentTimeMillis();
        start(true, "prefHeightCM", "180");
        otherDevice(DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT, 90.5f, now - 1400 * DAY);
        otherDevice(DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT, 86.5f, now - 300 * DAY);
        // Returning from settings with the pull switched on runs the pull during changeSettings'
        // settle.
        changeSettings(SettingsActivity.DataSyncPreferenceFragment.class, "prefGoogleFitPull5Yrs", true);

        List<Double> saved = new ArrayList<>();
        // getVitalHistory returns untyped records, so each one is cast to VitalRecord.
        for (Object record : BiometricsDbHelper.getVitalHistory("prefMassKG")) {
            saved.add(Double.parseDouble(((VitalRecord) record).value));
        }
        // The message shows every saved weight if either Fit reading is missing.
        assertTrue(saved.toString(), saved.contains(90.5) && saved.contains(86.5));
        // The pull flag is cleared once it has run, so a later return does not pull again.
        assertFalse(SettingsLoader.pullFiveYears);
    }

    @Test
    public void turningSyncOffWithDeleteRemovesOnlyTheAppsOwnDataAndWithRevokeEndsTheAccess() throws Exception {
        start(true, "prefHeightCM", "180");
        readFit();
        // The stored "180" comes back from Fit in the decimal form that the extraction produces.
        assertEquals("180.0", GoogleFitHelper.lastHeight.value);

        Thread.sleep(5);
        // A weight from another application, newer than anything the app wrote.
        otherDevice(DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT, 77.5f, System.currentTimeMillis());
        // The pairs are applied in order: delete is ticked first, then sync is turned off, so the
        // delete is already set when sync stops.
        changeSettings(SettingsActivity.DataSyncPreferenceFragment.class, "prefDeleteGoogleFit", true,
                "prefSyncToGoogle", false);
        readFit();
        // The height was written by the app, so the delete removed it.
        assertNull(GoogleFitHelper.lastHeight);
        // The other application's weight survives the delete.
        assertEquals("77.5", GoogleFitHelper.lastMass.value);

        // Sync is turned back on so that the next change is again a switch from on to off.
        changeSettings(SettingsActivity.DataSyncPreferenceFragment.class, "prefSyncToGoogle", true);
        // Delete is unticked, revoke ticked, then sync turned off, so this time only the revoke
        // applies.
        changeSettings(SettingsActivity.DataSyncPreferenceFragment.class, "prefDeleteGoogleFit", false,
                "prefRevokeGoogleFit", true, "prefSyncToGoogle", false);
        readFit();
        // After the revoke, even the other application's weight no longer reads back.
        assertNull(GoogleFitHelper.lastMass);
    }

    /** Reads the newest Fit value of each vital as the sync does; they land in GoogleFitHelper's last fields. */
    private static void readFit() {
        // Clearing both fields first means a vital absent from Fit shows as null rather than as a
        // value left by an earlier read.
        GoogleFitHelper.lastMass = GoogleFitHelper.lastHeight = null;
        GoogleFitHelper.extractVitals(GoogleFitHelper.readData(GoogleFitHelper.buildReadRequest(true)));
    }

    /** Another device's app writes a reading to Google Fit with its own client, as this app writes its own. */
    private static void otherDevice(DataType type, Field field, float value, long time) {
        // A client separate from the activity's fitnessClient, built on the main looper with empty
        // scope and API sets.
        GoogleApiClient client = new GoogleApiClientImpl(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), Collections.<String>emptySet(),
                null, new HashMap<>(), null, new HashSet<>(), new HashSet<>(), -1);
        client.connect();
        DataSource.Builder source = new DataSource.Builder();
        // A package other than the app's marks this data as another application's, which is what
        // lets delete-own-data leave it in place.
        source.application = Application.forPackage("com.example.scale");
        source.dataType = type;
        source.streamName = "scale";
        DataSet dataSet = DataSet.create(source.build());
        DataPoint point = DataPoint.create(dataSet.getDataSource());
        // Start and end are equal, so the reading is a single instant at the given millisecond,
        // converted to nanoseconds.
        point.startTimeNanos = point.endTimeNanos = TimeUnit.MILLISECONDS.toNanos(time);
        point.getValue(field).setFloat(value);
        dataSet.add(point);
        // await blocks until the insert finishes; a failed insert fails the test straight away.
        assertTrue(Fitness.HistoryApi.insertData(client, dataSet).await().isSuccess());
    }

    /** Leaves the app for a settings group, changes the settings as a tap or an edit does, and comes back. */
    private void changeSettings(Class<? extends PreferenceFragment> group, Object... keysAndValues)
            throws InterruptedException {
        // Pausing and stopping the main activity is what leaving it for another screen does.
        main.pause().stop();
        // EXTRA_SHOW_FRAGMENT opens the given group directly, and EXTRA_NO_HEADERS leaves out the
        // header list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, group.getName())
                .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        // The group named in the intent is the only fragment the settings activity holds.
        PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager().getFragments().get(0);
        settle(); // what opening the group starts (defaults stored) ends before the user taps
        // Arguments are key, value pairs; an odd count fails with an index out of bounds on the
        // last key.
        for (int index = 0; index < keysAndValues.length; index += 2) {
            Preference preference = fragment.findPreference((String) keysAndValues[index]);
            Object value = keysAndValues[index + 1];
            // As with a tap, the listener sees the value first, and only an accepted value is
            // stored; a refused one leaves the preference as it was.
            if (preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value)) {
                // Checkboxes take a Boolean; every other key here is treated as a text preference
                // with a String value.
                if (preference instanceof CheckBoxPreference) {
                    ((CheckBoxPreference) preference).setChecked((Boolean) value);
                } else {
                    ((EditTextPreference) preference).setText((String) value);
                }
            }
        }
        // The settings activity is destroyed before the main activity comes back, as pressing back
        // does.
        settings.pause().stop().destroy();
        // Coming back runs onRestart, onStart and onResume, which is where the app starts its
        // sync.
        main.restart().start().resume();
        // Runs whatever the return queued before changeSettings returns.
        settle();
    }

    /** Runs the posted callbacks and, each on a thread of its own, the sync tasks they start. */
    private void settle() throws InterruptedException {
        // Runs callbacks posted so far first, since these are what queue the sync tasks.
        shadowOf(Looper.getMainLooper()).idle();
        // Repeats because a finished task posts its result to the main looper, and that can queue
        // another task.
        while (!background.isEmpty()) {
            // A one-element array, so the handler lambda can record a failure for the test thread.
            Throwable[] failure = new Throwable[1];
            Thread worker = new Thread(background.remove(0));
            // Without this handler, an exception on the worker would only kill that thread and the
            // test would carry on.
            worker.setUncaughtExceptionHandler((thread, throwable) -> failure[0] = throwable);
            worker.start();
            // Waiting here means tasks never overlap and each one sees the state left by the one
            // before.
            worker.join();
            if (failure[0] != null) {
                // Rethrows the worker's failure on the test thread so the test fails.
                throw new AssertionError(failure[0]);
            }
            // Delivers what the task posted back to the main looper, such as its post-execute
            // step, before the next task runs.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
