/*
 * Gets a vital's key after a Google Fit value is saved locally; VitalsSyncTask clears it after one
 * call.
 */
package net.lanvevan.biometrics;

public interface VitalUpdateListener {
	public void onVitalChanged(String key);
}
