package net.lanvevan.biometrics;

import android.app.backup.FileBackupHelper;
import android.content.Context;

/**
 * Custom DatabaseBackupHelper to grab the database as a file. 
 */
public final class DatabaseBackupHelper extends FileBackupHelper {

    /**
     * FileBackupHelper resolves names against getFilesDir(), so the database is named from there.
     */
    public DatabaseBackupHelper(Context context, String dbName) {
        super(context, "../databases/" + dbName);
    }
}
