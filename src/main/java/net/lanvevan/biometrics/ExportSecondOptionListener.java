/*
 * Exports vitals in format code 2 when its dialog button is clicked, passing the checkbox state as
 * the latest-only flag. Target 0 writes through exportVitalsToCache and target 3 through
 * exportVitals; an empty result string brings up the export error toast, and anything else opens
 * an OpenDownloadManagerDialog under an empty tag.
 */
package net.lanvevan.biometrics;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.Toast;

final class ExportSecondOptionListener implements DialogInterface.OnClickListener {

    final ExportDialog dialog;
    final CheckBox checkBox;
    final Integer exportTo;

    ExportSecondOptionListener(ExportDialog dialog, CheckBox checkBox, Integer exportTo) {
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.exportTo = exportTo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String result = "";
        // The box is read on click, not at construction, so changes the user makes before pressing
        // count.
        Boolean latestOnly = checkBox.isChecked();

        // Only targets 0 and 3 export anything. Other values go to the error toast, and a null target
        // throws during unboxing.
        switch (exportTo) {
            case 0:
                result = VitalExporter.exportVitalsToCache(dialog.getActivity(), 2, latestOnly);
                break;
            case 3:
                result = VitalExporter.exportVitals(dialog.getActivity(), 2, latestOnly);
                break;
        }

        if (result.isEmpty()) {
            Toast.makeText(dialog.getActivity(), dialog.getString(R.string.export_error), Toast.LENGTH_LONG).show();
        } else {
            new OpenDownloadManagerDialog().show(dialog.getFragmentManager(), "");
        }
    }
}
