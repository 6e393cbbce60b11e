package net.lanvevan.biometrics;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.Toast;

/**
 * Exports the vitals with format code 0, either to the cache or to a file, and exports the
 * latest value of each vital alone when the box is checked.
 */
final class ExportFirstOptionListener implements DialogInterface.OnClickListener {

    final ExportDialog dialog;
    final CheckBox checkBox;
    final Integer exportTo;

    ExportFirstOptionListener(ExportDialog dialog, CheckBox checkBox, Integer exportTo) {
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.exportTo = exportTo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String result = "";
        Boolean latestOnly = checkBox.isChecked();

        // Only targets 0 and 3 export anything. Any other value leaves the result empty and shows
        // the error toast. A null target throws during unboxing.
        switch (exportTo) {
            case 0:
                result = VitalExporter.exportVitalsToCache(dialog.getActivity(), 0, latestOnly);
                break;
            case 3:
                result = VitalExporter.exportVitals(dialog.getActivity(), 0, latestOnly);
                break;
        }
        // An empty result is treated as a failed export.
        if (result.isEmpty()) {
            Toast.makeText(dialog.getActivity(), dialog.getString(R.string.export_error), Toast.LENGTH_LONG).show();
        } else {
            new OpenDownloadManagerDialog().show(dialog.getFragmentManager(), "exportDialog");
        }
    }
}
