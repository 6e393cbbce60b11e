// Stand-in for Google Play services (not the real library): argument and state checks.
package com.google.android.gms.common.internal;

public final class Preconditions {
    /** Throws IllegalStateException unless the state holds. */
    public static void checkState(boolean state, Object message) {
        if (!state) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkState(boolean state, String format, Object... args) {
        if (!state) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    /** Throws NullPointerException if the reference is null, else gives it back. */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Throws IllegalArgumentException unless the argument holds. */
    public static void checkArgument(boolean argument, Object message) {
        if (!argument) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean argument, String format, Object... args) {
        if (!argument) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }
}
