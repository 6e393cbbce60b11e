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
    public static final String[] activityLevels = {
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
    public static final TreeMap<Double, String> activityFactors = new TreeMap<Double, String>();
    /**
     * The title arrays are static, so they are null until loadPreferences first runs and afterwards
     * hold the strings from the latest resource load.
     */
    static String[] eyeColours;    // prefEyeColour_titles
    static String[] hairColours;   // prefHairColour_titles
    static String[] menarcheStatuses;
    static String[] maturationLevels;
    static String[] bloodGroups;
    static String[] rhdStatuses;
    static String[] races; // prefRace_titles
    static String[] weightUnits;
    static String[] frameSizes;
    static String[] dnaTesters;
    static String[] cooperClassifications;
    static String[] tecumsehClassifications;
    static String[] run800mClassifications;
    static String[] navyPrtClassifications;
    static String[] navyPrtTestAClassifications;
    static String[] carsInHousehold;
    static String[] householdSizes;
    static String[] healthStatuses;
    static String[] smokingStatuses;
    static String[] walkingPaces;
    static String[] liveChildrenBorn;
    public static BodyDrawer bodyDrawer;
    static BioMetricsCalc calculator;
    /**
     * Set by requestRebuild and cleared only when setupPager finishes without a NullPointerException;
     * while it is true, onResume rebuilds the pager.
     */
    private static boolean needsRefresh = false;
    /**
     * When true, restorePosition caps the restored page at the adapter's count and tells the
     * adapter that its data changed.
     */
    static boolean clampPosition = true;
    static boolean firstGroupExpanded = false;
    @SuppressWarnings("rawtypes")
    static ArrayList<Boolean> groupExpandedStates = null;
    static Boolean showInches = false;

    static {
        activityFactors.put(1.2, "TDEE_sedentary");
        activityFactors.put(1.375, "TDEE_light");
        activityFactors.put(1.550, "TDEE_moderate");
        activityFactors.put(1.725, "TDEE_high");
        activityFactors.put(1.8, "TDEE_extreme");
    }

    /**
     * Per instance, unlike the title arrays, and reloaded together with them in loadPreferences.
     */
    boolean showAsDialog;
    /**
     * Load the string array resources used by the tabs.
     */
    public final void loadPreferences() {
        eyeColours = getResources().getStringArray(R.array.prefEyeColour_titles);
        hairColours = getResources().getStringArray(R.array.prefHairColour_titles);
        menarcheStatuses = getResources().getStringArray(R.array.menarcheStatus_titles);
        maturationLevels = getResources().getStringArray(R.array.maturationLevel_titles);
        bloodGroups = getResources().getStringArray(R.array.prefBloodGroup_titles);
        rhdStatuses = getResources().getStringArray(R.array.prefRhDStatus_titles);
        races = getResources().getStringArray(R.array.prefRace_titles);
        weightUnits = getResources().getStringArray(R.array.prefWeightUnit_titles);
        frameSizes = getResources().getStringArray(R.array.frameSize);
        dnaTesters = getResources().getStringArray(R.array.prefDnaTester_titles);
        cooperClassifications = getResources().getStringArray(R.array.CooperTest_titles);
        tecumsehClassifications = getResources().getStringArray(R.array.TecumsehStep_titles);
        run800mClassifications = getResources().getStringArray(R.array.eightHundredMRunTest_titles);
        navyPrtClassifications = getResources().getStringArray(R.array.USNavyGrade_titles);
        navyPrtTestAClassifications = getResources().getStringArray(R.array.passFail_titles);
        carsInHousehold = getResources().getStringArray(R.array.carsOwned_titles);
        householdSizes = getResources().getStringArray(R.array.householdSize_titles);
        healthStatuses = getResources().getStringArray(R.array.healthStatus_titles);
        smokingStatuses = getResources().getStringArray(R.array.smokingStatus_titles);
        walkingPaces = getResources().getStringArray(R.array.walkClassification_titles);
        liveChildrenBorn = getResources().getStringArray(R.array.childrenBirthed_titles);
        showAsDialog = getResources().getBoolean(R.bool.large_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Titles are reloaded on every view creation, so they follow the current resource
        // configuration.
        loadPreferences();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before setupPager, so it is already set when the adapter is constructed.
        calculator = BioMetrIcs.vitals;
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
            // Read before the new adapter is set. When invalidateViews passes the existing view, this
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
    public final void requestRebuild() {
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
    public final void invalidateViews(View view) {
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
            // getView can be null here; invalidateViews then does nothing and the flag stays set.
            invalidateViews(this.getView());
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
        requestRebuild();
    }

    /**
     * Delegates to MeasurementHelper.buildRowMap with this fragment's resources and the activity's
     * package name, so it must be called while the fragment is attached.
     */
    public final HashMap getItemMap(String resourceName) {
        return MeasurementHelper.buildRowMap(this.getResources(), resourceName, this.getActivity().getPackageName());
    }

    public final HashMap getStyledItemMap(String resourceName, int viewStyle) {
        HashMap resourceMap = getItemMap(resourceName);
        // The style is stored as its decimal string under the key Style, so viewStyle 3 becomes
        // "3" and replaces any earlier Style entry.
        resourceMap.put("Style", String.valueOf(viewStyle));
        return resourceMap;
    }
}
