package net.lanvevan.biometrics;

/**
 * Receives the rows loaded and the progress percent from QRiskLoadTask.
 */
public interface QRiskLoadCallback {
	void onQRiskFilesLoaded(Long result);
	void onQRiskFilesProgress(Integer progress);
}
