package net.lanvevan.biometrics;

/**
 * Listener for step test events from the StepTestFragment.
 */
public interface StepTestListener
 {
    void onTestStart();



    void onTestStop();



    void onTestReset();



    void onTestEnded();



  /**
   * Delivers a heart rate value, such as when the heart rate button has been clicked.
   */
    void onHeartRate(Integer val, Integer ticks);



  /**
   * Starts the protocol with the given parameters, such as when the 'Start' button has been clicked.
   */
    void startProtocol(Integer rate, Integer minutes, Integer gender, Integer stepHeight, Integer stepRate, Integer stepInterval);
 }
