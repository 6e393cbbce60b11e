package net.lanvevan.biometrics;

/**
 * Receives the history record the user picked: its vital key on a tap, its record id on a long tap.
 */
public interface HistoryItemListener {
	public void onVitalKeySelected(String key);
	
	public void onRecordIdSelected(Integer id);
}
