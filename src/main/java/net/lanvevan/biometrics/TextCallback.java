/*
 * Single-method callback that receives finished text, as VitalTextFetcher delivers it.
 */
package net.lanvevan.biometrics;

public interface TextCallback {
    void onTextReady(String text);
}
