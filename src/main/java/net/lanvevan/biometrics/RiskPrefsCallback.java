/*
 * Receives a RiskPrefsTask's progress percentages and the final count of keys it processed.
 */
package net.lanvevan.biometrics;

public interface RiskPrefsCallback {
	void onTotalComputed(Long result);
	void onProgressChanged(Integer progress);
}
