package net.lanvevan.biometrics;

import android.database.sqlite.SQLiteDatabase;

/**
 * Singleton managing the openings and and closures from and to the database.
 */
public class DatabaseManager {

	/**
	 * Created once; after that, calls to initializeInstance leave the helper unchanged.
	 */
	private static DatabaseManager instance;
	private static BiometricsDbHelper dbHelper;
	/**
	 * The number of open calls not yet closed; the database closes only when this returns to 0.
	 */
	private int openCount;
	private SQLiteDatabase database;

    /**
     * Initialize the DatabaseManager singleton.
     * @param helper the SQLiteOpenHelper for the SQLiteDatabase of interest.
     */
	public static synchronized void initializeInstance(BiometricsDbHelper helper) {
		// A second call with a different helper is ignored.
		if (instance == null) {
			instance = new DatabaseManager();
			dbHelper = helper;
		}
	}

    /**
     * @return the singleton instance of this DatabaseManager.
     * @throws IllegalStateException if {@link DatabaseManager#initializeInstance(BiometricsDbHelper)} was not called first.
     */
	public static synchronized DatabaseManager getInstance() {
		if (instance == null) {
			throw new IllegalStateException(DatabaseManager.class.getSimpleName() + " is not initialized, call initializeInstance(..) method first.");
		}
		return instance;
	}

    /**
     * @return the {@link BiometricsDbHelper} in use by this DatabaseManager.
     * @throws IllegalStateException if {@link DatabaseManager#initializeInstance(BiometricsDbHelper)} was not called first.
     */
    public static synchronized BiometricsDbHelper getHelper() {
        // The helper is handed out only after initialization, even though it is static.
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() + " is not initialized, call initializeInstance(..) method first.");
        }
        return dbHelper;
    }

	/**
	 * Send a request to open the app SQLiteDatabase, when the open count is 1 (first time), a new database object is retrieved to be returned, which
	 * is resolved from the {@link BiometricsDbHelper} held by this instance. When the open count is > 1, a prior open is underway and the
	 * the current database object is returned, thus an open request is to be matched by a later close request, for example:</br></br>
	 * <pre>
     * DatabaseManager dbm = DatabaseManager.getInstance();
     *     try
     *     {
     *         SQLiteDatabase database = dbm.openDatabase();
     *     }
     *     finally
     *     {
     *       dbm.closeDatabase();
     *     }
     * </pre>
	 * 
	 * @return the now open SQLiteDatabase
	 */
	public final synchronized SQLiteDatabase openDatabase() {
		// Every open must be matched by exactly one close, or the database never closes.
		openCount++;
		if (openCount == 1) {
			database = dbHelper.getWritableDatabase();
		}
		return database;
	}

	/**
	 * Send a request to close the app SQLiteDatabase. If the open count drops to 0 (last active open), then the object database is closed.
	 * Else, the database is presumed to be an active open and is left open.
	 */
	public final synchronized void closeDatabase() {
		// A close with no matching open drives the count negative, and later opens then never
		// reach 1.
		openCount--;
		if (openCount == 0) {
			// The last close shuts the connection; the next open gets a new one from the helper.
			database.close();
		}
	}
}
