/*
 * Declares a public interface with no methods, so implementing it requires no code.
 */
package net.lanvevan.biometrics;

public interface DataChangeListener {
}
