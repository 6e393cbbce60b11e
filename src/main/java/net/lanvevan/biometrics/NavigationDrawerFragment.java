package net.lanvevan.biometrics;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A simple {@link Fragment} subclass.
 * <p/>
 * This class supports implementing a Navigation Drawer in the Biometrics application.
 * Activities using this fragment must implement the NavigationDrawerCallbacks interface.
 */
public class NavigationDrawerFragment extends Fragment
{
    /**
     * Shared preference tracking whether the user has learned the drawer.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /** Remembers the position of the selected item.*/
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Callbacks to the attached activity
     */
    private NavigationDrawerCallbacks callbacks;

    ActionBarDrawerToggle drawerToggle;

    DrawerLayout drawerLayout;
    private ListView drawerListView;
    View drawerView;

    boolean userLearnedDrawer;
    boolean fromSavedInstance;
    private boolean isLargeLayout;

    int currentPosition = 0;

    public NavigationDrawerFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isLargeLayout = getResources().getBoolean(R.bool.large_layout);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);

        if (savedInstanceState != null) {
            // The saved position takes priority over the default of 0 after a recreation.
            currentPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            fromSavedInstance = true;
        }

        // Selecting the restored or default item in onCreate tells the activity which page to
        // show. The list view and drawer do not exist yet, so those steps are skipped.
        selectItem(currentPosition);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }


    /**
     * Positions used in the drawer:
     *
     * 0 - Results
     * 1 - Settings
     * 2 - History
     * 3 - Export
     * 4 - Import
     * 5 - Email
     * 6 - Share
     * 7 - Step test
     * 8 - Help
     * 9 - About
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        drawerListView = (ListView) inflater.inflate(
                R.layout.fragment_navigation_drawer, container, false);
        drawerListView.setOnItemClickListener(new DrawerItemClickListener(this));
        drawerListView.setAdapter(new NavigationDrawerAdapter(
                getActivity(),
                new String[]{
                        getString(R.string.action_results),
                        getString(R.string.action_settings),
                        getString(R.string.action_history),
                        getString(R.string.action_export),
                        getString(R.string.action_import),
                        getString(R.string.action_email),
                        getString(R.string.action_share),
                        getString(R.string.action_step_test),
                        getString(R.string.action_help),
                        getString(R.string.action_about)
                },
                new int[]{
                        R.drawable.ic_launcher,
                        R.drawable.ic_action_settings,
                        R.drawable.ic_action_graph,
                        R.drawable.ic_action_download,
                        R.drawable.ic_action_upload,
                        R.drawable.ic_action_email,
                        R.drawable.ic_action_share,
                        R.drawable.ic_action_step_test,
                        R.drawable.ic_action_help,
                        R.drawable.ic_action_about
                }));
        // Highlights the restored position once the list exists, since selectItem could not do
        // that in onCreate.
        drawerListView.setItemChecked(currentPosition, true);
        return drawerListView;
    }


    /**
     * Sets up the drawer: its view, layout and toggle. Until the user has opened it once, the
     * drawer starts open.
     */
    public void setUpDrawer(int fragmentId, DrawerLayout drawerLayout) {
        drawerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout);
        if (!userLearnedDrawer && !fromSavedInstance) {
            drawerLayout.openDrawer(drawerView);
        }
        // Syncs the toggle's indicator once the layout has restored its drawer state.
        drawerLayout.post(new DrawerRunnable(this));
        drawerLayout.addDrawerListener(drawerToggle);
    }


    /**
     * @return whether the drawer is currently open.
     */
    public final boolean isDrawerOpen() { return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView); }


    /**
     * Callback if a drawer item is selected.
     */
    protected final void selectItem(int position)
    {
        // The previous position is passed along so the activity can respond to the move from the
        // old page to the new one.
        int previousPosition = currentPosition;
        currentPosition = position;
        if (drawerListView != null) {
            drawerListView.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            // The drawer is closed after a selection when a drawer layout is present.
            drawerLayout.closeDrawer(drawerView);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position, previousPosition);
        }
    }


    /**
     * Ensures the attaching activity implements the drawer callbacks.
     */
    @Override
    public void onAttach(Activity context)
    {
        super.onAttach(context);
        try {
            callbacks = (NavigationDrawerCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The callback is cleared so selectItem does not call into a detached activity.
        callbacks = null;
    }


    /**
     * Retains state about the selected Navigation Drawer item position.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, currentPosition);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Refresh the drawer toggle after the configuration change
        drawerToggle.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Update the selected position from the current action bar title.
        ActionBar bar = getActivity().getActionBar();
        // The position is worked out again from the title, so going back from a page keeps the
        // highlighted item correct.
        if (bar != null) updatePositionFromTitle((String) bar.getTitle());

        // If the drawer is open, show the global application menu.
        if (drawerLayout != null && isDrawerOpen())
        {
            inflater.inflate(R.menu.menu_global, menu);
            if (drawerListView != null) {
                drawerListView.setItemChecked(currentPosition, true);
            }
            ActionBar actionBar = getActivity().getActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setTitle(R.string.app_name);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    /** set the position selected in the drawer */
    public final void updatePositionFromTitle(String actionBarTitle) {
        // Titles that match no entry leave currentPosition as it was. The other positions can only
        // be set by selecting an item.
        if (actionBarTitle.equals(getString(R.string.title_activity_biometrics_app))) currentPosition = 0;
        if (actionBarTitle.equals(getString(R.string.action_history))) currentPosition = 2;
        if (actionBarTitle.equals(getString(R.string.action_step_test))) currentPosition = 7;
        if (actionBarTitle.equals(getString(R.string.action_help))) currentPosition = 8;
        if (actionBarTitle.equals(getString(R.string.action_about))) currentPosition = 9;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;
        ActionBarDrawerToggle toggle = this.drawerToggle;

        // The home button toggles the drawer only when the toggle is enabled. Other items go on to
        // the default handling.
        if (item != null && item.getItemId() == android.R.id.home && toggle.isDrawerIndicatorEnabled()) {
            // Open or close the drawer
            if (drawerLayout.isDrawerVisible(GravityCompat.START))
            {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else
            {
                drawerLayout.openDrawer(GravityCompat.START);
            }
            handled = true;
        }

        // If the drawer toggle handled the app icon touch event, report it as handled
        return handled || super.onOptionsItemSelected(item);
    }
}
