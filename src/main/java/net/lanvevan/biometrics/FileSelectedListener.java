/*
 * Callback that takes the import file name chosen in the import dialog.
 */
package net.lanvevan.biometrics;

public interface FileSelectedListener {
	public void onFileSelected(String file);
}
