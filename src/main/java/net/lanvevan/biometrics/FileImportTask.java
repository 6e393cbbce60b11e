package net.lanvevan.biometrics;

import android.content.Context;
import android.os.AsyncTask;

/** Import JSON or CSV vital files as Async task */
public final class FileImportTask extends AsyncTask<String, Integer, Long> {
    private ImportListener listener;
    private Context context;

    /**
     * Async task "doInBackground" is prebuilt in android UI framework
     * @param files One or more file names, each prefixed with a one-digit data source
     * @return Sum of the record counts returned by the load functions
     */
    @Override protected final Long doInBackground(final String[] files) {
        // The built string is never logged or stored, so this line has no effect.
        new StringBuilder("doInBackground() - entered - files: ").append(files.length);
        long counter = 0;
        final int max = files.length;
        if (context != null) {
            final BiometricsDbHelper helper = DatabaseManager.getHelper();
            for (int index = 0; index < max; /* continue */) {
                new StringBuilder("doInBackground() - processing (").append(index + 1).append("/")
                    .append(max).append("): ").append(files[index]);
                // The first character is the data source digit; an empty entry throws here.
                final int dataSource = Character.getNumericValue(files[index].charAt(0));
                final String fileName = files[index].substring(1);
                long value = 0;
                // Files ending in neither .json nor .csv count as zero records and are skipped.
                if (fileName.endsWith(".json")) {
                    value = helper.loadVitalJsonFile(fileName, dataSource);
                } else if (fileName.endsWith(".csv")) {
                    value = helper.loadVitalCsvFile(fileName, dataSource);
                }
                if (value < 0 ) {
                    break; // a negative count stops the import
                } else {
                    counter += value;
                }
                // Dividing by max + 1 keeps progress below 100 percent until normalizing finishes;
                // with 3 files the steps are 25, 50 and 75.
                publishProgress((int) (((float) ++index / (max + 1)) * 100));
                if (isCancelled()) {
                    break;
                }
            }
            // Runs after a break too, so values are normalized for whatever was loaded before a
            // stop or cancel.
            helper.normalizeVitalValues();
        }
        return counter;
    }

    /**
     * Async task "onPostExecute" is prebuilt in android UI framework
     * @param result Number of vital records imported to database
     */
    @Override protected final void onPostExecute(final Long result) {
        new StringBuilder("onPostExecute() - entered: ").append(result);
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * Async task "onProgressUpdate" is prebuilt in android UI framework
     * @param counter Import progress in percent
     */
    @Override protected final void onProgressUpdate(final Integer[] counter) {
        if (listener != null) {
            listener.onProgress(counter[0]); // percent
        }
    }

    public FileImportTask(final Context context, final ImportListener importListener) {
        this.context = context;
        listener = importListener;
    }
}
