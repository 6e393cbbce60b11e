/*
 * Stateless static helpers for exercise physiology: closed-form estimates of energy use, oxygen
 * uptake and fitness-test scores, plus table-driven grading of test results. Most formula methods
 * check their inputs first and return 0.0, or grade 0, when a required value is non-positive or
 * missing; they then evaluate a fixed linear or polynomial expression. The grading methods pick a
 * set of limit tables by age band and by sex or an agility flag. They scan each measured value
 * against its table to get a band index and return one plus the highest index. The public arrays
 * are the only shared state and are only read, so calls need no particular order.
 */
package net.lanvevan.biometrics.core;

/**
 * Holds only static members and constants, so it is used without creating instances.
 */
public final class FitnessCalculator {

  /**
   * Index 0 is a dash placeholder, and indices 1 to 6 run from OUTSTANDING to FAIL. That matches
   * the 1-to-6 range classifyFullEvaluation can return. LABELS.length, 7, is one past the last
   * index and is what computeMaxRankLevel returns from its out-of-range exits.
   */
  public static final String[] LABELS = {
      "-", "OUTSTANDING", "EXCELLENT", "GOOD", "SATISFACTORY", "MINIMUM", "FAIL"
  };

  /**
   * Each table holds five rising upper limits and is scanned with int_time_sec in
   * classifyFullEvaluation. The band index is the count of leading entries the value exceeds, 0 to
   * 5. Odd-numbered tables serve the agility branch of the six age bands, from TIME_BANDS_1 for
   * ages 30 and under to TIME_BANDS_11 for 49 and over. For example, 12.0 against TIME_BANDS_1
   * exceeds 9.75 and 10.75 but not 13.00, giving 2.
   */
  public static final Double[] TIME_BANDS_1 = {9.75, 10.75, 13.00, 14.50, 15.00};
  public static final Double[] TIME_BANDS_2 = {11.5, 13.00, 15.00, 16.50, 17.00};
  public static final Double[] TIME_BANDS_3 = {10.0, 11.00, 14.00, 15.50, 16.00};
  public static final Double[] TIME_BANDS_4 = {12.0, 13.50, 15.50, 17.50, 18.00};
  public static final Double[] TIME_BANDS_5 = {10.5, 11.50, 14.50, 16.00, 16.50};
  public static final Double[] TIME_BANDS_6 = {12.5, 14.00, 16.00, 18.00, 18.50};
  public static final Double[] TIME_BANDS_7 = {11.0, 12.00, 15.00, 16.50, 17.00};
  public static final Double[] TIME_BANDS_8 = {13.0, 14.50, 16.50, 18.50, 19.00};
  public static final Double[] TIME_BANDS_9 = {11.5, 12.50, 13.50, 17.00, 17.50};
  public static final Double[] TIME_BANDS_10 = {13.5, 15.00, 17.00, 19.00, 19.50};
  public static final Double[] TIME_BANDS_11 = {12.0, 13.00, 16.00, 17.50, 18.00};
  public static final Double[] TIME_BANDS_12 = {14.0, 15.50, 17.00, 20.00, 20.50};

  /**
   * These are compared with time_min by the same greater-than scan. Unlike the time tables, their
   * entries fall from first to last. The length of REP_BANDS_12 also sets the forced band used for
   * a negative time_min.
   */
  public static final Double[] REP_BANDS_1 = {2.0, 1.0, 0.0, -1.0, -1.5};
  public static final Double[] REP_BANDS_2 = {4.0, 3.0, 2.0, 0.0, -0.5};
  public static final Double[] REP_BANDS_3 = {2.0, 0.0, -1.0, -1.5, -2.0};
  public static final Double[] REP_BANDS_4 = {3.5, 2.0, 0.0, -0.5, -1.0};
  public static final Double[] REP_BANDS_5 = {1.5, 0.0, -1.0, -1.5, -2.0};
  public static final Double[] REP_BANDS_6 = {3.0, 1.5, 0.0, -1.0, -1.5};
  public static final Double[] REP_BANDS_7 = {1.5, 0.0, -1.0, -1.5, -2.0};
  public static final Double[] REP_BANDS_8 = {3.0, 1.0, 0.0, -1.0, -1.5};
  public static final Double[] REP_BANDS_9 = {1.0, -0.5, -1.0, -2.0, -2.5};
  public static final Double[] REP_BANDS_10 = {2.0, 1.0, 0.0, -1.5, -2.0};
  public static final Double[] REP_BANDS_11 = {1.00, -0.5, -1.0, -2.0, -2.5};
  public static final Double[] REP_BANDS_12 = {2.0, 1.0, 0.0, -1.5, -2.0};

  /**
   * These falling limits are scanned with rep_cnt by a less-than test, so a smaller count moves to
   * a higher band. For example, rep_cnt 40 against SCORE_COUNTS_1 is below 100 and 75 but not 36,
   * giving band 2. Because the middle entry repeats, counts 33 to 35 jump straight to band 4.
   */
  public static final Integer[] SCORE_COUNTS_1 = {100, 75, 36, 36, 33};
  public static final Integer[] SCORE_COUNTS_2 = {84, 63, 30, 30, 27};
  public static final Integer[] SCORE_COUNTS_3 = {90, 68, 34, 34, 31};
  public static final Integer[] SCORE_COUNTS_4 = {75, 56, 28, 28, 25};
  public static final Integer[] SCORE_COUNTS_5 = {85, 64, 32, 32, 29};
  public static final Integer[] SCORE_COUNTS_6 = {71, 53, 26, 26, 23};
  public static final Integer[] SCORE_COUNTS_7 = {80, 60, 30, 30, 27};
  public static final Integer[] SCORE_COUNTS_8 = {67, 50, 25, 25, 22};
  public static final Integer[] SCORE_COUNTS_9 = {80, 60, 30, 30, 27};
  public static final Integer[] SCORE_COUNTS_10 = {67, 50, 25, 25, 22};
  public static final Integer[] SCORE_COUNTS_11 = {80, 60, 30, 30, 27};
  public static final Integer[] SCORE_COUNTS_12 = {67, 50, 25, 25, 22};

  /**
   * These rising limits are scanned with chg_in_hrte by a greater-than test, so a value equal to a
   * limit does not pass it. Against STAGE_LIMITS_1, 16 gives band 1 and 17 gives band 2.
   */
  public static final Integer[] STAGE_LIMITS_1 = {14, 16, 18, 20, 22};
  public static final Integer[] STAGE_LIMITS_2 = {18, 22, 24, 29, 30};
  public static final Integer[] STAGE_LIMITS_3 = {14, 16, 18, 20, 22};
  public static final Integer[] STAGE_LIMITS_4 = {18, 22, 24, 29, 30};
  public static final Integer[] STAGE_LIMITS_5 = {14, 16, 18, 22, 22};
  public static final Integer[] STAGE_LIMITS_6 = {18, 22, 24, 29, 30};
  public static final Integer[] STAGE_LIMITS_7 = {14, 16, 18, 22, 22};
  public static final Integer[] STAGE_LIMITS_8 = {18, 22, 24, 29, 30};
  public static final Integer[] STAGE_LIMITS_9 = {14, 16, 18, 22, 22};
  public static final Integer[] STAGE_LIMITS_10 = {18, 22, 24, 29, 30};
  public static final Integer[] STAGE_LIMITS_11 = {14, 16, 18, 22, 22};
  public static final Integer[] STAGE_LIMITS_12 = {18, 22, 24, 29, 30};

  /**
   * These are scanned with dist by a less-than test into band[4]. Any dist below 9999 passes the
   * two leading 9999 entries, so band[4] is at least 2 for such values. For example, dist 300
   * against AGE_LIMITS_1 is below 9999, 9999, 310 and 310 but not 280, giving 4.
   */
  public static final Integer[] AGE_LIMITS_1 = {9999, 9999, 310, 310, 280};
  public static final Integer[] AGE_LIMITS_2 = {9999, 9999, 260, 260, 235};
  public static final Integer[] AGE_LIMITS_3 = {9999, 9999, 280, 280, 250};
  public static final Integer[] AGE_LIMITS_4 = {9999, 9999, 220, 220, 200};
  public static final Integer[] AGE_LIMITS_5 = {9999, 9999, 260, 260, 230};
  public static final Integer[] AGE_LIMITS_6 = {9999, 9999, 200, 200, 180};
  public static final Integer[] AGE_LIMITS_7 = {9999, 9999, 260, 260, 230};
  public static final Integer[] AGE_LIMITS_8 = {9999, 9999, 200, 200, 180};
  public static final Integer[] AGE_LIMITS_9 = {9999, 9999, 240, 240, 210};
  public static final Integer[] AGE_LIMITS_10 = {9999, 9999, 180, 180, 160};
  public static final Integer[] AGE_LIMITS_11 = {9999, 9999, 240, 240, 210};
  public static final Integer[] AGE_LIMITS_12 = {9999, 9999, 180, 180, 160};

  /**
   * These rising limits are scanned with ex_time_sec by a greater-than test into band[5]. For
   * example, 12.0 against DISTANCE_BANDS_1 exceeds 8.00, 9.75 and 11.5 but not 13.25, giving 3.
   */
  public static final Double[] DISTANCE_BANDS_1 = {8.00, 9.75, 11.5, 13.25, 15.0};
  public static final Double[] DISTANCE_BANDS_2 = {9.25, 11.67, 14.25, 17.0, 20.0};
  public static final Double[] DISTANCE_BANDS_3 = {8.5, 10.25, 12.0, 13.75, 15.5};
  public static final Double[] DISTANCE_BANDS_4 = {10.0, 12.42, 15.0, 17.83, 20.42};
  public static final Double[] DISTANCE_BANDS_5 = {9.0, 10.75, 12.5, 14.25, 16.0};
  public static final Double[] DISTANCE_BANDS_6 = {10.67, 13.08, 15.75, 18.67, 21.83};
  public static final Double[] DISTANCE_BANDS_7 = {9.5, 11.25, 13.0, 15.75, 16.5};
  public static final Double[] DISTANCE_BANDS_8 = {11.25, 13.83, 16.5, 21.33, 22.75};
  public static final Double[] DISTANCE_BANDS_9 = {11.0, 11.75, 13.5, 16.25, 17.0};
  public static final Double[] DISTANCE_BANDS_10 = {12.0, 14.58, 17.42, 22.33, 23.75};
  public static final Double[] DISTANCE_BANDS_11 = {10.5, 12.25, 16.0, 16.75, 17.5};
  public static final Double[] DISTANCE_BANDS_12 = {12.75, 15.42, 18.25, 23.25, 24.67};

  /**
   * Each table holds four rising limits, scanned with int_time_sec into band[0] of
   * computeMaxRankLevel, so that band runs 0 to 4. Odd-numbered tables serve the male branch of
   * the five age bands, from 19 and under to 49 and over.
   */
  public static final Double[] RANGE_BANDS_1 = {9.0, 9.75, 11.0, 12.75};
  public static final Double[] RANGE_BANDS_2 = {11.5, 13.5, 15.00, 16.25};
  public static final Double[] RANGE_BANDS_3 = {9.25, 10.50, 12.00, 13.75};
  public static final Double[] RANGE_BANDS_4 = {11.5, 13.25, 15.0, 16.75};
  public static final Double[] RANGE_BANDS_5 = {10.0, 11.75, 13.75, 15.5};
  public static final Double[] RANGE_BANDS_6 = {12.0, 13.75, 15.5, 17.25};
  public static final Double[] RANGE_BANDS_7 = {10.25, 12.25, 14.50, 16.50};
  public static final Double[] RANGE_BANDS_8 = {12.25, 14.25, 16.25, 18.25};
  public static final Double[] RANGE_BANDS_9 = {10.75, 12.50, 15.25, 17.00};
  public static final Double[] RANGE_BANDS_10 = {12.75, 14.75, 16.75, 19.00};

  /**
   * These are scanned with ex_time_sec into band[5] of computeMaxRankLevel. Their length of four
   * is also the limit that the band[0] substitution and the final bump in that method test
   * against.
   */
  public static final Double[] RANGE_BANDS_11 = {8.00, 9.75, 11.5, 13.25};
  public static final Double[] RANGE_BANDS_12 = {9.25, 11.75, 14.25, 17.0};
  public static final Double[] RANGE_BANDS_13 = {8.00, 9.75, 11.5, 13.25};
  public static final Double[] RANGE_BANDS_14 = {9.25, 11.75, 14.25, 17.0};
  public static final Double[] RANGE_BANDS_15 = {10.25, 11.75, 14.25, 15.75};
  public static final Double[] RANGE_BANDS_16 = {12.25, 13.75, 15.75, 17.25};
  public static final Double[] RANGE_BANDS_17 = {11.25, 12.25, 15.25, 16.75};
  public static final Double[] RANGE_BANDS_18 = {13.25, 14.75, 16.75, 18.5};
  public static final Double[] RANGE_BANDS_19 = {12.75, 12.75, 15.75, 17.5};
  public static final Double[] RANGE_BANDS_20 = {13.75, 15.25, 17.5, 19.25};

  /**
   * These falling limits are scanned with rep_cnt by a less-than test into band[2] of
   * computeMaxRankLevel. A smaller count gives a higher band, up to 4.
   */
  public static final Integer[] COUNT_BANDS_1 = {88, 72, 60, 45};
  public static final Integer[] COUNT_BANDS_2 = {86, 67, 52, 40};
  public static final Integer[] COUNT_BANDS_3 = {84, 68, 50, 40};
  public static final Integer[] COUNT_BANDS_4 = {84, 61, 45, 33};
  public static final Integer[] COUNT_BANDS_5 = {75, 54, 40, 32};
  public static final Integer[] COUNT_BANDS_6 = {74, 54, 39, 27};
  public static final Integer[] COUNT_BANDS_7 = {73, 48, 35, 29};
  public static final Integer[] COUNT_BANDS_8 = {72, 48, 34, 24};
  public static final Integer[] COUNT_BANDS_9 = {68, 45, 33, 27};
  public static final Integer[] COUNT_BANDS_10 = {67, 45, 32, 22};

  /**
   * These falling limits are scanned with dist by a less-than test into band[8] of
   * computeMaxRankLevel. For example, dist 45 against COUNT_BANDS_13 is below 52 and 48 but not
   * 42, giving 2.
   */
  public static final Integer[] COUNT_BANDS_11 = {62, 57, 51, 38};
  public static final Integer[] COUNT_BANDS_12 = {36, 31, 24, 18};
  public static final Integer[] COUNT_BANDS_13 = {52, 48, 42, 29};
  public static final Integer[] COUNT_BANDS_14 = {29, 24, 17, 11};
  public static final Integer[] COUNT_BANDS_15 = {45, 41, 36, 23};
  public static final Integer[] COUNT_BANDS_16 = {23, 19, 11, 5};
  public static final Integer[] COUNT_BANDS_17 = {41, 37, 32, 20};
  public static final Integer[] COUNT_BANDS_18 = {22, 18, 11, 5};
  public static final Integer[] COUNT_BANDS_19 = {38, 35, 30, 19};
  public static final Integer[] COUNT_BANDS_20 = {21, 17, 10, 5};

  //==================================================================================================================
  // Calculation functions.
  //==================================================================================================================

  public static double estimateCaloriesFromHeartRate(boolean male,
                                                     double weight_kg,
                                                     double time_min,
                                                     int age_y,
                                                     int heartRate) {

    // Any non-positive input returns 0.0 before the formula runs, so 0.0 also signals that no
    // estimate could be made.
    if (weight_kg <= 0.0 || time_min <= 0.0 || age_y <= 0 || heartRate <= 0) {
      return 0.0;
    }

    // The bracket is linear in heart rate, weight and age. Dividing by 4.184, the kilojoules in a
    // kilocalorie, and multiplying by time_min scales it over the session. For example, male, 150
    // bpm, 80 kg, 30 years and 30 min give -55.0969 + 94.635 + 15.904 + 6.051 = 61.4931; divided
    // by 4.184 that is about 14.697, and times 30 about 440.9.
    if (male) {
      return (-55.0969 + 0.6309 * heartRate + 0.1988 * weight_kg
          + 0.2017 * age_y) / 4.184 * time_min;
    }

    // The female branch uses its own coefficients, and here weight lowers the result. The value
    // can still be negative at low heart rates: 40 bpm, 70 kg and 30 years give a bracket of about
    // -9.135.
    return (-20.4022 + 0.4472 * heartRate - 0.1263 * weight_kg + 0.074 * age_y) /
        4.184 * time_min;
  }

  public static double estimateCaloriesFromHeartRateAlt(double weight_kg,
                                                        int age_,
                                                        int heart_rate_bmp,
                                                        double vo2_max,
                                                        double time_min,
                                                        boolean male
  ) {

    // vo2_max is not checked, so a zero or negative VO2max still produces a result.
    if (weight_kg <= 0.0 || time_min <= 0.0 || age_ <= 0 || heart_rate_bmp <= 0) {
      return 0.0;
    }

    // This uses the same kilojoule-to-kilocalorie conversion as estimateCaloriesFromHeartRate,
    // with a VO2max term added. For example, male, 150 bpm, VO2max 45, 80 kg, 30 years and 30 min
    // give -95.7735 + 95.1 + 18.18 + 31.52 + 8.13 = 57.1565; divided by 4.184 that is about
    // 13.661, and times 30 about 409.8.
    if (male) {
      return (-95.7735 + 0.634 * heart_rate_bmp + 0.404 * vo2_max
          + 0.394 * weight_kg + 0.271 * age_) / 4.184 * time_min;
    }

    // Every input term in the female branch adds, so with positive inputs only the -59.3954
    // constant can pull the result below zero.
    return (-59.3954 + 0.45 * heart_rate_bmp + 0.38 * vo2_max
        + 0.103 * weight_kg + 0.274 * age_) / 4.184 * time_min;
  }

  public static double keytelKjPerMinWithVo2Max(double weight_kg, int age_, int
      heart_rate_bpm, double vo2_max, boolean
                                                    male) {
    // Returns the same per-minute bracket as estimateCaloriesFromHeartRateAlt, without input
    // checks, the 4.184 division or a time factor. The male example there gives 57.1565 here. Zero
    // or negative inputs pass straight into the sum.
    if (male) {
      return -95.77350000000001 + 0.271 * age_ + 0.394 * weight_kg + 0.404 *
          vo2_max
          + 0.634 * heart_rate_bpm;
    }

    return -59.3954 + 0.274 * age_ + 0.103 * weight_kg + 0.38 * vo2_max + 0.45 *
        heart_rate_bpm;
  }

  public static double estimateRawEnergyFromHeartRate(double weight_kg, int age_,
                                                      int heart_rate_bpm,
                                                      boolean male) {
    // Returns the bracket of estimateCaloriesFromHeartRate without checks, conversion or duration,
    // so it can be negative. For example, male, 40 bpm, 50 kg and 20 years give -55.0969 + 25.236
    // + 9.94 + 4.034, about -15.887.
    if (male) {
      return -55.0969 + 0.6309 * heart_rate_bpm + 0.1988 * weight_kg
          + 0.2017 * age_;
    }

    return -20.4022 + 0.4472 * heart_rate_bpm - 0.1263 * weight_kg
        + 0.074 * age_;
  }

  public static double estimateOxygenCost(double weight_kg,
                                          double distance_km) {

    // Only weight is checked. This check also keeps 0.0 / weight_kg below from becoming NaN at
    // zero weight. Because distance enters squared, a negative distance_km gives the same result
    // as its positive value.
    if (weight_kg <= 0.0) {
      return 0.0;
    }

    double per_minute = distance_km / 60.0;

    // The terms multiplied by 0.0 contribute nothing, so the value is 1.5 × weight × (per_minute²
    // + 1). For example, distance 6 and 70 kg give per_minute 0.1; 1.5 × 0.01 × 70 = 1.05, plus
    // 1.5 × 70 = 105, for 106.05 in all.
    return (0.0 * (per_minute * 0.35) + 1.5 * per_minute * per_minute) * (1.0 * (weight_kg + 0.0))
        + (1.5 * weight_kg + 2.0 * (weight_kg + 0.0) * (0.0 / weight_kg) * (0.0 / weight_kg));
  }

  public static double estimateMetabolicRate(double weight_kg, double
      energy_kcal) {
    // Math.pow(0.0, n) is 0.0 for each positive n here, so the polynomial reduces to 2.5. The
    // result is therefore (2.5 × energy_kcal / 4186 + 0.0175) × weight_kg. For example, 4186 and
    // 70 kg give (2.5 + 0.0175) × 70 = 176.225. No input is checked, so zero weight gives 0.
    return ((2.5 + 51.9 * Math.pow(0.0, 2.0) - 76.8 * Math.pow(0.0, 3.0)
        - 58.7 * Math.pow(0.0, 4.0) + 280.8 * Math.pow(0.0, 5.0))
        * (Math.pow(4186.0, -1.0) * energy_kcal) + 0.0175) * weight_kg;
  }

  public static double estimateRunningVo2(double speed_, double weight_kg) {
    // Multiplying by 60 and dividing by 1000 turns a per-minute metre speed into km/h, so 100
    // gives 6.
    double speed_kmh = speed_ * 60 / 1000.0;
    // The value is cubic in km/h and scaled by weight over 60. For example, speed 100 and 70 kg
    // give 5.226 + 4.644 - 6.354 + 1.4577 = 4.9737, and times 70 / 60 that is about 5.803.
    double vo2 = (speed_kmh * 0.871 + (0.0215 * speed_kmh * speed_kmh * speed_kmh -
        0.1765 * speed_kmh * speed_kmh) + 1.4577) * weight_kg / 60.0;

    // The result is computed first but discarded unless weight_kg is at least 20 and speed_ lies
    // between 16.6667 and 125, that is, 1 to 7.5 km/h.
    if (weight_kg < 20 || speed_ < 16.6667 || speed_ > 125.0) {
      return 0.0;
    } else {
      return vo2;
    }
  }

  public static double estimateEnergyFromDistance(double weight_kg, double
      distance_km) {
    // Nothing is checked, so zero or negative inputs give zero or negative values. For example, 70
    // kg over distance 5 gives 70 × 5 × 4.86 / 1000 = 1.701.
    return weight_kg * distance_km * 4.86 / 1000.0;
  }

  public static double estimateVo2FromSpeed(double speed_km_min) {
    // A non-positive argument returns 0.0.
    if (speed_km_min <= 0.0) {
      return 0.0;
    }

    // The argument times 60, divided by 1000, is taken as km/h, so 100 gives 6.
    double dist_km_h = 60.0 * speed_km_min / 1000.0;
    // The result is a cube term plus a linear term. For 6, 0.000525542 × 36 × 6 is about 0.1135,
    // and 2.209 + 18.978 = 21.187, about 21.30 in all.
    return dist_km_h * (0.000525542 * dist_km_h * dist_km_h) + (2.209 + 3.163 * dist_km_h);
  }

  public static double vo2VanDerWaltRunning(double weight_kg, double
      speed_kmh) {
    // Either non-positive input returns 0.0.
    if (speed_kmh <= 0.0 || weight_kg <= 0.0) {
      return 0.0;
    }

    // Weight enters both linearly and through the speed-squared term. For example, 70 kg at 10
    // gives -0.419 + 2.2799 + 0.819 = 2.6799.
    return -0.419 + 0.03257 * weight_kg + 0.000117 * weight_kg * speed_kmh * speed_kmh;
  }

  public static double vo2VanDerWaltWalking(double weight_kg, double speed_) {
    if (speed_ <= 0.0 || weight_kg <= 0.0) {
      return 0.0;
    }

    // speed_ divided by 60 is taken as km/h. For example, 600 gives 10.
    double speed_kmh = speed_ / 60.0;
    // For example, speed_ 600 and 70 kg give 10 × 0.000366 × 70 × 10 = 2.562, plus 0.00599 × 70 =
    // 0.4193, for 2.9813.
    return speed_kmh * (0.000366 * weight_kg * speed_kmh) + 0.00599 * weight_kg;
  }

  public static double vo2AcsmRunning(double speed_m_min) {
    // A non-positive speed returns 0.0.
    if (speed_m_min <= 0.0) {
      return 0.0;
    }

    // The middle term is 0.009 × speed, so the whole is 0.209 × speed + 3.5. For example, 200
    // gives 40 + 1.8 + 3.5 = 45.3.
    return 0.2 * speed_m_min + 0.9 * speed_m_min * 0.01 + 3.5;
  }

  public static double vo2AcsmWalking(double speed_m_min) {
    if (speed_m_min <= 0.0) {
      return 0.0;
    }

    // This equals 0.118 × speed + 3.5. For example, 80 gives 8 + 1.44 + 3.5 = 12.94.
    return 0.1 * speed_m_min + 1.8 * speed_m_min * 0.01 + 3.5;
  }

  public static double estimateStepEnergy(double weight_kg, double hour_count) {
    if (weight_kg <= 0.0 || hour_count <= 0.0) {
      return 0.0;
    }

    // hour_count enters divided by 100, so the result is 0.2w + 0.024 × hour_count × w + 3.5. For
    // example, 70 kg and 30 give 14 + 50.4 + 3.5 = 67.9.
    return 0.2 * weight_kg + 2.4 * (hour_count / 100.0) * weight_kg + 3.5;
  }

  public static double sixMinuteWalkTest(int age_y,
                                        double height_cm,
                                        double weight_kg,
                                        double distance_m,
                                        boolean male) {
    // Weight must be positive in both branches, even though the male formula does not use it.
    if (distance_m <= 0.0 || height_cm <= 0.0 || weight_kg <= 0.0
        || age_y <= 0) {
      return 0.0;
    }

    // Returns the formula value minus distance_m, so a positive result means the measured distance
    // fell short of it. For example, male, 40 years, 180 cm and 600 m give 867 - 228.4 + 185.4 -
    // 600 = 224.0.
    if (male) {
      return 867.0 - (5.71 * age_y) + (1.03 * height_cm)
          - distance_m;
    }

    // The female formula also subtracts 6.22 per kilogram and weights height more heavily.
    return 525.0 - (2.86 * age_y) + (2.71 * height_cm)
        - (6.22 * weight_kg) - distance_m;
  }

  public static double estimateWalkTestVo2(boolean male,
                                           double weight,
                                           int age_y,
                                           double time_min,
                                           int heart_rate_bpm) {
    if (time_min <= 0.0 || heart_rate_bpm <= 0 || weight <= 0.0
        || age_y <= 0) {
      return 0.0;
    }

    // The boolean becomes 1 or 0, so with equal inputs males score 6.315 higher. For example,
    // male, 80 kg, 40 years, 15 min and 120 bpm give 6.315 + 132.853 - 6.152 - 15.508 - 48.9735 -
    // 18.78, about 49.75.
    return (male ? 1 : 0) * 6.315 + (132.853 - (0.0769 * weight)
        - (0.3877 * age_y)) - (3.2649 * time_min)
        - (0.1565 * heart_rate_bpm);
  }

  public static double vo2MaxEurofit2KmWalk(int days_,
                                           double time_day,
                                           double height_day,
                                           int heart_rate_bpm,
                                           boolean male) {
    // Any non-positive input returns 0.0. The result itself is not bounded and can fall below zero
    // when the inputs are large.
    if (days_ <= 0 || height_day <= 0.0
        || time_day <= 0.0 || heart_rate_bpm <= 0) {
      return 0.0;
    }

    // Every input has a negative coefficient, so raising any of them lowers the result. The male
    // constant and each male coefficient are larger than the female ones.
    if (male) {
      return 189.4 - (4.65 * height_day)
          - (0.22 * heart_rate_bpm) - (0.26 * days_) -
          (1.05 * time_day);
    }

    return 116.2 - (2.98 * height_day)
        - (0.11 * heart_rate_bpm) - (0.14 * days_)
        - (0.39 * time_day);
  }

  public static double ukk2KmWalkIndex(int days_, double weight_day,
                                         double time_day, int heart_rate_bpm,
                                         boolean male) {
    // Any non-positive input returns 0.0.
    if (days_ <= 0 || weight_day <= 0.0 || time_day <= 0.0
        || heart_rate_bpm <= 0) {
      return 0.0;
    }

    // time_day is multiplied by 60 before its coefficient, so one unit of it costs about 11.60
    // points for males (60 × 0.19338) and 8.50 for females (60 × 0.1417). days_, heart rate and
    // weight_day each raise the index.
    if (male) {
      return 420.0 + (days_ * 0.2) -
          ((time_day * 60) * 0.19338) +
          (heart_rate_bpm * 0.56) +
          (2.6 * weight_day);
    }

    return 304.0 + (days_ * 0.4) -
        ((time_day * 60) * 0.1417) +
        (heart_rate_bpm * 0.32) +
        (1.1 * weight_day);
  }

  public static double vo2MaxQueensStepTest(int days_, boolean male) {
    // A non-positive days_ returns 0.0.
    if (days_ <= 0) {
      return 0.0;
    }

    // The result is linear in days_. Male 150 gives 111.33 - 63 = 48.33, and female 150 gives
    // 65.81 - 27.705 = 38.105.
    if (male) {
      return 111.33 - (0.42 * days_);
    }

    return 65.81 - (0.1847 * days_);
  }

  public static double vo2MaxOneAndHalfMileRun(double speed_) {
    // The guard also prevents division by zero.
    if (speed_ <= 0) {
      return 0.0;
    }

    // The value falls as speed_ grows. For example, 12 gives 483 / 12 + 3.5 = 43.75.
    return 483.0 / speed_ + 3.5;
  }

  public static double vo2MaxCooper12MinRun(int sw_time) {
    // A non-positive value returns 0.0. Values between 1 and 504 pass this check but give a
    // negative result.
    if (sw_time <= 0) {
      return 0.0;
    }

    // For example, 2400 gives 1895.1 / 44.73, about 42.37.
    return (sw_time - 504.9) / 44.73;
  }

  public static double vo2MaxCooper12MinRunMiles(int meters) {
    if (meters <= 0) {
      return 0.0;
    }

    // Dividing by 1609.344 gives the distance in miles. For example, 2414.016 m is 1.5 miles,
    // giving 35.97 × 1.5 - 11.29 = 42.665.
    return 35.97 * (meters / 1609.344) - 11.29;
  }

  /**
   * For example, mode 0 with 137 gives 30000 / 137 = 218.98. Unknown modes return 0.
   */
  public static double harvardStepTestScore(int mode, int rating_val) {
    // A non-positive rating_val returns 0.0 before the mode is examined, which also rules out
    // division by zero.
    if (rating_val <= 0) {
      return 0.0;
    }

    switch (mode) {
      case 0:
        return 30000.0 / rating_val;
      case 1:
        // Mode 1 multiplies the denominator by 5.5, so 137 gives 30000 / 753.5, about 39.81.
        return 30000.0 / (5.5 * rating_val);
      case 2:
        // Mode 2 doubles the denominator, so 137 gives 30000 / 274, about 109.49.
        return 30000.0 / (rating_val * 2);
      default:
        return 0.0;
    }
  }

  /**
   * Returns 1 for a score below lim4, moving up through the falling limits, and 5 when the score
   * is at or above lim1.
   */
  private static int classifyFiveTier(int score, int lim1, int lim2, int lim3, int
      lim4) {
    // The tests run from the lowest limit upward, and the first limit the score falls below
    // decides the tier. Every tier is reachable only if the limits fall from lim1 to lim4. For
    // example, 2500 against 2801, 2400, 2200 and 1600 is not below the three lower limits but is
    // below 2801, giving 4.
    if (score < lim4) {
      return 1;
    }

    if (score < lim3) {
      return 2;
    }

    if (score < lim2) {
      return 3;
    }

    if (score < lim1) {
      return 4;
    }

    return 5;
  }

  public static int classifyCooperTest(int age_y, int
      rep_cnt, boolean male) {
    // Ages under 20 and non-positive counts return 0, which lies outside the 1-to-5 tiers.
    if (age_y < 20 || rep_cnt <= 0) {
      return 0;
    }

    // Each top limit ends in 01, so the top tier starts one above a round figure. For males in
    // their twenties, 2800 gives 4 and 2801 gives 5.
    if (age_y < 30) {
      return male ? classifyFiveTier(rep_cnt, 2801, 2400, 2200, 1600)
          : classifyFiveTier(rep_cnt, 2701, 2200, 1800, 1300);
    }

    if (age_y < 40) {
      return male ? classifyFiveTier(rep_cnt, 2701, 2300, 1900, 1500)
          : classifyFiveTier(rep_cnt, 2501, 2000, 1700, 1400);
    }

    if (age_y < 50) {
      return male ? classifyFiveTier(rep_cnt, 2501, 2100, 1700, 1400)
          : classifyFiveTier(rep_cnt, 2301, 1900, 1500, 1200);
    }

    // Ages 50 and over share this last row.
    return male ? classifyFiveTier(rep_cnt, 2401, 2000, 1600, 1300)
        : classifyFiveTier(rep_cnt, 2201, 1700, 1400, 1100);
  }

  private static int classifySevenTier(int score,
                                       int lim1,
                                       int lim2,
                                       int lim3,
                                       int lim4,
                                       int lim5,
                                       int lim6) {
    // The limits must rise from lim1 to lim6. A score at or below a limit takes that tier, so
    // lower scores get lower tier numbers. A score above lim6 returns 0, the same value
    // classifyTecumsehStepTest returns for rejected input.
    if (score <= lim1) {
      return 1;
    }

    if (score <= lim2) {
      return 2;
    }

    if (score <= lim3) {
      return 3;
    }

    if (score <= lim4) {
      return 4;
    }

    if (score <= lim5) {
      return 5;
    }

    if (score <= lim6) {
      return 6;
    }

    return 0;
  }

  public static int classifyTecumsehStepTest(int age_y,
                                          int rep_cnt, boolean male) {
    // Ages under 20 and non-positive counts return 0.
    if (age_y < 20 || rep_cnt <= 0) {
      return 0;
    }

    if (age_y < 30) {
      // For example, a male aged 25 with rep_cnt 45 is above 36, 40 and 42 but at or below 47,
      // giving 4. A count of 60 is above 59 and gives 0.
      return male ? classifySevenTier(rep_cnt, 36, 40, 42, 47, 51, 59)
          : classifySevenTier(rep_cnt, 42, 44, 46, 52, 56, 66);
    }

    if (age_y < 40) {
      return male ? classifySevenTier(rep_cnt, 38, 41, 43, 47, 51, 59)
          : classifySevenTier(rep_cnt, 42, 45, 47, 53, 56, 66);
    }

    if (age_y < 50) {
      return male ? classifySevenTier(rep_cnt, 39, 42, 44, 49, 53, 60)
          : classifySevenTier(rep_cnt, 43, 45, 47, 54, 57, 67);
    }

    // Ages 50 and over share this last row.
    return male ? classifySevenTier(rep_cnt, 40, 43, 45, 49, 53, 62)
        : classifySevenTier(rep_cnt, 44, 47, 49, 55, 58, 66);
  }

  public static int classify800mRun(int rep_cnt) {
    // A non-positive rep_cnt returns 0. Integer division truncates toward zero, and Math.max keeps
    // the class at 1 or higher. So 200 gives 35 / 15 + 1 = 3 and 170 gives 1, while 100 gives -4 +
    // 1 = -3, which is raised to 1. There is no upper bound.
    if (rep_cnt <= 0) {
      return 0;
    }

    // Times under 180 s grade best (1), and each further 15 s is one class lower.
    return Math.max(1, (rep_cnt - 165) / 15 + 1);
  }

  /**
   * Returns a fixed value and reads no input or state.
   */
  public static double getBaselineValueHigh() {
    return 101.0;
  }

  /**
   * Returns a fixed value, below the 101.0 of getBaselineValueHigh.
   */
  public static double getBaselineValueLow() {
    return 97.19;
  }

  public static double convertToVo2Max(double oxygen_p) {
    // A non-positive input returns 0.0, and inputs between 0 and 0.435 give a negative result. For
    // example, 0.9 gives 0.465 / 0.01141, about 40.75.
    if (oxygen_p <= 0) {
      return 0.0;
    }

    return (oxygen_p - 0.435) / 0.01141;
  }

  public static double convertVo2ToMets(double vo2) {
    if (vo2 <= 0) {
      return 0.0;
    }

    // Divides by 3.5, the oxygen uptake of one MET, so 35 gives 10.
    return vo2 / 3.5;
  }

  // Returns 0 for missing input, 1 for pass and 2 for fail. Everyone 34 and over shares the last
  // limits.
  public static int classifyPerformanceLevel(int age_y, int
      rep_cnt, int lap_count, int rating_val, int male_count, int female_count, double time_min, boolean
                                                 male) {
    // Returns 0 for ages under 17 or a zero rep_cnt. It also returns 0 when rating_val and
    // time_min are both zero, or when lap_count and both sex counts are all zero. One member of
    // each group may be absent, but not every one.
    if ((age_y < 17) || (rep_cnt == 0) || (rating_val == 0 && time_min == 0)
        || (lap_count == 0 && female_count == 0 && male_count == 0)) {
      return 0;
    }

    // sp counts the checks passed and hr flags any check failed. Within one call, hr is never
    // cleared and sp only grows.
    int sp = 0;
    int hr = 0;

    // The first band covers ages 25 and under. Each band runs the same five checks with its own
    // limits: lap_count, time_min, rep_cnt, the count for the person's sex, and rating_val.
    if (age_y <= 25) {
      // Missing the lap limit is not a failure by itself. It causes a failure only together with a
      // sex count below its limit.
      if (lap_count >= 20) {
        sp = 1;
      }

      if ((time_min > 0) && (time_min <= 16.5)) {
        sp++;
      }

      if (male) {
        // A rep_cnt below the limit fails. Any other value, including a negative one, counts as a
        // pass.
        if ((rep_cnt > 0) && (rep_cnt < 30)) {
          hr = 1;
        } else {
          sp++;
        }

        // female_count is ignored for males, and male_count for females.
        if (male_count >= 4) {
          sp++;
        } else if (lap_count < 20) {
          hr = 1;
        }

        // A rating_val above the limit passes. Otherwise a positive rating_val, or a time_min over
        // the limit, fails. With rating_val 0 and time_min within the limit, neither happens.
        if (rating_val > 260) {
          sp++;
        } else if ((rating_val > 0) || (time_min > 16.5)) {
          hr = 1;
        }
      } else {
        if ((rep_cnt > 0) && (rep_cnt < 22)) {
          hr = 1;
        } else {
          sp++;
        }

        if (female_count >= 16) {
          sp++;
        } else if (lap_count < 20) {
          hr = 1;
        }

        if (rating_val > 220) {
          sp++;
        } else if ((rating_val > 0) || (time_min > 16.5)) {
          hr = 1;
        }
      }
    } else if (age_y <= 33) {
      // Ages 26 to 33 use 18 laps and a time_min of 17.0. For males or females respectively, they
      // use 27 or 20 reps, a count of 4 or 14, and a rating of 240 or 180.
      if (lap_count >= 18) {
        sp = 1;
      }

      if ((time_min > 0) && (time_min <= 17.0)) {
        sp++;
      }

      if (male) {
        if ((rep_cnt > 0) && (rep_cnt < 27)) {
          hr = 1;
        } else {
          sp++;
        }

        if (male_count >= 4) {
          sp++;
        } else if (lap_count < 18) {
          hr = 1;
        }

        if (rating_val > 240) {
          sp++;
        } else if ((rating_val > 0) || (time_min > 17.0)) {
          hr = 1;
        }
      } else {
        if ((rep_cnt > 0) && (rep_cnt < 20)) {
          hr = 1;
        } else {
          sp++;
        }

        if (female_count >= 14) {
          sp++;
        } else if (lap_count < 18) {
          hr = 1;
        }

        if (rating_val > 180) {
          sp++;
        } else if ((rating_val > 0) || (time_min > 17.0)) {
          hr = 1;
        }
      }
    } else {
      // The last band uses 15 laps and a time_min of 17.5. For males or females respectively, it
      // uses 57 or 18 reps, a count of 3 or 12, and a rating of 220 or 160.
      if (lap_count >= 15) {
        sp = 1;
      }

      if ((time_min > 0) && (time_min <= 17.5)) {
        sp++;
      }

      if (male) {
        if ((rep_cnt > 0) && (rep_cnt < 57)) {
          hr = 1;
        } else {
          sp++;
        }

        if (male_count >= 3) {
          sp++;
        } else if (lap_count < 15) {
          hr = 1;
        }

        if (rating_val > 220) {
          sp++;
        } else if ((rating_val > 0) || (time_min > 17.5)) {
          hr = 1;
        }
      } else {
        if ((rep_cnt > 0) && (rep_cnt < 18)) {
          hr = 1;
        } else {
          sp++;
        }

        if (female_count >= 12) {
          sp++;
        } else if (lap_count < 15) {
          hr = 1;
        }

        if (rating_val > 160) {
          sp++;
        } else if ((rating_val > 0) || (time_min > 17.5)) {
          hr = 1;
        }
      }
    }

    // A pass needs no failed check and at least three of the five possible passes. For example, a
    // male aged 22 with rep_cnt 35, lap_count 20, time_min 16.0 and other inputs 0 passes laps,
    // time and reps. That makes sp 3 with hr still 0, giving 1.
    if ((hr == 0) && (sp >= 3)) {
      return sp >= 3 ? 1 : 0;
    } else {
      return 2;
    }
  }

  public static int classifyFullEvaluation(int age_y, int rep_cnt,
                                           int dist, double time_min,
                                           double int_time_sec, double ex_time_sec,
                                           double chg_in_hrte, boolean male, boolean agility) {
    // Returns 0 for ages under 17, for a zero rep_cnt or chg_in_hrte, or when dist and both time
    // inputs are all zero.
    if ((age_y < 17) || (rep_cnt == 0) || (chg_in_hrte == 0)
        || (dist == 0 && int_time_sec == 0 && ex_time_sec == 0)) {
      return 0;
    }

    // There is one band index per measure: int_time_sec, time_min, rep_cnt, chg_in_hrte, dist and
    // ex_time_sec. Each ends between 0 and 5, the length of every table used here.
    int[] band = new int[]{0, 0, 0, 0, 0, 0};

    // The age bands are 30 and under, 31 to 34, 35 to 39, 40 to 44, 45 to 48, and 49 and over.
    // Within each band, agility selects the branch.
    if (age_y <= 30) {
      if (agility) {
        band[0] = 0;

        // Each scan counts the leading limits the value passes and stops at the first one it does
        // not pass, so it never looks past that entry. The scans for rep_cnt and dist use
        // less-than, and the others use greater-than.
        while ((band[0] < TIME_BANDS_1.length) && (int_time_sec > TIME_BANDS_1[band[0]])) {
          ++band[0];
        }

        band[1] = 0;

        while ((band[1] < REP_BANDS_1.length) && (time_min > REP_BANDS_1[band[1]])) {
          ++band[1];
        }

        band[2] = 0;

        while ((band[2] < SCORE_COUNTS_1.length) && (rep_cnt < SCORE_COUNTS_1[band[2]])) {
          ++band[2];
        }

        band[3] = 0;

        while ((band[3] < STAGE_LIMITS_1.length) && (chg_in_hrte > STAGE_LIMITS_1[band[3]])) {
          ++band[3];
        }

        band[4] = 0;

        while ((band[4] < AGE_LIMITS_1.length) && (dist < AGE_LIMITS_1[band[4]])) {
          ++band[4];
        }

        band[5] = 0;

        while ((band[5] < DISTANCE_BANDS_1.length) && (ex_time_sec > DISTANCE_BANDS_1[band[5]])) {
          ++band[5];
        }
      } else {
        band[0] = 0;

        while ((band[0] < TIME_BANDS_2.length) && (int_time_sec > TIME_BANDS_1[band[0]])) {
          ++band[0];
        }

        band[1] = 0;

        while ((band[1] < REP_BANDS_2.length) && (time_min > REP_BANDS_1[band[1]])) {
          ++band[1];
        }

        band[2] = 0;

        while ((band[2] < SCORE_COUNTS_2.length) && (rep_cnt < SCORE_COUNTS_1[band[2]])) {
          ++band[2];
        }

        band[3] = 0;

        while ((band[3] < STAGE_LIMITS_2.length) && (chg_in_hrte > STAGE_LIMITS_1[band[3]])) {
          ++band[3];
        }

        band[4] = 0;

        while ((band[4] < AGE_LIMITS_2.length) && (dist < AGE_LIMITS_1[band[4]])) {
          ++band[4];
        }

        band[5] = 0;

        while ((band[5] < DISTANCE_BANDS_2.length) && (ex_time_sec > DISTANCE_BANDS_2[band[5]])) {
          ++band[5];
        }
      }
    } else if (age_y <= 34) {
      if (agility) {
        band[0] = 0;

        while ((band[0] < TIME_BANDS_3.length) && (int_time_sec > TIME_BANDS_3[band[0]])) {
          ++band[0];
        }

        band[1] = 0;

        while ((band[1] < REP_BANDS_3.length) && (time_min > REP_BANDS_3[band[1]])) {
          ++band[1];
        }

        band[2] = 0;

        while ((band[2] < SCORE_COUNTS_3.length) && (rep_cnt < SCORE_COUNTS_3[band[2]])) {
          ++band[2];
        }

        band[3] = 0;

        while ((band[3] < STAGE_LIMITS_3.length) && (chg_in_hrte > STAGE_LIMITS_3[band[3]])) {
          ++band[3];
        }

        band[4] = 0;

        while ((band[4] < AGE_LIMITS_3.length) && (dist < AGE_LIMITS_3[band[4]])) {
          ++band[4];
        }

        band[5] = 0;

        while ((band[5] < DISTANCE_BANDS_3.length) && (ex_time_sec > DISTANCE_BANDS_3[band[5]])) {
          ++band[5];
        }
      } else {
        band[0] = 0;

        while ((band[0] < TIME_BANDS_4.length) && (int_time_sec > TIME_BANDS_3[band[0]])) {
          ++band[0];
        }

        band[1] = 0;

        while ((band[1] < REP_BANDS_4.length) && (time_min > REP_BANDS_3[band[1]])) {
          ++band[1];
        }

        band[2] = 0;

        while ((band[2] < SCORE_COUNTS_4.length) && (rep_cnt < SCORE_COUNTS_3[band[2]])) {
          ++band[2];
        }

        band[3] = 0;

        while ((band[3] < STAGE_LIMITS_4.length) && (chg_in_hrte > STAGE_LIMITS_3[band[3]])) {
          ++band[3];
        }

        band[4] = 0;

        while ((band[4] < AGE_LIMITS_4.length) && (dist < AGE_LIMITS_3[band[4]])) {
          ++band[4];
        }

        band[5] = 0;

        while ((band[5] < DISTANCE_BANDS_4.length) && (ex_time_sec > DISTANCE_BANDS_4[band[5]])) {
          ++band[5];
        }
      }
    } else if (age_y <= 39) {
      if (agility) {
        band[0] = 0;

        while ((band[0] < TIME_BANDS_5.length) && (int_time_sec > TIME_BANDS_5[band[0]])) {
          ++band[0];
        }

        band[1] = 0;

        while ((band[1] < REP_BANDS_5.length) && (time_min > REP_BANDS_5[band[1]])) {
          ++band[1];
        }

        band[2] = 0;

        while ((band[2] < SCORE_COUNTS_5.length) && (rep_cnt < SCORE_COUNTS_5[band[2]])) {
          ++band[2];
        }

        band[3] = 0;

        while ((band[3] < STAGE_LIMITS_5.length) && (chg_in_hrte > STAGE_LIMITS_5[band[3]])) {
          ++band[3];
        }

        band[4] = 0;

        while ((band[4] < AGE_LIMITS_5.length) && (dist < AGE_LIMITS_5[band[4]])) {
          ++band[4];
        }

        band[5] = 0;

        while ((band[5] < DISTANCE_BANDS_5.length) && (ex_time_sec > DISTANCE_BANDS_5[band[5]])) {
          ++band[5];
        }
      } else {
        band[0] = 0;

        while ((band[0] < TIME_BANDS_6.length) && (int_time_sec > TIME_BANDS_5[band[0]])) {
          ++band[0];
        }

        band[1] = 0;

        while ((band[1] < REP_BANDS_6.length) && (time_min > REP_BANDS_5[band[1]])) {
          ++band[1];
        }

        band[2] = 0;

        while ((band[2] < SCORE_COUNTS_6.length) && (rep_cnt < SCORE_COUNTS_5[band[2]])) {
          ++band[2];
        }

        band[3] = 0;

        while ((band[3] < STAGE_LIMITS_6.length) && (chg_in_hrte > STAGE_LIMITS_5[band[3]])) {
          ++band[3];
        }

        band[4] = 0;

        while ((band[4] < AGE_LIMITS_6.length) && (dist < AGE_LIMITS_5[band[4]])) {
          ++band[4];
        }

        band[5] = 0;

        while ((band[5] < DISTANCE_BANDS_6.length) && (ex_time_sec > DISTANCE_BANDS_6[band[5]])) {
          ++band[5];
        }
      }
    } else if (age_y <= 44) {
      if (agility) {
        band[0] = 0;

        while ((band[0] < TIME_BANDS_7.length) && (int_time_sec > TIME_BANDS_7[band[0]])) {
          ++band[0];
        }

        band[1] = 0;

        while ((band[1] < REP_BANDS_7.length) && (time_min > REP_BANDS_7[band[1]])) {
          ++band[1];
        }

        band[2] = 0;

        while ((band[2] < SCORE_COUNTS_7.length) && (rep_cnt < SCORE_COUNTS_7[band[2]])) {
          ++band[2];
        }

        band[3] = 0;

        while ((band[3] < STAGE_LIMITS_7.length) && (chg_in_hrte > STAGE_LIMITS_7[band[3]])) {
          ++band[3];
        }

        band[4] = 0;

        while ((band[4] < AGE_LIMITS_7.length) && (dist < AGE_LIMITS_7[band[4]])) {
          ++band[4];
        }

        band[5] = 0;

        while ((band[5] < DISTANCE_BANDS_7.length) && (ex_time_sec > DISTANCE_BANDS_7[band[5]])) {
          ++band[5];
        }
      } else {
        band[0] = 0;

        while ((band[0] < TIME_BANDS_8.length) && (int_time_sec > TIME_BANDS_7[band[0]])) {
          ++band[0];
        }

        band[1] = 0;

        while ((band[1] < REP_BANDS_8.length) && (time_min > REP_BANDS_7[band[1]])) {
          ++band[1];
        }

        band[2] = 0;

        while ((band[2] < SCORE_COUNTS_8.length) && (rep_cnt < SCORE_COUNTS_7[band[2]])) {
          ++band[2];
        }

        band[3] = 0;

        while ((band[3] < STAGE_LIMITS_8.length) && (chg_in_hrte > STAGE_LIMITS_7[band[3]])) {
          ++band[3];
        }

        band[4] = 0;

        while ((band[4] < AGE_LIMITS_8.length) && (dist < AGE_LIMITS_7[band[4]])) {
          ++band[4];
        }

        band[5] = 0;

        while ((band[5] < DISTANCE_BANDS_8.length) && (ex_time_sec > DISTANCE_BANDS_8[band[5]])) {
          ++band[5];
        }
      }
    } else if (age_y < 49) {
      if (agility) {
        band[0] = 0;

        while ((band[0] < TIME_BANDS_9.length) && (int_time_sec > TIME_BANDS_9[band[0]])) {
          ++band[0];
        }

        band[1] = 0;

        while ((band[1] < REP_BANDS_9.length) && (time_min > REP_BANDS_9[band[1]])) {
          ++band[1];
        }

        band[2] = 0;

        while ((band[2] < SCORE_COUNTS_9.length) && (rep_cnt < SCORE_COUNTS_9[band[2]])) {
          ++band[2];
        }

        band[3] = 0;

        while ((band[3] < STAGE_LIMITS_9.length) && (chg_in_hrte > STAGE_LIMITS_9[band[3]])) {
          ++band[3];
        }

        band[4] = 0;

        while ((band[4] < AGE_LIMITS_9.length) && (dist < AGE_LIMITS_9[band[4]])) {
          ++band[4];
        }

        band[5] = 0;

        while ((band[5] < DISTANCE_BANDS_9.length) && (ex_time_sec > DISTANCE_BANDS_9[band[5]])) {
          ++band[5];
        }
      } else {
        band[0] = 0;

        while ((band[0] < TIME_BANDS_10.length) && (int_time_sec > TIME_BANDS_9[band[0]])) {
          ++band[0];
        }

        band[1] = 0;

        while ((band[1] < REP_BANDS_10.length) && (time_min > REP_BANDS_9[band[1]])) {
          ++band[1];
        }

        band[2] = 0;

        while ((band[2] < SCORE_COUNTS_10.length) && (rep_cnt < SCORE_COUNTS_9[band[2]])) {
          ++band[2];
        }

        band[3] = 0;

        while ((band[3] < STAGE_LIMITS_10.length) && (chg_in_hrte > STAGE_LIMITS_9[band[3]])) {
          ++band[3];
        }

        band[4] = 0;

        while ((band[4] < AGE_LIMITS_10.length) && (dist < AGE_LIMITS_9[band[4]])) {
          ++band[4];
        }

        band[5] = 0;

        while ((band[5] < DISTANCE_BANDS_10.length) && (ex_time_sec > DISTANCE_BANDS_10[band[5]])) {
          ++band[5];
        }
      }
    } else {
      if (agility) {
        band[0] = 0;

        while ((band[0] < TIME_BANDS_11.length) && (int_time_sec > TIME_BANDS_11[band[0]])) {
          ++band[0];
        }

        band[1] = 0;

        while ((band[1] < REP_BANDS_11.length) && (time_min > REP_BANDS_11[band[1]])) {
          ++band[1];
        }

        band[2] = 0;

        while ((band[2] < SCORE_COUNTS_11.length) && (rep_cnt < SCORE_COUNTS_11[band[2]])) {
          ++band[2];
        }

        band[3] = 0;

        while ((band[3] < STAGE_LIMITS_11.length) && (chg_in_hrte > STAGE_LIMITS_11[band[3]])) {
          ++band[3];
        }

        band[4] = 0;

        while ((band[4] < AGE_LIMITS_11.length) && (dist < AGE_LIMITS_11[band[4]])) {
          ++band[4];
        }

        band[5] = 0;

        while ((band[5] < DISTANCE_BANDS_11.length) && (ex_time_sec > DISTANCE_BANDS_11[band[5]])) {
          ++band[5];
        }
      } else {
        band[0] = 0;

        while ((band[0] < TIME_BANDS_12.length) && (int_time_sec > TIME_BANDS_11[band[0]])) {
          ++band[0];
        }

        band[1] = 0;

        while ((band[1] < REP_BANDS_12.length) && (time_min > REP_BANDS_11[band[1]])) {
          ++band[1];
        }

        band[2] = 0;

        while ((band[2] < SCORE_COUNTS_12.length) && (rep_cnt < SCORE_COUNTS_11[band[2]])) {
          ++band[2];
        }

        band[3] = 0;

        while ((band[3] < STAGE_LIMITS_12.length) && (chg_in_hrte > STAGE_LIMITS_11[band[3]])) {
          ++band[3];
        }

        band[4] = 0;

        while ((band[4] < AGE_LIMITS_12.length) && (dist < AGE_LIMITS_11[band[4]])) {
          ++band[4];
        }

        band[5] = 0;

        while ((band[5] < DISTANCE_BANDS_12.length) && (ex_time_sec > DISTANCE_BANDS_12[band[5]])) {
          ++band[5];
        }
      }
    }

    // A band[0] of 5 means int_time_sec exceeded every limit. If band[4] is below 5, males take
    // band[4] in its place; if band[5] is below 5, others take band[5]. A maxed timing band
    // therefore does not decide the result alone.
    if ((band[0] >= TIME_BANDS_1.length) && (male) && (band[4] < AGE_LIMITS_1.length)) {
      band[0] = band[4];
    }

    if ((band[0] >= TIME_BANDS_1.length) && (!male) && (band[5] < DISTANCE_BANDS_1.length)) {
      band[0] = band[5];
    }

    if ((band[5] >= DISTANCE_BANDS_1.length) && (!male) && (band[4] < TIME_BANDS_1.length)) {
      band[5] = band[0];
    }

    // For non-males, a negative time_min forces band[1] to 5, which makes the result 6.
    if (!male && time_min < 0.0) {
      band[1] = REP_BANDS_12.length;
    }

    int result = 0;

    // The result is the highest band plus one, from 1 to 6. For example, bands 2, 0, 2, 1, 4 and 3
    // give 5.
    for (int i = 0; i < band.length; ++i) {
      result = (band[i] > result) ? band[i] : result;
    }

    return result + 1;
  }

  public static int computeMaxRankLevel(int age_y, int rep_cnt,
                                        int dist, double time_min,
                                        double int_time_sec, double ex_time_sec,
                                        double chg_in_hrte, boolean male) {
    // Missing data returns 0. A chg_in_hrte above 26 for males or 36 for others, or a negative
    // time_min, returns LABELS.length, 7, without scanning any table.
    if ((age_y < 17) || (rep_cnt == 0) || (dist == 0) || (chg_in_hrte == 0)
        || (int_time_sec == 0 && ex_time_sec == 0)) {
      return 0;
    } else if (male && chg_in_hrte > 26) {
      return LABELS.length;
    } else if (!male && chg_in_hrte > 36) {
      return LABELS.length;
    } else if (time_min < 0.0) {
      return LABELS.length;
    }

    int result = 0;
    // Only band[0], band[2], band[5] and band[8] are assigned below. The other slots stay 0 and
    // cannot raise the maximum.
    int[] band = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};

    // The age bands are 19 and under, 20 to 29, 30 to 39, 40 to 48, and 49 and over, and male
    // selects the branch within each. Every table has four entries, so each band runs 0 to 4.
    if (age_y <= 19) {
      if (male) {
        band[0] = 0;

        while ((band[0] < RANGE_BANDS_1.length) && (int_time_sec > RANGE_BANDS_1[band[0]])) {
          ++band[0];
        }

        band[2] = 0;

        while ((band[2] < COUNT_BANDS_1.length) && (rep_cnt < COUNT_BANDS_1[band[2]])) {
          ++band[2];
        }

        band[8] = 0;

        while ((band[8] < COUNT_BANDS_11.length) && (dist < COUNT_BANDS_11[band[8]])) {
          ++band[8];
        }

        band[5] = 0;

        while ((band[5] < RANGE_BANDS_11.length) && (ex_time_sec > RANGE_BANDS_11[band[5]])) {
          ++band[5];
        }
      } else {
        band[0] = 0;

        while ((band[0] < RANGE_BANDS_2.length) && (int_time_sec > RANGE_BANDS_1[band[0]])) {
          ++band[0];
        }

        band[2] = 0;

        while ((band[2] < COUNT_BANDS_2.length) && (rep_cnt < COUNT_BANDS_1[band[2]])) {
          ++band[2];
        }

        band[8] = 0;

        while ((band[8] < COUNT_BANDS_12.length) && (dist < COUNT_BANDS_11[band[8]])) {
          ++band[8];
        }

        band[5] = 0;

        while ((band[5] < RANGE_BANDS_12.length) && (ex_time_sec > RANGE_BANDS_12[band[5]])) {
          ++band[5];
        }
      }
    } else if (age_y <= 29) {
      if (male) {
        band[0] = 0;

        while ((band[0] < RANGE_BANDS_3.length) && (int_time_sec > RANGE_BANDS_3[band[0]])) {
          ++band[0];
        }

        // For example, a male aged 25 with rep_cnt 70 gets band[2] 1 against COUNT_BANDS_3,
        // because 70 is below 84 but not 68.
        band[2] = 0;

        while ((band[2] < COUNT_BANDS_3.length) && (rep_cnt < COUNT_BANDS_3[band[2]])) {
          ++band[2];
        }

        band[8] = 0;

        while ((band[8] < COUNT_BANDS_13.length) && (dist < COUNT_BANDS_13[band[8]])) {
          ++band[8];
        }

        band[5] = 0;

        while ((band[5] < RANGE_BANDS_13.length) && (ex_time_sec > RANGE_BANDS_13[band[5]])) {
          ++band[5];
        }
      } else {
        band[0] = 0;

        while ((band[0] < RANGE_BANDS_4.length) && (int_time_sec > RANGE_BANDS_3[band[0]])) {
          ++band[0];
        }

        band[2] = 0;

        while ((band[2] < COUNT_BANDS_4.length) && (rep_cnt < COUNT_BANDS_3[band[2]])) {
          ++band[2];
        }

        band[8] = 0;

        while ((band[8] < COUNT_BANDS_14.length) && (dist < COUNT_BANDS_13[band[8]])) {
          ++band[8];
        }

        band[5] = 0;

        while ((band[5] < RANGE_BANDS_14.length) && (ex_time_sec > RANGE_BANDS_14[band[5]])) {
          ++band[5];
        }
      }
    } else if (age_y <= 39) {
      if (male) {
        band[0] = 0;

        while ((band[0] < RANGE_BANDS_5.length) && (int_time_sec > RANGE_BANDS_5[band[0]])) {
          ++band[0];
        }

        band[2] = 0;

        while ((band[2] < COUNT_BANDS_5.length) && (rep_cnt < COUNT_BANDS_5[band[2]])) {
          ++band[2];
        }

        band[8] = 0;

        while ((band[8] < COUNT_BANDS_15.length) && (dist < COUNT_BANDS_15[band[8]])) {
          ++band[8];
        }

        band[5] = 0;

        while ((band[5] < RANGE_BANDS_15.length) && (ex_time_sec > RANGE_BANDS_15[band[5]])) {
          ++band[5];
        }
      } else {
        band[0] = 0;

        while ((band[0] < RANGE_BANDS_6.length) && (int_time_sec > RANGE_BANDS_5[band[0]])) {
          ++band[0];
        }

        band[2] = 0;

        while ((band[2] < COUNT_BANDS_6.length) && (rep_cnt < COUNT_BANDS_5[band[2]])) {
          ++band[2];
        }

        band[8] = 0;

        while ((band[8] < COUNT_BANDS_16.length) && (dist < COUNT_BANDS_15[band[8]])) {
          ++band[8];
        }

        band[5] = 0;

        while ((band[5] < RANGE_BANDS_16.length) && (ex_time_sec > RANGE_BANDS_16[band[5]])) {
          ++band[5];
        }
      }
    } else if (age_y < 49) {
      if (male) {
        band[0] = 0;

        while ((band[0] < RANGE_BANDS_7.length) && (int_time_sec > RANGE_BANDS_7[band[0]])) {
          ++band[0];
        }

        band[2] = 0;

        while ((band[2] < COUNT_BANDS_7.length) && (rep_cnt < COUNT_BANDS_7[band[2]])) {
          ++band[2];
        }

        band[8] = 0;

        while ((band[8] < COUNT_BANDS_17.length) && (dist < COUNT_BANDS_17[band[8]])) {
          ++band[8];
        }

        band[5] = 0;

        while ((band[5] < RANGE_BANDS_17.length) && (ex_time_sec > RANGE_BANDS_17[band[5]])) {
          ++band[5];
        }
      } else {
        band[0] = 0;

        while ((band[0] < RANGE_BANDS_8.length) && (int_time_sec > RANGE_BANDS_7[band[0]])) {
          ++band[0];
        }

        band[2] = 0;

        while ((band[2] < COUNT_BANDS_8.length) && (rep_cnt < COUNT_BANDS_7[band[2]])) {
          ++band[2];
        }

        band[8] = 0;

        while ((band[8] < COUNT_BANDS_18.length) && (dist < COUNT_BANDS_17[band[8]])) {
          ++band[8];
        }

        band[5] = 0;

        while ((band[5] < RANGE_BANDS_18.length) && (ex_time_sec > RANGE_BANDS_18[band[5]])) {
          ++band[5];
        }
      }
    } else {
      if (male) {
        band[0] = 0;

        while ((band[0] < RANGE_BANDS_9.length) && (int_time_sec > RANGE_BANDS_9[band[0]])) {
          ++band[0];
        }

        band[2] = 0;

        while ((band[2] < COUNT_BANDS_9.length) && (rep_cnt < COUNT_BANDS_9[band[2]])) {
          ++band[2];
        }

        band[8] = 0;

        while ((band[8] < COUNT_BANDS_19.length) && (dist < COUNT_BANDS_19[band[8]])) {
          ++band[8];
        }

        band[5] = 0;

        while ((band[5] < RANGE_BANDS_19.length) && (ex_time_sec > RANGE_BANDS_19[band[5]])) {
          ++band[5];
        }
      } else {
        band[0] = 0;

        while ((band[0] < RANGE_BANDS_10.length) && (int_time_sec > RANGE_BANDS_9[band[0]])) {
          ++band[0];
        }

        band[2] = 0;

        while ((band[2] < COUNT_BANDS_10.length) && (rep_cnt < COUNT_BANDS_9[band[2]])) {
          ++band[2];
        }

        band[8] = 0;

        while ((band[8] < COUNT_BANDS_20.length) && (dist < COUNT_BANDS_19[band[8]])) {
          ++band[8];
        }

        band[5] = 0;

        while ((band[5] < RANGE_BANDS_20.length) && (ex_time_sec > RANGE_BANDS_20[band[5]])) {
          ++band[5];
        }
      }
    }

    // A band[0] of 4 means int_time_sec is above every limit. In that case it takes band[5]'s
    // value when that band is below 4.
    if ((band[0] >= RANGE_BANDS_1.length) && (band[5] < RANGE_BANDS_11.length)) {
      band[0] = band[5];
    }

    if ((band[5] >= RANGE_BANDS_11.length) && (band[4] < RANGE_BANDS_1.length)) {
      band[5] = band[0];
    }

    for (int i = 0; i < band.length; ++i) {
      result = (band[i] > result) ? band[i] : result;
    }

    // A maximum of 4 is raised to 5. The method therefore returns 1 to 4 for maxima 0 to 3 and 6
    // for a maximum of 4. It never returns 5, and returns 7 only from the early exits.
    if (result >= RANGE_BANDS_11.length) {
      ++result;
    }

    return result + 1;
  }

  public static double computeCardioScore(double avg_hrte, double drn_min) {
    // Non-positive inputs return 0.0. For example, 150 and 40 give 150 × 40 / 200 = 30.
    if (avg_hrte <= 0.0 || drn_min <= 0.0) {
      return 0.0;
    } else {
      return avg_hrte * drn_min / 200.0;
    }
  }

  public static double estimateRelativeEffort(int count, int motion) {
    // The guard keeps motion from being zero in the division and rejects negative ratios.
    if (count <= 0 || motion <= 0) {
      return 0.0;
    }

    // Uth et al.: 15.3 times the ratio of maximal to resting heart rate, e.g. 190 / 60 gives 48.45.
    return 15.3 * count / motion;
  }
}
