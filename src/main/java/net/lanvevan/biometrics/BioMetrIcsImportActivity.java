package net.lanvevan.biometrics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public class BioMetrIcsImportActivity extends Activity implements TextCallback, ImportListener {
    /**
     * Holds the last text that showData accepted; it stays "" until then, and importFile writes it
     * out.
     */
    String importData;
    Button importButton;
    TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TextView showUri;
        TextView showType;
        TextView showAction;
        TextView textLabel;
        ImageView showImage;
        WebView showWeb;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import);
        showUri = (TextView) findViewById(R.id.show_uri);
        showType = (TextView) findViewById(R.id.show_type);
        showAction = (TextView) findViewById(R.id.show_action);
        contentView = (TextView) findViewById(R.id.show_text);
        textLabel = (TextView) findViewById(R.id.textLabel);
        showImage = (ImageView) findViewById(R.id.show_image);
        showWeb = (WebView) findViewById(R.id.show_web);
        importButton = (Button) findViewById(R.id.import_button);
        URL inURL = null;
        importData = "";
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        Uri uri = intent.getData();
        // The unsupported-type text stays as the default and is replaced by the URI string when
        // one is present.
        showUri.setText(getText(R.string.import_unsupported_type));
        if (uri != null) {
            showUri.setText(uri.toString());

            try {
                // Only scheme, host and path are kept, so the query and fragment are dropped; a
                // scheme with no URL handler, such as content, throws here and leaves inURL null.
                inURL = new URL(uri.getScheme(), uri.getHost(), uri.getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (type != null) {
            showType.setText(type);
        }
        if (action != null) {
            showAction.setText(action);
        }
        // isTypeSupported matches by substring, so "text/plain; charset=UTF-8" qualifies; a
        // FileNotFoundException returns before the web and image views are hidden, while an
        // IOException still falls through and hides them.
        if (TextUtils.equals(action, Intent.ACTION_VIEW) && uri != null && type != null && isTypeSupported(type)) {
            try {
                // Closing the reader closes the stream and with it the file descriptor.
                String text = readText(new ParcelFileDescriptor.AutoCloseInputStream(getContentResolver().openFileDescriptor(uri, "r")));
                contentView.setText("From ParcelFileDescriptor in the URI:\n");
                showData(text);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.e("MainActivity", "File not found.");
                return;
            } catch (IOException e) {
                Log.e("MainActivity", "IOException");
                e.printStackTrace();
            }
            showWeb.setVisibility(View.GONE);
            showImage.setVisibility(View.GONE);
            return;
        }
        Uri extra;
        // For text types, the text behind the EXTRA_STREAM Uri wins over EXTRA_TEXT; the URI is
        // used only when both are absent.
        if (type != null && type.startsWith("text/")) {
            String fullText = intent.getStringExtra(Intent.EXTRA_TEXT);
            String sharedText = null;
            extra = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (extra != null) {
                try {
                    sharedText = readText(getContentResolver().openInputStream(extra));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (sharedText != null) {
                contentView.setText("From EXTRA_STREAM:\n");
                showData(sharedText);
                return;
            } else if (fullText != null) {
                contentView.setText("From EXTRA_TEXT:\n");
                showData(fullText);
                return;
            } else if (inURL == null) {
                return;
            } else {
                // inURL is non-null only when uri was present, so uri is non-null here; an http or
                // https scheme hides the text and image views and returns without loading
                // anything.
                if (uri.getScheme().startsWith("http")) {
                    contentView.setVisibility(View.GONE);
                    textLabel.setVisibility(View.GONE);
                    showImage.setVisibility(View.GONE);
                    return;
                } else if (uri.getScheme().startsWith("file")) {
                    // For a file scheme, the first Uri of a list under EXTRA_TEXT wins, then a
                    // single Uri under that key, and otherwise the data URI's own string is shown.
                    ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_TEXT);
                    if (uris == null || uris.size() <= 0) {
                        extra = intent.getParcelableExtra(Intent.EXTRA_TEXT);
                    } else {
                        extra = uris.get(0);
                    }
                    if (extra != null) {
                        contentView.setText("From getParcelableExtra EXTRA_TEXT:\n");
                        showData(extra.toString());
                        return;
                    }
                    contentView.setText("From URI:\n");
                    showData(uri.toString());
                    return;
                } else {
                    return;
                }
            }
        } else if (type != null && type.startsWith("image/")) {
            contentView.setVisibility(View.GONE);
            textLabel.setVisibility(View.GONE);
            showWeb.setVisibility(View.GONE);
            // Of several shared images only the first is shown; with none, the data URI is used if
            // there is one.
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (uris == null || uris.size() <= 0) {
                extra = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            } else {
                extra = uris.get(0);
            }
            if (extra != null) {
                showImage.setImageURI(extra);
                return;
            } else if (uri != null) {
                showImage.setImageURI(uri);
                return;
            } else {
                return;
            }
        } else if (inURL == null) {
            return;
        } else {
            // startsWith("http") also matches https; other schemes fall through with nothing
            // shown.
            if (uri.getScheme().startsWith("http")) {
                contentView.setVisibility(View.GONE);
                textLabel.setVisibility(View.GONE);
                showImage.setVisibility(View.GONE);
                showWeb.loadUrl(inURL.toString());
                new VitalTextFetcher(getApplicationContext(), this).execute(inURL);
            }
        }
    }

    /**
     * Reads the stream's text and closes it.
     */
    private static String readText(InputStream fis) throws IOException {
        // Uses the platform default charset; each line is re-ended with "\n", so non-empty output
        // always ends with a newline, e.g. a stream holding [{"a":1}] with no newline becomes
        // [{"a":1}]\n and passes the JSON end check in showData.
        InputStreamReader inputStreamReader = new InputStreamReader(fis);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder();
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            }
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }

    private boolean isTypeSupported(String type) {
        // Substring checks, so parameters or prefixes around a listed type are accepted; type must
        // be non-null.
        return type.contains("application/json") || type.contains("application/x-json") || type.contains("application/javascript") || type.contains("application/x-javascript") || type.contains("application/octet-stream") || type.contains("text/csv") || type.contains("text/comma-separated-values") || type.contains("text/plain");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_import, menu);
        // The spinner reflects the shared importing flag; onResult calls invalidateOptionsMenu so
        // this runs again once the import ends.
        if (BioMetrIcs.importing) {
            menu.findItem(R.id.menu_import_refresh).setActionView(R.layout.actionbar_indeterminate_progress);
        } else {
            menu.findItem(R.id.menu_import_refresh).setActionView(null);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResult(Long result) {
        BioMetrIcs.importing = false;
        // A negative result is treated as an error and shown with the error message; any other
        // value is shown after the success message and sets importSucceeded.
        if (result < 0) {
            Toast.makeText(this, getString(R.string.import_error) + " " + result, Toast.LENGTH_LONG).show();
        } else {
            BioMetrIcs.importSucceeded = true;
            Toast.makeText(this, getString(R.string.import_success) + " " + result, Toast.LENGTH_LONG).show();
        }
        invalidateOptionsMenu();
    }

    @Override
    public final void onProgress(Integer result) {
        Toast.makeText(this, getString(R.string.import_pct_complete) + " " + result, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onTextReady(String text) {
        // Text of four characters or fewer is ignored, and the text view is shown again because
        // the http path hid it.
        if (text.length() > 4) {
            contentView.setVisibility(View.VISIBLE);
            showData(text);
        }
    }

    private void showData(String showText) {
        this.contentView.append(showText);
        // The text is appended in every case, but only a CSV that starts with the quoted
        // VITAL,VALUE,TIMESTAMP header, or text that starts with [{" and ends with }]\n, replaces
        // importData and reveals the button. EXTRA_TEXT that does not go through readText needs
        // its own trailing newline to pass the JSON check.
        if (showText.startsWith("\"VITAL\",\"VALUE\",\"TIMESTAMP\"") || (showText.startsWith("[{\"") && showText.endsWith("}]\n"))) {
            importButton.setVisibility(View.VISIBLE);
            this.importData = showText;
            return;
        }
        // Each test result is spelled out so the toast and log show which check failed; a
        // rejection hides the button but leaves the earlier importData in place.
        String checks = "CSV_Header: " + showText.startsWith("\"VITAL\",\"VALUE\",\"TIMESTAMP\"") + " JSON Array - Start: " + showText.startsWith("[{\"") + " JSON Array - End: " + showText.endsWith("}]\n");
        // Last (up to) four characters of the rejected text
        String tail = showText.substring(Math.max(0, showText.length() - 4));
        Toast.makeText(this, getString(R.string.import_unsupported_type) + " " + checks + ":" + tail + ":", Toast.LENGTH_LONG).show();
        Log.e("BioMetrIcs-Import", getString(R.string.import_unsupported_type) + " " + checks + ":" + tail + ":");
        importButton.setVisibility(View.GONE);
    }

    public void importFile(View view) {
        // Only one import runs at a time: a new task starts only when none exists or the previous
        // one has FINISHED.
        if (BioMetrIcs.importTask == null || BioMetrIcs.importTask.getStatus() == AsyncTask.Status.FINISHED) {
            String fileExtension = ".json";
            // The CSV header picks .csv; any other accepted text is written as .json.
            if (importData.startsWith("\"VITAL\",\"VALUE\",\"TIMESTAMP\"")) {
                fileExtension = ".csv";
            }
            try {
                // createTempFile already creates an empty file with a unique name, so it is
                // deleted and created again; a failed delete or create throws an IOException that
                // is caught below.
                File outputFile = File.createTempFile("ReceivedVitals", fileExtension, getCacheDir());
                if (outputFile.exists()) {
                    if (!outputFile.delete()) {
                        Log.e("BioMetrIcs-Import", "failed to delete: " + "ReceivedVitals");
                        throw new IOException("failed to delete: " + "ReceivedVitals");
                    }
                }
                if (!outputFile.createNewFile()) {
                    Log.e("BioMetrIcs-Import", "failed to create: " + "ReceivedVitals");
                    throw new IOException("failed to create: " + "ReceivedVitals");
                }
                FileWriter fw = new FileWriter(outputFile);
                fw.write(importData);
                fw.flush();
                fw.close();
                // The flag is set before the task starts and is cleared only in onResult.
                BioMetrIcs.importing = true;
                // The task gets "0" followed by the file name without its directory, e.g.
                // ReceivedVitals123.json becomes "0ReceivedVitals123.json".
                BioMetrIcs.importTask = new FileImportTask(this, this).execute("0" + outputFile.getPath().substring(outputFile.getPath().lastIndexOf("/") + 1));
                importButton.setVisibility(View.GONE);
            } catch (IOException e) {
                // A failure here is only printed: no task starts and the import button stays
                // visible.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getString(R.string.import_already_running), Toast.LENGTH_LONG).show();
        }
    }
}
