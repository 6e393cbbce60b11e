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
