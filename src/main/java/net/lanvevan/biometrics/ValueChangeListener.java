package net.lanvevan.biometrics;

/**
 * Notify the latest vital value change to the main task
 */
public interface ValueChangeListener {
    /**
     * Gets the key of the vital just saved so the main view can refresh it.
     */
    void onVitalChanged(String keyName);
}
