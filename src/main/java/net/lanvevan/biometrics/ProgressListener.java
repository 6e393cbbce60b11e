package net.lanvevan.biometrics;

/**
 * Receives progress as a current count out of a maximum.
 */
public interface ProgressListener {
	void onProgress(int current, int max);
}
