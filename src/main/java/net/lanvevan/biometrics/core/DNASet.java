package net.lanvevan.biometrics.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Y-DNA repeat counts, mtDNA bases and the testers and haplogroups the person entered. Keys are
 * "DNAY" + marker name, "MtDNA" + position, "YDnaTester", "MtDnaTester", "HaplogroupY" and
 * "HaplogroupMt", as in the settings.
 */
public class DNASet implements Serializable {

    /**
     * The 12-marker Y-STR panel, in the usual reporting order.
     */
    public static final String[] YDNA_REPEATS = {"DYS393", "DYS390", "DYS19", "DYS391", "DYS385a", "DYS385b",
                                                 "DYS426", "DYS388", "DYS439", "DYS389I", "DYS392", "DYS389II"};

    /**
     * mtDNA positions (rCRS numbering) that define the common haplogroups, with the rCRS base at
     * each one in MT_DNA_REFERENCE.
     */
    public static final Integer[] MT_DNA_MUTATIONS = {73, 2706, 3010, 4580, 7028, 10400, 10873, 11719, 12308, 12705,
                                                      14766, 16069, 16126, 16224, 16270, 16294};
    private static final char[] MT_DNA_REFERENCE = {'A', 'A', 'G', 'G', 'C', 'C', 'T', 'G', 'A', 'C',
                                                    'C', 'C', 'T', 'T', 'C', 'C'};

    /**
     * Repeat counts parallel to YDNA_REPEATS; 0 leaves a marker out of a haplotype. The Atlantic
     * Modal Haplotype is the six-marker R1b modal, the Western Atlantic one its 12-marker form.
     */
    private static final int[] ATLANTIC_MODAL =          {13, 24, 14, 11,  0,  0,  0, 12,  0,  0, 13,  0};
    private static final int[] WESTERN_ATLANTIC_MODAL =  {13, 24, 14, 11, 11, 14, 12, 12, 12, 13, 13, 29};
    private static final int[] LEINSTER_MODAL =          {13, 23, 14, 11, 11, 14, 12, 12, 12, 13, 13, 29};

    private static final String[] Y_HAPLOGROUPS = {"R1b", "R1a", "I1", "E1b1b", "J2", "G2a", "N1c"};
    private static final int[][] Y_HAPLOGROUP_MODALS = {
            {13, 24, 14, 11, 11, 14, 12, 12, 12, 13, 13, 29},
            {13, 25, 16, 11, 11, 14, 12, 12, 10, 13, 11, 30},
            {13, 22, 14, 10, 13, 14, 11, 14, 11, 12, 11, 28},
            {13, 24, 13, 10, 16, 18, 11, 12, 12, 13, 11, 30},
            {12, 23, 14, 10, 13, 17, 11, 16, 11, 13, 11, 30},
            {14, 22, 15, 10, 13, 14, 11, 12, 11, 12, 11, 28},
            {14, 23, 14, 11, 11, 13, 11, 14, 10, 14, 14, 30}};

    private HashMap dnaHash = new HashMap(40);

    public DNASet() {
        for (String marker : YDNA_REPEATS) {
            dnaHash.put("DNAY" + marker, 0);
        }
        for (Integer position : MT_DNA_MUTATIONS) {
            dnaHash.put("MtDNA" + position, ' ');
        }
        dnaHash.put("YDnaTester", 0);
        dnaHash.put("MtDnaTester", 0);
        dnaHash.put("HaplogroupY", "");
        dnaHash.put("HaplogroupMt", "");
    }

    /**
     * 0 when the marker was not entered.
     */
    public Integer getYDNARepeatCount(String marker) {
        Integer count = (Integer) dnaHash.get("DNAY" + marker);
        return count == null ? 0 : count;
    }

    public void setYDNARepeatCount(String marker, int count) {
        dnaHash.put("DNAY" + marker, count);
    }

    /**
     * One of A, C, G, T or '-', or a space when the position was not entered.
     */
    public Character getMtDNAMutation(Integer position) {
        Character base = (Character) dnaHash.get("MtDNA" + position);
        return base == null ? ' ' : base;
    }

    public void setMtDNAMutation(Integer position, char base) {
        dnaHash.put("MtDNA" + position, base);
    }

    /**
     * The positions whose entered base differs from the reference sequence.
     */
    public List<Integer> getMtDNAMutations() {
        List<Integer> mutations = new ArrayList<Integer>();
        for (int i = 0; i < MT_DNA_MUTATIONS.length; i++) {
            char base = getMtDNAMutation(MT_DNA_MUTATIONS[i]);
            if (base != ' ' && base != MT_DNA_REFERENCE[i]) {
                mutations.add(MT_DNA_MUTATIONS[i]);
            }
        }
        return mutations;
    }

    /**
     * Reference base, position and entered base, e.g. "T16126C"; "" for a position not entered.
     */
    public String getMtDNAMutationString(Integer position) {
        char base = getMtDNAMutation(position);
        for (int i = 0; i < MT_DNA_MUTATIONS.length; i++) {
            if (MT_DNA_MUTATIONS[i].equals(position) && base != ' ') {
                return "" + MT_DNA_REFERENCE[i] + position + base;
            }
        }
        return "";
    }

    public Integer getYDnaTester() {
        return (Integer) dnaHash.get("YDnaTester");
    }

    public void setYDnaTester(int tester) {
        dnaHash.put("YDnaTester", tester);
    }

    public Integer getMtDnaTester() {
        return (Integer) dnaHash.get("MtDnaTester");
    }

    public void setMtDnaTester(int tester) {
        dnaHash.put("MtDnaTester", tester);
    }

    public String getYDnaHaplogroup() {
        return (String) dnaHash.get("HaplogroupY");
    }

    public void setYDnaHaplogroup(String haplogroup) {
        dnaHash.put("HaplogroupY", haplogroup);
    }

    public String getMtDnaHaplogroup() {
        return (String) dnaHash.get("HaplogroupMt");
    }

    public void setMtDnaHaplogroup(String haplogroup) {
        dnaHash.put("HaplogroupMt", haplogroup);
    }

    /**
     * The haplogroup whose modal haplotype is nearest (sum of repeat differences over the entered
     * markers). Needs six markers; "Unknown" when the nearest is more than one repeat per two
     * markers away, "" when nothing was entered.
     */
    public String getHaplogroupPredictionY() {
        int entered = 0;
        for (String marker : YDNA_REPEATS) {
            if (getYDNARepeatCount(marker) > 0) {
                entered++;
            }
        }
        if (entered == 0) {
            return "";
        }
        if (entered < 6) {
            return "Unknown";
        }
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int h = 0; h < Y_HAPLOGROUPS.length; h++) {
            int distance = 0;
            for (int i = 0; i < YDNA_REPEATS.length; i++) {
                int count = getYDNARepeatCount(YDNA_REPEATS[i]);
                if (count > 0) {
                    distance += Math.abs(count - Y_HAPLOGROUP_MODALS[h][i]);
                }
            }
            if (distance < bestDistance) {
                bestDistance = distance;
                best = h;
            }
        }
        return bestDistance * 2 <= entered ? Y_HAPLOGROUPS[best] : "Unknown";
    }

    /**
     * Walks the tree from the defining positions that were entered: M, L, N, then the R branches.
     * "" when no position was entered.
     */
    public String getMtDNAHaplogroupPrediction() {
        boolean any = false;
        for (Integer position : MT_DNA_MUTATIONS) {
            any |= getMtDNAMutation(position) != ' ';
        }
        if (!any) {
            return "";
        }
        if (base(10400) == 'T') {
            return "M";
        }
        if (base(10873) == 'C') {
            return "L";
        }
        if (base(12705) == 'T') {
            return "N";
        }
        if (base(7028) == 'C' || base(2706) == 'A') {
            return base(3010) == 'A' ? "H1" : "H";
        }
        if (base(4580) == 'A') {
            return "V";
        }
        if (base(16069) == 'T' && base(16126) == 'C') {
            return "J";
        }
        if (base(16126) == 'C' && base(16294) == 'T') {
            return "T";
        }
        if (base(12308) == 'G') {
            return base(16224) == 'C' ? "K" : (base(16270) == 'T' ? "U5" : "U");
        }
        if (base(11719) == 'G' && base(14766) == 'C') {
            return "HV";
        }
        if (base(12705) == 'C') {
            return "R";
        }
        return "Unknown";
    }

    private char base(int position) {
        return getMtDNAMutation(position);
    }

    public boolean isAtlanticHaplogroupModal() {
        return matches(ATLANTIC_MODAL);
    }

    public boolean isWesternAtlanticHaplogroupModal() {
        return matches(WESTERN_ATLANTIC_MODAL);
    }

    public boolean isLeinsterHaplogroupModal() {
        return matches(LEINSTER_MODAL);
    }

    /**
     * True when every marker of the haplotype was entered with exactly its modal count.
     */
    private boolean matches(int[] modal) {
        for (int i = 0; i < YDNA_REPEATS.length; i++) {
            if (modal[i] > 0 && getYDNARepeatCount(YDNA_REPEATS[i]) != modal[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "Y-DNA " + getYDnaHaplogroup() + " mtDNA " + getMtDnaHaplogroup() + " " + dnaHash + "\n";
    }
}
