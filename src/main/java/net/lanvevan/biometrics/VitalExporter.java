/*
 * Writes stored vital records to a CSV, plain-text or JSON file in the cache, app files,
 * app-specific external Downloads or public Downloads directory, and saves drawables as image
 * files. The vital export wrappers all lead into writeVitalsFile. It picks the file name from the
 * format, reads the latest or full vital list, resolves the target directory, converts qualifying
 * numeric records to the user's unit settings, writes the chosen format and, for the public
 * Downloads target, registers the file with DownloadManager. Registration goes through
 * addToDownloads, which, like removeDuplicateDownloads, groups successful DownloadManager entries
 * by title through indexDownloadsByTitle.
 */
package net.lanvevan.biometrics;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.opencsv.CSVWriter;

import net.lanvevan.biometrics.core.BioMetricsCalc;
import net.lanvevan.biometrics.core.BodyMetricsCalculator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Utility class to export vitals to a file in various formats
 *
 */

public class VitalExporter {
    /**
     * Shared across calls to turn a file extension such as "txt" or "png" into the MIME type
     * recorded with a DownloadManager entry.
     */
    private static MimeTypeMap mimeTypes = MimeTypeMap.getSingleton();

    /**
     * exportVitals - export vitals to the public Downloads directory and register the file with the Downloads app
     *
     * @param activity the calling activity
     * @param format 0=CSV 1=TXT 2=JSON, the target format
     * @param latestOnly only export the latest value of each vital
     * @return String path to the output file which was written
     */
    protected static String exportVitals(Activity activity, Integer format, Boolean latestOnly) {
        // The result is "" when storage is not mounted or a later step fails, and null only from
        // the readable checks inside writeVitalsFile.
        return writeVitalsFile(activity, DEST_DOWNLOADS, "BioMetrIcs", format, latestOnly);
    }

    /**
     * exportVitalsToCache - export vitals to a temporary file in the cache directory
     *
     * @param activity the calling activity
     * @param format 0=CSV 1=TXT 2=JSON, the target format
     * @param latestOnly only export the latest value of each vital
     * @return String path to the output file which was written
     */
    protected static String exportVitalsToCache(Activity activity, Integer format, Boolean latestOnly) {
        // The cache target goes through File.createTempFile, so the returned name carries a random
        // part and a ".tmp" suffix after the base name, and no DownloadManager entry is made.
        return writeVitalsFile(activity, DEST_CACHE, "BioMetrIcs", format, latestOnly);
    }

    /**
     * Destination codes for the dest switch in writeVitalsFile; any other value makes it return ""
     * without writing.
     */
    public final static int DEST_CACHE = 0;
    public final static int DEST_FILES = 1;
    public final static int DEST_EXTERNAL = 2;
    public final static int DEST_DOWNLOADS = 3;

    /***
     * writeVitalsFile is the central method shared by the export methods to write the selected
     * vitals to a file in several formats.
     *
     * @param activity parent activity
     * @param dest 0: cache, 1: files, 2: external download dir, 3: external download dir with Downloads app
     * @param fileName base name of the file to be created, the extension of the format is appended to it
     * @param format 0=CSV 1=TXT 2=JSON
     * @param latestOnly history or latest
     * @return absolute path of the written file, "" on failure, or null if external storage is not readable
     */
    private static String writeVitalsFile(Activity activity, int dest, String fileName, int format, Boolean latestOnly) {

        // Returned for most failures, so callers such as exportVitalsAsUri test for an empty path.
        String noFile = "";
        // Both external targets stop early with "" unless the storage state is exactly
        // MEDIA_MOUNTED, so a read-only mount fails here.
        if ((dest == DEST_EXTERNAL) || (dest == DEST_DOWNLOADS)) {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
                return "";
        }

        // Set only after the file has been written, so a failing step never hands back a path.
        String outFile = null;

        String tempFile = "";
        try {
            // matches() must fit the whole name, so only a name that is itself an extension such
            // as ".csv" is kept; "BioMetrIcs" with format 2 becomes "BioMetrIcs.json", and an
            // unknown format code falls back to ".txt".
            if (!fileName.matches("[.][cCjJtT][sSxX][oOtTvV][nN]*$")) {
                switch (format) {
                    case 0:
                        tempFile = fileName + ".csv";
                        break;
                    case 1:
                        tempFile = fileName + ".txt";
                        break;
                    case 2:
                        tempFile = fileName + ".json";
                        break;
                    default:
                        tempFile = fileName + ".txt";
                        break;
                }
            } else {
                tempFile = fileName;
            }

            File file = null;
            List<VitalRecord> listOut = null;
            DatabaseManager.getHelper();
            // latestOnly picks the latest value of each vital instead of the full history; the
            // list is read before any file is created.
            if (latestOnly) {
                listOut = BiometricsDbHelper.getLatestVitals();
            } else {
                listOut = BiometricsDbHelper.getAllVitals();
            }
            switch (dest) {
                case DEST_CACHE:
                    // createTempFile takes tempFile as the prefix and, with a null suffix, adds a
                    // random number and ".tmp", e.g. "BioMetrIcs.csv123456.tmp", creating a new
                    // empty file.
                    file = File.createTempFile(tempFile, null, activity.getCacheDir());
                    break;
                case DEST_FILES:
                    // App-internal files directory; because an existing file is deleted below, a
                    // later export with the same format replaces this one.
                    file = new File(activity.getFilesDir(), tempFile);
                    break;
                case DEST_EXTERNAL: {
                    if (!isExternalStorageReadable()) {
                        Log.e("ExportVitals", "External storage not readable::");
                        return null;
                    }
                    if (!isExternalStorageWritable()) {
                        Log.e("ExportVitals", "External storage not writable::");
                        return noFile;
                    }
                    // App-specific external Downloads directory, created on demand; this target
                    // gets no DownloadManager entry.
                    File path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    Log.d("ExportVitals", "path::" + path);
                    assert path != null;
                    if (!path.exists()) {
                        Log.d("ExportVitals", "Downloads does not exist::" + path);
                        if (!path.mkdirs()) {
                            Log.e("ExportVitals", "Error - mkdir failed::" + path);
                            return noFile;
                        }
                    }
                    file = new File(path, tempFile);
                }
                break;
                case DEST_DOWNLOADS: {
                    if (!isExternalStorageReadable()) {
                        Log.e("ExportVitals", "External storage not readable::");
                        return null;
                    }
                    if (!isExternalStorageWritable()) {
                        Log.e("ExportVitals", "External storage not writable::");
                        return noFile;
                    }
                    // The shared public Downloads directory. Unlike the DEST_EXTERNAL branch, it
                    // is also checked to be a directory, and the written file is registered with
                    // DownloadManager afterwards.
                    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    Log.d("ExportVitals", "path::" + path);
                    if (!path.exists()) {
                        Log.d("ExportVitals", "Downloads does not exist::" + path);
                        if (!path.mkdirs()) {
                            Log.e("ExportVitals", "Error - mkdir failed::" + path);
                            Log.d("ExportVitals", "exists::" + path.exists());
                            Log.d("ExportVitals", "canRead::" + path.canRead());
                            Log.d("ExportVitals", "canWrite::" + path.canWrite());
                            Log.d("ExportVitals", "canExecute::" + path.canExecute());
                            Log.d("ExportVitals", "isDirectory::" + path.isDirectory());
                            // listFiles returns null when the path is not a readable directory,
                            // which is likely right after mkdirs fails; nothing is listed then.
                            File[] list = path.listFiles();
                            for (File element : list == null ? new File[0] : list) {
                                Log.d("ExportVitals", "listFiles::" + element.toString());
                            }
                            return noFile;
                        }
                    }
                    // exists() alone also passes for a regular file, so the directory test stops
                    // the export before anything is written into the path.
                    if (!path.isDirectory()) {
                        Log.e("ExportVitals", "Downloads is not a Directory::" + path);
                        return noFile;
                    }

                    DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                    // Runs before the new file is made, so its DownloadManager passes see only
                    // earlier exports; tempFile is the title whose existing entries it reports.
                    removeDuplicateDownloads(downloadManager, tempFile);

                    Log.d("ExportVitals", "Attempting to create a file in the 'Download' directory on the external storage::" + path.toString() + "/" + tempFile);
                    file = new File(path, tempFile);
                }
                break;
                default:
                    return noFile;
            }
            Log.d("ExportVitals", "Does the file already exist::" + file.exists());
            // Any existing file is deleted, including the empty one createTempFile just made in
            // the cache branch, because createNewFile returns false for an existing path. If the
            // delete fails, the export ends through the IOException below.
            if (file.exists()) {
                file.delete();
            }
            Log.d("ExportVitals", "Calling createNewFile() for::" + file.getPath());
            if (!file.createNewFile()) {
                String msg = "failed to create: " + tempFile;
                Log.e("ExportVitals", msg);
                throw new IOException(msg);
            }
            // Records are converted in place: each object is changed and set back at index i, so
            // listOut afterwards holds display values and keys for the writers below.
            for (int i = 0; i < listOut.size(); i++) {
                VitalRecord record = listOut.get(i);
                String unit = BioMetricsCalc.unitOf(record.key);
                // The stored unit of the key is mapped to the unit chosen in the weight, length,
                // temperature and blood settings; factor then relates the stored and chosen units.
                unit = BioMetricsCalc.convertUnit(unit, MeasurementHelper.weightUnit, MeasurementHelper.metricLength, MeasurementHelper.temperatureCelsius, MeasurementHelper.bloodUnitMmol);
                int valType = PreferenceHelper.typeCodeForKey(record.key);
                double factor = BioMetricsCalc.conversionFactor(unit, record.key);
                // Convert VitalRecord values to the current user preference settings
                if (valType == 2 && !"".equals(unit) && record.value != null && record.value.matches("^[0-9.]+$")) {
                    Double num = Double.parseDouble(record.value);
                    // Any factor other than 1.0 divides the stored value, so with a factor of 2.0
                    // a stored "10" becomes 5.0. A factor of exactly 1.0 needs a formula only for
                    // Fahrenheit: 37 becomes 37 * 9 / 5 + 32 = 98.6.
                    if (factor != 1.0) {
                        factor = 1.0 / factor;
                        num = num * factor;
                    } else {
                        if (unit.equals("F")) {
                            num = num * 9 / 5 + 32;
                        }
                    }
                    // Weight setting 2 turns kilogram records into stone text through
                    // formatStoneWeight; every other converted value is rounded to two decimal
                    // places.
                    if (MeasurementHelper.weightUnit == 2 && record.key.endsWith("KG")) {
                        record.value = BodyMetricsCalculator.formatStoneWeight(num);
                    } else {
                        record.value = BodyMetricsCalculator.roundToPlaces(num, 2).toString();
                    }
                    // The key's unit suffix is rewritten to match the converted value, and only
                    // the first matching branch applies. For example, "…CM" becomes "…INCH", a key
                    // ending in "MinsM" loses its last "M" and gains "YARDS", and a Blood key
                    // gains "MGDL" when bloodUnitMmol is off.
                    String key = record.key;
                    if (!MeasurementHelper.metricLength && key.endsWith("CM")) {
                        key = key.substring(0, key.length() - 2) + "INCH";
                    } else if (!MeasurementHelper.metricLength && key.endsWith("MinsM")) {
                        key = key.substring(0, key.length() - 1) + "YARDS";
                    } else if (MeasurementHelper.weightUnit > 0 && key.endsWith("KG")) {
                        if (MeasurementHelper.weightUnit == 2) {
                            key = key.substring(0, key.length() - 2) + "STONE";
                        } else {
                            key = key.substring(0, key.length() - 2) + "LBS";
                        }
                    } else if (!MeasurementHelper.temperatureCelsius && key.endsWith("TemperatureC")) {
                        key = key.substring(0, key.length() - 1) + "F";
                    } else if (!MeasurementHelper.bloodUnitMmol && key.matches(".*Blood[CGT][hlr].*")) {
                        key += "MGDL";
                    }
                    record.key = key;
                }
                listOut.set(i, record);
            }
            switch (format) {
                case 0:
                    // A header row comes first, then one row per record; substring(4) drops the
                    // first four characters of each key, so every key needs at least four
                    // characters.
                    CSVWriter csvWriter = new CSVWriter(new FileWriter(file));
                    csvWriter.writeNext(new String[]{"VITAL", "VALUE", "TIMESTAMP"});
                    for (VitalRecord vitalObj : listOut) {
                        csvWriter.writeNext(new String[]{vitalObj.key.substring(4), vitalObj.value, vitalObj.formatTimestamp()});
                    }
                    csvWriter.flush();
                    // An IOException from any format returns "", the CSV one through the outer
                    // catch; the TXT and JSON writers are closed on failure too.
                    csvWriter.close();
                    break;
                case 1:
                case 2:
                    // TXT holds the records' own text, JSON their Gson form; both are written alike.
                    String payload = format == 1 ? listOut.toString() : new Gson().toJson(listOut);
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(file);
                        fw.write(payload);
                        fw.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return noFile;
                    } finally {
                        if (fw != null) fw.close();
                    }
                    break;
            }
            // Only the public Downloads export is registered; the row id is 0 when addToDownloads
            // finds an entry with the same title already present.
            if (dest == DEST_DOWNLOADS) {
                Long rowId = addToDownloads(activity, tempFile, "Exported BioMetrIcs vitals", "txt", file.getAbsolutePath(), (int) file.length());
                Log.d("ExportVitals", "File logged as Download: " + rowId);
            }
            outFile = file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("Write: ", e.getMessage(), e);
            e.printStackTrace();
            return noFile;
        }
        return outFile;
    }


    /**
     * Checks if external storage is available for read and write
     **/
    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Writable means fully mounted; a read-only mount counts as readable but not writable.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Checks if external storage is available to at least read
     **/
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }



    /**
     * Encodes a drawable as an image in the app-specific external Downloads directory and
     * registers it with DownloadManager. It returns a file Uri, or null when storage is unusable,
     * the directory cannot be made, or the file ends up empty.
     */
    private static Uri saveDrawableToDownloads(Context context, Drawable drawable, String title, Bitmap.CompressFormat type) {

        File path = null;
        if (!isExternalStorageReadable()) {
            Log.e("ExportVitals", "External storage not readable::");
        } else if (!isExternalStorageWritable()) {
            Log.e("ExportVitals", "External storage not writable::");
        } else {
            path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            Log.d("ExportVitals", "path::" + path);
            assert path != null;
            if (!path.exists()) {
                Log.d("ExportVitals", "Downloads does not exist::" + path);
                if (!path.mkdirs()) {
                    Log.e("ExportVitals", "Error - mkdir failed::" + path);
                    path = null;
                }
            }
        }
        // Each storage failure above leaves path null, so this one check covers all of them.
        if (path == null)
            return null;
        String extension = type.name().toLowerCase();
        // extension is the lowercase format name, e.g. "png", so "chart" becomes "chart.png" while
        // "chart.png" is kept.
        if (!title.endsWith(extension)) {
            title += "." + extension;
        }
        // A file with the same name is overwritten by the FileOutputStream below.
        File file = new File(path, title);
        Bitmap bitmap;

        // A BitmapDrawable's own bitmap is used directly; any other drawable is drawn at its
        // intrinsic size onto a new ARGB_8888 bitmap.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Some wizardry to convert from a vector drawable to a Bitmap
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            // Quality 90 matters only for lossy formats, since PNG ignores it. An exception here
            // is printed, and control still reaches the finally block.
            bitmap.compress(type, 90, outStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Registration runs whenever the stream was opened, even after a failed compress. It
            // comes after close so the recorded length is final.
            if (outStream != null) {
                try {
                    outStream.close();
                    Long rowId = addToDownloads(context, title, "Exported_Pictogram", extension, file.getAbsolutePath(), (int) file.length());
                    Log.d("ExportVitals", "File logged as Download: " + rowId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty file counts as failure and yields null.
        return (file.length() == 0) ? null : Uri.fromFile(file);
    }

    public static Uri saveDrawableAsPng(Context context, Drawable drawable, String title) {
        // PNG-only entry point; the null cases are those of saveDrawableToDownloads.
        return saveDrawableToDownloads(context, drawable, title, Bitmap.CompressFormat.PNG);
    }

    public static Uri exportVitalsAsUri(Activity activity, int type) {
        // Exports only the latest vitals to public Downloads, passing type on as the format code;
        // an empty path becomes null instead of a Uri.
        String outFile = writeVitalsFile(activity, DEST_DOWNLOADS, "BioMetrIcs", type, true);

        return (outFile.length() == 0) ? null : Uri.fromFile(new File(outFile));
    }

    /**
     * Adds a completed, media-scannable download with no notification, but only when no successful
     * entry already has this title. It returns the new id, or 0 when skipped.
     */
    private static long addToDownloads(Context context, String title, String description, String extension, String filePath, int length) {
        long rowId = 0;
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        Cursor cursor = dm.query(query);
        HashMap<String, ArrayList<Long>> hit = indexDownloadsByTitle(cursor);
        if (!hit.containsKey(title)) {
            rowId = dm.addCompletedDownload(title, description, true, mimeTypes.getMimeTypeFromExtension(extension), filePath, length, false);
            Log.d("ExportVitals", "Added an entry to Downloads::" + rowId + " File: " + title + " Path: " + filePath);
        }
        return rowId;
    }

    /**
     * Three passes over successful DownloadManager entries, each of which only writes to the log.
     * They report titles with more than one id, entries whose file no longer opens, and every
     * positive-id entry titled skipTitle with its path and whether that file still exists.
     */
    private static void removeDuplicateDownloads(DownloadManager dm, String skipTitle) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        Cursor cursor = dm.query(query);
        HashMap<String, ArrayList<Long>> allItems = indexDownloadsByTitle(cursor);
        for (String title : allItems.keySet()) {
            ArrayList<Long> hits = allItems.get(title);
            if (hits.size() > 1) {
                for (Long entry : hits) {
                    Log.d("ExportVitals", "Removing duplicate: " + title + ":" + entry);
                }
            }
        }
        // Queried again because indexDownloadsByTitle closed the first cursor.
        cursor = dm.query(query);
        HashMap<String, ArrayList<Long>> newItems = indexDownloadsByTitle(cursor);
        for (String title : newItems.keySet()) {
            ArrayList<Long> hits = newItems.get(title);
            for (Long entry : hits) {
                try {
                    // An entry whose file cannot be opened throws FileNotFoundException and is
                    // counted as an orphan; a file that opens is closed again.
                    dm.openDownloadedFile(entry).close();
                } catch (FileNotFoundException e) {
                    Log.d("ExportVitals", "Removing orphan: " + title + ":" + entry);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A null or empty skipTitle skips the last pass.
        if (skipTitle != null && !skipTitle.isEmpty()) {
            if (newItems.containsKey(skipTitle)) {
                ArrayList<Long> hits = newItems.get(skipTitle);
                for (Long entry : hits) {
                    if (entry > 0) {
                        Uri uri = dm.getUriForDownloadedFile(entry);
                        if (uri != null) {
                            String path = uri.getPath();
                            if (path != null) {
                                File file = new File(path);
                                Log.d("ExportVitals", "Removing existing DM entry: " + path + " id: " + entry);
                                Log.d("ExportVitals", "DM entries removed: 0 still physically Exists: " + file.exists());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Groups download ids by title in cursor order, so each list holds every id that shares a
     * title. The cursor is consumed and closed, and a null cursor gives an empty map.
     */
    private static HashMap<String,ArrayList<Long>> indexDownloadsByTitle(Cursor cursor) {
        HashMap<String, ArrayList<Long>> map = new HashMap<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String file = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                if (map.containsKey(file)) {
                    ArrayList<Long> entries = map.get(file);
                    entries.add(id);
                    map.put(file, entries);
                } else {
                    ArrayList<Long> entries = new ArrayList<>();
                    entries.add(id);
                    map.put(file, entries);
                }
            }
            cursor.close();
        }
        return map;
    }



}
