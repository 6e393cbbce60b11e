package net.lanvevan.biometrics;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.lanvevan.biometrics.core.VitalsSet;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as Android does and reads its screens, for the tests. */
final class AppTestSupport {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Stores the given preference pairs (String values; "true"/"false" stored as booleans) with the
     * EULA accepted and the QRisk tables marked loaded, then starts the launcher activity.
     */
    static BioMetrIcsMainActivity startWith(String... keyValues) {
        SharedPreferences.Editor editor = prefs().edit().putBoolean("appeula", true).putBoolean("prefQRisk1FilesLoaded", true);
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1].matches("true|false")) {
                editor.putBoolean(keyValues[i], Boolean.parseBoolean(keyValues[i + 1]));
            } else {
                editor.putString(keyValues[i], keyValues[i + 1]);
            }
        }
        editor.commit();
        return start();
    }

    /** Starts the launcher activity with the preferences as they are. */
    static BioMetrIcsMainActivity start() {
        resetStatics();
        // The application read the preferences before the test wrote them.
        SettingsLoader.loadSettings(RuntimeEnvironment.getApplication(), BioMetrIcs.vitals);
        BioMetrIcsMainActivity activity = Robolectric.buildActivity(BioMetrIcsMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The app keeps its fragments in statics, which outlive the activity of an earlier test. */
    static void resetStatics() {
        for (String name : new String[] {"navigationDrawer", "vitalsFragment", "historyGraphFragment", "historyFragment",
                "stepTestFragment", "helpFragment", "aboutFragment"}) {
            ReflectionHelpers.setStaticField(BioMetrIcsMainActivity.class, name, null);
        }
        // A new process starts with a new person.
        BioMetrIcs.vitals.vitals = new VitalsSet();
        SlidingTabsBasicFragment.groupExpandedStates = null;
        SlidingTabsBasicFragment.showInches = false;
    }

    /** Shows the result tab and returns its page. */
    static View tab(BioMetrIcsMainActivity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpagerMain);
        pager.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        String title = pager.getAdapter().getPageTitle(position).toString();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.item_tab_subtitle)).getText().toString().startsWith(title)) {
                return page;
            }
        }
        throw new AssertionError("tab " + position + " not shown");
    }

    /** The shown value of the row with the given first column on a tab's flat list, or null. */
    static String value(View page, String name) {
        ListView list = (ListView) page.findViewById(R.id.item_tab_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            HashMap row = (HashMap) list.getAdapter().getItem(i);
            if (name.equals(row.get("First"))) {
                return (String) row.get("Second");
            }
        }
        return null;
    }
}
