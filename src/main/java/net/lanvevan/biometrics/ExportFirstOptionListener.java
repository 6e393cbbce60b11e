package net.lanvevan.biometrics;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.Toast;

/**
 * Exports the vitals with format code 0, either to the cache or to a file, and includes the body
 * data when the box is checked.
 */
final class ExportFirstOptionListener implements DialogInterface.OnClickListener {

    final ExportDialog dialog;
    final CheckBox checkBox;
    final Integer type;

    ExportFirstOptionListener(ExportDialog dialog, CheckBox checkBox, Integer type) {
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String result = "";
        Boolean body = checkBox.isChecked();

        // Only types 0 and 3 export anything. Any other value leaves the result empty and shows
        // the error toast. A null type throws during unboxing.
        switch (type) {
            case 0:
                result = VitalExporter.exportVitalsToCache(dialog.getActivity(), 0, body);
                break;
            case 3:
                result = VitalExporter.exportVitals(dialog.getActivity(), 0, body);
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
