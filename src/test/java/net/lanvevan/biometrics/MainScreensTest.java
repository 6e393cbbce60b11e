package net.lanvevan.biometrics;

import static net.lanvevan.biometrics.AppTestSupport.prefs;
import static net.lanvevan.biometrics.AppTestSupport.tab;
import static net.lanvevan.biometrics.AppTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @Test
    public void firstStartAsksForTheEulaAndShowsTheResultTabs() {
        AppTestSupport.resetStatics();
        BioMetrIcsMainActivity activity = AppTestSupport.start();
        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(eula.isShowing());
        assertEquals("BioMetrIcs v1.0", shadowOf(eula).getTitle());
        eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("appeula", false));

        assertEquals(21, ((ViewPager) activity.findViewById(R.id.viewpagerMain)).getAdapter().getCount());
        // The default person, 70 kg and 175 cm.
        assertEquals("22.86", value(tab(activity, 3), "BMI"));
    }

    @Test
    public void declinedEulaClosesTheApp() {
        BioMetrIcsMainActivity activity = AppTestSupport.start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertFalse(prefs().getBoolean("appeula", false));
    }
}
