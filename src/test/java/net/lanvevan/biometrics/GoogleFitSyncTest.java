package net.lanvevan.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.zza;
import com.google.android.gms.fitness.request.DataReadRequest;

import java.util.ArrayList;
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

/** Google Fit sync from the data sync settings, against the in-memory Play services stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoogleFitSyncTest {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private final List<Runnable> background = new ArrayList<>();
    private ActivityController<BioMetrIcsMainActivity> main;

    @Before
    public void startWithSyncOnAndEnterWeight() throws InterruptedException {
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        AppTestSupport.prefs().edit().putBoolean("appeula", true).putBoolean("prefQRisk1FilesLoaded", true)
                .putBoolean("prefSyncToGoogle", true).commit();
        AppTestSupport.resetStatics();
        // The application read the preferences before the test wrote them.
        SettingsLoader.loadSettings(RuntimeEnvironment.getApplication(), BioMetrIcs.vitals);
        main = Robolectric.buildActivity(BioMetrIcsMainActivity.class).setup();
        // In a new process a synced vital's change builds the fitness client; back in the app it
        // connects and syncs.
        changeSettings(SettingsActivity$VitalsPreferenceFragment.class, "prefMassKG", "81.5");
    }

    @After
    public void endSync() {
        // The settings live in statics, which outlast a test as they outlast an activity.
        SettingsLoader.syncToGoogle = SettingsLoader.googleFitConnected = SettingsLoader.pullFiveYears =
                SettingsLoader.deleteGoogleFit = SettingsLoader.revokeGoogleFit = false;
    }

    @Test
    public void syncUploadsNewerLocalWeightAndTakesNewerFitWeight() throws Exception {
        changeSettings(SettingsActivity$VitalsPreferenceFragment.class, "prefMassKG", "83.25");
        GoogleFitHelper.extractVitals(GoogleFitHelper.readData(GoogleFitHelper.buildReadRequest(true)));
        assertEquals("83.25", GoogleFitHelper.lastMass.value);

        Thread.sleep(5);
        putInFit(DataType.w, Field.l_2, 79.25f, System.currentTimeMillis());
        main.pause().stop().restart().start().resume();
        settle();
        assertEquals(79.25, Double.parseDouble(BiometricsDbHelper.getLatestVitalByName("prefMassKG").value), 1e-6);
    }

    @Test
    public void pullingFiveYearsSavesFitHistory() throws InterruptedException {
        long now = System.currentTimeMillis();
        putInFit(DataType.w, Field.l_2, 90.5f, now - 1400 * DAY);
        putInFit(DataType.w, Field.l_2, 86.5f, now - 300 * DAY);
        changeSettings(SettingsActivity$DataSyncPreferenceFragment.class, "prefGoogleFitPull5Yrs", true);

        List<Double> saved = new ArrayList<>();
        for (Object record : BiometricsDbHelper.getVitalHistory("prefMassKG")) {
            saved.add(Double.parseDouble(((VitalRecord) record).value));
        }
        assertTrue(saved.toString(), saved.contains(90.5) && saved.contains(86.5));
        assertFalse(SettingsLoader.pullFiveYears);
    }

    @Test
    public void turningSyncOffDeletesAndRevokes() throws InterruptedException {
        long now = System.currentTimeMillis();
        putInFit(DataType.v, Field.k, 1.8f, now - DAY);
        putInFit(DataType.w, Field.l_2, 77.5f, now - 2200 * DAY);
        changeSettings(SettingsActivity$DataSyncPreferenceFragment.class, "prefDeleteGoogleFit", true,
                "prefRevokeGoogleFit", true, "prefSyncToGoogle", false);

        GoogleApiClient client = main.get().fitnessClient;
        assertFalse("access revoked", client.d());
        client.b();
        DataReadRequest.Builder all = new DataReadRequest.Builder().read(DataType.w).read(DataType.v);
        all.f = 1;
        all.g = now;
        all.j = 2000;
        List<DataSet> left = Fitness.HistoryApi.readData(client, new DataReadRequest(all, (byte) 0)).await().b_3;
        // The delete covers the five years that the history read covers.
        assertEquals(1, left.get(0).c.size());
        assertTrue(left.get(1).c.isEmpty());
    }

    /** What another device syncing to Google Fit leaves there. */
    private void putInFit(DataType type, Field field, float value, long time) {
        DataSource.Builder source = new DataSource.Builder();
        source.a = type;
        source.c = "scale";
        source.e = zza.a("other.device");
        DataSet dataSet = DataSet.create(source.build());
        DataPoint point = DataPoint.create(dataSet.b);
        point.d = point.c = TimeUnit.MILLISECONDS.toNanos(time);
        point.getValue(field).setFloat(value);
        dataSet.a(point);
        assertTrue(Fitness.HistoryApi.insertData(main.get().fitnessClient, dataSet).await().b());
    }

    /** Leaves the app for a settings group, changes the settings as a tap or an edit does, and comes back. */
    private void changeSettings(Class<? extends PreferenceFragment> group, Object... keysAndValues)
            throws InterruptedException {
        main.pause().stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, group.getName())
                .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager().getFragments().get(0);
        settle(); // what opening the group starts (defaults stored) ends before the user taps
        for (int index = 0; index < keysAndValues.length; index += 2) {
            Preference preference = fragment.findPreference((String) keysAndValues[index]);
            Object value = keysAndValues[index + 1];
            if (preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value)) {
                if (preference instanceof CheckBoxPreference) {
                    ((CheckBoxPreference) preference).setChecked((Boolean) value);
                } else {
                    ((EditTextPreference) preference).setText((String) value);
                }
            }
        }
        settings.pause().stop().destroy();
        main.restart().start().resume();
        settle();
    }

    /** Runs the posted callbacks and, each on a thread of its own, the sync tasks they start. */
    private void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        while (!background.isEmpty()) {
            Throwable[] failure = new Throwable[1];
            Thread worker = new Thread(background.remove(0));
            worker.setUncaughtExceptionHandler((thread, throwable) -> failure[0] = throwable);
            worker.start();
            worker.join();
            if (failure[0] != null) {
                throw new AssertionError(failure[0]);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
