/*
 * Robolectric test of the QRisk cardiovascular-risk feature, starting the main activity with the
 * QRisk tables not yet loaded. It then checks the load toasts, the stored 10-year and lifetime
 * risks and the values on the health tab. Later preference edits must move the stored risks, and
 * each edit needs the main looper idled before its result can be read.
 */
package net.lanvevan.biometrics;

import static net.lanvevan.biometrics.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QRiskTest {

    /** The QRisk rows of the health tab: the 10-year risk, then the lifetime risk. */
    private static List<String> qRiskRows(BioMetrIcsMainActivity activity) {
        View health = AppTestSupport.tab(activity, 18);
        ListView list = (ListView) health.findViewById(R.id.item_tab_list);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            HashMap row = (HashMap) list.getAdapter().getItem(i);
            // Only rows whose "First" label is the QRisk label are kept, in adapter order, so the
            // first kept value is the 10-year figure.
            if ("CVD risk (QRisk)".equals(row.get("First"))) {
                values.add((String) row.get("Second"));
            }
        }
        return values;
    }

    @Test
    public void theFirstStartLoadsTheTablesAndARiskFactorRaisesTheRisk() {
        // Running AsyncTask background work inline on the calling thread makes the table load
        // finish during startup instead of on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BioMetrIcsMainActivity activity = AppTestSupport.startWith("prefQRisk1FilesLoaded", "false", "prefAgeYears", "50",
                "prefEnableHealth", "true", "prefUseNewUi", "false");
        // Delivers the queued main-thread work (progress, completion and toasts) that the inline
        // background task posted.
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("prefQRisk1FilesLoaded", false));
        assertTrue(ShadowToast.showedToast("Loading QRisk tables, percent: 50"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("QRisk tables loaded, rows: \\d+"));
        float tenYear = prefs().getFloat("prefQRisk10YearCVD", 0);
        float lifetime = prefs().getFloat("prefQRiskLifetimeCVD", 0);
        // Both risks must be positive and the 10-year risk below the lifetime risk; this holds for
        // a 50-year-old.
        assertTrue(tenYear > 0 && tenYear < lifetime);
        List<String> shown = qRiskRows(activity);
        assertEquals(2, shown.size());
        // The row holds text, so it is parsed back to a float and compared within 0.01.
        assertEquals(tenYear, Float.parseFloat(shown.get(0)), 0.01);

        // A daily smoker: the changed input recalculates the risk.
        prefs().edit().putString("prefSmokingStatus", "5").commit();
        // Idling lets the preference change reach the recalculation before the stored value is
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getFloat("prefQRisk10YearCVD", 0) > tenYear);

        // The table ends at 95, so from 90 on the lifetime risk runs to the same last row as the 10-year one.
        prefs().edit().putString("prefAgeYears", "90").commit();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getFloat("prefQRiskLifetimeCVD", 0) > 0);
        // The two risks are compared within 1e-4 because they are floats read from preferences.
        assertEquals(prefs().getFloat("prefQRisk10YearCVD", 0), prefs().getFloat("prefQRiskLifetimeCVD", 0), 1e-4);
    }
}
