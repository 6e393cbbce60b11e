package net.lanvevan.biometrics.core;

import java.io.Serializable;

/**
 * SKELETON - filled in by the core-model work (issue 3).
 */
public class DNASet implements Serializable {
    public static final String[] YDNA_REPEATS = {};
    public static final Integer[] MT_DNA_MUTATIONS = {};
}
