/*
 * Receives FileImportTask callbacks: progress percentages while importing, then the total imported
 * record count.
 */
package net.lanvevan.biometrics;

public interface ImportListener {
    void onProgress(Integer percent);
    void onResult(Long counter);
}
