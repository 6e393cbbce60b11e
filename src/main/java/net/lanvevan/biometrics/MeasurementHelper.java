/*
 * Builds the rows of data-driven lists, where each row is a HashMap whose keys First to Sixth and
 * RowStyle hold the name, shown value, summary, description, key, original value and style. Every
 * addItem overload that adds a row goes through the eight-argument one, which drops rows whose
 * shown value is empty. Numeric values pass through addConvertedRow, which converts them using
 * unit choices that loadPreferences reads into static fields, so loadPreferences must run first
 * for the user's choices to apply. Row labels come from string resources found by buildRowMap, and
 * a separate helper sizes a ListView to fit its rows.
 */
package net.lanvevan.biometrics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import net.lanvevan.biometrics.core.BodyMetricsCalculator;

import java.util.ArrayList;
import java.util.HashMap;

public final class MeasurementHelper {
	/**
	 * Row style codes, stored as text under RowStyle in each row map; buildRowMap resolves
	 * STYLE_AUTO to STYLE_WEIGHT or STYLE_NONE.
	 */
	public static final Integer STYLE_AUTO = -1;
	public static final Integer STYLE_NONE = 0;
	public static final Integer STYLE_HIGHLIGHT = 1;
	public static final Integer STYLE_WEIGHT = 2;
	public static final Integer STYLE_TEMPERATURE = 3;
	public static final Integer STYLE_BLOOD = 4;
	/** A plain unsigned decimal: digits with at most one point (String.matches takes the whole text). */
	public static final String PLAIN_NUMBER = "([0-9]+[.]?[0-9]*|[.][0-9]+)";

	/**
	 * Unit choices read by addConvertedRow. They are static, so every list built after one
	 * loadPreferences call uses the same settings; weightUnit is 0, 1 or 2 in the cases the code
	 * handles.
	 */
	public static Boolean metricLength = true;
	public static Boolean temperatureCelsius = true;
	public static Boolean bloodUnitMmol = true;
	public static Integer weightUnit = 0;

	/**
	 * Created eagerly when the class loads; all members are static, so this instance carries no
	 * state.
	 */
	private static MeasurementHelper instance = new MeasurementHelper();
	public static synchronized MeasurementHelper getInstance() {
		return instance;
	}
	private MeasurementHelper() {
		// Exists only to prevent instantiation
	}

	/**
	 * Missing keys fall back to the defaults given to each getter. prefWeightUnit is stored as a
	 * string and parsed, so a non-numeric value throws NumberFormatException.
	 */
	public static void loadPreferences(final SharedPreferences prefs) {
		metricLength = prefs.getBoolean("prefMetricLength", true);
		weightUnit = Integer.parseInt(prefs.getString("prefWeightUnit", "0"));
		temperatureCelsius = prefs.getBoolean("prefTemperatureC", true);
		bloodUnitMmol = prefs.getBoolean("prefBloodUnit", true);
	}

	/**
	 * A zero is shown as an empty string, so addItem will skip that row.
	 */
	public static String valueOrBlank(final Integer value) {
		// Unboxes value, so a null Integer throws NullPointerException.
		return value == 0 ? "" : String.valueOf(value);
	}

	/**
	 * Rows are added only when value is non-empty, and a null value throws at isEmpty. The key
	 * strings must match exactly what readers of these maps look up.
	 */
	public static void addItem(final ArrayList<HashMap<String, String>> list, final String value, final String original,
							  final String name, final String summary, final String description,
							  final int style, final String key) {
		final HashMap<String, String> map = new HashMap<>();

		if (!value.isEmpty()) {
			map.put("First", name);
			map.put("Second", value);
			map.put("Third", summary);
			map.put("Forth", description);
			map.put("Fifth", key);
			map.put("Sixth", original);
			map.put("RowStyle", String.valueOf(style));

			list.add(map);
		}
	}

	/**
	 * A header is an item with no original, description or key, and like any item it is skipped
	 * when value is empty.
	 */
	public static void addHeader(final ArrayList<HashMap<String, String>> list, final String value,
										final String name, final String summary, final int style) {
		addItem(list, value, "", name, summary, "", style, "");
	}

	/**
	 * Plain row with STYLE_NONE, built through addHeader.
	 */
	public static void addItem(final ArrayList<HashMap<String, String>> list, final String value,
									final String name, final String summary) {
		addHeader(list, value, name, summary, STYLE_NONE);
	}

	/**
	 * Takes labels from a buildRowMap result. Extra may be absent there, so the description can be
	 * null; the resources overload below substitutes "" instead.
	 */
	public static void addItem(final ArrayList<HashMap<String, String>> list, final String value,
									 final HashMap<String, String> source) {
		addItem(list, value, "", source.get("Name"), source.get("Summary"), source.get("Extra"),
				Integer.parseInt(source.get("Style")), source.get("Key"));
	}

	public static void addItem(final ArrayList<HashMap<String, String>> list, final String value,
									  final String original, final String key, final Resources res,
									  final String packageName) {
		final HashMap<String, String> source = buildRowMap(res, key, packageName);

		addItem(list, value, original, source.get("Name"), source.get("Summary"),
				source.get("Extra") == null ? "" : source.get("Extra"), Integer.parseInt(source.get("Style")), key);
	}

	public static void addItem(final ArrayList<HashMap<String, String>> list, final Integer position,
									 final HashMap<String, String> source) {
		final String original = "";

		final String name = source.get("Name");
		final String summary = source.get("Summary");
		final String description = source.get("Extra");
		final Integer style = Integer.parseInt(source.get("Style"));
		final String key = source.get("Key");

		// A position of 0 adds nothing; otherwise its number becomes the value, e.g. 3 gives "3",
		// with an empty original.
		if (position != 0) {
			addItem(list, String.valueOf(position), original, name, summary, description, style, key);
		}
	}

	private static void addConvertedRow(final ArrayList<HashMap<String, String>> list, final Double value,
										final String name, final String summary, final int digits,
										final int conversion, final int style, final String key) {
		// A zero value adds no row at all, before any conversion.
		if (value == 0) {
			return;
		}

		double tempValue = value;
		// Each conversion code applies its factor only when the matching unit preference is not
		// the default. Code 0, which the four-argument double overload passes, and any unlisted
		// code leave the value unchanged.
		if (value != 0) {
            //noinspection ConstantConditions
            switch (conversion) {
                case 1: // Length
                    if (!metricLength) {
                        tempValue /= 2.54;
                    }
                    break;
                case 2: // Mass
                    // weightUnit 1 only multiplies by 2.20462262. weightUnit 2 also divides by 14,
                    // so 70 becomes about 154.32 and then about 11.02.
                    if (weightUnit > 0) {
                        tempValue *= 2.20462262;
                        if (weightUnit == 2) {
                            tempValue /= 14.0;
                        }
                    }
                    break;
                case 3: // Temperature
                    if (!temperatureCelsius) {
                        // For example 37 becomes 37 * 9 / 5 + 32 = 98.6.
                        tempValue = tempValue * 9.0 / 5.0 + 32.0;
                    }
                    break;
                case 4: // Cholesterol
                    if (!bloodUnitMmol) {
                        tempValue *= 38.66976;
                    }
                    break;
                case 5: // Blood glucose
                    if (!bloodUnitMmol) {
                        tempValue *= 18.01801801801802;
                    }
                    break;
                case 6: // Triglycerides
                    if (!bloodUnitMmol) {
                        tempValue *= 88.57396;
                    }
                    break;
                case 7: // Metres to yards
                    if (!metricLength) {
                        tempValue /= 0.9144;
                    }
                    break;
                default:
                    break;
            }
		}

		final Double convertedValue = tempValue;
		final Double rounded = BodyMetricsCalculator.roundToPlaces(convertedValue, digits);

		final String original;
		// original keeps the unconverted input, with no trailing .0 when it is whole: 72.0 gives
		// "72" and 72.5 gives "72.5".
		if (value % 1 != 0) {
			original = String.valueOf(value);
		} else {
			original = String.valueOf(value.intValue());
		}

		String tempStr;
		// In weight unit 2, formatStoneWeight receives the unrounded converted value; every other
		// case shows the rounded one.
		if ((weightUnit == 2) && (conversion == 2)) {
			tempStr = BodyMetricsCalculator.formatStoneWeight(convertedValue);
		} else {
			// Whole results print without .0, e.g. 98.0 prints as "98".
			if (rounded % 1 != 0) {
				tempStr = String.valueOf(rounded);
			} else {
				tempStr = String.valueOf(rounded.intValue());
			}
		}

		// The check protects whole numbers such as "100", which would otherwise lose their zeros;
		// "12.50" ends as "12.5" and "12.0" as "12".
		if (tempStr.contains(".")) {
			// Only remove the zeros when there is a decimal point
			tempStr = tempStr.replaceAll("0*$", "");

			// Also remove remaining '.' since this means the number does not contain any decimal places
			tempStr = tempStr.replaceAll("\\.$", "");
		}

		// Converted rows never get a description.
		addItem(list, tempStr, original, name, summary, "", style, key);
	}

	/**
	 * The source map supplies the name, summary, style and key; a missing or non-numeric Style
	 * throws in parseInt.
	 */
	public static void addItem(final ArrayList<HashMap<String, String>> list, final double value,
										 final int digits, final int conversion, final HashMap<String, String> source) {
		addConvertedRow(list, value, source.get("Name"), source.get("Summary"), digits, conversion,
				Integer.parseInt(source.get("Style")), source.get("Key"));
	}

	public static void addItem(final ArrayList<HashMap<String, String>> list, final double value,
												final int digits, final HashMap<String, String> source) {
		addConvertedRow(list, value, source.get("Name"), source.get("Summary"), digits, 0,
				Integer.parseInt(source.get("Style")), source.get("Key"));
	}

	/**
	 * Returns null for an empty value. Otherwise it returns a map with Name, Summary, Key and
	 * Style, plus Extra only when an "_extra" resource exists.
	 */
	public static HashMap buildRowMap(final Resources res, String value, final String packageName) {
		HashMap map = null;

		// The style is chosen from the key while it is STYLE_AUTO
		final Integer style = STYLE_AUTO;

		String name, summary, description;

		if (!value.isEmpty()) {
			map = new HashMap(5);

			// Try a string ID first
			int stringId = res.getIdentifier(value, "string", packageName);
			// getIdentifier returns 0 when no resource exists, so a second lookup tries the name
			// with its first letter's case flipped, e.g. "HeartRate" then "heartRate". On success
			// value takes the flipped form, which the _summary, _extra and key steps then use.
			if (stringId == 0) {
				// Try the first letter in the other case
				String tempValue;
				if (value.matches("^\\p{Lu}.*")) {
					tempValue = value.substring(0, 1).toLowerCase() + value.substring(1);
					stringId = res.getIdentifier(tempValue, "string", packageName);
					if (stringId != 0) {
						value = tempValue;
					}
				} else {
					if (value.matches("^\\p{Ll}.*")) {
						tempValue = value.substring(0, 1).toUpperCase() + value.substring(1);
						stringId = res.getIdentifier(value.substring(0, 1).toUpperCase() + value.substring(1),
								"string", packageName);
						if (stringId != 0) {
							value = tempValue;
						}
					}
				}
			}
			// Without a resource the name is split where a lowercase letter meets an uppercase
			// one, e.g. "heartRate" becomes "heart Rate".
			name = stringId > 0 ? res.getString(stringId) : value.replaceAll("(\\p{Ll})(\\p{Lu})", "$1 $2");
			map.put("Name", name);

			final int summaryId = res.getIdentifier(value + "_summary", "string", packageName);
			summary = summaryId > 0 ? res.getString(summaryId) : name;
			map.put("Summary", summary);

			final int descriptionId = res.getIdentifier(value + "_extra", "string", packageName);
			if (descriptionId > 0) {
				description = res.getString(descriptionId);
				map.put("Extra", description);
			}

			// Key drops a "pref" prefix or capitalises the first letter, so "prefWeight" gives
			// "Weight" and "heartRate" gives "HeartRate". It is stored only if SettingsLoader
			// knows it, otherwise as empty, while the style check below still uses the unfiltered
			// key.
			final String key = value.startsWith("pref") ? value.substring(4)
					: value.substring(0, 1).toUpperCase() + value.substring(1);
			map.put("Key", SettingsLoader.isKnownKey(key) ? key : "");

			if (style == STYLE_AUTO) {
				map.put("Style", SettingsLoader.isStoredMetric(key) ? String.valueOf(STYLE_WEIGHT)
						: String.valueOf(STYLE_NONE));
			} else {
				map.put("Style", String.valueOf(style));
			}
		}

		return map;
	}

	/**
	 * For titles starting with "pref", every "pref" is removed and the first letter lowered before
	 * the resource lookup, e.g. "prefHeartRate" looks up "heartRate". Without a resource the camel
	 * case is split, giving "Heart Rate". Any other title is returned unchanged.
	 */
	public static String getPrefTitle(final Context context, final String defaultTitle) {
		if (defaultTitle.startsWith("pref")) {
			final String lookup = defaultTitle.replace("pref", "");
			final int stringId = context.getResources().getIdentifier(lookup.substring(0, 1).toLowerCase()
							+ lookup.substring(1), "string", context.getPackageName());
			if (stringId > 0) {
				return context.getString(stringId);
			} else {
				return lookup.replaceAll("(\\p{Ll})(\\p{Lu})", "$1 $2");
			}
		}

		return defaultTitle;
	}

	/**
	 * Sets the list's height to the sum of its rows, dividers and vertical padding; it does
	 * nothing when the list or its adapter is null.
	 */
	public static void setListViewHeightToContent(final ListView list, final ViewGroup parent) {
		if (list == null) return;
		final ListAdapter listAdapter = list.getAdapter();
		if (listAdapter == null) return;

		int totalHeight = list.getPaddingBottom() + list.getPaddingTop();

		// When the parent or the list already has a width, the heights of the child views that
		// already exist are summed; these may be fewer than the adapter's rows.
		if ((parent != null) && (parent.getWidth() > 0)) {
			for (int i = 0; i < list.getChildCount(); i++) {
				final View listItem = list.getChildAt(i);
				totalHeight += listItem.getMeasuredHeight() + list.getDividerHeight();
			}
		} else if (list.getWidth() > 0) {
			for (int i = 0; i < list.getChildCount(); i++) {
				final View listItem = list.getChildAt(i);
				totalHeight += listItem.getMeasuredHeight() + list.getDividerHeight();
			}
		} else {
			// Otherwise every adapter row is built and measured with an unspecified size, so all
			// rows count. Example: 3 rows of 48 px, a 1 px divider and 8 px top and bottom padding
			// give 16 + 3 × 49 = 163.
			for (int i = 0; i < listAdapter.getCount(); i++) {
				final View listItem = listAdapter.getView(i, null, list);
				listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				totalHeight += listItem.getMeasuredHeight() + list.getDividerHeight();
			}
		}

		// The summed height replaces the list's layout height, and requestLayout applies it.
		final ViewGroup.LayoutParams listParams = list.getLayoutParams();
		listParams.height = totalHeight;
		list.setLayoutParams(listParams);
		list.requestLayout();
	}
}
