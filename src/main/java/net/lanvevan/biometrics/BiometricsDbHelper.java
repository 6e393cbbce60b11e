package net.lanvevan.biometrics;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import com.opencsv.CSVReader;

import net.lanvevan.biometrics.core.BodyMetricsCalculator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for BioMetrIcs SQL Lite access
 */
public class BiometricsDbHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "BioMetrIcs.db";
    private static final String TABLE_VITALS = "vitals";
    private static final String TABLE_QRISK = "qrisk";
    private static final String KEY_ID = "id";
    private static final String KEY_VITAL = "vitalName";
    private static final String KEY_VALUE = "value";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_QRISK_SEX = "sex";
    private static final String KEY_QRISK_TIME_FROM = "timeFrom";
    private static final String KEY_QRISK_YEARS_FROM = "yearsFrom";
    private static final String KEY_QRISK_BASEHAZ_DEATH = "basehaz_death";
    private static final String KEY_QRISK_BASEHAZ_CVD = "basehaz_cvd";
    // Lock object shared within the package
    static final Object lock;

    private Context context;

    static {
        lock = new Object();
    }

    public BiometricsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " + TABLE_VITALS + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_VITAL + " TEXT,"
                + KEY_VALUE + " TEXT,"
                + KEY_TIMESTAMP + " INTEGER"
                + ")";

        db.execSQL(CREATE_TABLE);

        createQriskTable(db);
    }

    /**
     * Create the QRisk Table and indices
     *
     * @param db - Database
     */
    private static void createQriskTable(SQLiteDatabase db) {
        // Drop any existing table and create it again empty.
        String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_QRISK;
        db.execSQL(DROP_TABLE);

        String CREATE_TABLE = "CREATE TABLE " + TABLE_QRISK + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_QRISK_SEX + " INTEGER,"
                + KEY_QRISK_TIME_FROM + " REAL,"
                + KEY_QRISK_YEARS_FROM + " INTEGER,"
                + KEY_QRISK_BASEHAZ_DEATH + " REAL,"
                + KEY_QRISK_BASEHAZ_CVD + " REAL"
                + ")";

        db.execSQL(CREATE_TABLE);

        String CREATE_UNIQUE_INDEX = "CREATE UNIQUE INDEX idxQRiskSexTimeUnique ON " + TABLE_QRISK + "(sex, timeFrom)";
        db.execSQL(CREATE_UNIQUE_INDEX);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        createQriskTable(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade is handled the same way as an upgrade, which keeps the vitals and resets
        // only QRISK.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Find QRisk row which is at or immediately before the given timeFrom.
     *
     * @param sex
     * @return qHazId - QRISK hazard ID
     */
    public static int findQriskIdAtOrBefore(Boolean sex, Double timeFrom) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        int qHazId = -1;

        // MAX over an empty set gives a single NULL row, which getInt reads as 0. A query with no
        // matching row therefore returns 0, not -1.
        String selectQuery = "SELECT MAX(id) FROM " + TABLE_QRISK + " WHERE sex= ?  AND timeFrom<= ? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{sex ? "1" : "0", timeFrom.toString()});

        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToFirst()) {
                    qHazId = cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
            // The database is released only inside this branch, so when no cursor comes back the
            // count opened above stays held. The same pattern appears in the other lookups below.
            DatabaseManager.getInstance().closeDatabase();
        }

        return qHazId;
    }

    /**
     * Find minimum QRisk index for given sex.
     *
     * @param sex
     * @return minimum QRisk index
     */
    public static int findMinQriskId(Boolean sex) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        int minQrisk = -1;

        String selectQuery = "SELECT MIN(id) FROM " + TABLE_QRISK + " WHERE sex= ? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{sex ? "1" : "0"});

        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToFirst()) {
                    minQrisk = cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase();
        }

        return minQrisk;
    }

    /**
     * Find maximum QRisk index for given sex.
     *
     * @param sex
     * @return maximum QRisk index
     */
    public static int findMaxQriskIndex(Boolean sex) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        int maxQrisk = -1;

        String selectQuery = "SELECT MAX(id) FROM " + TABLE_QRISK + " WHERE sex= ? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{sex ? "1" : "0"});

        if (cursor != null && cursor.getCount() > 0) {
            try {
                cursor.moveToFirst();
                maxQrisk = cursor.getInt(0);
            } finally {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase();
        }

        return maxQrisk;
    }

    /**
     * Scan the QRISK data to return the unadjusted survival curve for the given index range and sex.
     *
     * @param fromId
     * @param toId
     * @param sex
     * @return computed survival curve for the given index range and sex.
     */
    public static List computeSurvivalCurve(Integer fromId, Integer toId, double cvdFactor, double deathFactor, boolean sex) {
        List survivalCurve = new ArrayList();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String query = "SELECT * FROM qrisk WHERE id>= ?  AND id<= ?  AND sex= ?  ORDER BY id";
        Cursor cursor = db.rawQuery(query, new String[]{fromId.toString(), toId.toString(), sex ? "1" : "0"});

        try {
            if (cursor.moveToFirst()) {
                // The first row gives the starting point of the curve at time 0.
                Double hzCvd = Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_QRISK_BASEHAZ_CVD)));
                Double hzDeath = Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_QRISK_BASEHAZ_DEATH)));
                // Each baseline hazard is scaled by e raised to the caller's factor, so a factor
                // of 0 leaves the baseline unchanged and a factor of ln 2 doubles it.
                Double hazCvdPrime = hzCvd * Math.exp(cvdFactor);
                Double hazDeathPrime = hzDeath * Math.exp(deathFactor);

                // Survival for one step is one minus both adjusted hazards. Example: hazards 0.01
                // and 0.02 with both factors 0 give 1 - 0.01 - 0.02 = 0.97, stored as 97.
                Double prob = 1 - hazCvdPrime - hazDeathPrime;
                Double survival = prob;

                // The starting survival probability is scaled to percent.
                DoublePair point = new DoublePair(0.0, survival * 100);
                survivalCurve.add(point);

                // The first row seeds the curve at time 0; each later row multiplies the running
                // survival by that step's survival and adds the running survival times the
                // adjusted CVD hazard to the cumulative CVD figure. A range holding a single row
                // gives the starting point alone.
                while (cursor.moveToNext()) {
                    hzCvd = Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_QRISK_BASEHAZ_CVD)));
                    hzDeath = Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_QRISK_BASEHAZ_DEATH)));
                    hazCvdPrime = hzCvd * Math.exp(cvdFactor);
                    hazDeathPrime = hzDeath * Math.exp(deathFactor);
                    prob = 1 - hazCvdPrime - hazDeathPrime;

                    // The pair's first field accumulates the CVD probability and its second
                    // carries survival forward. Both stay in percent because the first point was
                    // scaled by 100 and every later value is multiplied from it.
                    double cumulativeCvd = point.first;
                    double stepCvd = point.second * hazCvdPrime;
                    cumulativeCvd = cumulativeCvd + stepCvd;

                    survival = point.second * prob;
                    point = new DoublePair(cumulativeCvd, survival);
                    survivalCurve.add(point);
                }
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        DatabaseManager.getInstance().closeDatabase();
        return survivalCurve;
    }


    /**
     * Does the most recently timestamped stored value of the vital equal the given value?
     *
     * @param vital - Vital to check
     * @return true if vital exists
     */
    public static boolean vitalExists(VitalRecord vital) {
        boolean existsP = false;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Boolean res = false;

        ContentValues values = new ContentValues();
        values.put(KEY_VITAL, vital.key);
        values.put(KEY_VALUE, vital.value);

        // MAX in the select list with a bare column makes SQLite return the value column from the
        // row holding the latest timestamp. The result is compared as text, so "70" and "70.0"
        // count as different values.
        String query =
                "SELECT " +
                    KEY_VALUE + ", " +
                    "MAX(" + KEY_TIMESTAMP + ")" +
                " FROM " + TABLE_VITALS +
                " WHERE " + KEY_VITAL + "= ? ";

        Cursor cursor = db.rawQuery(query, new String[]{vital.key});

        if (cursor != null && cursor.getCount() != 0) {
            try {
                cursor.moveToFirst();
                String oldValueString = cursor.getString(cursor.getColumnIndex(KEY_VALUE));

                if (oldValueString != null) {
                    if (vital.value.equals(oldValueString)) {
                        existsP = true;
                    }
                }
                res = existsP;

            } finally {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase();
        }

        return res;
    }

    /**
     * Test to see that a vital record exists with the same timestamp as the given vital and get its
     * ID, if it exists.  This call is used in case the caller tries to put in the exact same vital
     * again, which would "clobber" an existing one.
     *
     * @param vital - vital to search for
     * @return -1 if same as existing (with same timestamp), 0 if vital not found, and vitalID if a value needs updating.
     */
    private static int findExistingVitalId(VitalRecord vital) {
        // Return 0 when not found. The no-match cannot be a negative response.
        int foundID = 0;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_VITAL, vital.key);
        values.put(KEY_VALUE, vital.value);
        values.put(KEY_TIMESTAMP, vital.timestamp);

        String query =
            "SELECT " +
                KEY_VALUE + ", " +
                KEY_ID +
            " FROM " + TABLE_VITALS +
            " WHERE " + KEY_VITAL + "= ? " +
                " AND " + KEY_TIMESTAMP + "= ? ";

        Cursor cursor = db.rawQuery(query, new String[]{vital.key, (vital.timestamp + "")});

        if (cursor != null && cursor.getCount() != 0) {
            try {
                cursor.moveToFirst();
                String oldValueString = cursor.getString(cursor.getColumnIndex(KEY_VALUE));
                // The stored value has its trailing zeros trimmed before the comparison so that it
                // matches incoming values, which the loaders trim the same way.
                oldValueString = BodyMetricsCalculator.trimTrailingZeros(oldValueString);

                if (oldValueString != null) {
                    if (vital.value.equals(oldValueString)) {
                        foundID = -1;
                    } else {
                        foundID = Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                    }
                }

            } finally {
                cursor.close();
            }
            DatabaseManager.getInstance().closeDatabase();
        }

        return foundID;
    }

    /**
     * Insert vital into SQLite database.
     *
     * @param vital - vital to insert
     * @return true if record was successfully inserted
     */
    public static boolean insertVital(VitalRecord vital) {
        boolean insertedP = false;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_VITAL, vital.key);
        values.put(KEY_VALUE, vital.value);
        values.put(KEY_TIMESTAMP, vital.timestamp);
        // An id is written only when it is positive, so SQLite assigns a new id otherwise. A
        // reused id raises the constraint exception, which is logged and gives false.
        if (vital.id != null && vital.id > 0) {
            values.put(KEY_ID, vital.id);
        }
        try {
            long result = db.insert(TABLE_VITALS, null, values);
            insertedP = result >= 0;
        } catch (SQLiteConstraintException sqc) {
            sqc.printStackTrace();
            Log.e("DBHelper", "SQLiteConstraintException:" + vital.id + ":" + vital.key + ":" + vital.value + ":" + vital.timestamp);
        }
        DatabaseManager.getInstance().closeDatabase();

        return insertedP;
    }

    /**
     * Save the given vital record to SQLite.  Return true if the record was saved.
     * Update instead of insert if a record with the same key and timestamp but another value exists.
     *
     * @param vital - vital to save
     * @return true if the vital was saved.
     */
    private static boolean saveVital(VitalRecord vital) {
        boolean savedP = false;

        // A timestamp of 0 is treated as unset. A real time is filled in first so the duplicate
        // lookup and the insert both use the same timestamp.
        if(vital.timestamp == 0) {
            vital.updateTimestamp();
        }

        int existingId = findExistingVitalId(vital);

        if (0 == existingId) {
            // Not present yet in the SQLite database, standard INSERT
            savedP = insertVital(vital);
        } else if (0 < existingId) {
            // vital exists in SQLite database but needs to be updated.
            vital.id = existingId;
            updateVital(vital);
            savedP = true;
        } // else -1 is the "Don't bother.  It's already there." case.

        return savedP;
    }

    /**
     * Convenience method for saving multiple vitals at once (for transaction performance)
     *
     * @param vitals - vitals to save to SQLite
     * @return count of vitals that were saved
     */
    public static int saveVitals(List vitals) {
        SQLiteDatabase db;
        int countSaved = 0;
        try {
            db = DatabaseManager.getInstance().openDatabase();
        } catch (SQLiteDatabaseLockedException e) {
            return -1;
        }
        try {
            // Every save runs inside one transaction so that a batch is committed together. Each
            // helper opens and closes the database on its own, so this relies on DatabaseManager
            // sharing one connection across those opens.
            db.beginTransaction();
            for (Object obj : vitals) {
                if (saveVital((VitalRecord) obj)) {
                    countSaved++;
                }
            }
            db.setTransactionSuccessful();
        } catch (SQLiteDatabaseLockedException e) {
            // The finally block ends the transaction and the database is closed below.
            countSaved = -1;
        } finally {
            db.endTransaction();
        }
        DatabaseManager.getInstance().closeDatabase();

        return countSaved;
    }

    public static VitalRecord getVitalById(int id) {
        VitalRecord vital = null;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.query(TABLE_VITALS,
                new String[]{KEY_ID, KEY_VITAL, KEY_VALUE, KEY_TIMESTAMP},
                KEY_ID + "=?", new String[]{String.valueOf(id)},
                null, null, null, null);

        if (cursor != null) {
            try {
                // An id with no row leaves the vital null.
                if (cursor.moveToFirst()) {
                    vital = new VitalRecord(
                            Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID))),
                            cursor.getString(cursor.getColumnIndex(KEY_VITAL)),
                            cursor.getString(cursor.getColumnIndex(KEY_VALUE)),
                            Long.parseLong(cursor.getString(cursor.getColumnIndex(KEY_TIMESTAMP))));
                }

            } finally {
                cursor.close();
            }
        }

        DatabaseManager.getInstance().closeDatabase();
        return vital;
    }

    public static List getVitalNames() {
        List vitalNames = new ArrayList();
        String selectQuery = "SELECT DISTINCT " + KEY_VITAL + " FROM " + TABLE_VITALS;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    vitalNames.add(cursor.getString(cursor.getColumnIndex(KEY_VITAL)));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        DatabaseManager.getInstance().closeDatabase();
        return vitalNames;
    }

    public static List getAllVitals() {
        List vitals = new ArrayList();

        String selectQuery = "SELECT * FROM " + TABLE_VITALS + " ORDER BY " + KEY_VITAL + ", " + KEY_TIMESTAMP + ", " + KEY_ID;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    VitalRecord vital = new VitalRecord();
                    vital.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                    vital.key = cursor.getString(cursor.getColumnIndex(KEY_VITAL));
                    vital.value = cursor.getString(cursor.getColumnIndex(KEY_VALUE));
                    vital.timestamp = Long.parseLong(cursor.getString(cursor.getColumnIndex(KEY_TIMESTAMP)));

                    vitals.add(vital);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        DatabaseManager.getInstance().closeDatabase();
        return vitals;
    }

    public static List getLatestVitals() {
        List vitals = new ArrayList();

        // The latest row per vital is the one with the highest id, not the latest timestamp, so a
        // backfilled older reading inserted later counts as latest.
        String selectQuery = "SELECT * FROM " + TABLE_VITALS + " AS A WHERE "
                + KEY_ID + " =  "
                + "( SELECT MAX(" + KEY_ID + ") FROM " + TABLE_VITALS + " AS B WHERE A." + KEY_VITAL + " = B." + KEY_VITAL + ") ORDER BY " + KEY_VITAL;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    VitalRecord vital = new VitalRecord();
                    vital.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID)));

                    vital.key = cursor.getString(cursor.getColumnIndex(KEY_VITAL));
                    vital.value = cursor.getString(cursor.getColumnIndex(KEY_VALUE));
                    vital.timestamp = Long.parseLong(cursor.getString(cursor.getColumnIndex(KEY_TIMESTAMP)));

                    vitals.add(vital);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        DatabaseManager.getInstance().closeDatabase();
        return vitals;
    }

    public static VitalRecord getLatestVitalByName(String key) {
        VitalRecord v = null;

        // check for zero length string or any punctuation/special characters
        boolean isInvalid = key.isEmpty() || key.equals("") || !key.matches("^[a-zA-Z0-9]+$");

        if (!isInvalid) {
            // get latest entry for given vital name
            String selectQuery = "SELECT * FROM " + TABLE_VITALS + " AS A WHERE A." + KEY_VITAL + " = ? AND A."
                    + KEY_ID + " =  "
                    + "( SELECT MAX(" + KEY_ID + ") FROM " + TABLE_VITALS + " AS B WHERE A." + KEY_VITAL + " = B." + KEY_VITAL + ") ORDER BY " + KEY_VITAL;

            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{key});

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        v = new VitalRecord(
                                Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID))),
                                cursor.getString(cursor.getColumnIndex(KEY_VITAL)),
                                cursor.getString(cursor.getColumnIndex(KEY_VALUE)),
                                Long.parseLong(cursor.getString(cursor.getColumnIndex(KEY_TIMESTAMP))));

                    }
                } finally {
                    cursor.close();
                }
            }
            DatabaseManager.getInstance().closeDatabase();
        }

        return v;
    }

    public static List getVitalHistory(String key) {
        List vitalHistory = new ArrayList();

        String selectQuery = "SELECT * FROM " + TABLE_VITALS
                + " WHERE " + KEY_VITAL + " = ?"
                + " AND " + KEY_VALUE + " != '0'"
                + " ORDER BY " + KEY_TIMESTAMP + ", " + KEY_ID;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{key});

        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    VitalRecord vital = new VitalRecord();
                    vital.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                    vital.key = cursor.getString(cursor.getColumnIndex(KEY_VITAL));
                    vital.value = cursor.getString(cursor.getColumnIndex(KEY_VALUE));
                    vital.timestamp = Long.parseLong(cursor.getString(cursor.getColumnIndex(KEY_TIMESTAMP)));

                    String previousValue = null;
                    if (vitalHistory.size() > 0) {
                        previousValue = ((VitalRecord) vitalHistory.get(vitalHistory.size() - 1)).value;
                    }

                    //  We must avoid flagging change if latest and previous values are the same
                    if (vital.value.equals(previousValue) == false) {
                        vitalHistory.add(vital);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        DatabaseManager.getInstance().closeDatabase();
        return vitalHistory;
    }

    public static int updateVital(VitalRecord vital) {
        int rows = -1;

        SQLiteDatabase db;
        try {
            db = DatabaseManager.getInstance().openDatabase();
        } catch (SQLiteDatabaseLockedException e) {
            return rows;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_VITAL, vital.key);
        values.put(KEY_VALUE, vital.value);

        // updating row
        rows = db.update(TABLE_VITALS,
                values,
                KEY_ID + " = ?",
                new String[]{String.valueOf(vital.id)});
        DatabaseManager.getInstance().closeDatabase();
        return rows;
    }

    public static void deleteVital(VitalRecord vital) {
        SQLiteDatabase db;
        try {
            db = DatabaseManager.getInstance().openDatabase();
        } catch (SQLiteDatabaseLockedException e) {
            return;
        }

        db.delete(TABLE_VITALS, KEY_ID + " = ?",
                new String[]{String.valueOf(vital.id)});
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Load QRISK data from a file in the APK assets.
     *
     * @param fileName
     * @return number of QRISK records loaded
     */
    public final int loadQRiskFile(String fileName) {
        SQLiteDatabase db;
        try {
            db = DatabaseManager.getInstance().openDatabase();
        } catch (SQLiteDatabaseLockedException e) {
            return -1;
        }
        AssetManager am = this.context.getAssets();
        int numQRisk = 0;
        try {
            InputStream is;
            // Load QRISK file from APK assets
            is = am.open(fileName);
            InputStreamReader isReader = new InputStreamReader(is);
            CSVReader reader = new CSVReader(isReader);

            // Skip everything before the header labels
            String[] line;
            // The loop reads one more line whenever a line is not the header, so two lines are
            // consumed per step. The row that begins with "sex1" must land on a line this loop
            // checks, or it reads to the end of the file.
            while (((line = reader.readNext()) != null) &&
                    !(line[0].startsWith("sex1"))) {
                reader.readNext();
            }

            ContentValues values;
            // All QRISK rows share one transaction. A NumberFormatException from a malformed row
            // is not caught here, so the finally block ends the transaction without marking it
            // successful and nothing from the file is kept.
            db.beginTransaction();
            while ((line = reader.readNext()) != null) {
                values = new ContentValues();
                values.put(KEY_QRISK_SEX, Integer.parseInt(line[0]));
                values.put(KEY_QRISK_TIME_FROM, Double.parseDouble(line[1]));
                values.put(KEY_QRISK_BASEHAZ_DEATH, Double.parseDouble(line[2]));
                values.put(KEY_QRISK_BASEHAZ_CVD, Double.parseDouble(line[3]));
                values.put(KEY_QRISK_YEARS_FROM, Integer.parseInt(line[4]));

                // Rows repeating an existing sex/timeFrom pair are ignored.
                db.insertWithOnConflict(TABLE_QRISK, null, values, SQLiteDatabase.CONFLICT_IGNORE);

                numQRisk++;
            }
            db.setTransactionSuccessful();
            reader.close();
        } catch (FileNotFoundException ex) {
            Log.e("DBHelper", "onLoadQRiskFile() - FileNotFoundException");
            ex.printStackTrace();
        } catch (IOException ex) {
            Log.e("DBHelper", "onLoadQRiskFile() - IOException");
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
        DatabaseManager.getInstance().closeDatabase();

        return numQRisk;
    }

    /**
     * Main method to loadVitalCsvFile the vital entries from a given filename (CSV format) at a
     * given known location on the device.
     *
     * @param fileName
     * @param location - see readVitalJsonFile for list of possible values
     * @return number of vitals saved from the file
     */
    public final int loadVitalCsvFile(String fileName, int location) {
        // -1 stays only when opening the database or external storage fails. The catch blocks
        // below turn a read failure that happens before the first vital into 0, and a bad
        // timestamp, which rolls the whole file back, into 0 too.
        int numVitals = -1;   //  By default, have ambiguous "-1" vitals loaded.

        final int locationCheck = checkStorageLocation(location);
        if (locationCheck < 0) {
            // This passes on checkStorageLocation's code, -2 for an unknown location or -3 for
            // unmounted storage.
            numVitals = checkStorageLocation(location);
        } else {
            SQLiteDatabase db;
            try {
                db = DatabaseManager.getInstance().openDatabase();
            } catch (SQLiteDatabaseLockedException e) {
                return numVitals;
            }
            try {
                // All vitals in file are inserted as a single transaction, begun before the file is
                // opened so that the finally block always has a transaction to end.
                db.beginTransaction();
                InputStream is;
                switch (location) {
                    case 0:
                        is = new FileInputStream(new File(this.context.getCacheDir() + "/" + fileName));
                        break;
                    case 1:
                        is = new FileInputStream(new File(this.context.getFilesDir() + "/" + fileName));
                        break;
                    case 2:
                        if (!VitalExporter.isExternalStorageReadable()) {
                            Log.e("DBHelper", "External storage not readable::");
                            return numVitals;
                        }
                        is = new FileInputStream(new File(this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName));
                        break;
                    case 3:
                        if (!VitalExporter.isExternalStorageReadable()) {
                            Log.e("DBHelper", "External storage not readable::");
                            return numVitals;
                        }
                        is = new FileInputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName));
                        break;
                    case 4:
                        AssetManager am = this.context.getAssets();
                        is = am.open(fileName);
                        break;
                    default:
                        is = null;
                }
                // assert is normally disabled on Android. An unknown location is already filtered
                // out by checkStorageLocation above, so is is not null here.
                assert is != null;

                InputStreamReader isReader = new InputStreamReader(is);
                CSVReader reader = new CSVReader(isReader);
                String[] line = reader.readNext();   // Header line of the file, null if empty
                if (line == null || !"VITAL".equals(line[0]) ||
                        !"VALUE".equals(line[1]) ||
                        !"TIMESTAMP".equals(line[2])) {
                    throw new IOException("Error: Invalid file header in- " + fileName);
                }

                numVitals = 0;
                while ((line = reader.readNext()) != null) {
                    // A blank line, read as one empty field, holds no vital.
                    if (line.length == 1 && line[0].isEmpty()) continue;
                    // A new record for every row, so an id that saveVital sets on an updated row
                    // is not carried into the next one.
                    VitalRecord vital = new VitalRecord();
                    // Keys in the file lack the "pref" prefix that stored keys use, so it is added
                    // here before unit conversion changes the suffix.
                    vital.key = "pref" + line[0];
                    vital.value = BodyMetricsCalculator.trimTrailingZeros(line[1]);
                    vital.timestamp = VitalRecord.DATE_FORMAT.parse(line[2]).getTime();

                    vital = convertUnits(vital);
                    if (saveVital(vital)) {
                        numVitals++;
                    }
                }

                db.setTransactionSuccessful();
                reader.close();
            } catch (FileNotFoundException ex) {
                // Nothing was loaded if the failure came before reading any vitals
                if (numVitals < 0) numVitals = 0;
                Log.e("DBHelper", "onLoadVitalCSVFile() - FileNotFoundException");
                ex.printStackTrace();
            } catch (IOException ex) {
                if (numVitals < 0) numVitals = 0;
                Log.e("DBHelper", "onLoadVitalCSVFile() - IOException");
                ex.printStackTrace();
            } catch (ParseException ex) {
                numVitals = 0;
                Log.e("DBHelper", "onLoadVitalCSVFile() - ParseException");
                ex.printStackTrace();
            } finally {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }

        return numVitals;
    }

    /**
     * Main method to loadVitalJsonFile the vital entries from a given filename (JSON format) at a
     * given known location on the device.
     *
     * @param fileName
     * @param location - see readVitalJsonFile for list of possible values
     * @return number of vitals saved from the file
     */
    public final int loadVitalJsonFile(String fileName, int location) {
        int numVitals = 0;

        final int locationCheck = checkStorageLocation(location);
        if (locationCheck < 0) {
            numVitals = checkStorageLocation(location);
        } else {
            SQLiteDatabase db;
            try {
                db = DatabaseManager.getInstance().openDatabase();
            } catch (SQLiteDatabaseLockedException e) {
                return -1;
            }
            VitalRecord vital = new VitalRecord();
            try {
                // All vitals in file are inserted as a single transaction
                db.beginTransaction();
                // A null from readVitalJsonFile, when external storage is not readable, makes this
                // JSONArray constructor throw; an empty string raises JSONException.
                JSONArray jsonArray = new JSONArray(readVitalJsonFile(fileName, location));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = (JSONObject) jsonArray.get(i);
                    // The id from the file is cleared so saveVital and insertVital decide between
                    // insert and update, rather than reusing an id from the file.
                    vital.id = null;
                    vital.key = "";    // stays empty if the entry matches neither field layout

                    // Two field layouts are accepted
                    if (obj.has("a") && obj.has("b") && obj.has("c") && obj.has("d")) {
                        vital.key = obj.getString("b");
                        vital.value = BodyMetricsCalculator.trimTrailingZeros(obj.getString("c"));
                        vital.timestamp = obj.getLong("d");
                    } else if (obj.has("id") && obj.has("key") && obj.has("value") && obj.has("timestamp")) {
                        vital.key = obj.getString("key");
                        vital.value = BodyMetricsCalculator.trimTrailingZeros(obj.getString("value"));
                        vital.timestamp = obj.getLong("timestamp");
                    }

                    // Entries whose fields match neither layout keep an empty key and are skipped
                    // without counting.
                    if (!"".equals(vital.key)) {
                        vital = convertUnits(vital);
                        if (saveVital(vital)) {
                            numVitals++;
                        }
                    }
                }
                db.setTransactionSuccessful();
            } catch (JSONException ex) {
                // The transaction is rolled back, so nothing from the file is saved.
                numVitals = 0;
                ex.printStackTrace();
                Log.e("DBHelper", "onLoadVitalJSONFile() - JSONException: " + ex);
            } finally {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }

        return numVitals;
    }

    /**
     * Read the vitals from a JSON file into string.
     *
     * @param fileName
     * @param location - an integer representation for all the entry points
     *                    current valid values
     *                      0 - Cache Directory
     *                      1 - Persistent Storage Directory
     *                      2 - App Files Directory (under External Storage)
     *                      3 - Downloads Directory (under External Storage Public)
     *                      4 - BioMetrIcs Assets Directory
     *                    note: external storage may not be available (meaning the result
     *                    will be null or an empty string)
     * @return jsonString version of the file called jsonString
     */
    private String readVitalJsonFile(String fileName, int location) {
        StringBuilder jsonString = new StringBuilder();

        final int locationCheck = checkStorageLocation(location);
        if (locationCheck < 0) {
            return jsonString.toString();
        }

        try {
            InputStream fis;
            InputStream is;

            switch (location) {
                case 0:
                    fis = new FileInputStream(new File(this.context.getCacheDir() + "/" + fileName));
                    is = null;
                    break;
                case 1:
                    fis = new FileInputStream(new File(this.context.getFilesDir() + "/" + fileName));
                    is = null;
                    break;
                case 2:
                    if (!VitalExporter.isExternalStorageReadable()) {
                        Log.e("DBHelper", "External storage not readable::");
                        return null;
                    } else {
                        fis = new FileInputStream(new File(this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName));
                        is = null;
                        break;
                    }
                case 3:
                    if (!VitalExporter.isExternalStorageReadable()) {
                        Log.e("DBHelper", "External storage not readable::");
                        return null;
                    } else {
                        fis = new FileInputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName));
                        is = null;
                        break;
                    }
                case 4:
                    AssetManager am = this.context.getAssets();
                    is = am.open(fileName);
                    fis = null;
                    break;

                default:
                    is = null;
                    fis = null;
                    break;
            }

            // This is reached only by the default branch, which checkStorageLocation already rules
            // out. It returns an empty string.
            if (fis == null && is == null) {
                return jsonString.toString();

            } else {
                InputStreamReader isReader =
                        new InputStreamReader(fis == null ? is : fis);
                BufferedReader reader = new BufferedReader(isReader);
                String currLine = null;

                while ((currLine = reader.readLine()) != null) {
                    // Lines are joined without their line breaks, which suits JSON. A string value
                    // that spans several lines loses those breaks.
                    jsonString.append(currLine);
                }
                reader.close();
                return jsonString.toString();
            }
        } catch (FileNotFoundException ex) {
            Log.e("DBHelper", "onLoadQRiskFile() - FileNotFoundException");
            ex.printStackTrace();
        } catch (IOException ex) {
            Log.e("DBHelper", "onLoadQRiskFile() - IOException");
            ex.printStackTrace();
        }

        // Nothing partial is returned when reading failed
        return "";
    }

    /**
     * Check whether the given location is valid and if so, whether the location is accessible.
     * @param location - see readVitalJsonFile for values
     * @return 0 if no errors, -2 if the location is invalid, -3 if the location is not
     *          available
     */
    private static int checkStorageLocation(int location) {
        // validate the given location value
        if (location < 0 || location > 4) {
            // 0 to 4 are the locations listed in readVitalJsonFile; -2 and -3 are passed on as
            // result codes by the loaders.
            return -2;
        } else if (location == 3 || location == 2) {
            // make sure external storage is available when relevant
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return -3;
            }
        }

        // no problems detected
        return 0;
    }

    // Re-apply the latest stored vitals, mapping menu text values to their numeric index.
    public final void normalizeVitalValues() {
        int prefValue = -1;
        List vitals = getLatestVitals();
        for (Object v : vitals) {
            VitalRecord vital = (VitalRecord) v;
            prefValue = -1;  // -1 = not mappable to an index

            // Only keys with type code 1 are mapped to an index
            if (PreferenceHelper.typeCodeForKey(vital.key) == 1) {
                // A value made only of digits is treated as an index already and is kept as it is.
                if (vital.value.matches("^[0-9]+$")) {
                    prefValue = Integer.parseInt(vital.value);   // Preserve indices
                } else {
                    // Transform menu text value to numeric index
                    List array = new ArrayList();
                    array.addAll(PreferenceHelper.getPrefTitles(vital.key, this.context));
                    for (int i = 0; i < array.size(); i++) {
                        // Titles match either the exact value or its lower-case form. If no title
                        // matches, -1 is passed on.
                        if (array.get(i).equals(vital.value) ||
                                array.get(i).equals(vital.value.toLowerCase())) {
                            prefValue = i;
                            break;
                        }
                    }
                }
            }
            // Every latest vital is reapplied, including keys that are not type 1, which get -1 as
            // the index.
            PreferenceHelper.applyVitalChange(this.context, vital, prefValue, false);
        }
    }

    /**
     * Convert a vital whose key ends in an imperial/US unit (INCH, YARDS, LBS, MGDL, STONE,
     * TemperatureF) to the matching metric key and value.  Return the updated vital.
     */
    private static VitalRecord convertUnits(VitalRecord vital) {
        String prefKey = vital.key;
        if (prefKey.endsWith("INCH") || prefKey.endsWith("YARDS") || prefKey.endsWith("LBS") || prefKey.endsWith("MGDL")) {
            double divisorRatio = 1.0;
            if (prefKey.endsWith("INCH")) {
                // The value is divided by the ratio. Example: 70 INCH / 0.3937 gives 177.8 CM,
                // rounded to one place.
                divisorRatio = 0.39370078740157477;
            } else if (prefKey.endsWith("YARDS")) {
                divisorRatio = 1.0936132983377078;
            } else if (prefKey.endsWith("LBS")) {
                divisorRatio = 2.20462262;
            } else if (prefKey.endsWith("MGDL")) {
                // An MGDL key naming none of these three keeps a ratio of 1.0, so only the suffix
                // is removed and the number stays the same.
                if (prefKey.contains("Cholesterol")) {
                    divisorRatio = 38.66976;
                } else if (prefKey.contains("Triglycerides")) {
                    divisorRatio = 88.57396;
                } else if (prefKey.contains("Glucose")) {
                    divisorRatio = 18.01801801801802;
                }
            }

            vital.key = convertUnitName(vital.key);
            vital.value = "" + BodyMetricsCalculator.roundToPlaces(Double.parseDouble(vital.value) / divisorRatio, 1);
        } else if (prefKey.endsWith("STONE")) {
            vital.key = convertUnitName(vital.key);
            vital.value = "" + BodyMetricsCalculator.parseStoneWeight(vital.value);
        } else if (prefKey.endsWith("TemperatureF")) {
            vital.key = convertUnitName(vital.key);
            // Fahrenheit converts to Celsius as (F - 32) * 5 / 9. Example: 98.6 gives 37.0.
            vital.value = "" + BodyMetricsCalculator.roundToPlaces((Double.parseDouble(vital.value) - 32.0) * 5 / 9.0, 1);
        }

        return vital;
    }

    /**
     * Return the key with its unit suffix replaced by the matching metric one.
     *
     * @param key
     * @return key with the metric unit suffix
     */
    private static String convertUnitName(String key) {
        // The suffix checks must match those in convertUnits, or a value converted there would
        // keep its old unit name.
        if (key.endsWith("INCH")) {
            key = key.substring(0, key.length() - 4) + "CM";
        } else if (key.endsWith("YARDS")) {
            key = key.substring(0, key.length() - 5) + "M";
        } else if (key.endsWith("STONE")) {
            key = key.substring(0, key.length() - 5) + "KG";
        } else if (key.endsWith("LBS")) {
            key = key.substring(0, key.length() - 3) + "KG";
        } else if (key.endsWith("TemperatureF")) {
            // Only the trailing "F" is replaced, so "...TemperatureF" becomes "...TemperatureC".
            key = key.substring(0, key.length() - 1) + "C";
        } else if (key.endsWith("MGDL")) {
            // MGDL keys lose the suffix and get no replacement unit, which makes them the bare
            // key.
            key = "" + key.substring(0, key.length() - 4);
        }
        return key;
    }
}
