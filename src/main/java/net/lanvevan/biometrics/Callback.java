package net.lanvevan.biometrics;

/**
 * Notified when an edit dialog has saved or deleted a value.
 */
public interface Callback
 {
  /**
   * Called after the record has been written or deleted, before the dialog is dismissed.
   */
  void onComplete();
 }
