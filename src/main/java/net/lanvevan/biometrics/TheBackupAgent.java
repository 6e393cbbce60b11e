package net.lanvevan.biometrics;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Backup agent that saves the preference files and the database file together, holding the
 * database helper's lock so no write is copied half done.
 */
public class TheBackupAgent extends BackupAgentHelper {

	/** Registers the backup helpers.
	 * This backup agent is setup to read in all SharedPreferences and the entire database. The database is read in as a file. Backup and
	 * restore are synchronized on the database helper's lock. */
	@Override
	public void onCreate() {
		// Each name is a SharedPreferences file; a file left off this list is neither backed up
		// nor restored. The app keeps every setting in the default file.
		addHelper("net.lanvevan.biometrics.prefs", new SharedPreferencesBackupHelper(this, getPackageName() + "_preferences"));
		// The database goes through as a single file, so the whole file is replaced on restore
		// rather than merged.
		addHelper("net.lanvevan.biometrics.db", new DatabaseBackupHelper(this, "BioMetrIcs.db"));
	}

	/* called on backup */
	@Override
	public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) throws IOException {
		// Holding the helper lock keeps database writes out while the file is read, so the copy is
		// consistent.
		synchronized (BiometricsDbHelper.lock) {
			super.onBackup(oldState, data, newState);
		}
	}

	@Override
	public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {
		// Stays 0 when the package lookup fails, so a failed lookup never aborts the restore.
		int currentVersion = 0;
		PackageInfo packageInfo = null;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// swallow
		}
		currentVersion = packageInfo != null ? packageInfo.versionCode : currentVersion;
		// The message is built but never logged or kept, so it has no effect.
		new StringBuilder("backup for App version:").append(appVersionCode).append(" currently running:").append(currentVersion);
		// The same lock as backup, so no open connection writes while the database file is
		// overwritten.
		synchronized (BiometricsDbHelper.lock) {
			super.onRestore(data, appVersionCode, newState);
		}
	}
}
