package net.lanvevan.biometrics;

import android.app.backup.FileBackupHelper;
import android.content.Context;

/**
 * Custom DatabaseBackupHelper to grab the database as a file. 
 */
public final class DatabaseBackupHelper extends FileBackupHelper {

    /**
     * The path is resolved through getDatabasePath, so the helper saves the actual database file.
     */
    public DatabaseBackupHelper(Context context, String dbName) {
        super(context, context.getDatabasePath(dbName).getAbsolutePath());
    }
}
