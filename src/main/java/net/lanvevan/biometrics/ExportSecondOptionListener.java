package net.lanvevan.biometrics;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.Toast;

/**
 * Does the same as the first option listener, but passes format code 2 to the exporter.
 */
final class ExportSecondOptionListener implements DialogInterface.OnClickListener {

    final ExportDialog dialog;
    final CheckBox checkBox;
    final Integer type;

    ExportSecondOptionListener(ExportDialog dialog, CheckBox checkBox, Integer type) {
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String result = "";
        Boolean body = checkBox.isChecked();

        // Only types 0 and 3 export anything. Other values go to the error toast, and a null type
        // throws during unboxing.
        switch (type) {
            case 0:
                result = VitalExporter.exportVitalsToCache(dialog.getActivity(), 2, body);
                break;
            case 3:
                result = VitalExporter.exportVitals(dialog.getActivity(), 2, body);
                break;
        }

        if (result.isEmpty()) {
            Toast.makeText(dialog.getActivity(), dialog.getString(R.string.export_error), Toast.LENGTH_LONG).show();
        } else {
            // This dialog is shown with an empty tag, unlike the first option, so it cannot be
            // looked up by tag.
            new OpenDownloadManagerDialog().show(dialog.getFragmentManager(), "");
        }
    }
}
