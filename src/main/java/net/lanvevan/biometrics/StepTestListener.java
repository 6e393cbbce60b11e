package net.lanvevan.biometrics;

/**
 * Listener for step test events from the StepTestFragment.
 */
public interface StepTestListener
 {
    void stopMetronome();



    void refreshConnectionUi();



    void enableBluetooth();



    void disconnectBluetooth();



  /**
   * Delivers a heart rate value, such as when the heart rate button has been clicked.
   */
    void onHeartRate(Integer heartRate, Integer vitalKeyIndex);



  /**
   * Starts the protocol with the given parameters, such as when the 'Start' button has been clicked.
   */
    void startProtocol(Integer tempo, Integer durationSecs, Integer gender, Integer recoverySecs, Integer readingCount, Integer firstReadingSecs);
 }
