/*
 * Keeps one participant's health answers in a single map keyed by metric name. Callers can reach
 * them by string key or through typed getters. The constructor gives every name listed in
 * METRICS_STORED a default: false, 0, or one of the two deprivation score constants.
 * setHealthValue can later overwrite those entries or add new keys. Each typed getter looks its
 * key up, casts the stored object and falls back to the same default when the key is absent or
 * mapped to null. toString reads through those getters to build a text dump, one line per value.
 */
package net.lanvevan.biometrics.core;

import java.io.Serializable;
import java.util.HashMap;

// the temporary data structure to hold participant's health data as its
// processed
public class HealthSet implements Serializable  {
	
	//we are only storing *some* parameters in our metrics structure
	final public static String METRICS_STORED[] = {"IsSufferingCVD", "IsBeingTreatedForHypertension", "IsDiabetic", "IsDiabeticType1", "HasFamilyHistoryOfType2Diabetes", "HasFamilyHistoryOfPrematureCVD", 
												   "HasLeftVentricularHypertrophy", "IsReceivingCorticosteroids", "HasAtrialFibrillation", "HasRheumatoidArthritis", "HasChronicKidneyDisease",  
												   "HasSufferedCancer", "HasSufferedNervesAnxietyTensionDepression", "HasLongTermImpairment", "HasSufferedAngina", "HasSufferedStroke", "HasSufferedHypertension", "HasSufferedHeartAttack", 
												   "HasSufferedNothing", "ReceivesAA", "ReceivesDLA", "HasBlueBadge", "SufferedSeriousSelf", "SufferedSeriousFamily", "SufferedDeathOfPartner", "SufferedDeathOfCloseRelative", 
												   "SufferedMaritalBreakdown", "SufferedFinancialDifficulties", "LiveWithPartner", "LiveWithParent", "LiveWithGrandparent", "LiveWithRelation", "LiveWithSibling", "LiveWithChild",
												   "LiveWithGrandchild", "LiveWithUnrelated", "LiveChildrenBorn",  "WalkingPace", "SmokingStatus", "HealthStatus", "HouseholdSize", "CarsInHousehold",
												   "CigarettesDay", "TownsendDeprivationScore", "ScottishIndexOfMultipleDeprivation"};
	
	/**
	 * Pairs with METRICS_STORED by index, and both arrays hold 45 entries. Entries 0 to 35
	 * (IsSufferingCVD through LiveWithUnrelated) are tagged "Boolean". The six from
	 * LiveChildrenBorn to CarsInHousehold are tagged "List", yet this class seeds and reads them
	 * as Integer. CigarettesDay is "Integer", and the two deprivation scores are "Double". Adding
	 * or reordering a name means editing both arrays at the same position.
	 */
	final public static String METRICS_STORED_TYPE[] = {"Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean",
													    "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean",
													    "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", 
													    "List", "List", "List", "List", "List", "List", "Integer", "Double", "Double"};
	
													    
	
	/**
	 * Serves twice: the constructor seeds TownsendDeprivationScore with it, and
	 * getTownsendDeprivationScore returns it when the entry is null. Changing it therefore moves
	 * both the initial value and the fallback.
	 */
	final public static Double DEFAULT_TOWNSEND_SCORE = -1.87;
	/**
	 * Plays the same double role for ScottishIndexOfMultipleDeprivation, as seed and as fallback
	 * in getScottishIndexOfMultipleDeprivation.
	 */
	final public static Double DEFAULT_SIMD_SCORE = 20.0;
	
	/**
	 * Raw map from String keys to Boolean, Integer or Double values. It has no generic types, so
	 * every typed getter must cast what it reads, and a value of the wrong class only fails at
	 * read time.
	 */
	private HashMap vitalsHash;

    public HealthSet()
    {
    	// The capacity of 20 is just a starting size. The 45 puts that follow make the HashMap
    	// resize as it fills.
    	vitalsHash = new HashMap(20);
    	// Every name in METRICS_STORED is put here exactly once, so a fresh set's getAllValues
    	// holds those 45 keys and no others.
    	vitalsHash.put("IsDiabetic",false);
    	vitalsHash.put("IsDiabeticType1",false);
    	vitalsHash.put("IsSufferingCVD",false);
    	vitalsHash.put("HasSufferedHypertension",false);
    	vitalsHash.put("IsBeingTreatedForHypertension",false);
		vitalsHash.put("HasFamilyHistoryOfPrematureCVD",false);
		vitalsHash.put("HasLeftVentricularHypertrophy",false);
		// Seeded as an Integer because getCigarettesDay casts to Integer. A Long or Double stored
		// under this key would throw ClassCastException when read.
		vitalsHash.put("CigarettesDay",0);
		vitalsHash.put("HasFamilyHistoryOfType2Diabetes",false);
		vitalsHash.put("IsReceivingCorticosteroids",false);
		vitalsHash.put("HasAtrialFibrillation",false);
		vitalsHash.put("HasRheumatoidArthritis",false);
		vitalsHash.put("HasChronicKidneyDisease",false);
		vitalsHash.put("HasSufferedCancer",false);
		vitalsHash.put("HasSufferedNervesAnxietyTensionDepression",false);
		// Both scores must stay Double objects. An Integer such as 20 stored here would break the
		// (Double) casts in the two score getters.
		vitalsHash.put("TownsendDeprivationScore",DEFAULT_TOWNSEND_SCORE);
		vitalsHash.put("ScottishIndexOfMultipleDeprivation",DEFAULT_SIMD_SCORE);
		vitalsHash.put("HasLongTermImpairment",false);
		vitalsHash.put("HasSufferedAngina",false);
		vitalsHash.put("HasSufferedStroke",false);
		vitalsHash.put("HasSufferedHeartAttack",false);
		vitalsHash.put("HasSufferedNothing",false);
		vitalsHash.put("ReceivesAA",false);
		vitalsHash.put("ReceivesDLA",false);
		vitalsHash.put("HasBlueBadge",false);
		vitalsHash.put("SufferedSeriousSelf",false);
		vitalsHash.put("SufferedSeriousFamily",false);
		vitalsHash.put("SufferedDeathOfPartner",false);
		vitalsHash.put("SufferedDeathOfCloseRelative",false);
		vitalsHash.put("SufferedMaritalBreakdown",false);
		vitalsHash.put("SufferedFinancialDifficulties",false);
		vitalsHash.put("LiveWithPartner",false);
		vitalsHash.put("LiveWithParent",false);
		vitalsHash.put("LiveWithGrandparent",false);
		vitalsHash.put("LiveWithRelation",false);
		vitalsHash.put("LiveWithSibling",false);
		vitalsHash.put("LiveWithChild",false);
		vitalsHash.put("LiveWithGrandchild",false);
		vitalsHash.put("LiveWithUnrelated",false);
		// These six codes start at 0. The getters read them as Integer, whatever
		// METRICS_STORED_TYPE labels them.
		vitalsHash.put("LiveChildrenBorn",0);
		vitalsHash.put("WalkingPace",0);
		vitalsHash.put("SmokingStatus",0);
		vitalsHash.put("HealthStatus",0);
		vitalsHash.put("HouseholdSize",0);
		vitalsHash.put("CarsInHousehold",0);
    }
    
    /**
     * Returns the stored object with no cast and no default, so an unknown key or a null entry
     * yields null. The typed getters instead substitute false, 0 or a score constant.
     */
    public Object getHealthValue(String key) {
    	
    	return vitalsHash.get(key);	
    }
    
    /**
     * Accepts any key and any object, with no check against METRICS_STORED. The value's class must
     * match the cast in the matching getter, for example Boolean for the flags. Storing null makes
     * that getter return its default. Values also need to be Serializable for the whole set to
     * serialize.
     */
    public void setHealthValue(String key, Object value) {
    	
    	vitalsHash.put(key, value);
    }
    
    /**
     * Hands out the backing map itself, not a copy, so puts or removes through the result change
     * this set directly.
     */
    public HashMap getAllValues() {
    	return vitalsHash;
    }
	
	/**
	 * Every Boolean getter follows this shape: look up the key, cast it if non-null, else return
	 * false. The key is looked up twice, once for the null test and once for the cast.
	 */
	public Boolean hasFamilyHistoryOfPrematureCVD() {
		return vitalsHash.get("HasFamilyHistoryOfPrematureCVD") != null ? (Boolean)vitalsHash.get("HasFamilyHistoryOfPrematureCVD") : false;
	}
	
	public Boolean hasLeftVentricularHypertrophy() {
		return vitalsHash.get("HasLeftVentricularHypertrophy") != null ? (Boolean)vitalsHash.get("HasLeftVentricularHypertrophy") : false;
	}
	
	public Boolean isSufferingCVD() {
		return vitalsHash.get("IsSufferingCVD") != null ? (Boolean)vitalsHash.get("IsSufferingCVD") : false;
	}
	
	public Boolean isDiabetic()
	{
		return vitalsHash.get("IsDiabetic") != null ? (Boolean)vitalsHash.get("IsDiabetic"):false;
	}
	
	public Boolean isDiabeticType1()
	{
		return vitalsHash.get("IsDiabeticType1") != null ? (Boolean)vitalsHash.get("IsDiabeticType1"):false;
	}
	
	public Boolean isBeingTreatedForHypertension() {
		return vitalsHash.get("IsBeingTreatedForHypertension") != null ? (Boolean)vitalsHash.get("IsBeingTreatedForHypertension"):false;
	}
	
	/**
	 * True only when SmokingStatus holds the Integer 5. With the seeded 0, or with 4, it returns
	 * false, and a missing or null entry also gives false because the && stops before the cast.
	 */
	public Boolean isSmoker() {
		return (vitalsHash.get("SmokingStatus") != null && ((Integer)vitalsHash.get("SmokingStatus")).intValue()==5);
	}
	
	/**
	 * Falls back to 0 when the entry is null. After the constructor this only happens if a caller
	 * stored null or removed the key.
	 */
	public Integer getCigarettesDay() {
		return vitalsHash.get("CigarettesDay") != null ? (Integer)vitalsHash.get("CigarettesDay") : 0;
	}
	
	public Boolean hasFamilyHistoryOfType2Diabetes() {
		return vitalsHash.get("HasFamilyHistoryOfType2Diabetes") != null ? (Boolean)vitalsHash.get("HasFamilyHistoryOfType2Diabetes") : false;
	}
	
	public Boolean isReceivingCorticosteroids() {
		return vitalsHash.get("IsReceivingCorticosteroids") != null ? (Boolean)vitalsHash.get("IsReceivingCorticosteroids") : false;
	}
	
	public Boolean hasAtrialFibrillation() {
		return vitalsHash.get("HasAtrialFibrillation") != null ? (Boolean)vitalsHash.get("HasAtrialFibrillation") : false;
	}
	
	public Boolean hasRheumatoidArthritis() {
		return vitalsHash.get("HasRheumatoidArthritis") != null ? (Boolean)vitalsHash.get("HasRheumatoidArthritis") : false;
	}
	
	public Boolean hasChronicKidneyDisease() {
		return vitalsHash.get("HasChronicKidneyDisease") != null ? (Boolean)vitalsHash.get("HasChronicKidneyDisease") : false;
	}
	
	public Boolean hasSufferedCancer() {
		return vitalsHash.get("HasSufferedCancer") != null ? (Boolean)vitalsHash.get("HasSufferedCancer") : false;
	}
	
	public Boolean hasSufferedNervesAnxietyTensionDepression() {
		return vitalsHash.get("HasSufferedNervesAnxietyTensionDepression") != null ? (Boolean)vitalsHash.get("HasSufferedNervesAnxietyTensionDepression") : false;
	}
	
	/**
	 * For example, after setHealthValue("TownsendDeprivationScore", null) this returns -1.87
	 * rather than null.
	 */
	public Double getTownsendDeprivationScore() {
		return vitalsHash.get("TownsendDeprivationScore") != null ? (Double)vitalsHash.get("TownsendDeprivationScore") : DEFAULT_TOWNSEND_SCORE;
	}
	
	/**
	 * Same null fallback, returning DEFAULT_SIMD_SCORE (20.0) when the entry is missing or null.
	 */
	public Double getScottishIndexOfMultipleDeprivation() {
		return vitalsHash.get("ScottishIndexOfMultipleDeprivation") != null ? (Double)vitalsHash.get("ScottishIndexOfMultipleDeprivation") : DEFAULT_SIMD_SCORE;
	}
	
	/**
	 * The getter is named hasSuffered..., but the key it reads carries no "Has" prefix:
	 * "SufferedMaritalBreakdown".
	 */
	public Boolean hasSufferedMaritalBreakdown()
	{
		return vitalsHash.get("SufferedMaritalBreakdown") != null ? (Boolean)vitalsHash.get("SufferedMaritalBreakdown"):false;
	}
	
	public Boolean hasSufferedFinancialDifficulties()
	{
		return vitalsHash.get("SufferedFinancialDifficulties") != null ? (Boolean)vitalsHash.get("SufferedFinancialDifficulties"):false;
	}
	
	/**
	 * Tests for code 4 against the same SmokingStatus entry that isSmoker tests for 5. One value
	 * cannot equal both, so at most one of the two methods returns true.
	 */
	public Boolean isOccasionalSmoker() {
		return(vitalsHash.get("SmokingStatus") != null && ((Integer)vitalsHash.get("SmokingStatus")).intValue()==4);
	}
	
	public Boolean hasSufferedSeriousSelf() {
		return vitalsHash.get("SufferedSeriousSelf") != null ? (Boolean)vitalsHash.get("SufferedSeriousSelf") : false;
	}
	
	public Boolean hasSufferedSeriousFamily() {
		return vitalsHash.get("SufferedSeriousFamily") != null ? (Boolean)vitalsHash.get("SufferedSeriousFamily") : false;
	}
	
	/**
	 * The LiveWith getters use a get prefix but return Boolean flags with the same false fallback
	 * as the has/is getters.
	 */
	public Boolean getLiveWithPartner()
	{
		return vitalsHash.get("LiveWithPartner") != null ? (Boolean)vitalsHash.get("LiveWithPartner"):false;
	}
	
	public Boolean getLiveWithParent() {
		return vitalsHash.get("LiveWithParent") != null ? (Boolean)vitalsHash.get("LiveWithParent") : false;
	}
	
	public Boolean getLiveWithGrandparent() {
		return vitalsHash.get("LiveWithGrandparent") != null ? (Boolean)vitalsHash.get("LiveWithGrandparent") : false;
	}
	
	public Boolean getLiveWithRelation() {
		return vitalsHash.get("LiveWithRelation") != null ? (Boolean)vitalsHash.get("LiveWithRelation") : false;
	}
	
	public Boolean getLiveWithSibling()
	{
		return vitalsHash.get("LiveWithSibling") != null ? (Boolean)vitalsHash.get("LiveWithSibling"):false;
	}
	
	public Boolean getLiveWithChild()
	{
		return vitalsHash.get("LiveWithChild") != null ? (Boolean)vitalsHash.get("LiveWithChild"):false;
	}
	
	public Boolean getLiveWithGrandchild() {
		return vitalsHash.get("LiveWithGrandchild") != null ? (Boolean)vitalsHash.get("LiveWithGrandchild") : false;
	}
	
	public Boolean getLiveWithUnrelated() {
		return vitalsHash.get("LiveWithUnrelated") != null ? (Boolean)vitalsHash.get("LiveWithUnrelated") : false;
	}
	
	public Boolean hasLongTermImpairment() {
		return vitalsHash.get("HasLongTermImpairment") != null ? (Boolean)vitalsHash.get("HasLongTermImpairment") : false;
	}
	
	public Boolean hasSufferedAngina() {
		return vitalsHash.get("HasSufferedAngina") != null ? (Boolean)vitalsHash.get("HasSufferedAngina") : false;
	}
	
	public Boolean hasSufferedStroke() {
		return vitalsHash.get("HasSufferedStroke") != null ? (Boolean)vitalsHash.get("HasSufferedStroke") : false;
	}
	
	public Boolean hasSufferedHypertension() {
		return vitalsHash.get("HasSufferedHypertension") != null ? (Boolean)vitalsHash.get("HasSufferedHypertension") : false;
	}
	
	public Boolean hasSufferedHeartAttack() {
		return vitalsHash.get("HasSufferedHeartAttack") != null ? (Boolean)vitalsHash.get("HasSufferedHeartAttack") : false;
	}
	
	/**
	 * Reads its own stored flag. Nothing here derives it from the other HasSuffered... entries.
	 */
	public Boolean hasSufferedNothing() {
		return vitalsHash.get("HasSufferedNothing") != null ? (Boolean)vitalsHash.get("HasSufferedNothing") : false;
	}
	
	public Boolean receivesAA() {
		return vitalsHash.get("ReceivesAA") != null ? (Boolean)vitalsHash.get("ReceivesAA") : false;
	}
	
	public Boolean receivesDLA() {
		return vitalsHash.get("ReceivesDLA") != null ? (Boolean)vitalsHash.get("ReceivesDLA") : false;
	}
	
	public Boolean hasBlueBadge() {
		return vitalsHash.get("HasBlueBadge") != null ? (Boolean)vitalsHash.get("HasBlueBadge") : false;
	}
	
	/**
	 * Reads key "SufferedDeathOfPartner", without the "Has" prefix of the method name.
	 */
	public Boolean hasSufferedDeathOfPartner()
	{
		return vitalsHash.get("SufferedDeathOfPartner") != null ? (Boolean)vitalsHash.get("SufferedDeathOfPartner"):false;
	}
	
	public Boolean hasSufferedDeathOfCloseRelative()
	{
		return vitalsHash.get("SufferedDeathOfCloseRelative") != null ? (Boolean)vitalsHash.get("SufferedDeathOfCloseRelative"):false;
	}

	/**
	 * The Integer getters follow the Boolean pattern, falling back to 0 instead of false.
	 */
	public Integer getLiveChildrenBorn()
	{
		return vitalsHash.get("LiveChildrenBorn") != null ? (Integer)vitalsHash.get("LiveChildrenBorn"):0;
	}
	
	public Integer getWalkingPace()
	{
		return vitalsHash.get("WalkingPace") != null ? (Integer)vitalsHash.get("WalkingPace"):0;
	}
	
	/**
	 * Returns the raw code that isSmoker (5) and isOccasionalSmoker (4) compare against. Any other
	 * value, including the default 0, leaves both false.
	 */
	public Integer getSmokingStatus()
	{
		return vitalsHash.get("SmokingStatus") != null ? (Integer)vitalsHash.get("SmokingStatus"):0;
	}
	
	public Integer getHealthStatus()
	{
		return vitalsHash.get("HealthStatus") != null ? (Integer)vitalsHash.get("HealthStatus"):0;
	}
	
	public Integer getHouseholdSize() {
		return vitalsHash.get("HouseholdSize") != null ? (Integer)vitalsHash.get("HouseholdSize") : 0;
	}
	
	public Integer getCarsInHousehold() {
		return vitalsHash.get("CarsInHousehold") != null ? (Integer)vitalsHash.get("CarsInHousehold") : 0;
	}
	
	/**
	 * Builds the dump by calling the getters rather than reading the map, so null or missing
	 * entries print their defaults. Keys added through setHealthValue outside this list never
	 * appear. Each line is a label, a space and the value, ended by "\n".
	 */
	public String toString()
	{
		String toReturn = "";
		
		// The first and third lines are derived from SmokingStatus. With SmokingStatus 5 they
		// print "IsSmoker true" and "isOccasionalSmoker false".
		toReturn += "IsSmoker " + this.isSmoker() + "\n";
		toReturn += "CigarettesDay " + this.getCigarettesDay() + "\n";
		toReturn += "isOccasionalSmoker " + this.isOccasionalSmoker() + "\n";
		toReturn += "IsDiabetic " + this.isDiabetic() + "\n";
		toReturn += "IsDiabeticType1 " + this.isDiabeticType1() + "\n";
		toReturn += "IsSufferingCVD " + this.isSufferingCVD() + "\n";
		toReturn += "isBeingTreatedForHypertension " + this.isBeingTreatedForHypertension() + "\n";
		toReturn += "HasFamilyHistoryOfPrematureCVD " + this.hasFamilyHistoryOfPrematureCVD() + "\n";
		toReturn += "HasLeftVentricularHypertrophy " + this.hasLeftVentricularHypertrophy() + "\n";
		toReturn += "HasFamilyHistoryOfType2Diabetes " + this.hasFamilyHistoryOfType2Diabetes() + "\n";
		toReturn += "hasFamilyHistoryOfType2Diabetes " + this.hasFamilyHistoryOfType2Diabetes() + "\n";
		toReturn += "isReceivingCorticosteroids " + this.isReceivingCorticosteroids() + "\n";
		toReturn += "hasAtrialFibrillation " + this.hasAtrialFibrillation() + "\n";
		toReturn += "hasRheumatoidArthritis " + this.hasRheumatoidArthritis() + "\n";
		toReturn += "hasChronicKidneyDisease " + this.hasChronicKidneyDisease()+ "\n";
		toReturn += "hasSufferedCancer " + this.hasSufferedCancer()+ "\n";
		toReturn += "hasSufferedNervesAnxietyTensionDepression " + this.hasSufferedNervesAnxietyTensionDepression()+ "\n";
		toReturn += "HasLongTermImpairment " + this.hasLongTermImpairment()+ "\n";
		toReturn += "hasSufferedAngina " + this.hasSufferedAngina()+ "\n";
		toReturn += "hasSufferedStroke " + this.hasSufferedStroke()+ "\n";
		toReturn += "hasSufferedHypertension " + this.hasSufferedHypertension()+ "\n";
		toReturn += "hasSufferedHeartAttack " + this.hasSufferedHeartAttack()+ "\n";
		toReturn += "hasSufferedNothing " + this.hasSufferedNothing()+ "\n";
		toReturn += "ReceivesAA " + this.receivesAA()+ "\n";
		toReturn += "ReceivesDLA " + this.receivesDLA()+ "\n";
		toReturn += "HasBlueBadge " + this.hasBlueBadge()+ "\n";
		toReturn += "SufferedSeriousSelf " + this.hasSufferedSeriousSelf()+ "\n";
		toReturn += "SufferedSeriousFamily " + this.hasSufferedSeriousFamily()+ "\n";
		toReturn += "SufferedDeathOfPartner "+ this.hasSufferedDeathOfPartner()+ "\n";
        // Doubles print through Double.toString, so the defaults appear as "-1.87" and "20.0".
        toReturn += "TownsendDeprivationScore " + this.getTownsendDeprivationScore() + "\n";
        toReturn += "ScottishIndexOfMultipleDeprivation " + this.getScottishIndexOfMultipleDeprivation() + "\n";

		toReturn += "hasSufferedDeathOfCloseRelative "+ this.hasSufferedDeathOfCloseRelative()+ "\n";
		toReturn += "hasSufferedMaritalBreakdown "+ this.hasSufferedMaritalBreakdown()+ "\n";
		toReturn += "hasSufferedFinancialDifficulties "+ this.hasSufferedFinancialDifficulties() + "\n";
		toReturn += "liveWithPartner "+ this.getLiveWithPartner()+ "\n";
		toReturn += "liveWithParent "+ this.getLiveWithParent()+ "\n";
		toReturn += "liveWithGrandparent "+ this.getLiveWithGrandparent()+ "\n";
		toReturn += "liveWithRelation "+ this.getLiveWithRelation()+ "\n";
		toReturn += "liveWithSibling "+ this.getLiveWithSibling() + "\n";
		toReturn += "liveWithChild "+ this.getLiveWithChild() + "\n";
		toReturn += "liveWithGrandchild "+ this.getLiveWithGrandchild() + "\n";
		toReturn += "liveWithUnrelated "+ this.getLiveWithUnrelated()+ "\n";
		// The Integer codes print as plain numbers, for example "walkingPace 0" on a fresh set.
		toReturn += "liveChildrenBorn " + this.getLiveChildrenBorn() + "\n";
		toReturn += "walkingPace " + this.getWalkingPace() + "\n";
		toReturn += "SmokingStatus " + this.getSmokingStatus() + "\n";
		toReturn += "HealthStatus " + this.getHealthStatus() + "\n";
		toReturn += "HouseholdSize " + this.getHouseholdSize() + "\n";
		toReturn += "CarsInHousehold " +  this.getCarsInHousehold() + "\n";
		
		// The result ends with a trailing newline after the CarsInHousehold line.
		return toReturn;
	}
}
