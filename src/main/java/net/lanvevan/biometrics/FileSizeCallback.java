package net.lanvevan.biometrics;

public interface FileSizeCallback {
	void onTotalComputed2(Long result);
	void onProgressChanged2(Integer progress);
}
