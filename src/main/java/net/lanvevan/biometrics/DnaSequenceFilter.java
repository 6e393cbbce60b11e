/*
 * Accepts only the characters A, C, G, T and '-' in an insertion; VitalEditOpener places it after
 * a one-character length filter and AllCaps.
 */
package net.lanvevan.biometrics;

import android.text.InputFilter;
import android.text.Spanned;

final class DnaSequenceFilter implements InputFilter {
        final VitalEditOpener owner;
        DnaSequenceFilter(final VitalEditOpener editOpener) {
            owner = editOpener;
        }

        @Override public final CharSequence filter(final CharSequence source, final int start,
            final int end, final Spanned dest, final int dstart, final int dend) {
            // One invalid character rejects the whole inserted range, so pasting "AX" inserts
            // nothing and the field keeps its previous text.
            for (int index = start; index < end; index++) {
                final String testChar = String.valueOf(source.charAt(index));
                if (!testChar.matches("^[ACGT-]$")) {
                    return ""; // exclude invalid DNA character
                }
            }
            return null; // default to original
        }}
