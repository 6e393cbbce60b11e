/*
 * Rejects an edit whose inserted text holds any character other than an ASCII letter or digit;
 * VitalEditOpener pairs it with a 16-character length filter on the alphanumeric field.
 */
package net.lanvevan.biometrics;

import android.text.InputFilter;
import android.text.Spanned;

final class AlphanumericFilter implements InputFilter {
        final VitalEditOpener owner;
        AlphanumericFilter(final VitalEditOpener editOpener) {
            owner = editOpener;
        }

        @Override public final CharSequence filter(final CharSequence source, final int start,
            final int end, final Spanned dest, final int dstart, final int dend) {
            // Each inserted character is tested on its own, and one bad character rejects the
            // whole insertion, so pasting "ab-c" adds nothing rather than "abc".
            for (int index = start; index < end; index++) {
                final String testChar = String.valueOf(source.charAt(index));
                if (!testChar.matches("^[a-zA-Z0-9]$")) {
                    return ""; // exclude invalid character
                }
            }
            return null; // default to original
        }}
