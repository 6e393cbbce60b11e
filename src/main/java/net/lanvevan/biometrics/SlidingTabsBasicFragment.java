/*
 * Hosts the main swipeable tab pager. Each time its view is created it loads string-array titles
 * into static fields, inflates fragment_main, builds a TabPagerAdapter and attaches both the
 * adapter and a SlidingTabLayout to the pager. As a ValueChangeListener it answers any vital
 * change by restoring the current page and notifying the adapter. It also sets needsRefresh, so
 * the next onResume tears the pager down and builds it again. The static flags and arrays are
 * shared by all instances and outlive view recreation.
 */
package net.lanvevan.biometrics;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.android.common.view.SlidingTabLayout;

import net.lanvevan.biometrics.core.BioMetricsCalc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * Fragment which provides data for the TabPagerAdapter to display when it needs it.
 */
public class SlidingTabsBasicFragment extends Fragment implements ValueChangeListener {
    public static final String[] testNames = {
            "TDEEMSJ",
            "TDEE1919",
            "TDEE1984",
            "TDEE_RDEE",
            "TDEE_RMR"
    };
    /**
     * Filled once in the static block; as a TreeMap its keys iterate in ascending order, from 1.2
     * to 1.8.
     */
    public static final TreeMap<Double, String> tdeeFactors = new TreeMap<Double, String>();
    /**
     * The title arrays are static, so they are null until loadTitles first runs and afterwards
     * hold the strings from the latest resource load.
     */
    static String[] eyeColourTitles;    // prefEyeColour_titles
    static String[] hairColourTitles;   // prefHairColour_titles
    static String[] menarcheStatusTitles;
    static String[] maturationLevelTitles;
    static String[] bloodGroupTitles;
    static String[] rhDStatusTitles;
    static String[] raceTitles; // prefRace_titles
    static String[] weightUnitTitles;
    static String[] frameSizes;
    static String[] dnaTesterTitles;
    static String[] cooperTestTitles;
    static String[] tecumsehStepTitles;
    static String[] eightHundredMRunTestTitles;
    static String[] usNavyGradeTitles;
    static String[] passFailTitles;
    static String[] carsOwnedTitles;
    static String[] householdSizeTitles;
    static String[] healthStatusTitles;
    static String[] smokingStatusTitles;
    static String[] walkClassificationTitles;
    static String[] childrenBirthedTitles;
    public static BodyDrawer slidingData;
    static BioMetricsCalc sharedData;
    /**
     * Set by refresh and cleared only when setupPager finishes without a NullPointerException;
     * while it is true, onResume rebuilds the pager.
     */
    private static boolean needsRefresh = false;
    /**
     * When true, restorePosition caps the restored page at the adapter's count and tells the
     * adapter that its data changed.
     */
    static boolean clampPosition = true;
    static boolean initialized = false;
    @SuppressWarnings("rawtypes")
    static ArrayList titleList = null;
    static Boolean enabledFlag = false;

    static {
        tdeeFactors.put(1.2, "TDEE_sedentary");
        tdeeFactors.put(1.375, "TDEE_light");
        tdeeFactors.put(1.550, "TDEE_moderate");
        tdeeFactors.put(1.725, "TDEE_high");
        tdeeFactors.put(1.8, "TDEE_extreme");
    }

    /**
     * Per instance, unlike the title arrays, and reloaded together with them in loadTitles.
     */
    boolean largeLayout;
    /**
     * Load the string array resources used by the tabs.
     */
    public final void loadTitles() {
        eyeColourTitles = getResources().getStringArray(R.array.prefEyeColour_titles);
        hairColourTitles = getResources().getStringArray(R.array.prefHairColour_titles);
        menarcheStatusTitles = getResources().getStringArray(R.array.menarcheStatus_titles);
        maturationLevelTitles = getResources().getStringArray(R.array.maturationLevel_titles);
        bloodGroupTitles = getResources().getStringArray(R.array.prefBloodGroup_titles);
        rhDStatusTitles = getResources().getStringArray(R.array.prefRhDStatus_titles);
        raceTitles = getResources().getStringArray(R.array.prefRace_titles);
        weightUnitTitles = getResources().getStringArray(R.array.prefWeightUnit_titles);
        frameSizes = getResources().getStringArray(R.array.frameSize);
        dnaTesterTitles = getResources().getStringArray(R.array.prefDnaTester_titles);
        cooperTestTitles = getResources().getStringArray(R.array.CooperTest_titles);
        tecumsehStepTitles = getResources().getStringArray(R.array.TecumsehStep_titles);
        eightHundredMRunTestTitles = getResources().getStringArray(R.array.eightHundredMRunTest_titles);
        usNavyGradeTitles = getResources().getStringArray(R.array.USNavyGrade_titles);
        passFailTitles = getResources().getStringArray(R.array.passFail_titles);
        carsOwnedTitles = getResources().getStringArray(R.array.carsOwned_titles);
        householdSizeTitles = getResources().getStringArray(R.array.householdSize_titles);
        healthStatusTitles = getResources().getStringArray(R.array.healthStatus_titles);
        smokingStatusTitles = getResources().getStringArray(R.array.smokingStatus_titles);
        walkClassificationTitles = getResources().getStringArray(R.array.walkClassification_titles);
        childrenBirthedTitles = getResources().getStringArray(R.array.childrenBirthed_titles);
        largeLayout = getResources().getBoolean(R.bool.large_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Titles are reloaded on every view creation, so they follow the current resource
        // configuration.
        loadTitles();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before setupPager, so it is already set when the adapter is constructed.
        sharedData = BioMetrIcs.vitals;
        setupPager(view);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Create viewpager custom scrolling controller and the actual pager with its controller.
     * Store the previous location and try to restore it.
     *
     * @param view container view which holds the viewpager and viewpager controls
     */
    private void setupPager(View view) {
        try {
            ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpagerMain);
            // Read before the new adapter is set. When refreshView passes the existing view, this
            // is the page the user was on; a freshly inflated pager gives 0.
            final int lastItem = viewPager.getCurrentItem();
            TabPagerAdapter adapter = new TabPagerAdapter(this);
            try {
                viewPager.setAdapter(adapter);
            } catch (IllegalStateException e) {
                Log.e("Sliding-Tabs", "createAdapters() - IllegalStateException - " + e);
                e.printStackTrace();
            }
            restorePosition(viewPager, adapter, lastItem);

            // Give the SlidingTabLayout the ViewPager after the ViewPager has had its adapter set.
            SlidingTabLayout slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
            slidingTabLayout.setViewPager(viewPager);
            // Reached only when no view lookup returned null; otherwise the toast below appears
            // and needsRefresh keeps its value for the next onResume.
            needsRefresh = false;
            clampPosition = true;
        } catch (NullPointerException e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * Restore the pager position, clamped to the page count when clamping is enabled.
     *
     * @param lastItem current position,
     */
    private static void restorePosition(ViewPager viewPager, TabPagerAdapter adapter, int lastItem) {
        // Example: with 4 pages and lastItem 9 the pager is set to 4; with lastItem 2, or with
        // clamping off, lastItem is used unchanged.
        int newPosition = clampPosition && adapter.getCount() < lastItem ? adapter.getCount() : lastItem;
        viewPager.setCurrentItem(newPosition);
        // refresh cached pages
        if (clampPosition) {
            // Makes the adapter recreate its cached pages so they show current data.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Force refresh of the Viewpager
     */
    public final void refresh() {
        // Set first so that, even if no pager is found now, the next onResume rebuilds it.
        needsRefresh = true;
        // Looked up through the activity rather than this fragment's view; a null pager or adapter
        // leaves only the flag set.
        ViewPager viewPager = (ViewPager) getActivity().findViewById(R.id.viewpagerMain);
        if (viewPager != null) {
            TabPagerAdapter adapter = (TabPagerAdapter) viewPager.getAdapter();
            final int currentItem = viewPager.getCurrentItem();
            if (adapter != null) {
                restorePosition(viewPager, adapter, currentItem);
            }
        }
    }

    /**
     * Rebuild the pager inside the given view.
     */
    public final void refreshView(View view) {
        if (view != null) {
            // Hidden while setupPager replaces the adapter and tabs, then shown again.
            view.setVisibility(View.GONE);
            setupPager(view);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * UI becoming visible to the user.
     */
    @Override
    public void onResume() {
        // rebuild the pager if a refresh was requested
        if (needsRefresh){
            // getView can be null here; refreshView then does nothing and the flag stays set.
            refreshView(this.getView());
        }
        super.onResume();
    }

    /**
     * UI becoming dormant
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public final void onVitalChanged(String message) {
        // Every vital change triggers the same refresh, whatever the message.
        refresh();
    }

    /**
     * Delegates to MeasurementHelper.buildRowMap with this fragment's resources and the activity's
     * package name, so it must be called while the fragment is attached.
     */
    public final HashMap loadResourceMap(String resourceName) {
        return MeasurementHelper.buildRowMap(this.getResources(), resourceName, this.getActivity().getPackageName());
    }

    public final HashMap loadStyledMap(String resourceName, int viewStyle) {
        HashMap resourceMap = loadResourceMap(resourceName);
        // The style is stored as its decimal string under the key Style, so viewStyle 3 becomes
        // "3" and replaces any earlier Style entry.
        resourceMap.put("Style", String.valueOf(viewStyle));
        return resourceMap;
    }
}
