/*
 * Tests the history list and its graphs, editing and deleting records, CSV and JSON export and
 * import, the email and share intents, the import activity and the backup agent, mostly by driving
 * BioMetrIcsMainActivity under Robolectric. Setup stores two weights, 70 and 80 kg, and chooses
 * pounds as the display unit, so lists and exports show 154.32 and 176.37. AsyncTasks run inline
 * through Runnable::run, so a single idle of the main looper after a tap finishes all the work the
 * tap started. Helpers act as the user does: drawer picks a drawer entry, press clicks a button on
 * the newest dialog, and rows reads the history list back as text. Two shadows, named only by the
 * tests that use them, replace the Downloads location and the native file backup.
 */
package net.lanvevan.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LabelFormatter;
import com.jjoe64.graphview.series.BarGraphSeries;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.Series;

import java.io.File;
import java.io.FileDescriptor;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.BackupAgentController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** History list, graph and edit, export, import, email and share, backup. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAndFilesTest {
    /**
     * The header an export writes first; the wrong-header test shows that a file with a different
     * header imports nothing.
     */
    private static final String CSV_HEADER = "\"VITAL\",\"VALUE\",\"TIMESTAMP\"\n";
    /**
     * Built anew by the setup for each test.
     */
    private BioMetrIcsMainActivity activity;

    /** Two weights (70 and 80 kg) in the database, shown in pounds. */
    @Before
    public void startWithTwoWeightsShownInPounds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A weight unit of "1" selects pounds; commit stores it before the preferences are read
        // back.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("appeula", true)
                .putBoolean("prefQRisk1FilesLoaded", true).putString("prefWeightUnit", "1").commit();
        // Read at the application's start, which ran before these settings were made.
        MeasurementHelper.loadPreferences(PreferenceManager.getDefaultSharedPreferences(app));
        // Statics outlive the application of an earlier test in the same sandbox.
        AppTestSupport.resetStatics();
        // Drops the singleton, so the helper created next opens this test's database.
        ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        DatabaseManager.initializeInstance(new BiometricsDbHelper(app));
        // These import flags are statics and may still hold values from an earlier test.
        BioMetrIcs.importing = false;
        BioMetrIcs.importSucceeded = false;
        // Stamps are parsed with VitalRecord.DATE_FORMAT; this one is shown in the list as
        // 2020-01-01 12:00.
        BiometricsDbHelper.insertVital(new VitalRecord(0, "prefMassKG", "70", time("20200101120000000")));
        BiometricsDbHelper.insertVital(new VitalRecord(0, "prefMassKG", "80", time("20200201120000000")));
        // Mounted storage, so an export can write to the public Downloads folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Tasks run on the thread that executes them, so their work ends before the tap that
        // started them returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(BioMetrIcsMainActivity.class).setup().get();
    }

    private static long time(String stamp) throws Exception {
        // A malformed stamp makes parse throw, which is why this and its callers declare
        // Exception.
        return VitalRecord.DATE_FORMAT.parse(stamp).getTime();
    }

    private static void idle() {
        // Runs every callback posted to the main looper, including fragment transactions and
        // dialog clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a drawer entry as a tap on it does. */
    private void drawer(int position) {
        ((NavigationDrawerFragment) activity.getFragmentManager().findFragmentById(R.id.navigation_drawer)).selectItem(position);
        // The idle commits the fragment change that the selection posts.
        idle();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        idle();
    }

    private ListView list() {
        // The history section shows its records in the list with the platform's list id.
        return (ListView) activity.findViewById(android.R.id.list);
    }

    /** Deletes the first record as its long-press dialog and the confirmation do. */
    private void deleteFirstRow() {
        // Position 1 is the first record, since rows also skips position 0.
        list().getOnItemLongClickListener().onItemLongClick(list(), null, 1, 1);
        idle();
        // The neutral button of the record dialog starts the delete, and the positive button of
        // the next dialog confirms it.
        press(DialogInterface.BUTTON_NEUTRAL);
        press(DialogInterface.BUTTON_POSITIVE); // the confirmation
    }

    private List<String> rows() {
        ListView list = list();
        List<String> rows = new ArrayList<>();
        // Starts at 1, skipping position 0; each row becomes title|value|time, and in the expected
        // rows only a vital's first record carries the title.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.Col1)).getText() + "|" + ((TextView) row.findViewById(R.id.Col2)).getText()
                    + "|" + ((TextView) row.findViewById(R.id.Col3)).getText());
        }
        return rows;
    }

    private static List<String> storedValues() {
        List<String> values = new ArrayList<>();
        // Values are stored in kilograms whatever the display unit, in the order getAllVitals
        // returns them.
        for (Object vital : BiometricsDbHelper.getAllVitals()) {
            values.add(((VitalRecord) vital).key + "=" + ((VitalRecord) vital).value);
        }
        return values;
    }

    private static File download(String name) {
        // Where exports are written and where the import dialog reads from.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    @Test
    public void historyListsEveryRecordInDisplayUnits() {
        // Drawer entry 2 opens the history.
        drawer(2);
        String title = MeasurementHelper.getPrefTitle(activity, "prefMassKG");
        // 70 kg shows as 154.32 lb and 80 kg as 176.37 lb (70 / 0.45359237 = 154.32).
        assertEquals(Arrays.asList(title + "|154.32|2020-01-01  12:00", "|176.37|2020-02-01  12:00"), rows());
    }

    @Test
    public void tappingARecordShowsItsBarGraphAndTappingTheGraphTheLineGraphWithSecondScales() throws Exception {
        // 23 more weights, one a day from 2020-03-02, rising by 0.25 from 79.5 to 85 (79.25 + 23 /
        // 4 = 85), which makes 25 points with the setup's two.
        for (int day = 1; day <= 23; day++) {
            BiometricsDbHelper.insertVital(new VitalRecord(0, "prefMassKG", String.valueOf(79.25 + day / 4.0),
                    time("20200301120000000") + day * 86400000L));
        }
        drawer(2);
        // A tap on the first record draws that vital's graph.
        shadowOf(list()).performItemClick(1);
        idle();
        ViewGroup layout = (ViewGroup) activity.findViewById(R.id.history_graph);
        // The graph is the layout's first child and is swapped out on a tap, so it is looked up
        // again after each click.
        GraphView graph = (GraphView) layout.getChildAt(0);
        assertTrue(graph.getSeries().get(0) instanceof BarGraphSeries);
        // The graph uses the stored kilograms: 70 from the setup is the lowest value and 85 the
        // highest.
        assertEquals(70.0, graph.getSeries().get(0).getLowestValueY(), 0);
        assertEquals(85.0, graph.getSeries().get(0).getHighestValueY(), 0);
        // 25 points: the 10 x labels run to the 24th; the y labels, 2 apart from 67, reach the top line.
        LabelFormatter labels = graph.getGridLabelRenderer().getLabelFormatter();
        assertEquals(" 24", labels.formatLabel(graph.getViewport().getMaxX(false), true));
        assertEquals("85", labels.formatLabel(graph.getViewport().getMaxY(false), false));

        // A tap on the bar graph replaces it with the line graph.
        graph.performClick();
        graph = (GraphView) layout.getChildAt(0);
        assertTrue(graph.getSeries().get(0) instanceof LineGraphSeries);
        // BMI, fat % and new BMI on the right-hand scale, with a legend.
        assertEquals(3, graph.getSecondScale().getSeries().size());
        assertTrue(graph.getLegendRenderer().isVisible());
    }

    @Test
    public void theHipsGraphNamesTheWaistAndTheNavelRatios() throws Exception {
        // Two hip circumferences give the hips history its own graph.
        BiometricsDbHelper.insertVital(new VitalRecord(0, "prefHipsCircumCM", "100", time("20200101120000000")));
        BiometricsDbHelper.insertVital(new VitalRecord(0, "prefHipsCircumCM", "98", time("20200201120000000")));
        drawer(2);
        shadowOf(list()).performItemClick(1);
        idle();
        ViewGroup layout = (ViewGroup) activity.findViewById(R.id.history_graph);
        // As with the weight, a tap turns the bar graph into the line graph, where the ratios sit
        // on the second scale.
        layout.getChildAt(0).performClick();
        List<String> titles = new ArrayList<>();
        // The titles are collected in the order the series were added.
        for (Object series : ((GraphView) layout.getChildAt(0)).getSecondScale().getSeries()) {
            titles.add(((Series) series).getTitle());
        }
        assertEquals(Arrays.asList("Waist to Hip", "Navel to Hip"), titles);
    }

    @Test
    public void theGraphTakesSingleDigitValuesAndSkipsAValueWithTwoPoints() throws Exception {
        // One reading, "1.5.2", is not a number, between two single-digit ones.
        BiometricsDbHelper.insertVital(new VitalRecord(0, "prefCigarettesDay", "5", time("20200101120000000")));
        BiometricsDbHelper.insertVital(new VitalRecord(0, "prefCigarettesDay", "1.5.2", time("20200201120000000")));
        BiometricsDbHelper.insertVital(new VitalRecord(0, "prefCigarettesDay", "8", time("20200301120000000")));
        drawer(2);
        shadowOf(list()).performItemClick(1);
        idle();
        GraphView graph = (GraphView) ((ViewGroup) activity.findViewById(R.id.history_graph)).getChildAt(0);
        // A lowest value of 5 and a highest of 8 show that the graph was still drawn and the
        // unparseable value was left out.
        assertEquals(5.0, graph.getSeries().get(0).getLowestValueY(), 0);
        assertEquals(8.0, graph.getSeries().get(0).getHighestValueY(), 0);
    }

    @Test
    public void theHistoryListShowsWhatAnImportAddedWhileItWasHidden() throws Exception {
        // The history is opened and then left, so its list exists but is hidden while the import
        // runs.
        drawer(2);
        drawer(0);
        download("").mkdirs();
        // The key is written without the "pref" prefix, as the export writes keys; the import
        // stores it as prefHeightCM.
        Files.write(download("BioMetrIcs.csv").toPath(), (CSV_HEADER + "\"HeightCM\",\"180.5\",\"20200101120000000\"\n").getBytes());
        // Entry 4 opens the import dialog, whose positive button reads the CSV file.
        drawer(4);
        press(DialogInterface.BUTTON_POSITIVE);
        drawer(2);
        // Three rows: the two weights plus the imported height.
        assertEquals(3, rows().size());
    }

    @Test
    public void theHistoryListShowsAJsonImportThatChangesNoSetting() {
        // The weight setting is already 80.0, the latest stored weight, so importing the weights
        // changes no setting.
        AppTestSupport.prefs().edit().putString("prefMassKG", "80.0").commit();
        // Entry 3 opens the export dialog; neutral writes the JSON file.
        drawer(3);
        press(DialogInterface.BUTTON_NEUTRAL); // JSON
        drawer(2);
        deleteFirstRow();
        // The second call deletes the record that moved into the first place.
        deleteFirstRow();
        assertEquals(0, storedValues().size());
        drawer(4);
        press(DialogInterface.BUTTON_NEUTRAL);
        // The toast counts the imported records, 2 here.
        assertEquals(activity.getString(R.string.import_success) + " 2", ShadowToast.getTextOfLatestToast());
        drawer(2);
        // The list shows both records although no setting changed.
        assertEquals(2, rows().size());
    }

    @Test
    public void updatingAndDeletingARecordChangeTheList() {
        drawer(2);
        // Position 2 is the second weight, 176.37 lb.
        list().getOnItemLongClickListener().onItemLongClick(list(), null, 2, 2);
        idle();
        EditText value = (EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.vitalEditValue);
        // The editor shows the value in the display unit, pounds.
        assertEquals(176.37, Double.parseDouble(value.getText().toString()), 0.01);
        value.setText("200");
        press(DialogInterface.BUTTON_POSITIVE);
        // The row shows what was typed, in pounds.
        assertEquals("|200|2020-02-01  12:00", rows().get(1));
        // 200 lb is stored as 90.72 kg (200 × 0.45359237 = 90.718).
        assertEquals(90.72, Double.parseDouble(storedValues().get(1).substring("prefMassKG=".length())), 0.01);

        // The id is taken before the delete, so the check can look it up afterwards.
        int deletedId = ((VitalRecord) BiometricsDbHelper.getAllVitals().get(0)).id;
        deleteFirstRow();
        assertNull(BiometricsDbHelper.getVitalById(deletedId));
        // The remaining record is now first and so carries the title.
        assertEquals(Arrays.asList(MeasurementHelper.getPrefTitle(activity, "prefMassKG") + "|200|2020-02-01  12:00"), rows());
    }

    @Test
    public void anUpdateWithTwoPointsIsRefusedAndAListCodePastItsEntriesOpens() throws Exception {
        // A blood group code from a list longer than this one's.
        BiometricsDbHelper.insertVital(new VitalRecord(0, "prefBloodGroup", "7", time("20200101120000000")));
        drawer(2);
        List<String> before = storedValues();
        // Typing "200.5.1", a value with two points, into this record's editor.
        list().getOnItemLongClickListener().onItemLongClick(list(), null, 3, 3);
        idle();
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.vitalEditValue)).setText("200.5.1");
        press(DialogInterface.BUTTON_POSITIVE);
        // The save is refused with the non-numeric message, and nothing stored changes.
        assertEquals(activity.getString(R.string.error_vital_non_numeric), ShadowToast.getTextOfLatestToast());
        assertEquals(before, storedValues());

        // Position 1 holds the blood group record, whose editor is a spinner; the code 7 selects
        // the first entry instead of failing.
        list().getOnItemLongClickListener().onItemLongClick(list(), null, 1, 1);
        idle();
        assertEquals(0, ((android.widget.Spinner) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.vitalEditSpinner))
                .getSelectedItemPosition());
    }

    @Test
    public void exportedCsvAndJsonImportBackTheirValues() throws Exception {
        // The app asks for no runtime permission, so writing to Downloads needs the install-time grant of SDK 22.
        assertEquals(22, activity.getApplicationInfo().targetSdkVersion);
        drawer(3);
        // CSV is the positive button; the export writes the display unit's key and values, MassLBS
        // at 154.32 and 176.37.
        press(DialogInterface.BUTTON_POSITIVE); // CSV
        assertEquals(CSV_HEADER + "\"MassLBS\",\"154.32\",\"20200101120000000\"\n\"MassLBS\",\"176.37\",\"20200201120000000\"\n",
                new String(Files.readAllBytes(download("BioMetrIcs.csv").toPath())));
        // After the export, a dialog offers to open Downloads; its positive button starts
        // VIEW_DOWNLOADS.
        press(DialogInterface.BUTTON_POSITIVE); // open Downloads
        assertEquals("android.intent.action.VIEW_DOWNLOADS", shadowOf(activity).getNextStartedActivity().getAction());
        drawer(3);
        press(DialogInterface.BUTTON_NEUTRAL); // JSON
        assertTrue(download("BioMetrIcs.json").length() > 0);

        List<String> exported = Arrays.asList("prefMassKG=70.0", "prefMassKG=80.0");
        // The same changes are made before each import: positive reads the CSV file and neutral
        // the JSON file.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL}) {
            // One record changed and the other gone: the import sets the one back and adds the other.
            List<?> vitals = BiometricsDbHelper.getAllVitals();
            ((VitalRecord) vitals.get(0)).value = "75";
            BiometricsDbHelper.updateVital((VitalRecord) vitals.get(0));
            BiometricsDbHelper.deleteVital((VitalRecord) vitals.get(1));
            drawer(4);
            press(button);
            // Both imports report 2 records.
            assertEquals(activity.getString(R.string.import_success) + " 2", ShadowToast.getTextOfLatestToast());
            // The CSV import turns the pound values back into kilograms, so both file types
            // restore 70.0 and 80.0.
            assertEquals(exported, storedValues());
            // The app's in-memory weight follows the import and takes 80, the latest.
            assertEquals(80.0, BioMetrIcs.vitals.vitals.getMassKG(), 0);
        }
    }

    /** A Downloads folder that is missing and cannot be made: its parent is a plain file. */
    @Implements(Environment.class)
    public static class UnmakeableDownloads extends ShadowEnvironment {
        /**
         * The directory under which the shadow resolves every public directory.
         */
        static File storage() {
            return new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage");
        }

        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            // Downloads resolves to storage/Download, so it can only be made if storage is a
            // directory.
            return new File(storage(), type);
        }
    }

    @Test
    @Config(shadows = UnmakeableDownloads.class)
    public void anExportWhoseDownloadsFolderCannotBeMadeIsReportedAsFailed() throws Exception {
        // Creates storage as a plain file, which stops the Downloads folder from being made; the
        // assert also checks that nothing was there before.
        assertTrue(UnmakeableDownloads.storage().createNewFile());
        drawer(3);
        press(DialogInterface.BUTTON_POSITIVE); // CSV
        // The export reports the error instead of claiming success.
        assertEquals(activity.getString(R.string.export_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailAttachesThePicturesAndBothExports() {
        // Entry 5 starts a chooser; the send intent is the one it wraps under EXTRA_INTENT.
        drawer(5);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<String> names = new ArrayList<>();
        for (Uri uri : send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            // Each attachment exists and is not empty.
            assertTrue(new File(uri.getPath()).length() > 0);
            names.add(uri.getLastPathSegment());
        }
        // The three images come before the two exports, in this order.
        assertEquals(Arrays.asList("pictogram_imperial.png", "pictogram_metric.png", "somatotype.png", "BioMetrIcs.csv",
                "BioMetrIcs.json"), names);
    }

    @Test
    public void shareOpensTheLatestCsvExportInAViewer() {
        // Entry 6 starts a chooser that wraps a view intent for the CSV export.
        drawer(6);
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(download("BioMetrIcs.csv")), view.getData());
        // The text holds the header and only the latest record, 176.37 lb, not the 154.32 one.
        assertEquals(CSV_HEADER + "\"MassLBS\",\"176.37\",\"20200201120000000\"\n", view.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void importActivityImportsSharedCsvText() throws Exception {
        // CSV text shared as plain text, as another app's share does.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, CSV_HEADER + "\"HeightCM\",\"180.5\",\"20200101120000000\"\n");
        BioMetrIcsImportActivity importer = Robolectric.buildActivity(BioMetrIcsImportActivity.class, share).setup().get();
        // The import runs only when its button is clicked; idle completes it.
        importer.findViewById(R.id.import_button).performClick();
        idle();
        assertEquals(importer.getString(R.string.import_success) + " 1", ShadowToast.getTextOfLatestToast());
        // Height sorts first in storedValues' order, ahead of the weights.
        assertEquals("prefHeightCM=180.5", storedValues().get(0));
        // The import activity records its success in this static.
        assertTrue(BioMetrIcs.importSucceeded);

        // A file shared through the stream extra, as a file manager shares it; it ends in a blank line.
        File shared = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Shared.csv");
        // The trailing blank line must not count as a record.
        Files.write(shared.toPath(), (CSV_HEADER + "\"HeightCM\",\"181.5\",\"20200201120000000\"\n\n").getBytes());
        share = new Intent(Intent.ACTION_SEND).setType("text/csv").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        importer = Robolectric.buildActivity(BioMetrIcsImportActivity.class, share).setup().get();
        importer.findViewById(R.id.import_button).performClick();
        idle();
        // Only the first two entries are checked; the weights follow them.
        assertEquals(Arrays.asList("prefHeightCM=180.5", "prefHeightCM=181.5"), storedValues().subList(0, 2));

        // The app's own CSV export opened from a viewer; its records were deleted since.
        drawer(3);
        // Writes a fresh CSV export holding the two heights and the two weights before they are
        // deleted.
        press(DialogInterface.BUTTON_POSITIVE);
        for (Object vital : BiometricsDbHelper.getAllVitals()) {
            BiometricsDbHelper.deleteVital((VitalRecord) vital);
        }
        // A view intent for the export file, with a CSV type, as a file viewer sends.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(download("BioMetrIcs.csv")), "text/csv");
        importer = Robolectric.buildActivity(BioMetrIcsImportActivity.class, view).setup().get();
        importer.findViewById(R.id.import_button).performClick();
        idle();
        // 4 records: both heights and both weights return from the export.
        assertEquals(importer.getString(R.string.import_success) + " 4", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("prefHeightCM=180.5", "prefHeightCM=181.5", "prefMassKG=70.0", "prefMassKG=80.0"), storedValues());
    }

    @Test
    public void anEmptyOrWrongHeaderFileIsReportedNotImported() throws Exception {
        List<String> before = storedValues();
        download("").mkdirs();
        // Empty content, then a file whose header names NAME instead of VITAL.
        for (String content : new String[] {"", "\"NAME\",\"VALUE\",\"TIMESTAMP\"\n\"HeightCM\",\"180.5\",\"20200101120000000\"\n"}) {
            Files.write(download("BioMetrIcs.csv").toPath(), content.getBytes());
            drawer(4);
            press(DialogInterface.BUTTON_POSITIVE);
            // Each import reports 0 and leaves the database unchanged.
            assertEquals(activity.getString(R.string.import_success) + " 0", ShadowToast.getTextOfLatestToast());
            assertEquals(before, storedValues());
        }
        // The same wrong header shared as text.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "\"NAME\",\"VALUE\",\"TIMESTAMP\"\n\"HeightCM\",\"180.5\",\"20200101120000000\"\n");
        BioMetrIcsImportActivity importer = Robolectric.buildActivity(BioMetrIcsImportActivity.class, share).setup().get();
        // The import activity hides its button and reports the content as unsupported instead of
        // offering to import it.
        assertEquals(View.GONE, importer.findViewById(R.id.import_button).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(importer.getString(R.string.import_unsupported_type)));
    }

    /** Robolectric runs no native backup code: this records the files handed to it that exist. */
    @Implements(className = "android.app.backup.FileBackupHelperBase", isInAndroidSdk = false)
    public static class NativeFileBackup {
        /**
         * Static, so the test clears it before the backup runs.
         */
        static final HashSet<File> files = new HashSet<>();

        @Implementation
        protected static int performBackup_native(FileDescriptor oldState, long data, FileDescriptor newState, String[] paths, String[] keys)
                throws Exception {
            for (String path : paths) {
                // Paths that do not exist are dropped; canonical files make the comparison with
                // the expected canonical paths exact.
                if (new File(path).exists()) files.add(new File(path).getCanonicalFile());
            }
            return 0;
        }
    }

    @Test
    @Config(shadows = NativeFileBackup.class)
    public void backupAgentBacksUpThePreferencesAndTheDatabase() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Clears files recorded by an earlier test in the same sandbox.
        NativeFileBackup.files.clear();
        TheBackupAgent agent = BackupAgentController.of(new TheBackupAgent()).create().get();
        // Opened read-write and created if missing, to receive the new backup state.
        File state = new File(app.getFilesDir(), "state");
        // A null old state stands for a first backup.
        agent.onBackup(null, BackupDataOutputFactory.newInstance(), ParcelFileDescriptor.open(state,
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE));
        // Exactly two files: the database and the default preferences file.
        assertEquals(new HashSet<>(Arrays.asList(app.getDatabasePath("BioMetrIcs.db").getCanonicalFile(),
                app.getSharedPreferencesPath(app.getPackageName() + "_preferences").getCanonicalFile())), NativeFileBackup.files);
    }
}
