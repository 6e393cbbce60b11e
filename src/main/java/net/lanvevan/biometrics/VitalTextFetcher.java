/*
 * Downloads the text at one or more URLs on a background thread and hands the combined text to a
 * TextCallback on the UI thread. onPostExecute passes the shared content field, not the returned
 * length, to the callback.
 */
package net.lanvevan.biometrics;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class VitalTextFetcher extends AsyncTask<URL, Integer, Long> {

    private Context context;

    private TextCallback callback;

    public VitalTextFetcher(Context context, TextCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Collects every fetched line, each ending in "\n", across all URLs.
     */
    String content = "";

    private Long fetchText(URL... urls) {
        // URLs are read in order. A failing one is printed and skipped while earlier text is kept,
        // and cancellation is checked only between URLs.
        for (URL url : urls)
        {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                InputStream inputStream = connection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = bufferedReader.readLine()) != null)
                    content += line + "\n";
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) connection.disconnect();
            }
            if (isCancelled()) break;
        }
        return (long)content.length();
    }
    @Override
    protected final Long doInBackground(URL... values) {
        return fetchText(values);
    }
    @Override
    protected final void onProgressUpdate(Integer[] values) {
    }
    @Override
    protected final void onPostExecute(Long result) {
        callback.onTextReady(content);
    }
}
