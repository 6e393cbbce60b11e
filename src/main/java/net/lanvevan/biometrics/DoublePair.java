/*
 * Mutable pair of two boxed Double values; either field may be null.
 */
package net.lanvevan.biometrics;

public final class DoublePair {
	public Double first;
	public Double second;
	
	public DoublePair(final Double f, final Double s) {
		first = f;
		second = s;
    }
}
