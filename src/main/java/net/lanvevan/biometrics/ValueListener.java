package net.lanvevan.biometrics;

/**
 * Receives a value chosen by the user as either a string or an integer.
 */
public interface ValueListener {
	public void onStringValue(String value);
	
	public void onIntValue(Integer key);
}
