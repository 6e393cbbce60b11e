package net.lanvevan.biometrics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndFilesTest {
    private BioMetrIcsMainActivity activity;

    @Before
    public void setUp() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("appeula", true).putBoolean("prefQRisk1FilesLoaded", true)
                .putString("prefWeightUnit", "1").commit();
        ReflectionHelpers.setStaticField(BioMetrIcsMainActivity.class, "historyFragment", null);
        ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        DatabaseManager.initializeInstance(new BiometricsDbHelper(RuntimeEnvironment.getApplication()));
        BiometricsDbHelper.insertVital(new VitalRecord(0, "prefMassKG", "70", 1577880000000L));
        BiometricsDbHelper.insertVital(new VitalRecord(0, "prefMassKG", "80", 1580558400000L));
        activity = Robolectric.buildActivity(BioMetrIcsMainActivity.class).setup().get();
    }

    @Test
    public void listShowsRecords() {
        drawer(2);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        assertNotNull(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("ROW " + ((TextView) row.findViewById(R.id.Col1)).getText() + " | " + ((TextView) row.findViewById(R.id.Col2)).getText() + " | " + ((TextView) row.findViewById(R.id.Col3)).getText());
        }
        shadowOf(list).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment g = activity.getFragmentManager().findFragmentByTag("HIST_GRAPH_FRAG");
        android.view.ViewGroup layout = (android.view.ViewGroup) g.getView().findViewById(R.id.history_graph);
        com.jjoe64.graphview.GraphView gv = (com.jjoe64.graphview.GraphView) layout.getChildAt(0);
        System.out.println("GRAPH " + layout.getChildCount() + " " + gv.getSeries().get(0).getClass() + " " + gv.getSeries().get(0).getHighestValueY() + " second " + gv.getSecondScale().getSeries().size());
        gv.performClick();
        gv = (com.jjoe64.graphview.GraphView) layout.getChildAt(0);
        System.out.println("GRAPH2 " + layout.getChildCount() + " " + gv.getSeries().get(0).getClass() + " second " + gv.getSecondScale().getSeries().size());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) activity.findViewById(android.R.id.list);
        System.out.println("LIST " + list);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.EditText e = (android.widget.EditText) d.findViewById(R.id.vitalEditValue);
        System.out.println("EDIT " + e.getText());
        e.setText("200");
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dump(list);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dump(list);
    }
    @Test
    public void exportImport() throws Exception {
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        drawer(3);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("D1 " + shadowOf(d).getTitle() + " " + d.isShowing() + " " + d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText()+ " " + activity.getFragmentManager().findFragmentByTag("Export"));
        System.out.println("CLICK " + d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        java.io.File f = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "BioMetrIcs.csv");
        System.out.println("CSV " + f + " " + f.exists() + "\n" + (f.exists() ? new String(java.nio.file.Files.readAllBytes(f.toPath())) : ""));
        android.app.AlertDialog d2 = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("D2 " + (d2 != d));
        d2.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("INTENT " + shadowOf(activity).getNextStartedActivity());
        drawer(3);
        shadowOf(Looper.getMainLooper()).idle();
        d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        f = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "BioMetrIcs.json");
        System.out.println("JSON " + f + " " + f.exists() + "\n" + (f.exists() ? new String(java.nio.file.Files.readAllBytes(f.toPath())) : ""));
        java.util.List<VitalRecord> all = BiometricsDbHelper.getAllVitals();
        all.get(0).value = "75"; BiometricsDbHelper.updateVital(all.get(0));
        BiometricsDbHelper.deleteVital(all.get(1));
        drawer(4);
        shadowOf(Looper.getMainLooper()).idle();
        d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("DB " + BiometricsDbHelper.getAllVitals());
    }

    @Test
    public void emailShare() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        drawer(5);
        android.content.Intent i = shadowOf(activity).getNextStartedActivity();
        System.out.println("EMAIL " + i + " " + i.getExtras());
        android.content.Intent inner = i.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        System.out.println("INNER " + inner + " " + inner.getParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM));
        drawer(6);
        i = shadowOf(activity).getNextStartedActivity();
        System.out.println("SHARE " + i + " TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        if (i != null) { inner = i.getParcelableExtra(android.content.Intent.EXTRA_INTENT); System.out.println("INNER " + inner + " " + inner.getExtras()); }
    }

    @Test
    public void importActivity() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        android.content.Intent in = new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, "\"VITAL\",\"VALUE\",\"TIMESTAMP\"\n\"HeightCM\",\"180.5\",\"20200101120000000\"\n");
        BioMetrIcsImportActivity ia = Robolectric.buildActivity(BioMetrIcsImportActivity.class, in).setup().get();
        View b = ia.findViewById(R.id.import_button);
        System.out.println("BTN " + b.getVisibility());
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + BioMetrIcs.importSucceeded);
        System.out.println("DB " + BiometricsDbHelper.getAllVitals());
        in = new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, "\"NAME\",\"VALUE\",\"TIMESTAMP\"\n\"HeightCM\",\"180.5\",\"20200101120000000\"\n");
        ia = Robolectric.buildActivity(BioMetrIcsImportActivity.class, in).setup().get();
        java.io.File jf = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "x.json");
        java.nio.file.Files.write(jf.toPath(), "[{\"id\":1,\"key\":\"prefMassLBS\",\"value\":\"154.32\",\"timestamp\":1577880000001}]".getBytes());
        in = new android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(jf), "application/json");
        BioMetrIcsImportActivity ib = Robolectric.buildActivity(BioMetrIcsImportActivity.class, in).setup().get();
        System.out.println("BTN3 " + ib.findViewById(R.id.import_button).getVisibility());
        ib.findViewById(R.id.import_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("TOAST3 " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + BiometricsDbHelper.getAllVitals());
        System.out.println("BTN2 " + ia.findViewById(R.id.import_button).getVisibility() + " TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badFiles() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "BioMetrIcs.csv").toPath(), "\"NAME\",\"VALUE\",\"TIMESTAMP\"\n\"HeightCM\",\"180.5\",\"20200101120000000\"\n".getBytes());
        java.nio.file.Files.write(new java.io.File(dir, "BioMetrIcs.json").toPath(), new byte[0]);
        drawer(4);
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        try { d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("DB " + BiometricsDbHelper.getAllVitals());
        drawer(4);
        d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        try { d.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle(); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        java.nio.file.Files.write(new java.io.File(dir, "BioMetrIcs.csv").toPath(), new byte[0]);
        drawer(4);
        d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        try { d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @org.robolectric.annotation.Implements(className = "android.app.backup.FileBackupHelperBase", isInAndroidSdk = false)
    public static class NativeFileBackup {
        static final java.util.List<java.io.File> files = new java.util.ArrayList<>();
        @org.robolectric.annotation.Implementation
        protected static int performBackup_native(java.io.FileDescriptor o, long d, java.io.FileDescriptor n, String[] paths, String[] keys) {
            for (String p : paths) if (new java.io.File(p).exists()) files.add(new java.io.File(p));
            System.out.println("NATIVE " + java.util.Arrays.toString(paths));
            return 0;
        }
    }

    @Test @org.robolectric.annotation.Config(shadows = NativeFileBackup.class)
    public void backup() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        TheBackupAgent agent = org.robolectric.android.controller.BackupAgentController.of(new TheBackupAgent()).create().get();
        java.io.File st = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "state");
        android.os.ParcelFileDescriptor ns = android.os.ParcelFileDescriptor.open(st, android.os.ParcelFileDescriptor.MODE_READ_WRITE | android.os.ParcelFileDescriptor.MODE_CREATE);
        android.app.backup.BackupDataOutput out = org.robolectric.shadows.BackupDataOutputFactory.newInstance();
        agent.onBackup(null, out, ns);
        org.robolectric.shadows.ShadowBackupDataOutput so = org.robolectric.shadow.api.Shadow.extract(out);
        for (org.robolectric.shadows.BackupDataEntity e : so.getEntities()) System.out.println("ENTITY " + e.key() + " " + e.dataSize());
        System.out.println("STATE " + st.length() + " " + NativeFileBackup.files);
        android.content.Context c = RuntimeEnvironment.getApplication();
        System.out.println("PREFS " + c.getSharedPreferencesPath(c.getPackageName() + "_preferences").exists() + " DB " + c.getDatabasePath("BioMetrIcs.db").exists()+ " " + c.getDatabasePath("BioMetrIcs.db"));
    }

    @Test
    public void url() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        com.sun.net.httpserver.HttpServer srv = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 80), 0);
        srv.createContext("/v.csv", ex -> { byte[] b = "\"VITAL\",\"VALUE\",\"TIMESTAMP\"\n\"HeightCM\",\"181\",\"20200101120000000\"\n".getBytes(); ex.sendResponseHeaders(200, b.length); ex.getResponseBody().write(b); ex.close(); });
        srv.start();
        android.content.Intent in = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("http://127.0.0.1/v.csv"));
        BioMetrIcsImportActivity ia = Robolectric.buildActivity(BioMetrIcsImportActivity.class, in).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("URLBTN " + ia.findViewById(R.id.import_button).getVisibility());
        srv.stop(0);
    }

    void drawer(int pos) {
        ((NavigationDrawerFragment) activity.getFragmentManager().findFragmentById(R.id.navigation_drawer)).selectItem(pos);
        shadowOf(Looper.getMainLooper()).idle();
    }
    void dump(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("ROW " + ((TextView) row.findViewById(R.id.Col1)).getText() + " | " + ((TextView) row.findViewById(R.id.Col2)).getText() + " | " + ((TextView) row.findViewById(R.id.Col3)).getText());
        }
    }
}
