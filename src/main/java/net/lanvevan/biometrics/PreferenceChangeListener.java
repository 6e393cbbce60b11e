package net.lanvevan.biometrics;

import android.preference.Preference;

/**
 * Passes every preference change to SettingsActivity.validatePreferenceChange, with the flag set to
 * true.
 */
final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(final Preference preference, final Object value) {
		return SettingsActivity.validatePreferenceChange(preference, value, true);
	}
}
