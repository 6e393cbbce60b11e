package net.lanvevan.biometrics.core;

/**
 * Holds the person whose figures are computed; SettingsLoader fills its vitals.
 */
public class Calculator {
    public VitalsSet vitals = new VitalsSet();
}
