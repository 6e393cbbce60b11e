/*
 * Receives the chosen device's name and address, and scan completion.
 */
package net.lanvevan.biometrics;

public interface DeviceSelectionListener
{
  void onDeviceChosen(String deviceName, String deviceAddress);

  void onScanFinished();
}
