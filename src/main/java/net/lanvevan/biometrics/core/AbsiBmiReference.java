/*
 * Holds three fixed tables and the static routines that read them. A primary or secondary
 * measurement is standardised against the mean and scale in the referenceCoefficients row picked
 * by age and sex. The resulting Z is placed by binary search among the ascending thresholds of
 * breakpoints, giving a band index from 0 to 101. Three formatters round a value to a row of
 * ageParams and turn its logged estimate and standard error into an "estimate (low-high)" string,
 * rounding through BodyMetricsCalculator.roundToPlaces. The only shared state is the static
 * tables, which these methods only read, so calls can come in any order.
 */
package net.lanvevan.biometrics.core;

/**
 * Reference tables and lookups used to place measured values into percentile
 * bands and to format estimates together with their 95% confidence intervals.
 */
public final class AbsiBmiReference {

    // =========================================================================
    // SECTION 1 — Reference coefficients
    //
    // Table[row][sex(0=M,1=F)] = {row number, mean and scale of the primary score,
    //                             mean and scale of the secondary score}
    // Rows 0 and 1 carry no coefficients.
    // =========================================================================
    public static final Double[][][] referenceCoefficients = {
            { {0d, 0d, 0d, 0d, 0d}, {0d, 0d, 0d, 0d, 0d} },
            { {1d, 0d, 0d, 0d, 0d}, {1d, 0d, 0d, 0d, 0d} },
            { {2d, 0.07878d, 0.00351d, 16.12235d, 1.43027d}, {2d, 0.07996d, 0.00332d, 15.79459d, 1.67808d} },
            { {3d, 0.07905d, 0.00351d, 16.43722d, 1.51885d}, {3d, 0.08006d, 0.00336d, 16.14145d, 1.82622d} },
            { {4d, 0.07928d, 0.00351d, 16.77204d, 1.81602d}, {4d, 0.08014d, 0.00339d, 16.50933d, 2.19967d} },
            { {5d, 0.07946d, 0.00351d, 17.14201d, 2.22462d}, {5d, 0.08017d, 0.00343d, 16.91739d, 2.53754d} },
            { {6d, 0.07956d, 0.00351d, 17.55407d, 2.62504d}, {6d, 0.08013d, 0.00346d, 17.37538d, 2.85349d} },
            { {7d, 0.07957d, 0.00351d, 18.01051d, 3.03285d}, {7d, 0.08003d, 0.00350d, 17.88415d, 3.15274d} },
            { {8d, 0.07949d, 0.00351d, 18.50837d, 3.44620d}, {8d, 0.07986d, 0.00353d, 18.43824d, 3.43707d} },
            { {9d, 0.07932d, 0.00351d, 19.04125d, 3.83161d}, {9d, 0.07962d, 0.00356d, 19.02815d, 3.70701d} },
            { {10d, 0.07906d, 0.00351d, 19.60187d, 4.17532d}, {10d, 0.07932d, 0.00360d, 19.64262d, 3.96318d} },
            { {11d, 0.07873d, 0.00352d, 20.18254d, 4.47574d}, {11d, 0.07899d, 0.00363d, 20.26971d, 4.20596d} },
            { {12d, 0.07835d, 0.00352d, 20.77521d, 4.73287d}, {12d, 0.07865d, 0.00366d, 20.89793d, 4.43569d} },
            { {13d, 0.07794d, 0.00352d, 21.37166d, 4.94686d}, {13d, 0.07832d, 0.00369d, 21.51684d, 4.65277d} },
            { {14d, 0.07755d, 0.00352d, 21.96342d, 5.11732d}, {14d, 0.07802d, 0.00372d, 22.11763d, 4.85764d} },
            { {15d, 0.07722d, 0.00352d, 22.54240d, 5.24857d}, {15d, 0.07776d, 0.00376d, 22.69424d, 5.05080d} },
            { {16d, 0.07698d, 0.00352d, 23.10105d, 5.34658d}, {16d, 0.07755d, 0.00379d, 23.24211d, 5.23267d} },
            { {17d, 0.07686d, 0.00352d, 23.63293d, 5.41529d}, {17d, 0.07739d, 0.00382d, 23.75814d, 5.40361d} },
            { {18d, 0.07685d, 0.00352d, 24.13361d, 5.46179d}, {18d, 0.07728d, 0.00385d, 24.24024d, 5.56395d} },
            { {19d, 0.07695d, 0.00352d, 24.60016d, 5.49187d}, {19d, 0.07721d, 0.00388d, 24.68668d, 5.71404d} },
            { {20d, 0.07713d, 0.00352d, 25.03057d, 5.50613d}, {20d, 0.07718d, 0.00391d, 25.09702d, 5.85432d} },
            { {21d, 0.07737d, 0.00352d, 25.42382d, 5.50280d}, {21d, 0.07716d, 0.00394d, 25.47188d, 5.98525d} },
            { {22d, 0.07765d, 0.00352d, 25.77961d, 5.48309d}, {22d, 0.07717d, 0.00397d, 25.81258d, 6.10726d} },
            { {23d, 0.07793d, 0.00352d, 26.09817d, 5.45621d}, {23d, 0.07718d, 0.00400d, 26.12074d, 6.22070d} },
            { {24d, 0.07822d, 0.00352d, 26.38076d, 5.43530d}, {24d, 0.07720d, 0.00403d, 26.39806d, 6.32595d} },
            { {25d, 0.07849d, 0.00352d, 26.62914d, 5.42460d}, {25d, 0.07723d, 0.00406d, 26.64682d, 6.42338d} },
            { {26d, 0.07873d, 0.00352d, 26.84545d, 5.42414d}, {26d, 0.07726d, 0.00409d, 26.86971d, 6.51337d} },
            { {27d, 0.07895d, 0.00352d, 27.03279d, 5.42510d}, {27d, 0.07729d, 0.00411d, 27.06897d, 6.59628d} },
            { {28d, 0.07913d, 0.00352d, 27.19456d, 5.42239d}, {28d, 0.07733d, 0.00414d, 27.24685d, 6.67241d} },
            { {29d, 0.07928d, 0.00352d, 27.33454d, 5.41529d}, {29d, 0.07738d, 0.00417d, 27.40574d, 6.74202d} },
            { {30d, 0.07941d, 0.00352d, 27.45668d, 5.40729d}, {30d, 0.07743d, 0.00420d, 27.54828d, 6.80537d} },
            { {31d, 0.07953d, 0.00352d, 27.56413d, 5.39705d}, {31d, 0.07750d, 0.00423d, 27.67652d, 6.86268d} },
            { {32d, 0.07964d, 0.00352d, 27.65943d, 5.38230d}, {32d, 0.07757d, 0.00426d, 27.79217d, 6.91413d} },
            { {33d, 0.07977d, 0.00352d, 27.74445d, 5.36307d}, {33d, 0.07766d, 0.00428d, 27.89718d, 6.95994d} },
            { {34d, 0.07989d, 0.00352d, 27.82123d, 5.33961d}, {34d, 0.07775d, 0.00431d, 27.99372d, 7.00031d} },
            { {35d, 0.08003d, 0.00352d, 27.89185d, 5.31236d}, {35d, 0.07785d, 0.00434d, 28.08368d, 7.03544d} },
            { {36d, 0.08017d, 0.00352d, 27.95735d, 5.27672d}, {36d, 0.07794d, 0.00436d, 28.16788d, 7.06541d} },
            { {37d, 0.08032d, 0.00353d, 28.01875d, 5.23196d}, {37d, 0.07804d, 0.00439d, 28.24699d, 7.09033d} },
            { {38d, 0.08048d, 0.00353d, 28.07676d, 5.17880d}, {38d, 0.07812d, 0.00442d, 28.32188d, 7.11031d} },
            { {39d, 0.08064d, 0.00353d, 28.13190d, 5.12399d}, {39d, 0.07821d, 0.00444d, 28.39312d, 7.12547d} },
            { {40d, 0.0808d, 0.00353d,  28.18436d, 5.07667d}, {40d, 0.0783d, 0.00447d,  28.4615d, 7.13596d} },
            { {41d, 0.08095d, 0.00353d, 28.23385d, 5.04242d}, {41d, 0.07839d, 0.00450d, 28.52749d, 7.14190d} },
            { {42d, 0.08110d, 0.00353d, 28.28047d, 5.02916d}, {42d, 0.07848d, 0.00452d, 28.59128d, 7.14340d} },
            { {43d, 0.08125d, 0.00353d, 28.32424d, 5.03077d}, {43d, 0.07858d, 0.00455d, 28.65266d, 7.14054d} },
            { {44d, 0.08141d, 0.00353d, 28.36546d, 5.04132d}, {44d, 0.07868d, 0.00458d, 28.7111d, 7.13338d} },
            { {45d, 0.08159d, 0.00353d, 28.40451d, 5.05682d}, {45d, 0.07881d, 0.00460d, 28.76589d, 7.12203d} },
            { {46d, 0.08177d, 0.00353d, 28.44204d, 5.07091d}, {46d, 0.07894d, 0.00463d, 28.81665d, 7.10660d} },
            { {47d, 0.08196d, 0.00353d, 28.47876d, 5.07676d}, {47d, 0.07909d, 0.00465d, 28.86357d, 7.08723d} },
            { {48d, 0.08215d, 0.00353d, 28.51557d, 5.07435d}, {48d, 0.07924d, 0.00468d, 28.90737d, 7.06409d} },
            { {49d, 0.08235d, 0.00353d, 28.55335d, 5.07091d}, {49d, 0.07939d, 0.00470d, 28.94881d, 7.03738d} },
            { {50d, 0.08255d, 0.00353d, 28.59254d, 5.07618d}, {50d, 0.07954d, 0.00473d, 28.98868d, 7.00732d} },
            { {51d, 0.08274d, 0.00353d, 28.63302d, 5.10186d}, {51d, 0.07969d, 0.00475d, 29.02719d, 6.97408d} },
            { {52d, 0.08293d, 0.00353d, 28.67322d, 5.14183d}, {52d, 0.07983d, 0.00478d, 29.06458d, 6.93784d} },
            { {53d, 0.08311d, 0.00353d, 28.71150d, 5.18354d}, {53d, 0.07996d, 0.00480d, 29.10048d, 6.89868d} },
            { {54d, 0.08329d, 0.00353d, 28.74662d, 5.21811d}, {54d, 0.08009d, 0.00483d, 29.1345d, 6.85670d} },
            { {55d, 0.08347d, 0.00353d, 28.77811d, 5.24200d}, {55d, 0.08023d, 0.00485d, 29.16598d, 6.81199d} },
            { {56d, 0.08365d, 0.00353d, 28.80595d, 5.25427d}, {56d, 0.08038d, 0.00487d, 29.19338d, 6.76461d} },
            { {57d, 0.08382d, 0.00353d, 28.82988d, 5.25367d}, {57d, 0.08055d, 0.00490d, 29.21513d, 6.71463d} },
            { {58d, 0.08399d, 0.00353d, 28.84929d, 5.24236d}, {58d, 0.08072d, 0.00492d, 29.23008d, 6.66220d} },
            { {59d, 0.08416d, 0.00353d, 28.86367d, 5.22743d}, {59d, 0.08089d, 0.00495d, 29.23666d, 6.60744d} },
            { {60d, 0.08433d, 0.00353d, 28.87220d, 5.21632d}, {60d, 0.08107d, 0.00497d, 29.23350d, 6.55054d} },
            { {61d, 0.08451d, 0.00353d, 28.87307d, 5.20544d}, {61d, 0.08125d, 0.00499d, 29.22012d, 6.49172d} },
            { {62d, 0.08469d, 0.00353d, 28.86444d, 5.19153d}, {62d, 0.08144d, 0.00502d, 29.19681d, 6.43126d} },
            { {63d, 0.08487d, 0.00354d, 28.84494d, 5.17373d}, {63d, 0.08162d, 0.00504d, 29.16427d, 6.36940d} },
            { {64d, 0.08505d, 0.00354d, 28.81294d, 5.15230d}, {64d, 0.08180d, 0.00506d, 29.12233d, 6.30617d} },
            { {65d, 0.08521d, 0.00354d, 28.76718d, 5.12804d}, {65d, 0.08199d, 0.00509d, 29.07020d, 6.24155d} },
            { {66d, 0.08537d, 0.00354d, 28.70723d, 5.09527d}, {66d, 0.08219d, 0.00511d, 29.00727d, 6.17551d} },
            { {67d, 0.08551d, 0.00354d, 28.63387d, 5.04928d}, {67d, 0.08239d, 0.00513d, 28.93302d, 6.10804d} },
            { {68d, 0.08565d, 0.00354d, 28.54831d, 4.99124d}, {68d, 0.08260d, 0.00516d, 28.84713d, 6.03916d} },
            { {69d, 0.08578d, 0.00354d, 28.45194d, 4.92386d}, {69d, 0.08281d, 0.00518d, 28.74993d, 5.96891d} },
            { {70d, 0.08591d, 0.00354d, 28.34597d, 4.84868d}, {70d, 0.08302d, 0.00520d, 28.64198d, 5.89736d} },
            { {71d, 0.08604d, 0.00354d, 28.23146d, 4.76637d}, {71d, 0.08323d, 0.00522d, 28.52427d, 5.82454d} },
            { {72d, 0.08618d, 0.00354d, 28.10877d, 4.67136d}, {72d, 0.08343d, 0.00525d, 28.39737d, 5.75038d} },
            { {73d, 0.08631d, 0.00354d, 27.97754d, 4.55739d}, {73d, 0.08361d, 0.00527d, 28.26114d, 5.67476d} },
            { {74d, 0.08644d, 0.00354d, 27.83704d, 4.42170d}, {74d, 0.08378d, 0.00529d, 28.11531d, 5.59758d} },
            { {75d, 0.08656d, 0.00354d, 27.68724d, 4.26942d}, {75d, 0.08394d, 0.00531d, 27.96014d, 5.51880d} },
            { {76d, 0.08668d, 0.00354d, 27.52856d, 4.11105d}, {76d, 0.08409d, 0.00533d, 27.79603d, 5.43844d} },
            { {77d, 0.08679d, 0.00354d, 27.36219d, 3.96510d}, {77d, 0.08423d, 0.00536d, 27.62367d, 5.35654d} },
            { {78d, 0.08689d, 0.00354d, 27.18897d, 3.85296d}, {78d, 0.08436d, 0.00538d, 27.44407d, 5.27315d} },
            { {79d, 0.08700d, 0.00354d, 27.00993d, 3.76891d}, {79d, 0.08447d, 0.00540d, 27.25867d, 5.18830d} },
            { {80d, 0.08710d, 0.00354d, 26.82624d, 3.69774d}, {80d, 0.08458d, 0.00542d, 27.06876d, 5.10198d} },
            { {81d, 0.08720d, 0.00354d, 26.63900d, 3.61963d}, {81d, 0.08468d, 0.00544d, 26.87566d, 5.01417d} },
            { {82d, 0.08730d, 0.00354d, 26.44973d, 3.52507d}, {82d, 0.08478d, 0.00547d, 26.68045d, 4.92484d} },
            { {83d, 0.08739d, 0.00354d, 26.25940d, 3.41808d}, {83d, 0.08488d, 0.00549d, 26.48407d, 4.83390d} },
            { {84d, 0.08749d, 0.00354d, 26.06889d, 3.31254d}, {84d, 0.08497d, 0.00551d, 26.28733d, 4.74123d} },
            { {85d, 0.08811d, 0.00356d, 25.44250d, 4.08724d}, {85d, 0.08533d, 0.00528d, 25.97517d, 4.75191d} },
    };

    // =========================================================================
    // SECTION 2 — Z-score breakpoints for percentile band lookup
    //
    // Format: breakpoints[index] = {primary Z threshold, secondary Z threshold}
    // Both columns are sorted ascending, as the binary search requires.
    // =========================================================================
    public static final Double[][] breakpoints = {
            {-9.61415d,  -3.87423d},
            {-2.57003d,  -1.66243d},
            {-2.27085d,  -1.50289d},
            {-2.08341d,  -1.40440d},
            {-1.95641d,  -1.32921d},
            {-1.84335d,  -1.26313d},
            {-1.74525d,  -1.20990d},
            {-1.66360d,  -1.16562d},
            {-1.58966d,  -1.12423d},
            {-1.51442d,  -1.08933d},
            {-1.45570d,  -1.05654d},
            {-1.39588d,  -1.02291d},
            {-1.34236d,  -0.98526d},
            {-1.29183d,  -0.95354d},
            {-1.24329d,  -0.92950d},
            {-1.19381d,  -0.90067d},
            {-1.14522d,  -0.87772d},
            {-1.10292d,  -0.85343d},
            {-1.06127d,  -0.82700d},
            {-1.02163d,  -0.80386d},
            {-0.98148d,  -0.78192d},
            {-0.93831d,  -0.75916d},
            {-0.90099d,  -0.73616d},
            {-0.86430d,  -0.71301d},
            {-0.82613d,  -0.68954d},
            {-0.78977d,  -0.66968d},
            {-0.75505d,  -0.64745d},
            {-0.71728d,  -0.62603d},
            {-0.68568d,  -0.60645d},
            {-0.65210d,  -0.58423d},
            {-0.62213d,  -0.56292d},
            {-0.58942d,  -0.53995d},
            {-0.55889d,  -0.51932d},
            {-0.52741d,  -0.49894d},
            {-0.49702d,  -0.47722d},
            {-0.46987d,  -0.45831d},
            {-0.44464d,  -0.43879d},
            {-0.41706d,  -0.41851d},
            {-0.39009d,  -0.39945d},
            {-0.36107d,  -0.37616d},
            {-0.33266d,  -0.35661d},
            {-0.30483d,  -0.33433d},
            {-0.28047d,  -0.31579d},
            {-0.24983d,  -0.29492d},
            {-0.22202d,  -0.27665d},
            {-0.19993d,  -0.25453d},
            {-0.17460d,  -0.23200d},
            {-0.14876d,  -0.20781d},
            {-0.12312d,  -0.18514d},
            {-0.10003d,  -0.16356d},
            {-0.07439d,  -0.14136d},
            {-0.04629d,  -0.11693d},
            {-0.02043d,  -0.09181d},
            {+0.00614d,  -0.06710d},
            {+0.03578d,  -0.04420d},
            {+0.06197d,  -0.02004d},
            {+0.09184d,  +0.00567d},
            {+0.11718d,  +0.03092d},
            {+0.14439d,  +0.05633d},
            {+0.16861d,  +0.08351d},
            {+0.19306d,  +0.10953d},
            {+0.22011d,  +0.13529d},
            {+0.24858d,  +0.16264d},
            {+0.27721d,  +0.19232d},
            {+0.30498d,  +0.21976d},
            {+0.33309d,  +0.24930d},
            {+0.36175d,  +0.28131d},
            {+0.39126d,  +0.31521d},
            {+0.41968d,  +0.34867d},
            {+0.44738d,  +0.38212d},
            {+0.47478d,  +0.41558d},
            {+0.50635d,  +0.45044d},
            {+0.53825d,  +0.48233d},
            {+0.57213d,  +0.51647d},
            {+0.60144d,  +0.55424d},
            {+0.63655d,  +0.59127d},
            {+0.67052d,  +0.62898d},
            {+0.70358d,  +0.67253d},
            {+0.73946d,  +0.71958d},
            {+0.77643d,  +0.76700d},
            {+0.81002d,  +0.81902d},
            {+0.84510d,  +0.86919d},
            {+0.88450d,  +0.92565d},
            {+0.92878d,  +0.98282d},
            {+0.97059d,  +1.05328d},
            {+1.02082d,  +1.11690d},
            {+1.06926d,  +1.18578d},
            {+1.11900d,  +1.25670d},
            {+1.16740d,  +1.34042d},
            {+1.22714d,  +1.42007d},
            {+1.28965d,  +1.51859d},
            {+1.35367d,  +1.61631d},
            {+1.43135d,  +1.71171d},
            {+1.51905d,  +1.83241d},
            {+1.61007d,  +1.98046d},
            {+1.71621d,  +2.16110d},
            {+1.83327d,  +2.36290d},
            {+1.97796d,  +2.62033d},
            {+2.16855d,  +2.94801d},
            {+2.49533d,  +3.52043d},
            {+10.40429d, +7.65755d},
    };

    // =========================================================================
    // SECTION 3 — Parameters for the 95% confidence intervals
    // 100 rows; the row is round(value) - 1, clamped to [0, 99].
    // Format: {ln(M), standard error of ln(M), ln(S), standard error of ln(S)}
    //
    // 95% CI for M:  exp(ln(M) ± 1.96 × SE(ln(M)))
    // 95% CI for S:  exp(ln(S) ± 1.96 × SE(ln(S)))
    // Combined CI:   ln(M) + ln(S) with the scaled SEs added in quadrature
    // =========================================================================
    public static final Double[][] ageParams = {
            {-0.38614d, 0.20809d,  0.94389d, 0.13422d},
            {-0.34538d, 0.16347d,  0.64457d, 0.10224d},
            {-0.32828d, 0.14245d,  0.49861d, 0.08685d},
            {-0.31857d, 0.12925d,  0.40537d, 0.07707d},
            {-0.31172d, 0.11896d,  0.33742d, 0.07026d},
            {-0.30691d, 0.11092d,  0.28293d, 0.06519d},
            {-0.30289d, 0.10348d,  0.23257d, 0.06099d},
            {-0.29929d, 0.09646d,  0.19008d, 0.05793d},
            {-0.29636d, 0.09076d,  0.15553d, 0.05582d},
            {-0.29392d, 0.08618d,  0.12344d, 0.05421d},
            {-0.29102d, 0.08110d,  0.09410d, 0.05304d},
            {-0.28832d, 0.07677d,  0.06681d, 0.05220d},
            {-0.28552d, 0.07271d,  0.04155d, 0.05162d},
            {-0.28277d, 0.06912d,  0.01575d, 0.05119d},
            {-0.27949d, 0.06531d, -0.00330d, 0.05095d},
            {-0.27630d, 0.06201d, -0.02170d, 0.05075d},
            {-0.27316d, 0.05913d, -0.03619d, 0.05060d},
            {-0.26993d, 0.05646d, -0.05111d, 0.05044d},
            {-0.26597d, 0.05355d, -0.06638d, 0.05026d},
            {-0.26211d, 0.05104d, -0.07935d, 0.05008d},
            {-0.25829d, 0.04882d, -0.09156d, 0.04990d},
            {-0.25417d, 0.04666d, -0.10299d, 0.04971d},
            {-0.24938d, 0.04444d, -0.11484d, 0.04949d},
            {-0.24518d, 0.04270d, -0.12465d, 0.04929d},
            {-0.23995d, 0.04078d, -0.13339d, 0.04909d},
            {-0.23570d, 0.03939d, -0.14222d, 0.04887d},
            {-0.23065d, 0.03792d, -0.14922d, 0.04869d},
            {-0.22628d, 0.03678d, -0.15660d, 0.04848d},
            {-0.22114d, 0.03560d, -0.16384d, 0.04826d},
            {-0.21590d, 0.03454d, -0.17066d, 0.04804d},
            {-0.21027d, 0.03356d, -0.17633d, 0.04784d},
            {-0.20499d, 0.03277d, -0.18140d, 0.04766d},
            {-0.20016d, 0.03214d, -0.18586d, 0.04748d},
            {-0.19558d, 0.03162d, -0.19028d, 0.04730d},
            {-0.19015d, 0.03110d, -0.19390d, 0.04713d},
            {-0.18451d, 0.03064d, -0.19688d, 0.04699d},
            {-0.17847d, 0.03024d, -0.19973d, 0.04683d},
            {-0.17249d, 0.02993d, -0.20263d, 0.04664d},
            {-0.16583d, 0.02967d, -0.20448d, 0.04650d},
            {-0.15960d, 0.02949d, -0.20598d, 0.04636d},
            {-0.15261d, 0.02935d, -0.20719d, 0.04621d},
            {-0.14538d, 0.02927d, -0.20786d, 0.04607d},
            {-0.13926d, 0.02925d, -0.20814d, 0.04592d},
            {-0.13254d, 0.02926d, -0.20797d, 0.04578d},
            {-0.12606d, 0.02931d, -0.20729d, 0.04563d},
            {-0.11906d, 0.02938d, -0.20601d, 0.04547d},
            {-0.11191d, 0.02949d, -0.20406d, 0.04532d},
            {-0.10462d, 0.02962d, -0.20166d, 0.04521d},
            {-0.09651d, 0.02980d, -0.19905d, 0.04514d},
            {-0.08808d, 0.03001d, -0.19618d, 0.04510d},
            {-0.07983d, 0.03025d, -0.19260d, 0.04512d},
            {-0.06946d, 0.03059d, -0.18845d, 0.04519d},
            {-0.06102d, 0.03089d, -0.18403d, 0.04534d},
            {-0.05056d, 0.03130d, -0.17970d, 0.04553d},
            {-0.04167d, 0.03168d, -0.17453d, 0.04582d},
            {-0.03235d, 0.03210d, -0.16821d, 0.04625d},
            {-0.02329d, 0.03253d, -0.16162d, 0.04677d},
            {-0.01454d, 0.03297d, -0.15541d, 0.04732d},
            {-0.00555d, 0.03344d, -0.14839d, 0.04801d},
            {0.00461d,  0.03400d, -0.14046d, 0.04885d},
            {0.01370d,  0.03452d, -0.13344d, 0.04963d},
            {0.02453d,  0.03516d, -0.12607d, 0.05049d},
            {0.03571d,  0.03585d, -0.11764d, 0.05151d},
            {0.04666d,  0.03654d, -0.10990d, 0.05247d},
            {0.05810d,  0.03728d, -0.10115d, 0.05356d},
            {0.06881d,  0.03799d, -0.09103d, 0.05483d},
            {0.07905d,  0.03868d, -0.08138d, 0.05602d},
            {0.08915d,  0.03938d, -0.07082d, 0.05731d},
            {0.09905d,  0.04006d, -0.05976d, 0.05861d},
            {0.11150d,  0.04094d, -0.04805d, 0.05993d},
            {0.12401d,  0.04183d, -0.03758d, 0.06104d},
            {0.13662d,  0.04274d, -0.02549d, 0.06224d},
            {0.14923d,  0.04366d, -0.01577d, 0.06316d},
            {0.16283d,  0.04466d, -0.00329d, 0.06430d},
            {0.17579d,  0.04562d,  0.00810d, 0.06533d},
            {0.18715d,  0.04647d,  0.01844d, 0.06626d},
            {0.20149d,  0.04756d,  0.02915d, 0.06726d},
            {0.21445d,  0.04856d,  0.04226d, 0.06855d},
            {0.22779d,  0.04960d,  0.05402d, 0.06981d},
            {0.23954d,  0.05054d,  0.06762d, 0.07144d},
            {0.25434d,  0.05175d,  0.08020d, 0.07315d},
            {0.27183d,  0.05322d,  0.09057d, 0.07475d},
            {0.29003d,  0.05482d,  0.10225d, 0.07682d},
            {0.30488d,  0.05617d,  0.11353d, 0.07916d},
            {0.32302d,  0.05790d,  0.12447d, 0.08187d},
            {0.34154d,  0.05975d,  0.13351d, 0.08464d},
            {0.35985d,  0.06168d,  0.14113d, 0.08770d},
            {0.37702d,  0.06359d,  0.14664d, 0.09077d},
            {0.39998d,  0.06630d,  0.15114d, 0.09450d},
            {0.42137d,  0.06903d,  0.15402d, 0.09825d},
            {0.44502d,  0.07228d,  0.15616d, 0.10260d},
            {0.46998d,  0.07604d,  0.15832d, 0.10872d},
            {0.49690d,  0.08052d,  0.16090d, 0.11474d},
            {0.52419d,  0.08560d,  0.16444d, 0.11941d},
            {0.55377d,  0.09182d,  0.17483d, 0.12602d},
            {0.58592d,  0.09954d,  0.19439d, 0.13218d},
            {0.62752d,  0.11113d,  0.23477d, 0.13970d},
            {0.67259d,  0.12574d,  0.30096d, 0.15197d},
            {0.73618d,  0.14962d,  0.42827d, 0.19550d},
            {0.86557d,  0.20816d,  0.70764d, 0.36058d},
    };

    // =========================================================================
    // Helpers
    // =========================================================================

    /**
     * Binary search for the given Z-score in one column of {@link #breakpoints}.
     * Returns the matching index on an exact hit, otherwise the insertion point,
     * so the result lies in 0..breakpoints.length.
     *
     * @param zScore the primary or secondary Z-score
     * @param zIndex the breakpoint column to search (0 = primary, 1 = secondary)
     * @return index into breakpoints[], or breakpoints.length if above the last threshold
     */
    private static int searchBreakpoints(final Double zScore, final int zIndex) {
        // The window starts over every threshold row, indices 0 to 100 of the 101 rows; lo is the
        // smallest index not yet known to hold a threshold below zScore.
        int lo = 0;
        // hi starts at the last row rather than the length, so the search is over the closed
        // interval [lo, hi].
        int hi = breakpoints.length - 1;

        // The loop runs while the window is non-empty; 101 rows need at most seven passes.
        while (lo <= hi) {
            // lo + hi stays below 200, so the int sum cannot overflow; integer division already
            // truncates these non-negative indices, so the floor changes nothing.
            final int mid = (int) Math.floor((lo + hi) / 2);
            // zScore unboxes here. A NaN Z makes both tests below false, so the first pass returns
            // the midpoint 50 as if it were an exact hit.
            final double comparison = zScore - breakpoints[mid][zIndex];
            // Z below this threshold means the answer lies at or left of mid.
            if (comparison < 0.0) {
                // Dropping mid is safe because its threshold is already known to be larger than Z.
                hi = mid - 1;
            } else if (comparison > 0.0) {
                // Z above this threshold means every row up to mid is smaller, so the answer lies
                // right of mid.
                lo = mid + 1;
            } else {
                // A Z equal to a threshold gets that threshold's own index, the same band as
                // values just below it; values just above it get the next index.
                return mid;
            }
        }
        // On exit lo equals hi + 1, the count of thresholds below zScore. Example: Z = 0.1676 in
        // column 0 passes 0.14439 at index 58, stops before 0.16861 at 59, and returns 59.
        // -Infinity returns 0 and +Infinity returns 101, one past the last row.
        return lo; // insertion point
    }

    /**
     * Returns the breakpoint-band index for a primary (ratio) score.
     * Computes Z = (absi - M) / S from columns 1 and 2 of {@link #referenceCoefficients}
     * and finds its band in the first column of {@link #breakpoints}.
     */
    public static int absiPercentileIndex(final double absi, final int age, final boolean isFemale) {
        // age indexes the row directly, so it has to lie in 0..85 or the access throws
        // ArrayIndexOutOfBoundsException. The middle index picks male (0) or female (1). Column 0
        // holds the row number and is not read.
        final double mParams = referenceCoefficients[age][isFemale ? 1 : 0][1];
        // Column 2 is the scale, between about 0.0033 and 0.0056 across rows 2 to 85. For an
        // age-30 male, an offset of 0.00352 from the mean moves Z by one.
        final double sParams = referenceCoefficients[age][isFemale ? 1 : 0][2];
        // Rows 0 and 1 have a zero scale, so Z becomes ±Infinity (band 0 or 101), or NaN when
        // the ABSI is exactly 0. Example: age 30, male, ABSI 0.08 gives Z = (0.08 - 0.07941) /
        // 0.00352 ≈ 0.1676. That lies between 0.14439 and 0.16861, so the band is 59.
        final double zScore = (absi - mParams) / sParams;
        // Z beyond the outer thresholds -9.61415 and +10.40429 yields 0 or 101, so a caller that
        // uses the result as an index has to allow the whole range 0 to 101.
        return searchBreakpoints(zScore, 0);
    }

    /**
     * Returns the breakpoint-band index for a secondary score.
     * Computes Z = (bmi - M) / S from columns 3 and 4 of {@link #referenceCoefficients}
     * and finds its band in the second column of {@link #breakpoints}.
     */
    public static int bmiPercentileIndex(final double bmi, final int age, final boolean isFemale) {
        // Same row, range and sex rules as absiPercentileIndex; only the columns differ.
        final double mParams = referenceCoefficients[age][isFemale ? 1 : 0][3];
        // Column 4 is the secondary scale, from 1.43 to about 7.14 across rows 2 to 85, so a BMI
        // offset of a few units usually moves Z by less than one.
        final double sParams = referenceCoefficients[age][isFemale ? 1 : 0][4];
        // Example: age 30, female, BMI 28 gives Z = (28 - 27.54828) / 6.80537 ≈ 0.0664. That
        // lies between +0.05633 and +0.08351 in the secondary column, so the band is 59. The zero
        // scales in rows 0 and 1 give an infinite Z or NaN, as for the primary score.
        final double zScore = (bmi - mParams) / sParams;
        // Column 1 has its own thresholds, so the same Z can fall in different bands for the two
        // scores. Z = 0.0664 gives 59 here but 56 in column 0, where it lies between 0.06197 and
        // 0.09184.
        return searchBreakpoints(zScore, 1);
    }

    /**
     * Converts a value to a 0-indexed row of {@link #ageParams} (value 1 = row 0).
     *
     * @param percentile  value to round (may be fractional)
     * @return integer row index in [0, 99]
     */
    private static int clampPercentileIndex(final double percentile) {
        // Math.round rounds halves upward and returns a long, and subtracting one maps value 1 to
        // row 0. Example: 59.6 rounds to 60, giving row 59, and 0.4 rounds to 0, giving -1. NaN
        // rounds to 0.
        final int idx = (int) Math.round(percentile) - 1;
        // Every value below 0.5, including negatives and NaN, lands in row 0.
        if (idx < 0) return 0;
        // Values of 100.5 and above give row 100 or more, which becomes 99, the last ageParams
        // row. With both clamps the result stays in [0, 99] whatever int the cast produced.
        return Math.min(idx, 99);
    }

    /**
     * Formats the estimate of M with its 95% CI for display.
     *
     * @param percentile  value selecting the row of {@link #ageParams}
     * @param age          only values above 17 produce output
     * @return formatted string, or "" when age is 17 or below
     */
    public static String formatEstimateCi(final double percentile, final int age) {
        // Age is used only as this gate. Ages 18 and above produce output, and the row comes from
        // percentile alone, so two ages with the same percentile yield the same text.
        if (age <= 17) {
            // An empty string, not null, is returned for every age of 17 or below, negative ages
            // included.
            return "";
        }
        // Row choice example: percentile 50 rounds to 50 and reads row 49.
        final int idx = clampPercentileIndex(percentile);
        // Column 0 stores ln(M), so the interval is symmetric on the log scale and becomes
        // asymmetric after exp.
        final double ln_m = ageParams[idx][0];
        // Column 1 is the standard error of ln(M) and is scaled by 1.96 below, not used directly
        // as a half-width.
        final double ln_m_se = ageParams[idx][1];

        // 1.96 is the two-sided 95% normal quantile. For row 49, 1.96 × 0.03001 = 0.05882, so low
        // = exp(-0.08808 - 0.05882) = exp(-0.14690) ≈ 0.863.
        final double ci95Low = Math.exp(ln_m - 1.96 * ln_m_se);
        // For row 49, high = exp(-0.02926) ≈ 0.971. The estimate exp(-0.08808) ≈ 0.916 sits
        // slightly nearer the low bound, because exp stretches the upper side.
        final double ci95High = Math.exp(ln_m + 1.96 * ln_m_se);
        // Each of the three numbers goes through roundToPlaces with 2 places. exp keeps every
        // bound positive, so the hyphen between the bounds never meets a minus sign.
        return BodyMetricsCalculator.roundToPlaces(Math.exp(ln_m), 2) + " (" + BodyMetricsCalculator.roundToPlaces(ci95Low, 2) + "-"
                + BodyMetricsCalculator.roundToPlaces(ci95High, 2) + ")";
    }

    /**
     * Formats the estimate of S with its 95% CI for display.
     *
     * @param percentile  value selecting the row of {@link #ageParams}
     * @param age          only values above 17 produce output
     * @return formatted string, or "" when age is 17 or below
     */
    public static String formatSecondEstimateCi(final double percentile, final int age) {
        // Same gate as formatEstimateCi: age only decides between output and an empty string.
        if (age <= 17) {
            // Ages 17 and below, negatives included, give an empty string rather than null.
            return "";
        }
        // The value is rounded and clamped to a row from 0 to 99, exactly as for the M estimate.
        final int idx = clampPercentileIndex(percentile);
        // ln(S) changes sign across the table: it starts at 0.94389 in row 0, falls to -0.20814 in
        // row 42 and rises to 0.70764 in the last row, so S can lie above or below 1.
        final double ln_s = ageParams[idx][2];
        // Column 3 is the standard error of ln(S), scaled by 1.96 below.
        final double ln_s_se = ageParams[idx][3];

        // For row 49, 1.96 × 0.04510 = 0.08840, so low = exp(-0.19618 - 0.08840) = exp(-0.28458) ≈
        // 0.752.
        final double ci95Low = Math.exp(ln_s - 1.96 * ln_s_se);
        // For row 49, high = exp(-0.10778) ≈ 0.898, around an estimate of exp(-0.19618) ≈ 0.822.
        final double ci95High = Math.exp(ln_s + 1.96 * ln_s_se);
        // Uses the same two-place rounding and "estimate (low-high)" layout as the M formatter.
        return BodyMetricsCalculator.roundToPlaces(Math.exp(ln_s), 2) + " (" + BodyMetricsCalculator.roundToPlaces(ci95Low, 2) + "-"
                + BodyMetricsCalculator.roundToPlaces(ci95High, 2) + ")";
    }

    /**
     * Formats the combined estimate exp(ln_m) × exp(ln_s) with a 95% CI.
     * The interval is centred on ln_m + ln_s; its half-width adds the 1.96-scaled
     * standard errors of both terms in quadrature.
     *
     * @param absiPercentile  value selecting the row for the M term
     * @param bmiPercentile  value selecting the row for the S term
     * @param age                only values above 17 produce output
     * @return formatted string like "estimate (low-high)", or "" when age is 17 or below
     */
    public static String formatCombinedEstimateCi(final double absiPercentile, final double bmiPercentile, final int age) {
        // Age gates output only. The two row values are independent of each other and of age.
        if (age <= 17) {
            // Ages 17 and below give an empty string, as in the two single-term formatters.
            return "";
        }
        // The M term's row comes from the first value and the S term's row from the second, so the
        // two can differ; values 10 and 90 read rows 9 and 89.
        final int idx1 = clampPercentileIndex(absiPercentile);
        // ln(M) is read from the first row, as in formatEstimateCi.
        final double ln_m = ageParams[idx1][0];
        // This standard error enters the half-width below after scaling by 1.96.
        final double ln_m_se = ageParams[idx1][1];

        // The second value is clamped on its own, so an out-of-range value affects only the S
        // term.
        final int idx2 = clampPercentileIndex(bmiPercentile);
        // ln(S) is read from the second row, as in formatSecondEstimateCi.
        final double ln_s = ageParams[idx2][2];
        // This standard error also enters the half-width after scaling by 1.96.
        final double ln_s_se = ageParams[idx2][3];

        // Combined estimate: sum of logs
        final double ln_combined = ln_m + ln_s;

        // Combined 95% half-width: quadrature of the scaled SEs (assuming independence)
        final double se_combined = Math.sqrt(Math.pow(1.96 * ln_m_se, 2) + Math.pow(1.96 * ln_s_se, 2));

        // 95% CI on combined estimate
        final double ci95Low = Math.exp(ln_combined - se_combined);
        // se_combined already includes the 1.96 factor, so it is added without scaling again. With
        // both values at 50 (row 49), the log sum is -0.28426 and the half-width is sqrt(0.05882²
        // + 0.08840²) ≈ 0.10618. The bounds are exp(-0.39044) ≈ 0.677 and exp(-0.17808) ≈ 0.837.
        final double ci95High = Math.exp(ln_combined + se_combined);

        // exp(ln_m) × exp(ln_s) equals exp(ln_combined): about 0.753 in the row-49 example, the
        // product of 0.916 and 0.822. Multiplying the single bounds would give 0.650 to 0.872. The
        // combined interval is narrower because the half-widths add in quadrature rather than
        // linearly.
        return BodyMetricsCalculator.roundToPlaces(Math.exp(ln_m) * Math.exp(ln_s), 2) + " (" + BodyMetricsCalculator.roundToPlaces(ci95Low, 2) + "-"
                + BodyMetricsCalculator.roundToPlaces(ci95High, 2) + ")";
    }
}
