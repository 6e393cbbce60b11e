/*
 * Builds each page of a swiped tab pager that shows stored body measurements and the estimates
 * derived from them, all read from the calculator held statically on SlidingTabsBasicFragment. The
 * constructor fixes 21 localized titles, and getCount and getPageTitle read them, so a page's
 * position is at once its title index and its case in instantiateItem's switch. instantiateItem
 * inflates a page, collects row maps through MeasurementHelper and binds them to a flat ListView,
 * an ExpandableListView or a drawn diagram. It wires click listeners that are handed this adapter,
 * whose showExplainDialog opens an item's explanation. destroyItem saves which expandable groups
 * were open into static fields on the fragment, and instantiateItem reads them back the next time
 * the vitals or health page is built.
 */
package net.lanvevan.biometrics;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.lanvevan.biometrics.core.BioMetricsCalc;
import net.lanvevan.biometrics.core.CircumferencesSet;
import net.lanvevan.biometrics.core.DNASet;
import net.lanvevan.biometrics.core.FitnessCalculator;
import net.lanvevan.biometrics.core.SkinFoldsSet;
import net.lanvevan.biometrics.core.Somatotype;
import net.lanvevan.biometrics.core.TailorMeasuresSet;

/**
 * ViewPager drives this adapter through its PagerAdapter overrides. It asks getCount for the page
 * total and getPageTitle for tab labels. It calls instantiateItem to build a page and
 * isViewFromObject to match the page to its key. destroyItem runs when a page leaves the retained
 * range, and getItemPosition runs after notifyDataSetChanged.
 */
final class TabPagerAdapter extends PagerAdapter
{
	/**
	 * The SlidingTabsBasicFragment which is using (hence instantiating) this pager adapter.
	 */
	final SlidingTabsBasicFragment fragment;

	/**
	 * The titles for each of the views/slider canvases.
	 */
	private final String tabTitles[];

	/**
	 * Construct the TabPagerAdapter, with a reference to the creating SlidingTabsBasicFragment.
	 *
	 * @param slidingTabsBasicFragment the SlidingTabsBasicFragment which is using (hence instantiating) this pager adapter.
	 */
	TabPagerAdapter(final SlidingTabsBasicFragment slidingTabsBasicFragment)
	{
		super();
		// Every getString call in the title array below resolves through this fragment. The
		// adapter must therefore be constructed while the fragment is attached to an activity,
		// because a detached fragment cannot reach its resources and the constructor would throw
		// before any title exists.
		fragment = slidingTabsBasicFragment;
		// The titles need the fragment, so they are built once it is set
		tabTitles = new String[]
		{
				fragment.getString(R.string.tab_vitalsStore),
				fragment.getString(R.string.tab_EN13402pic),
				fragment.getString(R.string.tab_FrameSize),
				fragment.getString(R.string.bmi),
				fragment.getString(R.string.tab_Ratios),
				fragment.getString(R.string.tab_calories),
				fragment.getString(R.string.tab_IdealWeight),
				fragment.getString(R.string.tab_LeanBodyWeight),
				fragment.getString(R.string.tab_BodyFatPCT),
				fragment.getString(R.string.tab_BodyDensity),
				fragment.getString(R.string.tab_water),
				fragment.getString(R.string.tab_HeartRates),
				fragment.getString(R.string.tab_ClothesSizes),
				fragment.getString(R.string.tab_bodyType),
				fragment.getString(R.string.tab_somatotype),
				fragment.getString(R.string.tab_lung),
				fragment.getString(R.string.tab_alcohol),
				fragment.getString(R.string.tab_fitness),
				fragment.getString(R.string.tab_health),
				fragment.getString(R.string.tab_dna),
				fragment.getString(R.string.tab_other),
		};
	}

	/**
	 * Show the explanation dialog for an item, either as a dialog or in place of the main content.
	 *
	 * @param map      the item's values
	 * @param editable passed on to the dialog
	 */
	void showExplainDialog(final HashMap map, final boolean editable)
	{
		// Only the dialog branch uses this manager. The replacement branch fetches the same
		// fragment manager again through getFragmentManager, so both paths act on the manager of
		// the hosting fragment.
		final FragmentManager fragmentManager = fragment.getFragmentManager();
		// The dialog instance comes from the factory method.
		final InfoAndSetDialog dialog = InfoAndSetDialog.newInstance(map, editable);
		// showAsDialog on the hosting fragment picks the presentation. True floats the explanation
		// over the pager as a dialog. False swaps it into the main content area as an ordinary
		// fragment. In both cases it is the same InfoAndSetDialog instance, already carrying the
		// map and the editable flag from newInstance.
		if (fragment.showAsDialog)
		{
			// The dialog's fragment tag is the row's "First" entry, the text that heads the row
			// being explained. The cast assumes that entry is a String, so a row map holding
			// another type there would throw ClassCastException before the dialog appears.
			dialog.show(fragmentManager, (String) map.get("First"));
		}
		else
		{
			// Replaces whatever occupies main_content_fragment with the dialog under the fixed tag
			// EXPLAIN_DIALOG, using the fragment-open transition. The transaction is committed
			// without addToBackStack. commit runs on a later pass of the main thread and throws
			// IllegalStateException if it is called after the host activity has saved its state.
			fragment.getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					.replace(R.id.main_content_fragment, dialog, "EXPLAIN_DIALOG").commit();
		}
	}

	/**
	 * Get the tab count.
	 *
	 * @return the number of tabs
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public final int getCount()
	{
		// The array is fixed in the constructor, so the count is 21 and valid positions run from 0
		// to 20, each matching one case of the switch in instantiateItem. Adding a tab needs both
		// a title in the constructor and a case in the switch, or the new page falls to the
		// default branch and shows only its number.
		return tabTitles.length;
	}

	/**
	 * Check whether a page view is the given key object.
	 *
	 * @param view   the page view
	 * @param object the key object
	 * @return true if the objects are the same, else false
	 * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View,
	 *            java.lang.Object)
	 */
	@Override
	public final boolean isViewFromObject(final View view, final Object object)
	{
		// instantiateItem returns the inflated page view itself as its key object, so the key and
		// the view are the same instance and a reference comparison is enough. destroyItem relies
		// on the same identity when it casts the key back to a View.
		return object == view;
	}

	/**
	 * Get the title for the page number specified.
	 *
	 * @param position the page number
	 * @return the title
	 * @see android.support.v4.view.PagerAdapter#getPageTitle(int)
	 */
	@Override
	public final CharSequence getPageTitle(final int position)
	{
		// Indexes the title array directly with no bounds check, so a position outside 0 to 20
		// throws ArrayIndexOutOfBoundsException. instantiateItem also calls this to seed each
		// page's subtitle before any unit suffix is appended.
		return tabTitles[position];
	}

	/**
	 * Put the view for the page number specified, from the layout.
	 *
	 * @param container the view container
	 * @param position  the page number
	 * @return the view
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final Object instantiateItem(final ViewGroup container, final int position)
	{
		// Inflating against the container with attachToRoot false gives the view the container's
		// layout parameters without adding it. The explicit addView on the next line then attaches
		// it exactly once, as ViewPager expects of instantiateItem.
		final View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.pager_item, container, false);
		container.addView(view);

		// The diagram strip and its image view are looked up on every page, but only pages 1 and
		// 14 fill and show them. The branch after the switch hides the strip on every other page
		// so it takes no space above the list.
		final LinearLayout diagram = (LinearLayout) view.findViewById(R.id.tab_diagram);
		final ImageView imageView = (ImageView) view.findViewById(R.id.tab_imageView1);
		final ArrayList headers = new ArrayList();
		final ArrayList items = new ArrayList();
		// The vitals page collects each of its seven sections into a list of its own: vitals,
		// blood, blood works, circumferences, tailor measures, skinfolds and other. The same rows
		// are appended to items for the flat list and also handed whole to one expandable group
		// per header. No other page fills these seven lists.
		final ArrayList vitalsItems = new ArrayList();
		final ArrayList bloodItems = new ArrayList();
		final ArrayList bloodWorksItems = new ArrayList();
		final ArrayList circumferenceItems = new ArrayList();
		final ArrayList tailorItems = new ArrayList();
		final ArrayList skinfoldItems = new ArrayList();
		final ArrayList otherItems = new ArrayList();
		// Filled only on page 18. There it becomes either the single expandable group or, without
		// expandable lists, the tail of items after the computed risk rows.
		final ArrayList healthItems = new ArrayList();
		// Called on every page build and kept ahead of the SettingsLoader reads below. Those flags
		// are therefore read after whatever this call loads, and a page built later picks up
		// settings changed since the adapter was created.
		fragment.loadPreferences();
		// These settings come back as boxed Booleans and are used directly in if conditions and ||
		// expressions, so they are auto-unboxed. A null from SettingsLoader would throw
		// NullPointerException at its first test rather than count as false.
		final Boolean showSkinfolds = SettingsLoader.showSkinfolds();
		final Boolean showDna = SettingsLoader.showDna();
		final Boolean showHealth = SettingsLoader.showHealth();
		final Boolean useCentimetres = SettingsLoader.useCentimetres();
		final Boolean useMmolPerLitre = SettingsLoader.useMmolPerLitre();
		// A negative weight unit leaves the subtitle of pages 6 and 7 without a unit suffix. The
		// weight headers on pages 6, 7 and 20 instead fall back to weightUnits[0], so those
		// headers are never left without a label.
		final Integer weightUnit = SettingsLoader.getWeightUnit();

		// A fresh drawer replaces the static one on each page build, and setContext hands it the
		// shared calculator, the activity and the resources before any drawing. On these pages
		// only the pictogram on page 1 and the chart on page 14 draw with it. Because the field is
		// static, whatever else reads it sees the drawer of the most recently built page.
		SlidingTabsBasicFragment.bodyDrawer = new BodyDrawer();
		SlidingTabsBasicFragment.bodyDrawer.setContext(SlidingTabsBasicFragment.calculator, fragment.getActivity(), fragment.getResources());
		final String lengthUnits;
		// The length label follows the centimetre setting. It is used for the circumference and
		// tailor headers on page 0 and for the first header on page 20. For example, with the
		// setting false every one of those headers reads "(inch)".
		if (useCentimetres)
		{
			lengthUnits = "(cm)";
		}
		else
		{
			lengthUnits = "(inch)";
		}
		final String bloodUnits;
		// The blood label follows the mmol/L setting and appears only in the blood-works header of
		// page 0. Switching the unit therefore relabels that one section and no other header on
		// any page.
		if (useMmolPerLitre)
		{
			bloodUnits = "(mmol/L)";
		}
		else
		{
			bloodUnits = "(mg/dL)";
		}

		final TextView subtitle = (TextView) view.findViewById(R.id.item_tab_subtitle);
		// getPageTitle returns an element of tabTitles, which holds only Strings, so the cast
		// always succeeds. The title becomes the page's subtitle, with a unit suffix added for
		// pages 1, 6 and 7 below.
		String pageTitle = (String) getPageTitle(position);
		// Page 1 follows the static showInches toggle rather than the centimetre setting, matching
		// the toggle the pictogram on that page is drawn with. For example, with showInches true
		// the subtitle reads the tab title followed by " (inch)".
		if (position == 1)
		{
			if (SlidingTabsBasicFragment.showInches)
			{
				pageTitle = pageTitle + " (inch)";
			}
			else
			{
				pageTitle = pageTitle + " (cm)";
			}
		}
		else if ((position == 6) || (position == 7))
		{
			if (weightUnit >= 0)
			{
				pageTitle = pageTitle + " (" + SlidingTabsBasicFragment.weightUnits[weightUnit] + ")";
			}
		}
		subtitle.setText(pageTitle);
		final TextView itemText = (TextView) view.findViewById(R.id.item_tab_text);
		// Fixes the free-text area at 10 scaled pixels for every page. Only the somatotype page,
		// page 20 when its haplogroup test holds, and the default branch write text into it.
		itemText.setTextSize(10.0F);
		// Each case appends rows to its lists in exactly the order of these addHeader and addItem
		// calls, so moving a call moves the row. Cases end with break, and a break inside a nested
		// if still leaves the whole switch, so the list setup after the switch always runs.
		switch (position)
		{
			// Each section header is added to both items and headers. The flat list uses items and
			// the expandable list uses headers, and the header order here fixes the indices read
			// where groupItems is filled.
			case 0:  // Vitals store
			{
				MeasurementHelper.addHeader(headers, " ", fragment.getString(R.string.vitals) + ":", fragment.getString(R.string.vitals_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// The sex row is built from explicit strings rather than an item map. The shown
				// text is the localized male or female label, and the value is "true" or "false"
				// from isMale. The style is STYLE_WEIGHT only when IsMale is a stored metric,
				// otherwise STYLE_NONE, and "isMale" is passed as the final argument.
				MeasurementHelper.addItem(vitalsItems, SlidingTabsBasicFragment.calculator.getMetrics().isMale() ? fragment.getString(R.string.male) : fragment.getString(R.string.female), SlidingTabsBasicFragment.calculator.getMetrics().isMale().toString(), fragment.getString(R.string.sex), fragment.getString(R.string.sex_summary), "", (SettingsLoader.isStoredMetric("IsMale") ? MeasurementHelper.STYLE_WEIGHT : MeasurementHelper.STYLE_NONE), "isMale");
				// From here each row pairs a metric value with the item map fetched for a key. The
				// key must be one that getItemMap knows. Page 18 repeats several of these keys, so
				// those rows get the same item map keys on both pages.
				MeasurementHelper.addItem(vitalsItems, SlidingTabsBasicFragment.calculator.getMetrics().getAgeYears(), fragment.getItemMap("ageYears"));
				MeasurementHelper.addItem(vitalsItems, SlidingTabsBasicFragment.calculator.getMetrics().getHeightCM().doubleValue(), 2, 1, fragment.getItemMap("heightCM"));
				MeasurementHelper.addItem(vitalsItems, SlidingTabsBasicFragment.calculator.getMetrics().getSittingHeightCM().doubleValue(), 2, 1, fragment.getItemMap("sittingHeightCM"));
				MeasurementHelper.addItem(vitalsItems, SlidingTabsBasicFragment.calculator.getMetrics().getMassKG().doubleValue(), 2, 2, fragment.getItemMap("massKG"));
				MeasurementHelper.addItem(vitalsItems, SlidingTabsBasicFragment.calculator.getMetrics().getBasalHeartRate(), fragment.getItemMap("basalHeartRate"));
				MeasurementHelper.addItem(vitalsItems, SlidingTabsBasicFragment.calculator.getMetrics().getImpedanceFatPct().doubleValue(), 2, 0, fragment.getItemMap("impedanceFatPct"));
				MeasurementHelper.addItem(vitalsItems, SlidingTabsBasicFragment.calculator.getMetrics().getImpedanceWaterPct().doubleValue(), 2, 0, fragment.getItemMap("impedanceWaterPct"));
				MeasurementHelper.addItem(vitalsItems, SlidingTabsBasicFragment.calculator.getMetrics().getBodyTemperatureC().doubleValue(), 2, 3, fragment.getItemMap("bodyTemperatureC"));
				// Race is stored as a number and shown by indexing the races array, so the stored
				// value must lie inside that array or the lookup throws. The same indexed-label
				// pattern covers blood group, RhD status, eye and hair colour, menarche status and
				// maturation level.
				MeasurementHelper.addItem(vitalsItems, SlidingTabsBasicFragment.races[SlidingTabsBasicFragment.calculator.getMetrics().getRace().intValue()], fragment.getItemMap("prefRace"));
				items.addAll(vitalsItems);
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.blood) + ":", fragment.getString(R.string.blood_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addHeader(headers, " ", fragment.getString(R.string.blood) + ":", fragment.getString(R.string.blood_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(bloodItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodPressureSys(), fragment.getItemMap("bloodPressureSys"));
				MeasurementHelper.addItem(bloodItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodPressureDia(), fragment.getItemMap("bloodPressureDia"));
				MeasurementHelper.addItem(bloodItems, SlidingTabsBasicFragment.bloodGroups[SlidingTabsBasicFragment.calculator.getMetrics().getBloodGroup().intValue()], fragment.getItemMap("prefBloodGroup"));
				MeasurementHelper.addItem(bloodItems, SlidingTabsBasicFragment.rhdStatuses[SlidingTabsBasicFragment.calculator.getMetrics().getBloodRhdStatus().intValue()], fragment.getItemMap("prefRhDStatus"));
				MeasurementHelper.addItem(bloodItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodOxygenPct().doubleValue(), 2, 0, fragment.getItemMap("bloodOxygenPct"));
				items.addAll(bloodItems);
				// Only the blood-works header carries bloodUnits. Switching between mg/dL and
				// mmol/L therefore relabels this section alone, while the blood pressure and
				// oxygen rows above keep their blank-unit header.
				MeasurementHelper.addHeader(items, bloodUnits, fragment.getString(R.string.bloodWorks) + ":", fragment.getString(R.string.bloodWorks_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addHeader(headers, bloodUnits, fragment.getString(R.string.bloodWorks) + ":", fragment.getString(R.string.bloodWorks_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(bloodWorksItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodGlucose().doubleValue(), 1, 5, fragment.getItemMap("bloodGlucose"));
				MeasurementHelper.addItem(bloodWorksItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodCholesterolTOT().doubleValue(), 1, 4, fragment.getItemMap("bloodCholesterolTOT"));
				MeasurementHelper.addItem(bloodWorksItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodCholesterolLDL().doubleValue(), 1, 4, fragment.getItemMap("bloodCholesterolLDL"));
				MeasurementHelper.addItem(bloodWorksItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodCholesterolHDL().doubleValue(), 1, 4, fragment.getItemMap("bloodCholesterolHDL"));
				MeasurementHelper.addItem(bloodWorksItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodTriglycerides().doubleValue(), 1, 6, fragment.getItemMap("bloodTriglycerides"));
				items.addAll(bloodWorksItems);
				MeasurementHelper.addHeader(items, lengthUnits, fragment.getString(R.string.circ) + ":", fragment.getString(R.string.circ_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addHeader(headers, lengthUnits, fragment.getString(R.string.circ) + ":", fragment.getString(R.string.circ_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// Adds one row per name in CircumferencesSet.METRICS_STORED, in that array's
				// order, with each name also used as the item-map key. Adding a stored
				// circumference to that array adds a row here without changes to this method.
				for (String s : CircumferencesSet.METRICS_STORED)
				{
					MeasurementHelper.addItem(circumferenceItems, SlidingTabsBasicFragment.calculator.getMetrics().getCirc().getCircValue(s).doubleValue(), 2, 1, fragment.getItemMap(s));
				}
				items.addAll(circumferenceItems);
				MeasurementHelper.addHeader(items, lengthUnits, fragment.getString(R.string.tm) + ":", fragment.getString(R.string.tm_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addHeader(headers, lengthUnits, fragment.getString(R.string.tm) + ":", fragment.getString(R.string.tm_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// The tailor section follows the same pattern. The stored-name array drives both
				// the value lookup through getTmValue and the item-map key, so the two must stay
				// in step.
				for (String s : TailorMeasuresSet.METRICS_STORED)
				{
					MeasurementHelper.addItem(tailorItems, SlidingTabsBasicFragment.calculator.getMetrics().getTm().getTmValue(s).doubleValue(), 2, 1, fragment.getItemMap(s));
				}
				items.addAll(tailorItems);
				// The skinfold section exists only when the setting is on. Leaving it out shifts
				// the Other header from index 6 to index 5 in headers, which is why the group
				// setup after the switch tracks otherIndex.
				if (showSkinfolds)
				{
					MeasurementHelper.addHeader(items, "(mm) ", fragment.getString(R.string.sf) + ":", fragment.getString(R.string.sf_summary), MeasurementHelper.STYLE_HIGHLIGHT);
					MeasurementHelper.addHeader(headers, "(mm) ", fragment.getString(R.string.sf) + ":", fragment.getString(R.string.sf_summary), MeasurementHelper.STYLE_HIGHLIGHT);
					for (String s : SkinFoldsSet.METRICS_STORED)
					{
						// Skinfold values go to an addItem overload without the two integer
						// arguments that the circumference and tailor rows pass, and they are not
						// converted with doubleValue first.
						MeasurementHelper.addItem(skinfoldItems, SlidingTabsBasicFragment.calculator.getMetrics().getSf().getSfValue(s), fragment.getItemMap(s));
					}
					items.addAll(skinfoldItems);
				}
				// The Other header closes page 0. On the expandable path its position in headers
				// is 5 or 6 depending on skinfolds, and groupItems maps its title to otherItems.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.other) + ":", fragment.getString(R.string.other_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addHeader(headers, " ", fragment.getString(R.string.other) + ":", fragment.getString(R.string.other_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getRight2DLengthMM(), fragment.getItemMap("right2DLengthMM"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getRight4DLengthMM(), fragment.getItemMap("right4DLengthMM"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLeft2DLengthMM(), fragment.getItemMap("left2DLengthMM"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLeft4DLengthMM(), fragment.getItemMap("left4DLengthMM"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getRightWristWidthMM(), fragment.getItemMap("rightWristWidthMM"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getRightElbowWidthMM(), fragment.getItemMap("rightElbowWidthMM"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getRightKneeWidthMM(), fragment.getItemMap("rightKneeWidthMM"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getSagittalAbdominalDiameterMM(), fragment.getItemMap("SagittalAbdominalDiameterMM"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getConsumedKcal(), fragment.getItemMap("consumedKcal"));
				// The four lung rows pass a single integer after the value instead of two, so they
				// use another addItem overload than the length rows above and below them.
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLungCapacityL().doubleValue(), 2, fragment.getItemMap("lungCapacityL"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLungFVCL().doubleValue(), 2, fragment.getItemMap("lungFVCL"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLungFEV1L().doubleValue(), 2, fragment.getItemMap("lungFEV1L"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLungPEFRLMIN().doubleValue(), 2, fragment.getItemMap("lungPEFRLMIN"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getResistanceOhm(), fragment.getItemMap("resistanceOhm"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getReactanceOhm(), fragment.getItemMap("rectanceOhm"));
				// Eye colour, hair colour, menarche status and maturation level are stored as
				// indexes and shown through label arrays on the fragment. Each stored index must
				// fall inside its array, or building page 0 throws.
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.eyeColours[SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getEyeColour().intValue()], fragment.getItemMap("prefEyeColour"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.hairColours[SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getHairColour().intValue()], fragment.getItemMap("prefHairColour"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.menarcheStatuses[SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getMenarcheStatus().intValue()], fragment.getItemMap("prefMenarcheStatus"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.maturationLevels[SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getMaturationLevel().intValue()], fragment.getItemMap("prefMaturationLevel"));
				// Parental and early-childhood heights pass the same two integer arguments as the
				// body height row. They therefore go through the same formatting path as heightCM.
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getMothersHeightCM().doubleValue(), 2, 1, fragment.getItemMap("mothersHeightCM"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getFathersHeightCM().doubleValue(), 2, 1, fragment.getItemMap("fathersHeightCM"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getHeight18MonthsCM().doubleValue(), 2, 1, fragment.getItemMap("height18MonthsCM"));
				MeasurementHelper.addItem(otherItems, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getHeight24MonthsCM().doubleValue(), 2, 1, fragment.getItemMap("height24MonthsCM"));
				items.addAll(otherItems);
				// Page 0 also repeats the impedance fat value later on page 8 and the basal heart
				// rate on page 11, under the same keys.
				break;
			}

			case 1:  // EN13402 pictogram
				// The pictogram page shows only the diagram; it never binds a list, because the
				// code after the switch skips the list setup for position 1.
				diagram.setVisibility(View.VISIBLE);
				// A software layer makes this view draw its drawable in software instead of
				// through hardware acceleration; page 14 does the same before setting its chart.
				imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				// The pictogram is built from the sex flag and the showInches toggle, the same
				// toggle that chose this page's subtitle suffix, so the picture and subtitle agree
				// on units.
				imageView.setImageDrawable(SlidingTabsBasicFragment.bodyDrawer.createPictogram(SlidingTabsBasicFragment.calculator.getMetrics().isMale().booleanValue(), SlidingTabsBasicFragment.showInches));
				break;

			case 2:  // Frame Size
				// Each frame-size getter returns an index into frameSizes, and the label at that
				// index is what the row shows. Every getter's result must therefore stay inside
				// that array.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.frameSizes[SlidingTabsBasicFragment.calculator.getFrameSizeWristAndHeightNIH2012()], fragment.getItemMap("FrameSizeWristAndHeightNIH2012"));
				// This wrist-and-height method is listed only when its index is above 0, so index
				// 0 hides the row. The other frame-size rows are always shown, even at index 0.
				if (SlidingTabsBasicFragment.calculator.getFrameSizeWristAndHeightRasbandLeichty() > 0)
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.frameSizes[SlidingTabsBasicFragment.calculator.getFrameSizeWristAndHeightRasbandLeichty()], fragment.getItemMap("FrameSizeWristAndHeightRasbandLeichty"));
				}
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.frameSizes[SlidingTabsBasicFragment.calculator.getFrameSizeElbowAndHeight()], fragment.getItemMap("FrameSizeElbowAndHeight"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.frameSizes[SlidingTabsBasicFragment.calculator.getFrameSizeElbowRaceAndAge()], fragment.getItemMap("FrameSizeElbowRaceAndAge"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.frameSizes[SlidingTabsBasicFragment.calculator.getFrameSizeElbowAgeHeight()], fragment.getItemMap("FrameSizeElbowAgeHeight"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.frameSizes[SlidingTabsBasicFragment.calculator.getFrameSizeElbowHeight()], fragment.getItemMap("FrameSizeElbowHeight"));
				// The frame-size index is a number rather than a label, so it goes through the
				// numeric addItem overload with 2 and 0 like the upper-arm rows that follow.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFrameSizeIndex(), 2, 0, fragment.getItemMap("FrameSizeIndex"));
				// Subsection headers with an empty summary string, like this one, carry only a
				// title and a blank unit.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.UpperArm) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getUpperArmFatIndex(), 2, 0, fragment.getItemMap("UpperArmFatIndex"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getUpperArmArea(), 2, 0, fragment.getItemMap("UpperArmArea"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getUpperArmFatArea(), 2, 0, fragment.getItemMap("UpperArmFatArea"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getUpperArmMuscleArea(), 2, 0, fragment.getItemMap("UpperArmMuscleArea"));
				// The body-surface-area block carries "(m^2)" as its unit label. Each of the eight
				// rows below calls a different calculator getter and converts its Number result
				// with doubleValue.
				MeasurementHelper.addHeader(items, "(m^2)", fragment.getString(R.string.BodySurfaceArea) + ":", fragment.getString(R.string.BodySurfaceArea_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodySurfaceAreaBoyd().doubleValue(), 2, 0, fragment.getItemMap("BodySurfaceAreaBoyd"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodySurfaceAreaDuBois().doubleValue(), 2, 0, fragment.getItemMap("BodySurfaceAreaDuBois"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodySurfaceAreaFujimoto().doubleValue(), 2, 0, fragment.getItemMap("BodySurfaceAreaFujimoto"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodySurfaceAreaGehanAndGeorge().doubleValue(), 2, 0, fragment.getItemMap("BodySurfaceAreaGehanAndGeorge"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodySurfaceAreaHaycock().doubleValue(), 2, 0, fragment.getItemMap("BodySurfaceAreaHaycock"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodySurfaceAreaMosteller().doubleValue(), 2, 0, fragment.getItemMap("BodySurfaceAreaMosteller"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodySurfaceAreaSchlich().doubleValue(), 2, 0, fragment.getItemMap("BodySurfaceAreaSchlich"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodySurfaceAreaTakahira().doubleValue(), 2, 0, fragment.getItemMap("BodySurfaceAreaTakahira"));
				break;

			case 3:  // BMI
				// The plain BMI row is always present and serves as the reference value for the
				// frame-weighted rows that follow it.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBMI(), 2, fragment.getItemMap("bmi"));
				// A frame-weighted variant is listed only when the != test finds it different from
				// the plain BMI, so an adjustment that leaves the value unchanged adds no row. The
				// new-BMI pair below follows the same rule against getNewBMI.
				if (SlidingTabsBasicFragment.calculator.getBMI() != SlidingTabsBasicFragment.calculator.getBMIFrameWeightedElbow())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBMIFrameWeightedElbow(), 2, fragment.getItemMap("bmiFrameWeightedElbow"));
				}
				if (SlidingTabsBasicFragment.calculator.getBMI() != SlidingTabsBasicFragment.calculator.getBMIFrameWeightedWrist())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBMIFrameWeightedWrist(), 2, fragment.getItemMap("bmiFrameWeightedWrist"));
				}
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getNewBMI(), 2, fragment.getItemMap("newBMI"));
				if (SlidingTabsBasicFragment.calculator.getNewBMI() != SlidingTabsBasicFragment.calculator.getNewBMIFrameWeightedElbow())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getNewBMIFrameWeightedElbow(), 2, fragment.getItemMap("newBmiFrameWeightedElbow"));
				}
				if (SlidingTabsBasicFragment.calculator.getNewBMI() != SlidingTabsBasicFragment.calculator.getNewBMIFrameWeightedWrist())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getNewBMIFrameWeightedWrist(), 2, fragment.getItemMap("newBmiFrameWeightedWrist"));
				}
				// Estimated and predicted BMI close the first block with no condition attached.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEstimatedBMI(), 2, fragment.getItemMap("estimatedBMI"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPredictedBMI(), 2, fragment.getItemMap("predictedBMI"));
				// Unlike most section headers, the target, similar-index and percentile headers
				// pass their string resources without an appended colon.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.BMITargets), fragment.getString(R.string.BMITargets_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBMIOverweight().doubleValue(), 2, fragment.getItemMap("bmiOverweight"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBMIObese().doubleValue(), 2, fragment.getItemMap("bmiObese"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealBMIHalls(), 2, fragment.getItemMap("IdealBMIHalls"));
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.SimilarIndexes), fragment.getString(R.string.SimilarIndexes_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// ABSI passes 3 as its single integer argument, one more than the neighbouring
				// index rows. Page 18 repeats it with the same key and argument.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getABSI(), 3, fragment.getItemMap("absi"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBAI(), 2, 0, fragment.getItemMap("BAI"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBMAI(), 2, fragment.getItemMap("bmai"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getConicityIndex(), 2, fragment.getItemMap("ci"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPonderalIndex(), 2, fragment.getItemMap("pi"));
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.IndexPercentiles), fragment.getString(R.string.IndexPercentiles_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getABSIPercentileUS(), 1, fragment.getItemMap("ABSIPercentileUS"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBMIPercentileUS(), 2, fragment.getItemMap("BMIPercentileUS"));
				break;

			case 4:  // Ratios
				// Page 4 has two subsections, waist-based ratios first and other body ratios
				// second, each opened by a highlighted header with a blank unit.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.WaistRatios), fragment.getString(R.string.WaistRatios_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getWaistToHeightRatio(), 2, fragment.getItemMap("WaistToHeightRatio"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getWaistToHipRatio(), 2, fragment.getItemMap("WaistToHipRatio"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getNavelToHeightRatio(), 2, fragment.getItemMap("NavelToHeightRatio"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getNavelToHipRatio(), 2, fragment.getItemMap("NavelToHipRatio"));
				// getStyledItemMap applies STYLE_BLOOD to this row's map, so the maximum healthy
				// waist row is styled unlike the ratio rows around it while keeping its own key.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHealthyWaistCircum(), 2, 1, fragment.getStyledItemMap("MaxHealthyWaistCircum", MeasurementHelper.STYLE_BLOOD));
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.OtherRatios), fragment.getString(R.string.OtherRatios_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getCormicIndex(), 2, 0, fragment.getItemMap("cormicIndex"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLegToHeightRatio(), 2, 0, fragment.getItemMap("legToHeightRatio"));
				// getDigitRatio takes a hand index: 0 for the row keyed as right and 1 for the row
				// keyed as left.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDigitRatio(0).doubleValue(), 2, 0, fragment.getItemMap("digitRatioRight"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDigitRatio(1).doubleValue(), 2, 0, fragment.getItemMap("digitRatioLeft"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFootLengthToHeightRatio(), 2, 0, fragment.getItemMap("footLengthToHeightRatio"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getHandLengthToHeightRatio(), 2, 0, fragment.getItemMap("handLengthToHeightRatio"));
				// Page 18 repeats both cholesterol ratio rows with the same keys, the estimated
				// one among the risk figures and the measured one inside healthItems.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBloodCholesterolRatio().doubleValue(), 2, 0, fragment.getItemMap("bloodCholesterolRatio"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEstimatedCholesterolRatio(), 2, 0, fragment.getItemMap("estimatedCholesterolRatio"));
				break;

			case 5:  // Calorie requirements
			{
				// The energy rows pass 0 for both integer arguments. The first block lists six
				// resting-rate getters under a "(Kcal)" header with no condition.
				MeasurementHelper.addHeader(items, "(Kcal)", fragment.getString(R.string.dailyKcal), fragment.getString(R.string.dailyKcal_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBMR1919(), 0, 0, fragment.getItemMap("bmr1919"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBMR1984(), 0, 0, fragment.getItemMap("BMR1984"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBMRMSJ(), 0, 0, fragment.getItemMap("BMRMSJ"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getRDEE(), 0, 0, fragment.getItemMap("RDEE"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getRMR(), 0, 0, fragment.getItemMap("RMR"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBEE(), 0, 0, fragment.getItemMap("BEE"));

				MeasurementHelper.addHeader(items, "(Kcal)", fragment.getString(R.string.TDEE) + ":", fragment.getString(R.string.TDEE_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// The outer loop walks activityLevels, and i tracks each level's position, which
				// getTDEE receives together with each factor from activityFactors. Each level adds
				// one highlighted label row and then one row per factor. With 3 levels and 4
				// factors the block holds 3 × (1 + 4) = 15 rows. Factor rows follow the key order
				// of whatever map type activityFactors is.
				final String[] activityLevels = SlidingTabsBasicFragment.activityLevels;
				int i = 0;
				for (String activityLevel : activityLevels)
				{
					// The map returned for the level gets STYLE_HIGHLIGHT, as a string, under
					// "Style". That turns an ordinary item row into a label row inside the block.
					final HashMap hashMap = fragment.getItemMap(activityLevel);
					hashMap.put("Style", String.valueOf(MeasurementHelper.STYLE_HIGHLIGHT));
					// The label row passes a single space as its value.
					MeasurementHelper.addItem(items, " ", hashMap);
					// Each key is a Double factor, and its value in activityFactors is the
					// item-map key for that row. The casts assume every key is a Double and every
					// value a String.
					for (Double d : (Set<Double>) SlidingTabsBasicFragment.activityFactors.keySet())
					{
						MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTDEE(i, d.doubleValue()), 0, 0, fragment.getItemMap((String) SlidingTabsBasicFragment.activityFactors.get(d)));
					}
					i++;
				}
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.EER) + ":", fragment.getString(R.string.EER_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// The four factors sent to getEER pair with the four keys from sedentary to very
				// active, in increasing order: 1.0, 1.12, 1.27 and 1.54. Changing one factor
				// changes only that row.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEER(1.0), 0, 0, fragment.getItemMap("EER_sedentary"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEER(1.12), 0, 0, fragment.getItemMap("EER_lowActive"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEER(1.27), 0, 0, fragment.getItemMap("EER_active"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEER(1.54), 0, 0, fragment.getItemMap("EER_veryActive"));
				break;
			}

			case 6:  // Ideal Body Weight
				// A weightUnit below 0 selects weightUnits[0] for the header unit, so this header
				// always has a label even when the subtitle has none.
				MeasurementHelper.addHeader(items, SlidingTabsBasicFragment.weightUnits[weightUnit < 0 ? 0 : weightUnit], fragment.getString(R.string.IdealWeight) + ":", fragment.getString(R.string.IdealWeight_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// All fourteen ideal-weight rows pass 2 and 2 as their integer arguments, the same
				// pair the massKG row on page 0 uses.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightBMIKg(), 2, 2, fragment.getItemMap("IdealWeightBMIKg"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightKgBornhardt(), 2, 2, fragment.getItemMap("IdealWeightKgBornhardt"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightBrocaKG(), 2, 2, fragment.getItemMap("IdealWeightBrocaKG"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightKgDevine(), 2, 2, fragment.getItemMap("IdealWeightKgDevine"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightKgHalls(), 2, 2, fragment.getItemMap("IdealWeightKgHalls"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightKgHamwi(), 2, 2, fragment.getItemMap("IdealWeightKgHamwi"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightKgLemmens(), 2, 2, fragment.getItemMap("IdealWeightKgLemmens"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightKgLorentz(), 2, 2, fragment.getItemMap("IdealWeightKgLorentz"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightKgMiller(), 2, 2, fragment.getItemMap("IdealWeightKgMiller"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightKgMD(), 2, 2, fragment.getItemMap("IdealWeightKgMD"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightKgPeck(), 2, 2, fragment.getItemMap("IdealWeightKgPeck"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightPendeKG(), 2, 2, fragment.getItemMap("IdealWeightPendeKG"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightKgPC(), 2, 2, fragment.getItemMap("IdealWeightKgPC"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightKgRobinson(), 2, 2, fragment.getItemMap("IdealWeightKgRobinson"));
				// The BMI-range block splits into a minimum subsection and a maximum subsection.
				// The minimum header below carries a blank unit, while the maximum header repeats
				// the weight unit.
				MeasurementHelper.addHeader(items, SlidingTabsBasicFragment.weightUnits[weightUnit < 0 ? 0 : weightUnit], fragment.getString(R.string.IdealWeightBMIRanges) + ":", fragment.getString(R.string.IdealWeightBMIRanges_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.min) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightBrocaMinKG(), 2, 2, fragment.getItemMap("IdealWeightBrocaMinKG"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightMinKG(), 2, 2, fragment.getItemMap("IdealWeightMinKG"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightMinKgPSC(), 2, 2, fragment.getItemMap("IdealWeightMinKgPSC"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightNewBMIMinKG(), 2, 2, fragment.getItemMap("IdealWeightNewBMIMinKG"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightMinKgPSCNewBMI(), 2, 2, fragment.getItemMap("IdealWeightMinKgPSCNewBMI"));
				// Frame-adjusted minimum weights use the same != tests as page 3. Each row
				// therefore appears here under the same condition as its frame-weighted BMI row
				// appears there.
				if (SlidingTabsBasicFragment.calculator.getBMI() != SlidingTabsBasicFragment.calculator.getBMIFrameWeightedWrist())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightMinFrameWristAdjKG(), 2, 2, fragment.getItemMap("IdealWeightMinFrameWristAdjKG"));
				}
				if (SlidingTabsBasicFragment.calculator.getBMI() != SlidingTabsBasicFragment.calculator.getBMIFrameWeightedElbow())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightMinFrameElbowAdjKG(), 2, 2, fragment.getItemMap("IdealWeightMinFrameElbowAdjKG"));
				}
				if (SlidingTabsBasicFragment.calculator.getNewBMI() != SlidingTabsBasicFragment.calculator.getNewBMIFrameWeightedWrist())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightMinNewBMIFrameWristAdjKG(), 2, 2, fragment.getItemMap("IdealWeightMinNewBMIFrameWristAdjKG"));
				}
				if (SlidingTabsBasicFragment.calculator.getNewBMI() != SlidingTabsBasicFragment.calculator.getNewBMIFrameWeightedElbow())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightMinNewBMIFrameElbowAdjKG(), 2, 2, fragment.getItemMap("IdealWeightMinNewBMIFrameElbowAdjKG"));
				}

				// The desirable minimum row closes the minimum subsection unconditionally.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDesirableMinWeightMetLifeKG(), 2, 2, fragment.getItemMap("DesirableMinWeightMetLifeKG"));
				// The maximum header repeats the fallback-to-index-0 unit selection of the block
				// header above it.
				MeasurementHelper.addHeader(items, SlidingTabsBasicFragment.weightUnits[weightUnit < 0 ? 0 : weightUnit], fragment.getString(R.string.max) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightBrocaMaxKG(), 2, 2, fragment.getItemMap("IdealWeightBrocaMaxKG"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightMaxKG(), 2, 2, fragment.getItemMap("IdealWeightMaxKG"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightNewBMIMaxKG(), 2, 2, fragment.getItemMap("IdealWeightNewBMIMaxKG"));
				if (SlidingTabsBasicFragment.calculator.getBMI() != SlidingTabsBasicFragment.calculator.getBMIFrameWeightedWrist())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightMaxFrameWristAdjKG(), 2, 2, fragment.getItemMap("IdealWeightMaxFrameWristAdjKG"));
				}
				if (SlidingTabsBasicFragment.calculator.getBMI() != SlidingTabsBasicFragment.calculator.getBMIFrameWeightedElbow())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightMaxFrameElbowAdjKG(), 2, 2, fragment.getItemMap("IdealWeightMaxFrameElbowAdjKG"));
				}
				if (SlidingTabsBasicFragment.calculator.getNewBMI() != SlidingTabsBasicFragment.calculator.getNewBMIFrameWeightedWrist())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightMaxNewBMIFrameWristAdjKG(), 2, 2, fragment.getItemMap("IdealWeightMaxNewBMIFrameWristAdjKG"));
				}
				if (SlidingTabsBasicFragment.calculator.getNewBMI() != SlidingTabsBasicFragment.calculator.getNewBMIFrameWeightedElbow())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealWeightMaxNewBMIFrameElbowAdjKG(), 2, 2, fragment.getItemMap("IdealWeightMaxNewBMIFrameElbowAdjKG"));
				}
				// Race-adjusted maximum weights are listed only when the stored race index is
				// above 0. The race at index 0 therefore gets no race-adjusted pair.
				if (SlidingTabsBasicFragment.calculator.getMetrics().getRace().intValue() > 0)
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealMaxWeightRaceAdjKG(), 2, 2, fragment.getItemMap("IdealMaxWeightRaceAdjKG"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIdealMaxWeightNewBmiRaceAdjKG(), 2, 2, fragment.getItemMap("IdealMaxWeightNewBmiRaceAdjKG"));
				}
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDesirableMaxWeightMetLifeKG(), 2, 2, fragment.getItemMap("DesirableMaxWeightMetLifeKG"));
				break;

			case 7:  // Lean Body Mass
				// Page 7 starts with thirteen formula-based lean weights that are always shown,
				// each passing 2 and 2 like the ideal weights on page 6.
				MeasurementHelper.addHeader(items, SlidingTabsBasicFragment.weightUnits[weightUnit < 0 ? 0 : weightUnit], fragment.getString(R.string.LeanBodyWeight) + ":", fragment.getString(R.string.LeanBodyWeight_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightBehnkeWilmore(), 2, 2, fragment.getItemMap("LeanBodyWeightBehnkeWilmore"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightBehnkeWilmore1(), 2, 2, fragment.getItemMap("LeanBodyWeightBehnkeWilmore1"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightBehnkeWilmore2(), 2, 2, fragment.getItemMap("LeanBodyWeightBehnkeWilmore2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightBehnkeWilmore3(), 2, 2, fragment.getItemMap("LeanBodyWeightBehnkeWilmore3"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightBoer(), 2, 2, fragment.getItemMap("LeanBodyWeightBoer"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightForbes(), 2, 2, fragment.getItemMap("LeanBodyWeightForbes"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightHume(), 2, 2, fragment.getItemMap("LeanBodyWeightHume"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightHumeWeyer(), 2, 2, fragment.getItemMap("LeanBodyWeightHumeWeyer"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightJames(), 2, 2, fragment.getItemMap("LeanBodyWeightJames"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightJH(), 2, 2, fragment.getItemMap("LeanBodyWeightJH"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightYMCA(), 2, 2, fragment.getItemMap("LeanBodyWeightYMCA"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightYMCA2(), 2, 2, fragment.getItemMap("LeanBodyWeightYMCA2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getLeanBodyWeightUSAir(), 2, 2, fragment.getItemMap("LeanBodyWeightUSAir"));

				// The impedance-based fat-free-mass block depends on a measured resistance. Its
				// integer value must be above 0, so an unset resistance of 0 hides the header and
				// all forty-four rows. Any value that truncates to 0 under intValue hides them
				// too.
				if (SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getResistanceOhm().intValue() > 0)
				{
					MeasurementHelper.addHeader(items, SlidingTabsBasicFragment.weightUnits[weightUnit < 0 ? 0 : weightUnit], fragment.getString(R.string.FatFreeMassBIA) + ":",  fragment.getString(R.string.FatFreeMassBIA_summary), MeasurementHelper.STYLE_HIGHLIGHT);
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassBaumgartner1BIA(), 2, 2, fragment.getItemMap("FatFreeMassBaumgartner1BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassBoulierBIA(), 2, 2, fragment.getItemMap("FatFreeMassBoulierBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassBaumgartner2BIA(), 2, 2, fragment.getItemMap("FatFreeMassBaumgartner2BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassCordainBIA(), 2, 2, fragment.getItemMap("FatFreeMassCordainBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassCreutzbergBIA(), 2, 2, fragment.getItemMap("FatFreeMassCreutzbergBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassDeyBIA(), 2, 2, fragment.getItemMap("FatFreeMassDeyBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMass75DeyBIA(), 2, 2, fragment.getItemMap("FatFreeMass75DeyBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassDeurenberg5BIA(), 2, 2, fragment.getItemMap("FatFreeMassDeurenberg5BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassDeurenberg6BIA(), 2, 2, fragment.getItemMap("FatFreeMassDeurenberg6BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassDeurenberg7BIA(), 2, 2, fragment.getItemMap("FatFreeMassDeurenberg7BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassDeurenberg8BIA(), 2, 2, fragment.getItemMap("FatFreeMassDeurenberg8BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassDeurenberg9BIA(), 2, 2, fragment.getItemMap("FatFreeMassDeurenberg9BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassEstonBIA(), 2, 2, fragment.getItemMap("FatFreeMassEstonBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassEston2BIA(), 2, 2, fragment.getItemMap("FatFreeMassEston2BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassFornettiBIA(), 2, 2, fragment.getItemMap("FatFreeMassFornettiBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassGoingBIA(), 2, 2, fragment.getItemMap("FatFreeMassGoingBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassGrayBIA(), 2, 2, fragment.getItemMap("FatFreeMassGrayBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassGuoBIA(), 2, 2, fragment.getItemMap("FatFreeMassGuoBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassHaapalaBIA(), 2, 2, fragment.getItemMap("FatFreeMassHaapalaBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassHeitmannBIA(), 2, 2, fragment.getItemMap("FatFreeMassHeitmannBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassHoutkooperBIA(), 2, 2, fragment.getItemMap("FatFreeMassHoutkooperBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassHoutkooper2BIA(), 2, 2, fragment.getItemMap("FatFreeMassHoutkooper2BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassJakicic1BIA(), 2, 2, fragment.getItemMap("FatFreeMassJakicic1BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassJakicic2BIA(), 2, 2, fragment.getItemMap("FatFreeMassJakicic2BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassKotlerBIA(), 2, 2, fragment.getItemMap("FatFreeMassKotlerBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassKushnerBIA(), 2, 2, fragment.getItemMap("FatFreeMassKushnerBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassKyleBIA(), 2, 2, fragment.getItemMap("FatFreeMassKyleBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassLohman1BIA(), 2, 2, fragment.getItemMap("FatFreeMassLohman1BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassLohman2BIA(), 2, 2, fragment.getItemMap("FatFreeMassLohman2BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassLohman3BIA(), 2, 2, fragment.getItemMap("FatFreeMassLohman3BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassLukaskiBIA(), 2, 2, fragment.getItemMap("FatFreeMassLukaskiBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassLukaski2BIA(), 2, 2, fragment.getItemMap("FatFreeMassLukaski2BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassOppligerBIA(), 2, 2, fragment.getItemMap("FatFreeMassOppligerBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassPhillipsBIA(), 2, 2, fragment.getItemMap("FatFreeMassPhillipsBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassRisingBIA(), 2, 2, fragment.getItemMap("FatFreeMassRisingBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassRJLSystemsBIA(), 2, 2, fragment.getItemMap("FatFreeMassRJLSystemsBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassRoubenoff1BIA(), 2, 2, fragment.getItemMap("FatFreeMassRoubenoff1BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassRoubenoff2BIA(), 2, 2, fragment.getItemMap("FatFreeMassRoubenoff2BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassSchaeferBIA(), 2, 2, fragment.getItemMap("FatFreeMassSchaeferBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassSegal1BIA(), 2, 2, fragment.getItemMap("FatFreeMassSegal1BIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassStolarczykBIA(), 2, 2, fragment.getItemMap("FatFreeMassStolarczykBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassSunBIA(), 2, 2, fragment.getItemMap("FatFreeMassSunBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassWangBIA(), 2, 2, fragment.getItemMap("FatFreeMassWangBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatFreeMassWuBIA(), 2, 2, fragment.getItemMap("FatFreeMassWuBIA"));
				}
				// Fat mass is listed only when its getter returns more than 0.0. The getter is
				// called twice, once for the test and once for the row.
				if (SlidingTabsBasicFragment.calculator.getFatMassEllis() > 0.0)
				{
					MeasurementHelper.addHeader(items, SlidingTabsBasicFragment.weightUnits[weightUnit < 0 ? 0 : weightUnit], fragment.getString(R.string.FatMass) + ":",
							fragment.getString(R.string.FatMass_summary), MeasurementHelper.STYLE_HIGHLIGHT);
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatMassEllis(), 2, 2, fragment.getItemMap("FatMassEllis"));
				}
				break;

			case 8:  // Body Fat Percentage
			{
				// Page 8 opens with the impedance-measured fat percentage and BAI, under the same
				// keys as on pages 0 and 3. Percentages computed from body measurements alone
				// follow.
				MeasurementHelper.addHeader(items, "%", fragment.getString(R.string.BodyFatPCT) + ":", fragment.getString(R.string.BodyFatPCT_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// This row passes 2 and 0, while the remaining percentage rows on this page pass a
				// single 2.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getImpedanceFatPct().doubleValue(), 2, 0, fragment.getItemMap("impedanceFatPct"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBAI(), 2, 0, fragment.getItemMap("BAI"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctBergman1(), 2, fragment.getItemMap("FatPctBergman1"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctBergman2(), 2, fragment.getItemMap("FatPctBergman2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctBJN1991(), 2, fragment.getItemMap("FatPctBJN1991"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctBray1(), 2, fragment.getItemMap("FatPctBray1"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctBray2(), 2, fragment.getItemMap("FatPctBray2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctCB(), 2, fragment.getItemMap("FatPctCB"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctDeurenberg1(), 2, fragment.getItemMap("FatPctDeurenberg1"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctDeurenberg2(), 2, fragment.getItemMap("FatPctDeurenberg2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctDeurenberg3(), 2, fragment.getItemMap("FatPctDeurenberg3"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctDeurenberg8(), 2, fragment.getItemMap("FatPctDeurenberg8"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctEddy(), 2, fragment.getItemMap("FatPctEddy"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFaulkner(), 2, fragment.getItemMap("FatPctFaulkner"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFriedl1997(), 2, fragment.getItemMap("FatPctFriedl1997"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFriedl(), 2, fragment.getItemMap("FatPctFriedl"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctGallagher(), 2, fragment.getItemMap("FatPctGallagher"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctHodgson(), 2, fragment.getItemMap("FatPctHodgson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctBMI(), 2, fragment.getItemMap("FatPctBMI"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctLHD(), 2, fragment.getItemMap("FatPctLHD"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctPNF1985(), 2, fragment.getItemMap("FatPctPNF1985"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctUSAir(), 2, fragment.getItemMap("FatPctUSAir"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctUSAmy1988(), 2, fragment.getItemMap("FatPctUSAmy1988"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctUSNavy1984(), 2, fragment.getItemMap("FatPctUSNavy1984"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctUSNavy1998(), 2, fragment.getItemMap("FatPctUSNavy1998"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctDotsonDavis(), 2, fragment.getItemMap("FatPctDotsonDavis"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctUSMarines(), 2, fragment.getItemMap("FatPctUSMarines"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctWeltman(), 2, fragment.getItemMap("FatPctWeltman"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctYMCA(), 2, fragment.getItemMap("FatPctYMCA"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctYMCA2(), 2, fragment.getItemMap("FatPctYMCA2"));
				// Skinfold-derived percentages use the same setting as page 0's skinfold section,
				// so hiding skinfolds hides both the inputs and these results.
				if (showSkinfolds)
				{
					MeasurementHelper.addHeader(items, "%", fragment.getString(R.string.sf) + " derived:", fragment.getString(R.string.sf_summary), MeasurementHelper.STYLE_HIGHLIGHT);
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctBall7g(), 2, fragment.getItemMap("FatPctBall7g"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctBoileau(), 2, fragment.getItemMap("FatPctBoileau"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctCollege(), 2, fragment.getItemMap("FatPctCollege"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctJP3f(), 2, fragment.getItemMap("FatPctJP3f"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctJP4(), 2, fragment.getItemMap("FatPctJP4"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctJPB7(), 2, fragment.getItemMap("FatPctJPB7"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctJPS7(), 2, fragment.getItemMap("FatPctJPS7"));
					// Race index 1 adds sex-specific skinfold variants: two rows for males and one
					// for females. Other races get neither.
					if (SlidingTabsBasicFragment.calculator.getMetrics().getRace().intValue() == 1)
					{
						if (SlidingTabsBasicFragment.calculator.getMetrics().isMale())
						{
							MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctJPS7am(), 2, fragment.getItemMap("FatPctJPS7am"));
							MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctJPW7am(), 2, fragment.getItemMap("FatPctJPW7am"));
						}
						else
						{
							MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctJPP7af(), 2, fragment.getItemMap("FatPctJPP7af"));
						}
					}
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctLance(), 2, fragment.getItemMap("FatPctLance"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctLean(), 2, fragment.getItemMap("FatPctLean"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctLoftin(), 2, fragment.getItemMap("FatPctLoftin"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctLOSTJJ3(), 2, fragment.getItemMap("FatPctLOSTJJ3"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctNHL(), 2, fragment.getItemMap("FatPctNHL"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctNIH(), 2, fragment.getItemMap("FatPctNIH"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctParrillo(), 2, fragment.getItemMap("FatPctParrillo"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctSlaughter(), 2, fragment.getItemMap("FatPctSlaughter"));
				}
				// Impedance-derived percentages use the same resistance test as page 7's block, so
				// both pages show or hide their impedance rows together.
				if (SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getResistanceOhm().intValue() > 0)
				{
					MeasurementHelper.addHeader(items, "%", fragment.getString(R.string.bia) + " derived:", fragment.getString(R.string.bia_summary), MeasurementHelper.STYLE_HIGHLIGHT);
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctEstonBIA(), 2, fragment.getItemMap("FatPctEstonBIA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctSegalBIA(), 2, fragment.getItemMap("FatPctSegalBIA"));
				}
				// The circumference-based density is fetched once and fed to every row of this
				// block. The block is skipped when the density is not above 0.0. Page 9 lists that
				// density itself as its last row.
				final double bodyDensity = SlidingTabsBasicFragment.calculator.getBodyDensityUSNavy1984();
				if (bodyDensity > 0.0)
				{
					MeasurementHelper.addHeader(items, "%", fragment.getString(R.string.BodyDensity) + " derived:", fragment.getString(R.string.BodyDensity_summary), MeasurementHelper.STYLE_HIGHLIGHT);
					// The first two conversions are static on BioMetricsCalc and take only the
					// density. The other five are instance methods of the shared calculator.
					MeasurementHelper.addItem(items, BioMetricsCalc.getFatPctLohmannUSNavy(bodyDensity), 2, fragment.getItemMap("FatPctLohmannUSNavy"));
					MeasurementHelper.addItem(items, BioMetricsCalc.getFatPctLohmanUSNavy(bodyDensity), 2, fragment.getItemMap("FatPctLohmanUSNavy"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctLohman2USNavy(bodyDensity), 2, fragment.getItemMap("FatPctLohman2USNavy"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctOritzUSNavy(bodyDensity), 2, fragment.getItemMap("FatPctOritzUSNavy"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctOritz2USNavy(bodyDensity), 2, fragment.getItemMap("FatPctOritz2USNavy"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctRaceUSNavy(bodyDensity), 2, fragment.getItemMap("FatPctRaceUSNavy"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctRaceAgeUSNavy(bodyDensity), 2, fragment.getItemMap("FatPctRaceAgeUSNavy"));
				}
				// This block is always shown. Each row converts one total-body-water estimate
				// through getFatPctFromTBW, mirroring the water estimates on page 10 in nearly the
				// same order but without the three impedance-based ones.
				MeasurementHelper.addHeader(items, "%", fragment.getString(R.string.TBW) + " derived:", fragment.getString(R.string.TBW_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWBehnke().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauBehnke"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWBruce().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauBruce"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWCheekGraystone().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauCheekGraystone"));
				// getTBWChertow is called with false here and on page 10, so both pages use the
				// same variant.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWChertow(Boolean.valueOf(false)).doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauChertow"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWDelwaideCrenier().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauDelwaideCrenier"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWDavies().doubleValue()), 2, fragment.getItemMap("FatPctTBWDavies"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWForbes().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauForbes"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWHankin().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauHankin"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWHume().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauHume"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWHumeWeyers().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauHumeWeyers"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWLjunggren().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauLjunggren"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWLjunggren2().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauLjunggren2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWLeeSongKim().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauLeeSongKim"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWMellitsCheek().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauMellitsCheek"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWMoore().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauMoore"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWOlsson().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauOlsson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWPierson().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauPierson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWAthletesPlowman().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauAthletePlowman"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWControlPlowman().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauControlPlowman"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWSeitchik().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauSeitchik"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWSun().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauSun"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWWatson().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauWatson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWWatson2().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauWatson2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFatPctFromTBW(SlidingTabsBasicFragment.calculator.getTBWWatson3().doubleValue()), 2, fragment.getItemMap("FatPctTBWBoileauWatson3"));
				break;
			}

			case 9:  // Body Density
				// Page 9 lists densities rather than percentages, so its header carries a blank
				// unit. The forty-three skinfold formulas below appear only with the skinfold
				// setting on.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.BodyDensity) + ":", fragment.getString(R.string.BodyDensity_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				if (showSkinfolds)
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityWilmore(), 2, fragment.getItemMap("BodyDensityWilmore"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityDW(), 2, fragment.getItemMap("BodyDensityDW"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityDW3(), 2, fragment.getItemMap("BodyDensityDW3"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityDW4(), 2, fragment.getItemMap("BodyDensityDW4"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityDW4O(), 2, fragment.getItemMap("BodyDensityDW4O"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityDR(), 2, fragment.getItemMap("BodyDensityDR"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityBrook(), 2, fragment.getItemMap("BodyDensityBrook"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityDeurenberg4(), 2, fragment.getItemMap("BodyDensityDeurenberg4"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityForsyth2(), 2, fragment.getItemMap("BodyDensityForsyth2"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityForsyth4(), 2, fragment.getItemMap("BodyDensityForsyth4"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityGuedes3(), 2, fragment.getItemMap("BodyDensityGuedes3"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityHicks3(), 2, fragment.getItemMap("BodyDensityHicks3"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityJP3(), 2, fragment.getItemMap("BodyDensityJP3"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityJP3a(), 2, fragment.getItemMap("BodyDensityJP3a"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityJP3b(), 2, fragment.getItemMap("BodyDensityJP3b"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityJP3G(), 2, fragment.getItemMap("BodyDensityJP3G"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityJPW3A(), 2, fragment.getItemMap("getBodyDensityJPW3A"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityJPW4G(), 2, fragment.getItemMap("getBodyDensityJPW4G"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityJP4(), 2, fragment.getItemMap("BodyDensityJP4"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityJP4G(), 2, fragment.getItemMap("BodyDensityJP4G"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityJP7s(), 2, fragment.getItemMap("BodyDensityJP7s"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityJP7(), 2, fragment.getItemMap("BodyDensityJP7"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityJP7G(), 2, fragment.getItemMap("BodyDensityJP7G"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityJohnston(), 2, fragment.getItemMap("BodyDensityJohnston"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityKatchMcArdle(), 2, fragment.getItemMap("BodyDensityKatchMcArdle"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityKatchMcArdle3(), 2, fragment.getItemMap("BodyDensityKatchMcArdle3"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityKatchMcArdleComb(), 2, fragment.getItemMap("BodyDensityKatchMcArdleComb"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityKatchMichaelGB(), 2, fragment.getItemMap("BodyDensityKatchMichaelGB"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityKatchMichaelG(), 2, fragment.getItemMap("BodyDensityKatchMichaelG"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityLewis2(), 2, fragment.getItemMap("BodyDensityLewis2"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityLohman3(), 2, fragment.getItemMap("BodyDensityLohman3"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityPetroski4(), 2, fragment.getItemMap("BodyDensityPetroski4"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityPollock(), 2, fragment.getItemMap("BodyDensityPollock"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityPollockG(), 2, fragment.getItemMap("BodyDensityPollockG"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensitySarria(), 2, fragment.getItemMap("BodyDensitySarria"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensitySloan2(), 2, fragment.getItemMap("BodyDensitySloan2"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityThorland3(), 2, fragment.getItemMap("BodyDensityThorland3"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityThorland7(), 2, fragment.getItemMap("BodyDensityThorland7"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityVisser2(), 2, fragment.getItemMap("BodyDensityVisser2"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityWithers4(), 2, fragment.getItemMap("BodyDensityWithers4"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityWithers6(), 2, fragment.getItemMap("BodyDensityWithers6"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityWithers6G(), 2, fragment.getItemMap("BodyDensityWithers6G"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityWithers7(), 2, fragment.getItemMap("BodyDensityWithers7"));
				}
				// The three circumference-based densities are always listed. The last of them is
				// the value page 8 uses to derive its density block.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.BodyDensityGirth) + ":", fragment.getString(R.string.BodyDensityGirth_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityKatchMcArdleGirth(), 2, fragment.getItemMap("BodyDensityKatchMcArdleGirth"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityTran(), 2, fragment.getItemMap("BodyDensityTran"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyDensityUSNavy1984(), 2, fragment.getItemMap("BodyDensityUSNavy1984"));
				break;

			case 10:  // Body Water Content
				// The impedance-measured water percentage comes before any header, so it sits at
				// the top of the page on its own.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getImpedanceWaterPct().doubleValue(), 2, fragment.getItemMap("impedanceWaterPct"));
				// The total-water rows carry "L" as their unit. Each Number-returning getter is
				// converted with doubleValue before being passed on.
				MeasurementHelper.addHeader(items, "L", fragment.getString(R.string.TBW) + ":", fragment.getString(R.string.TBW_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWBehnke().doubleValue(), 2, fragment.getItemMap("TBWBehnke"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWBruce().doubleValue(), 2, fragment.getItemMap("TBWBruce"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWCheekGraystone().doubleValue(), 2, fragment.getItemMap("TBWCheekGraystone"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWChertow(Boolean.valueOf(false)).doubleValue(), 2, fragment.getItemMap("TBWChertow"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWDavies().doubleValue(), 2, fragment.getItemMap("TBWDavies"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWDelwaideCrenier().doubleValue(), 2, fragment.getItemMap("TBWDelwaideCrenier"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWForbes().doubleValue(), 2, fragment.getItemMap("TBWForbes"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWHankin().doubleValue(), 2, fragment.getItemMap("TBWHankin"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWHume().doubleValue(), 2, fragment.getItemMap("TBWHume"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWHumeWeyers().doubleValue(), 2, fragment.getItemMap("TBWHumeWeyers"));
				// The three impedance-based water rows are listed with no resistance test, unlike
				// the impedance blocks on pages 7 and 8.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWKushnerBIA().doubleValue(), 2, fragment.getItemMap("TBWKushnerBIA"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWKushnerBIA2().doubleValue(), 2, fragment.getItemMap("TBWKushnerBIA2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWKushnerBIA3().doubleValue(), 2, fragment.getItemMap("TBWKushnerBIA3"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWLjunggren().doubleValue(), 2, fragment.getItemMap("TBWLjunggren"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWLjunggren2().doubleValue(), 2, fragment.getItemMap("TBWLjunggren2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWLeeSongKim().doubleValue(), 2, fragment.getItemMap("TBWLeeSongKim"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWMellitsCheek().doubleValue(), 2, fragment.getItemMap("TBWMellitsCheek"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWMoore().doubleValue(), 2, fragment.getItemMap("TBWMoore"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWOlsson().doubleValue(), 2, fragment.getItemMap("TBWOlsson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWPierson().doubleValue(), 2, fragment.getItemMap("TBWPierson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWAthletesPlowman().doubleValue(), 2, fragment.getItemMap("TBWAthletesPlowman"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWControlPlowman().doubleValue(), 2, fragment.getItemMap("TBWControlPlowman"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWSeitchik().doubleValue(), 2, fragment.getItemMap("TBWSeitchik"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWSun().doubleValue(), 2, fragment.getItemMap("TBWSun"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWWatson().doubleValue(), 2, fragment.getItemMap("TBWWatson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWWatson2().doubleValue(), 2, fragment.getItemMap("TBWWatson2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getTBWWatson3().doubleValue(), 2, fragment.getItemMap("TBWWatson3"));
				// Intracellular water has three estimates, also labelled in litres.
				MeasurementHelper.addHeader(items, "L", fragment.getString(R.string.ICW) + ":" , fragment.getString(R.string.ICW_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getICWCheekGraystone().doubleValue(), 2, fragment.getItemMap("ICWCheekGraystone"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getICWMoore().doubleValue(), 2, fragment.getItemMap("ICWMoore"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getICWPierson().doubleValue(), 2, fragment.getItemMap("ICWPierson"));
				break;

			case 11:  // Heart Rates
				// The measured basal heart rate is converted with intValue and passed with 0 and
				// 0.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getBasalHeartRate().intValue(), 0, 0, fragment.getItemMap("basalHeartRate"));
				// The target-rate getter takes the intensity as a fraction. 0.6 feeds the row
				// keyed with 60, and 0.85 feeds the row keyed with 85.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKarvonenTargetHeartRate(0.6), 0, fragment.getItemMap("KarvonenTargetHeartRate60"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKarvonenTargetHeartRate(0.85), 0, fragment.getItemMap("KarvonenTargetHeartRate85"));

				// Every maximum-rate row in this section passes a single 0 as its integer
				// argument.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.MaxHeartRate) + ":", fragment.getString(R.string.MaxHeartRate_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateACMS(), 0, fragment.getItemMap("MaxHeartRateACMS"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateAstrandCycle(), 0, fragment.getItemMap("MaxHeartRateAstrandCycle"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateBrick(), 0, fragment.getItemMap("MaxHeartRateBrick"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateBruceHealthy(), 0, fragment.getItemMap("MaxHeartRateBruceHealthy"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateBruceCHD(), 0, fragment.getItemMap("MaxHeartRateBruceCHD"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateBruceHypertension(), 0, fragment.getItemMap("MaxHeartRateBruceHypertension"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateBruceHypertensionCHD(), 0, fragment.getItemMap("MaxHeartRateBruceHypertensionCHD"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateCooper(), 0, fragment.getItemMap("MaxHeartRateCooper"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateEllestad(), 0, fragment.getItemMap("MaxHeartRateEllestad"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateFernhall(), 0, fragment.getItemMap("MaxHeartRateFernhall"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateFernhallMentalRetard(), 0, fragment.getItemMap("MaxHeartRateFernhallMentalRetard"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateFroelicher(), 0, fragment.getItemMap("MaxHeartRateFroelicher"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateGellish(), 0, fragment.getItemMap("MaxHeartRateGellish"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateGraettinger(), 0, fragment.getItemMap("MaxHeartRateGraettinger"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateGulati(), 0, fragment.getItemMap("MaxHeartRateGulati"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateHammondCHD(), 0, fragment.getItemMap("MaxHeartRateHammondCHD"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateHF(), 0, fragment.getItemMap("MaxHeartRateHF"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateHossack(), 0, fragment.getItemMap("MaxHeartRateHossack"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateInbar(), 0, fragment.getItemMap("MaxHeartRateInbar"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateJackson1(), 0, fragment.getItemMap("MaxHeartRateJackson1"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateJackson2(), 0, fragment.getItemMap("MaxHeartRateJackson2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateJackson3(), 0, fragment.getItemMap("MaxHeartRateJackson3"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateJones(), 0, fragment.getItemMap("MaxHeartRateJones"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateJonesWomen(), 0, fragment.getItemMap("MaxHeartRateJonesWomen"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateJonesCycle(), 0, fragment.getItemMap("MaxHeartRateJonesCycle"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLesterTrained(), 0, fragment.getItemMap("MaxHeartRateLesterTrained"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLesterUntrained(), 0, fragment.getItemMap("MaxHeartRateLesterUntrained"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLM(), 0, fragment.getItemMap("MaxHeartRateLM"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCollege(), 0, fragment.getItemMap("MaxHeartRateLMCollege"));
				// The eight LMC rows run through all three-flag combinations, counting like binary
				// with true before false. (true,true,true) is key 1, (true,true,false) is key 2
				// and (false,false,false) is key 8. A key and its argument triple must move
				// together when a row is added or reordered.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMC(true, true, true), 0, fragment.getItemMap("MaxHeartRateLMC1"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMC(true, true, false), 0, fragment.getItemMap("MaxHeartRateLMC2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMC(true, false, true), 0, fragment.getItemMap("MaxHeartRateLMC3"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMC(true, false, false), 0, fragment.getItemMap("MaxHeartRateLMC4"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMC(false, true, true), 0, fragment.getItemMap("MaxHeartRateLMC5"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMC(false, true, false), 0, fragment.getItemMap("MaxHeartRateLMC6"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMC(false, false, true), 0, fragment.getItemMap("MaxHeartRateLMC7"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMC(false, false, false), 0, fragment.getItemMap("MaxHeartRateLMC8"));
				// The LMCI rows add a leading group index. Group 0 with the same eight flag
				// patterns gives keys 1 to 8, and group 1 gives keys 9 to 16. For example,
				// (1,true,false,true) is key 11.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(0, true, true, true), 0, fragment.getItemMap("MaxHeartRateLMCI1"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(0, true, true, false), 0, fragment.getItemMap("MaxHeartRateLMCI2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(0, true, false, true), 0, fragment.getItemMap("MaxHeartRateLMCI3"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(0, true, false, false), 0, fragment.getItemMap("MaxHeartRateLMCI4"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(0, false, true, true), 0, fragment.getItemMap("MaxHeartRateLMCI5"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(0, false, true, false), 0, fragment.getItemMap("MaxHeartRateLMCI6"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(0, false, false, true), 0, fragment.getItemMap("MaxHeartRateLMCI7"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(0, false, false, false), 0, fragment.getItemMap("MaxHeartRateLMCI8"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(1, true, true, true), 0, fragment.getItemMap("MaxHeartRateLMCI9"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(1, true, true, false), 0, fragment.getItemMap("MaxHeartRateLMCI10"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(1, true, false, true), 0, fragment.getItemMap("MaxHeartRateLMCI11"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(1, true, false, false), 0, fragment.getItemMap("MaxHeartRateLMCI12"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(1, false, true, true), 0, fragment.getItemMap("MaxHeartRateLMCI13"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(1, false, true, false), 0, fragment.getItemMap("MaxHeartRateLMCI14"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(1, false, false, true), 0, fragment.getItemMap("MaxHeartRateLMCI15"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMCI(1, false, false, false), 0, fragment.getItemMap("MaxHeartRateLMCI16"));
				// The LMI rows use a group index and two flags, four combinations per group. For
				// example, (0,false,true) is key 3 and (1,true,false) is key 6.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMI(0, true, true), 0, fragment.getItemMap("MaxHeartRateLMI1"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMI(0, true, false), 0, fragment.getItemMap("MaxHeartRateLMI2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMI(0, false, true), 0, fragment.getItemMap("MaxHeartRateLMI3"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMI(0, false, false), 0, fragment.getItemMap("MaxHeartRateLMI4"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMI(1, true, true), 0, fragment.getItemMap("MaxHeartRateLMI5"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMI(1, true, false), 0, fragment.getItemMap("MaxHeartRateLMI6"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMI(1, false, true), 0, fragment.getItemMap("MaxHeartRateLMI7"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMI(1, false, false), 0, fragment.getItemMap("MaxHeartRateLMI8"));
				// The grouped rows number their keys 1 to 8 in the same pattern, separate from the
				// unnumbered MaxHeartRateLM row above.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMByGroup(0, true, true), 0, fragment.getItemMap("MaxHeartRateLM1"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMByGroup(0, true, false), 0, fragment.getItemMap("MaxHeartRateLM2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMByGroup(0, false, true), 0, fragment.getItemMap("MaxHeartRateLM3"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMByGroup(0, false, false), 0, fragment.getItemMap("MaxHeartRateLM4"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMByGroup(1, true, true), 0, fragment.getItemMap("MaxHeartRateLM5"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMByGroup(1, true, false), 0, fragment.getItemMap("MaxHeartRateLM6"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMByGroup(1, false, true), 0, fragment.getItemMap("MaxHeartRateLM7"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateLMByGroup(1, false, false), 0, fragment.getItemMap("MaxHeartRateLM8"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateMiller(), 0, fragment.getItemMap("MaxHeartRateMiller"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateMillerObese(), 0, fragment.getItemMap("MaxHeartRateMillerObese"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateMorris(), 0, fragment.getItemMap("MaxHeartRateMorris"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateMorrisCHD(), 0, fragment.getItemMap("MaxHeartRateMorrisCHD"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateRicardCycle(), 0, fragment.getItemMap("MaxHeartRateRicardCycle"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateRicardTreadmill(), 0, fragment.getItemMap("MaxHeartRateRicardTreadmill"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateRL(), 0, fragment.getItemMap("MaxHeartRateRL"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateRobinson(), 0, fragment.getItemMap("MaxHeartRateRobinson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateRodeheffer(), 0, fragment.getItemMap("MaxHeartRateRodeheffer"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateSchiller(), 0, fragment.getItemMap("MaxHeartRateSchiller"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateSheffield(), 0, fragment.getItemMap("MaxHeartRateSheffield"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateTMS(), 0, fragment.getItemMap("MaxHeartRateTMS"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateTanakaSedentary(), 0, fragment.getItemMap("MaxHeartRateTanakaSedentary"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateTanakaActive(), 0, fragment.getItemMap("MaxHeartRateTanakaActive"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateTanakaEndurance(), 0, fragment.getItemMap("MaxHeartRateTanakaEndurance"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateWhaley(), 0, fragment.getItemMap("MaxHeartRateWhaley"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMaxHeartRateWhyte(), 0, fragment.getItemMap("MaxHeartRateWhyte"));
				break;

			case 12:  // Clothes sizes
				// Hat sizes pass each getter's result straight to addItem with no integer
				// arguments.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.hatSize) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getHatSizeUK(), fragment.getItemMap("HatSizeUK"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getHatSizeUS(), fragment.getItemMap("HatSizeUS"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getHatSizeFR(), fragment.getItemMap("HatSizeFR"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getHatSizeEU(), fragment.getItemMap("HatSizeEU"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getHatSize(), fragment.getItemMap("HatSize"));

				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.shoeSize) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				// Shoe sizes from these getters go through formatStoneRounded. The Brazil and CIS rows are
				// passed raw.
				MeasurementHelper.addItem(items, net.lanvevan.biometrics.core.BodyMetricsCalculator.formatStoneRounded(SlidingTabsBasicFragment.calculator.getRightShoeSizeUK()), fragment.getItemMap("RightShoeSizeUK"));
				// The UK range row is passed as returned, without the formatStoneRounded step the
				// neighbouring size rows go through.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getRightShoeRangeUk(), fragment.getItemMap("RightShoeRangeUk"));
				MeasurementHelper.addItem(items, net.lanvevan.biometrics.core.BodyMetricsCalculator.formatStoneRounded(SlidingTabsBasicFragment.calculator.getRightShoeSizeAUS()), fragment.getItemMap("RightShoeSizeAUS"));
				MeasurementHelper.addItem(items, net.lanvevan.biometrics.core.BodyMetricsCalculator.formatStoneRounded(SlidingTabsBasicFragment.calculator.getRightShoeSizeUS()), fragment.getItemMap("RightShoeSizeUS"));
				MeasurementHelper.addItem(items, net.lanvevan.biometrics.core.BodyMetricsCalculator.formatStoneRounded(SlidingTabsBasicFragment.calculator.getRightShoeSizeFIA()), fragment.getItemMap("RightShoeSizeFIA"));
				MeasurementHelper.addItem(items, net.lanvevan.biometrics.core.BodyMetricsCalculator.formatStoneRounded(SlidingTabsBasicFragment.calculator.getRightShoeSizeBrancock()), fragment.getItemMap("RightShoeSizeBrancock"));
				MeasurementHelper.addItem(items, net.lanvevan.biometrics.core.BodyMetricsCalculator.formatStoneRounded(SlidingTabsBasicFragment.calculator.getRightShoeSizeMEX()), fragment.getItemMap("RightShoeSizeMEX"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getShoeSizeBRA(), 2, fragment.getItemMap("ShoeSizeBRA"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getShoeSizeCIS(), fragment.getItemMap("ShoeSizeCIS"));
				// When the two stored foot lengths differ by the != test, the EU, Asian,
				// Mondopoint and Chinese sizes are given for each foot. Otherwise one set is
				// shown, built from the right foot.
				if (SlidingTabsBasicFragment.calculator.getMetrics().getTm().getRightFootLengthCM() != SlidingTabsBasicFragment.calculator.getMetrics().getTm().getLeftFootLengthCM())
				{
					// The per-foot getters take 1 for the left foot and 0 for the right, matching
					// the Left and Right keys. The left row comes first in each pair except the
					// Chinese pair, which lists right first.
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getShoeSizeEUForFoot(1), 2, fragment.getItemMap("ShoeSizeEULeft"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getShoeSizeEUForFoot(0), 2, fragment.getItemMap("ShoeSizeEURight"));
					// The Asian size rows show the raw foot lengths from the tailor measures
					// rather than a computed size.
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getTm().getLeftFootLengthCM(), 2, fragment.getItemMap("ShoeSizeAsiaLeft"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getTm().getRightFootLengthCM(), 2, fragment.getItemMap("ShoeSizeAsiaRight"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getShoeSizeMondopointForFoot(1), fragment.getItemMap("ShoeSizeMondopointLeft"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getShoeSizeMondopointForFoot(0), fragment.getItemMap("ShoeSizeMondopointRight"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getChineseShoeSizeForFoot(0), 0, fragment.getItemMap("chineseShoeSizeRight"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getChineseShoeSizeForFoot(1), 0, fragment.getItemMap("chineseShoeSizeLeft"));
				}
				else
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getShoeSizeEU(), 2, fragment.getItemMap("ShoeSizeEU"));
					// With equal feet the single Asian size is the right foot length.
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getTm().getRightFootLengthCM(), 2, fragment.getItemMap("ShoeSizeAsia"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getShoeSizeMondopoint(), fragment.getItemMap("ShoeSizeMondopoint"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getChineseShoeSize(), 0, fragment.getItemMap("chineseShoeSize"));
				}

				// Chest sizes mix rows for everyone with sex-specific ones: the German set only
				// for males and the Australian female size only for females.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.chestSize) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402ChestSizes(), fragment.getItemMap("en13402ChestSizes"));
				if (SlidingTabsBasicFragment.calculator.getMetrics().isMale())
				{
					// The German chest sizes are Numbers converted with intValue. The four
					// body-build variants after it use STYLE_BLOOD through getStyledItemMap.
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDeChestSizes().intValue(), 0, fragment.getItemMap("deChestSizes"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDeRegularChestSizes().intValue(), 0, fragment.getStyledItemMap("deRegularChestSizes", MeasurementHelper.STYLE_BLOOD));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDeStockyChestSizes().intValue(), 0, fragment.getStyledItemMap("deStockyChestSizes", MeasurementHelper.STYLE_BLOOD));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDePortlyChestSizes().intValue(), 0, fragment.getStyledItemMap("dePortlyChestSizes", MeasurementHelper.STYLE_BLOOD));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDeSlenderChestSizes().intValue(), 0, fragment.getStyledItemMap("deSlenderChestSizes", MeasurementHelper.STYLE_BLOOD));
				}
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getAstmChestSizes(), fragment.getItemMap("astmChestSizes"));
				// The female chest row is placed between the sex-independent rows rather than
				// grouped with the other female-only rows.
				if (!SlidingTabsBasicFragment.calculator.getMetrics().isMale())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getAusFemaleChestSize(), fragment.getItemMap("ausFemaleChestSize"));
				}
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getJapaneseChestSize(), fragment.getItemMap("japaneseChestSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getChineseChestSize(), fragment.getItemMap("chineseChestSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKoreanChestSize(), fragment.getItemMap("koreanChestSize"));

				// Jacket rows are shown for everyone, except the French blouse size, which appears
				// only for females.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.jacketSize) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKoreanJacketSize(), 0, fragment.getItemMap("koreanJacketSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getJapaneseJacketSize(), fragment.getItemMap("japaneseJacketSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getChineseJacketSize(), fragment.getItemMap("chineseJacketSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getItalianJacketSize(), 0, fragment.getItemMap("italianJacketSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getJacketLength(), fragment.getItemMap("jacketLength"));
				if (!SlidingTabsBasicFragment.calculator.getMetrics().isMale())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFrenchBlouseSize(), 0, fragment.getItemMap("frenchBlouseSize"));
				}
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEuShirtSize(), 0, fragment.getItemMap("euShirtSize"));

				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.pantsSize) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEuPantsSize(), 0, fragment.getItemMap("euPantsSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKoreanPantsSize(), fragment.getItemMap("koreanPantsSize"));

				// This EN 13402 header appears again in the female-only block below with the same
				// title, so a female profile shows two headers of that name.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.en1304Sizes) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402SuitsSize(), fragment.getItemMap("en13402SuitsSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402TrousersSize(), fragment.getItemMap("en13402TrousersSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402ShirtsSize(), fragment.getItemMap("en13402ShirtsSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402UnderpantsSize(), fragment.getItemMap("en13402UnderpantsSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402NightwearSize(), fragment.getItemMap("en13402NightwearSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402SwimwearSize(), fragment.getItemMap("en13402SwimwearSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402SocksSize(), fragment.getItemMap("en13402SocksSize"));
				// Bra sizes, dress sizes and the female EN 13402 sizes form one block, added only
				// when isMale is false.
				if (!SlidingTabsBasicFragment.calculator.getMetrics().isMale())
				{
					MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.braSize) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBefBraSize(), fragment.getItemMap("befBraSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getItalianBraSize(), fragment.getItemMap("italianBraSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402BraSize(), fragment.getItemMap("en13402BraSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBraBandSize().intValue(), 0, fragment.getItemMap("braBandSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBraCupSizeUk(), fragment.getItemMap("braCupSizeUk"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBraCupSizeUs(), fragment.getItemMap("braCupSizeUs"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBraCupSizeJpn(), fragment.getItemMap("braCupSizeJpn"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBraCupSizeChn(), fragment.getItemMap("braCupSizeChn"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBraSizeJpn(), fragment.getItemMap("braSizeJpn"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getFoundationSizeJpn(), fragment.getItemMap("foundationSizeJpn"));

					MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.dressSize) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEuDressSize(), 0, fragment.getItemMap("euDressSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDeDressSize().intValue(), 0, fragment.getItemMap("deDressSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDeRegularDressSizes().intValue(), 0, fragment.getItemMap("deRegularDressSizes"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDeShortDressSizes().intValue(), 0, fragment.getItemMap("deShortDressSizes"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDeTallDressSizes().intValue(), 0, fragment.getItemMap("deTallDressSizes"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEspDressSize(), 0, fragment.getItemMap("espDressSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getItalianDressSize(), 0, fragment.getItemMap("italianDressSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getUkDressSize(), 0, fragment.getItemMap("ukDressSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getAusDressSize(), 0, fragment.getItemMap("ausDressSize"));
					// Australian dress sizes come in three forms, two of which are Numbers
					// converted with intValue.
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getAusL9DressSize().intValue(), 0, fragment.getItemMap("ausL9DressSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getAusAS1344DressSize().intValue(), 0, fragment.getItemMap("ausAS1344DressSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getGbBS3666DressSize(), fragment.getItemMap("gbBS3666DressSize"));
					// The BS 3666 chest and hip rows use STYLE_BLOOD, while the dress size row
					// above keeps the style from its item map.
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getGbBS3666ChestSize(), fragment.getStyledItemMap("gbBS3666ChestSize", MeasurementHelper.STYLE_BLOOD));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getGbBS3666HipsSize(), fragment.getStyledItemMap("gbBS3666HipsSize", MeasurementHelper.STYLE_BLOOD));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getUsDressSize(), 0, fragment.getItemMap("usDressSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getJpDressSize(), fragment.getItemMap("jpDressSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getChineseDressSize(), fragment.getItemMap("chineseDressSize"));

					MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.en1304Sizes) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402SkirtSize(), fragment.getItemMap("en13402SkirtSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402DressSize(), fragment.getItemMap("en13402DressSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402CorsetryUpperSize(), fragment.getItemMap("en13402CorsetryUpperSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402CorsetryLowerSize(), fragment.getItemMap("en13402CorsetryLowerSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402PantyhoseSize(), fragment.getItemMap("en13402PantyhoseSize"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402StockingsSize(), fragment.getItemMap("en13402StockingsSize"));
				}
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.gloveSize) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEuGlovesSize(), fragment.getItemMap("euGlovesSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEuGlovesSizeFingerLength(), fragment.getItemMap("euGlovesSizeFingerLength"));
				// Both US glove getters take a flag computed as the negation of isMale, so a
				// female profile passes true and a male profile passes false.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getUsGlovesSize(Boolean.valueOf(!SlidingTabsBasicFragment.calculator.getMetrics().isMale().booleanValue())), fragment.getItemMap("usGlovesSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getUsGlovesSizeFingerLength(Boolean.valueOf(!SlidingTabsBasicFragment.calculator.getMetrics().isMale().booleanValue())), fragment.getItemMap("usGlovesSizeFingerLength"));
				// The EN 13402 glove size passes 1 as its integer argument, unlike the other glove
				// rows, which pass none.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402GlovesSize(), 1, fragment.getItemMap("en13402GlovesSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn420GlovesSize(), fragment.getItemMap("en420GlovesSize"));

				// The page ends with two belt sizes under an Other sizes header with an empty
				// summary.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.otherSizes) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBeltSize(), fragment.getItemMap("beltSize"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBeltSizeKor(), fragment.getItemMap("beltSizeKor"));
				break;

			case 13:  // Body type
				// The first body-type row uses an overload taking a label string and an empty
				// summary instead of an item map.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEn13402HeightAdj(), fragment.getString(R.string.en13402HeightAdj), "");
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getJusHeightAdj(), fragment.getItemMap("jusHeightAdj"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getCnHeightCode(), fragment.getItemMap("cnHeightCode"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyShape(), fragment.getItemMap("bodyShape"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyShapeAugust(), fragment.getItemMap("bodyShapeAugust"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBodyShapeLee(), fragment.getItemMap("bodyShapeLee"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBsiBodyShape(), fragment.getItemMap("bsiBodyShape"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getIsoBodyShape(), fragment.getItemMap("isoBodyShape"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getDeBodyShape(), fragment.getItemMap("deBodyShape"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getCnBodyShape(), fragment.getItemMap("cnBodyShape"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKrBodyShape(), fragment.getItemMap("krBodyShape"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getJapaneseDisplaySize(), fragment.getItemMap("japaneseDisplaySize"));
				break;

			case 14:  // Somatotype analysis
			{
				// getSomatotypes must return at least two entries, because index 0 feeds the first
				// text block and index 1 the second. A shorter array throws
				// ArrayIndexOutOfBoundsException here.
				final Somatotype[] somatotypes = SlidingTabsBasicFragment.calculator.getSomatotypes();
				diagram.setVisibility(View.VISIBLE);
				imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				// The chart drawable is built from the whole somatotype array and drawn on a
				// software layer, as on page 1.
				imageView.setImageDrawable(SlidingTabsBasicFragment.bodyDrawer.createSomatotypeChart(somatotypes));
				// Each text block reads: the getBodyType4 label, a slash, the getBodyType13 label,
				// a colon, the body type, then x and y in brackets. String.format uses the default
				// locale, so x 1.5 and y -2.25 show as [1.50 , -2.25] in an English locale and
				// with decimal commas in others.
				final String heathCarter = "  Heath-Carter:\n    " + somatotypes[0].getBodyType4() + " / " + somatotypes[0].getBodyType13() +
						": " + somatotypes[0].getBodyType() + " [" + String.format("%.2f , %.2f", somatotypes[0].getX(), somatotypes[0].getY()) + "]";
				// Both blocks are joined with newlines into the page's text area, which with the
				// chart makes up everything page 14 shows.
				itemText.setText(heathCarter + "\n  Rempel:\n    " + somatotypes[1].getBodyType4() + " / " + somatotypes[1].getBodyType13() +
						": " + somatotypes[1].getBodyType() + " [" + String.format("%.2f , %.2f", somatotypes[1].getX(), somatotypes[1].getY()) + "]");
				break;
			}

			case 15:  // Lung function
				// The measured-values section appears when at least one of the four stored lung
				// values is above 0.0. Then all four are listed, including any that are 0.
				if ((SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLungCapacityL() > 0.0) || (SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLungFVCL() > 0.0) ||
						(SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLungFEV1L() > 0.0) || (SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLungPEFRLMIN() > 0.0))
				{
					MeasurementHelper.addHeader(items, "l, BTPS", fragment.getString(R.string.yourVitals) + ":", fragment.getString(R.string.yourVitals_summary), MeasurementHelper.STYLE_HIGHLIGHT);
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLungCapacityL().doubleValue(), 2, fragment.getItemMap("lungCapacityL"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLungFVCL().doubleValue(), 2, fragment.getItemMap("lungFVCL"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLungFEV1L().doubleValue(), 2, fragment.getItemMap("lungFEV1L"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getLungPEFRLMIN().doubleValue(), 2, fragment.getItemMap("lungPEFRLMIN"));
				}
				// The predicted-values header has a blank unit and is followed directly by
				// subsection headers, each carrying its own unit: "l, BTPS" for volumes, "%" for
				// the FEV1 ratios, "ml, STPD" for DLCO and "factor" for the race adjustments.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.PFT) + ":", fragment.getString(R.string.PFT_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addHeader(items, "l, BTPS", fragment.getString(R.string.PFTFVC) + ":", fragment.getString(R.string.PFTFVC_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCSexBerglund().doubleValue(), 2, fragment.getItemMap("PFTFVCSexBerglund"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCCherniak().doubleValue(), 2, fragment.getItemMap("PFTFVCCherniak"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCCrapo().doubleValue(), 2, fragment.getItemMap("PFTFVCCrapo"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCECCS().doubleValue(), 2, fragment.getItemMap("PFTFVCECCS"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCECCSRacial().doubleValue(), 2, fragment.getItemMap("PFTFVCECCSRacial"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCHankinson().doubleValue(), 2, fragment.getItemMap("PFTFVCHankinson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCHedenstrom().doubleValue(), 2, fragment.getItemMap("PFTFVCHedenstrom"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCJHH().doubleValue(), 2, fragment.getItemMap("PFTFVCJHH"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCKnudson().doubleValue(), 2, fragment.getItemMap("PFTFVCKnudson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCLanghammar().doubleValue(), 2, fragment.getItemMap("PFTFVCLanghammar"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCprLanghammar().doubleValue(), 2, fragment.getItemMap("PFTFVCprLanghammar"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCLLNLanghammar().doubleValue(), 2, fragment.getItemMap("PFTFVCLLNLanghammar"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCMorris().doubleValue(), 2, fragment.getItemMap("PFTFVCMorris"));
				MeasurementHelper.addHeader(items, "l, BTPS", fragment.getString(R.string.PFTVC) + ":", fragment.getString(R.string.PFTVC_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTVCHedenstrom().doubleValue(), 2, fragment.getItemMap("PFTVCHedenstrom"));
				MeasurementHelper.addHeader(items, "l, BTPS", fragment.getString(R.string.PFTFEV1) + ":", fragment.getString(R.string.PFTFEV1_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Berglund().doubleValue(), 2, fragment.getItemMap("PFTFEV1Berglund"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1SexBerglund().doubleValue(), 2, fragment.getItemMap("PFTFEV1SexBerglund"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Black().doubleValue(), 2, fragment.getItemMap("PFTFEV1Black"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Cherniack().doubleValue(), 2, fragment.getItemMap("PFTFEV1Cherniack"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Cherniak().doubleValue(), 2, fragment.getItemMap("PFTFEV1Cherniak"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1CotesA().doubleValue(), 2, fragment.getItemMap("PFTFEV1CotesA"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1CotesB().doubleValue(), 2, fragment.getItemMap("PFTFEV1CotesB"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Crapo().doubleValue(), 2, fragment.getItemMap("PFTFEV1Crapo"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1CrapoA().doubleValue(), 2, fragment.getItemMap("PFTFEV1CrapoA"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Dickman().doubleValue(), 2, fragment.getItemMap("PFTFEV1Dickman"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Drouet().doubleValue(), 2, fragment.getItemMap("PFTFEV1Drouet"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1ECCS().doubleValue(), 2, fragment.getItemMap("PFTFEV1ECCS"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1ECCSRacial().doubleValue(), 2, fragment.getItemMap("PFTFEV1ECCSRacial"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Ericsson().doubleValue(), 2, fragment.getItemMap("PFTFEV1Ericsson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1FerrisA().doubleValue(), 2, fragment.getItemMap("PFTFEV1FerrisA"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1FerrisB().doubleValue(), 2, fragment.getItemMap("PFTFEV1FerrisB"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Glindmeyer().doubleValue(), 2, fragment.getItemMap("PFTFEV1Glindmeyer"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Hankinson().doubleValue(), 2, fragment.getItemMap("PFTFEV1Hankinson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1prHankinson().doubleValue(), 2, fragment.getItemMap("PFTFEV1prHankinson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1LLNHankinson().doubleValue(), 2, fragment.getItemMap("PFTFEV1LLNHankinson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Hedenstrom().doubleValue(), 2, fragment.getItemMap("PFTFEV1Hedenstrom"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1JHN().doubleValue(), 2, fragment.getItemMap("PFTFEV1JHN"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Knudson().doubleValue(), 2, fragment.getItemMap("PFTFEV1Knudson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1KnudsonA().doubleValue(), 2, fragment.getItemMap("PFTFEV1KnudsonA"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1KnudsonB().doubleValue(), 2, fragment.getItemMap("PFTFEV1KnudsonB"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Kory().doubleValue(), 2, fragment.getItemMap("PFTFEV1Kory"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Langhammar().doubleValue(), 2, fragment.getItemMap("PFTFEV1Langhammar"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Miller().doubleValue(), 2, fragment.getItemMap("PFTFEV1Miller"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Morris().doubleValue(), 2, fragment.getItemMap("PFTFEV1Morris"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1MorrisB().doubleValue(), 2, fragment.getItemMap("PFTFEV1MorrisB"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Paoeletti().doubleValue(), 2, fragment.getItemMap("PFTFEV1Paoeletti"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1QuanjerA().doubleValue(), 2, fragment.getItemMap("PFTFEV1QuanjerA"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1QuanjerB().doubleValue(), 2, fragment.getItemMap("PFTFEV1QuanjerB"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1QuanjerC().doubleValue(), 2, fragment.getItemMap("PFTFEV1QuanjerC"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Roberts().doubleValue(), 2, fragment.getItemMap("PFTFEV1Roberts"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Roca().doubleValue(), 2, fragment.getItemMap("PFTFEV1Roca"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1SalorinneA().doubleValue(), 2, fragment.getItemMap("PFTFEV1SalorinneA"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1SalorinneB().doubleValue(), 2, fragment.getItemMap("PFTFEV1SalorinneB"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Schmidt().doubleValue(), 2, fragment.getItemMap("PFTFEV1Schmidt"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1Smolej().doubleValue(), 2, fragment.getItemMap("PFTFEV1Smolej"));
				MeasurementHelper.addHeader(items, "l, BTPS", fragment.getString(R.string.PFTFEV6) + ":", fragment.getString(R.string.PFTFEV6_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV6prHankinson().doubleValue(), 2, fragment.getItemMap("PFTFEV6prHankinson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV6LLNHankinson().doubleValue(), 2, fragment.getItemMap("PFTFEV6LLNHankinson"));
				MeasurementHelper.addHeader(items, "%", fragment.getString(R.string.PFTFEV1Pct) + ":", fragment.getString(R.string.PFTFEV1Pct_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1PctCherniak().doubleValue(), 2, fragment.getItemMap("PFTFEV1PctCherniak"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1PctCrapo().doubleValue(), 2, fragment.getItemMap("PFTFEV1PctCrapo"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1PctHankinson().doubleValue(), 2, fragment.getItemMap("PFTFEV1PctHankinson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1PctJHN().doubleValue(), 2, fragment.getItemMap("PFTFEV1PctJHN"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1PctKnudson().doubleValue(), 2, fragment.getItemMap("PFTFEV1PctKnudson"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1PctMorris().doubleValue(), 2, fragment.getItemMap("PFTFEV1PctMorris"));
				MeasurementHelper.addHeader(items, "l, BTPS", fragment.getString(R.string.PFTFRC) + ":", fragment.getString(R.string.PFTFRC_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFRCJHH().doubleValue(), 2, fragment.getItemMap("PFTFRCJHH"));
				MeasurementHelper.addHeader(items, "l, BTPS", fragment.getString(R.string.PFTRV) + ":", fragment.getString(R.string.PFTRV_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTRVCrapo().doubleValue(), 2, fragment.getItemMap("PFTRVCrapo"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTRVJHH().doubleValue(), 2, fragment.getItemMap("PFTRVJHH"));
				MeasurementHelper.addHeader(items, "l, BTPS", fragment.getString(R.string.PFTTLC) + ":", fragment.getString(R.string.PFTTLC_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTTLCCrapo().doubleValue(), 2, fragment.getItemMap("PFTTLCCrapo"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTTLCJHN().doubleValue(), 2, fragment.getItemMap("PFTTLCJHN"));
				MeasurementHelper.addHeader(items, "ml, STPD", fragment.getString(R.string.PFTDLCO) + ":", fragment.getString(R.string.PFTDLCO_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTDLCOCrapo().doubleValue(), 2, fragment.getItemMap("PFTDLCOCrapo"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTDLCOJHN().doubleValue(), 2, fragment.getItemMap("PFTDLCOJHN"));
				// The three race adjustment rows are labelled "factor" and pass 2, like the
				// predicted volumes above.
				MeasurementHelper.addHeader(items, "factor", fragment.getString(R.string.PFTRACE) + ":", fragment.getString(R.string.PFTRACE_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1FVCRacialAdjustment().doubleValue(), 2, fragment.getItemMap("PFTFEV1FVCRacialAdjustment"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFVCRacialAdjustment().doubleValue(), 2, fragment.getItemMap("PFTFVCRacialAdjustment"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPFTFEV1RacialAdjustment().doubleValue(), 2, fragment.getItemMap("PFTFEV1RacialAdjustment"));
				break;

			case 16:  // Alcohol
			{
				// The same three blood-alcohol estimates are shown twice: first as returned under
				// a "%" header with 3 and 4 as their integer arguments, then scaled by 1000 under
				// "mg/dl".
				MeasurementHelper.addHeader(items, "%", fragment.getString(R.string.EBAC) + ":", fragment.getString(R.string.EBAC_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEBACOneUnit().doubleValue(), 3, fragment.getItemMap("EBACOneUnit"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEBACOneUnitHour().doubleValue(), 3, fragment.getItemMap("EBACOneUnitHour"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEBACReductionPerHour().doubleValue(), 4, fragment.getItemMap("EBACReductionPerHour"));
				MeasurementHelper.addHeader(items, "mg/dl", fragment.getString(R.string.EBAC) + ":", fragment.getString(R.string.EBAC_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// Scaling by 1000 turns, for example, 0.025 into 25.0. These rows reuse the first
				// block's item-map keys.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEBACOneUnit().doubleValue() * 1000.0, 1, fragment.getItemMap("EBACOneUnit"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEBACOneUnitHour().doubleValue() * 1000.0, 1, fragment.getItemMap("EBACOneUnitHour"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEBACReductionPerHour().doubleValue() * 1000.0, 1, fragment.getItemMap("EBACReductionPerHour"));
				MeasurementHelper.addHeader(items, "\u00b5g/dl", fragment.getString(R.string.EBrAC) + ":", fragment.getString(R.string.EBrAC_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// Each breath conversion receives the mg/dl figure, the one-unit estimate times
				// 1000, and its result is shown under a µg/dl header.
				MeasurementHelper.addItem(items, BioMetricsCalc.getEBrACOneUnitUK(SlidingTabsBasicFragment.calculator.getEBACOneUnit().doubleValue() * 1000.0).doubleValue(), 1, fragment.getItemMap("EBrACOneUnitUK"));
				MeasurementHelper.addItem(items, BioMetricsCalc.getEBrACOneUnitUSA(SlidingTabsBasicFragment.calculator.getEBACOneUnit().doubleValue() * 1000.0).doubleValue(), 1, fragment.getItemMap("EBrACOneUnitUSA"));
				MeasurementHelper.addItem(items, BioMetricsCalc.getEBrACOneUnitDEU(SlidingTabsBasicFragment.calculator.getEBACOneUnit().doubleValue() * 1000.0).doubleValue(), 1, fragment.getItemMap("EBrACOneUnitDEU"));
				MeasurementHelper.addItem(items, BioMetricsCalc.getEBrACOneUnitJones(SlidingTabsBasicFragment.calculator.getEBACOneUnit().doubleValue() * 1000.0).doubleValue(), 1, fragment.getItemMap("EBrACOneUnitJones"));
				MeasurementHelper.addItem(items, BioMetricsCalc.getEBrACOneUnitGainsford(SlidingTabsBasicFragment.calculator.getEBACOneUnit().doubleValue() * 1000.0).doubleValue(), 1, fragment.getItemMap("EBrACOneUnitGainsford"));
				// The reduction-per-hour breath row comes directly from the calculator rather than
				// through a static conversion.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEBrACReductionPerHour().doubleValue(), 1, fragment.getItemMap("EBrACReductionPerHour"));
				break;
			}

			case 17:  // Fitness
			{
				MeasurementHelper.addHeader(items, "mL/(kg\u00b7min)", fragment.getString(R.string.vo2Max) + ":", fragment.getString(R.string.vo2Max_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// The first oxygen estimate comes from two heart rates. The maximum from
				// getMaxHeartRateTMS is cast to int, so 187.9 becomes 187, and it is paired with
				// the measured basal rate.
				final double vO2MaxBasalMaxHeart = FitnessCalculator.estimateRelativeEffort((int) SlidingTabsBasicFragment.calculator.getMaxHeartRateTMS(), SlidingTabsBasicFragment.calculator.getMetrics().getBasalHeartRate().intValue());
				// Mass in kilograms is read once and reused by the peak-power and energy rows
				// below.
				final double massKG = SlidingTabsBasicFragment.calculator.getMetrics().getMassKG();
				final double vO2MaxTwelveMinRunCooper = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getVO2MaxTwelveMinRunCooper();
				final double vO2MaxTwelveMinRunKindle = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getVO2MaxTwelveMinRunKindle();
				final double vO2MaxOneFiveMileRun = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getVO2MaxOneFiveMileRun();
				// The stored test results are read as figures under the mL/(kg·min) header above.
				// The step-test getter also needs the sex flag.
				final double vO2MaxQueensStepTest = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getVO2MaxQueensStepTest(SlidingTabsBasicFragment.calculator.getMetrics().isMale());
				// The classification getters receive age and sex, and their results later index
				// label arrays.
				int cooperTestClassification = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getCooperTestClassification(SlidingTabsBasicFragment.calculator.getMetrics().getAgeYears(), SlidingTabsBasicFragment.calculator.getMetrics().isMale());
				// Out-of-range classifications are reset to 0 so that the array lookups
				// below stay in bounds. Negative values are not checked.
				if (cooperTestClassification >= SlidingTabsBasicFragment.cooperClassifications.length)
				{
					cooperTestClassification = 0;
				}
				// The step-test classification gets the same bound check as the run
				// classification.
				int tecumsehStepTestClassification = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getTecumsehStepTestClassification(SlidingTabsBasicFragment.calculator.getMetrics().getAgeYears(), SlidingTabsBasicFragment.calculator.getMetrics().isMale());
				if (tecumsehStepTestClassification >= SlidingTabsBasicFragment.tecumsehClassifications.length)
				{
					tecumsehStepTestClassification = 0;
				}
				// The 800 m classification is bounds-checked a few lines below, after the four
				// Navy classifications are read. Those four are used as returned when they index
				// their arrays.
				int run800mClassification = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().get800mRunTestClassification();
				final int navyPRTClassificationA = SlidingTabsBasicFragment.calculator.getUsNavyPRTTestAClassification();
				// Test B is asked for twice, with true and with false. The two results become
				// separate rows keyed usNavyPRTTestB and usNavyPRTTestBRev.
				final int navyPRTClassificationB = SlidingTabsBasicFragment.calculator.getUsNavyPRTTestBClassification(true);
				final int navyPRTClassificationBRev = SlidingTabsBasicFragment.calculator.getUsNavyPRTTestBClassification(false);
				final int navyPRTClassificationC = SlidingTabsBasicFragment.calculator.getUsNavyPRTTestCClassification();
				if (run800mClassification >= SlidingTabsBasicFragment.run800mClassifications.length)
				{
					run800mClassification = 0;
				}
				// Rockport takes the mass in pounds
				final double vO2MaxRockport = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getVO2MaxRockport(SlidingTabsBasicFragment.calculator.getMetrics().isMale(), SlidingTabsBasicFragment.calculator.getMetrics().getMassKG() * 2.20462262, SlidingTabsBasicFragment.calculator.getMetrics().getAgeYears());
				// The walk estimates take the calculator's BMI, and the six-minute one also takes
				// height, instead of raw mass.
				final double vO2MaxEurofit2KmWalk = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getVO2MaxEurofit2KmWalk(SlidingTabsBasicFragment.calculator.getMetrics().getAgeYears(), SlidingTabsBasicFragment.calculator.getBMI(), SlidingTabsBasicFragment.calculator.getMetrics().isMale());
				final double ukk2KmWalkTestIndex = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getUKK2KmWalkTestIndex(SlidingTabsBasicFragment.calculator.getMetrics().getAgeYears(), SlidingTabsBasicFragment.calculator.getBMI(), SlidingTabsBasicFragment.calculator.getMetrics().isMale());
				final double get6MinWalkTest = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().get6MinWalkTest(SlidingTabsBasicFragment.calculator.getMetrics().getAgeYears(), SlidingTabsBasicFragment.calculator.getMetrics().getHeightCM(), SlidingTabsBasicFragment.calculator.getBMI(), SlidingTabsBasicFragment.calculator.getMetrics().isMale());
				// The seven oxygen rows are added with no test for whether each fitness test was
				// taken.
				MeasurementHelper.addItem(items, vO2MaxBasalMaxHeart, 2, fragment.getItemMap("vo2MaxBasalMaxHeart"));
				MeasurementHelper.addItem(items, vO2MaxQueensStepTest, 2, fragment.getItemMap("vo2MaxQueensStep"));
				MeasurementHelper.addItem(items, vO2MaxRockport, 2, fragment.getItemMap("vo2MaxRockport"));
				MeasurementHelper.addItem(items, vO2MaxEurofit2KmWalk, 2, fragment.getItemMap("vO2MaxEurofit2KmWalk"));
				MeasurementHelper.addItem(items, vO2MaxOneFiveMileRun, 2, fragment.getItemMap("vo2MaxOneFiveMileRun"));
				MeasurementHelper.addItem(items, vO2MaxTwelveMinRunCooper, 2, fragment.getItemMap("vo2MaxTwelveMinRunCooper"));
				MeasurementHelper.addItem(items, vO2MaxTwelveMinRunKindle, 2, fragment.getItemMap("vo2MaxTwelveMinRunKindle"));
				MeasurementHelper.addHeader(items, "watts", fragment.getString(R.string.fitnessPeakPower) + ":", fragment.getString(R.string.fitnessPeakPower_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// Peak power takes the absolute rate: mL/(kg·min) times mass gives mL/min, and
				// dividing by 1000 gives L/min. For example, 40 × 70 / 1000 = 2.8, which
				// convertToVo2Max then turns into the figure shown under "watts". The 2 km walk
				// estimate is left out of this block.
				MeasurementHelper.addItem(items, FitnessCalculator.convertToVo2Max(vO2MaxBasalMaxHeart * massKG / 1000.0), 0, fragment.getItemMap("PeakPowerVO2MaxHeart"));
				MeasurementHelper.addItem(items, FitnessCalculator.convertToVo2Max(vO2MaxQueensStepTest * massKG / 1000.0), 0, fragment.getItemMap("PeakPowerVO2MaxQueensStep"));
				MeasurementHelper.addItem(items, FitnessCalculator.convertToVo2Max(vO2MaxRockport * massKG / 1000.0), 0, fragment.getItemMap("PeakPowerVO2MaxRockport"));
				MeasurementHelper.addItem(items, FitnessCalculator.convertToVo2Max(vO2MaxOneFiveMileRun * massKG / 1000.0), 0, fragment.getItemMap("PeakPowerVO2MaxOneFiveMileRun"));
				MeasurementHelper.addItem(items, FitnessCalculator.convertToVo2Max(vO2MaxTwelveMinRunCooper * massKG / 1000.0), 0, fragment.getItemMap("PeakPowerVO2MaxTwelveMinRunCooper"));
				MeasurementHelper.addItem(items, FitnessCalculator.convertToVo2Max(vO2MaxTwelveMinRunKindle * massKG / 1000.0), 0, fragment.getItemMap("PeakPowerVO2MaxTwelveMinRunKindle"));
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.fitnessMaxMET) + ":", fragment.getString(R.string.fitnessMaxMET_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// convertVo2ToMets works on the relative figure directly, without mass, for the
				// same six estimates.
				MeasurementHelper.addItem(items, FitnessCalculator.convertVo2ToMets(vO2MaxBasalMaxHeart), 2, fragment.getItemMap("maxMETBasalMaxHeart"));
				MeasurementHelper.addItem(items, FitnessCalculator.convertVo2ToMets(vO2MaxQueensStepTest), 2, fragment.getItemMap("maxMETQueensStep"));
				MeasurementHelper.addItem(items, FitnessCalculator.convertVo2ToMets(vO2MaxRockport), 2, fragment.getItemMap("maxMETRockport"));
				MeasurementHelper.addItem(items, FitnessCalculator.convertVo2ToMets(vO2MaxOneFiveMileRun), 2, fragment.getItemMap("maxMETOneFiveMileRun"));
				MeasurementHelper.addItem(items, FitnessCalculator.convertVo2ToMets(vO2MaxTwelveMinRunCooper), 2, fragment.getItemMap("maxMETTwelveMinRunCooper"));
				MeasurementHelper.addItem(items, FitnessCalculator.convertVo2ToMets(vO2MaxTwelveMinRunKindle), 2, fragment.getItemMap("maxMETTwelveMinRunKindle"));
				MeasurementHelper.addHeader(items, "Kcal/min", fragment.getString(R.string.fitnessMaxKcal) + ":", fragment.getString(R.string.fitnessMaxKcal_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// estimateEnergyFromDistance receives the mass and the relative figure for each of
				// the same six estimates. The 2 km walk estimate is again absent.
				MeasurementHelper.addItem(items, FitnessCalculator.estimateEnergyFromDistance(massKG, vO2MaxBasalMaxHeart), 2, fragment.getItemMap("maxKCalBasalMaxHeart"));
				MeasurementHelper.addItem(items, FitnessCalculator.estimateEnergyFromDistance(massKG, vO2MaxQueensStepTest), 2, fragment.getItemMap("maxKCalQueensStep"));
				MeasurementHelper.addItem(items, FitnessCalculator.estimateEnergyFromDistance(massKG, vO2MaxRockport), 2, fragment.getItemMap("maxKCalRockport"));
				MeasurementHelper.addItem(items, FitnessCalculator.estimateEnergyFromDistance(massKG, vO2MaxOneFiveMileRun), 2, fragment.getItemMap("maxKCalOneFiveMileRun"));
				MeasurementHelper.addItem(items, FitnessCalculator.estimateEnergyFromDistance(massKG, vO2MaxTwelveMinRunCooper), 2, fragment.getItemMap("maxKCalTwelveMinRunCooper"));
				MeasurementHelper.addItem(items, FitnessCalculator.estimateEnergyFromDistance(massKG, vO2MaxTwelveMinRunKindle), 2, fragment.getItemMap("maxKCalTwelveMinRunKindle"));
				// The scores section is shown when any of the three checked classifications is
				// above 0, the step score for argument 0 is above 0.0, or the six-minute walk
				// result is nonzero. Once shown, every score row is listed, including zeros.
				if ((tecumsehStepTestClassification > 0) || (cooperTestClassification > 0) || (run800mClassification > 0) ||
						(SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getHarvardStepTestScore(0) > 0.0) || (get6MinWalkTest != 0.0))
				{
					MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.fitnessScores) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getHarvardStepTestScore(0), 2, fragment.getItemMap("harvardStepTestScore"));
					MeasurementHelper.addItem(items, get6MinWalkTest, 2, fragment.getItemMap("Score6MinWalkTest"));
					MeasurementHelper.addItem(items, ukk2KmWalkTestIndex, 2, fragment.getItemMap("ScoreUKK2KmWalkTest"));
					// A classification of 0, whether returned or set by the bounds checks above,
					// shows the label at index 0 of its array.
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.tecumsehClassifications[tecumsehStepTestClassification], fragment.getItemMap("ScoreTecumsehStep"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.cooperClassifications[cooperTestClassification], fragment.getItemMap("ScoreCooperTest"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.run800mClassifications[run800mClassification], fragment.getItemMap("Score800mRunTest"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.navyPrtTestAClassifications[navyPRTClassificationA], fragment.getItemMap("usNavyPRTTestA"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.navyPrtClassifications[navyPRTClassificationB], fragment.getItemMap("usNavyPRTTestB"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.navyPrtClassifications[navyPRTClassificationBRev], fragment.getItemMap("usNavyPRTTestBRev"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.navyPrtClassifications[navyPRTClassificationC], fragment.getItemMap("usNavyPRTTestC"));
				}
				// The total-energy block lists each step test twice: an instance method of the
				// calculator and a static BioMetricsCalc variant. Only the Queens static variant
				// takes the sex flag.
				MeasurementHelper.addHeader(items, "Kcal", fragment.getString(R.string.fitnessTotalKcal) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalHarvardStep(), 2, fragment.getItemMap("KCalHarvardStep"));
				MeasurementHelper.addItem(items, BioMetricsCalc.getKCalHarvardStep2(), 2, fragment.getItemMap("KCalHarvardStep2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalQueensStep(), 2, fragment.getItemMap("KCalQueensStep"));
				MeasurementHelper.addItem(items, BioMetricsCalc.getKCalQueensStep2(SlidingTabsBasicFragment.calculator.getMetrics().isMale().booleanValue()), 2, fragment.getItemMap("KCalQueensStep2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalTecumsehStep(), 2, fragment.getItemMap("KCalTecumsehStep"));
				MeasurementHelper.addItem(items, BioMetricsCalc.getKCalTecumsehStep2(), 2, fragment.getItemMap("KCalTecumsehStep2"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalYMCAStep(), 2, fragment.getItemMap("KCalYMCAStep"));
				MeasurementHelper.addItem(items, BioMetricsCalc.getKCalYMCAStep2(), 2, fragment.getItemMap("KCalYMCAStep2"));
				// The walk-based energy rows need a positive time, because the time divides into
				// the distance to give speed.
				final double mileWalkTime = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileWalkTimeMins();
				if (mileWalkTime > 0.0)
				{
					// Metres per minute over one mile (1609.344m)
					final double mileWalkSpeed = 1609.344 / mileWalkTime;
					// For example, a 15-minute mile gives 1609.344 / 15 ≈ 107.3 metres per minute.
					// Both the speed and the time are passed to the three speed-based formulas.
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalRockportKeytel(), 2, fragment.getItemMap("KCalRockportKeytel"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalRockportKeytel2(vO2MaxRockport), 2, fragment.getItemMap("KCalRockportKeytel2"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalRockportKeytel3(), 2, fragment.getItemMap("KCalRockportKeytel3"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalRockportKeytel4(vO2MaxRockport), 2, fragment.getItemMap("KCalRockportKeytel4"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalPandolf(mileWalkSpeed, mileWalkTime), 2, fragment.getItemMap("KCalRockportPandolf"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalMinetti(mileWalkSpeed, mileWalkTime), 2, fragment.getItemMap("KCalRockportMinetti"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalMcArdle(mileWalkSpeed, mileWalkTime), 2, fragment.getItemMap("KCalRockportMcArdle"));
				}
				// The six-minute distance goes through intValue before widening to double, so any
				// fractional metres are dropped.
				final double sixMinWalkDistanceM = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getDistanceWalkedIn6MinM().intValue();
				if (sixMinWalkDistanceM > 0.0)
				{
					// Speed in metres per minute over six minutes, for example 540 / 6 = 90.
					final double sixMinWalkSpeed = sixMinWalkDistanceM / 6.0;
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalPandolf(sixMinWalkSpeed, 6.0), 2, fragment.getItemMap("KCal6MinWalkPandolf"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalMinetti(sixMinWalkSpeed, 6.0), 2, fragment.getItemMap("KCal6MinWalkMinetti"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalMcArdle(sixMinWalkSpeed, 6.0), 2, fragment.getItemMap("KCal6MinWalkMcArdle"));
				}
				// The 2 km rows follow the same positive-time gate as the mile walk.
				final double twoKmTime = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getTwoKmWalkTimeMins();
				if (twoKmTime > 0.0)
				{
					// Speed over 2000 m, so a 20-minute walk gives 100 metres per minute. The two
					// variants here that take an argument receive the 2 km walk oxygen estimate.
					final double twoKmSpeed = 2000.0 / twoKmTime;
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCal2KmWalkKeytel(), 2, fragment.getItemMap("KCal2KmWalkKeytel"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCal2KmWalkKeytel2(vO2MaxEurofit2KmWalk), 2, fragment.getItemMap("KCal2KmWalkKeytel2"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCal2KmWalkKeytel3(), 2, fragment.getItemMap("KCal2KmWalkKeytel3"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCal2KmWalkKeytel4(vO2MaxEurofit2KmWalk), 2, fragment.getItemMap("KCal2KmWalkKeytel4"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalPandolf(twoKmSpeed, twoKmTime), 2, fragment.getItemMap("KCal2KmWalkPandolf"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalMinetti(twoKmSpeed, twoKmTime), 2, fragment.getItemMap("KCal2KmWalkMinetti"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalMcArdle(twoKmSpeed, twoKmTime), 2, fragment.getItemMap("KCal2KmWalkMcArdle"));
				}
				// The four run energy rows are always shown. Each feeds the calculator's oxygen
				// estimate for one run into the same energy getter.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalRunACSM(SlidingTabsBasicFragment.calculator.getVO2800mRunACSM()), 2, fragment.getItemMap("KCal1800mRunACSM"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalRunACSM(SlidingTabsBasicFragment.calculator.getVO2MileRunACSM()), 2, fragment.getItemMap("KCal1MileRunACSM"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalRunACSM(SlidingTabsBasicFragment.calculator.getVO2MileAndHalfRunACSM()), 2, fragment.getItemMap("KCal1MileAndHalfRunACSM"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKCalRunACSM(SlidingTabsBasicFragment.calculator.getVO2MetersRunIn12MinsACSM()), 2, fragment.getItemMap("KCal112MinRunACSM"));

				// The total-oxygen section appears when any oxygen estimate or the mile run time
				// is positive. Inside, each group of rows has its own positive-input test, except
				// the two walk rows, which are listed whenever the section shows.
				if ((SlidingTabsBasicFragment.calculator.getVO2RockportACSM() > 0.0) || (SlidingTabsBasicFragment.calculator.getVO2TwoKmWalk() > 0.0) || (SlidingTabsBasicFragment.calculator.getVO2TwoKmWalk() > 0.0) ||
						(SlidingTabsBasicFragment.calculator.getVO2DistanceWalkedIn6Min() > 0.0) || (SlidingTabsBasicFragment.calculator.getVO2800mRunACSM() > 0.0) || (SlidingTabsBasicFragment.calculator.getVO2MileAndHalfRunACSM() > 0.0) ||
						(SlidingTabsBasicFragment.calculator.getVO2MetersRunIn12MinsACSM() > 0.0) || (SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileRunTimeMins() > 0.0))
				{
					MeasurementHelper.addHeader(items, "l", fragment.getString(R.string.fitnessTotalVO2) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
					// The mile-walk rows appear only with a positive walk time, the same gate as
					// the walk energy rows above.
					if (SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileWalkTimeMins() > 0.0)
					{
						// Speed over the mile walk; multiplying the per-minute rate by the walk
						// time gives the total over the whole walk.
						final double speed = 1609.344 / SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileWalkTimeMins();
						final double totalVO2 = SlidingTabsBasicFragment.calculator.getVO2PerMinWalkVanDerWalt(speed) * SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileWalkTimeMins();
						MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getVO2RockportACSM(), 2, fragment.getItemMap("vO2RockportACSM"));
						MeasurementHelper.addItem(items, totalVO2, 2, fragment.getItemMap("vO2RockportVanDerWalt"));
					}
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getVO2TwoKmWalk(), 2, fragment.getItemMap("vO2TwoKmWalkTimeMins"));
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getVO2DistanceWalkedIn6Min(), 2, fragment.getItemMap("vO2DistanceWalkedIn6MinM"));
					// The 12-minute run rows need a positive stored distance after intValue.
					if (SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMetersRunIn12MinsM().intValue() > 0)
					{
						// For example, 2400 m in 12 minutes gives 200 metres per minute. The first
						// argument to getVO2Leger is the 12-minute duration.
						final double speed = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMetersRunIn12MinsM().intValue() / 12.0;
						MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getVO2MetersRunIn12MinsACSM(), 2, fragment.getItemMap("vO2MetersRunIn12MinsACSM"));
						MeasurementHelper.addItem(items, BioMetricsCalc.getVO2Leger(12.0, speed), 2, fragment.getItemMap("vO2MetersRunIn12MinsLeger"));
						MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getVO2RunVanDerWalt(speed), 2, fragment.getItemMap("vO2MetersRunIn12MinsVanDerWalt"));
					}
					// The mile-and-a-half rows need a positive run time.
					if (SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileAndHalfRunMins() > 0.0)
					{
						// 2414.016 is 1.5 × 1609.344, the mile and a half in metres. A 12-minute
						// run therefore gives about 201.2 metres per minute.
						final double speed = 2414.016 / SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileAndHalfRunMins();
						MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getVO2MileAndHalfRunACSM(), 2, fragment.getItemMap("vO2MileAndHalfRunACSM"));
						MeasurementHelper.addItem(items, BioMetricsCalc.getVO2Leger(SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileAndHalfRunMins().doubleValue(), speed), 2, fragment.getItemMap("vO2MileAndHalfRunLeger"));
						MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getVO2RunVanDerWalt(speed), 2, fragment.getItemMap("vO2MileAndHalfRunVanDerWalt"));
					}
					// The mile run rows follow the same shape: distance over time, with the time
					// itself as getVO2Leger's first argument.
					if (SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileRunTimeMins() > 0.0)
					{
						final double speed = 1609.344 / SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileRunTimeMins();
						MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getVO2MileRunACSM(), 2, fragment.getItemMap("vO2MileRunACSM"));
						MeasurementHelper.addItem(items, BioMetricsCalc.getVO2Leger(SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileRunTimeMins().doubleValue(), speed), 2, fragment.getItemMap("vO2MileRunLeger"));
						MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getVO2RunVanDerWalt(speed), 2, fragment.getItemMap("vO2MileRunVanDerWalt"));
					}
					// The 800 m rows need a positive time after intValue.
					if (SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getRunTime800mSec().intValue() > 0)
					{
						// The 800 m time is stored in seconds, so it is turned into minutes first.
						// For example, 240 s is 4.0 minutes, and 800 / 4.0 = 200 metres per
						// minute.
						final double minutes = SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getRunTime800mSec().intValue() / 60.0;
						final double speed = 800.0 / minutes;
						MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getVO2800mRunACSM(), 2, fragment.getItemMap("vO2800mRunACSM"));
						MeasurementHelper.addItem(items, BioMetricsCalc.getVO2Leger(minutes, speed), 2, fragment.getItemMap("vO2800mRunLeger"));
						MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getVO2RunVanDerWalt(speed), 2, fragment.getItemMap("vO2800mRunVanDerWalt"));
					}
				}

				// The raw fitness-test inputs close the page, read straight from the fitness
				// record rather than the calculator. Time and length values pass 2 as their
				// integer argument, while counts pass none.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.fitnessTests) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileWalkTimeMins().doubleValue(), 2, fragment.getItemMap("mileWalkTimeMins"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getPostMileWalkHeartRateBMP(), fragment.getItemMap("postMileWalkHeartRateBPM"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getPost2KmWalkHeartRateBMP(), fragment.getItemMap("post2KmWalkHeartRateBMP"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getTwoKmWalkTimeMins().doubleValue(), 2, fragment.getItemMap("twoKmWalkTimeMins"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getDistanceWalkedIn6MinM(), fragment.getItemMap("distanceWalkedIn6MinM"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getPostQueensStepTestHeartRateBMP(), fragment.getItemMap("postQueensHeartRateBPM"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getPostHarvardHeartRateBeats(), fragment.getItemMap("postHarvardHeartRateBeats"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getPostYMCA3HeartRateBPM(), fragment.getItemMap("postYMCA3HeartRateBPM"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getPostTecumseh3HeartRateBPM(), fragment.getItemMap("postTecumseh3HeartRateBPM"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMetersRunIn12MinsM(), fragment.getItemMap("metersRunIn12MinsM"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileAndHalfRunMins().doubleValue(), 2, fragment.getItemMap("mileAndHalfRunMins"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getMileRunTimeMins().doubleValue(), 2, fragment.getItemMap("mileRunTimeMins"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getRunTime800mSec(), fragment.getItemMap("runTime800mSec"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getOnSpotSteps3Mins(), fragment.getItemMap("onSpotSteps3Mins"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getSitUpsIn2Mins(), fragment.getItemMap("sitUpsIn2Mins"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getSitUpsIn30Secs(), fragment.getItemMap("sitUpsIn30Secs"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getPushUps2Mins(), fragment.getItemMap("pushUps2Mins"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getPullUps(), fragment.getItemMap("pullUps"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getHangTimeSecs(), fragment.getItemMap("hangTimeSecs"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getSitReachInches().doubleValue(), 2, fragment.getItemMap("sitReachInches"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getFitness().getSwimTime500mMins().doubleValue(), 2, fragment.getItemMap("swimTime500mMins"));
				break;
			}

			case 18:  // Health
			{
				// With health off, the case ends here with items and healthItems both empty. The
				// list setup after the switch binds an empty list, and the expandable branch is
				// skipped because its test requires showHealth.
				if (!showHealth)
				{
					break;
				}

				// The risk figures computed by the calculator come first. The stored health inputs
				// follow in healthItems.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.estimatedVitals) + ":", fragment.getString(R.string.estimatedVitals_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getPredictedSystolicBloodPressure(), 0, fragment.getItemMap("predictedSystolicBloodPressure"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEstimatedCholesterolRatio(), 2, fragment.getItemMap("estimatedCholesterolRatio"));
				// The five-year risk section is present only when getUbbleRisk is above 0.0.
				if (SlidingTabsBasicFragment.calculator.getUbbleRisk() > 0.0)
				{
					MeasurementHelper.addHeader(items, "%", fragment.getString(R.string.estimatedEventRisk5) + ":", fragment.getString(R.string.estimatedEventRisk5_summary), MeasurementHelper.STYLE_HIGHLIGHT);
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getUbbleRisk().doubleValue(), 2, fragment.getItemMap("UbbleRisk"));
				}
				// The ten-year section is always shown. Its QRISK1 row calls the static getter
				// with true, while the lifetime figure below calls it with false.
				MeasurementHelper.addHeader(items, "%", fragment.getString(R.string.estimatedEventRisk10) + ":", fragment.getString(R.string.estimatedEventRisk10_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getRiskBNFCombined(), 2, fragment.getItemMap("RiskBNFCombined"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getRiskFraminghamDeathOfCHD(), 2, fragment.getItemMap("RiskFraminghamDeathOfCHD"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getRiskFraminghamDeathOfStroke(), 2, fragment.getItemMap("RiskFraminghamDeathOfStroke"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getRiskFraminghamDeathOfMI(), 2, fragment.getItemMap("RiskFraminghamDeathOfMI"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getRiskOfDiabetes(), 2, fragment.getItemMap("RiskOfDiabetes"));
				MeasurementHelper.addItem(items, BioMetricsCalc.getQRisk1OfCVD(Boolean.valueOf(true)), 2, fragment.getItemMap("QRisk1OfCVD"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getQRisk2OfCVD(), 2, fragment.getItemMap("QRisk2OfCVD"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getRiskFraminghamDeathOfCVD(), 2, fragment.getItemMap("RiskFraminghamDeathOfCVD"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getRiskScottishASSIGNFromCVD(), 2, fragment.getItemMap("RiskScottishASSIGNFromCVD"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getRiskFraminghamDeathFromCVD(), 2, fragment.getItemMap("RiskFraminghamDeathFromCVD"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getRiskFraminghamDeathFromCHD(), 2, fragment.getItemMap("RiskFraminghamDeathFromCHD"));
				if (BioMetricsCalc.getQRisk1OfCVD(Boolean.valueOf(false)) > 0.0)
				{
					MeasurementHelper.addHeader(items, "%", fragment.getString(R.string.estimatedEventRiskLife) + ":", fragment.getString(R.string.estimatedEventRiskLife_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				}
				MeasurementHelper.addItem(items, BioMetricsCalc.getQRisk1OfCVD(Boolean.valueOf(false)), 2, fragment.getItemMap("QRisk1OfCVD"));

				// The weight-risk rows end the computed part. ABSI appears here with the same key
				// and integer argument as on page 3.
				MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.estimatedWeightRisk) + ":", fragment.getString(R.string.estimatedWeightRisk_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getCombinedRisk(), fragment.getItemMap("CombinedRisk"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getBMIRisk(), fragment.getItemMap("BMIRisk"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getABSIRisk(), fragment.getItemMap("ABSIRisk"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getABSI(), 3, fragment.getItemMap("absi"));

				// With expandable lists the health variables become a group of their own
				if (BioMetrIcs.expandableLists)
				{
					// headers holds only this one entry on page 18, so the health variables become
					// group 0. groupItems later keys that group by this header's First text.
					MeasurementHelper.addHeader(headers, " ", fragment.getString(R.string.healthVariables) + ":", fragment.getString(R.string.healthVariables_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				}
				else
				{
					// In flat mode the same header is appended to items instead. The health inputs
					// then follow it once healthItems is added to items after the switch.
					MeasurementHelper.addHeader(items, " ", fragment.getString(R.string.healthVariables) + ":", fragment.getString(R.string.healthVariables_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				}

				// healthItems goes either into the expandable group or onto the end of items, as
				// decided below.
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().isMale() ? fragment.getString(R.string.male) : fragment.getString(R.string.female), SlidingTabsBasicFragment.calculator.getMetrics().isMale().toString(), fragment.getString(R.string.sex), fragment.getString(R.string.sex_summary), "", (SettingsLoader.isStoredMetric("IsMale") ? MeasurementHelper.STYLE_WEIGHT : MeasurementHelper.STYLE_NONE), "isMale");
				// The demographic rows repeat page 0's keys and arguments for age, height, mass
				// and race, but not sitting height or the other vitals.
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getAgeYears(), fragment.getItemMap("ageYears"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHeightCM().doubleValue(), 2, 1, fragment.getItemMap("heightCM"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getMassKG().doubleValue(), 2, 2, fragment.getItemMap("massKG"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.races[SlidingTabsBasicFragment.calculator.getMetrics().getRace().intValue()], fragment.getItemMap("prefRace"));

				// Inside healthItems the subsections are marked with addHeader entries within the
				// group itself, because the expandable list has only the one group header.
				MeasurementHelper.addHeader(healthItems, " ", fragment.getString(R.string.RiskBlood) + ":", fragment.getString(R.string.RiskBlood_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodPressureSys(), fragment.getItemMap("bloodPressureSys"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodPressureDia(), fragment.getItemMap("bloodPressureDia"));
				// Yes/no answers are shown as the Boolean's toString, "true" or "false". A null
				// Boolean here would throw NullPointerException.
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedHypertension().toString(), fragment.getItemMap("HasSufferedHypertension"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().isBeingTreatedForHypertension().toString(), fragment.getItemMap("isBeingTreatedForHypertension"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodGlucose().doubleValue(), 1, 5, fragment.getItemMap("bloodGlucose"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodCholesterolTOT().doubleValue(), 1, 4, fragment.getItemMap("bloodCholesterolTOT"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getBloodCholesterolHDL().doubleValue(), 1, 4, fragment.getItemMap("bloodCholesterolHDL"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getBloodCholesterolRatio().doubleValue(), 2, 0, fragment.getItemMap("bloodCholesterolRatio"));

				MeasurementHelper.addHeader(healthItems, " ", fragment.getString(R.string.RiskSmoking) + ":", fragment.getString(R.string.RiskSmoking_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// Smoking status is an index into smokingStatuses. The cigarettes-per-day row
				// follows only when isSmoker is true.
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.smokingStatuses[SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getSmokingStatus().intValue()], fragment.getItemMap("prefSmokingStatus"));
				if (SlidingTabsBasicFragment.calculator.getMetrics().getHealth().isSmoker())
				{
					MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getCigarettesDay(), fragment.getItemMap("cigarettesDay"));
				}

				MeasurementHelper.addHeader(healthItems, " ", fragment.getString(R.string.RiskHeart) + ":", fragment.getString(R.string.RiskHeart_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().isSufferingCVD().toString(), fragment.getItemMap("isSufferingCVD"));
				// The four heart-condition rows appear only when isSufferingCVD is true. The
				// family-history row below is always present.
				if (SlidingTabsBasicFragment.calculator.getMetrics().getHealth().isSufferingCVD())
				{
					MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedAngina().toString(), fragment.getItemMap("HasSufferedAngina"));
					MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedHeartAttack().toString(), fragment.getItemMap("HasSufferedHeartAttack"));
					MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasAtrialFibrillation().toString(), fragment.getItemMap("hasAtrialFibrillation"));
					MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasLeftVentricularHypertrophy().toString(), fragment.getItemMap("hasLeftVentricularHypertrophy"));
				}
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasFamilyHistoryOfPrematureCVD().toString(), fragment.getItemMap("hasFamilyHistoryOfPrematureCVD"));

				MeasurementHelper.addHeader(healthItems, " ", fragment.getString(R.string.RiskDiabetes) + ":", fragment.getString(R.string.RiskDiabetes_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().isDiabetic().toString(), fragment.getItemMap("isDiabetic"));
				// The diabetes type row is added only for diabetics. The family-history row after
				// it is always present.
				if (SlidingTabsBasicFragment.calculator.getMetrics().getHealth().isDiabetic())
				{
					MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().isDiabeticType1().toString(), fragment.getItemMap("isDiabeticType1"));
				}
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasFamilyHistoryOfType2Diabetes().toString(), fragment.getItemMap("hasFamilyHistoryOfType2Diabetes"));

				MeasurementHelper.addHeader(healthItems, " ", fragment.getString(R.string.RiskHealth) + ":", fragment.getString(R.string.RiskHealth_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// Health status is shown through its label array, like the other indexed answers
				// on this page.
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.healthStatuses[SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getHealthStatus().intValue()], fragment.getItemMap("prefHealthStatus"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedCancer().toString(), fragment.getItemMap("HasSufferedCancer"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedStroke().toString(), fragment.getItemMap("HasSufferedStroke"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasRheumatoidArthritis().toString(), fragment.getItemMap("hasRheumatoidArthritis"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasChronicKidneyDisease().toString(), fragment.getItemMap("hasChronicKidneyDisease"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().isReceivingCorticosteroids().toString(), fragment.getItemMap("isReceivingCorticosteroids"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedNervesAnxietyTensionDepression().toString(), fragment.getItemMap("HasSufferedNervesAnxietyTensionDepression"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasLongTermImpairment().toString(), fragment.getItemMap("HasLongTermImpairment"));

				MeasurementHelper.addHeader(healthItems, " ", fragment.getString(R.string.RiskOther) + ":", fragment.getString(R.string.RiskOther_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// The live-births row is for females only. Walking pace follows for everyone.
				if (!SlidingTabsBasicFragment.calculator.getMetrics().isMale())
				{
					MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.liveChildrenBorn[SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getLiveChildrenBorn().intValue()], fragment.getItemMap("prefLiveChildrenBorn"));
				}
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.walkingPaces[SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getWalkingPace().intValue()], fragment.getItemMap("prefWalkingPace"));

				MeasurementHelper.addHeader(healthItems, " ", fragment.getString(R.string.RiskEvent) + ":", fragment.getString(R.string.RiskEvent_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// Each life-event answer is a Boolean shown as text, ending with the none-of-these
				// flag.
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedSeriousFamily().toString(), fragment.getItemMap("eventSeriousFamily"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedMaritalBreakdown().toString(), fragment.getItemMap("eventMarital"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedFinancialDifficulties().toString(), fragment.getItemMap("eventFinancial"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedDeathOfPartner().toString(), fragment.getItemMap("eventDeathPartner"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedDeathOfCloseRelative().toString(), fragment.getItemMap("eventDeathRelative"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedSeriousSelf().toString(), fragment.getItemMap("eventSeriousSelf"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasSufferedNothing().toString(), fragment.getItemMap("hasSufferedNothing"));

				MeasurementHelper.addHeader(healthItems, " ", fragment.getString(R.string.RiskBenefits) + ":", fragment.getString(R.string.RiskBenefits_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().receivesAA().toString(), fragment.getItemMap("receiveAttendanceAllowance"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().receivesDLA().toString(), fragment.getItemMap("receiveDisabilityLivingAllowance"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().hasBlueBadge().toString(), fragment.getItemMap("receiveBlueBadge"));

				MeasurementHelper.addHeader(healthItems, " ", fragment.getString(R.string.RiskHousing) + ":", fragment.getString(R.string.RiskHousing_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getLiveWithPartner().toString(), fragment.getItemMap("liveWithPartner"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getLiveWithParent().toString(), fragment.getItemMap("liveWithParent"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getLiveWithGrandparent().toString(), fragment.getItemMap("liveWithGrandparent"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getLiveWithChild().toString(), fragment.getItemMap("liveWithChild"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getLiveWithGrandchild().toString(), fragment.getItemMap("liveWithGrandchild"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getLiveWithSibling().toString(), fragment.getItemMap("liveWithSibling"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getLiveWithRelation().toString(), fragment.getItemMap("liveWithOtherRelated"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getLiveWithUnrelated().toString(), fragment.getItemMap("liveWithUnrelated"));

				MeasurementHelper.addHeader(healthItems, " ", fragment.getString(R.string.RiskHousehold) + ":", fragment.getString(R.string.RiskHousehold_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				// Household size and car count are indexed labels. The two deprivation scores are
				// numbers passed with 2 and 0.
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.householdSizes[SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getHouseholdSize().intValue()], fragment.getItemMap("prefHouseholdSize"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.carsInHousehold[SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getCarsInHousehold().intValue()], fragment.getItemMap("prefCarsInHousehold"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getTownsendDeprivationScore().doubleValue(), 2, 0, fragment.getItemMap("townsendDeprivationScore"));
				MeasurementHelper.addItem(healthItems, SlidingTabsBasicFragment.calculator.getMetrics().getHealth().getScottishIndexOfMultipleDeprivation().doubleValue(), 2, 0, fragment.getItemMap("scottishIndexOfMultipleDeprivation"));
				break;
			}

			case 19:  // DNA
				// With DNA off, the case ends with items empty, and the flat list after the switch
				// is bound to an empty list.
				if (!showDna)
				{
					break;
				}

				// mtDNA first
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.dnaTesters[SlidingTabsBasicFragment.calculator.getMetrics().getDna().getMtDnaTester().intValue()], SlidingTabsBasicFragment.calculator.getMetrics().getDna().getMtDnaTester().toString(), "prefMtDnaTester", fragment.getResources(), fragment.getActivity().getPackageName());
				// Adds one row per stored mtDNA mutation, keyed "mtDNA" plus the mutation number,
				// so 16519 gives "mtDNA16519". The cast assumes getMtDNAMutations holds Integers.
				for (Integer mutation : (List<Integer>) SlidingTabsBasicFragment.calculator.getMetrics().getDna().getMtDNAMutations())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getDna().getMtDNAMutationString(mutation), fragment.getItemMap("mtDNA" + mutation));
				}
				// The haplogroup and its prediction follow the mutations for every profile.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getDna().getMtDnaHaplogroup(), fragment.getItemMap("haplogroupMt"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getDna().getMtDNAHaplogroupPrediction(), fragment.getItemMap("dnaHaplogroupPredictionMt"));

				// Y-DNA only for males
				if (!SlidingTabsBasicFragment.calculator.getMetrics().isMale())
				{
					// break leaves the switch, not the method. A profile that is not male still
					// gets its list built after the switch, only without Y-DNA rows.
					break;
				}
				// The tester rows use an overload that takes the label, the raw index as text, the
				// name prefYDnaTester, the resources and the package name instead of an item map.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.dnaTesters[SlidingTabsBasicFragment.calculator.getMetrics().getDna().getYDnaTester().intValue()], SlidingTabsBasicFragment.calculator.getMetrics().getDna().getYDnaTester().toString(), "prefYDnaTester", fragment.getResources(), fragment.getActivity().getPackageName());
				// Adds one row per repeat name in DNASet.YDNA_REPEATS, keyed "dNAY" plus the name.
				// Each count goes through valueOrBlank before being shown.
				for (String repeat : DNASet.YDNA_REPEATS)
				{
					MeasurementHelper.addItem(items, MeasurementHelper.valueOrBlank(SlidingTabsBasicFragment.calculator.getMetrics().getDna().getYDNARepeatCount(repeat)), fragment.getItemMap("dNAY" + repeat));
				}
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getDna().getYDnaHaplogroup(), fragment.getItemMap("haplogroupY"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getDna().getHaplogroupPredictionY(), fragment.getItemMap("dnaHaplogroupPredictionY"));
				// The three modal-haplogroup flags are turned into "true" or "false" strings
				// explicitly with a conditional.
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getDna().isAtlanticHaplogroupModal() ? "true" : "false", fragment.getItemMap("dnaAtlanticHaplogroup"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getDna().isWesternAtlanticHaplogroupModal() ? "true" : "false", fragment.getItemMap("dnaWesternAtlanticHaplogroup"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getMetrics().getDna().isLeinsterHaplogroupModal() ? "true" : "false", fragment.getItemMap("dnaLeinsterHaplogroup"));
				break;

			case 20:  // Other
				// Page 20's first header carries the length label chosen earlier, shared by the
				// step, head, waist and male-only length estimates.
				MeasurementHelper.addHeader(items, lengthUnits, fragment.getString(R.string.other) + ":", "", MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEstimatedStepLength().doubleValue(), 2, 1, fragment.getItemMap("estimatedStepLength"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEstimatedHeadHeight().doubleValue(), 2, 1, fragment.getItemMap("estimatedHeadHeight"));
				MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEstimatedWaistCircum(), 2, 1, fragment.getItemMap("estimatedWaistCircum"));
				// This row is added only for males.
				if (SlidingTabsBasicFragment.calculator.getMetrics().isMale())
				{
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getKoreanPenileLength().doubleValue(), 2, 1, fragment.getItemMap("koreanPenileLength"));
				}

				// The impedance header uses "Ohm" and no colon. The estimated resistance and
				// reactance are boxed with Integer.valueOf before being passed.
				MeasurementHelper.addHeader(items, "Ohm", fragment.getString(R.string.bia), fragment.getString(R.string.bia_summary), MeasurementHelper.STYLE_HIGHLIGHT);
				MeasurementHelper.addItem(items, Integer.valueOf(SlidingTabsBasicFragment.calculator.getEstimatedResistanceBasile()), fragment.getItemMap("estimatedResistanceBasile"));
				MeasurementHelper.addItem(items, Integer.valueOf(SlidingTabsBasicFragment.calculator.getEstimatedResistanceBellizzi()), fragment.getItemMap("estimatedResistanceBellizzi"));
				MeasurementHelper.addItem(items, Integer.valueOf(SlidingTabsBasicFragment.calculator.getEstimatedReactanceBellizzi()), fragment.getItemMap("estimatedReactanceBellizzi"));
				// The impedance mass estimate is added only with a measured resistance above 0,
				// under a header that repeats the bia title with the weight unit.
				if (SlidingTabsBasicFragment.calculator.getMetrics().getMisc().getResistanceOhm().intValue() > 0)
				{
					MeasurementHelper.addHeader(items, SlidingTabsBasicFragment.weightUnits[weightUnit < 0 ? 0 : weightUnit], fragment.getString(R.string.bia), fragment.getString(R.string.bia_summary), MeasurementHelper.STYLE_HIGHLIGHT);
					MeasurementHelper.addItem(items, SlidingTabsBasicFragment.calculator.getEstimatedMassBasile(), 2, 2, fragment.getItemMap("estimatedMassBasile"));
				}

				// The text area is filled only when the stored Y haplogroup equals this exact
				// literal. equals is called on the getter's result, so that result must not be
				// null.
				if (SlidingTabsBasicFragment.calculator.getMetrics().getDna().getYDnaHaplogroup().equals("fysh"))
				{
					itemText.setText(BioMetricsCalc.getHiddenText());
				}
				// The vertical scroll bar on the right is enabled on page 20 whether or not text
				// was set.
				itemText.setVerticalScrollBarEnabled(true);
				itemText.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);
				break;

			default:
				// Any position without a case shows its one-based number, so position 21 would
				// read "22".
				itemText.setText(String.valueOf(position + 1));
				break;
		}

		// After the switch, pages 1 and 14 keep their diagram and get click handlers. Every other
		// page hides the diagram and binds a list.
		if (position == 1)
		{
			diagram.setClickable(true);
			// Long press and click on the pictogram go to listeners that are given this adapter.
			diagram.setOnLongClickListener(new EnPictogramLongClickListener(this));
			diagram.setOnClickListener(new ToggleClickListener(this));
		}
		else if (position == 14)
		{
			diagram.setClickable(true);
			// The somatotype chart gets its own pair of listeners, also given this adapter.
			diagram.setOnLongClickListener(new SheldonLongClickListener(this));
			diagram.setOnClickListener(new SheldonClickListener(this));
		}
		else
		{
			// GONE rather than INVISIBLE, so the unused diagram takes no room above the list.
			diagram.setVisibility(View.GONE);

			// Only the vitals, fitness, health and DNA pages pass editable true to the row
			// long-click listener.
			final boolean editable = position == 0 || position == 17 || position == 19 || position == 18;
			// Every list page inflates both list types, and the code below shows one and hides the
			// other.
			final ExpandableListView expandableListView = (ExpandableListView) view.findViewById(R.id.vital_tab_list);
			// The header layout is inflated on every list page, though it is attached only on the
			// expandable health page.
			final View header = fragment.getActivity().getLayoutInflater().inflate(R.layout.pager_header, expandableListView, false);
			// Not final, because the health page may swap it for the list inside the header view.
			ListView listView = (ListView) view.findViewById(R.id.item_tab_list);
			// On the health tab with expandable lists, the plain list lives in the header
			if ((position == 18) && BioMetrIcs.expandableLists)
			{
				// The page-level list is hidden and replaced by the list inside the header. The
				// computed risk rows then sit in a header above the health-variable group.
				listView.setVisibility(View.GONE);
				listView = (ListView) header.findViewById(R.id.item_hdr_list);
			}
			// Every page except vitals with expandable lists binds items to a flat list here. This
			// includes the expandable health page, whose flat list is the one in the header.
			if ((position != 0) || !BioMetrIcs.expandableLists)
			{
				// Only the flat health page merges healthItems onto items, after the header added
				// for it in case 18.
				if (position == 18 && !BioMetrIcs.expandableLists)
				{
					items.addAll(healthItems);
				}
				// The adapter and both listeners receive the same items list.
				final ListRowAdapter listRowAdapter = new ListRowAdapter(fragment.getActivity(), items);
				// Hiding the expandable list here is undone below for the health page when
				// expandable lists are on and health is shown.
				expandableListView.setVisibility(View.GONE);
				listView.setAdapter(listRowAdapter);
				// editable is passed only to the long-click listener; the plain click listener
				// gets the adapter and items alone.
				listView.setOnItemLongClickListener(new ListItemLongClickListener(this, items, editable));
				listView.setOnItemClickListener(new ListItemClickListener(this, items));
			}
			// Expandable lists are used for the vitals page and for the health page when health is
			// shown, and only while the expandableLists switch is on.
			if (((position == 0) || (position == 18 && showHealth)) && BioMetrIcs.expandableLists)
			{
				expandableListView.setVisibility(View.VISIBLE);
				// Maps each group header's First text to its row list, with an initial capacity of
				// 7, the most groups page 0 can have.
				final HashMap groupItems = new HashMap(7);
				if (position == 0)
				{
					// On the vitals page the flat list stays hidden, since every row lives in a
					// group.
					listView.setVisibility(View.GONE);
					// Header indexes 0 to 4 are fixed by the order of addHeader calls in case 0:
					// vitals, blood, blood works, circumferences and tailor measures.
					groupItems.put(((HashMap) headers.get(0)).get("First").toString(), vitalsItems);
					groupItems.put(((HashMap) headers.get(1)).get("First").toString(), bloodItems);
					groupItems.put(((HashMap) headers.get(2)).get("First").toString(), bloodWorksItems);
					groupItems.put(((HashMap) headers.get(3)).get("First").toString(), circumferenceItems);
					// The Other group's header sits at index 5 without skinfolds and 6 with them.
					// With skinfolds on, headers run vitals, blood, blood works, circumferences,
					// tailor, skinfolds, other.
					int otherIndex = 5;
					groupItems.put(((HashMap) headers.get(4)).get("First").toString(), tailorItems);
					if (showSkinfolds)
					{
						otherIndex = 6;
						groupItems.put(((HashMap) headers.get(5)).get("First").toString(), skinfoldItems);
					}
					groupItems.put(((HashMap) headers.get(otherIndex)).get("First").toString(), otherItems);
				}
				else
				{
					// The health page has one group, header 0, holding all of healthItems.
					groupItems.put(((HashMap) headers.get(0)).get("First").toString(), healthItems);
					// The header view holding the risk list is added before setAdapter, and the
					// false argument makes it non-selectable.
					expandableListView.addHeaderView(header, null, false);
					// setListViewHeightToContent receives both lists after the header is attached.
					MeasurementHelper.setListViewHeightToContent(listView, expandableListView);
				}
				// The group adapter reads the same headers and groupItems that the two listeners
				// below receive.
				expandableListView.setAdapter(new GroupedExpandableAdapter(fragment.getActivity(), headers, groupItems));
				expandableListView.setOnChildClickListener(new ChildClickListener(this, groupItems, headers));
				expandableListView.setOnItemLongClickListener(new ExpandableItemLongClickListener(this, groupItems, headers));

				// Page 0 restores every group's saved state. Page 18 restores only whether its
				// single group was open.
				if (position == 0)
				{
					// Restore the groups' expanded state saved when the page was destroyed
					if ((SlidingTabsBasicFragment.groupExpandedStates != null) && (SlidingTabsBasicFragment.groupExpandedStates.size() == expandableListView.getExpandableListAdapter().getGroupCount()))
					{
						// The saved list is used only when its size equals the current group
						// count. Toggling skinfolds changes the count between 6 and 7, so a list
						// saved under the other setting is ignored and only group 0 is expanded.
						for (int n = 0; n < expandableListView.getExpandableListAdapter().getGroupCount(); n++)
						{
							// Each saved entry is a Boolean object; a true entry expands the group
							// at the same index.
							if ((Boolean) SlidingTabsBasicFragment.groupExpandedStates.get(n))
							{
								expandableListView.expandGroup(n);
							}
						}
						// Returning here skips the default expansion of group 0, so the restored
						// state stays as saved, even with every group closed.
						return view;
					}
					// With no usable saved state, the first group starts open.
					expandableListView.expandGroup(0);
				}
				else
				{
					// firstGroupExpanded is a static set by destroyItem. When it is false, the
					// single health group starts closed.
					if (SlidingTabsBasicFragment.firstGroupExpanded)
					{
						expandableListView.expandGroup(0);
					}
					// A global layout listener on the header list receives this adapter and both
					// lists, so it runs once layout has taken place.
					listView.getViewTreeObserver().addOnGlobalLayoutListener(new VisibilityLayoutListener(this, listView, expandableListView));
				}
			}
		}

		// The returned key is the page view itself, which isViewFromObject compares by identity.
		return view;
	}

	/**
	 * Remove the view for the page, remembering which expandable groups were open.
	 *
	 * @param container the view container
	 * @param position  the page number
	 * @param object    the object to remove
	 * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int, java.lang.Object)
	 */
	@Override
	public final void destroyItem(final ViewGroup container, final int position, final Object object)
	{
		// instanceof is already false for null, so the null test adds nothing. Keys that are not
		// Views are neither inspected nor removed.
		if (object != null && object instanceof View)
		{
			// Every inflated page has this list, but only pages that set an expandable adapter
			// have group state to save.
			final ExpandableListView expandableListView = (ExpandableListView) ((View) object).findViewById(R.id.vital_tab_list);

			// Pages that hid the expandable list without giving it an adapter are skipped, so only
			// the vitals page and the expandable health page write state.
			if (expandableListView != null && expandableListView.getExpandableListAdapter() != null)
			{
				// The vitals tab has several groups and saves every state. The health tab has one
				// group and saves only whether it was open. Both go into shared static fields that
				// are read again when instantiateItem restores the groups.
				if (expandableListView.getExpandableListAdapter().getGroupCount() > 1)
				{
					// A new list replaces the old one on each save, so it holds the vitals page's
					// groups as they were when the page was destroyed.
					SlidingTabsBasicFragment.groupExpandedStates = new ArrayList<>();
					for (int n = 0; n < expandableListView.getExpandableListAdapter().getGroupCount(); n++)
					{
						// Entries are added in group order, matching the index loop that restores
						// them in instantiateItem.
						SlidingTabsBasicFragment.groupExpandedStates.add(Boolean.valueOf(expandableListView.isGroupExpanded(n)));
					}
				}
				else
				{
					// With one group only its expansion is kept, and the health page's next build
					// reads it.
					SlidingTabsBasicFragment.firstGroupExpanded = expandableListView.isGroupExpanded(0);
				}
			}
			// Removed from the container for every View key, whether or not state was saved.
			container.removeView((View) object);
		}
	}

	/**
	 * Log and return the superclass position, limited to the last tab.
	 *
	 * @see android.support.v4.view.PagerAdapter#getItemPosition(java.lang.Object)
	 */
	@Override
	public final int getItemPosition(final Object object)
	{
		// super.getItemPosition runs twice here and once or twice more below. The base
		// PagerAdapter returns POSITION_UNCHANGED each time, so the calls agree.
		BioMetricsCalc.log("getItemPosition: getCount() = " + getCount() + "   super.getItemPosition(object) = " + super.getItemPosition(object));
		// Caps the position at getCount() - 1, so 25 becomes 20 with 21 tabs. POSITION_UNCHANGED
		// and POSITION_NONE are negative and pass through untouched.
		return (getCount() - 1 < super.getItemPosition(object)) ? (getCount() - 1) : super.getItemPosition(object);
	}
}
