/*
 * Holds one person's fitness test results in a map from metric name to a boxed Integer or Double,
 * and feeds them to FitnessCalculator to derive VO2 max estimates, scores and classifications. The
 * no-argument constructor seeds each name in METRICS_STORED with a zero of the type listed in
 * METRICS_STORED_TYPE. Typed getters read single entries and return zero when an entry is absent,
 * and each derived method combines stored results with age, sex, weight, height or BMI passed in
 * by the caller. getFitnessValue and setFitnessValue give untyped access, so the type written for
 * a metric must match the one its getter casts to.
 */
package net.lanvevan.biometrics.core;

import java.io.Serializable;
import java.util.HashMap;

public class Fitness implements Serializable {

    /**
     * These strings are the map keys; getters look up exactly these spellings, so a key differing
     * by one letter is stored but never read by them.
     */
    public static final String[] METRICS_STORED = new String[]{
            "PostMileWalkHeartRateBMP",
            "PostQueensHeartRateBPM",
            "PostHarvardHeartRateBeats",
            "PostYMCA3HeartRateBPM",
            "PostTecumseh3HeartRateBPM",
            "MileRunTimeMins",
            "MileWalkTimeMins",
            "MileAndHalfRunMins",
            "MetersRunIn12MinsM",
            "Post2KmWalkHeartRateBMP",
            "TwoKmWalkTimeMins",
            "SitUpsIn30Secs",
            "SitUpsIn2Mins",
            "RunTime800mSec",
            "DistanceWalkedIn6MinM",
            "OnSpotSteps3Mins",
            "PullUps",
            "HangTimeSecs",
            "PushUps2Mins",
            "SitReachInches",
            "SwimTime500mMins"
    };

    // value types, in the same order as METRICS_STORED
    public static final String[] METRICS_STORED_TYPE = new String[]{
            "Integer", // PostMileWalkHeartRateBMP
            "Integer", // PostQueensHeartRateBPM
            "Integer", // PostHarvardHeartRateBeats
            "Integer", // PostYMCA3HeartRateBPM
            "Integer", // PostTecumseh3HeartRateBPM
            "Double", // MileRunTimeMins
            "Double", // MileWalkTimeMins
            "Double", // MileAndHalfRunMins
            "Integer", // MetersRunIn12MinsM
            "Integer", // Post2KmWalkHeartRateBMP
            "Double", // TwoKmWalkTimeMins
            "Integer", // SitUpsIn30Secs
            "Integer", // SitUpsIn2Mins
            "Integer", // RunTime800mSec
            "Integer", // DistanceWalkedIn6MinM
            "Integer", // OnSpotSteps3Mins
            "Integer", // PullUps
            "Integer", // HangTimeSecs
            "Integer", // PushUps2Mins
            "Double", // SitReachInches
            "Double" // SwimTime500mMins
    };

    /**
     * Holds its own map for each instance.
     */
    private HashMap vitalsHash = new HashMap(12);

    /**
     * Integer metrics get 0 and Double metrics get 0.0D; the D suffix matters, because an int
     * literal would box to Integer and the Double getters would throw on their cast.
     */
    public Fitness() {
        vitalsHash.put("PostMileWalkHeartRateBMP", 0);
        vitalsHash.put("PostQueensHeartRateBPM", 0);
        vitalsHash.put("PostHarvardHeartRateBeats", 0);
        vitalsHash.put("PostYMCA3HeartRateBPM", 0);
        vitalsHash.put("PostTecumseh3HeartRateBPM", 0);
        vitalsHash.put("MileTimeMins", 0.0D);
        vitalsHash.put("MileRunTimeMins", 0.0D);
        vitalsHash.put("MileWalkTimeMins", 0.0D);
        vitalsHash.put("MileAndHalfRunMins", 0.0D);
        vitalsHash.put("MetersRunIn12MinsM", 0);
        vitalsHash.put("Post2KmWalkHeartRateBMP", 0);
        vitalsHash.put("TwoKmWalkTimeMins", 0.0D);
        vitalsHash.put("SitUpsIn30Secs", 0);
        vitalsHash.put("SitUpsIn2Mins", 0);
        vitalsHash.put("RunTime800mSec", 0);
        vitalsHash.put("DistanceWalkedIn6MinM", 0);
        vitalsHash.put("OnSpotSteps3Mins", 0);
        vitalsHash.put("PullUps", 0);
        vitalsHash.put("HangTimeSecs", 0);
        vitalsHash.put("PushUps2Mins", 0);
        vitalsHash.put("SitReachInches", 0.0D);
        vitalsHash.put("SwimTime500mMins", 0.0D);
    }

    /**
     * Returns the boxed value as stored, or null for a name never set; unlike the typed getters it
     * has no zero fallback.
     */
    public Object getFitnessValue(String metric) {
        return this.vitalsHash.get(metric);
    }

    /**
     * No type check is made: setFitnessValue("MileWalkTimeMins", 15) stores an Integer, and
     * getMileWalkTimeMins then throws ClassCastException.
     */
    public void setFitnessValue(String metric, Object value) {
        this.vitalsHash.put(metric, value);
    }

    /**
     * A missing entry yields 0.0, since the int 0 in the ternary is widened to double before
     * boxing.
     */
    public Double getMileWalkTimeMins() {
        return (this.vitalsHash.get("MileWalkTimeMins") != null) ? ((Double) this.vitalsHash.get("MileWalkTimeMins")).doubleValue() : 0;
    }

    public Double getMileRunTimeMins() {
        return (this.vitalsHash.get("MileRunTimeMins") != null) ? ((Double) this.vitalsHash.get("MileRunTimeMins")).doubleValue() : 0;
    }

    /**
     * The Integer getters share one pattern: unbox the entry if present, else use 0, then box
     * again.
     */
    public Integer getPostMileWalkHeartRateBMP() {
        return Integer.valueOf((this.vitalsHash.get("PostMileWalkHeartRateBMP") != null) ? ((Integer) this.vitalsHash.get("PostMileWalkHeartRateBMP")).intValue() : 0);
    }

    public Double getMileAndHalfRunMins() {
        return (this.vitalsHash.get("MileAndHalfRunMins") != null) ? ((Double) this.vitalsHash.get("MileAndHalfRunMins")).doubleValue() : 0.0D;
    }

    /**
     * Reads the key PostQueensHeartRateBPM, whose spelling differs from this method's name.
     */
    public Integer getPostQueensStepTestHeartRateBMP() {
        return Integer.valueOf((this.vitalsHash.get("PostQueensHeartRateBPM") != null) ? ((Integer) this.vitalsHash.get("PostQueensHeartRateBPM")).intValue() : 0);
    }

    public Integer getRunTime800mSec() {
        return Integer.valueOf((this.vitalsHash.get("RunTime800mSec") != null) ? ((Integer) this.vitalsHash.get("RunTime800mSec")).intValue() : 0);
    }

    public Integer getMetersRunIn12MinsM() {
        return Integer.valueOf((this.vitalsHash.get("MetersRunIn12MinsM") != null) ? ((Integer) this.vitalsHash.get("MetersRunIn12MinsM")).intValue() : 0);
    }

    public Integer getPostHarvardHeartRateBeats() {
        return Integer.valueOf((this.vitalsHash.get("PostHarvardHeartRateBeats") != null) ? ((Integer) this.vitalsHash.get("PostHarvardHeartRateBeats")).intValue() : 0);
    }

    public Integer getPostYMCA3HeartRateBPM() {
        return Integer.valueOf((this.vitalsHash.get("PostYMCA3HeartRateBPM") != null) ? ((Integer) this.vitalsHash.get("PostYMCA3HeartRateBPM")).intValue() : 0);
    }

    public Integer getPostTecumseh3HeartRateBPM() {
        return Integer.valueOf((this.vitalsHash.get("PostTecumseh3HeartRateBPM") != null) ? ((Integer) this.vitalsHash.get("PostTecumseh3HeartRateBPM")).intValue() : 0);
    }

    public Integer getSitUpsIn2Mins() {
        return Integer.valueOf((this.vitalsHash.get("SitUpsIn2Mins") != null) ? ((Integer) this.vitalsHash.get("SitUpsIn2Mins")).intValue() : 0);
    }

    public Integer getSitUpsIn30Secs() {
        return Integer.valueOf((this.vitalsHash.get("SitUpsIn30Secs") != null) ? ((Integer) this.vitalsHash.get("SitUpsIn30Secs")).intValue() : 0);
    }

    public Integer getPost2KmWalkHeartRateBMP() {
        return Integer.valueOf((this.vitalsHash.get("Post2KmWalkHeartRateBMP") != null) ? ((Integer) this.vitalsHash.get("Post2KmWalkHeartRateBMP")).intValue() : 0);
    }

    public Double getTwoKmWalkTimeMins() {
        return Double.valueOf((this.vitalsHash.get("TwoKmWalkTimeMins") != null) ? ((Double) this.vitalsHash.get("TwoKmWalkTimeMins")).doubleValue() : 0.0D);
    }

    public Integer getDistanceWalkedIn6MinM() {
        return Integer.valueOf((this.vitalsHash.get("DistanceWalkedIn6MinM") != null) ? ((Integer) this.vitalsHash.get("DistanceWalkedIn6MinM")).intValue() : 0);
    }

    public Integer getPullUps() {
        return Integer.valueOf((this.vitalsHash.get("PullUps") != null) ? ((Integer) this.vitalsHash.get("PullUps")).intValue() : 0);
    }

    public Integer getHangTimeSecs() {
        return Integer.valueOf((this.vitalsHash.get("HangTimeSecs") != null) ? ((Integer) this.vitalsHash.get("HangTimeSecs")).intValue() : 0);
    }

    public Integer getPushUps2Mins() {
        return Integer.valueOf((this.vitalsHash.get("PushUps2Mins") != null) ? ((Integer) this.vitalsHash.get("PushUps2Mins")).intValue() : 0);
    }

    public Integer getOnSpotSteps3Mins() {
        return Integer.valueOf((this.vitalsHash.get("OnSpotSteps3Mins") != null) ? ((Integer) this.vitalsHash.get("OnSpotSteps3Mins")).intValue() : 0);
    }

    public Double getSitReachInches() {
        return (this.vitalsHash.get("SitReachInches") != null) ? ((Double) this.vitalsHash.get("SitReachInches")).doubleValue() : 0.0D;
    }

    public Double getSwimTime500mMins() {
        return (this.vitalsHash.get("SwimTime500mMins") != null) ? ((Double) this.vitalsHash.get("SwimTime500mMins")).doubleValue() : 0.0D;
    }

    /**
     * Passes the stored mile walk time and post-walk heart rate along with the caller's sex,
     * weight and age; on a fresh object both stored inputs are zero.
     */
    public double getVO2MaxRockport(boolean male, double weight, int age) {
        return FitnessCalculator.estimateWalkTestVo2(male, weight, age, getMileWalkTimeMins().doubleValue(), getPostMileWalkHeartRateBMP().intValue());
    }

    /**
     * This and the UKK method read the same two stored 2 km inputs and call different
     * FitnessCalculator methods; the stored time and heart rate are slotted between BMI and sex in
     * the calculator's argument order.
     */
    public double getVO2MaxEurofit2KmWalk(int age, double bmi, boolean male) {
        return FitnessCalculator.vo2MaxEurofit2KmWalk(age, bmi, getTwoKmWalkTimeMins().doubleValue(), getPost2KmWalkHeartRateBMP().intValue(), male);
    }

    public double getUKK2KmWalkTestIndex(int age, double bmi, boolean male) {
        return FitnessCalculator.ukk2KmWalkIndex(age, bmi, getTwoKmWalkTimeMins().doubleValue(), getPost2KmWalkHeartRateBMP().intValue(), male);
    }

    /**
     * Uses only the stored Queens heart rate and the caller's sex.
     */
    public double getVO2MaxQueensStepTest(boolean male) {
        return FitnessCalculator.vo2MaxQueensStepTest(getPostQueensStepTestHeartRateBMP().intValue(), male);
    }

    public double getVO2MaxOneFiveMileRun() {
        return FitnessCalculator.vo2MaxOneAndHalfMileRun(getMileAndHalfRunMins().doubleValue());
    }

    /**
     * Both twelve-minute methods read the same metres value and differ only in which
     * FitnessCalculator method they call.
     */
    public double getVO2MaxTwelveMinRunKindle() {
        return FitnessCalculator.vo2MaxCooper12MinRun(getMetersRunIn12MinsM().intValue());
    }

    public double getVO2MaxTwelveMinRunCooper() {
        return FitnessCalculator.vo2MaxCooper12MinRunMiles(getMetersRunIn12MinsM().intValue());
    }

    /**
     * Combines the caller's age and sex with the stored twelve-minute distance and returns the
     * calculator's int class.
     */
    public int getCooperTestClassification(int age, boolean male) {
        return FitnessCalculator.classifyCooperTest(age, getMetersRunIn12MinsM().intValue(), male);
    }

    /**
     * Depends only on the stored 800 m time in seconds.
     */
    public int get800mRunTestClassification() {
        return FitnessCalculator.classify800mRun(getRunTime800mSec().intValue());
    }

    /**
     * The six-minute distance is the only stored input; age, height, weight and sex come from the
     * caller.
     */
    public double get6MinWalkTest(int age, double height, double weight, boolean male) {
        return FitnessCalculator.sixMinuteWalkTest(age, height, weight, getDistanceWalkedIn6MinM().intValue(), male);
    }

    /**
     * The test duration comes from the caller and the heart beat count from storage.
     */
    public double getHarvardStepTestScore(int testDurationSecs) {
        return FitnessCalculator.harvardStepTestScore(testDurationSecs, getPostHarvardHeartRateBeats().intValue());
    }

    /**
     * Combines the caller's age and sex with the stored post-test heart rate.
     */
    public int getTecumsehStepTestClassification(int age, boolean male) {
        return FitnessCalculator.classifyTecumsehStepTest(age, getPostTecumseh3HeartRateBPM().intValue(), male);
    }

    /**
     * Prints only the two mile walk inputs, not the whole map; a fresh object prints
     * "VO2Max{mileWalkTimeMins=0.0, postMileWalkHeartRateBMP=0}".
     */
    @Override
    public String toString() {
        return "VO2Max{mileWalkTimeMins=" + getMileWalkTimeMins() + ", postMileWalkHeartRateBMP=" + getPostMileWalkHeartRateBMP() + "}";
    }
}
