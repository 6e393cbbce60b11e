/*
 * Tests the main screens through AppTestSupport: the EULA on first start, the result tabs and
 * their values, editing a vital from its info dialog, the navigation drawer, the somatotype chart
 * and the settings groups. start launches the app unchanged; startWith launches it with preference
 * key and value pairs; tab and value read a result page and one of its rows. longPressVital and
 * editVital act on the vitals tab as a user does, and GoogleFitSyncTest also uses editVital.
 * settleDrawer advances the main looper in frames so the drawer's slide can finish off a device.
 * The somatotype test draws with native graphics and compares pixels at computed grid points.
 */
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
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @Test
    public void firstStartAsksForTheEulaAndShowsTheResultTabs() {
        // Nothing is set yet, so the EULA dialog opens over the main activity.
        BioMetrIcsMainActivity activity = AppTestSupport.start();
        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(eula.isShowing());
        assertEquals("BioMetrIcs v1.0", shadowOf(eula).getTitle());
        // Accepting stores the EULA flag, so later starts skip the dialog.
        eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("appeula", false));

        // 21 result pages; 70 kg at 1.75 m gives 70 / 1.75² = 22.86.
        assertEquals(21, ((ViewPager) activity.findViewById(R.id.viewpagerMain)).getAdapter().getCount());
        // The default person, 70 kg and 175 cm.
        assertEquals("22.86", value(tab(activity, 3), "BMI"));
    }

    @Test
    public void declinedEulaClosesTheApp() {
        BioMetrIcsMainActivity activity = AppTestSupport.start();
        // Declining finishes the activity and leaves the flag unset.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertFalse(prefs().getBoolean("appeula", false));
    }

    @Test
    public void anEmptyDnaTesterSettingStillStartsTheApp() {
        // Empty text in both DNA tester settings must not stop the results from being computed.
        BioMetrIcsMainActivity activity = AppTestSupport.startWith("prefMtDnaTester", "", "prefYDnaTester", "");
        assertEquals("22.86", value(tab(activity, 3), "BMI"));
    }

    /** Long-presses the row of the vitals tab's first group whose key is given: the info dialog. */
    private static AlertDialog longPressVital(BioMetrIcsMainActivity activity, String key) {
        // The vitals tab's list is grouped; only the first group is searched.
        ExpandableListView list = (ExpandableListView) tab(activity, 0).findViewById(R.id.vital_tab_list);
        for (int child = 0; child < list.getExpandableListAdapter().getChildrenCount(0); child++) {
            // The Fifth column holds the vital's key without the "pref" prefix, such as MassKG.
            if (key.equals(((HashMap) list.getExpandableListAdapter().getChild(0, child)).get("Fifth"))) {
                // Converts the child to its flat position, counting the group header rows above
                // it.
                int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, child));
                // Calls the listener directly, as a long press does, and idles so the dialog
                // opens.
                list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
                ShadowLooper.idleMainLooper();
                return ShadowAlertDialog.getLatestAlertDialog();
            }
        }
        // Fails with the key named when the vital is not in that group.
        throw new AssertionError(key + " not on the vitals tab");
    }

    /** Opens the editor from a vital's info dialog, types the value and saves it. */
    static void editVital(BioMetrIcsMainActivity activity, String key, String typed) {
        // The info dialog's positive button opens the editor.
        longPressVital(activity, key).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog editor = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) editor.findViewById(R.id.vitalEditValue)).setText(typed);
        // Saving stores the value and recomputes the results.
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editingTheWeightFromItsInfoDialogChangesTheBmi() {
        BioMetrIcsMainActivity activity = AppTestSupport.startWith("prefMassKG", "80", "prefHeightCM", "180");
        // 80 / 1.8² = 24.69.
        assertEquals("24.69", value(tab(activity, 3), "BMI"));
        AlertDialog info = longPressVital(activity, "MassKG");
        assertTrue(info.isShowing());
        editVital(activity, "MassKG", "90");
        // The value is stored as typed, "90".
        assertEquals("90", prefs().getString("prefMassKG", ""));
        // 90 / 1.8² = 27.78.
        assertEquals("27.78", value(tab(activity, 3), "BMI"));
    }

    @Test
    public void aValueOfTheWrongKindIsRefused() {
        BioMetrIcsMainActivity activity = AppTestSupport.startWith("prefAgeYears", "40");
        // Age is a whole number, so 40.5 is refused.
        editVital(activity, "AgeYears", "40.5");
        assertEquals(activity.getString(R.string.error_vital_value_to_precise), ShadowToast.getTextOfLatestToast());
        // The refused value is not stored; the age stays 40.
        assertEquals("40", prefs().getString("prefAgeYears", ""));
    }

    /** Runs the drawer's slide to its end: off a device nothing draws the frames that move it. */
    private static void settleDrawer(BioMetrIcsMainActivity activity) {
        DrawerLayout layout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // 40 frames of 16 ms, 640 ms in all, with computeScroll called after each to move the
        // slide on.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.computeScroll();
        }
        // Runs the callbacks posted when the slide ends, such as the open or closed notice.
        ShadowLooper.idleMainLooper();
    }

    private static void settleDrawerClosed(BioMetrIcsMainActivity activity) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawers();
        settleDrawer(activity);
    }

    @Test
    public void drawerEntriesOpenTheirSectionsAndBackReturns() {
        BioMetrIcsMainActivity activity = AppTestSupport.startWith();
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) activity.getFragmentManager().findFragmentById(R.id.navigation_drawer);
        // Until the user has opened it once, the drawer starts open.
        assertTrue(drawer.isDrawerOpen());
        ListView entries = (ListView) drawer.getView();
        // 10 entries.
        assertEquals(10, entries.getAdapter().getCount());
        // Entry 8 opens help and closes the drawer.
        entries.performItemClick(null, 8, 8);
        settleDrawer(activity);
        assertFalse(drawer.isDrawerOpen());
        assertTrue(activity.getFragmentManager().findFragmentByTag("HELP_FRAG").isVisible());
        assertEquals(activity.getString(R.string.action_help), activity.getActionBar().getTitle());

        // The home button opens it, and the user's first opening is remembered.
        assertFalse(prefs().getBoolean("navigation_drawer_learned", false));
        // The home button toggles the drawer.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settleDrawer(activity);
        assertTrue(drawer.isDrawerOpen());
        assertTrue(prefs().getBoolean("navigation_drawer_learned", false));

        // Entry 9 opens the about screen.
        entries.performItemClick(null, 9, 9);
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) activity.findViewById(R.id.about_text1)).getText().toString().startsWith("BioMetrIcs"));

        // Back leaves about and shows help again, with its title.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getFragmentManager().findFragmentByTag("HELP_FRAG").isVisible());
        assertEquals(activity.getString(R.string.action_help), activity.getActionBar().getTitle());
    }

    @Test
    public void aRowTapShowsItsSummaryAndThePictogramTapSwitchesToInches() {
        BioMetrIcsMainActivity activity = AppTestSupport.startWith();
        ListView rows = (ListView) tab(activity, 3).findViewById(R.id.item_tab_list);
        // A tap on a row toasts its summary, held in the row's Third column.
        rows.performItemClick(null, 0, 0);
        assertEquals(((HashMap) rows.getAdapter().getItem(0)).get("Third"), ShadowToast.getTextOfLatestToast());

        // Tab 1 is the pictogram, whose subtitle names the length unit.
        View pictogram = tab(activity, 1);
        assertTrue(((TextView) pictogram.findViewById(R.id.item_tab_subtitle)).getText().toString().endsWith("(cm)"));
        pictogram.findViewById(R.id.tab_diagram).performClick();
        // The tap switches units and rebuilds the page, so the tab is looked up again.
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) tab(activity, 1).findViewById(R.id.item_tab_subtitle)).getText().toString().endsWith("(inch)"));
    }

    /** The pixels of the first characters of a somatotype chart label drawn at the grid point (h, v). */
    private static int[] labelStart(android.graphics.Bitmap chart, android.graphics.Paint paint, int h, int v) {
        // Traced for w = 1000: the step (1000 − 100) / 48 is 18 in integer division, so x = 500 +
        // 54h and y = (int)(50 + 540) − 36v = 590 − 36v.
        int w = chart.getWidth();
        float x = w / 2 + (w - w / 10) / 48 * 3.0f * h;
        float y = (int) (w / 10 / 2 + 15 * ((w - w / 10) / 48 * 2.0f)) - (w - w / 10) / 48 * 2.0f * v;
        // The region is as wide as "2-3", which is what the labels compared here begin with.
        int width = (int) paint.measureText("2-3");
        int[] pixels = new int[width * (int) paint.getTextSize()];
        // Copies a row of text above the label's baseline, starting at x; the stride equals the
        // width, so the rows pack tightly into pixels.
        chart.getPixels(pixels, 0, width, (int) x, (int) (y - paint.getTextSize()) + 2, width, (int) paint.getTextSize());
        return pixels;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSomatotypeChartLabelsEachReferenceAtItsOwnGridPoint() {
        BioMetrIcsMainActivity activity = AppTestSupport.startWith("prefMassKG", "110", "prefHeightCM", "165");
        android.graphics.Bitmap chart = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) tab(activity, 14)
                .findViewById(R.id.tab_imageView1)).getDrawable()).getBitmap();
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.text_somatotype_refs));
        // 2-3-4 lies 2 to the right of the centre line and on the level of 4-4-4; 2-3-5 starts with the same characters.
        // This heavy person's own points lie far to the left.
        int[] at234 = labelStart(chart, paint, 2, 0);
        // An all-white region for comparison.
        int[] blank = new int[at234.length];
        java.util.Arrays.fill(blank, android.graphics.Color.WHITE);
        // Something is drawn where 2-3-4 belongs.
        assertFalse(java.util.Arrays.equals(blank, at234));
        // The region at (4, −2) matches it exactly, so each label was drawn at its own grid point.
        assertTrue(java.util.Arrays.equals(labelStart(chart, paint, 4, -2), at234));
    }

    @Test
    public void theSettingsItemOpensSettingsAndTheRefreshItemSpinsWhileWorkRuns() {
        BioMetrIcsMainActivity activity = AppTestSupport.startWith();
        // The drawer starts open on a first run, so it is closed before the menu is used.
        settleDrawerClosed(activity);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // The settings item starts SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // While importing is set, the rebuilt menu gives the refresh item an action view, the
        // spinner.
        BioMetrIcs.importing = true;
        activity.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_refresh).getActionView());
        // Reset, because the static outlives this test.
        BioMetrIcs.importing = false;
    }

    @Test
    public void changingTheWeightUnitInSettingsChangesHowWeightShows() {
        BioMetrIcsMainActivity activity = AppTestSupport.startWith("prefMassKG", "80");
        // Opens the units group directly by its fragment's class name.
        Intent units = new Intent(activity, SettingsActivity.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, "net.lanvevan.biometrics.SettingsActivity$UnitsPreferenceFragment");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, units).setup().get();
        ListPreference weightUnit = (ListPreference) ((PreferenceFragment) settings.getFragmentManager().getFragments().get(0))
                .findPreference("prefWeightUnit");
        // As a tap on the "lb" entry does: the listener accepts, then the value is stored.
        assertTrue(weightUnit.getOnPreferenceChangeListener().onPreferenceChange(weightUnit, "1"));
        weightUnit.setValue("1");
        // Lets the change reach the main activity's lists.
        ShadowLooper.idleMainLooper();
        ExpandableListView vitals = (ExpandableListView) tab(activity, 0).findViewById(R.id.vital_tab_list);
        boolean found = false;
        for (int child = 0; child < vitals.getExpandableListAdapter().getChildrenCount(0); child++) {
            HashMap row = (HashMap) vitals.getExpandableListAdapter().getChild(0, child);
            if ("MassKG".equals(row.get("Fifth"))) {
                // 80 kg now shows as 176.37 lb in the row's Second column.
                assertEquals("176.37", row.get("Second"));
                found = true;
            }
        }
        // Fails if the weight row was not in the first group.
        assertTrue(found);
    }

    @Test
    public void aCircumferenceWithTwoPointsIsRefusedInSettings() {
        AppTestSupport.startWith("prefWaistMinCircumCM", "80");
        Intent circumferences = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, "net.lanvevan.biometrics.SettingsActivity$CircumferencesPreferenceFragment");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, circumferences).setup().get();
        android.preference.Preference waist = ((PreferenceFragment) settings.getFragmentManager().getFragments().get(0))
                .findPreference("prefWaistMinCircumCM");
        // The listener refuses "80..5", so the value is never stored.
        assertFalse(waist.getOnPreferenceChangeListener().onPreferenceChange(waist, "80..5"));
        // The in-memory waist keeps 80.
        assertEquals(80.0, BioMetrIcs.vitals.vitals.getCirc().getWaistMinCircumCM(), 0);
    }

    @Test
    public void everySettingsGroupOpens() {
        AppTestSupport.startWith();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        java.util.List<PreferenceActivity.Header> headers = new java.util.ArrayList<>();
        // onBuildHeaders fills the list it is given; 10 groups.
        settings.onBuildHeaders(headers);
        assertEquals(10, headers.size());
        for (PreferenceActivity.Header header : headers) {
            // Each group is opened by its fragment name, as a tap on its header does.
            Intent group = new Intent(settings, SettingsActivity.class).putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, header.fragment);
            SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, group).setup().get();
            // The fragment shown is the one the header names.
            assertEquals(header.fragment, screen.getFragmentManager().getFragments().get(0).getClass().getName());
        }
    }

    @Test
    public void eachFootHasItsOwnShoeSizeAndTheMileAndHalfRunSpeedCoversItsDistance() {
        BioMetrIcsMainActivity activity = AppTestSupport.startWith("prefLeftFootLengthCM", "26", "prefRightFootLengthCM", "25",
                "prefMileAndHalfRunMins", "12", "prefUseNewUi", "false");
        View clothes = tab(activity, 12);
        // Each foot has its own size: 25 cm gives 40 and 26 cm gives 42.
        assertEquals("40", value(clothes, "Shoe size (China, right foot)"));
        assertEquals("42", value(clothes, "Shoe size (China, left foot)"));
        // 2414 m in 12 minutes is 201 m/min, 12.07 km/h
        View fitness = tab(activity, 17);
        // Same inputs, two formulas, each with its own result.
        assertEquals("41.31", value(fitness, "VO2, 1.5 mile run (Leger)"));
        assertEquals("3.05", value(fitness, "VO2, 1.5 mile run (Van der Walt)"));
    }

    @Test
    public void everyResultTabShowsNamedRowsForAPersonWithEveryGroupFilled() {
        // The text of every string resource, used to tell a real row name from a key split at its
        // humps.
        java.util.Set<String> names = new java.util.HashSet<>();
        for (java.lang.reflect.Field field : R.string.class.getFields()) {
            // Each R.string field holds a resource id, which getString turns into text.
            names.add(RuntimeEnvironment.getApplication().getString(ReflectionHelpers.getStaticField(R.string.class, field.getName())));
        }
        // Both sexes, since some rows appear for only one.
        for (String male : new String[] {"true", "false"}) {
            BioMetrIcsMainActivity activity = AppTestSupport.startWith("prefIsMale", male, "prefEnableSkinfolds", "true",
                    "prefEnableDNA", "true", "prefEnableHealth", "true", "prefUseNewUi", "false", "prefAgeYears", "40",
                    "prefImpedanceFatPct", "20", "prefImpedanceWaterPct", "55", "prefResistanceOhm", "500",
                    "prefRectanceOhm", "60", "prefPostMileWalkHeartRateBMP", "120", "prefPostQueensHeartRateBPM", "140",
                    "prefPostHarvardHeartRateBeats", "137", "prefPostYMCA3HeartRateBPM", "110",
                    "prefPostTecumseh3HeartRateBPM", "100", "prefMileRunTimeMins", "8", "prefMileWalkTimeMins", "15",
                    "prefMileAndHalfRunMins", "12", "prefMetersRunIn12MinsM", "2500", "prefPost2KmWalkHeartRateBMP", "120",
                    "prefTwoKmWalkTimeMins", "18", "prefSitUpsIn30Secs", "20", "prefSitUpsIn2Mins", "50",
                    "prefRunTime800mSec", "180", "prefDistanceWalkedIn6MinM", "600", "prefOnSpotSteps3Mins", "100",
                    "prefPullUps", "8", "prefHangTimeSecs", "30", "prefPushUps2Mins", "30", "prefSitReachInches", "10",
                    "prefSwimTime500mMins", "10", "prefHaplogroupY", "R1b", "prefDNAYDYS393", "13", "prefDNAYDYS390", "24",
                    "prefDNAYDYS19", "14", "prefDNAYDYS391", "11", "prefDNAYDYS385a", "11", "prefDNAYDYS385b", "14",
                    "prefDNAYDYS426", "12", "prefDNAYDYS388", "12", "prefDNAYDYS439", "12", "prefDNAYDYS389I", "13",
                    "prefDNAYDYS392", "13", "prefDNAYDYS389II", "29", "prefHaplogroupMt", "H", "prefMothersHeightCM", "165",
                    "prefFathersHeightCM", "180", "prefHeight18MonthsCM", "80", "prefHeight24MonthsCM", "87",
                    "prefLungCapacityL", "5", "prefLungPeekExpiratoryFlowRateLMIN", "550", "prefLungFVCL", "4.5",
                    "prefLungFEV1L", "3.6", "prefCigarettesDay", "10", "prefSmokingStatus", "3", "prefLeftFootLengthCM", "25");
            // 21 tabs, the pager's count.
            for (int position = 0; position < 21; position++) {
                View page = tab(activity, position);
                ListView rows = (ListView) page.findViewById(R.id.item_tab_list);
                // Tabs 1 and 14 show images; every other tab must have rows.
                if (position == 1 || position == 14) {
                    // The pictogram and the somatotype chart.
                    assertNotNull(((android.widget.ImageView) page.findViewById(R.id.tab_imageView1)).getDrawable());
                } else {
                    assertTrue("tab " + position, rows.getAdapter().getCount() > 0);
                }
                // The adapter check skips pages whose list has no adapter.
                for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                    // A row without its string shows its key split at the humps, "fat Free Mass"; one without
                    // its summary shows its name again when tapped.
                    HashMap row = (HashMap) rows.getAdapter().getItem(i);
                    String name = (String) row.get("First");
                    // A row whose summary equals its name has no summary of its own.
                    assertFalse("tab " + position + ": " + name, name.equals(row.get("Third")));
                    String key = name.replace(" ", "");
                    // Names with characters other than letters, digits and underscore after
                    // removing spaces cannot be split keys.
                    if (!key.matches("\\w+")) {
                        continue;
                    }
                    // The regex puts a space between a lower-case and an upper-case letter:
                    // fatFreeMass becomes "fat Free Mass", which fails unless it is a real string.
                    assertFalse("tab " + position + ": " + name, name.equals(key.replaceAll("(\\p{Ll})(\\p{Lu})", "$1 $2"))
                            && !names.contains(name));
                }
            }
        }
    }
}
